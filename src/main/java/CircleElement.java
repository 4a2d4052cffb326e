/*
 * Models a circle whose center is Center and whose radius is the current distance from A to B, so
 * moving any of the three points changes it. The constructors turn a center with a point, a
 * segment, or a center with a segment into that triple; update only recomputes defined, and each
 * draw method skips undefined circles or a null color.
 */
import java.awt.Graphics;

/**
 * Kreis um Center mit dem Radius |AB|.
 */
public class CircleElement extends Element {

	PointElement	Center, A, B;

	CircleElement() {
		dimension = 2;
	}

	// Mittelpunkt und Kreispunkt
	CircleElement(Geonet geonet, PointElement center, PointElement p) {
		// The center doubles as A, so the radius is the distance from center to p.
		this(geonet, center, center, p);
	}

	// Strecke: Mittelpunkt ist ihr Anfangspunkt, Radius ihre Länge
	CircleElement(Geonet geonet, LineElement l) {
		this(geonet, l.A, l.A, l.B);
	}

	// Mittelpunkt, Radius = |PQ|
	CircleElement(Geonet geonet, PointElement center, PointElement p, PointElement q) {
		this();
		this.geonet = geonet;
		Center = center;
		A = p;
		B = q;
	}

	// Mittelpunkt, Radius = Länge der Strecke
	CircleElement(Geonet geonet, PointElement center, LineElement l) {
		this(geonet, center, l.A, l.B);
	}

	double radius() {
		return A.distance(B);
	}

	void update() {
		defined = Center.defined && A.defined && B.defined;
	}

	void drawFace(Graphics g) {
		if (!defined || faceColor == null)
			return;
		g.setColor(faceColor);
		int r = (int)Math.round(radius());
		g.fillOval((int)Math.round(Center.x) - r, (int)Math.round(Center.y) - r, 2 * r, 2 * r);
	}

	void drawEdge(Graphics g) {
		if (!defined || edgeColor == null)
			return;
		g.setColor(edgeColor);
		int r = (int)Math.round(radius());
		g.drawOval((int)Math.round(Center.x) - r, (int)Math.round(Center.y) - r, 2 * r, 2 * r);
	}

	void drawName(Graphics g) {
		if (!defined || nameColor == null)
			return;
		g.setColor(nameColor);
		// Puts the label 45 degrees up and right on the circle, then 4 pixels further out.
		double d = radius() * Math.sqrt(0.5);
		g.drawString(name, (int)Math.round(Center.x + d) + 4, (int)Math.round(Center.y - d) - 4);
	}
}

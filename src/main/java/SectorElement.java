import java.awt.Graphics;

/** Kreissektor um Center mit dem Radius |Center A| von der Richtung A gegen den Uhrzeigersinn bis zur Richtung B. */
public class SectorElement extends Element {

	PointElement	Center, A, B;

	// Startwinkel und Bogenweite in Grad (gegen den Uhrzeigersinn auf dem Bildschirm), Radius
	double	start, extent, r;

	SectorElement(PointElement center, PointElement a, PointElement b) {
		Center = center;
		A = a;
		B = b;
		dimension = 2;
		update();
	}

	void update() {
		double ax = A.x - Center.x, ay = A.y - Center.y, bx = B.x - Center.x, by = B.y - Center.y;
		defined = Center.defined && A.defined && B.defined && (ax != 0 || ay != 0) && (bx != 0 || by != 0);
		if (!defined)
			return;
		r = Math.sqrt(ax * ax + ay * ay);
		// Screen y points down, so negating ay gives the counter-clockwise angle that AWT arcs
		// use.
		start = Math.toDegrees(Math.atan2(-ay, ax));
		// Java % keeps the sign, so extent is lifted into (0, 360]. A start of 90 with B at 0
		// gives 270. A and B in the same direction give a full circle.
		extent = (Math.toDegrees(Math.atan2(-by, bx)) - start) % 360;
		if (extent <= 0)
			extent += 360;
	}

	void drawFace(Graphics g) {
		if (!defined || faceColor == null)
			return;
		g.setColor(faceColor);
		// The bounding square of the circle, which fillArc and drawArc expect.
		int ri = (int)Math.round(r);
		g.fillArc((int)Math.round(Center.x) - ri, (int)Math.round(Center.y) - ri, 2 * ri, 2 * ri,
				(int)Math.round(start), (int)Math.round(extent));
	}

	void drawEdge(Graphics g) {
		if (!defined || edgeColor == null)
			return;
		g.setColor(edgeColor);
		int ri = (int)Math.round(r), cx = (int)Math.round(Center.x), cy = (int)Math.round(Center.y);
		g.drawArc(cx - ri, cy - ri, 2 * ri, 2 * ri, (int)Math.round(start), (int)Math.round(extent));
		// die beiden Radien zum Anfang und zum Ende des Bogens (nicht beim Kreisbogen)
		for (double w : dimension > 1 ? new double[] { start, start + extent } : new double[0])
			g.drawLine(cx, cy, (int)Math.round(Center.x + r * Math.cos(Math.toRadians(w))),
					(int)Math.round(Center.y - r * Math.sin(Math.toRadians(w))));
	}

	// Name außen neben der Mitte des Bogens
	void drawName(Graphics g) {
		if (!defined || nameColor == null)
			return;
		g.setColor(nameColor);
		double w = Math.toRadians(start + extent / 2);
		// Place the name 8 pixels outside the middle of the arc. Sine is negated again because y
		// points down.
		g.drawString(name, (int)Math.round(Center.x + (r + 8) * Math.cos(w)),
				(int)Math.round(Center.y - (r + 8) * Math.sin(w)));
	}
}

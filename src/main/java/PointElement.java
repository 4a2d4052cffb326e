import java.awt.Graphics;

/**
 * Punkt mit den Koordinaten x, y (Pixel der Zeichenfläche, y nach unten).
 */
public class PointElement extends Element {

	double	x, y;

	// Koordinaten neben dem Namen anzeigen
	boolean	coordinatestate;

	PointElement() {
	}

	PointElement(Geonet geonet) {
		this.geonet = geonet;
	}

	// Quadrat des Abstands zum Pixel (x, y)
	double distance2(int x, int y) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y);
	}

	double distance(int x, int y) {
		return Math.sqrt(distance2(x, y));
	}

	double distance(PointElement p) {
		return Math.sqrt((x - p.x) * (x - p.x) + (y - p.y) * (y - p.y));
	}

	// Winkel von a nach b, von diesem Punkt aus gesehen
	double angle(PointElement a, PointElement b) {
		// Difference of the direction angles in radians, not normalized, so the result ranges from
		// -2π to 2π.
		return Math.atan2(b.y - y, b.x - x) - Math.atan2(a.y - y, a.x - x);
	}

	void drawVertex(Graphics g) {
		if (!defined || vertexColor == null)
			return;
		g.setColor(vertexColor);
		// A 7-pixel disc centered on the rounded position.
		g.fillOval((int)Math.round(x) - 3, (int)Math.round(y) - 3, 7, 7);
	}

	void drawName(Graphics g) {
		if (!defined || nameColor == null)
			return;
		g.setColor(nameColor);
		// With coordinatestate the label reads, for example, "A (100|50)".
		g.drawString(coordinatestate ? name + " (" + Math.round(x) + "|" + Math.round(y) + ")" : name,
				(int)Math.round(x) + 6, (int)Math.round(y) - 6);
	}
}

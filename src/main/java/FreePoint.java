/**
 * Freier Punkt: wird mit der Maus gezogen (wenn dragable) und beim Ziehen
 * des Drehpunkts verschoben bzw. um ihn gedreht.
 */
public class FreePoint extends PointElement {

	// Lage beim Erzeugen (für reset)
	double	x0, y0;

	FreePoint(Geonet geonet, int x, int y) {
		super(geonet);
		this.x = x0 = x;
		this.y = y0 = y;
		dragable = true;
	}

	void drag(int x, int y) {
		this.x = x;
		this.y = y;
	}

	void translate(double dx, double dy) {
		x += dx;
		y += dy;
	}

	/**
	 * Rotates and scales the offset from pivot by (a, b): a = 0, b = 1 turns offset (1,0) into
	 * (0,1).
	 */
	void rotate(PointElement pivot, double a, double b) {
		double dx = x - pivot.x, dy = y - pivot.y;
		x = pivot.x + a * dx - b * dy;
		y = pivot.y + b * dx + a * dy;
	}

	/**
	 * Back to the position given at creation; drag, translate and rotate never change x0 and y0.
	 */
	void reset() {
		x = x0;
		y = y0;
	}
}

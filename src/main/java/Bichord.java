/** Gemeinsame Sehne zweier Kreise. */
public class Bichord extends LineElement {

	CircleElement	c, d;

	Bichord(CircleElement c, CircleElement d) {
		super();
		this.c = c;
		this.d = d;
		A = new PointElement();
		B = new PointElement();
		update();
	}

	void update() {
		double ex = d.Center.x - c.Center.x, ey = d.Center.y - c.Center.y;
		double dist = Math.sqrt(ex * ex + ey * ey), r1 = c.radius(), r2 = d.radius();
		// The circles must meet, so |r1 - r2| <= dist <= r1 + r2 is required; dist != 0 excludes
		// concentric circles, which would divide by zero below.
		defined = c.defined && d.defined && dist != 0 && dist <= r1 + r2
				&& dist >= Math.abs(r1 - r2);
		A.defined = B.defined = defined;
		if (!defined)
			return;
		ex /= dist;
		ey /= dist;
		// Fußpunkt der Sehne auf der Zentralen und halbe Sehnenlänge
		double s = (dist * dist + r1 * r1 - r2 * r2) / (2 * dist);
		// Math.max absorbs rounding when the circles just touch; then h is 0 and A equals B.
		double h = Math.sqrt(Math.max(0, r1 * r1 - s * s));
		double mx = c.Center.x + s * ex, my = c.Center.y + s * ey;
		// Example: centers (0,0) and (6,0), both radii 5, give s = 3, h = 4, A = (3,-4), B =
		// (3,4).
		A.x = mx + h * ey;
		A.y = my - h * ex;
		B.x = mx - h * ey;
		B.y = my + h * ex;
	}
}

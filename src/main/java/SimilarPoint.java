/** Bild F von c bei der Ähnlichkeitsabbildung, die a auf d und b auf e abbildet. */
public class SimilarPoint extends PointElement {

	PointElement	a, b, c, d, e;

	SimilarPoint(PointElement a, PointElement b, PointElement c, PointElement d, PointElement e) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		update();
	}

	void update() {
		double vx = b.x - a.x, vy = b.y - a.y, v2 = vx * vx + vy * vy;
		// If a equals b there is no mapping.
		defined = a.defined && b.defined && c.defined && d.defined && e.defined && v2 != 0;
		if (!defined)
			return;
		// F = d + (c - a) * q mit der komplexen Zahl q = (e - d) / (b - a)
		double wx = e.x - d.x, wy = e.y - d.y, zx = c.x - a.x, zy = c.y - a.y;
		// Complex division q = w / v. v=(1,0) and w=(0,2) give q=(0,2), a 90-degree turn with
		// scale 2.
		double qx = (wx * vx + wy * vy) / v2, qy = (wy * vx - wx * vy) / v2;
		x = d.x + zx * qx - zy * qy;
		y = d.y + zx * qy + zy * qx;
	}
}

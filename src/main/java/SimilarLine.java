/** Strecke von d zum Bild F von c bei der Ähnlichkeitsabbildung, die a auf d und b auf e abbildet. */
public class SimilarLine extends LineElement {

	PointElement	a, b, c, d, e;

	SimilarLine(PointElement a, PointElement b, PointElement c, PointElement d, PointElement e) {
		super();
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		A = d;
		B = new PointElement();
		update();
	}

	void update() {
		double vx = b.x - a.x, vy = b.y - a.y, v2 = vx * vx + vy * vy;
		defined = a.defined && b.defined && c.defined && d.defined && e.defined && v2 != 0;
		B.defined = defined;
		if (!defined)
			return;
		// F = d + (c - a) * q mit der komplexen Zahl q = (e - d) / (b - a)
		double wx = e.x - d.x, wy = e.y - d.y, zx = c.x - a.x, zy = c.y - a.y;
		double qx = (wx * vx + wy * vy) / v2, qy = (wy * vx - wx * vy) / v2;
		B.x = d.x + zx * qx - zy * qy;
		B.y = d.y + zx * qy + zy * qx;
	}
}

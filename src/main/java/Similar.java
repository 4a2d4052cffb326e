/** Dreieck d, e, F, ähnlich zum Dreieck a, b, c (F Bild von c bei a -> d, b -> e). */
public class Similar extends PolygonElement {

	PointElement	a, b, c, d, e;

	Similar(PointElement a, PointElement b, PointElement c, PointElement d, PointElement e) {
		super();
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		vertex = new PointElement[] { d, e, new PointElement() };
		update();
	}

	void update() {
		double vx = b.x - a.x, vy = b.y - a.y, v2 = vx * vx + vy * vy;
		defined = a.defined && b.defined && c.defined && d.defined && e.defined && v2 != 0;
		vertex[2].defined = defined;
		if (!defined)
			return;
		// F = d + (c - a) * q mit der komplexen Zahl q = (e - d) / (b - a)
		double wx = e.x - d.x, wy = e.y - d.y, zx = c.x - a.x, zy = c.y - a.y;
		double qx = (wx * vx + wy * vy) / v2, qy = (wy * vx - wx * vy) / v2;
		vertex[2].x = d.x + zx * qx - zy * qy;
		vertex[2].y = d.y + zx * qy + zy * qx;
	}
}

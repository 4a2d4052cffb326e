/** Umkreis dreier Punkte. */
public class Circumcircle extends CircleElement {

	PointElement	a, b, c;

	Circumcircle(PointElement a, PointElement b, PointElement c) {
		super();
		this.a = a;
		this.b = b;
		this.c = c;
		Center = A = new PointElement();
		B = a;
		update();
	}

	void update() {
		double bx = b.x - a.x, by = b.y - a.y, cx = c.x - a.x, cy = c.y - a.y;
		double d = 2 * (bx * cy - by * cx), b2 = bx * bx + by * by, c2 = cx * cx + cy * cy;
		// kollineare Punkte haben keinen Umkreis
		defined = a.defined && b.defined && c.defined && d != 0;
		Center.defined = defined;
		if (!defined)
			return;
		Center.x = a.x + (cy * b2 - by * c2) / d;
		Center.y = a.y + (bx * c2 - cx * b2) / d;
	}
}

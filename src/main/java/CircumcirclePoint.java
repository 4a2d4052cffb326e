/** Umkreismittelpunkt dreier Punkte. */
public class CircumcirclePoint extends PointElement {

	PointElement	a, b, c;

	CircumcirclePoint(PointElement a, PointElement b, PointElement c) {
		this.a = a;
		this.b = b;
		this.c = c;
		update();
	}

	void update() {
		double bx = b.x - a.x, by = b.y - a.y, cx = c.x - a.x, cy = c.y - a.y;
		double d = 2 * (bx * cy - by * cx), b2 = bx * bx + by * by, c2 = cx * cx + cy * cy;
		// kollineare Punkte haben keinen Umkreis
		defined = a.defined && b.defined && c.defined && d != 0;
		if (!defined)
			return;
		// Works relative to a, with d twice the cross product of b-a and c-a. Example: a=(0,0),
		// b=(2,0), c=(0,2) give d=8, b2=c2=4, center (1,1).
		x = a.x + (cy * b2 - by * c2) / d;
		y = a.y + (bx * c2 - cx * b2) / d;
	}
}

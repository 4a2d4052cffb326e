/** Schnittpunkt der Geraden ab und cd. */
public class Intersection extends PointElement {

	/**
	 * 48: Solves a + s(b - a) = c + u(d - c) for s; a=(0,0), b=(2,0), c=(1,-1), d=(1,1) give den
	 * 4, s 0.5 and the point (1, 0).
	 */
	PointElement	a, b, c, d;

	Intersection(PointElement a, PointElement b, PointElement c, PointElement d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		update();
	}

	Intersection(LineElement l, LineElement m) {
		this(l.A, l.B, m.A, m.B);
	}

	void update() {
		double rx = b.x - a.x, ry = b.y - a.y, qx = d.x - c.x, qy = d.y - c.y;
		double den = rx * qy - ry * qx;
		// parallel oder entartet: kein Schnittpunkt
		defined = a.defined && b.defined && c.defined && d.defined && den != 0;
		if (!defined)
			return;
		double s = ((c.x - a.x) * qy - (c.y - a.y) * qx) / den;
		// s is not limited to 0..1, so segments also meet on their extensions.
		x = a.x + s * rx;
		y = a.y + s * ry;
	}
}

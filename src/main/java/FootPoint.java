/** Lotfußpunkt von p auf der Geraden ab. */
public class FootPoint extends PointElement {

	PointElement	p, a, b;

	FootPoint(PointElement p, PointElement a, PointElement b) {
		this.p = p;
		this.a = a;
		this.b = b;
		update();
	}

	FootPoint(PointElement p, LineElement l) {
		this(p, l.A, l.B);
	}

	void update() {
		double rx = b.x - a.x, ry = b.y - a.y, r2 = rx * rx + ry * ry;
		// r2 == 0 means a and b coincide, which marks the foot undefined and avoids dividing by
		// zero.
		defined = p.defined && a.defined && b.defined && r2 != 0;
		if (!defined)
			return;
		// Example: a=(0,0), b=(4,0), p=(1,3) gives t=0.25 and foot (1,0).
		double t = ((p.x - a.x) * rx + (p.y - a.y) * ry) / r2;
		x = a.x + t * rx;
		y = a.y + t * ry;
	}
}

/** Lot von p auf die Gerade ab, von p bis zum Lotfußpunkt. */
public class Foot extends LineElement {

	PointElement	p, a, b;

	Foot(PointElement p, PointElement a, PointElement b) {
		super();
		this.p = p;
		this.a = a;
		this.b = b;
		A = p;
		B = new PointElement();
		update();
	}

	Foot(PointElement p, LineElement l) {
		this(p, l.A, l.B);
	}

	void update() {
		double rx = b.x - a.x, ry = b.y - a.y, r2 = rx * rx + ry * ry;
		defined = p.defined && a.defined && b.defined && r2 != 0;
		B.defined = defined;
		if (!defined)
			return;
		double t = ((p.x - a.x) * rx + (p.y - a.y) * ry) / r2;
		B.x = a.x + t * rx;
		B.y = a.y + t * ry;
		// p liegt auf der Geraden: Richtung des Lots trotzdem festlegen
		if (p.distance(B) < 1e-9 * (1 + Math.sqrt(r2))) {
			B.x = p.x + ry;
			B.y = p.y - rx;
		}
	}
}

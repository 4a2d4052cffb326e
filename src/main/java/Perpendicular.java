/** Senkrechte zu ab, in a errichtet. */
public class Perpendicular extends LineElement {

	PointElement	a, b;

	Perpendicular(PointElement a, PointElement b) {
		super();
		this.a = a;
		this.b = b;
		A = a;
		B = new PointElement();
		update();
	}

	Perpendicular(LineElement l) {
		this(l.A, l.B);
	}

	void update() {
		defined = a.defined && b.defined;
		B.defined = defined;
		if (!defined)
			return;
		B.x = a.x + (b.y - a.y);
		B.y = a.y - (b.x - a.x);
	}
}

/** Mittelpunkt zweier Punkte bzw. einer Strecke. */
public class Midpoint extends PointElement {

	PointElement	a, b;

	Midpoint(PointElement a, PointElement b) {
		this.a = a;
		this.b = b;
		update();
	}

	Midpoint(LineElement l) {
		this(l.A, l.B);
	}

	/**
	 * Recomputed from a and b on each update; keeps its old coordinates while either is undefined.
	 */
	void update() {
		defined = a.defined && b.defined;
		if (!defined)
			return;
		x = (a.x + b.x) / 2;
		y = (a.y + b.y) / 2;
	}
}

/** Mittlere Proportionale sqrt(|p1p2| * |p3p4|), von p5 aus in Richtung p6 abgetragen. */
public class MeanProportionalPoint extends PointElement {

	PointElement[]	p;

	MeanProportionalPoint(PointElement p1, PointElement p2, PointElement p3, PointElement p4,
			PointElement p5, PointElement p6) {
		p = new PointElement[] { p1, p2, p3, p4, p5, p6 };
		update();
	}

	MeanProportionalPoint(LineElement l1, LineElement l2, LineElement l3) {
		this(l1.A, l1.B, l2.A, l2.B, l3.A, l3.B);
	}

	void update() {
		double d56 = p[4].distance(p[5]);
		// Undefined when p5 and p6 coincide or any of the six points is undefined.
		defined = d56 != 0;
		for (int i = 0; i < p.length; i++)
			defined &= p[i].defined;
		if (!defined)
			return;
		// k is the mean length divided by |p5p6|: lengths 4 and 9 with |p5p6| 2 give k 3, a point
		// 6 from p5.
		double k = Math.sqrt(p[0].distance(p[1]) * p[2].distance(p[3])) / d56;
		x = p[4].x + k * (p[5].x - p[4].x);
		y = p[4].y + k * (p[5].y - p[4].y);
	}
}

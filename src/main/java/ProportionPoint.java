/** Vierte Proportionale |p3p4| * |p5p6| / |p1p2|, von p7 aus in Richtung p8 abgetragen. */
public class ProportionPoint extends PointElement {

	PointElement[]	p;

	ProportionPoint(PointElement p1, PointElement p2, PointElement p3, PointElement p4,
			PointElement p5, PointElement p6, PointElement p7, PointElement p8) {
		p = new PointElement[] { p1, p2, p3, p4, p5, p6, p7, p8 };
		update();
	}

	ProportionPoint(LineElement l1, LineElement l2, LineElement l3, LineElement l4) {
		this(l1.A, l1.B, l2.A, l2.B, l3.A, l3.B, l4.A, l4.B);
	}

	void update() {
		double d12 = p[0].distance(p[1]), d78 = p[6].distance(p[7]);
		// Both divisor lengths, |p1p2| and |p7p8|, must be non-zero.
		defined = d12 != 0 && d78 != 0;
		for (int i = 0; i < p.length; i++)
			defined &= p[i].defined;
		if (!defined)
			return;
		// k is the fourth proportional divided by |p7p8|: |p1p2| 2, |p3p4| 3, |p5p6| 4, |p7p8| 5
		// give k 1.2, a point 6 from p7.
		double k = p[2].distance(p[3]) * p[4].distance(p[5]) / d12 / d78;
		x = p[6].x + k * (p[7].x - p[6].x);
		y = p[6].y + k * (p[7].y - p[6].y);
	}
}

/** Strecke der Länge |p3p4| * |p5p6| / |p1p2| von p7 aus in Richtung p8. */
public class Proportion extends LineElement {

	Proportion(PointElement p1, PointElement p2, PointElement p3, PointElement p4,
			PointElement p5, PointElement p6, PointElement p7, PointElement p8) {
		super(p7, new ProportionPoint(p1, p2, p3, p4, p5, p6, p7, p8));
		update();
	}

	Proportion(LineElement l1, LineElement l2, LineElement l3, LineElement l4) {
		this(l1.A, l1.B, l2.A, l2.B, l3.A, l3.B, l4.A, l4.B);
	}

	void update() {
		// Recompute the own end point first, so the defined flag read by super.update is current.
		B.update();
		super.update();
	}
}

/** Strecke der Länge sqrt(|p1p2| * |p3p4|) von p5 aus in Richtung p6. */
public class MeanProportional extends LineElement {

	MeanProportional(PointElement p1, PointElement p2, PointElement p3, PointElement p4,
			PointElement p5, PointElement p6) {
		super(p5, new MeanProportionalPoint(p1, p2, p3, p4, p5, p6));
		update();
	}

	MeanProportional(LineElement l1, LineElement l2, LineElement l3) {
		this(l1.A, l1.B, l2.A, l2.B, l3.A, l3.B);
	}

	void update() {
		// Recompute the own end point first, so the defined flag read by super.update is current.
		B.update();
		super.update();
	}
}

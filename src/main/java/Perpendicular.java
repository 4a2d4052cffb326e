/** Senkrechte zu ab, in a errichtet. */
public class Perpendicular extends LineElement {

	Perpendicular(PointElement a, PointElement b) {
		super(a, new PerpendicularPoint(a, b));
		update();
	}

	Perpendicular(LineElement l) {
		this(l.A, l.B);
	}

	void update() {
		// Recompute the own end point first, so the defined flag read by super.update is current.
		B.update();
		super.update();
	}
}

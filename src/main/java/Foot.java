/** Lot von p auf die Gerade ab, von p bis zum Lotfußpunkt. */
public class Foot extends LineElement {

	Foot(PointElement p, PointElement a, PointElement b) {
		super(p, new FootPoint(p, a, b));
		update();
	}

	Foot(PointElement p, LineElement l) {
		this(p, l.A, l.B);
	}

	void update() {
		FootPoint f = (FootPoint)B;
		double rx = f.b.x - f.a.x, ry = f.b.y - f.a.y;

		// The foot point is recomputed before the line update, so the line uses its current
		// position.
		B.update();
		super.update();
		// p liegt auf der Geraden: Richtung des Lots trotzdem festlegen
		if (defined && A.distance(B) < 1e-9 * (1 + Math.sqrt(rx * rx + ry * ry))) {
			// Turns (rx, ry) by 90 degrees so the perpendicular keeps a length: b - a = (3, 0)
			// puts B at A + (0, -3).
			B.x = A.x + ry;
			B.y = A.y - rx;
		}
	}
}

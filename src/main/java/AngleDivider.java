/** Erste Teilungslinie des in n gleiche Teile geteilten Winkels abc mit dem Scheitel b. */
public class AngleDivider extends LineElement {

	PointElement	a, b, c;

	int	n;

	AngleDivider(PointElement a, PointElement b, PointElement c, int n) {
		super();
		this.a = a;
		this.b = b;
		this.c = c;
		this.n = n;
		A = b;
		B = new PointElement();
		update();
	}

	void update() {
		double ux = a.x - b.x, uy = a.y - b.y, wx = c.x - b.x, wy = c.y - b.y;
		// n >= 1 keeps t / n finite. A ray of length zero has no direction, so a or c lying on the
		// vertex b leaves the line undefined.
		defined = a.defined && b.defined && c.defined && n >= 1
				&& (ux != 0 || uy != 0) && (wx != 0 || wy != 0);
		B.defined = defined;
		if (!defined)
			return;
		// Winkel von u nach w in (-pi, pi]; im selben Drehsinn zurückdrehen
		double t = Math.atan2(ux * wy - uy * wx, ux * wx + uy * wy);
		// atan2 returns -pi for a straight angle in one case. Mapping it to pi makes a straight
		// angle always divide counterclockwise.
		if (t <= -Math.PI)
			t = Math.PI;
		// Example: u = (1,0), w = (0,1), n = 2 give t = pi/2, so B = b + (0.707, 0.707), on the
		// bisector at distance |u|.
		double cos = Math.cos(t / n), sin = Math.sin(t / n);
		B.x = b.x + ux * cos - uy * sin;
		B.y = b.y + ux * sin + uy * cos;
	}
}

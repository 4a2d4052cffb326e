/** Punkt a + (b - a) um 90 Grad gegen den Uhrzeigersinn gedreht. */
public class PerpendicularPoint extends PointElement {

	PointElement	a, b;

	PerpendicularPoint(PointElement a, PointElement b) {
		this.a = a;
		this.b = b;
		update();
	}

	PerpendicularPoint(LineElement l) {
		this(l.A, l.B);
	}

	void update() {
		defined = a.defined && b.defined;
		if (!defined)
			return;
		// Rotation with y pointing down. a=(0,0) and b=(1,0) give (0,-1), which is above a on
		// screen.
		x = a.x + (b.y - a.y);
		y = a.y - (b.x - a.x);
	}
}

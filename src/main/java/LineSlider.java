/**
 * Gleiter auf der Strecke P1P2: seine Lage ist der Parameter t (0 in P1, 1 in P2).
 * Mit catched bleibt er auf der Strecke, sonst läuft er auf der ganzen Geraden.
 */
public class LineSlider extends PointElement {

	PointElement	P1, P2;

	double			t, t0;

	boolean			animated, catched = true;

	int				direction = GeonetCore.ANIMATE_LEFT, step = 2;

	LineSlider(PointElement a, PointElement b, int x, int y) {
		P1 = a;
		P2 = b;
		dragable = true;
		drag(x, y);
		// t0 is the starting position that reset() restores.
		t0 = t;
	}

	LineSlider(LineElement l, int x, int y) {
		this(l.A, l.B, x, y);
	}

	void update() {
		defined = P1.defined && P2.defined;
		if (catched)
			t = Math.max(0, Math.min(1, t));
		x = P1.x + t * (P2.x - P1.x);
		y = P1.y + t * (P2.y - P1.y);
	}

	// Lotfußpunkt der Maus auf der Geraden P1P2
	void drag(int x, int y) {
		double dx = P2.x - P1.x, dy = P2.y - P1.y, d = dx * dx + dy * dy;
		// Projection of the mouse onto P1P2. With P1=(0,0), P2=(10,0) and the mouse at (4,7),
		// t=0.4.
		t = d == 0 ? 0 : ((x - P1.x) * dx + (y - P1.y) * dy) / d;
		update();
	}

	// um step Pixel weiter, an den Enden der Strecke umkehren
	boolean animate() {
		double d = P1.distance(P2);
		if (!animated || d == 0)
			return false;
		// Converts step pixels into a parameter step. With step 2 and |P1P2|=100 this adds 0.02
		// per call.
		t += direction * step / d;
		// At either end, turn around and clamp, so t never leaves [0, 1]. animate does not call
		// update itself.
		if (t < 0 || t > 1) {
			direction = -direction;
			t = Math.max(0, Math.min(1, t));
		}
		return true;
	}

	void reset() {
		t = t0;
		update();
	}
}

/** Bild eines Punktes bei der Inversion an einem Kreis. */
public class InvertPoint extends PointElement {

	PointElement	p;

	CircleElement	circle;

	InvertPoint(PointElement p, CircleElement c) {
		this.p = p;
		circle = c;
		update();
	}

	void update() {
		PointElement m = circle.Center;
		double dx = p.x - m.x, dy = p.y - m.y, d2 = dx * dx + dy * dy;
		defined = p.defined && circle.defined && d2 != 0;
		if (!defined)
			return;
		// Scaling by r²/d2 puts the image on the ray from m through p at distance r²/|p - m|:
		// radius 10 and p 5 px away give 20 px.
		double r = circle.radius(), k = r * r / d2;
		x = m.x + k * dx;
		y = m.y + k * dy;
	}
}

/**
 * Gleiter auf einem Kreis: seine Lage ist der Winkel a am Mittelpunkt.
 */
public class CircleSlider extends PointElement {

	CircleElement	circle;

	double			a, a0;

	boolean			animated, catched = true;

	int				direction = GeonetCore.ANIMATE_LEFT, step = 2;

	CircleSlider(Geonet geonet, CircleElement c, int x, int y) {
		super(geonet);
		circle = c;
		dragable = true;
		drag(x, y);
		// Stored after the first drag, so reset returns the slider to where it was created.
		a0 = a;
	}

	void update() {
		defined = circle.defined;
		x = circle.Center.x + circle.radius() * Math.cos(a);
		y = circle.Center.y + circle.radius() * Math.sin(a);
	}

	void drag(int x, int y) {
		a = Math.atan2(y - circle.Center.y, x - circle.Center.x);
		update();
	}

	// der Winkel dreht sich mit dem Kreis um den Winkel von a + ib
	void rotate(PointElement pivot, double a, double b) {
		// atan2(b, a) is the angle of a + ib. For example, (0, 1) adds pi/2.
		this.a += Math.atan2(b, a);
	}

	// um step Pixel auf dem Kreisbogen weiter
	boolean animate() {
		double r = circle.radius();
		if (!animated || r == 0)
			return false;
		// Angle in radians = arc length / radius. Example: r = 50 and step 2 give 0.04. A zero
		// radius does not move the slider.
		a += direction * step / r;
		return true;
	}

	void reset() {
		a = a0;
		update();
	}
}

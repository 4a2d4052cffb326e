/** Umkreis dreier Punkte. */
public class Circumcircle extends CircleElement {

	Circumcircle(PointElement a, PointElement b, PointElement c) {
		super();
		// Center and A share one circumcenter and B is a, so the radius is the circumradius.
		Center = A = new CircumcirclePoint(a, b, c);
		B = a;
		update();
	}

	void update() {
		Center.update();
		super.update();
	}
}

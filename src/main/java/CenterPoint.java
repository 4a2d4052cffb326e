/** Mittelpunkt eines Kreises. */
public class CenterPoint extends PointElement {

	CircleElement	circle;

	CenterPoint(Geonet geonet, CircleElement c) {
		this.geonet = geonet;
		circle = c;
		update();
	}

	void update() {
		// If the circle or its center is undefined, x and y keep their last values.
		defined = circle.defined && circle.Center.defined;
		if (!defined)
			return;
		x = circle.Center.x;
		y = circle.Center.y;
	}
}

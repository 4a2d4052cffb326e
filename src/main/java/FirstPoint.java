/** Anfangspunkt einer Strecke. */
public class FirstPoint extends PointElement {

	/**
	 * Defined only if both the line and its point A are; otherwise x and y keep their old values.
	 */
	LineElement line;

	FirstPoint(LineElement l) {
		line = l;
		update();
	}

	void update() {
		defined = line.defined && line.A.defined;
		if (!defined)
			return;
		x = line.A.x;
		y = line.A.y;
	}
}

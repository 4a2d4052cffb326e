/** Endpunkt einer Strecke. */
public class LastPoint extends PointElement {

	LineElement line;

	LastPoint(LineElement l) {
		line = l;
		update();
	}

	/**
	 * Copies the coordinates of line.B on each update and stays undefined while the line is
	 * undefined.
	 */
	void update() {
		defined = line.defined && line.B.defined;
		if (!defined)
			return;
		x = line.B.x;
		y = line.B.y;
	}
}

/** Strecke von d zum Bild F von c bei der Ähnlichkeitsabbildung, die a auf d und b auf e abbildet. */
public class SimilarLine extends LineElement {

	SimilarLine(PointElement a, PointElement b, PointElement c, PointElement d, PointElement e) {
		super(d, new SimilarPoint(a, b, c, d, e));
		update();
	}

	void update() {
		// Recompute the own end point first, so the defined flag read by super.update is current.
		B.update();
		super.update();
	}
}

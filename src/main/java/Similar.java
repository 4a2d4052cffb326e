/** Dreieck d, e, F, ähnlich zum Dreieck a, b, c (F Bild von c bei a -> d, b -> e). */
public class Similar extends PolygonElement {

	Similar(PointElement a, PointElement b, PointElement c, PointElement d, PointElement e) {
		super(d, e, new SimilarPoint(a, b, c, d, e));
		update();
	}

	void update() {
		// Recompute the own corner before super.update reads its defined flag.
		vertex[2].update();
		super.update();
	}
}

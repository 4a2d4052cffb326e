/** Parallelogramm mit den Ecken a, b, p + (b - a) und p. */
public class Parallelogram extends PolygonElement {

	Parallelogram(PointElement p, PointElement a, PointElement b) {
		// The third corner is p shifted by b - a, since the laid-off length |ab| equals the
		// direction length.
		super(a, b, new LayoffPoint(p, a, b, a, b), p);
		update();
	}

	void update() {
		// Recompute the own corner before super.update reads its defined flag.
		vertex[2].update();
		super.update();
	}
}

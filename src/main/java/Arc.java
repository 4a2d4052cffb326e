/** Kreisbogen um center von der Richtung a gegen den Uhrzeigersinn bis zur Richtung b (ohne Fläche und Radien). */
public class Arc extends SectorElement {

	Arc(PointElement center, PointElement a, PointElement b) {
		super(center, a, b);
		// Set after super(...), so the arc counts as a curve, not as an area.
		dimension = 1;
	}
}

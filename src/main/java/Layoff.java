/** Strecke der Länge |cd| von base aus in Richtung von a nach b (Abtragen, Verlängern, Parallele). */
public class Layoff extends LineElement {

	Layoff(PointElement base, PointElement a, PointElement b, PointElement c, PointElement d) {
		super(base, new LayoffPoint(base, a, b, c, d));
		update();
	}

	void update() {
		// Recompute the own end point first, so the defined flag read by super.update is current.
		B.update();
		super.update();
	}
}

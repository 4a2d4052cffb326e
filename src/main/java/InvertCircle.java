/** Bild des Kreises k bei der Inversion am Kreis inv. */
public class InvertCircle extends CircleElement {

	CircleElement	k, inv;

	InvertCircle(CircleElement k, CircleElement inv) {
		super();
		this.k = k;
		this.inv = inv;
		// Center and A share one point object, so both always hold the image center.
		Center = A = new PointElement();
		B = new PointElement();
		update();
	}

	void update() {
		PointElement m = inv.Center;
		double ex = k.Center.x - m.x, ey = k.Center.y - m.y, d = Math.sqrt(ex * ex + ey * ey);
		// Concentric circles have no central line, and any unit direction gives the same image.
		if (d == 0) {
			ex = 1;
			ey = 0;
		} else {
			ex /= d;
			ey /= d;
		}
		// Abstände der beiden Kreispunkte auf der Zentralen von m aus (mit Vorzeichen)
		double r = k.radius(), R = inv.radius(), s1 = d + r, s2 = d - r;
		// A point of k lying on m (s1 or s2 near zero) maps to infinity, so the image is no
		// circle.
		defined = k.defined && inv.defined && R != 0 && Math.abs(s1) > 1e-9 && Math.abs(s2) > 1e-9;
		Center.defined = B.defined = defined;
		if (!defined)
			return;
		// Bildpunkte liegen im Abstand R² / s; sie bilden einen Durchmesser des Bildkreises
		double t1 = R * R / s1, t2 = R * R / s2;
		Center.x = m.x + ex * (t1 + t2) / 2;
		Center.y = m.y + ey * (t1 + t2) / 2;
		B.x = m.x + ex * t1;
		B.y = m.y + ey * t1;
	}
}

/** Strecke der Länge |cd| von base aus in Richtung von a nach b (Abtragen, Verlängern, Parallele). */
public class Layoff extends LineElement {

	PointElement	base, a, b, c, d;

	Layoff(PointElement base, PointElement a, PointElement b, PointElement c, PointElement d) {
		super();
		this.base = base;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		A = base;
		B = new PointElement();
		update();
	}

	void update() {
		double r = a.distance(b);
		defined = base.defined && a.defined && b.defined && c.defined && d.defined && r != 0;
		B.defined = defined;
		if (!defined)
			return;
		double k = c.distance(d) / r;
		B.x = base.x + k * (b.x - a.x);
		B.y = base.y + k * (b.y - a.y);
	}
}

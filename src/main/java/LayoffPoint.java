/** Punkt base + |cd| in Richtung von a nach b (Abtragen, Verlängern, Parallelogrammpunkt). */
public class LayoffPoint extends PointElement {

	PointElement	base, a, b, c, d;

	LayoffPoint(PointElement base, PointElement a, PointElement b, PointElement c, PointElement d) {
		this.base = base;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		update();
	}

	void update() {
		double r = a.distance(b);
		// A zero-length ab gives no direction.
		defined = base.defined && a.defined && b.defined && c.defined && d.defined && r != 0;
		if (!defined)
			return;
		// Scale factor on the direction ab. With |ab|=5 and |cd|=10, k=2 and the new segment is
		// twice ab.
		double k = c.distance(d) / r;
		x = base.x + k * (b.x - a.x);
		y = base.y + k * (b.y - a.y);
	}
}

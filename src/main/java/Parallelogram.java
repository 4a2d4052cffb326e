/** Parallelogramm mit den Ecken a, b, p + (b - a) und p. */
public class Parallelogram extends PolygonElement {

	PointElement	p, a, b;

	Parallelogram(PointElement p, PointElement a, PointElement b) {
		super();
		this.p = p;
		this.a = a;
		this.b = b;
		vertex = new PointElement[] { a, b, new PointElement(), p };
		update();
	}

	void update() {
		defined = p.defined && a.defined && b.defined;
		vertex[2].defined = defined;
		if (!defined)
			return;
		vertex[2].x = p.x + b.x - a.x;
		vertex[2].y = p.y + b.y - a.y;
	}
}

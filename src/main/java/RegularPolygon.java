/** Regelmäßiges n-Eck bzw. Sternvieleck {n/k} über der Seite ab. */
public class RegularPolygon extends PolygonElement {

	int n, k;

	RegularPolygon(PointElement a, PointElement b, int n) {
		this(a, b, n, 1);
	}

	RegularPolygon(LineElement l, int n) {
		this(l.A, l.B, n, 1);
	}

	RegularPolygon(LineElement l, int n, int k) {
		this(l.A, l.B, n, k);
	}

	RegularPolygon(PointElement a, PointElement b, int n, int k) {
		super();
		this.n = n;
		this.k = k;
		// At least two slots keep a and b even for n below 2; later slots are corners computed
		// here.
		vertex = new PointElement[Math.max(n, 2)];
		vertex[0] = a;
		vertex[1] = b;
		for (int i = 2; i < vertex.length; i++)
			vertex[i] = new PointElement();
		update();
	}

	void update() {
		// n below 3 or k below 1 marks the polygon and all generated corners undefined.
		defined = vertex[0].defined && vertex[1].defined && n >= 3 && k >= 1;
		for (int i = 2; i < vertex.length; i++)
			vertex[i].defined = defined;
		if (!defined)
			return;
		// Außenwinkel 2 pi k / n, auf dem Bildschirm gegen den Uhrzeigersinn
		double phi = 2 * Math.PI * k / n, cos = Math.cos(phi), sin = Math.sin(phi);
		double vx = vertex[1].x - vertex[0].x, vy = vertex[1].y - vertex[0].y;
		for (int i = 2; i < n; i++) {
			// Turns the last side by phi and adds it to the previous corner: n 4 and side (10,0)
			// give (0,-10), the third corner 10 px above b.
			double wx = vx * cos + vy * sin;
			vy = vy * cos - vx * sin;
			vx = wx;
			vertex[i].x = vertex[i - 1].x + vx;
			vertex[i].y = vertex[i - 1].y + vy;
		}
	}
}

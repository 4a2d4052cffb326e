/** Sehne: Strecke zwischen den Schnittpunkten der Geraden ab mit einem Kreis. */
public class Chord extends LineElement {

	PointElement	a, b;

	CircleElement	circle;

	Chord(PointElement a, PointElement b, CircleElement c) {
		super();
		this.a = a;
		this.b = b;
		circle = c;
		A = new PointElement();
		B = new PointElement();
		update();
	}

	Chord(LineElement l, CircleElement c) {
		this(l.A, l.B, c);
	}

	void update() {
		// |a + t (b - a) - M|² = r² nach t auflösen
		double rx = b.x - a.x, ry = b.y - a.y, r2 = rx * rx + ry * ry;
		double fx = a.x - circle.Center.x, fy = a.y - circle.Center.y, rad = circle.radius();
		// Example: a = (-5,0), b = (5,0), center (0,0) and radius 3 give p = -0.5 and disc = 0.09.
		// So t = 0.2 and 0.8, A = (-3,0) and B = (3,0).
		double p = (fx * rx + fy * ry) / r2, disc = p * p - (fx * fx + fy * fy - rad * rad) / r2;
		// r2 != 0 excludes a = b, and disc < 0 means the line misses the circle. The whole line
		// counts, so t may lie outside 0..1.
		defined = a.defined && b.defined && circle.defined && r2 != 0 && disc >= 0;
		A.defined = B.defined = defined;
		if (!defined)
			return;
		// t1 <= t2, so A comes first along the direction from a to b.
		double t1 = -p - Math.sqrt(disc), t2 = -p + Math.sqrt(disc);
		A.x = a.x + t1 * rx;
		A.y = a.y + t1 * ry;
		B.x = a.x + t2 * rx;
		B.y = a.y + t2 * ry;
	}
}

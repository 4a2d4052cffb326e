/*
 * Checks the geometric element classes directly, without the applet: each construction is built
 * from FreePoints (created with a null first argument) and its points or vertices are compared
 * with hand-worked numbers. Degenerate input (parallel lines, collinear points, the inversion
 * centre, a line that misses the circle, too few sides) must clear the defined flag rather than
 * yield coordinates. Chord is also checked through update() after its base points are dragged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Prüft die Konstruktionsregeln der geometrischen Elemente an Zahlenbeispielen. */
public class ElementGeometryTest {

	/**
	 * Tolerance for every coordinate and area comparison.
	 */
	static final double EPS = 1e-9;

	static FreePoint p(int x, int y) {
		return new FreePoint(null, x, y);
	}

	static void assertPoint(double x, double y, PointElement q) {
		// A point only counts if defined; the coordinates of an undefined point are never
		// compared.
		assertTrue(q.defined);
		assertEquals(x, q.x, EPS);
		assertEquals(y, q.y, EPS);
	}

	// Flächeninhalt nach der Gaußschen Trapezformel
	static double area(PolygonElement poly) {
		double s = 0;
		PointElement[] v = poly.vertex;
		// Shoelace sum over consecutive vertex pairs, wrapping from the last vertex to the first;
		// the absolute value halved is the area for either orientation.
		for (int i = 0; i < v.length; i++)
			s += v[i].x * v[(i + 1) % v.length].y - v[(i + 1) % v.length].x * v[i].y;
		return Math.abs(s) / 2;
	}

	@Test
	public void intersectionAndFootPoint() {
		// The diagonals of the square (0|0)–(10|10) and (0|10)–(10|0) cross at (5|5).
		assertPoint(5, 5, new Intersection(p(0, 0), p(10, 10), p(0, 10), p(10, 0)));
		LineElement l = new LineElement(p(0, 0), p(10, 0)), m = new LineElement(p(2, 5), p(9, 5));
		// l and m run parallel at y = 0 and y = 5, so they have no intersection.
		assertFalse(new Intersection(l, m).defined);
		assertPoint(3, 0, new FootPoint(p(3, 7), l));
		// A line given by two equal points has no direction, so the foot point is undefined.
		assertFalse(new FootPoint(p(3, 7), p(1, 1), p(1, 1)).defined);
		Foot f = new Foot(p(3, 7), l);
		assertPoint(3, 0, f.B);
		// Punkt auf der Geraden: Lot trotzdem senkrecht mit der Länge |ab|
		f = new Foot(p(3, 0), l);
		// For (3|0) the far end lands at (3|−10), on the negative-y side.
		assertPoint(3, -10, f.B);
	}

	@Test
	public void circumcenterAndInversion() {
		// In a right triangle the circumcentre is the midpoint of the hypotenuse, (4|3), with
		// radius 5.
		assertPoint(4, 3, new CircumcirclePoint(p(0, 0), p(8, 0), p(0, 6)));
		// (4|2) lies on the line through (0|0) and (8|4), so the three points are collinear.
		assertFalse(new CircumcirclePoint(p(0, 0), p(4, 2), p(8, 4)).defined);
		Circumcircle k = new Circumcircle(p(0, 0), p(8, 0), p(0, 6));
		assertPoint(4, 3, k.Center);
		assertEquals(5, k.radius(), EPS);

		CircleElement c = new CircleElement(null, p(0, 0), p(10, 0));
		// With radius 10 about the origin, distance d maps to 100/d: 5 goes to 20 and 20 goes to
		// 5.
		assertPoint(20, 0, new InvertPoint(p(5, 0), c));
		assertPoint(0, 5, new InvertPoint(p(0, 20), c));
		assertFalse(new InvertPoint(p(0, 0), c).defined);
	}

	@Test
	public void chordOfLineAndCircle() {
		// y = 3 meets the radius-5 circle where x² = 25 − 9, that is x = ±4.
		CircleElement c = new CircleElement(null, p(0, 0), p(5, 0));
		FreePoint a = p(-10, 3), b = p(10, 3);
		Chord ch = new Chord(a, b, c);
		assertPoint(-4, 3, ch.A);
		assertPoint(4, 3, ch.B);

		// At y = 6 the line passes outside the circle, so after update() the chord and its end A
		// are undefined.
		a.drag(-10, 6);
		b.drag(10, 6);
		ch.update();
		assertFalse(ch.defined);
		assertFalse(ch.A.defined);

		// Lage wieder mit Schnittpunkten; A liegt näher bei a
		a.drag(10, 0);
		b.drag(-10, 0);
		ch.update();
		assertPoint(5, 0, ch.A);
		assertPoint(-5, 0, ch.B);
	}

	@Test
	public void regularPolygonAndApplication() {
		// The square on (0|0)–(10|0) is built toward negative y.
		RegularPolygon sq = new RegularPolygon(p(0, 0), p(10, 0), 4);
		assertEquals(4, sq.vertex.length);
		assertTrue(sq.defined);
		assertPoint(10, -10, sq.vertex[2]);
		assertPoint(0, -10, sq.vertex[3]);
		// Two sides make no polygon.
		assertFalse(new RegularPolygon(p(0, 0), p(10, 0), 2).defined);

		// The pentagon's area is the 4×4 square plus the triangle out to (−2|2): 16 + 4 = 20.
		PolygonElement poly = new PolygonElement(p(0, 0), p(4, 0), p(4, 4), p(0, 4), p(-2, 2));
		// Application redraws the area on base (0|0)–(2|0), toward (1|3), keeping area 20.
		Application app = new Application(poly, p(0, 0), p(2, 0), p(1, 3));
		assertTrue(app.defined);
		assertEquals(area(poly), area(app), EPS);
		assertEquals(20, area(app), EPS);
		// vierte Ecke auf dem Strahl von a durch c
		assertEquals(0, app.vertex[3].x * 3 - app.vertex[3].y * 1, EPS);
		// With c on the base line at (5|0) no such shape exists.
		assertFalse(new Application(poly, p(0, 0), p(2, 0), p(5, 0)).defined);
	}

	@Test
	public void layoffAndSimilarity() {
		// Length 10 from (0|0)–(0|10), laid off from (1|1) along (3|4)/5, gives (1+6|1+8) = (7|9).
		LayoffPoint lp = new LayoffPoint(p(1, 1), p(0, 0), p(3, 4), p(0, 0), p(0, 10));
		assertPoint(7, 9, lp);
		Layoff lo = new Layoff(p(1, 1), p(0, 0), p(3, 4), p(2, 2), p(8, 10));
		// The length comes from (2|2)–(8|10): √(36 + 64) = 10.
		assertEquals(10, lo.A.distance(lo.B), EPS);
		// Equal direction points (3|4) and (3|4) give no direction.
		assertFalse(new Layoff(p(1, 1), p(3, 4), p(3, 4), p(0, 0), p(0, 10)).defined);

		// q = (e - d) / (b - a) = 2i, F = d + i * 2i = d - 2
		assertPoint(8, 10, new SimilarPoint(p(0, 0), p(1, 0), p(0, 1), p(10, 10), p(10, 12)));
		assertPoint(8, 10, new SimilarLine(p(0, 0), p(1, 0), p(0, 1), p(10, 10), p(10, 12)).B);
		// Equal a and b make b − a zero, so q cannot be formed.
		assertFalse(new SimilarPoint(p(1, 1), p(1, 1), p(0, 1), p(10, 10), p(10, 12)).defined);
	}
}

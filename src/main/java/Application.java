/** Flächenanlegung: Parallelogramm über ab in Richtung ac mit dem Flächeninhalt des Polygons. */
public class Application extends PolygonElement {

	PolygonElement	polygon;

	PointElement	a, b, c;

	Application(PolygonElement poly, PointElement a, PointElement b, PointElement c) {
		super();
		polygon = poly;
		this.a = a;
		this.b = b;
		this.c = c;
		// a and b are the caller's points. Only the two far corners belong to this element and are
		// moved here.
		vertex = new PointElement[] { a, b, new PointElement(), new PointElement() };
		update();
	}

	void update() {
		// |(b - a) x (c - a)| = |ab| * |ac| * |sin|; verschwindet bei |ab| = 0 oder Kollinearität
		double ux = b.x - a.x, uy = b.y - a.y, wx = c.x - a.x, wy = c.y - a.y;
		// cross is the area of the parallelogram over ab and ac. It is zero for a = b, a = c or
		// collinear points.
		double cross = Math.abs(ux * wy - uy * wx);
		defined = polygon.defined && a.defined && b.defined && c.defined && cross != 0;
		vertex[2].defined = vertex[3].defined = defined;
		if (!defined)
			return;
		// Flächeninhalt nach der Gaußschen Trapezformel
		PointElement[] v = polygon.vertex;
		double area = 0;
		// The index wraps to 0 for the closing edge. abs makes the area independent of the vertex
		// order.
		for (int i = 0; i < v.length; i++)
			area += v[i].x * v[(i + 1) % v.length].y - v[(i + 1) % v.length].x * v[i].y;
		area = Math.abs(area) / 2;
		// w = unit(c - a) * area / (|ab| * |sin|) = (c - a) * area / cross
		double k = area / cross;
		vertex[2].x = b.x + k * wx;
		vertex[2].y = b.y + k * wy;
		vertex[3].x = a.x + k * wx;
		vertex[3].y = a.y + k * wy;
	}
}

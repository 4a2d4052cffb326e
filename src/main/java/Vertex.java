/** Eckpunkt Nummer n (ab 1 gezählt) eines Polygons. */
public class Vertex extends PointElement {

	PolygonElement	polygon;

	int	n;

	Vertex(PolygonElement p, int n) {
		polygon = p;
		this.n = n;
		update();
	}

	void update() {
		// An out-of-range n, an undefined polygon or an undefined corner leaves this point
		// undefined and keeps its old coordinates.
		defined = polygon.defined && n >= 1 && n <= polygon.vertex.length
				&& polygon.vertex[n - 1].defined;
		if (!defined)
			return;
		x = polygon.vertex[n - 1].x;
		y = polygon.vertex[n - 1].y;
	}
}

/*
 * Keeps ordered corner points and draws the polygon through them as face, outline and a name at
 * their centroid. update() marks it defined only when every corner is defined, and each draw
 * method then returns early, so one undefined corner hides the whole polygon.
 */
import java.awt.Graphics;

/**
 * Polygon durch die Ecken vertex[0..n-1]. Unterklassen setzen eigene Ecken.
 */
public class PolygonElement extends Element {

	PointElement[]	vertex;

	PolygonElement(PointElement... p) {
		vertex = p;
		dimension = 2;
	}

	void update() {
		defined = true;
		for (int i = 0; i < vertex.length; i++)
			defined &= vertex[i].defined;
	}

	int[] coordinates(boolean xAxis) {
		int[] c = new int[vertex.length];
		for (int i = 0; i < vertex.length; i++)
			c[i] = (int)Math.round(xAxis ? vertex[i].x : vertex[i].y);
		return c;
	}

	void drawFace(Graphics g) {
		if (!defined || faceColor == null)
			return;
		g.setColor(faceColor);
		g.fillPolygon(coordinates(true), coordinates(false), vertex.length);
	}

	void drawEdge(Graphics g) {
		if (!defined || edgeColor == null)
			return;
		g.setColor(edgeColor);
		g.drawPolygon(coordinates(true), coordinates(false), vertex.length);
	}

	// Name im Schwerpunkt der Ecken
	void drawName(Graphics g) {
		if (!defined || nameColor == null || vertex.length == 0)
			return;
		double x = 0, y = 0;
		for (int i = 0; i < vertex.length; i++) {
			// Dividing each term keeps a running mean: corners (0,0), (6,0), (0,3) give (2,1).
			x += vertex[i].x / vertex.length;
			y += vertex[i].y / vertex.length;
		}
		g.setColor(nameColor);
		g.drawString(name, (int)Math.round(x), (int)Math.round(y));
	}
}

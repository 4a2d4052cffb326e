import java.awt.Graphics;

/**
 * Strecke von A nach B; mit infinitely als Gerade über die ganze Zeichenfläche.
 * Unterklassen berechnen eigene Punkte A, B in update() und ersetzen sie nie.
 */
public class LineElement extends Element {

	PointElement	A, B;

	boolean			infinitely;

	LineElement() {
		dimension = 1;
	}

	LineElement(PointElement a, PointElement b) {
		this();
		A = a;
		B = b;
	}

	void update() {
		defined = A.defined && B.defined;
	}

	void drawEdge(Graphics g) {
		if (!defined || edgeColor == null)
			return;
		g.setColor(edgeColor);
		// k stays 0 for a segment, or for a line with A equal to B, which then draws just from A
		// to B.
		double dx = B.x - A.x, dy = B.y - A.y, k = 0;
		// Gerade: weit über beide Endpunkte hinaus verlängern
		if (infinitely && (dx != 0 || dy != 0))
			k = 10000 / Math.sqrt(dx * dx + dy * dy);
		// k times (dx, dy) has a length of 10000 pixels beyond each end.
		g.drawLine((int)Math.round(A.x - k * dx), (int)Math.round(A.y - k * dy),
				(int)Math.round(B.x + k * dx), (int)Math.round(B.y + k * dy));
	}

	void drawName(Graphics g) {
		if (!defined || nameColor == null)
			return;
		g.setColor(nameColor);
		// The name sits 6 pixels right of and above the midpoint.
		g.drawString(name, (int)Math.round((A.x + B.x) / 2) + 6, (int)Math.round((A.y + B.y) / 2) - 6);
	}
}

import java.awt.Graphics;

/** Kreisbogen um center von der Richtung a gegen den Uhrzeigersinn bis zur Richtung b. */
public class Arc extends SectorElement {

	Arc(PointElement center, PointElement a, PointElement b) {
		super(center, a, b);
		dimension = 1;
	}

	// keine Fläche
	void drawFace(Graphics g) {
	}

	// nur der Bogen, ohne Radien
	void drawEdge(Graphics g) {
		if (!defined || edgeColor == null)
			return;
		g.setColor(edgeColor);
		int ri = (int)Math.round(r), cx = (int)Math.round(Center.x), cy = (int)Math.round(Center.y);
		g.drawArc(cx - ri, cy - ri, 2 * ri, 2 * ri, (int)Math.round(start), (int)Math.round(extent));
	}
}

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Maus auf der Zeichenfläche: Drücken wählt (bzw. übernimmt den Namen in die
 * Karte), Ziehen bewegt das gewählte Element, Loslassen gibt es frei; die
 * Mauskoordinaten stehen in der Statuszeile.
 */
public class GeonetCoreListener extends MouseAdapter implements KeyListener {

	GeonetCore	core;

	GeonetCoreListener(GeonetCore core) {
		this.core = core;
	}

	void movePick(int x, int y) {
		core.movePick(x, y);
	}

	public void mousePressed(MouseEvent e) {
		movePick(e.getX(), e.getY());
	}

	public void mouseDragged(MouseEvent e) {
		// Coordinates update on every drag, but the element moves only while something is picked.
		mouseMoved(e);
		if (core.pick != null)
			movePick(e.getX(), e.getY());
	}

	public void mouseReleased(MouseEvent e) {
		// Release ends the drag; later drags move nothing until the next press.
		core.pick = null;
	}

	public void mouseMoved(MouseEvent e) {
		core.geonet.statusPanel.xValue.setText("" + e.getX());
		core.geonet.statusPanel.yValue.setText("" + e.getY());
	}

	/**
	 * Key events are ignored; these methods only satisfy KeyListener.
	 */
	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Punktkarte mit gewähltem freien Punkt: ein Klick auf die Zeichenfläche
 * setzt dort einen Punkt mit dem eingegebenen Namen.
 */
public class GeonetFreePointAction extends MouseAdapter {

	GeonetPointCard	card;

	GeonetFreePointAction(GeonetPointCard card) {
		this.card = card;
	}

	public void mouseClicked(MouseEvent e) {
		// Clicks only count while photo 0, the free point, is chosen. Any other construction
		// ignores them.
		if (card.selectedElement != 0)
			return;
		// The click goes into the data field as "x,y", so addPoint parses it exactly like typed
		// coordinates.
		card.dataTextField.setText(e.getX() + "," + e.getY());
		card.addPoint();
	}
}

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Konstruktionskarte mit gewähltem Button 0: ein Klick auf die Zeichenfläche
 * setzt dort einen freien Punkt mit dem nächsten automatischen Namen.
 */
public class GeonetConstructFreePointAction extends MouseAdapter {

	GeonetConstructCard	card;

	GeonetConstructFreePointAction(GeonetConstructCard card) {
		this.card = card;
	}

	public void mouseClicked(MouseEvent e) {
		// Acts only while the free-point button 0 is selected.
		if (card.selectedElement != 0)
			return;
		card.nameListener.autoName();
		// Name and data fields are both filled before addConstruct runs; the data are the click's
		// pixel coordinates.
		card.dataTextField.setText(e.getX() + "," + e.getY());
		card.addConstruct();
	}
}

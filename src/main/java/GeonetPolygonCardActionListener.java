import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leitet Eingabefelder und Buttons der Polygonkarte an polygonAction weiter.
 */
public class GeonetPolygonCardActionListener implements ActionListener {

	GeonetPolygonCard	card;
	int	id;

	/**
	 * id names the field or button that fired.
	 */
	GeonetPolygonCardActionListener(GeonetPolygonCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void actionPerformed(ActionEvent e) {
		card.polygonAction(id);
	}
}

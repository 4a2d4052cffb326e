import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leitet Eingabefelder und Buttons der Punktkarte an pointAction weiter.
 */
public class GeonetPointCardActionListener implements ActionListener {

	GeonetPointCard	card;
	int	id;

	/**
	 * id names the field or button that fired.
	 */
	GeonetPointCardActionListener(GeonetPointCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void actionPerformed(ActionEvent e) {
		card.pointAction(id);
	}
}

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leitet Eingabefelder und Buttons der Streckenkarte an lineAction weiter.
 */
public class GeonetLineCardActionListener implements ActionListener {

	GeonetLineCard	card;
	int	id;

	/**
	 * id names the field or button. One listener instance is made per control.
	 */
	GeonetLineCardActionListener(GeonetLineCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void actionPerformed(ActionEvent e) {
		card.lineAction(id);
	}
}

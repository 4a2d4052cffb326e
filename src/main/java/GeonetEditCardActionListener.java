import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leitet Namensfeld und Buttons der Änderungskarte an editAction weiter.
 */
public class GeonetEditCardActionListener implements ActionListener {

	GeonetEditCard	card;
	int	id;

	/**
	 * There is one listener per control; id tells editAction which field or button fired.
	 */
	GeonetEditCardActionListener(GeonetEditCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void actionPerformed(ActionEvent e) {
		card.editAction(id);
	}
}

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leitet Eingabefelder und Buttons der Kreiskarte an circleAction weiter.
 */
public class GeonetCircleCardActionListener implements ActionListener {

	GeonetCircleCard	card;
	int	id;

	/**
	 * There is one listener per control; id tells circleAction which field or button fired.
	 */
	GeonetCircleCardActionListener(GeonetCircleCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void actionPerformed(ActionEvent e) {
		card.circleAction(id);
	}
}

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leitet Eingabefeld und Buttons der Berechnungskarte an evaluationAction weiter.
 */
public class GeonetEvaluationCardActionListener implements ActionListener {

	GeonetEvaluationCard	card;
	int	id;

	/**
	 * id names the field or button that fired. The listener passes only id to the card and drops
	 * the event itself.
	 */
	GeonetEvaluationCardActionListener(GeonetEvaluationCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void actionPerformed(ActionEvent e) {
		card.evaluationAction(id);
	}
}

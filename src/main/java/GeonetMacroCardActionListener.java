import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leitet Eingabefelder und Buttons der Makrokarte an macroAction weiter.
 */
public class GeonetMacroCardActionListener implements ActionListener {

	GeonetMacroCard	card;
	int	id;

	/**
	 * id names the field or button that fired.
	 */
	GeonetMacroCardActionListener(GeonetMacroCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void actionPerformed(ActionEvent e) {
		card.macroAction(id);
	}
}

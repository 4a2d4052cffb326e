import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Leitet Elementliste und Auswahlfelder der Änderungskarte an editItem weiter.
 */
public class GeonetEditCardItemListener implements ItemListener {

	GeonetEditCard	card;
	int	id;

	/**
	 * There is one listener per control; id tells editItem which list or choice changed.
	 */
	GeonetEditCardItemListener(GeonetEditCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void itemStateChanged(ItemEvent e) {
		card.editItem(id);
	}
}

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Klick auf Button i der Konstruktionskarte: Konstruktion i wählen und den
 * Button gedrückt zeigen; ein zweiter Klick (oder mouseClicked(null) von der
 * Karte nach dem Konstruieren) gibt ihn wieder frei.
 */
public class ConstructElementTypeListener extends MouseAdapter {

	GeonetConstructCard	card;
	int					button;

	ConstructElementTypeListener(GeonetConstructCard card, int button) {
		this.card = card;
		this.button = button;
	}

	public void mouseClicked(MouseEvent e) {
		// -1 means no button is selected; status 0 is released and 2 is pressed. The event is not
		// read, so null works.
		if (card.selectedElement == button) {
			card.selectedElement = -1;
			card.ib[button].setStatus(0);
			return;
		}
		// Only one button is pressed at a time, so the previous one is released first.
		if (card.selectedElement != -1)
			card.ib[card.selectedElement].setStatus(0);
		card.selectedElement = button;
		card.ib[button].setStatus(2);
	}
}

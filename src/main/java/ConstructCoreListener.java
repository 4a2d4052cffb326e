import java.awt.event.MouseEvent;

/**
 * Maus auf der Zeichenfläche, solange die Konstruktionskarte aktiv ist:
 * Drücken und Ziehen gehen an GeonetConstructCard.movePick, ein Doppelklick
 * merkt sich die Stelle für einen Gleiter.
 */
public class ConstructCoreListener extends GeonetCoreListener {

	GeonetConstructCard	card;

	ConstructCoreListener(GeonetCore core, GeonetConstructCard card) {
		super(core);
		this.card = card;
	}

	void movePick(int x, int y) {
		card.movePick(x, y);
	}

	public void mousePressed(MouseEvent e) {
		// A double click only records the position for a slider; movePick is not called.
		if (e.getClickCount() == 2) {
			card.mouseX = e.getX();
			card.mouseY = e.getY();
			card.doubleclickconstruct = true;
			return;
		}
		// The new element is named before picking starts, but only when a construction other than
		// 0 is selected.
		if (card.selectedElement > 0)
			card.nameListener.autoName();
		movePick(e.getX(), e.getY());
	}
}

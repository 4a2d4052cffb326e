/*
 * Forwards every selection change of an item control on the macro card to macroItem, with the id
 * fixed at construction.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Leitet die Makroliste an macroItem weiter.
 */
public class GeonetMacroCardItemListener implements ItemListener {

	GeonetMacroCard	card;
	int	id;

	GeonetMacroCardItemListener(GeonetMacroCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void itemStateChanged(ItemEvent e) {
		card.macroItem(id);
	}
}

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Klick auf Bild i einer Elementkarte: Konstruktion i wählen, das Bild
 * hervorheben und Info- und Hilfetext dazu anzeigen.
 */
public class ElementTypeListener extends MouseAdapter {

	GeonetElementCard	card;
	int					photo;

	ElementTypeListener(GeonetElementCard card, int photo) {
		this.card = card;
		this.photo = photo;
	}

	public void mouseClicked(MouseEvent e) {
		// -1 means nothing is selected. Otherwise the old picture gets the normal background back.
		if (card.selectedElement != -1) {
			card.elementPhoto[card.selectedElement].setBackground(card.geonet.geonetBackgroundColor);
			card.elementPhoto[card.selectedElement].repaint();
		}
		// Clicking the selected picture again keeps it selected; there is no toggle.
		card.selectedElement = photo;
		card.elementPhoto[photo].setBackground(Color.orange);
		card.elementPhoto[photo].repaint();
		card.statusMessage(card.infoText[photo], false, card.helpText[photo], card.helpPhoto[photo]);
	}
}

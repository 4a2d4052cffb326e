import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Klick auf ein Farbfeld der Änderungskarte: Farbe i der Palette zuweisen.
 */
public class GeonetColorAction extends MouseAdapter {

	GeonetEditCard	card;
	int				color;

	GeonetColorAction(GeonetEditCard card, int color) {
		this.card = card;
		// Index into the palette arrays colorName and constColor of Geonet.
		this.color = color;
	}

	public void mouseClicked(MouseEvent e) {
		card.elementColor(color);
	}
}

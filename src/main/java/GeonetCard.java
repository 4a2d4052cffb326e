import java.awt.Image;

/**
 * Basisklasse aller Karten. Eine Karte legt ihre Bedienelemente in
 * geonet.horizontalCard[n] und geonet.verticalCard[n] ab; Geonet zeigt sie
 * mit show…Card() an und schließt sie mit hide…Card().
 * @see Geonet
 */
public class GeonetCard {

	Geonet		geonet;

	Element[]	element;

	/**
	 * Leaves geonet null; statusMessage needs it set.
	 */
	GeonetCard() {
	}

	GeonetCard(Geonet geonet) {
		this.geonet = geonet;
	}

	// Eintrag im Hauptmenü
	public String getName() {
		// Subclasses override this; the empty default gives a blank menu button.
		return "";
	}

	// PARAM-Zeilen dieser Karte für "Speichern"
	public String saveParameter() {
		// An empty string means the card adds no PARAM lines.
		return "";
	}

	void statusMessage(String text, boolean warning, String[] help, Image pic) {
		geonet.statusPanel.status(text, warning, help, pic);
	}

	void statusMessage(String text, boolean warning, String[] help) {
		geonet.statusPanel.status(text, warning, help);
	}
}

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "?" der Statuszeile: Hilfeansicht (Bild und Text) ein- und ausschalten.
 */
public class GeonetStatusListener implements ActionListener {

	Geonet	geonet;

	/**
	 * Starts false, so the first click shows the help card and the next one returns to the
	 * drawing.
	 */
	boolean	helpStatus;

	GeonetStatusListener(Geonet geonet) {
		this.geonet = geonet;
	}

	public void actionPerformed(ActionEvent e) {
		helpStatus = !helpStatus;
		geonet.showMainCard(helpStatus ? "help" : "draw");
	}
}

/*
 * Handles the clear action by having the drawing core redraw its background and then repaint.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "C" der Statuszeile: die Spuren löschen.
 */
public class GeonetClearListener implements ActionListener {

	Geonet	geonet;

	GeonetClearListener(Geonet geonet) {
		this.geonet = geonet;
	}

	public void actionPerformed(ActionEvent e) {
		// The background is redrawn first, so the following repaint shows it.
		geonet.geoCore.redrawbackground();
		geonet.geoCore.repaint();
	}
}

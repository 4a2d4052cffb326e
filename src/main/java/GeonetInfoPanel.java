import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Infofenster im Hauptbereich: ein Textfeld und ein OK-Button, der zur
 * Zeichnung zurückführt.
 */
public class GeonetInfoPanel extends Panel implements ActionListener {

	Geonet		geonet;

	TextArea	textArea	= new TextArea();

	Button		okButton	= new Button("OK");

	GeonetInfoPanel(Geonet geonet) {
		this.geonet = geonet;
		setLayout(new BorderLayout(0, 5));
		add("Center", textArea);
		add("South", okButton);
		okButton.addActionListener(this);
	}

	// Darstellung für einen neuen Text einstellen
	void infodesign() {
		// Call this before each new text. The monospaced font keeps columns aligned, and the field
		// is cleared so old text does not remain.
		textArea.setEditable(false);
		textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
		textArea.setText("");
	}

	void showinfoPanel() {
		geonet.showMainCard("info");
	}

	public void actionPerformed(ActionEvent e) {
		// OK always returns to the drawing card, wherever the info panel was opened from.
		geonet.showMainCard("draw");
	}
}

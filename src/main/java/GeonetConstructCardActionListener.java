import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Eingabetaste in den Feldern oder der Konstruieren-Button der
 * Konstruktionskarte; ein leeres Namensfeld erhält den nächsten freien
 * automatischen Namen (A, B, …; a, b, …; Ka, Kb, …).
 */
public class GeonetConstructCardActionListener implements ActionListener {

	GeonetConstructCard	card;

	GeonetConstructCardActionListener(GeonetConstructCard card) {
		this.card = card;
	}

	public void actionPerformed(ActionEvent e) {
		autoName();
		card.constructAction();
	}

	void autoName() {
		String name;

		// A name typed by the user, or no chosen construction, leaves the field unchanged.
		if (!card.nameTextField.getText().equals("") || card.selectedElement < 0)
			return;
		// Names already in the drawing are skipped; each try uses up one counter value.
		do {
			switch (card.selectedElement) {
				// Buttons 1, 4 and 5 get line names, 2 gets circle names, all others get point
				// names.
				case 1:
				case 4:
				case 5:
					name = name(card.lineAutoGenString, card.lineAutoGen++);
					break;
				case 2:
					name = name(card.circleAutoGenString, card.circleAutoGen++);
					break;
				default:
					name = name(card.pointAutoGenString, card.pointAutoGen++);
			}
		} while (card.geonet.geoCore.getElement(name) != null);
		card.nameTextField.setText(name);
	}

	// n-ter Name der Reihe s: letzter Buchstabe um n weiter, ab dem 27. mit Zählnummer
	static String name(String s, int n) {
		// For s = "Ka" and n = 27: 27 % 26 = 1 gives 'b', and 27 / 26 = 1 is appended, so "Kb1". n
		// = 0 gives "Ka".
		return s.substring(0, s.length() - 1) + (char)(s.charAt(s.length() - 1) + n % 26)
				+ (n < 26 ? "" : "" + n / 26);
	}
}

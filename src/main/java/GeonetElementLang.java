/**
 * Error messages and help texts of the point, line, circle and polygon cards (index = error code).
 */
public class GeonetElementLang {

	/**
	 * Result messages of the element cards, indexed by code: 0 reports success and 1 to 8 say why
	 * an element was not created. errorHelp must keep the same nine codes in the same order.
	 */
	String[] errorMessage =
		{
			"Das Element wurde erzeugt.",
			"Es wurde keine Konstruktion gewählt.",
			"Es wurde kein Name eingegeben.",
			"Ein Element mit diesem Namen existiert bereits.",
			"Es wurden keine Daten eingegeben.",
			"Die Daten passen nicht zur gewählten Konstruktion.",
			"Die Elementklasse ist unbekannt.",
			"Das Konstruktionsverfahren ist unbekannt.",
			"Der Name ist nicht erlaubt." };

	/**
	 * Help rows per code, with the title first and then body lines. Rows 2, 4 and 8 state the
	 * input rules: data are comma-separated element names such as A,B. A name must not be a
	 * number, must not start with a digit and must not end in ".M".
	 */
	String[][] errorHelp =
		{
			// 0 created
			{ "Element erzeugt",
				"Das neue Element ist in die Zeichnung eingefügt.",
				"Für ein weiteres Element Namen eingeben, rechts ein Bild wählen",
				"und die Daten eingeben." },
			// 1 no construction
			{ "Keine Konstruktion",
				"Bitte rechts auf eines der Bilder klicken, um die Konstruktion zu wählen.",
				"Die Hilfe zu jedem Bild nennt die benötigten Daten." },
			// 2 no name
			{ "Kein Name",
				"Bitte im Feld \"Name\" einen Namen für das neue Element eingeben.",
				"Beispiel: A" },
			// 3 name exists
			{ "Name vergeben",
				"Jeder Elementname darf nur einmal vorkommen.",
				"Bitte im Feld \"Name\" einen anderen Namen eingeben." },
			// 4 no data
			{ "Keine Daten",
				"Bitte im Feld \"Daten\" die Namen der benötigten Elemente,",
				"durch Kommas getrennt, eingeben oder die Elemente in der Zeichnung anklicken.",
				"Beispiel: A,B" },
			// 5 data false
			{ "Falsche Daten",
				"Anzahl, Art oder Reihenfolge der Elemente im Feld \"Daten\" stimmt nicht.",
				"Die Hilfe zur gewählten Konstruktion nennt die richtigen Daten.",
				"Alle genannten Elemente müssen in der Zeichnung vorhanden sein." },
			// 6 class unknown
			{ "Unbekannte Klasse",
				"Diese Elementart kennt das Programm nicht.",
				"Bitte rechts eine andere Konstruktion wählen." },
			// 7 method unknown
			{ "Unbekanntes Verfahren",
				"Dieses Konstruktionsverfahren kennt das Programm nicht.",
				"Bitte rechts eine andere Konstruktion wählen." },
			// 8 name false
			{ "Unzulässiger Name",
				"Ein Name darf keine Zahl sein und nicht mit einer Ziffer beginnen.",
				"Er darf nicht auf \".M\" enden.",
				"Reservierte Variablennamen mit angehängter Zahl sind nicht erlaubt." } };
}

/**
 * Texts of the construct card: labels per language (0 english, 1 deutsch, 2 francais, 3 italiano), German errors.
 */
public class GeonetConstructLang {

	/**
	 * Each label array is indexed by language number in the order English, German, French,
	 * Italian, and every one of these arrays holds exactly four entries.
	 */
	static String[] nameLabel = { "Name", "Name", "Nom", "Nome" };
	static String[] dataLabel = { "Data", "Daten", "Données", "Dati" };
	static String[] constructLabel = { "Construct", "Konstruieren", "Construire", "Costruire" };
	/**
	 * cardName is the card's title, in the same language order as the labels.
	 */
	static String[] cardName = { "Construct", "Konstruktion", "Construction", "Costruzione" };

	/**
	 * errorMessage has nine German messages with no per-language variants; errorHelp[i] belongs to
	 * errorMessage[i], so both arrays must keep the same order and length.
	 */
	static String[] errorMessage =
		{
			"Das Element wurde erzeugt.",
			"Es wurde keine Konstruktion gewählt.",
			"Es wurde kein Name eingegeben.",
			"Ein Element mit diesem Namen existiert bereits.",
			"Es wurden keine Daten eingegeben.",
			"Die Daten passen nicht zur Konstruktion.",
			"Die Elementklasse ist unbekannt.",
			"Das Konstruktionsverfahren ist unbekannt.",
			"Der Name ist nicht erlaubt." };

	/**
	 * Each errorHelp row starts with a short heading followed by explanation lines; row 5 lists
	 * which data each construction expects and row 8 gives the naming rules.
	 */
	static String[][] errorHelp =
		{
			// 0 created
			{ "Element erzeugt",
				"Das neue Element ist in die Zeichnung eingefügt.",
				"Für ein weiteres Element rechts eine Schaltfläche wählen,",
				"Namen und Daten eingeben und \"Konstruieren\" drücken." },
			// 1 no construction
			{ "Keine Konstruktion",
				"Bitte rechts eine der Schaltflächen wählen:",
				"freier Punkt, Strecke, Kreis, Schnitt zweier Geraden, Gerade und Kreis,",
				"zwei Kreise, Punkt auf einer Strecke, Punkt auf einem Kreis." },
			// 2 no name
			{ "Kein Name",
				"Bitte im Feld \"Name\" einen Namen für das neue Element eingeben.",
				"Beispiel: A" },
			// 3 name exists
			{ "Name vergeben",
				"Jeder Elementname darf nur einmal vorkommen.",
				"Bitte einen anderen Namen eingeben." },
			// 4 no data
			{ "Keine Daten",
				"Bitte die benötigten Elemente in der Zeichnung anklicken",
				"oder ihre Namen, durch Kommas getrennt, im Feld \"Daten\" eingeben.",
				"Einen freien Punkt setzt man durch einen Klick in die Zeichnung." },
			// 5 data false
			{ "Falsche Daten",
				"Anzahl oder Art der Elemente im Feld \"Daten\" passt nicht zur Konstruktion.",
				"Strecke: zwei Punkte; Kreis: Mittelpunkt und Punkt auf dem Kreis;",
				"Schnitt zweier Geraden: zwei Strecken; Gerade und Kreis: Strecke und Kreis;",
				"zwei Kreise: zwei Kreise; Punkt auf Strecke bzw. Kreis: eine Strecke bzw. ein Kreis." },
			// 6 class unknown
			{ "Unbekannte Klasse",
				"Diese Elementart kennt das Programm nicht.",
				"Bitte eine andere Konstruktion wählen." },
			// 7 method unknown
			{ "Unbekanntes Verfahren",
				"Dieses Konstruktionsverfahren kennt das Programm nicht.",
				"Bitte eine andere Konstruktion wählen." },
			// 8 name false
			{ "Unzulässiger Name",
				"Ein Name darf keine Zahl sein und nicht mit einer Ziffer beginnen.",
				"Er darf nicht auf \".M\" enden.",
				"Reservierte Variablennamen mit angehängter Zahl sind nicht erlaubt." } };
}

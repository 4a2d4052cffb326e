/**
 * Texts of the macro card: status and help texts per result code and the names of the data types.
 */
public class GeonetMacroLang {

	/**
	 * Status texts of the macro card, indexed by result code, 19 entries. macroHelp has a row for
	 * each code in the same order. Codes 0 to 5 concern saving a recording, 6 to 10 running a
	 * macro, 11 to 14 renaming and deleting, and 15 to 18 the recording steps.
	 */
	String[] macroText =
		{
			"Das Makro wurde gespeichert.",
			"Ein Makro mit diesem Namen existiert bereits.",
			"Es wurde nichts aufgezeichnet.",
			"Das Makro hat keinen Namen.",
			"Das Makro ist leer.",
			"Das Makro konnte nicht erstellt werden.",
			"Bitte einen Namen für die neuen Elemente eingeben.",
			"Die Anzahl der Daten ist falsch.",
			"Ein angegebenes Element existiert nicht.",
			"Ein angegebenes Element hat den falschen Typ.",
			"Das Makro wurde ausgeführt.",
			"Das Makro wurde umbenannt.",
			"Das Makro wurde gelöscht.",
			"Eingebaute Makros können nicht gelöscht oder umbenannt werden.",
			"Während einer Aufzeichnung kann kein Makro gelöscht werden.",
			"Die Aufzeichnung ist beendet, das Makro ist noch nicht gesichert.",
			"Die Aufzeichnung läuft.",
			"Neues Makro: Namen eingeben und \"Starten\" drücken.",
			"Die Aufzeichnung wurde abgebrochen." };

	/**
	 * Help rows per code: a title, then body lines. Row 17 gives the full recording order: new,
	 * name, start, construct, end, description, save. Rows 0, 7 and 9 give the rules for running a
	 * macro: a prefix goes in the name field, and the data are names separated by commas whose
	 * count and kinds follow the data structure, such as A,B,C when three elements are required.
	 */
	String[][] macroHelp =
		{
			// 0 created
			{ "Makro gespeichert",
				"Das neue Makro steht in der Liste \"Makros\" zur Verfügung.",
				"Ausführen: Makro wählen, unter \"Name\" eine Vorsilbe für die neuen Elemente",
				"und unter \"Daten\" die Elemente in der Reihenfolge der \"Datenstruktur\",",
				"durch Kommas getrennt, eingeben. Dann \"Ausführen\" drücken." },
			// 1 name exists
			{ "Name vergeben",
				"Jeder Makroname darf nur einmal vorkommen.",
				"Bitte im Feld \"Makro\" einen anderen Namen eingeben." },
			// 2 not recorded
			{ "Nichts aufgezeichnet",
				"Seit \"Starten\" wurde kein Element erzeugt.",
				"Erst auf den anderen Karten Elemente konstruieren, dann hier \"Ende\" drücken." },
			// 3 no name
			{ "Kein Name",
				"Bitte im Feld \"Makro\" einen Namen eingeben und dann \"Starten\" drücken." },
			// 4 empty
			{ "Leeres Makro",
				"Das Makro enthält keine Konstruktionsschritte.",
				"Zwischen \"Starten\" und \"Ende\" müssen Elemente erzeugt werden." },
			// 5 fault
			{ "Fehler",
				"Aus den aufgezeichneten Elementen konnte kein Makro gebildet werden.",
				"Bitte mit \"Abbruch\" beenden und die Aufzeichnung neu beginnen." },
			// 6 no execute name
			{ "Kein Name",
				"Der Text im Feld \"Name\" wird den Namen der neuen Elemente vorangestellt.",
				"Bitte eine Vorsilbe eingeben und erneut \"Ausführen\" drücken.",
				"Beispiel: X" },
			// 7 data quantity false
			{ "Falsche Anzahl",
				"Im Feld \"Daten\" müssen so viele Elemente stehen, wie die \"Datenstruktur\" angibt.",
				"Die Namen werden durch Kommas getrennt.",
				"Beispiel: A,B,C" },
			// 8 data unknown
			{ "Unbekanntes Element",
				"Mindestens ein Element im Feld \"Daten\" gibt es in der Zeichnung nicht.",
				"Bitte die Schreibweise der Namen prüfen." },
			// 9 type false
			{ "Falscher Typ",
				"Die Elemente im Feld \"Daten\" müssen in Art und Reihenfolge",
				"der \"Datenstruktur\" entsprechen.",
				"Beispiel: Wo ein Punkt verlangt ist, darf kein Kreis stehen." },
			// 10 executed
			{ "Makro ausgeführt",
				"Die neuen Elemente wurden in die Zeichnung eingefügt." },
			// 11 renamed
			{ "Makro umbenannt",
				"Das Makro steht unter dem neuen Namen in der Liste \"Makros\"." },
			// 12 deleted
			{ "Makro gelöscht",
				"Das Makro wurde aus der Liste \"Makros\" entfernt." },
			// 13 plugin
			{ "Eingebautes Makro",
				"Dieses Makro gehört fest zum Programm.",
				"Nur selbst aufgezeichnete Makros lassen sich löschen oder umbenennen." },
			// 14 no delete
			{ "Löschen nicht möglich",
				"Bitte erst die Aufzeichnung mit \"Sichern\" oder \"Abbruch\" beenden." },
			// 15 not saved
			{ "Makro sichern",
				"Im Feld \"Beschreibung\" kurz erklären, was das Makro tut.",
				"Dann mit \"Sichern\" speichern oder mit \"Abbruch\" verwerfen." },
			// 16 started
			{ "Aufzeichnung gestartet",
				"Jetzt auf den anderen Karten die Elemente konstruieren.",
				"Danach zu dieser Karte zurückkehren und \"Ende\" drücken." },
			// 17 begin
			{ "Neues Makro",
				"Im Feld \"Makro\" den Namen des neuen Makros eingeben.",
				"Mit \"Starten\" beginnt die Aufzeichnung.",
				"Ablauf: Neu, Name, Starten, Konstruieren, Ende, Beschreibung, Sichern" },
			// 18 canceled
			{ "Abbruch",
				"Es wurde kein Makro gespeichert." } };

	/**
	 * Names of the kinds a macro's data may have: point, line, circle and polygon, then one entry
	 * for a parameter that accepts either a point or a line.
	 */
	String[] macroData =
		{
			"Punkt",
			"Strecke",
			"Kreis",
			"Polygon",
			"Punkt oder Strecke" };
}

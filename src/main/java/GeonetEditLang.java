/**
 * Texts of the edit card: status and help texts per control, colour names and element type names.
 */
public class GeonetEditLang {

	/**
	 * Status texts of the edit card, one per control or event. Entry i goes with row i of
	 * editHelp, so both arrays hold 16 entries and must grow together. Entries 13 and 14 report
	 * refused actions (deleting during macro recording, a duplicate name); they do not describe a
	 * control.
	 */
	String[] editText =
		{
			"Element zum Ändern auswählen",
			"Neuen Namen eingeben und mit Enter bestätigen",
			"Das gewählte Element wird gelöscht.",
			"Die Konstruktion wurde zurückgesetzt.",
			"Farbe für den Namen wählen",
			"Farbe für die Punkte wählen",
			"Farbe für die Linien wählen",
			"Farbe für die Fläche wählen",
			"Spur ein- oder ausschalten",
			"Strecke als Gerade zeichnen",
			"Gleiter animieren",
			"Gleiter auf der Strecke halten",
			"Element mit der Maus verschiebbar machen",
			"Das Element kann während der Makroaufzeichnung nicht gelöscht werden.",
			"Ein Element mit diesem Namen existiert bereits.",
			"Koordinaten des Punktes anzeigen" };

	/**
	 * Help rows indexed like editText. The first string of each row is the title and the further
	 * strings are body lines, one to three per row. Several rows end with a line that limits the
	 * control to certain element kinds: for example, row 9 applies only to lines and row 15 only
	 * to points.
	 */
	String[][] editHelp =
		{
			// 0 element choice
			{ "Element",
				"Wählt das Element aus, das geändert werden soll.",
				"Das gewählte Element wird in der Zeichnung hervorgehoben." },
			// 1 name
			{ "Umbenennen",
				"Gibt dem gewählten Element einen neuen Namen.",
				"Neuen Namen in das Feld \"Name\" eingeben und mit Enter bestätigen.",
				"Der Name darf keine Zahl sein und nicht mit einer Ziffer beginnen." },
			// 2 delete
			{ "Löschen",
				"Entfernt das gewählte Element aus der Konstruktion." },
			// 3 reset
			{ "Zurücksetzen",
				"Setzt die Konstruktion in den Zustand zurück, in dem sie erstellt wurde.",
				"Die Spuren werden dabei gelöscht." },
			// 4 name colour
			{ "Textfarbe",
				"Die nächste Farbwahl gilt für den Namen des Elements." },
			// 5 vertex colour
			{ "Punktfarbe",
				"Die nächste Farbwahl gilt für die Punkte des Elements." },
			// 6 edge colour
			{ "Linienfarbe",
				"Die nächste Farbwahl gilt für die Linien des Elements.",
				"Nur bei Strecken, Kreisen und Polygonen." },
			// 7 face colour
			{ "Flächenfarbe",
				"Die nächste Farbwahl gilt für die Fläche des Elements.",
				"Nur bei Kreisen und Polygonen." },
			// 8 trace
			{ "Spur",
				"Bei eingeschalteter Spur hinterlässt das Element beim Bewegen eine Spur.",
				"\"Zurücksetzen\" löscht die Spuren." },
			// 9 infinite
			{ "Gerade",
				"Zeichnet die Strecke als unbegrenzte Gerade.",
				"Nur bei Strecken." },
			// 10 animation
			{ "Animiert",
				"Ein animierter Gleiter bewegt sich selbständig auf seiner Strecke oder seinem Kreis.",
				"Nur bei Gleitern." },
			// 11 catch
			{ "Gleiter",
				"Ein Gleiter auf einer Strecke bleibt zwischen deren Endpunkten.",
				"Ohne diese Einstellung kann er auch auf der Verlängerung liegen.",
				"Nur bei Gleitern." },
			// 12 dragable
			{ "Beweglich",
				"Ein bewegliches Element kann mit der Maus verschoben werden.",
				"Nur bei freien Punkten und Werten." },
			// 13 no delete
			{ "Löschen nicht möglich",
				"Das Element gehört zur Konstruktion vor Beginn der Makroaufzeichnung.",
				"Während der Aufzeichnung lassen sich nur neu erzeugte Elemente löschen." },
			// 14 name exists
			{ "Name vergeben",
				"Jeder Elementname darf nur einmal vorkommen.",
				"Bitte einen anderen Namen eingeben." },
			// 15 coordinates
			{ "Koordinaten",
				"Zeigt die Koordinaten des Punktes in der Zeichnung an.",
				"Nur bei Punkten." } };

	/**
	 * Display names of 14 colours, from black at index 0 to brown at index 13. With no keys, only
	 * its position ties a name to its colour.
	 */
	String[] colorName =
		{
			"Schwarz",
			"Weiß",
			"Rot",
			"Grün",
			"Blau",
			"Gelb",
			"Cyan",
			"Magenta",
			"Orange",
			"Rosa",
			"Grau",
			"Hellgrau",
			"Dunkelgrau",
			"Braun" };

	/**
	 * Names of the five element kinds in the order point, line, circle, polygon, value. A name is
	 * found only by its index, so the order has to stay as it is.
	 */
	String[] element =
		{
			"Punkt",
			"Strecke",
			"Kreis",
			"Polygon",
			"Wert" };
}

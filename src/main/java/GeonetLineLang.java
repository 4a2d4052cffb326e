/**
 * Info and help texts of the line card, one entry per photo (index = photo number).
 */
public class GeonetLineLang {

	/**
	 * Short texts of the line card, one per photo. Indices 0 to 10 name a construction, and 11 to
	 * 17 are placeholders that keep the array at 18 entries. GeonetPresentationCard.description
	 * reads lineText[k] only for 0 <= k < 11. So a line built by method 4 is described as "Sehne
	 * einer Geraden in einem Kreis", and any later method falls back to its method name.
	 */
	String[] lineText =
		{
			"Gerade durch zwei Punkte",
			"Winkelhalbierende des Winkels ABC",
			"Teilung des Winkels ABC in n gleiche Teile",
			"Lot von einem Punkt auf eine Gerade",
			"Sehne einer Geraden in einem Kreis",
			"Gemeinsame Sehne zweier Kreise",
			"Senkrechte zu AB in A",
			"Strecke der Länge |CD| von A in Richtung B",
			"Verlängerung von AB über B hinaus um |CD|",
			"Parallele durch einen Punkt",
			"Ähnliche Strecke",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt" };

	/**
	 * Help rows indexed like lineText: a title, an explanation, a "Daten:" line listing the
	 * accepted data forms separated by "oder", and a "Beispiel:" line. Placeholder rows hold only
	 * a title. In row 7 the data A,B,C,D lay off the length |CD| from A towards B; in the two-line
	 * form, the first line gives the direction and the second the length.
	 */
	String[][] lineHelp =
		{
			// 0 connect
			{ "Verbindungsgerade",
				"Erzeugt die Gerade durch zwei Punkte.",
				"Daten: Punkt, Punkt",
				"Beispiel: A,B" },
			// 1 angleBisector
			{ "Winkelhalbierende",
				"Erzeugt die Winkelhalbierende des Winkels ABC mit dem Scheitel B.",
				"Daten: Punkt, Punkt, Punkt",
				"Beispiel: A,B,C" },
			// 2 angleDivider
			{ "Winkelteilung",
				"Teilt den Winkel ABC mit dem Scheitel B in n gleiche Teile",
				"und erzeugt die erste der Teilungslinien.",
				"Daten: Punkt, Punkt, Punkt, Anzahl n",
				"Beispiel: A,B,C,3" },
			// 3 foot
			{ "Lot",
				"Fällt das Lot von einem Punkt auf eine Gerade und zeichnet es als Gerade.",
				"Die Gerade ist durch zwei Punkte oder eine Strecke gegeben.",
				"Daten: Punkt, Punkt, Punkt  oder  Punkt, Strecke",
				"Beispiel: C,A,B" },
			// 4 chord
			{ "Sehne",
				"Erzeugt die Strecke zwischen den Schnittpunkten einer Geraden mit einem Kreis.",
				"Daten: Punkt, Punkt, Kreis  oder  Strecke, Kreis",
				"Beispiel: A,B,k" },
			// 5 bichord
			{ "Gemeinsame Sehne",
				"Erzeugt die Strecke zwischen den Schnittpunkten zweier Kreise.",
				"Daten: Kreis, Kreis",
				"Beispiel: k1,k2" },
			// 6 perpendicular
			{ "Senkrechte",
				"Errichtet in A die Senkrechte zu AB und zeichnet sie als Gerade.",
				"Daten: Punkt, Punkt  oder  Strecke",
				"Beispiel: A,B" },
			// 7 cutoff
			{ "Abtragen",
				"Trägt von A aus in Richtung B eine Strecke der Länge |CD| ab.",
				"Bei zwei Strecken gibt die erste die Richtung, die zweite die Länge an.",
				"Daten: Punkt, Punkt, Punkt, Punkt  oder  Strecke, Strecke",
				"Beispiel: A,B,C,D" },
			// 8 extend
			{ "Verlängern",
				"Erzeugt eine Strecke der Länge |CD|, die AB über B hinaus verlängert.",
				"Bei zwei Strecken gibt die erste die Richtung, die zweite die Länge an.",
				"Daten: Punkt, Punkt, Punkt, Punkt  oder  Strecke, Strecke",
				"Beispiel: A,B,C,D" },
			// 9 parallel
			{ "Parallele",
				"Erzeugt die Gerade durch einen Punkt parallel zu einer gegebenen Geraden.",
				"Die Gerade ist durch zwei Punkte oder eine Strecke gegeben.",
				"Daten: Punkt, Punkt, Punkt  oder  Punkt, Strecke",
				"Beispiel: C,A,B" },
			// 10 similar
			{ "Ähnliche Strecke",
				"Erzeugt die Strecke von D zum Bild F von C bei der Ähnlichkeitsabbildung,",
				"die A auf D und B auf E abbildet.",
				"Daten: Punkt, Punkt, Punkt, Punkt, Punkt  oder  Strecke, Punkt, Punkt, Punkt",
				"Beispiel: A,B,C,D,E" },
			// 11 to 17
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" } };
}

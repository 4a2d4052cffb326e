/**
 * Info and help texts of the point card, one entry per photo (index = photo number).
 */
public class GeonetPointLang {

	/**
	 * Short texts of the point card, one per photo, 18 entries, with index 17 unused.
	 * GeonetPresentationCard.description does not map method to index one to one. Method 0 (free
	 * point) is described by its coordinates instead of entry 0. Methods 1 to 15 use the entry of
	 * the same index. Method 16 has no entry and falls back to its method name, and method 17 uses
	 * entry 16. Example: a point X built by method 17 from P and k is described as "X: Inversion
	 * eines Punktes an einem Kreis (P, k)".
	 */
	String[] pointText =
		{
			"Freier Punkt: Name eingeben, dann in die Zeichnung klicken",
			"Mittelpunkt zweier Punkte oder einer Strecke",
			"Schnittpunkt zweier Geraden",
			"Anfangspunkt einer Strecke",
			"Endpunkt einer Strecke",
			"Mittelpunkt eines Kreises",
			"Gleiter auf einer Strecke",
			"Gleiter auf einem Kreis",
			"Umkreismittelpunkt dreier Punkte",
			"Eckpunkt eines Polygons",
			"Lotfußpunkt eines Punktes auf einer Geraden",
			"Abtragen der Länge |CD| von A in Richtung B",
			"Verlängern von AB über B hinaus um die Länge |CD|",
			"Vierter Eckpunkt eines Parallelogramms",
			"Ähnlicher Punkt",
			"Punkt auf der Senkrechten zu AB in A",
			"Inversion eines Punktes an einem Kreis",
			"nicht belegt" };

	/**
	 * Help rows indexed like pointText: a title, an explanation, a "Daten:" line listing the
	 * accepted forms separated by "oder", and a "Beispiel:" line. Row 0 marks its coordinates as
	 * optional because a click on the drawing fills them in. Rows 6 and 7 add the start position
	 * automatically. Row 9 counts vertices from 1, so p,2 picks the second corner. Row 13 computes
	 * P+(B-A); for example, P=(0|0), A=(1|1) and B=(4|3) give (3|2).
	 */
	String[][] pointHelp =
		{
			// 0 free
			{ "Freier Punkt",
				"Erzeugt einen frei beweglichen Punkt.",
				"Namen eingeben, dann in der Zeichnung an die gewünschte Stelle klicken.",
				"Daten (wahlweise): x, y",
				"Beispiel: 120,80" },
			// 1 midpoint
			{ "Mittelpunkt",
				"Erzeugt den Mittelpunkt zweier Punkte oder einer Strecke.",
				"Daten: Punkt, Punkt  oder  Strecke",
				"Beispiel: A,B" },
			// 2 intersection
			{ "Schnittpunkt",
				"Erzeugt den Schnittpunkt zweier Geraden.",
				"Die erste Gerade geht durch den 1. und 2. Punkt, die zweite durch den 3. und 4. Punkt.",
				"Daten: Punkt, Punkt, Punkt, Punkt  oder  Strecke, Strecke",
				"Beispiel: A,B,C,D" },
			// 3 first
			{ "Anfangspunkt",
				"Erzeugt den ersten Punkt einer Strecke.",
				"Daten: Strecke",
				"Beispiel: a" },
			// 4 last
			{ "Endpunkt",
				"Erzeugt den letzten Punkt einer Strecke.",
				"Daten: Strecke",
				"Beispiel: a" },
			// 5 center
			{ "Kreismittelpunkt",
				"Erzeugt den Mittelpunkt eines Kreises.",
				"Daten: Kreis",
				"Beispiel: k" },
			// 6 lineSlider
			{ "Gleiter auf einer Strecke",
				"Erzeugt einen Punkt, der sich nur auf einer Strecke bewegen lässt.",
				"Die Startposition wird automatisch ergänzt.",
				"Daten: Punkt, Punkt  oder  Strecke",
				"Beispiel: A,B" },
			// 7 circleSlider
			{ "Gleiter auf einem Kreis",
				"Erzeugt einen Punkt, der sich nur auf einem Kreis bewegen lässt.",
				"Die Startposition wird automatisch ergänzt.",
				"Daten: Kreis",
				"Beispiel: k" },
			// 8 circumcenter
			{ "Umkreismittelpunkt",
				"Erzeugt den Mittelpunkt des Umkreises dreier Punkte.",
				"Daten: Punkt, Punkt, Punkt",
				"Beispiel: A,B,C" },
			// 9 vertex
			{ "Eckpunkt",
				"Erzeugt einen Eckpunkt eines Polygons.",
				"Die Ecken werden ab 1 gezählt.",
				"Daten: Polygon, Nummer der Ecke",
				"Beispiel: p,2" },
			// 10 foot
			{ "Lotfußpunkt",
				"Fällt das Lot von einem Punkt auf eine Gerade und erzeugt den Fußpunkt.",
				"Die Gerade ist durch zwei Punkte oder eine Strecke gegeben.",
				"Daten: Punkt, Punkt, Punkt  oder  Punkt, Strecke",
				"Beispiel: C,A,B" },
			// 11 cutoff
			{ "Abtragen",
				"Trägt von A aus in Richtung B die Länge |CD| ab und erzeugt den Endpunkt.",
				"Bei zwei Strecken gibt die erste die Richtung, die zweite die Länge an.",
				"Daten: Punkt, Punkt, Punkt, Punkt  oder  Strecke, Strecke",
				"Beispiel: A,B,C,D" },
			// 12 extend
			{ "Verlängern",
				"Verlängert AB über B hinaus um die Länge |CD| und erzeugt den Endpunkt.",
				"Bei zwei Strecken gibt die erste die Richtung, die zweite die Länge an.",
				"Daten: Punkt, Punkt, Punkt, Punkt  oder  Strecke, Strecke",
				"Beispiel: A,B,C,D" },
			// 13 parallelogram
			{ "Parallelogrammpunkt",
				"Erzeugt den Punkt P+(B-A), die vierte Ecke des Parallelogramms aus P und AB.",
				"Daten: Punkt, Punkt, Punkt  oder  Punkt, Strecke",
				"Beispiel: P,A,B" },
			// 14 similar
			{ "Ähnlicher Punkt",
				"Erzeugt das Bild F von C bei der Ähnlichkeitsabbildung, die A auf D und B auf E abbildet.",
				"Das Dreieck DEF ist dann ähnlich zum Dreieck ABC.",
				"Daten: Punkt, Punkt, Punkt, Punkt, Punkt  oder  Strecke, Punkt, Punkt, Punkt",
				"Beispiel: A,B,C,D,E" },
			// 15 perpendicular
			{ "Senkrechter Punkt",
				"Dreht den Vektor AB um 90 Grad und trägt ihn in A ab.",
				"Daten: Punkt, Punkt  oder  Strecke",
				"Beispiel: A,B" },
			// 16 invert
			{ "Inversion am Kreis",
				"Erzeugt das Bild eines Punktes bei der Inversion an einem Kreis.",
				"Daten: Punkt, Kreis",
				"Beispiel: P,k" },
			// 17
			{ "nicht belegt" } };
}

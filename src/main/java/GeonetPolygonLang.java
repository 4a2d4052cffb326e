/**
 * Info and help texts of the polygon card, one entry per photo (index = photo number).
 */
public class GeonetPolygonLang {

	/**
	 * Short texts of the polygon card, one per photo. Indices 0 to 9 name a construction, and 10
	 * to 17 are placeholders that keep the array at 18 entries. polygonHelp must keep the same
	 * indices.
	 */
	String[] polygonText =
		{
			"Quadrat über einer Strecke AB",
			"Dreieck aus drei Punkten",
			"Viereck aus vier Punkten",
			"Fünfeck aus fünf Punkten",
			"Sechseck aus sechs Punkten",
			"Gleichseitiges Dreieck über einer Strecke AB",
			"Parallelogramm aus einem Punkt und einer Strecke",
			"Regelmäßiges n-Eck über einer Strecke AB",
			"Sternvieleck {n/k} über einer Strecke AB",
			"Ähnliches Dreieck",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt" };

	/**
	 * Help rows: a title, an explanation, a "Daten:" line and a "Beispiel:" line; placeholder rows
	 * hold only the title. Rows 7 and 8 end the data with integers, so A,B,5 builds a regular
	 * pentagon on AB, and A,B,5,2 builds the star polygon {5/2}: five vertices, each joined to the
	 * second one after it. Row 6 gives the fourth corner as P+B-A.
	 */
	String[][] polygonHelp =
		{
			// 0 square
			{ "Quadrat",
				"Erzeugt das Quadrat über der Strecke AB.",
				"Daten: Punkt, Punkt  oder  Strecke",
				"Beispiel: A,B" },
			// 1 triangle
			{ "Dreieck",
				"Erzeugt das Dreieck aus drei Punkten.",
				"Daten: Punkt, Punkt, Punkt",
				"Beispiel: A,B,C" },
			// 2 quadrilateral
			{ "Viereck",
				"Erzeugt das Viereck aus vier Punkten.",
				"Daten: Punkt, Punkt, Punkt, Punkt",
				"Beispiel: A,B,C,D" },
			// 3 pentagon
			{ "Fünfeck",
				"Erzeugt das Fünfeck aus fünf Punkten.",
				"Daten: fünf Punkte",
				"Beispiel: A,B,C,D,E" },
			// 4 hexagon
			{ "Sechseck",
				"Erzeugt das Sechseck aus sechs Punkten.",
				"Daten: sechs Punkte",
				"Beispiel: A,B,C,D,E,F" },
			// 5 equilateralTriangle
			{ "Gleichseitiges Dreieck",
				"Erzeugt das gleichseitige Dreieck über der Strecke AB.",
				"Daten: Punkt, Punkt  oder  Strecke",
				"Beispiel: A,B" },
			// 6 parallelogram
			{ "Parallelogramm",
				"Erzeugt das Parallelogramm mit den Ecken A, B, P+B-A und P.",
				"Daten: Punkt, Strecke  oder  Punkt, Punkt, Punkt",
				"Beispiel: P,A,B" },
			// 7 regularPolygon
			{ "Regelmäßiges Vieleck",
				"Erzeugt das regelmäßige n-Eck über der Strecke AB.",
				"Daten: Punkt, Punkt, Eckenzahl n  oder  Strecke, Eckenzahl n",
				"Beispiel: A,B,5" },
			// 8 starPolygon
			{ "Sternvieleck",
				"Erzeugt das Sternvieleck {n/k} über der Strecke AB:",
				"n Ecken, von denen jede k-te verbunden wird.",
				"Daten: Punkt, Punkt, n, k  oder  Strecke, n, k",
				"Beispiel: A,B,5,2" },
			// 9 similar
			{ "Ähnliches Dreieck",
				"Erzeugt das Dreieck DEF, das zum Dreieck ABC ähnlich ist.",
				"Daten: Punkt, Punkt, Punkt, Punkt, Punkt  oder  Strecke, Punkt, Punkt, Punkt",
				"Beispiel: A,B,C,D,E" },
			// 10 to 17
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" } };
}

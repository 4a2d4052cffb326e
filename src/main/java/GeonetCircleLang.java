/**
 * Info and help texts of the circle card, one entry per photo (index = photo number).
 */
public class GeonetCircleLang {

	/**
	 * There is one title per photo number: entries 0 to 2 name the three circle constructions and
	 * entries 3 to 17 are placeholders, 18 entries in all, the same count as circleHelp.
	 */
	String[] circleText =
		{
			"Kreis aus Mittelpunkt und Radius",
			"Umkreis dreier Punkte",
			"Inversion eines Kreises an einem Kreis",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt",
			"nicht belegt" };

	/**
	 * circleHelp[i] holds the help lines for photo i, a heading first and then description lines;
	 * the radius entry lists four accepted data forms: M,P or s or M,P,Q or M,s. Placeholder rows
	 * hold only the heading.
	 */
	String[][] circleHelp =
		{
			// 0 radius
			{ "Kreis mit Mittelpunkt und Radius",
				"Erzeugt einen Kreis aus Mittelpunkt und Radius.",
				"Daten: M,P  (Mittelpunkt M, Punkt P auf dem Kreis)",
				"oder  s  (Strecke s: Mittelpunkt ist ihr Anfangspunkt, Radius ihre Länge)",
				"oder  M,P,Q  (Mittelpunkt M, Radius |PQ|)",
				"oder  M,s  (Mittelpunkt M, Radius gleich der Länge der Strecke s)",
				"Beispiel: M,A" },
			// 1 circumcircle
			{ "Umkreis",
				"Erzeugt den Kreis durch drei Punkte.",
				"Daten: Punkt, Punkt, Punkt",
				"Beispiel: A,B,C" },
			// 2 invert
			{ "Inversion am Kreis",
				"Erzeugt das Bild des ersten Kreises bei der Inversion am zweiten Kreis.",
				"Daten: Kreis, Kreis",
				"Beispiel: k1,k2" },
			// 3 to 17
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" },
			{ "nicht belegt" } };
}

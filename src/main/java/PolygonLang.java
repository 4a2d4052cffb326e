// ---------------------------------------------------------------
// Konstruktionsbeschreibungen ( als Arrays wegen mehrzeiligkeit )
// zusaetzlich muessen die Elemente eingefuegt werden. 
// ---------------------------------------------------------------


class PolygonLang 
{
	/**
	 * Five rows of three fragments: the text before the point names, the text before the polygon
	 * name and the closing period, so a sentence reads fragment, points, fragment, polygon,
	 * fragment.
	 */
	static final String[][] constdescription = {
	{"Konstruiere aus den Punkten ", " das Polygon ", "."},
	{"Konstruiere aus den Punkten ", " das Polygon ", "."},
	{"Konstruiere aus den Punkten ", " das Polygon ", "."},
	{"Konstruiere aus den Punkten ", " das Polygon ", "."},
	{"Konstruiere aus den Punkten ", " das Polygon ", "."}
	};

}

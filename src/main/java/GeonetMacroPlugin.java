/**
 * Eingebaute Makros; sie stehen vor den Makros der Seite und können weder
 * umbenannt noch gelöscht werden und werden nicht gespeichert.
 */
public class GeonetMacroPlugin {

	// Anzahl der eingebauten Makros
	int	mPluginCount;

	/**
	 * Each step string starts with the new element's name, its class, its method and its data.
	 * Inside the description, the "\\n" is a backslash followed by n, not a newline character.
	 */
	GeonetMacroPlugin(GeonetMacroCard card) {
		// Mittelsenkrechte: Senkrechte zu AB im Mittelpunkt von AB. Beide Daten
		// sind Punkte (GeonetMacro nimmt den Typ eines Parameters aus seiner
		// ersten Verwendung; mit "radius" würde B zu "Punkt oder Strecke").
		card.constructMacro(new GeonetMacro("Mittelsenkrechte", new String[] {
				"M;point;midpoint;A,B;0;0",
				"m;line;perpendicular;M,B;black;0;black|0|1"
		}, "Mittelsenkrechte der Strecke AB.\\nDaten: zwei Punkte", card));
		// This must equal the number of constructMacro calls above. The built-in macros come
		// before the page's macros.
		mPluginCount = 1;
	}
}

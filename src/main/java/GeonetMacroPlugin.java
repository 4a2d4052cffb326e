/**
 * Eingebaute Makros; sie stehen vor den Makros der Seite und können weder
 * umbenannt noch gelöscht werden und werden nicht gespeichert.
 */
public class GeonetMacroPlugin {

	// Anzahl der eingebauten Makros
	int	mPluginCount;

	GeonetMacroPlugin(GeonetMacroCard card) {
		// Mittelsenkrechte: gemeinsame Sehne der Kreise um A durch B und um B durch A
		card.constructMacro(new GeonetMacro("Mittelsenkrechte", new String[] {
				"k1;circle;radius;A,B;0;0;0;0",
				"k2;circle;radius;B,A;0;0;0;0",
				"m;line;bichord;k1,k2;black;0;black|0|1"
		}, "Mittelsenkrechte der Strecke AB.\\nDaten: zwei Punkte", card));
		mPluginCount = 1;
	}
}

/**
 * Eine Variable oder Funktion des Rechners.<BR>
 * Typ 1 = statisch ("a:=5": einmal ausgewertet, result bleibt),
 * Typ 2 = dynamisch ("b=A.x+1": xpr wird bei jedem Lesen ausgewertet; auch
 * die gezeichneten Werte "put&lt;N&gt;"). input enthält nur die rechte Seite
 * der Definition, argument die Parameternamen einer Funktion.
 * @see Calculator
 */
public class VarObject {

	String		name, input, description;

	int			type;

	// Wert einer statischen Variablen (Double)
	Object		result;

	Expression	xpr;

	// Parameternamen einer Funktion, z. B. {"x"}
	String[]	argument	= new String[0];

	/**
	 * Konstruktor.
	 * @param name Name der Variablen bzw. Funktion
	 * @param type 1 statisch, 2 dynamisch
	 * @param input rechte Seite der Definition (eine ganze Definition wie
	 * "b=A.x+1", etwa die letzte Eingabe beim Zeichnen, wird auf ihre rechte
	 * Seite gekürzt, damit "Speichern" sie wieder lesbar schreibt)
	 * @param xpr Ausdrucksbaum der rechten Seite
	 * @param description Beschreibung
	 */
	VarObject(String name, int type, String input, Expression xpr, String description) {
		this.name = name;
		this.type = type;
		// Trimmed here, so every stored input holds only the right side.
		this.input = Calculator.rightSide(input);
		this.xpr = xpr;
		this.description = description;
	}
}

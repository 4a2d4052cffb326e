/**
 * Texte des Rechners: Fehlermeldungen und Hilfetexte, Index = Fehlernummer.<BR>
 * Calculator.Calc meldet einen Fehler als "n" oder "n-Objektname"; der
 * Platzhalter &lt;OBJECT&gt; in errorMessage[n] wird durch den Objektnamen ersetzt.
 * @see Calculator
 * @see GeonetEvaluationCard#calculationError(String)
 */
public class CalculatorLang {

	// Fehlernummern (siehe Calculator)
	static final int	ERROR			= 0;
	/**
	 * Each number indexes both errorMessage and errorHelp, so the arrays must keep this order. The
	 * object of a syntax error is the 1-based position in the whole input where parsing stopped:
	 * "2+*3" gives "1-3".
	 */
	static final int	SYNTAX			= 1;
	/**
	 * Raised when a name is neither a function argument, a drawing value nor a user variable, or
	 * the variable has no expression.
	 */
	static final int	UNKNOWN_VARIABLE	= 2;
	/**
	 * Raised for names found neither among the built-in functions nor in functionsv.
	 */
	static final int	UNKNOWN_FUNCTION	= 3;
	/**
	 * Built-in functions take exactly one argument; user functions need the count of their
	 * definition.
	 */
	static final int	ARGUMENTS		= 4;
	/**
	 * Only the '/' operator checks this, and its error carries no object.
	 */
	static final int	DIVISION_BY_ZERO	= 5;
	/**
	 * Calculator.value raises this when the final result is NaN or infinite, e.g. 0^(-1).
	 */
	static final int	NOT_A_NUMBER		= 6;
	/**
	 * Covers names failing isName, clashes with built-in or existing names, and repeated argument
	 * names.
	 */
	static final int	INVALID_NAME		= 7;
	/**
	 * Found before storing through Expression.uses, or during evaluation through the active list.
	 */
	static final int	RECURSION		= 8;
	/**
	 * A built-in result that is NaN or infinite, e.g. ln(0) giving negative infinity.
	 */
	static final int	UNDEFINED_ARGUMENT	= 9;

	/** Fehlermeldungen für die Statuszeile. */
	static String[]	errorMessage	= {
			"Fehler bei der Berechnung.",
			"Syntaxfehler an Stelle <OBJECT> der Eingabe.",
			"Unbekannte Variable <OBJECT>.",
			"Unbekannte Funktion <OBJECT>.",
			"Falsche Anzahl von Argumenten für <OBJECT>.",
			"Division durch Null.",
			"Das Ergebnis ist keine Zahl.",
			"Ungültiger Name <OBJECT>.",
			"Rekursive Definition: <OBJECT> verweist auf sich selbst.",
			"Die Funktion <OBJECT> ist für dieses Argument nicht definiert."
	};

	/** Hilfetexte: eine Überschrift, dann ein oder zwei Hilfezeilen. */
	String[][]	errorHelp	= {
			{
					"Fehler",
					"Die Eingabe konnte nicht berechnet werden."
			},
			{
					"Syntaxfehler",
					"Erlaubt sind Zahlen (z. B. 2.5), + - * / ^, Klammern, Variablen und Funktionen.",
					"Definitionen: a:=5 (statisch), b=A.x+1 (dynamisch), f(x)=x^2 (Funktion)."
			},
			{
					"Unbekannte Variable",
					"Die Variable ist nicht definiert. Werte der Zeichnung heißen z. B. A.x, A.y,",
					"k.r, k.M.x, k.M.y; eigene Variablen werden mit a:=5 oder b=A.x+1 definiert."
			},
			{
					"Unbekannte Funktion",
					"Vordefiniert sind sin, cos, tan (Bogenmaß), sqrt, abs, ln und exp;",
					"eigene Funktionen werden z. B. mit f(x)=x^2 definiert."
			},
			{
					"Falsche Anzahl von Argumenten",
					"Die Funktion wurde mit zu vielen oder zu wenigen Argumenten aufgerufen.",
					"Mehrere Argumente werden durch Kommas getrennt, z. B. g(2,3)."
			},
			{
					"Division durch Null",
					"Der Nenner eines Bruchs hat den Wert 0."
			},
			{
					"Keine Zahl",
					"Das Ergebnis ist nicht definiert oder zu groß, z. B. 0^(-1) oder (-8)^(1/3)."
			},
			{
					"Ungültiger Name",
					"Namen bestehen aus Buchstaben, Ziffern und _ und beginnen nicht mit einer Ziffer.",
					"Namen vordefinierter Funktionen und schon vergebene Namen sind nicht erlaubt."
			},
			{
					"Rekursive Definition",
					"Eine Variable oder Funktion darf sich weder direkt noch über andere",
					"Variablen oder Funktionen auf sich selbst beziehen."
			},
			{
					"Nicht definiert",
					"Das Argument liegt außerhalb des Definitionsbereichs,",
					"z. B. sqrt(-1) oder ln(0)."
			}
	};
}

import java.awt.Choice;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Der Rechner der Berechnungskarte.<BR>
 * Eingaben: ein Ausdruck (sein Wert wird ausgegeben), "name:=ausdruck"
 * (statische Variable), "name=ausdruck" (dynamische Variable),
 * "f(a,b)=ausdruck" (eigene Funktion).<BR>
 * Fehler werden als "n" oder "n-Objektname" gemeldet, n ist der Index in
 * {@link CalculatorLang#errorMessage}.
 * @see Expression
 * @see VarObject
 * @see GeonetEvaluationCard
 */
public class Calculator {

	// zuletzt benutztes Applet, für das statische deleteVariable
	static Geonet	actualGeonet;

	Geonet			geonet;

	String			input;

	/**
	 * Konstruktor.
	 * @param geonet das Applet
	 * @param input die Eingabe (wird erst von Calc ausgewertet)
	 */
	Calculator(Geonet geonet, String input) {
		this.geonet = geonet;
		this.input = input;
		// Both the constructor and Calc set the static reference, so deleteVariable works on the
		// applet used last.
		actualGeonet = geonet;
	}

	/**
	 * Eingabe auswerten.
	 * @param geonet das Applet
	 * @param input die Eingabe, mit "\r" am Ende
	 * @param show true von der Berechnungskarte, false von den PARAMs der Seite
	 * (beide werden gleich behandelt)
	 * @return [0] die Eingabe, [1] die Ausgabe, [2] "", [3] "" oder der Fehler
	 * ("n" bzw. "n-Objektname")
	 */
	String[] Calc(Geonet geonet, String input, boolean show) {
		String[] result = { "", "", "", "" };
		String s = input == null ? "" : input;

		this.geonet = geonet;
		actualGeonet = geonet;
		// Any number of trailing CR and LF characters is removed.
		while (s.endsWith("\r") || s.endsWith("\n"))
			s = s.substring(0, s.length() - 1);
		result[0] = s;
		try {
			convertElements(geonet);
			result[1] = evaluate(geonet, s);
		} catch (Exception e) {
			result[1] = "";
			// Only messages of the form "n" or "n-name" are passed on. Any other exception, e.g. a
			// failed cast, becomes the general error 0.
			result[3] = e.getMessage() != null && e.getMessage().matches("\\d+(-.*)?")
					? e.getMessage() : "" + CalculatorLang.ERROR;
		} catch (StackOverflowError e) {
			result[1] = "";
			result[3] = "" + CalculatorLang.ERROR;
		}
		// Listen der Berechnungskarte auffrischen
		convertElements(geonet);
		GeonetEvaluationCard card = card(geonet);
		if (card != null) {
			// createList refills the choice, so the selection is saved before and restored after.
			String selected = card.functionChoice.getSelectedItem();
			card.createList(geonet.fidents, card.functionChoice);
			if (selected != null)
				card.functionChoice.select(selected);
		}
		return result;
	}

	// Definition oder Ausdruck auswerten; liefert den Ausgabetext
	private String evaluate(Geonet geonet, String s) throws Exception {
		// ":=" is tested before "=" because it contains "=". The offsets place syntax error
		// positions within the whole input.
		int d = s.indexOf(":=");

		if (d > -1)
			return defineVariable(geonet, s.substring(0, d).trim(), s.substring(d + 2), d + 2, 1);
		d = s.indexOf('=');
		if (d > -1) {
			// A "(" left of "=" makes the input a function definition, e.g. "f(x)=x^2".
			if (s.substring(0, d).indexOf('(') > -1)
				return defineFunction(geonet, s.substring(0, d).trim(), s.substring(d + 1), d + 1);
			return defineVariable(geonet, s.substring(0, d).trim(), s.substring(d + 1), d + 1, 2);
		}
		Expression e = Expression.parse(s, 0);
		geonet.parsed = e;
		return format(value(e, geonet), geonet.precision);
	}

	// Variable definieren (type 1 statisch, 2 dynamisch); eine gleichnamige wird ersetzt
	private String defineVariable(Geonet geonet, String name, String rhs, int offset, int type)
			throws Exception {
		// A variable may not share its name with a built-in or user function.
		if (!isName(name) || geonet.fidents.contains(name) || Expression.find(geonet.functionsv, name) != null)
			throw Expression.error(CalculatorLang.INVALID_NAME, name);
		Expression e = Expression.parse(rhs, offset);
		geonet.parsed = e;
		boolean self = e.uses(name, geonet, null, new Vector());
		// dynamisch: kein Bezug auf sich selbst; statisch: a:=a+1 nimmt den alten Wert
		if (type == 2 && self)
			throw Expression.error(CalculatorLang.RECURSION, name);
		// The value is computed before anything is stored. A failing right side leaves the old
		// definition in place, and a:=a+1 still reads the old a.
		double x = value(e, geonet);

		VarObject old = Expression.find(geonet.variablesv, name);
		VarObject w = new VarObject(name, type, rhs.trim(), e, description(geonet, old));
		if (type == 1) {
			w.result = Double.valueOf(x);
			// gezeichnet wird der behaltene Wert der Variablen (siehe rightSide)
			geonet.parsed = Expression.parse(name);
			// nur den Wert behalten, damit "Speichern" eine wieder lesbare Definition schreibt
			if (self) {
				// Example: with old a = 9, a:=a+1 stores the input "10". toPlainString avoids the
				// "1E+1" that stripTrailingZeros produces.
				w.input = BigDecimal.valueOf(x).stripTrailingZeros().toPlainString();
				w.xpr = Expression.parse(w.input);
			}
		}
		// A redefinition keeps its list position until sortVariables reorders it.
		if (old != null)
			geonet.variablesv.setElementAt(w, geonet.variablesv.indexOf(old));
		else
			geonet.variablesv.addElement(w);
		sortVariables(geonet);
		return name + " = " + format(x, geonet.precision);
	}

	// Funktion name(a,b,…) definieren; eine gleichnamige wird ersetzt
	private String defineFunction(Geonet geonet, String left, String rhs, int offset)
			throws Exception {
		int i, j;
		// evaluate only sends left sides containing "(", so o >= 0.
		int o = left.indexOf('(');
		String name = left.substring(0, o).trim();

		if (!left.endsWith(")") || !isName(name) || Expression.find(geonet.variablesv, name) != null)
			throw Expression.error(CalculatorLang.INVALID_NAME, left);
		for (i = 0; i < geonet.fident.length; i++)
			if (geonet.fident[i].equals(name))
				throw Expression.error(CalculatorLang.INVALID_NAME, name);
		// The limit -1 keeps empty parts, so "f(x,)" and "f()" produce an empty name and are
		// rejected. A function needs at least one argument.
		String[] args = left.substring(o + 1, left.length() - 1).split(",", -1);
		for (i = 0; i < args.length; i++) {
			args[i] = args[i].trim();
			if (!isName(args[i]))
				throw Expression.error(CalculatorLang.INVALID_NAME, args[i].length() > 0 ? args[i] : left);
			// Duplicate argument names, e.g. "f(x,x)", are rejected.
			for (j = 0; j < i; j++)
				if (args[j].equals(args[i]))
					throw Expression.error(CalculatorLang.INVALID_NAME, args[i]);
		}
		Expression e = Expression.parse(rhs, offset);
		geonet.parsed = e;
		// Argument names are passed as bound, so they do not count as uses of variables with the
		// same name.
		if (e.uses(name, geonet, args, new Vector()))
			throw Expression.error(CalculatorLang.RECURSION, name);

		VarObject old = Expression.find(geonet.functionsv, name);
		VarObject f = new VarObject(name, 2, rhs.trim(), e, description(geonet, old));
		f.argument = args;
		if (old != null)
			geonet.functionsv.setElementAt(f, geonet.functionsv.indexOf(old));
		else
			geonet.functionsv.addElement(f);
		// Each user function name is added to fidents only once. defineVariable checks names
		// against this list.
		if (!geonet.fidents.contains(name))
			geonet.fidents.addElement(name);
		return name + "(" + String.join(",", args) + ") = " + f.input;
	}

	// Beschreibung: Text des Feldes "Beschreibung", sonst die alte
	private static String description(Geonet geonet, VarObject old) {
		// An empty description field keeps the description of the replaced definition.
		String s = geonet.comment == null ? "" : geonet.comment.getText();
		return s.equals("") && old != null ? old.description : s;
	}

	// Buchstaben, Ziffern und _, nicht mit einer Ziffer beginnend
	private static boolean isName(String s) {
		// Unicode letters count as letters. "." and "'" are rejected although the parser accepts
		// them in names, so user names never look like drawing values such as "A.x".
		if (s.length() == 0 || Character.isDigit(s.charAt(0)))
			return false;
		for (int i = 0; i < s.length(); i++)
			if (!Character.isLetterOrDigit(s.charAt(i)) && s.charAt(i) != '_')
				return false;
		return true;
	}

	// Wert von e als Zahl; NaN und unendlich sind Fehler
	private static double value(Expression e, Geonet geonet) throws Exception {
		double x = ((Number)e.value(geonet.variables, geonet)).doubleValue();

		// For example, (-8)^(1/3) gives NaN from Math.pow and ends here.
		if (Double.isNaN(x) || Double.isInfinite(x))
			throw Expression.error(CalculatorLang.NOT_A_NUMBER, null);
		return x;
	}

	// Variablen so ordnen, dass jede nach denen steht, die sie benutzt
	// ("Speichern" schreibt sie in dieser Reihenfolge, die Seite liest sie so wieder ein)
	private static void sortVariables(Geonet geonet) {
		// Depth-first order, so every variable follows the ones it uses. path stops the search on
		// cyclic definitions instead of looping.
		Vector sorted = new Vector();

		for (int i = 0; i < geonet.variablesv.size(); i++)
			visit((VarObject)geonet.variablesv.elementAt(i), geonet, sorted, new Vector());
		// The list is rewritten only when the order changed.
		if (!sorted.equals(geonet.variablesv)) {
			geonet.variablesv.removeAllElements();
			for (int i = 0; i < sorted.size(); i++)
				geonet.variablesv.addElement(sorted.elementAt(i));
		}
	}

	private static void visit(VarObject w, Geonet geonet, Vector sorted, Vector path) {
		if (sorted.contains(w) || path.contains(w))
			return;
		path.addElement(w);
		for (int i = 0; i < geonet.variablesv.size(); i++) {
			VarObject u = (VarObject)geonet.variablesv.elementAt(i);
			// u != w skips self-reference, e.g. from a static a:=a+1.
			if (u != w && w.xpr != null && w.xpr.uses(u.name, geonet, null, new Vector()))
				visit(u, geonet, sorted, path);
		}
		sorted.addElement(w);
	}

	/**
	 * Zahl auf precision Nachkommastellen runden, ohne Nullen am Ende
	 * ("14", "1.414").
	 */
	static String format(double x, int precision) {
		// A negative precision counts as 0. Example: format(1.41421, 3) is "1.414" and
		// format(14.0, 2) is "14". BigDecimal.valueOf uses the shortest decimal form, so 0.1
		// prints as "0.1".
		BigDecimal b = BigDecimal.valueOf(x).setScale(Math.max(precision, 0), RoundingMode.HALF_UP)
				.stripTrailingZeros();
		// A value that rounds to zero always prints as "0".
		return b.signum() == 0 ? "0" : b.toPlainString();
	}

	// rechte Seite einer Definition ("b=A.x+1" → "A.x+1"), einer statischen der Name
	// ("a:=A.x/4" → "a", ihr behaltener Wert), sonst s selbst
	static String rightSide(String s) {
		// null is returned unchanged.
		if (s == null)
			return s;
		int d = s.indexOf(":=");
		if (d > -1)
			return s.substring(0, d).trim();
		d = s.indexOf('=');
		return d > -1 ? s.substring(d + 1).trim() : s;
	}

	/**
	 * Werte der Zeichnung in geonet.variables eintragen: "P.x", "P.y" für
	 * Punkte, "k.r", "k.M.x", "k.M.y" für Kreise. Ändern sich die Namen, wird
	 * die Variablenliste der Berechnungskarte neu gefüllt.
	 */
	void convertElements(Geonet geonet) {
		// Umbenennung eines Elements (GeonetEditCard) in den Eingaben nachziehen
		if (geonet.elementchanged && geonet.changedName[0] != null)
			rename(geonet, geonet.changedName[0], geonet.changedName[1]);
		// The flags are reset on every call, so a rename is applied only once.
		geonet.elementchanged = false;
		geonet.changedName[0] = null;
		elementValues(geonet);
	}

	// "C.x" → "Q.x" usw. in den Variablen, Funktionen und gezeichneten Werten
	private static void rename(Geonet geonet, String old, String name) {
		Vector all = new Vector(geonet.variablesv);
		all.addAll(geonet.functionsv);
		for (int i = 0; i < all.size(); i++) {
			VarObject w = (VarObject)all.elementAt(i);
			// The old name is matched only as a whole name directly before a dot. Example: C
			// renamed to Q turns "C.x+AC.y" into "Q.x+AC.y". quoteReplacement keeps "$" and "\" in
			// the new name literal.
			String s = w.input.replaceAll("(?<![\\p{L}\\p{N}_.'])" + Pattern.quote(old) + "(?=\\.)",
					Matcher.quoteReplacement(name));
			// Text and tree change together. If the renamed text does not parse, the definition
			// stays as it was.
			try {
				w.xpr = Expression.parse(s);
				w.input = s;
			} catch (Exception e) {
			}
		}
	}

	private static void elementValues(Geonet geonet) {
		Hashtable h = new Hashtable();
		Vector names = new Vector();
		int i;

		// The name list holds the user variables first, then the drawing values in element order.
		for (i = 0; i < geonet.variablesv.size(); i++)
			names.addElement(((VarObject)geonet.variablesv.elementAt(i)).name);
		GeonetCore core = geonet.geoCore;
		for (i = 0; core != null && i < core.eCount; i++) {
			Element e = core.element[i];
			if (e == null || !e.defined)
				continue;
			// Drawn values are points too, but they get no .x and .y entries.
			if (e instanceof PointElement && !(e instanceof EvalElement)) {
				put(h, names, e.name + ".x", ((PointElement)e).x);
				put(h, names, e.name + ".y", ((PointElement)e).y);
			} else if (e instanceof CircleElement) {
				CircleElement c = (CircleElement)e;
				// A circle missing any of its three points cannot give a radius.
				if (c.Center == null || c.A == null || c.B == null)
					continue;
				put(h, names, e.name + ".r", c.radius());
				put(h, names, e.name + ".M.x", c.Center.x);
				put(h, names, e.name + ".M.y", c.Center.y);
			}
		}
		// The table is replaced as a whole, so values of deleted or undefined elements disappear.
		geonet.variables = h;

		// Variablenliste nur bei geänderten Namen neu füllen (läuft bei jedem Neuzeichnen)
		GeonetEvaluationCard card = card(geonet);
		if (card == null)
			return;
		Choice c = card.variableChoice;
		Vector shown = new Vector();
		for (i = 0; i < names.size(); i++)
			if (!((String)names.elementAt(i)).startsWith("put"))
				shown.addElement(names.elementAt(i));
		boolean same = shown.size() == c.getItemCount();
		for (i = 0; same && i < shown.size(); i++)
			same = shown.elementAt(i).equals(c.getItem(i));
		if (same)
			return;
		String selected = c.getSelectedItem();
		card.createList(names, c);
		if (selected != null)
			c.select(selected);
	}

	private static void put(Hashtable h, Vector names, String name, double x) {
		h.put(name, Double.valueOf(x));
		names.addElement(name);
	}

	// die Berechnungskarte (oder null, solange die Karten noch entstehen)
	private static GeonetEvaluationCard card(Geonet geonet) {
		// This is null while the cards are still being created, and callers then skip the card
		// refresh.
		if (geonet.geoCard == null)
			return null;
		for (int i = 0; i < geonet.geoCard.length; i++)
			if (geonet.geoCard[i] instanceof GeonetEvaluationCard)
				return (GeonetEvaluationCard)geonet.geoCard[i];
		return null;
	}

	/**
	 * Gezeichneten Wert löschen: name ist der Elementname "=put&lt;N&gt;,&lt;sichtbarer
	 * Name&gt;" (oder ein Variablenname); entfernt die Variable "put&lt;N&gt;".
	 */
	static void deleteVariable(String name) {
		Geonet geonet = actualGeonet;

		if (geonet == null || name == null)
			return;
		// Elementname → Variablenname
		if (name.startsWith("=") && name.indexOf(',') > -1)
			name = name.substring(1, name.indexOf(','));
		VarObject w;
		// Every entry with this name is removed, not only the first.
		while ((w = Expression.find(geonet.variablesv, name)) != null)
			geonet.variablesv.removeElement(w);
		elementValues(geonet);
	}
}

import java.util.Hashtable;
import java.util.Vector;

/**
 * Ausdrucksbaum des Rechners.<BR>
 * Grammatik (parse): Summe = Produkt {(+|-) Produkt}, Produkt = Vorzeichen
 * {(*|/) Vorzeichen}, Vorzeichen = (-|+) Vorzeichen | Potenz, Potenz = Grundterm
 * [^ Vorzeichen] (rechtsassoziativ, -2^2 = -4), Grundterm = Zahl | Name |
 * Name(Argumente) | (Summe). Namen dürfen Punkte enthalten (A.x, k.M.x).<BR>
 * Fehler werden als Exception gemeldet, deren Text die Fehlernummer von
 * {@link CalculatorLang} und ggf. den Objektnamen enthält ("2-b").
 * @see Calculator
 */
public class Expression {

	// Knotenart: 'n' Zahl, 'v' Name, 'f' Funktionsaufruf, '~' Vorzeichen minus,
	// sonst der Operator + - * / ^
	char			op;

	double			number;

	// Name der Variablen bzw. Funktion
	String			name;

	// Operanden bzw. Argumente
	Expression[]	sub;

	private Expression(char op, double number, String name, Expression[] sub) {
		this.op = op;
		this.number = number;
		this.name = name;
		this.sub = sub;
	}

	/**
	 * Wert des Ausdrucks jetzt.
	 * @param variables Werte der Zeichnung (z. B. "A.x" → Double)
	 * @param geonet das Applet mit den Variablen variablesv und Funktionen functionsv
	 * @return ein Double
	 */
	Object value(Hashtable variables, Geonet geonet) throws Exception {
		return Double.valueOf(eval(variables, geonet, null, new Vector()));
	}

	// bound: Argumente der gerade ausgewerteten Funktion (Name → Double);
	// active: Variablen ("v:a") und Funktionen ("f:f"), die gerade ausgewertet werden
	private double eval(Hashtable variables, Geonet geonet, Hashtable bound, Vector active)
			throws Exception {
		double a, b;

		switch (op) {
			case 'n':
				return number;
			case 'v':
				return variable(variables, geonet, bound, active);
			case 'f':
				return call(variables, geonet, bound, active);
			case '~':
				return -sub[0].eval(variables, geonet, bound, active);
		}
		// The left operand is evaluated first, so its error is the one reported.
		a = sub[0].eval(variables, geonet, bound, active);
		b = sub[1].eval(variables, geonet, bound, active);
		switch (op) {
			case '+':
				return a + b;
			case '-':
				return a - b;
			case '*':
				return a * b;
			case '/':
				// Only "/" checks for zero. Results of pow such as 0^(-1) are infinite and are
				// reported by the caller.
				if (b == 0)
					throw error(CalculatorLang.DIVISION_BY_ZERO, null);
				return a / b;
			default:
				return Math.pow(a, b);
		}
	}

	// Name: Funktionsargument, Wert der Zeichnung, Variable des Benutzers
	private double variable(Hashtable variables, Geonet geonet, Hashtable bound, Vector active)
			throws Exception {
		// Lookup order is function argument, then drawing value, then user variable. An argument
		// therefore hides "A.x" or a variable of the same name.
		if (bound != null && bound.get(name) != null)
			return ((Number)bound.get(name)).doubleValue();
		Object o = variables == null ? null : variables.get(name);
		if (o instanceof Number)
			return ((Number)o).doubleValue();

		VarObject w = find(geonet.variablesv, name);
		if (w != null) {
			// A static variable returns its stored value and is not evaluated again.
			if (w.type == 1 && w.result instanceof Number)
				return ((Number)w.result).doubleValue();
			if (w.xpr == null)
				throw error(CalculatorLang.UNKNOWN_VARIABLE, name);
			// Detects a cycle during evaluation. The "v:" prefix keeps variable and function names
			// apart in the shared list.
			if (active.contains("v:" + name))
				throw error(CalculatorLang.RECURSION, name);
			active.addElement("v:" + name);
			try {
				// bound is null, so the arguments of a calling function are not visible inside a
				// variable.
				return w.xpr.eval(variables, geonet, null, active);
			} finally {
				active.removeElement("v:" + name);
			}
		}
		throw error(CalculatorLang.UNKNOWN_VARIABLE, name);
	}

	// Aufruf einer vordefinierten (geonet.fident) oder eigenen Funktion (geonet.functionsv)
	private double call(Hashtable variables, Geonet geonet, Hashtable bound, Vector active)
			throws Exception {
		int i;

		// Built-ins are checked first and take exactly one argument.
		for (i = 0; i < geonet.fident.length; i++)
			if (geonet.fident[i].equals(name)) {
				if (sub.length != 1)
					throw error(CalculatorLang.ARGUMENTS, name);
				double x = sub[0].eval(variables, geonet, bound, active), r;
				switch (name) {
					case "sin":
						r = Math.sin(x);
						break;
					case "cos":
						r = Math.cos(x);
						break;
					case "tan":
						r = Math.tan(x);
						break;
					case "sqrt":
						r = Math.sqrt(x);
						break;
					case "abs":
						r = Math.abs(x);
						break;
					case "ln":
						r = Math.log(x);
						break;
					case "exp":
						r = Math.exp(x);
						break;
					default:
						throw error(CalculatorLang.UNKNOWN_FUNCTION, name);
				}
				// For example sqrt(-1), ln(0) or exp(1000).
				if (Double.isNaN(r) || Double.isInfinite(r))
					throw error(CalculatorLang.UNDEFINED_ARGUMENT, name);
				return r;
			}

		VarObject f = find(geonet.functionsv, name);
		if (f == null || f.xpr == null)
			throw error(CalculatorLang.UNKNOWN_FUNCTION, name);
		if (sub.length != f.argument.length)
			throw error(CalculatorLang.ARGUMENTS, name);
		// Argumente im aufrufenden Zusammenhang auswerten, dann binden
		Hashtable args = new Hashtable();
		for (i = 0; i < sub.length; i++)
			args.put(f.argument[i], Double.valueOf(sub[i].eval(variables, geonet, bound, active)));
		// A function reached again while evaluating itself is reported, even with other arguments.
		if (active.contains("f:" + name))
			throw error(CalculatorLang.RECURSION, name);
		active.addElement("f:" + name);
		try {
			return f.xpr.eval(variables, geonet, args, active);
		} finally {
			// Removed in finally, so an exception leaves no stale entry in the shared list.
			active.removeElement("f:" + name);
		}
	}

	/**
	 * true, wenn die Auswertung den Namen n erreicht: direkt oder über
	 * dynamische Variablen und eigene Funktionen (für Rekursionstest und
	 * Reihenfolge der Variablen).
	 * @param bound Argumentnamen der Funktion, zu der der Ausdruck gehört (oder null)
	 * @param seen schon untersuchte Variablen und Funktionen
	 */
	boolean uses(String n, Geonet geonet, String[] bound, Vector seen) {
		for (int i = 0; i < sub.length; i++)
			if (sub[i].uses(n, geonet, bound, seen))
				return true;
		// Argument names of the enclosing function hide the name and count as no use.
		if (op == 'v') {
			if (bound != null)
				for (int i = 0; i < bound.length; i++)
					if (bound[i].equals(name))
						return false;
			if (name.equals(n))
				return true;
			VarObject w = find(geonet.variablesv, name);
			// Static variables are not followed because they hold a fixed value. seen stops an
			// endless search on cycles.
			if (w != null && w.type != 1 && w.xpr != null && !seen.contains("v:" + name)) {
				seen.addElement("v:" + name);
				return w.xpr.uses(n, geonet, null, seen);
			}
		}
		if (op == 'f') {
			if (name.equals(n))
				return true;
			VarObject f = find(geonet.functionsv, name);
			if (f != null && f.xpr != null && !seen.contains("f:" + name)) {
				seen.addElement("f:" + name);
				return f.xpr.uses(n, geonet, f.argument, seen);
			}
		}
		return false;
	}

	// VarObject mit diesem Namen in v (oder null)
	static VarObject find(Vector v, String name) {
		// Only the first match is returned.
		for (int i = 0; i < v.size(); i++)
			if (((VarObject)v.elementAt(i)).name.equals(name))
				return (VarObject)v.elementAt(i);
		return null;
	}

	// Fehler n des Rechners, ggf. mit Objektname ("n" bzw. "n-Objekt")
	static Exception error(int n, String object) {
		// For example, error(2, "b") carries the message "2-b".
		return new Exception(object == null ? "" + n : n + "-" + object);
	}

	/**
	 * Ausdruck einlesen.
	 * @throws Exception Syntaxfehler ("1-Stelle")
	 */
	static Expression parse(String s) throws Exception {
		return parse(s, 0);
	}

	// offset: Lage von s in der ganzen Eingabe (für die Stelle im Syntaxfehler)
	static Expression parse(String s, int offset) throws Exception {
		int[] p = { 0 };
		Expression e;

		// An IndexOutOfBoundsException, whether thrown on purpose or by charAt, marks every syntax
		// error. p[0] then holds the failure position.
		try {
			e = sum(s, p);
			if (skip(s, p) != 0)
				throw new IndexOutOfBoundsException();
		} catch (IndexOutOfBoundsException x) {
			// The position is 1-based within the whole input: "3+)" reports 3, the ")".
			throw error(CalculatorLang.SYNTAX, "" + (offset + p[0] + 1));
		}
		return e;
	}

	// Leerzeichen überspringen; nächstes Zeichen oder 0 am Ende
	private static char skip(String s, int[] p) {
		while (p[0] < s.length() && Character.isWhitespace(s.charAt(p[0])))
			p[0]++;
		// 0 stands for the end of the input.
		return p[0] < s.length() ? s.charAt(p[0]) : 0;
	}

	private static Expression sum(String s, int[] p) {
		Expression e = product(s, p);
		char c;

		// The loop makes the operators left-associative: 1-2-3 = (1-2)-3.
		while ((c = skip(s, p)) == '+' || c == '-') {
			p[0]++;
			e = new Expression(c, 0, null, new Expression[] { e, product(s, p) });
		}
		return e;
	}

	private static Expression product(String s, int[] p) {
		Expression e = unary(s, p);
		char c;

		while ((c = skip(s, p)) == '*' || c == '/') {
			p[0]++;
			e = new Expression(c, 0, null, new Expression[] { e, unary(s, p) });
		}
		return e;
	}

	private static Expression unary(String s, int[] p) {
		char c = skip(s, p);

		if (c == '-' || c == '+') {
			p[0]++;
			Expression e = unary(s, p);
			// A unary plus adds no node.
			return c == '+' ? e : new Expression('~', 0, null, new Expression[] { e });
		}
		Expression e = primary(s, p);
		// The exponent is parsed by unary, so 2^3^2 = 2^9 = 512, 2^-1 = 0.5 and -2^2 = -(2^2) =
		// -4.
		if (skip(s, p) == '^') {
			p[0]++;
			e = new Expression('^', 0, null, new Expression[] { e, unary(s, p) });
		}
		return e;
	}

	// Zahl, Name, Funktionsaufruf oder Klammer; ein Fehler wirft
	// IndexOutOfBoundsException mit p[0] an der Fehlerstelle
	private static Expression primary(String s, int[] p) {
		char c = skip(s, p);
		int start = p[0];

		// Accepts "5", "5." and ".5". A lone "." is rejected with p[0] on it.
		if (Character.isDigit(c) || c == '.') {
			while (p[0] < s.length() && Character.isDigit(s.charAt(p[0])))
				p[0]++;
			if (p[0] < s.length() && s.charAt(p[0]) == '.')
				p[0]++;
			while (p[0] < s.length() && Character.isDigit(s.charAt(p[0])))
				p[0]++;
			if (p[0] - start == 1 && c == '.') {
				p[0] = start;
				throw new IndexOutOfBoundsException();
			}
			return new Expression('n', Double.parseDouble(s.substring(start, p[0])), null,
					new Expression[0]);
		}
		// A name starts with a letter or "_" and may go on with digits, "_", "." and "'".
		if (Character.isLetter(c) || c == '_') {
			while (p[0] < s.length() && (Character.isLetterOrDigit(s.charAt(p[0]))
					|| "_.'".indexOf(s.charAt(p[0])) > -1))
				p[0]++;
			String name = s.substring(start, p[0]);
			// A name followed by "(", even after spaces, is a call.
			if (skip(s, p) != '(')
				return new Expression('v', 0, name, new Expression[0]);
			p[0]++;
			Vector args = new Vector();
			// "f()" produces a call with no arguments.
			if (skip(s, p) != ')') {
				args.addElement(sum(s, p));
				while (skip(s, p) == ',') {
					p[0]++;
					args.addElement(sum(s, p));
				}
			}
			expect(s, p, ')');
			Expression[] a = new Expression[args.size()];
			args.copyInto(a);
			return new Expression('f', 0, name, a);
		}
		if (c == '(') {
			p[0]++;
			Expression e = sum(s, p);
			expect(s, p, ')');
			return e;
		}
		// Any other character, and also the end of input, is a syntax error.
		throw new IndexOutOfBoundsException();
	}

	private static void expect(String s, int[] p, char c) {
		if (skip(s, p) != c)
			throw new IndexOutOfBoundsException();
		p[0]++;
	}
}

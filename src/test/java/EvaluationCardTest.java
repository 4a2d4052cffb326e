/*
 * Exercises the evaluation card (card 5) on a page with one free point A(100|50). Input is typed
 * into the card's input field, evaluationAction(0) runs it, and the output field and status line
 * are read back. Every UI step goes through EventQueue.invokeAndWait, so it has finished on the
 * event thread before the assertion runs. The tests cover parser rules, precision, static (:=) and
 * dynamic (=) variables, user functions, error messages, and evaluations drawn as EvalElements by
 * evaluationAction(4). A drawn value must follow a renamed element and be removed together with
 * its element.
 */
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import org.junit.*;

/** Berechnungskarte: Ausdrücke, Genauigkeit, Variablen, Funktionen, Fehler und gezeichnete Werte. */
public class EvaluationCardTest {

	Geonet g;
	GeonetEvaluationCard card;

	@Before
	public void open() throws Exception {
		open(new String[0]);
	}

	// Seite mit dem Punkt A(100|50) und weiteren PARAMs (Name, Wert, …)
	void open(String... params) throws Exception {
		// Two slots for A's e[1] pair come first, and the extra name/value pairs are copied in
		// behind them.
		String[] p = new String[params.length + 2];
		p[0] = "e[1]";
		p[1] = "A;point;free;100,50;black;blue";
		System.arraycopy(params, 0, p, 2, params.length);
		g = Pages.open(p);
		// The card is taken from geoCard before the menu switch to card 5 runs on the event
		// thread.
		card = (GeonetEvaluationCard)g.geoCard[5];
		ui(() -> g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "5")));
	}

	static void ui(Runnable r) throws Exception {
		// Blocks until r has run on the AWT event thread; an exception thrown by r comes back
		// wrapped by invokeAndWait.
		EventQueue.invokeAndWait(r);
	}

	// Eingabe wie im Eingabefeld, dann "Berechnen"; liefert das Ausgabefeld
	String eval(String in) throws Exception {
		ui(() -> {
			card.input.setText(in);
			// Action 0 evaluates; the output is read only after invokeAndWait has returned.
			card.evaluationAction(0);
		});
		return card.output.getText();
	}

	String status() {
		return g.statusPanel.infoText.getText();
	}

	/**
	 * Choice offers no lookup by item, so this scans with equals.
	 */
	static boolean has(Choice c, String item) {
		for (int i = 0; i < c.getItemCount(); i++)
			if (c.getItem(i).equals(item))
				return true;
		return false;
	}

	@Test
	public void expression() throws Exception {
		assertEquals("14", eval("2+3*4"));
	}

	@Test
	public void precision() throws Exception {
		// A scrollbar value of 3 sets g.precision to 3, so √2 prints as 1.414.
		ui(() -> card.evaluationAdjustment(7, new AdjustmentEvent(card.precisionScrollbar,
				AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 3)));
		assertEquals(3, g.precision);
		assertEquals("1.414", eval("sqrt(2)"));
	}

	@Test
	public void staticVariable() throws Exception {
		// := stores the value once, and the output echoes the assignment.
		assertEquals("a = 5", eval("a:=5"));
		assertEquals("10", eval("a*2"));
		assertTrue(has(card.variableChoice, "a"));
	}

	@Test
	public void dynamicVariableFollowsTheDrawing() throws Exception {
		// = keeps the expression, so after A.x becomes 200, b reads 201 rather than 101; A.x
		// itself is listed among the variables too.
		assertEquals("b = 101", eval("b=A.x+1"));
		ui(() -> ((PointElement)g.geoCore.getElement("A")).x = 200);
		assertEquals("201", eval("b"));
		assertTrue(has(card.variableChoice, "b"));
		assertTrue(has(card.variableChoice, "A.x"));
	}

	@Test
	public void userFunction() throws Exception {
		assertEquals("f(x) = x^2", eval("f(x)=x^2"));
		assertEquals("9", eval("f(3)"));
		assertTrue(has(card.functionChoice, "f"));
	}

	@Test
	public void errorsShowTheirMessage() throws Exception {
		// The unknown variable c gives "Fehler!" in the output and a message naming c in the
		// status line.
		assertEquals("Fehler!", eval("c+1"));
		assertEquals("Unbekannte Variable c.", status());
		assertEquals("Fehler!", eval("2+*3"));
		assertTrue(status(), status().startsWith("Syntaxfehler"));
	}

	@Test
	public void emptyInput() throws Exception {
		eval("");
		assertTrue(status(), status().startsWith("Es wurde kein Ausdruck"));
	}

	@Test
	public void drawnValueIsDeletedWithItsElement() throws Exception {
		assertEquals("200", eval("A.x*2"));
		// n is the index the drawn value will get, and put is the counter that supplies its
		// generated name.
		int n = g.geoCore.eCount, put = g.puts;
		// Action 4 draws the last evaluation as an EvalElement named "=put<n>,<expression>" and
		// registers variable put<n> in variablesv.
		ui(() -> card.evaluationAction(4));
		assertEquals(n + 1, g.geoCore.eCount);
		EvalElement e = (EvalElement)g.geoCore.element[n];
		assertEquals("=put" + put + ",A.x*2", e.name);
		assertEquals("200", e.valueText());
		assertNotNull(Expression.find(g.variablesv, "put" + put));
		// Deletion goes through the edit card: switch to card 4, select the element, load it with
		// editItem(0) and delete it with editAction(2).
		ui(() -> {
			g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "4"));
			GeonetEditCard edit = (GeonetEditCard)g.geoCard[4];
			edit.elementChoice.select(n);
			edit.editItem(0);
			edit.editAction(2);
		});
		assertEquals(n, g.geoCore.eCount);
		assertNull(Expression.find(g.variablesv, "put" + put));
	}

	@Test
	public void drawnStaticVariableKeepsItsValue() throws Exception {
		// 100/4 = 25 is fixed when stored: after A.x moves to 280, both the variable and the drawn
		// element still show 25, and only a new := with s+1 gives 26.
		assertEquals("s = 25", eval("s:=A.x/4"));
		ui(() -> card.evaluationAction(4));
		EvalElement e = (EvalElement)g.geoCore.element[g.geoCore.eCount - 1];
		ui(() -> ((PointElement)g.geoCore.getElement("A")).x = 280);
		assertEquals("25", eval("s"));
		assertEquals("25", e.valueText());
		assertEquals("s = 26", eval("s:=s+1"));
		ui(() -> card.evaluationAction(4));
		assertEquals("26", ((EvalElement)g.geoCore.element[g.geoCore.eCount - 1]).valueText());
	}

	@Test
	public void variablesFollowARenamedElement() throws Exception {
		assertEquals("w = 101", eval("w=A.x+1"));
		assertEquals("f(t) = t+A.y", eval("f(t)=t+A.y"));
		assertEquals("200", eval("A.x*2"));
		ui(() -> card.evaluationAction(4));
		EvalElement e = (EvalElement)g.geoCore.element[g.geoCore.eCount - 1];
		// A is renamed to Q through the edit card with editAction(1), and the test then returns to
		// card 5.
		ui(() -> {
			g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "4"));
			GeonetEditCard edit = (GeonetEditCard)g.geoCard[4];
			edit.elementChoice.select(0);
			edit.editItem(0);
			edit.nameTextField.setText("Q");
			edit.editAction(1);
			g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "5"));
		});
		// The values survive the rename: w is still 101, f(1) = 1 + 50, and w's stored input now
		// reads Q.x+1.
		assertEquals("101", eval("w"));
		assertEquals("51", eval("f(1)"));
		assertEquals("200", e.valueText());
		assertEquals("Q.x+1", Expression.find(g.variablesv, "w").input);
	}

	@Test
	public void pageFunctionsAndVariables() throws Exception {
		// Page PARAMs f[n] define functions and v[n] define variables; d = g(3, 50) = 150.
		open("f[1]", "g(x,y)=x*y", "v[1]", "c:=3", "v[2]", "d=g(c,A.y)");
		assertEquals("150", eval("d"));
		assertTrue(has(card.functionChoice, "g"));
		assertTrue(has(card.variableChoice, "d"));
	}

	@Test
	public void parserRules() throws Exception {
		// The cases fix precedence and associativity: ^ binds right (2^3^2 = 2^9 = 512) and
		// tighter than unary minus (−2^2 = −4), − and / bind left (10−4−3 = 3, 8/4/2 = 1), and
		// spaces and a leading dot are accepted.
		String[][] cases = { { "1+2*3^2", "19" }, { "2^3^2", "512" }, { "-2^2", "-4" }, { "2^-1", "0.5" },
				{ "(2+3)*4", "20" }, { "10-4-3", "3" }, { "8/4/2", "1" }, { "2*-3", "-6" },
				{ "-(1+2)*3", "-9" }, { " ( 1.5 + .5 ) ", "2" } };
		for (String[] c : cases)
			assertEquals(c[0], c[1], eval(c[0]));
	}
}

/*
 * Drives the macro card (card 6) on geonet.html, which has triangle A, B, C, the page macro
 * Schwerpunkt and the built-in Mittelsenkrechte. record() walks through a whole recording,
 * checking the status after each stage: record to open, name, record to start, draw midpoint P and
 * line s on the point and line cards, return to card 6, record to stop, describe, record to save.
 * execute() selects a macro, fills in prefix and data and presses execute. Results are read from
 * the core under prefix_name, and from the status line through macroText codes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import org.junit.Before;
import org.junit.Test;

/** The macro card through its own controls (geonet.html: triangle A, B, C, macro Schwerpunkt). */
public class MacroCardTest {

	Geonet			g;
	GeonetMacroCard	m;

	@Before
	public void open() throws Exception {
		// show() also switches to card 6, so every test starts on the macro card.
		show(Pages.file("geonet.html"));
	}

	void show(Geonet h) {
		g = h;
		menu(6);
		m = (GeonetMacroCard)g.geoCard[6];
	}

	void menu(int card) {
		g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "" + card));
	}

	static void press(Component c) {
		c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
	}

	void select(String macro) {
		m.nameChoice.select(macro);
		// Choice.select fires no ItemEvent, so the event is sent by hand to load the macro's data
		// description.
		m.nameChoice.dispatchEvent(new ItemEvent(m.nameChoice, ItemEvent.ITEM_STATE_CHANGED, macro, ItemEvent.SELECTED));
	}

	void execute(String macro, String prefix, String data) {
		select(macro);
		m.executeTextField.setText(prefix);
		m.inputTextField.setText(data);
		// Elements made by the macro are named prefix_step, for example X_P.
		press(m.executeButton);
	}

	void status(int code) {
		// The status text is compared with macroText[code], so each code is checked against its
		// own message.
		assertEquals(m.geonetMacroLang.macroText[code], g.statusPanel.infoText.getText());
	}

	// element card n, photo, name, data, "Zeichnen"
	void draw(int n, int photo, String name, String data) {
		menu(n);
		GeonetElementCard c = (GeonetElementCard)g.geoCard[n];
		c.elementPhoto[photo].dispatchEvent(new MouseEvent(c.elementPhoto[photo], MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		c.nameTextField.setText(name);
		c.dataTextField.setText(data);
		press(c.drawButton);
	}

	// Neu, name, Starten, midpoint P of B,C and line s through A and P, Ende, description, Sichern
	void record(String name, String text) {
		press(m.recordButton);
		m.macroTextField.setText(name);
		press(m.recordButton);
		status(m.MACRO_STARTED);
		// B and C are used before A, so the macro's data order becomes B, C, A.
		draw(0, 1, "P", "B,C");
		draw(1, 0, "s", "A,P");
		menu(6);
		press(m.recordButton);
		status(m.MACRO_NOT_SAVED);
		m.infoTextArea.setText(text);
		press(m.recordButton);
		status(m.MACRO_CREATED);
	}

	PointElement p(String name) {
		return (PointElement)g.geoCore.getElement(name);
	}

	@Test
	public void recordAndExecute() {
		record("Median", "Seitenhalbierende durch A");
		assertEquals("Median", m.nameChoice.getSelectedItem());
		// Three inputs, each described as a numbered point, in the order the steps first used
		// them.
		assertEquals("1. Punkt\n2. Punkt\n3. Punkt", m.dataTextArea.getText());
		assertEquals("B,C,A", m.getMacro("Median").getDataName());
		// on other data: median from B (midpoint of C and A)
		execute("Median", "X", "C,A,B");
		status(m.MACRO_EXECUTED);
		// X_P at (260|270) is the midpoint of the page's C and A.
		assertEquals(260, p("X_P").x, 1e-9);
		assertEquals(270, p("X_P").y, 1e-9);
		LineElement s = (LineElement)g.geoCore.getElement("X_s");
		// The recorded line is rebuilt on the third datum, B, and on the new midpoint X_P.
		assertEquals("X_s;line;connect;B,X_P;black;blue;black|0|1", g.geoCore.elementString(s));
	}

	@Test
	public void renameAndDelete() {
		record("Median", "Seitenhalbierende durch A");
		// Enter in the name field renames the selected macro; a name already in use is refused.
		m.macroTextField.setText("Seitenhalbierende");
		press(m.macroTextField);
		status(m.MACRO_RENAMED);
		assertNull(m.getMacro("Median"));
		m.macroTextField.setText("Schwerpunkt");
		press(m.macroTextField);
		status(m.MACRO_NAME_EXISTS);
		// Deleting leaves Mittelsenkrechte and Schwerpunkt, two items.
		press(m.deleteButton);
		status(m.MACRO_DELETED);
		assertNull(m.getMacro("Seitenhalbierende"));
		assertEquals(2, m.nameChoice.getItemCount());
		// the built-in macro can be neither renamed nor deleted
		select("Mittelsenkrechte");
		assertFalse(m.macroTextField.isEditable());
		press(m.macroTextField);
		status(m.MACRO_NAME_EXISTS);
		press(m.deleteButton);
		status(m.MACRO_PLUGIN);
		assertEquals("Mittelsenkrechte", m.nameChoice.getItem(0));
	}

	@Test
	public void pageAndBuiltInMacrosRun() {
		assertEquals("Schwerpunkt", m.nameChoice.getItem(1));
		execute("Schwerpunkt", "G", "A,B,C");
		// G_S is the centroid: the coordinates of A, B and C sum to 980 and 920.
		assertEquals(980 / 3.0, p("G_S").x, 1e-9);
		assertEquals(920 / 3.0, p("G_S").y, 1e-9);
		select("Mittelsenkrechte");
		assertEquals("1. Punkt\n2. Punkt", m.dataTextArea.getText());
		execute("Mittelsenkrechte", "M", "B,C");
		status(m.MACRO_EXECUTED);
		LineElement l = (LineElement)g.geoCore.getElement("M_m");
		assertTrue(l.infinitely);
		// Both defining points of M_m are equidistant from B and C, as points on the perpendicular
		// bisector must be.
		for (PointElement q : new PointElement[] { l.A, l.B })
			assertEquals(q.distance(p("B")), q.distance(p("C")), 1e-9);
	}

	@Test
	public void savedMacrosReload() throws Exception {
		record("Median", "");
		g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "save"));
		String saved = g.infoPanel.textArea.getText();
		// Recorded macros are saved as m[n] PARAMs holding name and description, here an empty one
		// written as a space; the built-in macro is not saved.
		assertTrue(saved.contains("<PARAM NAME=\"m[1]\" VALUE=\"Median; \">"));
		assertFalse(saved.contains("Mittelsenkrechte["));
		show(Pages.page(saved));
		// After reloading there are three macros again: the built-in one and the two from the
		// page.
		assertEquals(3, m.nameChoice.getItemCount());
		execute("Median", "Y", "A,B,C");
		assertEquals(330, p("Y_P").x, 1e-9);
		execute("Schwerpunkt", "G", "A,B,C");
		status(m.MACRO_EXECUTED);
	}

	@Test
	public void pageStepsWithoutColoursOrWithoutFittingConstruction() throws Exception {
		// m[n] holds a page macro's name and description, and <name>[n] its steps, written here
		// without colours.
		show(Pages.open("e[1]", "A;point;free;100,100;black;blue", "e[2]", "B;point;free;300,100;black;blue",
				"m[1]", "Mitte;Mittelpunkt", "Mitte[1]", "M;point;midpoint;A,B", "m[2]", "Falsch;drei Daten",
				"Falsch[1]", "M;point;midpoint;A,B,C"));
		execute("Mitte", "X", "A,B");
		// Executed steps carry the prefix and a trailing semicolon, and saving writes the step
		// back unprefixed.
		assertEquals("X_M;point;midpoint;A,B;", m.getMacro("Mitte").mStep[0]);
		g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "save"));
		assertTrue(g.infoPanel.textArea.getText().contains("VALUE=\"M;point;midpoint;A,B;\""));
		// midpoint takes two points or one line: the three data have no type
		execute("Falsch", "Y", "A,B,A");
		// No type fits the three data, so the description lines stay empty and MACRO_TYPE_FALSE is
		// shown.
		assertEquals("\n\n", m.dataTextArea.getText());
		status(m.MACRO_TYPE_FALSE);
	}

	@Test
	public void executeErrors() {
		int count = g.geoCore.eCount;
		// Each case is prefix, data and expected status code; the data must stay in the field
		// after a failure, and no element may be added.
		String[][] bad = { { "", "A,B,C", "6" }, { "X", "A,B", "7" }, { "X", "A,B,Z", "8" }, { "X", "A,B,k", "9" },
				{ "X", "A,c,B", "9" } };
		for (String[] b : bad) {
			execute("Schwerpunkt", b[0], b[1]);
			status(Integer.parseInt(b[2]));
			assertEquals(b[1], m.inputTextField.getText());
		}
		// The data A,a do not fit the built-in macro's two points.
		execute("Mittelsenkrechte", "X", "A,a");
		status(m.MACRO_TYPE_FALSE);
		assertEquals(count, g.geoCore.eCount);
		// "Starten" without a name
		press(m.recordButton);
		press(m.recordButton);
		status(m.MACRO_NO_NAME);
		// Cancel ends the pending recording with MACRO_CANCELED.
		press(m.cancelButton);
		status(m.MACRO_CANCELED);
	}
}

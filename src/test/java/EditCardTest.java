/*
 * Drives the edit card of a six-element page (free points A and B, segment s, and points F, M and
 * S built on them) through dispatched AWT events, so each control's listeners run as they would
 * for a user. open() builds the page and switches to card 4 before taking the card from geoCard.
 * The helpers select list entries, press buttons and toggle checkboxes. The tests then read the
 * result back from the core's elements and from the status line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import org.junit.Before;
import org.junit.Test;

/** The edit card: select, rename, delete, colours, flags and reset. */
public class EditCardTest {

	/**
	 * Rebuilt by open() for every test, so renames and deletions never carry over from one test to
	 * the next.
	 */
	Geonet			g;
	GeonetEditCard	edit;

	@Before
	public void open() throws Exception {
		g = Pages.open("e[1]", "A;point;free;100,100;black;blue", "e[2]", "B;point;free;300,100;black;blue",
				"e[3]", "s;line;connect;A,B;black;blue;black", "e[4]", "F;point;first;s;black;blue",
				"e[5]", "M;point;midpoint;A,B;black;blue", "e[6]", "S;point;lineSlider;A,B,250,100;black;blue");
		// The menu switch comes before the card is read, so the edit card is the one showing when
		// the events reach it.
		menu(4);
		edit = (GeonetEditCard)g.geoCard[4];
	}

	void menu(int card) {
		// The action command is the card index as text, for example "4" for the edit card.
		g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "" + card));
	}

	/**
	 * The event goes through dispatchEvent so the component's registered ItemListeners run;
	 * changing the state alone would not notify them.
	 */
	static void item(ItemSelectable c) {
		((Component)c).dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
	}

	static void press(Component c) {
		c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
	}

	/**
	 * The state is flipped before the event is sent, so the event arrives with the box already
	 * changed; calling this twice restores the original state.
	 */
	static void check(Checkbox c) {
		c.setState(!c.getState());
		item(c);
	}

	/**
	 * Indexes follow page order, so 0 is A, 2 is s and 5 is S, as the assertions below rely on.
	 */
	void select(int i) {
		edit.elementChoice.select(i);
		item(edit.elementChoice);
	}

	Element element(String name) {
		return g.geoCore.getElement(name);
	}

	@Test
	public void selectFromTheListOrTheDrawing() {
		assertEquals(6, edit.elementChoice.getItemCount());
		select(2);
		assertEquals(2, g.geoCore.actElement);
		assertEquals(" Strecke", edit.typeTextField.getText());
		assertTrue(edit.infiniteCheckbox.isEnabled());
		assertFalse(edit.dragCheckbox.isEnabled());
		// The press at (300|101) is one pixel off B(300|100), and B must still be picked, filling
		// the name, type and drag state.
		g.geoCore.dispatchEvent(new MouseEvent(g.geoCore, MouseEvent.MOUSE_PRESSED, 0, 0, 300, 101, 1, false));
		assertEquals("B", edit.elementChoice.getSelectedItem());
		assertEquals("B", edit.nameTextField.getText());
		assertEquals(" Punkt", edit.typeTextField.getText());
		assertTrue(edit.dragCheckbox.getState());
	}

	@Test
	public void renameAndItsRules() {
		select(0);
		edit.nameTextField.setText("P");
		press(edit.nameTextField);
		assertEquals("P", edit.elementChoice.getItem(0));
		// The rename reaches the dependent segment: s's saved string now names P as its first
		// endpoint.
		assertTrue(g.geoCore.elementString(element("s")).startsWith("s;line;connect;P,B;"));
		// refused: the name stays, the message tells why (an earlier error must not stand in)
		String[][] cases = { { "12", "8" }, { "B", "-" }, { "", "2" }, { "1a", "8" }, { "put3", "8" },
				{ "X.M", "8" }, { "B ", "-" }, { "  ", "2" }, { " 12", "8" } };
		// Each case is {input, expected}: a number indexes errorMessage and "-" means the
		// duplicate-name text, so a stale earlier message would fail the case.
		for (String[] c : cases) {
			edit.nameTextField.setText(c[0]);
			press(edit.nameTextField);
			// Element 0 must keep the name P after every refused input; the next assertion uses
			// the input itself as its failure message.
			assertEquals("P", g.geoCore.element[0].name);
			assertEquals(c[0], c[1].equals("-") ? edit.geonetEditLang.editText[edit.NAME_EXISTS]
					: g.geonetElementLang.errorMessage[Integer.parseInt(c[1])], g.statusPanel.infoText.getText());
		}
	}

	@Test
	public void deleteShiftsTheConstructionAndIsRefusedWhileRecording() {
		select(2);
		// Deleting s (index 2) drops the count from six to five, and F moves up to index 2.
		press(edit.deleteButton);
		assertEquals(5, g.geoCore.eCount);
		assertEquals("F", edit.elementChoice.getItem(2));
		// The preexists flags are read by position after the shift: true at 2, false at 3 and 5.
		assertTrue(g.geoCore.preexists[2]);
		assertFalse(g.geoCore.preexists[3]);
		assertFalse(g.geoCore.preexists[5]);

		// Record, type a name, record again: this starts a macro recording before the test returns
		// to the edit card.
		menu(6);
		GeonetMacroCard macro = (GeonetMacroCard)g.geoCard[6];
		press(macro.recordButton);
		macro.macroTextField.setText("m");
		press(macro.recordButton);
		menu(4);
		select(0);
		// While recording is on, deleting A is refused: the count stays five and the status shows
		// the NO_DELETE text.
		press(edit.deleteButton);
		assertEquals(5, g.geoCore.eCount);
		assertEquals(edit.geonetEditLang.editText[edit.NO_DELETE], g.statusPanel.infoText.getText());
	}

	@Test
	public void coloursAndFlags() {
		select(2);
		// The edge-colour box is ticked first, so the swatch click on colour 2 sets s's edgeColor
		// to constColor[2].
		check(edit.edgeColorCheckbox);
		edit.colorChoicePanel.color[2].dispatchEvent(
				new MouseEvent(edit.colorChoicePanel.color[2], MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		LineElement s = (LineElement)element("s");
		assertEquals(Geonet.constColor[2], s.edgeColor);
		check(edit.traceCheckbox);
		// s's page string carries no flags, so one toggle each turns tracing and the infinite line
		// on.
		check(edit.infiniteCheckbox);
		assertTrue(s.traceable && s.infinitely);

		select(5);
		// One toggle of each box leaves the slider animated and no longer catched.
		check(edit.animationCheckbox);
		check(edit.catchCheckbox);
		LineSlider slider = (LineSlider)element("S");
		assertTrue(slider.animated);
		assertFalse(slider.catched);

		select(0);
		// Free point A starts draggable; one toggle fixes it and another turns on its coordinate
		// display.
		check(edit.dragCheckbox);
		check(edit.coordinateCheckbox);
		assertFalse(element("A").dragable);
		assertTrue(((PointElement)element("A")).coordinatestate);
	}

	@Test
	public void resetPutsTheConstructionBack() {
		((FreePoint)element("A")).drag(100, 200);
		g.geoCore.computeCoordinates();
		assertEquals(150, ((PointElement)element("M")).y, 1e-9);
		// Component 1 of buttonPanel resets the page: A and M are both back at y = 100.
		press(edit.buttonPanel.getComponent(1));
		assertEquals(100, ((PointElement)element("A")).y, 1e-9);
		assertEquals(100, ((PointElement)element("M")).y, 1e-9);
	}
}

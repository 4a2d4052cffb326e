import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** The construct card: its eight buttons with picks on the drawing (geonet.html: A, B, C, a, b, c, Mc, k). */
public class ConstructCardTest {

	Geonet				g;
	GeonetConstructCard	card;

	/**
	 * Loads the sample page with the language swapped in, then switches to card 7.
	 */
	void open(String lang) throws Exception {
		String page = new String(Files.readAllBytes(Paths.get("geonet.html")), "UTF-8");
		g = Pages.page(page.replace("\"deutsch\"", "\"" + lang + "\""));
		g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "7"));
		card = (GeonetConstructCard)g.geoCard[7];
	}

	static void mouse(Component c, int id, int x, int y, int count) {
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, count, false));
	}

	void click(int x, int y, int count) {
		// Press, release and click in this order, as a real click delivers them.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
			mouse(g.geoCore, id, x, y, count);
	}

	void choose(int button) {
		// A click at the button's own coordinates.
		mouse(card.ib[button], MouseEvent.MOUSE_CLICKED, 5, 5, 1);
	}

	void construct() {
		card.construct.dispatchEvent(new ActionEvent(card.construct, ActionEvent.ACTION_PERFORMED, ""));
	}

	PointElement p(String name) {
		return (PointElement)g.geoCore.getElement(name);
	}

	static void at(double x, double y, PointElement p) {
		assertEquals(x, p.x, 1e-6);
		assertEquals(y, p.y, 1e-6);
	}

	void status(int error) {
		assertEquals(GeonetConstructLang.errorMessage[error], g.statusPanel.infoText.getText());
	}

	@Test
	public void freePointInEnglishAndLeavingTheCard() throws Exception {
		open("english");
		assertEquals("Construct", card.getName());
		assertEquals("Construct", card.construct.getLabel());
		choose(0);
		// Status 2 while the button is chosen, and 0 after the pick.
		assertEquals(2, card.ib[0].getStatus());
		click(100, 100, 1);
		at(100, 100, p("D"));
		assertEquals(0, card.ib[0].getStatus());
		// with button 0 chosen a drag moves a point of the drawing
		choose(0);
		mouse(g.geoCore, MouseEvent.MOUSE_PRESSED, 200, 380, 1);
		mouse(g.geoCore, MouseEvent.MOUSE_DRAGGED, 220, 360, 1);
		mouse(g.geoCore, MouseEvent.MOUSE_RELEASED, 220, 360, 1);
		at(220, 360, p("A"));
		// back on the point card: a press and drag moves D, a click builds nothing
		g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "0"));
		// Leaving the card must remove every construct listener from the drawing.
		for (Object l : g.geoCore.getMouseListeners())
			assertTrue(!(l instanceof ConstructCoreListener) && !(l instanceof GeonetConstructFreePointAction));
		mouse(g.geoCore, MouseEvent.MOUSE_PRESSED, 100, 100, 1);
		mouse(g.geoCore, MouseEvent.MOUSE_DRAGGED, 120, 90, 1);
		mouse(g.geoCore, MouseEvent.MOUSE_RELEASED, 120, 90, 1);
		at(120, 90, p("D"));
		assertEquals(9, g.geoCore.eCount);
	}

	@Test
	public void segmentAndCircle() throws Exception {
		open("deutsch");
		choose(1);
		click(200, 380, 1);
		click(320, 160, 1);
		assertEquals("A,C", card.dataTextField.getText());
		construct();
		LineElement d = (LineElement)g.geoCore.getElement("d");
		assertTrue(d.A == p("A") && d.B == p("C") && !d.infinitely);
		choose(2);
		click(330, 380, 1);
		click(200, 380, 1);
		construct();
		assertEquals(130, ((CircleElement)g.geoCore.getElement("Ka")).radius(), 1e-9);
		// an empty data field
		choose(1);
		construct();
		status(GeonetCore.ELEMENT_NO_DATA);
	}

	@Test
	public void intersections() throws Exception {
		open("deutsch");
		choose(3);
		click(260, 270, 1); // b
		click(390, 270, 1); // a
		construct();
		at(320, 160, p("D"));
		// line c and circle k meet in A and B; the names of the helpers are hidden
		choose(4);
		click(400, 380, 1);
		click(330, 457, 1);
		assertEquals("d", card.nameTextField.getText());
		construct();
		// Which helper is which is not fixed, so only the sum of their x values is checked.
		assertEquals(200 + 460, p("d__1").x + p("d__2").x, 1e-6);
		assertEquals(null, p("d__1").nameColor);
		choose(2);
		click(330, 380, 1);
		click(200, 380, 1);
		construct();
		choose(5);
		click(330, 457, 1); // k
		click(330, 510, 1); // Ka
		construct();
		// The order of the two intersections is not fixed, so pick the one on the right.
		at(460, 380, p("e__1").x > 300 ? p("e__1") : p("e__2"));
	}

	@Test
	public void slidersByClickAndByDoubleClick() throws Exception {
		open("deutsch");
		choose(6);
		click(400, 380, 1);
		assertTrue(p("D") instanceof LineSlider);
		at(400, 380, p("D"));
		assertEquals("", card.nameTextField.getText());
		choose(7);
		click(330, 457, 1);
		CircleElement k = (CircleElement)g.geoCore.getElement("k");
		// A slider on circle k stays on its circumference.
		assertEquals(k.radius(), p("E").distance(k.Center), 1e-6);
		// data typed, the place by a double click
		choose(6);
		card.dataTextField.setText("c");
		click(420, 250, 1);
		click(420, 250, 2);
		construct();
		// The slider lands on the foot of the perpendicular from the click onto c.
		at(420, 380, p("F"));
	}

	@Test
	public void namingRule() throws Exception {
		open("deutsch");
		// A, B, C are taken; a typed name is kept and the series goes on
		String[] names = { "D", "Q", "E", "Z", "A1" };
		for (int i = 0; i < names.length; i++) {
			if (i == 1)
				card.nameTextField.setText("Q");
			if (i == 3)
				card.pointAutoGen = 25;
			choose(0);
			click(10 + 50 * i, 10, 1);
			at(10 + 50 * i, 10, p(names[i]));
		}
		// An index past the alphabet wraps with a number suffix.
		assertEquals("b1", GeonetConstructCardActionListener.name("a", 27));
		assertEquals("Kc", GeonetConstructCardActionListener.name("Ka", 2));
	}
}

/*
 * Builds elements through the point, line, circle and polygon cards the way a user would. Each
 * build switches to card n, clicks a construction photo (or Clear), types the name and data,
 * presses Draw and then looks the element up in the core by name. open() gives each test a fresh
 * page: points A, B and C and circle k of radius 200 about A. at() checks coordinates and fails
 * unless the element is a PointElement. Dragging is sent as press, drag and release events on the
 * canvas, and the pivot test opens a page of its own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import org.junit.Before;
import org.junit.Test;

/** The point, line, circle and polygon cards through their own controls, and dragging. */
public class ElementCardsTest {

	/**
	 * Reassigned by the pivot test to its own page.
	 */
	Geonet	g;

	@Before
	public void open() throws Exception {
		g = Pages.open("e[1]", "A;point;free;100,100;black;blue", "e[2]", "B;point;free;300,100;black;blue",
				"e[3]", "C;point;free;200,300;black;blue", "e[4]", "k;circle;radius;A,B;black;blue;black;0");
	}

	/**
	 * Sends the event with click count 1 and no modifiers; id selects clicked, pressed, dragged or
	 * released.
	 */
	static void click(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
	}

	// the card as the main menu shows it, with photo i chosen and name and data typed
	GeonetElementCard card(int n, int photo, String name, String data) {
		g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "" + n));
		GeonetElementCard c = (GeonetElementCard)g.geoCard[n];
		// A negative photo presses Clear instead, leaving no construction chosen, which the first
		// error case uses.
		if (photo >= 0)
			click(c.elementPhoto[photo], MouseEvent.MOUSE_CLICKED, 1, 1);
		else
			c.clearButton.dispatchEvent(new ActionEvent(c.clearButton, ActionEvent.ACTION_PERFORMED, ""));
		c.nameTextField.setText(name);
		c.dataTextField.setText(data);
		return c;
	}

	Element draw(int n, int photo, String name, String data) {
		GeonetElementCard c = card(n, photo, name, data);
		c.drawButton.dispatchEvent(new ActionEvent(c.drawButton, ActionEvent.ACTION_PERFORMED, ""));
		// Null when Draw failed, because no element of that name exists then.
		return g.geoCore.getElement(name);
	}

	void drag(int x, int y, int toX, int toY) {
		click(g.geoCore, MouseEvent.MOUSE_PRESSED, x, y);
		click(g.geoCore, MouseEvent.MOUSE_DRAGGED, toX, toY);
		click(g.geoCore, MouseEvent.MOUSE_RELEASED, toX, toY);
	}

	static void at(double x, double y, Element e) {
		assertEquals(x, ((PointElement)e).x, 1e-9);
		assertEquals(y, ((PointElement)e).y, 1e-9);
	}

	@Test
	public void pointCard() {
		// Point photo 1 on A(100|100) and B(300|100) gives midpoint (200|100).
		at(200, 100, draw(0, 1, "M", "A,B"));
		// free point: its name, then a click on the drawing
		card(0, 0, "F", "");
		// The free point waits for a canvas click and is placed there under the name typed on the
		// card.
		click(g.geoCore, MouseEvent.MOUSE_CLICKED, 50, 60);
		at(50, 60, g.geoCore.getElement("F"));
		// photo 16 inverts in a circle: C(200|300) in k (A, r = 200)
		GeonetElementCard c = (GeonetElementCard)g.geoCard[0];
		// C−A = (100|200) with squared length 50000, and r² = 40000, so the image is A +
		// 0.8·(100|200) = (180|260).
		at(180, 260, draw(0, 16, "I", "C,k"));
		// After drawing, photo 16 is back to the background colour and selectedElement is −1.
		assertEquals(g.geonetBackgroundColor, c.elementPhoto[16].getBackground());
		assertEquals(-1, c.selectedElement);
		// the slider gets its start position from the card
		assertTrue(draw(0, 6, "S", "A,B") instanceof LineSlider);
	}

	@Test
	public void lineCard() {
		// Line photo 4 with A,B,k cuts line AB with circle k; its ends are A ± 200 along x, that
		// is (−100|100) and (300|100), as a segment.
		LineElement h = (LineElement)draw(1, 4, "h", "A,B,k");
		at(-100, 100, h.A);
		at(300, 100, h.B);
		assertFalse(h.infinitely);
		// Line photo 0 makes an infinite line.
		assertTrue(((LineElement)draw(1, 0, "g", "A,C")).infinitely);
	}

	@Test
	public void circleCard() {
		// The centre lies on x = 200; 100² + (y−100)² = (y−300)² gives y = 175, and the radius is
		// √(100² + 75²) = 125.
		CircleElement u = (CircleElement)draw(2, 1, "u", "A,B,C");
		at(200, 175, u.Center);
		assertEquals(125, u.radius(), 1e-9);
	}

	@Test
	public void polygonCard() {
		// Polygon photo 0 on A,B is a square; vertex 2 at (300|−100) shows it is built toward
		// negative y, and it is filled with the darker background.
		PolygonElement q = (PolygonElement)draw(3, 0, "q", "A,B");
		assertEquals(4, q.vertex.length);
		at(300, -100, q.vertex[2]);
		assertEquals(g.background.darker(), q.faceColor);
	}

	@Test
	public void wrongInputShowsItsErrorAndKeepsTheInput() {
		// Each case is photo (−1 for Clear), name, data and expected elementError; the card must
		// keep the typed name and data after a failure.
		String[][] cases = { { "-1", "M", "A,B", "1" }, { "1", "", "A,B", "2" }, { "1", "M", "", "4" },
				{ "1", "A", "A,B", "3" }, { "1", "12", "A,B", "8" }, { "1", "M.M", "A,B", "8" },
				{ "1", "M", "A", "5" }, { "1", "M", "A,Q", "5" } };
		for (String[] t : cases) {
			GeonetElementCard c = card(0, Integer.parseInt(t[0]), t[1], t[2]);
			c.drawButton.dispatchEvent(new ActionEvent(c.drawButton, ActionEvent.ACTION_PERFORMED, ""));
			int error = Integer.parseInt(t[3]);
			assertEquals(t[1], error, g.elementError);
			assertEquals(g.geonetElementLang.errorMessage[error], g.statusPanel.infoText.getText());
			assertEquals(t[1], c.nameTextField.getText());
			assertEquals(t[2], c.dataTextField.getText());
		}
		// a straight line with bad data, and a slider whose retry must work after the error
		assertEquals(null, draw(1, 0, "g", "A"));
		// A line with only one point fails with code 5, the same code as a point with too few
		// data.
		assertEquals(5, g.elementError);
		// The slider also fails on one point; the card keeps "A", so the data can be corrected and
		// Draw pressed again.
		assertEquals(null, draw(0, 6, "S", "A"));
		GeonetElementCard c = (GeonetElementCard)g.geoCard[0];
		assertEquals("A", c.dataTextField.getText());
		c.dataTextField.setText("A,B");
		c.drawButton.dispatchEvent(new ActionEvent(c.drawButton, ActionEvent.ACTION_PERFORMED, ""));
		assertNotNull(g.geoCore.getElement("S"));
		// Four page elements plus S: the failed line and slider attempts added nothing.
		assertEquals(4, g.geoCore.eCount - 1);
	}

	@Test
	public void draggingAFreePointMovesWhatIsBuiltOnIt() {
		Element m = draw(0, 1, "M", "A,B");
		// Dragging A from (100|100) to (100|200) moves midpoint M to (200|150).
		drag(100, 100, 100, 200);
		at(100, 200, g.geoCore.getElement("A"));
		at(200, 150, m);
	}

	@Test
	public void pivotMovesTheDrawingAndAFixedPointTurnsIt() throws Exception {
		// B's flags |0|1 make it fixed, and A is named as pivot.
		g = Pages.open("e[1]", "A;point;free;100,100;black;blue", "e[2]", "B;point;free;300,100;black;blue|0|1",
				"e[3]", "C;point;free;200,300;black;blue", "e[4]", "M;point;midpoint;B,C;black;blue", "pivot", "A");
		// Dragging the pivot moves the whole drawing by (10|0): B to (310|100), and M, the
		// midpoint of B and C(210|300), to (260|200).
		drag(100, 100, 110, 100);
		at(310, 100, g.geoCore.getElement("B"));
		at(260, 200, g.geoCore.getElement("M"));
		// B (fixed) to (110|300): a quarter turn around A
		drag(310, 100, 110, 300);
		at(110, 300, g.geoCore.getElement("B"));
		at(-90, 200, g.geoCore.getElement("C"));
		at(10, 250, g.geoCore.getElement("M"));
	}
}

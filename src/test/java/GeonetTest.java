/*
 * Tests the applet end to end through Pages, opening either geonet.html or a page built from
 * element strings. It checks the menu cards and the initial construction, and that a saved page
 * reloads the same drawing. It also checks how parseElement reads colours, flags and bad input,
 * and covers slider animation, rotation about a pivot, help toggling and clearing traces. page()
 * turns the saved-form strings in STRINGS into e[1]…e[n] PARAM pairs, so the round trip can
 * compare each reloaded element with its source string. Pixel checks render the canvas into an
 * offscreen image on the event thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The applet as a whole: start from the page, save and reload, parseElement, animation, help and traces. */
public class GeonetTest {

	/**
	 * Every string must come back unchanged from elementString after save and reload, so each is
	 * written in that form: name;type;construction;data;colours, optionally followed by |flags.
	 */
	static final String[] STRINGS = {
			"A;point;free;100,100;black;blue|1|1",
			"B;point;free;300,100;#123456;0|coord",
			"C;point;free;200,250;black;blue",
			"g;line;connect;A,B;black;blue;red|0|1",
			"S;point;lineSlider;A,B,150,100;black;blue|0|1,0,0",
			"st;polygon;starPolygon;A,B,5,2;black;blue;black;0",
			"P;point;free;10,10;black;blue"
	};

	static String[] page(String[] strings) {
		// Two entries per element, the key e[i+1] numbered from 1 and then the string; STRINGS[0]
		// becomes "e[1]" followed by its string.
		String[] p = new String[strings.length * 2];
		for (int i = 0; i < strings.length; i++) {
			p[2 * i] = "e[" + (i + 1) + "]";
			p[2 * i + 1] = strings[i];
		}
		return p;
	}

	static Element element(Geonet g, String name) {
		return g.geoCore.getElement(name);
	}

	@Test
	public void startDrawsThePageConstruction() throws Exception {
		Geonet g = Pages.file("geonet.html");
		String[] menu = { "Punkte", "Strecken", "Kreise", "Polygone", "Ändern", "Berechnung", "Makro",
				"Konstruktion", "Präsentation" };
		for (int i = 0; i < menu.length; i++)
			assertEquals(menu[i], g.geoCard[i].getName());
		// geonet.html holds eight elements; the centre y of k is compared as the exact fraction
		// 135600/440.
		assertEquals(8, g.geoCore.eCount);
		PointElement m = (PointElement)element(g, "Mc");
		assertEquals(330, m.x, 1e-9);
		assertEquals(380, m.y, 1e-9);
		CircleElement k = (CircleElement)element(g, "k");
		assertEquals(330, k.Center.x, 1e-9);
		assertEquals(135600.0 / 440, k.Center.y, 1e-9);
		assertTrue(g.geoCore.isShowing());
	}

	@Test
	public void savedPageReloadsTheSameDrawing() throws Exception {
		Geonet g = Pages.open(page(STRINGS));
		// The save command fills infoPanel's text area with the page source and shows the panel.
		g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "save"));
		assertTrue(g.infoPanel.isShowing());
		String saved = g.infoPanel.textArea.getText();
		assertTrue(saved.contains("<PARAM NAME=lang VALUE=\"deutsch\">"));
		// The saved source is read back, and each element must equal its STRINGS entry in the same
		// order.
		Geonet h = Pages.page(saved);
		assertEquals(STRINGS.length, h.geoCore.eCount);
		for (int i = 0; i < STRINGS.length; i++)
			assertEquals(STRINGS[i], h.geoCore.elementString(h.geoCore.element[i]));
	}

	@Test
	public void parseElementRules() throws Exception {
		Geonet g = Pages.open(page(STRINGS));
		// colours: palette names, #RRGGBB, 0 = not drawn
		assertEquals(new Color(0x123456), element(g, "B").nameColor);
		assertEquals(null, element(g, "B").vertexColor);
		assertEquals(Color.red, element(g, "g").edgeColor);
		// flags: trace, fixed, straight line, animation, coordinates
		assertTrue(element(g, "A").traceable);
		assertFalse(element(g, "A").dragable);
		assertTrue(element(g, "C").dragable);
		assertTrue(((LineElement)element(g, "g")).infinitely);
		// For sliders the part after the second bar is a comma triple: "1,0,0" gives
		// ANIMATE_RIGHT, while S2's "1,1,3" gives animation, ANIMATE_LEFT and step 3.
		assertEquals(GeonetCore.ANIMATE_RIGHT, ((LineSlider)element(g, "S")).direction);
		g.parseElement("S2;point;lineSlider;A,B,150,100;black;blue|0|1,1,3");
		LineSlider s = (LineSlider)element(g, "S2");
		assertTrue(s.animated);
		assertEquals(GeonetCore.ANIMATE_LEFT, s.direction);
		assertEquals(3, s.step);
		assertTrue(((PointElement)element(g, "B")).coordinatestate);
		// the short form keeps the construction's defaults
		g.parseElement("f;line;foot;C,A,B");
		// The four-part form without colours succeeds.
		assertEquals(GeonetCore.ELEMENT_CREATED, g.elementError);
		assertTrue(((LineElement)element(g, "f")).infinitely);
		// a saved foot line without the flag is a segment
		g.parseElement("f2;line;foot;C,A,B;black;blue;black");
		assertFalse(((LineElement)element(g, "f2")).infinitely);

		int count = g.geoCore.eCount;
		// Each bad string carries its expected elementError: duplicate name, unknown type, unknown
		// construction, unknown or too few data, missing data; afterwards the count shows none was
		// added.
		String[][] bad = { { "A;point;free;1,1", "3" }, { "X;curve;free;1,1", "6" }, { "X;point;centre;A", "7" },
				{ "X;point;midpoint;A,Q", "5" }, { "X;point;midpoint;A", "5" }, { "X;point;free", "4" } };
		for (String[] b : bad) {
			g.parseElement(b[0]);
			assertEquals(b[0], Integer.parseInt(b[1]), g.elementError);
		}
		assertEquals(count, g.geoCore.eCount);
	}

	@Test
	public void animatedSliderMovesAlongItsSegment() throws Exception {
		Geonet g = Pages.open("e[1]", "A;point;free;100,100;black;blue", "e[2]", "B;point;free;300,100;black;blue",
				"e[3]", "S;point;lineSlider;A,B,290,100;black;blue|0|1,1,5",
				"e[4]", "T;point;lineSlider;A,B,150,100;black;blue|0|0,1,5");
		LineSlider s = (LineSlider)element(g, "S");
		double x = s.x;
		// The animation moves S on its own; 600 ms leaves it time to leave its start x = 290.
		Thread.sleep(600);
		assertNotEquals(x, s.x, 1e-9);
		// switch 0: the slider stands still
		assertEquals(150, ((PointElement)element(g, "T")).x, 1e-9);
		assertEquals(100, s.y, 1e-9);
		// However far it moved, S stays on segment AB: y = 100 and 100 ≤ x ≤ 300.
		assertTrue(s.x >= 100 && s.x <= 300);
	}

	@Test
	public void circleSliderTurnsWithTheFigure() throws Exception {
		// Z is the pivot and F is fixed, so k has radius 100 about Z and K starts at k's left
		// point (240|270).
		Geonet g = Pages.open("e[1]", "Z;point;free;340,270;black;blue", "e[2]", "F;point;free;340,170;black;blue|0|1",
				"e[3]", "k;circle;radius;Z,F;black;blue;black;0", "e[4]", "K;point;circleSlider;k,240,270;black;blue",
				"pivot", "Z");
		g.geoCore.dispatchEvent(new MouseEvent(g.geoCore, MouseEvent.MOUSE_PRESSED, 0, 0, 340, 170, 1, false));
		// Dragging F from (340|170) to (440|270) turns the figure a quarter about Z, mapping (x|y)
		// to (−y|x): K's (−100|0) becomes (0|−100), that is (340|170).
		g.geoCore.dispatchEvent(new MouseEvent(g.geoCore, MouseEvent.MOUSE_DRAGGED, 0, 0, 440, 270, 1, false));
		assertEquals(440, ((PointElement)element(g, "F")).x, 1e-9);
		PointElement k = (PointElement)element(g, "K");
		assertEquals(340, k.x, 1e-9);
		assertEquals(170, k.y, 1e-9);
	}

	@Test
	public void helpToggleAndClearTraces() throws Exception {
		Geonet g = Pages.open("e[1]", "A;point;free;100,100;black;blue|1");
		// Each "?" toggles: the first shows the help text and hides the canvas, the second brings
		// the canvas back.
		g.statusPanel.help.dispatchEvent(new ActionEvent(g.statusPanel.help, ActionEvent.ACTION_PERFORMED, "?"));
		assertTrue(g.helpTextArea.isVisible());
		assertFalse(g.geoCore.isVisible());
		g.statusPanel.help.dispatchEvent(new ActionEvent(g.statusPanel.help, ActionEvent.ACTION_PERFORMED, "?"));
		assertTrue(g.geoCore.isVisible());
		// a card change goes back to the drawing: one "?" opens the help again
		g.statusPanel.help.dispatchEvent(new ActionEvent(g.statusPanel.help, ActionEvent.ACTION_PERFORMED, "?"));
		g.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "1"));
		assertTrue(g.geoCore.isVisible());
		g.statusPanel.help.dispatchEvent(new ActionEvent(g.statusPanel.help, ActionEvent.ACTION_PERFORMED, "?"));
		// After the card change one press opens the help again; the next press closes it before
		// the trace check.
		assertFalse(g.geoCore.isVisible());
		g.statusPanel.help.dispatchEvent(new ActionEvent(g.statusPanel.help, ActionEvent.ACTION_PERFORMED, "?"));

		// drag A away: its old place keeps a trace until "C"
		g.geoCore.dispatchEvent(new MouseEvent(g.geoCore, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 100, 1, false));
		g.geoCore.dispatchEvent(new MouseEvent(g.geoCore, MouseEvent.MOUSE_DRAGGED, 0, 0, 200, 100, 1, false));
		g.geoCore.dispatchEvent(new MouseEvent(g.geoCore, MouseEvent.MOUSE_RELEASED, 0, 0, 200, 100, 1, false));
		// A is traced, so its old place keeps a blue pixel while the status panel shows the new x.
		assertEquals(200, ((PointElement)element(g, "A")).x, 1e-9);
		assertEquals("200", g.statusPanel.xValue.getText());
		assertEquals(Color.blue.getRGB(), pixel(g, 100, 100));
		// "C" clears the traces: (100|100) is white again, while A itself is still drawn blue at
		// (200|100).
		g.statusPanel.clear.dispatchEvent(new ActionEvent(g.statusPanel.clear, ActionEvent.ACTION_PERFORMED, "C"));
		assertEquals(Color.white.getRGB(), pixel(g, 100, 100));
		assertEquals(Color.blue.getRGB(), pixel(g, 200, 100));
	}

	// the canvas drawn into an image, as update() draws it on the screen
	static int pixel(Geonet g, int x, int y) throws Exception {
		// An 800×600 RGB image; update() runs on the event thread through invokeAndWait, as
		// painting does.
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> g.geoCore.update(image.getGraphics()));
		return image.getRGB(x, y);
	}
}

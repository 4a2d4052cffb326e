/*
 * Builds a four-element construction and switches it to the presentation card, then drives that
 * card through the AWT event thread. The construction has two free points, a line joining them and
 * their midpoint. Each test clicks the card's buttons and checks three things: the name of the
 * last element shown, the status line and pixels rendered from the drawing. The second test lets
 * the card play on its own until it stops at the last element, then switches the card away.
 */
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import org.junit.*;

/** Präsentationskarte: Schritt für Schritt, Abspielen und ihr eigenes Zeichnen. */
public class PresentationCardTest {

	Geonet g;
	GeonetPresentationCard c;

	@Before
	public void open() throws Exception {
		// The element order A, B, s, M fixes what each next click reveals; M lands at (200,100)
		// between A and B, so that pixel tells whether M is drawn yet.
		g = Pages.open("e[1]", "A;point;free;100,100;black;blue", "e[2]", "B;point;free;300,100;black;blue",
				"e[3]", "s;line;connect;A,B;black;blue;black", "e[4]", "M;point;midpoint;A,B;black;blue");
		// Action command 8 turns the presentation card on, and only the first element A counts as
		// shown.
		EventQueue.invokeAndWait(() -> g.actionPerformed(
				new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "8")));
		c = g.gpc;
		assertTrue(g.presentationCardActive);
		assertEquals("A", c.lastElementName);
	}

	void click(Component b) throws Exception {
		// Clicks at (5,5) inside the component with click count 1, on the event thread, so the
		// button's listeners have run before the next assertion.
		EventQueue.invokeAndWait(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 5, 5, 1, false)));
	}

	String status() {
		return g.statusPanel.infoText.getText();
	}

	// Pixel an (x, y) der Zeichenfläche, gezeichnet über GeonetCore.update
	int pixel(int x, int y) throws Exception {
		Dimension d = g.geoCore.getSize();
		BufferedImage img = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
		// Paints into an offscreen image on the event thread, so the result does not wait on the
		// window's own repaint; the mask drops the alpha byte to compare plain RGB values.
		EventQueue.invokeAndWait(() -> g.geoCore.update(img.getGraphics()));
		return img.getRGB(x, y) & 0xFFFFFF;
	}

	@Test
	public void stepsOneElementAtATime() throws Exception {
		int background = g.geoCore.getBackground().getRGB() & 0xFFFFFF;
		// Blue is the last colour in A's PARAM, and it is expected at the point's own position.
		assertEquals("A vertex", 0x0000FF, pixel(100, 100));
		assertEquals("M not yet drawn", background, pixel(200, 100));
		assertEquals("B not yet drawn", background, pixel(300, 100));
		// The description already lists all four elements, one per line, while only A is drawn.
		assertEquals(4, c.descriptionTextArea.getText().trim().split("\n").length);

		click(c.nextButton);
		assertEquals("B", c.lastElementName);
		assertTrue(status(), status().contains("B: freier Punkt (300|100)"));
		assertEquals(0x0000FF, pixel(300, 100));
		assertEquals(background, pixel(200, 100));

		click(c.nextButton);
		assertEquals("s", c.lastElementName);
		assertTrue(status(), status().startsWith("s: " + new GeonetLineLang().lineText[0] + " (A, B)"));
		assertFalse(status().contains(GeonetPresentationLang.lastElementReached));

		click(c.nextButton);
		assertEquals("M", c.lastElementName);
		assertTrue(status(), status().contains("M: Mittelpunkt zweier Punkte oder einer Strecke (A, B)"));
		assertTrue(status(), status().contains(GeonetPresentationLang.lastElementReached));
		assertEquals(0x0000FF, pixel(200, 100));

		// A click past the last element keeps M and leaves only the end message in the status.
		click(c.nextButton);
		assertEquals("M", c.lastElementName);
		assertEquals(GeonetPresentationLang.lastElementReached, status());

		// Clear is fired as an ActionEvent rather than a click and goes back to the first element.
		EventQueue.invokeAndWait(() -> c.clearButton.dispatchEvent(
				new ActionEvent(c.clearButton, ActionEvent.ACTION_PERFORMED, "")));
		assertEquals("A", c.lastElementName);
	}

	@Test
	public void playReachesStopElement() throws Exception {
		// A short time value keeps the run brief, and the loop below polls for at most five
		// seconds.
		EventQueue.invokeAndWait(() -> c.timeTextField.setText("20"));
		click(c.playButton);
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end
				&& !("M".equals(c.lastElementName) && status().contains(GeonetPresentationLang.lastElementReached)))
			Thread.sleep(20);
		assertEquals("M", c.lastElementName);
		assertTrue(status(), status().contains(GeonetPresentationLang.lastElementReached));
		// The pause gives the player time to end and be set to null after reaching M.
		Thread.sleep(100);
		assertNull("stopped", c.player);

		// Kartenwechsel: wieder alles zeichnen
		EventQueue.invokeAndWait(() -> g.actionPerformed(
				new ActionEvent(g, ActionEvent.ACTION_PERFORMED, "0")));
		assertFalse(g.presentationCardActive);
		assertEquals(0, c.startChoice.getItemCount());
	}
}

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

/**
 * Test pages: an applet tag with the given PARAMs, hosted through the AppletViewer stand-in.
 * One applet runs at a time: opening a page closes the one before.
 */
class Pages {

	/**
	 * The applet opened most recently, so the next open can close it.
	 */
	static Geonet	last;

	// open("e[1]", "A;point;free;100,100;black;blue", …): name/value pairs of PARAMs
	static Geonet open(String... params) throws Exception {
		StringBuilder s = new StringBuilder("<applet code=\"Geonet.class\" width=\"800\" height=\"600\">\n");
		// Stepping by pairs with i + 1 < length drops a trailing name that has no value.
		for (int i = 0; i + 1 < params.length; i += 2)
			s.append("<param name=\"" + params[i] + "\" value=\"" + params[i + 1] + "\">\n");
		return page(s + "</applet>\n");
	}

	static Geonet page(String html) throws Exception {
		File f = File.createTempFile("geonet", ".html");
		f.deleteOnExit();
		Files.write(f.toPath(), html.getBytes("UTF-8"));
		return file(f.getPath());
	}

	// wait until the drawing has been painted once (the page's functions and variables are fed then)
	static Geonet file(String page) throws Exception {
		if (last != null) {
			// Stop and dispose directly, because closing the frame through its window listener
			// would call System.exit and end the test run.
			last.stop();
			((Window)last.getParent()).dispose();
		}
		Geonet g = last = (Geonet)AppletViewer.open(page);
		// Waits at most 100 × 50 ms = 5 s, then returns even if firstrun is still set.
		for (int i = 0; i < 100 && g.firstrun; i++)
			Thread.sleep(50);
		return g;
	}
}

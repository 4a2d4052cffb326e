/*
 * Reads one page's applet tag and PARAMs, keyed by lowercase name, and hosts the applet in a Frame
 * as its stub and context.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a browser's applet viewer (no such host exists on these machines).
 * It does the host's part and no more: reads the first applet tag of a page and its
 * PARAMs, shows the applet in a Frame, calls init() and start(); closing the window
 * calls stop() and destroy() and exits. Usage: java -cp target/classes AppletViewer geonet.html
 */
public class AppletViewer implements AppletStub, AppletContext {

	private static final Pattern	ATTRIBUTE	= Pattern.compile(
			"(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

	private final Map<String, String>	params	= new HashMap<>();
	private final Map<String, String>	tag		= new HashMap<>();
	private final URL					base;
	private Applet						applet;

	private AppletViewer(File page) throws Exception {
		base = page.getAbsoluteFile().getParentFile().toURI().toURL();
		String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
		Matcher m = Pattern.compile("(?is)<applet\\b([^>]*)>(.*?)(</applet>|$)").matcher(html);
		if (!m.find())
			throw new IllegalArgumentException("no applet tag in " + page);
		attributes(m.group(1), tag);
		Matcher p = Pattern.compile("(?is)<param\\b([^>]*)>").matcher(m.group(2));
		while (p.find()) {
			Map<String, String> a = new HashMap<>();
			attributes(p.group(1), a);
			if (a.containsKey("name"))
				params.put(a.get("name").toLowerCase(), a.getOrDefault("value", ""));
		}
	}

	private static void attributes(String s, Map<String, String> into) {
		Matcher a = ATTRIBUTE.matcher(s);
		while (a.find())
			into.put(a.group(1).toLowerCase(),
					a.group(2) != null ? a.group(2) : a.group(3) != null ? a.group(3) : a.group(4));
	}

	/** Loads the page, hosts its applet in a Frame, calls init() and start() and returns it. */
	public static Applet open(String page) throws Exception {
		AppletViewer viewer = new AppletViewer(new File(page));
		String code = viewer.tag.get("code").replaceAll("\\.class$", "");
		int width = Integer.parseInt(viewer.tag.getOrDefault("width", "800"));
		int height = Integer.parseInt(viewer.tag.getOrDefault("height", "600"));

		Applet applet = viewer.applet = (Applet)Class.forName(code).getConstructor().newInstance();
		applet.setStub(viewer);
		applet.setSize(width, height);

		Frame frame = new Frame(code);
		frame.add(applet);
		frame.addNotify();
		Insets in = frame.getInsets();
		frame.setSize(width + in.left + in.right, height + in.top + in.bottom);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		applet.init();
		frame.setVisible(true);
		frame.validate();
		applet.start();
		return applet;
	}

	public static void main(String[] args) throws Exception {
		open(args.length > 0 ? args[0] : "geonet.html");
	}

	// AppletStub

	public boolean isActive() {
		// Reports the applet as active from the time it is created, so also during init and after
		// stop; by the Applet contract, an applet is active only between start and stop.
		return applet != null;
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	public String getParameter(String name) {
		return params.get(name.toLowerCase());
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		applet.setSize(width, height);
	}

	// AppletContext

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	/**
	 * Prints the status to standard output instead of showing it in a status line.
	 */
	public void showStatus(String status) {
		System.out.println(status);
	}

	/**
	 * Always gives null here, where an applet context loads the clip.
	 */
	public AudioClip getAudioClip(URL url) {
		return null;
	}

	/**
	 * Gives null for every name, where a context finds other applets on the page by name.
	 */
	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList(applet));
	}

	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}

/*
 * Builds the geometry applet from page parameters and runs its interface. init creates the drawing
 * core, reads the colors and background, collects the f[k] and v[k] lists, parses each e[k] into
 * the core, computes coordinates and sets the pivot. It then builds one card per cardClass entry
 * by reflection, with a menu button for each card plus one for save. A menu button carries its
 * card index, which switches both CardLayouts and calls the old card's hide method and the new
 * card's show method. A background thread steps animated elements on the event thread about every
 * 50 ms, and save writes the state back as an applet tag in the parameter format init reads.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Das Applet: Hauptmenü mit einem Eintrag je Karte und "Speichern", darunter
 * die Bedienleiste der aktiven Karte, rechts ihre Auswahlleiste, in der Mitte
 * die Zeichenfläche (bzw. Hilfe oder Info), unten die Statuszeile.<BR>
 * PARAMs der Seite: e[k] Elemente, f[k] Funktionen, v[k] Variablen, pivot,
 * bgcolor, bgimage, backdraws, lang und die Makros m[k].
 */
public class Geonet extends Applet implements Runnable, ActionListener {

	// Farbpalette: Namen für die Elementnotation und ihre Farben
	static final String[]	colorName	= {
			"black", "white", "red", "green", "blue", "yellow", "cyan",
			"magenta", "orange", "pink", "gray", "lightGray", "darkGray", "brown"
	};

	/**
	 * Parallel to colorName: color() returns constColor[i] for the name colorName[i], so both
	 * arrays need the same length and order; the last entry is brown as RGB 139,69,19.
	 */
	static final Color[]	constColor	= {
			Color.black, Color.white, Color.red, Color.green, Color.blue,
			Color.yellow, Color.cyan, Color.magenta, Color.orange, Color.pink,
			Color.gray, Color.lightGray, Color.darkGray, new Color(139, 69, 19)
	};

	// Karten in der Reihenfolge ihrer Kartennummern
	static final String[]	cardClass	= {
			"GeonetPointCard", "GeonetLineCard", "GeonetCircleCard",
			"GeonetPolygonCard", "GeonetEditCard", "GeonetEvaluationCard",
			"GeonetMacroCard", "GeonetConstructCard", "GeonetPresentationCard"
	};

	GeonetCore				geoCore;
	GeonetCard[]			geoCard;
	int						actualCard;
	GeonetPresentationCard	gpc;
	boolean					presentationCardActive;

	Panel[]					horizontalCard, verticalCard;
	Panel					horizontalPanel, verticalPanel, mainPanel;
	CardLayout				horizontalLayout, verticalLayout, mainLayout;

	Status					statusPanel;
	TextArea				helpTextArea;
	Photo					helpPhoto;
	GeonetInfoPanel			infoPanel;

	Image					warningImage, attentionImage, backgroundImage;
	Image[]					img;
	String					bgimage;
	int						backdraws	= 1000;

	Dimension				geonetSize;
	Color					background	= Color.white;
	Color					geonetBackgroundColor	= Color.lightGray;

	// letzter Fehler von parseElement (GeonetCore.ELEMENT_*)
	int						elementError;
	GeonetElementLang		geonetElementLang	= new GeonetElementLang();

	// <Präfix><Zahl> ist als Elementname nicht erlaubt
	String					pointVariable = "_P", circleVariable = "_K", variableVariable = "put";

	// {alter Name, neuer Name} der letzten Umbenennung
	String[]				changedName	= new String[2];
	boolean					elementchanged;

	// Rechner
	int						precision	= 2;
	int						puts		= 1;
	TextField				comment		= new TextField();
	String					lastinput;
	Expression				parsed;
	Vector					variablesv = new Vector(), functionsv = new Vector(), fidents = new Vector();
	Vector					funcinput = new Vector(), varinput = new Vector();
	Hashtable				variables	= new Hashtable();
	String[]				fident = { "sin", "cos", "tan", "sqrt", "abs", "ln", "exp" };
	String[]				parameternames = {
			"x (Bogenmaß)", "x (Bogenmaß)", "x (Bogenmaß)", "x >= 0", "x", "x > 0", "x"
	};
	CalculatorLang			calculatorLang	= new CalculatorLang();
	boolean					firstrun = true, ignorevars = true;

	/**
	 * run keeps looping only while this field still holds its own thread; volatile makes the null
	 * written by stop, or a new thread from start, visible to the running loop.
	 */
	volatile Thread			animator;

	public void init() {
		int i;
		String p;

		geonetSize = getSize();
		setBackground(geonetBackgroundColor);
		setLayout(new BorderLayout(0, 5));

		helpTextArea = new TextArea("", 10, 60, TextArea.SCROLLBARS_VERTICAL_ONLY);
		helpTextArea.setEditable(false);
		helpPhoto = new Photo(null);
		warningImage = getImage(getCodeBase(), "warning.gif");
		attentionImage = getImage(getCodeBase(), "attention.gif");
		img = new Image[cardClass.length];
		for (i = 0; i < img.length; i++)
			img[i] = getImage(getCodeBase(), "card" + i + ".gif");

		statusPanel = new Status(this);
		geoCore = new GeonetCore(10, this);

		horizontalCard = new Panel[cardClass.length];
		verticalCard = new Panel[cardClass.length];
		horizontalPanel = new Panel(horizontalLayout = new CardLayout());
		verticalPanel = new Panel(verticalLayout = new CardLayout());
		for (i = 0; i < cardClass.length; i++) {
			horizontalPanel.add(horizontalCard[i] = new Panel(new BorderLayout()), "" + i);
			verticalPanel.add(verticalCard[i] = new Panel(), "" + i);
		}

		mainPanel = new Panel(mainLayout = new CardLayout());
		mainPanel.add(geoCore, "draw");
		Panel help = new Panel(new GridLayout(2, 1, 0, 5));
		help.add(helpPhoto);
		help.add(helpTextArea);
		mainPanel.add(help, "help");
		mainPanel.add(infoPanel = new GeonetInfoPanel(this), "info");

		if ((p = getParameter("bgcolor")) != null)
			background = color(p, background);
		geoCore.setBackground(background);
		if ((p = getParameter("bgimage")) != null)
			backgroundImage = getImage(getCodeBase(), bgimage = p);
		if ((p = getParameter("backdraws")) != null)
			backdraws = Integer.parseInt(p);
		for (i = 0; i < fident.length; i++)
			fidents.addElement(fident[i]);
		// Numbered parameters are read from index 1 upward and stop at the first missing one, so
		// with e[1] and e[3] only e[1] is read.
		for (i = 1; (p = getParameter("f[" + i + "]")) != null; i++)
			funcinput.addElement(p);
		for (i = 1; (p = getParameter("v[" + i + "]")) != null; i++)
			varinput.addElement(p);
		for (i = 1; (p = getParameter("e[" + i + "]")) != null; i++)
			parseElement(p);
		geoCore.computeCoordinates();
		if ((p = getParameter("pivot")) != null)
			geoCore.setPivot(p);

		// Karten erzeugen, jede mit ihrer Kartennummer
		geoCard = new GeonetCard[cardClass.length];
		Panel menu = new Panel(new FlowLayout(FlowLayout.LEFT, 2, 0));
		for (i = 0; i < cardClass.length; i++) {
			try {
				// Each card class needs a public constructor taking exactly (Geonet, Integer); the
				// int index is boxed to Integer, and any failure aborts init with the class name
				// as message.
				geoCard[i] = (GeonetCard)Class.forName(cardClass[i])
						.getConstructor(Geonet.class, Integer.class).newInstance(this, i);
			} catch (Exception e) {
				throw new RuntimeException(cardClass[i], e);
			}
			Button b = new Button(geoCard[i].getName());
			b.setActionCommand("" + i);
			b.addActionListener(this);
			menu.add(b);
		}
		gpc = (GeonetPresentationCard)geoCard[8];
		Button save = new Button("Speichern");
		save.setActionCommand("save");
		save.addActionListener(this);
		menu.add(save);

		Panel north = new Panel(new BorderLayout(0, 5));
		north.add("North", menu);
		north.add("Center", horizontalPanel);
		add("North", north);
		add("East", verticalPanel);
		add("Center", mainPanel);
		add("South", statusPanel);

		cardMethod("show", 0);
	}

	public void start() {
		animator = new Thread(this);
		animator.start();
	}

	public void stop() {
		animator = null;
	}

	// Animation: etwa alle 50 ms einen Schritt aller animierten Gleiter
	public void run() {
		while (animator == Thread.currentThread()) {
			try {
				Thread.sleep(50);
				// invokeAndWait runs animate on the AWT event thread and blocks until it ends, so
				// element updates don't overlap painting or input handling; any exception, an
				// interrupt included, ends the thread.
				EventQueue.invokeAndWait(this::animate);
			} catch (Exception e) {
				return;
			}
		}
	}

	void animate() {
		boolean moved = false;
		for (int i = 0; i < geoCore.eCount; i++)
			moved |= geoCore.element[i].animate();
		if (moved) {
			geoCore.computeCoordinates();
			geoCore.repaint();
		}
	}

	// Hauptmenü
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("save"))
			save();
		else {
			// The current card is hidden before actualCard changes, so each card's hide method
			// pairs with its earlier show.
			cardMethod("hide", actualCard);
			actualCard = Integer.parseInt(e.getActionCommand());
			horizontalLayout.show(horizontalPanel, "" + actualCard);
			verticalLayout.show(verticalPanel, "" + actualCard);
			cardMethod("show", actualCard);
		}
	}

	// show…Card() bzw. hide…Card() der Karte n aufrufen
	void cardMethod(String verb, int n) {
		try {
			// The method name is the verb plus the class name without its six-letter prefix
			// Geonet, so show with GeonetPointCard gives showPointCard; getMethod finds only
			// public methods.
			geoCard[n].getClass().getMethod(verb + cardClass[n].substring(6)).invoke(geoCard[n]);
		} catch (Exception e) {
			throw new RuntimeException(verb + cardClass[n], e);
		}
	}

	void showMainCard(String name) {
		statusPanel.helpListener.helpStatus = name.equals("help");
		mainLayout.show(mainPanel, name);
	}

	boolean isInt(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// Farbe aus "0" (keine), einem Namen der Palette oder #RRGGBB; sonst c
	static Color color(String s, Color c) {
		// The string "0" yields null, meaning no color; palette names must match exactly, case
		// included; anything else goes to Color.decode, so "#FF0000" gives red and unparsable text
		// returns the default c.
		if (s.equals("0"))
			return null;
		for (int i = 0; i < colorName.length; i++)
			if (colorName[i].equals(s))
				return constColor[i];
		try {
			return Color.decode(s);
		} catch (NumberFormatException e) {
			return c;
		}
	}

	/**
	 * Element aus der Elementnotation name;klasse;verfahren;daten[;farben…][|schalter]
	 * erzeugen (siehe GeonetCore.elementString); setzt elementError.
	 */
	void parseElement(String s) {
		// split drops trailing empty fields, so "A;P;m;1,2;" counts as four fields.
		String[] f = s.split(";");
		String flags = "";

		// Name, class, method and data are required; with fewer fields nothing is created.
		if (f.length < 4) {
			elementError = GeonetCore.ELEMENT_NO_DATA;
			return;
		}
		int n = f.length - 1;
		// Flags are looked for only when a color field follows the data, and are cut from the last
		// field with their leading '|': "A;P;m;d;red|1|0" gives f[4] = "red" and flags "|1|0".
		if (n > 3 && f[n].indexOf('|') > -1) {
			flags = f[n].substring(f[n].indexOf('|'));
			f[n] = f[n].substring(0, f[n].indexOf('|'));
		}
		elementError = geoCore.constructNewElement(f[0], f[1], f[2], f[3]);
		if (elementError != GeonetCore.ELEMENT_CREATED)
			return;

		// The new element sits at index eCount but is counted only by the increment at the end, so
		// an earlier return leaves eCount unchanged.
		Element e = geoCore.element[geoCore.eCount];
		if (n > 3) {
			// Optional color fields come in the order name, vertex, edge, face; a missing field
			// keeps the element's default, and "0" clears it to null.
			e.nameColor = color(f[4], e.nameColor);
			if (n > 4)
				e.vertexColor = color(f[5], e.vertexColor);
			if (n > 5)
				e.edgeColor = color(f[6], e.edgeColor);
			if (n > 6)
				e.faceColor = color(f[7], e.faceColor);

			// Schalter: |spur|gerade, fest oder animiert,richtung,schritt und |coord
			if (e instanceof PointElement && flags.endsWith("|coord")) {
				((PointElement)e).coordinatestate = true;
				flags = flags.substring(0, flags.length() - 6);
			}
			// The appended "| | " ensures flag[0] and flag[1] exist: flags "|1|1,0,5" give flag[0]
			// = "1" and flag[1] = "1,0,5", while empty flags give two blanks, so every switch is
			// off.
			String[] flag = (flags + "| | ").substring(1).split("\\|");
			e.traceable = flag[0].equals("1");
			if (e instanceof LineElement)
				((LineElement)e).infinitely = flag[1].equals("1");
			if (e instanceof FreePoint)
				e.dragable = !flag[1].equals("1");
			String[] a = flag[1].split(",");
			if (a.length == 3 && a[0].equals("1") && e instanceof LineSlider) {
				LineSlider l = (LineSlider)e;
				l.animated = true;
				// Direction "0" is ANIMATE_RIGHT and any other value is ANIMATE_LEFT; "1,0,5"
				// animates right with step 5.
				l.direction = a[1].equals("0") ? GeonetCore.ANIMATE_RIGHT : GeonetCore.ANIMATE_LEFT;
				l.step = Integer.parseInt(a[2]);
			}
			if (a.length == 3 && a[0].equals("1") && e instanceof CircleSlider) {
				CircleSlider c = (CircleSlider)e;
				c.animated = true;
				c.direction = a[1].equals("0") ? GeonetCore.ANIMATE_RIGHT : GeonetCore.ANIMATE_LEFT;
				c.step = Integer.parseInt(a[2]);
			}
		}
		geoCore.eCount++;
	}

	// Funktions- bzw. Variablendefinition der Seite in den Rechner übernehmen
	void addFunction(String s) {
		new Calculator(this, s).Calc(this, s + "\r", false);
	}

	void addVariable(String s) {
		new Calculator(this, s).Calc(this, s + "\r", false);
	}

	// "Speichern": das Applet-Tag mit allen PARAMs im Infofenster zeigen
	void save() {
		StringBuffer s = new StringBuffer("<APPLET CODE=\"Geonet.class\" WIDTH=\"" + getSize().width
				+ "\" HEIGHT=\"" + getSize().height + "\">\n");
		int i;

		for (i = 0; i < geoCore.eCount; i++)
			s.append(param("e[" + (i + 1) + "]", geoCore.elementString(geoCore.element[i])));
		for (i = 0; i < functionsv.size(); i++) {
			VarObject f = (VarObject)functionsv.elementAt(i);
			s.append(param("f[" + (i + 1) + "]", f.name + "(" + String.join(",", f.argument) + ")=" + f.input));
		}
		for (i = 0; i < variablesv.size(); i++) {
			VarObject w = (VarObject)variablesv.elementAt(i);
			// Variables of type 1 are written with ":=", all others with "=".
			s.append(param("v[" + (i + 1) + "]", w.name + (w.type == 1 ? ":=" : "=") + w.input));
		}
		if (geoCore.pivot != null)
			s.append(param("pivot", geoCore.pivot.name));
		s.append(param("bgcolor", geoCore.getColorName(background)));
		if (bgimage != null)
			s.append(param("bgimage", bgimage) + param("backdraws", "" + backdraws));
		// Each card appends its own PARAM lines, which GeonetCard leaves empty by default.
		for (i = 0; i < geoCard.length; i++)
			s.append(geoCard[i].saveParameter());
		s.append("</APPLET>\n");

		infoPanel.infodesign();
		infoPanel.textArea.setText(s.toString());
		infoPanel.showinfoPanel();
	}

	String param(String name, String value) {
		return "<PARAM NAME=\"" + name + "\" VALUE=\"" + value + "\">\n";
	}
}

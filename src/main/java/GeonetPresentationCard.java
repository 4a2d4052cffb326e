import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Präsentationskarte: führt die Konstruktion Element für Element vor.<BR>
 * Oben die Auswahl des Start- und des Stopelements und die Zeit zwischen
 * zwei Schritten, rechts Play, nächstes Element, Rücksetzen und die
 * Konstruktionsbeschreibung vom Start- bis zum Stopelement.<BR>
 * Solange die Karte aktiv ist (geonet.presentationCardActive), zeichnet
 * GeonetCore nicht selbst, sondern ruft {@link #update(Graphics, String, String, int)}
 * auf; gezeichnet werden dann nur die Elemente vom Startelement bis
 * einschließlich lastElementName.
 * @see Geonet
 */
public class GeonetPresentationCard extends GeonetCard
		implements MouseListener, ItemListener, ActionListener {

	// voreingestellte Zeit zwischen zwei Schritten in msec
	static final int		DEFAULT_TIME	= 1000;

	// kürzeste erlaubte Zeit in msec
	static final int		MIN_TIME		= 10;

	/**
	 * This is the index into geonet.horizontalCard and verticalCard.
	 */
	int						thisCard;

	Panel					startPanel, stopPanel, timePanel, controlPanel,
							playPanel, nextPanel, clearPanel, buttonPanel,
							descriptionPanel;

	Label					startLabel, stopLabel, timeLabel, nextLabel,
							descriptionLabel;

	Choice					startChoice, stopChoice;

	TextField				timeTextField;

	TextArea				descriptionTextArea;

	GeonetPresentationImageButton	playButton, nextButton;

	Button					clearButton;

	// Name des zuletzt gezeigten Elements (null: keines)
	String					lastElementName;

	// Abspielen: der laufende Thread, null wenn gestoppt
	volatile Thread			player;

	// Zeit zwischen zwei Schritten in msec (wird beim Abspielen gelesen)
	volatile int			time			= DEFAULT_TIME;

	// Back-Puffer für update
	Image					offscreen;
	/**
	 * This is the size the buffer was made for. A different canvas size forces a new buffer.
	 */
	Dimension				offscreensize;
	Graphics				offgraphics;

	// Kartentexte der Konstruktionen (Index = Bildnummer)
	GeonetPointLang			geonetPointLang		= new GeonetPointLang();
	GeonetLineLang			geonetLineLang		= new GeonetLineLang();
	GeonetCircleLang		geonetCircleLang	= new GeonetCircleLang();

	/**
	 * Konstruktor.
	 * @param geonet ein Objekt der Klasse {@link Geonet}.
	 * @param thisCard Kartennummer (siehe {@link Geonet})
	 */
	public GeonetPresentationCard(Geonet geonet, Integer thisCard) {
		super(geonet);
		this.thisCard = thisCard.intValue();

		// Start, Stop und Zeit
		startLabel = new Label(GeonetPresentationLang.startLabel);
		startChoice = new Choice();
		startChoice.addItemListener(this);

		stopLabel = new Label(GeonetPresentationLang.stopLabel);
		stopChoice = new Choice();
		stopChoice.addItemListener(this);

		timeLabel = new Label(GeonetPresentationLang.timeLabel);
		timeTextField = new TextField("" + DEFAULT_TIME, 6);
		timeTextField.addActionListener(this);

		startPanel = new Panel(new BorderLayout(5, 0));
		startPanel.add("West", startLabel);
		startPanel.add("Center", startChoice);

		stopPanel = new Panel(new BorderLayout(5, 0));
		stopPanel.add("West", stopLabel);
		stopPanel.add("Center", stopChoice);

		timePanel = new Panel(new BorderLayout(5, 0));
		timePanel.add("West", timeLabel);
		timePanel.add("Center", timeTextField);

		controlPanel = new Panel(new GridLayout(1, 3, 10, 0));
		controlPanel.add(startPanel);
		controlPanel.add(stopPanel);
		controlPanel.add(timePanel);

		// Knöpfe: Bilder play0/1.gif und next0/1.gif (fehlen sie, bleibt der
		// Knopf in seiner Hintergrundfarbe)
		playButton = imageButton("play", new Color(144, 238, 144));
		nextButton = imageButton("next", new Color(173, 216, 230));

		nextLabel = new Label(GeonetPresentationLang.nextelementLabel);
		clearButton = new Button(GeonetPresentationLang.clearLabel);
		clearButton.addActionListener(this);

		playPanel = new Panel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		playPanel.add(playButton);

		nextPanel = new Panel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		nextPanel.add(nextButton);
		nextPanel.add(nextLabel);

		clearPanel = new Panel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		clearPanel.add(clearButton);

		buttonPanel = new Panel(new GridLayout(3, 1, 0, 5));
		buttonPanel.add(playPanel);
		buttonPanel.add(nextPanel);
		buttonPanel.add(clearPanel);

		// Konstruktionsbeschreibung
		descriptionLabel = new Label(GeonetPresentationLang.constructiondescription);
		descriptionTextArea = new TextArea("", 12, 18, TextArea.SCROLLBARS_BOTH);
		descriptionTextArea.setEditable(false);

		descriptionPanel = new Panel(new BorderLayout(0, 5));
		descriptionPanel.add("North", descriptionLabel);
		descriptionPanel.add("Center", descriptionTextArea);

		// horizontalCard hat bereits ein BorderLayout
		geonet.horizontalCard[this.thisCard].add("Center", controlPanel);

		geonet.verticalCard[this.thisCard].setLayout(new BorderLayout(0, 10));
		geonet.verticalCard[this.thisCard].add("North", buttonPanel);
		geonet.verticalCard[this.thisCard].add("Center", descriptionPanel);
	}

	/**
	 * Bildknopf aus <name>0.gif und <name>1.gif. Der Knopf meldet sich nicht
	 * selbst an: er bekommt sich selbst (Bildwechsel) und die Karte (Aktion)
	 * als MouseListener.
	 */
	GeonetPresentationImageButton imageButton(String name, Color color) {
		Image[] img = new Image[2];

		// Loads <name>0.gif and <name>1.gif from the code base, for example play0.gif and
		// play1.gif.
		for (int i = 0; i < img.length; i++)
			img[i] = geonet.getImage(geonet.getCodeBase(), name + i + ".gif");

		GeonetPresentationImageButton b = new GeonetPresentationImageButton(img, 32, 32);
		b.backgroundColor = color;
		b.setBackground(color);
		b.setSize(32, 32);
		b.setPreferredSize(new Dimension(32, 32));
		b.addMouseListener(b);
		b.addMouseListener(this);
		return b;
	}

	/**
	 * Methode für den Aufruf im Hauptmenü von {@link Geonet}
	 * @return einen String für den Menüeintrag
	 */
	public String getName() {
		return GeonetPresentationLang.presentationCardName;
	}

	/**
	 * Methode zum Anzeigen der Karte.
	 */
	public void showPresentationCard() {
		GeonetCore core = geonet.geoCore;

		geonet.showMainCard("draw");
		// Rebuilt every time the card is shown, in element[] order, so a selected index equals the
		// element's position.
		startChoice.removeAll();
		stopChoice.removeAll();
		for (int i = 0; i < core.eCount; i++) {
			startChoice.add(displayName(core.element[i]));
			stopChoice.add(displayName(core.element[i]));
		}
		if (core.eCount > 0) {
			startChoice.select(0);
			// The default range is the whole construction, from the first element to the last.
			stopChoice.select(core.eCount - 1);
		}
		fillDescription();
		// The presentation starts by showing the first element, not an empty canvas.
		lastElementName = core.eCount > 0 ? core.element[0].name : null;
		// This must be set before repaint, so that the core hands drawing over to update.
		geonet.presentationCardActive = true;
		core.repaint();
		statusMessage(GeonetPresentationLang.presentationCardName, false,
				GeonetPresentationLang.help, null);
	}

	/**
	 * Methode zum Schlie&szlig;en der Karte: die ganze Konstruktion wird
	 * wieder gezeichnet.
	 */
	public void hidePresentationCard() {
		// Stop the player first, so it takes no further steps after the card has closed.
		stopPlaying();
		geonet.presentationCardActive = false;
		startChoice.removeAll();
		stopChoice.removeAll();
		lastElementName = null;
		geonet.geoCore.repaint();
	}

	// Position des Start- bzw. Stopelements im Array element[] (-1: keines);
	// die Auswahllisten haben die Reihenfolge von element[]
	int startPosition() {
		int i = startChoice.getSelectedIndex();
		// Returns -1 when nothing is selected, and also when elements were deleted after the lists
		// were filled.
		return i < geonet.geoCore.eCount ? i : -1;
	}

	int stopPosition() {
		int i = stopChoice.getSelectedIndex();
		// An index beyond the current elements is clamped to the last one. With no elements the
		// result is -1.
		return i < geonet.geoCore.eCount ? i : geonet.geoCore.eCount - 1;
	}

	// angezeigter Name: bei Werten der Teil nach dem Komma von "=put<N>,<Name>"
	static String displayName(Element e) {
		if (e instanceof EvalElement) {
			String s = ((EvalElement)e).visibleName;
			// Without visibleName, the part after the first comma is used: "=put3,a" gives "a". A
			// name with no comma is returned whole.
			return s != null ? s : e.name.substring(e.name.indexOf(',') + 1);
		}
		return e.name;
	}

	// Position des zuletzt gezeigten Elements (-1: keines)
	int lastPosition() {
		return lastElementName == null ? -1 : geonet.geoCore.getElementPosition(lastElementName);
	}

	/**
	 * Zeichnet (mit Back-Puffer) die Flächen, Kanten, Ecken und Namen der
	 * Elemente vom Startelement bis einschließlich des Elements last.
	 * Die Parameter x und mode werden nicht gebraucht.
	 */
	void update(Graphics g, String x, String last, int mode) {
		GeonetCore core = geonet.geoCore;
		Dimension d = core.getSize();

		// Before layout the canvas has no size, so nothing is drawn and no zero-sized buffer is
		// built.
		if (d.width <= 0 || d.height <= 0)
			return;
		if (offscreen == null || d.width != offscreensize.width
				|| d.height != offscreensize.height) {
			// Release the old buffer's graphics before replacing it.
			if (offgraphics != null)
				offgraphics.dispose();
			offscreen = core.createImage(d.width, d.height);
			offscreensize = d;
			offgraphics = offscreen.getGraphics();
		}
		// The buffer takes the canvas font, so names look the same as in normal drawing.
		offgraphics.setFont(g.getFont());

		// Hintergrund (und ggf. Hintergrundbild)
		offgraphics.setColor(core.getBackground());
		offgraphics.fillRect(0, 0, d.width, d.height);
		if (geonet.backgroundImage != null)
			offgraphics.drawImage(geonet.backgroundImage, 0, 0, core);

		// If there is no start selection, drawing starts at 0. When last is null, to is -1 and
		// only the background is drawn.
		int from = Math.max(startPosition(), 0);
		int to = last == null ? -1 : core.getElementPosition(last);

		// Flächen
		for (int i = from; i <= to; i++)
			core.element[i].drawFace(offgraphics);

		// Kanten
		for (int i = from; i <= to; i++)
			core.element[i].drawEdge(offgraphics);

		// Eckpunkte
		for (int i = from; i <= to; i++)
			core.element[i].drawVertex(offgraphics);

		// Namen
		for (int i = from; i <= to; i++)
			core.element[i].drawName(offgraphics);

		// All faces are drawn before any edges, vertices or names, so another element's face never
		// covers them.
		g.drawImage(offscreen, 0, 0, null);
	}

	/**
	 * Ein Element weiter (höchstens bis zum Stopelement); die Statuszeile
	 * beschreibt den Schritt.
	 * @return true, wenn danach noch ein Schritt möglich ist
	 */
	boolean nextElement() {
		int p = lastPosition(), stop = stopPosition();

		// With no elements there is no step to take.
		if (stop < 0)
			return false;
		if (p >= stop) {
			statusMessage(GeonetPresentationLang.lastElementReached, false,
					GeonetPresentationLang.help);
			return false;
		}
		// vor dem Start (z. B. nach einer Änderung der Konstruktion): beim Start beginnen
		p = p < startPosition() ? startPosition() : p + 1;
		lastElementName = geonet.geoCore.element[p].name;
		geonet.geoCore.repaint();

		String s = description(geonet.geoCore.element[p]);
		if (p >= stop)
			s += "  \u2013  " + GeonetPresentationLang.lastElementReached;
		statusMessage(s, false, GeonetPresentationLang.help);
		// When false, play stops before it would step past the stop element.
		return p < stop;
	}

	/**
	 * Zurück zum Startelement.
	 */
	void reset() {
		int p = startPosition();

		// A start of -1 clears the display, and then no status line is written.
		lastElementName = p < 0 ? null : geonet.geoCore.element[p].name;
		geonet.geoCore.repaint();
		if (p >= 0)
			statusMessage(description(geonet.geoCore.element[p]), false,
					GeonetPresentationLang.help);
	}

	/**
	 * Abspielen: alle time msec ein Schritt (auf dem AWT-Thread) bis zum
	 * Stopelement.
	 */
	void startPlaying() {
		if (stopPosition() < 0)
			return;
		// Reads the field on each start, so an edit not confirmed with Enter still takes effect.
		readTime();
		// am Ende angekommen: von vorn beginnen
		if (lastPosition() >= stopPosition())
			reset();
		Thread t = new Thread(this::play, "Geonet-Praesentation");
		// As a daemon, the player never keeps the JVM alive on its own.
		t.setDaemon(true);
		// player is set before start, so the new thread's loop test sees itself as the current
		// player.
		player = t;
		t.start();
	}

	// Schleife des Abspiel-Threads; endet, sobald player nicht mehr dieser Thread ist
	void play() {
		Thread me = Thread.currentThread();

		while (player == me) {
			try {
				// The sleep comes first, so the first step appears one interval after Play is
				// pressed.
				Thread.sleep(time);
				// nextElement changes AWT components, so it runs on the event thread. player is
				// checked again because Stop may have been pressed during the sleep.
				EventQueue.invokeAndWait(() -> {
					if (player == me && !nextElement())
						stopPlaying();
				});
			} catch (Exception e) {
				// An interrupt or a failed invocation ends the thread.
				return;
			}
		}
	}

	void stopPlaying() {
		// Clearing player only stops the thread after its current sleep. If Play is pressed again
		// before then, a new thread starts and the old one exits, because player no longer equals
		// it.
		player = null;
	}

	// Zeit aus dem Textfeld lesen; ungültige Eingaben werden berichtigt
	void readTime() {
		int t;

		try {
			// Examples: "abc" gives 1000, "5" gives 10, and "0500" gives 500. The field is
			// rewritten whenever its trimmed text differs from the value used.
			t = Integer.parseInt(timeTextField.getText().trim());
		} catch (NumberFormatException e) {
			t = DEFAULT_TIME;
		}
		if (t < MIN_TIME)
			t = MIN_TIME;
		if (!timeTextField.getText().trim().equals("" + t))
			timeTextField.setText("" + t);
		// time is volatile, so the running player picks up the new value from its next sleep.
		time = t;
	}

	/**
	 * Konstruktionsbeschreibung vom Start- bis zum Stopelement, eine Zeile
	 * je Element.
	 */
	void fillDescription() {
		StringBuffer s = new StringBuffer();
		int from = startPosition(), to = stopPosition();

		// With no start selection the text is empty. If the stop is before the start, the loop
		// adds nothing.
		if (from >= 0)
			for (int i = from; i <= to; i++)
				s.append(description(geonet.geoCore.element[i])).append('\n');
		descriptionTextArea.setText(s.toString());
	}

	/**
	 * Beschreibung eines Konstruktionsschritts: Name, Konstruktion und Daten,
	 * z. B. "M: Mittelpunkt zweier Punkte oder einer Strecke (A, B)".
	 */
	String description(Element e) {
		GeonetCore core = geonet.geoCore;
		String type = core.elementType(e);
		// k is the position of e.type among the construction methods of its class, or -1 if not
		// found.
		int c = GeonetCore.getElementClass(type), k = -1;
		String text = null, data = "";

		if (c >= 0 && e.type != null)
			for (int i = 0; i < GeonetCore.constructionMethodName[c].length; i++)
				if (GeonetCore.constructionMethodName[c][i].equals(e.type)) {
					k = i;
					break;
				}

		for (int i = 0; i < e.data.length; i++)
			data += (i > 0 ? ", " : "") + displayName(e.data[i]);

		// Polygone: eigener Satz aus PolygonLang
		if (type.equals("polygon")) {
			// k is clamped to 0 to 4: -1 uses row 0 and 7 uses row 4. The row's three parts wrap
			// the data and the polygon's name.
			String[] row = PolygonLang.constdescription[Math.min(Math.max(k, 0), 4)];
			return row[0] + data + row[1] + displayName(e) + row[2];
		}

		if (type.equals("point")) {
			// freier Punkt: mit seinen Koordinaten
			if (k == 0)
				return e.name + ": freier Punkt (" + Math.round(((PointElement)e).x) + "|"
						+ Math.round(((PointElement)e).y) + ")";
			// Bild 16 der Punktkarte erzeugt Verfahren 17 (invert)
			if (k > 0 && k < 16)
				text = geonetPointLang.pointText[k];
			else if (k == 17)
				text = geonetPointLang.pointText[16];
		} else if (type.equals("line")) {
			// Only lineText 0 to 10 are real texts. Higher methods fall back to the method name.
			if (k >= 0 && k < 11)
				text = geonetLineLang.lineText[k];
		} else if (type.equals("circle")) {
			// Only circleText 0 to 2 are used.
			if (k >= 0 && k < 3)
				text = geonetCircleLang.circleText[k];
		} else if (type.equals("evaluation"))
			text = type;

		// keine Kartentext vorhanden: Name des Verfahrens
		if (text == null)
			text = e.type;

		// ganzzahlige Daten (Eckennummer, Teilungszahl)
		if (e.type != null && (e.type.equals("vertex") || e.type.equals("angleDivider")))
			data += (data.length() > 0 ? ", " : "") + e.dataNum[0];

		return displayName(e) + ": " + text + (data.length() > 0 ? " (" + data + ")" : "");
	}

	// Knöpfe Play und nächstes Element
	public void mouseClicked(MouseEvent e) {
		// Play toggles: pressing it while playing stops the player.
		if (e.getSource() == playButton) {
			if (player != null)
				stopPlaying();
			else
				startPlaying();
		} else if (e.getSource() == nextButton)
			nextElement();
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	// Rücksetzen und Zeitfeld
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == clearButton) {
			// Stop first, so the player cannot step again right after the reset.
			stopPlaying();
			reset();
		} else if (e.getSource() == timeTextField)
			readTime();
	}

	// Start- und Stopauswahl
	public void itemStateChanged(ItemEvent e) {
		int start = startChoice.getSelectedIndex(), stop = stopChoice.getSelectedIndex();

		if (e.getSource() == startChoice) {
			// Moving the start past the stop pulls the stop along with it. A programmatic
			// Choice.select fires no ItemEvent, so this does not recurse.
			if (stop < start)
				stopChoice.select(start);
			stopPlaying();
			reset();
		} else {
			if (stop < start) {
				// Moving the stop before the start pulls the start back to it and restarts from
				// there.
				startChoice.select(stop);
				stopPlaying();
				reset();
			} else if (lastPosition() > stop) {
				// If the element shown is past the new stop, it is pulled back to the stop without
				// restarting.
				lastElementName = geonet.geoCore.element[stop].name;
				geonet.geoCore.repaint();
			}
		}
		// The description follows every change to the range.
		fillDescription();
	}
}

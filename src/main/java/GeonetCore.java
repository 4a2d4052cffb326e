/*
 * Holds the elements of a geometric construction, builds new elements from text descriptions,
 * writes them back out as text, and paints them on an AWT canvas with a back buffer and a lasting
 * trace buffer. Text input arrives as a name, a class name, a method name and comma-separated
 * data: constructNewElement resolves the class and method against the name tables,
 * selectDataChoice matches the data against the argument-type tables, and createElement builds the
 * element at element[eCount]. elementString and elementMethod produce the same semicolon-separated
 * notation from an existing element. movePick either drags points, which can translate or rotate
 * the construction around a pivot, or copies the name of the clicked element into the active
 * card's input field. update builds each frame from the trace image plus a full redraw through
 * drawElements, unless the presentation card handles the painting.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

/**
 * A Canvas whose element array is the state that every method shares: only slots 0 to eCount-1
 * count as live, and preexists runs parallel to element, so the two must always grow together (see
 * extendArrays).
 */
public class GeonetCore extends Canvas {

	/**
	 * Result codes of constructNewElement; of these, the method returns CREATED, NAME_EXISTS,
	 * CLASS_UNKNOWN, METHOD_UNKNOWN and DATA_FALSE.
	 */
	public static final int ELEMENT_CREATED = 0;

	public static final int ELEMENT_NO_CHOICE = 1;

	public static final int ELEMENT_NO_NAME = 2;

	public static final int ELEMENT_NAME_EXISTS = 3;

	public static final int ELEMENT_NO_DATA = 4;

	public static final int ELEMENT_DATA_FALSE = 5;

	public static final int ELEMENT_CLASS_UNKNOWN = 6;

	public static final int ELEMENT_METHOD_UNKNOWN = 7;

	public static final int ELEMENT_NAME_FALSE = 8;

	/**
	 * Macro result codes; their values overlap those of the ELEMENT_ codes, so a number alone does
	 * not tell which set it belongs to.
	 */
	public static final int MACRO_CREATED = 0;

	public static final int MACRO_NAME_EXISTS = 1;

	public static final int MACRO_NOT_RECORDED = 2;

	public static final int MACRO_NO_NAME = 3;

	public static final int MACRO_RECORD_START = 4;

	public static final int MACRO_NO_EXECUTENAME = 5;

	public static final int MACRO_DATA_FALSE = 6;

	public static final int MACRO_DATA_MISSING = 7;

	public static final int MACRO_TYPE_FALSE = 8;

	public static final int MACRO_EXECUTED = 9;

	/**
	 * Slider animation directions; elementString writes ANIMATE_RIGHT as 0 and any other direction
	 * as 1.
	 */
	public static final int ANIMATE_LEFT = 1;

	public static final int ANIMATE_RIGHT = -1;

	Geonet				geonet;

	/**
	 * Three separate listener objects, one per event kind, each registered on this canvas by the
	 * constructor.
	 */
	GeonetCoreListener	geoCoreMouseListener, geoCoreMouseMotionListener,
						geoCoreKeyListener;

	/**
	 * Number of live elements; every loop in this class stops at eCount, so slots at or beyond it
	 * are ignored even when filled.
	 */
	int					eCount;

	/**
	 * Elements in creation order. constructNewElement only accepts inputs that already exist, so
	 * an element's inputs sit at lower indexes than the element itself.
	 */
	Element[]			element;
	/**
	 * Parallel to element: true marks elements that translateCoordinates and rotateCoordinates do
	 * not move directly; createElement sets it for many derived point kinds.
	 */
	boolean[]			preexists;
	/**
	 * Point around which rotateCoordinates turns the construction; dragging this point itself
	 * shifts the whole construction instead (see movePick).
	 */
	PointElement		pivot;
	/**
	 * Element currently held by the mouse; null means movePick must search for one at the cursor.
	 */
	Element				pick;

	/**
	 * -1 marks no delete position and no highlighted element; drawElements highlights only when
	 * actElement is at least 0.
	 */
	int					deletePosition	= -1, actElement = -1;

	// Geometrische Elemente - Namen
	final static String[]	elementClassName	= {
			"point",
			"line",
			"circle",
			"polygon",
			"sector",
			"evaluation",
	};

	// Elementverfahren - Namen
	// Punkt:
	final static String[][] constructionMethodName = {

			{
					"free",
					"midpoint",
					"intersection",
					"first",
					"last",
					"center",
					"lineSlider",
					"circleSlider",
					"circumcenter",
					"vertex",
					"foot",
					"cutoff",
					"extend",
					"parallelogram",
					"similar",
					"perpendicular",
					"proportion",
					"invert",
					"meanProportional"
			},

			// Strecke:
			{
					"connect",
					"angleBisector",
					"angleDivider",
					"foot",
					"chord",
					"bichord",
					"perpendicular",
					"cutoff",
					"extend",
					"parallel",
					"similar",
					"proportion",
					"meanProportional"
			},

			// Kreis:
			{
					"radius",
					"circumcircle",
					"invert"
			},

			// Vieleck:
			{
					"square",
					"triangle",
					"quadrilateral",
					"pentagon",
					"hexagon",
					"equilateralTriangle",
					"parallelogram",
					"regularPolygon",
					"starPolygon",
					"similar",
					"application"
			},

			// Sektor:
			{
					"sector",
					"arc"
			},

			// Wert:
			{
					"free"
			},

	};

	// Datentypen für die Verfahren Geometr. Elemente
	// Punkt:
	public final static String[][][][]	constructionDataType	= {
			// Punkt
			{
					// free
					{
							{
									"Integer",
									"Integer"
							}
					},

					// midpoint
					{
							{
									"PointElement",
									"PointElement"
							},
							{
									"LineElement"
							}
					},

					// intersection
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"LineElement"
							}
					},

					// first
					{
							{
									"LineElement"
							}
					},

					// last
					{
							{
									"LineElement"
							}
					},

					// center
					{
							{
									"CircleElement"
							}
					},

					// lineSlider
					{
							{
									"PointElement",
									"PointElement",
									"Integer",
									"Integer"
							},
							{
									"LineElement",
									"Integer",
									"Integer"
							}
					},

					// circleSlider
					{
							{
									"CircleElement",
									"Integer",
									"Integer"
							}
					},

					// circumcenter
					{
							{
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// vertex
					{
							{
									"PolygonElement",
									"Integer"
							}
					},

					// foot
					{
							{
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"PointElement",
									"LineElement"
							}
					},

					// cutoff
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"LineElement"
							}
					},

					// extend
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"LineElement"
							}
					},

					// parallelogram
					{
							{
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"PointElement",
									"LineElement"
							}
					},

					// similar
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// perpendicular
					{
							{
									"PointElement",
									"PointElement"
							},
							{
									"LineElement"
							}
					},

					// proportion
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"

							},
							{
									"LineElement",
									"LineElement",
									"LineElement",
									"LineElement"
							}
					},

					// invert
					{
							{
									"PointElement",
									"CircleElement"
							}
					},

					// meanProportional
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"LineElement",
									"LineElement"
							}
					}

			},

			// Strecke:
			{
					// connect
					{
							{
									"PointElement",
									"PointElement"
							}
					},

					// angleBisector
					{
							{
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// angleDivider
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"Integer"
							}
					},

					// foot
					{
							{
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"PointElement",
									"LineElement"
							}
					},

					// chord
					{
							{
									"PointElement",
									"PointElement",
									"CircleElement"
							},
							{
									"LineElement",
									"CircleElement"
							}
					},

					// bichord
					{
							{
									"CircleElement",
									"CircleElement",
							}
					},

					// perpendicular
					{
							{
									"PointElement",
									"PointElement"
							},
							{
									"LineElement"
							}
					},

					// cutoff
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"LineElement"
							}
					},

					// extend
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"LineElement"
							}
					},

					// parallel
					{
							{
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"PointElement",
									"LineElement"
							}
					},

					// similar
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// proportion
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"

							},
							{
									"LineElement",
									"LineElement",
									"LineElement",
									"LineElement"
							}
					},

					// meanProportional
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"LineElement",
									"LineElement"
							}
					}

			},

			// Kreis:
			{
					// radius
					{
							{
									"PointElement",
									"PointElement",
							},
							{
									"LineElement"
							},
							{
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"PointElement",
									"LineElement"
							}
					},

					// circumcircle
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
							}

					},

					// invert
					{
							{
									"CircleElement",
									"CircleElement",
							}
					},

			},

			// Vieleck:
			{
					// square
					{
							{
									"PointElement",
									"PointElement"
							},
							{
									"LineElement"
							}
					},

					// triangle,
					{
							{
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// quadrilateral
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// pentagon
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// hexagon
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// equilateralTriangle
					{
							{
									"PointElement",
									"PointElement"
							},
							{
									"LineElement"
							}
					},

					// parallelogram
					{
							{
									"PointElement",
									"LineElement"
							},
							{
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// regularPolygon
					{
							{
									"PointElement",
									"PointElement",
									"Integer"
							},
							{
									"LineElement",
									"Integer"
							},
					},

					// starPolygon
					{
							{
									"PointElement",
									"PointElement",
									"Integer",
									"Integer"
							},
							{
									"LineElement",
									"Integer",
									"Integer"
							},
					},

					// similar
					{
							{
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement",
									"PointElement"
							},
							{
									"LineElement",
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// application
					{
							{
									"PolygonElement",
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},
			},

			// Sektor:
			{
					// sector
					{
							{
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},

					// arc
					{
							{
									"PointElement",
									"PointElement",
									"PointElement"
							}
					},
			},

			// Wert:
			{
					// free
					{
							{
									"Integer",
									"Integer"
							}
					},
			}
	};

	boolean				freePointStatus	= false;

	/**
	 * Used as the element name by addFreePoint.
	 */
	String				freePointText	= "";

	/**
	 * Trace buffer. update creates it once, at the canvas size of that moment, and does not clear
	 * it per frame, so traceable elements drawn into it by drawTrace leave trails until reset or
	 * redrawbackground paints over it.
	 */
	Image				traceImage;

	Graphics			traceGraphics;

	Image				traceImageSave;
	Graphics			traceGraphicsSave;

	Image				tbImage;

	Graphics			tbGraphics;

	Image				backgroundImage;

	Graphics			backgroundGraphics;

	/**
	 * Scratch point that holds the mouse position, so that movePick can use the PointElement
	 * distance and angle methods when rotating.
	 */
	PointElement		Ctemp			= new PointElement(this.geonet);

	/**
	 * Back buffer for update; it is recreated whenever the canvas size differs from offscreensize.
	 */
	Image				offscreen;

	Dimension			offscreensize;

	/**
	 * Graphics of offscreen; when created it is clipped to the full size and given the font of the
	 * component's Graphics.
	 */
	Graphics			offgraphics;

	// Anzahl der bereits in den Spurenpuffer gezeichneten Hintergrundbilder
	int					backgroundDrawCount;

	/**
	 * maxElements sets only the starting capacity; constructNewElement doubles it through
	 * extendArrays when every slot is in use.
	 */
	GeonetCore(int maxElements, Geonet geonet) {
		// Speicherplatz für maxElements geom. Elemente
		element = new Element[maxElements];
		preexists = new boolean[maxElements];

		this.geonet = geonet;

		// Each listener object is bound to this canvas and registered for only one event kind
		// below.
		geoCoreMouseListener = new GeonetCoreListener(this);
		geoCoreMouseMotionListener = new GeonetCoreListener(this);
		geoCoreKeyListener = new GeonetCoreListener(this);

		addMouseListener(geoCoreMouseListener);
		addMouseMotionListener(geoCoreMouseMotionListener);
		addKeyListener(geoCoreKeyListener);
	}

	/**
	 * Builds the text notation name;evaluation;free;x,y;red;red, passes it to geonet.parseElement
	 * and then restores the default cursor. x and y fill the two Integer slots that the
	 * evaluation's free method expects.
	 */
	void addEval(String elementName, String outputText, int x, int y) {
		geonet.parseElement(elementName + ";evaluation;free;" + x + "," + y
				+ ";red;red");

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * Creates a free point named freePointText at the clicked position through the same notation;
	 * for example, x=120 and y=45 give name;point;free;120,45.
	 */
	void addFreePoint(int x, int y) {
		geonet.parseElement(freePointText + ";point;free;" + x + "," + y);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	// Bildschirm löschen
	public void clearElements(Graphics g) {
		// Fills the whole canvas area of g with the component's background colour; update uses
		// this to wipe the back buffer before each frame.
		Dimension d;

		g.setColor(getBackground());
		d = getSize();
		g.fillRect(0, 0, d.width, d.height);
	}

	void computeCoordinates() {
		// Calls update on each live element in array order. Inputs sit earlier in the array than
		// the elements built from them, so a single pass sees each input already refreshed.
		for (int i = 0; i < eCount; i++)
			element[i].update();
	}

	/**
	 * Returns #RRGGBB in upper case, padding each channel to two hex digits: red 255, green 8 and
	 * blue 0 give ff, 08 and 00, so the result is #FF0800. A null colour yields "0", the same
	 * marker getColorName uses.
	 */
	public String computeHexColor(Color c) {
		String str;

		if (c == null)
			return "0";
		else {

			String[] hex = new String[3];

			hex[0] = Integer.toHexString(c.getRed());
			hex[1] = Integer.toHexString(c.getGreen());
			hex[2] = Integer.toHexString(c.getBlue());

			str = "#";

			for (int i = 0; i < 3; i++) {
				if (hex[i].length() < 2)
					hex[i] = "0" + hex[i];
				str += hex[i];
			}

			return str.toUpperCase();

		} // else
	}

	// Neues geometrisches Element nachträglich konstruieren
	int constructNewElement(String name, String className, String type,
			String dataText) {
		// The checks run in a fixed order, and the first one that fails returns its code before
		// any element is built: the name is taken, the class is unknown, the method is unknown, or
		// the data fits no argument list. Only after that can the arrays grow and the element be
		// built at element[eCount]. eCount itself is not changed here, so the new element stays
		// outside every loop of this class until the count is raised.
		Integer evalNumber;

		// Leerzeichen in Namen entfernen
		if (!name.equals(name.trim().replace(' ', '_'))) {
			// The name is trimmed and spaces become underscores, so " my point " becomes my_point,
			// and a warning is shown. A missing status panel is tolerated by catching the
			// NullPointerException.
			name = name.trim().replace(' ', '_');

			try {
				geonet.statusPanel
						.status(
								"Leerzeichen sind in Elementnamen nicht erlaubt, die Eingabe wurde berichtigt!",
								true, new String[0], geonet.warningImage);
			} catch (NullPointerException e) {
			}
		}

		// getElement also matches a name after replacing its spaces, so the corrected name is
		// checked against existing names in both forms.
		if (getElement(name) != null)
			return ELEMENT_NAME_EXISTS;

		// Klassennr. bestimmen
		int classNr = getElementClass(className);
		if (classNr == -1)
			return ELEMENT_CLASS_UNKNOWN;

		// Konstruktionsverfahren bestimmen
		int type_nr = getConstructionMethod(classNr, type);
		if (type_nr == -1)
			return ELEMENT_METHOD_UNKNOWN;

		// Elemente bestimmen
		Element[] L = new Element[10];
		// selectDataChoice fills L with the element arguments in order and iparam with the integer
		// ones. Ten and four slots cover the longest lists in constructionDataType, which have
		// eight elements and two integers.
		int[] iparam = new int[4];
		// data_case is the index of the first argument list in this method's table entry that the
		// data text fits; createElement uses it to pick the constructor variant.
		int data_case = selectDataChoice(dataText, constructionDataType[classNr][type_nr],
							   L, iparam);
		if (data_case == -1)
			return ELEMENT_DATA_FALSE;

		// Elementliste verlängern
		if (element.length < eCount + 1) {
			// This runs only when every slot is in use, that is when eCount equals the array
			// length; for example, 10 slots with eCount 10 become 20.
			extendArrays();
		}

		// Element erzeugen
		createElement(classNr, type_nr, data_case, L, iparam);

		// Daten des Elements einstellen
		element[eCount].type = type;

		// Counts the leading non-null entries of L to size the data array; the scan needs a null
		// after the last argument in L.
		int k = 0;
		while (L[k] != null)
			k++;

		element[eCount].data = new Element[k];
		// dataNum shares the iparam array; elementMethod later writes back dataNum[0] and, for
		// starPolygon, dataNum[1].
		element[eCount].dataNum = iparam;

		for (int i = 0; i < k; i++)
			element[eCount].data[i] = L[i];

		// choice records the index of the matched argument list next to the data it produced.
		element[eCount].choice = data_case;

		element[eCount].setName(name);

		// For evaluation elements the name carries a number and a visible label, split at the
		// first comma. The text from index 4 up to that comma is parsed as an integer, and
		// geonet.puts is raised to one more than it. For example, a name abcd7,Area makes puts at
		// least 8 and sets the label Area. A name that is too short, has no comma, or has
		// non-digits there makes substring or the Integer constructor throw.
		if (element[eCount] instanceof EvalElement) {
			evalNumber = new Integer(name.substring(4, name.indexOf(",")));
			if (evalNumber.intValue() >= geonet.puts) {
				geonet.puts = evalNumber.intValue() + 1;
			}
			((EvalElement)element[eCount]).visibleName = name.substring(name.indexOf(",")+1);
		}

		return ELEMENT_CREATED;
	}

	// Neues Element so erzeugen
	void createElement(int classNr, int type_nr, int data_case, Element[] L,
			int[] iparam) {
		// classNr, type_nr and data_case are positions in elementClassName, constructionMethodName
		// and constructionDataType, so each case number must equal the index of its name, and L
		// and iparam hold the arguments in the order of the chosen type list. Adding a method
		// therefore means adding its name, its type lists and a case, all at the same index.
		switch (classNr) {
			// Punkt
			case 0:
				// Point methods, numbered as in the first row of constructionMethodName.
				switch (type_nr) {
					// free
					case 0:
						// free uses the two parsed integers as the starting coordinates.
						element[eCount] = new FreePoint(geonet, iparam[0],
								iparam[1]);
						element[eCount].geonet = geonet;
						return;

						// midpoint
					case 1:
						// data_case 0 is the two-point list and 1 is the single-line list,
						// following constructionDataType.
						if (data_case == 0)
							element[eCount] = new Midpoint((PointElement)L[0],
									(PointElement)L[1]);
						else
							element[eCount] = new Midpoint((LineElement)L[0]);
						element[eCount].geonet = geonet;
						return;

						// intersection
					case 2:
						if (data_case == 0)
							element[eCount] = new Intersection(
									(PointElement)L[0], (PointElement)L[1],
									(PointElement)L[2], (PointElement)L[3]);
						else
							element[eCount] = new Intersection((LineElement)L[0],
									(LineElement)L[1]);
						element[eCount].geonet = geonet;
						return;

						// first
					case 3:
						// Among the point methods, free, midpoint, intersection, the two sliders
						// and invert leave preexists false; all the others set it, so
						// translateCoordinates and rotateCoordinates do not move them directly.
						element[eCount] = new FirstPoint((LineElement)L[0]);
						preexists[eCount] = true;
						element[eCount].geonet = geonet;
						return;

						// last
					case 4:
						element[eCount] = new LastPoint((LineElement)L[0]);
						preexists[eCount] = true;
						element[eCount].geonet = geonet;
						return;

						// center
					case 5:
						element[eCount] = new CenterPoint(geonet, (CircleElement)L[0]);
						preexists[eCount] = true;
						element[eCount].geonet = geonet;
						return;

						// lineSlider
					case 6:
						if (data_case == 0)
							element[eCount] = new LineSlider((PointElement)L[0],
									(PointElement)L[1], iparam[0], iparam[1]);
						else
							element[eCount] = new LineSlider((LineElement)L[0],
									iparam[0], iparam[1]);
						element[eCount].geonet = geonet;
						return;

						// circleSlider
					case 7:
						element[eCount] = new CircleSlider(geonet, (CircleElement)L[0],
								iparam[0], iparam[1]);
						element[eCount].geonet = geonet;
						return;

						// circumcenter
					case 8:
						element[eCount] = new CircumcirclePoint((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2]);
						preexists[eCount] = true;
						element[eCount].geonet = geonet;
						return;

						// vertex
					case 9:
						element[eCount] = new Vertex((PolygonElement)L[0], iparam[0]);
						preexists[eCount] = true;
						element[eCount].geonet = geonet;
						return;

						// foot
					case 10:
						if (data_case == 0)
							element[eCount] = new FootPoint((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2]);
						else
							element[eCount] = new FootPoint((PointElement)L[0],
									(LineElement)L[1]);
						preexists[eCount] = true;
						element[eCount].geonet = geonet;
						return;

						// cutoff
					case 11:
						if (data_case == 0) {
							// cutoff, extend and parallelogram all build a LayoffPoint from a
							// first point followed by two point pairs. cutoff passes its first
							// point L[0] both as that first argument and as the start of the first
							// pair.
							element[eCount] = new LayoffPoint((PointElement)L[0],
									(PointElement)L[0], (PointElement)L[1],
									(PointElement)L[2], (PointElement)L[3]);
							preexists[eCount] = true;
						} else {
							// The line variant passes the endpoints A and B of each line in place
							// of the four points.
							element[eCount] = new LayoffPoint(((LineElement)L[0]).A,
									((LineElement)L[0]).A, ((LineElement)L[0]).B,
									((LineElement)L[1]).A, ((LineElement)L[1]).B);
							preexists[eCount] = true;
						}
						element[eCount].geonet = geonet;
						return;

						// extend
					case 12:
						if (data_case == 0) {
							// extend differs from cutoff only in its first argument: the second
							// point L[1], or the first line's B.
							element[eCount] = new LayoffPoint((PointElement)L[1],
									(PointElement)L[0], (PointElement)L[1],
									(PointElement)L[2], (PointElement)L[3]);
							preexists[eCount] = true;
						} else {
							element[eCount] = new LayoffPoint(((LineElement)L[0]).B,
									((LineElement)L[0]).A, ((LineElement)L[0]).B,
									((LineElement)L[1]).A, ((LineElement)L[1]).B);
							preexists[eCount] = true;
						}
						element[eCount].geonet = geonet;
						return;

						// parallelogram
					case 13:
						if (data_case == 0) {
							// parallelogram passes L[0] first and then the same pair L[1],L[2]
							// twice; the line variant passes the line's A,B twice.
							element[eCount] = new LayoffPoint((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2],
									(PointElement)L[1], (PointElement)L[2]);
							preexists[eCount] = true;
						} else {
							element[eCount] = new LayoffPoint((PointElement)L[0],
									((LineElement)L[1]).A, ((LineElement)L[1]).B,
									((LineElement)L[1]).A, ((LineElement)L[1]).B);
							preexists[eCount] = true;
						}
						element[eCount].geonet = geonet;
						return;

						// similar
					case 14:
						if (data_case == 0) {
							element[eCount] = new SimilarPoint((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2],
									(PointElement)L[3], (PointElement)L[4]);
							preexists[eCount] = true;
						} else {
							// The line variant splits the line into its endpoints A and B, which
							// gives the same five points as the point variant.
							element[eCount] = new SimilarPoint(((LineElement)L[0]).A,
									((LineElement)L[0]).B, (PointElement)L[1],
									(PointElement)L[2], (PointElement)L[3]);
							preexists[eCount] = true;
						}
						element[eCount].geonet = geonet;
						return;


					// perpendicular
					case 15:
						if (data_case == 0) {
							element[eCount] = new PerpendicularPoint((PointElement)L[0],
									(PointElement)L[1]);
							preexists[eCount] = true;
						} else {
							element[eCount] = new PerpendicularPoint(
									(LineElement)L[0]);
							preexists[eCount] = true;
						}
						element[eCount].geonet = geonet;
						return;


						// proportion
					case 16:
						if (data_case == 0) {
							element[eCount] = new ProportionPoint((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2],
									(PointElement)L[3], (PointElement)L[4],
									(PointElement)L[5], (PointElement)L[6],
									(PointElement)L[7]);
							preexists[eCount] = true;
						} else {
							element[eCount] = new ProportionPoint((LineElement)L[0],
									(LineElement)L[1], (LineElement)L[2],
									(LineElement)L[3]);
							preexists[eCount] = true;
						}
						element[eCount].geonet = geonet;
						return;

						// invert
					case 17:
						// invert takes a point and a circle, matching its only argument list.
						element[eCount] = new InvertPoint((PointElement)L[0],
								(CircleElement)L[1]);
						element[eCount].geonet = geonet;
						return;

						// meanProportional
					case 18:
						if (data_case == 0) {
							element[eCount] = new MeanProportionalPoint((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2],
									(PointElement)L[3], (PointElement)L[4],
									(PointElement)L[5]);
							preexists[eCount] = true;
						} else {
							element[eCount] = new MeanProportionalPoint((LineElement)L[0],
									(LineElement)L[1], (LineElement)L[2]);
							preexists[eCount] = true;
						}
						element[eCount].geonet = geonet;
						return;

				}

				// Strecke
			case 1:
				// Line methods, numbered as in the second row of constructionMethodName.
				switch (type_nr) {
					// connect
					case 0:
						element[eCount] = new LineElement((PointElement)L[0],
								(PointElement)L[1]);
						element[eCount].geonet = geonet;
						return;

						// angleBisector
					case 1:
					{
						// angleBisector is an AngleDivider with a fixed count of 2, while
						// angleDivider takes the count from the parsed integer.
						element[eCount] = new AngleDivider((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2], 2);
						element[eCount].geonet = geonet;
						return;
					}

					// angleDivider
					case 2:
					{
						element[eCount] = new AngleDivider((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2], iparam[0]);
						element[eCount].geonet = geonet;
						return;
					}

					// foot
					case 3:
						// Both foot variants are marked infinitely after they are built, as are
						// perpendicular and parallel; elementString then writes an extra |1 flag
						// for them.
						if (data_case == 0) {
							element[eCount] = new Foot((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2]);
						} else
							element[eCount] = new Foot((PointElement)L[0],
									(LineElement)L[1]);
						((LineElement)element[eCount]).infinitely = true;
						element[eCount].geonet = geonet;
						return;

						// chord
					case 4:
						if (data_case == 0) {
							element[eCount] = new Chord((PointElement)L[0],
									(PointElement)L[1], (CircleElement)L[2]);
						} else
							element[eCount] = new Chord((LineElement)L[0],
									(CircleElement)L[1]);
						element[eCount].geonet = geonet;
						return;

						// bichord
					case 5:
						element[eCount] = new Bichord((CircleElement)L[0],
								(CircleElement)L[1]);
						element[eCount].geonet = geonet;
						return;

						// perpendicular
					case 6:
						if (data_case == 0) {
							element[eCount] = new Perpendicular((PointElement)L[0],
									(PointElement)L[1]);
						} else
							element[eCount] = new Perpendicular((LineElement)L[0]);
						((LineElement)element[eCount]).infinitely = true;
						element[eCount].geonet = geonet;
						return;

						// cutoff
					case 7:
						// cutoff, extend and parallel follow the same argument patterns as the
						// point versions but build a Layoff line; of these three, only parallel is
						// also marked infinitely.
						if (data_case == 0) {
							element[eCount] = new Layoff((PointElement)L[0],
									(PointElement)L[0], (PointElement)L[1],
									(PointElement)L[2], (PointElement)L[3]);
						} else {
							element[eCount] = new Layoff(((LineElement)L[0]).A,
									((LineElement)L[0]).A, ((LineElement)L[0]).B,
									((LineElement)L[1]).A, ((LineElement)L[1]).B);
						}
						element[eCount].geonet = geonet;
						return;

						// extend
					case 8:
						if (data_case == 0) {
							element[eCount] = new Layoff((PointElement)L[1],
									(PointElement)L[0], (PointElement)L[1],
									(PointElement)L[2], (PointElement)L[3]);
						} else {
							element[eCount] = new Layoff(((LineElement)L[0]).B,
									((LineElement)L[0]).A, ((LineElement)L[0]).B,
									((LineElement)L[1]).A, ((LineElement)L[1]).B);
						}
						element[eCount].geonet = geonet;
						return;

						// parallel
					case 9:
						if (data_case == 0) {
							element[eCount] = new Layoff((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2],
									(PointElement)L[1], (PointElement)L[2]);
						} else {
							element[eCount] = new Layoff((PointElement)L[0],
									((LineElement)L[1]).A, ((LineElement)L[1]).B,
									((LineElement)L[1]).A, ((LineElement)L[1]).B);
						}
						((LineElement)element[eCount]).infinitely = true;
						element[eCount].geonet = geonet;
						return;

						// similar
					case 10:
						if (data_case == 0) {
							element[eCount] = new SimilarLine((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2],
									(PointElement)L[3], (PointElement)L[4]);
						} else {
							element[eCount] = new SimilarLine(((LineElement)L[0]).A,
									((LineElement)L[0]).B, (PointElement)L[1],
									(PointElement)L[2], (PointElement)L[3]);
						}
						element[eCount].geonet = geonet;
						return;

					case 11:
						if (data_case == 0) {
							element[eCount] = new Proportion((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2],
									(PointElement)L[3], (PointElement)L[4],
									(PointElement)L[5], (PointElement)L[6],
									(PointElement)L[7]);
						} else {
							element[eCount] = new Proportion((LineElement)L[0],
									(LineElement)L[1], (LineElement)L[2],
									(LineElement)L[3]);
						}
						element[eCount].geonet = geonet;
						return;


					case 12:
						if (data_case == 0) {
							element[eCount] = new MeanProportional((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2],
									(PointElement)L[3], (PointElement)L[4],
									(PointElement)L[5]);
						} else {
							element[eCount] = new MeanProportional((LineElement)L[0],
									(LineElement)L[1], (LineElement)L[2]);
						}
						element[eCount].geonet = geonet;
						return;
				}

				// Kreis
			case 2:
				// Circle methods, numbered as in the third row of constructionMethodName.
				switch (type_nr) {
					// radius
					case 0:
						// radius has four argument lists, and data_case selects the matching
						// CircleElement constructor: two points, a line, a point with two more
						// points, or a point with a line.
						switch (data_case) {
							// specificpoint - otherpoint
							case 0:
								element[eCount] = new CircleElement(geonet, (PointElement)L[0], (PointElement)L[1]);
								element[eCount].geonet = geonet;
								return;

							// line
							case 1:
								element[eCount] = new CircleElement(geonet, (LineElement)L[0]);
								element[eCount].geonet = geonet;
								return;

							// p1-p2p3
							case 2:
								element[eCount] = new CircleElement(geonet, (PointElement)L[0],
										(PointElement)L[1], (PointElement)L[2]);
								element[eCount].geonet = geonet;
								return;

							// specificpoint - line
							case 3:
								element[eCount] = new CircleElement(geonet, (PointElement)L[0], (LineElement)L[1]);
								element[eCount].geonet = geonet;
								return;
						}

						// circumcircle
					case 1:
						element[eCount] = new Circumcircle((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2]);
						element[eCount].geonet = geonet;
						return;

					// invert
					case 2:
						element[eCount] = new InvertCircle((CircleElement)L[0], (CircleElement)L[1]);
						element[eCount].geonet = geonet;
						return;

				}

				// Vieleck
			case 3:
				// Polygon methods, numbered as in the fourth row of constructionMethodName.
				switch (type_nr) {
					// square
					case 0:
						// square and equilateralTriangle are RegularPolygons with fixed side
						// counts of 4 and 3; regularPolygon and starPolygon read their counts from
						// iparam.
						if (data_case == 0)
							element[eCount] = new RegularPolygon((PointElement)L[0],
									(PointElement)L[1], 4);
						else
							element[eCount] = new RegularPolygon((LineElement)L[0], 4);
						// Each polygon method gives the new element a face colour one step darker
						// than geonet.background.
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

						// triangle
					case 1:
						element[eCount] = new PolygonElement((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2]);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

						// quadrilateral
					case 2:
						element[eCount] = new PolygonElement((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2],
								(PointElement)L[3]);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

						// pentagon
					case 3:
						element[eCount] = new PolygonElement((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2],
								(PointElement)L[3], (PointElement)L[4]);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

						// hexagon
					case 4:
						element[eCount] = new PolygonElement((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2],
								(PointElement)L[3], (PointElement)L[4],
								(PointElement)L[5]);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

						// equilateralTriangle
					case 5:
						if (data_case == 0)
							element[eCount] = new RegularPolygon((PointElement)L[0],
									(PointElement)L[1], 3);
						else
							element[eCount] = new RegularPolygon((LineElement)L[0], 3);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

						// parallelogram
					case 6:
						// For parallelogram, data_case 0 is the point-and-line list, so the line
						// is split into A and B; data_case 1 supplies three points directly.
						if (data_case == 0)
							element[eCount] = new Parallelogram((PointElement)L[0],
									((LineElement)L[1]).A, ((LineElement)L[1]).B);
						else
							element[eCount] = new Parallelogram((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2]);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

						// regularPolygon
					case 7:
						if (data_case == 0)
							element[eCount] = new RegularPolygon((PointElement)L[0],
									(PointElement)L[1], iparam[0]);
						else
							element[eCount] = new RegularPolygon((LineElement)L[0],
									iparam[0]);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

						// starPolygon
					case 8:
						if (data_case == 0)
							element[eCount] = new RegularPolygon((PointElement)L[0],
									(PointElement)L[1], iparam[0], iparam[1]);
						else
							element[eCount] = new RegularPolygon((LineElement)L[0],
									iparam[0], iparam[1]);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

					// similar
					case 9:
						if (data_case == 0)
							element[eCount] = new Similar((PointElement)L[0],
									(PointElement)L[1], (PointElement)L[2],
									(PointElement)L[3], (PointElement)L[4]);
						else
							element[eCount] = new Similar(((LineElement)L[0]).A,
									((LineElement)L[0]).B, (PointElement)L[1],
									(PointElement)L[2], (PointElement)L[3]);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

					// application
					case 10:
						// application takes the polygon first and then three points, its only
						// argument list.
						element[eCount] = new Application((PolygonElement)L[0],
								(PointElement)L[1], (PointElement)L[2],
								(PointElement)L[3]);
						element[eCount].faceColor = geonet.background.darker();
						element[eCount].geonet = geonet;
						return;

				}

				// Sektor
			case 4:
				switch (type_nr) {
					// sector
					case 0:
						// sector and arc both take the three points of their single argument list
						// in order.
						element[eCount] = new SectorElement((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2]);
						element[eCount].geonet = geonet;
						return;

						// arc
					case 1:
						element[eCount] = new Arc((PointElement)L[0],
								(PointElement)L[1], (PointElement)L[2]);
						element[eCount].geonet = geonet;
						return;
				}

				// Wert
			case 5:
				switch (type_nr) {
					// free
					case 0:
						// The evaluation's free method stores the two parsed integers as its
						// position.
						element[eCount] = new EvalElement(iparam[0],iparam[1],geonet);
						element[eCount].geonet = geonet;
						return;

				}

		} // switch (classNr)
		// Reached only when a class or method number has no case. A missing case in a nested
		// switch first falls through into the cases of the next class.
		element[eCount].geonet = geonet;
	} // createElement

	// Geometrische Elemente zeichnen
	public void drawElements(Graphics g) {
		// beim Start der Seite müssen noch die intitial vorhandenen Variablen/Funktionen in diesen Rechner eingefügt werden

		if (geonet.firstrun == true) {
			// On the first paint only, the functions and variables listed in funcinput and
			// varinput are added to geonet; an exception from one entry is ignored so the rest
			// still load.
			for (int i = 0; i < geonet.funcinput.size(); i++) {
				try {
					geonet.addFunction((String)geonet.funcinput.elementAt(i));
				} catch (Exception e) {
				} // er besitzt schon diese Funktion, weil wir sie beim Modifizieren
					// dieses Elements mitspeichern, wechselt man wo anders hin, wird sie gelöscht
					// beim Ursprungselement aber bleibt sie!
			}

			for (int i = 0; i < geonet.varinput.size(); i++) {
				try {
					geonet.addVariable((String)geonet.varinput.elementAt(i));
				} catch (Exception e) {
				} // s.o.
			}

			// firstrun is cleared so the replay above happens once; the comment field is emptied
			// and ignorevars is turned off at the same time.
			geonet.firstrun = false;

			geonet.comment.setText("");
			geonet.ignorevars = false;
		}

		// die Funktionen und Variablen sowie deren Werte im Geometrieteil auch mitberücksichtigen

		Calculator	mc = new Calculator(geonet, "");

		// A new Calculator converts the elements on every draw, before anything is painted. The
		// four passes that follow paint the faces, then the edges, then the vertices, then the
		// names of all elements, so each layer lies above the one before.
		mc.convertElements(geonet);

		// Flächen

		for (int i = 0; i < eCount; i++)
			element[i].drawFace(g);

		// Kanten
		for (int i = 0; i < eCount; i++)
			element[i].drawEdge(g);

		// Eckpunkte
		for (int i = 0; i < eCount; i++)
			element[i].drawVertex(g);

		// Namen
		for (int i = 0; i < eCount; i++)
			element[i].drawName(g);

		// ausgewähltes element ausbeulen

		if (actElement > -1) {

			// The highlight is drawn in black around the element at actElement.
			g.setColor(Color.black);
			if (element[actElement] instanceof PointElement) {
				PointElement p = (PointElement)element[actElement];

				// Twelve short rays at 30 degree steps, from 5 to 10 pixels around the point; for
				// example, i=3 gives the angle pi/2 and a ray from (x, y+5) to (x, y+10).
				for (int i = 0; i < 12; i++)
					g.drawLine(
							(int)Math.round(p.x)
									+ (int)(Math.cos(
											i * Math.PI / 6) * 5),
							(int)Math.round(p.y)
									+ (int)(Math.sin(
											i * Math.PI / 6) * 5),
							(int)Math.round(p.x)
									+ (int)(Math.cos(
											i * Math.PI / 6) * 10),
							(int)Math.round(p.y)
									+ (int)(Math.sin(
											i * Math.PI / 6) * 10));
			} // Punkt
			else if (element[actElement] instanceof LineElement) {
				LineElement l = (LineElement)element[actElement];

				// Draws a half circle of radius 8 on the outer side of each endpoint. The start
				// angle is 90 minus the line's slope in degrees. For a horizontal line from (0,0)
				// to (100,0) it is 90, so the arc at A runs from 90 to 270 degrees (the left side)
				// and the arc at B from 90 to -90 (the right side). When B does not lie right of
				// A, the two extents are swapped.
				if (l.B.x - l.A.x > 0) {
					g.drawArc(
							(int)Math.round(l.A.x) - 8,
							(int)Math.round(l.A.y) - 8,
							16,
							16,
							(int)(90
									-180
											* Math.atan(
													(l.A.y - l.B.y)
															/ (l.A.x - l.B.x))
											/ Math.PI),
							180);

					g.drawArc(
							(int)Math.round(l.B.x) - 8,
							(int)Math.round(l.B.y) - 8,
							16,
							16,
							(int)(90
									-180
											* Math.atan(
													(l.A.y - l.B.y)
															/ (l.A.x - l.B.x))
											/ Math.PI),
							-180);
				}

				else {
					g.drawArc(
							(int)Math.round(l.A.x) - 8,
							(int)Math.round(l.A.y) - 8,
							16,
							16,
							(int)(90
									-180
											* Math.atan(
													(l.A.y - l.B.y)
															/ (l.A.x - l.B.x))
											/ Math.PI),
							-180);

					g.drawArc(
							(int)Math.round(l.B.x) - 8,
							(int)Math.round(l.B.y) - 8,
							16,
							16,
							(int)(90
									-180
											* Math.atan(
													(l.A.y - l.B.y)
															/ (l.A.x - l.B.x))
											/ Math.PI),
							180);
				}
			} //Linie
			else if (element[actElement] instanceof CircleElement) {
				CircleElement l = (CircleElement)element[actElement];
				// The same twelve rays as for points, but starting 5 pixels outside the circle,
				// with the radius taken as the distance between the circle's points A and B.
				for (int i = 0; i < 12; i++)
					g.drawLine(
							(int)Math.round(l.Center.x)
									+ (int)(Math.cos(
											i * Math.PI / 6)
											* (l.A.distance(l.B) + 5)),
							(int)Math.round(l.Center.y)
									+ (int)(Math.sin(
											i * Math.PI / 6)
											* (l.A.distance(l.B) + 5)),
							(int)Math.round(l.Center.x)
									+ (int)(Math.cos(
											i * Math.PI / 6)
											* (l.A.distance(l.B) + 10)),
							(int)Math.round(l.Center.y)
									+ (int)(Math.sin(
											i * Math.PI / 6)
											* (l.A.distance(l.B) + 10)));
			} // Kreis


		} // if (ausgewähltes element)

	} // drawElements

	// Geometrische Elemente zeichnen
	/**
	 * g: bestehendes Bild mit Spurenbuffering, es muss nur noch die Spur des folgenden Punktes auf den Schirm gebracht werden sowie die anderen Elemente (auch frühere Punktspuren) gehen aber verloren
	 */
	public void drawTrace(Graphics g) {

		// Backgroundimage wieder zurücklegen
		// aber nur, wenn es geladen ist und weniger als backdraws Bilder gezeichnet wurden (ab backdraws >= 1000 immer)

		if(geonet.backgroundImage != null & (backgroundDrawCount < geonet.backdraws | geonet.backdraws >= 1000)) {

			// The background image goes into the trace buffer through traceGraphics, not into g,
			// and only while backgroundDrawCount is below geonet.backdraws; a backdraws of 1000 or
			// more removes the limit. The & and | here do not short-circuit, so every operand is
			// evaluated. Transparent pixels of the image are drawn in green.
			traceGraphics.drawImage(
				  geonet.backgroundImage,
				  0,
				  0,
				  Color.green,
				  this);

			// Counts the background draws that the limit above compares against. The element
			// passes that follow draw only traceable elements and no names, so only those leave
			// trails in the buffer.
			backgroundDrawCount++;

		}

		// Elemente zeichnen
		// traceable = false => Wert wird nicht gezeichnet

		// Flächen

		for (int i = 0; i < eCount; i++)
			if(element[i].traceable)
				element[i].drawFace(g);

		// Kanten
		for (int i = 0; i < eCount; i++)
			if(element[i].traceable)
				element[i].drawEdge(g);

		// Eckpunkte
		for (int i = 0; i < eCount; i++)
			if(element[i].traceable)
				element[i].drawVertex(g);

	}

	// Geometrische Elemente zeichnen
	/**
	 * g: bestehendes Bild mit Spurenbuffering, es muss nur noch die Spur des folgenden Punktes auf den Schirm gebracht werden sowie die anderen Elemente (auch frühere Punktspuren) gehen aber verloren
	 */
	public void drawTrace2(Graphics g, Image i) {

		// Bild i als Hintergrund einsetzen


		g.drawImage(i, 0, 0, null, this);

		// Elemente zeichnen
		// traceable = false => Wert wird nicht gezeichnet

		// Flächen

		for (int j = 0; j < eCount; j++)
			if(element[j].traceable)
				element[j].drawFace(g);

		// Kanten
		for (int j = 0; j < eCount; j++)
			if(element[j].traceable)
				element[j].drawEdge(g);

		// Eckpunkte
		for (int j = 0; j < eCount; j++)
			if(element[j].traceable)
				element[j].drawVertex(g);

	}

	/**
	 * Serialises the construction part as "method;arguments;". For "free" this is the truncated
	 * coordinates. For sliders the current position is added after the arguments. For vertex,
	 * angleDivider and the polygon methods the first integer parameter is added. The casts assume
	 * that free and slider elements are PointElements.
	 */
	String elementMethod(Element e) {
		// For example, a lineSlider on line s sitting at (120.7, 45.2) gives lineSlider;s,120,45;
		// and a regularPolygon on points A and B with 5 sides gives regularPolygon;A,B,5;.
		String s = e.type + ";";

		if (e.type.equals("free"))
			s += (int)((PointElement)e).x + "," + (int)((PointElement)e).y + ";";
		else {
			// Data names are joined with commas in their stored order, which is the argument order
			// that selectDataChoice matched when the element was built.
			for (int i = 0; i < e.data.length; i++) {
				s += e.data[i].name();
				if (i < e.data.length - 1)
					s += ",";
			}
			if (e.type.equals("lineSlider") | e.type.equals("circleSlider"))
				s += "," + (int)((PointElement)e).x + "," + (int)((PointElement)e).y
						+ ";";
			else if (e.type.equals("vertex") | e.type.equals("angleDivider")
					| e.type.equals("starPolygon")
					| e.type.equals("regularPolygon"))
				s += "," + e.dataNum[0] + (e.type.equals("starPolygon") ? "," + e.dataNum[1] : "") + ";";
			else
				s += ";";
		} // else

		return s;

	} // elementMethod (Element e)

	// Platform-unabhängige Elementnotation
	String elementString(Element e) {
		String s;

		// The layout is name;class;method;data;name colour;vertex colour, followed by an edge
		// colour when dimension is above 0 and a face colour when it is above 1.
		s = e.name() + ";" + elementType(e) + ";" + elementMethod(e)
				+ getColorName(e.nameColor) + ";" + getColorName(e.vertexColor);

		if (e.dimension > 0)
			s += ";" + getColorName(e.edgeColor);
		if (e.dimension > 1)
			s += ";" + getColorName(e.faceColor);

		// Optional flags follow as |-separated positions, and the first position is the trace
		// flag. A non-traceable element omits that flag unless a later one is written, in which
		// case ende puts |0 in its place. For example, a non-traceable infinite line ends in |0|1,
		// a traceable one in |1|1, and a plain non-traceable line gets no flags.
		String ende = "|0";

		if (e.traceable) {
			s += "|1";
			ende = "";
		}

		if((e instanceof LineElement) && ((LineElement)e).infinitely) {
			s += ende+"|1";
		}

		// zu erkennen: PointElement mit Name und Methode "free" (also <<Freier Punkt>>)

		if ((e instanceof FreePoint) && ((FreePoint)e).dragable == false) {
			s += ende+"|1";
		}

		// ähnlich bei LineSlider

		if (e instanceof LineSlider) {
			// An animated slider writes |1, then its direction and step; for example,
			// ANIMATE_RIGHT with step 3 gives |1,0,3 after the trace position.
			LineSlider f = (LineSlider)e;
			if(f.animated == true) {
				s += ende+"|1";
				s += ",";
				if(f.direction == ANIMATE_RIGHT)
					s += "0,";
				else
					s += "1,";
				s += f.step;
			}
		}

		// auch hier

		if (e instanceof CircleSlider) {
			CircleSlider f = (CircleSlider)e;
			if(f.animated == true) {
				s += ende+"|1";
				s += ",";
				if(f.direction == ANIMATE_RIGHT)
					s += "0,";
				else
					s += "1,";
				s += f.step;
			}
		}

		if (e instanceof PointElement) {
			PointElement p = (PointElement)e;
			// coordinatestate adds a |coord marker with no trace placeholder in front of it.
			if(p.coordinatestate == true) {
				s += "|coord";
			}
		}

		return s;
	} // elementString

	// Elementklasse bestimmen
	String elementType(Element e) {
		// EvalElement is checked first. As a subclass of PointElement, it would otherwise be caught
		// by the point test.
		if (e instanceof EvalElement)
			return "evaluation";
		// Anything matching none of these classes returns unknown, a name that getElementClass
		// does not accept.
		if (e instanceof PointElement)
			return "point";
		if (e instanceof LineElement)
			return "line";
		if (e instanceof CircleElement)
			return "circle";
		if (e instanceof PolygonElement)
			return "polygon";
		if (e instanceof SectorElement)
			return "sector";
		return "unknown";
	}

	/**
	 * Doubles both arrays together and copies every slot, so element and preexists keep the same
	 * length and matching indexes.
	 */
	void extendArrays() {

		// Erweiterung
		int n = element.length;

		Element[] el = new Element[n * 2];
		boolean[] pr = new boolean[n * 2];

		for (int i = 0; i < n; i++) {
			el[i] = element[i];
			pr[i] = preexists[i];
		}

		element = el;
		preexists = pr;
	}

	// Zu einer Farbe einen Namen bestimmen
	String getColorName(Color c) {
		// A colour equal to an entry of Geonet.constColor is written as the name at the same index
		// of Geonet.colorName, and the first match wins. Any other colour falls back to the
		// #RRGGBB form.
		if (c == null)
			return "0";
		else
		{
			// prüfen, ob vordefinierte Farbe
			for (int i = 0; i < Geonet.colorName.length; i++)
				if (c.equals(Geonet.constColor[i]))
					return Geonet.colorName[i];

			// wenn nicht vordefiniert:
			// diversen Farbcode

			return computeHexColor(c);

		} // else (Farbe != null)
	}

	/**
	 * Linear search through the method names of class classNr, which must be a valid index;
	 * constructNewElement ensures this by calling getElementClass first. Returns -1 when the name
	 * is absent.
	 */
	public static int getConstructionMethod(int classNr, String str) {

		for (int i = 0; i < constructionMethodName[classNr].length;
				i++)
			if (constructionMethodName[classNr][i].equals(str))
				return i;

		return -1;
	}

	public int getDeleteStatus() {
		return deletePosition;
	}

	// Element über seinen Namen aufsuchen
	Element getElement(String s) {
		// Checks each live element in array order against the exact name and against the name with
		// spaces replaced by underscores. It returns the first element that matches either form,
		// or null if none does.
		int i;

		for (i = 0; i < eCount; i++)
			if (s.equals(element[i].name)) {
				return element[i];
			} else // Blank im Namen
			if (s.replace(' ', '_').equals(element[i].name))
				return element[i];

		return null;
	}

	// Klasse eines geometrischen Elements bestimmen
	static int getElementClass(String s) {
		// Returns the index in elementClassName, or -1 when the loop runs to the end without a
		// match.
		int i;

		for (i = 0; i < elementClassName.length; i++)
			if (elementClassName[i].equals(s))
				break;

		return i == elementClassName.length ? -1 : i;
	}

	// Position des Elements s im Array element[]
	int getElementPosition(String s) {
		// Unlike getElement, this matches the exact name only.
		int i;

		for (i = 0; i < eCount; i++)
			if (s.equals(element[i].name))
				return i;
		return -1;
	}

	void movePick(int x, int y) {
		GeonetElementCard egc;
		// dragContent 1 means the mouse drags construction points, and 0 means a click picks an
		// element name for a card. Picking applies only when an element card has a selected
		// element, an edit card is shown, or a macro card has text in its execute field. Any
		// exception during this check falls back to dragging.
		int dragContent = 0;

		// Entscheiden, ob Textfeld oder Punkt gezogen werden soll

		try {
			//Wenn Punkt ausgewählt wurde, dann zu ziehen, sonst Textfeld
			if(geonet.geoCard[geonet.actualCard] instanceof GeonetElementCard) {
				if(((GeonetElementCard)geonet.geoCard[geonet.actualCard]).selectedElement < 0)
					dragContent = 1;
			}else
			if( ((geonet.geoCard[geonet.actualCard] instanceof GeonetEditCard)) |
				((geonet.geoCard[geonet.actualCard] instanceof GeonetMacroCard) && (((GeonetMacroCard)geonet.geoCard[geonet.actualCard]).executeTextField.getText().length() != 0)) ) {}
			else dragContent = 1;

		} catch (Exception e) {dragContent = 1;}


		if (dragContent == 1) {
			// On the first call of a drag, the nearest point within 10 pixels becomes pick; later
			// calls keep it while pick stays set, so the same point is held for the whole drag.
			if (pick == null) {
				double dist, minDist;

				minDist = Double.POSITIVE_INFINITY;

				// Wenn sich Maus auf einem Punktelement befindet,
				// dann Pick auf diesen Punkt
				for (int i = 0; i < eCount; i++) {
					if (element[i].inClass("PointElement")) {
						dist = ((PointElement)element[i]).distance2(x, y);
						// distance2 is the squared distance and is compared with 100, so points count
						// as hit within 10 pixels. The nearest of them wins.
						if (dist < 100 && dist < minDist) {
							minDist = dist;
							pick = element[i];
						}
					}
				}

			} // if (pick == null)

			// Coordinates are clamped to the canvas only after the search, so a point is picked at
			// the raw position but is never dragged past the edges.
			Dimension d = getSize();
			int w = d.width;
			if (x < 0)
				x = 0;
			else if (x > w)
				x = w;
			int h = d.height;
			if (y < 0)
				y = 0;
			else if (y > h)
				y = h;

			if (pick == null) {
				return;
			}

			// Dragging the pivot shifts every element not marked preexists by the mouse offset, so
			// the whole construction moves with it.
			if (pick == pivot) {
				translateCoordinates(x - pivot.x, y - pivot.y);
				repaint();
				return;
			} else if (pick.dragable) {
				pick.drag(x, y);
				computeCoordinates();
				repaint();
				return;
			} else if (pivot != null) {
				double factor, angle;

				Ctemp.x = x;
				Ctemp.y = y;
				factor = pivot.distance(Ctemp) / pivot.distance((PointElement)pick);
				angle = pivot.angle((PointElement)pick, Ctemp);
				rotateCoordinates(
						factor * Math.cos(angle),
						factor * Math.sin(angle));
				repaint();
				return;
			}
		} // movePick für Geometrieteil

		else { // Textfeld

		       // Searches for points, circles and lines within 10 pixels (squared distance below
		       // 100) and keeps the nearest one of each kind.
		       if (pick == null) {
			          double dist, minDist_Point, minDist_Circle,
					minDist_Line, minDist_PC, minDist_PL;

			          CircleElement closest_circle = new CircleElement();
			          PointElement closest_point = new PointElement();
			          LineElement closest_line = new LineElement();

			          minDist_Circle = Double.POSITIVE_INFINITY;
			          minDist_Line = Double.POSITIVE_INFINITY;
			          minDist_Point = Double.POSITIVE_INFINITY;
			          minDist_PC = Double.POSITIVE_INFINITY;
			          minDist_PL = Double.POSITIVE_INFINITY;

			          for (int i = 0; i < eCount; i++) {
				            if (element[i].inClass("PointElement")) {
					              dist = ((PointElement)element[i]).distance2(x, y);
					              if (dist < 100 && dist < minDist_Point) {
						                minDist_Point = dist;
						                closest_point = (PointElement)element[i];
					}
				}

				if (element[i].inClass("CircleElement")) {
					// For circles the distance is how far the cursor lies from the rim: the
					// distance to the centre minus the radius, squared.
					dist = (((CircleElement)element[i]).Center.distance(x, y) -
							((CircleElement) element[i]).radius());
					dist *= dist;
					if (dist < 100 && dist < minDist_Circle) {
						minDist_Circle = dist;
						closest_circle = (CircleElement)element[i];
					}
				}

				if (element[i].inClass("LineElement")) {
					double A, B, C, alpha, C_y;

					A = ((LineElement)element[i]).A.distance(x, y);
					B = ((LineElement)element[i]).B.distance(x, y);
					C = ((LineElement)element[i]).B.distance(
					       ((LineElement)element[i]).A);

					// The line distance comes from the triangle of cursor, A and B. The law of
					// cosines gives the angle alpha at A, and A times sin(alpha) is the height
					// above the whole line through A and B, not just the segment. For example,
					// A=(0,0), B=(10,0) and a cursor at (5,3) give sides of about 5.83, 5.83 and
					// 10, cos alpha of about 0.857, a height of 3 and a squared distance of 9,
					// which is within reach.
					alpha = Math.acos( (B*B - A*A - C*C)  / (-2*A*C));
					C_y = A * Math.sin(alpha);
					dist = C_y * C_y;

					if (dist < 100 && dist < minDist_Line) {
						minDist_Line = dist;
						closest_line = (LineElement)element[i];
					}
				}
			}

			// A line or circle is chosen first: whichever one was found, the nearer one if both
			// were, and the freshly constructed closest_line when neither was.
			if (minDist_Circle == Double.POSITIVE_INFINITY
			    && minDist_Line != Double.POSITIVE_INFINITY) {
				pick = closest_line;
			}
			else if (minDist_Circle != Double.POSITIVE_INFINITY
				 && minDist_Line == Double.POSITIVE_INFINITY) {
				pick = closest_circle;
			}
			else if (minDist_Circle == Double.POSITIVE_INFINITY
				 && minDist_Line == Double.POSITIVE_INFINITY) { // beides inf, nehmen wir Strecke
				pick = closest_line;
			}
			else if (minDist_Circle < minDist_Line) {
				pick = closest_circle;
			}
			else {
				pick = closest_line;
			}

			// Nächster Punkt oder nächstes Element? Punkt wird gewählt, wenn:

			// a) kein Kreis oder Linie direkt angelickt wurde aber ein Punkt
			if(minDist_Line == Double.POSITIVE_INFINITY &&
			   minDist_Circle == Double.POSITIVE_INFINITY &&
			   minDist_Point != Double.POSITIVE_INFINITY) {
				// A nearby point can then take over. It wins on its own when no line or circle is
				// in reach, and it also wins against them unless a line or circle is more than 50
				// squared pixels nearer. For example, a point at 40 and a line at 0 give -40, so
				// the point wins, while a point at 60 and a line at 4 give -56, so the line stays.
				// With nothing in reach the method returns without filling any field.
				pick = closest_point;
			}

			// b) kein Punkt angeklickt wurde aber ein Kreis oder eine Linie: Element bleibt
			else if(! (minDist_Line == Double.POSITIVE_INFINITY &&
			           minDist_Circle == Double.POSITIVE_INFINITY &&
			           minDist_Point != Double.POSITIVE_INFINITY)
				&&
				(
				 ((minDist_Line != Double.POSITIVE_INFINITY || minDist_Circle != Double.POSITIVE_INFINITY)
				  &&
				  minDist_Point == Double.POSITIVE_INFINITY) ) ) {
				;
			}

			// c) weder Linie noch Kreis noch Punkt wurde angeklickt
			else if(minDist_Line == Double.POSITIVE_INFINITY &&
				minDist_Circle == Double.POSITIVE_INFINITY &&
				minDist_Point == Double.POSITIVE_INFINITY) {
				return;
			}

			// d) Linie bzw. Kreis nicht deutlich näher als der Punkt ist
			else if(!(minDist_Line - minDist_Point < -50 ||
			        minDist_Circle - minDist_Point < -50))
				pick = closest_point;

		}

		// The picked name is appended, comma-separated, to the data field of an element card or
		// the input field of a macro card, or it is selected and opened in an edit card.
		// Exceptions here, such as a missing card, are swallowed.
		try {

			if(geonet.geoCard[geonet.actualCard] instanceof GeonetElementCard) {

				egc = (GeonetElementCard)geonet.geoCard[geonet.actualCard];

				String s = egc.dataTextField.getText();

				if(s.trim().length() == 0) // Eingabefeld leer
					egc.dataTextField.setText(pick.name);
				else
					egc.dataTextField.setText(s + "," + pick.name);
				egc.dataTextField.addNotify();
			}

			if(geonet.geoCard[geonet.actualCard] instanceof GeonetMacroCard) {

				GeonetMacroCard gmc = (GeonetMacroCard)geonet.geoCard[geonet.actualCard];

				String s = gmc.inputTextField.getText();

				if(s.trim().length() == 0) // Eingabefeld leer
					gmc.inputTextField.setText(pick.name);
				else
					gmc.inputTextField.setText(s + "," + pick.name);
				gmc.inputTextField.addNotify();
			}

			if(geonet.geoCard[geonet.actualCard] instanceof GeonetEditCard) {
				GeonetEditCard gec = (GeonetEditCard)geonet.geoCard[geonet.actualCard];

				gec.elementChoice.select(pick.name);
				gec.editItem(0);
			}

		} catch(Exception e) {}

		// Picking clears pick so each click searches anew; the drag branch returns before it
		// reaches this line.
		pick = null;
		}
	}

	/**
	 * Sends painting through repaint, so all drawing happens in update with its buffers.
	 */
	public void paint(Graphics g) {
		repaint();
	}

	/**
	 * traceGraphics must already exist, which means update must have run at least once; after the
	 * buffer is cleared, each element is put back into its creation state and the positions are
	 * recomputed.
	 */
	public void reset() {
		Dimension d;

		d = getSize();

		traceGraphics.setColor(getBackground());
		traceGraphics.fillRect(0, 0, d.width, d.height);

		// bzw. das Hintergrundbild einsetzen

		if (geonet.backgroundImage != null)
			traceGraphics.drawImage(
				  geonet.backgroundImage,
				  0,
				  0,
				  Color.green,
				  this);

		// Elemente den Zustand zuweisen, der dem Erzeugen
		// entspricht
			// (für Parametereinstellung):
			// bzw. wenn sie Spuren zeichnen, diese Spuren löschen!!!
		for (int i = 0; i < eCount; i++)
			element[i].reset();
		computeCoordinates();
	}

	// Spurenpuffer leeren und Hintergrundbild neu einsetzen
	public void redrawbackground() {
		// Clears the trace buffer the same way reset does, but leaves the elements and their
		// positions as they are.
		Dimension d;

		d = getSize();

		traceGraphics.setColor(getBackground());
		traceGraphics.fillRect(0, 0, d.width, d.height);

		// bzw. das Hintergrundbild einsetzen

		if (geonet.backgroundImage != null)
			traceGraphics.drawImage(
				  geonet.backgroundImage,
				  0,
				  0,
				  Color.green,
				  this);
	}

	/**
	 * alpha and beta are the scaled cosine and sine that movePick computes. Only elements not
	 * marked preexists are rotated around pivot directly; computeCoordinates then refreshes the
	 * other elements from them.
	 */
	void rotateCoordinates(double alpha, double beta) {
		for (int i = 0; i < eCount; i++)
			if (!preexists[i])
				element[i].rotate(pivot, alpha, beta);
		computeCoordinates();
	}

	/**
	 * Tries each argument list of the method in order and returns the index of the first one the
	 * comma-separated data fits, or -1. A list fits when the token counts are equal, every Integer
	 * slot parses, and every other slot names an existing element of that class. For example, for
	 * midpoint the text AB (a line) skips list 0, which needs two tokens, and matches list 1, so
	 * the result is 1.
	 */
	int selectDataChoice(
			String dataText,
			String[][] dataChoice,
			Element[] L,
			int[] iData) {
		int i, j, k, l;

		for (i = 0; i < dataChoice.length; i++) {
			// Aufteilen und kurze Syntaxkontrolle
			StringTokenizer tokens = new StringTokenizer(dataText, ",");
			if (dataChoice[i].length != tokens.countTokens())
				continue;

			j = k = l = 0;
			for (; j < dataChoice[i].length && tokens.hasMoreTokens(); j++) {
				String str = tokens.nextToken();

				// Integer Daten
				if (dataChoice[i][j].equals("Integer")) {
					try {
						// Integers fill iData from index 0 in their own order, apart from the
						// element positions; a parse failure stops this list with j short of its
						// length.
						iData[l++] = Integer.parseInt(str);
					} catch (NumberFormatException e) {
						break;
					}
				}

				// Sonstige Daten -> solche Elemente
				else {
					L[k] = getElement(str);
					// k advances once the name is found, so the class check runs on the element
					// just stored; a missing name or a wrong class also ends this list.
					if (L[k] == null || !L[k++].inClass(dataChoice[i][j]))
						break;
				}
			} // for j

			// j reaches the list length only when no break occurred, which marks this list as the
			// match.
			if (j == dataChoice[i].length)
				break;
		} // for i

		if (i == dataChoice.length)
			return -1;
		else
			return i;
	} // selectDataChoice

	public void setDeleteStatus(int pos) {
		deletePosition = pos;
	}

	/**
	 * Sets the pivot only for an existing point; an unknown name or a non-point leaves the
	 * previous pivot unchanged.
	 */
	void setPivot(String s) {
		Element e;

		e = getElement(s);
		if (e != null && e.inClass("PointElement"))
			pivot = (PointElement)e;
	}

	/**
	 * Shifts every element not marked preexists by (x, y) and then recomputes all of them.
	 * movePick passes the mouse offset from the pivot, so a pivot at (50,50) with the mouse at
	 * (60,45) moves everything by (10,-5).
	 */
	void translateCoordinates(double x, double y) {
		for (int i = 0; i < eCount; i++)
			if (!preexists[i])
				element[i].translate(x, y);
		computeCoordinates();
	}

	// Löschen und Neuzeichnen des Bildes
	public void update(Graphics g) {
		// Throwing in the else branch leads to the same catch block as a failure of the
		// presentation card, so the geometry is painted whenever that card is inactive or its
		// update throws.
		Dimension d;

		/**
		 * Damit auch das Macro hier evtl. repainted wird, muss geprüft werden,
		 * ob die Presentationcard initialisiert wurde, wenn ja muss darauf das
		 * Update abgefragt werden, nicht auf den Geometrieteil!
		 */

		try {
			if(geonet.presentationCardActive) {

				geonet.gpc.update(g, geonet.gpc.lastElementName, geonet.gpc.lastElementName, 0);

			} else throw new Exception();

		} catch(Exception e) {

			d = getSize();

			// tracebuffer anlegen
			if (traceImage == null){
				// The trace buffer is created once, at the current size, and filled with the
				// background colour; unlike offscreen, it is not resized later.
				traceImage = createImage(
						d.width, d.height);
				traceGraphics = traceImage.getGraphics();
				traceGraphics.setColor(getBackground());
				traceGraphics.fillRect(0, 0, d.width, d.height);
			}

			if (offscreen == null || d.width != offscreensize.width
					|| d.height != offscreensize.height) {
				offscreen = createImage(d.width, d.height);
				// offscreensize keeps the Dimension returned by getSize, so the next frame can
				// compare sizes.
				offscreensize = d;
				offgraphics = offscreen.getGraphics();
				offgraphics.setFont(g.getFont());
				offgraphics.clipRect(0, 0, d.width, d.height);
			}

			// Each frame runs in this order: wipe the back buffer, add this frame's traceable
			// elements to the trace buffer, copy the trace buffer into the back buffer, draw all
			// elements with their names and the highlight over it, and finally copy the result to
			// the screen in one step, which avoids flicker.
			clearElements(offgraphics);
			// Im Gegensatz zu update(Graphics g) und paint(Graphics g)
			// kann jetzt drawElements(Graphics g) auf offscreen zugreifen.

			drawTrace(traceGraphics);
			offgraphics.drawImage(traceImage, 0, 0, null);

			// Und drawElements zeichnet am Back-Puffer


			drawElements(offgraphics);

			g.drawImage(offscreen, 0, 0, null);
		}

	}

}

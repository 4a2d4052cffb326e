import java.awt.Color;
import java.awt.Graphics;

/**
 * Basisklasse aller geometrischen Elemente. GeonetCore legt die Elemente an,
 * setzt danach geonet, type, data, dataNum, choice und den Namen und ruft
 * update() in der Reihenfolge der Elementliste auf.
 */
public class Element {

	Geonet		geonet;

	// Konstruktionsverfahren, z. B. "free" oder "lineSlider"
	String		type;

	// Elemente und ganze Zahlen der Eingabe, in ihrer Reihenfolge
	Element[]	data	= new Element[0];
	int[]		dataNum	= new int[4];

	// gewählte Datenalternative des Verfahrens
	int			choice;

	String		name	= "";

	// null: wird nicht gezeichnet
	Color		nameColor = Color.black, vertexColor = Color.blue,
				edgeColor = Color.black, faceColor;

	// 0 Punkt, 1 Strecke, 2 Kreis, Polygon, Sektor
	int			dimension;

	boolean		traceable, dragable;

	// false, solange die Konstruktion keine Lösung hat (z. B. parallele Geraden)
	boolean		defined	= true;

	String name() {
		return name;
	}

	void setName(String s) {
		name = s;
	}

	void setNameColor(Color c) {
		nameColor = c;
	}

	void setVertexColor(Color c) {
		vertexColor = c;
	}

	void setEdgeColor(Color c) {
		edgeColor = c;
	}

	// true für die Klasse s und alle ihre Unterklassen, z. B. inClass("PointElement")
	boolean inClass(String s) {
		// Compares full class names. These classes have no package, so the simple names match.
		for (Class c = getClass(); c != null; c = c.getSuperclass())
			if (c.getName().equals(s))
				return true;
		return false;
	}

	// Lage aus den Daten neu berechnen
	void update() {
	}

	// Einen Schritt der Animation ausführen; true, wenn sich das Element bewegt hat
	boolean animate() {
		return false;
	}

	void drawFace(Graphics g) {
	}

	void drawEdge(Graphics g) {
	}

	void drawVertex(Graphics g) {
	}

	void drawName(Graphics g) {
	}

	// Zustand beim Erzeugen wiederherstellen
	void reset() {
	}

	// (p - pivot) mit der komplexen Zahl a + ib multiplizieren; nur freie Elemente haben eine eigene Lage
	void rotate(PointElement pivot, double a, double b) {
	}

	/**
	 * Empty here, so elements without a position of their own ignore moves.
	 */
	void translate(double dx, double dy) {
	}

	// bewegliches Element zur Maus ziehen
	void drag(int x, int y) {
	}
}

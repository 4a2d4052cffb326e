import java.awt.Graphics;

/**
 * Gezeichneter Wert der Berechnungskarte: ein beweglicher Text
 * "sichtbarer Name = Wert" an der Lage des Punktes.<BR>
 * Der Elementname hat die Form "=put&lt;N&gt;,&lt;sichtbarer Name&gt;"; der Wert ist
 * der aktuelle Wert der Variablen "put&lt;N&gt;" in geonet.variablesv.
 * @see GeonetEvaluationCard
 */
public class EvalElement extends FreePoint {

	// angezeigter Name (Teil des Elementnamens nach dem Komma)
	String	visibleName;

	/**
	 * Konstruktor.
	 * @param x x-Koordinate (Pixel)
	 * @param y y-Koordinate (Pixel)
	 * @param geonet das Applet
	 */
	EvalElement(int x, int y, Geonet geonet) {
		super(geonet, x, y);
	}

	// ein Wert hat keinen Eckpunkt
	void drawVertex(Graphics g) {
	}

	void drawName(Graphics g) {
		if (!defined || nameColor == null)
			return;
		g.setColor(nameColor);
		// The baseline of the text sits at the point's position.
		g.drawString((visibleName != null ? visibleName : name) + " = " + valueText(),
				(int)Math.round(x), (int)Math.round(y));
	}

	// aktueller Wert der Variablen put<N>, gerundet wie die Ausgabe des Rechners; sonst "?"
	String valueText() {
		try {
			// Takes the text between "=" and the first comma, so "=put3,Umfang" gives "put3". A
			// missing comma or variable ends in the catch and shows "?".
			VarObject w = Expression.find(geonet.variablesv, name.substring(1, name.indexOf(',')));
			// A static variable shows its stored value. A dynamic one is recomputed on every draw.
			double d = ((Number)(w.type == 1 ? w.result : w.xpr.value(geonet.variables, geonet)))
					.doubleValue();
			if (!Double.isNaN(d) && !Double.isInfinite(d))
				return Calculator.format(d, geonet.precision);
		} catch (Exception e) {
		}
		return "?";
	}
}

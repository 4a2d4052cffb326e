/**
 * Holds the German texts of the presentation card as static constants: the card name, the labels
 * of its buttons and time field, the message for reaching the last selected element, and the
 * heading of the construction description. The help text is split into one string per line, with a
 * title first and body lines after it, the shape that Status.status takes as textOut.
 */
public class GeonetPresentationLang {

	static final String presentationCardName = "Präsentation";
	static final String startLabel = "Start";
	static final String stopLabel = "Stop";
	static final String timeLabel = "Zeit/msec";
	static final String clearLabel = "Rücksetzen";
	static final String nextelementLabel = "nächstes Element";
	static final String lastElementReached =
		"Das letzte ausgewählte Element ist erreicht.";
	static final String constructiondescription =
		"Konstruktionsbeschreibung";

	static final String[] help =
		{
			"Kurzbeschreibung:",
			"Diese Karte stellt einen Präsentationsmodus zur Verfügung.",
			"Die Bedienelemente sind weitgehend selbsterklärend.",
			"In der Start- und Stopauswahl legt man das Anfangs- bzw. Endelement einer",
			"Vorführung ein.",
			"Der Play-Button aktiviert die Präsentation, wobei zwischen der Konstruktion",
			"zweier Elemente die am Zeitregler eingestellte Dauer abgewartet wird.",
			"AMit dem Step-Button kann man \"von Hand\" von einem zum nächsten Element wechseln.",
			"In der Statuszeile wird eine kurze Beschreibung des jeweiligen Konstruktionschritts",
			"angezeigt.",
			"Oberhalb der Zeichenebene wird im Rollfenster die Beschreibung der kompletten",
			"Konstruktion dargestellt." };
}

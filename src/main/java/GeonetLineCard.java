/**
 * Dies ist die Objektklasse f&uuml;r die Karte zum Erstellen von Strecken.<BR>
 * @see GeonetElementCard
 */
public class GeonetLineCard extends GeonetElementCard {

  /**
   * NAME_TEXTFIELD is not final and stays 0, so Enter in the name field also triggers adding the
   * line.
   */
  int NAME_TEXTFIELD;
  final int DATA_TEXTFIELD = 1;
  final int DRAW_BUTTON = 2;
  final int CLEAR_BUTTON = 3;

  GeonetLineCardActionListener nameListener, dataListener,
      drawListener, clearListener;

  GeonetLineLang geonetLineLang = new GeonetLineLang();

  /**
   * Konstruktor.
   * @param geonet ein Objekt der Klasse {@link Geonet}.
   * @param thisCard Konstante f&uuml;r die Kartennumer
   * (siehe {@link Geonet})
   */
  public GeonetLineCard( Geonet geonet, Integer thisCard) {
    super(geonet, thisCard);
    int i;

    nameListener = new GeonetLineCardActionListener(this, NAME_TEXTFIELD);
    nameTextField.addActionListener(nameListener);

    dataListener = new GeonetLineCardActionListener(this, DATA_TEXTFIELD);
    dataTextField.addActionListener(dataListener);

    drawListener = new GeonetLineCardActionListener(this, DRAW_BUTTON);
    drawButton.addActionListener(drawListener);

    clearListener = new GeonetLineCardActionListener(this, CLEAR_BUTTON);
    clearButton.addActionListener(clearListener);

    for(i=0; i<18; i++) {
      // The images replace the shared placeholder; slot i loads "line" + i + ".gif", e.g.
      // line3.gif.
      elementPhoto[i].setImage( geonet.getImage( geonet.getCodeBase(), "line" + i + ".gif" ) );
      elementPhoto[i].repaint();
    }

    // The help texts are taken from the language object, replacing the empty defaults of the base
    // class.
    infoText = geonetLineLang.lineText;
    helpText = geonetLineLang.lineHelp;
  }

  /**
   * Methode, die eine neue Strecke erzeugt.
   */
  public void addLine() {
    // Only constructions 0 to 10 create a line; higher selections are ignored. With no selection
    // (-1) addElement runs and reports error 1.
    if(selectedElement < 11)
      addElement(1);
  }

  /**
   * Methode für den Aufruf im Hauptmenü von {@link Geonet}
   * @return einen String für den Menüeintrag
   */
  public String getName() {
    return "Strecken";
  }

  /**
   * Methode zum Schlie&szlig;en der Karte.
   */
  public void hideLineCard() {
  }

  void lineAction(int type) {
    // Every type except clear, including Enter in either text field, tries to add a line.
    if(type == CLEAR_BUTTON) {
      clearCard();
      return;
    }
    addLine();
  }

  /**
   * Methode zum Anzeigen der Karte.
   */
  public void showLineCard() {
    geonet.showMainCard("draw");
  }
}

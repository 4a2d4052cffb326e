/*
 * Base card for creating geometric elements. The constructor puts a name field, a data field and
 * the draw and clear buttons on the card's horizontal panel, and eighteen clickable picture tiles
 * on its vertical panel; each tile has an ElementTypeListener that carries its index.
 * selectedElement holds the chosen tile index, or -1 for none. addElement checks the name, the
 * chosen tile and the data in a fixed order, then passes the element to geonet.parseElement as one
 * semicolon-separated line. After a success, clearCard resets the inputs and the tile highlight.
 * GeonetLineCard swaps in its own tile images and texts.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;

/**
 * Dies ist die Objektklasse, von der alle Karten, mit
 * denen einzelne Elemente erstellt werden k&ouml;nnen,
 * abgeleitet sind.<BR>
 * @see Geonet
 */
public class GeonetElementCard extends GeonetCard {

  int thisCard;
  Panel namePanel, dataPanel, buttonPanel;
  Label nameLabel, dataLabel;
  TextField nameTextField, dataTextField;
  Button drawButton, clearButton;
  ScrollPane[] elementScrollPane;
  Photo[] elementPhoto;
  Image[] helpPhoto;
  ElementTypeListener[] elementListener;
  /**
   * Index 0 to 17 of the chosen construction tile; -1 means no tile is chosen, which addElement
   * reports as ELEMENT_NO_CHOICE.
   */
  int selectedElement = -1;
  /**
   * There is one entry per tile, eighteen in all, matching the tile count; GeonetLineCard replaces
   * this array and helpText with its own texts.
   */
  String[] infoText = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
  String[][] helpText = { {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {} };

  /**
   * Stores only the geonet reference and builds none of the fields, panels or tiles that the other
   * methods use.
   */
  GeonetElementCard(Geonet geonet) {
    this.geonet = geonet;
  }

  public GeonetElementCard( Geonet geonet, Integer thisCard) {
    super(geonet);
    int i;
    this.thisCard = thisCard;

    nameLabel = new Label("Name");
    nameTextField = new TextField();

    dataLabel = new Label("Daten");
    dataTextField = new TextField();

    drawButton = new Button("Zeichnen");
    clearButton = new Button("Zur\u00fccksetzen");

    elementScrollPane = new ScrollPane[18];
    elementPhoto = new Photo[18];
    helpPhoto = new Image[18];
    elementListener = new ElementTypeListener[18];
    // Each of the 18 tiles is a 50x50 scroll pane without scrollbars, holding a 45x45 Photo whose
    // mouse listener knows the tile index.
    for(i=0; i<18; i++) {
      elementScrollPane[i] = new ScrollPane(ScrollPane.SCROLLBARS_NEVER);
      elementScrollPane[i].setSize( new Dimension(50, 50));
      elementListener[i] = new ElementTypeListener( this, i);
      // Tile 0 loads geonet.gif from the code base, and every later tile reuses the previous
      // tile's image, so the loop must run in ascending order.
      if(i > 0) elementPhoto[i] = new Photo(elementPhoto[i-1].img);
      else elementPhoto[i] = new Photo(geonet.getImage(geonet.getCodeBase(), "geonet.gif"));
      helpPhoto[i] = null;
      elementPhoto[i].addMouseListener(elementListener[i]);
      elementScrollPane[i].add( elementPhoto[i]);
      elementPhoto[i].setSize(45,45);
      elementPhoto[i].repaint();
    }

    namePanel = new Panel();
    namePanel.setLayout( new BorderLayout() );
    namePanel.add("West", nameLabel);
    namePanel.add("Center", nameTextField);

    dataPanel = new Panel();
    dataPanel.setLayout( new BorderLayout() );
    dataPanel.add("West", dataLabel);
    dataPanel.add("Center", dataTextField);

    buttonPanel = new Panel();
    buttonPanel.setLayout( new GridLayout(1, 2, 10, 0) );
    buttonPanel.add(drawButton);
    buttonPanel.add(clearButton);

    // Three equal columns: the name field, the data field, then the two buttons.
    geonet.horizontalCard[thisCard].setLayout( new GridLayout(1, 3, 10, 0) );
    geonet.horizontalCard[thisCard].add(namePanel);
    geonet.horizontalCard[thisCard].add(dataPanel);
    geonet.horizontalCard[thisCard].add(buttonPanel);

    // Nine rows by two columns gives exactly the 18 tiles added below.
    geonet.verticalCard[thisCard].setLayout( new GridLayout(9, 2, 5, 5) );
    for(i=0; i<18; i++)
      geonet.verticalCard[thisCard].add(elementScrollPane[i]);
  }

  void addElement(int type) {

    // A name with any space, leading or inner, has each space turned into an underscore and a
    // warning is shown, but checking goes on with the corrected name; for example ' a b' becomes
    // '_a_b'.
    if( !nameTextField.getText().equals( nameTextField.getText().trim().replace(' ', '_') ) ) {
      nameTextField.setText( nameTextField.getText().replace(' ', '_') );
        geonet.statusPanel.status(
          "Leerzeichen sind in Elementnamen nicht erlaubt, die Eingabe wurde berichtigt!",
          true, new String[] {}, geonet.warningImage );
    }
    try {
      // A name that parses completely as an integer is rejected. Only when parsing throws do the
      // other checks run, in the order: empty name, no tile chosen, empty data, then the name's
      // form.
      Integer.parseInt(nameTextField.getText());
      geonet.elementError = GeonetCore.ELEMENT_NAME_FALSE;
    } catch(Exception e) {

      if( nameTextField.getText().equals("") ) geonet.elementError = GeonetCore.ELEMENT_NO_NAME;
      else {
        if(selectedElement == -1) geonet.elementError = GeonetCore.ELEMENT_NO_CHOICE;
        else {
          if(dataTextField.getText().equals("")) geonet.elementError = GeonetCore.ELEMENT_NO_DATA;

          else {
            // Names that start with a digit or end in .M are rejected; in the reserved-prefix
            // test, each && guard keeps substring from running unless that prefix matches.
            if( Character.isDigit(nameTextField.getText().charAt(0)) )
              geonet.elementError = GeonetCore.ELEMENT_NAME_FALSE;
            else if( nameTextField.getText().endsWith(".M") )
              geonet.elementError = GeonetCore.ELEMENT_NAME_FALSE;
            // Folgende Elementnamen duerfen nicht verwendet werden:
            // <variableVariable><int>, <pointVariable><int>,
            // <circleVariable><int>
            else if( (nameTextField.getText().startsWith(geonet.pointVariable) &&
                geonet.isInt(nameTextField.getText().substring( geonet.pointVariable.length() ))) |
                (nameTextField.getText().startsWith(geonet.circleVariable) &&
                geonet.isInt(nameTextField.getText().substring( geonet.circleVariable.length() ))) |
                (nameTextField.getText().startsWith(geonet.variableVariable) &&
                geonet.isInt(nameTextField.getText().substring( geonet.variableVariable.length() ))) )
              geonet.elementError = GeonetCore.ELEMENT_NAME_FALSE;
            else {
              // The element count before parsing is kept so that element[offset] can be read
              // afterwards as the newly parsed element.
              int offset = geonet.geoCore.eCount;
              // For example, name AB with type 1 and tile 3 gives 'AB;' + elementClassName[1] +
              // ';' + constructionMethodName[1][3] + ';' + the data text.
              geonet.parseElement( nameTextField.getText() + ";" +
                GeonetCore.elementClassName[type] + ";" +
                GeonetCore.constructionMethodName[type][selectedElement] + ";" +
                dataTextField.getText() );
              // Bei diesen Konstruktionsarten wird die Strecke als unendlich markiert
              if(geonet.elementError == 0 && type == 1 && ( selectedElement == 0 || selectedElement == 3 || selectedElement == 6 || selectedElement == 9 ) )
                ((LineElement) geonet.geoCore.element[offset]).infinitely = true;
            }
          }
        }
      }
    }
    // A nonzero code selects the matching message and help text, and the method returns with the
    // inputs and the selection left in place for correction.
    if(geonet.elementError != 0) {
      statusMessage( geonet.geonetElementLang.errorMessage[geonet.elementError], true,
        geonet.geonetElementLang.errorHelp[geonet.elementError], geonet.warningImage );
      return;
    }
    // After a success, the form is reset, all coordinates are recomputed and the drawing is
    // repainted.
    clearCard();
    geonet.geoCore.computeCoordinates();
    geonet.geoCore.repaint();
    selectedElement = -1;
  }

  void clearCard() {
    nameTextField.setText("");
    dataTextField.setText("");
    // Only a chosen tile has a highlight to undo; its background is set back to
    // geonetBackgroundColor.
    if(selectedElement != -1) {
      elementPhoto[selectedElement].setBackground( geonet.geonetBackgroundColor );
      elementPhoto[selectedElement].repaint();
      selectedElement = -1;
    }
  }
}

/*
 * Runs the edit card for the elements held in geonet.geoCore: the user picks one element, renames
 * or deletes it, and changes its colours and flags. The constructor gives every control a
 * GeonetEditCardActionListener or GeonetEditCardItemListener that carries one of the integer ids
 * below. Those listeners lead back into editAction, editItem or elementColor, and each of these
 * switches on the id. selectElement is where one element's state is loaded into the controls and
 * only the controls that fit its type are enabled. The positions in elementChoice must match
 * geoCore.element indices, and showEditCard and hideEditCard must alternate, because the first
 * fills that list and the second empties it.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;

public class GeonetEditCard extends GeonetCard {

    /**
     * Left at the int default 0, which is why editItem matches the element chooser with the
     * literal case 0; a field that is not final cannot serve as a case label.
     */
    int ELEMENT_CHOICE;
    /**
     * Ids 1 to 12 and 15 tag the listener attached to each control, and they also index
     * geonetEditLang.editText and editHelp for the status line shown on every event.
     */
    final int NAME_TEXTFIELD = 1;
    final int DELETE_BUTTON = 2;
    final int RESET_BUTTON = 3;
    final int NAMECOLOR_CHECKBOX = 4;
    final int VERTEXCOLOR_CHECKBOX = 5;
    final int EDGECOLOR_CHECKBOX = 6;
    final int FACECOLOR_CHECKBOX = 7;
    final int TRACE_CHECKBOX = 8;
    final int INFINITE_CHECKBOX = 9;
    final int ANIMATION_CHECKBOX = 10;
    final int CATCH_CHECKBOX = 11;
    final int DRAGABLE_CHECKBOX = 12;
    /**
     * 13 and 14 tag no control; they only index the message tables, for a refused delete and for a
     * name that is already taken.
     */
    final int NO_DELETE = 13;
    final int NAME_EXISTS = 14;
    final int COORDINATE_CHECKBOX = 15;

    /**
     * Index of this card's slot in parent.horizontalCard and parent.verticalCard, which receive
     * the panels built in the constructor.
     */
    int thisCard;

    Panel elementPanel;
    Panel namePanel;
    Panel buttonPanel;
    Panel colorPanel;
    Panel checkboxPanel;

    Label elementLabel;
    Label nameLabel;
    Label nameColorLabel;
    Label checkboxLabel;

    /**
     * Its item positions match geoCore.element indices one for one, because every handler uses
     * getSelectedIndex() directly as an element index.
     */
    Choice elementChoice;

    TextField nameTextField;
    /**
     * Read-only box beside the name field that shows the element's kind, filled from
     * geonetEditLang.element in selectElement.
     */
    TextField typeTextField;

    Button deleteButton;

    /**
     * Makes the four colour targets radio buttons, so elementColor finds at most one of them
     * checked and recolours only that attribute.
     */
    CheckboxGroup colorCheckboxGroup;
    Checkbox nameColorCheckbox;
    Checkbox vertexColorCheckbox;
    Checkbox edgeColorCheckbox;
    Checkbox faceColorCheckbox;

    Checkbox traceCheckbox;
    Checkbox infiniteCheckbox;
    Checkbox animationCheckbox;
    Checkbox catchCheckbox;
    Checkbox dragCheckbox;
    Checkbox coordinateCheckbox;
    /**
     * Shows the colour currently held by the chosen attribute of the selected element.
     */
    Panel colorSwatch;
    GeonetColorPanel colorChoicePanel;

    GeonetEditCardActionListener
        nameListener,
        deleteListener,
        resetListener;

    GeonetEditCardItemListener
        elementListener,
        nameColorListener,
        vertexColorListener,
        edgeColorListener,
        faceColorListener,
        traceListener,
        infiniteListener,
        animationListener,
        catchListener,
        dragListener,
        coordinateListener;


    GeonetEditLang geonetEditLang;
    Calculator calculator;

    /**
     * Creates every control, ties each one to a listener carrying its id, then lays them out. The
     * element chooser, the name row and the buttons go into the horizontal card as three columns;
     * the colour and flag panels go into the vertical card. thisCard must be a valid index into
     * both of the parent's card arrays.
     */
    public GeonetEditCard(Geonet parent, Integer thisCard) {
        super(parent);
        this.thisCard = thisCard.intValue();

        geonetEditLang = new GeonetEditLang();
        calculator = new Calculator(geonet, "");

        elementLabel = new Label("Element");
        elementChoice = new Choice();
        // ELEMENT_CHOICE is 0 here, so item events from the chooser reach editItem as id 0.
        elementListener = new GeonetEditCardItemListener(this, ELEMENT_CHOICE);
        elementChoice.addItemListener(elementListener);

        nameLabel = new Label("Name");
        nameTextField = new TextField();
        nameListener = new GeonetEditCardActionListener(this, NAME_TEXTFIELD);
        nameTextField.addActionListener(nameListener);

        deleteButton = new Button("Löschen");
        deleteListener = new GeonetEditCardActionListener(this, DELETE_BUTTON);
        deleteButton.addActionListener(deleteListener);

        // Six columns wide and neither enabled nor editable, so the user can only read the type
        // text that selectElement sets.
        typeTextField = new TextField(6);
        typeTextField.setEnabled(false);
        typeTextField.setEditable(false);

        nameColorLabel = new Label("Farbwahl");
        colorCheckboxGroup = new CheckboxGroup();
        // Text colour starts checked, which matches selectElement, since it rechecks this box each
        // time an element is picked.
        nameColorCheckbox = new Checkbox("Textfarbe", colorCheckboxGroup, true);
        nameColorListener = new GeonetEditCardItemListener(this, NAMECOLOR_CHECKBOX);
        nameColorCheckbox.addItemListener(nameColorListener);

        vertexColorCheckbox = new Checkbox("Punktfarbe", colorCheckboxGroup, false);
        vertexColorListener = new GeonetEditCardItemListener(this, VERTEXCOLOR_CHECKBOX);
        vertexColorCheckbox.addItemListener(vertexColorListener);

        edgeColorCheckbox = new Checkbox("Linienfarbe", colorCheckboxGroup, false);
        edgeColorListener = new GeonetEditCardItemListener(this, EDGECOLOR_CHECKBOX);
        edgeColorCheckbox.addItemListener(edgeColorListener);

        faceColorCheckbox = new Checkbox("Flächenfarbe", colorCheckboxGroup, false);
        faceColorListener = new GeonetEditCardItemListener(this, FACECOLOR_CHECKBOX);
        faceColorCheckbox.addItemListener(faceColorListener);


        colorSwatch = new Panel();
        colorChoicePanel = new GeonetColorPanel(this);

        checkboxLabel = new Label("Einstellungen");

        traceCheckbox = new Checkbox("Spur");
        traceListener = new GeonetEditCardItemListener(this, TRACE_CHECKBOX);
        traceCheckbox.addItemListener(traceListener);

        infiniteCheckbox = new Checkbox("Gerade");
        infiniteListener = new GeonetEditCardItemListener(this, INFINITE_CHECKBOX);
        infiniteCheckbox.addItemListener(infiniteListener);

        animationCheckbox = new Checkbox("Animiert");
        animationListener = new GeonetEditCardItemListener(this, ANIMATION_CHECKBOX);
        animationCheckbox.addItemListener(animationListener);

        catchCheckbox = new Checkbox("Gleiter");
        catchListener = new GeonetEditCardItemListener(this, CATCH_CHECKBOX);
        catchCheckbox.addItemListener(catchListener);

        dragCheckbox = new Checkbox("Beweglich");
        dragListener = new GeonetEditCardItemListener(this, DRAGABLE_CHECKBOX);
        dragCheckbox.addItemListener(dragListener);
        
        coordinateCheckbox = new Checkbox("Koordinaten");
        coordinateListener = new GeonetEditCardItemListener(this, COORDINATE_CHECKBOX);
        coordinateCheckbox.addItemListener(coordinateListener);

        elementPanel = new Panel();
        elementPanel.setLayout(new BorderLayout());
        elementPanel.add("West", elementLabel);
        elementPanel.add("Center", elementChoice);

        namePanel = new Panel();
        namePanel.setLayout(new BorderLayout(2,0));
        namePanel.add("West", nameLabel);
        namePanel.add("Center", nameTextField);
        namePanel.add("East", typeTextField);

        buttonPanel = new Panel();
        buttonPanel.setLayout(new GridLayout(1,2,10,0));
        buttonPanel.add(deleteButton);
        // The reset button is kept only in a local variable, and no code here ever disables it;
        // its listener still carries RESET_BUTTON.
        Button resetButton = new Button("Zurücksetzen");
        resetListener = new GeonetEditCardActionListener(this, RESET_BUTTON);
        resetButton.addActionListener(resetListener);
        buttonPanel.add(resetButton);

        colorPanel = new Panel();
        // A parent height under 600 gets no vertical gap between the six colour rows, and a taller
        // one gets a gap of 5. The same threshold sets the checkbox panel and the vertical card
        // below.
        if (parent.geonetSize.height < 600)
            colorPanel.setLayout(new GridLayout(6, 1, 0, 0));
        else
            colorPanel.setLayout(new GridLayout(6, 1, 0, 5));
        colorPanel.add(nameColorLabel);
        colorPanel.add(nameColorCheckbox);
        colorPanel.add(vertexColorCheckbox);
        colorPanel.add(edgeColorCheckbox);
        colorPanel.add(faceColorCheckbox);
        colorPanel.add(colorSwatch);

        checkboxPanel = new Panel();
        if (parent.geonetSize.height < 600)
            checkboxPanel.setLayout(new GridLayout(7,1,0,0));
        else
            checkboxPanel.setLayout(new GridLayout(7,1,0,5));
        checkboxPanel.add(checkboxLabel);
        checkboxPanel.add(traceCheckbox);
        checkboxPanel.add(infiniteCheckbox);
        checkboxPanel.add(animationCheckbox);
        checkboxPanel.add(catchCheckbox);
        checkboxPanel.add(dragCheckbox);
        checkboxPanel.add(coordinateCheckbox);

        // Three equal columns with a gap of 10: the element chooser, the name row with its type
        // box, and the delete and reset buttons.
        parent.horizontalCard[this.thisCard].setLayout(new GridLayout(1, 3, 10, 0));
        parent.horizontalCard[this.thisCard].add(elementPanel);
        parent.horizontalCard[this.thisCard].add(namePanel);
        parent.horizontalCard[this.thisCard].add(buttonPanel);

        if (parent.geonetSize.height < 600)
            parent.verticalCard[this.thisCard].setLayout(new BorderLayout(0,0));
        else
            parent.verticalCard[this.thisCard].setLayout(new BorderLayout(0,5));
        parent.verticalCard[this.thisCard].add("North", colorPanel);
        parent.verticalCard[this.thisCard].add("Center", colorChoicePanel);
        parent.verticalCard[this.thisCard].add("South", checkboxPanel);
    }    

    // ---------------------------------------------------------------------------------------------

    void editAction(int id) {
        // Every action first shows the help text for its id, and later status calls in a case
        // replace it. For a rename, the text is checked against existing names, cleaned of blanks
        // and tested against the naming rules. geonet.elementError carries the outcome to the
        // single error report after the checks.
        statusMessage(geonetEditLang.editText[id], false, geonetEditLang.editHelp[id], geonet.attentionImage);
        switch (id) {
        case NAME_TEXTFIELD:
            // With no elements the chooser is empty and disabled, so each case that indexes
            // geoCore.element first requires eCount above zero.
            if(geonet.geoCore.eCount > 0) {
                // The lookup uses only the trimmed text, before blanks become underscores. On a
                // hit it selects the field text and clears elementError, so that only the
                // NAME_EXISTS message appears.
                if (geonet.geoCore.getElement(nameTextField.getText().trim()) != null) {
                    nameTextField.selectAll();
                    geonet.elementError = 0;
                    statusMessage(geonetEditLang.editText[NAME_EXISTS], false,
                        geonetEditLang.editHelp[NAME_EXISTS], geonet.attentionImage);
                } else {

                String newName = nameTextField.getText();

                // Leading and trailing blanks are trimmed and inner blanks become underscores. The
                // checks below test newName.
                if (!nameTextField.getText().equals(nameTextField.getText().trim().replace(' ','_'))) {
                    // Leerzeichen im eingegebenen Namen werden ersetzt
                    newName = newName.trim().replace(' ','_');
                    // Example: typing " a b" gives newName "a_b". The warning replaces the status
                    // text but sets no error, so the cleaned name still goes through the checks.
                    statusMessage("Leerzeichen sind in Elementnamen nicht erlaubt, die Eingabe"
                                  + " wurde berichtigt!", true,new String[0], geonet.warningImage);
                }

                // A name that parses as a whole int, such as "12" or "-3", is refused. Anything
                // else throws and falls to the tests in the catch block, whose order decides which
                // error code is reported. A number too large for an int, such as 99999999999, also
                // throws but is still refused by the leading-digit test.
                try {
                    Integer.parseInt(newName); // Name darf keine ganze Zahl sein
                    geonet.elementError = GeonetCore.ELEMENT_NAME_FALSE;
                } catch(Exception e) {
                    if (newName.equals("")) // Leere Einträge sind nicht erlaubt
                        geonet.elementError = GeonetCore.ELEMENT_NO_NAME;
                    else if (Character.isDigit(newName.charAt(0))) // Nicht an erster Stelle
                        geonet.elementError = GeonetCore.ELEMENT_NAME_FALSE; // Ziffern erlauben
                    else if (newName.endsWith(".M"))
                        geonet.elementError = GeonetCore.ELEMENT_NAME_FALSE;
                    else if ((newName.startsWith(geonet.pointVariable)
                             && geonet.isInt(newName.substring(geonet.pointVariable.length()))) |
                             (newName.startsWith(geonet.circleVariable) &&
                             geonet.isInt(newName.substring(geonet.circleVariable.length()))) |
                             (newName.startsWith(geonet.variableVariable) &&
                             geonet.isInt(newName.substring(geonet.variableVariable.length()))))
                        /* Namen der Variablenelemente dürfen, gefolgt von einer natürlichen Zahl,
                           nicht von der Bedienung vergeben werden.*/
                        geonet.elementError = GeonetCore.ELEMENT_NAME_FALSE;
                    else { // alle Tests bestanden -> Name ändern

                        // Stores the old and the new name in the first two slots of
                        // geonet.changedName and sets elementchanged before the element is
                        // renamed, so the old name is read while it is still in place.
                        System.arraycopy(new String[] { geonet.geoCore.element[elementChoice.
                                                                   getSelectedIndex()].name(),
                                                             newName }, 0,
                                         geonet.changedName, 0, 2);
                        geonet.elementchanged = true;
                        // A plain element takes the new name as it is. An EvalElement keeps
                        // everything up to and including its first comma, swaps only the part
                        // after it, and also stores that part as visibleName. For a stored name
                        // "p,q" and the new name "r", the result is "p,r"; with no comma, indexOf
                        // gives -1 and the prefix is empty.
                        if (!(geonet.geoCore.element[elementChoice.getSelectedIndex()] instanceof
                              EvalElement))
                            geonet.geoCore.element[elementChoice.getSelectedIndex()].
                                setName(newName);
                        else {
                            geonet.geoCore.element[elementChoice.getSelectedIndex()].
                                setName(geonet.geoCore.element[elementChoice.getSelectedIndex()].name.
                                        substring(0, geonet.geoCore.element[elementChoice.
                                                                          getSelectedIndex()].name.
                                                  indexOf(',') + 1) + newName);
                            ((EvalElement)geonet.geoCore.element[elementChoice.getSelectedIndex()]).
                                visibleName = newName;
                        }
                        // The list is rebuilt because the selected label has changed, and the
                        // saved index then restores the selection. The loop clears elementError on
                        // each pass, so the check below stays silent.
                        int index = elementChoice.getSelectedIndex();

                        elementChoice.removeAll();

                        for (int i = 0; i < geonet.geoCore.eCount; i++) {
                            if (!(geonet.geoCore.element[i] instanceof EvalElement))
                                elementChoice.add(geonet.geoCore.element[i].name);
                            else elementChoice.add(geonet.geoCore.element[i].name.substring(geonet.
                                geoCore.element[i].name.indexOf(',')+1));
                            geonet.elementError = 0;
                        }
                        selectElement(index);
                        geonet.geoCore.repaint();
                    }
                }
                }
                // Reached after every rename branch; a nonzero code set above indexes the error
                // tables of geonet.geonetElementLang and replaces the status text with a warning.
                if (geonet.elementError != 0) {
                    statusMessage(geonet.geonetElementLang.errorMessage[geonet.elementError], true,
                        geonet.geonetElementLang.errorHelp[geonet.elementError],
                        geonet.warningImage);
                    return;
                }
            }
            break;
        // Only an element at or past geoCore.getDeleteStatus() may be removed. With a status of 3,
        // index 2 is refused with NO_DELETE and index 3 is removed.
        case DELETE_BUTTON:
            if (geonet.geoCore.eCount > 0) {
                if(geonet.geoCore.getDeleteStatus() < elementChoice.getSelectedIndex() + 1) {
                    // An element whose name starts with "=put" also has its variable removed from
                    // Calculator before the array shifts.
                    if (geonet.geoCore.element[elementChoice.getSelectedIndex()].name.startsWith("=put"))
                        Calculator.deleteVariable(geonet.geoCore.element[elementChoice.
                            getSelectedIndex()].name);
                    // Shifts element and preexists left together over the deleted slot, so the two
                    // arrays stay aligned; then the freed last slot is emptied and eCount drops by
                    // one. Example: with eCount 5 and index 1, slots 2 to 4 move to 1 to 3 and
                    // slot 4 is emptied.
                    for (int i = elementChoice.getSelectedIndex(); i < geonet.geoCore.eCount - 1;i++) {
                        geonet.geoCore.element[i] = geonet.geoCore.element[i + 1];
                        geonet.geoCore.preexists[i] = geonet.geoCore.preexists[i + 1];
                    }
                    geonet.elementchanged = true;
                    geonet.geoCore.element[geonet.geoCore.eCount - 1] = null;
                    geonet.geoCore.preexists[geonet.geoCore.eCount - 1] = false;
                    geonet.geoCore.eCount--;
                    // The chooser drops the same position, so it stays aligned. selectElement
                    // clamps the index: deleting the last entry selects the new last one, and
                    // deleting the only one leaves -1 and disables the controls.
                    int index = elementChoice.getSelectedIndex();
                    elementChoice.remove(index);
                    selectElement(index);
                    geonet.geoCore.repaint();
                } else {
                    statusMessage(geonetEditLang.editText[NO_DELETE], true,
                        geonetEditLang.editHelp[NO_DELETE], geonet.warningImage);
                    return;
                }
            }
            break;
        case RESET_BUTTON:
            // Reset needs no selection, so unlike the other cases it does not check eCount.
            geonet.geoCore.reset();
            geonet.geoCore.repaint();
            break;

        }
    }

    /**
     * Adjustment events from this card are accepted and ignored.
     */
    void editAdjustment(int id, AdjustmentEvent evt) {
    }

    /**
     * Handles item events by id. The chooser reselects; the four colour radios load the matching
     * colour of the selected element into the swatch; the flag checkboxes write their state
     * straight into the selected element. Every case assumes a selection exists, which holds
     * because selectElement disables these controls when the list is empty.
     */
    void editItem(int id) {
        statusMessage(geonetEditLang.editText[id], false, geonetEditLang.editHelp[id],
            geonet.attentionImage);
        switch (id) {
        case 0: // ELEMENT_CHOICE
            selectElement(elementChoice.getSelectedIndex());
            break;
        case NAMECOLOR_CHECKBOX:
            colorSwatch.setBackground
                (geonet.geoCore.element[elementChoice.getSelectedIndex()].nameColor);
            colorSwatch.repaint();
            break;
        case VERTEXCOLOR_CHECKBOX:
            colorSwatch.setBackground
                (geonet.geoCore.element[elementChoice.getSelectedIndex()].vertexColor);
            colorSwatch.repaint();
            break;
        case EDGECOLOR_CHECKBOX:
            colorSwatch.setBackground
                (geonet.geoCore.element[elementChoice.getSelectedIndex()].edgeColor);
            colorSwatch.repaint();
            break;
        case FACECOLOR_CHECKBOX:
            colorSwatch.setBackground
                (geonet.geoCore.element[elementChoice.getSelectedIndex()].faceColor);
            colorSwatch.repaint();
            break;
        case TRACE_CHECKBOX:
            geonet.geoCore.element[elementChoice.getSelectedIndex()].traceable = traceCheckbox.
                getState();
            geonet.geoCore.repaint();
            break;
        // The cast relies on selectElement enabling this checkbox only for a LineElement.
        case INFINITE_CHECKBOX:
            ((LineElement)geonet.geoCore.element[elementChoice.getSelectedIndex()]).infinitely = 
                infiniteCheckbox.getState();
            geonet.geoCore.repaint();
            break;
        // Only the two slider kinds carry animated; for any other element nothing is written and
        // no repaint follows.
        case ANIMATION_CHECKBOX:
            if (geonet.geoCore.element[elementChoice.getSelectedIndex()] instanceof LineSlider)
                ((LineSlider)geonet.geoCore.element[elementChoice.getSelectedIndex()]).animated = 
                    animationCheckbox.getState();
            else if (geonet.geoCore.element[elementChoice.getSelectedIndex()] instanceof
                     CircleSlider)
                ((CircleSlider)geonet.geoCore.element[elementChoice.getSelectedIndex()]).animated = 
                    animationCheckbox.getState();
            break;
        // After the catched flag changes, computeCoordinates runs before repaint, so the drawing
        // uses recomputed positions.
        case CATCH_CHECKBOX:
            if (geonet.geoCore.element[elementChoice.getSelectedIndex()] instanceof LineSlider)
                ((LineSlider)geonet.geoCore.element[elementChoice.getSelectedIndex()]).catched = catchCheckbox.
                    getState();
            else if (geonet.geoCore.element[elementChoice.getSelectedIndex()] instanceof CircleSlider)
                ((CircleSlider)geonet.geoCore.element[elementChoice.getSelectedIndex()]).catched = catchCheckbox.
                    getState();
            geonet.geoCore.computeCoordinates();
            geonet.geoCore.repaint();
            break;
        // Only the element's flag changes; no repaint follows.
        case DRAGABLE_CHECKBOX:
            geonet.geoCore.element[elementChoice.getSelectedIndex()].dragable = dragCheckbox.
                getState();
            break;
        case COORDINATE_CHECKBOX:
            try{
                ((PointElement)geonet.geoCore.element[elementChoice.getSelectedIndex()]).coordinatestate = 
                    coordinateCheckbox.getState();
            } catch (Exception e){}
            // Ausnahme wird ignoriert, wenn das Element kein Punkt ist
            geonet.geoCore.repaint();
                
        }
    }

    /**
     * Applies the palette colour at index to the swatch and, when elements exist, to whichever
     * attribute's radio is checked. index must be valid in both Geonet.constColor and
     * geonetEditLang.colorName. The swatch update and the repaint run even when there are no
     * elements.
     */
    void elementColor(int index) {
        statusMessage("Farbe: " + geonetEditLang.colorName[index], false, new String[0],
            geonet.attentionImage);
        colorSwatch.setBackground(Geonet.constColor[index]);
        colorSwatch.repaint();
        if (geonet.geoCore.eCount > 0) {
            if (nameColorCheckbox.getState())
                geonet.geoCore.element[elementChoice.getSelectedIndex()].nameColor = 
                    Geonet.constColor[index];
            else if (vertexColorCheckbox.getState())
                geonet.geoCore.element[elementChoice.getSelectedIndex()].vertexColor = 
                    Geonet.constColor[index];
            else if(edgeColorCheckbox.getState())
                geonet.geoCore.element[elementChoice.getSelectedIndex()].edgeColor = 
                    Geonet.constColor[index];
            else if(faceColorCheckbox.getState())
                geonet.geoCore.element[elementChoice.getSelectedIndex()].faceColor = 
                    Geonet.constColor[index];
        }
        geonet.geoCore.repaint();
    }

    // ---------------------------------------------------------------------

    public String getName() {
        return "Ändern";
    }

    /**
     * Empties the chooser and sets actElement to -1, so no element stays marked once the card is
     * left. showEditCard appends to the list without clearing it, so this must run between two
     * shows or every name would be listed twice.
     */
    public void hideEditCard() {
        elementChoice.removeAll();
        geonet.geoCore.actElement = -1;
        geonet.geoCore.repaint();
    }

    /**
     * Loads one element into the controls. An index at or past eCount is clamped to the last
     * element, and a result of -1 (no elements) disables everything. Otherwise all flags are reset
     * first, and then only the colour targets and checkboxes that fit the element's type are
     * enabled and filled.
     */
    void selectElement(int newElement) {
        if(newElement >= geonet.geoCore.eCount) newElement = geonet.geoCore.eCount-1;
        geonet.geoCore.actElement = newElement;
        geonet.geoCore.repaint();
        nameColorLabel.setEnabled(true);
        checkboxLabel.setEnabled(true);
        // Flags are cleared before the type tests, so a box left disabled for this element never
        // shows the previous element's value.
        traceCheckbox.setState(false);
        infiniteCheckbox.setState(false);
        animationCheckbox.setState(false);
        catchCheckbox.setState(false);
        dragCheckbox.setState(false);
        coordinateCheckbox.setState(false);
        if (newElement >= 0) {
            elementChoice.select(newElement);
            elementLabel.setEnabled(true);
            elementChoice.setEnabled(true);
            nameLabel.setEnabled(true);
            nameTextField.setEnabled(true);
            deleteButton.setEnabled(true);
            if (!(geonet.geoCore.element[newElement] instanceof EvalElement))
                nameTextField.setText(geonet.geoCore.element[newElement].name);
            else
                nameTextField.setText(geonet.geoCore.element[newElement].name.
                                      substring(geonet.geoCore.element[newElement].name.indexOf(',')
                                                +1));
            // Text colour is rechecked here, so the swatch and the next colour pick target
            // nameColor until the user chooses another radio.
            nameColorCheckbox.setEnabled(true);
            nameColorCheckbox.setState(true);
            vertexColorCheckbox.setEnabled(true);
            edgeColorCheckbox.setEnabled(false);
            faceColorCheckbox.setEnabled(false);
            colorSwatch.setBackground(geonet.geoCore.element[newElement].nameColor);
            colorSwatch.repaint();
            traceCheckbox.setEnabled(true);
            traceCheckbox.setState(geonet.geoCore.element[newElement].traceable);
            infiniteCheckbox.setEnabled(false);
            animationCheckbox.setEnabled(false);
            catchCheckbox.setEnabled(false);
            dragCheckbox.setEnabled(false);
            coordinateCheckbox.setEnabled(false);
            // The single & evaluates both instanceof tests. An EvalElement that is also a
            // PointElement skips this branch and is handled by the next one.
            if ((geonet.geoCore.element[newElement] instanceof PointElement) & 
                !(geonet.geoCore.element[newElement] instanceof EvalElement)) {
                edgeColorCheckbox.setEnabled(false);
                faceColorCheckbox.setEnabled(false);
                coordinateCheckbox.setEnabled(true);
                coordinateCheckbox.setState(((PointElement)geonet.geoCore.element[newElement]).coordinatestate);
                typeTextField.setText(" "+geonetEditLang.element[0]);
                // A free point may be marked draggable, while line and circle sliders instead
                // offer animation and the catch flag.
                if (geonet.geoCore.element[newElement] instanceof FreePoint) {
                    dragCheckbox.setEnabled(true);
                    dragCheckbox.setState(geonet.geoCore.element[newElement].dragable);
                } else if (geonet.geoCore.element[newElement] instanceof LineSlider) {
                    animationCheckbox.setEnabled(true);
                    animationCheckbox.setState(((LineSlider)geonet.geoCore.element[newElement]).
                            animated);
                    catchCheckbox.setEnabled(true);
                    catchCheckbox.setState(((LineSlider)geonet.geoCore.element[newElement]).catched);
                } else if (geonet.geoCore.element[newElement] instanceof CircleSlider) {
                    animationCheckbox.setEnabled(true);
                    animationCheckbox.setState(((CircleSlider)geonet.geoCore.element[newElement]).
                            animated);
                    catchCheckbox.setEnabled(true);
                    catchCheckbox.setState(((CircleSlider)geonet.geoCore.element[newElement]).
                        catched);
                }
            } else if (geonet.geoCore.element[newElement] instanceof EvalElement) {
                // An evaluation element shows type entry 4, keeps edge and face colour off and
                // offers only the drag flag.
                typeTextField.setText(" "+geonetEditLang.element[4]);
                edgeColorCheckbox.setEnabled(false);
                faceColorCheckbox.setEnabled(false);
                dragCheckbox.setEnabled(true);
                coordinateCheckbox.setEnabled(false);
                dragCheckbox.setState(geonet.geoCore.element[newElement].dragable);
            } else if (geonet.geoCore.element[newElement] instanceof LineElement) {
                edgeColorCheckbox.setEnabled(true);
                infiniteCheckbox.setEnabled(true);
                typeTextField.setText(" "+geonetEditLang.element[1]);
                infiniteCheckbox.setState(((LineElement)geonet.geoCore.element[newElement]).infinitely);
            } else if (geonet.geoCore.element[newElement] instanceof CircleElement) {
                edgeColorCheckbox.setEnabled(true);
                faceColorCheckbox.setEnabled(true);
                typeTextField.setText(" "+geonetEditLang.element[2]);
            } else if(!(geonet.geoCore.element[newElement] instanceof PolygonElement)) return;
            else {
                // Reached only for a PolygonElement. An element of none of the listed types
                // returns earlier, before the type box is set, so the box keeps the previous
                // element's text.
                edgeColorCheckbox.setEnabled(true);
                faceColorCheckbox.setEnabled(true);
                typeTextField.setText(" "+geonetEditLang.element[3]);
            }
        } else {
            // With no element to show, every control but reset is disabled and both text boxes are
            // blanked.
            nameColorLabel.setEnabled(false);
            checkboxLabel.setEnabled(false);
            elementLabel.setEnabled(false);
            elementChoice.setEnabled(false);
            nameLabel.setEnabled(false);
            nameTextField.setEnabled(false);
            deleteButton.setEnabled(false);
            nameTextField.setText("");
            nameColorCheckbox.setEnabled(false);
            vertexColorCheckbox.setEnabled(false);
            edgeColorCheckbox.setEnabled(false);
            faceColorCheckbox.setEnabled(false);
            traceCheckbox.setEnabled(false);
            infiniteCheckbox.setEnabled(false);
            animationCheckbox.setEnabled(false);
            catchCheckbox.setEnabled(false);
            dragCheckbox.setEnabled(false);
            coordinateCheckbox.setEnabled(false);
            typeTextField.setText(" ");
        }
    }

    /**
     * Switches the main area to the draw card and lists each element's display name, taking the
     * part after the comma for an EvalElement. It then selects the first element. With no elements
     * it disables the controls directly instead of calling selectElement.
     */
    public void showEditCard() {
        geonet.showMainCard("draw");
        for (int i = 0; i < geonet.geoCore.eCount; i++)
            if (!(geonet.geoCore.element[i] instanceof EvalElement))
                elementChoice.add(geonet.geoCore.element[i].name);
            else
                elementChoice.add(geonet.geoCore.element[i].name.substring(geonet.geoCore.element[i].
                                                                           name.indexOf(',')+1));
        if (geonet.geoCore.eCount > 0) selectElement(0); else {
            elementLabel.setEnabled(false);
            elementChoice.setEnabled(false);
            nameLabel.setEnabled(false);
            nameTextField.setEnabled(false);
            typeTextField.setText(" ");
            deleteButton.setEnabled(false);
            nameTextField.setText("");
            nameColorLabel.setEnabled(false);
            nameColorCheckbox.setEnabled(false);
            vertexColorCheckbox.setEnabled(false);
            edgeColorCheckbox.setEnabled(false);
            faceColorCheckbox.setEnabled(false);
            checkboxLabel.setEnabled(false);
            traceCheckbox.setEnabled(false);
            infiniteCheckbox.setEnabled(false);
            animationCheckbox.setEnabled(false);
            catchCheckbox.setEnabled(false);
            dragCheckbox.setEnabled(false);
            coordinateCheckbox.setEnabled(false);
        }
    }
}

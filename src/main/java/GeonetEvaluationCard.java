/*
 * Card for evaluating typed expressions and placing their results in the drawing. Each button, the
 * input field and the precision scrollbar get a listener that carries an integer code. The
 * listeners route back into evaluationAction or evaluationAdjustment, which switch on that code.
 * An evaluation runs a Calculator on the input and shows the result; on success it sets ok and
 * adds the input to the history list. The draw button relies on ok and geonet.lastinput to add the
 * last result to the drawing. The info button assembles a text about the selected variable and
 * function and shows it in geonet.infoPanel.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.util.Vector;

/**
 * Dies ist die Objektklasse f&uuml;r die Karte zum Berechnen von Ausdr&uuml;cken.<BR>
 * @see CalculatorLang
 * @see Calculator
 */
public class GeonetEvaluationCard extends GeonetCard {

  int thisCard;

  Button evalButton, getButton, clearButton, putButton, infoButton, okButton;
  Scrollbar precisionScrollbar;
  /**
   * Never assigned, so it holds the int default 0. The evaluate button and the input field both
   * use it, which is why evaluationAction handles evaluation as case 0.
   */
  int EVAL_BUTTON;
// USER INTERFACE KONSTANTEN
  final int INPUT_TEXTFIELD = 1;
  final int GET_BUTTON = 2;
  final int CLEAR_BUTTON = 3;
  final int PUT_BUTTON = 4;
  final int INFO_BUTTON = 5;
  final int OK_BUTTON = 6;
  final int PRECISION_SCROLLBAR = 7;
// LISTENER
  GeonetEvaluationCardActionListener evalListener, inputListener,
      getListener, clearListener, putListener, infoListener;
  GeonetEvaluationCardAdjustmentListener precisionListener;

  Choice inputChoice, variableChoice, functionChoice;

  Label inputLabel, outputLabel, inputlistLabel, variablelistLabel,
      functionlistLabel, commentLabel, precisionLabel;

  TextArea infoPanelTextArea;

  TextField input, output;

  Panel controlPanel, putPanel, inputPanel, outputPanel, listPanel;

  Panel emptyPanel;

  /**
   * True only while the most recent evaluation succeeded; the draw case in evaluationAction adds
   * nothing while it is false.
   */
  boolean ok;

  PopupMenu pop;

  /**
   * Empty help list for status messages that offer no help text.
   */
  String[] noHelp = {};

  /**
   * Konstruktor.
   * @param geonet ein Objekt der Klasse {@link Geonet}
   * @param thisCard Konstante f&uuml;r die Kartennumer
   * (siehe {@link Geonet})
   */
  public GeonetEvaluationCard(Geonet geonet, Integer thisCard) {
    super(geonet);
    this.thisCard = thisCard;

    ok = false;

    evalButton = new Button("Berechnen");
    evalListener = new GeonetEvaluationCardActionListener(this, EVAL_BUTTON);
    evalButton.addActionListener(evalListener);

    clearButton = new Button("L\u00f6schen");
    clearListener = new GeonetEvaluationCardActionListener(this, CLEAR_BUTTON);
    clearButton.addActionListener(clearListener);

    putButton = new Button("Zeichnen");
    putListener = new GeonetEvaluationCardActionListener(this, PUT_BUTTON);
    putButton.addActionListener(putListener);

    getButton = new Button("\u00dcbernehmen");
    getListener = new GeonetEvaluationCardActionListener(this, GET_BUTTON);
    getButton.addActionListener(getListener);

    infoButton = new Button("Var./Fkt. Info");
    infoListener = new GeonetEvaluationCardActionListener(this, INFO_BUTTON);
    infoButton.addActionListener(infoListener);

    // Scrollbar zur Steuerung des Approximations-Parameters
    precisionScrollbar = new Scrollbar(Scrollbar.HORIZONTAL, geonet.precision, 0, 0, 10);
    // The bar starts at geonet.precision, between minimum 0 and maximum 10. Its changes arrive in
    // evaluationAdjustment, which keeps geonet.precision and the label in step.
    precisionListener = new GeonetEvaluationCardAdjustmentListener(this, PRECISION_SCROLLBAR);
    precisionScrollbar.addAdjustmentListener(precisionListener);
    // Label zur Anzeige des Approximations-Parameters
    precisionLabel = new Label("Genauigkeit: " + geonet.precision);

    inputChoice = new Choice();
    variableChoice = new Choice();
    functionChoice = new Choice();

    // Eingabefeld; die Eingabetaste loest die Berechnung aus
    input = new TextField(20);
    // Uses the same code as the evaluate button, so pressing Enter in the field evaluates exactly
    // as a click does.
    inputListener = new GeonetEvaluationCardActionListener(this, EVAL_BUTTON);
    input.addActionListener(inputListener);

    inputLabel = new Label("Eingabe");
    // Ausgabefeld
    output = new TextField(20);
    outputLabel = new Label("Ausgabe");

    // Kommentar
    commentLabel = new Label("Beschreibung");

    // Leere Karte:
    emptyPanel = new Panel();
    emptyPanel.setLayout(null);

    // Eingabepanel:
    inputPanel = new Panel();
    inputPanel.setLayout(new BorderLayout(15,0));
    inputPanel.add("West", inputLabel);
    inputPanel.add("East", evalButton);
    inputPanel.add("Center", input);

    // Ausgabepanel:
    outputPanel = new Panel();
    outputPanel.setLayout(new BorderLayout(15,0));
    outputPanel.add("West", outputLabel);
    outputPanel.add("Center", output);

    // Listenpanel:
    listPanel = new Panel();
    // Zero columns lets the grid derive them from the eight rows, so the eight components added
    // below form a single column.
    listPanel.setLayout( new GridLayout( 8, 0 ) );

    inputlistLabel = new Label("Eingaben");
    listPanel.add( inputlistLabel );
    listPanel.add( inputChoice );
    listPanel.add( getButton );
    variablelistLabel = new Label("Variablen");
    listPanel.add( variablelistLabel );
    listPanel.add( variableChoice );
    functionlistLabel = new Label("Funktionen");
    listPanel.add( functionlistLabel );
    listPanel.add( functionChoice );
    listPanel.add( infoButton );

    // Zeichenpanel
    putPanel = new Panel();
    // The empty panels are spacers. geonet.comment is a shared field that clear() empties and that
    // is also reset after every evaluation and every drawing.
    putPanel.setLayout( new GridLayout( 6, 1, 10, 0 ) );
    putPanel.add( new Panel() );
    putPanel.add( commentLabel );
    putPanel.add( geonet.comment );
    putPanel.add( new Panel() );
    putPanel.add( putButton );
    putPanel.add( new Panel() );

    // Controlpanel
    controlPanel = new Panel();
    controlPanel.setLayout( new GridLayout( 4, 1, 10, 0 ) );
    // Scrollbar und Label zur Anzeige des Approximations-Parameters
    controlPanel.add( precisionLabel );
    controlPanel.add( precisionScrollbar );
    controlPanel.add( new Panel() );
    controlPanel.add(clearButton);

    // Dialogelemente in den Container packen
    createList(geonet.fidents, functionChoice);

    // Before this, only the function list is filled, from geonet.fidents; the variable list is not
    // filled here.
    geonet.horizontalCard[thisCard].add("West", inputPanel);
    geonet.horizontalCard[thisCard].add("East", outputPanel);

    // The vertical card stacks the history, variable and function lists, then the comment and draw
    // area, then the precision controls.
    geonet.verticalCard[thisCard].setLayout(new BorderLayout(2,1));
    geonet.verticalCard[thisCard].add("North", listPanel);
    geonet.verticalCard[thisCard].add("Center", putPanel);
    geonet.verticalCard[thisCard].add("South", controlPanel);
    geonet.verticalCard[thisCard].setSize(geonet.verticalCard[thisCard].getSize());
  }

  // Fehlerbehandlung fuer Berechnungen: ein fuehrendes "/" wird entfernt,
  // danach wird die erste Fehlernummer ausgewertet; ein folgender Teil
  // "-<Objekt>" liefert den Namen des betroffenen Objekts.
  /**
   * Methode zur Fehlerbehandlung bei Berechnungen.
   * @param mistake String mit der Nummer des Fehlers
   */
  public void calculationError(String mistake) {
    // The number at the start indexes CalculatorLang's message and help arrays. For example,
    // '/12-x/3' loses its slash, gives errorID 12 and leaves '-x/3', from which the object name x
    // is taken.
    Integer errorID;
    String parameter = new String();
    int pos1, pos2;

    if(mistake.startsWith("/")) mistake = mistake.substring(1);

    pos1 = mistake.indexOf('-');
    pos2 = mistake.indexOf('/');
    // When both separators are present, the number ends at whichever comes first.
    if((pos2 > -1) && (pos1 > -1)) {
      errorID = Integer.valueOf(mistake.substring(0, Math.min(pos2, pos1)));
      mistake = mistake.substring(Math.min(pos2, pos1));
    }
    else if(pos1*pos2 == 1) {
      // Reached when the product of both positions is 1, that is, both are -1, so the whole string
      // is the number; for example '5' gives 5.
      errorID = Integer.valueOf(mistake);
    }
    else {
      // Exactly one separator is present, and the larger position is the one that exists; for
      // example '7/2' gives 7 and leaves '/2'.
      errorID = Integer.valueOf(mistake.substring(0, Math.max(pos2, pos1)));
      mistake = mistake.substring(Math.max(pos2, pos1));
    }
    pos1 = mistake.indexOf('-');
    pos2 = mistake.indexOf('/');
    // A remaining part that starts with '-' names the object, up to the next '/' or the end.
    if( mistake.startsWith("-") ) {
      if( pos2 > -1 ) parameter = mistake.substring(1, pos2);
      else parameter = mistake.substring(1);
    }

    String message;
    // The eight-character placeholder <OBJECT> is replaced by the object name; messages without it
    // are shown unchanged.
    if( CalculatorLang.errorMessage[errorID].indexOf("<OBJECT>") > -1 )
      message = CalculatorLang.errorMessage[errorID].substring(0, CalculatorLang.errorMessage[errorID].indexOf("<OBJECT>")) +
        parameter + CalculatorLang.errorMessage[errorID].substring(CalculatorLang.errorMessage[errorID].indexOf("<OBJECT>")+8);
    else message=CalculatorLang.errorMessage[errorID];

    // Shown as an error, together with the help text for the same error number.
    statusMessage( message, true,
      geonet.calculatorLang.errorHelp[errorID.intValue()], geonet.attentionImage );
  }

  /**
   * Methode zum L&ouml;schen der Eingabebereiche.
   */
  public void clear() {
    input.setText("");
    output.setText("");
    geonet.comment.setText("");
    input.addNotify();
    output.addNotify();
    geonet.comment.addNotify();
  }

  Choice createList(Vector v, Choice c) {
    int i;
    // The choice is hidden while it is rebuilt and shown again afterwards.
    c.setVisible(false);
    c.removeAll();
    // Each vector entry is cast to String. Entries starting with put, the prefix given to drawn
    // results in evaluationAction, are skipped.
    for( i=0; i<v.size(); i++ )
      if(!( (String)v.elementAt(i) ).startsWith("put"))
        c.addItem( (String)v.elementAt(i) );
    c.setVisible(true);
    return c;
  }

  void evaluationAction(int type) {
    // Calc returns its own array, which replaces this one. The code reads indices 1 to 3, so that
    // array has at least four entries.
    String inputString, result[] = new String[3];
    Calculator calculator;

    switch(type) {

      case CLEAR_BUTTON:
        clear();
        break;

      // Berechnen-Button und Eingabetaste im Eingabefeld
      case 0:
        inputString = input.getText();
        // With an empty input nothing is evaluated and a warning is shown. ok and lastinput keep
        // their earlier values, so the draw button still uses the last successful input.
        if( inputString.length() != 0 ) {
          calculator = new Calculator( geonet, inputString);
          // The input is passed with a trailing carriage return. Index 1 is the output shown,
          // index 2 is the fallback when index 1 is empty, and index 3 is the error string, which
          // is empty on success.
          result = calculator.Calc(geonet, inputString + "\r", true);
          // lastinput is updated even when evaluation fails; ok being false then keeps the draw
          // case from using it.
          geonet.lastinput = inputString;
          output.setText( result[1] );
          if( result[3].equals("") ) {
            ok = true;
            if( result[1].equals("") ) output.setText( result[2] );
            statusMessage("Berechnung", false, new String[] {}, geonet.img[thisCard]);
            // Successful inputs go to the top of the history list, newest first.
            inputChoice.insert(geonet.lastinput, 0);
          }
          else {
            ok = false;
            calculationError(result[3]);
            output.setText("Fehler!");
          }
        }
        else statusMessage("Es wurde kein Ausdruck zur Berechnung eingegeben.", true, noHelp, geonet.warningImage );
        output.addNotify();
        geonet.comment.setText("");
        geonet.comment.addNotify();
        break;

      case PUT_BUTTON:
        // Acts only after a successful evaluation. It stores a type 2 variable named put plus
        // geonet.puts, holding the last input and geonet.parsed, and passes an evaluation element
        // with 200, 200 and the current output to addEval. The label is the comment if one was
        // entered, otherwise the input; for example, puts 3 with input 2*a gives '=put3,2*a'.
        if(geonet.lastinput != null && ok) {
          geonet.variablesv.addElement(new VarObject("put" + geonet.puts, 2, geonet.lastinput, geonet.parsed, ""));
          if( geonet.comment.getText().equals("") )
            geonet.geoCore.addEval("=put" + geonet.puts + "," + geonet.lastinput, output.getText(), 200, 200);
          else geonet.geoCore.addEval("=put" + geonet.puts + "," + geonet.comment.getText(), output.getText(), 200,200);
          geonet.comment.setText("");
          geonet.comment.addNotify();
          geonet.geoCore.repaint();
        }
        break;

      case GET_BUTTON:
        // -1 means no history entry is selected; otherwise the form is cleared and the entry is
        // copied into the input field.
        if( inputChoice.getSelectedIndex() != -1 ) {
          clear();
          input.setText( inputChoice.getSelectedItem() );
          input.addNotify();
        }
        break;

      case INFO_BUTTON:
        varfunktInfo();
        break;
    }
  }

  void evaluationAdjustment(int type, AdjustmentEvent e) {
    switch(type) {
      case PRECISION_SCROLLBAR:
        // The event value is written back to the bar and then copied into geonet.precision and the
        // label, and the drawing is repainted.
        precisionScrollbar.setValue(e.getValue());
        geonet.precision = precisionScrollbar.getValue();
        precisionLabel.setText("Genauigkeit: " + geonet.precision);
        geonet.geoCore.repaint();
        break;
    }
  }

  /**
   * Methode für den Aufruf im Hauptmenü von {@link Geonet}
   * @return einen String für den Menüeintrag
   */
  public String getName() {
    return "Berechnung";
  }

  /**
   * Methode zum Schlie&szlig;en der Karte.
   */
  public void hideEvaluationCard() {
  }

  /**
   * Methode zum Anzeigen der Karte.
   */
  public void showEvaluationCard() {
    // Switches the main view to the drawing and clears the status line.
    geonet.showMainCard("draw");
    statusMessage("", false, new String[] {}, geonet.attentionImage);
  }

  /**
   * Methode zur Varablen/Funktions-Information.
   */
  public void varfunktInfo() {
    int i;
    StringBuffer info = new StringBuffer();
    String varname;
    boolean defined = false;

    info.append("Variablen-/Funktions-Info\n\n");

    info.append("Variablen\n");
    varname = variableChoice.getSelectedItem();

    // Infos zur Variablen:
    info.append("Name:\t" + varname + "\n");
    // Names ending in .x, .y or .r are described from their suffix, with the value taken from
    // geonet.variables; any other name is looked up in geonet.variablesv.
    if( (varname.endsWith(".x") | varname.endsWith(".y") | varname.endsWith(".r")) == false ) {

      info.append("Definition:\t");
      // The loop does not stop at a match, so each entry with the same name adds its own block.
      for( i=0; i<geonet.variablesv.size(); i++ ) {
        if( varname.equals ( ((VarObject)geonet.variablesv.elementAt(i)).name ) ) {

          info.append( ((VarObject)geonet.variablesv.elementAt(i)).input + "\n");

          info.append("Typ:\t");
          if ( ((VarObject)geonet.variablesv.elementAt(i)).type == 1 )
            info.append("statisch");
          else info.append("dynamisch");

          // A value already in geonet.variables is shown directly. Otherwise, static variables
          // (type 1) show their stored result and dynamic ones evaluate xpr; if that throws, the
          // value line is left out.
          if( geonet.variables.get(varname) == null) {
           try {
            if ( ((VarObject)geonet.variablesv.elementAt(i)).type == 1 )
              info.append("\naktueller Wert:\t" + ((VarObject)geonet.variablesv.elementAt(i)).result + "\n" );
            else info.append("\naktueller Wert:\t" + ((VarObject)geonet.variablesv.elementAt(i)).xpr.value(geonet.variables, geonet) + "\n" );
           } catch(Exception e) {}
          }
          else info.append("\naktueller Wert:\t" + geonet.variables.get(varname) + "\n" );

          info.append("Beschreibung:\t" + ((VarObject)geonet.variablesv.elementAt(i)).description );
        }
      }
    }
    else {
        info.append("Beschreibung:\t");
        // The .M.x and .M.y checks strip four characters to get the circle name, so k.M.x gives
        // circle k. The plain .x and .y checks exclude these names, so only one line is written.
        if( varname.endsWith(".M.x") )
          info.append("x-Komponente des Mittelpunktes des Kreises " + varname.substring(0,varname.length()-4));
        if( varname.endsWith(".M.y") )
          info.append("y-Komponente des Mittelpunktes des Kreises " + varname.substring(0,varname.length()-4));
        if( varname.endsWith(".x") && !varname.endsWith(".M.x") )
          info.append("x-Komponente des Punktes " + varname.substring(0,varname.length()-2));
        if( varname.endsWith(".y") && !varname.endsWith(".M.y") )
          info.append("y-Komponente des Punktes " + varname.substring(0,varname.length()-2));
        if( varname.endsWith(".r") )
          info.append("Radius des Kreises " + varname.substring(0,varname.length()-2));
        info.append("\naktueller Wert:\t" + geonet.variables.get(varname));
    }

  // Infos zur Funktion
    info.append("\n\nFunktionen\n");
    varname = functionChoice.getSelectedItem();
    info.append("Name:\t" + varname + "\n");

    // Built-in functions in geonet.fident are searched first, with their argument names at the
    // same index in geonet.parameternames. The user functions in geonet.functionsv are searched
    // only if none matches.
    for( i=0; i<geonet.fident.length; i++ ) {
      if( varname.equals( geonet.fident[i] ) ) {
        defined = true;
        info.append("Typ:\tvordefiniert\n");
        info.append("Argument(e):\t" + geonet.parameternames[i]);
        break;
      }
    }
    if( defined == false ) {
      for( i=0; i<geonet.functionsv.size(); i++ ) {
        if( varname.equals ( ((VarObject)geonet.functionsv.elementAt(i)).name ) ) {

          info.append("Typ:\tselbstdefiniert\n");
          info.append("Definition:\t" + ((VarObject)geonet.functionsv.elementAt(i)).input + "\n");
          info.append("Argument(e):\t");
          // Arguments are joined with commas: each but the last gets a trailing comma, and the
          // last ends the line, as in x,y.
          for( int k=0; k<((VarObject)geonet.functionsv.elementAt(i)).argument.length-1; k++ )
            info.append( ((VarObject)geonet.functionsv.elementAt(i)).argument[k] + "," );
          info.append( ((VarObject)geonet.functionsv.elementAt(i)).argument[((VarObject)geonet.functionsv.elementAt(i)).argument.length - 1] + "\n");
          info.append("Beschreibung:\t" + ((VarObject)geonet.functionsv.elementAt(i)).description );
          break;
        }
      }
    }

    info.append("\n\n\nSchlie\u00dfen dieses Fensters durch Anklicken des OK-Buttons.");
    // The info panel is prepared, filled with the assembled text and then shown.
    geonet.infoPanel.infodesign();
    geonet.infoPanel.textArea.setText(info.toString());
    geonet.infoPanel.showinfoPanel();
  }
}

/*
 * Provides the macro card of the geometry program. Macros can be loaded from applet parameters,
 * recorded from the user's constructions, renamed, deleted, executed on chosen elements and
 * written back out as PARAM tags. Macros live in a growable array whose order matches the name
 * Choice, so a selected index addresses the array directly. Recording is a small state machine in
 * macroAction, driven by the newStatus, mStatus, endStatus and cancel flags and by repeated
 * presses of the record button. macroItem then redraws the lower panels from the selected macro.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.StringTokenizer;
import java.util.Vector;

public class GeonetMacroCard extends GeonetCard {

	
	/**
	 * Action ids that the listeners pass back into macroAction; they are compile-time constants,
	 * so they can serve as case labels.
	 */
	final int MACRO_TEXTFIELD = 1;
	final int DELETE_BUTTON = 2;
	final int RECORD_BUTTON = 3;
	final int CANCEL_BUTTON = 4;
	final int EXECUTE_ACTION = 5;
	
	
	/**
	 * NAME_CHOICE is never given a value, so it keeps the int default 0, which matches the single
	 * case in macroItem.
	 */
	int NAME_CHOICE, thisCard;
	
	Panel topPanel, namePanel, macroPanel, buttonPanel, infoPanel, dataPanel, executePanel;
	
	Label nameLabel, macroLabel, infoLabel, dataLabel, executeLabel, inputLabel;
	
	Button deleteButton, recordButton, cancelButton, executeButton;

	Choice nameChoice;
	
	TextField macroTextField, executeTextField, inputTextField;
	
	TextArea infoTextArea, dataTextArea;
	
	GeonetMacroCardActionListener 
		macroListener,
		deleteListener,
		recordListener,
		cancelListener,
		executeNameListener,
		inputListener,
		executeListener;
	
	GeonetMacroCardItemListener nameListener;
	
	GeonetMacroLang geonetMacroLang;

	/**
	 * Not final and not set in this class, so it starts at 0, which is distinct from every other
	 * code (1 to 18); record's result is compared against it.
	 */
	public int MACRO_CREATED;
	/**
	 * Result and status codes, used as indexes into geonetMacroLang.macroText and macroHelp.
	 */
	public final int MACRO_NAME_EXISTS = 1;
	public final int MACRO_NOT_RECORDED = 2;
	public final int MACRO_NO_NAME = 3;
	public final int MACRO_EMPTY = 4;
	public final int MACRO_FAULT = 5;
	
	public final int MACRO_NO_EXECUTENAME = 6;
	public final int MACRO_DATA_QUANTITY_FALSE = 7;
	public final int MACRO_DATA_UNKNOWN = 8;
	public final int MACRO_TYPE_FALSE = 9;
	
	public final int MACRO_EXECUTED = 10;
	
	public final int MACRO_RENAMED = 11;
	public final int MACRO_DELETED = 12;
	public final int MACRO_PLUGIN = 13;
	public final int MACRO_NO_DELETE = 14;
	
	public final int MACRO_NOT_SAVED = 15;
	public final int MACRO_STARTED = 16;
	public final int MACRO_BEGIN = 17;
	public final int MACRO_CANCELED = 18;
	
	

	/**
	 * mCount is the number of filled slots in macro. mBegin and mEnd are the 1-based first and
	 * last element numbers of a recording.
	 */
	int mCount, mBegin, mEnd;
	/**
	 * Recording phases: newStatus means a name is being entered, mStatus means construction is
	 * being recorded, endStatus means the description is being entered before saving. cancel makes
	 * the next record action reset all phases.
	 */
	boolean newStatus = false;
	boolean mStatus = false;
	boolean endStatus = false;
	boolean cancel = false;
	String name = "";
	String localName = "";
	GeonetMacro macro[];
	String mParam[], mStepParam[], mText = "";
	StringTokenizer t;
	StringBuffer message;
	GeonetMacro mac;
	int mParamCount,mStepParamCount;
	GeonetMacroPlugin mPlug;
	Element el[];


	public GeonetMacroCard() {
		geonetMacroLang = new GeonetMacroLang();
	}

	/**
	 * Builds the widgets and wires each one to a listener carrying its action id. It lays them out
	 * on this card's slot in geonet's horizontal and vertical card arrays, then loads the macros.
	 */
	public GeonetMacroCard(Geonet g, Integer card) {
		super(g);
		thisCard = card.intValue();

		geonetMacroLang = new GeonetMacroLang();
		
		nameLabel = new Label("Makros");
		nameChoice = new Choice();
		nameListener = new GeonetMacroCardItemListener(this,NAME_CHOICE);
		nameChoice.addItemListener(nameListener);
	
		macroLabel = new Label("Makro");
		macroTextField = new TextField();
		macroListener = new GeonetMacroCardActionListener(this,MACRO_TEXTFIELD);
		macroTextField.addActionListener(macroListener);
	
		deleteButton = new Button("Löschen");
		deleteListener = new GeonetMacroCardActionListener(this,DELETE_BUTTON);
		deleteButton.addActionListener(deleteListener);
		recordButton = new Button("Neu");
		recordListener = new GeonetMacroCardActionListener(this,RECORD_BUTTON);
		recordButton.addActionListener(recordListener);
		cancelButton = new Button("Abbruch");
		cancelListener = new GeonetMacroCardActionListener(this,CANCEL_BUTTON);
		cancelButton.addActionListener(cancelListener);
		// Cancel is enabled only while a recording is in progress.
		cancelButton.setEnabled(false);
    
		infoLabel = new Label("Beschreibung");
		infoTextArea = new TextArea("",5,5,TextArea.SCROLLBARS_BOTH);
		dataLabel = new Label("Datenstruktur");
		dataTextArea = new TextArea("",5,5,TextArea.SCROLLBARS_BOTH);
		
		executeLabel = new Label("Name");
		executeTextField = new TextField();
		executeNameListener = new GeonetMacroCardActionListener(this,EXECUTE_ACTION);
		executeTextField.addActionListener(executeNameListener);
		inputLabel = new Label("Daten");
		inputTextField = new TextField();
		// The name field, the data field and the execute button all send EXECUTE_ACTION, so
		// pressing Enter in either field runs the macro.
		inputListener = new GeonetMacroCardActionListener(this,EXECUTE_ACTION);
		inputTextField.addActionListener(inputListener);
		executeButton = new Button("Ausführen");
		executeListener = new GeonetMacroCardActionListener(this,EXECUTE_ACTION);
		executeButton.addActionListener(executeListener);
    
		namePanel = new Panel();
		namePanel.setLayout(new BorderLayout(5,0));
		namePanel.add("West",nameLabel);
		namePanel.add("Center",nameChoice);
		
		macroPanel = new Panel();
		macroPanel.setLayout(new BorderLayout(0,0));
		macroPanel.add("West",macroLabel);
		macroPanel.add("Center",macroTextField);
		
		buttonPanel = new Panel();
		buttonPanel.setLayout(new GridLayout(1,3,5,0));
		buttonPanel.add(deleteButton);
		buttonPanel.add(recordButton);
		buttonPanel.add(cancelButton);

		topPanel = new Panel();
		topPanel.setLayout(new GridLayout(1,3,10,0));
  	topPanel.add(namePanel);
  	topPanel.add(macroPanel);
  	topPanel.add(buttonPanel);
  
  	executePanel = new Panel();
    executePanel.setLayout(new GridLayout(5,1,0,5));
    executePanel.add(executeLabel);
    executePanel.add(executeTextField);
    executePanel.add(inputLabel);
    executePanel.add(inputTextField);
    executePanel.add(executeButton);
  
    infoPanel = new Panel();
    infoPanel.setLayout(new BorderLayout(0,5));
    infoPanel.add("North",infoLabel);
    infoPanel.add("Center",infoTextArea);
    infoPanel.add("South",dataLabel);
	  
    dataPanel = new Panel();
    dataPanel.setLayout(new BorderLayout(0,5));
    dataPanel.add("Center",dataTextArea);
    dataPanel.add("South",executePanel);
	    
    geonet.horizontalCard[thisCard].setLayout(new GridLayout(1,1));	
	  geonet.horizontalCard[thisCard].add(topPanel);
    geonet.verticalCard[thisCard].setLayout(new GridLayout(2,1,0,5));
    geonet.verticalCard[thisCard].add(infoPanel);
    geonet.verticalCard[thisCard].add(dataPanel);


		// Initial capacity of 10; constructMacro doubles it when needed.
		macro = new GeonetMacro[10];
		loadMacro();
		
	}
	
	/**
	 * Appends mac at index mCount, first doubling the array if it is full. Returns the stored
	 * reference. For example, with capacity 10 and mCount 10, the array grows to 20 and mac goes
	 * into slot 10.
	 */
	GeonetMacro constructMacro(GeonetMacro mac) {
		if (macro.length < mCount+1) extendMacros();
		macro[mCount] = mac;
		mCount++;
		return macro[mCount-1];
	}

	/**
	 * Validates the chosen run name and the comma-separated element names against the selected
	 * macro's data signature. It returns the first failing code, or runs the macro's steps and
	 * returns MACRO_EXECUTED. The selected index n addresses macro directly, which relies on the
	 * Choice being filled in array order.
	 */
	int execute() {

		int n = nameChoice.getSelectedIndex();

		if (executeTextField.getText().equals("")) return MACRO_NO_EXECUTENAME;
		
		// StringTokenizer skips empty fields, so "A,,B" gives 2 tokens and "" gives 0, which
		// matches only a macro with mDataCount 0.
		StringTokenizer t = new StringTokenizer(inputTextField.getText(),",");
		int count = t.countTokens();
		if (count != macro[n].mDataCount) return MACRO_DATA_QUANTITY_FALSE;
		String s[] = new String[count];
		for (int i = 0; i < count; i++) s[i] = t.nextToken();
		for (int i = 0; i < count; i++) {
			Element e = geonet.geoCore.getElement(s[i]);
			if (e == null) return MACRO_DATA_UNKNOWN;
			// This data type accepts either a point or a line; every other type must match inClass
			// exactly.
			if (macro[n].mData[i].equals("PointElement oder LineElement")) {
				if (!e.inClass("PointElement") && !e.inClass("LineElement")) return MACRO_TYPE_FALSE;
			} else {
				if (!e.inClass(macro[n].mData[i])) return MACRO_TYPE_FALSE;
			}
		}
		
		// The macro is prepared with the run name and the raw input text, and only then are its
		// steps parsed as new elements. Coordinates are recomputed before the repaint so that the
		// new elements are drawn in place.
		macro[n].mExecute(executeTextField.getText(),inputTextField.getText());
		
		for (int i = 0; i < macro[n].mStepCount; i++) geonet.parseElement(macro[n].mStep[i]);
		geonet.geoCore.computeCoordinates();
		geonet.geoCore.repaint();
		
		return MACRO_EXECUTED;
	}

	/**
	 * Doubles the capacity and copies all existing slots, so that indexes and mCount stay valid.
	 */
	void extendMacros() {
		int l = macro.length;
		GeonetMacro mac[] = new GeonetMacro[2*l];
		for (int i = 0; i < l; i++) mac[i] = macro[i];
		macro = mac;
	}

	/**
	 * Linear search by name over the filled slots; returns the first match, or null.
	 */
	GeonetMacro getMacro(String name) {
		for (int i = 0; i < mCount; i++) {
			if (name.equals(macro[i].mName())) {
				return macro[i];
			}
		}
		return null;
	}
	
	public String getName() {
		return "Makro";
	}

	/**
	 * Empties the Choice so that the next showMacroCard can refill it without duplicates.
	 */
	public void hideMacroCard() {
		nameChoice.removeAll();
		// Only while a new macro is still unnamed and not yet recording is the pending recording
		// cancelled and the delete status reset.
		if (newStatus && !mStatus && !endStatus && localName.equals("")) {
			macroAction(CANCEL_BUTTON);
			geonet.geoCore.setDeleteStatus(-1);
		}
	}

	/**
	 * The plugin object is created first. Then the numbered parameters m[1], m[2] and so on are
	 * read up to the first missing one, each with the value "name;description". The steps of each
	 * macro come from parameters name[1], name[2] and so on.
	 */
	void loadMacro() {


	mPlug = new GeonetMacroPlugin(this);


	mParamCount = 0;
	while (geonet.getParameter("m["+(mParamCount+1)+"]")!= null) mParamCount++;
	mParam = new String[mParamCount];
	for (int i = 0; i < mParamCount; i++) {
		mParam[i] = geonet.getParameter("m["+(i+1)+"]");
		t = new StringTokenizer(mParam[i],";");
		// Entries without exactly two ';'-separated parts are skipped, including a description
		// that itself contains ';'.
		if (t.countTokens() == 2) {
			mParam[i] = t.nextToken();
			mText = t.nextToken();
			mStepParamCount = 0;
			while (geonet.getParameter(mParam[i]+"["+(mStepParamCount+1)+"]")!= null) mStepParamCount++;
			mStepParam = new String[mStepParamCount];
			for (int j = 0; j < mStepParamCount; j++) {
				mStepParam[j] = geonet.getParameter(mParam[i]+"["+(j+1)+"]");
			}
			message = new StringBuffer("");
			mac = new GeonetMacro(mParam[i],mStepParam,mText,this);
			mac = constructMacro(mac);
		}
	}

}

	/**
	 * Dispatches one user action by its id. Renaming, deleting, the recording phases, cancelling
	 * and execution all report through statusMessage, with a warning image on failure.
	 */
	void macroAction(int item) {
		switch (item) {
			case MACRO_TEXTFIELD: {
				// When both flags are false (naming) or both are true (describing), Enter in the
				// name field acts as the record button; otherwise it renames the selected macro.
				if (newStatus && mStatus == endStatus) macroAction(RECORD_BUTTON);
				else {
					int n = nameChoice.getSelectedIndex();
					// The name is rejected if it is used by a stored macro or equals the name of
					// the current recording.
					if (getMacro(macroTextField.getText()) != null || macroTextField.getText().equals(localName)) {
						statusMessage(geonetMacroLang.macroText[MACRO_NAME_EXISTS],
							true, geonetMacroLang.macroHelp[MACRO_NAME_EXISTS], geonet.warningImage);
					} else {
						macro[n].mName = macroTextField.getText();
						nameChoice.removeAll();
						// The Choice is rebuilt from the array so that the renamed entry appears
						// at the same index.
						for (int i = 0; i < mCount; i++) nameChoice.add(macro[i].mName);
						nameChoice.select(n);
						macroItem(NAME_CHOICE);
						statusMessage(geonetMacroLang.macroText[MACRO_RENAMED],
							false, geonetMacroLang.macroHelp[MACRO_RENAMED], geonet.attentionImage);
					}
				}
				break;
			}
			case DELETE_BUTTON: {
				if (!newStatus) {
					int n;
					try {
						n = nameChoice.getSelectedIndex();
					}
					catch (Exception e) {
						n = 0;
					}
					// Indexes below mPluginCount are treated as plugin macros and may not be
					// deleted.
					if (n > mPlug.mPluginCount-1) {
						// Shifts the later slots down by one. With mCount 5 and n 2, slots 3 and 4
						// move to 2 and 3, and mCount becomes 4.
						for (int i = n; i < mCount-1; i++) macro[i] = macro[i+1];
						mCount--;
						nameChoice.remove(n);
						nameChoice.select(n-1);
						macroItem(NAME_CHOICE);
						statusMessage(geonetMacroLang.macroText[MACRO_DELETED],
							false, geonetMacroLang.macroHelp[MACRO_DELETED], geonet.attentionImage);
					} else {
						statusMessage(geonetMacroLang.macroText[MACRO_PLUGIN],
							true, geonetMacroLang.macroHelp[MACRO_PLUGIN], geonet.warningImage);
					}
				} else {
					statusMessage(geonetMacroLang.macroText[MACRO_NO_DELETE],
						true, geonetMacroLang.macroHelp[MACRO_NO_DELETE], geonet.warningImage);
				}
				break;
			}
			case RECORD_BUTTON: {
				// In the cancel branch, set by CANCEL_BUTTON, all phases are reset and the card
				// returns to showing the selected macro.
				if (!cancel) {
					if (newStatus) {
						if (mStatus) {
							if (endStatus) {
								macroTextField.setText(localName);
								// The name field is refilled with the recorded name, because
								// record reads its name from there.
								int created = record();
								if (created == MACRO_CREATED) {
									statusMessage(geonetMacroLang.macroText[created],
										false, geonetMacroLang.macroHelp[created], geonet.attentionImage);
								} else {
									statusMessage(geonetMacroLang.macroText[created],
										true, geonetMacroLang.macroHelp[created], geonet.warningImage);									
								}
								// Only a successful save appends the new name to the Choice and
								// selects it, which is the last index and matches the slot at
								// mCount-1.
								if (created == MACRO_CREATED) {
									endStatus = false;
									mStatus = false;
									newStatus = false;
									nameChoice.add(macro[mCount-1].mName);
									nameChoice.select(nameChoice.getItemCount()-1);
									recordButton.setForeground(Color.black);
									recordButton.setLabel("Neu");
									macroItem(NAME_CHOICE);
							
									cancelButton.setEnabled(false);
								}
							} else {
								// recordCheck fixes mEnd, so a recording with no new elements is
								// refused, and pressing again retries.
								if (recordCheck() > -1) {
									statusMessage(geonetMacroLang.macroText[MACRO_NOT_RECORDED],
										true, geonetMacroLang.macroHelp[MACRO_NOT_RECORDED], geonet.warningImage);
								} else {
									statusMessage(geonetMacroLang.macroText[MACRO_NOT_SAVED],
										false, geonetMacroLang.macroHelp[MACRO_NOT_SAVED], geonet.attentionImage);
									endStatus = true;
									recordButton.setLabel("Sichern");
									nameLabel.setEnabled(false);
									nameChoice.setEnabled(false);
									deleteButton.setEnabled(false);
									macroTextField.setEditable(false);
									macroTextField.setText(localName);
									cancelButton.setEnabled(true);
									infoLabel.setEnabled(true);
									infoTextArea.setText("");
									infoTextArea.setEditable(true);
									infoTextArea.setEnabled(true);
									dataLabel.setEnabled(false);
									dataTextArea.setText("");
									dataTextArea.setEditable(false);
									dataTextArea.setEnabled(false);
									executeLabel.setEnabled(false);
									executeTextField.setText("");
									executeTextField.setEditable(false);
									executeTextField.setEnabled(false);
									inputLabel.setEnabled(false);
									inputTextField.setText("");
									inputTextField.setEditable(false);
									inputTextField.setEnabled(false);
									executeButton.setEnabled(false);
								}
							}
						} else {
							statusMessage(geonetMacroLang.macroText[MACRO_STARTED],
								false, geonetMacroLang.macroHelp[MACRO_STARTED], geonet.attentionImage);
							// The entered name is kept in localName and checked for emptiness and
							// uniqueness before recording starts.
							localName = macroTextField.getText();
							if (getMacro(localName) == null) {
								if (!localName.equals("")) {
									mStatus = true;
									// Recording starts at the next element number. For example,
									// with eCount 7, mBegin becomes 8 and setDeleteStatus receives
									// 7.
									mBegin = geonet.geoCore.eCount+1;
									geonet.geoCore.setDeleteStatus(mBegin-1);
									recordButton.setLabel("Ende");
									macroItem(NAME_CHOICE);
								} else statusMessage(geonetMacroLang.macroText[MACRO_NO_NAME],
									true, geonetMacroLang.macroHelp[MACRO_NO_NAME], geonet.warningImage);
								
							} else statusMessage(geonetMacroLang.macroText[MACRO_NAME_EXISTS],
								true, geonetMacroLang.macroHelp[MACRO_NAME_EXISTS], geonet.warningImage);
						}
					} else {
						// In the first phase, only the name field stays usable.
						statusMessage(geonetMacroLang.macroText[MACRO_BEGIN],
							false, geonetMacroLang.macroHelp[MACRO_BEGIN], geonet.attentionImage);
						newStatus = true;
						recordButton.setForeground(Color.red);
						recordButton.setLabel("Starten");
						nameLabel.setEnabled(false);
						nameChoice.setEnabled(false);
						deleteButton.setEnabled(false);
						macroTextField.setEditable(true);
						macroTextField.setText("");
						cancelButton.setEnabled(true);
						infoLabel.setEnabled(false);
						infoTextArea.setText("");
						infoTextArea.setEditable(false);
						infoTextArea.setEnabled(false);
						dataLabel.setEnabled(false);
						dataTextArea.setText("");
						dataTextArea.setEditable(false);
						dataTextArea.setEnabled(false);
						executeLabel.setEnabled(false);
						executeTextField.setText("");
						executeTextField.setEditable(false);
						executeTextField.setEnabled(false);
						inputLabel.setEnabled(false);
						inputTextField.setText("");
						inputTextField.setEditable(false);
						inputTextField.setEnabled(false);
						executeButton.setEnabled(false);
					}
				} else {
					endStatus = false;
					mStatus = false;
					newStatus = false;
					cancel = false;
					cancelButton.setEnabled(true);
					recordButton.setForeground(Color.black);
					recordButton.setLabel("Neu");
					macroItem(NAME_CHOICE);
					
					cancelButton.setEnabled(false);
				}
				break;
			}
			case CANCEL_BUTTON: {
				statusMessage(geonetMacroLang.macroText[MACRO_CANCELED],
					false, geonetMacroLang.macroHelp[MACRO_CANCELED], geonet.attentionImage);
				// The flag must be set before the recursive call so that RECORD_BUTTON takes its
				// reset branch.
				cancel = true;
				geonet.geoCore.setDeleteStatus(-1);
				macroAction(RECORD_BUTTON);
				break;
			}
			case EXECUTE_ACTION: {
				int error = execute();
				if (error == MACRO_EXECUTED) {
					statusMessage(geonetMacroLang.macroText[error],
						false, geonetMacroLang.macroHelp[error], geonet.attentionImage);
					executeTextField.setText("");
					inputTextField.setText("");
				} else {
					statusMessage(geonetMacroLang.macroText[error],
						true, geonetMacroLang.macroHelp[error], geonet.warningImage);
				}
				break;
			}
		}
	}

	/**
	 * For item 0, refreshes the name field, the description, the data types and the execute fields
	 * from the macro selected in the Choice. Nothing changes when the Choice is empty or the name
	 * is not found.
	 */
	void macroItem(int item) {
		switch (item) {
			case 0: {
				if (nameChoice.getItemCount() > 0) {
					int n;
					try {
						n = nameChoice.getSelectedIndex();
					}
					catch (Exception e) {
						n = 0;
					}
					nameChoice.select(n);
					GeonetMacro mac = getMacro(nameChoice.getSelectedItem());
					if (mac != null) {
						nameLabel.setEnabled(true);
						nameChoice.setEnabled(true);
						deleteButton.setEnabled(true);
						// Plugin macros, at indexes below mPluginCount, cannot be renamed.
						if (n > mPlug.mPluginCount-1) macroTextField.setEditable(true);
						else macroTextField.setEditable(false);
						macroTextField.setText(mac.mName);
						infoLabel.setEnabled(true);
						infoTextArea.setText(mac.mText);
						// turn escaped "\n" sequences of the description into line breaks
						int m;
						String s = infoTextArea.getText();
						m = s.indexOf("\\n");
						while (m != -1) {
							infoTextArea.replaceText("\n",m,m+2);
							s = infoTextArea.getText();
							m = s.indexOf("\\n");
						}
						infoTextArea.setEditable(false);
						infoTextArea.setEnabled(true);
						dataLabel.setEnabled(true);
						dataTextArea.setText(mac.getDataType());
						dataTextArea.setEditable(false);
						dataTextArea.setEnabled(true);
						executeLabel.setEnabled(true);
						executeTextField.setText("");
						executeTextField.setEditable(true);
						executeTextField.setEnabled(true);
						inputLabel.setEnabled(true);
						inputTextField.setText("");
						inputTextField.setEditable(true);
						inputTextField.setEnabled(true);
						executeButton.setEnabled(true);
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Checks the name, then turns each element from mBegin to mEnd into its construction string,
	 * skipping EvalElement, and stores a new macro. Element numbers are 1-based, hence e[i-1].
	 */
	int record() {
		if (macroTextField.getText().equals("")) return MACRO_NO_NAME;
		else if (getMacro(macroTextField.getText()) != null) return MACRO_NAME_EXISTS;
		else {
			// An empty description would be saved as "name;", which the tokenizer splits into one
			// token and loadMacro skips; a single space keeps two tokens.
			if (infoTextArea.getText().equals("")) infoTextArea.setText(" ");
			Element e[] = geonet.geoCore.element;
			Vector v = new Vector();
			// With mBegin 8 and mEnd 10, elements e[7] to e[9] are examined.
			for (int i = mBegin; i < mEnd+1; i++) {
				if (!(e[i-1] instanceof EvalElement)) v.addElement(geonet.geoCore.elementString(e[i-1]));
			}
			String s[] = new String[v.size()];
			for (int i = 0; i < v.size(); i++) s[i] = (String)v.elementAt(i);
			GeonetMacro mac = new GeonetMacro(macroTextField.getText(),
				s,infoTextArea.getText(),this);
			if (constructMacro(mac) == null) return MACRO_FAULT;
			else return MACRO_CREATED;
		}
	}

	/**
	 * Stores the current element count as the end of the recording and resets the delete status.
	 * It returns MACRO_EMPTY when nothing was constructed (mBegin > mEnd), otherwise -1.
	 */
	int recordCheck() {
		mEnd = geonet.geoCore.eCount;
		geonet.geoCore.setDeleteStatus(-1);
		if (mBegin > mEnd) return MACRO_EMPTY;
		else return -1;
	}

	/**
	 * Writes each non-plugin macro as an m[k] PARAM holding "name;description", followed by one
	 * PARAM per step with five ';'-separated fields, so that loadMacro can read them back.
	 */
	public String saveParameter() {
		String s = "";
		s+="\n<! Achtung: Die mit GeonetMacroPlugin implementierten Macros werden nicht ausgegeben.>\n";
		// Walks from the last macro down. With mCount 5 and mPluginCount 2, macro[4], macro[3] and
		// macro[2] become m[1], m[2] and m[3].
		for (int i = mCount; i > mPlug.mPluginCount; i--) {
			s+= "\n<PARAM NAME=\"m["+(mCount-i+1)+"]\" VALUE=\""+macro[i-1].mName()+";"+macro[i-1].mText+"\">\n";
			for (int j = 0; j < macro[i-1].mStepCount; j++) {
				s+="<PARAM NAME= \""+macro[i-1].mName()+"["+(j+1)+"]\" VALUE=\""+
					macro[i-1].mStepName[j]+
					";"+macro[i-1].mStepType[j]+
					";"+macro[i-1].mStepConstruct[j]+
					";"+macro[i-1].mStepBase[j]+
					";"+macro[i-1].mStepColor[j]+
					"\">\n";
			}
		}
		return s;
	}

	/**
	 * Switches the main area to "draw", fills the Choice in array order, which execute and delete
	 * rely on, and shows the selected macro.
	 */
	public void showMacroCard() {
		geonet.showMainCard("draw");
		for (int i = 0; i < mCount; i++) nameChoice.add(macro[i].mName);
			macroItem(NAME_CHOICE);
	}
}

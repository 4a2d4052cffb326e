/*
 * Sets up the point tab of the element cards. Its name field, data field, draw button and clear
 * button are wired to GeonetPointCardActionListener objects, each tagged with an id that
 * pointAction dispatches on, and eighteen preview images are loaded. Clear resets the card, while
 * any other id calls addPoint. addPoint adjusts the input for a few element indices, hands it to
 * addElement and restores the input if geonet reports an error. showPointCard and hidePointCard
 * add and remove the free-point mouse listener on the drawing area, so they belong in pairs.
 */
import java.awt.Cursor;

public class GeonetPointCard extends GeonetElementCard {

/**
 * NAME_TEXTFIELD is not final and never assigned, so it holds the default 0, giving the four
 * listeners the ids 0 to 3.
 */
int NAME_TEXTFIELD;
final int DATA_TEXTFIELD=1;
final int DRAW_BUTTON=2;
final int CLEAR_BUTTON=3;
GeonetPointCardActionListener nameListener;
GeonetPointCardActionListener dataListener;
GeonetPointCardActionListener drawListener;
GeonetPointCardActionListener clearListener;
/**
 * freeListener stays attached to geonet.geoCore only between showPointCard and hidePointCard.
 */
GeonetFreePointAction freeListener;

//language specific constants
GeonetPointLang geonetPointLang=new GeonetPointLang();

public String getName()
{
	return "Punkte";
}

public void hidePointCard()
{
	geonet.geoCore.removeMouseListener(freeListener);
}

public GeonetPointCard(Geonet geonet,Integer thisCard)
{
	super(geonet,thisCard);
	//eventhandler
	nameListener =new GeonetPointCardActionListener(this,NAME_TEXTFIELD);
	nameTextField.addActionListener(nameListener);
	dataListener =new GeonetPointCardActionListener(this,DATA_TEXTFIELD);
	dataTextField.addActionListener(dataListener);
	drawListener =new GeonetPointCardActionListener(this,DRAW_BUTTON);
	drawButton.addActionListener(drawListener);
	clearListener =new GeonetPointCardActionListener(this,CLEAR_BUTTON);
	clearButton.addActionListener(clearListener);
	freeListener=new GeonetFreePointAction(this);
	
	//photos
	int counter;
	// Loads point0.gif to point17.gif from the code base; helpPhoto slots are nulled here and
	// Status fills them later from xpoint images.
	for (counter=0;counter<18;counter++)
	{
	    elementPhoto[counter].setImage(geonet.getImage(geonet.getCodeBase(),"point"+counter+".gif"));
	    helpPhoto[counter]=null;
	    elementPhoto[counter].repaint();
	}

	infoText=geonetPointLang.pointText;
	helpText=geonetPointLang.pointHelp;	

}

public void showPointCard()
{
	geonet.showMainCard("draw");
	geonet.geoCore.addMouseListener(freeListener);
}

public void addPoint()
{
	// Only indices 0 to 16 are accepted here; index 17 is reached only through the remapping of 16
	// below.
	if (selectedElement<17)
	{
		// Auswahl und Daten der Karte, falls die Eingabe berichtigt werden muss
		int shown=selectedElement;
		String data=dataTextField.getText();
		if ((selectedElement==6) || (selectedElement==7))
		{
			// For elements 6 and 7 two extra values are appended before addElement reads the
			// field, e.g. "3,4" becomes "3,4,25,25".
			dataTextField.setText(dataTextField.getText()+",25,25");
		}
		if (selectedElement==16) selectedElement=17;
		addElement(0);  //erweitern
		// A nonzero geonet.elementError undoes both the appended values and the switch from 16 to
		// 17, so the user sees exactly what was typed.
		if (geonet.elementError!=0) {
			selectedElement=shown;
			dataTextField.setText(data);
		} else if (shown==16) {
			// Only after a successful add from slot 16 is that photo's background reset to the
			// applet background.
			elementPhoto[16].setBackground(geonet.geonetBackgroundColor);
			elementPhoto[16].repaint();
		}
		// Runs on both the success and the error path.
		geonet.geoCore.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}

void pointAction(int id)
{
	// Only CLEAR_BUTTON is matched; the name, data and draw ids (0, 1, 2) all fall into default
	// and add a point.
	switch (id)
	{
		case CLEAR_BUTTON: clearCard(); 
			break;
		default: addPoint();
	}
}

}

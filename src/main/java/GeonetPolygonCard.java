/**
 * Builds the polygon tab of the element cards. The same four controls are wired to
 * GeonetPolygonCardActionListener objects tagged with ids 0 to 3, and preview images poly0.gif to
 * poly17.gif are loaded. polygonAction clears the card for the clear id and otherwise calls
 * addPolygon, which passes element indices below 10 to addElement with argument 3. Unlike the
 * point card it attaches no mouse listener to the drawing area.
 */
public class GeonetPolygonCard extends GeonetElementCard 
{

/**
 * Never assigned, so NAME_TEXTFIELD is 0.
 */
int NAME_TEXTFIELD;
final int DATA_TEXTFIELD=1;
final int DRAW_BUTTON=2;
final int CLEAR_BUTTON=3;
GeonetPolygonCardActionListener nameListener;
GeonetPolygonCardActionListener dataListener;
GeonetPolygonCardActionListener drawListener;
GeonetPolygonCardActionListener clearListener;

//language specific constants
GeonetPolygonLang geonetPolygonLang=new GeonetPolygonLang();

public String getName()
{
	return "Polygone";
}

public void hidePolygonCard()
{
}

public GeonetPolygonCard(Geonet geonet,Integer thisCard)
{
	super(geonet,thisCard);
	nameListener =new GeonetPolygonCardActionListener(this,NAME_TEXTFIELD);
	nameTextField.addActionListener(nameListener);
	dataListener =new GeonetPolygonCardActionListener(this,DATA_TEXTFIELD);
	dataTextField.addActionListener(dataListener);
	drawListener =new GeonetPolygonCardActionListener(this,DRAW_BUTTON);
	drawButton.addActionListener(drawListener);
	clearListener =new GeonetPolygonCardActionListener(this,CLEAR_BUTTON);
	clearButton.addActionListener(clearListener);
	
	//photos
	int counter;
	for (counter=0;counter<18;counter++)
	{
	    elementPhoto[counter].setImage(geonet.getImage(geonet.getCodeBase(),"poly"+counter+".gif"));
	    elementPhoto[counter].repaint();
	}

	infoText=geonetPolygonLang.polygonText;
	helpText=geonetPolygonLang.polygonHelp;

}

public void showPolygonCard()
{
	geonet.showMainCard("draw");
}

public void addPolygon()
{
	// Selections of 10 or higher are ignored without a message.
	if (selectedElement<10) addElement(3);

}

void polygonAction(int id)
{
	switch (id)
	{
		// Every id other than CLEAR_BUTTON adds a polygon.
		case CLEAR_BUTTON: clearCard();
			break;
		default: addPolygon();
	}
}

}

/**
 * Sets up the circle card: the name and data fields and the draw and clear buttons each get a
 * listener built with an action code, and circleAction clears the card for the clear code and adds
 * a circle for any other. The constructor also loads 18 element images and the info and help
 * texts.
 */
public class GeonetCircleCard extends GeonetElementCard {
  GeonetCircleLang geonetCircleLang = new GeonetCircleLang();
	int NAME_TEXTFIELD;
   final int DATA_TEXTFIELD = 1;
	final int DRAW_BUTTON = 2;
	final int CLEAR_BUTTON = 3;

	GeonetCircleCardActionListener nameListener;
	GeonetCircleCardActionListener dataListener;
	GeonetCircleCardActionListener drawListener;
	GeonetCircleCardActionListener clearListener;

	public GeonetCircleCard(Geonet geonet,Integer n) {
		super(geonet,n);

		// NAME_TEXTFIELD is never assigned, so the name field is registered with action code 0.
		nameListener= new GeonetCircleCardActionListener(this,NAME_TEXTFIELD);
		nameTextField.addActionListener(nameListener);

		dataListener= new GeonetCircleCardActionListener(this,DATA_TEXTFIELD);
		dataTextField.addActionListener(dataListener);

		drawListener= new GeonetCircleCardActionListener(this,DRAW_BUTTON);
		drawButton.addActionListener(drawListener);

		clearListener= new GeonetCircleCardActionListener(this,CLEAR_BUTTON);
		clearButton.addActionListener(clearListener);

		// Images circle0.gif to circle17.gif come from geonet's code base, so elementPhoto needs
		// at least 18 slots.
		for(int i=0;i<18;i++) 
		{
			elementPhoto[i].setImage(
				geonet.getImage(geonet.getCodeBase(),
				"circle"+i+".gif"));
			elementPhoto[i].repaint();
		}
		infoText=geonetCircleLang.circleText;
		helpText=geonetCircleLang.circleHelp;
	}

	void circleAction(int id){
		if(id==CLEAR_BUTTON) clearCard();
		else addCircle();
	}

	public String getName() {
		return "Kreise";
	}

	public void addCircle() {
		// Selections 0 to 2 add element type 2; higher selections do nothing.
		if(selectedElement<3) addElement(2);
	}


	public void hideCircleCard() {
	}
   
	public void showCircleCard() {
		geonet.showMainCard("draw");
	}
}

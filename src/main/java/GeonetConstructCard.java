/*
 * Runs the construction card: the lang parameter picks the labels for a name field, a data field
 * and a construct button, and eight image buttons stand for the element types that newElement
 * switches on. newElement turns a type into addElement calls, each joining name, class, method and
 * data into a semicolon string for geonet.parseElement and reporting geonet.elementError. movePick
 * reacts to mouse positions on geoCore, either feeding picked names into the data field or moving
 * points and the view. showConstructCard installs this card's geoCore listeners and
 * hideConstructCard puts the default ones back, so the two are meant to alternate.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;

public class GeonetConstructCard extends GeonetElementCard {
	/**
	 * Index into geonet.horizontalCard and geonet.verticalCard for this card's panels.
	 */
	int thisCard;
	Image[] img=new Image[6];
	String selectedLang;
	int selectedLangNum;

	ImageButton ib[]=new ImageButton[8];
	ScrollPane  sp[]=new ScrollPane[8];
	ConstructElementTypeListener etl[]=new ConstructElementTypeListener[8];

	Panel textFieldPanel;
	Panel namePanel;
	Panel dataPanel;
	Panel inputPanel;

	Label nameLabel;
	Label dataLabel;
	Button construct;

	GeonetConstructCardActionListener nameListener;
	GeonetConstructCardActionListener dataListener;
	GeonetConstructCardActionListener constructListener;
	GeonetConstructFreePointAction freeListener;

	String pointAutoGenString="A";
	int pointAutoGen;
	String lineAutoGenString="a";
	int lineAutoGen;
	String circleAutoGenString="Ka";
	int circleAutoGen;

	boolean clickconstruct;
	/**
	 * When set, newElement cases 6 and 7 append mouseX and mouseY to the data and clear the flag;
	 * otherwise they append 200,200.
	 */
	boolean doubleclickconstruct;
	int mouseX;
	int mouseY;

	public GeonetConstructCard(Geonet geonet,Integer n) {
		super(geonet);
		thisCard=n.intValue();

		freeListener=new GeonetConstructFreePointAction(this);

		selectedLang=geonet.getParameter("lang");
		// A missing parameter or any value other than english, francais or italiano falls back to
		// deutsch, so exactly one of the checks below sets selectedLangNum.
		if(selectedLang==null || !(selectedLang.equals("english")|
			selectedLang.equals("francais")|selectedLang.equals("italiano"))) selectedLang="deutsch";

		// The index 0 to 3 selects the entry in each GeonetConstructLang array used here, in
		// getName and in addElement.
		if(selectedLang.equals("english"))	{
			selectedLangNum=0;
		}												 
		if(selectedLang.equals("deutsch"))	{
			selectedLangNum=1;
		}													
		if(selectedLang.equals("francais"))	{
			selectedLangNum=2;
		}													 
		if(selectedLang.equals("italiano"))	{
			selectedLangNum=3;
		}

		textFieldPanel=new Panel();
		nameLabel=new Label(GeonetConstructLang.nameLabel[selectedLangNum]);
		dataLabel=new Label(GeonetConstructLang.dataLabel[selectedLangNum]);
		nameTextField=new TextField();
		dataTextField=new TextField();
		construct=new Button(GeonetConstructLang.constructLabel[selectedLangNum]);
		// All three listeners are built with the same argument, so their construction gives them
		// nothing to tell the two fields and the button apart.
		nameListener	 =new GeonetConstructCardActionListener(this);
		dataListener	 =new GeonetConstructCardActionListener(this);
		constructListener=new GeonetConstructCardActionListener(this);
		nameTextField.addActionListener(nameListener);
		dataTextField.addActionListener(dataListener);
		construct.addActionListener(constructListener);

		namePanel=new Panel();
		dataPanel=new Panel();

		textFieldPanel.setLayout(new GridLayout(1,2,15,0));
		inputPanel=new Panel();
		inputPanel.setLayout(new BorderLayout(20,0));
		namePanel.setLayout(new BorderLayout(0,0));
		dataPanel.setLayout(new BorderLayout(0,0));

		namePanel.add("West",nameLabel);
		namePanel.add("Center",nameTextField);

		dataPanel.add("West",dataLabel);
		dataPanel.add("Center",dataTextField);

		textFieldPanel.add(namePanel);
		textFieldPanel.add(dataPanel);
		// Name and data fields sit side by side in the centre, with the construct button to the
		// east.
		inputPanel.add("Center",textFieldPanel);
		inputPanel.add("East",construct);

		geonet.horizontalCard[thisCard].setLayout(new BorderLayout(15,0));
		geonet.horizontalCard[thisCard].add("Center",inputPanel);

		// erzeugen der Listener
		geonet.verticalCard[thisCard].setSize(100,50);
		// One grid row per element-type button, eight rows in all.
		geonet.verticalCard[thisCard].setLayout(
			new GridLayout(8,1,5,5));
		for(int i=0;i<8;i++) {
			// Loads ib-i-0.gif to ib-i-3.gif into img[0] to img[3].
			for(int j=0;j<4;j++) 
				img[j]=
				geonet.getImage(geonet.getCodeBase(),"ib-"+i+"-"+j+".gif"); 

			// The order matters: img[5] must take image 3 before img[3] is overwritten, giving
			// slots 0 to 5 the images 0, 1, 2, 2, 1, 3.
			img[5]=img[3];
			img[3]=img[2];
			img[4]=img[1];

			// Each 100 by 50 button sits in its own 105 by 50 ScrollPane that never shows
			// scrollbars.
			sp[i]=new ScrollPane(ScrollPane.SCROLLBARS_NEVER);
			ib[i]=new ImageButton(img,100,50);
			// Index i ties the button to the listener that addElement later reaches as
			// etl[selectedElement].
			etl[i]=new ConstructElementTypeListener(this,i);
			ib[i].addMouseListener(etl[i]);
			sp[i].setSize(105,50);
			sp[i].add(ib[i]);		
			geonet.verticalCard[thisCard].add(sp[i]);
		}

	}

	public String getName() {
		return GeonetConstructLang.cardName[selectedLangNum];
	}

	/**
	 * Takes the three current geoCore listeners off, stores ConstructCoreListener instances in the
	 * same geoCore fields, adds them, and also adds freeListener.
	 */
	public void showConstructCard() {
		// entfernen antiquierter MouseListener
		geonet.geoCore.removeMouseListener(geonet.geoCore.geoCoreMouseListener);
		geonet.geoCore.removeMouseMotionListener(geonet.geoCore.geoCoreMouseMotionListener);
		geonet.geoCore.removeKeyListener(geonet.geoCore.geoCoreKeyListener);
		//erzeugen neuer Listener
		geonet.geoCore.geoCoreMouseListener		 = new ConstructCoreListener(geonet.geoCore,this);
		// The fields must be set before the add calls, because hideConstructCard removes whatever
		// these fields hold.
		geonet.geoCore.geoCoreMouseMotionListener= new ConstructCoreListener(geonet.geoCore,this);
		geonet.geoCore.geoCoreKeyListener			 = new ConstructCoreListener(geonet.geoCore,this);
		//assoziiere neue Listener mit GeoCore
		geonet.geoCore.addMouseListener(geonet.geoCore.geoCoreMouseListener);
		geonet.geoCore.addMouseMotionListener(geonet.geoCore.geoCoreMouseMotionListener);
		geonet.geoCore.addKeyListener(geonet.geoCore.geoCoreKeyListener);
		// freeListener is kept outside the geoCore fields, so only the explicit removal in
		// hideConstructCard takes it off again.
		geonet.geoCore.addMouseListener(freeListener);

		geonet.showMainCard("draw");
	}

	/**
	 * Mirrors showConstructCard: the ConstructCoreListener instances are replaced by fresh
	 * GeonetCoreListener instances and freeListener is removed.
	 */
	public void hideConstructCard() {
		geonet.geoCore.removeMouseListener(geonet.geoCore.geoCoreMouseListener);
		geonet.geoCore.removeMouseMotionListener(geonet.geoCore.geoCoreMouseMotionListener);
		geonet.geoCore.removeKeyListener(geonet.geoCore.geoCoreKeyListener);
		//erzeugen neuer Listener
		geonet.geoCore.geoCoreMouseListener		 = new GeonetCoreListener(geonet.geoCore);
		geonet.geoCore.geoCoreMouseMotionListener= new GeonetCoreListener(geonet.geoCore);
		geonet.geoCore.geoCoreKeyListener			 = new GeonetCoreListener(geonet.geoCore);
		//assoziiere neue Listener mit GeoCore
		geonet.geoCore.addMouseListener(geonet.geoCore.geoCoreMouseListener);
		geonet.geoCore.addMouseMotionListener(geonet.geoCore.geoCoreMouseMotionListener);
		geonet.geoCore.addKeyListener(geonet.geoCore.geoCoreKeyListener);
		geonet.geoCore.removeMouseListener(freeListener);
	}

	/**
	 * Both constructAction and addConstruct build the element for the selected button; newElement
	 * then clears both fields and redraws.
	 */
	public void constructAction() {
		newElement(selectedElement); 
	}
	public void addConstruct(){
		newElement(selectedElement);
	}

	/**
	 * If no element is held, finds the nearest point, circle and line whose squared distance is
	 * under 100, that is closer than 10 pixels, and returns if there is none. With a construction
	 * type selected, the picked element's name is appended to the data field, or for types 6 and 7
	 * on a line or circle a slider is created at once; with none selected and no circle or line
	 * picked, a point is dragged or the view is shifted or rotated about the pivot.
	 */
	void movePick(int aHelpX,int aHelpY) {
    boolean addNot=true;
		Element helpPick=null;
		element=geonet.geoCore.element;

		if(geonet.geoCore.pick==null) {
			// Infinity marks "nothing found yet"; the choice below tests each result against it.
			double dHelpR2=java.lang.Double.POSITIVE_INFINITY;

			CircleElement eHelpCircle		 =new CircleElement();
			double dHelpCircleResult	 =java.lang.Double.POSITIVE_INFINITY;

			PointElement eHelpP				 =new PointElement();
			double dHelpPointResult =java.lang.Double.POSITIVE_INFINITY;

			LineElement eHelpLine		 =new LineElement();
			double dHelpLineResult			 =java.lang.Double.POSITIVE_INFINITY;
			double dHelpPickResult;

			for(int n=0;n<geonet.geoCore.eCount;n++)
			{	// finden des Elements welches der Maus am naehesten ist
				if(element[n].inClass("PointElement"))
				{
					// distance2 is held against the same bound as the squared circle and line
					// distances.
					dHelpR2=((PointElement)element[n]).distance2(aHelpX,aHelpY);
					if(dHelpR2<(100) && dHelpR2<dHelpPointResult)
					{	eHelpP=((PointElement)element[n]);
						dHelpPointResult=dHelpR2;
					}
				}
				if(element[n].inClass("CircleElement")){
					// Distance from the centre minus the radius is the gap to the rim, and
					// squaring treats inside and outside alike: centre 50 away with radius 45
					// gives 5, squared 25, which is under 100.
					dHelpR2=((CircleElement)element[n]).Center.distance(aHelpX,aHelpY)
						-((CircleElement)element[n]).radius();
					dHelpR2=dHelpR2*dHelpR2;
					if(dHelpR2<(100) && dHelpR2<dHelpCircleResult){
						eHelpCircle=((CircleElement)element[n]);
						dHelpCircleResult=dHelpR2;
					}
				}
				if(element[n].inClass("LineElement")) 
				{
					double helpValueAM=((LineElement)element[n]).A.distance(aHelpX,aHelpY);
					double helpValueBM=((LineElement)element[n]).B.distance(aHelpX,aHelpY);
					double helpValueAB=((LineElement)element[n]).B.distance(
						((LineElement)element[n]).A);
					// The law of cosines gives the angle at A, and AM times its sine is the
					// distance to the line through A and B: A=(0,0), B=(10,0), mouse (3,4) gives
					// AM=5, AB=10, cosine 0.6, sine 0.8, distance 4, squared 16. With the mouse
					// exactly on A the division yields NaN, which fails the comparison, so that
					// line is not picked.
					dHelpR2=helpValueAM*
						Math.sin(Math.acos(	//Kosinussatz
							(helpValueBM*helpValueBM-helpValueAM*helpValueAM-helpValueAB*helpValueAB)
							/(-2*helpValueAM*helpValueAB)));
					dHelpR2=dHelpR2*dHelpR2;
					if(dHelpR2<(100) && dHelpR2<dHelpLineResult)
					{
						eHelpLine=((LineElement)element[n]);
						dHelpLineResult=dHelpR2;
					}
				}
			}	//finden des Elements welches der Maus am naehesten ist

			// Kreis oder Gerade waehlen, danach mit dem naechsten Punkt vergleichen
			if(dHelpCircleResult==Double.POSITIVE_INFINITY && dHelpLineResult!=Double.POSITIVE_INFINITY)
        { helpPick=eHelpLine; dHelpPickResult=dHelpLineResult; }
			else if(dHelpCircleResult!=Double.POSITIVE_INFINITY && dHelpLineResult==Double.POSITIVE_INFINITY) 
        { helpPick=eHelpCircle; dHelpPickResult=dHelpCircleResult; }
			else if(dHelpCircleResult==Double.POSITIVE_INFINITY && dHelpLineResult==Double.POSITIVE_INFINITY) 
        { helpPick=eHelpLine; dHelpPickResult=dHelpLineResult; }
			else if(dHelpCircleResult<dHelpLineResult) 
        { helpPick=eHelpCircle; dHelpPickResult=dHelpCircleResult; }
			else { helpPick=eHelpLine; dHelpPickResult=dHelpLineResult; }
			if(dHelpPickResult==Double.POSITIVE_INFINITY && dHelpPointResult!=Double.POSITIVE_INFINITY) 
         helpPick=eHelpP;
			else if(dHelpPickResult!=Double.POSITIVE_INFINITY && dHelpPointResult==Double.POSITIVE_INFINITY) ;
			else if(dHelpPickResult==Double.POSITIVE_INFINITY && dHelpPointResult==Double.POSITIVE_INFINITY) 
        return;
			else if(dHelpPickResult<dHelpPointResult-50) ;
			else helpPick=eHelpP;
		}

		// addNot stays true when the current card is not a GeonetElementCard or the check throws;
		// otherwise it is true only when no construction type is selected and nothing, or a point,
		// was picked.
		try
		{
			if(geonet.geoCard[geonet.actualCard] instanceof GeonetElementCard) 
				addNot=(
					((GeonetElementCard)geonet.geoCard[geonet.actualCard]).selectedElement<=0 &&
					(helpPick==null | 
					!(helpPick instanceof CircleElement || helpPick instanceof LineElement)));
		}
		catch(Exception e0)
		{addNot=true;}

		if(addNot)
		{
			// This path leaves pick set, so a later call that still finds it non-null skips both
			// searches and moves the same element.
			if(geonet.geoCore.pick==null)
			{double dHelpR2=java.lang.Double.POSITIVE_INFINITY;
				double dHelpResult=java.lang.Double.POSITIVE_INFINITY;

				for(int n=0;n<geonet.geoCore.eCount;n++)
				{	// finden des Elements welches der Maus am naehesten ist
					if(element[n].inClass("PointElement"))
					{
						dHelpR2=((PointElement)element[n]).distance2(aHelpX,aHelpY);
						if(dHelpR2<(100) && dHelpR2<dHelpResult)
						{
							geonet.geoCore.pick=element[n];
							dHelpResult=dHelpR2;
						}
					}
				}
			}	//finden des Elements welches der Maus am naehesten ist

			//Test auf Bildschirmgrenzen
			int maxX=geonet.geoCore.getSize().width;
			// Clamping comes after the searches, so picking uses the raw position and only the
			// moving below uses the clamped one.
			if (aHelpX<0) 
        aHelpX=0;
			else if (aHelpX>maxX) 
        aHelpX=maxX;
			int maxY=geonet.geoCore.getSize().height;
			if (aHelpY<0) 
        aHelpY=0;
			else if (aHelpY>maxY) 
        aHelpY=maxY;

			if(geonet.geoCore.pick==null) return;
			else if(geonet.geoCore.pick==geonet.geoCore.pivot) 
			{
				// Shifting by the offset from the pivot puts the pivot under the mouse.
				double dHelpX=aHelpX-geonet.geoCore.pivot.x;
				double dHelpY=aHelpY-geonet.geoCore.pivot.y;
				geonet.geoCore.translateCoordinates(dHelpX,dHelpY);
				geonet.geoCore.repaint();
			}
			else if(geonet.geoCore.pick.dragable)
			{
				geonet.geoCore.pick.drag(aHelpX,aHelpY);
				geonet.geoCore.computeCoordinates();
				geonet.geoCore.repaint();
			}
			else if(geonet.geoCore.pivot != null)
			{
				// r is the ratio of the mouse's distance from the pivot to the picked point's, and
				// q is what pivot.angle returns for the point and the mouse; a point 50 away and
				// the mouse 100 away with q zero give rcos 2 and rsin 0.
				geonet.geoCore.Ctemp.x=aHelpX;
				geonet.geoCore.Ctemp.y=aHelpY;
				double r=geonet.geoCore.pivot.distance(geonet.geoCore.Ctemp)/
					geonet.geoCore.pivot.distance((PointElement)geonet.geoCore.pick);
				double q=geonet.geoCore.pivot.angle((PointElement)geonet.
					geoCore.pick,geonet.geoCore.Ctemp);
				double rcos=r*Math.cos(q);
				double rsin=r*Math.sin(q);
				geonet.geoCore.rotateCoordinates(rcos,rsin);
				geonet.geoCore.repaint();
			}
		}
		else
		{	geonet.geoCore.pick=helpPick;

			if(((GeonetElementCard)geonet.geoCard[geonet.actualCard]).selectedElement>0) 
			{
				try
				{
					if(geonet.geoCard[geonet.actualCard] instanceof GeonetElementCard) 
					{
						boolean sliderAdded=false;
						// For a slider the data becomes the picked name plus the mouse position,
						// for example k,120,80 for circle k, and the element is built at once.
						if(geonet.geoCore.pick instanceof CircleElement && 
							((GeonetElementCard)geonet.geoCard[geonet.actualCard]).selectedElement==7)
						{
							dataTextField.setText(
								geonet.geoCore.pick.name + "," + aHelpX + "," + aHelpY);
							addElement(0,7);
							sliderAdded=true;
						}
						if(geonet.geoCore.pick instanceof LineElement  && 
							((GeonetElementCard)geonet.geoCard[geonet.actualCard]).selectedElement==6)
						{
							dataTextField.setText(
								geonet.geoCore.pick.name + "," + aHelpX + "," + aHelpY);
							addElement(0,6);
							sliderAdded=true;
						}
						// der Gleiter ist schon erzeugt: Felder leeren wie nach newElement
						if(sliderAdded) {
							nameTextField.setText("");
							dataTextField.setText("");
						}
						if(!sliderAdded)
						{
							// Names accumulate comma-separated: an empty field becomes A, then A,B
							// on the next pick.
							String s=((GeonetElementCard)geonet.geoCard[geonet.actualCard]).dataTextField.getText();
							if (s.trim().length()==0) 
                ((GeonetElementCard)geonet.geoCard[geonet.actualCard]).
								dataTextField.setText(geonet.geoCore.pick.name);
							else ((GeonetElementCard)geonet.geoCard[geonet.actualCard]).
								dataTextField.setText(s + "," + geonet.geoCore.pick.name);
							((GeonetElementCard)geonet.geoCard[geonet.actualCard]).dataTextField.addNotify();
						}
					}
				}
				catch(Exception e0){}
			}

			// Clearing pick makes the next call search again instead of dragging.
			geonet.geoCore.pick=null;
		} //end else 

	}

	/**
	 * Maps the button index to an element class and construction method for addElement; size keeps
	 * the count from before, so the per-case styling touches element[eCount-1] only if parsing
	 * added an element.
	 */
	public void newElement(int eButton) {
		int size=geonet.geoCore.eCount;

		switch(eButton) {
			case 0 :
				addElement(0,0);
				break;
			case 1 :
				addElement(1,0);
				if(size<geonet.geoCore.eCount) {
					((LineElement)geonet.geoCore.element[geonet.geoCore.eCount-1]).infinitely=false;
					geonet.geoCore.element[geonet.geoCore.eCount-1].setEdgeColor(Color.blue);
				}
				break;
			case 2 :
				addElement(2,0);
				if(size<geonet.geoCore.eCount) geonet.geoCore.element[geonet.geoCore.eCount-1].setEdgeColor(Color.green);
				break;
			case 3 :
				addElement(0,2);
				break;
			case 4 :
				addElement(1,4);
				if(size<geonet.geoCore.eCount) {
					geonet.geoCore.element[geonet.geoCore.eCount-1].setNameColor(null);
					geonet.geoCore.element[geonet.geoCore.eCount-1].setVertexColor(null);
					geonet.geoCore.element[geonet.geoCore.eCount-1].setEdgeColor(null);

					// Two points are parsed with construction methods 3 and 4 from the new
					// element, then that element gets a trailing ^: element g yields g__1 and g__2
					// and becomes g^. The eCount-2 and eCount-3 indices hold only if each
					// parseElement call adds exactly one element.
					geonet.parseElement(geonet.geoCore.element[geonet.geoCore.eCount-1].name+"__1"+
						";"+GeonetCore.elementClassName[0]+";"+GeonetCore.constructionMethodName[0][3]+";"+geonet.geoCore.element[
							geonet.geoCore.eCount-1].name
					);

				geonet.parseElement(geonet.geoCore.element[geonet.geoCore.eCount-2].name+"__2"+
						";"+GeonetCore.elementClassName[0]+";"+GeonetCore.constructionMethodName[0][4]+";"+geonet.geoCore.element[
							geonet.geoCore.eCount-2].name
					);

					geonet.geoCore.element[geonet.geoCore.eCount-3].setName(
						geonet.geoCore.element[geonet.geoCore.eCount-3].name+"^");

					geonet.geoCore.element[geonet.geoCore.eCount-3].setNameColor(null);
					geonet.geoCore.element[geonet.geoCore.eCount-2].setNameColor(null);
					geonet.geoCore.element[geonet.geoCore.eCount-1].setNameColor(null);

				};
				break;
			case 5 :
				addElement(1,5);
				if(size<geonet.geoCore.eCount) {
					geonet.geoCore.element[geonet.geoCore.eCount-1].setNameColor(null);
					geonet.geoCore.element[geonet.geoCore.eCount-1].setVertexColor(null);
					geonet.geoCore.element[geonet.geoCore.eCount-1].setEdgeColor(null);

					// Same three steps as case 4, for construction method 5.
					geonet.parseElement(geonet.geoCore.element[geonet.geoCore.eCount-1].name+"__1"+
						";"+GeonetCore.elementClassName[0]+";"+GeonetCore.constructionMethodName[0][3]+";"+geonet.geoCore.element[
							geonet.geoCore.eCount-1].name
					);

				geonet.parseElement(geonet.geoCore.element[geonet.geoCore.eCount-2].name+"__2"+
						";"+GeonetCore.elementClassName[0]+";"+GeonetCore.constructionMethodName[0][4]+";"+geonet.geoCore.element[
							geonet.geoCore.eCount-2].name
					);

					geonet.geoCore.element[geonet.geoCore.eCount-3].setName(
						geonet.geoCore.element[geonet.geoCore.eCount-3].name+"^");

					geonet.geoCore.element[geonet.geoCore.eCount-3].setNameColor(null);
					geonet.geoCore.element[geonet.geoCore.eCount-2].setNameColor(null);
					geonet.geoCore.element[geonet.geoCore.eCount-1].setNameColor(null);
				};
				break;
			case 6 :
				if(doubleclickconstruct) {
				// Data g becomes g,x,y from the stored mouse position, or g,200,200 without a
				// double click.
				dataTextField.setText(dataTextField.getText()+","+mouseX+","+mouseY);
				doubleclickconstruct=false;
				}
				else {
					dataTextField.setText(dataTextField.getText()+",200,200");
				}
				addElement(0,6);
				break;
			case 7 :
				if(doubleclickconstruct) {
				dataTextField.setText(dataTextField.getText()+","+mouseX+","+mouseY);
				doubleclickconstruct=false;
				}
				else {
					dataTextField.setText(dataTextField.getText()+",200,200");
				}
				addElement(0,7);
				break;
		}
		// Both fields are cleared whether or not an element was added.
		nameTextField.setText("");
		dataTextField.setText("");
		geonet.geoCore.computeCoordinates();
		geonet.geoCore.repaint();
	}

	/**
	 * A name that parses as an int, such as 12 or -5, is rejected; for any other name parseInt
	 * throws, and the catch checks for an empty name, then empty data, and only then parses the
	 * name, class name, method name and data joined by semicolons. An empty name also throws in
	 * parseInt and so reaches ELEMENT_NO_NAME.
	 */
	public void addElement(int eType,int eMethod) {
		try{
		Integer.parseInt(nameTextField.getText());
		// Name darf keine Zahl sein
		geonet.elementError=GeonetCore.ELEMENT_NAME_FALSE;
		}
		catch(Exception ee){
		if(nameTextField.getText().equals("")) 
		{
			geonet.elementError=GeonetCore.ELEMENT_NO_NAME;
		}
		else if(dataTextField.getText().equals("")) 
		{
			geonet.elementError=GeonetCore.ELEMENT_NO_DATA;
		}
		else
		{
			String helpS=	nameTextField.getText()	+ ";"+
				GeonetCore.elementClassName[eType]	+ ";"+
				GeonetCore.constructionMethodName[eType][eMethod] + ";"+
				dataTextField.getText()
				;

			geonet.parseElement(helpS);
		}
		}
		// The error code indexes errorMessage and errorHelp directly, so every code needs an entry
		// in both; code 0 still looks up entry 0, shown with the error flag false after a
		// recompute and repaint.
		if(geonet.elementError!=0) statusMessage(GeonetConstructLang.errorMessage[geonet.elementError],true,
			GeonetConstructLang.errorHelp[geonet.elementError]);
		else {
			geonet.geoCore.computeCoordinates();
			geonet.geoCore.repaint();
			statusMessage(GeonetConstructLang.errorMessage[geonet.elementError],false,
				GeonetConstructLang.errorHelp[geonet.elementError]);
		}

		// The selected button's listener is called directly with a null event, so selectedElement
		// must lie in 0 to 7.
		etl[selectedElement].mouseClicked(null);  //reset of the button

	}


	/**
	 * Writes the language actually in use, so an unknown or missing lang is saved as deutsch, for
	 * example <PARAM NAME=lang VALUE="deutsch"> between two newlines.
	 */
	public String saveParameter() {
		return new StringBuffer("\n<PARAM NAME=lang VALUE=\"").append(selectedLang).append("\">\n").toString();
	}
	
}

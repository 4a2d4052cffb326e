/*
 * Builds the status bar panel: a read-only message field, disabled x and y coordinate fields, and
 * a help button and a clear button whose listeners get the geonet reference. status shows a
 * one-line message in the default or warning colour and writes a framed text into
 * geonet.helpTextArea. The overload with an image also updates geonet.helpPhoto while the help
 * listener reports help as active. Colours set through setDefaultColor and setWarningColor apply
 * only to later messages.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;

class Status extends Panel {

	/***
	 *
	 * statusbar
	 *
	 */

	//Facade (minimal interface)
	Status(Geonet geonet) {
		//geonet ref
		this.geonet = geonet;

		//adjust components
		xValue.setEditable(false);
		// Fields declared at the end of the class are initialised before this body runs, so every
		// component used here already exists.
		yValue.setEditable(false);
		xValue.setEnabled(false);
		yValue.setEnabled(false);
		adv.setLayout(new BorderLayout(10, 0));
		coords.setLayout(new GridLayout(1, 2));
		coords.add(xValue);
		coords.add(yValue);

		//additional
		helpListener = new GeonetStatusListener(geonet);
		help.addActionListener(helpListener);
		clearListener = new GeonetClearListener(geonet);
		clear.addActionListener(clearListener);

		adv.add("East", clear);
		adv.add("Center", coords);
		adv.add("West", help);
		infoText.setEditable(false);

		//add to layout
		setLayout(new CardLayout(5, 5));
		infoTextPanel.setLayout(new BorderLayout(10, 0));
		infoTextPanel.add("Center", infoText);
		infoTextPanel.add("East", adv);
		add("Center", infoTextPanel);
		// Passes an empty array, so geonet.helpTextArea must exist before Status is constructed.
		status("GEONET", false, new String[0]);
	}

	void setDefaultColor(Color c) {
		defaultColor = c;
	}

	void setWarningColor(Color c) {
		warningColor = c;
	}

	void status(String text, boolean warning, String[] textOut) {
		if (warning) {
			statusWarning(text);
		} else {
			statusText(text);
		}
		StringBuffer s = new StringBuffer();
		// The first entry becomes a title between dashed rules and later entries follow one per
		// line, e.g. {"Title","a","b"} gives rule, "Title", rule, "\n a", "\n b".
		if (textOut.length > 0) {
			s.append(
				" ---------------------------------------------------------------------------\n ");
			s.append(textOut[0]);
			s.append(
				"\n ---------------------------------------------------------------------------\n ");
			if (textOut.length > 1) {

				for (int i = 1; i < textOut.length; i++)
					s.append("\n " + textOut[i]);

			}
			//actualize helpTextArea
			geonet.helpTextArea.setText(s.toString());
		} else {
			// An empty textOut writes a fixed program information text instead.
			s.append(
				" ---------------------------------------------------------------------------\n ");
			s.append("GEONET");
			s.append(
				"\n ---------------------------------------------------------------------------\n ");
			s.append("\n Version 1.1.7\n ");
			s.append("\n 28.3.2000\n ");			
			s.append("\n Universit\u00e4t Bayreuth\n ");
			s.append("\n Lehrstuhl f\u00fcr Mathematik und ihre Didaktik\n ");
			s.append("\n \n ");
			s.append("\n (c) 1997-2000\n ");
			//actualize helpTextArea
			geonet.helpTextArea.setText(s.toString());
		}

	}

	void status(String text, boolean warning, String[] textOut,Image pic) {
		status(text, warning, textOut);
		
		//text change
		if (helpListener.helpStatus)
		{ 

			//grafics help?
		    	        if (pic!=null)
	        		{	
	        			geonet.helpPhoto.setImage(pic);
	
	        		}	
	        		else  
					{
						// selected stays -1 if geoCard is null or the active card is not an
						// element card, and then the help photo is left unchanged.
						int selected=-1;
						//standard grafic help (?no object selected?)
						if (geonet.geoCard!=null)
						{
						if (geonet.geoCard[geonet.actualCard] instanceof GeonetElementCard) 
							selected=((GeonetElementCard) geonet.geoCard[geonet.actualCard]).selectedElement;
						// The image is loaded again on each call and named after the card type and
						// index, e.g. index 3 on the point card gives xpoint3.gif.
						if (selected>=0)
							if (geonet.geoCard[geonet.actualCard] instanceof GeonetPointCard)
								((GeonetElementCard) 
								geonet.geoCard[geonet.actualCard]).helpPhoto[selected]
									=geonet.getImage(geonet.getCodeBase(),"xpoint"+selected+".gif");
						if (selected>=0)
							if (geonet.geoCard[geonet.actualCard] instanceof GeonetLineCard)
								((GeonetElementCard) 
								geonet.geoCard[geonet.actualCard]).helpPhoto[selected]
									=geonet.getImage(geonet.getCodeBase(),"xline"+selected+".gif");
						if (selected>=0)
							if (geonet.geoCard[geonet.actualCard] instanceof GeonetCircleCard)
								((GeonetElementCard) 
								geonet.geoCard[geonet.actualCard]).helpPhoto[selected]
									=geonet.getImage(geonet.getCodeBase(),"xcircle"+selected+".gif");
						if (selected>=0)
							if (geonet.geoCard[geonet.actualCard] instanceof GeonetPolygonCard)
														((GeonetElementCard) 
							geonet.geoCard[geonet.actualCard]).helpPhoto[selected]
								=geonet.getImage(geonet.getCodeBase(),"xpoly"+selected+".gif");
						// An element card of any other type shows whatever its helpPhoto slot
						// already holds.
						if (selected>=0)
							geonet.helpPhoto.setImage(
							((GeonetElementCard) 
								geonet.geoCard[geonet.actualCard]).helpPhoto[selected]
								);

						}
	      				}
	 			
	        }
	        
	}

	void statusText(String t) {
		infoText.setForeground(defaultColor);
		infoText.setText(t);
	}

	void statusWarning(String t) {
		infoText.setForeground(warningColor);
		infoText.setText(t);
	}

	Geonet geonet;
	/**
	 * These colours apply until setDefaultColor or setWarningColor replaces them.
	 */
	Color defaultColor = Color.black;
	Color warningColor = Color.red;

	Panel infoTextPanel = new Panel();
	TextField infoText = new TextField("GEONET");

	Panel adv = new Panel();
	Panel coords = new Panel();
	TextField xValue = new TextField(3);
	TextField yValue = new TextField(3);

	//buttons
	Button help = new Button("?");
	Button clear = new Button("C");

	//listeners
	GeonetStatusListener helpListener;
	GeonetClearListener clearListener;

}

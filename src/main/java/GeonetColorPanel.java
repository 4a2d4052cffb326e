/*
 * Lays out 14 colour swatches in a 4 by 4 grid, each filled from Geonet.constColor and given a
 * GeonetColorAction that holds the edit card and the swatch index.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;

class GeonetColorPanel extends Panel {
  Panel color[]=new Panel[14];
  GeonetColorAction colorAction[]=new GeonetColorAction[16];

  GeonetColorPanel(GeonetEditCard ec) {
    super();
    setLayout(new GridLayout(4,4,4,4));
    for(int i=0;i<14;++i) {
      color[i]=new Panel();
      colorAction[i]=new GeonetColorAction(ec,i);
      color[i].setSize(new Dimension(20,20));
      color[i].setBackground(Geonet.constColor[i]);
      color[i].addMouseListener(colorAction[i]);
      add(color[i]);
    }
  }
}

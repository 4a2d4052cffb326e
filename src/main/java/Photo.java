import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Bildfläche für die Auswahlbilder der Karten und das Hilfebild; ohne Bild
 * bleibt nur ihr Hintergrund sichtbar.
 */
public class Photo extends Canvas {

	Image	img;

	Photo(Image img) {
		this.img = img;
	}

	void setImage(Image img) {
		this.img = img;
		repaint();
	}

	public void paint(Graphics g) {
		if (img != null)
			g.drawImage(img, 0, 0, this);
	}
}

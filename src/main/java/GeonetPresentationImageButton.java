import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class GeonetPresentationImageButton
	extends Canvas
	implements MouseListener {

	Image[] image = new Image[6];
	Image actuaImage;
	MediaTracker tracker = new MediaTracker(this);
	int x;
	int y;
	int status;
	boolean click;
	Color c;

	GeonetPresentationImageButton(Image[] t, int a, int b) {
		// Only images 0 and 1 are copied, so t needs at least two entries, and setStatus or setOff
		// with any other index draws a null image.
		for (int i = 0; i < 2; i++) {
			image[i] = t[i];
			tracker.addImage(image[i], 0);
		}
		try {
			// Blocks until both images are loaded so the first paint has its size; on interrupt
			// the button is left with no image and no size.
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			return;
		}
		status = 0;
		actuaImage = image[status];

		x = a;
		// x and y are the drawing size, not a position.
		y = b;
		click = false;
		c = Color.lightGray;

	}

	public int getStatus() {
		return status;
	}

	public void mouseClicked(MouseEvent e) {
		click = true;
		actuaImage = image[1];
		update();
	}

	public void mouseEntered(MouseEvent e) {
		if (!click)
			actuaImage = image[1];
		update();
	}

	public void mouseExited(MouseEvent e) {
		if (!click)
			actuaImage = image[0];
		update();
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		// Release resets the image even after a click, unlike ImageButton, which keeps the clicked
		// image.
		actuaImage = image[0];
		update();
	}

	public void paint(Graphics g) {
		g.drawImage(actuaImage, 0, 0, x, y, c, null);
	}

	public void setOff() {
		status = 5;
		actuaImage = image[status];
		update();
	}

	public void setStatus(int s) {
		if (s == 2) {
			click = true;
		} else {
			click = false;
		}
		status = s;
		actuaImage = image[status];
		update();
	}

	public void update() {
		repaint();
	}
}

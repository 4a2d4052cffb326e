/*
 * Canvas button that draws one of its images scaled to a fixed size and swaps it on mouse events:
 * image 0 at rest, image 1 while hovered or after a click. The click flag, set by mouseClicked or
 * setStatus(2), stops enter and exit from changing the image until setStatus is called with
 * another value. The class does not register itself as a mouse listener, so its creator must add
 * it for the hover and click images to appear.
 */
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
	Image currentImage;
	MediaTracker tracker = new MediaTracker(this);
	int width;
	int height;
	int status;
	boolean click;
	Color backgroundColor;

	GeonetPresentationImageButton(Image[] images, int width, int height) {
		// Only images 0 and 1 are copied, so images must hold at least two entries, and setStatus or setOff
		// with any other index draws a null image.
		for (int i = 0; i < 2; i++) {
			image[i] = images[i];
			tracker.addImage(image[i], 0);
		}
		try {
			// Blocks until both images are loaded, so paint can pass a null observer to drawImage.
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			// On interruption the constructor returns with currentImage still null and width,
			// height and backgroundColor unset.
			return;
		}
		status = 0;
		currentImage = image[status];

		this.width = width;
		this.height = height;
		click = false;
		backgroundColor = Color.lightGray;

	}

	public int getStatus() {
		return status;
	}

	public void mouseClicked(MouseEvent e) {
		// AWT delivers clicked after released, so image 1 set here stays visible; mouseReleased
		// alone resets to image 0.
		click = true;
		currentImage = image[1];
		update();
	}

	public void mouseEntered(MouseEvent e) {
		if (!click)
			currentImage = image[1];
		update();
	}

	public void mouseExited(MouseEvent e) {
		if (!click)
			currentImage = image[0];
		update();
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		currentImage = image[0];
		update();
	}

	public void paint(Graphics g) {
		g.drawImage(currentImage, 0, 0, width, height, backgroundColor, null);
	}

	public void setOff() {
		status = 5;
		currentImage = image[status];
		update();
	}

	public void setStatus(int s) {
		// Only status 2 locks the image against hover changes.
		if (s == 2) {
			click = true;
		} else {
			click = false;
		}
		status = s;
		currentImage = image[status];
		update();
	}

	public void update() {
		repaint();
	}
}

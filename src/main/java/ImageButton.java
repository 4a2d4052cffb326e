/*
 * Canvas button with six images drawn scaled to a fixed size: 0 at rest, 1 on hover, 2 after a
 * click and 5 after setOff, while setStatus can pick any index. It registers itself as its own
 * mouse listener. A click, or setStatus(2), sets the click flag, which keeps the current image in
 * place on enter and exit until setStatus is called with a value other than 2.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class ImageButton extends Canvas implements MouseListener {
	Image[] image = new Image[6];
	Image currentImage;
	MediaTracker tracker = new MediaTracker(this);
	int width;
	int height;
	int status;
	boolean click;
	Color backgroundColor;

	ImageButton(Image[] images, int width, int height) {
		// All six images are copied and tracked, so images must have at least six entries.
		for (int i = 0; i < 6; i++) {
			image[i] = images[i];
			tracker.addImage(image[i], 0);
		}
		try {
			// Waits for all six images so drawImage with a null observer finds them loaded; on
			// interruption the constructor returns before the listener, size and colour are set.
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			return;
		}
		status = 0;
		currentImage = image[status];
		addMouseListener(this);
		this.width = width;
		this.height = height;
		click = false;
		backgroundColor = Color.lightGray;
	}

	public int getStatus() {
		return status;
	}

	public void mouseClicked(MouseEvent e) {
		click = true;
		currentImage = image[2];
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

	/**
	 * Nothing is restored on release, so image 2 stays until setStatus clears the click flag.
	 */
	public void mouseReleased(MouseEvent e) {
	}

	public void paint(Graphics g) {
		g.drawImage(currentImage, 0, 0, width, height, backgroundColor, null);
	}

	public void setOff() {
		status = 5;
		currentImage = image[status];
		update();
	}

	/**
	 * setOff also stores status 5 but leaves the click flag as it was; setStatus resets the flag
	 * for every value except 2.
	 */
	public void setStatus(int s) {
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

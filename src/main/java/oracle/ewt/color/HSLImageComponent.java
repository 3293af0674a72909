package oracle.ewt.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.MemoryImageSource;
import java.util.Locale;

import oracle.ewt.graphics.ColorUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;

/**
 * As component which displays color information in HSL terms, using an image.
 *
 */
class HSLImageComponent extends BaseColorEditor
{
	public HSLImageComponent()
	{
		Listener listener = new Listener();

		setLayout(new BorderLayout(0, 5));

		_label = new LWLabel("");
		add(BorderLayout.NORTH, _label);
		
		LWContainer content = new LWContainer(new BorderLayout(10, 0));
		_imageCanvas = new Canvas();
		_imageCanvas.setImage(_createImage());
		_imageCanvas.addMouseListener(listener);
		_imageCanvas.addMouseMotionListener(listener);
		content.add(BorderLayout.CENTER, _imageCanvas);

		//
		// Create the gauge.
		//
		LWContainer wrapper = new LWContainer(new BorderLayout());

		_lumGauge = new Gauge();
		_lumGauge.addMouseListener(listener);
		_lumGauge.addMouseMotionListener(listener);

		_lumCanvas = new ImageCanvas();
		_setLuminanceImage();
		_lumCanvas.addMouseListener(listener);
		_lumCanvas.addMouseMotionListener(listener);
		wrapper.add(BorderLayout.WEST, _lumCanvas);
		wrapper.add(BorderLayout.CENTER, _lumGauge);

		content.add(BorderLayout.EAST, wrapper);
		add(BorderLayout.CENTER, content);
	}

	/**
	 * If 'flag' is true then this component and its children will be enabled.
	 */
	public void setEnabled(boolean flag)
	{
		super.setEnabled(flag);
		_label.setEnabled(flag);
		_imageCanvas.setEnabled(flag);
		_lumCanvas.setEnabled(flag);
		_lumGauge.setEnabled(flag);
	}

	/**
	 * Notification that this component's current color has changed.
	 */
	protected void colorChanged(Color newColor)
	{
		_updateLocation(newColor);
	}

	/**
	 * Update any text labels for this component.
	 */
	protected void updateLabels(Locale locale)
	{
		String label = __getTranslatedString(locale, _KEY_LABEL);
		_label.setText(label);
	}

	/**
	 * Update the location or luminance from a mouse position on the given
	 * source and store the resulting color.
	 */
	private void _updateColor(Object source, double x, double y)
	{
		// A disabled component ignores the mouse. The y clamp below keeps every source within the
		// 150 pixel height.
		if (!isEnabled())
			return;

		//
		// Put "y" in the range of 0-150.
		//
		if (y < 0)
			y = 0;
		else if (y > 150)
			y = 150;

		//
		// If this was from the image component, then change the x
		// location and the y location as well. Otheriwse, the luminance.
		//
		if (source == _imageCanvas)
		{
			// x is clamped only for the main image, so dragging past its edge keeps the marker on
			// the border.
			if (x < 0)
				x = 0;
			else if (x > 150)
				x = 150;

			// Only the main image moves the marker. Events from the luminance strip or the gauge
			// change _luminance alone, so hue and saturation stay put.
			_x = x;
			_y = y;
		}
		else
			_luminance = y;

		//
		// Set the color.
		// 
		int[] rgb = ColorUtils.hslToRGB((1.0d - (_x / 150.0d)) * 360,
			(1.0d - (_y / 150.0d)) * 100, 
			(1.0d - (_luminance / 150.0d)) * 100);
		// The positions above were converted so that x 0 to 150 gives hue 360 to 0, y 0 to 150
		// gives saturation 100 to 0, and _luminance 0 to 150 gives luminance 100 to 0. For
		// example, x = 75 gives hue 180.
		storeColor(new Color(rgb[0], rgb[1], rgb[2]));
		_imageCanvas.repaint();
		
		// The strip depends on the current position, so it is rebuilt after every change, which
		// also repaints the gauge.
		_setLuminanceImage();
	}

	/**
	 * Update the location to reflect the components in the given color.
	 */
	private void _updateLocation(Color c)
	{
		double[] hsl = ColorUtils.rgbToHSL(c.getRed(), c.getGreen(),
			c.getBlue());

		// This is the inverse of the mapping in _updateColor. For example, hue 90, saturation 100
		// and luminance 50 give x 112.5, y 0 and _luminance 75.
		_x = 150.0d * (1.0d - (hsl[0] / 360.0d));
		_y = 150.0d * (1.0d - (hsl[1] / 100.0d));
		_luminance = 150.0d * (1.0d - (hsl[2] / 100.0d));

		//
		// Repaint the image canvas (to show where the pointer is) and the
		// luminance canvas.
		//
		_imageCanvas.repaint();
		_setLuminanceImage();
	}

	/**
	 * Set the image on the luminance canvas from the current values and
	 * repaint the gauge.
	 */
	private void _setLuminanceImage()
	{
		//
		// Set the other pixels to the current (x, y) color on the main
		// image.
		//
		final int width = 10;
		final int height = 150;
		int[] pixels = new int[width * height];
		int index = 0;

		double hue = (100.0d - (_x / 150.0d)) * 360;
		double sat = (1.0d - (_y / 150.0d)) * 100;
		double lum = 100;
		double deltaLum = 100.0d / height;

		for (int i = 0; i < height; i++)
		{
			int[] rgb = ColorUtils.hslToRGB(hue, sat, lum);
			// Packs an opaque ARGB pixel. The shifts only stay apart while each component is
			// within 0 to 255.
			int p = 0xff000000 | (rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]);

			for (int j = 0; j < width; j++)
				pixels[index++] = p;

			lum -= deltaLum;
		}

		// Offset 0 and scan width equal to width make the array read row by row.
		Image image = createImage(new MemoryImageSource(width,
			height, pixels, 0, width));
		_lumCanvas.setImage(image);
		_lumGauge.repaint();
	}

	/**
	 * Set the image on the overall color canvas.
	 */
	private Image _createImage()
	{
		final int width = 150;
		final int height = 150;
		// The main image is drawn at a fixed luminance of 50. Luminance is chosen on the separate
		// strip.
		final int lum = 50;
		int[] pixels = new int[width * height];
		int index = 0;

		// 360 / 150 = 2.4 degrees of hue per column and 100 / 150, about 0.67 percent of
		// saturation per row.
		double deltaHue = (((double)360 / (double)width));
		double deltaSat = ((double)100 / (double)height);

		double hue = 0;
		double sat = 100;

		for (int y = 0; y < height; y++)
		{
			// Each row restarts at 357.6 and falls by 2.4 per column, reaching 0 at column 149.
			hue = ((double)360 - deltaHue);

			for (int x = 0; x < width; x++)
			{
				int[] rgb = ColorUtils.hslToRGB(hue, sat, lum);
				pixels[index++] = 0xff000000 | (rgb[0] << 16) |
					(rgb[1] << 8) | (rgb[2]);
				hue -= deltaHue;
			}

			sat -= deltaSat;
		}
		
		return createImage(new MemoryImageSource(
			width, height, pixels, 0, width));
	}

	private class Canvas extends ImageCanvas
	{
		public void paintOverChildren(Graphics g)
		{
			int x = (int)_x;
			int y = (int)_y;
			g.setColor(Color.black);
			g.drawLine(x - 5, y - 5, x + 5, y + 5);
			g.drawLine(x - 5, y + 5, x + 5, y - 5);
		}
	}

	/**
	 * LWContainer that performs the painting for the lum gauge.
	 * 
	 */
	private class Gauge extends LWContainer
	{
		/**
		 * Create a new Gauge.
		 */
		public Gauge()
		{
		}

		/**
		 * Paint the gauge.
		 */
		public void paintComponent(Graphics g)
		{
			g.setColor(getBackground());
			g.fillRect(0, 0, getInnerWidth(), getInnerHeight());
			g.setColor(Color.black);
			// Draws a 5-column wedge whose tip at column 0 points at the strip to its left, at the
			// luminance row.
			int y = (int)_luminance;
			g.drawLine(0, y, 0, y);
			g.drawLine(1, y - 1, 1, y + 1);
			g.drawLine(2, y - 2, 2, y + 2);
			g.drawLine(3, y - 3, 3, y + 3);
			g.drawLine(4, y - 4, 4, y + 4);
		}
	}

	/**
	 * A listener that receives mouse press, mouse release and mouse drag
	 * events from either image canvas and the gauge. When the mouse is
	 * pressed, released or dragged we will ask the chooser to update its
	 * values.
	 *
	 */
	private class Listener extends MouseAdapter implements MouseMotionListener
	{
		public void mousePressed(MouseEvent e)
		{
			_updateColor(e.getSource(), e.getX(), e.getY());
		}

		public void mouseReleased(MouseEvent e)
		{
			_updateColor(e.getSource(), e.getX(), e.getY());
		}

		public void mouseDragged(MouseEvent e)
		{
			_updateColor(e.getSource(), e.getX(), e.getY());
		}

		/**
		 * Moves without a button held are ignored. Only press, release and drag change the color.
		 */
		public void mouseMoved(MouseEvent e)
		{
		}
	}

	private static final String _KEY_LABEL =
		"COLORCHOOSER.COLOR_SELECTOR";

	private static final int _WIDTH = 150;
	private static final int _LUM_WIDTH = 10;
	private static final int _HEIGHT = 150;
	private static final int _IMAGE_SIZE = 
		(_WIDTH * _HEIGHT);
	private static final int _LUM_IMAGE_SIZE = 
		(_LUM_WIDTH * _HEIGHT);

	private LWLabel _label;

	private ImageCanvas _imageCanvas;
	private ImageCanvas _lumCanvas;
	private Gauge _lumGauge;

	// Keeps track of the current (x, y) location in the image component.
	private double _x = 0;
	private double _y = 0;
	private double _luminance = 0;
}

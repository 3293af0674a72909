package oracle.ewt.print;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PrintGraphics;
import java.awt.PrintJob;

import oracle.ewt.graphics.GraphicsProxy;

/**
 * DebugPrintGraphics handles a printer context when in testing/debug mode.
 * Instead of going to the printer, graphics go to an image that is displayed
 * in a window.
 */
public class DebugPrintGraphics extends GraphicsProxy
   implements PrintGraphics
{
	/**
	 * Construct a new DebugPrintGraphics with the given attributes.
	 */
	DebugPrintGraphics(int width, int height, PrintJob job)
	{
		// The offscreen page image is created from a shared frame that is never shown.
		this(job,
			 _COMPAT_COMPONENT.createImage(width, height));
	}
	
	private DebugPrintGraphics(PrintJob job, Image image)
	{
		// All drawing through this object lands in the page image.
		this(job, image, image.getGraphics());
	}

	private DebugPrintGraphics(PrintJob job, Image image, Graphics g)
	{
		super(g);

		_job = job;
		_graphicsImage = image;
	}
	
	/**	
	 * Get the underlying image used by the graphics context.
	 */
	public Image getGraphicsImage()
	{
		return _graphicsImage;
	}
	
	/**
     * Creates a new Graphics object that is a copy of this Graphics object.
     */
	public Graphics create()
	{
		// Copies share the image and the job, so every derived context draws onto the same page.
		return new DebugPrintGraphics(_job, _graphicsImage,
									  getGraphics().create());
	}
	
	/**
     * Gets PrintJob for this PrintGraphics object.
     * @return the PrintJob, which supports this PrintGraphics object.
     */
	public PrintJob getPrintJob()
	{
		return _job;
	}
	
	private static Frame _COMPAT_COMPONENT = new Frame();
	//
	// Packing gives the frame a peer, which createImage needs.
	//
	static
	{
		// Without a peer, createImage would have no image to return.
		_COMPAT_COMPONENT.pack();
	}

	private PrintJob _job;
	private Image _graphicsImage;
}

package oracle.ewt.print;

import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.PrintJob;

import oracle.ewt.graphics.GraphicsProxy;

/**
 * PrintGraphicsProxy is a proxy to a PrintGraphics object.
 * 
 */
public class PrintGraphicsProxy
	extends 	GraphicsProxy
	implements 	PrintGraphics
{
	/**
	 * Create a PrintGraphicsProxy proxying going to the delegate
	 * <code>g</code>, and get other data from <code>pg</code>.
	 * @param g    The Graphics delegate object.
	 * @param pg   The PrintGraphics object to extract other
	 *             data from.
	 */
	public PrintGraphicsProxy(Graphics g, PrintGraphics pg)
	{
		// Drawing goes to g, while job data comes from pg.
		super(g);
		_printGraphics = pg;
	}
	
	public PrintJob getPrintJob()
	{
		// This goes through getPrintGraphics, so a subclass overriding that method also changes
		// the job returned.
		return getPrintGraphics().getPrintJob();
	}
	
	/**
	 * Get the PrintGraphics object being proxied.
	 */
	public PrintGraphics getPrintGraphics()
	{
		return _printGraphics;
	}

	private PrintGraphics _printGraphics;
}

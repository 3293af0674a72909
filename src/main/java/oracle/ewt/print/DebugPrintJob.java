package oracle.ewt.print;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.util.Vector;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.util.WindowUtils;

/**
 * DebugPrintJob uses a TabPanel to show all of the pages of a single
 * print job.  It is a quick way to create a printing test harness, as
 * the output can be viewed on the screen.
 * 
 */
public class DebugPrintJob
	extends PrintJob
{
	/**
	 * Create a DebugPrintJob client of <code>runFrame</code> with 
	 * the given <code>jobName</code>.
	 */
	public DebugPrintJob(Frame runFrame, String jobName)
	{
		_parentFrame = runFrame;
		_jobName = jobName;
	}

	/**
	 * Get a graphics context for a new page. The page is drawn into an
	 * image and clipped to the hardware margins.
	 */
	public Graphics getGraphics()
	{
		// No new pages may be requested after end has shown the results.
		if (_isEnded)
			throw new IllegalStateException();
		
		Dimension pd = getPageDimension();
		Graphics g = new DebugPrintGraphics(pd.width, pd.height, this);
		
		// Pages are kept in request order, and end shows them as tabs in that order.
		_pageVector.addElement(g);

		// Clip to the hardware margins so the content is within the 
		// printable region.
		int pageResolution = getPageResolution();
		// At 96 dpi the margin is 12 pixels, so an 816-pixel-wide page is clipped to a region 792
		// pixels wide starting at 12.
		int xmargin = (int) (pageResolution * _EDGE_HARDWARE_MARGIN_INCHES);
		int ymargin = (int) (pageResolution * _END_HARDWARE_MARGIN_INCHES);
		
		g.clipRect(xmargin, ymargin, 
				   pd.width - (2 * xmargin), pd.height - (2 * ymargin));
		return g;
	}	

	/**
	 * Get the dimension of a single page in the page resolution.  For 
	 * DebugPrintJob, this returns a dimension based on the screen resolution
	 * of the screen.
	 */
	public Dimension getPageDimension()
	{
		// At 96 dpi this gives 816 x 1056 pixels. The size follows the screen resolution rather
		// than a printer.
		return new Dimension((int)(_PAGE_WIDTH_INCHES * getPageResolution()),
							 (int)(_PAGE_HEIGHT_INCHES * getPageResolution()));
	}

	/**
	 * Get the resolution of the page in dots per inch.
	 */
	public int getPageResolution()
	{
		return Toolkit.getDefaultToolkit().getScreenResolution();
	}
	
	/**
	 * Indicate whether the last page is printed first. Always
	 * returns false.
	 */
	public boolean lastPageFirst()
	{
		return false;
	}
	
	/**
	 * End this print job.  The pages are shown in a dialog.
	 */
	public void end()
	{
		// Repeated calls to end do nothing, so the dialog is shown only once.
		if (!_isEnded)
		{
			_isEnded = true;
			
			TabPanel panel = new TabPanel();
			Vector pv = _pageVector;
			
			for (int i = 0, size = pv.size(); i < size; i++)
			{
				// Create an ImageCanvas tab for each page
				DebugPrintGraphics dpg = (DebugPrintGraphics) pv.elementAt(i);
				ImageCanvas ic = new ImageCanvas(dpg.getGraphicsImage());
				
				// Put the add scroll bars in. These tiled output pages
				// are usually larger than the visible window
				panel.addPage(IntegerUtils.getString(i + 1),
							  new ScrollBox(ic));
			}
			
			BufferedDialog dialog = new BufferedDialog(_parentFrame, _jobName);
			
			dialog.add("Center", panel);
			dialog.pack();
			dialog.addWindowListener(WindowUtils.getWindowCloser());
			WindowUtils.centerWindow(dialog, _parentFrame);
			
			dialog.setVisible(true);
		}
	}

	// US Letter paper size, 8.5 in x 11 in.
	private static final double _PAGE_WIDTH_INCHES = 8.5;
	private static final double _PAGE_HEIGHT_INCHES = 11;

	private static final double _END_HARDWARE_MARGIN_INCHES = .125;
	private static final double _EDGE_HARDWARE_MARGIN_INCHES = .125;

	private Vector _pageVector = new Vector();
	private Frame _parentFrame;
	private String _jobName;
	private boolean _isEnded;
}

package oracle.ewt.print;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Dictionary;
import java.util.Hashtable;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.PaintContextProxy;
import oracle.ewt.painter.Painter;

/**
 * PrinterUtils is a class that encapsulates a variety of utility methods
 * used for printing.
 *
 */
public class PrinterUtils
{
	/**
	 * This is the key that should be used for getting the current page
	 * number from getPaintData off of a PrintPaintContext.
	 */
	public static final Object PAGE_KEY = "CurrPage";

	/**
	 * This is the key that should be used for getting the current x and y
	 * in "page space" of the PrintJob.
	 */
	public static final Object XYPAGE_KEY = "CurrXYPage";

	/**
	 * Print the contents of the given component to a print job obtained
	 * from the default toolkit.
	 * 
	 * <p>If the printerProperties is null an empty set of properties
	 * is used.
	 * 
	 * @param topMarginInches the margin on the top in inches.
	 * @param leftMarginInches the margin on the left in inches.
	 * @param bottomMarginInches the margin on the bottom in inches.
	 * @param rightMarginInches the margin on the right in inches.
	 */
	public static void print(LWComponent dpv, Dictionary printerProperties,
							 boolean topToBottomLeftToRight, Frame parentFrame,
							 String jobName, Painter topRowText,
							 Painter bottomRowText, Painter pageOverlay,
							 double topMarginInches,
							 double leftMarginInches,
							 double bottomMarginInches,
							 double rightMarginInches)
	{
		PrintJob pj;
		Toolkit toolkit = Toolkit.getDefaultToolkit();
					
		// Toolkit.getPrintJob returns null when the user cancels, and then nothing is printed.
		pj = toolkit.getPrintJob(parentFrame, jobName, null);
		
		if (pj != null)
		{
			int pageResolution = pj.getPageResolution();
			
			// Inches are converted at the job's resolution and truncated. At 72 dpi, 0.5 inch
			// becomes 36 pixels.
			print(dpv, printerProperties, topToBottomLeftToRight, 
				  pj, topRowText, bottomRowText, pageOverlay,
				  (int) (pageResolution * topMarginInches), 
				  (int) (pageResolution * leftMarginInches),
				  (int) (pageResolution * bottomMarginInches),
				  (int) (pageResolution * rightMarginInches));
				  
			// The job is ended here only because it was created here. The PrintJob overload leaves
			// ending to its caller.
			pj.end();
		}
	}

	/**
	 * Print the contents of the given component to a print job obtained
	 * from the default toolkit.
	 * 
	 * <p>If the printerProperties is null an empty set of properties
	 * is used.
	 * 
	 * @param topMarginPixels the margin on the top in pixels.
	 * @param leftMarginPixels the margin on the left in pixels.
	 * @param bottomMarginPixels the margin on the bottom in pixels.
	 * @param rightMarginPixels the margin on the right in pixels.
	 */
	public static void print(LWComponent dpv, Dictionary printerProperties,
							 boolean topToBottomLeftToRight, Frame parentFrame,
							 String jobName, Painter topRowText,
							 Painter bottomRowText, Painter pageOverlay,
							 int topMarginPixels, int leftMarginPixels,
							 int bottomMarginPixels, int rightMarginPixels)
	{
		PrintJob pj;
		Toolkit toolkit = Toolkit.getDefaultToolkit();
					
		pj = toolkit.getPrintJob(parentFrame, jobName, null);
		
		if (pj != null)
		{
			print(dpv, printerProperties, topToBottomLeftToRight,
				  pj, topRowText, bottomRowText, pageOverlay, 
				  topMarginPixels, leftMarginPixels, 
				  bottomMarginPixels, rightMarginPixels);
				  
			pj.end();
		}
	}

   /**
	* Implementation of print that uses a PrintJob instead of a parent
	* frame and a job name.
	*/
	public static void print(LWComponent dpv, Dictionary printerProperties,
                              boolean topToBottomLeftToRight, PrintJob pj, 
                              Painter topRowText,
                              Painter bottomRowText, Painter pageOverlay,
                              int topMarginPixels, 
                              int leftMarginPixels,
                              int bottomMarginPixels, 
                              int rightMarginPixels)
	{		
		PrintPaintContext ppc;
		Dimension pageSize;
		Graphics g;

		// Get a dictionary so we don't have to deal with nulls
		if (printerProperties == null)
			printerProperties = new Hashtable();
			
		// Get some page sizes
		pageSize = pj.getPageDimension();

		// Find the print content area
		int printableWidth = (pageSize.width - leftMarginPixels - rightMarginPixels);
		int printableHeight = (pageSize.height - topMarginPixels - bottomMarginPixels);
		
		// Get a paint context for tracking outer data, e.g. current page
		// and init it with the first page
		g = pj.getGraphics();
		// The first page's graphics are fetched before headers are measured, so measurement uses
		// that page's font.
		ppc = new PrintPaintContext(dpv);
		int pageNum = 1;
		int xPage = 1;
		int yPage = 1;
		ppc.updatePage(g, pageNum, xPage, yPage);
		
		// Measure headers and footers if they exist
		int topHeight = 0;
		int bottomHeight = 0;
		int pWidth, pHeight;
		
		if (topRowText != null)
			topHeight = topRowText.getPreferredSize(ppc).height;
		if (bottomRowText != null)
			bottomHeight = bottomRowText.getPreferredSize(ppc).height;
		
		// Get page extents so we know how many times to iterate
		Dimension dSize;
		dSize = dpv.getDocumentSize(ppc, printerProperties);
		
		// Work out which dimension is in the high and low order
		// first to make the loops easier
		int highBegin = 1;
		// With topToBottomLeftToRight, rows (height) form the outer loop and columns (width) the
		// inner loop. Otherwise the roles swap. The Begin and End values are the xPage and yPage
		// steps for the outer and inner advances.
		int lowBegin = 0;
		int highEnd = 0;
		int lowEnd = 1;
		int highAbsLimit = dSize.height;
		int lowAbsLimit = dSize.width;

		if (!topToBottomLeftToRight)
		{
			highBegin = 0;
			lowBegin = 1;
			highEnd = 1;
			lowEnd = 0;
			highAbsLimit = dSize.width;
			lowAbsLimit = dSize.height;
		}
		
		int hIterLoc = 0;
		int xLoc = 0;
		int yLoc = 0;

		// The outer iteration runs along the high order dimension and
		// the inner iteration along the low order dimension
		while (hIterLoc == 0 || hIterLoc < highAbsLimit)
		{
			int lIterLoc = 0;
			Rectangle lpageBounds = null;

			while (lIterLoc == 0 || lIterLoc < lowAbsLimit)
			{
				// Print headers and footers
				if (topHeight != 0)
				{
					topRowText.paint(ppc, g, leftMarginPixels,
							   		 topMarginPixels, printableWidth,
							   		 topHeight);
				}
				
				if (bottomHeight != 0)
				{
					bottomRowText.paint(ppc, g, leftMarginPixels, 
										pageSize.height -
										bottomMarginPixels - bottomHeight,
								  	  	printableWidth, bottomHeight);
				}
				
				// Get the page bounds
				lpageBounds = dpv.getPageBounds(ppc, printerProperties, xLoc,
									   			yLoc, printableWidth,
												printableHeight - topHeight -
												bottomHeight);
				// The width and height of the rectangle bound the printed area. Its x and y are
				// used below as the distance to advance, not as a position.
				pWidth = lpageBounds.width;
				pHeight = lpageBounds.height;
	
				// Translate the graphics so we're at the offset to print
				g.translate(leftMarginPixels, topMarginPixels + topHeight);
				// The clip is set between the two translations, so it sits at the margin origin in
				// page-area coordinates, while drawing uses document coordinates xLoc, yLoc.
				g.setClip(0, 0, pWidth, pHeight);
				g.translate(-xLoc, -yLoc);

				// Print the content into the physical area
				dpv.printPage(ppc, printerProperties, g);
				
				if (pageOverlay != null)
				{
					pageOverlay.paint(ppc, g, xLoc, yLoc, pWidth, pHeight);
				}

				// Advance along the low order dimension
				if (topToBottomLeftToRight)
				{
					xLoc += lpageBounds.x;
					lIterLoc = xLoc;
				}
				else
				{
					yLoc += lpageBounds.y;
					lIterLoc = yLoc;
				}
					
				// A new graphics context is fetched only when content remains, so no blank
				// trailing page is requested.
				if (lIterLoc < lowAbsLimit)
				{
					// There must be at least one more page so get one
					xPage += lowEnd;
					yPage += highEnd;
					pageNum++;
					g.dispose();
					g = pj.getGraphics();
					ppc.updatePage(g, pageNum, xPage, yPage);
				}
			}
			
			// Go back to the start of the low order dimension and
			// advance along the high order dimension
			if (topToBottomLeftToRight)
			{
				// The inner position and page counter reset for each new row or column.
				xLoc = 0;
				xPage = 1;
				yLoc += lpageBounds.y;
				hIterLoc = yLoc;
			}
			else
			{
				yLoc = 0;
				yPage = 1;
				xLoc += lpageBounds.x;
				hIterLoc = xLoc;
			}
			
			if (hIterLoc < highAbsLimit)
			{
				// There must be at least one more page so get one
				xPage += lowBegin;
				yPage += highBegin;
				pageNum++;
				g.dispose();
				g = pj.getGraphics();
				ppc.updatePage(g, pageNum, xPage, yPage);
			}
		}
	}
	
	/**
	 * Get a property from the dictionary by the key. If it is
	 * not present, return the default and don't put the default in the
	 * property list.
	 */
	public static Object getPrinterProperty(Dictionary props, Object key,
											Object def)
	{
		Object o = null;
		if (props != null)
            o = props.get(key);
		
		// A null dictionary or a missing key both yield the default.
		return ((o != null)? o : def);
	}

	/**
	 * Get a property from the dictionary by the key. If it is
	 * not present or isn't a Boolean, return the default (as a primitive
	 * boolean). This doesn't cache anything.
	 */
	public static boolean getPrinterProperty(Dictionary props, Object key,
	                                         boolean defBool)
	{
		try
		{
			// A value that is not a Boolean throws ClassCastException, which is caught, and the
			// default is returned.
			Boolean def = (Boolean) getPrinterProperty(props, key, null);

			return (def == null)? defBool : def.booleanValue();
		}
		catch (Exception e)
		{
		}

		return defBool;
	}

	private static class PrintPaintContext extends PaintContextProxy
	{
		public PrintPaintContext(LWComponent printee)
		{
			_printee = printee;
		}
		
		public void updatePage(Graphics g, int pageNum, int xPage, int yPage)
		{
			// A null graphics is rejected before any page state changes.
			if (g == null)
				throw new IllegalArgumentException();
			
			// The component's context is fetched again for each page's graphics, and its font and
			// colour are then applied to that graphics.
			_printContext = _printee.getPrintPaintContext(g);
			_printGraphics = g;
			_currPage = pageNum;
			_currXPage = xPage;
			_currYPage = yPage;
			
			// Set the fonts and colors for the future use of the painters
			g.setFont(_printContext.getPaintFont());
			g.setColor(_printContext.getPaintForeground());
		}
		
		public Color getSurroundingColor()
		{
			return Color.white;
		}
		
		public Object getPaintData(Object key)
		{
			// Keys are compared by identity, so callers must pass the PAGE_KEY or XYPAGE_KEY
			// object itself, not an equal string.
			if (key == PrinterUtils.PAGE_KEY)
				return IntegerUtils.getInteger(_currPage);
			else if (key == PrinterUtils.XYPAGE_KEY)
				return new Point(_currXPage, _currYPage);

			return getPaintContext().getPaintData(key);
		}
		
		protected PaintContext getPaintContext()
		{
			return _printContext;
		}
		
		private transient PaintContext _printContext;
		private transient Graphics _printGraphics;
		private transient int _currPage;
		private transient int _currXPage;
		private transient int _currYPage;
		
		private LWComponent _printee;
	}
	
	/**
	 * Private constructor to prevent creation of instances.
	 */
	private PrinterUtils()
	{
	}
}

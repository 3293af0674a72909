package oracle.dss.worksheet;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.crosstab.Crosstab;
import oracle.dss.crosstab.CrosstabPrinter;
import oracle.dss.dataView.CustomHeaderAndFooterCallback;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.HeaderAndFooterPainter;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.UIViewPrinter;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphPrinter;
import oracle.dss.table.Table;
import oracle.dss.table.TablePrinter;
import oracle.dss.util.DataDirector2;

/*
 * @doc class WorksheetPrinter
 * @root
 * @memo Printing worksheets
 * @desc You use the worksheet printer classes when printing worksheets. The print worksheet facility handles printing of dataviews within a print view region on a worksheet.
 *
 *<br><br>
 *
 * <h3>Printing</h3>
 * Printing in Java requires some background understanding.  You use the
 * {@link java.awt.print.PrinterJob java.awt.print.PrinterJob} to start
 * the print process.  The
 * {@link java.awt.print.PrinterJob PrinterJob} calls a WorksheetPrinter
 * to do each page.  To perform a print operation you should:
 *
 * <ul><li>Get a <CODE>PrinterJob</CODE>
 * <li>Get a <CODE>Printable</CODE>
 * <li>Call <CODE>PrinterJob.setPrintable</CODE> with your
 * <CODE>Printable</CODE>
 * <li>Call <CODE>PrinterJob.printDialog</CODE>
 * <li>Call <CODE>PrinterJob.print</CODE>
 * </ul>
 *
 * WorksheetPrinter is a Printable, so it
 * is possible to skip the <CODE>PrinterJob</CODE>
 * and call the <CODE>print</CODE> method directly.
 *
 */

/*
 * @class public WorksheetPrinter implements Printable, UIViewPrinter
 * @alias Summary
 * @desc WorksheetPrinter is a class which handles printing of dataviews
 * within the print view regions of a worksheet.  WorksheetPrinter
 * implements both the UIViewPrinter interface and the Printable interface.
 *<P>
 * The WorksheetPrinter class interacts with a helper class called
 * WorksheetHeaderAndFooterPainter, which keeps the header and footer
 * strings and fonts in the print options of the worksheet.
 */

public class WorksheetPrinter
implements Printable, UIViewPrinter
{
	/*
	 * @ctor public WorksheetPrinter(Worksheet[] worksheets)
	 * @desc Constructs a WorksheetPrinter for the specified worksheet.
	 * @param worksheets A list of worksheets to print.
	 */
	public WorksheetPrinter(Worksheet[] worksheets)
	{
		m_worksheets = worksheets;
		// Starts with no dataview, id 0 and no strings; getHeaderAndFooterPainter sets the id
		// before each use.
		m_headerFooter = new WorksheetHeaderAndFooterPainter(null, 0, null, null, 4);
		setupViewPrinterType();
	}

	/*
	 * @method public void setWorksheets(Worksheet[] worksheets)
	 * @desc Sets the worksheets to print.
	 * @param worksheets A list of worksheets to print.
	 */
	public void setWorksheets(Worksheet[] worksheets)
	{
		m_worksheets = worksheets;
		// Dropping the printers makes the next startPrint build them for the new worksheets.
		m_viewPrinters = null;
		setupViewPrinterType();
	}

	/** Derives the view printer type from the layout orientation of the first worksheet. **/
	private void setupViewPrinterType()
	{
		if (m_worksheets != null && m_worksheets.length > 0)
		{
			// Only orientations 600 and 500 are mapped here. Every other layout, and a null or
			// empty array, keeps the current type (6 initially) until createViewPrinters sets it
			// from the printers it actually builds.
			int orientId = m_worksheets[0].getWorksheetLayout().getOrientation();
			if (orientId == 600)
			     m_viewPrinterType = 5;
			else if (orientId == 500)
			     m_viewPrinterType = 4;

		}
	}

	/*
	 * @var public static final int SEQUENTIAL
	 * @desc Prints all worksheets sequentially.
	 */
	public static final int SEQUENTIAL = 1;

	/*
	 * @var public static final int ALTERNATE_VIEWS
	 * @desc Prints alternating views on each page.
	 */
	public static final int ALTERNATE_VIEWS = 0;

	/**
	 * Values that printOneLogicalPage stores in m_forwardReturnVal and m_reverseReturnVal; both
	 * hold -1 before the first page.
	 */
	private static final int SWITCH_PRINTERS_FORWARD = 4;
	private static final int CURRENT_PRINTER_DONE_FORWARD = 5;
	private static final int USE_SAME_PRINTER = 6;
	private static final int SWITCH_PRINTERS_REVERSE = 7;
	private static final int CURRENT_PRINTER_DONE_REVERSE = 8;

	private int m_printOrPrevOrder = ALTERNATE_VIEWS;


	/*
	 * @method public void setPrintOrPreviewOrder(int printOrPreviewOrder)
	 * @desc Sets the printing or previewing order to either ALTERNATE_VIEWS
	 * or SEQUENTIAL.
	 * @param printOrPreviewOrder Set to either ALTERNATE_VIEWS or SEQUENTIAL.
	 */
	public void setPrintOrPreviewOrder(int printOrPreviewOrder)
	{
		m_printOrPrevOrder =  printOrPreviewOrder;
	}

	/*
	 * @method public int getPrintOrPreviewOrder()
	 * @desc Gets the printing or previewing order.
	 * @return the printing or previewing order which should be either ALTERNATE_VIEWS
	 * or SEQUENTIAL.
	 */
	public int getPrintOrPreviewOrder()
	{
		return m_printOrPrevOrder;
	}

	/*
	 * @var public static final int GRAPH_ONLY
	 * @desc Prints the graph only.
	 */
	public static final int GRAPH_ONLY = 1;

	/*
	 * @var public static final int GRIDVIEW_ONLY
	 * @desc Prints the grid view only.
	 */
	public static final int GRIDVIEW_ONLY = 2;

	/*
	 * @var public static final int ALL_VIEWS
	 * @desc Prints all views.
	 */
	public static final int ALL_VIEWS = 3;

	private int m_printOrPreviewView = ALL_VIEWS;

	/*
	 * @method public void setPrintOrPreviewView(int printOrPreviewView)
	 * @desc Sets the printing or previewing view.
	 * @param printOrPreviewView Indicates which views to print or preview.
	 * It should be set to either GRAPH_ONLY, GRIDVIEW_ONLY, or ALL_VIEWS.
	 * @see #GRAPH_ONLY
	 * @see #GRIDVIEW_ONLY
	 * @see #ALL_VIEWS
	 */
	public void setPrintOrPreviewView(int printOrPreviewView)
	{
		// A change made after printers exist rebuilds them for the first worksheet only; the
		// others are built again when print reaches them.
		if (m_printOrPreviewView != printOrPreviewView)
		{
			m_printOrPreviewView =  printOrPreviewView;
			if (m_viewPrinters != null)
			   createViewPrinters(m_worksheets, 0);
		}
		m_printOrPreviewView =  printOrPreviewView;
	}

	/*
	 * @method public int getPrintOrPreviewView()
	 * @desc Gets the printing or previewing view.
	 * @return the printing or previewing view which should be either GRAPH_ONLY,
	 * or GRIDVIEW_ONLY, or ALL_VIEWS.
	 * @see #GRAPH_ONLY
	 * @see #GRIDVIEW_ONLY
	 * @see #ALL_VIEWS
	 */
	public int getPrintOrPreviewView()
	{
		return m_printOrPreviewView ;
	}

	private int m_viewPrinterType = 6;

	/*
	 * @method public int getViewPrinterType()
	 * @desc Returns a type identifier corresponding to the views being printed.
	 * @return a type identifier corresponding to the views being printed.
	 * @alias Summary
	 * @see WorksheetLayout
	 */
	public int getViewPrinterType()
	{
		return m_viewPrinterType;
	}

	/*
	 * @method public void setLeftMargin(int value)
	 * @desc Sets the left margin value in points on the worksheet.
	 * @param value The value of the left margin in units of points.
	 */
	public void setLeftMargin(int value)
	{
		// Each print-option accessor like this one reads or writes only the first worksheet's
		// options and needs at least one worksheet. Each worksheet's own options reach its
		// printers through setPropertiesOnViewPrinters.
		m_worksheets[0].getPrintOptions().setLeftMargin(value);
	}

	/*
	 * @method public int getLeftMargin()
	 * @desc Returns the left margin value on the worksheet in points.
	 * @return the left margin value on the worksheet in points
	 */
	public int getLeftMargin()
	{
		return m_worksheets[0].getPrintOptions().getLeftMargin();
	}


	/*
	 * @method public void setRightMargin(int value)
	 * @desc Sets the right margin value in points on a worksheet.
	 * @param value The value of the right margin in units of points.
	 */
	public void setRightMargin(int value)
	{
		m_worksheets[0].getPrintOptions().setRightMargin(value);
	}

	/*
	 * @method public int getRightMargin()
	 * @desc Returns the right margin value on a worksheet in points.
	 * @return the right margin value on a worksheet in points
	 */
	public int getRightMargin()
	{
		return m_worksheets[0].getPrintOptions().getRightMargin();
	}

	/*
	 * @method public void setTopMargin(int value)
	 * @desc Sets the top margin value in points on a worksheet.
	 * @param value The value of the top margin in units of points.
	 */
	public void setTopMargin(int value)
	{
		m_worksheets[0].getPrintOptions().setTopMargin(value);
	}

	/*
	 * @method public int getTopMargin()
	 * @desc Returns the top margin value on a worksheet in points.
	 * @return the top margin value on a worksheet in points
	 */
	public int getTopMargin()
	{
		return m_worksheets[0].getPrintOptions().getTopMargin();
	}

	/*
	 * @method public void setBottomMargin(int value)
	 * @desc Sets the bottom margin value in points on a worksheet.
	 * @param value The value of the bottom margin in units of points.
	 */
	public void setBottomMargin(int value)
	{
		m_worksheets[0].getPrintOptions().setBottomMargin(value);
	}

	/*
	 * @method public int getBottomMargin()
	 * @desc Returns the bottom margin value on a worksheet in points.
	 * @return the bottom margin value on a worksheet in points
	 */
	public int getBottomMargin()
	{
		return m_worksheets[0].getPrintOptions().getBottomMargin();
	}

	/*
	 * @method public void setHeaderMargin(int value)
	 * @desc Sets the header margin value in points on a worksheet.
	 * @param value Specifies the header margin value in points on a worksheet.
	 */
	public void setHeaderMargin(int value)
	{
		m_worksheets[0].getPrintOptions().setHeaderMargin(value);
	}

	/*
	 * @method public int getHeaderMargin()
	 * @desc Returns the header margin value on a worksheet in points.
	 * @return the header margin value on a worksheet in points
	 */
	public int getHeaderMargin()
	{
		return m_worksheets[0].getPrintOptions().getHeaderMargin();
	}

	/*
	 * @method public void setFooterMargin(int value)
	 * @desc Sets the footer margin value in points on a worksheet.
	 * @param value Specifies the footer margin value in points on a worksheet.
	 */
	public void setFooterMargin(int value)
	{
		m_worksheets[0].getPrintOptions().setFooterMargin(value);
	}

	/*
	 * @method public int getFooterMargin()
	 * @desc Returns the footer margin value on a worksheet in points.
	 * @return the footer margin value on a worksheet in points
	 */
	public int getFooterMargin()
	{
		return m_worksheets[0].getPrintOptions().getFooterMargin();
	}

	/*
	 * @method public void setPrintZoomFactor(int value)
	 * @desc Sets the print zoom factor on a worksheet.
	 * @param value Specifies the print zoom factor on a worksheet.
	 * @see #setGraphPrintScaleType
	 */
	public void setPrintZoomFactor(int value)
	{
		m_worksheets[0].getPrintOptions().setPrintZoomFactor(value);
	}

	/*
	 * @method public int getPrintZoomFactor()
	 * @desc Returns the print zoom factor on a worksheet.
	 * @return the print zoom factor on a worksheet.
	 */
	public int getPrintZoomFactor()
	{
		return m_worksheets[0].getPrintOptions().getPrintZoomFactor();
	}

	/*
	 * @method public void setGraphPrintScaleType(int value)
	 * @desc Sets the scaling type of the graph print.
	 * @param value Specifies the type of print scaling employed when printing the graph.
	 * @see #setPrintZoomFactor
	 */
	public void setGraphPrintScaleType(int value)
	{
		m_worksheets[0].getPrintOptions().setGraphPrintScaleType(value);
	}

	/*
	 * @method public int getGraphPrintScaleType()
	 * @desc Returns the type of print scaling employed when printing the graph.
	 * @return the type of print scaling employed when printing the graph.
	 */
	public int getGraphPrintScaleType()
	{
		return m_worksheets[0].getPrintOptions().getGraphPrintScaleType();
	}

	/*
	 * @method public void setGridViewPrintScaleType(int value)
	 * @desc Sets the scaling type of the gridview print.
	 * @param value Specifies the type of print scaling employed when printing the gridview.
	 * @see #setPrintZoomFactor
	 */
	public void setGridViewPrintScaleType(int value)
	{
		m_worksheets[0].getPrintOptions().setGridViewPrintScaleType(value);
	}

	/*
	 * @method public int getGridViewPrintScaleType()
	 * @desc Returns the type of print scaling employed when printing the gridview.
	 * @return the type of print scaling employed when printing the gridview.
	 */
	public int getGridViewPrintScaleType()
	{
		return m_worksheets[0].getPrintOptions().getGridViewPrintScaleType();
	}


	/*
	 * @method public void setFitToNumPagesTall(int value)
	 * @desc Sets the maximum number of pages tall this item should be scaled to fit.
	 * @param value Set the maximum number of pages tall an item is allowed to be resized.
	 */
	public void setFitToNumPagesTall(int value)
	{
		m_worksheets[0].getPrintOptions().setFitToNumPagesTall(value);
	}

	/*
	 * @method public int getFitToNumPagesTall()
	 * @desc Returns the maximum number of pages tall this item should be scaled to fit.
	 * @return the maximum number of pages tall this item should be scaled to fit.
	 */
	public int getFitToNumPagesTall()
	{
		return m_worksheets[0].getPrintOptions().getFitToNumPagesTall();
	}

	/*
	 * @method public void setFitToNumPagesWide(int value)
	 * @desc Sets the maximum number of pages wide this item should be scaled to fit.
	 * @param value An int.
	 */
	public void setFitToNumPagesWide(int value)
	{
		m_worksheets[0].getPrintOptions().setFitToNumPagesWide(value);
	}

	/*
	 * @method public int getFitToNumPagesWide()
	 * @desc Returns the maximum number of pages wide this item should be scaled to fit.
	 * @return the maximum number of pages wide this item should be scaled to fit.
	 */
	public int getFitToNumPagesWide()
	{
		return m_worksheets[0].getPrintOptions().getFitToNumPagesWide();
	}

	/*
	 * @method public void setGridlinesVisible(boolean visible)
	 * @desc Sets whether the gridlines for the worksheet should be visible or not.
	 * @param visible Set to true if the gridlines are visible and false if they are not visible.
	 */
	public void setGridlinesVisible(boolean visible)
	{
		m_worksheets[0].getPrintOptions().setGridlinesVisible(visible);
	}

	/*
	 * @method public boolean isGridlinesVisible()
	 * @desc Returns whether the gridlines for the worksheet are visible or not.
	 * @return true if the gridlines for the worksheet are visible and false if they are not visible.
	 */
	public boolean isGridlinesVisible()
	{
		return m_worksheets[0].getPrintOptions().isGridlinesVisible();
	}


	/*
	 * @method public void setSelectedHPos(Vector selectedHPos)
	 * @desc Specifies the strings representing position names of horizontal headers to be printed.
	 * @param selectedHPos A Vector containing strings representing horizontal positions to be printed.
	 */
	public void setSelectedHPos(Vector selectedHPos)
	{
		m_worksheets[0].getPrintOptions().setSelectedHPos(selectedHPos);
	}


	/*
	 * @method public Vector getSelectedHPos()
	 * @desc Returns a Vector containing strings representing horizontal positions to be printed.
	 * @return a Vector containing strings representing horizontal positions to be printed.
	 */
	public Vector getSelectedHPos()
	{
		return m_worksheets[0].getPrintOptions().getSelectedHPos();
	}

	/*
	 * @method public void setRangeType(int value)
	 * @desc Sets the range type during print.
	 * @param value Specifies the range of pages to print.
	 */
	public void setRangeType(int value)
	{
		m_worksheets[0].getPrintOptions().setRangeType(value);
	}

	/*
	 * @method public int getRangeType()
	 * @desc Returns the range type to be printed.
	 * @return the range type to be printed.
	 */
	public int getRangeType()
	{
		return m_worksheets[0].getPrintOptions().getRangeType();
	}

	/*
	 * @method public HeaderAndFooterPainter getHeaderAndFooterPainter(int headerFooterId)
	 * @desc Gets the HeaderAndFooterPainter object for the specified header or footer id.
	 * It is from this object the print worksheet will retrieve the specified number of header
	 * or footer strings and font to be printed.
	 * @param headerFooterId The header or footer id whose strings we are getting.
	 * @return the HeaderAndFooterPainter object for the specified header or footer id.
	 * @see HeaderAndFooterPainter
	 */
	public HeaderAndFooterPainter getHeaderAndFooterPainter (int headerFooterId)
	{
		// The id is switched on the shared painter, so a painter obtained earlier for another id
		// now answers for this one too.
		m_headerFooter.setHeaderFooterID(headerFooterId);
		return m_headerFooter;
	}



	/*
	 * @method public void setPrintByColumns(boolean byColumns)
	 * @desc Specifies whether a complete print range print or print position print should be re-ordered to traverse left to right before traversing top to bottom.
	 * @param byColumns true if the ordering should be by columns, false if the ordering should be by rows.
	 * @see #isPrintByColumns
	 */
	public void setPrintByColumns(boolean byColumns)
	{
		m_worksheets[0].getPrintOptions().setPrintByColumns(byColumns);
	}

	/*
	 * @method public boolean isPrintByColumns()
	 * @desc Returns <CODE>true</CODE> if a complete print range or print position print should traverse left to right before top to bottom.
	 * @return <CODE>true</CODE> if a complete print range or print position print should traverse left to right before top to bottom.
	 * @see #setPrintByColumns
	 */
	public boolean isPrintByColumns()
	{
		return m_worksheets[0].getPrintOptions().isPrintByColumns();
	}

	/*
	 * @method public void setTokenSubstitution(TokenSubstitution values)
	 * @desc Sets the substitution map for non-system String token substitution on print.
	 * @param values the map.
	 */
	public void setTokenSubstitution(TokenSubstitution values)
	{
		m_worksheets[0].getPrintOptions().setTokenSubstitution(values);
	}

	/*
	 * @method public TokenSubstitution getTokenSubstitution()
	 * @desc Gets the substitution Collection for non-system String token substitution on print.
	 * @return the Collection.
	 */
	public TokenSubstitution getTokenSubstitution()
	{
		return m_worksheets[0].getPrintOptions().getTokenSubstitution();
	}

	/** Returns the token substitution of the worksheet at the given index. **/
	public TokenSubstitution getTokenSubstitution(int worksheetIndex)
	{
		return m_worksheets[worksheetIndex].getPrintOptions().getTokenSubstitution();
	}

	/*
	 * @method public void setRepeatComponent(int componentId, boolean repeat)
	 * @desc Specifies whether a component should be repeated in a complete print.
	 * @param componentId An id indicating the component to act on.
	 * @param repeat <CODE>true</CODE> if the component should repeat during complete range printing.
	 * @see #setSelectedHPos
	 */

	public void setRepeatComponent(int componentId, boolean repeat)
	{
		m_worksheets[0].getPrintOptions().setRepeatComponent(componentId, repeat);
	}

	/*
	 * @method public boolean isRepeatComponent(int componentId)
	 * @desc Returns <CODE>true</CODE> if the specified component should be printed on each page during a complete range print.
	 * @param componentId An id indicating the component to act on.
	 * @return <CODE>true</CODE> if the specified component should be printed on each page during a complete range print.
	 * @see #setRepeatComponent
	 */
	public boolean isRepeatComponent(int componentId)
	{
		return m_worksheets[0].getPrintOptions().isRepeatComponent(componentId);
	}

	/** Returns whether the component repeats in the worksheet at the given index. **/
	public boolean isRepeatComponent(int componentId, int worksheetIndex)
	{
		 return m_worksheets[worksheetIndex].getPrintOptions().isRepeatComponent(componentId);
	}

	/*
	 * @method public void setScaleFontSize(int value)
	 * @desc Sets the scaling factor of the print font size.
	 * @param value An integer value specifying the font scale factor.
	 *
	 */
	public void setScaleFontSize(int value)
	{
		m_worksheets[0].getPrintOptions().setScaleFontSize(value);
	}

	/*
	 * @method public int getScaleFontSize()
	 * @desc Returns the scaling factor of the print font size.
	 * @return the scaling factor of the print font size.  It should be of integer type.
	 */
	public int getScaleFontSize()
	{
		return m_worksheets[0].getPrintOptions().getScaleFontSize();
	}

	/*
	 * @method public void setLineWidth(int lineId, int width)
	 * @desc Sets the line width of the specified line type.
	 * @param lineId The line id.
	 * @param width The line width to set for the specified line type.
	 */
	public void setLineWidth(int lineId, int width)
	{
		m_worksheets[0].getPrintOptions().setLineWidth(lineId, width);
	}




	/*
	 * @method public int getLineWidth(int lineId)
	 * @desc Gets the line width of the specified line.
	 * @param lineId The line id.
	 * @return the line width of the specified line type.
	 */
	public int getLineWidth(int lineId)
	{
		return m_worksheets[0].getPrintOptions().getLineWidth(lineId);
	}


	/*
	 * @method public void setUnits(int value)
	 * @desc Sets the units of measurement.
	 * @param value An int value specifying the unit value.
	 */
	public void setUnits(int value)
	{
		m_worksheets[0].getPrintOptions().setUnits(value);
	}

	/*
	 * @method public int getUnits()
	 * @desc Returns the units of measurement.
	 * @return the units of measurement.
	 */
	public int getUnits()
	{
		return m_worksheets[0].getPrintOptions().getUnits();
	}

	/*
	 * @method public void setMarginAdjustment(int value)
	 * @desc Sets an alternate or user specified margin.
	 * @param value An int.
	 */

	public void setMarginAdjustment(int value)
	{
		m_worksheets[0].getPrintOptions().setMarginAdjustment(value);
	}

	/*
	 * @method public int getMarginAdjustment()
	 * @desc Returns the alternate or user specified margin.
	 * @return the alternate or user specified margin.
	 * @see setMarginAdjustment()
	 */
	public int getMarginAdjustment()
	{
		return m_worksheets[0].getPrintOptions().getMarginAdjustment();
	}

	private CustomHeaderAndFooterCallback m_callback = null;
	/*
	 * @method public void setCustomHeaderAndFooterCallback(CustomHeaderAndFooterCallback callback)
	 * @desc Specifies the CustomHeaderAndFooterCallback object that is to be called when it is time to
	 * print the header and footer area of the page.
	 * @see #setHeadersAndFootersUsingCallback
	 * @param callback The CustomHeaderAndFooterCallback object that is to be called when it is time to print the header and footer area of the page.
	 */
	public void setCustomHeaderAndFooterCallback(CustomHeaderAndFooterCallback callback)
	{
		m_callback = callback;
	}



	/*
	 * @method public CustomHeaderAndFooterCallback getCustomHeaderAndFooterCallback()
	 * @desc Gets the CustomHeaderAndFooterCallback object that is to be called when it is time to
	 * print the header and footer area of the page.
	 * @return the CustomHeaderAndFooterCallback object that was registered by calling setCustomHeaderAndFooterCallback.
	 */
	public CustomHeaderAndFooterCallback getCustomHeaderAndFooterCallback()
	{
		return m_callback;
	}


	private int m_callbackMask = 0;
	/*
	 * @method public void setHeadersAndFootersUsingCallback(int callbackMask)
	 * @desc Sets a callback mask to determine which print headers and footers should be printed using the CustomHeaderAndFooterCallback.
	 * @param callbackMask The mask of the headers and footers to print with the callback.
	 * @see #setCustomHeaderAndFooterCallback
	 */
	public void setHeadersAndFootersUsingCallback(int callbackMask)
	{
		m_callbackMask = callbackMask;
	}

	/*
	 * @method public int getHeadersAndFootersUsingCallback()
	 * @desc Gets a callback mask to determine which print headers and footers should be printed using the CustomHeaderAndFooterCallback.
	 * @return callbackMask The mask of the headers and footers to print with the callback.
	 * @see #getCustomHeaderAndFooterCallback
	 */
	public int getHeadersAndFootersUsingCallback()
	{
		return m_callbackMask;
	}


	/*
	 * @method public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException
	 * @desc Prints the specified page and returns a value indicating
	 * whether the page printed.  You can use this method instead of the startPrint, etc.,methods.
	 * @alias Print
	 * @param g A graphics object.  The graphics object is a printer
	 * graphics object when printing.  It is a graphics object on the
	 * preview panel when previewing.
	 * @param pageFormat A page format object.  It is computed by {@link
	 * .java.awt.print.PrinterJob java.awt.print.PrinterJob}.
	 * @param pageIndex An index indicating the page number.
	 * @return PAGE_EXISTS if the page is rendered successfully, or NO_SUCH_PAGE if pageIndex
	 * specifies a non-existent page.
	 * @exception java.awt.print.PrinterException throws java.awt.print.PrinterException
	 * @alias Summary
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
	throws PrinterException
	{
		int pageRetval = 0;
		// A repeated request for the page already printed only renders it again with the same
		// printers. PrinterJob may ask for one page index more than once, so nothing may advance
		// here.
		if (pageIndex == m_pageIndex)
		{
			return printWorksheet(g,pageFormat,pageIndex,m_viewPrinters[0][m_currentWorksheetIndex],m_viewPrinters[1][m_currentWorksheetIndex]);
		}
		else
		{
			// m_pageIndex is -1 only between startPrint and the first page, so the per-run printer
			// flags and the worksheet index start fresh.
			if (m_pageIndex == -1)
			{
			  m_printer1Started = false;
			  m_printer2Started = false;
			  m_printer1Done = false;
			  m_printer2Done = false;
			  m_currentWorksheetIndex = 0;
			}
			int value = 0;
			boolean doneVal = false;
			// Set only after the current worksheet turns the page down. printOne and printBoth
			// then print the printer just selected without advancing it.
			m_switchedPrinters = false;
			while (doneVal == false)
			{
			   ViewPrinter topPrinter = m_viewPrinters[0][m_currentWorksheetIndex];
			   ViewPrinter bottomPrinter = m_viewPrinters[1][m_currentWorksheetIndex];
			   int previousPageIndex = m_pageIndex;
			   // A worksheet entered forward starts at its top printer and one entered backward
			   // starts at its bottom printer; either falls back to the other row when one is
			   // null. The done flags left by the previous worksheet are cleared so they don't end
			   // the new one at once.
			   if (m_switchedPrinters == true)
			   {
				  if (pageIndex > m_pageIndex)
				  {
					 if (topPrinter != null)
					     m_currentViewPrinter = topPrinter;
					 else
					     m_currentViewPrinter = bottomPrinter;
					 m_forwardReturnVal  = USE_SAME_PRINTER;
					 m_printer1Done  = false;
					 m_printer2Done  = false;
				  }
				  else
				  {
					 if (bottomPrinter != null)
					     m_currentViewPrinter = bottomPrinter;
					 else
					     m_currentViewPrinter = topPrinter;
					 m_reverseReturnVal = USE_SAME_PRINTER;
					 m_printer1RevDone =  false;
					 m_printer2RevDone =  false;
				  }
			   }
			   // Null before the first page of a run.
			   if (m_currentViewPrinter == null)
			   {
				  if (topPrinter != null)
				      m_currentViewPrinter = topPrinter;
				  else
				      m_currentViewPrinter = bottomPrinter;
			   }
			   if ((pageRetval = printWorksheet(g,pageFormat,pageIndex,topPrinter,bottomPrinter)) == PAGE_EXISTS)
			   {
				     doneVal = true;
					 value = pageRetval;
			   }
			   else
			   {
			     // The current worksheet has no such page, move on to the next or previous worksheet
			     m_switchedPrinters = true;
			     // The failed attempt may already have moved m_pageIndex to pageIndex, so it is
			     // put back. With m_maxPageCount set equal to it as well, the next worksheet sees
			     // the request as one fresh step from the last printed page.
			     m_pageIndex = previousPageIndex;
			     m_maxPageCount = previousPageIndex;
			     if (pageIndex > m_pageIndex)
			     {
				    m_forwardSwitchCount = 0;
				    m_reverseSwitchCount = 0;
			        m_currentWorksheetIndex++;
					// Past the last worksheet the index is stepped back so it stays valid for
					// hasNextPage and renderPage, and the job gets NO_SUCH_PAGE.
					if (m_currentWorksheetIndex >= m_viewPrinters[0].length)
					{
					   doneVal = true;
					   m_currentWorksheetIndex--;
					   value = NO_SUCH_PAGE;
					}
					else
					{
					   boolean beginFail = false;
					   // Worksheets after the first get their printers only here, when printing
					   // first reaches them. They are configured and started as startPrint does
					   // for the first one, and if either start fails the run ends with
					   // NO_SUCH_PAGE.
					   if ((m_viewPrinters[0][m_currentWorksheetIndex] == null) && (m_viewPrinters[1][m_currentWorksheetIndex] == null))
					   {
						   createViewPrinters(m_worksheets,m_currentWorksheetIndex);
						   setPropertiesOnViewPrinters(m_currentWorksheetIndex);
						   if (m_viewPrinters[0][m_currentWorksheetIndex] != null)
					       {
							   if (m_viewPrinters[0][m_currentWorksheetIndex].startPrint(m_previewMode) == false)
							      beginFail = true;
					       }
						   if (m_viewPrinters[1][m_currentWorksheetIndex] != null)
					       {
						       if (m_viewPrinters[1][m_currentWorksheetIndex].startPrint(m_previewMode) == false)
						          beginFail = true;
					       }
						   if (beginFail == true)
						   {
							  doneVal = true;
							  value = NO_SUCH_PAGE;
						   }
					   }
					}
		         }
		         else
		         {
			         m_reverseSwitchCount = 0;
			         m_forwardSwitchCount = 0;
			         m_currentWorksheetIndex--;
			         // Before the first worksheet the index is restored to 0 and the page is
			         // reported missing.
			         if (m_currentWorksheetIndex < 0)
			         {
			            doneVal = true;
			            value = NO_SUCH_PAGE;
					    m_currentWorksheetIndex++;
				     }
		         }
				 // Here m_maxPageCount equals m_pageIndex, so this holds for every forward move.
				 // Clearing the started flags sends the next worksheet into the first-page branch
				 // of printOne or printBoth.
				 if ((pageIndex > m_pageIndex) && (pageIndex > m_maxPageCount))
				 {
				   m_printer1Started  = false;
				   m_printer2Started  = false;
				 }
			}
		 }
		 return value;
	  }
	}
	/** Prints the page with the one or two view printers of a worksheet. **/
	private int printWorksheet(Graphics g, PageFormat pageFormat, int pageIndex, ViewPrinter printer1, ViewPrinter printer2)
	throws PrinterException
	{
	   // Row 0 and row 1 of m_viewPrinters are the top and bottom printer of a worksheet. A
	   // worksheet with neither yields NO_SUCH_PAGE, which makes print move on to the next
	   // worksheet.
	   if ((printer1 != null) && (printer2 != null))
		   return printBoth(g,pageFormat,pageIndex,printer1,printer2);
	   else
	   if ((printer1 == null) && (printer2 != null))
		   return printOne(g,pageFormat,pageIndex,printer2);
	   else
	   if ((printer2 == null) && (printer1 != null))
		   return printOne(g,pageFormat,pageIndex,printer1);
	   else
		   return NO_SUCH_PAGE;

	}

	/** Prints the page of a worksheet that has a single view printer. **/
	private int printOne(Graphics g, PageFormat pageFormat, int pageIndex, ViewPrinter printer)
	throws PrinterException
	{
		   int returnValue = NO_SUCH_PAGE;
		   if (pageIndex > m_maxPageCount)
		       m_maxPageCount = pageIndex;

		   // First-page branch: taken once per worksheet run, and only when the request is the
		   // highest page index reached so far. For example, after pages 0 to 3 were shown and
		   // paging went back to 1, a request for 2 does not restart the printer.
		   if ((pageIndex > m_pageIndex) && (m_printer1Started == false) && (pageIndex == m_maxPageCount))
		   {
			   m_printer1Started = true;
			   // A printer whose first page cannot be prepared is stepped forward until one
			   // prepares. If it runs out first, the worksheet has no page to give.
			   if (printer.prepareFirstPage(g) == false)
			   {
				  // When printing a view is not always guaranteed to make the first page. If this should happen
				  // Find the first page for which true is returned.
				  m_currentViewPrinter = printer;
				  boolean found = false;
				  while (found == false)
				  {
					  if (printer.hasNextPage() == false)
					  {
						return NO_SUCH_PAGE;
					  }
					  else
					  {
					    if (printer.prepareNextPage(g) == true)
					    {
						   found = true;
					    }
					  }
				  }
			   }
			   m_currentViewPrinter = printer;
			   printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
			   m_pageIndex = pageIndex;
			   returnValue = PAGE_EXISTS;
		   }
		   else
		   if (m_pageIndex == pageIndex)
		   {
				   m_currentViewPrinter.renderPage(g);
				   returnValue = PAGE_EXISTS;
		   }
		   else
		   if (pageIndex > m_pageIndex)
		   {
			   m_pageIndex = pageIndex;
			   // m_forwardReturnVal was left by the previous printOneLogicalPage. A done printer
			   // marks the worksheet finished, so print moves on to the next one.
			   if (m_forwardReturnVal == CURRENT_PRINTER_DONE_FORWARD)
			   {
				  m_printer1Done = true;
				  return NO_SUCH_PAGE;
			   }
			   else
			   if (m_forwardSwitchCount == 1 || (m_switchedPrinters ==  true))
			   {
				   m_switchedPrinters = false;
				   printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				   returnValue = PAGE_EXISTS;
			   }
			   else
			   {
				  // Pages the printer cannot prepare are skipped; NO_SUCH_PAGE is returned when it
				  // has no further page.
				  boolean pagePrepared = false;
				  while (pagePrepared == false)
				  {
					      if (printer.hasNextPage() == false)
						  {
						     return NO_SUCH_PAGE;
					      }
						  else
						  if (printer.prepareNextPage(g) == true)
						  {
							 pagePrepared = true;
						  }
				  }
				  printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				  returnValue = PAGE_EXISTS;
			   }
		   }
		   else
		   if (pageIndex < m_pageIndex)
		   {
			   m_pageIndex = pageIndex;
			   // Backward counterpart of the forward steps above, using hasPrevPage and
			   // preparePrevPage.
			   if (m_reverseReturnVal ==  CURRENT_PRINTER_DONE_REVERSE)
			   {
				  m_printer1RevDone = true;
			      returnValue =  NO_SUCH_PAGE;
			   }
			   else
			   if (m_reverseSwitchCount == 1||  (m_switchedPrinters == true))
			   {
				  m_switchedPrinters = false;
				  printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				  returnValue = PAGE_EXISTS;
			   }
			   else
			   {
				  boolean pagePrepared = false;
				  while (pagePrepared == false)
				  {
					      if (printer.hasPrevPage() ==  false)
						  {
						     return NO_SUCH_PAGE;
					      }
						  else
						  if (printer.preparePrevPage(g) == true)
						  {
							 pagePrepared = true;
						  }
				  }
				  printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				  returnValue = PAGE_EXISTS;
			   }
		   }
		   return returnValue;
	}


	/** Prints the page of a worksheet that has two view printers, alternating between them. **/
	private int printBoth(Graphics g, PageFormat pageFormat, int pageIndex, ViewPrinter printer1, ViewPrinter printer2)
	throws PrinterException
	{
		   int returnValue = NO_SUCH_PAGE;
		   // Captured before the branches below reset m_reverseSwitchCount. A value of 1 means the
		   // last backward step was one printer switch, which left the other printer on its page.
		   int previousRevVal = m_reverseSwitchCount;
		   if (pageIndex > m_maxPageCount)
		       m_maxPageCount = pageIndex;

		   // First-page branch for a two-printer worksheet. The top printer goes first; when it
		   // has nothing to print, the bottom printer is started at once, so a worksheet with an
		   // empty top view still opens on a page.
		   if ((pageIndex > m_pageIndex) && (m_printer1Started == false) && (pageIndex == m_maxPageCount))
		   {
			   m_printer1Started = true;
			   m_printer1RevDone = false;
			   m_currentViewPrinter = printer1;
			   m_pageIndex = pageIndex;
			   if (printer1.prepareFirstPage(g) == false)
			   {
				  // Printing a print position is not guaranteed to make the first page.
				  if (m_previewMode == false)
				      m_printer1Done = advancePages(m_currentViewPrinter,g);
			   }
			   // In preview a failed prepare is not skipped past, so m_printer1Done stays false
			   // and the top printer is shown as it stands.
			   if (m_printer1Done == true && m_previewMode == false)
			   {
				  m_currentViewPrinter = printer2;
				  m_printer2Started = true;
				  m_printer2RevDone = false;
				  if (printer2.prepareFirstPage(g) == false)
				  {
					  if (m_previewMode == false)
				         m_printer2Done = advancePages(m_currentViewPrinter,g);
				  }
			   }
			   // Both printers empty means the worksheet has no first page at all.
			   if (m_printer1Done == true && m_printer2Done == true)
		           returnValue =  NO_SUCH_PAGE;
		       else
		       {
			       printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
			       returnValue = PAGE_EXISTS;
		       }
		   }
		   else
		   if (m_pageIndex == pageIndex)
		   {
			   m_currentViewPrinter.renderPage(g);
			   returnValue = PAGE_EXISTS;
		   }
		   else
		   if (pageIndex > m_pageIndex)
		   {
			   m_pageIndex = pageIndex;
			   // Once both printers are exhausted, every later forward request fails for this
			   // worksheet.
			   if (m_printer1Done == true && m_printer2Done == true)
		           return NO_SUCH_PAGE;
		       // Alternating order: at a physical page boundary the page switches to the other
		       // printer. The printer switched to is advanced, except on the first forward switch
		       // when the page was reached before or the last backward step was a single switch.
		       // In those cases it still holds the page it showed last, because a single reverse
		       // switch prints without moving the printer.
		       if (m_forwardReturnVal == SWITCH_PRINTERS_FORWARD)
		       {
			   	  m_forwardSwitchCount++;
			   	  m_reverseSwitchCount = 0;
			      if (m_currentViewPrinter == printer1)
			      {
				     m_currentViewPrinter = printer2;
				     m_printer2RevDone = false;
				     // A bottom printer reached for the first time is started with
				     // prepareFirstPage instead of prepareNextPage.
				     if ((m_printer2Started == false) && (pageIndex == m_maxPageCount))
				     {
					   m_printer2Started = true;
					   if (m_currentViewPrinter.prepareFirstPage(g) == false)
					   {
						  if (m_previewMode == false)
						  {
						     m_printer2Done = advancePages(m_currentViewPrinter,g);
						     if (m_printer2Done == true)
	                            return NO_SUCH_PAGE;
						  }
					   }
			         }
			         else
			         if (((pageIndex == m_maxPageCount) && (previousRevVal !=  1))
					  || (m_forwardSwitchCount != 1))
		             {
				        	  if (m_currentViewPrinter.prepareNextPage(g) == false)
					          {
						          if (m_previewMode == false)
						          {
						              m_printer2Done = advancePages(m_currentViewPrinter,g);
						              if (m_printer2Done == true)
	                                     return NO_SUCH_PAGE;
						          }
	                          }
	                  }
				      printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				      return PAGE_EXISTS;
			      }
			      else
			      if (m_currentViewPrinter == printer2)
			      {
				      m_currentViewPrinter = printer1;
				      if (((pageIndex == m_maxPageCount) && (previousRevVal !=  1))
				       || (m_forwardSwitchCount != 1))
				      {
				      		if (m_currentViewPrinter.prepareNextPage(g) == false && m_previewMode == false)
					        {
					            m_printer1Done = advancePages(m_currentViewPrinter,g);
					            if (m_printer1Done == true)
	                               return NO_SUCH_PAGE;
					        }
				      }
				      m_printer1RevDone = false;
		              printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				      return PAGE_EXISTS;
			      }
		      }
		      else
		      if (m_forwardReturnVal == CURRENT_PRINTER_DONE_FORWARD)
		      {
				  // The printer just shown has no further page. Leaving the top printer marks it
				  // done and moves to the bottom one as in the switch case; leaving the bottom
				  // printer ends the worksheet.
				  m_reverseSwitchCount = 0;
			      m_forwardSwitchCount++;
			      if (m_currentViewPrinter == printer1)
			      {
				     m_currentViewPrinter = printer2;
				     m_printer1Done = true;
				     m_printer2RevDone = false;
				     if ((m_printer2Started == false) && (pageIndex == m_maxPageCount))
				     {
					   m_printer2Started = true;
					   if (m_currentViewPrinter.prepareFirstPage(g) == false)
					   {
						  if (m_previewMode == false)
						  {
						     m_printer2Done = advancePages(m_currentViewPrinter,g);
						     if (m_printer2Done == true)
	                            return NO_SUCH_PAGE;
						  }
					   }
			         }
			         else
			         if (((pageIndex == m_maxPageCount) && (previousRevVal !=  1))
					  || (m_forwardSwitchCount != 1))
		             {
				        	  if (m_currentViewPrinter.prepareNextPage(g) == false)
					          {
						          if (m_previewMode == false)
						          {
						              m_printer2Done = advancePages(m_currentViewPrinter,g);
						              if (m_printer2Done == true)
	                                     return NO_SUCH_PAGE;
						          }
	                          }
	                  }
			          printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				      return PAGE_EXISTS;
			      }
			      else
			      {
				      m_printer2Done = true;
				      m_printer1RevDone = false;
	                  return NO_SUCH_PAGE;
			      }
		      }
			  // Right after a worksheet switch the selected printer is printed as it was prepared.
			  if (m_switchedPrinters == true)
		      {
				  m_switchedPrinters = false;
				  printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
		          returnValue = PAGE_EXISTS;
		      }
		      else
		      if (m_currentViewPrinter.prepareNextPage(g) == false && m_previewMode == false)
		      {
				  if (m_currentViewPrinter == printer1)
				  {
					  m_printer1Done = advancePages(m_currentViewPrinter,g);
					  if (m_printer1Done == true)
					  {
						  m_currentViewPrinter = printer2;
						  if (m_printer2Started == false)
						  {
				              m_printer2Started = true;
				              m_printer2RevDone = false;
				              if (printer2.prepareFirstPage(g) == false)
				              {
				                 m_printer2Done = advancePages(m_currentViewPrinter,g);
				              }
				          }
				          if (m_printer2Done == true)
	                         return NO_SUCH_PAGE;
					  }
				  }
				  else
				  {
					  m_currentViewPrinter = printer2;
					  m_printer2Done = advancePages(m_currentViewPrinter,g);
					  if (m_printer2Done == true)
						  return NO_SUCH_PAGE;
				  }
				  printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
		          returnValue = PAGE_EXISTS;
		      }
		      else
		      {
		          printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
		          returnValue = PAGE_EXISTS;
		      }
		  }
		  else
		  if (pageIndex < m_pageIndex)
		  {
			  m_pageIndex = pageIndex;
			  // Backward paging ends for this worksheet only when both printers have reported they
			  // have no earlier page.
			  if (m_printer1RevDone ==  true &&  m_printer2RevDone == true)
				   return NO_SUCH_PAGE;
			  // Backward switch: a single switch prints the other printer's held page without
			  // moving it. After repeated switches, execution falls through to preparePrevPage
			  // below.
			  if (m_reverseReturnVal ==  SWITCH_PRINTERS_REVERSE)
			  {
				  m_reverseSwitchCount++;
			      m_forwardSwitchCount = 0;
				  if (m_currentViewPrinter == printer2)
				  {
					  m_printer1Done = false;
					  m_currentViewPrinter = printer1;
					  if (m_reverseSwitchCount <= 1)
		              {
						  printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				          return PAGE_EXISTS;
		              }
		          }
				  else
				  if (m_currentViewPrinter == printer1)
				  {
					  m_printer2Done = false;
					  m_currentViewPrinter = printer2;
					  if (m_reverseSwitchCount <= 1)
		              {
						  printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				          return PAGE_EXISTS;
		              }
			      }
			   }
			   else
			   if (m_reverseReturnVal == CURRENT_PRINTER_DONE_REVERSE)
			   {
				  m_forwardSwitchCount = 0;
				  m_reverseSwitchCount++;
			      // At the start of the top printer the worksheet has no earlier page; at the
			      // start of the bottom printer paging goes back to the top printer.
			      if (m_currentViewPrinter  ==  printer1)
			      {
				      m_printer1RevDone = true;
				      m_printer1Done = false;
				      return NO_SUCH_PAGE;
			      }
			      else
			      {
				      m_printer2RevDone = true;
				      m_currentViewPrinter = printer1;
				      m_printer2Done = false;
					  if (m_reverseSwitchCount <= 1)
		              {
				         printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
				         return PAGE_EXISTS;
		              }
		          }
			   }
			   if (m_switchedPrinters == true	)
		       {
				  m_switchedPrinters = false;
				  printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
		          returnValue = PAGE_EXISTS;
		       }
		       else
		       {
			      m_currentViewPrinter.preparePrevPage(g);
				  printOneLogicalPage(g,m_currentViewPrinter,pageIndex);
			   	  returnValue  = PAGE_EXISTS;
			   }
		  }
		  return returnValue;
	}

	/**
	 * Prints one page and records in m_forwardReturnVal and m_reverseReturnVal what the next
	 * forward and backward requests must do: stay with this printer, switch to the other one, or
	 * treat this printer as done.
	 */
	private void printOneLogicalPage(Graphics g,ViewPrinter printer, int pageIndex)
	{
		  // Page numbers given to the printer are 1-based: page index 0 prints as page 1.
		  printer.setSequentialPageNumber(pageIndex+1);
		  // m_render is false while the prepare and goTo methods step through pages, so the
		  // printer moves without drawing.
		  if (m_render == true)
		  {
		     printer.renderPage(g);
		  }
		  // Sequential order stays with one printer until it has no next (or previous) page; the
		  // printer then counts as done.
		  if (m_printOrPrevOrder == SEQUENTIAL)
		  {
			  if (printer.hasNextPage())
				  m_forwardReturnVal  = USE_SAME_PRINTER;
			  else
			      m_forwardReturnVal  = CURRENT_PRINTER_DONE_FORWARD;

			  if (printer.hasPrevPage())
				  m_reverseReturnVal = USE_SAME_PRINTER;
			  else
			      m_reverseReturnVal = CURRENT_PRINTER_DONE_REVERSE;
			  return;
		  }
		  // Alternate order switches printers at physical page boundaries. A page that is both the
		  // first and last physical page switches in both directions. A page that is only last
		  // switches forward, one that is only first switches backward, and any page in between
		  // stays with the same printer.
		  if (printer.isLastPhysicalPage() && printer.isFirstPhysicalPage())
		  {
			  if (printer.hasNextPage())
				  m_forwardReturnVal  = SWITCH_PRINTERS_FORWARD;
			  else
			      m_forwardReturnVal  = CURRENT_PRINTER_DONE_FORWARD;
			  if (printer.hasPrevPage())
				  m_reverseReturnVal  = SWITCH_PRINTERS_REVERSE;
			  else
			      m_reverseReturnVal  = CURRENT_PRINTER_DONE_REVERSE;
			  return;
		  }
		  if (printer.isLastPhysicalPage())
		  {
			  if (printer.hasNextPage())
				  m_forwardReturnVal  = SWITCH_PRINTERS_FORWARD;
			  else
			      m_forwardReturnVal  = CURRENT_PRINTER_DONE_FORWARD;
			  m_reverseReturnVal = USE_SAME_PRINTER;
		  }

		  if (printer.isFirstPhysicalPage())
		  {
			  if (printer.hasPrevPage())
				  m_reverseReturnVal  = SWITCH_PRINTERS_REVERSE;
			  else
			      m_reverseReturnVal  = CURRENT_PRINTER_DONE_REVERSE;
			  m_forwardReturnVal = USE_SAME_PRINTER;
		  }
          if (printer.isLastPhysicalPage() == false && printer.isFirstPhysicalPage() ==  false)
		  {
			  m_reverseReturnVal = USE_SAME_PRINTER;
			  m_forwardReturnVal = USE_SAME_PRINTER;
		  }
	}

	/** Advances to the next page that can be prepared; returns true if there are no more pages. **/
	private boolean advancePages(ViewPrinter printer, Graphics g)
	{
	   // selege ends true only when hasNextPage turned false before any prepareNextPage succeeded.
	   // False means the printer now holds a prepared page.
	   boolean selege = false;
	   boolean exit = false;
       while (exit == false)
	   {
		  if (printer.hasNextPage() == false)
		  {
			 selege = true;
			 exit = true;
		  }
		  else
		  if (printer.prepareNextPage(g) == true)
		  {
				  exit = true;
		   }
	   }
	   return selege;
	}

	/*
	 * @method public boolean startPrint(boolean previewMode)
	 * @desc Prepares the worksheets for printing and returns a value
	 * indicating whether the pages can be printed.  You should call this
	 * method before printing one or more pages.  You should call
	 * <CODE>endPrint</CODE> when you are finished printing pages.
	 * @alias Print and Preview
	 * @param previewMode true when previewing, false when printing.
	 * @return returns true if all the view printers could be started.
	 */
	public boolean startPrint(boolean previewMode)
	{
		boolean value = true;
        // With several worksheets, the first worksheet's range type is forced to 0 before the
        // options are copied to the printers.
        if ((m_worksheets != null) && (m_worksheets.length > 1))
           setRangeType(0);
        m_previewMode = previewMode;
		// On a fresh build only the first worksheet gets printers; print builds the others on
		// demand. An existing set from a previous run is reused.
		if (m_viewPrinters == null)
			createViewPrinters(m_worksheets,0);
		setPropertiesOnViewPrinters(-1);
		for (int i = 0;i < m_viewPrinters.length;i++)
		{
			// Every existing printer is started even after one fails; the result is false if any
			// start fails.
			for (int j = 0;j < m_viewPrinters[i].length;j++)
				 if ((m_viewPrinters[i][j] != null) && (m_viewPrinters[i][j].startPrint(m_previewMode) == false))
			        value = false;

		}
		m_printer1Started  = false;
		m_printer2Started  = false;
		m_printer1Done = false;
		m_printer2Done = false;
		m_currentWorksheetIndex  = 0;
		// -1 marks that no page has been printed yet, so the next request for page 0 is taken as
		// the first page. m_maxPageCount 0 lets that request pass the pageIndex == m_maxPageCount
		// test.
		m_pageIndex = -1;
		m_maxPageCount = 0;

	    return value;
	}

	/** Copies the print options of the worksheets onto their view printers; -1 means all worksheets. **/
	private void setPropertiesOnViewPrinters(int worksheetIndex)
	{
			        int conversion = 0;
			        int rotation = 0;
		            // -1 spans worksheets 0 through length-1; any other value limits the copy to
		            // that one worksheet. rotation is the inclusive upper bound.
		            if (worksheetIndex == -1)
		            {
						worksheetIndex = 0;
						rotation = m_worksheets.length-1;
					}
					else
					{
						rotation = worksheetIndex;
					}
		            for (int w = worksheetIndex; w <= rotation; w++)
					{
						for (int i = 0;i < 2;i++)
						{
							if (m_viewPrinters[i][w] != null)
							{
							    m_viewPrinters[i][w].setLeftMargin(m_worksheets[w].getPrintOptions().getLeftMargin());
							    m_viewPrinters[i][w].setRightMargin(m_worksheets[w].getPrintOptions().getRightMargin());
							    m_viewPrinters[i][w].setTopMargin(m_worksheets[w].getPrintOptions().getTopMargin());
							    m_viewPrinters[i][w].setBottomMargin(m_worksheets[w].getPrintOptions().getBottomMargin());
							    m_viewPrinters[i][w].setHeaderMargin(m_worksheets[w].getPrintOptions().getHeaderMargin());
							    m_viewPrinters[i][w].setFooterMargin(m_worksheets[w].getPrintOptions().getFooterMargin());
							    m_viewPrinters[i][w].setPrintZoomFactor(m_worksheets[w].getPrintOptions().getPrintZoomFactor());
							    m_viewPrinters[i][w].setGraphPrintScaleType(m_worksheets[w].getPrintOptions().getGraphPrintScaleType());
							    m_viewPrinters[i][w].setGridViewPrintScaleType(m_worksheets[w].getPrintOptions().getGridViewPrintScaleType());
							    m_viewPrinters[i][w].setFitToNumPagesTall(m_worksheets[w].getPrintOptions().getFitToNumPagesTall());
							    m_viewPrinters[i][w].setFitToNumPagesWide(m_worksheets[w].getPrintOptions().getFitToNumPagesWide());
							    m_viewPrinters[i][w].setGridlinesVisible(m_worksheets[w].getPrintOptions().isGridlinesVisible());
							    m_viewPrinters[i][w].setSelectedHPos(m_worksheets[w].getPrintOptions().getSelectedHPos());
							    m_viewPrinters[i][w].setRangeType(m_worksheets[w].getPrintOptions().getRangeType());
							    m_viewPrinters[i][w].setPrintByColumns(m_worksheets[w].getPrintOptions().isPrintByColumns());
							    m_viewPrinters[i][w].setScaleFontSize(m_worksheets[w].getPrintOptions().getScaleFontSize());
							    m_viewPrinters[i][w].setUnits(m_worksheets[w].getPrintOptions().getUnits());
							    // The callback and its mask are held by this printer rather than
							    // per worksheet, so every view printer gets the same ones.
							    m_viewPrinters[i][w].setCustomHeaderAndFooterCallback(getCustomHeaderAndFooterCallback());
							    m_viewPrinters[i][w].setHeadersAndFootersUsingCallback(getHeadersAndFootersUsingCallback());
							    m_viewPrinters[i][w].setLineWidth(2,m_worksheets[w].getPrintOptions().getLineWidth(2));
							    m_viewPrinters[i][w].setLineWidth(1,m_worksheets[w].getPrintOptions().getLineWidth(1));
								m_viewPrinters[i][w].setMarginAdjustment(m_worksheets[w].getPrintOptions().getMarginAdjustment());
								// getPageFormat(w) can return the shared UI format, which may be
								// null. In that case the printer's own format is left as it was.
								if (getPageFormat(w) != null)
								    m_viewPrinters[i][w].setPageFormat(getPageFormat(w));
								if (getTokenSubstitution() != null)
								    m_viewPrinters[i][w].setTokenSubstitution(getTokenSubstitution(w));
							    m_viewPrinters[i][w].getHeaderAndFooterPainter(1).setStrings(m_worksheets[w].getPrintOptions().getStrings(1));
							    m_viewPrinters[i][w].getHeaderAndFooterPainter(2).setStrings(m_worksheets[w].getPrintOptions().getStrings(2));
							    m_viewPrinters[i][w].getHeaderAndFooterPainter(4).setStrings(m_worksheets[w].getPrintOptions().getStrings(4));
							    m_viewPrinters[i][w].getHeaderAndFooterPainter(16).setStrings(m_worksheets[w].getPrintOptions().getStrings(16));
							    m_viewPrinters[i][w].getHeaderAndFooterPainter(32).setStrings(m_worksheets[w].getPrintOptions().getStrings(32));
							    m_viewPrinters[i][w].getHeaderAndFooterPainter(64).setStrings(m_worksheets[w].getPrintOptions().getStrings(64));
					            // A null font in the options leaves the painter's own font in
					            // place.
					            Font font = m_worksheets[w].getPrintOptions().getFont(1);
							    if (font != null)
							       m_viewPrinters[i][w].getHeaderAndFooterPainter(1).setFont(font);
					            font = m_worksheets[w].getPrintOptions().getFont(2);
							    if (font != null)
							       m_viewPrinters[i][w].getHeaderAndFooterPainter(2).setFont(font);
					            font = m_worksheets[w].getPrintOptions().getFont(4);
							    if (font != null)
							       m_viewPrinters[i][w].getHeaderAndFooterPainter(4).setFont(font);
					            font = m_worksheets[w].getPrintOptions().getFont(16);
							    if (font != null)
							       m_viewPrinters[i][w].getHeaderAndFooterPainter(16).setFont(font);
					            font = m_worksheets[w].getPrintOptions().getFont(32);
							    if (font != null)
							       m_viewPrinters[i][w].getHeaderAndFooterPainter(32).setFont(font);
					            font = m_worksheets[w].getPrintOptions().getFont(64);
							    if (font != null)
							       m_viewPrinters[i][w].getHeaderAndFooterPainter(64).setFont(font);
								m_viewPrinters[i][w].setRepeatComponent(1   , m_worksheets[w].getPrintOptions().isRepeatComponent(1));
								m_viewPrinters[i][w].setRepeatComponent(2   , m_worksheets[w].getPrintOptions().isRepeatComponent(2));
								m_viewPrinters[i][w].setRepeatComponent(4   , m_worksheets[w].getPrintOptions().isRepeatComponent(4));
								m_viewPrinters[i][w].setRepeatComponent(8   , m_worksheets[w].getPrintOptions().isRepeatComponent(8));
								m_viewPrinters[i][w].setRepeatComponent(16  , m_worksheets[w].getPrintOptions().isRepeatComponent(16));
								m_viewPrinters[i][w].setRepeatComponent(32  , m_worksheets[w].getPrintOptions().isRepeatComponent(32));
								m_viewPrinters[i][w].setRepeatComponent(64  , m_worksheets[w].getPrintOptions().isRepeatComponent(64));
                                m_viewPrinters[i][w].setRepeatComponent(128 , m_worksheets[w].getPrintOptions().isRepeatComponent(128));
							}
						}
						// Cases where there are two series of text strings
						if (m_viewPrinters[0][w] != null && m_viewPrinters[1][w] != null)
						{
							// With two printers the worksheet text is split. The top printer
							// always gets the title and the bottom one always gets the text area.
							// Each also gets the other text only when repeat component 128 (text
							// area on top) or 64 (title on bottom) is set. Nulls are set
							// explicitly so text from an earlier setup does not remain.
							if (m_worksheets[w].getTitle() != null)
							    m_viewPrinters[0][w].setTopFormattedText(m_worksheets[w].getTitle());
							else
							    m_viewPrinters[0][w].setTopFormattedText(null);
							if (m_worksheets[w].getTextArea() != null && isRepeatComponent(128, w))
							    m_viewPrinters[0][w].setBottomFormattedText(m_worksheets[w].getTextArea());
							else
							    m_viewPrinters[0][w].setBottomFormattedText(null);
							if (m_worksheets[w].getTitle() != null && isRepeatComponent(64, w))
							    m_viewPrinters[1][w].setTopFormattedText(m_worksheets[w].getTitle());
							else
							    m_viewPrinters[1][w].setTopFormattedText(null);
							if (m_worksheets[w].getTextArea() != null)
							    m_viewPrinters[1][w].setBottomFormattedText(m_worksheets[w].getTextArea());
							else
							    m_viewPrinters[1][w].setBottomFormattedText(null);
						}
			      }
	}



	/*
	 * @method public void endPrint()
	 * @desc Helps free up any resources used to print the pages.  You
	 * should call this method when you are finished printing.
	 * @alias Print and Preview
	 */
	public void endPrint()
	{
		// Needs startPrint to have built the printers. Ends every printer held, including those
		// built later by print.
		for (int i = 0;i < m_viewPrinters.length;i++)
		{
			for (int j = 0;j < m_viewPrinters[i].length;j++)
			     if (m_viewPrinters[i][j] != null)
				     m_viewPrinters[i][j].endPrint();
		}
	}

	/*
	 * @method public boolean goToFirstPage(Graphics graphics)
	 * @desc Goes to the first page.  You can render this page
	 * using <CODE>renderFirstPage(Graphics)</CODE>.
	 * @alias Preview Support
	 * @param graphics A <CODE>java.awt.Graphics</CODE> object
	 * @return true, if the method is successful.
	 * @see #prepareFirstPage(Graphics)
	 */
	public boolean goToFirstPage(Graphics graphics)
	{
		// Pages are stepped through with rendering off, so walking back from page n prepares n
		// pages without drawing them. m_render is restored afterwards.
		m_render = false;
		while (hasPrevPage())
			   preparePrevPage(graphics);
		m_render = true;
		return true;
	}



	/*
	 * @method public boolean renderFirstPage(Graphics graphics)
	 * @desc Renders the current page on the graphics.
	 * @alias Preview Support
	 * @param graphics A <CODE>java.awt.Graphics</CODE> object
	 * @return true, if the method is successful.
	 * @see #prepareFirstPage(Graphics)
	 */
	public boolean renderFirstPage(Graphics graphics)
	{
		  m_currentViewPrinter.renderPage(graphics);
		  return true;
	}



	/*
	 * @method public boolean goToLastPage(Graphics graphics)
	 * @desc Goes to the last page.  You can render this page
	 * using <CODE>renderLastPage(Graphics)</CODE>.
	 * @alias Preview Support
	 * @param graphics A <CODE>java.awt.Graphics</CODE> object
	 * @return true, if the method is successful.
	 */
	public boolean goToLastPage(Graphics graphics)
	{
		m_render = false;
		while (hasNextPage())
			   prepareNextPage(graphics);
		m_render = true;
		return true;
	}


	/*
	 * @method public boolean renderLastPage(Graphics graphics)
	 * @desc Renders the current page on the graphics.
	 * @alias Preview Support
	 * @param graphics A <CODE>java.awt.Graphics</CODE> object
	 * @return true, if the method is successful.
	 */
	public boolean renderLastPage(Graphics graphics)
	{
		 m_currentViewPrinter.renderPage(graphics);
		 return true;
	}



	/*
	 * @method public boolean prepareFirstPage(Graphics graphics)
	 * @desc Prepares the page after the current one without rendering it and returns true or
	 * false.
	 * @alias Preview Support
	 * @param graphics A <CODE>java.awt.Graphics</CODE> object
	 * @return true, if the method is successful.
	 * @see #goToFirstPage(Graphics)
	 * @see #renderFirstPage(Graphics)
	 */
	public boolean prepareFirstPage(Graphics graphics)
	{
		   boolean returnVal = false;
		   try
		   {
			   m_render = false;
			   // Asks for m_pageIndex+1 like prepareNextPage; right after startPrint that is page
			   // 0. A null PageFormat is accepted because the paging methods only pass it along.
			   returnVal = (print(graphics,null,m_pageIndex+1) == PAGE_EXISTS);
			   m_render = true;
			   if (returnVal == false)
			       return false;
			   else
			       return true;
	       }
		   catch (PrinterException e)
		   {
			  // Rendering is switched back on even when print fails; otherwise later pages would
			  // never draw.
			  m_render = true;
			  return false;
		   }
	}

	/*
	 * @method public boolean preparePrevPage(Graphics graphics)
	 * @desc Goes to the previous page without rendering it.
	 * Returns true if there was a previous page to go to.
	 * @alias Preview Support
	 * @param graphics A <CODE>java.awt.Graphics</CODE> object
	 * @return true, if the method is successful.
	 */
	public boolean preparePrevPage(Graphics graphics)
	{
	   boolean returnVal = false;
	   try
	   {
		   m_render = false;
		   returnVal = (print(graphics,null,m_pageIndex-1) == PAGE_EXISTS);
		   m_render = true;
		   if (returnVal == false)
		       return false;
		   else
		       return true;
       }
	   catch (PrinterException e)
	   {
		  m_render = true;
		  return false;
	   }
	}



	/*
	 * @method public boolean prepareNextPage(Graphics graphics)
	 * @desc Goes to the next page without rendering it.
	 * Returns true if there was a next page to go to.
	 * @alias Preview Support
	 * @param graphics A <CODE>java.awt.Graphics</CODE> object
	 * @return true, if the method is successful.
	 * @see #prepareFirstPage(Graphics)
	 */
	public boolean prepareNextPage(Graphics graphics)
	{
	    boolean returnVal = false;
	   try
	   {
		   m_render = false;
		   returnVal =  (print(graphics,null,m_pageIndex+1) == PAGE_EXISTS);
		   m_render = true;
		   if (returnVal == false)
		       return false;
		   else
		       return true;
      }
	   catch (PrinterException e)
	   {
		  m_render = true;
		  return false;
	   }
	}

	/*
	 * @method public boolean hasNextPage()
	 * @desc Determines if there are more pages after the current one.
	 * @alias Preview Support
	 * @return true, if there is a next page.
	 * @see #prepareNextPage(Graphics)
	 */
	public boolean hasNextPage()
	{
		// Any worksheet after the current one counts as a next page, without checking that it has
		// pages. m_currentViewPrinter must already be set, that is, at least one page printed.
		if (m_currentWorksheetIndex < m_viewPrinters[0].length-1)
	            return true;
		else
		if (m_currentViewPrinter.hasNextPage() == true)
			return true;
		else
		{
		   ViewPrinter topPrinter = m_viewPrinters[0][m_currentWorksheetIndex];
		   ViewPrinter bottomPrinter = m_viewPrinters[1][m_currentWorksheetIndex];
		   if ((m_currentViewPrinter == topPrinter) && (bottomPrinter != null))
			   return true;
		   else
			   return false;
		}
	}


	/**
	 * A null current printer means no page has been printed yet, which counts as a page to come.
	 */
	public boolean hasAdditionalPageInCurrentWorksheet()
	{
		if (m_currentViewPrinter != null)
		{
		   if (m_currentViewPrinter.hasNextPage() == true)
			    return true;
		   else
		   {
		      ViewPrinter topPrinter = m_viewPrinters[0][m_currentWorksheetIndex];
		      ViewPrinter bottomPrinter = m_viewPrinters[1][m_currentWorksheetIndex];
		      if ((m_currentViewPrinter == topPrinter) && (bottomPrinter != null))
			      return true;
		      else
			      return false;
		   }
		 }
		 else
		     return true;
	}
	/*
	 * @method public boolean hasPrevPage()
	 * @desc Determines if there are pages before the current one.
	 * @alias Preview Support
	 * @return true, if there is a previous page.
	 * @see #preparePrevPage(Graphics)
	 */
	public boolean hasPrevPage()
	{
		// Based only on the page index: page 0, and the -1 before the first page, have no previous
		// page.
		if (m_pageIndex > 0)
			return true;
		else
			return false;
	}


	private PageFormat m_pageFormat;
	/*
	 * @method public void setPageFormat(PageFormat pageFormat)
	 * @desc Sets the size of the page for printing and previewing.
	 * The orientation and paper size are also stored in the print options
	 * of the current worksheet.
	 * @param pageFormat A page format object.
	 * @alias Print and Preview
	 */
	public void setPageFormat(PageFormat pageFormat)
	{
		// pageFormat must not be null. Orientation and paper size go only to the current
		// worksheet's options; margins are not taken from it.
		m_pageFormat = pageFormat;
		m_viewDimension = new Dimension((int)m_pageFormat.getWidth(),(int)m_pageFormat.getHeight());
		m_worksheets[m_currentWorksheetIndex].getPrintOptions().setPageOrientation(pageFormat.getOrientation());
		Paper paper = pageFormat.getPaper();
		m_worksheets[m_currentWorksheetIndex].getPrintOptions().setPaperSize(paper.getWidth(),paper.getHeight());
	}


	/*
	 * @method public PageFormat getPageFormat()
	 * @desc Gets the page format currently being used.
	 * @return the page format
	 * @alias Print and Preview
	 */
	public PageFormat getPageFormat()
	{
		return m_pageFormat;

	}



	/*
	 * @method public PageFormat getPageFormat(int worksheetIndex)
	 * @desc Returns the page format currently being used for the desired
	 * worksheet.
	 * @param worksheetIndex The index of the worksheet who's page format will be retrieved.
	 * @return the page format
	 * @alias Print and Preview
	 */
	public PageFormat getPageFormat(int worksheetIndex)
	{
		PageFormat pageFormat = new PageFormat();
    	// An index past the last worksheet gets a default PageFormat.
    	if (worksheetIndex < m_worksheets.length)
		{
    		int orientation = m_worksheets[worksheetIndex].getPrintOptions().getPageOrientation();
    		double paperWidth = m_worksheets[worksheetIndex].getPrintOptions().getPaperWidth();
    		double paperHeight = m_worksheets[worksheetIndex].getPrintOptions().getPaperHeight();

    		// If the orientation and paper size has never been set then return the page format from the UI
    		if (orientation ==  -1 && paperWidth == 0.0D && paperHeight == 0.0D)
    		{
    		    // m_pageFormat is null until setPageFormat is called, so a worksheet with no
    		    // stored page setup needs it set before getViewDimension.
    		    return m_pageFormat;
    		}

    		pageFormat.setOrientation(orientation);
    		double topMargin = m_worksheets[worksheetIndex].getPrintOptions().getTopMargin();
    		double leftMargin = m_worksheets[worksheetIndex].getPrintOptions().getLeftMargin();
    		double bottomMargin = m_worksheets[worksheetIndex].getPrintOptions().getBottomMargin();
    		double rightMargin = m_worksheets[worksheetIndex].getPrintOptions().getRightMargin();

    		Paper paper = new Paper();
    		paper.setSize(paperWidth, paperHeight);
    		// Margins are subtracted from the paper size. For example, 612 x 792 paper with 72 on
    		// every side leaves a 468 x 648 imageable area.
    		paper.setImageableArea(leftMargin, topMargin, paperWidth - (leftMargin + rightMargin), paperHeight - (topMargin + bottomMargin));
    		pageFormat.setPaper(paper);
    	}
		return pageFormat;
	}

	/**
	 * Indexed [row][worksheet], with row 0 the top printer and row 1 the bottom printer. Null
	 * until startPrint or setPrintOrPreviewView builds it.
	 */
	private ViewPrinter[][] m_viewPrinters;
	private Worksheet[] m_worksheets = null;
	private ViewPrinter m_currentViewPrinter = null;
	private int m_currentWorksheetIndex = 0;
	/**
	 * Builds the printers of one worksheet into column worksheetIndex. Index 0 allocates a fresh
	 * [2][n] array and drops every printer already built, so it must come before any other index.
	 */
	private void createViewPrinters(Worksheet[] worksheets, int worksheetIndex)
	{
        boolean crosstabAdded = false;
        boolean tableAdded = false;
		boolean graphAdded = false;
        if (worksheetIndex == 0)
             m_viewPrinters = new ViewPrinter[2][worksheets.length];

        Worksheet worksheet = worksheets[worksheetIndex];
		DataviewCommon[] dataviews = worksheet.getDataviews();
		// With one dataview only row 0 is used. The view filter is a bit mask: GRAPH_ONLY is 1,
		// GRIDVIEW_ONLY is 2 and ALL_VIEWS is both. For example, 3 & 2 = 2 lets a crosstab in.
		if (dataviews.length == 1)
		{
			if (dataviews[0] instanceof Crosstab  && (m_printOrPreviewView &  GRIDVIEW_ONLY) != 0)
			{
			    CrosstabPrinter printer = new CrosstabPrinter((Crosstab)dataviews[0]);
				m_viewPrinters[0][worksheetIndex] = printer;
				crosstabAdded = true;
			}
			else
			if (dataviews[0] instanceof Table  && (m_printOrPreviewView &  GRIDVIEW_ONLY) != 0)
			{
			    TablePrinter printer = new TablePrinter((Table)dataviews[0]);
				m_viewPrinters[0][worksheetIndex] = printer;
				tableAdded = true;
			}
			else
			if (dataviews[0] instanceof Graph && (m_printOrPreviewView &  GRAPH_ONLY) != 0)
			{
				GraphPrinter printer = createGraphPrinter((Graph)dataviews[0]);
				m_viewPrinters[0][worksheetIndex] = printer;
				graphAdded = true;
			}
			if (worksheet.getTitle() != null && m_viewPrinters[0][worksheetIndex] != null)
			    m_viewPrinters[0][worksheetIndex].setTopFormattedText(worksheet.getTitle());
			if (worksheet.getTextArea() != null && m_viewPrinters[0][worksheetIndex] != null)
			    m_viewPrinters[0][worksheetIndex].setBottomFormattedText(worksheet.getTextArea());
		}
		else
		if (dataviews.length == 2)
		{
			 // With two dataviews one is taken to be the Graph. If the first is not a Graph, the
			 // second is cast to Graph, which throws ClassCastException when it isn't one.
			 int graphViewIndex = 0;
			 int dataviewIndex = 1;
			 if (dataviews[0] instanceof Graph)
			 {
				 graphViewIndex = 0;
				 dataviewIndex = 1;
			 }
			 else
			 {
				 graphViewIndex = 1;
				 dataviewIndex = 0;
			 }
			 int orientation = worksheet.getWorksheetLayout().getOrientation();
		     // The orientation picks the rows. 100 and 300 put the graph in row 0 and the grid in
		     // row 1, and 200 and 400 do the reverse. 500 builds only the grid printer and 600
		     // only the graph printer; any other value builds none.
		     if (orientation == 100 || orientation == 300)
			 {
			  if ((m_printOrPreviewView &  GRAPH_ONLY) != 0)
			  {
			     GraphPrinter printer = createGraphPrinter((Graph)dataviews[graphViewIndex]);
			     m_viewPrinters[0][worksheetIndex] = printer;
				 graphAdded = true;
	          }
	          if (dataviews[dataviewIndex] instanceof Crosstab  && (m_printOrPreviewView &  GRIDVIEW_ONLY) != 0)
			  {
			      CrosstabPrinter printer = new CrosstabPrinter((Crosstab)dataviews[dataviewIndex]);
				  m_viewPrinters[1][worksheetIndex] = printer;
				  crosstabAdded = true;
			  }
			  else
			  if (dataviews[dataviewIndex] instanceof Table  && (m_printOrPreviewView &  GRIDVIEW_ONLY) != 0)
			  {
			      TablePrinter printer = new TablePrinter((Table)dataviews[dataviewIndex]);
				  m_viewPrinters[1][worksheetIndex] = printer;
				  tableAdded = true;
			  }
		    }
		    else
		    if (orientation == 200 || orientation == 400)
		    {
					if (dataviews[dataviewIndex] instanceof Crosstab  && (m_printOrPreviewView &  GRIDVIEW_ONLY) != 0)
		            {
		               CrosstabPrinter printer = new CrosstabPrinter((Crosstab)dataviews[dataviewIndex]);
					   m_viewPrinters[0][worksheetIndex] = printer;
					   crosstabAdded = true;
		            }
		            else
		            if (dataviews[dataviewIndex] instanceof Table  && (m_printOrPreviewView &  GRIDVIEW_ONLY) != 0)
		            {
		               TablePrinter printer = new TablePrinter((Table)dataviews[dataviewIndex]);
					   m_viewPrinters[0][worksheetIndex] = printer;
					   tableAdded = true;
		            }
				    if ((m_printOrPreviewView &  GRAPH_ONLY) != 0)
				    {
					    GraphPrinter printer = createGraphPrinter((Graph)dataviews[graphViewIndex]);
		                m_viewPrinters[1][worksheetIndex] = printer;
					    graphAdded = true;
		            }
			}
			else
			if (orientation == 500)
			{
				if (dataviews[dataviewIndex] instanceof Crosstab  && (m_printOrPreviewView &  GRIDVIEW_ONLY) != 0)
	            {
				   CrosstabPrinter printer = new CrosstabPrinter((Crosstab)dataviews[dataviewIndex]);
					m_viewPrinters[0][worksheetIndex] = printer;
					crosstabAdded = true;
				}
				else
				if (dataviews[dataviewIndex] instanceof Table  && (m_printOrPreviewView &  GRIDVIEW_ONLY) != 0)
	            {
				   TablePrinter printer = new TablePrinter((Table)dataviews[dataviewIndex]);
					m_viewPrinters[0][worksheetIndex] = printer;
					tableAdded = true;
				}
		    }
			else
			if (orientation == 600 && (m_printOrPreviewView &  GRAPH_ONLY) != 0)
			{
				GraphPrinter printer = createGraphPrinter((Graph)dataviews[graphViewIndex]);
				m_viewPrinters[0][worksheetIndex] = printer;
				graphAdded = true;
			}
			// Cases where there are two series of text strings
			if (m_viewPrinters[0][worksheetIndex] != null && m_viewPrinters[1][worksheetIndex] != null)
			{
				if (worksheet.getTitle() != null)
			        m_viewPrinters[0][worksheetIndex].setTopFormattedText(worksheet.getTitle());
				if (worksheet.getTextArea() != null && isRepeatComponent(64))
			        m_viewPrinters[0][worksheetIndex].setBottomFormattedText(worksheet.getTextArea());
				if (worksheet.getTitle() != null && isRepeatComponent(64))
			        m_viewPrinters[1][worksheetIndex].setTopFormattedText(worksheet.getTitle());
				if (worksheet.getTextArea() != null)
			        m_viewPrinters[1][worksheetIndex].setBottomFormattedText(worksheet.getTextArea());
			}
			else
			{
				ViewPrinter printer = null;
				if (m_viewPrinters[0][worksheetIndex] != null)
					printer = m_viewPrinters[0][worksheetIndex];
				else
					printer = m_viewPrinters[1][worksheetIndex];
				// Both can be null when the selected views exclude every dataview of the layout
				if (printer != null)
				{
					if (worksheet.getTitle() != null)
						printer.setTopFormattedText(worksheet.getTitle());
					if (worksheet.getTextArea() != null)
						printer.setBottomFormattedText(worksheet.getTextArea());
				}
			}

	    }
		// m_viewPrinterType is overwritten by each worksheet built, so once print reaches later
		// worksheets it reflects the last one. When no printer was added it keeps its previous
		// value.
		if (crosstabAdded == true && graphAdded == true)
		    m_viewPrinterType =  6;
		else
		if (tableAdded == true && graphAdded == true)
		    m_viewPrinterType =  7;
		else
		if (crosstabAdded == true)
		    m_viewPrinterType =  4;
		else
		if (tableAdded == true)
		    m_viewPrinterType =  3;
		else
		if (graphAdded == true)
		    m_viewPrinterType =  5;
	}

	private GraphPrinter createGraphPrinter(Graph graph)
	{
		GraphPrinter printer = null;
		// A graph with a parent is printed through a copy, and WorksheetGraphPrinter flags the
		// displayed graph for the print run. A graph without a parent is printed itself, taking
		// the remembered graph size when its own width or height is 0.
		if (graph.getParent() != null)
		{
		    Graph duplicate = createCloneGraph(graph);
		    printer = new WorksheetGraphPrinter(graph, duplicate);
		}
		else
		{
		    if ((graph.getSize().width == 0 || graph.getSize().height == 0) && m_graphDimension != null)
		        graph.setImageSize(m_graphDimension);
			printer = new GraphPrinter(graph);
	    }
		return printer;
	}

	private WorksheetHeaderAndFooterPainter m_headerFooter = null;
	/**
	 * One shared painter serves every header and footer id. It reads and writes worksheet 0's
	 * print options under whichever id was set last, and holds no strings or font of its own.
	 */
	private class WorksheetHeaderAndFooterPainter extends HeaderAndFooterPainter
	{
		int m_headerOrFooterID = 0;
		public  WorksheetHeaderAndFooterPainter(Dataview dataview, int headerOrFooterID, Font font, Object[] strings, int justificationType)
		{
			super(dataview,headerOrFooterID,font,strings,justificationType);
		}

		public void setHeaderFooterID(int headerOrFooterID)
		{
			m_headerOrFooterID = headerOrFooterID;
		}

	    public String[] getStrings()
	    {
		   return m_worksheets[0].getPrintOptions().getStrings(m_headerOrFooterID);
	    }

	    public Font getFont()
	    {
		   return m_worksheets[0].getPrintOptions().getFont(m_headerOrFooterID);
	    }
	    /**
	    * Sets the strings for this object
	    */
	    public void setStrings(String[] strings)
	    {
			m_worksheets[0].getPrintOptions().setStrings(strings,m_headerOrFooterID);
	    }

	    /**
	    * Sets the font for this object
	    */
	    public void setFont(Font font)
	    {
			m_worksheets[0].getPrintOptions().setFont(font,m_headerOrFooterID);
	    }
	}

	private boolean m_switchedPrinters = false;
	private boolean m_previewMode = false;
	private int m_pageIndex = -1;
	private Dimension m_graphDimension = null;
	private Dimension m_viewDimension = null;
	private int m_seqPageNumber = 0;
	private Locale m_locale = null;
	private boolean m_render = true;
	private int m_forwardReturnVal = -1;
	private int m_reverseReturnVal = -1;
	private boolean m_printer1Started = false;
	private boolean m_printer2Started = false;
	private boolean m_printer1Done = false;
	private boolean m_printer2Done = false;
	private boolean m_printer1RevDone = false;
	private boolean m_printer2RevDone = false;
	private int m_reverseSwitchCount = 0;
	private int m_forwardSwitchCount = 0;





	/**
	 * @method public Locale getLocale()
	 * @desc Returns the Locale of the ViewPrinter
	 * @return the Locale
	 */
    public Locale getLocale()
	{
		if (m_locale != null)
			return m_locale;
		else
			return Locale.getDefault();
	}

	/*
	 * @method public void setLocale(Locale locale)
	 * @desc Sets the Locale of the ViewPrinter
	 */
    public void setLocale(Locale locale)
    {
    	m_locale = locale;
	}

	/**
	 * @method public boolean isDataviewTitleVisible()
	 * @desc Indicates if the Title of the View is visible; always returns false.
	 */
	public boolean isDataviewTitleVisible()
	{
		return false;
	}

	/**
	 * @method public boolean isDataviewSubtitleVisible()
	 * @desc Indicates if the Subtitle of the View is visible; always returns false.
	 */
    public boolean isDataviewSubtitleVisible()
    {
		return false;
	}

	/**
	 * @method public boolean isDataviewFootnoteVisible()
	 * @desc Indicates if the Footnote of the View is visible; always returns false.
	 */
    public boolean isDataviewFootnoteVisible()
    {
		return false;
	}

	/**
	 * @method public Dimension getViewDimension()
	 * @desc Returns the page size of the current worksheet.
	 */
    public Dimension getViewDimension()
    {
		 PageFormat format =  getPageFormat(m_currentWorksheetIndex);
		 return new Dimension((int)format.getWidth(), (int)format.getHeight());
	}

	/*
	 * @method public void setSequentialPageNumber(int pageNumber)
	 * @desc Does nothing; the page numbers are set on the view printers while printing.
	 * @param pageNumber Ignored.
	 */
	public void setSequentialPageNumber(int pageNumber) {}

	public int getSequentialPageNumber()
	{
		    // Needs a current view printer, so it throws NullPointerException before the first
		    // page is printed.
		    return  m_currentViewPrinter.getSequentialPageNumber();
	}


	/**
	 * @method public boolean isFirstPhysicalPage()
	 * @desc Always returns false for worksheet printing.
	 * @return the value returned.
	 * @see #isLastPhysicalPage
	 */
	public boolean isFirstPhysicalPage()
	{
		 return false;
	}

	/**
	 * @method public boolean isLastPhysicalPage()
	 * @desc Always returns false for worksheet printing.
	 * @return the value returned.
	 * @see #isFirstPhysicalPage
	 */
	public boolean isLastPhysicalPage()
	{
		 return false;
	}

		/*
	 * @method public boolean renderPage(Graphics graphics)
	 * @desc Renders the current page of the current view printer.
	 * @param graphics The graphics context to render the contents of the page on.
	 * @return <CODE>true</CODE> if there is a current view printer.
	 * @see #renderFirstPage(Graphics)
	 * @see #renderLastPage(Graphics)
	 */
	public boolean renderPage(Graphics g)
	{
		 if (m_currentViewPrinter != null)
         {
		     m_currentViewPrinter.renderPage(g);
		     return true;
		 }
		 else
		     return false;
	}


	/*
	 * @method public Cursor getWaitCursor()
	 * @desc Returns the wait cursor for paging or rendering.
	 * @return the wait cursor
	 */
	public Cursor getWaitCursor()
	{
		if (m_waitCursor  !=  null)
		    return m_waitCursor;
		else
		    return Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	}


	/*
	 * @method public void setWaitCursor(Cursor cursor)
	 * @desc Sets the wait cursor for paging or rendering.
	 * @param waitCursor A wait cursor for paging or rendering.
	 */
	public void setWaitCursor(Cursor waitCursor)
	{
	    m_waitCursor = waitCursor;
	}

	/*
	 * @method public Cursor getDefaultCursor()
	 * @desc Returns the default cursor for paging or rendering.
	 * @return the default cursor
	 */
	public Cursor getDefaultCursor()
	{
		if (m_defaultCursor != null)
		     return m_defaultCursor;
		else
		     return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	/*
	 * @method public void setDefaultCursor(Cursor cursor)
	 * @desc Sets the default cursor for paging or rendering.
	 * @param defaultCursor A default cursor for paging or rendering.
	 */
	public void setDefaultCursor(Cursor defaultCursor)
	{
		m_defaultCursor = defaultCursor;
	}


	/*
	 * @method public ViewPrinter getCurrentViewPrinter()
	 * @desc Returns the ViewPrinter whose page is currently being used. Can be null if no page
	 * has been printed yet.
	 * @return the ViewPrinter
	 */
	public ViewPrinter getCurrentViewPrinter()
	{
		return m_currentViewPrinter;
	}


	public int getCurrentWorksheetIndex()
	{
		return m_currentWorksheetIndex;
	}

	private Cursor m_waitCursor = null;
	private Cursor m_defaultCursor = null;
	private int m_maxPageCount = 0;

	/**
	 * Draws the copy while keeping the displayed original in print-or-preview mode between
	 * startPrint and endPrint.
	 */
	private class WorksheetGraphPrinter extends GraphPrinter
	{
		private Graph _orig;

		public WorksheetGraphPrinter(Graph orig, Graph newGraph)
		{
			super(newGraph);
			_orig = orig;
		}

		public boolean startPrint(boolean previewMode)
		{
			_orig.setPrintOrPreviewMode(true);
			return super.startPrint(previewMode);
		}

		public void endPrint()
		{
			_orig.setPrintOrPreviewMode(false);
			super.endPrint();
		}
	}

	public Graph getCurrentPrintedGraph()
	{
		// Row 0 must hold a printer. When its dataview is not a Graph, the graph is taken from row
		// 1.
		if (m_viewPrinters[0][getCurrentWorksheetIndex()].getDataview() instanceof Graph)
		    return (Graph)m_viewPrinters[0][getCurrentWorksheetIndex()].getDataview();
		else
		    return (Graph)m_viewPrinters[1][getCurrentWorksheetIndex()].getDataview();
	}

	private Graph m_clone = null;


	/** Copies the given graph into a reusable graph used for printing. **/
	private Graph createCloneGraph(Graph orig)
	{
		// clone the graph.
		Graph clone = null;
		// One clone is shared: every call reloads the same Graph from orig, so the clone always
		// reflects the graph passed last.
		if (m_clone == null)
		{
			clone = new Graph();
			m_clone = clone;
		}
		else
			clone = m_clone;

		try
		{
			// Reset first so no setting from a previously cloned graph carries over.
			clone.resetToDefault(1);
		    clone.setXMLAsString(orig.getXMLAsString());
			clone.setBaseStyle(orig.getBaseStyle());
			clone.setLocale(orig.getLocale());
			clone.setTokenSubstitution(orig.getTokenSubstitution());
			clone.setDataSource(orig.getDataSource());
			// Totals are switched off only on the copy's data director; the original graph is not
			// touched.
			DataDirector2 dd = (DataDirector2) clone.getDataDirector();
			if (dd != null)
				dd.setProperty("totalsVisibleMode", new Boolean(false));
            // The first nonzero original size seen is remembered in m_graphDimension. Later graphs
            // with a zero width or height take that size.
            if (orig.getSize().width == 0 || orig.getSize().height == 0)
            {
    			clone.setImageSize(m_graphDimension);
    		}
    		else
    		{
    			if (m_graphDimension == null)
    			{
    				// Remember the first graph size and set it on the clone graph.
    				m_graphDimension = orig.getSize();
    				clone.setImageSize(m_graphDimension);
    			}
    			else
    			{
    			    clone.setImageSize(orig.getSize());
    			}
    		}
		    // The copy keeps its set image size instead of fitting a container.
		    clone.setFitToContainer(false);
			clone.loadCompleted();
		}
		catch(Exception e)
		{
			// if we fail to clone leave it as the original graph.
			clone = orig;
		}
		return clone;
	}
}

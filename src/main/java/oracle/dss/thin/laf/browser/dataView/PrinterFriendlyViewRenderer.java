/*
 * Renders a printer-ready HTML copy of the data view held by a PrinterFriendlyView tool, wrapping
 * each printed page in a paragraph and table sized to the chosen paper minus margins. render
 * disables the view and, for grids, clamps a fixed table width and applies the print block sizes.
 * It then prints the current page, every member of edge 2, or a chosen list of edge 2 positions,
 * moving the data director's current position before each renderCurrentPage call.
 * renderCurrentPage tiles grids into row and column blocks and passes each tile to printView,
 * which adds a page break after every page but the last. On normal completion the view's enabled
 * state, the grid settings and any moved edge 2 position are put back.
 */
package oracle.dss.thin.laf.browser.dataView;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.dss.dataView.Model;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.crosstab.CrosstabBean;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.PrinterFriendlyView;
import oracle.dss.thin.beans.dataView.PrinterFriendlyViewBean;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.GraphBean;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.TableBean;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataException;

public class PrinterFriendlyViewRenderer
  implements Renderer
{
  /**
   * Portrait paper dimensions that match the literals returned by getPaperWidth and
   * getPaperHeight; a non-"0" orientation swaps width and height.
   */
  protected static final int LETTER_WIDTH = 612;
  protected static final int LETTER_HEIGHT = 792;
  protected static final int LEGAL_WIDTH = 612;
  protected static final int LEGAL_HEIGHT = 1008;
  protected static final int A4_WIDTH = 595;
  protected static final int A4_HEIGHT = 842;
  /**
   * Total margin subtracted from each paper dimension in printView when the tool reports -1: 72
   * for Netscape and 108 for any other browser.
   */
  protected static final int DEFAULT_NETSCAPE_MARGIN = 72;
  protected static final int DEFAULT_IE_MARGIN = 108;

  /**
   * The tool comes from the component, or from a new default tool with a logged message; a view
   * without a model produces no output, and a DataException during printing is rethrown as
   * ThinRuntimeException.
   */
  public void render(RenderingContext context, UINode comp)
    throws IOException
  {
    Object tempObj = comp.getAttributeValue(context, PrinterFriendlyViewBean.PRINTER_FRIENDLY_VIEW_ATTR);

    PrinterFriendlyView printerTool = null;

    if ((tempObj instanceof PrinterFriendlyView)) {
      printerTool = (PrinterFriendlyView)tempObj;
    }

    // The fallback tool gets the rendering locale so its resource strings, including the logged
    // message, match the page.
    if (printerTool == null) {
      printerTool = new PrinterFriendlyView();
      printerTool.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(printerTool.getResourceString("19051"), new String[] { "PrinterFriendlyView", "PrinterFriendlyViewBean" }));
    }

    ThinDataviewCommon view = printerTool.getView();
    // A missing view is replaced by a new ThinCrosstab, and a null model on whichever view is used
    // ends rendering before anything is written.
    if (view == null)
      view = new ThinCrosstab();
    // Only crosstab, table and graph views get a bean here; this node is what printView renders
    // for each page.
    UINode viewUINode = getViewUINode(view);
    Model model = view.getModel();
    if (model == null) {
      return;
    }

    // When rendering an editable facet and the bean is mutable, the printed view takes this
    // component's ID.
    if ((CaboUtils.isEditableFacet(context)) && ((viewUINode instanceof MutableUINode)))
    {
      ((MutableUINode)viewUINode).setID(comp.getID());
    }

    DataAccess dataAccess = model.getDataAccess();
    DataDirector dataDirector = model.getDataDirector();

    String printRange = printerTool.getPrintRange();
    // A missing range means the current page; a value other than "curPage", "allPages" or
    // "selPage" prints nothing but still runs the disable, enable and restore steps.
    if (printRange == null) {
      printRange = "curPage";
    }
    String paperSize = printerTool.getPrintPaperSize();
    String paperOrientation = printerTool.getPrintPaperOrientation();
    int printNumberRows = printerTool.getPrintRowBlockSize();
    int printNumberColumns = printerTool.getPrintColumnBlockSize();
    int origHTMLRowBlockSize = 0; int origHTMLColumnBlockSize = 0; int origStartRow = 0; int origStartColumn = 0;
    String origTableWidth = null;

    // Paper size is resolved once and used for every page; size "2" with orientation "0" gives 595
    // by 842.
    int paperWidth = getPaperWidth(paperSize, paperOrientation);
    int paperHeight = getPaperHeight(paperSize, paperOrientation);

    boolean bIsGrid = view instanceof ThinGridView;
    boolean bIsGraph = view instanceof ThinGraph;
    boolean bIsNetscape = CaboUtils.isNetscape(context);

    if (bIsGrid) {
      ThinGridView gridview = (ThinGridView)view;
      origTableWidth = gridview.getHTMLTableWidth();
      // Only a fixed width is clamped, so "800" on letter portrait becomes "612" while "100%" is
      // left alone; a width that is neither numeric nor a percentage makes Integer.valueOf throw
      // NumberFormatException.
      if ((origTableWidth != null) && (origTableWidth.indexOf("%") == -1))
      {
        if (Integer.valueOf(origTableWidth).intValue() > paperWidth) {
          gridview.setHTMLTableWidth(Integer.toString(paperWidth));
        }
      }
      if (bIsNetscape)
      {
        gridview.setNetscapeBordersEnabled(true);
      }

      // These originals are saved because renderCurrentPage moves the start row and column for
      // every tile and the block sizes may change just below.
      origHTMLRowBlockSize = gridview.getHTMLRowBlockSize();
      origHTMLColumnBlockSize = gridview.getHTMLColumnBlockSize();
      origStartRow = gridview.getStartRow();
      origStartColumn = gridview.getStartColumn();
      // A block size of zero or less keeps the grid's own block size. renderCurrentPage then
      // steps by that size, or by the full edge extent if it is also zero or less.
      if (printNumberRows > 0) {
        gridview.setHTMLRowBlockSize(printNumberRows);
      }
      if (printNumberColumns > 0) {
        gridview.setHTMLColumnBlockSize(printNumberColumns);
      }

    }

    try
    {
      setViewEnabled(view, false);

      if (printRange.equals("curPage"))
      {
        renderCurrentPage(context, printerTool, view, viewUINode, printNumberRows, printNumberColumns, paperWidth, paperHeight, bIsGrid, bIsNetscape, true);
      }
      else
      {
        int[] index;
        if (printRange.equals("allPages"))
        {
          // The current edge 2 position is saved so it can be restored once every page has been
          // printed.
          index = dataAccess.getEdgeCurrentHPos(2);
          String beanName = view.getThinBeanName();
          int pageCount = dataAccess.getEdgeExtent(2);
          // The layer count minus one is the deepest layer index, passed each time the position is
          // moved.
          int pageNumberInPageDim = dataAccess.getLayerCount(2);
          int[] nextIndex = dataAccess.getFirstHPos(2);

          int count = 0;
          // Walks edge 2 from getFirstHPos through getNextHPos, once per member of its extent;
          // only the final member is flagged as the last page, so no page break follows it.
          for (int i = 0; i < pageCount; count++)
          {
            boolean lastPage = i == pageCount - 1;

            dataDirector.changeEdgeCurrentHPos(2, nextIndex, pageNumberInPageDim - 1);

            if (bIsGraph)
            {
              // Graph views get a distinct bean name per page, such as the original name plus
              // "_0", "_1", and the original name is put back after the loop.
              view.setThinBeanName(beanName + "_" + i);
            }

            renderCurrentPage(context, printerTool, view, viewUINode, printNumberRows, printNumberColumns, paperWidth, paperHeight, bIsGrid, bIsNetscape, lastPage);

            nextIndex = dataAccess.getNextHPos(2, nextIndex);

            i++;
          }

          if (bIsGraph)
          {
            view.setThinBeanName(beanName);
          }

          // The saved position is restored using its own length minus one as the layer index.
          dataDirector.changeEdgeCurrentHPos(2, index, index.length - 1);
        }
        else if (printRange.equals("selPage"))
        {
          index = dataAccess.getEdgeCurrentHPos(2);
          String beanName = view.getThinBeanName();

          // Each element is an int[] edge 2 position whose last index, page.length - 1, is passed
          // as the layer; a null vector prints nothing and leaves the position and bean name
          // untouched.
          Vector pages = printerTool.getPrintHPos();

          if (pages != null)
          {
            int pageCount = pages.size();
            int count = 0;
            for (int i = 0; i < pageCount; count++)
            {
              boolean lastPage = i == pageCount - 1;

              int[] page = (int[])pages.elementAt(i);

              dataDirector.changeEdgeCurrentHPos(2, page, page.length - 1);
              if (bIsGraph)
              {
                view.setThinBeanName(beanName + "_" + i);
              }

              renderCurrentPage(context, printerTool, view, viewUINode, printNumberRows, printNumberColumns, paperWidth, paperHeight, bIsGrid, bIsNetscape, lastPage);

              i++;
            }

            dataDirector.changeEdgeCurrentHPos(2, index, index.length - 1);
            if (bIsGraph)
            {
              view.setThinBeanName(beanName);
            }
          }
        }

      }

      setViewEnabled(view, true);

      // The table width is restored as saved, including a null or percentage value that was never
      // clamped.
      if (bIsGrid) {
        ThinGridView gridview = (ThinGridView)view;
        gridview.setHTMLTableWidth(origTableWidth);
        if (bIsNetscape) {
          gridview.setNetscapeBordersEnabled(false);
        }
        gridview.setStartRow(origStartRow);
        gridview.setStartColumn(origStartColumn);
        gridview.setHTMLRowBlockSize(origHTMLRowBlockSize);
        gridview.setHTMLColumnBlockSize(origHTMLColumnBlockSize);
      }
    }
    catch (DataException e) {
      throw new ThinRuntimeException("19477", printerTool.getResourceString("19477"), e);
    }
  }

  /**
   * Prints whatever position edge 2 is currently at; a non-grid view yields one page, while a grid
   * yields one page per tile, and bIsLastPage only reaches the final tile.
   */
  protected void renderCurrentPage(RenderingContext context, PrinterFriendlyView printerTool, ThinDataviewCommon view, UINode viewUINode, int numberRows, int numberColumns, int paperWidth, int paperHeight, boolean bIsGrid, boolean bIsNetscape, boolean bIsLastPage)
    throws DataException, IOException
  {
    // A grid is tiled into blocks of numberRows by numberColumns, and each block is printed as its
    // own page. For example, 25 rows with a block of 10 give start rows 0, 10 and 20. A block size
    // of 0 or less means the grid's own block size, or the whole edge if that is also not positive.
    // An edge with extent 0 prints nothing.
    if (bIsGrid) {
      ThinGridView gridview = (ThinGridView)view;
      DataAccess dataAccess = gridview.getModel().getDataAccess();

      // The edge 1 extent drives the row loop and the edge 0 extent the column loop.
      int edgeNumberRows = dataAccess.getEdgeExtent(1);
      int edgeNumberColumns = dataAccess.getEdgeExtent(0);

      if (numberRows <= 0) {
        numberRows = gridview.getHTMLRowBlockSize() > 0 ? gridview.getHTMLRowBlockSize() : edgeNumberRows;
      }
      if (numberColumns <= 0) {
        numberColumns = gridview.getHTMLColumnBlockSize() > 0 ? gridview.getHTMLColumnBlockSize() : edgeNumberColumns;
      }

      int count = 0;
      for (int j = 0; j < edgeNumberColumns; count++)
      {
        int count2 = 0;
        // Tiles are printed column block by column block: every row block for one start column is
        // printed before the next column block.
        gridview.setStartColumn(j);

        for (int i = 0; i < edgeNumberRows; count2++)
        {
          // With 25 rows in blocks of 10, 8 columns in blocks of 8 and bIsLastPage true, tiles
          // start at rows 0, 10 and 20, and only row 20 passes both tests (30 >= 25, 8 >= 8), so
          // only that tile skips the page break.
          boolean lastPage = (bIsLastPage) && (i + numberRows >= edgeNumberRows) && (j + numberColumns >= edgeNumberColumns);

          gridview.setStartRow(i);

          printView(context, printerTool, viewUINode, paperWidth, paperHeight, bIsNetscape, lastPage);

          i += numberRows;
        }

        j += numberColumns;
      }

    }
    else
    {
      printView(context, printerTool, viewUINode, paperWidth, paperHeight, bIsNetscape, bIsLastPage);
    }
  }

  /**
   * Writes p, table, tr and td around one rendering of the view; on letter portrait in a
   * non-Netscape browser with default margins the table is 612 - 108 = 504 wide and 792 - 108 =
   * 684 high.
   */
  protected void printView(RenderingContext context, PrinterFriendlyView printerTool, UINode viewUINode, int paperWidth, int paperHeight, boolean bIsNetscape, boolean bIsLastPage)
    throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    om.startElement("p");

    // Every page except the last gets a CSS page-break-after style, so each page starts on a new
    // sheet when printed.
    if (!bIsLastPage)
    {
      om.writeAttribute("style", "page-break-after: always");
    }

    om.startElement("table");

    // Only -1 selects the browser default; any other value, including 0, is subtracted as given.
    int marginWidth = printerTool.getTotalHorizontalMargins();
    if (marginWidth == -1) {
      marginWidth = bIsNetscape ? 72 : 108;
    }

    int marginHeight = printerTool.getTotalVerticalMargins();
    if (marginHeight == -1) {
      marginHeight = bIsNetscape ? 72 : 108;
    }

    om.writeAttribute("width", Integer.toString(paperWidth - marginWidth));

    om.writeAttribute("height", Integer.toString(paperHeight - marginHeight));

    om.startElement("tr");
    om.startElement("td");
    om.writeAttribute("valign", "top");

    // A callback set on the tool receives the context, tool and view node and renders the page in
    // place of the default viewUINode.render call.
    if (printerTool.getPrinterFriendlyViewCallback() != null)
      printerTool.getPrinterFriendlyViewCallback().renderViewPage(context, printerTool, viewUINode);
    else
      viewUINode.render(context);
    om.endElement("td");
    om.endElement("tr");
    om.endElement("table");
    om.endElement("p");
  }

  /**
   * Size "0" matches the letter values, "1" legal and "2" A4; orientation "0" returns the portrait
   * width and any other orientation the portrait height, so ("1", "1") gives 1008, and null or
   * unknown input gives 612.
   */
  protected int getPaperWidth(String paperSize, String paperOrientation)
  {
    if ((paperSize == null) || (paperOrientation == null))
    {
      return 612;
    }if (paperSize.equals("0"))
    {
      if (paperOrientation.equals("0")) {
        return 612;
      }

      return 792;
    }if (paperSize.equals("1"))
    {
      if (paperOrientation.equals("0")) {
        return 612;
      }

      return 1008;
    }if (paperSize.equals("2"))
    {
      if (paperOrientation.equals("0")) {
        return 595;
      }

      return 842;
    }

    return 612;
  }

  /**
   * Mirrors getPaperWidth with the two values swapped, so ("1", "1") gives 612, and null or
   * unknown input gives 792.
   */
  protected int getPaperHeight(String paperSize, String paperOrientation)
  {
    if ((paperSize == null) || (paperOrientation == null))
    {
      return 792;
    }if (paperSize.equals("0"))
    {
      if (paperOrientation.equals("0")) {
        return 792;
      }

      return 612;
    }if (paperSize.equals("1"))
    {
      if (paperOrientation.equals("0")) {
        return 1008;
      }

      return 612;
    }if (paperSize.equals("2"))
    {
      if (paperOrientation.equals("0")) {
        return 842;
      }

      return 595;
    }

    return 792;
  }

  /**
   * Checked in the order crosstab, table, graph; any other view type gets null.
   */
  protected UINode getViewUINode(ThinDataviewCommon thinDataView)
  {
    if ((thinDataView instanceof ThinCrosstab))
      return new CrosstabBean(thinDataView);
    if ((thinDataView instanceof ThinTable))
      return new TableBean(thinDataView);
    if ((thinDataView instanceof ThinGraph)) {
      return new GraphBean(thinDataView);
    }

    return null;
  }

  /**
   * Only crosstab, graph and table views are toggled; other view types are left as they are.
   */
  protected void setViewEnabled(ThinDataviewCommon thinDataView, boolean bEnabled)
  {
    if ((thinDataView instanceof ThinCrosstab))
    {
      ((ThinCrosstab)thinDataView).setEnabled(bEnabled);
    }
    else if ((thinDataView instanceof ThinGraph))
    {
      ((ThinGraph)thinDataView).setEnabled(bEnabled);
    }
    else if ((thinDataView instanceof ThinTable))
    {
      ((ThinTable)thinDataView).setEnabled(bEnabled);
    }
  }
}

package oracle.dss.graph;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JFrame;

import oracle.bali.ewt.painter.PaintContext;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.PaginationRecord;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;

/**
 * @hidden
 * This class is used by the Graph component for print/preview operations.
 */
public class GraphPrinter
  extends ViewPrinter
{
  /**
   * Constructor. Creates an <code>GraphPrinter</code> associated with the <code>Graph</code>
   * component argument.
   */
  public GraphPrinter(Graph graph)
  {
    // The PFJ is read here and again by setGraph; printing sizes, lays out and draws through it.
    super(graph);
    this.graph = graph;

    pfj = this.graph.getPFJ();
  }

  /**
   */
  public int getViewPrinterType()
  {
    return 2;
  }

  /**
   */
  public boolean startPrint()
  {
    return startPrint(false);
  }

  /**
   */
  public boolean startPrint(boolean preview)
  {
    // check if Graph has data. Graph does not have PaginationRecord, do not
    // need this information
    if (graph.isDataUnavailable())
    {
      graph.getErrorHandler().log("data is unavailable to print", this.getClass().
                                  getName(), "startPrint");
      return false;
    }

    // Saved so endPrint can put it back, because a graph without a parent has fit-to-container
    // turned off below.
    oldFitToContainer = graph.isFitToContainer();

    // if no parent container
    if (graph.getParent() == null)
    {
      // create Frame
      m_frame = new JFrame();
      // set Graph size
      graph.setSize(400, 400);

      // add Graph to Frame
      m_frame.getContentPane().add("Center", graph);

      // pack Frame
      m_frame.pack();

      // reset fitToContainer property
      graph.setFitToContainer(false);
    }

    // minimum printable size is 20 in each direction
    if ( (paperHeight - (topMargin + bottomMargin) < 20) ||
        (paperWidth - (leftMargin + rightMargin) < 20))
    {
      logInsuffMsg("startPrint");
      return false;
    }

    // Clears the flag prepareFirstPage sets, so hasNextPage can report pages again in this run.
    m_insuffSapce = false;

    // notify to perform task before actually printing.
    // Sequence: graph.firePrintBegin.
    graph.firePrintBegin(graph);

    // update the print configuration
    // the curr logical page hpos
    try
    {
      // Records the graph's current position on edge 2. endPrint moves the data back to it after
      // any page changes made while printing.
      currLogPage.
          setHPos(graph.getGraphModel().getDataAccess().getEdgeCurrentHPos(2));
    }
    catch (EdgeOutOfRangeException eoore)
    {
      // On failure currLogPage keeps its previous position and printing still goes ahead.
      graph.getErrorHandler().error(eoore, this.getClass().getName(),
                                    "startPrint");
    }

    // prepare Graph component for print.
    graph.setPrintOrPreviewMode(true);

    // Paired with restoreTitlesFocus in endPrint.
    saveTitlesFocus();

    // repaint the Graph
    graph.repaint();

    // Selection cursor and page counters start from the beginning for each run.
    m_selectedIndex = 0;
    m_seqPageNumber = 0;
    pIndex = -1;

    return true;
  } // startPrint(boolean)

  /**
   */
  public void endPrint()
  {
    try
    {
      // Stays -1 when the current page has no position.
      int index = -1;

      // if current logical page has at least one pivot
      if (currLogPage.getHPos() != null)
        index = currLogPage.getHPos().length - 1;

      // Returns the data's current page to the one recorded in startPrint. This undoes the moves
      // made by printPages, prepareNextPage and preparePrevPage.
      changePageEdgeCurrentHPos(currLogPage.getHPos(), index);
    }
    catch (DataException de)
    {
      graph.getErrorHandler().error(de, this.getClass().getName(), "endPrint");
    }

    m_insuffSapce = false;

    restoreTitlesFocus();

    graph.setPrintOrPreviewMode(false);
    graph.setFitToContainer(oldFitToContainer);

    m_bPreviewMode = false;

    pIndex = -1;

    // notify to perform task after actually printing
    graph.firePrintEnd(graph);

    // if Graph was set to print with no parent originally
    if (m_frame != null)
    {
      // restore Graph & dispose frame
      m_frame.remove(graph);
      m_frame.dispose();
    }

    // Cleared so the next startPrint decides afresh whether a frame is needed.
    m_frame = null;

  }

  /**
   */
  public boolean isFirstPhysicalPage()
  {
    // Each logical page is printed as exactly one physical page.
    return true;
  }

  /**
   */
  public boolean isLastPhysicalPage()
  {
    return true;
  }

  /**
   */
  public Graph getGraph()
  {
    return graph;
  }

  /**
   */
  public void setGraph(Graph graph)
  {
    this.graph = graph;
    pfj = graph.getPFJ();
    // Also refreshes title, subtitle and footnote from the new graph.
    setDataview(graph);
  }

  /**
   * Sets the font size to use when scaling font size after print or preview. <p>
   * @param size the new font size.
   */
  public void setScaleFontSize(int size)
  {
    scaleFont = size;
  }

  /**
   * returns the font size to be used when scaling font size after print or preview. <p>
   * @return the new font size.
   */
  public int getScaleFontSize()
  {
    return scaleFont;
  }


  /**
   * This method print pages to paper by calling the LayeredPane Object.
   *
   * @param job  the object used for printing
   * @param isCurrentView pages to printed will be based on the current view.
   */
  protected void printPages(PrintJob job, boolean isCurrentView)
  {
    try
    {
      // Width here comes from the job's page dimension, not from paperWidth.
      dimension = job.getPageDimension();
      int pageCnt = 1;
      printableWidth = dimension.width - (leftMargin + rightMargin);

      if (printableWidth < 20)
      {
        logInsuffMsg("printPages");
        return;
      }

      currentLogicalPage = isCurrentView;
      int[] hPos = null;

      // range type 1 prints all pages
      if (isCurrentView)
        hPos = currLogPage.getHPos();
      else if (rangeType == 1)
        hPos = graph.getGraphModel().getDataAccess().
            getFirstHPos(2);
      else if ( (m_selectedHPos != null) && (m_selectedHPos.size() > 0))
        hPos = (int[]) m_selectedHPos.elementAt(0);

      // With nothing to start from, one page is still printed with an empty position. With no
      // selection, the step below ends the loop after it.
      if (hPos == null)
        hPos = new int[0];

      while (hPos != null)
      {
        if (!isCurrentView)
        {
          // Moves the data to this page before fetching, so the graph draws the page being
          // printed. A current-view print is already there.
          changePageEdgeCurrentHPos(hPos, hPos.length - 1);
        }

        fetchAllData();
        // Each getGraphics call on the job starts a new page. Disposing it at the end of the pass
        // finishes that page.
        Graphics g = job.getGraphics();
        record = new PaginationRecord();
        record.pageNum = pageCnt++;
        m_seqPageNumber++;

        viewLogPage.setHPos(hPos);
        calcMargins(g);

        // Recomputed on every page because calcMargins may change the margins, and printToGraphics
        // reduces printableHeight when it returns early.
        printableHeight = dimension.height - (topMargin + bottomMargin);
        if (printableHeight < 20)
        {
          logInsuffMsg("printPages");
          // Returning here still runs endPrint through the finally block.
          return;
        }

        printToGraphics(g, null);
        printHeaderAndFooter(g);
        g.dispose();

        if (isCurrentView)
          hPos = null;
        else if (rangeType == 1)
          hPos = graph.getGraphModel().getDataAccess().getNextHPos(
              2, hPos);
        else
        {
          m_selectedIndex++;

          if ( (m_selectedHPos != null) &&
              (m_selectedHPos.size() > m_selectedIndex))
            hPos = (int[]) m_selectedHPos.elementAt(m_selectedIndex);
          else
            hPos = null;
        }
      }

    }
    catch (DataException e)
    {
      graph.getErrorHandler().error(e, this.getClass().getName(), "printPages");
    }
    finally
    {
      // Runs on normal end, early return and DataException alike. It restores print mode,
      // fit-to-container and any temporary frame.
      endPrint();
    }
  }

  /**
   * This method is used to print a single page with the specified graphics.
   *
   * @param g  the graphics context used for printing
   * @return true if page has been drawn successfully.
   */
  public boolean printPage(Graphics g)
  {
    // if there is no data
    if (graph.isDataUnavailable())
    {
      graph.getErrorHandler().log("data is unavailable to print", this.getClass().
                                  getName(), "printPage");

      return false;
    }

    // A single page is drawn from the origin at the view's size. Left and top margins are zeroed
    // for the call and put back after.
    int originalLeftMargin = leftMargin;
    int originalTopMargin = topMargin;

    leftMargin = 0;
    topMargin = 0;

    printableWidth = viewDim.width;
    printableHeight = viewDim.height;

    // draw the content on the graphics
    printToGraphics(g, null);

    // restore the margins
    leftMargin = originalLeftMargin;
    topMargin = originalTopMargin;

    // page drawn successfully
    return true;
  }

  /**
   * This method prints the page to the specified Graphics.
   *
   * @param g the Graphics object on which the page is to be printed
   * @param record the PaginationRecord for the page (not used here)
   */
  protected void printToGraphics(Graphics g, PaginationRecord record)
  {
    // Saved so the caller's clip is put back once every section has been drawn.
    Shape clip = g.getClip();

    // The full height before titles, paging control and graph take their share. It is restored
    // before the footnote is placed.
    int extentHeight = printableHeight; // are we ignoring topmargin?
    // translate the origine of the g
    g.translate(leftMargin, topMargin);
    // Coordinates are now relative to the printable area's top-left. Each section below sets its
    // own clip.
    g.setClip(null);

    // get the page count
    int pageCount = 0;

    try
    {
      // If this fails, pageCount stays 0 and the paging control is not printed.
      pageCount = graph.getGraphModel().getDataAccess().getLayerCount(2);
    }
    catch (EdgeOutOfRangeException eoore)
    {
    }

    // calculate the max adornment size for all pages if it's not done yet
    calcAdornmentsDimension(printableWidth);

    // the X,Y is the displacement
    int displaceX = 0;
    int displaceY = 0;

    // the translation
    int XAxisTrans = leftMargin;
    // Sum of all vertical translations so far, starting with the top margin. It is undone in one
    // step before the footnote.
    int YAxisTrans = topMargin;

    // relatedHeight
    if (printableHeight < 20)
    {
      logInsuffMsg("printToGraphics");
      return;
    }

    // print top formatted text area
    if (m_topFormattedText != null)
    {
      // Each section follows the same pattern: clip to its box, print, move the origin below it
      // and take its height from printableHeight.
      g.setClip(0, 0, printableWidth, topFTAHeight);

      m_topFormattedText.print(new Dimension(printableWidth, topFTAHeight), g);

      g.translate(0, topFTAHeight);

      YAxisTrans += topFTAHeight;
      printableHeight -= topFTAHeight;
    }

    // first print paging component at top if on top position (0)
    if (graph.isPagingControlVisible() &&
        (graph.getPagingControlPosition() == 0) &&
        (pageCount > 0))
    {
      pagingControlBounds = graph.getPagingControl().getPagingComponent().
          getPageBounds(null, null, 0, 0, printableWidth, printableHeight);

      printableHeight -= pagingControlBounds.height;
      YAxisTrans += pagingControlBounds.height;

      g.setClip(0, 0, pagingControlBounds.width, pagingControlBounds.height);

      graph.getPagingControl().getPagingComponent().validate();

      PaintContext pCon1 = graph.getPagingControl().getPagingComponent().
          getPrintPaintContext(g);

      graph.getPagingControl().getPagingComponent().
          printPage(pCon1, null, g);

      g.translate(0, pagingControlBounds.height);
    }

    // print the title only if it is being viewed
    if (title.isVisible())
    {
      // print with the preffered size if that is smaller than printable size
      title.setSize(printableWidth, title.getPreferredSize().height);
      int titleMaxHeight = title.getPreferredSize().height;

      int titleMaxWidth = title.getPreferredSize().width > printableWidth ? printableWidth :
          title.getPreferredSize().width;

      title.setSize(printableWidth, titleMaxHeight);

      //store the titleHeight for future reference
      titleHeight = titleMaxHeight;

      // change the clip
      g.setClip(0, 0, printableWidth, titleHeight);

      // call the print
      title.print(g);

      // translate
      g.translate(0, titleHeight);

      YAxisTrans += titleHeight;
      printableHeight -= titleHeight;

      // Puts back the on-screen size after printing at page width.
      title.setSize(oldTitleSize);

    }

    // print only if subtitle is viewed
    if (subtitle.isVisible())
    {
      // print with the preffered size if that is smaller than printable size
      subtitle.setSize(printableWidth, subtitle.getPreferredSize().height);
      int subtitleMaxHeight = subtitle.getPreferredSize().height;
      int subtitleMaxWidth = subtitle.getPreferredSize().width > printableWidth ? printableWidth :
          subtitle.getPreferredSize().width;
      subtitle.setSize(printableWidth, subtitleMaxHeight);

      //store the subtitleHeight for future reference
      subtitleHeight = subtitleMaxHeight;

      // change the clip
      g.setClip(0, 0, printableWidth, subtitleHeight);

      // call the print
      subtitle.print(g);

      // translate
      g.translate(0, subtitleHeight);
      YAxisTrans += subtitleHeight;
      printableHeight -= subtitleHeight;

      // Puts back the on-screen subtitle size.
      subtitle.setSize(oldSubtitleSize);
    }

    if (printableHeight < 20)
    {
      logInsuffMsg("printToGraphics");
      return;
    }

    // now print paging component at bottom if on bottom position (1)
    if (graph.isPagingControlVisible() &&
        (graph.getPagingControlPosition() == 1) &&
        (pageCount > 0))
    {
      pagingControlBounds = graph.getPagingControl().getPagingComponent().
          getPageBounds(null, null, 0, 0, printableWidth, printableHeight);

      printableHeight -= pagingControlBounds.height;
      YAxisTrans += pagingControlBounds.height;

      g.setClip(0, 0, pagingControlBounds.width, pagingControlBounds.height);

      graph.getPagingControl().getPagingComponent().validate();

      PaintContext pCon1 = graph.getPagingControl().getPagingComponent().
          getPrintPaintContext(g);

      graph.getPagingControl().getPagingComponent().
          printPage(pCon1, null, g);

      g.translate(0, pagingControlBounds.height);
    }

    g.setClip(null);

    // count the height for footnote
    int bottomMax = 0;

    // print the PFJ when all others have been printed, because PFJ need maximum space
    Dimension origSize = pfj.getSize();
    boolean oldFixedFont = false;
    boolean showLazyDataFetchMsg = false;

    float zoomFactor = 0;

    // A scaleFont of -1 means fonts scale with the graph. They are saved here, scaled per scale
    // type and reset after drawing.
    if (scaleFont == -1)
    {
      graph.saveFontSizes();
    }

    // Reserves room for the footnote and bottom text area before the graph takes the remaining
    // height.
    printableHeight = printableHeight - footnoteHeight - bottomFTAHeight;
    // adjust the printable height to include height of footnotes

    if (printableHeight < 20)
    {
      logInsuffMsg("printToGraphics");
      return;
    }

    // scale types: 0 perfect fit, 3 landscape fit, 4 whole page, 1 zoom
    if (m_graphPrintScaleType == 0)
    {
      int drawWidth = printableWidth < origSize.width ? printableWidth :
          origSize.width;
      int drawHeight = printableHeight < origSize.height ? printableHeight :
          origSize.height;
      g.setClip(0, 0, drawWidth, drawHeight);
    }
    else if (m_graphPrintScaleType == 3)
    {
      if (scaleFont == -1)
      {
        // pfj still has its screen size here, so fonts scale by the height ratio. For example, 400
        // high printed at 600 gives 1.5.
        zoomFactor = (float) printableHeight / pfj.getSize().height;
        graph.applyFontSizes(zoomFactor);
      }

      pfj.setSize(printableWidth, printableHeight);

      g.setClip(0, 0, printableWidth, printableHeight);
    }
    else if (m_graphPrintScaleType == 4)
    {
      // Whole page keeps the aspect ratio by using the smaller ratio. For example, 600x400 into
      // 500x700 gives ratios 0.833 and 1.75, which draws 500x333.
      float ratioWidth = ( (float) printableWidth) / origSize.width;
      float ratioHeight = ( (float) printableHeight) / origSize.height;
      float zoomRatio = (ratioWidth < ratioHeight) ? ratioWidth : ratioHeight;

      int drawWidth = (int) (origSize.width * zoomRatio);
      int drawHeight = (int) (origSize.height * zoomRatio);
      if (scaleFont == -1)
      {
        zoomFactor = (float) drawHeight / pfj.getSize().height;
        graph.applyFontSizes(zoomFactor);
      }
      pfj.setSize(drawWidth, drawHeight);

      g.setClip(0, 0, drawWidth, drawHeight);
    }
    else if ((m_graphPrintScaleType == 1) &&(printZoomFactor != 100))
    {
      // Zoom is a percentage in integer math, so 600 at 150 gives 900. The clip below crops
      // anything beyond the printable area.
      int drawWidth = (origSize.width * printZoomFactor)/100;
      int drawHeight = (origSize.height * printZoomFactor)/100;

      int wWidth = printableWidth < drawWidth ? printableWidth :
          drawWidth;
      int wHeight = printableHeight < drawHeight ? printableHeight :
                   drawHeight;

      if (scaleFont == -1)
       {
          zoomFactor = (float) drawHeight / pfj.getSize().height;
          graph.applyFontSizes(zoomFactor);
      }
      pfj.setSize(drawWidth, drawHeight);

      g.setClip(0,0,wWidth, wHeight);
    }

    // With another scale type, or zoom at exactly 100, no branch above applies. In that case the
    // graph prints at screen size with the clip cleared earlier.
    boolean drillingEnabled = false;
    if (graph.isDrillingEnabled())
    {
    	drillingEnabled = true;
    	graph.setDrillingEnabled(false);
    }
    
    // Layout is computed with drilling off. The previous drilling state is put back before
    // drawing.
    pfj.calcWithoutDrawing();

    if (drillingEnabled)
    	graph.setDrillingEnabled(true);
    
    pfj.print(g);

    // set the size to the original one
    pfj.setSize(origSize);

    // Fonts go back to their saved sizes and layout is recomputed, so the on-screen graph matches
    // its restored size.
    if (scaleFont == -1)
    {
      graph.resetFontSizes();
      pfj.calcWithoutDrawing();
    }

    // Restores the full height so the footnote position below is measured from the bottom of the
    // printable area.
    printableHeight = extentHeight;
    // Moves the origin back to the page top at the left margin. For example, with a top margin of
    // 50 and 120 of titles, the move is up by 170.
    g.translate(0, -YAxisTrans);
    int yoffset = 0;

    // now print the footnote text if visible
    if (footnote.isVisible())
    {
      // print at top left
      yoffset += printableHeight + topMargin -
          (bottomFTAHeight + footnoteHeight);

      // Places the footnote at the bottom of the printable area. For example, top margin 50,
      // height 700, footnote 30 and bottom text 20 put it at y 700.
      g.translate(0, printableHeight + topMargin - (bottomFTAHeight + footnoteHeight));

      // upadte the bounds
      footnote.
          setSize(printableWidth, footnote.getPreferredSize().height);

      int footnoteMaxHeight = footnote.getPreferredSize().height;

      int footnoteMaxWidth = footnote.getPreferredSize().width > printableWidth ?
          printableWidth : footnote.getPreferredSize().width;

      footnote.setSize(printableWidth, footnoteMaxHeight);

      // save the height
      footnoteHeight = footnoteMaxHeight;

      // update the clip
      g.setClip(0, 0, printableWidth, footnoteHeight);

      //print
      footnote.print(g);

      // calculate the new translate
      g.translate(0, footnoteHeight);
      yoffset += footnoteHeight;

      // restore the size
      footnote.setSize(oldFootnoteSize);

    }

    // print bottom formatted text area
    if (m_bottomFormattedText != null)
    {
      // With a visible footnote, the origin already sits at the top of this area. Otherwise it is
      // moved there now.
      if (!footnote.isVisible())
      {
        // need to move to the top of FTA
        yoffset += printableHeight + topMargin - (bottomFTAHeight + footnoteHeight);

        g.translate(0, printableHeight + topMargin - (bottomFTAHeight + footnoteHeight));
      }

      g.setClip(0, 0, printableWidth, bottomFTAHeight);

      m_bottomFormattedText.print(new Dimension(printableWidth, bottomFTAHeight), g);

      g.translate(0, bottomFTAHeight);

      yoffset += bottomFTAHeight;
    }

    // return the g to its original position
    g.translate( -leftMargin, -yoffset);
    // restore the original clip
    g.setClip(clip);
  }

  /**
   * This method positions the page cursor at the first page of the document,
   * and returns true if the cursor has been placed on the page in accordance
   * to the specified page range.
   *
   * @return true if cursor has been placed on the page.
   */
  public boolean goToFirstPage()
  {
    return prepareFirstPage(null);
  }

  /**
   * This method performs any processing required before the first page is
   * printed. It returns true if the processing is successful and printing
   * can proceed. It returns false if there is any device limitation
   * that stops printing from going further.
   *
   * @param g The graphics object on which the page is to be printed.
   * @return true if processing was successful.
   */
  public boolean prepareFirstPage(Graphics g)
  {
    // if there is no data present
    if (graph.isDataUnavailable())
    {
      graph.getErrorHandler().log("data is unavailable to print", this.getClass().
                                  getName(), "prepareFirstPage");

      return false;
    }

    // reset the pageNum
    pageNum = 0;
    m_seqPageNumber = 0;

    // range type 1 is all pages, 0 is the current page
    if (rangeType == 1)
    {
      // get the first HPos and set viewLogPage with this HPos
      try
      {
        // get the first HPos and set viewLogPage with this HPos
        viewLogPage.setHPos(graph.getGraphModel().getDataAccess().
                            getFirstHPos(2));

        // reset the viewLogPage's pageNum
        viewLogPageNum = 0;
      }
      catch (EdgeOutOfRangeException eoore)
      {
        graph.getErrorHandler().error(eoore, this.getClass().getName(),
                                      "prepareFirstPage");
      }
    }
    else if (rangeType == 0)
    {
      // set the current page's hpos to viewLogPage
      viewLogPage.setHPos(currLogPage.getHPos());

      // reset the viewLogPage's pageNum
      viewLogPageNum = 0;
    }
    // it is page selection
    else
    {
      // set the viewLogPage if there is any selected pages
      if ( (m_selectedHPos != null) &&
          (m_selectedHPos.size() > m_selectedIndex))
      {
        viewLogPage.setHPos( (int[]) m_selectedHPos.
                            elementAt(m_selectedIndex));
        viewLogPageNum = 0;
      }
      else
      {
        // An empty selection, or a cursor past its end, leaves nothing to print.
        return false;
      }
    }

    // fetch all data using the hpos
    checkDataSourceLogPage();
    fetchAllData();

    // check if there is any data fetched
    if (checkForNoData())
      return false;

    record = new PaginationRecord();
    record.pageNum = ++pageNum;
    m_seqPageNumber++;

    // Preview sizing uses paperWidth, while printPages uses the job's page dimension.
    printableWidth = paperWidth - (leftMargin + rightMargin);

    calcMargins(g);

    printableHeight = paperHeight - (topMargin + bottomMargin);
    if (printableHeight >= 20 && printableWidth >= 20)
      return true;

    logInsuffMsg("prepareFirstPage");
    // Blocks hasNextPage until startPrint or endPrint clears it, so paging stops on a page too
    // small.
    m_insuffSapce = true;
    return false;
  }

  /**
   * This method is used to check if there is a next page for printing.
   * It returns true if there is a next page and returns false otherwise.
   * Note that the end of page range also constitutes "no next page".
   *
   * @return true if there is another page to be printed after the current page
   */
  public boolean hasNextPage()
  {
    // no next page if no space to print
    if (m_insuffSapce )
    	return false;
    
    // if there is no data present
    if (graph.isDataUnavailable())
    {
      graph.getErrorHandler().log("data is unavailable to print", this.getClass().
                                  getName(), "hasNextPage");

      return false;
    }

    // Range type 0, the current page, never has a next page.
    try
    {
      // if it is a range of pages
      if ( (rangeType == 1) &&
          (graph.getGraphModel().getDataAccess().
           getNextHPos(2, viewLogPage.getHPos()) != null))
        return true;
      // if it is a selection of pages and the currently selected page
      // is not the last selected page
      else if ( (rangeType == 2) && (m_selectedHPos != null) &&
               (m_selectedHPos.size() > (m_selectedIndex + 1)))
        return true;
    }
    catch (DataException de)
    {
      graph.getErrorHandler().error(de, this.getClass().getName(), "hasNextPage");
    }
    // there are no next pages either for current page, all or selected pages
    return false;

  }

  /**
   * This method repositions the page cursor at the next page of the document
   * for printing only if one already exists. It returns true if the cursor has
   * been repositioned successfully or false otherwise.
   *
   * @return true if the cursor has been placed on the next page.
   */
  public boolean goToNextPage()
  {
    return prepareNextPage(null);
  }

  /**
   * This method performs any processing required before printing of the page
   * proceeds. It returns true if the processing is successful and printing can
   * continue, and false if there is any device limitation that stops printing
   * from going further.
   *
   * @param g the Graphics object to which the page will be rendered
   * @return true if preparation was successful
   */
  public boolean prepareNextPage(Graphics g)
  {
    if (graph.isDataUnavailable())
    {
      graph.getErrorHandler().log("data is unavailable to print", this.getClass().
                                  getName(), "prepareNextPage");

      return false;
    }

    int hPos[] = null;

    // get the next logical page if it is print all pages
    try
    {
      if (rangeType == 1)
      {
        hPos = graph.getGraphModel().getDataAccess().
            getNextHPos(2, viewLogPage.getHPos());
      }
      else if (rangeType == 2)
      {
        // The selection index only advances when a next entry exists.
        if ( (m_selectedHPos != null) &&
            (m_selectedHPos.size() > (m_selectedIndex + 1)))
          hPos = (int[]) (m_selectedHPos.elementAt(++m_selectedIndex));
      }
    }
    catch (DataException de)
    {
      graph.getErrorHandler().error(de, this.getClass().getName(),
                                    "prepareNextPage");
    }

    // move to the next logical page, set the current HPos and fecth the data
    if (hPos != null)
    {
      // When no next position exists, the cursor and page number stay put, yet the method still
      // returns true.
      viewLogPage.setHPos(hPos);
      viewLogPageNum++;

      try
      {
        // Moves the data to the new page before fetching.
        changePageEdgeCurrentHPos(viewLogPage.getHPos(),viewLogPage.getHPos().length - 1);
      }
      catch (DataException de)
      {
        graph.getErrorHandler().error(de, this.getClass().getName(),
                                      "prepareNextPage");
      }

      fetchAllData();

      if (checkForNoData())
        return false;
      m_seqPageNumber++;
      // Updates the record created in prepareFirstPage in place.
      record.pageNum = ++pageNum;
      // update margin calculations if necessary
      calcMargins(g);

      // update page size for areas
      printableHeight = paperHeight - (topMargin + bottomMargin);
    }
    return true;
  }

  /**
   * This method is used to check if there is a previous page for printing.
   * It returns true if there is a previous page, otherwise false.
   * Note: The beginning of page range also constitutes "no previous page",
   *       so always check to see if the current page has actually been drawn
   *       or not. This method is only for information purposes, and the
   *       PaginationManager takes care of calling the appropriate methods.
   *
   * @return true if there is another page to be printed before current page
   */
  public boolean hasPrevPage()
  {
    // if there is no data present
    if (graph.isDataUnavailable())
    {
      graph.getErrorHandler().log("data is unavailable to print", this.getClass().
                                  getName(), "hasPrevPage");

      return false;
    }

    try
    {
      // if a page in a page range
      if ( (rangeType == 1) &&
          (graph.getGraphModel().getDataAccess().
           getPrevHPos(2, viewLogPage.getHPos()) != null))
        return true;
      // if it's a page in selected pages and the currently selected page
      // is not the first selected page
      else if ( (rangeType == 2) && (m_selectedHPos != null) &&
               (m_selectedIndex > 0))
        return true;
    }
    catch (DataException de)
    {
      graph.getErrorHandler().error(de, this.getClass().getName(), "hasPrevPage");
    }

    // there are no previous pages either for current page, all or selected
    // pages

    return false;
  }

  /**
   * This method repositions the page cursor at the previous page of the document
   * only if one already exists. It returns true if the cursor has been repositioned
   * successfully or false otherwise.
   *
   * @return true if the cursor has been placed on the previous page
   */
  public boolean goToPrevPage()
  {
    return preparePrevPage(null);
  }

  /**
   * This method performs any processing required before printing of the page
   * proceeds. This method is called only when the processing of the page cursor
   * is successful in repositioning to the previous page.
   *
   * @param g the Graphics object to which the page will be rendered
   * @return true if preparation was successful, false otherwise
   */
  public boolean preparePrevPage(Graphics g)
  {
    // if there is no data present
    if (graph.isDataUnavailable())
    {
      graph.getErrorHandler().log("data is unavailable to print", this.getClass().
                                  getName(), "preparePrevPage");

      return false;
    }

    int hPos[] = null;

    // get the previous logical page if it is print all pages
    try
    {
      if (rangeType == 1)
      {
        hPos = graph.getGraphModel().getDataAccess().
            getPrevHPos(2, viewLogPage.getHPos());
      }
      else if (rangeType == 2)
      {
        // The selection index only moves back when it is above 0.
        if ( (m_selectedHPos != null) && (m_selectedIndex > 0))
        {
          hPos = (int[]) (m_selectedHPos.elementAt(--m_selectedIndex));
        }
      }
    }
    catch (DataException de)
    {
      graph.getErrorHandler().error(de, this.getClass().getName(),
                                    "preparePrevPage");
    }

    // move to the previous logical page, set the current HPos and fecth the
    // data
    if (hPos != null)
    {
      // update the current hpos
      try
      {
        viewLogPage.setHPos(hPos);
        viewLogPageNum--;

        changePageEdgeCurrentHPos(viewLogPage.getHPos(),viewLogPage.getHPos().length - 1);
      }
      catch (DataException de)
      {
        graph.getErrorHandler().error(de, this.getClass().getName(),
                                      "preparePrevPage");
      }

      // retreive the data
      fetchAllData();
      if (checkForNoData())
        return false;
      // set the page number and margins
      record.pageNum = --pageNum;
      m_seqPageNumber--;
      // update margin calculations as necessary
      calcMargins(g);

      // refresh the page size available for content, must include margins
      printableHeight = paperHeight - (topMargin + bottomMargin);
    }
    // Returns true even when no previous page existed and nothing moved.
    return true;
  }

  /**
   * <p>Move to the specified logical page. Before calling this method, the
   * application needs to determine which hpos to use for each page by calling
   * <code>Graph.getLayerHPos(pageNum)</code>.
   *
   * @param hPos the current hPos vector pointing to a specific page.
   * @return true if cursor has been placed on the page.
   */
  public boolean setLogicalPage(int[] hPos)
  {
    if (graph.isDataUnavailable())
    {
      graph.getErrorHandler().log("data is unavailable to print", this.getClass().
                                  getName(), "setLogicalPage");

      return false;
    }

    // call the super class' setLogicalPage
    super.setLogicalPage(hPos);
    // The superclass only positions the page, so the data for it is fetched here.
    fetchAllData();

    // return true
    return true;
  }

  /**
   * Overrides the method from Dataview to handle specific title, subtitle and footnote.
   *
   */
  protected void setDataview(Dataview dataview)
  {
    super.setDataview(dataview);
    // For a dataview that is not a Graph, title, subtitle and footnote keep their previous values.
    if (dataview instanceof Graph)
    {
      title = (Title) ( (Graph) dataView).getDataviewTitle();
      subtitle = (Subtitle) ( (Graph) dataView).getDataviewSubtitle();
      footnote = (Footnote) ( (Graph) dataView).getDataviewFootnote();
    }
  }

  /**
   * This method will check for no data and is overridden to have no implementation
   * for Graph. PaginationRecord will not be used to detect empty page.
   *
   * @return false.
   */
  protected boolean checkForNoData()
  {
    // Do nothing for Graph
    return false;
  }

  /**
   * fetch All data for the print/preview operation.
   */
  protected void fetchAllData()
  {
    // check if there is data
    try
    {
      // Fetches the whole extent of edge 1. When the extent is 0, nothing is fetched and the
      // lazy-fetch message is left as it was.
      int colCount = graph.getModel().getDataAccess().
                     getEdgeExtent(1);
      if (colCount > 0)
      {
        fetchRowBlock(0, colCount - 1);
        // All data is present now, so no lazy-fetch message is shown in print.
        graph.getPFJ().setLazyDataFetchMessage(null);
        graph.setDirty(true);
        // mark dirty so Pluto will do a full repaint
      }

    }
    catch (EdgeOutOfRangeException eoore)
    {
      // log
      graph.getErrorHandler().error(eoore, this.getClass().getName(),
                                    "fetchAllData");

    }
  }

  /**
   * Overrides the method in ViewPrinter to only fetch all data. Graph does not use PaginationRecord
   */
  protected void resetCurrentLogicalPage()
  {
    // The graph uses no PaginationRecord, so resetting the page only refetches data.
    fetchAllData();
  }

  /**
   * Utility method that logs error message to the error handler.
   * @param method method name for punmping into the error handler.
   *
   */
  private void logInsuffMsg(String method)
  {
    graph.getErrorHandler().log("Insufficient space to print the View",
                                this.getClass().getName(), method);
  }

  private boolean oldFitToContainer = false;
  /**
   * Set by prepareFirstPage when a page is too small, and cleared by startPrint and endPrint.
   */
  private boolean m_insuffSapce = false;

  private int pageNum = 0;
  /**
   * -1 means fonts scale along with the graph when printed.
   */
  private int scaleFont = -1;
  private int m_selectedIndex = 0; // the index of current selected page
  private Rectangle pagingControlBounds = null;
  private Graph graph = null; // the Graph component that has this printer

  // the LayeredPaneFJ in Graph
  private PFJ pfj = null;

  // We need our own Frame when the Graph component has no parent as we had
  // no control over the layout of the Graph. We only have one instance of
  // this Frame and use it for both print & preview mode. It is created in
  // startPrint and disposed of in endPrint. The default size of the Graph is
  // set to 400x400, and it is assigned the BorderLayout by default.
  private JFrame m_frame = null;
}

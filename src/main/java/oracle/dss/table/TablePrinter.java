/*
 * Prints a Table view to an AWT PrintJob or page by page for preview, cutting the table's document
 * into page-sized rectangles. startPrint comes first: it enters print mode, turns off incremental
 * fetching, the 3D grid and unwanted grid lines, clears selections and sets a print zoom; endPrint
 * undoes each change. printPages prints all pages in one pass, while prepareFirstPage,
 * prepareNextPage and preparePrevPage step through pages, keeping each logical page's
 * PaginationRecords in a vector in hashTable. getPageBounds fits row and column sizes while
 * measuring each page; printToGraphics stacks adornments around the table slice.
 */
package oracle.dss.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.print.PrinterGraphics;
import java.beans.PropertyVetoException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.print.PrinterGraphics2DProxy;
import oracle.bali.ewt.print.PrinterUtils;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.dss.dataView.DataSubsetRecord;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.PaginationRecord;
import oracle.dss.gridView.GridViewAppearanceMgr;
import oracle.dss.gridView.GridViewPrinter;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.Range;

/**
 * The TablePrinter class extends the GridViewPrinter class to provide Table-specific printing
 * functionality.
 */

public class TablePrinter extends GridViewPrinter {
  private int totalCols;
  private int totalRows;

  private int spreadTableHeight;

  /**
   * TablePrinter constructor that initializes the ResourceBundle and associated information.
   */
  public TablePrinter(Table table) {
    super(table);
    this.table = table;
    updateResourceBundle(this.table.getLocale());
    spreadTable = this.table.getTable();
  }

  /*********************************************************
  ///////////// I N T E R F A C E   M E T H O D S /////////
  //////////////////////////////////////////////////////////
  **********************************************************/
  /**
   *-----------------------------------------------------
   * Return the type of view printer.
   *-----------------------------------------------------
   */
  public int getViewPrinterType() {
    return 1;
  }

  // I18N
  /**
   * Update the ResourceBundle based on the Locale.
   */
  private void updateResourceBundle(Locale locale) {
    if (locale != null) {
      rBundle = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle", locale);
    } else {
      rBundle = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle");
    }
  }

  /**
   * Starts a direct print rather than a preview, the same as startPrint(false).
   */
  @Override
  public boolean startPrint() {
    return startPrint(false);
  }

  @Override
  public boolean startPrint(boolean m_bPreviewMode) {
    // Data availability is checked before any table setting is touched, so a false return here
    // leaves the table exactly as it was.
    if (table.isDataUnavailable()) {
      table.getErrorHandler().log("data is unavailable to print", this.getClass().getName(),
          "startPrint");
      return false;
    }

    // if the table is not in view, a workaround is
    // create a temp frame with the table and pack it.
    if (this.table.getParent() == null) {
      // A table with no parent has no layout; giving it a 400 by 400 size and packing it into a
      // new JFrame lets it compute sizes for printing. endPrint removes the table from m_frame
      // again and drops the frame.
      this.table.setSize(400, 400);
      m_frame = new JFrame();
      m_frame.getContentPane().add(this.table);
      m_frame.pack();
    }

    // Indicate to the printing code that there is not enough space to print the Table with the
    // current paper size settings.
    if (paperHeight - (topMargin + bottomMargin) < 20
        || paperWidth - (leftMargin + rightMargin) < 20) {
      // Example: a paperHeight of 100 with top and bottom margins of 45 and 40 leaves 15, below
      // the 20 minimum, so printing is refused before any state is changed.
      logInsuffMsg("startPrint");
      return false;
    }
    // Cleared here because hasNextPage returns false while it is set, and the prepare methods set
    // it when a page cannot fit.
    m_insuffSapce = false;

    try {
      table.firePrintBegin(this.table);
      // The begin event fires before any setting changes. The current position of edge 2 is kept
      // in currLogPage: printPages uses it when printing just the current logical page,
      // prepareFirstPage starts from it for rangeType 0, and endPrint moves the data back to it.
      this.currLogPage.setHPos(this.table.getTableModel().getDataAccess().getEdgeCurrentHPos(2));
      table.setPrintOrPreviewMode(true); // set table to print mode

      // Turn off fetching rows incrementally if enabled
      m_bIncrementalFetchRowEnabled = table.getTableModel().isIncrementalFetchEnabled();
      // The previous setting is kept in m_bIncrementalFetchRowEnabled so endPrint re-enables
      // fetching only when it was on before printing.
      if (m_bIncrementalFetchRowEnabled)
        table.getTableModel().setIncrementalFetchEnabled(false);

      line3D = table.isGrid3D();
      // The 3D look is turned off and the spread table validated so its layout reflects the flat
      // grid before any page is measured; line3D tells endPrint to turn it back on.
      if (line3D) {
        table.setGrid3D(false);
        spreadTable.validate();
      }
      // Adornment sizes are saved before printing changes them; endPrint calls resetAdornmentsSize
      // to put them back.
      saveAdornmentsSize();
      // Starts as an empty rectangle; calcZoomFactor and printToGraphics read its height when
      // reserving room for the paging control.
      pagingControlBounds = new Rectangle(0, 0, 0, 0);
      saveTitlesFocus();
      // Clears the cell and header selections so they are not drawn on paper; endPrint restores
      // them when selectionRemoved is set.
      saveCellSelection();
      // Makes the next calcPageBounds call run resizeGridView once and then clear the flag.
      resize = true;

      // Retrieve the currently displayed top row and column.
      firstRowOnScreen = spreadTable.getFirstRowOnScreen();
      // The first visible row and column are kept so endPrint can scroll back to the same place.
      firstColOnScreen = spreadTable.getFirstColumnOnScreen();

      // Applied-style flags are cleared on both headers so header styles are applied afresh while
      // printing.
      table.autoFit();
      table.getTableColumnHeader().clearAppliedStylesFlags();
      table.getTableRowHeader().clearAppliedStylesFlags();

      // Turn off grid lines if user does not select 'print grid lines'
      if (!m_gridlinesVisible) {
        // turnedOffHGrid and turnedOffVGrid record just the lines this method hid, so endPrint
        // does not turn on a grid the user had switched off.
        if (table.isHGridVisible()) {
          turnedOffHGrid = true;
          table.setHGridVisible(false);
        }
        if (table.isVGridVisible()) {
          turnedOffVGrid = true;
          table.setVGridVisible(false);
        }
      }

      //
      // Set the zoom factor to use for printing
      //
      m_resetZoomFactor = false;
      // Scale type 2 fits the table to fitToNumPagesWide by fitToNumPagesTall pages: the zoom is
      // set to 100 first so calcZoomFactor measures the unscaled table, then its result is
      // applied, capped at 100 so fitting never enlarges. A result of -1 means the headers do not
      // fit at the computed zoom and printing is refused; m_resetZoomFactor is already true, so
      // endPrint still restores the saved zoom.
      if (m_gridViewPrintScaleType == 2) {
        zoomFactor = table.getZoomFactor();
        table.setZoomFactor(100);
        m_resetZoomFactor = true;
        int calcZoomFactor = calcZoomFactor();
        if (calcZoomFactor == -1) {
          return false;
        } else if (calcZoomFactor > 100) {
          table.setZoomFactor(100);
        } else {
          table.setZoomFactor(calcZoomFactor);
        }
      } else if (m_gridViewPrintScaleType == 1) {
        // Scale type 1 prints at the fixed printZoomFactor, keeping the user's zoom for endPrint.
        zoomFactor = table.getZoomFactor();
        table.setZoomFactor(printZoomFactor);
        m_resetZoomFactor = true;
      } else if (table.getZoomFactor() != Table.DEFAULT_ZOOM_FACTOR) {
        // actual size is printed at zoom 100
        m_resetZoomFactor = true;
        // Any other scale type prints at zoom 100, changed only when the current zoom differs from
        // DEFAULT_ZOOM_FACTOR; the saved factor is put back by endPrint.
        zoomFactor = table.getZoomFactor();
        table.setZoomFactor(100);
      }

      // default print flags
      printProperties = new Hashtable<>();
      // don't print item/cell at last click/selected position, indicated by a grey box around an
      // item/cell
      printProperties.put(TableSpreadTable.PRINT_RAISED, Boolean.FALSE);
      // printProperties is handed to every spread table call that measures or paints a page
      // (getDocumentSize, getPageBounds, printPage), so these flags shape page layout as well as
      // drawing.
      printProperties.put(Grid.DISPLAY_FOCUS_CELL, Boolean.FALSE);
      printProperties.put(Header.DISPLAY_FOCUS_ITEM, Boolean.FALSE);

      // if headers will repeat on each page, hence indicate it to duplicate header
      if (isRepeatComponent(1)) {
        // Repeat setting 1 decides whether column headers are duplicated on each page, and setting
        // 2, below, whether row headers are.
        printProperties.put(TableSpreadTable.DUPLICATE_COLUMN_HEADERS, Boolean.TRUE);
      } else {
        printProperties.put(TableSpreadTable.DUPLICATE_COLUMN_HEADERS, Boolean.FALSE);
      }
      if (isRepeatComponent(2)) {
        printProperties.put(TableSpreadTable.DUPLICATE_ROW_HEADERS, Boolean.TRUE);
      } else {
        printProperties.put(TableSpreadTable.DUPLICATE_ROW_HEADERS, Boolean.FALSE);
      }
    }// try
    catch (EdgeOutOfRangeException e) {
      // An edge error is logged and the method still goes on to reset its counters and return
      // true.
      table.getErrorHandler().error(e, this.getClass().getName(), "startPrint");
    }
    // m_selectedIndex and m_seqPageNumber restart at 0 for this run.
    m_selectedIndex = 0;
    m_seqPageNumber = 0;
    pIndex = -1;
    // The field, not the parameter of the same name, is set; resizeRowHeights and
    // resizeColumnWidths read it to decide whether to mark the size caches for update.
    this.m_bPreviewMode = m_bPreviewMode;
    return true;
  }

  /**
   * Restores the table state that was changed for printing.
   */
  @Override
  public void endPrint() {
    // Turn on fetching rows incrementally if it was turned off for printing
    if (m_bIncrementalFetchRowEnabled) {
      // Undoes the changes startPrint made. Incremental fetching is re-enabled only if startPrint
      // found it on.
      table.getTableModel().setIncrementalFetchEnabled(true);
    }

    m_insuffSapce = false;

    try {
      // i is the last index of the saved position array, or -1 when there is none; moving the data
      // back to currLogPage undoes any logical page changes made by printPages or by preview
      // navigation.
      int i = -1;
      if (currLogPage.getHPos() != null)
        i = currLogPage.getHPos().length - 1;
      changePageEdgeCurrentHPos(currLogPage.getHPos(), i);
    } catch (DataException e) {
      table.getErrorHandler().error(e, this.getClass().getName(), "endPrint()");
    }

    // Restored only when startPrint changed the zoom for printing.
    if (m_resetZoomFactor) {
      table.setZoomFactor(zoomFactor);
    }

    // Reset grid lines only if it is turned off
    if (!m_gridlinesVisible) {
      if (turnedOffHGrid) {
        turnedOffHGrid = false;
        table.setHGridVisible(true);
      }

      if (turnedOffVGrid) {
        turnedOffVGrid = false;
        table.setVGridVisible(true);
      }
    }

    if (line3D) {
      table.setGrid3D(true);
    }

    // Remove the newly created frame
    if (tempFrame != null) {
      tempFrame.dispose();
      tempFrame = null;
    }

    // Flags are cleared again so the on-screen headers reapply their normal styles after the print
    // styles.
    table.getTableColumnHeader().clearAppliedStylesFlags();
    table.getTableRowHeader().clearAppliedStylesFlags();

    restoreTitlesFocus();

    // selectionRemoved is set by saveCellSelection; clearing it afterwards keeps a later endPrint
    // from reapplying old selections. A veto is logged and the rest of the restore continues.
    if (selectionRemoved) {
      try {
        spreadTable.setSelection(selection);
        spreadTable.getSelection();
        spreadTable.getColumnHeader().setSelection(colSelection);
        spreadTable.getRowHeader().setSelection(rowSelection);
      } catch (PropertyVetoException e) {
        table.getErrorHandler().log("can't set selection", this.getClass().getName(),
            "endPrint()");
      }
      selectionRemoved = false;
    }

    // Puts back the adornment sizes saved by saveAdornmentsSize in startPrint and printToGraphics.
    resetAdornmentsSize();

    // All size caches, dirty arrays and their update flags are dropped, so the next run lays out
    // pages after initCache with no sizes left over from this one.
    if (m_rowHeightsCache != null) {
      m_rowHeightsCache.clear();
      m_rowHeightsCache = null;
    }
    if (m_colWidthsCache != null) {
      m_colWidthsCache.clear();
      m_colWidthsCache = null;
    }

    m_rowHeights = null;
    m_colWidths = null;

    m_dirtyRowHeights = null;
    m_dirtyColWidths = null;

    m_bUpdateRowHeightsCache = false;
    m_bUpdateColWidthsCache = false;

    m_bPreviewMode = false;
    pIndex = -1;

    // Print mode is turned off before autoFit so the sizing below is done outside print mode.
    table.setPrintOrPreviewMode(false);

    // Reset autosizing on rows and columns to pre-print value
    table.autoFit();

    // Reset paging back to the original lcoation
    if (firstRowOnScreen >= 0
        && firstRowOnScreen < spreadTable.getGrid().getRowCount())
      spreadTable.setFirstRowOnScreen(firstRowOnScreen);
    // Both positions are range-checked against the grid's current row and column counts, which may
    // differ from those at startPrint once the data has moved between logical pages.
    if (firstColOnScreen >= 0
        && firstColOnScreen < spreadTable.getGrid().getColumnCount())
      spreadTable.setFirstColumnOnScreen(firstColOnScreen);

    // Validate then repaint redraws the table with the restored settings before the end event
    // fires.
    table.validate();
    table.repaint();
    // Fire a print event so the application knows printing has completed.
    table.firePrintEnd(table);

    // m_frame is set only when startPrint packed a parentless table into a frame; removing the
    // table from it leaves the table without a parent again.
    if (m_frame != null) {
      m_frame.remove(table);
    }
    m_frame = null;
  }

  @Override
  public boolean isFirstPhysicalPage() {
    // index is the position of the current record within v, the record vector of the logical page
    // being previewed, so 0 means its first physical page.
    if (index == 0)
      return true;
    return false;
  }

  /**
   * for GridView
   */
  @Override
  public boolean isLastPhysicalPage() {
    // With no vector yet this returns false. Otherwise the page is last only when it is the final
    // record in v and the logical page is known to be fully laid out: either hashTable already
    // holds a vector for the next logical page, or currentOuter has passed outerLoop.
    if (v != null) {
      if (index < v.size() - 1)
        return false;
      if (hashTable.get(new Integer(viewLogPageNum + 1)) != null)// already know there is next
        return true;
      // have printed the last logpage to hash table
      if (currentOuter > outerLoop)
        return true;
    }
    return false;
  }

  public Table getTable() {
    return this.table;
  }

  public void setTable(Table table) {
    // gridView and the dataview are pointed at the same table so the superclass's printing code
    // works on it too.
    this.table = table;
    this.gridView = this.table;
    setDataview(this.table);
  }

  /**
   * Calculates the page bounds for the rows and columns contained in the DataSubsetRecord.
   * 
   * width and height are relative to the view.
   */
  public boolean calcPageBounds(DataSubsetRecord record) {
    // Lays out one page for the view-relative DataSubsetRecord path used with printPage(Graphics):
    // it fills in lastRow, lastColumn, the pixel origin and the size for a page starting at the
    // record's firstRow and firstColumn, with viewDim as the page size.
    if (table.isDataUnavailable()) {
      table.getErrorHandler().log("data is unavailable to print", this.getClass().getName(),
          "calcPageBounds");
      return false;
    }
    if (record == null) {
      table.getErrorHandler().log("invalid data subset record", this.getClass().getName(),
          "calcPageBounds(DataSubsetRecord record)");
      return false;
    }
    // resize is set by startPrint so header sizing runs once per print, on the first call.
    if (resize) {
      resizeGridView();
      table.validate();
      resize = false;
    }
    subSetRecord = record;
    // y is the pixel top of firstRow in the grid document.
    int y = (spreadTable.getGrid()).getRowPosition(subSetRecord.firstRow);
    int x;
    // A non-negative x1 is a pixel start left by an earlier call for a column wider than the page;
    // it is used as is instead of the column's position.
    if (subSetRecord.x1 >= 0)
      x = subSetRecord.x1;
    else
      x = (spreadTable.getGrid()).getColumnPosition(subSetRecord.firstColumn);
    // Room for rows is the view height less the adornments. With repeated headers, or on the first
    // band (y 0), the full adornment height is removed; later bands without repeating use the
    // smaller repeatAdornHeight. Example: height 500 and totalAdornHeight 80 leave 420.
    int height = viewDim.height;
    calcAdornmentsDimension(viewDim.width);
    if (isRepeatHeaders())
      height -= totalAdornHeight;
    if (!isRepeatHeaders() && y == 0)
      height -= totalAdornHeight;
    else if (!isRepeatHeaders() && (y != 0))
      height -= repeatAdornHeight;

    // not enough room left on the view to print
    if (height < 20 || viewDim.width < 20) {
      logInsuffMsg("calcPageBounds");
      return false;
    }

    // getPageBounds may resize rows and columns on this page; the rectangle's y and x hold how far
    // down and across the page reaches, used below to find the last row and column, while width
    // and height are its printed size. The document size is read after that resizing.
    Rectangle newPageBounds = getPageBounds(x, y, viewDim.width, height);
    documentSize = spreadTable.getDocumentSize(spreadTable.getPaintContext(), printProperties);
    adjustForPageBreak(y, subSetRecord, newPageBounds);
    table.setFirstPrintedRow(subSetRecord.firstRow);
    // getRowAt at the page end gives the first row of the next page, so it is stepped back one.
    // Example: firstRow 10 at y 200 with a reach of 150 finds row 16 at 350, so lastRow is 15.
    // When both match, a single row is taller than the page and stays as lastRow.
    subSetRecord.lastRow = (spreadTable.getGrid()).getRowAt(y + newPageBounds.y);// 0-based
    if (subSetRecord.lastRow != subSetRecord.firstRow)
      subSetRecord.lastRow--;
    // A negative result means the end lies past the last row, so the grid's final row is used.
    if (subSetRecord.lastRow < 0)
      subSetRecord.lastRow = (spreadTable.getGrid()).getRowCount() - 1;
    subSetRecord.lastColumn = (spreadTable.getGrid()).getColumnAt(x + newPageBounds.x);// 0-based
    // The same column at both ends means one column wider than the page: x1 and x2 keep the pixel
    // slice so the next page can continue it. Otherwise the next page starts with a new column and
    // the slice markers are set to -1.
    if (subSetRecord.lastColumn == subSetRecord.firstColumn) {
      subSetRecord.x1 = x;
      subSetRecord.x2 = x + newPageBounds.x;
    } else {
      subSetRecord.lastColumn--;
      subSetRecord.x1 = -1;// columns on multiple pages
      subSetRecord.x2 = -1;// columns on multiple pages
    }
    if (subSetRecord.lastColumn < 0)
      subSetRecord.lastColumn = (spreadTable.getGrid()).getColumnCount() - 1;
    subSetRecord.x = x;
    subSetRecord.y = y;
    subSetRecord.width = newPageBounds.width;
    subSetRecord.height = newPageBounds.height;

    return true;
  }

  /**
   * print out the current view to graphics.
   */
  public boolean printPage(Graphics g) {
    if (table.isDataUnavailable()) {
      table.getErrorHandler().log("data is unavailable to print", this.getClass().getName(),
          "printPage");
      return false;
    }

    // print to the view's graphics without printer margins

    int printerMarginLeft = leftMargin;
    // The printer margins are set to 0 and the printable size to the view size so printToGraphics
    // draws at the view origin; the saved margins are put back afterwards.
    int printerMarginTop = topMargin;
    leftMargin = 0;
    topMargin = 0;
    printableWidth = viewDim.width;
    printableHeight = viewDim.height;
    printToGraphics(g, subSetRecord);
    leftMargin = printerMarginLeft;
    topMargin = printerMarginTop;
    return true;
  }

  public boolean printPage(Graphics g, DataSubsetRecord record) {
    if (table.isDataUnavailable()) {
      table.getErrorHandler().log("data is unavailable to print", this.getClass().getName(),
          "printPage");
      return false;
    }
    try {
      // needsRecalc asks for the record's physical fields to be rebuilt from its row and column
      // indexes before drawing; without it the record is drawn as given.
      if (record.needsRecalc) {
        // The logical page is set lazily, from the current position of edge 2, on the first
        // recalculated record.
        if (logicalPage == null)
          setLogicalPage(table.getTableModel().getDataAccess().getEdgeCurrentHPos(2));
        // fetch data from record.firstRow to record.lastRow
        fetchRowBlock(record.firstRow, record.lastRow);

        // the rows used to auto fit the column widths of this block
        int rangeBegin = -1;
        // Bit 2 of the auto-fit scope turns on column fitting, with the row range that fitting
        // reads from getAutoFitRowRange; otherwise -1 and -1 are passed. endAutoFit on the
        // callback closes that pass.
        int rangeEnd = -1;
        if ((table.getAutoFitScope() & 2) > 0) {
          Range range = table.getAutoFitRowRange(record.firstRow);
          rangeBegin = range.begin;
          rangeEnd = range.end;
        }
        if (rangeEnd < rangeBegin)
          table.getErrorHandler().log("invalid row range",
              this.getClass().getName(), "public boolean printPage(Graphics g, DataSubsetRecord record)");
        resizeColumnWidths(record.firstColumn, record.lastColumn, rangeBegin, rangeEnd);
        if ((table.getAutoFitScope() & 2) > 0
            && table.getAutoFitRowRangeCallback() != null)
          table.getAutoFitRowRangeCallback().endAutoFit();

        // need to resize row heights accordingly
        rangeBegin = -1;
        // Rows are fitted after the widths are set, under bit 1 of the scope and with the column
        // range from getAutoFitColumnRange.
        rangeEnd = -1;
        if ((table.getAutoFitScope() & 1) > 0) {
          Range range = table.getAutoFitColumnRange(record.firstColumn);
          rangeBegin = range.begin;
          rangeEnd = range.end;
        }
        if (rangeEnd < rangeBegin)
          table.getErrorHandler().log("invalid column range",
              this.getClass().getName(),
              "public boolean printPage(Graphics g, DataSubsetRecord record)");
        resizeRowHeights(rangeBegin, rangeEnd, record.firstRow, record.lastRow);
        if ((table.getAutoFitScope() & 1) > 0
            && table.getAutoFitColumnRangeCallback() != null)
          table.getAutoFitColumnRangeCallback().endAutoFit();

        // Validation makes the grid positions reflect the new sizes before they are read below.
        table.validate();
        // update record to physical values
        if (record.x1 == -1)// columns on multiple pages
          record.x = (spreadTable.getGrid()).getColumnPosition(record.firstColumn);
        else
          record.x = record.x1;// columns on one page
        record.y = (spreadTable.getGrid()).getRowPosition(record.firstRow);

        int y;
        // Height runs to the next row's top, or to the document bottom when lastRow is the grid's
        // final row.
        if (record.lastRow < (spreadTable.getGrid()).getRowCount() - 1)
          y = (spreadTable.getGrid()).getRowPosition(record.lastRow + 1);
        else {
          documentSize = spreadTable.getDocumentSize(spreadTable.getPaintContext(),
              printProperties);
          y = documentSize.height;
        }
        record.height = y - record.y;

        // The same room check as calcPageBounds, repeated here because the sizes have just
        // changed.
        y = viewDim.height;
        calcAdornmentsDimension(viewDim.width);
        if (isRepeatHeaders())
          y -= totalAdornHeight;
        if (!isRepeatHeaders() && record.y == 0)
          y -= totalAdornHeight;
        else if (!isRepeatHeaders() && (record.y != 0))
          y -= repeatAdornHeight;
        // not enough room left on the view to print
        if (y < 20 || viewDim.width < 20) {
          logInsuffMsg("printPage");
          return false;
        }
        boolean rangeEmpty = false;
        // First row of the piece has the column labels
        int columnHeaderHeight = (((record.y == 0) || isRepeatComponent(1))
            && spreadTable.isColumnHeaderVisible()) ? spreadTable.getColumnHeader().getSize().height
            : 0;
        // The column header is added to the height when this piece starts at the top or headers
        // repeat, but it is kept below the room left. Example: room 160 and a header 200 tall give
        // 160 - 20 = 140.
        if (columnHeaderHeight >= y)
          columnHeaderHeight = y - y / 8;
        record.height += columnHeaderHeight;

        int x;
        // x2 is set only for a column sliced across pages; otherwise width runs to the next
        // column's left edge, or to the document's right edge after the final column.
        if (record.x2 != -1)// columns on one page
          x = record.x2;
        else if (record.lastColumn < (spreadTable.getGrid()).getColumnCount() - 1)
          x = (spreadTable.getGrid()).getColumnPosition(record.lastColumn + 1);
        else
          x = documentSize.width;
        record.width = x - record.x;
        // First column of the piece has the row labels
        int rowLabelsWidth = ((record.x == 0) || isRepeatComponent(2))
            && spreadTable.isRowHeaderVisible() ? spreadTable.getRowHeader().getSize().width : 0;
        // Row labels at least as wide as the view are trimmed to seven eighths of it. Example:
        // view 400 and labels 500 give 400 - 50 = 350.
        if (rowLabelsWidth >= viewDim.width) {
          int lessThanWidth = viewDim.width / 8;
          rowLabelsWidth = viewDim.width - lessThanWidth;
        }
        record.width += rowLabelsWidth;

      }
      // The record becomes the current subSetRecord that printPage(Graphics) draws.
      subSetRecord = record;
      printPage(g);
    } catch (DataException e) {
      // A data error is logged; the method still returns true.
      table.getErrorHandler().error(e, this.getClass().getName(), "printPage");
    }
    return true;
  }

  /**
   * Prints every physical page of the requested logical pages to the PrintJob.
   */
  @Override
  protected void printPages(PrintJob job, boolean currentLogicalPage) {
    // Prints directly to the PrintJob with no preview state: for each chosen position of edge 2 it
    // moves the data there, sizes the table and walks the document in page-sized rectangles, one
    // Graphics per sheet.
    try {
      int pageNum = 1;

      // Width here comes from dimension, whereas the preview methods use paperWidth.
      printableWidth = dimension.width - (leftMargin + rightMargin);
      if (printableWidth < 20) {
        // return after logging an insufficient message
        logInsuffMsg("printPages");
        return;
      }

      this.currentLogicalPage = currentLogicalPage;
      // Picks the first logical page: the current one, the first position of edge 2 when rangeType
      // is 1, or the first selected position otherwise.
      int[] hPos = null;
      if (currentLogicalPage) { // print a slice of current data for GridView
        hPos = currLogPage.getHPos();
      } else if (rangeType == 1) { // print the entire cube
        hPos = table.getTableModel().getDataAccess().getFirstHPos(2);
      } else if (m_selectedHPos != null && // print a subset of the cube
          m_selectedHPos.size() > 0) {
        hPos = (int[]) m_selectedHPos.elementAt(0);
      }

      // With nothing chosen an empty array is used, so the loop body still runs once.
      if (hPos == null) {
        hPos = new int[0];
      }

      while (hPos != null) {
        DataAccess dataAccess = table.getTableModel().getDataAccess();
        // When printing the current page the data is already positioned; otherwise it is moved to
        // hPos, and the size caches are reset for the new data.
        if (!currentLogicalPage)
          changePageEdgeCurrentHPos(hPos, hPos.length - 1);
        // clear any cached size info
        initCache();
        // Pages are produced only when edges 0 and 1 are both non-empty; otherwise this position
        // prints nothing and the loop moves on.
        if (dataAccess.getEdgeExtent(1) != 0 && dataAccess.getEdgeExtent(0) != 0) {
          resizeGridView();
          table.validate();
          calcAdornmentsDimension(printableWidth);

          // firstTimeThrough lets repeated-header mode compute spreadTableHeight once for the run.
          boolean firstTimeThrough = true;
          Dimension documentSize = spreadTable.getDocumentSize(
              spreadTable.getPaintContext(), printProperties);
          // With printByColumns the outer loop steps down the document height and the inner loop
          // across its width, so a band of rows prints left to right before moving down; otherwise
          // columns print top to bottom first.
          int outerLoop = documentSize.height;
          int innerLoop = documentSize.width;
          if (!printByColumns) {
            outerLoop = documentSize.width;
            innerLoop = documentSize.height;
          }

          // x and y are the pixel origin of the next page within the document.
          int x = 0, y = 0;
          OUTER: for (int currentOuter = 0; currentOuter <= outerLoop;) {
            Rectangle newPageBounds = null;
            for (int currentInner = 0; currentInner <= innerLoop;) {
              // Each AWT PrintJob.getGraphics call starts a new sheet, which is sent when that
              // Graphics is disposed below.
              Graphics g = job.getGraphics();
              record = new PaginationRecord();
              // pageNum counts sheets within this call, while m_seqPageNumber keeps the running
              // sheet number.
              record.pageNum = pageNum++;
              m_seqPageNumber++;

              viewLogPage.setHPos(hPos);
              // Margins are recomputed for this sheet and the printable height is derived from
              // them.
              calcMargins(g);
              printableHeight = dimension.height - (topMargin + bottomMargin);
              if (firstTimeThrough) {
                if (isRepeatHeaders())
                  spreadTableHeight = printableHeight - totalAdornHeight;
                firstTimeThrough = false;
              }
              // can't exceed page when there is no repeating header
              if (!isRepeatHeaders() && y == 0)
                spreadTableHeight = printableHeight - totalAdornHeight;
              else if (!isRepeatHeaders() && y != 0)
                spreadTableHeight = printableHeight - repeatAdornHeight;

              // Below 20 pixels of room the rest of this logical page is skipped; break OUTER
              // leaves the page loops, but the hPos loop still moves on to the next logical page.
              if (spreadTableHeight < 20) {
                logInsuffMsg("printPages");
                break OUTER;
              }
              // Fitting rows and columns on this page can change the document size, so the size
              // and both loop limits are read again after it.
              newPageBounds = getPageBounds(x, y, printableWidth, spreadTableHeight);
              documentSize = spreadTable.getDocumentSize(spreadTable.getPaintContext(),
                  printProperties);
              if (printByColumns) {
                outerLoop = documentSize.height;
                innerLoop = documentSize.width;
              } else {
                outerLoop = documentSize.width;
                innerLoop = documentSize.height;
              }

              record.y = y;
              record.x = x;
              record.height = newPageBounds.height;
              record.width = newPageBounds.width;
              // Rows and columns are looked up over the pixel range the page reaches, end
              // inclusive. Example: y 0 with a reach of 300 looks up rows at 0 and 299. A negative
              // index means past the end and is replaced by the final row or column.
              record.firstRow = (spreadTable.getGrid()).getRowAt(y);// 0-based
              record.lastRow = (spreadTable.getGrid()).getRowAt(y + newPageBounds.y - 1);// 0-based
              record.firstColumn = (spreadTable.getGrid()).getColumnAt(x);// 0-based
              record.lastColumn = (spreadTable.getGrid()).getColumnAt(x + newPageBounds.x - 1);// 0-based
              if (record.lastRow < 0)
                record.lastRow = (spreadTable.getGrid()).getRowCount() - 1;
              if (record.lastColumn < 0)
                record.lastColumn = (spreadTable.getGrid()).getColumnCount() - 1;
              // A horizontal page break inside the page shortens it; the cursor then advances by
              // the shortened reach.
              adjustForPageBreak(y, record, newPageBounds);
              table.setFirstPrintedRow(record.firstRow);

              printToGraphics(g, record);
              printHeaderAndFooter(g);
              g.dispose();

              // The inner cursor moves by the reach of the page just printed. Example with
              // printByColumns and a document 1000 wide covering 400 per page: x goes 0, 400, 800,
              // then 1200 ends the band after three pages.
              if (printByColumns) {
                x += newPageBounds.x;
                currentInner = x;
              } else {
                y += newPageBounds.y;
                currentInner = y;
              }
            }// INNER LOOOP
            // At the end of a band the inner cursor returns to 0 and the outer one moves by the
            // last page's reach.
            if (printByColumns) {
              x = 0;
              y += newPageBounds.y;
              currentOuter = y;
            } else {
              y = 0;
              x += newPageBounds.x;
              currentOuter = x;
            }
          }// OUTER LOOOP
        }

        // Advances to the next logical page: none when printing just the current one, the next
        // position of edge 2 for rangeType 1, or the next selected position; null ends the loop.
        if (currentLogicalPage) {
          hPos = null;
        } else {
          if (rangeType == 1) {
            hPos = table.getTableModel().getDataAccess().getNextHPos(2, hPos);
          } else {
            m_selectedIndex++;
            if (m_selectedHPos != null && m_selectedHPos.size() > m_selectedIndex) {
              hPos = (int[]) m_selectedHPos.elementAt(m_selectedIndex);
            } else {
              hPos = null;// done
            }
          }
        }
      }

      // cleanup
      if (tempFrame != null) {
        tempFrame.dispose();
        tempFrame = null;
      }
    }// try
    catch (DataException e) {
      table.getErrorHandler().error(e, this.getClass().getName(), "printPages");
    }
  }

  /**
   * Prints one page of the table, with its adornments, to the graphics.
   */
  @Override
  protected void printToGraphics(Graphics g, PaginationRecord record) {
    // Draws one page: adornments are stacked downward from the top margin by translating g, then
    // the table slice, then footnote and bottom text near the page bottom. Printer graphics not
    // already proxied are first converted with PrinterUtils.getIntegerPrintGraphics.
    if (!(g instanceof PrinterGraphics2DProxy) && g instanceof PrinterGraphics) {
      g = PrinterUtils.getIntegerPrintGraphics((PrinterGraphics) g);
    }

    // Save the original clip for later restore
    Shape saveClip = g.getClip();

    // These flags record which top adornments took vertical room on this page; the footnote and
    // bottom text use them to work out how far down to move.
    pagingSp = false;
    titleSp = false;
    subtitleSp = false;
    textPaneSp = false;
    footnoteSp = false;

    // Layer count of edge 2; if that edge is out of range the count stays 0 and no paging control
    // is drawn.
    int pageLayers = 0;
    try {
      pageLayers = gridView.getGridViewModel().getDataAccess().getLayerCount(2);
    } catch (EdgeOutOfRangeException e) {
    }

    saveAdornmentsSize();

    int compWidth = 0;
    int compHeight = 0;
    int h = 0;

    // Save away margin changes.
    int newMarginLeft = leftMargin;
    // newMarginTop starts at the top margin and grows with every downward translate, so the single
    // translate at the end returns g to its original origin.
    int newMarginTop = topMargin;
    g.translate(leftMargin, topMargin);

    // Top formatted text prints when setting 64 repeats or on the top-left page. The else branch
    // is reached on the first band away from the first column: the text is not drawn, but its
    // height is still skipped so rows line up with the page that shows it.
    if (m_topFormattedText != null
        && (isRepeatComponent(64) || (record.x == 0 && record.y == 0))) {
      g.setClip(0, 0, printableWidth, topFTAHeight);
      m_topFormattedText.print(new Dimension(printableWidth, topFTAHeight), g);
      g.translate(0, topFTAHeight);
      newMarginTop = newMarginTop + topFTAHeight;
      textPaneSp = true;
    } else if (m_topFormattedText != null
        && (isRepeatComponent(64) || record.y == 0)) {
      // Leave space for the formatted text that is not printed
      g.translate(0, topFTAHeight);
      newMarginTop = newMarginTop + topFTAHeight;
      textPaneSp = true;
    }

    // A paging control at position 0 goes above the title; it prints when setting 4 repeats or on
    // the top-left page, and on the other first-band pages only its height is skipped. Position 1
    // is handled the same way after the subtitle.
    if (table.isPagingControlVisible() && pageLayers > 0
        && table.getPagingControlPosition() == 0
        && (isRepeatComponent(4) || (record.x == 0 && record.y == 0))) {
      g.setClip(0, 0, pagingControlBounds.width, pagingControlBounds.height);
      table.getPagingControl().getPagingComponent().validate();
      PaintContext pc = table.getPagingControl().getPagingComponent().getPrintPaintContext(g);
      table.getPagingControl().getPagingComponent().printPage(pc, null, g);
      g.translate(0, pagingControlBounds.height);
      newMarginTop = newMarginTop + pagingControlBounds.height;
      pagingSp = true;
    } else if (table.isPagingControlVisible() && pageLayers > 0
        && table.getPagingControlPosition() == 0
        && !isRepeatComponent(4) && record.y == 0) {
      // Leave space for the paging control that is not printed
      g.translate(0, pagingControlBounds.height);
      newMarginTop = newMarginTop + pagingControlBounds.height;
      pagingSp = true;
    }

    if (title.isVisible())
    {
      // Setting the width to the printable width first lets the preferred size reflect that width;
      // the width is then clamped, and the original size is put back after printing.
      title.setSize(printableWidth, title.getPreferredSize().height);
      compHeight = title.getPreferredSize().height;
      compWidth = title.getPreferredSize().width;
      if (compWidth > printableWidth)
        compWidth = printableWidth; // if too wide, it doesn't looks good
      title.setSize(compWidth, compHeight);
    }
    if (title.isVisible() && (isRepeatComponent(8) || (record.x == 0 && record.y == 0))) {
      h = titleHeight = compHeight;
      g.setClip(0, 0, printableWidth, h);
      int posX = 0;
      // Alignment 0 centres the text and 4 pushes it right. Example: printable width 600 and a
      // title 200 wide give posX 200 centred or 400 on the right.
      if (title.getHorizontalAlignment() == 0) {
        if (printableWidth > compWidth)
          posX += ((printableWidth - compWidth) / 2);
      } else if (title.getHorizontalAlignment() == 4) {
        posX += printableWidth - compWidth;
      }
      g.translate(posX, 0);
      title.print(g);
      // Undoes the horizontal shift and moves down by the title height in one call.
      g.translate(-posX, h);
      newMarginTop = newMarginTop + h;
      titleSp = true;
    } else if (title.isVisible() && (isRepeatComponent(8) || record.y == 0)) {
      // Leave space for the title that is not printed
      h = titleHeight = compHeight;
      // The title is not drawn here, but its height is skipped so the table starts at the same
      // height as on the page that shows it.
      g.translate(0, h);
      newMarginTop = newMarginTop + h;
      titleSp = true;
    }
    if (title.isVisible())
      title.setSize(oldTitleSize);

    if (subtitle.isVisible())
    {
      // The subtitle goes through the same measure, place and restore steps as the title, under
      // repeat setting 16.
      subtitle.setSize(printableWidth, subtitle.getPreferredSize().height);
      compHeight = subtitle.getPreferredSize().height;
      compWidth = subtitle.getPreferredSize().width;
      if (compWidth > printableWidth)
        compWidth = printableWidth; // if too wide, it doesn't looks good
      subtitle.setSize(compWidth, compHeight);
    }
    if (subtitle.isVisible()
        && (isRepeatComponent(16) || (record.x == 0 && record.y == 0))) {
      h = subtitleHeight = compHeight;
      g.setClip(0, 0, printableWidth, h);
      int posX = 0;
      if (subtitle.getHorizontalAlignment() == 0) {
        if (printableWidth > compWidth)
          posX += ((printableWidth - compWidth) / 2);
      } else if (subtitle.getHorizontalAlignment() == 4) {
        posX += printableWidth - compWidth;
      }
      g.translate(posX, 0);
      subtitle.print(g);
      g.translate(-posX, h);
      newMarginTop = newMarginTop + h;
      subtitleSp = true;
    } else if (subtitle.isVisible() && (isRepeatComponent(16) || record.y == 0)) {
      // Leave space for the subtitle that is not printed
      h = subtitleHeight = compHeight;
      g.translate(0, h);
      newMarginTop = newMarginTop + h;
      subtitleSp = true;
    }
    if (subtitle.isVisible())
      subtitle.setSize(oldSubtitleSize);

    if (table.isPagingControlVisible() && pageLayers > 0
        && table.getPagingControlPosition() == 1
        && (isRepeatComponent(4) || (record.x == 0 && record.y == 0))) {
      g.setClip(0, 0, pagingControlBounds.width, pagingControlBounds.height);
      table.getPagingControl().getPagingComponent().validate();
      PaintContext pc = table.getPagingControl().getPagingComponent().getPrintPaintContext(g);
      table.getPagingControl().getPagingComponent().printPage(pc, null, g);
      g.translate(0, pagingControlBounds.height);
      newMarginTop = newMarginTop + pagingControlBounds.height;
      pagingSp = true;
    } else if (table.isPagingControlVisible() && pageLayers > 0
        && table.getPagingControlPosition() == 1
        && !isRepeatComponent(4) && record.y == 0) {
      // Leave space for the paging control that is not printed
      g.translate(0, pagingControlBounds.height);
      newMarginTop = newMarginTop + pagingControlBounds.height;
      pagingSp = true;
    }

    // Refresh the header style for re-printing
    for (int i = record.firstColumn; i <= record.lastColumn; i++)
      table.getTableColumnHeader().clearAppliedStyleFlag(i);
    // Style flags are cleared for just the rows and columns on this page and the styles refreshed,
    // so header cells already drawn on an earlier page are styled again for this one.
    for (int i = record.firstRow; i <= record.lastRow; i++)
      table.getTableRowHeader().clearAppliedStyleFlag(i);
    table.getTableColumnHeader().refreshHeaderStyle(record.firstColumn, record.lastColumn);
    table.getTableRowHeader().refreshHeaderStyle(record.firstRow, record.lastRow);

    //
    // print the spread table part of the page
    //
    PaintContext pc = spreadTable.getPrintPaintContext(g);
    // The clip limits drawing to the record's size and the negative translate brings document
    // point (record.x, record.y) to the current origin; both are undone right after, and the clip
    // is removed before the footnote.
    g.setClip(0, 0, record.width, record.height);
    g.translate(-record.x, -record.y);
    spreadTable.printPage(pc, printProperties, g);
    g.translate(record.x, record.y);
    g.setClip(null);
    // Draw footnote
    if (footnote.isVisible())
    {
      footnote.setSize(printableWidth, footnote.getPreferredSize().height);
      compHeight = footnote.getPreferredSize().height;
      compWidth = footnote.getPreferredSize().width;
      if (compWidth > printableWidth)
        compWidth = printableWidth; // if too wide, it doesn't looks good
      footnote.setSize(compWidth, compHeight);
    }
    // The footnote prints when setting 32 repeats or on the last page, whose slice reaches both
    // the bottom and right edges of the document. h places it at the page bottom: printable height
    // less the footnote, the top adornments already stepped past and any bottom text. Example:
    // height 700, footnote 30 and title 40 give h 630 below the title, so the footnote ends at
    // 700.
    if (footnote.isVisible()
        && (isRepeatComponent(32) || (((record.y + record.height) >= documentSize.height) && ((record.x + record.width) >= documentSize.width)))) {
      h = printableHeight - footnote.getPreferredSize().height;
      if (pagingSp)
        h = h - pagingControlBounds.height;
      if (titleSp)
        h = h - titleHeight;
      if (subtitleSp)
        h = h - subtitleHeight;
      if (textPaneSp)
        h = h - topFTAHeight;
      if (m_bottomFormattedText != null) {
        h = h - bottomFTAHeight;
      }
      footnoteSp = true;
      g.translate(0, h);
      newMarginTop = newMarginTop + h;
      g.setClip(0, 0, printableWidth, footnote.getPreferredSize().height);
      int posX = 0;
      if (footnote.getHorizontalAlignment() == 0) {
        if (printableWidth > compWidth)
          posX += ((printableWidth - compWidth) / 2);
      } else if (footnote.getHorizontalAlignment() == 4) {
        posX += printableWidth - compWidth;
      }

      g.translate(posX, 0);
      footnote.print(g);
      g.translate(-posX, 0);
      // The footnote height is added to newMarginTop so the final translate still returns g to its
      // origin.
      g.translate(0, footnote.getPreferredSize().height);
      newMarginTop = newMarginTop + footnote.getPreferredSize().height;
    }

    if (footnote.isVisible()) // restore the footnote size
      footnote.setSize(oldFootnoteSize);

    // Draw bottom formatted text
    if (m_bottomFormattedText != null
        && (isRepeatComponent(128) || (((record.y + record.height) >= documentSize.height) && ((record.x + record.width) >= documentSize.width)))) {
      // Bottom formatted text prints under setting 128 or on the last page; without a footnote it
      // computes its own offset to the page bottom, and after a footnote it follows directly below
      // it.
      if (!footnoteSp) {
        h = printableHeight - bottomFTAHeight;
        if (pagingSp)
          h = h - pagingControlBounds.height;
        if (titleSp)
          h = h - titleHeight;
        if (subtitleSp)
          h = h - subtitleHeight;
        if (textPaneSp)
          h = h - topFTAHeight;
        g.translate(0, h);
        newMarginTop = newMarginTop + h;
      }
      g.setClip(0, 0, printableWidth, bottomFTAHeight);
      m_bottomFormattedText.print(new Dimension(printableWidth, bottomFTAHeight), g);
      g.translate(0, bottomFTAHeight);
      newMarginTop = newMarginTop + bottomFTAHeight;
    }

    // Restore margins from the temp variable.
    g.translate(-newMarginLeft, -newMarginTop);

    g.setClip(saveClip);

    table.repaint(); // get rid of grids flickering etc
  }

  /*******************************************************
  ///// C O O R D I N A T E   M E T H O D S //////////////
  ////////////////////////////////////////////////////////
  ********************************************************/
  /**
   * for direct print, not used by preview
   */
  @Override
  public boolean goToFirstPage() {
    // A null Graphics is passed on, which calcMargins receives when paging directly.
    return prepareFirstPage(null);
  }

  /**
   * Lays out the first physical page of the first logical page and records it in hashTable.
   */
  @Override
  public boolean prepareFirstPage(Graphics g) {
    // Starts page-at-a-time layout: lays out page 1 of the first logical page, stores it as the
    // first entry of a new vector in a fresh hashTable, and leaves currX, currY, currentInner and
    // currentOuter ready for prepareNextPage.
    if (table.isDataUnavailable()) {
      table.getErrorHandler().log("data is unavailable to print", this.getClass().getName(),
          "prepareFirstPage");
      return false;
    }
    try {
      hashTable = new Hashtable<>();
      pageNum = 0;
      m_seqPageNumber = 0;
      // The starting position is the first position of edge 2 for rangeType 1, the position saved
      // in currLogPage for rangeType 0, or the selected position at m_selectedIndex; with none of
      // these there is nothing to print.
      if (rangeType == 1) {
        viewLogPage.setHPos(table.getTableModel().getDataAccess().getFirstHPos(2));
        viewLogPageNum = 0;
      } else if (rangeType == 0) {
        viewLogPage.setHPos(currLogPage.getHPos());
        viewLogPageNum = 0;
      } else if (m_selectedHPos != null && m_selectedHPos.size() > m_selectedIndex) {
        viewLogPage.setHPos((int[]) m_selectedHPos.elementAt(m_selectedIndex));
        viewLogPageNum = 0;
      } else
        return false;// no selected page to print

      checkDataSourceLogPage();

      // cache the sizes for the entire page
      initCache();

      // Preview sizes come from paperWidth and paperHeight, not from dimension.
      printableWidth = paperWidth - (leftMargin + rightMargin);
      record = new PaginationRecord();
      record.pageNum = ++pageNum;
      m_seqPageNumber++;

      calcMargins(g);
      printableHeight = paperHeight - (topMargin + bottomMargin);

      resizeGridView();
      table.validate();
      calcAdornmentsDimension(printableWidth);
      // Without repeated headers the first band also loses the full adornment height; the checks
      // below keep the same rule as printPages.
      spreadTableHeight = printableHeight - totalAdornHeight;

      currX = 0;
      currY = 0;
      currentOuter = 0;
      currentInner = 0;
      if (isRepeatHeaders())
        spreadTableHeight = printableHeight - totalAdornHeight;
      // can't exceed page when there is no repeating header
      if (!isRepeatHeaders() && currY == 0)
        spreadTableHeight = printableHeight - totalAdornHeight;
      else if (!isRepeatHeaders() && currY != 0)
        spreadTableHeight = printableHeight - repeatAdornHeight;
      // Setting m_insuffSapce makes hasNextPage report no further pages.
      if (spreadTableHeight < 20 || printableWidth < 20) {
        logInsuffMsg("prepareFirstPage");
        m_insuffSapce = true;
        return false;
      }
      newPageBounds = getPageBounds(currX, currY, printableWidth, spreadTableHeight);
      documentSize = spreadTable.getDocumentSize(spreadTable.getPaintContext(),
          printProperties);

      if (printByColumns) {
        outerLoop = documentSize.height;
        innerLoop = documentSize.width;
      } else {
        outerLoop = documentSize.width;
        innerLoop = documentSize.height;
      }

      record.y = currY;
      record.x = currX;
      record.height = newPageBounds.height;
      record.width = newPageBounds.width;
      record.firstRow = (spreadTable.getGrid()).getRowAt(currY);// 0-based
      record.lastRow = (spreadTable.getGrid()).getRowAt(currY + newPageBounds.y - 1);// 0-based
      record.firstColumn = (spreadTable.getGrid()).getColumnAt(currX);// 0-based
      record.lastColumn = (spreadTable.getGrid()).getColumnAt(currX + newPageBounds.x - 1);// 0-based
      if (record.lastRow < 0)
        record.lastRow = (spreadTable.getGrid()).getRowCount() - 1;
      if (record.lastColumn < 0)
        record.lastColumn = (spreadTable.getGrid()).getColumnCount() - 1;

      adjustForPageBreak(currY, record, newPageBounds);
      table.setFirstPrintedRow(record.firstRow);

      // Logical page 0 gets its own vector; hashTable maps each logical page number to the vector
      // of its PaginationRecords so pages already laid out can be revisited without computing them
      // again.
      v = new Vector<>();// new Vector for the page
      Vector p = v;
      v.addElement(record);
      index = 0;
      hashTable.put(new Integer(viewLogPageNum), p);

      // The cursor wraps to the next band once the inner cursor reaches the end; currentOuter
      // stays 0 until then, and hasNextPage reads both cursors.
      if (printByColumns) {
        currX += newPageBounds.x;
        currentInner = currX;
      } else {
        currY += newPageBounds.y;
        currentInner = currY;
      }

      if (currentInner >= innerLoop) {
        if (printByColumns) {
          currX = 0;
          currY += newPageBounds.y;
          currentOuter = currY;
        } else {
          currY = 0;
          currX += newPageBounds.x;
          currentOuter = currX;
        }
      }
    }// try
    catch (EdgeOutOfRangeException e) {
      table.getErrorHandler().error(e, this.getClass().getName(), "prepareFirstPage");
    }

    return true;
  }

  /**
   * called by "Next" button in preview
   */
  @Override
  public boolean hasNextPage() {
    // Checks in turn whether another page exists: one already laid out after the current one, more
    // room in the current band or in further bands, or another logical page.
    if (m_insuffSapce)
      return false;
    if (table.isDataUnavailable()) {
      table.getErrorHandler().log("data is unavailable to print", this.getClass().getName(),
          "hasNextPage");
      return false;
    }
    // record.pageNum below pageNum means the user stepped back and later pages are already in the
    // vectors.
    if ((record != null && record.pageNum < pageNum))// same global vector
      return true;
    // A non-zero cursor short of its limit means this logical page has more pages. Example:
    // outerLoop 1000 and currentOuter 400 leave bands still to lay out.
    if (currentInner < innerLoop && currentInner != 0)
      return true;
    if (currentOuter < outerLoop && currentOuter != 0)
      return true;
    try {
      if (rangeType == 1) {
        if (table.getTableModel().getDataAccess().getNextHPos(2, viewLogPage.getHPos()) != null) {
          // newLogPageIsNext tells prepareNextPage to start the next logical page instead of
          // another physical page of this one.
          newLogPageIsNext = true;
          return true;
        }
      }

      else if (rangeType == 2 && m_selectedHPos != null
          && m_selectedHPos.size() > m_selectedIndex + 1) {
        newLogPageIsNext = true;
        return true;
      }

      return false;
    } catch (DataException e) {
      table.getErrorHandler().error(e, this.getClass().getName(), "hasNextPage");
      return false;
    }

  }

  /**
   * for direct print, not used by preview
   */
  @Override
  public boolean goToNextPage() {
    return prepareNextPage(null);
  }

  /**
   * updates PaginationRecord bounds, does not create image
   */
  @Override
  public boolean prepareNextPage(Graphics g) {
    // Moves forward one page. Pages already laid out are read back from the vectors; new pages are
    // computed with the same cursor rules as prepareFirstPage and appended.
    if (table.isDataUnavailable()) {
      table.getErrorHandler().log("data is unavailable to print", this.getClass().getName(),
          "prepareNextPage");
      return false;
    }
    // the next page has already been laid out
    if (record != null && record.pageNum < pageNum) {
      // Inside the current vector: step to the next stored record and apply its sizes again.
      // Depending on checkDataSourceLogPage, its rows are fetched and sized, or
      // resetCurrentLogicalPage is called.
      if (index < v.size() - 1) {
        index++;
        record = (PaginationRecord) v.elementAt(index);
        m_seqPageNumber++;
        calcMargins(g);
        printableHeight = paperHeight - (topMargin + bottomMargin);
        if (checkDataSourceLogPage()) {
          fetchRowBlock(record.firstRow, record.lastRow);
          resizeColumnWidths(record.firstColumn, record.lastColumn, -1, -1);
          resizeRowHeights(-1, -1, record.firstRow, record.lastRow);
        } else
          resetCurrentLogicalPage();
        table.setFirstPrintedRow(record.firstRow);

      }// last physical page
      else {
        // At the end of the vector the next logical page was already laid out: its position is
        // chosen as in hasNextPage, the data is moved there between updateCache and initCache, and
        // its stored vector is read from hashTable starting at index 0.
        int[] newHPos = null;
        try {
          if (rangeType == 1)
            newHPos = table.getTableModel().getDataAccess().getNextHPos(2, viewLogPage.getHPos());

          else if (rangeType == 2 && m_selectedHPos != null
              && m_selectedHPos.size() > m_selectedIndex + 1)
            newHPos = (int[]) m_selectedHPos.elementAt(++m_selectedIndex);
        } catch (DataException e) {
          table.getErrorHandler().error(e, this.getClass().getName(), "prepareNextPage");
        }
        if (newHPos != null) {
          updateCache();
          viewLogPage.setHPos(newHPos);
          viewLogPageNum++;
          try {
            changePageEdgeCurrentHPos(viewLogPage.getHPos(), viewLogPage.getHPos().length - 1);
          } catch (DataException e) {
            table.getErrorHandler().error(e, this.getClass().getName(), "prepareNextPage");
          }
          initCache();
          // When checkForNoData returns true, the method returns false without picking a record.
          if (checkForNoData())
            return false;
          v = (Vector) hashTable.get(new Integer(viewLogPageNum));
          index = 0;
          calcAdornmentsDimension(printableWidth);
          // Set all row heights.
          resizeGridView();
          table.validate();
        }// if != null
        record = (PaginationRecord) v.elementAt(index);
        m_seqPageNumber++;
        calcMargins(g);
        printableHeight = paperHeight - (topMargin + bottomMargin);
        fetchRowBlock(record.firstRow, record.lastRow);
        resizeColumnWidths(record.firstColumn, record.lastColumn, -1, -1);
        resizeRowHeights(-1, -1, record.firstRow, record.lastRow);
        table.setFirstPrintedRow(record.firstRow);
      }
    } else {
      // Not yet laid out: while bands remain and no new logical page is pending, a new record is
      // made for the next page of this logical page.
      if (currentOuter <= outerLoop && !newLogPageIsNext) {
        // next physical page of the current logical page
        record = new PaginationRecord();
        record.pageNum = ++pageNum;
        m_seqPageNumber++;
        calcMargins(g);
        printableHeight = paperHeight - (topMargin + bottomMargin);
      } else {
        // first physical page of the next logical page
        newLogPageIsNext = false;
        // Moving to a new logical page resets the cursor; index -1 becomes 0 when the new record
        // is appended below.
        index = -1;
        currX = 0;
        currY = 0;
        currentOuter = 0;
        currentInner = 0;
        int[] newHPos = null;
        try {
          if (rangeType == 1)
            newHPos = table.getTableModel().getDataAccess().getNextHPos(2, viewLogPage.getHPos());

          else if (rangeType == 2 && m_selectedHPos != null
              && m_selectedHPos.size() > m_selectedIndex + 1)
            newHPos = (int[]) m_selectedHPos.elementAt(++m_selectedIndex);
        } catch (DataException e) {
          table.getErrorHandler().error(e, this.getClass().getName(), "prepareNextPage");
        }
        // updateCache runs before the data moves and initCache after it.
        if (newHPos != null) {
          updateCache();
          try {
            viewLogPage.setHPos(newHPos);
            viewLogPageNum++;
            changePageEdgeCurrentHPos(viewLogPage.getHPos(), viewLogPage.getHPos().length - 1);
          } catch (DataException e) {
            table.getErrorHandler().error(e, this.getClass().getName(), "prepareNextPage");
          }
          initCache();
        }
        if (checkForNoData())
          return false;
        // Set all row heights.
        resizeGridView();
        table.validate();
        calcAdornmentsDimension(printableWidth);
        record = new PaginationRecord();
        record.pageNum = ++pageNum;
        m_seqPageNumber++;
        calcMargins(g);
        printableHeight = paperHeight - (topMargin + bottomMargin);
        // The first page of a new logical page starts with the full adornment height removed; the
        // lines below adjust it for repeated headers.
        spreadTableHeight = printableHeight - totalAdornHeight;
        documentSize = spreadTable.getDocumentSize(spreadTable.getPaintContext(),
            printProperties);
        outerLoop = documentSize.height;
        innerLoop = documentSize.width;
        if (!printByColumns) {
          outerLoop = documentSize.width;
          innerLoop = documentSize.height;
        }
        // A new vector is stored under the new logical page number before its first record is
        // added.
        v = new Vector<>();
        Vector p = v;
        hashTable.put(new Integer(viewLogPageNum), p);
      }

      if (isRepeatHeaders())
        spreadTableHeight = printableHeight - totalAdornHeight;
      // can't exceed page when there is no repeating header
      if (!isRepeatHeaders() && currY == 0)
        spreadTableHeight = printableHeight - totalAdornHeight;
      else if (!isRepeatHeaders() && currY != 0)
        spreadTableHeight = printableHeight - repeatAdornHeight;

      printableWidth = paperWidth - (leftMargin + rightMargin);
      if (spreadTableHeight < 20 || printableWidth < 20) {
        logInsuffMsg("prepareNextPage");
        m_insuffSapce = true;
        return false;
      }
      newPageBounds = getPageBounds(currX, currY, printableWidth, spreadTableHeight);
      documentSize = spreadTable.getDocumentSize(spreadTable.getPaintContext(),
          printProperties);

      if (printByColumns) {
        outerLoop = documentSize.height;
        innerLoop = documentSize.width;
      } else {
        outerLoop = documentSize.width;
        innerLoop = documentSize.height;
      }

      record.y = currY;
      record.x = currX;
      record.height = newPageBounds.height;
      record.width = newPageBounds.width;
      record.firstRow = (spreadTable.getGrid()).getRowAt(currY);// 0-based
      record.lastRow = (spreadTable.getGrid()).getRowAt(currY + newPageBounds.y - 1);// 0-based
      record.firstColumn = (spreadTable.getGrid()).getColumnAt(currX);// 0-based
      record.lastColumn = (spreadTable.getGrid()).getColumnAt(currX + newPageBounds.x - 1);// 0-based
      if (record.lastRow < 0)
        record.lastRow = (spreadTable.getGrid()).getRowCount() - 1;
      if (record.lastColumn < 0)
        record.lastColumn = (spreadTable.getGrid()).getColumnCount() - 1;

      adjustForPageBreak(currY, record, newPageBounds);
      table.setFirstPrintedRow(record.firstRow);
      // index follows the position of the new record in v.
      index++;
      if (v == null)
        v = new Vector<>();
      v.addElement(record);

      if (printByColumns) {
        currX += newPageBounds.x;
        currentInner = currX;
      } else {
        currY += newPageBounds.y;
        currentInner = currY;
      }

      if (currentInner >= innerLoop) {
        if (printByColumns) {
          currX = 0;
          currY += newPageBounds.y;
          currentOuter = currY;
        } else {
          currY = 0;
          currX += newPageBounds.x;
          currentOuter = currX;
        }
      }
    }

    return true;
  }

  /*******************************************************
  ///// A U X I L I A R Y    M E T H O D S ///////////////
  ////////////////////////////////////////////////////////
  ********************************************************/
  /**
   * Sizes the row header column widths and the column header row heights.
   */
  @Override
  protected void resizeGridView() {
    // Sizes the row header columns and column header rows; each caller follows it with
    // table.validate() so positions reflect the new sizes.
    table.sizeRowHeaderColumnWidths();
    table.updateColumnHeaderRowHeights();
  }

  /**
   * Applies the cached or auto fit heights to the dirty rows in the given range.
   */
  @Override
  protected boolean resizeRowHeights(int firstCol, int lastCol, int firstRow, int lastRow) {
    // Sizes the dirty rows from firstRow to lastRow one by one. A negative entry in m_rowHeights
    // means the height is not known yet: when bit 1 of the auto-fit scope is set it is computed
    // over firstCol..lastCol and handed to the sizing manager, then sizeRowHeights applies it and
    // the resulting height is cached. A known height is applied directly. Each row is then cleaned
    // so it is sized once per cache.
    boolean resized = false;
    // A negative index is logged and nothing is sized. The arrays must exist and reach lastRow;
    // endPrint sets them to null.
    if (firstRow >= 0 && lastRow >= 0) {
      int totalSize = 0;
      for (int r = firstRow; r <= lastRow; r++) {
        if (m_dirtyRowHeights[r]) {
          int rowHt = m_rowHeights[r];
          if (rowHt < 0) {
            if ((table.getAutoFitScope() & 1) > 0) {
              int[] heights = table.calcAutoFitRowHeights(firstCol, lastCol, r, r);
              rowHt = heights[0];
              table.getTableSizingManager().setCalculatedRowHeight(r, rowHt);
            }

            table.sizeRowHeights(r, r);
            m_rowHeights[r] = spreadTable.getRowHeight(r);
            // In preview a newly computed height marks the row cache for update.
            if (m_bPreviewMode)
              m_bUpdateRowHeightsCache = true;
          } else {
            spreadTable.setRowHeight(r, rowHt);
          }
          m_dirtyRowHeights[r] = false;
          // A true result tells getPageBounds to recompute the page bounds.
          resized = true;
        }
      }
    } else
      table.getErrorHandler().log("invalid row index",
          this.getClass().getName(),
          "resizeRowHeights(int firstCol, int lastCol, int firstRow, int lastRow)");
    return resized;
  }

  /**
   * Applies the cached or auto fit widths to the dirty columns in the given range.
   */
  @Override
  protected boolean resizeColumnWidths(int firstCol, int lastCol, int firstRow, int lastRow) {
    // Same pattern for columns: dirty columns firstCol..lastCol get their cached width, or, when
    // the cache holds a negative value, a width auto-fitted over firstRow..lastRow when bit 2 of
    // the scope is set, which is then applied and cached.
    boolean resized = false;
    if (firstCol < 0 || lastCol < 0)
      table.getErrorHandler().log("invalid column index",
          this.getClass().getName(),
          "protected boolean resizeColumnWidths(int firstCol, int lastCol, int firstRow, int lastRow)");
    else {
      int totalSize = 0;
      for (int c = firstCol; c <= lastCol; c++) {
        if (m_dirtyColWidths[c]) {
          int colWd = m_colWidths[c];
          if (colWd < 0) {
            if ((table.getAutoFitScope() & 2) > 0) {
              int[] widths = table.calcAutoFitColumnWidths(c, c, firstRow, lastRow);
              colWd = widths[0];
              table.getTableSizingManager().setCalculatedColumnWidth(c, colWd);
            }
            table.sizeColumnWidths(c, c);
            m_colWidths[c] = spreadTable.getColumnWidth(c);
            if (m_bPreviewMode)
              m_bUpdateColWidthsCache = true;
          } else {
            spreadTable.setColumnWidth(c, colWd);
          }
          m_dirtyColWidths[c] = false;
          resized = true;

        }
      }
    }
    return resized;
  }

  /**
   * Returns the bounds of the page starting at the given position, after fitting the row heights
   * and column widths of the data on that page.
   */
  protected Rectangle getPageBounds(int x, int y, int targetWidth, int targetHeight) {
    // Starts from the spread table's bounds at the current sizes, then refines them, since
    // resizing rows and columns on the page changes how much fits.
    Rectangle pageBounds = spreadTable.getPageBounds(null, printProperties, x, y, targetWidth,
        targetHeight);
    // Now that we have calculated the bounds for the page, go through the actual data
    // on the page and readjust. The row heights adjust to the data, so the bounds
    // need to be recalculated whenever a row is resized.
    boolean foundPageBreak = false;
    Grid grid = spreadTable.getGrid();
    int pageFirstRow = grid.getRowAt(y);
    int pageFirstColumn = grid.getColumnAt(x);
    // startGettingRowHeight is the next row to check, so rows already checked are not resized
    // again when a further block is fetched.
    int startGettingRowHeight = pageFirstRow;
    int firstRowRangeBegin = -1;
    int firstRowRangeEnd = -1;
    int lastRowRangeBegin = -1;
    int lastRowRangeEnd = -1;
    // For row fitting the column range comes from getAutoFitColumnRange when bit 1 of the scope is
    // set; otherwise -1 and -1.
    if ((table.getAutoFitScope() & 1) > 0) {
      Range range = table.getAutoFitColumnRange(pageFirstColumn);
      firstRowRangeBegin = range.begin;
      firstRowRangeEnd = range.end;
    }
    if (firstRowRangeEnd < firstRowRangeBegin)
      table.getErrorHandler().log("invalid column range",
          this.getClass().getName(),
          "getPageBounds");

    // Repeats until the page is full: fetch a block of rows from the page's first row, check each
    // unchecked row in it, and after any resize recompute the bounds. The page is done when the
    // bounds end before the row being checked, or that row is the last. Example: the page reaches
    // rows 0 to 19, row 5 grows, the new bounds reach row 14, so checking stops at row 15.
    do {// check if row height adjusted

      int lastRow = grid.getRowAt(y + pageBounds.y - 1);
      int rowCount;
      try {
        // rowCount is the last row index, from the extent of edge 1. If it cannot be read, the
        // page's first row is used, so checking ends after that row.
        rowCount = table.getTableModel().getDataAccess().getEdgeExtent(1) - 1;
      } catch (DataException e) {
        table.getErrorHandler().error(e, this.getClass().getName(), "getPageBounds");
        rowCount = pageFirstRow;
      }
      // A last row past the end, or not found, is clamped to rowCount.
      if (lastRow < 0 || lastRow > rowCount)
        lastRow = rowCount;
      int endFetchingRowBlock = fetchRowBlock(pageFirstRow, getLastRowToFetch(pageFirstRow, lastRow));
      for (int i = startGettingRowHeight; i <= endFetchingRowBlock; i++) {
        // Change row heights accodingly
        if (resizeRowHeights(firstRowRangeBegin, firstRowRangeEnd, i, i))
          pageBounds = spreadTable.getPageBounds(null, printProperties, x, y, targetWidth,
              targetHeight);
        // if the new bounds end before this row, the page is complete
        lastRow = grid.getRowAt(y + pageBounds.y - 1);
        if (lastRow < 0 || lastRow > rowCount)
          lastRow = rowCount;
        if (lastRow > -1 && lastRow < i) {
          foundPageBreak = true;
          break;
        }
        if (i == rowCount) {
          foundPageBreak = true;
          break;
        }
      }
      // No break in this block, so the next pass continues after its last fetched row.
      if (!foundPageBreak)
        startGettingRowHeight = endFetchingRowBlock + 1;
    } while (!foundPageBreak);

    // endAutoFit closes the row-fitting pass before column fitting starts.
    if ((table.getAutoFitScope() & 1) > 0
        && table.getAutoFitColumnRangeCallback() != null)
      table.getAutoFitColumnRangeCallback().endAutoFit();

    // Now do the columns for the already adjusted number of rows
    if ((table.getAutoFitScope() & 2) > 0) {
      // Columns are fitted with the row range from getAutoFitRowRange for the page's first row,
      // after the row heights are settled.
      Range range = table.getAutoFitRowRange(pageFirstRow);
      lastRowRangeBegin = range.begin;
      lastRowRangeEnd = range.end;

    }

    if (lastRowRangeEnd < lastRowRangeBegin)
      table.getErrorHandler().log("invalid row range",
          this.getClass().getName(),
          "getPageBounds");

    int pageLastColumn = grid.getColumnAt(x + pageBounds.x - 1);

    // adjust the last column to the max column in the case the above calculations fail
    int colCount;
    try {
      colCount = table.getTableModel().getDataAccess().getEdgeExtent(0) - 1;
    } catch (DataException e) {
      table.getErrorHandler().error(e, this.getClass().getName(),
          "getPageBounds");
      // Falls back to the first column so the loop ends after it.
      colCount = pageFirstColumn;
    }
    if (pageLastColumn < 0 || pageLastColumn > colCount)
      pageLastColumn = colCount;
    // The loop goes one column past the current last column, since widths fitted so far can bring
    // the next column onto the page. It stops when the bounds end before column i or at the last
    // column.
    for (int i = pageFirstColumn; i <= pageLastColumn + 1 && i <= colCount; i++) {
      // Change column widths accodingly
      if (resizeColumnWidths(i, i, lastRowRangeBegin, lastRowRangeEnd))
        pageBounds = spreadTable.getPageBounds(null, printProperties, x, y, targetWidth,
            targetHeight);
      // if the new bounds end before this column, the page is complete
      pageLastColumn = grid.getColumnAt(x + pageBounds.x - 1);
      if (pageLastColumn < 0 || pageLastColumn > colCount)
        pageLastColumn = colCount;
      if (pageLastColumn > -1 && pageLastColumn < i) {
        break;
      }
      if (i == colCount) {
        break;
      }
    }

    if ((table.getAutoFitScope() & 2) > 0
        && table.getAutoFitRowRangeCallback() != null)
      table.getAutoFitRowRangeCallback().endAutoFit();

    return pageBounds;
  }

  /**
   * called by "Previous" button in preview
   */
  @Override
  public boolean hasPrevPage() {
    if (table.isDataUnavailable()) {
      table.getErrorHandler().log("data is unavailable to print", this.getClass().getName(),
          "hasPrevPage");
      return false;
    }
    // There is a previous page when the vector has an earlier record, or an earlier logical page
    // exists for rangeType 1 or 2; rangeType 0 has just the current logical page.
    if (index > 0)
      return true;
    try {
      if (rangeType == 1)
      {
        if (table.getTableModel().getDataAccess().getPrevHPos(2, viewLogPage.getHPos()) != null)
          return true;
      } else if (rangeType == 2 && m_selectedHPos != null && m_selectedIndex > 0) {
        return true;
      }
      return false;
    } catch (DataException e) {
      table.getErrorHandler().error(e, this.getClass().getName(), "hasPrevPage");
      return false;
    }
  }

  /**
   * for direct print, not used by preview
   */
  @Override
  public boolean goToPrevPage() {
    return preparePrevPage(null);
  }

  /**
   * updates PaginationRecord bounds, does not create image. Moves to the previous physical page,
   * or to the last physical page of the previous logical page.
   */
  @Override
  public boolean preparePrevPage(Graphics g) {
    if (table.isDataUnavailable()) {
      table.getErrorHandler().log("data is unavailable to print", this.getClass().getName(),
          "preparePrevPage");
      return false;
    }
    // Inside the current vector the previous record is read back and its sizes applied again, the
    // same way as stepping forward.
    if (index > 0) {
      index--;
      record = (PaginationRecord) v.elementAt(index);
      m_seqPageNumber--;
      if (checkDataSourceLogPage()) {
        fetchRowBlock(record.firstRow, record.lastRow);
        resizeColumnWidths(record.firstColumn, record.lastColumn, -1, -1);
        resizeRowHeights(-1, -1, record.firstRow, record.lastRow);
      } else
        resetCurrentLogicalPage();
      table.setFirstPrintedRow(record.firstRow);
    } else {
      // At the first page the previous logical page is chosen; for rangeType 2 m_selectedIndex
      // moves back. Its vector is then read from hashTable.
      int[] newHPos = null;
      try {
        if (rangeType == 1)
          newHPos = table.getTableModel().getDataAccess().getPrevHPos(2, viewLogPage.getHPos());
        else if (rangeType == 2 && m_selectedHPos != null && m_selectedIndex > 0)
          newHPos = (int[]) m_selectedHPos.elementAt(--m_selectedIndex);
      } catch (DataException e) {
        table.getErrorHandler().error(e, this.getClass().getName(), "preparePrevPage");
      }
      if (newHPos != null) {
        updateCache();
        try {
          viewLogPage.setHPos(newHPos);
          viewLogPageNum--;
          changePageEdgeCurrentHPos(viewLogPage.getHPos(), viewLogPage.getHPos().length - 1);
        } catch (DataException e) {
          table.getErrorHandler().error(e, this.getClass().getName(), "preparePrevPage");
        }
        initCache();
        if (checkForNoData())
          return false;

        v = (Vector) hashTable.get(new Integer(viewLogPageNum));
        // The last stored record of that logical page becomes current.
        index = v.size() - 1;
        m_seqPageNumber--;

        calcAdornmentsDimension(printableWidth);
        resizeGridView();
        table.validate();
        record = (PaginationRecord) v.elementAt(index);
        fetchRowBlock(record.firstRow, record.lastRow);
        // Columns and rows from 0 up to the record's last are sized, so the positions ahead of the
        // page use fitted sizes too.
        resizeColumnWidths(0, record.lastColumn, -1, -1);
        resizeRowHeights(-1, -1, 0, record.lastRow);
        table.setFirstPrintedRow(record.firstRow);
      }
    }
    // Margins and printable height are recomputed in both branches.
    calcMargins(g);
    printableHeight = paperHeight - (topMargin + bottomMargin);
    return true;
  }

  /**
   * calculate zoom according to the number of pages wide and tall
   */
  private int calcZoomFactor() {
    // Finds the zoom, in percent, that fits the table on fitToNumPagesWide by fitToNumPagesTall
    // pages, measured at zoom 100 as table plus headers and adornments. Example: 700 of room
    // across one page and a table 1400 wide give zoom2Width 50.
    int availableWidth = dimension.width - (leftMargin + rightMargin);
    int totalWidth = availableWidth * fitToNumPagesWide;
    int availableHeight = dimension.height - (topMargin + bottomMargin);
    int totalHeight = availableHeight * fitToNumPagesTall;

    calcAdornmentsDimension(availableWidth);

    // The row header width is counted on every page across when it repeats, once otherwise.
    int tableWidth = spreadTable.getGrid().getColumnGeometryManager().getTotalSize();
    int totalrowHeaderWidth = 0;
    if (spreadTable.getRowHeader().isVisible()) {
      totalrowHeaderWidth = spreadTable.getRowHeader().getCanvasWidth();
      if (isRepeatComponent(2))
        tableWidth += totalrowHeaderWidth * fitToNumPagesWide;
      else
        tableWidth += totalrowHeaderWidth;
    }

    int tableHeight = spreadTable.getGrid().getRowGeometryManager().getTotalSize();
    int totalcolumnHeaderHeight = 0;
    if (spreadTable.getColumnHeader().isVisible()) {
      totalcolumnHeaderHeight = spreadTable.getColumnHeader().getCanvasHeight();
      if (isRepeatComponent(1)) {
        tableHeight += totalcolumnHeaderHeight * fitToNumPagesTall;
      } else
        tableHeight += totalcolumnHeaderHeight;
    }

    // Top text, title, subtitle and paging control heights count once per page down when settings
    // 64, 8, 16 and 4 repeat, once otherwise; bottom text and footnote count on every page down.
    if (isRepeatComponent(64))
      tableHeight += topFTAHeight * fitToNumPagesTall;
    else
      tableHeight += topFTAHeight;

    if (isRepeatComponent(8))
      tableHeight += titleHeight * fitToNumPagesTall;
    else
      tableHeight += titleHeight;

    if (isRepeatComponent(16))
      tableHeight += subtitleHeight * fitToNumPagesTall;
    else
      tableHeight += subtitleHeight;

    if (isRepeatComponent(4))
      tableHeight += pagingControlBounds.height * fitToNumPagesTall;
    else
      tableHeight += pagingControlBounds.height;

    tableHeight += (bottomFTAHeight + footnoteHeight) * fitToNumPagesTall;

    int zoom2Width = 100 * totalWidth / tableWidth;
    int zoom2Height = 100 * totalHeight / tableHeight;

    int finalZoom = Math.min(zoom2Width, zoom2Height);

    // If, at the first estimate, the scaled adornments and column header do not fit in one page's
    // height, or the scaled row header is wider than the page, -1 tells startPrint to refuse.
    if ((availableHeight - DataviewUtils.scaleByZoom(totalAdornHeight, finalZoom)) < DataviewUtils.scaleByZoom(
        totalcolumnHeaderHeight, finalZoom)
        || availableWidth < DataviewUtils.scaleByZoom(totalrowHeaderWidth, finalZoom)) {
      logInsuffMsg("calcZoomFactor");
      return -1;
    }

    // The tighter dimension is then refined by simulating page breaks, since rows and columns
    // cannot be split freely: the zoom drops until the page count fits. The step is the overflow
    // as a fraction of the pages counted, times DEFAULT_ZOOM_FACTOR, and at least 1. Example: 2
    // pages wide for a fit of 1, with 700 of room and 140 on the last page, give 140 / 1400 = 0.1.
    if (zoom2Width <= zoom2Height) {// try to fit the width
      int totalPages = fitToNumPagesWide + 1;
      while (totalPages > fitToNumPagesWide) // default 1
      {
        totalPages = getTotalPagesAcross(totalrowHeaderWidth, zoom2Width);
        if (totalPages <= fitToNumPagesWide)
          break;
        // totalColWidth is left by getTotalPagesAcross as the width used on the last page counted.
        float excess = (float) ((totalPages - fitToNumPagesWide - 1) * availableWidth + totalColWidth)
            / (totalPages * availableWidth);
        int decrement = (int) (excess * Table.DEFAULT_ZOOM_FACTOR);
        if (decrement == 0)
          decrement = 1;
        zoom2Width -= decrement;
      }
    } else if (zoom2Height < zoom2Width) // try to fit the height
    {
      int totalPages = fitToNumPagesTall + 1;
      while (totalPages > fitToNumPagesTall) // default 1
      {
        totalPages = getTotalPagesDown(totalcolumnHeaderHeight, zoom2Height);
        if (totalPages <= fitToNumPagesTall)
          break;
        float excess = (float) ((totalPages - fitToNumPagesTall - 1) * availableHeight + totalRowHeight)
            / (totalPages * availableHeight);
        int decrement = (int) (excess * Table.DEFAULT_ZOOM_FACTOR);
        if (decrement == 0)
          decrement = 1;
        zoom2Height -= decrement;
      }
    }
    // The smaller of the two zooms is the result.
    finalZoom = Math.min(zoom2Width, zoom2Height);
    return finalZoom;
  }

  /**
   * total number of pages to print the spreadtable down
   */
  private int getTotalPagesDown(int columnHeaderHeight, int zoom) {
    // Counts the pages needed for all rows at the given zoom by breaking them as pagination would,
    // leaving in totalRowHeight the height used on the last page. firstPrintedRow carries the part
    // of a row taller than a page over to the next page.
    int firstPrintedRow = 0;
    columnHeaderHeight = DataviewUtils.scaleByZoom(columnHeaderHeight, zoom);
    int l = 0;
    int totalRows = spreadTable.getGrid().getModel().getRowCount();
    int currentRow = 0;
    // Separator lines add 1 pixel per row, or 2 with a 3D grid.
    int spacing = 0;
    if (spreadTable.getHorizontalSeparatorsVisible())
      spacing = (table.isGrid3D() ? 2 : 1);

    int pageNum = 0;

    while (currentRow < totalRows) {

      // Room for rows: with repeated headers or on the first page, the page height less the column
      // header and all adornments; on later pages only the footnote, bottom text and any repeated
      // title, subtitle and paging control are removed. The top and bottom text heights are not
      // scaled.
      if (isRepeatHeaders()) {
        l = dimension.height - (topMargin + bottomMargin) - columnHeaderHeight
            - (topFTAHeight + DataviewUtils.scaleByZoom(titleHeight, zoom) + DataviewUtils.scaleByZoom(subtitleHeight, zoom)
                + DataviewUtils.scaleByZoom(footnoteHeight, zoom)
                + DataviewUtils.scaleByZoom(pagingControlBounds.height, zoom) + bottomFTAHeight);
      } else if (currentRow == 0) {
        l = dimension.height - (topMargin + bottomMargin) - columnHeaderHeight
            - (topFTAHeight + DataviewUtils.scaleByZoom(titleHeight, zoom) + DataviewUtils.scaleByZoom(subtitleHeight, zoom)
                + DataviewUtils.scaleByZoom(footnoteHeight, zoom)
                + DataviewUtils.scaleByZoom(pagingControlBounds.height, zoom) + bottomFTAHeight);
      } else {
        l = dimension.height - (topMargin + bottomMargin)
            - (DataviewUtils.scaleByZoom(footnoteHeight, zoom) + bottomFTAHeight);
        if (isRepeatComponent(8))
          l -= DataviewUtils.scaleByZoom(titleHeight, zoom);
        if (isRepeatComponent(16))
          l -= DataviewUtils.scaleByZoom(subtitleHeight, zoom);
        if (isRepeatComponent(4))
          l -= DataviewUtils.scaleByZoom(pagingControlBounds.height, zoom);
      }

      boolean needNewPage = false;
      boolean doneForPage = false;
      firstPrintedRow = 0;
      totalRowHeight = 0;
      while (totalRowHeight <= l && !doneForPage) {
        // A carried-over piece still taller than the page fills this page too.
        if (firstPrintedRow > l) {
          totalRowHeight = l;
          needNewPage = true;
          doneForPage = true;
          pageNum++;
          break;
        }

        int h = DataviewUtils.scaleByZoom(spreadTable.getRowHeight(currentRow++), zoom) + spacing;
        // A carried piece plus the next row does not fit, so this page holds just the piece and
        // the row is tried again on the next page.
        if (firstPrintedRow > 0 && (firstPrintedRow + h) > l) {
          needNewPage = true;
          currentRow--;
          totalRowHeight = firstPrintedRow;
          firstPrintedRow = 0;
          doneForPage = true;
          pageNum++;
          break;
        }

        // A single row taller than the page fills it and its remainder is carried. Example: room
        // 500 and a row 650 tall leave 150 for the next page.
        if (firstPrintedRow == 0 && h > l) {
          totalRowHeight = l;
          firstPrintedRow = h - l;
          needNewPage = true;
          doneForPage = true;
          pageNum++;
          break;
        }

        // When adding the row overflows the page, the page counts as full and the row is pushed
        // back to the next one. Example: room 500 and rows 200 tall fill 200, 400, then 600, so
        // row 2 starts page 2.
        totalRowHeight += firstPrintedRow + h;
        firstPrintedRow = 0;
        if (totalRowHeight > l) {
          pageNum++;

          currentRow--;
        }

        // After the last row the page in progress counts as well.
        if (currentRow >= totalRows) {
          pageNum++;

          doneForPage = true;
        }

      }
    }
    return pageNum;
  }

  /**
   * total number of pages to print the spreadtable across
   */
  private int getTotalPagesAcross(int rowHeadeWidth, int zoom) {
    // The same simulation across the columns, with the row header width and 1 or 2 pixel vertical
    // separators, leaving in totalColWidth the width used on the last page.
    int firstPrintedCol = 0;
    rowHeadeWidth = DataviewUtils.scaleByZoom(rowHeadeWidth, zoom);
    int l = 0;
    int totalCols = spreadTable.getGrid().getModel().getColumnCount();
    int currentCol = 0;
    int spacing = 0;
    if (spreadTable.getVerticalSeparatorsVisible())
      spacing = (table.isGrid3D() ? 2 : 1);

    int pageNum = 0;
    while (currentCol < totalCols) {
      // The row header takes room on every page when it repeats, otherwise on the first only.
      if (isRepeatComponent(2)) {
        l = dimension.width - (leftMargin + rightMargin) - rowHeadeWidth;
      } else if (currentCol == 0) {
        l = dimension.width - (leftMargin + rightMargin) - rowHeadeWidth;
      } else {
        l = dimension.width - (leftMargin + rightMargin);
      }
      boolean needNewPage = false;
      boolean doneForPage = false;
      firstPrintedCol = 0;
      totalColWidth = 0;

      while (totalColWidth <= l && !doneForPage) {
        if (firstPrintedCol > l) {
          totalColWidth = l;
          needNewPage = true;
          doneForPage = true;
          pageNum++;
          break;
        }
        int w = DataviewUtils.scaleByZoom(spreadTable.getColumnWidth(currentCol++), zoom) + spacing;
        if (firstPrintedCol > 0 && (firstPrintedCol + w) > l) {
          needNewPage = true;

          currentCol--;
          totalColWidth = firstPrintedCol;
          firstPrintedCol = 0;
          doneForPage = true;
          pageNum++;
          break;
        }

        if (firstPrintedCol == 0 && w > l) {
          totalColWidth = l;
          firstPrintedCol = w - l;
          needNewPage = true;
          doneForPage = true;
          pageNum++;
          break;
        }

        totalColWidth += firstPrintedCol + w;
        firstPrintedCol = 0;

        if (totalColWidth > l) {
          pageNum++;
          currentCol--;
        }

        if (currentCol >= totalCols) { // last one
          pageNum++;
          doneForPage = true;
        }

      }
    }
    return pageNum;
  }

  /**
   * Ends the page at the first row in it that has a horizontal page break.
   */
  private void adjustForPageBreak(int y, PaginationRecord record, Rectangle pageBounds) {
    // Looks for a horizontal page break, read from the column 0 cell appearance, from the page's
    // first row up to but not including its last; a break there ends the page after that row.
    GridViewAppearanceMgr appearanceMgr = (GridViewAppearanceMgr) table.getTableDatabody()
        .getAppearanceManager();
    int firstRow = spreadTable.getGrid().getRowAt(y);
    int lastRow = spreadTable.getGrid().getRowAt(pageBounds.y + y - 1);
    // -1 means the page reaches past the final row.
    if (lastRow == -1)
      lastRow = spreadTable.getGrid().getRowCount() - 1;
    int breakRow = -1;
    for (int r = firstRow; r < lastRow; r++) {
      if (appearanceMgr.getCellAppearance(0, r).isHPageBreak()) {
        breakRow = r;
        break;
      }
    }
    if (breakRow != -1) {
      // Height becomes the distance from the first row's top to the row after the break, and
      // pageBounds.y is set to it so the next page starts there. Example: first row at 0, break on
      // row 4, row 5 at 100 give 100, plus the column header.
      record.height = spreadTable.getGrid().getRowPosition(breakRow + 1)
          - spreadTable.getGrid().getRowPosition(firstRow);
      pageBounds.y = record.height;
      // First row of the piece has the column labels
      int columnHeaderHeight = ((y == 0 || isRepeatComponent(1))
          && spreadTable.isColumnHeaderVisible()) ? spreadTable.getColumnHeader().getSize().height
          : 0;
      // The header is kept to seven eighths of spreadTableHeight, as in printPage.
      if (columnHeaderHeight >= spreadTableHeight) {
        int lessThanHeight = spreadTableHeight / 8;
        columnHeaderHeight = spreadTableHeight - lessThanHeight;
      }
      record.height += columnHeaderHeight;
    }
  }

  /**
   * Saves the current selections and clears them for printing.
   */
  private void saveCellSelection() {
    // Keeps the cell, column and row selections, then installs empty ones so no highlight prints.
    // selectionRemoved is set even when a change was vetoed, so endPrint still restores the saved
    // selections.
    colSelection = spreadTable.getColumnHeader().getSelection();
    rowSelection = spreadTable.getRowHeader().getSelection();
    this.selection = spreadTable.getSelection();
    OneDSelection emptyRowSelection = new OneDSelection();
    OneDSelection emptyColSelection = new OneDSelection();
    TwoDSelection emptyCellSelection = new TwoDSelection();
    try {
      spreadTable.setSelection(emptyCellSelection);
      spreadTable.getColumnHeader().setSelection(emptyColSelection);
      spreadTable.getRowHeader().setSelection(emptyRowSelection);
    } catch (PropertyVetoException e) {
      table.getErrorHandler().log("can't set selection", this.getClass().getName(),
          "saveCellSelection");
    }
    selectionRemoved = true;
  }

  /**
   * Logs that there is not enough space to print the view.
   */
  private void logInsuffMsg(String fromWhere) {
    // Every caller logs this same message; fromWhere names the calling method.
    String mesg = "Insufficient space to print the View";
    table.getErrorHandler().log(mesg, this.getClass().getName(), fromWhere);
  }

  /*******************************************************
  ////// D A T A    M E M B E R    D E C L A R A T I O N 
  ///////////////////////////////////////////////////////
  *******************************************************/
  private int totalRowHeight;
  /**
   * Position of the current record in v.
   */
  private int index = 0;
  /**
   * currX and currY are the pixel origin of the next page to lay out; currentInner and
   * currentOuter copy them along the inner and outer loop directions, and innerLoop and outerLoop
   * hold the document size along those directions.
   */
  private int currX = 0;
  private int currY = 0;
  private int currentOuter = 0;
  private int currentInner = 0;
  private int outerLoop = 0;
  private int innerLoop = 0;
  /**
   * Highest physical page number laid out in preview; a record with a smaller pageNum means later
   * pages are already stored.
   */
  private int pageNum = 0;
  private int firstColOnScreen;
  private int firstRowOnScreen;// for preserving users page view at the beginning of print
  private int zoomFactor = 100;// for preserving users zoom factor at the beginning of print
  /**
   * Width used on the last page counted by getTotalPagesAcross, read by calcZoomFactor.
   */
  private int totalColWidth;
  /**
   * Index into m_selectedHPos of the logical page being printed or previewed.
   */
  private int m_selectedIndex = 0;

  /**
   * Set when a page cannot fit; hasNextPage then reports no more pages.
   */
  private boolean m_insuffSapce = false;
  private boolean tableRemoved = false;
  private boolean selectionRemoved = false;
  private boolean line3D = false;
  private boolean pagingSp = false;
  private boolean titleSp = false;
  private boolean subtitleSp = false;
  private boolean textPaneSp = false;
  private boolean footnoteSp = false;
  /**
   * Set by hasNextPage when the next page starts a new logical page.
   */
  private boolean newLogPageIsNext = false;
  private boolean turnedOffHGrid = false;
  private boolean turnedOffVGrid = false;
  private boolean m_resetZoomFactor = false;
  private boolean m_bIncrementalFetchRowEnabled = false;

  private JFrame m_frame = null;
  /**
   * Document size at the last measurement; printToGraphics compares page slices against it to find
   * the last page.
   */
  private Dimension documentSize = null;
  /**
   * Flags passed to the spread table on every measuring and printing call.
   */
  private Hashtable printProperties;
  private PrintJob job;
  private Rectangle newPageBounds;

  /**
   * Maps each logical page number to the Vector of PaginationRecords laid out for it in preview.
   */
  private Hashtable hashTable = null;
  /**
   * Records of the logical page currently being viewed.
   */
  private Vector v = null;

  private EWTScrollPane scrollBox = null;
  private Table table = null;
  private TableSpreadTable spreadTable = null;
  private Component cornerComp = null;
  private TwoDSelection selection = null;
  private OneDSelection colSelection = null;
  private OneDSelection rowSelection = null;
  private ResourceBundle rBundle = null;

  private static final String m_method_resizerowheights = "resizeRowHeights(int firstCol, int lastCol, int firstRow, int lastRow)";
  private static final String m_method_resizeColumnWidths = "protected boolean resizeColumnWidths(int firstCol, int lastCol, int firstRow, int lastRow)";
  private static final String m_method_calcpagebounds = "calcPageBounds(DataSubsetRecord record)";
  private static final String m_method_endPrint = "endPrint()";
  private static final String m_method_printPage = "public boolean printPage(Graphics g, DataSubsetRecord record)";
}

package oracle.dss.table;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.BeanInfo;
import java.util.Dictionary;

import javax.swing.JLabel;
import javax.swing.event.EventListenerList;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.bigCell.BigCellTwoDModel;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.pivot.CollapseEvent;
import oracle.bali.ewt.pivot.CollapseListener;
import oracle.bali.ewt.pivot.DrillEvent;
import oracle.bali.ewt.pivot.DrillListener;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.bali.ewt.table.SpreadTable;
import oracle.dss.gridView.GridViewTable;
import oracle.dss.util.Range;

/**
 * TableSpreadTable extends SpreadTable to manage the complete grid.
 */
public class TableSpreadTable extends SpreadTable
  implements GridViewTable
{
  /** 
   * Constructor that creates a Table from <code>TableData</code>, <code>ColHeaderData</code>, 
   * and <code>RowHeaderData</code>.
   */
  public TableSpreadTable(TableData grid, ColHeaderData col, RowHeaderData row)
  {
    // A minimum item size of 0 lets the geometry managers shrink rows and columns to nothing.
    super(grid,col,row);
    this.getColumnGeometryManager().setDefaultMinimumItemSize(0);
    this.getRowGeometryManager().setDefaultMinimumItemSize(0);
  }


 /**
  * Initialize the spreadtable.
  * @param t Table
  */
  public void init(Table t)
  {
    // Until init runs, grid, the headers and table are null. Painting, the cache methods and the
    // fire methods all use them, so init must follow construction before the component is shown.
    grid = (TableDatabody) this.getGrid();
    colHeader = (ColHeader) this.getColumnHeader();
    rowHeader = (RowHeader) getRowHeader();
    table = t;

    // add the No Data label to the spreadtable
    nodatalabel = new JLabel(table.getIntlTableString("No data"),JLabel.CENTER);
    nodatalabel.setVerticalAlignment(JLabel.CENTER);
    nodatalabel.setOpaque(true);
    add(nodatalabel);

    // initialize grid, columnheader, rowheader
    grid.init(t);
    colHeader.init(t);
    rowHeader.init(t);

    // These clears read the table's incremental-fetch setting, so they must run after table is
    // assigned.
    clearRowHeightsCache();
    clearColumnWidthsCache();
  }


  /** 
   * SetHorizontalSeparatorsVisible for a grid view table.
   */
  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    // The setter is skipped when the value is already the requested one.
    if(grid.getBigCellHorizontalSeparatorsVisible() != visible)
      grid.setBigCellHorizontalSeparatorsVisible(visible);
  }

  /**
   * Returns whether or not the separators between lines of a table are visible.
   */
  public boolean getHorizontalSeparatorsVisible()
  {
    return grid.getBigCellHorizontalSeparatorsVisible();
  }

  /** 
   * SetVerticalSeparatorsVisible for a grid view table.
   */
  public void setVerticalSeparatorsVisible(boolean visible)
  {
    if(grid.getBigCellVerticalSeparatorsVisible() != visible)
      grid.setBigCellVerticalSeparatorsVisible(visible);
  }

  /**
   * Returns whether or not the separators between lines of a table are visible.
   */
  public boolean getVerticalSeparatorsVisible()
  {
    return grid.getBigCellVerticalSeparatorsVisible();
  }


  /**
   * Returns the type of this component.
   * @return int
   */
  public int getType()
  {
    return 1;
  }

  /**
   * Paint the spreadtable data with the passed in graphics.
   * The overriding of this method is used to choose if resizing of rows or columns is required.
   * It is not necessary to override this method for a customized table type.
   * @param g Graphics
   */
   protected void paintChildren(Graphics g) 
   {
    // canPaint is false only while an auto-fit resize is running. Any paint during that time is
    // skipped entirely.
    if(!canPaint)
      return;

    // if the repaints are frozen, don't paint or do auto-expanding of cells
    if(!_isRepaintFrozen())
    {
      // determine whether or not columns and/or rows
      // need to be resized before actually painting them
      // as needed, will invoke the appropriate sizing method

      if(table.canResizeWidths)
        checkResizeColumnWidths();
      if(table.canResizeHeights)
        checkResizeRowHeights();

      // paint the parents
      super.paintChildren(g);
    }
   }



  /**
   * Initalize the caches used to calculate row sizes.
   */
  protected void clearRowHeightsCache()
  {
    // Initialize an array that acts as a cache for row heights required
    // to display cell data. Note, if the incremental fetch row
    // is visible, then we don't want to cache a resize for it, so no
    // extra element is added in this case.
    int size = this.getGrid().getModel().getRowCount();
    
    // Keep one extra slot unless incremental fetch is enabled and the fetch row is visible. For
    // example, 10 model rows give 11 entries here, or 10 when the fetch row shows.
    // clearSizedRowFlags and checkResizeRowHeights use the same rule, so all three must change
    // together.
    if (!table.isIncrementalFetchEnabled() || !this.isIncrementalFetchRowVisible())
    ++size;  // add one for the hidden, incremental fetch row
    
    // With the extra slot, size reaches 0 only when there are no rows and the fetch row is
    // visible. Both row arrays are then null together.
    if (size == 0)
      m_calculatedRowHeights = null;
    else
    {
      // -1 marks a row whose height has not been calculated yet. checkResizeRowHeights searches
      // for it.
      m_calculatedRowHeights = new int[size];
      for (int i=0; i < m_calculatedRowHeights.length; ++i)
        m_calculatedRowHeights[i] = -1;
    }
    // Reset the running sum and count that feed the default row height.
    m_calculatedRowCount = 0;
    m_accumulatedCalculatedRowHeight=0;

    // The flags are rebuilt here so they always match the height cache in length.
    clearSizedRowFlags();
  }

  /**
   * Initialize the caches used to calculate column widths.
   */
  protected void clearColumnWidthsCache()
  {
    // initialize an array that acts as a cache for column widths required
    // to display cell data
    int size = this.getGrid().getModel().getColumnCount();
    // With no columns both column arrays stay null, which makes checkResizeColumnWidths return at
    // once.
    if (size == 0)
      m_calculatedColWidths = null;
    else
    {
      m_calculatedColWidths = new int[size];
      for (int i=0; i < m_calculatedColWidths.length; ++i)
        m_calculatedColWidths[i] = -1;
    }
    m_calculatedColCount = 0;
    m_accumulatedCalculatedColWidth =0;

    clearSizedColumnFlags();
  }

  /**
   * Initalize the flags used to mark rows that have been sized already.
   */
  protected void clearSizedRowFlags()
  {
    // Initialize an array of boolean flags that denote whether or not the
    // row at a given index has been sized already. Note, if the incremental
    // fetch row is visible, then we don't want to cache a resize for it, so
    // no extra element is added in this case.
    int size = this.getGrid().getModel().getRowCount();
    
    if (!table.isIncrementalFetchEnabled() || !this.isIncrementalFetchRowVisible())
      ++size;   // add one for the hidden, incremental fetch row
    
    if (size == 0)
      m_sizedRowFlags = null;
    else
    {
      m_sizedRowFlags = new boolean[size];
      for (int i=0; i < m_sizedRowFlags.length; ++i)
        m_sizedRowFlags[i] = false;
    }
  }


  /**
   * Initalize the flags used to mark columns that have been sized already.
   */
  protected void clearSizedColumnFlags()
  {
    // Initialize an array of boolean flags that denote whether or not the
    // column at a given index has been sized already.
    int size = this.getGrid().getModel().getColumnCount();
    if (size == 0)
      m_sizedColFlags = null;
    else
    {
      m_sizedColFlags = new boolean[size];
      for (int i=0; i < size; ++i)
        m_sizedColFlags[i] = false;
    }
  }


  /**
   * Check that the rows are sized correctly
   */
  protected void checkResizeRowHeights()
  {
    // Null flags mean the cache was built for zero rows. Row auto-fit runs only when bit 0x1 of
    // the auto-fit scope is set; columns use bit 0x2.
    if (m_sizedRowFlags == null)
      return; // nothing to do

    // Are we supposed to expand cell height to fit text?
    boolean bAutoSize = ((table.getAutoFitScope() & 0x1) > 0);

    // Have we changed the number of rows?
    int numRows = this.getGrid().getModel().getRowCount();
    int numRowsToCheck = numRows;
  if (!table.isIncrementalFetchEnabled() || !this.isIncrementalFetchRowVisible())
    ++numRowsToCheck; // add one for the hidden, incremental fetch row

  // The flag array is built with the same extra-slot rule as the check above. A length mismatch
  // means rows were added or removed, or the fetch-row visibility changed, since the caches were
  // last cleared. Every row check is then skipped until clearRowHeightsCache runs again.
  if (m_sizedRowFlags.length != numRowsToCheck)
    {
      // Then we don't know if our flags are valid.
      return;
    }
    // precondition: number of rows hasn't changed since we last checked row heights

    // determine if a row need to be resized.
    // needs to be resized if:
    //    1) auto-expanding the cell height to
    //    fit the contents of the text
    //    2) calculated row height has changed,
    //    which is determined using is dirty flag

    // are there any rows on screen?
    int firstRowOnScreen = this.getFirstRowOnScreen();
    // -1 means no row is on screen, so there is nothing to measure.
    if (firstRowOnScreen == -1)
      return; // nothing to do if nothing on screen

    // which row last on screen?
    int rowsOnScreen = this.getOnScreenRowCount();
    // For example, first row 5 with 10 rows on screen gives last row 14.
    int lastRowOnScreen = firstRowOnScreen + rowsOnScreen - 1;


    int firstRow = firstRowOnScreen;
    int lastRow = lastRowOnScreen;

    // first check if we have all rows on screen laid out.
    // if we don't have all rows laid out, there's no point in even checking
    // what height we want the rows.
    boolean bCalculationTime = false;
    if (bAutoSize)
    {
      // The flag marks an auto-fit in progress. It is reset on both exits from this block, the
      // invalid-range return and the normal end.
      m_bCheckingRowHeights = true;
      int totalOnScreenRowHeight = 0;
      PaintContext context;
      context = this.getGrid().getPaintContext();

      int lineSep = 0;
      if (this.getHorizontalSeparatorsVisible())
        lineSep = getHorizontalSeparatorPainter().getPreferredSize(context).height;

      // Stop at the first on-screen row whose cached height is still -1. Only rows before it add
      // to the running total, so auto-fit is attempted only when some visible row has not been
      // calculated yet.
      for (int i=firstRowOnScreen; i <= lastRowOnScreen; ++i)
      {
        if (m_calculatedRowHeights[i] == -1)
        {
          firstRow = i;
          bCalculationTime = true;
          break;
        }

        totalOnScreenRowHeight += this.getRowHeight(i) + lineSep;
      }

      // canPaint false makes paintChildren return at once, so paints triggered by the resizes
      // below are dropped until the range is sized.
      if (bCalculationTime)
      {
        // don't allow repaints during the resize operation(s)
        canPaint = false;
        
        // expand to find desired height
        int theFirstRowPosition = this.getGrid().getRowPosition(firstRow);
        int theRowOnScreenHeight = this.getGrid().getRowPosition(lastRowOnScreen) + this.getRowHeight(lastRowOnScreen) + lineSep;
        // This is the span from the top of the first uncalculated row to the bottom of the last
        // on-screen row, including one separator. For example, a row position of 40, a last row at
        // 200 with height 20 and a 1-pixel separator give 221 - 40 = 181.
        int desiredHeight = theRowOnScreenHeight - theFirstRowPosition;

        // we don't know the heights of neither the off-screen rows nor the
        // on-screen rows. Here's how we will now proceed:
        // (*) we will start off attempting to resize-to-fit the contents of the
        //        rows on-screen to see which ones need to be resized to fit.
        // (*) this will update the m_calculatedRowHeights[] value for rows that
        //        already on-screen.
        // (*) if we haven't met the desired height, we will expand downward
        //        as long as we haven't hit the end of the model
        // (*) if we still can't meet the desired height, we'll expand upward
        //        from the first row on screen
        // (*) if we run out of model, and still can't meet the height, then
        //        no solution is possible so we'll just display vertical space.

        // the sum continues from the heights of the rows already laid out
        int currentHeightSum=totalOnScreenRowHeight;
        int result = -1;  // result of resize operation
        boolean finished = false;
        boolean expandDown = true;

        int currentRow = firstRow;
        int firstRowToResize =currentRow;
        int lastRowToResize = currentRow;

        // the user may have thought this column is important, so let's get just those columns
        // regardless of whether the auto-fit scope is visible only or any
        Range acs = table.getAutoFitColumnRange();

        // bounds check
        int fc = acs.begin;
        int lc = acs.end;
        // An inverted column range is logged and nothing is resized for this paint. The checking
        // flag is reset before returning.
        if (lc < fc)
        {
          table.getErrorHandler().log(
            "invalid column range",
            this.getClass().getName(),
            m_method_checkResizeRowHeights);

          m_bCheckingRowHeights = false;
          canPaint = true;
          return;
        }

        // Each pass sizes one row to its content over columns fc..lc and adds its height. The loop
        // moves down to the end of the model, then up from above the screen, and stops once the
        // sum reaches desiredHeight.
        while (!finished)
        {
          result = table.resizeRowHeight(
              currentRow,
              fc, lc);
          currentHeightSum += result + lineSep;
          if (currentHeightSum >= desiredHeight)
            finished = true;
          else
          {
            // A difference above 1 means a row still exists below currentRow. numRows is the model
            // count, so the extra cache slot is never resized here.
            if (expandDown && (numRows - currentRow) > 1)
            {
              ++currentRow;
              lastRowToResize = currentRow;
            }
            else
            {
              // The first switch jumps to the row just above the screen; later passes keep moving
              // up. firstRowToResize follows currentRow, so the copy loop below covers the whole
              // run from the topmost to the bottommost row touched.
              if (expandDown)
                currentRow = firstRowOnScreen-1;
              else
                --currentRow;

              firstRowToResize = currentRow;
              expandDown = false;

              // Running past row 0 ends the search even if the desired height was not reached.
              // firstRowToResize is clamped to 0 so the copy loop stays in bounds.
              if (currentRow < 0)
              {
                finished = true;
                firstRowToResize =0;
              }
            }
          }
        }

        // when resize is complete, we do one final cleanup of the corner
        // based on the values we just calculated
        // note, we need to copy the calculated row values into the
        // Table

        if (table.getAutoFitColumnRangeCallback() != null)
          table.getAutoFitColumnRangeCallback().endAutoFit();

        for (int i=firstRowToResize; i <= lastRowToResize; ++i)
        {
          table.getTableSizingManager().setCalculatedRowHeight(i, m_calculatedRowHeights[i]);
          // Written as MAX_VALUE minus the height so the comparison itself cannot overflow. A row
          // whose height would push the sum past the limit is still passed to the sizing manager
          // but is left out of the running average.
          if (m_accumulatedCalculatedRowHeight < Integer.MAX_VALUE - m_calculatedRowHeights[i])
          {
            ++m_calculatedRowCount;
            m_accumulatedCalculatedRowHeight += m_calculatedRowHeights[i];
          }
        }


        if (m_calculatedRowCount > 0)
        {
          // The default row height is the integer average of every height calculated since the
          // caches were cleared. For example, rows of 20, 24 and 29 give 73 / 3 = 24.
          int newDefaultRowHeight = m_accumulatedCalculatedRowHeight / m_calculatedRowCount;
          table.getTableSizingManager().setDefaultRowHeight(newDefaultRowHeight);
        }
        table.sizeRowHeights(firstRowToResize, lastRowToResize);
        canPaint = true;
      }

      m_bCheckingRowHeights = false;
    }
    // scan the sized flags of the rows on-screen at present
    // and size the range of rows that hasn't been sized yet

    boolean bFound=false;

    // This pass runs whether or not auto-fit is on. It sizes the span from the first to the last
    // on-screen row whose sized flag is still false.
    firstRow = firstRowOnScreen;
    for (int i=firstRowOnScreen; i <= lastRowOnScreen; ++i)
    {
      if (m_sizedRowFlags[i] == false)
      {
        firstRow = i;
        bFound = true;
        break;
      }
    }

    if (bFound)
    {
      lastRow = firstRow;
      // Scan back from the bottom for the last unsized row. For on-screen rows 5..9 flagged
      // T,F,T,F,T, this sizes rows 6..8, and row 7 is sized again inside that span.
      for (int i=lastRowOnScreen; i >= firstRow; --i)
      {
        if (m_sizedRowFlags[i]== false)
        {
          lastRow = i;
          break;
        }
      }

      table.sizeRowHeights(firstRow, lastRow);
    }
    
  }

  /**
   * Check that the columns are sized correctly.
   */
  protected void checkResizeColumnWidths()
  {
    // Null flags mean the model had no columns when the cache was cleared. Column auto-fit depends
    // on bit 0x2 of the auto-fit scope.
    if (m_sizedColFlags == null)
      return; // nothing to do

    // Are we supposed to expand cell width to fit text?
    boolean bAutoSize = ((table.getAutoFitScope() & 0x2) > 0);

    // Have we changed the number of columns?
    int numCols = this.getGrid().getModel().getColumnCount();
    // Columns get no extra slot, so the flag array length must equal the column count exactly.
    if (m_sizedColFlags.length != numCols)
    {
      // Then we don't know if our flags are valid.
      return;
    }
    // precondition: number of columns hasn't changed since we last checked column widths

    // determine if a column need to be resized.
    // needs to be resized if:
    //    1) auto-expanding the cell width to
    //    fit the contents of the text
    //    2) calculated column width has changed,
    //    which is determined using is dirty flag

    // are there any columns on screen?
    int firstColumnOnScreen = this.getFirstColumnOnScreen();
    if (firstColumnOnScreen == -1)
      return; // nothing to do if nothing on screen

    
    // which column last on screen?
    int columnsOnScreen = this.getOnScreenColumnCount();
    int lastColOnScreen = firstColumnOnScreen + columnsOnScreen - 1;



    int firstCol = firstColumnOnScreen;
    int lastCol = lastColOnScreen;

    // first check if we have all columns on screen laid out.
    // if we don't have all columns laid out, there's no point in even checking
    // what width we want the columns.
    boolean bCalculationTime = false;
    if (bAutoSize)
    {
      m_bCheckingColWidths = true;

      int totalOnScreenColWidth = 0;
      PaintContext context = this.getGrid().getPaintContext();

      int lineSep = 0;
      if (this.getVerticalSeparatorsVisible())
        lineSep = getVerticalSeparatorPainter().getPreferredSize(context).width;

      for (int i=firstColumnOnScreen; i <= lastColOnScreen; ++i)
      {
        if (m_calculatedColWidths[i] == -1)
        {
          firstCol = i;
          bCalculationTime = true;
          break;
        }

        totalOnScreenColWidth += this.getColumnWidth(i) + lineSep;
      }

      if (bCalculationTime)
      {
        canPaint = false;
        
        // expand to find desired width
        int theFirstColumnPosition = this.getGrid().getColumnPosition(firstCol);
        int theColOnScreenWidth = this.getGrid().getColumnPosition(lastColOnScreen) + this.getColumnWidth(lastColOnScreen)+lineSep;
        int desiredWidth = theColOnScreenWidth - theFirstColumnPosition;

        // we don't know the widths of neither the off-screen columns nor the
        // on-screen columns. Here's how we will now proceed:
        // (*) we will start off attempting to resize-to-fit the contents of the
        //        columns on-screen to see which ones need to be resized to fit.
        // (*) this will update the m_calculatedColWidths[] value for columns that
        //        already on-screen.
        // (*) if we haven't met the desired width, we will expand to the right
        //        as long as we haven't hit the end of the model
        // (*) if we still can't meet the desired width, we'll expand to the left
        //        from the first column on screen
        // (*) if we run out of model, and still can't meet the width, then
        //        no solution is possible so we'll just display horizontal space.

        // the sum continues from the widths of the columns already laid out
        int currentWidthSum=totalOnScreenColWidth;
        int result = -1;  // result of resize operation
        boolean finished = false;
        boolean expandRight = true;

        int currentCol = firstCol;
        int firstColToResize =currentCol;
        int lastColToResize = currentCol;

        // to calculate the best width for the column, do it's contents depending
        // on whether or not the user has selected the visible rows or all rows
        Range ars = table.getAutoFitRowRange();

        // bounds check
        int fr = ars.begin;
        int lr = ars.end;
        if (lr < fr)
        {
          table.getErrorHandler().log(
            "invalid row range",
            this.getClass().getName(),
            m_method_checkResizeColumnWidths);

          m_bCheckingColWidths = false;
          canPaint = true;
          return;
        }

        while (!finished)
        {
          result = table.resizeColumnWidth(
              currentCol,
              fr, lr);
          currentWidthSum += result + lineSep;
          if (currentWidthSum >= desiredWidth)
          finished = true;
          else
          {
          // A difference above 1 means a column still exists to the right of currentCol.
          if (expandRight && (numCols - currentCol) > 1)
          {
            ++currentCol;
            lastColToResize = currentCol;
          }
          else
          {
            // After the right edge, the search continues leftward from the column just before the
            // screen. firstColToResize follows it.
            if (expandRight)
              currentCol = firstColumnOnScreen-1;
            else
              --currentCol;

            firstColToResize = currentCol;
            expandRight = false;

            // Running past column 0 ends the search, and the start index is clamped to 0.
            if (currentCol < 0)
            {
              finished = true;
              firstColToResize =0;
            }
          }
          }
        }

        // when resize is complete, we do one final cleanup of the corner
        // based on the values we just calculated
        // note, we need to copy the calculated col values into the
        // Table

        if (table.getAutoFitRowRangeCallback() != null)
          table.getAutoFitRowRangeCallback().endAutoFit();


        for (int i=firstColToResize; i <= lastColToResize; ++i)
        {
          table.getTableSizingManager().setCalculatedColumnWidth(i, m_calculatedColWidths[i]);

          if((m_accumulatedCalculatedColWidth + m_calculatedColWidths[i]) < Integer.MAX_VALUE)
          {
            ++m_calculatedColCount;
            m_accumulatedCalculatedColWidth += m_calculatedColWidths[i];
          }

        }


        // The default column width is the integer average of every width counted since the caches
        // were cleared.
        if (m_calculatedColCount > 0)
        {
          int newDefaultColWidth = m_accumulatedCalculatedColWidth / m_calculatedColCount;
          table.getTableSizingManager().setDefaultColumnWidth(newDefaultColWidth);
        }
        table.sizeColumnWidths(firstColToResize, lastColToResize);
        canPaint = true;
      }

      m_bCheckingColWidths = false;
    }
    // scan the sized flags of the columns on-screen at present
    // and size the range of columns that hasn't been sized yet

    boolean bFound=false;

    firstCol = firstColumnOnScreen;
    for (int i=firstCol; i <= lastColOnScreen; ++i)
    {
      if (m_sizedColFlags[i] == false)
      {
        firstCol = i;
        bFound = true;
        break;
      }
    }

    if (bFound)
    {
        lastCol = firstCol;
        for (int i=lastColOnScreen; i >= firstCol; --i)
        {
            if (m_sizedColFlags[i]== false)
            {
              lastCol = i;
              break;
            }
        }

      table.sizeColumnWidths(firstCol, lastCol);
    }
    
  }


  /**
   * Create a grid of TableDatabody. 
   * Overrides SpreadTable.
   */
  protected Grid createGrid(TwoDModel model)
  {
    // The cast throws ClassCastException unless the model is a TableData. The header factories
    // below have the same constraint.
    return new TableDatabody((TableData)model);
  }

  /**
   * Create a column header of ColHeader. 
   * Overrides SpreadTable.
   */
  protected Header createColumnHeader(OneDModel model)
  {            
    return new ColHeader((ColHeaderData)model);
  }

  /**
   * Create a row header of RowHeader. 
   * Overrides SpreadTable.
   */
  protected Header createRowHeader(OneDModel model)
  {
    return new RowHeader((RowHeaderData)model);
  }



 /**
  * Get the databody of the table.
  * @return TableDatabody
  */
  protected TableDatabody getTableDatabody()
  {
    return grid;
  }



 /**
  * Get the column header of the table.
  * @return TableHeader
  */
  protected TableHeader getTableColumnHeader()
  {
    return colHeader;
  }


 /**
  * Get the row header of the table.
  * @return TableHeader
  */
  protected TableHeader getTableRowHeader()
  {
    return rowHeader;
  }


 /**
  * Get the component identifier of the table.
  */
  public int getID()
  {
    return 21;
  }
 

 /**
  * Get the name of this component 
  * @return String 
  */
 public String getComponentName()
  {
  return "Table";
  }


 /**
  * Get a handle to the BeanInfo class that describes this object.
  * @return BeanInfo
  */
  public BeanInfo getBeanInfo()
  {
    return null;
  }


 /**
  * Get a handle to the table assoicated with the spreadtable.
  * @return Table
  */
  Table getTable()
  {
    return table;
  }

  public void setModels(TwoDModel grid_model, OneDModel col_model,
     OneDModel row_model)
  {
    super.setModels(grid_model,col_model,row_model);
  }

  /**
  * override paint method
  */
  public void paint(Graphics g) 
  {
    super.paint(g);
  
    // the nodata label must be painted last since this
    // is not a true child of the spreadtable!
  
    // only paint the nodata label if it is visible
    Rectangle r = nodatalabel.getBounds();
    // doLayout gives the label zero bounds whenever data exists, which keeps it from painting over
    // the grid.
    if((r.width > 0) && (r.height > 0))
      nodatalabel.paint(g);
  }

  /**
  * override doLayout. the spreadtable doesn't support laying out a JComponent
  * childe so we instead handle the case of which component is visible
  */
  public void doLayout()
  {
    // The grid is collapsed to zero size when empty, so only the label covers the component.
    super.doLayout();

    // we need to determine if this spreadtable has data or not...
    // If the columncount == 0 or rowcount == 0 then we have no height
    // and or width meaning there is no data to be displayed...

    if((getGrid().getModel().getColumnCount() == 0) || (getGrid().getModel().getRowCount() == 0))
    {
      // displayed only the JLabel specifying that there is no data
      nodatalabel.setBounds(getBounds());
      getGrid().setBounds(0,0,0,0);
    }
    else
      nodatalabel.setBounds(0,0,0,0);
  }

  /**
  * Print a page of the spreadtable; when there is no data, the no data text is drawn.
  */
  public void printPage(PaintContext context, Dictionary pagedictionary, Graphics g)
  {
    // With no rows or no columns, the text is drawn before the normal page print, which still
    // runs.
    if((getGrid().getModel().getColumnCount() == 0) || (getGrid().getModel().getRowCount() == 0))
    {
      // centre the text horizontally and vertically
      FontMetrics fm = g.getFontMetrics();
      int width = fm.stringWidth(nodatalabel.getText());
      int height = fm.getHeight();    
      Rectangle r = g.getClipBounds();
      // For example, a clip 400 wide and text 100 wide give x = 150.
      int x = (r.width /2) - (width/2);
      int y = (r.height/2) - (height/2);
      g.drawString(nodatalabel.getText(),x,y);
    }

    super.printPage(context, pagedictionary, g);
  }

  /**
   * For internal use only.
   * Call this method to add "fetch more rows" row to table
   * @return true is successful, false if something goes wrong
   */
  protected boolean addIncrementalFetchRow()
  {
    BigCellTwoDModel gridModel = null;
    HeaderData rowModel = null;

    // Nothing changes unless both models have the expected types, so the grid and header row
    // counts stay equal.
    if (!(getTableDatabody().getModel() instanceof BigCellTwoDModel) ||
        !(getTableRowHeader().getModel() instanceof HeaderData))
        return false;

    gridModel = (BigCellTwoDModel) getTableDatabody().getModel();
    rowModel = (HeaderData) getTableRowHeader().getModel();

    if ((rowModel == null) || (gridModel == null))
        return false;

    // add one to each model
    rowModel.addItems(rowModel.getItemCount(), 1);
    // One header item and one grid row are added together so the header and body keep the same row
    // count.
    gridModel.addRows(1);

    // show the incremental fetch message
    gridModel.setBigCellData(
        0, 
        gridModel.getColumnCount(),
        gridModel.getRowCount() - 1, 1, 
        new String(table.getFetchMessage()));

    // clear the applied style of the most recently added row
    // so that any longer incoming row data will be given new style
    // and, resized accordingly.
    this.getTableRowHeader().clearAppliedStyleFlag(rowModel.getItemCount()-1);

    return true;
  }


  /**
   * For internal use only.
   * Call this method to change the fetchMessage shown in bottom row of table
   */
  protected void setFetchMessageInBottomRow(String message)
  {
    BigCellTwoDModel gridModel = null;

    if (!(getTableDatabody().getModel() instanceof BigCellTwoDModel))
      return;

    gridModel = (BigCellTwoDModel) getTableDatabody().getModel();

    // This writes into the last grid row, so it belongs to the fetch row only while that row is
    // present.
    gridModel.setBigCellData(
        0, 
        gridModel.getColumnCount(),
        gridModel.getRowCount() -1 , 1, 
        new String(message));

    return;
  }



  /**
   * For internal use only.
   * Call this method when you want to remove "fetch more rows" row from table
   * @return true if successful; false otherwise
   */

  protected boolean removeIncrementalFetchRow()
  {
    BigCellTwoDModel gridModel = null;
    HeaderData rowModel = null;

    if (!(getTableDatabody().getModel() instanceof BigCellTwoDModel) ||
        !(getTableRowHeader().getModel() instanceof HeaderData))
      return false;

    gridModel = (BigCellTwoDModel) getTableDatabody().getModel();
    rowModel = (HeaderData) getTableRowHeader().getModel();

    if ((rowModel == null) || (gridModel == null))
      return false;

    // removing one from each model
    rowModel.removeItems(rowModel.getItemCount()-1,1);
      // The last header item and the last grid row are removed as a pair. The style flag cleared
      // afterwards is at the removed row's index: with 11 items, index 10.
      gridModel.removeRows(1);

    // reinitialize the header's applied style flag
    getTableRowHeader().clearAppliedStyleFlag(rowModel.getItemCount());

      return true;
  }

  /**
  * Fire a pivot request to all listeners.
  * */
  public void firePivotEvent (Object dropsource,
                              int dragsource,
                              Object dropdestination,
                              int dropdest)
  {
    // An invalid index is logged and no listener is called.
    if (dropdest < 0)
    {
      table.getErrorHandler().log(
        "invalid destination index",
        this.getClass().getName(),
        m_method_firepivotevent);
      return;
    }
    if (dragsource < 0)
    {
      table.getErrorHandler().log(
        "invalid source index",
        this.getClass().getName(),
        m_method_firepivotevent);
      return;
    }

    // Pivot and swap both use PagingPivotEvent, with ids 2001 and 2002. The constructor takes the
    // two objects first and the two indexes last, in a different order from this method's
    // parameters.
    PagingPivotEvent pivotevent =
      new PagingPivotEvent(dropsource,
                           2001,
                           dropdestination,
                           dragsource,
                           dropdest);
    Object[] listeners = listenerList.getListenerList();

    // Process the listeners last to first, notifying
    // those that are interested in this event.
    for (int i = listeners.length-2; i >= 0; i-=2)
    {
      if (listeners[i]==PagingPivotListener.class)
        ((PagingPivotListener)listeners[i+1]
          ).pivot(pivotevent);
    }
    
    return;
  }


  /**
  * Fire a drill event to all listeners.
  * */
  public void fireDrillEvent (int axis,
                              int columns,
                              int headercell,
                              Object headerContent)
  {
    // Only orientations 0 and 1 are accepted. Any failed check logs and returns without notifying
    // anyone.
    if ((axis != 0) && (axis != 1)) {
      table.getErrorHandler().log(
        "invalid orientation",
        this.getClass().getName(),
        m_method_firedrillevent);
      return;
    }
    if (columns < 0) {
      table.getErrorHandler().log(
        "invalid column index",
        this.getClass().getName(),
        m_method_firedrillevent);
      return;
    }
    if (headercell < 0) {
      table.getErrorHandler().log(
        "invalid row index",
        this.getClass().getName(),
        m_method_firedrillevent);
      return;
    }

    // A completed drill uses id 2002, while the drill request below uses 2001 with the same event
    // class.
    DrillEvent drillevent =
      new DrillEvent(this,
                     2002,
                     axis,
                     columns,
                     headercell,
                     headerContent);
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event.
    for (int i = listeners.length-2; i >= 0; i-=2)
    {
      if (listeners[i]==DrillListener.class)
        ((DrillListener)listeners[i+1]
          ).headerCellDrill(drillevent);
    }
    return;
  }
  


  /**
  * Fire a drill request to all listeners.
  * */
  public void fireHeaderCellDrillRequest (int axis,
                               int columns,
                               int headercell)
  {
    if ((axis != 0) && (axis != 1))
    {
      table.getErrorHandler().log(
        "invalid orientation",
        this.getClass().getName(),
        m_method_fireheadercelldrillrequest);
      return;
    }
    if (columns < 0) {
      table.getErrorHandler().log(
        "invalid column index",
        this.getClass().getName(),
        m_method_fireheadercelldrillrequest);
      return;
    }
    if (headercell < 0) {
      table.getErrorHandler().log(
        "invalid row index",
        this.getClass().getName(),
        m_method_fireheadercelldrillrequest);
      return;
    }

    DrillEvent drillevent =
      new DrillEvent(this,
                     2001,
                     axis,
                     columns,
                     headercell);
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event.
    for (int i = listeners.length-2; i >= 0; i-=2)
    {
      if (listeners[i]==DrillListener.class)
        ((DrillListener)listeners[i+1]
          ).headerCellDrillRequest(drillevent);
    }
    return;
  }
  


  /**
  * Fire a collapse request to all listeners.
  * */
  public void fireCollapse (int axis,
                            int columns,
                            int headercell)
  {
    if ((axis != 0) && (axis != 1))
    {
      table.getErrorHandler().log(
        "invalid orientation",
        this.getClass().getName(),
        m_method_firecollapse);
      return;
    }
    if (columns < 0) {
      table.getErrorHandler().log(
        "invalid column index",
        this.getClass().getName(),
        m_method_firecollapse);
      return;
    }
    if (headercell < 0) {
      table.getErrorHandler().log(
        "invalid row index",
        this.getClass().getName(),
        m_method_firecollapse);
      return;
    }

    CollapseEvent event =
      new CollapseEvent(this,
                        2001,
                        axis,
                        columns,
                        headercell);
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event.
    for (int i = listeners.length-2; i >= 0; i-=2)
    {
      if (listeners[i]==CollapseListener.class)
        ((CollapseListener)listeners[i+1]).collapse(event);
    }
    return;
  }



  /**
  * Fire a swap request to all of the listeners.
  * */
  public final void fireSwapEvent(Object hdr1,
                                  int hdr1index,
                                  Object hdr2,
                                  int hdr2index)
  {
    // The destination index is checked before the source, so when both are negative only the
    // destination is logged.
    if (hdr2index < 0) {
      table.getErrorHandler().log(
        "invalid destination index",
        this.getClass().getName(),
        m_method_fireswapevent);
      return;
    }
    if (hdr1index < 0) {
      table.getErrorHandler().log(
        "invalid source index",
        this.getClass().getName(),
        m_method_fireswapevent);
      return;
    }

    // The swap id 2002 separates this event from a pivot request, which uses 2001.
    PagingPivotEvent swapevent =
      new PagingPivotEvent(hdr1,
                            2002,
                            hdr2,
                            hdr1index,
                            hdr2index);
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event.
    for (int i = listeners.length-2; i >= 0; i-=2)
    {
      if (listeners[i]==PagingPivotListener.class)
        ((PagingPivotListener)listeners[i+1]).swap(swapevent);
    }
    return;
  }

  /**
   * Add a listener for the pivot event.
   */
  public void addPivotListener(PagingPivotListener l)
  {
    listenerList.add(PagingPivotListener.class, l);
  }

  /**
   * Remove a listener for the pivot event.
   */
  public void removePivotListener(PagingPivotListener l)
  {
    listenerList.remove(PagingPivotListener.class, l);
  }

  /**
   * Add a listener for drill events.
   */
  public void addDrillListener(DrillListener l)
  {
    listenerList.add(DrillListener.class, l);
  }

  /**
   * Remove a listener for drill drill events.
   */
  public void removeDrillListener(DrillListener l)
  {
    listenerList.remove(DrillListener.class, l);
  }

  /**
   * Add a listener for collapse events.
   */
  public void addCollapseListener(CollapseListener l)
  {
    listenerList.add(CollapseListener.class, l);
  }

  /**
   * Remove a listener for collapse events.
   */
  public void removeCollapseListener(CollapseListener l)
  {
    listenerList.remove(CollapseListener.class, l);
  }





  /**
   * This flag is only stored; fireSwapEvent does not consult it.
   */
  public void setSwapAllowed(boolean bswap)
  {
    m_bSwapAllowed = bswap;
  }
  public boolean isSwapAllowed()
  {
    return m_bSwapAllowed;
  }
  /*
  * Hints to the row header that the last row has been made visible
  * or invisible because there are more rows available or the
  * maximum number of available rows have been reached.
  */
  protected void setIncrementalFetchRowVisible(boolean b)
  {
    // Changing this flag changes the array length that the row caches expect. Clear the caches
    // after toggling it, or the length check in checkResizeRowHeights makes every later row check
    // return early.
    m_bIncrementalFetchRowVisible = b;
  }
  /*
  * Gets whether the last row is visible
  */
  public boolean isIncrementalFetchRowVisible()
  {
    return m_bIncrementalFetchRowVisible;
  }

  /**
   * Freezes nest. paintChildren draws nothing until every freeze has a matching unfreeze.
   */
  public void freezeRepaints()
  {
  	// update the repaint status
  	m_freezeLevel++;
    super.freezeRepaints();
  }
  /**
   * The level never drops below zero, but the superclass unfreeze is called even when it was
   * already zero.
   */
  public void unfreezeRepaints()
  { 
  	// update the repaint status
  	if(m_freezeLevel > 0)
  	  m_freezeLevel--;
    super.unfreezeRepaints();
  }


	private boolean _isRepaintFrozen()
	{
		return (m_freezeLevel > 0);
	}

  /**
  * Freeze the repaints on this SpreadTable
  */
  protected void freezeSpreadTableRepaints()
  {
    // Freeze this component first, then the body and headers; the unfreeze method releases them in
    // the reverse order.
    freezeRepaints();
    if(getTableDatabody() != null)
      getTableDatabody().freezeRepaints();
    if(getColumnHeader() != null)
      getColumnHeader().freezeRepaints();
    if(getRowHeader() != null)
      getRowHeader().freezeRepaints();
  }
  protected void unfreezeSpreadTableRepaints()
  {
    if(getRowHeader() != null)
      getRowHeader().unfreezeRepaints();
    if(getColumnHeader() != null)
      getColumnHeader().unfreezeRepaints();
    if(getTableDatabody() != null)
      getTableDatabody().unfreezeRepaints();
    unfreezeRepaints();
  }

  // expose the selectAll() components through this class
  protected boolean isSelectAllEnabled()
  {
    return super.isSelectAllEnabled();
  }


  protected TableDatabody grid = null;
  protected ColHeader colHeader = null;
  protected RowHeader rowHeader = null;
  /**
   * This field is null until init runs, and it is not kept across serialization.
   */
  protected transient Table table;
  // label shown when there is no data
  protected JLabel nodatalabel;

  protected TableTips tips = null;

  /**
   * This list holds only the pivot, drill and collapse listeners added through the methods of this
   * class.
   */
  protected EventListenerList listenerList = new EventListenerList();

  /**
   * Used to keep track of row heights that are
   * calculated during Auto-Fit operations.
   * Also, used to define the size of the row when the row is
   * actually painted.
   */
  protected transient int[] m_calculatedRowHeights;

  /**
   * Used to keep track of col widths that are
   * calculated during Auto-Fit operations.
   * Also, used to define the size of the column when the column is
   * actually painted.
   */
  protected transient int[] m_calculatedColWidths;

  /**
   * This contains a flag for each row in the table
   */
  protected transient boolean [] m_sizedRowFlags;

  /**
   * This contains a flag for each column in the table
   */
  protected transient boolean [] m_sizedColFlags;

  /**
   * Used to keep track of number of rows that are
   * calculated during Auto-Fit operations.
   */
  protected transient int m_calculatedRowCount = 0;
  /**
   * Used to keep track of row heights that are
   * calculated during Auto-Fit operations.
   */
  protected transient int m_accumulatedCalculatedRowHeight = 0;

  /**
   * Used to keep track of number of columns that are
   * calculated during Auto-Fit operations.
   */
  protected transient int m_calculatedColCount = 0;

  /**
   * Used to keep track of col widths that are
   * calculated during Auto-Fit operations.
   */
  protected transient int m_accumulatedCalculatedColWidth = 0;

  /**
   * Are we currently checking row heights?
   */
  protected boolean m_bCheckingRowHeights = false;

  /**
   * Are we currently checking column widths?
   */
  protected boolean m_bCheckingColWidths = false;

  /**
   * Is it ok to repaint?
   */
  protected boolean canPaint = true;

  /**
   * Used to communicate to row header whether hidden extra row is visible
   */
  protected boolean m_bIncrementalFetchRowVisible = false;

  /**
   * Used to decide whether or not Swap operation is allowed
   */
  private boolean m_bSwapAllowed = TableDefaultValues.isSwapAllowed();

  /**
   * Repaint freeze level. If this number is > 0 then the Table is not repainted.
   */
  private int m_freezeLevel = 0;

  // strings for logging purposes
  private final static String m_method_firecollapse =
    "fireCollapse (int orientation, int column, int row)";
  private final static String m_method_firedrillevent =
    "fireDrillEvent (int orientation, int column, int row, Object info)";
  private final static String m_method_fireheadercelldrillrequest =
    "fireHeaderCellDrillRequest (int orientation, int column, int row)";
  private final static String m_method_firepivotevent =
    "firePivotEvent (Object source, int sourceIndex, Object destination, int destinationIndex)";
  private final static String m_method_fireswapevent =
    "fireSwapEvent (Object source, int sourceIndex, Object destination, int destinationIndex)";
  private final static String m_method_checkResizeRowHeights =
    "protected void checkResizeRowHeights()";
  private final static String m_method_checkResizeColumnWidths =
    "protected void checkResizeColumnWidths()";
}

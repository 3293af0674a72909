/*
 * Lays out a crosstab's pivot table as printed pages and draws each page with its titles, paging
 * control, footnote and formatted text. startPrint puts the view into a print state (a frame if it
 * has no parent, print zoom, gridlines, cleared selection, shared print properties), and endPrint
 * undoes each of those changes, so every job must be bracketed by the two calls. Pages are
 * produced either by printPages, which walks every page into an AWT PrintJob, or step by step
 * through prepareFirstPage, hasNextPage, prepareNextPage and preparePrevPage, which build
 * PaginationRecords per logical page in a vector stored in hashTable under the logical page
 * number. Every path measures a page through getPageBounds, which fetches and sizes rows and
 * columns lazily through resizeRowHeights and resizeColumnWidths, and then draws it with
 * printToGraphics. calcPageBounds and the two printPage methods do the same work for a single data
 * subset record.
 */
package oracle.dss.crosstab;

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
import javax.swing.SwingConstants;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.pivot.PivotTable;
import oracle.bali.ewt.pivot.PivotTableSelection;
import oracle.bali.ewt.print.PrinterGraphics2DProxy;
import oracle.bali.ewt.print.PrinterUtils;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.dss.dataView.DataSubsetRecord;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.PaginationRecord;
import oracle.dss.gridView.GridViewAppearanceMgr;
import oracle.dss.gridView.GridViewPrinter;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.Range;

/**
 * CrosstabPrinter class provides methods to create and deal
 * with CrosstabPrinter.
 * <p>
 */
public class CrosstabPrinter extends GridViewPrinter 
{
	/**
	 * Constructor
	 */
	public CrosstabPrinter( Crosstab crosstab )
	{
		// The parent constructor gets the crosstab first; the field copy and the cached pivot
		// table are what every layout and paint call in this class goes through, so pivot must be
		// set before any print method runs.
		super( crosstab );
		this.crosstab =  crosstab;
		// The resource bundle follows the crosstab's own locale rather than the default locale.
		updateResourceBundle( this.crosstab.getLocale() );
		pivot = this.crosstab.getPivotTable();		
	}
	
	/**
	 * Gets getViewPrinterType.
	 * @return int
	 */
	public int getViewPrinterType()
	{
		// This printer reports type 0 for every call.
		return 0;
	}
	
	/**
	 * Update resource bundle to according to the locale
	 * @param locale Locale that represents a specific geographical, political, or cultural region
	 */
	private void updateResourceBundle( Locale locale )
	{
        // A null locale falls back to the one-argument getBundle, which resolves the same bundle
        // base name against the default locale.
        if(locale != null)
        {
        	rBundle = ResourceBundle.getBundle("oracle.dss.crosstab.resource.CrosstabBundle", locale);        	
        } else
        {
        	rBundle = ResourceBundle.getBundle("oracle.dss.crosstab.resource.CrosstabBundle");
        }
	}

	/**
	 * Starts a print job.
	 * @return startPrint of the view is successful
	 */
	@Override
	public boolean startPrint()
	{
		// The no-argument form is the ordinary print path, so preview mode is off and the size
		// caches are not flagged for update.
		return startPrint( false );
	}
	
	/**
	 * Starts a print job.
	 * @return startPrint of the view is successful
	 */
	@Override
	public boolean startPrint( boolean previewMode )
	{
		// With no data the call logs and returns false before any view state is touched, so there
		// is nothing for endPrint to restore from this call.
		if ( crosstab.isDataUnavailable() )
		{
			crosstab.getErrorHandler().log( "data is unavailable to print", getClass().getName(), METHOD_STARTPRINT );
			return false;
		}
	  // Put an unparented crosstab into a frame so that it can be laid out for printing
      if ( crosstab.getParent() == null )
      {
    	  // A crosstab with no parent has no layout; it is given a 400 by 400 size and packed in a
    	  // new JFrame so that validate and the size queries work, and endPrint removes it from
    	  // that frame and disposes the frame.
    	  crosstab.setSize(400, 400);
    	  m_frame = new JFrame();
    	  m_frame.getContentPane().add( crosstab );
    	  m_frame.pack();
      }

	  boolean ret = true;
	  // Rejects paper whose printable area is under 20 pixels in either direction; for example
	  // paperHeight 100 with margins 50 and 35 leaves 15, so the job is refused.
	  if ( (paperHeight -  (topMargin + bottomMargin) ) < 20 
	  		|| (paperWidth - (leftMargin + rightMargin) ) < 20 )
	  {
		  logInsuffMsg( METHOD_STARTPRINT );
		  return false;
	  }
      // Clears the flag that prepareFirstPage and prepareNextPage set when a page is too small,
      // which hasNextPage checks first.
      m_insuffSapce = false;
      // Listeners hear the print start before any on-screen setting is changed for printing.
      crosstab.firePrintBegin( crosstab );
      try
      {
    	  // The current position on edge 2 is kept in currLogPage so endPrint can move the data
    	  // back to it after the pages have walked other positions; a DataException is logged and
    	  // startPrint carries on.
    	  currLogPage.setHPos( crosstab.getCrosstabModel().getDataAccess().getEdgeCurrentHPos( 2 ) );
      }
      catch ( DataException e )
      {
    	  crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_STARTPRINT );
      }
      
      // Print-or-preview mode stays on until endPrint turns it off.
      crosstab.setPrintOrPreviewMode( true );
      // A 3D grid is switched off for printing and remembered in line3D, and the pivot is
      // validated so its geometry reflects the flat grid before any page is measured.
      line3D = crosstab.isGrid3D();
      if ( line3D )
      {
         crosstab.setGrid3D( false );
         pivot.validate();
      }
     
      m_iDefaultColumnWidth = crosstab.getCrosstabSizingManager().getDefaultColumnWidth();

      // Starts the paging control area as an empty rectangle; printToGraphics and calcZoomFactor
      // reserve its height, so zero means it takes no room.
      pagingControlBounds = new Rectangle( 0, 0, 0, 0 );
      
      // Title focus and cell selection are saved, and the selection is replaced by an empty one so
      // no highlight is painted; the first visible row and column are kept so endPrint can restore
      // the scroll position.
      saveTitlesFocus();
      saveCellSelection();
      firstRowOnScreen = pivot.getFirstRowOnScreen();
      firstColOnScreen = pivot.getFirstColumnOnScreen();
      
      // Autofit and the pivot handle size run before any page is measured so header sizes are
      // final for layout.
      crosstab.autoFit();  // increase the column/row header sizes if needed
      crosstab.updatePivotHandleSize();

      // Only grids that were visible are hidden and flagged, so endPrint shows again exactly the
      // ones turned off here and leaves hidden ones hidden.
      if ( !m_gridlinesVisible )
      {
    	 if ( crosstab.isHGridVisible() )
         {
    		 turnedOffHGrid = true;
    		 crosstab.setHGridVisible( false );
         }
         if ( crosstab.isVGridVisible() )
         {
        	 turnedOffVGrid = true;
        	 crosstab.setVGridVisible( false );
         }
      }

      m_resetZoomFactor = false;
      int print_factor;
      // Scale type 2 fits to pages. The fit factor is computed at the default zoom. If it exceeds
      // 100, 100 is used. Type 1 uses printZoomFactor; any other type prints at
      // 100. zoomFactor keeps the on-screen value for endPrint.
      if ( m_gridViewPrintScaleType == 2 )
      {
         zoomFactor = crosstab.getZoomFactor();
         crosstab.setZoomFactor( Dataview.DEFAULT_ZOOM_FACTOR );
         m_resetZoomFactor = true;
         // For example a fit factor of 140 is clamped to 100, a factor of 75 prints at 75, and -1
         // ends startPrint with false because the page cannot hold even the headers.
         print_factor = calcZoomFactor();
         if ( print_factor == -1 )
         {
        	 return false;  // insufficient space - too tiny to print
         }
         if ( print_factor > 100 )
         {
            crosstab.setZoomFactor( 100 );
         }
         else
         {
            crosstab.setZoomFactor( print_factor );
         }
      }
      else if ( m_gridViewPrintScaleType == 1 )
      {
         zoomFactor = crosstab.getZoomFactor();
         crosstab.setZoomFactor( printZoomFactor );
         m_resetZoomFactor = true;
      }
      else
      {
    	 // For the default scale type the zoom is saved and reset to 100 only when it differs from
    	 // the default, so m_resetZoomFactor stays false in the common case and endPrint leaves
    	 // the zoom alone.
    	 if ( crosstab.getZoomFactor() != Crosstab.DEFAULT_ZOOM_FACTOR )
         {
            zoomFactor = crosstab.getZoomFactor();
            crosstab.setZoomFactor( 100 );
            m_resetZoomFactor = true;
         }
      }
      // Tells the next calcPageBounds call to run resizeGridView and validate once before
      // measuring.
      resize = true;
      // The same table is passed to every getPageBounds, getDocumentSize and printPage call on the
      // pivot, so measured and painted layouts agree; it turns off raised painting and focus
      // display.
      printProperties = new Hashtable();
      // turn off paint item selection, focus and shading
      printProperties.put( PivotTable.PRINT_RAISED, Boolean.FALSE );
      printProperties.put( Grid.DISPLAY_FOCUS_CELL, Boolean.FALSE );
      printProperties.put( Header.DISPLAY_FOCUS_ITEM, Boolean.FALSE );
      
      // Row and column selectors are printed only when the crosstab shows pivot labels.
      if ( crosstab.isPivotLabelVisible())
      {
    	  printProperties.put( PivotTable.DISPLAY_COLUMN_SELECTORS, Boolean.TRUE );
          printProperties.put( PivotTable.DISPLAY_ROW_SELECTORS, Boolean.TRUE );
      }
      else
      {
    	 printProperties.put( PivotTable.DISPLAY_COLUMN_SELECTORS, Boolean.FALSE );
         printProperties.put( PivotTable.DISPLAY_ROW_SELECTORS, Boolean.FALSE );
      }
      
      // Repeat flag 1 makes the column pivot header and column header data repeat on every page
      // down the document.
      if ( isRepeatComponent( 1 ) )
      {
    	  printProperties.put( PivotTable.DUPLICATE_COLUMN_PIVOT_HEADER, Boolean.TRUE );
          printProperties.put( PivotTable.DUPLICATE_COLUMN_HEADER_DATA, Boolean.TRUE );
      }  
      else
      {
    	  printProperties.put( PivotTable.DUPLICATE_COLUMN_PIVOT_HEADER, Boolean.FALSE );
          printProperties.put( PivotTable.DUPLICATE_COLUMN_HEADER_DATA, Boolean.FALSE );      
      }

      // Repeat flag 2 does the same for the row pivot header and row header data on every page
      // across.
      if ( isRepeatComponent( 2 ) )
      {
    	  printProperties.put( PivotTable.DUPLICATE_ROW_PIVOT_HEADER, Boolean.TRUE );
          printProperties.put( PivotTable.DUPLICATE_ROW_HEADER_DATA, Boolean.TRUE );
      }  
      else
      {
    	  printProperties.put( PivotTable.DUPLICATE_ROW_PIVOT_HEADER, Boolean.FALSE );
          printProperties.put( PivotTable.DUPLICATE_ROW_HEADER_DATA, Boolean.FALSE );      
      }
      
      // Resets the selected-page cursor and the sequential page counter so a new job starts from
      // the first selected logical page and page 1.
      m_selectedIndex = 0;

      m_seqPageNumber = 0;
      // Preview mode decides whether resizeRowHeights and resizeColumnWidths mark the size caches
      // for update.
      m_bPreviewMode = previewMode;
      pIndex = -1;

      return ret;
	}
	
    /**
    * Ends a print job completely.
    */ 
	@Override
	public void endPrint()
	{
       try
       {
    	   // The edge position saved by startPrint is restored using its last index, or -1 when no
    	   // position was recorded; a DataException is logged and the rest of the restore still
    	   // runs.
    	   int hIndex = -1;
    	   if ( currLogPage.getHPos() != null )
    	   {
    		   hIndex = currLogPage.getHPos().length - 1;
    	   }
    	   changePageEdgeCurrentHPos( currLogPage.getHPos(), hIndex );
       }
       catch ( DataException e )
       {
    	   crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_ENDPRINT );
       }
       
       m_insuffSapce = false;
       // The zoom is put back only when startPrint changed it, using the value it saved in
       // zoomFactor.
       if ( m_resetZoomFactor )
       {
    	  crosstab.setZoomFactor( zoomFactor );
       }

      // Shows again only the gridlines startPrint hid and clears the flags so a later job starts
      // clean.
      if ( !m_gridlinesVisible )
      {
         if ( turnedOffHGrid )
         {
        	 turnedOffHGrid = false;
        	 crosstab.setHGridVisible( true );
         }
         if ( turnedOffVGrid )
         {
        	 turnedOffVGrid = false;
        	 crosstab.setVGridVisible( true );
         }
      }

      // Turns the 3D grid back on when startPrint had turned it off.
      if ( line3D )
      {
          crosstab.setGrid3D( true );
      }
      // Disposes a temporary frame if one is still held and drops the reference.
      if (tempFrame != null)
      {
          tempFrame.dispose();
          tempFrame = null;
      }

      restoreTitlesFocus();
      // Puts back the selection saved by saveCellSelection; a veto is logged and the flag is
      // cleared either way so it is not restored twice.
      if ( selectionRemoved )
      {
    	  try
          {
             pivot.setSelection( selection );
          }
          catch ( PropertyVetoException e )
          {
        	  crosstab.getErrorHandler().error( e, getClass().getName(), m_method_endPrint );
          }
          selectionRemoved = false;
      }

      // Drops the size caches, the size arrays and their dirty flags, and the logical page, so a
      // later job builds them again from scratch.
      if ( m_rowHeightsCache != null )
      {
         m_rowHeightsCache.clear();
         m_rowHeightsCache = null;
      }
      if ( m_colWidthsCache != null )
      {
         m_colWidthsCache.clear();
         m_colWidthsCache = null;
      }
      m_rowHeights = null;
      m_colWidths = null;
      m_dirtyRowHeights = null;
      m_dirtyColWidths = null;
      // With logicalPage null the next recalculating printPage call sets the logical page again
      // from the current edge position.
      logicalPage = null;

      m_bUpdateRowHeightsCache = false;
      m_bUpdateColWidthsCache = false;

      m_bPreviewMode = false;
      pIndex = -1;

      // Print mode is turned off before autofit and the pivot handle size run again for the
      // screen.
      crosstab.setPrintOrPreviewMode( false );

      crosstab.autoFit();   // resize any columns and rows that need it
      crosstab.updatePivotHandleSize(); 

      // The saved first row and column are restored only when still inside the grid model's
      // current counts; for example a saved row 40 is skipped when the model now has 30 rows.
      if ( ( firstRowOnScreen >= 0 && firstRowOnScreen < pivot.getGridModel().getRowCount()))
      {
    	  pivot.setFirstRowOnScreen( firstRowOnScreen );
      }
      if ( ( firstColOnScreen >= 0 && firstColOnScreen < pivot.getGridModel().getColumnCount() ))
      {
    	  pivot.setFirstColumnOnScreen( firstColOnScreen );
      }
      
      // The crosstab is validated and repainted before listeners hear that printing has ended.
      crosstab.validate();
      crosstab.repaint();
      crosstab.firePrintEnd( crosstab );
      // Remove the crosstab from the temporary frame created in startPrint
      if ( m_frame != null )
      {
         // The frame exists only when startPrint had to parent the crosstab; the crosstab is
         // removed before the frame is disposed.
         m_frame.remove(crosstab);
         m_frame.dispose();
      }
      m_frame = null;       
	}
	
	/**
	 * Returns whether this is first physical page.
	 * @return whether this is first physical page
	 */
	@Override
	public boolean isFirstPhysicalPage()
	{
		// index is the position within the current logical page's record vector, so this is true
		// for the first record of each logical page.
		if ( index == 0 )
		{
			return true;
		}
		return false;
	}
  
    /**
     * Returns whether this is last physical page.
     * @return whether this is last physical page
     */
  @Override
public boolean isLastPhysicalPage()
  {
      // With no record vector yet the answer is false; otherwise any later record in the vector
      // means not last.
      if (  v != null  )	  
      {
    	  if ( index < v.size() - 1 )
    	  {
    		  return false;
    	  }
    	  // When records already exist for the next logical page, the current one was fully laid
    	  // out, so its last record is last.
    	  if (  hashTable.get( new Integer( viewLogPageNum + 1 ) ) != null )
    	  {
    		  return true;
    	  }
    	  // Otherwise the current record is last only when the outer cursor has passed outerLoop,
    	  // meaning no more pages remain on this logical page.
    	  if ( currentOuter <= outerLoop )
    	  {
    		  return false;
    	  }
    	  return true;
      }
      return false; 
  }
  
	/**
	 * Gets Crosstab.
	 * @return Crosstab Crosstab.
	 */
	public Crosstab getCrosstab() 
	{
		return crosstab;
	}

	/**
	 * Sets Crosstab.
	 * @param crosstab Crosstab to print
	 */
	public void setCrosstab(Crosstab crosstab) 
	{
		// The crosstab field, the parent's gridView field and the dataview are set together;
		// printToGraphics reads the layer count through gridView.
		this.crosstab = crosstab;
		// Call super setDataview()
		gridView = crosstab;
	    this.setDataview( crosstab );
	}
	
	
    /**
     * Determine the bounds for a <code>PageRecord</code> for a subset of data.
     * This implies that the data has been already fetched into the view.
     *
     * @param subSetRecord a <code>DataSubseRecord</code> that describes the
     *      the subset of data for the subsequent print action
     * @return whether calcPageBounds action succeeds
     */
	public boolean calcPageBounds( DataSubsetRecord subSetRecord )
    {
		// Refuses to measure when the crosstab has no data.
		if ( crosstab.isDataUnavailable() )
		{
			crosstab.getErrorHandler().log( "data is unavailable to print", getClass().getName(), METHOD_CALCPAGEBOUNDS );
			return false;
		}
		
    	// A null record is logged under the long method name and rejected.
    	if ( subSetRecord == null )
    	{
    		crosstab.getErrorHandler().log( "invalid data subset record", getClass().getName(), m_method_calcpagebounds );
    		return false;
    	}
    	
       // The grid view is resized and validated once per job, on the first call after startPrint.
       if ( resize )
       {
          resizeGridView();
          crosstab.validate();
          resize = false;
       }
      int yIndex = 0,
	          x1 = 0;
      this.subSetRecord = subSetRecord;
      // yIndex is the pixel offset of the record's first row; x1 is either a stored offset inside
      // a column that is split across pages or, when negative, the pixel offset of the first
      // column.
      yIndex = pivot.getPivotGrid().getGrid().getRowPosition( this.subSetRecord.firstRow );
      if ( this.subSetRecord.x1 >= 0 )
      {
    	  x1 = this.subSetRecord.x1;
      }
      else
      {
    	  x1 = pivot.getPivotGrid().getGrid().getColumnPosition( this.subSetRecord.firstColumn );
      }

      // On a 700 pixel view with totalAdornHeight 120 and repeatAdornHeight 40, repeated headers
      // leave 580 on every page, while otherwise the first page gets 580 and later pages 660.
      int pageHeightAvailable = viewDim.height;
      calcAdornmentsDimension( viewDim.width );
      if ( isRepeatHeaders() ) 
      {
    	  // headers appear on every page
    	  pageHeightAvailable -= totalAdornHeight;
      }
      if ( !isRepeatHeaders() && yIndex == 0 ) 
      {
    	  // headers appear on the first page only
    	  pageHeightAvailable -= totalAdornHeight;
      }
      else if ( !isRepeatHeaders() && yIndex != 0 ) 
      {
    	  // only the repeated adornments on the following pages
    	  pageHeightAvailable -= repeatAdornHeight;
      }
      
      // Fewer than 20 pixels of height or width for the table means nothing useful fits, so the
      // call logs and fails.
      if ( pageHeightAvailable < 20 
      		|| viewDim.width < 20 )
	  {
		  logInsuffMsg( METHOD_CALCPAGEBOUNDS );
    	  return false;  // not enough space for printing
	  }
      // The rectangle's x and y hold the width and height of whole cells that fit, used as spans
      // from the start offsets, while width and height hold the page area; the document size is
      // then read because measuring may resize rows and columns.
      Rectangle newPageBounds = getPageBounds(x1, yIndex, viewDim.width, pageHeightAvailable);
      documentSize = pivot.getDocumentSize( pivot.getPaintContext(), printProperties );
      adjustForPageBreak(yIndex, this.subSetRecord, newPageBounds);
      // getRowAt at the first pixel past the span gives the row after the page, so one is
      // subtracted; for example firstRow 10 with the span ending in row 25 gives lastRow 24, while
      // a single row taller than the page keeps lastRow equal to firstRow.
      this.subSetRecord.lastRow = pivot.getPivotGrid().getGrid().getRowAt( newPageBounds.y + yIndex );
      if ( this.subSetRecord.lastRow != this.subSetRecord.firstRow )
      {
    	  this.subSetRecord.lastRow -= 1;
      }
      // A negative row index means the span runs past the grid, so the page ends at the last row.
      if ( this.subSetRecord.lastRow < 0 )
      {
    	  this.subSetRecord.lastRow = pivot.getPivotGrid().getGrid().getRowCount() - 1;
      }

      this.subSetRecord.lastColumn = pivot.getPivotGrid().getGrid().getColumnAt( newPageBounds.x + x1 );
      // If the span ends in the first column, that column is wider than the page; its pixel range
      // is kept in x1 and x2 so the next page can continue inside it, and otherwise the last
      // column steps back one and x1 and x2 are set to -1.
      if ( this.subSetRecord.lastColumn == this.subSetRecord.firstColumn )
      {
          this.subSetRecord.x1 = x1;
          this.subSetRecord.x2 = newPageBounds.x + x1;
      }
      else
      {
    	  this.subSetRecord.lastColumn -= 1;
    	  this.subSetRecord.x1 = -1;
          this.subSetRecord.x2 = -1;
      }
      // A negative column index means the span runs past the grid, so the page ends at the last
      // column.
      if ( this.subSetRecord.lastColumn < 0 )
      {
    	  this.subSetRecord.lastColumn = pivot.getPivotGrid().getGrid().getColumnCount() - 1;
      }
      this.subSetRecord.x = x1;
      this.subSetRecord.y = yIndex;
      this.subSetRecord.width = newPageBounds.width;
      this.subSetRecord.height = newPageBounds.height;
      // Clearing needsRecalc lets printPage(Graphics, DataSubsetRecord) print the record without
      // measuring it again.
      this.subSetRecord.needsRecalc = false;
      return true;
    }


    /**
     * Print the current input data subset to a <code>Graphics</code> context.
     *
     * @param graphics the <code>Graphics</code> context 
     * @return whether printPage action succeeds
     */
	public boolean printPage( Graphics graphics )
    {
		if ( crosstab.isDataUnavailable() )
		{
			crosstab.getErrorHandler().log( "data is unavailable to print", getClass().getName(), METHOD_PRINTPAGE );
			return false;
		}
		
    	// printToGraphics translates by leftMargin and topMargin, so zeroing them draws the page
    	// at the origin of the given graphics; the printable size becomes the view size, and the
    	// margins are restored after drawing.
    	int l_leftMargin = leftMargin,
    	    l_topMargin = topMargin;
    	
    	leftMargin = topMargin = 0;
        printableWidth = viewDim.width;
        printableHeight = viewDim.height;
        printToGraphics( graphics, subSetRecord );
        leftMargin = l_leftMargin;
        topMargin = l_topMargin;
        return true;
    }


    /**
     * Recalculate the bounds of a <code>PageRecord</code> of a subset of data
     * for printing if the record needs it. This implies that the data has <b>not</b> been already
     * fetched into the view since the distribution of the data for this
     * subset record is now different with respect to print layout settings.
     * After recalcuation, the new subset record is then used for printing.
     * @param graphics the Graphics context for the subset
     * @param subSetRecord the new PageRecord representing a subset of data
     * @return whether printPage action succeeds
    */
	public boolean printPage( Graphics graphics, DataSubsetRecord subSetRecord )
    {
		if ( crosstab.isDataUnavailable() )
		{
			crosstab.getErrorHandler().log( "data is unavailable to print", getClass().getName(), METHOD_PRINTPAGE );
			return false;
		}
		
		try
		{   
			// Records not flagged for recalculation are printed as they are; flagged ones have
			// their rows fetched and sized and their bounds rebuilt first.
			if ( subSetRecord.needsRecalc )
			{
				// The logical page is set lazily from the current edge 2 position the first time a
				// record is recalculated in a job.
				if ( logicalPage == null )
				{
					setLogicalPage( crosstab.getCrosstabModel().getDataAccess().getEdgeCurrentHPos( 2 ) );
				}
				// Rows must be fetched before sizing; columns are sized over the record's range,
				// and rows over the auto-fit column range when bit 1 of the auto-fit scope is set,
				// or with column indexes of -1 otherwise.
				fetchRowBlock( subSetRecord.firstRow, subSetRecord.lastRow );
				resizeColumnWidths( subSetRecord.firstColumn, subSetRecord.lastColumn, -1, -1 );
				int leftColIndex = -1,
				    rightColIndex = -1;
				if ( (crosstab.getAutoFitScope() & 1 ) > 0 )
				{
					Range range = crosstab.getAutoFitColumnRange( subSetRecord.firstColumn );
					leftColIndex = range.begin;
					rightColIndex = range.end;
				}
				// An inverted column range is only logged, and row sizing still runs with it.
				if ( rightColIndex < leftColIndex )
				{
					crosstab.getErrorHandler().log( "invalid column range", getClass().getName(), m_method_printPage );
				}
				resizeRowHeights( leftColIndex, rightColIndex, subSetRecord.firstRow, subSetRecord.lastRow );
				// The auto-fit callback is told the range is finished only after the rows have
				// been sized.
				if ( (crosstab.getAutoFitScope() & 1 ) > 0 
					 	&& crosstab.getAutoFitColumnRangeCallback() != null )
				{
					crosstab.getAutoFitColumnRangeCallback().endAutoFit();
				}
				crosstab.validate();
				// An x1 of -1 marks a page made of whole columns, so x starts at the first column;
				// otherwise it starts at the stored offset inside a split column.
				if ( subSetRecord.x1 == -1 )
				{
					subSetRecord.x = pivot.getPivotGrid().getGrid().getColumnPosition( subSetRecord.firstColumn );
				}
				else
				{
					subSetRecord.x = subSetRecord.x1;
				}
				subSetRecord.y = pivot.getPivotGrid().getGrid().getRowPosition( subSetRecord.firstRow );
				if ( subSetRecord.lastRow < pivot.getPivotGrid().getGrid().getRowCount() - 1 )
				{
					// The height runs up to the next row's position. For the last row it is the
					// document height less the record's y.
					subSetRecord.height = pivot.getPivotGrid().getGrid().getRowPosition( subSetRecord.lastRow + 1 ) - subSetRecord.y;
				}
				else
				{
					documentSize = pivot.getDocumentSize( pivot.getPaintContext(), printProperties );
					subSetRecord.height = documentSize.height - subSetRecord.y;
				}
				
		// Initialize page bounds

				int pageHeightAvailable = viewDim.height,
				    columnHeaderHeight = 0,
				    columnPivotHeaderHeight = 0,
				    rowHeaderWidth = 0,
				    rowPivotHeaderWidth = 0,
				    x2 = 0;
				// The vertical budget follows the same rules as calcPageBounds: full adornment
				// height on every page when headers repeat, otherwise full on the top page and
				// only the repeated part further down.
				calcAdornmentsDimension(viewDim.width);
                if (isRepeatHeaders()) 
                {
                    pageHeightAvailable = pageHeightAvailable - totalAdornHeight;
                }
                if (!isRepeatHeaders() && subSetRecord.y == 0) 
                {
                    pageHeightAvailable = pageHeightAvailable - totalAdornHeight;
                }
                else if (!isRepeatHeaders() && subSetRecord.y != 0) 
                {
                    pageHeightAvailable = pageHeightAvailable - repeatAdornHeight;
                }
				
		        // Fewer than 20 pixels of height or width logs and returns false without printing.
		        if ( pageHeightAvailable < 20 
		        		|| viewDim.width < 20 )
		    	{
		    		logInsuffMsg( METHOD_PRINTPAGE );
		    		return false;
		    	}
				// Column header height is added only when pivot labels and the column header are
				// shown, and is capped to seven eighths of the budget; for example 450 against a
				// budget of 400 becomes 400 minus 50, which is 350.
				if ( crosstab.isPivotLabelVisible() 
						&& pivot.getPivotGrid().isColumnHeaderVisible() )
				{
					columnHeaderHeight = pivot.getPivotGrid().getColumnHeaderHeight();
				}
				if ( columnHeaderHeight >= pageHeightAvailable )
				{
			         columnHeaderHeight = pageHeightAvailable - pageHeightAvailable / 8;
				}
				subSetRecord.height += columnHeaderHeight;
				
				// column selectors are left out on later pages unless they are repeated
				if ( ( subSetRecord.y != 0 && !isRepeatComponent( 1 ) ) )
				{
				}
				else if ( pivot.isColumnPivotHeaderVisible() )
				{
					// The column pivot header height comes from its current component size.
					columnPivotHeaderHeight = pivot.getColumnPivotHeader().getSize().height;
				}
				// The same seven-eighths cap keeps the column pivot header from taking the whole
				// page.
				if ( columnPivotHeaderHeight >= pageHeightAvailable )
				{
			         columnPivotHeaderHeight = pageHeightAvailable - pageHeightAvailable / 8;
				}
				subSetRecord.height += columnPivotHeaderHeight;
				
				if ( subSetRecord.x2 != -1 )  // pivot table has been paginated within a column
				{
					x2 = subSetRecord.x2;
				}
				else
				{
					// Without a split column, the right edge is the next column's offset, or the
					// document width when the record ends at the last column.
					if ( subSetRecord.lastColumn < pivot.getPivotGrid().getGrid().getColumnCount() - 1 )
					{
						x2 = pivot.getPivotGrid().getGrid().getColumnPosition( subSetRecord.lastColumn + 1 );
					}
					else  // we're at the last column
					{
						x2 = documentSize.width;
					}
				}
				// Width starts as the data span, and the row header and row pivot header widths
				// are added after it.
				subSetRecord.width = x2 - subSetRecord.x;
				if ( crosstab.isPivotLabelVisible() 
						&& pivot.getPivotGrid().isRowHeaderVisible() )
				{
					rowHeaderWidth = pivot.getPivotGrid().getRowHeaderWidth();
				}
				// A row header as wide as the view is cut to the width less one eighth; for
				// example 600 becomes 600 minus 75, which is 525.
				if ( rowHeaderWidth >= viewDim.width ) 
				{
					int inset = viewDim.width / 8;
					rowHeaderWidth = viewDim.width - inset;
				}
				subSetRecord.width += rowHeaderWidth;
								
				// row selectors are left out on later pages unless they are repeated
				if ( ( subSetRecord.x != 0 && !isRepeatComponent( 2 ) ) )
				{
				}
				else if ( pivot.isRowPivotHeaderVisible() )
				{
					// The row pivot header width is counted only on pages at the left edge unless
					// flag 2 repeats it.
					rowPivotHeaderWidth = pivot.getRowPivotHeader().getSize().width;
				}
				if ( rowPivotHeaderWidth >= viewDim.width ) 
				{
					int inset = viewDim.width / 8;
					rowPivotHeaderWidth = viewDim.width - inset;
				}
				subSetRecord.width += rowPivotHeaderWidth;

			}
			// The record becomes the current subset before the one-argument printPage draws it.
			this.subSetRecord = subSetRecord;
			printPage( graphics );
			return true;
		} catch ( DataException e )
		{
			// A data failure during fetching or sizing is logged and reported as false.
			crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_PRINTPAGE );
			return false;
		}
    }

	/**
	 * Prints View to given printJob with respect to current page.
	 * @param printJob
     * @param currentLogicalPage
	 */
	@Override
protected void printPages( PrintJob printJob, boolean currentLogicalPage )
	{
		try
		{
			int[] hPos = null;
			
			int pageNumber = 1;
			// The printable width is the page dimension less both margins; under 20 pixels nothing
			// is printed.
			printableWidth = dimension.width - ( leftMargin + rightMargin );
			if ( printableWidth < 20 )
			{
				logInsuffMsg( METHOD_PRINTPAGES );
				return;
			}
			this.currentLogicalPage = currentLogicalPage;
			// The first edge position is the current logical page, the first position on edge 2
			// for range type 1, or the first selected position otherwise; when none is found an
			// empty array is used so the loop body still runs once.
			if ( currentLogicalPage )
			{
				hPos = currLogPage.getHPos();
			} 
			else if ( rangeType == 1 )
			{
				hPos = crosstab.getCrosstabModel().getDataAccess().getFirstHPos( 2 );
			}
			else if ( m_selectedHPos != null && m_selectedHPos.size() > 0 )
			{
				hPos = (int[])m_selectedHPos.elementAt( 0 );
			}
			if ( hPos == null )
			{
				hPos = new int[ 0 ];
			}
			while ( hPos != null )
			{
				DataAccess dataAccess = crosstab.getCrosstabModel().getDataAccess();
				// For the current logical page the data is already at hPos, otherwise the data is
				// moved there before caches are reset.
				if ( !currentLogicalPage )
				{	// if currentLogicalPage, it is already set
					changePageEdgeCurrentHPos( hPos, hPos.length - 1 );
				}
				initCache();
				// don't attempt to print if no data will be printed
				if ( dataAccess.getEdgeExtent( 1 ) == 0 
						|| dataAccess.getEdgeExtent( 0 ) == 0 )
				{
			    	 if ( !currentLogicalPage )
					{
			    		 if ( rangeType == 1 )
						{
							hPos = crosstab.getCrosstabModel().getDataAccess().getNextHPos( 2, hPos );
						}
						else
					    {
							m_selectedIndex++;
							if ( m_selectedHPos != null && m_selectedHPos.size() > m_selectedIndex )
							{
								hPos = (int[])m_selectedHPos.elementAt( m_selectedIndex );
							}
							else
							{
								hPos = null;
							}
						}
					}
					else
					{
						hPos = null;
					}
					continue;
				}
	
				// Headers are resized for the new data before the document size is read, since the
				// extents depend on them.
				resizeGridView();
				crosstab.validate();
				boolean firstPage = true;
				calcAdornmentsDimension( printableWidth );
				documentSize = pivot.getDocumentSize( pivot.getPaintContext(), printProperties );
				// extent of the outer and the inner pagination direction
				int rIndex = documentSize.height;
				int cIndex = documentSize.width;
	
				if ( !printByColumns )
				{
					// Without printByColumns the outer loop walks across and the inner loop walks
					// down, so pages go down a column of pages before moving right.
					rIndex = documentSize.width;
					cIndex = documentSize.height;
				}
				int xIndex = 0,
					yIndex = 0,
					outerPos = 0;
				// Both loops use less-or-equal, so a position landing exactly on the document edge
				// still produces one more page.
				while ( outerPos <= rIndex )
				{
					int innerPos = 0;
					Rectangle newPageBounds = null;
					while ( innerPos <= cIndex )
					{
						// Each physical page takes a new Graphics from the PrintJob, and disposing
						// it after drawing sends that page to the printer.
						Graphics graphics = printJob.getGraphics();
						record = new PaginationRecord();
	
						// pageNumber counts pages across the whole job from 1, while
						// m_seqPageNumber is the running number kept in the shared field.
						record.pageNum = pageNumber++;
						m_seqPageNumber++;
						viewLogPage.setHPos( hPos );
						// Margins are recomputed against the page graphics before the page height
						// is taken from them.
						calcMargins( graphics );
						printableHeight = dimension.height - ( topMargin + bottomMargin );
	
						// Initialize page bounds
						if ( firstPage )
						{
							if ( isRepeatHeaders() ) 
							{
								pivotTableHeight = printableHeight - totalAdornHeight;
							}
							firstPage = false;
						}
						if ( !isRepeatHeaders() && yIndex == 0 ) 
						{
							pivotTableHeight = printableHeight - totalAdornHeight;
						}
						else if ( !isRepeatHeaders() && yIndex != 0 ) 
						{
							pivotTableHeight = printableHeight - repeatAdornHeight;
						}
	
						// A table area under 20 pixels ends the inner loop; if no page was
						// measured, the outer loop ends too.
						if ( pivotTableHeight < 20 )  
						{
							logInsuffMsg( METHOD_PRINTPAGES );
							break;
						}
	
						newPageBounds = getPageBounds(
								xIndex, yIndex,
								printableWidth,
								pivotTableHeight);
	
						// The document size is read again because getPageBounds may have resized
						// rows or columns, which changes both loop limits.
						documentSize = pivot.getDocumentSize( pivot.getPaintContext(), printProperties );
						if ( printByColumns )
						{
							rIndex = documentSize.height;
							cIndex = documentSize.width;
						}
						else
						{
							rIndex = documentSize.width;
							cIndex = documentSize.height;
						}
						record.y = yIndex;
						record.x = xIndex;
						record.height = newPageBounds.height;
						record.width = newPageBounds.width;
	
						// Initialize page data subset info 
						record.firstRow = pivot.getPivotGrid().getGrid().getRowAt( yIndex );
						// Subtracting one pixel makes lastRow and lastColumn the last row and
						// column the span touches; negative results mean the span ran off the
						// grid, so the last row or column is used.
						record.lastRow = pivot.getPivotGrid().getGrid().getRowAt( yIndex + newPageBounds.y - 1 );
						record.firstColumn = pivot.getPivotGrid().getGrid().getColumnAt( xIndex );
						record.lastColumn = pivot.getPivotGrid().getGrid().getColumnAt( xIndex + newPageBounds.x - 1 );
	
						if ( record.lastRow < 0 )
						{
							record.lastRow = pivot.getPivotGrid().getGrid().getRowCount() - 1;
						}
						if ( record.lastColumn < 0 )
						{
							record.lastColumn = pivot.getPivotGrid().getGrid().getColumnCount() - 1;
						}
	
						// A forced page break inside the span shortens the record before it is
						// drawn.
						adjustForPageBreak( yIndex, record, newPageBounds );
						// The drawing height here comes from the paper height rather than from the
						// print job dimension.
						printableHeight = paperHeight - ( topMargin + bottomMargin );
						printToGraphics( graphics, record );
						printHeaderAndFooter( graphics );
						graphics.dispose();
	
						// The inner coordinate advances by the span just printed; the outer
						// coordinate waits for the end of the inner loop.
						if ( printByColumns )
						{
							xIndex += ( newPageBounds.x );
							innerPos = xIndex;
						}
						else
						{
							yIndex += ( newPageBounds.y );
							innerPos = yIndex;
						}
					}
					if ( newPageBounds == null )
					{
						// nothing could be laid out on this page
						break;
					}
					// At the end of an inner pass the inner coordinate goes back to 0 and the
					// outer one advances by the last page's span.
					if ( printByColumns )
					{
						xIndex = 0;
						yIndex += ( newPageBounds.y );
						outerPos = yIndex;
					}
					else
					{
						yIndex = 0;
						xIndex += ( newPageBounds.x );
						outerPos = xIndex;
					}
				}
				// After a full position is printed, the next one comes from the data for range
				// type 1 or from the selected list otherwise; the current logical page prints only
				// once.
				if ( !currentLogicalPage )
				{
					if ( rangeType == 1 )
					{
						hPos = crosstab.getCrosstabModel().getDataAccess().getNextHPos( 2, hPos );
					}
					else
				    {
						m_selectedIndex++;
						if ( m_selectedHPos != null && m_selectedHPos.size() > m_selectedIndex )
						{
							hPos = (int[])m_selectedHPos.elementAt( m_selectedIndex );
						}
						else
						{
							hPos = null;
						}
					}
				}
				else
				{
					hPos = null;
				}
			}
			// Disposes any temporary frame once all positions are printed.
			if ( tempFrame != null )
			{
				tempFrame.dispose();
				tempFrame = null;
			}
		} catch ( DataException e )
		{
			// A DataException stops the whole job and is logged.
			crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_PRINTPAGES );
		}		
	}
	
	
	  
	/**
	 * Prints View to given print graphics with respect to current page.
	 * @param graphics
	 * @param record
	 */
	@Override
	protected void printToGraphics( Graphics graphics, PaginationRecord record )
	{
	   Graphics  printGraphics;
	   // Printer graphics that are not already the proxy are wrapped by PrinterUtils to obtain
	   // integer print graphics; any other graphics is used as given.
	   if ( !( graphics instanceof PrinterGraphics2DProxy ) && graphics instanceof PrinterGraphics )
	   {
		   printGraphics = PrinterUtils.getIntegerPrintGraphics( (PrinterGraphics)graphics );
	   }
	   else
	   {
		   printGraphics = graphics;
	   }
	  
	  // The original clip is put back at the end, after all translations have been undone.
	  Shape oldClip = printGraphics.getClip();

      // Each flag records whether an adornment took vertical space on this page; the footnote and
      // bottom text positions subtract the height of every flagged one.
      pagingSp = false;
      titleSp = false;
      subtitleSp = false;
      textPaneSp = false;
      footnoteSp = false;
      int componentWidth = 0,
          componentHeight = 0,
          layers = 0;

      try
      {
         // The layer count on edge 2 decides whether a paging control exists; on an exception it
         // stays 0 and the control is neither drawn nor given space.
         layers = gridView.getGridViewModel().getDataAccess().getLayerCount( 2 );
      }
      catch ( EdgeOutOfRangeException e )
      {
    	  crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_PRINTTOGRAPHICS );
      }

      // Saves the adornment sizes so the temporary print sizes set below can be undone for each
      // one.
      saveAdornmentsSize();
      // l_topMargin tracks the total vertical translation so it can be undone at the end
      int l_leftMargin = leftMargin,
      l_topMargin = topMargin;
      printGraphics.translate( leftMargin, topMargin );

      // Top formatted text is drawn on the first page, or on every page when flag 64 is set.
      if ( m_topFormattedText != null && 
    		  ( isRepeatComponent( 64 ) || ( record.x == 0 && record.y == 0 ) ) )
      {
    	  printGraphics.setClip( 0, 0, printableWidth, topFTAHeight );
    	  m_topFormattedText.print( new Dimension( printableWidth, topFTAHeight), printGraphics );
    	  printGraphics.translate( 0, topFTAHeight );
    	  l_topMargin += topFTAHeight;
    	  textPaneSp = true;
      }
      else if ( ( m_topFormattedText != null ) 
    		  && ( isRepeatComponent( 64 ) || record.y == 0 ) )
      {
    	   // On other pages of the top row, for example x 800 and y 0, the same height is reserved
    	   // but left blank so the table lines up with the first page.
    	   printGraphics.translate( 0, topFTAHeight );
    	   l_topMargin += topFTAHeight;
    	   textPaneSp = true;
      }  
      
      // Paging control position 0 puts the control above the title; position 1 puts it after the
      // subtitle.
      if ( crosstab.isPagingControlVisible() 
    		  && layers > 0 
    		  && crosstab.getPagingControlPosition() == 0 )
      {
    	  if ( isRepeatComponent( 4 ) ||  ( record.x == 0 && record.y == 0 ) )
    	  {
    		  // The control is clipped to its own bounds, validated and printed through its print
    		  // paint context, then the origin moves below it.
    		  printGraphics.setClip( 0, 0, pagingControlBounds.width, pagingControlBounds.height );
    		  crosstab.getPagingControl().getPagingComponent().validate();
    		  PaintContext m_swingPaintContext = crosstab.getPagingControl().getPagingComponent().getPrintPaintContext( printGraphics );
    		  crosstab.getPagingControl().getPagingComponent().printPage( m_swingPaintContext, null, printGraphics );
        
    		  printGraphics.translate( 0, pagingControlBounds.height );
    		  l_topMargin += pagingControlBounds.height;
    		  pagingSp = true;
    	  }
    	  else if ( !isRepeatComponent( 4 ) && record.y == 0 )
    	  {
    		  // On other top-row pages the control's height is reserved without drawing it.
    		  printGraphics.translate( 0, pagingControlBounds.height );
    		  l_topMargin += pagingControlBounds.height;
    		  pagingSp = true;
    	  }  
      } 
      if ( title.isVisible() )
      {
         // Setting the width first lets the preferred height reflect wrapping at the printable
         // width; a wider preferred width is then cut to the page.
         title.setSize( printableWidth, title.getPreferredSize().height );
         componentHeight = title.getPreferredSize().height;
         componentWidth = title.getPreferredSize().width;
         if ( componentWidth > printableWidth )
         {
            // When the text is too long for printing,
            // we truncate the it to fit in the page,
            // thus we set the width to the printable width.
            componentWidth = printableWidth;
         }
         title.setSize( componentWidth, componentHeight );
      }
 
      if ( title.isVisible() && 
    		  ( isRepeatComponent( 8 ) || ( record.x == 0 && record.y == 0 ) ) )
      {
    	  titleHeight = componentHeight;
    	  printGraphics.setClip( 0, 0, printableWidth, titleHeight );
    	  int insideH = 0;
    	  // Centre alignment offsets by half the free width and right alignment by all of it; for
    	  // a printable width 600 and title width 200, that is 200 and 400, while other alignments
    	  // start at 0.
    	  if ( title.getHorizontalAlignment() == SwingConstants.CENTER )
    	  {
    		  if ( printableWidth > componentWidth )
    		  {
    			  insideH += ( printableWidth - componentWidth ) / 2;
    		  }
    	  }
    	  else if ( title.getHorizontalAlignment() == SwingConstants.RIGHT ) 
    	  {
    		  insideH += ( printableWidth - componentWidth );
    	  }
    	  printGraphics.translate( insideH, 0 );
    	  title.print( printGraphics );
    	  // The horizontal offset is undone and the origin moves below the title in one translate.
    	  printGraphics.translate( -insideH, titleHeight );
    	  l_topMargin += titleHeight;
    	  titleSp = true;
      }
      else if ( title.isVisible() && ( isRepeatComponent( 8 ) || record.y == 0 ) )
      {
    	   // On top-row pages other than the first, the title's height is reserved without drawing
    	   // it.
    	   titleHeight = componentHeight;
    	   printGraphics.translate( 0, titleHeight);
    	   l_topMargin += titleHeight;
    	   titleSp = true;
      }
      if ( title.isVisible() )
      {
         // The title goes back to the size it had before printing.
         title.setSize( oldTitleSize );
      }

      if ( subtitle.isVisible() )
      {
         // The subtitle is sized, placed and restored the same way as the title, using flag 16.
         subtitle.setSize( printableWidth, subtitle.getPreferredSize().height );
         componentHeight = subtitle.getPreferredSize().height;
         componentWidth = subtitle.getPreferredSize().width;
         if ( componentWidth > printableWidth )
         {
            // When the text is too long for printing,
            // we truncate the it to fit in the page,
            // thus we set the width to the printable width.
            componentWidth = printableWidth;
         }

         subtitle.setSize( componentWidth, componentHeight );
      }

      if ( subtitle.isVisible() && 
    		  ( isRepeatComponent( 16 ) || ( record.x == 0 && record.y == 0 ) ) )
      {
    	  subtitleHeight = componentHeight;
    	  printGraphics.setClip( 0, 0, printableWidth, subtitleHeight );
    	  int insideH = 0;
    	  if ( subtitle.getHorizontalAlignment() == SwingConstants.CENTER )
    	  {
    		  if ( printableWidth > componentWidth )
    		  {
    			  insideH += ( printableWidth - componentWidth ) / 2;
    		  }
    	  }
    	  else if ( subtitle.getHorizontalAlignment() == SwingConstants.RIGHT )
    	  {
    		  insideH += ( printableWidth - componentWidth );
    	  }
    	  printGraphics.translate( insideH, 0 );
    	  subtitle.print( printGraphics );
    	  printGraphics.translate( -insideH, subtitleHeight );
    	  l_topMargin += subtitleHeight;
    	  subtitleSp = true;
      }
      else if ( subtitle.isVisible() && 
    		  ( isRepeatComponent( 16 ) || record.y == 0 ) )
      {
    	   subtitleHeight = componentHeight;
    	   printGraphics.translate( 0, subtitleHeight );
    	   l_topMargin += subtitleHeight;
    	   subtitleSp = true;
      }
      if ( subtitle.isVisible() )
      {
         subtitle.setSize( oldSubtitleSize );
      }

      if ( crosstab.isPagingControlVisible() 
    		  && layers > 0 
    		  && crosstab.getPagingControlPosition() == 1 )
      {
	      // The same draw-or-reserve rules apply to the paging control when it sits after the
	      // subtitle.
	      if ( isRepeatComponent( 4 ) || ( record.x == 0 && record.y == 0 ) ) 
	      {
		      printGraphics.setClip( 0, 0, pagingControlBounds.width, pagingControlBounds.height );
		      crosstab.getPagingControl().getPagingComponent().validate();
		      PaintContext m_swingPaintContext = crosstab.getPagingControl().getPagingComponent().getPrintPaintContext( printGraphics );
		      crosstab.getPagingControl().getPagingComponent().printPage( m_swingPaintContext, null, printGraphics );
		
		      printGraphics.translate( 0, pagingControlBounds.height );
		      l_topMargin += pagingControlBounds.height;
		      pagingSp = true;
	      }
	      else if ( !isRepeatComponent( 4 ) && record.y == 0 )
	      {
		      printGraphics.translate( 0, pagingControlBounds.height );
		      l_topMargin += pagingControlBounds.height;
		      pagingSp = true; 
	      }
      }
      // Draw the pivot table
      PaintContext m_swingPaintContext = pivot.getPrintPaintContext( printGraphics );
      // The clip is the record's size, and translating by minus x and minus y brings the record's
      // area of the pivot document to the current origin; the translation and clip are undone
      // after painting.
      printGraphics.setClip( 0, 0, record.width, record.height );

      printGraphics.translate( -record.x, -record.y );

      pivot.printPage( m_swingPaintContext, printProperties, printGraphics );
      printGraphics.translate( record.x, record.y );
      printGraphics.setClip( null );

      // Draw footnote
      if ( footnote.isVisible() )
      {
         // The footnote is sized the same way as the title before being placed.
         footnote.setSize( printableWidth, footnote.getPreferredSize().height );
         componentHeight = footnote.getPreferredSize().height;
         componentWidth = footnote.getPreferredSize().width;
         if ( componentWidth > printableWidth )
         {
            // When the text is too long for printing,
            // we truncate the it to fit in the page,
            // thus we set the width to the printable width.
            componentWidth = printableWidth;
         }
         footnote.setSize( componentWidth, componentHeight );
      }

      // The footnote is drawn on every page when flag 32 is set, otherwise only on the page that
      // reaches both the bottom and the right edge of the document.
      if ( footnote.isVisible() && 
		  ( isRepeatComponent( 32 ) 
				  || ( ( record.y + record.height >= documentSize.height ) 
						  && ( record.x + record.width >= documentSize.width ) ) ) )
      {
    	  // The offset below the current origin is the printable height less the footnote, each
    	  // top adornment already passed, and the bottom text; for example 700 minus 30, minus a
    	  // 40 pixel title, minus 20 of bottom text gives 610.
    	  int tmpY = printableHeight - footnote.getPreferredSize().height;
    	  if ( pagingSp )
    	  {
    		  tmpY -= pagingControlBounds.height;
    	  }
    	  if ( titleSp )
    	  {
    		  tmpY -= titleHeight;
    	  }
    	  if ( subtitleSp )
    	  {
    		  tmpY  -= subtitleHeight;
    	  }
    	  if ( textPaneSp )
    	  {
            tmpY -= topFTAHeight;
    	  }
    	  if ( m_bottomFormattedText != null )
    	  {
    		  tmpY -= bottomFTAHeight;
    	  }
    	  printGraphics.translate( 0, tmpY );
    	  // tmpY becomes the total vertical offset from the page start, so the running translation
    	  // total can be set outright after the footnote is drawn.
    	  tmpY = l_topMargin + tmpY;
      
    	  printGraphics.setClip( 0, 0, printableWidth, footnote.getPreferredSize().height );
    	  footnoteSp = true;

    	  int insideH = 0;
    	  if ( footnote.getHorizontalAlignment() == SwingConstants.CENTER )
    	  {
    		  if ( printableWidth > componentWidth )
    		  { 
    			  insideH += ( printableWidth - componentWidth ) / 2;
    		  }
    	  }
    	  else if ( footnote.getHorizontalAlignment() == SwingConstants.RIGHT ) 
    	  {
    		  insideH += ( printableWidth - componentWidth );
    	  }
    	  printGraphics.translate( insideH, 0 );
    	  footnote.print( printGraphics );
    	  printGraphics.translate( -insideH, 0 );
          printGraphics.translate( 0, footnote.getPreferredSize().height );
          l_topMargin = tmpY + footnote.getPreferredSize().height;
      }

      if ( footnote.isVisible() )
      {
         // The footnote goes back to its saved size.
         footnote.setSize( oldFootnoteSize );
      }
      
      // Bottom formatted text follows the same rule with flag 128; after a footnote it is drawn
      // directly below it, otherwise it is first moved down to the bottom of the page itself.
      if ( m_bottomFormattedText != null && 
    		  ( isRepeatComponent( 128 ) 
    				  || ( ( record.y + record.height >= documentSize.height ) 
    						  && ( record.x + record.width >= documentSize.width ) ) ) ) 
      {
    	  if ( !footnoteSp )
    	  {
    		  int tmpY = printableHeight - bottomFTAHeight;
    		  if ( pagingSp )
    		  {
    			  tmpY -= pagingControlBounds.height;
    		  }
    		  if ( titleSp )
    		  {
    			  tmpY -= titleHeight;
    		  }
    		  if ( subtitleSp )
    		  {
    			  tmpY -= subtitleHeight;
    		  }
    		  if ( textPaneSp )
    		  {
    			  tmpY -= topFTAHeight;
    		  }
    		  printGraphics.translate( 0, tmpY );
    		  l_topMargin += tmpY; 
    	  }

    	  printGraphics.setClip( 0, 0, printableWidth, bottomFTAHeight );
    	  m_bottomFormattedText.print( new Dimension( printableWidth, bottomFTAHeight), printGraphics );
    	  printGraphics.translate( 0, bottomFTAHeight );
    	  l_topMargin += bottomFTAHeight;
      }
      
      // All translations are undone using the accumulated left and top totals before the clip is
      // restored.
      printGraphics.translate( -l_leftMargin, -l_topMargin );
      printGraphics.setClip( oldClip );
      crosstab.repaint();  
   }
	       
  @Override
public boolean goToFirstPage()
  {
    // Moving to the first page delegates with no graphics, so margins are computed without one.
    return prepareFirstPage( null );
  }

  @Override
public boolean prepareFirstPage( Graphics graphics ) 
  {
		if ( crosstab.isDataUnavailable() )
		{
			crosstab.getErrorHandler().log( "data is unavailable to print", getClass().getName(), METHOD_PREPAREFIRSTPAGE );
			return false;
		}
	  
	    // A new table drops records of earlier passes; each logical page's record vector is stored
	    // under its logical page number.
	    hashTable = new Hashtable();
	    pageNum = 0;
	    m_seqPageNumber = 0;
	    printableHeight = paperHeight - ( topMargin + bottomMargin );
	    // Range type 1 starts at the first position on edge 2, type 0 at the current logical page,
	    // and any other type at the selected position, returning false when the selection list has
	    // no entry there.
	    if ( rangeType == 1 )
	    {
	      try
	      {
	    	  viewLogPage.setHPos( crosstab.getCrosstabModel().getDataAccess().getFirstHPos( 2 ) );
	        viewLogPageNum = 0;
	      }
	      catch ( DataException e )
	      {
	    	  crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_PREPAREFIRSTPAGE );
	      }
	    }
	    else if ( rangeType == 0 )
	    {
	      viewLogPage.setHPos( currLogPage.getHPos() );
	      viewLogPageNum = 0;
	    }
	    else   // selected pages
	    {
	      if (m_selectedHPos != null && m_selectedHPos.size() > m_selectedIndex)
	      {
	        viewLogPage.setHPos( (int[])( m_selectedHPos.elementAt(m_selectedIndex) ) );
	        viewLogPageNum = 0;
	      }
	      else
	      {
	          return false;
	      }
	    }
	    // The data is checked against the logical page and caches are reset before headers are
	    // resized and the view validated.
	    checkDataSourceLogPage();

	    initCache();

	    resizeGridView();
	    
	    crosstab.validate();

	    printableWidth = paperWidth - ( leftMargin + rightMargin );
	    
	    calcAdornmentsDimension( printableWidth );

	    // The layout cursors start at the top left of the document.
	    currX = 0;
	    currY = 0;
	    currentOuter = 0;
	    currentInner = 0;
	    pivotTableHeight = printableHeight;
	    if ( isRepeatHeaders() ) 
	    {
	      pivotTableHeight = pivotTableHeight - totalAdornHeight;
	    }
	    if ( !isRepeatHeaders() && currY == 0 ) 
	    {
	    	pivotTableHeight = pivotTableHeight - totalAdornHeight;
	    }
	    else if ( !isRepeatHeaders() && currY != 0 ) 
	    {
	    	pivotTableHeight = pivotTableHeight - repeatAdornHeight;
	    }
	    // A table area under 20 pixels sets the insufficient-space flag, which makes hasNextPage
	    // return false.
	    if ( pivotTableHeight < 20
	    		|| printableWidth < 20 )
		{
			logInsuffMsg( METHOD_PREPAREFIRSTPAGE );
			m_insuffSapce = true;
			return false;
		}
	    newPageBounds = getPageBounds(currX, currY,  printableWidth, pivotTableHeight);

	    documentSize = pivot.getDocumentSize( pivot.getPaintContext(), printProperties );
	    // printByColumns makes the outer extent the height and the inner extent the width, so
	    // pages are laid out across first.
	    if ( printByColumns )
	    {
	      outerLoop = documentSize.height;
	      innerLoop = documentSize.width;
	    } else
	    {
	      outerLoop = documentSize.width;
	      innerLoop = documentSize.height;
	    }

	    record = new PaginationRecord();

	    record.y = currY;
	    record.x = currX;
	    record.height = newPageBounds.height;
	    record.width = newPageBounds.width;
	    // The first record gets page number 1, and pageNum tracks the highest number laid out so
	    // far.
	    record.pageNum = ++pageNum;
	    m_seqPageNumber++;

	    // Initialize page data subset info
	    record.firstRow = pivot.getPivotGrid().getGrid().getRowAt( currY );
	    // Row and column ranges follow the same subtract-one rule as printPages, with negative
	    // results replaced by the last row or column.
	    record.lastRow = pivot.getPivotGrid().getGrid().getRowAt( currY + newPageBounds.y - 1 );
	    record.firstColumn = pivot.getPivotGrid().getGrid().getColumnAt( currX );
	    record.lastColumn = pivot.getPivotGrid().getGrid().getColumnAt( currX + newPageBounds.x - 1 );
	    if ( record.lastRow < 0 )
	    {
	      record.lastRow = pivot.getPivotGrid().getGrid().getRowCount() - 1;
	    }
	    if ( record.lastColumn < 0 )
	    {
	      record.lastColumn = pivot.getPivotGrid().getGrid().getColumnCount() - 1;
	    }
	    calcMargins( graphics );
	    printableHeight = paperHeight - ( topMargin + bottomMargin );
	    // Margins are recomputed before the page break check so printableHeight is current.
	    adjustForPageBreak( currY, record, newPageBounds );
	    // The vector is both the current page list and the entry stored for this logical page, so
	    // later additions to v appear in the table too.
	    v = new Vector();
	    Vector pageRecords = v;
	    v.addElement(record);
	    index = 0;
	    hashTable.put(new Integer(viewLogPageNum), pageRecords);

	    // The cursor advances by the span and wraps at the inner extent; for example with an inner
	    // extent of 1500 and spans of 700, currX goes 700 then 1400, and the next page reaches
	    // 2100, so currX returns to 0 and currY advances.
	    if ( printByColumns )
	    {
	      currX = currX + newPageBounds.x;
	      currentInner = currX;
	    }
	    else
	    {
	      currY = currY + newPageBounds.y;
	      currentInner = currY;
	    }
	    if ( currentInner >= innerLoop )
	    {
	      if ( printByColumns )
	      {
	        currX = 0;
	        currY = currY + newPageBounds.y;
	        currentOuter = currY;
	      }
	      else
	      {
	        currY = 0;
	        currX = currX + newPageBounds.x;
	        currentOuter = currX;
	      }
	    }
	    return true;
  }

  @Override
public boolean hasNextPage()
  {
	  // Once a page was found too small, no further pages are offered.
	  if ( m_insuffSapce )
	  {
		  return false;
	  }
	

	  	if ( crosstab.isDataUnavailable() )
		{
			crosstab.getErrorHandler().log( "data is unavailable to print", getClass().getName(), METHOD_HASNEXTPAGE );			
			return false;
		}
	  
	    // A current record numbered below pageNum means the caller went back, and later pages are
	    // already laid out.
	    if ( record != null && record.pageNum < pageNum )
	    {
	      return true;
	    }
	  
	    // A nonzero cursor below its extent means the current logical page still has pages to lay
	    // out.
	    if ((currentInner < innerLoop && currentInner != 0) ||
	        (currentOuter < outerLoop && currentOuter != 0) )
	    {
	      return true;
	    }
	  
	  
	  
	    try
	    {
	      // Otherwise more pages exist only on another logical page; newLogPageIsNext tells
	      // prepareNextPage to start a new one instead of measuring on the current one.
	      if ( rangeType == 1 )
	      {
	    	  if ( crosstab.getCrosstabModel().getDataAccess().getNextHPos( 2, viewLogPage.getHPos() ) != null )
	    	  {
	    		  newLogPageIsNext = true;
	    		  return true;
	    	  }
	      }
	      else if ( rangeType == 2 )
	      {
	        if (m_selectedHPos != null && m_selectedHPos.size() > m_selectedIndex + 1)
	        {
	          newLogPageIsNext = true;
	          return true;
	        }
	      }
	    }
	    catch ( DataException e )
	    {
	    	crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_HASNEXTPAGE );
	    }
	    return false; 
  }

  @Override
public boolean goToNextPage()
  {
    return prepareNextPage( null );
  }
  
  @Override
public boolean prepareNextPage( Graphics g ) 
  {
		if ( crosstab.isDataUnavailable() )
		{
			crosstab.getErrorHandler().log( "data is unavailable to print", getClass().getName(), METHOD_PREPARENEXTPAGE );
			return false;
		}
	  
	    // This branch replays records already laid out after the caller moved back.
	    if  ( ( record != null ) && record.pageNum < pageNum )
	    {
	      // The next record of the same logical page is reused; its rows are fetched and sized
	      // again when the data is still on this logical page, and the logical page is reset
	      // otherwise.
	      if ( index < v.size() - 1 )
	      {
	          index = index + 1;
	          record = (PaginationRecord)v.elementAt( index );
	          m_seqPageNumber++;
	          calcMargins( g );
	          printableHeight = paperHeight - ( topMargin + bottomMargin );
	          if ( checkDataSourceLogPage() )
	          {
		          fetchRowBlock( record.firstRow, record.lastRow );
		          resizeColumnWidths( record.firstColumn, record.lastColumn, -1, -1 );
		          resizeRowHeights( -1, -1, record.firstRow, record.lastRow );
	          }
	          else
	          {
	             resetCurrentLogicalPage();
	          }
	      }
	      else
	      {
	    	  // At the end of the vector the next logical page is reached through the data for
	    	  // range type 1 or the selection list for type 2.
	    	  int[] hPos = null;
	    	  try
	    	  {
	    		  if ( rangeType == 1 )
	    		  {
	    			  hPos = crosstab.getCrosstabModel().getDataAccess().getNextHPos( 2, viewLogPage.getHPos() );
	    		  }
	    		  else if ( rangeType == 2 )
	    		  {
	    			  if ( m_selectedHPos != null && m_selectedHPos.size() > m_selectedIndex + 1 )
	    			  {
	    				  hPos = (int[]) m_selectedHPos.elementAt( ++m_selectedIndex );
	    			  }
	    		  }
	    	  }
	    	  catch ( DataException e )
	    	  {
	    		  crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_PREPARENEXTPAGE );
	    	  }
	    	  // When a next position exists, caches are saved, the data moves there, and the
	    	  // stored vector for that page is loaded from index 0; when none exists, v and index
	    	  // stay as they were and the same record is fetched again.
	    	  if ( hPos != null )
	    	  {
	    		  updateCache(); 
	    		  viewLogPage.setHPos( hPos );
	    		  viewLogPageNum += 1;
	    		  try
	    		  {
	    			  changePageEdgeCurrentHPos( viewLogPage.getHPos(), viewLogPage.getHPos().length - 1 );
	    		  }
	    		  catch ( DataException e1 )
	    		  {
	    			  crosstab.getErrorHandler().error( e1, getClass().getName(), METHOD_PREPARENEXTPAGE );
	    		  }

	    		  initCache(); 
	
	    		  // A next logical page without data ends navigation with false.
	    		  if ( checkForNoData() )  //don't attempt to print if no data will be printed
	    		  {
	    			  return false;
	    		  }
	    		  v = (Vector)hashTable.get(new Integer(viewLogPageNum));
	    		  index = 0;
	  
	    		  resizeGridView();

	    		  crosstab.validate();

	    		  calcAdornmentsDimension( printableWidth );
	    	  }
	    	  record = (PaginationRecord)v.elementAt( index );
	    	  m_seqPageNumber++;
	    	  calcMargins( g );
	    	  printableHeight = paperHeight - ( topMargin + bottomMargin );
	    	  
	    	  // The replayed record's rows are fetched and its columns and rows sized before it is
	    	  // returned for drawing.
	    	  fetchRowBlock( record.firstRow, record.lastRow );
	    	  resizeColumnWidths( record.firstColumn, record.lastColumn, -1, -1 );
	    	  resizeRowHeights( -1, -1, record.firstRow, record.lastRow );  
	   
	      }
	      return true;     
	    }


	    // A new page on the same logical page is started while the outer cursor has not passed its
	    // extent and no switch is pending.
	    if ( currentOuter <= outerLoop && !newLogPageIsNext )
	    {
	       record = new PaginationRecord();

			   record.pageNum = ++pageNum;
			   m_seqPageNumber++;
			   calcMargins( g );
			   printableHeight = paperHeight - ( topMargin + bottomMargin );
	    }
	    else
	    {
	    	// Starting a new logical page resets the cursors and sets index to -1, so the
	    	// increment below places its first record at 0.
	    	newLogPageIsNext = false;   //reset it to false;
	    	index = -1;
	    	currX = 0;
	    	currY = 0;
	    	currentOuter = 0;
	    	currentInner = 0;
	    	int[] hPos = null;
	    	try
	    	{
	    		if ( rangeType == 1 )
	    		{
	    			hPos = crosstab.getCrosstabModel().getDataAccess().getNextHPos( 2, viewLogPage.getHPos() );
    			}
	    		else if ( rangeType == 2 )
	    		{
	    			if ( m_selectedHPos != null && m_selectedHPos.size() > m_selectedIndex + 1 )
	    			{
	    				hPos = (int[]) m_selectedHPos.elementAt( ++m_selectedIndex );
	    			}
	    		}
	    	}
	    	catch ( DataException e )
	    	{
	    		crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_PREPARENEXTPAGE );
	    	}
	    	// The old caches are saved, the data moves to the new position, and fresh caches are
	    	// set up; a failure to move is logged.
	    	if ( hPos != null )
	    	{
	    		updateCache(); 
	    		try
	    		{
	    			viewLogPage.setHPos( hPos );
	    			viewLogPageNum += 1;
	    			changePageEdgeCurrentHPos( viewLogPage.getHPos(), viewLogPage.getHPos().length - 1 );
	    		}
	    		catch ( DataException e )
	    		{
	    			crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_PREPARENEXTPAGE );
	    		}
	    		initCache(); 
	    	}
	    	// A logical page without data ends navigation with false before any layout is done.
	    	if ( checkForNoData() )  //don't attempt to print if no data will be printed
	    	{
	    		return false;
	    	}
	    	resizeGridView();
	    	
	    	crosstab.validate();

	    	calcAdornmentsDimension(printableWidth);
	    	record = new PaginationRecord();
	    	record.pageNum = ++pageNum;
	    	m_seqPageNumber++;
	    	calcMargins( g );
	    	printableHeight = paperHeight - ( topMargin + bottomMargin ); 
	    	documentSize = pivot.getDocumentSize( pivot.getPaintContext(),printProperties );
	    	outerLoop = documentSize.height;
	    	innerLoop = documentSize.width;
	    	if ( !printByColumns )
	    	{
	    		outerLoop = documentSize.width;
	    		innerLoop = documentSize.height;
	    	}
	    	// A new vector is stored for the new logical page before its first record is added.
	    	v = new Vector();
	    	Vector pageRecords = v;
	    	hashTable.put( new Integer( viewLogPageNum), pageRecords );//save v
	    }
	    // The table height uses full adornments when headers repeat or on the top row, and only
	    // the repeated part otherwise.
	    pivotTableHeight = printableHeight;
	    if ( isRepeatHeaders() ) 
	    {
	      pivotTableHeight = pivotTableHeight - totalAdornHeight;
	    }
	    if ( !isRepeatHeaders() && currY == 0 ) 
	    {
	      pivotTableHeight = pivotTableHeight - totalAdornHeight;
	    }
	    else if ( !isRepeatHeaders() && currY != 0 ) 
	    {
	      pivotTableHeight = pivotTableHeight - repeatAdornHeight;
	    }

	    printableWidth = paperWidth - ( leftMargin + rightMargin );
	    // A page too small for the table sets the insufficient-space flag and fails.
	    if ( pivotTableHeight < 20  
	    		|| printableWidth < 20 )
		{
			logInsuffMsg( METHOD_PREPARENEXTPAGE );
			m_insuffSapce = true;
			return false;
		}
	    // Bounds, extents and the row and column ranges are computed exactly as in
	    // prepareFirstPage.
	    newPageBounds = getPageBounds(currX, currY,printableWidth, pivotTableHeight);

	    documentSize = pivot.getDocumentSize( pivot.getPaintContext(),printProperties );
	    if ( printByColumns )
	    {
	      outerLoop = documentSize.height;
	      innerLoop = documentSize.width;
	    } else
	    {
	      outerLoop = documentSize.width;
	      innerLoop = documentSize.height;
	    }

	    record.y = currY;
	    record.x = currX;
	    record.height = newPageBounds.height;
	    record.width = newPageBounds.width;

	    // Initialize page data subset info
	    record.firstRow = pivot.getPivotGrid().getGrid().getRowAt( currY );
	    record.lastRow = pivot.getPivotGrid().getGrid().getRowAt( currY + newPageBounds.y - 1 );
	    record.firstColumn = pivot.getPivotGrid().getGrid().getColumnAt( currX );
	    record.lastColumn = pivot.getPivotGrid().getGrid().getColumnAt( currX + newPageBounds.x - 1 );
	    if ( record.lastRow < 0 )
	    {
	      record.lastRow = pivot.getPivotGrid().getGrid().getRowCount() - 1;
	    }
	    if ( record.lastColumn < 0 )
	    {
	      record.lastColumn = pivot.getPivotGrid().getGrid().getColumnCount() - 1;
	    }
	    adjustForPageBreak( currY, record, newPageBounds );

	    index = index + 1;
	    // v can be null if no logical page was started, so a vector is created before the record
	    // is added.
	    if ( v == null ) 
	    {
	      v = new Vector();
	    }
	    v.addElement(record);

	    // The cursor advance and wrap match prepareFirstPage, so the next call continues where
	    // this page ended.
	    if ( printByColumns )
	    {
	      currX = currX + newPageBounds.x ;
	      currentInner = currX;
	    }
	    else
	    {
	      currY = currY + newPageBounds.y ;
	      currentInner = currY;
	    }
	    if ( currentInner >= innerLoop )
	    {
	      if ( printByColumns )
	      {
	        currX = 0;
	        currY = currY + newPageBounds.y;
	        currentOuter = currY;
	      }
	      else
	      {
	        currY = 0;
	        currX = currX + newPageBounds.x;
	        currentOuter = currX;
	      }
	    }
	    return true;
  }

  @Override
public boolean hasPrevPage()
  {
		if ( crosstab.isDataUnavailable() )
		{
			crosstab.getErrorHandler().log( "data is unavailable to print", getClass().getName(), METHOD_HASPREVPAGE );
			return false;
		}

		// An earlier record in the current vector is enough; otherwise it depends on an earlier
		// logical page existing.
		if ( index > 0 )
		{
			return true;
		}
		try
		{
			if ( rangeType == 1 )
			{
				if ( crosstab.getCrosstabModel().getDataAccess().getPrevHPos( 2, viewLogPage.getHPos() ) != null )
				{
					return true;
				}
			}
			else if ( rangeType == 2 )
			{
				// For range type 2 any selection index above 0 has an earlier selected page.
				if ( m_selectedHPos != null && m_selectedIndex > 0 )
				{
					return true;
				}
			}
		}
	    catch ( DataException e )
	    { 
	    	crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_HASPREVPAGE );
	    }
	    return false; 
  }

  @Override
public boolean goToPrevPage()
  {
    // Moving back delegates with no graphics.
    return preparePrevPage( null );
  }

  @Override
public boolean preparePrevPage( Graphics g )
  {
		if ( crosstab.isDataUnavailable() )
		{
			crosstab.getErrorHandler().log( "data is unavailable to print", getClass().getName(), METHOD_PREPAREPREVPAGE );
			return false;
		}
		
	    // Stepping back within the vector reuses the stored record, sizing it again only when the
	    // data is still on this logical page.
	    if ( index > 0 )
	    {
	      index = index - 1;
	      record = (PaginationRecord)v.elementAt(index);
	      m_seqPageNumber--;
	      if ( checkDataSourceLogPage() )
	      {
	          fetchRowBlock( record.firstRow, record.lastRow );
	          resizeColumnWidths( record.firstColumn, record.lastColumn, -1, -1 );
	          resizeRowHeights( -1, -1, record.firstRow, record.lastRow );  
	      }
	      else
	      {
	         resetCurrentLogicalPage();
	      }
	    }
	    else
	    {
	    	int[] hPos = null; 
	    	try
	    	{
	    		if ( rangeType == 1 )
	    		{
	    			// Range type 1 asks the data for the previous edge 2 position; type 2 steps
	    			// the selection index back first.
	    			hPos = crosstab.getCrosstabModel().getDataAccess().getPrevHPos( 2, viewLogPage.getHPos() );
	    		}
	    		else if ( rangeType == 2 )
	    		{
	    			if ( m_selectedHPos != null && m_selectedIndex > 0 )
	    			{
	    				hPos = (int[]) m_selectedHPos.elementAt(--m_selectedIndex);
	    			}
	    		}
	    	}
	    	catch ( DataException e )
	    	{
	    		crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_PREPAREPREVPAGE );
	    	}

	    	if ( hPos != null )
	    	{	 
	    		// The old caches are saved, the data moves to the previous position, and caches
	    		// are reset before the stored records are used.
	    		updateCache();  
	    		try
	    		{
	    			viewLogPage.setHPos( hPos );
	    			viewLogPageNum -= 1;
	    			changePageEdgeCurrentHPos( viewLogPage.getHPos(), viewLogPage.getHPos().length - 1 );
	    		}
	    		catch ( DataException e )
	    		{
	    			crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_PREPAREPREVPAGE );
	    		}
	    		initCache();   
	    		if ( checkForNoData() )
	    		{
	    			return false;
	    		}
	    		// Relies on the vector stored when that logical page was laid out going forward,
	    		// and jumps to its last record.
	    		v = (Vector)hashTable.get(new Integer(viewLogPageNum));
	    		index = v.size() - 1;
	    		m_seqPageNumber--;
	    
	    		resizeGridView();

	    		crosstab.validate();

	    		calcAdornmentsDimension( printableWidth );
	    		record = (PaginationRecord)v.elementAt( index );

	    		fetchRowBlock( record.firstRow, record.lastRow );
	    		// Columns are sized from 0 to the record's last column and rows from 0 to its last
	    		// row, which covers every record on that logical page up to this one.
	    		resizeColumnWidths( 0, record.lastColumn, -1, -1 );
	    		resizeRowHeights( -1, -1, 0, record.lastRow );
	    	}
	    }
	    // Margins and the printable height are recomputed for every move back, including within
	    // the same logical page.
	    calcMargins( g );
	    printableHeight = paperHeight - ( topMargin + bottomMargin );
	    return true;
  }
  
	/**
	 * Resize the GridView like Header and Footer etc.
	 */
	@Override
protected void resizeGridView()
	{
      	// Row header column widths, column header row heights and the pivot handle size must be
      	// current before the document size or page bounds are read.
      	crosstab.sizeRowHeaderColumnWidths();
     	crosstab.updateColumnHeaderRowHeights();
      	crosstab.updatePivotHandleSize();
	}

	/**
	 * Resize the row heights of the given rows, using the cached heights when known.
	 * @return whether any row height was set
	 */
	@Override
protected boolean resizeRowHeights( int leftColIndex, 
									int rightColIndex, 
									int topRowIndex, 
									int bottomRowIndex )
	{
		boolean ret = false;
		// Negative row indexes are logged and nothing is sized, returning false; the column
		// indexes are passed through to auto-fit as they are.
		if ( topRowIndex >= 0 && bottomRowIndex >= 0 )
		{
			int rowHeight = 0;
			for ( int r = topRowIndex; r <= bottomRowIndex; r++) 
			{
				// Only rows marked dirty are touched; a cached height below 0 means it is not
				// known yet.
				if ( m_dirtyRowHeights[ r ] )
				{
					rowHeight = m_rowHeights[ r ];
					if ( rowHeight < 0 )
					{
						// An unknown height is auto-fitted over the given column range when bit 1
						// of the auto-fit scope is set, the row is sized, and the pivot table's
						// resulting height is cached.
						if ( ( crosstab.getAutoFitScope() & 1 ) > 0 )
						{	
							int[] rowHeightValues = crosstab.calcAutoFitRowHeights( leftColIndex, 
																					rightColIndex, 
																					r, r );
							rowHeight = rowHeightValues[ 0 ];
							crosstab.getCrosstabSizingManager().setCalculatedRowHeight( r, rowHeight );
						}
						crosstab.sizeRowHeights( r, r );
						m_rowHeights[ r ] = crosstab.getPivotTable().getRowHeight( r );
						
						// The cache is only updated in preview mode.
						if( m_bPreviewMode )
						{
							m_bUpdateRowHeightsCache = true;
						}
					}
					else 
					{
						// A known height is applied straight to the pivot table with no measuring;
						// for example a cached 18 for row 5 sets row 5 to 18.
						crosstab.getPivotTable().setRowHeight( r, rowHeight );	
					}
					// Clearing the dirty flag makes a second call for the same row return false,
					// so getPageBounds recomputes the bounds only when a row actually changed.
					m_dirtyRowHeights[ r ] = false;
					ret = true;
				}
			}
		}
		else
		{
			crosstab.getErrorHandler().log( "invalid row index", getClass().getName(), m_method_resizerowheights );
		}
		return ret;
	}
  
  	/**
  	 * Resize the column widths.
  	 * @return whether any column width was set
  	 */
  	@Override
protected boolean resizeColumnWidths( int leftColIndex, 
										int rightColIndex, 
  										int topRowIndex, 
  										int bottomRowIndex )
  	{
		boolean ret = false;
	  	// Negative column indexes are logged and nothing is sized, returning false.
	  	if ( leftColIndex >= 0 && rightColIndex >= 0 )
	  	{
	  		int colWidth = 0;
	  		for ( int c = leftColIndex; c <= rightColIndex; c++) 
	  		{
	  			// Only dirty columns are touched; a cached width below 0 triggers measuring, while
	  			// a known width is applied directly.
	  			if ( m_dirtyColWidths[ c ] )
	  			{
	  				colWidth = m_colWidths[ c ];
	  				if ( colWidth < 0 )
	  				{	
	  					crosstab.sizeColumnWidths( c, c );
	  					// The sized width leaves out the column border, so one pixel is added
	  					// to keep the widths consistent with the column offsets.
	  				    m_colWidths[ c ] = crosstab.getPivotTable().getColumnWidth( c ) + 1;
	  					// Set the same width on the pivot table, which is used when
	  					// its geometry is built.
	  					crosstab.getPivotTable().setColumnWidth( c, m_colWidths[ c ]);	  				
	  				
						// The cache is only updated in preview mode.
						if( m_bPreviewMode )
						{
							m_bUpdateColWidthsCache = true;
						}	  					
	  				}
	  				else
	  				{
	  					crosstab.getPivotTable().setColumnWidth( c, colWidth );
	  				}
	  				// The dirty flag is cleared so the column is not sized again and the method
	  				// reports a change only once.
	  				m_dirtyColWidths[ c ] = false;
	  				ret = true;
	  			}
	  		}
		}
	  	else
	  	{
	  		crosstab.getErrorHandler().log( "invalid column index", getClass().getName(), m_method_resizeColumnWidths );
	  	}
	  	return ret;
  	}
  	
	/**
	 * get the bound of the current page
	 * @param x horizontal position of the page in the pivot table
	 * @param y vertical position of the page in the pivot table
	 * @param width of this page rectangle
	 * @param height of this page rectangle
	 * @return Rectangle
	 */
	protected Rectangle getPageBounds( int x, 
			int y,
			int width,
			int height)
	{
		// The first bounds come straight from the pivot; rows and then columns on the page are
		// then sized, and the bounds are recomputed each time a size changes until no more fits.
		Rectangle newPageBounds = pivot.getPageBounds( null, printProperties, x, y, width, height );
		int topRowIndex = pivot.getPivotGrid().getGrid().getRowAt( y ),
		leftColIndex = pivot.getPivotGrid().getGrid().getColumnAt( x ),
		nextRowIndex = topRowIndex;
		boolean bDone = false;
		int autoFitColLeftIndex = -1,
	        autoFitColRightIndex = -1;
		if ( ( crosstab.getAutoFitScope() & 1 ) > 0 )
		{
			// get the autofit data for the entire column range,
			// not just the current leftColIndex
			Range range = crosstab.getAutoFitColumnRange( leftColIndex );
			autoFitColLeftIndex = range.begin;
			autoFitColRightIndex = range.end;
		}
		// An inverted auto-fit range is only logged; sizing proceeds with it.
		if ( autoFitColRightIndex < autoFitColLeftIndex )
		{
			crosstab.getErrorHandler().log( "invalid column range", getClass().getName(), METHOD_GETPAGEBOUNDS );
		}
		while (!bDone)
		{
			// maxRow is the last row touched by the current span, replaced by the last data row on
			// edge 1 when it is negative or beyond the data.
			int maxRow = pivot.getPivotGrid().getGrid().getRowAt( y + newPageBounds.y - 1 );
			int rows;
			try
			{
				rows = crosstab.getCrosstabModel().getDataAccess().getEdgeExtent( 1 ) - 1;
			}
			catch ( DataException e )
			{
				crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_GETPAGEBOUNDS );
				// If the edge extent cannot be read, the top row is treated as the last row, so
				// only one row is considered.
				rows = topRowIndex;
			}
			if ( maxRow < 0 || maxRow > rows )
			{
				maxRow = rows;
			}
			// getLastRowToFetch bounds the block, and fetchRowBlock returns the bottom data row
			// that was actually fetched.
			int end = getLastRowToFetch( topRowIndex, maxRow );
			int bottomDataRow = fetchRowBlock( topRowIndex, end );
			// Each newly fetched row is sized and the bounds recomputed; the loop stops once the
			// page ends above this row or it is the last data row; for example with rows 0 to 19
			// fitting, sizing row 20 shows maxRow 19 below 20, so the loop ends.
			for ( int r = nextRowIndex; r <= bottomDataRow; r++ )
			{
				//autofit the row heights over the autofit column range
				if ( resizeRowHeights( autoFitColLeftIndex, autoFitColRightIndex, r, r ) )
				{
					newPageBounds = pivot.getPageBounds( null, printProperties, x, y, width, height );
				}
				
				maxRow = pivot.getPivotGrid().getGrid().getRowAt( y + newPageBounds.y - 1 );
				if ( maxRow < 0 || maxRow > rows )
				{
					maxRow = rows;
				}
				if ( ( maxRow > -1 && maxRow < r ) || r == rows ) 
				{
					bDone = true;
					break;
				}
			}
			if ( !bDone )
			{
				// When the block filled without ending the page, the next pass sizes rows from
				// just past the block.
				nextRowIndex = bottomDataRow + 1;
			}
		}
		if ( ( crosstab.getAutoFitScope() & 1 ) > 0 
				&& crosstab.getAutoFitColumnRangeCallback() != null )
		{
			// The auto-fit callback hears the range is done only after all rows on the page are
			// sized.
			crosstab.getAutoFitColumnRangeCallback().endAutoFit(); // notify column range is finished
		}
		
		// Columns are handled in one pass, sizing up to one column beyond the current last one to
		// see whether it still fits after sizing, and never past the last data column.
		int maxCol = pivot.getPivotGrid().getGrid().getColumnAt( x + newPageBounds.x - 1 );
		int cols;
		try
		{
			cols = crosstab.getCrosstabModel().getDataAccess().getEdgeExtent( 0 ) - 1;
		}
		catch ( DataException e )
		{
			crosstab.getErrorHandler().error( e, getClass().getName(), METHOD_GETPAGEBOUNDS );
			// If the edge 0 extent cannot be read, the first column is treated as the last.
			cols = leftColIndex;
		}
		if ( maxCol < 0 || maxCol > cols )
		{
			maxCol = cols;
		}
		for ( int c = leftColIndex; c <= maxCol + 1 && c <= cols; c++ )
		{
			if ( resizeColumnWidths( c, c, -1, -1 ) )
			{
				newPageBounds = pivot.getPageBounds( null, printProperties, x, y, width, height );
			}
			maxCol = pivot.getPivotGrid().getGrid().getColumnAt( x + newPageBounds.x - 1 );
			if ( maxCol < 0 || maxCol > cols )
			{
				maxCol = cols;
			}
			// The loop stops once the page ends before this column or the last data column is
			// reached.
			if ( ( maxCol > -1 && maxCol < c ) || c == cols ) 
			{
				break;
			}
		}		
		// The returned x and y are the spans the callers advance by, and width and height are the
		// page area.
		return newPageBounds;
	}	

	/**
	 * calculate the zoom factor to print the View
	 * return the zoom factor. -1 when the space is too tiny to print
	 */
	private int calcZoomFactor()
	{
		// The target area is one page times the requested page counts; for example a 600 pixel
		// wide page fitted 2 wide gives 1200.
		int pageWidth = dimension.width - ( leftMargin + rightMargin );
	    int fWidth = pageWidth * fitToNumPagesWide;
		int pageHeight = dimension.height - ( topMargin + bottomMargin);
		int fHeight = pageHeight * fitToNumPagesTall;
		int totalColumnWidth = 0,
		    totalPrintHeight = 0;

		calcAdornmentsDimension( pageWidth );
		
		// Total width is the column geometry plus the row pivot header, counted once per page
		// across when flag 2 repeats it.
		totalColumnWidth = pivot.getPivotGrid().getGrid().getColumnGeometryManager().getTotalSize();
		int rhw = 0;
		if ( pivot.getRowPivotHeader().isVisible() )
		{ 
			rhw = pivot.getRowPivotHeader().getCanvasWidth();  
			if ( isRepeatComponent( 2 ) )
			{
				totalColumnWidth += ( rhw * fitToNumPagesWide );
			}
			else
			{
				totalColumnWidth += rhw;
			}
		}

		// Total height is the row geometry plus the column pivot header, top text, title, subtitle
		// and paging control, each counted per page down when repeated; bottom text and footnote
		// are counted on every page down.
		totalPrintHeight = pivot.getPivotGrid().getGrid().getRowGeometryManager().getTotalSize();
		int chh = 0;
		if (pivot.getColumnPivotHeader().isVisible())
		{
			chh = pivot.getColumnPivotHeader().getCanvasHeight();
			if ( isRepeatComponent( 1 ) )
			{
				totalPrintHeight += ( chh * fitToNumPagesTall );  
			}
			else
			{
				totalPrintHeight += chh;  
			}
		}
		
		if ( isRepeatComponent( 64 ) )
		{
		    totalPrintHeight += topFTAHeight * fitToNumPagesTall;
		}
		else
		{
		    totalPrintHeight += topFTAHeight;
		}
			
		if ( isRepeatComponent( 8 ) )
		{
		    totalPrintHeight += titleHeight * fitToNumPagesTall;
		}
		else
		{
		    totalPrintHeight += titleHeight;
		}
			
		if ( isRepeatComponent( 16 ) )
		{
		    totalPrintHeight += subtitleHeight * fitToNumPagesTall;
		}
		else
		{
		    totalPrintHeight += subtitleHeight;
		}
			
		if ( isRepeatComponent( 4 ) )
		{
		    totalPrintHeight += pagingControlBounds.height * fitToNumPagesTall;
		}
		else
		{
		    totalPrintHeight += pagingControlBounds.height;
		}
			
		totalPrintHeight += ( bottomFTAHeight + footnoteHeight ) *fitToNumPagesTall;
			
		// With pivot labels shown, visible highlighters add selector width per page across and
		// selector height per page down.
		if (this.crosstab.isPivotLabelVisible())
		{
		    if (this.crosstab.isRowHighlighterVisible())
		    {
		      totalColumnWidth += pivot.getColumnSelectorWidth() * fitToNumPagesWide;  // Take horizontal highlighters into account during printing.
		    }
		}
		
		if (this.crosstab.isPivotLabelVisible())
		{
		    if (this.crosstab.isColumnHighlighterVisible())
		    {
		      totalPrintHeight += pivot.getRowSelectorHeight() * fitToNumPagesTall; // Take vertical highlighters into account during printing.
		    }
		}

		// The width factor rounds up and the height factor truncates; for example 1200 over 1600
		// gives 75 and 1400 over 1000 gives 140, so the starting zoom is 75.
		int wpf = (int)Math.ceil( 100.0F * fWidth / totalColumnWidth ),
		    hpf = ( (fHeight) * 100 ) / totalPrintHeight;
		int printZoomFactor = Math.min( wpf, hpf );
	
	    // if the space is too tiny, don't attempt to print
	    if ( ( pageHeight - DataviewUtils.scaleByZoom( totalAdornHeight, printZoomFactor ) ) < DataviewUtils.scaleByZoom( chh, printZoomFactor) || ( pageWidth < DataviewUtils.scaleByZoom( rhw, printZoomFactor) ) )
	    {
	    	logInsuffMsg( METHOD_CALCZOOMFACTOR );
	    	return -1; 
	    }
		
		// Only the limiting direction is refined: pages are counted at the current zoom, and while
		// the count exceeds the target the zoom drops by a share based on the full extra pages and
		// the last page's fill.
		if (wpf <= hpf)   //figure out if the zoom should be rounded on the width or height
		{
			int adjPages = fitToNumPagesWide + 1;
			while (adjPages > fitToNumPagesWide)
			{
		        adjPages = getTotalPagesAcross(rhw, wpf);
		    
		        if (adjPages > fitToNumPagesWide)
		        {
		            // For example 3 pages against 2 with a 600 pixel page and 150 pixels left on
		            // the last page gives a factor of 150 over 1800, about 0.083 of the default
		            // zoom.
		            float factor = (float)((adjPages - fitToNumPagesWide - 1) * pageWidth + totalColWidth) / (adjPages * pageWidth);
		            int dec = (int)(factor * Crosstab.DEFAULT_ZOOM_FACTOR);
		            // Ensure that the we reduce the zoom by at least 1 percent.
		            if (dec == 0)
		                dec = 1;
		            wpf -= dec;
		        }
		        else
		            break;
			}
		}
		else if (hpf < wpf)
		{
		    int adjPages = fitToNumPagesTall + 1;
		    while (adjPages > fitToNumPagesTall)
		    {
		        adjPages = getTotalPagesDown(chh, hpf);
		        if (adjPages > fitToNumPagesTall)
		        {
		            // The height side uses totalRowHeight from getTotalPagesDown and rounds the
		            // reduction up.
		            float factor = (float)((adjPages - fitToNumPagesTall - 1) * pageHeight + totalRowHeight) / (adjPages * pageHeight);
		            int dec = (int)Math.ceil(factor * Crosstab.DEFAULT_ZOOM_FACTOR);
		            // Ensure that the we reduce the zoom by at least 1 percent.
		            if (dec == 0)
		                dec = 1;
		            hpf -= dec;
		        }
		        else
		            break;
		    }
		}
		// The result is the smaller of the two factors after refinement.
		printZoomFactor = Math.min(wpf, hpf);	   
	    return printZoomFactor;
	}



	/**
	 * gets the total pages down
	 * @param colPivotHeader height of the column pivot header
	 * @param zoom int
	 * @return int
	 */
	private int getTotalPagesDown(int colPivotHeader, int zoom) 
	{
		int blankRow = 0;
		// Counts the pages down at a zoom by placing scaled row heights plus a 1 pixel separator,
		// or 2 with a 3D grid, when horizontal separators show.
		int colPivotHeight = DataviewUtils.scaleByZoom( colPivotHeader, zoom );
		int rows = pivot.getGridModel().getRowCount();
		int row = 0;
		int horizSep = 0;
		if ( pivot.getPivotGrid().getHorizontalSeparatorsVisible() )
		{
			if ( crosstab.isGrid3D() )
			{
				horizSep = 2;
			}
			else
			{
				horizSep = 1;	
			}
		}
		int totalPages = 0;
		while ( row < rows ) 
		{
			int headerHeight = 0;
			// The first page, or every page with repeated headers, loses the scaled column pivot
			// header and all adornments; later pages lose only the footnote, bottom text and the
			// repeated title, subtitle or paging control.
			if ( isRepeatHeaders() )
			{
			    headerHeight = dimension.height - ( topMargin + bottomMargin ) - colPivotHeight - 
			        ( topFTAHeight + DataviewUtils.scaleByZoom( titleHeight, zoom ) + DataviewUtils.scaleByZoom( subtitleHeight, zoom )
			        + DataviewUtils.scaleByZoom( footnoteHeight, zoom ) + DataviewUtils.scaleByZoom( pagingControlBounds.height, zoom ) + bottomFTAHeight );
			}
			else if ( row == 0 )
			{
			    headerHeight = dimension.height - ( topMargin + bottomMargin ) - colPivotHeight -
			        ( topFTAHeight + DataviewUtils.scaleByZoom( titleHeight, zoom ) + DataviewUtils.scaleByZoom( subtitleHeight, zoom )
			        + DataviewUtils.scaleByZoom( footnoteHeight, zoom ) + DataviewUtils.scaleByZoom( pagingControlBounds.height, zoom ) + bottomFTAHeight );
			}
			else
			{
				headerHeight = dimension.height - ( topMargin + bottomMargin ) -
								( DataviewUtils.scaleByZoom( footnoteHeight, zoom ) + bottomFTAHeight );
				if ( isRepeatComponent( 8 ) )
				{
					headerHeight -= DataviewUtils.scaleByZoom( titleHeight, zoom );
				}
				if ( isRepeatComponent( 16 ) )
				{
					headerHeight -= DataviewUtils.scaleByZoom( subtitleHeight, zoom );
				}
				if ( isRepeatComponent( 4 ) )
				{
				    headerHeight -= DataviewUtils.scaleByZoom( pagingControlBounds.height, zoom );
				}
			}
		    // blankRow carries the part of a row taller than a page onto the following pages;
		    // totalRowHeight ends as the fill of the last page, which calcZoomFactor reads.
		    blankRow = 0;
			var done = false;
		    totalRowHeight = 0;
		    while (totalRowHeight <= headerHeight && !done)
		    {
		        // Carried height larger than a whole page uses up a full page and carries the
		        // rest.
		        if (blankRow > headerHeight)
		        {
		            totalRowHeight = headerHeight;
			        blankRow -= headerHeight;
			        totalPages++;
			        break;
		        }
		        // Rows are added until the page overflows; for example with 500 pixels and 200
		        // pixel rows the third row makes 600, so a page is counted and that row starts the
		        // next page.
		        int rh = DataviewUtils.scaleByZoom(pivot.getRowHeight(row++), zoom) + horizSep;
		        // When carried height plus the next row does not fit, the carried part closes a
		        // page on its own and the row is retried.
		        if (blankRow > 0 && blankRow + rh > headerHeight)
		        {
		            row--;
		            totalRowHeight = blankRow;
			        blankRow = 0;
			        totalPages++;
		            break;
		        }
		        else if (blankRow == 0 && rh > headerHeight)   // there is only one row that doesn't fit onto the page, we need to address this case
		        {
		            totalRowHeight = headerHeight;
			        blankRow = rh - headerHeight;
			        totalPages++;
		            break;
		        }
		        totalRowHeight += (blankRow + rh);
		        blankRow = 0;
		        if (totalRowHeight > headerHeight)
		        {
		            totalPages++;
		            row--;
		        }
		        // Placing the last row counts the final page.
		        if (row >= rows)
		        {
		            totalPages++;
		            done = true;
		        }
		    }
		}
		return totalPages;
	}

	/**
	 * gets the total pages across
	 * @param rowPivotHeader width of the row pivot header
	 * @param zoom int
	 * @return int
	 */
	private int getTotalPagesAcross(int rowPivotHeader, int zoom)
	{
		  int blankCol = 0;
		  // Counts the pages across at a zoom the same way, with widths scaled by zoom over the
		  // default zoom and rounded up, plus the vertical separator width.
		  int rowPivotWidth = DataviewUtils.scaleByZoom( rowPivotHeader, zoom );
		  int cols = pivot.getGridModel().getColumnCount();
		  int col = 0;
		  int vertSep = 0;
		  if ( pivot.getPivotGrid().getVerticalSeparatorsVisible() )
		  {
			  if ( crosstab.isGrid3D() )
			  {
				  vertSep = 2;
			  }
			  else
			  {
				  vertSep = 1;
			  }
		  }
		  int totalPages = 0;
		  while ( col < cols )
		  {
		      int dim = 0;
		      // The first page, or every page when flag 2 repeats it, loses the scaled row pivot
		      // header width.
		      if ( isRepeatComponent( 2 ) )
		      {
		          dim = dimension.width - ( leftMargin + rightMargin) - rowPivotWidth; 
		      }
		      else if ( col == 0 )
		      {
		          dim = dimension.width - ( leftMargin + rightMargin) - rowPivotWidth;
		      }
		      else
		      {
		    	  dim = dimension.width - ( leftMargin + rightMargin);
		      }                                       
		      // blankCol carries the part of a column wider than a page, and totalColWidth ends as
		      // the fill of the last page, which calcZoomFactor reads.
		      blankCol = 0;
		      var done = false;
		      totalColWidth = 0;
		      while ( (totalColWidth <= dim) && !done )
		      {
		          if (blankCol > dim)
		          {
		              totalColWidth = dim;
			          blankCol -= dim;
			          totalPages++;
			          break;
		          }
		          float factor = zoom;
			      factor /= Dataview.DEFAULT_ZOOM_FACTOR;
			      int cw = (int)(Math.ceil(factor * pivot.getColumnWidth(col++)));
		          cw += vertSep;
		          // Carried width plus the next column that does not fit closes a page on its own
		          // and the column is retried.
		          if (blankCol > 0 && (blankCol + cw) > dim)
		          {
		              col--;
		              totalColWidth = blankCol;
			          blankCol = 0;
			          totalPages++;
		              break;
		          }
		          else if (blankCol == 0 && cw > dim)   // there is only one column that doesn't fit onto the page, we need to address this case
		          {
		              totalColWidth = dim;
			          blankCol = cw - dim;
			          totalPages++;
		              break;
		          }
		          // A column that overflows the running total closes the page and is placed again
		          // on the next one.
		          totalColWidth += (blankCol + cw);
		          blankCol = 0;
		          if (totalColWidth > dim)
		          {
		             totalPages++;
		             col--;
		          }
		          if (col >= cols) 
		          {
		             totalPages++;
		             done = true;
		          }
		      }
		  }
		  return totalPages;
	}
	
	/**
	 * Adjusts for page break when pagination occurs.
	 * @param yIndex position
	 * @param record the page record
	 * @param newPageBounds the page bounds
	 */
	private void adjustForPageBreak( int yIndex, 
									 PaginationRecord record,
									 Rectangle newPageBounds )
	{	
		// The page's rows, from the top up to but not including the last one, are scanned in
		// order; the first row whose column 0 appearance has a horizontal page break ends the
		// page.
		GridViewAppearanceMgr appearance = (GridViewAppearanceMgr)crosstab.getCrosstabDatabody().getAppearanceManager();
		int topRowIndex = pivot.getPivotGrid().getGrid().getRowAt( yIndex );
		int bottomRowIndex = pivot.getPivotGrid().getGrid().getRowAt( yIndex + newPageBounds.y - 1 );
		int rows = bottomRowIndex;
		// A -1 bottom index means the span ran past the grid, so the scan runs to the last row.
		if ( bottomRowIndex == -1 )
		{
			rows = pivot.getPivotGrid().getGrid().getRowCount() - 1;
		}
		int min = topRowIndex;
		int max = rows;
		int lastRowIndex = -1;
		for (int i = min; i < max; i++) 
		{				
			if ( appearance.getCellAppearance(0, i).isHPageBreak() )
			{
				lastRowIndex = i;
				break;
			}
		}
		if ( lastRowIndex != -1 )
		{
			// For example a page over rows 10 to 30 with a break on row 14 gets the height from
			// row 10 to row 15, and that height becomes the span so the next page starts at row
			// 15.
			record.height = pivot.getPivotGrid().getGrid().getRowPosition( lastRowIndex + 1 ) - pivot.getPivotGrid().getGrid().getRowPosition( topRowIndex ); 
			newPageBounds.y = record.height;

			// The shortened height then adds the column header and column pivot header heights,
			// each capped to seven eighths of pivotTableHeight.
			int columnHeaderHeight = 0;
			if ( crosstab.isPivotLabelVisible() 
					&& pivot.getPivotGrid().isColumnHeaderVisible() )
			{
				columnHeaderHeight =  pivot.getPivotGrid().getColumnHeaderHeight();
			}
			if ( columnHeaderHeight >= pivotTableHeight )
			{
				columnHeaderHeight =  pivotTableHeight - pivotTableHeight / 8;
			}
			record.height += columnHeaderHeight;
				
			int columnPivotHeaderHeight = 0;
			if ( ( yIndex != 0 && !isRepeatComponent( 1 ) ) )
			{
				// column selectors are left out on later pages unless they are repeated
			}
			else if ( pivot.isColumnPivotHeaderVisible() )
			{
				columnPivotHeaderHeight = pivot.getColumnPivotHeader().getSize().height;
			}
			if ( columnPivotHeaderHeight >= pivotTableHeight )
			{
				columnPivotHeaderHeight =  pivotTableHeight - pivotTableHeight  / 8;
			}
			record.height += columnPivotHeaderHeight;
		}	
	}

	  /**
	   * Save cell selection
	   */
	private void saveCellSelection()
	{
	    // The current selection is kept for endPrint, and an empty pivot selection is installed so
	    // nothing prints as selected; a veto is logged but the flag is still set.
	    selection = pivot.getSelection();
	    TwoDSelection colHeaderSel = new TwoDSelection();
	    TwoDSelection cornerSel = new TwoDSelection();
	    TwoDSelection rowHeaderSel = new TwoDSelection();

	    PivotTableSelection pivotSel = new PivotTableSelection(colHeaderSel, cornerSel, rowHeaderSel);
	    try
	    {
	      pivot.setSelection(pivotSel);
	    }
	    catch ( PropertyVetoException e )
	    {
	    	crosstab.getErrorHandler().error( e, getClass().getName(), m_method_saveCellSelection );
	    }
	    selectionRemoved = true;
	}

	/**
	 * log Insufficient space message.
	 */
	private void logInsuffMsg( String method )
	{
		// All size failures go through this one log text, tagged with the calling method's name.
		crosstab.getErrorHandler().log( "Insufficient space to print the View", getClass().getName(), method );
	}

    /**
     * index is the position in v, currX and currY are where the next page starts in the document,
     * currentOuter and currentInner track progress against outerLoop and innerLoop, and pageNum is
     * the highest record number laid out.
     */
    private int index = 0,
                currX = 0,
                currY = 0,
                currentOuter = 0,
                currentInner = 0,
                outerLoop = 0,
                innerLoop = 0,
                pageNum = 0,
                pivotTableHeight = 0,
                firstColOnScreen,
                firstRowOnScreen,
                zoomFactor = 100,
                totalColWidth,
                totalRowHeight,
                m_iDefaultColumnWidth;

    /**
     * The Sp flags are rewritten for each page in printToGraphics, while the turnedOff and reset
     * flags carry state from startPrint to endPrint.
     */
    private boolean m_insuffSapce = false,
                crosstabRemoved = false,
                selectionRemoved = false,
                line3D = false,
                pagingSp = false,
                titleSp = false,
                subtitleSp = false,
                textPaneSp = false,
                footnoteSp = false,
                newLogPageIsNext = false,
                turnedOffHGrid = false,
                turnedOffVGrid = false,
                m_resetZoomFactor = false;

    /**
     * Position in the selected positions list; it moves when range type 2 crosses logical pages.
     */
    private int m_selectedIndex = 0;

    /**
     * Frame created by startPrint for an unparented crosstab and disposed by endPrint.
     */
    private JFrame  m_frame = null;

    /**
     * documentSize holds the pivot's last measured document size, read by printToGraphics to find
     * the last page.
     */
    private Dimension oldSize = null,
    			   documentSize = null;

    /**
     * Page bounds from the most recent prepare step; printPages uses its own local instead.
     */
    private Rectangle newPageBounds;


    /**
     * Print options shared by every pivot measuring and painting call, built in startPrint.
     */
    private Hashtable printProperties  ;
    private PrintJob job;
    private Crosstab crosstab = null;
    private CrosstabPivotTable pivot = null;
    private Component cornerComp = null;
    /**
     * Selection removed by saveCellSelection, restored in endPrint when selectionRemoved is set.
     */
    private PivotTableSelection selection = null;

    /**
     * Records of the current logical page, the same object stored in hashTable for that page.
     */
    private Vector v = null;

    /**
     * Bundle loaded for the crosstab's locale in the constructor.
     */
    private ResourceBundle rBundle = null;

    /**
     * Short method names passed to the error handler.
     */
    private final static String 
        METHOD_STARTPRINT = "startPrint",
        METHOD_ENDPRINT = "endPrint",
        METHOD_CALCPAGEBOUNDS = "calcPageBounds",
        METHOD_PRINTPAGE = "printPage",
        METHOD_PRINTPAGES = "printPages",
        METHOD_PRINTTOGRAPHICS = "printToGraphics",
        METHOD_PREPARENEXTPAGE = "prepareNextPage",
        METHOD_PREPAREPREVPAGE = "preparePrevPage",
        METHOD_CALCZOOMFACTOR = "calcZoomFactor",
        METHOD_HASNEXTPAGE = "hasNextPage",
        METHOD_HASPREVPAGE = "hasPrevPage",
        METHOD_GETPAGEBOUNDS = "getPageBounds",
        METHOD_PREPAREFIRSTPAGE = "prepareFirstPage";

    /**
     * Longer method descriptions used by the remaining log and error calls.
     */
    private static final String m_method_calcpagebounds = "calcPageBounds(DataSubsetRecord record)";
    private static final String m_method_resizerowheights = "resizeRowHeights(int firstCol, int lastCol, int firstRow, int lastRow)";
    private static final String m_method_resizeColumnWidths = "protected boolean resizeColumnWidths(int firstCol, int lastCol, int firstRow, int lastRow)";
    private static final String m_method_endPrint = "endPrint()";
    private static final String m_method_saveCellSelection = "saveCellSelection()";
    private static final String m_method_printPage = "public boolean printPage(Graphics g, DataSubsetRecord record)";
}

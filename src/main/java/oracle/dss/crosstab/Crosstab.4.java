package oracle.dss.crosstab;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.text.WrappedText;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewAppearanceMgr;
import oracle.dss.gridView.GridViewTextPainter;
import oracle.dss.util.Range;

public class Crosstab extends GridView implements
    GridViewAttribute,UICrosstab,CrosstabAttributes,CrosstabCommon 
{
    protected transient CrosstabPivotTable pivotTable = null;

    protected boolean canResizeHeights          = true;
    protected boolean canResizeWidths           = true;

    protected boolean m_bAutoFitting = false;
    
    public void sizeColumnWidths()
    {
        // Auto-fitting sets widths itself; explicit sizing is skipped while it runs.
        if( m_bAutoFitting ) 
        {
            return;
        }
        
        CrosstabSizingManager csm = getCrosstabSizingManager();
        
        if( csm == null  )
            return;

        // With no data columns there is nothing to size.
        if( getCrosstabModel().getCrosstabDataSource().getColumnCount() < 1 )
            return;
        
        // Limits are scaled by zoom here because the widths being set are the zoomed, on-screen
        // widths.
        int minWidth = DataviewUtils.scaleByZoom(cellMinWidth,  zoomFactor);
        int maxWidth = DataviewUtils.scaleByZoom(cellMaxWidth, zoomFactor);
        
        int defColWidth = csm.getDefaultColumnWidth();
        // -1 means no default width is defined, so the databody default is left as it is.
        if( defColWidth != -1 )
        {
            int scaledColWidth =DataviewUtils.scaleByZoom(defColWidth,  zoomFactor);
            if( scaledColWidth < minWidth )
                scaledColWidth = minWidth;
            if( scaledColWidth > maxWidth )
                scaledColWidth = maxWidth;

            // The pivot table default is updated only when the clamped value differs from the
            // current one.
            if( getCrosstabDatabody().getDefaultColumnWidth() != scaledColWidth )
                getPivotTable().setDefaultColumnWidth(scaledColWidth);
        }
        
        // Flags from an earlier pass are cleared first, so afterwards only the columns sized in
        // this call are marked.
        getPivotTable().clearSizedColumnFlags();

        // A negative first column is treated as 0. The right index is never below the left, so at
        // least one column is always sized.
        int leftIndex = getPivotTable().getFirstColumnOnScreen();
        if( leftIndex < 0 )
            leftIndex = 0;
        int rightIndex = (getCrosstabDatabody().getOnScreenColumnCount() + leftIndex) - 1;
        if( rightIndex < leftIndex )
            rightIndex = leftIndex;

        sizeColumnWidths(leftIndex,rightIndex);

        boolean edgeReached = false;
        // Setting widths changes how many columns fit on screen. The visible range is read again
        // after each pass, and only the newly exposed columns on either side are sized. The loop
        // stops once a pass exposes nothing new.
        while( !edgeReached )
        {
            int oldLeft = leftIndex;
            int oldRight = rightIndex;
                                                                                                       
            leftIndex = getCrosstabDatabody().getFirstColumnOnScreen();
            if( leftIndex < 0 )
                leftIndex = 0;
            rightIndex = (getCrosstabDatabody().getOnScreenColumnCount() + leftIndex) - 1;
            if( rightIndex < leftIndex )
                rightIndex = leftIndex;
                                                                                                       
            boolean leftExtended = leftIndex < oldLeft;
            boolean rightExtended = rightIndex > oldRight;
            if( leftExtended || rightExtended )
            {
                if( leftExtended )
                    sizeColumnWidths(leftIndex,oldLeft - 1);
                if( rightExtended )
                    sizeColumnWidths(oldRight + 1,rightIndex);
            }
            else
                edgeReached = true;
        }
    }
    
    protected void sizeColumnWidths(int leftColumn,int rightColumn)
    {
        if( m_bAutoFitting ) 
        {
            return;
        }
        
        // Negative indices are logged and the call is ignored.
        if( leftColumn < 0 || rightColumn < 0 )
        {
            getErrorHandler().log
                ("invalid column index", getClass().getName(),
                 "protected void sizeColumnWidths(int firstCol, int lastCol)");
            return;
        }
        
        CrosstabSizingManager csm = getCrosstabSizingManager();
        
        if( csm == null  )
            return;
       
        int minWidth = DataviewUtils.scaleByZoom(cellMinWidth,  zoomFactor);
        int maxWidth = DataviewUtils.scaleByZoom(cellMaxWidth, zoomFactor);
        
        int c=0; int colWidth;
        for( c=leftColumn; c<=rightColumn; c++ )
        {
            // every column with an explicit width is flagged as sized
            colWidth = csm.getColumnWidth(c);
            // -1 means no explicit width, so such a column keeps its current width and stays
            // unflagged.
            if( colWidth != -1 )
            {
                int scaledColWidth =DataviewUtils.scaleByZoom(colWidth,  zoomFactor);
                if( scaledColWidth < minWidth )
                    scaledColWidth = minWidth;
                if( scaledColWidth > maxWidth )
                    scaledColWidth = maxWidth;
                
                getPivotTable().m_sizedColFlags[c] = true;
                getPivotTable().setColumnWidth(c,scaledColWidth);
            }
        }
    }
    
    public void doSizing()  
    {
        // No sizing is done in XML mode.
        if( xmlMode )
            return;

        if( canResizeHeights && canResizeWidths ) 
        {
            if( m_bAutoFitting ) 
            {
                return;
            }
         
            CrosstabSizingManager csm = getCrosstabSizingManager();
            
            if( csm == null  )
                return;

            // Both flags stay false for the whole sequence, so a nested call to doSizing made
            // while sizing is under way does nothing. They are set back to true only after all
            // four steps finish.
            canResizeHeights = false;
            canResizeWidths = false;
            sizeColumnHeaderRowHeights();
            sizeRowHeaderColumnWidths();
            sizeRowHeights();
            sizeColumnWidths();
            canResizeHeights = true;
            canResizeWidths = true;
        }
    }
    
    protected int[] calcAutoFitColumnWidths(int iBeginCol, int iEndCol, int iBeginRow, int iEndRow)
    {
        // Measurements are taken at 100% zoom, so the returned widths are unscaled and are clamped
        // against the raw cellMinWidth/cellMaxWidth. The saved zoom is put back just before the
        // return.
        int nTmpZoomFactor = zoomFactor;
        zoomFactor = 100;
        
        CrosstabPivotHeader colHeader = getCrosstabColumnHeader();
        
        int cellMinW = cellMinWidth;
        int cellMaxW = cellMaxWidth;
        // This holds a column count, not a pixel width. Columns 3..7 give 5 entries, and entry i
        // belongs to column iBeginCol+i.
        int maxWidth = iEndCol - iBeginCol + 1;
      
        ImmInsets borderIns = new ImmInsets(0,0,0,0);
        ImmInsets cellInsets = borderIns;
        int[] columnWidths = null;
        
        Grid colHeaderGrid = colHeader.getGrid();
        TwoDModel colHeaderModel = colHeader.getModel();
        int colValueRows = colHeaderModel.getRowCount();
        int beginRow = colValueRows - 1;
        int width = 0;
        
        Grid dataGrid = getCrosstabDatabody().getGrid();
        TwoDModel dataModel = pivotTable.getGridModel();
        GridViewAppearanceMgr dataAm = (GridViewAppearanceMgr)getCrosstabDatabody().getAppearanceManager();
        
        PaintContext pc = null;
        ViewStyle style = null;
        ImmInsets borderInsets = null;
        ImmInsets cellPaddingInsets = null;
        String strValue = null;
        int maxColWidth = 0;
  
        columnWidths = new int[maxWidth];
        for( int i=0,c=iBeginCol; c<=iEndCol; c++,i++ ) 
        {
            width = 0;
            // start with column header
            
            // we need width paddings from column headers    
            if( pivotTable.isColumnPivotHeaderVisible() && 
                    getCrosstabModel().isColumnHeaderVisible() && colValueRows > 0 ) 
            {    
                 
                pc = colHeaderGrid.getCellPaintContext(c,beginRow);
                FontMetrics fm = pc.getFontMetrics(colHeader.getStyle(c,beginRow).getFont());
                
                // Header cell data is cast to String; a null label is measured as an empty string.
                strValue = (String)((CrosstabHeaderCell)colHeaderModel.getData(c,beginRow)).getData();
                if( strValue == null )
                    strValue = "";
                
                style = (ViewStyle)colHeader.getStyle(c,beginRow);
                if( style.getBorderPainter() != null )
                {
                    borderInsets = style.getBorderPainter().getInsets(pc);
                }
                else
                {
                    borderInsets = borderIns;
                }
                cellPaddingInsets = colHeader.getStyle(c,beginRow).getInsets();
                
                int extSpaceForFixMySave  = borderInsets.left + borderInsets.right + cellPaddingInsets.left + cellPaddingInsets.right; 

                // Each header cell gets 2 horizontal padding pixels plus 1 right drawing offset.
                // For example, borders 1+1 and padding 2+2 give 6+3 = 9 extra pixels.
                extSpaceForFixMySave +=2; // horizontal padding pixels
                //   for each cell
                extSpaceForFixMySave++; // right drawing offeset pixel
               
                int iSpaceForDrillHandle = 0;
                        
                if( this.isDrillingEnabled() && !isPrintOrPreviewMode() && colHeader.isDrilledOrDrillable(c, beginRow))
                {
                    // Room for the drill handle is added only when drilling is on, the view is not
                    // printing or previewing, and the header cell can be drilled.
                    iSpaceForDrillHandle = colHeader.getBlankImage().getWidth(null);
                }
                
                int extraImageSpace = 0;
                Image img = colHeader.getGraphicImage(c, beginRow,false);
                // Graphic images take no width when printing or previewing.
                if(img != null  && !isPrintOrPreviewMode() )
                { 
                    extraImageSpace  = img.getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    extraImageSpace = extraImageSpace + 1;  
                }
                
                width = fm.stringWidth(strValue) + iSpaceForDrillHandle + extraImageSpace +
                    extSpaceForFixMySave;
            }
 
             // if headers are hidden or width more than the header width, use the data content width
            int wrappedWidth = 0;
            
            // start looping through the data cells of the column
            for( int r=iBeginRow; r <= iEndRow; r++ ) 
            {
                style = (ViewStyle)dataAm.getCellAppearance(c,r);
                pc = dataGrid.getCellPaintContext(c,r);
                FontMetrics fm = pc.getFontMetrics(style.getFont());
                // pad based on border insets
                if( style.getBorderPainter() != null )
                {
                    borderInsets = style.getBorderPainter().getInsets(pc);
                }
                else
                {
                    borderInsets = borderIns;
                }
                cellPaddingInsets = style.getInsets();

                Image img = ((CrosstabDatabody)getDatabody()).getGraphicImage( c, r, false );
                
                // The cell value must not be null here, because toString is called on it directly.
                strValue = dataModel.getData(c, r).toString();

                int iDataWidth = fm.stringWidth( strValue );
                int iImageWidth = 0;
                
                if(img != null && !isPrintOrPreviewMode() )
                {
       
                    iImageWidth  = img.getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iImageWidth = iImageWidth + 1;  
                }
                
                int iAnnotationImageWidth = 0;
                // add the special icon for annotation
                if( this.isAnnotationIconVisible() && (!isPrintOrPreviewMode() || isAnnotationIconPrinted()) && this.getGridViewModel().getGridViewDataSource().getAnnotation( c, r ) != null )
                {
                    iAnnotationImageWidth = getAnnotationImage().getWidth(pc.getImageObserver()); 
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iAnnotationImageWidth = iAnnotationImageWidth + 1;  
                }
                int dataCellPadding = iImageWidth + iDataWidth + iAnnotationImageWidth + borderInsets.left + borderInsets.right +
                        cellPaddingInsets.left + cellPaddingInsets.right;
       
                // A column is as wide as its widest data cell or its header cell, whichever is
                // larger.
                width = Math.max(dataCellPadding, width );
            }
            
            if( width < wrappedWidth )
                width = wrappedWidth;
            
            // The result is clamped into [cellMinW, cellMaxW] after header and data widths are
            // combined.
            if( width < cellMinW )
                width = cellMinW;
            if (width > cellMaxW)
                width = cellMaxW;
            
            columnWidths[i] = width;
            if( width > maxColWidth )
                maxColWidth = width;
        }
        zoomFactor = nTmpZoomFactor;
        return columnWidths;
    }
    
    protected int[] calcAutoFitRowHeights(int iBeginCol, int iEndCol, int iBeginRow, int iEndRow)
    {
        // Row heights are measured at 100% zoom, like the column widths, and the caller's zoom is
        // restored before returning.
        int nTmpZoomFactor = zoomFactor;
        zoomFactor = 100;
        
        int cellMinH = cellMinHeight;
        int cellMaxH = cellMaxHeight;
        // This holds a row count; entry r - iBeginRow belongs to row r.
        int maxHeight = iEndRow - iBeginRow + 1;

        Grid grid = null;
        TwoDModel model = null;
        GridViewAppearanceMgr am = null;

        int contentHeight = 0;
        int contentWidth = 0;
        int background = 0;

        GridViewTextPainter painter = new GridViewTextPainter(this);
                
        ImmInsets borderIns = new ImmInsets(0,0,0,0);
        ImmInsets borderInsets = null;
        int[] rowHeights = null;

        int hdrCols = getCrosstabRowHeader().getModel().getColumnCount();

        grid = getCrosstabDatabody().getGrid();
        am = (GridViewAppearanceMgr)getCrosstabDatabody().getAppearanceManager();
   
        Grid hdrGrid = getCrosstabRowHeader().getGrid();
        CrosstabPivotHeader rowHeader = getCrosstabRowHeader();
        ImmInsets cellInsets = borderIns;
        ViewStyle style = null;
        model = getCrosstabRowHeader().getModel();
        rowHeights = new int[maxHeight];
        for( int r=iBeginRow; r <= iEndRow; r++ ) 
        {        
            int cellHeight = 0;
            int pivotHeight = getRowHeight(r);
            for( int c=iBeginCol; c <= iEndCol; c++ ) 
            {              
                contentHeight = 0;
                
                PaintContext pc = grid.getCellPaintContext(c,r);

                style = am.getCellAppearance(c,r);
                cellInsets = style.getInsets();

                if( style.getBorderPainter() != null )
                {
                    borderInsets = style.getBorderPainter().getInsets(pc);
                }
                else
                {
                    borderInsets = borderIns;
                }

                // Starting from 0, this yields only the extra height that underline or double
                // underline needs.
                int extraHeight = DataviewUtils.adjustForEnhancedFont(0, style.isUnderline(), style.isDoubleUnderline());

                int cellPadding = borderInsets.top + borderInsets.bottom  + cellInsets.top + cellInsets.bottom + 
                    extraHeight;

                Image img = ((CrosstabDatabody)getDatabody()).getGraphicImage( c, r, false );

                int iImageWidth = 0;

                if(img != null && !isPrintOrPreviewMode() )
                {   
                    iImageWidth  = img.getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iImageWidth = iImageWidth + 1;  
                }
                int iAnnotationImageWidth = 0;
                // add the space for annotation
                if( this.isAnnotationIconVisible() && (!isPrintOrPreviewMode() || this.isAnnotationIconPrinted()) && this.getGridViewModel().getGridViewDataSource().getAnnotation( c, r ) != null )
                {
                    iAnnotationImageWidth = getAnnotationImage().getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iAnnotationImageWidth = iAnnotationImageWidth + 1; 
                }
                int dataCellPadding = borderInsets.left + borderInsets.right + iImageWidth + 
                        cellInsets.left + cellInsets.right + iAnnotationImageWidth;
                
                if( style.isWordWrapEnabled() )
                {
                    final PaintContext fContext;
                    final Font fFont;
                    fContext = pc;
                    fFont = style.getFont();                
                    // The proxy hands the painter this cell's paint context and font. The captured
                    // locals are final so the anonymous class can use them.
                    contentHeight = painter.getSize(new PaintContextProxy()
                    {
                        protected PaintContext getPaintContext()
                        {
                            return fContext;
                        }
                        public Font getPaintFont()
                        {
                            return fFont;
                        }
                    },getColumnWidth(c) - dataCellPadding,pivotHeight).height;
                } 
                else 
                {
                    FontMetrics fm = pc.getFontMetrics(style.getFont());
                    contentHeight = fm.getHeight();
                }
             
               if( img != null )
                {
                    int imgHeight  = img.getHeight(pc.getImageObserver());
                    if( imgHeight  > contentHeight)
                        contentHeight  = imgHeight;
                }
               
               // get the height for annotation
                if( this.isAnnotationIconVisible() && (!isPrintOrPreviewMode() || this.isAnnotationIconPrinted()) && this.getGridViewModel().getGridViewDataSource().getAnnotation( c, r ) != null )
                {
                    int imgHeight = getAnnotationImage().getHeight(pc.getImageObserver());
                    if( imgHeight > contentHeight)
                        contentHeight = imgHeight;
                }
                
                // add top and bottom cell padding        
                contentHeight += cellPadding;     
                
                if( contentHeight > cellHeight )
                    cellHeight = contentHeight;
            }
                   
            // take the max height between that taken by row header column volumes and data columns
            if( pivotTable.isRowPivotHeaderVisible() && getCrosstabModel().isRowHeaderVisible() && hdrCols > 0 ) 
            {
                // Only the innermost (last) row header column is measured against the data cells.
                final int hModelHdrCol = hdrCols - 1;
                PaintContext pc = hdrGrid.getCellPaintContext(hModelHdrCol, r);
                style = (ViewStyle)rowHeader.getStyle(hModelHdrCol,r);
                if( style.getBorderPainter() != null )
                {
                    borderInsets = style.getBorderPainter().getInsets(pc);
                }
                else
                {
                    borderInsets = borderIns;
                }             
                cellInsets = style.getInsets();
                
                int extraHeight = DataviewUtils.adjustForEnhancedFont(0, style.isUnderline(), style.isDoubleUnderline());
                int height = borderInsets.top + borderInsets.bottom + cellInsets.top + cellInsets.bottom + extraHeight;
                
                // One more pixel is added to the header's vertical padding.
                height++;
                
                int iDrillHandleWidth  = rowHeader.getBlankImage().getWidth(null);
                int iDrillHandleHeight = rowHeader.getBlankImage().getHeight(null);
                int iImageWidth = 0;
                Image img = rowHeader.getGraphicImage( hModelHdrCol, r, false );
                if(img != null && !isPrintOrPreviewMode())
                { 
                    iImageWidth  = img.getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iImageWidth = iImageWidth + 1;  
                }
                
                int contWidth = borderInsets.left + borderInsets.right + cellInsets.left + cellInsets.right +
                    iDrillHandleWidth + iImageWidth;
                // horizontal padding pixels
                contWidth += 2;
                // right drawing offset pixel
                contWidth += 1; 
     
                int contentHeightes = 0;
                if( style.isWordWrapEnabled() ) 
                {       
                    FontMetrics fm = pc.getFontMetrics(style.getFont());
                    String strVal = (String)((CrosstabHeaderCell)model.getData(hModelHdrCol,r)).getData();
                    WrappedText wrapText = new WrappedText(strVal,WordWrapper.getTextWrapper() ,getRowHeaderColumnWidth(hModelHdrCol)-contWidth,fm
                                    , pc.getPaintLocale(),false);
                    // Wrapped height leaves out the leading after the last line. For example, 3
                    // lines with height 15 and leading 2 give 3*15-2 = 43.
                    contentHeightes = wrapText.getLineCount()*fm.getHeight()-fm.getLeading();
                     
                } 
                else 
                {
                    FontMetrics fm = pc.getFontMetrics(style.getFont());
                    contentHeightes = fm.getHeight();
                }
               
                if( img != null )
                {
                    int imgHeight  = img.getHeight(pc.getImageObserver());
                    if( imgHeight  > contentHeightes)
                        contentHeightes  = imgHeight;
                }
 
                // The drill handle's height is reserved in every visible row header cell, whether
                // or not the cell is drillable.
                if( iDrillHandleHeight > contentHeightes)
                        contentHeightes  = iDrillHandleHeight;
                height =contentHeightes + height;
                   
                if( height > cellHeight )
                    cellHeight = height;
            }
            // clamp to the allowed range
            if( cellHeight < cellMinH )
                cellHeight = cellMinH;
            if( cellHeight > cellMaxH )
                cellHeight = cellMaxH;
       
            // The cache is indexed by absolute row, unlike the returned array. resizeRowHeight
            // treats -1 as "not yet calculated" and otherwise returns the cached value.
            pivotTable.m_calculatedRowHeights[r] = cellHeight;
            rowHeights[r - iBeginRow] = cellHeight;
        }
        zoomFactor = nTmpZoomFactor;
        return rowHeights;
    }

    protected int resizeRowHeight(int r, int startCol, int endCol)
    {
        // Rows outside 0..rowCount-1 are logged and reported as -1.
        if( r >= 0 && r <= pivotTable.getGridModel().getRowCount()-1 )
        {
            if( pivotTable.m_calculatedRowHeights[r] != -1 )
                return pivotTable.m_calculatedRowHeights[r];
            // A single row is measured, so the result is the only element of the array.
            return calcAutoFitRowHeights(startCol,endCol,r,r)[0];
        }
        else
        {
            getErrorHandler().log
                ("invalid row index", getClass().getName(),
                 "protected int resizeRowHeight(int row, int startCol, int endCol)");
            return -1;
        }
    }

    protected  Range getAutoFitColumnRange()
    {
        return super.getAutoFitColumnRange();
    }
    
    protected Range getAutoFitColumnRange(int nIndex)
    {
        return super.getAutoFitColumnRange(nIndex);
    }
    
    protected void metadataLabelTypeChanged() 
    {
        // Both handle caches are cleared before the superclass reacts, so handle sizes are rebuilt
        // from the new label type. The handles are then resized and the view repainted.
        getCrosstabModel().getColumnHeaderHandleDataSource().clearCache();
        getCrosstabModel().getRowHeaderHandleDataSource().clearCache();
        
        super.metadataLabelTypeChanged();
        updatePivotHandleSize();
        repaint();
    }
}

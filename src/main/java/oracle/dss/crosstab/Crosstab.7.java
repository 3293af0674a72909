package oracle.dss.crosstab;
import java.awt.FontMetrics;
import java.awt.Image;
import java.io.InputStream;

import oracle.bali.ewt.elaf.basic.PivotGrippyPainter;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.crosstab.managers.CrosstabRuleSizing;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.Range;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;

public class Crosstab extends GridView implements GridViewAttribute, UICrosstab, CrosstabAttributes, CrosstabCommon
{
  protected transient CrosstabPivotTable pivotTable = null; // the pivot table that this crosstab uses

  // save the incoming AggregateInfo values for total row/column
  // see setPersistableComponents (AggregateInfo)
  protected Total m_rowTotal = null;
  /**
   * Held only until setPersistableComponents applies it; it is then set back to null.
   */
  protected Total m_tmpRowTotal = null;

  protected Total m_columnTotal = null;
  protected Total m_tmpColumnTotal = null;

  // XML handler for this crosstab, used in setXML
  private CrosstabXML _crosstabXML;

  /**
   * Returns one width per row-header column for the outline layout, measured across rows nTop to
   * nBottom inclusive and clamped to cellMinWidth and cellMaxWidth.
   */
  protected int[] calcAutoFitOutlineRowHeaderWidths(int nTop, int nBottom)
  {
    // we need to deal with zoom factor for the gridview
    // so, we force it to 100% and restore it at the end.
    int nSaveZoomFactor = zoomFactor;
    // Widths are measured at 100% zoom, and zoomFactor is put back before returning, so callers
    // see their zoom unchanged.
    zoomFactor = 100;

    CrosstabPivotHeader headerPH = getCrosstabRowHeader();

    int min = cellMinWidth;
    int max = cellMaxWidth;
    int iMaxCount = headerPH.getModel().getColumnCount();

    ImmInsets myEmptyInsets = new ImmInsets(0, 0, 0, 0);
    Appearance appearance;
    ViewStyle style;
    ImmInsets styleInsets;
    ImmInsets styleBorderInsets;
    PaintContext headerPC;
    FontMetrics fmTemp;
    Grid gridPH;
    TwoDModel model;
    int[] arrWidth = new int[iMaxCount];
    int iCellWidth;
    CrosstabHeaderCell headerCell;

    gridPH = headerPH.getGrid();
    model = headerPH.getModel();

    int iAutoIndent = getAutoIndent();

    //Create the indent string
    StringBuffer strIndentBuf = new StringBuffer();
    for(int i=0; i < iAutoIndent; i++)
     strIndentBuf.append( RowHeaderCell.INDENT_UNIT );

    // for pivot label(False), width = insets(border+pivotH) + pivotG min width
    // for pivot label(True), width = insets(border+pivotH+label)+pivotg+pivotDrill
    for (int iCol = 0; iCol < iMaxCount; iCol++)
    {
      arrWidth[iCol] = 0;
      int iFontSize;

      Header header = getPivotTable().getRowPivotHeader().getColumnHeader();
      headerPC = header.getItemPaintContext(iCol);
      appearance = header.getItemAppearance(iCol);

      // Rescales the font to the default zoom. If DEFAULT_ZOOM_FACTOR is 100, a 12-point font at a
      // saved zoom of 200 gives 6. A saved zoom of zero makes the float ratio infinite, and the
      // int cast then yields Integer.MAX_VALUE.
      iFontSize = (int) (((float) appearance.getFont().getSize()) *  ((float) Dataview.DEFAULT_ZOOM_FACTOR / (float) nSaveZoomFactor));

      fmTemp = headerPC.getFontMetrics(fontList.getFont(
        appearance.getFont().getName(),  appearance.getFont().getStyle(), iFontSize));

      if (appearance.getBorderPainter() != null)
      {
        styleBorderInsets = appearance.getBorderPainter().getInsets(headerPC);
      }
      else
      {
        styleBorderInsets = myEmptyInsets;
      }

      styleInsets = appearance.getInsets();
      arrWidth[iCol] += styleBorderInsets.left + styleBorderInsets.right +
                        styleInsets.left + styleInsets.right;

      arrWidth[iCol] += 2;

      arrWidth[iCol]++;

      arrWidth[iCol] += 3; //add space between label and grippy
      boolean bDrillButtonVisible = isPivotHandleDrillIconVisible(1);

      if ( !isPivotLabelVisible()  && ( !bDrillButtonVisible ) )
      {
          // pivot label not visible and no drill button:
          // only the grippy needs room
          arrWidth[iCol] += PivotGrippyPainter.getPainter(true).getMinimumSize(headerPC).width;
      }
      else
      {
          // pivot label visible, or drill icon visible
         arrWidth[iCol] += 3;

         // this is a handle data cell
         PivotHandleCell phCell = (PivotHandleCell)
                                  getCrosstabModel().getRowHeaderHandleDataSource().getData(iCol);

         String s;
         if ( isPivotLabelVisible() && (phCell != null) && (phCell.getData() != null) )
           s = (String) phCell.getData();
         else
           s = "";

         int iDrillIconWidth = 0;

         // get space for drill buttons
         if (bDrillButtonVisible)
         {
           iDrillIconWidth = headerPH.getBlankImage().getWidth(null);
         }

         // adding the minimum size for pivot grippy also
         iDrillIconWidth += Math.round(((float) PivotGrippyPainter.getPainter(false).getMinimumSize(headerPC).width) *
                                   ((float) Dataview.DEFAULT_ZOOM_FACTOR / (float) nSaveZoomFactor));

         /* use scaled up cellPadding */
         int iAdjustedCellPadding = Math.round(((float) arrWidth[iCol]) *
                                   ((float) Dataview.DEFAULT_ZOOM_FACTOR / (float) nSaveZoomFactor));

         // Plain assignment, not +=: the padding summed so far is already inside
         // iAdjustedCellPadding, rescaled to the zoom in force before this call, so adding it
         // again would count it twice.
         arrWidth[iCol] = fmTemp.stringWidth( s ) +
                            iAdjustedCellPadding +
                            iDrillIconWidth;
      }

      //
      // update with CELL width
      //
      headerCell = (CrosstabHeaderCell) model.getData(iCol, nTop);

      /*
        the border also takes up space
      */

      headerPC = gridPH.getCellPaintContext(iCol, nTop);

      style = headerPH.getStyle(iCol, nTop);

      if (style.getBorderPainter() != null)
      {
        styleBorderInsets = style.getBorderPainter().getInsets(headerPC);
      }
      else
      {
        styleBorderInsets = myEmptyInsets;
      }

      styleInsets = style.getInsets();
      iCellWidth = styleBorderInsets.left + styleBorderInsets.right +
                   styleInsets.left + styleInsets.right;

      iCellWidth += 2;

      iCellWidth += 1;

      fmTemp = headerPC.getFontMetrics(headerPH.getStyle(iCol, nTop).getFont());
      iCellWidth += fmTemp.stringWidth(strIndentBuf.toString());
      // The column keeps the larger of the pivot handle width and the header cell width at nTop.
      arrWidth[iCol] = Math.max(iCellWidth, arrWidth[iCol]);

      // use max pivot grippy width
      int iGrippySize = Math.round(((float) PivotGrippyPainter.getPainter(false).getMinimumSize(headerPC).width) *
                                   ((float) Dataview.DEFAULT_ZOOM_FACTOR / (float) nSaveZoomFactor));

      // Below the grippy size the width is raised to it, but not in print or preview mode, where
      // the width may stay smaller.
      if ((arrWidth[iCol] < iGrippySize) && (printOrPreviewMode == false))
      {
        arrWidth[iCol] = iGrippySize;
      }
    } // of for iCol

    /*
      For the outline view, the last column must hold the widest member label
      of the rows in range, including its cumulative indentation.
    */
    int iMaxStringWidth = 0;
    int iSumIndentWidth = 0;
    int iIndentIndex;
    // Assumes the row header has at least one column; the last column holds the member labels.
    int iMaxCol = iMaxCount - 1;

    for (int iRow = nTop; iRow <= nBottom; iRow++)
    {
      headerCell = (CrosstabHeaderCell) model.getData(iMaxCol, iRow);

      /*
        the border also takes up space
      */

      headerPC = gridPH.getCellPaintContext(iMaxCol, iRow);

      style = headerPH.getStyle(iMaxCol, iRow);

      if (style.getBorderPainter() == null)
        styleBorderInsets = myEmptyInsets;
      else
        styleBorderInsets = style.getBorderPainter().getInsets(headerPC);

      styleInsets = style.getInsets();
      iCellWidth = styleBorderInsets.left + styleBorderInsets.right +
                   styleInsets.left + styleInsets.right;

      iCellWidth += 2;

      iCellWidth += 1;

      // reserve room for the drill icon only if drilling is enabled
      // and the cell is drilled or drillable
      iSumIndentWidth = 0;
      // The drill icon and graphic image widths count only on screen; in print or preview mode
      // neither is added.
      if (isDrillingEnabled() && !isPrintOrPreviewMode())
      {
        boolean bDrilled = headerPH.isDrilledOrDrillable(iMaxCol, iRow);
        if (bDrilled)
          iSumIndentWidth = headerPH.getBlankImage().getWidth(null);
      }

      Image graphicImage = headerPH.getGraphicImage(iMaxCol, iRow, false);
      if (graphicImage != null)
      {
        if (!isPrintOrPreviewMode())
        {
          iSumIndentWidth += graphicImage.getWidth(headerPC.getImageObserver());
          iSumIndentWidth += 1;
        }
      }

      // get string width in this font, for the label at this cell.
      fmTemp = headerPC.getFontMetrics(headerPH.getStyle(iMaxCol, iRow).getFont());

      String s = ((String) (headerCell.getData()));
      if (s == null) s = "";

      iCellWidth += fmTemp.stringWidth(s);
      iCellWidth += iSumIndentWidth;

      // now we need the ADDITIONAL INDENT, based on indent level for this sequence
      for (iIndentIndex = 0; iIndentIndex < headerCell.getIndent(); iIndentIndex++)
      {
        // In outline view a label at indent level n sits to the right of the first n columns, so
        // their widths count toward its span; with indent 2 and widths 40 and 30 this adds 70.
        // getIndent() must not exceed the column count.
        iCellWidth += arrWidth[iIndentIndex];
      }

      iMaxStringWidth = Math.max(iCellWidth, iMaxStringWidth);
    }  // of for iRow

    // now, adjust the total width such that this max = the largest label
    // we just calculated.
    iSumIndentWidth = 0;
    for (iIndentIndex = 0; iIndentIndex < iMaxCol; iIndentIndex++)
    {
      iSumIndentWidth += arrWidth[iIndentIndex];
    }

    // Only the last column grows, so the columns together fit the widest label; with a widest
    // label of 200, earlier columns summing to 120 and a last column of 50, the last column
    // becomes 80. It never shrinks here.
    arrWidth[iMaxCol] = Math.max((iMaxStringWidth - iSumIndentWidth), arrWidth[iMaxCol]);

    // now, we need to apply MIN and MAX bounds
    for (int iCol = 0; iCol < iMaxCount; iCol++)
    {
      // The minimum is applied before the maximum, so if cellMinWidth exceeds cellMaxWidth the
      // maximum wins.
      int iColWidth = arrWidth[iCol];

      if (iColWidth < min)
      {
        iColWidth = min;
      }

      if (iColWidth > max)
      {
        iColWidth = max;
      }

      arrWidth[iCol] = iColWidth;
    }

/*
    Go back to user based zoom for gridview
*/
    zoomFactor = nSaveZoomFactor;

    return arrWidth;
  }

  @Override
  protected void updateRowHeaderWidths()
  {
    // Skipped while xmlMode is set, so loading XML does not autofit column by column; setXML sizes
    // everything once afterwards.
    if (this.pivotTable.isRowPivotHeaderVisible() &&
            (getAutoFitScope() & 8) >= 1 &&
            xmlMode == false)
    {
      // need to get the first row and last row in the autofit range.
      Range r = getAutoFitRowRange();
      int nTop = r.begin;
      int nBottom = r.end;

      // A range with nBottom equal to nTop is one row and is measured; only a reversed range is
      // logged and ignored.
      if (nBottom < nTop)
      {
        getErrorHandler().log("invalid row range", getClass().getName(),
                              "void updateRowHeaderWidths()");
        return;
      }

      int[] arr;
      if (isOutline())
        arr = this.calcAutoFitOutlineRowHeaderWidths(nTop, nBottom);
      else
        arr = this.calcAutoFitInlineRowHeaderWidths(nTop, nBottom);

      // endAutoFit is sent before the null check, so the callback is closed even when no widths
      // come back.
      if (this.getAutoFitRowRangeCallback() != null)
      {
        getAutoFitRowRangeCallback().endAutoFit();
      }

      if (arr == null)
      {
        return;
      }

      // cache the calculated widths in the sizing manager
      for (int j = 0; j < arr.length; j++)
        getCrosstabSizingManager().setCalculatedRowHeaderColumnWidth(j, arr[j]);

        // now, cause fg to set those values into the gridview.
      sizeRowHeaderColumnWidths();

    }
  }


  /**
   * Test a member to tell if it is a total member.
   *
   * @param axis the axis to test, 0 or 1
   * @param index the column (for a column member) or the row (for a row member) to test.
   * @return false if the axis is not zero or one, if there is no data access,
   * or if the metadata cannot be read
   * @warning This call can be relatively expensive if many hierarchies
   * exist on a given axis. The routine assumes the total member is a label field visible to the user.
   * For example, the assumption that Year is a total member can only be made if Year is visible.
   * In the case where there are more than one hierarchies on an axis, the
   * programmer can have knowledge of the hierarchies, and if the total member can be guessed at.
   * In that case, the programmer should just check the label value  and take action on those
   * (in whatever way is programmatically correct).
   **/
  public boolean isTotalSlice(int axis, int index)
  {
    boolean bIsTotal = false;

    if (isMetadataIsTotalSupported())
    {
      if ((axis == 0) || (axis == 1))
      {
        DataAccess access = getModel().getDataAccess();

        if (access != null)
        {
          String mdName = "isTotal";
          int byCount = 0;
          int mdLimit = 0;
          CrosstabPivotHeader pivotHeader = null;

          if (axis == 0)
          {
            pivotHeader = getCrosstabColumnHeader();
            mdLimit = pivotHeader.getModel().getRowCount();
          }
          else
            if (axis == 1)
          {
            pivotHeader = getCrosstabRowHeader();
            mdLimit = pivotHeader.getModel().getColumnCount();
          }

          if (mdLimit > 0)
          {
            while ( (!bIsTotal) && (byCount < mdLimit))
            {
              Object isTotal = null;

              try
              {
                isTotal = access.getMemberMetadata(axis, byCount, index, mdName);
              }
              catch (DataException e)
              {
                getErrorHandler().log("problem getting ISTOTAL metadata",
                                      getClass().getName(), "isTotalSlice");
                // Any metadata read failure ends the search and reports the member as not a total.
                return false;
              }

              if (isTotal != null)
              {
                // Metadata that is not a Boolean is ignored and the search moves on to the next
                // level.
                if (isTotal instanceof Boolean)
                {
                  // axis could be 0 or 1, index will identify the heading
                  // starting at 0.
                  bIsTotal = ( ( (Boolean) isTotal).booleanValue());
                  if (bIsTotal == true)
                  {
                    break;
                  }
                }
              }

              // not a total: skip ahead by the depth of the current
              // header cell.
              int theRow;
              int theColumn;

              // row header, row number is the first value
              theRow = byCount;
              theColumn = index;

              // the current field is a column header
              // so, the column number is the first value
              if (axis == 0)
              {
                theRow = index;
                theColumn = byCount;
              }
              else if (axis == 1)
              {
                // current field is row header
                theRow = byCount;
                theColumn = index;
              }

              // The model is addressed as (column, row), as in the width code above, so for axis 0
              // index picks the column and byCount the header level, and for axis 1 the reverse.
              Object obj = pivotHeader.getModel().getData(theRow, theColumn);
              if (obj instanceof CrosstabHeaderCell)
              {
                // Skip the levels this header cell spans. With a depth of 2 at level 0 the next
                // level tested is 2. A depth below 1 would leave byCount unchanged and the loop
                // would not end.
                byCount = byCount + ( (CrosstabHeaderCell) obj).getDepth();
              }
              else
                byCount++;
            }
          }
        }
      }
    }
    return bIsTotal;
  }

  @Override
  protected void firePropertyChange(Object source, String attrName, Object oldVal,
                           Object newVal)
  {
    super.firePropertyChange(source, attrName, oldVal, newVal);
  }

  @Override
  protected void firePrintBegin(Object oSrc)
  {
    super.firePrintBegin(oSrc);
  }

  @Override
  protected void firePrintEnd(Object oSrc)
  {
    super.firePrintEnd(oSrc);
  }

  @Override
  protected ObjectNode getObjectNode(boolean fullVersion)
  {
    return _crosstabXML.getObjectNode(fullVersion);
  }

  protected void setXML(ObjectNode objectNode, int resetMode)
  {
    // xmlMode stays set for the whole parse so repaints and autofit wait until every attribute is
    // in place; sizing then runs once.
    xmlMode = true;// suppress repaints
    _crosstabXML.setXML(objectNode, resetMode);
    xmlMode = false;// turn repaints back on

    if (this.isAnythingAutoFit())
    {
      autoFit();
    }
    else
    {
      doSizing();
    }

    // We wont repaint here
    this.updateColumnHeaderRowHeights();
    this.updateRowHeights();

    updatePivotHandleSize();
  }

  @Override
  protected void setContext()
  {
    _crosstabXML.setContext(m_context);
    super.setContext();
    ((CrosstabRuleSizing)this.getCrosstabSizingManager()).setContext(m_context);
  }

/**
 * Get the XML element associated with this Crosstab
 */
  @Override
  protected DataviewXML getViewXML()
  {
    return _crosstabXML;
  }

  @Override
  public boolean setXMLAsString(String xmlDataView) throws BIPersistenceException
  {
    try
    {
      setLoadingViewFromPersistence(true);
      // The start column and row are set to -1 before loading. The loading flag is cleared here
      // only when the load fails.
      m_tmpStartColumn = -1;
      m_tmpStartRow = -1;
      return setXML(xmlDataView, 0);
    }
    catch (Exception e)
    {
      setLoadingViewFromPersistence(false);
      throw new BIPersistenceException(e.getMessage(), e);
    }
  }

  /**
   * Copies the attributes set in init/restore into the given attributes.
   */
  @Override
  public PersistableAttributes getPersistableAttributes(PersistableAttributes neededAttrs)
  {
    PersistableAttributes combined = null;
    if (m_attrs == null)
    {
      combined = new PersistableAttributes();
    }
    else
    {
      // A clone, so merging neededAttrs leaves m_attrs as it was.
      combined = (PersistableAttributes)m_attrs.clone();
    }
    if (neededAttrs != null)
    {
      combined.merge(neededAttrs);
    }

    // replace attributes set through init call
    combined.setObjectType("Crosstab");

    String title = ((Title)getDataviewTitle()).getText();
    combined.setTitle(title);

    int v = 1;
    combined.setObjectTypeVersion(v);

    return combined;
  }

  @Override
  public void setPersistableComponents(AggregateInfo [] aggsInfo)
  {
    //get the last known state for Crosstab totals.
    super.setPersistableComponents(aggsInfo);

    // we may store some total info

    if (m_tmpRowTotal != null)
    {
     // The base class restores its state first; pending totals then go to axis 1 for rows and axis
     // 0 for columns.
     setTotal(getClass().getName(), getDataDirector(), getErrorHandler(), 1,  m_tmpRowTotal, m_rowTotal, m_columnTotal);
    }
    if (m_tmpColumnTotal != null)
    {
     setTotal(getClass().getName(), getDataDirector(), getErrorHandler(), 0,  m_tmpColumnTotal, m_rowTotal, m_columnTotal);
    }

    // cleanup
    m_tmpRowTotal = null;
    m_tmpColumnTotal = null;
  }


  @Override
public void modelWaitDataAvailable(WaitDataAvailableEvent evt)
  {
    if(m_waitDataForRows!=null)
     {
	for(int waitcount=0;waitcount<m_waitDataForRows.length;waitcount++)
	 {
	   // Each row still waiting for data has its cached height set to -1 and its sized flag
	   // cleared so it is measured again. The height and flag arrays must be at least as long as
	   // m_waitDataForRows.
	   if(m_waitDataForRows[waitcount]!=null)
	    {
			getPivotTable().m_calculatedRowHeights[waitcount]=-1;
			getPivotTable().m_sizedRowFlags[waitcount]=false;
	    }
	 }
     }
    super.modelWaitDataAvailable(evt);
  }
      
  
  @Override
  public int getViewType()
  {
    return 0;
  }

  @Override
  public String getVersion()
  {
    return "3.2.0.21";
  }

  public boolean setXML(String xmlDataView, boolean bResetAll)
          throws BIIOException, BISAXException, BIParseException
  {
    int nResetMode = 0;

    // true maps to reset mode 2 and false to 0.
    if (bResetAll) nResetMode = 2;

    return setXML(xmlDataView, nResetMode);
  }

  /**
   * OVERRIDE to load the crosstab XML from a string
   */
  @Override
  public boolean setXML(String xmlDataView, int nResetMode)
          throws BIIOException, BISAXException, BIParseException
  {
    XMLObjectReader xmlReader = new XMLObjectReader(xmlDataView);

    if (m_validate)
    {
      xmlReader.setValidationMode(true);
      try
      {
        xmlReader.setDTD("/oracle/dss/crosstab/Crosstab.dtd", "Crosstab");
      }
      catch(BIParseException exception)
      {
        System.out.println("Syntax error in DTD in line number " +
                           exception.getLineNumber());
      }
    }

    // The XML is parsed before any reset, so a parse exception leaves the current state untouched.
    ObjectNode root = xmlReader.readObjectNode();

    // A reset mode outside 0 to 4 is logged and treated as 0, which keeps the current state.
    if (nResetMode < 0 || nResetMode > 4)
    {
      // if this is an invalid reset mode, default to nothing
      getErrorHandler().log("invalid reset argument",
                            this.getClass().getName(), "setXML(String xmlString, int reset)");
      nResetMode = 0;
    }

    // if reset mode is any setting but no reset, restore to defaults
    if (nResetMode != 0)
    {
      // Defaults are restored before the XML is applied, so attributes the XML does not name end
      // up at their defaults.
      resetToDefault(nResetMode);
    }

    // populate the object using XML
    setXML(root, nResetMode);

    return true;
  }

  /**
   * OVERRIDE to load the crosstab XML from a stream
   */
  public boolean readXML(InputStream is, boolean bResetAll)
          throws BIIOException, BISAXException, BIParseException
  {
    int nResetMode = 0;

    if (bResetAll) nResetMode = 2;

    return readXML(is, nResetMode);
  }

  @Override
  public boolean readXML(InputStream is, int nResetMode)
          throws BIIOException, BISAXException, BIParseException
  {

    XMLObjectReader xmlReader = new XMLObjectReader(is);
    if (m_validate)
    {
      xmlReader.setValidationMode(true);
      try
      {
        xmlReader.setDTD("/oracle/dss/crosstab/Crosstab.dtd", "Crosstab");
      }
      catch(BIParseException exception)
      {
        System.out.println("Syntax error in DTD in line number " +
                           exception.getLineNumber());
      }
    }

    ObjectNode root = xmlReader.readObjectNode();

    if (nResetMode < 0 || nResetMode > 4)
    {
      // if this is an invalid reset mode, default to nothing
      getErrorHandler().log("invalid reset argument",
                            this.getClass().getName(), "readXML(InputStream stream, int reset)");
      nResetMode = 0;
    }

    // if reset mode is any setting but no reset, restore to defaults
    if (nResetMode != 0)
    {
      resetToDefault(nResetMode);
    }

    // populate the object using XML
    setXML(root, nResetMode);

    return true;
  }

  @Override
  public void resetToDefault(int nResetMode, String sPageID)
  {
    // Mode 0 and out-of-range modes are logged and change nothing.
    if (nResetMode < 0 || nResetMode > 4)
    {
      // invalid reset mode, do nothing
      getErrorHandler().log("invalid reset argument", this.getClass().getName(),
                            "resetToDefault(int reset)");
      return;
    }
    if (nResetMode == 0)
    {
      getErrorHandler().log(
              "attempt to reset to default with argument of RESET_NONE",
              this.getClass().getName(), "resetToDefault(int reset)");
      return;
    }

    // xmlMode is held across the reset so updateRowHeaderWidths does not autofit, and sizing runs
    // once at the end.
    xmlMode = true;

    // this order of calls sequencing is very important.
    _crosstabXML.resetCrosstabXML(nResetMode);

    super.resetToDefault(nResetMode, sPageID);

    // Modes 2 and 4 replace the model, error handler, data source and controller. Modes 1 and 3
    // keep them and only clear the selection.
    if ( (nResetMode == 2) || (nResetMode == 4))
    {
      setCrosstabModel(new CrosstabModelAdapter(this));

      // reset the list of error listeners
      removeErrorHandler();

      // and, default empty gridview
      setDataSource(new LocalDataSource());

      setCrosstabController(new CrosstabControllerAdapter(this));
    }
    else
      if ( (nResetMode == 3) || (nResetMode == 1))
    {
      getCrosstabController().setSelectedObject(null,false);
    }

    // reload drill images without resizing for them
    m_bResizeForDrillImages = false;

    setDrillImage(2, getCrosstabColumnHeader().getDrilledImage());
    setDrillImage(1, getCrosstabColumnHeader().getDrillImage());

    m_bResizeForDrillImages = true;

    getCrosstabDatabody().resetToDefault(nResetMode);
    getCrosstabRowHeader().resetToDefault(nResetMode);
    getCrosstabColumnHeader().resetToDefault(nResetMode);

    // Pivot handle styles are refreshed only after the headers have been reset.
    pivotTable.getCrosstabColumnHeader().refreshPivotHandleStyle();
    pivotTable.getCrosstabRowHeader().refreshPivotHandleStyle();

    // now, need to look at some attributes and recalculate sizes

    xmlMode = false;
    if (this.isAnythingAutoFit())
    {
      this.autoFit();
    }
    else
    {
      // any prior sizing, as the state is restored, will be innaccurate
      doSizing();
    }

    updatePivotHandleSize();
  }

  /** Give the Component view format for a specific ComponentHandle. This is useful for customizing the visual attributes of a component. This is used to format data on a specific ComponentHandle.
   * @param componentHandle a handle to the component you want the view format.
   * @return the view format
   */
  public ViewFormat getComponentViewFormat(ComponentHandle componentHandle)
  {
    return _getComponentViewFormat(this, getGridViewFormatManager(), componentHandle);
  }

  /* reusable code for crosstab layout */
  static public ViewFormat _getComponentViewFormat(GridViewCommon gvc,
                                            GridViewFormatManager gvfm,
                                            ComponentHandle componentHandle)
  {
    // A null handle, and any handle type not matched below, gives null.
    if (componentHandle == null)
    {
      return null;
    }

    ViewFormat f = null;

    if (componentHandle instanceof DataComponentHandle)
    {
      DataComponentHandle h = (DataComponentHandle)componentHandle;
      f = gvfm.getDataCellViewFormat(gvc, h.getRow(), h.getColumn());
    }
    else if (componentHandle instanceof DataRangeComponentHandle)
    {
      DataRangeComponentHandle h = (DataRangeComponentHandle)componentHandle;
      DataComponentInfo[] a = h.getLocationList();
      // Range handles use only their first location, so the location list must not be empty.
      int row = a[0].getRow();
      int col = a[0].getColumn();
      f = gvfm.getDataCellViewFormat(gvc, row, col);
    }
    else if (componentHandle instanceof RowComponentHandle)
    {
      // A row handle with ID 25 is not resolved, and null is returned.
      if ( ( (RowComponentHandle)componentHandle).getID() != 25)
      {
        RowComponentHandle h = (RowComponentHandle)componentHandle;
        int row = h.getRow();
        // Row handles are resolved at column 0; column handles below are resolved at row 0.
        f = gvfm.getDataCellViewFormat(gvc, row, 0);
      }
      // else don't know exactly which row is referred to
    }
    else if (componentHandle instanceof RowRangeComponentHandle)
    {
      RowRangeComponentHandle h = (RowRangeComponentHandle)componentHandle;
      DataComponentInfo[] a = h.getLocationList();
      int row = a[0].getRow();
      f = gvfm.getDataCellViewFormat(gvc, row, 0);
    }
    else if (componentHandle instanceof ColumnComponentHandle)
    {
      // A column handle with ID 24 is not resolved, and null is returned.
      if ( ( (ColumnComponentHandle)componentHandle).getID() != 24)
      {
        ColumnComponentHandle h = (ColumnComponentHandle)componentHandle;
        int col = h.getColumn();
        f = gvfm.getDataCellViewFormat(gvc, 0, col);
      }
      // else don't know exactly which column is referred to
    }
    else if (componentHandle instanceof ColumnRangeComponentHandle)
    {
      ColumnRangeComponentHandle h = (ColumnRangeComponentHandle)componentHandle;
      DataComponentInfo[] a = h.getLocationList();
      int col = a[0].getColumn();
      f = gvfm.getDataCellViewFormat(gvc, 0, col);
    }
    else if (componentHandle.getID() == 13)
    {
      f = gvfm.getDataCellViewFormat(gvc, 0, 0);
    }
    return f;
  }

}

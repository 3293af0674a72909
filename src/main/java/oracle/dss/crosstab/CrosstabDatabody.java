package oracle.dss.crosstab;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.NullInputHandler;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotGrid;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.dataView.managers.ViewStyleCallback;
import oracle.dss.gridView.GridViewAppearanceMgr;
import oracle.dss.gridView.GridViewData;
import oracle.dss.gridView.GridViewDatabody;
import oracle.dss.gridView.GridViewDatabodyAttributes;
import oracle.dss.gridView.GridViewDatabodyInputHandler;
import oracle.dss.gridView.GridViewDatabodyXML;
import oracle.dss.gridView.GridViewTextPainter;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.WaitData;
import oracle.dss.util.xml.ObjectNode;

public class CrosstabDatabody extends PivotGrid implements GridViewDatabody, ViewStyleCallback, GridViewDatabodyAttributes
{
  private static final boolean DEBUG = false;

  public CrosstabDatabody(Crosstab crosstab)
  { 
    super(crosstab.getCrosstabModel().getCrosstabDataSource());
    this.crosstab = crosstab;
    
    // Bundles are loaded first. The accessible names built later read gBundle and cBundle.
    updateResourceBundle(crosstab.getLocale());
    
    appearanceMgr = new GridViewAppearanceMgr(crosstab, this);
    setAppearanceManager(appearanceMgr);
    setPainter(new GridViewTextPainter(crosstab));
        
    getGrid().setHorizontalSeparatorPainter(new CrosstabGridlinePainter(true, false));
    getGrid().setVerticalSeparatorPainter(new CrosstabGridlinePainter(false, false));

    // Make the selection feedback appear using the entire dataBody.
    getGrid().setSelectionTransparent(true);
    getGrid().setDrawSelectionBorder(true);
	    
    // The default style is built from getDefaultAppearance, so it starts with the minimum 3-pixel
    // insets.
    defaultViewStyle = new ViewStyle(crosstab, getDefaultAppearance());
    // Registering this object as callback sends changes to single attributes of the style through
    // styleChanged.
    defaultViewStyle.setViewStyleCallback(this);
    appearanceMgr.setAppearance(defaultViewStyle);
    
    GridViewDatabodyInputHandler gridViewDatabodyInputHandler = new GridViewDatabodyInputHandler(crosstab);
    getGrid().setDefaultInputHandler(gridViewDatabodyInputHandler);    
	
    HandleInputHandler ihander = new HandleInputHandler();
    // One handler instance serves both headers. It keeps no state and acts on the header passed to
    // each call.
    getRowHeader().setItemInputHandler( ihander );
    getColumnHeader().setItemInputHandler( ihander );
    
    _viewDatabodyXML = new GridViewDatabodyXML(this);
  }
  
  public CrosstabData getCrosstabData()
  {
    return (CrosstabData)getModel();
  }

  public GridViewData getGridViewData()
  {
    return (GridViewData)getModel();
  }

  /**
   * Get the type of this component.
   *
   * @return DatabodyType
   */
  public int getID()
  {
    // Must stay the same value that getComponentName passes to getNameFromID.
    return 9;
  }

  /**
   * Get the name of this component.
   *
   * @return name
   */

  public String getComponentName()
  {
    return crosstab.getNameFromID(9);
  }

  /**
   * Get the beaninfo for the crosstab component.
   *
   * @return 
   */
  public BeanInfo getBeanInfo()
  {
     return null;
  }

  /**
   * The painter used for text in the cells.
   */
  public void setPainter( Painter newpainter )
  {
	getGrid().setDefaultPainter(newpainter);
  }
  
  public Painter getPainter()
  {
	return getGrid().getDefaultPainter();
  }

  /**
  * Set whether this component is visible or not.
  *
  * @param newvisible true to display, false to not display
  */

  public void setVisible( boolean newvisible )
  {
    // Read before the change so the event carries the previous value.
    boolean oldvisible = isVisible();
    super.setVisible( newvisible );
    crosstab.firePropertyChange( this, "Visible", 
		  new Boolean(oldvisible), new Boolean(newvisible));
  }
	 
  public boolean isVisible()
  {
    return super.isVisible();
  }

  /**
  * Get the style for this component.
  *
  * @return style
  */
  public ViewStyle getViewStyle()
  {
    return defaultViewStyle;
  }

  public void setViewStyle( ViewStyle vs )
  {
    // A null style is logged and ignored. The current style stays and no event fires.
    if(vs == null)
    {
      crosstab.getErrorHandler().log("invalid ViewStyle",getClass().getName(), m_method_setViewStyle);
      return; 
    }
	   
    //First copy the old ViewStyle, then any undefined values inherit from vs.
    ViewStyle oldStyle = defaultViewStyle;
    // The style is replaced, not changed in place, so oldStyle is still intact for the difference
    // set and the event.
    defaultViewStyle = new ViewStyle(crosstab, vs);
    // The callback must be registered on each new copy, or attribute changes on it would not reach
    // styleChanged.
    defaultViewStyle.setViewStyleCallback(this);
    
	//See which values changed (if any).
	BitSet bs = ViewStyle.createDifferencesBitSet(oldStyle, defaultViewStyle);
    //Do all internal processing necessary for the changed values (if any).
    updateForPropSet(bs);
    //Inform the user.
    crosstab.firePropertyChange( this, "ViewStyle", oldStyle,defaultViewStyle );
  }

  protected void propSet()
  {
    crosstab.getCrosstabModel().getGridViewDatabodyStyleManager().dataStyleChanged();
	clearCache();
  }
  
  public void styleChanged(int attrName, String propName, Object oldValue, Object newValue) 
  {
    // Valid attribute ids run from 0 to 37 inclusive, matching the highest bit tested in
    // updateForPropSet. Out-of-range ids are logged and fire no event.
    if(attrName < 0 || attrName > 37)
	{
	crosstab.getErrorHandler().log("invalid view style attribute", getClass().getName(), m_method_styleChanged);
	return;
	}

	//See which values changed (if any).
	BitSet bs = ViewStyle.createDifferencesBitSet(attrName);
    //Do all internal processing necessary for the changed values (if any).
    updateForPropSet(bs);
    //Inform the user.
    crosstab.firePropertyChange(this, propName, oldValue, newValue);
  }
  
  protected void updateForPropSet(BitSet bs)
  {
    if (bs == null) 
    {
      crosstab.getErrorHandler().log("invalid bit set", getClass().getName(), m_method_updateforpropset);
      return;
    }
    
    //Update the interior appearance manager.
    propSet();
  
    //Set various properties.

    if (bs.get(1) == true || bs.get(3) == true || bs.get(4) == true || 
		bs.get(5) == true || bs.get(6) == true || bs.get(27) == true || 
		bs.get(26) == true || bs.get(28) == true || bs.get(25) == true
	    || bs.get(7) == true || bs.get(8) == true || bs.get(36) == true
	    || bs.get(16) == true || bs.get(18) == true
	   )
    {
      crosstab.updateRowHeights();
    }
    
    if(bs.get(3) == true || bs.get(4) == true || bs.get(6) == true ||
	   bs.get(26) == true || bs.get(28) == true || bs.get(8) == true ||
	   bs.get(37) == true || bs.get(18) == true)
    {
      crosstab.updateColumnWidth();
    }

    // Edit background and edit foreground
    if ( (bs.get(32) == true || bs.get(33) == true)
		  && appearanceMgr != null )
	{
	  // Only the edit background and foreground are copied into the appearance manager's current
	  // style. The style is then set back so the manager picks them up.
	  GridViewAppearanceMgr gridappmgr = (GridViewAppearanceMgr)getAppearanceManager();
	  ViewStyle sty = gridappmgr.getAppearance();
	  if (bs.get(32) == true)
	 	  sty.setEditBackground(defaultViewStyle.getEditBackground());
	  if (bs.get(33) == true)
		  sty.setEditForeground(defaultViewStyle.getEditForeground());
	  gridappmgr.setAppearance(sty);
    }
	
    crosstab.repaint();
  }

  /** 
   * True if the user clicked on a drill out icon.
   */
  public boolean isDrillOut(int col, int row, int x, int y)
  {
	  if(col < 0)
	  {
		  crosstab.getErrorHandler().log("invalid column index",getClass().getName(), m_method_isdrillout);
		  return false;
	  }
  	
	  if(row < 0)
	  {
		  crosstab.getErrorHandler().log("invalid row index", getClass().getName(), m_method_isdrillout);
		  return false;
	  }
  	
	  boolean inside = false;
	
	  //first, get the image in question
	  Image im = getGraphicImage(col, row);
  	       
	  int rowHeight = getGrid().getRowHeight(row);
	  float alignY = getGrid().getCellPaintContext(col, row).getInteriorAlignmentY();

	  // Inset coordinates of cell. x1 is left and x2 is right border.
	  // y1 is the y position relative to the top of the icon. isleft is true
	  // for drill out icons.
	  int x1 = 0;
	  int x2 = 0;
	  int y1 = 0;
	
	  boolean isLeft = true;
	  // A cell with no graphic image never reports a drill-out hit.
	  if (im != null)
	  {
		  int imageWidth = im.getWidth(this);
		  int imageHeight = im.getHeight(this);
      
		  ViewStyle sty = ((GridViewAppearanceMgr) getAppearanceManager()).getCellAppearance(col, row);

		  // Find the left and right extents of drill out icon
		  ImmInsets imi = sty.getInsets();
		  // The icon sits just inside the left inset and spans the image width.
		  if (isLeft)
		  {
			  x1 = imi.left;
			  x2 = imi.left + imageWidth;
		  }
		  else
		  {
			  int columnWidth = getColumnWidth(col);
			  x1 = columnWidth - imi.right - imageWidth;
			  x2 = columnWidth - imi.right;
		  }
	  
		  // Find height of text, and get inset to help calculate top of icon
		  Font fon = sty.getFont();
		  int fontHeight = 0;  	  	
		  // Falls back to the component font. If neither font is set, fontHeight stays 0 and only
		  // the insets and image height place the icon.
		  if (fon == null)
			  fon = getFont();
		  if (fon != null)
		  {
			  fontHeight = getFontMetrics(fon).getHeight();
		  }

		  // A row shorter than one line of text is measured as if it were the text height. This
		  // keeps the free space left for vertical alignment from shrinking by the text overflow.
		  if (rowHeight < fontHeight)
			  rowHeight = fontHeight;
	  
		  // Worked example: row height 30, top and bottom insets 3, font height 14, alignY 0.5,
		  // image height 10 and click y 15 give (30-3-3-14)*0.5 = 5 and (14-10)/2 = 2 (integer
		  // division). So y1 = 15-7-3 = 5, which falls inside the icon.
		  y1 = (int)(y - ((rowHeight - imi.top - imi.bottom - fontHeight) * alignY + ((fontHeight - imageHeight) / 2))) - imi.top;
        
		  // Both edges count as hits, so a 16-pixel icon at the left inset 3 accepts x from 3 to
		  // 19 inclusive.
		  inside = (x >= x1 && x <= x2 && y1 >= 0 && y1 <= imageHeight);
	  }
	
       return(inside);
  }

  /**
  * Gets the Image for a specific cell by looking up the image index contained in the appearance
  * for that cell and looking it up in the Crosstab's Image Table
  */
  public Image getGraphicImage(int col,int row)
  {
     return getGraphicImage(col, row, true);
  }
  
  /**
  * Gets the Image for a specific cell by looking up the image index contained in the appearance
  * for that cell and looking it up in the Crosstab's Image Table.
  */
  public Image getGraphicImage(int col,int row, boolean wantScaled)
  {
     // Scaled images are used only when the caller asks for them and the crosstab scales images.
     boolean scale = wantScaled && crosstab.isImagesScaled();
     
     if(col < 0)
     {
        crosstab.getErrorHandler().log("invalid column index",getClass().getName(), m_method_getgraphicimage);
        return null;
     }
     
     if(row < 0)
     {
        crosstab.getErrorHandler().log("invalid row index", getClass().getName(), m_method_getgraphicimage);
        return null;
     }
	
			 
	// While the row is still waiting for data, no image is returned, so nothing is painted or
	// hit-tested for it.
	if (crosstab.getWaitDataForRow(row) != null)
			return null;

     int index = appearanceMgr.getCellAppearance(col,row).getGraphicImageIndex();
     // Negative or out-of-table indexes mean the cell has no image.
     if(index >= 0 && index < crosstab.getGraphicImageCount()) {
        return scale ? crosstab.getScaledGraphicImage(index) : crosstab.getGraphicImage(index);
     }

     return null;
  }
  
  public void clearCache()
  {
    if(appearanceMgr != null)
      appearanceMgr.clearCache();
  }
  
  /**
  * Get the current cell having focus (caret).
  *
  * @return the cell having focus or null
  */
  public ComponentInfo getCellFocus()
  {
     Component comp = getPivotTable().getGlobalFocusCellComponent();	 
	 // Focus reported for another component, such as a header, is treated as no data-cell focus.
	 if(comp == null || comp != getPivotTable().getPivotGrid().getGrid())
		 return null;
	 Cell pos = getPivotTable().getGlobalFocusCell();
     // DataComponentInfo takes (row, column), while Cell takes (column, row).
     DataComponentInfo info = new DataComponentInfo( pos.row, pos.column );	 
	 return (ComponentInfo)info;     
  }

  /**
  * Set the cell that is to have focus (caret).
  *
  * @param component the cell to have focus
  */
  public void setCellFocus( ComponentInfo component )
  {
     // Null clears the focus. It then skips the branch below, because null is not an instance of
     // DataComponentInfo.
     if(component == null)
	 {
       getPivotTable().setGlobalFocusCell(null, null);
	 }
	
     if (component instanceof DataComponentInfo)
     {
        DataComponentInfo info = (DataComponentInfo) component;
		Cell pos = new Cell(info.getColumn(), info.getRow());
		getPivotTable().setGlobalFocusCell(pos,getPivotTable().getPivotGrid().getGrid());
        getGrid().scrollCellIntoView(pos.column, pos.row);
		// Keyboard focus is taken only when the crosstab is configured to request it.
		if(crosstab.isFocusRequestedForCell())
		  requestFocus();
     }
  }

  public Appearance getDefaultAppearance()
  {
    // Works on the result of copy() rather than the shared UIManager entry.
    Appearance a = ((Appearance)UIManager.get("Grid.DefaultAppearance")).copy();
    ImmInsets ins = a.getInsets();
    int l = 0, r = 0, t = 0, b = 0;

    // Each inset is raised to at least 3. For example, top 2, left 5, bottom 0 and right 4 become
    // 3, 5, 3 and 4.
    if (ins.left < 3)
      l = 3;
    else
      l = ins.left;
    if (ins.right < 3)
      r = 3;
    else
      r = ins.right;
    if (ins.top < 3)
      t = 3;
    else
      t = ins.top;
    if (ins.bottom < 3)
      b = 3;
    else
      b = ins.bottom;
    // ImmInsets takes top, left, bottom, right in that order.
    a.setInsets( new ImmInsets(t, l, b, r));

    // The background is always white. The foreground is set only when the look and feel supplies
    // none.
    a.setBackground(Color.white);
    if (a.getForeground() == null)
      a.setForeground(Color.black);

    a.setHorizontalJustify(2);
    a.setVerticalJustify(1);
        
    return a;
  }
 
  /**
   * Do not select all if the body highlighter is turned off.
   */
  protected boolean isSelectAllEnabled()
  {
     // With the body highlighter hidden, select-all is refused.
     if(!bodyHighlighter)
	   return false;
   
     return true;
  }
  
  /**
* Gets the Ratio for drawing a secondary Graphic Bar for a specific cell
* from the "dataRatio" value of the data access.
*/
public float getGraphicBarRatio(int col,int row)
{

	if(col < 0)
	  {
		 crosstab.getErrorHandler().log("invalid column index",getClass().getName(), m_method_getgraphicbarratio);
		 return 0.0f;
	  }
     
	  if(row < 0)
	  {
		 crosstab.getErrorHandler().log("invalid row index", getClass().getName(), m_method_getgraphicbarratio);
		 return 0.0f;
	  }


	float  	        value = 0.0f;
	int		defDataCol, defDataRow;

	try
	{
		// Table coordinates are mapped to data coordinates before querying the data access.
		defDataCol = crosstab.getCrosstabModel().getDataFromTableCol(col);
		defDataRow = crosstab.getCrosstabModel().getDataFromTableRow(row);

		// A row already marked as waiting is answered with 0 without querying again.
		if (crosstab.getWaitDataForRow(row) != null)
			return 0;

		if (!crosstab.isDataRatioSupported())
			return 0.0f;

		Object obj = crosstab.getCrosstabModel().getDataAccess().getValue(defDataRow, defDataCol, "dataRatio");

		// Any value that is neither a Float nor WaitData leaves the ratio at 0.
		if (obj instanceof Float)
			value = ((Float) obj).floatValue();

		else if (obj instanceof WaitData)
		{
			// Records the pending data for the row, so later calls for this row return 0 early.
			crosstab.setWaitDataForRow(row, (WaitData) obj);
		}

	}
	catch (DataException d)
	{
		// The error is reported and the method still returns 0.
		crosstab.getErrorHandler().error(d, this.getClass().getName(), m_method_getgraphicbarratio);
	}

	return value;
}

  public void setXML(ObjectNode node, String type, int version)
  {
    _viewDatabodyXML.setXML(node, type, version);
  }

  public ObjectNode getXML(boolean ignoreDefaults)
  {
    return _viewDatabodyXML.getXML(ignoreDefaults);
  }

  void setBodyHighlighterVisible(boolean toHighlight)
  {
	bodyHighlighter = toHighlight;
	repaintInterior();
  }
	 
  boolean isBodyHighlighterVisible()
  {
	return bodyHighlighter;
  }

  void setColumnHighlighterVisible(boolean toHighlight)
  {
	// Column header visibility follows the column highlighter setting.
	setColumnHeaderVisible(toHighlight);
	columnHighlighter = toHighlight;
  }
	 
  boolean isColumnHighlighterVisible()
  {
	return columnHighlighter;
  }

  void setRowHighlighterVisible(boolean toHighlight)
  {
	// Row header visibility follows the row highlighter setting, and layout is redone because the
	// header width changes the space left for the body.
	setRowHeaderVisible(toHighlight);
	rowHighlighter = toHighlight;
	doLayout();
  }
	 
  boolean isRowHighlighterVisible()
  {
	return rowHighlighter;
  }

  // Repaints the interior when cell editing is turned on or off.
  void setCellEditingAllowed(boolean turn_on)
  {
    repaintInterior();
  }
  
  // Special handling to ensure that right mouse click on column/row handles does
  // not change selection
  private class HandleInputHandler extends NullInputHandler
  {
    /**
     * Only right-button presses are handled here. Other presses on a handle get no handling from
     * this class.
     */
    public void mousePressed(MouseEvent e, Header src, int item)
    {
      if (!SwingUtilities.isRightMouseButton(e))
         return;

         // we process armedItem primarily so the user sees the box around a row handle
         // and a column rectangle around the column handle.
         src.setArmedItem(item);

         // Check to see if the row handle or column is selected for focus.
         if (!src.getSelection().contains(item))
          { // Otherwise reset focus.
            try
            { // Restore selection.
              // If setSelection is vetoed, deselectAll has already run and the header is left with
              // nothing selected.
              src.deselectAll();
              src.setSelection((new OneDSelection(item)));
            }
            catch(PropertyVetoException ex)
            {
            }
          }
    }

    /**
     * Any release disarms the handle, whichever button was used.
     */
    public void mouseReleased(MouseEvent e, Header src, int item)
    {
	//disarm the handle.
	src.setArmedItem(-1);
    }
  }
  
  protected void resetToDefault(int flags)
  {
    _viewDatabodyXML.resetToDefault();
    
    // Get rid of cached prop sets, create a new as specific as possible, then
    // propagate default and set into the appearance mgr so that we can give
    // the developer something to work with.
    defaultViewStyle.resetToDefault(flags);
    appearanceMgr.setAppearance(defaultViewStyle);
    // Runs after the reset style is installed, so caches are rebuilt from the defaults.
    propSet();
  }
  
  private void updateResourceBundle( Locale loc )
  {
      // A null locale loads the bundles for the JVM default locale.
      if( loc != null ) {
          gBundle = ResourceBundle.getBundle( "oracle.dss.gridView.resource.GridViewBundle", loc );
          cBundle = ResourceBundle.getBundle( "oracle.dss.crosstab.resource.CrosstabBundle", loc );
      }
      else {
          gBundle = ResourceBundle.getBundle( "oracle.dss.gridView.resource.GridViewBundle" );
          cBundle = ResourceBundle.getBundle( "oracle.dss.crosstab.resource.CrosstabBundle" );
      }
  }
  
  /** 
   * True if the user clicked on an annotation icon
   */
  public boolean isAnnotation(int col, int row, int x, int y)
  {
        if(col < 0)
        {
                crosstab.getErrorHandler().log("invalid column index",getClass().getName(), m_method_isAnnotation);
                return false;
        }

        if(row < 0)
        {
                crosstab.getErrorHandler().log("invalid row index", getClass().getName(), m_method_isAnnotation);
                return false;
        }

	// With the annotation icon hidden, nothing is clickable even if the cell has an annotation.
	if ( !crosstab.isAnnotationIconVisible() )
    	return (false);

        boolean inside = false;

	//Determine if this data point has an annotation
        boolean containsAnno = (crosstab.getGridViewModel().getGridViewDataSource().getAnnotation(col,row) != null) ? true : false;

        if (containsAnno)
	{

          //first, get the Annotation image in question
          Image annoimage = crosstab.getAnnotationImage();

          int rowHeight = getGrid().getRowHeight(row);
          float alignY = getGrid().getCellPaintContext(col, row).getInteriorAlignmentY();

          // the annotation icon is always put on the left
          boolean isLeft = true;

          // Inset coordinates of cell. x1 is left and x2 is right border.
          // y1 is the y position relative to the top of the icon.
          int x1 = 0;
          int x2 = 0;
          int y1 = 0;

          int imageWidth = annoimage.getWidth(this);
          int imageHeight = annoimage.getHeight(this);

          ViewStyle sty = ((GridViewAppearanceMgr) getAppearanceManager()).getCellAppearance(col, row);

          // Find the left and right extents of the annotation icon
          ImmInsets imi = sty.getInsets();
          if (isLeft)
          {
              x1 = imi.left;
              x2 = imi.left + imageWidth;

              //Check for the presence of a Graphic Image and adjust accordingly
              if(getGraphicImage(col,row) != null)
              {
                //found a Graphic Image
                x1 = x1 + getGraphicImage(col,row).getWidth(this) + 1;
                x2 = x2 + getGraphicImage(col,row).getWidth(this) + 1;
              }
          }
          else
          {
            int columnWidth = getColumnWidth(col);
            x1 = columnWidth - imi.right - imageWidth;
            x2 = columnWidth - imi.right;

            //Check for the presence of a Graphic Image and adjust accordingly
            if(getGraphicImage(col,row) != null)
            {
              //found a Graphic Image
              x1 = x1 - getGraphicImage(col,row).getWidth(this);
              x2 = x2 - getGraphicImage(col,row).getWidth(this);
            }

          }

          // Find height of text, and get inset to help calculate top of icon
          Font fon = sty.getFont();
	  int fontHeight = 0;
          if (fon == null)
            fon = getFont();
	  if(fon != null)
	  {
	    fontHeight = getFontMetrics(fon).getHeight();
	  }

	  if(rowHeight < fontHeight)
            rowHeight = fontHeight;

          y1 = (int)(y - ((rowHeight - imi.top - imi.bottom - fontHeight) * alignY + ((fontHeight - imageHeight) / 2))) - imi.top;

          inside = (x>=x1 && x<=x2 && y1>=0 && y1<=imageHeight);
        }

        return(inside);
  }


	protected PivotGridGrid createPivotGridGrid(TwoDModel model)
	{
	    return new CrosstabPivotGridGrid(model);
	}
	
	public class CrosstabPivotGridGrid extends PivotGrid.PivotGridGrid
	{
	    public CrosstabPivotGridGrid(TwoDModel model)
		{
			super(model);		
		}
	
		 public void scrollColumnIntoView(final int column)
		 {
			 // The during-scroll flag is raised only while the superclass scroll runs. Crosstab
			 // code reached during it can then tell a scroll is in progress.
			 if(CrosstabDatabody.this.crosstab != null)
				 CrosstabDatabody.this.crosstab.setDuringScroll(true);
			 
			 super.scrollColumnIntoView(column);
			 
			 if(CrosstabDatabody.this.crosstab != null)
				 CrosstabDatabody.this.crosstab.setDuringScroll(false);
		 }

		 
		 public void scrollRowIntoView(final int row)
		 {
			 if(CrosstabDatabody.this.crosstab != null)
				 CrosstabDatabody.this.crosstab.setDuringScroll(true);
			 
			 super.scrollRowIntoView(row);
			 
			 if(CrosstabDatabody.this.crosstab != null)
				 CrosstabDatabody.this.crosstab.setDuringScroll(false);
		 }

		 
		 public void scrollCellIntoView(int column, int row)
		 {
			 if(CrosstabDatabody.this.crosstab != null)
				 CrosstabDatabody.this.crosstab.setDuringScroll(true);
			 
			 super.scrollCellIntoView(column, row);
			 
			 if(CrosstabDatabody.this.crosstab != null)
				 CrosstabDatabody.this.crosstab.setDuringScroll(false);
		 }
		 
		 protected Grid.AccessibleGrid createAccessibleGrid()
		 {
			 return new CrosstabAccessibleGrid();
		 }
		 
		 protected class CrosstabAccessibleGrid extends Grid.AccessibleGrid
		 {
			 public CrosstabAccessibleGrid()
			 {
				 super();
			 }
		
			 
			 protected String getAccessibleNameForTable(final int col, final int row, Object value, String valstr)
			 {
				 String str = "";
				 try
				 {
					 // Edge 0 gives the column label and edge 1 the row label. The pattern
					 // arguments are column label, row label and cell text.
					 String cstr = (String)CrosstabDatabody.this.crosstab.getCrosstabModel().getDataAccess().getSliceLabel(0, col, "longName"); 				 
					 String rstr = (String)CrosstabDatabody.this.crosstab.getCrosstabModel().getDataAccess().getSliceLabel(1, row, "longName"); 				 
					 str = MessageFormat.format(CrosstabDatabody.this.cBundle.getString( "AccessibleNameForTable" ), new String[] {cstr, rstr, valstr});				 
				 }
				 catch(EdgeOutOfRangeException e)
				 {
					 /* drop out */
				 }
				 catch(SliceOutOfRangeException e)
				 {
					 /* drop out */
				 }
				 // An out-of-range edge or slice yields an empty name.
				 return str;
			 }
			 
			 protected String getAccessibleName(final int col, final int row, Object value)
			 {
				 // The name is wrapped in layers: graphic image, bar, annotation, then page break
				 // as the outermost layer.
				 String str = super.getAccessibleName(col, row, value);
				 boolean isTextOnly = true;
				 
				Image im = CrosstabDatabody.this.getGraphicImage(col, row);
				 if(im != null)
				 {
					str = MessageFormat.format(CrosstabDatabody.this.gBundle.getString( "Graphic Image" ), new String[] {str});
					isTextOnly = false;
				 }
				 
				 // Check for a bar graph value
				 boolean barGraph = false;
				 boolean hPgBrk = false;
				 GridViewAppearanceMgr appMgr = (GridViewAppearanceMgr) CrosstabPivotGridGrid.this.getAppearanceManager();
				 ViewStyle sty = appMgr.getCellAppearance(col, row);
                                 if (sty instanceof ViewStyle)
				 {
				    barGraph = sty.isGraphicBarVisible();
				    hPgBrk = sty.isHPageBreak();
				 }
				 if (barGraph)
				 {
					// The bar wording depends on whether the name already mentions a graphic
					// image.
					if (im != null)
						str = MessageFormat.format(CrosstabDatabody.this.gBundle.getString( "Bar 1" ), new String[] {str});
					else
						str = MessageFormat.format(CrosstabDatabody.this.gBundle.getString( "Bar 2" ), new String[] {str});
					isTextOnly = false;
				 }
				 
				 // See if there's an annotation
				 boolean annot = CrosstabDatabody.this.crosstab.getGridViewModel().getGridViewDataSource().getAnnotation(col, row) != null;
				 if (annot)
				 {
					// The annotation wording depends on whether an image or bar was already
					// mentioned.
					if ( !isTextOnly)
						str = MessageFormat.format(CrosstabDatabody.this.gBundle.getString( "annotation 1" ), new String[] {str});
					else
						str = MessageFormat.format(CrosstabDatabody.this.gBundle.getString( "annotation 2" ), new String[] {str});
				 }

				 if (hPgBrk)
					str = MessageFormat.format(CrosstabDatabody.this.gBundle.getString( "horiz break" ), new String[] {str});
				 
				 return str;
			 }
		 }
		 
		
	}

	protected PivotGridHeader createPivotGridColumnHeader(OneDModel model)
	{
		// Orientation 0 is the column header and 1 the row header. These match the edge numbers
		// passed to getSliceLabel in CrosstabAccessibleHeader.
		return new CrosstabPivotGridHeader(model, 0);
	}
	
	protected PivotGridHeader createPivotGridRowHeader(OneDModel model)
	{
		return new CrosstabPivotGridHeader(model, 1);
	}
	
	
		public class CrosstabPivotGridHeader extends PivotGridHeader
		{
		   int orientation;	
		
			 public CrosstabPivotGridHeader(OneDModel model, int orientation)
			 {
				 super(model, orientation);
				 this.orientation = orientation;
			 }
			 
			 protected void scrollItemIntoView(int item)
			 {
				 if(CrosstabDatabody.this.crosstab != null)
					 CrosstabDatabody.this.crosstab.setDuringScroll(true);
				 
				 super.scrollItemIntoView(item);
			 
				 if(CrosstabDatabody.this.crosstab != null)
					 CrosstabDatabody.this.crosstab.setDuringScroll(false);
			 }

			 protected Header.AccessibleHeader createAccessibleHeader()
			 {
				 return new CrosstabAccessibleHeader();
			 }
         
			 public class CrosstabAccessibleHeader extends Header.AccessibleHeader
			 {
				 public CrosstabAccessibleHeader()
				 {
					 super();
				 }
				 
				 public String getAccessibleName(int item)
				 {
					 
					 String s = "";
					 try
					 {
						 // Any other orientation falls back to the superclass name. Label lookup
						 // failures yield an empty name.
						 if(CrosstabPivotGridHeader.this.orientation == 0)
						 {
							 String clabel = (String)CrosstabDatabody.this.crosstab.getCrosstabModel().getDataAccess().getSliceLabel(0, item, "longName"); 
							 s = MessageFormat.format(CrosstabDatabody.this.cBundle.getString( "Column Handle for" ), new String[] {clabel});
						 }
						 else if(CrosstabPivotGridHeader.this.orientation == 1)
						 {
							 String rlabel = (String)CrosstabDatabody.this.crosstab.getCrosstabModel().getDataAccess().getSliceLabel(1, item, "longName"); 
							 s = MessageFormat.format(CrosstabDatabody.this.cBundle.getString( "Row Handle for" ), new String[] {rlabel});
						 }
						 else //DEFAULT	
							 s = super.getAccessibleName(item);						 
					 }
					 catch(EdgeOutOfRangeException e)
					 {
						 /* drop out */
					 }
					 catch(SliceOutOfRangeException e)
					 {
						 /* drop out */
					 }					
					 return s;
				 }
			 }
			 
		}
	
  /*================================================*/
  
  protected Crosstab crosstab = null;

  public static final boolean visible = true;

  public static final String a_visible = "visible";
    
  protected GridViewAppearanceMgr appearanceMgr = null;
  
  private boolean bodyHighlighter = CrosstabDefaultValues.isBodyHighlighterVisible();

  private boolean rowHighlighter = CrosstabDefaultValues.isRowHighlighterVisible();

  private boolean columnHighlighter = CrosstabDefaultValues.isColumnHighlighterVisible();

  protected CrosstabTips tips = null;

  // This is a style not subject to inheritance from the "application" modes.
  protected ViewStyle defaultViewStyle = null;

  // resource bundles for user-displayable strings
  private ResourceBundle gBundle = null;
  private ResourceBundle cBundle = null;
  
  private static final String m_method_styleChanged =
    "styleChanged(int attributeId, String attributeName, Object oldValue, Object newValue)";
  private static final String m_method_updateforpropset =
    "updateForPropSet(BitSet bs)";
  private static final String m_method_isdrillout =
    "isDrillOut(int column, int row, int x, int y)";
  private static final String m_method_getgraphicimage =
    "getGraphicImage(int column, int row)";
  private static final String m_method_getgraphicbarratio =
          "getGraphicBarRatio(int column, int row)";
  private static final String m_method_setViewStyle = 
    "void setViewStyle(ViewStyle vs)";
  private static final String m_method_isAnnotation =
    "isAnnotation(int column, int row, int x, int y)";

//XML backend
	private GridViewDatabodyXML _viewDatabodyXML;

}

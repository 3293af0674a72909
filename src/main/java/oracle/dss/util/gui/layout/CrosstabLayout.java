package oracle.dss.util.gui.layout;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import javax.swing.SwingConstants;

import oracle.dss.util.PagingControlAttributes;

/******************************************************************************/
/**
*
* The CrosstabLayout component allows users to edit the layout of a crosstab.
* As the name of this component indicates, this is a fixed-style of
* layout. There is row and column axis and one dimension on measure axis.
* The CrosstabLayout enable / disable the paging control.
*
* @see oracle.dss.util.gui.layout.Layout
* @see oracle.dss.util.PagingControlAttributes
*/
public class CrosstabLayout extends Layout
{
  // The crosstab.
  protected Crosstab m_crosstab;
  // The flag determines whether the measures is pivotable.
  private boolean m_bMeasuresPivotable = true;
  private PopupManager m_measuresPopupManager;
  private PagingControlAttributes m_pca = null;

  /************************************************************************
    Constructs a CrosstabLayout object.
  */
  public CrosstabLayout()
  {
    // init must run first, because updateTextUsingCorrectLocale uses m_measuresPopupManager, which
    // init creates.
    init();

		updateTextUsingCorrectLocale();
  }

	/************************************************************************
   *
   * Called to enable support for the internationalization of strings.
	 * Since the <code>setLocale()</code> method can be called more than once
	 * we must update all pre-cached strings.
	 *
	 ***********************************************************************/
  protected void updateTextUsingCorrectLocale()
	{
		// This may run again after a locale change, so both popup managers are refreshed each
		// time.
		super.updateTextUsingCorrectLocale();

		String measuresName = m_rBundle.getString("Measures");
		// Be sure to update the strings being used by popup manager.
		m_popupManager.setRowName(m_rBundle.getString("Row"));
		m_popupManager.setColumnName(m_rBundle.getString("Column"));
		m_popupManager.setMeasureName(measuresName);

		// Must update this popup menu so that its text is correct.
		m_measuresPopupManager.setMeasureName(measuresName);
		m_measuresPopupManager.updateTextUsingCorrectLocale();
	}

  private void init()
  {
    LayoutPivotListener listener = new LayoutPivotListener();

    // The popup manager to control drag and drop items.
    m_popupManager.setPivotListener(listener);
    m_popupManager.setPageLayoutComponent(m_pageEdgeLayers);

    m_crosstab = new Crosstab();
    // PivotEvent
    m_crosstab.addPivotListener(new LayoutPivotListener());
    m_crosstab.setPopupManager(m_popupManager);

    // Created a special popup manager for the measures.
    m_measuresPopupManager = new PopupManager();
    // The measures manager shares the listener with the main manager. It must exist before
    // setMeasuresPivotable below, which may hand it to the crosstab.
    m_measuresPopupManager.setPivotListener(listener);
    // We are not using any hide menu item.
    m_measuresPopupManager.setShowHideMenuItem(false);
    // The default case is the measures is pivotable.
    setMeasuresPivotable(true);

    // Place at the left edge of the panel.
    m_crosstab.setAlignmentX(LEFT_ALIGNMENT);

    // Add the crosstab layout component.
    add(m_crosstab);

    // Add the componentListener.
    m_componentListener = new ComponentAdapter()
    {
      public void componentResized(ComponentEvent ce)
      {
        resizeDescriptionLabel();
      }
    };
    addComponentListener(m_componentListener);
  }

  /*************************************************************************
    Sets the attributes of the paging control of the layout.  This object will be
    modified when the layout is applied.
    @param pca <CODE>PagingControlAttributes</CODE>
    * @see oracle.dss.util.PagingControlAttributes
  */
  public void setPagingControlAttributes(PagingControlAttributes pca)
  {
  	// A null argument leaves the checkbox as it is, and apply then skips the attributes.
  	m_pca = pca;
  	if (m_pca != null)
  		m_showPageItemsChkBox.setSelected(m_pca.isPagingControlVisible());
  }

  /************************************************************************
    Commits the user's choices to the layout component.
  */
  public boolean apply()
  {
  	// The attributes change only on apply, not when the checkbox is toggled.
  	if (m_pca != null)
  		m_pca.setPagingControlVisible(m_bPagingControlVisible);
  	return super.apply();
  }

  public String getDescriptionText()
  {
      // A non-empty custom description takes precedence over the resource string.
      if (m_description != null && m_description.length() > 0)
          return (m_description);
      return (m_rBundle.getString("crosstabLayoutDesc"));
  }


  /************************************************************************
    Identifies whether this layout component allows the pivoting of measures.
    @param bMeasuresPivotable <CODE>boolean</CODE>
  */
  public void setMeasuresPivotable(boolean bMeasuresPivotable)
  {
  	// When measures are pivotable, the grid shares the main popup manager. Otherwise the grid gets
  	// the measures manager, and the main manager is given no measure component.
  	m_bMeasuresPivotable = bMeasuresPivotable;
  	if (m_bMeasuresPivotable)
  	{
	    // The pop up manager to control drag and drop items
			// on the measures axis.
  		m_crosstab.setGridPopupManager(m_popupManager);
  	}
  	else
  	{
  		m_crosstab.setGridPopupManager(m_measuresPopupManager);
  		m_popupManager.setMeasureLayoutComponent(null);
  	}
  }
  /*****************************************************************************
   * Determines if the measures of this layout component is pivotable.
   * @return <CODE>boolean</CODE> <B>true</B> if is pivotable, <B>false</B> otherwise.
   */
	public boolean isMeasuresPivotable()
	{
		return m_bMeasuresPivotable;
	}

  public String getHelpContextID()
  {
    // The help ID suffix follows the paging control visibility.
    if (m_bPagingControlVisible)
      return this.getClass().getName() + "_PageCtrl";
    else
    return this.getClass().getName() + "_NoPageCtrl";
  }

  /*************************************************************************
    Update the component display based on the model.
  */
  protected void updateLayerDisplay()
  {
    super.updateLayerDisplay();

    // Add the layers to pageEdgeLayers.
    addLayersToPagingComponent(m_pageEdgeLayers, 2, true, true);

    // Edge 1 supplies the row items, edge 0 the column items, and edge 2 the page items; a measure
    // edge of 1 makes the grid vertical.
    Vector rv = getEdgeLayers(1);
    String[] rowItems = new String[rv.size()];
    rv.copyInto(rowItems);

    Vector cv = getEdgeLayers(0);
    String[] columnItems = new String[cv.size()];
    cv.copyInto(columnItems);

    m_crosstab.getColumnHeader().setItems(columnItems);
    m_crosstab.getRowHeader().setItems(rowItems);

    // Use the measure model to determine the orientation.
    if (m_layoutAccess.getMeasureEdge() == 1)
      m_crosstab.setDataPointOrientation(SwingConstants.VERTICAL);
    else
      m_crosstab.setDataPointOrientation(SwingConstants.HORIZONTAL);

    m_crosstab.getDataPointGrid().setItems(m_layoutAccess.getMeasures(getMemberMetadataLabelType()));
  }

  /*************************************************************************
    Called by LayoutPivotListener.  Performs the actual pivot.
    @param   srcEdge
    @param   dstEdge
    @param   srcIndex
    @param   dstIndex
    @param   insert
    @return  boolean
  */
  protected boolean performPivot(int    srcEdge,
                                 int    dstEdge,
                                 int    srcIndex,
                                 int    dstIndex,
                                 boolean    insert)
  {
    // Both edges at -1 means reordering within the measures axis. The superclass gets the first
    // attempt; when it returns true, this branch returns true without touching the measures.
    if( srcEdge==dstEdge && srcEdge==-1 )
    {
      // Reordering the items in the measures axis.
      try
      {
        if (super.performPivot(srcEdge, dstEdge, srcIndex, dstIndex, insert))
        {
        	return true;
        }

        String[] to, mdo=null;

        if (m_layoutAccess==null) 
        {
        	return false;
        }
        mdo = m_layoutAccess.getMeasures("value");
        if (mdo==null)
       	{
       		return false;
       	}

        int n = mdo.length;
       	// Both indices must lie in [0, n); otherwise nothing changes and false is returned.
       	if( srcIndex<=-1 || srcIndex>=n || dstIndex<=-1 || dstIndex>=n )
       	{
       		return false;
       	}

        // Move or swap the items between source index and destination index.
        to = new String[n];
        Vector v = new Vector();

        int i;
        for( i=0; i < n; i++ )
          v.addElement( mdo[i] );

        String src, dst;
        src = mdo[srcIndex];
        dst = mdo[dstIndex];

        // With [A,B,C,D], source 0 and destination 2, insert gives [B,C,A,D]; a swap gives
        // [C,B,A,D].
        if( insert )
        {
        	v.removeElementAt(srcIndex);
        	v.insertElementAt(src, dstIndex);
        }
        else
        {
	        v.setElementAt(dst, srcIndex);
	        v.setElementAt(src, dstIndex);
        }

        v.copyInto( to );

        // True is returned only after the reordered measures are written back.
        m_layoutAccess.setMeasures(to);

        return true;
      }
      catch(Exception e)
      {
        // Any exception is reported through m_eh when it is set, and the pivot returns false.
        if (m_eh!=null)
          m_eh.error(e, getClass().getName(), "performPivot");
        return false;
      }
    }
    else
      return super.performPivot(srcEdge, dstEdge, srcIndex, dstIndex, insert);
  }

}

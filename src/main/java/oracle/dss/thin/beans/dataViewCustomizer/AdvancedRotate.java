/*
 * Layout dialog for a thin crosstab or graph that edits a separate layout and pushes it to the
 * view only on apply. In standalone mode, setView creates a cube LayoutAccess from the view's
 * LayoutContext data source. setLayoutAccess builds a DataDirector on it and registers
 * LayoutListener, which keeps m_dataAccess current as data arrives. handleComponentEvent routes
 * rotate, layout, apply and cancel requests: rotations pivot through the director, and apply hands
 * the LayoutAccess to the LayoutContext and fires a DialogEvent. Layout state is saved and
 * restored through a LayoutAccessStateHandler under LAYOUT_ID.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ControllerAdapter;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.GraphControllerAdapter;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.util.LayoutAccessStateHandler;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.xml.ObjectNode;

public class AdvancedRotate extends ThinBeanDialog
{

  /** Constructor * */
  public AdvancedRotate()
  {
    // The page-items checkbox starts hidden and is shown only once a view is set.
    setThinBeanName( m_defaultName );
    m_pageObj = new ShowPageItem( this );
    setShowPageItemVisible( false );
  }

  // Layout Access Methods

  /**
   * Sets the LayoutAccess to be used.
   * 
   * @param oAccess
   *          the LayoutAccess to be used
   */
  public void setLayoutAccess( LayoutAccess oAccess )
  {
    // Null clears the layout and builds a director on the view's own data source, so getView must
    // already return a view. Passing the current object again does nothing. Any other object first
    // releases the previous one.
    if ( oAccess == null )
    {
      m_layoutAccess = oAccess;
      m_dataDirector = createDataDirector( getView().getDataSource(), m_layoutAccess );
    }
    else if ( m_layoutAccess == oAccess )
      return;
    else
    {
      if ( m_layoutAccess != null )
        m_layoutAccess.release();
      m_layoutAccess = oAccess;
      m_dataDirector = createDataDirector( m_layoutAccess.getDataSource(), m_layoutAccess );
    }
    if ( m_dataDirector != null )
    {
      if ( m_listener == null )
        m_listener = new LayoutListener();
      // Removing before adding keeps the one listener from being registered twice on the same
      // director.
      m_dataDirector.removeDataDirectorListener( m_listener );
      m_dataDirector.addDataDirectorListener( m_listener );
    }
  }

  /**
   * Create a DataDirector from a DataSource and a LayoutAccess. Also sets cursor evaluation (to false) on the LayoutAccess
   * 
   * @param dataSource
   *          the DataSource to use
   * @param dataAccess
   *          the LayoutAccess to use
   * @return a DataDirector created by the given DataSource
   */
  protected DataDirector createDataDirector( DataSource dataSource, LayoutAccess dataAccess )
  {
    CubeDataDirector dataDirector = null;
    // Cursor evaluation is turned off before the director is made. A null data source yields a
    // null director.
    if ( dataAccess != null )
      dataAccess.setCursorEvaluation( false );
    if ( dataSource != null )
      dataDirector = dataSource.createCubeDataDirector();
    return dataDirector;
  }

  private void setDataAccess( DataAccess dataAccess )
  {
    // Only LayoutListener calls this, so getDataAccess returns null until the director reports
    // data.
    m_dataAccess = dataAccess;
  }

  /**
   * Returns the current LayoutAccess.
   * 
   * @return LayoutAccess
   */
  public LayoutAccess getLayoutAccess()
  {
    return m_layoutAccess;
  }

  /**
   * Returns the current DataAccess.
   * 
   * @return DataAccess
   */
  public DataAccess getDataAccess()
  {
    return m_dataAccess;
  }

  public DataDirector getDataDirector()
  {
    return m_dataDirector;
  }

  public String getDisplayLabelType()
  {
    return m_strDisplayLabelType;
  }

  public void setDisplayLabelType( String strDisplayLabelType )
  {
    // Only the four dimension-label metadata types are accepted. Null or any other string is
    // ignored, and the previous value is kept.
    if ( strDisplayLabelType != null
        && ( strDisplayLabelType.equals( "dimLongName" ) || strDisplayLabelType.equals( "dimName" )
            || strDisplayLabelType.equals( "dimShortName" ) || strDisplayLabelType.equals( "dimMediumName" ) ) )
      m_strDisplayLabelType = strDisplayLabelType;
  }

  public String getDisplayMemberLabelType()
  {
    return m_strDisplayMemberLabelType;
  }

  public void setDisplayMemberLabelType( String strDisplayMemberLabelType )
  {
    // The same rule as above, for the four member-label types.
    if ( strDisplayMemberLabelType != null
        && ( strDisplayMemberLabelType.equals( "longName" ) || strDisplayMemberLabelType.equals( "value" )
            || strDisplayMemberLabelType.equals( "shortName" ) || strDisplayMemberLabelType.equals( "mediumName" ) ) )
      m_strDisplayMemberLabelType = strDisplayMemberLabelType;
  }

  public String [] getPageButtonEvents()
  {
    // Cancel comes first, then apply. getPageButtonEventLabel maps each of these names to a
    // resource label and returns null for any other name.
    String strings [] = new String [ 2 ];
    strings [ 0 ] = "bi_cancel";
    strings [ 1 ] = "bi_applyDlg";

    return strings;
  }

  public String getPageButtonEventLabel( String strEventName )
  {
    if ( strEventName != null && strEventName.equals( "bi_cancel" ) )
      return getResourceString( "cancel" );

    if ( strEventName != null && strEventName.equals( "bi_applyDlg" ) )
      return getResourceString( "apply" );

    return null;
  }

  protected String getComponentPageTitle( RenderingContext rc )
  {
    // Graphs and crosstabs get their own titles; any other view, or no view, gets the generic
    // layout title.
    if ( m_view != null )
    {
      if ( m_view instanceof ThinGraph )
        return getResourceString( "graphLayoutTitle" );

      if ( m_view instanceof ThinCrosstab )
        return getResourceString( "crosstabLayoutTitle" );
    }
    return getResourceString( "layout" );
  }

  protected String getPageStatusText()
  {
    if ( m_view != null )
    {
      if ( m_view instanceof ThinGraph )
      {
        return getResourceString( "graphLayoutDescription" );
      }
      else
        if ( m_view instanceof ThinCrosstab )
        {
          return getResourceString( "crosstabLayoutDescription" );
        }
    }
    return getResourceString( "layoutCrosstabDescription" );
  }

  public int handleComponentEvent( QueryParameterProvider oQueryParameterProvider ) throws ThinException
  {
    // The event parameter must be present, since its name is compared without a null check.
    String strEventName = oQueryParameterProvider.getQueryParameter( "event" );
    int ret = 1;

    // For graphs, rotate and layout events are followed by a measure-layout check, and measure
    // layout events go to the graph controller. A result of 0 ends handling. Any other result, or
    // a non-graph view, falls through to the dispatch below, so a graph rotate that returned 1
    // runs handleRotateEvent a second time.
    if ( m_view instanceof ThinGraph )
    {
      GraphControllerAdapter thinController = ( GraphControllerAdapter ) ( ( ThinGraph ) m_view ).getThinController();
      if ( strEventName.equals( "bi_rotate" ) || strEventName.equals( "bi_layout" ) )
      {
        ret = handleRotateEvent( oQueryParameterProvider, strEventName );
        thinController.verifyGraphMeasureLayout();
      }
      else
        if ( strEventName.equals( "bi_measrl" ) )
        {
          ret = thinController.handleMeasureLayoutEvent( oQueryParameterProvider );
        }
    }

    if ( ret == 0 )
      return ret;

    if ( strEventName.equals( "bi_rotate" ) || strEventName.equals( "bi_layout" ) )
      return handleRotateEvent( oQueryParameterProvider, strEventName );

    if ( strEventName.equals( "bi_applyDlg" ) )
      return handleApplyPanelEvent( oQueryParameterProvider );

    if ( strEventName.equals( "bi_cancel" ) )
      return handleCancelEvent( oQueryParameterProvider );

    // An unrecognised event returns 1, or the graph controller's result.
    return ret;
  }
  
  protected int applyShowPageItem( QueryParameterProvider oQueryParameterProvider )
  {
    // The checkbox is visible only while a view is set, so its value is written back only then.
    // The result is always 0.
    if ( isShowPageItemVisible() )
      m_pageObj.apply( getView() );

    return 0;
  }

  private boolean isShowPageItemVisible()
  {
    return m_pageObj.isVisible();
  }

  private void setShowPageItemVisible( boolean val )
  {
    m_pageObj.setVisible( val );
  }

  public boolean isLayoutValid()
  {
    boolean bValidYX = false;

    DataAccess oDataAccess = getDataAccess();
    if ( oDataAccess != null )
    {
      try
      {
        // The layout is valid only when edges 1 and 0 each have at least one layer. No cursor, or
        // an out-of-range edge, counts as invalid.
        int nYLayerCount = oDataAccess.getLayerCount( 1 );
        int nXLayerCount = oDataAccess.getLayerCount( 0 );
        bValidYX = ( nYLayerCount > 0 && nXLayerCount > 0 );
      }
      catch ( EdgeOutOfRangeException e )
      {
      }
    }
    return bValidYX;
  }

  public boolean validateNext( QueryParameterProvider oQueryParameterProvider )
  {
    // Always returns true: it applies the page setting and re-verifies a graph's measure layout,
    // dropping any ThinException from that check.
    applyShowPageItem( oQueryParameterProvider );

    if ( m_view instanceof ThinGraph )
    {
      try
      {
        ( ( GraphControllerAdapter ) ( ( ThinGraph ) m_view ).getThinController() ).verifyGraphMeasureLayout();
      }
      catch ( ThinException ex )
      {
      }
    }
    return true;
  }

  protected int handleApplyPanelEvent( QueryParameterProvider oQueryParameterProvider )
  {
    validateNext( oQueryParameterProvider );
    // The view's data source must be a LayoutContext, or this cast fails. The apply event fires
    // only when applyLayoutAccess succeeds, which gives 0; otherwise the result is 1.
    LayoutContext oLayoutContext = ( LayoutContext ) getView().getDataSource();
    boolean bApplied = oLayoutContext.applyLayoutAccess( getLayoutAccess(), true );
    // event type 0: apply
    if ( bApplied )
      fireDialogEvent( new DialogEvent( this, 0, oQueryParameterProvider ) );
    return ( bApplied ) ? 0 : 1;
  }

  /**
   * Cancel only notifies listeners with event type 1 and returns 0. The edited LayoutAccess is
   * left as it is.
   */
  protected int handleCancelEvent( QueryParameterProvider oQueryParameterProvider )
  {
    // event type 1: cancel
    fireDialogEvent( new DialogEvent( this, 1, oQueryParameterProvider ) );
    return 0;
  }

  protected int handleRotateEvent( QueryParameterProvider oQueryParamProvider, String strParamName ) throws ThinException
  {
    try
    {
      boolean bLayout = false;
      if ( strParamName.equals( "bi_layout" ) )
        bLayout = true;
      // bi_layout and bi_rotate differ only in the last flag passed here. The five returned values
      // feed pivotOK and pivot in the same order.
      int[] anPivotParam = ControllerAdapter.processPivotParameters( oQueryParamProvider, null, getDataAccess(), false, bLayout );

      // A pivot the director rejects still returns 0. Only missing parameters, no director or a
      // DataException give 1.
      if ( anPivotParam == null || m_dataDirector == null )
        return 1;
      if ( m_dataDirector.pivotOK( anPivotParam [ 0 ], anPivotParam [ 1 ], anPivotParam [ 2 ], anPivotParam [ 3 ], anPivotParam [ 4 ] ) )
        m_dataDirector.pivot( anPivotParam [ 0 ], anPivotParam [ 1 ], anPivotParam [ 2 ], anPivotParam [ 3 ], anPivotParam [ 4 ] );
      return 0;
    }
    catch ( DataException e )
    {
      getErrorHandler().log(e.getMessage(), this.getClass().getName(), "handleRotateEvent"); //$NON-NLS-1$
    }

    return 1;
  }

  public UINode getContentUINode()
  {
    // Built once and cached, so later calls return the same bean bound to this dialog.
    if ( m_UINode == null )
      m_UINode = new AdvancedRotateBean( this );
     return m_UINode;
  }

  /**
   * Each data change or data arrival replaces m_dataAccess with the event's cursor. Waiting
   * notifications are ignored.
   */
  protected class LayoutListener implements DataDirectorListener
  {
    public void viewDataChanged( DataChangedEvent evt )
    {
      setDataAccess( evt.getDataAccess() );
    }

    public void viewDataAvailable( DataAvailableEvent evt )
    {
      setDataAccess( evt.getDataAccess() );
    }

    public void waitDataAvailable( WaitDataAvailableEvent evt )
    {
    }
  }

  public ThinDataviewCommon getView()
  {
    return m_view;
  }

  public void setView( ThinDataviewCommon view )
  {
    m_view = view;
    // In standalone mode the dialog makes its own LayoutAccess, so rotations do not reach the view
    // until applied. A state handler is attached to that same object for saving and restoring
    // layout state.
    if ( isStandalone() )
    {
      if ( m_view != null && m_view.getDataSource() instanceof LayoutContext )
      {
        LayoutContext lc = ( LayoutContext ) m_view.getDataSource();
        LayoutAccess la = lc.createCubeLayoutAccess();
        la.setCursorEvaluation( false );
        setLayoutAccess( la );

        // install state handler onto this layout access
        m_layoutAccessStateHandler = new LayoutAccessStateHandler();
        m_layoutAccessStateHandler.setLayoutAccess( la );
      }
      else
      {// no view, or the view's data source does not support LayoutAccess
        // The field is cleared directly here, so the previous director and listener stay in place.
        this.m_layoutAccess = null;
        m_layoutAccessStateHandler = null;
      }
    }
    if ( m_view != null )
    {
      // The page checkbox is reinitialised from each new view; with no view it is hidden.
      setShowPageItemVisible( true );//allows ShowPage to render if on this page
      m_pageObj.init( m_view );
    }
    else
      setShowPageItemVisible( false );
  }

  public boolean isStandalone()
  {
    return m_standalone;
  }

  public void setStandalone( boolean standalone )
  {
    m_standalone = standalone;
  }
  
  public UINode getProcessInputField() 
  {
    // Rendered as a hidden value, so a later request shows whether this dialog was on the
    // submitted page.
    return new FormValueBean( "bi_pi" + getEventOrigin(), "y" );
  }
  
  public void processInput( QueryParameterProvider oQueryParameterProvider ) throws ThinException
  {
    // Without the bi_pi marker for this origin, the base class is not asked to read the request.
    if ( notRendered( oQueryParameterProvider ) )
      return;
    super.processInput( oQueryParameterProvider );
  }
  
  protected boolean notRendered(QueryParameterProvider query)
  {
    String id = getEventOrigin();
    String fieldName = "bi_pi" + id;
    if(query.getQueryParameter(fieldName) == null)
      return true;
    return false;
  }

  public void establishBaseState() throws ThinException
  {
    // Both establish methods do nothing without a handler. false establishes base state; true
    // establishes a checkpoint.
    if ( m_layoutAccessStateHandler != null )
      m_layoutAccessStateHandler.establishState( false );
  }

  public void establishCheckpointState() throws ThinException
  {
    if ( m_layoutAccessStateHandler != null )
    {
      m_layoutAccessStateHandler.establishState( true );
    }
  }

  public void setStateAsObjectNode( ObjectNode oNode, boolean bCheckPoint )
      throws ThinException
  {
    if ( m_layoutAccessStateHandler != null )
    {
      // Layout state lives in a child node under LAYOUT_ID. A null node passes null to the
      // handler.
      ObjectNode oChild = ( oNode == null ) ? null : oNode.getPropertyValueAsObjectNode( LAYOUT_ID, true );
      m_layoutAccessStateHandler.setStateAsObjectNode( oChild, bCheckPoint );
    }
  }

  public ObjectNode getStateAsObjectNode( String strNodeName, boolean bCheckPoint ) throws ThinException
  {
    if ( m_layoutAccessStateHandler == null )
      return null;
    ObjectNode oObjectNode = new ObjectNode( strNodeName );
    boolean isEmpty = true;
    // for layout access
    ObjectNode oLeft = m_layoutAccessStateHandler.getStateAsObjectNode( LAYOUT_ID, bCheckPoint );
    if ( oLeft != null )
    {
      isEmpty = false;
      oObjectNode.addProperty( oLeft );
    }

    // Null is returned when there is no handler, or when the handler has no layout state to save.
    return isEmpty ? null : oObjectNode;
  }

  /**
   * Returns the item that controls the ShowPageItems.
   *
   * @return a ThinCheckBox whose check state will be applied to the view
   *         when the dialog is applied
   *
   */
  public ThinCheckBox getPageItemObj()
  {
    return m_pageObj;
  }

  private class ShowPageItem extends ThinCheckBox
  {
    ShowPageItem( AdvancedRotate d )
    {
      // Adds itself as a child of the dialog when constructed.
      super( "bi_page" ); //$NON-NLS-1$
      setText( "ct_showPageItems" ); //$NON-NLS-1$
      d.addChild( this );
    }

    void init( ThinDataviewCommon view )
    {
      // Clears the modified flag, picks the graph or crosstab text key, and checks the box to
      // match the view's current paging control visibility.
      super.init();
      setModified( false );
      if ( view instanceof ThinGraph )
        setText( "gc_showPageItems" ); //$NON-NLS-1$
      else
        setText( "ct_showPageItems" ); //$NON-NLS-1$
      setChecked( view.isPagingControlVisible() );
    }

    void apply( ThinDataviewCommon view )
    {
      // A null view leaves paging visibility unchanged.
      if ( view != null )
        view.setPagingControlVisible( isChecked() );
    }
  }
  
  protected ShowPageItem m_pageObj = null;
  protected String m_defaultName = "advr"; //$NON-NLS-1$
  protected UINode m_UINode = null;
  /**
   * Defaults to standalone, so setView builds its own LayoutAccess unless this is turned off
   * first.
   */
  protected boolean m_standalone = true;
  protected LayoutAccess m_layoutAccess = null;
  protected LayoutAccessStateHandler m_layoutAccessStateHandler = null;
  protected DataAccess m_dataAccess = null;
  protected DataDirector m_dataDirector = null;
  protected DataDirectorListener m_listener = null;
  protected ThinDataviewCommon m_view = null;
  protected String m_strDisplayLabelType = null;
  protected String m_strDisplayMemberLabelType = null;
  /**
   * Property name for the layout state inside the saved ObjectNode.
   */
  private static final String LAYOUT_ID = "la"; //$NON-NLS-1$
}

package oracle.dss.thin.beans.tools;

import java.util.Locale;

import oracle.cabo.ui.UINode;
import oracle.dss.dataView.datacache.BaseCachedDataSource;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.ThinGraph;

/** Tool which provides the ability to switch between a tabular view and
 *  a graph view.
 */

public class ViewTypeTool extends BaseViewTool
{

  /**
   * Two view types are offered by default, crosstab and graph; TABLE is not in the default list.
   */
  public ViewTypeTool()
  {
    setThinBeanName( m_defaultName );

    m_viewTypes = new String[] {ViewTypeTool.CROSSTAB, ViewTypeTool.GRAPH};
  }

  /** Handle a component event.
   *  Returns 0 when the event was handled, 1 otherwise.
   */
  public int handleComponentEvent(QueryParameterProvider params)
    throws ThinException
  {
    // 1 means the event was not handled; only the two event names below return 0.
    int result = 1;

    // Assumes the request carries an "event" parameter, since equals is called on it directly.
    String event = params.getQueryParameter("event");
    if (event.equals("bi_adViewType"))
    {
      fireViewToolEvent(new ViewToolEvent(this, "bi_adViewType", params));
      result = 0;
    }
    else if (event.equals("bi_viewType"))
    {
      result = handleViewTypeChangedEvent(params);
    }

    return result;
  }

  protected int handleViewTypeChangedEvent(QueryParameterProvider params)
  {
    // Each parameter name below is "bi_vt", "bi_gt" or "bi_gst" with this event origin appended.
    String originCont =
      BaseThinBeanUI.getEventOrigin(params);

    String viewType = params.getQueryParameter("bi_vt"+originCont);
    if ((viewType != null) && viewType.equals("graph"))
    {
      String graphType =
        params.getQueryParameter("bi_gt"+originCont);
      String graphSubtype =
        params.getQueryParameter("bi_gst"+originCont);
      // If either number is missing or unparsable, the error is reported and control falls through
      // to a plain view-type event, so the switch to "graph" still happens.
      try
      {
        int g = Integer.parseInt(graphType);
        int gs = Integer.parseInt(graphSubtype);

        fireViewToolEvent(new ViewTypeChangedEvent(this, "graph", g, gs,
                                                   params));
        return 0;
      }
      catch (NumberFormatException nfe)
      {
        getErrorHandler().error(nfe, getClass().getName(), "handleViewTypeChangedEvent()");
      }
    }

    // Also reached for non-graph types and for a null view type; this method always returns 0.
    fireViewToolEvent(new ViewTypeChangedEvent(this, viewType, params));
    return 0;
  }

  public void setGraphTypeConverter(GraphTypeConverter gtc)
  {
    m_graphTypeConverter = gtc;
    // gtc must not be null; it is given the tool's locale at once so its text matches the tool.
    m_graphTypeConverter.setLocale(getLocale());
  }

  public GraphTypeConverter getGraphTypeConverter()
  {
    return m_graphTypeConverter;
  }

  /**
   *  Set the view associated with this view tool.  This is the view that
   *  will either become a graph or a crosstab.
   */
  public void setView(ThinDataviewCommon thinView)
  {
    super.setView(thinView);

    // Only a graph view supplies a graph type converter.
    m_graphTypeConverter = null;
    if( thinView != null && thinView instanceof ThinGraph )
      setGraphTypeConverter( ((ThinGraph)thinView).getGraphTypeConverter() );
  }

  /** Get the UINode that represents this tool's content.
   */
  public UINode getContentUINode()
  {
    // The UI node is built once on first request and reused after that.
    if (m_UINode == null)
      m_UINode = new ViewTypeToolBean(this);

    return m_UINode;
  }

  public String getDisplayName()
  {
    // A display name set explicitly wins; otherwise the localized "viewType" resource string is
    // used.
    String displayName = super.getDisplayName();
    if( displayName == null )
      displayName = getResourceString("viewType");

    return displayName;
  }

  public void setLocale( Locale locale )
  {
    super.setLocale( locale );

    if( m_graphTypeConverter != null )
      m_graphTypeConverter.setLocale( locale );
  }

  public boolean isEnabled()
  {
    // Enabled only when the base state is enabled, a view is attached, and that view's data source
    // is not cached data.
    boolean retval = super.isEnabled() && getView() != null;

    if( retval )
    {
      // If the data source for this view is cached data, disable
      // this tool.
      if( getView().getDataSource() instanceof BaseCachedDataSource )
        retval = false;
    }

    return retval;
  }

  /**
   * Returns the viewTypes available for this viewtype tool.
   * The valid possibilities include crosstab, table and graph through CROSSTAB, TABLE and GRAPH static constants.
   * Default value is crosstab and graph.
   */
  public String[] getViewTypes()
  {
    return m_viewTypes;
  }

  /**
   * Sets the viewTypes available for this viewtype tool.
   * The valid possibilities include crosstab, table and graph through CROSSTAB, TABLE and GRAPH static constants.
   * Default value is crosstab and graph.
   */
  public void setViewTypes( String[] viewTypes )
  {
    // The array is stored as given, not copied, and getViewTypes returns the same array.
    m_viewTypes = viewTypes;
  }

  /////////////////////////////////////////////////////////////////////
  // Fields and constants
  /////////////////////////////////////////////////////////////////////

  protected String m_defaultName = "vtt";

  protected String m_viewType;
  protected GraphTypeConverter m_graphTypeConverter;

  protected UINode m_UINode;

  protected String[] m_viewTypes = null;

  protected boolean m_crosstabDisplayed = true;
  protected boolean m_tableDisplayed = true;
  protected boolean m_graphDisplayed = true;

  public static final String CROSSTAB = "crosstab";
  public static final String TABLE = "table";
  public static final String GRAPH = "graph";

}

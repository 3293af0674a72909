/*
 * Builds two independent view toolbars, each with its own crosstab, table and graph registered
 * with the session's request handler, and a listener that switches that toolbar's view when the
 * view type tool reports a new type. getUINodes rebuilds the page on each call, stacking each
 * toolbar followed by the bean for whichever view it currently shows. setLocale passes locale
 * changes on to both toolbars.
 */
package oracle.dss.thin.test;

import java.util.Locale;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.gui.GraphTypeConverterAdapter;
import oracle.dss.thin.beans.crosstab.CrosstabBean;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.GraphBean;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.table.TableBean;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.thin.beans.toolbar.ViewToolbar;
import oracle.dss.thin.beans.toolbar.ViewToolbarBean;
import oracle.dss.thin.beans.tools.ViewToolEvent;
import oracle.dss.thin.beans.tools.ViewToolListener;
import oracle.dss.thin.beans.tools.ViewTypeChangedEvent;
import oracle.dss.util.DataSource;
import oracle.dss.util.Utility;

/**
 * This is a test session for the view type tool, switching each toolbar's
 * view between a crosstab, a table and a graph.
 *
 */
public class ViewTypeToolTestSession extends TestSession
{
  /**
   * Constructor.
   */
  public ViewTypeToolTestSession(TestServlet servlet)
  {
    // super must run first because it creates m_handler, which createComponents uses to register
    // every bean.
    super(servlet);
    // The count becomes a suffix of each bean name, such as thinCrosstab1 and thinCrosstab2, which
    // keeps the two sets apart in the handler.
    m_toolbar1 = createComponents(1);
    m_toolbar2 = createComponents(2);
  }

  /**
   * Any exception during setup, such as the sample data source class not loading, is printed and
   * null is returned instead of a toolbar.
   */
  protected ViewToolbar createComponents(int count)
  {
    try
    {
      ThinCrosstab crosstab;
      ThinTable table;
      ThinGraph graph;
      DataSource ds;

      // Create the crosstab.
      crosstab = new ThinCrosstab();
      crosstab.setPagingControlVisible(true);
      // Loaded by class name, so that class must be on the classpath with a public no-argument
      // constructor; the graph gets its own separate instance below.
      ds = (DataSource) Class.forName("oracle.dss.samples.dataSource.AsymmetricDrillablePagingDataSource").newInstance();
      crosstab.setDataSource(ds);
      crosstab.setThinBeanName("thinCrosstab"+count);
      m_handler.registerThinBean(crosstab);

      // Create the table
      table = new ThinTable();
      table.setPagingControlVisible(true);
      ds = new LayoutLocalDataSource();
      table.setDataSource(ds);
      table.setThinBeanName("thinTable"+count);
      m_handler.registerThinBean(table);

      // Create the graph
      graph = new ThinGraph();
      graph.setPagingControlVisible(true);
      ds = (DataSource) Class.forName("oracle.dss.samples.dataSource.AsymmetricDrillablePagingDataSource").newInstance();
      graph.setDataSource(ds);
      graph.setThinBeanName("thinGraph"+count);
      GraphTypeConverterAdapter gtca;
      // A converter is added only when the graph has none; the listener later relies on
      // getGraphTypeConverter to apply the chosen graph type.
      if (graph.getGraphTypeConverter() == null)
      {
        gtca = new GraphTypeConverterAdapter();
        gtca.setLocale(graph.getLocale());
        graph.setGraphTypeConverter(gtca);
      }
      m_handler.registerThinBean(graph);

      // Create the viewToolbar.
      ViewToolbar viewToolbar = new ViewToolbar();
      viewToolbar.setThinBeanName("toolbar"+count);
      // Each toolbar starts out showing its crosstab.
      viewToolbar.setView(crosstab);
      m_handler.registerThinBean(viewToolbar);

      // Add the listener.
      viewToolbar.addViewToolListener(new TestViewToolListener(viewToolbar, crosstab, table, graph));
      
      return viewToolbar;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
      
    
  }
  
  /**
   * Get the nodes for the session.  @see TestSession
   */
  public UINode[] getUINodes()
  {
    StackLayoutBean bean = new StackLayoutBean();      
    bean.setSeparator(new SpacerBean(1,10));

    addComponents(bean, m_toolbar1);
    addComponents(bean, m_toolbar2);

    UINode[] nodes = new UINode[1];
    nodes[0] = bean;
    return nodes;
  }

  protected void addComponents(StackLayoutBean bean, ViewToolbar toolbar)
  {
    // The toolbar bean always comes first, followed by the bean for its current view.
    bean.addIndexedChild(new ViewToolbarBean(toolbar));
    ThinDataviewCommon dataview = toolbar.getView();
    // The view bean is picked by the runtime type of the current view; a view of any other type
    // adds only the toolbar.
    if (dataview instanceof ThinCrosstab)
    {
      bean.addIndexedChild(new CrosstabBean((ThinCrosstab)dataview));
    }
    else if (dataview instanceof ThinTable)
    {
      bean.addIndexedChild(new TableBean((ThinTable)dataview));
    }
    else if (dataview instanceof ThinGraph)
    {
      bean.addIndexedChild(new GraphBean((ThinGraph)dataview));
    }
  }

  /**
   * Set the locale.
   */
  public void setLocale(Locale locale)
  {
    // Nothing happens unless the locale differs, as judged by Utility.compareObj; null toolbars,
    // left by a failed createComponents, are skipped.
    if (Utility.compareObj(m_locale, locale) == false)
    {
      System.out.println("Setting locale to: " + locale);
      m_locale = locale;
      if (m_toolbar1 != null)
      {
        m_toolbar1.setLocale(locale);
      }
      if (m_toolbar2 != null)
      {
        m_toolbar2.setLocale(locale);
      }
    }
  }

  /**
   * Holds the three views of one toolbar and points that toolbar at the one named by a view type
   * change.
   */
  protected class TestViewToolListener implements ViewToolListener
  {
    public TestViewToolListener(ViewToolbar toolbar, ThinCrosstab crosstab, ThinTable table, ThinGraph graph)
    {
      m_toolbar = toolbar;
      m_crosstab = crosstab;
      m_table = table;
      m_graph = graph;
    }

    /**
     * Handle the event.
     *
     * @param event A ViewToolEvent
     */
    public void handleViewToolEvent(ViewToolEvent event)
    {
      System.out.println(event);
      // The cast assumes every event this listener receives is a ViewTypeChangedEvent.
      ViewTypeChangedEvent vtce = (ViewTypeChangedEvent) event;
      String viewType = vtce.getViewType();
      System.out.println("New view type: " + viewType);
      // A null view type is ignored, and a type other than the three names below also leaves the
      // view unchanged.
      if (viewType == null)
      {
        return;
      }
      
      if (viewType.equals("crosstab"))
      {
        m_toolbar.setView(m_crosstab);
      }
      else if (viewType.equals("table"))
      {
        m_toolbar.setView(m_table);
      }
      else if (viewType.equals("graph"))
      {
        // The graph type and subtype from the event are applied before the switch, so the graph
        // shows the chosen type on the next render.
        GraphTypeAndSubtype gtas = new GraphTypeAndSubtype(vtce.getGraphType(), vtce.getGraphSubtype());
        m_graph.getGraphTypeConverter().setTypeAndSubtype(m_graph, gtas);
        System.out.println("Set the graph type and subtype to: Type: "+m_graph.getGraphTypeConverter().getTypeAndSubtype(m_graph).type+"; Subtype: "+m_graph.getGraphTypeConverter().getTypeAndSubtype(m_graph).subtype);
        m_toolbar.setView(m_graph);
      }
      
    }

    protected ViewToolbar m_toolbar;
    protected ThinCrosstab m_crosstab;
    protected ThinTable m_table;
    protected ThinGraph m_graph;
  }
    
  protected ViewToolbar m_toolbar1;
  protected ViewToolbar m_toolbar2;
}

package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.graph.GraphUtils;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UITickLabel;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
* <p>This class implements the X Axis Labels Section of the graph customizer wizard. This 
* section allows you to specify how the labels on the x-axis are drawn. It retrieves 
* and stores information in the UIDataAxis object of the X axis, or in the O1 tick label 
* when the graph supports an O1 axis.</p>
*/
public class XAxisLabelsSection extends YAxisScaleSection
{
  private static final String S_SKIP_LABELS_NAME = "lbl";

  /**
   * Constructor.
   */
  public XAxisLabelsSection() 
  {
    setThinBeanName("xs");
  }

  /**
   * Gets the title for this sheet which is displayed on the tab.
   * @return The title
   */
  public String getTitle()
  {
    // When the parent reports its Y1 scale title, this page shows the X axis labels title instead.
    if (super.getTitle() == getResourceString("Y1AxisScaleSectionTitle"))
    {
      return getResourceString("XAxisLabelsSectionTitle");
    }
    else
    {
      return super.getTitle();
    }
  }

  /**
   * Gets the UINode to render into the wizard. 
   * @param context Rendering context.
   * @return UINode Node for entire scale section.
   */
  public UINode getContentUINode(RenderingContext context)
  {
      return new XAxisLabelsSectionBean(this);
  }

  /**
   * Validates the contents of this page and persists the state in the graph. 
   * @return true Validation successful, false Validation failed.
   */
  public boolean validateNext(QueryParameterProvider uiinfo)
  {
    // A hidden page stores nothing and always validates.
    if (!isVisible())
    {
      return true;
    }

    ThinGraph graph = getGraph();
    // Graphs with an O1 axis keep the skip mode on the O1 tick label, not on the X1 data axis. The
    // value is written only when it differs.
    if (graph.isO1AxisSupported())
    {
      UITickLabel o1Label = graph.getUIO1TickLabel();
      if (_tickLabelSkipMode != o1Label.getTickLabelSkipMode())
        o1Label.setTickLabelSkipMode(_tickLabelSkipMode);

      return true;
    }
    else
    {
      return super.validateNext(uiinfo);
    }
  }

  /**
   * Validates the contents of this page and persists the state in the graph. 
   * @return true Validation successful, false Validation failed.
   */
  public boolean validatePrevious(QueryParameterProvider uiinfo)
  {
    return validateNext(uiinfo);
  }

  protected void processComponentInput(QueryParameterProvider uiinfo)
        throws ThinException
  {
    if (!isVisible())
    {
      return;
    }
    ThinGraph graph = getGraph();
    if (graph.isO1AxisSupported())
    {
      // A missing or empty parameter leaves the current skip mode unchanged.
      String value = uiinfo.getQueryParameter(getParameterName());
      if (value == null || value.length() <= 0)
        return;

      // "1" maps to skip mode 0. Any other non-empty value maps to 1.
      if (value.equals("1"))
        _tickLabelSkipMode = 0;
      else
        _tickLabelSkipMode = 1;
    }
    else
    {
      super.processComponentInput(uiinfo);
    }
  }
  
  public String getParameterName()
  {
    // The parameter name is the event origin followed by "lbl".
    return getEventOrigin() + S_SKIP_LABELS_NAME;
  }

  /**
   * Gets the UIDataAxis for this page.
   * @param graph The ThinGraph object to get the UIDataAxis from.
   */
  protected UIDataAxis getDataAxis(ThinGraph graph)
  {
    return graph.getX1Axis();
  }

  /**
   * Get the Tick label skip mode at trend graphs.
   * @return int tick label skip mode.
   */
  public int getTickLabelSkipMode()
  {
    // -1 means the mode has not yet been read from the graph.
    if (_tickLabelSkipMode == -1)
    {
      init();
    }
    return _tickLabelSkipMode;
  }

  /**
   * Initializes the state of this page from the graph.
   */
  public void init()
  {
    ThinGraph graph = getGraph();
    if (graph.isO1AxisSupported())
    {
      UITickLabel o1Label = graph.getUIO1TickLabel();
      _tickLabelSkipMode = o1Label.getTickLabelSkipMode();
    }
    else
    {
      super.init();
    }
  }

  public void determineVisibility()
  {
    ThinGraph graph = getGraph();
    // Pie graphs and O1 time-axis graphs hide this page. Other O1 graphs show it and hide the Y
    // axis scale section instead.
    if (GraphUtils.isPieGraph(graph.getGraphType()))
    {
      // XAxis doesn't apply for pie graphs
      setVisible(false);
    }
    else
    {
      if (graph.isO1AxisSupported())
      {
        if (graph.getPFJ().isTimeAxis())
          setVisible(false);
        else
        {
          setVisible(true);
          setYAxisScaleSectionVisible(false);
        }
      }
      else
        super.determineVisibility();
    }
  }

  public void establishBaseState() throws ThinException
  {
    // Snapshot used by setStateAsObjectNode when a non-checkpoint node has no skip-mode property.
    m_baseState = _tickLabelSkipMode;
  }

  public void establishCheckpointState() throws ThinException
  {
    // Snapshot used by setStateAsObjectNode when a checkpoint node has no skip-mode property.
    m_checkpointState = _tickLabelSkipMode;
  }

  public void setStateAsObjectNode(ObjectNode node, boolean isCheckpoint)
         throws ThinException
  {
    super.setStateAsObjectNode(node, isCheckpoint);
    ThinGraph graph = getGraph();
    if (graph.isO1AxisSupported())
    {
      PropertyNode state = null;
      // A null node or a missing property falls back to the checkpoint or base snapshot.
      state = (node == null ? null : node.getProperty(S_SKIP_LABELS_NAME));
      if (state != null)
        _tickLabelSkipMode = state.getValueAsInteger();
      else
        _tickLabelSkipMode = 
          (isCheckpoint ? m_checkpointState : m_baseState);
    }
  }

  public ObjectNode getStateAsObjectNode(String name, boolean isCheckpoint)
            throws ThinException
  {
    boolean outputState = false;
    ObjectNode componentState = super.getStateAsObjectNode(name, isCheckpoint);
    if (componentState != null)
      outputState = true;

    // The skip mode is written only when it differs from the base snapshot and the graph has an O1
    // axis. The method returns null when neither the parent nor this page has state to write.
    int base = m_baseState;
    if (base != _tickLabelSkipMode)
    {
      ThinGraph graph = getGraph();
      if (graph.isO1AxisSupported())
      {
        if (componentState == null)
        {
          componentState = new ObjectNode(name);
        }
        componentState.addProperty(S_SKIP_LABELS_NAME, _tickLabelSkipMode);
        outputState = true;
      }
    }
    return (outputState ? componentState : null);
  }
  
  // base state of the component
  private int m_baseState = -1;

  // checkpoint state of the component
  private int m_checkpointState = -1;

  // Tick label storage if framework is o1axis
  private int _tickLabelSkipMode = -1;
}

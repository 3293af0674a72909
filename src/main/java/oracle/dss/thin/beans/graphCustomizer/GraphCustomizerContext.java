/*
 * Holds a ThinGraph being edited by a graph customizer and copies it into another graph when the
 * edits are applied or cloned. setView makes sure the graph has a type converter, which
 * setGraphTypeAndSubtype then uses to change the chart type and tell listeners. Listeners are kept
 * in a PropertyChangeSupport that is only created when the first listener is added. copyGraph
 * resets the target to default values and then loads the source's style and XML, logging any
 * parse, I/O or SAX error through the source's error handler. Saving and restoring state adds the
 * graph's state string to the superclass ObjectNode under the "sgraph" property.
 */
package oracle.dss.thin.beans.graphCustomizer;

import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import oracle.dss.dataView.DataviewDefaultValues;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UISeries;
import oracle.dss.graph.gui.GraphTypeConverterAdapter;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class GraphCustomizerContext
extends DataviewPageContext
{
  /**
   * Property name under which the graph's state string is stored in, and read from, the ObjectNode
   * in the state methods below.
   */
  public static final String S_GRAPH = "sgraph";
  public static final String STYLE_PATH_PROP = "StylePath";
  public static final String GRAPH_TYPE_PROP = "GraphType";
  /**
   * Stays null until the first listener is added; while null, firePropertyChange and
   * removePropertyChangeListener do nothing.
   */
  protected PropertyChangeSupport eventSupport;

  public GraphCustomizerContext()
  {
  }

  public GraphCustomizerContext(ThinGraph gView)
  {
    super(gView);
  }

  /**
   * Cursor evaluation is turned on in both branches, and any view that is not a ThinGraph always
   * gets a cube layout access.
   */
  protected LayoutAccess createLayoutAccess(ThinDataviewCommon dvc, LayoutContext lc)
  {
    LayoutAccess la = null;
    if(dvc instanceof ThinGraph)
    {
      // data director type 1 is relational
      la = ((ThinGraph)dvc).getDataDirectorType() == 1
        ? lc.createRelationalLayoutAccess() : lc.createCubeLayoutAccess();
      la.setCursorEvaluation(true);
    }
    else
    {
      la = lc.createCubeLayoutAccess();
      la.setCursorEvaluation(true);
    }
    return la;
  }


  /**
   * The superclass stores the view first, so getView() returns the new graph here. Giving the
   * graph a converter when it has none lets setGraphTypeAndSubtype call the converter without a
   * null check. The converter uses the graph's locale. A view that is not a ThinGraph fails the
   * cast.
   */
  public void setView(ThinDataviewCommon thinDataview)
  {
    super.setView(thinDataview);
    ThinGraph thinGraph = (ThinGraph)getView();
    if(thinGraph.getGraphTypeConverter() == null)
    {
      GraphTypeConverter gtc = new GraphTypeConverterAdapter();
      gtc.setLocale(thinGraph.getLocale());
      thinGraph.setGraphTypeConverter(gtc);
    }
  }

 
  /**
   * Does nothing when no view is set or when both values equal the current ones. For example, if
   * the graph is type 3 subtype 1, a call with (3, 1) fires nothing, while (3, 2) sets the new
   * pair and fires GraphType with the old and new GraphTypeAndSubtype objects.
   */
  public void setGraphTypeAndSubtype(int type, int subtype)
  {
    ThinGraph thinGraph = (ThinGraph)getView();
    if(thinGraph != null)
    {
      GraphTypeConverter gtc = thinGraph.getGraphTypeConverter();
      GraphTypeAndSubtype oldGTAS = gtc.getTypeAndSubtype(thinGraph);
      if((oldGTAS.type != type) ||
          (oldGTAS.subtype != subtype))
      {
        GraphTypeAndSubtype newGTAS = new GraphTypeAndSubtype(type, subtype);
        gtc.setTypeAndSubtype(thinGraph, newGTAS);
        firePropertyChange(GRAPH_TYPE_PROP, oldGTAS, newGTAS);
      }
    }
  }

 
  /**
   * The clone is a new ThinGraph that goes through copyGraph, so it starts from defaults and then
   * takes the source's style and XML.
   */
  public ThinDataviewCommon cloneDataView(ThinDataviewCommon dvcView)
  {
    ThinGraph clone = new ThinGraph();
    copyGraph( (ThinGraph) dvcView, clone);
    return clone;
  }

  /**
   * The working view is copied into the target only when the target is a ThinGraph, but the
   * superclass apply runs in either case.
   */
  public void apply(ThinDataviewCommon dvcView)
  {
    if(dvcView instanceof ThinGraph)
    {
      ThinGraph graph = (ThinGraph)dvcView;
      ThinGraph source = (ThinGraph) getView();
      copyGraph(source, graph);
    }
    super.apply();
  }

  public void apply()
  {
    // Applies the edits to the original data view held by the superclass.
    apply(m_originalDataView);
  }


  /**
   * Runs before copyGraph copies the style and XML, so those copies are applied on top of these
   * defaults. The subtitle and footnote get the same base title text as the title.
   */
  private void resetToDefault(ThinGraph graph, ThinGraph source)
  {    
    UISeries series = graph.getUISeries();
    series.setDefaultMarkerType(GraphDefaultValues.getSeriesDefaultMarkerType());
    series.setDefaultAssignedToY2(GraphDefaultValues.getSeriesDefaultAssignedToY2());   
    graph.setGraphType(GraphDefaultValues.getGraphType());
    graph.getDataviewTitle().setText(DataviewDefaultValues.getBaseTitleText());
    graph.getDataviewSubtitle().setText(DataviewDefaultValues.getBaseTitleText());
    graph.getDataviewFootnote().setText(DataviewDefaultValues.getBaseTitleText());
    graph.getUIX1Title().setVisible(false);
    graph.getUIY1Title().setVisible(false);
    graph.getUIY2Title().setVisible(false);
    graph.getUIO1Title().setVisible(false);
    graph.getUIX1Title().setText(GraphDefaultValues.getX1TitleText());
    graph.getUIY1Title().setText(GraphDefaultValues.getY1TitleText());
    graph.getUIY2Title().setText(GraphDefaultValues.getY2TitleText());
    graph.getUIO1Title().setText(GraphDefaultValues.getO1TitleText());
    graph.getUISlice().setLabelPosition(GraphDefaultValues.getLabelPosition());
    graph.setPagingControlVisible(DataviewDefaultValues.isPagingControlVisible());
    Dimension d = new Dimension(GraphDefaultValues.getImageWidth(),
                                GraphDefaultValues.getImageHeight());   
    graph.setImageSize(d);        
    // The check is made on the source graph, not the target. With O1 support only the O1 tick
    // label skip mode is reset. Without it, the X1 data axis is reset instead, and unlike Y1 and
    // Y2 it gets no explicit major tick step.
    if (source.isO1AxisSupported())
    {
      graph.getUIO1TickLabel().setTickLabelSkipMode(GraphDefaultValues.getTickLabelSkipMode());
    }
    else
    {
      UIDataAxis uiDataAxis = graph.getX1Axis();
      uiDataAxis.setAxisMinValue(uiDataAxis.getAxisMinAutoValue());
      uiDataAxis.setAxisMinAutoScaled(GraphDefaultValues.isX1AxisMinAutoScaled());
      uiDataAxis.setAxisMaxValue(uiDataAxis.getAxisMaxAutoValue());
      uiDataAxis.setAxisMaxAutoScaled(GraphDefaultValues.isX1AxisMaxAutoScaled());
      uiDataAxis.setMajorTickStepAutomatic(GraphDefaultValues.isX1MajorTickStepAutomatic());
    }
    // For each Y axis, the minimum and maximum are set from that axis's current auto values, and
    // the auto-scale flags and tick step come from the defaults.
    UIDataAxis uiDataAxis = graph.getY1Axis();
    uiDataAxis.setAxisMinValue(uiDataAxis.getAxisMinAutoValue());
    uiDataAxis.setAxisMinAutoScaled(GraphDefaultValues.isY1AxisMinAutoScaled());
    uiDataAxis.setAxisMaxValue(uiDataAxis.getAxisMaxAutoValue());
    uiDataAxis.setAxisMaxAutoScaled(GraphDefaultValues.isY1AxisMaxAutoScaled());
    uiDataAxis.setMajorTickStep(GraphDefaultValues.getY1TickStep());
    uiDataAxis.setMajorTickStepAutomatic(GraphDefaultValues.isY1MajorTickStepAutomatic());
    uiDataAxis = graph.getY2Axis();
    uiDataAxis.setAxisMinValue(uiDataAxis.getAxisMinAutoValue());
    uiDataAxis.setAxisMinAutoScaled(GraphDefaultValues.isY2AxisMinAutoScaled());
    uiDataAxis.setAxisMaxValue(uiDataAxis.getAxisMaxAutoValue());
    uiDataAxis.setAxisMaxAutoScaled(GraphDefaultValues.isY2AxisMaxAutoScaled());
    uiDataAxis.setMajorTickStep(GraphDefaultValues.getY2TickStep());
    uiDataAxis.setMajorTickStepAutomatic(GraphDefaultValues.isY2MajorTickStepAutomatic());      
  }

  /**
   * Runs in this order: reset, style, XML, error handler. If setXML throws, the error is logged
   * and the target keeps the defaults and the style, but does not get the source's error handler.
   */
  private void copyGraph(ThinGraph source, ThinGraph graph)
  {
    try
    {
      resetToDefault(graph, source);
      graph.setStyle(source.getStyle());
      graph.setXML(source.getXML(false), 0);
      graph.addErrorHandler(source.getErrorHandler());
    }
    catch(BIParseException e)
    {
      source.getErrorHandler().log(e.getMessage(), getClass().getName(), "copyGraph(ThinGraph, ThinGraph)");
    }
    catch(BIIOException e)
    {
      source.getErrorHandler().log(e.getMessage(), getClass().getName(), "copyGraph(ThinGraph, ThinGraph)");
    }
    catch(BISAXException e)
    {
      source.getErrorHandler().log(e.getMessage(), getClass().getName(), "copyGraph(ThinGraph, ThinGraph)");
    }
  }


  public boolean isPartialRenderEnabled()
  {
    return m_partialRenderedEnabled;
  }
  public void setPartialRenderEnabled(boolean enable)
  {
    m_partialRenderedEnabled = enable;
  }
  /**
   * Defaults to true.
   */
  protected boolean m_partialRenderedEnabled = true;


  public boolean isAxisJavaScriptRendered()
  {
    return _axisScriptRendered;
  }
  public void setAxisJavaScriptRendered(boolean rendered)
  {
     _axisScriptRendered = rendered;
  }
  /**
   * Defaults to false.
   */
  private boolean _axisScriptRendered = false;

 
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if(eventSupport == null)
    {
      // The context itself is the source of every event fired through this support.
      eventSupport = new PropertyChangeSupport(this);
    }

    eventSupport.addPropertyChangeListener(listener);
  }


  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if(eventSupport != null)
    {
      eventSupport.removePropertyChangeListener(listener);
    }
  }


  /**
   * PropertyChangeSupport fires nothing when the old and new values are equal and not null.
   */
  protected void firePropertyChange(String name, Object oldValue, Object newValue)
  {
    if(eventSupport != null)
    {
      eventSupport.firePropertyChange(name, oldValue, newValue);
    }
  }
  

    /**
     * Does nothing without a view. Otherwise the superclass state is set first and then the
     * graph's state.
     */
    public void establishBaseState() throws ThinException
    {
        if (getView() != null) {
            super.establishBaseState();
            ((ThinGraph)getView()).establishBaseState();
        }
    }


    public void establishCheckpointState() throws ThinException
    {
        if (getView() != null) {
            super.establishCheckpointState();
            ((ThinGraph)getView()).establishCheckpointState();
        }
    }

    

  
    /**
     * The superclass always restores its part. Then, if a view is set, the graph gets the "sgraph"
     * string, or null when the node is null or lacks that property.
     */
    public void setStateAsObjectNode(ObjectNode objectNode, boolean createCheckpoint) throws ThinException
    {
    
        super.setStateAsObjectNode(objectNode, createCheckpoint);
        
            if (getView() != null) {    
                PropertyNode propertyNode = (objectNode == null)
                                                                    ? null 
                                                                    : objectNode.getProperty(S_GRAPH);
                if (propertyNode != null)
                    ((ThinGraph)getView()).setState(propertyNode.getValueAsString());
                else // need to reset to default                
                    ((ThinGraph)getView()).setState(null);
           
            }       
    }
 

    /**
     * Returns the node when either the superclass produced one or the graph has a non-empty state.
     * If only the graph has state, a new node named nodeName is created to hold it. For example, a
     * null superclass node and an empty graph state give null.
     */
    public ObjectNode getStateAsObjectNode(String nodeName, boolean resetOnLoad) throws ThinException
    {    
        boolean hasValidNode = false;
 
        ObjectNode node = super.getStateAsObjectNode(nodeName, resetOnLoad);

            hasValidNode = (node != null);
            if (getView() != null) {
                String gspec = ((ThinGraph)getView()).getState();
                if (gspec != null && gspec.length() > 0) {
                    hasValidNode = true;
                    if (node == null) {
                        node = new ObjectNode(nodeName);
                    }
                    node.addProperty(S_GRAPH, gspec);                        
                }
            }

        return hasValidNode ? node : null;

    }
  
}

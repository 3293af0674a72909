package oracle.dss.thin.beans.graph;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * Renders the "graph" element. The model attribute takes a ThinGraph, a BoundValue or a data
 * binding name, and each setter replaces the value set before.
 */
public class GraphBean extends BaseWebBean
{
  /**
   * Simple default constructor for GraphBean.
   */
  public GraphBean()
  {
    super("http://xmlns.oracle.com/bibeans", "graph", null);
    // Both constructors register the BI bean renderers before any attribute is set.
    CaboUtils.registerBIBeanRenderers();
  }
  /**
   * Simple constructor for GraphBean which takes an object as a parameter in order
   * to set the model attribute. Can be either a direct object reference or a BoundValue that
   * indirectly identifies the object.
   * @param value The BoundValue or direct reference.
   */
  public GraphBean(Object value)
  {
    super("http://xmlns.oracle.com/bibeans", "graph", null);
    CaboUtils.registerBIBeanRenderers();
    setAttributeValue(GRAPH_ATTR, value);
  }
  /**
   * Sets the BoundValue for this object\'s model attribute. To set directly, use setGraph(ThinGraph).
   * @param boundValue The desired BoundValue for this object\'s model attribute.
   */
  public final void setGraph(BoundValue boundValue)
  {
    setAttributeValue(GRAPH_ATTR, boundValue);
  }
  /**
   * Sets the direct value for this object\'s model attribute.
   * @param graph The desired direct value for the model attribute.
   */
  public final void setGraph(ThinGraph graph)
  {
    setAttributeValue(GRAPH_ATTR, graph);
  }
  /**
   * Sets the data binding information for the model attribute.
   * @param bindingName The desired data binding name for this object\'s model attribute.
   */
  public final void setGraphBinding(String bindingName)
  {
    // A binding name replaces any direct ThinGraph or BoundValue set earlier.
    setAttributeValue(GRAPH_ATTR, new DataBoundValue(bindingName));
  }
  /**
   * Sets the data binding information for the model attribute.
   * @param bindingName The desired data binding name for this object\'s model attribute.
   * @param defaultName The desired default name for this object\'s model attribute.
   * @param scope The desired scope for this object\'s model attribute.
   */
  public final void setGraphBinding(String bindingName, String defaultName, String scope)
  {
    setAttributeValue(GRAPH_ATTR, new DataBoundValue(bindingName, defaultName, scope));
  }
  /**
   * Returns the value of the model attribute.
   */
  public final Object getGraph()
  {
    return getAttributeValue(GRAPH_ATTR);  
  }

  public final void setImageSource(String src)
  {
    // Uses the standard UIX SOURCE_ATTR key rather than a BI-specific key.
    setAttributeValue(UIConstants.SOURCE_ATTR, src);
  }
  public final Object getImageSource()
  {
    return getAttributeValue(UIConstants.SOURCE_ATTR);
  }

  public final void setRenderImagemap(boolean val)
  {
    // The flag is stored as a Boolean object. The getter returns Object, which is null if the flag
    // was never set.
    setAttributeValue(RENDERMAP_ATTR, BooleanUtils.getBoolean(val));
  }
  public final Object getRenderImagemap()
  {
    return getAttributeValue(RENDERMAP_ATTR);
  }
  public final void setSaveInMemory(boolean val)
  {
    // Stored as a Boolean object, like the imagemap flag. The getter yields null until a value is
    // set.
    setAttributeValue(INMEMORY_ATTR, BooleanUtils.getBoolean(val));
  }
  public final Object getSaveInMemory()
  {
    return getAttributeValue(INMEMORY_ATTR);
  }
  /**
   * Model attribute.
   */
  public final static AttributeKey GRAPH_ATTR = BIConstants.GRAPH_ATTR;
  public final static AttributeKey RENDERMAP_ATTR = BIConstants.RENDERMAP_ATTR;
  public final static AttributeKey INMEMORY_ATTR = BIConstants.INMEMORY_ATTR;

  public static final String GRAPH_IMAGE = "img_";
}

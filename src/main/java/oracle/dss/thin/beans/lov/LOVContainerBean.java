package oracle.dss.thin.beans.lov;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.CaboUtils;

/**
 * This class is the bean for the lov container.
 */
public class LOVContainerBean extends BaseWebBean
{
  public LOVContainerBean()
  {
    // The namespace and the name "lovContainer" decide how the bean is rendered. Renderers are
    // registered in both constructors so either one can be used alone.
    super("http://xmlns.oracle.com/bibeans", "lovContainer", null);
    CaboUtils.registerBIBeanRenderers();
  }

  public LOVContainerBean(Object model)
  {
    super("http://xmlns.oracle.com/bibeans", "lovContainer", null);
    CaboUtils.registerBIBeanRenderers();
    // The model is stored untyped and may be an LOVContainer or a BoundValue.
    setAttributeValue(LOVCONTAINER_ATTR, model);
  }

  /**
   * Sets the LOV container as a bound value.
   */
  public final void setLOVContainer(BoundValue val)
  {
    setAttributeValue(LOVCONTAINER_ATTR, val);
  }

  /**
   * Sets the LOVContainer
   */
  public final void setLOVContainer(LOVContainer model)
  {
    setAttributeValue(LOVCONTAINER_ATTR, model);
  }

  /**
   * Returns the LOV container. If the container is a BoundValue, that will be
   * returned. If the container is an LOVContainer, that will be returned.
   */
  public final Object getLOVContainer()
  {
    // The result may be either type, so callers must check which one they received.
    return getAttributeValue(LOVCONTAINER_ATTR);
  }

  /**
   * The LOVContainer attribute.
   */
  public static final AttributeKey LOVCONTAINER_ATTR = AttributeKey.getAttributeKey("biLovContainer");
}

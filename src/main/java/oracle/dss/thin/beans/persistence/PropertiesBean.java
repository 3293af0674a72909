package oracle.dss.thin.beans.persistence;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

// this bean's purpose is to supply the beanskin with the link between the html
// attributes and the pagethinbean properties panel
public class PropertiesBean extends BaseWebBean
{
  /**
   * Constructs a PropertiesBean instance.
   */
  public PropertiesBean()
  {
    // The namespace and local name "properties" select the renderer that the registration call
    // installs.
    super("http://xmlns.oracle.com/bibeans", "properties", null);
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   * Constructs a PropertiesBean instance with an initialized properties object.
   */
  public PropertiesBean(Object properties)
  {
    super("http://xmlns.oracle.com/bibeans", "properties", null);
    CaboUtils.registerBIBeanRenderers();
    // The attribute holds either a Properties object or a BoundValue, which is why getProperties
    // returns Object.
    setAttributeValue(PROPERTIES_ATTR, properties);
  }

  public final void setProperties(BoundValue pv)
  {
    setAttributeValue(PROPERTIES_ATTR, pv);
  }

  public final void setProperties(Properties p)
  {
    setAttributeValue(PROPERTIES_ATTR, p);
  }

  public final Object getProperties()
  {
    return getAttributeValue(PROPERTIES_ATTR);
  }

  public static final AttributeKey PROPERTIES_ATTR = BIConstants.PROPERTIES_ATTR;
}

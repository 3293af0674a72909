package oracle.dss.thin.beans.persistence;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

// this bean's purpose is to supply the beanskin with the link between the html
// attributes and the pagethinbean privileges panel
public class PrivilegesBean extends BaseWebBean
{
  /**
   * Constructs a PrivilegesBean instance.
   */
  public PrivilegesBean()
  {
    // The namespace and local name "privileges" select the renderer that the registration call
    // installs.
    super("http://xmlns.oracle.com/bibeans", "privileges", null);
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   * Constructs a PrivilegesBean instance with an initialized privileges object.
   */
  public PrivilegesBean(Object privileges)
  {
    super("http://xmlns.oracle.com/bibeans", "privileges", null);
    CaboUtils.registerBIBeanRenderers();
    // The attribute holds either a Privileges dialog or a BoundValue, which is why getPrivileges
    // returns Object.
    setAttributeValue(PRIVILEGES_ATTR, privileges);
  }

  public final void setPrivileges(BoundValue pv)
  {
    setAttributeValue(PRIVILEGES_ATTR, pv);
  }

  public final void setPrivileges(Privileges p)
  {
    setAttributeValue(PRIVILEGES_ATTR, p);
  }

  public final Object getPrivileges()
  {
    return getAttributeValue(PRIVILEGES_ATTR);
  }

  public static final AttributeKey PRIVILEGES_ATTR = BIConstants.PRIVILEGES_ATTR;
}

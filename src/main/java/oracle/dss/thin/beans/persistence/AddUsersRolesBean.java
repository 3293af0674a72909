/*
 * Defines a web bean that renders the AddUsersRoles dialog, with a fixed namespace and the local
 * name roles. It stores the dialog, or a BoundValue, under the shared ADD_USERS_ROLES_ATTR key,
 * and getRoles returns it as an Object. AddUsersRoles.getContentUINode creates one of these,
 * passing itself.
 */
package oracle.dss.thin.beans.persistence;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * A bean that renders the AddUsersRoles component.
 */
public class AddUsersRolesBean extends BaseWebBean
{
  
  public AddUsersRolesBean()
  {
    super("http://xmlns.oracle.com/bibeans", "roles", null);
    // Both constructors register the BI bean renderers, so a bean built either way has them
    // registered before it is rendered.
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   * The untyped parameter lets AddUsersRoles pass itself in directly.
   */
  public AddUsersRolesBean(Object addUsersRoles)
  {
    super("http://xmlns.oracle.com/bibeans", "roles", null);
    CaboUtils.registerBIBeanRenderers();
    setAttributeValue(AddUsersRolesBean.ADD_USERS_ROLES_ATTR, addUsersRoles);
  }

  public final void setRoles(BoundValue value)
  {setAttributeValue(AddUsersRolesBean.ADD_USERS_ROLES_ATTR, value);}
  
  public final void setRoles(AddUsersRoles value)
  {setAttributeValue(AddUsersRolesBean.ADD_USERS_ROLES_ATTR, value);}
  
  public final Object getRoles()
  {return getAttributeValue(AddUsersRolesBean.ADD_USERS_ROLES_ATTR);}
  

    
  //////////////////////////////////////////////////////////     
  //    Constants
  //////////////////////////////////////////////////////////     
  static public final AttributeKey ADD_USERS_ROLES_ATTR = BIConstants.ADD_USERS_ROLES_ATTR;
}

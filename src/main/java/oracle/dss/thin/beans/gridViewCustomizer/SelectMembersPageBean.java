package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * <p>UI bean for the SelectMembers page.</p>
 */
public class SelectMembersPageBean extends BaseWebBean
{ 
  /**
   * <p>Default constructor.</p>
   */
  public SelectMembersPageBean()
  {
    // Both constructors use the same namespace and local name, which identify this bean's element.
    super("http://xmlns.oracle.com/bibeans","selectMembers",null);
  }

  /**
   * <p>Constructor with boundValue.</p>
   * @param boundValue the bindingValue from UI
   */
  public SelectMembersPageBean(Object boundValue)
  {
    super("http://xmlns.oracle.com/bibeans","selectMembers",null);
    // The given value is stored as-is under SELECTMEMBERS_PAGE_ATTR; SelectMembersPage passes
    // itself here.
    setAttributeValue(SELECTMEMBERS_PAGE_ATTR,boundValue);
  }

  /**
   * <p>Sets a SelectMembersPage bean for this pagebean.</p>
   * @param selectMembersPage the binding value from UI.
   */
  public final void setSelectMembersPage(SelectMembersPage selectMembersPage)
  {
    setAttributeValue(SELECTMEMBERS_PAGE_ATTR, selectMembersPage);
  }

  /**
   * <p>Gets SelectMembersPage bean for this pagebean.</p>
   * @return the SelectMembersPage attribute value
   */
  public final Object getSelectMembersPage()
  {
      return getAttributeValue(SELECTMEMBERS_PAGE_ATTR);
  }

  /**
   * <p>Sets a SelectMembersPage with boundvalues.</p>
   * @param undefined the bound value
   */
  public final void setSelectMembersPage(BoundValue undefined)
  {
    // Lets the attribute be bound to a value resolved at render time instead of a fixed page.
    setAttributeValue(SELECTMEMBERS_PAGE_ATTR, undefined);
  }

  /**
   * Reuses the shared BIConstants key, so any code reading that key finds the page set here.
   */
  public static final AttributeKey SELECTMEMBERS_PAGE_ATTR = BIConstants.SELECT_MEMBERS_PAGE_ATTR;
}

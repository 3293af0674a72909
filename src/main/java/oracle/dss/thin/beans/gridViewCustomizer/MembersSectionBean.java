/*
 * Cabo web bean named "MembersSection" in the bibeans namespace that carries a MembersSection
 * through a single attribute, MEMBERS_SECTION_ATTR; MembersSection.getContentUINode creates one
 * around itself. The attribute can also hold a BoundValue, so getMembersSection returns Object.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class MembersSectionBean extends BaseWebBean
{
  public MembersSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "MembersSection", null);
  }

  public MembersSectionBean(Object membersSection)
  {
    super("http://xmlns.oracle.com/bibeans", "MembersSection", null);
    setAttributeValue(MEMBERS_SECTION_ATTR, membersSection);
  }
  
  public final void setMembersSection(MembersSection membersSection)
  {
    setAttributeValue(MEMBERS_SECTION_ATTR, membersSection);
  }
  public final Object getMembersSection()
  {
    return getAttributeValue(MEMBERS_SECTION_ATTR);
  }
  public final void setMembersSection(BoundValue membersSection)
  {
    setAttributeValue(MEMBERS_SECTION_ATTR, membersSection);
  }
 
  static public final AttributeKey MEMBERS_SECTION_ATTR = BIConstants.MEMBERS_SECTION_ATTR;


}

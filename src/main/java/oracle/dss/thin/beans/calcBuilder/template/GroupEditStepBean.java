/*
 * UIX web bean for the group edit step page. It uses the bibeans namespace with the element name
 * "grEditStep" and holds the edit step, or a BoundValue for it, under a single attribute key.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;

/** 
  * JavaBean bean UI peer used with Group.EditStep thinBean.
  */
public class GroupEditStepBean extends BaseWebBean
{

  // Constructors
  public GroupEditStepBean()
  {
    super("http://xmlns.oracle.com/bibeans", "grEditStep", null);
  }

  public GroupEditStepBean(Object value)
  {
    super("http://xmlns.oracle.com/bibeans", "grEditStep", null);
    setAttributeValue(GROUP_EDITSTEP_ATTR, value);
  }

  // Properties

  public final void setGroupEditStep(BoundValue value) 
  {
    setAttributeValue(GROUP_EDITSTEP_ATTR, value);
  }

  public final void setGroupEditStep(GroupEditStep value)
  {
    setAttributeValue(GROUP_EDITSTEP_ATTR, value);
  }
  
  public final Object getGroupEditStep()
  {
    return getAttributeValue(GROUP_EDITSTEP_ATTR);
  }

  /**
   * Unlike the template beans, this key is obtained by name from AttributeKey rather than taken
   * from BIConstants.
   */
  public static final AttributeKey GROUP_EDITSTEP_ATTR = AttributeKey.getAttributeKey("biGroupEditStep");
}

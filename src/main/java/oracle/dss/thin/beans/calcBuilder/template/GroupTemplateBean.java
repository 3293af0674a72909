/*
 * Wraps a group calculation template as a UIX web bean of element grCalcTemplate in the bibeans
 * namespace, so GroupTemplate.getContentUINode can pass itself in and rendering can read it back
 * under one attribute key.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;

public class GroupTemplateBean extends BaseWebBean
{
  // Default constructor.
  public GroupTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "grCalcTemplate", null);
  }
  public GroupTemplateBean(Object calcTemplate)
  {
    super("http://xmlns.oracle.com/bibeans", "grCalcTemplate", null);
    setAttributeValue(GROUP_CALCTEMPLATE_ATTR, calcTemplate);
  }

  // Getters/Setters.
  public final void setGroupTemplate(BoundValue calcTemplate)
  {
    // The BoundValue overload lets the template be computed when the bean is rendered;
    // getGroupTemplate returns whichever value was stored last.
    setAttributeValue(GROUP_CALCTEMPLATE_ATTR, calcTemplate);
  }
  public final void setGroupTemplate(GroupTemplate calcTemplate)
  {
    setAttributeValue(GROUP_CALCTEMPLATE_ATTR, calcTemplate);
  }
  public final Object getGroupTemplate()
  {
    return getAttributeValue(GROUP_CALCTEMPLATE_ATTR);
  }

  public static final AttributeKey GROUP_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biGroupTemplate");

} // GroupTemplateBean.java

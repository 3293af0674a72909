/*
 * Wraps a hierarchy reference calculation template as a UIX web bean of element hrCalcTemplate in
 * the bibeans namespace; HierarchyRefTemplate.getContentUINode passes itself to the object
 * constructor so rendering can read it back.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class HierarchyRefTemplateBean extends BaseWebBean
{
  // Default constructor.
  public HierarchyRefTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "hrCalcTemplate", null);
  }
  public HierarchyRefTemplateBean(Object calcTemplate)
  {
    super("http://xmlns.oracle.com/bibeans", "hrCalcTemplate", null);
    setAttributeValue(HIERREF_CALCTEMPLATE_ATTR, calcTemplate);
  }

  // Getters/Setters.
  public final void setHierarchyRefTemplate(BoundValue calcTemplate)
  {
    setAttributeValue(HIERREF_CALCTEMPLATE_ATTR, calcTemplate);
  }
  public final void setHierarchyRefTemplate(HierarchyRefTemplate calcTemplate)
  {
    setAttributeValue(HIERREF_CALCTEMPLATE_ATTR, calcTemplate);
  }
  public final Object getHierarchyRefTemplate()
  {
    return getAttributeValue(HIERREF_CALCTEMPLATE_ATTR);
  }

  /**
   * Unlike the group bean's key, this key comes from BIConstants, so other code using that
   * constant reads and writes the same attribute.
   */
  public static final AttributeKey HIERREF_CALCTEMPLATE_ATTR = BIConstants.HIERREF_CALCTEMPLATE_ATTR;

} // HierarchyRefTemplateBean.java

/*
 * Web bean for the "condition" element in the bibeans namespace. It carries one attribute that
 * holds a ConditionSection, or a bound value that yields one, for its renderer.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class ConditionSectionBean extends BaseWebBean
{
  public ConditionSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "condition", null);
  }

  /**
   * Takes an Object so ConditionSection.getContentUINode can pass itself directly.
   */
  public ConditionSectionBean(Object pSection)
  {
    super("http://xmlns.oracle.com/bibeans", "condition", null);

    setAttributeValue(CONDITION_SECTION_ATTR, pSection);
  }

  public final void setConditionSection(ConditionSection pSection)
  {
    setAttributeValue(CONDITION_SECTION_ATTR, pSection);
  }

  public final Object getConditionSection()
  {
    return getAttributeValue(CONDITION_SECTION_ATTR);
  }

  public final void setConditionSection(BoundValue pSection)
  {
    setAttributeValue(CONDITION_SECTION_ATTR, pSection);
  }

  public static final AttributeKey CONDITION_SECTION_ATTR = BIConstants.CONDITION_SECTION_ATTR;
}

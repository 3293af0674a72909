/*
 * Wraps a TimeLagLeadTemplate as a UIX node, element timeLLCalcTemplate in the bibeans namespace.
 * TimeLagLeadTemplate.getContentUINode passes itself to the Object constructor, and every setter
 * and the getter use the same attribute key.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class TimeLagLeadTemplateBean extends BaseWebBean
{
  public TimeLagLeadTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "timeLLCalcTemplate", null);
  }

  public TimeLagLeadTemplateBean(Object template)
  {
    super("http://xmlns.oracle.com/bibeans", "timeLLCalcTemplate", null);
    setAttributeValue(TIMELAGLEAD_CALCTEMPLATE_ATTR, template);
  }

  public final void setTimeLagLeadTemplate(BoundValue template)
  {
    setAttributeValue(TIMELAGLEAD_CALCTEMPLATE_ATTR, template);
  }

  public final void setTimeLagLeadTemplate(TimeLagLeadTemplate llTemplate)
  {
    setAttributeValue(TIMELAGLEAD_CALCTEMPLATE_ATTR, llTemplate);
  }
  public final Object getTimeLagLeadTemplate()
  {
    return getAttributeValue(TIMELAGLEAD_CALCTEMPLATE_ATTR);
  }

  /**
   * The key is taken from BIConstants, so code reading the attribute through that constant sees
   * the same template.
   */
  public static final AttributeKey TIMELAGLEAD_CALCTEMPLATE_ATTR =
    BIConstants.TIMELAGLEAD_CALCTEMPLATE_ATTR;

}

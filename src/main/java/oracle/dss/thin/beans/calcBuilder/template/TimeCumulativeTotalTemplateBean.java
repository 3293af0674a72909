/*
 * Wraps a TimeCumulativeTotalTemplate as a UIX node, element timeCTCalcTemplate in the bibeans
 * namespace. TimeCumulativeTotalTemplate.getContentUINode creates it with the Object constructor,
 * passing itself. The constructors and both setters all write a single attribute, which the getter
 * reads back.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class TimeCumulativeTotalTemplateBean extends BaseWebBean
{
  /**
   * Leaves the template attribute unset until one of the setters stores a value.
   */
  public TimeCumulativeTotalTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "timeCTCalcTemplate", null);
  }

  public TimeCumulativeTotalTemplateBean(Object template)
  {
    super("http://xmlns.oracle.com/bibeans", "timeCTCalcTemplate", null);
    setAttributeValue(TIMECUMULATIVETOTAL_CALCTEMPLATE_ATTR, template);
  }

  public final void setTimeCumulativeTotalTemplate(BoundValue template)
  {
    setAttributeValue(TIMECUMULATIVETOTAL_CALCTEMPLATE_ATTR, template);
  }

  public final void setTimeCumulativeTotalTemplate(TimeCumulativeTotalTemplate tctTemplate)
  {
    setAttributeValue(TIMECUMULATIVETOTAL_CALCTEMPLATE_ATTR, tctTemplate);
  }
  public final Object getTimeCumulativeTotalTemplate()
  {
    return getAttributeValue(TIMECUMULATIVETOTAL_CALCTEMPLATE_ATTR);
  }

  public static final AttributeKey TIMECUMULATIVETOTAL_CALCTEMPLATE_ATTR =
    BIConstants.TIMECUMULATIVETOTAL_CALCTEMPLATE_ATTR;
}

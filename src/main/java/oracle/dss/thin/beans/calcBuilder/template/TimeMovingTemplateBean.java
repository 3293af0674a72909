/*
 * Wraps a TimeMovingTemplate as a UIX node, element timeMCalcTemplate in the bibeans namespace.
 * TimeMovingTemplate.getContentUINode passes itself to the Object constructor, and the setters and
 * getter all share one attribute key.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class TimeMovingTemplateBean extends BaseWebBean
{
  public TimeMovingTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "timeMCalcTemplate", null);
  }

  public TimeMovingTemplateBean(Object template)
  {
    super("http://xmlns.oracle.com/bibeans", "timeMCalcTemplate", null);
    setAttributeValue(TIMEMOVING_CALCTEMPLATE_ATTR, template);
  }

  /**
   * Stores a BoundValue instead of a fixed template, in the same attribute the other setter
   * writes.
   */
  public final void setTimeMovingTemplate(BoundValue template)
  {
    setAttributeValue(TIMEMOVING_CALCTEMPLATE_ATTR, template);
  }

  public final void setTimeMovingTemplate(TimeMovingTemplate tmTemplate)
  {
    setAttributeValue(TIMEMOVING_CALCTEMPLATE_ATTR, tmTemplate);
  }
  public final Object getTimeMovingTemplate()
  {
    return getAttributeValue(TIMEMOVING_CALCTEMPLATE_ATTR);
  }

  public static final AttributeKey TIMEMOVING_CALCTEMPLATE_ATTR =
    BIConstants.TIMEMOVING_CALCTEMPLATE_ATTR;
}

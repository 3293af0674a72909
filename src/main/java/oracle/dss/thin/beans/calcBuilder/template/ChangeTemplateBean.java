/*
 * UIX web bean that renders a change template. Both constructors give it the bibeans namespace and
 * the "chCalcTemplate" element name. The template, or a BoundValue that yields it, is stored under
 * the attribute key taken from BIConstants.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/** 
  * JavaBean bean UI peer used with Change.Template thinBean.
  */
public class ChangeTemplateBean extends BaseWebBean
{

  // Constructors
  public ChangeTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "chCalcTemplate", null);
  }

  /**
   * ChangeTemplate.getContentUINode uses this constructor, passing itself as the value.
   */
  public ChangeTemplateBean(Object value)
  {
    super("http://xmlns.oracle.com/bibeans", "chCalcTemplate", null);
    setAttributeValue(CHANGE_CALCTEMPLATE_ATTR, value);
  }

  // Properties

  public final void setChangeTemplate(BoundValue value) 
  {
    setAttributeValue(CHANGE_CALCTEMPLATE_ATTR, value);
  }

  public final void setChangeTemplate(ChangeTemplate value)
  {
    setAttributeValue(CHANGE_CALCTEMPLATE_ATTR, value);
  }
  
  public final Object getChangeTemplate()
  {
    return getAttributeValue(CHANGE_CALCTEMPLATE_ATTR);
  }

  public static final AttributeKey CHANGE_CALCTEMPLATE_ATTR =  BIConstants.CHANGE_CALCTEMPLATE_ATTR;                                       
}

/*
 * Wraps a SimpleMathTemplate as a UIX node, element smCalcTemplate in the bibeans namespace,
 * holding the template under one attribute key. SimpleMathTemplate.getContentUINode builds it with
 * the Object constructor, and the setters store that same attribute either as a template or as a
 * BoundValue.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class SimpleMathTemplateBean extends BaseWebBean
{

  public SimpleMathTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "smCalcTemplate", null);
  }

  public SimpleMathTemplateBean(Object template)
  {
    super("http://xmlns.oracle.com/bibeans", "smCalcTemplate", null);
    setAttributeValue(SIMPLEMATH_CALCTEMPLATE_ATTR, template);
  }

  public final void setSimpleMathTemplate(BoundValue template)
  {
    setAttributeValue(SIMPLEMATH_CALCTEMPLATE_ATTR, template);
  }

  public final void setSimpleMathTemplate(SimpleMathTemplate smTemplate)
  {
    setAttributeValue(SIMPLEMATH_CALCTEMPLATE_ATTR, smTemplate);
  }
  /**
   * Returns whatever was stored, typed as Object because it may be a template or a BoundValue.
   */
  public final Object getSimpleMathTemplate()
  {
    return getAttributeValue(SIMPLEMATH_CALCTEMPLATE_ATTR);
  }

  public static final AttributeKey SIMPLEMATH_CALCTEMPLATE_ATTR =
    BIConstants.SIMPLEMATH_CALCTEMPLATE_ATTR;
}

package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * UI Bean representing the ProportionTemplate's content.
 *
 * @see ProportionTemplate
 * @see ProportionEditBean
 */
public class ProportionTemplateBean extends BaseWebBean
{
  /**
   * Instantiates ProportionTemplateBean with no attributes.
   *
   */
  public ProportionTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", 
      "propCalcTemplate", null);
  }


  /**
   * Instantiates ProportionTemplateBean with ProportionTemplate 
   * attribute.
   *
   */
  public ProportionTemplateBean(Object proportionTemplate)
  {
    super("http://xmlns.oracle.com/bibeans", 
      "propCalcTemplate", null);
    // The template is stored under PROPORTION_CALCTEMPLATE_ATTR, the same key used by the setters
    // and the getter.
    setAttributeValue(PROPORTION_CALCTEMPLATE_ATTR, proportionTemplate);
  }


  /**
   * Sets ProportionTemplate customdata value.
   */
  public final void setProportionTemplate(BoundValue value)
  {
    // The bound value replaces whatever is stored under the template key.
    setAttributeValue(PROPORTION_CALCTEMPLATE_ATTR, value);
  }


  /**
   * Sets ProportionTemplate - an object which presents editing UI for 
   * the bean.
   */
  public final void setProportionTemplate(ProportionTemplate template)
  {
    setAttributeValue(PROPORTION_CALCTEMPLATE_ATTR, template);
  }


  /**
   * Returns shuttle - ProportionTemplate object.
   */
  public final Object getProportionTemplate()
  {
    // Returned as Object because the attribute may hold either a ProportionTemplate or a
    // BoundValue. The key comes from BIConstants, so any code using that constant reads this same
    // attribute.
    return getAttributeValue(PROPORTION_CALCTEMPLATE_ATTR);
  }


  // Attributes
  //
  public static final AttributeKey PROPORTION_CALCTEMPLATE_ATTR = 
    BIConstants.PROPORTION_CALCTEMPLATE_ATTR;
}

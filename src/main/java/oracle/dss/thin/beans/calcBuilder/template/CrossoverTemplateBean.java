/*
 * UIX web bean that renders a crossover template. Both constructors use the bibeans namespace and
 * the "crossoverCalcTemplate" element name. The template, or a BoundValue resolving to it, is kept
 * under the BIConstants crossover attribute key.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class  CrossoverTemplateBean extends BaseWebBean 
{

  // Constructors
  public CrossoverTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "crossoverCalcTemplate", null);
  }

  /**
   * CrossoverTemplate.getContentUINode builds the bean this way, passing itself as the value.
   */
  public CrossoverTemplateBean(Object value)
  {
    super("http://xmlns.oracle.com/bibeans", "crossoverCalcTemplate", null);
    setAttributeValue(CROSSOVER_CALCTEMPLATE_ATTR, value);
  }


  // Properties
  public final void setCrossoverTemplate(BoundValue value) 
  {
    setAttributeValue(CROSSOVER_CALCTEMPLATE_ATTR, value);
  }

  public final void setCrossoverTemplate(CrossoverTemplate value)
  {
    setAttributeValue(CROSSOVER_CALCTEMPLATE_ATTR, value);
  }
  
  public final Object getCrossoverTemplate()
  {
    return getAttributeValue(CROSSOVER_CALCTEMPLATE_ATTR);
  }

  public static final AttributeKey CROSSOVER_CALCTEMPLATE_ATTR = BIConstants.CROSSOVER_CALCTEMPLATE_ATTR;
}

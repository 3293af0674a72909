package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * This bean is a UI definition of a calculation that is a Time year to go 
 * calculation.  This bean is displayed as part of the Calculation Builder and 
 * specifies a calculation of type TimeYearToGoStep.
 */
public class TimeYearToGoTemplateBean extends BaseWebBean 
{
  /**
  * Constructs a blank TimeYearToGoTemplate template bean.
  */
  public TimeYearToGoTemplateBean()
  {
    // Both constructors share this namespace and the "timeYGCalcTemplate" name. They must change
    // together.
    super("http://xmlns.oracle.com/bibeans", "timeYGCalcTemplate", null);
  }

  /**
  * Constructs a TimeYearToGoTemplate template bean from the ADF UI 
  * Framework Expression Langauage (EL) expression.
  */
  public TimeYearToGoTemplateBean(Object el)
  {
    super("http://xmlns.oracle.com/bibeans", "timeYGCalcTemplate", null);
    // The EL object uses the same attribute key as the setters, so whichever is set last wins.
    setAttributeValue(TIMEYEARTOGO_CALCTEMPLATE_ATTR, el);
  }

  /**
  * Assigns the value of the calculation template for time year to go.  
  * The value of this bean is an BoundValue that contains the metadata for 
  * the calculation template type.
  */
  final public void setTimeYearToGoTemplate(BoundValue value)
  {
    setAttributeValue(TIMEYEARTOGO_CALCTEMPLATE_ATTR, value);
  }

  /**
  * Assigns the value of the calculation template for time year to go.  
  * The value is an TimeYearToGoTemplate object that encapsulates the 
  * behavior of the calculation template type.  Using the UI Framework
  * Expressuion Language (EL) expression is preferred.
  */
  final public void setTimeYearToGoTemplate(TimeYearToGoTemplate calcTemplate)
  {
    setAttributeValue(TIMEYEARTOGO_CALCTEMPLATE_ATTR, calcTemplate);
  }

  /**
  * Gets the value of the calculation template for time year to go.  
  * If the value was assigned using UI Framework EL, then this will be a 
  * String representation of the EL expression. Otherwise, this will be a 
  * TimeYearToGoTemplate object.
  */
  final public Object getTimeYearToGoTemplate()
  {
    // The result may be a String, a BoundValue or a TimeYearToGoTemplate, depending on which was
    // stored last.
    return getAttributeValue(TIMEYEARTOGO_CALCTEMPLATE_ATTR);
  }


  /**
  *  The key for attribute TIMEYEARTOGO_CALCTEMPLATE_ATTR
  */
  static final public AttributeKey TIMEYEARTOGO_CALCTEMPLATE_ATTR = BIConstants.TIMEYEARTOGO_CALCTEMPLATE_ATTR;
}

package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * This bean is a UI definition of a calculation that is a Time year to Date 
 * calculation.  This bean is displayed as part of the Calculation Builder and 
 * specifies a calculation of type TimeYearToDateStep.
 */
public class TimeYearToDateTemplateBean extends BaseWebBean 
{
  /**
  * Constructs a blank TimeYearToDateTemplate template bean.
  */
  public TimeYearToDateTemplateBean()
  {
    // Both constructors must use the same namespace and "timeYDCalcTemplate" name so that either
    // one yields the same bean type.
    super("http://xmlns.oracle.com/bibeans", "timeYDCalcTemplate", null);
  }

  /**
  * Constructs a TimeYearToDateTemplate template bean from the ADF UI 
  * Framework Expression Langauage (EL) expression.
  */
  public TimeYearToDateTemplateBean(Object el)
  {
    super("http://xmlns.oracle.com/bibeans", "timeYDCalcTemplate", null);
    // The EL object is stored under the same key the setters use, so a later setter call replaces
    // it.
    setAttributeValue(TIMEYEARTODATE_CALCTEMPLATE_ATTR, el);
  }

  /**
  * Assigns the value of the calculation template for time year to date.  
  * The value of this bean is an BoundValue that contains the metadata for 
  * the calculation template type.
  */
  final public void setTimeYearToDateTemplate(BoundValue value)
  {
    setAttributeValue(TIMEYEARTODATE_CALCTEMPLATE_ATTR, value);
  }

  /**
  * Assigns the value of the calculation template for time year to date.  
  * The value is an TimeYearToDateTemplate object that encapsulates the 
  * behavior of the calculation template type.  Using the UI Framework
  * Expressuion Language (EL) expression is preferred.
  */
  final public void setTimeYearToDateTemplate(TimeYearToDateTemplate calcTemplate)
  {
    setAttributeValue(TIMEYEARTODATE_CALCTEMPLATE_ATTR, calcTemplate);
  }

  /**
  * Gets the value of the calculation template for time year to date.  
  * If the value was assigned using UI Framework EL, then this will be a 
  * String representation of the EL expression. Otherwise, this will be a 
  * TimeYearToDateTemplate object.
  */
  final public Object getTimeYearToDateTemplate()
  {
    // This returns whatever was stored last, so callers must handle a String, a BoundValue or a
    // TimeYearToDateTemplate.
    return getAttributeValue(TIMEYEARTODATE_CALCTEMPLATE_ATTR);
  }


  /**
  *  The key for attribute TIMEYEARTODATE_CALCTEMPLATE_ATTR
  */
  static final public AttributeKey TIMEYEARTODATE_CALCTEMPLATE_ATTR = BIConstants.TIMEYEARTODATE_CALCTEMPLATE_ATTR;
}

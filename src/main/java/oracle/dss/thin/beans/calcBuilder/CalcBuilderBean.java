/*
 * Wraps a CalcBuilder wizard in a web bean for the calcBuilder element of the bibeans namespace.
 * The wizard, or a BoundValue that resolves to it, is stored under a single attribute key and read
 * back as a plain Object.
 */
package oracle.dss.thin.beans.calcBuilder;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * JSF bean JavaBean for calculation builder wizard.
 * 
 * @see oracle.dss.thin.beans.calcBuilder.CalcBuilder
 */
public class CalcBuilderBean extends BaseWebBean
{
  
  public CalcBuilderBean()
  {
    super("http://xmlns.oracle.com/bibeans", "calcBuilder", null);
  }
  
  public CalcBuilderBean(Object inst)
  {
    super("http://xmlns.oracle.com/bibeans", "calcBuilder", null);
    // The instance is stored as given, with no type check, so any Object passed here becomes the
    // attribute value.
    setAttributeValue(CALC_BUILDER_ATTR, inst);
  }
  
  public final void setCalcBuilder(BoundValue builder)
  { 
    setAttributeValue(CALC_BUILDER_ATTR, builder);
  }
  
  public final void setCalcBuilder(CalcBuilder builder)
  { 
    setAttributeValue(CALC_BUILDER_ATTR, builder);
  }
  
  public final Object getCalcBuilder()
  {
    return getAttributeValue(CALC_BUILDER_ATTR);
  }
  
  /**
   * Taken from BIConstants, so code that reads the builder by that constant sees the value set
   * here.
   */
  public static final AttributeKey CALC_BUILDER_ATTR = BIConstants.CALC_BUILDER_ATTR;
  
}

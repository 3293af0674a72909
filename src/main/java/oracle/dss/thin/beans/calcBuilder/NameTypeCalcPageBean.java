/*
 * Wraps a NameTypeCalcPage in a web bean for the calcNameType element of the bibeans namespace.
 * The page, or a BoundValue that resolves to it, is stored under a single attribute key and read
 * back as a plain Object.
 */
package oracle.dss.thin.beans.calcBuilder;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * JSF bean for Name and Type calculation page.
 * 
 * @see oracle.dss.thin.beans.calcBuilder.NameTypeCalcPage
 */
public class NameTypeCalcPageBean extends BaseWebBean
{
  public NameTypeCalcPageBean()
  {
    super("http://xmlns.oracle.com/bibeans", "calcNameType", null);
  }
  
  public NameTypeCalcPageBean(Object inst)
  {
    super("http://xmlns.oracle.com/bibeans", "calcNameType", null);
    // The instance is stored as given, with no type check, so any Object passed here becomes the
    // attribute value.
    setAttributeValue(CALC_NAMETYPE_ATTR, inst);
  }
  
  public final void setNameTypeCalcPage(BoundValue page)
  { 
    setAttributeValue(CALC_NAMETYPE_ATTR, page);
  }
  
  public final void setNameTypeCalcPage(NameTypeCalcPage page)
  { 
    setAttributeValue(CALC_NAMETYPE_ATTR, page);
  }
  
  public final Object getNameTypeCalcPage()
  {
    return getAttributeValue(CALC_NAMETYPE_ATTR);
  }
  
  /**
   * Taken from BIConstants, so code that reads the page by that constant sees the value set here.
   */
  public static final AttributeKey CALC_NAMETYPE_ATTR = BIConstants.CALC_NAMETYPE_ATTR;
}

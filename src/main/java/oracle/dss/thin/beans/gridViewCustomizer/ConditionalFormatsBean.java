/*
 * Web bean for the "cdFormats" element in the bibeans namespace. It carries one attribute that
 * holds the ConditionalFormats object, or a bound value that yields it, for its renderer.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class ConditionalFormatsBean extends BaseWebBean
{
  public ConditionalFormatsBean()
  {
    super("http://xmlns.oracle.com/bibeans", "cdFormats", null);
  }

  /**
   * Takes an Object so ConditionalFormats.getContentUINode can pass itself directly.
   */
  public ConditionalFormatsBean(Object pFormats)
  {
    super("http://xmlns.oracle.com/bibeans", "cdFormats", null);

    setAttributeValue(CONDITIONAL_FORMATS_ATTR, pFormats);
  }

  public final void setConditionalFormats(BoundValue pFormats)
  {
    setAttributeValue(CONDITIONAL_FORMATS_ATTR, pFormats);
  }

  public final void setConditionalFormats(ConditionalFormats pFormats)
  {
    setAttributeValue(CONDITIONAL_FORMATS_ATTR, pFormats);
  }

  public final Object getConditionalFormats()
  {
    return getAttributeValue(CONDITIONAL_FORMATS_ATTR);
  }

  public static final AttributeKey CONDITIONAL_FORMATS_ATTR = BIConstants.CONDITIONAL_FORMATS_ATTR;
}

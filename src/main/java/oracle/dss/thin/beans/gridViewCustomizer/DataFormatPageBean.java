/*
 * Wraps a format page object as a web bean named "dataFormat" in the bibeans namespace, kept under
 * one attribute key. The object can be passed to the constructor or set later, either directly or
 * as a BoundValue, and is read back untyped.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Web bean for the data format page.
 */
public class DataFormatPageBean extends BaseWebBean
{
  public static final AttributeKey DATAFORMAT_PAGE_ATTR = BIConstants.FORMATPAGE_ATTR;

  /**
   * The no-argument form leaves the format page attribute unset until a setter is called.
   */
  public DataFormatPageBean()
  {
    super("http://xmlns.oracle.com/bibeans", "dataFormat", null);
  }

  public DataFormatPageBean(Object newFormatPage)
  {
    super("http://xmlns.oracle.com/bibeans", "dataFormat", null);
    setAttributeValue(DATAFORMAT_PAGE_ATTR, newFormatPage);
  }

  public final void setDataFormatPage(DataFormatPage newFormatPage)  
  {
    setAttributeValue(DATAFORMAT_PAGE_ATTR, newFormatPage);
  }

  public final Object getDataFormatPage()
  {
    return getAttributeValue(DATAFORMAT_PAGE_ATTR);
  }

  public final void setDataFormatPage(BoundValue newFormatPage)  
  {
    setAttributeValue(DATAFORMAT_PAGE_ATTR, newFormatPage);
  }

}

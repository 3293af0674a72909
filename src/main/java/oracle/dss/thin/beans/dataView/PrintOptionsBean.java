/*
 * A UI node for rendering print options, under the "printOptions" element in the bibeans
 * namespace. The PrintOptions object is stored under PRINT_OPTIONS_ATTR for the renderer to read.
 * Each constructor registers the BI bean renderers before the node is used.
 */
package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * CaboUI-based PrintOptionsBean component.
 */
public class PrintOptionsBean extends BaseWebBean
{


  public PrintOptionsBean()
  {
    super("http://xmlns.oracle.com/bibeans", "printOptions", null);
    CaboUtils.registerBIBeanRenderers();
  }

  public PrintOptionsBean(Object printOptions)
  {
    super("http://xmlns.oracle.com/bibeans", "printOptions", null);
    CaboUtils.registerBIBeanRenderers();
    // This stores the object without a type check. The typed setters allow only a PrintOptions or
    // a BoundValue.
    setAttributeValue(PRINT_OPTIONS_ATTR, printOptions);
  }


    public final void setPrintOptions(PrintOptions printOptions)
    {
    setAttributeValue(PRINT_OPTIONS_ATTR, printOptions);
    }

    public final Object getPrintOptions()
    {
    return getAttributeValue(PRINT_OPTIONS_ATTR);
    }

    /**
     * A BoundValue lets the print options be resolved when the node is rendered instead of being
     * fixed now.
     */
    public final void setPrintOptions(BoundValue bv)
    {
    setAttributeValue(PRINT_OPTIONS_ATTR, bv);
    }

    public static final AttributeKey PRINT_OPTIONS_ATTR = BIConstants.PRINT_OPTIONS_ATTR;
}

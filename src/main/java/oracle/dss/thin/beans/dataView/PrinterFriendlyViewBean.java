package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * Cabo web bean for the "printerFriendlyView" element in the bibeans namespace; its one attribute
 * holds a PrinterFriendlyView or a BoundValue that resolves to one.
 */
public class PrinterFriendlyViewBean extends BaseWebBean
{

  /**
   * Default constructor
   */
  public PrinterFriendlyViewBean()
  {
    super("http://xmlns.oracle.com/bibeans",
          "printerFriendlyView",
          null);
    // Renderers are registered in both constructors, so rendering does not depend on which
    // constructor was used.
    CaboUtils.registerBIBeanRenderers();

  }

  /**
   * Takes Object so either a PrinterFriendlyView or a BoundValue can be stored.
   */
  public PrinterFriendlyViewBean(Object value)
  {
    super("http://xmlns.oracle.com/bibeans",
          "printerFriendlyView",
          null);
    CaboUtils.registerBIBeanRenderers();
    setAttributeValue(PRINTER_FRIENDLY_VIEW_ATTR, value);
  }

  /**
   * Sets the value for the PrinterFriendlyViewBean.
   * Note that this method uses oracle.dss.thin.beans.dataView.PrinterFriendlyView
   * to configure the PrinterFriendlyViewBean.
   */
  final public void setPrinterFriendlyView(PrinterFriendlyView value)

  {
    setAttributeValue(PRINTER_FRIENDLY_VIEW_ATTR, value);
  }

  /**
   * Gets the value for the PrinterFriendlyViewBean.
   * Note that this method returns an instance of
   * oracle.dss.thin.beans.dataView.PrinterFriendlyView
   * used to configure the PrinterFriendlyViewBean.
   */
  final public Object getPrinterFriendlyView()

  {
    // Returns Object because the attribute may hold the BoundValue given to the other setter.
    return getAttributeValue(PRINTER_FRIENDLY_VIEW_ATTR);
  }

  /**
   * Sets the BoundValue for the PrinterFriendlyViewBean.
   * Note that this method uses a BoundValue that resolves to an instance of
   * oracle.dss.thin.beans.dataView.PrinterFriendlyView to configure the PrinterFriendlyViewBean.
   */
  final public void setPrinterFriendlyView(BoundValue value)

  {
    setAttributeValue(PRINTER_FRIENDLY_VIEW_ATTR, value);
  }

  /**
    * The printer friendly view attribute key
    */
  final public static AttributeKey PRINTER_FRIENDLY_VIEW_ATTR = BIConstants.PRINTER_FRIENDLY_VIEW_ATTR;
}

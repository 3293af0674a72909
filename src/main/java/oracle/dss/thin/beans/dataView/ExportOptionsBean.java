package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 *
 * Web Bean for the ExportOptions thin component.
 *
 */
public class ExportOptionsBean extends BaseWebBean

{
  /**
   * Default constructor.
   */
  public ExportOptionsBean()
  {
    // Both constructors register the BI bean renderers before any attribute is set.
    super("http://xmlns.oracle.com/bibeans", "exportOptions",null);

    CaboUtils.registerBIBeanRenderers();
  }


  /**
   * Constructor that takes in the export options attribute value.
   */
  public ExportOptionsBean(Object xmlObjectData)
  {
    super("http://xmlns.oracle.com/bibeans", "exportOptions",null);

    CaboUtils.registerBIBeanRenderers();

        // The value is stored untyped, so it may be an ExportOptions, a bound value or other data.
        setAttributeValue(EXPORT_OPTIONS_ATTR, xmlObjectData);
  }

  /**
   * Sets the exportOptions attribute
   *
   * @param value  The new exportOptions value
   */
  public final void setExportOptions(ExportOptions value)
  {
        setAttributeValue(EXPORT_OPTIONS_ATTR, value);
  }


  /**
   * Gets the exportOptions attribute
   *
   * @return   The exportOptions value
   */
  public final Object getExportOptions()
  {
        // Returns Object because the attribute may hold a BoundValue set through the other setter.
        return getAttributeValue(EXPORT_OPTIONS_ATTR);
  }

  /**
   * Sets the exportOptions attribute
   *
   * @param boundvalue  The new exportOptions value
   */
  public final void setExportOptions(BoundValue boundvalue)
  {
        setAttributeValue(EXPORT_OPTIONS_ATTR, boundvalue);
  }


    /**
     * Setters and getter share this key from BIConstants.
     */
    public static final AttributeKey EXPORT_OPTIONS_ATTR = BIConstants.EXPORT_OPTIONS_ATTR;
}

package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * Bean that exposes and displays a FormatCustomizer.
 */
public class FormatCustomizerBean extends BaseWebBean
{
  /**
   *  Default constructor.
   */
  public FormatCustomizerBean()
  {
    super("http://xmlns.oracle.com/bibeans", "formatCustomizer", null);
    // Renderers are registered in every constructor so that the bean can render however it was
    // created.
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   * Constructor for a FormatCustomizerBean.
   * @param panel The FormatCustomizer to control.
   */
  public FormatCustomizerBean(Object panel)
  {
    super("http://xmlns.oracle.com/bibeans", "formatCustomizer", null);
    CaboUtils.registerBIBeanRenderers();
    // The panel is stored as given. It is typed Object, so no check is made that it is a
    // FormatCustomizer.
    setAttributeValue(FORMATCUSTOMIZER_ATTR, panel);
  }

  /**
   * Binds a FormatCustomizer to control data.
   * @param value the bound value
   */
  public final void setFormatCustomizer(BoundValue value)
  {
    // A bound value lets the customizer be supplied from data at render time.
    setAttributeValue(FORMATCUSTOMIZER_ATTR, value);
  }

  /**
   * Sets the control FormatCustomizer.
   *
   * @param panel the FormatCustomizer to set
   */
  public final void setFormatCustomizer(FormatCustomizer panel)
  {
    setAttributeValue(FORMATCUSTOMIZER_ATTR, panel);
  }

  /**
   * @return the FormatCustomizer as an Object
   */
  public final Object getFormatCustomizer()
  {
    // Typed Object because the attribute may hold either a FormatCustomizer or a BoundValue.
    return getAttributeValue(FORMATCUSTOMIZER_ATTR);
  }

  /**
   * FormatCustomizer AttributeKey.
   */
  public static final AttributeKey FORMATCUSTOMIZER_ATTR =  BIConstants.FORMAT_CUSTOMIZER_ATTR;
}

package oracle.dss.thin.beans.persistence;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

// this bean's purpose is to supply the beanskin with the link between the html
// attributes and the Save dialog
public class SaveBean extends BaseWebBean
{
  /**
   * Constructs a SaveBean instance.
   */
  public SaveBean()
  {
    // No Save object is set by this constructor.
    this("save");
  }

  /**
   * Constructs a SaveBean instance with an initialized Save object.
   */
  public SaveBean(Object save)
  {
    // The bean is built first, so its renderers are registered before the attribute is set.
    this("save");
    // The attribute holds either a Save object or a BoundValue.
    setAttributeValue(SAVE_BEAN_ATTR, save);
  }

  /**
   * Constructs a bean of the given local name in the bibeans namespace, for the dialogs that
   * are drawn as a Save dialog.
   */
  protected SaveBean(String localName)
  {
    // Every constructor passes through here, so the BI bean renderers are always registered.
    super("http://xmlns.oracle.com/bibeans", localName, null);
    CaboUtils.registerBIBeanRenderers();
  }

  public final void setSave(BoundValue save)
  {
    setAttributeValue(SAVE_BEAN_ATTR, save);
  }

  public final void setSave(Save save)
  {
    setAttributeValue(SAVE_BEAN_ATTR, save);
  }

  public final Object getSave()
  {
    return getAttributeValue(SAVE_BEAN_ATTR);
  }

  /**
   * This is the same key as BIConstants.SAVE_BEAN_ATTR, so both name one attribute.
   */
  public static final AttributeKey SAVE_BEAN_ATTR = BIConstants.SAVE_BEAN_ATTR;
}

/*
 * Holds a DeleteConfirmation dialog as a web bean named "delConfirm" in the bibeans namespace.
 * DeleteConfirmation.getContentUINode creates it, passing itself, on first use and then caches it.
 * The dialog is stored under one attribute key and can later be replaced by a dialog object or a
 * BoundValue.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Web bean for the DeleteConfirmation.
 * <p>
 * This class is not intended for use outside of
 * {@oracle.dss.thin.beans.PageThinBeanUI}.
 * </p>
 * @oracle-category webBean
 */
public class DeleteConfirmationBean extends BaseWebBean
{

  public static final AttributeKey DELETE_CONFIRMATION_ATTR = 
    BIConstants.DELETE_CONFIRMATION_ATTR;

  /**
   * Constructor
   */
  public DeleteConfirmationBean()
  {
    super("http://xmlns.oracle.com/bibeans", "delConfirm", null);
  }

  /**
   * Confirmation Constructor
   * @param confirmation
   */
  public DeleteConfirmationBean(Object confirmation)
  {
    super("http://xmlns.oracle.com/bibeans", "delConfirm", null);
    setAttributeValue(DELETE_CONFIRMATION_ATTR, confirmation);
  }

  /**
   * Stores a BoundValue under the same key the typed setter uses, so the two overloads replace
   * each other.
   */
  public final void setDeleteConfirmation(BoundValue confirmation)
  {
    setAttributeValue(DELETE_CONFIRMATION_ATTR, confirmation);
  }

  public final void setDeleteConfirmation(DeleteConfirmation confirmation)
  {
    setAttributeValue(DELETE_CONFIRMATION_ATTR, confirmation);
  }

  public final Object getDeleteConfirmation()
  {
    return getAttributeValue(DELETE_CONFIRMATION_ATTR);
  }
}

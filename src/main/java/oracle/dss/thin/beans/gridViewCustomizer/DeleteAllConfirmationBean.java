/*
 * Holds a DeleteAllConfirmation dialog as a web bean named "delAllConfirm" in the bibeans
 * namespace. DeleteAllConfirmation.getContentUINode builds one from itself the first time and
 * reuses it after that. The dialog sits under one attribute key, set through the constructor or
 * either setter, and comes back from the getter as a plain Object.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Web bean for the DeleteAllConfirmation.
 * <p>
 * This class is not intended for use outside of
 * {@oracle.dss.thin.beans.PageThinBeanUI}.
 * </p>
 * @oracle-category webBean
 */
public class DeleteAllConfirmationBean extends BaseWebBean
{

  public static final AttributeKey DELETE_ALL_CONFIRMATION_ATTR = 
    BIConstants.DELETE_ALL_CONFIRMATION_ATTR;

  /**
   * Constructor
   */
  public DeleteAllConfirmationBean()
  {
    // Leaves the confirmation attribute unset, so a setter must supply the dialog before it can be
    // read back.
    super("http://xmlns.oracle.com/bibeans", "delAllConfirm", null);
  }

  /**
   * Format Constructor
   * @param newFormatPage
   */
  public DeleteAllConfirmationBean(Object newFormatPage)
  {
    super("http://xmlns.oracle.com/bibeans", "delAllConfirm", null);
    setAttributeValue(DELETE_ALL_CONFIRMATION_ATTR, newFormatPage);
  }

  public final void setDeleteAllConfirmation(BoundValue newFormatPage)
  {
    setAttributeValue(DELETE_ALL_CONFIRMATION_ATTR, newFormatPage);
  }

  public final void setDeleteAllConfirmation(
    DeleteAllConfirmation newFormatPage)
  {
    setAttributeValue(DELETE_ALL_CONFIRMATION_ATTR, newFormatPage);
  }

  public final Object getDeleteAllConfirmation()
  {
    return getAttributeValue(DELETE_ALL_CONFIRMATION_ATTR);
  }
}

package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;

/**
 * The NumberDialog class is a modal, HTML content dialog used to display the NumberSection component
 * that is used to format numbers for text and data view objects.
 *
 */
public class NumberDialog extends ThinBeanDialog
{
  /**
   * Simple default contructor.
   */
  public NumberDialog()
  {
    // Registers the dialog under the thin bean name "nd". The NumberSection it creates is added as
    // a child and is kept for the dialog's lifetime.
    setThinBeanName("nd");
    m_numberSection = new NumberSection();
    addChild(m_numberSection);
  }

  /**
   * Overridden to handle input events specific to the NumberDialog.
   * @param provider <b>INTERNAL ONLY</b>
   * @return <b>INTERNAL ONLY</b>
   * @throws ThinException <b>INTERNAL ONLY</b>
   */
  public int handleComponentEvent(QueryParameterProvider provider)
    throws ThinException
  {
    String event = provider.getQueryParameter("event");
    // Only the two button events shown on this dialog are handled here. Every other event goes to
    // the superclass.
    if (event.equals("bi_applyDlg")) {
      return handleApplyEvent(provider);
    } else if (event.equals("bi_cancel")) {
      return handleCancelEvent(provider);
    } else
      return super.handleComponentEvent(provider);
  }

  /**
   * Handles cancel input events that occur on this dialog.
   * @param provider <b>INTERNAL ONLY</b>
   * @return <b>INTERNAL ONLY</b>
   * @throws ThinException <b>INTERNAL ONLY</b>
   */
  protected int handleCancelEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // The canceled flag is set before close, so it is already final when the dialog closes. The
    // return value is always 0.
    setCanceled(true);
    close(provider);
    return 0;
  }

  /**
   * Handles apply input events that occur on this dialog.
   * @param provider <b>INTERNAL ONLY</b>
   * @return <b>INTERNAL ONLY</b>
   * @throws ThinException <b>INTERNAL ONLY</b>
   */
  protected int handleApplyEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // The section's edits are applied before the dialog is marked not canceled and closed. Closing
    // first would drop the pending changes.
    m_numberSection.apply();
    setCanceled(false);
    close(provider);
    return 0;
  }


  /**
   * Returns the NumberSection component, which is added as a child and which
   * provides the number formatting service for this dialog.
   * @return the NumberSection component
   */
  public NumberSection getNumberSection()
  {
    return m_numberSection;
  }

  /**
   * Overridden to return the resource numberDialogPageTitle.
   * @param context <b>INTERNAL ONLY</b>
   * @return <b>INTERNAL ONLY</b>
   */
  public String getComponentPageTitle(RenderingContext context)
  {
    return getResourceString("numberDialogPageTitle");
  }

  /**
   * Overridden to return the resource numberDialogPageStatus.
   * @return <b>INTERNAL ONLY</b>
   */
  protected String getPageStatusText()
  {
    return getResourceString("numberDialogPageStatus");
  }

  /**
   * Used internally to render the dataview-specific content of the dialog.
   * @param context <b>INTERNAL ONLY</b>
   * @return <b>INTERNAL ONLY</b>
   */
  public UINode getContentUINode(RenderingContext context)
  {
    // A new content bean is built on each call, with this dialog as its model.
    return new NumberDialogBean(this);
  }

  /**
   * Overridden to display the Cancel and Apply buttons.
   * @return <b>INTERNAL ONLY</b>
   */
  public String[] getPageButtonEvents()
  {
    // Button order is Cancel, then Apply. These event names must match the ones dispatched in
    // handleComponentEvent and labelled in getPageButtonEventLabel.
    return new String[] {
      "bi_cancel",
      "bi_applyDlg"
    };
  }

  /**
   * Overridden to display the proper resources for the Cancel and Apply labels.
   * @param event <b>INTERNAL ONLY</b>
   * @return <b>INTERNAL ONLY</b>
   */
  public String getPageButtonEventLabel(String event)
  {
    if (event != null) {
      if (event.equals("bi_cancel"))
        return getResourceString("cancel");
      else if (event.equals("bi_applyDlg"))
        return getResourceString("apply");
    }
    // Returns null for a null event or any event other than the two buttons.
    return null;
  }

  protected NumberSection m_numberSection;

}

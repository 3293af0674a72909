package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Implemented by the application to render the page content; it is installed with
 * PrinterFriendlyView.setPrinterFriendlyViewCallback.
 */
public interface PrinterFriendlyViewCallback
{
  /**
   * This callback provides the developer an opportunity to render a printer friendly view.
   * @param context The RenderingContext passed to the parent form container of the view.
   * @param view The active PrinterFriendlyView.
   * @param page The UINode representing the page to render. For information on UINodes, see the Cabo documentation.
   */
  public void renderViewPage(RenderingContext context, PrinterFriendlyView view, UINode page);
}

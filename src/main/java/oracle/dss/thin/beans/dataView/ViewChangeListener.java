package oracle.dss.thin.beans.dataView;

import java.util.EventListener;

/**
 * The ViewChangeListener interface receives notification when the view's presentation object has
 * changed--for example, when a different report style is selected for the view. To listen for 
 * the changes to <B>Presentation</B> method objects, in contrast, use the
 * <B>PresentationChangeListener</B> interface. 
 * <pre>
 * Interface ViewChangeListener
 *     viewChanged(ViewChangeEvent evt)
 * </pre>
 */
public interface ViewChangeListener extends EventListener
{
  /**
   * Notifies the listener that the view's Presentation object has changed. The view can change
   * because a different Presentation object has been selected or because the current Presentation 
   * object has been modified.
   * <B>Note:</B> The <B>ViewChangeListener.viewChanged()</B> method is notified when any
   * <B>Presentation</B> method object is set, for example, by calling {@link 
   * oracle.dss.thin.beans.dataView.DetailsStyle#setPresentation DetailsStyle.setPresentation}. 
   * However, it is only notified of
   * changes to a <B>Presentation</B> method object's state, for example, by clicking
   * OK to close the Gauge dialog box.
   *
   * @param evt a ViewChangeEvent
   */
  public void viewChanged( ViewChangeEvent evt );

}

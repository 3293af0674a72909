package oracle.dss.thin.beans.dataView;

import java.util.EventListener;

/**
 * The <B>ThinViewListener</B> interface receives notification when export and save operations are being or have been performed
 * on the view. This interface is the Thin Client equivalent of
 * {@link oracle.dss.dataView.ViewListener ViewListener}.
 * 
 */
public interface ThinViewListener extends EventListener
{
  /**
   * Notifies the listener that the Thin view is about to be exported.
   * 
   * @param evt an ExportEvent
   */
  public void viewExporting( ExportEvent evt );

  /**
   * Notifies the listener that the Thin view has been exported.
   * 
   * @param evt an ExportEvent
   */
  public void viewExported( ExportEvent evt );

  /**
   * Notifies the listener that a save is going to occur and that it needs to determine whether the save should occur. Setting
   * {@link oracle.dss.thin.beans.dataView.SaveEvent#setDoSave SaveEvent.setDoSave} to <B>false</B> cancels the save; setting
   * it to <B>true</B> allows the save to occur. For example, you can implement this method to ask the user to confirm that the
   * current view should be saved; in response to the user's response, you can set {@link oracle.dss.thin.beans.dataView.SaveEvent#setDoSave
   * SaveEvent.setDoSave} as needed.
   * 
   * @param evt a SaveEvent
   */
  public void saveConfirmationRequested( SaveEvent evt );

  /**
   * Notifies the listener that a save operation has finished.
   * 
   * @param evt a SaveEvent
   */
  public void saved( SaveEvent evt );

  /**
   * Notifies the listener that a save operation is about to begin.
   * 
   * @param evt a SaveEvent
   */
  public void saving( SaveEvent evt );
}

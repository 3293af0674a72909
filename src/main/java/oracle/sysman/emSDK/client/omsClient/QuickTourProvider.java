package oracle.sysman.emSDK.client.omsClient;

/**
 * Shows an application's quick tour, from the logon dialog's Quick Tour button.
 */
public interface QuickTourProvider
{
  /**
   * Returns nothing, so the dialog learns nothing of whether a tour was shown.
   */
  public void showQuickTour();
}

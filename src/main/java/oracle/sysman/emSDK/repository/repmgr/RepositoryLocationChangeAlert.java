package oracle.sysman.emSDK.repository.repmgr;

import java.awt.Dialog;

import oracle.ewt.alert.Alert;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;

/**
 * Asks whether to log on to a repository other than the one stored: Yes goes on, No
 * (Alert.BUTTON_NO) goes back to the logon.
 */
public class RepositoryLocationChangeAlert extends AppAlert
{
  public RepositoryLocationChangeAlert(Dialog parent, String message)
  {
    super(parent, message, 1, Alert.BUTTON_YES | Alert.BUTTON_NO);
    // No is the default, so accepting the default returns to the logon instead of changing
    // repository.
    setDefaultButton(Alert.BUTTON_NO);
  }
}

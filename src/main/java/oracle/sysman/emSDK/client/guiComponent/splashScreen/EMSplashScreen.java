package oracle.sysman.emSDK.client.guiComponent.splashScreen;

import java.awt.Frame;

/**
 * Makes the splash of an application; the caller runs it in a thread of its own and cancels it
 * when the application is up.
 */
public class EMSplashScreen
{
  /**
   * Nothing starts here; the caller runs the returned renderer in a thread of its own.
   */
  public static EMSplashRenderer create(Frame owner, String title, String message)
  {
    return new EMSplashRenderer(owner, title, message);
  }
}

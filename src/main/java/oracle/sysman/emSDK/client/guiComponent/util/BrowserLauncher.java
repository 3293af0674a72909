package oracle.sysman.emSDK.client.guiComponent.util;

import java.applet.AppletContext;
import java.awt.Desktop;
import java.awt.Frame;
import java.io.File;

import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;

/**
 * Shows a file in a web browser: through the applet's context when the console runs as an applet,
 * else through the desktop's browser. A failure is told in an alert over frame.
 */
public class BrowserLauncher
{
  private BrowserLauncher()
  {
  }

  public static void showFileInBrowser(Frame frame, AppletContext appletContext, String fileName)
  {
    File file = new File(fileName).getAbsoluteFile();
    try
    {
      // The applet context is used whenever it is given, even if a desktop browser is also there.
      if (appletContext != null)
        appletContext.showDocument(file.toURI().toURL(), "_blank");
      else if (Desktop.isDesktopSupported()
               && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
        Desktop.getDesktop().browse(file.toURI());
      else
        throw new UnsupportedOperationException("No browser to show " + file);
    }
    catch (Exception e)
    {
      // Every failure, the missing-browser case thrown above included, ends in an alert and never
      // reaches the caller.
      new ExceptionAlert(frame, e).runAlert();
    }
  }
}

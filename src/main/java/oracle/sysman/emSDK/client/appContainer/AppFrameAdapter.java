package oracle.sysman.emSDK.client.appContainer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the application frame exits its WebApplication (which its component may veto).
 */
class AppFrameAdapter extends WindowAdapter
{
  private final WebApplication m_app;

  AppFrameAdapter(WebApplication app)
  {
    m_app = app;
  }

  public void windowClosing(WindowEvent e)
  {
    // The frame is not closed here; exit decides, and the component may refuse.
    m_app.exit();
  }
}

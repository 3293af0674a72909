package oracle.sysman.emSDK.client.appContainer;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;

/**
 * The menu bar of a WebApplication with its standard File menu (holding Exit, command "3002",
 * which the application handles) and Help menu.
 */
public class FrameworkMenuBar extends LWMenuBar
{
  /**
   * Set to null by removeFileMenu, so this getter then returns null.
   */
  private LWMenu m_fileMenu;
  private LWMenu m_helpMenu;

  public FrameworkMenuBar(WebApplication app)
  {
    m_fileMenu = new LWMenu("&File");
    LWMenuItem exit = new LWMenuItem("E&xit");
    // WebApplication hears Exit through this command, so the string must match the one it handles.
    exit.setActionCommand("3002");
    exit.addActionListener(app);
    m_fileMenu.getSubMenu().add(exit);
    m_helpMenu = new LWMenu("&Help");
    add(m_fileMenu);
    add(m_helpMenu);
  }

  public LWMenu getFileMenu()
  {
    return m_fileMenu;
  }

  public LWMenu getHelpMenu()
  {
    return m_helpMenu;
  }

  public void removeFileMenu()
  {
    // A second call does nothing, since the field is already null.
    if (m_fileMenu != null)
      remove(m_fileMenu);
    m_fileMenu = null;
  }

  public void removeHelpMenu()
  {
    if (m_helpMenu != null)
      remove(m_helpMenu);
    m_helpMenu = null;
  }
}

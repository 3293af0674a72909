package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.LWMenubarActionListener;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * The command adapter of a WebApplication: menus added through it go on the application's menu
 * bar and their items issue commands to its command listeners; tool bars go to the application.
 */
public class CommandAdapter extends ApplicationAdapter
{
  private final WebApplication m_app;

  public CommandAdapter(WebApplication app)
  {
    m_app = app;
  }

  public void addMenus(LWMenu[] menus)
  {
    m_app.addMenus(menus);
    // Each menu's submenu gets this adapter as its action listener, so choosing an item issues a
    // CommandEvent to the registered command listeners.
    for (int i = 0; i < menus.length; i++)
      LWMenubarActionListener.addListenerToMenubar(this, menus[i].getSubMenu());
  }

  public void addToolBar(ToolBar toolBar)
  {
    m_app.addToolBar(toolBar);
  }
}

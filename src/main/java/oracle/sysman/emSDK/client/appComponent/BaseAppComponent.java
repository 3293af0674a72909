package oracle.sysman.emSDK.client.appComponent;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * The base of a component that a WebApplication shows: the container inits it (which runs
 * initClient), shows it, asks it before exiting and destroys it on cleanup. Images are read
 * beside the component's class.
 */
public class BaseAppComponent extends LWContainer implements Displayable
{
  private final WebApplication m_container;

  public BaseAppComponent(WebApplication container)
  {
    m_container = container;
  }

  public WebApplication getContainer()
  {
    return m_container;
  }

  public void init()
  {
    // init only delegates, so subclasses build in initClient rather than override init.
    initClient();
  }

  /** Builds the component; subclasses call super.initClient() first. */
  protected void initClient()
  {
  }

  public Component getDisplay()
  {
    // The component is its own display.
    return this;
  }

  public boolean isExitAllowed()
  {
    // Never vetoes the exit unless a subclass overrides it.
    return true;
  }

  public void destroy()
  {
  }

  public Image getImage(String filename)
  {
    // getClass() is the subclass, so a relative name resolves beside it; a missing resource gives
    // null, not an error.
    URL url = getClass().getResource(filename);
    return (url == null) ? null : m_container.getImage(url);
  }

  /** l hears the command commandId of the application's menus and tool bars. */
  public void addCommandListener(CommandListener l, int commandId)
  {
    m_container.getCommandAdapter().addCommandListener(l, commandId);
  }

  /** Puts menu on the application's menu bar; its command items issue their commands. */
  public void addMenu(LWMenu menu)
  {
    // addMenus takes an array, so the menu goes in a one-element array.
    m_container.getCommandAdapter().addMenus(new LWMenu[] { menu });
  }

  /** A new View menu for the component to fill. */
  public LWMenu getDefaultViewMenu()
  {
    // Made on the first call and returned after, so every caller fills the same menu.
    if (m_viewMenu == null)
      m_viewMenu = new LWMenu("View", new LWPopupMenu());
    return m_viewMenu;
  }

  /**
   * null until getDefaultViewMenu is first called.
   */
  private LWMenu m_viewMenu;

  /** Adds toolBar to the application; its command buttons issue their commands. */
  public void addToolBar(ToolBar toolBar)
  {
    Component[] items = toolBar.getComponents();
    for (int i = 0; i < items.length; i++)
    {
      // Only direct children of the tool bar are wired to the command adapter; nested buttons are
      // not.
      if (items[i] instanceof ToolBarCommandButton)
        ((ToolBarCommandButton)items[i]).setCommandAdapter(m_container.getCommandAdapter());
      else if (items[i] instanceof ToolBarCommandToggleButton)
        ((ToolBarCommandToggleButton)items[i]).setCommandAdapter(m_container.getCommandAdapter());
    }
    m_container.getCommandAdapter().addToolBar(toolBar);
  }

  public void addHelpBook(Class c, String checkpoint, String path, String title)
  {
    // Passed on to the container unchanged.
    m_container.addHelpBook(c, checkpoint, path, title);
  }
}

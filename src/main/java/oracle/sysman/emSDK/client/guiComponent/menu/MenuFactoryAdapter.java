/*
 * There is one adapter per ClientRuntime, made lazily under the instance map's lock, so concurrent
 * getInstance calls get the same object. Each getMenu call builds a fresh menu by walking the
 * factories in order. A factory whose items are null or empty is skipped, updateMenu included.
 * Otherwise its MenuItems are appended, with other objects dropped, and then that factory adjusts
 * the menu.
 */
package oracle.sysman.emSDK.client.guiComponent.menu;

import java.awt.MenuItem;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * The context menu of a console runtime: the items that each registered menu factory gives for a
 * selection, the factories in the order registered, separated from each other.
 */
public class MenuFactoryAdapter
{
  private static final HashMap s_instances = new HashMap();

  private final Vector m_factories = new Vector();

  private MenuFactoryAdapter()
  {
  }

  public static MenuFactoryAdapter getInstance(ClientRuntime clientRuntime)
  {
    synchronized (s_instances)
    {
      MenuFactoryAdapter adapter = (MenuFactoryAdapter)s_instances.get(clientRuntime);
      if (adapter == null)
      {
        adapter = new MenuFactoryAdapter();
        s_instances.put(clientRuntime, adapter);
      }
      return adapter;
    }
  }

  public void addMenuFactory(VtaMenuFactory factory)
  {
    m_factories.addElement(factory);
  }

  public void removeMenuFactory(VtaMenuFactory factory)
  {
    m_factories.removeElement(factory);
  }

  public PopupCommandMenu getMenu(Selection[] selection)
  {
    PopupCommandMenu menu = new PopupCommandMenu();
    // A snapshot of the factories, so one added or removed while a menu is being built only
    // changes later menus.
    Object[] factories = m_factories.toArray();
    for (int f = 0; f < factories.length; f++)
    {
      VtaMenuFactory factory = (VtaMenuFactory)factories[f];
      Vector items = factory.getMenuCommandItems(selection);
      if (items == null || items.isEmpty())
        continue;
      // For example, factories A with two items, B with none and C with one give A1, A2,
      // separator, C1, with no separator for B.
      if (menu.getItemCount() > 0)
        menu.addSeparator();
      for (int i = 0; i < items.size(); i++)
      {
        Object item = items.elementAt(i);
        if (!(item instanceof MenuItem))
          continue;
        if ("SEPARATOR".equals(((MenuItem)item).getName()))
          menu.addSeparator();
        else
          menu.add((MenuItem)item);
      }
      // The factory gets the whole menu built so far, including earlier factories' items, not just
      // its own.
      factory.updateMenu(selection, menu);
    }
    return menu;
  }
}

package oracle.bali.ewt.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Attaches help to components: a help id, a help set and a HelpProvider,
 * each found on the component or else on its nearest ancestor that has one.
 */
public class HelpUtils
{
  public static void setHelpID(Component component, String helpID)
  {
    // A null id removes the component's own id, so its nearest ancestor's id applies again.
    _put(_HELP_ID, component, helpID);
  }

  public static String getHelpID(Component component)
  {
    return (String) _find(_HELP_ID, component);
  }

  public static void setHelpSet(Component component, Object helpSet)
  {
    _put(_HELP_SET, component, helpSet);
  }

  public static Object getHelpSet(Component component)
  {
    return _find(_HELP_SET, component);
  }

  public static void setHelpProvider(Component component,
                                     HelpProvider provider)
  {
    _put(_HELP_PROVIDER, component, provider);
  }

  /**
   * Returns the provider of the component or of its nearest ancestor that
   * has one, or null.
   */
  public static HelpProvider getHelpProvider(Component component)
  {
    return (HelpProvider) _find(_HELP_PROVIDER, component);
  }

  public static void setDefaultHelpProvider(HelpProvider provider)
  {
    _sDefaultProvider = provider;
  }

  public static HelpProvider getDefaultHelpProvider()
  {
    return _sDefaultProvider;
  }

  /**
   * Shows the help of the component with its provider, or the default one;
   * returns false when there is no provider.
   *
   * @exception HelpUnavailableException the provider has no help for the
   *            component
   */
  public static boolean showHelp(Component component)
    throws HelpUnavailableException
  {
    HelpProvider provider = getHelpProvider(component);
    // The default is used only when neither the component nor any ancestor has a provider.
    if (provider == null)
      provider = _sDefaultProvider;
    if (provider == null)
      return false;

    // true means only that a provider was asked; its exception passes to the caller.
    provider.showHelp(component);
    return true;
  }

  private static synchronized void _put(Map map, Component component,
                                        Object value)
  {
    // Null is never stored, because _find treats null as "not set here" and goes on to the parent.
    if (value == null)
      map.remove(component);
    else
      map.put(component, value);
  }

  /**
   * Walks the getParent chain and returns the first non-null value; a null component gives null.
   */
  private static synchronized Object _find(Map map, Component component)
  {
    for (Component c = component; c != null; c = c.getParent())
    {
      Object value = map.get(c);
      if (value != null)
        return value;
    }
    return null;
  }

  private HelpUtils()
  {
  }

  /**
   * Weak keys let components be collected without clearing their help. These maps are
   * unsynchronized, so every access goes through the synchronized _put and _find.
   */
  private static final Map _HELP_ID = new WeakHashMap();
  private static final Map _HELP_SET = new WeakHashMap();
  private static final Map _HELP_PROVIDER = new WeakHashMap();
  private static HelpProvider _sDefaultProvider;
}

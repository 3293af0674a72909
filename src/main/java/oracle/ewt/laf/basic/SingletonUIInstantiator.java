package oracle.ewt.laf.basic;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWComponent;

/**
 * Makes the UI registered under a UI class id, such as "ButtonUI", once:
 * the class of the look and feel's package named by the look and feel's
 * name and the id, as oracle.ewt.laf.oracle.OracleButtonUI. Where the look
 * and feel has no such class, the basic one of this package (BasicButtonUI)
 * is used, and without that the UI of "ComponentUI".
 */
public class SingletonUIInstantiator implements UIDefaults.Instantiator
{
  public SingletonUIInstantiator()
  {
  }

  /**
   * Synchronized so that threads asking at the same time share the one UI made by the first call.
   * Every later key and component get that same object.
   */
  public synchronized Object instantiate(UIDefaults defaults, Object key,
                                         LWComponent comp)
  {
    // createUI never returns null, so the UI is made only once.
    if (_ui == null)
      _ui = createUI(defaults, key, comp);
    return _ui;
  }

  /**
   * A new UI for the id, or the generic component UI when the look and feel
   * has none for it.
   */
  protected static Object createUI(UIDefaults defaults, Object key,
                                   LWComponent comp)
  {
    // Without a component, the current look and feel of the UIManager names the class.
    LookAndFeel laf = (comp != null) ? comp.getLookAndFeel()
                                     : UIManager.getLookAndFeel();
    String prefix = laf.getClass().getPackage().getName() + "." + laf.getName();

    Object ui = new StringInstantiator(prefix + key, false).createValue();

    if (ui == null)
      ui = new StringInstantiator(_BASIC_PREFIX + key, false).createValue();

    // The "ComponentUI" key is never looked up for itself. This keeps a lookup of that id from
    // reading its own entry.
    if ((ui == null) && !_COMPONENT_UI.equals(key))
    {
      Object generic = defaults.get(_COMPONENT_UI);
      if (generic != null)
        ui = generic;
    }
    if (ui == null)
      ui = new BasicComponentUI();
    return ui;
  }

  private Object _ui;
  private static final String _COMPONENT_UI = "ComponentUI";
  private static final String _BASIC_PREFIX =
    SingletonUIInstantiator.class.getPackage().getName() + ".Basic";
}

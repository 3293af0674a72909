package oracle.sysman.emSDK.client.guiComponent.selection;

import java.util.HashMap;

import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * Knows, for a console runtime, which component holds the current selection (the last selection
 * component to take the focus) and hands out its selected items.
 */
public class EMSelectionManager
{
  private static final HashMap s_instances = new HashMap();

  /**
   * Null until a component is set. Setting null again leaves no current component.
   */
  private EMSelectionComponent m_current = null;

  private EMSelectionManager()
  {
  }

  public static EMSelectionManager getInstance(ClientRuntime clientRuntime)
  {
    synchronized (s_instances)
    {
      EMSelectionManager manager = (EMSelectionManager)s_instances.get(clientRuntime);
      if (manager == null)
      {
        manager = new EMSelectionManager();
        s_instances.put(clientRuntime, manager);
      }
      return manager;
    }
  }

  public synchronized EMSelectionComponent getCurrentSelectionComponent()
  {
    return m_current;
  }

  public synchronized void setCurrentSelectionComponent(EMSelectionComponent component)
  {
    m_current = component;
  }

  /** The selected items of the current selection component; none without one. */
  public EMSelection[] getAllSelections()
  {
    // The component is read once under the lock, but asked for its items outside it. The component
    // may change in between.
    EMSelectionComponent current = getCurrentSelectionComponent();
    EMSelection[] selections = (current != null) ? current.getSelectedItems() : null;
    // Never null: callers get an empty array when there is nothing selected.
    return (selections != null) ? selections : new EMSelection[0];
  }
}

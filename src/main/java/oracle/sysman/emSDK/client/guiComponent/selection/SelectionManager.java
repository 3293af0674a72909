/*
 * Broadcasts, per console runtime, that the current selection changed: selectionChanged reads the
 * selected items from the same runtime's EMSelectionManager and fires them to the listeners
 * registered here. getInstance keeps one manager per runtime and makes it on first request.
 */
package oracle.sysman.emSDK.client.guiComponent.selection;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;

import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * Tells the parts of a console runtime that its current selection changed: its listeners hear a
 * change of the property SELECTION_PROPERTY, whose new value is the selection manager's current
 * selection.
 */
public class SelectionManager
{
  public static final String SELECTION_PROPERTY = "selection";

  /**
   * Maps each runtime to its manager; getInstance guards it with the map's own lock.
   */
  private static final HashMap s_instances = new HashMap();

  private final ClientRuntime m_clientRuntime;
  private final PropertyChangeSupport m_listeners = new PropertyChangeSupport(this);

  private SelectionManager(ClientRuntime clientRuntime)
  {
    m_clientRuntime = clientRuntime;
  }

  public static SelectionManager getInstance(ClientRuntime clientRuntime)
  {
    synchronized (s_instances)
    {
      SelectionManager manager = (SelectionManager)s_instances.get(clientRuntime);
      if (manager == null)
      {
        manager = new SelectionManager(clientRuntime);
        s_instances.put(clientRuntime, manager);
      }
      return manager;
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_listeners.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    m_listeners.removePropertyChangeListener(listener);
  }

  public void selectionChanged()
  {
    EMSelection[] selection = EMSelectionManager.getInstance(m_clientRuntime).getAllSelections();
    // The old value is null and getAllSelections never returns null, so PropertyChangeSupport
    // fires on every call, even when the selection is unchanged; listeners get an array, empty
    // when there is no selection component.
    m_listeners.firePropertyChange(SELECTION_PROPERTY, null, selection);
  }
}

package oracle.dss.thin.beans.persistence;

import java.util.EventListener;

import oracle.dss.thin.beans.dataView.SaveEvent;

/**
 * Listener for the Save dialog. Registered listeners are notified while an object is being
 * saved and after it has been saved.
 * @see Save#addSaveListener
 */
public interface SaveListener extends EventListener
{
  /**
   * Called before the object is stored; the event carries its name, description, keywords
   * and location.
   */
  public void saving(SaveEvent event);

  /**
   * Called after the object has been stored.
   */
  public void saved(SaveEvent event);
}

package oracle.jbo.server.util;

import java.util.EventListener;

/**
 * Told after an attribute's value has changed.
 */
public interface PropertyChangeListener extends EventListener
{
  /**
   * Takes this package's event type, not the java.beans one.
   */
  public void propertyChange(PropertyChangeEvent e);
}

package oracle.jbo.server.util;

import java.util.EventListener;

/**
 * Asked before an attribute's value changes; it vetoes the change by throwing a JboException.
 */
public interface VetoableChangeListener extends EventListener
{
  /**
   * Returning normally accepts the change; throwing vetoes it.
   */
  public void vetoableChange(PropertyChangeEvent e);
}

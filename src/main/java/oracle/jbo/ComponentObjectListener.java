package oracle.jbo;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Told of the events and exceptions of a component object.
 */
public interface ComponentObjectListener extends EventListener
{
  /**
   * The method names are spelled "Occured". An implementation must use the same spelling to
   * override them.
   */
  public void eventOccured(EventObject event);

  public void exceptionOccured(Exception e);
}

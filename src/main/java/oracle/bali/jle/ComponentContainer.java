package oracle.bali.jle;

import java.awt.Container;

/**
 * A layer of a JLECanvas that holds the components of ComponentItems.
 */
public interface ComponentContainer
{
  /**
   * The container the components of ComponentItems are added to.
   */
  public Container getContainer();
}

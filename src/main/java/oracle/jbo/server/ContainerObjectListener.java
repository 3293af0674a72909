package oracle.jbo.server;

import java.util.EventListener;

/**
 * Told when components are added to or removed from a container object.
 */
public interface ContainerObjectListener extends EventListener
{
  /**
   * Called after the component's parent has been set to the container.
   */
  public void componentAdded(ContainerObjectEvent event);

  /**
   * Called while the component still has the container as its parent.
   */
  public void componentRemoved(ContainerObjectEvent event);
}

package oracle.jbo.server;

import java.util.EventObject;

/**
 * A component added to or removed from a container object.
 */
public class ContainerObjectEvent extends EventObject
{
  private final ComponentObjectImpl mComponent;

  /**
   * The container is the event source; the component is the one added or removed.
   */
  public ContainerObjectEvent(ContainerObjectImpl container, ComponentObjectImpl component)
  {
    super(container);
    mComponent = component;
  }

  public ComponentObjectImpl getComponentObject()
  {
    return mComponent;
  }
}

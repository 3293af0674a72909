package oracle.bali.jle.item;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.bali.jle.ComponentContainer;
import oracle.bali.jle.JLECanvas;

/**
 * Finds the ComponentContainer layer of a canvas that holds components of
 * a class.  A container class is registered for a component class, and
 * serves it and its subclasses; it needs a constructor taking the
 * JLECanvas.  Each canvas gets one container of each class.
 */
public class CompContainerFactory
{
  public static void registerCompContainerClass(Class componentClass,
                                                Class containerClass)
  {
    // Replaces any class registered before for the component class; containers already created are
    // kept.
    _sClasses.put(componentClass, containerClass);
  }

  public static void unregisterCompContainerClass(Class componentClass)
  {
    _sClasses.remove(componentClass);
  }

  /**
   * Returns the container of the canvas for components of the class, or
   * null when no container class serves it.
   */
  public static synchronized ComponentContainer getCompContainer(
    Class componentClass, JLECanvas canvas)
  {
    // Synchronized, so two threads cannot create two containers of one class for one canvas. The
    // walk covers superclasses only, so the nearest registered class wins and interfaces are never
    // looked at.
    Class containerClass = null;
    for (Class c = componentClass; c != null && containerClass == null;
         c = c.getSuperclass())
      containerClass = (Class) _sClasses.get(c);
    if (containerClass == null)
      return null;

    Map containers = (Map) _sContainers.get(canvas);
    if (containers == null)
    {
      containers = new Hashtable();
      _sContainers.put(canvas, containers);
    }

    ComponentContainer container =
      (ComponentContainer) containers.get(containerClass);
    // One container per container class per canvas. A failure caches nothing, so the next call
    // tries again.
    if (container == null)
    {
      try
      {
        Constructor con = containerClass.getConstructor(
                            new Class[]{JLECanvas.class});
        container = (ComponentContainer) con.newInstance(new Object[]{canvas});
      }
      catch (Exception e)
      {
        // Reflection failures become an unchecked exception that names the class and the cause.
        throw new IllegalStateException("cannot create " + containerClass +
                                        ": " + e);
      }
      containers.put(containerClass, container);
    }
    return container;
  }

  private CompContainerFactory()
  {
  }

  private static final Hashtable _sClasses = new Hashtable();
  private static final Map _sContainers = new WeakHashMap();

  static
  {
    // Any JComponent subclass is served by JComponentContainer unless a nearer class is
    // registered.
    registerCompContainerClass(javax.swing.JComponent.class,
                               JComponentContainer.class);
  }
}

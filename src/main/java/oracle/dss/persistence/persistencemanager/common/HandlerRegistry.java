/*
 * Contract for a registry that binds, unbinds, looks up and lists state handlers by string name.
 */
package oracle.dss.persistence.persistencemanager.common;

public interface HandlerRegistry
{
  public abstract void bind(String name, StateHandler paramStateHandler);

  public abstract void unbind(String name);

  public abstract StateHandler lookup(String name);

  public abstract String[] list();

}

package oracle.jbo;

/**
 * The home that JNDI hands out for an application module definition; it creates its instances.
 */
public interface ApplicationModuleHome
{
  /**
   * Every call creates a new instance. A failure comes as ApplicationModuleCreateException.
   */
  public ApplicationModule create() throws ApplicationModuleCreateException;
}

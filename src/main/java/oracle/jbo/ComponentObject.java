package oracle.jbo;

/**
 * A named component held by an application module: view objects, view links,
 * nested application modules and plain component objects.
 */
public interface ComponentObject extends Properties
{
  public String getName();

  /**
   * ApplicationModuleImpl returns the plain name from getFullName and the plain definition name
   * from getDefFullName.
   */
  public String getFullName();

  public String getDefName();

  public String getDefFullName();

  public void remove();
}

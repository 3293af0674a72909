package oracle.sysman.emSDK.nav;

/**
 * Base of the link factories: holds the page path the factory is registered under.
 */
public abstract class BaseLinkFactory implements LinkFactory
{
  /**
   * Null until setName; the manager registers the factory under this name.
   */
  private String name;

  public BaseLinkFactory()
  {
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }
}

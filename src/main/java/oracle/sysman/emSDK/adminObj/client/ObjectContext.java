package oracle.sysman.emSDK.adminObj.client;

/**
 * Names an administered object: its type and its id.
 */
public class ObjectContext
{
  public String type;
  public String id;

  public ObjectContext()
  {
  }

  public ObjectContext(String type, String id)
  {
    this.type = type;
    this.id = id;
  }
}

package oracle.sysman.vto;

import java.util.EventObject;

/**
 * An administration object was created, modified or removed in the database.
 */
public class VtoAdminObjectEvent extends EventObject
{
  public VtoAdminObjectEvent(VtoObject source)
  {
    super(source);
  }

  /**
   * The source given to the constructor, always a VtoObject.
   */
  public VtoObject getObject()
  {
    return (VtoObject)getSource();
  }
}

/*
 * Is told when an administration object is created, modified or removed in the database.
 */
package oracle.sysman.vto;

import java.util.EventListener;

public interface VtoAdminObjectListener extends EventListener
{
  public void objectCreated(VtoAdminObjectEvent e);

  public void objectModified(VtoAdminObjectEvent e);

  public void objectRemoved(VtoAdminObjectEvent e);
}

/*
 * Replacement for the outside library type oracle.svcmsg.Request (the service messages of the
 * vendor's business components runtime, not served by any registry): a request of a service message.
 */
package oracle.svcmsg;

import java.io.Serializable;

public interface Request extends Serializable
{
  public int getOperation();
  public String getName();
  public Object getSourceId();
}

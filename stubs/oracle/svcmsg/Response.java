/*
 * Replacement for the outside library type oracle.svcmsg.Response (the service messages of the
 * vendor's business components runtime, not served by any registry): a response of a service message.
 */
package oracle.svcmsg;

import java.io.Serializable;

public interface Response extends Serializable
{
  public int getOperation();
}

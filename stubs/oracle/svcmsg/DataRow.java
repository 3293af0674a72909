/*
 * Replacement for the outside library type oracle.svcmsg.DataRow (the service messages of the
 * vendor's business components runtime, not served by any registry): a row carried in a service message.
 */
package oracle.svcmsg;

import java.io.Serializable;

public interface DataRow extends Serializable
{
}

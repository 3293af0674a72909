/*
 * Replacement for the outside library type oracle.svcmsg.ResponseRowEvent (the service messages of the
 * vendor's business components runtime, not served by any registry): a response that reports rows.
 */
package oracle.svcmsg;

public interface ResponseRowEvent extends Response
{
}

/*
 * Replacement for the outside library type oracle.svcmsg.ResponseEvent (the service messages of the
 * vendor's business components runtime, not served by any registry): a response that reports an event.
 */
package oracle.svcmsg;

public interface ResponseEvent extends ResponseValues
{
}

/*
 * Replacement for the outside library type oracle.svcmsg.SvcMsgSender (the service messages of the
 * vendor's business components runtime, not served by any registry): whatever a service message can be sent to, for its responses.
 */
package oracle.svcmsg;

public interface SvcMsgSender
{
  public ServiceMessage sendServiceMessage(ServiceMessage message);
}

package oracle.jbo.server;

/**
 * The parameters of a command message sent to an entity (EntityImpl.OnMessage).
 */
class JboMessageObject
{
}

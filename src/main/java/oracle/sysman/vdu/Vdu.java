package oracle.sysman.vdu;

/**
 * The management server's security service, as a remote object (no server is rebuilt here).
 */
public interface Vdu
{
}

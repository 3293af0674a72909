package oracle.sysman.vde;

/**
 * The management server's event system, as a remote object (no server is rebuilt here).
 */
public interface VdeEventManager
{
}

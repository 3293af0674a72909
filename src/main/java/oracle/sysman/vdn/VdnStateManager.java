package oracle.sysman.vdn;

/**
 * The management server's record of target states, as a remote object (no server is rebuilt here).
 */
public interface VdnStateManager
{
}

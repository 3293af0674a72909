package oracle.sysman.vdj;

/**
 * The management server's job system, as a remote object (no server is rebuilt here).
 */
public interface VdjJobManager
{
}

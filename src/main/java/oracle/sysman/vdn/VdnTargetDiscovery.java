package oracle.sysman.vdn;

/**
 * The management server's discovery of targets, as a remote object (no server is rebuilt here).
 */
public interface VdnTargetDiscovery
{
}

package oracle.sysman.vdm;

/**
 * The management server's notification manager, as a remote object (no server is rebuilt here).
 */
public interface VdmManager
{
}

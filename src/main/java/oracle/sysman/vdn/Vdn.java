package oracle.sysman.vdn;

/**
 * The management server's target service, as a remote object (no server is rebuilt here).
 */
public interface Vdn
{
}

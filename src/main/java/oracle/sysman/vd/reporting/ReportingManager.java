package oracle.sysman.vd.reporting;

/**
 * The management server's reporting service, as a remote object (no server is rebuilt here).
 */
public interface ReportingManager
{
}

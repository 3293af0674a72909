package oracle.sysman.vt.reports;

/**
 * The generator of a report file; the dialogs that hold one write their reports themselves.
 */
public class ReportGenerator
{
}

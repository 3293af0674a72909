package oracle.sysman.vt.reports;

/**
 * Told by a ReportFilePanel when the chosen report format changes: only an HTML report can be
 * viewed in a browser.
 */
public interface ReportFormatTypeChangeListener
{
  /**
   * viewable is true exactly when the HTML format is chosen.
   */
  public void setViewable(boolean viewable);
}

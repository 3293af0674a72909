package oracle.dss.gridView;

import java.util.EventListener;

/**
 * Told how far an export has come.
 */
public interface ExportProgressListener extends EventListener
{
  /**
   * Called with each report of progress. The event's source is the object that reported it.
   */
  public void exportProgress(ExportProgressEvent event);
}

package oracle.ewt.pivot;

import java.util.EventListener;

/**
 * Told when a header cell is to be drilled into.
 */
public interface DrillListener extends EventListener
{
  /**
   * Two calls, one for each of the two DrillEvent ids.
   */
  public void headerCellDrillRequest(DrillEvent event);

  public void headerCellDrill(DrillEvent event);
}

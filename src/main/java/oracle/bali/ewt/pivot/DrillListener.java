package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Told of drills on header cells.
 */
public interface DrillListener extends EventListener
{
  /** A drill is asked for (DrillEvent.DRILL_REQUEST). */
  public void headerCellDrillRequest(DrillEvent e);

  /** A drill was done (DrillEvent.DRILL). */
  public void headerCellDrill(DrillEvent e);
}

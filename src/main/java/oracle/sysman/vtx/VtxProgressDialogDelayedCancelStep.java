package oracle.sysman.vtx;

/**
 * A step whose worker is not stopped by force when cancelled: it stops at its next step report.
 */
public class VtxProgressDialogDelayedCancelStep extends VtxProgressDialogStep
{
  /**
   * Without bounds the step counts 0 units, as a plain step does.
   */
  public VtxProgressDialogDelayedCancelStep(String description)
  {
    super(description);
  }

  public VtxProgressDialogDelayedCancelStep(String description, int bounds)
  {
    super(description, bounds);
  }
}

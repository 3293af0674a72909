package oracle.sysman.vtx;

/**
 * A step that may not be cancelled: the Cancel button is disabled while it runs.
 */
public class VtxProgressDialogNoCancelStep extends VtxProgressDialogStep
{
  /**
   * Without bounds the step counts 0, as a plain step does.
   */
  public VtxProgressDialogNoCancelStep(String description)
  {
    super(description);
  }

  public VtxProgressDialogNoCancelStep(String description, int bounds)
  {
    super(description, bounds);
  }
}

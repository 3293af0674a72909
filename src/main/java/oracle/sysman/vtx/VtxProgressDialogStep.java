package oracle.sysman.vtx;

/**
 * One step of a VtxProgressDialog: its description, shown in the list of steps, and its bounds,
 * the number of units of work it counts; a step of bounds 1 shows the per-step progress bar.
 */
public class VtxProgressDialogStep
{
  private final String m_description;
  private final int m_bounds;

  public VtxProgressDialogStep(String description)
  {
    // A step without given bounds counts 0 units.
    this(description, 0);
  }

  public VtxProgressDialogStep(String description, int bounds)
  {
    m_description = description;
    // Bounds are kept as given, with no range check.
    m_bounds = bounds;
  }

  public String getDescription()
  {
    return m_description;
  }

  public int getBounds()
  {
    return m_bounds;
  }
}

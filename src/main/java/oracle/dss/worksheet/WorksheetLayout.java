package oracle.dss.worksheet;

/**
 * Holds a worksheet's orientation, which WorksheetExport reads to place the graph and narrow the
 * exported view types.
 */
public class WorksheetLayout 
{
  // worksheet element relative positions
  public static final int TOP     = 100;
  public static final int BOTTOM  = 200;
  public static final int LEFT    = 300;
  public static final int RIGHT   = 400;
  // dataview configurations
  public static final int NONE    = 500;
  public static final int ONLY    = 600;
  // worksheet elements
  public static final int TITLE     = 101;
  public static final int TEXTAREA  = 102;
  public static final int GRAPH     = 103;
  public static final int GRID      = 104;

  public WorksheetLayout(int orientation)
  {
    // The orientation is stored unchecked. Any value other than the six orientation constants
    // leaves graph position and view mask unchanged in WorksheetExport.
    m_orientation = orientation;
  }

  /**
   * Returns the visibility of the specified worksheet element.
   * Worksheet elements can be any of the following:
   * WorksheetLayout.TITLE,
   * WorksheetLayout.TEXTAREA,
   * WorksheetLayout.GRAPH,
   * WorksheetLayout.GRID.
   */
  public boolean isVisible(int element)
  {
    // every element shows until it is hidden
    return !m_hidden.contains(Integer.valueOf(element));
  }

  /**
   * Sets the visibility of the specified worksheet element.
   * Worksheet elements can be any of the following:
   * WorksheetLayout.TITLE,
   * WorksheetLayout.TEXTAREA,
   * WorksheetLayout.GRAPH,
   * WorksheetLayout.GRID.
   */
  public void setVisible(int element,boolean visible)
  {
    if (visible)
      m_hidden.remove(Integer.valueOf(element));
    else
      m_hidden.add(Integer.valueOf(element));
  }

  public int getOrientation()
  {
    return m_orientation;
  }

  /* state */
  private int m_orientation = WorksheetLayout.NONE;
  private java.util.Set<Integer> m_hidden = new java.util.HashSet<Integer>();
}

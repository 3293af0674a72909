package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

/**
 * The value of one metric: its column names and one ValueRow per row; the rows are null when the
 * agent returned none.
 */
public class MetricResult
{
  private final String[] columns;
  private final Vector rows;

  /** rows holds one String[] per row, in column order. */
  public MetricResult(String[] columns, Vector rows)
  {
    // Copied, so the caller's array can change afterwards.
    this.columns = columns.clone();
    if (rows == null)
    {
      // null rows stay null rather than becoming an empty list, so callers can tell no answer from
      // zero rows.
      this.rows = null;
    }
    else
    {
      this.rows = new Vector(rows.size());
      for (int i = 0; i < rows.size(); i++)
        this.rows.addElement(new ValueRow(this, (String[])rows.elementAt(i)));
    }
  }

  public Vector getValueRows()
  {
    return rows;
  }

  /** The position of the named column, or -1. */
  public int findColPos(String column)
  {
    for (int i = 0; i < columns.length; i++)
      if (columns[i].equals(column))
        return i;
    return -1;
  }
}

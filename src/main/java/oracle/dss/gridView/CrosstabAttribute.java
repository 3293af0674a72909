package oracle.dss.gridView;

/**
 * A grid view whose row headers can be laid out as an outline, each level
 * indented under the one above, rather than side by side.
 */
public interface CrosstabAttribute
{
  public boolean isOutline();
  /**
   * true lays out the row headers as an outline; false places them side by side.
   */
  public void setOutline(boolean outline);
}

package oracle.sysman.emSDK.data;

/**
 * A table of values read by row and column, as the console's table views show it.
 */
public interface TwoDDataSource
{
  /** Column type of plain text. */
  public static final int STRING_TYPE = 0;
  /** Column type of numbers. */
  public static final int NUMBER_TYPE = 1;
  /** Column type of links: the cell text is shown as a link to getUrlAt. */
  public static final int URL_TYPE = 100;

  public int getColumnCount();

  public int getRowCount();

  public Object getDataAt(int row, int column);

  /**
   * May be null when the columns have no names, as AbstractTwoDDataSource returns.
   */
  public String[] getColumnNames();

  public int getColumnType(int column);
}

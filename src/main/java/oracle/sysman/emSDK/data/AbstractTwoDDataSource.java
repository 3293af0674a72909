package oracle.sysman.emSDK.data;

/**
 * Base of the table data sources: subclasses give the counts and cells; every column is text and
 * the columns have no names unless a subclass says otherwise.
 */
public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
  public abstract int getColumnCount();

  public abstract int getRowCount();

  public abstract Object getDataAt(int row, int column);

  public String[] getColumnNames()
  {
    // null, not an empty array.
    return null;
  }

  public int getColumnType(int column)
  {
    // STRING_TYPE, so SimpleTableUIDataSource aligns every column to the start unless a subclass
    // overrides this.
    return STRING_TYPE;
  }
}

/*
 * Holds an in-memory table that callers fill through setters: column count, column names, optional
 * per-column types and a String matrix. The getters hand the same values back to the emSDK table
 * API.
 */
package oracle.jbo.server.emd;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class BasicTableDataSource extends AbstractTwoDDataSource {

  private int nColumnCount = 0;
  private int nRowCount = 0;
  private String[] sColumnNames = null;
  private String[][] data = null;
  private int[] nColumnType = null;

  public void setColumnCount(int nColumnCount)
  {
    this.nColumnCount = nColumnCount;
  }

  public int getColumnCount()
  {
    return nColumnCount;
  }

  public void setRowCount(int nRowCount)
  {
    this.nRowCount = nRowCount;
  }

  public int getRowCount()
  {
    return nRowCount;
  }

  public void setDataArray(String[][] data)
  {
    this.data = data;
    // Row count follows the matrix length here, but a later setRowCount overrides it.
    nRowCount = data.length;
  }

  public void setDataAt(int row, int column, String value)
  {
    // Writes into the very array given to setDataArray, so the caller's array changes too; with no
    // array set this throws NullPointerException.
    data[row][column] = value;
  }

  public Object getDataAt(int row, int column)
  {
    return data[row][column];
  }

  public void setColumnNames(String[] sColumnNames)
  {
    this.sColumnNames = sColumnNames;
  }

  public String[] getColumnNames()
  {
    return sColumnNames;
  }

  public void setColumnType(int[] nColumnType)
  {
    this.nColumnType = nColumnType;
  }

  public int getColumnType(int column)
  {
    // Without a type array, every column falls back to the base class default type.
    if (nColumnType == null)
    {
      return super.getColumnType(column);
    } else
    {
      return nColumnType[column];
    }
  }

}

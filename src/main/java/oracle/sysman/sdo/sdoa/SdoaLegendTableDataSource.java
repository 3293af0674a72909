/*
 * Keeps, beside the legend's two grid columns, a drawing image and colour for every row. The index
 * of each vector matches the row number, so every add and remove changes the vectors and the grid
 * rows together.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.Color;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayTwoDDataSource;

/**
 * The rows of the legend: column 0 a swatch of the object's colour, column 1 its alias; each
 * row also keeps the object's drawing image and colour.
 */
public class SdoaLegendTableDataSource extends ArrayTwoDDataSource
{
  /**
   * Parallel to the grid rows: element i belongs to row i.
   */
  private final Vector m_images = new Vector();
  private final Vector m_colors = new Vector();

  public SdoaLegendTableDataSource()
  {
    super(2, 0);
  }

  /**
   * Appends the row at the end; its swatch is made from the colour.
   */
  public void addRow(Color color, String alias, SdoaDrawingImage image)
  {
    int row = getRowCount();
    m_images.addElement(image);
    m_colors.addElement(color);
    addRows(row, 1);
    super.setData(0, row, SdoaColorCombobox.getImageForColor(color));
    super.setData(1, row, alias);
  }

  /** The row of alias, or -1. */
  public int findObject(String alias)
  {
    // Returns the first matching row; a null alias matches none.
    for (int row = 0; row < getRowCount(); row++)
      if (alias != null && alias.equals(getData(1, row)))
        return row;
    return -1;
  }

  public String getAlias(SdoaDrawingImage image)
  {
    // Finds the image by equals and returns the alias in the same row.
    int row = m_images.indexOf(image);
    return (row == -1) ? null : (String)getData(1, row);
  }

  public SdoaDrawingImage getDrawingImage(int row)
  {
    // A row outside the range throws ArrayIndexOutOfBoundsException from Vector.
    return (SdoaDrawingImage)m_images.elementAt(row);
  }

  public Color getColor(int row)
  {
    return (Color)m_colors.elementAt(row);
  }

  public void removeRow(int row)
  {
    // Removing from all three keeps the row indexes aligned.
    m_images.removeElementAt(row);
    m_colors.removeElementAt(row);
    removeRows(row, 1);
  }

  public void removeAllRows()
  {
    m_images.removeAllElements();
    m_colors.removeAllElements();
    removeRows(0, getRowCount());
  }
}

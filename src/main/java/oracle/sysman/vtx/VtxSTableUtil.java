package oracle.sysman.vtx;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.table.SpreadTable;

/**
 * Helpers for spread tables.
 */
public class VtxSTableUtil
{
  /** The space left around a column's widest text. */
  public static final int PADDING = 12;

  private VtxSTableUtil()
  {
  }

  /**
   * Sizes the column to its widest cell text (Booleans count as a check box of 16 pixels), and,
   * with includeHeader, its header text, in the table's font.
   */
  public static void autoResizeColumn(SpreadTable table, int column, boolean includeHeader)
  {
    Font font = table.getFont();
    if (font == null)
      font = new Font("Dialog", Font.PLAIN, 12);
    FontMetrics fm = table.getFontMetrics(font);
    if (fm == null)
      fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
    int width = 0;
    if (includeHeader)
    {
      OneDDataSource headers = table.getColumnHeader().getDataSource();
      // A column beyond the header's items gets no header width.
      if (headers != null && column < headers.getItemCount())
        width = textWidth(fm, headers.getData(column));
    }
    TwoDDataSource data = table.getGrid().getDataSource();
    // Without a data source, only the header (or 0) sets the width.
    if (data != null)
      for (int row = 0; row < data.getRowCount(); row++)
        width = Math.max(width, textWidth(fm, data.getData(column, row)));
    // For example, a widest text of 88 pixels gives a column of 100 pixels.
    table.setColumnWidth(column, width + PADDING);
  }

  private static int textWidth(FontMetrics fm, Object value)
  {
    if (value == null)
      return 0;
    // A Boolean cell is drawn as a check box, so its width is fixed.
    if (value instanceof Boolean)
      return 16;
    return fm.stringWidth(value.toString());
  }
}

package oracle.sysman.sdo.sdoa;

import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.CellPainter;
import oracle.ewt.table.SpreadTable;

/**
 * The legend: one row for each drawn object, its colour and alias. A hidden row is an object
 * that stays in the legend but is not painted.
 */
public class SdoaLegendTable extends SpreadTable
{
  public SdoaLegendTable(SdoaLegendTableDataSource dataSource)
  {
    ArrayOneDDataSource header = new ArrayOneDDataSource(2);
    header.setData(0, SdoaMessage.getMessage("0072"));
    header.setData(1, SdoaMessage.getMessage("0073"));
    // The column headers are messages 0072 and 0073; there is no row header source.
    setDataSources(dataSource, header, null);
    setRowHeaderVisible(false);
    // Column 0 holds the swatch of the object's colour, an image.
    getGrid().setColumnCellPainter(0, new CellPainter()
    {
      public void paint(Graphics g, int x, int y, int width, int height, Object data,
                        Appearance appearance, boolean selected)
      {
        // A cell without an image stays blank.
        if (!(data instanceof Image))
          return;
        // The grid gives the painter no height of its own: then the swatch starts at the top.
        int h = ((Image)data).getHeight(null);
        // Centred when the row is tall enough (a row of 20 and a swatch of 12 start at y + 4);
        // otherwise 2 pixels from the top, like the left margin.
        g.drawImage((Image)data, x + 2, (height >= h) ? y + (height - h) / 2 : y + 2, null);
      }
    });
    getGrid().setPreferredRowsOnScreen(4);
  }

  /** While drawing, the legend (and the colours of its objects) cannot be changed. */
  public void setEnabledColorChanging(boolean enabled)
  {
    getGrid().setEnabled(enabled);
  }
}

/*
 * A modal dialog that reads five figures while it is being built and shows them as label pairs in
 * a five-row grid. The index name, level and tile count come from the layer info. The geometry
 * count is the row count of the layer's table. The tile count is the row count of the index table,
 * found by index name in the index metadata view. Every query runs on the layer's connection
 * inside the constructor, so the dialog appears only after they finish. A SQLException becomes an
 * SdoxRuntimeException carrying its message, and the constructor then fails. OK disposes the
 * dialog.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.sdo.sdox.SdoxRuntimeException;
import oracle.sysman.sdo.sdox.SdoxUtil;

/**
 * The figures of a layer's hybrid index: its level and tiles per geometry, the geometries of
 * the layer and the tiles the index holds (the rows of its index table).
 */
public class SdoaAnalyzeIndexDialog extends BufferedDialog implements ActionListener
{
  public SdoaAnalyzeIndexDialog(BufferedFrame frame, SdoaLayerInfo layer)
  {
    super(frame, SdoaMessage.getMessage("0549"), true);
    LWContainer figures = new LWContainer(new GridLayout(5, 2, 5, 5));
    figures.add(new LWLabel(SdoaMessage.getMessage("0005")));
    figures.add(new LWLabel(layer.getIndexName()));
    figures.add(new LWLabel("SDO_LEVEL"));
    figures.add(new LWLabel(String.valueOf(layer.getIndexLevel())));
    figures.add(new LWLabel("SDO_NUMTILES"));
    figures.add(new LWLabel(String.valueOf(layer.getNumTiles())));
    figures.add(new LWLabel(layer.getFullLayerName()));
    // The qualified table name is joined into the SQL text. arg is null, so nothing is bound.
    figures.add(new LWLabel(String.valueOf(count("select count(*) from " + layer.getQualifiedTable(),
                                                 layer, null))));
    figures.add(new LWLabel(SdoaMessage.getMessage("0550")));
    figures.add(new LWLabel(String.valueOf(tiles(layer))));
    LWButton ok = new LWButton(SdoaMessage.getMessage("0024"));
    ok.addActionListener(this);
    LWContainer south = new LWContainer(new BorderLayout());
    south.add(ok, BorderLayout.EAST);
    add(figures, BorderLayout.CENTER);
    add(south, BorderLayout.SOUTH);
    SdoxUtil.packAndSetLocation(this, frame);
  }

  /** The rows of the index table of layer's index. */
  private static long tiles(SdoaLayerInfo layer)
  {
    String table = null;
    try (PreparedStatement ps = layer.getConnection().prepareStatement(
           "select sdo_index_owner, sdo_index_table from all_sdo_index_metadata "
           + "where sdo_index_name = ?"))
    {
      ps.setString(1, layer.getIndexName());
      try (ResultSet rs = ps.executeQuery())
      {
        // Only the first metadata row is used. Owner and table are each quoted and joined by a
        // dot, e.g. owner A and table B give quote(A) + "." + quote(B).
        if (rs.next())
          table = SdoaLayerInfo.quote(rs.getString(1)) + "." + SdoaLayerInfo.quote(rs.getString(2));
      }
    }
    catch (SQLException e)
    {
      throw new SdoxRuntimeException(e.getMessage());
    }
    // With no metadata row, table stays null and the tile figure shows 0 without a second query.
    // The first statement is already closed when the count opens its own.
    return (table == null) ? 0 : count("select count(*) from " + table, layer, null);
  }

  private static long count(String sql, SdoaLayerInfo layer, String arg)
  {
    try (PreparedStatement ps = layer.getConnection().prepareStatement(sql))
    {
      // arg binds the only placeholder when given; both calls in this class pass null.
      if (arg != null)
        ps.setString(1, arg);
      try (ResultSet rs = ps.executeQuery())
      {
        // A count(*) query yields one row; an empty result still reads as 0 rather than failing.
        return rs.next() ? rs.getLong(1) : 0;
      }
    }
    catch (SQLException e)
    {
      throw new SdoxRuntimeException(e.getMessage());
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    dispose();
  }
}

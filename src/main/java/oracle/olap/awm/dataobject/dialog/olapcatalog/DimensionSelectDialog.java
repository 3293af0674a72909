package oracle.olap.awm.dataobject.dialog.olapcatalog;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The dialog in which a measure folder's measures are picked from the measures of the OLAP
 * catalog's cubes, as OWNER.CUBE.MEASURE, with OK and Cancel. After OK the picked measures are
 * kept, also once the dialog is disposed.
 */
public class DimensionSelectDialog extends JEWTDialog
{
  public DimensionSelectDialog(Frame owner, Connection connection) throws SQLException
  {
    super(owner, ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.MEASURE_FOLDER.SELECT_MEASURES.TITLE"),
          BUTTON_OK | BUTTON_CANCEL);
    setModal(true);
    setResizable(true);
    Statement stmt = connection.createStatement();
    try
    {
      // The rows are read in this order, and the list labels are built in the same order. A list
      // index is therefore an index into m_measures, which runDialog relies on.
      ResultSet rs = stmt.executeQuery(
        "SELECT OWNER CUBE_OWNER, CUBE_NAME, MEASURE_NAME, DISPLAY_NAME MEASURE_DISPLAY_NAME, " +
        "DESCRIPTION MEASURE_DESCRIPTION FROM ALL_OLAP2_CUBE_MEASURES " +
        "ORDER BY OWNER, CUBE_NAME, MEASURE_NAME"); // NLS-IGNORE
      while (rs.next())
        m_measures.add(MeasureDO.fromResultSet(rs));
      rs.close();
    }
    finally
    {
      // The statement is closed even when reading fails; the SQLException goes to the caller and
      // no dialog is built.
      stmt.close();
    }
    Vector labels = new Vector();
    for (MeasureDO measure : m_measures)
      labels.add(measure.getCubeOwner() + "." + measure.getCubeName() + "." + measure.getName());
    m_list = new JList(labels);
    m_list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    setContent(new JScrollPane(m_list));
    pack();
  }

  /** Shows the dialog; true, keeping the picked measures, when the user chose OK. */
  public boolean runDialog()
  {
    boolean ok = super.runDialog();
    // Cleared on every run, so after Cancel nothing is picked and earlier picks never carry over.
    m_picked.clear();
    if (ok)
      for (int index : m_list.getSelectedIndices())
        m_picked.add(m_measures.get(index));
    return ok;
  }

  /** The measures picked, empty after Cancel. */
  public Vector getDimensionVector()
  {
    return m_picked;
  }

  private final List<MeasureDO> m_measures = new Vector<MeasureDO>();
  private final Vector m_picked = new Vector();
  private final JList m_list;
}

package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.GridLayout;
import java.awt.Window;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeViewDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/**
 * Reads the members of a dimension (the keys of its ET view) and lets the user pick members in
 * modal dialogs. Holds the members that the calculation manager (oracle.olap.awm.calcxml) calls.
 */
public class UBiBeanUtil
{
  public UBiBeanUtil()
  {
  }

  /**
   * A util for the data viewer of the workspace's cubes and measures.
   */
  public UBiBeanUtil(WorkspaceDO workspaceDO)
  {
    m_workspaceDO = workspaceDO;
  }

  private WorkspaceDO m_workspaceDO;

  /**
   * The data viewer: shows the rows of the cube's view (for a derived measure, its owner cube's),
   * in a modal table. language, the one picked from the viewer's menu (may be empty), is shown in
   * the title. An error reading the view is shown to the user.
   */
  public void showData(UModelDO modelDO, String language)
  {
    UCubeDO cubeDO = modelDO instanceof UDerivedMeasureDO ? ((UDerivedMeasureDO) modelDO).getOwnerCubeDO()
                                                          : (UCubeDO) modelDO;
    try
    {
      String view = new UCubeViewDO(m_workspaceDO, cubeDO.getCube()).getViewName();
      Vector data = new Vector();
      Vector columns = new Vector();
      java.sql.Statement statement = cubeDO.getConnection().createStatement();
      try
      {
        java.sql.ResultSet rs = statement.executeQuery("select * from " + view);
        java.sql.ResultSetMetaData md = rs.getMetaData();
        for (int i = 1; i <= md.getColumnCount(); i++)
          columns.add(md.getColumnName(i));
        while (rs.next())
        {
          Vector row = new Vector();
          for (int i = 1; i <= md.getColumnCount(); i++)
            row.add(rs.getObject(i));
          data.add(row);
        }
      }
      finally
      {
        statement.close();
      }
      String title = modelDO.getName() + (language == null || language.length() == 0 ? "" : " (" + language + ")");
      JOptionPane.showMessageDialog(null, new JScrollPane(new JTable(data, columns)), title,
                                    JOptionPane.PLAIN_MESSAGE);
    }
    catch (SQLException e)
    {
      MiscUtils.showError(e);
    }
  }

  /**
   * Shows the dimension's members, those matching filter (a LIKE pattern) when one is given, in a
   * modal list and returns the keys picked, or an empty Vector when the user cancels. single
   * limits the pick to one member. The hierarchy is not used to narrow the list.
   */
  public Vector showData(Connection conn, String schemaName, MdmMetadataProvider mdp,
                         MdmPrimaryDimension dim, MdmHierarchy hier, String filter, boolean single)
    throws SQLException
  {
    JList list = new JList(getMembers(conn, dim, filter));
    list.setSelectionMode(single ? ListSelectionModel.SINGLE_SELECTION
                                 : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    Vector picked = new Vector();
    if (JOptionPane.showConfirmDialog(null, new JScrollPane(list), dim.getName(),
                                      JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
      picked.addAll(list.getSelectedValuesList());
    return picked;
  }

  /**
   * The member picker on a dimension data object: as showData on the dimension, its connection and
   * metadata provider, with the hierarchy of hierarchyDO (null for none).
   */
  public Vector showData(UDimensionDO dimDO, UHierarchyDO hierarchyDO, String filter, boolean single)
    throws SQLException
  {
    return showData(dimDO.getConnection(), dimDO.getDimension().getOwnerName(),
                    dimDO.getWorkspaceDO().getDatabaseDO().getMetadataProvider(), dimDO.getDimension(),
                    hierarchyDO == null ? null : hierarchyDO.getHierarchy(), filter, single);
  }

  /**
   * The data object of the dimension's default hierarchy, else of its first hierarchy, or null
   * when it has none.
   */
  public static UHierarchyDO getHierarchyDO(UDimensionDO dimDO)
  {
    List<UHierarchyDO> hierarchyDOs = dimDO.getHierarchyDOs();
    if (hierarchyDOs == null || hierarchyDOs.isEmpty())
      return null;
    MdmHierarchy defaultHierarchy = dimDO.getDimension().getDefaultHierarchy();
    for (UHierarchyDO hierarchyDO : hierarchyDOs)
      if (hierarchyDO.getHierarchy() != null && hierarchyDO.getHierarchy().equals(defaultHierarchy))
        return hierarchyDO;
    return hierarchyDOs.get(0);
  }

  /**
   * All members of the data object's dimension, read through its connection, in the view's order.
   */
  public Vector showData(UDimensionDO dimDO) throws SQLException
  {
    return getMembers(dimDO.getConnection(), dimDO.getDimension(), null);
  }

  /**
   * Asks for one member of each dimension in list (a blank choice leaves it unqualified) and
   * stores the choices in the list's entries. A dimension whose members cannot be read offers only
   * the blank choice. Returns false, changing nothing, when the user cancels.
   */
  public boolean getQualifyMeasureUI(Window owner, MdmMeasure measure, List<QualifyDimension> list,
                                     Object unused1, Connection conn, String schemaName,
                                     MdmMetadataProvider mdp, Object unused2)
  {
    JPanel panel = new JPanel(new GridLayout(list.size(), 2, 5, 5));
    Vector<JComboBox> boxes = new Vector<JComboBox>();
    for (QualifyDimension qd : list)
    {
      Vector members = new Vector();
      members.add("");
      try
      {
        members.addAll(getMembers(conn, qd.getDimension(), null));
      }
      catch (SQLException e)
      {
        e.printStackTrace();
      }
      JComboBox box = new JComboBox(members);
      if (qd.getMember() != null)
        box.setSelectedItem(qd.getMember());
      panel.add(new JLabel(qd.getDimension().getName() + (qd.isQualifyRequired() ? " *" : "")));
      panel.add(box);
      boxes.add(box);
    }
    if (JOptionPane.showConfirmDialog(owner, panel, measure.getName(), JOptionPane.OK_CANCEL_OPTION,
                                      JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
      return false;
    Iterator<JComboBox> b = boxes.iterator();
    for (QualifyDimension qd : list)
    {
      String member = (String) b.next().getSelectedItem();
      if (member == null || member.length() == 0)
        qd.setMember(null, null);
      else
        qd.setMember(member, member);
    }
    return true;
  }

  private static Vector getMembers(Connection conn, MdmPrimaryDimension dim, String filter)
    throws SQLException
  {
    String col = dim.getETKeyColumn().getViewColumnName();
    String sql = "select " + col + " from " + dim.getETViewName();
    List rows = filter == null ? DatabaseUtils.ExecuteSQL(conn, sql)
                               : DatabaseUtils.ExecuteSQL(conn, sql + " where " + col + " like ?", filter);
    Vector members = new Vector();
    for (Iterator it = rows.iterator(); it.hasNext(); )
    {
      List row = (List) it.next();
      if (row.size() > 0 && row.get(0) != null)
        members.add(row.get(0).toString());
    }
    return members;
  }
}

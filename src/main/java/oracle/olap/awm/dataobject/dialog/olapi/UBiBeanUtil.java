package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.Frame;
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

import oracle.dss.appmodule.client.BISession;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.StepFilter;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.queryBuilder.DimensionPanel;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.queryBuilder.stepView.StepViewCustomizer;
import oracle.dss.security.BIUser;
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
 * modal dialogs. Holds the members that the calculation manager (oracle.olap.awm.calcxml) calls,
 * and the query beans (session, metadata manager, query and query builder) that the selection
 * panels build their dimension panels on.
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
   * The query builder of the last getStatusUI, whose selected query access holds the selections
   * of the panel it made.
   */
  public QueryBuilder m_queryBuilder;

  private BISession m_session;
  private oracle.dss.connection.client.Connection m_connection;
  private MetadataManager m_metadataManager;
  private Query m_query;

  /**
   * Sets up the query beans over the workspace's metadata: a session for the schema's user, an MDM
   * connection through conn that shares the metadata provider's data provider, the metadata
   * manager attached to it, and a query of a query manager over that metadata manager. Beans set
   * up earlier are released first. The last argument is not read.
   */
  public void initBeans(Connection conn, String schemaName, MdmMetadataProvider mdp, Object unused)
    throws Exception
  {
    // Released first, so a second initBeans does not leave the earlier session, connection and
    // metadata manager open.
    cleanup();
    m_session = new BISession();
    m_session.setBIUser(new BIUser(schemaName));
    // Built in dependency order: the connection needs the connected session, the metadata manager
    // both, and the query manager the attached metadata manager.
    m_session.connect();
    m_connection = new oracle.dss.connection.client.Connection();
    m_connection.setSession(m_session);
    m_connection.setDriverType("MDM");
    m_connection.setProperty("connection", conn);
    m_connection.connect();
    PropertyBag dataProviderBag = new PropertyBag();
    dataProviderBag.setStrPropertyValue("DataProvider", "DataProvider");
    // The driver takes the provider's data provider under the "DataProvider" key, so the MDM
    // connection works on the workspace's metadata.
    m_connection.getConnectionDriver().setDriverSpecificObject(mdp.getDataProvider(), dataProviderBag);
    PropertyBag transactionBag = new PropertyBag();
    transactionBag.setStrPropertyValue("TransactionProvider", "TransactionProvider");
    // Likewise the transaction provider, so the beans share the workspace's transaction provider.
    m_connection.getConnectionDriver().setDriverSpecificObject(mdp.getDataProvider().getTransactionProvider(), transactionBag);
    m_metadataManager = new MetadataManager();
    m_metadataManager.setSession(m_session);
    m_metadataManager.setConnection(m_connection);
    m_metadataManager.attach();
    QueryManager queryManager = new QueryManager();
    queryManager.setSession(m_session);
    queryManager.setMetadataManager(m_metadataManager);
    m_query = queryManager.createQuery();
  }

  /**
   * The query beans over the measure's workspace: as initBeans on its connection, user and
   * metadata provider. unavailable is not read.
   */
  public void initBeans(UModelDO measureDO, String unavailable) throws Exception
  {
    initBeans(measureDO.getConnection(), measureDO.getUsername(),
              measureDO.getWorkspaceDO().getDatabaseDO().getMetadataProvider(), null);
  }

  public Query getQuery()
  {
    return m_query;
  }

  public MetadataManager getMetadataManager()
  {
    return m_metadataManager;
  }

  /**
   * The selection panel of the dimension. mode picks the panel's parts (a bitmap of the query
   * builder's dimension panels); the step filter and customizer may be null.
   */
  public DimensionPanel getStatusUI(Frame owner, UDimensionDO dimDO, int mode, StepFilter stepFilter,
                                    StepViewCustomizer customizer) throws Exception
  {
    // Dimensions and measures are named "MDM!" plus their MDM ID; both public getStatusUI methods
    // build names this way.
    return getStatusUI(owner, new String[] { "MDM!" + dimDO.getDimension().getID() }, null, mode,
                       stepFilter, customizer);
  }

  /**
   * The selection panel of the cube's dimensions, over the dimensionality of its measures.
   */
  public DimensionPanel getStatusUI(Frame owner, UCubeDO cubeDO, int mode, StepFilter stepFilter,
                                    StepViewCustomizer customizer) throws Exception
  {
    List<? extends UDimensionDO> dimDOs = cubeDO.getDimensionDOs();
    String[] dimensions = new String[dimDOs.size()];
    for (int i = 0; i < dimensions.length; i++)
      dimensions[i] = "MDM!" + dimDOs.get(i).getDimension().getID();
    // The measures give the builder's query the cube's dimensionality.
    List<MdmMeasure> measures = cubeDO.getCube().getMeasures();
    String[] measureIDs = new String[measures.size()];
    for (int i = 0; i < measureIDs.length; i++)
      measureIDs[i] = "MDM!" + measures.get(i).getID();
    return getStatusUI(owner, dimensions, measureIDs, mode, stepFilter, customizer);
  }

  private DimensionPanel getStatusUI(Frame owner, String[] dimensions, String[] measures, int mode,
                                     StepFilter stepFilter, StepViewCustomizer customizer) throws Exception
  {
    // Only one query builder lives at a time; replacing it drops the selections of the panel the
    // previous one made.
    if (m_queryBuilder != null)
    {
      m_queryBuilder.cleanUp();
      m_queryBuilder.dispose();
    }
    m_queryBuilder = new QueryBuilder(owner);
    m_queryBuilder.setQuery(m_query);
    m_queryBuilder.setMetadataManager(m_metadataManager);
    m_queryBuilder.setVisibleDimensionPanels(mode);
    m_queryBuilder.setStepFilter(stepFilter);
    m_queryBuilder.setStepViewCustomizer(customizer);
    // Skipped for a single dimension, where measures is null, and for a cube with no measures.
    if (measures != null && measures.length > 0)
      m_queryBuilder.getSelectedQueryAccess().getQueryAccess().updateDimensions(measures);
    m_queryBuilder.setVisibleDimensions(dimensions);
    DimensionPanel panel = new DimensionPanel(m_queryBuilder);
    // With no dimensions the panel has no current dimension.
    if (dimensions.length > 0)
      panel.setCurrentDimension(dimensions[0]);
    panel.setActive(true);
    return panel;
  }

  /**
   * Releases the query beans: the query builder, the query, the metadata manager, the MDM
   * connection (the JDBC connection and the data provider stay open, they are the workspace's)
   * and the session. Errors on the way are printed and the rest is still released.
   */
  public void cleanup()
  {
    if (m_queryBuilder != null)
    {
      m_queryBuilder.cleanUp();
      m_queryBuilder.dispose();
      m_queryBuilder = null;
    }
    if (m_query != null)
    {
      // the one-off queries of the member lists, kept with their data access
      m_query.getQueryManager().getDataAccessCache().release();
      m_query.close();
      m_query = null;
    }
    // One try covers all three frees: an exception skips the frees after it, and the fields are
    // cleared below either way.
    try
    {
      if (m_metadataManager != null)
        m_metadataManager.free();
      if (m_connection != null)
        m_connection.free();
      if (m_session != null)
        m_session.disconnect();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Cleared outside the try, so a later initBeans or cleanup never frees these beans a second
    // time.
    m_metadataManager = null;
    m_connection = null;
    m_session = null;
  }

  /**
   * The data viewer: shows the rows of the cube's view (for a derived measure, its owner cube's),
   * in a modal table. language, the one picked from the viewer's menu (may be empty), is shown in
   * the title. An error reading the view is shown to the user.
   */
  public void showData(UModelDO modelDO, String language)
  {
    // Any model that is not a derived measure must be a cube, else the cast throws
    // ClassCastException.
    UCubeDO cubeDO = modelDO instanceof UDerivedMeasureDO ? ((UDerivedMeasureDO) modelDO).getOwnerCubeDO()
                                                          : (UCubeDO) modelDO;
    try
    {
      String view = new UCubeViewDO(m_workspaceDO, cubeDO.getCube()).getViewName();
      Vector data = new Vector();
      Vector columns = new Vector();
      // Closed in the finally block even when the query fails; closing a JDBC statement also
      // closes its result set.
      java.sql.Statement statement = cubeDO.getConnection().createStatement();
      try
      {
        java.sql.ResultSet rs = statement.executeQuery("select * from " + view);
        java.sql.ResultSetMetaData md = rs.getMetaData();
        // JDBC numbers columns from 1.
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
      // A name of "SALES" with language "FRENCH" gives the title "SALES (FRENCH)"; null or ""
      // gives "SALES".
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
    // Empty rather than null on cancel or when the dialog is closed, so callers can iterate it
    // without a check.
    Vector picked = new Vector();
    if (JOptionPane.showConfirmDialog(null, new JScrollPane(list), dim.getName(),
                                      JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
      picked.addAll(list.getSelectedValuesList());
    return picked;
  }

  /**
   * The member picker on a dimension data object: as showData on the dimension, its connection and
   * metadata provider, with the hierarchy of hierarchyDO (null for none). When the members can't
   * be read, the error is shown and the pick is empty, as when the user cancels.
   */
  public Vector showData(UDimensionDO dimDO, UHierarchyDO hierarchyDO, String filter, boolean single)
  {
    try
    {
      return showData(dimDO.getConnection(), dimDO.getDimension().getOwnerName(),
                      dimDO.getWorkspaceDO().getDatabaseDO().getMetadataProvider(), dimDO.getDimension(),
                      hierarchyDO == null ? null : hierarchyDO.getHierarchy(), filter, single);
    }
    catch (SQLException e)
    {
      MiscUtils.showError(e);
      return new Vector();
    }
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
    // The default hierarchy may be null; then nothing matches and the first hierarchy is returned.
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
      // The blank entry is first. A member that is not in the list leaves the uneditable box on
      // it, so such a dimension starts blank.
      members.add("");
      try
      {
        members.addAll(getMembers(conn, qd.getDimension(), null));
      }
      catch (SQLException e)
      {
        // The error is only printed; the dimension still gets its row.
        e.printStackTrace();
      }
      JComboBox box = new JComboBox(members);
      if (qd.getMember() != null)
        box.setSelectedItem(qd.getMember());
      // " *" marks a dimension whose member is required; OK is taken even when such a dimension is
      // left blank.
      panel.add(new JLabel(qd.getDimension().getName() + (qd.isQualifyRequired() ? " *" : "")));
      panel.add(box);
      boxes.add(box);
    }
    if (JOptionPane.showConfirmDialog(owner, panel, measure.getName(), JOptionPane.OK_CANCEL_OPTION,
                                      JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
      return false;
    // The boxes were added in the list's order, so walking both together pairs each box with its
    // dimension. The list must not change while the dialog is open.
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
    // The members are the keys of the ET view. The filter is bound as a LIKE pattern, so "%" and
    // "_" are wildcards: "NY%" matches "NY" and "NYC".
    String col = dim.getETKeyColumn().getName();
    String sql = "select " + col + " from " + dim.getETViewName();
    // There is no ORDER BY, so the members come in whatever order the view returns them.
    List rows = filter == null ? DatabaseUtils.ExecuteSQL(conn, sql)
                               : DatabaseUtils.ExecuteSQL(conn, sql + " where " + col + " like ?", filter);
    Vector members = new Vector();
    for (Iterator it = rows.iterator(); it.hasNext(); )
    {
      List row = (List) it.next();
      // Empty rows and null keys are skipped, so there may be fewer members than rows. Keys are
      // returned as their toString text.
      if (row.size() > 0 && row.get(0) != null)
        members.add(row.get(0).toString());
    }
    return members;
  }
}

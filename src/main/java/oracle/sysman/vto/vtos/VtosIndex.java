/*
 * Wraps one spatial index for the property sheet manager. The first constructor reads the table's
 * SDO_GEOMETRY columns into the column choice and proposes a name. The second reads an existing
 * index's owner, table, column, kind, level and tiles from the spatial dictionary views, and
 * leaves only level and tiles editable. getPropertyPage lays these fields out, and apply turns
 * them into one DDL statement run on the session's connection, then fires created or modified.
 */
package oracle.sysman.vto.vtos;

import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;

/**
 * A spatial index, new on a table's geometry column or existing: its page edits the name, the
 * column, the kind (R-tree or quadtree) and the quadtree's level and tiles; apply creates the
 * index or rebuilds it with the new parameters.
 */
public class VtosIndex extends VtoObject
{
  private static final String RTREE = "RTREE";
  private static final String QUADTREE = "QUADTREE";

  private final VdbIDLSession m_session;
  /**
   * Chooses between create index and alter index rebuild in apply, and which event fires; the
   * existing-index constructor always sets it false.
   */
  private final boolean m_create;
  private final String m_schema;
  private final String m_table;
  private final LWTextField m_name = new LWTextField(20);
  private final LWChoice m_column = new LWChoice();
  private final LWChoice m_type = new LWChoice();
  private final LWTextField m_level = new LWTextField(6);
  private final LWTextField m_numTiles = new LWTextField(6);
  /**
   * Built on the first getPropertyPage call and reused on every later call.
   */
  private LWContainer m_page;

  /** A new index on a geometry column of schema.table. */
  public VtosIndex(VdbIDLSession session, VboDBServer server, boolean create, String schema,
                   String table) throws VtoCreationFailureException
  {
    m_session = session;
    m_create = create;
    m_schema = schema;
    m_table = table;
    // Columns come in column_id order, so the choice lists them as the table defines them.
    try (PreparedStatement ps = connection().prepareStatement(
           "select column_name from all_tab_columns where owner = ? and table_name = ? "
           + "and data_type = 'SDO_GEOMETRY' order by column_id"))
    {
      ps.setString(1, schema);
      ps.setString(2, table);
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
          m_column.add(rs.getString(1));
      }
    }
    catch (SQLException e)
    {
      // Any SQL failure becomes a creation failure carrying the driver's message.
      throw new VtoCreationFailureException(e.getMessage());
    }
    // A table with no geometry column cannot take a spatial index; the failure names schema.table.
    if (m_column.getItemCount() == 0)
      throw new VtoCreationFailureException(schema + "." + table);
    // For example, table ROADS gives the proposed name ROADS_SIDX.
    m_name.setText(table + "_SIDX");
    m_type.add(RTREE);
    m_type.add(QUADTREE);
    m_level.setText("0");
    m_numTiles.setText("0");
  }

  /** The existing index indexName, to be rebuilt with new parameters. */
  public VtosIndex(String indexName, VdbIDLSession session, int page, VboDBServer server)
    throws VtoCreationFailureException
  {
    m_session = session;
    m_create = false;
    try (PreparedStatement ps = connection().prepareStatement(
           "select x.table_owner, x.table_name, x.column_name, m.sdo_index_type, m.sdo_level, "
           + "m.sdo_numtiles from all_sdo_index_info x, all_sdo_index_metadata m "
           + "where x.index_name = ? and m.sdo_index_owner = x.index_owner "
           + "and m.sdo_index_name = x.index_name"))
    {
      ps.setString(1, indexName);
      try (ResultSet rs = ps.executeQuery())
      {
        // With no matching row the index is unknown, and the failure names it.
        if (!rs.next())
          throw new VtoCreationFailureException(indexName);
        m_schema = rs.getString(1);
        m_table = rs.getString(2);
        m_column.add(rs.getString(3));
        m_type.add(RTREE);
        m_type.add(QUADTREE);
        // Any index type other than RTREE, in any letter case, shows as QUADTREE.
        m_type.select(RTREE.equalsIgnoreCase(rs.getString(4)) ? RTREE : QUADTREE);
        m_level.setText(String.valueOf(rs.getInt(5)));
        m_numTiles.setText(String.valueOf(rs.getInt(6)));
      }
    }
    catch (SQLException e)
    {
      throw new VtoCreationFailureException(e.getMessage());
    }
    m_name.setText(indexName);
    // A rebuild cannot change the name, column or kind, so only level and tiles stay editable.
    m_name.setEditable(false);
    m_column.setEnabled(false);
    m_type.setEnabled(false);
  }

  private Connection connection()
  {
    return m_session.getCORBASession().getConnection();
  }

  public String getTitle()
  {
    return m_name.getText();
  }

  public LWComponent getPropertyPage()
  {
    if (m_page == null)
    {
      m_page = new LWContainer(new GridLayout(5, 2, 5, 5));
      m_page.add(new LWLabel("Name"));
      m_page.add(m_name);
      m_page.add(new LWLabel("Column"));
      m_page.add(m_column);
      m_page.add(new LWLabel("Type"));
      m_page.add(m_type);
      m_page.add(new LWLabel("SDO_LEVEL"));
      m_page.add(m_level);
      m_page.add(new LWLabel("SDO_NUMTILES"));
      m_page.add(m_numTiles);
    }
    return m_page;
  }

  private static String quote(String identifier)
  {
    // Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b"; a
    // quoted name keeps its case, so it must match the dictionary's spelling exactly.
    return "\"" + identifier.replace("\"", "\"\"") + "\"";
  }

  /** The index's PARAMETERS: none for an R-tree, the level and tiles for a quadtree. */
  String getParameters()
  {
    if (RTREE.equals(m_type.getSelectedItem()))
      return null;
    // Text that is not a whole number makes parseInt throw NumberFormatException out of apply,
    // which the property sheet manager shows in its alert.
    int level = Integer.parseInt(m_level.getText().trim());
    int tiles = Integer.parseInt(m_numTiles.getText().trim());
    // Level 8 with tiles 0 gives sdo_level=8; level 8 with tiles 4 gives sdo_level=8
    // sdo_numtiles=4.
    return "sdo_level=" + level + (tiles > 0 ? " sdo_numtiles=" + tiles : "");
  }

  public void apply() throws SQLException
  {
    String parameters = getParameters();
    String sql;
    // For example: create index "SCOTT"."ROADS_SIDX" on "SCOTT"."ROADS" ("GEOM") indextype is
    // mdsys.spatial_index parameters('sdo_level=8'); an R-tree gets no parameters clause.
    if (m_create)
      sql = "create index " + quote(m_schema) + "." + quote(m_name.getText().trim()) + " on "
        + quote(m_schema) + "." + quote(m_table) + " (" + quote(m_column.getSelectedItem())
        + ") indextype is mdsys.spatial_index"
        + (parameters == null ? "" : " parameters('" + parameters + "')");
    else
      sql = "alter index " + quote(m_schema) + "." + quote(m_name.getText().trim()) + " rebuild"
        + (parameters == null ? "" : " parameters('" + parameters + "')");
    // The statement closes after it runs, and an event fires only if execute did not throw, so
    // listeners hear only of DDL that succeeded.
    try (Statement st = connection().createStatement())
    {
      st.execute(sql);
    }
    if (m_create)
      fireCreated();
    else
      fireModified();
  }
}

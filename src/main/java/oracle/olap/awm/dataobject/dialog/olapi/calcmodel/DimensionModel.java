package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.olap.awm.util.Logger;
import oracle.olapi.metadata.mdm.MdmAssignment;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.SyntaxObject;

/**
 * The calculation model of a dimension as a table that the model dialogs read, sort and export
 * with SQL. On construction the members of the dimension are copied from its embedded total view
 * (the view of its default hierarchy when it has one) into a cache table in the dimension's
 * schema, one row a member: the member, its description, its depth and order in the hierarchy,
 * and the equation the model assigns to it as OLAP expression syntax. saveModel writes the
 * equations of the cache back into the model and commits it; deleteModel takes the model away.
 */
public class DimensionModel
{
  public static final String MEMBER_COLUMN = "MEMBER";
  public static final String DESCRIPTION_COLUMN = "DESCRIPTION";
  public static final String EQUATION_COLUMN = "EQUATION";
  public static final String DEPTH_COLUMN = "DEPTH";
  public static final String HIER_ORDER_COLUMN = "HIER_ORDER";

  public DimensionModel(Connection connection, MdmMetadataProvider metadataProvider,
                        oracle.olapi.metadata.deployment.AW aw, MdmPrimaryDimension dimension,
                        MdmDimensionCalculationModel model) throws SQLException
  {
    m_connection = connection;
    m_metadataProvider = metadataProvider;
    m_aw = aw;
    m_dimension = dimension;
    m_model = model;
    m_hierarchy = dimension.getDefaultHierarchy();
    // Names longer than 30 characters are cut, as the database allows no longer ones.
    String table = "AWM$CM_" + dimension.getName();
    // "AWM$CM_" takes 7 of the 30 characters, so a dimension name is cut after its first 23. Two
    // dimensions whose names agree in those 23 characters get the same table name.
    m_tableName = table.length() > 30 ? table.substring(0, 30) : table;
    // The cache is built in the constructor, so every new DimensionModel drops and rebuilds the
    // table and loses equations that were set in it but never saved.
    createCache();
  }

  public Connection getConnection()
  {
    return m_connection;
  }

  public MdmDimensionCalculationModel getModel()
  {
    return m_model;
  }

  public MdmPrimaryDimension getDimension()
  {
    return m_dimension;
  }

  public oracle.olapi.metadata.deployment.AW getAW()
  {
    return m_aw;
  }

  /** The schema of the dimension, else of its AW, which holds the cache table. */
  public String getOwner()
  {
    String owner = m_dimension.getOwnerName();
    // Falls back to the AW's owner only when there is an AW. With neither owner, the result is
    // null and the table name is used without a schema.
    return (owner == null && m_aw != null) ? m_aw.getOwnerName() : owner;
  }

  /** The name of the cache table, without its schema. */
  public String getTableName()
  {
    return m_tableName;
  }

  public String getMemberColumn()
  {
    return MEMBER_COLUMN;
  }

  public String getDescriptionColumn()
  {
    return DESCRIPTION_COLUMN;
  }

  public String getEquationColumn()
  {
    return EQUATION_COLUMN;
  }

  /** The column of the members' depth in the hierarchy, or null without a hierarchy. */
  public String getDepthColumn()
  {
    return m_hierarchy == null ? null : DEPTH_COLUMN;
  }

  /** The column of the members' order in the hierarchy, or null without a hierarchy. */
  public String getHierOrderColumn()
  {
    return m_hierarchy == null ? null : HIER_ORDER_COLUMN;
  }

  /** The default hierarchy of the dimension, or null when it has none. */
  public MdmHierarchy getHierarchy()
  {
    return m_hierarchy;
  }

  /**
   * The columns of the cache table, in table order. With "POPULATED_COLUMNS" only the columns
   * that hold a value in at least one row are listed.
   */
  public List<TableColumn> getColumns(String columnType) throws SQLException
  {
    List<TableColumn> columns = new ArrayList<TableColumn>();
    DatabaseMetaData meta = m_connection.getMetaData();
    // When no table matches, the result set is empty and so is the list.
    ResultSet rs = meta.getColumns(null, getOwner(), m_tableName, null);
    try
    {
      while (rs.next())
      {
        TableColumn column = new TableColumn(rs.getString("COLUMN_NAME"));
        column.setDataType(rs.getString("TYPE_NAME"));
        column.setDataLength(rs.getInt("COLUMN_SIZE"));
        column.setColumnType(columnType);
        column.setColumnSource(m_tableName);
        columns.add(column);
      }
    }
    finally
    {
      rs.close();
    }
    // COUNT(column) skips nulls, so this runs one query per column and keeps a column only if at
    // least one row is non-null.
    if ("POPULATED_COLUMNS".equals(columnType))
    {
      List<TableColumn> populated = new ArrayList<TableColumn>();
      for (TableColumn column : columns)
        if (countValues(column.getColumnName()) > 0)
          populated.add(column);
      return populated;
    }
    return columns;
  }

  /** The full XML of the model, as the metadata provider exports it. */
  public String getXML(MdmDimensionCalculationModel model)
  {
    List objects = new ArrayList();
    objects.add(model);
    return m_metadataProvider.exportFullXML(objects, new HashMap(), false);
  }

  /** The equation of the member in the cache, or null. */
  public String getEquation(String member) throws SQLException
  {
    PreparedStatement ps = m_connection.prepareStatement(
      "SELECT " + EQUATION_COLUMN + " FROM " + qualifiedTable() + " WHERE " + MEMBER_COLUMN + " = ?");
    try
    {
      ps.setString(1, member);
      ResultSet rs = ps.executeQuery();
      // Null both when the member has no row and when its equation is null.
      String equation = rs.next() ? rs.getString(1) : null;
      rs.close();
      return equation;
    }
    finally
    {
      ps.close();
    }
  }

  /** Sets the equation of the member in the cache; null clears it. */
  public void setEquation(String member, String equation) throws SQLException
  {
    // A member with no row updates nothing and raises no error.
    PreparedStatement ps = m_connection.prepareStatement(
      "UPDATE " + qualifiedTable() + " SET " + EQUATION_COLUMN + " = ? WHERE " + MEMBER_COLUMN + " = ?");
    try
    {
      ps.setString(1, equation);
      ps.setString(2, member);
      ps.executeUpdate();
    }
    finally
    {
      ps.close();
    }
  }

  /**
   * Gives the model the equations of the cache: a member with an equation is assigned its
   * expression, and the assignments of members without one are taken away. Then the model is
   * committed.
   */
  public void saveModel(MdmDimensionCalculationModel model) throws SQLException
  {
    List<String> assigned = new ArrayList<String>();
    Statement stmt = m_connection.createStatement();
    try
    {
      ResultSet rs = stmt.executeQuery("SELECT " + MEMBER_COLUMN + ", " + EQUATION_COLUMN + " FROM " +
                                       qualifiedTable() + " WHERE " + EQUATION_COLUMN + " IS NOT NULL");
      while (rs.next())
      {
        String member = rs.getString(1);
        // The equations name the model's dimension without its schema, as the function list writes it.
        SyntaxObject expression = SyntaxObject.fromSyntax(rs.getString(2), m_metadataProvider, getOwner());
        model.assign(member, (Expression)expression);
        assigned.add(member);
      }
      rs.close();
    }
    finally
    {
      stmt.close();
    }
    // The assignments are copied first, so removing them does not change the list being walked. A
    // member counts as assigned by name only.
    for (Object assignment : new ArrayList(model.getAssignments()))
      if (!assigned.contains(((MdmAssignment)assignment).getName()))
        model.removeMdmAssignment((MdmAssignment)assignment);
    // One commit covers both the assignments and the removals.
    commit();
  }

  /** Takes the model away from its dimension, commits, and drops the cache table. */
  public void deleteModel(MdmDimensionCalculationModel model) throws SQLException
  {
    // The model is removed and committed before the table is dropped, so a failed commit leaves
    // the cache in place.
    m_dimension.removeModel(model);
    commit();
    dropCache();
  }

  /** Drops the cache table, unless it is gone already. */
  public void dropCache() throws SQLException
  {
    Statement stmt = m_connection.createStatement();
    try
    {
      stmt.executeUpdate("DROP TABLE " + qualifiedTable());
    }
    catch (SQLException e)
    {
      // ORA-00942: a delete of the model dropped it already
      if (e.getErrorCode() != 942)
        throw e;
    }
    finally
    {
      stmt.close();
    }
  }

  private void commit() throws SQLException
  {
    try
    {
      m_metadataProvider.getDataProvider().getTransactionProvider().commitCurrentTransaction();
    }
    catch (Exception e)
    {
      // Any failure of the commit reaches callers as a SQLException.
      throw new SQLException(e.getMessage(), e);
    }
  }

  private String qualifiedTable()
  {
    return qualified(m_tableName);
  }

  /** The name in the owner's schema, or as it is when no owner is known. */
  private String qualified(String name)
  {
    return getOwner() == null ? name : getOwner() + "." + name;
  }

  private int countValues(String column) throws SQLException
  {
    Statement stmt = m_connection.createStatement();
    try
    {
      // Example: 50 rows with 3 equations set gives 3. A count of 0 means the column is null in
      // every row.
      ResultSet rs = stmt.executeQuery("SELECT COUNT(" + column + ") FROM " + qualifiedTable());
      int count = rs.next() ? rs.getInt(1) : 0;
      rs.close();
      return count;
    }
    finally
    {
      stmt.close();
    }
  }

  /**
   * Makes the cache table again from the dimension's view and puts the model's equations in it.
   */
  private void createCache() throws SQLException
  {
    String key = m_dimension.getETKeyColumn().getName();
    MdmAttribute descAttr = m_dimension.getValueDescriptionAttribute();
    // The view names the column of an attribute after the attribute.
    String desc = descAttr == null ? key : descAttr.getName();
    String view;
    String depth;
    String order;
    // Depth and order come from the hierarchy only when it has its own view. Otherwise the
    // dimension's view is used and both columns are NULL.
    if (m_hierarchy != null && m_hierarchy.getETViewName() != null)
    {
      view = m_hierarchy.getETViewName();
      depth = m_hierarchy.getETDepthColumn().getName();
      order = m_dimension.getETHierarchyOrderColumn() == null ? "NULL" : m_dimension.getETHierarchyOrderColumn().getName();
    }
    else
    {
      view = m_dimension.getETViewName();
      depth = "NULL";
      order = "NULL";
    }
    // The CAST gives the EQUATION column a type and a width of 4000 characters, which is the
    // longest equation the cache holds. A bare NULL would give CREATE TABLE AS no type for the
    // column.
    String select = "SELECT " + key + " " + MEMBER_COLUMN + ", " + desc + " " + DESCRIPTION_COLUMN +
      ", " + depth + " " + DEPTH_COLUMN + ", " + order + " " + HIER_ORDER_COLUMN +
      ", CAST(NULL AS VARCHAR2(4000)) " + EQUATION_COLUMN + " FROM " + qualified(view);
    Statement stmt = m_connection.createStatement();
    try
    {
      try
      {
        // Any SQLException here is ignored, not only a missing table, and the CREATE below then
        // reports what is wrong.
        stmt.executeUpdate("DROP TABLE " + qualifiedTable());
      }
      catch (SQLException e)
      {
        // there was no cache table yet
      }
      Logger.logDebug("DimensionModel.createCache", select);
      stmt.executeUpdate("CREATE TABLE " + qualifiedTable() + " AS " + select);
    }
    finally
    {
      stmt.close();
    }
    // Equations are written one UPDATE per assignment after the table exists. An assignment whose
    // member is not in the view has no row, so it never reaches the cache, and saveModel then
    // removes it.
    for (Object assignment : m_model.getAssignments())
    {
      MdmAssignment a = (MdmAssignment)assignment;
      Expression expression = a.getMemberExpression();
      setEquation(a.getName(), expression == null ? null : expression.toSyntax());
    }
  }

  private final Connection m_connection;
  private final MdmMetadataProvider m_metadataProvider;
  private final oracle.olapi.metadata.deployment.AW m_aw;
  private final MdmPrimaryDimension m_dimension;
  private final MdmDimensionCalculationModel m_model;
  private final MdmHierarchy m_hierarchy;
  private final String m_tableName;
}

package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import oracle.bali.dbUI.util.jdbc.JDBCTable;
import java.sql.Connection;
import java.util.Locale;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.util.jdbc.JDBCSchema;
import oracle.olap.awm.dataobject.SynonymDO;

/**
 * Presents a synonym as a Table. Its name and schema come from the synonym. Columns, keys,
 * connection and toString come from the underlying table.
 */
public class JDBCSynonym extends Table
{
  private SynonymDO m_synonymDO;
  private JDBCTable  m_jdbcTable;
  private Schema m_schema;
  public JDBCSynonym(Connection connection, Schema schema, SynonymDO synonymDO)
  {
    m_schema = schema;
    m_synonymDO = synonymDO;
    // The underlying table is resolved under its owner schema, which may differ from the
    // synonym's. That schema shares the given schema's database.
    JDBCSchema synonymSchema = new JDBCSchema(connection,
                                            m_schema.getDatabase(),
                                            m_synonymDO.getTableOwner());
    m_jdbcTable = new JDBCTable(connection, synonymSchema, m_synonymDO.getTableName());
  }
  /** Returns the schema that this table belongs to. */
  public Schema getSchema()
  {
    // This is the synonym's schema, not the table owner's schema used for columns and keys.
    return m_schema;
  }
  /** Returns the name of this table. */
  public String getName()
  {
    return m_synonymDO.getName();
  }
  /** Returns the display name of this table. */
  public String getDisplayName(Locale locale)
  {
    // The locale is ignored, and the synonym name serves as the display name.
    return getName();
  }
  /** Returns the number of columns in this table. */
  public int getColumnCount()
  {
    return m_jdbcTable.getColumnCount();
  }
  /** Returns the column with the specified index.
    */
  public oracle.bali.dbUI.db.Column getColumn(int columnIndex)
  {
    return m_jdbcTable.getColumn(columnIndex);
  }
  /** Returns the column with the specified name (not the display name).
    */
  public oracle.bali.dbUI.db.Column getColumn(String columnName)
  {
    return m_jdbcTable.getColumn(columnName);
  }
  /** Returns the display name of the column with the specified index.
    */
  public String getColumnDisplayName(int columnIndex,
                              Locale locale)
  {
    return m_jdbcTable.getColumnDisplayName(columnIndex, locale);
  }
  /** Returns the name of the column with the specified index (not
    * the display name).
    */
  public String getColumnName(int columnIndex)
  {
    return m_jdbcTable.getColumnName(columnIndex);
  }
  /** Returns all the columns in this table.*/
  public synchronized Column[] getColumns()
  {
    return m_jdbcTable.getColumns();
  }
  /** Returns the number of columns making up the primary key of this table.
    */
  public int getPrimaryKeyCount()
  {
    return m_jdbcTable.getPrimaryKeyCount();
  }
  /** Returns the column with the specified index making up
    * the primary key of this table.
    */
  public oracle.bali.dbUI.db.Column getPrimaryKey(int columnIndex)
  {
    return m_jdbcTable.getPrimaryKey(columnIndex);
  }
  /** Returns the number of foreign keys in this table.
    */
  public int getForeignKeyCount()
  {
    return m_jdbcTable.getForeignKeyCount();
  }
  /** Returns the foreign key reference (relationship) with the specified
    * index.
    */
  public Relationship getForeignKey(int foreignKeyIndex)
  {
    return m_jdbcTable.getForeignKey(foreignKeyIndex);
  }
  /** Returns the number of unique keys of the table.
    */
  public int getUniqueKeyCount()
  {
    return m_jdbcTable.getUniqueKeyCount();
  }
  /** Returns the unique key column with the specified index.
    */
  public oracle.bali.dbUI.db.Column getUniqueKey(int columnIndex)
  {
    return m_jdbcTable.getUniqueKey(columnIndex);
  }
  /** Returns the number of exported keys of this table.
    */
  public int getExportedKeyCount()
  {
    return m_jdbcTable.getExportedKeyCount();
  }
  /** Returns the exported key with the specified index.
    */
  public Relationship getExportedKey(int exportedKeyIndex)
  {
    return m_jdbcTable.getExportedKey(exportedKeyIndex);
  }
  public Connection getConnection()
  {
    return m_jdbcTable.getConnection();
  }
  public String toString()
  {
    // This describes the underlying table, so it can differ from getName.
    return m_jdbcTable.toString();
  }
}

package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.sql.Connection;

import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.util.jdbc.JDBCDatabase;

/**
 * The database of the mapping editor's source tree: the schemas of the JDBC connection, each as
 * an AWMMappingSchema, followed by PUBLIC, the schema of the public synonyms, when the driver
 * does not list it.
 */
public class AWMMappingDatabase extends JDBCDatabase
{
  public AWMMappingDatabase(Connection connection)
  {
    super(connection);
  }

  public int getSchemaCount()
  {
    int count = super.getSchemaCount();
    // PUBLIC adds one slot at the end. For example, 3 listed schemas with none named PUBLIC give a
    // count of 4, and index 3 is PUBLIC.
    return _listsPublic() ? count : count + 1;
  }

  public String getSchemaName(int index)
  {
    // Only the extra last index is PUBLIC; every other index is the driver's own name.
    if (index == super.getSchemaCount() && !_listsPublic())
      return PUBLIC;
    return super.getSchemaName(index);
  }

  public synchronized Schema getSchema(int index)
  {
    // The cache is sized from the first count, so a later change in the schema count is not seen.
    if (_schemas == null)
      _schemas = new Schema[getSchemaCount()];
    if (_schemas[index] == null)
      _schemas[index] = new AWMMappingSchema(getConnection(), this, getSchemaName(index));
    return _schemas[index];
  }

  private boolean _listsPublic()
  {
    // The driver's list is scanned on every count or name lookup.
    for (int i = 0; i < super.getSchemaCount(); i++)
    {
      if (PUBLIC.equalsIgnoreCase(super.getSchemaName(i)))
        return true;
    }
    return false;
  }

  private static final String PUBLIC = "PUBLIC";
  private Schema[] _schemas;
}

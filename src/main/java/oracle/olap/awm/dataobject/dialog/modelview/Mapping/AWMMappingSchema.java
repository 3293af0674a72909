package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.sql.Connection;

import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.util.jdbc.JDBCSchema;

/**
 * A schema of the mapping editor's source tree, on the database's JDBC connection. The schema
 * named PUBLIC stands for the public synonyms: it shows only a synonym folder, and its objects
 * are named without an owner prefix.
 */
public class AWMMappingSchema extends JDBCSchema
{
  public AWMMappingSchema(Connection connection, Database database, String name)
  {
    super(connection, database, name);
  }

  /** Whether this is the schema of the public synonyms. */
  public boolean isPublicSynonym()
  {
    // The name is compared without case, so a schema listed as public or Public also counts.
    return PUBLIC.equalsIgnoreCase(getName());
  }

  private static final String PUBLIC = "PUBLIC";
}

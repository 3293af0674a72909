/*
 * Presents one named schema of a JDBC connection and lists its tables and views through
 * DatabaseMetaData.getTables. The names are read on the first call to getTableCount or getTable
 * and kept for the object's life. getTable then creates one JDBCTable per index on demand and
 * reuses it. A metadata failure surfaces as an IllegalStateException that carries the
 * SQLException.
 */
package oracle.bali.dbUI.util.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;

/**
 * A schema of a JDBC database: its tables and views are the ones the
 * driver's metadata lists for the schema's name, read on first use.
 */
public class JDBCSchema extends Schema
{
// Member Variable(s) ***************************************************************************

  private Connection _connection;
  private Database _database;
  private String _name;
  private String[] _tableNames;
  private Table[] _tables;

  /**
   * Only tables and views are listed; other table types the driver reports are left out.
   */
  private static final String[] _TABLE_TYPES = { "TABLE", "VIEW" };

// Method(s) ************************************************************************************

  public JDBCSchema( Connection connection, Database database, String name )
  {
    _connection = connection;
    _database = database;
    _name = name;
  }

  public Connection getConnection()
  {
    return _connection;
  }

  public Database getDatabase()
  {
    return _database;
  }

  public String getName()
  {
    return _name;
  }

  public int getTableCount()
  {
    return _getTableNames().length;
  }

  public synchronized Table getTable( int index )
  {
    String[] names = _getTableNames();
    // The names are read first, so _tables surely exists with one slot per name.
    if ( _tables[index] == null )
      _tables[index] = new JDBCTable( _connection, this, names[index] );
    return _tables[index];
  }

  private synchronized String[] _getTableNames()
  {
    if ( _tableNames == null )
    {
      Vector names = new Vector();
      try
      {
        // A null catalog means the catalog does not narrow the search. The schema name together
        // with the pattern % selects every table of this schema.
        ResultSet rs = _connection.getMetaData().getTables( null, _name, "%", _TABLE_TYPES );
        try
        {
          while ( rs.next() )
            names.addElement( rs.getString( "TABLE_NAME" ) );
        }
        finally
        {
          // Closing in finally releases the result set even when reading fails.
          rs.close();
        }
      }
      catch( SQLException sqle )
      {
        throw new IllegalStateException( sqle.toString(), sqle );
      }
      _tableNames = new String[names.size()];
      names.copyInto( _tableNames );
      _tables = new Table[_tableNames.length];
    }
    return _tableNames;
  }
}

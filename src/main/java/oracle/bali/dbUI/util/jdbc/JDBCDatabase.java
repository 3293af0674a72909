/*
 * Presents a JDBC connection as a Database whose schemas come from DatabaseMetaData.getSchemas.
 * The names are read once, on the first call to the count, name or schema methods, and are cached
 * with a parallel array of Schema objects that getSchema fills one slot at a time. Both caches are
 * filled under the object's lock. An SQLException while reading is rethrown as an
 * IllegalStateException.
 */
package oracle.bali.dbUI.util.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.db.Schema;

/**
 * The database behind a JDBC connection: its schemas are the ones the
 * driver's metadata lists, read on first use.
 */
public class JDBCDatabase extends Database
{
// Member Variable(s) ***************************************************************************

  private Connection _connection;
  private String[] _schemaNames;
  private Schema[] _schemas;

// Method(s) ************************************************************************************

  public JDBCDatabase( Connection connection )
  {
    _connection = connection;
  }

  public Connection getConnection()
  {
    return _connection;
  }

  /**
   * The catalog of the connection or, when the driver has none, its URL.
   */
  public String getName()
  {
    try
    {
      String catalog = _connection.getCatalog();
      if ( catalog != null && catalog.length() > 0 )
        return catalog;
      // A null or empty catalog counts as missing, and the URL is then used as the name.
      return _connection.getMetaData().getURL();
    }
    catch( SQLException sqle )
    {
      throw new IllegalStateException( sqle.toString(), sqle );
    }
  }

  public int getSchemaCount()
  {
    return _getSchemaNames().length;
  }

  public String getSchemaName( int index )
  {
    return _getSchemaNames()[index];
  }

  public synchronized Schema getSchema( int index )
  {
    String[] names = _getSchemaNames();
    // _getSchemaNames has already made _schemas with one slot per name. A slot stays null until
    // its schema is asked for, and from then on the same JDBCSchema is returned.
    if ( _schemas[index] == null )
      _schemas[index] = new JDBCSchema( _connection, this, names[index] );
    return _schemas[index];
  }

  private synchronized String[] _getSchemaNames()
  {
    if ( _schemaNames == null )
    {
      Vector names = new Vector();
      try
      {
        ResultSet rs = _connection.getMetaData().getSchemas();
        try
        {
          // Names keep the driver's order, which is the index order used by the other methods.
          while ( rs.next() )
            names.addElement( rs.getString( "TABLE_SCHEM" ) );
        }
        finally
        {
          // Closing in finally releases the result set even when reading a row fails.
          rs.close();
        }
      }
      catch( SQLException sqle )
      {
        throw new IllegalStateException( sqle.toString(), sqle );
      }
      _schemaNames = new String[names.size()];
      names.copyInto( _schemaNames );
      // Sized to match the names, so getSchema can index both arrays alike.
      _schemas = new Schema[_schemaNames.length];
    }
    return _schemaNames;
  }
}

/*
 * Presents one table or view of a JDBC schema and reads its columns, primary key, imported keys
 * and exported keys from DatabaseMetaData. Each list is fetched on first request, cached in its
 * own field and returned from then on, and each loader holds the object's lock. Key rows name
 * columns, which are resolved to Column objects by name through the tables' getColumn. _findTable
 * locates the table at the other end of a key through the schema and database, and creates new
 * JDBC objects when none is found.
 */
package oracle.bali.dbUI.util.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.impl.ColumnImpl;

/**
 * A table or view of a JDBC schema. Its columns, primary key, foreign keys
 * (the keys it imports) and exported keys (the foreign keys of other tables
 * that refer to it) come from the driver's metadata, each read on first use.
 */
public class JDBCTable extends Table
{
// Member Variable(s) ***************************************************************************

  private Connection _connection;
  private Schema _schema;
  private String _name;
  private Column[] _columns;
  private Column[] _primaryKey;
  private Relationship[] _foreignKeys;
  private Relationship[] _exportedKeys;

// Method(s) ************************************************************************************

  public JDBCTable( Connection connection, Schema schema, String name )
  {
    _connection = connection;
    _schema = schema;
    _name = name;
  }

  public Connection getConnection()
  {
    return _connection;
  }

  public Schema getSchema()
  {
    return _schema;
  }

  public String getName()
  {
    return _name;
  }

  public int getColumnCount()
  {
    return _getColumns().length;
  }

  public Column getColumn( int columnIndex )
  {
    return _getColumns()[columnIndex];
  }

  public synchronized int getPrimaryKeyCount()
  {
    return _getPrimaryKey().length;
  }

  public Column getPrimaryKey( int index )
  {
    return _getPrimaryKey()[index];
  }

  public int getForeignKeyCount()
  {
    return _getForeignKeys().length;
  }

  public Relationship getForeignKey( int index )
  {
    return _getForeignKeys()[index];
  }

  public int getExportedKeyCount()
  {
    return _getExportedKeys().length;
  }

  public Relationship getExportedKey( int index )
  {
    return _getExportedKeys()[index];
  }

  private synchronized Column[] _getColumns()
  {
    if ( _columns == null )
    {
      Vector columns = new Vector();
      try
      {
        // Every column of this table in this schema, in the order JDBC gives, which is by ordinal
        // position.
        ResultSet rs = _getMetaData().getColumns( null, _schema.getName(), _name, "%" );
        try
        {
          while ( rs.next() )
          {
            // The SQL type code and the number of decimal digits together choose the Java class
            // the column gets.
            Class type = JDBCModel.__getDataType( rs.getInt( "DATA_TYPE" ),
                                                  rs.getInt( "DECIMAL_DIGITS" ) );
            // Each column is built with a null second argument and bound to this table.
            columns.addElement( new ColumnImpl( rs.getString( "COLUMN_NAME" ), null,
                                                type, this ) );
          }
        }
        finally
        {
          rs.close();
        }
      }
      catch( SQLException sqle )
      {
        throw new IllegalStateException( sqle.toString(), sqle );
      }
      _columns = new Column[columns.size()];
      columns.copyInto( _columns );
    }
    return _columns;
  }

  private synchronized Column[] _getPrimaryKey()
  {
    if ( _primaryKey == null )
    {
      // The rows come ordered by column name; KEY_SEQ gives each column's place in the key.
      Vector names = new Vector();
      try
      {
        ResultSet rs = _getMetaData().getPrimaryKeys( null, _schema.getName(), _name );
        try
        {
          while ( rs.next() )
          {
            // KEY_SEQ counts from 1, so the name goes at seq - 1, and growing the vector first
            // lets the rows arrive in any order. For example, rows (B, seq 2) then (A, seq 1) give
            // size 2 with slot 1 = B, then slot 0 = A.
            int seq = rs.getInt( "KEY_SEQ" );
            if ( names.size() < seq )
              names.setSize( seq );
            names.setElementAt( rs.getString( "COLUMN_NAME" ), seq - 1 );
          }
        }
        finally
        {
          rs.close();
        }
      }
      catch( SQLException sqle )
      {
        throw new IllegalStateException( sqle.toString(), sqle );
      }
      _primaryKey = new Column[names.size()];
      for ( int i = 0; i < _primaryKey.length; i++ )
        _primaryKey[i] = getColumn( (String) names.elementAt( i ) );
    }
    return _primaryKey;
  }

  private synchronized Relationship[] _getForeignKeys()
  {
    if ( _foreignKeys == null )
    {
      try
      {
        ResultSet rs = _getMetaData().getImportedKeys( null, _schema.getName(), _name );
        // Imported keys are the foreign keys declared on this table, so in each row this table is
        // the foreign key side.
        _foreignKeys = _readKeys( rs, true );
      }
      catch( SQLException sqle )
      {
        throw new IllegalStateException( sqle.toString(), sqle );
      }
    }
    return _foreignKeys;
  }

  private synchronized Relationship[] _getExportedKeys()
  {
    if ( _exportedKeys == null )
    {
      try
      {
        ResultSet rs = _getMetaData().getExportedKeys( null, _schema.getName(), _name );
        // Exported keys are other tables' foreign keys that point here, so in each row this table
        // is the primary key side.
        _exportedKeys = _readKeys( rs, false );
      }
      catch( SQLException sqle )
      {
        throw new IllegalStateException( sqle.toString(), sqle );
      }
    }
    return _exportedKeys;
  }

  /**
   * Reads foreign keys from rows of getImportedKeys or getExportedKeys: a row with KEY_SEQ 1
   * starts a new key. The key's columns are those of the foreign key table, its referenced
   * columns those of the primary key table; this table is the one or the other.
   */
  private Relationship[] _readKeys( ResultSet rs, boolean imported ) throws SQLException
  {
    Vector keys = new Vector();
    try
    {
      String name = null;
      Vector columns = null;
      Vector referenced = null;
      while ( rs.next() )
      {
        // A KEY_SEQ of 1 closes the key being collected and starts the next, so the rows of one
        // key must follow each other. For example, seqs 1, 2, 1 give a two-column key and then the
        // start of a second key.
        if ( rs.getInt( "KEY_SEQ" ) == 1 )
        {
          if ( columns != null )
            keys.addElement( new JDBCRelationship( name, columns, referenced ) );
          name = rs.getString( "FK_NAME" );
          columns = new Vector();
          referenced = new Vector();
        }
        // Only the side that is not this table is looked up by schema and name.
        Table fkTable = imported ? this : _findTable( rs.getString( "FKTABLE_SCHEM" ),
                                                      rs.getString( "FKTABLE_NAME" ) );
        Table pkTable = imported ? _findTable( rs.getString( "PKTABLE_SCHEM" ),
                                               rs.getString( "PKTABLE_NAME" ) ) : this;
        columns.addElement( fkTable.getColumn( rs.getString( "FKCOLUMN_NAME" ) ) );
        referenced.addElement( pkTable.getColumn( rs.getString( "PKCOLUMN_NAME" ) ) );
      }
      // No later KEY_SEQ 1 row closes the last key, so it is added after the loop. With no rows,
      // columns stays null and the result is empty.
      if ( columns != null )
        keys.addElement( new JDBCRelationship( name, columns, referenced ) );
    }
    finally
    {
      // The caller passes the result set in, and it is closed here whether or not reading
      // succeeds.
      rs.close();
    }
    Relationship[] result = new Relationship[keys.size()];
    keys.copyInto( result );
    return result;
  }

  private Table _findTable( String schemaName, String tableName )
  {
    Schema schema = _schema;
    // A null schema name, or this table's own schema name, means the other table lives in this
    // schema.
    if ( schemaName != null && !schemaName.equals( _schema.getName() ) )
    {
      Database database = _schema.getDatabase();
      // A schema that cannot be found, or a missing database, leads to a new JDBCSchema made for
      // that name.
      schema = ( database == null ) ? null : database.getSchema( schemaName );
      if ( schema == null )
        schema = new JDBCSchema( _connection, database, schemaName );
    }
    // A key that refers back to this same table resolves to this object, so both sides share its
    // columns.
    if ( tableName.equals( _name ) && schema == _schema )
      return this;
    Table table = schema.getTable( tableName );
    // A table that is not found in the schema is still represented, by a new JDBCTable.
    return ( table != null ) ? table : new JDBCTable( _connection, schema, tableName );
  }

  private DatabaseMetaData _getMetaData() throws SQLException
  {
    // The metadata is fetched anew from the connection for each query.
    return _connection.getMetaData();
  }

  /**
   * A foreign key read from the metadata.
   */
  private static class JDBCRelationship extends Relationship
  {
    public JDBCRelationship( String name, Vector columns, Vector referenced )
    {
      _name = name;
      // The vectors are copied into arrays, so later changes to the vectors do not reach the
      // relationship.
      _columns = new Column[columns.size()];
      columns.copyInto( _columns );
      _referenced = new Column[referenced.size()];
      referenced.copyInto( _referenced );
    }

    public int getColumnCount()
    {
      return _columns.length;
    }

    public Column getColumn( int index )
    {
      // The two arrays line up by index: getColumn(i) refers to getReferencedColumn(i).
      return _columns[index];
    }

    public Column getReferencedColumn( int index )
    {
      return _referenced[index];
    }

    public String getName()
    {
      return _name;
    }

    private final String _name;
    private final Column[] _columns;
    private final Column[] _referenced;
  }
}

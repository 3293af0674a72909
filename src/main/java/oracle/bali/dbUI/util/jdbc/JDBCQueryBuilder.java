package oracle.bali.dbUI.util.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.bali.dbUI.queryBuilder.QueryBuilder;

/**
 * JDBC QueryBuilder
 */
public class JDBCQueryBuilder extends QueryBuilder
{
// Member Variable(s) ***************************************************************************

  private Connection _connection;

// Method(s) ************************************************************************************

  /**
   * Construct a JDBCQueryBuilder without a Connection.
   */
  public JDBCQueryBuilder()
  {
  }

  /**
   * Construct a JDBCQueryBuilder from a jdbc URL.
   */
  public JDBCQueryBuilder( String url ) throws SQLException
  {
    // Connecting after super() lets setConnection install the database and model factory.
    super( null );
    connect( url );
  }

  /**
   * Construct a JDBCQueryBuilder from a jdbc URL, a user name, and a password.
   */
  public JDBCQueryBuilder( String url, String user, String passwd ) throws SQLException
  {
    super( null );
    connect( url, user, passwd );
  }

  /**
   * Attempt to make a Connection from a jdbc URL string.
   */
  final public void connect( String url ) throws SQLException
  {
    // The old connection is closed before the new one opens. If opening fails, the builder is left
    // disconnected.
    disconnect();
    Connection connection = DriverManager.getConnection( url );
    setConnection( connection ); 
  }

  /**
   * Attempt to make a Connection from a jdbc URL string, a user name, and a password.
   */
  final public void connect( String url, String user, String passwd ) throws SQLException
  {
    disconnect();
    Connection connection = DriverManager.getConnection( url, user, passwd );
    setConnection( connection ); 
  }

  /**
   * Get the Connection for this JDBCQueryBuilder.
   */
  public Connection getConnection()
  {
    return _connection;
  }
 
  /**
   * Set the Connection for this JDBCQueryBuilder.
   * If parameter is null, the Database is also set to null.  Otherwise 
   * the JDBCDatabase and JDBCModelFactory are set to appropriate values.
   */
  public void setConnection( Connection conn )
  {
    // Setting a connection closes the previous one, so the builder owns every connection passed to
    // it.
    if ( _connection != null )
    {
      try
      {
        _connection.close();
      }
      catch( SQLException sqle )
      {
        System.err.println( "couldn't close connection " + _connection );
      }
      _connection = null;
    }

    _connection = conn;

    // set up the JDBC Database and ModelFactory
    if ( _connection == null )
    {
      // Null clears both the database and the model factory.
      setDatabase( null );
      setModelFactory( null );
    }
    else
    {
      // Both are replaced on every change so they always use the current connection.
      setDatabase( new JDBCDatabase( _connection ) );
      setModelFactory( new JDBCModelFactory( _connection ) );
    }
  }

  /** 
   * Disconnect from the database; equivalent to setConnection( null ).
   */
  final public void disconnect()
  {
    setConnection( null );
  }
}

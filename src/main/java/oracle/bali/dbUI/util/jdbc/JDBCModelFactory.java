package oracle.bali.dbUI.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.resultsTable.ModelFactory;
import oracle.bali.ewt.model.TwoDModel;

/**
 * A ModelFactory implementation which uses JDBC
 */
public class JDBCModelFactory implements ModelFactory
{
// Member Variable(s) ***************************************************************************

  private Connection _connection;

// Method(s) ************************************************************************************

  /**
   * Construct a JDBCModelFactory without a Connection.
   */
  public JDBCModelFactory()
  {
    // With no Connection, createModel returns null until setConnection is called.
    this( null );
  }

  /**
   * Construct a JDBCModelFactory with a Connection.
   */
  public JDBCModelFactory( Connection connection )
  {
    setConnection( connection );
  }

  /**
   * Set the Connection for the Factory.
   */
  public void setConnection( Connection conn )
  {
    _connection = conn;
  }

  /**
   * Get the Connection for the Factory.
   */
  public Connection getConnection()
  {
    return _connection;
  }

//-- ModelFactory Implementation --//

  /**
   * Create a JDBCModel according to the Connection and any supplied parameters.
   *
   * @return a JDBCModel, or null if we don't have a Connection or there is a problem
   * loading the JDBCModel.
   */
  public TwoDModel createModel( Column[] columns, 
                                DataConstraint dc, 
                                Relationship[] relators, 
                                OuterJoin[] outerJoins )
  {
    JDBCModel jdbcModel = null;

    // Without a Connection no model is built and null is returned.
    if ( _connection != null )
    {
      try
      {
        // The JDBCModel constructor runs the query right away, so a failing query arrives here as
        // an SQLException and gives null.
        jdbcModel = new JDBCModel( _connection, columns, dc, relators, outerJoins );
      }
      catch( SQLException sqle )
      {
        // the model couldn't be created, so return null
        jdbcModel = null;
      }
    }

    return jdbcModel;
  }
}

/*
 * Runs a SQL query over a JDBC Connection and exposes its rows as a two-dimensional model, with
 * sorting, constraint filtering and per-column data descriptors. The base query comes from
 * SQLGenerator or from the caller, and _query adds the constraint and sort clauses, executes the
 * statement and sizes the columns of an in-memory ArrayTwoDModel. It then schedules a DataTask on
 * its own TaskScheduler to copy the rows into that model. Reads and listener registration go
 * straight to that model, which is the lock both _query and the task synchronize on.
 * setDataConstraint and sort each cancel any pending fetch and run the query again.
 */
package oracle.bali.dbUI.util.jdbc;

import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Locale;

import oracle.bali.dbUI.constraint.Constrainable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.impl.DataDescriptorImpl;
import oracle.bali.dbUI.util.sql.SQLGenerator;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.Sortable;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.share.thread.Task;
import oracle.bali.share.thread.TaskEvent;
import oracle.bali.share.thread.TaskScheduler;
import oracle.bali.share.util.IntegerUtils;

/**
 * An implementation of a 2D model, backed by a JDBC query.
 * The rows are fetched in a background task; setData is not supported.
 */
public class JDBCModel 
  implements TwoDModel, DataDescriptorProvider, Constrainable, Sortable
{
// Member Variable(s) ***************************************************************************

  private ArrayTwoDModel _data;
  /**
   * Built lazily, one entry per column present at build time; stays null until getDescriptor or
   * _query fills it.
   */
  private DataDescriptor[] _descriptors;
  private DataConstraint _constraint;
  /**
   * Kept unmodified so each re-query starts from the base statement and adds the current
   * constraint and sort clauses afresh.
   */
  private String _originalQuery;
  private String _constraintQuery;
  private String _sortQuery;
  private Connection _connection;
  /**
   * Replaced by every _query; _createDescriptor reads it only when no Column array was given.
   */
  ResultSetMetaData _metaData;
  /**
   * The fetch now scheduled or running; _query cancels it before starting a new one.
   */
  private DataTask _task;
  private TaskScheduler _scheduler;
  /**
   * When non-null, descriptors are taken from these columns instead of from result-set metadata.
   */
  private Column[] _columns;

// Method(s) ************************************************************************************

  /**
   * Construct a JDBCModel, given a Connection and the columns, constraint,
   * relationships and outer joins the query is generated from.
   */
  public JDBCModel( Connection ConnectionIn, 
                    Column[] columns, 
                    DataConstraint constraint,
                    Relationship[] fromRelationships, 
                    OuterJoin[] joins ) throws SQLException
  {
    // If the generator returns null, no query runs and the model stays at zero columns and rows.
    final String originalQuery =
      SQLGenerator.getSQLGenerator().getSQLString(
        columns, 
        constraint, 
        fromRelationships, 
        joins
      );

    // Construct the ArrayTwoDModel.  We can't populate it until
    // the query comes back, since, for all we know, there could
    // be thousands of rows.
    //
    _data = new ArrayTwoDModel( 0, 0 );
    
    // Copying the array means later changes to the caller's array do not alter which columns the
    // descriptors describe.
    if ( columns != null )
    {
      _columns = new Column[columns.length];
      System.arraycopy( columns, 0, _columns, 0, columns.length );
    }

    _connection = ConnectionIn;
    _originalQuery = originalQuery;
    // Created before _query, which schedules the fetch on it.
    _scheduler = new TaskScheduler();

    if ( originalQuery != null )
    {
      _originalQuery = originalQuery;
      // The statement is prepared and executed here, so an SQLException reaches the caller; rows
      // arrive later through the task.
      _query();
    }
  }

  /**
   * Construct a JDBCModel, given a Connection and a Query string.
   */
  public JDBCModel(Connection ConnectionIn, 
                   String originalQuery) throws SQLException
  {
    // Construct the ArrayTwoDModel.  We can't populate it until
    // the query comes back, since, for all we know, there could
    // be thousands of rows.
    //
    _data = new ArrayTwoDModel(0, 0);

    _connection = ConnectionIn;
    _originalQuery = originalQuery;
    _scheduler = new TaskScheduler();
                                              
    if (originalQuery != null)
    {
      _originalQuery = originalQuery;
      _query();
    }
  }

//-- TwoDModel Implementation--//

  public int getColumnCount()
  {
    // Counts reflect what has been loaded so far; the row count grows while a DataTask is still
    // filling rows.
    return _data.getColumnCount();
  }

  public int getRowCount()
  {
    return _data.getRowCount();
  }

  /** 
    * Returns the object at the given column and row.
    */
  public Object getData( int column, int row )
  {
    return _data.getData( column, row );
  }

  /** 
    * Not supported; always throws a RuntimeException.
    */
  public void setData( int column, int row, Object object )
  {
    throw new RuntimeException( "setData not supported." );
  }

  public void addModelListener(TwoDModelListener listener)
  {
    // Listeners sit on the backing model, so they see every column and row change that _query and
    // DataTask make.
    _data.addModelListener(listener);
  }

  public void removeModelListener(TwoDModelListener listener)
  {
    _data.removeModelListener(listener);
  }

//-- Constrainable Implementation --//

  /** 
    * Sets the DataConstraint.  The DataConstraint should not require any other
    * info to be complete.  If it does, it should not be used.
    */
  public void setDataConstraint( DataConstraint dc )
  {
    _constraint = dc;

    // Only the constraint is passed, so the result is a condition fragment that _query splices
    // into the base query.
    String constraintQuery =
      SQLGenerator.getSQLGenerator().getSQLString( 
        null, dc, null, null);
    // A re-query happens only on a change; clearing a constraint (null after "SAL > 10") re-runs
    // the base query with no WHERE clause.
    if ( constraintQuery == null && _constraintQuery == null )
      return;

    if ( constraintQuery != null && _constraintQuery != null )
    {
      if ( constraintQuery.equals( _constraintQuery ) )
        return;
    }
    _constraintQuery = constraintQuery;
                                                
    // Failures are printed rather than thrown because this method declares no checked exception.
    try
    {
      _query();
    } 
    catch(SQLException sqle)
    {
      System.err.println("An exception occurred in setDataConstraint: " + sqle);
    }
  }

  /** 
    * Returns the DataConstraint that was set, or null
    */
  public DataConstraint getDataConstraint() 
  {
    return _constraint;
  }

//-- Sortable Implementation --//

  public void sort( int column, boolean ascending )
  {
    try
    {
      // Descriptor names are table-qualified, so sorting a salary column descending gives "EMP.SAL
      // DESC"; each sort replaces the previous one.
      String name = getDescriptor(column).getName();
      _sortQuery = name + " " + ( ascending ? "ASC" : "DESC" );
      _query();
    }
    catch(SQLException sqle)
    {
      System.err.println("An exception occurred in sort: " + sqle);
    }
  }

//-- DataDescriptorProvider Implementation --//

  public int getDescriptorCount()
  {
    return getColumnCount();
  }

  public DataDescriptor getDescriptor( int column )
  {
    if ( _descriptors == null )
      _createDescriptors();
      
    // An out-of-range column throws ArrayIndexOutOfBoundsException; an entry is null if reading
    // its metadata failed.
    return _descriptors[column];
  }

//-- PropertyChangeListener support --//

  public void addPropertyChangeListener(PropertyChangeListener pcl)
  {
  }                                               
                                               
  public void removePropertyChangeListener(PropertyChangeListener pcl)
  {
  }

//-- API Within this file family--//

  void _setData(int col, int row, Object o)
  {
    // Package-level write path for DataTask, since the public setData always throws.
    _data.setData(col, row, o);
  }
  
  private DataDescriptor _createDescriptor( int column )
  {
    String name = null;
    String dispName = null;
    Class type = null;
    boolean nullAllowed = false;
    Object defaultVal = null;

    try
    {
      // A Column name without a dot is qualified by its table, so "SAL" in table EMP becomes
      // "EMP.SAL".
      if ( _columns != null )
      {
        Column col = _columns[column];
        name = col.getName();
        if ( name.indexOf( "." ) == -1 )
          name = col.getTable().getName() + "." + name;
        dispName = col.getDisplayName( Locale.getDefault() );
        type = col.getDataType();
        nullAllowed = col.isNullAllowed();
        defaultVal = col.getDefaultValue();
      }
      else
      {
        // metadata columns are 1-based
        column++;
        // A null or empty table name leaves the column name unqualified.
        String table = _metaData.getTableName(column);
        name = _metaData.getColumnName(column);
        if ( (table != null) && (table.length() != 0) )
          name = table + "." + name;
        dispName = _metaData.getColumnLabel(column);
        type = _getColumnDataType( column, _metaData.getScale( column ) );
        // Only ResultSetMetaData.columnNullable (1) counts as allowing nulls;
        // columnNullableUnknown is treated as not allowed, and no default value is available in
        // this branch.
        nullAllowed = (_metaData.isNullable(column) == 1);
      }
    }
    catch( SQLException sqle )
    {
      System.err.println( sqle );
      // Returning null leaves a null slot in _descriptors for this column.
      return null;
    }
                            
    return new DataDescriptorImpl( type, 
                                   name, 
                                   dispName, 
                                   nullAllowed, 
                                   defaultVal );
  }

  private void _createDescriptors()
  {
    // Sized by the backing model's current column count.
    int colCnt = getColumnCount();
    _descriptors = new DataDescriptor[colCnt];

    for ( int i = 0; i < colCnt; i++ )
      _descriptors[i] = _createDescriptor(i);
  }

  private Class _getColumnDataType(int col, int scale) throws SQLException 
  {
    return __getDataType(_metaData.getColumnType(col), scale);
  }

  /**
   * The class of the values of a column of the java.sql.Types type and the scale.
   */
  static Class __getDataType(int sqlType, int scale)
  {
    // DECIMAL and NUMERIC map by scale: NUMERIC(10,0) gives Long, NUMERIC(10,2) gives Double; the
    // listed LOB, structured and NULL types, and any unlisted type, give null.
    Class ret;                                                     
      
    switch(sqlType)
    {
    case Types.BIT:
      ret = Boolean.class;
      break;
    case Types.TINYINT:
    case Types.SMALLINT:
    case Types.INTEGER:
        ret = Integer.class;
        break;                      
    case Types.BIGINT:
        ret = Long.class;
        break;
    // FLOAT maps to Float, matching _getColumnData, which reads such columns with getFloat.
    case Types.FLOAT:
      ret = Float.class;                     
      break;                      
    case Types.REAL:
    case Types.DOUBLE:
      ret = Double.class;
      break;
    case Types.DECIMAL:
    case Types.NUMERIC:
      if ( scale == 0 )
      {
        ret = Long.class;
      }
      else
      {
        ret = Double.class;
      }
      break;
    case Types.CHAR:
      ret = String.class;
      break;
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
      ret = String.class;
      break;
    case Types.DATE:
      ret = java.sql.Date.class;
      break;
    case Types.TIME:
      ret = java.sql.Time.class;
      break;                      
    case Types.TIMESTAMP:
      ret = java.sql.Timestamp.class;                      
      break;                      
    case Types.BINARY:
    case Types.VARBINARY:
    case Types.LONGVARBINARY:
    case Types.OTHER:
      ret = Object.class;
      break;                      
    case Types.JAVA_OBJECT:
    case Types.CLOB:
    case Types.BLOB:
    case Types.ARRAY:
    case Types.DISTINCT:
    case Types.REF:
    case Types.NULL:
    case Types.STRUCT:
    default:                          
      ret = null;
      break;
    }
    
    return ret;                            
  }
      
  private void _query() throws SQLException
  {
    if ( _originalQuery  == null )
      return;

    // Removing the task from the scheduler covers a fetch that has not started; clearing its flag
    // stops one already running at its next row.
    if ( _task != null )
    {
      _scheduler.cancel( _task );
      _task.cancel();
    }
    _task = null;
    
    String query = _originalQuery;
    // The WHERE check is a case-insensitive substring test on the whole base query: "SELECT * FROM
    // EMP" plus "SAL > 10" gives "SELECT * FROM EMP WHERE SAL > 10", and a query that already has
    // WHERE gets "AND (SAL > 10)".
    if ( _constraintQuery != null )
    {
      if ( _originalQuery.toUpperCase().indexOf("WHERE") == -1 )
        query += " WHERE " + _constraintQuery;
      else
        query += " AND (" + _constraintQuery + ")";
    }
    // The order clause goes last, e.g. "... order by EMP.SAL DESC".
    if ( _sortQuery != null )
      query += " order by " + _sortQuery;

    // Preparing and executing happen on the calling thread; only row fetching is deferred.
    PreparedStatement state = _connection.prepareStatement(query);

    ResultSet results = state.executeQuery();
    _metaData = results.getMetaData();

    int columns = _metaData.getColumnCount();

    synchronized ( _data )
    {
      int cols = getColumnCount();

      // Columns are rebuilt only when the count changes; a query with the same column count keeps
      // the existing columns.
      if ( cols != columns )
      {
        if ( cols != 0 )
          _data.removeColumns( 0, cols );
        _data.addColumns( 0, columns );
      }
    }

    // Descriptors are built eagerly from metadata only when there is no Column array and none
    // exist yet.
    if ( _columns == null && _descriptors == null )
      _createDescriptors();

    // The task owns the result set and statement and closes the statement after the last row.
    _task = new DataTask( results, state);
    _scheduler.schedule( _task, 0 );
  }

  /**
   * Reads one 1-based column as an object whose class mostly agrees with __getDataType; wasNull is
   * checked after primitive getters because they return 0 or false for SQL NULL.
   */
  Object _getColumnData(ResultSet results, int colIndex) throws SQLException
  {      
    Object ret;
    ResultSetMetaData resultSetMetaData = results.getMetaData();
    int colType = resultSetMetaData.getColumnType(colIndex);
    int scale = resultSetMetaData.getScale(colIndex);
    switch(colType) 
    {
    case Types.DECIMAL:
    case Types.DOUBLE:
    case Types.NUMERIC:
    case Types.REAL:
    {
      // DOUBLE and REAL always give Double, while DECIMAL or NUMERIC with scale 0 give Long: a
      // NUMERIC(5,0) value 42 becomes Long 42, a NUMERIC(5,2) value 3.50 becomes Double 3.5.
      if ( scale == 0 && colType != Types.DOUBLE && colType != Types.REAL )
      {
        long value = results.getLong(colIndex);
        ret = results.wasNull() ? null : new Long(value);
      }
      else
      {
        double value = results.getDouble(colIndex);
        ret = results.wasNull() ? null : new Double(value);
      }
      break;
    }                      
    case Types.FLOAT:
    {
      float value = results.getFloat(colIndex);
      ret = results.wasNull() ? null : new Float(value);
      break;
    }
    case Types.BIT:
    {
      boolean value = results.getBoolean(colIndex);
      if(results.wasNull()) 
      {
        ret = null;
      } 
      else 
      {
        if (value)
        {
          ret = Boolean.TRUE;
        }
        else
        {
          ret = Boolean.FALSE;
        }
      }
      break;
    }
    case Types.BINARY:
    case Types.VARBINARY:
    case Types.LONGVARBINARY:
    case Types.OTHER:
    {
      ret = results.getObject(colIndex);
      break;
    }
    case Types.TINYINT:
    case Types.SMALLINT:
    case Types.INTEGER:
    {
      int value = results.getInt(colIndex);
      ret = results.wasNull() ? null : IntegerUtils.getInteger(value);
      break;
    }  
    case Types.BIGINT:
    {
      long value = results.getLong(colIndex);
      ret = results.wasNull() ? null : new Long(value);
      break;
    }
    case Types.DATE:
    {
      ret = results.getDate(colIndex);
      break;
    }                      
    case Types.TIME:
    {
      ret = results.getTime(colIndex);
      break;
    }                      
    case Types.TIMESTAMP:
    {
      ret = results.getTimestamp(colIndex);                      
      break;                      
    }                      
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
    case Types.NULL:
    // Any type not listed, such as CLOB or NULL, is read with getString, although __getDataType
    // reports null as its class.
    default:
    {
      ret = results.getString(colIndex);
      break;                      
    }

    } // end switch
    return ret;                              
  }

// Inner Class Implementation *************************************************************
  private class DataTask implements Task
  {
    /**
     * Volatile so that cancel, called from _query, is seen by the fetch loop.
     */
    private volatile boolean _running = true;
    private ResultSet _results;
    private PreparedStatement _statement;

    public DataTask( ResultSet rs, PreparedStatement ps )
    { 
      _results = rs;
      _statement = ps;
    }

    public void runTask( TaskEvent event )
    {
      try
      {
        // Rows from the previous run are cleared first, unless this task was cancelled before it
        // started.
        synchronized ( _data )
        {
          int rows = getRowCount();
          if ( _running && rows != 0 )
            _data.removeRows( 0, rows );
        }

        ResultSetMetaData md = _results.getMetaData();

        int columns = md.getColumnCount();
        int row = 0;

        Object o = null;
        while ( _running && _results.next() )
        {
          // The lock is held per row, so readers that also lock the backing model see whole rows;
          // the flag is checked again inside it so no row is added after cancel.
          synchronized ( _data )
          {
            if ( !_running )
              break;
            // The new row is appended at index row, then each column is filled through 1-based
            // result-set indexes.
            _data.addRows( row, 1 );
            for ( int i = 0; i < columns; i++ )
            {
              Object value = _getColumnData( _results, i+1 );
              _setData( i, row, value );

            }
          }
          row++;
        }

        // The statement is closed after the loop ends normally or by cancel; on an SQLException
        // the error is printed and the method returns before this line.
        _statement.close();
      }
      catch( SQLException sqle )
      {
        System.err.println( sqle );
        return;
      }
    }

    public void cancel() 
    {
      // Only lowers the flag; the fetch stops at its next row boundary.
      _running = false;
    }

  }    
}

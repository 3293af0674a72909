package oracle.dss.dataSource.common;

import java.io.Serializable;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * The <b>QueryCursor</b> holds an ID and a CubeCursor, and gives
 * access to the page count, dimension metadata and cell values
 * of query results.
 */
public abstract class QueryCursor implements Serializable
{ 
  public final static boolean DEBUG = false;

  /**
   * The number of edges in a QC cube.
   */
  public static final int EDGES_IN_CUBE = 3;

  /**
   * Stays null after the no-argument constructor until setCubeCursor is called.
   */
  protected CubeCursor m_cubeCursor = null;

  /**
   * Creates an empty Query Cursor.
   */
  public QueryCursor()
  {
  }

  /**
   * Creates a Query Cursor using specified ID and cubeCursor.
   * @param id The ID.
   * @param cubeCursor The CubeCursor.
   */
  public QueryCursor(int id, CubeCursor cubeCursor)
  {
    // The values go through the overridable setCubeCursor and setId, so a subclass override of
    // either runs during construction.
    initialize(id, cubeCursor);
  }
  
  public Query getQuery( )
  {
    // m_Query is transient, so after deserialization this returns null until setQuery is called
    // again.
    return m_Query;
  }

  public void setQuery( Query query )
  {
    m_Query = query;
  }

  /**
   * Initializes the object by setting the ID and cubeCursor.
   * @param id The ID.
   * @param cubeCursor The cubeCursor.
   */
  private void initialize(int id, CubeCursor cubeCursor)
  {
    setCubeCursor(cubeCursor);
    setId(id);
  }

  /**
   * Sets specified cubeCursor.
   */
  protected void setCubeCursor(CubeCursor cubeCursor)
  {
    m_cubeCursor = cubeCursor;
  }

  /**
   * Copies the ID from the specified cursor.
   */
  public void merge(QueryCursor cursor)
  {
    // A null cursor leaves this ID unchanged.
    if (cursor == null)
      return;

    // Only the ID is copied. The cube cursor and query of this cursor stay as they are.
    m_nId = cursor.m_nId;
  }

  /**
   * Gets an ID.
   * @return returns the ID.
   */
  protected int getId()
  {
    return m_nId;
  }

  /**
   * Sets an ID.
   * @param id The ID.
   */
  protected void setId(int id)
  {
    m_nId = id;
  }

  /**
   * Returns the page count.
   * @return the page count.
   */
  public abstract long getPageCount() throws EdgeOutOfRangeException ;

  /**
   * Returns the dimension values metadata in the specified dimension.
   *
   * @param layer layer index
   * @param dim dimension index
   * @param slice slice index
   * @param dimension dimension name
   * @return the dimension values metadata  
   */
  public abstract Object getDimensionValueMetadata(int layer, int dim,
                                          long slice, String dimension)
  throws LayerOutOfRangeException, SliceOutOfRangeException, EdgeOutOfRangeException;

   /**
   * Returns the dimension depth in the specified dimension.
   *
   * @param dim edge index
   * @param slice index
   * @return the dimension depth
   */
  public abstract int getDimensionDepth(int dim, long slice) throws EdgeOutOfRangeException, 
                             SliceOutOfRangeException;

  /**
   * Get an object value for the intersection of the passed in coordinates.
   * 
   * @param coordinates - coordinates for each verified axis of the query.
   * @param row - row coordinate 
   * @param column - column coordinate
   * @param dimension - dimension in the edge which represents the measure axis.
   * @return an object for the cell value
   * @throws RowOutOfRangeException,ColumnOutOfRangeException
   */
  public abstract Object getValue(long[] coordinates, 
      long row, long column, String dimension)                 
                           throws RowOutOfRangeException,                                      
                              ColumnOutOfRangeException;

  /** the ID */
  private int              m_nId;
  /**
   * Transient, so this is not serialized, unlike the ID and the cube cursor field.
   */
  private transient Query m_Query=null;
}

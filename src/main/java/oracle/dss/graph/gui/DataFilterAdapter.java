/*
 * Keeps a working copy of a graph's measure arrays for 12 graph categories and records which
 * categories have been given new measures. initMeasuresFromGraph deep-copies the graph filter's
 * arrays in; applyMeasuresToGraph writes back only the flagged categories. getValue reads
 * unformatted cells through the UIGraphAdapter's data access and maps pending data to null. The
 * graph passed in must be a UIGraphAdapter, and cleanUp ends its use.
 */
package oracle.dss.graph.gui;

import oracle.dss.graph.DataFilterImpl;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.WaitData;

public class DataFilterAdapter extends DataFilterImpl
{
  //
  // PUBLIC CONSTRUCTORS
  // ============================================================================
  public DataFilterAdapter( UIGraph graph )
  {
    super();
    m_graph = graph;
    // Update our internal version of d_totalMeasures, using the default values.
    d_totalMeasures = GraphDefaultValues.getTotalMeasures();

    // One flag per category index 0 to 11; a flag is set only by the setMeasures overloads below.
    m_graphCategoriesSet = new boolean[ 12 ];

    for( int i = 0; i < 12; i++ )
      m_graphCategoriesSet[ i ] = false;
  }

  // reimplementations:
  // ============================================================================
  public void setMeasures( int[] nMeasures, int category )
  {
    super.setMeasures( nMeasures, category );
    // Flags the index in m_graphCategory after the superclass call, so the flag reflects the state
    // that call leaves behind.
    m_graphCategoriesSet[ m_graphCategory ] = true;
  }

  public void setMeasures( int category, int[] nMeasures, int graphType )
  {
    super.setMeasures( category, nMeasures, graphType );
    // Converts the category argument to its index with getGraphCategory before flagging it.
    m_graphCategoriesSet[ getGraphCategory( category ) ] = true;
  }


  public Object getValue( int r, int c )
  {
    // Maps the caller's row and column to data-access coordinates before reading.
    r = getDataAccessRow( r );
    c = getDataAccessColumn( c );

    try
    {
      Object oat = null;
      oat = getDataAccess().getValue( r, c, "dataUnformatted" );

      // A WaitData result means the value is not available yet, so callers get null rather than
      // the placeholder.
      if( oat instanceof WaitData )
        return null;

      return oat;
    }
    catch( DataException e )
    {
      // The error is reported to the adapter's handler, and the method then falls through to
      // return null.
      getErrorHandler().error( e, this.getClass().getName(), "getValue" );
    }

    return null;
  }

  protected void initMeasuresFromGraph( Graph graph )
  {
    int[][] OrigMeasuresArrays = ((DataFilterImpl)graph.getDataFilter()).getMArray();
    
    // Make a deep copy into our m_measuresArrays. Cannot just assign OrigMeasuresArrays
    // to m_measuresArrays, since we could have diff lengths for some graph cats. 
    for( int i = 0; i < 12; i++ )
    {
      // Categories with no array in the graph are skipped, so any array already held for that
      // index stays unchanged.
      if( OrigMeasuresArrays[ i ] == null )
        continue;

      m_measuresArrays[ i ] = new int[ OrigMeasuresArrays[ i ].length ];
    
      for( int j = 0; j < OrigMeasuresArrays[ i ].length; j++ )
        m_measuresArrays[ i ][ j ] = OrigMeasuresArrays[ i ][ j ];
    }
  }

  protected void applyMeasuresToGraph( Graph graph )
  {  
    int[][] graphMeasuresArrays = ((DataFilterImpl)graph.getDataFilter()).getMArray();

    for( int i = 0; i < 12; i++ )
    {
      // Unflagged categories keep the graph's current arrays. Each flagged one gets a fresh array
      // of our length, so a measure list can grow or shrink; for example, three held measures
      // replace five in the graph with three.
      if( !m_graphCategoriesSet[ i ] )
        continue;
      // may have changed sizes of measures, so don't just assign to graphMeasuresArrays
      graphMeasuresArrays[ i ] = new int[ m_measuresArrays[ i ].length ];
      
      for( int j = 0; j < m_measuresArrays[ i ].length; j++ )
        graphMeasuresArrays[ i ][ j ] = m_measuresArrays[ i ][ j ];
    }
  }

  /**
   * No recalculation is done here.
   */
  protected void needRec()
  {
  }

  protected DataAccess getDataAccess()
  {
    // The cast requires a UIGraphAdapter; after cleanUp, m_graph is null and this call fails.
    return ((UIGraphAdapter)m_graph).getDataAccess();
  }

  protected ErrorHandler getErrorHandler()
  {
    return ((UIGraphAdapter)m_graph).getErrorHandler();
  }

  protected void cleanUp()
  {
    m_graph= null;
  }

  private UIGraph       m_graph;
  protected boolean[]   m_graphCategoriesSet;
}

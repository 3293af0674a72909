/*
 * Fills in missing member level names in a query's persistable member and level structures by
 * running helper queries and reading each member's level name back from their data access. The
 * public repair methods all go through _repairMissingLevelInfo, which chooses what to walk (the
 * whole query, one Selection or one Step) and passes the resulting structures to
 * _processLevelHoles. That method may first resolve members against a query built from the
 * evaluator's current state, collecting misses, then runs rounds of per-dimension member queries
 * until no misses remain. Each helper query runs with the shared transaction manager's current
 * transaction cleared, and restores it afterwards.
 */
package oracle.dss.dataSource;

import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.olapi.transaction.Transaction;

public class UniqueMigrator
{
  /**
   * Evaluator whose query, state, map support and transaction manager every repair step reads.
   */
  protected QueryEvaluator m_qe              = null;

  public UniqueMigrator( QueryEvaluator qe )
  {
    m_qe               = qe;
  }

  /**
   * Fills in missing member levels in the query's persistable structures.
   * In local mode this is only done for a 9.2.0.6 query that is not 10.1.3;
   * otherwise local mode returns false without any repair.
   */
  public boolean repairMissingLevelInfo()
  throws QueryException
  {
    if ( ( isLocalMode() ) && ( m_qe.getQuery().is9206() ) &&
         ( !m_qe.getQuery().is10103() ) )
    {
      // Local mode reaches here only when the query is not 10.1.3, so the whole query is repaired
      // but the result is always false.
      return ( (Boolean)_repairMissingLevelInfo( null ) ).booleanValue();      
    }
    else if ( !isLocalMode() )
    {
      // The remote case throws unless the evaluator is marked query-local or the query is 10.1.3;
      // otherwise it returns true only for a 10.1.3 query.
      return ( (Boolean)_repairMissingLevelInfo( null ) ).booleanValue();      
    }
    else
    {
      return false;
    }
  }

  public Selection repairMissingLevelInfo( Selection rtbl )
  throws QueryException
  {
    // Returns the same Selection object that was passed in; its structures are updated in place by
    // the walk.
    return (Selection)( _repairMissingLevelInfo( rtbl ) );
  }

  public Step repairMissingLevelInfo( Step rtps )
  throws QueryException
  {
    // Returns the same Step object that was passed in, after its structures are updated in place.
    return (Step)( _repairMissingLevelInfo( rtps ) );
  }
  
  private boolean isLocalMode()
  {
    return m_qe.isLocalMode();
  }

  /**
   * A remote query that is neither marked local nor 10.1.3 throws. In local mode a Selection or
   * Step of a query that is not 10.1.3 comes back untouched. Otherwise, a null rt walks the whole
   * query, and a Selection or Step walks only itself.
   */
  private Object _repairMissingLevelInfo( Object rt )
  throws QueryException
  {
    if ( ( !isLocalMode() ) && ( !m_qe.m_queryLocal ) &&
         ( !m_qe.getQuery().is10103() ) )
    {
      // A remote query before 10.1.3 cannot be repaired here.
      throw new QueryException( m_qe.getQuery().getQueryManager().getResourceString( "The Query could not be loaded because it may be missing level information." ), null );
    }
    else if ( ( ( isLocalMode() ) && ( !m_qe.getQuery().is10103() ) && ( rt != null ) ) )
    {
      return rt;
    }

    Vector structs = null;
    try
    {
      // A null rt means a whole-query repair, which is also the only case where _processLevelHoles
      // gets local set to true.
      if ( rt == null )
      {
        structs = m_qe.getQuery().m_util.walkPersistableStructuresMemberLevels();
      }
      else
      {
        if ( rt instanceof Selection )
        {
          structs = m_qe.getQuery().m_util.walkPersistableStructuresMemberLevels( (Selection)rt );
        }
        else if ( rt instanceof Step )
        {
          structs = m_qe.getQuery().m_util.walkPersistableStructuresMemberLevels( (Step)rt );
        }
      }
    }
    catch ( Exception e )
    {
      throw new QueryException( e.getMessage(), e );
    }

    // structs stays null when rt is neither a Selection nor a Step, and then nothing is repaired.
    if ( structs != null )
    {
      _processLevelHoles( structs, ( rt == null ) );
    }
    
    // Selection and Step repairs return without logging; only whole-query repairs log and return a
    // Boolean.
    if ( ( rt instanceof Selection ) || ( rt instanceof Step ) )
    {
      return rt;
    }
    else
    {
      // The placeholder in the resource message is filled with _levelStructLog, which lists every
      // walked structure.
      m_qe.getQuery().getErrorHandler().log( MessageFormat.format( m_qe.getQuery().getQueryManager().getResourceString( "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections." ), new String[] { _levelStructLog( structs ) } ), getClass().getName(), "_repairMissingLevelInfo" );
      if ( m_qe.getQuery().is10103() )
      {
        return new Boolean( true );
      }
      else
      {
        return new Boolean( false );
      }
    }
  }

  /**
   * Joins the toString of each non-null structure with newlines, so "A" and "B" give "A\nB";
   * returns null for a null vector or when every entry is null.
   */
  private String _levelStructLog( Vector structs )
  {
    MemberLevelStruct.Structure struct = null;
    String result                      = null;

    if ( structs == null )
    {
      return null;
    }

    Enumeration structsEnum            = structs.elements();
    while ( structsEnum.hasMoreElements() )
    {
      struct                           = (MemberLevelStruct.Structure)structsEnum.nextElement();
      if ( struct != null )
      {
        String temp                    = struct.toString();
        if ( result == null )
        {
          result                       = temp;
        }
        else
        {
          result                       = result + "\n" + temp;
        }
      }
    }

    return result;
  }

  /*
   * Take the input Vector of MemberLevelStruct.Structure objects and update
   * them so all specified members have a specified member level.  If local
   * is true, the levels are first looked up in a query built from the current
   * evaluator's state.  Members still missing a level are then looked up in
   * further queries, one selection per dimension each round, until none are
   * left.
   */
  private void _processLevelHoles( Vector structs,
                                   boolean local )
  throws QueryException
  {
    if ( structs == null )
    {
      return;
    }
    
    QueryEvaluator eval_qe             = null;
    DataAccess da                      = null;
    Transaction oldTransaction         = null;
    if ( local )
    {
      // Clear the current transaction while the helper query runs; restored below.
      oldTransaction                   = m_qe.m_transactionManager.getCurrentTransaction();
      m_qe.m_transactionManager.forceCurrentTransaction( null );

      // The first-pass helper evaluator copies the current selections, measures, dimension tree,
      // property support and suppression state, so it sees the same members as the query being
      // repaired.
      QueryState state                  = new QueryState( m_qe.getSelections(), m_qe.getMeasures(), m_qe.getDimensionTree(), m_qe.getPropertySupport(), m_qe.getQuery() );
      eval_qe                          = new MainQueryEvaluator( m_qe.getQuery(), state, m_qe.getSuppressionState(), m_qe.m_mapSupport );
      eval_qe.m_queryLocal             = true; // Don't loop, no result past this point.

      BitSet requestedClients = new BitSet();
      requestedClients.set( 6 );

      da                               = eval_qe.getDataAccess( true, requestedClients, true );
      // With no data access, the helper is cleaned up, the transaction is restored and the method
      // returns before collecting any misses, so no later rounds run.
      if ( da == null )
      {
        eval_qe.cleanUp( true );
        if ( oldTransaction != null )
        {
          m_qe.m_transactionManager.forceCurrentTransaction( oldTransaction );
        }
        return;
      }
    }

    // Holds members whose level could not be found. When local is false, da stays null, so every
    // member with a missing level lands here and is resolved only by the rounds below.
    MemberLevelStruct.MemberLevelStorage missedRequests =
      new MemberLevelStruct.MemberLevelStorage();

    Enumeration structsEnum            = structs.elements();
    while ( structsEnum.hasMoreElements() )
    {
      MemberLevelStruct.Structure next  = _updateMemberLevelStruct( da, (MemberLevelStruct.Structure)structsEnum.nextElement(), missedRequests );
      if ( next != null )
      {
        next.setLevels();
      }
    }

    // Release order is data access, then the helper evaluator, then the saved transaction is put
    // back.
    if ( da != null )
    {
      da.release();
      da                               = null;
    }
    if ( eval_qe != null )
    {
      eval_qe.cleanUp( true );
      eval_qe                          = null;
    }

    if ( oldTransaction != null )
    {
      m_qe.m_transactionManager.forceCurrentTransaction( oldTransaction );
      oldTransaction                   = null;
    }

    int missedRequestsCount            = missedRequests.size();
    String info                        = null;
    while ( missedRequestsCount > 0 )
    {
      // Query the remaining members, one selection per dimension.
      Vector dimensions                = new Vector();
      SelectionList rtbl               = new SelectionList();

      Enumeration missedRequestsEnum   = missedRequests.elements();
      while ( missedRequestsEnum.hasMoreElements() )
      {
        MemberLevelStruct.MemberLevelCell cell = (MemberLevelStruct.MemberLevelCell)missedRequestsEnum.nextElement();
        String dim                     = cell.getDimension();
        // Only the first cell seen for each dimension becomes a selection and is marked used in a
        // round. For example, two cells for dimension X with different hierarchies are split, and
        // the second is queried in the next round.
        if ( dimensions.indexOf( dim ) == -1 )
        {
          // A new Dimension.
          dimensions.addElement( dim );

          Selection rt                 = new Selection( dim );
          rt.setHierarchy( cell.getHierarchy() );
          MemberStep rtps              = new MemberStep( rt.getDimension() );
          rtps.setHierarchy( rt.getHierarchy() );

          rtps.setMembers( cell.getMembers() );
          rt.addStep( rtps );
          rtbl.add( rt );
          cell.setUsed( true );
        }
      }

      // A single row holds every dimension queried this round, in first-seen order, and is used to
      // build the helper query's layout.
      String[][] dimList               = new String[1][];
      dimList[ 0 ]                     = new String[ dimensions.size() ];
      for ( int i = 0; i < dimList[ 0 ].length; i++ )
      {
        dimList[ 0 ][ i ]              = (String)dimensions.elementAt( i );
      }

      DimTree dt                       = new DimTree( Node.getNodeArray( dimList, m_qe.getQuery().m_util.getAsymLayout( dimList ), m_qe.getQuery().m_util.getDependentDimensionLayout( dimList ) ), null );
      QueryState state                  = new QueryState( rtbl, null, dt, m_qe.getPropertySupport(), m_qe.getQuery() );
      // Clear the current transaction while the helper query runs; restored below.
      oldTransaction                   = m_qe.m_transactionManager.getCurrentTransaction();
      m_qe.m_transactionManager.forceCurrentTransaction( null );
      eval_qe                          = new MainQueryEvaluator( m_qe.getQuery(), state, null, m_qe.m_mapSupport );
      eval_qe.m_queryLocal             = true; // Don't loop, no result past this point.
      
      BitSet requestedClients = new BitSet();
      requestedClients.set( 6 );
      // If this returns null, the structures below only get setLevels, with no lookup.
      da                               = eval_qe.getDataAccess( true, requestedClients, true );

      structsEnum                      = structs.elements();
      while ( structsEnum.hasMoreElements() )
      {
        MemberLevelStruct.Structure next = (MemberLevelStruct.Structure)structsEnum.nextElement();
        if ( da != null )
        {
          // Passing null storage stops members that are still unresolved from being added to the
          // miss list again.
          next                         = _updateMemberLevelStruct( da, next, null );
        }
        if ( next != null )
        {
          next.setLevels();
        }
      }

      if ( da != null )
      {
        da.release();
        da                             = null;
      }
      if ( eval_qe != null )
      {
        eval_qe.cleanUp( true );
        eval_qe                        = null;
      }
      if ( oldTransaction != null )
      {
        m_qe.m_transactionManager.forceCurrentTransaction( oldTransaction );
        oldTransaction                 = null;
      }

      // Drops the cells queried this round; the loop continues while cells not yet marked used
      // remain.
      missedRequests.deleteUsed();
      missedRequestsCount              = missedRequests.size();
    } // end while
  }

  private MemberLevelStruct.Structure _updateMemberLevelStruct( DataAccess da,
                                                                MemberLevelStruct.Structure struct,
                                                                MemberLevelStruct.MemberLevelStorage missedRequests )
  throws QueryException
  {
    // A structure with no members is skipped and returns null, so the caller does not call
    // setLevels on it.
    Vector members                     = struct.getMembers();
    if ( members == null )
    {
      return null;
    }

    int membersSize                    = members.size();
    String level                       = null;
    Vector levels                     = struct.getLevels();
    String dimension                   = struct.getDimension();
    String hierarchy                   = struct.getHierarchy();
    
    for ( int i = 0; i < membersSize; i++ )
    {
      String member                    = (String)members.elementAt( i );
      if ( member != null )
      {
        // A level counts as missing when the levels vector is null, shorter than the member index,
        // or holds null or an empty string at that index.
        if ( ( levels == null ) ||
             ( levels.size() <= i ) ||
             ( levels.elementAt( i ) == null ) ||
             ( levels.elementAt( i ).equals( "" ) ) )
        {
          level                        = _getLevelFromDataAccess( da, dimension, member );
          if ( level != null )
          {
            // Writes the level at the member's own index, keeping members and levels aligned
            // position by position.
            levels.setElementAt( level, i );
          }
          else
          {
            // Only the first pass collects misses. The rounds pass null, so a member still
            // unresolved there is skipped and keeps its empty level.
            if ( missedRequests == null )
            {
              continue;
            }
            missedRequests.addMember( dimension, hierarchy, member );
          }
        }
      }
    }

    // Returns the structure even when some levels are still missing, so the caller still applies
    // whatever was found.
    return struct;
  }

  private String _getLevelFromDataAccess( DataAccess da,
                                          String dimension,
                                          String member )
  throws QueryException
  {
    if ( da == null )
    {
      return null;
    }

    // Finds the first layer on any edge whose dimName metadata equals the dimension, then scans
    // that layer's members for a value equal to member.
    int edges                          = da.getEdgeCount();
    int layers                         = 0;
    String layerDimension              = null;
    int layerMembers                   = 0;

    try
    {
      for ( int edge = 0; edge < edges; edge++ )
      {
        layers                         = da.getLayerCount( edge );
        for ( int layer = 0; layer < layers; layer++ )
        {
          layerDimension               = (String)da.getLayerMetadata( edge, layer, "dimName" );
          if ( ( layerDimension != null ) &&
               ( layerDimension.equals( dimension ) ) )
          {
            layerMembers               = da.getEdgeExtent( edge );
            for ( int layerMember = 0; layerMember < layerMembers; )
            {
              String value             = (String)da.getMemberMetadata( edge, layer, layerMember, "value" );
              if ( ( value != null ) &&
                   ( value.equals( member ) ) )
              {
                return (String)da.getMemberMetadata( edge, layer, layerMember, "levelName" );
              }
              else
              {
                // On edges 0 and 1 the index jumps by the member's extent, so a member spanning 3
                // positions at index 0 moves the scan to index 3; on other edges it steps by one.
                if ( edge < 2 )
                {
                  layerMember         += da.getMemberExtent( edge, layer, layerMember );
                }
                else
                {
                  layerMember++;
                }
              }
            }

            // Only the first matching layer is searched; a member not found there gives null, even
            // if another layer also carries the dimension.
            return null;
          }
        }
      }
    }
    catch ( DataException e )
    {
      throw new QueryException( e.getMessage(), e );
    }
    
    return null;
  }
}

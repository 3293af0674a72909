package oracle.dss.dataSource.common;

import java.lang.reflect.Constructor;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.datautil.persistence.MDCalcPersistable;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.Utility;
import oracle.dss.util.VectorClone;

/**
 * Abstract CubeCursor class.
 */
public abstract class CubeCursor extends QueryCursor implements Cloneable, VectorClone
{

  public static final boolean DEBUG = false;

  public static boolean CACHEON = true;

  protected static final int QUERYPARENT_MARKER = -2;
  protected static final int BLOCK_MARKER       = -3;

  protected static class NullMarker {}
  protected static final NullMarker m_nullMarker = new NullMarker();

  /**
   * Edge cursor: rows, columns and pages
   */
  public EdgeCursor m_edgeCursor[] = null;

  /**
   * The layer location of the measure
   */
  protected int m_measLoc[] = null;

  /**
   * The hierarchy name of the measure dimension
   */
  protected String m_measureDim = null;

  /**
   * Cached extents of the edges and pages
   */
  protected long m_extent[] = null;

  /**
   * The cursor for the data
   */
  protected DataCursor m_dataCursor = null;

  /**
   * Whether the high level olap interface (used by query receptacles) is being
   * queried or not
   */
  protected boolean m_eval = false;

  protected QueryDataAccess m_queryDataAccess = null;
  protected QueryDataDirector m_queryDataDirector = null;

  /**
   * The dimension tree for the data
   */
  protected DimTree m_dimTree = null;

  protected boolean m_alterQuery = true;

  public transient boolean m_initialized = false;

  public transient boolean m_pagesVerified = false;

  /**
   * The hierarchical positions of the rows, columns and pages
   */
  private long[][] m_hPos = new long[3][];

  /**
   * The current page that the cursor is "set" to.
   */
  protected QDR m_qdrPage = null;

  /**
   * The measure dims specified for this query at the current state
   */
  protected String[] m_measures = null;

  /**
   * The output map information
   */
  protected OutputMap m_outputMap = null;

  /**
   * The selection list
   */
  protected SelectionList m_sels = null;

  /**
   * The page position in the NA suppressed world, kept for the lifespan of
   * the cursor.
   */
  protected transient long[] m_NASuppressPageHPos = null;

  /**
   * The oldstate that was a part of the query when generated (from Query class)
   */
  protected QueryState m_oldState = null;

  /**
   * For server side Any cursors.  Tells derived cursors
   * whether or not to include everything or partition out
   * multiple edges
   */
  protected boolean m_anyCursor = true;

  /**
   * The carryover object that keeps track of overrides, removed dims, page states, etc...
   */
  protected transient CursorCarryover m_carryOver = new CursorCarryover();

  private transient DataWriteBackImpl m_DataWriteBackImpl = null;

  /**
   * The cursor interface that services cursor functionality. It proxies for specialized cursors.
   */
  protected CursorInterface m_cursorInt = null;

  /**
   * The special ordering for any cursor...
   */
  private String m_extraCursorOrder[] = null;

  /**
   * Object that does the NASuppresson
   */
  protected NASuppressor m_NASuppressor = null;

  protected boolean m_caching = true;

  /////////////////////////////////  CONSTRUCTORS  //////////////////////////////
  /**
   * Passes the eval and QDR page to derived classes.
   * @param eval Whether the cursor will be reset during an evaluation
   */
  public CubeCursor(boolean eval, QDR qdr, QueryManager qryManager) throws QueryException
  {
    // Top level
    setCubeCursor(this);
    m_initialized = false;
    m_eval = eval;
    m_qdrPage = qdr;

    // pluggable class for manager
    Class pluggedInClass = qryManager.getPluggableClass("oracle.dss.dataSource.common.CursorInterface");
    if (pluggedInClass == null)
    {
      // create the cursor interface to bridge specialized.
      m_cursorInt = new CursorInterfaceImpl(this);
    }
    else
    {
      try
      {
        Constructor con = pluggedInClass.getConstructor(new Class[]{CubeCursor.class});
        Object [] args = new Object[]{ this };
        m_cursorInt = (CursorInterface)con.newInstance(args);
      }
      catch(Exception e)
      {
        throw new QueryException(e.getMessage(), e);
      }
    }
  }

  /**
   * Returns a new edge cursor that is the same type, provided mainly for initial and cloning, no reset
   * @param cursorID
   */
  public EdgeCursor getNewEdgeCursor(int cursorID, CursorInterface cursorInt)
  {
    return new EdgeCursor(cursorID, this, cursorInt);
  }

  //
  // Cursor interface access.
  //
  public CursorInterface getCursorInterface()
  {
    return m_cursorInt;
  }

  /**
   * Returns the page position used under local NA suppression.
   */
  protected long[] getNASuppressedHPos()
  {
    return m_NASuppressPageHPos;
  }

  public Object clone(QueryManager qMgr) throws CloneNotSupportedException
  {
    Constructor con;
    Object[]    args;
    CubeCursor  cc = null;
    try
    {
       con  = getClass().getConstructor(new Class[]{Boolean.TYPE,QDR.class, QueryManager.class});
       args = new Object[]{new Boolean(m_eval), m_qdrPage == null ? null : (QDR)m_qdrPage.clone(), qMgr};
       cc   = (CubeCursor)con.newInstance(args);
    }
    catch(Exception ex)
    {
      throw new QueryRuntimeException(ex.getMessage(), ex);
    }

    return cloneProperties(cc);
  }

  public Object clone() throws CloneNotSupportedException
  {
    Constructor con;
    Object[]    args;
    CubeCursor  cc = null;
    try
    {
       con  = getClass().getConstructor(new Class[]{Boolean.TYPE,QDR.class, QueryManager.class});
       args = new Object[]{new Boolean(m_eval), m_qdrPage == null ? null : (QDR)m_qdrPage.clone(), getQuery().getQueryManager()};
       cc   = (CubeCursor)con.newInstance(args);
    }
    catch(Exception ex)
    {
      throw new QueryRuntimeException(ex.getMessage(), ex);
    }

    return cloneProperties(cc);
  }


  /**
   * Returns a new CubeCursor - used for cloning.
   */
  protected Object cloneProperties(CubeCursor other) throws CloneNotSupportedException
  {
    other.setQuery(this.getQuery());
    other.m_initialized = this.m_initialized;
    other.m_cursorInt = (CursorInterface)m_cursorInt.clone();
    other.m_cursorInt.setCubeCursor(other);
    other.m_anyCursor = this.m_anyCursor;
    // The dimension tree and the selection list are cloned without null checks, so both must be
    // set before cloning.
    other.m_dimTree   = (DimTree)this.m_dimTree.clone();
    // Array clone copies only the outer array. The per-edge position arrays stay shared until
    // setTrueHPos stores a new array for an edge.
    other.m_hPos      = m_hPos.clone();
    other.m_measures  =  (String[])Utility.arraycopy(m_measures);
    other.setSels((SelectionList)this.m_sels.clone());
    // The old state and the NA suppressor are shared with the clone, not copied.
    other.m_oldState = this.m_oldState;
    other.m_NASuppressor = this.m_NASuppressor;
    if(m_outputMap != null)
    {
      other.m_outputMap = (OutputMap)m_outputMap.clone();
    }
    if(m_extraCursorOrder != null)
    {
      other.m_extraCursorOrder = new String[this.m_extraCursorOrder.length];
      for(int i=0; i<m_extraCursorOrder.length; i++)
      {
        other.m_extraCursorOrder[i] = this.m_extraCursorOrder[i];
      }
    }
    return other;
  }

  /**
   * some cloned items need deferred initialization, as the object graph is not
   * complete when cloning occurs
   */
   protected Object cloneSetup(CubeCursor cloned, CursorInterface cubeCursorInt) throws CloneNotSupportedException
   {
     // The clone is marked uninitialized before the interface re-initializes it. The initialized
     // flag is set afterwards by whatever re-initializes it.
     if(cloned.m_initialized)
     {
       // Pass in cloned cursor to iterate through.
       cloned.m_initialized = false;
       m_cursorInt.cloneSetup(cloned.m_cursorInt, cubeCursorInt);
     }

     // set the cloned cursor to its current page
     try
     {
       // A QueryException here is rethrown with only its message, because
       // CloneNotSupportedException has no cause constructor.
       cloned.verifyPages(cloned.m_qdrPage);
     }
     catch(QueryException qe)
     {
      throw new CloneNotSupportedException(qe.getMessage());
     }

     return cloned;
  }

  /**
   * Gets the old state that was a part of the query when generated (from Query class)
   * @return
   */
  public QueryState getOldState()
  {
    return m_oldState;
  }

  /**
   * CAn return truei s this is called from any cursors, this allows the StdEdgeCursor
   * to return overall edge spans and internal extent limits
   */
  public boolean isAnyCursor()
  {
    return m_anyCursor;
  }


  /**
   * Returns whether this is CS eval or not.
   */
  public boolean isEval()
  {
    return m_eval;
  }

  /**
   * Initializes the extent cache.
   */
  public void initExtent(int ct)
  {
    m_extent = new long[ct];
    for(int i = 0; i < m_extent.length; i++)
      m_extent[i] = -1;
  }

  /**
   * Checks whether a swap is OK at the current context for the LDS being analyzed.
   */
  public boolean swapOK(String hier1, String hier2) throws CloneException, InvalidMetadataException
  {
    // The swap is tried on a clone of the tree, so the current layout is never changed. Totals are
    // validated only when totalsAllowed permits them.
    DimTree cloneTree = null;
    try
    {
      cloneTree  = (DimTree)getDimensionTree().clone();
    }
    catch(CloneNotSupportedException cse)
    {
      throw new CloneException(cse.getMessage(), cse);
    }

    if (cloneTree != null)
    {
      Node n1 = cloneTree.getNode(hier1);
      Node n2 = cloneTree.getNode(hier2);
      boolean swapped = cloneTree.swap(n1, n2, true);
      if(swapped)
      {
        boolean result = cloneTree.isLayoutAcceptable(m_sels, null, null);
        // Then additionally verify all correct totals positioning
        if (result && totalsAllowed())
        {
          String measDim = getMeasureDim();
          return cloneTree.validateTotals(cloneTree.adjustTotalSteps(m_sels), measDim) == null;
        }
        return result;
      }
    }
    return false;
  }

  /**
   * Checks whether a pivot operation is OK at the current context.
   */
  public boolean pivotOK(String fromHier, String toHier, int type, boolean move) throws CloneException, InvalidMetadataException
  {
    DimTree cloneTree = null;
    try
    {
      cloneTree  = (DimTree)getDimensionTree().clone();
    }
    catch(CloneNotSupportedException cse)
    {
      throw new CloneException(cse.getMessage(), cse);
    }
    if (cloneTree != null)
    {
      Node fromN = cloneTree.getNode(fromHier);
      Node toN   = cloneTree.getNode(toHier);
      // A type of 1 places the moved node inside the target, and any other value places it
      // outside.
      boolean inner = type == 1;
      boolean moved = cloneTree.move(fromN, toN, inner, true);
      if(moved)
      {
        boolean result = cloneTree.isLayoutAcceptable(m_sels, null, null);
        if (result && totalsAllowed())
        {
          String measDim = getMeasureDim();
          return cloneTree.validateTotals(cloneTree.adjustTotalSteps(m_sels), measDim) == null;
        }
        return result;
      }
    }
    return false;
  }

  public String getCubeCursorTypeName()
  {
    return "";
  }

  /**
   * cache query result objects somehow...
   */
  public static void putCache(Hashtable ht, Object key, Object value, QueryDataDirector qdd)
  {
    // When the table grows past the director's cache limit, the whole table is dropped rather than
    // trimmed. Without a director there is no limit.
    if( qdd != null )
    {
      if(ht.size() > qdd.m_cacheLimit)
      {
        ht.clear();
      }
    }
    // Hashtable does not accept null values, so a null result is stored as m_nullMarker. Readers
    // must map the marker back to null, which also tells "cached null" apart from "not cached".
    if(value == null)
      ht.put(key, m_nullMarker);
    else
      ht.put(key, value);
  }

  /**
   * Turn on the caches for this cursor and any embedded cursors, returns a value based on
   * whether they were previosly on or off
   */
  public boolean turnOnCaches(boolean cacheOn)
  {
    boolean prev = m_caching;
    m_caching = cacheOn;
    return prev;
  }

  /**
   * whether caching is turned on for the calling cursor
   * @return
   */
  public boolean cachingOn()
  {
    // Caching needs both the global CACHEON switch and this cursor's own flag.
    return CACHEON && m_caching;
  }

  /**
   * clear all caches from initialization cursor down
   */
  public void clearAllCaches()
  {
    if(m_edgeCursor != null)
    {
      int len = m_edgeCursor.length;
      for(int i = 0; i < len; i++)
      {
        if(m_edgeCursor[i] != null)
           m_edgeCursor[i].clearAllCaches();
      }
      initExtent(m_edgeCursor.length);
    }
    if(m_dataCursor != null)
      m_dataCursor.clearAllCaches();
  }
  /**
   * Returns the number of dimensions in layer within that edge i.e. depth
   */
  public int getNodeCount(int edge)
  {
    return getDimensionTree().getNodeCount(edge);
  }

  /**
   * Returns whether axis is empty or not.
   */
  public boolean isEdgeNull(int edge)
  {
    return getDimensionTree().isEdgeNull(edge);
  }

  /**
   * Creates a new cube cursor from the old one.  Used to create a new one based on the query.
   * @param oldCursor The old cursor.
   * @return Returns the new cursor or this if unknown type.
   */
  public CubeCursor createNewCubeCursorFromOld(CubeCursor oldCursor) throws CloneNotSupportedException
  {
    return m_cursorInt.createNewCubeCursorFromOld(oldCursor);
  }

  /**
   * Initializes the edge and data cursors, verifies the pages and applies
   * local NA suppression if requested.
   */
  public void initialize(boolean genParentsIfRequired, boolean skip, boolean doNA) throws QueryException
  {
    // Initialization runs once. After release, or a clone setup that clears m_initialized, it runs
    // again.
    if(m_initialized)
      return;

    // create the data write back impl object
    m_DataWriteBackImpl = new DataWriteBackImpl(this);
    // set the data write back worker
    m_DataWriteBackImpl.setWritebackWorker(getQuery());

    m_dataCursor = null;
    m_edgeCursor = null;

    // Reset cursor information
    m_edgeCursor = m_cursorInt.initialize(genParentsIfRequired);

    // If edge cursors, initialize the extent array
    if(m_edgeCursor != null)
       initExtent(m_edgeCursor.length);

    // If no edges are empty, set the data cursor
    if(!getDimensionTree().areAnyEdgesNull())
      setDataCursor();

    // This flag must be set before verifyPages runs, because resetEdgePositions only moves rows
    // and columns back to 0 once the cursor is initialized.
    m_initialized = true;

    if(m_pagesVerified == false && skip == false)
    {
      // Sets the pages to what ever is current (m_qdrPage).
      if(getQuery().isSharePage())
        verifyPages(getQuery().getPropertySupport().getCurrentQDRPage());
      else
        verifyPages(null);
    }

    // NA Suppression can be disabled
    if (!getQuery().isNASuppressedLocally() || !doNA)
      return;

    if(m_NASuppressor == null)
      m_NASuppressor = new NASuppressor();
    try
    {
      // The page position is captured after verifyPages has set it. Extents are cached again
      // afterwards because suppression can change edge sizes.
      m_NASuppressPageHPos = getTrueHPos(2);
      m_NASuppressor.setCurrentPage(this, m_NASuppressPageHPos, true);
      if(m_edgeCursor != null)
        initExtent(m_edgeCursor.length);
    }
    catch(Exception oe)
    {
      throw new QueryException(oe.getMessage(), oe);
    }
  }

  /**
   * Return the cursor transformer (if there is one)
   * @return the Cursor Transformer or null if no transformer
   */
  public CursorTransformer getCursorTransformer()
  {
    return m_NASuppressor;
  }

  protected String _makeString(Object aField)
  {
    String sField = null;
    sField  = aField == null ? null : aField.toString();
    return sField;
  }

  /**
   * Initialized the unique page cursor.
   */
  public void initPageCursor()
  {
    // Only page and higher edges get cursors here. The row and column entries stay null, so their
    // accessors return null. Without a tree, three edges are assumed.
    if (getQuery().m_separatePage)
    {
      // Check if m_dimTree was found and use that
      DimTree dimTree = getDimensionTree();
      if (dimTree != null)
        m_edgeCursor = new EdgeCursor[dimTree.getEdgeCount()];
      else
        m_edgeCursor = new EdgeCursor[3];
      initExtent(m_edgeCursor.length);
      for(int i = 2; i < m_edgeCursor.length; i++)
      {
        m_edgeCursor[i] = getNewEdgeCursor(i, m_cursorInt);
      }
    }
  }

  /**
   * Returns the row edge cursor.
   */
  public EdgeCursor getRowEdgeCursor() throws EdgeOutOfRangeException
  {
    return checkEdgeArg(1);
  }

  /**
   * Returns the column edge cursor.
   */
  public EdgeCursor getColumnEdgeCursor() throws EdgeOutOfRangeException
  {
      return checkEdgeArg(0);
  }

  /**
   * Returns the page edge cursor.
   */
  public EdgeCursor getPageEdgeCursor() throws EdgeOutOfRangeException
  {
    return checkEdgeArg(2);
  }

  /**
   * Returns the data cursor.
   */
  public DataCursor getDataCursor()
  {
    return m_dataCursor;
  }

  protected DataCursor setDataCursor()
  {
    m_dataCursor = new DataCursor(this, m_cursorInt);
    return m_dataCursor;
  }

  protected boolean isAsymmetric(String hier)
  {
    Selection st = m_sels.find(hier);
    if (st != null)
    {
       return st.isAsymmetric() || st.hasAsymmetricDrill();
    }
    return false;
  }

  ///////////////////////////////  MISC METHODS  ///////////////////////////////

  /**
   * Releases the cube cursor.
   */
  public void release()
  {
    // An already-null cursor is left alone. Otherwise the interface is replaced by a default one,
    // so the next initialize starts over.
    if(m_cursorInt.isCursorNull())
      return;

    m_cursorInt = new CursorInterfaceImpl(this);
    m_initialized = false;
  }

  /**
   *  Gets the layer number for a given type.
   */
  public int getDataLayer( String aType )
  {
     QueryDataDirector qdd = getDataDirector();
     return qdd.getDataMap().containsType( aType );
  }

  /**
   *  Gets the layer number for a given type.
   *  This method is only applicable for meta data values.
   *  If the asked type not available for the layout, itmay
   *  degrade its type to keep the dimension information properly
   *  However this method is suppose to stay with dimension's internal
   *  implementation so layers should not degrade and just return -1 if
   *  asked method type is not there.
   */
  public int getMetadataLayer( int edge, int layer, String aType ) throws LayerOutOfRangeException, EdgeOutOfRangeException
  {
    // QueryParent and SourceBlock layers that are missing from the output map are reported with
    // the negative markers. Other missing types fall back through the label chain.
    String dimName = (String)getDimensionMetadata(edge, layer, "dimName");
    int retVal = getPosition(dimName, aType);
    if(retVal == -1)
    {
      if(aType.equals("QueryParent"))
        retVal = this.QUERYPARENT_MARKER;
      else if(aType.equals("SourceBlock"))
        retVal = this.BLOCK_MARKER;
      else
        retVal = degradeLabelType(dimName, aType);
    }
    return retVal;
  }

  /**
   * Returns the first output position for the dimension and type, or -1.
   */
  private int getPosition(String dimName, String aType)
  {
    // Only the first mapped position is used.
    int positions[] = m_outputMap.getPositions(dimName, aType);
    // supposed to have only one pos
    if(positions == null || positions.length == 0)
      return -1;
    return positions[0];
  }

  /**
   * May return any type at all
   */
  protected String getTypeForDataLayer(int pos, String dimName, String retType)
  {
     String type = m_outputMap.getTypeForPosition(dimName, pos);
     if(type == null)
       return retType;
     return type;
  }

  /**
   * Falls back from long to medium to short label types, and finally to the value.
   */
  private int degradeLabelType(String dimName, String aType)
  {
    int retVal = -1;
    if(aType.equals("longName"))
    {
      retVal = getPosition(dimName, "mediumName");
      if(retVal != -1)
        return retVal;
      else
        aType = "mediumName";
    }
    if(aType.equals("mediumName"))
    {
      retVal = getPosition(dimName, "shortName");
      if(retVal != -1)
        return retVal;
      else
        aType = "shortName";
    }
    if(aType.equals("shortName") || aType.equals("displayName"))
    {
      if(retVal != -1)
        return retVal;
      else
        aType =  "value";
    }
    retVal = getPosition(dimName, aType);
    return retVal;
  }

  /**
   * Extract page.
   */
  public long getPage() throws EdgeOutOfRangeException
  {
    EdgeCursor pageCursor = getPageEdgeCursor();
    // Without a page cursor the page is 0.
    return pageCursor == null ? 0 : pageCursor.getPosition();
  }

  /**
   * Get TrueHPos.
   */
  public long[] getTrueHPos(int aEdge)
  {
    // Positions exist only for edges 0 to 2, and a higher edge returns null. The array is created
    // on first use with one zero entry per layer, which means the first member on every layer.
    if(aEdge >= m_hPos.length)
      return null;
    if(m_hPos[aEdge] == null)
    {
      try
      {
        long[] hPos = new long[getDimensionDepth(aEdge, 0)];
        m_hPos[aEdge] = hPos;
      }
      catch(Exception oe) { throw new QueryRuntimeException(oe.getMessage(), oe); }
    }
    return m_hPos[aEdge];
  }


  /**
   * From a given QDR a hierarchical position.  Returns all zero positions if a member is missing.
   */
  protected long[] getHPosFromQDR(int iEdge, QDR qdr) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Layers are resolved from the outermost inward, so each layer is searched within the members
    // already chosen for the outer layers. If any layer's dimension has no member in the QDR, the
    // whole result is all zeros. A member that cannot be found gives 0 for that layer only.
    long[] hPos = new long[getDimensionDepth(iEdge, 0)];
    QDRMember member = null;
    String memberName = null;
    for(int i = 0; i < hPos.length; i++)
    {
      String dimName = (String)getDimensionMetadata(iEdge, i, "dimName");
      member = qdr.getDimMember(dimName);
      if(member == null)
        return new long[hPos.length];
      memberName = member.toString();
      if(memberName == null)
        return new long[hPos.length];
      // Algorithm 1 is an exact, case-sensitive, forward match on the member value.
      long ctxtPos = findMember(iEdge, hPos, i, memberName, "value", 1);
      if(ctxtPos == -1)
        hPos[i] = 0;
      else
        hPos[i] = ctxtPos;
    }
    return hPos;
  }


  /**
   * From a given QDR a hierarchical position and then the slize index
   */
  protected long getSliceFromQDR(int iEdge, QDR qdr) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    long[] hierPos = getHPosFromQDR(iEdge, qdr);
    int toLayer = hierPos.length-1;
    return getSliceFromHPos(iEdge, 0, hierPos, toLayer);
  }

  /**
   * Returns whether the qdr edges match the current dimension tree.
   */
  protected boolean qdrEdgesDontMatch(QDR qdr) throws CloneException
  {
    // A null QDR or a missing tree counts as a mismatch. Otherwise the QDR must name exactly as
    // many dimensions as the page edge has layers, and it must name every page node.
    if(qdr == null || getDimensionTree() == null)
      return true;
    DimTree dimTree =  getDimensionTree();
    int depth = dimTree.getNodeCount(2);
    int count = 0;
    for(Enumeration e = qdr.getDimensions(); e.hasMoreElements();)
    {
      count++;
      e.nextElement();
    }
    if(depth != count)
      return true;
    else
    {
      for(int i = 0; i < depth; i++)
      {
        Node n = dimTree.getNode(2,i);
        if(n != null)
        {
          QDRMember mem = qdr.getDimMember(n.getName());
          if(mem == null)
            return true;
        }
      }
    }
    return false;
  }

  /**
   * Sets the first position of the page to be what is displayed by the grid.
   */
  private void _setFirstHPos() throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    setTrueHPos(2, getFirstHPos(2), true);
    m_qdrPage = new QDR();
    m_qdrPage = getSliceQDR(m_qdrPage, 2, 0, false);
    _setPageQDROnQuery(m_qdrPage, true);
  }

  /**
   * Sets the current page on the query
   */
  private void _setPageQDROnQuery(QDR currQDRPage, boolean force)
  {
    if(m_alterQuery && force)
      getQuery().setCurrentPage(currQDRPage);
  }

  /**
   * Verify page.
   */
  public void verifyPages(QDR qdr) throws QueryException 
  {
    boolean hasDimTree = getDimensionTree() != null;
    boolean pageCursor = false;
    try
    {
      EdgeCursor ec = getPageEdgeCursor();
      if(ec == null)
        pageCursor = false;
      else
        pageCursor = m_cursorInt.hasCursor(ec);

      // With no QDR, the page is read back from the current page position and pushed to the query,
      // but only when there is a tree and a live page cursor.
      if(qdr == null)
      {
        if(hasDimTree && pageCursor )
        {
          m_qdrPage = getQDRFromHPos(2, getTrueHPos(2), false);
          _setPageQDROnQuery(m_qdrPage, true);
        }
        return;
      }

      // qdrEdgesDontMatch returns true when the QDR's dimensions do not line up with the page
      // edge, so this flag is false in that case and the next branch runs. That branch always
      // pushes the page to the query.
      boolean mismatchedPages = !qdrEdgesDontMatch(qdr);
      if(mismatchedPages  == false)
      {
        if(pageCursor)
        {
          long[] pageHPos = getHPosFromQDR(2, qdr);
          setTrueHPos(2, pageHPos, false);
          m_qdrPage = getQDRFromHPos(2, pageHPos, false);
          _setPageQDROnQuery(m_qdrPage, true);
        }
        return;
      }

      // Sync up the cursor with the page positions
      // often when a dimtree is first given to an RDBMS Cursor the positions
      // of the hpos dont always reflect the logical pages submitted with the
      // dim tree
      if(pageCursor)
      {
        long[] pageHPos = getHPosFromQDR(2, qdr);
        setTrueHPos(2, pageHPos, false);
        m_qdrPage = getQDRFromHPos(2, pageHPos, false);
        _setPageQDROnQuery(m_qdrPage, getQuery().isSharePage());
        return;
      }
    }
    catch(Exception oe)
    {
      throw new QueryException(oe.getMessage(), oe);
    }

    // default case.
    m_qdrPage = qdr;
  }


  /**
   * Returns whether a is positioned after b.
   */
  protected boolean hPosGreaterThan(long[] a, long[] b)
  {
    // This is a lexicographic comparison from the outermost layer inward: {1,5} is after {1,3},
    // and {2,0} is after {1,9}. A null array, or arrays of different lengths, always give false.
    if(a == null || b == null)
      return false;
    if(a.length != b.length)
      return false;
    for(int i = 0; i < a.length; i++)
      if(a[i] != b[i])
        return a[i] > b[i];
    return false;
  }

  /**
   * Returns whether both positions are equal.
   */
  protected static boolean compareHPos(long[] a, long[] b)
  {
     if(a == null && b == null)
       return true;
     if(a == null && b != null)
       return false;
     if(b == null && a != null)
       return false;
     if(a.length != b.length)
       return false;
     for(int i = 0; i < a.length; i++)
       if(a[i] != b[i])
         return false;
     return true;
  }

  /**
   * Returns the last hierarchical position.
   */
  protected long[] getLastHPos(int edge)
          throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Each page layer is set to its last member, counted under the last members already chosen for
    // the outer layers, because rtnHPos is filled outermost first. For example, if the outer layer
    // has 4 members the result starts with 3, and the inner count is taken under outer member 3.
    if(edge == 2)
    {
      long[] rtnHPos = new long[getLayerCount(edge)];

      EdgeCursor csr = checkEdgeArg(edge);
      if(csr == null)
        return null;
      for(int i = 0; i < rtnHPos.length; i++)
        rtnHPos[i] = csr.getSpecificDimensionCount(getTrueHPos(2), rtnHPos, i) - 1;
      return rtnHPos;
    }
    else
    {
      return m_cubeCursor.getContextFromAbsolute(edge, getLayerCount(edge) - 1, getEdgeExtent(edge) - 1);
    }
  }

  /**
   * Returns the first hierarchical position.
   */
  protected long[] getFirstHPos(int edge) throws EdgeOutOfRangeException
  {
    long[] rtnHPos = new long[getLayerCount(edge)];
    EdgeCursor csr = checkEdgeArg(edge);
    if(csr == null)
      for(int i = 0; i < rtnHPos.length; i++)
        rtnHPos[i] = -1;
    return rtnHPos;
  }

  /**
   * Returns the previous hierarchical position.
   */
  protected long[] getPrevHPos(int edge, long[] hPos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Non-page edges step back one absolute slot and return null at slot 0. On the page edge, the
    // innermost layer that is above zero is decreased by one, and an all-zero position gives null.
    if(edge != 2)
    {
       long absolute = m_cubeCursor.getAbsoluteFromContext(edge, hPos, hPos.length-1);
       if(absolute == 0)
         return null;
       return getContextFromAbsolute(edge, getLayerCount(edge) - 1, absolute - 1);
    }

    long[] tmp = hPos.clone();
    for(int i = tmp.length-1; i >=0; i--)
    {
        if(tmp[i] > 0)
        {
          tmp[i] -= 1;
          return tmp;
        }
    }
    return null;
  }

  /**
   * Returns the next hierarchical position.
   */
  protected long[] getNextHPos(int edge, long[] hPos)  throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Non-page edges are walked through their absolute position on the innermost layer. This
    // returns null at the last slot, getEdgeExtent - 1.
    if(edge != 2)
    {
       long ctxtAbsolute = m_cubeCursor.getAbsoluteFromContext(edge, hPos, hPos.length-1);
       if(ctxtAbsolute == getEdgeExtent(edge) - 1)
         return null;
       return getContextFromAbsolute(edge, getLayerCount(edge) - 1, ctxtAbsolute + 1);
    }

    EdgeCursor aECursor = checkEdgeArg(edge);
    if(aECursor == null)
      return null;
    long specCnt = -1;

    long[] tmp = hPos.clone();
    for(int i = tmp.length-1; i >=0; i--)
    {
      specCnt = aECursor.getSpecificDimensionCount(getTrueHPos(2), tmp, i);
      if(tmp[i] < specCnt-1)
        return incrementAt(tmp, i);
      else
      {
        if(i == 0)
        {
          return null; // end, return null
        }
        else
          tmp[i] = 0;
      }
    }
    return tmp;
  }

  private static long[] incrementAt(long[] hPos, int i)
  {
    hPos[i] += 1;
    return hPos;
  }

  /**
   * Set true hierarchical position.
   */
  public void setTrueHPos(int edge, long[] pageHPos, boolean force) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // m_hPos holds only edges 0 to 2, so any higher edge is rejected here.
    if(edge > m_hPos.length - 1)
      throw new EdgeOutOfRangeException(edge, m_hPos.length - 1);
    EdgeCursor eCursor = checkEdgeArg(edge);
    // An edge without a live cursor has no extent to check against, so the position is only
    // recorded.
    if(eCursor == null || eCursor.hasCursor() == false) // N/A, so we only wanted to add HPos, then return
    {
      if(pageHPos != null)
        m_hPos[edge] = pageHPos;
      return;
    }

    // If hPos is null, assume not a sync-able position array
    //  - in this case, we still want to set the instance variable
    //    but may return early.
    if (pageHPos != null)
    {
      // Cycling a position, bail
      if(force == false && m_hPos[edge] != null && compareHPos(m_hPos[edge], pageHPos))
        return;
    }

    try
    {
      // check against the edge extent
      _getEdgeExtent(edge);
    }
    catch(OutOfBoundsException oe)
    {
      _zeroOutEdgePositions(getFirstHPos(2)); // Sets page lazily this way
      try
      {
        // still no extent for edge, out of bounds
        _getEdgeExtent(edge);
      }
      catch(OutOfBoundsException oe1)
      {
        throw new SliceOutOfRangeException(MessageFormat.format((getQuery().getResourceString("Index out of range in metadata cursor for edge, dimension, index: ")), new String[]{Integer.toString(edge), "-1", "-1"}));
      }
    }
    catch(ArrayIndexOutOfBoundsException ae)
    {
      _zeroOutEdgePositions(getFirstHPos(2)); // Sets page lazily this way
      try
      {
        // still no extent for edge, out of bounds
        _getEdgeExtent(edge);
      }
      catch(OutOfBoundsException oe1)
      {
        throw new SliceOutOfRangeException(MessageFormat.format((getQuery().getResourceString("Index out of range in metadata cursor for edge, dimension, index: ")), new String[]{Integer.toString(edge), "-1", "-1"}));
      }
    }

    // This is always checked against the last page position, whatever edge is being set.
    if(hPosGreaterThan(pageHPos, getLastHPos(2)))
    {
      throw new SliceOutOfRangeException(MessageFormat.format((getQuery().getResourceString("Index out of range in metadata cursor for edge, dimension, index: ")), new String[]{Integer.toString(edge), "-1", "-1"}));
    }
    m_hPos[edge] = pageHPos;

    if(getQuery().m_separatePage && edge > 1)
    {
      if (edge == 2)
        setPage(pageHPos);
    }

    // ensure current page will work if a new page object needs to
    // be created.
    m_qdrPage = new QDR();
    long []    pageTrueHPos = getTrueHPos(2);
    try
    {
      if (pageTrueHPos == null)
      {
        // Initial state of the cursor gives a null truehpos
        pageTrueHPos = new long[getLayerCount(2)];
      }
      m_qdrPage = getQDRFromHPos(m_qdrPage, 2, pageTrueHPos, false);
    }
    catch (LayerOutOfRangeException exc)
    {
       throw new SliceOutOfRangeException(exc.getMessage(), exc);
    }
    if(m_alterQuery)
      getQuery().setCurrentPage(m_qdrPage);
  }

  /**
   * A null page position becomes all zeros sized to the page depth. Edges 3 and above are also
   * moved to position 0.
   */
  protected void _zeroOutEdgePositions(long[] aPagePos) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    try
    {
      if(getColumnEdgeCursor() != null)
        getColumnEdgeCursor().setPosition(0);
      if(getRowEdgeCursor() != null)
        getRowEdgeCursor().setPosition(0);
      if(getPageEdgeCursor() != null)
      {
        if(aPagePos == null)
          aPagePos = new long[getPageEdgeCursor().getDimensionDepth(2,0)];
        getPageEdgeCursor().setPosition(aPagePos);
      }
      int answer = 3;
      for(int i = answer;  i < m_edgeCursor.length; i++)
        m_edgeCursor[i].setPosition(0);
    }
    catch(NoDataException nde)
    {
      throw new QueryRuntimeException(nde.getMessage(), nde);
    }
  }

  /**
   * Set page.
   */
  public CursorInfo setPage(long[] aHPos) throws SliceOutOfRangeException, EdgeOutOfRangeException
  {
    if(aHPos != null)
      return setPage(aHPos, false);
    return null;
  }

  /**
   * Set page called separately from set page pos funciton
   */
  protected CursorInfo setPage(long[] aHPos, boolean force) throws SliceOutOfRangeException, EdgeOutOfRangeException
  {
    EdgeCursor pageCursor = getPageEdgeCursor();
    if(pageCursor == null)
      return null;

    try
    {
      // The extent cache is cleared only when the interface reports that the page actually
      // changed.
      if(m_cursorInt.setPagePositionSync(pageCursor, aHPos, force))
      {
        initExtent(m_edgeCursor.length);
      }
    }

    catch(OutOfBoundsException oe)
    {
      throw new SliceOutOfRangeException(MessageFormat.format((getQuery().getResourceString("Index out of range in metadata cursor for edge, dimension, index: ")),
                                                   new String[]{Integer.toString(pageCursor.getId()), "-1", "-1"}));

    }
    catch(DataException de)
    {
      throw new QueryRuntimeException(de.getMessage(), de);
    }
    catch(NoDataException ne)
    {
      throw new QueryRuntimeException(ne.getMessage(), ne);
    }

    return null;
  }

  /**
   * Set page.
   */
  public void setPage(int level, long position) throws LayerOutOfRangeException, SliceOutOfRangeException, EdgeOutOfRangeException
  {
    setPage(level,position,false);
  }

  /**
   * Set page
   */
  protected void setPage(int level, long position, boolean force) throws LayerOutOfRangeException, SliceOutOfRangeException, EdgeOutOfRangeException
  {
    EdgeCursor pageCursor = getPageEdgeCursor();
    if(pageCursor == null)
      return;
    try
    {
      // The extent cache is cleared before the move, because edge sizes can depend on the page.
      initExtent(m_edgeCursor.length); // we are setting a page, kill extent cache
      m_cursorInt.setPositionSync(pageCursor, level, position, force);
    }
    catch(OutOfBoundsException oe)
    {
      throw new SliceOutOfRangeException(MessageFormat.format((getQuery().getResourceString("Index out of range in metadata cursor for edge, dimension, index: ")),
                                                    new String[]{Integer.toString(pageCursor.getId()), Integer.toString(level), Long.toString(position)}));

    }
  }

  /**
   * Set current row.
   */
  public CursorInfo setRow(long position) throws RowOutOfRangeException, EdgeOutOfRangeException, NoDataException
  {
    EdgeCursor rowEdgeCursor = getRowEdgeCursor();
    if(rowEdgeCursor == null)
      return null;
    try
    {
      return rowEdgeCursor.setPosition(position);
    }
    catch(SliceOutOfRangeException so)
    {
      throw new RowOutOfRangeException(so.getMessage());
    }
  }

  /**
   * Set current column.
   */
  public CursorInfo setColumn(long position) throws ColumnOutOfRangeException, EdgeOutOfRangeException, NoDataException
  {
    EdgeCursor columnEdgeCursor = getColumnEdgeCursor();
    if(columnEdgeCursor == null)
      return null;
    try
    {
      return columnEdgeCursor.setPosition(position);
    }
    catch(SliceOutOfRangeException so)
    {
      throw new ColumnOutOfRangeException(so.getMessage());
    }
  }

  /// INHERITED FROM QueryCursor ///////

  /**
   * Returns number of pages.
   */
  public long getPageCount() throws EdgeOutOfRangeException
  {
    EdgeCursor pageCursor = getPageEdgeCursor();
    return m_cursorInt.getEdgeExtent(pageCursor,2);
  }

  /**
   * Returns number of rows.
   */
  public long getRowCt() throws EdgeOutOfRangeException
  {
      EdgeCursor rowCursor = getRowEdgeCursor();
      return m_cursorInt.getEdgeExtent(rowCursor,1);
  }

  /**
   * Returns number of columns.
   */
  public long getColumnCt() throws EdgeOutOfRangeException
  {
    EdgeCursor colCursor = getColumnEdgeCursor();
    return m_cursorInt.getEdgeExtent(colCursor,0);
  }

  /**
   * Returns dimension value metadata.
   */
  public Object getDimensionValueMetadata(int layer, int level,long position, String type)  throws LayerOutOfRangeException, SliceOutOfRangeException, EdgeOutOfRangeException
  {
    EdgeCursor eCursor = checkEdgeArg(layer);
    try
    {
      setOrthogonalPosition(layer);
      // Row and column range errors are mapped to layer and slice errors for the caller.
      return eCursor == null ? null : eCursor.getValue(getTrueHPos(2), level, position, type);
    }
    catch(RowOutOfRangeException e) {throw new LayerOutOfRangeException(e.getMessage());}
    catch(ColumnOutOfRangeException e) {throw new SliceOutOfRangeException(e.getMessage());}
  }

  /**
   * Returns whether the tree has a runtime ID or not.
   */
  protected boolean hasRuntimeID(String name) throws InvalidMetadataException
  {
    return (name.equals(getMeasureDim()));
  }

  /** Returns the absolute context for this cursor. If in fact this is a measure dimension it will return the hierarchical coords
   *  to calculate the correct absolute position i.e. column or row.
   */
  protected long[] getContextFromAbsolute(int edge, int depth, long absolute) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    EdgeCursor eCursr = checkEdgeArg(edge);
    resetEdgePositions(edge);
    if(eCursr == null)
    {
      // Without a cursor, the position is filled with -1 on every layer to mark it as unresolved.
      long[] hPos = new long[getDimensionDepth(edge, absolute)];
      if(hPos != null)
        for(int i = 0; i < hPos.length; i++)
          hPos[i] = -1;
      return hPos;
    }
    return eCursr == null ? null : eCursr.getContextFromAbsolute(getTrueHPos(2),depth,absolute);
  }

  /**
   * Gets specific dimension count.
   */
  protected long getSpecificDimensionCount(int edge, long[] hPos, int depth) throws LayerOutOfRangeException, SliceOutOfRangeException, EdgeOutOfRangeException
  {
    EdgeCursor eCursr = checkEdgeArg(edge);
    resetEdgePositions(edge);
    return eCursr == null ? 0 : eCursr.getSpecificDimensionCount(getTrueHPos(2), hPos, depth);
  }

  /**
   * Returns the absolute position from the context.
   */
  protected long getAbsoluteFromContext(int edge, long[] hPos, int depth)
          throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    EdgeCursor eCursr = checkEdgeArg(edge);

    // NOTE: the getAbsolute will reset indexes, which resets paged numberings
    resetEdgePositions(edge);

    return eCursr == null ? -1 : eCursr.getAbsoluteFromContext(getTrueHPos(2), hPos, depth);
  }


  /**
   * Brings out the EdgeCursor for the specified edge.
   *
   * @param edge The edge index.
   * @return Returns the edge cursor for this edge.
   */
  protected EdgeCursor checkEdgeArg(int edge) throws EdgeOutOfRangeException
  {
    // With no edge cursors at all this returns null instead of throwing. An index out of range
    // throws, with length -1 when the array is missing.
    try
    {
      return m_edgeCursor != null ? m_edgeCursor[edge] : null;
    }
    catch(ArrayIndexOutOfBoundsException ae)
    {
      int length = -1;
      if(m_edgeCursor != null)
        length = m_edgeCursor.length;
      throw new EdgeOutOfRangeException(edge, length);
    }
  }

  /**
   * Finds a member in the hierarchy.
   */
  protected long findMember(int edge, long[] hPos, int depth, String value, String valueType, int algorithm) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    final long edgeCount = getSpecificDimensionCount(edge, hPos, depth);
    long scrollMode = 0;

    // Default incrementer
    long incrementer = 1;
    if((algorithm & 0x100) != 0) // search backwards
    {
      incrementer = -1;
      scrollMode = 1;
    }
    long start = 0;
    // The search starts at the layer's current position in hPos, or at 0 if hPos is too short or
    // holds -1.
    if(hPos != null)
    {
      if(hPos.length <= depth)
        start = 0;
      else
        start = hPos[depth];
      if(start < 0)
        start = 0;        // hPos may be initialized to -1
    }
    String tmpSearchString = null;
    if((algorithm & 0x80) != 0)
      tmpSearchString = value.toUpperCase();
    else
      tmpSearchString = value;

     long rtnIndex = findMember(start, edgeCount, incrementer, tmpSearchString, (scrollMode == 1), edge, hPos, depth, value, valueType, algorithm);
    // If "AW" name not found, try "PSR" name
    if (rtnIndex == -1)
    {
      String driverType = MMUtilities._getDriverType(tmpSearchString);
      if (driverType != null && driverType.equals("PSR"))
      {
        Hashtable dim2awNameMap = (Hashtable)
                  getQuery().getMetadataManager().getMDRoot().getObjPropertyValue("psr2aw");
        if (dim2awNameMap != null)
        {
          tmpSearchString = Utility.convertIDs(tmpSearchString, dim2awNameMap);
          rtnIndex = findMember(start, edgeCount, incrementer, tmpSearchString, (scrollMode == 1), edge, hPos, depth, value, valueType, algorithm);
        }
      }
    }
    return rtnIndex;
  }

  /**
   * Finds member in the hierarchy.
   */
   protected long findMember(long hPos, long edgeCount, long incrementer, String tmpSearchString,
                             boolean scrollMode, int edge, long[] cHPos, int depth, String value, String valueType, int algorithm) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // The usual, one at a time, sorry no index magic
    String cString = null;
    long count = hPos;
    
    // Note: The negative test is only valid for a forward search (incrementer==1)
    //       a reverse search terminates at zero.
    while((scrollMode == false &&  count < edgeCount) || (scrollMode && count >= 0))
    {
      cString = _makeString(getSpecificDimValue(edge, cHPos, depth, count, valueType));
      if (cString != null && (algorithm & 0x80) != 0)
        cString = cString.toUpperCase();
      if(_compareStrings(tmpSearchString, cString, algorithm))
      {
        return count;
      }
      count += incrementer;
    }
    return -1;
  }

    private boolean _compareStrings(String tmpSearchString, String cString, int algorithm)
  {
    if(cString == null)
      return false;
    if((algorithm & 2) > 0) // contains
      return cString.indexOf(tmpSearchString) > -1;
    else if((algorithm & 4) > 0) // starts with
      return cString.startsWith(tmpSearchString);
    else if((algorithm & 8) > 0) // ends with
      return cString.endsWith(tmpSearchString);
    else // Equal
      return cString.equals(tmpSearchString);
  }

  /**
   * get slice from HPos.
   */
  protected long getSliceFromHPos(int edge, int fromLayer, long[] hPos, int toLayer)
          throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    EdgeCursor eCursr = checkEdgeArg(edge);
    resetEdgePositions(edge);

    return eCursr == null ? 0 : eCursr.getAbsoluteFromContext(getTrueHPos(2), hPos, toLayer);
  }

  public void setExtraCursorOrder(String[] order)
  {
    m_extraCursorOrder = order;
  }

  public String[] getExtraCursorOrder()
  {
    return m_extraCursorOrder;
  }

  public void captureCurrentPage(String[] nodesChangedNames) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    long[] hPos = getTrueHPos(2);
    if(hPos != null)
      m_carryOver.setCurrentPage(getQDRFromHPos(2, hPos, false));

    if(nodesChangedNames != null)
      m_carryOver.setChangedNodes(nodesChangedNames);
  }

  private boolean hasNodeChanged(Node node, String nodesChangedNames[])
  {
    if(nodesChangedNames == null || nodesChangedNames.length == 0)
     return false;
    for(int i = 0; i < nodesChangedNames.length; i++)
       if(node.getName().equals(nodesChangedNames[i]))
         return true;
    return false;
  }

  public void setAlterQuery(boolean alter)
  {
    m_alterQuery = alter;
  }

  /**
   * setCurrentPage must run before the carryover is reset, because it reads the old cursor's
   * carried page and changed-node names.
   */
  public Hashtable resetCarryOver(CubeCursor oldCursor) throws EdgeOutOfRangeException, SliceOutOfRangeException, CloneNotSupportedException, Exception
  {
    setCurrentPage(oldCursor);
    m_DataWriteBackImpl.setQDRoverrideCollection(oldCursor.m_carryOver.getQDROverride());
    return m_carryOver.reset(this, oldCursor);
  }

  public void emptyDrillStateCache()
  {
    m_carryOver.emptyDrillStateCache();
  }


  // Dimension name functions
  protected String[] getDimName(int edge, int layer, boolean alwaysThrow, boolean getAll) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    if(layer == -1 && getAll) // Needed for syncing legacy drill states
    {
       try
       {
         String[] dimNames = new String[getLayerCount(edge)];
         for(int i = 0; i < dimNames.length; i++)
           dimNames[i] = getDimensionNameFromLocation(edge, i);
         return dimNames;
       }
       catch(Exception le)
       {
         if(alwaysThrow)
           if(le instanceof EdgeOutOfRangeException)
             throw (EdgeOutOfRangeException) le;
           else if(le instanceof LayerOutOfRangeException)
             throw (LayerOutOfRangeException) le;
         return null;
       }
    }
    else // Needed for migration of dimension names from server/edge syntax
    {
       try
       {
         String[] dimNames = new String[1];
         dimNames[0] = getDimensionNameFromLocation(edge, layer);
         return dimNames;
       }
       catch(Exception le)
       {
         if(alwaysThrow)
           if(le instanceof EdgeOutOfRangeException)
             throw (EdgeOutOfRangeException) le;
           else if(le instanceof LayerOutOfRangeException)
             return null;
         return null;
       }
    }
  }

  /*
   * Returns the parent context of a specific call
   */
  protected OlapQDR getOutsideLayerQDR(int iEdge, int depth, long pos, String valueType) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // A depth of 0 has no outer layers and returns null. Only layers with a selection and a
    // resolved value are added.
    if(depth > 0)
    {
      OlapQDR qdr = new OlapQDR();
      for(int i = 0; i < depth; i++)
      {
         String nodeName = getDimName(iEdge, i, true, false /*Partial name calling*/)[0];
         if(nodeName != null)
         {
           Selection stclass = m_sels.find(nodeName);
           if(stclass != null)
           {
             String aMemberValue = _makeString(getDimensionValueMetadata(iEdge, i, (int)pos, "value"));
             String aMemberLevel = _makeString(getDimensionValueMetadata(iEdge, i, (int)pos, "levelName"));
             if(aMemberValue != null)
               qdr.addDimMemberPair(nodeName, aMemberValue, stclass.getHierarchy(), aMemberLevel);
           }
        }
      }
      return qdr;
    }
    return null;
  }

  /**
   * Returns the drill mode for a specified drill target, otherwise null.
   */
  public Integer getDrillState(String edgeNodeName, Object target, int edge, int i, long[] hierPos, long pos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    QDR drivingMembersQDR = null;
    Selection dimInfo = m_sels.find(edgeNodeName);
    long mPos = getAbsoluteFromContext(edge, hierPos, hierPos.length - 1);
    if(dimInfo != null)
    {
      if(dimInfo.isAsymmetric())
      {
        drivingMembersQDR = getAsymDrivingQDR(edge, mPos, edgeNodeName);
      }
    }
    // A drill state stored in the carryover takes priority over the selection's drill step.
    // Asymmetric selections are matched together with their driving members.
    Integer stlObject = m_carryOver.getDrillState(edgeNodeName,target,drivingMembersQDR);
    if(stlObject instanceof Integer)
      return stlObject;

    OlapQDR parentQDR = getOutsideLayerQDR(edge, i, mPos, edgeNodeName);
    if(dimInfo != null)
    {
      DrillStep dst = dimInfo.getDrillStep();
      if(dst != null)
      {
        Vector allT, allQDR = null;
        Object tgt = null;
        allT = dst.getDrillDownTargets();


        if(allT != null)
        {
          allQDR = dst.getParentQDRs();
          for(int j = 0, jlen = allT.size(); j < jlen; j++)
          {
            tgt = allT.elementAt(j);
            if(target.equals(tgt))
            {
              OlapQDR onePQ = allQDR != null ? (OlapQDR)allQDR.elementAt(j) : null;
              // A down target returns 2 when both parent contexts are empty, meaning a top-level
              // drill, or when they are equal. An up target returns 1, and no match returns null.
              if( (onePQ == null || onePQ.isEmpty()) && (parentQDR == null || parentQDR.isEmpty()))
                return new Integer(2);                      // Top level drill and drilled into
              if(onePQ != null && onePQ.equals(parentQDR))  // If context parent QDRs match up, return stored drill state
                return new Integer(2);
            }
          }
        }
        // Still here? maybe there's an up target to check against
        allT = dst.getDrillUpTargets();
        if(allT != null)
        {
          for(int j = 0, jlen = allT.size(); j < jlen; j++)
          {
            tgt = allT.elementAt(j);
            if(target.equals(tgt))
              return new Integer(1);
          }
        }
      }
    }
    return null;
  }

  /*
   * Stores the current drill state adjusted for asymmetric drills when applicable
   */
  public void storeDrill(int iEdge,long pos,long mPos,String nodeName,String dimName,int status, String aMemberValue, String aMemberLevel, int curDrillState, OlapQDR parentPageQDR) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    QDR drivingMembersQDR = getAsymDrivingQDR(iEdge, mPos, nodeName);
    m_carryOver.storeDrill(iEdge, pos, mPos, nodeName, dimName, status, aMemberValue, aMemberLevel, curDrillState, parentPageQDR, drivingMembersQDR);
  }

 /*
  * Returns the driving dimension members for a asymmetric hierarchy drill that appear as nodes in the tree.
  */
  protected QDR getAsymDrivingQDR(int edge, long mPos, String edgeNodeName) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    Selection dimInfo = m_sels.find(edgeNodeName);
    if(dimInfo != null)
    {
      if(dimInfo.isAsymmetric())
      {
          // From the full slice QDR, only the dependent dimensions of the asymmetric selection are
          // kept. With no dependents the result is null.
          Vector knownDependents = dimInfo.getDependentDimensions();
          if(knownDependents == null || knownDependents.size() == 0)
            return null;
          QDR tmpWrongMembers = getSliceQDR(edge, mPos, 1, false);
          QDR drivingMembersQDR = new QDR(tmpWrongMembers.getMeasureDim());

          String nodeName;
          QDRMember member;
          for(Enumeration e1 = knownDependents.elements(); e1.hasMoreElements();)
          {
            nodeName = (String)e1.nextElement();
            member = tmpWrongMembers.getDimMember(nodeName);
            drivingMembersQDR.addDimMemberPair(nodeName, member);
          }
          return drivingMembersQDR;
      }
    }
    return null;
  }

  /**
   * Save overrides
   */
  public void saveOverrides()
  {
    m_carryOver.setQDROverride(m_DataWriteBackImpl.getQDRoverrideCollection());
  }

  private Vector _getQDRVector(QDR qdr)
  {
    Vector v = new Vector();
    if(qdr == null)
      return v;
    Enumeration e1 = qdr.getDimensions();
    while(e1.hasMoreElements())
    {
      v.addElement(e1.nextElement());
    }
    return v;
  }

  /**
   * Compare two contexts
   */
  private boolean contextsEqual(QDR c1, QDR c2)
  {
    if(c1 == c2)
      return true;

    Vector v1 = _getQDRVector(c1);
    Vector v2 = _getQDRVector(c2);

    if(v1.size() != v2.size())
      return false;

    String st;
    QDRMember mem1, mem2;
    // Members are compared in the order the dimensions are enumerated, so two QDRs that list the
    // same members in a different order are unequal.
    for(int i = 0; i < v1.size(); i++)
    {
      st = (String)v1.elementAt(i);
      mem1 = c1.getDimMember(st);
      mem2 = c2.getDimMember((String) v2.elementAt(i));
      if(mem1.equals(mem2) == false)
        return false;
    }
    return true;
  }

  /**
   * Synchronizes on passed in cursor and sets its current page position
   * to match the passed in cursor
   */
  private void setCurrentPage(CubeCursor oldCursor) throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException
  {
    // The page is restored by member value, not by position, because the old cursor's positions
    // need not be valid in this tree.
    QDR oldPage = oldCursor.m_carryOver.getCurrentPage();
    if(oldPage == null)
      return;
    if(m_cursorInt.isCursorNull())
      return;

    // sync up the pages which are always currently set.
    oldCursor.getDimensionTree();
    String[] changedNodesNames = oldCursor.m_carryOver.getChangedNodes();
    Node srcNodePage[] = getDimensionTree().getNode(2);
    long []trueHPos = getTrueHPos(2);
    long [] nuTrueHPos = new long[trueHPos.length];
    QDR srcPageQDR = getQDRFromHPos(2, trueHPos, false);
    // Nothing is done when the page QDRs already match and none of the page nodes was reported as
    // changed.
    if(contextsEqual(srcPageQDR, oldPage) && _noNodesChanged(srcNodePage, changedNodesNames))
      return;

    if(srcNodePage != null && srcPageQDR != null)
    {
      for(int i = 0; i < srcNodePage.length; i++)
      {
        nuTrueHPos[i] = trueHPos[i];
        //get the oldMember and use the value to find a member with the value
        Node oldNode = srcNodePage[i];
        QDRMember member = oldPage.getDimMember(oldNode.getName());

        if(member != null)
        {
          String mVal = (String)member.getData();
          // Algorithm 0 is an exact, case-sensitive match. A layer is re-synced with a forced
          // setPage only when the member is found at a different index.
          long newIdx = findMember(2, trueHPos, i, mVal, "value", 0);
          if(newIdx > -1 && newIdx != nuTrueHPos[i])
          {
            setPage(i, newIdx, true);//sync up the dif node
            nuTrueHPos[i] = newIdx;//forceTrue
          }
        }
      }
    // The stored page position is updated only if some layer moved.
    if(compareHPos(nuTrueHPos, trueHPos) == false)
      setTrueHPos(2, nuTrueHPos, false);

    }
  }

  private boolean _noNodesChanged(Node srcNodePage[], String changedNodesNames[])
  {
    if(srcNodePage == null || changedNodesNames == null)
      return true;
    for(int i = 0; i < srcNodePage.length; i++)
      for(int j = 0; j < changedNodesNames.length; j++)
        if(changedNodesNames[j] != null && srcNodePage[i] != null)
        {
          if(changedNodesNames[j].equals(srcNodePage[i].getName()))
            return false;
        }
    return true;
  }

  ////////////////// PROTECTED 'GETTER'S //////////////////

  /////////////////////////////// DATA TO MEMBER //////////////////////////////

  protected void resetEdgePositions(int edge) throws EdgeOutOfRangeException
  {
    // Usually called before members are selected. Often redundant, but
    // ensures worst case is just taking a little longer and will return the correct result.
    // Reset positions to zero
    try
    {
      // Rows and columns go back to 0 only for the page edge and only after initialization. This
      // keeps member lookups from depending on where the grid was scrolled. A NoDataException
      // means there is nothing to reset.
      if(edge == 2 && m_initialized)
      {
        setColumn(0);
        setRow(0);
      }
    }
    catch(NoDataException nde){}
    catch(ColumnOutOfRangeException ce)
    {
      throw new QueryRuntimeException(ce.getMessage(), ce);
    }
    catch(RowOutOfRangeException ce)
    {
      throw new QueryRuntimeException(ce.getMessage(), ce);
    }
  }

  /**
   * Returns dimension metadata.
   */
  public Object getDimensionMetadata(int edge, int level, String item) throws LayerOutOfRangeException, EdgeOutOfRangeException
  {
    EdgeCursor edgeCursor = checkEdgeArg(edge);
    if (edgeCursor == null)
       return getDimMetadata(edge, level, item);
    return edgeCursor.getDimensionMetadata(level, item);
  }

  /**
   * Returns dimension metadata
   */
  protected Object getDimMetadata(int edge, int level, String item) throws LayerOutOfRangeException, EdgeOutOfRangeException
  {
    DimTree dtree = getDimensionTree();
    Node n = null;
    try
    {
      n = dtree.getNode(edge, level);
    }
    catch(CloneException cloneEx)
    {
      throw new EdgeOutOfRangeException(cloneEx.getMessage(), cloneEx);
    }
    if(n == null)
      throw new LayerOutOfRangeException(
              MessageFormat.format(
                      (getQuery().getResourceString("Dimension out of range in metadata cursor for edge, dimension: ")),
                      new String[]
                      { Integer.toString(edge), Integer.toString(level) }));
    String dimName = n.getName();
    // "dimName" is answered from the tree alone, without a metadata lookup, and a null item
    // returns null. The measure dimension comes from the query, and other dimensions are looked up
    // by unique ID.
    if (item == null) { return null; }
    else if (item.equals("dimName")) { return dimName; }

    MDDimension md = null;
    try
    {
      if(dimName.equals(getMeasureDim()))
        md = getQuery().getMeasureDim();
      else
        md = (MDDimension)getQuery().getMDObject("Unique ID", dimName, "Dimension");
    }
    catch(Exception le)
    {
      LayerOutOfRangeException lRangeException = new LayerOutOfRangeException(le.getMessage(), le);
      throw lRangeException;
    }
    if(item.equals("dimLongName"))
      return md.getLongLabel();
    else if(item.equals("dimDisplayName"))
      return md.getName();
    else if(item.equals("dimShortName"))
      return md.getShortLabel();
    else if(item.equals("dimMediumName"))
      return md.getMediumLabel();
    else if(item.equals("dimLongPluralName"))
      return md.getLongPluralLabel();
    else if(item.equals("dimShortPluralName"))
      return md.getShortPluralLabel();
    else if(item.equals("dimCanPivot"))
       return new Integer(1);
    else if(item.equals("dimIsHierarchical"))
    {
      if(m_sels != null)
      {
        Selection str = m_sels.find(dimName);
        if(str != null)
        {
          // A dimension is hierarchical when its selection names a non-empty hierarchy. A
          // dimension with no selection falls through to null.
          boolean onTree = str.getHierarchy() != null && !str.getHierarchy().equals("");
          return new Boolean(onTree);
        }
      }
    }
    else if (item.equals("dimIsMeasure"))
    {
      int[] los;
      try
      {
        los = getMeasureLocation();
      }
      catch(InvalidMetadataException e)
      {
        return new Boolean(false);
      }
      boolean bIsMeas = (los[0] == edge && los[1] == level);
      return new Boolean(bIsMeas);
    }
    return null;
  }

  /**
   * Returns the level of the measure dimension.
   */
  protected int[] getMeasureLocation() throws InvalidMetadataException,EdgeOutOfRangeException,LayerOutOfRangeException
  {
    // The location is computed on the first call and reused afterwards.
    if (m_measLoc == null)
      m_measLoc = getEdgeAndLayerForName(getMeasureDim());
    return m_measLoc;
  }

  /**
   * Returns edge and layer for a specified name.
   */
  protected int[] getEdgeAndLayerForName(String dimName) throws EdgeOutOfRangeException,LayerOutOfRangeException
  {
    DimTree dTree = getDimensionTree();
    int edgeCount = dTree.getEdgeCount();
    // At least three edges are scanned even when the tree declares fewer. The result is {edge,
    // layer} for the first match, or null.
    edgeCount = edgeCount > 3 ? edgeCount : 3;                  // always look at the first three edges

    for(int j = 0; j < edgeCount; j++)
    {
      int k = getLayerCount(j);
      for(int i = 0; i < k; i++)
      {
        String measDim = (String)getDimensionMetadata(j, i, "dimName");
        if(measDim != null && measDim.equals(dimName))
        {
          int[] pos = new int[2];
          pos[0] = j;
          pos[1] = i;
          return pos;
        }
      }
    }
    return null;
  }


  /**
   * Returns dimension depth
   */
  public int getDimensionDepth(int edge, long hPos) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    // The depth is the layer count of the edge. hPos does not affect it.
    return getLayerCount(edge);
  }

  /**
   * Returns layer count for a given edge.
   */
  public int getLayerCount(int edge) throws EdgeOutOfRangeException
  {
    EdgeCursor eCursr = checkEdgeArg(edge);
    // Without a cursor the depth comes from the tree's node count.
    return eCursr == null ? getDimensionTree().getNodeCount(edge) : eCursr.getDepth();
  }

  /**
   * Returns member depth.
   */
  public int getMemberDepth(int edge, int level, long pos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    EdgeCursor cursor = checkEdgeArg(edge);
    return cursor == null ? 0 : cursor.getMemberDepth(getTrueHPos(2), level, pos);
  }

  /**
   * Returns member start layer.
   */
  public int getMemberStartLayer(int edge, int level, long pos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    EdgeCursor cursor = checkEdgeArg(edge);
    return cursor == null ? 0 : cursor.getMemberStartLayer(getTrueHPos(2), level, pos);
  }

  /**
   * Returns the span for this layer.
   */
  public long getDimensionSpan(int layer, int level, long pos) throws SliceOutOfRangeException, LayerOutOfRangeException, EdgeOutOfRangeException
  {
    EdgeCursor eCursr = checkEdgeArg(layer);
    return eCursr == null ? 0 : eCursr.getDimensionSpan(getTrueHPos(2), level, pos);
  }

  /**
   * Returns the dimension span start index.
   */
  public long getDimensionSpanStartIndex(int layer, int level, long pos) throws SliceOutOfRangeException, LayerOutOfRangeException, EdgeOutOfRangeException
  {
    EdgeCursor eCursr = checkEdgeArg(layer);
    return eCursr == null ? 0 : eCursr.getDimensionSpanStartIndex(getTrueHPos(2), level, pos);
  }

  /**
   * Returns the count for this layer.
   */
  public long getDimensionCount(int layer, int level, long pos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    EdgeCursor eCursr = checkEdgeArg(layer);
    return eCursr == null ? 0 : eCursr.getCount(level, pos);
  }

  /**
   * Gets data values.
   */
  public Object getValue(long[] hierPos, long row, long column, String type) throws RowOutOfRangeException, ColumnOutOfRangeException
  {
   Object    val     = null;

   if(m_dataCursor == null)
     val = null;
   else
   {
     // For unformatted values a write-back override wins over the data cursor. A NullValue
     // override means the cell was set to null.
     if(type.equals("dataUnformatted"))
     {
       val = m_DataWriteBackImpl.getValue(row, column, type);
       if(val instanceof DataWriteBackImpl.NullValue)
         return null;
     }
     if(val == null)
       val = m_dataCursor.getValue(hierPos, row, column, type);
   }
   return val;
  }

  /**
   * Returns specific dimension value.
   */
  public Object getSpecificDimValue(int edge, long[] hierPos, int layer, long pos, String type) throws LayerOutOfRangeException, SliceOutOfRangeException, EdgeOutOfRangeException
  {
    EdgeCursor eCursr = checkEdgeArg(edge);
    resetEdgePositions(edge);
    setOrthogonalPosition(edge);
    return eCursr == null ? null : eCursr.getSpecificDimValue(getTrueHPos(2), hierPos, layer, pos, type);
  }

  /**
   * Sets an orthogonal position if possible
   */
  protected void setOrthogonalPosition(int edge)
  {
    // do we need to reset remaining edge positions before getting a specific dim value to ensure any "dual purpose"
    // membership cursors are only returning chunked single valued results.
    if(edge < 2)
    {
      try
      {
        setRow(0);
        setColumn(0);
      }
      catch(NoDataException nde)
      {
        // no data on the edges, nothing to reset
      }
      catch(Exception ce)
      {
        throw new QueryRuntimeException(ce.getMessage(), ce);
      }
    }
  }


  /////////////////////////////// MEMBER TO DATA  //////////////////////////////

  /**
   * Returns a Slice QDR
   */
  protected QDR getSliceQDR(int iEdge,long offset,int iPgFlag, boolean olap) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
     QDR qdr = null;
     try
     {
       qdr = olap ? new OlapQDR(getMeasureDim()) : new QDR(getMeasureDim());
     }
     catch(InvalidMetadataException le)
     {
       throw new EdgeOutOfRangeException(le.getMessage(), le);
     }
     qdr = getSliceQDR(qdr, iEdge, offset, olap); // Add base members from edge
     // An iPgFlag of 1 adds the current page members, except when the edge is the page edge
     // itself.
     if(iPgFlag == 1 && iEdge != 2)
     {
        try
        {
          qdr = getQDRFromHPos(qdr, 2, getTrueHPos(2), olap);
        }
        catch(LayerOutOfRangeException le)
        {
          throw new SliceOutOfRangeException(le.getMessage(), le);
        }
     }
     return qdr;
  }

  /**
   * Adds edge information into the QDR.
   */
  public QDR getSliceQDR(QDR qdr, int edge, long pos, boolean olap) throws
          EdgeOutOfRangeException, SliceOutOfRangeException
  {
    addEdgeToQDR(qdr, edge, pos, olap);
    return qdr;
  }

  /*
   * Gets the value QDR
   */
  public QDR getValueQDR(QDR qdr, long row, long col, boolean olap) throws EdgeOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException
  {
    try
    {
      // The column is added before the row. Each out-of-range slice is reported on its own axis
      // with an unknown extent of -1.
      addEdgeToQDR(qdr, 0, col, olap);
    }
    catch(SliceOutOfRangeException oe)
    {
      throw new ColumnOutOfRangeException(col, -1, oe);
    }
    try
    {
      addEdgeToQDR(qdr, 1, row, olap);
    }
    catch(SliceOutOfRangeException oe)
    {
      throw new RowOutOfRangeException(row, -1, oe);
    }
    return qdr;
  }


  /**
   * Gets the value QDR including the current page.
   */
  public QDR getValueQDREX(QDR qdr, long row, long col, boolean olap) throws EdgeOutOfRangeException, SliceOutOfRangeException,
          RowOutOfRangeException, ColumnOutOfRangeException
  {
    getValueQDR(qdr, row, col, olap);
    try
    {
      qdr = getQDRFromHPos(qdr, 2, getTrueHPos(2), olap);
    }
    catch(LayerOutOfRangeException oe)
    {
      throw new SliceOutOfRangeException(oe.getMessage(), oe);
    }
    return qdr;
  }

  /**
   * Gets member QDR
   */
  public QDR getMemberQDR(QDR qdr, int iEdge, int layer, long pos, boolean olap) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    String nodeName = getDimensionNameFromLocation(iEdge, layer);
    String aMemberValue = _makeString(getDimensionValueMetadata(iEdge, layer, pos, "value"));
    if(olap)
    {
      String aMemberHierarchy = null;
      String aMemberLevel = null;
      if(nodeName != null)
      {
        Selection stclass = m_sels.find(nodeName);
        if(stclass != null)
        {
         aMemberHierarchy = stclass.getHierarchy();
         if(aMemberHierarchy != null)
           aMemberLevel = _makeString(getDimensionValueMetadata(iEdge, layer, pos, "level"));
        }
      }
      ((OlapQDR)qdr).addDimMemberPair(nodeName, aMemberValue, aMemberHierarchy, aMemberLevel);
    }
    else
    {
      qdr.addDimMemberPair(nodeName, aMemberValue);
    }
    return qdr;
  }

  /*
   * From a nodes hier positions, create and return a qdr
   */
  protected QDR getQDRFromHPos(int iEdge, long[] hierPos, boolean olap) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    QDR qdr = new QDR();
    return getQDRFromHPos(qdr, iEdge, hierPos, olap);
  }


  /*
   * Adds the members at the given hierarchical positions of an edge to the qdr.
   */
  protected QDR getQDRFromHPos(QDR qdr, int iEdge, long[] hierPos, boolean olap) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // A null position adds nothing. Otherwise one member is added per layer.
    if(hierPos == null)
      return qdr;
    int depth = getLayerCount(iEdge);
    for(int i = 0; i < depth; i++ )
    {
      qdr = getMemberQDR(qdr, iEdge, hierPos, i, olap);
    }
    return qdr;
  }


  /**
   * For a given dimension tree position, adds a Member QDR representing
   * a single dimension member value
   * @param qdr
   * @param iEdge
   * @param hierPos
   * @param layer
   * @param olap
   */
  public QDR getMemberQDR(QDR qdr, int iEdge, long[] hierPos, int layer, boolean olap) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    String nodeName = getDimensionNameFromLocation(iEdge, layer);
    // The member is read at hierPos[layer], so hierPos must cover every layer of the edge.
    String aMemberValue = _makeString(getSpecificDimValue(iEdge, hierPos, layer, hierPos[layer], "value"));
    if(olap)
    {
      String aMemberHierarchy = null;
      String aMemberLevel = null;
      if(nodeName != null)
      {
        Selection stclass = m_sels.find(nodeName);
        if(stclass != null)
        {
         aMemberHierarchy = stclass.getHierarchy();
         if(aMemberHierarchy != null)
           aMemberLevel = _makeString(getSpecificDimValue(iEdge, hierPos, layer, hierPos[layer], "level"));
        }
      }
      ((OlapQDR)qdr).addDimMemberPair(nodeName, aMemberValue, aMemberHierarchy, aMemberLevel);
    }
    else
    {
      qdr.addDimMemberPair(nodeName, aMemberValue);
    }
    return qdr;
  }

  /**
   * No members just levels without positions
   */
  public QDR getLayerQDR(QDR qdr, int iEdge, int layer, boolean olap) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    String nodeName = getDimensionNameFromLocation(iEdge, layer);
    if(olap) // Allow levels only
    {
      String aMemberHierarchy = null;
      String aMemberLevel = null;
      if(nodeName != null)
      {
        Selection stclass = m_sels.find(nodeName);
        if(stclass != null)
          aMemberHierarchy = stclass.getHierarchy();
      }
      ((OlapQDR)qdr).addDimMemberPair(nodeName, (String)null, aMemberHierarchy, aMemberLevel);
    }
    else // Otherwise don't allow empties
    {
      qdr.addDimMemberPair(nodeName, (String)null);
    }
    return qdr;
  }

  /**
   * Returns the dimension name at the given edge and layer, or null for edge -1.
   */
  public String getDimensionNameFromLocation(int iEdge, int layer) throws LayerOutOfRangeException, EdgeOutOfRangeException
  {
    if(iEdge == -1)
      return null;
    return (String)getDimensionMetadata(iEdge,layer, "dimName");
  }

  /**
   * Adds the edge values into the QDR.
   */
  private void addEdgeToQDR(QDR qdr, int iEdge, long offset, boolean olap)
                        throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    String nodeName=null;
    int depth = getDimensionDepth(iEdge, 0);
    for(int i = 0; i < depth; i++ )
    {
      try
      {
       nodeName = getDimensionNameFromLocation(iEdge,i);
      }
      catch(LayerOutOfRangeException lor)
      {
        nodeName = null;
      }
      // Layers whose name or value cannot be resolved are skipped, so the QDR can hold fewer
      // dimensions than the edge has layers.
      if(nodeName != null)
      {
        try
        {
          String aMemberValue = _makeString(getDimensionValueMetadata(iEdge, i, offset, "value"));
          if(olap) // Allow levels only
          {
            String aMemberHierarchy = null;
            String aMemberLevel = null;
            if(nodeName != null)
            {
              Selection stclass = m_sels.find(nodeName);
              if(stclass != null)
              {
               aMemberHierarchy = stclass.getHierarchy();
               if(aMemberHierarchy != null)
                 aMemberLevel = _makeString(getDimensionValueMetadata(iEdge, i, offset, "level"));
              }
            }
            ((OlapQDR)qdr).addDimMemberPair(nodeName, aMemberValue, aMemberHierarchy, aMemberLevel);
          }
          else // Otherwise don't allow empties
          {
            qdr.addDimMemberPair(nodeName, aMemberValue);
          }
        }
        catch(LayerOutOfRangeException lor)
        {
          ; // Add nothing for this level, level may be outside generated levels
        }
      }
    }
  }


  /**
   * Generates data access.
   */
  protected DataAccess generateDataAccess(QueryDataDirector qdd,boolean reset)
  {
    if(qdd instanceof CubeDataDirector)
    {
      return new CubeQueryDataAccess(this, (CubeQueryDataDirector) qdd);
    }
    else if(qdd instanceof RelationalDataDirector)
    {
      return new RelationalQueryDataAccess(this, (RelationalQueryDataDirector) qdd, reset);
    }
    return null;
  }

   /**
   * Checks the edges and 3rd...max for zero when none null is depth 0
   */
  private boolean _checkEdgesPagesAndAboveForZero() throws EdgeOutOfRangeException
  {
    // If any page or higher edge has nodes but no rows, the whole result is empty and every edge
    // extent reads as 0.
    DimTree dimTree = getDimensionTree();
    int max = dimTree.getEdgeCount();
    for(int i = 2; i < max; i++)
    {
      if(dimTree.getNodeCount(i) > 0)
      {
         // are there really rows in this results? if not, exit
         EdgeCursor eCursr = checkEdgeArg(i);
         if(eCursr == null || eCursr.getRowCt() == 0)
           return true;
       }
     }
     return false;
   }

  /**
   * Lazy calculation of the extent
   */
  protected long _getEdgeExtent(int edge) throws EdgeOutOfRangeException, OutOfBoundsException
  {
    if(this._checkEdgesPagesAndAboveForZero() == true)
      return 0;
    switch(edge)
    {
      case 0: return getColumnCt();
      case 1: return getRowCt();
      case 2: return getPageCount();
      // Edge 3 only reports whether it has data, as 1 or 0.
      case 3:
      {
        // whether this edge has data depends on the individual cursors,
        // isEdgeNull will not tell us.
        EdgeCursor eCursr = checkEdgeArg(edge);
        if(m_cursorInt.getEdgeExtent(eCursr,edge) > 0)
          return 1;
        break;
      }
    }

    return 0;
  }

  /**
   * Returns the cached extent of the edge, computing it if needed.
   */
  public long getEdgeExtent(int edge) throws EdgeOutOfRangeException
  {
    // An entry of -1 means not computed yet, and initExtent resets every entry to -1. initExtent
    // must have run first, because the array is indexed without a null check.
    try
    {
      long extent = m_extent[edge];
      if(extent > -1)
        return extent;
      extent = _getEdgeExtent(edge);
      m_extent[edge] = extent;
      return extent;
    }
    catch(OutOfBoundsException oe)
    {
      throw new QueryRuntimeException(oe.getMessage(), oe);
    }
  }

  public void setDataAccess(QueryDataAccess queryDataAccess)
  {
    m_queryDataAccess = queryDataAccess;
  }

  QueryDataAccess getDataAccess()
  {
    return m_queryDataAccess;
  }

  void setDataDirector(QueryDataDirector queryDataDirector)
  {
    m_queryDataDirector = queryDataDirector;
  }

  public QueryDataDirector getDataDirector()
  {
    return m_queryDataDirector;
  }

  /////////////////////////////// EXPORT SUPPORT //////////////////////////////

  /*
   * Get a properly cased runtime measure dimension
   */
  protected String getMeasureDim() throws InvalidMetadataException
  {
    // The name is kept once it is found. While the query has no measure dimension, it is looked up
    // again on every call.
    if (m_measureDim == null)
    {
      m_measureDim = (getQuery() != null && getQuery().getMeasureDim() != null ? getQuery().getMeasureDim().getUniqueID() : null);
    }
    return m_measureDim;
  }

  /**
   * From a Row/Col Pos, get its measure ID
   */
  protected String getMeasureID(long row, long col) throws ColumnOutOfRangeException, RowOutOfRangeException, EdgeOutOfRangeException, SliceOutOfRangeException, InvalidMetadataException
  {
    String unknown = null;
    QDR qdr = new QDR();
    qdr = m_cubeCursor.getValueQDREX(qdr, row, col, false);
    if(qdr != null)
    {
      String measDim = getMeasureDim();
      QDRMember mem = qdr.getDimMember(measDim);
      unknown = (String)mem.getData();
    }
    return unknown;
  }

  /**
   * Using X/Y, gets a related set value QDR, restricted to the dimensions
   * of the measure.
   */
  protected QDR getSetValueQDR(long row, long col)
  {
    QDR qdr = null;

    try
    {
      qdr = new QDR(getMeasureDim());
    }
    catch(InvalidMetadataException le)
    {
      throw new QueryRuntimeException(le.getMessage(), le);
    }

    try
    {
      qdr = getValueQDREX(qdr, row, col, false);
    }
    catch(Exception e)
    {
      throw new QueryRuntimeException(e.getMessage(), e);
    }
    String memberSysname = qdr.getMeasureDim();
    if(memberSysname != null)
    {
      QDRMember mem = qdr.getDimMember(memberSysname);
      String measureSysname = (String)mem.getData();
      if(measureSysname != null)
      {
        try
        {
          MDMeasure meas = (MDMeasure)getQuery().getMDObject("Unique ID", measureSysname, "Measure");
          if(meas != null)
          {
            //Find how much of the current contect is used to calculate the measure
            MDDimension[] measureDims = getQuery().getMetadataManager().dimensionalityOfMeasures(new MDMeasure[]{meas}, "Union");
            if(measureDims != null)
            {
              // Remove dimensions of others not used by the measure
              Vector mems = new Vector();
              String dim;
              for(Enumeration e = qdr.getDimensions(); e.hasMoreElements();)
              {
                dim = (String)e.nextElement();
                if(dim != null && dim.equals(memberSysname) == false)
                {
                  // Check if in set operation dimension list
                  boolean found = false;
                  for(int i = 0; i < measureDims.length; i++)
                    if(measureDims[i].getUniqueID().equals(dim))
                    {
                      found = true;
                      break;
                    }
                  if(found == false)
                    mems.addElement(dim);
                }
              }
              for(Enumeration e2 = mems.elements(); e2.hasMoreElements();)
              {
                dim = (String)e2.nextElement();
                qdr.removeDimMemberPair(dim);
              }
            }
          }
        }
        catch(MetadataManagerException me)
        {
          throw new QueryRuntimeException(me.getMessage(), me);
        }
      }
    }
    return qdr;
  }

  /**
   * Sets a value at a cell
   */
  public boolean setValue(Object val, long row, long col, String type) throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    // Get the QDR and context pos
    QDR   qdr      = getSetValueQDR(row, col);
    long  aHPos[]  = getTrueHPos(2);
    long  abPgPos  = -1;

    try
    {
       abPgPos = m_cubeCursor.getAbsoluteFromContext(2, aHPos, aHPos.length-1);
    }
    catch(Exception oe)
    {
      throw new QueryRuntimeException(oe.getMessage(), oe);
    }

    // fire event for editing
    CellOverridingEvent ce = new CellOverridingEvent(getQuery(), row, col, abPgPos, aHPos, val, (QDR)qdr.clone());
    getQuery().fireCellOverriding(ce);
    if(!ce.isConsumed())
    {
      // This returns false only when the write-back layer rejects the value. With auto-submit on,
      // every accepted edit submits the whole pending override collection.
      if(m_DataWriteBackImpl.setValue(val, row, col, type) == true)
      {
        CellOverriddenEvent ce1 = new CellOverriddenEvent(getQuery(), row, col, abPgPos, aHPos, val, (QDR)qdr.clone());
        getQuery().fireCellOverridden(ce1);
        if(isAutoSubmit())
        {
          ArrayList al= m_DataWriteBackImpl.getQDRoverrideCollection();
          this.submitChanges(al);
        }
      }
      else
      {
         return false;
      }
    }
    return true;
  }


  /**
   * returns a QDROverride Collecton
   */
   public ArrayList getQDRoverrideCollection()
   {
     return m_DataWriteBackImpl.getQDRoverrideCollection();
   }

  /**
   * Coming from the client, needed to start off a group edit
   */
  public void startGroupEdit()
  {
    m_DataWriteBackImpl.startGroupEdit();
  }

  /**
   * Coming from the client, and before submitting them changes
   */
  public void endGroupEdit()
  {
    m_DataWriteBackImpl.endGroupEdit();
  }

  /**
   * Coming from the client.
   * Please rebuild the last bad block of overrides we applied.
   */
  public boolean redoEdit()
  {
     return m_DataWriteBackImpl.redoEdit();
  }


  /**
   * Coming from the client.
   *  Please remove the last block of overrides we applied.
   */

  public boolean undoEdit()
  {
     return m_DataWriteBackImpl.undoEdit();
  }


  /**
   * Coming from the client, reach down to the writeback worker and made them submit our changes.
   *
   * @param writeBackQDRs  an array of the write back qdrs
   */
  public boolean submitChanges(ArrayList writeBackQDRs)
  {
    boolean submitRetval = true;

    // fire event before submitting our changes. No guarantee someone will stop us.
    CellsSubmittingEvent ce = new CellsSubmittingEvent(getQuery(), writeBackQDRs != null ? writeBackQDRs : m_DataWriteBackImpl.getQDRoverrideCollection());
    getQuery().fireCellsSubmitting(ce);
    if (!ce.isConsumed())
    {
      // submit the changes and note the result.
      submitRetval = m_DataWriteBackImpl.submitChanges(writeBackQDRs);

      // let client know if the submission was a success.
      CellsSubmittedEvent ce1 = new CellsSubmittedEvent(getQuery(), writeBackQDRs != null ? writeBackQDRs : m_DataWriteBackImpl.getQDRoverrideCollection());
      ce1.setSubmitSuccess(submitRetval);
      getQuery().fireCellsSubmitted(ce1);

      ArrayList updatedOverrides = new ArrayList();
      // The list is captured before dropChanges, so failed overrides are read from the collection
      // that was submitted. Pending changes are dropped whether or not the submit succeeded.
      ArrayList usedOverrides = writeBackQDRs != null ? writeBackQDRs : m_DataWriteBackImpl.getQDRoverrideCollection();
      dropChanges();

      if(submitRetval == false)
      {

        // grab the qdroverrides that were left out and pass them up
        // to the client so it knows what to send back the next submit.
        for(int i = 0, llen = usedOverrides.size(); i < llen; i++)
        {
          QDRoverride qdro = (QDRoverride) usedOverrides.get(i);
          int written = qdro.getWritebackStatus();
          // A status of 1 means written. Every other override is reset to status 0 with no error
          // and handed back as changed, so it can be sent again.
          if(written != 1)
          {
            updatedOverrides.add(qdro);
            qdro.setWritebackStatus( 0 );
            qdro.setWritebackError(null);
          }
        }
        // Set sent lists we returned to the client so it knows what changed
        this.setChangedQDRoverrides(updatedOverrides);

        // re-requery our server side data cursor so it has the new overrides
        DataChangedEvent dce = new DataChangedEvent(getQuery(), 0, null);
        // A failure while re-evaluating after the data change is ignored, so the submit result is
        // still returned.
        try
        {
          getQuery().fireDataChanged(dce, /*Exception*/null, /* cursor */ null, 2, false);
        }
        catch(Exception dee)
        {
          //ignore the re-eval ex
        }
      }
    }
    return submitRetval;
  }

  /**
   * Removes all the client's changes and lets them know that we cleared them.
   */
  public boolean dropChanges()
  {
    return m_DataWriteBackImpl.dropChanges();
  }


  ////////////////////////////// PROTECTED UTILITIES //////////////////////////

  /**
   * Sets the list of changed qdr overrides.
   */
  protected void setChangedQDRoverrides(ArrayList ar)
  {
    m_DataWriteBackImpl.setChangedQDRoverrides(ar);
  }
  ////////////////////////////// PUBLIC 'SETTER'S //////////////////////////////

  /**
   * Sets Autosubmit state
   */
  public void setAutoSubmit( boolean val )
  {
    getQuery().setAutoSubmit(val);
  }

  /**
   * Returns whether changes are submitted automatically.
   */
  public boolean isAutoSubmit()
  {
    return getQuery().isAutoSubmit();
  }

  ////////////////////////////// PROTECTED VARIABLES //////////////////////////

  protected void setSels(SelectionList sels)
  {
    m_sels = sels;
    m_carryOver.setSelectionList(sels);
  }
  /**
   * Allow for overriding of Query information
   */
  public void setStateInfo(String[] measures, SelectionList sels, DimTree dTree, QueryState aOldState) throws CloneException
  {
    m_measures = measures;
    setSels(sels);
    // A null tree keeps the current one. A given tree is cloned, so later changes to it do not
    // reach this cursor.
    if(dTree != null)
    {
      try
      {
        m_dimTree = (DimTree)dTree.clone();
      }
      catch(CloneNotSupportedException ce)
      {
        throw new CloneException("", ce);
      }
    }

    m_oldState = aOldState;
  }

  /**
   * Sets the output map.
   */
  public void setOutputMap( OutputMap outputMap )
  {
    m_outputMap =  outputMap;
  }

  /**
   * The measures presently specified through the quer yobject
   */
  public String [] getMeasures()
  {
    return m_measures;
  }

  /**
   * Set Any Cursor.  Tells derived cursors
   * whether or not to include everything or partition out
   * multiple edges
   */
  public void setAnyCursor(boolean value)
  {
    m_anyCursor = value;
  }

  /**
   * Sets the query object.
   */
  public void setQuery(Query query)
  {
    super.setQuery(query);
    m_cursorInt.setQuery(query);
  }


  public void transferCursorManager( CubeCursor oldCC )
  {
    m_cursorInt.transferOldCursorInfo(oldCC.m_cursorInt);
  }


  public DimTree getDimensionTree()
  {
    return m_dimTree;
  }

  /**
   * Totals are disallowed if the NA Suppressor exists and is suppressing,
   * or if the Data Director exists and says totals are not allowed.
   */
  protected boolean totalsAllowed()
  {
    // Totals are refused while NA suppression is active. Without a data director they are allowed.
    if (m_NASuppressor != null
        && m_NASuppressor.isSuppressing())
      return false;

    QueryDataDirector qdd = getDataDirector();
    return (qdd == null)
            ? true
            : qdd.totalsAllowed();
  }


    public String dumpState(String msg, MetadataManagerServices md)
    {
      return dumpState(msg, m_sels, m_measures, getDimensionTree(),
              getQuery().getPropertySupport(), md);
    }


    public static String dumpState(  String msg, Object sels, String[] measures, DimTree dimTree,
            PropertySupport ps, MetadataManagerServices md )
    {
      List selsList = new ArrayList();
      // The sels value can be a single Selection or a List. Anything else fails the cast.
      if (sels instanceof Selection)
      {
        selsList.add(sels);
      }
      else // sels is already a list
      {
          selsList = (List)sels;
      }

      msg = "===========MIDDLE TIER QUERY STATE===========\n" + "In " + msg + ":\n";

      String selsInfo = "Selections:\n";

      // sels
      if (selsList != null)
      {
        for(Iterator iter = selsList.iterator(); iter.hasNext(); )
        {
          selsInfo += iter.next() + "\n";
        }
      }

      msg += selsInfo;

      // measures
      msg += "\nMeasures:\n";

      Vector steps = new Vector();
      if (measures != null)
      {
        for (int i = 0; i < measures.length; i++)
        {
          msg += measures[i] + "\n";

          // Steps (with PSRs)
          try
          {
            Object calcObj = null;

            if (md != null)
            {
              MDObject mdobj = md.getMDObject(
                  "Unique ID", measures[i],
                  "Measure");

              if (mdobj != null)
              {
                // Calculation steps are read from each measure's PSR persistence object, either as
                // a Step or wrapped in an MDCalcPersistable. Metadata errors skip that measure.
                UserObject uo =
                    mdobj.getUserObject("Persistence Object", "PSR");

                if (uo != null)
                {
                  calcObj = uo.getObject();

                  if (calcObj instanceof Step)
                  {
                    Step step = (Step) calcObj;
                    if (step != null)
                      steps.addElement(step);
                  }
                  else if (calcObj instanceof MDCalcPersistable)
                  {
                    MDCalcPersistable calc = (MDCalcPersistable)calcObj;

                    Step step = (Step) calc.getPersistable();
                    if (step != null)
                      steps.addElement(step);
                  }
                }

              }
            }
          }

          catch (MetadataManagerException mme)  {}
        }
      }
      if (steps.size() > 0)
      {
         msg += "\nCalculations:\n";
          for (Enumeration mems = steps.elements(); mems.hasMoreElements(); )
          {
            msg += mems.nextElement().toString() + "\n";
          }
      }

      msg += "\nDimension Layout:\n";
      if (dimTree != null)
      {
        msg += dimTree.toString() + "\n";
      }

      if (ps != null)
      {
        msg += ps.toString() + "\n";
      }

      msg += "===========END STATE===========\n";
      return msg;
    }
}

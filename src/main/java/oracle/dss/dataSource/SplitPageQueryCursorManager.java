package oracle.dss.dataSource;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.CursorInterfaceImpl;
import oracle.dss.dataSource.common.IllegalOperationException;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.dataSource.common.SplitPageCursorContainer;
import oracle.express.olapi.data.full.ExpressDataProvider;
import oracle.olapi.data.cursor.CompoundCursor;
import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.CursorInput;
import oracle.olapi.data.cursor.ValueCursor;
import oracle.olapi.data.source.CompoundCursorSpecification;
import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.CursorSpecification;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SpecifiedCursorManager;

/**
 * The cursor manager for the page dimensions in a split query.
 * 
 */
 
public class SplitPageQueryCursorManager extends PageQueryCursorManager 
{
  //--------------------------------------------------------------------------
  /**
   * SplitPageQueryCursorManager constructor. 
   * @undocumented
   */
  public SplitPageQueryCursorManager(QueryServer _qs, QueryEvaluator pev) 
  {
    // Cursor managers and specifications are built later, by setup() and createCursorManager(),
    // from the per-dimension sources.
    super(_qs, pev);
  }
  
  //--------------------------------------------------------------------------
  /**
   * Return whether or not this query is split
   * @return true if this query is split
   */
  public boolean isSplit() 
  {
    // Always true: this manager keeps one cursor manager per page dimension source rather than a
    // single manager for the whole page query.
    return true;
  }
  
  //--------------------------------------------------------------------------
  /**
   * Update the cube to process when creating a new SpecifiedCursorManager for this query.
   * @undocumented
   */
  public void updateCube(QueryCubeTemplate cubet)
  {
    m_cube = cubet;
    // Rebuilt in edge order, then dimension order, so index i of m_source lines up with index i of
    // m_spec and m_cursorManager. Returns null when the cube has no edges, and setup() then does
    // nothing.
    m_source = _getCubeDimensionSources(m_cube);
  }
  
  //---------------------------------------------------------------
  /**
   * getGenerationInfo for split query.
   * @undocumented
   * @param generation object to get information for
   * @return String containing generation information
   * @throws IllegalOperationException when trying to get generation information 
   * when it is not supported.
   */
  public String getGenerationInfo(long generation) throws IllegalOperationException
  {
    try
    {
      // No cursor managers yet: no generation information.
      if (m_cursorManager == null)
        return null;
  
      String s = null;
      Class c;
      Method m;
      
      for (int i=0; i<m_cursorManager.length; i++)
      {
        c = m_cursorManager[i].getClass();
        // Looked up by reflection on each manager's runtime class. Any failure here or in the
        // call, including the method not existing, becomes an IllegalOperationException.
        m = c.getMethod("getGenerationInfo", new Class[]{long.class});
        String ss = (String)m.invoke(m_cursorManager[i], new Object[]{new Long(generation)});
        // The first result is taken as is, and later ones are joined with a newline. For example,
        // managers returning "a" and "b" give "a\nb".
        if (s == null) s = ss;
        else s = s + "\n" + ss;
      }
      return s;
    }
    catch (Exception e)
    {
      // throw exception
      throw new IllegalOperationException(
                m_query.getQueryManager().getResourceString("Feature not supported in this version of Oracle OLAP."), null, e);
    }
  }
  
  //--------------------------------------------------------------------------
  /**
   * Check whether the sources for this cube template match the sources for the cube
   * being processed.
   * @param cubet the cube template
   * @return true if the cube dimension sources match
   */
  public boolean doSourcesMatch(QueryCubeTemplate cubet)
  {
    Source s[] = _getCubeDimensionSources(cubet);
    // The number of sources must equal the number of managers before the sources are compared one
    // by one.
    if (s == null || s.length != getManagerCount()) return false;
    for (int i=0; i<s.length; i++)
      if (s[i] != m_source[i]) return false;
    return true;
  }

  //--------------------------------------------------------------------------
  /**
   * Create the cursors that this CursorManager manages.
   * @undocumented
   */
  public Cursor[] createCursor(CursorInput ci[])
  {
    Cursor rc[] = null;

    if (m_cursorManager != null)
    {
      // Result index i comes from manager i, which is fed only ci[i]. ci needs at least one entry
      // per manager. Returns null when no managers exist.
      rc = new Cursor[m_cursorManager.length];
      for (int i=0; i<m_cursorManager.length; i++)
      {
        QueryUtil.olapiOutput(m_query, "SPLIT CREATECURSOR() #"+i);
        rc[i] = m_cursorManager[i].createCursor(new CursorInput[]{ci[i]});
      }
    }
    return rc;
  }
  
  //--------------------------------------------------------------------------
  /**
   * Create the cursors from the CursorManagers maintained within.
   * @undocumented
   */
  public Cursor[] createCursor()
  {
    Cursor rc[] = null;
    
    if (m_cursorManager != null)
    {
      rc = new Cursor[m_cursorManager.length];
      for (int i=0; i<m_cursorManager.length; i++)
      {
        QueryUtil.olapiOutput(m_query, "SPLIT CREATECURSOR() #"+i);
        rc[i] = m_cursorManager[i].createCursor();
      }
    }
    
    return rc;
  }
  
  //--------------------------------------------------------------------------
  /**
   * Create CursorManager or reuse a cached one (if available).
   * @undocumented
   * @param generation the generation to use
   * @param reset whether or not to reset the cache
   * @param sources list of sources to process
   */
  public void createCursorManager(long generation, boolean reset, Source[] sources) 
    throws Exception
  {
    // initialize the managers array
    m_cursorManager = new SpecifiedCursorManager[m_spec.length];

    // can we utilize the cache?
    if (m_query.is9203() && generation > 0 && !reset)
    {
      for (int i=0; i<m_cursorManager.length; i++)
      {
        QueryUtil.olapiOutput(m_query, "SPLIT CREATECURSORMANAGER() #"+i);
        m_cursorManager[i] = 
          ((ExpressDataProvider)m_source[i].getDataProvider()).createCursorManager(
            m_spec[i], null, generation);
        // Every manager created adds one reference. close() removes one for each manager that is
        // still open, so the two counts stay balanced.
        m_queryEval.incrementCMReference(1);
      }
    }
    else
    {
      for (int i=0; i<m_cursorManager.length; i++)
      {
        QueryUtil.olapiOutput(m_query, "SPLIT CREATECURSORMANAGER() #"+i);

        // In local mode on this server level, the query's properties are passed along with the
        // specification.
        if (m_query.is10103() && m_queryEval.isQueryLocalMode()) {
          m_cursorManager[i] = m_source[i].getDataProvider().createCursorManager(
                                                 m_spec[i], null, getProperties());
        } else {
          m_cursorManager[i] = m_source[i].getDataProvider().createCursorManager(m_spec[i]);
        }

        m_queryEval.incrementCMReference(1);
      }
    }
  }

  // Collects the sources of all dimensions on all edges of the cube template
  private Source[] _getCubeDimensionSources(QueryCubeTemplate cubet)
  {
    if (cubet.getEdges() == null) return null;
    Iterator iter = cubet.getEdges().iterator();
    EdgeTemplate eg = null;
    QueryDimensionTemplate dim = null;
    Vector v = new Vector();
    while (iter.hasNext())
    {
      eg = (EdgeTemplate)iter.next();
      // Null edges, edges without dimensions, and null dimensions are skipped, so the array holds
      // only the sources that were found.
      if (eg != null && eg.getDimensions() != null)
      {
        for (Iterator dimiter = eg.getDimensions().iterator(); dimiter.hasNext(); )
        {
          dim = (QueryDimensionTemplate)dimiter.next();
          if (dim != null) v.addElement(dim.getSource());
        }
      }
    }
    Source sarr[] = new Source[v.size()];
    for (int i=0; i<sarr.length; i++)
      sarr[i] = (Source)v.elementAt(i);
    return sarr;
  }
 
  //--------------------------------------------------------------------------
  /**
   * Setup this object.
   * @undocumented
   */
  protected void setup() 
  {
    // No dimension sources means no specifications. m_spec keeps its previous value.
    if (m_source == null) return;

    m_spec = new CursorManagerSpecification[m_source.length];
  
    // setup the managers and specifications to be used
    for (int i=0; i<m_source.length; i++)
    {
      m_spec[i] = m_source[i].getDataProvider().createCursorManagerSpecification(m_source[i]);
      CursorSpecification cspec = m_spec[i].getRootCursorSpecification();
      
      // specify the fetch size if it was set by the user
      if (cspec instanceof CompoundCursorSpecification)
      {
        CompoundCursorSpecification ccspec = (CompoundCursorSpecification) cspec;
        // A fetch size of -1 means none was set by the user. Compound specifications then give
        // each child a default of 100.
        if (m_query.getFetchSize() == -1) 
          ccspec.specifyDefaultFetchSizeOnChildren(100);
        else ccspec.setDefaultFetchSize(m_query.getFetchSize());
      }
      else 
      {
        // With no user fetch size, a non-compound specification keeps its provider default.
        if (m_query.getFetchSize() != -1) 
          cspec.setDefaultFetchSize(m_query.getFetchSize());        
      }
    }
  }
  
  //--------------------------------------------------------------------------
  /**
   * Check whether any of the cursor managers needs a specification update.
   * @undocumented
   */
  public boolean isSpecificationUpdateNeeded()
  {
    if (m_cursorManager == null) return false;
    for (int i=0; i<m_cursorManager.length; i++)
      if (m_cursorManager[i].isSpecificationUpdateNeeded()) return true;
    return false;
  }
  
  //--------------------------------------------------------------------------
  /**
   * Update the specification.
   * @undocumented
   */
  public void updateSpecification() 
  {
    if (m_cursorManager == null) return;
    for (int i=0; i<m_cursorManager.length; i++)
    {
      // Only managers that report a need are updated, each with its own specification.
      if (m_cursorManager[i].isSpecificationUpdateNeeded())
      {
        QueryUtil.olapiOutput(m_query, "SPLIT UPDATESPECIFICATION() #"+i);
        m_cursorManager[i].updateSpecification(m_spec[i]);
      }
    }
  }
  
  //--------------------------------------------------------------------------
  /**
   * Set the input sources for the cursor managers.
   * @undocumented
   * @param sitem input sources, one per cursor manager
   */
  public void setInputSources(Source sitem[])
  {
    if (m_cursorManager == null) return;
    for (int i=0; i<m_cursorManager.length; i++)
    {
      // sitem[i] goes to manager i alone, so sitem needs one source per manager.
      m_cursorManager[i].setInputSources(
        new Source[]{sitem[i]});
    }
  }
 
  //--------------------------------------------------------------------------
  /**
   * Check whether or not the cursor manager is open.
   * @undocumented
   */
  public boolean isOpen() throws IllegalOperationException
  { 
    if (m_cursorManager == null) return false;
    for (int i=0; i<m_cursorManager.length; i++)
      if (m_cursorManager[i].isOpen()) return true;
    return false;
  }
  
  //--------------------------------------------------------------------------
  /**
   * Close all sub-managers hosted by this cursor manager.
   * @undocumented
   */
  public void close() throws IllegalOperationException
  {
    if (m_cursorManager == null) return;
    for (int i=0; i<m_cursorManager.length; i++)
    {
      if (m_cursorManager[i].isOpen()) 
      {
        // Only open managers release a reference. This matches the one increment made at creation
        // and avoids double counting on a repeated close().
        m_queryEval.decrementCMReference();
        m_cursorManager[i].close();
      }
    }
  }
  
  //--------------------------------------------------------------------------
  /**
   * Return the cursor inputs for the specified cursors, built from the value
   * cursor of each cursor's first output.
   * @undocumented
   */
  public CursorInput[] getCursorInputs(Cursor citem[])
  {
    if (citem == null) return null;
    
    // get the cursors
    Vector v = new Vector();
    CompoundCursor cc = null;
    Cursor c1 = null;
    ValueCursor vc = null;
    for (int i=0; i<citem.length; i++)
    {
      // Each non-null entry must be a CompoundCursor. Null entries are skipped, so the result can
      // be shorter than citem and later entries move up.
      cc = (CompoundCursor)citem[i];
      if (cc != null)
      {
        // Only the first output is used. If it is compound, its value cursor feeds the input.
        c1 = (Cursor)QueryUtil.convertAnyList(cc.getOutputs()).get(0);
      
        // get the vc
        if (c1 instanceof CompoundCursor)
          vc = ((CompoundCursor)c1).getValueCursor();
        else vc = (ValueCursor)c1;
      
        v.addElement(new CursorInput(vc));
      }
    }
    
    CursorInput cinp[] = new CursorInput[v.size()];
    for (int j=0; j<cinp.length; j++)
      cinp[j] = (CursorInput)v.elementAt(j);
    
    return cinp;
  }
 
  //-----------------------------------------------------------------------------
  /**
   * updatePageOnly
   * @undocumented
   * @param wCurArr Cursor Array
   * @param cii CursorInterfaceImpl
   * @param cc CubeCursor
   */
  protected void updatePageOnly(Cursor wCurArr[], CursorInterfaceImpl cii, CubeCursor cc)
  {
    int offset = 0;
    for (int i=0; i<cc.m_edgeCursor.length; i++)
    {
      // Edges 0 and 1 get null placeholders so that m_edgeCur stays indexed by edge number. Page
      // edges start at 2.
      if (i >= 2)
      {
        cii.m_edgeCur.addElement(
          new SplitPageCursorContainer(wCurArr, offset, cc.getDimensionTree().getNodeCount(i), i, m_query, cc));
        // wCurArr holds the cursors of all page edges end to end, in edge order. For example, if
        // edge 2 has 3 nodes and edge 3 has 2, edge 2 covers offsets 0–2 and edge 3 starts at
        // offset 3.
        offset += cc.getDimensionTree().getNodeCount(i);
      }
      else
        cii.m_edgeCur.addElement(null);
    }
  }
}

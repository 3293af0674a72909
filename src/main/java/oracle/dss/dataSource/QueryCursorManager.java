package oracle.dss.dataSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.CursorInterfaceImpl;
import oracle.dss.dataSource.common.CursorManagerInterface;
import oracle.dss.dataSource.common.IllegalOperationException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.PageCursorContainer;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.olapi.data.cursor.CompoundCursor;
import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.CursorInput;
import oracle.olapi.data.cursor.ValueCursor;
import oracle.olapi.data.source.CompoundCursorSpecification;
import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.CursorSpecification;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SpecifiedCursorManager;
import oracle.olapi.transaction.Transaction;
import oracle.olapi.transaction.TransactionProvider;

/**
 * Wraps a single data-provider cursor manager built from a single Source; every array field holds
 * one element and only index 0 is used.
 */
public class QueryCursorManager
  implements CursorManagerInterface
{
  protected Source[] m_source = null;
  protected QueryCubeTemplate m_cube = null;
  protected QueryServer m_query = null;
  protected QueryEvaluator m_queryEval = null;
  protected CursorManagerSpecification[] m_spec = null;
  protected SpecifiedCursorManager[] m_cursorManager = null;
  public transient Transaction m_Transaction = null;
  public transient TransactionProvider m_TransactionProvider = null;
  
  /**
   * Constructor
   * @param query The parent query object.
   * @param aqe The parent query evaluator object
   */
  public QueryCursorManager(QueryServer query, QueryEvaluator aqe)
  {
    m_query = query;
    m_queryEval = aqe;
  }

  /**
   * False here, so setup and createCursorManager take the full-query paths: parent start/end flags
   * are set and input sources are passed through.
   */
  protected boolean isPage()
  {
    return false;
  }
  
  public int getManagerCount()
  {
    // Needs createCursorManager to have run first; before that m_cursorManager is null.
    return m_cursorManager.length;
  }

  public void updateCube(QueryCubeTemplate cube)
  {
    m_cube = cube;
    // setup and createCursorManager read only m_source[0], so a one-element array is enough.
    m_source = new Source[] { m_cube.getSource() };
  }

  public void setCube(QueryCubeTemplate cube)
  {
    // Order matters: setup reads m_source[0], which updateCube has just replaced.
    updateCube(cube);
    setup();
  }

  public boolean isSplit()
  {
    return false;
  }

  /**
   * The method is looked up by reflection so a data provider that lacks it gives an
   * IllegalOperationException instead of a linkage error. Any other failure, including one thrown
   * inside the call, is reported with the same message.
   */
  public String getGenerationInfo(long cursorId) throws IllegalOperationException
  {
    String info = null;
    try
    {
      Method method = 
        m_cursorManager[0].getClass().getMethod(
                                    "getGenerationInfo", 
                                    new Class[] { Long.TYPE });
      info = (String)method.invoke(
                          m_cursorManager[0], 
                          new Object[] { new Long(cursorId) });
    }
    catch(Exception e)
    {
    	throw new IllegalOperationException(
    			m_query.getQueryManager().
    				getResourceString("Feature not supported in this version of Oracle OLAP."),
    			null,
    			e);
    }
    return info;
  }
  public void setTransaction(Transaction txn, TransactionProvider tproviderProvider)
  {
	  // getCursor makes this transaction current only while it creates cursors.
	  m_Transaction = txn;
	  m_TransactionProvider = tproviderProvider;
  }
  public void clearTransaction()
  {
	  // Only the transaction is cleared; the provider stays, and getCursor checks only
	  // m_Transaction.
	  m_Transaction = null;
  }
  public Cursor[] createCursor(CursorInput[] input)
  {
    // Needs createCursorManager to have run; the single result is wrapped in a one-element array.
    return new Cursor[] { m_cursorManager[0].createCursor(input) };
  }

 
  public Cursor[] createCursor()
  {
    return new Cursor[] { m_cursorManager[0].createCursor() };
  }

  /**
   * Needs updateCube and setup first, because m_source[0] and m_spec[0] are read here. Each of the
   * four creation paths adds one to the evaluator's cursor manager count, and close takes one
   * away.
   */
  public void createCursorManager(
    long cacheSize,
    boolean shareCursorManager,
    Source[] inputSources) 
    throws Exception
  {
  	// create the cursor manager with input sources unless in page only mode
    if (!isPage() && inputSources != null) {
      // The cache-size overload is used only for 9203 queries with a positive cache size and an
      // unshared manager. It is called by reflection, so a provider class without it raises
      // IllegalOperationException.
      if ((m_query.is9203()) && (cacheSize > 0) && (!shareCursorManager))
      {
        try
        {
          Method method =
            m_source[0].getDataProvider().getClass().getMethod(
              "createCursorManager",
              new Class[] { m_spec[0].getClass(), 
                            inputSources.getClass(),
                            Long.TYPE });
          m_cursorManager =
            new SpecifiedCursorManager[]
              { (SpecifiedCursorManager) method.invoke(
                  m_source[0].getDataProvider(), 
                  new Object[]  { m_spec[0],
                                  inputSources,
                                  new Long(cacheSize) })};
          m_queryEval.incrementCMReference(1);
        }
        catch(NoSuchMethodException e)
        {
        	throw new IllegalOperationException(
        			m_query.getQueryManager().getResourceString("Feature not supported in this version of Oracle OLAP."),null,e);
        }
       	catch (InvocationTargetException e)
    	{
       		// Unwraps the reflection wrapper so callers see the provider's own exception.
       		throw (Exception)e.getTargetException();
      	}
      }
      else
      {
        // In local mode the 10103 overload also receives the HierarchyValueType=local properties.
        if((m_query.is10103()) && (m_queryEval.isQueryLocalMode()))
        {
          m_cursorManager =
            new SpecifiedCursorManager[]
              { 
              m_source[0].getDataProvider().
              createCursorManager(m_spec[0], inputSources,getProperties()) };
          
        }
        else
        {
          m_cursorManager =
            new SpecifiedCursorManager[]
              { 
              m_source[0].getDataProvider().
              createCursorManager(m_spec[0], inputSources) };
          
        }
          m_queryEval.incrementCMReference(1);
      }
    }
    else
    {
      // Reached in page mode or when there are no input sources. The same choice of overload is
      // made, but null is passed for the inputs.
      if ((m_query.is9203()) && (cacheSize > 0) && (!shareCursorManager))
      {
        try
        {
          Method method =
            m_source[0].getDataProvider().getClass().getMethod(
              "createCursorManager",
              new Class[] { m_spec[0].getClass(), 
                            (new Source[] {}).getClass(),
                            Long.TYPE });
          m_cursorManager =
            new SpecifiedCursorManager[]
              { (SpecifiedCursorManager) method.invoke(
                  m_source[0].getDataProvider(), 
                  new Object[]  { m_spec[0],
                                  null, 
                                  new Long(cacheSize) })};
          m_queryEval.incrementCMReference(1);
        }
        catch(NoSuchMethodException e)
        {
        	throw new IllegalOperationException(
        			m_query.getQueryManager().getResourceString("Feature not supported in this version of Oracle OLAP."),null,e);
        }
       	catch (InvocationTargetException e)
    	{
       		throw (Exception)e.getTargetException();
      	}
      }
      else
      {
        if((m_query.is10103()) && (m_queryEval.isQueryLocalMode()))
        {
          m_cursorManager =
            new SpecifiedCursorManager[]
              { 
              m_source[0].getDataProvider().
              createCursorManager(m_spec[0], null,getProperties()) };
          
        }
        else
        {
          m_cursorManager =
            new SpecifiedCursorManager[]
              { 
              m_source[0].getDataProvider().
              createCursorManager(m_spec[0]) };
        }
        m_queryEval.incrementCMReference(1);
      }
    }
  }
  
  /**Creates property for localMode
   
  */
  protected Properties getProperties()
  {
	  Properties properties = new Properties();
	  properties.setProperty("HierarchyValueType", "local");
	  return properties;
  }
  /**
   * initialize an array of cursor inputs based on their
   * position within the Solve Specification
   * @param cursors primary cursors
   * @return cursor inputs
   */
  public CursorInput[] getCursorInputs(Cursor[] cursors)
  {
	  if (cursors == null || cursors.length == 0 ||  
		         cursors[0] == null)
			  return null;
    
    //  we will keep track of cursor inputs using a vector for reliability
    //  with an array based on size of vector
    Vector vec = new Vector();
    
    //  always a two dimensional configuration
    //  the rows, columns, and pages are all compounds in the compound
    List prevNodes = 
    	QueryUtil.convertAnyList(((CompoundCursor)cursors[0]).getOutputs());

    //  from rear to front, get the wideness of the node
    int nodeCount = prevNodes.size();
    CompoundCursor prev = null;
    for (int i = nodeCount - 1; i >= 0; i--)
    {
      prev = (CompoundCursor)prevNodes.get(i);
       if (prev == null)
        continue;   

      //  iterate through wideness of the node, looking for compound 
      //  cursors
      List prevTop = 
      	QueryUtil.convertAnyList(prev.getOutputs());

      CompoundCursor top = null;
      for (Iterator top_it = prevTop.iterator(); top_it.hasNext(); ) {
       top = (CompoundCursor)top_it.next();

        if ((top == null))
          continue;
            
        //  since the top only has one level, then just get 
        //  the first one
        List prevPrim =  QueryUtil.convertAnyList(top.getOutputs());
        // Only the first output of each child is used. It is cast to CompoundCursor or
        // ValueCursor, so any other type throws ClassCastException.
        Cursor cur = (Cursor)prevPrim.get(0);
        ValueCursor vc = null;
        
        //  if we get another compound cursor here, then this 
        //  is the case when CompoundCursor is being used to wrap
        //  a complex unipartitioned measure
        if(cur instanceof CompoundCursor)
          vc = ((CompoundCursor)cur).getValueCursor();        
        else
          //  cursor is primitive value cursor
          vc = (ValueCursor)cur;

        //  allocate cursor input for this new cursor
        vec.addElement(new CursorInput(vc));
      }    
    }

    //  at the end create an array for all elements in the vector
    CursorInput[] toRet = new CursorInput[vec.size()];
    // The result is an empty array, not null, when no child cursors are found.
    for(int i = 0; i < toRet.length; i++)
      toRet[i] = (CursorInput)vec.elementAt(i);
    
    //  return the array
    return toRet;
  }
  
  /**
   * Builds the single specification from m_source[0]. A root that is not compound gets a default
   * fetch size only when the query's fetch size is not -1.
   */
  protected void setup()
  {
    // yields m_spec of size 1
    m_spec = new CursorManagerSpecification[]
      { m_source[0].getDataProvider().
          createCursorManagerSpecification(
            m_source[0]) };
    //  reset the fetch size
    CursorSpecification specUse = m_spec[0].getRootCursorSpecification();
    if (specUse instanceof CompoundCursorSpecification)
    {
      CompoundCursorSpecification top = (CompoundCursorSpecification)specUse;
      CompoundCursorSpecification prev = null;
       //  get the primary node width
      int pageEdgeSize = -1;
      int j = 0;
      List vec = QueryUtil.convertAnyList(top.getOutputs());
      // This is the index of the last output. j counts only compound outputs, so it reaches
      // vecSize only when every earlier output is compound.
      int vecSize = vec.size() - 1;
      for (Iterator top_it = vec.iterator(); top_it.hasNext(); ) {
        CursorSpecification next = (CursorSpecification)top_it.next();
    
     if (!(next instanceof CompoundCursorSpecification))
        continue;
     prev = (CompoundCursorSpecification)next;
     List vecPrev = QueryUtil.convertAnyList(prev.getOutputs());
     int vecPrevSize = vecPrev.size();

      // The page edge is taken to be the last output; its width decides the fetch size below.
      if (isPage() && j == vecSize)
      {
        //  this should be the page cursor
        //  get the width of the compounds below
        pageEdgeSize = vecPrevSize; 
      }

      for (Iterator prev_it = vecPrev.iterator(); prev_it.hasNext(); ) {
       CursorSpecification c = (CursorSpecification) prev_it.next();
        //  with page only, we don't need any start and end indicators
        if (vecPrevSize > 1 && !isPage())
        {
          c.setParentStartCalculationSpecified(true);
          c.setParentEndCalculationSpecified(true);
        }
      }
      j++;
      }   
 
      // Page mode with a page edge wider than 1 uses 1000 on the children. A fetch size of -1
      // means unset and gives 100 on the children. Any other value becomes the top-level default.
      if (isPage() && pageEdgeSize > 1 &&
          m_query.getFetchPageEdge())
      {
        top.specifyDefaultFetchSizeOnChildren(1000);
      }
      else if (m_query.getFetchSize() == -1)
      {
        top.specifyDefaultFetchSizeOnChildren(100);
      }
      else
      {
        top.setDefaultFetchSize(m_query.getFetchSize());        
      }
    }
    else
    {
      if (m_query.getFetchSize() != -1)
        specUse.setDefaultFetchSize(m_query.getFetchSize());        

    }
    
  }
  
  public boolean isSpecificationUpdateNeeded()
  {
    return m_cursorManager[0].isSpecificationUpdateNeeded();
  }

  public void updateSpecification()
  { 
    m_cursorManager[0].updateSpecification(m_spec[0]);
  }

  public void setInputSources(Source[] inputSources)
  {  
    m_cursorManager[0].setInputSources(inputSources);
  }

  public boolean alwaysRebuild()
  {
    return false;
  }

  /**
   * Returns false rather than throwing when no manager has been created yet.
   */
  public boolean isOpen() throws IllegalOperationException
  {
      if ((m_cursorManager == null) || 
    	  (m_cursorManager.length <= 0) ||
    	  (m_cursorManager[0] == null))
          return false;
      return m_cursorManager[0].isOpen();
  }

  public void close() throws IllegalOperationException
  {
    // Undoes the increment made in createCursorManager; the count drops before the manager is
    // closed.
    m_queryEval.decrementCMReference(); 

    m_cursorManager[0].close();
  }
  
  /**
   * Returns null when suppressZeros is true, when the cube is not evaluated, when trackParents is
   * true, or when there is no cursor. Any failure restores the cube's old state and is rethrown as
   * OLAPException.
   */
  public Cursor[] getCursor( 
    Query q,
    CursorInterfaceImpl curFetcher, 
    CursorInput[] input,
    boolean trackParents,
    boolean useDefaultSize, 
    Cursor[] fromList,
    boolean isWriteback,
    CubeCursor curCube,
    boolean suppressZeros )
  throws oracle.dss.dataSource.common.QueryException
  {
    Cursor[] toRet = null;
    if (!suppressZeros && curCube.isEval())
    {
      Transaction savedTxn = null;
      try
      {
          if (!trackParents && curCube.isAnyCursor())
          {
          	  QueryUtil.olapiOutput(q, (!isWriteback 
          	    ? curCube.getCubeCursorTypeName() + " MAIN CALLING CREATECURSOR()"
            : curCube.getCubeCursorTypeName() + " PAGE CALLING CREATECURSOR()"));
            long tid = (new java.util.Date()).getTime();
            Class managerClass = null;
            if (input != null)
            {              
              if (managerClass != null && managerClass.isInstance(this))
              {
                try
                {
                	Method m = managerClass.getMethod("createCursor",
                        new Class[] { (new CursorInput[] {}).getClass() });
                	toRet = new Cursor[] { (Cursor)m.invoke(this, 
                      new Object[] { input }) };
                }
                catch(IllegalAccessException ite)
                {
                	throw new OLAPException(ite.getMessage(), 0, ite);
                }
                catch(NoSuchMethodException ite)
                {
                	throw new OLAPException(ite.getMessage(), 0, ite);
                }
                catch(InvocationTargetException ite)
                {
                  //  use the cause of the reflection exception 
                 //  as a wrapper
                  throw new OLAPException(ite.getTargetException().
                                    getMessage(),  0, ite.getTargetException());
                }
              }
              else 
              if ((fromList != null) && (!useDefaultSize))
              	toRet = fromList;
              else
              {
                
                // The caller's current transaction is saved and m_Transaction is made current only
                // for createCursor, then the saved one is restored.
                if (m_Transaction != null) {
                	savedTxn = m_TransactionProvider.getCurrentTransaction();
                    m_TransactionProvider.setCurrentTransaction (m_Transaction);
                    QueryUtil.olapiOutput(q, "Query " + q.getID() + " " +
                    		curCube.getCubeCursorTypeName() + ": " +
                            "setCurrentTransaction(" + m_Transaction + ")");
                }
                try {
                toRet = createCursor(input);
                } finally {
                if (m_Transaction != null)
                {
                	
                	m_TransactionProvider.setCurrentTransaction ( savedTxn);
                    QueryUtil.olapiOutput(q, "Query " + q.getID() + " " +
                    		curCube.getCubeCursorTypeName() + ": " +
                            "setCurrentTransaction(" + savedTxn + ")");
                }
                }
              }
            }
            else
            {
              
              //  lots of ifs .... if input is null, then we have no inputs
              //  getCursorInputs is not supported by this cursor manager
              //  implementation, or input is an empty set and 
              //  there has been a change in node width
              if (managerClass != null && managerClass.isInstance(this))
              {
            	  //  if the cursor manager does not support getCursorInputs
                  //  then just call createCursor with no inputs
                  toRet = createCursor();
              }
              else if ((fromList != null) && (!useDefaultSize))              
                toRet = fromList;
              else
              {
                if (m_Transaction != null) {
                	savedTxn = m_TransactionProvider.getCurrentTransaction();
                    m_TransactionProvider.setCurrentTransaction (m_Transaction);
                    QueryUtil.olapiOutput(q, "Query " + q.getID() + " " +
                    		curCube.getCubeCursorTypeName() + ": " +
                            "setCurrentTransaction(" + m_Transaction + ")");
                }
               try {
               toRet = createCursor();
               } finally {
               if (m_Transaction != null)
                {
                	
                	m_TransactionProvider.setCurrentTransaction ( savedTxn);
                    QueryUtil.olapiOutput(q, "Query " + q.getID() + " " +
                    		curCube.getCubeCursorTypeName() + ": " +
                            "setCurrentTransaction(" + savedTxn + ")");
                }
               }

               //  initialize (rebuild) the page cursor returned by the main q
              //  if there are page edges defined in the template and
                //  this is a full query, not just a page query
                if (curCube.getQuery().m_separatePage &&
                    curCube.getDimensionTree().getNodeCount(2) > 0)
                {
                  curCube.initPageCursor();
                  // A fresh vector is needed because updatePageOnly only appends to it.
                  curFetcher.m_edgeCur = new Vector();
                  updatePageOnly(toRet, curFetcher, curCube);
                  if (curCube.getQuery().isSharePage())
                  {
                    // The flag is set before verifyPages is called.
                    curCube.m_pagesVerified = true;
                    curCube.verifyPages(q.getCurrentQDRPage());
                  }
                }
              }
            }
            // Elapsed milliseconds since tid was taken before cursor creation.
            QueryUtil.olapiOutput(q, (!isWriteback 
              ?   curCube.getCubeCursorTypeName() + " MAIN CREATECURSOR time: "
                  + ((new java.util.Date()).getTime() - tid) + " ms"
                : curCube.getCubeCursorTypeName() + " PAGE CREATECURSOR time: "
                  + ((new java.util.Date()).getTime() - tid) + " ms"));

            if (!isWriteback)
            {
              //  output cursor info now
              curFetcher.sqlOutput();
            }
          }
        if (q.isPrintQueryState())
        	q.getErrorHandler().log(curCube.dumpState("getCursor",q.getMetadataManager()), CubeCursor.class.getName(), "getCursor");
        
       } 
      catch(Exception e)
      {
        // If restoring the old state also fails, that second exception becomes the reported cause
        // in place of the first.
        try
        {
          q.setClearAll(curCube.getOldState());
        }
        catch(Exception e1)
        {
        	q.getErrorHandler().log(curCube.dumpState("getCursor",q.getMetadataManager()), CubeCursor.class.getName(), "getCursor");
        	throw new OLAPException(
            q.getResourceString("Could not create cursor"), 0, e1);
        }
        q.getErrorHandler().log(curCube.dumpState("getCursor",q.getMetadataManager()), CubeCursor.class.getName(), "getCursor");
        throw new OLAPException(
          q.getResourceString("Could not create cursor"), 0, e);
      }
    }
    
    return toRet;
  }
  
  
  /**
   * Builds the page cursor containers for the edge cursors of the cube.
   * Edges below the page axis get a null entry; each page edge gets a
   * container wrapping the matching output of cursors[0], taken from
   * the last output backwards.
   * 
   * @param cursors - cursors whose first element holds the edge outputs
   */
  protected void updatePageOnly(Cursor[] cursors,  CursorInterfaceImpl curFetcher,
		  CubeCursor curCube)
  {
    //  when updating page only, the page should be a compound
    //  iterate through the cursors under cursors[0]

 List outputs = 
	 QueryUtil.convertAnyList(((CompoundCursor)cursors[0]).getOutputs());
Cursor cursor = null;
     //  use m_edgeCursor since this already 
    //  has the compound tree structure
 
 //  index of the last node on the edge we ar interested in
    int edge = outputs.size() - 1;
    // Edges 0 and 1 get null entries. Each edge from 2 up takes the next output from the end of
    // cursors[0]. With four edge cursors and outputs o0..o3, edge 2 gets o3 and edge 3 gets o2.
    // outputs must hold at least length-2 entries.
    for (int j = 0; j < curCube.m_edgeCursor.length;j++)
    {
      if (j >= 2)
      {
        cursor = (Cursor)outputs.get(edge);
        edge--;
        curFetcher.m_edgeCur.addElement(
        	new PageCursorContainer(
            new Cursor[] { cursor }, j, m_query, curCube));
      }   
      else
        curFetcher.m_edgeCur.addElement(null);

    }
  }  
}

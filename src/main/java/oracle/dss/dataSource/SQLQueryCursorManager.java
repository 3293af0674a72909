/*
 * Asks the Express data provider for SQL cursor managers on the query's first source and exposes
 * the SQL they generate, instead of fetching data cursors. setup builds one cursor manager
 * specification and sets fetch sizes and parent start and end calculations on it.
 * createCursorManager then creates the SQL managers and adds one to the evaluator's reference
 * count, which close takes away again. isOpen, close and getGenerationInfo call methods on the
 * first SQL manager by reflection, and they return defaults or do nothing when no manager exists.
 */
package oracle.dss.dataSource;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import oracle.dss.dataSource.common.IllegalOperationException;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.express.olapi.data.full.ExpressDataProvider;
import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.CursorInput;
import oracle.olapi.data.source.CompoundCursorSpecification;
import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.CursorSpecification;
import oracle.olapi.data.source.Source;

public class SQLQueryCursorManager extends QueryCursorManager
{
  /**
   * Holds the SQL cursor managers returned by the data provider as plain objects, which is why
   * their methods are called by reflection. It stays null until createCursorManager meets all its
   * conditions.
   */
  protected Object [] m_SQLcursorManager=null;

  /* 
   * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 
   * >>  public methods
   * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  */
  public SQLQueryCursorManager(
    QueryServer queryServer,
    QueryEvaluator queryEvaluator)
  {
    super(queryServer,queryEvaluator);
  }


  /**
   * Returns null, so no data cursors are built here; this manager's output is the SQL read through
   * getGenerationInfo.
   */
  public Cursor [] createCursor(
    CursorInput [] input)
  {
    return null;
  }


  public Cursor [] createCursor()
  {
    return null;
  }

  /**
   * allocation and isAltAgg are not read. The SQL managers are created only when all four
   * conditions hold; otherwise m_SQLcursorManager keeps whatever value it had.
   */
  public void createCursorManager(
    long allocation,
    boolean noCommonNumBrokenCols,
    Source[] isAltAgg) throws Exception
  { 
    if (!isPage() &&
        m_query.is9204() &&      // only return SQL for 9.2.0.4 and above
        m_query.getSQLOnly() &&  // only return SQL when this flag is true
        !noCommonNumBrokenCols
       )
    {
      // query SQL cursor managers for the first source
      m_SQLcursorManager = (Object[])((ExpressDataProvider)m_source[0].getDataProvider()).createSQLCursorManagers(new Source[]{m_source[0]});
      // Counts one reference for the whole array, matching the single decrementCMReference in
      // close.
      m_queryEval.incrementCMReference(1);
    }
  } 




  /* 
   * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 
   * >> protected methods
   * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  */
  protected void setup()
  {
    // Builds the specification from the first source only; later entries of m_source get no
    // specification here.
    m_spec = new CursorManagerSpecification[1];

    // build single top CursorSpecification 
    m_spec[0] = m_source[0].getDataProvider().createCursorManagerSpecification(m_source[0]);

    CursorSpecification bodySpecification = m_spec[0].getRootCursorSpecification();
    // -1 means no page child count was found, which keeps the 1000-row branch below from being
    // taken.
    int dataCellCount = -1;

    // are the top outputs compound?
    if (bodySpecification instanceof CompoundCursorSpecification)
    {
      CompoundCursorSpecification tempSpecification = (CompoundCursorSpecification) bodySpecification;
      CursorSpecification top;

      int listSize;
      List tempList = QueryUtil.convertAnyList((List) tempSpecification.getOutputs());
      // x counts only compound outputs, because the continue below skips x++ for the others;
      // outputSize is the index of the last output.
      int x=0,
          outputSize = tempList.size() -1;

      // j keeps walking the top-level outputs while tempList is reused for the children
      for(Iterator j=tempList.iterator();j.hasNext();)
      {
        // get specification
        top = (CursorSpecification) j.next();
        
        if (top instanceof CompoundCursorSpecification)
        {
          tempList = QueryUtil.convertAnyList((List) ((CompoundCursorSpecification) top).getOutputs());
          listSize = tempList.size();
        }
        else continue;

         // with more than one child, turn on the parent start and end calculation on every child
         if (!isPage() && listSize > 1)
         {
           for(Iterator childNode=tempList.iterator();childNode.hasNext();)
           {
             CursorSpecification childSpecification = (CursorSpecification) childNode.next();

             childSpecification.setParentStartCalculationSpecified(true);
             childSpecification.setParentEndCalculationSpecified(true);
           } 
         }

        // for pages, remember the child count when the compound counter reaches the last output index
        if ((isPage()) && (x == outputSize))
        {
          // For example, three outputs that are all compound give outputSize 2, and x reaches 2 on
          // the third, so that output's child count is kept. If any output is not compound, x
          // never reaches 2 and dataCellCount stays -1.
          dataCellCount = listSize;
        }

        x++;

      } // for(Iterator j=tempList.iterator();j.hasNext();)
 
      // page edges fetch 1000 rows per child; otherwise use the query's fetch size,
      // or 100 rows per child when none is set
      if ((isPage()) && (dataCellCount > 1) && (m_query.getFetchPageEdge()))
      {
        // For example, a page whose last compound output has 4 children, with fetch-page-edge on,
        // fetches 1000 rows per child. With only 1 child the page falls through to the fetch-size
        // rules.
        tempSpecification.specifyDefaultFetchSizeOnChildren(1000);
      }
      else if (m_query.getFetchSize() != -1)
      {
        tempSpecification.setDefaultFetchSize(m_query.getFetchSize());
      }
      else tempSpecification.specifyDefaultFetchSizeOnChildren(100);
    }
    else if (m_query.getFetchSize() != -1)
    {
      // A non-compound root gets the query's fetch size only when one is set; otherwise no fetch
      // size is set here.
      bodySpecification.setDefaultFetchSize(m_query.getFetchSize());
    }
  }



  /*
   * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
   * >>  boolean  isOpen() 
   * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  */
  public boolean isOpen() 
    throws IllegalOperationException
  {
    // Stays false when there is no SQL manager, so a query without SQL managers reports closed.
    boolean bOpen=false;
    
    if (haveACursorManager())
    {
      try 
      {
        // isOpen is looked up by name on the runtime class, so a manager without it raises
        // NoSuchMethodException, which is mapped below to the not-supported message.
        bOpen = ((Boolean)m_SQLcursorManager[0].getClass().getMethod("isOpen", (Class []) null).invoke(m_SQLcursorManager[0],(Object [])null)).booleanValue();
      }
      catch (IllegalAccessException eA)
      {
          throw new IllegalOperationException(m_query.getQueryManager().getResourceString("Feature not supported in this version of Oracle OLAP."), null, eA);
      }
      catch (NoSuchMethodException eB)
      {
          throw new IllegalOperationException(m_query.getQueryManager().getResourceString("Feature not supported in this version of Oracle OLAP."), null, eB);
      }
      catch (InvocationTargetException eC)
      {
          // Unwraps the exception thrown inside the manager, so its own message reaches the
          // caller.
          Exception eCtarget = (Exception) eC.getTargetException();

          throw new IllegalOperationException(eCtarget.getMessage(), null, eCtarget);
      }
    }

    return bOpen;
  }

 /*
  * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 
  * >>  close()
  * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
 */
  public void close() throws IllegalOperationException
  {
    if (haveACursorManager())
    {
        try
        {
            // The reference is released before the reflective close runs, so it is released even
            // when close throws.
            m_queryEval.decrementCMReference();

            m_SQLcursorManager[0].getClass().getMethod("close", (Class []) null).invoke(m_SQLcursorManager[0],(Object [])null);
        }
        catch (IllegalAccessException eA)
        {
            throw new IllegalOperationException(m_query.getQueryManager().getResourceString("Feature not supported in this version of Oracle OLAP."), null, eA);
        }
        catch (NoSuchMethodException eB)
        {
            throw new IllegalOperationException(m_query.getQueryManager().getResourceString("Feature not supported in this version of Oracle OLAP."), null, eB);
        }
        catch (InvocationTargetException eC)
        {
            Exception eCtarget = (Exception) eC.getTargetException();

            throw new IllegalOperationException(eCtarget.getMessage(), null, eCtarget);
        }
    }
  }

  protected boolean haveACursorManager()
  {
    // Treats null and an empty array alike as having no manager.
    return (m_SQLcursorManager != null && m_SQLcursorManager.length > 0);
  }


  
  /**
   * Returns the SQL generated by the first SQL cursor manager; the cursor
   * number is not used.
   */
  public String getGenerationInfo(long cursorNumber) throws IllegalOperationException
  {
    String generationInfo=null;
    
    if (haveACursorManager())
    {
        try 
        {
            // The result of generateSQL is cast to String; the first manager's SQL is returned for
            // any cursor number.
            generationInfo = (String) m_SQLcursorManager[0].getClass().getMethod("generateSQL", (Class []) null).invoke(m_SQLcursorManager[0],(Object [])null);
        }
        catch (IllegalAccessException eA)
        {
            throw new IllegalOperationException(m_query.getQueryManager().getResourceString("Feature not supported in this version of Oracle OLAP."), null, eA);
        }
        catch (NoSuchMethodException eB)
        {
            throw new IllegalOperationException(m_query.getQueryManager().getResourceString("Feature not supported in this version of Oracle OLAP."), null, eB);
        }
        catch (InvocationTargetException eC)
        {
            Exception eCtarget = (Exception) eC.getTargetException();

            throw new IllegalOperationException(eCtarget.getMessage(), null, eCtarget);
        }
    }
    
    return generationInfo;
  }

  public int getManagerCount()
  {
    // Reads the array length directly, so createCursorManager must have set the array before this
    // is called.
    return m_SQLcursorManager.length;
  }

 
  public boolean isSpecificationUpdateNeeded()
  {
    // Reports that no in-place update is needed; alwaysRebuild reports true, and setInputSources
    // and updateSpecification do nothing.
    return false;
  }

  public void setInputSources(Source[] isSource) {}

  public void updateSpecification(){}

  public boolean alwaysRebuild()
  {
    return true;
  }

} // end class SQLQueryCursorManager

/*
 * Creates the row-label page cursor managers in one data provider call, which also builds the data
 * body manager when one is attached. The constructor stores the data body manager.
 * createCursorManager puts its specification at index 0, ahead of the page specifications, and
 * then splits the returned managers: index 0 goes to the data body and the rest to this object.
 * The superclass path is used instead when is9203 holds with a positive fetch size and no rebuild,
 * or when is9204 is false.
 */
package oracle.dss.dataSource;

import oracle.dss.dataSource.common.QueryUtil;
import oracle.express.olapi.data.full.ExpressDataProvider;
import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SpecifiedCursorManager;

/**
 * CLASS NAME: SplitBatchPageQueryCursorManager.java<p>
 *
 * DESCRIPTION:<b>
 *    Page cursor manager that creates its cursor managers in one batch,
 *    together with the one of the data body cursor manager if there is one.
 */

public class SplitBatchPageQueryCursorManager extends SplitPageQueryCursorManager
{
  protected SplitBatchQueryCursorManager m_databodyCursorManager = null;

  /* ==========================================================================
     SplitBatchPageQueryCursorManager()
     Constructs a wrapper/manager using the query externally.
     =========================================================== */
  public SplitBatchPageQueryCursorManager(QueryServer queryServer,
                                          QueryEvaluator queryEvaluator,
                                          SplitBatchQueryCursorManager dataCursorManager)
  {
    super(queryServer,queryEvaluator);


    setDataBodyQueryCursorManager(dataCursorManager);

  }

  public void setDataBodyQueryCursorManager(SplitBatchQueryCursorManager dataCursorManager)
  {
    m_databodyCursorManager = dataCursorManager;
  }

  /**
   * Gives the index offset: 1 when the data body specification takes slot 0, otherwise 0.
   */
  private int additionalDatabodyCM()
  {
    return (isDatabodyCM() ? 1 : 0);
  }

  private boolean isDatabodyCM()
  { 
    return m_databodyCursorManager != null;
  }

  /* ==========================================================================
     createCursorManager()
     creates the cursor managers.
     =========================================================== */
  public void createCursorManager(long maxFetchSize,
                                  boolean alwasyRebuild,
                                  Source[] src)
                                  throws Exception
  {
    // When is9204 holds but there are no sources, this array of nulls is left in place.
    m_cursorManager = new SpecifiedCursorManager[m_spec.length];
  
    if (m_query.is9203() && maxFetchSize > 0 && !alwasyRebuild)
    {
      super.createCursorManager(maxFetchSize, alwasyRebuild,  src);
      return;
    }
  
    if(m_query.is9204()){
       if ( m_source!=null && m_source.length > 0 ) {
  
          QueryUtil.olapiOutput(m_query, "SPLIT BATCH CREATECURSORMANAGER()");
        


          // For example, two page specifications plus a data body give three slots: spec[0] is the
          // data body and spec[1] and spec[2] are m_spec[0] and m_spec[1].
          CursorManagerSpecification[] spec = new CursorManagerSpecification[m_spec.length + additionalDatabodyCM()];
          // Every row stays null except _src[0], which gets src when a data body is present; the
          // page specifications get no input sources.
          Source[][] _src = new Source[spec.length][];

          // set the databody spec if it exists
          if (isDatabodyCM())
          {
            spec[0] = m_databodyCursorManager.getCursorManagerSpecification();
            _src[0] = src;
          }

          for (int j=additionalDatabodyCM();j<spec.length;j++)
          {
            spec[j] = m_spec[j-additionalDatabodyCM()];
          }

          SpecifiedCursorManager[] cm = null;
  
          // pass the properties when running in local mode
          if(m_query.is10103() && m_queryEval.isQueryLocalMode() )
              cm =  ( (ExpressDataProvider) m_source[0].getDataProvider()).createCursorManagers(spec, _src, getProperties() );
          else
              cm =  ( (ExpressDataProvider) m_source[0].getDataProvider()).createCursorManagers(spec, _src );
  

          // Counts every returned manager, the data body one included.
          m_queryEval.incrementCMReference(cm != null ? cm.length : 0);

          // update the specified cm for the databody
          if (isDatabodyCM())
          {
            m_databodyCursorManager.setCursorManager(cm[0]);
          }

          // For example, three returned managers leave two here: cm[1] goes to slot 0 and cm[2] to
          // slot 1. This relies on one manager being returned per specification.
          m_cursorManager = new SpecifiedCursorManager[cm.length-additionalDatabodyCM()];
    

          // update the cm for the row labels
          for (int j=additionalDatabodyCM();j<cm.length;j++)
            m_cursorManager[j-additionalDatabodyCM()] = cm[j];

       }
    }
    else
    {
      super.createCursorManager(maxFetchSize, alwasyRebuild,  src);
    }
  }

}

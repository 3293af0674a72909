package oracle.dss.dataSource;

import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SpecifiedCursorManager;

/**
 * CLASS NAME: SplitBatchQueryCursorManager.java<p>
 *
 * DESCRIPTION:<b>
 *    Data body cursor manager whose cursor manager is normally created
 *    in a batch by SplitBatchPageQueryCursorManager.
 */

public class SplitBatchQueryCursorManager extends QueryCursorManager
{
  /* ==========================================================================
     SplitBatchQueryCursorManager()
     Constructs a wrapper/manager using the query externally.
     =========================================================== */
  public SplitBatchQueryCursorManager(QueryServer queryServer,
                                      QueryEvaluator queryEvaluator)
  {
    super(queryServer,queryEvaluator);
  }


  /* ==========================================================================
     createCursorManager()
     creates the cursor manager only for a positive fetch size without
     rebuild; otherwise it is set through setCursorManager().
     =========================================================== */
  public void createCursorManager(long maxFetchSize,
                                  boolean alwasyRebuild,
                                  Source[] src)
                                  throws Exception
  {
  
    // Otherwise nothing is created here. SplitBatchPageQueryCursorManager creates this manager in
    // its batch and hands it over through setCursorManager.
    if (m_query.is9203() && maxFetchSize > 0 && !alwasyRebuild)
    {
      super.createCursorManager(maxFetchSize, alwasyRebuild,  src);
    }
  
   
  }


  public void setCursorManager(SpecifiedCursorManager manager)
  {
    // Replaces any earlier array with a single-element one.
    m_cursorManager = new SpecifiedCursorManager[1];
    m_cursorManager[0] = manager;
  }


  public CursorManagerSpecification getCursorManagerSpecification()
  {
    // Null until setup has built a specification. Only the first specification is used.
    return (m_spec != null && m_spec.length > 0) ?  m_spec[0] : null;
  }

}

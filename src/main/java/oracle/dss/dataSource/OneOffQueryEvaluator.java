package oracle.dss.dataSource;

import java.util.List;

import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.selection.Selection;
import oracle.dss.util.DataAccess;
import oracle.olapi.transaction.Transaction;

/**
 * Evaluates a single selection on its own, outside of the main query.
 *
 * @see QueryEvaluator
 */
public class OneOffQueryEvaluator
    extends QueryEvaluator {
    protected DataAccess m_da = null;

    public OneOffQueryEvaluator(QueryServer pQuery) {
        super(pQuery, null, null, null, "OneOff");
    }

    /**
     * Request a DataAccess.
     **/
    public DataAccess getDataAccess(Selection curSel) throws QueryException {
        //Store the current transaction in case we were called in the middle of something else.

        Transaction currentT=m_transactionManager.getCurrentTransaction();
        try {
            //Use the same local mode as the main evaluator.
            setQueryLocalMode(m_query.m_mainQueryEval.isQueryLocalMode());

            //First we must set up a basic query envelope: the list of selections, and the filters
            SelectionList slSelections = new SelectionList();
            slSelections.add(curSel);
            SelectionList slFilters = null;

            //Need to set up basic one dim dimtree.
            String[][] ssDimTree = {
                    {
                    curSel.getDimension()
                    }
                    };
            boolean[][] distribution = null;
            List[][] extraAttrs = null;
            Node[][] nodes = null;
            nodes = Node.getNodeArray(ssDimTree,
                                      distribution,
                                      extraAttrs);
            DimTree dimTree = new DimTree(nodes, null);

            // The query is built and opened with no current transaction forced.
            m_transactionManager.forceCurrentTransaction(null);

            m_queryState =
                new QueryState(slSelections,
                               slFilters,
                               dimTree,
                               getPropertySupport(),
                               m_query);

            // The DataAccess is kept in m_da so cleanUp can release it.
            m_da =
                    getDataAccess(false,
                                  null,
                                  false
                                  );

            return m_da;
        } finally {
            //Restore the transaction manager...
            m_transactionManager.forceCurrentTransaction(currentT);
        }
    }

    /**
     * The DataAccess is released before cursor managers and the base evaluator are cleaned up.
     * Calling this again is harmless for m_da, since it is set to null.
     */
    public void cleanUp() throws QueryException {
        if(m_da!=null)
                m_da.release();
        m_da=null;
        cleanUpCursorManagers();
        super.cleanUp(true);
    }
}

/*
 * Declares the operations a total evaluator exposes beyond QueryEvaluatorInterface: a dirty flag,
 * layout changes (swap, pivot), replacing its query state, and reading the totaled dimension and
 * query state; TotalQueryEvaluator implements it.
 */
package oracle.dss.dataSource;

import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.selection.Selection;

public interface TotalQueryEvaluatorInterface extends QueryEvaluatorInterface
{
    /**
     * sets the dirty bit of the evaluator
     **/
    void                  setDirty(boolean bDirty); 
    boolean               isDirty();
    void                  swap(int edgeA, int nodeA, int edgeB, int nodeB) throws QueryException;
    boolean               pivot(int fromEdge, int fromNode, int toEdge, int toNode, boolean copy) throws QueryException;
    void                  setQueryState(QueryState qs, int[] eBS, MapSupport propSupp);
    QueryState            getTotalQueryState(); 
    String                getDimension();
    /**
     * Returns true when any given selection's dimension lies on the totaled dimension's edge at or
     * after the totaled dimension's node; null input gives false.
     */
    boolean               checkSelections(Selection[] sel);
}

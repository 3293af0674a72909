/*
 * A query evaluator created with the "Validate" label that leaves all behaviour to the base
 * QueryEvaluator except updateCube, which returns 2 without calling the base class when no cubes
 * are set.
 */
package oracle.dss.dataSource;

import java.util.BitSet;

import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;

public class ValidateQueryEvaluator extends QueryEvaluator
{
  public ValidateQueryEvaluator( QueryServer server,
                                 QueryState state,
                                 int[] cubesRequested,
                                 MapSupport mapSupport )
  {
    // Passes the fixed "Validate" label along with the server, state, requested cubes and map
    // support to the base constructor.
    super( server, state, cubesRequested, mapSupport, "Validate" );
  }

  @Override
  public int updateCube( Selection[] rtblsRequested, 
                         Object messageBoxParent,
                         BitSet ignores,
                         Object dbTransaction )
  throws QueryException, InvalidStepArgException, 
         MetadataManagerException, SelectionException
  {
      if( getCubes() == null )
      {
          // No cubes, so nothing to access.
          return 2;
      }       
      // Once cubes exist, the base update runs with the same arguments and its result is returned
      // unchanged.
      return super.updateCube( rtblsRequested,
                               messageBoxParent,
                               ignores,
                               dbTransaction );
  }
}

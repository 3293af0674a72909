package oracle.dss.dataSource;

import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.ValidationObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;

/**
 * <code>ValidatorInterface</code> is used by the class that diagnoses issues with a
 * Query or its sub-parts.
 */

public interface ValidatorInterface 
{
    /**
     * Validates the whole query. In Validator this reads the state passed to storeState, so call
     * that first.
     */
    public ValidationObject
    validate(int validationType, // type of validation to perform
             Query   scope
    ) throws InvalidStepArgException,
             MetadataManagerException,
             SelectionException,
             QueryException;
    
    /**
     * Validates one edge, given by its index. Validator also reads the stored state here.
     */
    public ValidationObject
    validate(int validationType, // type of validation to perform
             Integer scope       // edge index
    ) throws InvalidStepArgException,
             MetadataManagerException,
             SelectionException,
             QueryException;
    
    public ValidationObject
    validate(int         validationType, // type of validation to perform
             Selection   scope
    ) throws InvalidStepArgException,
             MetadataManagerException,
             SelectionException,
             QueryException;
    
    public ValidationObject
    validate(int  validationType, // type of validation to perform
             Step scope
    ) throws InvalidStepArgException,
             MetadataManagerException,
             SelectionException,
             QueryException;
    
    /**
     * Supplies the query state that edge and whole-query validation work from.
     */
    public void
    storeState(QueryState validationState);

    /**
     * Drops the stored state; storeState must be called again before the next edge or query
     * validation.
     */
    public void
    cleanUp();
    
} // ValidatorInterface

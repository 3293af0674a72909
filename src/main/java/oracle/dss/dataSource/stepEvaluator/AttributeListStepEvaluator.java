package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.selection.step.AttributeListStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * Concrete step evluation classes (used to evaluate the individual step during 
 * a source tree evaluation.
 */
public class AttributeListStepEvaluator extends StepEvaluator
{
  private static final boolean DEBUG = false;
  
  /**
   * Constructor.
   * @param sourceProvider A reference to the data provider. OLAP API information comes from the provider.
   * @param queryServer A reference to the query server.
   * @param step A reference to the step to be evaluated.
   * @param multiStepQuery A reference to the multi-step query.
   */
  public AttributeListStepEvaluator(DataProvider sourceProvider, QueryServer queryServer, Step step, QueryMultiStepTemplate multiStepQuery) {
    // Supplies the attribute-list generator, cumulative generator and state, so this evaluator
    // differs from its base only in how the selection is built.
    super(sourceProvider,
          new AttributeListGenerator(sourceProvider),
          new AttributeListCumulativeGenerator(sourceProvider),
          new AttributeListStepState(queryServer, step, multiStepQuery));
  }
  
  
  /**
   * AttributeList Step State
   */
  protected static class AttributeListStepState
  extends StepEvaluatorState
  {
    /**
     * Constructor.
     * @param queryServer A reference to the QueryManager object (needed a metadata source).
     * @param step A reference to the step that being evaluated.
     * @param multiStepQuery A reference to the multi-step query.
     */    
    public AttributeListStepState(QueryServer queryServer, Step step, QueryMultiStepTemplate multiStepQuery) {
      super(queryServer, step, multiStepQuery);
    }
    

    /**
     * Given a starting source, return a new source containing the values to be
     * evaluated in this step.  Normally called after the generateSourceTree method
     * is called.
     * @see oracle.dss.dataSource.stepEvaluator.StepEvaluator.StepEvaluatorState#getSelection(DataProvider)
     */
    protected Source getSelection(DataProvider sourceProvider) {
      // The cast assumes the step given to the state is an AttributeListStep; any other step type
      // fails here with a ClassCastException.
      AttributeListStep step = (AttributeListStep) getStep();
      Source startingSource = getStartingSource();
      int numValues = step.getNumValues();
      Source returnSource;

      String attributeID = step.getAttribute();
      Source attributeSource;
      try
      {
        // The attribute source is resolved against the starting source; a lookup failure becomes
        // an unchecked MetadataRuntimeException carrying the attribute ID and step.
        attributeSource = getSourceManager().getMemberSourceByID(attributeID, startingSource);
      }
      catch(QueryException x)
      {
        throw new MetadataRuntimeException(getQuery(), x.getMessage(), x.getClass(), attributeID, getStep(), null, null, x);
      }

      // list at specified dimension & attribute
      switch (numValues) {
      // Members without an attribute value are dropped first, and the hidden join makes the
      // attribute values the output; -1 returns every distinct one.
      case -1: // all values
        returnSource = attributeSource.joinHidden(startingSource.select(attributeSource.hasValue())).distinct(); // all
        break;
      case 1: // single value
        // Only the first value is taken, so applying distinct would change nothing.
        returnSource = attributeSource.joinHidden(startingSource.select(attributeSource.hasValue())).interval(1, 1);
        break;
      default: // multiple values
        // distinct runs before interval so the count is of unique values: numValues 3 yields the
        // first three different attribute values, not the first three members.
        returnSource = attributeSource.joinHidden(startingSource.select(attributeSource.hasValue())).distinct().interval(1, numValues);
        break;
      }
      
      return returnSource;
    }
  }


  /** 
   * Attribute List Generator 
   */
  protected static class AttributeListGenerator
  extends StepEvaluatorGenerator
  {
    /**
     * Constructor.
     * @param sourceProvider A reference to the data provider (used to obtain access to the
     * OLAP API to generate source objects).
     */   
    public AttributeListGenerator(DataProvider sourceProvider) {
      super(sourceProvider);
    }
  }

  /** 
   * Attribute List Cumulative Generator 
   */
  protected static class AttributeListCumulativeGenerator
  extends StepEvaluatorCumulativeGenerator
  {
    /**
     * Constructor.
     * @param sourceProvider A reference to the data provider (used to obtain access to the
     * OLAP API to generate source objects).
     */   
    public AttributeListCumulativeGenerator(DataProvider sourceProvider) {
      super(sourceProvider);
    }
  }
}

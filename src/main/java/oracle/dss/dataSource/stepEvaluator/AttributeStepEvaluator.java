package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidAttributeException;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * Concrete step evluation classes (used to evaluate the individual step during 
 * a source tree evaluation.
 */

public class AttributeStepEvaluator
  extends ConditionStepEvaluator
{
  private static final boolean DEBUG = false;
  
  /**
   * Constructor.
   * @param sourceProvider A reference to the data provider. OLAP API information comes from the provider.
   * @param queryServer A reference to the query server.
   * @param step A reference to the step to be evaluated.
   * @param multiStepQuery A reference to the multi-step query.
   */
  public AttributeStepEvaluator(DataProvider sourceProvider, QueryServer queryServer, Step step, QueryMultiStepTemplate multiStepQuery) {
    super(sourceProvider,
          new AttributeGenerator(sourceProvider),
          new AttributeCumulativeGenerator(sourceProvider),
          new AttributeStepState(queryServer, step, multiStepQuery));
  }
  
  
  /**
   * Attribute Step State
   */
  protected static class AttributeStepState
  extends ConditionStepState
  {
    /**
     * Constructor.
     * @param queryServer A reference to the QueryManager object (needed a metadata source).
     * @param step A reference to the step that being evaluated.
     * @param multiStepQuery A reference to the multi-step query.
     */    
    public AttributeStepState(QueryServer queryServer, Step step, QueryMultiStepTemplate multiStepQuery) {
      super(queryServer, step, multiStepQuery);
    }
    

    /**
     * Given a starting source, return a new source containing the values to be
     * evaluated in this step.  Normally called after the generateSourceTree method
     * is called.
     * @see oracle.dss.dataSource.stepEvaluator.StepEvaluator.StepEvaluatorState#getSelection(DataProvider)
     */
    protected Source getSelection(DataProvider sourceProvider) {
      AttributeStep step = (AttributeStep) getStep();
      Source startingSource = getStartingSource();
      Source returnSource, tempSource, dimSource = null, attributeSource = null;
      
      // Without a hierarchy-levels source the selection is applied to the whole starting source.
      Source hierarchySource = getHierarchyLevelsSource();
      if ( hierarchySource == null ) {
        hierarchySource = startingSource;
      }
      // Never null here; a missing or unknown attribute throws instead.
      MDAttribute mdAttribute = getAttribute(step);
      MDDimension mdDimension = null;
      
      try {
        mdDimension = mdAttribute.getDomainDimension();
      }  catch (MetadataManagerException x) {
        // the domain dimension is unknown here, so report the step's dimension
        throw new MetadataRuntimeException(getQuery(), x.getMessage(), InvalidDimensionException.class, step.getDimension(), getStep(), null, null, x);
      }  
      
      try {
        if ( mdDimension != null ) {
          String hierName = step.getHierarchy();
          // The dimension comes from the attribute's domain, while the attribute source is
          // resolved against the step's own dimension and hierarchy.
          dimSource = getSourceManager().getDimSourceByName(mdDimension.getUniqueID(), hierName, true);
          attributeSource = getSourceManager().getMemberSourceByID(mdAttribute.getUniqueID(), getSourceManager().getDimSourceByName(step.getDimension(), step.getHierarchy(), false));
        } 
      } catch (Exception x) {
        // Any lookup failure is reported as an invalid domain dimension, with its unique ID in
        // both the message and the exception.
        throw new MetadataRuntimeException(getQuery(),
           MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid dimension specified"), new String[] {mdDimension.getUniqueID()}),
           InvalidDimensionException.class, mdDimension.getUniqueID(), getStep(), null, null, x);
      }            
      
      // Joins the dimension with the attribute restricted to the step's listed values, giving the
      // dimension members whose attribute matches; the attribute itself is not visible in the
      // result.
      tempSource = dimSource.join(attributeSource, sourceProvider.createListSource(getValues(step)), 0, false);

      int attributeOp = step.getAttributeOp();
      // 0 keeps the matching members and 1 removes them; any other operator gives an empty source
      // rather than an error.
      switch ( attributeOp ) {
        case 0:
          returnSource = hierarchySource.selectValues(tempSource);
          break;
        case 1:
          returnSource = hierarchySource.removeValues(tempSource);
          break;  
        default:
          returnSource = sourceProvider.getEmptySource();
          break;
      }

      return returnSource;
    }

    /**
     * Returns null, never an empty array, when the step has no values; otherwise returns a copy in
     * vector order.
     */
    protected String[] getValues(AttributeStep attribStep) {
      
      String[] values = null;
      Vector attrValues = attribStep.getAttributeValues();
      if ( attrValues != null ) {
        int attrValuesSize = attrValues.size();
        if ( attrValuesSize > 0 ) {
          values = new String[attrValuesSize];
          attrValues.copyInto(values);
        }
      }

      return values;
    } 

    /**
     * Both the dimension and attribute IDs must be non-empty, though only the attribute ID is used
     * in the lookup.
     */
    private MDAttribute getAttribute(AttributeStep step)
    {
      MDAttribute returnObject = null;
      String dimID = step.getDimension();
      String attributeID = step.getAttribute();
      if ( attributeID != null && !attributeID.equals("") && dimID != null && !dimID.equals("") ) {
        try {
          // Metadata is looked up by unique ID with type Attribute; the cast fails if an object of
          // another type comes back.
          returnObject = (MDAttribute) getQuery().getMDObject("Unique ID", attributeID, "Attribute");
        } catch (MetadataManagerException x) {
          throw new MetadataRuntimeException(getQuery(), MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid metadata specified"), new String[] {attributeID}),
             InvalidAttributeException.class, attributeID, getStep(), null, null, x);
        }
      }
      
      // Throw an exception when return object is null
      if ( returnObject == null ) {
        throw new MetadataRuntimeException(getQuery(), MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid metadata specified"), new String[] {attributeID}),
           InvalidAttributeException.class, attributeID, getStep(), null, null, null);
      }
      
      return returnObject;
    }    

  }

  /** 
   * Attribute Generator 
   */
  protected static class AttributeGenerator
  extends ConditionGenerator
  {
    /**
     * Constructor.
     * @param sourceProvider A reference to the data provider (used to obtain access to the
     * OLAP API to generate source objects).
     */   
    public AttributeGenerator(DataProvider sourceProvider) {
      super(sourceProvider);
    } 
  }

  /** 
   * Attribute Cumulative Generator 
   */
  protected static class AttributeCumulativeGenerator
  extends ConditionCumulativeGenerator
  {
    /**
     * Constructor.
     * @param sourceProvider A reference to the data provider (used to obtain access to the
     * OLAP API to generate source objects).
     */   
    public AttributeCumulativeGenerator(DataProvider sourceProvider) {
      super(sourceProvider);
    }
  }
}

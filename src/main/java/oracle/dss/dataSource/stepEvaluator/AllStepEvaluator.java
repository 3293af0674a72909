/*
 * Evaluates an All step, which selects members of a dimension. The constructor wires the base
 * condition evaluator with its generators and step state. The state's getSelection returns the
 * starting source, or a hierarchy-levels source when the step's dimension is not the measure
 * dimension and such a source exists. AllGenerator hands steps that name a hierarchy or levels to
 * the base condition generator. Otherwise it picks the result from the step's action code. The
 * cumulative generator only forwards the data provider.
 */
package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class AllStepEvaluator extends ConditionStepEvaluator
{
  public AllStepEvaluator(DataProvider sourceFactory,
                           QueryServer owner,
                           Step step,
                           QueryMultiStepTemplate nonNullStep)
  {
    super(sourceFactory,
          new AllGenerator(sourceFactory),
		      new AllCumulativeGenerator(sourceFactory),
          new AllStepState(owner, step, nonNullStep));
  }

  public static class AllStepState extends ConditionStepState
  {
    public AllStepState(QueryServer owner, Step step, QueryMultiStepTemplate multiStepTemplate)
    {
      super(owner, step, multiStepTemplate);
    }

    /*
     * getSelection - this method overrides getSelection in the base class
     * to prevent including hierarchies and levels when an All step is
     * asking for all values in the Measure Dimension. We want the
     * set of values only, not hierarchies and levels.
     */
    @Override
    public Source getSelection(DataProvider sourceFactory)
    {
      Source selection = null;

      // use the starting source's current members...
      Source startingSource = getStartingSource();
      Source hierarchyLevels = null;

      String measureDimName = null;

      try
      {
        // The measure dimension's unique ID is needed to tell measure steps apart. If it cannot be
        // read, a MetadataRuntimeException is thrown with a formatted "Invalid dimension
        // specified" message.
        measureDimName = getQuery().getMeasureDim().getUniqueID();
      }
      catch(InvalidMetadataException x)
      {
        throw new MetadataRuntimeException(getQuery(),
                                     MessageFormat.format(getQuery().
                                                          getQueryManager().
                                                          getResourceString("Invalid dimension specified"),
                                                          new String[] {"MEASUREDIMENSION"}),
                                     InvalidDimensionException.class,
                                     "MEASUREDIMENSION", getStep(), null, null, x);
      }

      // Only a non-measure dimension consults hierarchy levels, so a measure dimension yields just
      // its plain set of values.
      if (!measureDimName.equals(getStep().getDimension()))
      {
        hierarchyLevels = getHierarchyLevelsSource();
      }

      // If no hierarchy-levels source is available, the starting source is kept.
      if (hierarchyLevels != null)
      {
        startingSource = hierarchyLevels;
      }
      selection = startingSource;

      return selection;
    }
  }

  public static class AllGenerator extends ConditionGenerator
  {
    public AllGenerator(DataProvider sourceFactory)
    {
      super(sourceFactory);
    }

    @Override
    public Source generateSource(MetadataState generatorState)
    {
      AllStepState state = (AllStepState)generatorState;
      Source subSet = null;
      // we will alter the condition for this selection to reflect
      // the action required by the user.
      AllStep allStep = (AllStep)state.getStep();
      // A non-empty hierarchy name or any level list sends the step to the base condition
      // generator.
      if ((allStep.getHierarchy() != null &&
           !(allStep.getHierarchy().equals(""))) ||
          allStep.getLevels() != null)
      {
        return super.generateSource(state);
      }
      Source base = state.getBase();
      Source startingSource = state.getSelection(getDataProvider());

      // Actions 0 and 1 return the selection, 2 returns the base, 3 removes the base from itself
      // and leaves no members, and any other code returns null.
      switch(allStep.getAction())
      {
        case 0:
        case 1:
          subSet = startingSource;
          break;
        case 2:
          subSet = base;
          break;
        case 3:
        {
          // Just remove the members
          subSet = base.removeValues(base);
        }
        break;
      }
      return subSet;
    }
  }

  public static class AllCumulativeGenerator extends ConditionCumulativeGenerator
  {
    public AllCumulativeGenerator(DataProvider sourceFactory)
    {
      super(sourceFactory);
    }
  }
}

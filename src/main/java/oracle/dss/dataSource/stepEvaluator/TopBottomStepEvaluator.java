/*
 * Selects members of the step's hierarchy levels ranked by a qualified measure. It can keep the
 * top N members, the bottom N, or the middle members left after dropping N from each end, with N
 * read as a count or a percentage. The public constructor builds default generators and a step
 * state and hands them to the superclass, and the state's getSelection does the ranking. A missing
 * position or an unknown top/bottom type yields the data provider's empty source rather than an
 * error.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomStep;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;

public class TopBottomStepEvaluator extends
		MeasConditionStepEvaluator
{

  public TopBottomStepEvaluator(DataProvider dataProvider,
		  QueryServer queryServer,
		  Step step,
		  QueryMultiStepTemplate template)
  {
    super(dataProvider,
          new TopBottomGenerator(dataProvider),
          new TopBottomCumulativeGenerator(dataProvider),
          new TopBottomStepState(queryServer, step, template));
  }

  /**
   * Takes already built parts, so a caller can supply its own generators or state instead of the
   * defaults made by the other constructor.
   */
  public TopBottomStepEvaluator(DataProvider dataProvider,
		  TopBottomGenerator generator,
		  TopBottomCumulativeGenerator cumulativeGenerator,
		  TopBottomStepState stepState)
  {
    super(dataProvider, generator, cumulativeGenerator, stepState);
  }

  public static class TopBottomGenerator extends MeasConditionGenerator
  {

    public TopBottomGenerator(DataProvider dataProvider)
    {
      super(dataProvider);
    }
  }

  public static class TopBottomCumulativeGenerator extends
  		MeasConditionCumulativeGenerator
  {

    public TopBottomCumulativeGenerator(DataProvider dataProvider)
    {
      super(dataProvider);
    }
  }

  protected static class TopBottomStepState extends
  		MeasConditionStepState
  {

    public TopBottomStepState(QueryServer queryServer, Step step,
    		QueryMultiStepTemplate template)
    {
      super(queryServer, step, template);
    }

    /**
     * Returns null because this step is not expressed as a per-member predicate; the whole
     * selection is built in getSelection.
     */
    public BooleanSource getSubPredicate(DataProvider dataProvider,
                                            MeasConditionStep step)
    {
      return null;
    }

    public Source getSelection(DataProvider dataProvider)
    {
      TopBottomStep step = (TopBottomStep) getStep();

      Object selection = null;
      Source startingSource = getHierarchyLevelsSource();
      Number numLevel = step.getPosition();
      // A step with no position selects nothing.
      if (numLevel == null)
        return dataProvider.getEmptySource();
      Source measure = getMeasureSource();
      Object filter = null;
      // The measure is qualified once here, and every branch below ranks on this qualified
      // measure.
      measure = qualifySource(measure, dataProvider);
      Source filteredSource = processBaseSourceForInterval(startingSource);
      switch (step.getTopBottomType())
      {
        case 0: // top
          selection = getTopBottomSource(filteredSource, dataProvider, measure,
            true, numLevel, step.isPercent());
          break;

        case 1: // bottom
          selection = getTopBottomSource(filteredSource, dataProvider, measure,
            false, numLevel, step.isPercent());
          break;

        case 2: // middle
          {
            Source sorted = null;
            // Middle sorts descending with filterNull true, so on servers where is9204 holds,
            // members with no measure value are dropped before the count used for the bounds is
            // taken.
            sorted = sortForTop(filteredSource, measure, true);
            Object start = null;
            Object end = null;
            if (step.isPercent())
            {
              double percent = numLevel.doubleValue();

              NumberSource totalCount = sorted.count();
              // Worked numbers for 100 members at 10 percent: start is 10 + 1 = 11 and end is 90.
              start = totalCount.times(percent / 100d).plus(1);
              end = totalCount.times((100d - percent) / 100d);
            }
            else
            {
              // Count case: with 20 ranked members and a position of 3, start is 4 and end is 17,
              // so positions 4 to 17 remain after 3 are dropped from each end.
              double x0 = numLevel.doubleValue();
              start = dataProvider.createConstantSource(x0 + 1);
              end = sorted.count().minus(x0);
            }
           
            // Both bounds are NumberSources in either branch, so the casts hold; the join then
            // matches the sorted members against this range on sorted.position().
            Source selectCondition = dataProvider.createRangeSource((NumberSource)start, (NumberSource)end);
            selection = sorted.join(sorted.position(), selectCondition,
              3);
          }
          break;

        default:
          return dataProvider.getEmptySource();
      }
      return (Source) selection;
    }

    /**
     * Orders members from largest to smallest measure. Any exception inside the try falls back to
     * the unflagged sort, which ignores filterNull. Negating a NumberSource and sorting ascending
     * gives the same order as sorting it descending.
     */
    private Source sortForTop(Source filteredSource, Source measure,
    		boolean filterNull)
    {
      Source sorted = null;
      try
      {
        // 9.2.0.4 servers sort with an explicit null handling flag;
        // older servers sort by the negated measure
        if (getQuery().is9204())
        {
          if (filterNull)
            sorted = filteredSource.select(measure.hasValue()).sortDescending(
              measure);
          else
            sorted = filteredSource.sortDescending(measure, false);
        }
        else if (measure instanceof NumberSource)
          sorted = filteredSource.sortAscending(((NumberSource) measure)
            .negate());
        else
        {
          sorted = filteredSource.sortDescending(measure);
        }
      }
      catch (Exception npe)
      {
        // fall back to the plain sort
        if (measure instanceof NumberSource)
          sorted = filteredSource.sortAscending(((NumberSource) measure)
            .negate());
        else
          sorted = filteredSource.sortDescending(measure);
      }
      return sorted;
    }

    /**
     * Sorts the base for top or bottom and keeps a leading interval that starts at position 1. Top
     * passes filterNull false, so members with no measure value stay in the ranking. Bottom sorts
     * ascending with the same false flag on is9204 servers, and unflagged otherwise.
     */
    private Source getTopBottomSource(Source topBottomSource,
    		DataProvider dataProvider, Source measure, boolean top,
    		Number position, boolean isPercent)
    {
      Object buf = null;
      Source sorted = null;
      if (top)
        sorted = sortForTop(topBottomSource, measure, false);
      else // bottom
      {
        if (getQuery().is9204())
          sorted = topBottomSource.sortAscending(measure, false);
        else
          sorted = topBottomSource.sortAscending(measure);
      }

      // Percent case: the end bound is derived from the member count, so 200 members at 5 percent
      // give an interval of 1 to 10.
      if (isPercent)
      {
        double percent = position.doubleValue();
        DataProvider dp = dataProvider;
        buf = sorted.interval(dp.createConstantSource(1), sorted.count()
          .times(percent / 100d));
      }
      else
      {
        // Count case uses intValue, so a position of 7.5 gives an interval of 1 to 7.
        buf = sorted.interval(1, position.intValue());
      }
      return (Source) buf;
    }
  }
}

/*
 * Keeps members, ranked from the top or the bottom of a qualified measure, while the sum of the
 * members ranked before them stays under a percentage of the measure's total over the filtered
 * base. Only getSelection has logic; the generators just pass the data provider to their
 * superclasses. A missing position or an unknown top/bottom type gives the empty source.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;

public class TopBottomSumStepEvaluator extends MeasConditionStepEvaluator {

	public TopBottomSumStepEvaluator(DataProvider dataProvider,
			QueryServer queryServer, Step step, QueryMultiStepTemplate template) {
		super(dataProvider, new TopBottomSumGenerator(dataProvider),
				new TopBottomSumCumulativeGenerator(dataProvider),
				new TopBottomSumStepState(queryServer, step, template));
	}

	public static class TopBottomSumGenerator extends MeasConditionGenerator {

		public TopBottomSumGenerator(DataProvider dataProvider) {
			super(dataProvider);
		}
	}

	public static class TopBottomSumCumulativeGenerator extends
			MeasConditionCumulativeGenerator {

		public TopBottomSumCumulativeGenerator(DataProvider dataProvider) {
			super(dataProvider);
		}
	}

	protected static class TopBottomSumStepState extends MeasConditionStepState {

		public TopBottomSumStepState(QueryServer queryServer, Step step,
				QueryMultiStepTemplate template) {
			super(queryServer, step, template);
		}

		/**
		 * Returns null; the selection is built wholly in getSelection.
		 */
		public BooleanSource getSubPredicate(DataProvider dataProvider,
				MeasConditionStep step) {
			return null;
		}

		public Source getSelection(DataProvider dataProvider) {
			TopBottomSumStep tbsStep = (TopBottomSumStep) getStep();

			Source startingSource = getHierarchyLevelsSource();

			Source partialSelectedView = null;
			Number numLevel = tbsStep.getPosition();
			if (numLevel == null)
				return dataProvider.getEmptySource();
			Source measure = getMeasureSource();
			measure = qualifySource(measure, dataProvider);
			Source baseSource = null;

			Source filtered = processBaseSourceForInterval(startingSource);

			switch (tbsStep.getTopBottomType()) {
			case 0: // top
				// Top on is9204 servers tries the sort with the extra false flag and falls back to
				// the plain descending sort if that throws; bottom uses the flagged ascending sort
				// with no such fallback.
				if (getQuery().is9204()) {
					try {
						baseSource = filtered
								.sortDescending(measure, false);
					} catch (Exception e) {
						baseSource = filtered
								.sortDescending(measure);
					}
				}
				else
					baseSource = filtered
							.sortDescending(measure);
				break;

			case 1: // bottom
				if (getQuery().is9204())
					baseSource = filtered
							.sortAscending(measure, false);
				else
					baseSource = filtered
							.sortAscending(measure);
				break;

			default:
				return dataProvider.getEmptySource();
			}

			// The position is read here as a percentage, not as a member count.
			double percent = numLevel.doubleValue();

			// running sum of the preceding members versus the percentage of the grand total
			Source sum = measure.join(baseSource.cumulativeInterval(-1),
					dataProvider.getEmptySource(), 3, false);
			// This total runs over every filtered member, not only the selected ones, so the
			// threshold is the same for the whole ranking.
			Source agg = measure.join(filtered, dataProvider
					.getEmptySource(), 3, false);
			NumberSource boolSource = ((NumberSource) sum).total();
			
			NumberSource tempVal = ((NumberSource) agg).total();
 
			// The comparison is strict less-than. With sorted values 50, 30 and 20 at 60 percent
			// the threshold is 60. If the preceding sums are 0, 50 and 80, the first two members
			// are kept and the third is not.
			BooleanSource selectCondition = boolSource
					.lt(tempVal.times(percent / 100d));

			partialSelectedView = baseSource.select(selectCondition);

			return partialSelectedView;

		}

	}
}

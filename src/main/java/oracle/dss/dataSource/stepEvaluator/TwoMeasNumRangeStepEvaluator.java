/*
 * Selects members whose measure falls inside, or outside, a band around a comparison measure.
 * getSubPredicate qualifies the comparison measure by the comparison QDR and widens it by the
 * step's offset, taken as a percentage or an absolute amount. getSelection applies that predicate
 * to the level members or, when there are none, to the starting source. An unknown range operator
 * yields the empty source.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;

public class TwoMeasNumRangeStepEvaluator extends TwoMeasConditionStepEvaluator {

	public TwoMeasNumRangeStepEvaluator(DataProvider dataProvider,
			QueryServer queryServer, Step step, QueryMultiStepTemplate template) {
		super(dataProvider, new TwoMeasNumRangeGenerator(dataProvider),
				new TwoMeasNumRangeCumulativeGenerator(dataProvider),
				new TwoMeasNumRangeStepState(queryServer, step, template));
	}

	public TwoMeasNumRangeStepEvaluator(DataProvider dataProvider,
			TwoMeasNumRangeGenerator generator,
			TwoMeasNumRangeCumulativeGenerator cumulativeGenerator,
			TwoMeasNumRangeStepState stepState) {
		super(dataProvider, generator, cumulativeGenerator, stepState);
	}

	protected static class TwoMeasNumRangeGenerator extends
			TwoMeasConditionGenerator {
		public TwoMeasNumRangeGenerator(DataProvider dataProvider) {
			super(dataProvider);
		}
	}

	protected static class TwoMeasNumRangeCumulativeGenerator extends
			TwoMeasConditionCumulativeGenerator {

		public TwoMeasNumRangeCumulativeGenerator(DataProvider dataProvider) {
			super(dataProvider);
		}
	}

	protected static class TwoMeasNumRangeStepState extends
			TwoMeasConditionStepState {
		public TwoMeasNumRangeStepState(QueryServer queryServer, Step step,
				QueryMultiStepTemplate template) {
			super(queryServer, step, template);
		}

		public BooleanSource getSubPredicate(DataProvider dataProvider,
				MeasConditionStep step) {
			BooleanSource result = null;
			TwoMeasNumRangeStep twoMeaNumRangeStep = (TwoMeasNumRangeStep) step;
			NumberSource measureSource = (NumberSource) qualifySource(getMeasureSource(),
					dataProvider);
			// The step's own QDR is used when no comparison QDR is set.
			OlapQDR qdr = twoMeaNumRangeStep.getComparisonQDR();
			if (qdr == null)
				qdr = twoMeaNumRangeStep.getQDR();

			// Comparison Measure, qualified by all of the other dimensions
			NumberSource cmpMeasureSource = (NumberSource) qualifySource(getCmpMeasureSource(dataProvider),
					qdr, dataProvider);

			int relop = twoMeaNumRangeStep.getRangeOperator();
			Number percentV = twoMeaNumRangeStep.getOffsetNum();
			NumberSource leftRange = cmpMeasureSource;
			NumberSource rightRange = cmpMeasureSource;

			// With no offset both bounds equal the comparison value, so between matches only
			// values equal to it.
			if (percentV != null) {
				double rangeV = percentV.doubleValue();
				// A percentage of 10 on a comparison value of 200 gives bounds of 180 and 220. For
				// a negative value such as -200 the same step gives a left bound of -180 and a
				// right bound of -220.
				if (twoMeaNumRangeStep.isPercent()) {
					leftRange = cmpMeasureSource
							.times((100d - rangeV) / 100d);
					rightRange = cmpMeasureSource
							.times((100d + rangeV) / 100d);
				} else {
					// An absolute offset of 15 on 200 gives bounds of 185 and 215.
					leftRange = cmpMeasureSource.minus(rangeV);
					rightRange = cmpMeasureSource.plus(rangeV);
				}
			}

			BooleanSource and1 = null;
			BooleanSource and2 = null;

			switch (relop) {

			// Between includes both bounds.
			case 0: // between
				and1 = measureSource.ge(leftRange);
				and2 = measureSource.le(rightRange);
				result = and1.and(and2);
				break;

			// Not between excludes both bounds, so a value equal to either bound is not kept.
			case 1: // not between
				result = measureSource.lt(leftRange).or(
						measureSource.gt(rightRange));
				break;
			// Any other operator returns null, which getSelection turns into the empty source.
			default:
				result = null;
			}
			return result;
		}

		public Source getSelection(DataProvider dataProvider) {
			TwoMeasNumRangeStep step = (TwoMeasNumRangeStep) getStep();

			Source startingSource = getStartingSource();
			Source selection = null;
			Source levelsSource = getHierarchyLevelsSource();
			// Level members are used when getHierarchyLevelsSource returns a source; otherwise the
			// starting source is filtered.
			selection = levelsSource == null ? startingSource : levelsSource;

			BooleanSource predicate = getSubPredicate(dataProvider, step);

			if (predicate == null)
				return dataProvider.getEmptySource();
			else
				return selection.select(predicate);
		}
	}
}

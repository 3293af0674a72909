/*
 * Builds the OLAP selection for a step that keeps the members whose measure compares true against
 * a second measure, which an offset may change first. The evaluator only hands a generator, a
 * cumulative generator and a step state to TwoMeasConditionStepEvaluator. The work is in
 * TwoMeasNumStepState. Its getSelection filters the hierarchy-levels source, or the starting
 * source when there is none, with the predicate from getSubPredicate. That predicate qualifies
 * both measures, applies the offset to the comparison measure and then compares.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TwoMeasNumStep;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;

/**
 * Evaluates a step that compares a measure with a comparison measure, optionally changed by an
 * offset: measure GT comparison + 5, or with a percent offset, measure LT comparison * 1.1.
 */
public class TwoMeasNumStepEvaluator extends TwoMeasConditionStepEvaluator {

	/**
	 * Builds its own generators and step state from the query server, step and template.
	 */
	public TwoMeasNumStepEvaluator(DataProvider dataProvider,
			QueryServer queryServer, Step step, QueryMultiStepTemplate template) {
		super(dataProvider, new TwoMeasNumGenerator(dataProvider),
				new TwoMeasNumCumulativeGenerator(dataProvider),
				new TwoMeasNumStepState(queryServer, step, template));
	}

	/**
	 * Uses the given generators and step state as they are.
	 */
	public TwoMeasNumStepEvaluator(DataProvider dataProvider,
			TwoMeasNumGenerator generator,
			TwoMeasNumCumulativeGenerator cumulativeGenerator,
			TwoMeasNumStepState stepState) {
		super(dataProvider, generator, cumulativeGenerator, stepState);
	}

	protected static class TwoMeasNumGenerator extends
			TwoMeasConditionGenerator {
		public TwoMeasNumGenerator(DataProvider dataProvider) {
			super(dataProvider);
		}
	}

	protected static class TwoMeasNumCumulativeGenerator extends
			TwoMeasConditionCumulativeGenerator {

		public TwoMeasNumCumulativeGenerator(DataProvider dataProvider) {
			super(dataProvider);
		}
	}

	protected static class TwoMeasNumStepState extends
			TwoMeasConditionStepState {
		public TwoMeasNumStepState(QueryServer queryServer, Step step,
				QueryMultiStepTemplate template) {
			super(queryServer, step, template);
		}

		public BooleanSource getSubPredicate(DataProvider dataProvider,
				MeasConditionStep step) {
			// The step must be a TwoMeasNumStep, or the cast throws ClassCastException.
			TwoMeasNumStep twoMeasNumStep = (TwoMeasNumStep) step;
			NumberSource measureSource = (NumberSource) qualifySource(getMeasureSource(),
					dataProvider);
			// The comparison measure is qualified by the step's comparison QDR, or by the step's
			// own QDR when the comparison QDR is null.
			OlapQDR qdr = twoMeasNumStep.getComparisonQDR();
			if (qdr == null)
				qdr = twoMeasNumStep.getQDR();

			NumberSource cmpMeasureSource = (NumberSource) qualifySource(getCmpMeasureSource(dataProvider),
					qdr, dataProvider);

			// The offset, when calculated, changes the comparison measure: an absolute offset
			// with +, -, * or /, a percent offset as one multiplier (10 percent gives 1.1 for +,
			// 0.9 for -, 0.1 for * and 10 for /).
			if (twoMeasNumStep.isOffsetCalculated() && twoMeasNumStep.getOffsetNum() != null) {
				double offset = twoMeasNumStep.getOffsetNum().doubleValue();
				int numOper = twoMeasNumStep.getNumOperator();
				if (!twoMeasNumStep.isPercent()) {
					// An operator outside these four leaves the comparison measure unchanged.
					switch (numOper) {
					case TwoMeasNumStep.OP_PLUS:
						cmpMeasureSource = cmpMeasureSource.plus(offset);
						break;
					case TwoMeasNumStep.OP_MINUS:
						cmpMeasureSource = cmpMeasureSource.minus(offset);
						break;
					case TwoMeasNumStep.OP_TIMES:
						cmpMeasureSource = cmpMeasureSource.times(offset);
						break;
					case TwoMeasNumStep.OP_DIVIDE:
						// Dividing is done as multiplying by the reciprocal, so an offset of 4
						// multiplies by 0.25.
						cmpMeasureSource = cmpMeasureSource.times(1.0 / offset);
						break;
					}
				} else {
					switch (numOper) {
					case TwoMeasNumStep.OP_PLUS:
						offset = (100.0 + offset) / 100;
						break;
					case TwoMeasNumStep.OP_MINUS:
						offset = (100.0 - offset) / 100;
						break;
					case TwoMeasNumStep.OP_TIMES:
						offset = offset / 100;
						break;
					case TwoMeasNumStep.OP_DIVIDE:
						offset = 100.0 / offset;
						break;
					}
					// Each percent case ends in this one multiplication, so an operator outside
					// the four multiplies by the raw offset, and 10 gives times 10.
					cmpMeasureSource = cmpMeasureSource.times(offset);
				}
			}

			// Any operator other than the six comparisons yields a null predicate.
			switch (twoMeasNumStep.getCmpOperator()) {
			// The measure is on the left, so OP_GREATER keeps members whose measure is above the
			// adjusted comparison.
			case TwoMeasNumStep.OP_GREATER:
				return measureSource.gt(cmpMeasureSource);
			case TwoMeasNumStep.OP_LESS:
				return measureSource.lt(cmpMeasureSource);
			case TwoMeasNumStep.OP_GREATER_EQUAL:
				return measureSource.ge(cmpMeasureSource);
			case TwoMeasNumStep.OP_LESS_EQUAL:
				return measureSource.le(cmpMeasureSource);
			case TwoMeasNumStep.OP_EQUAL:
				return measureSource.eq(cmpMeasureSource);
			case TwoMeasNumStep.OP_NOT_EQUAL:
				return measureSource.ne(cmpMeasureSource);
			default:
				return null;
			}
		}

		public Source getSelection(DataProvider dataProvider) {
			// getStep must hold a TwoMeasNumStep for this cast to succeed.
			TwoMeasNumStep step = (TwoMeasNumStep) getStep();

			Source startingSource = getStartingSource();
			Source levelsSource = getHierarchyLevelsSource();
			// When a levels source exists, it replaces the starting source as what is filtered.
			Source selection = levelsSource == null ? startingSource : levelsSource;

			BooleanSource predicate = getSubPredicate(dataProvider, step);

			// A null predicate, from an unrecognised operator, gives an empty selection.
			if (predicate == null)
				return dataProvider.getEmptySource();
			else
				return selection.select(predicate);
		}
	}
}

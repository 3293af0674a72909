/*
 * Builds an OLAP query Source that combines a step's two numeric operands with one arithmetic
 * operator. The evaluator pairs a state with two generators. The main generator returns the
 * state's selection when no base step is set and otherwise uses the inherited evaluation; the
 * cumulative generator always returns an empty source. The state resolves both operands through
 * CalcStepEvaluatorUtil and applies the operator chosen by the step type code. If an operand is
 * null or the code is not one of the handled ones, it falls back to a constant zero source.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * @hidden
 */
public
class SimpleMathCalcStepEvaluator extends
	   oracle.dss.dataSource.stepEvaluator.StepEvaluator {


	public SimpleMathCalcStepEvaluator(DataProvider provider,
			QueryServer owner, Step step, QueryMultiStepTemplate template) {
		this(provider,
				new SimpleMathCalcGenerator(provider),
				new SimpleMathCalcCumulativeGenerator(provider),
				new SimpleMathCalcStepState(owner, step, template));
	}

	public SimpleMathCalcStepEvaluator(DataProvider provider,
			SimpleMathCalcGenerator generator,
			SimpleMathCalcCumulativeGenerator cumulativeGenerator,
			SimpleMathCalcStepState state) {
		super (provider, generator, cumulativeGenerator, state);
	}

	public static class SimpleMathCalcGenerator extends
		   oracle.dss.dataSource.stepEvaluator.StepEvaluator.StepEvaluatorGenerator {

		public SimpleMathCalcGenerator(DataProvider provider) {
			super(provider);
		}


		/**
		 * The cast requires a SimpleMathCalcStepState. With no base step, the arithmetic source is
		 * returned directly.
		 */
		public oracle.olapi.data.source.Source generateSource(MetadataState metadataState) {
			SimpleMathCalcStepState state;
			state = (SimpleMathCalcStepState)metadataState;

			if (state.getBase() == null) {
				// just return the selection
				return state.getSelection(getDataProvider());
			}
			else {
				return super.generateSource(metadataState);
			}
		}
	}

	public static class SimpleMathCalcCumulativeGenerator extends
		   oracle.dss.dataSource.stepEvaluator.StepEvaluator.StepEvaluatorCumulativeGenerator {

		public SimpleMathCalcCumulativeGenerator(DataProvider provider) {
			super(provider);
		}

		/**
		 * Contributes nothing cumulatively: it returns the provider's empty source for any state.
		 */
		public oracle.olapi.data.source.Source generateSource(MetadataState metadataState) {
			return getDataProvider().getEmptySource();
		}
	}

	public static class SimpleMathCalcStepState extends
		   oracle.dss.dataSource.stepEvaluator.StepEvaluator.StepEvaluatorState {

		public SimpleMathCalcStepState(QueryServer owner, Step step,
				QueryMultiStepTemplate template) {
			super(owner, step, template);
		}

		public oracle.olapi.data.source.Source getSelection(DataProvider provider) {
			return getSimpleMathCalcStepSource(provider);
		}

		protected Source getSimpleMathCalcStepSource(DataProvider prov) {
			NumberSource result = null;
			SimpleMathCalcStep rs = (SimpleMathCalcStep)getStep();
			// With no step the selection is null, not the zero source used for the other failures.
			if (rs == null)
			{
				return null;
			}

			CalcValue leftOperandCalcValue = null;
			NumberSource leftOperand = null;
			CalcValue rightOperandCalcValue = null;
			NumberSource rightOperand = null;

			leftOperandCalcValue = rs.getLeftOperand();
			try {
				// Any exception is rethrown as a MetadataRuntimeException tagged
				// InvalidMeasureException, including a ClassCastException when the operand is not
				// numeric. A null CalcValue is reported with a null name.
				leftOperand = (NumberSource)CalcStepEvaluatorUtil.getOperandSource(leftOperandCalcValue,
					getOwner().getQueryEvaluator());
			}
			catch (Exception e) {
				throw new MetadataRuntimeException(getQuery(), e.getMessage(), InvalidMeasureException.class,
					leftOperandCalcValue == null ? null : CalcStepEvaluatorUtil.getStringValue(leftOperandCalcValue),
					rs, null, null, e);
			}

			rightOperandCalcValue = rs.getRightOperand();
			try {
				rightOperand = (NumberSource)CalcStepEvaluatorUtil.getOperandSource(rightOperandCalcValue,
					getOwner().getQueryEvaluator());
			}
			catch (Exception e) {
				throw new MetadataRuntimeException(getQuery(), e.getMessage(), InvalidMeasureException.class,
					rightOperandCalcValue == null ? null : CalcStepEvaluatorUtil.getStringValue(rightOperandCalcValue),
					rs, null, null, e);
			}

			// The result stays null when either operand is null or the type code matches none of
			// the four cases; the check below then replaces it with a constant 0.
			if (leftOperand != null && rightOperand != null) {
				switch (rs.getType()) {
					case 200: // plus
						result = leftOperand.plus(rightOperand);
						break;
					case 203: // minus
						result = leftOperand.minus(rightOperand);
						break;
					case 202: // times
						result = leftOperand.times(rightOperand);
						break;
					case 201: // divide by
						// Division goes through the inherited divide, not a direct NumberSource
						// call, unlike the other three operators.
						result = divide(prov, leftOperand, rightOperand);
						break;
				}
			}
			if (result == null) {
				result = prov.createConstantSource(0);
			}
			return result;
		}
	}
}

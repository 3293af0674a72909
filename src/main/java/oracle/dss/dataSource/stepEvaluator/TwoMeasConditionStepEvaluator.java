/*
 * Provides the shared state for steps that compare one measure against a second, comparison
 * measure. The state resolves the comparison measure by its ID. It also decides, from the server
 * level and the step's dimension, cubes and QDRs, whether the condition cannot be written as an
 * OLAP expression. The generator classes add nothing to their superclasses.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TwoMeasConditionStep;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

public abstract class TwoMeasConditionStepEvaluator extends
		MeasConditionStepEvaluator {

	public TwoMeasConditionStepEvaluator(DataProvider dataProvider,
			TwoMeasConditionGenerator generator,
			TwoMeasConditionCumulativeGenerator cumulativeGenerator,
			TwoMeasConditionStepState stepState) {
		super(dataProvider, generator, cumulativeGenerator, stepState);
	}

	protected static abstract class TwoMeasConditionStepState extends
			MeasConditionStepState {
		public TwoMeasConditionStepState(QueryServer queryServer, Step step,
				QueryMultiStepTemplate template) {
			super(queryServer, step, template);
		}

		/**
		 * Returns true on any server where is9205 is false, and also when the step's dimension is
		 * found but has no hierarchies. After that, is102 servers answer by whether the two
		 * measures' cubes are identical, and is10 servers by whether the two QDRs match on every
		 * other dimension. Any remaining case, including a null step, returns false.
		 */
		protected boolean cantUseOlapExpression() {
			boolean q = getQuery().is9205();
			if (!q) {
				return true;
			}

			try {
				// A metadata lookup failure becomes a QueryRuntimeException instead of a result.
				MDDimension timeDim = (MDDimension) getQuery()
						.getMDObject(
								"Unique ID",
								getStep().getDimension(),
								"Dimension");
				if (timeDim != null && (timeDim.getHierarchies() == null
						|| timeDim.getHierarchies().length == 0)) { // no
																	// hierarchies
																	// on
																	// dimension
																	// cant use
																	// expression
					return true;
				}
			} catch (MetadataManagerException mme) {
				throw new QueryRuntimeException(mme.getMessage(), mme);
			}

			// is102 is tested before is10, so when both hold, the cube comparison decides.
			if (getQuery().is102()) {
				TwoMeasConditionStep step = (TwoMeasConditionStep) getStep();
				try {
					return getSourceManager().areCubesIdentical(
							step.getMeasure(), step.getCmpMeasure());
				} catch (OLAPException oe) {
					throw new QueryRuntimeException(oe.getMessage(), oe);
				}
			}
			else if (getQuery().is10()) {
				TwoMeasConditionStep step = (TwoMeasConditionStep) getStep();
				if (step != null) {
					OlapQDR qdr = step.getQDR();
					OlapQDR cmpQdr = step.getComparisonQDR();

					// If either QDR is missing, the method returns true.
					if (qdr != null && cmpQdr != null) {
						// The removals below act on these clones, not on the objects the step
						// returned.
						qdr = (OlapQDR) qdr.clone();
						cmpQdr = (OlapQDR) cmpQdr.clone();

						// remove the dimension
						qdr.removeDimMemberPair(step.getDimension());
						cmpQdr.removeDimMemberPair(step.getDimension());
						try {
							// The measure dimension is dropped as well, so only the remaining
							// dimensions take part in the equality test.
							qdr.removeDimMemberPair((getQuery().getMeasureDim())
									.getUniqueID());
							cmpQdr
									.removeDimMemberPair((getQuery()
											.getMeasureDim()).getUniqueID());
						} catch (Exception e) {
							throw new QueryRuntimeException(e.getMessage(), e);
						}
						// the expression is not used when both QDRs match
						// on the remaining dimensions
						return qdr.equals(cmpQdr);
					} else {
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Resolves the comparison measure named by the step through getMeasureSourceByID.
		 */
		protected Source getCmpMeasureSource(DataProvider dataProvider) {
			String measure = null;
			measure = ((TwoMeasConditionStep) getStep()).getCmpMeasure();
			return getMeasureSourceByID(measure);
		}
	}

	protected static abstract class TwoMeasConditionGenerator extends
			MeasConditionGenerator {
		public TwoMeasConditionGenerator(DataProvider dataProvider) {
			super(dataProvider);
		}
	}

	protected static abstract class TwoMeasConditionCumulativeGenerator extends
			MeasConditionCumulativeGenerator {
		public TwoMeasConditionCumulativeGenerator(DataProvider dataProvider) {
			super(dataProvider);
		}
	}
}

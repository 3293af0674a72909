/*
 * Builds an OLAP query Source that relates a measure to the value of a related member: a given
 * dimension member, an ancestor at a given level, the hierarchy's top level, or the parent. The
 * evaluator wires a state object to two generators. The main generator asks the state for its
 * selection when no base step is set, and otherwise defers to the inherited evaluation; the
 * cumulative generator always yields an empty source. The state resolves the measure, dimension
 * and hierarchy operands from the step, picks a case by the share member type, and ends each case
 * with the inherited divide. Cases it cannot resolve give a constant empty-string source converted
 * to integers.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import java.text.MessageFormat;
import java.util.Hashtable;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidLevelException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * @hidden
 */
public
class RelationshipShareStepEvaluator extends
	   oracle.dss.dataSource.stepEvaluator.StepEvaluator {

	public RelationshipShareStepEvaluator(DataProvider provider,
			QueryServer owner, Step step, QueryMultiStepTemplate template) {
		// Builds the generator, cumulative generator and state from the same provider, owner, step
		// and template, then hands them to the four-argument constructor.
		this(provider,
				new RelationshipCalcGenerator(provider),
				new RelationshipCalcCumulativeGenerator(provider),
				new RelationshipShareStepState(owner, step, template));
	}

	public RelationshipShareStepEvaluator(DataProvider provider,
			RelationshipCalcGenerator generator,
			RelationshipCalcCumulativeGenerator cumulativeGenerator,
			RelationshipShareStepState state) {
		super (provider, generator, cumulativeGenerator, state);
	}

	public static class RelationshipCalcGenerator extends
		   oracle.dss.dataSource.stepEvaluator.StepEvaluator.StepEvaluatorGenerator {

		public RelationshipCalcGenerator(DataProvider provider) {
			super(provider);
		}


		/**
		 * The cast requires a RelationshipShareStepState; any other state type fails with a
		 * ClassCastException. With no base step, the share source computed by the state is the
		 * whole result.
		 */
		public oracle.olapi.data.source.Source generateSource(MetadataState metadataState) {
			RelationshipShareStepState state = null;
			state = (RelationshipShareStepState)metadataState;
			
			if (state.getBase() == null) {
				// just return the selection
				return state.getSelection(getDataProvider());
			}
			else {
				//do a normal generateSource evaluation of the StepEvaluator
				return super.generateSource(metadataState);
			}
		}
	}

	public static class RelationshipCalcCumulativeGenerator extends
		   oracle.dss.dataSource.stepEvaluator.StepEvaluator.StepEvaluatorCumulativeGenerator {

		public RelationshipCalcCumulativeGenerator(DataProvider provider) {
			super(provider);
		}

		/**
		 * Adds nothing to cumulative evaluation: it returns the provider's empty source whatever
		 * the state holds.
		 */
		public oracle.olapi.data.source.Source generateSource(MetadataState metadataState) {
			return getDataProvider().getEmptySource();
		}
	}

	public static class RelationshipShareStepState extends
		   oracle.dss.dataSource.stepEvaluator.StepEvaluator.StepEvaluatorState {

		public RelationshipShareStepState(QueryServer owner, Step step,
				QueryMultiStepTemplate template) {
			super(owner, step, template);
		}

		public oracle.olapi.data.source.Source getSelection(DataProvider provider) {
			return getRelationshipShareSource(provider);
		}

		/**
		 * Only total and parent shares accept a hierarchy other than the one resolved for the
		 * query. For the other types, a mismatch makes getRelationshipShareSource return the empty
		 * result.
		 */
		protected boolean isAlternateHierarchyValid(int iType) {
			switch (iType) {
			case MEMBERTYPE_TOTAL:
			case MEMBERTYPE_PARENT:
				return true;
			default:
				return false;
			}
		}

		protected oracle.olapi.data.source.Source getRelationshipShareSource(DataProvider prov) {
			// Default result, returned unchanged when the member type is unknown and the switch
			// takes its default branch.
			NumberSource result = prov.createConstantSource("").toIntegerSource(); //$NON-NLS-1$
			RelationshipShareStep rs = (RelationshipShareStep)getStep();

			//
			// Measure
			//
			CalcValue shareMeasureCalcValue = rs.getShareMeasure();
			NumberSource measure = null;
			try {
				// OLAP failures here are rethrown as runtime metadata errors tagged
				// InvalidMeasureException, carrying the measure's string form. An operand that is
				// not numeric fails the cast with ClassCastException instead.
				measure = (NumberSource)CalcStepEvaluatorUtil.getOperandSource(shareMeasureCalcValue,
					getOwner().getQueryEvaluator());
			}
			catch (OLAPException e) {
				throw new MetadataRuntimeException(getQuery(), e.getMessage(), InvalidMeasureException.class,
								CalcStepEvaluatorUtil.getStringValue(shareMeasureCalcValue), rs, null, null, e);
			}


			//
			// Dimension
			//
			CalcValue shareDimension = rs.getShareDimension();
			Source dimension = null;
			try {
				dimension = CalcStepEvaluatorUtil.getOperandSource(shareDimension, 
																	getOwner().getQueryEvaluator());
			}
			catch (OLAPException e) {
				throw new MetadataRuntimeException(getQuery(), e.getMessage(), InvalidDimensionException.class,
												   CalcStepEvaluatorUtil.getStringValue(shareDimension), rs,
												   null, null, e);
			}

			// The member type is read before the hierarchy check, because that check needs it to
			// decide whether a mismatched hierarchy is allowed.
			CalcValue shareHierarchyCalcValue = rs.getShareHierarchy();
			String shareHierarchy = null;
			int type = MEMBERTYPE_UNKNOWN;
			type = getMemberType(rs.getShareMemberType());
			Source h = null;

			// get Hierarchy from RelationshipShareStep
			Class dimDataType = (shareDimension != null) ? shareDimension.getType() : null;
			Class hierDataType = (shareHierarchyCalcValue != null) ? shareHierarchyCalcValue.getType() : null;

			String dimension2;
			// When both the dimension and the hierarchy are given as strings, the hierarchy comes
			// from the query via getHierarchy, and its source is fetched by that ID. Otherwise the
			// names come from the step, and the hierarchy source is resolved as an operand.
			// Example: the step names hierarchy H2, the query resolves H1 and the type is Level,
			// so the result is empty; with type Parent it goes on using H1.
			if (hierDataType == String.class && dimDataType == String.class) {
				dimension2 = (String)shareDimension.getValue();
				try {
					shareHierarchy = getHierarchy(getQuery(), rs);
					// if the hierarchy doesn't match and the member type allows no alternate hierarchy, return "no value"
					if (!shareHierarchy.equals(shareHierarchyCalcValue.getValue()) &&
						!isAlternateHierarchyValid(type)) {
						return prov.createConstantSource("").toIntegerSource(); //$NON-NLS-1$
					}
				} catch (InvalidHierarchyException e) {
					return prov.createConstantSource("").toIntegerSource(); //$NON-NLS-1$
				}
				if (shareHierarchy != null && !shareHierarchy.equals("")) { //$NON-NLS-1$
					try {
						h = getSourceManager().getSourceByID(shareHierarchy);
					}
					catch (QueryException e) {
						throw new MetadataRuntimeException(getQuery(), e.getMessage(), InvalidHierarchyException.class,
														   shareHierarchy, rs, dimension2, null, e);
					}
				}
			}
			else {
				dimension2 = rs.getDimension();
				shareHierarchy = rs.getHierarchy();
				if (shareHierarchy != null && !shareHierarchy.equals("")) { //$NON-NLS-1$
					try {
						h = CalcStepEvaluatorUtil.getOperandSource(shareHierarchyCalcValue, getOwner().getQueryEvaluator());
					}
					catch (OLAPException e) {
						throw new MetadataRuntimeException(getQuery(), e.getMessage(), InvalidHierarchyException.class,
														   CalcStepEvaluatorUtil.getStringValue(shareHierarchyCalcValue),
														   rs, dimension2, null, e);
					}
				}
			}

			// A resolved hierarchy replaces the dimension source, so every later join and relation
			// runs over the hierarchy.
			if (h != null) {
				dimension = h;
			}

			Source nes = null;
			switch (type) {
				case MEMBERTYPE_DIMMEMBER:
					nes = null;

					// convert PSR member IDs through the PSR ID mapping
					CalcValue member = rs.getShareDimensionMember();
					String memberUID = CalcStepEvaluatorUtil.getStringValue(member);
					String driverType = MMUtilities._getDriverType(memberUID);

					// Only member IDs whose driver type is "PSR" are remapped, using the "psr2aw"
					// table stored on the metadata root.
					if ((memberUID != null) && (driverType != null) && (driverType.equals("PSR")))
					{
						memberUID = Utility.convertIDs(memberUID,(Hashtable) getQuery().getMetadataManager().getMDRoot().getObjPropertyValue("psr2aw"));
					}

					try {
						// In unique-value mode the member ID becomes a unique value. For a QDR it
						// is built from the QDR's first dimension and that member's hierarchy and
						// level. Otherwise it uses the step's dimension, hierarchy and
						// share-member level, and throwLocalStepException is called when no level
						// is set.
						if (isUniqueValueMode()) {
							if (member.getType() == OlapQDR.class) {
								OlapQDR odr = (OlapQDR)member.getValue();
								String r = (String)odr.getDimensions().nextElement();
								OlapQDRMember m = (OlapQDRMember)odr.getDimMember(r);
								memberUID = getSourceManager().getUniqueValue(r, (String)m.getHierarchy(),
																 (String)m.getLevel(), memberUID);
							}
							else {
								CalcValue level = rs.getShareMember(); // the share member holds a level here
								if (level != null) {
									memberUID = getSourceManager().getUniqueValue(dimension2, shareHierarchy, level.toString(), memberUID);
								}
								else {
									throwLocalStepException();
								}
							}
						}
					}
					catch (OLAPException e) {
						throw new QueryRuntimeException(e.getMessage(), e);
					}
					// A null ID is reported as InvalidMetadataException, with the localized
					// message formatted with the member's text.
					if (memberUID == null) {
						String memValue = (member == null) ? null : member.toString();
						throw new MetadataRuntimeException(getQuery(), MessageFormat.format(getQuery().getQueryManager().
																getResourceString("Invalid member specified"),
																							new String[] { memValue }),
														   InvalidMetadataException.class, memValue, rs,
														   dimension2, shareHierarchy, null);
					}
					nes = prov.createConstantSource(memberUID);
					// Fixing the dimension to the constant member gives that member's measure
					// value in every cell, and that value is passed to divide as the second
					// operand.
					result = measure.join(dimension, nes);
					result = divide(prov, measure, result);
					break;
				case MEMBERTYPE_LEVEL:
					CalcValue level = rs.getShareMember();
					Source levelSource = null;
					try {
						levelSource = CalcStepEvaluatorUtil.getOperandSource(level, getOwner().getQueryEvaluator());
					} catch (QueryException e) {
						throw new MetadataRuntimeException(getQuery(), e.getMessage(), InvalidLevelException.class,
														   CalcStepEvaluatorUtil.getStringValue(level), rs,
														   dimension2, shareHierarchy, e);
					}
					// The ancestors are narrowed to those at the requested level and joined with
					// the measure, and maximum collapses them to one value per cell. If the level
					// source is null, the result stays empty.
					nes = getAncestorsRelationSource(dimension2, shareHierarchy, getQuery(), getOwner().getQueryEvaluator(), dimension, rs);
					result = prov.createConstantSource("").toIntegerSource(); //$NON-NLS-1$
					if(levelSource != null) {
					nes = levelSource.selectValues(nes);
					nes = measure.join(nes);
					nes = ((NumberSource)nes).maximum();
					result = divide(prov, measure, (NumberSource)nes);
					}
					break;
				case MEMBERTYPE_TOTAL:
					nes = getAncestorsRelationSource(dimension2, shareHierarchy, getQuery(), getOwner().getQueryEvaluator(), dimension, rs);
					MDHierarchy mdHier = null;
					try {
						// The first level returned by getLevels is taken as the top level, and the
						// ancestors restricted to it give the total. Missing hierarchy metadata,
						// or no levels, leaves the result empty.
						mdHier = (MDHierarchy)getQuery().getMDObject("Unique ID", shareHierarchy, "Hierarchy");
					}
					catch (MetadataManagerException e) {
						throw new MetadataRuntimeException(getQuery(), e.getMessage(),
							InvalidHierarchyException.class, shareHierarchy, rs, dimension2, null, e);
					}
					result = prov.createConstantSource("").toIntegerSource(); //$NON-NLS-1$
					if (mdHier != null) { //may be null
						MDLevel[] levels = null;
						try {
							levels = mdHier.getLevels();
						}
						catch (MetadataManagerException e) {
							throw new MetadataRuntimeException(getQuery(), e.getMessage(),
									InvalidHierarchyException.class, shareHierarchy, rs, dimension2, null, e);
						}
						if (levels != null && levels.length > 0) {
							Source topLevel = null;
							try {
								topLevel = getSourceManager().getSourceByID(levels[0].getUniqueID());
							} catch (QueryException e) {
								throw new MetadataRuntimeException(getQuery(), e.getMessage(),
										InvalidLevelException.class, levels[0].getUniqueID(), rs,
										dimension2, shareHierarchy, e);
							}
							if (topLevel != null) {
								nes = topLevel.selectValues(nes);
								nes = measure.join(nes);
								result = divide(prov, measure, (NumberSource)nes);
							}
						}
					}
					break;
				case MEMBERTYPE_PARENT:
					nes = getParentRelationSource(dimension2, shareHierarchy, getQuery(), getOwner().getQueryEvaluator(), dimension, rs);
					result = prov.createConstantSource("").toIntegerSource(); //$NON-NLS-1$
					if (nes != null) {
						// members without a parent fall back to themselves
						StringSource ss1 = nes.hasValue().implies(nes.toStringSource(), (StringSource)dimension.value());
						result = measure.join(dimension, ss1);
						result = divide(prov, measure, result);
					}
					break;
				default:
					break;
			}

			return result;
		}

		/**
		 * Maps the step's type text to a constant. The comparison is case-sensitive, a null
		 * CalcValue or unknown text gives MEMBERTYPE_UNKNOWN, and a non-String value fails the
		 * cast.
		 */
		private int getMemberType(CalcValue memberType) {
			int type = MEMBERTYPE_UNKNOWN;

			if(memberType != null) {
				String tempType = (String)memberType.getValue();
				if (tempType.equals("Total")) { //$NON-NLS-1$
					type = MEMBERTYPE_TOTAL;
				}
				else if (tempType.equals("Parent")) { //$NON-NLS-1$
					type = MEMBERTYPE_PARENT;
				}
				else if (tempType.equals("Level")) { //$NON-NLS-1$
					type = MEMBERTYPE_LEVEL;
				}
				else if (tempType.equals("DimMember")) { //$NON-NLS-1$
					type = MEMBERTYPE_DIMMEMBER;
				}
			}
			return type;
		}

	}

	/**
	 * Member-type codes produced by getMemberType; the switch in getRelationshipShareSource
	 * branches on them.
	 */
	protected static final int MEMBERTYPE_UNKNOWN 		= -1;
	protected static final int MEMBERTYPE_TOTAL			= 0;
	protected static final int MEMBERTYPE_PARENT		= 1;
	protected static final int MEMBERTYPE_LEVEL			= 2;
	protected static final int MEMBERTYPE_DIMMEMBER		= 3;
}

package oracle.dss.dataSource.calcStepEvaluator;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidLevelException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.stepEvaluator.StepEvaluator;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RankStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

//
// Evaluator for the rank calc step type.
//
public class RankStepEvaluator extends StepEvaluator
{
	// Rank orders.
	protected static final int RANKORDER_UNKNOWN = -1;
	protected static final int RANKORDER_ASCENDING = 0;
	protected static final int RANKORDER_DESCENDING = 1;
	
	// Within types.
	protected static final int WITHINTYPE_UNKNOWN = -1;
	protected static final int WITHINTYPE_TOTAL = 0;
	protected static final int WITHINTYPE_PARENT = 1;
	protected static final int WITHINTYPE_LEVEL = 2;
	
	//********* RankStepEvaluator public methods
	
	// Public constructor.
	
	public RankStepEvaluator(DataProvider dataProvider, QueryServer queryServer,
		Step step, QueryMultiStepTemplate template)
	{
		// Each evaluator gets its own generator, cumulative generator and state, and all of them
		// share the same DataProvider.
		this(dataProvider, new RankGenerator(dataProvider),
			new RankCumulativeGenerator(dataProvider),
			new RankStepState(queryServer,step,template));
	}
	
	// Public constructor taking the generators and state.
	
	public RankStepEvaluator(DataProvider dataProvider,
		RankGenerator generator, RankCumulativeGenerator cumulativeGenerator,
		RankStepState state)
	{
		super(dataProvider,generator,cumulativeGenerator,state);
	}

	//********* RankGenerator class
	
	// Public grouping.
	
	public static class RankGenerator extends StepEvaluator.StepEvaluatorGenerator
	{
		//********* RankGenerator public methods
		
		// Public constructor.
		
		public RankGenerator(DataProvider dp)
		{
			super(dp);
		}
		
		// Public instance method.
		
		public Source generateSource(MetadataState state)
		{
			RankStepState rsstate = (RankStepState)state;
			
			// Without a base, the rank source is built straight from the step; with a base, the
			// base class handles generation.
			if (rsstate.getBase() == null)
				return rsstate.getSelection(getDataProvider());
			else
				return super.generateSource(state);
		}
	}
	
	//********* RankCumulativeGenerator class
	
	// Public grouping.
	
	public static class RankCumulativeGenerator extends StepEvaluator.StepEvaluatorCumulativeGenerator
	{
		//********* RankCumulativeGenerator public methods
		
		// Public constructor.
		
		public RankCumulativeGenerator(DataProvider dp)
		{
			super(dp);
		}
		
		// Public instance method.
		
		public Source generateSource(MetadataState state)
		{
			// Rank steps add no cumulative selection, so this always yields the empty source.
			return getDataProvider().getEmptySource();
		}
	}
	
	//********* RankStepState class
	
	// Public grouping.
	
	public static class RankStepState extends StepEvaluator.StepEvaluatorState
	{
		//********* RankStepState public methods
		
		// Public constructor.
		
		public RankStepState(QueryServer queryServer, Step step,
			QueryMultiStepTemplate template)
		{
			super(queryServer,step,template);
		}
		
		// Public method for use by the RankGenerator class.  It delegates to the
		// protected method getRankStepSource() below.

		public Source getSelection(DataProvider dp)
		{
			return getRankStepSource(dp);
		}
		
		// Protected method that builds the rank source; it can be overridden by
		// derived classes.

		protected Source getRankStepSource(DataProvider dp)
		{
			// Create the variables.

			NumberSource ms = null;
			Source bs = null;
			Source hierBS = null;
			Source rs = null;
			// This is the default result, a constant 0, returned when the within type is not
			// Total, Parent or Level.
			Source ds = dp.createConstantSource(0);

			// Get the RankStep object that is being processed.
			
			RankStep	rankStep = (RankStep)getStep();

			// Get the value to be ranked.
			
			CalcValue measureCV = rankStep.getRankMeasure();
			try
			{
				// The measure must resolve to a NumberSource because it drives the sort. Only
				// OLAPException is rewrapped here, as InvalidMeasureException.
				ms = (NumberSource)CalcStepEvaluatorUtil.getOperandSource(measureCV, getOwner().getQueryEvaluator());
			}
			catch (OLAPException e)
			{
				throw new MetadataRuntimeException(getQuery(),
					e.getMessage(), InvalidMeasureException.class,
					CalcStepEvaluatorUtil.getStringValue(measureCV), getStep(), null, null, e);
			}
			
			// Get the dimension/hierarchy/level of the dimension. We allow a possible hierarchy to be
			// here. If so, then we need the dimension too.
			
			CalcValue	dimCV = rankStep.getRankDimension();
			try
			{
				bs = CalcStepEvaluatorUtil.getOperandSource(dimCV, getOwner().getQueryEvaluator());
			}
			catch (OLAPException e)
			{
				throw new MetadataRuntimeException(getQuery(),
					e.getMessage(), InvalidDimensionException.class,
					CalcStepEvaluatorUtil.getStringValue(dimCV), getStep(), null, null, e);
			}
			
			// See if we have a hierarchy in the CalcValue.
			CalcValue	hierCV = rankStep.getRankHierarchy();
			String hier = null;
			String dim = null;
			
			// The dimension path runs only when both the hierarchy and the dimension values are
			// Strings. Otherwise dim and hier come from the step itself.
			if ( hierCV != null && 
					hierCV.getType() == String.class && dimCV.getType() == String.class )
			{
				// Both type must be String, otherwise assume things will be OK at the
				// lower level.
				dim = (String)dimCV.getValue();
				
				try
				{
					hier = getHierarchy(getQuery(), rankStep);
				}
				catch (InvalidHierarchyException e)
				{
					// No hierarchy could be found: return an empty string
					// converted to an integer source.
					return dp.createConstantSource ("").toIntegerSource();
				}
				
				if (hier != null && !hier.equals(""))
				{
					try
					{
						// The lookup uses the dimension's String value and the hierarchy name; any
						// failure is reported as InvalidHierarchyException naming both.
						hierBS = getSourceManager().getAliasedHierarchy((String)dimCV.getValue(), hier);
					}
					catch (Exception e)
					{
						throw new MetadataRuntimeException(getQuery(),
							e.getMessage(), InvalidHierarchyException.class,
							hier, getStep(), dim, null, e);
					}
				}
			}
			else
			{
				// Take the dimension and hierarchy from the step and resolve the
				// hierarchy CalcValue, if a hierarchy is set.
				dim = rankStep.getDimension();
				// In this branch hierCV is resolved only when the step names a non-empty
				// hierarchy.
				hier = rankStep.getHierarchy();
				
				if ( hier != null && !hier.equals("") )
				{
					try
					{
						hierBS = CalcStepEvaluatorUtil.getOperandSource(
								hierCV,
								getOwner().getQueryEvaluator());
					}
					catch (Exception e)
					{
						throw new MetadataRuntimeException(getQuery(),
							e.getMessage(), InvalidHierarchyException.class,
							CalcStepEvaluatorUtil.getStringValue(hierCV), getStep(), dim, null, e);
					}
				}
			}
			
			// Go after the level, if any.
			
			CalcValue	levCV = rankStep.getRankLevel();
			// A null value, a non-String value or "AllLevels" leaves rs null, so the level case
			// ranks without the ancestor restriction.
			if ( levCV != null && levCV.getValue() != null && 
					levCV.getValue() instanceof String && 
					!levCV.getValue().equals( "AllLevels") )
			{
				try
				{
					rs = CalcStepEvaluatorUtil.getOperandSource(levCV,getOwner().getQueryEvaluator());
				}
				catch (OLAPException e)
				{
					throw new MetadataRuntimeException(getQuery(),
						e.getMessage(), InvalidLevelException.class,
						CalcStepEvaluatorUtil.getStringValue(levCV), getStep(), dim, hier, e);
				}
			}
			
			// Get the within type and rank order (ascending/descending).
			
			int withinType = getWithinType(rankStep.getRankWithinType());
			
			// A resolved hierarchy replaces the dimension source.
			if ( hierBS != null )
				bs = hierBS;
						
			// Any value other than "Descending", including UNKNOWN, falls to the ascending sort
			// below.
			int rankOrder = getRankOrder(rankStep.getRankOrder());

			// The source to be sorted: the hierarchy by ID if one is named, otherwise
			// the dimension/hierarchy source from above.
			Source sortBS = bs;
			// Whenever a hierarchy name is known, the sort runs on the source looked up by that
			// ID, even if hierBS stayed null. The level case still passes bs, not sortBS, to the
			// ancestor lookup.
			if ( hier != null && !hier.equals("") )
			{
				try
				{
					sortBS = getSourceManager().getSourceByID(hier);
				}
				catch (QueryException e)
				{
					throw new MetadataRuntimeException(getQuery(),
						e.getMessage(), InvalidHierarchyException.class,
						hier, getStep(), dim, null, e);
				}
			}

			// Depending on rank order input value, we will give sort results.
			Source bsSorted;
			
			if ( rankOrder == RANKORDER_DESCENDING )
			{
				// Queries reporting is9204() take the two-argument sort with false; keep this
				// split matched in both order branches.
				if (getQuery().is9204())
					bsSorted = sortBS.sortDescending(ms, false);
				else
					bsSorted = sortBS.sortDescending(ms);
			}
			else
			{
				// This is the same version split as in the descending branch.
				if (getQuery().is9204())
					bsSorted = sortBS.sortAscending(ms, false);
				else
					bsSorted = sortBS.sortAscending(ms);
			}
			
			// Now again process the within based on the input.
			switch (withinType)
			{
			// nothing left to be done if we are at total.
			case WITHINTYPE_TOTAL:
				// Rank is the member's position in the sorted list. For example, values 30, 10, 20
				// sorted descending become 30, 20, 10, so the member holding 10 lands last.
				return bsSorted.positionOfValues(sortBS.value());
				
			// Positions are taken after joining the sorted list by the parent relation, so ranking
			// counts within each parent.
			case WITHINTYPE_PARENT:
				// First we must get the parent relation.
				Source psrsFromParent;
				
				try
				{
					// dim and hier are whichever values the hierarchy section above settled on; a
					// failure is reported against the hierarchy.
					psrsFromParent = getSourceManager().getParentRelationSource(dim, hier, false);
				}
				catch (Exception e)
				{
					throw new MetadataRuntimeException(getQuery(),
						e.getMessage(), InvalidHierarchyException.class,
						hier, getStep(), dim, null, e);
				}

				// With use sorted and join'ed by parent.
				bsSorted = bsSorted.join(psrsFromParent,psrsFromParent);
				
				// Our query will return the position based on the current hierarchy, so
				// lets do the join.
				Source joinSource = bsSorted.position().join(bsSorted,sortBS.value());
				ds = joinSource;				
				break;

			case WITHINTYPE_LEVEL:
				// Look at the level we have. We may have one from the previous section or
				// we may need to obtain and join the level form the dimension.
				
				Source levelFromDim;
				
				// In this case, we must obtain the level relation since it is the varying
				// factor in this context.
				
				try
				{
					// Both branches below need the level relation, so a failure here is reported
					// as InvalidHierarchyException.
					levelFromDim = getSourceManager().getLevelRelationSource(dim, hier, false);
				}
				catch (Exception e)
				{
					throw new MetadataRuntimeException(getQuery(),
						e.getMessage(), InvalidHierarchyException.class,
						hier, getStep(), dim, null, e);
				}
				
				// We've got something in the input.
				
				if ( rs != null )
				{
					// Restrict the level to the ancestors of the ranked members.
					Source q = getAncestorsRelationSource(dim, hier, getQuery(),
						getOwner().getQueryEvaluator(), bs, rankStep);
						
					// Only level members that are ancestors of the ranked members are kept before
					// the joins.
					rs = rs.selectValues(q);
					bsSorted = bsSorted.join(rs,rs);
					bsSorted = bsSorted.join(levelFromDim,levelFromDim);
					q = bsSorted.position().join(bsSorted,sortBS.value());
					NumberSource ns = (NumberSource)q;
					// The cast requires the joined position source to be numeric; maximum()
					// reduces it to the highest position.
					ds = ns.maximum();
				}
				else
				{
					// I have to join the value of bsSorted by the level.
					bsSorted = bsSorted.join(levelFromDim,levelFromDim);
					
					// Our query will return the position based on the current hierarchy, so
					// lets do the join.
					Source joinSource1 = bsSorted.position().join(bsSorted,sortBS.value());
					ds = joinSource1;
				}
				
				break;
			}
			// Parent, Level and any unrecognised within type reach this point; an unrecognised
			// type returns the constant 0 from the top.
			return ds;
		}
		
		//********* RankStepState private methods
		
		// This method translates the rank order pseudo-constants.
		
		private int getRankOrder(CalcValue rankOrderCV)
		{
			int rankOrder = RANKORDER_UNKNOWN;
			if (rankOrderCV != null)
			{
				// The value must be a String. Matching is exact and case-sensitive, and any other
				// text leaves UNKNOWN.
				String rankOrderStr = (String)rankOrderCV.getValue();
				if (rankOrderStr.equals("Ascending"))
					rankOrder = RANKORDER_ASCENDING;
				else if (rankOrderStr.equals("Descending"))
					rankOrder = RANKORDER_DESCENDING;
			}
			return rankOrder;
		}
		
		// This method translates the within type pseudo-constants.
		
		private int getWithinType(CalcValue withinTypeCV)
		{
			int withinType = WITHINTYPE_UNKNOWN;
			if (withinTypeCV != null)
			{
				// The same rules apply here: any unmatched text leaves UNKNOWN, which no case of
				// the within switch handles.
				String withinTypeStr = (String)withinTypeCV.getValue();
				if (withinTypeStr.equals("Total"))
					withinType = WITHINTYPE_TOTAL;
				else if (withinTypeStr.equals("Parent"))
					withinType = WITHINTYPE_PARENT;
				else if (withinTypeStr.equals("Level"))
					withinType = WITHINTYPE_LEVEL;
			}
			return withinType;
		}
	}
}

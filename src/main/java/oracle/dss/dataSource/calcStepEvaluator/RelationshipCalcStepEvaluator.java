/*
 * Builds an OLAP number source that compares two operand measures of a relationship calc step. The
 * evaluator wires together a generator, a cumulative generator and a state. When the state has no
 * base, the generator asks the state for its selection. The state resolves the left and right
 * operands to NumberSources and combines them according to the step's type code, as a difference,
 * a difference over an absolute value, or a plain ratio. The cumulative generator always returns
 * the data provider's empty source, and any failure to resolve an operand is rethrown as a
 * MetadataRuntimeException tagged with InvalidMeasureException.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import java.text.MessageFormat;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.stepEvaluator.StepEvaluator;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipCalcStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

//
// Evaluator for the relationship calc step types.
//
public class RelationshipCalcStepEvaluator extends StepEvaluator
{
	//********* RelationshipCalcStepEvaluator public methods
	
	// Public constructor.
	
	public RelationshipCalcStepEvaluator(DataProvider dataProvider,
		QueryServer queryServer, Step step, QueryMultiStepTemplate template)
	{
		// The convenience constructor builds a new generator pair bound to the same data provider,
		// plus a state that wraps the step, so each evaluator gets its own instances.
		this(dataProvider, new RelationshipCalcGenerator(dataProvider), 
				new RelationshipCalcCumulativeGenerator(dataProvider),
				new RelationshipCalcStepState(queryServer,step,template));
	}
	
	// Public constructor taking the generators and state.
	
	public RelationshipCalcStepEvaluator(DataProvider dataProvider,
			RelationshipCalcGenerator generator, RelationshipCalcCumulativeGenerator cumulativeGenerator,
			RelationshipCalcStepState state)
	{
		super(dataProvider,generator,cumulativeGenerator,state);
	}
	
	//********* RelationshipCalcGenerator class
	
	// Public grouping.
	
	public static class RelationshipCalcGenerator extends StepEvaluator.StepEvaluatorGenerator
	{
		//********* RelationshipCalcGenerator public methods
		
		// Public constructor.
		
		public RelationshipCalcGenerator(DataProvider dp)
		{
			super(dp);
		}
		
		// Public instance method.
		
		public Source generateSource(MetadataState state)
		{
			RelationshipCalcStepState rcsstate = (RelationshipCalcStepState)state;
			
			// With no base, the step's own computed source is the result; otherwise generation
			// falls back to the superclass.
			if (rcsstate.getBase() == null)
				return rcsstate.getSelection(getDataProvider());
			else
				return super.generateSource(state);
		}
	}
	
	//********* RelationshipCalcCumulativeGenerator class
	
	// Public grouping.
	
	public static class RelationshipCalcCumulativeGenerator extends StepEvaluator.StepEvaluatorCumulativeGenerator
	{
		//********* CumulativeGenerator public methods
		
		// Public constructor.
		
		public RelationshipCalcCumulativeGenerator(DataProvider dp)
		{
			super(dp);
		}
		
		// Public instance method.
		
		public Source generateSource(MetadataState state)
		{
			// The state is ignored, so this step contributes no cumulative selection.
			return getDataProvider().getEmptySource();
		}
	}
	
	//********* RelationshipCalcStepState class
	
	// Public grouping.
	
	public static class RelationshipCalcStepState extends StepEvaluator.StepEvaluatorState
	{
		//********* RelationshipCalcStepState public methods
		
		// Public constructor.
		
		public RelationshipCalcStepState(QueryServer queryServer, Step step,
				QueryMultiStepTemplate template)
		{
			super(queryServer,step,template);
		}
		
		// Public method for use by the RelationshipCalcGenerator class.  It delegates
		// to the protected method getRelationshipCalcStepSource() below.

		public Source getSelection(DataProvider dp)
			{
				return getRelationshipCalcStepSource(dp);
			}
			
			// Protected method that builds the relationship calc source; it can be
			// overridden by derived classes.

			protected Source getRelationshipCalcStepSource(DataProvider dp)
		{
			NumberSource ms = null;
			
			RelationshipCalcStep relationshipCalcStep = (RelationshipCalcStep)getStep();
			// A missing step yields null rather than an exception.
			if (relationshipCalcStep == null)
				return null;
					
			NumberSource c1 = null;
			NumberSource c2 = null;
			
			CalcValue lvo = relationshipCalcStep.getLeftOperand();
			// The cast sits inside the try, so an operand that does not resolve to a NumberSource
			// is reported the same way as one that fails to resolve.
			try { c1 = (NumberSource)CalcStepEvaluatorUtil.getOperandSource(lvo, getOwner().getQueryEvaluator()); }
			catch (Exception e)
			{
				// The message comes from the localized resource string, formatted with the
				// operand's string value.
				throw new MetadataRuntimeException(getQuery(),
					MessageFormat.format(getQuery().getQueryManager().getResourceString(
					"Invalid measure specified"),new String[] { (lvo==null) ? null : CalcStepEvaluatorUtil.getStringValue(lvo) }),
					InvalidMeasureException.class, lvo.toString(), getStep(), null, null, e);
			}
			CalcValue rvo = relationshipCalcStep.getRightOperand();
			try { c2 = (NumberSource)CalcStepEvaluatorUtil.getOperandSource(rvo, getOwner().getQueryEvaluator()); }
			catch (Exception e)
			{
				throw new MetadataRuntimeException(getQuery(),
					MessageFormat.format(getQuery().getQueryManager().getResourceString(
					"Invalid measure specified"),new String[] { (rvo==null) ? null : CalcStepEvaluatorUtil.getStringValue(rvo) }),
					InvalidMeasureException.class, rvo.toString(), getStep(), null, null, e);
			}
			
			// If either operand resolved to null, the result is null before any arithmetic is
			// built.
			if (c1 == null || c2 == null)
				return null;
			
			int stepType = relationshipCalcStep.getType();
			// Type codes not listed here leave ms null, so the method returns null. Example with
			// c1=120 and c2=-100: codes 500, 508 and 511 give 220, while 502, 504 and 512 pass 220
			// and 100 to divide.
			switch ( stepType )
			{
			case 500:
			case 508:
			case 511:
				ms = c1.minus(c2);
				break;
			case 502:
			case 504:
			case 512:
				NumberSource ms1 = c1.minus(c2);
				NumberSource ms2 = c2.abs();
				ms = divide(dp, ms1, ms2);
				break;
			// Code 503 reverses the roles of the operands. For example, with c1=80 and c2=100 it
			// passes 20 and 80 to divide.
			case 503:
				NumberSource ms3 = c2.minus(c1);
				NumberSource ms4 = c1.abs();
				ms = divide(dp, ms3, ms4);
				break;
			// As the last case, 506 needs no break; it passes both operands unchanged to divide.
			case 506:
				ms = divide(dp, c1, c2);
			}
			
			return ms;
		}
	}
}

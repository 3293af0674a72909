/*
 * Turns a measure value range step into an Olap DML test for an analytic workspace, and from that
 * a boolean OLAP API predicate. getOlapDMLPredicate resolves the measure and dimension AW names,
 * qualifies the measure by the step's QDR and compares it with the two bounds. getOlapDMLCondition
 * wraps that test in an OLAP_EXPRESSION yielding 1 or 0, and getSubPredicate feeds the condition
 * to the source manager and keeps values equal to 1. When expressions can't be used or the
 * condition is null, getSubPredicate falls back to the superclass.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;

// measurevaluerange step evaluator for analytic workspaces
public class AWMeasValRangeStepEvaluator extends MeasValRangeStepEvaluator
{

// constructor: pass in the step generator, cumulative generator, and state
public AWMeasValRangeStepEvaluator(DataProvider db, QueryServer stepServer, Step step, QueryMultiStepTemplate template)
  {
  // Supplies the AW-specific generator, cumulative generator and state to the superclass; both
  // generators share one data provider.
  super(db,new AWMeasValRangeGenerator(db), new AWMeasValRangeCumulativeGenerator(db), new AWMeasValRangeStepState(stepServer, step, template));
  }

// measurevaluerange state class
protected static class AWMeasValRangeStepState extends MeasValRangeStepState implements AWStepEvaluatorInterface
{

// constructor
public AWMeasValRangeStepState(QueryServer stepServer, Step step, QueryMultiStepTemplate template)
  {
  super(stepServer, step, template);
  }

/*----------------------------------------------------------------------------
 * 
 * Method:  getOlapDMLPredicate(Step step, MetadataManagerServices inDataBase)
 *
 * Class: AWMeasValRangeStepState
 *
 * Returns: String Olap DML predicate representation for this step.
 *
 * Description: Returns the Olap DML predicate representation
         for this step.
 *
 *--------------------------------------------------------------------------*/
public String getOlapDMLPredicate(Step step, MetadataManagerServices inDataBase)
  {
  // big hairy if statements to handle possible outcome of step
  // predicate.

  if(step != null)
    {
    MeasValRangeStep myStep = (MeasValRangeStep)step;
 
    // get step information
    String measure    = myStep.getMeasure();
    String dim        = myStep.getDimension(); 
    OlapQDR qdr       = myStep.getQDR(); 

    // Without a measure, dimension or QDR no qualified measure can be formed, so no predicate is
    // produced.
    if((measure == null) || (dim == null) || (qdr == null))
      {
      return null;  
      }

    String qual = null; 
   
    // get the AW object names of the measure and dimension and build the qualified measure
    try
      {
      MDMeasure mymeas = (MDMeasure)getQuery().getMDObject("Unique ID", 
                                      measure, 
                                      "Measure");
      MDDimension mydim = (MDDimension)getQuery().getMDObject("Unique ID", 
                                      dim, 
                                      "Dimension");
      if((mymeas == null) || (mydim == null))
        {
        return null; 
        }
      // getDMLQdr combines the QDR with the measure and dimension AW object names into the
      // qualified measure used on both sides of the range test.
      qual = getDMLQdr(qdr, mymeas.getAWObjectName(), mydim.getAWObjectName());
      if(qual == null) 
        return null; 
      }
    catch(MetadataManagerException mme)
      {
      // Metadata lookup failures are not propagated; they just mean no DML predicate.
      return null; 
      }

    Object startVal = myStep.getRangeStartValue();
    Object endVal = myStep.getRangeEndValue();
    // swap operands, maybe
    if (swapOperands(startVal,endVal))
      {
      // When swapOperands reports true, the bounds are exchanged so the former end value becomes
      // the first bound below.
      Object ooObj = startVal;
      startVal = endVal;
      endVal = ooObj;
      }

    int operand = -1; 

    operand = myStep.getCmpOperator();

    String startExpr = null; 
    String endExpr = null; 
    String predExpr = null;                  
    // Both bounds are rendered by getDMLExpressionString before being spliced into the text.
    startExpr = getDMLExpressionString(startVal);
    endExpr =   getDMLExpressionString(endVal); 

    switch(operand)
      {
      case 0: 
        {
        // Operator 0 keeps values inside the closed range; with qualified measure q and bounds 10
        // and 20 this gives q GE 10 AND q LE 20.
        predExpr = qual + " GE " + startExpr + " AND " + qual + " LE " + endExpr;
        break; 
        }
    case 1: 
        {
        // Operator 1 is the complement, q LT 10 OR q GT 20, so a value equal to a bound fails the
        // test.
        predExpr = qual + " LT " + startExpr + " OR " + qual + " GT " + endExpr;
        break; 
        }
    default:
      // Any other operator has no DML form here, so null is returned.
      return null;
      }

     return predExpr;
    }
  else
    {
    return null; 
    }  
  }

/*----------------------------------------------------------------------------
 * 
 * Method:  getOlapDMLCondition(Step step, MetadataManagerServices inDataBase)
 *
 * Class: AWMeasValRangeStepState
 *
 * Returns: String olap DML condition representation for this step.
 *
 * Description: Returns the olap DML condition representation
         for this step.
 *
 *--------------------------------------------------------------------------*/
public String getOlapDMLCondition(Step step, MetadataManagerServices inDataBase)
  {
  StringBuffer condBuffer = new StringBuffer(); 
  condBuffer.append("OLAP_EXPRESSION(R2C, 'if ");
  String pred = getOlapDMLPredicate(step, inDataBase);
  if(pred == null)
    return null; 
  condBuffer.append(pred);
  // Example: q GE 10 AND q LE 20 becomes OLAP_EXPRESSION(R2C, 'if q GE 10 AND q LE 20 THEN 1 ELSE
  // 0').
  condBuffer.append(" THEN 1 ELSE 0')");
  return condBuffer.toString();     
  }

  @Override
  public BooleanSource getSubPredicate(DataProvider dp, MeasConditionStep step)
    {
    // When OLAP expressions cannot be used, the superclass predicate is returned instead.
    if(cantUseOlapExpression())
      {
      return super.getSubPredicate(dp, step);
      }
    String limitStatement = null; 
    limitStatement = getOlapDMLCondition(step, getQuery().getMetadataManager());
    if(limitStatement == null)
      return super.getSubPredicate(dp, step);
    try
      {
      if (getQuery().isDebugMode())
          System.out.println("DMLSTRING: "+limitStatement);
      // An asymmetric QDR has the expression evaluated against the measure, otherwise against the
      // step's dimension; either way eq(1) turns the 1/0 result into a boolean source.
      if(isStepAsymmetric((MeasValRangeStep) step))
        return ((NumberSource)getSourceManager().getOlapExpressionMeasureSource(limitStatement, ((MeasValRangeStep)step).getMeasure())).eq(1);
      else
        return ((NumberSource)getSourceManager().getOlapExpressionSource(limitStatement, step.getDimension())).eq(1);
      }
    catch(Exception e)
      {
      // Failures while building the expression source are printed and rethrown unchecked as
      // QueryRuntimeException, keeping the cause.
      e.printStackTrace();
      throw new QueryRuntimeException(e.getMessage(), e); 
      }
    }


    protected boolean isStepAsymmetric(MeasValRangeStep inStep)
      {
      // Only whether isQDRAsymmetric returns non-null is used to decide asymmetry.
      if (Selection.isQDRAsymmetric(inStep.getDimension(), inStep.getQDR(), null) != null)
        return true;
      else
        return false;
       }

}

// measurevaluerange step generator
protected static class AWMeasValRangeGenerator extends MeasValRangeGenerator 

{

// constructor: pass in datatprovider
public AWMeasValRangeGenerator(DataProvider dataProvider)
  {
  super(dataProvider);
  }
}

// CumulativeMeasureValueRangeGenerator
protected static class AWMeasValRangeCumulativeGenerator extends MeasValRangeCumulativeGenerator

{
// constructor: pass in data provider 
public AWMeasValRangeCumulativeGenerator(DataProvider dataProvider)
  {
  super(dataProvider);
  }
}

}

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
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;

// measurevalue step evaluator for analytic workspaces
public class AWMeasValStepEvaluator extends MeasValStepEvaluator

{

// constructor: pass in the step generator, cumulative generator, and state
public AWMeasValStepEvaluator(DataProvider db, QueryServer stepServer, Step step, QueryMultiStepTemplate template)
  {
  // Each evaluator gets its own generator and cumulative generator, built on the same data
  // provider, plus a step state.
  super(db, new AWMeasValGenerator(db), new AWMeasValCumulativeGenerator(db), new AWMeasValStepState(stepServer, step, template));
  }

// measurevalue state class
protected static class AWMeasValStepState extends MeasValStepState implements AWStepEvaluatorInterface

{

// constructor
public AWMeasValStepState(QueryServer stepServer, Step step, QueryMultiStepTemplate template)
  {
  super(stepServer, step, template);
  }

/*----------------------------------------------------------------------------
 * 
 * Method:  getOlapDMLPredicate(Step step, MetadataManagerServices inDataBase)
 *
 * Class: AWMeasValStepState
 *
 * Returns: olap DML predicate representation for this step.
 *
 * Description: Returns the olap DML predicate representation
         for this step.
 *
 *--------------------------------------------------------------------------*/
public String getOlapDMLPredicate(Step step, MetadataManagerServices inDataBase)
  {

  // big hairy if statements to handle possible outcome of step
  // predicate.
  
  if(step != null)
    {
    MeasValStep myStep = (MeasValStep)step;

    // get step information
    String measure    = myStep.getMeasure();
    String dim        = myStep.getDimension(); 
    OlapQDR qdr       = myStep.getQDR(); 

    // A measure, a dimension and a QDR are all required to build a predicate.
    if((measure == null) || (dim == null) || (qdr == null))
      return null; 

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
        return null; 

      // The measure's AW object is qualified by the QDR against the dimension's AW object. A null
      // result means no predicate.
      qual = getDMLQdr(qdr, mymeas.getAWObjectName(),  mydim.getAWObjectName());
      if(qual == null)
        return null;
      }
    catch(MetadataManagerException mme)
      {
      return null; 
      }

    Object cmpVal     = myStep.getCmpValue(); 

    int operand = -1; 

    String cmpExpr = null; 
    String predExpr = "";                  
    cmpExpr = getDMLExpressionString(cmpVal);

    operand = myStep.getCmpOperator();
    // Operators 0 to 5 are binary comparisons that are written between the qualified measure and
    // the value. Operators 6 to 8 are string tests that form a whole predicate on their own.
    switch(operand)
      {
      case 0: 
        predExpr = " GT ";
        break; 
    case 1: 
        predExpr = " LT ";
        break; 
    case 2: 
        predExpr = " GE ";
        break; 
    case 3: 
        predExpr = " LE ";
        break; 
    case 4: 
        predExpr = " EQ ";
        break; 
    case 5: 
        predExpr = " NE ";
        break; 
    case 6: 
        // Operator 6 is "contains": the value is found at any position.
        predExpr = " findchars("+ qual + ", " + cmpExpr + ") gt 0"; 
        break; 
    case 7: 
        // Operator 7 is "starts with": the value is found at position 1.
        predExpr = " findchars("+ qual + ", " + cmpExpr + ") eq 1"; 
        break; 
    case 8: 
        // Operator 8 is "ends with": the value must be found where it would end the text. For
        // abcde and de that position is 5 - 2 + 1 = 4.
        predExpr = " findchars("+ qual + ", " + cmpExpr + ") eq (numchars(" +
                    qual + ")-numchars(" + cmpExpr + ") + 1)";  
        break; 
    default:
      break;
      }
  
    // fix up the predicate for string operation comparison
    switch(operand)
      {
      // handle string ops
      case 8: 
      case 7: 
      case 6: 
        // String operators already hold the complete predicate, so it is returned as is.
        return predExpr;
       
      // binary ops
      default:
      // Binary operators are spliced in, for example qual GT 100.
      return qual + predExpr + cmpExpr;
      }
    }
  else
    return null; 
  }

/*----------------------------------------------------------------------------
 * 
 * Method:  getOlapDMLCondition(Step step, MetadataManagerServices inDataBase)
 *
 * Class: AWMeasValStepState
 *
 * Returns: olap DML condition representation for this step.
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
  condBuffer.append(" THEN 1 ELSE 0')");
  return condBuffer.toString();     
  }

  @Override
  public BooleanSource getSubPredicate(DataProvider dp, MeasConditionStep step)
    {
    if(cantUseOlapExpression())
      {
      return super.getSubPredicate(dp, step);
      }
    String limitStatement = null; 
    limitStatement = getOlapDMLCondition(step, getQuery().getMetadataManager());
    if(limitStatement == null)
      return super.getSubPredicate(dp, step);
    // Only symmetric steps are turned into a dimension OLAP expression.
    if(!isStepAsymmetric((MeasValStep) step)) // asymmetric steps fall back to the superclass
    try
      {
      if (getQuery().isDebugMode())
          System.out.println("DMLSTRING: "+limitStatement);
      if(isStepAsymmetric((MeasValStep) step))
        return ((NumberSource)getSourceManager().getOlapExpressionMeasureSource(limitStatement, ((MeasValStep)step).getMeasure())).eq(1);
      else
        return ((NumberSource)getSourceManager().getOlapExpressionSource(limitStatement, step.getDimension())).eq(1);
      }
    catch(Exception e)
      {
      e.printStackTrace();
      throw new QueryRuntimeException(e.getMessage(), e); 
      }
    // Asymmetric steps end up here and use the superclass predicate.
    return super.getSubPredicate(dp, step);
    }



    protected boolean isStepAsymmetric(MeasValStep inStep)
      {
      // The step counts as asymmetric whenever the selection reports a non-null asymmetry for its
      // dimension and QDR.
      if (Selection.isQDRAsymmetric(inStep.getDimension(), inStep.getQDR(), null) != null)
        return true;
      else
        return false;
       }

}

// measurevalue step generator
protected static class AWMeasValGenerator extends MeasValGenerator 

{

// constructor: pass in datatprovider
public AWMeasValGenerator(DataProvider dataProvider)
  {
  super(dataProvider);
  }
}

// CumulativeMeasureValueGenerator
protected static class AWMeasValCumulativeGenerator extends MeasValCumulativeGenerator

{
// constructor: pass in data provider 
public AWMeasValCumulativeGenerator(DataProvider dataProvider)
  {
  super(dataProvider);
  }
}
}

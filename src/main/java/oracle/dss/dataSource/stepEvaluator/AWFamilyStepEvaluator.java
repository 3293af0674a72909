package oracle.dss.dataSource.stepEvaluator;

import java.util.Enumeration;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;

// Familiy step evaluator for analytic workspaces
public class AWFamilyStepEvaluator extends FamilyStepEvaluator

{

// constructor: pass in the step generator, cumulative generator, and state
public AWFamilyStepEvaluator(DataProvider db, QueryServer stepServer, Step step, QueryMultiStepTemplate template)
  {
  // Each evaluator gets its own generator and cumulative generator, built on the same data
  // provider, plus a state that holds the step and template.
  super(db,new AWFamilyGenerator(db), new AWFamilyCumulativeGenerator(db), new AWFamilyStepState(stepServer, step, template));
  }

// state class for family step
protected static class AWFamilyStepState extends FamilyStepState implements AWStepEvaluatorInterface

{

// constructor
public AWFamilyStepState(QueryServer stepServer, Step step, QueryMultiStepTemplate template)
  {
  super(stepServer, step, template);
  }

/*----------------------------------------------------------------------------
 * 
 * Method:  getOlapDMLPredicate(Step step, MetadataManagerServices inDataBase)
 *
 * Class: AWFamilyStepState
 *
 * Returns: String Olap DML condition predicate representation for this step.
 *
 * Description: Returns the Olap DML condition predicate representation
         for this step.
 *
 *--------------------------------------------------------------------------*/
public String getOlapDMLPredicate(Step step, MetadataManagerServices inDataBase)
  {
  // Only family operators 1 and 2 give a predicate. Any lookup failure or other operator returns
  // null, which makes the caller fall back to the superclass selection.
  FamilyStep famStep = (FamilyStep)step;
  StringBuffer predBuffer = new StringBuffer();  // string buffer used to
                         // form the Olap DML predicate
  String awObjName = null;  
  String awParentName = null; 

  // get the dimension's awobj name
  try
    {
    // The dimension is looked up by unique ID. A missing dimension, a missing AW object name or a
    // metadata error all end in null.
    MDDimension mydim = (MDDimension)getQuery().getMDObject("Unique ID", 
                                    famStep.getDimension(), 
                                    "Dimension");
    if(mydim == null)
      return null; 
    awObjName = mydim.getAWObjectName();
    if(awObjName == null)
      return null; 
    }
  catch(MetadataManagerException mme)
    {
    return null; 
    }

  // get parent relation awobj name of the hierarchy
  try
    {
    // The hierarchy's parent relation is called in DML as a function of a dimension value, as in
    // parent(dim ''value'').
    awParentName = getSourceManager().getAWParentName(famStep.getHierarchy());
    }
  catch(OLAPException oe)
    {
    return null; 
    }
  if(awParentName == null)
    return null;


  switch(famStep.getFamilyOp())
    {
    // Operator 1 keeps members equal to the parent of any listed family value, with one term per
    // value joined by " or ".
    case 1:
      {
      boolean firstOne = true;
      Enumeration families = famStep.getFamilyValues().elements();
      while(families.hasMoreElements()) 
        {
        // The separator goes only between terms. An empty value list leaves the buffer empty, so
        // "" is returned rather than null.
        if(!firstOne)
          predBuffer.append(" or ");
        // Quotes are doubled because this text ends up inside a SQL string literal. For values A
        // and B the result is: d eq p(d ''A'') or d eq p(d ''B'').
        predBuffer.append(awObjName + " eq " + awParentName + "(" + awObjName + " ''" + quoteDMLText((String)families.nextElement()) + "'')");
        firstOne = false;
        }
      }
      break;
  // Operator 2 keeps members whose parent equals the parent of any listed value, which means
  // members that share a parent with it.
  case 2:
      {
      boolean firstOne = true;
      Enumeration families = famStep.getFamilyValues().elements();
      while(families.hasMoreElements()) 
        {
        if(!firstOne)
          predBuffer.append(" or ");
        predBuffer.append(awParentName + " eq " + awParentName + "(" + awObjName + " ''" + quoteDMLText((String)families.nextElement()) + "'')");
        firstOne = false;
        }
      }
      break;
  default:
    return null;
    }
  return predBuffer.toString();
  }

// escapes a value for an Olap DML text literal embedded in a SQL string literal
private static String quoteDMLText(String value)
  {
  if(value == null)
    return null;
  // A backslash becomes two backslashes, and a single quote becomes a backslash followed by two
  // quotes. For example, O'Hare becomes O\''Hare. A null value is returned as null.
  StringBuffer buf = new StringBuffer(value.length() + 8);
  for(int i = 0; i < value.length(); i++)
    {
    char c = value.charAt(i);
    if(c == '\\')
      buf.append("\\\\");
    else if(c == '\'')
      buf.append("\\''");
    else
      buf.append(c);
    }
  return buf.toString();
  }

/*----------------------------------------------------------------------------
 * 
 * Method:  getOlapDMLCondition(Step step, MetadataManagerServices inDataBase)
 *
 * Class: AWFamilyStepState
 *
 * Returns: String Olap DML condition representation for this step.
 *
 * Description: Returns the Olap DML condition representation
         for this step.
 *
 *--------------------------------------------------------------------------*/
public String getOlapDMLCondition(Step step, MetadataManagerServices inDataBase)
  {
  StringBuffer condBuffer = new StringBuffer(); 
  // The predicate is wrapped so that the DML yields 1 where it holds and 0 elsewhere. A null
  // predicate gives a null condition.
  condBuffer.append("OLAP_EXPRESSION(R2C, 'if ");
  String pred = getOlapDMLPredicate(step, inDataBase);
  if(pred == null)
    return null; 
  condBuffer.append(pred);
  condBuffer.append(" THEN 1 ELSE 0')");
  return condBuffer.toString();     
  }

/**
 * Returns the selection filter class for this step.
 *
 * @param inDataProvider Data provider to use
 *
 * @return Selection filter class for this step.
 */
@Override
protected Source getSelection(DataProvider inDataProvider)
{
  FamilyStep    myStep = (FamilyStep) getStep(); 
  Source        outSource = null;
  // Every path that cannot build the OLAP expression hands off to the superclass selection.
  if(cantUseOlapExpression())
    {
    return super.getSelection(inDataProvider);
    }
  Source hierSelect = getHierarchySource();
  Source familySelect = null;
  switch(myStep.getFamilyOp())
    {
    case 1:
      if (getQuery().is10103()) 
        familySelect = getLevelSource(myStep.getFamilyValues(), myStep.getFamilyValuesLevels(), myStep.getHierarchy(),-1, hierSelect, true);
      else
        familySelect = null;
      break; 
    case 2:
      familySelect = getLevelSource(myStep.getFamilyValues(), myStep.getFamilyValuesLevels(), myStep.getHierarchy());
      break; 
    default:
      return super.getSelection(inDataProvider); 
    }
  if(familySelect == null)
    return super.getSelection(inDataProvider);
  String limitStatement = getOlapDMLCondition(myStep, getQuery().getMetadataManager()); 
  if(limitStatement == null)
    return super.getSelection(inDataProvider);
  try
    {
    if (getQuery().isDebugMode())
      System.out.println("DMLSTRING: "+limitStatement);
    // The hierarchy is first narrowed to the family level source, then only members whose DML
    // expression evaluates to 1 are kept.
    outSource = hierSelect.selectValues(familySelect);
    NumberSource eqsource = (NumberSource) getSourceManager().getOlapExpressionSource(limitStatement,myStep.getDimension());
    outSource = outSource.select(eqsource.eq(1));
    // For operator 2, the listed values are removed when they are not included. For operator 1,
    // they are appended when included and then re-selected through the hierarchy.
    if (myStep.getFamilyOp() == 2)
      {
      // family values not included: remove them from the selection
      if(!myStep.isFamilyValuesIncluded())
        {     
        Source excludeflag = getFamilyValuesSource(myStep.getFamilyValues(), myStep.getFamilyValuesLevels(), myStep.getHierarchy(), false, inDataProvider);
        outSource = outSource.removeValues(excludeflag);
        }
      }
    else
      {
      // family values included: append them to the selection
      if(myStep.isFamilyValuesIncluded()) 
        {
        Source includeFlag = getFamilyValuesSource(myStep.getFamilyValues(), myStep.getFamilyValuesLevels(), myStep.getHierarchy(), false, inDataProvider);
        includeFlag = hierSelect.selectValues(outSource.appendValues(includeFlag));
        outSource  = includeFlag; 
        }
      }
    return outSource;
    }
  catch(Exception e)
    {
    e.printStackTrace();
    // Any OLAP API failure is rethrown unchecked with the original as its cause.
    throw new QueryRuntimeException(e.getMessage(), e); 
    }
  }
}

// family step generator
protected static class AWFamilyGenerator extends FamilyGenerator

{

// constructor: pass in datatprovider
public AWFamilyGenerator(DataProvider dataProvider)
  {
  super(dataProvider);
  }
}

// family cumulative step generator
protected static class AWFamilyCumulativeGenerator extends FamilyCumulativeGenerator

{
// constructor: pass in data provider 
public AWFamilyCumulativeGenerator(DataProvider dataProvider)
  {
  super(dataProvider);
  }
}
}

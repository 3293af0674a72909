/*
 * Builds the OLAP_CONDITION text that keeps the first or last N members of a dimension in an
 * analytic workspace. The state class reads the step's hierarchy order, the dimension's AW object
 * name and up to two hierarchy levels from metadata. It turns them into a SORT followed by a limit
 * KEEP command, and returns null when the dimension name or AW object name is missing or the
 * hierarchy lookup fails. Selection and both generators defer entirely to their superclasses.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

// First Last step evaluator for analytic workspaces
public class AWFirstLastStepEvaluator extends FirstLastStepEvaluator

{

// constructor: pass in the step generator, cumulative generator, and state
public AWFirstLastStepEvaluator(DataProvider db, QueryServer stepServer, Step step, QueryMultiStepTemplate template)
  {
  // Wires the AW-specific generator, cumulative generator and state into the superclass; both
  // generators are built on the same data provider.
  super(db, new AWFirstLastGenerator(db), new AWFirstLastCumulativeGenerator(db), new AWFirstLastStepState(stepServer, step, template));
  }


// state class for firstlast step
protected static class AWFirstLastStepState extends FirstLastStepState

{

// constructor
public AWFirstLastStepState(QueryServer stepServer, Step step, QueryMultiStepTemplate template)
  {
  super(stepServer, step, template);
  }

/*----------------------------------------------------------------------------
 * 
 * Method:  getOlapDMLCondition(Step step, MetadataManagerServices inDataBase)
 *
 * Class: AWFirstLastStepState
 *
 * Returns: String olap DML condition representation for this step.
 *
 * Description: Returns the olap DML condition representation
         for this step.
 *
 *--------------------------------------------------------------------------*/
public String getOlapDMLCondition(Step step, MetadataManagerServices inDataBase)
  {
  FirstLastStep myStep =  null;
  StringBuffer queryBuffer = new StringBuffer();  // string buffer used to form the ps query

  // A null step yields no condition.
  if(step == null)
    return null; 

  String order = null; 
  try 
    {
    // A failed order lookup is swallowed, leaving order null so the order prefix below is simply
    // omitted.
    order = getSourceManager().getOrder(step.getHierarchy()); 
    }
  catch(OLAPException oe)
    {
    }

  myStep = (FirstLastStep) step;

  // The DML text sits inside a single-quoted SQL literal, which is why every embedded DML quote
  // below is doubled.
  queryBuffer.append("OLAP_CONDITION(R2C, '");

  String dimensionName = myStep.getDimension();
  if(dimensionName == null)
    return null; 

  
  if(order != null)
   queryBuffer.append(order);  

  String awObjName = null; 
  String rankSort = null;
  String dimName = null;
  try 
    {
    MDDimension mydim = (MDDimension)getQuery().getMDObject("Unique ID", 
                                    dimensionName, 
                                    "Dimension");
    // A null lookup result throws here and is caught below like any other failure, leaving
    // awObjName null so the method returns null.
    awObjName = mydim.getAWObjectName();
    dimName = mydim.getName(); 
    }
  catch(Exception e)
    {
    }
  if(awObjName == null)
    return null; 



  String name = myStep.getHierarchy();
  MDLevel[] levels = null; 
  if(name != null)
    {
    try 
      {
      MDHierarchy hier = (MDHierarchy)getQuery().getMDObject("Unique ID", 
                                      name, 
                                      "Hierarchy");
      levels = hier.getLevels();
    // Without levels, the limit is appended with no preceding SORT.
    if(levels != null && levels.length > 0)
        {
        rankSort = "SORT " + awObjName;   
        // Only the first two levels feed the sort. For levels YEAR, QUARTER, MONTH the keys are
        // YEAR then QUARTER, each descending and each ending with a dash and a newline.
        for(int i=0;i < Math.min(2, levels.length); i++)
           {
           rankSort +=" D &lmt(name to obj(property ''AW$ROLE'') eq ''MEMBER_FAMILYREL'' and obj(property ''AW$PARENT_NAME'') eq ''" +
        dimName + "'')(&lmt(name to obj(property ''AW$ROLE'') eq ''LEVELLIST'' and obj(property ''AW$PARENT_NAME'') eq ''" +
           dimName + "'') ''" + levels[i].getName() +"'')-\n"; 
           }
        // A second SORT orders by STATRANK descending; the convert(...)*0 term adds zero, so it
        // does not change the rank value.
        rankSort +="; SORT " + awObjName + " D STATRANK(" + 
                   awObjName +")+convert(" + awObjName +",integer)*0;";
        queryBuffer.append(rankSort);
        }  
      }
    catch (MetadataManagerException mme)
      {
      return null; 
      }
    }      
       
    // Example: with AW name TIME, type 0 and 5 values, the string ends in limit TIME KEEP FIRST
    // 5', 1).
    queryBuffer.append("limit " + awObjName + " KEEP "); 
    switch(myStep.getFirstLastType())
       {
       case 0:
           queryBuffer.append("FIRST " + myStep.getNumValues().toString());
           break;

       case 1:
           queryBuffer.append("LAST " + myStep.getNumValues().toString()); 
           break; 
       }       
    // Closes the quoted DML and passes 1 as the final argument to OLAP_CONDITION.
    queryBuffer.append("', 1)");
    return queryBuffer.toString();      
   }

/**
 * Returns the selection filter class for this step.
 *
 * @param inDataProvider Data provider to use
 *
 * @return Selection filter class for this step.
 */
@Override
public Source getSelection(DataProvider inDataProvider)
{
  // Adds no AW-specific logic; the selection is the superclass's.
  return super.getSelection(inDataProvider);
}

}

// firstlast step generator
protected static class AWFirstLastGenerator extends FirstLastGenerator 

{

// constructor: pass in datatprovider
public AWFirstLastGenerator(DataProvider dataProvider)
  {
  // Pass-through to the base generator.
  super(dataProvider);
  }
}

// CumulativeFirstLastGenerator
protected static class AWFirstLastCumulativeGenerator extends FirstLastCumulativeGenerator

{
// constructor: pass in data provider 
public AWFirstLastCumulativeGenerator(DataProvider dataProvider)
  {
  super(dataProvider);
  }
}
}

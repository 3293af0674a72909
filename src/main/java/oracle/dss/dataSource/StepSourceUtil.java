package oracle.dss.dataSource;

import java.lang.reflect.Constructor;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.dss.dataSource.common.InvalidLevelException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.dataSource.stepEvaluator.StepEvaluator;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * Utility class to create evaluator
 * @undocumented
 */

public class StepSourceUtil
{
//-----------------------------------------------------------------------------
/**
 * Get the instance of the evaluator for this step
 * @param   evaluatorClass  The class of the evaluator.
 * @param   step            The step to evaluate
 * @return  The instance of the evaluator
 * @undocumented
 */
  public static StepEvaluator getEvaluatorInstance(Class evaluatorClass, 
    QueryServer qs, Step step,
    QueryMultiStepTemplate qmst) throws StepEvaluatorException
  {
    Class awEvaluatorClass = evaluatorClass;
    MDDimension dimension = null;
    boolean isAW = false;
    // Without a dimension on the step, the evaluator class passed in is used unchanged.
    if (step.getDimension() != null) 
    {
      dimension = null;
      try
      {
        // The dimension is looked up by its unique ID. A metadata failure is reported as a
        // StepEvaluatorException that names the evaluator class.
        dimension = (MDDimension)qs.
            getMDObject("Unique ID", step.getDimension(), 
            "Dimension");
      }
      catch (MetadataManagerException mme)
      {
        throw new StepEvaluatorException(mme.getMessage(), awEvaluatorClass.getName(), mme);
      }
      if (dimension != null)
      {
        isAW = dimension.isAWObject();
        try
        {
          // AW dimensions replace the given evaluator with the step's AW evaluator class.
          if (isAW)
            awEvaluatorClass = step.getAWEvaluatorClass();
        }
        catch(SelectionException e)
        {
          throw new StepEvaluatorException(e.getMessage(), awEvaluatorClass.getName(), e);
        }
      }
    }
    
    Constructor cpt = null;
    try
    {
      // Every evaluator class must declare a public constructor taking exactly (DataProvider,
      // QueryServer, Step, QueryMultiStepTemplate).
      cpt = awEvaluatorClass.getConstructor(new Class[]{DataProvider.class, QueryServer.class, Step.class, QueryMultiStepTemplate.class});
    }
    catch (NoSuchMethodException e)
    {
      throw new StepEvaluatorException(MessageFormat.format(
        qs.getQueryManager().getResourceString("Could not invoke evaluator"),
        new String[]{ awEvaluatorClass.getName() }), awEvaluatorClass.getName(), e);
    }
    StepEvaluator rcse = null;
    try
    {
      // The data provider always comes from the query server's main query evaluator. Constructor
      // failures are wrapped with the class name.
      rcse = (StepEvaluator)cpt.newInstance(new Object[]{((QueryEvaluator)qs.m_mainQueryEval).getDataProvider(), qs, step, qmst});
    }
    catch (Exception e)
    {
      throw new StepEvaluatorException(e.getMessage(), awEvaluatorClass.getName(), e);
    }
    return rcse;
  }
  
  //-----------------------------------------------------------------------------
  /**
   * Get the instance of the evaluator for this step
   * @param   step            The step to evaluate
   * @return  The instance of the evaluator
   * @undocumented
   */
  protected static StepEvaluator getStepEvaluator(QueryServer qs, Step step, QueryMultiStepTemplate qmst) throws StepEvaluatorException
  {
    Class evaluatorClass = null;
    try
    {
      evaluatorClass = step.getEvaluatorClass();
    }
    catch(SelectionException e)
    {
      throw new StepEvaluatorException(MessageFormat.format(
        qs.getQueryManager().getResourceString("Could not invoke evaluator"),
        new String[]{ step.getClass().getName() }), step.getClass().getName(), e);
    }
    // A step without an evaluator class gives null instead of an exception.
    if (evaluatorClass == null)
    {
      return null;
    }
    return getEvaluatorInstance(evaluatorClass, qs, step, qmst);
  }


// -----------------------------------------------------------------------------
  /**
   * Evaluates the step and returns its Source.
   * @param step the Step to evaluate
   * @return Source for the Step
   * @undocumented
   */
  public static Source evaluateStep(QueryServer qs, Step step, QueryMultiStepTemplate qmst) throws StepEvaluatorException
  {
    Source source = null;
    StepEvaluator evaluator;

    // A null step gives a null source.
    if (step != null)
    {
      evaluator = getStepEvaluator(qs, step, qmst);
      if (evaluator != null)
      {
        source = evaluator.getSource();
      }
    }

    return source;
  }


// -----------------------------------------------------------------------------
  /**
   * Get the  Source for a set of levels
   * @param levels  a Vector of levels
   * @param qe  the query evaluator
   * @return Source for the levels
   * @undocumented
   */
  public static Source getLevelsSource(Vector levels, QueryEvaluator qe)
  {
    Source source = null;

    if( levels != null )
    {
      // The first level's source is the base, and each later level's values are appended in Vector
      // order. An empty or null Vector gives null.
      for( int i=0; i<levels.size(); i++ )
      {
        String levelName = (String)levels.elementAt(i);
        Source levelSource = null;
        try
        {
          // A null level name leaves that level's source null.
          if (levelName != null)
          {
            levelSource = qe.getSourceManager().getSourceByID(levelName);
          }
        }
        catch (QueryException qex)
        {
          // An unknown level ID is rethrown unchecked, as a MetadataRuntimeException carrying the
          // level name.
          throw new MetadataRuntimeException(qe.m_query, MessageFormat.format(
            qe.m_query.getQueryManager().getResourceString("Invalid level specified"),
            new String[]{ levelName }), 
            InvalidLevelException.class, levelName, null, null, null, qex);
        }
        if( i == 0 )
        {
          source = levelSource;
        }
        else
        {
          source = source.appendValues(levelSource);
        }
      }
    }
    return( source );
  }

}

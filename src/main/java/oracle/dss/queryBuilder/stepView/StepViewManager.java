/*
 * Supplies a StepView for each step, caching one view per step class name. On a cache miss it
 * loads the class named by the step's getViewClassName and calls its public constructor taking a
 * QueryBuilder. A missing class name yields the base StepView; a class that cannot be loaded, has
 * no such constructor or whose construction throws is reported to the QueryBuilder's error handler
 * and also yields the base StepView. The constructor and the static updateResources refresh
 * StepView's shared strings, and cleanUp empties the cache.
 */
package oracle.dss.queryBuilder.stepView;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;

public class StepViewManager
{
	private QueryBuilder		m_queryBuilder = null;
  private Hashtable				m_stepViewTable = null;

  public StepViewManager( QueryBuilder pQueryBuilder )
  {
    m_queryBuilder = pQueryBuilder;
    m_stepViewTable = new Hashtable();

		StepView.updateResources();
  }

	public static void updateResources()
	{
		StepView.updateResources();
	}

  public StepView getStepView( Step pStep )
  {
    StepView stepView = null;
    // The key is the step's class name, not the view class name, so two step classes naming the
    // same view class get separate view instances.
    String className = pStep.getClass().getName();

    if ( m_stepViewTable.containsKey(className) )
		{
      stepView = (StepView) m_stepViewTable.get(className);
		}
		else
		{
      stepView = instantiateStepView( pStep.getViewClassName() );
		}

		// cache the view per step class
		if (stepView != null)
			m_stepViewTable.put(className, stepView);
		return( stepView );
  }

  private StepView instantiateStepView( String pstrClassName )
  {
    Class stepViewClass = null;
    StepView stepView = null;

    // try to load the class for the specified step view
    if( pstrClassName != null )
    {
      try
      {
        stepViewClass = Utility.loadClass( pstrClassName );
      }
      catch ( ClassNotFoundException ex )
      {
        m_queryBuilder.getErrorHandler().error( ex, getClass().getName(), "instantiateStepView" );
      }

      // instantiate
      if( stepViewClass != null )
      {
        // prepare constructor parameters
        Class  cs[] = new Class[1];
        // getConstructor finds only public constructors, so the view class needs a public
        // constructor taking exactly a QueryBuilder.
        cs[0] = QueryBuilder.class;

        Constructor stepViewConstructor = null;
        // try to find the constructor
        try
        {
          stepViewConstructor = stepViewClass.getConstructor( cs );
        }
        catch ( NoSuchMethodException ex )
        {
          m_queryBuilder.getErrorHandler().error( ex, getClass().getName(), "instantiateStepView" );
        }
        // instantiate the step view
        if( stepViewConstructor != null )
        {
          Object  pars[] = new Object[1];
          pars[0] = m_queryBuilder;

          try
          {
            // The cast is inside the try, so a class that is not a StepView is reported like any
            // other failure and falls back to the base view.
            stepView = (StepView) stepViewConstructor.newInstance( pars );
          }
          catch ( Exception ex )
          {
           m_queryBuilder.getErrorHandler().error( ex, getClass().getName(), "instantiateStepView" );
          }
        }
      }
    }

    // if stepView class was not found or could not be instantiated, we return the default class
    if( stepView == null )
    {
      stepView = new StepView( m_queryBuilder );
    }

    return( stepView );
  }

  /**
   * Later requests build new view instances instead of reusing earlier ones.
   */
  public void cleanUp()
  {
    if (m_stepViewTable != null)
      m_stepViewTable.clear();
  }

};

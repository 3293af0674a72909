/*
 * Keeps one StepView per calculation step id in a Hashtable and creates each view the first time
 * it is asked for. getCalcStepView first checks the cache through getStepView. On a miss it looks
 * up the CalcStep through CalcStepUtil and takes the view class name from it. instantiateStepView
 * then loads that class and runs its public no-argument constructor by reflection. The view is
 * cached only if the result is a StepView. dispose empties and nulls the table, so it must be the
 * last call made on the manager.
 */
package oracle.dss.calculation.client.calcStepView;

import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.calculation.client.CalcStepUtil;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.Utility;

public class CalcStepViewManager
{
    /**
     * While true, each loading or construction failure prints a message and a stack trace to
     * standard output; when false, failures are silent.
     */
    private boolean _DEBUG = true;
    
	/**
	 * Keys are Integer step ids and values are StepView instances; dispose sets this to null.
	 */
	private Hashtable m_calcStepViewTable = null;

	public CalcStepViewManager()
	{
		m_calcStepViewTable = new Hashtable();
	}

	/**
	 * Return the calculation step view associated with the given calculation step id.
	 *
	 * @param calcStepId The id of the calculation step: this value needs to be a unique integer.
	 * @return The view class for the calculation step.
	 */
	public StepView getCalcStepView(int calcStepId)
	{
		StepView stepView = null;

		// Negative ids are rejected before any cache lookup or step lookup.
		if( calcStepId < 0 ) return null;

		// see if the step view has already been instantiated
		stepView = getStepView(m_calcStepViewTable, calcStepId);
		if( null != stepView )return stepView;

		// if it can't be found, instantiate it.
		CalcStep calcStep = CalcStepUtil.getCalcStep(calcStepId);
		// An unknown id returns null and stores nothing, so a later call looks the step up again.
		if( null == calcStep ) return null;
		String className = calcStep.getViewClassName();
		stepView = null;
		stepView = instantiateStepView(className);

		// A failed instantiation is not cached, so each later request retries loading the class.
		if( stepView != null )
			m_calcStepViewTable.put(new Integer(calcStepId), stepView);

		return stepView;
	}

	public void dispose()
	{
		StepView stepView = null;
		Enumeration enumeration = m_calcStepViewTable.keys();

		Vector tmp = new Vector();

		// The keys are copied into a separate Vector so that entries are removed from the table
		// after its key enumeration has finished.
		while( enumeration.hasMoreElements() )
			tmp.addElement( enumeration.nextElement());

		for( int i = 0; i < tmp.size(); i++)
		{
			stepView = (StepView)m_calcStepViewTable.get( tmp.elementAt(i));
			m_calcStepViewTable.remove(tmp.elementAt(i));
			stepView = null;
		}

		m_calcStepViewTable = null;
	}

	//---------------------------------------------------------------------
	// Private Methods
	//---------------------------------------------------------------------
	private StepView getStepView(Hashtable stepViewTable, int calcStepId)
	{
	  Enumeration enumeration = null;
	  Integer item;
	  StepView stepView = null;

	  if( (null == stepViewTable) || (calcStepId < 0) ) return null;
	  if( stepViewTable.isEmpty() ) return null;

	  // Compares every key's int value in turn, so the lookup time grows with the number of cached
	  // views.
	  enumeration = stepViewTable.keys();
	  while( enumeration.hasMoreElements() )
	  {
		item = (Integer)enumeration.nextElement();
		if( (null != item) && (calcStepId == item.intValue()))
		  return (StepView)stepViewTable.get(item);
	  }

	  return null;
	}

	private StepView instantiateStepView(String stepViewClassName )
	{
	    Class calcStepViewClass = null;
	    Constructor constructor = null;
	    Object newInstance = null;
	    
	    // A null or empty class name skips loading and yields null.
	    if( stepViewClassName != null && 0 != stepViewClassName.length() )
	    {
	        try
	        {
	            calcStepViewClass = Utility.loadClass( stepViewClassName );
	        }
	        catch( ClassNotFoundException e )
	        {
	            if( _DEBUG )
	            {
	                System.out.println("Could not find class: "+ stepViewClassName );
	                e.printStackTrace();
	            }
	        }

	        if( calcStepViewClass != null )
	        {
	            try
	            {
	                // A null parameter-type array asks for the public no-argument constructor;
	                // without one, constructor stays null.
	                constructor = calcStepViewClass.getConstructor( null );
	            }
	            catch( NoSuchMethodException e )
	            {
	                if( _DEBUG )
	                {
	                    System.out.println("Could not find the constructor: "+ stepViewClassName );
	                    e.printStackTrace();
	                }
	            }

	            if( constructor != null )
	            {
	                try
	                {
	                    Object[] parameters = null;

	                    // A null argument array calls the constructor with no arguments; any
	                    // exception, including one thrown by the constructor, is caught below.
	                    newInstance = constructor.newInstance( parameters );
	                }
	                catch( Exception e )
	                {
	                    if( _DEBUG )
	                    {
	                        System.out.println("Could not invoke the constructor: "+ stepViewClassName );
	                        e.printStackTrace();
	                    }
	                }
	            }
	        }
	    }
	    
	    // instanceof is false for null, so every failure path, and any object that is not a
	    // StepView, returns null.
	    if( newInstance instanceof StepView )
	        return (StepView)newInstance;
	    
	    return null;
	}
}

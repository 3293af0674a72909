package oracle.dss.queryBuilder;

import java.util.Vector;

import oracle.dss.datautil.StepFilter;
import oracle.dss.datautil.StepManager;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ErrorHandler;

/**
 * This class manages the cached condition selections for the Query Builder.
 */
class ConditionManager 
{
	private QueryBuilder m_queryBuilder = null;

	/**
	* Vector of cached selection objects keyed by dimension name.
	*/  
	private Vector m_selections = new Vector();

	public ConditionManager(QueryBuilder qb)
	{
		m_queryBuilder = qb;
	}
    /**
	* Gets the number of steps defined for the specified dimension in the 
	* ConditionsPanel.
	*
	* @param dimension the name of the dimension
	* @return the number of steps, or -1 if no steps defined
	*/
	public int getSelectionCount(String dimension)
	{
		Selection selection = getSelection(dimension);
		
		if(selection != null)
			return selection.getStepCount();
		else
			return -1;	
	}
    /**
	* Gets the Selection from which to populate the ConditionsPanel.  Keyed by 
	* dimension (and hierarchy) name.
	*
	* @param dimension the name of the dimension
	* @return the Selection for the specified dimension
	*/
	public Selection getSelection(String dimension)
	{
		Selection s = null;
        
		// get hierarchy from selected query access
		String hierarchy = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dimension).getHierarchy();
        
		for(int i = 0; i < m_selections.size(); i++)
		{
			Selection cs = (Selection)m_selections.elementAt(i);
            
			// A cached selection matches only when the dimension is equal and the hierarchies are
			// equal or both null. So one dimension can hold one cached entry per hierarchy.
			if(cs.getDimension().equals(dimension) && ((cs.getHierarchy() == null && hierarchy == null) ||
			((cs.getHierarchy() != null) && cs.getHierarchy().equals(hierarchy))))
			{
				s = cs;
				break;
			}
		}
        
		// On a cache miss the selection is built once and stored. Later calls return the same
		// object, so edits made in the panel persist until cleanCache drops the entry.
		if(s == null)
		{
			// add each step defined for a dimension
			s = initializeConditions(dimension);
            
			s.setHierarchy(hierarchy);	//assign hierarchy
            
			// initialize those locked properties
			for(int i = 0; i < s.getStepCount(); i ++)
			{
				Step curStep = s.getStep(i);
				// The cast requires every step from initializeConditions to be a ConditionStep;
				// any other step type throws ClassCastException here.
				ConditionStep cs = (ConditionStep) curStep;
                
				// Only family, All and First/Last steps start with the level-modified flag set;
				// every other step starts with it cleared.
				cs.setLevelModified(curStep instanceof BasicFamilyStep || curStep instanceof AllStep || curStep instanceof FirstLastStep);
			}
            
			m_selections.addElement(s);
		}
        
		return s;
	}
    /**
	* Initialize the selection object for the specified dimension.
	* @param dimension the name of the dimension
	* @return the selection for the specified dimension
	*/
	protected Selection initializeConditions(String dimension)
	{
		Selection s = new Selection(dimension);
        
		// The StepManager is given the default action offset by one, e.g. a default action of 0 is
		// passed as 1.
		int action = m_queryBuilder.getDefaultAction() + 1;
		boolean hasAbstractConditions = m_queryBuilder.isAbstractConditionsEnabled();
        
		ErrorHandler handler = m_queryBuilder.getErrorHandler();
        
		StepManager stepMgr = new StepManager(m_queryBuilder.getAvailableQueryAccess(), m_queryBuilder.getSelectedQueryAccess(), m_queryBuilder.getMetadataManager(), dimension, action, hasAbstractConditions, null, handler);
        
		// Measure-based steps are added only when the dimension is not itself the measure
		// dimension.
		if(!stepMgr.isMeasureDimension())
		{
			s.addStep(stepMgr.getMeasValStep(dimension, handler));
			s.addStep(stepMgr.getTwoMeasNumStep(dimension, handler));
			s.addStep(stepMgr.getTwoMeasNumStep(dimension, 0, 0, new Double(10), false, handler));
			s.addStep(stepMgr.getTwoMeasNumStep(dimension, 3, 1, new Double(5), true, handler));
			s.addStep(stepMgr.getTwoMeasNumRangeStep(dimension, 0, new Double(10), false, handler));
			s.addStep(stepMgr.getTwoMeasNumRangeStep(dimension, 1, new Double(5), true, handler));
			s.addStep(stepMgr.getMeasValRangeStep(dimension, handler));
			s.addStep(stepMgr.getTopBottomStep(dimension, 0, new Integer(10), false, handler));
			s.addStep(stepMgr.getTopBottomStep(dimension, 1, new Float(5), true, handler));
			s.addStep(stepMgr.getTopBottomSumStep(dimension, handler));
		}
        
		if(stepMgr.isTimeDimension(handler))
			s.addStep(stepMgr.getRangeTimeStep(dimension, handler));
        
		if(stepMgr.getHierarchyID() != null)
		{
			s.addStep(stepMgr.getFamilyStep(dimension, handler));
            
			if(stepMgr.hasLevels())
				s.addStep(stepMgr.getFamilyLevelStep(dimension, handler));
		}
        
		s.addStep(stepMgr.getAllStep(dimension, handler));
		s.addStep(stepMgr.getFirstLastStep(dimension, handler));
		s.addStep(stepMgr.getMatchStep(dimension, handler));
        
		if(stepMgr.hasAttributes())
			s.addStep(stepMgr.getAttributeStep(dimension, handler));
        
		StepFilter filter = m_queryBuilder.getStepFilter();
		if(filter != null)
		{
			// Walking backwards keeps the indices of steps not yet tested valid after a
			// removeStep.
			for(int i = s.getStepCount() - 1; i >= 0; i--)
				if(!filter.evaluateStep(s.getStep(i)))
					s.removeStep(i);
		}
        
		return s;
	}
    /**
	* Remove all cached condition selections for dimensions other than the 
	* one specified.
	*
	* @param dimension the name of the dimension to retain
	*/
	void cleanCache(String dimension)
	{
		// Walking backwards lets removeElementAt run without skipping the next entry.
		for(int i = m_selections.size() - 1; i >= 0; i --)
		{
			Selection s = (Selection) m_selections.elementAt(i);
			// dimension must not be null, since equals is called on it.
			if (!dimension.equals(s.getDimension()))
				m_selections.removeElementAt(i);
		}
	}
    

}

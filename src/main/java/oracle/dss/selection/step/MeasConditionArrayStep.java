package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.SelectionException;

/**
 * The class that describes a step with an array of measure conditions.
  */
public class MeasConditionArrayStep extends ConditionStep
{
	// All conditions that should be used for this step
	/**
	 * <P>
	 * Stores the array that holds the conditon for this step.
	 * </P>
	 */
	protected MeasConditionStep[] m_stepArray = null;
	
	//Flag to see if the individual conditions should be cumulative
	/**
	 * <P>
	 * Flag to see if the individual conditions should be cumulative. When this flag is set 
	 * to true, then the filtered member set X AND Y operation will be applied: only the 
	 * members that satisfy condition A and B will be returned. In contrast, if this flag is set 
	 * to false, then only the members that satisfy condition A or B will be in the resultset.
	 * </P>
	 */
	protected boolean m_cumulative = false;
	/**
	 * <P>
	 * Constructor that allows you to explicitly set values for the step.
	 * </P>
	 * @param strName name used to refer to the step
	 * @param strHierarchy hierarchy name
	 * @param levels a list of Strings representing the level names that define the subset of
	 *  members to be filtered from the result in the same hierarchy.
	 * @param intAction flag indicates whether we should include or exclude members.
	 * @param stepArray array of MeasConditionStep that this step will evaluate.
	 */
	public MeasConditionArrayStep(String strName, String strHierarchy, Vector levels, 
											int intAction, MeasConditionStep[] stepArray)
	{
		super(strName);
		setHierarchy(strHierarchy);
		setLevels(levels);
		// An invalid action is dropped without a message, and the step keeps its default action.
		try {
			setAction(intAction);
		} catch (InvalidStepArgException e) {
		}
		// The array is kept by reference, not copied, so later changes the caller makes to its
		// elements show in this step.
		m_stepArray = stepArray;
	}
	
	/**
	 * <P>
	 * Sets the condition array for this step.
	 * <P>
	 * @param stepArray The conditon array.
	 */
		public void setStepArray(MeasConditionStep[] stepArray)
	{
		// Stored by reference; null means no conditions. No property change event is fired, unlike
		// the MatchStep setters.
		m_stepArray = stepArray;
	}
	
	/**
	 * <P>
	 * Gets the condition array of this step.
	 * </P>
	 * @return The condition array.
	 */
	public MeasConditionStep[] getStepArray()
	{
		return m_stepArray;
	}
	
	/**
	 * <P>
	 * Sets the step array for this step. Elments of this array have to be MeasConditionStep.
	 * </P>
	 * @param vector the new step array.
	 */
	public void setStepArray(Vector vector)
	{
		// A null vector is ignored and the current array kept, while a null array passed to the
		// other overload clears it. An empty vector gives a zero-length array, which is not the
		// same as null in equals and getDependentIDs.
		if (vector == null)
			return;
		int intSize = vector.size();
		MeasConditionStep[] stepArray = new MeasConditionStep[intSize];
		for (int index = 0; index < intSize; ++index)
			stepArray[index] = (MeasConditionStep)vector.elementAt(index);
		setStepArray(stepArray);
	}
	
	/**
	 * <P>
	 * Sets the cumulative flag.
	 * <P>
	 * @param blnCumulative a boolean flag whether the individual conditions should be
	 *  applied cumulatively.
	 */
	public void setCumulative(boolean blnCumulative)
	{
		// No property change event is fired for this flag.
		m_cumulative = blnCumulative;
	}
	
	/**
	 * <P>
	 * Determines whether the individual condition should be applied cumulatively. When 
	 * this flag is set to true, the filtered member sets will be "X AND Y" together  
	 * (only the members that satisfy condition A and B will be returned). If this flag
	 * is set to false, only the members that satisfy condition X or Y are in the resultset.
	 * <P>
	 * @return a boolean that determines whether the individual condition should be
	 *  applied cumulatively
	 */
	public boolean isCumulative()
	{
		return m_cumulative;
	}
	
	/**
	 * <P>
	 * Return the class of the evaluator that implements the MeasConditionArrayStepEvaluator.
	 * </p>
	 * @return the class of the evaluator that implements the step.
	 */
	public Class getEvaluatorClass() throws SelectionException
	{
		return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
	}
	
	/**
	 * <P>
	 * Creates a copy of this step and its properties.
	 * </P>
	 * @return the cloned object.
	 * @exception CloneNotSupportedException Thrown if error occurs.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		// Notification is turned off on both the original and the copy while the copy is filled
		// in, and turned back on for both before returning.
		m_propSupport.setNoNotification(true);
		MeasConditionArrayStep steptop = (MeasConditionArrayStep)super.clone();
		m_propSupport.setNoNotification(true);
		steptop.m_propSupport.setNoNotification(true);
		
		if (m_stepArray != null)
		{
			// Each condition is cloned so the copy shares no condition objects with this step. A
			// null element throws NullPointerException here.
			MeasConditionStep[] stepCloned = new MeasConditionStep[m_stepArray.length];
			for (int index = 0; index < stepCloned.length; ++index)
				stepCloned[index] = (MeasConditionStep)m_stepArray[index].clone();
			steptop.setStepArray(stepCloned);
		}
		
		steptop.setCumulative(m_cumulative);
		m_propSupport.setNoNotification(false);
		
		steptop.m_propSupport.setNoNotification(false);
		return steptop;
	}
	
	/**
	 * <P>
	 * Compares this step with the object obj. Overwrites the superclass method.
	 * This method returns true if and only if super.equals() returns true,m_cumulative 
	 * is the same, and the element in the nested step array are the same.
	 * </P>
	 * @param obj the object that you want to compare.
	 * @return whether the two objects are the same.
     */
	public boolean equals(Object obj)
	{
		if (obj == null || !(obj instanceof MeasConditionArrayStep))
			return false;
		else
		{
			MeasConditionArrayStep stepCompare = (MeasConditionArrayStep)obj;
			return (super.equals(obj) 
					   && m_cumulative == stepCompare.m_cumulative
					   && compareStepLists(stepCompare));
		}
	}
	
	/**
	 * Two null arrays are equal, but a null and an empty array are not. Order counts: [A, B] and
	 * [B, A] are unequal. A null element in this array throws NullPointerException.
	 */
	protected boolean compareStepLists(MeasConditionArrayStep stepCompare)
	{
		if (m_stepArray == null && stepCompare.m_stepArray == null)
			return true;
		else if (m_stepArray != null && stepCompare.m_stepArray != null)
		{
			if (m_stepArray.length != stepCompare.m_stepArray.length)
				return false;
			for (int index = 0; index < m_stepArray.length; ++index)
			{
				if (!m_stepArray[index].equals(stepCompare.m_stepArray[index]))
					return false;
			}
			return true;
		}
		else
			return false;
	}
	
	/**
	 * <P>
	 * Gets the string representation of this object.
	 * </P>
	 * @return the string representation of this object.
	 */
	public String toString()
	{
		String str = super.toString();
		if (m_stepArray != null)
		{	
			for (int index = 0; index < m_stepArray.length; ++index)
				str += ("\n" + m_stepArray[index].toString());		
		}
		str += ("\nCumulative: " + m_cumulative);
		return str;
	}	
	
	//////////////////////////Recreation Support Methods/////////////////////////
	
	/**
	 * <P>
	 * Returns the set of step IDs used by this step as input or null if there are none. 
	 * </P>
	 * @param strID the ID of the step to recreate. 
	 * @return A vector that holds a sequence of step IDs that this step depends on for input,
	 *  or return null if there are none.
	 */
	public Vector getDependentIDs(String strID)
	{
		// IDs from all conditions are joined in array order, and duplicates are kept. An empty
		// Vector, not null, comes back when no condition reports any IDs; null comes back only
		// when there is no array.
		if (m_stepArray != null)
		{
			Vector vectorIDs = new Vector();
			for (int index = 0; index < m_stepArray.length; ++index)
			{
				Vector vTemp = m_stepArray[index].getDependentIDs(strID);
				if (vTemp != null)
				{
					for (int index2 = 0; index2 < vTemp.size(); ++index2)
					{
						vectorIDs.addElement(vTemp.elementAt(index2));
					}
				}
			}
			return vectorIDs;
		}
		return null;		
	}
	
	/**
	 * <P>
	 * Sets the set of step IDs used by this step as input before recreating the step. This method is used
	 * by the <code>Reconstructor</code> object to substitute the correct step IDs for each step on which
	 * the step depends.
	 * </P>
	 * @param strID the ID of the step to recreate. 
	 * @param vIDs a list of dependent IDs that this method is supposed to modify.
	 * @return A list of dependent IDs corresponding to this step, or return null if there are
	 *  none.
	 */
	public Vector setDependentIDs(String strID, Vector vIDs)
	{
		// The list is passed through the conditions in array order, each one getting the list the
		// previous one returned. A null or empty list comes back without any condition being
		// visited.
		if (vIDs != null && vIDs.size() > 0 && m_stepArray != null)
		{
			for (int index = 0; index < m_stepArray.length; ++index)
				vIDs = m_stepArray[index].setDependentIDs(strID, vIDs);
		}
		return vIDs;
	}
	
	//////////////////////Data Requirement Gathering Related Methods//////////////////////
	//////////////////////Member requirement gathering support///////////////////////////
	
	/**
	 * <P>
	 * This method gathers information on the generic member requirements of the data upon which this selection
	 * criteria depends.<BR>
	 * For instance, a unique member, a unique measure, similar members
	 * of a measure, an edge, object calc
	 * measures, a dimensional keyref, a conventional
	 * keyref.The gathering of information of member requirements takes place
	 * independent of the underlying metadata on which a query operates.
	 * </P>
	 * @param data the metadata that describes the measures and dimensions in this query
	 * @param strHierarchyName the name of the hierarchy.
	 * @param strLevelName the name of the level.
	 * @param vMemberLevelProperties an array of properties used at the level. Implement this if you create
	 *  a step that uses an array of properties.  You must separately collect the generic member requirements
	 * 	on the selected member properties from the MetadataInfo object.
	 * @return the list of member level properties after each nested step has processed it.
	 */
	public Vector areMemberLevelPropertiesSet(MetadataInfo data, String strHierarchyName,
													 String strLevelName, Vector vMemberLevelProperties)
		throws SelectionException
	{
		// Each condition receives the list returned by the one before it, so the result depends on
		// array order.
		if (m_stepArray != null)
		{
			for (int index = 0; index < m_stepArray.length; ++index)
			{
				vMemberLevelProperties = m_stepArray[index].areMemberLevelPropertiesSet(data, strHierarchyName, strLevelName,
																			vMemberLevelProperties);
			}
		}
		return vMemberLevelProperties;
	}
		
	
	public void setMemberLevels(MemberLevelStruct.Structure byMember ) {}

	/**
	 * The evaluator is resolved from this name only when getEvaluatorClass is called.
	 */
	private static String EVALUATOR_CLASS_NAME = 
	"oracle.dss.dataSource.stepEvaluator.MeasConditionArrayStepEvaluator";
}

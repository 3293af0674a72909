package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.SelectionException;

/**
 * Represents a WithoutLevelsStep,IncludeLevelsStep or ExcludeLevelsStep of all selected/deselected members 
 * of a hierarchy.  This class is typically used for non-measure  hierarchies when providing default selection 
 * and row header expansion behaviors in tables.
 *
 * <p>If the Step order is Step.ORDER_BASED_ON_SELECTION_STATE then + means select and - means deselect
 * of all the levels.  If the Step order is Step.ORDER_BASED_ON_INPUT_RELATION, for include levels,
 * + means expand, and - means don't expand.  For set operation, + means intersect and - means difference. 
 *
 */

public class AllStep extends ConditionStep
{

    /**
     * Both class names are plain strings, so renaming the view or evaluator class is not caught by
     * the compiler; the mismatch only shows when these names are used.
     */
    private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.AllStepView";
    private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.AllStepEvaluator";

    private static final String XML_NAME = "AllStep";

    public static final String STEP_STATE = "A";

    // Constructors
    /**
     * Creates a default AllStep.
     *
     * @see oracle.dss.selection.step.AllStep
     * @see oracle.dss.selection.step.ConditionStep
     */
    public AllStep()
    {
	super();
    }


    /**
     * Creates a blank AllStep with the Source Member ID
     * specified.
     *
     * @param  srcMemberID the source member ID of this Step
     * @see oracle.dss.selection.step.Step#setSrcMemberID
     */
    public AllStep(String srcMemberID)
    {
	super(srcMemberID);
    }

    /**
     * Creates an AllStep with the Source Member ID, 
     * hierarchy, and level specified.
     *
     * @param  srcMemberID the source value of this Step
     * @param  hierID the hierarchy
     * @param  lvls the level
     * @see oracle.dss.selection.step.Step#setSrcMemberID
     */
    public AllStep(String srcMemberID, String hierID, Vector lvls) 
    {
	// Hierarchy and levels are applied only after the single-argument constructor has run, so they
	// go through the normal setters and their change events.
	this(srcMemberID);
	setHierarchy(hierID);
	setLevels(lvls);	
    }


    /**
     * Returns the list of DimensionIDs for which the AllStep object doesnot
     * have a dependency on.
     *
     * @param dimID ID of the dimension whose list of Step dependent IDs will be found.
     * @return always null
     */
    public Vector getDependentIDs(String dimID)
    {
	// Callers get null, not an empty Vector, so they must check for null before iterating the
	// result.
	return null;
    }


    /**
     * This method returns a list of dependencies that the current Step 
     * has on the dimension IDs provided in Ids.   AllStep's dependencies are 
     * always true regardless of input, so the given list is returned unchanged.
     *
     * @param dimID Dimension which has caused this ripple event
     * @param Ids list of selection IDs
     * @return Vector the Ids passed in
     */
    public Vector setDependentIDs(String dimID, Vector Ids)
    {
	// The caller's Vector comes back as the same instance, not a copy, so later changes through
	// either reference affect both.
	return Ids;
    }

    /**
     * Returns a list of member levels that the AllStep needs.
     * It does not need any, so the existing list is returned unchanged.
     * @param metadataInfo metadataInfo for the dimensions
     * @param dimID dimID of the current AllStep
     * @param hierID hierarchy of the current AllStep
     * @param memberLevels Vector of existing member levels that
     * Step is responsible for.
     * @return memberLevels
     */
    public Vector areMemberLevelPropertiesSet(MetadataInfo metadataInfo, 
					      String dimID, 
					      String hierID, 
					      Vector memberLevels)
			   throws oracle.dss.selection.SelectionException
    {
	// The same list that was passed in is returned; this step adds no member levels of its own.
	return memberLevels;
    }

    /**
     * Set optional members that the step is dependent on.
     *
     * @param memberLevels structure containing members that are needed for this
     * set operation
     */
    public void setMemberLevels(MemberLevelStruct.Structure memberLevels)
    {
    }

    ////////////////////////////////////////////////////////////////////////////
    // Selection interface methods
    ////////////////////////////////////////////////////////////////////////////
    public String getViewClassName()
    {
	return VIEW_CLASS_NAME;
    }
    public Class getEvaluatorClass() throws SelectionException
    {
	return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
    }
    // Return the tag for this Step
    public String getTagName()
    {
	return XML_NAME;
    }

    public String getStateName()
    {
	return STEP_STATE;
    }

}

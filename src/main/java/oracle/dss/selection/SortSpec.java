package oracle.dss.selection;

import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.selection.sortStep.ConditionSortStep;
import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * A <code>SortSpec</code> object defines the "sort
 * specification" to be used by
 * a selection component.  The definition of a sort specification
 * is an object with the following three properties:
 * <ol>
 * <li>a set of condition sort steps
 * <li>a hierarchical sort step
 * <li>a set of member sort steps
 * </ol>
 * The condition sort steps and the hierarchical sort step can
 * be of any kind that extends <code>ConditionSortStep</code>;
 * the member sort steps can only be of class type
 * <code>MemberSortStep</code>.
 */
public class SortSpec extends Specification
{
	/**
	 * This name is the root tag written by getXML and returned by getTagName. Renaming it changes
	 * the XML this class writes.
	 */
	private static final String XML_NAME = "SortSpecification";
	/**
	 * These three names serve both as event property names and as the XML container names that
	 * getXML writes and setXML reads back.
	 */
	private static final String CONDITION_SORT_STEPS_PROPERTY = "ConditionSortSteps";
	private static final String HIERARCHICAL_SORT_STEP_PROPERTY = "HierarchicalSortStep";
	private static final String MEMBER_SORT_STEPS_PROPERTY = "MemberSortSteps";

	/* A vector that keeps track of condition sort steps */
	private Vector m_vConditionSortSteps=null;
	/* A vector that keeps a reference to hierarchical sort step */
	private Vector m_vHierarchicalSortSteps=null;
	/* A vector that keeps track of member sort steps */
	private Vector m_vMemberSortSteps=null;

/**
 * Constructs a <code>SortSpec</code> object.
 * No properties are defined when this
 * object is used in this manner.
 */
public SortSpec()
{
	// All three vectors start empty rather than null. Every other method still checks for null,
	// because removeAllConditionSortSteps sets the condition vector to null and setState assigns
	// whatever Selection.applyStepsState returns.
	m_vConditionSortSteps = new Vector();
	m_vHierarchicalSortSteps = new Vector();
	m_vMemberSortSteps = new Vector();
}

/**
 * Creates and returns a copy of this object.
 * @return a copy of this object.
 */
public Object clone() throws CloneNotSupportedException
{
	// The copy starts as a fresh SortSpec, so it has its own PropertySupport with no listeners and
	// the default metadata printer.
	SortSpec clone = new SortSpec();
	
	// Each non-null vector is replaced by the result of Utility.cloneVector. A null vector leaves
	// the clone's empty vector in place.
	if (m_vConditionSortSteps != null)
		clone.m_vConditionSortSteps = Utility.cloneVector(m_vConditionSortSteps);
	
	if (m_vHierarchicalSortSteps != null)
		clone.m_vHierarchicalSortSteps = Utility.cloneVector(m_vHierarchicalSortSteps);
	
	if (m_vMemberSortSteps != null)
		clone.m_vMemberSortSteps = Utility.cloneVector(m_vMemberSortSteps);
	
	// This runs after the vectors are replaced, so the clone registers on the steps it actually
	// holds and their events reach the clone.
	clone._listenToSteps();
		
	return clone;
}

/**
 * Passes the printer down to every non-null step in all three lists.
 */
public void setMetadataPrinter( MetadataPrinter metadataPrinter )
{
	// The superclass runs first so that m_metadataPrinter holds the resolved printer. A null
	// argument becomes a new DefaultMetadataPrinter, and that object, not the raw argument, is
	// what the steps receive.
	super.setMetadataPrinter( metadataPrinter );

	if( m_vConditionSortSteps != null )
	{
		Enumeration e = m_vConditionSortSteps.elements();
		while( e.hasMoreElements() )
		{
			Step cStep = (Step) e.nextElement();
			if( cStep != null )
				cStep.setMetadataPrinter( m_metadataPrinter );
		}
	}

	if( m_vHierarchicalSortSteps != null )
	{
		Enumeration e = m_vHierarchicalSortSteps.elements();
		while( e.hasMoreElements() )
		{
			Step cStep = (Step) e.nextElement();
			if( cStep != null )
				cStep.setMetadataPrinter( m_metadataPrinter );
		}
	}

	if( m_vMemberSortSteps != null )
	{
		Enumeration e = m_vMemberSortSteps.elements();
		while( e.hasMoreElements() )
		{
			Step cStep = (Step) e.nextElement();
			if( cStep != null )
				cStep.setMetadataPrinter( m_metadataPrinter );
		}
	}
}

/**
 * Set this object as a PropertyChangeListener on all of the steps.
 */
private void _listenToSteps() {

	// Add property change listeners to all condition sort steps
	if (m_vConditionSortSteps != null) {
		Enumeration e = m_vConditionSortSteps.elements();
		while (e.hasMoreElements()) {
			Step cStep = (Step)e.nextElement();
			if (cStep != null) {
				cStep.addPropertyChangeListener(this);
			}
		} 
	} 
	// Add property change listeners to hierarchical sort step
	if (m_vHierarchicalSortSteps!=null){
				Enumeration e = m_vHierarchicalSortSteps.elements();
		        while (e.hasMoreElements()){
					Step cStep = (Step)e.nextElement();
					if(cStep != null){
						cStep.addPropertyChangeListener(this);
					}
				}
			}

	// Add property change listeners to all member sort steps
	if (m_vMemberSortSteps != null) {
		Enumeration e = m_vMemberSortSteps.elements();
		while (e.hasMoreElements()) {
			Step cStep = (Step)e.nextElement();
			if (cStep != null) {
				cStep.addPropertyChangeListener(this);
			}
		} 
	} 
}

/**
 * Compares this object to the specified object.
 * @param obj the object to compare with this object.
 * @return true if the objects are the same, and false otherwise.
 */
public boolean equals(Object obj)
{
	// Equality covers only the three step vectors, compared in order. Listeners and the metadata
	// printer are ignored.
	if ((obj==null) || !(obj instanceof SortSpec))
		return false;

	SortSpec sortSpec = (SortSpec)obj;

	return 	Utility.compareVectors(m_vConditionSortSteps, sortSpec.m_vConditionSortSteps) &&
		Utility.compareVectors(m_vHierarchicalSortSteps, sortSpec.m_vHierarchicalSortSteps) &&
		Utility.compareVectors(m_vMemberSortSteps, sortSpec.m_vMemberSortSteps);
}

/**
 * Returns true if and only if the specification does not contain any elements
 * @return true if no element, false otherwise
 */
public boolean isEmpty()
	{
		// This is true only when each of the three vectors is null or has no elements. After
		// setHierarchicalSortStep(null) the hierarchical vector holds one null element, so the
		// spec is not empty.
		if ((m_vConditionSortSteps==null ) || (m_vConditionSortSteps.size()==0))
			if ((m_vHierarchicalSortSteps==null ) || (m_vHierarchicalSortSteps.size()==0))
				if ((m_vMemberSortSteps==null ) || (m_vMemberSortSteps.size()==0))
			        return true;
		return false;
	}

/**
 * Returns the number of object conditions that define
 * this sort specification.
 * By default, it is 0.
 * @return the number of object conditions.
 */
public int getConditionSortStepCount()
{
	int result = 0;

	if (m_vConditionSortSteps != null) {
		result = m_vConditionSortSteps.size();
	}
	return result;
}

/**
 * Returns  the object condition located
 * at the specified position.
 * @param index the position of the object condition to retrieve.
 * @return the object condition.
 */
public ConditionSortStep getConditionSortStepAt(int index)
{
	ConditionSortStep result = null;

	if (m_vConditionSortSteps != null) {
		// Returns null only when the vector is null. An index outside 0..size-1 throws
		// ArrayIndexOutOfBoundsException.
		result = (ConditionSortStep)m_vConditionSortSteps.elementAt(index);
	}
	return result;
}

/**
 * Gets the position of
 * a specified object condition.
 * @param cCondition the specified condition.
 * @return the position of the condition.
 *        A -1 value indicates that the condition does not exist.
 */
public int getConditionSortStepPos(ConditionSortStep cCondition)
{
	int result = -1;

	if (m_vConditionSortSteps != null) {
		// indexOf matches by equals, so a distinct but equal step yields the position of the first
		// equal element.
		result = m_vConditionSortSteps.indexOf(cCondition);
	}
	return result;
}

/**
 * Returns the property that specifies the hierarchical sort step
 * for this <code>SortSpec</code> object.
 * @return the hierarchical sort step as a <code>ConditionSortStep</code>.
 */
public ConditionSortStep getHierarchicalSortStep()
	{
		ConditionSortStep sortStep = null;
		// The hierarchical step is kept as the first element of a vector. That element can itself
		// be null.
		if (m_vHierarchicalSortSteps != null && m_vHierarchicalSortSteps.size()>0) {
			sortStep = (ConditionSortStep)m_vHierarchicalSortSteps.firstElement();
		}
		return sortStep;
	}

/**
 * Sets the property that specifies the hierarchical sort step
 * for this <code>SortSpec</code> object.
 * A null hierarchicalSortStep is valid value.
 * @param sStep the hierarchical sort step.
 */
public void setHierarchicalSortStep(ConditionSortStep sStep)
{
	// The current step is read before the vector changes, so the event carries the previous step
	// as its old value.
	ConditionSortStep oldValue = getHierarchicalSortStep();
	if (m_vHierarchicalSortSteps == null) {
		m_vHierarchicalSortSteps = new Vector();
	}
	// A null step is stored but has no listener to attach.
	if (sStep != null)
		sStep.addPropertyChangeListener(this);
	
	// Clearing before the add keeps at most one element in the vector.
	m_vHierarchicalSortSteps.removeAllElements();
	// A null step is stored as an element, so the vector's size becomes 1.
	m_vHierarchicalSortSteps.addElement(sStep);
	
	// Call the property mechanism.
	m_propSupport.firePropertyChange(
		HIERARCHICAL_SORT_STEP_PROPERTY, oldValue, sStep);

}

/**
 * Adds an object condition to the current list
 * of conditions defined for this <code>SortSpec</code> object.
 * This method also adds this <code>SortSpec</code>
 * as a property change listener to the sort step.
 * So, if the state of the step changes, the change will be
 * pushed up the object hierarchy.
 * @param cCondition the object condition to add.
 */
public void addConditionSortStep(ConditionSortStep cCondition)
{
	// The event reports sizes rather than steps. For example, adding to a list of 2 fires 2 -> 3,
	// and the first add after the vector was null fires 0 -> 1.
	int oldSize = 0;
	if (m_vConditionSortSteps == null) {
		m_vConditionSortSteps = new Vector();
	} else {
		oldSize = m_vConditionSortSteps.size();
	}
	if (cCondition != null)
		cCondition.addPropertyChangeListener(this);
	m_vConditionSortSteps.addElement(cCondition);

	// Call the property mechanism.
	m_propSupport.firePropertyChange(
		CONDITION_SORT_STEPS_PROPERTY, new Integer(oldSize),
		new Integer(m_vConditionSortSteps.size()));
}

/**
 * Inserts the specified object condition
 * at the specified position in the list.
 * @param cCondition the object condition to insert.
 * @param iNum the position to place the condition.
 */
public void insertConditionSortStepAt(ConditionSortStep cCondition,
	int iNum)
{
	int oldSize = 0;
	if (m_vConditionSortSteps == null) {
		m_vConditionSortSteps = new Vector();
	} else {
		oldSize = m_vConditionSortSteps.size();
	}
	if (cCondition != null)
		cCondition.addPropertyChangeListener(this);
	// iNum must lie in 0..size. When iNum equals the size the step is appended. Any other value
	// throws ArrayIndexOutOfBoundsException.
	m_vConditionSortSteps.insertElementAt(cCondition, iNum);

	// Call the property mechanism.
	m_propSupport.firePropertyChange(
		CONDITION_SORT_STEPS_PROPERTY, new Integer(oldSize),
		new Integer(m_vConditionSortSteps.size()));
}

/**
 * Removes the specified object condition
 * from the specification.
 * @param cCondition the object condition to remove.
 * @return true if this <code>SortSpec</code> object
 *        contained the specified condition; otherwise, it returns false.
 */
public boolean removeConditionSortStep(ConditionSortStep cCondition)
{
	if (m_vConditionSortSteps == null) {
		return false;
	}
	int oldSize = m_vConditionSortSteps.size();
	// The listener is detached from the argument even when it is not in the list.
	if (cCondition != null)
		cCondition.removePropertyChangeListener(this);
	// removeElement removes only the first element equal to the argument.
	boolean result = m_vConditionSortSteps.removeElement(cCondition);

	// Call the property mechanism if object conditions have been removed.
	if (result) {
		m_propSupport.firePropertyChange(
			CONDITION_SORT_STEPS_PROPERTY, new Integer(oldSize),
			new Integer(m_vConditionSortSteps.size()));
	}
	return result;
}

/**
 * Removes all of the conditions that
 * are defined for this <code>SortSpec</code> object.
 */
public void removeAllConditionSortSteps()
{
	int iNumConds = 0;

	if (m_vConditionSortSteps != null) {
		iNumConds = m_vConditionSortSteps.size();

		// Removing from the last index down keeps the indices still to be visited valid. Each
		// removal fires its own event: with 3 steps the events are 3 -> 2, 2 -> 1, 1 -> 0, and a
		// final 3 -> 0 follows.
		for (int i = iNumConds; i > 0; i--) {
			removeConditionSortStep(
				(ConditionSortStep)m_vConditionSortSteps.elementAt(i-1));
		}
	}
	// After this the count is 0 and the next add or insert creates a new vector.
	m_vConditionSortSteps = null;

	m_propSupport.firePropertyChange(
		CONDITION_SORT_STEPS_PROPERTY, new Integer(iNumConds), new Integer(0));
}

/**
 * Returns the number of member sort steps that define
 * this sort specification.
 * By default, it is 0.
 * @return the number of member sort steps.
 */
public int getMemberSortStepCount()
{
	int result = 0;

	if (m_vMemberSortSteps != null) {
		result = m_vMemberSortSteps.size();
	}
	return result;
}

/**
 * Returns the member sort step located
 * at the specified position.
 * @param index the position of the member sort step to retrieve.
 * @return the member sort step.
 */
public MemberSortStep getMemberSortStepAt(int index)
{
	MemberSortStep result = null;

	if (m_vMemberSortSteps != null) {
		// Returns null only when the vector is null. An out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		result = (MemberSortStep)m_vMemberSortSteps.elementAt(index);
	}
	return result;
}

/**
 * Gets the position of
 * a specified member sort step.
 * @param mStep the specified sort step.
 * @return the position of the sort step, or -1 if the the sort step does not exist.
 */
public int getMemberSortStepPos(MemberSortStep mStep)
{
	int result = -1;

	if (m_vMemberSortSteps != null) {
		result = m_vMemberSortSteps.indexOf(mStep);
	}
	return result;
}

/**
 * Adds a member sort step to the current list
 * of member sort steps defined for this <code>SortSpec</code> object.
 * This method also adds this <code>SortSpec</code>
 * as a property change listener to the member sort step.
 * So, if the state of the member sort step changes, the change will be
 * pushed up the object hierarchy.
 * @param mStep the member sort step to add.
 */
public void addMemberSortStep(MemberSortStep mStep)
{
	int oldSize = 0;
	if (m_vMemberSortSteps == null) {
		m_vMemberSortSteps = new Vector();
	} else {
		oldSize = m_vMemberSortSteps.size();
	}
	if (mStep != null)
		mStep.addPropertyChangeListener(this);
	// The event reports old and new list sizes, as in addConditionSortStep.
	m_vMemberSortSteps.addElement(mStep);

	// Call the property mechanism.
	m_propSupport.firePropertyChange(
		MEMBER_SORT_STEPS_PROPERTY, new Integer(oldSize),
		new Integer(m_vMemberSortSteps.size()));
}

/**
 * Inserts the specified member sort step
 * at the specified position in the list.
 * @param mStep the member sort step to insert.
 * @param iNum the position to place the step.
 */
public void insertMemberSortStepAt(MemberSortStep mStep, int iNum)
{
	int oldSize = 0;
	if (m_vMemberSortSteps == null) {
		m_vMemberSortSteps = new Vector();
	} else {
		oldSize = m_vMemberSortSteps.size();
	}
	if (mStep != null)
		mStep.addPropertyChangeListener(this);
	// iNum must lie in 0..size. Any other value throws ArrayIndexOutOfBoundsException.
	m_vMemberSortSteps.insertElementAt(mStep, iNum);

	// Call the property mechanism.
	m_propSupport.firePropertyChange(
		MEMBER_SORT_STEPS_PROPERTY, new Integer(oldSize),
		new Integer(m_vMemberSortSteps.size()));
}

/**
 * Removes the specified member sort step
 * from the specification.
 * @param mStep the member sort step to remove.
 * @return true if this <code>SortSpec</code> object
 *        contained the specified step; false otherwise.
 */
public boolean removeMemberSortStep(MemberSortStep mStep)
{
	if (m_vMemberSortSteps == null) {
		return false;
	}
	int oldSize = m_vMemberSortSteps.size();
	if (mStep != null)
		mStep.removePropertyChangeListener(this);
	// Only the first equal element is removed, and an event fires only when something was removed.
	boolean result = m_vMemberSortSteps.removeElement(mStep);

	// Call the property mechanism if member sort step has been removed.
	if (result) {
		m_propSupport.firePropertyChange(
			MEMBER_SORT_STEPS_PROPERTY, new Integer(oldSize),
			new Integer(m_vMemberSortSteps.size()));
	}
	return result;
}


/**
 * Removes all of the member sort steps
 * that are defined for this <code>SortSpec</code> object.
 */
public void removeAllMemberSortSteps()
{
	int iNumSteps = 0;

	if (m_vMemberSortSteps != null) {
		iNumSteps = m_vMemberSortSteps.size();

		// The loop walks backward for the same reason as in removeAllConditionSortSteps. Here the
		// vector stays non-null and only the per-step events fire.
		for (int i = iNumSteps; i > 0; i--) {
			removeMemberSortStep(
				(MemberSortStep)m_vMemberSortSteps.elementAt(i-1));
		}
	}
}

/**
 * Catch the events from the conditions and send them up the hierarchy
 * after modifying the source into SortSpec
 * @param evt the property change event.
 */
public void propertyChange(PropertyChangeEvent evt){
	// Every step event is re-fired under the name "SortSpec", keeping the step's old and new
	// values. The step's own property name is passed along as the last argument.
	m_propSupport.firePropertyChange("SortSpec",
				evt.getOldValue(),
				evt.getNewValue(),
				evt.getPropertyName());

}

/**
 * Returns the XML that describes this <code>SortSpec</code> object.
 * @param context the <code>XMLContext</code> object to use in
 *              creating XML.
 * @return the XML as an <code>ObjectNode</code>.
 */
public Object getXML(XMLContext context)
{
	ObjectNode objNode = new ObjectNode(XML_NAME);
	ObjectNode node = null;
	ContainerNode containerNode = null;

	// save the conditionSortSteps vector
	containerNode = new ContainerNode(CONDITION_SORT_STEPS_PROPERTY);
	// Every condition and member step must be non-null here, or getXML throws
	// NullPointerException.
	for (int i = 0; i < getConditionSortStepCount(); i++) {
		node = (ObjectNode)(getConditionSortStepAt(i).getXML(context));
		containerNode.addContainedObject(node);
	}
	// Each container is written even when it is empty, because setXML reads all three without a
	// null check.
	objNode.addContainer(containerNode);

	// save the hierarchicalSortStep
	containerNode = new ContainerNode(HIERARCHICAL_SORT_STEP_PROPERTY);
	ConditionSortStep hStep = getHierarchicalSortStep();
	// A null hierarchical step produces an empty container, which setXML reads back as no change.
	if (hStep != null){
		node = (ObjectNode) (hStep.getXML(context));
		containerNode.addContainedObject(node);
	}
	objNode.addContainer(containerNode);

	// save the memberSortSteps vector
	containerNode = new ContainerNode(MEMBER_SORT_STEPS_PROPERTY);
	for (int i = 0; i < getMemberSortStepCount(); i++) {
		node = (ObjectNode)(getMemberSortStepAt(i).getXML(context));
		containerNode.addContainedObject(node);
	}
	objNode.addContainer(containerNode);

	return objNode;
}

/**
 * Sets the properties of this <code>SortSpec</code>
 * object based on its XML state object.
 * @param context the <code>XMLContext</code> object to use
 *              in setting the state of the <code>SortSpec</code> object.
 * @param data XML DOM object that represents the state of this
 *              <code>SortSpec</code> object.
 */
public void setXML(XMLContext context, Object data)
{
	// Steps read here are appended to whatever this object already holds, and each one fires the
	// matching add event.
	final ObjectNode sortSpecNode = (ObjectNode)data;

	// set the conditionSortSteps vector
	ContainerNode containerNode = sortSpecNode.getContainer(CONDITION_SORT_STEPS_PROPERTY);
	Enumeration e = containerNode.getContainedObject();
	while (e.hasMoreElements()) {
		ObjectNode node = (ObjectNode)e.nextElement();

		// create a condition sort step from the node
		ConditionSortStep cStep = new ConditionSortStep();
		cStep.setXML(context, node);
		addConditionSortStep(cStep);
	}

	// set the hierarchicalSortStep
	containerNode = sortSpecNode.getContainer(HIERARCHICAL_SORT_STEP_PROPERTY);
	e = containerNode.getContainedObject();
	while (e.hasMoreElements()) {
		ObjectNode node = (ObjectNode)e.nextElement();
		
		// create the hierarchical sort step from the node
		ConditionSortStep sStep = new ConditionSortStep();
		sStep.setXML(context, node);
		// Each node replaces the one before it, so if the container holds several, the last one
		// wins.
		setHierarchicalSortStep(sStep);
	}

	// set the memberSortSteps vector
	containerNode = sortSpecNode.getContainer(MEMBER_SORT_STEPS_PROPERTY);
	e = containerNode.getContainedObject();
	while (e.hasMoreElements()) {
		ObjectNode node = (ObjectNode)e.nextElement();

		// create a member sort step from the node
		MemberSortStep mStep = new MemberSortStep();
		mStep.setXML(context, node);
		addMemberSortStep(mStep);
	}
}

/**
 * Retrieves the tag name for this <code>SortSpec</code> object.
 * This is an abstract method implementation.
 * @return the tag name.
 */
public String getTagName() {
	return XML_NAME;
}


/**
 * These short names key the saved state. Renaming them makes earlier state unreadable.
 */
protected static final String STATE_NAME = "SS";
private static final String CONDITION_SORT_STEPS_STATE = "C";
private static final String HIERARCHICAL_SORT_STEP_STATE = "H";
private static final String MEMBER_SORT_STEPS_STATE = "M";

/**
 * Retrieves the state name for a <code>SortSpec</code> object.
 * This is an abstract method implementation.
 * The state name is a very short (one or two character) name that is
 * used to store state in the state object.
 * @return the state name.
 */
public String getStateName() {
	return STATE_NAME;
}

/**
 * Applies the specified state to this <code>SortSpec</code> object.
 * Use this method to apply a previously saved state
 * to this <code>SortSpec</code> object or to
 * make one <code>SortSpec</code> object look
 * like another <code>SortSpec</code> object. The
 * <code>oldState</code> argument might be needed to determine
 * whether or not the current state of the object
 * is equivalent to the state that is associated with the specified state.
 * @param state an <code>ObjectNode</code> instance
 *              that represents the state of a <code>Step</code> at a specific version;
 *              the state can be null.
 * @param oldState the old instance identifier; it can be
 *              null if you do not expect the object to
 *              change during this operation.
 * @param newState the new instance identifier; it can be
 *              null if you are deleting  the object.
 */
public void setState(ObjectNode state, String oldState, String newState)
	{
		// With a null state the containers stay null and are passed to applyStepsState as they
		// are.
		ContainerNode conditionSortStatesContainer = null;
		ContainerNode hierarchicalSortStateContainer = null;
		ContainerNode memberSortStatesContainer = null;

		if (state != null){
			conditionSortStatesContainer = state.getContainer(CONDITION_SORT_STEPS_STATE);
			hierarchicalSortStateContainer = state.getContainer(HIERARCHICAL_SORT_STEP_STATE);
			memberSortStatesContainer = state.getContainer(MEMBER_SORT_STEPS_STATE);
		}

		// Set the state on the conditionSortSteps
		m_vConditionSortSteps = Selection.applyStepsState(conditionSortStatesContainer, m_vConditionSortSteps, oldState, newState, null, null);
		// Set the state on HierarchicalSortStep
		m_vHierarchicalSortSteps = Selection.applyStepsState(hierarchicalSortStateContainer, m_vHierarchicalSortSteps, oldState, newState, null, null);
		// Set the state on memberSortSteps
		m_vMemberSortSteps = Selection.applyStepsState(memberSortStatesContainer, m_vMemberSortSteps, oldState, newState, null, null);
	}

/**
 * Retrieves the state of this <code>SortSpec</code> object.
 * Use this method to retrieve a previously saved state
 * from this <code>SortSpec</code> object
 * or to compare the states of this <code>SortSpec</code> object
 * with another <code>SortSpec</code> object.
 * Here is an example of how you might call this method:
 * <pre>
 * ObjectNode oldState = sortspec.getState(sortspec);
 * </pre>
 * Normally, you would first clone or modify
 * the <code>sortSpec</code>
 * object so that the states would differ.
 * If the states match, the method returns
 * null.
 * @param oldStateObj an object with an <code>XML state</code> representation; it can be null.
 * @return an <code>ObjectNode</code> instance that represents
 *        the state of the object; returns null if
 *        the state of this <code>SortSpec</code> object
 *        matches the state of the specified <code>SortSpec</code> object.
 */
public ObjectNode getState(SortSpec oldStateObj)
	{
		Vector oldConditionSortSteps = null;
		Vector oldMemberSortSteps = null;
		boolean dirty = false;

		// A container is added only for the parts that differ from oldStateObj, or for all parts
		// when oldStateObj is null.
		ObjectNode stepState = new ObjectNode(getStateName());

		if (oldStateObj != null)
		{
			oldConditionSortSteps = oldStateObj.m_vConditionSortSteps;
		}

		// add the states of the conditionSortSteps
		if ((oldStateObj == null) || (!Utility.compareVectors(oldConditionSortSteps, m_vConditionSortSteps)))
		{
			stepState.addContainer( Selection.getStepsState(CONDITION_SORT_STEPS_STATE, m_vConditionSortSteps, oldConditionSortSteps, null));
			dirty = true;
		}
		// add state of the hierarchicalSortStep
		if ((oldStateObj==null) || (!Utility.compareVectors(oldStateObj.m_vHierarchicalSortSteps, m_vHierarchicalSortSteps)))
		{
			// The hierarchical container is written only when a non-null step exists. Only then
			// does it count toward dirty.
			ContainerNode hStepContainer = new ContainerNode(HIERARCHICAL_SORT_STEP_STATE);
			ConditionSortStep hStep = getHierarchicalSortStep();
			if (hStep != null){
				hStepContainer.addContainedObject(hStep.getState());
				stepState.addContainer(hStepContainer);
				dirty = true;
			}
		}

		// Check to see if the state of the member sort steps has changed and add
		if (oldStateObj != null)
		{
			oldMemberSortSteps = oldStateObj.m_vMemberSortSteps;
		}
		if ((oldStateObj == null) || (!Utility.compareVectors(oldMemberSortSteps, m_vMemberSortSteps)))
		{
			stepState.addContainer( Selection.getStepsState(MEMBER_SORT_STEPS_STATE, m_vMemberSortSteps, oldMemberSortSteps, null));
			dirty = true;
		}


		// Null means nothing differed from oldStateObj.
		return ((dirty == true) ? stepState:null);
	}
}

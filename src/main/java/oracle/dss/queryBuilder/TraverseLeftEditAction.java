package oracle.dss.queryBuilder;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.AbstractAction;

//================================================================================
// Class TraverseLeftEditAction
//================================================================================
class TraverseLeftEditAction extends AbstractAction
{
	// -------------------------------------------------------------------------------
	// member variables
	// -------------------------------------------------------------------------------
	protected StepTreeShuttlePanel m_parent = null;
	
	// -------------------------------------------------------------------------------
	// constructor
	// -------------------------------------------------------------------------------
	/**
	* Class constructor.
	* 
	* @param pan the parent (StepTreeShuttlePanel) for this action.
	*/
	public TraverseLeftEditAction(StepTreeShuttlePanel pan)
	{
		super();
		// actionPerformed dereferences the parent, so it must not be null.
		m_parent = pan;
	}
	
	/**
	* This method will perform the necessary editing and traversal.
	* 
	* @param ae the ActionEvent that instigated the call.
	*/
	public void actionPerformed(ActionEvent ae)
	{
		// Order: move left first, then run the editing action. A focus-lost event with the parent
		// as source is fired last.
		m_parent.m_traverseLeftAction.actionPerformed(ae);
		m_parent.m_editingAction.actionPerformed(ae);
		m_parent.fireFocusEvent(new FocusEvent(m_parent, FocusEvent.FOCUS_LOST));
	}
}

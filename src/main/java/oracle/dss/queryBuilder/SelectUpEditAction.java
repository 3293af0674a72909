package oracle.dss.queryBuilder;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.AbstractAction;

/**
 * This class moves the selection up and then starts editing
 * immediately after the change in selection is made.
 */

class SelectUpEditAction extends AbstractAction
{
  protected StepTreeShuttlePanel m_parent = null;

  public SelectUpEditAction(StepTreeShuttlePanel parent)
  {
    super();
    m_parent = parent;
  }

  /**
   * Called on execution of the action.
   */
  public void actionPerformed(ActionEvent e)
  {
    // The selection moves first, so editing starts on the newly selected row.
    m_parent.m_selectUpAction.actionPerformed(e);
    m_parent.m_editingAction.actionPerformed(e);

    // We consider this new component as active now
    m_parent.fireFocusEvent(new FocusEvent(m_parent,
                                           FocusEvent.FOCUS_LOST));
  }
}

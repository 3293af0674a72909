/*
 * A Swing action that moves the selected node of a StepTreeShuttlePanel upward and then fires a
 * focus-lost event.
 */
package oracle.dss.queryBuilder;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.AbstractAction;

class MoveUpAction extends AbstractAction
{
  // member variables
  protected StepTreeShuttlePanel m_parent = null;

  public MoveUpAction(StepTreeShuttlePanel parent)
  {
    m_parent = parent;
  }

  /**
   * Action perform method
   * @param evt java.awt.event.ActionEvent
   */
  public void actionPerformed(ActionEvent evt)
  {
    // Passing true selects the upward direction, the opposite of MoveDownAction.
    m_parent.moveSelectedNode(true);
    // The event fires after the move, with the parent panel as its source.
    m_parent.fireFocusEvent(new FocusEvent(m_parent, FocusEvent.FOCUS_LOST));
  }
}

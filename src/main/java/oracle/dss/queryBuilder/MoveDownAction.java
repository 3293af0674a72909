/*
 * A Swing action that moves the selected node of a StepTreeShuttlePanel downward and then fires a
 * focus-lost event.
 */
package oracle.dss.queryBuilder;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.AbstractAction;

class MoveDownAction extends AbstractAction
{
  // member variables
  protected StepTreeShuttlePanel m_parent = null;

  public MoveDownAction(StepTreeShuttlePanel parent)
  {
    m_parent = parent;
  }

  public void actionPerformed(ActionEvent evt)
  {
    // Passing false selects the downward direction.
    m_parent.moveSelectedNode(false);
    m_parent.fireFocusEvent(new FocusEvent(m_parent, FocusEvent.FOCUS_LOST));
  }
}

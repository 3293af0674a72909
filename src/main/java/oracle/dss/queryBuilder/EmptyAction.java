package oracle.dss.queryBuilder;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// An action that does nothing.
class EmptyAction extends AbstractAction

{
  /**
   * No name, icon or other property is set here.
   */
  public EmptyAction()
  {
  }

  public void actionPerformed(ActionEvent e)
  {

  }
}

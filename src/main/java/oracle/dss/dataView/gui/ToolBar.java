package oracle.dss.dataView.gui;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JToolBar;

import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;

/**
 * The toolbar of a view: a row of DataviewTools that show and change the selected object of the
 * view. The host tells it of each new selection with setSelectedObject; the tools report their
 * changes to it as property changes, after which every tool shows the selection again. Its
 * images (under images/) are resolved relative to this class.
 */
public class ToolBar extends JToolBar implements PropertyChangeListener
{
  /** The view the tools work on. */
  protected UIDataview m_dataView;

  public ToolBar()
  {
    this(null);
  }

  /** @param view the view the tools work on */
  public ToolBar(UIDataview view)
  {
    m_dataView = view;
    setFloatable(false);
  }

  /** Sets the view the tools work on, and has them show its selection. */
  public void setDataView(UIDataview view)
  {
    m_dataView = view;
    // A null view hands the tools a null selected object, so they show nothing as selected.
    setSelectedObject(new ControllerEvent(this, view == null ? null : view.getSelectedObject()));
  }

  /** Has every tool show the state of the selection of the event. */
  public void setSelectedObject(ControllerEvent event)
  {
    Component[] tools = getComponents();
    for (int i = 0; i < tools.length; i++)
      if (tools[i] instanceof DataviewTool)
        ((DataviewTool) tools[i]).selectedAction(event, m_dataView, this);
  }

  /**
   * A tool changed the view: every tool shows the selection again. The changes the tools make
   * to themselves meanwhile (a new icon) are not the user's and start no second round.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    // Without the flag, a tool that fires a property change from selectedAction would bring this
    // method back in before the first round ends, again and again.
    if (m_dataView == null || m_showing)
      return;
    m_showing = true;
    try
    {
      setSelectedObject(new ControllerEvent(this, m_dataView.getSelectedObject()));
    }
    finally
    {
      // The flag is cleared in finally so that a tool that throws does not leave it set, which
      // would stop every later refresh.
      m_showing = false;
    }
  }

  /** Set while the tools show the selection again after a change. */
  private boolean m_showing;

  /** Adds a separator between groups of tools. */
  public void addToolBarSeparator()
  {
    addSeparator();
  }

  /** Lets go of the tools and of the view. */
  public void cleanUp()
  {
    Component[] tools = getComponents();
    for (int i = 0; i < tools.length; i++)
      if (tools[i] instanceof DataviewTool)
        ((DataviewTool) tools[i]).cleanUp();
    // From here on propertyChange returns at once, until setDataView gives the toolbar a view
    // again.
    m_dataView = null;
  }
}

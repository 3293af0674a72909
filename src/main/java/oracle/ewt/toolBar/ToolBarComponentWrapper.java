package oracle.ewt.toolBar;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Holds any component as an item of a tool bar.
 */
public class ToolBarComponentWrapper extends LWComponent implements ToolBarItem
{
  private final Component _component;

  public ToolBarComponentWrapper(Component component)
  {
    _component = component;
    setLayout(new BorderLayout());
    // In CENTER the component fills the wrapper, at whatever size the bar gives it.
    add(component, BorderLayout.CENTER);
  }

  public Component getComponent()
  {
    return _component;
  }
}

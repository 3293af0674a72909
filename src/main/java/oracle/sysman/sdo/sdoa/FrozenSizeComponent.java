package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Holds a component at the preferred size it first had, so that later changes of its contents
 * (rows added to a table ...) do not make the layout around it grow.
 */
public class FrozenSizeComponent extends LWContainer
{
  private Dimension m_size;

  public FrozenSizeComponent(Component component)
  {
    super(new BorderLayout());
    add(component, BorderLayout.CENTER);
  }

  public Dimension getPreferredSize()
  {
    // The size is taken the first time it is asked for, so it reflects the contents at that
    // moment, not at construction.
    if (m_size == null)
      m_size = super.getPreferredSize();
    // Returns a copy, so callers cannot change the kept size.
    return new Dimension(m_size);
  }
}

package oracle.sysman.vtx;

import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Blocks a parent window for its pseudo-modal children: the parent is disabled while any of them
 * is registered, and enabled again when the last one is released, hidden or closed.
 */
public class VtxPseudoModalProxy
{
  private final Window m_parent;
  private final Vector m_children = new Vector();

  public VtxPseudoModalProxy(Window parent)
  {
    m_parent = parent;
  }

  public synchronized void setPseudoModal(final VtxPseudoModalChild child, boolean pseudoModal)
  {
    if (pseudoModal)
    {
      // A repeated registration is ignored, so the child counts once and its listeners are
      // attached once.
      if (!m_children.contains(child))
      {
        m_children.addElement(child);
        // A child that is not a Window stays registered until setPseudoModal(child, false).
        if (child instanceof Window)
        {
          Window window = (Window)child;
          window.addComponentListener(new ComponentAdapter()
          { public void componentHidden(ComponentEvent e)
            { release(child); }
          } );
          window.addWindowListener(new WindowAdapter()
          { public void windowClosed(WindowEvent e)
            { release(child); }
          } );
        }
      }
    }
    else
      m_children.removeElement(child);

    // This runs on every call, even for an unknown child, so the parent's enabled state always
    // matches the list.
    m_parent.setEnabled(m_children.isEmpty());
  }

  public synchronized boolean isBlocked()
  {
    return !m_children.isEmpty();
  }

  /**
   * Release goes through the synchronized setPseudoModal, so listener callbacks do not race
   * registrations.
   */
  private void release(VtxPseudoModalChild child)
  {
    setPseudoModal(child, false);
  }
}

package oracle.sysman.vtx;

import java.awt.FlowLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;

/**
 * The button row of a property sheet: its buttons in the order they are added, kept to the right,
 * with at most one Help button after them all.
 */
public class VtxPSButtonPanel extends EwtContainer
{
  private HelpButton m_helpButton = null;

  public VtxPSButtonPanel()
  {
    super(new FlowLayout(FlowLayout.RIGHT, 5, 5));
  }

  /** Adds a button with the label, before the Help button, and returns it. */
  public PushButton addButton(String label)
  {
    PushButton button = new PushButton(label);
    if (m_helpButton != null)
      add(button, getComponentCount() - 1);
    else
      add(button);
    return button;
  }

  /** Adds the button, before the Help button. */
  public void addButton(PushButton button)
  {
    if (m_helpButton != null)
      add(button, getComponentCount() - 1);
    else
      add(button);
  }

  public boolean hasHelpButton()
  {
    return m_helpButton != null;
  }

  public void addHelpButton(HelpButton button)
  {
    // A second Help button replaces the first, so at most one is ever shown.
    if (m_helpButton != null)
      remove(m_helpButton);
    m_helpButton = button;
    add(button);
  }

  public void removeAll()
  {
    super.removeAll();
    // The field is cleared so that later buttons are appended rather than inserted before a Help
    // button that is gone.
    m_helpButton = null;
  }
}

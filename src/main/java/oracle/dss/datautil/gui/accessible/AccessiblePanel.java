package oracle.dss.datautil.gui.accessible;

import java.awt.LayoutManager;

import javax.accessibility.AccessibleContext;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel of the builders whose content a screen reader reads as the text of its accessible
 * label: the panel can take the focus, and its accessible name is that text.
 */
public class AccessiblePanel extends JPanel
{
  private JLabel m_accessibleLabel = new JLabel();

  public AccessiblePanel()
  {
    super();
    // Without the focus the panel could not be reached by keyboard, so a screen reader would never
    // read it.
    setFocusable(true);
  }

  public AccessiblePanel(LayoutManager layout)
  {
    super(layout);
    setFocusable(true);
  }

  /**
   * The label whose text the panel's accessible name is; it is not shown.
   */
  public JLabel getAccessibleLabel()
  {
    return m_accessibleLabel;
  }

  public AccessibleContext getAccessibleContext()
  {
    AccessibleContext context = super.getAccessibleContext();
    // Set on every call, so the name follows label text changed after creation.
    context.setAccessibleName(m_accessibleLabel.getText());
    return context;
  }
}

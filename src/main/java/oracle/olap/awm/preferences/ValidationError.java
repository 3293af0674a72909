/*
 * Describes one failed field check: the message to show, plus an optional panel and component for
 * the caller to use.
 */
package oracle.olap.awm.preferences;

import java.awt.Component;

import javax.swing.JPanel;

import oracle.olap.awm.util.ResourceUtils;

public class ValidationError
{
  public ValidationError(String resourceString, String errorString, JPanel jp, Component component)
  {
    m_offendingPanel = jp;
    m_offendingComponent = component;
    // A resource key takes precedence over literal text. If both are null, the message stays the
    // empty string.
    if (resourceString != null)
        m_error = ResourceUtils.getString(resourceString);
    else if (errorString != null)
        m_error = errorString;
  }

  public String getError()
  {
      return m_error;
  }

  public JPanel getOffendingPanel()
  {
      return m_offendingPanel;
  }

  public Component getOffendingComponent()
  {
      return m_offendingComponent;
  }

  private String m_error = "";
  private JPanel m_offendingPanel = null;
  private Component m_offendingComponent = null;
}

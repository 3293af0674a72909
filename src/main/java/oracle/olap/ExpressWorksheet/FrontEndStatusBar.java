package oracle.olap.ExpressWorksheet;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The worksheet's status line, at the foot of its window: one line of text.
 */
public class FrontEndStatusBar extends JPanel
{
  private final JLabel m_label;

  public FrontEndStatusBar(String text)
  {
    super(new BorderLayout());
    m_label = new JLabel(text);
    m_label.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    add(m_label, BorderLayout.CENTER);
  }

  public void setText(String text)
  {
    m_label.setText(text);
  }

  public String getText()
  {
    return m_label.getText();
  }
}

/*
 * Shows a fixed caption at the left and a status text in the rest of the width. getText and
 * setText touch only the status label, so the caption never changes after construction.
 */
package oracle.sysman.vtx;

import java.awt.BorderLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;

/**
 * A status line: a caption followed by the current status text.
 */
public class VtxStatusPanel extends EwtContainer
{
  private final LWLabel m_caption;
  private final LWLabel m_text;

  public VtxStatusPanel(String caption, String text)
  {
    super(new BorderLayout());
    m_caption = new LWLabel(caption);
    m_text = new LWLabel(text);
    add(m_caption, BorderLayout.WEST);
    // CENTER gives the status text all the width the caption leaves.
    add(m_text, BorderLayout.CENTER);
  }

  public String getText()
  {
    return m_text.getText();
  }

  public void setText(String text)
  {
    m_text.setText(text);
  }
}

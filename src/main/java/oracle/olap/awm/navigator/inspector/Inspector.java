package oracle.olap.awm.navigator.inspector;

import javax.swing.JPanel;

import oracle.bali.ewt.scrolling.EWTScrollPane;

/**
 * The frame's basic inspector: the empty page the right side of the frame shows in its scroll
 * pane until a node's property viewer takes its place.
 */
public class Inspector
{
  public Inspector(EWTScrollPane scrollPane)
  {
    m_scrollPane = scrollPane;
    // The page is in the scroll pane as soon as the inspector is made.
    m_scrollPane.setViewportView(m_page);
  }

  private final EWTScrollPane m_scrollPane;
  private final JPanel m_page = new JPanel();
}

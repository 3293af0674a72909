package oracle.bali.ewt.scrolling;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * The scroll pane of the toolkit, scrolling ScrollableComponents and any
 * other component.
 */
public class EWTScrollPane extends JScrollPane
{
  public EWTScrollPane()
  {
  }

  public EWTScrollPane(Component view)
  {
    super(view);
  }

  /**
   * The vertical policy comes before the horizontal one, as in JScrollPane.
   */
  public EWTScrollPane(Component view, int vsbPolicy, int hsbPolicy)
  {
    super(view, vsbPolicy, hsbPolicy);
  }

  public EWTScrollPane(int vsbPolicy, int hsbPolicy)
  {
    super(vsbPolicy, hsbPolicy);
  }
}

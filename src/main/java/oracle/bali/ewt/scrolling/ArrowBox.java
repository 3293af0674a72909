/*
 * Places the two arrow buttons at the west and east of a BorderLayout around a JViewport that
 * holds the view. Each click moves the view position by STEP pixels, clamped to the hidden width.
 * After each layout and each scroll, an arrow is enabled only if the view can still move that way.
 */
package oracle.bali.ewt.scrolling;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JViewport;

/**
 * Shows a component that may be wider than the room it has, with an arrow at either end that
 * scrolls it left or right while part of it is hidden.
 */
public class ArrowBox extends JPanel
{
  private static final int STEP = 20;

  private final JViewport _viewport = new JViewport();
  private final JButton _left = new JButton("<");
  private final JButton _right = new JButton(">");

  public ArrowBox()
  {
    this(null);
  }

  /** @param view the component to show, or null */
  public ArrowBox(JComponent view)
  {
    super(new BorderLayout());
    add(_left, BorderLayout.WEST);
    add(_viewport, BorderLayout.CENTER);
    add(_right, BorderLayout.EAST);
    _left.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        scrollBy(-STEP);
      }
    });
    _right.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        scrollBy(STEP);
      }
    });
    if (view != null)
      setViewportView(view);
  }

  public void setViewportView(Component view)
  {
    _viewport.setView(view);
    revalidate();
  }

  public Component getViewportView()
  {
    return _viewport.getView();
  }

  private void scrollBy(int dx)
  {
    Component view = _viewport.getView();
    if (view == null)
      return;
    // The largest x the view can move to. For example, a 300-wide view in a 200-wide viewport
    // gives 100, so from x 90 a right click stops at 100, not 110. A view no wider than the
    // viewport gives 0.
    int max = Math.max(0, view.getWidth() - _viewport.getWidth());
    Point p = _viewport.getViewPosition();
    _viewport.setViewPosition(new Point(Math.max(0, Math.min(max, p.x + dx)), p.y));
    updateArrows();
  }

  private void updateArrows()
  {
    Component view = _viewport.getView();
    int x = _viewport.getViewPosition().x;
    // With a null view, hidden is false, so the && short-circuits and view.getWidth() below is
    // never reached. Both arrows are off when the view fits.
    boolean hidden = view != null && view.getWidth() > _viewport.getWidth();
    _left.setEnabled(hidden && x > 0);
    _right.setEnabled(hidden && x + _viewport.getWidth() < view.getWidth());
  }

  public void doLayout()
  {
    super.doLayout();
    // This runs after the layout so the arrows follow the viewport's new width, such as after a
    // resize.
    updateArrows();
  }
}

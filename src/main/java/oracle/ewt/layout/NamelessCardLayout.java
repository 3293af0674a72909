package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A card layout whose cards need no names: every child fills the
 * container, and flipToComponent shows one and hides the others. The
 * layout keeps no state, so one shared instance serves all containers.
 */
public class NamelessCardLayout implements LayoutManager
{
  /**
   * The constructor is private; everyone shares the one instance from getLayoutManager, which is
   * possible only because the layout keeps nothing per container.
   */
  private NamelessCardLayout()
  {
  }

  public static LayoutManager getLayoutManager()
  {
    return _sInstance;
  }

  /**
   * Shows the child and hides its siblings.
   */
  public static void flipToComponent(Component child)
  {
    Container parent = child.getParent();
    // A child with no parent has no siblings to hide, so it is only shown.
    if (parent == null)
    {
      child.setVisible(true);
      return;
    }

    Component[] children = parent.getComponents();
    for (int i = 0; i < children.length; i++)
    {
      // Every sibling is hidden, even one already hidden. The child is shown only after the loop,
      // so it never shares the area with another card.
      if (children[i] != child)
        children[i].setVisible(false);
    }
    child.setVisible(true);
    // Validates so that the card just shown is laid out at once.
    parent.validate();
  }

  /**
   * Cards need no name, so nothing is recorded here.
   */
  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  /** The largest preferred size of the children, all of them. */
  public Dimension preferredLayoutSize(Container parent)
  {
    return _size(parent, false);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return _size(parent, true);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    // Every child, shown or hidden, gets the whole area inside the insets, so a flip needs no new
    // bounds.
    int width = parent.getWidth() - in.left - in.right;
    int height = parent.getHeight() - in.top - in.bottom;
    Component[] children = parent.getComponents();
    for (int i = 0; i < children.length; i++)
      children[i].setBounds(in.left, in.top, width, height);
  }

  private static Dimension _size(Container parent, boolean minimum)
  {
    Insets in = parent.getInsets();
    Dimension size = new Dimension(0, 0);
    Component[] children = parent.getComponents();
    for (int i = 0; i < children.length; i++)
    {
      Dimension d = minimum ? children[i].getMinimumSize()
                            : children[i].getPreferredSize();
      // Hidden cards count too, so the size does not change on a flip. Children of 100x40 and
      // 60x80 with insets of 2 all round give 104x84.
      size.width = Math.max(size.width, d.width);
      size.height = Math.max(size.height, d.height);
    }
    size.width += in.left + in.right;
    size.height += in.top + in.bottom;
    return size;
  }

  private static final NamelessCardLayout _sInstance = new NamelessCardLayout();
}

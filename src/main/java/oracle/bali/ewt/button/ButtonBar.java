/*
 * Lays its children out in a FlowLayout row or a vertical BoxLayout column. A new layout manager
 * is built whenever the orientation or alignment changes. _layout is the only place that installs
 * a layout; in vertical mode it also sets the X alignment on each JComponent child, which is why
 * addImpl reruns it. The default is a horizontal row aligned to the end.
 */
package oracle.bali.ewt.button;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A row (orientation 0) or column (orientation 1) of buttons, aligned at
 * the start (0), centre (1) or end (2).
 */
public class ButtonBar extends JPanel
{
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  public static final int ALIGN_START = 0;
  public static final int ALIGN_CENTER = 1;
  public static final int ALIGN_END = 2;

  public ButtonBar()
  {
    _layout();
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    super.addImpl(comp, constraints, index);
    // Only a column needs this, because BoxLayout reads each child's own alignmentX, so a newly
    // added child must be given the same value. FlowLayout aligns the whole row by itself.
    if (_orientation == VERTICAL)
      _layout();
  }

  public void setOrientation(int orientation)
  {
    _orientation = orientation;
    _layout();
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public void setAlignment(int alignment)
  {
    _alignment = alignment;
    _layout();
  }

  public int getAlignment()
  {
    return _alignment;
  }

  private void _layout()
  {
    if (_orientation == VERTICAL)
    {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      // For example, ALIGN_END (2) maps to RIGHT_ALIGNMENT; any value other than center or end
      // falls back to LEFT_ALIGNMENT.
      float x = (_alignment == ALIGN_CENTER) ? Component.CENTER_ALIGNMENT
              : (_alignment == ALIGN_END) ? Component.RIGHT_ALIGNMENT
                                          : Component.LEFT_ALIGNMENT;
      // Only JComponent has setAlignmentX, so plain AWT children keep their own alignment.
      for (int i = 0; i < getComponentCount(); i++)
        if (getComponent(i) instanceof javax.swing.JComponent)
          ((javax.swing.JComponent) getComponent(i)).setAlignmentX(x);
    }
    else
    {
      // LEADING and TRAILING follow the component orientation, so in a right-to-left orientation
      // ALIGN_END puts the row on the left.
      int align = (_alignment == ALIGN_CENTER) ? FlowLayout.CENTER
                : (_alignment == ALIGN_END) ? FlowLayout.TRAILING
                                            : FlowLayout.LEADING;
      // Leaves a 5-pixel horizontal gap between buttons and no vertical gap.
      setLayout(new FlowLayout(align, 5, 0));
    }
    // The layout manager has just been replaced, so revalidate makes the new one lay out the
    // children.
    revalidate();
  }

  private int _orientation = HORIZONTAL;
  private int _alignment = ALIGN_END;
}

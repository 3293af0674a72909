/*
 * Places the parts of a shuttle, each known by the name it was added under and stored in its own
 * field. layoutContainer splits the room into a first column, the shuttle control, a second column
 * and the reorder control, across or down as set; reversing only swaps which column is first. Each
 * column is a header, a list and a footer, with the list taking the height left over. Missing or
 * hidden parts count as zero size, and the preferred and minimum sizes come from one routine that
 * differs only in which size it asks each part for.
 */
package oracle.ewt.shuttle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * The layout of a shuttle, by the names its parts are added under:
 * "FromHeader", "FromList", "FromFooter", "ShuttleControl", "ToHeader",
 * "ToList", "ToFooter" and "ReorderControl". Horizontally the from column,
 * the shuttle buttons, the to column and the reorder buttons stand side by
 * side, the lists taking the spare room; vertically the from column is
 * above the buttons and the to column below. Reversed, from and to change
 * places.
 */
public class ShuttleLayout implements LayoutManager
{
  public ShuttleLayout()
  {
  }

  public Component getFromHeader()
  {
    return _fromHeader;
  }

  public Component getToHeader()
  {
    return _toHeader;
  }

  public Component getFromFooter()
  {
    return _fromFooter;
  }

  public Component getToFooter()
  {
    return _toFooter;
  }

  public Component getShuttleControl()
  {
    return _control;
  }

  public void setHorizontalLayout(boolean horizontal)
  {
    _horizontal = horizontal;
  }

  public boolean isHorizontalLayout()
  {
    return _horizontal;
  }

  public void setReverseLayout(boolean reverse)
  {
    _reverse = reverse;
  }

  public boolean isReverseLayout()
  {
    return _reverse;
  }

  public void addLayoutComponent(String name, Component comp)
  {
    // Unknown names are ignored; a second component under a name takes the place of the first in
    // this layout.
    if ("FromHeader".equals(name))
      _fromHeader = comp;
    else if ("FromList".equals(name))
      _fromList = comp;
    else if ("FromFooter".equals(name))
      _fromFooter = comp;
    else if ("ShuttleControl".equals(name))
      _control = comp;
    else if ("ToHeader".equals(name))
      _toHeader = comp;
    else if ("ToList".equals(name))
      _toList = comp;
    else if ("ToFooter".equals(name))
      _toFooter = comp;
    else if ("ReorderControl".equals(name))
      _reorder = comp;
  }

  public void removeLayoutComponent(Component comp)
  {
    // Each slot is checked on its own, so a component stored under several names is cleared from
    // all of them.
    if (comp == _fromHeader) _fromHeader = null;
    if (comp == _fromList) _fromList = null;
    if (comp == _fromFooter) _fromFooter = null;
    if (comp == _control) _control = null;
    if (comp == _toHeader) _toHeader = null;
    if (comp == _toList) _toList = null;
    if (comp == _toFooter) _toFooter = null;
    if (comp == _reorder) _reorder = null;
  }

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
    int width = parent.getWidth() - in.left - in.right;
    int height = parent.getHeight() - in.top - in.bottom;

    Dimension control = _pref(_control, false);
    Dimension reorder = _pref(_reorder, false);
    // Reversed, the to parts take the first place and the from parts the second.
    Component firstHeader = _reverse ? _toHeader : _fromHeader;
    Component firstList = _reverse ? _toList : _fromList;
    Component firstFooter = _reverse ? _toFooter : _fromFooter;
    Component secondHeader = _reverse ? _fromHeader : _toHeader;
    Component secondList = _reverse ? _fromList : _toList;
    Component secondFooter = _reverse ? _fromFooter : _toFooter;

    if (_horizontal)
    {
      int reorderWidth = (_visible(_reorder) ? reorder.width + _GAP : 0);
      // The two columns share what the controls and gaps leave: width 400, control 40 and a shown
      // 30 wide reorder control give (400 - 40 - 10 - 35) / 2 = 157 each.
      int column = Math.max(0, (width - control.width - 2 * _GAP - reorderWidth) / 2);
      int x = in.left;
      _column(firstHeader, firstList, firstFooter, x, in.top, column, height);
      x += column + _GAP;
      // The control is centered on the height; the reorder control below is likewise.
      _place(_control, x, in.top + (height - control.height) / 2, control.width, control.height);
      x += control.width + _GAP;
      _column(secondHeader, secondList, secondFooter, x, in.top, column, height);
      x += column + _GAP;
      _place(_reorder, x, in.top + (height - reorder.height) / 2, reorder.width, reorder.height);
    }
    else
    {
      int reorderWidth = (_visible(_reorder) ? reorder.width + _GAP : 0);
      // The columns share the height left by the control and its two gaps, each taking half.
      int part = Math.max(0, (height - control.height - 2 * _GAP) / 2);
      int y = in.top;
      _column(firstHeader, firstList, firstFooter, in.left, y, width, part);
      y += part + _GAP;
      _place(_control, in.left + (width - control.width) / 2, y, control.width, control.height);
      y += control.height + _GAP;
      // The second column is narrowed to leave the reorder control its width and a gap at the
      // right.
      _column(secondHeader, secondList, secondFooter, in.left, y,
              Math.max(0, width - reorderWidth), part);
      // Right aligned and centered on the second column's height.
      _place(_reorder, in.left + width - reorder.width, y + (part - reorder.height) / 2,
             reorder.width, reorder.height);
    }
  }

  // A header, a list taking the spare height and a footer.
  private void _column(Component header, Component list, Component footer,
                       int x, int y, int width, int height)
  {
    // A hidden header or footer gets no height, so the list takes it, though it is still placed.
    int headerHeight = _visible(header) ? _pref(header, false).height : 0;
    int footerHeight = _visible(footer) ? _pref(footer, false).height : 0;
    _place(header, x, y, width, headerHeight);
    _place(list, x, y + headerHeight, width,
           Math.max(0, height - headerHeight - footerHeight));
    // The footer's bottom meets the column's bottom edge.
    _place(footer, x, y + height - footerHeight, width, footerHeight);
  }

  private Dimension _size(Container parent, boolean minimum)
  {
    Insets in = parent.getInsets();
    Dimension from = _columnSize(_fromHeader, _fromList, _fromFooter, minimum);
    Dimension to = _columnSize(_toHeader, _toList, _toFooter, minimum);
    Dimension control = _pref(_control, minimum);
    Dimension reorder = _pref(_reorder, minimum);
    int width;
    int height;

    if (_horizontal)
    {
      // The wider column is counted twice, as layoutContainer gives both columns the same width.
      width = Math.max(from.width, to.width) * 2 + control.width + 2 * _GAP +
              (_visible(_reorder) ? reorder.width + _GAP : 0);
      height = Math.max(Math.max(from.height, to.height),
                        Math.max(control.height, reorder.height));
    }
    else
    {
      // Vertically the reorder control stands beside the to column, so their widths add.
      width = Math.max(Math.max(from.width, to.width + reorder.width), control.width);
      height = Math.max(from.height, to.height) * 2 + control.height + 2 * _GAP;
    }
    return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
  }

  private Dimension _columnSize(Component header, Component list, Component footer,
                                boolean minimum)
  {
    Dimension h = _pref(header, minimum);
    Dimension l = _pref(list, minimum);
    Dimension f = _pref(footer, minimum);
    // The column is as wide as its widest part and as tall as all three together.
    return new Dimension(Math.max(l.width, Math.max(h.width, f.width)),
                         h.height + l.height + f.height);
  }

  private static boolean _visible(Component c)
  {
    return (c != null) && c.isVisible();
  }

  private static Dimension _pref(Component c, boolean minimum)
  {
    // Missing or hidden parts count as zero size.
    if (!_visible(c))
      return new Dimension(0, 0);
    return minimum ? c.getMinimumSize() : c.getPreferredSize();
  }

  private static void _place(Component c, int x, int y, int width, int height)
  {
    // Missing parts are skipped, so layouts work with any of them absent.
    if (c != null)
      c.setBounds(x, y, width, height);
  }

  private Component _fromHeader;
  private Component _fromList;
  private Component _fromFooter;
  private Component _control;
  private Component _toHeader;
  private Component _toList;
  private Component _toFooter;
  private Component _reorder;
  private boolean _horizontal = true;
  private boolean _reverse;

  private static final int _GAP = 5;
}

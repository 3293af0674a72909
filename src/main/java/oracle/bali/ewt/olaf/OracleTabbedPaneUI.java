/*
 * Acts as the look and feel delegate and the layout manager for a JTabbedPane. It measures tabs
 * with painters, lays them out in a single row and places the selected tab's component in the
 * content area beside that row. When the tabs don't fit, calculateLayoutInfo shrinks them or shows
 * a contiguous range _firstVisible.._lastVisible plus a scroll button, and the button's popup
 * lists the enabled tabs for selection. installUI must run first: it wires the listeners, creates
 * the two shared paint contexts and registers the keys. layoutContainer fills _rects and
 * _buttonBounds, which painting, hit testing and the popup then read, and every selection change
 * triggers a full relayout and repaint through the change listener.
 */
package oracle.bali.ewt.olaf;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.TabbedPaneUI;

import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.graphics.SpacingIcon;
import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.ColorChange;
import oracle.bali.ewt.painter.DirectionalBorderPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.ewt.plaf.DisablingPainter;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.LexiComparator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.util.IntegerUtils;

/**
 * 
 * UI for the tabbed pane
 * 
 */

public class OracleTabbedPaneUI extends TabbedPaneUI
  implements LayoutManager
{

  /**
   * Each pane gets its own delegate, because an instance holds that pane's layout, popup and key
   * state.
   */
  public static ComponentUI createUI(JComponent x)
  {
    return new OracleTabbedPaneUI();
  }

  /**
   * implements the one instantiate method
   */

  public static Object instantiate(UIDefaults defaults, Object key,
                                   String keyBase)
  {

    // Only the visible-tab marker icon used by the popup list is produced here, and any other key
    // gets null. The strip image is cut into two frames for the ImageSetIcon.
    if ("TabbedPane.visibleSet".equals(key))
    {

      Image strip = (Image)OracleUIUtils.cImageInst(defaults, null,
                                                    "tabvisstrip.gif");
      ImageSetIcon icon = new ImageSetIcon(new ImageStrip (strip, 2));

      return icon;
    }

    return null;
  }

  @Override
  public void  installUI(JComponent c)
  {
    // The cast assumes the delegate is installed only on a JTabbedPane. _tabPane must be set
    // before _installKeyboardActions runs, because that method reads the tab placement through it.
    JTabbedPane t = (JTabbedPane) c;
    _tabPane = t;

    // The delegate itself lays out the pane, so preferred and minimum sizes come from
    // calculateSize and child bounds come from layoutContainer.
    c.setLayout(this);

    // A single Listeners object serves as the mouse, focus, property and change listener. It is
    // kept in a field so that uninstallUI can remove the same instance.
    _listeners = new Listeners();

    c.addMouseListener(_listeners);
    c.addFocusListener(_listeners);
    c.addPropertyChangeListener(_listeners);
    _tabPane.addChangeListener(_listeners);
    // _buttonBounds starts empty, which means there is no scroll button until a layout finds that
    // the tabs don't fit.
    _buttonBounds = new Rectangle();

    // There are two contexts: one for the scroll button and one reused for every tab by changing
    // its index. The button context must exist before _installKeyboardActions runs, because that
    // method asks it for the reading direction.
    _buttonContext = new TabCtxt(_tabPane, true);
    _context = new TabCtxt(_tabPane, false);

    LookAndFeel.installColorsAndFont(c,
                                     "TabbedPane.background",
                                     "TabbedPane.foreground",
                                     "TabbedPane.font");

    _installKeyboardActions();
  }

  @Override
  public void  uninstallUI(JComponent c)
  {

    // The popup and its cached icons and fonts exist only after the scroll menu has been shown
    // once. They are dropped here so a later install builds them again from the new defaults.
    if (_popupMenu != null)
    {
      _popupMenu.dispose();
      _popupMenu = null;
      _visibleIcon = _spacingIcon = null;
      _boldFont = _basicFont = null;
    }

    // The keys are unregistered while _tabPane is still set, because the helper reads it.
    _uninstallKeyboardActions();

    c.removeMouseListener(_listeners);
    c.removeFocusListener(_listeners);
    c.removePropertyChangeListener(_listeners);
    _tabPane.removeChangeListener(_listeners);
    // Removing the layout hands layout back to the pane. The fields are nulled afterward so the
    // delegate holds no reference to the pane.
    c.setLayout(null);

    _tabPane = null;
    _buttonBounds = null;
    _listeners = null;

    _buttonContext.dispose();
    _buttonContext = null;

    _context.dispose();
    _context = null;
  }

  @Override
  public Rectangle getTabBounds(JTabbedPane pane, int index)
  {
    // A copy is returned so callers can't move the cached rectangle in _rects. An unknown index
    // gives an empty rectangle instead of null.
    Rectangle b = _getTabBounds(index);

    if (b != null)
      b = new Rectangle(b);
    else
      b = new Rectangle();

    return b;
  }

  @Override
  public int getTabRunCount(JTabbedPane pane)
  {
    // Tabs never wrap; overflow is handled by scrolling, so the pane reports one run.
    return 1;
  }

  @Override
  public int tabForCoordinate(JTabbedPane pane, int x, int y)
  {

    // do not return a tab if the mouse is on the scroll button
    if (_buttonBounds.contains(x, y))
      return -1;

    // Only tabs in the visible range are tested, because the others are laid out outside the tab
    // space. The i < r.length check covers a range that is larger than the array before the next
    // layout runs.
    Rectangle r[] = _rects;

    if (r != null)
    {

      for (int i = _firstVisible; i <= _lastVisible && i < r.length; i++)
      {

        if (r[i].contains(x, y))
          return i;
      }
    }

    return -1;
  }

  @Override
  public Dimension getPreferredSize(JComponent c)
  {
    // Returning null lets JComponent fall back to its layout manager, which is this delegate, so
    // the size comes from preferredLayoutSize and calculateSize.
    return null;
  }

  @Override
  public Dimension getMinimumSize(JComponent c)
  {
    // Uses the same fallback as getPreferredSize, so minimumLayoutSize gives the answer.
    return null;
  }

  @Override
  public Dimension getMaximumSize(JComponent c)
  {
    // This class implements no LayoutManager2 methods, so the container's default maximum applies.
    return null;
  }

  @Override
  public void paint(Graphics g, JComponent c)
  {
    JTabbedPane t = _tabPane;
    // s is -1 when nothing is selected; then only the unselected tabs are painted and the content
    // border has no gap.
    int s = t.getSelectedIndex();
    int tc = t.getTabCount();

    // With tabs present, _rects is expected to have been filled by an earlier layout. A count
    // mismatch, such as tabs added since, forces validate so the loops below index valid
    // rectangles.
    if (tc > 0)
    {

      // the tab rectangles are out of date, so lay out again
      if (tc != _rects.length)
        t.validate();

      // Only tabs that intersect the clip are painted, which keeps partial repaints such as
      // repaintTab cheap.
      Rectangle r = g.getClipBounds();

      // the selected tab is painted last, on top of the others
      for(int i = _firstVisible; i <= _lastVisible; i++)
      {

        if (i == s)
          continue;

        Rectangle b = _rects[i];

        if (b.intersects(r))
          _paintTab(g, i, b);
      }

      if (s >= 0)
      {
        Rectangle b = _rects[s];
        if (b.intersects(r))
          _paintTab(g, s, b);
      }

      // The button is painted after the tabs, so it covers any tab that reaches into its area.
      if (_isScrollButtonVisible())
      {
        Rectangle b = _buttonBounds;
        _getButtonPainter().paint(_getButtonContext(), g,
                                   b.x, b.y, b.width, b.height);
      }
    }

    // The content border is drawn even when there are no tabs. It needs the selected index to open
    // a gap under the selected tab.
    _paintContentBorder(g, s);
  }

  /**
   * Returns the inset values necessary to size the tab control border 
   * depending on the placement of the tabs.
   *
   * @param tabPlacement
   * @return insets
   *
   */

  public ImmInsets getContentBorderInsets(int tabPlacement)
  {
    // The same 3-pixel insets are returned for every placement. calculateSize and layoutContainer
    // add them around the content component.
    return _sContentInsets;
  }

  /**
   *
   * selects the next enabled tab.
   * 
   */

  void selectNextTab()
  {

    // Walks forward from the selected tab to the first enabled one. _getNextTabIndex returns -1
    // past the end, so there is no wrap, and on the last tab nothing changes. With no selection (t
    // = -1) the walk starts at tab 0.
    int i, t;

    JTabbedPane tabPane = _tabPane;
    t = _tabPane.getSelectedIndex();

    i = _getNextTabIndex(t);

    while(i >= 0 && i != t)
    {

      if (tabPane.isEnabledAt(i))
        break;

      i = _getNextTabIndex(i);
    }

    if (i >= 0)
      tabPane.setSelectedIndex(i);
  }

  /**
   *
   * selects the previous enabled tab.
   *
   */

  void selectPreviousTab()
  {
    // Mirrors selectNextTab but walks backward. Index 0 steps to -1, which ends the walk. With no
    // selection (-1) the first step gives -2, so nothing is selected.
    int i, t;

    JTabbedPane tabPane = _tabPane;
    t = _tabPane.getSelectedIndex();

    i = _getPreviousTabIndex(t);

    while(i >= 0 && i != t)
    {

      if (tabPane.isEnabledAt(i))
        break;

      i = _getPreviousTabIndex(i);
    }

    if (i >= 0)
      tabPane.setSelectedIndex(i);
  }

  private int _getPreviousTabIndex(int n)
  {

    // There is no wrap: 0 gives -1, which callers treat as no tab.
    return --n;
  }

  private int _getNextTabIndex(int n)
  {
    n++;

    // Stepping past the last tab gives -1 rather than wrapping to 0.
    if (n == _tabPane.getTabCount())
      return -1;

    return n;
  }

  private void _paintTab(Graphics g, int index, Rectangle b)
  {
    // The shared tab context is pointed at this index before painting, so the painter reads this
    // tab's title, icon and state.
    PaintContext ctxt = _getTabContext(index);

    // The painter differs depending on whether the tab touches the start or the end of the row;
    // see _getPainter(Rectangle).
    _getPainter(b).paint(ctxt, g, b.x, b.y, b.width, b.height);
  }

  private void _paintContentBorder(Graphics g, int s)
  {
    int width, height;
    int x, y, w, h;
    int right, bottom;

    JTabbedPane tabPane = _tabPane;
    width = tabPane.getWidth();
    height = tabPane.getHeight();
    // i holds the placement constant. The switch below uses its numeric values 1 to 4, which match
    // JTabbedPane.TOP, LEFT, BOTTOM and RIGHT.
    int i = tabPane.getTabPlacement();

    Insets insets = tabPane.getInsets();

    Color darkShadow;
    Color normal;
    Color lightHighlight;
    Color shadow;
    Color cornerPixel;
    Color focus;

    Color bgColor   = tabPane.getBackground();

    boolean noTabs = (tabPane.getTabCount() == 0);

    // x, y, w and h start as the area inside the pane insets and are then cut down to the content
    // area beside the tab row.
    x = insets.left;
    y = insets.top;
    w = width - insets.right - insets.left;
    h = height - insets.top - insets.bottom;

    // Without tabs there is no tab area to leave out.
    if (noTabs)
      i = Integer.MIN_VALUE;

    // The thickness of the tab row is taken from tab 0, because every tab gets the same
    // perpendicular size from calculateLayoutInfo. For TOP placement with zero insets, 20-pixel
    // tabs and a 200-high pane, y becomes 20 and h becomes 180.
    switch(i)
    {
      // Top
      case 1:
        y += _getTabBounds(0).height;
        h -= (y - insets.top);
        break;

      // Left
      case 2:
        x += _getTabBounds(0).width;
        w -= (x - insets.left);
        break;

      // Bottom
      case 3:
        h -= _getTabBounds(0).height;
        break;

      // Right
      case 4:
        w -= _getTabBounds(0).width;
        break;
    }

    // right and bottom are the last pixel column and row, inclusive.
    right = x + w - 1;
    bottom = y + h - 1;

    // The colors come from the tab context's defaults. Tab 0 is used only to reach those defaults
    // and the shared paint state.
    PaintContext ctxt = _getTabContext(0);
    UIDefaults  defs = ctxt.getPaintUIDefaults();

    darkShadow = defs.getColor("TabbedPane.darkShadow");
    normal = defs.getColor("TabbedPane.normalColor");

    focus = defs.getColor("TabbedPane.selectedColor");

    boolean changeCornerColor = 
      Boolean.TRUE.equals(defs.get("TabbedPane.changeCornerColor"));

    // When base state bit 4 is set and TabbedPane.changeCornerColor is TRUE, all edges and corner
    // pixels use darkShadow and the gap under the selected tab uses the inactive selected color.
    if ((ctxt.getPaintState() & 4) != 0 && changeCornerColor)
    {

      lightHighlight = shadow = cornerPixel = darkShadow;
      focus = defs.getColor("TabbedPane.inactiveSelectedColor");

    }
    else
    {

      lightHighlight = defs.getColor("TabbedPane.lightBorder");
      shadow = normal;
      focus = defs.getColor("TabbedPane.selectedColor");
      cornerPixel = defs.getColor("TabbedPane.cornerPixel");
    }

    // Fill the content area background
    g.setColor(bgColor);
    // The outer 1-pixel frame is left unfilled for the edge lines drawn below.
    g.fillRect(x + 1, y + 1, w - 2, h - 2);

    // In right-to-left horizontal rows the highest visible index sits at the left. So "left" below
    // means the leftmost visible tab, which is _lastVisible when the row is flipped.
    boolean flipped = _flipItems();
  
    // whether the leading and trailing visible tabs touch the border ends
    boolean flushLeft;
    boolean flushRight;
    
    if (noTabs)
    {
      flushLeft = false;
      flushRight = false;
    }
    else if (_isVertical())
    {
      // A tab is flush when its edge lines up with the end of the content border. Only then do the
      // corners have to join the tab.
      flushLeft = (_getTabBounds(_firstVisible).y == y);
      Rectangle r = _getTabBounds(_lastVisible);
      flushRight = (r.y + r.height - 1) == bottom;
    }
    else
    {
      flushLeft = (_getTabBounds(flipped ? _lastVisible : _firstVisible).x == x);
      Rectangle r = _getTabBounds(flipped ? _firstVisible : _lastVisible);
      flushRight = (r.x + r.width - 1) == right;
    }

    // leftSelected and rightSelected mean that the selected tab is also the flush tab at that end.
    // Its gap then runs into the corner, and the rounded corner there is skipped.
    boolean leftSelected = flushLeft && (s == (flipped ? _lastVisible : _firstVisible));
    boolean rightSelected = flushRight && (s == (flipped ? _firstVisible : _lastVisible));

    // sB is only read inside the branches for an actual placement. Those branches also require sB,
    // which is null with no tabs or no selected tab.
    Rectangle sB = (noTabs ? null : _getTabBounds(s));
    int change;

    // Draw top
    g.setColor(lightHighlight);
    // The edge facing the tabs is split around the selected tab. Both sides are drawn in the plain
    // light color, keeping 3 pixels free at each end for the rounded corners. The selected tab's
    // span is drawn in the focus color so the tab looks joined to the content.
    if (i == JTabbedPane.TOP && sB != null)
    {

      if (!leftSelected)
        g.drawLine(x + 3, y, sB.x - 1, y);

      if (!rightSelected)
        g.drawLine(sB.x + sB.width, y, right - 3, y);

      g.setColor(focus);
      g.drawLine(sB.x, y, sB.x + sB.width - 1, y);
      g.setColor(lightHighlight);
    }
    else
    {

      // On the other sides the whole edge is drawn. It runs to the very end only when the adjacent
      // side's selected tab is flush with that corner.
      change = ((i == JTabbedPane.LEFT && leftSelected) ? x : (x + 3));
      int max = ((i == JTabbedPane.RIGHT && leftSelected) ? right : (right - 3));
      g.drawLine(change, y, max, y);
    }

    // Draw top left corner
    if (!leftSelected || (i != JTabbedPane.TOP && i != JTabbedPane.LEFT))
    {

      // Each corner is drawn as three inner pixels that form a rounded corner. The cornerPixel
      // color is used only on corners that touch the tab row.
      if (i == JTabbedPane.TOP || i == JTabbedPane.LEFT)
      {
        g.setColor(cornerPixel);
      }

      g.drawLine(x + 1, y + 1, x + 2, y + 1);
      g.drawLine(x + 1, y + 2, x + 1, y + 2);
      g.setColor(lightHighlight);
    }

    // When a flush, unselected tab meets this corner, the outer corner pixels are painted in the
    // normal color to close the gap between the tab and the border.
    if ((i == JTabbedPane.TOP || i == JTabbedPane.LEFT) && flushLeft && !leftSelected)
    {

      g.setColor(normal);
      g.drawLine(x, y, x + 2, y);
      g.drawLine(x, y + 1, x, y + 2);
      g.setColor(lightHighlight);
    }

    // Draw left
    if (i == JTabbedPane.LEFT && sB != null)
    {

      // For LEFT placement the left edge faces the tabs, so it gets the same split as the top edge
      // does for TOP placement.
      if (!leftSelected)
        g.drawLine(x, y + 3, x, sB.y - 1);

      if (!rightSelected)
        g.drawLine(x, sB.y + sB.height, x, bottom - 3);

      g.setColor(focus);

      // When the selected tab is the flush first tab, the focus span starts one pixel lower. This
      // leaves the pixel at the very top in the color of the top edge.
      change = ((sB.y + (leftSelected ? 1 : 0)));
      int max = ((sB.y + sB.height - 1));

      g.drawLine(x, change, x, max);
      g.setColor(lightHighlight);
    }
    else
    {

      // The plain left edge reaches y or bottom, instead of keeping the 3-pixel corner gap, when
      // the selected tab at that end is flush.
      change = ((i == JTabbedPane.TOP && leftSelected) ? y : (y + 3));
      int max = ((i == JTabbedPane.BOTTOM && leftSelected) ? bottom : (bottom - 3));
      g.drawLine(x, change, x, max);
    }

    // Draw bottom left corner
    if ((i != JTabbedPane.LEFT || !rightSelected) &&
        (i != JTabbedPane.BOTTOM || !leftSelected))
    {

      // In the bottom-left corner, when changeCornerColor is set, the middle pixel switches to the
      // shadow color between the other two.
      if (i == JTabbedPane.BOTTOM)
      {
        g.setColor(cornerPixel);
      }

      g.drawLine(x + 1, bottom - 2, x + 1, bottom - 2);

      if (changeCornerColor)
        g.setColor(shadow);

      g.drawLine(x + 1, bottom - 1, x + 1, bottom - 1);

      if (changeCornerColor)
        g.setColor(lightHighlight);

      g.drawLine(x + 2, bottom - 1, x + 2, bottom - 1);
      g.setColor(lightHighlight);
    }

    // darkShadow is left as the current color for the bottom and right edges drawn next, which
    // gives the border its darker lower-right sides.
    if (((i == JTabbedPane.LEFT) && flushRight && !rightSelected) ||
        ((i == JTabbedPane.BOTTOM) && flushLeft && !leftSelected))
    {

      g.setColor(normal);
      g.drawLine(x, bottom - 2, x, bottom);
      g.drawLine(x + 1, bottom, x + 2, bottom);
      g.setColor(darkShadow);

    }
    else
    {

      g.setColor(darkShadow);
    }

    // Draw bottom
    if (i == JTabbedPane.BOTTOM && sB != null)
    {

      if (!leftSelected)
        g.drawLine(x + 3, bottom, sB.x - 1, bottom);

      if (!rightSelected)
        g.drawLine(sB.x + sB.width, bottom, right - 3, bottom);

      g.setColor(focus);

      // The focus span starts one pixel in when the selected tab begins at the content's left
      // edge, so the corner column is not covered.
      change = sB.x;
      if (change == x)
      {
        change += 1;
      }

      g.drawLine(change, bottom, sB.x + sB.width - 1, bottom);
      
      g.setColor(darkShadow);
    }
    else
    {

      change = ((i == JTabbedPane.LEFT && rightSelected) ? x : (x + 3));
      int max = ((i == JTabbedPane.RIGHT && rightSelected) ? right : (right - 3));
      g.drawLine(change, bottom, max, bottom);
    }

    // Draw bottom right corner
    if (!rightSelected || (i != JTabbedPane.BOTTOM && i != JTabbedPane.RIGHT))
    {

      // The bottom-right corner pixels stay in darkShadow and have no cornerPixel variant.
      g.drawLine(right - 1, bottom - 1, right - 2, bottom - 1);
      g.drawLine(right - 1, bottom - 2, right - 1, bottom - 2);

    }

    if ((i == JTabbedPane.BOTTOM || i == JTabbedPane.RIGHT) && flushRight && !rightSelected)
    {

      g.setColor(normal);
      g.drawLine(right - 2, bottom, right, bottom);
      g.drawLine(right, bottom - 1, right, bottom - 2);
      g.setColor(darkShadow);
    }
    
    // Draw right
    if (i == JTabbedPane.RIGHT && sB != null)
    {

      // For RIGHT placement the right edge faces the tabs and is split around the selected tab,
      // just as the left edge is for LEFT placement.
      if (!leftSelected)
        g.drawLine(right, y + 3, right, sB.y - 1);

      if (!rightSelected)
        g.drawLine(right, sB.y + sB.height, right, bottom - 3);

      g.setColor(focus);

      change = ((sB.y + (leftSelected ? 1 : 0)));
      int max = ((sB.y + sB.height - 1));

      g.drawLine(right, change, right, max);
      g.setColor(darkShadow);

    }
    else
    {

      change = ((i == JTabbedPane.TOP && rightSelected) ? y : (y + 3));
      int max = ((i == JTabbedPane.BOTTOM && rightSelected) ? bottom : (bottom - 3));
      g.drawLine(right, change, right, max);

    }

    // Draw top right corner
    if ((i != JTabbedPane.RIGHT || !leftSelected) &&
        (i != JTabbedPane.TOP || !rightSelected))
    {
      if (i == JTabbedPane.RIGHT)
      {
        g.setColor(cornerPixel);
      }

      // The top-right corner mirrors the bottom-left one, including the optional shadow pixel in
      // the middle.
      g.drawLine(right - 1, y + 2, right - 1, y + 2);

      if (changeCornerColor)
      {

        g.setColor(shadow);
      }

      g.drawLine(right - 1, y + 1, right - 1, y + 1);

      if (changeCornerColor)
      {
        g.setColor(lightHighlight);
      }

      g.drawLine(right - 2, y + 1, right - 2, y + 1);
      g.setColor(lightHighlight);
    }

    if (((i == JTabbedPane.RIGHT) && flushLeft && !leftSelected) ||
        ((i == JTabbedPane.TOP) && flushRight && !rightSelected))
    {
      g.setColor(normal);
      g.drawLine(right - 2, y, right, y);
      g.drawLine(right, y + 1, right, y + 2);
    }
  }

  void _installKeyboardActions()
  {

    JTabbedPane tabPane = _tabPane;
    // The keys depend on the placement and the reading direction, so propertyChange runs this
    // again when tabPlacement changes. For vertical tabs, Up and Down move the selection and Right
    // and Left open the scroll menu.
    boolean vert = _isVertical();

    if (vert)
    {

      _altDownKey = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, ActionEvent.ALT_MASK);
      _altUpKey = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, ActionEvent.ALT_MASK);

      _nextKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
      _previousKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);

      _upKey = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
      _downKey = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);

    }
    else
    {

      _altDownKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, ActionEvent.ALT_MASK);
      _altUpKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, ActionEvent.ALT_MASK);

      // In right-to-left horizontal layouts, Left selects the next tab, which matches the flipped
      // tab order.
      if (OracleUIUtils.isLeftToRight(_getButtonContext()))
      {
        _nextKey = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        _previousKey = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
      }
      else
      {
        _nextKey = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
        _previousKey = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
      }

      _upKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
      _downKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);

    }

    // One PrevNext instance serves all four bindings and tells them apart by their action command.
    ActionListener pn = new PrevNext();

    tabPane.registerKeyboardAction(pn, "Prev", _previousKey, JComponent.WHEN_FOCUSED);
    tabPane.registerKeyboardAction(pn, "Next", _nextKey, JComponent.WHEN_FOCUSED);

    // Ctrl+PageUp and Ctrl+PageDown work anywhere inside the pane, not only when the pane itself
    // has focus.
    _pageUpKey = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, ActionEvent.CTRL_MASK);
    _pageDownKey = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, ActionEvent.CTRL_MASK);
    tabPane.registerKeyboardAction(pn, "Prev", _pageUpKey,
                                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    tabPane.registerKeyboardAction(pn, "Next", _pageDownKey,
                                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // Both plain cross-axis arrows (Up and Down for horizontal tabs) open the scroll menu, but
    // they don't close it.
    AbstractAction a = new AbstractAction()
    {

      public void actionPerformed(ActionEvent e)
      {

        _showScrollMenu();
      }

      // Only fire if scrolling button is visible and the scroll popup is not
      // visible
      public boolean isEnabled()
      {

        return (_isScrollButtonVisible() && !_isPopupVisible());
      }
    };

    tabPane.registerKeyboardAction(a, _upKey, JComponent.WHEN_FOCUSED);
    tabPane.registerKeyboardAction(a, _downKey, JComponent.WHEN_FOCUSED);

    // Alt with either cross-axis arrow toggles the menu, so the same keys close it again.
    a = new AbstractAction()
    {

      public void actionPerformed(ActionEvent e)
      {

        _togglePopup();
      }

      // Only fire if scrolling button is visible.
      public boolean isEnabled()
      {

        return _isScrollButtonVisible();
      }
    };

    tabPane.registerKeyboardAction(a, _altUpKey, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    tabPane.registerKeyboardAction(a, _altDownKey, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  private class PrevNext implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {

      // Don't change the selected tab while the popup is visible.
      if (_isPopupVisible() == false)
      {

        // Any command other than "Next" selects the previous tab.
        if ("Next".equals(e.getActionCommand()))
          selectNextTab();
        else
          selectPreviousTab();
      }
    }
  }

  void _uninstallKeyboardActions()
  {

    JTabbedPane tabPane = _tabPane;

    // These are exactly the keystrokes registered by _installKeyboardActions, so the two methods
    // must change together.
    tabPane.unregisterKeyboardAction(_upKey);
    tabPane.unregisterKeyboardAction(_downKey);
    tabPane.unregisterKeyboardAction(_altUpKey);
    tabPane.unregisterKeyboardAction(_altDownKey);
    tabPane.unregisterKeyboardAction(_previousKey);
    tabPane.unregisterKeyboardAction(_nextKey);
    tabPane.unregisterKeyboardAction(_pageUpKey);
    tabPane.unregisterKeyboardAction(_pageDownKey);

    _pageUpKey = _pageDownKey = _nextKey = _previousKey = _altUpKey =
      _altDownKey = _upKey = _downKey = null;
  }

  boolean _isScrollButtonVisible()
  {
    Rectangle b = _buttonBounds;

    // Layout sets the button size to zero when all tabs fit, so any nonzero dimension means the
    // button is shown.
    if (b.width != 0 || b.height != 0)
      return true;

    return false;
  }

  void _showScrollMenu()
  {
    // Only available while the scroll button is shown
    if (_isScrollButtonVisible() == false)
      return;

    JTabbedPane tabPane = _tabPane;
    // An empty pane has nowhere to anchor the popup, so nothing is shown. getLocationOnScreen
    // below also requires the pane to be showing.
    Rectangle paneBounds = tabPane.getBounds();
    if (paneBounds.isEmpty())
      return;

    // tab pane's absolute bounds on screen
    paneBounds.setLocation(tabPane.getLocationOnScreen());

    // tab scroll button's absolute bounds on screen
    Rectangle buttonBounds = new Rectangle(_buttonBounds);
    buttonBounds.translate(paneBounds.x, paneBounds.y);

    // active tab's absolute bounds on screen
    Rectangle tabBounds = getTabBounds(tabPane, tabPane.getSelectedIndex());
    // getTabBounds gives an empty rectangle at 0,0 when nothing is selected, so that rectangle
    // moves to the pane's screen origin.
    tabBounds.translate(paneBounds.x, paneBounds.y);

    // Choosing the screen: the first device that contains the button's top-left corner wins at
    // once. Otherwise the last device that overlaps the selected tab is used, and if there is
    // none, the first device that overlaps the pane.
    GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    GraphicsConfiguration gc = null;
    for (int i = 0; i < devices.length; i++)
    {
      GraphicsConfiguration dgc = devices[i].getDefaultConfiguration();
      Rectangle r = dgc.getBounds();

      if (r.contains(buttonBounds.x, buttonBounds.y))
      {
        gc = dgc;
        break;
      }

      if (r.intersects(tabBounds) || (gc == null && r.intersects(paneBounds)))
        gc = dgc;
    }

    // If no screen shows any part of the pane, the popup is not shown.
    if (gc == null)
      return;

    // usable screen area
    Rectangle endBounds = gc.getBounds();
    // The screen insets reported by MenuUtils are subtracted on each side, leaving the area the
    // popup may use.
    Insets s = MenuUtils.getScreenInsets(gc);
    endBounds.x += s.left;
    endBounds.y += s.top;
    endBounds.width -= (s.left + s.right);
    endBounds.height -= (s.top + s.bottom);

    // Lazily create the popup menu, etc.
    if (_popupMenu == null)
    {

      // Built on first use because the icon comes from the button context's defaults; uninstallUI
      // disposes of it.
      UIDefaults defs = _getButtonContext().getPaintUIDefaults();

      _visibleIcon = defs.getIcon("TabbedPane.visibleSet");

      _spacingIcon = new SpacingIcon(_visibleIcon);
      _popupMenu = new ScrollablePopupMenu();
    }

    // lazily cache the fonts used to draw the tabs in the list.
    if (_basicFont == null)
    {
      // The popup renders visible tabs in bold and the others in the pane's font. propertyChange
      // clears both fonts when the pane's font changes.
      _basicFont = tabPane.getFont();
      _boldFont = new Font(_basicFont.getName(),
                           _basicFont.getStyle() | Font.BOLD,
                           _basicFont.getSize());
    }

    //
    // ---- add tabs to menu from tab pane ----
    //
    ScrollablePopupMenu popMenu = _popupMenu;
    // populate fills the list from the current tabs. Hiding the popup clears the list, so each
    // showing rebuilds it.
    popMenu.populate();

    //
    // ---- calculate popup location ----
    //
    Dimension popPref = _popupMenu.getPreferredSize();

    // Without the newer focus APIs, limit the popup to the bounds of the
    // root pane of the enclosing window or applet.
    if (FocusUtils.areNewFocusAPIsAvailable() == false)
    {
      // Walks up the parents to the first JRootPane whose parent is a Window or an Applet, and
      // limits the usable area to that root pane.
      Component myRoot = tabPane.getParent();
      for (Component c = myRoot; myRoot != null; myRoot = c)
      {
        c = myRoot.getParent();
        if (myRoot instanceof JRootPane && c != null &&
            (c instanceof Window || c instanceof Applet))
        {
          // root pane's absolute bounds on screen
          Rectangle avail = myRoot.getBounds();
          avail.setLocation(myRoot.getLocationOnScreen());

          // computeIntersection stores its result in avail.
          SwingUtilities.computeIntersection(
             endBounds.x, endBounds.y,
             endBounds.width, endBounds.height, avail);

          // keep at least the popup's minimum size, shifted back onto the screen
          Dimension m = _popupMenu.getMinimumSize();
          // If the root pane is smaller than the popup's minimum size, avail is widened and moved
          // left just far enough to end at the screen's right edge. For example, a 100-wide area
          // at x 950 on a 1000-wide screen with a 150 minimum becomes 150 wide at x 850.
          if (avail.width < m.width)
          {
            avail.width = m.width;
            avail.x -= Math.max(0, avail.x + avail.width -
                                (endBounds.x + endBounds.width));
          }

          if (avail.height < m.height)
          {
            avail.height = m.height;
            avail.y -= Math.max(0, avail.y + avail.height -
                                (endBounds.y + endBounds.height));
          }

          endBounds = avail;
          break;
        }
      }
    }

    //
    // determine offsets for button in terms of the screen it will 
    // be shown on (or eventually)
    //

    if (endBounds.intersects(buttonBounds))
    {

      // A button that is partly visible is clipped to the usable area.
      SwingUtilities.computeIntersection(endBounds.x, endBounds.y,
                                         endBounds.width, endBounds.height,
                                         buttonBounds);
                                         
    }
    else
    {

      // A button that lies entirely outside the usable area is moved to the nearest edge as a
      // zero-size point, so the areas computed below are measured from that edge. The outcode bits
      // tell on which sides the point lies outside.
      int outcode = endBounds.outcode(buttonBounds.x, buttonBounds.y);

      if ((outcode & Rectangle.OUT_LEFT) != 0)

        buttonBounds.x = endBounds.x;
      
      else if ((outcode & Rectangle.OUT_RIGHT) != 0)

        buttonBounds.x = endBounds.x + endBounds.width;
      
      if ((outcode & Rectangle.OUT_TOP) != 0)
        
          buttonBounds.y = endBounds.y;
      
      else if ((outcode & Rectangle.OUT_BOTTOM) != 0)

        buttonBounds.y = endBounds.y + endBounds.height;

      buttonBounds.height = 0;
      buttonBounds.width = 0;
    }

    // available space below, above, right of and left of the button
    Dimension bottomArea =
      new Dimension(endBounds.width,
                    (endBounds.y + endBounds.height) -
                    (buttonBounds.y + buttonBounds.height));
    
    Dimension topArea =
      new Dimension(endBounds.width,
                   (buttonBounds.y - endBounds.y));

    Dimension rightArea = 
      new Dimension(endBounds.x + endBounds.width -
                   (buttonBounds.x + buttonBounds.width),
                   endBounds.height);

    Dimension leftArea = 
      new Dimension((buttonBounds.x - endBounds.x), endBounds.height);

    // Each side is scored by how much of the preferred popup size it can hold: clipped width times
    // clipped height. With a 200x300 popup, a 1000x250 area below scores 200*250 = 50000, and a
    // 500x800 area to the left scores 200*300 = 60000.
    int space[] = new int[4];

    space[_BOTTOM] = Math.min(bottomArea.width, popPref.width) *
      Math.min(bottomArea.height, popPref.height);

    space[_TOP] = Math.min(topArea.width, popPref.width) *
      Math.min(topArea.height, popPref.height);

    space[_RIGHT] = Math.min(rightArea.width, popPref.width) *
      Math.min(rightArea.height, popPref.height);

    space[_LEFT] = Math.min(leftArea.width, popPref.width) *
      Math.min(leftArea.height, popPref.height);

    // Ties go to the earlier side in the placement's preference order, because the loop below
    // replaces the choice only on a strictly larger score. For TOP tabs in the example above, left
    // wins with 60000 over bottom's 50000.
    int tp = tabPane.getTabPlacement();
    int bCBPref[] = new int[4];

    // order of preference of the areas for the placement of the tabs
    switch (tp)
    {

      case JTabbedPane.LEFT:
 
        bCBPref[0] = _RIGHT;
        bCBPref[1] = _TOP;
        bCBPref[2] = _LEFT;
        bCBPref[3] = _BOTTOM;
        break;

      case JTabbedPane.BOTTOM:

        bCBPref[0] = _TOP;
        bCBPref[1] = _LEFT;
        bCBPref[2] = _BOTTOM;
        bCBPref[3] = _RIGHT;
        break;

      case JTabbedPane.RIGHT:

        bCBPref[0] = _LEFT;
        bCBPref[1] = _TOP;
        bCBPref[2] = _RIGHT;
        bCBPref[3] = _BOTTOM;
        break;

      default:
 
        bCBPref[0] = _BOTTOM;
        bCBPref[1] = _LEFT;
        bCBPref[2] = _TOP;
        bCBPref[3] = _RIGHT;
        break;
    }

    int max = space[bCBPref[0]];
    int select = bCBPref[0];

    for(int i = 1; i < 4; i++)
    {

      if (max < space[bCBPref[i]])
      {

        max = space[bCBPref[i]];
        select = bCBPref[i];
      }
    }

    // preLayout sets the popup's preferred size for the chosen area and writes the clamped size
    // back into popPref, so the position math below uses the clamped size.
    switch (select)
    {

      case _BOTTOM:

        _popupMenu.preLayout(popPref, bottomArea);
        break;

      case _TOP:

        _popupMenu.preLayout(popPref, topArea);
        break;

      case _LEFT:

        _popupMenu.preLayout(popPref, leftArea);
        break;

      case _RIGHT:

        _popupMenu.preLayout(popPref, rightArea);
        break;
    }

    // Converts back to pane coordinates, because show takes a position relative to the invoker,
    // which is the tab pane.
    buttonBounds.translate(-paneBounds.x, -paneBounds.y);

    // The newly resized menu occupies the max'ed space.
    int x, y;

    x = buttonBounds.x;
    y = buttonBounds.y;

    // For a side placement the popup sits beside the button. When the button lies in the pane's
    // lower half, the popup's bottom aligns with the button's bottom; otherwise its top aligns
    // with the button's top. In both cases it slides to stay within the available height.
    if (select != _BOTTOM && select != _TOP)
    {

      x += (select == _RIGHT ?
            buttonBounds.width : - popPref.width);

      y += ((_buttonBounds.y + _buttonBounds.height >=
             paneBounds.height - _buttonBounds.y) ?
            buttonBounds.height - Math.min(topArea.height + buttonBounds.height,
                                           popPref.height) :
            Math.min(bottomArea.height + buttonBounds.height,
                     popPref.height) - popPref.height);

    }
    else
    {

      // Above or below the button, the horizontal alignment follows the same rule, using the left
      // and right halves and areas.
      x += ((_buttonBounds.x + _buttonBounds.width >=
             paneBounds.width - _buttonBounds.x) ?
            buttonBounds.width - Math.min(leftArea.width + buttonBounds.width,
                                           popPref.width) :
            Math.min(rightArea.width + buttonBounds.width,
                     popPref.width) - popPref.width);
      
      y += (select == _BOTTOM ?
            buttonBounds.height : - popPref.height);
    }

    popMenu.show(tabPane, x, y);

  }
 
  private void _togglePopup()
  {

    // The popup is closed through hidePopup so that MenuSelectionManager ends its selection path.
    if (_isPopupVisible())
      _popupMenu.hidePopup();

    else
      _showScrollMenu();
  }

  private boolean _isPopupVisible()
  {
    // _popupMenu stays null until the menu has been shown for the first time.
    return _popupMenu != null && _popupMenu.isVisible();
  }

  void _setButtonArmed(boolean state)
  {
    // Only a real change causes a repaint, and only of the button area.
    if (state != _buttonArmed)
    {
      _buttonArmed = state;
      _tabPane.repaint(_buttonBounds.x, _buttonBounds.y,
                       _buttonBounds.width, _buttonBounds.height);
    }
  }

  Icon _getIconForTab(int index)
  {
    JTabbedPane tabPane = _tabPane;

    // A disabled tab uses its disabled icon when it has one, and otherwise its normal icon.
    if (!tabPane.isEnabledAt(index))
    {
      Icon icon = tabPane.getDisabledIconAt(index);
      if (icon != null)
        return icon;
    }

    return _tabPane.getIconAt(index);
  }

  private Painter _getPainter(Rectangle r)
  {
    // The tab's position against the pane insets picks one of three painter variants.
    Insets i = _tabPane.getInsets();

    boolean first;
    boolean last;
    if (_isVertical())
    {
      // A first tab is recognized by starting exactly at the inset. In a scrolled row, the first
      // visible tab that was shifted to the start therefore also counts.
      first = (r.y == i.top);
      last = (r.y + r.height - 1 ==
               _tabPane.getHeight() - (i.top + i.bottom));
    }
    else
    {
      first = (r.x == i.left);
      last = (r.x + r.width - 1 ==
               _tabPane.getWidth() - (i.left + i.right));
    }

    // 1 for a tab at the start, 2 for a tab at the end, 0 otherwise
    int p = (first ? 1 : (last ? 2 : 0));

    return _getPainter(p);
  }

  Painter _getPainter(int p)
  {
    int orient = _tabPane.getTabPlacement();

    // This is an index into the 12-slot cache: three variants for each of the four placements (1
    // to 4). RIGHT (4) with an end tab (p = 2) gives 2 + 3 * 3 = 11.
    int index = (p + 3 * (orient - 1));

    Painter painter = _sPainterCache[index];

    if (painter == null)
    {
      // The cache is static, so all tab panes share these painter chains. Each chain joins the
      // icon painter and a disabling text painter, wraps them in alignment, focus, color-change
      // and border painters, and puts OracleTabPainter outermost with the placement and variant.
      painter = new OracleTabPainter(
         new FixedBorderPainter(
            new TabFocusColorChange(
               new OracleFocusPainter(
                  new AlignmentPainter(
                     new PainterJoiner(
                         new DirectionalBorderPainter(OracleUIUtils.getIconPainter(),
                                                       0, 2, 0, 0, false),
                         new DirectionalBorderPainter(
                             new DisablingPainter(new TabTextPainter()),
                                                       0, 2, 0, 0, false),
                         13)))),
                     0, 2, 0, 2), orient, p);

      _sPainterCache[index] = painter;
    }

    return painter;
  }

  PaintContext _getButtonContext()
  {
    return _buttonContext;
  }

  PaintContext _getTabContext(int index)
  {
    // The same context object is returned for every index, so a caller must finish with one tab
    // before asking for another.
    _context.setIndex(index);

    return _context;
  }

  JTabbedPane getTabbedPane()
  {
    return _tabPane;
  }

  boolean _isVertical()
  {
    int orient = _tabPane.getTabPlacement();
    return (orient == JTabbedPane.LEFT || orient == JTabbedPane.RIGHT);
  }

  // length of the pane along the tab row, without its insets
  int _getInnerSize()
  {
    JComponent c = _tabPane;
    ImmInsets insets = OracleUIUtils.getInsets(c);

    if (_isVertical())
      return c.getHeight() - (insets.top + insets.bottom);
    else
      return c.getWidth() - (insets.left + insets.right);
  }


  int _getTabSpace()
  {
    // The tab space is the inner length minus the scroll button's extent along the row. The button
    // has zero size when all tabs fit.
    int space = _getInnerSize();

    if (_isVertical())
      space -= _buttonBounds.height;
    else
      space -= _buttonBounds.width;

    return space;
  }

  void repaintTab(int index)
  {
    // Does nothing for an index outside _rects, such as -1 when no tab is selected.
    Rectangle r = _getTabBounds(index);
    if (r != null)
      _tabPane.repaint(r);
  }

  /**
   * Returns the bounds of the given tab, or null if there is no such tab
   */
  Rectangle _getTabBounds(int index)
  {
    Rectangle rects[] = _rects;

    if (rects != null && index >= 0 && index < rects.length)
    {
      return rects[index];
    }

    return null;
  }


  //
  // ---- layout management
  //

  public void addLayoutComponent(String p1, Component p2)
  {
  }

  public void removeLayoutComponent(Component p1)
  {
    // Forgetting a removed component keeps _setVisibleComponent from hiding it later.
    if (_visibleComponent == p1)
      _visibleComponent = null;
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return calculateSize(false);
  }

  public Dimension minimumLayoutSize(Container p1)
  {
    return calculateSize(true);
  }


  protected Dimension calculateSize(boolean minimum)
  {
    JTabbedPane tabPane = _tabPane;
    int tabPlacement = tabPane.getTabPlacement();

    Insets insets = tabPane.getInsets();
    ImmInsets contentInsets = getContentBorderInsets(tabPlacement);
    Dimension zeroSize = new Dimension(0, 0);
    // The size is the pane insets plus the content insets (3 on each side), the largest child size
    // and the tab row thickness. For example, two tabs with 100x80 and 120x60 children, 20-high
    // top tabs and no pane insets give 126 x (6 + 80 + 20) = 126 x 106.
    int height = contentInsets.top + contentInsets.bottom;
    int width = contentInsets.left + contentInsets.right;
    int cWidth = 0;
    int cHeight = 0;

    int component = 0;
    for (component = 0; component < tabPane.getTabCount(); component++)
    {
      Component c = tabPane.getComponentAt(component);
      Dimension size = zeroSize;
      // Tabs without a component, and sizes reported as null, add nothing.
      if (c != null)
        size = (minimum ?
            c.getMinimumSize() :
            c.getPreferredSize());

      if (size != null)
      {
        cHeight = Math.max(size.height, cHeight);
        cWidth = Math.max(size.width, cWidth);
      }
    }

    width += cWidth;
    height += cHeight;

    switch(tabPlacement)
    {
      // Unknown placements are measured like horizontal tabs.
      default:
      case JTabbedPane.BOTTOM:
      case JTabbedPane.TOP:

        height += calculateMaxTabHeight();
        break;

      case JTabbedPane.LEFT:
      case JTabbedPane.RIGHT:

        width += calculateMaxTabWidth();
        break;
    }

    return new Dimension(width + insets.left + insets.right,height + insets.bottom + insets.top);
  }


  protected int calculateMaxTabWidth()
  {
    int testing = _tabPane.getTabCount();
    // All tabs are measured with the start variant of the painter for the current placement. Each
    // call repoints the shared tab context.
    Painter painter = _getPainter(0);

    int max = 0;
    for (int x = 0; x < testing; x++)
    {
      PaintContext ctxt = _getTabContext(x);
      Dimension d = painter.getPreferredSize(ctxt);
      max = Math.max(d.width, max);
    }

    return max;
  }


  protected int calculateMaxTabHeight()
  {

    int testing = _tabPane.getTabCount();
    Painter painter = _getPainter(0);

    int max = 0;
    for (int x = 0; x < testing; x++)
    {
      PaintContext ctxt = _getTabContext(x);
      Dimension d = painter.getPreferredSize(ctxt);
      max = Math.max(d.height, max);
    }

    return max;
  }


  public void layoutContainer(Container parent)
  {
    int selectedIndex;
    Component visibleComponent;
    JTabbedPane tabPane = _tabPane;
    int tabPlacement = tabPane.getTabPlacement();
    Insets insets = tabPane.getInsets();
    selectedIndex = tabPane.getSelectedIndex();
    visibleComponent = _visibleComponent;
    int tabCount = tabPane.getTabCount();

    // calculateLayoutInfo runs first, so _rects and _buttonBounds are current before the content
    // is placed.
    calculateLayoutInfo();

    // With no selection or no tabs, the last shown component is hidden.
    if (selectedIndex < 0 || tabCount == 0)
      _setVisibleComponent(null);
    else
    {

      int tabWidth = 0;
      int tabHeight = 0;
      ImmInsets contentInsets = getContentBorderInsets(tabPlacement);

      Component selectedComponent = 
        tabPane.getComponentAt(selectedIndex);
      boolean shouldChangeFocus = false;

      // in order to allow programs to use a single component
      // as the display for multiple tabs, we will not change
      // the visible component if the currently selected tab
      // has a null component.

      if (selectedComponent != null)
      {

        if (selectedComponent != visibleComponent &&
             visibleComponent != null)
        {

          // Focus moves along only when the focus owner was inside the component that is being
          // replaced.
          if (SwingUtilities.findFocusOwner(visibleComponent) != null)
          {

            shouldChangeFocus = true;
          }
        }

        int cx;
        int cy;
        Dimension size = tabPane.getSize();

        // The previous component is hidden and the new one shown before the new one gets its
        // bounds.
        _setVisibleComponent(selectedComponent);

        // The content rectangle starts past the tab row for LEFT and TOP placement and stops
        // before the row for RIGHT and BOTTOM. TOP example: zero pane insets, 20-high tabs and a
        // 300x200 pane give bounds 3, 23, 294, 174.
        switch(tabPlacement)
        {
          case JTabbedPane.LEFT:

            // Tab 0 exists here because calculateLayoutInfo sized _rects to the nonzero tab count,
            // and all tabs share the same perpendicular size.
            tabWidth = _getTabBounds(0).width;
            cx = insets.left + tabWidth + contentInsets.left;
            cy = insets.top + contentInsets.top;
            break;

          case JTabbedPane.RIGHT:

            tabWidth = _getTabBounds(0).width;
            cx = insets.left + contentInsets.left;
            cy = insets.top + contentInsets.top;
            break;

          case JTabbedPane.BOTTOM:

            tabHeight = _getTabBounds(0).height;
            cx = insets.left + contentInsets.left;
            cy = insets.top + contentInsets.top;
            break;

          case JTabbedPane.TOP:
          default:
            tabHeight = _getTabBounds(0).height;

            cx = insets.left + contentInsets.left;
            cy = insets.top + tabHeight + contentInsets.top;
            break;
        }

        int cw = size.width - tabWidth - insets.left -
                 insets.right - contentInsets.left -
                 contentInsets.right;

        int ch = size.height - tabHeight - insets.top -
                 insets.bottom - contentInsets.top -
                 contentInsets.bottom;

        selectedComponent.setBounds(cx, cy, cw, ch);

        // the old component had the focus, so move it into the new one
        if (shouldChangeFocus == true)
        {

          boolean requested = false;

          // Focus goes to the new component itself, else to its default focus component, else to
          // the pane, so that focus is not left on the hidden component.
          if (selectedComponent.isFocusTraversable())
          {
            requested = true;
            selectedComponent.requestFocus();
          }
          else if (selectedComponent instanceof JComponent)
          {
            if (((JComponent)selectedComponent).requestDefaultFocus())
            {
              requested = true;
            }

          }

          if (requested == false)
            tabPane.requestFocus();
        }
      }
    }
  }


  protected void calculateLayoutInfo()
  {
    JTabbedPane tabPane = _tabPane;
    int tabPlacement = tabPane.getTabPlacement();
    int tabCount = tabPane.getTabCount();
    Dimension size = tabPane.getSize();
    Insets insets = tabPane.getInsets();

    // size of the tabs perpendicular to the tab row
    int tabPerpSize;

    int[] sizes;
    sizes = new int[tabCount];
    int i;

    int x, y;
    // This also resets the button size and, when the tabs overflow, sets the button size and the
    // visible range.
    _calculateTabSizes(tabCount, sizes);

    // Each case sets the row origin (x, y) and the row thickness. It also puts the button at the
    // far end of the row, _SCROLL_BUTTON_MARGIN away from the side that faces the content. TOP
    // example: a 400-wide pane with no insets, 24-high tabs and a 16x16 button put the button at
    // 384, 6.
    switch(tabPlacement)
    {

      case JTabbedPane.LEFT:

        tabPerpSize = calculateMaxTabWidth();
        x = insets.left;
        y = insets.top;
        _buttonBounds.setLocation(x + tabPerpSize -
                                  (_buttonBounds.width + _SCROLL_BUTTON_MARGIN),
                                  tabPane.getHeight() - insets.bottom -
                                  _buttonBounds.height);
        break;

      case JTabbedPane.BOTTOM:

        tabPerpSize = calculateMaxTabHeight();
        x = insets.left;
        y = size.height - insets.bottom - tabPerpSize;
        _buttonBounds.setLocation(tabPane.getWidth() - insets.right -
                                  _buttonBounds.width, y + _SCROLL_BUTTON_MARGIN);
        break;

      case JTabbedPane.RIGHT:

        tabPerpSize = calculateMaxTabWidth();
        x = size.width - insets.right - tabPerpSize;
        y = insets.top;
        _buttonBounds.setLocation(x + _SCROLL_BUTTON_MARGIN,
                                  tabPane.getHeight() - insets.bottom -
                                  _buttonBounds.height);
        break;

      default:

        tabPerpSize = calculateMaxTabHeight();
        x = insets.left;
        y = insets.top;
        _buttonBounds.setLocation(tabPane.getWidth() - insets.right -
                                  _buttonBounds.width,
                                  y + tabPerpSize -
                                  (_buttonBounds.height +
                                   _SCROLL_BUTTON_MARGIN));
        break;
    }

    Rectangle r[] = _rects;
    int prevRects = r == null ? 0 : r.length;

    // _rects is resized only when the tab count changes. Existing Rectangle objects are kept and
    // reused, and new slots get fresh ones.
    if (tabCount != prevRects)
    {

      Rectangle tempRectArray[] = new Rectangle[tabCount];

      if (r != null)
      {

        System.arraycopy(r, 0, tempRectArray, 0, Math.min(prevRects,tabCount));
      }

      r = tempRectArray;

      _rects = tempRectArray;

      // Fill the new slots with fresh Rectangle instances
      for (int u = prevRects; u < tabCount; u++)
      {
        r[u] = new Rectangle();
      }
    }

    boolean vert = _isVertical();
    // travel is the coordinate along the row and perp the coordinate across it.
    _layoutItems(sizes, (vert ? y : x), (vert ? x : y), tabPerpSize, tabCount);

    // Pick last or first tab as fixed item and translate all
    // tabs by the offset value.

    if (tabCount > 0 && (_firstVisible != 0 || _lastVisible != tabCount - 1))
    {

      // Runs only when some tabs are hidden. fixedItem is the tab that belongs at the far end of
      // the row: normally the last tab, but tab 0 when the row is flipped.
      int fixedItem;
      int firstItem;
      int lastItem;

      if (_flipItems())
      {

        fixedItem = 0;
        firstItem = _lastVisible;
        lastItem = _firstVisible;

      }
      else
      {

        fixedItem = tabCount - 1;
        firstItem = _firstVisible;
        lastItem = _lastVisible;
      }

      int flow;

      // If the end tab is visible, align it with the end of the tab space.

      if (lastItem == fixedItem)
      {

        // flow shifts the row so the end tab's far edge meets the end of the tab space. If that
        // shift is less than _TAB_OVERLAP beyond the shift that would align the first visible tab
        // to the start, the start-aligned shift is used instead.
        int space = _getTabSpace();

        r = _rects;

        Rectangle f = r[lastItem];

        flow =
          space - ((vert ? f.y + f.height - 1 + insets.top : f.x + f.width - 1)) +
          insets.left;
        
        f = r[firstItem];

        int max = (vert ? - f.y + insets.top : - f.x + insets.left);

        if (flow <  max + _TAB_OVERLAP)
        {
          flow = max;
        }

      }
      else
      {

        r = _rects;

        // Otherwise the first visible tab is moved to the start of the row.
        Rectangle f = r[firstItem];

        flow =
          (vert ? - f.y + insets.top : - f.x + insets.left);
      }

      // All tabs move, including the hidden ones, which end up outside the tab space.
      if (flow != 0)
      {

        int j = vert ? 0 : flow;
        int k = vert ? flow : 0;

        for(i = 0; i < tabCount; i++)
          _rects[i].translate(j, k);
      }
    }
  }


  private void _setVisibleComponent(Component c)
  {
    if (_visibleComponent != c)
    {
      if (_visibleComponent != null)
        _visibleComponent.setVisible(false);

      if (c != null)
        c.setVisible(true);

      _visibleComponent = c;
    }
  }


  private boolean _flipItems()
  {

    // horizontal tabs with a right-to-left reading direction
    return (!_isVertical() &&
            _getTabContext(0).getReadingDirection() == 2);
  }


  private void _calculateTabSizes(int tabCount, int[] sizes)
  {
    // Zero size means no scroll button, unless one of the overflow branches below sets a size.
    _buttonBounds.setSize(0, 0);

    if (tabCount == 0)
      return;

    Painter painter = _getPainter(0);
    int i;

    boolean vert = _isVertical();
    int space = _getInnerSize();

    // A negative inner size, as before the pane has been sized, leaves all sizes at 0 and the
    // visible range unchanged.
    if (space < 0)
      return;

    // Neighbouring tabs overlap by _TAB_OVERLAP pixels, so a row needs the sum of (size - overlap)
    // plus one overlap. Taking that one overlap off the space here lets the comparisons below use
    // the plain sum.
    space -= _TAB_OVERLAP;

    int y = 0;

    // Calculate the space needed, and the sizes at the same time.
    for(i = 0; i < tabCount; i++)
    {

      PaintContext ctxt = _getTabContext(i);
      Dimension d = painter.getPreferredSize(ctxt);

      sizes[i] = (vert ? d.height : d.width);
      y += sizes[i] - _TAB_OVERLAP;
    }

    // All tabs fit at their preferred size; horizontal rows then try to even out the sizes.
    if (y <= space)
    {

      if (y < space && !vert)
      {

        // There is room to spare, so grow some of the tabs.
        Integer tW[] = new Integer[tabCount];
        // tW lists the tab indices in SizeComp order, smallest first, and z is 1.5 times the mean
        // size. Walking down from the largest tab, the first tab below z whose size still fits
        // when given to it and to every smaller tab becomes the common size of all smaller tabs.
        // Example: sizes 40, 50, 60 in 300 pixels give z = 75; 60 < 75 and (60 - 3) * 3 + 3 = 174
        // fits, so all three tabs become 60.
        int vI = _getSortedSizes(tW, sizes);

        int z = 0;
        for(i = 0; i < vI; i++)
          z += sizes[tW[i].intValue()];

        z *= 3;
        z /= 2 * vI;

        boolean grow = false;

        int x = 0;
        y = _TAB_OVERLAP;
        for(i = vI - 1; i >= 0; i--)
        {

          int index = tW[i].intValue();

          if (grow)
          {

            // Give it size of the last small tab
            sizes[index] = x;
          }
          else
          {

            int xx = sizes[index];

            // Threshold was reached, so now grow
            if (xx < z)
            {
              int extra = (xx - _TAB_OVERLAP) * (i + 1) + y;
              if (extra <= space)
              {

                // If I grow this tab, then the rest will fit.
                grow = true;
                x = xx;
              }
            }

            y += xx;
          }
        }
      }

      // No scrolling is needed, and every tab is in the visible range.
      _firstVisible = 0;
      _lastVisible = tabCount - 1;
      return;
    }

    // Vertical tabs are not shrunk: when they don't fit, they scroll at their preferred sizes.
    if (vert)
    {

      _buttonBounds.setSize(_getButtonPainter().getPreferredSize(_getButtonContext()));

      _doScrolledLayout(tabCount, sizes, sizes);
      return;
    }

    // The truncation limit depends on all the titles, so it is computed before the minimum sizes
    // are measured; the painters read it through the tab context.
    _calculateMinimumChars(tabCount);

    // Calculate minimum space required (when truncated)
    int mins[] = new int[tabCount];
    y = 0;
    for(i = 0; i < tabCount; i++)
    {

      PaintContext ctxt = _getTabContext(i);
      Dimension d = painter.getMinimumSize(ctxt);
      mins[i] = (vert ? d.height : d.width);
      y += mins[i] - _TAB_OVERLAP;
    }

    // Even the truncated tabs don't fit, so scroll
    if (y > space)
    {

      _buttonBounds.setSize(_getButtonPainter().getPreferredSize(_getButtonContext()));

      _doScrolledLayout(tabCount, mins, sizes);

      return;
    }

    // All tabs can be shown without scrolling.

    _firstVisible = 0;
    _lastVisible = tabCount - 1;

    // Shrinking walks from the smallest tab and keeps each size while giving every remaining tab
    // at least that size still fits. At the first size that doesn't fit, the rest share the
    // remaining space equally, and the remainder adds one pixel each to the first of them.
    // Example: space 200 after the overlap deduction and sizes 50, 80, 120: 47 is kept, then 47 +
    // 77 * 2 = 201 > 200, so w = 153 / 2 = 76, plus the overlap 79, remainder 1, which gives 50,
    // 80 and 79.
    Integer tW[] = new Integer[tabCount];

    int vI = _getSortedSizes(tW, sizes);

    // Shrink the largest tabs so that everything fits
    y = 0;

    for(i = 0; i < vI;)
    {

      int x = sizes[tW[i].intValue()];

      if (y + (x - _TAB_OVERLAP) * (vI - i) <= space)
      {

        // Just add the current space requirement
        y += x - _TAB_OVERLAP;
        i++;

      }
      else
      {

        int w = (space - y) / (vI - i);
        int r = (space - y) - (w * (vI - i));

        w += _TAB_OVERLAP;

        // OK, now we know 'w' is the new size for each tab,
        // and r corrects some roundoff.  Go through each
        // of the remaining tabs and set the size to it
        for(int j = i; j < vI;)
        {
          x = w;
          if (r-- > 0)
            x++;
          sizes[tW[j].intValue()] = x;
          j++;
        }

        return;
      }
    }
  }


  private int _getSortedSizes(Integer[] sorted, int[] sizes)
  {

    // Fills sorted with every tab index, ordered by SizeComp on the given sizes, and returns the
    // count, which equals sizes.length.
    int x = 0;
    int tabCount = sizes.length;

    for(int i = 0; i < tabCount; i++)
      sorted[x++] = IntegerUtils.getInteger(i);

    Sort.qSort(sorted, x, new SizeComp(sizes));

    return x;
  }


  private void _calculateMinimumChars(int total)
  {

    // null means no truncation limit. It stays null for a single tab, when DontTruncateTabs is
    // TRUE, or when any title is null.
    _minimumChars = null;

    if (total <= 1)
      return;

    if (Boolean.TRUE.equals(_tabPane.getClientProperty(_PROPERTY_DONT_TRUNCATE)))

      return;

    int i = 0;

    String labs[] = new String[total];

    for(; i < total; i++)
    {

      String s = _tabPane.getTitleAt(i);

      if (s != null)
        labs[i] = s;
      else
        return;
    }

    // After sorting, titles that share a prefix are neighbours, so comparing adjacent pairs finds
    // the longest shared prefix that ends at a differing character.
    Sort.qSort(labs, total, LexiComparator.getComparator());
    String last = labs[0];

    int max = _MINIMUM_TRUNCATION;

    // find the longest common prefix of neighbouring sorted titles
    for(i = 1; i < total; i++)
    {

      String l = labs[i];
      int result = Math.min(last.length(), l.length());
      int j = 0;

      for(; j < result; j++)
      {

        // j is the length of the common prefix. A pair where one title is a prefix of the other
        // never breaks here and doesn't raise max.
        if (last.charAt(j) != l.charAt(j))
        {

          if (j > max)
            max = j;

          break;
        }
      }

      last = l;
    }

    // The limit is two characters beyond the longest distinguishing prefix, so it is at least 4 +
    // 2 = 6. The titles Employees and Employers differ at index 7, which gives 9.
    _minimumChars = IntegerUtils.getInteger(max + 2);
  }


  private void _layoutItems(int[] sizes, int travel, int perp,
                            int perpSize, int tabCount)
  {

    if (tabCount == 0)
      return;

    int inc;
    int i;
    boolean vert = _isVertical();

    // Flipped rows are filled from the highest index, so tab 0 ends up at the far end of the row.
    if (!_flipItems())
    {

      i = 0;
      inc = 1;
    }
    else
    {

      i = tabCount - 1;
      inc = -1;
    }

    // There are situations where we are underfull, so we
    // need to adjust the starting point so trailing space
    // is at the back.
    if (i != 0)
    {

      // This applies only to flipped rows of more than one tab. x is the row's total length, and
      // if it is shorter than the tab space the start moves by the unused room. With a tab space
      // of 400, a row length of 250 and a start of 0, travel becomes 400 - 250 - 0 - 3 = 147.
      int x = _TAB_OVERLAP;

      for(int j = 0 ; j < tabCount; j++)
        x += sizes[j] - _TAB_OVERLAP;

      int y = _getTabSpace();

      if (x < y)
      {

         travel = y -x - travel - _TAB_OVERLAP;
      }
    }

    int j = tabCount;
    Rectangle rects[] = _rects;

    while( i >= 0 && i < j)
    {

      int x = sizes[i];

      Rectangle b = rects[i];

      if (vert)
        b.setBounds(perp, travel, perpSize, x);
      else
        b.setBounds(travel, perp, x, perpSize);

      // Each next tab starts _TAB_OVERLAP pixels before the previous one ends.
      travel += x - _TAB_OVERLAP;
      i += inc;
    }
  }


  // General scrolled layout algorithm.
  private void _doScrolledLayout(int total, int mins[], int sizes[])
  {
    if (total == 0)
      return;

    // Starting from the previous first visible tab keeps the row steady while the selection stays
    // in view. The clamp handles tabs that were removed since the last layout.
    int x = Math.min(_firstVisible, total - 1);

    int space = _getTabSpace();

    int y = _getLastVisible(total, x, space, mins);

    // Example: space 200, five tabs with a minimum of 60 each, first visible 0 and tab 4 selected.
    // From tab 0 only tabs 0 to 2 fit (60, 117, 174, then 231). The walk back from tab 4 reaches
    // 174 at tab 2 and 231 at tab 1, so tabs 2 to 4 become visible.
    int sI = _tabPane.getSelectedIndex();

    // Is the chosen index completely in the visible range?
    if (sI != -1 && (sI < x || sI > y))
    {

      // Nope, so correct it here.
      if (sI >= x)
      {

        // The selected index lies after the visible range, so go
        // backwards from it to find the first index to show.

        // NOTE: each time I add a new size, I must subtract TAB_OVERLAP.
        x = 0;
        y = sI;
        int z = mins[y];

        for(int i = y - 1; i >= 0; i--)
        {

          z += mins[i] - _TAB_OVERLAP;

          if (z > space)
          {

            x = i + 1;
            break;
          }
        }
      }
      else
      {

        // The selected tab lies before the range, so it becomes the first visible tab.
        x = sI;
        y = _getLastVisible(total, x, space, mins);
      }

    }
    else if (y == total - 1)
    {

      // If the last tab is visible, show as many tabs before it
      // as fit
      int z = mins[y];

      // Filling backward avoids leaving empty room after the last tab when that tab is already
      // shown.
      for(int i = y - 1; i >= 0; i--)
      {

        z += mins[i] - _TAB_OVERLAP;

        if (z > space)
        {

          x = i + 1;
          break;
        }
      }
    }

    int z = mins[x];

    for(int i = x + 1; i <= y; i++)
      z += mins[i] - _TAB_OVERLAP;

    // hand out the remaining space towards the preferred sizes
    int d = space - z;

    // The leftover space d is handed out in index order, each tab growing toward its preferred
    // size until d runs out. When mins and sizes are the same array, as for vertical tabs, nothing
    // grows.
    for(int i = x; i <= y; i++)
    {

      int s = mins[i];
      int p = sizes[i];

      if (s < p)
      {

        int a = Math.min(d, p - s);
        s += a;
        d -= a;
      }

      sizes[i] = s;
    }

    // Tabs outside the range keep their preferred sizes in sizes, and _layoutItems still places
    // them.
    _firstVisible = x;
    _lastVisible = y;
  }


  // Finds the largest possible visible range starting
  // with 'x' and counting up until the end won't fit.
  private int _getLastVisible(int total,
                              int x,
                              int space,
                              int parts[])
  {

    // Returns at least x, even when tab x alone exceeds the space. If every tab from x onward
    // fits, the last index is returned.
    int y = parts[x];
    int z = total - 1;

    for(int i = x + 1; i < total; i++)
    {
      y += parts[i] - _TAB_OVERLAP;

      if (y > space)
      {
        z = i - 1;
        break;
      }
    }

    return z;
  }


  // Listeners
  private class Listeners extends MouseAdapter
    implements ChangeListener, FocusListener, PropertyChangeListener
  {

    public void stateChanged(ChangeEvent e)
    {

      // Every selection change forces a full relayout and repaint, which recomputes the visible
      // range so the selected tab scrolls into view.
      JTabbedPane tabPane = (JTabbedPane)e.getSource();
      tabPane.invalidate();
      tabPane.revalidate();
      tabPane.repaint();

    }

    public void propertyChange(PropertyChangeEvent e)
    {

      // Keyboard actions depend on orientation
      if ("tabPlacement".equals(e.getPropertyName()))
      {
        // Re-registering the keys after a placement change picks the arrow mapping for the new
        // orientation.
        _uninstallKeyboardActions();
        _installKeyboardActions();
      }

      else if ("font".equals(e.getPropertyName()))
      {
        // Font cached by the popup menu needs to be reset
        // since the font of the tab pane has changed.
        if (_popupMenu != null)
          _popupMenu.setMinimumSize(null);

        // The fonts are rebuilt on the next show, and an open popup is reopened so it uses them.
        _basicFont = _boldFont = null;
        if (_isPopupVisible())
        {
          _popupMenu.hidePopup();
          _showScrollMenu();
        }
      }
    }

    public void mousePressed(MouseEvent e)
    {


      JTabbedPane tabPane = (JTabbedPane)e.getSource();

      // The press is ignored when it is already consumed, when the pane is disabled, or when it
      // comes from another mouse button.
      if (e.isConsumed() || !tabPane.isEnabled() ||
          !SwingUtilities.isLeftMouseButton(e))
        return;

      if (_buttonBounds.contains(e.getX(), e.getY()))
      {
        _togglePopup();
        e.consume();
        return;
      }

      // Presses outside any visible tab, or on a disabled tab, change nothing but are still
      // consumed.
      int ti = tabForCoordinate(tabPane, e.getX(), e.getY());

      if (ti >= 0 && tabPane.isEnabledAt(ti))
      {

        if (ti == _tabPane.getSelectedIndex())
        {

          // A click on the already selected tab focuses the pane and repaints the tab. Selecting a
          // different tab goes through the change listener.
          tabPane.requestFocus();
          repaintTab(ti);
        }
        else
          tabPane.setSelectedIndex(ti);
      }

      e.consume();
    }

    public void focusGained(FocusEvent e)
    {

      // Only the selected tab's rectangle is repainted when focus changes.
      repaintTab(_tabPane.getSelectedIndex());
    }

    public void focusLost(FocusEvent e)
    {

      repaintTab(_tabPane.getSelectedIndex());
    }
  }

  private static class SizeComp implements Comparator
  {


    public SizeComp(int[] sizes)
    {
      _sizes = sizes;
    }

    public int compare(Object o1, Object o2)
    {
      int x1 = ((Integer)o1).intValue();
      int x2 = ((Integer)o2).intValue();

      // Orders tab indices by their sizes; the result is negative when the first tab is smaller.
      return _sizes[x1] - _sizes[x2];
    }

    private int _sizes[];
  }

  //
  // ---- context objects
  //

  private class TabFocusColorChange extends ColorChange
  {
    public TabFocusColorChange(Painter wrapped)
    {
      super(wrapped);
    }

    /**
     * Bit 0x20 is the flag that TabCtxt.getPaintState sets for the selected tab.
     */
    protected Color getColor(PaintContext orig)
    {
      // selected tab text color.  not focus.
      if ((orig.getPaintState() & 0x20) != 0)
        return orig.getPaintUIDefaults().getColor("TabbedPane.selectedTextColor");
      else
        return orig.getPaintUIDefaults().getColor("TabbedPane.foreground");
    }

  }

  /**
   * Paint context for either the scroll button or a tab. For tabs, the title, icon, colors and
   * state all come from _index, which setIndex must set before each use.
   */
  private class TabCtxt extends JPaintContext
  {

    public TabCtxt(JTabbedPane c, boolean button)
    {
      super(c);
      _button = button;
    }

    public void setIndex(int index)
    {
      _index = index;
    }

    public Color getPaintBackground()
    {

      UIDefaults defs = getPaintUIDefaults();

      JTabbedPane tabPane = getTabbedPane();

      // The button uses the control color. Tabs use the selected color, its inactive variant when
      // base state bit 4 is set, or the unselected color.
      if (_button)
      {

        return defs.getColor("control");
      }
      else
      {

        if (tabPane.getSelectedIndex() == _index)
        {

          if ((super.getPaintState() & 4) == 0)
          {

            return defs.getColor("TabbedPane.selectedColor");
          }
          else
          {

            return defs.getColor("TabbedPane.inactiveSelectedColor");
          }
        }
        else
        {

          return defs.getColor("TabbedPane.notSelectedColor");
        }
      }
    }

    public int getPaintState()
    {

      int state = super.getPaintState();

      if (_button)
      {
        // armed
        if (_buttonArmed)
          state |= 2;
      }
      else
      {

        JTabbedPane tabPane = getTabbedPane();

        int i = _index;

        // An index outside the tab range adds no tab flags.
        if (i >= 0 && i < tabPane.getTabCount())
        {

          if (tabPane.getSelectedIndex() == i)
          {

            // selected
            state |= 0x20;
          }
          else
          {

            // Unselected tabs have bit 0x40 cleared from the base state.
            state &= ~0x40;
          }

          if (!tabPane.isEnabledAt(i))
          {

            // disabled
            state |= 1;
          }

        }
      }

      return state;
    }

    public Object getPaintData(Object key)
    {

      JTabbedPane tabPane = getTabbedPane();

      if (LABEL_KEY.equals(key))
      {

        return tabPane.getTitleAt(_index);

      }
      else if (ICON_KEY.equals(key))
      {

        if (_button)
        {

          String key2;

          // The button's icon key depends on the visible range: scrollLeft when tab 0 is visible,
          // scrollRight when the last tab is visible, and scrollBoth otherwise.
          if (_firstVisible == 0)
          {
            key2 = "TabbedPane.scrollLeft";
          }
          else if (_lastVisible == tabPane.getTabCount() - 1)
          {
            key2 = "TabbedPane.scrollRight";
          }
          else
          {
            key2 = "TabbedPane.scrollBoth";
          }

          return getPaintUIDefaults().get(key2);
        }
        else
        {

          return _getIconForTab(_index);
        }
      }
      else if (TabTextPainter.MINIMUM_TAB_CHARACTERS.equals(key))
      {

        // Read by the text painter to limit truncation; it is null when there is no limit.
        return _minimumChars;
      }

      return null;
    }

    private boolean _button;

    private int _index;
  }

  // Popup listing the enabled tabs, shown from the scroll button
  private class ScrollablePopupMenu extends JPopupMenu
  {

    public ScrollablePopupMenu()
    {
      // The list is built before the popup is configured. The scroller is created only when the
      // list doesn't fit.
      _configureList();
      _configurePopup();
    }

    //
    // ---- determine list contents ----
    //
    public void populate()
    {
      int selectedIndex = _tabPane.getSelectedIndex();
      int listElemOffset = 0;

      // _indexMapping holds tab index + 1 for each list row, so unused trailing entries stay 0 and
      // map back to -1. With tab 1 disabled among three tabs, rows 0 and 1 hold 1 and 3, which are
      // tabs 0 and 2.
      _indexMapping = new int[_tabPane.getTabCount()];

      for (int zz = 0; zz < _tabPane.getTabCount(); ++zz)
      {
        if (_tabPane.isEnabledAt(zz) == false)
        {
          continue;
        }

        if (zz == selectedIndex)
        {
          // When the selected tab is enabled, its tab index is replaced by its list row.
          selectedIndex = listElemOffset;
        }

        _indexMapping[listElemOffset++] = zz + 1;
        _listModel.addElement(_tabPane.getTitleAt(zz));
      }

      // The bare list is added here; preLayout swaps it for the scroller when space is short.
      add(_list);
      _list.setSelectedIndex(selectedIndex);
    }

    //
    // ---- adjust popup size ----
    //
    public void preLayout(Dimension preferredSize, Dimension screenSpaceSize)
    {
      // preferredSize is changed in place, so the caller sees the clamped size. Example: a 150x600
      // list in a 400x300 area keeps a height of 300 and adds the vertical scroll bar's width to
      // 150, capped at 400.
      if (
        (preferredSize.width > screenSpaceSize.width) ||
        (preferredSize.height > screenSpaceSize.height)
      )
      {
        if (_scroller == null)
          _configureScroller();

        // Lose old stuff and prepare to show the scroller.
        removeAll();
        _scroller.setViewportView(_list);
        add(_scroller);

        // Try to capture all dimensions.
        if (
          (preferredSize.width > screenSpaceSize.width) &&
          (preferredSize.height > screenSpaceSize.height)
        )
        {
          preferredSize.width = screenSpaceSize.width;
          preferredSize.height = screenSpaceSize.height;
        }

        // Capture just the width.
        else if (preferredSize.width > screenSpaceSize.width)
        {
          preferredSize.width = screenSpaceSize.width;
          preferredSize.height +=
            _scroller.getHorizontalScrollBar().getPreferredSize().height;

          if (preferredSize.height > screenSpaceSize.height)
            preferredSize.height = screenSpaceSize.height;
        }

        // Capture just the height.
        else if (preferredSize.height > screenSpaceSize.height)
        {
          preferredSize.height = screenSpaceSize.height;
          preferredSize.width +=
            _scroller.getVerticalScrollBar().getPreferredSize().width;

          if (preferredSize.width > screenSpaceSize.width)
            preferredSize.width = screenSpaceSize.width;
        }
      }

      setPreferredSize(preferredSize);
    }

    // Wide enough for one entry and tall enough for four entries.
    public Dimension getMinimumSize()
    {

      if (_minimumSize == null)
      {

        // Measured by rendering the sample string JTabbedPane, plus the popup insets. A font
        // change clears the cache through setMinimumSize(null).
        int i = _list.getSelectedIndex();
        Component c = _list.getCellRenderer().getListCellRendererComponent(_list, "JTabbedPane", i, false, false);
        Dimension d = c.getPreferredSize();

        Insets insets = getInsets();

        _minimumSize = new Dimension(insets.left + insets.right,
                                     insets.top + insets.bottom);
        _minimumSize.width += d.width;
        _minimumSize.height += d.height * 4;
      }

      return _minimumSize;
    }

    // Passing null clears the cached minimum size, so that it
    // gets computed again.
    public void setMinimumSize(Dimension d)
    {
      if (d == null)
        _minimumSize = null;
      else
        super.setMinimumSize(d);
    }

    //
    // ---- tracking popup visibility and focus ----
    //
    // we need to save the component which was focussed, set up appropriate
    // key and mouse listeners on the tabbed pane, and set focus tracking
    // according to whether or not the menu is visible
    public void setVisible(boolean showMe)
    {
      // Calls that repeat the current state do nothing, so focus and listener setup happen once
      // per showing.
      if (showMe == isVisible())
        return;

      if (showMe)
      {
        // find out what was focussed before popup became visible
        Component root = SwingUtilities.getRoot(_tabPane);

        // Remembered so focus can return there when the popup closes without a tab being chosen.
        if (root != null)
          _prevFocussed = SwingUtilities.findFocusOwner(root);

        // Turn off the focus traversal keys of the tabbed pane.
        if (FocusUtils.areNewFocusAPIsAvailable())
          FocusUtils.setFocusTraversalKeysEnabled(_tabPane, false);
        else
        {
          // Disable the Swing focus manager while the popup is up and
          // remember it so that it can be restored when the popup is hidden.
          _focusManager = FocusManager.getCurrentManager();
          FocusManager.disableSwingFocusManager();
        }
        // Make sure that next time we exit the menu we return focus.
        _restoreFocus = true;
        // While the popup is shown, mouse and key input on the pane drives the list, because the
        // popup can't take focus.
        _installListeners();
        _setButtonArmed(true);
      }
      else
      {
        // Turn the focus traversal keys back on.
        if (FocusUtils.areNewFocusAPIsAvailable())
          FocusUtils.setFocusTraversalKeysEnabled(_tabPane, true);
        else
        {
          // Restore the original focus manager
          FocusManager.setCurrentManager(_focusManager);
        }
        // Uninstall required handlers.
        _uninstallListeners();
        // Clearing empties the list, so populate must run before every show.
        _clearPopup();
        _setButtonArmed(false);
      }

      super.setVisible(showMe);

      // Runs after the visibility change, so _transferFocus sees the new state.
      _transferFocus();
    }

    //
    // ---- ensuring the menu gets hidden ----
    //
    // MenuSelectionManager does the low level work of dismissing popup menus,
    // set the selection path to empty so that the scrolled tab popup can be
    // dismissed using standard methods
    public void hidePopup()
    {
      MenuSelectionManager manager = MenuSelectionManager.defaultManager();
      MenuElement[] elements = manager.getSelectedPath();

      for (int i = 0; i < elements.length; ++i)
      {
        // Only this popup's own selection path is cleared; an open path of another menu is left
        // alone.
        if (elements[i] != this)
          continue;

        manager.clearSelectedPath();
        break;
      }
    }

    //
    // Called from uninstallUI().
    //
    public void dispose()
    {
      // After this _list is null, so the popup must not be shown again; uninstallUI also drops its
      // reference.
      if (isVisible())
        hidePopup();

      setLayout(null);

      _mouseHandler = null;
      _keyHandler = null;

      _prevFocussed = null;

      _list = null;
      _scroller = null;
    }

    //
    // ---- configuration ----
    //
    private void _configureList()
    {
      _listModel = new DefaultListModel();
      _list = new JList(_listModel)
      {
        // Removing the Ctrl modifier makes a ctrl-click select the row like a plain click instead
        // of toggling it.
        public void processMouseEvent(MouseEvent e)
        {
          // Treat control clicks as plain clicks.
          if (e.isControlDown())
          {

            e = new MouseEvent(e.getComponent(),
                               e.getID(),
                               e.getWhen(),
                               // remove control from modifiers (via xor) and
                               // leave everything else unchanged
                               e.getModifiers() ^ InputEvent.CTRL_MASK,
                               e.getX(),
                               e.getY(),
                               e.getClickCount(),
                               e.isPopupTrigger());
          }

          super.processMouseEvent(e);
        }
      };

      _list.setBorder(null);
      // The list must not take focus away from the tab pane, which keeps focus while the popup is
      // open.
      _disableFocus(_list);

      _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      _list.setCellRenderer(new PopupListRenderer());
    }

    private void _configurePopup()
    {
      setLayout(new BorderLayout());
      setOpaque(false);
      _disableFocus(this);

      // Map a lone Alt press to no action.
      KeyStroke ks = KeyStroke.getKeyStroke("alt pressed ALT");
      getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, "none");
    }

    private void _configureScroller()
    {
      _scroller = new JScrollPane();
      _scroller.setBorder(null);
      _disableFocus(_scroller);
    }

    private void _disableFocus(JComponent c)
    {
      // Uses setFocusable where the newer focus APIs exist, and otherwise turns off focus
      // requests.
      if (FocusUtils.areNewFocusAPIsAvailable())
        FocusUtils.setFocusable(c, false);
      else
        c.setRequestFocusEnabled(false);
    }

    //
    // ---- listeners used while the popup is visible ----
    //
    private void _installListeners()
    {

      // The handlers are created once and reused for every showing.
      if (_keyHandler == null)
        _keyHandler = new ScrollablePopupMenu.TabPaneKeyHandler();

      if (_mouseHandler == null)
        _mouseHandler = new ScrollablePopupMenu.MouseInputHandler();
      // keys are handled on the tabbed pane, which keeps the focus
      _tabPane.addKeyListener(_keyHandler);

      _tabPane.addMouseListener(_mouseHandler);
      _tabPane.addMouseMotionListener(_mouseHandler);
      _list.addMouseListener(_mouseHandler);
      _list.addMouseMotionListener(_mouseHandler);
    }

    private void _uninstallListeners()
    {
      _tabPane.removeKeyListener(_keyHandler);
      _tabPane.removeMouseListener(_mouseHandler);
      _tabPane.removeMouseMotionListener(_mouseHandler);

      _list.removeMouseListener(_mouseHandler);
      _list.removeMouseMotionListener(_mouseHandler);
    }

    private void _transferFocus()
    {
      boolean show = isVisible();

      // When hiding without a tab having been chosen, give the focus
      // back to the previous owner; otherwise the tabbed pane gets it.
      if (show || !_restoreFocus || _prevFocussed == null)
      {
        if (show)
          // By default, the current selection is in view.
          _list.ensureIndexIsVisible(_list.getSelectedIndex());
        _tabPane.requestFocus();
      }
      else
      {
        _prevFocussed.requestFocus();
      }
    }

    private void _clearPopup()
    {
      _listModel.clear();
      removeAll();

      setPreferredSize(null);
      // The drag state and the index mapping belong to a single showing.
      _isDragging = false;
      _indexMapping = null;
    }

    //
    // ---- selecting tabs from the popup menu ----
    //
    private void _selectTab(int index)
    {
      if (index == -1)
        return;

      // Map the list index back to the tab index.
      index = _indexMapping[index] - 1;

      // Choosing the tab that is already selected changes nothing, but it still counts as a choice
      // for focus.
      if (
        index != _tabPane.getSelectedIndex() &&
        index >= 0 &&
        index < _tabPane.getTabCount()
      )
      {
        // A tab outside the visible range becomes the middle of a range of the same length. With
        // tabs 2 to 6 visible, choosing 10 sets _firstVisible to 10 - 2 = 8, and _doScrolledLayout
        // starts from that on the relayout the selection triggers.
        if (index < _firstVisible ||
            index > _lastVisible)

          // Center the new visible set of tabs.
          _firstVisible =
            Math.max(0, 
                     index - (_lastVisible - _firstVisible) / 2);

        _tabPane.setSelectedIndex(index);
      }

      // A tab was chosen, so don't restore the previous focus.
      _restoreFocus = false;
    }

    //
    // ---- inner classes ----
    //
    private class PopupListRenderer extends JLabel implements ListCellRenderer
    {

      public PopupListRenderer()
      {

        // Opaque so the selection background is painted; the empty border pads each row.
        setOpaque(true);
        setBorder(BorderFactory.createEmptyBorder(2, 10, 2, 15));
      }

      // Measure empty titles with a blank so that they still get
      // a full row height.
      public Dimension getPreferredSize()
      {
        Dimension d;

        if (getText() == null || "".equals(getText()))
        {

          setText(" ");
          d = super.getPreferredSize();
          setText("");
        }
        else
        {

          d = super.getPreferredSize();
        }

        return d;
      }

      public Component getListCellRendererComponent(JList list,
                                                    Object value,
                                                    int index,
                                                    boolean isSelected,
                                                    boolean cellHasFocus)
      {
        if (isSelected)
        {
          setBackground(UIManager.getColor("textHighlight"));
          setForeground(UIManager.getColor("textHighlightText"));
        }
        else
        {
          setBackground(UIManager.getColor("control"));
          setForeground(UIManager.getColor("controlText"));
        }

        setText((value == null) ? "" : value.toString());
        // The list row is mapped to its tab index to decide whether that tab is currently on
        // screen.
        index = _indexMapping[index] - 1;

        // tabs that are currently visible are marked and shown in bold
        if (
          index >= _firstVisible &&
          index <= _lastVisible
        )
        {
          setIcon(_visibleIcon);
          setFont(_boldFont);
        }
        else
        {
          setIcon(_spacingIcon);
          setFont(_basicFont);
        }

        return this;
      }
    }

    private class MouseInputHandler extends MouseInputAdapter
    {
      /**
       * A press on the button followed by a drag into the list is forwarded to the list. Once the
       * drag enters the list's visible area, forwarding continues even outside it until release.
       */
      public void mouseDragged(MouseEvent e)
      {
        // We're concentrating on a drag event on the tabbed pane.
        if (e.getSource() == _tabPane)
        {
          // Dispatch to the popup list, commonly scrollable.
          Point pt = SwingUtilities.convertPoint(
            _tabPane, e.getPoint(), _list);

          if (
            _isDragging ||
            _list.getVisibleRect().contains(pt)
          )
          {
            _isDragging = true;
            _list.dispatchEvent(
              new MouseEvent(
                _list, e.getID(), e.getWhen(), e.getModifiers(),
                pt.x, pt.y, e.getClickCount(), e.isPopupTrigger()));
          }
        }
      }

      public void mouseExited(MouseEvent e)
      {
        if (e.getSource() == _list)
        {
          // Leaving the list drops the hover selection, so a later Enter closes the popup without
          // choosing a tab.
          _list.clearSelection();
        }
      }

      public void mouseMoved(MouseEvent e)
      {
        // Select the list entry under the mouse.
        if (e.getSource() == _list)
        {
          // Hovering moves the selection, which is what Enter and a mouse release act on.
          int index = _list.locationToIndex(e.getPoint());
          if (index == -1)
            _list.clearSelection();
          else if (_list.getSelectedIndex() != index)
            _list.setSelectedIndex(index);
        }
      }

      public void mouseReleased(MouseEvent e)
      {
        // This is a release on the list, so it means the user
        // has made a selection, so select the matching tab.
        if (e.getSource() == _list)
        {
          // Only change if a commitment has been made to the selection.
          if (_list.getVisibleRect().contains(e.getPoint()))
          {
            // Releasing inside the visible list chooses the hovered row and closes the popup; a
            // release outside the list keeps it open.
            _selectTab(_list.getSelectedIndex());
            hidePopup();
          }
        }

        // Release on tab pane during drag is progress, so
        // dispatch it to the list...
        else if (
          e.getSource() == _tabPane &&
          _isDragging
        )
        {
          Point pt = SwingUtilities.convertPoint(
            _tabPane, e.getPoint(), _list);
          // The forwarded release arrives with the list as its source, so the branch above then
          // handles it.
          _list.dispatchEvent(
            new MouseEvent(
              _list, e.getID(), e.getWhen(), e.getModifiers(),
              pt.x, pt.y, e.getClickCount(), e.isPopupTrigger()));
          _isDragging = false;
        }
      }
    }

    private class TabPaneKeyHandler extends KeyAdapter
    {
      public void keyPressed(KeyEvent e)
      {
        // The tabbed pane keeps the focus, so its key events
        // drive the popup list.
        switch (e.getKeyCode())
        {
          // Escape closes the popup, and both Escape and Tab are consumed.
          case KeyEvent.VK_ESCAPE:
            hidePopup();
            // falls through

          case KeyEvent.VK_TAB:
            e.consume();
            break;

          default:
            // Keys with any modifier are left to other handlers, as is any key while no row is
            // selected.
            if (e.getModifiers() != 0)
              break;

            int index = ScrollablePopupMenu.this._list.getSelectedIndex();
            if (index == -1)
              break;

            int max = ScrollablePopupMenu.this._list.getModel().getSize() - 1;
            int temp = index;

            switch (e.getKeyCode())
            {
              case KeyEvent.VK_UP:
                // Up and Down wrap around between the first and last rows.
                temp = ((index == 0) ? max : index - 1);
                break;

              case KeyEvent.VK_DOWN:
                temp = ((index == max) ? 0 : index + 1);
                break;

              case KeyEvent.VK_HOME:
                temp = 0;
                break;

              case KeyEvent.VK_END:
                temp = max;
                break;

              case KeyEvent.VK_PAGE_DOWN:
              {
                // Page Down first jumps to the last visible row, and from there to the row about
                // one visible page further, or to the last row.
                int last = ScrollablePopupMenu.this._list.getLastVisibleIndex();

                if (index == last)
                {
                  Rectangle r = ScrollablePopupMenu.this._list.getVisibleRect();
                  r.y += r.height + r.height - 1;
                  temp = ScrollablePopupMenu.this._list.locationToIndex(r.getLocation());
                  if (temp == -1)
                    temp = max;
                }
                else
                {
                  temp = last;
                }
              }
              break;

              case KeyEvent.VK_PAGE_UP:
              {
                int first = ScrollablePopupMenu.this._list.getFirstVisibleIndex();

                if (index == first)
                {
                  Rectangle r = ScrollablePopupMenu.this._list.getVisibleRect();
                  // Page Up mirrors Page Down, clamped at the top of the list.
                  r.y = Math.max(0, r.y - r.height);
                  temp = ScrollablePopupMenu.this._list.locationToIndex(r.getLocation());
                }
                else
                {
                  temp = first;
                }
              }
              break;

              // Enter and Space choose the selected row and close the popup.
              case KeyEvent.VK_ENTER:
              case KeyEvent.VK_SPACE:
                ScrollablePopupMenu.this._selectTab(ScrollablePopupMenu.this._list.getSelectedIndex());
                ScrollablePopupMenu.this.hidePopup();
                break;

              default:
                // other keys are left alone
                return;
            }
            e.consume();

            // If the index is the same, then there is no change in
            // the list, so ignore.
            if (temp == -1 || temp == index)
              break;

            // Change the selection .
            ScrollablePopupMenu.this._list.setSelectedIndex(temp);

            // Scroll new selection into view
            ScrollablePopupMenu.this._list.ensureIndexIsVisible(temp);

        }
      }
    }

    //
    // ---- PVT: state flags ----
    //
    // true while mouse drags on the tabbed pane are forwarded to the list
    private boolean _isDragging;

    // keeping track of whether or not focus should be restored to previous component
    // when menu has been hidden. it is when user navigates out of menu, but when they
    // navigate to a tab, we don't want to clobber their focus.
    private boolean _restoreFocus = true;

    // list index to tab index + 1
    private int _indexMapping[];

    // client views
    private Component _prevFocussed;

    // ui objects
    private DefaultListModel _listModel;
    /**
     * Cached minimum size; it is null until first computed and again after a font change.
     */
    private Dimension _minimumSize;
    /**
     * The focus manager in place before the popup disabled it, restored when the popup hides.
     */
    private FocusManager _focusManager;
    private JList _list;
    private JScrollPane _scroller;

    private MouseInputHandler _mouseHandler;
    private TabPaneKeyHandler _keyHandler;
  }

  /**
   * Shared by all tab panes and created on first use.
   */
  static Painter _getButtonPainter()
  {
    if (_sButtonPainter == null)
    {
      _sButtonPainter = new OracleButtonPainter(
         new PainterStacker(
            OracleUIUtils.getBackgroundPainter(),
            new IconPainter()));
    }

    return _sButtonPainter;
  }

  /**
   * Pixels by which neighbouring tabs overlap along the row.
   */
  private static final int _TAB_OVERLAP = 3;

  /**
   * Gap between the scroll button and the row edge that faces the content.
   */
  private static final int _SCROLL_BUTTON_MARGIN = 2;

  // Indices of the areas around the scroll button
  private static final int _BOTTOM = 0;
  private static final int _TOP = 1;
  private static final int _RIGHT = 2;
  private static final int _LEFT = 3;

  /**
   * Insets between the content border and the content component, the same for every placement.
   */
  private static final ImmInsets _sContentInsets = new ImmInsets(3, 3, 3, 3);

  // Lower bound of the common title prefix used to compute the
  // minimum number of characters kept when tab titles are truncated.
  private static final int _MINIMUM_TRUNCATION = 4;

  private static Painter _sButtonPainter;
  /**
   * Indexed by p + 3 * (placement - 1); see _getPainter(int).
   */
  private static final Painter[] _sPainterCache = new Painter[12];
  /**
   * Client property; TRUE turns off the minimum-character limit for truncated titles.
   */
  private static final String _PROPERTY_DONT_TRUNCATE = "DontTruncateTabs";

  // Lazily instantiated by _showScrollMenu()
  private ScrollablePopupMenu _popupMenu;
  /**
   * _basicFont and _boldFont are cleared on font changes and rebuilt on the next show.
   */
  private Font _basicFont;
  private Font _boldFont;
  private Icon _visibleIcon;
  private Icon _spacingIcon;

  /**
   * The keystrokes are kept so _uninstallKeyboardActions can remove exactly what was registered.
   */
  private KeyStroke _upKey;
  private KeyStroke _downKey;
  private KeyStroke _altUpKey;
  private KeyStroke _altDownKey;
  private KeyStroke _previousKey;
  private KeyStroke _nextKey;
  private KeyStroke _pageUpKey;
  private KeyStroke _pageDownKey;

  /**
   * Minimum number of title characters kept when truncating, or null for no limit; painters read
   * it through the tab context.
   */
  Integer _minimumChars;

  private TabCtxt _buttonContext;
  private TabCtxt _context;
  
  /**
   * The component currently shown in the content area; it is hidden when another takes its place.
   */
  private Component _visibleComponent;

  private Listeners _listeners;

  /**
   * Scroll button bounds in pane coordinates; zero size means the button is hidden.
   */
  Rectangle _buttonBounds;
  /**
   * True while the popup is shown; it adds bit 2 to the button's paint state.
   */
  boolean _buttonArmed;

  
  /**
   * _firstVisible and _lastVisible form the inclusive range of tab indices shown in the row.
   */
  int _firstVisible;
  int _lastVisible;
  
  /**
   * One rectangle per tab in pane coordinates, reused across layouts. Tabs outside the visible
   * range lie outside the tab space.
   */
  Rectangle _rects[];
  
  JTabbedPane _tabPane;
}

/*
 * Lays out a content component in a viewport with two scroll bars, deciding from the display
 * policies and the content's wanted size which bars show. The Layout inner class sets the bar
 * ranges after each layout, and any bar change runs _scroll, which moves the content. For an
 * EwtComponent whose direction is attached, _scroll sets the canvas origin and keeps the component
 * at the border; otherwise the whole component is shifted by the bar value. _hAttached and
 * _vAttached record which bars the current content took, and setContent keeps them in step by
 * detaching before attaching.
 */
package oracle.ewt.scrolling.scrollBox;

import java.awt.Adjustable;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWScrollbar;
import oracle.ewt.scrolling.Scrollable;
import oracle.ewt.util.ImmInsets;

/**
 * Shows a component in a viewport with scroll bars. A Scrollable content
 * that scrolls in a direction gets that scroll bar attached and moves its
 * canvas; any other content is moved within the box. Its children are the
 * content, the horizontal and the vertical scroll bar, in that order.
 */
public class ScrollBox extends LWContainer
{
  /** Shows a scroll bar only when the content does not fit. */
  public static final int SCROLLBAR_AS_NEEDED = 0;
  /** Never shows the scroll bar. */
  public static final int SCROLLBAR_NEVER = 1;
  /** Always shows the scroll bar. */
  public static final int SCROLLBAR_ALWAYS = 2;

  public ScrollBox()
  {
    this(null, SCROLLBAR_AS_NEEDED, SCROLLBAR_AS_NEEDED);
  }

  public ScrollBox(Component content)
  {
    this(content, SCROLLBAR_AS_NEEDED, SCROLLBAR_AS_NEEDED);
  }

  public ScrollBox(Component content, int hPolicy, int vPolicy)
  {
    // Each policy is one of the SCROLLBAR_ constants; any other value acts like SCROLLBAR_NEVER in
    // the layout.
    _hPolicy = hPolicy;
    _vPolicy = vPolicy;
    _hBar = new LWScrollbar(LWScrollbar.HORIZONTAL);
    _vBar = new LWScrollbar(LWScrollbar.VERTICAL);
    // Every bar change runs _scroll, so the content follows the bars.
    _hBar.addAdjustmentListener(_adjuster);
    _vBar.addAdjustmentListener(_adjuster);
    // Calls the superclass because this class's setLayout ignores its argument.
    super.setLayout(new Layout());
    setContent(content);
  }

  public Component getContent()
  {
    return _content;
  }

  /**
   * Replaces the content shown.
   */
  public void setContent(Component content)
  {
    if (_content != null)
    {
      // The old content drops the bars before leaving; removeAll also takes out both bars, which
      // are added back below.
      _detach(_content);
      removeAll();
    }

    _content = content;

    if (content != null)
      add(content);
    // Added after the content to keep the order content, horizontal bar, vertical bar.
    add(_hBar);
    add(_vBar);

    // Attached only once the content is a child, and after the flags were cleared by _detach.
    if (content != null)
      _attach(content);
    invalidate();
  }

  public Adjustable getHAdjustable()
  {
    return _hBar;
  }

  public Adjustable getVAdjustable()
  {
    return _vBar;
  }

  public void setHScrollbarDisplayPolicy(int policy)
  {
    _hPolicy = policy;
    invalidate();
  }

  public void setVScrollbarDisplayPolicy(int policy)
  {
    _vPolicy = policy;
    invalidate();
  }

  /** The same as setHScrollbarDisplayPolicy. */
  public void setHDisplayPolicy(int policy)
  {
    setHScrollbarDisplayPolicy(policy);
  }

  /** The same as setVScrollbarDisplayPolicy. */
  public void setVDisplayPolicy(int policy)
  {
    setVScrollbarDisplayPolicy(policy);
  }

  /**
   * The scroll values: how far the content is scrolled right and down.
   */
  public Point getScrollPosition()
  {
    return new Point(_hBar.getValue(), _vBar.getValue());
  }

  public void setScrollPosition(int x, int y)
  {
    _hBar.setValue(x);
    _vBar.setValue(y);
    // Places the content for the new values.
    _scroll();
  }

  /** The size of the area the content is shown in. */
  public Dimension getViewPortSize()
  {
    ImmInsets insets = getBorderInsets();
    // Border and any visible bar are taken off: width 200, insets of 2 on each side and a visible
    // 16 wide vertical bar give 180.
    return new Dimension(
      getWidth() - insets.left - insets.right - (_vBar.isVisible() ? _vBar.getWidth() : 0),
      getHeight() - insets.top - insets.bottom - (_hBar.isVisible() ? _hBar.getHeight() : 0));
  }

  /** The size of the content shown in full. */
  public Dimension getContentSize()
  {
    return (_content == null) ? new Dimension(0, 0) : _getContentSize();
  }

  /** The content's canvas changed its size: lays out again. */
  public void invalidateCanvas()
  {
    invalidate();
    validate();
  }

  /**
   * Left empty so the box's own Layout stays in place.
   */
  public void setLayout(LayoutManager layout)
  {
    // the box lays out its own children
  }

  private void _attach(Component content)
  {
    // Cleared first, so content that is not Scrollable, or not in a direction, is moved by its
    // location instead.
    _hAttached = false;
    _vAttached = false;
    if (content instanceof Scrollable)
    {
      Scrollable s = (Scrollable)content;
      if (s.isHScrollable())
      {
        s.attachHAdjustable(_hBar);
        _hAttached = true;
      }
      if (s.isVScrollable())
      {
        s.attachVAdjustable(_vBar);
        _vAttached = true;
      }
    }
  }

  private void _detach(Component content)
  {
    if (content instanceof Scrollable)
    {
      Scrollable s = (Scrollable)content;
      // Only bars this box attached are detached.
      if (_hAttached)
        s.detachAdjustable(_hBar);
      if (_vAttached)
        s.detachAdjustable(_vBar);
    }
    _hAttached = false;
    _vAttached = false;
  }

  // The size the content wants to show in full.
  private Dimension _getContentSize()
  {
    // In an attached direction the size is the canvas plus the content's border; in the other it
    // is the preferred size.
    if (_content instanceof EwtComponent)
    {
      EwtComponent ewt = (EwtComponent)_content;
      Dimension canvas = ewt.getCanvasSize();
      ImmInsets insets = ewt.getBorderInsets();
      Dimension pref = _content.getPreferredSize();
      return new Dimension(
        _hAttached ? canvas.width + insets.left + insets.right : pref.width,
        _vAttached ? canvas.height + insets.top + insets.bottom : pref.height);
    }
    return _content.getPreferredSize();
  }

  private void _scroll()
  {
    if (_content == null)
      return;

    if (_content instanceof EwtComponent)
    {
      EwtComponent ewt = (EwtComponent)_content;
      // In an attached direction the canvas origin is minus the bar value, e.g. value 30 gives
      // origin -30; otherwise the origin is left as it is.
      int x = _hAttached ? -_hBar.getValue() : ewt.getCanvasOriginX();
      int y = _vAttached ? -_vBar.getValue() : ewt.getCanvasOriginY();
      ewt.setCanvasOrigin(x, y);
    }

    ImmInsets insets = getBorderInsets();
    // Attached directions keep the component at the border inset; others shift it, e.g. inset 2
    // and value 50 give x -48.
    int x = insets.left - (_hAttached ? 0 : _hBar.getValue());
    int y = insets.top - (_vAttached ? 0 : _vBar.getValue());
    _content.setLocation(x, y);
  }

  private class Layout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
      // Room for a bar is added only under SCROLLBAR_ALWAYS; an as-needed bar does not enlarge the
      // preferred size.
      ImmInsets insets = getBorderInsets();
      Dimension size = (_content == null) ? new Dimension(0, 0)
                                          : _content.getPreferredSize();
      if (_vPolicy == SCROLLBAR_ALWAYS)
        size.width += _vBar.getPreferredSize().width;
      if (_hPolicy == SCROLLBAR_ALWAYS)
        size.height += _hBar.getPreferredSize().height;
      return new Dimension(size.width + insets.left + insets.right,
                           size.height + insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      ImmInsets insets = getBorderInsets();
      // Only big enough for the two bars and the border, as the viewport may shrink to nothing.
      return new Dimension(_vBar.getPreferredSize().width + insets.left + insets.right,
                           _hBar.getPreferredSize().height + insets.top + insets.bottom);
    }

    public void layoutContainer(Container parent)
    {
      ImmInsets insets = getBorderInsets();
      int width = getWidth() - insets.left - insets.right;
      int height = getHeight() - insets.top - insets.bottom;
      int barWidth = _vBar.getPreferredSize().width;
      int barHeight = _hBar.getPreferredSize().height;

      // Lets the content update its scrolling before its canvas size is read below.
      if (_content instanceof EwtComponent)
        ((EwtComponent)_content).reconfigureScrolling();
      Dimension want = (_content == null) ? new Dimension(0, 0) : _getContentSize();

      // The vertical bar is decided first, the horizontal one with its width taken off, then the
      // vertical one again as the horizontal bar takes height. E.g. room 200 by 100, wanted 210 by
      // 95 and a 16 high bar: vertical no, horizontal yes, vertical then yes since 95 > 84.
      boolean showV = _show(_vPolicy, want.height > height);
      boolean showH = _show(_hPolicy, want.width > width - (showV ? barWidth : 0));
      if (!showV)
        showV = _show(_vPolicy, want.height > height - (showH ? barHeight : 0));

      // Kept at zero or more when the bars are wider than the box.
      int viewWidth = Math.max(0, width - (showV ? barWidth : 0));
      int viewHeight = Math.max(0, height - (showH ? barHeight : 0));

      _hBar.setVisible(showH);
      _vBar.setVisible(showV);
      if (showH)
        _hBar.setBounds(insets.left, insets.top + viewHeight, viewWidth, barHeight);
      if (showV)
        _vBar.setBounds(insets.left + viewWidth, insets.top, barWidth, viewHeight);

      if (_content != null)
      {
        // An attached direction is sized to the viewport since the content scrolls its own canvas;
        // otherwise the content gets at least its wanted size and is moved.
        int contentWidth = _hAttached ? viewWidth : Math.max(viewWidth, want.width);
        int contentHeight = _vAttached ? viewHeight : Math.max(viewHeight, want.height);
        _content.setSize(contentWidth, contentHeight);

        // The value is held to the furthest scroll: wanted 500, viewport 200 and value 400 become
        // 300; the visible amount is the viewport and the maximum never falls below it.
        _hBar.setValues(Math.min(_hBar.getValue(), Math.max(0, want.width - viewWidth)),
                        viewWidth, 0, Math.max(want.width, viewWidth));
        _vBar.setValues(Math.min(_vBar.getValue(), Math.max(0, want.height - viewHeight)),
                        viewHeight, 0, Math.max(want.height, viewHeight));
        // A page step leaves 10 pixels of the last view showing, and is at least 1.
        _hBar.setBlockIncrement(Math.max(1, viewWidth - 10));
        _vBar.setBlockIncrement(Math.max(1, viewHeight - 10));
        _scroll();
      }
    }

    private boolean _show(int policy, boolean needed)
    {
      // SCROLLBAR_NEVER and any unknown policy give false.
      return (policy == SCROLLBAR_ALWAYS) ||
             ((policy == SCROLLBAR_AS_NEEDED) && needed);
    }
  }

  private final AdjustmentListener _adjuster = new AdjustmentListener()
  {
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
      _scroll();
    }
  };

  private Component _content;
  private final LWScrollbar _hBar;
  private final LWScrollbar _vBar;
  private boolean _hAttached;
  private boolean _vAttached;
  private int _hPolicy;
  private int _vPolicy;
}

/*
 * Keeps an ordered list of pages, shows their tabs in a row, and shows the content of one selected
 * page below. Each content is a child of the panel and gets the same bounds, and only the selected
 * one is visible. _select does the switch by hiding the old content and showing the new, and
 * selectPage wraps it in a cancelable SELECTION_CHANGING event and a later SELECTION_CHANGED event
 * to listeners. paintInterior, _pageAt and Layout all walk the visible pages with the same tab
 * width, label width plus padding, so they must stay in step. Pages call back into the panel when
 * their content, label, enablement or visibility changes.
 */
package oracle.ewt.tabPanel;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWContainer;

/**
 * Pages shown one at a time under a row of tabs; a click on a tab selects
 * its page, unless a listener cancels the change.
 */
public class TabPanel extends LWContainer
{
  public TabPanel()
  {
    // The overridden setLayout ignores its argument, so the layout has to be set through super.
    super.setLayout(new Layout());
    // Enabling mouse events lets processMouseEvent see presses on the tabs even when no mouse
    // listener is added.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public Object getUIClassID()
  {
    return "TabBarUI";
  }

  /** Adds a page of the content with the label; returns the page. */
  public TabPanelPage addPage(String label, Component content)
  {
    TabPanelPage page = new TabPanelPage(content, label);
    addPage(page, null);
    return page;
  }

  /**
   * Adds the page before the given one, or at the end when that is null
   * or not in the panel; the first page added is selected.
   */
  public void addPage(TabPanelPage page, TabPanelPage beforePage)
  {
    // A page that is not in the panel gives -1 from indexOf, so it is appended, the same as a null
    // beforePage.
    int index = (beforePage == null) ? -1 : _pages.indexOf(beforePage);
    if (index < 0)
      _pages.addElement(page);
    else
      _pages.insertElementAt(page, index);
    page.__setPanel(this);

    Component content = page.getContent();
    if (content != null)
    {
      // Content is hidden when it is added, and only _select shows it, so adding a page leaves the
      // shown content as it was.
      content.setVisible(false);
      add(content);
    }
    // The first page is selected directly through _select, so listeners get no events and cannot
    // cancel it.
    if (_selected == null)
      _select(page);
    invalidate();
    repaint();
  }

  public void removePage(TabPanelPage page)
  {
    if (!_pages.contains(page))
      return;
    // A selected page that is being removed hands the selection to the first other visible page;
    // if there is none, the selection becomes null. No listener events are fired either way.
    if (page == _selected)
      __selectFirstOther(page);
    if (page == _selected)
      _selected = null;
    _pages.removeElement(page);
    if (page.getContent() != null)
      remove(page.getContent());
    page.__setPanel(null);
    invalidate();
    repaint();
  }

  public void removeAllPages()
  {
    // Removing from the end keeps the indexes of the pages still to be removed valid while the
    // vector shrinks.
    for (int i = _pages.size() - 1; i >= 0; i--)
      removePage(_pages.elementAt(i));
  }

  public int getPageCount()
  {
    return _pages.size();
  }

  public TabPanelPage getPage(int index)
  {
    return _pages.elementAt(index);
  }

  public TabPanelPage getSelectedPage()
  {
    return _selected;
  }

  /**
   * Selects the page, unless a listener cancels the change.
   */
  public void selectPage(TabPanelPage page)
  {
    // Selecting the current page, or a page of another panel, does nothing and fires nothing. Only
    // the mouse path checks that a page is enabled.
    if ((page == _selected) || !_pages.contains(page))
      return;

    TabPanelEvent changing =
      new TabPanelEvent(this, TabPanelEvent.SELECTION_CHANGING, page);
    _fire(changing);
    // A cancelled change fires no SELECTION_CHANGED event and leaves the selection as it was.
    if (changing.isCancelled())
      return;

    _select(page);
    _fire(new TabPanelEvent(this, TabPanelEvent.SELECTION_CHANGED, page));
  }

  public void addTabPanelListener(TabPanelListener l)
  {
    _listeners.addListener(l);
  }

  public void removeTabPanelListener(TabPanelListener l)
  {
    _listeners.removeListener(l);
  }

  public void setLayout(LayoutManager layout)
  {
    // the panel lays out its pages itself
  }

  public Dimension getPreferredSize()
  {
    // The size always comes from the panel's own layout, since setLayout can not replace it.
    return getLayout().preferredLayoutSize(this);
  }

  public void paintInterior(Graphics g)
  {
    Font font = _getFont();
    FontMetrics fm = getFontMetrics(font);
    int tabHeight = _tabHeight(fm);
    int width = getInnerWidth();
    Color fg = getForeground();
    g.setFont(font);

    // Tabs go left to right over the visible pages; the selected tab starts at y 0 and the others
    // at y 2, so the selected one stands higher.
    int x = 0;
    for (int i = 0; i < _pages.size(); i++)
    {
      TabPanelPage page = _pages.elementAt(i);
      if (!page.isVisible())
        continue;
      // This tab width must match the one in _pageAt and Layout, or clicks would not land on the
      // painted tabs.
      int w = fm.stringWidth(page.getLabel()) + 2 * _PAD;
      int y = (page == _selected) ? 0 : 2;
      g.setColor(Color.white);
      g.drawLine(x, tabHeight, x, y);
      g.drawLine(x, y, x + w - 1, y);
      g.setColor(Color.gray);
      g.drawLine(x + w - 1, y, x + w - 1, tabHeight - 1);
      g.setColor(page.isEnabled() ? ((fg != null) ? fg : Color.black) : Color.gray);
      // The label baseline centres the font's height in the space between the tab's top and the
      // bottom of the tab row.
      g.drawString(page.getLabel(), x + _PAD,
                   y + (tabHeight - y - fm.getHeight()) / 2 + fm.getAscent());
      x += w;
    }
    g.setColor(Color.white);
    // The white line carries the bottom edge of the tab row from the last tab to the right edge.
    g.drawLine(x, tabHeight, width - 1, tabHeight);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (isEnabled() && (e.getID() == MouseEvent.MOUSE_PRESSED))
    {
      // The insets are taken off so the point is measured from the inner top-left corner, the
      // origin _pageAt counts from.
      TabPanelPage page = _pageAt(e.getX() - getInsets().left,
                                  e.getY() - getInsets().top);
      // A press over a disabled tab, or outside every tab, changes nothing; the event is still
      // passed on to super.
      if ((page != null) && page.isEnabled())
        selectPage(page);
    }
    super.processMouseEvent(e);
  }

  void __contentChanged(TabPanelPage page, Component old)
  {
    // The old content leaves the panel, and the new one is shown only if its page is selected; the
    // validate below gives it bounds at once.
    if (old != null)
      remove(old);
    Component content = page.getContent();
    if (content != null)
    {
      content.setVisible(page == _selected);
      add(content);
    }
    invalidate();
    validate();
  }

  // The selected page went away: the first other visible page takes its place.
  void __selectFirstOther(TabPanelPage page)
  {
    // When no other page is visible, the selection is left as it was; no listener events are fired
    // here.
    for (int i = 0; i < _pages.size(); i++)
    {
      TabPanelPage other = _pages.elementAt(i);
      if ((other != page) && other.isVisible())
      {
        _select(other);
        return;
      }
    }
  }

  private void _select(TabPanelPage page)
  {
    // The old content is hidden before the new one is shown, so at most one content shown by
    // selection is visible.
    if ((_selected != null) && (_selected.getContent() != null))
      _selected.getContent().setVisible(false);
    _selected = page;
    if ((page != null) && (page.getContent() != null))
      page.getContent().setVisible(true);
    // Validating at once gives the newly shown content its bounds before it is painted.
    invalidate();
    validate();
    repaint();
  }

  private TabPanelPage _pageAt(int px, int py)
  {
    FontMetrics fm = getFontMetrics(_getFont());
    // Only points within the tab row's height count; py equal to the tab height still does.
    if ((py < 0) || (py > _tabHeight(fm)))
      return null;
    int x = 0;
    for (int i = 0; i < _pages.size(); i++)
    {
      TabPanelPage page = _pages.elementAt(i);
      if (!page.isVisible())
        continue;
      int w = fm.stringWidth(page.getLabel()) + 2 * _PAD;
      if ((px >= x) && (px < x + w))
        return page;
      x += w;
    }
    return null;
  }

  private void _fire(TabPanelEvent ev)
  {
    Enumeration e = _listeners.getListeners();
    while ((e != null) && e.hasMoreElements())
    {
      TabPanelListener l = (TabPanelListener)e.nextElement();
      // Each listener gets one call, chosen by the event id; any id other than SELECTION_CHANGING
      // goes to tabPanelSelectionChanged.
      if (ev.getID() == TabPanelEvent.SELECTION_CHANGING)
        l.tabPanelSelectionChanging(ev);
      else
        l.tabPanelSelectionChanged(ev);
    }
  }

  private int _tabHeight(FontMetrics fm)
  {
    // The tab row is the font height plus 6, so a font height of 15 gives a 21-pixel row.
    return fm.getHeight() + 6;
  }

  private Font _getFont()
  {
    Font font = getFont();
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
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
      Insets in = parent.getInsets();
      FontMetrics fm = getFontMetrics(_getFont());
      int width = 0;
      int height = 0;
      int tabs = 0;
      for (int i = 0; i < _pages.size(); i++)
      {
        TabPanelPage page = _pages.elementAt(i);
        if (!page.isVisible())
          continue;
        tabs += fm.stringWidth(page.getLabel()) + 2 * _PAD;
        Component content = page.getContent();
        if (content != null)
        {
          Dimension d = content.getPreferredSize();
          width = Math.max(width, d.width);
          height = Math.max(height, d.height);
        }
      }
      // The width is the widest content plus padding on both sides, or the total tab width if that
      // is greater; contents of 200 by 100, tabs 150 wide and a font height of 15 give max(208,
      // 150) = 208 by 100 + 21 + 8 = 129, before insets.
      return new Dimension(Math.max(width + 2 * _PAD, tabs) + in.left + in.right,
                           height + _tabHeight(fm) + 2 * _PAD + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
      Insets in = parent.getInsets();
      // Content starts _PAD below the tab row. Every page's content gets the same bounds, hidden
      // ones too, so switching pages needs no new layout; negative sizes are clamped to 0.
      int top = in.top + _tabHeight(getFontMetrics(_getFont())) + _PAD;
      int width = parent.getWidth() - in.left - in.right - 2 * _PAD;
      int height = parent.getHeight() - top - in.bottom - _PAD;
      for (int i = 0; i < _pages.size(); i++)
      {
        Component content = _pages.elementAt(i).getContent();
        if (content != null)
          content.setBounds(in.left + _PAD, top, Math.max(0, width), Math.max(0, height));
      }
    }
  }

  /**
   * The pages are kept in tab order; _selected is null whenever the list is empty.
   */
  private final Vector<TabPanelPage> _pages = new Vector<TabPanelPage>();
  private TabPanelPage _selected;
  private final ListenerManager _listeners = new ListenerManager();

  private static final int _PAD = 4;
}

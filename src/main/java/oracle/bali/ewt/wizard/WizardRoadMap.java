package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Position;

import oracle.bali.ewt.graphics.IconStrip;
import oracle.bali.ewt.graphics.ImageUtils;

/**
 *  A component in the wizard that represents all the pages in a wizard.
 *  Currently, the only instance of a roadmap used in the wizard is
 *  the navigation panel on the left side of the wizard.
 *  <p>
 *  A road map is much like a list in that it displays a set of items which
 *  can be selected. Each item has an associated label and icon and is
 *  uneditable. Only one item can be selected at a time, and selection is
 *  required.
 *  <p>
 *  The items in a road map, and each item's data, is completely
 *  maintained by the wizard component--methods in this class are provided
 *  for wizards to use when managing the items and data internally.
 */
class WizardRoadMap extends BackgroundLWComponent
                    implements Accessible
  {
    /**
     *  Constructor which creates a roadmap with all the pages from the
     *  specified wizard.
     */
    public WizardRoadMap(
      BaseWizard wizard)
      {
        // initialize internal state
        _wizard = wizard;
        _listener = new Listener();
        _model = new DefaultListModel();
        _list = new RoadMapList(_model);
        _pane = new JScrollPane(_list);
        // Both the scroll pane and its viewport are non-opaque, so the background painted by this
        // component shows behind the list.
        _pane.setOpaque(false);
        _pane.getViewport().setOpaque(false);

        // set up layout
        setLayout(new BorderLayout());
        add(_pane, BorderLayout.CENTER);
        _pane.setBorder(_SCROLL_BORDER);

        // copy all pages from wizard
        WizardPage[] pages = _wizard.__getAllPages();
        // Pages are copied and the initial page is selected before the wizard and list listeners
        // are registered, so this setup never reaches valueChanged.
        for (int i = 0; i < pages.length; i++)
          {
            addPage(pages[i]);
          }

        // select initial page
        _list.setSelectedValue(_wizard.getSelectedPage(), true);

        // register for events
        _wizard.addWizardListener(_listener);
        _wizard.addPropertyChangeListener(_listener);
        _list.addListSelectionListener(_listener);
      }


    /**
     *  Adds the specified page into the roadmap. This method should only
     *  be called by the wizard when a page is added.
     *
     *  @param page   the page to add to the roadmap
     */
    public void addPage(
      WizardPage page)
      {
        if (page != null)
          {
            // The listener goes on every page, hidden or not, so that a later change of its
            // visible property can insert it through propertyChange.
            page.addPropertyChangeListener(_listener);
            _addPage(page);
          }
      }


    /**
     *  Removes the specified page from the roadmap.
     *
     *  @param page   the page to remove from the roadmap
     */
    public void removePage(
      WizardPage page)
      {
        if (page != null)
          {
            page.removePropertyChangeListener(_listener);
            _removePage(page);
          }
      }


    /**
     *  Sets whether all links are enabled. This property is updated by the
     *  wizard to indicate if all pages in the roadmap should be enabled.
     *
     *  @param enable   {@code true} if all links are enabled, or {@code false}
     *                  if only backward links are enabled
     *  @see #isAllLinksEnabled
     */
    public void setAllLinksEnabled(
      boolean enable)
      {
        if (enable != _allLinksEnabled)
          {
            _allLinksEnabled = enable;
            repaint();
          }
      }


    /**
     *  Returns whether all links are enabled.
     *
     *  @return  {@code true} if all links are enabled, or {@code false}
     *                  if only backward links are enabled
     *  @see #setAllLinksEnabled
     */
    public boolean isAllLinksEnabled()
      {
        return _allLinksEnabled;
      }

    /**
     *  Sets whether visited links are enabled.
     *
     *  @param enable   {@code true} if visited links are enabled, or {@code false}
     *                  if not
     *  @see #isVisitedLinkEnabled
     */
    public void setVisitedLinkEnabled(
      boolean enable)
      {
        if (enable != _isVisitedLinkEnabled)
          {
            _isVisitedLinkEnabled = enable;
            repaint();
          }
      }


    /**
     *  Returns whether vistied links are enabled.
     *
     *  @return  {@code true} if visited links are enabled, or {@code false}
     *                  if not. 
     *  @see #setVisitedLinkEnabled
     */
    public boolean isVisitedLinkEnabled()
      {
        return _isVisitedLinkEnabled;
      }

    /**
     *  Permanently disposes this component and makes
     *  it unusable. This removes the event listeners.
     */
    public void dispose()
      {
        // unregister listeners
        _wizard.removeWizardListener(_listener);
        // Listeners are removed before the references are cleared, since removing them needs those
        // references.
        _wizard.removePropertyChangeListener(_listener);
        WizardPage[] pages = _wizard.__getAllPages();
        for (int i = 0; i < pages.length; i++)
          {
            if (pages[i] != null)
              {
                pages[i].removePropertyChangeListener(_listener);
              }
          }
        _wizard = null;
        _list.removeListSelectionListener(_listener);
        _model = null;
        _list = null;
        _listener = null;
        removeAll();
      }


    /**
     *  Sets whether the roadmap is enabled.
     */
    public void setEnabled(
      boolean enabled)
      {
        boolean oldEnabled = isEnabled();
        super.setEnabled(enabled);
        // Children follow only when the state actually changes.
        if (oldEnabled != enabled)
          {
            int count = getComponentCount();
            for (int i = 0; i < count; i++)
              {
                getComponent(i).setEnabled(enabled);
              }
          }
      }


    /**
     *  Returns the minimum size of this panel.
     */
    public Dimension getMinimumSize()
      {
        // A zero minimum lets the layout shrink the road map away completely.
        return new Dimension(0, 0);
      }


    /**
     *  Returns the preferred size of this panel.
     */
    public Dimension getPreferredSize()
      {
        return WizardSize.getNavigationPanelSize(
          _wizard.getDefaultWizardSize());
      }


    /**
     *  Returns true if the internal list component has the focus.
     */
    public boolean hasFocus()
      {
        return _list.hasFocus();
      }


    /**
     *  Returns the accessible context.
     */
    public AccessibleContext getAccessibleContext()
      {
        if (accessibleContext == null)
          {
            accessibleContext = new AccessibleWizardRoadMap();
          }
        return accessibleContext;
      }

      
    void __setAllLinksEnabledOnFinish(
      boolean enable)
      {
        if (enable != _allLinksEnabledOnFinish)
          {
            _allLinksEnabledOnFinish = enable;
            repaint();
          }    
      }
     
    boolean __isAllLinksEnabledOnFinish()
      {
        return _allLinksEnabledOnFinish;
      }

    /**
     * spMode takes precedence over auxExists. spMode keeps only the top line; auxExists drops the
     * 7-pixel bottom gap and the bottom line. A non-flat look keeps the gap with no lines.
     */
    void __setBorder(boolean flat, boolean auxExists, boolean spMode)
      {
        if (flat)
          {
            if (spMode)
              _pane.setBorder(_SCROLL_BORDER1);
            else if (auxExists)
              _pane.setBorder(_SCROLL_BORDER2);
            else
              _pane.setBorder(_SCROLL_BORDER);
          }
        else
          {
            _pane.setBorder(_SCROLL_NULL_BORDER);
          }
      }

    // this method figures out how much space the list really needs in order
    // to show *all* steps
    int __getActualViewHeight()
      {
        Dimension listSize = _list.getPreferredSize();
        int listHeight = listSize.height;

        Insets scrollPaneBorderInsets = _pane.getBorder().
          getBorderInsets(_pane);
        int scrollPaneBorderHeight = scrollPaneBorderInsets.top +
          scrollPaneBorderInsets.bottom;

        Dimension uiDim = WizardSize.getNavigationPanelSize(
            _wizard.getDefaultWizardSize());

        int totalBorderWidth = scrollPaneBorderInsets.left + scrollPaneBorderInsets.right;
        int height = 0;
        // A horizontal scrollbar is assumed when the list plus the left and right insets is wider
        // than the navigation panel. Example: list 180 wide, insets 0 and 1, panel 170 gives 181 >
        // 170, so the look-and-feel's scrollbar width is added.
        if ((listSize.width + totalBorderWidth) > uiDim.width)
          height = ((Integer)UIManager.get("ScrollBar.width")).intValue();

        return listHeight + scrollPaneBorderHeight + height;
      }


    private void _addPage(
      WizardPage page)
      {
        if(page.isVisible())
          {
            _navigationRangeDirty = true;
            // Inserting before the next page that is already shown, in wizard order, keeps the
            // model in the wizard's page order even when pages become visible out of order. With
            // no such page, the new one goes last.
            WizardPage next = _getNextVisiblePage(page);
            // _ignoreSel is true only while the model changes. The deferred task in valueChanged
            // returns early when it finds it set.
            _ignoreSel = true;
            if (next == null)
              {
                _model.addElement(page);
              }
            else
              {
                _model.add(_model.indexOf(next), page);
              }
            _ignoreSel = false;
          }
      }


    private void _removePage(
      WizardPage page)
      {
        // Removing a row shifts the model indexes that the cached navigation bounds refer to.
        _navigationRangeDirty = true;
        _ignoreSel = true;
        _model.removeElement(page);
        _ignoreSel = false;
      }


    private boolean _isEnabled(
      WizardPage page,
      int index)
      {
        // _wizard is null after dispose; every row then counts as disabled.
        if (_wizard == null)
          {
            return false;
          }
        else if(page == null || !_wizard.isEnabled(page))
          {
            return false;
          }
        else if (!_wizard.__isSequential())
          {
            return true;
          }

        // some pages are enabled automatically
        WizardPage selected = _wizard.getSelectedPage();
        // The selected page is enabled whenever the wizard enables it, whatever the link settings.
        if (page == selected)
          {
            return true;
          }

        // when allLinksEnabled is true, every enabled page except the selected
        // one and the next page, if canAdvance is true, or the previous page,
        // if canGoBack is true, is enabled if it is at or between the farthest
        // pages the wizard has been able to advance to and go back to, or if
        // the page has been visited
        if ((__isAllLinksEnabledOnFinish() == true) ||
            (isAllLinksEnabled() == true) ||
            (isVisitedLinkEnabled() == true))
          {
                // The bounds are computed lazily, on the first enabled check after a change. Every
                // path that can move them only sets the dirty flag.
                if (_navigationRangeDirty)
                  {
                    _updateCanGoBackIndex();
                    _updateCanAdvanceIndex();
                    _navigationRangeDirty = false;
                  }

                // The range is inclusive at both ends: a page whose own flag stops further
                // movement can still be reached, only not passed. Both bounds are model indexes,
                // so anything that adds or removes rows has to mark them dirty.
                if (index >= _canGoBackIndex && index <= _canAdvanceIndex)
                  {
                    // __isAllLinksEnabledOnFinish() and isAllLinksEnabled()
                    // takes precedence over isVisitedLinkEnabled()
                    if((__isAllLinksEnabledOnFinish() == true) || (isAllLinksEnabled() == true))
                        return true;
                    else if(page.isVisited())
                        return true;
                  }
          }

        // all link is not enabled but some surrounding state is enabled
        // basically two pages are enabled too even if allLinksEnabled is false:
        // the page after the selected item, if canAdvance is true
        // the page before the selected item, if canGoBack is true
        if (page == _wizard.getNextPage(selected) && _wizard.getCanAdvance())
          {
            return true;
          }
        else if (page == _wizard.getPreviousPage(selected) &&
                 _wizard.getCanGoBack())
          {
            return true;
          }

        return false;
      }


    private WizardPage _getNextVisiblePage(
      WizardPage page)
      {
        if (page != null)
          {
            // assume a small number of pages; get the next page in sequential
            // order that's in this list
            int index = _wizard.__getPageIndex(page);
            // Scans the wizard's full page order, hidden pages included, for the first later page
            // already in the model.
            int count = _wizard.__getActualPageCount();

            while (++index < count)
              {
                WizardPage next = _wizard.__getPageAt(index);
                if ((next != null) && (_model.contains(next)))
                  {
                    return next;
                  }
              }
          }
        return null;
      }


    /**
     * Walks back from the selected page and records the model index of the first page whose
     * go-back flag is false. Example: model A, B, C, D with C selected and only B refusing to go
     * back gives 1. When no page refuses, the bound is 0.
     */
    private void _updateCanGoBackIndex()
      {
        WizardPage selectedPage = _wizard.getSelectedPage(), page = null;
        // determine what index the last page that can be gone back to
        // from wizard page is the first canGoBack equal to false
        for (page = selectedPage; page != null; page = _wizard.getPreviousPage(page))
          {
            // The selected page is judged by the wizard's flag; every other page is judged by its
            // own property.
            boolean canGoBack = (page == selectedPage) ?
                _wizard.getCanGoBack() : page.getCanGoBack();
            if (!canGoBack)
              {
                _canGoBackIndex = _model.indexOf(page);
                break;
              }
          }
        if (page == null)
          _canGoBackIndex = 0;  // if wizard.getCanGoBack is all true, the first page is farthest it can go back
      }

    /**
     * Mirror of the go-back scan. It walks forward from the selected page to the first page that
     * cannot advance, or uses the last index when none refuses. Example: model A, B, C, D with A
     * selected and C unable to advance gives 2, so D stays out of range.
     */
    private void _updateCanAdvanceIndex()
      {
        WizardPage selectedPage = _wizard.getSelectedPage(), page = null;

        // the first page that can't be advance from the wizard page is
        // selectedPage.getCanAdvance == false
        for (page = selectedPage; page != null; page = _wizard.getNextPage(page))
        {
          boolean canAdvance = (page == selectedPage) ?
                  _wizard.getCanAdvance() : page.getCanAdvance();
          if (!canAdvance)
          {
            _canAdvanceIndex = _model.indexOf(page);
            break;
          }
        }
        // if cadAdavnce  for all pages is true, the last page is farther it can advance
        if (page == null)
          _canAdvanceIndex = _model.getSize() - 1;
      }
    private static class ScrollPaneBorder extends MatteBorder
      {
        public ScrollPaneBorder(
          int top,
          int left,
          int bottom,
          int right)
          {
            super(top, left, bottom, right, (Color)null);
          }

        public void paintBorder(
          Component c,
          Graphics g,
          int x,
          int y,
          int width,
          int height)
          {
            // disabled border is a lighter gray so it looks different
            // than what's behind it...
            if (c.isEnabled())
              {
                // The colour is read on every paint, so it follows the enabled state and the
                // current look-and-feel. The null passed to the constructor is replaced before
                // drawing.
                this.color = UIManager.getColor("controlDkShadow");
              }
            else
              {
                this.color = UIManager.getColor("controlShadow");
              }

            super.paintBorder(c, g, x, y, width, height);
          }
      }


    private class RoadMapList extends JList
      {
        public RoadMapList(
          ListModel model)
          {
            setModel(model);
            setCellRenderer(new CellRenderer());
            setSelectionModel(new SelectionModel());

            // set up layout: extra space at left for focus border
            setBorder(_LIST_BORDER);
            setOpaque(false);
            
            // register a name on the roadmap list
            setName(_ROADMAP_LIST_NAME);
          }

        public int getNextMatch(
          String      prefix,
          int         startIndex,
          Position.Bias bias)
          {
            // disable prefix searching
            return -1;
          }

        protected void processComponentKeyEvent(
          KeyEvent e)
          {
            // disable the up and down arrow keys when the list is disabled
            if ((e.getID() != KeyEvent.KEY_PRESSED) || (!isEnabled()))
              {
                // don't consume the event: the parent class's impl should
                // do nothing anyway
                return;
              }

            int currIndex = getLeadSelectionIndex();
            // Control without Shift moves only the lead row without selecting it; a later Space
            // selects the lead.
            boolean changeLead = ((e.isControlDown()) && (!e.isShiftDown()));
            int size = getModel().getSize();

            // calculate the next selectable index based on which key's pressed
            int nextIndex = -1;
            switch (e.getKeyCode())
              {
                case KeyEvent.VK_DOWN:
                  nextIndex = _getNextIndex(true, currIndex, size);
                  break;

                case KeyEvent.VK_UP:
                  nextIndex = _getNextIndex(false, currIndex, size);
                  break;

                case KeyEvent.VK_SPACE:
                  // holds true for buttons in panel: hitting the space key
                  // selects the focused button
                  nextIndex = currIndex;
                  changeLead = false;
                  break;

                case KeyEvent.VK_LEFT:
                case KeyEvent.VK_RIGHT:
                case KeyEvent.VK_HOME:
                case KeyEvent.VK_END:
                case KeyEvent.VK_PAGE_DOWN:
                case KeyEvent.VK_PAGE_UP:
                  // consume these keys without moving the selection
                  e.consume();
                  return;

                // Other keys return unconsumed and reach the list's normal handling.
                default:
                  return;
              }

            // Consuming an event here stops the list's default key bindings from acting on it.
            // That is why both the handled keys and the no-op keys above are consumed.
            e.consume();

            // switch the selection or lead index if necessary
            if (nextIndex != -1)
              {
                if (changeLead && (nextIndex != currIndex))
                  {
                    getSelectionModel().setLeadSelectionIndex(nextIndex);
                  }
                else if (!isSelectedIndex(nextIndex))
                  {
                    setSelectedIndex(nextIndex);
                  }
              }
          }

        /**
         * Left-button drags are consumed before dispatch, so list handlers that skip consumed
         * events do not drag the selection across rows.
         */
        protected void processMouseMotionEvent(
          MouseEvent e)
          {
            if (e.getID() == MouseEvent.MOUSE_DRAGGED &&
                SwingUtilities.isLeftMouseButton(e) && isEnabled())
              {
                e.consume();
              }
            super.processMouseMotionEvent(e);
          }


        /**
         * With no lead and moving up, starting from size makes the last row the first candidate.
         * When no enabled row lies in that direction, the index is returned unchanged.
         */
        private int _getNextIndex(
          boolean forward,
          int index,
          int size)
          {
            // if the index is not set (if the roadmap must navigate
            // up), the index is set such that _getNextIndex returns
            // the last item
            if ((index == -1) && (!forward))
              {
                index = size;
              }

            int nextIndex = _getNextEnabledIndex(forward, index, size);
            if (nextIndex == -1)
              {
                // either there were no enabled items, or the roadmap
                // is already at the first (or last) selectable item
                return index;
              }
            else
              {
                return nextIndex;
              }
          }

        /**
         * Recursion depth is at most size: one call per row in the chosen direction.
         */
        private int _getNextEnabledIndex(
          boolean forward,
          int index,
          int size)
          {
            // bump position in appropriate direction
            index = (forward ? index + 1 : index - 1);

            if ((index < 0) || (index >= size))
              {
                // no items remain to be checked in that direction
                return -1;
              }

            WizardPage page = (WizardPage)_model.get(index);

            if (_isEnabled(page, index))
              {
                // this item is enabled: we're done
                return index;
              }
            else
              {
                // try the next one
                return _getNextEnabledIndex(forward, index, size);
              }
          }


        private class CellRenderer
                      extends JLabel
                      implements ListCellRenderer
          {
            public CellRenderer()
              {
                // set up layout
                _border = new StepBorder();
                setBorder(_border);
              }

            public Component getListCellRendererComponent(
              JList list,
              Object value,
              int index,
              boolean isSelected,
              boolean cellHasFocus)
              {
                WizardPage page = (WizardPage)value;
                String text = page.getLabel();
                // The wizard's selection, not the list's, decides how the row looks. The two can
                // differ until the deferred sync in valueChanged has run.
                isSelected = page.isSelected();

                boolean isEnabled = _isEnabled(page, index);
                boolean isVisited = page.isVisited();
                // Only visited or selected pages can show as invalid; an untouched page always
                // counts as valid here.
                boolean isValid = ((isVisited || isSelected) == false) ||
                  page.isValid();

                // now create the label
                setEnabled(isEnabled);
                setText(((isEnabled) && (isSelected == false)) ?
                  ("<HTML><u>" + text + "</u>") :
                  text
                  );

                // Strip index: 0 to 2 for simple steps, 3 to 5 for branching ones, plus the
                // position. A branching page in the middle gives 3 + 1 = 4, which is
                // icons/branch-middle.png. A one-row list uses the first-position strip.
                int type = (page.isBranching()) ? 3 : 0;
                type += (index == 0) ? _SIMPLE_FIRST :
                  ((index == (_model.size() - 1)) ?
                    _SIMPLE_LAST :
                    _SIMPLE_MIDDLE);

                if (isEnabled)
                  {
                    // Icon state within a strip: 0 visited, 2 unvisited, 4 invalid, plus 1 when
                    // selected. State 6 is the disabled icon. An invalid selected page gives 4 + 1
                    // = 5.
                    int state = (isValid == false) ? 4 :
                      ((isVisited == false) ? 2 : 0);

                    if (isSelected)
                      {
                        state++;
                      }

                    setIcon(_getIcon(type, state));
                  }
                else
                  {
                    // A disabled label paints its disabled icon, so the enabled icon left from an
                    // earlier row is not shown.
                    setDisabledIcon(_getIcon(type, 6));
                  }

                // bold to it easy to see... if it's selected or invalid
                setFont((isEnabled && (isSelected || !isValid)) ?
                  list.getFont().deriveFont(Font.BOLD) :
                  list.getFont());

                // Foreground is set only for enabled rows. Disabled rows are drawn with the label
                // UI's disabled-text colours.
                if (isEnabled)
                  {
                    Color color = ((isValid) ?
                        isVisited ? _VISITED_STEP_COLOR : _UNVISITED_STEP_COLOR  :  // valid view
                        _ERROR_STEP_COLOR);       // error view
                    setForeground(color);
                  }

                // The renderer is reused for every row, so opacity has to be reset each time.
                if (isSelected)
                  {
                    setOpaque(true);
                    setBackground(Color.white);
                  }
                else
                  {
                    setOpaque(false);
                  }
                 // only the selected step draws the border lines
                _border.setEmpty(isSelected == false);

                // The list's parent is the scroll pane's viewport. A tooltip with the full label
                // appears only when the row is wider than the visible area.
                if (getPreferredSize().width > _list.getParent().getWidth())
                   setToolTipText(text);
                else
                   setToolTipText(null);

                return this;
              }


            // returns the requested icon, creating it and its icon
            // strip if necessary

            private Icon _getIcon(
              int type,
              int state)
              {
                // load up all the icons for this road map by using the
                // strip holding the image
                if (_ICON_STRIPS[type] == null)
                  {
                    Image image = ImageUtils.getImageResource(
                      WizardRoadMap.class,
                      _STRIP_IMAGES[type]);

                    // Each strip image is cut into 7 icons, matching states 0 to 6.
                    _ICON_STRIPS[type] = new IconStrip(image, 7, false);
                  }

                if (_ICONS[type][state] == null)
                  {
                    _ICONS[type][state] = _ICON_STRIPS[type].getIcon(state);
                  }

                return _ICONS[type][state];
              }


            private StepBorder _border;

            private class StepBorder implements Border
              {
                public void paintBorder(
                  Component c,
                  Graphics g,
                  int x,
                  int y,
                  int width,
                  int height)
                  {
                    if (_isEmpty == false)
                      {
                        g.setColor(_FOCUSSTEP_BORDER_COLOR);
                        g.drawLine(x, y, x + width - 1, y);
                        g.drawLine(x, y + height - 1,
                          x + width - 1, y + height - 1);
                      }
                  }


                /**
                 * The insets stay the same whether or not the lines are drawn, so selecting a row
                 * does not change its size or shift its text.
                 */
                public Insets getBorderInsets(
                  Component c)
                  {
                    return _INSET;
                  }


                public boolean isBorderOpaque()
                  {
                    return !_isEmpty;
                  }


                public void setEmpty(
                  boolean isEmpty)
                  {
                    _isEmpty = isEmpty;
                  }

                private boolean _isEmpty;
              }
          }

        private class SelectionModel extends DefaultListSelectionModel
          {
            public SelectionModel()
              {
                // only allow 1 item to be selected at a time
                setSelectionMode(SINGLE_SELECTION);
              }


            /**
             * Only index1, the lead, is used. The change is dropped when that page is not enabled,
             * so clicks or keys on disabled steps leave the selection as it was.
             */
            public void setSelectionInterval(
              int index0,
              int index1)
              {
                // only select the lead selection value
                if ((index0 != -1) && (index1 != -1))
                  {
                    WizardPage page = (WizardPage)getModel().
                      getElementAt(index1);

                    if (_isEnabled(page, index1))
                      {
                        super.setSelectionInterval(index1, index1);
                      }
                  }
              }

            public void removeSelectionInterval(
              int index0,
              int index1)
              {
                // do nothing: must always have one item selected
              }


            public void clearSelection()
              {
                // do nothing: must always have one item selected
              }
          }

      }


    // accessible implementation

    private  class AccessibleWizardRoadMap
        extends AccessibleJComponent
      {
        public AccessibleRole getAccessibleRole()
          {
            return AccessibleRole.PANEL;
          }
      }


    private class Listener extends WizardAdapter
                           implements PropertyChangeListener,
                                      ListSelectionListener
      {
        // => WizardListener interface
        public void wizardSelectionChanged(WizardEvent event)
          {
            // A new selected page moves both navigation bounds.
            _navigationRangeDirty = true;

            WizardPage page = event.getPage();
            _list.setSelectedIndex(_model.indexOf(page));

            // The next line forces the list to recalculate the height of its
            // items.
            _list.setFixedCellHeight(1);
            // Setting the height back to -1 makes the list measure each row through the renderer
            // again. This matters because selected and invalid rows use a bold font.
            _list.setFixedCellHeight(-1);
          }

        // => PropertyChangeListener interface

        public void propertyChange(
          PropertyChangeEvent event)
          {
            Object source = event.getSource();
            String property = event.getPropertyName();
            Object newValue = event.getNewValue();

            if (source == _wizard)
              {
                if ("pageAdded".equals(property))
                  {
                    addPage((WizardPage)newValue);
                  }
                else if ("pageRemoved".equals(property))
                  {
                    removePage((WizardPage)newValue);
                  }
              }
            else if (source instanceof WizardPage)
              {
                WizardPage page = (WizardPage)source;
                // These properties feed the navigation bounds. Label, branching and valid only
                // change how a row is drawn.
                if (("enabled".equals(property) == true) ||
                    ("canAdvance".equals(property) == true) ||
                        ("canGoBack".equals(property) == true))
                  {
                    _navigationRangeDirty = true;
                    repaint();
                  }
                else if (("label".equals(property) == true) ||
                         ("branching".equals(property) == true) ||
                         ("valid".equals(property) == true))
                  {
                    repaint();
                  }
                else if ("visible".equals(property) == true)
                  {
                    // Visibility only adds or removes the row. The page keeps its listener so it
                    // can be shown again later.
                    if (Boolean.TRUE.equals(newValue))
                      {
                        _addPage(page);
                      }
                    else
                      {
                        _removePage(page);
                      }
                  }
              }
          }


        // => ListSelectionListener interface


        public void valueChanged(
          ListSelectionEvent e)
          {
            // sync the wizard selection with the list later; selection
            // changes made internally by the roadmap are ignored
            SwingUtilities.invokeLater(
              new Runnable()
                {
                  public void run()
                    {
                      // These are checked when the task runs, not when the event fired. A null
                      // list means dispose ran in between.
                      if ((_ignoreSel == true) || (_list == null))
                          return;

                      // check what the wizard says the current selection is,
                      // and notify it to correct the index
                      WizardPage newSelPage = (WizardPage)_list.getSelectedValue();
                      WizardPage currSelPage = _wizard.getSelectedPage();
                      if (newSelPage != currSelPage)
                        {
                          // In sequential mode, only a move forward asks the wizard to validate;
                          // going back to an earlier step does not.
                          boolean validate = ((_wizard.__isSequential() == false) ||
                            (_model.indexOf(newSelPage) >=
                                _model.indexOf(currSelPage)));
                          _wizard.selectPage(newSelPage, validate);

                          // if the page was switched, then set the list
                          // selection to reflect the current wizard selection
                          currSelPage = _wizard.getSelectedPage();
                          // The wizard may refuse or redirect the change, so the list is put back
                          // on the page the wizard actually selected.
                          if (newSelPage != currSelPage)
                            {
                              _list.setSelectedIndex(_model.indexOf(
                                currSelPage));
                            }
                        }
                    }
                }
              );
          }
      }


    // PRIVATE STATIC VARIABLES

    // all of these are for the icons for the JLabels

    private static final IconStrip[] _ICON_STRIPS = new IconStrip[6];
    private static final Icon[][] _ICONS = new Icon[6][7];


    private static final String[] _STRIP_IMAGES = new String[]
      {
        "icons/simple-first.png",
        "icons/simple-middle.png",
        "icons/simple-last.png",

        "icons/branch-first.png",
        "icons/branch-middle.png",
        "icons/branch-last.png"
      };

    private static final int _SIMPLE_FIRST = 0;
    private static final int _SIMPLE_MIDDLE = 1;
    private static final int _SIMPLE_LAST = 2;

    private static final Insets _INSET = new Insets(0, 6, 0, 4);
    private static final Border _LIST_BORDER = new EmptyBorder(13, 0, 6, 0);
    private static final Border _BORDER = new EmptyBorder(0, 0, 7, 0);
    private static final Border _SCROLL_BORDER =
      new CompoundBorder(_BORDER, new ScrollPaneBorder(1, 0, 1, 1));
    private static final Border _SCROLL_BORDER1 =
            new CompoundBorder(_BORDER, new ScrollPaneBorder(1, 0, 0, 0));
    private static final Border _SCROLL_BORDER2 =
            new CompoundBorder(new EmptyBorder(0, 0, 0, 0), new ScrollPaneBorder(1, 0, 0, 1));
    private static final Border _SCROLL_NULL_BORDER =
      new CompoundBorder(_BORDER, new ScrollPaneBorder(0, 0, 0, 0));

    private static final Color _VISITED_STEP_COLOR = new Color(114, 0, 124);
    private static final Color _UNVISITED_STEP_COLOR = new Color(0, 51, 153);
    private static final Color _ERROR_STEP_COLOR = new Color(255, 0, 51);
    private static final Color _FOCUSSTEP_BORDER_COLOR = new Color(157, 171, 194);

    private static final String _ROADMAP_LIST_NAME = "WizardRoadMap_List";
    // PRIVATE INSTANCE VARIABLES (NON-FINAL)

    private BaseWizard _wizard;
    private Listener _listener;
    private JList _list;
    private JScrollPane _pane;
    private DefaultListModel _model;

    private boolean _ignoreSel;
    private int _canGoBackIndex;
    private int _canAdvanceIndex;
    private boolean _allLinksEnabled;
    private boolean _allLinksEnabledOnFinish;
    private boolean _isVisitedLinkEnabled;
    private boolean _navigationRangeDirty;
  }

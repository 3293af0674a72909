/*
 * Builds the title bar as a panel holding a title label, an icon label, a painted caption tile and
 * a button panel, placed by its own layout manager. Left mouse presses on these parts are routed
 * to the owning JLEWindow: minimize, restore, close, or restore on even click counts. Colors come
 * from the explicit setters first, otherwise from the InternalFrame title defaults in UIManager,
 * chosen by whether the window is selected; the bold title label reads the bar's foreground on
 * every call. The caption tile's paint state combines an armed flag, held between press and
 * release, with the window's selection.
 */
package oracle.bali.dbUI.graph.jle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.painter.AndOrStatePainterSwitcher;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterComponent;

/**
 * Title bar of a JLEWindow, with an icon, a bold title, a caption fill
 * and minimize, restore and close buttons.
 */
class TitleBar extends JPanel {

  /**
   * Owning window: it supplies the minimized, selected and enabled state read here, and
   * ActionHandler calls its minimize and close methods.
   */
  private JLEWindow _component;

  /**
   * The title.
   */
  JLabel _titleLabel;

  private JLabel _iconLabel;

  private CaptionComp _captionTile;

  private JPanel _buttonPanel;

  private JButton _minimizeButton;

  private JButton _restoreButton;

  private JButton _closeButton;

  /**
   * Client property key that _updateButtonActiveState sets on each title button to Boolean TRUE or
   * FALSE.
   */
  private static final String _ACTIVE = "paintActive";
  
  /**
   * The armed state of the caption tile.
   */
  private boolean _armed;

  /**
   * Width forced onto getMinimumSize whatever the children need.
   */
  private static final int _MINIMUM_WIDTH = 130;
  /**
   * Space reserved for the caption tile, both when summing sizes and when truncating the title in
   * layout, and the floor for the tile's own minimum width.
   */
  private static final int _CAPTION_MIN_WIDTH = 45;

  private static KeyStroke _sCloseShortcut;

  private static final String _RESTORE_KEY  = "RESTORE";
  private static final String _MOVE_KEY     = "MOVE";
  private static final String _RESIZE_KEY   = "RESIZE";
  private static final String _MINIMIZE_KEY = "MINIMIZE";
  private static final String _CLOSE_KEY    = "CLOSE";

  /**
   * Built once from JLECaptionTile's painter when the class loads; every title bar installs this
   * same instance through _updateCaptionFill.
   */
  private static
  final Painter _CAPTION_FILL = _createFill(JLECaptionTile.getPainter());
  private static Painter _sCloseIcon;
  private static Painter _sMinimizeIcon;
  private static Painter _sRestoreIcon;

  private static Painter _sLightPainter;
  private static Painter _sDarkPainter;

  private Image _image;
  private Color _background;
  private Color _foreground;
  
  /**
   * True while no explicit tooltip is set; only then may layout truncation or setAutoDisplay write
   * the title into the label's tooltip.
   */
  private boolean _tooltipDefaulted = true;

  private String _tooltipString;
  
  private boolean _autoDisplay;

  static final private int _DEFAULT_HEIGHT = 20;

  /**
   * _createComponents must run first, because __updateButtons, _updateCaptionFill and
   * _addListeners all use the buttons and the caption tile it creates.
   */
  public TitleBar(JLEWindow component) {
    _component = component;

    _createComponents();
    __updateButtons();
    _updateCaptionFill();
    _addListeners();
  }

  /**
   * Set the painter that is used by the caption bar. This painter
   * generally handles the visual presentation of the title bar.
   *
   * @param painter the painter to set
   */
  public void setPainter(Painter painter) {
    _captionTile.setPainter(painter);
  }

  /**
   * Returns the title bar's current painter.
   *
   * @return the current painter being used
   */
  public Painter getPainter() {
    return _captionTile.getPainter();
  }

  /**
   * Sets the title bar's background color.
   *
   * @param background color to use for titlebar's background
   */
  public void setTitleBackground(Color background) {
    _background = background;
    setBackground(background);
  }

  /**
   * Sets the title bar's foreground color.
   *
   * @param foreground color to use for titlebar's foreground
   */
  public void setTitleForeground(Color foreground) {
    _foreground = foreground;
    setForeground(foreground);
  }

  /**
   * Returns the background to use for the title bar. If an explicit
   * background color has been set, then that takes highest priority.
   * Failing that, depending on the current state of the owning window
   * (determined by isSelected()), this method will return:<br>
   *
   * <ul>
   * <li> InternalFrame.activeTitleBackground UI default value, if
   *      the window's isSelected() method returns true. </li>
   * <li> InternalFrame.inactiveTitleBackground UI default value,
   *      if the window's isSelected() method returns false. </li>
   *</ul>
   *
   * In the case of a null return from UIManager, this method returns
   * the result of its super.
   *
   * @return the background color for the title bar
   */
  public Color getBackground() {
    // Guards calls made before the constructor has assigned _component; those fall back to super.
    if (_component != null) {
      UIDefaults uiDefaults = UIManager.getDefaults();
      // Recomputed on every call, so a change in the window's selection shows up on the next paint
      // without any setter being called.
      boolean active = isActive();

      Color color = _getBackground(uiDefaults,active);
      if (color != null) {
        return color;
      }
    }

    return super.getBackground();
  }

  /**
   * Returns the foreground to use for the title bar. If an explicit
   * foreground color has been set, then that takes highest priority.
   * Failing that, depending on the current state of the owning window
   * (determined by isSelected()), this method will return:<br>
   *
   * <ul>
   * <li> InternalFrame.activeTitleForeground UI default value, if
   *      the window's isSelected() method returns true. </li>
   * <li> InternalFrame.inactiveTitleForeground UI default value,
   *      if the window's isSelected() method returns false. </li>
   *</ul>
   *
   * In the case of a null return from UIManager, this method returns
   * the result of its super.
   *
   * @return the foreground color for the title bar
   */
  public Color getForeground() {
    if (_component != null) {
      UIDefaults uiDefaults = UIManager.getDefaults();
      boolean active = isActive();

      Color color = _getForeground(uiDefaults,active);
      if (color != null) {
        return color;
      }
    }

    return super.getForeground();
  }

  public void setClosable(boolean closable) {
    // Closability is simply the close button's visibility, which isClosable reads back.
    _closeButton.setVisible(closable);
  }

  public boolean isClosable() {
    return _closeButton.isVisible();
  }

  public boolean isArmed() {
    return _armed;
  }

  public void setArmed(boolean armed) {
    // Repaints only on a real change; the caption tile reads this flag through getPaintState.
    if (armed != _armed) {
      _armed = armed;
      repaint();
    }
  }

  public Dimension getMinimumSize() {
    Dimension d = super.getMinimumSize();
    d.width = _MINIMUM_WIDTH;
    return d;
  }

  public Dimension getMaximumSize() {
    // Locks the maximum height to the preferred height, so a layout that honours maximums will not
    // stretch the bar vertically.
    Dimension d = super.getMaximumSize();
    d.height = getPreferredSize().height;
    return d;
  }

  public void setTitle(String title) {
    _titleLabel.setText(title);
    invalidate();
    repaint();
  }

  public void setToolTipText(String text) {
    // A null text marks the tooltip as defaulted again. The text goes to the title label, not to
    // the panel, and getToolTipText returns the stored string.
    _tooltipDefaulted = text == null;
    _tooltipString = text;
    _titleLabel.setToolTipText(text);
  }

  public boolean isToolTipDefaulted() {
    return _tooltipDefaulted;
  }

  public String getToolTipText() {
    return _tooltipString;
  }
  
  public void setAutoDisplay(boolean autoDisplay) {
    // Acts only on a change. Turned on, with no explicit tooltip, it copies the current title into
    // the label's tooltip; turned off, it clears that tooltip. An explicit tooltip is left alone
    // either way.
    if(_autoDisplay != autoDisplay) {
      _autoDisplay = autoDisplay;

      if(autoDisplay) {
        if(isToolTipDefaulted())
          _titleLabel.setToolTipText(getTitle());
      } else {
        if(isToolTipDefaulted())
          _titleLabel.setToolTipText(null);
      }
    }
  }

  public boolean getAutoDisplay() {
    return _autoDisplay;
  }

  public String getTitle() {
    return _titleLabel.getText();
  }

  public void setSelected(boolean selected) {
    // Only refreshes the buttons' active client property; the bar's colors follow the window's own
    // isSelected instead.
    _updateButtonActiveState(selected);
  }

  public boolean isActive() {
    return _component.isSelected();
  }

  private void _createComponents() {
    _titleLabel = new JLabel() {

      private Font _font;

      public void setToolTipText(String text) {
        // super.setToolTipText registers the label with the shared manager when the text is
        // non-null, so the unregister must come after it.
        super.setToolTipText(text);

        //  Keep the label out of the shared tooltip manager.
        ToolTipManager.sharedInstance().unregisterComponent(_titleLabel);
      }

      /**
       * Override to make title bold.
       */      
      public Font getFont() {
        // Caches a bold copy and rebuilds it only when the inherited name or size differs from the
        // cache. If the inherited font is null, the previously cached bold font, or null, is
        // returned.
        Font f = super.getFont();

        if (f != null) {

          // If the font name has changed or font size has changed,
          // We derive a new font.  This eliminates unnecessary 
          // derivations.
          if (_font == null ||
              f.getName() != _font.getName() ||
              f.getSize()  != _font.getSize()) {
            _font = new Font(f.getName(),
                                  Font.BOLD,
                                  f.getSize());
          }
        }

        return _font;
      }

/**
 * Override so it can be updated in realtime
**/
      public Color getForeground() {
        // Delegating to the bar makes the title follow the bar's explicit or UI-default foreground
        // at paint time, with no setter needed.
        if(TitleBar.this != null) {
          return TitleBar.this.getForeground();
        }
        return super.getForeground();
      }
    };

    _iconLabel = new JLabel();

    _captionTile = new CaptionComp(this);

    _buttonPanel = new JPanel();
    // Buttons line up from the left with a 2 pixel gap and no vertical gap.
    _buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
    _buttonPanel.setOpaque(false);
    // The minimize button uses the iconify icon and the restore button uses the minimize icon.
    _minimizeButton = _createButton("InternalFrame.iconifyIcon");
    _restoreButton = _createButton("InternalFrame.minimizeIcon");
    _closeButton = _createButton("InternalFrame.closeIcon");
    // Seeds the buttons' active property with the window's current selection.
    _updateButtonActiveState(isActive());
    _buttonPanel.add(_minimizeButton);
    _buttonPanel.add(_restoreButton);
    _buttonPanel.add(_closeButton);

    // TitleBarLayout places each child by field, not by index, so the order of the add calls does
    // not affect placement.
    setLayout(new TitleBarLayout());
    add(_titleLabel);
    add(_iconLabel);
    add(_captionTile);
    add(_buttonPanel);
  }

  private Color _getBackground(UIDefaults uiDefaults,
                               boolean active) {
    // An explicit color wins; otherwise the active or inactive UI default is used. That default
    // may be null, which sends the public getter to super.
    return  (_background != null) ?
      _background : ((active) ?
                     uiDefaults.getColor("InternalFrame.activeTitleBackground") :
                     uiDefaults.getColor("InternalFrame.inactiveTitleBackground"));
  }

  private Color _getForeground(UIDefaults uiDefaults,
                               boolean active) {
    // Same precedence as _getBackground, using the title foreground keys.
    return  (_foreground != null) ?
      _foreground : ((active) ?
                     uiDefaults.getColor("InternalFrame.activeTitleForeground") :
                     uiDefaults.getColor("InternalFrame.inactiveTitleForeground"));
  }

  /**
   * Exactly one of minimize and restore is visible, chosen by the window's minimized state; it
   * must be called again whenever that state changes.
   */
  void __updateButtons() {
    boolean minimized = _component.isMinimized();

    _restoreButton.setVisible(minimized);
    _minimizeButton.setVisible(!minimized);
  }

  private void _updateCaptionFill() {
    JLEWindow component = _component;

    Painter painter = _CAPTION_FILL;
    // Sets the shared fill only when a different painter is installed, skipping a redundant
    // setPainter.
    if (painter != _captionTile.getPainter()) {
      _captionTile.setPainter(painter);
    }
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // The children take the window's isEnabled, not the value passed in; the button panel and
    // caption tile are not touched.
    _updateEnabledState();
  }

  public void setImage(Image image) {
    _image = image;
    // A null image clears the icon, and the layout then leaves no space for the icon label.
    _iconLabel.setIcon(_image == null ? null : new ImageIcon(_image));
  }

  public Image getImage() {
    return _image;
  }

  private void _addListeners() {
    final JLEWindow com = _component;
    // One handler serves all seven sources (two labels, the caption tile, the bar itself and three
    // buttons) and tells them apart by the event source.
    final TitleBar.ActionHandler handler = new TitleBar.ActionHandler(this);

    _titleLabel.addMouseListener(handler);
    _iconLabel.addMouseListener(handler);
    _captionTile.addMouseListener(handler);
    addMouseListener(handler);

    _minimizeButton.addMouseListener(handler);
    _restoreButton.addMouseListener(handler);
    _closeButton.addMouseListener(handler);
  }

  private void _updateEnabledState() {
    final boolean myState = _component.isEnabled();

    _titleLabel.setEnabled(myState);
    _iconLabel.setEnabled(myState);
    _minimizeButton.setEnabled(myState);
    _closeButton.setEnabled(myState);
    _restoreButton.setEnabled(myState);
  }

  private JButton _createButton(String uiProperty) {
    // UIManager returns null for a missing key, which yields a button without an icon.
    final Icon icon = UIManager.getDefaults().getIcon(uiProperty);
    return new TitleBar.TitleBarButton(this, icon);
  }

  private void _updateButtonActiveState(boolean active) {
    final Boolean booleanValue = active ? Boolean.TRUE : Boolean.FALSE;
    _minimizeButton.putClientProperty(_ACTIVE, booleanValue);
    _closeButton.putClientProperty(_ACTIVE, booleanValue);
    _restoreButton.putClientProperty(_ACTIVE, booleanValue);
  }

  /**
   * Ctrl+F4, created on first use and then shared by all title bars.
   */
  static KeyStroke __getCloseShortcut() {
    if (_sCloseShortcut == null) {
      _sCloseShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_F4,
                                                    Event.CTRL_MASK);
    }
    return _sCloseShortcut;
  }

  /**
   * Alignment 0 and 0.5 place the caption painter at the left, centred vertically, inside a fixed
   * border; the result is switched against a NullPainter by the state switcher.
   */
  private static Painter _createFill(final Painter painter) {
    return new AndOrStatePainterSwitcher(
      new FixedBorderPainter(
        new FixedAlignmentPainter(painter, 0f, 0.5f),
        0,
        8,
        0,
        0),
      NullPainter.getPainter(),
      4,
      0,
      0,
      0);
  }

  /**
   * Positions the four children through the bar's fields, so its add and remove callbacks can be
   * empty; it serves only this bar.
   */
  private class TitleBarLayout implements LayoutManager2 {


    public void addLayoutComponent(Component comp, Object constraints) {}

    public void invalidateLayout(Container target) {}

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
     }

    public float getLayoutAlignmentX(Container target) { return 0.5f; }

    public float getLayoutAlignmentY(Container target) { return 0.5f; }

    public Dimension preferredLayoutSize(Container target) {
      return _getSize(0);
    }

    public Dimension minimumLayoutSize(Container target) {
      return _getSize(1);
    }

    public Dimension maximumLayoutSize(Container target) {
      return _getSize(2);
    }

    /**
     * cmd 0, 1 and 2 select preferred, minimum or maximum child sizes. Width is a 5 pixel lead,
     * plus icon and title each plus 5 when present, the 45 caption minimum plus 5, and the button
     * panel plus 5; insets are not added. Height starts at 20 and grows to the tallest child.
     * Example: no icon, a 60 wide title and 50 wide buttons give 5 + 65 + 55 + 55 = 180.
     */
    private Dimension _getSize(int cmd) {
      Dimension dim;
      int height = 20;
      int width = 0;

      switch(cmd) {
        case 0:  //preferred
          {
          //  Give ourselves an initial buffer
          width += 5;
          if(_iconLabel.getIcon() != null) {
            dim = _iconLabel.getPreferredSize();
            width += (dim.width + 5);
            if(dim.height > height)
              height = dim.height;
          }

          if(_titleLabel.getText() != null) {
            dim = _titleLabel.getPreferredSize();
            width += (dim.width + 5);
            if(dim.height > height)
              height = dim.height;
          }

          width += _CAPTION_MIN_WIDTH + 5;

          dim = _buttonPanel.getPreferredSize();
          width += (dim.width + 5);
          if(dim.height > height)
            height = dim.height;

          }
            break;

        case 1: //minimum
          {
          //  Give ourselves an initial buffer
          width += 5;
          if(_iconLabel.getIcon() != null) {
            dim = _iconLabel.getMinimumSize();
            width += (dim.width + 5);
            if(dim.height > height)
              height = dim.height;
          }

          if(_titleLabel.getText() != null) {
            dim = _titleLabel.getMinimumSize();
            width += (dim.width + 5);
            if(dim.height > height)
              height = dim.height;
          }

          width += _CAPTION_MIN_WIDTH + 5;

          dim = _buttonPanel.getMinimumSize();
          width += (dim.width + 5);
          if(dim.height > height)
            height = dim.height;

          }
            break;

        case 2:  //maximum
          {
          //  Give ourselves an initial buffer
          width += 5;
          if(_iconLabel.getIcon() != null) {
            dim = _iconLabel.getMaximumSize();
            width += (dim.width + 5);
            if(dim.height > height)
              height = dim.height;
          }

          if(_titleLabel.getText() != null) {
            dim = _titleLabel.getMaximumSize();
            width += (dim.width + 5);
            if(dim.height > height)
              height = dim.height;
          }

          width += _CAPTION_MIN_WIDTH + 5;

          dim = _buttonPanel.getMaximumSize();
          width += (dim.width + 5);
          if(dim.height > height)
            height = dim.height;

          }
        break;
      }

      return new Dimension(width, height);
    }

    /**
     * Places the icon at the left, right-aligns the button panel, puts the title after the icon
     * (shrunk if needed to keep the caption minimum), and lets the caption tile fill what lies
     * between the title and the buttons.
     */
    public void layoutContainer(Container target) {
      Insets insets;
      Dimension dim;
      Dimension size = target.getSize();
      Dimension pSize = new Dimension(size.width,size.height);
      insets = target.getInsets();

      // The layout is always left-to-right.
      boolean ltr = true;

      int x = 5;
      int y;

      if(insets != null)
        x += insets.left;
      // remainder is the right-hand limit that the buttons and then the caption tile work back
      // from.
      int remainder = size.width - 5;
      if(insets != null)
        remainder -= (insets.left + insets.right);

      if(_iconLabel.getIcon() != null) {
        dim = _iconLabel.getPreferredSize();
        if(ltr) {
          _iconLabel.setBounds(x,(size.height - dim.height)/2,dim.width,dim.height);
          x += dim.width + 5;
        } else {
          _iconLabel.setBounds(remainder - dim.width,(size.height - dim.height)/2,dim.width,dim.height);
          remainder -= (dim.width + 5);
        }
      }

      dim = _buttonPanel.getPreferredSize();      
      
      if(ltr) {
        // The panel starts at its preferred width back from remainder but is given the full bar
        // width; its left-aligned FlowLayout keeps the buttons at the panel's left edge.
        _buttonPanel.setBounds(remainder - dim.width,(size.height - dim.height)/2,size.width,dim.height);
        remainder -= dim.width + 5;
      } else {
        _buttonPanel.setBounds(x,(size.height - dim.height)/2,size.width,dim.height);
        x += dim.width + 5;
      }


      if(_titleLabel.getText() != null) {
        dim = _titleLabel.getPreferredSize();
        // Example: a 300 wide bar with no insets and no icon gives x 5 and remainder 295; 50 wide
        // buttons sit at 245, leaving remainder 190. A 200 wide title fails 5 + 200 + 45 + 5 <=
        // 190, so its width becomes 190 - 5 - 45 - 5 = 135, and the caption tile gets 145 to 190.
        if(x + dim.width + _CAPTION_MIN_WIDTH + 5 > remainder) {
          dim.width = remainder - x - _CAPTION_MIN_WIDTH - 5;
          // The full title goes into the tooltip only when truncation happens and no explicit
          // tooltip exists.
          if(_tooltipDefaulted)
            _titleLabel.setToolTipText(_titleLabel.getText());
        }
        
        if(ltr) {
          _titleLabel.setBounds(x,(size.height - dim.height)/2,dim.width,dim.height);
          x += dim.width + 5;
        } else {
          _titleLabel.setBounds(remainder - dim.width,(size.height - dim.height)/2,dim.width,dim.height);
          remainder -= (dim.width + 5);
        }
      }

      y = (insets == null ? 0 : insets.top);
      // The caption tile spans the full bar height from the top inset, unlike the other children,
      // which are centred vertically.
      _captionTile.setBounds(x, y, remainder - x, size.height);

    }

  }

  /**
   * Painted strip whose look depends on the owning bar's armed and active state.
   */
  private static class CaptionComp extends PainterComponent {

    private final TitleBar titleBar;

    private CaptionComp(TitleBar ti) {
      super();
      titleBar = ti;
    }

    public Dimension getMinimumSize() {
      Painter painter = getPainter();
      Dimension dim = super.getMinimumSize();
      // Minimum height comes from the painter, and width is raised to at least the caption minimum
      // of 45.
      dim.height = painter.getMinimumSize(getPaintContext()).height;
      if(dim.width < TitleBar._CAPTION_MIN_WIDTH)
        dim.width = TitleBar._CAPTION_MIN_WIDTH;
      return dim;
    }

    protected int getPaintState() {
      // Adds bit 2 when the bar is armed and bit 0x20 when the window is selected, on top of the
      // inherited state, so the fill painter can react to both.
      int state = super.getPaintState();

      if (titleBar.isArmed()) {
        state |= 2;
      }

      if (titleBar.isActive()) {
        state |= 0x20;
      }

      return state;
    }


  }


  private static class ActionHandler extends MouseAdapter {

    private final TitleBar titleBar;

    private ActionHandler(TitleBar ti) {
      titleBar = ti;
    }

    /**
     * Ignored when the window is disabled or the button is not the left one. Button sources act
     * directly; any other source restores a minimized window on an even click count, so count 2
     * restores but counts 1 and 3 do not.
     */
    public void mousePressed(MouseEvent event) {
      if (!titleBar._component.isEnabled() || !SwingUtilities.isLeftMouseButton(event)) {
        return;
      }

      final JLEWindow com = titleBar._component;
      final Object source = event.getSource();

      if (source == titleBar._minimizeButton) {
        com.setMinimized(true);
      } else if (source == titleBar._restoreButton) {
        if(com.isMinimized())
          com.setMinimized(false);
      } else if (source == titleBar._closeButton) {
        com.close();
      } else {
        //Handle double-click to restore a minimized window
        if((event.getClickCount() % 2) == 0 && com.isMinimized())
          com.setMinimized(false);
      }

      // Only the caption tile and the title label arm the bar, and mouseReleased disarms it for
      // the same two sources.
      if (source == titleBar._captionTile || source == titleBar._titleLabel) {
        titleBar.setArmed(true);
      }
    }

    public void mouseReleased(MouseEvent event) {
      if (!titleBar._component.isEnabled() ||
          !SwingUtilities.isLeftMouseButton(event)) {

        return;
      }

      final Object source = event.getSource();
      if (source == titleBar._captionTile || source == titleBar._titleLabel) {
        titleBar.setArmed(false);
      }
    }
  }

  /**
   * Borderless, with no content fill, so only its icon shows.
   */
  private static class TitleBarButton extends JButton {

    private final TitleBar titleBar;

    public TitleBarButton(TitleBar ti, Icon icon) {
      super(icon);
      titleBar = ti;
      setBorderPainted(false);
      setBorder(BorderFactory.createEmptyBorder());
      setContentAreaFilled(false);
    }

    /**
     * Returning false keeps keyboard focus traversal from stopping on title buttons.
     */
    public boolean isFocusTraversable() {
      return false;
    }
  }
}

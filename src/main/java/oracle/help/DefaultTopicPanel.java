package oracle.help;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.event.ListenerManager;
import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Topic;
import oracle.help.common.WindowCoordinate;
import oracle.help.common.WindowType;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.java.util.ImageLoader;
import oracle.help.java.util.MenuUtils;
import oracle.help.navigator.favoritesNavigator.FavoritesActionUtils;
import oracle.help.topicDisplay.SimpleTopicDisplayPanel;
import oracle.help.topicDisplay.TopicDisplay;
import oracle.help.topicDisplay.TopicDisplayEvent;
import oracle.help.topicDisplay.TopicDisplayException;
import oracle.help.topicDisplay.TopicDisplayListener;
import oracle.help.topicDisplay.print.TopicPrintJob;

/**
 * The default topic panel for use with the
 * default topic display. It wraps a
 * SimpleTopicDisplayPanel with a
 * necessary menu bar and adds the necessary
 * functionality to hook the two panels
 * together.
 *
 * @see TopicDisplay
 * @see SimpleTopicDisplayPanel
 * @see DefaultWindowManager
 */

public class DefaultTopicPanel extends JPanel
                               implements ActionListener, TopicDisplay, TopicDisplayListener { 
  private DefaultWindowManager _manager;
  private TopicDisplay         _topicDisplay;
  private SimpleTopicDisplayPanel _topicPanel;
  private boolean              _currentlyDocked;
  private TopicWindowMenuBar   _menuBar;
  private JToolBar             _toolBar;
  private JFrame               _topicFrame;
  private JDialog              _topicDialog;
  private ListenerManager      _listeners;
  private String               _defaultTitle;
  private WindowType           _currentWindowType;
  private boolean              _inDialogState;
  private FrameTopicPanelReclaimer _frameListener;
  private DialogTopicPanelReclaimer _dialogListener;

  private JButton              _backButton;
  private JButton              _forwardButton;
  private JButton              _printButton;
  private JButton              _navigatorButton;
  private static final String MISC_RESOURCE_BUNDLE = "oracle.help.resource.MiscBundle";

  private JToggleButton        _dockButton;
  private Component            _navSeparator;
  private Component            _dockToolBarSeparator;

  private JMenu                _fileMenu;
  private JMenu                _goMenu;
  private JMenu                _toolsMenu;
  private JPopupMenu           _toolsSubMenu;

  private JMenuItem            _exitItem;

  private JMenuItem            _printItem;
  private JMenuItem            _closeItem;

  private JMenuItem            _backItem;
  private JMenuItem            _forwardItem;

  private JMenuItem            _navigatorItem;
  private JMenuItem            _findItem;
  private JMenuItem            _copyItem;
  private JMenuItem            _selectAllItem;
  private JMenuItem            _increaseItem;
  private JMenuItem            _decreaseItem;

  private JPopupMenu.Separator _dockSeparator;
  private JMenuItem            _dockItem;

  private JMenuItem            _optionsItem;
  private JMenuItem            _emptyItem;

  private JMenuItem            _addFavoriteItem;

  private static ImageIcon     _navImage;
  private static ImageIcon     _larrowImage;
  private static ImageIcon     _rarrowImage;
  private static ImageIcon     _printImage;
  private static ImageIcon     _dockImage;
  private static ImageIcon     _undockImage;

  private static String        GENERIC_RESOURCE_BUNDLE = 
                               "oracle.help.resource.Generic"; 
  private static String        MENU_RESOURCE_BUNDLE = "oracle.help.resource.MenuLabels";
  private static String        TOPIC_WINDOW_TITLE = "defaultTopicWindow.title";

  /**
   * Create a DefaultTopicPanel, using the TopicDisplay object
   * provided as a buddy to do the real work of displaying
   * topics, and using the DefaultWindowManager provided to
   * switch between docked and undocked modes of operation.
   *
   @param display      the TopicDisplay to use as buddy
   @param manager      the window manager to use to manage docking
   */
  public DefaultTopicPanel(TopicDisplay display, DefaultWindowManager manager) {
    super();
    if (display == null) {
      throw new IllegalArgumentException("Default Topic Window:  Null argument passed in constructor");
    }
    
    // _manager must be set before the menu bar is built below, because building the Tools menu
    // reads it to decide whether to offer the favorites item. Building the menu bar also creates
    // _backItem, _forwardItem and the other items that the handlers and clearDocumentStack use.
    _manager = manager;
    _topicDisplay = display;
    _topicDisplay.addDisplayListener(this);
    _defaultTitle = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE, StaticLocaleContext.getLocale()).getString(TOPIC_WINDOW_TITLE);
    _listeners = new ListenerManager();

    setLayout(new BorderLayout());

    // Initialize the menubar
    _menuBar = new TopicWindowMenuBar();

    // Initialize the toolbar
    _toolBar = new JToolBar();
    Insets __margins = new Insets(2,2,2,2);

    // The icons are static and shared by all panels. Only _navImage is tested, so a later panel
    // retries loading only if that first icon was never set.
    if ( _navImage == null )
      _loadImages();

    // Without a window manager there is no navigator button and no dock button, so docking, the
    // navigator and favorites are unavailable. Later code checks _dockButton and _navigatorButton
    // for null accordingly.
    if (_manager != null) {
      _navigatorButton = new JButton(_navImage);
      _navigatorButton.setMargin(__margins);
      _toolBar.add(_navigatorButton);
      _navigatorButton.addActionListener(this);
      _navigatorButton.setEnabled(true);
    }

    _navSeparator = new JToolBar.Separator();
    _toolBar.add(_navSeparator);

    _backButton = new JButton(_larrowImage);
    _backButton.setMargin(__margins);
    _toolBar.add(_backButton);
    _backButton.addActionListener(this);
    _backButton.setEnabled(false);

    _forwardButton = new JButton(_rarrowImage);
    _forwardButton.setMargin(__margins);
    _toolBar.add(_forwardButton);
    _forwardButton.addActionListener(this);
    _forwardButton.setEnabled(false);

    _toolBar.add(new JToolBar.Separator());

    _printButton = new JButton(_printImage);
    _printButton.setMargin(__margins);
    _toolBar.add(_printButton);
    _printButton.addActionListener(this);

    _dockToolBarSeparator = new JToolBar.Separator();
    _toolBar.add(_dockToolBarSeparator);

    if (_manager != null) {
      _dockButton = new JToggleButton(_dockImage);
      _dockButton.setMargin(__margins);
      _toolBar.add(_dockButton);
      _dockButton.addActionListener(this);
      _dockButton.setSelected(false);
      _dockButton.setToolTipText(MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Dock")));
    }

    String __toolTipText;
    
    __toolTipText = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Navigator"));
    if (_navigatorButton != null) {
      _navigatorButton.setToolTipText(__toolTipText);
    }

    __toolTipText = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Back"));
    _backButton.setToolTipText(__toolTipText);

    __toolTipText = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Forward"));
    _forwardButton.setToolTipText(__toolTipText);

    __toolTipText = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.PrintTopic"));
    _printButton.setToolTipText(__toolTipText);
    
    _topicFrame = null;
    _topicDialog = null;

    // Needs _dockToolBarSeparator and the menu bar to exist. In the non-dialog state the dock
    // separator and dock item are added to the Tools menu again. AWT moves a child that is already
    // present to the end, so they end up last, after the favorites item.
    _setDialogState(false);
    _frameListener = new FrameTopicPanelReclaimer();
    _dialogListener = new DialogTopicPanelReclaimer();

    _topicPanel = new SimpleTopicDisplayPanel(_topicDisplay, _menuBar, _toolBar);

    _currentlyDocked = false;

    add(_topicPanel, BorderLayout.CENTER);
  }

  /**
   * Loading stops at the first failing image and leaves the remaining icons null.
   */
  private void _loadImages() {
    try {
      _navImage =   new ImageIcon(ImageLoader.loadImage(getClass(), "images/navigator.gif"));
      _larrowImage =  new ImageIcon(ImageLoader.loadImage(getClass(), "images/leftarrow.gif"));
      _rarrowImage =  new ImageIcon(ImageLoader.loadImage(getClass(), "images/rightarrow.gif"));
      _printImage = new ImageIcon(ImageLoader.loadImage(getClass(), "images/print.gif"));
      _dockImage =    new ImageIcon(ImageLoader.loadImage(getClass(), "images/dock.gif"));
      _undockImage =  new ImageIcon(ImageLoader.loadImage(getClass(), "images/undock.gif"));
    } catch (Exception e) {
      System.err.println("DefaultTopicPanel:: Could not load toolbar images.");
    }
  }

  /**
   * Create a JFrame used to show this class's topic pane.
   * If a frame has already been created from a previous
   * call to this method, the frame will be returned.
   *
   @return       a JFrame showing this panel, initially
   *             invisible
   */
  public JFrame createTopicWindowFrame() {
    // A panel can sit in only one window at a time, so any existing dialog is torn down before a
    // frame is used.
    if (_topicDialog != null) {
      disposeTopicDialog();
    }

    if (_topicFrame == null) {
      _topicFrame = new JFrame();
      WindowUtils.registerWindow(_topicFrame);
      Image __image = ImageLoader.getIconImage();

      if ( __image != null )
        _topicFrame.setIconImage(__image);

      _topicFrame.getContentPane().setLayout(new BorderLayout());
      _topicFrame.getContentPane().add(this, BorderLayout.CENTER);

      // Closing the frame from its title bar hands the panel back through reclaimTopicPanel.
      _topicFrame.addWindowListener(_frameListener);

      _topicFrame.setTitle(_defaultTitle);

      // Both keys must be present and hold plain integers. Otherwise a MissingResourceException or
      // NumberFormatException is thrown here.
      ResourceBundle __bundle = ResourceBundle.getBundle("oracle.help.resource.Defaults", StaticLocaleContext.getLocale());

      String        __widthString = __bundle.getString("topicwin.width");
      String        __heightString = __bundle.getString("topicwin.height");

      _topicFrame.setSize(
        Integer.parseInt(__widthString),
        Integer.parseInt(__heightString));
    }

    return _topicFrame;
  }

  /**
   * Create a JDialog used to show this class's topic pane.
   * If a dialog has already been created from a previous
   * call to this method, the dialog will be returned (if
   * its parent Dialog matches the one passed in,  otherwise
   * a new dialog will be created with the given parent).
   *
   @param parent       the Dialog to use as the parent for this dialog
   @return       the newly created dialog, initially
   *             invisible
   */
  public JDialog createTopicWindowDialog(Dialog parent) {
    if (_topicFrame != null) {
      disposeTopicFrame();
    }

    // The dialog is reused only for the identical parent. Any other parent, including null, forces
    // a new dialog.
    if ((_topicDialog != null) && (_topicDialog.getParent() != parent)) {
      disposeTopicDialog();
    }

    if (_topicDialog == null) {
      _topicDialog = new JDialog(parent);
      WindowUtils.registerWindow(_topicDialog);
      _topicDialog.getContentPane().setLayout(new BorderLayout());
      _topicDialog.getContentPane().add(this, BorderLayout.CENTER);

      // Unlike the frame, the dialog is reclaimed on any hide, not only on a close request.
      _topicDialog.addComponentListener(_dialogListener);

      _topicDialog.setTitle(_defaultTitle);
      
      ResourceBundle __bundle = ResourceBundle.getBundle("oracle.help.resource.Defaults", StaticLocaleContext.getLocale());

      String        __widthString = __bundle.getString("topicwin.width");
      String        __heightString = __bundle.getString("topicwin.height");

      _topicDialog.setSize(
        Integer.parseInt(__widthString),
        Integer.parseInt(__heightString));
    }

    return _topicDialog;
  }

  /**
   * Get the window in which this class's topic display
   * is currently embedded.
   *
   @return       a JFrame or JDialog, or null if not
   *             embedded in either
   */
  public Window getCurrentTopicWindow() {
    // The create methods dispose one window before making the other, so at most one of these is
    // non-null; the frame is checked first.
    if (_topicFrame != null) {
      return _topicFrame;
    }
    else if (_topicDialog != null) {
      return _topicDialog;
    }
    else {
      return null;
    }
  }

  /**
   * Action handler.  Handles events generated by the toolbar
   * buttons, e.g. to show the navigator or switch docking.
   *
   @param e      the ActionEvent to handle
   */
  public void actionPerformed( ActionEvent e ) {
    if ( e != null ) {
      // if the user presses the print button
      if ( e.getSource() == _printButton ) {
        // Print failures are swallowed, so a button press never propagates an exception onto the
        // event thread.
        try {
          printDisplayedTopic();
        } catch ( Exception ex ) { }
      } else if ( e.getSource() == _navigatorButton ) {
        if (_manager != null) {
          _manager.showNavigatorWindow();
        }
      } // if the user presses the navigator button
      else if ( e.getSource() == _forwardButton ) {
        // Back and forward go straight to the display. The enabled state of the buttons and items
        // follows from the display event handled in topicDisplayChanged.
        _topicDisplay.goForward();
      } // if the user presses the forward button
      else if ( e.getSource() == _backButton ) {
        _topicDisplay.goBack();
      } // if the user presses the back button
      else if ( e.getSource() == _dockButton ) {
        _switchDocking();
      } // if the user presses the dock/undock button
    } // if the action's associated component is non-null
  } // actionPerformed(ActionEvent)


  /**
   * Listener for topic show events from the TopicDisplay
   * that is connected to this panel.  We listen for the
   * canGoBack()/canGoForward() in order to enable the
   * back/forward actions when it's sensible to do so, and
   * disable the back/forward actions when there is nothing
   * more in the back/forward history list.
   * <p>
   * When the window type changes, the bounds of the old window
   * type are saved, and the current window is resized, moved
   * and retitled according to the new window type.
   *
   @param e  the TopicDisplayEvent that is changing
   */
  public void topicDisplayChanged(TopicDisplayEvent e) {
    // Only events with ID 2000 are acted on. Change types 0 and 2 refresh back/forward state, type
    // 1 applies a window type, and anything else is ignored.
    if ( e.getID() == 2000 ) {
      if ( ( e.getChangeType() == 0 ) || ( e.getChangeType() == 2 ) ) {
        _backButton.setEnabled(_topicDisplay.canGoBack());
        _backItem.setEnabled(_topicDisplay.canGoBack());
        _forwardButton.setEnabled(_topicDisplay.canGoForward());
        _forwardItem.setEnabled(_topicDisplay.canGoForward());
      }
      else if (e.getChangeType() == 1) {
        Window __window = getCurrentTopicWindow();

        if (__window != null) {
          WindowType    __newWindowType = e.getWindowType();
          Rectangle     __currentBounds = __window.getBounds();

          // A type is reapplied only when it differs by identity from the current one. The same
          // type reported again just restores the default title, even if that type has its own
          // title.
          if (__newWindowType != _currentWindowType) {
            if (_currentWindowType != null) {
              // The outgoing type keeps the window's current bounds, so switching back to it later
              // restores where the user left the window.
              _currentWindowType.setBounds(__currentBounds);
            }

            _currentWindowType = __newWindowType;

            // A null new type still records the old bounds and clears the current type, but leaves
            // the window's size, position and title as they are.
            if (__newWindowType != null) {
              // Width and height are resolved before x and y because the position calls receive
              // the new size. For example, a new width of 400 is what gets passed to the x
              // coordinate, not the window's old width.
              WindowCoordinate  __height = __newWindowType.getHeight();

              if (__height != null) {
                __currentBounds.height = __height.getValue(0, __window);
              }

              WindowCoordinate  __width = __newWindowType.getWidth();

              if (__width != null) {
                __currentBounds.width = __width.getValue(0, __window);
              }

              WindowCoordinate  __x = __newWindowType.getX();

              if (__x != null) {
                __currentBounds.x = __x.getValue(__currentBounds.width, __window);
              }

              WindowCoordinate  __y = __newWindowType.getY();

              if (__y != null) {
                __currentBounds.y = __y.getValue(__currentBounds.height, __window);
              }

              __window.setBounds(__currentBounds);
              __window.validate();

              String    __title = __newWindowType.getTitle();

              if (__title == null) {
                __title = _defaultTitle;
              }

              if (__window instanceof Frame) {
                ((Frame)(__window)).setTitle(__title);
              }
              else if (__window instanceof Dialog) {
                ((Dialog)(__window)).setTitle(__title);
              }
            }
          }
          else {
            // Same window type; reset the title
            if (__window instanceof Frame) {
              ((Frame)(__window)).setTitle(_defaultTitle);
            }
            else if (__window instanceof Dialog) {
              ((Dialog)(__window)).setTitle(_defaultTitle);
            }
          }
        }
      }
    } // only do this if this is the right event type
  } // topicDisplayChanged(TopicDisplayEvent)

  /**
   * Before going away, we need to get rid of some listeners
   * (such as having topicDisplayChanged called by the TopicDisplay)
   */
  public void dispose() {
    // Order matters here. The windows are torn down first so they stop holding this panel, and
    // clearDocumentStack must run while _topicDisplay and the buttons still exist. After this call
    // the panel cannot be reused, since most methods dereference fields nulled here.
    if (_topicFrame != null) {
      disposeTopicFrame();
    }
    if (_topicDialog != null) {
      disposeTopicDialog();
    }
    _topicDisplay.removeDisplayListener(this);
    _listeners = null;
    _defaultTitle = null;
    clearDocumentStack();

    _menuBar.removeAll();
    _menuBar = null;

    _toolBar.removeAll();
    _toolBar = null;
    _manager = null;

    _topicPanel.dispose();
    _topicPanel = null;
    _topicDisplay = null;
    _frameListener = null;
    _dialogListener = null;

    removeAll();
  }

  /**
   * Clear the topic pane of any topic.
   */
  public void clear() {
    _topicDisplay.clear();
  }
  
  /**
   * "Forget" the current stack of topics.  In turn,
   * disable the "Back" menu option since <code>canGoBack()</code>
   * would now return false.
   */
  public void clearDocumentStack() {
    // The buttons and items are disabled here directly instead of waiting for a display event to
    // report the new history state.
    clear();
    _backButton.setEnabled(false);
    _backItem.setEnabled(false);
    _forwardButton.setEnabled(false);
    _forwardItem.setEnabled(false);
  }

  /**
   * Set the topic for this topic pane.
   *
   @param topic      the topic to show in this panel
   @exception TopicDisplayException if there were
   *             problems loading the topic
   */
  public void displayTopic(Topic topic) throws TopicDisplayException {
    _topicPanel.displayTopic(topic);
  }

  /**
   * Returns the TopicPrintJob to print the currently displayed topic.
   *
   @return   the TopicPrintJob currently being maintained by
   *         the SimpleTopicDisplayPanel for the displayed topic.
   */
  public TopicPrintJob getTopicPrintJob() {
    return _topicPanel.getTopicPrintJob();
  }

  /**
   * Prints the currently displayed topic.  Nothing is printed if
   * the current URL or the print job is null.
   */
  public void printDisplayedTopic() {
    TopicPrintJob   __job = getTopicPrintJob();
    URL             __url = getCurrentURL();
    if (__url != null && __job != null) {
      // The print job receives a throwaway topic with an empty title that only carries the current
      // URL, so it prints whatever page is shown.
      SimpleURLTarget target = new SimpleURLTarget(null,__url.toString());
      Topic           __nullTopic = new SimpleTopic("",target,null);
                    
      __job.printTopic(__nullTopic);
    }
  }

  /**
   * Returns the actual JPanel providing the details of the
   * topic panel.
   *
   @return   a JPanel, currently of type SimpleTopicDisplayPanel,
   *         to be used to embed the panel
   */
  public JPanel getDisplayContainer() {
    return _topicPanel;
  }
  
  /**
   * Get the URL of the topic displayed, if there
   * is one.
   *
   @return       the URL of the topic displayed
   *             in this panel, or null if there
   *             is no topic currently displayed.
   */
  public URL getCurrentURL() {
    return _topicPanel.getCurrentURL();
  }

  /**
   * Add a listener to get topicDisplayChanged notifications
   * from this panel.
   *
   @param listener      the TopicDisplayListener to add
   */
  public void addDisplayListener(TopicDisplayListener listener) {
    _topicPanel.addDisplayListener(listener);
  }

  /**
   * Remove a listener from this panel and no longer
   * get topicDisplayChanged notifications.
   *
   @param listener      the TopicDisplayListener to remove
   */
  public void removeDisplayListener(TopicDisplayListener listener) {
    _topicPanel.removeDisplayListener(listener);
  }

  /**
   * Dispose the current topic frame.
   */
  public void disposeTopicFrame() {
    if (_topicFrame != null) {
      _topicFrame.removeWindowListener(_frameListener);
      _topicFrame.setVisible(false);
      _topicFrame.remove(this);

      WindowUtils.unregisterWindow(_topicFrame);
      _topicFrame.dispose();
      _topicFrame = null;
    }
  }

  /**
   * Dispose the current topic dialog.
   */
  public void disposeTopicDialog() {
    if (_topicDialog != null) {
      // Removing the listener before hiding keeps this hide from triggering reclaimTopicPanel.
      _topicDialog.removeComponentListener(_dialogListener);
      _topicDialog.setVisible(false);
      _topicDialog.remove(this);

      WindowUtils.unregisterWindow(_topicDialog);
      _topicDialog.dispose();
      _topicDialog = null;
    }
  }

  /**
   * Have this panel dock itself into the navigator window.  Changes its GUI
   * state to indicate it is docked and asks the window manager to dock it.
   */
  public void dockTopicPanel() {
    // Docking requires a manager and does nothing when already docked, so repeated requests are
    // harmless.
    if (_manager != null && !_currentlyDocked) {
      _menuBar.setDockedState(true);
      _dockButton.setSelected(true);
      _dockButton.setToolTipText(MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Undock")));
      _dockButton.setIcon(_undockImage);

      _toolBar.remove(_navigatorButton);
      _toolBar.remove(_navSeparator);
      
      _manager.dockTopicPanel(this);

      _currentlyDocked = true;
    }
  }

  /**
   * Have this panel undock itself from the navigator window.
   * Restores the navigator button in the toolbar, asks the window
   * manager to undock it, and changes its GUI state
   * to indicate it is undocked.
   */
  public void undockTopicPanel() {
    if (_manager != null && _currentlyDocked) {
      // Inserting the separator at 0 and then the button at 0 leaves the button first and the
      // separator second, as the constructor built them.
      _toolBar.add(_navSeparator, 0);
      _toolBar.add(_navigatorButton, 0);

      _manager.undockTopicPanel();
      _menuBar.setDockedState(false);

      _dockButton.setSelected(false);
      _dockButton.setIcon(_dockImage);
      _dockButton.setToolTipText(MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Dock")));

      _currentlyDocked = false;
    }
  }

  /**
   * Hide the window currently showing this panel, saving its bounds
   * for the current window type, and hand the panel back to the
   * window manager.
   */
  public void reclaimTopicPanel() {
    // Setting _currentWindowType to null below makes the next window-type event count as a change,
    // so its bounds and title are applied to the reopened window.
    Window  __window = getCurrentTopicWindow();

    if (__window != null) {
      if (_currentWindowType != null) {
        _currentWindowType.setBounds(__window.getBounds());
      }

      _currentWindowType = null;
      // For a dialog, hiding here posts a componentHidden event, so reclaimTopicPanel can run a
      // second time for the same close. That second pass finds the window hidden and the type
      // cleared, and only calls the manager again.
      if (__window.isVisible()) {
        __window.setVisible(false);
      }
    }
    if (_manager != null) {
      _manager.reclaimTopicPanel(this);
    }
  }

  JMenu _getGoMenu() {
    return _goMenu;
  }

  /**
   * In a dialog, the dock toolbar button, its separator and the Tools-menu dock entries are hidden
   * or removed; leaving dialog state brings them back.
   */
  private void _setDialogState(boolean isInDialog) {
    _inDialogState = isInDialog;
    if (_inDialogState) {
      _dockToolBarSeparator.setVisible(false);
      if (_dockButton != null) {
        _dockButton.setVisible(false);
      }
    }
    else {
      _dockToolBarSeparator.setVisible(true);
      if (_dockButton != null) {
        _dockButton.setVisible(true);
      }
    }
    _menuBar.setMenuDialogState(_inDialogState);
  }

  /**
   * Open the find dialog of the topic display.
   */

  public void runFindDialog() { 
    _topicDisplay.runFindDialog();
  }

  /**
   * Can we go to previous topic shown?
   *
   * @return     true if we can go back, false if we can't
   */

  public boolean canGoBack() {
    return _topicPanel.canGoBack();
  }
  /**
   * Force topic pane to show the previous topic it
   * had been showing.
   */

  public void goBack() {
    _topicPanel.goBack();
  }

  /**
   * Can we go to next topic shown?
   *
   * @return     true if we can go forward, false if we can't
   */

  public boolean canGoForward() {
    return _topicPanel.canGoForward();
  }

  /**
   * Force topic pane to show the next topic it
   * had been showing.
   */

  public void goForward() {
    _topicPanel.goForward();
  }

  /**
   * Copy the current selection to the system clipboard.
   */

  public void copySelectedText() {
    String __copiedText = getSelectedText();

    // A null or empty selection leaves the clipboard untouched. The selection object is also
    // passed as its own clipboard owner.
    if (__copiedText != null && __copiedText.length() > 0 ) {
      Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
      StringSelection selection = new StringSelection(__copiedText);
      clipboard.setContents(selection,selection);
    }
  }

  /**
   * Obtain the text the user selected with the mouse.
   *
   * @return      the currently selected text
   */
  public String getSelectedText() {
    return _topicPanel.getSelectedText();
  }

  /**
   * Increase the font size used to display topics.
   */

  public void increaseFontSize() {
    _topicPanel.increaseFontSize();
  }

  /**
   * Decrease the font size used to display topics.
   */

  public void decreaseFontSize() {
    _topicPanel.decreaseFontSize();
  }

  /**
   * Select all of the contents shown in the topic
   * pane. The selected text can be copied to the clipboard,
   * or otherwise manipulated.
   */
  public void selectAll() {
    _topicPanel.selectAll();
  }

  /**
   * Get the title of the currently viewed page,
   * if available.
   *
   @return       the title of the current page
   */  
  
  public String getCurrentPageTitle() {
    return _topicPanel.getCurrentPageTitle();
  }

  /**
   * if user selects from the menu, add the current
   * page to the favorites list, using the DefaultWindowManager.
   */
  public void addFavoriteItem() {
    // Needs a non-null _manager. The menu item that leads here is created only when the manager
    // had a favorites model.
    FavoritesActionUtils.addFavoriteItem(_manager.getFavoritesModel(), 
      this,  
      WindowUtils.parentFrame(this)); 
  }

  private void _switchDocking() {
    if (_currentlyDocked) {
      undockTopicPanel();
    }
    else {
      dockTopicPanel();
    }
  }
                                 
  /**
   * Reclaims the panel when the user asks to close the topic frame.
   */
  private class FrameTopicPanelReclaimer extends WindowAdapter {
    public void windowClosing(WindowEvent e) {
      reclaimTopicPanel();
    }
  } // reclaimer for display in a frame

  /**
   * Reclaims the panel whenever the current topic dialog is hidden, by any means.
   */
  private class DialogTopicPanelReclaimer extends ComponentAdapter {
    public void componentHidden(ComponentEvent e) {
      // Ignores hides of a dialog that is no longer the current topic window, such as an event
      // queued before that dialog was replaced.
      if (e.getComponent() == getCurrentTopicWindow()) {
        reclaimTopicPanel();
      }
    }
  } // reclaimer for display in a dialog

  /**
   * TopicWindowMenuBar.
   * Display a menubar appropriate for the topic
   * display window... in docking mode, omit
   * menus from the menubar.
   */
  private class TopicWindowMenuBar extends JMenuBar
                                   implements ActionListener, PopupMenuListener {
    public TopicWindowMenuBar() {
      super();
      _initMenuBar();
    }
    
    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == _printItem) {
        try {
          printDisplayedTopic();
        } catch (Exception ex) { }
      }
      else if (e.getSource() == _closeItem) {
        reclaimTopicPanel();
      }
      else if (e.getSource() == _exitItem) {
        // With a manager, Exit hides every window the manager handles; without one, it only hands
        // back this panel.
        if (_manager != null) {
          _manager.hideAllWindows();
        }
        else {
          reclaimTopicPanel();
        }
      }
      else if (e.getSource() == _backItem) {
        _topicDisplay.goBack();
      }
      else if (e.getSource() == _forwardItem) {
        _topicDisplay.goForward();
      }
      else if (e.getSource() == _navigatorItem) {
        if (_manager != null) {
          _manager.showNavigatorWindow();
        }
      }
      else if (e.getSource() == _findItem) {
        runFindDialog();
      }
      else if (e.getSource() == _dockItem) {
        // This item only docks; undocking goes through the toolbar toggle.
        dockTopicPanel();
      }
      else if (e.getSource() == _copyItem) {
        copySelectedText();
      }
      else if (e.getSource() == _increaseItem) {
        increaseFontSize();
      }
      else if (e.getSource() == _decreaseItem) {
        decreaseFontSize();
      }
      else if (e.getSource() == _selectAllItem) {
        _topicDisplay.selectAll();
      }
      else if (e.getSource() == _addFavoriteItem) {
        addFavoriteItem();
      }
    }

    /**
     * Enables the copy item only when some text is selected.
     */

    public void popupMenuWillBecomeVisible(PopupMenuEvent ev) {
     if ( ev.getSource() == _toolsSubMenu ) {
      String __selectedText = getSelectedText();
      // The copy item's state is refreshed only when the Tools popup opens, so it reflects the
      // selection at that moment.
      _copyItem.setEnabled(__selectedText != null && !"".equals(__selectedText)); 
     } 	
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent ev) {}
    public void popupMenuCanceled(PopupMenuEvent ev) {}

    /**
     * When docked, File and Tools are hidden and Go is removed, leaving only the blank item.
     * Undocking removes Tools and re-adds Go and then Tools, so the order returns to File, Go,
     * Tools; adding Go alone would put it after Tools.
     */
    public void setDockedState(boolean isDocked) {
      if (isDocked) {
        _fileMenu.setVisible(false);
        _toolsMenu.setVisible(false);
        remove(_goMenu);
        add(_emptyItem);
      }
      else {
        remove(_emptyItem);
        remove(_toolsMenu);
        add(_goMenu);
        add(_toolsMenu);
        _fileMenu.setVisible(true);
        _toolsMenu.setVisible(true);
      }
      validate();
    }

    public void setMenuDialogState(boolean isInDialog) {
      if (isInDialog) {
        // Removing a child that is absent does nothing, and adding one that is present moves it to
        // the end, so repeated calls with the same state are harmless.
        _toolsMenu.remove(_dockSeparator);
        _toolsMenu.remove(_dockItem);
      }
      else {
        _toolsMenu.add(_dockSeparator);
        _toolsMenu.add(_dockItem);
      }
      validate();
    }

    private void _initMenuBar() {
      add(_createFileMenu());
      add(_createGoMenu());
      add(_createToolsMenu());

      // Created after the menus and kept out of the bar until setDockedState(true) adds it.
      _emptyItem = new JMenuItem(" ");
    }

    private JMenu _createFileMenu() {
      _fileMenu = new JMenu(); 

      MenuUtils.setMenuLabelAndAccelerator(_fileMenu, "menu.File", false);
      _printItem = MenuUtils.createItem("menu.PrintTopic", false);
      _printItem.addActionListener(this);
      _fileMenu.add(_printItem);

      _fileMenu.addSeparator();

      _closeItem = MenuUtils.createItem("menu.Close", false);
      _closeItem.addActionListener(this);
      _fileMenu.add(_closeItem);

      _exitItem = MenuUtils.createItem("menu.Exit", false);
      _exitItem.addActionListener(this);
      _fileMenu.add(_exitItem);

      _fileMenu.setEnabled(true);

      return _fileMenu;
    }

    private JMenu _createGoMenu() {
      _goMenu = new JMenu(); 

      MenuUtils.setMenuLabelAndAccelerator(_goMenu, "menu.Go", false);

      _backItem = MenuUtils.createItem("menu.Back", false);
      _backItem.addActionListener(this);
      _backItem.setEnabled(false);
      _goMenu.add(_backItem);

      _forwardItem = MenuUtils.createItem("menu.Forward", false);
      _forwardItem.addActionListener(this);
      _forwardItem.setEnabled(false);
      _goMenu.add(_forwardItem);

      _goMenu.setEnabled(true);

      return _goMenu;
    }

  private JMenu _createToolsMenu() {
    _toolsMenu = new JMenu(); 
    // The listener on the Tools popup lets the copy item be enabled or disabled each time the menu
    // opens.
    _toolsSubMenu = _toolsMenu.getPopupMenu();
    _toolsSubMenu.addPopupMenuListener(this);

    MenuUtils.setMenuLabelAndAccelerator(_toolsMenu, "menu.Tools", false);

    _navigatorItem = MenuUtils.createItem("menu.Navigator", false);
    _navigatorItem.addActionListener(this);
    _toolsMenu.add(_navigatorItem);

    String __menuLabel;
    KeyStroke keyStroke;

    ResourceBundle bundle = ResourceBundle.getBundle(MISC_RESOURCE_BUNDLE, StaticLocaleContext.getLocale() ); 
    
    __menuLabel = bundle.getString("edit.copy");
    keyStroke = MenuUtils.getMiscBundleKeyStroke("edit.copy");

    _copyItem = MenuUtils.createItem(__menuLabel,keyStroke, false);
    _copyItem.addActionListener(this);
    _toolsMenu.add(_copyItem);

    __menuLabel = bundle.getString("edit.selectAll"); 
    keyStroke = MenuUtils.getMiscBundleKeyStroke("edit.selectAll");

    _selectAllItem = MenuUtils.createItem(__menuLabel,keyStroke, false);
    _selectAllItem.addActionListener(this);
    _toolsMenu.add(_selectAllItem);

    _findItem = MenuUtils.createItem("menu.Find", false);
    _findItem.addActionListener(this);
    _toolsMenu.add(_findItem);

    // choosing "Font Size"
    JMenu fontMenu = new JMenu();

    MenuUtils.setMenuLabelAndAccelerator(fontMenu,
					 bundle.getString("edit.fontSize"), null, false);
    
    _toolsMenu.add(fontMenu);
    // choosing "Increase"
    __menuLabel = bundle.getString("edit.increase");
    keyStroke = MenuUtils.getMiscBundleKeyStroke("edit.increase");

    _increaseItem = MenuUtils.createItem(__menuLabel,keyStroke, false);
    _increaseItem.addActionListener(this);
    fontMenu.add(_increaseItem);

    // choosing "Decrease"
    __menuLabel = bundle.getString("edit.decrease"); 
    keyStroke = MenuUtils.getMiscBundleKeyStroke("edit.decrease");

    _decreaseItem = MenuUtils.createItem(__menuLabel,keyStroke, false);
    _decreaseItem.addActionListener(this);
    fontMenu.add(_decreaseItem);

    _dockSeparator = new JPopupMenu.Separator();
    _toolsMenu.add(_dockSeparator);

    // choosing "Dock"
    _dockItem = MenuUtils.createItem("menu.Dock", false);
    _dockItem.addActionListener(this);
    _toolsMenu.add(_dockItem);

    //choosing "Preferences"
    _optionsItem = MenuUtils.createItem("menu.Preferences", false);
    _optionsItem.addActionListener(this);

    //Other actions
    // choosing "Add Favorite Item"
    if (_manager != null && _manager.getFavoritesModel() != null) {
      // Reached only when a manager with a favorites model existed at construction. A model set on
      // the manager later does not add this entry.
      __menuLabel = bundle.getString("addfavoriteitem.addtofavoritesdot"); 
      keyStroke = MenuUtils.getMiscBundleKeyStroke("addfavoriteitem.addtofavoritesdot");
      
      _addFavoriteItem = MenuUtils.createItem(__menuLabel,keyStroke, false); 
      _addFavoriteItem.addActionListener(this);
      _toolsMenu.addSeparator();
      _toolsMenu.add(_addFavoriteItem);
    }

    _toolsMenu.setEnabled(true);

      return _toolsMenu;
    }

  }


}

package oracle.help;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.event.ListenerManager;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.java.util.AboutBox;
import oracle.help.java.util.ImageLoader;
import oracle.help.java.util.MenuUtils;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;
import oracle.help.navigator.NavigatorTabPanel;
import oracle.help.navigator.NavigatorToolBar;
import oracle.help.navigator.SimpleNavigatorPanel;
import oracle.help.navigator.tocNavigator.TOCNavigator;

/** 
 * This class represents a default NavigatorPanel.  It provides a splitter 
 * pane, which, by default, contains a SimpleNavigatorPanel.
 * <p> A DefaultTopicPanel can be docked into the right side of the
 * splitter pane. </p> 
 * <p> Additional Navigators and TabPanels can be added to this 
 * NavigatorPanel.  The panel creates its own menu bar and toolbar for
 * use in the Navigator window. </p>
 */
public class DefaultNavigatorPanel extends JPanel
  implements ActionListener, NavigatorListener 
{

  /**
   * The default Generic resource bundle.
   */
  private static String GENERIC_RESOURCE_BUNDLE =
                           "oracle.help.resource.Generic";

  private static String MENU_RESOURCE_BUNDLE =
                          "oracle.help.resource.MenuLabels";

  /**
   * The resource bundle with the labels for the Tools menu items.
   */
  private static final String MISC_RESOURCE_BUNDLE =
                          "oracle.help.resource.MiscBundle";

  /**
   * Key into the Generic bundle for the default window title.
   */
  private static String NAVIGATOR_WINDOW_TITLE =
                          "defaultNavigatorWindow.title";

  /**
   * Action command shared by all View menu radio items, which are told apart by their text.
   */
  private static String VIEW_SELECT = "VIEW_SELECT";


  // The menu bar for this HelpNavigator.
  private NavigatorWindowMenuBar _menuBar;

  // The SimpleNavigatorPanel for this NavigatorPanel.
  private SimpleNavigatorPanel _navPanel;

  // The JSplitPane used to contain the Navigators.
  private JSplitPane _splitter;

  // Class variable used to store the preferred divider size when
  // we toggle the divider size.
  private int _preferredDividerSize;

  // The cached frame for the NavigatorWindow
  private JFrame _navFrame;

  // The cached dialog for the NavigatorWindow
  private JDialog _navDialog;

  // The title of the NavigatorWindow.
  private String _defaultTitle;

  // True if this NavigatorPanel is in dialog state
  private boolean _inDialogState;

  // True if this NavigatorPanel has a docked TopicPanel attached.
  private boolean _hasDockedTopicPanel;

  // Our default docked topic panel. 
  private DefaultTopicPanel _dockedPanel;

  // The window manager, if any.
  private WindowManager _manager;

  // Embedded window listeners to handle default closing, listening
  // for window closing events.
  private FrameNavigatorPanelHider _frameListener = null;
  private DialogNavigatorPanelHider _dialogListener = null;

  // The cached bounds of the NavigatorWindow
  private Rectangle _navigatorWindowBounds = null;

  // The standard toolbar for the NavigatorWindow.
  private NavigatorToolBar _toolBar;

  private JButton _displayButton;

  private JButton _displayNewButton;

  // The list of NavigatorListeners and NavigatorWindowListeners.
  private ListenerManager _listeners;

  // The list of tab panels and ComboBox choices.
  private TabPanelChoiceModel _tabPanelModel;

  private TabPanelChoiceListener _choiceListener;

  private NavigatorTabPanel _activeTabPanel;

  private JComboBox _tabPanelChoice;

  private boolean _choiceAdded;

  private Component _choiceSeparator;

  // Because we can dock a TopicPanel into the parent frame, there are
  // menu items that are shared between the frame version of the 
  // NavigatorWindow and the DefaultTopicPanel.
  private JMenu _fileMenu;
  private JPopupMenu _fileSubMenu;
  private JMenuItem _displayItem;
  private JMenuItem _displayNewItem;
  private JMenuItem _printTopicItem;
  private JMenuItem _printMultipleTopicsItem;
  private JMenuItem _printTreeItem;
  private JMenuItem _closeItem;
  private JMenuItem _exitItem;

  private JMenu _viewMenu;
  private JPopupMenu _viewSubMenu;
  private ButtonGroup _viewTabGroup;

  private JMenu _toolsMenu;
  private JPopupMenu _toolsSubMenu;
  private JMenu _fontSizeMenu;
  private JMenuItem _undockItem;
  private JMenuItem _copyItem;
  private JMenuItem _selectAllItem;
  private JMenuItem _increaseItem;
  private JMenuItem _decreaseItem;
  private JMenuItem _findItem;
  private JMenuItem _addFavoriteItem;
  private JMenuItem _optionsItem;

  private JMenu _helpMenu;
  private JMenuItem _helpOnHelpItem;
  private JMenuItem _aboutItem;
  
  private JMenu _sharedGoMenu;

  private Topic _helpOnHelpTopic;

  /**
   *  Constructs a NavigatorPanel with default implementations of the 
   *  MenuBar and ToolBar.  
   */
  public DefaultNavigatorPanel()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,
                          StaticLocaleContext.getLocale());
    _defaultTitle = bundle.getString(NAVIGATOR_WINDOW_TITLE);

    _listeners = new ListenerManager();
    this.setLayout(new BorderLayout());

    Color c = UIManager.getColor("darkLook");
    if (c != null)
      this.setBackground(c);

    _helpOnHelpTopic = null;
    _menuBar = new NavigatorWindowMenuBar();
    _toolBar = new NavigatorToolBar();
    // The toolbar receives this panel's navigator events, for example to follow the current
    // selection.
    this.addNavigatorWindowListener(_toolBar);

    Insets margins = new Insets(2, 2, 2, 2);

    // Create the tab panel choice combo box; it is added to the toolbar
    // only once there is more than one tab panel.
    _tabPanelModel = new TabPanelChoiceModel();
    _tabPanelChoice = new MinimumSizedComboBox(_tabPanelModel);
    _tabPanelChoice.setEditable(false);
    _choiceListener = new TabPanelChoiceListener();
    _tabPanelChoice.addItemListener(_choiceListener);
    _choiceAdded = false;

    ImageIcon ic = new ImageIcon(ImageLoader.loadImage(getClass(),
                                          "images/display.gif"));
    // The Display toolbar button.
    _displayButton = new JButton(ic);
    _displayButton.setMargin(margins);
    _toolBar.addItem(_displayButton, null, true);
    _displayButton.addActionListener(this);

    ic = new ImageIcon(ImageLoader.loadImage(getClass(),
                                          "images/diswin.gif"));
    // The Display New Window toolbar button.
    _displayNewButton = new JButton(ic);
    _displayNewButton.setMargin(margins);
    _toolBar.addItem(_displayNewButton, null, true);
    _displayNewButton.addActionListener(this);

    _choiceSeparator = new JToolBar.Separator();

    String label = MenuUtils.getDefaultMenuLabel("menu.Display");
    label = MenuUtils.removeSpecialMenuChars(label);
    _displayButton.setToolTipText(label);

    label = MenuUtils.getDefaultMenuLabel("menu.Display_New");
    label = MenuUtils.removeSpecialMenuChars(label);
    _displayNewButton.setToolTipText(label);

    _navFrame = null;
    _navDialog = null;
    // Must come after _displayNewButton is created, because this call enables or disables that
    // button.
    _setDialogState(false); // we are initially a frame version
    _frameListener = new FrameNavigatorPanelHider();
    _dialogListener = new DialogNavigatorPanelHider();

    // The tab panel starts as null and is set later, when a tab panel is selected in the choice
    // combo.
    _navPanel = new SimpleNavigatorPanel(null, 
                                         _menuBar,
                                         _toolBar);

    _hasDockedTopicPanel = false;
    _dockedPanel = null;

    _manager = null;

    _splitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    _splitter.setLeftComponent(_navPanel);
    _preferredDividerSize = _splitter.getDividerSize();
    // The divider is hidden until a topic panel is docked. Its original size is kept in
    // _preferredDividerSize so that dockTopicPanel can restore it.
    _splitter.setDividerSize(0);
    this.add(_splitter, BorderLayout.CENTER);
  }

  /** 
   * This method is used to provide a window (as a JFrame) that can contain
   * this NavigatorPanel as a JPanel.  The NavigatorWindow is set to not 
   * be visible.  If a JFrame version of the NavigatorWindow is needed,
   * this method is invoked and returns it.  This method will also cache 
   * the JFrame version of the NavigatorWindow for future calls.
   * @return the window as a JFrame.
   */
  public JFrame createNavigatorFrame()
  {
    // Frame and dialog are exclusive. A Swing component has only one parent, so putting this panel
    // in a new frame takes it out of the dialog anyway, and the dialog is disposed first.
    if (_navDialog != null)
    {
      disposeNavigatorDialog();
    }

    if (_navFrame == null)
    {
      _navFrame =  new JFrame();
      WindowUtils.registerWindow(_navFrame);
      if(ImageLoader.getIconImage() != null)
        _navFrame.setIconImage(ImageLoader.getIconImage());
      _navFrame.getContentPane().setLayout(new BorderLayout());
      // Adding this panel to the content pane takes it out of any previous container.
      _navFrame.getContentPane().add(this, BorderLayout.CENTER);
      _navFrame.addWindowListener(_frameListener);
      _navFrame.setTitle(_defaultTitle);

      // Set the position and size here
      if(_navigatorWindowBounds == null)
      {
	ResourceBundle bundle = ResourceBundle.getBundle(
	  "oracle.help.resource.Defaults",
	  StaticLocaleContext.getLocale());
	int width = Integer.parseInt(bundle.getString("navigator.width"));
	int height = Integer.parseInt(bundle.getString("navigator.height"));
	_navFrame.setSize(width, height);

	// The following code will keep the NavigatorWindow centered when
	// it will be displayed with the topic.
	int topicWidth = Integer.parseInt(bundle.getString("topicwin.width"));
	Integer.parseInt(bundle.getString("topicwin.height"));
	// x places the navigator so that it and a topic window of topicWidth, with 20 pixels between
	// them, are centered together. For example, a 1280 screen, width 300 and topicWidth 600 give
	// (1280 - 920) / 2 = 180. A negative result falls back to 20.
	int x = (_navFrame.getToolkit().getScreenSize().width - (width + 20 +
						       topicWidth))/2;
	if (x < 0)
	  x = 20;
	// centerWindow supplies the vertical position, and only x is then overridden.
	WindowUtils.centerWindow(_navFrame);
	_navFrame.setLocation(x, _navFrame.getLocation().y);
      }
      else
	_navFrame.setBounds(_navigatorWindowBounds);
    }

    return _navFrame;
  }

  /** 
   * This method is used to provide a window (as a JDialog) that can contain
   * this NavigatorPanel as a JPanel.  The NavigatorWindow is set to not 
   * be visible.  If a JDialog version of the NavigatorWindow is needed,
   * this method is invoked and returns it.  This method will also cache 
   * the JDialog version of the NavigatorWindow for future calls.
   * @param parent the Dialog to use as the parent of the new JDialog
   * @return the window as a JDialog.
   */
  public JDialog createNavigatorDialog(Dialog parent)
  {
    if (_navFrame != null)
    {
      disposeNavigatorFrame();
    }
    // A JDialog's owner is fixed when it is built. A request for a different parent therefore
    // disposes the cached dialog and builds a new one.
    if ((_navDialog != null) &&
        (_navDialog.getParent() != parent))
    {
      disposeNavigatorDialog();
    }

    if (_navDialog ==  null)
    {
      _navDialog = new JDialog(parent);
      WindowUtils.registerWindow(_navDialog);
      _navDialog.getContentPane().setLayout(new BorderLayout());
      _navDialog.getContentPane().add(this, BorderLayout.CENTER);
      // The dialog reacts to being hidden rather than to window closing, so any hide goes through
      // hideNavigatorWindow.
      _navDialog.addComponentListener(_dialogListener);
      _navDialog.setTitle(_defaultTitle);

      // Set the position and size here
      if(_navigatorWindowBounds == null)
      {
	ResourceBundle bundle = ResourceBundle.getBundle(
	  "oracle.help.resource.Defaults",
	  StaticLocaleContext.getLocale());
	int width = Integer.parseInt(bundle.getString("navigator.width"));
	int height = Integer.parseInt(bundle.getString("navigator.height"));
	_navDialog.setSize(width, height);

	// The following code will keep the NavigatorWindow centered when
	// it will be displayed with the topic.
	int topicWidth = Integer.parseInt(bundle.getString("topicwin.width"));
	Integer.parseInt(bundle.getString("topicwin.height"));
	// Same placement as the frame: for example, a 1280 screen, width 300 and topicWidth 600 give x
	// = 180, and negative values become 20.
	int x = (_navDialog.getToolkit().getScreenSize().width - (width + 20 +
						       topicWidth))/2;
	if (x < 0)
	  x = 20;
	WindowUtils.centerWindow(_navDialog);
	_navDialog.setLocation(x, _navDialog.getLocation().y);
      }
      else
	_navDialog.setBounds(_navigatorWindowBounds);
    }

    return _navDialog;
  }

  /**
   * Use this method to get access to the current Window in which the 
   * NavigatorPanel is displayed.  
   * @return NavigatorWindow in which this NavigatorPanel is displayed
   */
  public Window getCurrentNavigatorWindow()
  {
    Window current = null;

    if (_navFrame != null)
      current = _navFrame;
    else 
      if (_navDialog != null)
        current = _navDialog;

    return current;
  }

  /** 
   * Sets the WindowManager associated with this NavigatorPanel. This is
   * needed to allow menu items to cause actions through the WindowManager.
   */
  public void setWindowManager(WindowManager manager)
  {
    _manager = manager;
  }

  /**
   * Returns the WindowManager associated with this NavigatorPanel.
   * If the NavigatorWindow is managed by a WindowManager. Otherwise
   * null is returned.
   * @return window manager or null.
   */
  public WindowManager getWindowManager()
  {
    return _manager;
  }

  /**
   * Adds a NavigatorTabPanel component to this NavigatorWindow.
   * @param panel The NavigatorTabPanel
   * @param tabLabel The label to be used for the NavigatorTabPanel.
   * It is good practice to have the tabLabel match the same
   * label used to insert the Navigator tabs in the NavigatorTabPanel.
   */
  public void addNavigatorTabPanel(NavigatorTabPanel panel, String tabLabel)
  {
    if (panel != null)
    {
      _tabPanelModel.addNavigatorTabPanel(panel, tabLabel);
      panel.addActiveNavigatorListener(this);
    }

    int size = _tabPanelModel.getSize();
    // The choice combo and its separator are shown only while more than one tab panel exists, and
    // they are inserted once, relative to the Display button.
    if (size > 1)
    {
      if (_choiceAdded == false)
      {
        _toolBar.addItem(_tabPanelChoice, _displayButton);
        _toolBar.addItem(_choiceSeparator, _displayButton);
        _choiceAdded = true;
      }
    }
    else if (size == 1)
    {
      // The first panel added becomes the combo's selection, so the item listener can make it the
      // active panel.
      _tabPanelChoice.setSelectedIndex(0);
    }
  }

  /**
   * Removes a NavigatorTabPanel component from this NavigatorWindow.
   */
  public void removeNavigatorTabPanel(NavigatorTabPanel panel)
  {
    if (panel != null)
    {
      _tabPanelModel.removeNavigatorTabPanel(panel);
      panel.removeActiveNavigatorListener(this);
    }

    int size = _tabPanelModel.getSize();
    // Dropping to one panel or none removes the choice combo and separator again.
    if (size <= 1)
    {
      if (_choiceAdded == true)
      {
        _toolBar.removeItem(_tabPanelChoice);
        _toolBar.removeItem(_choiceSeparator);
        _choiceAdded = false;
      }
    }
    // Runs after removal. If the removed panel was the active one, the selection moves to the
    // first remaining entry.
    if (panel == this.getActiveNavigatorTabPanel())
    {
      if (size > 0)
        _tabPanelChoice.setSelectedIndex(0);
      else
        _choiceListener._selectImpl(-1);
    }
  }

  /**
   * Adds a NavigatorListener to hear about user activities on this
   * NavigatorWindow.
   */
  public void addNavigatorWindowListener(NavigatorListener listener)
  {
    if (listener != null)
    {
      _listeners.addListener(listener);
    }
  }

  /**
   * Removes a NavigatorListener.
   */
  public void removeNavigatorWindowListener(NavigatorListener listener)
  {
    if (listener != null)
    {
      _listeners.removeListener(listener);
    }
  }

  /**
   * Returns the active NavigatorTabPanel being displayed within
   * this NavigatorWindow.
   * @return The NavigatorTabPanel currently displayed, or null
   * if no NavigatorTabPanel has been added to this NavigatorWindow.
   */
  public NavigatorTabPanel getActiveNavigatorTabPanel()
  {
    // The active panel is whatever the item listener last recorded. It is null until a SELECTED
    // event has reached it, not necessarily the combo's current item.
    return _choiceListener.getActiveNavigatorTabPanel();
  }

  /**
   * Returns an array of the NavigatorTabPanels contained within this
   * NavigatorWindow.
   * @return The NavigatorTabPanels installed in this NavigatorWindow, or 
   * null if no NavigatorTabPanels have been added to this NavigatorWindow.
   */
  public NavigatorTabPanel[] getAllNavigatorTabPanels()
  {
    NavigatorTabPanel retval[] = null;

    Vector panels = _tabPanelModel.getAllNavigatorTabPanels();
    // The model always returns a Vector, so the result is an empty array when nothing was added.
    if (panels != null)
    {
      retval = new NavigatorTabPanel[panels.size()];
      panels.copyInto(retval);
    }

    return retval;
  }

  /**
   * This method returns the active (visible) Navigator.
   * @return The visible Navigator, or null if no Navigator is visible.
   */
  public Navigator getActiveNavigator()
  {
    Navigator nav = null;
    NavigatorTabPanel panel = getActiveNavigatorTabPanel();
    if (panel != null)
    {
      nav = panel.getActiveNavigator();
    }
    return nav;
  }

  /**
   * This method is used to bring a given Navigator to prominence within the
   * NavigatorWindow.  In other words, it should set the selection to
   * show the given Navigator in the GUI.
   */
  public void setActiveNavigator(Navigator nav)
  {
    if (nav != null)
    {
      Vector panels = _tabPanelModel.getAllNavigatorTabPanels();
      NavigatorTabPanel tabPanel = null;

      // Index i matches the combo index because both come from the same model order. Navigators
      // are compared by identity.
      for(int i = 0; i < panels.size(); i++) 
      {
        tabPanel = (NavigatorTabPanel)panels.elementAt(i);
        if(tabPanel != null)
        {
          // Determine if the Navigator is in this Navigator tab panel
          Navigator panelNavs[] =  tabPanel.getNavigators();
          if (panelNavs != null)
          {
            for (int j = 0; j < panelNavs.length; j++)
            {
              Navigator currNav = panelNavs[j];
              if (nav == currNav)
              {
                // The Navigator has been found in this sub panel. So
                // select the subpanel and set the selection to be the 
                // Navigator.  
                _tabPanelChoice.setSelectedIndex(i);
                tabPanel.setSelectedComponent(currNav);
                return;
              }
            }
          }
        }
      }
    }
  }

  /**
   * This method is used to bring a given NavigatorTabPanel to prominence 
   * within the NavigatorWindow.  In other words, it should set the selection
   * to show the given NavigatorTabPanel in the GUI.
   */
  public void setActiveNavigatorTabPanel(NavigatorTabPanel panel)
  {
    if (panel != null)
    {
      NavigatorTabPanel tmpPanel = null;
      Vector panels = _tabPanelModel.getAllNavigatorTabPanels();
      for(int i = 0; i < panels.size(); i++) 
      {
        tmpPanel = (NavigatorTabPanel)panels.elementAt(i);
        if(tmpPanel == panel)
        {
          _tabPanelChoice.setSelectedIndex(i);
          return;
        }
      }
    }
    // If we never found the panel that was passed in. We should
    // default to the first NavigatorTabPanel
    _tabPanelChoice.setSelectedIndex(0);
  }

  /**
   * This method returns an array of Navigators. All Navigators from
   * all NavigatorTabPanels are returned in a single array.
   * @return Array of Navigator components, or null if no Navigators have
   * been added.  
   */
  public Navigator[] getAllNavigators()
  {
    Navigator nav[] = null;

    Vector navs = _tabPanelModel.getAllNavigators();
    if (navs != null)
    {
      nav = new Navigator[navs.size()];
      navs.copyInto(nav);
    }

    return nav;
  }

  /**
   * Use the URL passed in to select a Topic in all installed Navigators that
   * support the concept of a "selected topic."  This is used to synchronize
   * the Navigator to show/select the currently displayed topic in these
   * Navigators.  Not all Navigators will necessarily support this, in which
   * case they will ignore the request. The TOC Navigator is an example of
   * a Navigator that supports this operation.  
   * @param url - The URL that should be synchronized with in the Navigator.
   */
  public void synchronizeNavigators(URL url)
  {
    if (url != null)
    {
      Vector navigators =  _tabPanelModel.getAllNavigators();
      if (navigators != null)
      {
        for (int i = 0; i < navigators.size(); i++)
        {
          Navigator nav = (Navigator) navigators.elementAt(i);
          // Only TOCNavigator instances take part; other navigators are skipped.
          if (nav instanceof TOCNavigator)
          {
            TOCNavigator tocNav = (TOCNavigator) nav;
	    tocNav.selectMatchingTopic(url);
          }
        }
      }
    }    
  }

  /**
   * This convenience method is used to set the topic used when a
   * user invokes the Help on Help menu item.  If null is set,
   * hides this menu item (it will remain hidden while the
   * topic is null).
   */
  public void setHelpOnHelpTopic(Topic topic)
  {
    _helpOnHelpTopic = null;
    // A topic without a target counts as no topic, so the Help on Help item is hidden.
    if ((topic != null)  && topic.hasTarget())
      _helpOnHelpTopic = topic;

    // If the topic is null(since we may have been passed a topic that
    // only had a title), then hide the menu item, if it exists.
    if(_helpOnHelpTopic == null)
      _menuBar.setHelpOnHelpVisible(false);
    else
      _menuBar.setHelpOnHelpVisible(true);
  }

  /**
   * This method will dock this NavigatorPanel with a given DefaultTopicPanel
   * into the NavigatorWindow.
   * @param panel The DefaultTopicPanel to be docked.
   */
  public void dockTopicPanel(DefaultTopicPanel panel)
  {
    Window window = this.getCurrentNavigatorWindow();

    // Docking needs an existing frame or dialog. Without one, or with a null panel, nothing
    // changes.
    if ((panel != null) &&  (window != null))
    {
      // If there is a currently docked TopicPanel, kill it, first.
      if (this.hasDockedTopicPanel())
        undockTopicPanel();

      // getSize returns new Dimension objects, so filling in zero fields below does not change the
      // components themselves.
      Dimension windowSize = window.getSize();
      Dimension navSize = _navPanel.getSize();
      Dimension panelSize = panel.getSize();

      // A missing bundle key or an unparsable number is swallowed here. Any zero sizes stay zero
      // and docking goes on with them.
      try
      {
        ResourceBundle bundle = ResourceBundle.getBundle(
          "oracle.help.resource.Defaults", StaticLocaleContext.getLocale());

        int topicWidth = Integer.parseInt(bundle.getString("topicwin.width"));
        int topicHeight = Integer.parseInt(bundle.getString("topicwin.height"));

        // Since the window has not been yet packed() or sized, we need
        // to either get the size from the panel itself, or get the default
        // size from the bundle.
        if (navSize.width == 0)
          navSize.width = windowSize.width - 8;
        if (navSize.height == 0)
          navSize.height = windowSize.height - 27;

        if (panelSize.width == 0)
          panelSize.width = topicWidth - 8;
        if (panelSize.height == 0)
          panelSize.height = topicHeight - 27;
      }
      catch(Exception e)
      {
      }  

      _splitter.setDividerSize(_preferredDividerSize);
      _splitter.setRightComponent(panel);
      _dockedPanel = panel;
      _hasDockedTopicPanel = true;

      // This is the default size we want initially (for simpleNavigator layout)

      int width = windowSize.width + _preferredDividerSize + panelSize.width;
      // Worked example: a 300x500 window, a divider of 5 and a 592x573 topic panel give a 897-wide
      // window. The height is 573 + (500 - 473) = 600, or the old window height if that is larger.
      int height =  panelSize.height + (windowSize.height - navSize.height);

      // height of entire window should be at least as high as left side
      if (windowSize.height > height)
        height = windowSize.height;

      // The window is resized and validated before the divider is placed. The divider goes at
      // navSize.width+1, for example 293 for a 292-wide navigator side, so the left side keeps its
      // width and the docked panel gets the extra space.
      window.setSize(width, height);
      window.validate();

      // divider location *must* come after window resizing and validation
      _splitter.setDividerLocation(navSize.width+1);
      // Must run after _dockedPanel is set, because setDockedState(true) takes the Go menu from
      // the docked panel.
      _menuBar.setDockedState(true);
    }
  }

  /**
   * If there is a docked DefaultTopicPanel in this NavigatorPanel, then
   * this method will undock it.  This method will return
   * null if there is no docked panel.
   * @return docked DefaultTopicPanel or null.
   */
  public DefaultTopicPanel undockTopicPanel()
  {
    // Captured before the field is cleared. It is null when nothing is docked.
    DefaultTopicPanel panel = _dockedPanel;

    if (this.hasDockedTopicPanel())
    {
      // The size is read before removal, so the window can shrink by exactly the panel plus the
      // divider. For example, 897 - (592 + 5) = 300.
      Dimension panelSize = _dockedPanel.getSize();

      _splitter.remove(_dockedPanel);
      _splitter.setDividerSize(0);
      Window window = this.getCurrentNavigatorWindow();

      if (window != null)
      {
        Dimension windowSize = window.getSize();
        window.setSize(windowSize.width - (panelSize.width +
                                   _preferredDividerSize), windowSize.height);

        window.validate();
      }
      _dockedPanel = null;
      _hasDockedTopicPanel = false;
      _menuBar.setDockedState(false);
    }

    return panel;
  }

  /**
   * Determines if this NavigatorPanel currently contains a valid 
   * docked TopicPanel.
   * @return true if the NavigatorPanel has a docked TopicPanel, otherwise
   * false.
   */
  public boolean hasDockedTopicPanel()
  {
    return _hasDockedTopicPanel;
  }

  /** 
   * This method will hide the current NavigatorWindow.  If the 
   * NavigatorWindow is managed by a WindowManager, this method will inform
   * the WindowManager to perform its necessary cleanup for help windows.
   */
  public void hideNavigatorWindow()
  {
    Window window = getCurrentNavigatorWindow();

    // Only a visible window is hidden. The WindowManager is told in any case.
    if ((window != null) &&
        (window.isVisible()))
        window.setVisible(false);
    if (_manager != null)
    {
      _manager.hideNavigatorWindow();
    }
  }

  /**
   * (Internal) Action Handler.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e != null)
    {
      Navigator nav =  this.getActiveNavigator();
      if (nav != null)
      {
        Topic topicToDisplay =  nav.getCurrentSelection();
        if (topicToDisplay != null)
        {
          // Event id 2001 activates the topic; the last argument selects
          // the current (1) or a new (2) topic window.
          if (e.getSource() == _displayButton)
          {
            _fireNavigatorEvent(new NavigatorEvent(this, 
                                    2001,
                                    topicToDisplay,
                                    1));
          }
          else
            if (e.getSource() == _displayNewButton)
            {
              _fireNavigatorEvent(new NavigatorEvent(this,
                                      2001,
                                      topicToDisplay,
                                      2));
            }
        }
      }
    }
  }

  /**
   * (Internal) NavigatorListener interface.
   * Notification that a topic has been selected.
   */
  public void topicSelected(NavigatorEvent e)
  {
    // Only events from the active tab panel or its active navigator are passed on. Events from
    // panels not currently shown are dropped.
    if ((e != null) &&
        ((e.getSource() == this.getActiveNavigatorTabPanel()) ||
         (e.getSource() == this.getActiveNavigator())))
    {
      _fireNavigatorEvent(e);
    }
  }

  /**
   * (Internal) NavigatorListener interface.
   * Notification that a topic has been activated.
   */
  public void topicActivated(NavigatorEvent e)
  {
    if ((e != null) &&
        ((e.getSource() == this.getActiveNavigatorTabPanel()) ||
         (e.getSource() == this.getActiveNavigator())))
    {
      _fireNavigatorEvent(e);
    }
  }


  /**
   * Finalize the NavigatorPanel and cleanup resources.
   */
  public void dispose()
  {
    if (_navFrame != null)
    {
      disposeNavigatorFrame();
    }
    if (_navDialog != null)
    {
      disposeNavigatorDialog();
    }

    // After dispose most fields are null, so this panel cannot be reused; further calls would
    // fail.
    this.removeNavigatorWindowListener(_toolBar);
    _dialogListener = null;
    _frameListener = null;

    _tabPanelChoice.removeItemListener(_choiceListener); 
    _tabPanelChoice.removeAll();
    _tabPanelChoice = null;
    _choiceListener = null;
    _choiceSeparator = null;
    _tabPanelModel = null;
    _activeTabPanel = null;
    _defaultTitle = null;
    _listeners = null;
    _menuBar.removeAll();
    _menuBar = null;
    _toolBar.removeAll();
    _toolBar = null;
    _navPanel.removeAll();
    _navPanel = null;
    _dockedPanel = null;
    _splitter.removeAll();
    _splitter = null;
    _manager = null;
    super.removeAll();
  }

  /**
   * This method is used to dispose a NavigatorWindow, if one is open.
   */
  public void disposeNavigatorFrame()
  {
    if (_navFrame != null)
    {
      // Detached before hiding so disposal does not run the closing handler.
      _navFrame.removeWindowListener(_frameListener);
      _navFrame.setVisible(false);
      // Bounds are saved before disposal, so the next createNavigatorFrame or
      // createNavigatorDialog reuses this size and position instead of the bundle defaults.
      _navigatorWindowBounds = _navFrame.getBounds();
      _navFrame.remove(this);
      WindowUtils.unregisterWindow(_navFrame);
      _navFrame.dispose();
      _navFrame = null;
    }
  }

  /**
   * This method is used to dispose a NavigatorDialog, if one is open.
   */
  public void disposeNavigatorDialog()
  {
    if (_navDialog != null)
    {
      // The listener is removed before hiding. Otherwise setVisible(false) would raise
      // componentHidden, and that would call hideNavigatorWindow and the WindowManager during
      // disposal.
      _navDialog.removeComponentListener(_dialogListener);
      _navDialog.setVisible(false);
      // Saved so the next window opens with these bounds.
      _navigatorWindowBounds = _navDialog.getBounds();
      _navDialog.remove(this);
      WindowUtils.unregisterWindow(_navDialog);
      _navDialog.dispose();
      _navDialog = null;
    }
  }

  /**
   * This method sets whether this Navigator Panel is in dialog 
   * or frame state.  If the state is Dialog state, then the
   * Display New Window button will be disabled.
   * @param dialogState if true, use as dialog, otherwise in
   * window state.
   */
  private void _setDialogState(boolean dialogState)
  {
    _inDialogState = dialogState;

    // If in dialog state, enable/disable various menu items and buttons.
    if (_inDialogState)
    {
      // In dialog state the Display New button is disabled outright, not tied to the selection.
      _toolBar.enableItemBasedOnSelection(false, _displayNewButton);
      _displayNewButton.setEnabled(false);
    }
    else
      _toolBar.enableItemBasedOnSelection(true, _displayNewButton);
  }

  private void _fireNavigatorEvent(NavigatorEvent e)
  {
    Enumeration listeners = _listeners.getListeners();
    if (listeners != null)
    {
      while (listeners.hasMoreElements())
      {
        NavigatorListener listener = (NavigatorListener)
                                                 listeners.nextElement();
        // Event id 2000 is a selection; anything else is an activation.
        if (e.getID() == 2000)
          listener.topicSelected(e);
        else
          listener.topicActivated(e);
      }
    }
  }

  /**
   * Class used to override default window closing for frames.
   */
  private class FrameNavigatorPanelHider extends WindowAdapter
  {
    public FrameNavigatorPanelHider()
    {
    }

    /**
     * Closing the frame hides it instead of disposing it, and the WindowManager is informed.
     */
    public void windowClosing(WindowEvent e)
    {
      // Default will cause notification to the WindowManager for
      // cleanup of help windows.
      hideNavigatorWindow();
    }
  }

  /**
   * Class used to override default window closing for dialogs.
   */
  private class DialogNavigatorPanelHider extends ComponentAdapter
  {
    public DialogNavigatorPanelHider()
    {
    }

    public void componentHidden(ComponentEvent e)
    {
      // componentHidden fires for any hide of the dialog. The closing handling runs only if that
      // dialog is still the current window.
      if (e.getComponent() == getCurrentNavigatorWindow())
      {
        // Default will cause notification to the WindowManager for
        // cleanup of help windows.
        hideNavigatorWindow();
      }
    }
  }

  /**
   * The menu bar for the DefaultNavigatorPanel
   */
  private class NavigatorWindowMenuBar extends JMenuBar
    implements ActionListener, PopupMenuListener
  {
    /**
     * Starts with File, View and Help. Go and Tools appear only while a topic panel is docked.
     */
    public NavigatorWindowMenuBar()
    {
      _initMenuBar();
    }

    public void actionPerformed(ActionEvent e)
    {
      // Events fired from this menu bar carry the menu bar, not the DefaultNavigatorPanel, as
      // their source.
      NavigatorTabPanel selectedNavigatorTab = getActiveNavigatorTabPanel();
      Navigator nav = getActiveNavigator();
      Topic topicToDisplay = null;
      if (nav != null)
        topicToDisplay = nav.getCurrentSelection();

      if (e.getSource() == _displayItem)
      {
        if (topicToDisplay != null)
        {
          _fireNavigatorEvent(new NavigatorEvent(this, 
                                  2001,
                                  topicToDisplay, 
                                  1));
        }
      }
      else
        if (e.getSource() == _displayNewItem)
        {
          if (topicToDisplay != null)
          {
            _fireNavigatorEvent(new NavigatorEvent(this,
                                    2001,
                                    topicToDisplay,
                                    2));
          }
        }
        else
          if (e.getSource() == _printTopicItem)
          {
            if (_dockedPanel != null)
            {
              _dockedPanel.printDisplayedTopic();
            }
          }
          else
            if (e.getSource() == _printTreeItem)
            {
              if ((nav != null) &&
                  (nav instanceof TOCNavigator))
              {
                 ((TOCNavigator) getActiveNavigator()).printNavigator();
              }
            }
            else
              if (e.getSource() == _printMultipleTopicsItem)
              {
                if ((nav != null) &&
                    (nav instanceof TOCNavigator))
                {
                  TopicTreeNode rootNode = ((TOCNavigator)
                                   getActiveNavigator()).getCurrentSelectionNode();
                  if ((rootNode != null) &&
                      (_manager != null))
                  {
                    // Printing a subtree needs a WindowManager. Without one, or with no selected
                    // node, nothing happens.
                    _manager.printTopics(rootNode.getAllTopicsInSubTree());
                  }
                }
              }
              else
                if (e.getSource() == _closeItem)
                {
                  hideNavigatorWindow();
                }
                else
                  if (e.getSource() == _exitItem)
                  {
                    // Exit hides every help window through the manager. Without a manager only
                    // this window is hidden.
                    if (_manager != null)
                    {
                      _manager.hideAllWindows();
                    }
                    else
                    {
                      hideNavigatorWindow();
                    }
                  }
                  else
                    if (e.getSource() == _aboutItem)
                    {
                      AboutBox ab = new AboutBox(WindowUtils.parentFrame(this));
                      ab.setVisible(true);
                    }
                    else
                      if (e.getSource() == _undockItem)
                      {
                        if (_dockedPanel != null)
                        {
                          _dockedPanel.undockTopicPanel();
                        }
                      }
                      else
                        if (e.getSource() == _findItem)
                        {
                          // The Tools menu is only on the menu bar while a panel is docked, as
                          // arranged by setDockedState. The Tools actions below rely on that.
                          _dockedPanel.runFindDialog();
                        }
                        else
                          if (e.getSource() == _helpOnHelpItem)
                          {
                            // Help on Help always opens in a new topic window (2).
                            if (_helpOnHelpTopic != null)
                            {
                              _fireNavigatorEvent(new NavigatorEvent(this,
                                                        2001,
                                                        _helpOnHelpTopic, 
                                                        2));
                            }
                          }
                          else
                            if (VIEW_SELECT.equals(e.getActionCommand()))
                            {
                              // The tab is matched by its title text, and the first tab with an
                              // equal title is selected.
                              JMenuItem item = (JMenuItem) e.getSource();
                              if (selectedNavigatorTab != null)
                              {
                                for (int i = 0; i < selectedNavigatorTab.getTabCount(); i++)
                                {
                                  String tabName = selectedNavigatorTab.getTitleAt(i);
                                  if ((tabName != null) &&
                                      (tabName.equals(item.getText())))
                                  {
                                    selectedNavigatorTab.setSelectedIndex(i);
                                    break;
                                  }
                                }
                              }
                            }
                            else
                              if (e.getSource() == _copyItem)
                              {
                                _dockedPanel.copySelectedText();
                              }
                              else
                                if (e.getSource() == _increaseItem)
                                {
                                  _dockedPanel.increaseFontSize();
                                }
                                else
                                  if (e.getSource() == _decreaseItem)
                                  {
                                    _dockedPanel.decreaseFontSize();
                                  }
                                  else
                                    if (e.getSource() == _selectAllItem)
                                    {
                                      _dockedPanel.selectAll();
                                    }
                                    else
                                      if (e.getSource() == _addFavoriteItem)
                                      {
                                        _dockedPanel.addFavoriteItem();
                                      }
    }

    /**
     * Listener for selection of the popup menu.
     */
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
      NavigatorTabPanel selectedNavigatorTab = getActiveNavigatorTabPanel();
      Navigator nav = getActiveNavigator();
      boolean tocNavigator = false;
      boolean selected = false;
      boolean hasTarget = false;

      if (nav != null)
      {
        if (nav instanceof TOCNavigator)
          tocNavigator = true;

        Topic topicToDisplay =  nav.getCurrentSelection();
        if (topicToDisplay != null)
        {
          selected = true;
          if (topicToDisplay.hasTarget())
            hasTarget = true;
        }
      }

      if (e.getSource() == _fileSubMenu)
      {
        _displayItem.setEnabled(hasTarget);
        // Display New stays disabled in dialog state, even with a target selected.
        _displayNewItem.setEnabled(hasTarget && (!_inDialogState));
        _printTreeItem.setEnabled(tocNavigator);
        _printMultipleTopicsItem.setEnabled(tocNavigator && selected);
      }

      if (e.getSource() == _viewSubMenu)
      {
        // The View menu is rebuilt each time it opens from the active tab panel's tabs. A fresh
        // ButtonGroup is used, so the old items leave with removeAll. Tabs with a null title are
        // skipped.
        _viewTabGroup = new ButtonGroup();
        _viewMenu.removeAll();
        if (selectedNavigatorTab != null)
        {
          for (int i = 0; i < selectedNavigatorTab.getTabCount(); i++)
          {
            String tabName = selectedNavigatorTab.getTitleAt(i);
            boolean selectedTab = (selectedNavigatorTab.getSelectedIndex() == i);
            if (tabName != null)
            {
              JRadioButtonMenuItem item = new JRadioButtonMenuItem(tabName, selectedTab);
              _viewTabGroup.add(item);
              item.setActionCommand(VIEW_SELECT);
              item.addActionListener(this);
              _viewMenu.add(item);
            }
          }
        }
      }
      else
        if (e.getSource() == _toolsSubMenu)
        {
          // Reached only through the Tools menu, which exists on the bar only while docked. An
          // empty or null selection disables Copy.
          String selectedText = _dockedPanel.getSelectedText();
          _copyItem.setEnabled((selectedText != null) &&
                               (!"".equals(selectedText)));
        }
    }

    /**
     * Listener for selection of the popup menu.
     */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
    }

    /**
     * Listener for selection of the popup menu.
     */
    public void popupMenuCanceled(PopupMenuEvent e)
    {
    }


    public void setDockedState(boolean state)
    {
      if (state == true)
      {
        // Help is taken off and re-added after Go and Tools, so the order stays File, View, Go,
        // Tools, Help.
        _sharedGoMenu = _dockedPanel._getGoMenu();
        this.remove(_helpMenu);
        this.add(_sharedGoMenu);
        _toolsMenu.removeAll();
        // The Tools items are rearranged on every dock. Undock is offered only in frame state.
        if (_inDialogState == false)
          _toolsMenu.add(_undockItem);
        _toolsMenu.add(_copyItem);
        _toolsMenu.add(_selectAllItem);
        _toolsMenu.add(_findItem);
        _toolsMenu.add(_fontSizeMenu);
        // Add to Favorites appears only when a WindowManager is set and that
        // manager has a favorites model.
        if ((_manager != null) && (_manager.getFavoritesModel() != null))
        {
          _toolsMenu.addSeparator(); 
          _toolsMenu.add(_addFavoriteItem);
        }
        this.add(_toolsMenu);
        this.add(_helpMenu);

        // Add the Print Topic menu item
        int i = 0; 
        // Print Topic goes right after Print Tree. With the standard File menu that is index 4,
        // just before Print Multiple Topics.
        for(; i < _fileMenu.getItemCount(); i++)
        {
          JMenuItem item = _fileMenu.getItem(i);
          if(item == _printTreeItem)
          {
            break;
          }
        }
        _fileMenu.insert(_printTopicItem, i+1);

      }
      else
      {
        // Undocking removes Go and Tools. Help stays where it was and remains last.
        this.remove(_sharedGoMenu);
        this.remove(_toolsMenu);

        _fileMenu.remove(_printTopicItem);

      }
      this.validate();
    }

    public void setHelpOnHelpVisible(boolean vis)
    {
      if(vis)
      {
        // Inserted only if the item is not already in a menu. It then becomes the first Help
        // entry, ahead of About.
        if(_helpOnHelpItem.getParent() == null)
        {
          _helpMenu.insert(_helpOnHelpItem, 0);
        }
      }
      else
      {
        if(_helpOnHelpItem.getParent() == _helpMenu)
          _helpMenu.remove(_helpOnHelpItem);
      }
    }

    private void _initMenuBar()
    {
      this.add(_createFileMenu());
      this.add(_createViewMenu());
      this.add(_createHelpMenu());
      // Built but not added to the bar; setDockedState(true) adds it.
      _createToolsMenu();
      _sharedGoMenu = null;
    }

    private JMenu _createFileMenu()
    {
      _fileMenu = new JMenu();
      _fileSubMenu = _fileMenu.getPopupMenu();
      _fileSubMenu.addPopupMenuListener(this);
      MenuUtils.setMenuLabelAndAccelerator(_fileMenu,
                          "menu.File", false);

      // file item
      _displayItem = MenuUtils.createItem("menu.Display", false);
      _displayItem.addActionListener(this);
      _fileMenu.add(_displayItem);

      // file item
      _displayNewItem = MenuUtils.createItem("menu.Display_New", false);
      _displayNewItem.addActionListener(this);
      _fileMenu.add(_displayNewItem);
      _fileMenu.addSeparator();

      _printTreeItem = MenuUtils.createItem("menu.PrintTree", false);
      _printTreeItem.addActionListener(this);
      _fileMenu.add(_printTreeItem);
      // Not added here; setDockedState inserts and removes it as docking changes.
      _printTopicItem = MenuUtils.createItem("menu.PrintTopic", false);
      _printTopicItem.addActionListener(this);
      _printMultipleTopicsItem = MenuUtils.createItem("menu.PrintTopics", false);
      _printMultipleTopicsItem.addActionListener(this);
      _fileMenu.add(_printMultipleTopicsItem);
      _fileMenu.addSeparator();

      // file item
      _closeItem = MenuUtils.createItem("menu.Close", false);
      _closeItem.addActionListener(this);
      _fileMenu.add(_closeItem);

      // File item
      _exitItem = MenuUtils.createItem("menu.Exit", false);
      _exitItem.addActionListener(this);
      _fileMenu.add(_exitItem);

      _fileMenu.setEnabled(true);

      return _fileMenu;
    }

    private JMenu _createViewMenu()
    {
      _viewMenu = new JMenu();
      _viewSubMenu = _viewMenu.getPopupMenu();
      _viewSubMenu.addPopupMenuListener(this);

      MenuUtils.setMenuLabelAndAccelerator(_viewMenu, "menu.View",
				      false);
      _viewMenu.setEnabled(true);

      return _viewMenu;
    }

    private JMenu _createToolsMenu()
    {
      _toolsMenu = new JMenu();
      _toolsSubMenu = _toolsMenu.getPopupMenu();
      _toolsSubMenu.addPopupMenuListener(this);

      MenuUtils.setMenuLabelAndAccelerator(_toolsMenu, "menu.Tools",
				      false);

      _undockItem = MenuUtils.createItem("menu.Undock",
                                                 false);
      _undockItem.addActionListener(this);
      _toolsMenu.add(_undockItem);

      // The remaining items are arranged in the menu by setDockedState.
      ResourceBundle bundle = ResourceBundle.getBundle(MISC_RESOURCE_BUNDLE,
                                   StaticLocaleContext.getLocale());

      String copyStr = bundle.getString("edit.copy");
      _copyItem = MenuUtils.createItem(copyStr, 
                               MenuUtils.getMiscBundleKeyStroke("edit.copy"), false);
      _copyItem.addActionListener(this);

      String selectAllStr = bundle.getString("edit.selectAll");
      _selectAllItem = MenuUtils.createItem(selectAllStr,
                               MenuUtils.getMiscBundleKeyStroke("edit.selectAll"), false);
      _selectAllItem.addActionListener(this);

      // Sub menu
      _fontSizeMenu = new JMenu();
      String fontSizeStr = bundle.getString("edit.fontSize");
      MenuUtils.setMenuLabelAndAccelerator(_fontSizeMenu, fontSizeStr, null, false);

      String increaseStr =  bundle.getString("edit.increase");
      _increaseItem = MenuUtils.createItem(increaseStr,
                               MenuUtils.getMiscBundleKeyStroke("edit.increase"), false);
      _increaseItem.addActionListener(this);
      _fontSizeMenu.add(_increaseItem);

      String decreaseStr =  bundle.getString("edit.decrease");
      _decreaseItem = MenuUtils.createItem(decreaseStr,
                               MenuUtils.getMiscBundleKeyStroke("edit.decrease"), false);
      _decreaseItem.addActionListener(this);
      _fontSizeMenu.add(_decreaseItem);

      _findItem = MenuUtils.createItem("menu.Find", false);
      _findItem.addActionListener(this);
      _toolsMenu.add(_findItem);

      _optionsItem = MenuUtils.createItem("menu.Preferences", false);
      _optionsItem.addActionListener(this);

      String favoritesStr = bundle.getString("addfavoriteitem.addtofavoritesdot");
      _addFavoriteItem = MenuUtils.createItem(favoritesStr, 
                               MenuUtils.getMiscBundleKeyStroke("addfavoriteitem.addtofavoritesdot"), false);
      _addFavoriteItem.addActionListener(this);
      _toolsMenu.setEnabled(true);

      return _toolsMenu;
    }

    private JMenu _createHelpMenu()
    {
      // Create the about menu with appropriate items
      _helpMenu = new JMenu();
      MenuUtils.setMenuLabelAndAccelerator(_helpMenu, "menu.Help", false);

      _helpOnHelpItem = MenuUtils.createItem("menu.HelpOnHelp", false);
      _helpOnHelpItem.addActionListener(this);

      _aboutItem = MenuUtils.createItem("menu.About", false);
      _aboutItem.addActionListener(this);

      _helpMenu.add(_aboutItem);
      _helpMenu.setEnabled(true);

      return _helpMenu;
    }
  }
  
  /**
   * Records which tab panel is active whenever the choice combo reports a new selection.
   */
  private class TabPanelChoiceListener implements ItemListener
  {
    private NavigatorTabPanel _activeTabPanel;

    TabPanelChoiceListener() 
    {
      _activeTabPanel = null; 
    }

    /**
     * <strong>For Internal Use Only.</strong>
     * This method is called when an item is selected.
     *
     * @see ItemListener#itemStateChanged(ItemEvent)
     */
    public void itemStateChanged(ItemEvent ie)
    {
      if (ie != null)
      {
        // Only SELECTED changes are acted on, not the matching DESELECTED events.
        if (ie.getStateChange() == ItemEvent.SELECTED)
        {
          int index = _tabPanelChoice.getSelectedIndex();
          _selectImpl(index);
        }
      }
    }

    /**
     * Returns the currently selected NavigatorTabPanel.
     *
     * @return The selected NavigatorTabPanel, or null
     */
    public NavigatorTabPanel getActiveNavigatorTabPanel()
    {
      return _activeTabPanel; 
    }


    private void _selectImpl(int index)
    { 
      // getTabPanel yields null for an index out of range, such as -1. The SimpleNavigatorPanel is
      // then given null, and a selection event with a null topic is fired.
      _activeTabPanel = _tabPanelModel.getTabPanel(index);

      _navPanel.setTabPanel(_activeTabPanel);

      Navigator act = null;
      if(_activeTabPanel != null)
        act = _activeTabPanel.getActiveNavigator();

      // Fire a selection event at the NavigatorWindow level.
      if(act != null)
      {
        // Selection (id 2000) is reported with the tab panel's active navigator as the source,
        // carrying that navigator's current selection.
        _fireNavigatorEvent(new NavigatorEvent(act, 2000, act.getCurrentSelection()));
      }
      else
      {
        _fireNavigatorEvent(new NavigatorEvent(this, 2000, null));
      }
    } 
  }

  /**
   * Combo entries are TabPanelInfo wrappers, and their order gives the combo indexes.
   */
  private class TabPanelChoiceModel extends DefaultComboBoxModel
  {
    public TabPanelChoiceModel()
    {
    }

    /**
     * Any failure, for example an index out of range or -1, yields null instead of an exception.
     */
    public NavigatorTabPanel getTabPanel(int index)
    {
      NavigatorTabPanel panel = null;

      try 
      {
        TabPanelInfo info = (TabPanelInfo)getElementAt(index);
        if(info != null)
        {
          panel = info.tabPanel;
        }
      }
      catch(Exception e)
      {
        panel = null;
      }

      return panel;
    }

    public synchronized void addNavigatorTabPanel(NavigatorTabPanel panel, String label)
    {
      addElement(new TabPanelInfo(panel, label));
    }

    public synchronized void removeNavigatorTabPanel(NavigatorTabPanel panel)
    {
      // Walks backwards so that removing an element does not shift entries not yet visited. Every
      // entry holding the panel is removed, including duplicates.
      for(int i = getSize()-1; i >= 0; i--)
      {
        TabPanelInfo info = (TabPanelInfo)getElementAt(i);
        if(info.tabPanel == panel)
        {
          removeElement(info);
        }
      }
    }

    public synchronized Vector getAllNavigatorTabPanels()
    {
      Vector panels = new Vector();

      for(int i = 0; i < getSize(); i++)
      {
        TabPanelInfo info = (TabPanelInfo)getElementAt(i);
        if(info != null)
        {
          panels.addElement(info.tabPanel);
        }
      }

      return panels;
    }

    public synchronized Vector getAllNavigators()
    {
      Vector navigators = new Vector();

      for(int i = 0; i < getSize(); i++)
      {
        TabPanelInfo info = (TabPanelInfo)getElementAt(i);
        if(info.tabPanel != null)
        {
          // Navigators are flattened in tab panel order, then in each panel's own order.
          Navigator navs[] = info.tabPanel.getNavigators();
          if ((navs != null) &&
              (navs.length > 0))
          {
            for (int j = 0; j < navs.length; j++)
            {
              navigators.addElement(navs[j]);
            }
          }
        }
      }

      return navigators;
    }
    
    private class TabPanelInfo
    {
      public NavigatorTabPanel tabPanel = null;
      public String title = null;

      public TabPanelInfo(NavigatorTabPanel panel, String tabLabel)
      {
        tabPanel = panel;
        title = tabLabel;
      }

      /**
       * The combo shows each entry by its tab label.
       */
      public String toString()
      {
        return title;
      }
    }
  }

  private class MinimumSizedComboBox extends JComboBox
  {
    public MinimumSizedComboBox(ComboBoxModel model)
    {
      super(model);
    }

    /**
     * The maximum is capped at the preferred size, so the toolbar layout cannot stretch the combo
     * across the free space.
     */
    public Dimension getMaximumSize()
    {
      return getPreferredSize();
    }
  }
}

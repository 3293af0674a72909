/*
 * Manages the help system's windows: one navigator window plus a pool of topic panels, each shown
 * in its own frame or dialog, or a single panel docked inside the navigator. Panels move between a
 * working list and a cache: createTopicPanel reuses a cached panel or builds one around a new
 * instance of the HTML browser class, and reclaimTopicPanel returns it. Before any window is
 * created, _checkModalMode looks for a modal dialog above the active window. If one is found, help
 * windows are dialogs owned by it, otherwise frames, and switching between the two disposes the
 * windows of the old kind. A window tracker maps windows to panels, so activating a window or
 * changing its topic synchronizes the navigators with the shown URL on the event dispatch thread.
 */
package oracle.help;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.util.WindowUtils;
import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Topic;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.library.Book;
import oracle.help.library.Library;
import oracle.help.library.helpset.HelpSet;
import oracle.help.navigator.favoritesNavigator.FavoritesModel;
import oracle.help.topicDisplay.BrowserTopicDisplay;
import oracle.help.topicDisplay.CustomProtocolRegistry;
import oracle.help.topicDisplay.TopicDisplayEvent;
import oracle.help.topicDisplay.TopicDisplayException;
import oracle.help.topicDisplay.TopicDisplayListener;
import oracle.help.topicDisplay.print.TopicPrintJob;

public class DefaultWindowManager
       implements WindowManager, TopicDisplayListener
{
  /**
   * Class and method names for the reflective EWT fallback, used only when the primary WindowUtils
   * reports no active window.
   */
  private static final String _EWT_WINDOWUTILS = 
    "oracle.ewt.util.WindowUtils";
  private static final String _GET_ACTIVE_WINDOW_METHOD = 
    "getActiveWindow";
  /**
   * Static, so a found method is shared by every instance; it stays null when the class or method
   * cannot be loaded.
   */
  private static Method _ewtActiveWindowMethod = null;

  
  
  /**
   * Keeps a window-to-panel table and listens for activation on every registered window, whether a
   * separate topic window or the navigator window holding the docked panel.
   */
  private class HelpWindowTracker extends WindowAdapter
  {
    public HelpWindowTracker()
    {
      super();
    }
    
    /**
     * Windows missing from the table are ignored, such as the navigator window while no panel is
     * docked.
     */
    public void windowActivated(WindowEvent event)
    {
      Window window = event.getWindow();
      DefaultTopicPanel panel =
        (DefaultTopicPanel)_windowTable.get(window);
      if (panel != null)
      {
        _synchronizeNavigators(panel.getCurrentURL());
      }
    }

    /**
     * A null window or null panel leaves both the table and the listeners unchanged.
     */
    public void registerWindow(Window window, DefaultTopicPanel panel)
    {
      if ((window != null) && (panel != null))
      {
        _windowTable.put(window, panel);
        window.addWindowListener(this);
      }
    }

    /**
     * Removes the listener and the mapping together, so the window no longer triggers
     * synchronization.
     */
    public void unregisterWindow(Window window)
    {
      if (window != null)
      {
        window.removeWindowListener(this);
        _windowTable.remove(window);
      }
    }
    
    private Hashtable _windowTable = new Hashtable();
  }
  

  /**
   * Neither stand-alone nor docked by default.
   */
  public DefaultWindowManager(
    Class htmlBrowser, DefaultNavigatorPanel navigator, Library library)
  {
    this(htmlBrowser, navigator, library, false, false);
  }
  
 
  public DefaultWindowManager(
    Class htmlBrowser, DefaultNavigatorPanel navigator,
    Library library, boolean standAlone, boolean docked)
  {
    _standAloneMode = standAlone;
    _dockedByDefault = docked;
    _workingPanels = new Vector();
    _cachedPanels = new Vector();
    _activePanel = null;
    _htmlBrowserClass = htmlBrowser;
    _navigatorPanel = navigator;
    // The navigator gets its back-reference before any window exists, because later calls go
    // through it.
    _navigatorPanel.setWindowManager(this);
    _library = library;
    _windowTracker = new HelpWindowTracker();
    _modalMode = false;
    // With docking by default, the first call to displayTopic or showNavigatorWindow docks a panel
    // into the navigator.
    if (_dockedByDefault)
    {
      _dockOnNextShow = true;
    }
    _cpr = new CustomProtocolRegistry();
  }

  
  public void displayTopic(
    Topic topic, boolean needNewWindow,
    Point location, Dimension size)
    throws TopicDisplayException
  {
    // Also runs the modal check, and creates and registers a window if the chosen panel is not
    // docked and has none.
    DefaultTopicPanel panel = _setupTopicWindow(needNewWindow);  
    Window window = panel.getCurrentTopicWindow();

    // Docking is silent, so dockTopicPanel does not show the navigator by itself. The window is
    // cleared because the topic now lives in the navigator, so location and size are ignored on
    // this path.
    if ((_dockedPanel == null) && _dockOnNextShow)
    {
      _dockOnNextShow = false;
      _silentMode = true;
      panel.dockTopicPanel();
      _silentMode = false;
      window = null;
    }

    panel.displayTopic(topic);
    
    // A docked panel is seen through the navigator window, so that window is shown and raised
    // instead.
    if (panel == _dockedPanel)
    {
      showNavigatorWindow();
    }

    if (window != null)
    {
      if (location != null)
      {
        window.setLocation(location);
      }
      if (size != null)
      {
        window.setSize(size);
      }
   
      // A hidden window is prepared and shown; a visible one is only restored from iconified state
      // and raised.
      if (!window.isVisible() && !_silentMode)
      {
        Help.prepareForClientWindows(window);
        window.setVisible(true);
      }      
     
      if (window.isVisible())
      {
        _ensureNotMinimized(window);     
        window.toFront();
      }
    }
  }

  
  public Class getHTMLBrowser()
  {
    return _htmlBrowserClass;
  }


  /**
   * Chosen lazily: the docked panel first, then the most recently added working panel, then a new
   * panel. The choice sticks until reclaimTopicPanel or dockTopicPanel changes _activePanel.
   */
  public DefaultTopicPanel getActivePanel()
  {
    if (_activePanel == null)
    {
      if (_dockedPanel != null)
      {
        _activePanel = _dockedPanel;
      }
      else if (_workingPanels.size() != 0)
      {
        _activePanel = (DefaultTopicPanel)
          _workingPanels.lastElement();
      }
      else
      {
        _activePanel = createTopicPanel();
      }
    }
    return _activePanel;
  }

  
  /**
   * Takes the last cached panel if there is one and moves it to the working list. Otherwise it
   * creates the browser through its no-argument constructor, applies the locale and any charset,
   * and wraps it in a BrowserTopicDisplay. If the browser cannot be created, it prints to stderr
   * and returns null.
   */
  public synchronized DefaultTopicPanel createTopicPanel()
  {
    DefaultTopicPanel panel = null;
    if (_cachedPanels.size() != 0)
    {
      panel = (DefaultTopicPanel)_cachedPanels.lastElement();
      _cachedPanels.removeElement(panel);
      _workingPanels.addElement(panel);
    }
    else
    {
      Object browser = null;
      try
      {
        browser = _htmlBrowserClass.newInstance();
        ((HTMLBrowser)browser).setLocale(
          StaticLocaleContext.getLocale());
        if (StaticLocaleContext.getEncoding() != null)
        {
          ((HTMLBrowser)browser).setCharset(
            StaticLocaleContext.getEncoding());
        }

        // Attaching the browser makes handlers added through registerCustomProtocolHandler apply
        // to it.
        _cpr.attachBrowser((HTMLBrowser)browser);
      }
      catch (Exception exception)
      {
        System.err.println(
          "Failed to create instance of " + _htmlBrowserClass);
        System.err.println("Cannot create Topic Display");
        return null;
      }

      BrowserTopicDisplay display =
        new BrowserTopicDisplay((HTMLBrowser)browser, _library);
      panel = new DefaultTopicPanel(display, this);
      _workingPanels.addElement(panel);
    }
    panel.addDisplayListener(this);
    return panel;
  }


  /**
   * Gets or creates a navigator window of the right kind. If docking by default is still pending,
   * the active panel is docked silently and the home page is shown once. The window is then shown
   * if hidden, and raised only outside modal mode.
   */
  public void showNavigatorWindow()
  {
    Window window = _setupNavigatorWindow();
    if ((_dockedPanel == null) && _dockOnNextShow)
    {
      DefaultTopicPanel panel = _setupTopicWindow(false);
      _silentMode = true;
      panel.dockTopicPanel();
      _silentMode = false;
      _dockOnNextShow = false;

      // Runs only here, right after the first docking, so _dockedPanel is already set.
      _checkDisplayHomeIDPage();
    }
    
    if (!window.isVisible() && !_silentMode)
    {
      Help.prepareForClientWindows(window);
      window.setVisible(true);
    }
    
    if (window.isVisible() && !_modalMode)
    {
      _ensureNotMinimized(window);     
      window.toFront();
    }     
  }


  /**
   * On Java versions below 1.4.1, a navigator dialog is also unregistered and disposed instead of
   * only hidden. In stand-alone mode this may end the process.
   */
  public void hideNavigatorWindow()
  {
    Window window = _navigatorPanel.getCurrentNavigatorWindow();
    if ((window != null) && window.isVisible())
    {
      window.setVisible(false);
    }

    if (window instanceof Dialog && 
        !_javaVersionEqualOrGreater(1, 4, 1)   
       )
    {
      _windowTracker.unregisterWindow(window);
      _navigatorPanel.disposeNavigatorDialog();
    } 
    _checkStandAloneExit();
  }


  public void hideAllWindows()
  {
    hideNavigatorWindow();
    // Goes backwards because reclaimTopicPanel removes each panel from _workingPanels, which would
    // shift the indices of a forward loop.
    for (int i = _workingPanels.size()  - 1; i >= 0; i--)
    {
      ((DefaultTopicPanel)_workingPanels.elementAt(i)).reclaimTopicPanel();
    }
  }


  /**
   * Any panel already docked is undocked first. The panel leaves the working list, and its own
   * window is unregistered and disposed as a dialog or frame. It is then placed in the navigator,
   * whose window is registered for it, and it becomes both the docked and the active panel.
   */
  public void dockTopicPanel(DefaultTopicPanel panel)
  {
    if(panel == null)
    {
      return;
    }

    Window window = _setupNavigatorWindow();
    if (_dockedPanel != null)
    {
      _dockedPanel.undockTopicPanel();
    }

    // A docked panel is kept out of _workingPanels; undockTopicPanel adds it back.
    _workingPanels.removeElement(panel);
    Window topicWindow = panel.getCurrentTopicWindow();
    if (topicWindow != null)
    {
      _windowTracker.unregisterWindow(topicWindow);
      if (topicWindow instanceof Dialog)
      {
        panel.disposeTopicDialog();
      }
      else
      {
        panel.disposeTopicFrame();
      }
    }
   
    _navigatorPanel.dockTopicPanel(panel);
    _windowTracker.registerWindow(window, panel);

    _dockedPanel = panel;
    _activePanel = _dockedPanel;

    if (!_silentMode)
    {      
      showNavigatorWindow();
    }
  } 


  /**
   * If the navigator is visible, the panel gets its own window of the navigator's kind; a dialog
   * is owned by the active modal dialog. Otherwise the panel is reclaimed into the cache.
   */
  public void undockTopicPanel()
  {
    if (_dockedPanel != null)
    {
      Dimension dockedPanelSize = _dockedPanel.getSize();
      _navigatorPanel.undockTopicPanel();
      Window navigatorWindow = _navigatorPanel.getCurrentNavigatorWindow();
      if ((navigatorWindow != null) && navigatorWindow.isVisible())
      {
        _workingPanels.addElement(_dockedPanel);
        Dimension navigatorWindowSize = navigatorWindow.getSize();
        Dimension navigatorPanelSize = _navigatorPanel.getSize();
        Window topicWindow = null;
        if (navigatorWindow instanceof Dialog)
        {
          Dialog dialog = _getActiveModalOwnerDialog();
          topicWindow = _dockedPanel.createTopicWindowDialog(dialog);
        }
        else
        {
          topicWindow = _dockedPanel.createTopicWindowFrame();
        }
        _windowTracker.unregisterWindow(navigatorWindow);
        _windowTracker.registerWindow(topicWindow, _dockedPanel);
        // Adds the navigator's decoration size, which is window size minus panel size. Example: a
        // panel of 500x400 docked in an 800x600 navigator holding a 780x560 panel gives 520x440.
        topicWindow.setSize(
          dockedPanelSize.width + (navigatorWindowSize.width - 
                                   navigatorPanelSize.width),
          dockedPanelSize.height + (navigatorWindowSize.height -
                                   navigatorPanelSize.height));
        // Placed 20 pixels right of the navigator and top-aligned: a navigator at (100,50) that is
        // 800 wide puts the window at (920,50).
        topicWindow.setLocation(
          navigatorWindow.getLocation().x + navigatorWindowSize.width + 20,
          navigatorWindow.getLocation().y);
        if (!_silentMode)
        {
          Help.prepareForClientWindows(topicWindow);
          topicWindow.setVisible(true);
        }
      }
      else
      {
        _dockedPanel.reclaimTopicPanel();
      }    
      _dockedPanel = null;
    }
  }
  
  
  public void topicDisplayChanged(TopicDisplayEvent event)
  {
    // Only events with ID 2000 and change type 0 synchronize the navigators; all other events are
    // ignored.
    if ((event != null) && (event.getID() == 2000))
    {
      int changeType = event.getChangeType();
      if (changeType == 0)
      {
        _synchronizeNavigators(event.getURL());
      }
    }
  }

  
  /**
   * Disposes the navigator and every working and cached panel, then clears the references; the
   * manager cannot be used afterwards.
   */
  public synchronized void dispose()
  {
    if (_dockedPanel != null)
    {
      _dockedPanel.undockTopicPanel();
    }
    _navigatorPanel.dispose();    
    for (int i = 0; i < _workingPanels.size(); i++)
    {
      ((DefaultTopicPanel)_workingPanels.elementAt(i)).dispose();
    }
    for (int i = 0; i < _cachedPanels.size(); i++)
    {
      ((DefaultTopicPanel)_cachedPanels.elementAt(i)).dispose();
    }
    
    _cachedPanels.removeAllElements();
    _workingPanels.removeAllElements();
    _activePanel = null;
    _htmlBrowserClass = null;
    _library = null;
    _navigatorPanel = null;
    _windowTracker = null;  
  }


  public boolean isNewWindowSupported()
  {
    return true;
  }
  
  
  public boolean isPrintingSupported()
  {
    return true;
  }

  
  /**
   * Uses a fresh browser that is not pooled and not attached to the protocol registry. A null
   * array does nothing, a failed browser creation prints and returns, and printing happens only if
   * the display supplies a print job.
   */
  public void printTopics(Topic[] topics)
  {
    if (topics != null)
    {
      TopicPrintJob tpj = null;
      Object browser = null;
      try
      {
        browser = _htmlBrowserClass.newInstance();
        ((HTMLBrowser)browser).setLocale(
          StaticLocaleContext.getLocale());
        if (StaticLocaleContext.getEncoding() != null)
        {
          ((HTMLBrowser)browser).setCharset(
            StaticLocaleContext.getEncoding());
        }
      }
      catch (Exception exception)
      {
        System.err.println(
          "Failed to create instance of " + _htmlBrowserClass);
        System.err.println("Cannot create Topic Display");
        return;
      }

      BrowserTopicDisplay display = new BrowserTopicDisplay(
        (HTMLBrowser)browser, _library);
      tpj = display.getTopicPrintJob();
      if (tpj != null)
      {
        tpj.printTopics(topics);
      }
    }
  }
  
  
  /**
   * The panel must not be null. Its window is kept with the panel for reuse. The exception is a
   * dialog on Java versions below 1.4.1, which is unregistered and disposed.
   */
  public synchronized void reclaimTopicPanel(
    DefaultTopicPanel panel)
  {
    Window window = panel.getCurrentTopicWindow();
    if (window != null)
    {
      _bounds = window.getBounds();
    }

    if (_activePanel == panel)
    {
      _activePanel = null;
    }
    // The document stack is cleared so that a reused panel starts without history.
    panel.clearDocumentStack();
    _workingPanels.removeElement(panel);
    _cachedPanels.addElement(panel);
    if (window instanceof Dialog && 
        !_javaVersionEqualOrGreater(1, 4, 1)   
       )
    {
      _windowTracker.unregisterWindow(window);
      panel.disposeTopicDialog();
    }
    _checkStandAloneExit();
  }

  
  public void registerCustomProtocolHandler(
    String protocolName, CustomProtocolHandler handler)
  {
    _cpr.registerCustomProtocolHandler(protocolName, handler);
  }


  public void setFavoritesModel(FavoritesModel newModel)
  {
    _favoritesModel = newModel;
  }


  public FavoritesModel getFavoritesModel()
  {
    return _favoritesModel;
  }


  private int _getVisibleTopicWindowCount()
  {
    int count = 0;
    for (int i = 0; i < _workingPanels.size(); i++)
    {
      DefaultTopicPanel panel = (DefaultTopicPanel)_workingPanels.elementAt(i);
      Window window = panel.getCurrentTopicWindow();
      if ((window != null) && window.isVisible())
      {
        count++;
      }
    }
    return count;
  }

  
  /**
   * Runs once per manager. The first HelpSet in library order with a non-null home ID supplies the
   * topic, which is shown in the docked panel.
   */
  private void _checkDisplayHomeIDPage()
  {
    if (!_homeIDDisplayAlreadyChecked)
    {
      String homeID = null;
      Book homeIDSource = null;

      if (_library != null)
      {
        Book[] helpsets = _library.getBooks();
        if (helpsets != null)
        {
          for (int i = 0; i < helpsets.length; i++)
          {
            Book temp = helpsets[i];
            if (temp instanceof HelpSet)
            {              
              homeID = ((HelpSet)temp).getHomeID();
              if (homeID != null)
              {
                homeIDSource = temp;
                break;
              }
            }
          }
        }
      }
      
      if (homeID != null)
      {
        SimpleTopic topic = new SimpleTopic();
        topic.setTarget(new IndirectTarget(homeIDSource, homeID));
        _dockedPanel.displayTopic(topic);
      }
      _homeIDDisplayAlreadyChecked = true;
    }
  }


  /**
   * Entering modal mode disposes the help frames, and leaving it disposes the help dialogs.
   * Staying modal under a different owner also disposes the dialogs, so that new ones belong to
   * the new owner.
   */
  private void _checkModalMode()
  {
    Dialog dialog = _getActiveModalOwnerDialog();
    boolean foundDialog = false;
    if (dialog != null)
    {
      foundDialog = true;
    } 

    if (foundDialog && !_modalMode)
    {      
      _disposeHelpFrames();
      _modalMode = true;
    }
    else if (_modalMode)
    {
      if (!foundDialog)
      {
        _disposeHelpDialogs();
        _modalMode = false;
      }
      else if (dialog != _modalOwner)
      {
        _disposeHelpDialogs();
      }    
    }
    // Always updated, so the next call compares against the owner found here.
    _modalOwner = dialog;           
  }
  
  /**
   * The modal check runs first so that windows of the wrong kind are gone before a panel is
   * picked. An undocked panel without a window gets a dialog or frame, is positioned and
   * registered; an existing window is left as is.
   */
  private DefaultTopicPanel _setupTopicWindow(boolean needNewWindow)
  {
    DefaultTopicPanel panel = null;
    Window window = null;
    _checkModalMode();
    
    if (needNewWindow)
    {
      panel = createTopicPanel();
    }
    else
    {
      panel = getActivePanel();
    }

    if (panel != _dockedPanel)
    {
      if (panel.getCurrentTopicWindow() == null)
      {
        if (_modalMode)
        {
          window = panel.createTopicWindowDialog(_getActiveModalOwnerDialog());
        }
        else
        {
          window = panel.createTopicWindowFrame();
        }
        _setInitialPosition(window);
        _windowTracker.registerWindow(window, panel);
      }
    }
    return panel;
  }


  /**
   * Reuses the current navigator window; otherwise it creates a dialog owned by the modal dialog,
   * or a frame. Showing the window is left to the caller.
   */
  private Window _setupNavigatorWindow()
  {
    _checkModalMode();
    Window window = _navigatorPanel.getCurrentNavigatorWindow();

    if (window == null)
    {
      if (_modalMode)
      {
        window = _navigatorPanel.createNavigatorDialog(
          _getActiveModalOwnerDialog());
      }
      else
      {
        window = _navigatorPanel.createNavigatorFrame();
      }
    }

    return window;
  }

 
  /**
   * hideAllWindows first moves the working panels into the cache, so the loop below also reaches
   * their frames.
   */
  private void _disposeHelpFrames()
  {
    hideAllWindows();
    _navigatorPanel.disposeNavigatorFrame();

    for (int i = _cachedPanels.size()  - 1; i >= 0; i--)
    {
      DefaultTopicPanel temp = 
        (DefaultTopicPanel)_cachedPanels.elementAt(i); 
      Window window = temp.getCurrentTopicWindow();
      if ((window != null) && (window instanceof Frame))
      {
        _windowTracker.unregisterWindow(window);
        temp.disposeTopicFrame();
      }    
    }
  }

  
  private void _disposeHelpDialogs()
  { 
    hideAllWindows();
    _navigatorPanel.disposeNavigatorDialog();

    for (int i = _cachedPanels.size()  - 1; i >= 0; i--)
    {
      DefaultTopicPanel temp =
        (DefaultTopicPanel)_cachedPanels.elementAt(i);
      Window window = temp.getCurrentTopicWindow();
      if ((window != null) && (window instanceof Dialog))
      {
        _windowTracker.unregisterWindow(window);
        temp.disposeTopicDialog();
      }
    }
  }


  /**
   * The new panel is already in _workingPanels, so it counts itself. Example: a 1280x1024 screen,
   * a 600x500 window, no visible navigator and one panel give x = 1280-600-10+24 = 694 and y = 10.
   * Since 694+600 exceeds 1280, x is clamped to 680.
   */
  private void _setInitialPosition(Window topicWindow)
  {
    Dimension screenSize = topicWindow.getToolkit().getScreenSize();
    Dimension topicSize = topicWindow.getSize();
    int xStart = screenSize.width - topicSize.width - 10;
    int yStart = 10;

    Window navigatorWindow = _navigatorPanel.getCurrentNavigatorWindow();
    if ((navigatorWindow != null) && navigatorWindow.isVisible())
    {
      Dimension navSize = navigatorWindow.getSize();
      Point navLocation = navigatorWindow.getLocation();
      // Next to a visible navigator: a navigator at (0,0) that is 300 wide, with two panels, gives
      // (348,24).
      xStart = navLocation.x  + navSize.width;
      yStart = navLocation.y;
    }
    
    int numTopics = _workingPanels.size();
    xStart += (24 * (numTopics - 1 + 1));
    yStart += (24 * (numTopics - 1));
    if (screenSize.width < xStart + topicSize.width)
    {
      xStart = screenSize.width - topicSize.width;
    }
    if (xStart < 0)
    {
      xStart = 0;
    }
    if (screenSize.height < yStart + topicSize.height)
    {
      yStart = screenSize.height - topicSize.height;
    }
    if (yStart < 0)
    {
      yStart = 0;
    }

    topicWindow.setLocation(xStart, yStart);
  }

  /**
   * Only a Frame can be iconified, so a dialog is left alone.
   */
  private void _ensureNotMinimized(Window window)
  {
    if (window instanceof Frame)
    {
      Frame frame = (Frame)window;
      if (frame.getState() == Frame.ICONIFIED)
      {
        frame.setState(Frame.NORMAL);
      }
    }
  }

  
  /**
   * Navigator updates run on the event dispatch thread, directly if already there and otherwise
   * through invokeLater.
   */
  private void _synchronizeNavigators(final URL url)
  {
    final URL finalURL = url;
    if (SwingUtilities.isEventDispatchThread())
    {
      _navigatorPanel.synchronizeNavigators(finalURL);
    }
    else
    {
      SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              _navigatorPanel.synchronizeNavigators(finalURL);
            }
          });
    }    
  }


  /**
   * Exits with status 0 once the navigator is not showing and no working panels remain; cached
   * panels do not count.
   */
  private void _checkStandAloneExit()
  {
    if (_standAloneMode)
    {
      if (!_navigatorPanel.isShowing() && (_workingPanels.size() == 0))
      {
        System.exit(0);
      }
    }
  }


  /**
   * Walks up the parent chain from the active window and returns the first modal Dialog, or null.
   * Reflection failures are swallowed and leave the window null.
   */
  private Dialog _getActiveModalOwnerDialog()
  {   
    Dialog dialog = null;
    Window window = WindowUtils.getActiveWindow();
      
    if (window == null)
    {
      try
      {
        if (_shouldTryLoadingEwtWindowUtils)
        {                
          // Fall back to the EWT WindowUtils, looked up reflectively only once
          _shouldTryLoadingEwtWindowUtils = false;       
          // The context class loader throws when the class is absent, and the catch block absorbs
          // that.
          ClassLoader loader = Thread.currentThread().getContextClassLoader();
          Class windowUtils = loader.loadClass(_EWT_WINDOWUTILS);
                
          if (windowUtils != null)
          {
            _ewtActiveWindowMethod =
              windowUtils.getMethod(_GET_ACTIVE_WINDOW_METHOD, null);
          }
        }
            
        if (_ewtActiveWindowMethod != null)
        {
          window = (Window)_ewtActiveWindowMethod.invoke(null, null); 
        }
      }
      catch (Exception e)
      {
      }
    }
   
    while (window != null)
    {
      if (window instanceof Dialog)
      {
        Dialog tempDialog =  (Dialog)window;
        if (tempDialog.isModal())
        {
          dialog = tempDialog;
          break;
        }
      }
      window = (Window)window.getParent();
    }    

    return dialog;
  } 
  

  /**
   * Splits java.version on dots into three numbers. Any part not yet parsed when parsing stops
   * keeps its default of 1, 0 or 0. Example: "1.4.2" gives 1, 4, 2, which meets 1.4.1.
   */
  private boolean _javaVersionEqualOrGreater(
    int reqVersionNumber, int reqMajRelNum, int reqMinRelNum)
  {
    boolean result = false;
    String javaBuild  = null; 	
	int versionNumber = 1;
	int majorReleaseNumber = 0;
	int minorReleaseNumber = 0;

    try
    {
      // If the property cannot be read, the answer is false.
      javaBuild = System.getProperty("java.version");
    }
    catch (Throwable t)
    {
      return false;
    }

    try
    {
      int dotIndex       = javaBuild.indexOf(".");
      versionNumber      =  Integer.parseInt(javaBuild.substring(0, dotIndex));
      javaBuild          =  javaBuild.substring(dotIndex+1);
      dotIndex           =  javaBuild.indexOf(".");
      majorReleaseNumber = Integer.parseInt(javaBuild.substring(0, dotIndex));
      javaBuild          =  javaBuild.substring(dotIndex+1);
      dotIndex              =  javaBuild.indexOf(".");
      if (dotIndex == -1) 
      {
        minorReleaseNumber= Integer.parseInt(javaBuild);
      } 
      else 
      {
        minorReleaseNumber= Integer.parseInt(javaBuild.substring(0, dotIndex));
      }
    }
    catch (Exception ex)
    {
       // We may fall here if there is a change in the java version string.
    } 
    // Compared level by level: required 1.4.1 against a parsed 1.3.9 is false at the second level,
    // and 1.5.x is true there.
    if (versionNumber > reqVersionNumber)
    {
      result = true;
    }
    else if (versionNumber == reqVersionNumber)
    {
      if (majorReleaseNumber > reqMajRelNum)
      {
        result = true;
      }
      else if (majorReleaseNumber == reqMajRelNum)
      {
        if (minorReleaseNumber >= reqMinRelNum)
        {
          result = true;
        }   
      }
    }
    else 
    {
       result = false;
    }
    
    return result;
  }


  private Class _htmlBrowserClass;
  private HelpWindowTracker _windowTracker;

  /**
   * createTopicPanel moves panels from the cache to the working list, and reclaimTopicPanel moves
   * them back.
   */
  private Vector _workingPanels;
  private Vector _cachedPanels;
  private DefaultTopicPanel _activePanel;
  /**
   * The panel shown inside the navigator window, or null.
   */
  private DefaultTopicPanel _dockedPanel;

  private DefaultNavigatorPanel _navigatorPanel;
  private Library _library;

  private boolean _standAloneMode;
  /**
   * True while help windows are dialogs owned by a modal dialog.
   */
  private boolean _modalMode;
  /**
   * Set around internal docking so that the showing steps are skipped.
   */
  private boolean _silentMode;
  private boolean _dockedByDefault = false;
  /**
   * A pending dock request from docking by default, cleared after the first docking.
   */
  private boolean _dockOnNextShow = false;
  private boolean _homeIDDisplayAlreadyChecked = false;
  /**
   * The modal dialog found by the last _checkModalMode, used to detect an owner change.
   */
  private Dialog _modalOwner = null;
 

  /**
   * Cleared before the first reflective lookup, so the lookup is tried at most once.
   */
  private boolean _shouldTryLoadingEwtWindowUtils = true;

  private Rectangle _bounds = null;

  private CustomProtocolRegistry _cpr;

  private FavoritesModel _favoritesModel;
}

package oracle.sysman.emSDK.client.appContainer;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.ewt.ColorScheme;
import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.bali.ewt.drawer.Drawer;
import oracle.ewt.lwAWT.BufferedApplet;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.statusBar.StatusBar;
import oracle.ewt.statusBar.StatusBarItem;
import oracle.ewt.statusBar.StatusBarTextItem;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarComponentWrapper;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ewt.toolBar.ToolBarMouseListener;
import oracle.ewt.toolBar.ToolBarToolTip;
import oracle.ewt.util.StringUtils;
import oracle.sysman.emSDK.client.appContainer.contextLibrary.MalformedPropertyException;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.util.FocusTransferer;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.util.printComponent.PrintJobThread;
import oracle.sysman.emSDK.client.util.printComponent.Printable;
import oracle.sysman.emSDK.client.util.saveComponent.Saveable;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.OracleHomeMissingException;
import oracle.sysman.vtx.VtxVerticalFlowLayout;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The base class for the Enterprise Manager Web Application Container (EMSDK).
 */
public class WebApplication extends    BufferedApplet
                            implements ImageLoader, 
                                       ActionListener, 
                                       Launchable
{

  private String                  applicationName         = null;

  // If "true", then the container is running on the web; otherwise (if false)
  //   it is runninng standalone as an application:

  private boolean                 inApplet                = true;
  
  // If "true", then super.getAppletContext() can be called (this will be
  //   false unless inApplet is true); see also appletContext, below.
  // If "true", then we are able to find a documentBase.
  // Notes:  from a standalone application, there is no stub available, so
  //         we avoid calling super.getAppletContext() in that case.
  //         Likewise, Applet.getDocumentBase() when running standalone
  //         will attempt to find the html doc that invoked the applet, and
  //         if it can't find one (because there is none) it logs an exception 
  //         to stdout saying, eg:
  //              java.lang.NullPointerException
  //              Client: HttpClient: Could not connect to
  //              Client: HttpClient: Could not connect to http://<moduleName>/
  //              Exception in getDocumentBase URL http://<moduleName>/ is null
  //                       java.lang.NullPointerException
  //         We avoid this below also by avoiding the call to
  //         Applet.getDocumentBase() when there is no stub.
  // Note: if WebApplication applet in a HTML page, there will be a stub.
  private boolean                 stubAvailable           = true;

  // Command-line arguments for the standalone application:
  private String[]                commandLineArgs         = null;

  /**appletContext is either super.getAppletContext() or the launching app's context.
   * @see #stubAvailable
  */
  private java.applet.AppletContext appletContext         = null;

  // Implementation of Launchable interface per Vta spec.
  private Object                  launchContext           = null;
  private LaunchComponent         launchedFrom            = null;

  // If "true", an application frame will be displayed upon frame start:
  private boolean                 frameVisible            = true;

  // If "true", then the standard File and Help menus are displayed:
  private boolean                 standardMenusEnabled    = true;

  // Member Variables (controls, etc.):
  private ApplicationFrame        appFrame;
  private Rectangle               frameRect               = null;
  private AppFrameAdapter         appFrameAdapter;
  private EwtContainer            topPanel;
  private EwtContainer            statusPanel;
  private EwtContainer            ASCAPanel;
  protected ToolBar               toolBar                 = null;
  protected StatusBar             statusBar;
  protected FrameworkMenuBar      menuBar                 = null;
  private ToolBarEventAdapter     toolBarAdapter;
  protected Container             toolBarContainer;
  /**
   * Static, so all containers share one help object; books added or removed by one container
   * affect all of them.
   */
  private static EMACHelp         m_vtaHelp               = new EMACHelp();
  // integration points:
  private Hashtable               m_printJobHash          = null;
  private DynamicContextExchange  dcx                     = null;
  Displayable                     appComponent;
  ToolBarItem                     toolBarBeforeItem       = null;
  private static final String     VERSION                 = "2.0.4";

  protected TitleArea             titleArea               = null;
  LWContainer                     container               = null;

  private Exception               m_contextException      = null;

  // The CommandAdapter object handler for this WebApplication,
  // ("command adapting" is right-click context menu handling)
  protected CommandAdapter        m_adapter;

  private static final String     _PREFERRED_COLOR_SCHEME = "Teal";
  
  
  private boolean                 launchedFromCmdLine     = false;

  public void actionPerformed(ActionEvent e)
  {
    String  cmd = e.getActionCommand();

    if (cmd == "3002")
    {
      exit();
    }
  }

  public void          addApplicationComponent(Displayable nextComponent)
  {
    // init() runs before getDisplay(), so the component can build its display first.
    nextComponent.init();
    
    Component   next = nextComponent.getDisplay();
    
    if  (next == null)
      ASCAPanel.add(new EwtContainer());
    else
      ASCAPanel.add(next);
    // Only the most recently added component is kept; cleanup() and isExitAllowed() use it.
    appComponent = nextComponent;
  }

  /**
   * Needs the frame, so call it only after init().
   */
  public void          addDrawer(Component drawer)
  {
    toolBarContainer.add(drawer);
    setToolBarVisible(true);
    appFrame.pack();
  }

  public void          addDrawer(Drawer drawer, boolean hideWithBar)
  {
    addDrawer(drawer, hideWithBar, true);
  }

  public void          addDrawer(Drawer drawer, boolean hideWithBar,
                                 boolean rePack)
  {
    // A drawer hidden with the bar is wrapped in its own toolbar and merged as a drawer bar.
    // Passing rePack false lets callers add several drawers and pack once.
    if  (hideWithBar)
    {
      ToolBar           bar = new ToolBar();

      bar.addItem(new ToolBarComponentWrapper(drawer));
      addToolBar(bar, true);
    }
    else
    {
      toolBarContainer.add(drawer);
      setToolBarVisible(true);
      if  (rePack)
        appFrame.pack();
    }
  }

  public void          addHelpBook(Class emClassAppletInstance,
                                   String ckpointName,
                                   String helpBookPath,
                                   String resourceBundleName)
  {
    if( m_vtaHelp != null )
      m_vtaHelp.addBook(emClassAppletInstance, ckpointName, 
        helpBookPath, resourceBundleName);
  }
  
  public void          addHelpBook(String ckpointName, 
                                   String helpBookPath,
                                   String helpCkpointIndicator, 
      	                           String helpBookName)
  {
    if( m_vtaHelp != null )
      m_vtaHelp.addBook(ckpointName, helpBookPath, 
                        helpCkpointIndicator, helpBookName);
  }
  

  public void          addHelpBooks(Class emClassAppletInstance,
                                   Object[][] ckpointBookList)
  {
    if( m_vtaHelp != null )
      m_vtaHelp.addBooks(emClassAppletInstance, ckpointBookList);
  }

  public void          addMenu(LWMenu nextMenu)
  {
    addMenuItem(nextMenu);
  }

  private void addMenuBarItem(LWMenuItem menu)
  {
    MnemonicUtils.processMnemonic(menu);
    menuBar.add(menu);
  }

  /**
   * The help menu is removed and re-added so it always stays the last menu. After
   * removeStandardMenus(), items are just appended.
   */
  private void addMenuItem(LWMenuItem nextMenu)
  {
    // We want our help menu always last, so:
    if  (standardMenusEnabled)
    {
      LWMenu    help = getHelpMenu();

      menuBar.remove(help);
      addMenuBarItem(nextMenu);
      menuBar.add(help);
    }
    else
      addMenuBarItem(nextMenu);
  }

  public void          addMenus(LWMenu[] nextMenus)
  {
    int     i;

    // Put the help menu last:
    if  (standardMenusEnabled)
    {
      LWMenu    help = getHelpMenu();

      menuBar.remove(help);
      for  (i = 0; i < nextMenus.length; i++)
        addMenuBarItem(nextMenus[i]);
      menuBar.add(help);
    }
    else
    {
      for  (i = 0; i < nextMenus.length; i++)
        addMenuBarItem(nextMenus[i]);
    }
  }

  public synchronized void          addStatusBarItem(StatusBarItem comp)
  {
    statusBar.addItem(comp);
  }

  public void          addTitleAreaComponent(Component nextComponent)
  {
    titleArea.addWest(nextComponent);
  }

  public void          addTitleAreaImage(Image image)
  {
    titleArea.addEast(image);
  }

  public void          addToolBar(ToolBar toolBarToAdd)
  {
    addToolBar(toolBarToAdd, false);
  }

  /**
   * The first toolbar added becomes the vertical main toolbar, and the items of later toolbars are
   * merged into it. isBeforeLastItem marks drawer bars from addDrawer().
   */
  private void         addToolBar(ToolBar toolBarToAdd, 
                                  boolean isBeforeLastItem)
  {
	// Records the first item of the first non-empty drawer bar; only the first such item is ever
	// kept.
	if ((isBeforeLastItem) && (toolBarToAdd != null && 
	    (toolBarToAdd.getComponentCount() > 0)) && 
	    (toolBarBeforeItem == null))
	{
		toolBarBeforeItem = toolBarToAdd.getItem(0);
	}
	  
	if  (toolBar != null)
    {
      // Plain toolbars pass toolBarBeforeItem as the insertion reference for their items, while
      // drawer items pass null.
      ToolBarItem[]   items = toolBarToAdd.getItems();

      for  (int i = 0; i < items.length; i++)
        toolBar.addItem(items[i], isBeforeLastItem ? null : toolBarBeforeItem);
    }
    else
    {
      toolBar = toolBarToAdd;
      toolBarToAdd.setHorizontal(false);
      if  (toolBarToAdd.getToolTipValue() == null)
        toolBarToAdd.setToolTipValue(new ToolBarToolTip(toolBarToAdd));
      toolBarAdapter = new ToolBarEventAdapter(toolBarToAdd);
      
      // Index 0 places the main toolbar ahead of drawers already in toolBarContainer.
      toolBarContainer.add(toolBarToAdd, 0);
    }
    setToolBarVisible(true);
 }

  /**
   * Removing first means a listener registered twice is held only once. Needs a toolbar to have
   * been added, since toolBarAdapter is null until then and after removeToolBar().
   */
  public void          addToolBarActionListener(ToolBarActionListener nextAction)
  {
    toolBarAdapter.removeToolBarActionListener(nextAction);
    toolBarAdapter.addToolBarActionListener(nextAction);
  }

  public void          addToolBarMouseListener(ToolBarMouseListener nextMouse)
  {
    toolBarAdapter.removeToolBarMouseListener(nextMouse);
    toolBarAdapter.addToolBarMouseListener(nextMouse);
  }


  /**
   * Moves want so that at least allocation (clamped to want's and reference's size) lies inside
   * reference; only x and y change, never the size. When allocation is non-null, the caller's
   * Dimension is shrunk in place. Example: reference 0,0,1024x768 and want 900,100,400x300 with no
   * allocation give an overlap 124 wide, so dw = 400 - 124 = 276 and want.x becomes 900 - 276 =
   * 624, ending exactly at 1024.
   */
  private static void  adjustRect(Rectangle want, Rectangle reference, Dimension allocation)
  {
    Rectangle r;
    int     dw;
    int     dh;

    if  (allocation == null)
      allocation = want.getSize();
    else
      intersectDim(allocation, want.getSize());
    intersectDim(allocation, reference.getSize());
    r = reference.intersection(want);
    // A positive shortfall means part of the allocation hangs outside reference. Shift toward
    // reference: right when want starts left of it, otherwise left. Example: x = -100, width 400
    // gives overlap 300, dw = 100, x becomes 0.
    dw = allocation.width - r.width;
    dh = allocation.height - r.height;
    if  (dw > 0)
    {
      if  (want.x < reference.x)
        want.x += dw;
      else
        want.x -= dw;
    }
    if  (r.height < allocation.height)
    {
      if  (want.y < reference.y)
        want.y += dh;
      else
        want.y -= dh;
    }
  }

  /**
   * Each step has its own try so one failing step does not stop the rest. Runs from destroy(), so
   * it can run more than once; fields already nulled make later runs mostly no-ops.
   */
  public void          cleanup()
  {
    try
    {
      if  (launchedFrom != null)
        launchedFrom.removeLaunchedApp(this);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      if  (appComponent != null)
      {
        appComponent.destroy();
        appComponent = null;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      removeToolBar();
      statusBar = null;
      menuBar = null;
      removeAll();
      appletContext = null;
      // Only clean up the dcx context when not in use by another app:
      Object   lac = null;
      // Only the instance that registered itself removes the shared entries; otherwise they are
      // left for the registrant. A string registrant ("StandAlone") is never removed here.
      if(dcx != null)
        lac = getNamedContext("_vtaAppletLaunchContext");
      if  (lac == this)
      {
        dcx.remove("_vtaDocumentBase");
        dcx.remove("_vtaAppletLaunchContext");
      }
      // A null dcx also makes isContainerInitialized() false, so a later start() runs init()
      // again.
      dcx = null;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      if  (appFrame != null)
      {
        appFrame.dispose();
        appFrame = null;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  // Provide a Class-specific ResourceLoader
  public URL   constructResourceURL(String nextURL)
  {
    return(constructResourceURL(nextURL, this.getClass()));
  }

  /*
  Create a URL based on a provided class.
  */
  public URL   constructResourceURL(String nextURL, Class nextClass)
  {
    return(nextClass.getResource(nextURL));
  }

  private void         copyCommandLineArgs(String[] args)
  {
    String[]        commandGroup;
    int             i;

    // args[0] is the container class name. With only that argument, commandLineArgs stays null
    // rather than an empty array. Example: {"Cls", "-a", "b"} stores {"-a", "b"}.
    if  (args.length <= 1)
      return;

    // Store everything after the container name:
    commandGroup = new String[(args.length - 1)];
    for  (i = 0; i < commandGroup.length; i++)
      commandGroup[i] = new String(args[(i + 1)]);
    setCommandLineArgs(commandGroup);
  }

  private EwtContainer   createASCA()
  {
    EwtContainer  panel = new EwtContainer();
    panel.setLayout(new GridLayout(1, 1));

    // Initial bounds of the ASCA; the insets offset it inside the container.
    panel.setBounds(
				this.getInsets().left, 
				this.getInsets().top + 68,
				462, 262);
    // The setBounds() values are only a starting point; the BorderLayout in initControls() resizes
    // the panel as the Center component.
    return(panel);
  }

  private StatusBar    createStatusBar()
  {
    MessageBundle   nextBundle;
    StatusBar       bar;
    String          labelText;

    nextBundle = MessageBundle.getMessageBundle("Vta");
    labelText = nextBundle.getMessage("3006", false);
    bar = new StatusBar();
    // showStatus() casts item 0, so this text item must stay first.
    bar.addItem(new StatusBarTextItem(labelText, 250, true), 0);
    return(bar);
  }

  protected TitleArea      createTitleArea()
  {
    return(new TitleArea(menuBar));
  }

  private Container     createToolBarContainer()
  {
    toolBarContainer = new LWComponent();
    toolBarContainer.setLayout(new VtxVerticalFlowLayout());
    return(toolBarContainer);
  }

  public final void    destroy()
  {
    cleanup();
    super.destroy();
  }

  /**
   * Only recreates the help object when it is null, which the shown code never makes it.
   */
  private synchronized void doCreateHelp()
  {
    if  (m_vtaHelp == null)
    { 
      m_vtaHelp = new EMACHelp();
    }
  }

  /**
   * The displayed component can veto the exit through isExitAllowed().
   */
  public final void    exit()
  {
    if  (isExitAllowed())
    {
      destroy();
      // The JVM is terminated only when started through main(), so a hosting browser or launcher
      // keeps running.
      if  ((!inApplet) && launchedFromCmdLine)
        System.exit(0);
    }
  }

  /** 
   * See also getDocumentBase().
   * @param    url A URL object which points to a file on the
                localhost, i.e. url.getProtocol() would be "file" and
                url.getHost() would be "" and the path may or may not be
  			    OS-specific. The path may have a "|" 
                following the drive letter, which must be replaced with a
				":".
   */
  private String  filenameFromURL(URL url)
  {
    // Reverses the drive-letter form built by getDocumentBase(). Example: "/C|/temp/x.html"
    // becomes "/C:/temp/x.html", and "C|/x" becomes "C:/x". A file part shorter than three
    // characters without '|' at index 1 throws StringIndexOutOfBoundsException.
    String                  filename = url.getFile();

    if (filename.charAt(1) == '|') {
      StringBuffer sb = new StringBuffer(filename);
      sb.setCharAt(1, ':');
      filename = sb.toString();
    }else if (filename.charAt(2) == '|') {
      StringBuffer sb = new StringBuffer(filename);
      sb.setCharAt(2, ':');
      filename = sb.toString();
    }
    return filename;
  }
  
  

  /**
  * Returns the parent applet's appletContext.
  *
  * @see         java.applet.AppletContext
  * @return      An appletContext or null.
  */
  public AppletContext getAppletContext()
  {
    // A context adopted from the launching app takes precedence over this applet's own stub.
    AppletContext     context = null;

    // In standalone mode, appletContext is always null
    if  (!inApplet)
      context = null;
    else if  (appletContext != null)
      context = appletContext;
    else if  (stubAvailable)
      context = super.getAppletContext();
    return(context);
  }

  // The CommandAdapter object handler for this WebApplication
  public CommandAdapter getCommandAdapter()
  {
    return this.m_adapter;
  }

  public String[]         getCommandLineArgs()
  {
    return(commandLineArgs);
  }

  public String         getDisplayName()
  {
    return(applicationName);
  }

  public Displayable   getDisplayableComponent()
  {
    return(appComponent);
  }

  /** 
   * Returns the URL of the document in which the applet is embedded.
   * The "_vtaDocumentBase" context of the dcx object is returned when set;
   * standalone, a file URL for the current directory is built.
   * @returns URL of the document in which the applet is embedded. 
   */
  public URL   getDocumentBase()
  {
    // getNamedContext() reads dcx, so this needs init() to have created it. A stored
    // "_vtaDocumentBase" always wins over the standalone and stub paths.
    URL         base = (URL)getNamedContext("_vtaDocumentBase");
    // In most cases, we want to continue just like AWT would do:
    if  (base != null)
      return(base);
    
    // But if we're running standalone, then we can't/shouldn't call the
    // stub's getDocumentBase() (See field "stubAvailable" notes above).
    if (!stubAvailable) {
      // Standalone - a symmetrical replacement is in order:
      URL url = null;
      try {
        // Use a dummy html file in the current location:
        File current = new File("dummy.html");
        // Only the absolute path is needed; no file named dummy.html has to exist.
        String filename = current.getAbsolutePath();

        if (!File.separator.equals("/")) {
          // e.g., file:///c|/temp/x.html
          StringBuffer sb = new StringBuffer();
          // Windows paths such as "C:\temp\dummy.html" do not start with the separator, so a
          // leading '/' is added to make a URL path.
          if(filename.charAt(0) != File.separator.charAt(0))
            sb.append("/");

          // Rejoins the path with '/'. Example: "C:\temp\dummy.html" becomes
          // "/C:/temp/dummy.html/".
          StringTokenizer st =
                           new StringTokenizer(filename, File.separator);
          while (st.hasMoreTokens()) {
            sb.append(st.nextToken()+"/");
          }
          // On windows, the drive-letter colon is converted to a pipe char:
          if (File.separator.equals("\\")) {
            // Index 2 holds the drive colon after the leading '/'. Example: "/C:/temp/..." becomes
            // "/C|/temp/...".
            if(sb.charAt(2) == ':')
              sb.setCharAt(2, '|');
          }
          // End of string contains an extra file separator, so chop that off:
          String path = sb.toString();
          // Drops the trailing '/' that the join loop added after the last token. Example: the
          // result is "/C|/temp/dummy.html".
          filename = path.substring(0, path.length()-1);
        }
        // Empty host and port -1 give a local file URL, e.g. file:/C|/temp/dummy.html.
        url = new URL("file", "", -1, filename);
  
      }catch(MalformedURLException ouch) {
        ouch.printStackTrace();
      }
      return url;
    }else {
      return super.getDocumentBase();
    }
  }
  

  public LWMenu         getFileMenu()
  {
    if  (standardMenusEnabled)
      return(menuBar.getFileMenu());
    return(null);
  }

  /*
  Returns the application frame.
    */
  public Frame         getFrame()
  {
    return(appFrame);
  }

  /**
   * Produces "x,y,width,height", e.g. "10,20,640,480", which setFrameBounds(String, Dimension)
   * parses back. Null until the frame exists.
   */
  public String        getFrameBounds()
  {
    Rectangle   f;

    if  (appFrame != null)
    {
      f = appFrame.getBounds();
      return ((new StringBuffer(String.valueOf(f.x)))
            .append(",").append(f.y).append(",")
            .append(f.width).append(",").append(f.height).toString());
    }
    return(null);
  }

  public Dimension     getFrameSize()
  {
    return((frameRect == null) ? null : frameRect.getSize());
  }

  public LWMenu         getHelpMenu()
  {
    if  (standardMenusEnabled)
      return(menuBar.getHelpMenu());
    return(null);
  }

  /** 
   * Create an Image object given a resource name.
   *   @param filename ... such as "images/someImage.gif"
   *   @returns Image ... attempt to construct an Image from the filename
   */
  public final Image  getImage(String filename)
  {
    return(getImage(constructResourceURL(filename)));
  }

  /** 
   * Create an Image object given a URL.
   *   @param url ... such as a string: "file:..." converted to a URL object
   *   @returns Image ... attempt to construct an Image from the URL
   *                      (can be null)
   */
  public final Image   getImage(URL url)
  {
    // Blocks until the image is fully loaded. An interrupt ends the wait early, may return an
    // incompletely loaded image, and does not restore the interrupt flag.
    if (url == null) return null;
    Image   image = null;
    MediaTracker    mediaTracker;
  
    // Standalone there is no applet context, so the default Toolkit loads the image.
    if (!stubAvailable)
      image = Toolkit.getDefaultToolkit().getImage(url);
    else
      image = appletContext.getImage(url);
    
    // Wait until the image is loaded:
    if(image != null) {
      mediaTracker = new MediaTracker(this);
      try {
        mediaTracker.addImage(image, 0);
        mediaTracker.waitForID(0);
      } catch (InterruptedException ie) {
      }
    }
    return(image);
  }

  /** 
   * Create an Image object, resolved against a URL and file.
   *   @param url ... the URL to base the URL's path against
   *   @param filename ... the file in the path to load
   *
   *   @returns Image ... attempt to construct an Image from the
   *                      combination of  url and filename.
   */
  public final Image   getImage(URL url, String filename)
  {
    URL   urlFinal;

    try
    {
      urlFinal = new URL(url, filename);
      return(getImage(urlFinal));
    }
    catch (MalformedURLException e)
    {
      return(null);
    }
  }

  /**
   * Rethrows the failure recorded by processProperties() so the caller sees it when asking for the
   * context.
   */
  public Object getLaunchContext() throws LaunchPropertyException, ClassNotFoundException, MissingPropertyException, MalformedPropertyException
  {
   if (m_contextException != null ) {
    if (m_contextException instanceof MissingPropertyException) 
     throw (MissingPropertyException)m_contextException;
    if (m_contextException instanceof MalformedPropertyException)
     throw (MalformedPropertyException)m_contextException;
    if (m_contextException instanceof ClassNotFoundException)
     throw (ClassNotFoundException)m_contextException;
    if (m_contextException instanceof LaunchFailedException)
     throw (LaunchFailedException)m_contextException;
    if (m_contextException instanceof LaunchPropertyException)
     throw (LaunchPropertyException)m_contextException;
    }
     return(launchContext);
  }

  /** 
   * Returns a running instance corresponding to the launch context
   * or null if there is none.
   */
  private BufferedApplet  getLaunchingApp()
  {
    Object  lac = getNamedContext("_vtaAppletLaunchContext");

    if  ((lac != null) && (lac instanceof BufferedApplet))
      return((BufferedApplet)lac);
    return(null);
  }

  protected LWMenuBar   getMenuBar()
  {
    return(menuBar);
  }

  public Object         getNamedContext(String name)
  {
    return(dcx.get(name));
  }

  /**
   * Parameters always come from the registered launching app. Null is returned when none is
   * registered or the registrant is the "StandAlone" string.
   */
  public String        getParameter(String name)
  {
    String              answer;
    BufferedApplet      contextApp;

    answer = null;
    contextApp = getLaunchingApp();
    if  (contextApp != null)
    {
      if  (contextApp == this)
        answer = super.getParameter(name);
      else
        answer = contextApp.getParameter(name);
    }
    return(answer);
  }

  public String        getProperty(String name)
  {
    String              answer;

    // Applet parameters apply only with a stub; standalone runs use System properties instead.
    if  (stubAvailable && inApplet)
    {
      // Get it as a parameter:
      answer = getParameter(name);
    }
    else
    {
      // Get it as a System property:
      answer = System.getProperty(name);
    }
    return(answer);
  }

  public ClientRuntime getRuntime()
  {
    return(ClientRuntime.getDefault());
  }

  /**
  * Returns the version.
  *
  * @return The version.
  */
  public static final String
       getVersion()
  {
    return(VERSION);
  }

  /**
  * Hook for subclasses to report a failed initialization.
  */
  protected boolean
       hasInitFailed()
  {
    return(false);
  }

//Component initialization
    /**
    * Initializes the container.
    */
    public void          init()
    {
      super.init();

      setLayout(new GridLayout(1,1));

      container = new LWContainer();
      container.setBorderPainter(new FixedBorderPainter(3, 3, 3, 3));
      add(container);

      // The menu bar must exist before processMenuBar(), the command adapter and
      // createTitleArea(), which all use it.
      initMenuBar();
      processMenuBar();
      initCommandAdapter();

      doCreateHelp();

      // Must precede setLaunchParameters(), whose getNamedContext() and setNamedContext() calls
      // use dcx.
      dcx = new DynamicContextExchange();

      // Set the default LookAndFeel colorscheme:
      LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
      ColorScheme[] colorSchemeArray = lookAndFeel.getColorSchemes();

      // Loop through the color schemes to find the index of the one we want
      // to use. If not found, the default is left unchanged:
      if(colorSchemeArray != null)
      {
        int iCurColorIndex = 0;
        // The scheme name is compared ignoring case. An index equal to the array length means
        // "Teal" was not found.
        for(iCurColorIndex=0; iCurColorIndex < colorSchemeArray.length; iCurColorIndex++)
          if(_PREFERRED_COLOR_SCHEME.equalsIgnoreCase(colorSchemeArray[iCurColorIndex].getName()))
            break;

        if (iCurColorIndex < colorSchemeArray.length)
        {
          // A break occured in the for loop above, so set the colorscheme:
          lookAndFeel.setDefaultColorScheme(colorSchemeArray[iCurColorIndex]);
        }
      }
      
      setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));
      
      LWMenubarActionListener.addListenerToMenubar(m_adapter, this.menuBar);

      // Set the execution context:
      setLaunchParameters();

      // Default size of the container:
      setSize(this.getInsets().left + this.getInsets().right + 462, 
			this.getInsets().top + this.getInsets().bottom + 390);
      // Must run after menu bar creation, because createTitleArea() passes menuBar to the
      // TitleArea.
      initControls();

      String title = MessageBundle.getMessageBundle("Vta").getMessage("3004", false);
      appFrame = new ApplicationFrame(title);
      appFrame.add(this);
      appFrameAdapter = new AppFrameAdapter(this);
      appFrame.addWindowListener(appFrameAdapter);
      appFrame.addWindowListener(FocusTransferer.getFocusTransferer());
      appFrame.addFocusListener(FocusTransferer.getFocusTransferer());

      if(m_vtaHelp != null)
      {
    	  appFrame.setHelpProvider(m_vtaHelp);
      }
    }

   //Initialize the CommandAdapter associated with this WebApplication.
    protected void       initCommandAdapter()
    {
      m_adapter = new CommandAdapter(this);
    }

    //Component initialization
    void                 initControls()
    {
      container.setLayout(new BorderLayout());

      titleArea = createTitleArea();
      container.add("North", titleArea);

      ASCAPanel = createASCA();
      ASCAPanel.setBorderPainter(new FixedBorderPainter(0, 0, 3, 0));
      container.add("Center", ASCAPanel);

      statusBar = createStatusBar();
      container.add("South", statusBar);

      toolBarContainer = createToolBarContainer();
      container.add("West", toolBarContainer);
      // Reserves space in the title area matching the toolbar column.
      titleArea.addWestSpacer(toolBarContainer);

      // Hidden until a toolbar or drawer is added.
      setToolBarVisible(false);
    }

    /**
    * Initializes the menubar at the top of the screen.
    */
    protected void       initMenuBar()
    {
      menuBar = new FrameworkMenuBar(this);
    }

  /**
   * Shrinks d1 in place to the smaller width and the smaller height; d2 is never changed.
   */
  private static void  intersectDim(Dimension d1, Dimension d2)
  {
    if  (d1.width > d2.width)
      d1.width = d2.width;
    if  (d1.height > d2.height)
      d1.height = d2.height;
  }

  /** 
   * Returns whether the container is running on a browser on the web.
   * Otherwise, the container is running standalone.
   * @return boolean
   */
  public boolean       isApplet()
  {
    return inApplet;
  }

  protected boolean    isContainerInitialized()
  {
    return(dcx != null);
  }

  public boolean       isExitAllowed()
  {
    boolean allowExit = true;

    if(appComponent != null)
      allowExit = appComponent.isExitAllowed();
    return(allowExit);
  }

  public boolean       isStatusBarVisible()
  {
    return(statusBar.isVisible());
  }

  public boolean
       isTitleAreaVisible()
  {
    return titleArea.isVisible();
  }

  public boolean       isToolBarVisible()
  {
    return(toolBarContainer.isVisible());
  }

  /**
   * Order matters: the launch context is set before init(). inApplet must be false before init()
   * so that setLaunchParameters() takes the standalone branch, and before setLocale() so
   * getProperty() reads System properties.
   */
  public void          launch()
  {
    // Force the ClientConfigPropertiesRegistry object to be loaded.
    try
    {
      // Registry load failures are ignored; launching goes on without it.
      ClientConfigPropertiesRegistry.getInstance();
    }
    catch(OracleHomeMissingException ohEx)
    {
    } catch(IOException e) {
    }
    processProperties();
    inApplet = false;
    setLocale();
    init();
    start();
  }

  public boolean       loadHelpBooks()
  {
    return((m_vtaHelp != null) ? m_vtaHelp.loadHelp() : false);
  }

  public static final void 
       main(String[] args)
  {
    try
    {
      if  (args.length == 0)
      {
        System.out.println("usage [class | version]");
        System.out.println("\t -version version of EMSDK");
        System.out.println("\t -class   classname for container");
        System.exit(1);
      }

      String                          command = args[0];
      if( command.equalsIgnoreCase("-version") )
      {
        System.out.println( getVersion() );
        // Exits with status 1 after printing the version, the same as the usage path.
        System.exit(1);
      }

      // A class that is not a WebApplication causes a ClassCastException, which is reported with
      // the generic message 3005.
      WebApplication      container = (WebApplication)Class.forName(command).newInstance();

      // Store extra command-line args, if any:
      container.copyCommandLineArgs(args);
      // Set before launch() so that exit() may call System.exit().
      container.launchedFromCmdLine = true;

      container.launch();
    }
    catch  (Exception exception)
    {
      MessageBundle     messageBundle;
      String            errorMessage;

      messageBundle = MessageBundle.getMessageBundle("Vta");
      errorMessage = "";
      if  (exception instanceof IllegalArgumentException)
      {
        errorMessage = messageBundle.getMessage("3018", false) + args[0];
      }
      else if  (exception instanceof ClassNotFoundException)
      {
        errorMessage = messageBundle.getMessage("3019", false) + args[0];
      }
      else if  (exception instanceof InstantiationException)
      {
        errorMessage = messageBundle.getMessage("3020", false) + args[0];
      }
      else
        errorMessage = messageBundle.getMessage("3005", false);

      System.err.println(errorMessage);
      exception.printStackTrace();
      System.exit(1);
    }
  }

  /**
   * Uses the whole screen, origin 0,0, as the reference rectangle for adjustRect.
   */
  private static void  moveIntoScreen(Rectangle r, Dimension allocation)
  {
    Rectangle   bounds;

    bounds = new Rectangle(new Point(0, 0),
          Toolkit.getDefaultToolkit().getScreenSize());
    adjustRect(r, bounds, allocation);
    // A frame taller than the screen can still end with a negative y after adjustRect. Example: y
    // = -300, height 1000 on a 768 screen becomes -232. Forcing y to 0 keeps the top edge on the
    // screen.
    if  (r.y < 0)
      r.y = 0;
  }

  /** 
   * Unregisters a finished print job thread. (Does not stop it however.)
   * The print job objects is removed from hash that tracks registered objects.
   * @param printJob the PrintJobThread object for the print job that completed.
   */
  public synchronized void   printJobCompleted(PrintJobThread printJob)
  {
    // Requires a prior registerForPrintJob(); before that the table is null.
    m_printJobHash.remove(printJob);
  }

  private void         processMenuBar()
  {
    MnemonicUtils.processMnemonic(menuBar);
  }

  /**
  * Processes the "oem.LaunchContextClass" system property: when set, the
  * named Context class is instantiated, initialized from the properties
  * and used as the launch context. Failures are kept for getLaunchContext().
  */
  private void
       processProperties()
  {
    Context     launchContext;
    String      className;

    try
    {
      className = System.getProperty("oem.LaunchContextClass");
      // Without the property no launch context is created and getLaunchContext() returns null.
      if  (className == null)
        return;
      launchContext = (Context)
            Class.forName(className).newInstance();
      launchContext.initFromProperties();
      setLaunchContext(launchContext);
    }
    // Property access may be restricted, just a warning report here:
    catch (SecurityException se)
    {
      VxxtTRACE.out(se);
    }
    catch (LaunchPropertyException e)
    {
      m_contextException = e;
      VxxtTRACE.out(e);
    }
    catch (MalformedPropertyException mpe)
    {
      m_contextException = mpe;
      VxxtTRACE.out(mpe);
    }
    catch (ClassNotFoundException cnfe)
    {
      m_contextException = cnfe;
      VxxtTRACE.out(cnfe);
    }
    catch (InstantiationException ie)
    {
      // Wrapped in LaunchFailedException so getLaunchContext() can rethrow it as a declared type.
      m_contextException = new LaunchFailedException("InstantiationException: " + ie.getMessage());
      VxxtTRACE.out(ie);
    }
    catch (IllegalAccessException iae)
    {
      m_contextException = new LaunchFailedException("IllegalAccessException: " + iae.getMessage());
      VxxtTRACE.out(iae);
    }
  }

  /** 
  * Registers an object to receive callbacks upon print events.
  * @param printObject an object that implements the oracle.sysman.emSDK.client.util.printComponent.Printable interface.
  */
  public synchronized void   
       registerForPrintJob(Printable printObject)
  {
    // Each job runs on its own thread. The entry stays in the table until printJobCompleted()
    // removes it.
    PrintJobThread     printJob = new PrintJobThread(printObject, this);

    if  (m_printJobHash == null)
      m_printJobHash = new Hashtable();
    // The hashtable tracks the print jobs not yet completed:
    m_printJobHash.put(printJob, printObject.getTitle());
    new Thread(printJob).start();
  }

  /** 
   * Registers an object to receive callbacks for the save-to-file operation.
   * @param saveObject an object that implements the oracle.sysman.emSDK.client.util.saveComponent.Saveable interface
   */
  public void   
       registerForSaveToFile(Saveable saveObject)
  {
    FileDialog     fileSaveDialog;
    String         outFileDir;
    String         outFileName;

    fileSaveDialog = new FileDialog(this.getFrame(), StringUtils.stripMnemonic(saveObject.getSaveDialogTitle()), FileDialog.SAVE);
    // FileDialog is modal, so this blocks until the user picks a file or cancels.
    fileSaveDialog.show();
    outFileDir = fileSaveDialog.getDirectory();
    outFileName = fileSaveDialog.getFile();
    // file name will be null when the dialog is cancelled, which is ok.
    if(outFileName != null)
    {
      saveObject.doSaveToFile(new File(outFileDir, outFileName));
    }

  }

  public void
       removeAllHelpBooks()
  {
    if( m_vtaHelp != null )
      m_vtaHelp.removeAllBooks();
  }

  /**
   * Afterwards getFileMenu() and getHelpMenu() return null, and added menus are no longer
   * reordered around help.
   */
  protected void       removeStandardMenus()
  {
    menuBar.removeFileMenu();
    menuBar.removeHelpMenu();
    standardMenusEnabled = false;
  }

  /**
   * Only the references are dropped; the next addToolBar() starts a new main toolbar.
   */
  protected void       removeToolBar()
  {
    toolBar = null;
    toolBarAdapter = null;
  }

  public void          removeToolBarActionListener(
                                                  ToolBarActionListener nextAction)
  {
    toolBarAdapter.removeToolBarActionListener(nextAction);
  }

  public void          removeToolBarMouseListener(ToolBarMouseListener nextMouse)
  {
    toolBarAdapter.removeToolBarMouseListener(nextMouse);
  }

  public void          resetNamedContext(String name, Object value)
  {
    dcx.reset(name, value);
  }

  /**
   * The size set through setFrameBounds() or setFrameSize() takes precedence. Only the size is
   * applied here, never frameRect's position.
   */
  private void         resizeFrame(WebApplication ce)
  {
    if  (ce.getFrameSize() == null)
      ce.appFrame.setSize(ce.getPreferredSize());
    else
      ce.appFrame.setSize(ce.getFrameSize());
  }

  /**
   * Needs the frame, so call it only after init().
   */
  protected void       setApplicationName(String nextName)
  {
    applicationName = nextName;
    appFrame.setTitle(nextName);
  }

  private void         setCommandLineArgs(String[] commandLineArgs)
  {
    this.commandLineArgs = commandLineArgs;
  }

  /**
   * Before the frame exists, the rectangle is only kept; start() later applies just its size.
   */
  private void         setFrameBounds(Rectangle rect)
  {
    frameRect = rect;
    if  (appFrame != null)
      appFrame.setBounds(rect.x, rect.y, rect.width, rect.height);
  }

  /**
  * This function specifies the bounds of the container's top level frame.
  * @param preferred     Preferred bounds of the frame; moved into the screen.
  * @param allocation    Size that should stay on the screen, or null.
  */
  public void          setFrameBounds(Rectangle preferred, Dimension allocation)
  {
    moveIntoScreen(preferred, allocation);
    setFrameBounds(preferred);
  }

  /**
   * Expects "x,y,width,height", the format produced by getFrameBounds(), e.g. "10,20,640,480".
   * Tokens after the fourth are ignored.
   */
  public void          setFrameBounds(String bounds, Dimension allocation)
  {

    StringTokenizer     tok;
    Rectangle           pref;

    pref = new Rectangle();
    try
    {
      tok = new StringTokenizer(bounds, ",");
      pref.x = Integer.parseInt(tok.nextToken());
      pref.y = Integer.parseInt(tok.nextToken());
      pref.width = Integer.parseInt(tok.nextToken());
      pref.height = Integer.parseInt(tok.nextToken());
    }
    catch (Exception exception)
    {
      // Fewer than four tokens, a non-integer token or a null string all end here, leaving the
      // frame bounds unchanged without any report.
      return;
    }
    setFrameBounds(pref, allocation);
  }

  /**
   * When the frame exists, it is also moved to 0,0.
   */
  public void          setFrameSize(int width, int height)
  {
    setFrameBounds(new Rectangle(0, 0, width, height));
  }

  protected void       setFrameVisible(boolean show)
  {
    frameVisible = show;
  }

  public void
       setHelpBookVisible(String bookName, boolean visible )
  {
    if( m_vtaHelp != null )
      m_vtaHelp.setVisible(bookName, visible);
  }

  //Implements Launchable interface per VTA Spec
  public void          setLaunchComponent(LaunchComponent launchedFrom)
  {
    this.launchedFrom = launchedFrom;
  }

  //Implements Launchable interface per VTA Spec
  public void          setLaunchContext(Object launchContext)
  {
    this.launchContext = launchContext;
  }

  /**
   * Must run after dcx is created in init() and after launch() has set inApplet. The first
   * registrant stores the document base and itself, or the string "StandAlone", under
   * "_vtaAppletLaunchContext".
   */
  private void         setLaunchParameters()
  {
    Object          lac;
    WebApplication  lap;
    String          launchContext = null;

    lap = null;
    if (inApplet)
    {
      // Only set the persistent reference to the base applet if it's not been
      //   set already.
      lac = getNamedContext("_vtaAppletLaunchContext");
      // An existing entry is kept, so the registrant is never overwritten here.
      if  (lac != null)
      {
        if  (lac instanceof String)
          // Standalone - documentBase of WebApplication no longer available:
          stubAvailable = false;
        else
        {
          // Adopts the applet context of the registered instance, so getAppletContext() and
          // getImage() use that context.
          appletContext = getLaunchingApp().getAppletContext();
          stubAvailable = true;
        }
      }
      else
      {
        lap = this;
        appletContext = getAppletContext();
        // A failing setNamedContext() is ignored; the container continues without the shared
        // entries.
        try
        {
          setNamedContext("_vtaDocumentBase", getDocumentBase());
          setNamedContext("_vtaAppletLaunchContext", (Object)lap);
        }
        catch (Exception e)
        {
        }
      }
    }
    else
    {
      // Externally launched - need to set our own parameters:
      inApplet = false;
      // Must be false before any getDocumentBase() call, so the standalone file URL is built
      // instead of asking a stub that does not exist.
      stubAvailable = false;
      launchContext = "StandAlone";
      try
      {
        setNamedContext("_vtaDocumentBase", getDocumentBase());
        setNamedContext("_vtaAppletLaunchContext", (Object)launchContext);
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   *  Steps through locale parameter fields and if they are not null
   *  calls setDefault(Locale). 
   */
  private void
       setLocale()
  {
    String language = this.getProperty("user.Locale.language");
    String country = this.getProperty("user.Locale.country");
    String variant = this.getProperty("user.Locale.variant");
    Locale userLocale;
 
    // Both language and country are required; without them the default locale is unchanged.
    // Example: "en" and "US" give en_US.
    if (language != null && country != null) {
      if (variant != null) {
	userLocale = new Locale(language, country, variant);
	Locale.setDefault(userLocale);
      } else {
	userLocale = new Locale(language, country);
	Locale.setDefault(userLocale);
      }
      
      VxxtTRACE.out("Locale = " + Locale.getDefault());
    }
  }
  
  public void          setNamedContext(String name, Object value)
        throws DcxAddException
  {
    dcx.add(name, value);
  }

  public void          setStatusBarVisible(boolean show)
  {
    // Nothing to do if the visibility doesn't change:
    if(isStatusBarVisible() == show)
      return;
    statusBar.setVisible(show);
    // Revalidating only a shown frame avoids laying out a frame that is not yet displayed.
    if  ((appFrame != null) && appFrame.isVisible())
      appFrame.validate();
  }

  public void
       setTitleAreaVisible(boolean show)
  {
    titleArea.setVisible(show);
    appFrame.validate();
  }

  public void          setToolBarVisible(boolean show)
  {
    // Nothing to do if the visibility doesn't change:
    if(isToolBarVisible() == show)
      return;
    toolBarContainer.setVisible(show);
    if  ((appFrame != null) && appFrame.isVisible())
      appFrame.validate();
  }

  
  public void
       showHelpContents()
  {
    if( m_vtaHelp != null )
      m_vtaHelp.showContents();
  }

  public void
       showHelpSearch()
  {
    if( m_vtaHelp != null )
      m_vtaHelp.showSearch();
  }

  public boolean
       showHelpTopic(String bookName, String helpTopic)
  {
    return( m_vtaHelp != null ? 
      m_vtaHelp.showTopic(bookName, helpTopic) : false);
  }
  

  public void
       showHelpWindows(boolean bShow)
  {
    if( m_vtaHelp != null )
      m_vtaHelp.setVisible(bShow);
  }
  
  /*  Requests that the progress dialog be displayed or hidden.
   */
  public void
       showProgressDialog(boolean show)
  {
    m_vtaHelp.showProgressDialog(show);
  }

  /**
   * Synchronized with addStatusBarItem(). Assumes item 0 is the text item created in
   * createStatusBar().
   */
  public synchronized void
       showStatus(String nextStatus)
  {
    ((StatusBarTextItem)statusBar.getItem(0)).setText(nextStatus);
    statusBar.paintImmediate();
  }

  /**
   *  Starts the container.
   */
  public void
       start()
  {
    // Subclasses can veto startup by overriding hasInitFailed().
    if  (hasInitFailed())
      return;
    // dcx doubles as the initialized marker; it is null before init() and after cleanup().
    if  (!isContainerInitialized())
      init();
    if  (appFrame != null)
      start1();
    super.start();
  }

  private void
       start1()
  {
    // pack() lays out at preferred size first; resizeFrame() then replaces that with a stored
    // frame size, if one exists.
    appFrame.pack();
    if  (stubAvailable && inApplet && frameVisible)
      appFrame.setVisible(true);
    resizeFrame(this);
    if  (frameVisible)
      appFrame.setVisible(true);
  }

  private void
       start2()
  {
    if  (stubAvailable && inApplet)
    {
      if  (frameVisible)
        appFrame.setVisible(true);
      appFrame.pack();
      resizeFrame(this);
    }
    else
    {
      resizeFrame(this);
      if  (frameVisible)
        appFrame.setVisible(true);
    }
  }

  /**
  * Stops the container.
  */
  public void        stop()
  {
    // Share the single destroy code path:
    destroy();
  }


  private final java.util.Vector postKeyListeners = new java.util.Vector();
  private java.awt.event.AWTEventListener postKeyDispatcher;

  /**
   * l hears the key events of the application's frame after its components have had them.
   */
  public synchronized void addPostKeyListener(java.awt.event.KeyListener l)
  {
    if (!postKeyListeners.contains(l))
      postKeyListeners.addElement(l);
    if (postKeyDispatcher == null)
    {
      postKeyDispatcher = new java.awt.event.AWTEventListener()
      {
        public void eventDispatched(java.awt.AWTEvent event)
        {
          java.awt.event.KeyEvent e = (java.awt.event.KeyEvent)event;
          if (appFrame == null
              || javax.swing.SwingUtilities.getWindowAncestor(e.getComponent()) != appFrame
              && e.getComponent() != appFrame)
            return;
          Object[] listeners = postKeyListeners.toArray();
          for (int i = 0; i < listeners.length; i++)
          {
            java.awt.event.KeyListener kl = (java.awt.event.KeyListener)listeners[i];
            if (e.getID() == java.awt.event.KeyEvent.KEY_PRESSED)
              kl.keyPressed(e);
            else if (e.getID() == java.awt.event.KeyEvent.KEY_RELEASED)
              kl.keyReleased(e);
            else if (e.getID() == java.awt.event.KeyEvent.KEY_TYPED)
              kl.keyTyped(e);
          }
        }
      };
      Toolkit.getDefaultToolkit().addAWTEventListener(postKeyDispatcher,
                                                      java.awt.AWTEvent.KEY_EVENT_MASK);
    }
  }

  public synchronized void removePostKeyListener(java.awt.event.KeyListener l)
  {
    postKeyListeners.removeElement(l);
    if (postKeyListeners.isEmpty() && postKeyDispatcher != null)
    {
      Toolkit.getDefaultToolkit().removeAWTEventListener(postKeyDispatcher);
      postKeyDispatcher = null;
    }
  }
}

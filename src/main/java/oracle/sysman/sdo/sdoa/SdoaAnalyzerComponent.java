/*
 * Hosts a spatial-data analyzer window inside the EM application shell. The constructor creates
 * and launches an SdoaClientComponent, and initClient then builds the toolbar, the menus, the
 * drawing canvas and the legend and layer panels. Each menu item and toolbar button built here
 * carries an integer command id, and commandIssued routes that id to a do* method, which mostly
 * delegates to the shared SdoaDisplay, the SdoaDrawingCanvas or a dialog. Display and canvas
 * events come back through listener callbacks that switch between the logo and drawing cards,
 * enable commands by the current layer's index type, and show status or tooltip text. Long
 * operations bracket themselves with startListeningForCancel and stopListeningForCancel, which
 * lock the UI, arm the Stop button and the Escape key, and hold back resize and viewport events
 * until the work ends.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.UIManager;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.sysman.emSDK.client.appComponent.BaseAppComponent;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.LaunchPropertyException;
import oracle.sysman.emSDK.client.appContainer.MissingPropertyException;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.appContainer.contextLibrary.MalformedPropertyException;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.CredentialRegistry;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.sdo.sdox.SdoxCreationFailureException;
import oracle.sysman.sdo.sdox.SdoxInternalException;
import oracle.sysman.sdo.sdox.SdoxUtil;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDBServerFat;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtaGallery.dbConnect.VtaDbConnectDialog;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectEventAdapter;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPSManager;
import oracle.sysman.vto.vtos.VtosIndex;
import oracle.sysman.vtx.VtxAboutDialog;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Implements the command, key, item, component, display-state, viewport, notify-user, stop-manager
 * and VTO admin-object listener interfaces itself. One instance therefore receives the callbacks
 * it registers for in initClient and initializeContents, and keeps all cross-widget state in its
 * own fields.
 */
public class SdoaAnalyzerComponent extends BaseAppComponent implements CommandListener, VxxOEMKeySource, SdoaDisplayStateChangedListener, SdoaStopManager, SdoaViewportChangedListener, SdoaNotifyUserListener, ActionListener, ItemListener, KeyListener, VtoAdminObjectListener, ComponentListener
{
  /**************************************************************************
   * Data members
   **************************************************************************/
  private static final int ADD_LAYER_COMMAND                     = 1;
  /**
   * Command ids shared by menu items and toolbar buttons. commandIssued switches on them, so a
   * menu item and a button built with the same id run the same handler, and the values must stay
   * distinct.
   */
  private static final int REMOVE_LAYER_COMMAND                  = 2;
  private static final int REMOVE_ALL_LAYERS_COMMAND          = 3;
  private static final int REMOVE_QUERY_COMMAND               = 4;
  private static final int EDIT_LAYER_COMMAND                 = 5;
  private static final int DRAW_LAYER_GEOM_COMMAND                = 6;
  private static final int DRAW_ALL_COMMAND                   = 7;
  private static final int ZOOM_IN_COMMAND                    = 8;
  private static final int ZOOM_OUT_COMMAND                   = 9;
  private static final int DRAWN_NO_WARN_COMMAND              = 10;
  private static final int SHOW_POSITION_COMMAND              = 11;
  private static final int SHOW_TOOL_TIPS_COMMAND             = 12;
  private static final int QUERY_CIRCLE_COMMAND               = 13;
  private static final int QUERY_POLYGON_COMMAND              = 14;
  private static final int QUERY_RECTANGLE_COMMAND            = 15;
  private static final int QUERY_GEOMETRY_COMMAND             = 16;
  private static final int ZOOM_RECTANGLE_COMMAND             = 17;
  private static final int ZOOM_COORDINATE_COMMAND            = 18;
  private static final int ZOOM_EXTENT_COMMAND                = 19;
  private static final int ZOOM_REASONABLE_COMMAND            = 20;
  private static final int ZOOM_GEOMETRY_COMMAND              = 21;
  private static final int CONNECT_COMMAND                    = 22;
  private static final int DISCONNECT_COMMAND                 = 23;
  private static final int CHANGE_CONNECTION_COMMAND          = 24;
  private static final int SHOW_AOI_TILES_COMMAND             = 25;
  private static final int SHOW_FIXED_TILES_COMMAND           = 26;
  private static final int SHOW_VARIABLE_TILES_COMMAND        = 27;
  private static final int CREATE_INDEX_COMMAND               = 28;
  private static final int MODIFY_INDEX_COMMAND               = 29;
  private static final int STOP_COMMAND                       = 30;
  private static final int DRAW_LAYER_IN_VIEWPORT_COMMAND     = 31;
  private static final int ANALYZE_INDEX_COMMAND              = 32;
  private static final int QUERY_POINT_COMMAND                = 33;

  /**
   * Layer categories that getLayerType derives from the layer's index type and that
   * enableMenusAndButtons uses. CURRENT_LAYER_NONE means there is no current layer.
   */
  private static final int CURRENT_LAYER_NONE = 0;
  private static final int CURRENT_LAYER_NOT_INDEXED = 1;
  private static final int CURRENT_LAYER_RTREE_INDEX = 2;
  private static final int CURRENT_LAYER_FIXED_INDEX = 3;
  private static final int CURRENT_LAYER_HYBRID_INDEX = 4;

  /**
   * Readable names for the boolean arguments of addButtonToToolBar and addToggleButtonToToolBar.
   */
  private static final boolean HAS_DISABLED_STATE   = true;
  private static final boolean NO_DISABLED_STATE    = false;
  private static final boolean ADD_LISTENER         = true;
  private static final boolean DO_NOT_ADD_LISTENER  = false;
 
  /**
   * CardLayout keys that getDrawingArea and currentLayerChanged use to switch between the logo and
   * the drawing canvas.
   */
  private static final String LOGO_CARD         = "logoCard";
  private static final String DRAWING_CARD      = "drawingCard";

  /**
   * Help path template passed with each help book registered in databaseSetup.
   */
  private static final String HELP_LOCATION       = "/oracle/sysman/help/master{0}";

  /**
   * Created only when getDbSessionManager has to build its own session manager.
   */
  private BufferedFrame                    m_dbLoginFrame;
  private WebApplication				   m_webApplication;  
  /**
   * Created in databaseSetup during construction. Login state, credentials, OEM key, session and
   * service name all come from it, and initClient uses it right away.
   */
  private SdoaClientComponent              m_client;
  /**
   * Taken from the client in databaseSetup only after an OMS login outside a LaunchContext;
   * otherwise it stays null.
   */
  private VxxTargetCredentials             m_dbPrefCreds = null;
  /**
   * Launch context captured in databaseSetup. getDbSessionManager treats a non-null context as a
   * reason to use the client's session manager.
   */
  private Object                           m_context = null;
  /**
   * True when the client did not report an alternate login. databaseSetup presets credentials only
   * in that case.
   */
  private boolean                          m_connectWithOMS;
  /**
   * Read from the TWO_TIER system property. When it is true, getObjectServer creates a local
   * VboDBServerFat instead of asking for the backend server.
   */
  private boolean                          m_fatMode;
  /**
   * Cached by getObjectServer, which replaces it from the client on every call after an alternate
   * login.
   */
  private VboDBServer                      m_vboServer;
  /**
   * Set lazily by getDbSessionManager.
   */
  private VtaDbSessionManager              m_dbSessManager;
  private VdvUser                          m_vdvUser;
  private VtoPSManager                     m_psManager;
  private VtoAdminObjectEventAdapter       m_vtoEventAdapter;
  /**
   * Created at the end of initClient, so it is null before then.
   */
  private SdoaLayersTree                   m_layersTree;
  private SdoaLegendTableDataSource        m_legendDataSource;
  private SdoaLegendTable                  m_legendTable;
  /**
   * Central display model shared with the canvas, the label canvas and the dialogs. It holds the
   * current layer and sends display-state events back to this component.
   */
  private SdoaDisplay                      m_display;
  /**
   * Drawing surface that carries out zoom and query commands. This component listens to its
   * resizes, viewport changes and user notifications.
   */
  private SdoaDrawingCanvas                m_canvas;
  private SdoaLabelCanvas                  m_labelCanvas;
  /**
   * The layout and container that hold the logo card and the drawing card.
   */
  private CardLayout                       m_cardLayout;
  private LWContainer                      m_cardContainer;
  /**
   * Listeners of the running cancellable operation. A non-empty vector means an operation is in
   * progress; doStop, listeningForStop and viewportChanged all test this.
   */
  private Vector                           m_stopListeners = new Vector();
  /**
   * Set by the first stop request, so that later Stop clicks or Escape presses in the same
   * operation do not notify the listeners again. startListeningForCancel clears it.
   */
  private boolean                          m_stopRecieved;
  /**
   * Newest viewport change that arrived while an operation ran. stopListeningForCancel hands it to
   * viewportChanged and then clears it.
   */
  private SdoaViewportChangedEvent         m_viewportChangedEvent;
  
  // Menus and menu items
  private LWMenu                            m_queryMenu;
  private LWMenu                            m_fileMenu;
  private LWMenu                            m_viewMenu;
  private LWMenu                            m_layerMenu;
  private LWMenu                            m_indexMenu;
  private MenuCommandItem                   m_zoomInMenuItem;
  private MenuCommandItem                   m_zoomOutMenuItem;
  /**
   * Zoom To submenu. enableMenusAndButtons enables it as a whole as well as its items one by one.
   */
  private LWMenu                            m_zoomToMenu;
  private CheckboxMenuCommandItem           m_drawNoWarnMenuItem;
  private CheckboxMenuCommandItem           m_showPositionMenuItem;
  private CheckboxMenuCommandItem           m_showToolTipsMenuItem;
  private MenuCommandItem                   m_zoomToRectMenuItem;
  private MenuCommandItem                   m_zoomToGeometryMenuItem;
  private MenuCommandItem                   m_zoomToCoordMenuItem;
  private MenuCommandItem                   m_zoomToExtentMenuItem;
  private MenuCommandItem                   m_zoomToReasonableMenuItem;
  private MenuCommandItem                   m_queryRectMenuItem;
  private MenuCommandItem                   m_queryCircleMenuItem;
  private MenuCommandItem                   m_queryPolygonMenuItem;
  private MenuCommandItem                   m_queryPointMenuItem;
  private MenuCommandItem                   m_queryGeometryMenuItem;
  private MenuCommandItem                   m_addLayerMenuItem;
  private MenuCommandItem                   m_editLayerMenuItem;
  private MenuCommandItem                   m_drawLayerMenuItem;
  private MenuCommandItem                   m_drawAllMenuItem;
  private MenuCommandItem                   m_removeLayerMenuItem;
  private MenuCommandItem                   m_removeQueryMenuItem;
  private MenuCommandItem                   m_removeAllLayersMenuItem;
  /**
   * Used only by the null-checked enableDisconnectDB and disableDisconnectDB.
   */
  private MenuCommandItem                   m_disconnectMenuItem;
  private MenuCommandItem                   m_analyzeIndexMenuItem;
  private MenuCommandItem                   m_modifyIndexMenuItem;
  private MenuCommandItem                   m_createIndexMenuItem;
  /**
   * Check items kept in step with the three tile toggle buttons by syncTileButtonStates,
   * turnOffTiles and the setEnabled helpers.
   */
  private CheckboxMenuCommandItem           m_showAOITilesMenuItem;
  private CheckboxMenuCommandItem           m_showFixedTilesMenuItem;
  private CheckboxMenuCommandItem           m_showVariableTilesMenuItem;

  // Toolbar buttons
  private ToolBarCommandButton              m_addLayerButton;
  private ToolBarCommandButton              m_drawLayerButton;
  private ToolBarCommandButton              m_drawAllButton;
  private ToolBarCommandButton              m_zoomInButton;
  private ToolBarCommandButton              m_zoomOutButton;
  private ToolBarCommandButton              m_zoomToReasonableButton;
  private ToolBarCommandButton              m_zoomToRectButton;
  /**
   * Toggle buttons for the three tile kinds. They start released; the help text shows the
   * show-tiles message while released and the hide-tiles message while pressed.
   */
  private ToolBarCommandToggleButton        m_showAOITilesButton;
  private ToolBarCommandToggleButton        m_showFixedTilesButton;
  private ToolBarCommandToggleButton        m_showVariableTilesButton;
  private ToolBarCommandButton              m_queryRectButton;
  /**
   * Starts disabled and is enabled only while a cancellable operation runs. setToolbarCursor also
   * uses its parent.
   */
  private ToolBarCommandButton              m_stopButton;
  
  // Side panel items
  private boolean                           m_showPosition = true;
  /**
   * Resolved help texts for the tile toggles, fetched once when the class loads. Each show text is
   * used while its tiles are off, and each hide text while they are on.
   */
  private static final String               s_showAOITiles =
    SdoaMessage.getMessage("0009");
  private static final String               s_hideAOITiles =
    SdoaMessage.getMessage("0012");
  private static final String               s_showFixedTiles =
    SdoaMessage.getMessage("0010");
  private static final String               s_hideFixedTiles =
    SdoaMessage.getMessage("0013");
  private static final String               s_showVariableTiles =
    SdoaMessage.getMessage("0011");
  private static final String               s_hideVariableTiles =
    SdoaMessage.getMessage("0014");
  /**
   * Side-panel button whose only action listener is this component, so pressing it opens the
   * edit-layer dialog through actionPerformed.
   */
  private LWButton              m_propertiesButton;
  /**
   * Starts checked. itemStateChanged sends its state to the display options listeners.
   */
  private LWCheckbox            m_drawOnZoomCheck;
  /**
   * Created on the first addDisplayOptionsListener call. Until then, doDrawNoWarn and
   * itemStateChanged have no one to notify.
   */
  private ListenerManager m_displayManager;
  /**
   * doShowToolTips adds it to or removes it from the NORTH region.
   */
  private ScrollBox m_tooltipScrollBox;
  private LWTextArea m_tooltipWindow;
  private static final int TOOLTIP_NUM_ROWS = 4;
  /**
   * True between startListeningForCancel and stopListeningForCancel. While it is set,
   * componentResized stores the event instead of resizing the canvas.
   */
  private boolean m_deferResize;
  /**
   * Newest resize seen while deferring. stopListeningForCancel replays it, and the next
   * startListeningForCancel clears it.
   */
  private ComponentEvent m_deferredResizeEvent;
  /**
   * Cached by getCredentialRegistry once the client returns a non-null store.
   */
  private CredentialRegistry m_credentialRegistry  = null;
 
  /***************************************************************************
                     CONSTRUCTOR
  ***************************************************************************/
  public SdoaAnalyzerComponent(WebApplication par_webApplication) throws BadParameterException, InitException, LaunchPropertyException, MissingPropertyException, MalformedPropertyException, ClassNotFoundException 
  {
    super(par_webApplication);
    m_webApplication = par_webApplication;


    // Boolean.getBoolean is true only when the TWO_TIER system property exists and equals "true",
    // ignoring case. It is read before databaseSetup so that every later getObjectServer call sees
    // it.
    m_fatMode = Boolean.getBoolean("TWO_TIER");

	// The client is created and launched during construction. Any of the declared exceptions from
	// that step aborts creating the component.
	databaseSetup();
  }

  /**
   * The Properties button in the layer panel is the only component that registers this as its
   * ActionListener, so any action event opens the edit-layer dialog. Failures are shown in an
   * exception box instead of reaching the AWT event thread.
   */
  public void actionPerformed(ActionEvent event) 
  {
    try
      {  
      doEditLayer();
      }

    catch(Throwable exc)
      {

      SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),exc);
      }
  }
  
  /***************************************************************************
    Add a ToolBarCommandButton to the ToolBar.
  ***************************************************************************/  
  private ToolBarCommandButton addButtonToToolBar(
    int commandId,
    String imageName,
    String helpText,
    boolean hasDisabledState,
    boolean addAsListener,
    ToolBar toolBar)
  {
    // The image strip has one frame more when the button needs a disabled look.
    ImageSet imageSet = getImageSet(imageName, hasDisabledState);
    ToolBarCommandButton button = new ToolBarCommandButton(commandId,imageSet);
    button.setHelpText(SdoaMessage.getMessage(helpText));
    toolBar.addItem(button);
    // Buttons whose id is also used by a menu item pass DO_NOT_ADD_LISTENER, because the menu item
    // registers that id. In generateToolBar only DRAW_ALL_COMMAND and STOP_COMMAND have no menu
    // item, and they register here.
    if (addAsListener)
      addCommandListener(this, commandId);
    return button;
  }

  /****************************************************************************
    Creates a check box menu command item, adds it to menu, and registers  
    menu item for command events.
  ****************************************************************************/
  private CheckboxMenuCommandItem addCheckBoxMenuItem(int commandId,
    String     i18Label, boolean isSelected, LWMenu menu)
  {
    CheckboxMenuCommandItem item =
      new CheckboxMenuCommandItem(commandId, SdoaMessage.getMessage(i18Label));
    item.setState(isSelected);
    // Inserting at index 0 puts each new item above the earlier ones, so callers add items in the
    // reverse of their on-screen order.
    menu.getSubMenu().add(item,0);
    // Registering for the id means toggling the item reaches commandIssued, where the current
    // check state is read.
    addCommandListener(this, commandId);
    return item;
  }

  public void addDisplayOptionsListener(SdoaDisplayOptionsListener l)
  {
    // Created lazily; initializeContents adds the canvas as the first listener.
    if (m_displayManager == null)
      m_displayManager = new ListenerManager();
    m_displayManager.addListener(l);
  }
  /***********************************************************************
     Retrieve File menu to allow its customization
  ************************************************************************/
  private void addFileMenu()
  {
     // Kept so that setEnabledMenusButtonsAndChoicesForDraw can disable the whole File menu during
     // a draw.
     m_fileMenu = getContainer().getFileMenu();
  }

   /**************************************************************************
  * Add Index menu
  **************************************************************************/
  private void addIndexMenu()
  {
    String indexTitle = SdoaMessage.getMessage("0005");
    m_indexMenu = new LWMenu(indexTitle,new LWPopupMenu());
    // Because of the index-0 inserts, the final order from the top is: the AOI, fixed and variable
    // tile checks, a separator, then the analyze, create and modify index items.
    m_modifyIndexMenuItem = addMenuItem(MODIFY_INDEX_COMMAND,"0522",m_indexMenu);
    m_createIndexMenuItem = addMenuItem(CREATE_INDEX_COMMAND,"0521",m_indexMenu);
    m_analyzeIndexMenuItem = addMenuItem(ANALYZE_INDEX_COMMAND,"0549",m_indexMenu);
    m_indexMenu.getSubMenu().add(new LWMenuSeparator(),0);
    // The tile checks start unchecked, matching the released toggle buttons that generateToolBar
    // creates.
    m_showVariableTilesMenuItem = addCheckBoxMenuItem(SHOW_VARIABLE_TILES_COMMAND,"0537",false,m_indexMenu);
    m_showFixedTilesMenuItem = addCheckBoxMenuItem(SHOW_FIXED_TILES_COMMAND,"0536",false,m_indexMenu);
    m_showAOITilesMenuItem = addCheckBoxMenuItem(SHOW_AOI_TILES_COMMAND,"0535",false,m_indexMenu);
    
    addMenu(m_indexMenu);
  }
  
  /**************************************************************************
  * Add Layers menu
  **************************************************************************/
  private void addLayerMenu()
  {
    // Layers menu. Its final order from the top is add, edit, draw in viewport, draw via dialog,
    // remove layer, remove all, remove query, and last the Query submenu.
    m_layerMenu = new LWMenu(SdoaMessage.getMessage("0515"),new LWPopupMenu());
    m_queryMenu = new LWMenu(SdoaMessage.getMessage("0033"),new LWPopupMenu());
    // The Query submenu goes in first, so each later insert at index 0 pushes it further down
    // until it sits at the bottom.
    m_layerMenu.getSubMenu().add(m_queryMenu,0);
    // Query submenu items end up as rectangle, circle, polygon, point, geometry, from top to
    // bottom.
    m_queryGeometryMenuItem = addMenuItem(QUERY_GEOMETRY_COMMAND,"0519",m_queryMenu);
    m_queryPointMenuItem = addMenuItem(QUERY_POINT_COMMAND,"0550",m_queryMenu);
    m_queryPolygonMenuItem = addMenuItem(QUERY_POLYGON_COMMAND,"0518",m_queryMenu);
    m_queryCircleMenuItem = addMenuItem(QUERY_CIRCLE_COMMAND,"0517",m_queryMenu);
    m_queryRectMenuItem = addMenuItem(QUERY_RECTANGLE_COMMAND,"0516",m_queryMenu);
    m_removeQueryMenuItem = addMenuItem(REMOVE_QUERY_COMMAND,"0534",m_layerMenu);
    m_removeAllLayersMenuItem = addMenuItem(REMOVE_ALL_LAYERS_COMMAND,"0533",m_layerMenu);
    m_removeLayerMenuItem = addMenuItem(REMOVE_LAYER_COMMAND,"0532",m_layerMenu);
    // This item carries DRAW_LAYER_GEOM_COMMAND, which opens the draw dialog. The toolbar's
    // draw-all button uses DRAW_ALL_COMMAND instead and draws at once.
    m_drawAllMenuItem  = addMenuItem(DRAW_LAYER_GEOM_COMMAND,"0531",m_layerMenu);
    m_drawLayerMenuItem = addMenuItem(DRAW_LAYER_IN_VIEWPORT_COMMAND,"0530",m_layerMenu);
    m_editLayerMenuItem = addMenuItem(EDIT_LAYER_COMMAND,"0529",m_layerMenu);
    m_addLayerMenuItem  = addMenuItem(ADD_LAYER_COMMAND,"0001",m_layerMenu);
    addMenu(m_layerMenu);
  }

  /***********************************************************************
   * Create a MenuCommandItem and add it to the menu.  Register for command
   * events.
   ************************************************************************/
  private MenuCommandItem addMenuItem(int command, String i18Label, LWMenu menu)
  {
     MenuCommandItem menuItem =
        new MenuCommandItem(command, SdoaMessage.getMessage(i18Label));
        // Uses the same index-0 insertion as addCheckBoxMenuItem, so the last item added appears
        // first.
        menu.getSubMenu().add(menuItem,0);
     addCommandListener(this, command);
     return menuItem;
  }
  

  /***************************************************************************
    Add a ToolBarCommandToggleButton to the ToolBar.
  ***************************************************************************/
  private ToolBarCommandToggleButton addToggleButtonToToolBar(
    int commandId,
    String imageName,
    String helpText,
    boolean hasDisabledState,
    boolean initialState,
    ToolBar toolBar)
  {
    ImageSet imageSet = getImageSet(imageName, hasDisabledState);
    ToolBarCommandToggleButton button =
      new ToolBarCommandToggleButton(commandId, imageSet);
    // generateToolBar passes NO_DISABLED_STATE here, whose value false makes each toggle start
    // released. No command listener is added, because the SHOW_*_TILES ids are registered by the
    // matching check-box menu items.
    button.setState(initialState);
    button.setHelpText(SdoaMessage.getMessage(helpText));
    toolBar.addItem(button);
    return button;
  }
  
  
  /***********************************************************************
      Retrieve View menu in order to allow its customization
    ***********************************************************************/
  private void addViewMenu()
  {
     // Entries are inserted at index 0, ahead of whatever the default View menu already holds.
     // From the top they read: zoom out, zoom in, the Zoom To submenu, separator,
     // draw-without-warning check, separator, show-position check, separator, show-tooltips check.
     m_viewMenu = getDefaultViewMenu();
     m_viewMenu.setMnemonicIndex(0);
     m_showToolTipsMenuItem =
        addCheckBoxMenuItem(SHOW_TOOL_TIPS_COMMAND, "0528", true, m_viewMenu);
     m_viewMenu.getSubMenu().add(new LWMenuSeparator(),0);
     m_showPositionMenuItem =
      addCheckBoxMenuItem(SHOW_POSITION_COMMAND, "0527", true, m_viewMenu);
     m_viewMenu.getSubMenu().add(new LWMenuSeparator(),0);
     m_drawNoWarnMenuItem =
       addCheckBoxMenuItem(DRAWN_NO_WARN_COMMAND, "0526", false, m_viewMenu);
     m_viewMenu.getSubMenu().add(new LWMenuSeparator(),0);

     m_zoomToMenu = new LWMenu(SdoaMessage.getMessage("0039"),new LWPopupMenu());
     // The Zoom To submenu ends up as reasonable, extent, rectangle, geometry, from top to bottom.
     m_zoomToGeometryMenuItem =
       addMenuItem(ZOOM_GEOMETRY_COMMAND, "0041", m_zoomToMenu);
     m_zoomToRectMenuItem =
       addMenuItem(ZOOM_RECTANGLE_COMMAND, "0040", m_zoomToMenu);
     m_zoomToExtentMenuItem =
       addMenuItem(ZOOM_EXTENT_COMMAND, "0524", m_zoomToMenu);
     m_zoomToReasonableMenuItem =
       addMenuItem(ZOOM_REASONABLE_COMMAND, "0523", m_zoomToMenu);
     m_viewMenu.getSubMenu().add(m_zoomToMenu,0);

     m_zoomInMenuItem =
       addMenuItem(ZOOM_IN_COMMAND, "0015", m_viewMenu);
     m_zoomOutMenuItem =
       addMenuItem(ZOOM_OUT_COMMAND, "0016", m_viewMenu);
     
    // Adding the customized default menu registers it with the container.
    addMenu(m_viewMenu);
  }

  /**
   * All handlers run inside one try block. Any Throwable from a command, including the
   * SdoxCreationFailureException and SdoxInternalException thrown by handlers below, is shown in
   * an exception box. Ids without a case fall to the default branch and are ignored.
   */
  public void commandIssued(CommandEvent commandeevent)
  {
   try{
    switch(commandeevent.getCommandId())
    {
    default:
      break;

    case ADD_LAYER_COMMAND:
      doAddLayer();
      break;
      
    case REMOVE_LAYER_COMMAND:
      doRemoveLayer();
      break;

    case REMOVE_ALL_LAYERS_COMMAND:
      doRemoveAllLayers();
      break;
      
    case REMOVE_QUERY_COMMAND:
      doRemoveQuery();
      break;

    case EDIT_LAYER_COMMAND:
      doEditLayer();
      break;
      
    case DRAW_LAYER_IN_VIEWPORT_COMMAND:
      doDrawLayerInViewport();
      break;
      
    case DRAW_LAYER_GEOM_COMMAND:
      doDrawLayer();
      break;
      
    case DRAW_ALL_COMMAND:
      doDrawAll();
      break;
      
    case ZOOM_IN_COMMAND:
      doZoomIn();
      break;


    case ZOOM_OUT_COMMAND:
      doZoomOut();
      break;
      
    case ZOOM_COORDINATE_COMMAND:
      doZoomCoordinate();
      break;      
      
    case ZOOM_RECTANGLE_COMMAND:
      doZoomRectangle();
      break;
      
    case ZOOM_REASONABLE_COMMAND:
      doZoomReasonable();
      break;
    
    case ZOOM_EXTENT_COMMAND:
      doZoomExtent();
      break;
      
    case ZOOM_GEOMETRY_COMMAND:
      doZoomGeometry();
      break;


    case QUERY_CIRCLE_COMMAND:
      doQueryCircle();
      break;
      
    case QUERY_POINT_COMMAND:
      doQueryPoint();
      break;
      
    case QUERY_POLYGON_COMMAND:
      doQueryPolygon();
      break;
      
    case QUERY_RECTANGLE_COMMAND:
      doQueryRectangle();
      break;
      
    case QUERY_GEOMETRY_COMMAND:
      doQueryGeometry();
      break;
      
    case SHOW_POSITION_COMMAND:
      doShowPosition();
      break;

    case SHOW_TOOL_TIPS_COMMAND:
      doShowToolTips();
      break;

    case DRAWN_NO_WARN_COMMAND:
      doDrawNoWarn();
      break;

    case CONNECT_COMMAND:
      doConnect();
      break;

    case DISCONNECT_COMMAND:
      doDisconnect();
      break;

    case CHANGE_CONNECTION_COMMAND:
      doChangeConnection();
      break;

    case CREATE_INDEX_COMMAND:
      doCreateIndex();
      break;
      
    case ANALYZE_INDEX_COMMAND:
      doAnalyzeIndex();
      break;

    case MODIFY_INDEX_COMMAND:
      doModifyIndex();
      break;
      
    case SHOW_AOI_TILES_COMMAND:
      // The flag tells the handler whether the toolbar toggle or the check-box menu item fired, so
      // that syncTileButtonStates reads the state from the widget the user changed.
      doShowAOITiles(commandeevent.getCommandItem() == m_showAOITilesButton);
      break;
      
    case SHOW_FIXED_TILES_COMMAND:
      doShowFixedTiles(commandeevent.getCommandItem() == m_showFixedTilesButton);
      break;
      
      case SHOW_VARIABLE_TILES_COMMAND:
        doShowVariableTiles(commandeevent.getCommandItem() == m_showVariableTilesButton);
      break;
      
    case STOP_COMMAND:
      // The Stop button arrives here; the Escape key reaches doStop through keyPressed instead.
      doStop();
    }}
   

 catch(Throwable exc)
{
  SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),exc);
}
  }

  public void componentHidden(ComponentEvent componentevent)
  {
  }

  public void componentMoved(ComponentEvent componentevent)
  {
  }

  public void componentResized(ComponentEvent componentevent)
  {
    // Registered on m_canvas in initializeContents. During a cancellable operation only the newest
    // event is kept: three resizes during one draw lead to a single wasResized call when
    // stopListeningForCancel replays the last one.
    if (m_deferResize)
    {
      m_deferredResizeEvent = componentevent;
      return;
    }
    try
    {
      m_canvas.wasResized(m_display);
    }
    catch(Throwable exc)
    {
      SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),exc);
    }
  }

  public void componentShown(ComponentEvent componentevent)
  {
  }

  public void currentLayerChanged(SdoaDisplayStateChangedEvent si)
  {
    SdoaLayerInfo layerInfo = si.getCurrentLayer();
    if (layerInfo != null)
    {
      // The drawing card replaces the logo only when there was no previous layer name, as when the
      // first layer arrives. Switching between two layers keeps the card shown, and losing the
      // current layer brings the logo back.
      if (si.getOldLayerName() == null)
        m_cardLayout.show(m_cardContainer, DRAWING_CARD);
    }
    else
      m_cardLayout.show(m_cardContainer, LOGO_CARD);

    // getLayerType maps a null layer to CURRENT_LAYER_NONE, so the no-layer case turns the layer
    // commands off.
    enableMenusAndButtons(getLayerType(layerInfo));
  }

  /***********************************************************************
   Create and launch the client, register the help books and preset the
   database credentials.
  ************************************************************************/
  public void databaseSetup()
      throws BadParameterException, InitException, LaunchPropertyException,
             MissingPropertyException, MalformedPropertyException, ClassNotFoundException
  {
    // The application name is built from two message keys and handed to the client component
    // created below.
    ApplicationName appName = new ApplicationName(SdoaMessage.getMessage("0043"), SdoaMessage.getMessage("0023")); 
   
    // Stored in m_context, which later steers getDbSessionManager and the credential preset below.
    m_context = m_webApplication.getLaunchContext();
    
    // Request services
    m_client = new SdoaClientComponent((BufferedFrame)m_webApplication.getFrame(), m_webApplication, m_context, appName, false, m_webApplication, this);
    
    try
    {
      addHelpBook(this.getClass(),HELP_LOCATION,"master", SdoaMessage.getMessage("0023"));
      
      String vbkTitle = MessageBundle.getMessageBundle("VtaDB").getMessage("3005",false);
      // The second help book's class is looked up by name at run time. A ClassNotFoundException
      // from this block is swallowed, so any help books not yet added are skipped and launch
      // continues.
      Class vcD = Class.forName("oracle.sysman.help.vtc.VtcDoc");
      addHelpBook(vcD, HELP_LOCATION, "master", vbkTitle);
    }
    catch(ClassNotFoundException oClassException) {}

    // Launch the Client
    m_client.launch();

    VdbIDLSession session = null;
    // Read from the client after launch(). An alternate login counts as no OMS connection, and
    // credentials are not preset.
    m_connectWithOMS = !m_client.wasAlternateLogin();
    // Credentials are preset only when the context is not a LaunchContext and the OMS login was
    // used.
    if (m_context instanceof LaunchContext)
    {
    }
    else
    {
      // Preset the credentials
      if (m_connectWithOMS)
      {
        m_dbPrefCreds = m_client.getCredentials();
        SdoaLayerContext layerContext = (SdoaLayerContext) m_context;
        String layerName = null;
        if (m_context != null)
        {
          layerName = layerContext.getLayerName();
        }
      }
    }
  }

  public void disableDisconnectDB()
  {
    // Has no effect while the item is null; enableDisconnectDB uses the same guard.
    if(m_disconnectMenuItem!=null)
      m_disconnectMenuItem.setEnabled(false);
  }

  public void displayStateChanged(SdoaDisplayStateChangedEvent si)
  {
    // Remove Query is enabled exactly while the display reports query state.
    m_removeQueryMenuItem.setEnabled(si.getQueryState());
  }
  
  public void doAddLayer()
  {
    // The no-argument form used by the menu, the toolbar and initializeDisplay always passes true.
    doAddLayer(true);
  }
  
  /**
   * The dialog gets the layers tree, the display and this component. m_layersTree is assigned at
   * the end of initClient, so a call before that passes a null tree.
   */
  public void doAddLayer(boolean flag)
  {
    (new SdoaAddLayerDialog((BufferedFrame)
      getContainer().getFrame(),SdoaMessage.getMessage("0006"),m_layersTree,m_display,this, flag)).show();
  }
  
  /***********************************************************************
   Analyze the index of the current layer
   ************************************************************************/
  private void doAnalyzeIndex()
  {
      (new SdoaAnalyzeIndexDialog( (BufferedFrame) 
              getContainer().getFrame(),m_display.getCurrentLayer())).show();
  }
  
  /***********************************************************************
    Change Connection.
  ************************************************************************/
  private void doChangeConnection()
  {
    // The connect dialog takes an array of target credentials. A single entry holding the client's
    // current credentials serves both as the listing and as the selected target.
    VxxTargetCredentials[] currentTargetListing = new VxxTargetCredentials[1];
    currentTargetListing[0] = m_client.getCredentials();
    
    // The service is rewritten to its compact form on the object returned by getCredentials before
    // the dialog sees it. For example, "(Host = h1)(Port = 1521)(SID = s1)" becomes "h1:1521:s1".
    String connectService = getServiceName(currentTargetListing[0].service);
    currentTargetListing[0].service = connectService;

    VtaDbConnectDialog connectDialog = new VtaDbConnectDialog((BufferedFrame)m_webApplication.getFrame(),m_webApplication,m_client,currentTargetListing,currentTargetListing[0]);
    
    // The user may edit the service in the dialog.
    connectDialog.allowModifyService();

    VxxOEMKey oemKey = getOEMKey();

    connectDialog.setOEMKey(oemKey);
    // The old target name is set only when a session exists, so a first connection has none.
    if(m_client.getSession() != null)
      connectDialog.setOldTargetName(m_client.getLoginInfo().getServiceName());
    // Starts the logon. The dialog works with the client and credentials passed above.
    connectDialog.doLogon();
  
  }

  private void doConnect() throws BadParameterException, InitException
  {
  
  }

  /***********************************************************************
     Display the index form in order to create index
  ************************************************************************/
  private void doCreateIndex()
  {
    // validCreateIndex runs before the admin object is built. Anything it throws goes to
    // commandIssued's handler.
    SdoaLayerInfo currentLayer = m_display.getCurrentLayer();
    currentLayer.validCreateIndex();
    try
    {
      
        VtoObject vtoObject;
        // The index object is created for the layer's schema and table, on the layer's own
        // session, with the object server from getObjectServer.
        vtoObject = new VtosIndex(currentLayer.getSession(), getObjectServer() ,true,currentLayer.getSchema(),currentLayer.getTable());
        // The shared adapter forwards created, modified and removed events to this component,
        // which then reloads the current layer.
        vtoObject.addVtoAdminObjectListener( getVtoEventAdapter() );
        getVtoPSManager().show(vtoObject);
     
    }
    catch (VtoCreationFailureException exc)
    {
      // The checked VTO failure is rethrown as an SdoxCreationFailureException with the same
      // reason, and commandIssued displays it.
      throw new SdoxCreationFailureException(exc.reason);
    }
  }
  
  /***********************************************************************
   Disconnect.
   ************************************************************************/
  private void doDisconnect()
  {

  }
  /***********************************************************************
   Draw all geometries of the current layer.
   ************************************************************************/
  private void doDrawAll()
  {
    // SdoaDrawingInfo(true) is what sets this apart from doDrawLayerInViewport's default drawing
    // info. The second argument asks for warnings unless Draw Without Warning is checked.
    m_display.drawCurrentLayer(new SdoaDrawingInfo(true),!m_drawNoWarnMenuItem.getState());
  }
  
  /***********************************************************************
   Display the draw layer dialog box.
   ************************************************************************/
  private void doDrawLayer()
  {
    (new SdoaDrawLayerDialog(
       (BufferedFrame)getContainer().getFrame(),m_display,!m_drawNoWarnMenuItem.getState())).show();
  }  

  /***********************************************************************
 Draw the current layer within the viewport.
 ************************************************************************/
  private void doDrawLayerInViewport()
  {
    // Uses the default SdoaDrawingInfo, with the same warning rule as doDrawAll.
    m_display.drawCurrentLayer(new SdoaDrawingInfo(), !m_drawNoWarnMenuItem.getState());
  }
  
  /***********************************************************************
   Notify the display options listeners of the draw-without-warning setting.
  ************************************************************************/
  private void doDrawNoWarn()
  {
    // Sends the current check state to the listeners. initClient calls this once so they start
    // with the menu's initial unchecked value. The loop also copes with a null enumeration from
    // getListeners.
    if (m_displayManager != null)
    {
      for (Enumeration elems = m_displayManager.getListeners();
           elems != null && elems.hasMoreElements(); )
       ((SdoaDisplayOptionsListener) elems.nextElement()).
           drawNoWarnChanged(m_drawNoWarnMenuItem.getState());
    }
  }

  /***********************************************************************
  Allow a user to edit the current layer.
  ************************************************************************/
  private void doEditLayer()
  {
    (new SdoaEditLayerDialog(
      (BufferedFrame)getContainer().getFrame(),m_display)).show();
  }
  
  /**
   * Works like doCreateIndex, but after validModifyIndex it builds the admin object from the
   * layer's existing index name. The menu item is enabled only when the layer has an index.
   */
  private void doModifyIndex()
  {
    SdoaLayerInfo currentLayer = m_display.getCurrentLayer();
    currentLayer.validModifyIndex();
    try
    {
      
        VtoObject vtoObject;
        vtoObject = new VtosIndex(currentLayer.getIndexName(),currentLayer.getSession(),1,getObjectServer());
        vtoObject.addVtoAdminObjectListener(getVtoEventAdapter());
        getVtoPSManager().show(vtoObject);
  
    }
    catch (VtoCreationFailureException exc)
    {
      // Converted the same way as in doCreateIndex, so commandIssued reports it.
      throw new SdoxCreationFailureException(exc.reason);
    }
  }
  
  private void doQueryCircle()
  {
    // Each interactive query passes the display and m_showPosition to the canvas. Which queries
    // are enabled depends on the index and on geodetic data; see enableMenusAndButtons.
    m_canvas.queryCircle(m_display,m_showPosition);
  }

  /***********************************************************************
   Query by geometry.
  ************************************************************************/
  private void doQueryGeometry()
  {
     (new SdoaGeometryQueryDialog(
       (BufferedFrame)getContainer().getFrame(),SdoaMessage.getMessage("0542"),m_display,m_canvas,!m_drawNoWarnMenuItem.getState())).show();
  }
  
  /***********************************************************************
  Query Point
  ************************************************************************/
  private void doQueryPoint()
  {
     // Enabled for any indexed layer, geodetic or not.
     m_canvas.queryPoint(m_display,m_showPosition);
  }
  
  private void doQueryPolygon()
  {
    m_canvas.queryPolygon(m_display,m_showPosition);
  }
  
  private void doQueryRectangle()
  {
    m_canvas.queryRectangle(m_display,m_showPosition);
  }

  /***********************************************************************
    Remove All Layers
  ************************************************************************/
  private void doRemoveAllLayers()
  {
    // The alert is built with the message and the numeric arguments 1 and 3. Layers are removed
    // only when runAlert returns 1; any other result leaves them in place.
    AppAlert al = new AppAlert(getContainer().getFrame(),
       SdoaMessage.getMessage("1000"),1,
       3);
    al.setTitle(SdoaMessage.getMessage("0023"));
    // removeAll clears every layer, which fires currentLayerChanged with a null layer and so
    // brings back the logo card.
    if(al.runAlert()==1)
      m_display.removeAll();
  }
  
  /***********************************************************************
   Remove the layer.
   ************************************************************************/
  private void doRemoveLayer()
  {
    (new SdoaRemoveLayerDialog(
       (BufferedFrame)getContainer().getFrame(),m_display)).show();
  }
  
  /***********************************************************************
   Remove Query
   ************************************************************************/
  private void doRemoveQuery()
  {
    (new SdoaRemoveQueryDialog(
      (BufferedFrame)getContainer().getFrame(),m_display)).show();
  }

  private void doShowAOITiles(boolean enabled)
  {
    // Tile type codes are passed as shorts: 2 here, 0 for fixed tiles and 1 for variable tiles.
    // tilesRemoved maps codes 0 and 1 back to their widgets.
    doShowTiles(
      syncTileButtonStates(
        enabled,
        m_showAOITilesMenuItem,
        m_showAOITilesButton,
        s_showAOITiles,
        s_hideAOITiles),
      (short) 2);
  }

  private void doShowFixedTiles(boolean enabled)
  {
    // Fixed tiles use tile type 0, the same code tilesRemoved handles for them.
    doShowTiles(
      syncTileButtonStates(
        enabled,
        m_showFixedTilesMenuItem,
        m_showFixedTilesButton,
        s_showFixedTiles,
        s_hideFixedTiles),
      (short) 0);
  }

  /***********************************************************************
   Remember whether position information is shown while zooming and querying.
  ************************************************************************/
  private void doShowPosition()
  {
    // Caches the check state, so the zoom and query calls do not read the menu item each time.
    m_showPosition = m_showPositionMenuItem.getState();
  }

  private void doShowTiles(boolean enabled, short tileType)
  {
    try
    {
      // The wait cursor is restored in finally, so a failure in addAndDrawTiles or removeTiles
      // still resets it before the exception reaches commandIssued.
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR ,this);
      if (enabled)
        m_display.addAndDrawTiles(tileType);
      else
        m_display.removeTiles(tileType);
    }
    finally
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    }
  }

  private void doShowToolTips()
  {
    // Adds or removes the tooltip box in the NORTH region. validate makes the layout recompute, so
    // the drawing area grows or shrinks and may trigger componentResized.
    if (m_showToolTipsMenuItem.getState())
      add(BorderLayout.NORTH, m_tooltipScrollBox);
    else
      remove(m_tooltipScrollBox);
    validate();
  }

  /***********************************************************************
   Display for showVariableTiles in order to show the overloaded Variable 
   tiles.
  ************************************************************************/
  private void doShowVariableTiles(boolean enabled)
  {
    // Variable tiles use tile type 1. Their widgets are enabled only for a hybrid index.
    doShowTiles(
      syncTileButtonStates(
        enabled,
        m_showVariableTilesMenuItem,
        m_showVariableTilesButton,
        s_showVariableTiles,
        s_hideVariableTiles),
      (short) 1);
  }

  private void doStop()
  {
    // With no registered listener there is nothing to stop, and this is treated as internal error
    // 6052.
    if(!m_stopListeners.isEmpty())
    {
      if(!m_stopRecieved)
      {
        // The wait cursor stays until stopListeningForCancel resets it to the default.
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR,this);
        
        // Set before notifying, so a second Stop or Escape while the listeners run is ignored.
        m_stopRecieved = true;
        // Each listener receives an ActionEvent from this component with id 0 and an empty command
        // string.
        for (Enumeration elems = m_stopListeners.elements();
             elems.hasMoreElements();)
          ((ActionListener)elems.nextElement()).actionPerformed(
             new ActionEvent(this,0,""));
      }
    }
    else
      throw new SdoxInternalException("6052");
  }

  private void doZoomCoordinate()
  {
    SdoxUtil.displayErrorBox("Zoom to Coordinate not yet implemented");
  }
  
  private void doZoomExtent()
  {
    m_canvas.zoomToExtent(m_display);
  }
  
  private void doZoomGeometry()
  {
    m_canvas.zoomToGeometry(m_display);
  }
  
  /**
   * The zoom handlers hand the shared display to the canvas. Zoom out is enabled only while the
   * view is not at full extents; see enableMenusAndButtons and viewportChanged.
   */
  private void doZoomIn()
  {
    m_canvas.zoomIn(m_display);
  }

  private void doZoomOut()
  {
    m_canvas.zoomOut(m_display);
  }

  private void doZoomReasonable()
  {
    // Reasonable zoom is enabled only for fixed and hybrid indexes.
    m_canvas.zoomToReasonable(m_display,m_showPosition);
  }
  
  private void doZoomRectangle()
  {
    m_canvas.zoomToRectangle(m_display,m_showPosition);
  }
  
  /**
   * Toggles the Add Layer menu item and the toolbar button together.
   */
  public void enableAddLayer(boolean state)
 {
    m_addLayerMenuItem.setEnabled(state);
    m_addLayerButton.setEnabled(state);
 }

  public void enableDisconnectDB()
  {
    if(m_disconnectMenuItem!=null)
      m_disconnectMenuItem.setEnabled(true);
  }

  /***********************************************************************
   Turn on and off menu items depending on the type of the current layer.
  ************************************************************************/
  public void enableMenusAndButtons()
  {
    // Recomputes the layer type from the display's current layer. stopListeningForCancel uses this
    // to restore the fine-grained state after a draw.
    enableMenusAndButtons(getLayerType(m_display.getCurrentLayer()));
  }
  
  /***********************************************************************
   Turn on and off menu items depending on the layer type.
  ************************************************************************/
  public void enableMenusAndButtons(int layerType)
  {
    boolean hasLayer     = layerType != CURRENT_LAYER_NONE;
    // Without a layer the data counts as pre-9i, so testPre9i is not called.
    boolean hasPre9iData = true;
    if (hasLayer)
      hasPre9iData = testPre9i();
    
    boolean hasGeodeticData = false;
    // Geodetic data is checked only for layers that are not pre-9i. A pre-9i layer is never
    // treated as geodetic, so its rectangle and circle queries stay enabled.
    if (!hasPre9iData)
      hasGeodeticData = testGeodetic();
    boolean hasIndex     =
      layerType == CURRENT_LAYER_FIXED_INDEX ||
      layerType == CURRENT_LAYER_RTREE_INDEX ||
      layerType == CURRENT_LAYER_HYBRID_INDEX;
    boolean notRtreeIndex  =
      layerType == CURRENT_LAYER_FIXED_INDEX ||
      layerType == CURRENT_LAYER_HYBRID_INDEX;
    boolean hybridIndex  =
      layerType == CURRENT_LAYER_HYBRID_INDEX;
    // Zoom out needs a layer and a canvas that is not showing its full extents.
    boolean isZoomedIn   = hasLayer && !m_canvas.displayingFullExtents();
    
    // Example: a hybrid-indexed geodetic layer that is not pre-9i sets hasIndex, notRtreeIndex,
    // hybridIndex and hasGeodeticData. Rectangle and circle queries are then disabled, while
    // polygon, point and geometry queries, analyze index and all three tile toggles are enabled.
    m_zoomInMenuItem.setEnabled(hasLayer);
    m_zoomInButton.setEnabled(hasLayer);
    m_zoomOutMenuItem.setEnabled(isZoomedIn);
    m_zoomOutButton.setEnabled(isZoomedIn);
    m_zoomToMenu.setEnabled(hasLayer);
    m_zoomToRectMenuItem.setEnabled(hasLayer);
    m_zoomToRectButton.setEnabled(hasLayer);
    m_zoomToExtentMenuItem.setEnabled(hasLayer);
    m_zoomToGeometryMenuItem.setEnabled(hasIndex);
    // An R-tree index disables reasonable zoom and the AOI and fixed tile widgets, because
    // notRtreeIndex is true only for fixed and hybrid indexes.
    m_zoomToReasonableMenuItem.setEnabled(notRtreeIndex);
    m_zoomToReasonableButton.setEnabled(notRtreeIndex);
    m_queryMenu.setEnabled(hasIndex);
    m_queryRectMenuItem.setEnabled(hasIndex && !hasGeodeticData);
    m_queryRectButton.setEnabled(hasIndex && !hasGeodeticData);
    m_queryCircleMenuItem.setEnabled(hasIndex && !hasGeodeticData);
    m_queryPolygonMenuItem.setEnabled(hasIndex);
    m_queryPointMenuItem.setEnabled(hasIndex);
    m_queryGeometryMenuItem.setEnabled(hasIndex);
    // Create Index is offered only for a layer that has no index of any kind.
    m_createIndexMenuItem.setEnabled(hasLayer && !hasIndex);
    m_editLayerMenuItem.setEnabled(hasLayer);
    m_propertiesButton.setEnabled(hasLayer);
    m_removeLayerMenuItem.setEnabled(hasLayer);
    m_removeAllLayersMenuItem.setEnabled(hasLayer);
    m_drawLayerMenuItem.setEnabled(hasLayer);
    // The toolbar draw button needs an index. The Draw Layer menu item with the same command only
    // needs a layer.
    m_drawLayerButton.setEnabled(hasIndex);
    m_drawAllMenuItem.setEnabled(hasLayer);
    m_drawAllButton.setEnabled(hasLayer);

    m_analyzeIndexMenuItem.setEnabled(hybridIndex);
    m_modifyIndexMenuItem.setEnabled(hasIndex);
    // The setEnabled helpers also uncheck or release tile widgets when disabling them, so a layer
    // change does not leave a disabled tile toggle pressed.
    setEnabled(m_showAOITilesMenuItem,notRtreeIndex);
    setEnabled(m_showAOITilesButton,notRtreeIndex,s_showAOITiles);
    setEnabled(m_showFixedTilesMenuItem,notRtreeIndex);
    setEnabled(m_showFixedTilesButton,notRtreeIndex,s_showFixedTiles);
    setEnabled(m_showVariableTilesMenuItem,hybridIndex);
    setEnabled(m_showVariableTilesButton,hybridIndex,s_showVariableTiles);
  }

    protected void exit()    
     {
      m_webApplication.exit();
    }

  /**************************************************************************
   Append the value following serviceField, up to the closing parenthesis,
   to vector.
  **************************************************************************/
  private void extractServiceField(Vector vector, String serviceName, String serviceField)
  {
    int startIndex = -1;
    // Matches the first occurrence of serviceField, with case and spacing exact, and copies the
    // text between the label and the next ')'. For example, "Port = " on "(Host = h1)(Port =
    // 1521)" appends "1521". A null vector or an absent label appends nothing. A label with no ')'
    // after it makes substring throw StringIndexOutOfBoundsException.
    int fieldIndex = serviceName.indexOf(serviceField);
    if(vector!=null && fieldIndex!=-1)
    {
      serviceName = serviceName.substring(fieldIndex + serviceField.length());
      vector.addElement(serviceName.substring(0,serviceName.indexOf(')'))); 
    }
  }

  /***********************************************************************
   Build the File, View, Layers and Index menus.
 **********************************************************************/
  protected void generateMenus()
  {
    // Menus are built in this order, and each builder stores its menu in a field that later enable
    // calls depend on.
    addFileMenu();
    addViewMenu();
    addLayerMenu();
    addIndexMenu();
  }
  
  private void generateToolBar()
  {
    ToolBar toolBar = new ToolBar();
    // Buttons appear in the order they are added, in groups split by separators. Image names are
    // keys into SdoaImage, and help texts are message keys.
    m_addLayerButton = addButtonToToolBar(
      ADD_LAYER_COMMAND,
      "1000",
      "0008",
      HAS_DISABLED_STATE,
      DO_NOT_ADD_LISTENER,
      toolBar);
    toolBar.addItem(new ToolBarSeparator());
    m_drawLayerButton = addButtonToToolBar(
      DRAW_LAYER_IN_VIEWPORT_COMMAND,
      "1009",
      "0018",
      HAS_DISABLED_STATE,
      DO_NOT_ADD_LISTENER,toolBar);
    m_drawAllButton = addButtonToToolBar(
      DRAW_ALL_COMMAND,
      "1010",
      "0020",
      HAS_DISABLED_STATE,
      ADD_LISTENER,
      toolBar);
    toolBar.addItem(new ToolBarSeparator());
    m_zoomInButton = addButtonToToolBar(
      ZOOM_IN_COMMAND,
      "1004",
      "0015",
      HAS_DISABLED_STATE,
      DO_NOT_ADD_LISTENER,
      toolBar);
    m_zoomOutButton = addButtonToToolBar(
      ZOOM_OUT_COMMAND,
      "1005",
      "0016",
      HAS_DISABLED_STATE,
      DO_NOT_ADD_LISTENER,
      toolBar);
    m_zoomToReasonableButton = addButtonToToolBar(
      ZOOM_REASONABLE_COMMAND,
      "1011",
      "0021",
      HAS_DISABLED_STATE,
      DO_NOT_ADD_LISTENER,
      toolBar);
    m_zoomToRectButton = addButtonToToolBar(
      ZOOM_RECTANGLE_COMMAND,
      "1006",
      "0017",
      HAS_DISABLED_STATE,
      DO_NOT_ADD_LISTENER,
      toolBar);
    toolBar.addItem(new ToolBarSeparator());
    // The tile toggles get help strings that are already resolved, where the other buttons get
    // message keys.
    m_showAOITilesButton = addToggleButtonToToolBar(
      SHOW_AOI_TILES_COMMAND,
      "1012",
      s_showAOITiles,
      HAS_DISABLED_STATE,
      NO_DISABLED_STATE,
      toolBar);
    m_showFixedTilesButton = addToggleButtonToToolBar(
        SHOW_FIXED_TILES_COMMAND,
        "1013",
        s_showFixedTiles,
        HAS_DISABLED_STATE,
      NO_DISABLED_STATE,
      toolBar);
    m_showVariableTilesButton = addToggleButtonToToolBar(
        SHOW_VARIABLE_TILES_COMMAND,
        "1014",
        s_showVariableTiles,
        HAS_DISABLED_STATE,
      NO_DISABLED_STATE,
        toolBar);
    toolBar.addItem(new ToolBarSeparator());
    m_queryRectButton = addButtonToToolBar(
        QUERY_RECTANGLE_COMMAND,
        "1002",
        "0019",
        HAS_DISABLED_STATE,
        DO_NOT_ADD_LISTENER,
        toolBar);

  toolBar.addItem(new ToolBarSeparator());

    m_stopButton = addButtonToToolBar(
      STOP_COMMAND,
      "1015",
      "0022",
      HAS_DISABLED_STATE,
      ADD_LISTENER,
      toolBar);
    // Stop starts disabled and is switched on only while drawing, by
    // setEnabledMenusButtonsAndChoicesForDraw(false).
    m_stopButton.setEnabled(false);
    toolBar.addItem(new ToolBarSeparator());
    addToolBar(toolBar);
  }

  /***********************************************************************
   * Return Application Name
  ************************************************************************/
  protected String getApplicationName()
  {
    // Returns the same message key used for the title and the alert titles.
    return SdoaMessage.getMessage("0023");
  }

  public EMClient getClientComponent()
  {
    return m_client;
  }

  public CredentialRegistry getCredentialRegistry()
  {
     // A null store is not cached, so the next call asks the client again.
     if(m_credentialRegistry!=null)
       return m_credentialRegistry;

    m_credentialRegistry = m_client.getStandaloneStore(); 
    return m_credentialRegistry;
  }

  protected VtaDbSessionManager getDbSessionManager()
  {
      
     // Returns the cached manager once one exists.
     if(m_dbSessManager != null)
	return m_dbSessManager;
     // After an alternate login, or when a launch context exists, the client's own session manager
     // is used.
     if((m_client != null && m_client.wasAlternateLogin()) || m_context != null)
	m_dbSessManager = m_client.getDbSessionManager();
     // If that path was not taken or gave null, a manager is built here from the object server,
     // the user from getVdvUser, and a fresh frame for the login dialog.
     if(m_dbSessManager == null)
	{	 
         m_dbLoginFrame = new BufferedFrame();
         m_dbSessManager = new VtaDbSessionManager(getObjectServer(),
                                               getVdvUser(), this,
                                               m_dbLoginFrame, m_webApplication);
	}
     return m_dbSessManager;
  }
  /**************************************************************************
  * Get a drawing area for the auxillary window
  **************************************************************************/
  private LWContainer getDrawingArea()
  {
    // Create a canvas used for drawing geometries.
    m_labelCanvas = new SdoaLabelCanvas(m_canvas,m_webApplication.getFrame(), m_display);
    // The label canvas wraps m_canvas and listens to the display, so initializeContents must
    // create the canvas and the display before calling this.
    m_canvas.setLabelCanvas(m_labelCanvas);
    m_display.addDisplayListener(m_labelCanvas);

    // Drawing card and logo card; the logo card is shown until a layer is set.
    m_cardLayout = new CardLayout(0,0);
    // Holds the two cards; currentLayerChanged later switches between them.
    m_cardContainer = new LWContainer(m_cardLayout);
    
    // Create the group box border around the canvas.
    FixedBorderPainter borderPainter =
      new FixedBorderPainter(0,0,0,0);
    LWContainer drawingCard = new LWContainer(new BorderLayout(0,0));
    drawingCard.setBorderPainter(
    UIManager.createGroupBoxPainter(borderPainter,SdoaMessage.getMessage("0038")));
    // The group box uses a zero-width FixedBorderPainter, so only the titled group frame surrounds
    // the canvas.
    drawingCard.add(BorderLayout.CENTER, (Component)m_labelCanvas);
    
    m_cardContainer.add(DRAWING_CARD, drawingCard);

    Image logo = SdoaImage.getImage("1001");
    ImageCanvas logoCanvas = new ImageCanvas(logo);
    logoCanvas.setInteriorAlignmentX(0.5F);
    logoCanvas.setInteriorAlignmentY(0.5F);
    m_cardContainer.add(LOGO_CARD, logoCanvas);
    
    // The logo is shown at first; the drawing card appears when the first layer is set.
    m_cardLayout.show(m_cardContainer, LOGO_CARD);
    return m_cardContainer;
  }
  
  protected ImageSet getImageSet(String imageName,
    boolean hasDisabledState)
  {
    Image image = SdoaImage.getImage(imageName);
    // The strip layout value is 16, raised to 17 when the image also holds a disabled state.
    int layout  = 16;
    if (hasDisabledState)
      layout += 1;
    return new ImageStrip(image, layout);
  }
  
  private LWContainer getLayerPanel()
  {
    LWContainer layerPanel = new LWContainer(new BorderLayout(5,5));
    FixedBorderPainter borderPainter =
      new FixedBorderPainter(10,10,10,10);
    layerPanel.setBorderPainter(
    UIManager.createGroupBoxPainter(borderPainter,SdoaMessage.getMessage("0071")));
    // A two-by-two grid: a label and an empty cell on top, then the display's layer choice and the
    // Properties button below.
    LWContainer layerPanel1 = new LWContainer(new GridLayout(2,2,5,5));
    layerPanel1.add(new LWLabel(SdoaMessage.getMessage("0068")));
    layerPanel1.add(new LWContainer());  // empty space
    layerPanel1.add(m_display.getLayerChoice());
    m_propertiesButton = new LWButton(SdoaMessage.getMessage("0070"));
    // Routes the button to actionPerformed, which opens the edit-layer dialog.
    m_propertiesButton.addActionListener(this);
    layerPanel1.add(m_propertiesButton);
    layerPanel.add(BorderLayout.NORTH, layerPanel1);
    m_drawOnZoomCheck = new LWCheckbox(SdoaMessage.getMessage("0069"));
    // Starts checked. Registering the item listener afterwards means this initial setState does
    // not go through itemStateChanged, so initClient calls itemStateChanged(null) itself.
    m_drawOnZoomCheck.setState(true);
    layerPanel.add(BorderLayout.SOUTH,m_drawOnZoomCheck);
    m_drawOnZoomCheck.addItemListener(this);
    return layerPanel;
  }

  // Maps the layer's index type to one of the CURRENT_LAYER_* values.
  private int getLayerType(SdoaLayerInfo layerInfo)
  {
    int type;
    if (layerInfo != null)
    {
      // Example: an index type of 1 gives CURRENT_LAYER_HYBRID_INDEX. Any value outside -1 to 2
      // raises internal error 6025, which ends up in an exception box via the callers' handlers.
      switch (layerInfo.getIndexType())
      {
      case -1:
        type = CURRENT_LAYER_NOT_INDEXED;
        break;
      case 0:
        type = CURRENT_LAYER_FIXED_INDEX;
        break;
      case 1:
        type = CURRENT_LAYER_HYBRID_INDEX;
        break;
      case 2:
        type = CURRENT_LAYER_RTREE_INDEX;
        break;
      default:
        throw new SdoxInternalException("6025");
      }
    }
    else
      type = CURRENT_LAYER_NONE;
    return type;
  }

  private LWContainer getLegendPanel()
  {
    LWContainer legendPanel = new LWContainer(new BorderLayout(5,5));
    FixedBorderPainter borderPainter =
      new FixedBorderPainter(10,10,10,10);
    legendPanel.setBorderPainter(
    UIManager.createGroupBoxPainter(borderPainter,SdoaMessage.getMessage("0067")));

    TableScrollBox tablePanel=new TableScrollBox((Component)m_legendTable,0,0);
    // The legend table's scroll box is wrapped in a FrozenSizeComponent and placed at NORTH of the
    // legend panel.
    FrozenSizeComponent fixedSize = new FrozenSizeComponent(tablePanel);
    legendPanel.add(fixedSize, BorderLayout.NORTH);
    return legendPanel;
  }


  public VxxOEMKey getOEMKey()
  { 
    // Implements VxxOEMKeySource by delegating to the client, which holds the key.
    return m_client.getOEMKey();
  }

  public VboDBServer getObjectServer()
  {
    // After an alternate login the server is fetched from the client on every call and never
    // reused from the cache.
    if(m_client != null && m_client.wasAlternateLogin())
      { m_vboServer = m_client.getObjectServer(); }

    // Otherwise the first non-null server is cached. In two-tier mode a local VboDBServerFat is
    // created; else the backend server is requested from EMClient.
    if(m_vboServer == null)
    {
      if(m_fatMode)
      { m_vboServer = new VboDBServerFat(); }
      else
      { m_vboServer = EMClient.getBackendVboDBServer(); }
    }

    return m_vboServer;
  }

    private VdbIDLSession getRepositorySession()
    {
        // Returns null when the client, the backend server or the OEM key is null, or when
        // anything fails; failures are shown in an exception box first.
        VdbIDLSession repositorySession = null;

        try
        {
            VboDBServer oServer = EMClient.getBackendVboDBServer();

            if(m_client == null || oServer == null)
                return repositorySession;

            VxxOEMKey oemKey = m_client.getOEMKey();

            if(oemKey != null)
                repositorySession = new VdbIDLSession (oServer.getRepositorySession(oemKey));
        }
        catch(VxxInvalidOEMKeyException oKeyException)
        {
          SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),oKeyException);
        }
        catch (Throwable exc)
        {
          SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),exc);
        }

        return repositorySession;
    }

  private String getServiceName()
  {
    // Compacts the client's service name with the same rules as the one-argument form.
    String serviceName = m_client.getServiceName();
    return getServiceName(serviceName);
  }

  // Reduces a service description to "host:port:sid" when those fields are present.
  private String getServiceName(String serviceName)
  {
    // A null service name yields null.
    if (serviceName == null)
      return null;

    Vector serviceParams = new Vector();
    // Fields are collected in Host, Port, SID order, whatever their order in the string. A field
    // without a match is skipped.
    extractServiceField(serviceParams, serviceName, "Host = ");
    extractServiceField(serviceParams, serviceName, "Port = ");
    extractServiceField(serviceParams, serviceName, "SID = ");
    // Example: when only Host and SID match, giving "h1" and "s1", the result is "h1:s1".
    if(serviceParams.size()!=0)
    {
      serviceName = "";
      for(Enumeration e = serviceParams.elements();e.hasMoreElements();)
      {
        String serviceComponent = (String)e.nextElement();
        serviceName += serviceComponent;
        if(e.hasMoreElements())
          serviceName += (":");
      }
    }
    // If no field matched, the input is returned unchanged.
    return serviceName;
  }

  private VdvUser getVdvUser()
  {
    // The lookup is cached. A failed lookup leaves the field null, so the next call tries again.
    if(m_vdvUser==null)
    {
      // Only an OMS login looks the user up; after an alternate login this returns null.
      if(!m_client.wasAlternateLogin())
      {
        VxxOEMKey oemKey = m_client.getOEMKey();

        try
        { m_vdvUser = (EMClient.getBackendUserManager()).getUser(oemKey, m_client.getSessionUsername()); }
        catch(VdvNoSuchUserException oException)
        {
          SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),oException);
        }
        catch(VxxIllegalAccessException oAccessException)
        {
          SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),oAccessException);
        }
        catch(VxxInvalidOEMKeyException oKeyException)
        {
          SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),oKeyException);
        }
      }
    }

    return m_vdvUser;
  }

  public VtoAdminObjectEventAdapter getVtoEventAdapter()
  {
    // One adapter is shared by every admin object; this component is its listener, so VTO object
    // events reload the current layer.
    if(m_vtoEventAdapter==null)
    {
      m_vtoEventAdapter = new VtoAdminObjectEventAdapter();
      m_vtoEventAdapter.addVtoAdminObjectListener(this);
    }
    return m_vtoEventAdapter;
  }

  public VtoPSManager getVtoPSManager()
  {
    // The property-sheet manager is created once and wired to the same adapter.
    if(m_psManager==null)
    {
      m_psManager = new VtoPSManager((BufferedFrame)m_webApplication.getFrame(),m_webApplication);
      m_psManager.setVtoAdminObjectEventAdapter(getVtoEventAdapter());
    }
    return m_psManager;
  }

  protected void initClient()
   {
    try
      {
      // The base setup runs first, so the container, frame and menus exist before the builders
      // below use them.
      super.initClient();
      m_client.setPreferredFont();
      // The toolbar is built before the menus and the contents, because enableMenusAndButtons
      // below touches toolbar buttons, menu items and the Properties button together.
      generateToolBar();
      generateMenus();
      initializeContents();
      // Sends the initial draw-on-zoom state to the canvas, which initializeContents has just
      // registered. The null event is fine because the method ignores its argument.
      itemStateChanged(null);
      doDrawNoWarn();
      setTitleWithLoginInfo();
      Image image = SdoaImage.getImage("1007");
      m_webApplication.addTitleAreaImage(image);
      // With no layer yet, every layer-dependent command starts disabled.
      enableMenusAndButtons(CURRENT_LAYER_NONE);
      m_removeQueryMenuItem.setEnabled(false);
      // The layers tree is created last. Any failure above is reported in an exception box instead
      // of propagating.
      m_layersTree = new SdoaLayersTree(m_client, this);
      
      }
     catch (Throwable exc)
      { SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),exc); }
  
  }

  /***********************************************************************
  Create the canvas, the display and the tooltip, drawing, legend and
  layer panels.
  ************************************************************************/
  private void initializeContents()
  {
    // The legend data source and table are created first, because the display constructor takes
    // both.
    m_legendDataSource = new SdoaLegendTableDataSource();
    m_legendTable = new SdoaLegendTable(m_legendDataSource);
    
    m_canvas=new SdoaDrawingCanvas(m_webApplication.getFrame(),this);
    // The canvas's resizes come back through componentResized and may be deferred during a draw.
    m_canvas.addComponentListener(this);
    m_canvas.setTopComponent(this);
    // The canvas receives draw-on-zoom and draw-without-warning changes.
    addDisplayOptionsListener(m_canvas);
    m_display = new SdoaDisplay(m_canvas,m_legendTable,m_legendDataSource);
    m_display.addDisplayListener(this);
    // This component listens to the display before the canvas does.
    m_display.addDisplayListener(m_canvas);
    
    // Create a panel to hold all the children and add them
    setLayout(new BorderLayout(5,5));
    
    // Set a fixed border around the component.
    setBorderPainter(new FixedBorderPainter(10,10,10,10));
    // Read-only, word-wrapped text area of TOOLTIP_NUM_ROWS rows that tooltipNeeded fills.
    m_tooltipWindow = new LWTextArea();
    m_tooltipWindow.setRows(TOOLTIP_NUM_ROWS);
    m_tooltipWindow.setTextWrapper(WordWrapper.getTextWrapper());
    m_tooltipWindow.setEditable(false);
    m_tooltipScrollBox = new ScrollBox(m_tooltipWindow,2,0);
    // Create drawing panel
    
    add(BorderLayout.NORTH,m_tooltipScrollBox);
    // The center holds the card container. The tooltip box is at NORTH and the legend and layer
    // panels share SOUTH.
    add(BorderLayout.CENTER, getDrawingArea());
    
    // Create the Legend and Layer panels.
    LWContainer legendAndLayer = new LWContainer(new GridLayout(1,2,5,5));
    legendAndLayer.add(getLegendPanel());
    legendAndLayer.add(getLayerPanel());
    add(BorderLayout.SOUTH, legendAndLayer);
    
    // Viewport and notification listeners are added last, after the layout is complete.
    m_canvas.addViewportListener(this);
    m_canvas.addNotifyUserListener(this);
  }
  
  /**
   * Opens the layer named in an SdoaLayerContext when a session exists. Otherwise, or when the
   * name is null or empty, the Add Layer dialog is shown instead.
   */
  public void initializeDisplay()
   throws LaunchPropertyException, MissingPropertyException,
     MalformedPropertyException, ClassNotFoundException
 {
    Object context = m_webApplication.getLaunchContext();
    String currentLayer = null;
    if (context instanceof SdoaLayerContext)
      currentLayer = ((SdoaLayerContext)context).getLayerName();
    VdbIDLSession iDLSession = m_client.getSession();
    if (iDLSession == null ||
        currentLayer == null || currentLayer.length() == 0)
      doAddLayer();
    else
      m_display.addLayer(currentLayer,m_client.getServiceName(),
        iDLSession,getObjectServer());
 }
  
  
  /***********************************************************************
    Whether the client runs as an applet.
  ************************************************************************/
  private boolean isRunningInBrowser() 
  {
    return ClientRuntime.getDefault().isApplet();
  } 

  /**
   * The event is ignored, so initClient may call this with null. The draw-on-zoom check state goes
   * to each display options listener, and failures are shown in an exception box.
   */
  public void itemStateChanged(ItemEvent ie)
  {
    try
    {
      if (m_displayManager != null)
      {
        for (Enumeration elems = m_displayManager.getListeners();
           elems != null && elems.hasMoreElements(); )
          ((SdoaDisplayOptionsListener) elems.nextElement()).
            drawOnZoomChanged(m_drawOnZoomCheck.getState());
      }
    }
    catch(Throwable exc)
    {
      SdoxUtil.displayExceptionBox(m_webApplication.getFrame(),exc);
    }
  }
  
  public void keyPressed(KeyEvent e)
  {
    // This listener is registered only between startListeningForCancel and stopListeningForCancel,
    // so Escape stops an operation only while one is running.
    if(e.getKeyCode()== KeyEvent.VK_ESCAPE)
      doStop();
  }

  
  public void keyReleased(KeyEvent e) {}
  public void keyTyped(KeyEvent e) {}
  
  /**
   * True while any cancellable operation has registered a listener.
   */
  public boolean listeningForStop()
  {
    if(m_stopListeners.isEmpty())
      return false;
    return true;
  }

  public void objectCreated(VtoAdminObjectEvent vtoAdminObjectEvent)
  {
    // Created, modified and removed index objects all reload the current layer, so its index type
    // and the enabled commands follow the change.
    m_display.reloadCurrentLayer();
  }
  
  public void objectModified(VtoAdminObjectEvent vtoAdminObjectEvent)
  {
    m_display.reloadCurrentLayer();
  }
  
  public void objectRemoved(VtoAdminObjectEvent vtoAdminObjectEvent)
  {
    m_display.reloadCurrentLayer();
  }

  /**
   * Clears every layer, then refreshes the layers tree and the window title for the new login.
   */
  public void reconnectInitialize()
  {
    //Removes all layers and reload connection / browser information
    m_display.removeAll();
    m_layersTree.refreshData();
    setTitleWithLoginInfo();
  }
  
  public void removeDisplayOptionsListener(SdoaDisplayOptionsListener l)
  {
    // Does nothing if no listener was ever added.
    if (m_displayManager != null)
      m_displayManager.removeListener(l);
  }

  public void removeNotify()
   { super.removeNotify(); }

  private void setEnabled(CheckboxMenuCommandItem item, boolean enabled)
  {
    item.setEnabled(enabled);
    // Disabling a check item also unchecks it; enabling leaves its state alone.
    if (!enabled)
      item.setState(enabled);
  }
  
  private void setEnabled(ToolBarCommandToggleButton button, boolean enabled,
    String enabledHelpText)
  {
    button.setEnabled(enabled);
    // Disabling a toggle also releases it and resets the help text to the given show text;
    // enabling keeps its state.
    if (!enabled)
    {
      button.setState(enabled);
      button.setHelpText(enabledHelpText);
    }
  }

  /***************************************************************************
   Set the enabled state of menus, buttons and choices used when drawing
   is in progress.
   
  ***************************************************************************/ 
  private void setEnabledMenusButtonsAndChoicesForDraw(boolean enabled)
  {
    // Turns whole menus, the main buttons, the layer choices, the draw-on-zoom check and the label
    // canvas scrollbars on or off together. It enables them all without regard to layer type, so
    // callers that enable follow up with enableMenusAndButtons.
    m_fileMenu.setEnabled(enabled);
    m_viewMenu.setEnabled(enabled);
    m_layerMenu.setEnabled(enabled);
    m_indexMenu.setEnabled(enabled);
    m_zoomInButton.setEnabled(enabled);
    m_zoomOutButton.setEnabled(enabled);
    m_zoomToRectButton.setEnabled(enabled);
    m_zoomToReasonableButton.setEnabled(enabled);
    m_queryRectButton.setEnabled(enabled);
    m_propertiesButton.setEnabled(enabled);
    m_drawLayerButton.setEnabled(enabled);
    m_drawAllButton.setEnabled(enabled);
    m_addLayerButton.setEnabled(enabled);
    m_showAOITilesButton.setEnabled(enabled);
    m_showFixedTilesButton.setEnabled(enabled);
    m_showVariableTilesButton.setEnabled(enabled);
    m_display.setEnabledChoicesForDraw(enabled);
    m_drawOnZoomCheck.setEnabled(enabled);
    m_labelCanvas.setEnabledScrollbars(enabled);
    m_labelCanvas.setEnabledScrollbars(enabled);
    // Stop is always the opposite of the other controls.
    m_stopButton.setEnabled(!enabled);
  }
  
  /**************************************************************************
    Sets MenuItem Cursors.
  **************************************************************************/
  public void setHelpMenuCursor(int cursor)
  {
    Cursor currentCursor = Cursor.getPredefinedCursor(cursor);
    LWMenu helpMenu = getContainer().getHelpMenu();
    // Sets the cursor on the container's Help menu.
    helpMenu.setCursor(currentCursor);
  }
  
  
  private void setTitleWithLoginInfo()
  {
    String appName = SdoaMessage.getMessage("0023");
    String title = "";
    // The alternate-login title uses only the application name; otherwise the title also shows the
    // session user and domain.
    if(m_client.wasAlternateLogin())
    {
      title = SdoaMessage.getMessage("2502", new Object[] { appName });
    }
    else
    {
      title = SdoaMessage.getMessage("2501", new Object[] { appName, m_client.getSessionUsername(), m_client.getDomainName()});
    }
    
    m_webApplication.getFrame().setTitle(title); 
  }
  
  /**************************************************************************
    Sets ToolBarCommandButtons and ToggleButtons Cursors.
  **************************************************************************/
  public void setToolbarCursor(int cursor)
  {
    Cursor currentCursor = Cursor.getPredefinedCursor(cursor);
    // The cursor is set on the Stop button's parent, so this needs generateToolBar to have added
    // the button to a toolbar.
    m_stopButton.getParent().setCursor(currentCursor);
  }
  
  /***********************************************************************
      Shows the About dialog
  ************************************************************************/
  protected void showAboutBox()
  {    
    // The four lines of the About dialog text are passed in this order.
    String aboutText[] = new String[4];
    aboutText[0] = SdoaMessage.getMessage("0108");
    aboutText[1] = VtxAboutDialog.getVersion() ;
    aboutText[2] = SdoaMessage.getMessage("0129");
    aboutText[3] = SdoaMessage.getMessage("0111");

    VtxAboutDialog aboutBox = new VtxAboutDialog(
      (BufferedFrame)m_webApplication.getFrame(),
      aboutText,
      SdoaImage.getImage("1017"));
    aboutBox.setTitle(SdoaMessage.getMessage("0023"));
    aboutBox.runAlert();
  }

 public void startListeningForCancel(ActionListener aActionListener)
 {
   // Must be paired with stopListeningForCancel for the same listener, which re-enables the UI and
   // replays deferred events.
   m_stopListeners.addElement(aActionListener);
   // From now on, resize events are only stored and the stop flag is cleared for this operation.
   m_deferResize = true;
   m_deferredResizeEvent = null;
   m_stopRecieved = false;
   // Locks the menus and buttons and enables Stop.
   setEnabledMenusButtonsAndChoicesForDraw(false);
   // Focus is requested so that the post key listener added next receives the Escape key.
   m_webApplication.requestFocus();
   m_webApplication.addPostKeyListener(this);
 }
 
  public void statusChanged(SdoaNotifyUserEvent sdoaNotifyUserEvent)
  {
    // Status messages from the canvas go to the container's status area.
    getContainer().showStatus(sdoaNotifyUserEvent.getMessage());
  }
  
  public void stopListeningForCancel(ActionListener aActionListener)
  {
    // Escape is detached first, then the controls are unlocked and refined by layer type.
    m_webApplication.removePostKeyListener(this);
    setEnabledMenusButtonsAndChoicesForDraw(true);
    enableMenusAndButtons();
    // A viewport change that arrived during the operation is passed to viewportChanged and then
    // cleared.
    if (m_viewportChangedEvent != null)
    {
      viewportChanged(m_viewportChangedEvent);
      m_viewportChangedEvent = null;
    }
    // The listener is removed only after the steps above.
    m_stopListeners.removeElement(aActionListener);
    m_deferResize = false;
    // A resize stored during the operation is replayed once, now that deferral is off.
    if (m_deferredResizeEvent != null)
      componentResized(m_deferredResizeEvent);
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
  }
  
  private boolean syncTileButtonStates(boolean calledFromButton,
    CheckboxMenuCommandItem menuItem, ToolBarCommandToggleButton button,
    String showTiles, String hideTiles)
  {
    // The widget that fired is the source of truth, and its state is copied to its counterpart.
    // Example: pressing the AOI toggle on sets the check item, sets the hide-AOI help text and
    // returns true, so doShowTiles adds and draws tile type 2.
    boolean enabled;
    if (calledFromButton)
    {
      enabled = button.getState();
      menuItem.setState(enabled);
    }
    else
    {
      enabled = menuItem.getState();
      button.setState(enabled);
    }
    button.setHelpText(enabled ? hideTiles : showTiles);
    return enabled;
  }
  
  private boolean testGeodetic()
  {
    // No display or no current layer counts as not geodetic.
    boolean result = false; // No
    if (m_display == null)
      return result;
    SdoaLayerInfo currentLayer = m_display.getCurrentLayer();
    if (currentLayer == null)
      return result;
    return currentLayer.isGeodetic();
  }
  

  private boolean testPre9i()
  {
    // No display or no current layer counts as pre-9i.
    boolean result = true; // Yes
    if (m_display == null)
      return result;
    SdoaLayerInfo currentLayer = m_display.getCurrentLayer();
    if (currentLayer == null)
      return result;
    return currentLayer.isPre9i();
  }
  
  public void tilesRemoved(SdoaDisplayStateChangedEvent si)
  {
    // Codes 0 and 1 reset the fixed and variable tile widgets; any other code leaves the widgets
    // as they are.
    switch (si.getTileType())
    {
    case 0:
      turnOffTiles(m_showFixedTilesMenuItem,m_showFixedTilesButton,
        s_showFixedTiles);
      break;
      
    case 1:
      turnOffTiles(m_showVariableTilesMenuItem,m_showVariableTilesButton,
        s_showVariableTiles);
      break;
      
    }

  }
  
  public void tooltipNeeded(SdoaNotifyUserEvent sdoaNotifyUserEvent)
  {
    // Replaces the whole text of the tooltip area with the event's message.
    m_tooltipWindow.setText(sdoaNotifyUserEvent.getMessage());
  }

  private void turnOffTiles(CheckboxMenuCommandItem menuItem,
    ToolBarCommandToggleButton button, String hideTiles)
  {
    // Callers pass the show text, so a released toggle shows the same help text that
    // syncTileButtonStates gives it when off.
    menuItem.setState(false);
    button.setState(false);
    button.setHelpText(hideTiles);
  }
  
  public void viewportChanged( SdoaViewportChangedEvent viewportChangedEvent )
  {
    // While an operation runs, only the newest event is kept. Otherwise zoom out is enabled
    // exactly when the view is not at full extents.
    if (m_stopListeners.isEmpty())
    {
      boolean isZoomedOut = viewportChangedEvent.getIsFullExtents();
      m_zoomOutMenuItem.setEnabled(!isZoomedOut);
      m_zoomOutButton.setEnabled(!isZoomedOut);
    }
    else
      m_viewportChangedEvent = viewportChangedEvent;
  }
}

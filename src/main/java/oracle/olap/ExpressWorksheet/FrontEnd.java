/*
 * Builds and drives a worksheet window in which a user connects to an Oracle database over JDBC,
 * types commands into an editor pane and reads their output in a result pane that shares a
 * Splitter with it. Toolbar buttons, menu items, the Enter key and the command log all feed text
 * into runCommands or process_EnterKey. Those hand single commands to processCommand, which logs
 * them, joins hyphen-continued lines in cmd_buffer, parses the text and passes it to
 * BaseCommandHandler.handle. There the inner handler classes run it through dbms_aw.interp, plain
 * JDBC SQL, the object editor or a script file, steered by the shared connection, the sql flag and
 * the replacedSemiColons flag. Setup runs in a fixed order: the constructor installs the message
 * bundle, initClient builds dialogs and the edit manager, initThis and jbInit build the panes, and
 * handlers are registered only once a connection exists.
 */
package oracle.olap.ExpressWorksheet;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Image;
import java.awt.MenuBar;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import oracle.ewt.event.KeyStroke;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwMenu.LWCheckboxMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.ewt.util.ClipboardProxy;
import oracle.ewt.util.WindowUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.client.appComponent.BaseAppComponent;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashRenderer;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashScreen;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Application component behind the worksheet window: it holds the connection and every control,
 * answers the container's CommandEvents through commandIssued, and is the enclosing instance whose
 * connection, panes and shared flags the inner command handlers use.
 */
public class FrontEnd extends BaseAppComponent implements CheckConnection,
                                                          TextListener,
                                                          CommandListener {
    
    /**
     * Release string passed into the title, splash and about messages through Global.getMessage;
     * changing it changes what those windows show.
     */
    final static String VERSION = "12.2.0.1.0";
    /**
     * Created on the first exact "set serveroutput on" run with execute-on-Enter; process_EnterKey
     * sets dbms_output_show together with it, and the SQL EXECUTE paths then print
     * dbms_output.show() after each call.
     */
    DbmsOutput dbms_output = null;
    boolean dbms_output_show = false;
    /**
     * Command supplied by an embedding application; initThis runs it once, logged, right after the
     * UI unlocks. A standalone launch never sets it.
     */
    String m_commandToExecute = null;
    /**
     * Service label from the embedding application; initThis turns an empty value into "LOCAL
     * MACHINE" for the status line and takes the part from the first '@' onward for the title.
     */
    String m_service = null;
    ServerSocket m_socket = null;
    String m_fileName = null;
    /**
     * Frame of the embedding application, reached only through reflection in
     * setExternalApplicationCallingInstanceToNull when the worksheet closes.
     */
    java.awt.Frame m_callingApplicationCallingFrameWindow = null;
    /**
     * True when the constructor received an existing connection. It keeps the Connect and
     * Disconnect controls from being built, keeps System.exit from running on close, and makes
     * Disconnect skip closeDown.
     */
    boolean launchedFromOutsideApp = false;
    /**
     * Copy of the constructor's applet flag; initClient reads it to connect through the pre-filled
     * dialog and then clears it, so the auto-connect happens once, while oemLaunched keeps the
     * original value for the exit checks.
     */
    boolean launchedFromOEM = false;
    boolean oemLaunched = false;
    boolean isStandalone = false;
    private FrontEndStatusBar _statusBar;
    private boolean hasPrivilege = false;
    /**
     * When true, runCommands splits its text at each newline and runs every non-blank line as its
     * own command, then clears it. The Run button, Ctrl+Enter and the SQL execute helpers set it.
     */
    private boolean replacedSemiColons = false;
    
    /**
     * Read-only output pane; every result reaches it through sendToOutput, which appends text.
     */
    private LWTextArea txtResult;
    /**
     * Editable command pane; its text is what Run, Enter and F5 execute, and SPLCommandHandler
     * makes it read-only while a command runs.
     */
    private SPLCodeEditor txtQuery;
    private ScrollBox scrQuery;
    private ScrollBox scrResult;
    private Splitter splMain;
    /**
     * Command history dialog created in jbInit; processCommand appends to it, and the Previous and
     * Next menu items read from it by index.
     */
    private CommandLog Log;
    
    private ToolBarButton Connect;
    private ToolBarButton Disconnect;
    private ToolBarButton Run;
    private ToolBarButton CLog;
    private ToolBarButton ClearResult;
    private ToolBarButton ClearQuery;
    private ToolBarButton helpButton;
    
    private LWMenuItem itConnect;
    private LWMenuItem itDisconnect;
    private LWMenuItem fileOpen;
    private LWMenuItem fileSaveInput;
    private LWMenuItem fileSaveOutput;
    private LWMenuItem cut;
    private LWMenuItem copy;
    private LWMenuItem paste;
    private LWMenuItem saveFileInput;
    private LWMenuItem saveFileOutput;
    private LWMenuItem selectAll;
    private LWCheckboxMenuItem executeOn;
    private LWCheckboxMenuItem colorCoding;
    private LWCheckboxMenuItem displayToolTips;
    private LWCheckboxMenuItem sqlSwitch;
    
    private LWMenuItem viewLog;
    private LWMenuItem execute;
    private LWMenuItem prevMenuCommand;
    private LWMenuItem nextMenuCommand;
    private LWMenuItem mnuClearResult;
    private LWMenuItem mnuClearQuery;
    public Connection jdbcConnection;
    
    /**
     * loginDialogOEM is filled from setDatabaseInfo and read without being shown when the
     * worksheet connects automatically; loginDialogSA starts blank and is shown modally for a
     * user-started connect. initClient creates both.
     */
    private DatabaseAuthDialog loginDialogSA = null; 
    private DatabaseAuthDialog loginDialogOEM = null; 
    
    /**
     * Shared preference store from which execute-on-Enter, colour coding, tool tips and the last
     * server are read.
     */
    public Preferences preferences = Preferences.getInstance();
    
    /**
     * Bundle for the "Worksheet" messages; the constructor points it at this package and installs
     * it in Global before any Global.getMessage call.
     */
    private static MessageBundle m_msgBundle =
        new MessageBundle("Worksheet");
    
    /**
     * Holds the connection for editor windows, the colour-coding and tool-tip settings and the
     * help manager. initClient creates it before initThis because createToolbar and jbInit call
     * into it.
     */
    private XCAEditManager editManager;    
    private EnabledListenerImp listenerState;
    private CommandAdapter _commandAdapter;
    String connectString;
    private boolean pasteStatus;
    private boolean cutStatus;
    private boolean copyStatus;
    private String selectedText;
    private boolean sql = false;
    /**
     * Which pane the last mouse press or click landed in; the mouse listeners set one and clear
     * the other, and resetCursors clears both, so at most one is true. Cut, copy, paste and
     * select-all act on the pane these name.
     */
    private boolean cursorInQueryArea = false;
    private boolean cursorInResultArea = false;
    /**
     * Limits the first-click handling in the query pane to a single time per window.
     */
    private boolean mouseClickedInQueryArea = false;
    private LWMenu[] _myMenus;
    private BufferedFrame m_frame;
    private MenuBar _menuBar;
    private Image iconImage;
    private String _dbuserid;
    private String _dbpasswd;
    private String _dbrole;
    private String _dbconnection;
    private MenuCommandItem connectMenu;
    private MenuCommandItem disconnectMenu;
    private MenuCommandItem closeMenu;
    public EMSplashRenderer m_splashR;    
    public LargeReport lr = null;
    /**
     * Index into the command log used by Previous and Next; processCommand moves it to the newest
     * entry, and it stays -1 until a command is logged.
     */
    private int currentCommandPointer = -1;
    /**
     * Text of a command whose lines ended in a hyphen and which still waits for its last line;
     * null when nothing is pending.
     */
    private StringBuffer cmd_buffer = null;
    private static final String CONTINUATION = "-";    
    /**
     * Static so that the static close method can reach the container; the constructor sets it by
     * casting the WebApplication to WKSMgr.
     */
    static WKSMgr _applet = null;
    
    /**
     * When embedded, closes only the worksheet frame, tells the embedding application, and returns
     * false so the container does not exit; a standalone or OEM launch returns true and lets the
     * exit proceed.
     */
    public boolean isExitAllowed() {
        if (launchedFromOutsideApp) {
            resetCursors();
            ((java.awt.Frame)_applet.getParent()).dispose();
            setExternalApplicationCallingInstanceToNull();
            return false;
        }
        return true;
            
    }
    

    /**
     * Starts the splash renderer on its own thread so it animates while initClient builds the
     * window; initClient calls cancelProgress on it on both the success and the failure path.
     */
    public void showSplash() {
        getImage("images/cvsplash.gif");
        m_splashR = EMSplashScreen.create( null, Global.getMessage( "00004", VERSION ), Global.getMessage( "00006" ) );
        (new Thread( m_splashR )).start();
    }
    
    
    public void showHelpContents() {
        showWKSHelpNavigation();
    }
    
    /**
     * Tests only that a connection reference is held; closeDown sets it to null, so a connection
     * closed by other means still counts as connected here.
     */
    public boolean isConnected() {
        if (jdbcConnection != null) {
            return true;
        } else {
            return false;
        }
    }
    
    public void setConnection(Connection conn) {
        jdbcConnection = conn;
    }
    
    public Connection getConnection() {
        return jdbcConnection;
    }
    
    public Preferences getPreferences() {
        return preferences;
    }
    
    /**
     * Accepts any string; processCommand consults it before starting a new command buffer.
     */
    public boolean isValidCommand(String command) {
        return true;
    }
    
    private void enableKXKeys(boolean enabled) {
    }
    /**
     * Called before most menu and toolbar actions. Afterwards Copy puts an empty string on the
     * clipboard and Select All works on the result pane until the user presses the mouse in a pane
     * again.
     */
    private void resetCursors() {
        cursorInQueryArea = false;
        cursorInResultArea = false;
    }
    /**
     * Switches the controls between connected and disconnected states: true enables the editor,
     * Run, the log and clear buttons and Disconnect while disabling Connect, and false does the
     * reverse.
     */
    private void setActiveControls(boolean enabled) {
        txtQuery.setEnabled(enabled);
        Run.setEnabled(enabled);
        CLog.setEnabled(enabled);
        ClearResult.setEnabled(enabled);
        ClearQuery.setEnabled(enabled);
        setDisconnectEnabled(enabled);
        setConnectEnabled(!enabled);
    }
    /**
     * Skipped for embedded launches because createToolbar and createMenubar do not create the
     * Disconnect button or menu items then, so those fields stay null.
     */
    public void setDisconnectEnabled(boolean enabled) {
        if (!launchedFromOutsideApp) {
            Disconnect.setEnabled(enabled);
            itDisconnect.setEnabled(enabled);
            disconnectMenu.setEnabled(enabled);
        }
    }
    
    /**
     * Same guard as setDisconnectEnabled: the Connect controls exist only for standalone and OEM
     * launches.
     */
    public void setConnectEnabled(boolean enabled) {
        if (!launchedFromOutsideApp) {
            Connect.setEnabled(enabled);
            itConnect.setEnabled(enabled);
            connectMenu.setEnabled(enabled);
        }
    }
    
    
    private void enableCommands(boolean enabled) {
    }
    
    //
    // Set the state of all "run" related controls
    //
    
    private void setRunControls(boolean enabled) {
        // Run is enabled only when enabled is true and execute-on-Enter is off, since that
        // preference lets Enter run the command; true with the preference on leaves Run disabled
        // but still enables the log button.
        WksDebug.println(this,"getPreferences().getExecuteOnEnter() = " + getPreferences().getExecuteOnEnter());
        Run.setEnabled(enabled && !getPreferences().getExecuteOnEnter());
        CLog.setEnabled(enabled);
        enableKXKeys(!enabled);
        enableCommands(enabled);
    }
    
    /**
     * Restores the UI after a command or a connect: run controls on, normal cursor, editor
     * writable, and the result pane painted at once.
     */
    protected void unlockUI() {
        setRunControls(true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        txtQuery.setEditable(true);
        updateOutputArea(true);
    }
    
    
    /**
     * true paints the result pane synchronously so text appended during a long command shows at
     * once; false only queues a repaint.
     */
    protected void updateOutputArea(boolean immediate) {
        if (immediate) {
            txtResult.paintImmediateInterior();
        } else {
            txtResult.repaintInterior();
        }
    }
    
    
    public void textValueChanged(TextEvent e) {
    }
    
    /**
     * Handles CommandEvents from the CommandAdapter. Commands arrive as their localized labels, so
     * each test compares against the message key that labels the matching item in createMenubar,
     * and each branch repeats that item's listener; the tests are independent ifs, not an else
     * chain.
     */
    public void commandIssued(CommandEvent e) {
        WksDebug.println(this,"Event = " + e.getCommand());
        if (e.getCommand().equals(Global.getMessage("00017")))
        {
            resetCursors();
            Connect(false);
        }
        if (e.getCommand().equals(Global.getMessage("00018")))
        {
            resetCursors();
            Disconnect();
        }
        // Cut for the query pane copies the selection and rebuilds the text without it: with
        // "abcdef" and selection 2 to 4, the clipboard receives "cd" and the pane keeps "abef".
        if (e.getCommand().equals(Global.getMessage("00022")))
        {
            if (cursorInQueryArea)
            {
                Clipboard cb = ClipboardProxy.getSystemClipboard();
                StringSelection data =
                    new StringSelection(txtQuery.getSelectedText());
                cb.setContents(data, data);
                int selStart = txtQuery.getSelectionStart();
                int selEnd = txtQuery.getSelectionEnd();
                String text = txtQuery.getText();
                StringBuffer newContent = new StringBuffer(text.substring(0,
                                                                          selStart));
                newContent.append(text.substring(selEnd, text.length()));
                txtQuery.setText(newContent.toString());
            }
        }
        // Copy starts from an empty selection, so the clipboard is cleared when neither pane was
        // last clicked; since the two flags are never both true, at most one pane is copied.
        if (e.getCommand().equals(Global.getMessage("00023")))
        {
            Clipboard cb = ClipboardProxy.getSystemClipboard();
            StringSelection data = new StringSelection("");
            if (cursorInQueryArea)
                data = new StringSelection(txtQuery.getSelectedText());
            if (cursorInResultArea)
                data = new StringSelection(txtResult.getSelectedText());
            cb.setContents(data, data);
        }
        // Paste inserts the clipboard text at the selection start without removing any selected
        // text; non-text clipboard content makes getTransferData throw, and that exception is only
        // logged.
        if (e.getCommand().equals(Global.getMessage("00024")))
        {
            try
            {
                if (cursorInQueryArea)
                {
                    Clipboard cb = ClipboardProxy.getSystemClipboard();
                    Transferable content = cb.getContents(this);
                    String tdata =
                        (String)content.getTransferData(DataFlavor.stringFlavor);
                    StringBuffer newContent =
                        new StringBuffer(txtQuery.getText());
                    newContent.insert(txtQuery.getSelectionStart(), tdata.toCharArray());
                    txtQuery.setText(newContent.toString());
                }
            } catch (Exception ex)
            {
                WksDebug.println(this,"Exception in Paste Action. Exception = " + ex);
            }
        }
        // Select All selects the whole query pane when it was last clicked and otherwise the
        // result pane, and also copies the selection to the clipboard.
        if (e.getCommand().equals(Global.getMessage("00025")))
        {
            if (cursorInQueryArea)
            {
                txtQuery.selectAll();
                Clipboard cb = ClipboardProxy.getSystemClipboard();
                StringSelection data =
                    new StringSelection(txtQuery.getSelectedText());
                cb.setContents(data, data);
            } else
            {
                txtResult.selectAll();
                Clipboard cb = ClipboardProxy.getSystemClipboard();
                StringSelection data =
                    new StringSelection(txtResult.getSelectedText());
                cb.setContents(data, data);
            }
        }
        if (e.getCommand().equals(Global.getMessage("00029")))
        {
            clearQuery();
            resetCursors();
        }
        if (e.getCommand().equals(Global.getMessage("00028")))
        {
            clearResult();
            resetCursors();
        }
        // Mirrors the execute-on-Enter checkbox: the preference is stored and Run is disabled
        // while Enter executes.
        if (e.getCommand().equals(Global.getMessage("000031")))
        {
            boolean choice =
                ((LWCheckboxMenuItem)e.getSource()).getState();
            preferences.setExecuteOnEnter(choice);
            Run.setEnabled(!choice);
            resetCursors();
        }
        if (e.getCommand().equals(Global.getMessage("00026")))
        {
            showLog();
        }
        if (e.getCommand().equals(Global.getMessage("000032")))
        {
            boolean choice =
                ((LWCheckboxMenuItem)e.getSource()).getState();
            editManager.setColorCoding(choice);
            resetCursors();
        }
        if (e.getCommand().equals(Global.getMessage("000033")))
        {
            LWCheckboxMenuItem item =
                (LWCheckboxMenuItem)e.getSource();
            editManager.setDisplayToolTips(item.getState());
            resetCursors();
        }
    }
    
    /**
     * The four inner handlers are created with new because, as inner classes, they need this
     * enclosing instance, which Class.newInstance cannot supply; the other handler classes go
     * through loadCommandHandler. setFrontEnd comes first so the handlers' getFrontEnd calls reach
     * this window, and initFrontEnd calls this method on every successful connect.
     */
    private void initCommandHandlers()
    {
        BaseCommandHandler.setFrontEnd(this);
        new SPLCommandHandler();
        new EditCommandHandler();
        new SQLFileHandler();
        new SPLFileHandler();
        Class default_vector[] = {
                                   ExitCommandHandler.class,
                                   DumpMessagesCommandHandler.class,
                                   GCCommandHandler.class,
                                   MemoryCommandHandler.class, 
                                   LoadCommandHandler.class
                                  };
        for(int i=0; i<default_vector.length; i++)
            loadCommandHandler(default_vector[i]);
    }
    
    /**
     * Creates a handler reflectively through its public no-argument constructor and calls
     * initialize; any Throwable, including a ClassCastException from a class that is not a
     * BaseCommandHandler, is printed to stderr and reported as false so startup goes on.
     */
    public boolean loadCommandHandler(Class clazz)
    {
        try
        {
            BaseCommandHandler cmd =
                (BaseCommandHandler) clazz.newInstance();
            cmd.initialize();
            return true;
        } catch(Throwable ex)
        {
            System.err.println("Could not load command handler " +
                               clazz.getName() + ":");
            System.err.println("Exception: " + ex);
            return false;
        }
    }

    
    private void disposeCommandHandlers()
    {
        BaseCommandHandler.dispose();
    }          

    
    /**
     * A non-null jdbcCon marks an embedded launch: the connection, the command to run and the
     * service label are kept, and Connect and Disconnect are never offered. The bundle must reach
     * Global here, before initClient asks for any message, and wa must be a WKSMgr or the cast
     * throws.
     */
    public FrontEnd(
                    WebApplication wa, boolean applet, Connection jdbcCon, 
                    String cmd, String service, 
                    java.awt.Frame callingApplicationCallingFrameWindow)
    {
            super(wa);
            System.out.println("Constructor of FrontEnd.java");  
        if (jdbcCon!=null)
        {
            jdbcConnection = jdbcCon;
            launchedFromOutsideApp = true;
            m_commandToExecute = cmd;
            System.out.println("Constructor of FrontEnd.java. Command To Execute = " + cmd);  
            m_service = service;
            m_callingApplicationCallingFrameWindow =
                callingApplicationCallingFrameWindow;
        }
        
	launchedFromOEM = applet;
        oemLaunched = launchedFromOEM;
        
    m_msgBundle.setPackage("oracle.olap.ExpressWorksheet");
    try
    {
         // Failure to open the debug log file is ignored so the worksheet still starts.
         WksDebug.openLogFile("wks.log");
         WksDebug.println(this,"Into Front End");
    }
    catch (Exception e)
    {
    }
    WksDebug.println(this,"FrontEnd.java - Constructor  - FrontEnd(WebApplication w)");
    WksDebug.println(this,"FrontEnd.java - Launched from OEM = " + launchedFromOEM);
    Global.setMessageBundle(m_msgBundle);
    _applet = (WKSMgr)wa;
    _applet.setStatusBarVisible(false);
        
    }
  
    /**
     * Values for the pre-filled login dialog; initClient reads them only while building
     * loginDialogOEM, so this must be called before initClient.
     */
    public void setDatabaseInfo(String dbuserid, String dbpasswd, String dbrole, String dbconnection)
    {
        _dbuserid= dbuserid;
        _dbpasswd= dbpasswd;
        _dbrole= dbrole;
        _dbconnection = dbconnection; 
    }

    /**
     * Builds the window in a set order: the frame goes to OEMHelper before the dialogs use it as
     * parent, the edit manager exists before initThis builds the toolbar, and the splash is
     * cancelled whether setup succeeds or fails. For an OEM launch it then connects through the
     * pre-filled dialog.
     */
    public void initClient()
    {
        super.initClient();
        System.out.println("InitClient of FrontEnd.java");  
        oracle.olap.express.Instance.OEMHelper.setFrame(_applet.getFrame());
        BufferedFrame frame = (BufferedFrame) _applet.getFrame();
        iconImage = getImage("images/Application.gif");
        frame.setIconImage(iconImage);

        // On window close, any large-report window is cleaned up and Disconnect asks for
        // confirmation; if the connection is still held afterwards the window stays open,
        // otherwise close stops, destroys and disposes the container.
        frame.addWindowListener(new WindowAdapter() 
                                  {
                                    public void windowClosing(WindowEvent e) 
                                    {
                                        if (_applet != null)
                                        {
                                            if (lr != null)
                                                lr.cleanUp();
                                            Disconnect();
                                            if (isConnected()) 
                                                return;  
                                            close();                                       
                                        }
                                    }
                                  });                                              
            
        showSplash();
        String version = VERSION; 
        _applet.setAppName(Global.getMessage("00004",version)); 
        try
        {    
            BufferedFrame mainFrame = new BufferedFrame(Global.getMessage("00004",version));  
            mainFrame.addWindowListener(new WindowAdapter() 
                                            {
                                                public void windowClosing(WindowEvent e) 
                                                {
                                                    if (_applet != null)
                                                    {
                                                        if (lr != null)
                                                            lr.cleanUp();
                                                        Disconnect();
                                                        if (isConnected()) 
                                                            return;  
                                                        close();                                       
                                                    }
                                                }
                                            });
            // jdbcConnection is still null for a standalone launch; Connect passes the real
            // connection to the edit manager once the user logs in.
            editManager = new XCAEditManager(jdbcConnection);
            
         Box.setFrame(oracle.olap.express.Instance.OEMHelper.getDataDrivenTreeFrame(null));   
       loginDialogOEM =
            new DatabaseAuthDialog(oracle.olap.express.Instance.OEMHelper.getDataDrivenTreeFrame(null),
                                   Global.getMessage("000040"),_dbuserid,
                                   _dbpasswd,_dbrole,_dbconnection, iconImage);
        loginDialogSA =
            new DatabaseAuthDialog(oracle.olap.express.Instance.OEMHelper.getDataDrivenTreeFrame(null),
                                   Global.getMessage("000040"),iconImage);
            // Sizes the frames to half the screen and centres them; on a 1920 by 1080 screen each
            // becomes 960 by 540.
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();    
            // Resize and center initial frame size.
            mainFrame.setSize (dim.width/2, dim.height/2);
            WindowUtils.centerWindow(mainFrame);
            // The worksheet's window takes that size too, rather than the packed size of its panes.
            _applet.setFrameSize(dim.width/2, dim.height/2);
            WindowUtils.centerWindow(_applet.getFrame());
            
            isStandalone = true;
            
            mainFrame.setSize(dim.width/2, dim.height/2);
            initThis();
            
            m_splashR.cancelProgress();
        }
        catch (Exception e)
        {
            m_splashR.cancelProgress();
            e.printStackTrace();
        }
        
        
        // The auto-connect reads the OEM dialog's connection without showing it; clearing the flag
        // keeps it from happening again.
        if (launchedFromOEM)
        {         	
            Connect(true); 
            launchedFromOEM = false; 
        }
    }  
    
    /**
     * jbInit builds the panes and the controls start disconnected. For an embedded launch the
     * connection already exists, so the controls are enabled at once except Connect and
     * Disconnect, the title names the service, the handlers are registered and any supplied
     * command runs. Exceptions are printed and leave the window as far as setup got.
     */
    public  void initThis()
    {
        try {
	    jbInit();
            setStatusMsg(Global.getMessage("00007"));
            setActiveControls(false);
            setStatusMsg(Global.getMessage("00015"));
            if (launchedFromOutsideApp)
            {
                setActiveControls(true);
                setDisconnectEnabled(false);
                setConnectEnabled(false);
                // Run is turned off here, but unlockUI below turns it back on unless
                // execute-on-Enter is set.
                Run.setEnabled(false);
                executeOn.setEnabled(true);
                if (m_service != null && m_service.equals(""))
                    m_service = "LOCAL MACHINE";
                Object obj1[] = { m_service };
                setStatusMsg(MessageFormat.format(Global.getMessage("00016"),
                                              obj1));
		String localMachine = "";
                int fromIndex = 0;
                // The title keeps the service from its first '@' onward, '@' included: "user@db1"
                // gives "@db1", while a service without '@' is used whole.
                if ((fromIndex = m_service.indexOf('@')) != -1)
                    localMachine = m_service.substring(fromIndex,
                                                       m_service.length());
                else
                    localMachine = m_service;
                
                Object obj[] = { Global.getMessage("00004",VERSION), localMachine };
                _applet.setAppName(MessageFormat.format(Global.getMessage("000111"),obj));
                unlockUI();
                initFrontEnd();
                editManager.setConnection(jdbcConnection);
                editManager.setColorCoding(editManager.getColorCoding());
                txtQuery.updateFromManager();
                txtQuery.setFocusable(true);
                txtQuery.setText("");
		txtQuery.requestFocus();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                if (m_commandToExecute != null)
                    processCommand(m_commandToExecute, true); 
            }            
        } catch(Exception e) {
	    e.printStackTrace();
	}
    }  
    
    protected void showAboutBox()
    {
        Box.Info(Global.getMessage("00005",VERSION,"2003, 2016"));
    }  

    /**
     * Fills the system-info message with Java and OS properties after the message keyed 00003,
     * using an empty string for any property the JVM does not define.
     */
    protected void showAboutSystemInfoBox()
    {
    	String java_home = System.getProperty("java.home") != null ? System.getProperty("java.home") : "";
    	String java_version = System.getProperty("java.version") != null ? System.getProperty("java.version") : "";
    	String os_name = System.getProperty("os.name") != null ? System.getProperty("os.name") : "";
    	String os_version = System.getProperty("os.version") != null ? System.getProperty("os.version") : "";
    	String user_language = System.getProperty("user.language") != null ? System.getProperty("user.language") : "";
    	String user_region = System.getProperty("user.region") != null ? System.getProperty("user.region") : "";
    	String user_home = System.getProperty("user.home") != null ? System.getProperty("user.home") : "";
            Object obj[] = { Global.getMessage("00003"), java_home,
                                                     java_version,
                                                     os_name,
                                                     os_version,
                                                     user_language,
                                                     user_region,
                                                     user_home
                           };
        Box.Info(MessageFormat.format(Global.getMessage("000113"), obj));

    }  
    

    private void showHelpAbout()
    {
        Object obj[] = { Global.getMessage("00004",VERSION), Global.getMessage("00002"), Global.getMessage("00003") };
        Box.Info(MessageFormat.format(Global.getMessage("00005",VERSION,"2003, 2016"), obj));
    }
    

    public void showHelpNavigation()
    {
        editManager.getHelpManager().showSPLNavigatorWindow();
    }

    /**
     * Opens help for the topic under the editor's cursor when the help manager knows it, and the
     * navigator window otherwise.
     */
    public void showSPLHelpNavigation()
    {
        String topic = txtQuery.getHelpTopic();
        if( editManager.getHelpManager().hasSPLTopic(topic))
            editManager.getHelpManager().showSPLHelp(topic);
        else
            editManager.getHelpManager().showSPLNavigatorWindow();
    }

    public void showWKSHelpNavigation()
    {
        editManager.getHelpManager().showWKSNavigatorWindow();
    }
    
    /**
     * Builds the vertical toolbar. Connect and Disconnect are added only when not embedded, which
     * is why their enable methods check launchedFromOutsideApp. The help button is enabled only
     * when the help manager has books, so editManager must exist before this runs.
     */
    private ToolBar createToolbar()
    {
        ToolBar toolBar = new ToolBar();
        toolBar.setHorizontal(false);
        
        if (!launchedFromOutsideApp)
        {
            Connect = new ToolBarButton(1,
                                        ImageUtils.getImageResource(getClass(),
                                                                    "images/connect.gif"));
            Connect.setHelpText(Global.getMessage("000074"));
            Connect.addToolBarActionListener(new ToolBarActionListener() {
                    public void toolBarItemActionPerformed(ToolBarEvent e) {
                        resetCursors();
                        Connect(false);
                        txtQuery.requestFocus();
                    }
                });
            Disconnect = new ToolBarButton(2,
                                           ImageUtils.getImageResource(getClass(),
                                                                       "images/stop.gif"));
            Disconnect.setHelpText(Global.getMessage("000075"));
            Disconnect.addToolBarActionListener(new ToolBarActionListener() {
                    public void toolBarItemActionPerformed(ToolBarEvent e) {
                        resetCursors();
                        Disconnect();
                    }
                });
            toolBar.addItem(Connect);
            toolBar.addItem(Disconnect);
            toolBar.addItem(new ToolBarSeparator(true));
        }
        
        
        Run = new ToolBarButton(3,
                                ImageUtils.getImageResource(getClass(),
                                                            "images/execute.gif"));
        Run.setHelpText(Global.getMessage("000076"));
        // replacedSemiColons is set only when the editor text already holds a newline, so
        // runCommands runs each line separately; one-line text runs as a single command.
        Run.addToolBarActionListener(new ToolBarActionListener() {
                public void toolBarItemActionPerformed(ToolBarEvent e) {
                    resetCursors();
                    String content = txtQuery.getText();
                    content.replace(';','\n');
                    if (content.indexOf("\n") != -1)
                        replacedSemiColons = true;
                    runBufferCommands();
                }
            });
        CLog = new ToolBarButton(4,
                                 ImageUtils.getImageResource(getClass(),
                                                             "images/log.gif"));
        CLog.setHelpText(Global.getMessage("000077"));
        CLog.addToolBarActionListener(new ToolBarActionListener() {
                public void toolBarItemActionPerformed(ToolBarEvent e) {
                    resetCursors();
                    showLog();
                }
            });
        ClearResult = new ToolBarButton(5,
                                        ImageUtils.getImageResource(getClass(),
                                                                    "images/clear_result.gif"));
        ClearResult.setHelpText(Global.getMessage("000078"));
        ClearResult.addToolBarActionListener(new ToolBarActionListener() {
                public void toolBarItemActionPerformed(ToolBarEvent e) {
                    resetCursors();
                    clearResult();
                }
            });
        ClearQuery = new ToolBarButton(6,
                                       ImageUtils.getImageResource(getClass(),
                                                                   "images/clear_command.gif"));
        ClearQuery.setHelpText(Global.getMessage("000079"));
        ClearQuery.addToolBarActionListener(new ToolBarActionListener() {
                public void toolBarItemActionPerformed(ToolBarEvent e) {
                    resetCursors();
                    clearQuery();
                }
            });
        helpButton = new ToolBarButton(7,
                                       ImageUtils.getImageResource(getClass(),
                                                                   "images/note.gif"));
        helpButton.setHelpText(Global.getMessage("000081"));
        helpButton.addToolBarActionListener(new ToolBarActionListener() {
                public void toolBarItemActionPerformed(ToolBarEvent e) {
                    resetCursors();
                    showHelpNavigation();
                }
            });
           
        helpButton.setEnabled(editManager.getHelpManager().hasBooks());
        toolBar.addItem(Run);
        toolBar.addItem(CLog);
        toolBar.addItem(new ToolBarSeparator(true));
        toolBar.addItem(ClearResult);
        toolBar.addItem(ClearQuery);
        toolBar.addItem(new ToolBarSeparator(true));
        toolBar.addItem(helpButton);
        return toolBar;
    } 

    /**
     * Builds the four menus the CommandAdapter adds, holding the edit, run, option and help items,
     * and rewrites the container's File menu; the reading direction is set on the container first.
     */
    private LWMenu[] createMenubar()
    {
        getContainer().setReadingDirection(1);
        
        LWMenu myMenus[] = new LWMenu[4];
                
        if (!launchedFromOutsideApp)
        {
            itConnect = new LWMenuItem(Global.getMessage("00017"));
            itDisconnect = new LWMenuItem(Global.getMessage("00018"));
            itConnect.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        resetCursors();
                        Connect(false);
                        txtQuery.requestFocus();
                    }
                });
            itDisconnect.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        resetCursors();
                        Disconnect();
                    }
                });
            
            connectMenu = new MenuCommandItem(1,
                                              Global.getMessage("00017"));
            disconnectMenu = new MenuCommandItem(2,
                                                 Global.getMessage("00018"));
            closeMenu = new MenuCommandItem(3,
                                            Global.getMessage("00030"));            
            // Connect, Disconnect and a separator are inserted at positions 0 to 2, which pushes
            // the File menu's first existing item to position 3; that item is removed and Close
            // takes its place.
            getContainer().getFileMenu().getSubMenu().add(connectMenu,0);
            getContainer().getFileMenu().getSubMenu().add(disconnectMenu,1);
            getContainer().getFileMenu().getSubMenu().add(new LWMenuSeparator(),2);
            getContainer().getFileMenu().getSubMenu().remove(3);
            getContainer().getFileMenu().getSubMenu().add(closeMenu,3);
            connectMenu.setAccelerator(new KeyStroke(KeyEvent.VK_C,
                                                     KeyEvent.CTRL_MASK));
            // After connecting, the title shows the text after the first '@' of the connect
            // string: "user@db1" gives "db1", and a string without '@' is used whole.
            connectMenu.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        resetCursors();
                        Connect(false);
                        int fromIndex = 0;
                        String lcm = "";
                        if ((fromIndex = connectString.indexOf('@')) != -1)
                            lcm =
                            connectString.substring(fromIndex + 1, connectString.length());
                        else
                            lcm = connectString;
                        Object obj[] = { Global.getMessage("00004",VERSION), lcm };
                        _applet.setAppName(MessageFormat.format(Global.getMessage("000111"),
                                                            obj));
                        txtQuery.requestFocus();
                    }
                });
            disconnectMenu.setAccelerator(new KeyStroke(KeyEvent.VK_D,
                                                        KeyEvent.CTRL_MASK));
            disconnectMenu.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        resetCursors();
                        Disconnect();
                    }
                });
        }
        else
        {
            closeMenu = new MenuCommandItem(1, Global.getMessage("00030"));            
            // Embedded launches get no Connect or Disconnect items; the File menu's first item is
            // simply replaced by Close.
            getContainer().getFileMenu().getSubMenu().remove(0);
            getContainer().getFileMenu().getSubMenu().add(closeMenu,0);
        }
        
        closeMenu.setAccelerator(new KeyStroke(KeyEvent.VK_F4,
                                               KeyEvent.ALT_MASK));
        // Close disposes the container frame, exits the JVM only for a standalone launch, and then
        // tells the embedding application the worksheet is gone.
        closeMenu.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    resetCursors();
                    ((java.awt.Frame)_applet.getParent()).dispose();
                    try
                    {
                        if (!launchedFromOutsideApp &&!oemLaunched)
                            System.exit(0);
                    } catch (Exception e) {}
                    setExternalApplicationCallingInstanceToNull();                    
                }
            });
        cut = new LWMenuItem(Global.getMessage("00022"));
        copy = new LWMenuItem(Global.getMessage("00023"));
        paste = new LWMenuItem(Global.getMessage("00024"));
        selectAll = new LWMenuItem(Global.getMessage("00025"));
        mnuClearResult = new LWMenuItem(Global.getMessage("00028"));
        mnuClearQuery = new LWMenuItem(Global.getMessage("00029"));
        cut.setAccelerator(new KeyStroke(KeyEvent.VK_X,
                                         KeyEvent.CTRL_MASK));
        // Same cut logic as commandIssued: the selection is copied, then removed by rebuilding the
        // text from the parts before and after it.
        cut.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    if (cursorInQueryArea)
                    {
                        Clipboard cb = ClipboardProxy.getSystemClipboard();
                        StringSelection data =
                            new StringSelection(txtQuery.getSelectedText());
                        cb.setContents(data, data);
                    
                        int selStart = txtQuery.getSelectionStart();
                        int selEnd = txtQuery.getSelectionEnd();
                        String text = txtQuery.getText();
                        StringBuffer newContent =
                            new StringBuffer(text.substring(0, selStart));
                        newContent.append(text.substring(selEnd, text.length()));
                        txtQuery.setText(newContent.toString());
                    }
                }
            });
        copy.setAccelerator(new KeyStroke(KeyEvent.VK_C,
                                          KeyEvent.CTRL_MASK));
        copy.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    Clipboard cb = ClipboardProxy.getSystemClipboard();
                    StringSelection data = new StringSelection("");
                    if (cursorInQueryArea)
                        data =
                            new StringSelection(txtQuery.getSelectedText());
                    if (cursorInResultArea)
                        data =
                            new StringSelection(txtResult.getSelectedText());
                    cb.setContents(data, data);
                }
            });
        paste.setAccelerator(new KeyStroke(KeyEvent.VK_V,
                                           KeyEvent.CTRL_MASK));
        // Unlike the CommandEvent path, this uses the editor's own paste, and only when the query
        // pane was last clicked.
        paste.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    try
                    {
                        if (cursorInQueryArea)
                        {
                            txtQuery.paste();
                        }
                    } catch (Exception ex)
                    {
                        WksDebug.println(this,"Exception in Paste Action. Exception = " + ex);
                    }
                }
            });
        selectAll.setAccelerator(new KeyStroke(KeyEvent.VK_A,
                                               KeyEvent.CTRL_MASK));
        selectAll.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    if (cursorInQueryArea)
                    {
                        txtQuery.selectAll();
                        Clipboard cb = ClipboardProxy.getSystemClipboard();
                        StringSelection data =
                            new StringSelection(txtQuery.getSelectedText());
                        cb.setContents(data, data);
                    } else
                    {
                        txtResult.selectAll();
                        Clipboard cb = ClipboardProxy.getSystemClipboard();
                        StringSelection data =
                            new StringSelection(txtResult.getSelectedText());
                        cb.setContents(data, data);
                    }
                }
            });
        mnuClearResult.setAccelerator(new KeyStroke(KeyEvent.VK_R,
                                                    KeyEvent.CTRL_MASK));
        mnuClearResult.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    resetCursors();
                    clearResult();
                }
            });
        mnuClearQuery.setAccelerator(new KeyStroke(KeyEvent.VK_Q,
                                                   KeyEvent.CTRL_MASK));
        mnuClearQuery.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    resetCursors();
                    clearQuery();
                }
            });
        {
            myMenus[0] =
                    new LWMenu(Global.getMessage("000052"), new LWPopupMenu());
            myMenus[0].getSubMenu().add(cut);    
            myMenus[0].getSubMenu().add(copy);
            myMenus[0].getSubMenu().add(paste);
            myMenus[0].getSubMenu().add(selectAll);
            myMenus[0].getSubMenu().add(new LWMenuSeparator());
            myMenus[0].getSubMenu().add(mnuClearResult);
            myMenus[0].getSubMenu().add(mnuClearQuery);
        }
        
        viewLog = new LWMenuItem(Global.getMessage("00026"));
        execute = new LWMenuItem(Global.getMessage("00027"));
        prevMenuCommand = new LWMenuItem(Global.getMessage("000114"));
        prevMenuCommand.setAccelerator(new KeyStroke(KeyEvent.VK_P,
                                                     KeyEvent.CTRL_MASK));
        prevMenuCommand.setEnabled(false);
        // Steps back through the log. With three logged commands the pointer is 2; the first press
        // shows entry 1 and sets the pointer to 1, the next shows entry 0 and sets it to 0. Next
        // is enabled whenever the pointer is below the log's line count.
        prevMenuCommand.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    String threadCmd = Log.getLineCommand(currentCommandPointer - 1);
                    if (threadCmd != null)
                    {
                        txtQuery.setText("");
                        txtQuery.setText(threadCmd);
                        if (currentCommandPointer != 0)
                            currentCommandPointer--;
                        else
                            prevMenuCommand.setEnabled(false);
                        if (currentCommandPointer < Log.getLineCount())
                            nextMenuCommand.setEnabled(true);
                    }
                }
            });
        nextMenuCommand = new LWMenuItem(Global.getMessage("000115"));
        nextMenuCommand.setAccelerator(new KeyStroke(KeyEvent.VK_N,
                                                     KeyEvent.CTRL_MASK));
        nextMenuCommand.setEnabled(false);
        // Shows the entry at the pointer, then advances it: from pointer 0 a press shows entry 0
        // and moves to 1. When the pointer already equals the line count and the log still returns
        // text, Next is disabled instead of advancing.
        nextMenuCommand.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    String threadCmd = Log.getLineCommand(currentCommandPointer);
                    if (threadCmd != null)
                    {
                        txtQuery.setText("");
                        txtQuery.setText(threadCmd);
                        if (currentCommandPointer != Log.getLineCount())
                            currentCommandPointer++;
                        else
                            nextMenuCommand.setEnabled(false);
                        if (currentCommandPointer < Log.getLineCount())
                            prevMenuCommand.setEnabled(true);
                    }
                }
            });
        viewLog.setAccelerator(new KeyStroke(KeyEvent.VK_F2,
                                             0));
        viewLog.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    showLog();
                }
            });
        // F5 runs the whole editor text; replacedSemiColons decides in runCommands whether it is
        // split by line.
        execute.setAccelerator(new KeyStroke(KeyEvent.VK_F5,
                                             0));
        execute.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    resetCursors();
                    runBufferCommands();
                }
            });
        {
            myMenus[1] =
                    new LWMenu(Global.getMessage("000053"), new LWPopupMenu());
            myMenus[1].getSubMenu().add(viewLog);
            myMenus[1].getSubMenu().add(execute);
            myMenus[1].getSubMenu().add(new LWMenuSeparator());
            myMenus[1].getSubMenu().add(prevMenuCommand);
            myMenus[1].getSubMenu().add(nextMenuCommand);
        }
        
        // The three option checkboxes start from the values held in Preferences, so the menu
        // matches the settings the rest of the code reads.
        executeOn =
            new LWCheckboxMenuItem(Global.getMessage("000031"),
                                   getPreferences().getExecuteOnEnter());
        boolean item_state = getPreferences().getExecuteOnEnter();
        colorCoding =
            new LWCheckboxMenuItem(Global.getMessage("000032"),
                                   getPreferences().getUseColor());
        displayToolTips =
            new LWCheckboxMenuItem(Global.getMessage("000033"),
                                   getPreferences().getDisplayToolTips());
        executeOn.setState(item_state);
        executeOn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    WksDebug.println(this,"Into EXECUTEONENTER");
                    boolean choice =
                        ((LWCheckboxMenuItem)event.getSource()).getState();
                    preferences.setExecuteOnEnter(choice);
                    Run.setEnabled(!choice);
                    resetCursors();
                }
            });
        colorCoding.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    WksDebug.println(this,"Into COLORCODING");
                    boolean choice =
                        ((LWCheckboxMenuItem)event.getSource()).getState();
                    editManager.setColorCoding(choice);
                    resetCursors();
                }
            });
        displayToolTips.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    WksDebug.println(this,"Into DISPLAYTOOLTIPS");
                    LWCheckboxMenuItem item =
                        (LWCheckboxMenuItem)event.getSource();
                    editManager.setDisplayToolTips(item.getState());
                    resetCursors();
                }
            });
        // The SQL switch flips the sql field instead of reading the checkbox state. sql sends
        // SPLCommandHandler to plain JDBC rather than dbms_aw.interp and decides whether
        // SPLFileHandler or SQLFileHandler accepts an @file command.
        sqlSwitch = new LWCheckboxMenuItem();
        Utils.setLabelForComponent(sqlSwitch,
                                   Global.getMessage("000055"));
        sqlSwitch.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    LWCheckboxMenuItem item =
                        (LWCheckboxMenuItem)event.getSource();
                    sql = !sql;
                    if (sql)
                        setStatusMsg(Global.getMessage("000070"));
                    else
                        setStatusMsg(Global.getMessage("000071"));
                    resetCursors();
                }
            });
            {
            myMenus[2] =
                    new LWMenu(Global.getMessage("000043"), new LWPopupMenu());
            myMenus[2].getSubMenu().add(executeOn);    
            myMenus[2].getSubMenu().add(colorCoding);
            myMenus[2].getSubMenu().add(new LWMenuSeparator());
            myMenus[2].getSubMenu().add(sqlSwitch);
        }
        
        // F1 opens help for the topic at the editor cursor; this item is added to the container's
        // Help menu and to the help menu built here.
        MenuCommandItem spl_help = new MenuCommandItem( Global.getMessage ("000068"));
        getContainer().getHelpMenu().getSubMenu().add (spl_help,0);
        spl_help.setAccelerator( new KeyStroke( KeyEvent.VK_F1, 0 ) );
        spl_help.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                resetCursors();
                showSPLHelpNavigation();
            }
        });
        MenuCommandItem wks_help = new MenuCommandItem( Global.getMessage ("000069"));
        wks_help.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                resetCursors();
                showWKSHelpNavigation();
            }
        });
        MenuCommandItem aboutItem = new MenuCommandItem( Global.getMessage ("000045"));
        aboutItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                resetCursors();
                showAboutBox();
            }
        });

        MenuCommandItem aboutItemSys = new MenuCommandItem( Global.getMessage ("000112"));
        aboutItemSys.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                resetCursors();
                showAboutSystemInfoBox();
            }
        });
        {
            myMenus[3] =
                    new LWMenu(Global.getMessage("000046"), new LWPopupMenu());
            myMenus[3].getSubMenu().add(spl_help);
            myMenus[3].getSubMenu().add(wks_help);
            myMenus[3].getSubMenu().add(aboutItem);    
            myMenus[3].getSubMenu().add(aboutItemSys);    
        }
        return myMenus;
    }
    
    /** Calls setWorksheet(null) on the calling application's frame so that
     * the worksheet can be launched from that application again.
     */
    private void setExternalApplicationCallingInstanceToNull()
    {
        // With no calling frame nothing happens. Otherwise the frame's public methods are searched
        // for the name setWorksheet, ignoring case, and each match is invoked with one null
        // argument until a call succeeds; a failed call is printed and the search goes on.
        if(m_callingApplicationCallingFrameWindow != null)
        {
            Method[] externalAppMethods = m_callingApplicationCallingFrameWindow.getClass().getMethods();
                for(int j = 0; j < externalAppMethods.length; j++)
            {
                Method m = externalAppMethods[j];
                if(m.getName().equalsIgnoreCase("setWorksheet"))
                {
                    try
                        {
                        Object[] param = new Object[1];
                        param[0] = null;
                        m.invoke(m_callingApplicationCallingFrameWindow, param);  
                        return;
                    }
                        catch (Exception e)
                        {
                            System.out.println("Worksheet Closing - CallbackHandler error = " + e);
                    }
                }
                    }
        }
    }

  
    
    /**
     * The status bar is created in jbInit, so this must not be called before initThis has run.
     */
    public void setStatusMsg(String text)
    {
        _statusBar.setText(text);
    }
    
    
    /**
     * Appends only the first size characters so callers can reuse one read buffer: a 1024-char
     * buffer holding 300 fresh chars appends just those 300. size must not exceed buf.length.
     */
    public void sendToOutput(char[] buf, int size)
    {
        txtResult.append(new StringBuffer().append(buf, 0, size).toString());
        
    }
    
    public void sendToOutputArea(String s)
    {
        
        sendToOutput(s.toCharArray(), s.length());
    }
    
    
    /**
     * Runs the editor text when Enter executes; empty text does nothing. The exact text "set
     * serveroutput on" is handled locally: the DbmsOutput helper is created once, enabled with a
     * 100000 buffer and the editor cleared, without sending the text to the database. Other text
     * is split by SPLCommandTokenizer, and each token is run and logged before the editor is
     * cleared.
     */
    private void process_EnterKey()
    {
        String command = txtQuery.getText();
        if (command.length()==0)
            return;
        WksDebug.println(this,"Into process_EnterKey() Command = " +  txtQuery.getText());
        if(command.equals("set serveroutput on"))
        {   
            WksDebug.println(this,"Setting up the DBMS_OUTPUT Calls");
            if(dbms_output ==null)
            {
                try
                {
                    WksDebug.println(this,"Setting up the DBMS_OUTPUT Calls - Creating ");
                    dbms_output =
                            new DbmsOutput(jdbcConnection);   
                    dbms_output.enable(100000);  
                    dbms_output_show=true;       
                    clearQuery();                             
                } catch (Exception e)
                {
                    WksDebug.println(this,"Exception while dbms_output.enable()");
                }
            }   
            else
            	try
            	{
                    WksDebug.println(this,"Setting up the DBMS_OUTPUT Calls - Enabling to show results");
                    dbms_output.enable(100000);  
                    dbms_output_show=true;       
                    clearQuery();                             
		} catch (Exception e)  
                {
                    WksDebug.println(this,"Exception while dbms_output.enable()");
                }
            return;
        }
        
        command=txtQuery.getText();
        SPLCommandTokenizer tok =new SPLCommandTokenizer(command);         
        while(tok.hasMoreTokens())
        {
            processCommand(tok.nextToken(), true);
        }
        clearQuery();       
    }
    
    private void clearQuery() 
    {                                
        txtQuery.setText("");
    }  
    
    public void clearResult() 
    {                                 
        txtResult.setText("");
    }
    
    
    /**
     * Runs the given text as if it were the editor contents, then clears the editor anyway.
     */
    public void runBufferCommands(String scmd)
    {
        runCommands(scmd);
        clearQuery();
    }
    
    public void runBufferCommands()
    {
        runCommands(txtQuery.getText());
        clearQuery();
    }
    
    /**
     * Asks for a file and writes saveStr to the directory and name joined as returned. Cancel
     * yields a null file name and nothing is written; the bytes use the platform default charset,
     * and a write failure is only logged.
     */
    public void fileSaveOutput(String saveStr)
    {
		FileDialog fsd = new FileDialog(oracle.olap.express.Instance.OEMHelper.getDataDrivenTreeFrame(null),Global.getMessage("000047"),FileDialog.SAVE);
        fsd.show();
        String filedir = fsd.getDirectory();
        String filename= fsd.getFile();
        if (filename == null)
            return;
        WksDebug.println(this,"fileSaveOutput(String saveStr) : File Dir = " + filedir);
        WksDebug.println(this,"fileSaveOutput(String saveStr) : File Name = " + filename);
        StringBuffer full_filepath= new StringBuffer("");
        full_filepath.append(filedir);
        full_filepath.append(filename);
        try
        {
            FileOutputStream fos =
                new FileOutputStream(full_filepath.toString());
            fos.write(saveStr.getBytes());
            fos.close();
        } catch (Exception e)
        {
            WksDebug.println(this,"fileSaveOutput(String saveStr) : Exception in fileSaveOutput");
            WksDebug.println(this,"fileSaveOutput(String saveStr) : Exception = " + e);
        }
    }
    
    public void fileSaveInput(String saveStr)
    {
        FileDialog fsd = new FileDialog(WindowUtils.parentFrame(this),Global.getMessage("000047"),FileDialog.SAVE);
        fsd.show();
    }
    
    public void fileOpen()
    {
        FileDialog fsd = new FileDialog(WindowUtils.parentFrame(this),Global.getMessage("000048"), FileDialog.LOAD);
        fsd.show();
    }
    
    /**
     * Builds the panes in dependency order: command adapter and menus first, then toolbar, status
     * bar, logo strip, the result and query panes inside the splitter, and last the log dialog,
     * which needs the edit manager's help manager.
     */
    private void jbInit() throws Exception
    {           
        _commandAdapter = new CommandAdapter (_applet);
        _myMenus=createMenubar();
        _commandAdapter.addMenus (_myMenus);
        
        
        _commandAdapter.addCommandListener (this);
        _commandAdapter.addToolBar (createToolbar());
        setLayout(new BorderLayout());
        {  
            _statusBar = new FrontEndStatusBar(Global.getMessage("00006"));
            add(_statusBar, BorderLayout.SOUTH);
        }
        {
            LWContainer panel = new LWContainer();
            panel.setLayout(new BorderLayout());

            m_frame = (BufferedFrame) _applet.getFrame();

            Image oraclelogo = ImageUtils.getImageResource(getClass(),"images/oracle_bw.gif");
            ImageCanvas oracleIconCanvas = new ImageCanvas(oraclelogo);
            oracleIconCanvas.setScalingMode(0);
            panel.add(oracleIconCanvas,BorderLayout.EAST);
            add(panel, BorderLayout.NORTH);
        } 	
        
        {
            txtResult = new LWTextArea();
            txtResult.setFont(new Font("monospaced",Font.PLAIN,12));
            scrResult = new ScrollBox(txtResult,0,0);
            txtResult.setEditable(false);
            // Pressing or clicking in the result pane makes it the target of Copy and Select All.
            txtResult.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                        cursorInResultArea = true;
                        cursorInQueryArea = false;
                    }
                    public void mousePressed(MouseEvent e) {
                        cursorInResultArea = true;
                        cursorInQueryArea = false;
                    }
                });
            
            txtQuery = new SPLCodeEditor(editManager);
            txtQuery.setFont(new Font("monospaced",Font.PLAIN,12));
            scrQuery = new ScrollBox(txtQuery,0,0);
            txtQuery.addTextListener(this);
            // With execute-on-Enter on, a typed CR or LF is consumed and process_EnterKey runs the
            // text. With it off, an LF typed with Control held is consumed and the whole buffer
            // runs with replacedSemiColons set, one command per line; a plain Enter then only
            // inserts a newline.
            txtQuery.addKeyListener(new KeyAdapter() {
                    public void keyTyped(KeyEvent e) {
                        boolean executeOnEnter =
                            getPreferences().getExecuteOnEnter();
                        if (e.getKeyChar() == '\r' &&
                            getPreferences().getExecuteOnEnter() ||
                            e.getKeyChar() == '\n' &&
                            getPreferences().getExecuteOnEnter())
                        {
                            e.consume();
                            process_EnterKey();
                            int idx = 0;
                            if ((idx = txtQuery.getText().indexOf(';')) !=
                                -1)
                            {
                            }
                        } else if (e.getKeyChar() == '\n' &&
                                   e.isControlDown())
                        {
                            e.consume();
                            txtQuery.getText().replace(';', '\n');
                            replacedSemiColons = true;
                            runBufferCommands();
                        } 
                    }
                });
            txtQuery.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                        cursorInQueryArea = true;
                        cursorInResultArea = false;
                        if (!mouseClickedInQueryArea)
                        {
                            // On the first click in the query pane, if it is empty, a synthetic
                            // typed 'a' is dispatched and the text cleared again; later clicks
                            // skip this because mouseClickedInQueryArea is then true.
                            if (txtQuery.getTextLength() == 0)
                            {
                                // type a dummy character, then clear the text again
                                txtQuery.dispatchEvent(new KeyEvent((java.awt.Component)e.getSource(),
                                                                    KeyEvent.KEY_TYPED,
                                                                    0L,
                                                                    0,
                                                                    0,
                                                                    'a'));
                                txtQuery.setText("");
                            }
                            mouseClickedInQueryArea = true;
                        }
                    }
                    public void mousePressed(MouseEvent e) {
                        cursorInQueryArea = true;
                        cursorInResultArea = false;
                    }
                });
            
            // The result pane is the splitter's first component and the query pane its second; the
            // divider starts at 280.
            splMain = new Splitter(scrResult,scrQuery,true);
            add(splMain, BorderLayout.CENTER);
            
            splMain.setSplitterPosition(280);
        }
        
        // The log dialog is parented to OEMHelper's frame, centred over this component and
        // registered with the help manager under its topic id.
        Log =
                new CommandLog(oracle.olap.express.Instance.OEMHelper.getDataDrivenTreeFrame(null),
                                   Global.getMessage("000049"),this,iconImage, editManager.getHelpManager());
        Log.center(this);
        editManager.getHelpManager().addComponent(Log,"owk_windows014.htm-sthref69",true, true);
    }
    
    
    /**
     * Central step for one line of command text. With flag true it is logged and the Previous/Next
     * pointer moves to the new last entry. A line ending in '-' is held in cmd_buffer without the
     * hyphen until a line without one arrives; lines are joined with '\n', parsed, dispatched, and
     * the buffer reset to null.
     */
    public void processCommand(String command, boolean flag)
    {
        WksDebug.println(this,"processCommand(String Cmd, boolean addToLog) : Command = " +  command);
        if (flag)
        {
            Log.addCommand(command);
            // The pointer becomes line count minus one: with three entries it is 2 and Previous is
            // enabled; with one entry it is 0 and Previous stays off.
            currentCommandPointer = Log.getLineCount() - 1;
            if (currentCommandPointer > 0)
                prevMenuCommand.setEnabled(true);
            nextMenuCommand.setEnabled(false);
        }
        String s1 = command.trim();
        if (cmd_buffer == null)
        {
            WksDebug.println(this,"processCommand(String Cmd, boolean addToLog) : Into processCommand() : cmd_buffer == null");
            if (!isValidCommand(s1))
            {
                sendToOutputArea("This command is not supported.");
                return;
            }
            cmd_buffer = new StringBuffer(100);
        } else
        {
            cmd_buffer.append('\n');
        }
        updateOutputArea(true);
        boolean ends_with_hyphen = s1.endsWith("-");
        int hyphen_end_of_line = s1.indexOf("-\n");
        String originalCommand = s1;
        // If the text holds a hyphen followed by a newline, every hyphen becomes a space, not only
        // that one: "a-b-\nc" becomes "a b \nc".
        if (hyphen_end_of_line != -1)
        {
            WksDebug.println(this,"HYPHEN at END OF LINE DETECTED");
            s1 = s1.replace('-', ' ');
            WksDebug.println(this,"New Command = " + s1);
        }
        // A trailing hyphen holds the line: "show x-" adds "show x" to the buffer and returns
        // without running; a later "y" makes the buffer "show x\ny", which then runs.
        if (ends_with_hyphen)
        {
            cmd_buffer.append(s1.substring(0,
                                           s1.length() - "-".length()));
        } else
        {
            cmd_buffer.append(s1);
            WksDebug.println(this,"processCommand(String Cmd, boolean addToLog) : Into processCommand() : Before BaseCommandHandler.handle()");
            // The quote flag passed to parseLine is true when the current line contains an
            // apostrophe; lines already held in the buffer are not checked.
            if (s1.indexOf("'") == -1)
                BaseCommandHandler.handle(CommandString.parseLine(cmd_buffer.toString(),
                                                                  false));
            else
                BaseCommandHandler.handle(CommandString.parseLine(cmd_buffer.toString(),
                                                                  true));
            cmd_buffer = null;
        }
    }
    
    
	/**
	 * Case-insensitive prefix test: ("Select * from t", "SELECT") gives true, and an s2 longer
	 * than s1 gives false.
	 */
	public static boolean startsWithIgnoreCase(String s1, String s2)
    {
        return s1.regionMatches(true, 0, s2, 0, s2.length());
    }   
    
    public void initFrontEnd()
    {
        initCommandHandlers();
    }
    
    /**
     * Disposes the frame only after a confirmed disconnect; if the user keeps the connection, the
     * method returns and the window stays.
     */
    public void performExit()
    {
        Disconnect();
        if (lr != null)
            lr.cleanUp();
        if (isConnected()) 
            return;  
       
        ((java.awt.Frame)_applet.getParent()).dispose();
    }
    
    /**
     * applet true reads the pre-filled OEM dialog's connection without showing it; false shows the
     * standalone dialog modally under a wait cursor. A null connection means the login did not
     * produce one, and only the status line changes. The finally block restores the normal cursor
     * on every path.
     */
    private void Connect(boolean applet)
    {
        if (isConnected()) 
            return;  
        try
        {
            
            
            if (!applet)
            {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                loginDialogSA.setModal(true);
                loginDialogSA.show();
            }
            if (!applet)
                jdbcConnection = loginDialogSA.getConnection();
            else
                jdbcConnection = loginDialogOEM.getConnection();
            
            // On success the controls enable, the status and title name the connect string,
            // handlers are registered, and the edit manager and editor receive the connection
            // before focus returns to the editor.
            if (jdbcConnection != null)
            {
                WksDebug.println(this,"Connect(boolean OEM) : Connected");
                setActiveControls(true);
                if (!applet)
                    connectString = loginDialogSA.getConnectString();
                else
                    connectString = loginDialogOEM.getConnectString();
                Object obj[] = { connectString };
                setStatusMsg(MessageFormat.format(Global.getMessage("00016"),obj));
                String s = MessageFormat.format(Global.getMessage("00016"),
                                            obj);
                _applet.setAppName(s);
                unlockUI();
                initFrontEnd();
                editManager.setConnection(jdbcConnection);
                editManager.setColorCoding(editManager.getColorCoding());
                txtQuery.updateFromManager();
                txtQuery.setFocusable(true);
                txtQuery.setText("");
                txtQuery.requestFocus();
            } else
            {
                WksDebug.println(this,"Connect(boolean OEM)  :  Connection failed");
                if (!applet)
                    connectString = loginDialogSA.getConnectString();
                else
                    connectString = loginDialogOEM.getConnectString();
                Object obj[] = { connectString };
                setStatusMsg(MessageFormat.format(Global.getMessage("00012"),
                                              obj));
            }
        } catch (SecurityException s)
        {
            System.err.println("	Failed! Security Violation.");
            s.printStackTrace(System.err);
        } catch (Exception e)
        {
            System.err.println("	Failed! Unknown exception while accessing property.");
            e.printStackTrace();
        } finally
        {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    /**
     * Takes the first argument not starting with '-' as the server, so {"-x", "db1"} finds "db1";
     * with none, getDefaultServer is called.
     */
    public void createInitialConnectionInfo(String aargs[])
    {
        String server = null;
        for (int i = 0; server == null && i < aargs.length; i++)
            if (!aargs[i].startsWith("-"))
                server = aargs[i];

        if (server == null)
            getDefaultServer();
    }
    
    /**
     * Prefers the last server from Preferences when non-empty, otherwise the local host name.
     * Because the finally block returns, its value is the result on every path: a failed host
     * lookup leaves s null and yields "localhost". Preferences must not return null here, since
     * length() is called first.
     */
    public String getDefaultServer()
    {
        String s = preferences.getLastServer();
        if (s.length() != 0)
            return s;
        try
        {
            WksDebug.println(this,"getDefaultServer() : Codebase = " + s);
            if (s == null || s.length() == 0)
            {
                s = InetAddress.getLocalHost().getHostName();
                WksDebug.println(this,"getDefaultServer() : localhost = " + s);
            }
        } catch (UnknownHostException unknownhostexception)
        {
            s = null;
            return s != null ? s : "localhost";
        } catch (SecurityException securityexception)
        {
            s = null;
            return s != null ? s : "localhost";
        } finally
        {
            return s != null ? s : "localhost";
        }
    }
    
    public boolean confirmDisconnect()
    {
       return Box.Confirm(Global.getMessage("000109"),false);
    }
    
    /**
     * Acts only when connected and the user confirms. An embedded launch skips closeDown, so the
     * connection passed in by the embedding application stays open; a standalone one is closed.
     * Either way the title is cleared and any large-report window disposed.
     */
    public void Disconnect()
    {
        if (isConnected() && confirmDisconnect())
        {
            if (!launchedFromOutsideApp)
                closeDown(); 
            _applet.setAppName("");
            if (lr != null)
                lr.dispose();
        }
        WksDebug.println(this,"Disconnect() : Disconnected JDBC Connection");
    }
    
    /**
     * Same closing steps as the Close menu item: dispose the frame, notify the embedding
     * application, and exit the JVM only for a standalone launch.
     */
    public void closeWindowAndSocket()
    {
        System.out.println("close window and socket");
        resetCursors();
        ((java.awt.Frame)_applet.getParent()).dispose();
        setExternalApplicationCallingInstanceToNull();
        if (!launchedFromOutsideApp && !oemLaunched)
            System.exit(0) ;
    }

    public boolean isLaunchedStandAlone()
    {
        if (!launchedFromOutsideApp && !oemLaunched)
        return true;
        else
        return false;
    }

    
    /**
     * Closes and forgets the connection; the finally block nulls it even when close throws, so
     * isConnected turns false either way. The debug log is closed only after a clean close, and
     * the controls return to the disconnected state.
     */
    public void closeDown()
    {
        if (isConnected())
        {
            if (jdbcConnection != null)
            {
                setStatusMsg(Global.getMessage("00014"));
                try {
                    jdbcConnection.close();
                    jdbcConnection = null;
                    WksDebug.closeLogFile();
                } catch (SQLException sqle) 
                {
                    WksDebug.println(this,"closeDown() : SQLException in closeDown(), ErrorCode = " + sqle.getErrorCode());
                    sqle.printStackTrace();
                }catch (Exception e) {
                    WksDebug.println(this,"closeDown() : Exception in closeDown() = " + e);
                } finally {
                    jdbcConnection = null;
                }
            }
            setStatusMsg(Global.getMessage("00014"));
            setActiveControls(false);
        }
    }
    
    /**
     * Asks the edit manager for the program named s1; s2 is not used.
     */
    public void editObject(String s1, String s2)
    {
        editManager.getProgram(s1);
    }
    
    public boolean closeAllEditors()
    {
        return editManager.closeAllEditWindows();
    }
    
    public boolean UpdateAllRWDatabases(boolean flag)
    {
        return true;
    }
    
    /**
     * Runs the log dialog on a separate thread through ShowLogThread, so the caller returns at
     * once.
     */
    private void showLog()
    {
        new ShowLogThread();
    }
    
    public void start()
    {
    }
    
    public void stop()
    {
    }
    
    /**
     * Container shutdown closes any open connection through closeDown.
     */
    public void destroy()
    {
        closeDown();
    }
    
    public String getAppletInfo()
    {
        return "Applet Information";
    }
    
    public String[][] getParameterInfo()
    {
        String info[][] =
        {
            {
                "OWA.PREFIX", "String", ""
            },
            {
                "SERVER", "String", ""
            },
            {
                "PORT", "Integer", ""
            },
            {
                "USERNAME", "String", ""
            },
            {
                "DOMAIN", "String", ""
            }
        };
        return info;
    }
    
    /**
     * Static so the window-close handlers can call it; it stops and destroys the container before
     * disposing the frame that holds it.
     */
    static void close() 
    {
        _applet.stop();
        _applet.destroy();
        ((java.awt.Frame)_applet.getParent()).dispose();
    }
    
    /**
     * Does nothing without a connection. With replacedSemiColons set, the text gets a final
     * newline and each piece between newlines runs separately, blanks skipped: "a\n\nb" runs "a"
     * and "b". Otherwise newlines become spaces and the text runs as one command. Exceptions are
     * dropped.
     */
    private void runCommands(String scmd)  
    {
        if (!isConnected()) 
            return;
        try {
            String cmd = "";
            boolean first_time = true;
            if (replacedSemiColons)
            {
                if (!scmd.endsWith("\n"))
                    scmd = scmd + "\n";
                int currentIndex = 0;
                int nextIndex = scmd.indexOf("\n", currentIndex);
                for (; nextIndex != -1; )
                {
                    cmd = scmd.substring(currentIndex, nextIndex);
                    currentIndex = nextIndex + 1;
                    nextIndex = scmd.indexOf("\n", nextIndex+1);
                    if (first_time)
                        first_time = false;
                    if (cmd.trim().length() != 0)
                        processCommand(cmd, true);
                    // The flag is cleared inside the loop, so it affects this call only.
                    replacedSemiColons = false;
                }
            } else
            {
                processCommand(scmd.replace('\n', ' '), true);
            }
        } catch(Exception e) {}
    }
    
    /**
     * Handler that runs a parsed command through dbms_aw.interp while sql is false, or as SQL over
     * JDBC while it is true, using the connection, panes and flags of the enclosing FrontEnd.
     */
    class SPLCommandHandler extends BaseCommandHandler
    {
        public SPLCommandHandler()
        {
        }
        
        public String toString()
        {
            return "SPL command hanlder";
        }
        
        public void dumpTestTable(Connection conn) throws SQLException
        {
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery("select mylob from xstmp where n=1");
            while (rs.next())
            {
                CLOB clob = ((OracleResultSet)rs).getCLOB(1);
                WksDebug.println(this,"dumpTestTable (Connection conn) : Dumping CLOB");
                try
                {
                    dumpClob(jdbcConnection,clob);
                }catch (Exception e)
                {
                    WksDebug.println(this,"dumpTestTable (Connection conn) : Exception in dumping Clob");
                    WksDebug.println(this,"dumpTestTable (Connection conn) : Exception = " + e);
                }
            }
            rs.close();
            stmt.close();
        }
        
        
        public void dumpClob(Connection conn, CLOB clob) throws Exception 
        {
            // Created and opens an input stream for the CLOB value.
            Reader ins = clob.getCharacterStream();
            
            CallableStatement cstmt = jdbcConnection.prepareCall("begin ? := dbms_lob.getlength(clob); end;");
            cstmt.registerOutParameter(1,Types.CHAR);
            WksDebug.println(this,"dumpClob (Connection conn, CLOB clob) : SPLCommandHandler:dumpClob() : Here1");
            int lobLength = 100;
            WksDebug.println(this,"dumpClob (Connection conn, CLOB clob) : SPLCommandHandler:dumpClob() : Get the Lob Length = " + lobLength);
            cstmt.close();
            
            char[] inBuf = new char[lobLength];
            int bytesRead = 0;
            int totalBytes = 0;
            // Displays CLOB value in 100 char chunks.
            while ((bytesRead = ins.read(inBuf, 0, 100)) != -1) {
                WksDebug.print(this,"dumpClob (Connection conn, CLOB clob) : Read " + bytesRead + " chars: ");
                String temp = new String(inBuf, 0, bytesRead);
                getFrontEnd().sendToOutputArea(new String(temp));
            }
            ins.close();
        }
        
        /**
         * Semicolons become newlines before the call is prepared, and replacedSemiColons is set,
         * which makes the next runCommands split its text by line. The statement is closed in the
         * finally block and errors go to the caller.
         */
        private void executePLSQL(String plsqlCmd, Connection conn) throws Exception
        {
            OracleCallableStatement ps = null;
            ResultSet rs;
            String dummyCmd = plsqlCmd.replace(';','\n');
            replacedSemiColons = true;
            WksDebug.println(this,"Into executePLSQL = " + dummyCmd);
            try
            {
                ps = (OracleCallableStatement)conn.prepareCall(dummyCmd); 
                ps.execute();
                rs = ps.getResultSet();
                if (rs != null)
                {
                    System.out.println("Result Set = " + rs.toString());
                }
                return;
            } catch (SQLException sqle)
            {
                throw sqle;
            } catch (Exception e)
            {
                throw e;
            } finally
            {
                try
                {
                    if (ps != null)
                        ps.close();
                } catch (Exception e)
                {
                    System.out.println("Exception while closing Statement Object in executePLSQLCommand = " + e);
                }
            }
        }
        
        /**
         * Locks the UI, echoes the command, runs it, writes its output or error to the result
         * pane, then prints the "->" prompt and unlocks. It returns true once the command was
         * attempted, failures included; false comes only from a failed describe lookup or an error
         * outside the inner try.
         */
        public boolean doHandle(CommandString cs)
        {   
            
            try
            {
               
                WksDebug.println(this,"SPLCommandHandler:doHandle()");
                
                getFrontEnd().setCursor(new Cursor(Cursor.WAIT_CURSOR));
                txtQuery.setEditable(false);
                setStatusMsg(Global.getMessage("00009"));
                setRunControls(false);
                getFrontEnd().sendToOutputArea(cs.toString());
                
                try {
                   OracleCallableStatement b = null;
                if (!sql)
                {
                    // interp returns the command's output as a CLOB in the first parameter.
                    b = (OracleCallableStatement) jdbcConnection.prepareCall("begin ? := dbms_aw.interp(?); end;"); 
                    b.registerOutParameter(1, Types.CLOB );
                    b.setString(2, cs.toString());    
                    WksDebug.println(this,"doHandle() : Before Execute - Command = " + cs.toString());
                    try
                    {
                        b.execute();
                    }
                    catch (SQLException e)
                    {
                        // On failure the statement is closed, the session log from dbms_aw.getlog
                        // is copied into the result pane in 1024-char reads, and the exception is
                        // rethrown so the outer catch prints its message.
                        b.close();
                        OracleCallableStatement stmt3 = (OracleCallableStatement) jdbcConnection.prepareCall("begin ? := dbms_aw.getlog(); end;"); 
                        stmt3.registerOutParameter(1, Types.CLOB );
                        stmt3.execute();
                        char chararr[] = new char[1024];
                        CLOB clob = stmt3.getCLOB(1);
                        if (clob == null)
                        {
                            WksDebug.println(this,"doHandle() : clob is NULL");
                        }
                        if (clob!=null)
                        {
                            Reader in = clob.getCharacterStream();
                            int len = in.read(chararr);
                                WksDebug.println(this,"doHandle() : Length Read = " + len);
                            int i = 0;
                            getFrontEnd().sendToOutputArea("\n");
                            while (len != -1)
                            {
                                getFrontEnd().sendToOutput(chararr,len);
                                    WksDebug.println(chararr.toString());
                                len = in.read(chararr);
                            }
                            getFrontEnd().sendToOutputArea("\n");
                            in.close();
                        }
                        stmt3.close();
                        throw e;
                    }
                    WksDebug.println(this,"doHandle() : Done Executing - Getting results");
                    
                    CLOB clob = b.getCLOB(1);
                    if (clob == null)
                    {
                       WksDebug.println(this,"doHandle() : clob is NULL");
                    }
                    Reader in = clob.getCharacterStream();
                    if (in == null)
                    {
                       WksDebug.println(this,"doHandle() : Input Stream is NULL");
                    }
                    char chararr[] = new char[1024];
                    StringBuffer strBuff= new StringBuffer("");
                    Runtime rt = Runtime.getRuntime();
                    WksDebug.println(this,"doHandle() : CLOB Length = " + clob.length());
                    //Memory Management
                    long memorySize = clob.length()/1024;
                    WksDebug.println("Memory Required : " + clob.length()/1024 + "K");
                    long xz = rt.freeMemory()/1024;
                    WksDebug.println("Memory available: " + rt.freeMemory()/1024 + "K");
                    WksDebug.println("Total memory: " + rt.totalMemory()/1024 + "K");
                    
                    // Output size is counted in K as characters divided by 1024 and compared with
                    // free heap in K. With 3,000,000 characters the size is 2929; if 1500 K is
                    // free the result pane is cleared first, and since 2929 is not below the free
                    // amount the output opens in a LargeReport window on its own thread instead.
                    if(memorySize > xz)
                    {
                        clearResult();
                    }
                    if (memorySize < (rt.freeMemory()/1024))
                    {
                        int len = in.read(chararr);
                            WksDebug.println(this,"doHandle() : Length Read = " + len);
                        int i = 0;
                        getFrontEnd().sendToOutputArea("\n");
                        while (len != -1)
                        {
                            getFrontEnd().sendToOutput(chararr,len);
                                WksDebug.println(chararr.toString());
                            len = in.read(chararr);
                        }
                        getFrontEnd().sendToOutputArea("\n");
                    } else
                    {
                           WksDebug.println(this,"doHandle() : Cannot Show Result in Result Window. Opening New Window.");
                        // Only one LargeReport is kept; the previous one is cleaned up before a
                        // new one replaces it.
                        if (lr != null)
                            lr.cleanUp();
                        lr = new LargeReport(clob,cs.toString(), iconImage);
                        new Thread(lr).start();
                    }
                    WksDebug.println(this,"doHandle() : Done Executing");
                    b.close();
                    in.close();
                }
                else
                {
                    WksDebug.println(this,"doHandle() : Doing SQL Commands");
                    // In SQL mode semicolons become newlines, and the first two space-separated
                    // words are taken as verb and object name.
                    String dummyCmd = cs.toString().replace(';','\n');
                    replacedSemiColons = true;
                    String s = dummyCmd.toString();
                    
                    Statement stmt = null;
                    ResultSet rst  = null;
                    
                    String command = s;
                    String commandStartsWith = "";
                    String objectName = "";
                    try
                    {
                        stmt = jdbcConnection.createStatement();
                        StringTokenizer st = new StringTokenizer(command," ");
                        if (st.countTokens() > 1)
                        {
                            commandStartsWith = st.nextToken();
                            objectName = st.nextToken();
                        } else
                        {
                            commandStartsWith = command;
                            objectName = "";
                        }
                        // desc or describe looks up the object's type in sys.all_objects, prints a
                        // view's query text or a synonym's owner and table, and for tables, views
                        // and synonyms shows the column list in a SimpleTable window.
                        if (commandStartsWith.equalsIgnoreCase("desc") || commandStartsWith.equalsIgnoreCase("describe"))
                        {
                            WksDebug.println(this,"doHandle() : Doing Describe Command");
                            String objType;
                            
                            StringBuffer query = new StringBuffer("select OBJECT_TYPE from sys.all_objects where OBJECT_NAME='");
                            query.append(objectName.trim().toUpperCase());
                            query.append("'");
                            // execute returns true if the result is a ResultSet
                            if (stmt.execute(query.toString()))
                            {
                                rst = stmt.getResultSet();
                                rst.next();
                                try
                                {
                                ResultSetMetaData rsmd = rst.getMetaData();
                                int count = rsmd.getColumnCount();
                                objType = rst.getString(1);
                                    getFrontEnd().sendToOutputArea("\nObject "+ objectName+ " is a "+objType+ ".\n");
                                }catch(SQLException e)
                                {
                                    // An object that is not found leaves the result set with no
                                    // current row, so getString throws SQLException; the UI is
                                    // restored here and false returned.
                                    getFrontEnd().sendToOutputArea("\nCould not find Object in the Dictionary");
                                    getFrontEnd().sendToOutputArea("\n");
                                    getFrontEnd().sendToOutputArea("->");
                                    getFrontEnd().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                    setStatusMsg(Global.getMessage("000073"));
                                    setRunControls(true);
                                    txtQuery.setEditable(true);
                                    updateOutputArea(true);                                       
                                    return false;
                                }
                            }
                            objType = rst.getString(1);
                            if (objType.equalsIgnoreCase("VIEW"))
                            {
                                query = new StringBuffer("select Text from ALL_Views where VIEW_NAME='");
                                query.append(objectName.toUpperCase());
                                query.append("'");
                                if(stmt.execute(query.toString()))
                                {
                                    rst = stmt.getResultSet();
                                    rst.next();
                                }                                    
                                getFrontEnd().sendToOutputArea("\nView Query is :\n ");                                    
                                getFrontEnd().sendToOutputArea(rst.getString(1));
                                getFrontEnd().sendToOutputArea("\n");                                    
                            }
                            if (objType.equalsIgnoreCase("SYNONYM"))
                            {
                                query = new StringBuffer("select TABLE_OWNER, TABLE_NAME from ALL_SYNONYMS where SYNONYM_NAME='");
                                query.append(objectName.toUpperCase());
                                query.append("'");
                                if(stmt.execute(query.toString()))
                                {
                                    rst = stmt.getResultSet();
                                    rst.next();
                                }                                    
                                getFrontEnd().sendToOutputArea("\nOwner is  : " + rst.getString(1) + "\n ");                                    
                                getFrontEnd().sendToOutputArea("\nTable Name is  : " + rst.getString(2) + "\n ");                                    
                            }
                            if (objType.equalsIgnoreCase("TABLE") || objType.equalsIgnoreCase("SYNONYM") || objType.equalsIgnoreCase("VIEW"))
                            {
                                query = new StringBuffer("select Column_Name, Nullable, data_type, data_length, data_precision from ALL_TAB_COLS where Table_Name='");
                                query.append(objectName.toUpperCase());
                                query.append("'");
                                stmt.execute(query.toString());
                                rst = stmt.getResultSet();
                                ResultSetMetaData rsmd = rst.getMetaData();
                                SimpleTable st1 = new SimpleTable(rst, rsmd, command);
                                st1.pack();
                                st1.setVisible(true);
                                }
                        }
                        else
                        {
                            getFrontEnd().sendToOutputArea("\n");
                            // A statement starting with "SELECT " opens its rows in a SimpleTable
                            // window rather than the result pane.
                            if ((command.trim()).toUpperCase().startsWith("SELECT "))
                            {
                                WksDebug.println(this,"doHandle() : Doing SELECT Command");
                                if (stmt.execute(command))
                                {
                                    rst = stmt.getResultSet();
                                    ResultSetMetaData rsmd = rst.getMetaData();
                                    int rst_cnt = rsmd.getColumnCount();
                                    StringBuffer output= new StringBuffer("\n");
                                    String f = new String(" | ");
                                    SimpleTable st1 = new SimpleTable(rst, rsmd, command);
                                    st1.pack();
                                    st1.setVisible(true);
                                }
                            } else
                            {
                                WksDebug.println(this,"doHandle() : Doing Other Commands");
                                // COMMIT and ROLLBACK are matched as whole statements and run on
                                // the connection; text that is none of SELECT, COMMIT, ROLLBACK or
                                // EXECUTE goes to executeUpdate.
                                if ((command.trim()).toUpperCase().equals("COMMIT"))
                                {
                                    jdbcConnection.commit();
                                    getFrontEnd().sendToOutputArea("Commit successfully");
                                } else
                                    if ((command.trim()).toUpperCase().equals("ROLLBACK"))
                                    {
                                        jdbcConnection.rollback();
                                        getFrontEnd().sendToOutputArea("Rollback successfully");
                                    } else
                                        if ((command.trim()).toUpperCase().startsWith("EXECUTE "))
                                        {
                                            // EXECUTE becomes a CALL by replacing the first word
                                            // with "call ", so "EXECUTE p(1)" becomes "call
                                            // p(1)"; errors here are printed rather than rethrown.
                                            int totake= command.indexOf(" ");
                                            StringBuffer sbuff= new StringBuffer(command);
                                            sbuff.replace(0,totake,"call ");   
                                            OracleCallableStatement ps = null;
                                            try
                                            {
                                                executePLSQL(sbuff.toString(), jdbcConnection);
                                                if (dbms_output_show)
                                                {
                                                    String result = dbms_output.show();   
                                                    getFrontEnd().sendToOutputArea(result+"\n");
                                                }
                                                getFrontEnd().sendToOutputArea("PLSQL executed successfully\n");
                                            } catch (SQLException sqle)
                                            {
                                                System.out.println("Exception while Running the SQL Script. SQLException = " + sqle);
                                                getFrontEnd().sendToOutputArea(sqle+"\n");
                                            } catch (Exception e)
                                            {
                                                System.out.println("Exception while Running the SQL Script. Exception = " + e);
                                                getFrontEnd().sendToOutputArea(e+"\n");
                                            } finally
                                            {
                                                try
                                                {
                                                    if (ps != null)
                                                        ps.close();
                                                } catch (Exception e)
                                                {
                                                    System.out.println("Exception while closing Statement Object in executing PLSQL Command = " + e);
                                                }
                                            }
                                        } else
                                            stmt.executeUpdate(command);
                            }
                        }
                    }catch (SQLException e)
                    {
                        System.err.print("SQLException: ");
                        System.err.println(e.getLocalizedMessage());
                        getFrontEnd().sendToOutputArea("\n");
                        getFrontEnd().sendToOutputArea(e.getLocalizedMessage());
                        getFrontEnd().sendToOutputArea("\n");
                    } finally
                    {
                        try
                        {
                            if (stmt!=null)
                                stmt.close();
                        } catch (Exception e)
                        {
                            System.out.println("Exception while closing - StatementObject in FrontEnd.doHandle() for SPLCommandHandler");
                        }
                    }
                }
                }
                catch (SQLException e)
                {
                    WksDebug.println(this,"doHandle() : SQLException Message = " + e.getLocalizedMessage());
                    WksDebug.println(this,"doHandle() : SQLException ErrorCode = " + e.getErrorCode() );
                    e.printStackTrace();
                   
                    getFrontEnd().sendToOutputArea("\n");
                    String error = e.getLocalizedMessage();
                    if (error.indexOf("ORA-06512:") > 0)
                        error = error.substring(0, error.indexOf("ORA-06512:"));
                    getFrontEnd().sendToOutputArea(error);
                }  catch (Exception e)
                {    
                    WksDebug.println(this,"doHandle() : Exception = " + e);     
                    WksDebug.println(this,"doHandle() : Exception = " + e.getLocalizedMessage());     
                    getFrontEnd().sendToOutputArea(e.getLocalizedMessage());
                    getFrontEnd().sendToOutputArea("\n");
                }
                WksDebug.println(this,"doHandle() : After the Procedure is Run");
                // Runs after every attempted command, errors included: prompt, status message for
                // the current mode, and unlocking, so the editor is not left read-only.
                getFrontEnd().sendToOutputArea("\n");
                getFrontEnd().sendToOutputArea("->");
                getFrontEnd().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                if (!sql)
                    setStatusMsg(Global.getMessage("000072"));
                else
                    setStatusMsg(Global.getMessage("000073"));
                setRunControls(true);
                txtQuery.setEditable(true);
                updateOutputArea(true);                
                return true;
		          
            }  catch (Exception e)
            {       
                WksDebug.println(this,"doHandle() : Exception = " + e);     
                getFrontEnd().sendToOutputArea(e.getLocalizedMessage());
                getFrontEnd().sendToOutputArea("\n");
                return false;
            }
	}        
    }
    
    
    class SPLFileHandler extends BaseCommandHandler
    {
        
        public SPLFileHandler()
        {
            
        }
        
        
        public String toString()
        {
            return "SPL File handler";
        }
        
        public boolean doHandle(CommandString cs)
        {
            try
            {
                WksDebug.println(this,"SPL File Command Handler - doHandle() : CommandString = " + cs.toString());
                String cmd = cs.getCommand();
                if (cmd.length() == 0)
                return true;
                if (cmd.trim().charAt(0) != '@')
                return false;
                if (sql)
                    return false;
                
                String fileName = cs.toString().substring(1, cs.toString().length());
                System.out.println("SPL FileName = " + fileName);
                if (!(new File(fileName)).exists())
                {
                    getFrontEnd().sendToOutputArea("\nFile " + fileName + " does not exist.\n");
                    return true;
                } else 
                {
                    runFromFile(fileName);
                    return true;
                }
            } catch (Exception e)
            {
                WksDebug.println(this,"SPLFileHandler.doHandle() - Catching Exception = " + e);
                getFrontEnd().sendToOutputArea("\nWrong format for invoking File Command\n");
                getFrontEnd().sendToOutputArea("Use @fileName");
                return true;
            }
        }
        
        /**
         * Lines are trimmed, and blank lines and lines starting with a double quote are skipped. A
         * line ending in '-' or '=' has that character replaced by a space and is held; the next
         * line without one completes the command, which is echoed and run, so "show -" then "x"
         * runs "show  x". A failing line is reported, the held text dropped, and reading
         * continues.
         */
        private void runFromFile(String fileName)
        {
            String s = null;
            BufferedReader br = null;
    	    StringBuffer b = new StringBuffer("");        
            boolean cont_string = false;
            
            try 
            {
                br = new BufferedReader(new FileReader(fileName));
                while ((s=br.readLine()) != null)
                {
                    try {
                        s = s.trim();
                        if (s.length() == 0)
                        continue;
                        if (s.startsWith("\""))
                            continue;
                        // continued line
                        if ((s.endsWith("-\n")) || (s.endsWith("=\n")) || (s.endsWith("-")) || (s.endsWith("=")) )
                        {
                            WksDebug.println(this,"Else - Line Read = " + s );
                            cont_string = true;
                            StringBuffer tempStr= new StringBuffer(s);
                            int bogey = s.indexOf("-\n");
                            if (bogey != -1)
                                tempStr.replace(bogey,bogey+1," ");
                            bogey = s.indexOf("=\n");
                            if (bogey != -1)
                                tempStr.replace(bogey,bogey+1," ");
                            bogey = s.endsWith("-") ? s.length() - 1 : -1;
                            if (bogey != -1)
                                tempStr.replace(bogey,bogey+1," ");
                            bogey = s.endsWith("=") ? s.length() - 1 : -1;
                            if (bogey != -1)
                                tempStr.replace(bogey,bogey+1," ");
                            b.append(tempStr.toString());
                        } else
                        {
                            if (cont_string)
                            {
                                cont_string = false;
                                b.append(s);
                                getFrontEnd().sendToOutputArea(b+"\n");
                                WksDebug.println(this,"********  Trying to execute - " + b);
                                processSPLCommand(b.toString());
                                WksDebug.println(this,"********  Done Executing.");
                                b.setLength(0);
                            } else
                            {
                                cont_string = false;
                                getFrontEnd().sendToOutputArea(s+"\n");
                                    processSPLCommand(s);
                                WksDebug.println(this,"Done Executing - " + s);
                            }
                        } 
                    } catch (Exception e)
                    {
                        cont_string = false;
                        b.setLength(0);
                        e.printStackTrace();
                        getFrontEnd().sendToOutputArea(e+"\n");
                        continue;
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                System.out.println("Exception while Running the SQL Script. Exception = " + e);
                getFrontEnd().sendToOutputArea(e+"\n");
            } 
            finally
            {
                try
                {
                    if (br != null)
                        br.close();
                } catch (Exception e)
                {
                    System.out.println("Exception while closing streams = " + e);
                }
            }
        }
        
        /**
         * Runs one line through dbms_aw.interp and copies the returned CLOB into the result pane
         * in 1024-char reads followed by a newline; the statement is closed in the finally block
         * and errors propagate to runFromFile.
         */
        private void processSPLCommand(String cmd) throws Exception
    	{
            try 
            {
                OracleCallableStatement b = (OracleCallableStatement) jdbcConnection.prepareCall("begin ? := dbms_aw.interp(?); end;"); 
                try
                {
                b.registerOutParameter(1, Types.CLOB );
                b.setString(2,cmd);
                b.execute();
                CLOB clob = b.getCLOB(1);
                if (clob == null)
                {
                    WksDebug.println(this,"doHandle() : clob is NULL");
                }
                Reader in = clob.getCharacterStream();
                if (in == null)
                {
                    WksDebug.println(this,"doHandle() : Input Stream is NULL");
                }
                char chararr[] = new char[1024];
                StringBuffer strBuff= new StringBuffer("");
                int len = in.read(chararr);
                int i = 0;
                while (len != -1)
                {
                    getFrontEnd().sendToOutput(chararr,len);
                    len = in.read(chararr);
                }
                getFrontEnd().sendToOutputArea("\n");
                b.close();
                in.close();
                } finally
                {
                    b.close();
                }
            } catch (Exception e)
            {
                throw e;
            }
    	}
    }
    
    class SQLFileHandler extends BaseCommandHandler
    {
        
        public SQLFileHandler()
        {
            
        }
        
        
        public String toString()
        {
            return "SQL File handler";
        }
        
        /**
         * Mirror of SPLFileHandler.doHandle with the mode test reversed: it declines unless sql is
         * on.
         */
        public boolean doHandle(CommandString cs)
        {
            try
            {
                WksDebug.println(this,"SQL File Command Handler - doHandle()");
                String cmd = cs.getCommand();
                if (cmd.length() == 0)
                return true;
                if (cmd.trim().charAt(0) != '@')
                return false;
                if (!sql)
                    return false;
                
                String fileName = cs.toString().substring(1, cs.toString().length());
                if (!(new File(fileName)).exists())
                {
                    getFrontEnd().sendToOutputArea("\nFile " + fileName + " does not exist.\n");
                    return true;
                } else 
                {
                    runFromFile(fileName);
                    return true;
                }                
            } catch (Exception e)
            {
                WksDebug.println(this,"SQLFileHandler.doHandle() - Catching Exception = " + e);
                getFrontEnd().sendToOutputArea("\nWrong format for invoking File Command\n");
                getFrontEnd().sendToOutputArea("Use @fileName");
                return true;
            }
        }
        
        /**
         * Groups lines into statements by first word, skipping blank lines and any line containing
         * '/'. An execute line starts a PL/SQL call; create, drop, insert, grant, revoke, delete
         * or update start a plain statement; both first run whatever is buffered. Other lines with
         * spaces, and single words other than commit or rollback, extend the buffer after a space.
         * What is left at end of file runs last.
         */
        private void runFromFile(String fileName)
        {
            String s = null;
            String ddlCmd = "";
            String ddlCmdPast = "";
            BufferedReader br = null;
    	    StringBuffer b = new StringBuffer("");        
            boolean cont_string = false;
            
            try 
            {
                br = new BufferedReader(new FileReader(fileName));
                while ((s=br.readLine()) != null)
                {
                    try {
                        s = s.trim();
                        if (s.indexOf('/') != -1 || s.length() == 0)
                            continue;
                        int spaceIndex = s.indexOf(' ');
                        if (spaceIndex != -1)
                        {
                            ddlCmd = (s.substring(0,spaceIndex)).trim();
                            if ((ddlCmd).equalsIgnoreCase("execute"))
                            {
                                // run any buffered command before starting the PL/SQL call
                                if (b.length() != 0)
                                {
                                    // A buffered plain statement goes to executeSQLCommand; a
                                    // buffered execute has its first word replaced by "call " and
                                    // goes to executePLSQL, printing dbms_output when enabled.
                                    // ddlCmdPast names the verb in the success message.
                                    if (cont_string == false)
                                    {
                                        getFrontEnd().sendToOutputArea(b.toString()+"\n");
                                        executeSQLCommand(b.toString(), jdbcConnection);
                                        getFrontEnd().sendToOutputArea(ddlCmdPast+" executed successfully\n");
                                        b.setLength(0);
                                    }
                                    if (cont_string == true)
                                    {
                                        getFrontEnd().sendToOutputArea(b.toString()+"\n");
                                        int totake= b.toString().indexOf(" ");
                                        b.replace(0,totake,"call ");   
                                        executePLSQL(b.toString(), jdbcConnection);
                                        if (dbms_output_show)
                                        {
                                            String result = dbms_output.show();   
                                            getFrontEnd().sendToOutputArea(result+"\n");
                                        }
                                        getFrontEnd().sendToOutputArea(ddlCmdPast+" executed successfully\n");
                                        b.setLength(0);
                                    }
                                }
                                cont_string = true;
                                b.append(s);
                            } else if ((ddlCmd).equalsIgnoreCase("create") || (ddlCmd).equalsIgnoreCase("drop") || (ddlCmd).equalsIgnoreCase("insert") || (ddlCmd).equalsIgnoreCase("grant") || (ddlCmd).equalsIgnoreCase("revoke") || (ddlCmd).equalsIgnoreCase("delete") || (ddlCmd).equalsIgnoreCase("update") )
                            {
                                // run any buffered command before starting the DDL/DML command
                                if (b.length() != 0)
                                {
                                    if (cont_string == false)
                                    {
                                        getFrontEnd().sendToOutputArea(b.toString()+"\n");
                                        executeSQLCommand(b.toString(), jdbcConnection);
                                        getFrontEnd().sendToOutputArea(ddlCmdPast+" executed successfully\n");
                                        b.setLength(0);
                                    }
                                    if (cont_string == true)
                                    {
                                        getFrontEnd().sendToOutputArea(b.toString()+"\n");
                                        int totake= b.toString().indexOf(" ");
                                        b.replace(0,totake,"call ");   
                                        executePLSQL(b.toString(), jdbcConnection);
                                        getFrontEnd().sendToOutputArea(ddlCmdPast+" executed successfully");
                                        b.setLength(0);
                                    }
                                }
                                cont_string = false;
                                b.append(s);
                            } else
                            {
                                if (b.length() != 0)
                                    b.append(' ');
                                b.append(s);
                            }
                            // to keep track of past command to be sent as message in successful execution
                            ddlCmdPast = ddlCmd;
                            continue;
                        }
                        else
                            ddlCmd = s;
                        // execute the one word commands - commit and rollback
                        if ((ddlCmd).equalsIgnoreCase("commit") || (ddlCmd).equalsIgnoreCase("rollback"))
                        {
                            // run any buffered command first
                            if (b.length() != 0)
                            {
                                // Trace: "insert into t values (1);" is buffered; "commit" then
                                // runs it through executeUpdate, reports "insert executed
                                // successfully" and becomes the buffer itself, which the
                                // end-of-file step runs as a commit. A commit arriving with an
                                // empty buffer is passed over.
                                if (cont_string == false)
                                {
                                    getFrontEnd().sendToOutputArea(b.toString()+"\n");
                                    executeSQLCommand(b.toString(), jdbcConnection);
                                    getFrontEnd().sendToOutputArea(ddlCmdPast+" executed successfully\n");
                                    b.setLength(0);
                                }
                                if (cont_string == true)
                                {
                                    getFrontEnd().sendToOutputArea(b.toString()+"\n");
                                    int totake= b.toString().indexOf(" ");
                                    b.replace(0,totake,"call ");   
                                    executePLSQL(b.toString(), jdbcConnection);
                                    getFrontEnd().sendToOutputArea(ddlCmdPast+" executed successfully\n");
                                    b.setLength(0);
                                }
                                cont_string = false;
                                b.append(s);
                            }
                             // to keep track of past command to be sent as message in successful execution
                            ddlCmdPast = ddlCmd;
                            continue;
                        }
                        if (b.length() != 0)
                            b.append(' ');
                        b.append(s);
                    }
                    catch (SQLException sqle)
                    {
                        // A failing statement is reported, and reading goes on with the next line.
                        System.out.println("Exception while Running the SQL Script. SQLException = " + sqle);
                        getFrontEnd().sendToOutputArea(sqle+"\n");
                    }catch (Exception e)
                    {
                        System.out.println("Exception while Running the SQL Script. Exception = " + e);
                        getFrontEnd().sendToOutputArea(e+"\n");
                    }
                }
                // Runs whatever is still buffered at end of file the same way as the in-loop
                // flushes, reporting the last verb seen.
                if (b.length() != 0)
                {
                    int indexInStringOfSpace = b.toString().indexOf(' ');
                    if (indexInStringOfSpace != -1)
                        ddlCmd = (b.toString()).substring(0,indexInStringOfSpace);
                    else
                        ddlCmd = b.toString();
                    ddlCmd = ddlCmd.trim();
                    if (cont_string == false)
                    {
                        getFrontEnd().sendToOutputArea(b.toString()+"\n");
                        executeSQLCommand(b.toString(), jdbcConnection);
                        getFrontEnd().sendToOutputArea(ddlCmdPast+" executed successfully\n");
                        b.setLength(0);
                    }
                    if (cont_string == true)
                    {
                        getFrontEnd().sendToOutputArea(b.toString()+"\n");
                        int totake= b.toString().indexOf(" ");
                        b.replace(0,totake,"call ");   
                        executePLSQL(b.toString(), jdbcConnection);
                        getFrontEnd().sendToOutputArea(ddlCmdPast+" executed successfully\n");
                        b.setLength(0);
                    }
                }
            } catch (SQLException sqle)
            {
                System.out.println("Exception while Running the SQL Script. SQLException = " + sqle);
                getFrontEnd().sendToOutputArea(sqle+"\n");
            }catch (Exception e)
            {
                System.out.println("Exception while Running the SQL Script. Exception = " + e);
                getFrontEnd().sendToOutputArea(e+"\n");
            } finally
            {
                try
                {
                    if (br != null)
                        br.close();
                } catch (Exception e)
                {
                    System.out.println("Exception while closing streams = " + e);
                }
            }
        }
        
        /**
         * The verb is the text before the first space. SELECT runs through execute; COMMIT and
         * ROLLBACK act on the connection; UPDATE, CREATE, DROP, DELETE, INSERT, GRANT and REVOKE
         * run through executeUpdate. Other verbs run nothing here.
         */
        private void executeSQLCommand(String sqlCommand, Connection conn) throws Exception
        {
            Statement stmt = null;
            String commandStartsWith="";
            try
            {
                stmt = conn.createStatement();
                String command=sqlCommand;
                int spaceIndex = command.indexOf(" ");
                if (spaceIndex == -1)
                    commandStartsWith = command;
                else
                    commandStartsWith = command.substring(0,spaceIndex);
                
                // Semicolons become newlines before running, and the shared replacedSemiColons
                // flag is set, which also changes how the window's next runCommands call splits
                // its text.
                String dummyCmd = command.replace(';','\n');
                replacedSemiColons = true;
                WksDebug.println(this,"Into executeSQLCommand = " + dummyCmd);
                WksDebug.println(this,"CommandStartsWith = " +  commandStartsWith);
                
                if (commandStartsWith.equalsIgnoreCase("SELECT"))
                {
                    WksDebug.println(this,"SELECT");
                    stmt.execute(dummyCmd);
                }
                if (commandStartsWith.equalsIgnoreCase("COMMIT"))
                {
                    WksDebug.println(this,"COMMIT");
                    conn.commit();
                }
                if (commandStartsWith.equalsIgnoreCase("ROLLBACK"))
                {
                    WksDebug.println(this,"ROLLBACK");
                    conn.rollback();
                }
                if (commandStartsWith.equalsIgnoreCase("UPDATE") || commandStartsWith.equalsIgnoreCase("CREATE") ||commandStartsWith.equalsIgnoreCase("DROP") ||commandStartsWith.equalsIgnoreCase("DELETE") ||commandStartsWith.equalsIgnoreCase("INSERT") ||commandStartsWith.equalsIgnoreCase("GRANT") ||commandStartsWith.equalsIgnoreCase("REVOKE"))
                {
                    WksDebug.println(this,"DDL Commands");
                    stmt.executeUpdate(dummyCmd);
                }
                return;
            } catch (SQLException sqle)
            {
                throw sqle;
            } catch (Exception e)
            {
                throw e;
            } finally
            {
                try
                {
                    if (stmt != null)
                        stmt.close();
                } catch (Exception e)
                {
                    System.out.println("Exception while closing Statement Object in executeSQLCOmmand = " + e);
                }
            }
        }
        
        /**
         * Same steps as SPLCommandHandler.executePLSQL: semicolons become newlines, the call is
         * prepared and executed, any result set is only printed to stdout, and the statement is
         * closed in the finally block.
         */
        private void executePLSQL(String plsqlCmd, Connection conn) throws Exception
        {
            OracleCallableStatement ps = null;
            ResultSet rs;
            String dummyCmd = plsqlCmd.replace(';','\n');
            replacedSemiColons = true;
            WksDebug.println(this,"Into executePLSQL = " + dummyCmd);
            try
            {
                ps = (OracleCallableStatement)conn.prepareCall(dummyCmd);
                ps.execute();
                rs = ps.getResultSet();
                if (rs != null)
                {
                    System.out.println("Result Set = " + rs.toString());
                }
                return;
            } catch (SQLException sqle)
            {
                throw sqle;
            } catch (Exception e)
            {
                throw e;
            } finally
            {
                try
                {
                    if (ps != null)
                        ps.close();
                } catch (Exception e)
                {
                    System.out.println("Exception while closing Statement Object in executePLSQLCommand = " + e);
                }
            }
        }
    }
    
    
    /**
     * Fetches an object's definition through dbms_aw.interp and opens it in an edit window managed
     * by editManager.
     */
    class EditCommandHandler extends BaseCommandHandler
    {       
        
        public EditCommandHandler()
        {
        }
        
        public String toString()
        {
            return "EDIT command handler";
        }
        
        /**
         * Accepts only the exact upper-case words EDIT or EDT, with one to three arguments; other
         * counts print a usage message and still count as handled.
         */
        public boolean doHandle(CommandString cs)
        {
            try
            {
                WksDebug.println(this,"Edit Command Handler - doHandle()");
                String cmd = cs.getCommand();
                if (!("EDIT".equals(cmd) || "EDT".equals(cmd)))
                return false;
                int argCount = cs.getArgCount();
                if (argCount < 1 || argCount > 3)
                {
                    getFrontEnd().sendToOutputArea(Global.getMessage("000106"));
                    getFrontEnd().sendToOutputArea("-> ");
                    return true;
                }
                // getArg(1) is the object type and getArg(2) the name; with no name, the first
                // argument is used as a program name.
                String type = cs.getArg(1);
                String Name = cs.getArg(2);
                WksDebug.println(this,"Type  = " + type);
                WksDebug.println(this,"Name  = " + cs.getArg(2));
                
                StringBuffer b = new StringBuffer("");
                int type_id=0, isNullName= 0;
                // The anonymous block saves the paging setting, turns paging off, captures "show
                // obj(...)" output in the CLOB parameter and restores paging. "EDIT AggMap sales"
                // builds interp('show obj(aggmap ''sales'')') with type_id 1; Program, Model and
                // Formula give 0, 2 and 3.
                b.append("begin begin dbms_aw.execute('push paging'); end; ");
                b.append("begin dbms_aw.execute('paging=no'); end; ");
                
                
                
                if (Name== null || Name.length()==0)
                {
                    WksDebug.println(this,"Program Name is Null");
                    b.append("begin ? := dbms_aw.interp('show obj(");
                    b.append("program ''"); 
                    type_id=0;
                    isNullName = 1;
                }
                else
                {
                    if (type.equalsIgnoreCase("Program"))
                    {
                        b.append("begin ? := dbms_aw.interp('show obj(");
                        b.append("program ''"); 
                        type_id=0;
                    }
                    if (type.equalsIgnoreCase("AggMap"))
                    {
                        b.append("begin ? := dbms_aw.interp('show obj(");
                        b.append("aggmap ''"); 
                        type_id=1;
                    }
                    if (type.equalsIgnoreCase("Model"))
                    {
                        b.append("begin ? := dbms_aw.interp('show obj(");    
                        b.append("model ''");                   
                        type_id=2;
                    }  
                    if (type.equalsIgnoreCase("Formula"))
                    {
                        b.append("begin ? := dbms_aw.interp('show obj(");
                        b.append("formula ''"); 
                        type_id=3;
                    }
                }
                if (isNullName ==0)
                    b.append(cs.getArg(2));
                else b.append(cs.getArg(1));
                b.append("'')'); end; ");
                b.append("begin dbms_aw.execute('pop paging'); end; end;");
                WksDebug.println(this,"EditComamndHandler.doHandle(): Prepared Command = " + b.toString()); 
                OracleCallableStatement dbmsLobCall = 
                        (OracleCallableStatement)jdbcConnection.prepareCall(b.toString());   
                dbmsLobCall.registerOutParameter(1, Types.CLOB);
                dbmsLobCall.execute();
                CLOB clob = (dbmsLobCall).getCLOB(1);
                if (clob == null)
                {
                    WksDebug.println(this,"EditComamndHandler.doHandle() - clob is NULL");
                }
                Reader in = clob.getCharacterStream();
                if (in == null)
                {
                    WksDebug.println(this,"EditComamndHandler.doHandle() - Input Stream is NULL");
                }
                char chararr[] = new char[1024];
                int bytes_read = 0;
                StringBuffer strBuff= new StringBuffer("");
                int len = in.read(chararr);
                while (len != -1)
                {
                    strBuff.append(chararr,0,len);
                    len = in.read(chararr);
                }
                in.close();
                WksDebug.println("EditComamndHandler.doHandle() - trying to bring up the editor");
                dbmsLobCall.close();
                // An "NA" result is turned into an empty definition, so the editor opens blank for
                // the named object.
                if (strBuff.toString().trim().equals("NA"))
                    strBuff.setLength(0);
                if (isNullName ==0)
                    editManager.createEditWindow(oracle.olap.express.Instance.OEMHelper.getDataDrivenTreeFrame(null),strBuff.toString(),cs.getArg(2),type_id, iconImage);
                else 
                    editManager.createEditWindow(oracle.olap.express.Instance.OEMHelper.getDataDrivenTreeFrame(null),strBuff.toString(),cs.getArg(1),type_id, iconImage);                
                return true;
            } catch(Exception e)
            {
                WksDebug.println(this,"EditComamndHandler.doHandle() - Catching Exception = " + e);
                // Errors are shown cut before any "ORA-06512:" that is not at the start, and still
                // count as handled.
                String error = e.getLocalizedMessage();
                String originalText = error;
                if (error.indexOf("ORA-06512:") > 0)
                    originalText = error.substring(0,error.indexOf("ORA-06512:"));
                getFrontEnd().sendToOutputArea(originalText);
                getFrontEnd().sendToOutputArea("-> ");
                return true;
            }
        }
    }
    
    
    /**
     * Runs the log dialog off the calling thread and acts on the user's choice when it returns.
     */
    private class ShowLogThread implements Runnable
    {
        private Thread runner;
        
        public ShowLogThread()
        {
            runner = new Thread(this);
            runner.start();
        }
        
        /**
         * Operation 0 re-adds each selected command to the log and runs it with flag false, so
         * processCommand does not log it again; operation 1 copies the selections into the editor
         * one per line; any other value does nothing.
         */
        public void run()
        {   
            Log.showLog();
            int option = Log.getOperation();
            txtQuery.requestFocus();
            switch (option)
            {
            case 0:
                String selection[] = Log.getSelectedItems();
                for (int i = 0; i < selection.length; i++)
                {
                    Log.addCommand(selection[i]);
                    processCommand(selection[i],false);
                }
                break;
            case 1:
                txtQuery.setText("");
                String sr[] = Log.getSelectedItems();
                for (int j = 0; j < sr.length; j++)
                {
                    if (j > 0)
                        txtQuery.insertTextAtCursor("\n");
                    txtQuery.insertTextAtCursor(sr[j]);
                }
                break;
            default:
                break;
            }
            return;
        }
        
    }
    
}

/*
 * Represents one database connection as a navigator tree node whose connected state is carried by
 * the stored DatabaseDO, which is set only while the data object holds a JDBC connection. The
 * constructor, setExpanded and disconnect change that state and then call setLabelText so the
 * label and icon follow it. getChildren builds children only when connected: an OLAP catalog node
 * for navigator type 2, otherwise a schema folder followed by plugin nodes. getPopupMenu offers
 * items based on the same state, and actionPerformed dispatches on their action commands.
 * Connecting goes through setExpanded(true), which opens a connection via AwmFrame and copies it
 * out of the ConnectionManager singleton.
 */
package oracle.olap.awm.navigator.node;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.navigator.node.olapcatalog.OlapCatalogNode;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.SimpleFileFilter;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This class is used to create a DatabaseNode which represents an Oracle database
 * instance. The supported operations are connect, disconnect, session logging,
 * refresh, set auto commit, commit and remove from tree. When a database is connected,
 * its children are either an OLAP catalog node or a schema folder node plus plugin nodes.
 */
public class DatabaseNode extends BaseNode
{
  /**
   * Node description for this class, listing SchemaFolderNode's description as its one child
   * entry; the second argument is passed as null.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(
      DatabaseNode.class,
      null,
      new NodeInfo[] { SchemaFolderNode.NODE_INFO} );
  
  /**
   * Chooses the children in getChildren: 2 yields an OLAP catalog node, any other value yields a
   * schema folder (which also receives this value) plus plugin nodes.
   */
  private int m_navigatorType;
  
  /**
   * Creates an instance of the DatabaseNode.
   *
   * @param dataObject A DatabaseDO instance, this instance may not have a JDBC connection.
   * @param type The type of the navigator.
   */
  public DatabaseNode( DatabaseDO dataObject, int type )
  {
    // call the super class with the default icon
    super( ICON_DATABASE );
    // The data object is stored whether or not it is connected, so setLabelText and
    // actionPerformed can always cast it to DatabaseDO.
    setDataObject( dataObject );
    // Only a data object that already has a connection becomes the stored DatabaseDO; getPopupMenu
    // and setLabelText treat a non-null stored DatabaseDO as connected.
    if( dataObject.getConnection() != null )
    {
      setDatabaseDO( dataObject );
      setIconFile( ICON_DATABASE_CONNECT );
    }
    else
    {
      setDatabaseDO( null );
    }
    // Called after setDatabaseDO so a connected node's label already includes username and mode.
    setLabelText();
    m_navigatorType = type;
  }


  public Vector getChildren()
  {
    Vector children = new Vector();
    // When unconnected an empty vector is returned; BaseNodeModel.refreshData then removes every
    // existing child from the tree.
    if( getConnection() != null )
    {
      // navigator type 2 shows the OLAP catalog
      if (m_navigatorType == 2)
        children.addElement( new OlapCatalogNode( getDatabaseDO() ) );
      else
      {
        children.addElement( new SchemaFolderNode( getDatabaseDO(), m_navigatorType) );

        //Add plugin nodes. Any exceptions should be caught here so the other children will still be added.
        try
        {
          String pluginFile = "awmtree.xml";
          HashMap treeMap = new HashMap();
          PluginNode pluginNode = new PluginNode(getDatabaseDO(), pluginFile, treeMap);
          Vector pluginNodes = pluginNode.getChildren();
          // Plugin nodes are appended after the schema folder, so the schema folder stays first
          // among the children.
          children.addAll(pluginNodes);
        }
        catch (Exception ex)
        {
          Logger.logError("DatabaseNode.getChildren", ex);
          ex.printStackTrace();
        }
      }
    }
    return children;
  }

  public JPopupMenu getPopupMenu( InputEvent event )
  {
    JPopupMenu popup = new JPopupMenu();
    String menuString;
    JMenuItem menuItem;

    //this section is for connecting and disconnecting
    menuString = ResourceUtils.getString(
        "APP.MENU.FILE.ITEM.OPEN_CONNECTION.NAME", getLabel() );
    // Connect versus disconnect is chosen by whether a DatabaseDO is stored, not by querying the
    // connection directly.
    if( getDatabaseDO() == null )
    {
      menuItem = popup.add( new JMenuItem( StringUtils.stripMnemonic( menuString ) ) );
      menuItem.setActionCommand( ACTION_CONNECT );
      menuItem.addActionListener( this );
    }
    else
    {
      menuString = ResourceUtils.getString( "NAVIGATOR_DISCONNECT", getLabel() );
      menuItem = popup.add( new JMenuItem( menuString ) );
      menuItem.setActionCommand( ACTION_DISCONNECT );
      menuItem.addActionListener( this );
    }

    //this section is for log file management
    boolean sessionLogActive = Logger.IsSessionLoggingOn();
    // The logging item appears whether or not the node is connected; the log-off label names the
    // current log file.
    if( sessionLogActive )
    {
      String logFileName = Logger.GetSessionLogFile();
      menuString = ResourceUtils.getString(
          "NAVIGATOR_DATABASE_LOG_OFF", logFileName );
      menuItem = popup.add( new JMenuItem(
          StringUtils.stripMnemonic( menuString ) ) );
      menuItem.setActionCommand( ACTION_LOG_OFF );
      menuItem.addActionListener( this );
    }
    else
    {
      menuString = ResourceUtils.getString( "NAVIGATOR_DATABASE_LOG_ON" );
      menuItem = popup.add(
          new JMenuItem( StringUtils.stripMnemonic( menuString ) ) );
      menuItem.setActionCommand( ACTION_LOG_ON );
      menuItem.addActionListener( this );
    }

    // Refresh, and the separator before it, appear only for a connected node.
    if( getDatabaseDO() != null )
    {
      popup.addSeparator();

      //refresh the database
      menuItem = popup.add( new JMenuItem( ResourceUtils.getString(
          "MENUITEM.DATABASE_NODE_REFRESH_FROM_DATABASE",
          getLabel() )));
      menuItem.setActionCommand(ACTION_REFRESH_DATABASE);
      menuItem.addActionListener( this );
    }

    //menu items that are only shown if hidden features option is turned on
    if( AwmFrame.showHiddenFeature() )
    {
      if( getDatabaseDO() != null )
      {
        //	This section is for auto commit
        String menuStr = "MODELER.AUTO.COMMIT.ON";
        // The item offers the opposite of the current state: with auto commit on it reads as the
        // "off" entry.
        if( getDatabaseDO().isAutoCommitOn() )
        {
          menuStr = "MODELER.AUTO.COMMIT.OFF";
        }
        menuItem = popup.add( new JMenuItem(
            "(hidden)" + ResourceUtils.getString( menuStr ) ) );
        menuItem.setActionCommand( ACTION_AUTO_COMMIT_TOGGLE );
        menuItem.addActionListener( this );

        //this section is for commit
        menuString = "MODELER.COMMIT";
        menuItem = popup.add( new JMenuItem(
             "(hidden)" + ResourceUtils.getString( menuString ) ) );
        menuItem.setActionCommand( ACTION_COMMIT );
        menuItem.addActionListener( this );
      }
    }
    return popup;
  }

  public void actionPerformed( ActionEvent event )
  {
    // The base class handles its own commands first; each command below is tested in turn, and
    // since the constants are distinct at most one branch runs.
    super.actionPerformed( event );
    final String methodName = "DatabaseNode.actionPerformed";
    DatabaseDO dataObject = (DatabaseDO)getDataObject();
    JMenuItem menuItem = (JMenuItem)event.getSource();
    if( menuItem.getActionCommand().equals( ACTION_DISCONNECT ) )
    {
      disconnect();
    }
    if( menuItem.getActionCommand().equals( ACTION_CONNECT ) )
    {
      // Connecting is done by expanding, because setExpanded(true) opens the connection when none
      // is held.
      setExpanded( true );
      AwmFrame.getInstance().setDisconnectEnabled();
    }
    if( menuItem.getActionCommand().equals( ACTION_AUTO_COMMIT_TOGGLE ) )
    {
      if( dataObject.isAutoCommitOn() )
      {
        dataObject.setAutoCommitOn( false );
      }
      else
      {
        dataObject.setAutoCommitOn( true );
      }
    }
    if( menuItem.getActionCommand().equals( ACTION_COMMIT ) )
    {
      try
      {
        // A failed commit is reported in a dialog and not rethrown.
        dataObject.commitOLAPI();
      }
      catch( SQLException ex )
      {
        MiscUtils.showError( ex );
      }
    }
    if( ( menuItem.getActionCommand().equals(ACTION_REFRESH_DATABASE)))
    {
      // The metadata cache is flushed before the tree refresh so rebuilt nodes re-read metadata
      // instead of cached values.
      dataObject.flushMetadataCache();
      AwmFrame.getInstance().getNavigator().refreshTree();
    }
    if( menuItem.getActionCommand().equals( ACTION_LOG_ON ) )
    {
      String displayName = ResourceUtils.getString(
          "SQL.LOG.FILE" );
      String desc = displayName;
      String ext = ".SQL";
      String defaultFileName = "awm.sql";

      // Save
      JFileChooser fileChooser = new JFileChooser()
      {
        // When the chosen file exists the user is asked to confirm; answering No returns without
        // approving, so the dialog stays open; any other answer, or no selected file, approves.
        public void approveSelection()
        {
          File f = getSelectedFile();
          if( f != null )
          {
            if( f.exists() )
            {
              String msg = ResourceUtils.getString(
                  "SAVE_TO_LOG_DLG.FILE_EXISTS_WARNING",
                  f.getAbsolutePath() );
              int result = MiscUtils.showConfirmMessage(
                  msg, displayName );
              if( result == JOptionPane.NO_OPTION )
              {
                return;
              }
            }
          }
          super.approveSelection();
        }
      };
      fileChooser.setDialogTitle( displayName );
      fileChooser.setFileFilter( new SimpleFileFilter(
          desc, ext ) );
      fileChooser.setSelectedFile( new File( "", defaultFileName ) );
      fileChooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
      // Start directory: the static log directory if set, else the session-log location preference
      // if non-empty; otherwise the static chooser directory keeps its earlier value, and null
      // makes JFileChooser use its default directory.
      if( m_logCurrentDirectory != null )
      {
        m_chooserCurrentDirectory =
            new File( m_logCurrentDirectory );
      }
      else
      {
        if( PreferencesManager.getInstance().getPreference(
            "application.session_log_file_location" ).length() > 0 )
        {
          m_chooserCurrentDirectory = new File(
              PreferencesManager.getInstance().getPreference(
              "application.session_log_file_location" ) );
        }
      }
      fileChooser.setCurrentDirectory( m_chooserCurrentDirectory );
      int returnValue = fileChooser.showSaveDialog(
          AwmFrame.getInstance() );
      // Cancelling or a dialog error leaves the logging state unchanged.
      if( returnValue != JFileChooser.APPROVE_OPTION )
      {
        return;
      }

      fileChooser.getCurrentDirectory().getAbsolutePath();

      String fileName = fileChooser.getSelectedFile().toString();
      // The extension test ignores case: "trace.SQL" is kept as is, while "awm" becomes "awm.sql".
      if( !fileName.toUpperCase().endsWith( ".SQL" ) )
      {
        fileName += ".sql";
      }

      Logger.StartSessionLog( fileName );
    }
    if( menuItem.getActionCommand().equals( ACTION_LOG_OFF ) )
    {
      // The file name is read before logging stops so the message can still name it.
      String fileName = Logger.GetSessionLogFile();
      Logger.StopSessionLog();
      String msgText;
      String msgTitle = ResourceUtils.getString(
          "STOP_LOG_MSG_TITLE" );
      msgText = ResourceUtils.getString(
          "STOP_LOG_MSG", fileName );
      MiscUtils.showMessage( msgText, msgTitle,
          AwmFrame.getInstance() );
    }
  }

  public void disconnect()
  {
    super.disconnect();
    // Disable all toolbar and menu items
    AwmFrame.getInstance().disableMenus();
    // The label is recomputed from whatever state the base disconnect left the stored DatabaseDO
    // in.
    setLabelText();
  }

  /**
   * @param expanded a boolean indicating whether this node is expanded
   */
  public void setExpanded( boolean expanded )
  {
    if( expanded == false )
    {
      // On collapse a node whose connection is gone drops its stored DatabaseDO and reverts icon
      // and label, so the next expand opens a new connection.
      if( ( (DatabaseDO)getDataObject() ).getConnection() == null )
      {
        setDatabaseDO( null );
        setIconFile( ICON_DATABASE );
        setLabelText();
      }
      super.setExpanded( expanded );
    }
    else
    {
      DatabaseDO oldDataObject = (DatabaseDO)getDataObject();
      String connectionDetails =
          oldDataObject.getConnectionDetails();
      if( oldDataObject != null )
      {
        // A data object that still holds a connection is re-stored, which skips opening a new one
        // below.
        if( oldDataObject.getConnection() != null )
        {
          setDatabaseDO( oldDataObject );
          setLabelText();
          setIconFile( ICON_DATABASE_CONNECT );
        }
      }

      if( getDatabaseDO() == null ||
          getDatabaseDO().getConnection() == null )
      {
        // Open a connection for this database
        AwmFrame.getInstance().openConnection( "", connectionDetails );
        // openConnection leaves its result in the ConnectionManager singleton; a non-null
        // connection there means it succeeded.
        if( ConnectionManager.getInstance().getConnection() != null )
        {
          oldDataObject.setConnection(
              ConnectionManager.getInstance().getConnection() );
          oldDataObject.setDataSource(
              ConnectionManager.getInstance().getDataSource() );
          oldDataObject.setUsername(
              ConnectionManager.getInstance().getUsername() );
          oldDataObject.setMode(
                  ConnectionManager.getInstance().getMode() );
          // The manager's connection is cleared after copying connection, data source, username
          // and mode into this node's data object, so a later expansion of another database node
          // cannot adopt it.
          ConnectionManager.getInstance().setConnection( null );
          setDatabaseDO( oldDataObject );
          setIconFile( ICON_DATABASE_CONNECT );
          setLabelText();
          super.setExpanded( expanded );
          if( getNavigator().getSelectedNode() != null )
          {
            // The selected node's label is compared, ignoring case, with the label just rebuilt;
            // on a match navigator listeners are notified of the now connected node.
            if( getNavigator().getSelectedNode().getLabel().equalsIgnoreCase(
                getLabel() ) )
            {
              getNavigator().fireNavigatorEvent( this );
            }
          }
          return;
        }
        else
        {
          // On failure the icon is reset and the node forced collapsed, returning before the final
          // super.setExpanded call.
          setIconFile( ICON_DATABASE );
          super.setExpanded( false );
          return;
        }
      }
    }
    super.setExpanded( expanded );
  }

  /**
   * Called from BaseNodeModel.dTreeItemExpanded after the tree expands; each step stops when its
   * node is not found, and the schema is matched by the username in upper case.
   */
  public void itemExpanded()
  {
    // pre:  none
    // post: the schema folder, the user's schema and its workspace
    //       folder are expanded
    BaseNode schemasNode = expandNode( "SCHEMA_FOLDER", null );
    if( schemasNode != null )
    {
      BaseNode schemaNode = schemasNode.expandNode( "SCHEMA", getDatabaseDO().getUsername().toUpperCase() );
      if( schemaNode != null )
      {
        schemaNode.expandNode( "WORKSPACE_FOLDER", null );
      }
    }
  }

  public void setLabelText()
  {
    // set the database node label text. For 11g the label text will be of the form
    // <connection name> (<schema>) - <mode>
    // with mode being either OLAP 10g or OLAP 11g.

    // get the default label
    String labelText = ((DatabaseDO)getDataObject()).getName();
    // Connected example: name "sales" with username "olap_user" gives "sales (olap_user) - "
    // followed by the OLAP 11g or 10g resource string; unconnected nodes show only the name.
    if (getDatabaseDO() != null)
    {
      labelText += " (" + ((DatabaseDO)getDataObject()).getUsername() + ") - ";
      if (((DatabaseDO)getDataObject()).isMode11g())
      {
        labelText += ResourceUtils.getString( "CONNECTION_DIALOG.TYPE.OLAP11g");
      }
      else
      {
        labelText += ResourceUtils.getString( "CONNECTION_DIALOG.TYPE.OLAP10g");
      }
    }
    super.setLabel( labelText );
  }

  public Class[] getCreateDataObjectTypes()
  {
    // DatabaseDO is the only creatable type; getNewDataObject ignores its argument and returns a
    // new DatabaseDO accordingly.
    Class objArray[] =
    {
      DatabaseDO.class // add here to support new data objects
    };
    return objArray;
  }


  public boolean canDelete()
  {
    return true;
  }

  public boolean canRefresh()
  {
    return true;
  }


  public DataObject getNewDataObject( String ClassName ) throws Exception
  {
    return new DatabaseDO();
  }


  public String[] getObjectMenuString()
  {
    // Single entry used for the add-to-tree menu item, matching the single creatable type.
    String objArray[] =
    {
      ResourceUtils.getString("DATABASE.ADD.TO.TREE")
    };
    return objArray;
  }

  public String getDeleteMenuString()
  {
    return ResourceUtils.getString("DATABASE.REMOVE.FROM.TREE");
  }
  
  /**
   * False keeps the create-menu prefix off, so the add-to-tree string above is shown as it stands.
   */
  public boolean isAddCreateMenuPrefix()
  {
    return false;
  }

  public String getPluginType()
  {
    // Plugin type key identifying database nodes.
    return "DATABASE";
  }

  private static String m_logCurrentDirectory = null;
  /**
   * Static, so the directory chosen for the log-file dialog is shared by every database node and
   * kept across calls.
   */
  private static File m_chooserCurrentDirectory = null;

  private static final String ICON_DATABASE = "database.gif";
  private static final String ICON_DATABASE_CONNECT = "databaseConnect.gif";
  /**
   * Action command strings compared by actionPerformed; they must stay distinct from each other
   * and from the base class's commands.
   */
  private static final String ACTION_CONNECT = "dbconnect";
  private static final String ACTION_DISCONNECT = "dbdisconnect";
  private static final String ACTION_AUTO_COMMIT_TOGGLE = "dbcommittoggle";
  private static final String ACTION_COMMIT = "dbcommit";
  private static final String ACTION_LOG_ON = "dblogon";
  private static final String ACTION_LOG_OFF = "dblogoff";
  private static final String ACTION_REFRESH_DATABASE = "refresh_database";
}

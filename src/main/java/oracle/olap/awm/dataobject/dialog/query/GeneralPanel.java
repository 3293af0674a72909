package oracle.olap.awm.dataobject.dialog.query;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import oracle.bali.ewt.button.PushButton;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.query.LeafDO;
import oracle.olap.awm.plugin.AWMPluginInit;
import oracle.olap.awm.plugin.EditorPlugin;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.plugin.ViewerPlugin;
import oracle.olap.awm.querydialog.QueryDialog;
import oracle.olap.awm.util.MiscUtils;

/**
 * Panel showing the general properties of a query report.
 */
public class GeneralPanel extends PropertyPanel implements PanelChanged
{
  /**
   * Constructor.
   * 
   * @param viewer The property viewer. 
   */
  public GeneralPanel( PropertyViewer viewer )
  {
    // Every constructor finishes in jbInit, whose 1x1 grid lets the single child panel fill this
    // tab.
    super( viewer, "prop_dialog_dimension_basic_tab" );
    jbInit();
  }

  /**
   * Handles the button events of the property viewer.
   */
  public void actionPerformed( ActionEvent e )
  {
    // Get the name of the button which generated the event.

    if ( e.getSource() instanceof PushButton )
    {
      PushButton sourceButton = (PushButton)e.getSource();
      String buttonName = sourceButton.getActionCommand();
      LeafDO ldo = (LeafDO)getViewer().getDataObject();
      String reportName = ldo.getReportName();
      // Built for every push-button event, even those passed on to the superclass, because
      // getParamMap also pushes the map to the viewer's node.
      Map extraParams = getParamMap( ldo );
      
      //First run pre apply cancel checks
      if ( buttonName.equals( "apply" ) )
      {
        //Run pre apply cancel methods and cancel if required
        boolean cancel = preApplyCancel( ldo );
        // A failed plugin validation returns here, so "apply" never reaches super.actionPerformed.
        if (cancel)
           return;
      }
      
     //Perform action on button event
     if ( buttonName.equals( "revert" ) )
     {   
        //Let the editor plugin revert its changes
        if( viewerPlugin != null )
        {
          // Revert is passed on only to an EditorPlugin. Any exception is printed and not
          // rethrown, so the dirty flag below is still cleared.
          try
          {
            if( viewerPlugin instanceof EditorPlugin )
            {
              ( ( EditorPlugin ) viewerPlugin ).revert( ldo.getConnection(),
                AwmFrame.getInstance(), reportName, extraParams );
            }
          }
          catch( Exception e2 )
          {
            e2.printStackTrace();
          }
        }
        
        // Returns without calling the superclass, so revert is handled entirely here.
        getViewer().setDirty( false );
        getViewer().enableApplyAndRevertButtons( false );
        return;
      }
      else if ( buttonName.equals( "help" ) )
      {
        if( viewerPlugin != null )
        {
          try
          {
            if( viewerPlugin instanceof EditorPlugin )
            {
              ( ( EditorPlugin ) viewerPlugin ).showHelp( ldo.getConnection(),
                AwmFrame.getInstance(), reportName, extraParams );
            }
          }
          catch( Exception e2 )
          {
            e2.printStackTrace();
          }
        }
        else
        {
          // With no plugin, the report's own help id is used if it has one, else the default SQL
          // report topic.
          if ( ldo.isHelpid() )
          {
            AwmHelp.getInstance().setHelpID (this, ldo.getHelpid()) ;
            AwmHelp.getInstance().showHelp (this) ;
          }
          else
          {
            AwmHelp.getInstance().setHelpID (this, "awmmod_cs_sql_reports") ;
            AwmHelp.getInstance().showHelp (this) ;
          }
        }
        return;
      }
    }
    // Call superclass behaviour continue default behavious
    super.actionPerformed( e );
  }

  /**
   * Returns the data object's own map rather than a new one, so the changes made here are seen by
   * every caller. The BIND_MAP cleanup runs only when the viewer has a node.
   */
  private Map getParamMap( LeafDO ldo )
  {
    Map extraParams = ldo.getParamMap();
    if( getViewer().getNode() != null )
    {
      getViewer().getNode().setPluginParams( extraParams );
      
      //Check for and fix the case where a Map object was set
      //into the BIND_MAP parameter
      Object bindMapObj = extraParams.get( "BIND_MAP" );
      if( bindMapObj instanceof Map )
      {
        Map bindMap = (Map) bindMapObj;
        if( bindMap.containsKey( "BIND_MAP" ) )
        {
          //If the nested map is the parameter map itself, reset the entry
          //to an empty map, else just remove the nested entry
          if( bindMap != extraParams )
          {
            bindMap.remove( "BIND_MAP" );
          }
          else
          {
            bindMap.put( "BIND_MAP", new HashMap() );
          }
        }
      }
    }
    return extraParams;
  }
  
  /**
   * Initialise the general tab.
   * 
   * @param dataObject The data object.
   */
  public void initialiseFieldsFast( DataObject dataObject )
  {
    String DEBUG_ID = "GeneralPanel.initialiseFieldsFast";
  }

  /*
   * Loads the panel of the report's viewer plugin, or else the query panel.
   */
  public void initialiseFieldsSlow(Connection conn,  DataObject dataObject ) throws SQLException
  {
    final String DEBUG_ID = "query.GeneralPanel.initialiseFieldsSlow";
    LeafDO ldo = ( LeafDO )dataObject;
    // Cleared on each load so that a plugin from an earlier load is not kept when this report has
    // none.
    viewerPlugin = null;

    // Load the queryDialog
    String queryString = null;
    
    for( int i = 0; i < getComponentCount(); i++ )
        remove( getComponent( i ) );
        
    List colList = new ArrayList();
    // Fills colList with the result column names as a side effect. Each entry must be a String for
    // the copy below.
    queryString = ldo.getViewSQLToRun( colList );
    String cols[] = new String[colList.size()];
    for( int i=0; i<cols.length; i++ )
    {
      cols[i] = ( String ) colList.get( i );
    }
    String viewClass = ldo.getViewClass();
    String reportName = ldo.getReportName();
    if( viewClass != null )
    { 
      try
      {
        // Both viewer and editor plugin classes are searched. A match is by fully qualified class
        // name, and the last match in the list wins.
        List viewerPlugins = AWMPluginInit.getInstance().
          getPluginClasses( ViewerPlugin.class );
        
        viewerPlugins.addAll( AWMPluginInit.getInstance().
          getPluginClasses( EditorPlugin.class ) );
        
        if( viewerPlugins.size() > 0 )
        {
          for( int i = 0; i < viewerPlugins.size(); i++ )
          {
            Object vObj = viewerPlugins.get( i );
            if( vObj instanceof ViewerPlugin )
            {
              ViewerPlugin v = ( ViewerPlugin ) vObj;
              if( v.getClass().getName().equals( viewClass ) )
              {
                viewerPlugin = v;
              }
            }
          }
        }
        if( viewerPlugin == null )
        {
          // Used only when no registered plugin matches: the class is built through its
          // no-argument constructor and ignored unless it is a ViewerPlugin.
          Object obj = Class.forName( viewClass ).newInstance();
          if( obj instanceof ViewerPlugin )
          {
            viewerPlugin = ( ViewerPlugin ) obj;
          }
        }
        if( viewerPlugin != null )
        {
          // The plugin's panel is used only if it accepts this report type. Otherwise control
          // falls through to the query panel.
          if( viewerPlugin.isViewerForType( conn, reportName ) )
          {
            //Get extra parameters and set the caller
            Map extraParams = getParamMap( ldo );
            // This panel is registered as the change callback before the plugin's panel is built.
            if( viewerPlugin instanceof EditorPlugin )
            {
              ( ( EditorPlugin ) viewerPlugin ).setValueChanged
                ( ldo.getConnection(), reportName, extraParams, this );
            }
            
            JPanel panel = viewerPlugin.getPanel( ldo.getConnection(),
              reportName, extraParams );
            if( panel != null )
            {
              add( panel );
            }
            // Returns so that the query panel is not added as well.
            return;
          }
        }
      }
      catch(Throwable t)
      {
        // Any failure, including a class that cannot be found or loaded, is printed and falls back
        // to the query panel.
        t.printStackTrace();
      }
    }
    // Errors are hidden only when the message is non-null and blank. A null message still shows
    // them.
    boolean showError = true;
    String errorMsg = ldo.getErrorMessage();
    if( errorMsg != null && errorMsg.trim().length() == 0 )
    {
      showError = false;
    }
    // With no SQL to run the panel is left empty.
    if( queryString!=null )
    {
      boolean showDefaultQuery = ldo.isHideQuery();
      try
      {
        java.awt.Component panel = QueryDialog.GetPanel( conn, AwmFrame.getInstance(), true, true, showDefaultQuery, queryString, cols,errorMsg );
        add( panel );
      }
      catch( SQLException ex )
      {  
        // With a blank error message a failing query is swallowed and the tab stays empty.
        if( showError )
        {          
          throw ex;
        }
      }
    }
  }

  /**
   * Validate the fields in the dialog and return null if all values
   * are OK, or a ValidationError object if any invalid values are found.
   * 
   * @param dataObject The data object.
   */
  public ValidationError validateFields( DataObject dataObject )
  {
    String errorMessage = null;
    Component invalidComponent = null;
    ValidationError validationError = null;

    if ( errorMessage != null )
    {
      validationError = new ValidationError(errorMessage, null, this, invalidComponent, null);
    }

    return ( validationError );
  }

  /**
   * Populate the data object's properties with values from the dialog's fields.
   *  
   * @param dataObject The data object.
   */
  public void populateDataObject( DataObject dataObject )
  {  
    // The viewer's data object supplies the report name and params, while the argument supplies
    // only the connection.
    LeafDO ldo = ( LeafDO )getViewer().getDataObject();
    String reportName = ldo.getReportName();
    Map extraParams = getParamMap( ldo );
    
    //Let the editor plugin save its changes
    if( viewerPlugin != null )
    {
      try
      {
        if( viewerPlugin instanceof EditorPlugin )
        {
          ( ( EditorPlugin ) viewerPlugin ).save( dataObject.getConnection(),
            AwmFrame.getInstance(), reportName, extraParams );
        }
      }
      catch( Exception e2 )
      {
        // A save failure is shown to the user but not rethrown, so the apply goes on.
        MiscUtils.showError(e2);
      }
    }
  }
  
  /**
   * Run the validations on the pre apply or cancel stage
   * 
   * @param node The data object whose connection is used.
   * @return Cancel flag, true if cancel
   */
  public boolean preApplyCancel( DataObject node )
  {
    // The node argument is used only for its connection.
    LeafDO ldo = ( LeafDO )getViewer().getDataObject();
    String reportName = ldo.getReportName();
    Map extraParams = getParamMap( ldo );
    boolean cancel = false;
    
    //Let the editor plugin validate its values
    if( viewerPlugin != null )
    {
      try
      {
        if( viewerPlugin instanceof EditorPlugin )
        {
          //If pre apply indicates success then cancel is false
          cancel = !( ( EditorPlugin ) viewerPlugin ).validate(
            node.getConnection(), AwmFrame.getInstance(), reportName, extraParams );
        }
      }
      catch( Exception e2 )
      {
        // An exception leaves cancel false, so the apply goes ahead after the error is shown.
        MiscUtils.showError(e2);
      }
    }
    return cancel;  
  }
  
  /**
   * Run any commands for cleanup 
   */
  public void cleanup()
  {
    LeafDO ldo = ( LeafDO )getViewer().getDataObject();
    String reportName = ldo.getReportName();
    if( viewerPlugin != null )
    {
      try
      {
        viewerPlugin.cleanup( reportName );
      }
      catch( Exception e2 )
      {
        e2.printStackTrace();
      }
    }
  }
  
  /**
   * Initialise the components.
   */
  private void jbInit()
  {
    // Set the layout manager.

    this.setLayout( new GridLayout( 1, 1 ) );
  }

  /**
   * Set by initialiseFieldsSlow. Null means the query panel path is in use.
   */
  private ViewerPlugin viewerPlugin;

  /**
   * Called back by an editor plugin when its values change, which marks this panel as changed.
   */
  public void changed()
  {
    fieldValueChanged();
  }
}

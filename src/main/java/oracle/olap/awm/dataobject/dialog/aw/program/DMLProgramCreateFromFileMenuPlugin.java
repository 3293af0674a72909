package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.Frame;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.AWXML.AW;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.DMLTemplate;

/**
 * The plugin for the menu item Create Program from File under a DML Program
 * object type.
 */
public class DMLProgramCreateFromFileMenuPlugin implements AWMPlugin
{

    /**
     * Checks to see if the type of object passed in is supported by this plugin
     * 
     * @param       conn which connection to the database
     * 
     * @param       contextMenuPath an XML string which denotes the path to the object
     * 
     * @param       dataSource nothing needs to be here
     * 
     * @param       UniqueID an internal reference
     * 
     * @param       apropos the objects properties
     * 
     * @return      true if this object type is program or DML Program
     * 
     */
    public boolean isSupported(Connection conn, String contextMenuPath, Object dataSource
    		, AW UniqueID, Map apropos)
    {
    	// TYPE is matched ignoring case; a missing TYPE means the object is not supported.
    	Object temp = apropos.get( "TYPE" );
        
		if(( temp!=null ) && (((String)temp).equalsIgnoreCase( "program") || 
                              ((String)temp).equalsIgnoreCase( "dmlprogram" ) ) )
		{
            return true;
        } else {
        	return false;
		}
     }

    /**
     * Menu text for the Create Program from File options
     * 
     * @param       conn which connection to the database
     * 
     * @param       contextMenuPath an XML string which denotes the path to the object
     * 
     * @param       dataSource nothing needs to be here
     * 
     * @param       UniqueID an internal reference
     * 
     * @param       apropos the objects properties
     * 
     * @return      text to appear on the menu item
     * 
     */
    public String getMenu(Connection conn, String contextMenuPath, Object dataSource,
    				 AW UniqueID, Map apropos)
    {
		Object temp = apropos.get( "TYPE" );
        String awstate = (String)apropos.get("AWSTATE");
        boolean menuEnabled = true;
        if(awstate.equalsIgnoreCase("RO")){
            menuEnabled = false;
        }
        // Both forms start with "2," and end with the enabled flag; only "dmlprogram" gets a
        // trailing newline. AWSTATE "RO" disables the item.
        if(( temp!=null ) && ((String)temp).equalsIgnoreCase( "dmlprogram"))
        	return( "2," + ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_PROGRAM_FROM_FILE.LABEL")
        			+ ",{menuEnabled=" + menuEnabled + "}"+"\n" );
		else
			return( "2," + ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_PROGRAM_FROM_FILE.LABEL")
						+ ",{menuEnabled=" + menuEnabled + "}" );            
     }

    /**
     * handles the events when Create from File is selected
     * 
     * @param       parent the parent frame to this menu selection
     *              all dialogs need a parent from which to be created
     * 
     * @param       conn which connection to the database
     * 
     * @param       contextMenuPath an XML string which denotes the path to the object
     * 
     * @param       dataSource nothing needs to be here
     * 
     * @param       UniqueID an internal reference
     * 
     * @param       apropos the objects properties
     * 
     */
    public void handle(Frame parent, Connection conn, String contextMenuPath, Object dataSource,
    		AW UniqueID, Map apropos)
	{
		// BIND_MAP must be present and carry aw_name.
		Map bindMap = (Map) apropos.get("BIND_MAP");
		String awANodeName = (String) bindMap.get("aw_name");
        	String dlgTitle;
        ConnectionManager connManger = ConnectionManager.getInstance();
        String loggedUser = connManger.getUsername().toUpperCase();
        // The workspace is qualified by the logged-in user in upper case, e.g. user abc and
        // workspace SALES give ABC.SALES.
        String awUserName = loggedUser+"."+awANodeName;
        
        dlgTitle = ResourceUtils.getString("NAVIGATOR.MODELER.PROGRAM.CREATE.FROM.FILE.TITLE");
		
		// in order to get the file(s) selected in the File Chooser
        // create an array of strings to get the paths
        String[] fileNames = MiscUtils.getOpenFilesUsingFileChooser
                                            (
                                             AwmFrame.getInstance(),
                                             dlgTitle,
                                             ResourceUtils.getString(
                                             "NAVIGATOR.MODELER.TEMPLATE.CREATE.BUTTON")
                                             ,ResourceUtils.getString(
                                             "SAVE_TO_PROGRAM_FILE_DLG.PROGRAM_FILE_FILTER_DESC"),
                                             "DML",
                                             true,
                                             null,
                                             null
                                            );

		// if no file was chosen, we may have received null
        // so simply return and presumably nothing was desired to happen
        if(fileNames == null) return;
		
        List filesList = new ArrayList();
        // Every script begins by attaching the workspace first, so the file contents run against
        // it.
        String build = "aw attach "+awUserName+" first \n";
        String sb = "";
	
		for (int i=0; i < fileNames.length; i++)
        {
            filesList.add(fileNames[i]);
        }
		try{
		// Each file's text is appended to the attach command and executed on its own, so no
		// file's contents run more than once.
		for (Iterator i=filesList.iterator(); i.hasNext(); ) {
            String aFileName = (String)i.next();
            sb = DMLTemplate.readFile(aFileName);
			DatabaseUtils.ExecuteSPL(conn, build+sb);
		}
		// Only reached when every file ran; update then commit makes the workspace changes
		// permanent.
		DatabaseUtils.ExecuteSPL(conn, "update "+awUserName);
		conn.commit();
		
	}catch(Exception e){
			Logger.logError("DMLProgramCreateFromFileMenuPlugin.handle",e);
            MiscUtils.showError(e);
			// On any failure the workspace is detached and reattached read-write to drop its
			// uncommitted changes, then the transaction is rolled back. Errors here are ignored
			// since the first error was already shown.
			try{
		    	String build2 = "aw detach "+awUserName+"; aw attach "+awUserName+" rw first;";
			   DatabaseUtils.ExecuteSPL(conn, build2);
                 conn.rollback();
			}catch(Exception ee){
			}
		}
        // Set whether the files ran or failed; not set when the chooser returned null.
        isRefreshNeeded = true;
    }

    /**
     * Must the navigator be refreshed
     * based on choices made in this plugins handle method
     * 
     * @param       conn which connection to the database
     * 
     * @param       contextMenuPath an XML string which denotes the path to the object
     * 
     * @param       dataSource nothing needs to be here
     * 
     * @param       UniqueID an internal reference
     * 
     * @param       apropos the objects properties
     * 
     * @return      true once the handle method of this plugin has run
     * 
     */
    public boolean refreshTree( Connection conn, String contextMenuPath, Object dataSource, AW UniqueID, Map apropos )
    {
        // Stays true for the rest of this plugin instance's life once handle has run.
        return isRefreshNeeded;
    }

    private boolean isRefreshNeeded = false;
}

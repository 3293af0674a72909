/*
 * Adds a create-program item to the navigator context menu for program nodes. isSupported accepts
 * nodes whose TYPE is program or dmlprogram, and getMenu builds the item descriptor. handle opens
 * the creation dialog for the node's workspace, and refreshTree reports whether that dialog
 * recorded a successful create. handle must run before refreshTree, since progDlg stays null until
 * handle stores the dialog.
 */
package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.Frame;
import java.sql.Connection;
import java.util.Map;

import oracle.AWXML.AW;
import oracle.bali.ewt.util.WindowUtils;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

public class DMLProgramCreateMenuPlugin implements AWMPlugin
{
    public boolean isSupported(Connection conn, String contextMenuPath, Object dataSource
    							, AW UniqueID, Map apropos)    {
    	// TYPE is compared case-insensitively, and a missing TYPE means the plugin does not
    	// support the node.
    	Object temp= apropos.get( "TYPE" );
        
		if (( temp!=null ) && (((String)temp).equalsIgnoreCase( "program") || ((String)temp).equalsIgnoreCase( "dmlprogram")))
		{
            return true;
        } else {
        	return false;
		}
     }

    
    public String getMenu(Connection conn, String contextMenuPath, Object dataSource, AW UniqueID, Map apropos){
    	//get the objects awstate
        String awstate = (String)apropos.get("AWSTATE");
        boolean menuEnabled = true;
        // AWSTATE must be present in apropos; the value RO (any case) disables the item.
        if(awstate.equalsIgnoreCase("RO")){
            menuEnabled = false;
        }
        
    		// For example, with AWSTATE "ro" the descriptor ends with ",{menuEnabled=false}".
    		return ("1," + ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE.LABEL",ResourceUtils.getString("PROPERTY_VIEWER.AW.PROGRAM.BODY.TAB.NAME"))
                    	+ ",{menuEnabled="+menuEnabled+"}");
     }

    
    public void handle(Frame parent, Connection conn, String contextMenuPath, Object dataSource
    					,AW UniqueID, Map apropos){
    	// This value is cast to MdmMetadataProvider when the dialog is built.
    	Object jo= apropos.get("DATAPROVIDER");
		
    	ConnectionManager connManger = ConnectionManager.getInstance();
		String loggedUser = connManger.getUsername().toUpperCase();
        Map bindMap = (Map)apropos.get("BIND_MAP");
        String awANodeName = (String)bindMap.get("aw_name");
        
        // The workspace is identified by the upper-cased login user as owner and by aw_name from
        // BIND_MAP.
        WorkspaceDO wdo = new WorkspaceDO();
        wdo.setOwner(loggedUser);
        wdo.setName(awANodeName);
        wdo.setConnection(conn);
        
        wdo.setOwner(loggedUser);
        ProgramDO pdo = new ProgramDO();
        pdo.setWorkspaceDO(wdo);
        pdo.setConnection(conn);
		progDlg = new DMLProgramCreateDialog(parent, conn, (MdmMetadataProvider)jo, pdo);
		WindowUtils.centerWindow(progDlg, parent);
		// The dialog is modal, so this call blocks until it closes, and refreshTree then reads its
		// final flag.
		progDlg.setVisible(true);
    }    
    
    public boolean refreshTree(Connection conn, String contextMenuPath, Object dataSource, AW UniqueID, Map apropos) {
        return progDlg.isCreateSuccessful();
    }

    private DMLProgramCreateDialog progDlg = null;
}

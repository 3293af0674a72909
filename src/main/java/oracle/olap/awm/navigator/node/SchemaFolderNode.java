/*
 * Lists the schema children of a database in the navigator tree. When the database compatibility
 * level is 11 or higher, it also adds a security document folder. A preference chooses between one
 * node for the connected user's schema and one node per schema read over the connection. The
 * document folder is built with flags set by whether the current user has the OLAP_XS_ADMIN role
 * and whether the compatible mode string starts with 11.2. A menu command appends chosen file
 * paths to a list kept by the node and then refreshes the tree.
 */
package oracle.olap.awm.navigator.node;

import java.awt.event.ActionEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentFolderDO;
import oracle.olap.awm.navigator.node.olapi.UACLDocumentFolderNode;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * <code>SchemaFolderNode</code> displays the folder of schemas.
 */
public class SchemaFolderNode extends BaseNode
{
    public SchemaFolderNode(DatabaseDO oDatabaseDO, int navigatorType)
    {
        super(ICON_FILENAME);

        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.SCHEMA.LABEL"));
        m_modelFiles = new Vector();
        setDataObject(oDatabaseDO);
        setDatabaseDO(oDatabaseDO);
        // The view type is passed on to every SchemaNode child.
        this.m_navigatorType = navigatorType;
    }

    /**
     * @return the children of this node.
     */
    public Vector getChildren()
    {
        Vector v = new Vector();
        DataObject oDO = null;
        //Switch deciding whether to list only the user schema or all schemas.
        boolean switchShowOnlyTQSchema = false;
        String tempSwitchShowOnlyUserSchema = PreferencesManager.getInstance().getPreference("_show.only.user.schema");
        // A value starting with Y or y selects the single user schema; any other value lists all
        // schemas.
        if(tempSwitchShowOnlyUserSchema.toUpperCase().startsWith("Y")){
            switchShowOnlyTQSchema = false;   
        }else{
            switchShowOnlyTQSchema = true;
        }
        // switchShowOnlyTQSchema is false here, so only the connected user's schema is shown,
        // named by the user name in upper case.
        if(switchShowOnlyTQSchema == false){
            oDO = new SchemaDO(getDatabaseDO().getUsername().toUpperCase());
            ((SchemaDO)oDO).setDatabaseDO(getDatabaseDO());
            v.addElement(new SchemaNode(getDatabaseDO(), (SchemaDO)oDO, m_navigatorType));
            //Check XS Admin role, and populate XS Security tree nodes
            try{
                Connection conn = getConnection();
                // This branch checks only the compatibility level and the connection, not
                // isMode11g as the all-schemas branch does.
                if(isCompatModeLevel11()){
                    if(conn != null){
                        // If the role is present and the mode is 11.2, the flags are true, true.
                        // If the role is present with another mode, they are true, false. Without
                        // the role, they are false, false. The node's own flag follows the second
                        // value.
                        if(UserBO.isRoleAvailableToCurrentUser(conn, "OLAP_XS_ADMIN")){
                            //add XS Folder into DB Object Tree
                            if((SchemaBO.getDatabaseCompatibleMode(conn)).startsWith("11.2")){
                                oDO = new UACLDocumentFolderDO(getDatabaseDO(), true, true);
                                v.addElement(new UACLDocumentFolderNode((UACLDocumentFolderDO) oDO, true));
                            }else{
                                oDO = new UACLDocumentFolderDO(getDatabaseDO(), true, false);
                                v.addElement(new UACLDocumentFolderNode((UACLDocumentFolderDO) oDO, false));
                            }
                        }else{
                            oDO = new UACLDocumentFolderDO(getDatabaseDO(), false, false);
                            v.addElement(new UACLDocumentFolderNode((UACLDocumentFolderDO) oDO, false));
                        }
                    }
                }
            }catch(SQLException sqle){
                // Only SQLException is caught in this branch; the user schema node added above
                // stays in the result.
                showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), sqle);
            }
        }else{
            try
            {
                Connection conn = getConnection();
                if (conn != null)
                {
                    // get all schema associated to this Database
                    Enumeration e = SchemaBO.getSchemas(conn).elements();
                    while (e.hasMoreElements())
                    {
                        // Each schema object is given this node's database object before its node
                        // is built.
                        oDO = (SchemaDO)e.nextElement();
                        ((SchemaDO)oDO).setDatabaseDO(getDatabaseDO());
                        v.addElement(new SchemaNode(getDatabaseDO(), (SchemaDO)oDO, m_navigatorType));
                    }
                    
                    //Populate XS Security items in the tree.
                    if(isCompatModeLevel11() && (getDatabaseDO().isMode11g())){
                        if(UserBO.isRoleAvailableToCurrentUser(conn, "OLAP_XS_ADMIN")){
                            //add XS Folder into DB Object Tree
                            if((SchemaBO.getDatabaseCompatibleMode(conn)).startsWith("11.2")){
                                oDO = new UACLDocumentFolderDO(getDatabaseDO(), true, true);
                                v.addElement(new UACLDocumentFolderNode((UACLDocumentFolderDO) oDO, true));
                            }else{
                                oDO = new UACLDocumentFolderDO(getDatabaseDO(), true, false);
                                v.addElement(new UACLDocumentFolderNode((UACLDocumentFolderDO) oDO, false));
                            }
                        }else{
                            oDO = new UACLDocumentFolderDO(getDatabaseDO(), false, false);
                            v.addElement(new UACLDocumentFolderNode((UACLDocumentFolderDO) oDO, false));
                        }
                    }
                }
            }
            catch (SQLException sqle)
            {
                // After either kind of error, the nodes added so far are still returned.
                showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), sqle);
            }
            catch (Exception ex)
            {
                showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), ex);
            }
        }
        return v;
    }
    /**
     * Reads the compatible mode string and compares the part before the first dot with 11. For
     * example, "11.2.0" gives 11, so the result is true, while "10.2" gives 10, so it is false. A
     * string without a dot is decoded whole. A SQLException shows the error and returns false. A
     * part that is not a number makes Integer.decode throw NumberFormatException, which is not
     * caught here.
     */
    private boolean isCompatModeLevel11(){
        int version = 0;
        String tmpStr = "";
        int _VAL = 11;
        try{
            tmpStr = SchemaBO.getDatabaseCompatibleMode(getConnection());
            int index = tmpStr.indexOf(".");
            if (index != -1) {
                tmpStr = tmpStr.substring(0, index);
            }       
            version = Integer.decode(tmpStr).intValue();
            if(version < _VAL){
                return false;
            }
        }catch(SQLException sqle){
            sqle.fillInStackTrace();
            MiscUtils.showError(sqle);
            return false;
        }
        
        return true;
    }

    /**
     * Listener for menu commands.
     */
    public void actionPerformed(ActionEvent e)
    {
        // The base class handles its commands first. The event source is cast to JMenuItem, so
        // only menu item events suit this handler.
        super.actionPerformed(e);
        JMenuItem mnu = (JMenuItem)e.getSource();
        String sCommand = mnu.getActionCommand();
        if (sCommand.equals(ACTION_LOAD_AWXML_FILE))
        {
            JFileChooser chooser = new JFileChooser();
            chooser.showOpenDialog(AwmFrame.getInstance());
            File file = chooser.getSelectedFile();
            // When no file is selected, nothing is added and the tree is not refreshed.
            if (file != null)
            {
                m_modelFiles.addElement(file.getPath());
                AwmFrame.getInstance().getNavigator().refreshTree();
            }
        }
    }

    public String getPluginType()
    {
        return "SCHEMA_FOLDER";
    }

    /**
     * Describes the child node types of this node.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(SchemaFolderNode.class, null, new NodeInfo[] { SchemaNode.NODE_INFO , UACLDocumentFolderNode.NODE_INFO });

    private static final String ICON_FILENAME = "schemaFolder.gif";
    private static final String ACTION_LOAD_AWXML_FILE = "load_awxml_file";
    private static final String ACTION_CREATE_AWXML_FILE = "new_awxml_file";
    /**
     * Paths of the files chosen with the load command, in the order they were chosen.
     */
    private Vector m_modelFiles;
    private int m_navigatorType;

}

/*
 * Builds the navigator tree folder that lists one schema's analytic workspaces. getChildren
 * queries the workspaces owned by the schema, applies attachment modes and dirty flags from two
 * DML queries, then wraps each workspace in a WorkspaceNode, hiding those that do not match the
 * database mode or the name-prefix filter preference. The popup menu offers import commands, and
 * actionPerformed dispatches them to the EIF import dialog, a unified XML import or a template
 * import from a table. getChildren, getNewDataObject and getPopupMenu each reset m_navigatorType
 * from the frame's model-view state before reading it, so the constructor's value lasts only until
 * the first of these calls.
 */
package oracle.olap.awm.navigator.node;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.CreateDialogHost;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.eif.olapi.eifimport.ImportDialog;
import oracle.olap.awm.navigator.node.aw.AwNode;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.NamespaceValidator;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;

public class WorkspaceFolderNode extends BaseNode {
  public WorkspaceFolderNode (DatabaseDO databaseDO, SchemaDO schemaDO,
                              int navigatorType) {
    super(ICON_FILENAME);

    setDataObject(schemaDO);
    setDatabaseDO(databaseDO);

    // The second setLabel call replaces the schema name set here, so the folder shows the
    // localized title rather than the schema name.
    setLabel(schemaDO.getName());
    setLabel(ResourceUtils.getString("NAVIGATOR.ANALYTIC.WORKSPACES"));
    m_navigatorType = navigatorType;
  }

  public boolean addSeparator () {
    return false;
  }

  /**
   * Paste is allowed when this schema is the logged-in user, compared ignoring case, or when the
   * database is in 11g mode.
   */
  public boolean canPaste () {
    return (((SchemaDO) getDataObject()).getName().equalsIgnoreCase(getUsername())  // same as logged in user
                  || getDatabaseDO().isMode11g()     // In 11g, you can paste anywhere
                   );
  }

  public void doPaste () {
    doPasteWorkspace();
  }

  /**
   * Pastes each copied workspace into this schema under its own name: its definitions are written
   * as XML and created here, name clashes resolved by the namespace checker. The tree is then
   * refreshed.
   */
  private void doPasteWorkspace () {
    SchemaDO schemaDO = (SchemaDO) getDataObject();
    for (BaseNode node : getCopiedNodes()) {
      // Copied nodes that do not hold a workspace are skipped, so a mixed selection pastes only
      // its workspaces.
      if (!(node.getDataObject() instanceof WorkspaceDO))
        continue;
      WorkspaceDO source = (WorkspaceDO) node.getDataObject();
      schemaDO.paste(source.getModelAW().WriteToXML(), source.getName(), source.getName(),
                     new NamespaceValidator(getConnection(), schemaDO.getName()));
    }
    AwmFrame.getInstance().getNavigator().refreshTree();
  }

  public boolean isFolder () {
    return true;
  }
  
  public Vector getChildren () {
    Vector workspaceNodes = new Vector();

    // A null preference means no filter. Trimming makes a blank value empty, and an empty value is
    // skipped by the length check further down.
    String filterText = PreferencesManager.getInstance().getPreference("_awm.aw.filter");
    if(filterText != null)
    	filterText = filterText.trim();
    Vector workspaceOwnerList = null;

    SchemaDO schema = (SchemaDO)getDataObject();
    String mode = getDatabaseDO().getMode();

    try {
      AwmFrame.getInstance().updateStatusBar(ResourceUtils.getString("APP.STATUS.QUERYING_AWS"));
      Connection conn = getConnection();
      AwNode newNode;

      String username = getUsername().toUpperCase();
      Hashtable response = null;
      
        // Navigator type follows the current view: 0 for the model view, 3 otherwise
      if(AwmFrame.getInstance().isModelView()) {
    	  m_navigatorType = 0;	  
      }
      else
    	  m_navigatorType = 3;
      
      workspaceOwnerList = null;
      // Both branches make the same call, so the owned-workspace list does not depend on the
      // navigator type.
      if(m_navigatorType == 0)
    	  workspaceOwnerList = WorkspaceBO.getWorkspacesOwnedBySchema(conn, (SchemaDO)getDataObject(), username);
      else
    	  workspaceOwnerList = WorkspaceBO.getWorkspacesOwnedBySchema(conn, (SchemaDO)getDataObject(), username);
      // With true, the query maps each attached workspace name to a mode string. Integer.decode
      // accepts decimal, 0x-hex or leading-zero octal forms, so "0x1" gives 1. The mode is applied
      // to every owned workspace whose qualified name matches ignoring case. A value that cannot
      // be decoded is swallowed, and that workspace keeps whatever mode it had.
      response = WorkspaceBO.getWorkspacesAttachedBySchemaUsingDML(conn, getDataObject().getName(), true);
      for (Enumeration iterator = response.keys(); iterator.hasMoreElements();) {
        String awname = (String)iterator.nextElement();
        String sMode;
        Object val = response.get(awname);

        if (val instanceof String) {
          sMode = (String)response.get(awname);
          if (sMode != null) {
            try {
              int imode = (Integer.decode(sMode)).intValue();
              for (Iterator it = workspaceOwnerList.iterator(); it.hasNext();) {
                WorkspaceDO ws = (WorkspaceDO)it.next();
                if(ws.getQualifiedName().equalsIgnoreCase(awname)) {
                  AwAttachmentManager.getInstance().setAttachmentMode(ws, awname, imode);
                }
              }
            } catch (Exception e) {
              // ignored
            }
          }
        }
      }
    
      // With false, the query maps names to flags. The test compares identity with Boolean.TRUE,
      // so only that shared instance marks a matching workspace dirty.
      response = WorkspaceBO.getWorkspacesAttachedBySchemaUsingDML(conn, ((SchemaDO)getDataObject()).getName(), false);
      for (Enumeration iterator = response.keys(); iterator.hasMoreElements();) {
        String awname = (String)iterator.nextElement();
        Object val = response.get(awname);

        if (val != null && val instanceof Boolean && val == Boolean.TRUE) {
          for (Iterator it = workspaceOwnerList.iterator(); it.hasNext();) {
            WorkspaceDO ws = (WorkspaceDO)it.next();
            if(ws.getQualifiedName().equalsIgnoreCase(awname)) {
              AwmFrame.getInstance().markWorkspaceAsDirty(ws);
            }
          }
        }
      }

      String message = MessageFormat.format(ResourceUtils.getString("APP.STATUS.CONNECTED"),
                                            new Object[] { getUsername(), getConnectionDetails() });
      AwmFrame.getInstance().updateStatusBar(message);
      
      // Iterate over the workspacesOwnedByLogin and wrap these workspaces in the proper node
      for (Iterator iter = workspaceOwnerList.iterator(); iter.hasNext(); ) {
        WorkspaceDO workspaceDO = (WorkspaceDO)iter.next();
        // Each workspace gets the schema's database object before a node is built for it.
        workspaceDO.setDatabaseDO(((SchemaDO)getDataObject()).getDatabaseDO());

        String wsSource = "";
        // For type 3, a workspace whose recorded source reads "OC" gets a node from the
        // constructor that takes a boolean flag instead of the schema.
        if(m_navigatorType == 3) {
            Object sourceObj = AwmFrame.getInstance().getWorkspaceSource(workspaceDO, workspaceDO.getName());
            newNode = new WorkspaceNode(workspaceDO, schema, m_navigatorType);
            if((sourceObj != null) && (sourceObj.toString().equals("OC"))) {
                newNode = new WorkspaceNode(workspaceDO, true, m_navigatorType);
            }        	
          }
        else if(m_navigatorType == 1) {
            workspaceDO.setIsModelView(true);
            getDatabaseDO().restoreModelAWInfo(workspaceDO);
            newNode = new WorkspaceNode(workspaceDO, schema, m_navigatorType);          
          }
        else {
          // For the remaining type, the workspace is flagged as a model view. Its model info is
          // restored only while the frame is in model view.
          workspaceDO.setIsModelView(true);
          /** restore model info for AW Management View as well **/
          if(AwmFrame.getInstance().isModelView())
              getDatabaseDO().restoreModelAWInfo(workspaceDO);
          newNode = new WorkspaceNode(workspaceDO, schema, m_navigatorType);
          }

        Logger.logDebug("node.WorkspaceFolderNode.getChildren", " adding workspaceDO=" + workspaceDO);
        workspaceDO.getAttachmentMode();

        boolean isShown = true;
        
          // Hide workspaces that don't match the database source mode
        if(mode != null){
            if (mode.equals("OLAP11G") && !workspaceDO.isMode11g()){
                isShown = false;
            }
            if (mode.equals("OLAP10G") && workspaceDO.isMode11g()){
                isShown = false;
            }

        }

        newNode.setWorkspaceDO(workspaceDO);
        
        // A non-empty filter decides visibility outright and overrides the mode check. For
        // example, filter "sal" becomes "SAL", which shows "SALES" even when it was hidden by
        // mode, and hides "GLOBAL". The comparison against the stored name is case-sensitive.
        if((filterText != null) && (filterText.length() > 0) ) {       	
            if(workspaceDO.getName().startsWith(filterText.toUpperCase()))
            	isShown = true;
            else
            	isShown = false;
          }
        	  
        if(isShown)
        workspaceNodes.addElement(newNode);
      }
      
    }
    catch (Exception ex) {
      Logger.logError("node.WorkspaceFolderNode.getChildren", ex);
      showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), ex);
    }
    
    return workspaceNodes;

  }


  /**
   * WorkspaceDO can be created when this schema is the logged-in user or the database is not in
   * 10g mode. Otherwise null is returned, meaning this folder offers nothing to create.
   */
  public Class [] getCreateDataObjectTypes () {
    if (  ((SchemaDO) getDataObject()).getName().equalsIgnoreCase(getUsername())  // same as logged in user
           || !getDatabaseDO().isMode10g()     // outside 10g, any schema is allowed
           ) {
      return new Class [] { WorkspaceDO.class };
     }  
    else return null; 
  }

  /**
   * The new workspace is bound to this folder's schema and database. It is flagged as a model view
   * only when the frame is in model view.
   */
  public DataObject getNewDataObject (String childNodeType) 
                       throws Exception {
    SchemaDO schemaDO = (SchemaDO)getDataObject();
    WorkspaceDO workspaceDO = new WorkspaceDO(getDatabaseDO());   
    workspaceDO.setSchemaDO(schemaDO);
    if(AwmFrame.getInstance().isModelView())
    	m_navigatorType = 0;
    else
    	m_navigatorType = 3;
    
	if(m_navigatorType == 1 || m_navigatorType == 0)
	  workspaceDO.setIsModelView(true);
    
    return workspaceDO;
  }

  /**
   * Menu items are added only in model view and only when the schema is the logged-in user or the
   * database is 11g. In every other case the menu comes back empty.
   */
  public JPopupMenu getPopupMenu (InputEvent inputEvent) {
    JPopupMenu menu = new JPopupMenu();
    SchemaDO schemaDO = (SchemaDO)getDataObject();
    if(AwmFrame.getInstance().isModelView())
    	m_navigatorType = 0;
    else
    	m_navigatorType = 3;

   if(m_navigatorType == 0 && (schemaDO.getName().equalsIgnoreCase(getUsername())
                   || getDatabaseDO().isMode11g())
                   ) {
      JMenuItem item= menu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.IMPORT_FROM_TABLE",
                                                    DataObjectUtils.getObjectTypeDisplayName(WorkspaceDO.class))));
      item.setActionCommand("action_import_from_table");
      item.addActionListener(this);

        JMenuItem item12 = menu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.NODE.WORKSPACEFOLDER.CREATE_IMPORT11G.MENU.ITEM")));
        item12.setActionCommand(ACTION_IMPORT_AW_11G);
        item12.addActionListener(this);

      // The unified XML item is added only when the hidden-feature switch is on.
      if(AwmFrame.showHiddenFeature()) {
        JMenuItem item1= menu.add(new JMenuItem("Open Unified XML File..."));
        item1.setActionCommand(ACTION_OPEN_UNIFIED_XML);
        item1.addActionListener(this);
      }
    }   
    
    return menu;
  }


  public void actionPerformed (ActionEvent actionEvent) {
    // The superclass handles the event first. The EIF and XML commands are then matched by prefix
    // and the table import by exact equality.
    super.actionPerformed(actionEvent);
    if (actionEvent.getActionCommand().startsWith(ACTION_IMPORT_AW_11G)) {
        ImportDialog dialog = new ImportDialog(AwmFrame.getInstance(), getConnection(), getDatabaseDO());
        dialog.runDialog();
        // The tree is refreshed only after a successful import. For an 11g model workspace, the
        // metadata cache is flushed first so the refresh reads fresh metadata. The dialog is
        // disposed in either case.
        if (dialog.importOccurred()) {
            if (dialog.getAwIs11GModel()) {
                getDatabaseDO().flushMetadataCache();
            }
            AwmFrame.getInstance().getNavigator().refreshTree();
        }
        dialog.dispose();

    }
	if(actionEvent.getActionCommand().startsWith(ACTION_OPEN_UNIFIED_XML)) {
	        String title=ResourceUtils.getString("MODELER.CREATE.AW.FROM.XML.TITLE");

	        String[] sfileNames = MiscUtils.getOpenFilesUsingFileChooser(AwmFrame.getInstance(),  title, 
	                        ResourceUtils.getString("NAVIGATOR.MODELER.TEMPLATE.CREATE.BUTTON"),
	                        ResourceUtils.getString("NAVIGATOR.MODELER.AW.TEMPLATE.TYPE"), "XML", false);
	        // A null result from the chooser ends the action. Otherwise only the first chosen file
	        // is used.
	        if(sfileNames == null)
	                return;
	        
	        String fileName = sfileNames[0];
	        fileName = sfileNames[0];
	        File file = new File(fileName);
	        if(!file.exists())
	                return;
	        // The buffer holds the file's byte length plus 100 chars. Characters are read one per
	        // call until read returns -1 or the buffer is full. For a 1000-byte single-byte file,
	        // the read stops at char 1000 and the 100 unused zero chars are removed by trim, since
	        // trim strips chars up to the space character.
	        long sz =  file.length()+100;
	        char[] text = new char[(int)sz];
	        int cnt = 0;
	        int ch=0;
	        try {
	                FileReader in = new FileReader(fileName);
	                while(ch>=0 && cnt<sz) {                         
	                        ch = in.read(text, cnt, 1);
	                        cnt++;
	                }             
	                in.close();             
	                String newmdl = new String(text).trim();
	                MdmDatabaseSchema applySchema = (getDatabaseDO().getSchema());
	                
	                // The XML is imported into the database object's schema. Any exception from
	                // reading or importing is swallowed, and no message is shown.
	                getDatabaseDO().getMetadataProvider().importXML(newmdl, applySchema, true);
	                
	                
	        }
	        catch(Exception ex) {
	                
	        }
	  }

  if (actionEvent.getActionCommand().equals("action_import_from_table")) {
    // The template import runs in IMPORT mode, with this folder's schema data object as its
    // context.
    TemplateFactory.doTemplateProcessing(CubeCatalogDialog.Mode.IMPORT,
                                         getDataObject(),
                                         null,
                                         null,
                                         ObjectType.WORKSPACE);
  }
   
  }
  
  public String getPluginType() {
	return "WORKSPACE_FOLDER";
  }

  
  /**
   * NodeInfo registers this node for SchemaDO data objects, with WorkspaceNode as its only child
   * node type.
   */
  public final static NodeInfo NODE_INFO =
      new NodeInfo (WorkspaceFolderNode.class, SchemaDO.class,
                    new NodeInfo [] { WorkspaceNode.NODE_INFO });
  /**
   * The values used are 0 in model view and 3 otherwise. getChildren and getNewDataObject also
   * test for 1.
   */
  private int m_navigatorType;    

  private final static String ACTION_OPEN_UNIFIED_XML =  "action_open_uxml"; 
  private final static String ACTION_IMPORT_AW_11G = "action_import_aw_11g";
  private final static String ICON_FILENAME = "workspaceFolder.gif";
  private DataObject m_newObject = null;
  private PropertyViewer m_createDialogPropertyViewer = null;
  private CreateDialogHost m_createDialog = null;


}

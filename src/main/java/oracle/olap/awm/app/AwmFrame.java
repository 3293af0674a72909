package oracle.olap.awm.app;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.jdbc.OracleResultSet;
import oracle.olap.ExpressWorksheet.WKSMgr;
import oracle.olap.awm.businessobject.aw.CubeBO;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.connection.ConnectionDialog;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.AggmapDO;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.CompositeDO;
import oracle.olap.awm.dataobject.aw.FormulaDO;
import oracle.olap.awm.dataobject.aw.ModelDO;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.aw.RelationDO;
import oracle.olap.awm.dataobject.aw.SurrogateDO;
import oracle.olap.awm.dataobject.aw.ValuesetDO;
import oracle.olap.awm.dataobject.aw.VariableDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.CreateDialogHost;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.PropertyViewerFactory;
import oracle.olap.awm.dataobject.dialog.modelview.ModelerListPanel;
import oracle.olap.awm.dataobject.dialog.olapcatalog.CustomMeasDialog;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UDataSecurityStatusUIInstance;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UInstanceSetPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UInstanceSetSelectionPanel;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.dataobject.modeler.AllocateDO;
import oracle.olap.awm.dataobject.modeler.AttributeDO;
import oracle.olap.awm.dataobject.modeler.BuildJobHistoryDO;
import oracle.olap.awm.dataobject.modeler.BuildJobRunningDO;
import oracle.olap.awm.dataobject.modeler.BuildJobScheduleDO;
import oracle.olap.awm.dataobject.modeler.CalcPlanDO;
import oracle.olap.awm.dataobject.modeler.CubeMapDO;
import oracle.olap.awm.dataobject.modeler.DerivedMeasureDO;
import oracle.olap.awm.dataobject.modeler.DimensionMapDO;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.LanguageDO;
import oracle.olap.awm.dataobject.modeler.LevelDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.MeasureFolderDO;
import oracle.olap.awm.dataobject.modeler.ModelADO;
import oracle.olap.awm.dataobject.modeler.PermCalcMemberDO;
import oracle.olap.awm.dataobject.modelview.ModelMappingDO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentFolderDO;
import oracle.olap.awm.dataobject.olapi.UAggregateStepDO;
import oracle.olap.awm.dataobject.olapi.UAllocateStepDO;
import oracle.olap.awm.dataobject.olapi.UAnalyzeStepDO;
import oracle.olap.awm.dataobject.olapi.UAttributeDO;
import oracle.olap.awm.dataobject.olapi.UCalcModelDO;
import oracle.olap.awm.dataobject.olapi.UClearDataStepDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeMapDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UCubeViewDO;
import oracle.olap.awm.dataobject.olapi.UCustomMemberDO;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.dataobject.olapi.UDimensionViewDO;
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.dataobject.olapi.ULanguageDO;
import oracle.olap.awm.dataobject.olapi.ULevelDO;
import oracle.olap.awm.dataobject.olapi.ULoadStepDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UMeasureFolderDO;
import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.dataobject.olapi.UOLAPDMLStepDO;
import oracle.olap.awm.dataobject.olapi.UPLSQLStepDO;
import oracle.olap.awm.dataobject.olapi.UUniqueKeyAttrDO;
import oracle.olap.awm.dataobject.query.FolderDO;
import oracle.olap.awm.dataobject.query.LeafDO;
import oracle.olap.awm.eif.eifexport.ExportDialog;
import oracle.olap.awm.eif.eifimport.ImportDialog;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.NavigatorEvent;
import oracle.olap.awm.navigator.NavigatorListener;
import oracle.olap.awm.navigator.NavigatorManager;
import oracle.olap.awm.navigator.RootNodeModel;
import oracle.olap.awm.navigator.inspector.Inspector;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.DatabaseNode;
import oracle.olap.awm.navigator.node.aw.AggmapNode;
import oracle.olap.awm.navigator.node.aw.AwNode;
import oracle.olap.awm.navigator.node.aw.CompositeNode;
import oracle.olap.awm.navigator.node.aw.DimensionNode;
import oracle.olap.awm.navigator.node.aw.FormulaNode;
import oracle.olap.awm.navigator.node.aw.ModelNode;
import oracle.olap.awm.navigator.node.aw.ProgramNode;
import oracle.olap.awm.navigator.node.aw.RelationNode;
import oracle.olap.awm.navigator.node.aw.SurrogateNode;
import oracle.olap.awm.navigator.node.aw.ValuesetNode;
import oracle.olap.awm.navigator.node.aw.VariableNode;
import oracle.olap.awm.navigator.node.olapcatalog.AWorkspaceNode;
import oracle.olap.awm.navigator.node.olapi.UDataSecurityNode;
import oracle.olap.awm.navigator.node.olapi.UInstanceSetNode;
import oracle.olap.awm.plugin.AWMPluginInit;
import oracle.olap.awm.plugin.metadata.AWMPlugins;
import oracle.olap.awm.plugin.metadata.Plugin;
import oracle.olap.awm.preferences.PreferencesDialog2;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.querydialog.QueryDialog;
import oracle.olap.awm.search.SearchDialog;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.HashtableObject;
import oracle.olap.awm.util.KeyPressSponge;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.ValidateDialog;
import oracle.olap.awm.util.jdbc.ConnectionDetails;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;
import oracle.olap.awm.wizard.aggdeploy.AggDeployWizard;
import oracle.olap.awm.wizard.aggplanner.AggPlanViewDialog;
import oracle.olap.awm.wizard.aggplanner.AggPlanWizard;
import oracle.olap.awm.wizard.awimport.ImportWizard;
import oracle.olap.awm.wizard.export.ExportWizard;
import oracle.olap.awm.wizard.mview.MViewWizard;
import oracle.olap.awm.wizard.refresh.RefreshWizard;

/**
 * Instances come only through getInstance, since the constructor is private; freeInstance throws
 * the current one away so that the next getInstance call builds a fresh frame. As a
 * NavigatorListener the frame is registered with each of the four navigators in
 * initialiseNavigator.
 */
public class AwmFrame extends JFrame implements NavigatorListener {

  public static String                 LOOK_AND_FEEL = null;
  /**
   * The filter state is set from outside through the setters near the end of the class and is
   * reset to off with empty name and value by the Close Connection action.
   */
  boolean                              isFilteringSet         = false;
  String                               m_filterValue = "";
  String                               m_filterName  = "";
  /**
   * Set to true by launchWorksheet when a worksheet is actually launched and by
   * setWorksheetLaunched; closeWorksheet does not clear it.
   */
  boolean                              m_worksheetSelected = false;
  /**
   * Shared across the class rather than per frame; selectionChanged clears it each time it
   * installs a property viewer on the right side.
   */
  public static boolean                   m_refreshPanelSemaphore;
  public boolean    m_expandFlag = false;
  
  /**
   * Returns null when no worksheet is open; singleTonBasedLocking uses exactly this null test to
   * decide whether a new worksheet may be launched.
   */
  public WKSMgr getWorksheet() {
    return m_worksheet;
  }
  
  public void setWorksheet(WKSMgr worksheet) {        
    m_worksheet = worksheet;
  }
  
  WKSMgr                               m_worksheet = null; //if a worksheet has been launched, it will not be null
  ServerSocket                         m_worksheetSock = null;
  /**
   * The details the frame was created with; null means standalone mode. openConnection uses them
   * once without showing the connection dialog, and launchWorksheet copies their user, password
   * and service.
   */
  ConnectionDetails                    conndetails  = null; 
  /** Set once openConnection has connected with conndetails, which it does only once. */
  private boolean                      m_startDetailsUsed = false;
  int attachmentMode = -1;
  /**
   * Maps a WorkspaceDO to an Integer attachment mode, keyed by the object itself; the name
   * arguments of the accessors below are not used for the lookup. Emptied whenever a connection is
   * closed, the frame is reset or the application exits.
   */
  HashtableObject      attachmentList = new HashtableObject();
  /**
   * Maps a WorkspaceDO to a source tag: "OC" for workspaces found behind catalog cubes, "MN" for
   * every other listed workspace, as assigned in updateWorkspaceSourceInfo.
   */
  HashtableObject      workspaceSource = new HashtableObject();
  /**
   * Qualified "OWNER.NAME" strings of cubes seen in the catalog that have not been matched to an
   * analytic workspace cube; updateCacheForAWCubes moves matched names from here into the next
   * list, so a name sits in at most one of the two after each update.
   */
  Vector cubesInOlapCatalog = new Vector();
  Vector cubesInOlapCatalogCreatedFromAW = new Vector();
  
  /**
   * The initial values select the modeler view; with modelView true, getActiveNavigator returns
   * the modeler navigator from the start.
   */
  boolean                              modelView     = true;
  boolean                              objectView                         = false;
  /**
   * Set to true just before a navigator refresh during view switches and restores, so that code
   * reading getActivelyRestoringTree can tell a restore from an ordinary refresh.
   */
  boolean   m_activelyRestoringTree             = false;  

  /**
   * A proportion, not pixels: passed to setDividerLocation(double) it puts the divider at 30% of
   * the split pane's width, e.g. 300 pixels of a 1000-pixel pane.
   */
  private double dividerLocation = 0.3;
  private static final String APP_ICON_FILENAME = "appIcon.gif";
  private static final String ICON_FILENAME     = "database.gif";
  
  public void setWorksheetSocket(ServerSocket worksheetsock) {
    m_worksheetSock = worksheetsock;
  }
  
  /**
   * Marks a workspace as having updates pending. The qualified name is built as owner, dot, name,
   * e.g. "SALES" and "PLANNING" give "SALES.PLANNING"; this string identifies the workspace to the
   * attachment manager.
   */
  public void markWorkspaceAsDirty(WorkspaceDO wkdo) {
    
    StringBuffer qualifiedWkspName = new StringBuffer(wkdo.getOwner());
    qualifiedWkspName.append(".");
    qualifiedWkspName.append(wkdo.getName());
    
    // -1 means no mode is recorded yet, so the workspace is first recorded in mode 1.
    if (-1 == AwAttachmentManager.getInstance().getAttachmentMode(wkdo, qualifiedWkspName.toString()))  {
      AwAttachmentManager.getInstance().setAttachmentMode(wkdo, qualifiedWkspName.toString(), 1);
    }
    
    // The mode is read again so that the step above counts; a workspace recorded in mode 0 or 2 is
    // left unmarked, and only mode 1 is flagged dirty.
    if (1 ==  AwAttachmentManager.getInstance().getAttachmentMode(wkdo, qualifiedWkspName.toString())) {
      AwAttachmentManager.getInstance().setWorkspaceToDirty(wkdo, qualifiedWkspName.toString(), 1); 
    }
    // Refreshes the enabling of the Update, Rollback and Update All controls to match the new
    // dirty state.
    reflectUpdatesPending();
  }

  /**
   * Disposes the worksheet window and clears the field, which lets singleTonBasedLocking permit a
   * new launch, then removes the worksheet lock file.
   */
  public void closeWorksheet() {
    
    if (m_worksheet != null) {
      m_worksheet.getFrame().dispose();
      m_worksheet = null;
    }
    
    try {
      System.out.println("Closing Worksheet");
    	// The lock file name is relative, so it resolves against the process's working directory;
    	// any failure to delete it is swallowed.
    	File file = new File(WKS_FILE_LOCK_NAME);
        if (file.exists()) {
        	file.delete();
        }
    } catch (Exception e) {
    	
    }
  }
  
  /**
   * Turns the worksheet and plugin items off once the current selection's navigator event has been
   * fired again; the View navigator items stay enabled because showMenuItemsEnabled sets them to
   * true whatever the flag.
   */
  public void disableMenus() {    
  	BaseNode node = getNavigator().getSelectedNode();
  	if (node != null)  getNavigator().fireNavigatorEvent(node);
  	showMenuItemsEnabled(false);
  	showPluginMenuItemsEnabled(false);
  }
  
  /**
   * Hands out the frame's own table, so changes made by the caller change the cache used here.
   */
  public Hashtable getWorkspaceSource() {
    return workspaceSource;
  }
  
  public Hashtable getAttachmentList() {
    return attachmentList;    
  }
  
  /**
   * Copies the keys of the attachment table into a new Vector; as filled by setAttachmentMode
   * these keys are WorkspaceDO objects, and the order follows the Hashtable's enumeration, which
   * is unspecified.
   */
  public Vector getAttachmentListAWNameVector() {
    
    Enumeration attachementListEnumeration = attachmentList.keys();
    Vector attachmentListVector = new Vector();
    
    while (attachementListEnumeration.hasMoreElements()) {
      attachmentListVector.add(attachementListEnumeration.nextElement()); 
    }
    
    return attachmentListVector;
  }
  
  /**
   * Qualifies each cube name with the given owner, not the cube's own owner: owner "SALES" and
   * cube "UNITS" give "SALES.UNITS". The database is queried only when at least one qualified name
   * is in neither cache; otherwise the caches are left as they are.
   */
  public void updateCubeSourceInfo(Connection conn, Vector cubes, String owner) {
       
    //take only the qualified names
    Vector cubeNames = new Vector();
    int size = cubes.size();
    StringBuffer prefix = new StringBuffer(owner);
    
    // Each element must be a CubeDO; any other element type makes the cast fail with
    // ClassCastException.
    for (int i= 0;i<size;i++) {
       CubeDO cubedo = (CubeDO) cubes.get(i);
       String cname = cubedo.getName();
       StringBuffer cqname = new StringBuffer(prefix.toString());
       cqname.append(".");
       cqname.append(cname);
       cubeNames.add(cqname.toString());
    }
       
    // Fast path: when every name is already cached in either list, no query is run.
    if (!this.checkIfContentsOfNewVectorMatchCache(cubeNames)) {
      // New names go into the catalog-only list first, and updateCacheForAWCubes then moves those
      // backed by a workspace cube into the other list.
      updateCacheWithNewVector(cubeNames);
      updateCacheForAWCubes(conn,cubeNames);
    }
  }
  
  /**
   * True only when the qualified name is in the catalog-only list; a name moved to the
   * workspace-backed list, or one never cached, gives false.
   */
  public boolean ifARelationalCube(String cubename,String owner) {
    StringBuffer sb = new StringBuffer(owner);
    sb.append(".");
    sb.append(cubename);
    
    if (cubesInOlapCatalog.contains(sb.toString())) return true;
    return false;
  }
  
  /**
   * Returns false at the first name found in neither list; an empty vector returns true, so an
   * empty cube list never triggers a query.
   */
  private boolean checkIfContentsOfNewVectorMatchCache(Vector newData) {
    int size = newData.size();
    for (int i=0;i<size;i++) {
      if (cubesInOlapCatalog.contains(newData.get(i))||cubesInOlapCatalogCreatedFromAW.contains(newData.get(i))) {
      } else {
        return false;
      }  
    }
    
    return true;
  }
  
  /**
   * Appends each name not already present, so repeated calls with overlapping vectors leave one
   * copy of each name.
   */
  public void updateCacheWithNewVector(Vector newData) {
    int size = newData.size();
    for (int i=0;i<size;i++) {
      if (!(cubesInOlapCatalog.contains(newData.get(i)))) {
        cubesInOlapCatalog.add(newData.get(i));
      }
    }
  }
  
  /**
   * Runs the workspace cube query and, for every returned name that is in the catalog-only list,
   * records it in the workspace-backed list and removes it from the catalog-only list.
   */
  public void updateCacheForAWCubes(Connection conn, Vector newCubes) {
    //now find all AW Cubes in the Database for the current criteria
    Vector cubesInAW = generateCubesInAW(conn);
    
    //compare cubesInOlapCatalog to cubesInAW
    //if a cube in cubesinolapcatalog matches a cube in
    //cubesInAW remove that from cubesInOlapCatalog and add to
    // cubesInOlapCatalogCreatedFromAW
    
    int size = cubesInAW.size();
    
    for (int i=0;i<size;i++) {
      if (cubesInOlapCatalog.contains(cubesInAW.get(i))) {
        // The contains check keeps the workspace-backed list free of duplicates when the same cube
        // is seen on a later refresh.
        if (!cubesInOlapCatalogCreatedFromAW.contains(cubesInAW.get(i)))  cubesInOlapCatalogCreatedFromAW.add(cubesInAW.get(i));
        // Vector.remove(Object) removes only the first equal element; because names are added only
        // when absent, that is the only copy.
        cubesInOlapCatalog.remove(cubesInAW.get(i));
      }  
    }
  }
  
  
  /**
   * Returns "OWNER.LOGICALNAME" strings for workspace cubes whose logical name matches a catalog
   * cube of the same owner. On SQLException the error is logged and the names read so far are
   * returned, possibly none.
   */
  public Vector generateCubesInAW(Connection conn) {
    Vector cubesInAW = new Vector();
    SQLParam sqlParam = null;
    // The join keeps only rows where the catalog cube's owner and name equal the workspace cube's
    // owner and logical name.
    StringBuffer awqry = new StringBuffer("select owner, aw_logical_name from all_olap2_aw_cubes aw, all_olap2_cubes oc where oc.owner = aw.aw_owner and oc.cube_name = aw.aw_logical_name");
    
    try {
     sqlParam = SQLWrapper.execute(conn, awqry.toString());
      OracleResultSet awrslt = sqlParam.getResultSet();
      while (awrslt.next()) {
        String awowner = awrslt.getString(1);
        String awlgname = awrslt.getString(2);
        StringBuffer cqn = new StringBuffer(awowner);
        cqn.append(".");
        cqn.append(awlgname);
        cubesInAW.add(cqn.toString());
        
      }
    } catch (SQLException e) {
      Logger.logError("AwmFrame.generateCubesInAW", e);
      e.fillInStackTrace();
    } finally {
      // The result set is closed in finally so it is released on both the normal path and the
      // error path.
      if (sqlParam != null) {
        sqlParam.closeResultSet();
      }
    }
    
    return cubesInAW;
  }
  
  //brand the workspace as coming from the OlapCatalog 
  public void updateWorkspaceSourceInfo(DatabaseDO db, Connection conn, Vector workspaces) {
    
    // Tags workspaces found in the catalog query as "OC" first; the loop below then tags only the
    // ones still without an entry.
    generateHashTable(db, conn, workspaces);
    
    //assume that all workspaces which are not present in the table are manually created 
    
    for (int i=0;i<workspaces.size();i++) {
      
      // The lookup goes by the WorkspaceDO key; the name passed alongside is not consulted.
      WorkspaceDO wsdo = (WorkspaceDO)workspaces.elementAt(i);
      String name = ((WorkspaceDO)workspaces.elementAt(i)).getName();
      Object val = getWorkspaceSource(wsdo ,name);
      
      // Only workspaces still without a tag get "MN", so an "OC" tag set earlier by
      // generateHashTable or by the create wizard is kept.
      if (val == null) {
        setWorkspaceSource(wsdo, name,  "MN");
      }
    }
  }
  
  //generate a hashtable of the workspace sources.  the hashtable is
  //only regenerated if one of the workspaces is not yet in it
  private void generateHashTable(DatabaseDO db, Connection conn, Vector workspaces) {
    // Collects the names of the listed workspaces to test against the keys currently in
    // workspaceSource.
    Vector lookUpVector = new Vector();
    int size = workspaces.size();
    for (int i=0;i<size;i++) {
      WorkspaceDO wsdo = (WorkspaceDO) workspaces.get(i);
      lookUpVector.add(wsdo.getName());
    }
    Vector existingWorkspaces = new Vector();
    Enumeration hash = workspaceSource.keys();
    
    while (hash.hasMoreElements()) {
      existingWorkspaces.add(hash.nextElement());
    }
    
    //check if hash needs to be regenerated
    boolean doesNotNeedUpdate = true;
    // Any name not found among the existing keys sets the flag and stops the scan; one miss is
    // enough to rerun the query.
    size = lookUpVector.size();
    for (int i=0;i<size;i++) {
      if (!existingWorkspaces.contains(lookUpVector.get(i)))  {  
        doesNotNeedUpdate = false; 
        break;
      }
    }
    
    if (doesNotNeedUpdate == false) {
      //query allolap2catalog for workspace names
      SQLParam param = null;
      // DISTINCT returns each workspace name once even when several cubes live in the same
      // workspace.
      StringBuffer awname = new StringBuffer("select DISTINCT(AW_NAME) from all_olap2_aw_cubes");
      
      try {
        param = SQLWrapper.execute(conn, awname.toString());
        OracleResultSet rslt = param.getResultSet();
        
        while(rslt.next()) {
            //create WSDO
            WorkspaceDO wsdo = new WorkspaceDO();
            // The key for each row is a new WorkspaceDO carrying only the name read from the
            // result set, tagged "OC".
            wsdo.setName(rslt.getString(1));
            setWorkspaceSource(wsdo, rslt.getString(1), "OC");
        }
        
      } catch (SQLException e) {
        e.fillInStackTrace();
        Logger.logError("AwmFrame.generateHashTable", e);
      } finally {
        if (param != null) {
          param.closeResultSet();
        }
      }
      
    }
  }
  
  private boolean checkIfCreatedFromOlapCatalog(Connection conn, String workspaceName) {
    SQLParam param = null;
    // Builds a query for cubes whose workspace name equals the argument; any row at all counts as
    // created from the catalog, no rows or a SQLException give false.
    StringBuffer awname = new StringBuffer("select DISTINCT(SOURCE_NAME)  from all_olap2_aw_cubes where AW_NAME='");
    // quotes in the name are doubled so it stays a single SQL literal
    awname.append(workspaceName == null ? null : workspaceName.replace("'", "''"));
    // A null name goes through the quoting step as null and is appended as the text null, so the
    // query then looks for a workspace literally named that.
    awname.append("'");
    
    try {
      param = SQLWrapper.execute(conn, awname.toString());
      OracleResultSet rslt = param.getResultSet();
      // Only the first row matters; the answer is true as soon as one row exists.
      if (rslt.next()) {
        return true;
      } else {
        return false;
      }
    } catch (SQLException e) {
        Logger.logError("AwmFrame.checkIfCreatedFromOlapCatalog", e);
        e.fillInStackTrace();
        return false;
    } finally {
      if (param != null) {
        param.closeResultSet();
      }
    }
  }
  
  /**
   * Keyed by the WorkspaceDO only; returns null when the workspace has no source tag.
   */
  public Object getWorkspaceSource(WorkspaceDO wsdo, String workspaceName) {
    return workspaceSource.get(wsdo);
  }
  
  public void setWorkspaceSource(WorkspaceDO wsdo,String workspaceName, String source) {
    workspaceSource.put(wsdo, source);
  }
  
  /**
   * Returns -1 when no mode is recorded. Elsewhere in this class 0 is treated as read-only and
   * blocks the refresh and modify wizards, 1 as read-write, and 2 maps to "rwx" in the
   * standard-form command.
   */
  public int getAttachmentMode(WorkspaceDO wsdo, String workspaceName) {
    Integer attachMode = (Integer)attachmentList.get(wsdo);
    if (attachMode!=null) {
      return attachMode.intValue();
    }
    return -1;
  }
  
  /**
   * Replaces any earlier mode for the same WorkspaceDO key.
   */
  public void setAttachmentMode(WorkspaceDO wsdo, String workspaceName, int mode) {
    Integer attachMode = new Integer(mode);
    attachmentList.put(wsdo, attachMode);
  }
  
  public void deleteAttachment(WorkspaceDO wsdo, String workspaceName) {    
      attachmentList.remove(wsdo);    
  }
    
  /**
   * Returns the details the frame was created with, or null when it was created standalone.
   */
  public ConnectionDetails getConnectionDetails2() {
    return conndetails;
  }
  
  /**
   * Adds a database entry through a create dialog: a blank DatabaseDO is edited in a property
   * viewer from the factory, and when the dialog is confirmed the navigator reloads its DatabaseDO
   * nodes. The dialog is disposed and the tree root expanded whether or not it was confirmed.
   */
  public void showAddDatabaseToTree() {
    ConnectionManager.getInstance().getDatabaseServiceList();
    boolean isUserCreatable = false;
    
    DatabaseDO dataObject = new DatabaseDO();
    PropertyViewer dataObjectDialog = PropertyViewerFactory.getInstance()
                                      .create(dataObject.getClass(), 1);

    // The last argument tells the host dialog the object is not user-creatable; the viewer, dialog
    // and object are copied into finals so the window listener below can reach them.
    final CreateDialogHost dialog = new CreateDialogHost(AwmFrame.getInstance(), dataObjectDialog ,isUserCreatable);
    final PropertyViewer dataObjectDialog2 = dataObjectDialog;
    final DataObject data_Object = dataObject;
    
    dialog.addWindowListener(new WindowAdapter() {
    
        // The viewer is initialised with the blank object and the title set only once the window
        // has opened, not before runDialog is called.
        public void windowOpened(WindowEvent event) {
          dataObjectDialog2.initialise(data_Object);
          dialog.setTitle(ResourceUtils.getString("MODELER.DATABASE.ADD.TO.TREE"));
        }
      });
    
    // A confirmed dialog reloads DatabaseDO nodes in the active navigator and gives it the focus.
    if (dialog.runDialog()) {
    	AwmFrame.getInstance().getNavigator().refreshDataObjects(dataObject.getClass(), null);
    	AwmFrame.getInstance().getNavigator().grabFocus();
      
    }
    dialog.dispose();
    
    // The root of the active navigator is expanded after the dialog closes, confirmed or not.
    Navigator nav = getActiveNavigator();    
    nav.getRoot().setExpanded(true);
          
  }
  
  /**
   * Lazily creates the standalone frame, passing null details. The second null check inside the
   * lock stops two threads from both constructing a frame, and the volatile field makes the
   * finished instance visible to threads that skip the lock.
   */
  public static AwmFrame getInstance() {
    if (s_instance == null) {
      synchronized (AwmFrame.class) {
        if (s_instance == null) {
          s_instance = new AwmFrame((ConnectionDetails)null);
        }
      }
    }
    
    return s_instance;
  }

  /**
   * The details are used only when no frame exists yet; if one was already built, the argument is
   * ignored and the existing frame returned.
   */
  public static AwmFrame getInstance(ConnectionDetails cd) {
    if (s_instance == null) {
      synchronized (AwmFrame.class) {
        if (s_instance == null) {
          s_instance = new AwmFrame(cd);
        }
      }
    }

    return s_instance;
  }

  /**
   * The lookup uses the exact runtime class, so a subclass of a registered class finds no viewer
   * and gets null; a null argument throws NullPointerException.
   */
  public PropertyViewer getPropertyViewer(DataObject dataobject) {
    return (PropertyViewer)m_propertyViewers.get(dataobject.getClass());
  }

  public PropertyViewer getPropertyViewerDirect(Class dataObjectClass) {
    return (PropertyViewer)m_propertyViewers.get(dataObjectClass);
  }

  /**
   * The viewer currently installed on the right side; null after refreshFrame or closeConnection,
   * or when the selection has no registered viewer.
   */
  public PropertyViewer getPropertyViewer() {
    return propertyViewer;
  }

  /**
   * Hides and disposes the frame, drops the singleton and disconnects the connection manager; the
   * next getInstance builds a new frame.
   */
  public static void freeInstance() {
    if (s_instance != null) {
      synchronized (AwmFrame.class) {
        if (s_instance != null) {
          s_instance.setVisible(false);
          s_instance.dispose();
          s_instance = null;
          ConnectionManager.getInstance().disconnect();
        }
      }
    }
  }

  /**
   * Synchronized on the class, the same monitor getInstance and freeInstance lock while changing
   * the field.
   */
  public static synchronized boolean instanceExists() {
    return s_instance != null;
  }

  /**
   * Public access to the navigator chosen by the view flags.
   */
  public Navigator getNavigator() {
    return getActiveNavigator();
  }

  /**
   * Refreshes each navigator whose View menu item is not the selected one and which has been
   * created, first marking the given database node for expansion when ddo is not null; the catalog
   * navigator is considered only while its menu item is visible.
   */
  public void refreshAllNavigatorsForConnect(DatabaseDO ddo, boolean navigator_show_database_flag) {
      
      if (!menuViewWorkspaceNavigator.isSelected()) if (objectView_Navigator != null) {
        
        if (ddo != null) objectView_Navigator.setExpandForNode(ddo, navigator_show_database_flag);
        objectView_Navigator.refreshTree();
        
    }
      
    if (menuViewOlapCatalogNavigator.isVisible())
    if (!menuViewOlapCatalogNavigator.isSelected()) if (catalogView_Navigator != null) {
        
        if (ddo != null) catalogView_Navigator.setExpandForNode(ddo, navigator_show_database_flag);
        catalogView_Navigator.refreshTree();
        
    }
              
    if (!menuViewModelerNavigator.isSelected()) if (modelView_Navigator!=null) {
        
        if (ddo != null) modelView_Navigator.setExpandForNode(ddo, navigator_show_database_flag);
        modelView_Navigator.refreshTree();
        
    }
    
  }
  
  /**
   * Blocks or unblocks user input on the event thread and waits for it to finish. With true, the
   * glass pane is shown with a mouse listener, busy cursors are set and key events are soaked up;
   * false undoes each step, so calls are expected in true and false pairs.
   */
  public void freezeInput(final boolean value) {
    MiscUtils.invokeInEventThreadAndWait(new Runnable() {
        public void run() {
          if (value) {
            // A visible glass pane with a mouse listener receives the mouse events meant for
            // components beneath it, so the empty adapter is what swallows clicks while frozen.
            getGlassPane().addMouseListener(m_mouseAdapter);
            getGlassPane().setVisible(true);
            MiscUtils.setBusyCursor(getGlassPane());
            MiscUtils.setBusyCursor(AwmFrame.this);
            m_keyPressSponge.soakUpKeyEvents(AwmFrame.this,true);
          } else {
            getGlassPane().removeMouseListener(m_mouseAdapter);
            getGlassPane().setVisible(false);
            MiscUtils.setDefaultCursor(getGlassPane());
            MiscUtils.setDefaultCursor(AwmFrame.this);
            m_keyPressSponge.soakUpKeyEvents(AwmFrame.this,false);
          }
        }
      });
  }

  /**
   * Sets the status text on the event thread and waits; null leaves the current text unchanged,
   * which is how the connection and reset paths call it.
   */
  public void updateStatusBar(final String text) {
    MiscUtils.invokeInEventThreadAndWait(new Runnable() {
        public void run() {
          if (text != null ) {
            statusBar.setText(text);
          }
        }
      });
  }

  /**
   * Runs the EIF import dialog after the active navigator confirms that outstanding changes may be
   * lost; when an AW node is selected, its workspace is preselected in the dialog.
   */
  public void showEifImportDialog() {

    Navigator nav = getActiveNavigator();
    // If the user declines to lose outstanding changes, nothing else happens.
    if (nav.confirmLoseOutstandingChanges(null)) {

  		BaseNode node = nav.getSelectedNode();
  		WorkspaceDO ws = null;
  		if (node != null && node instanceof AwNode)
  		  ws = ((AwNode)node).getWorkspaceDO();
  	  
    ImportDialog importDlg = new ImportDialog(this,ws);
    importDlg.runDialog();
    // A completed import flushes the metadata cache of an 11g database and refreshes the tree; a
    // cancelled one changes nothing before the dialog is disposed.
    boolean importOccurred = importDlg.importOccurred();
    // as the workspace folder's EIF import does, an 11g database's metadata is read again
    if (importOccurred && node != null && node.getDatabaseDO() != null && node.getDatabaseDO().isMode11g())
      node.getDatabaseDO().flushMetadataCache();
    if (importOccurred) nav.refreshTree();
    importDlg.dispose();
    }    
  }
  
  /**
   * Enables the selected workspace for standard form. After the user confirms, it runs a DML
   * command built from the workspace name and its attachment mode, gathers the output and two
   * error texts, and shows them in a ValidateDialog.
   */
  public void showEnableStandardFormDialog() {   
    int origMode = -1;
    Navigator nav = getActiveNavigator();
    if (nav.confirmLoseOutstandingChanges(null)) {

  		BaseNode node = nav.getSelectedNode();
  		WorkspaceDO ws = null;
  		if (node != null && node instanceof AwNode)
  		  ws = ((AwNode)node).getWorkspaceDO();
      
      // A result of 1 from the confirmation ends the method before anything runs.
      int confirm = MiscUtils.showConfirmMessage(ResourceUtils.getString("ENABLE_FOR_STANDARD_FORM_MESSAGE"),
                                                 ResourceUtils.getString("ENABLE_FOR_STANDARD_FORM_TITLE"));    
     
      if (confirm==1) return;
      
      // The workspace is taken from the selected AW node; the name is built as owner, dot, name.
      try {
        String wsname = ws.getOwner() + "." + ws.getName();
        String mode = "rw";
        // Maps the recorded attachment mode to the mode string passed to the DML: no mode or mode
        // 1 give "rw", mode 0 gives "ro", mode 2 gives "rwx". origMode keeps the recorded value so
        // the method can tell later whether a mode must be set.
        int wsmode = AwAttachmentManager.getInstance().getAttachmentMode(ws, ws.getQualifiedName());
        switch(wsmode) {
           case -1:
                mode = "rw";
                origMode = -1;
           break;
           case 0: //same as READONLY mode
                mode = "ro";  
                origMode = 0;
           break;
           case 1:
                mode = "rw";
                origMode = 1;
           break;
           case 2:
                mode = "rwx";
                origMode = 2;
           break;
       }
        
        // The escaped quotes are plain single quotes, so owner "SALES", workspace "PLANNING" and
        // mode "rw" give show create_db_stdform('SALES.PLANNING','rw').
        String stdformCMD = "show create_db_stdform(\'" + wsname + "\'" + ",\'" + mode + "\'" + ")";
        String output = AwUtils.executeDMLGetOutput(ws.getConnection(), stdformCMD);
        
        // Each error text is read in its own try, so a failure reading one does not lose the
        // command output or the other text.
        try {
          String err1 = AwUtils.executeDMLGetOutput(ws.getConnection(), "show ___err.text"); 
          output = output + err1;
        } catch (SQLException e) {
          
        }
        
        try {
          String err2 = AwUtils.executeDMLGetOutput(ws.getConnection(), "show ___XML_ERRORTEXT");   
          output = output + err2;
        } catch (SQLException e)  {
          
        }
       
        //show output in ValidateDialog
        String enableTitle =  ResourceUtils.getString("ENABLE_FOR_STANDARD_FORM_OUTPUT_TITLE"); 
        // The combined command output and error texts are shown in a ValidateDialog.
        ValidateDialog f = new ValidateDialog(this, enableTitle, output);
        f.show();
        
        //if the workspace had no attachment mode, record it as mode 1
        if (origMode == -1) {
          AwAttachmentManager.getInstance().setAttachmentMode(ws,ws.getQualifiedName(),1);
        }
        // The transaction is ended after the dialog is shown.
        ws.endTransaction();
        
      } catch (SQLException s) {
        // A SQLException from the command or its output is logged and shown to the user as an
        // error message.
        Logger.logError("AwFrame.showEnableStandardFormDialog", s);
        MiscUtils.showError(ResourceUtils.getString("ERROR_ENABLE_STANDARD_FORM"), s);
      }
    }
  }
  
  /**
   * Runs the EIF export dialog in the same way as the import: confirmation first, the selected AW
   * node's workspace preselected, and a tree refresh only when an export took place.
   */
  public void showEifExportDialog() {

    Navigator nav = getActiveNavigator();
    if (nav.confirmLoseOutstandingChanges(null)) {

    //  if it is one of the Aw Node, fill in the workspacedo
  		BaseNode node = nav.getSelectedNode();
  		WorkspaceDO ws = null;
  		if (node != null && node instanceof AwNode)
  		  ws = ((AwNode)node).getWorkspaceDO();  		
  		
    ExportDialog exportDlg = new ExportDialog(this,ws);
    exportDlg.runDialog();
    boolean exportOccurred = exportDlg.exportOccurred();
    if (exportOccurred) nav.refreshTree();
      exportDlg.dispose();
    } 
  }  

  /**
   * Shows the preferences dialog at the given tab, with the properties to filter, once outstanding
   * changes may be lost.
   */
  public void showPreferencesDialog(int defaultTabIndex, boolean poltFilter,
                                    boolean resetFilter, Vector filteredProperties) {

    if (getActiveNavigator().confirmLoseOutstandingChanges(null)) {
     PreferencesDialog2.Show(this, defaultTabIndex, filteredProperties);
    }
  }  

  /**
   * Reruns the create wizard against the workspace of the selected workspace node. Nothing happens
   * when the selection is not an AWorkspaceNode; a workspace recorded in mode 0 gets a message
   * instead of the wizard.
   */
  public void showAwModifyWizard(DataObject parent) {
    Navigator nav = getActiveNavigator();
    BaseNode node = nav.getSelectedNode();
    WorkspaceDO wsdo = null;
    if (node!=null && node instanceof AWorkspaceNode) {          
          wsdo = ((AwNode)node).getWorkspaceDO();
    }
    if (wsdo == null) {
       return;
    }
    
    StringBuffer wkspName = new StringBuffer(wsdo.getOwner());
        wkspName.append(".");
        wkspName.append(wsdo.getName());
    
    // Mode 0 is the read-only case, which this wizard refuses.
    if (getAttachmentMode(wsdo, wkspName.toString()) == 0) {
      MiscUtils.showMessage(ResourceUtils.getString("IMPORT_WIZARD.ERROR.CANNOT_RERESH_AW_ALREADY_ATTACHED_RO"), null);
    } else {
      // Passing the WorkspaceDO makes showAwCreateWizard build the named variant of the wizard and
      // treat the run as coming from a workspace.
      showAwCreateWizard(wsdo);
      nav.refreshTree();
    }
        
  }  

  /**
   * Runs the import wizard and records the outcome. Only a finished, successful run with runNow
   * set changes anything: an existing workspace is reloaded and recorded in mode 1, a new one that
   * now exists is recorded in mode 1 and, when not started from a workspace, tagged "OC".
   */
  public void showAwCreateWizard(DataObject parent) {

    try {
      Navigator nav = getActiveNavigator();
      if (nav.confirmLoseOutstandingChanges(null)) {
        ImportWizard wizard = null;
        // The default wizard is replaced when the parent is a WorkspaceDO, so that case gets the
        // constructor that takes a display name.
        wizard = new ImportWizard(parent);
        String name = ResourceUtils.getString("IMPORT_WIZARD.NAME.ADD");

        if (parent instanceof WorkspaceDO) {
          wizard = new ImportWizard(parent, name);
        }

        // True when the user finished the wizard rather than cancelling it.
        boolean canFinish = wizard.showInDialog(this);
        
        wizard.getSaveAWCreateScripts();
        // runNow tells whether the wizard's scripts ran now; only then is the workspace state
        // recorded.
        boolean runNow = wizard.getRunAWCreateNow();
        boolean fromWS = false;
        
        if (parent instanceof WorkspaceDO) {
          fromWS = true;
        }
        
        if (canFinish) {
          if (wizard.importSucceeded()) {
            // Existing workspace: its objects are reloaded, it is recorded in mode 1 and the tree
            // is refreshed.
            if (wizard.workspaceExisted()) {
              //workspace already existing - refresh only, if runNow is true            
              if (runNow) {
                
                nav.refreshDataObjects(WorkspaceDO.class, null);
                //set the attachment mode
                WorkspaceDO ws = wizard.getWorkspaceDO();
                StringBuffer wkspName = new StringBuffer(ws.getOwner());
                    wkspName.append(".");
                    wkspName.append(ws.getName());
                   
                AwAttachmentManager.getInstance().setAttachmentMode(ws, wkspName.toString(),1);                
                nav.refreshTree();                
              }              
            } else { 
              // New workspace: the state is recorded only when the workspace actually exists after
              // the run.
              if (runNow) {
                  WorkspaceDO ws = wizard.getWorkspaceDO();
                  if (ws.exists()) {
                    
                      // A workspace created without a parent workspace is tagged as coming from
                      // the catalog.
                      if (fromWS == false)  getInstance().setWorkspaceSource(ws, ws.getName(), "OC");            
                      //set the attachment mode
                      StringBuffer wkspName = new StringBuffer(ws.getOwner());
                                   wkspName.append(".");
                                   wkspName.append(ws.getName());
                      AwAttachmentManager.getInstance().setAttachmentMode(ws, wkspName.toString(), 1);
                      nav.refreshTree();                      
                    }
              }
            }
          }
        }       
        
        }
    } catch (Exception e) {
      // Any exception in the wizard flow is logged and printed; no message is shown to the user.
      Logger.logError("AwmFrame.showAwCreateWizard", e);
      e.printStackTrace();
    }
  }

  /**
   * Opens the custom measure dialog for the cube once outstanding changes may be lost.
   */
  public void showCustomMeasureDialog(WorkspaceDO wsdo, AwCubeDO cube) {

    if (getActiveNavigator().confirmLoseOutstandingChanges(null)) {
      new CustomMeasDialog(this,wsdo,cube).show();
      }
  }

  /**
   * Opens the aggregation plan wizard for a cube, but first counts the measures the cube owns in
   * the workspace; a count of zero shows a message and stops.
   */
  public void showAggPlanWizard(WorkspaceDO wsdo, AwCubeDO cube) {

    // Check if the context node has updates which must be cancelled.
    if (getActiveNavigator().confirmLoseOutstandingChanges(null)) {
      try {
        // Count the measures owned by the cube in the workspace
        Connection conn = wsdo.getConnection();
        String wsOwner = wsdo.getOwner();
        String wsName = wsdo.getName();
        String Owner = cube.getOwner();
        String name = cube.getName();

        int measureCnt = CubeBO.getCountOfMeasuresOwnedByCubeInWorkspace(conn,
         wsOwner, wsName, Owner, name);

        // Zero measures mean there is nothing to plan, so the wizard is not opened.
        if (measureCnt == 0) {
          MiscUtils.showMessage(ResourceUtils.getString("APP.ERROR.CUBE_HAS_NO_MEASURES"), null);
          return;
        }
      } catch (Exception e) {}

      // Any exception while counting is ignored and the wizard opens anyway.
      new AggPlanWizard(wsdo,cube).showInDialog(this);

    }
  }  
  
  /**
   * Validates a catalog cube with a wait cursor showing. On success a message naming the cube's
   * full name is shown and the text returned by validate is not displayed.
   */
  public void validateCube(CubeDO cube) {
     setCursor(new Cursor(Cursor.WAIT_CURSOR));
     String ret = "";
     // validate runs against the cube's own connection, owner and name.
     try {
       ret = oracle.olap.awm.businessobject.olapcatalog.CubeBO.validate(cube.getConnection(), cube.getOwner(),cube.getName());     
     } catch (SQLException e) {
       // On SQLException the error is logged, the cursor reset, and a ValidateDialog titled with
       // the cube's full name is shown in place of the success message.
       Logger.logError("AwmFrame.validateCube", e);
       String title = MessageFormat.format(ResourceUtils.getString("VALIDATE_DIALOG.NAME"), cube.fullName());
       ValidateDialog dialog = new ValidateDialog(this, title, ret);
       setCursor(Cursor.getDefaultCursor());
       dialog.show();
       return;
     }
     
     // The cursor is reset on both paths before any dialog appears.
     setCursor(Cursor.getDefaultCursor());
     MiscUtils.showMessage(MessageFormat.format(ResourceUtils.getString("VALIDATE_OBJECT_MESSAGE"), cube.fullName()), "Valid");     
  }
  
  /**
   * Validates a catalog dimension in the same way as validateCube: wait cursor, validate call, a
   * ValidateDialog on SQLException, a success message otherwise.
   */
  public void validateDimension(DimensionDO dim) {
     
     setCursor(new Cursor(Cursor.WAIT_CURSOR));
     
     String ret = "";     
     try {
       ret = DimensionBO.validate(dim.getConnection(), dim.getOwner(), dim.getName());
     } catch (SQLException e) {
       Logger.logError("AwmFrame.validateDimension", e);
       String title = MessageFormat.format(ResourceUtils.getString("VALIDATE_DIALOG.NAME"), dim.fullName());
       ValidateDialog dialog = new ValidateDialog(this, title, ret);
       setCursor(Cursor.getDefaultCursor());
       dialog.show();
       return;
     }
     
     setCursor(Cursor.getDefaultCursor());
     MiscUtils.showMessage(MessageFormat.format(ResourceUtils.getString("VALIDATE_OBJECT_MESSAGE"), dim.fullName()), "Valid");
  }  
  
  /**
   * Opens the materialized view wizard for the cube once outstanding changes may be lost.
   */
  public void showMviewCreateWizard(CubeDO cube) {    
   if (getActiveNavigator().confirmLoseOutstandingChanges(null)) {
    new MViewWizard(cube).showInDialog(this);
   }
  }  

  /**
   * Edits an existing aggregation plan; when the wizard reports it saved, the workspace is marked
   * dirty so the Update controls turn on.
   */
  public void showAggPlanEditWizard(WorkspaceDO workspace, AwCubeDO awCube,
                                    AggPlanDO aggplan) {

    if (getActiveNavigator().confirmLoseOutstandingChanges(null)) {
      boolean saved = new AggPlanWizard(workspace,awCube,aggplan).showInDialog(this);
      if (saved) {
        // Show workspace update pending.
        markWorkspaceAsDirty(workspace);
      }
    }
  }

  /**
   * Opens the aggregation deploy wizard for the cube and object once outstanding changes may be
   * lost.
   */
  public void showAggDeployWizard(WorkspaceDO workspace, AwCubeDO awCube,
                                  DataObject editObject) {

    if (getActiveNavigator().confirmLoseOutstandingChanges(null)) {
      new AggDeployWizard(workspace, awCube, editObject).showInDialog(this);
    }
  }

  /**
   * Shows an aggregation plan read-only; a SQLException from building the dialog is reported to
   * the user instead.
   */
  public void showAggPlanViewDialog(WorkspaceDO wsdo, AwCubeDO awCube,
                                    AggPlanDO aggplan) {

    try {
      new AggPlanViewDialog(this,wsdo,awCube,aggplan).show();
    } catch (SQLException e) {

      MiscUtils.showError(ResourceUtils.getString("AGGPLAN_VIEW.ERROR.FAILED"), e);
    }
  }

  /**
   * Shows the welcome dialog at a fixed position near the top-left corner of the screen.
   */
  public void showWelcomeDialog() {
  	WelcomeDialog dialog = new WelcomeDialog(this);
  	dialog.setLocation(50,50);
  	dialog.show();  	
  }  

  /**
   * Runs the refresh wizard for the selected workspace node. Nothing happens for other selections,
   * and mode 0 gets a message instead; after a finished run that did not only save scripts, the
   * workspace is recorded in mode 1, marked dirty and the Update controls refreshed.
   */
  public void showAwRefreshWizard(DataObject awdo, boolean fromNavigator) {
    //fill in the AW Name
    WorkspaceDO wsdo = null;
    Navigator nav = getActiveNavigator();
    BaseNode aw = nav.getSelectedNode();
    if (aw!=null && aw instanceof AWorkspaceNode) {          
          wsdo = ((AwNode)aw).getWorkspaceDO();                
          //check if read-only
          StringBuffer wkspName = new StringBuffer(wsdo.getOwner());
              wkspName.append(".");
              wkspName.append(wsdo.getName());
          // Mode 0 is read-only, so refresh is refused.
          if (getAttachmentMode(wsdo, wkspName.toString()) == 0)
          {
           
            MiscUtils.showMessage(ResourceUtils.getString("REFRESH_WIZARD.ERROR.CANNOT_RERESH_AW_ALREADY_ATTACHED_RO"), null);
            return;
            
           }
        RefreshWizard refw = new RefreshWizard(wsdo, fromNavigator);
        boolean canFinish  = refw.showInDialog(this);
        if (canFinish) {
          // When the user chose to save scripts only, the workspace is left unchanged.
          boolean script = refw.getSaveAWRefreshScripts();
          if (!script) {
            AwAttachmentManager.getInstance().setAttachmentMode(wsdo, wkspName.toString(),1);
            AwAttachmentManager.getInstance().setWorkspaceToDirty(wsdo, wkspName.toString(),1); 
            reflectUpdatesPending();
          }
        }
      }
  }

  /**
   * Opens the export wizard only when it finds at least one cube to export.
   */
  public void showAwExportToDiscoWizard(WorkspaceDO wsdo) {

    if (getActiveNavigator().confirmLoseOutstandingChanges(null)) {
      ExportWizard wizard = new ExportWizard(wsdo);
      
      int cubeCnt = wizard.getCubesToExport();
      if (cubeCnt != 0) {
        wizard.showInDialog(this);
      }
    }
  }

  /**
   * Overrides window event handling to take over closing. Every event other than WINDOW_CLOSING
   * goes to super as usual; WINDOW_CLOSING is not passed to super, so registered window listeners
   * never receive it and the default close operation is not applied.
   */
  protected void processWindowEvent(WindowEvent event) { 
    if (event.getID() != WindowEvent.WINDOW_CLOSING) super.processWindowEvent(event);    
    else {
      int op = 1;
      // Closing stops here if the active navigator's outstanding changes are kept.
      boolean ret = getActiveNavigator().confirmLoseOutstandingChanges(null);
      if (ret) {        
        // Standalone: asks about uncommitted workspace updates, cleans up the viewer, closes every
        // database connection, disconnects, clears the caches and ends the process. Embedded:
        // frees the frame and leaves the process running.
        if (m_standalone) {
          if (AwAttachmentManager.getInstance().isDirty()) {
              ret = AwAttachmentManager.getInstance().confirmLoseOutstandingUpdates();  
          }
          if (ret) {
               shutdownCleanup();
               // Each database's connection is closed on its own; a failure is logged and the loop
               // goes on to the next database.
               Vector dbservicelist = ConnectionManager.getInstance().getDatabaseServiceList();
                 for (Iterator iter = dbservicelist.iterator(); iter.hasNext();) {
                      DatabaseDO ddo = (DatabaseDO) iter.next();
                 try {
                     if (ddo.getConnection ( ) != null) ddo.getConnection().close();
                 } catch (SQLException e) {
                    Logger.logError("DatabaseNode.disconnect", e);
                 }
               }
             ConnectionManager.getInstance().disconnect();
             attachmentList.clear();
             workspaceSource.clear();
             // shutdown ends the process with System.exit(0).
             shutdown();     	  

          }
        }
        else freeInstance();
      }      
    }
  }
  
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built frame.
   */
  private static volatile AwmFrame s_instance = null;
  /**
   * True when the frame was created without connection details; decides the exit path and whether
   * the toolbar's open button gets its listener.
   */
  private boolean                      m_standalone                       = true;

  // keypress sponge
  private KeyPressSponge               m_keyPressSponge                   = new KeyPressSponge();

  // menu bar
  private JMenuBar                     menuBar                            = new JMenuBar();
  private JMenu                        menuFile                           = new JMenu();
  private JMenuItem                    menuFileOpenConnection             = new JMenuItem();
  private JMenuItem                    menuFileCloseConnection            = new JMenuItem();
  private JMenuItem                    menuFileDisconnectConnection       = new JMenuItem();
  private JMenuItem                    menuFileUpdate                     = new JMenuItem();
  private JMenuItem                    menuRollback                       = new JMenuItem();
  private JMenuItem                    menuFileUpdateAll                  = new JMenuItem();
  private JMenuItem                    menuFileImportEif                  = new JMenuItem();
  private JMenuItem                    menuFileExportEif                  = new JMenuItem();
  private JMenuItem                    menuFileExit                       = new JMenuItem();
  private JMenu                        menuView                           = new JMenu();
  /**
   * The Tools menu items created for plugins; showPluginMenuItemsEnabled switches them all at
   * once.
   */
  private java.util.List<JMenuItem>    pluginMenus                        = new ArrayList<JMenuItem>();
  /**
   * Only the View radio items added to this group exclude one another; the catalog item joins only
   * when its preference is set.
   */
  private ButtonGroup                  group                                = new ButtonGroup();//Group The Radio Buttons
  private JRadioButtonMenuItem         menuViewWorkspaceNavigator         = new JRadioButtonMenuItem();
  private JRadioButtonMenuItem         menuViewOlapCatalogNavigator       = new JRadioButtonMenuItem();
  private JRadioButtonMenuItem         menuViewModelViewNavigator         = new JRadioButtonMenuItem();
  private JRadioButtonMenuItem         menuViewModelerNavigator           = new JRadioButtonMenuItem();  
  private JMenuItem                    menuViewRefresh                    = new JMenuItem();
  private JMenuItem                    menuViewExpand                     = new JMenuItem();
  private JMenuItem                    menuViewCollapse                   = new JMenuItem();
  private JMenuItem                    menuViewFilter                     = new JMenuItem();
  private JMenu                        menuObjects                        = new JMenu();
  private JMenu                        menuTools                          = new JMenu();
  private JMenuItem                    menuToolsFind                      = new JMenuItem();
  private JMenuItem                    menuToolsAwCreateWizard            = new JMenuItem();
  private JMenuItem                    menuToolsPreferences               = new JMenuItem();
  private JMenuItem                    menuToolsWorksheet                 = new JMenuItem();
  private JMenuItem                    menuToolsWorksheet2                = new JMenuItem();
  private JMenu                        menuHelp                           = new JMenu();
  private JMenuItem                    menuHelpContents                   = new JMenuItem();
  private JMenuItem                    menuHelpAbout                      = new JMenuItem();
  private JLabel                       statusBar                          = new JLabel();
  /**
   * Left side holds the navigator panel, right side the inspector panel, property viewer or list
   * panel.
   */
  private JSplitPane                   jSplitPane                         = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
  
  /**
   * Four navigators are created; getActiveNavigator returns only the modeler or the catalog one,
   * while the other two are reached through the view actions and the save/restore methods.
   */
  private Navigator                    objectView_Navigator               = null;
  private Navigator                    catalogView_Navigator              = null;
  private Navigator                    xmlAPIView_Navigator          = null;
  private Navigator                    modelView_Navigator          = null;
  /**
   * The right-side component last shown with each navigator, saved by saveCurrentInspector and put
   * back by restoreCurrentInspector.
   */
  private Component                    objectView_Inspector               = null;
  private Component                    catalogView_Inspector              = null;
  private Component                    xmlAPIView_Inspector          = null;
  private Component                    modelView_Inspector          = null;
  /**
   * Expanded items saved per navigator; an Enumeration can be walked only once, so each saved list
   * is used up by the next restore.
   */
  private Enumeration                  objectView_Navigator_ExpandedList  = null;
  private Enumeration                  catalogView_Navigator_ExpandedList = null;
  private Enumeration                  xmlAPIView_Navigator_ExpandedList = null;  
  private Enumeration                  modelView_Navigator_ExpandedList = null;
  private JPanel                       inspectorPanel                     = null;
  private Inspector                    basicInspector                     = null;
  /**
   * The viewer currently on the right side, or null; selectionChanged cleans it up before
   * switching.
   */
  private PropertyViewer               propertyViewer                     = null;

  // tool bar
  private JToolBar                     toolBar                            = new JToolBar(JToolBar.VERTICAL);
  private JButton                      buttonOpenConnection               = new JButton();
  private JButton                      buttonCloseConnection              = new JButton();
  private JButton                      buttonUpdate                       = new JButton();
  private JButton                      buttonUpdateAll                    = new JButton();
  private JButton                      buttonRefresh                      = new JButton();
  private JButton                      buttonCreateObject                 = new JButton();
  private JButton                      buttonDeleteObject                 = new JButton();
  private JButton                      buttonAwCreateWizard               = new JButton();
  private JButton                      buttonHelp                         = new JButton();

  // action listeners
  private ActionListener               actionOpenConnection               = null;
  private ActionListener               actionCloseConnection              = null;
  private ActionListener               actionDisconnectConnection         = null;
  private ActionListener               actionRollback                     = null;
  private ActionListener               actionExpand                       = null;
  private ActionListener               actionCollapse                     = null;
  private ActionListener               actionUpdate                       = null;
  private ActionListener               actionUpdateAll                    = null;
  private ActionListener               actionImportEif                    = null;
  private ActionListener               actionExportEif                    = null;
  private ActionListener               actionExit                         = null;
  private ActionListener               actionViewWorkspaceNavigator       = null;
  private ActionListener               actionViewOlapCatalogNavigator     = null;
  private ActionListener               actionViewModelViewNavigator     = null;
  private ActionListener               actionViewModelerNavigator       = null; 
  private ItemListener                 itemViewWorkspaceNavigator         = null;
  private ItemListener                 itemViewOlapCatalogNavigator       = null;
  private ActionListener               actionRefresh                      = null;
  private ActionListener               actionFilter                       = null;
  private ActionListener               actionCreateObject                 = null;
  private ActionListener               actionDeleteObject                 = null;
  private ActionListener               actionFind                         = null;
  private ActionListener               actionAwCreateWizard               = null;
  private ActionListener               actionPreferences                  = null;
  private ActionListener               actionHelp                         = null;
  private ActionListener               actionHelpAbout                    = null;
  
  /**
   * Maps a cube table name to an Integer run ID; getNextValidID returns one more than the largest
   * ID stored.
   */
  private Hashtable                    m_cubeRunID                        = new Hashtable();
  private ServerSocket                 instanceSocket                     = null;
  private boolean                      m_showOLAPCatalogNavigator         = true;
  private EWTScrollPane                navigatorScrollPane                = new EWTScrollPane();
  private EWTScrollPane                inspectorScrollPane                = new EWTScrollPane();
  /**
   * The selected node of each navigator when it was last switched out, used to reselect it on
   * restore.
   */
  private BaseNode                     savedObjectViewContextNode         = null;
  private BaseNode                     savedCatalogViewContextNode        = null;
  private BaseNode                     savedXMLAPIViewContextNode        = null;
  private BaseNode                     savedModelViewContextNode        = null;


  // Socket number for multiple instances
  private static final int AWM_MULTIPLE_INSTANCE_SOCKET = 12313;
  /**
   * Fixed local port numbers; only the first is bound in the code shown, in
   * socketBasedLockingForAWM.
   */
  private static final int AWM_MULTIPLE_INSTANCE_WORKSHEET_SOCKET = 12314;
  /**
   * Relative lock file names, resolved against the working directory.
   */
  private static final String AWM_FILE_LOCK_NAME = "awmstarted";
  private static final String WKS_FILE_LOCK_NAME = "wksstarted";
  
  /**
   * Reflects the radio menu item's state, not the modelView and objectView flags.
   */
  public boolean isOlapCatalogView()
  {
      return menuViewOlapCatalogNavigator.isSelected();
  }

  /**
   * Deliberately empty: freezeInput registers it on the glass pane so mouse events stop there.
   */
  private MouseAdapter                 m_mouseAdapter                     = new MouseAdapter() {
      public void mouseClicked(MouseEvent event) {}
    };

  /**
   * Filled once by createPropertyViewers, keyed by data object class; selectionChanged picks the
   * right-side viewer from it.
   */
  private Hashtable                    m_propertyViewers                  = new Hashtable();

  /**
   * Builds the frame. Property viewers are created before jbInit so the table is ready when
   * selections start; jbInit creates the navigators the embedded branch uses.
   */
  private AwmFrame(ConnectionDetails cd) {
    // No details means standalone.
    m_standalone = cd == null;
    conndetails = cd;
    try {
        // Any exception during construction lands in the catch below, which ends the process.
        createPropertyViewers();
        jbInit();
        // Embedded: shows the modeler tree at once and prepares the database matching the start
        // details for expansion.
        if ( !m_standalone) {
            menuViewModelerNavigator.setSelected(true) ;
            navigatorScrollPane.getViewport().removeAll() ;
            navigatorScrollPane.getViewport().add(modelView_Navigator) ;
            NavigatorManager.showTree(modelView_Navigator, RootNodeModel.OLAP_MODELER_NAVIGATOR,true);
            // The database of the details, registered if it is new, is opened once the frame is
            // up; openConnection connects it with the details.
            DatabaseDO database = null;
            // Compares the start service with each known database's connection details string; the
            // loop does not stop at a match, so the last matching database wins.
            for (Object known : ConnectionManager.getInstance().getDatabaseServiceList()) {
                if (cd.getService().equals(((DatabaseDO)known).getConnectionDetails()))
                    database = (DatabaseDO)known;
            }
            // An unknown service is registered as a new database using the service string for both
            // constructor arguments.
            if (database == null) {
                database = new DatabaseDO(cd.getService(), cd.getService());
                ConnectionManager.getInstance().addDatabase(database);
            }
            final String databaseName = database.getName();
            // The expansion is handed to the event thread for later, so it runs after construction
            // rather than inside the constructor.
            MiscUtils.invokeInEventThreadLater(new Runnable() {
                public void run() {
                    NavigatorManager.getTopNode(modelView_Navigator, RootNodeModel.OLAP_MODELER_NAVIGATOR)
                        .expandNode("DATABASE", databaseName);
                }
            });
        }
    } catch (Exception e) {
      // Any failure is printed, reported with the multiple-instances message and ends the process
      // with status -1.
      e.printStackTrace();
      String message = ResourceUtils.getString("APP.ERROR.MULTIPLE_INSTANCES");
      this.showMultipleInstancesMessage(message);
      System.exit(-1);
    }

  }

  /**
   * Lays out the frame. The order matters: plugins load before createMenuBar reads their metadata,
   * and action listeners are created before the menus and toolbar attach them, since attaching a
   * still-null listener adds nothing.
   */
  private void jbInit() throws Exception {
    // Tooltips stay visible for 60 seconds: 60 times 1000 milliseconds.
    ToolTipManager.sharedInstance().setDismissDelay(60 * 1000);    
    setTitle(ResourceUtils.getString("APP.NAME"));
    this.setIconImage(MiscUtils.getImage(APP_ICON_FILENAME));
    // The plugin directory comes from preferences.
    String dirname = PreferencesManager.getInstance().getPreference("AWM.PLUGIN_DIRNAME");
    // Load the plugins.
    AWMPluginInit.getInstance().initPlugin(dirname);
    createActionListeners();

    // this sets up the menus and their associated actions
    createMenuBar();
    // Fixes the menu bar's minimum size at its preferred size so the grid bag layout does not
    // squeeze it.
    menuBar.setMinimumSize(menuBar.getPreferredSize());

    // this sets up the tool bar and its associated actions
    createToolBar();   

    // Both methods install their panels into the split pane, navigator on the left and inspector
    // on the right.
    initialiseNavigator() ;
    initialiseInspector();

    // create the main panel
    getContentPane().setLayout(new GridBagLayout());
    // One constraints object is reused, so every field set for an earlier component carries over
    // unless reset.
    GridBagConstraints c = new GridBagConstraints();

    // menu bar goes along top
    c.gridx = 1; c.gridy = 0;
    // Row 0, column 1: the menu bar stretches across but takes no extra height.
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(5, 10, 5, 0);
    getContentPane().add(menuBar, c);

    
    c.gridx = 0; c.gridy = 1;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(6, 6, 6, 6);

    // main panel goes in middle
    c.gridx = 1; c.gridy = 1;
    // Row 1, column 1: the split pane takes all extra width and height.
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5, 10, 5, 0);
    getContentPane().add(jSplitPane, c);
 

    // constraints for the bottom row
    c.gridx = 1; c.gridy = 2;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(0, 0, 0, 0);
    
    // initialise enabling
    showMenuItemsEnabled(false);
    // Worksheet and plugin items start disabled; openConnection enables them after a connection is
    // made.
    showPluginMenuItemsEnabled(false);

    addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent event) {
            shutdown();
        }

        public void windowGainedFocus(WindowEvent event) {
            Navigator nav = getActiveNavigator();
            if (!nav.isTreeFrozen()) {
              if (nav.confirmLoseOutstandingChanges(null)) {
                    nav.refreshTree();
                }
            }

        }
    });

    // Moves and resizes are saved to preferences as they happen, which is where setBounds reads
    // them on the next start.
    addComponentListener(new ComponentAdapter() {
        public void componentMoved(ComponentEvent event) {
            this_componentMoved(event);
        }

        public void componentResized(ComponentEvent event) {
            this_componentResized(event);
        }

        public void componentShown(ComponentEvent event) {
          
          // When the frame appears, the divider goes to the 30% proportion, which needs the pane
          // to have a real width.
          jSplitPane.setDividerLocation(dividerLocation);
         updateStatusBar(null);
          
          // Without a connection, the modeler tree is forced into the viewport, saving and
          // restoring navigator state around the swap.
          if(!ConnectionManager.getInstance().isConnected())
          {
              menuViewModelerNavigator.setSelected(true) ;
              Navigator nav = getActiveNavigator();
              saveCurrentNavigator() ;
              navigatorScrollPane.getViewport().removeAll() ;
              navigatorScrollPane.getViewport().add(modelView_Navigator) ;
              NavigatorManager.showTree(modelView_Navigator, RootNodeModel.OLAP_MODELER_NAVIGATOR,true);
              getActiveNavigator().grabFocus();
              restoreCurrentNavigator() ;
              BaseNode node = nav.getSelectedNode();
              setTitleBarText(node);
              
          }
      }
    });
    // Size and position are applied last, after the content exists.
    setBounds();
  }
    
  /**
   * Ends the process immediately with status 0; callers do their own confirmation and cleanup
   * first.
   */
  public void shutdown() {
    System.exit(0); 
  }
  
  /**
   * Lets the current viewer clean up; any Throwable is swallowed so shutdown still proceeds.
   */
  public void shutdownCleanup() {
    try {
        if ( null != propertyViewer )
            propertyViewer.cleanup ( );
        } catch (Throwable t) {}
  }

  /**
   * Sizes the window from preferences. Width and height default to 7/8 of the screen, e.g. 1400 by
   * 787 on a 1600 by 900 screen; a stored x outside the screen is replaced with 0 and a centred
   * default, (1600 - 1400) / 2 = 100, is written back to preferences.
   */
  private void setBounds()
  {
    // Initialize the size and placement of the window based on:
    //   1) What the user has stored in preferences.
    //   2) A default determined by the screen resolution.

    Dimension screen_size = Toolkit.getDefaultToolkit().getScreenSize();

    // Set default values for the size at 7/8 of full screen.
    String width = PreferencesManager.getInstance().getPreference("desktop.width",
                   "" + ((screen_size.width * 7) / 8));
    // Stored values must be whole numbers; a non-numeric value makes parseInt throw, and the
    // constructor's catch then reports it and exits.
    String height = PreferencesManager.getInstance().getPreference("desktop.height",
                   "" + ((screen_size.height * 7) / 8));

    // The x and y defaults are determined here so as to center the
    // default window.

    String s_x = PreferencesManager.getInstance().getPreference("desktop.x");
    // An empty string is treated as no stored value.
    String s_y = PreferencesManager.getInstance().getPreference("desktop.y");

    // Here we determine if the stored values for the x-coordinate is valid.  If none
    // exist or if they are invalid, then we work with the defaults.
    String x="";
    // No stored x: take the centred default, which getPreference also returns for any later read.
    if (s_x.length() == 0) {
        // Determine the default based on the screen resolution.
        x = PreferencesManager.getInstance().getPreference("desktop.x",
          "" + ((screen_size.width - Integer.parseInt(width)) / 2));
    } else {
        // If this x value looks bogus, then go with the default.
        int x_val = Integer.parseInt(s_x);
        // A stored x beyond the screen width or below zero is treated as invalid.
        if (x_val > screen_size.width || x_val < 0) {
            // Go with the system default and reset the preferences store.
            x = "0";
            PreferencesManager.getInstance().setPreference("desktop.x",
              "" + ((screen_size.width - Integer.parseInt(width)) / 2));
        } else {
            x = s_x;
        }
    }
    // Here we determine if the stored values for the y-coordinate is valid.  If none
    // exist or if they are invalid, then we work with the defaults.
    String y = "";
    if (s_y.length() == 0) {
        // Determine the default based on the screen resolution.
        y = PreferencesManager.getInstance().getPreference("desktop.y",
          "" + ((screen_size.height - Integer.parseInt(height)) / 2));
    } else {
        // If this y value looks bogus, then go with the default.
        int y_val = Integer.parseInt(s_y);
        if (y_val > screen_size.height || y_val < 0) {
            // Go with the system default and reset the preferences store.
              y = "0";
            PreferencesManager.getInstance().setPreference("desktop.y",
              "" + ((screen_size.height - Integer.parseInt(height)) / 2));
        } else {
            y = s_y;
        }
    }

    // Whatever the checks above chose, y is read again from the stored preference, with "0" when
    // none is stored.
    y = PreferencesManager.getInstance().getPreference("desktop.y","0") ;
    
    // Strings are parsed to ints only here, when the bounds are applied.
    setBounds(new Rectangle(Integer.parseInt(x),
              Integer.parseInt(y),
              Integer.parseInt(width), Integer.parseInt(height)));

  }

  /**
   * Builds the menu bar. Each label string from the resources carries a mnemonic marker:
   * stripMnemonic gives the displayed text, getMnemonicIndex the underlined position and
   * getMnemonicKeyCode the key.
   */
  private void createMenuBar() {
    final AwmFrame frame = this;
    final Navigator active_navigator = getActiveNavigator();

    // File menu
    menuBar.add(menuFile);
    String old_string = ResourceUtils.getString("APP.MENU.FILE.NAME");
    menuFile.setText(StringUtils.stripMnemonic(old_string));
    int index = StringUtils.getMnemonicIndex(old_string);
    menuFile.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuFile.setDisplayedMnemonicIndex(index);
    
    menuFile.add(menuFileOpenConnection);
    // Formatting with an empty string fills the label's placeholder with nothing; the database
    // name is filled in later when a database is selected.
    old_string = MessageFormat.format(ResourceUtils.getString("APP.MENU.FILE.ITEM.OPEN_CONNECTION.NAME"), "");
    menuFileOpenConnection.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuFileOpenConnection.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuFileOpenConnection.setDisplayedMnemonicIndex(index);
    menuFileOpenConnection.setEnabled(false);
    menuFileOpenConnection.addActionListener(actionOpenConnection);
    
    // Disconnect starts disabled; selectionChanged and the connection actions enable it with the
    // database name in the label.
    old_string = MessageFormat.format(ResourceUtils.getString("APP.MENU.FILE.ITEM.DISCONNECT_CONNECTION.NAME"), "");
    menuFileDisconnectConnection.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuFileDisconnectConnection.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuFileDisconnectConnection.setDisplayedMnemonicIndex(index);
    menuFileDisconnectConnection.setEnabled(false);    
    menuFile.add(menuFileDisconnectConnection);
    menuFileDisconnectConnection.addActionListener(actionDisconnectConnection);    
    
    menuFile.addSeparator();
    old_string = MessageFormat.format(ResourceUtils.getString("APP.MENU.FILE.ITEM.UPDATE.NAME"), "");
    menuFileUpdate.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuFileUpdate.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuFileUpdate.setDisplayedMnemonicIndex(index);
    menuFileUpdate.setEnabled(false);
    menuFileUpdate.addActionListener(actionUpdate);
    
    // The rollback label is set as given, without mnemonic handling.
    old_string = MessageFormat.format(ResourceUtils.getString("NAVIGATOR.NODE.AW.WORKSPACE.POPUP_MENU.ROLLBACK.LABEL"), "");
    menuRollback.setText(old_string);
    menuRollback.setEnabled(false);    
    menuRollback.addActionListener(actionRollback);
    
    old_string = ResourceUtils.getString("APP.MENU.FILE.ITEM.UPDATE_ALL.NAME");
    menuFileUpdateAll.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuFileUpdateAll.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuFileUpdateAll.setDisplayedMnemonicIndex(index);
    menuFileUpdateAll.setEnabled(false);
    menuFileUpdateAll.addActionListener(actionUpdateAll);
    
    old_string = ResourceUtils.getString("APP.MENU.FILE.ITEM.IMPORT_EIF.NAME");
    menuFileImportEif.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuFileImportEif.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuFileImportEif.setDisplayedMnemonicIndex(index);
    menuFileImportEif.addActionListener(actionImportEif);

    old_string = ResourceUtils.getString("APP.MENU.FILE.ITEM.EXPORT_EIF.NAME");
    menuFileExportEif.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuFileExportEif.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuFileExportEif.setDisplayedMnemonicIndex(index);
    menuFileExportEif.addActionListener(actionExportEif);
    
    menuFileExportEif.setEnabled(false);
    menuFileImportEif.setEnabled(false);

    // The workspace items set up above: update, roll back, EIF import and export.
    menuFile.add(menuFileUpdate);
    menuFile.add(menuFileUpdateAll);
    menuFile.add(menuRollback);
    menuFile.addSeparator();
    menuFile.add(menuFileImportEif);
    menuFile.add(menuFileExportEif);
    menuFile.addSeparator();
    
    menuFile.add(menuFileExit);
    old_string = ResourceUtils.getString("APP.MENU.FILE.ITEM.EXIT.NAME");
    menuFileExit.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuFileExit.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuFileExit.setDisplayedMnemonicIndex(index);
    // Exit is bound to Alt+F4.
    menuFileExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.ALT_MASK));
    menuFileExit.addActionListener(actionExit);
    
    // View menu
    if (PreferencesManager.getInstance().isPreference("_awm.show.view.menu")) menuBar.add(menuView);
    // The View menu is placed on the menu bar only when its preference is set, but its items are
    // still built because other code reads and changes their selection state.
    old_string = ResourceUtils.getString("APP.MENU.VIEW.NAME");
    menuView.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuView.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuView.setDisplayedMnemonicIndex(index);
       
    // Selected at start to match modelView being true.
    menuViewModelerNavigator.setSelected(true);
    menuViewModelerNavigator.addActionListener(actionViewModelerNavigator);
    menuView.add(menuViewModelerNavigator);
    old_string = ResourceUtils.getString("APP.MENU.VIEW.ITEM.MODELER.NAME");
    menuViewModelerNavigator.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuViewModelerNavigator.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuViewModelerNavigator.setDisplayedMnemonicIndex(index);
    
    menuView.add(menuViewWorkspaceNavigator);
    old_string = ResourceUtils.getString("APP.MENU.VIEW.ITEM.WORKSPACE_NAVIGATOR.NAME");
    menuViewWorkspaceNavigator.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuViewWorkspaceNavigator.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuViewWorkspaceNavigator.setDisplayedMnemonicIndex(index);        
    menuViewWorkspaceNavigator.addItemListener(itemViewWorkspaceNavigator);
    menuViewWorkspaceNavigator.addActionListener(actionViewWorkspaceNavigator);    
                
    menuViewModelViewNavigator.addActionListener(actionViewModelViewNavigator);    
    old_string = ResourceUtils.getString("APP.MENU.VIEW.ITEM.MODEL_VIEW.NAME");
    menuViewModelViewNavigator.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuViewModelViewNavigator.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuViewModelViewNavigator.setDisplayedMnemonicIndex(index);       

    if (showHiddenFeature()) {
    }
    // The catalog navigator item joins the menu only with its preference;
    // refreshAllNavigatorsForConnect checks whether it is visible.
    if(PreferencesManager.getInstance().isPreference("SHOW.OLAP.CATALOG"))
    {
        menuView.add(menuViewOlapCatalogNavigator);
        menuViewOlapCatalogNavigator.setVisible(true);
    }
    old_string = ResourceUtils.getString("APP.MENU.VIEW.ITEM.OLAPCATALOG_NAVIGATOR.NAME");
    menuViewOlapCatalogNavigator.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuViewOlapCatalogNavigator.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuViewOlapCatalogNavigator.setDisplayedMnemonicIndex(index);
    menuViewOlapCatalogNavigator.addActionListener(actionViewOlapCatalogNavigator);
    menuViewOlapCatalogNavigator.addItemListener(itemViewOlapCatalogNavigator);
    
    // Alt+F7, Alt+F8 and Alt+F6 switch to the workspace, catalog and modeler views.
    menuViewWorkspaceNavigator.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7, ActionEvent.ALT_MASK));
    menuViewOlapCatalogNavigator.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8, ActionEvent.ALT_MASK));
    menuViewModelerNavigator.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6,ActionEvent.ALT_MASK));
    
    group.add(menuViewWorkspaceNavigator);
    group.add(menuViewModelerNavigator);
    if(PreferencesManager.getInstance().isPreference("SHOW.OLAP.CATALOG")) 
	    group.add(menuViewOlapCatalogNavigator);
    
    if (showHiddenFeature()) {
    }
 	  
	  old_string = ResourceUtils.getString("APP.MENU.VIEW.ITEM.EXPAND.NAME");
    menuViewExpand.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuViewExpand.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuViewExpand.setDisplayedMnemonicIndex(index);
    menuViewExpand.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,InputEvent.CTRL_MASK));
    menuViewExpand.setEnabled(false);
    
    old_string = ResourceUtils.getString("APP.MENU.VIEW.ITEM.COLLAPSE.NAME");
    menuViewCollapse.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuViewCollapse.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuViewCollapse.setDisplayedMnemonicIndex(index);  
    menuViewCollapse.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,InputEvent.CTRL_MASK));
    menuViewCollapse.setEnabled(false);
    
    old_string = ResourceUtils.getString("APP.MENU.VIEW.ITEM.COLLAPSE.NAME");
    menuViewRefresh.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuViewRefresh.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuViewRefresh.setDisplayedMnemonicIndex(index);
    menuViewRefresh.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,InputEvent.CTRL_MASK));
    menuViewRefresh.setEnabled(false);    

    old_string = ResourceUtils.getString("APP.MENU.VIEW.ITEM.FILTER.NAME");
    menuViewFilter.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuViewFilter.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuViewFilter.setDisplayedMnemonicIndex(index);
    menuViewFilter.setEnabled(false);    
    // Filter starts disabled; selectionChanged enables it for AW object nodes.
    menuViewFilter.addActionListener(actionFilter);
    menuView.add(menuViewFilter);

    // Objects menu
    old_string = ResourceUtils.getString("APP.MENU.OBJECTS.NAME");
    menuObjects.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuObjects.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuObjects.setDisplayedMnemonicIndex(index);
    // The Objects menu is rebuilt each time it opens from the selected node, and emptied each time
    // it closes, so items never accumulate.
    menuObjects.addMenuListener(new MenuListener() {
        public void menuCanceled(MenuEvent event) {

        }

        public void menuDeselected(MenuEvent event) {
            menuObjects.removeAll();
        }

        // Adds the node's create items, or one disabled create item when there are none, followed
        // by a delete item.
        public void menuSelected(MenuEvent event) {
            boolean added = false;
            BaseNode node = getActiveNavigator().getSelectedNode();
            if (node != null) {
                JMenuItem[] items = node.getCreateMenuItems(actionCreateObject);
                for (int i = 0; i < items.length; i++) {
                    menuObjects.add(items[i]);
                }
                added = items.length > 0;
            }

            if (!added) {
                JMenuItem item = new JMenuItem(ResourceUtils.getString("APP.MENU.OBJECTS.ITEM.CREATE.NAME"));
                item.setEnabled(false);
                menuObjects.add(item);
            }

            String label = ResourceUtils.getString("APP.MENU.OBJECTS.ITEM.DELETE.NAME");
            JMenuItem item = new JMenuItem(StringUtils.stripMnemonic(label));
            int index = StringUtils.getMnemonicIndex(label);
            item.setMnemonic(StringUtils.getMnemonicKeyCode(label));
            item.setDisplayedMnemonicIndex(index);
            menuObjects.add(item);
            item.setAccelerator(KeyStroke.getKeyStroke(
                ResourceUtils.getString("APP.MENU.OBJECTS.ITEM.DELETE.ACCELERATOR")));
            item.addActionListener(actionDeleteObject);
            // Delete is enabled only when a node is selected and reports that it can be deleted.
            item.setEnabled(node != null && node.canDelete());
        }
    });

    menuBar.add(menuObjects);

    // Tools menu
    menuBar.add(menuTools);
    old_string = ResourceUtils.getString("APP.MENU.TOOLS.NAME");
    menuTools.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuTools.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuTools.setDisplayedMnemonicIndex(index);      
    
    old_string = ResourceUtils.getString("APP.MENU.TOOLS.ITEM.FIND.NAME");
    menuToolsFind.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuToolsFind.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuToolsFind.setDisplayedMnemonicIndex(index);
    menuToolsFind.setAccelerator(KeyStroke.getKeyStroke(
        ResourceUtils.getString("APP.MENU.TOOLS.ITEM.FIND.ACCELERATOR")));
    menuToolsFind.setEnabled(false); 
    menuToolsFind.addActionListener(actionFind);    

    old_string = ResourceUtils.getString("APP.MENU.TOOLS.ITEM.WIZARD.NAME");
    menuToolsAwCreateWizard.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuToolsAwCreateWizard.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuToolsAwCreateWizard.setDisplayedMnemonicIndex(index);
    menuToolsAwCreateWizard.setEnabled(false);
    menuToolsAwCreateWizard.addActionListener(actionAwCreateWizard);  
    
    old_string = ResourceUtils.getString("APP.MENU.TOOLS.ITEM.PREFERENCES.NAME");
    menuToolsPreferences.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuToolsPreferences.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuToolsPreferences.setDisplayedMnemonicIndex(index);
    menuTools.add(menuToolsPreferences);
    menuToolsPreferences.addActionListener(actionPreferences);    
    
    // The extra worksheet item is placed in the menu only with its preference; it opens a query
    // dialog on the selected node's connection and does nothing when there is no node or
    // connection.
    if (PreferencesManager.getInstance().isPreference("_aw.worksheet2")) menuTools.add(menuToolsWorksheet2);
    menuToolsWorksheet2.setText("(hidden) Worksheet2");
    menuToolsWorksheet2.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            BaseNode node = getActiveNavigator().getSelectedNode();
            if ( null != node ) {
                Connection conn = node.getConnection ( );

                if ( null != conn ) {
                    QueryDialog.show(conn, AwmFrame.getInstance ( ),"Worksheet2", null, true);
                }
            }
      }});
    
    // The worksheet item starts as shown; showMenuItemsEnabled switches it with the connection
    // state.
    menuTools.add(menuToolsWorksheet);
    old_string = ResourceUtils.getString("APP.MENU.TOOLS.ITEM.WORKSHEET.NAME");
    menuToolsWorksheet.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuToolsWorksheet.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuToolsWorksheet.setDisplayedMnemonicIndex(index);  
    menuToolsWorksheet.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            launchWorksheet();
      }}); 
    
    // Adds one Tools item per plugin that declares a menu item, across all loaded plugin sets.
    List<AWMPlugins> plList = AWMPluginInit.getInstance().getAWMPluginsMetadata();
    
    for (Iterator<AWMPlugins> iter = plList.iterator(); iter.hasNext(); ) {
       AWMPlugins plugins = iter.next();
       List<Plugin> pl = java.util.Arrays.asList(plugins.getPlugins());
       for (Iterator<Plugin> iter1 = pl.iterator(); iter1.hasNext(); ) {
         // Declared final so each item's listener captures its own plugin.
         final Plugin plugin = iter1.next();
         if (plugin.hasMenuItem()) {
            JMenuItem menuPluginItem = new JMenuItem();
            menuPluginItem.setText(plugin.getMenuItemText());
            menuTools.add(menuPluginItem);
            pluginMenus.add(menuPluginItem);
            menuPluginItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    launchPlugin(plugin);
                }});    
          }
       }
    }
     
    // Help menu
    menuBar.add(menuHelp);
    // Help menu: contents opens the help navigator window, about opens the about dialog.
    old_string = ResourceUtils.getString("APP.MENU.HELP.NAME");
    menuHelp.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuHelp.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuHelp.setDisplayedMnemonicIndex(index);
    
    menuHelp.add(menuHelpContents);
    old_string = ResourceUtils.getString("APP.MENU.HELP.ITEM.CONTENTS.NAME");
    menuHelpContents.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuHelpContents.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuHelpContents.setDisplayedMnemonicIndex(index);
    menuHelpContents.addActionListener(actionHelp);    
    
    menuHelp.add(menuHelpAbout);
    old_string = ResourceUtils.getString("APP.MENU.HELP.ITEM.ABOUT.NAME");
    menuHelpAbout.setText(StringUtils.stripMnemonic(old_string));
    index = StringUtils.getMnemonicIndex(old_string);
    menuHelpAbout.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
    menuHelpAbout.setDisplayedMnemonicIndex(index);
    menuHelpAbout.addActionListener(actionHelpAbout);    
        
  }
   
  //Function created to launch the Plugins
  private void launchPlugin(Plugin plugin) {
      // Launches a plugin for the selected node. A node with a data object and connection is
      // required; otherwise a message names the plugin and the method returns.
      try {
          Connection conn = null;
          if ( getNavigator().getSelectedNode() == null || getNavigator().getSelectedNode().getDataObject ( ) == null || getNavigator().getSelectedNode().getDataObject ( ).getConnection() == null ) {
              MiscUtils.showMessage(ResourceUtils.getString("AW_LAUNCH_PLUGIN.ERROR.FAILED"),plugin.getName(), AwmFrame.getInstance ( ));
              return;
            }
            BaseNode selectedNode = this.getActiveNavigator().getSelectedNode();
            if (selectedNode != null) {
              // The node supplies the plugin type, object, workspace and parameter map; a
              // TOOLS_MENU entry set to true is added so the plugin can tell it was started from
              // this menu.
              BaseNode.PluginParams params = selectedNode.getPluginCallParams();
              params.params.put("TOOLS_MENU", true);
              conn = selectedNode.getConnection();
              AWMPluginInit.getInstance().pluginHandle(conn, params.pluginType, params.pluginObj, params.pluginAW, plugin.getMenuItemText(), params.params);
            }
      } catch (Exception e) {
          // Any exception is only printed.
          e.printStackTrace();
      }
  }

  /**
   * Opens the worksheet tool on the selected node's connection. A node with a data object and
   * connection is required; with one worksheet allowed, an open worksheet is brought to the front
   * instead of launching another.
   */
  public void launchWorksheet()  {
    
      String[] args;
      
      if (conndetails == null) {       
        args = new String[1];
      } else {
        args = new String[4];
      }
      
      args[0] = "oracle.olap.ExpressWorksheet.WKSMgr";
      if (conndetails != null) {
        
        args[1] = conndetails.getUsername();
        args[2] = conndetails.getPassword();
        args[3] = conndetails.getService();
      }
      
            
     // The manager is created before the selection check, so it is discarded when the check fails.
     WKSMgr wksmgr = new WKSMgr(AwmFrame.getInstance());
     
      if (getNavigator().getSelectedNode() == null || getNavigator().getSelectedNode().getDataObject ( ) == null || getNavigator().getSelectedNode().getDataObject ( ).getConnection() == null ) {
        MiscUtils.showMessage(ResourceUtils.getString("AW_LAUNCH_WORKSHEET.ERROR.FAILED1"),ResourceUtils.getString("AW_LAUNCH_WORKSHEET.ERROR.FAILED1_PARAM"), AwmFrame.getInstance ( ));
        return;
      }
      
      // The connection and its details string come from the selected node's data object.
      Connection conn = getNavigator().getSelectedNode().getDataObject ( ).getConnection();
      String servicename = getNavigator().getSelectedNode().getDataObject ( ).getConnectionDetails ( );
      
      wksmgr.setConnection(conn);
      wksmgr.setService(servicename);

      //set fileName for locking      
      wksmgr.setFileName(WKS_FILE_LOCK_NAME);
      // allowMultipleInstancesOfWKS returns false, so this branch is the one taken.
      try {
        	if (!allowMultipleInstancesOfWKS())  {
        		
        		// singleTonBasedLocking returns false while a worksheet is already open.
        		if (!singleTonBasedLocking()) {
                      m_worksheet.getFrame().toFront();
                    } else {
        		  // The launched manager is stored so later launches find it.
        		  m_worksheetSelected = true;
        		  wksmgr.launch();
        		  setWorksheet(wksmgr);                 
            }
          
        }
        
      } catch (Exception e) {       
        // Any failure to launch shows a generic failure message.
        MiscUtils.showMessage(ResourceUtils.getString("AW_LAUNCH_WORKSHEET.ERROR.FAILED"),null);
      }
    
  }
  
  /**
   * When a database node with a DatabaseDO is selected, labels Disconnect with that database's
   * name and enables it, and disables Open.
   */
  public void setDisconnectEnabled() {
      Navigator nav = this.getActiveNavigator ( );

      if ( nav.getSelectedNode ( ) instanceof DatabaseNode 
              && nav.getSelectedNode ( ).getDatabaseDO ( ) != null ) {
          String old_string = ResourceUtils.getString(
                  "APP.MENU.FILE.ITEM.DISCONNECT_CONNECTION.NAME",
                  nav.getSelectedNode ( ).getDatabaseDO().getName ( ) );
          menuFileDisconnectConnection.setText(StringUtils.stripMnemonic(old_string));
          int index = StringUtils.getMnemonicIndex(old_string);
          menuFileDisconnectConnection.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
          menuFileDisconnectConnection.setDisplayedMnemonicIndex(index);    
          menuFileDisconnectConnection.setEnabled(true);        
          menuFileOpenConnection.setEnabled(false);
          }
  }
  /**
   * Enables both EIF items unconditionally.
   */
  public void setMenuImpExpEnabled() {
      menuFileExportEif.setEnabled(true);
      menuFileImportEif.setEnabled(true);
  }
  
  /**
   * Prepares the toolbar buttons with tooltips and icons, each disabled until a connection or
   * selection enables it. The open button gets its listener only when standalone.
   */
  private void createToolBar() {
      // Tool bar
      if (m_standalone) {
        buttonOpenConnection.setToolTipText(ResourceUtils.getString("APP.TOOLBAR.OPEN_CONNECTION.TOOLTIP"));
        buttonOpenConnection.setIcon(MiscUtils.getIcon("openConnection.gif"));
        buttonOpenConnection.addActionListener(actionOpenConnection);
      }    
      
      buttonUpdate.setToolTipText(ResourceUtils.getString("APP.TOOLBAR.UPDATE.TOOLTIP"));
      buttonUpdate.setIcon(MiscUtils.getIcon("save.gif"));
      buttonUpdate.addActionListener(actionUpdate);
      buttonUpdate.setEnabled(false);
      
      buttonUpdateAll.setToolTipText(ResourceUtils.getString("APP.TOOLBAR.UPDATE_ALL.TOOLTIP"));
      buttonUpdateAll.setIcon(MiscUtils.getIcon("saveAll.gif"));
      buttonUpdateAll.addActionListener(actionUpdateAll);
      buttonUpdateAll.setEnabled(false);
      
      buttonRefresh.setToolTipText(ResourceUtils.getString("APP.TOOLBAR.REFRESH.TOOLTIP"));
      buttonRefresh.setIcon(MiscUtils.getIcon("refresh.gif"));
      buttonRefresh.addActionListener(actionRefresh);
      buttonRefresh.setEnabled(false);
      
      buttonAwCreateWizard.setToolTipText(ResourceUtils.getString("APP.TOOLBAR.AW_CREATE_WIZARD.TOOLTIP"));
      buttonAwCreateWizard.setIcon(MiscUtils.getIcon("awCreateWizard.gif"));
      buttonAwCreateWizard.addActionListener(actionAwCreateWizard);
      buttonAwCreateWizard.setEnabled(false);

        buttonHelp.setToolTipText(ResourceUtils.getString("APP.TOOLBAR.HELP.TOOLTIP"));
          buttonHelp.setIcon(MiscUtils.getIcon("help.gif"));
        buttonHelp.addActionListener(actionHelp);
        // Help is the button added to the toolbar here.
        toolBar.add(buttonHelp);
  }

  /**
   * Creates the listener objects stored in the action fields; it has to run before the menus and
   * toolbar attach them.
   */
  private void createActionListeners() {

    // The frame captured for use as the owner of dialogs the listeners open.
    final AwmFrame appFrame = this;

    //
    // File menu - Open Connection
    //

    actionOpenConnection = new ActionListener() {
        // Open Connection expands the selected database node; when that node has a DatabaseDO,
        // Disconnect is labelled with its name and enabled and Open is disabled.
        public void actionPerformed(ActionEvent e) {

            Navigator activeNavigator = getActiveNavigator();

            if ( activeNavigator.getSelectedNode ( ) instanceof DatabaseNode ) {
                activeNavigator.getSelectedNode ( ).setExpanded ( true );
            }

            if ( activeNavigator.getSelectedNode ( ) instanceof DatabaseNode 
                    && activeNavigator.getSelectedNode ( ).getDatabaseDO() != null ) {
                String dbName = MessageFormat.format(
                                ResourceUtils.getString("APP.MENU.FILE.ITEM.DISCONNECT_CONNECTION.NAME"),
                                activeNavigator.getSelectedNode ( ).getDatabaseDO().getName ( ) );
                menuFileDisconnectConnection.setText(StringUtils.stripMnemonic(dbName));
                int index = StringUtils.getMnemonicIndex(dbName);
                menuFileDisconnectConnection.setMnemonic(StringUtils.getMnemonicKeyCode(dbName));
                menuFileDisconnectConnection.setDisplayedMnemonicIndex(index);    
                menuFileDisconnectConnection.setEnabled(true);    
                
                menuFileOpenConnection.setEnabled(false);
            }
        }
    };    
    
    // Disconnect asks about uncommitted workspace updates first; when allowed, disconnects the
    // selected node if its database has a connection, then resets the Disconnect label and swaps
    // enabling back to Open.
    actionDisconnectConnection = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            Navigator activeNavigator = getActiveNavigator();
            
            boolean performDisco = true;
            
            try {
                if (AwAttachmentManager.getInstance().isDirty()) {
                    performDisco = AwAttachmentManager.getInstance().confirmLoseOutstandingUpdates();
                }
                
                // The label and enabling are reset even when the database had no connection to
                // close.
                if (performDisco) {
                    BaseNode node = activeNavigator.getSelectedNode();
                    DatabaseDO dbdo = node.getDatabaseDO();
                    if (dbdo != null && dbdo.getConnection() != null) {
                        node.disconnect();
                    }
                    
                      String old_string = MessageFormat.format(
                                          ResourceUtils.getString("APP.MENU.FILE.ITEM.DISCONNECT_CONNECTION.NAME"),
                                          "");
                      menuFileDisconnectConnection.setText(StringUtils.stripMnemonic(old_string));
                      int index = StringUtils.getMnemonicIndex(old_string);
                      menuFileDisconnectConnection.setMnemonic(StringUtils.getMnemonicKeyCode(old_string));
                      menuFileDisconnectConnection.setDisplayedMnemonicIndex(index);    
                      menuFileDisconnectConnection.setEnabled(false);        
                      menuFileOpenConnection.setEnabled(true);
                    
                }
                
            } catch (Exception s) {
                // Any exception, including one from a missing selection, is shown to the user.
                MiscUtils.showError(s);
            }
            
        }
    };    

    // Rollback expects the selected node to be an AW node; a confirmation result of 1 runs
    // ROLLBACK on the workspace's connection.
    actionRollback = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
               Navigator nav = getNavigator();
               BaseNode node = nav.getSelectedNode();
               WorkspaceDO wsdo = ((AwNode)node).getWorkspaceDO();
               int res = AwAttachmentManager.getInstance().confirmRollbackWorkspace(wsdo, wsdo.getQualifiedName());
               if (res == 1) {
                  try {
                    // A SQLException from the rollback is logged; the steps after the try run
                    // whether or not the statement succeeded.
                    SQLWrapper.execute(wsdo.getConnection(),"ROLLBACK");
                  } catch (SQLException sqle) {
                    int code = sqle.getErrorCode();
                    Logger.logError("AwmFrame.createActionListeners", sqle);
                  }
                    // Clears the workspace's model, marks it not dirty, and refreshes the tree.
                    wsdo.clearModelAW();
                    AwAttachmentManager.getInstance().setWorkspaceToUnDirty(wsdo, wsdo.getQualifiedName());
                  nav.refreshTree();
                  }                          
          }
        };  

    //
    // File menu - Close Connection
    //

    actionCloseConnection = new ActionListener() {
        // Close Connection works only when the tree is not frozen, and asks about navigator
        // changes and then uncommitted workspace updates before clearing the caches and resetting
        // the UI.
        public void actionPerformed(ActionEvent e) {
            Navigator activeNavigator = getActiveNavigator();

            if (!activeNavigator.isTreeFrozen()) {
                int op = 1;
                boolean ret = activeNavigator.confirmLoseOutstandingChanges(null);
                if (ret  && AwAttachmentManager.getInstance().isDirty()) {
                        ret = AwAttachmentManager.getInstance().confirmLoseOutstandingUpdates();
                }
                if (ret) {
                    attachmentList.clear(); 
                    workspaceSource.clear();
                    closeConnection();
                                           
                    }
            }
         // The worksheet is closed and the filter state reset in every case, including when
         // closing was refused.
         closeWorksheet();
         isFilteringSet = false;
         m_filterValue = "";
         m_filterName="";
        }
    };

    //
    // File menu - Save
    //

    actionUpdate = new ActionListener() {
        // Update commits the selected AW node's workspace through the attachment manager on a
        // separate thread.
        public void actionPerformed(ActionEvent e) {
            Navigator activeNavigator = getActiveNavigator();
            BaseNode sel_node = activeNavigator.getSelectedNode();
            
            if (sel_node != null && sel_node instanceof AwNode){
              WorkspaceDO wsdo = ((AwNode)sel_node).getWorkspaceDO();
              if (wsdo!=null){
                  AwAttachmentManager.getInstance().updateWorkspaceInThread(wsdo, wsdo.getQualifiedName());
                }
              
            }
            
        }
    };

    //
    // File menu - Commit
    //

    actionUpdateAll = new ActionListener() {
        // Update All commits every attached workspace on a separate thread.
        public void actionPerformed(ActionEvent e) {
          AwAttachmentManager.getInstance().updateAllWorkspacesInThread();                     
        }
    };

    //
    // File menu - Import
    //

    actionImportEif = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            showEifImportDialog();
        }
    };

    //
    // File menu - Export
    //

    actionExportEif = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            showEifExportDialog();

        }
    };    
    
    //
    // File menu - Exit
    //

    actionExit = new ActionListener() {
        // Exit follows the same steps as closing the window.
        public void actionPerformed(ActionEvent e) {            
         boolean ret = getActiveNavigator().confirmLoseOutstandingChanges(null);
      
         if (ret) {           
           if (m_standalone) {
               if (AwAttachmentManager.getInstance().isDirty()) {
                   ret = AwAttachmentManager.getInstance().confirmLoseOutstandingUpdates();  
               }
               if (ret) {
                 shutdownCleanup();
                 Vector dbservicelist = ConnectionManager.getInstance().getDatabaseServiceList();
                 for (Iterator iter = dbservicelist.iterator(); iter.hasNext();) {
                      DatabaseDO ddo = (DatabaseDO) iter.next();
                 try {
                     if (ddo.getConnection ( ) != null) ddo.getConnection().close();
                 } catch (SQLException s) {
                    Logger.logError("DatabaseNode.disconnect", s);
                 }
               }
             ConnectionManager.getInstance().disconnect();
             attachmentList.clear();
             workspaceSource.clear();
             shutdown();
             }
           }
             else AwmFrame.freeInstance();
         }
        }
    };

    //
    // View menu - Workspace Navigator
    //

    itemViewWorkspaceNavigator = new ItemListener() {
        // Both item listeners only print a line; view switching is done by the action listeners.
        public void itemStateChanged(ItemEvent e) {
            System.out.println("ITEM STATE CHANGED for WorkspaceView");
        }
    };

    // Switches to the workspace view. From the modeler or workspace view, only the flags change
    // and the modeler navigator is refreshed, since getActiveNavigator returns it for both; the
    // viewport swap below runs only when coming from the catalog view.
    actionViewWorkspaceNavigator = new ActionListener() {
        public void actionPerformed(ActionEvent e) {

            if(modelView || objectView) {
                
                modelView = false;
                objectView = true;
                setActivelyRestoringTree(true);
                modelView_Navigator.refreshTree();
                setTitleBarText2();
                return ;
            }
            
            // With objectView set, getActiveNavigator returns the modeler navigator from here on.
            objectView = true;

            Navigator activeNavigator = getActiveNavigator();

            if (activeNavigator.isTreeFrozen()) {
                return;
            }
            
            // The swap saves the outgoing navigator's expansion, selection and right panel, puts
            // the workspace navigator in the viewport, shows its tree, and restores its saved
            // state.
            if (activeNavigator.confirmLoseOutstandingChanges(null)) {
                boolean flag = menuViewWorkspaceNavigator.isSelected();

                if (flag) {
                    saveCurrentNavigator();
                    saveCurrentInspector();
                    navigatorScrollPane.getViewport().removeAll();
                    navigatorScrollPane.getViewport().add(objectView_Navigator);
                    NavigatorManager.showTree(objectView_Navigator, RootNodeModel.WORKSPACE_NAVIGATOR,true);
                    restoreCurrentNavigator();
                    restoreCurrentInspector();

                    BaseNode node = activeNavigator.getSelectedNode();
                    setTitleBarText(node);
                }

                // When the workspace item is selected, sets the help topic, enables Preferences,
                // updates the EIF items from the database and enables the catalog item.
                if (flag) {
                    AwmHelp.getInstance().setHelpID(activeNavigator, "navigator_aw");
                    menuToolsPreferences.setEnabled(true);
                    showImportExportDialogMenuItems(true);

                    menuViewOlapCatalogNavigator.setEnabled(true);
                    activeNavigator.getSelectedNode();
                }
            }
        }
    };    
    
    // Shows the model view tree in the viewport with the same save and restore steps; the view
    // flags are left unchanged.
    actionViewModelViewNavigator = new ActionListener() {
        public void actionPerformed(ActionEvent e) {

            Navigator activeNavigator = getActiveNavigator();

            if (activeNavigator.isTreeFrozen()) {
                return;
            }

            if (activeNavigator.confirmLoseOutstandingChanges(null)) {
                boolean flag = menuViewWorkspaceNavigator.isSelected();

                saveCurrentNavigator();
                saveCurrentInspector();
                navigatorScrollPane.getViewport().removeAll();
                navigatorScrollPane.getViewport().add(xmlAPIView_Navigator);
                NavigatorManager.showTree(xmlAPIView_Navigator, RootNodeModel.OLAP_MODEL_VIEW_NAVIGATOR,true);
                restoreCurrentNavigator();
                restoreCurrentInspector();

                BaseNode node = activeNavigator.getSelectedNode();
                setTitleBarText(node);

                if (flag) {
                    AwmHelp.getInstance().setHelpID(activeNavigator, "navigator_aw");
                    menuToolsPreferences.setEnabled(true);
                    showImportExportDialogMenuItems(true);

                    menuViewOlapCatalogNavigator.setEnabled(false);
                    activeNavigator.getSelectedNode().setExpanded(true);
                }
            }
            
        }
    };

    // Switches to the modeler view. From the modeler or workspace view only the flags change and
    // the modeler navigator is refreshed; the viewport swap below runs only when coming from the
    // catalog view.
    actionViewModelerNavigator = new ActionListener() {
        public void actionPerformed(ActionEvent e) {

            if(modelView || objectView) {                               
                modelView = true;
                objectView = false;
                setActivelyRestoringTree(true);       
                getNavigator().refreshTree();
                setTitleBarText2();
                return ;
            }

            modelView = true;

            Navigator activeNavigator = getActiveNavigator();

            if (activeNavigator.isTreeFrozen()) {
                return;
            }

            if (activeNavigator.confirmLoseOutstandingChanges(null)) {
                boolean flag = menuViewWorkspaceNavigator.isSelected();

                saveCurrentNavigator();
                saveCurrentInspector();
                navigatorScrollPane.getViewport().removeAll();
                navigatorScrollPane.getViewport().add(modelView_Navigator);
                NavigatorManager.showTree(modelView_Navigator, RootNodeModel.OLAP_MODELER_NAVIGATOR,true);
                restoreCurrentNavigator();
                restoreCurrentInspector();

                BaseNode node = activeNavigator.getSelectedNode();
                setTitleBarText(node);

                if (flag) {
                    AwmHelp.getInstance().setHelpID(activeNavigator, "navigator_aw");
                    menuToolsPreferences.setEnabled(true);
                    showImportExportDialogMenuItems(true);

                    menuViewOlapCatalogNavigator.setEnabled(false);
                    activeNavigator.getSelectedNode().setExpanded(true);
                }                
            }
        }
    };    
    
    //
    // View menu - Olap Catalog Navigator
    //

    itemViewOlapCatalogNavigator = new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
            System.out.println("ITEM STATE CHANGED for OLAP CATALOG View");
        }
    };

    // Switches to the catalog view. Clearing both flags first makes getActiveNavigator return the
    // catalog navigator for the frozen check and confirmation below.
    actionViewOlapCatalogNavigator = new ActionListener() {
        public void actionPerformed(ActionEvent e) {

            modelView = false;
            objectView = false;            

            Navigator activeNavigator = getActiveNavigator();

            if (activeNavigator.isTreeFrozen()) {
                return;
            }

            if (activeNavigator.confirmLoseOutstandingChanges(null)) {
                boolean flag = menuViewOlapCatalogNavigator.isSelected();
                boolean flag2 = menuViewWorkspaceNavigator.isSelected();

                      saveCurrentNavigator();
                      saveCurrentInspector();
                      navigatorScrollPane.getViewport().removeAll();
                      navigatorScrollPane.getViewport().add(catalogView_Navigator);
                      NavigatorManager.showTree(catalogView_Navigator, RootNodeModel.OLAP_CATALOG_NAVIGATOR,true);
                      restoreCurrentNavigator();
                      restoreCurrentInspector();
                      
                      BaseNode node = activeNavigator.getSelectedNode();
                      setTitleBarText(node);

                // When the catalog item is selected, the EIF and filter items are disabled and the
                // workspace item enabled.
                if (flag) {
                    AwmHelp.getInstance().setHelpID(activeNavigator, "navigator_olap");

                    menuFileImportEif.setEnabled(false);
                    menuFileExportEif.setEnabled(false);
                    
                    menuViewFilter.setEnabled(false);
                    menuViewWorkspaceNavigator.setEnabled(true);
                    activeNavigator.getSelectedNode().setExpanded(true);
                      
                }
            }

        }
    };    

    //
    // View menu - Expand
    //
    
    actionExpand = new ActionListener() {
        // Expand and Collapse act on the selected node of the active navigator.
        public void actionPerformed(ActionEvent e) {
            getActiveNavigator().getSelectedNode().setExpanded(true);
        }
    };    

    //
    // View menu - Collapse
    //
    
    actionCollapse = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            getActiveNavigator().getSelectedNode().setExpanded(false);
        }
    };    

    //
    // View menu - Refresh
    //

    actionRefresh = new ActionListener() {
        // Refresh reloads the active tree unless it is frozen or the user keeps outstanding
        // changes.
        public void actionPerformed(ActionEvent e) {
            Navigator activeNavigator = getActiveNavigator();
            if (!activeNavigator.isTreeFrozen()) {
                if (activeNavigator.confirmLoseOutstandingChanges(null)) {
                    activeNavigator.refreshTree();
                }
            }
        }
    };    

    //
    // View menu - Filter
    //

    actionFilter = new ActionListener() {
        // Filter applies only when the selected node's data object is an AwDataObject: its
        // properties are passed to the preferences dialog opened at tab 1.
        public void actionPerformed(ActionEvent e) {
            boolean poltFilter = true;
            boolean resetFilter = false;
            BaseNode selectedNode = getActiveNavigator().getSelectedNode();
            Vector filteredProperties = null;
           /* Throw the filter dialog window */
            if ( selectedNode != null )
            {
                DataObject dataObject = selectedNode.getDataObject();
                if (dataObject instanceof AwDataObject ) 
                {
                    filteredProperties =
                      ((AwDataObject)dataObject).getProperties();
                    // Show the preferences dialog
                    showPreferencesDialog(1, poltFilter, resetFilter, filteredProperties);
                                                       
                }
            }
           
        }
    };    

    //
    // Objects menu - Create object
    //

    actionCreateObject = new ActionListener() {
        // The clicked item's action command tells the selected node which object type to create.
        public void actionPerformed(ActionEvent e) {
            Navigator activeNavigator = getActiveNavigator();
            if (activeNavigator.confirmLoseOutstandingChanges(null)) {
                activeNavigator.getSelectedNode().doCreateAction
                                              (e.getActionCommand());
            }
        }
    };    

    //
    // Objects menu - Delete object
    //

    actionDeleteObject = new ActionListener() {
        // Delete goes to the selected node after the confirmation.
        public void actionPerformed(ActionEvent e) {
            Navigator activeNavigator = getActiveNavigator();
            if (activeNavigator.confirmLoseOutstandingChanges(null)) {
                activeNavigator.getSelectedNode().doDeleteAction();
            }

        }
    };    

    //
    // Tools menu - Find
    //

    actionFind = new ActionListener() {
        // Find opens a search dialog over the active navigator, starting from the selected node.
        public void actionPerformed(ActionEvent e) {

            Navigator activeNavigator = getActiveNavigator();

            if (activeNavigator.confirmLoseOutstandingChanges(null)) {
                BaseNode node = activeNavigator.getSelectedNode();

                SearchDialog searchDialog = new SearchDialog(appFrame,activeNavigator, node);
                searchDialog.runDialog();
                searchDialog.dispose();
            }
        }
    };       
    
    //
    // Tools menu - AW Create Wizard
    //

    actionAwCreateWizard =
        new ActionListener() {
          // The create wizard runs without a parent workspace, and the tree is refreshed
          // afterwards whatever the outcome.
          public void actionPerformed(ActionEvent e) {
            Navigator activeNavigator = getActiveNavigator();
            showAwCreateWizard(null);
            activeNavigator.refreshTree();
          }
        };

    //
    // Tools menu - Preferences
    //

    actionPreferences = new ActionListener() {
        // Preferences opens the dialog at tab 3 with no properties to filter.
        public void actionPerformed(ActionEvent e) {
            boolean poltFilter = false;
            boolean resetFilter = true; 
            Vector filteredProperties = null;
            showPreferencesDialog(3,poltFilter,resetFilter,filteredProperties);
        }
    };    
    
    //
    // Help menu - Contents
    //
    
    actionHelp = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            AwmHelp.getInstance().showNavigatorWindow();
        }
    };    
    
    //
    // Help menu - About
    //
    
    actionHelpAbout = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            new AwmAboutDialog(appFrame).setVisible(true);
        }
    };    
  }

  /**
   * These getters report the view flags that getActiveNavigator reads.
   */
  public boolean isModelView() {
      return this.modelView ;
  }  
    
  public boolean isObjectView() {
      return this.objectView ;
  }   
  
  public void setActivelyRestoringTree(boolean flag) {
    this.m_activelyRestoringTree=flag;
  }
  
  public boolean getActivelyRestoringTree() {
    return this.m_activelyRestoringTree ;
  }
  
  /**
   * Enables both EIF items when the list of workspaces is not empty and disables them when it is.
   * With fromDB the list is queried for the selected object's user; otherwise it is the keys of
   * the local attachment table.
   */
  public void showImportExportDialogMenuItems(boolean fromDB) {
                    
            try {
                // Nothing changes when there is no selection or the selection has no data object.
                if (getNavigator().getSelectedNode() == null || getNavigator().getSelectedNode().getDataObject ( ) == null) return;
                Connection conn = getNavigator().getSelectedNode().getDataObject ( ).getConnection();
                String username = getNavigator().getSelectedNode().getDataObject ( ).getUsername();
                Vector awList = null;
                
                if (fromDB) {
                  awList = WorkspaceBO.getAttachedWorkspaces(conn, username);
                } else {
                  awList = this.getAttachmentListAWNameVector();
                }
                if (awList.size() != 0) {
                    menuFileImportEif.setEnabled(true);
                    menuFileExportEif.setEnabled(true);
                 } else {
                    menuFileImportEif.setEnabled(false);
                    menuFileExportEif.setEnabled(false);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
                Logger.logError("AwmFrame.showImportExportDialogMenuItems", e);
            }
  }
  
  /**
   * Creates the four navigators and puts the scroll pane that holds the active one on the left of
   * the split pane; the GridLayout makes the scroll pane fill the panel.
   */
  private void initialiseNavigator() {

    JPanel leftPanel= new JPanel();
    leftPanel.setLayout(new GridLayout());
    leftPanel.add(navigatorScrollPane, null);

    objectView_Navigator = new Navigator();
    catalogView_Navigator = new Navigator();
    xmlAPIView_Navigator = new Navigator();
    modelView_Navigator = new Navigator();        

    jSplitPane.setOneTouchExpandable(true);
    jSplitPane.setLeftComponent(leftPanel);

    // The frame listens to all four navigators, so a selection in any of them reaches
    // selectionChanged.
    objectView_Navigator.addNavigatorListener(this);
    catalogView_Navigator.addNavigatorListener(this);
    xmlAPIView_Navigator.addNavigatorListener(this);
    modelView_Navigator.addNavigatorListener(this);    
  }

  /**
   * Replaces the right side with a fresh inspector panel while keeping the divider where it was;
   * refreshFrame and closeConnection call it again to reset the right side.
   */
  private void initialiseInspector() {
  
    int divider_location = jSplitPane.getDividerLocation();
    
    inspectorPanel = new JPanel();
    inspectorPanel.setLayout(new GridLayout());
    inspectorPanel.add(inspectorScrollPane, null);
    basicInspector = new Inspector(inspectorScrollPane);
    
    jSplitPane.setRightComponent(inspectorPanel);
    jSplitPane.setDividerLocation(divider_location);
  }

  /**
   * Asks the active navigator and the attachment manager about outstanding changes when the tree
   * is not frozen, then closes the worksheet in every case.
   */
  public void saveChanges() {      
        Navigator nav = getActiveNavigator();
          if (!nav.isTreeFrozen()) {
            int op = 1;
            boolean ret = nav.confirmLoseOutstandingChanges(null);
            if (AwAttachmentManager.getInstance().isDirty()) {
                ret = AwAttachmentManager.getInstance().confirmLoseOutstandingUpdates();
            }           
          }
          closeWorksheet();          
  }
 
  /**
   * Same steps as the Close Connection action, without resetting the filter state.
   */
  public void closeConnectionToDatabase() {     
          Navigator nav = getActiveNavigator();
          if (!nav.isTreeFrozen()) {
            int op = 1;
            boolean ret = nav.confirmLoseOutstandingChanges(null);
            if (ret && AwAttachmentManager.getInstance().isDirty()) {
                ret = AwAttachmentManager.getInstance().confirmLoseOutstandingUpdates();
            }
            if (ret) {
              attachmentList.clear();
              workspaceSource.clear();
              closeConnection();
             }            
          }          
          closeWorksheet();        
  }  
  
  /**
   * Returns the frame to the state it has with no connection: controls disabled, the modeler item
   * selected, only the modeler tree shown, no property viewer, and both caches emptied.
   */
  public void refreshFrame() {

            menuFileOpenConnection.setEnabled(true);
            buttonOpenConnection.setEnabled(true);
            menuFileCloseConnection.setEnabled(false);
            menuFileUpdate.setEnabled(false);
            buttonUpdate.setEnabled(false);
            menuRollback.setEnabled(false);
            menuFileUpdateAll.setEnabled(false);
            buttonUpdateAll.setEnabled(false);
            menuFileImportEif.setEnabled(false);
            menuFileExportEif.setEnabled(false);
            buttonCloseConnection.setEnabled(false);
            buttonCreateObject.setEnabled(false);
            buttonDeleteObject.setEnabled(false);
            buttonAwCreateWizard.setEnabled(false);
            menuViewWorkspaceNavigator.setSelected(false);
            menuViewOlapCatalogNavigator.setSelected(false);
            menuViewModelViewNavigator.setSelected(false);
            menuViewModelerNavigator.setSelected(true);
            // The boolean decides whether each tree is shown; only the modeler tree gets true.
            NavigatorManager.showTree(objectView_Navigator, RootNodeModel.WORKSPACE_NAVIGATOR,false);
            NavigatorManager.showTree(catalogView_Navigator, RootNodeModel.OLAP_CATALOG_NAVIGATOR,false);
            NavigatorManager.showTree(xmlAPIView_Navigator, RootNodeModel.OLAP_MODEL_VIEW_NAVIGATOR,false);
            NavigatorManager.showTree(modelView_Navigator, RootNodeModel.OLAP_MODELER_NAVIGATOR,true);
            propertyViewer = null;
            initialiseInspector();
            updateStatusBar(null);
            
            attachmentList.clear();
            workspaceSource.clear();
      }
  
  
  public boolean openConnection(String user, String pwd) {
    // The details the program was started with connect their service once, without the dialog.
    ConnectionDetails startDetails = getConnectionDetails2();
    // Uses the start details once: when the second argument equals their service, it connects with
    // them directly instead of showing the dialog.
    if (startDetails != null && !m_startDetailsUsed && startDetails.getService().equals(pwd)) {
      // Set before connecting, so a failed attempt is not retried with the same details; the next
      // call shows the dialog.
      m_startDetailsUsed = true;
      try {
          initialiseNewConnection(startDetails);
      } catch (SQLException e) {
          Logger.logError("AwmFrame.openConnection", e);
          MiscUtils.showError(ResourceUtils.getString("CONNECTION_DIALOG.ERROR.CONNECT_FAILED"), e);
          return false;
      }
      showMenuItemsEnabled(true);
      showPluginMenuItemsEnabled(true);
      return true;
    }
    // The normal path: the connection dialog collects the details, and only a confirmed dialog
    // with details goes on to enable the menus.
    ConnectionDialog connectionDialog = new ConnectionDialog(this, user, pwd);
    if (connectionDialog.runDialog()) {
      ConnectionDetails networkCommsDetails = connectionDialog.getConnectionDetails();
      connectionDialog.dispose();

      if (networkCommsDetails != null) {
          try {
              // null is passed, so no connect call is made here; this path only resets the
              // controls and the attachment manager.
              initialiseNewConnection(null);
          } catch (SQLException e) {
              Logger.logError("AwmFrame.openConnection", e);
              MiscUtils.showError(ResourceUtils.getString("APP.ERROR.INTERNAL_ERROR"), e);
              return false;
          }
          // initialise enabling
          showMenuItemsEnabled(true);
          showPluginMenuItemsEnabled(true);
          
          return true;
      }
      return false;          
    }
    return false;  
  }
  
  
  /**
   * Connects when details are given, enables the connection-dependent controls, resets the
   * attachment manager for the new connection and gives the active navigator the focus.
   */
  private void initialiseNewConnection(ConnectionDetails networkCommsDetails) throws SQLException {
    
    if (networkCommsDetails!=null) {
          ConnectionManager.getInstance().connect(networkCommsDetails);
    }          
    
    String savedOlapCatalogValue =
            PreferencesManager.getInstance().getPreference("AWM_NAVIGATOR.OLAP_CATALOG");
    buttonUpdate.setEnabled(false);
    menuFileUpdateAll.setEnabled(false);
    buttonUpdateAll.setEnabled(false);
    menuFileImportEif.setEnabled(false);
    menuFileExportEif.setEnabled(false);
    buttonCloseConnection.setEnabled(true);
    buttonCreateObject.setEnabled(false);
    buttonDeleteObject.setEnabled(false);
    menuToolsAwCreateWizard.setEnabled(true);
    buttonAwCreateWizard.setEnabled(true);
    menuViewWorkspaceNavigator.setEnabled(true);
    menuViewOlapCatalogNavigator.setEnabled(true);    
    menuViewExpand.setEnabled(true);
    menuViewCollapse.setEnabled(true);
    menuViewRefresh.setEnabled(true);
    buttonRefresh.setEnabled(true);
    menuToolsFind.setEnabled(true);
    
    // The attachment manager is reset so state from an earlier connection does not carry over.
    AwAttachmentManager.getInstance().initialiseForNewConnection();
    updateStatusBar(null);
    
    getActiveNavigator().grabFocus();     
  }

  
  /**
   * Clears both caches, disables the connection-dependent controls, hides all four trees, drops
   * the property viewer and puts a fresh inspector panel on the right.
   */
  private void closeConnection() {
            attachmentList.clear();
            workspaceSource.clear();
            menuFileOpenConnection.setEnabled(true);
            buttonOpenConnection.setEnabled(true);
            menuFileCloseConnection.setEnabled(false);
            menuFileUpdate.setEnabled(false);
            buttonUpdate.setEnabled(false);
            menuRollback.setEnabled(false);
            menuFileUpdateAll.setEnabled(false);
            buttonUpdateAll.setEnabled(false);
            menuFileImportEif.setEnabled(false);
            menuFileExportEif.setEnabled(false);
            buttonCloseConnection.setEnabled(false);
            buttonCreateObject.setEnabled(false);
            buttonDeleteObject.setEnabled(false);
            menuToolsAwCreateWizard.setEnabled(false);
            buttonAwCreateWizard.setEnabled(false);
            menuViewWorkspaceNavigator.setSelected(false);
            menuViewOlapCatalogNavigator.setSelected(false);
            menuViewModelViewNavigator.setSelected(false);
            menuViewRefresh.setEnabled(false);
            buttonRefresh.setEnabled(false);
            menuToolsFind.setEnabled(false);
            // Disconnect is left enabled after the trees are hidden.
            menuFileDisconnectConnection.setEnabled(true);            
            NavigatorManager.showTree(objectView_Navigator, RootNodeModel.WORKSPACE_NAVIGATOR,false);
            NavigatorManager.showTree(catalogView_Navigator, RootNodeModel.OLAP_CATALOG_NAVIGATOR,false);
            NavigatorManager.showTree(xmlAPIView_Navigator, RootNodeModel.OLAP_MODEL_VIEW_NAVIGATOR,false);
            NavigatorManager.showTree(modelView_Navigator, RootNodeModel.OLAP_MODELER_NAVIGATOR,false);
            propertyViewer = null;
            initialiseInspector();
            updateStatusBar(null);
  }  
  
  /**
   * Sets Update and Rollback from whether the selected node's workspace has updates pending, and
   * Update All from whether any attached workspace has, relabelling Update and Rollback with the
   * workspace's database name.
   */
  public void reflectUpdatesPending() {

    // First we process the state of the Commit button and menu with regards to the
    // context node.

    // Reset the state of the context detail indicators.
    boolean contextHasDetailPendingUpdate = false;

    // Find out if the context node is part of a workspace with detail updates pending.
    Navigator nav = getActiveNavigator();
    BaseNode node = nav.getSelectedNode();
    if (node != null && node instanceof AwNode) {
    // A selected AW node without a workspace leaves the flag false.
    WorkspaceDO wsdo = ((AwNode)node).getWorkspaceDO();
    if (wsdo!=null)
        contextHasDetailPendingUpdate = AwAttachmentManager.getInstance().areUpdatesPending(wsdo, wsdo.getQualifiedName());
    } else {
        contextHasDetailPendingUpdate = false;
    }

    // Now we process anything which appears on the File.  For those options we must ask
    // the AWAttachmentManager if there are any updates pending.

    // Find out if updates are pending in any of the attached workspaces.
    boolean updatesPending = AwAttachmentManager.getInstance().areUpdatesPending();
    
    //now set the label for the Commit/Rollback buttons
    node = nav.getSelectedNode();
    // Labels are changed only when an AW node with a workspace is selected; otherwise the previous
    // labels stay.
    if (node!=null && node instanceof AwNode){
       WorkspaceDO wsdo = ((AwNode)node).getWorkspaceDO(); 
       if (wsdo!=null) {
         String updateText = MessageFormat.format(
                               ResourceUtils.getString("APP.MENU.FILE.ITEM.UPDATE.NAME"),
                                                  wsdo.getDatabaseDO().getName());
         menuFileUpdate.setText(StringUtils.stripMnemonic(updateText));
         buttonUpdate.setToolTipText(StringUtils.stripMnemonic(updateText));
          String rollbackText =  MessageFormat.format(
                               ResourceUtils.getString("NAVIGATOR.NODE.AW.WORKSPACE.POPUP_MENU.ROLLBACK.LABEL"),wsdo.getDatabaseDO().getName());
          menuRollback.setText(rollbackText);
       }       
    }
    
    // Update the enabling of the buttons based on the updates pending flags.
    menuFileUpdate.setEnabled(contextHasDetailPendingUpdate);
    // Update and Rollback follow the selected workspace; Update All follows every attached
    // workspace.
    buttonUpdate.setEnabled(contextHasDetailPendingUpdate);
    menuRollback.setEnabled(contextHasDetailPendingUpdate);
    menuFileUpdateAll.setEnabled(updatesPending);
    buttonUpdateAll.setEnabled(updatesPending);

  }

  /**
   * Stores the new size in preferences on each resize event; setBounds reads these keys on the
   * next start.
   */
  private void this_componentResized(ComponentEvent e) {

    int new_desktop_width = getSize().width;
    int new_desktop_height = getSize().height;
    
    PreferencesManager.getInstance().setPreference("desktop.width", new_desktop_width + "");
    PreferencesManager.getInstance().setPreference("desktop.height", new_desktop_height + "");

  }

  /**
   * Stores the new position in preferences on each move event.
   */
  private void this_componentMoved(ComponentEvent e) {

    int new_x = getLocation().x;
    int new_y = getLocation().y;

    PreferencesManager.getInstance().setPreference("desktop.x", new_x + "");
    PreferencesManager.getInstance().setPreference("desktop.y", new_y + "");

  }

  /**
   * Handles a selection in any navigator: resets data-security status panels, updates the title,
   * filter, create, delete, open, EIF and disconnect controls, then swaps the right-hand panel for
   * the new node.
   */
  public void selectionChanged(NavigatorEvent e) {

    // Get the context node and update the status bar.

        BaseNode node = e.getNode();
        // Stays null when there is no node or the node has no data object.
        DataObject dataObject = null;
        if (node != null) {
            dataObject = node.getDataObject();
            if( dataObject != null )
            {
                // Clean UDataSecurityStatusUIInstance
                if ( !(node instanceof UDataSecurityNode)
                        && !(node instanceof UInstanceSetNode))
                {
                    // Leaving the data security and instance set nodes resets the instance set
                    // viewer's status panel; its viewer is fetched straight from the table by
                    // class.
                    UInstanceSetSelectionPanel instanceSelectionPanel;
                    instanceSelectionPanel = ((UInstanceSetPropertyViewer)getPropertyViewerDirect(UInstanceSetDO.class)).getSelectionPanel();
                    if ( instanceSelectionPanel != null )
                        instanceSelectionPanel.resetStatusUI ( );
                    // A database whose status flag is set has its status UI cleaned up by database
                    // name, and the flag is cleared so this happens once.
                    if( dataObject.getDatabaseDO() != null && dataObject.getDatabaseDO().getBIBeansActive())
                    {
                        UDataSecurityStatusUIInstance.cleanupStatusUI(dataObject.getDatabaseDO().getName());
                        dataObject.getDatabaseDO().setBIBeansActive(false);
                    }
                }
                else if( node instanceof UInstanceSetNode)
                {
                    UInstanceSetSelectionPanel instanceSelectionPanel;
                    instanceSelectionPanel = ((UInstanceSetPropertyViewer)getPropertyViewerDirect(UInstanceSetDO.class)).getSelectionPanel();
                    if( instanceSelectionPanel != null)
                        instanceSelectionPanel.resetStatusUI ( );
                }
            }
            setTitleBarText(node);
            
            // Filter is enabled only for these AW object node types.
            if (node instanceof DimensionNode || node instanceof VariableNode || node instanceof RelationNode || 
            		node instanceof ProgramNode || node instanceof ModelNode || node instanceof SurrogateNode ||
            		node instanceof ValuesetNode || node instanceof CompositeNode || node instanceof AggmapNode ||
            		node instanceof FormulaNode) {
            	menuViewFilter.setEnabled(true);
            } else {
            	menuViewFilter.setEnabled(false);
            	setTitleBarText2();
            }                        
        }       
        
        // A program with a name but an empty body has init called on it before it is shown.
        if(node instanceof ProgramNode && dataObject!=null) {
            ProgramDO program = (ProgramDO)dataObject;
            if( (program.getBody() == null || program.getBody().equalsIgnoreCase("") ) && 
                    (program.getName() != null && !program.getName().equalsIgnoreCase("")) )
            {
                program.init();
                dataObject = program;
            }
            
        }
        // Update the state of the Commit button.
        reflectUpdatesPending();

        // Update the state of the Insert button/menu.
        if (node == null) {

            // No context node - disable insert and delete.

            buttonCreateObject.setEnabled(false);
            // No selection: create and delete are disabled and the create tooltip is reset.
            buttonCreateObject.setToolTipText(ResourceUtils.getString("APP.TOOLBAR.CREATE_OBJECT.TOOLTIP"));
            buttonDeleteObject.setEnabled(false);

        } else {
            //  Context node so set menu to include inserts available in node plus delete.

            JMenuItem[] menuItems = node.getCreateMenuItems(actionCreateObject);
            // The create button takes its tooltip and action command from the node's first create
            // item, so a click creates that first object type.
            if (menuItems.length == 0) {
                buttonCreateObject.setEnabled(false);
                buttonCreateObject.setToolTipText(ResourceUtils.getString("APP.TOOLBAR.CREATE_OBJECT.TOOLTIP"));
            } else {
                JMenuItem mi = menuItems[0];
                buttonCreateObject.setToolTipText(mi.getText());
                buttonCreateObject.setActionCommand(mi.getActionCommand());
                buttonCreateObject.setEnabled(true);
            }

            // Disable delete if current context node cannot delete.
            
            buttonDeleteObject.setEnabled(node.canDelete());    
        }

        // Update the state of the Open Connection button/menu
        Navigator activeNav = getActiveNavigator();
        // Open is reset and disabled, then enabled and labelled with the node's label only for a
        // database node without a DatabaseDO.
        String open_string = ResourceUtils.getString("APP.MENU.FILE.ITEM.OPEN_CONNECTION.NAME", "");
        menuFileOpenConnection.setText(StringUtils.stripMnemonic( open_string));
        int old_index = StringUtils.getMnemonicIndex(open_string);
        menuFileOpenConnection.setEnabled(false);
        if (activeNav.getSelectedNode() != null 
                && activeNav.getSelectedNode() instanceof DatabaseNode 
                && activeNav.getSelectedNode().getDatabaseDO() == null) {
            String _open_string = ResourceUtils.getString(
                          "APP.MENU.FILE.ITEM.OPEN_CONNECTION.NAME", activeNav.getSelectedNode ( ).getLabel ( ));
            menuFileOpenConnection.setEnabled(true);        
            menuFileOpenConnection.setText(StringUtils.stripMnemonic(_open_string));
            int index = StringUtils.getMnemonicIndex(_open_string);
            menuFileOpenConnection.setMnemonic(StringUtils.getMnemonicKeyCode(_open_string));
            menuFileOpenConnection.setDisplayedMnemonicIndex(index);
        }
        
        // Update the state of the Import/Export Button
        menuFileExportEif.setEnabled(false);
        // EIF items are enabled only for an AW node whose workspace is recorded in mode 1.
        menuFileImportEif.setEnabled(false);
        BaseNode sel_node = activeNav.getSelectedNode();
        if (activeNav.getSelectedNode() != null){
        WorkspaceDO wsdo = null;
        if (sel_node!=null && sel_node instanceof AwNode){
            DataObject dobj = sel_node.getDataObject();
            if (dobj instanceof AwDataObject){
                wsdo = ((AwDataObject)dobj).getWorkspaceDO();                              
                if (wsdo!=null) {
                  // force the workspace to become current.
                  wsdo.setCurrent();
                  if (1 == AwAttachmentManager.getInstance().getAttachmentMode(wsdo, wsdo.getQualifiedName())) {
                  menuFileExportEif.setEnabled(true);
                  menuFileImportEif.setEnabled(true);
                  }
                }
              }

          }
        }else{
          menuFileExportEif.setEnabled(false);
          menuFileImportEif.setEnabled(false);
        }
        // Update the state of the Disconnect Connection button/menu
        if ((node != null) && (node.getDatabaseDO() != null)) {
            // A node with a database names that database in the Disconnect label; otherwise the
            // label is blanked and the item disabled.
            String dis_str = ResourceUtils.getString(
                          "APP.MENU.FILE.ITEM.DISCONNECT_CONNECTION.NAME", node.getDatabaseDO ( ).getName ( ));
            menuFileDisconnectConnection.setText(StringUtils.stripMnemonic( dis_str));
            int index = StringUtils.getMnemonicIndex(dis_str);
            menuFileDisconnectConnection.setMnemonic(StringUtils.getMnemonicKeyCode(dis_str));
            menuFileDisconnectConnection.setDisplayedMnemonicIndex(index);
            menuFileDisconnectConnection.setEnabled(true);                
          } else {
            String _str = ResourceUtils.getString(
                          "APP.MENU.FILE.ITEM.DISCONNECT_CONNECTION.NAME", "");
            menuFileDisconnectConnection.setText(StringUtils.stripMnemonic(_str));
            menuFileDisconnectConnection.setEnabled(false);
        }

        // Divider positions are read before the right side changes, because replacing the right
        // component can move the divider; they are put back after each swap.
        int dividerLocation = jSplitPane.getDividerLocation();
        int lastDividerLocation = jSplitPane.getLastDividerLocation();
        
        // The old viewer is cleaned up before anything else replaces it.
        if (propertyViewer != null) {
            propertyViewer.cleanup();             
        }
        // A node and object the list panel supports get a new list panel, and the method returns
        // before the property viewer logic.
        if (ModelerListPanel.isDataObjectSupported(node, dataObject))
        {
        	ModelerListPanel lp = new ModelerListPanel(node,dataObject);
        	lp.setMinimumSize(new Dimension(0,0));
        	jSplitPane.setRightComponent(lp);
        	jSplitPane.setDividerLocation(dividerLocation);
	    	jSplitPane.setLastDividerLocation(lastDividerLocation);
        	return;
        }
        // With several nodes selected the right side is left as it is.
        if(getNavigator().getSelectedNodes().length>1)
        	return;

        // A new viewer is looked up only when none is shown, there is no data object, or the
        // object's class differs from the shown viewer's; the same class reuses the current
        // viewer.
        if (propertyViewer == null ||
           (dataObject == null)||
           !propertyViewer.getDataObject().getClass().equals(dataObject.getClass()))
        {
            if ( dataObject == null )
                propertyViewer = null;
            else
                propertyViewer = (PropertyViewer)m_propertyViewers.get
                                             (dataObject.getClass());

            if (propertyViewer != null)
            {
                jSplitPane.setRightComponent(propertyViewer);
                propertyViewer.setNode(node);
            }
            else
            {
                // No registered viewer: the right side becomes an empty panel unless the inspector
                // panel is already shown.
                Component component = jSplitPane.getRightComponent();
                if( component != inspectorPanel)
                    jSplitPane.setRightComponent(new JPanel());
            }
            jSplitPane.setDividerLocation(dividerLocation);
            jSplitPane.setLastDividerLocation(lastDividerLocation);
        }
        // The chosen viewer gets the data object and node, the node records its viewer, and the
        // viewer is installed with the divider put back.
        if (propertyViewer != null)
        {
            propertyViewer.initialiseDO(dataObject);
            propertyViewer.setNode(node);
            node.setPropertyViewer(propertyViewer);
            // The field is static, so this clears it for the whole class.
            AwmFrame.getInstance().m_refreshPanelSemaphore = false;
            jSplitPane.setRightComponent(propertyViewer);
            jSplitPane.setDividerLocation(dividerLocation);
            jSplitPane.setLastDividerLocation(lastDividerLocation);
        }        
     }

    /**
     * The window title is set to the application name.
     */
    private void setTitleBarText(BaseNode node) {
        String appName = ResourceUtils.getString("APP.NAME");
        String connName = getConnectionString(node);
        String viewName = getViewName();
        StringBuffer sb = new StringBuffer(appName);
        sb.append("   ");
        sb.append(connName);
        sb.append("   ");
        sb.append(viewName);
        setTitle(appName);   
    }
    
    private void setTitleBarText2() {
        String appName = ResourceUtils.getString("APP.NAME");
        String viewName = getViewName();
        StringBuffer sb = new StringBuffer(appName);
        setTitle(appName); 
    }
    
    /**
     * Returns the node's connection details string when the node has a connection, otherwise an
     * empty string.
     */
    private String getConnectionString(BaseNode node) {
        if (node != null) {
            if (node.getConnection() != null) return node.getConnectionDetails();            
            else return "";
        } else {
            return "";
        }
    } 
    
    /**
     * Walks up from the node and returns the details of the first node on the way that has a
     * connection; the walk stops before checking the root, so an empty string results when only
     * the root has one.
     */
    private String getConnectionString1(BaseNode node) {
        if (node != null) {
            BaseNode parentNode = node; 
            
            while(parentNode.getParent() != null) {
                if(parentNode.getConnection() != null) return parentNode.getConnectionDetails();
                else {
                    parentNode = (BaseNode)parentNode.getParent();
                    parentNode.getConnection();
                }
            }
            
            return "";
        } else {
            return "";
        }
    }    
    
    /**
     * The workspace view wins over the modeler view; with both flags false the catalog view name
     * is returned.
     */
    private String getViewName() {
                
        if (objectView) {
            return StringUtils.stripMnemonic(ResourceUtils.getString("APP.MENU.VIEW.ITEM.WORKSPACE_NAVIGATOR.NAME"));
        }
        else if (modelView) {
            return StringUtils.stripMnemonic(ResourceUtils.getString("APP.MENU.VIEW.ITEM.MODELER.NAME"));
        }
        else {
            return StringUtils.stripMnemonic(ResourceUtils.getString("APP.MENU.VIEW.ITEM.OLAPCATALOG_NAVIGATOR.NAME"));
        }
    }
  /**
   * Creates one property viewer per listed class through the factory and keeps it in the table by
   * class.
   */
  private void createPropertyViewers() {
    Class[] classes = { oracle.olap.awm.dataobject.aw.DimensionDO.class, VariableDO.class,
                        ProgramDO.class, AggmapDO.class,
                        FormulaDO.class, CompositeDO.class,
                        SurrogateDO.class, ModelDO.class,
                        RelationDO.class, ValuesetDO.class,
                        WorkspaceDO.class, DatabaseDO.class,
                        oracle.olap.awm.dataobject.modeler.DimensionDO.class,
                        DimensionMapDO.class,
                        HierarchyDO.class, LevelDO.class,
                        AttributeDO.class,
                        oracle.olap.awm.dataobject.modeler.CubeDO.class,
                        CubeMapDO.class, MeasureFolderDO.class,
                        MeasureDO.class, CalcPlanDO.class,
                        AggregateDO.class, AllocateDO.class,
                        ForecastDO.class, ModelADO.class,
                        PermCalcMemberDO.class,LanguageDO.class,
                        DerivedMeasureDO.class,
                        BuildJobHistoryDO.class,
                        BuildJobRunningDO.class,
                        BuildJobScheduleDO.class,
                        oracle.olap.awm.dataobject.modeler.ModelDO.class,
                        ModelMappingDO.class,
                        
                        UDimensionDO.class,
                        UHierarchyDO.class,
                        ULevelDO.class,
                        UAttributeDO.class,
                        UUniqueKeyAttrDO.class,
                        UDimensionMapDO.class,
                        UMeasureDO.class,
                        UCubeDO.class,
                        UMeasureFolderDO.class,
                        ULanguageDO.class,
                        UCubeMapDO.class,
                        UDimensionViewDO.class,
                        UCubeViewDO.class,
                        UDataSecurityDO.class,
                        UInstanceSetDO.class,
                        UACLDocumentFolderDO.class,
                        UACLDocumentDO.class,
                        UDerivedMeasureDO.class,
                        FolderDO.class,
                        LeafDO.class,
                        UAggregateStepDO.class,
                        UAllocateStepDO.class,
                        ULoadStepDO.class,
                        UPLSQLStepDO.class,
                        UOLAPDMLStepDO.class,
                        UClearDataStepDO.class,
                        UForecastStepDO.class,
                        UAnalyzeStepDO.class,
                        UMntScriptDO.class,
                        UCubeScriptDO.class,
                        UCalcModelDO.class,
                        UCustomMemberDO.class
    };

// Because this flag is true, the condition below holds for every class, so each listed class gets
// a viewer.
final boolean doesNotContainOlapCatalogItems = true;
    // A hidden frame used only to lay out each viewer: adding it, packing and removing it gives
    // the viewer a realised layout before it is first shown in the split pane.
    JFrame frame = new JFrame();
    for (int i = 0; i < classes.length; i++) {
        
        boolean filterFlag = true;
        if(!showHiddenFeature()) { 
            filterFlag = false;
        }
        
        if(doesNotContainOlapCatalogItems || (classes[i] != DimensionDO.class && classes[i] != CubeDO.class && classes[i] != oracle.olap.awm.dataobject.olapcatalog.MeasureFolderDO.class)) {
      
        PropertyViewer viewer =
          PropertyViewerFactory.getInstance().create(classes[i], 2);
        
        // A zero minimum size lets the split pane divider move freely over the viewer.
        viewer.setMinimumSize(new Dimension(0,0));
        frame.getContentPane().add(viewer);
        frame.pack();
        viewer.setVisible(true);
        frame.getContentPane().remove(viewer);
        m_propertyViewers.put(classes[i], viewer);
        }
    }
  }
  /**
   * Returns one more than the largest run ID stored, or 0 when the table is empty; e.g. stored IDs
   * 3 and 7 give 8.
   */
  public int getNextValidID() {
    int cubeid = -1;
    if (m_cubeRunID.size()==0) {
      cubeid++;
      return cubeid;
    }
    // Values are read through their string form, so each must parse as an integer.
    final Enumeration values = m_cubeRunID.elements();
    while(values.hasMoreElements()) {
      final Object key = values.nextElement();
      Integer value = new Integer(key.toString());
      int number = value.intValue();
      if (number>cubeid) cubeid = number;
    }
    //new ID must be incremented by 1
    cubeid++;
    // Starting from -1 means negative stored IDs still give 0.
    return cubeid;
  }
  public Hashtable getRunIDTable() {
    return this.m_cubeRunID;
  }
  /**
   * A later call for the same cube table replaces its earlier run ID.
   */
  public void addToRunIDTable(String cubeTable, int runID) {
    Integer id = new Integer(runID);
    m_cubeRunID.put(cubeTable,id);
  }
  /**
   * Returns -1 when the cube table has no run ID.
   */
  public int getRunID(String cubeTable) {
    Integer id = (Integer)m_cubeRunID.get(cubeTable);
    if (id!=null) {
      return id.intValue();
    } else return -1;
  }
  
  public boolean getFilteringMode() {
      return this.isFilteringSet;
  }
  
  public void setFilteringMode (boolean filterMode) {
      this.isFilteringSet = filterMode;
  }
    
  public String getFilterName() {
      return this.m_filterName;
  }
  
  public void setFilterName(String filterName) {
      this.m_filterName = filterName;
  }
  
  public String getFilterValue() {
      return this.m_filterValue;
  }
  
  public void setFilterValue(String filterValue) {
      this.m_filterValue = filterValue;
  }
  
  /**
   * Turned on by the hidden-feature preference.
   */
  public static boolean showHiddenFeature() {
      return (PreferencesManager.getInstance().isPreference("_hidden.feature"));
  }

  /**
   * The proportion must be from 0.0 to 1.0; JSplitPane throws IllegalArgumentException outside
   * that range.
   */
  public void setSplitterPos(double dividerLocation) {
    this.jSplitPane.setDividerLocation(dividerLocation);
  }
  
  public JSplitPane getSplitPane() {
    return this.jSplitPane;
  }
  
  public JPanel getRightPanel() {
    return this.inspectorPanel;
  }  
  
  public static boolean allowMultipleInstancesOfAWM() {
    return (PreferencesManager.getInstance().isPreference("_multiple.instance"));
  }
  
  /**
   * Returns false, so launchWorksheet takes the single-worksheet path.
   */
  public static boolean allowMultipleInstancesOfWKS() {
    return false;
  }
  
  public boolean getWorksheetLaunched() {
    return m_worksheetSelected;
  }
  
  public void setWorksheetLaunched() {
    m_worksheetSelected = true;
  }
  
  //SOCKET BASED LOCKING 
  private void socketBasedLockingForAWM() throws IOException, SecurityException {
  	// Binding a server socket on the fixed port succeeds for one process at a time; a second bind
  	// fails with an IOException, which is passed on to the caller.
  	try {
  		instanceSocket = new ServerSocket(AWM_MULTIPLE_INSTANCE_SOCKET);
  		Logger.logError("AwmFrame.socketBasedLockingForAWM()", "Socket Created in AWM successfully");
  	} catch (IOException e) {
  		throw e;
  	} catch (SecurityException e) {
  		throw e;
  	}
  }
  
  /**
   * Shows an error dialog owned by a new centred frame, so the message appears even when the main
   * frame is not usable.
   */
  public void showMultipleInstancesMessage(String msg) {
	  String iconRelativePathFileName = APP_ICON_FILENAME;
	  String title=ResourceUtils.getString("APP.ERROR.ERROR_TITLE");
	  JFrame f =new JFrame();
	  WindowUtils.centerWindow(f);
	  
	  JOptionPane.showMessageDialog(f, msg,title,JOptionPane.ERROR_MESSAGE);
	  
  }
  
  //FILE BASED LOCKING
  
  private boolean fileBasedLocking(String fileName) throws IOException, SecurityException {
    // createNewFile fails when the file already exists, which means another holder; the file is
    // removed when the process exits normally.
    try {
    	File fileObj = new File(fileName);
    	if (!fileObj.createNewFile()) {
  	    return false;
  	  } 
    	
    	fileObj.deleteOnExit();		
    } catch(IOException e) {
      throw e;
    } catch(SecurityException e) {
      throw e;
    }
    return true;
  }

  /**
   * True when no worksheet is open, meaning a new one may be launched.
   */
  public boolean singleTonBasedLocking() {
  	if (this.getWorksheet() != null) return false;
    return true;
  }
  
  /**
   * Only the worksheet item follows the flag; the four View items are enabled whatever the flag.
   */
  private void showMenuItemsEnabled(boolean enabled) {
      menuToolsWorksheet.setEnabled(enabled);
      menuViewWorkspaceNavigator.setEnabled(true);
      menuViewOlapCatalogNavigator.setEnabled(true);
      menuViewModelerNavigator.setEnabled(true);
      menuViewModelViewNavigator.setEnabled(true);
  } 
  
  /**
   * Switches every plugin menu item to the same state.
   */
  private void showPluginMenuItemsEnabled(boolean enabled) {
      for (JMenuItem menuItem: pluginMenus) {
            menuItem.setEnabled(enabled);
      }
  }
  
  /**
   * Returns the modeler navigator when either view flag is set and the catalog navigator
   * otherwise; the workspace and model view navigators are not returned here.
   */
  private Navigator getActiveNavigator() {

    if (modelView || objectView) return this.modelView_Navigator;
    return this.catalogView_Navigator;
  }

  /**
   * Records the expanded items and selected node of whichever navigator sits in the viewport; it
   * has to run before the viewport's view is replaced.
   */
  private void saveCurrentNavigator() {
    Component component = navigatorScrollPane.getViewport().getView();
    if (component instanceof Navigator) {

      Navigator nav = (Navigator)component;
      if (nav == objectView_Navigator) {
        this.objectView_Navigator_ExpandedList = nav.getExpandedEnumeration();
        this.savedObjectViewContextNode = nav.getSelectedNode();
      }
      if (nav == catalogView_Navigator) {
        this.catalogView_Navigator_ExpandedList = nav.getExpandedEnumeration();
        this.savedCatalogViewContextNode = nav.getSelectedNode();
      }      
      if (nav == xmlAPIView_Navigator) {
        this.xmlAPIView_Navigator_ExpandedList = nav.getExpandedEnumeration();
        this.savedXMLAPIViewContextNode = nav.getSelectedNode();
      }
      if (nav == modelView_Navigator) {
        this.modelView_Navigator_ExpandedList = nav.getExpandedEnumeration();
        this.savedModelViewContextNode = nav.getSelectedNode();
      }      
    }
  }

  /**
   * Refreshes the navigator now in the viewport and puts back its saved state; it has to run after
   * the new navigator is placed in the viewport.
   */
  private void restoreCurrentNavigator() {
    Component component = navigatorScrollPane.getViewport().getView();
    // The divider goes back to the 30% proportion on each restore.
    jSplitPane.setDividerLocation(dividerLocation);
    if (component instanceof Navigator) {

      Navigator nav = (Navigator)component;
      // The modeler and workspace navigators get the restoring flag before the refresh.
      if ((nav == modelView_Navigator) || (nav == objectView_Navigator)) {
        this.setActivelyRestoringTree(true);
      }
      nav.refreshTree();
      
      // Nothing is restored for the workspace navigator, whether or not it has a saved list.
      if (nav == objectView_Navigator && objectView_Navigator_ExpandedList == null) {

        // Do nothing.
        
      } else if (nav == catalogView_Navigator) {
      
        // Catalog navigator: each saved item is expanded again and the saved node reselected.
        if (catalogView_Navigator_ExpandedList == null) {
  
          // Do nothing.
  
        } else {
        
          Enumeration e = catalogView_Navigator_ExpandedList;
          while (e.hasMoreElements()) {
              DTreeItem item = (DTreeItem)e.nextElement();
              item.setExpanded(true);
            }
          nav.setSelectedNode(savedCatalogViewContextNode);
     
      }
     }
    
     // Model view navigator: each saved item is expanded again and the saved node reselected.
     if (nav == xmlAPIView_Navigator) {
        if(xmlAPIView_Navigator_ExpandedList == null) {
            // Do nothing
        } else {
            Enumeration e = xmlAPIView_Navigator_ExpandedList;
            while (e.hasMoreElements()) {
                DTreeItem item = (DTreeItem)e.nextElement();
                item.setExpanded(true);
            }
            nav.setSelectedNode(savedXMLAPIViewContextNode);
        }
    }
     
    // Modeler navigator: the saved node is reselected.
    if (nav == modelView_Navigator) {
        if(modelView_Navigator_ExpandedList == null) {
            // Do nothing
        } else {
            // the saved items are only consumed, not re-expanded
            Enumeration e = modelView_Navigator_ExpandedList;
            while (e.hasMoreElements()) {
                DTreeItem item = (DTreeItem)e.nextElement();
            }
            nav.setSelectedNode(savedModelViewContextNode);
        }
      }
    }
  }

  
  /**
   * Records the current right-side component for whichever navigator sits in the viewport; nothing
   * is recorded when the right side is empty.
   */
  private void saveCurrentInspector() {
    Component component = navigatorScrollPane.getViewport().getView();
    Component currentInspector = jSplitPane.getRightComponent();
    if (currentInspector == null) {
      return;
    }
    if (component instanceof Navigator) {
      Navigator nav = (Navigator)component;
      if (nav == objectView_Navigator) {
        objectView_Inspector = currentInspector;
      }
      if (nav == catalogView_Navigator) {
        catalogView_Inspector = currentInspector;
      }      
      if (nav == xmlAPIView_Navigator) {
        xmlAPIView_Inspector = currentInspector;
      }
      if (nav == modelView_Navigator) {
        modelView_Inspector = currentInspector;
      }      
    }
  }

  /**
   * Puts back the right-side component saved for the navigator now in the viewport; with nothing
   * saved for it, the right side is left unchanged.
   */
  private void restoreCurrentInspector() {
    Component component = navigatorScrollPane.getViewport().getView();
    // Returns early when the split pane has no right component.
    if (jSplitPane.getRightComponent() == null) return;
    
    Navigator nav = (Navigator)component;
    if ((nav == objectView_Navigator)&& (objectView_Inspector != null)) {
      jSplitPane.setRightComponent(objectView_Inspector);
    }
    
    if ((nav == catalogView_Navigator)&& (catalogView_Inspector != null)) {
      jSplitPane.setRightComponent(catalogView_Inspector);
    }    
    
    if ((nav == xmlAPIView_Navigator)&& (xmlAPIView_Inspector != null)) {
        jSplitPane.setRightComponent(xmlAPIView_Inspector);
    }    
    
    if ((nav == modelView_Navigator)&& (modelView_Inspector != null)) {
        jSplitPane.setRightComponent(modelView_Inspector);
    }    
    
  }
  private Class copyType;

  /**
   * Getter method to return the type of the Object being copied
   * @return Object type which is being copied
   */
  public Class getCopyType(){
      return this.copyType;
  }
  
  /**
   * Setter method for the type of the Object being copied
   * @param type
   */
  public void setCopyType(Class type){
      copyType = type;
  }
  
  /**
   * Stores the object which will need to be validated when the model/object view
   * toggles and refresh of tree happens.
   */
  
  private DataObject validationObject;
  
  public void setValidationObject(DataObject obj){
      validationObject = obj;
  }
  
  public DataObject getValidationObject(){
      return validationObject;
  }

}


// Local Variables:
// c-indentation-style: gnu
// c-basic-offset: 2
// c-continued-statement-offset: 2
// c-brace-offset: -2
// c-argdecl-indent: 2
// c-label-offset: -2
// End:

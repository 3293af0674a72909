/*
 * Represents a measure as a node in the modeler navigator tree, building its right-click menu and
 * handling the menu's actions. getPopupMenu adds items for importing from a table, exporting to a
 * table, and viewing data, plus a build item when BuildWizardHelper accepts this node. Each item
 * registers this node as its listener with its own action command. actionPerformed lets the
 * superclass handle the event first, then routes on that command: data viewer commands may carry a
 * language suffix, build commands run only for a mapped measure, and import/export commands go to
 * TemplateFactory. getNewDataObject creates a new MeasureDO under the cube that owns this node's
 * object.
 */
package oracle.olap.awm.navigator.node.modeler.cube;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.Cube;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.measure.MeasureDataViewer;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.modeler.ModelNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.BuildWizardHelper;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

public class ModelerMeasureNode extends ModelNode 
{
  /**
   * Pairs this node class with MeasureDO as the type of data object the node stands for.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(ModelerMeasureNode.class, MeasureDO.class);

  private  static final String MEASURE_ICON = "measure.gif";
  
  /**
   * Only this constructor sets the measure icon and uses the model object's name as the label; the
   * other two leave both to the superclass.
   */
  public ModelerMeasureNode( ModelDO modelDO, boolean leaf )
  {
    super( modelDO, leaf );
    setIconFile( MEASURE_ICON );
    setLabel( modelDO.getName() );
  }

  public ModelerMeasureNode( ModelDO modelDO )
  {
    super( modelDO );
  }

  public ModelerMeasureNode( ModelDO modelDO, String aName )
  {
    super( modelDO, aName );
  }
  
  
  /**
   * Fills a scratch array, then copies the filled part, so the result holds exactly one entry:
   * MeasureDO.class.
   */
  public Class[] getCreateDataObjectTypes()
  {
    Class[] retValue;
    Class[] types   = new Class[1];
    int i = 0;

    types[i++] = MeasureDO.class;

    retValue = new Class[ i ];
    for( i=0; i<retValue.length; i++) { retValue[i] = types[i]; }

    return( retValue );
  }

  public boolean canDelete()
  {
    return( true );
  }
  
  public boolean canRefresh()
  {
    return( true );
  }
  public String[] getObjectMenuString()
  {
    // The single entry is a localized label taken from the resource bundle.
    String createMeasureFolderString = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_MEASUREFOLDER.LABEL");
    return new String[] {createMeasureFolderString};
  }

  public DataObject getNewDataObject( String aName ) throws Exception
  {
    // Since retValue starts null, the branch below runs on every call, so each call builds a fresh
    // MeasureDO.
    DataObject retValue = null;

    Logger.logDebug("ModelerMeasureNode.getNewDataObject", "(" + aName + ")");

    if (retValue == null) {
      // The workspace is set before createMeasure, which adds the measure to the Cube that owns
      // this node's base object.
      retValue = new MeasureDO();
      ((MeasureDO)retValue).setWorkspaceDO(getWorkspaceDO());
      getWorkspaceDO().getModelAW();
      ((MeasureDO)retValue).createMeasure((Cube)(getModelDO()).getBaseObject().getOwner());
    }

    return(retValue);
  }

  public JPopupMenu getPopupMenu( InputEvent event ) 
  {
    // Read-only mode disables only the import and build items; the export and data viewer items
    // stay enabled.
    final boolean readOnly = isReadOnlyMode();
    MeasureDO mdo = (MeasureDO)getDataObject();
    WorkspaceDO workspaceDO = mdo.getWorkspaceDO();
    
    JPopupMenu popupMenu = new JPopupMenu();
    JMenuItem importFromTableItem = new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.IMPORT_FROM_TABLE",  
 		                                                                       DataObjectUtils.getObjectTypeDisplayName(UMeasureDO.class)) );
    popupMenu.add(importFromTableItem);
    importFromTableItem.setActionCommand("action_import_from_table");
    importFromTableItem.addActionListener(this);
    importFromTableItem.setEnabled(!readOnly);
    
    JMenuItem exportToTableItem = new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.EXPORT_TO_TABLE",  
                                                                        DataObjectUtils.getObjectTypeDisplayName(UMeasureDO.class), getDataObject().getName()) );
    popupMenu.add( exportToTableItem );
    exportToTableItem.setActionCommand("action_export_to_table");
    exportToTableItem.addActionListener(this);

    // With more than one language, a submenu gets one item per language, labelled from the
    // workspace's language lookup, and its command is ACTION_DATA_VIEWER plus "." plus the
    // language code, for example "data_viewer.X". With zero or one language, a single item uses
    // the bare command.
    if (mdo.getLanguages().size() > 1) {
      JMenu dataViewerMenu = new JMenu(ResourceUtils.getString("NAVIGATOR.MODELER.MEASURE.DATA.VIEWER",  mdo.getName()));
      popupMenu.add( dataViewerMenu );
      Lookup allLangs = workspaceDO.getAllLanguagesLookup();
      Vector<String> langs = mdo.getLanguages();
      for (String lang : langs) {
        JMenuItem languageItem = dataViewerMenu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.MEASURE.DATA.VIEWER.LANGUAGE",  mdo.getName(), allLangs.getValue(lang))));
        languageItem.setActionCommand(ACTION_DATA_VIEWER + "." + lang);
        languageItem.addActionListener(this);
      }
    } else {
      JMenuItem dataViewerItem = popupMenu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.MEASURE.DATA.VIEWER",  getDataObject().getName()) ) );
      dataViewerItem.setActionCommand(ACTION_DATA_VIEWER);
      dataViewerItem.addActionListener(this);
    }

    // The build item is added if either helper check accepts this node.
    if ( BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) ||
         BuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this)  )
    {
      String buildItemLabel = MessageFormat.format(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_MEASURE.LABEL"),getDataObject().getName());
      JMenuItem buildItem = popupMenu.add(new JMenuItem(buildItemLabel));
      buildItem.setActionCommand(ACTION_BUILD_WIZARD);
      buildItem.addActionListener(this);
      buildItem.setEnabled(!readOnly);
    }
  
    return( popupMenu );
  }
  
  public void actionPerformed( ActionEvent event )
  {
    // The superclass sees every event first; the tests below then run on the same command as well.
    super.actionPerformed(event);
    if( event.getActionCommand().startsWith(ACTION_DATA_VIEWER) ) {
      // "data_viewer.X" splits into two tokens, so language becomes "X"; the bare "data_viewer"
      // gives one token and leaves language empty. A language code containing a dot would keep
      // only its first part.
      StringTokenizer tokenizer = new StringTokenizer(event.getActionCommand(), ".");
      String language = "";
      if (tokenizer.countTokens() > 1) {
        tokenizer.nextToken();
        language = tokenizer.nextToken();
      }
      MeasureDO mdo = (MeasureDO)getDataObject();
      MeasureDataViewer measureDataViewer = new MeasureDataViewer(mdo.getWorkspaceDO());
      measureDataViewer.showData(mdo, language);
    }
    // This is a separate if, not part of a chain with the data viewer test, so each command is
    // checked against the build, export and import branches too.
    if (event.getActionCommand().startsWith(ACTION_BUILD_WIZARD)){
      MeasureDO mdo = (MeasureDO)getModelDO();

      // Display the error message and do not launch the build wizard.
      if ( mdo.getOwnerCubeDO().getMeasureMap( mdo ) == null )
      {  
         String message = MessageFormat.format( ResourceUtils.getString( "NAVIGATOR.ERROR.MEASURE.NOT.MAPPED.MSG" ), mdo.getName() );
         String title = ResourceUtils.getString( "NAVIGATOR.ERROR.MEASURE.NOT.MAPPED.TITLE" );
         MiscUtils.showMessage( message, title );
      }
      // Launch the build wizard.
      else
      {
        BuildWizardHelper.runBuild(this);
      }
    }else if (event.getActionCommand().startsWith("action_export_to_table") || event.getActionCommand().equals("action_import_from_table")) {
      // The mode stays EXPORT unless the command is exactly the import command.
      CubeCatalogDialog.Mode mode = CubeCatalogDialog.Mode.EXPORT;
      if (event.getActionCommand().equals("action_import_from_table"))
        mode = CubeCatalogDialog.Mode.IMPORT;
      MeasureDO mdo = (MeasureDO)getDataObject();
      // Passes the owning cube's name and ObjectType.MEASURE so the template step knows where the
      // measure sits.
      TemplateFactory.doTemplateProcessing(mode, getDataObject(), mdo.getWorkspaceDO(), mdo.getOwnerCube().getName(), ObjectType.MEASURE);
    }
  }

  public String getDeleteMenuString()
  {
    // The localized label includes the measure's name.
    return ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_MEASUREFOLDER.LABEL", getDataObject().getName() );
  }


   public boolean isAddCreateMenuPrefix()
   {
     return( false );
   }

  public String getPluginType() {
    // A fixed plugin type string for this node.
    return("CUBE_MEASURE_10G");
  }

  private String         m_nodeName = "";

  /**
   * The name has no ".", which lets actionPerformed split a language suffix off the command at the
   * first dot.
   */
  private static final String ACTION_DATA_VIEWER = "data_viewer";
  private static final String ACTION_BUILD_WIZARD = "action_build_wizard";
}

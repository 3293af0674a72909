/*
 * Navigator node for one derived measure: it builds the right-click menu for import, export and
 * the data viewer, handles those commands, and guards deletion. Deletion of a program-calculated
 * measure goes through showDeleteConfirmMsg, which shows a checkbox from getDependencyMessage. If
 * that box is ticked, doDeleteDependencies removes the DML programs named on the first line of the
 * text from generateConfirmationText. doDeleteAction refuses to delete while other measures
 * reference this one and otherwise defers to the base class. Every method assumes the node's data
 * object is a UDerivedMeasureDO.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.calcxml.CalcReferences;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.aw.program.DMLProgramDeleteMenuPlugin;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmMeasure;

public class UDerivedMeasureNode extends UModelNode
{
  /**
   * Binds this node class to UDerivedMeasureDO data objects.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo( UDerivedMeasureNode.class, UDerivedMeasureDO.class);
  private static final String MEASURE_ICON    = "derivedMeasure.gif";
  /**
   * Base command for the data viewer; per-language items append a dot and the language code, which
   * actionPerformed splits off again.
   */
  private static final String ACTION_DATA_VIEWER = "data_viewer";

    public UDerivedMeasureNode ( UDerivedMeasureDO udmdo ) {
        super( udmdo, MEASURE_ICON, false );
    }

    public boolean canCopy() {
      return true;
    }

  public boolean addSeparator() {
    return false;
  }

  public boolean canDelete() {
    return true;
  }

  public boolean canPaste() {
    return true;
  }

  public Class[] getCreateDataObjectTypes() { return new Class[] { UDerivedMeasureDO.class }; }

  public DataObject getNewDataObject( String type) throws Exception
  {
    UDerivedMeasureDO udmdo = (UDerivedMeasureDO) getDataObject();
    // Creates the new measure in the same workspace and owner cube as this one, so creating from a
    // measure node works like creating from its folder.
    return new UDerivedMeasureDO( udmdo.getWorkspaceDO(), udmdo.getOwnerCubeDO(), null);
  }

  public JPopupMenu getPopupMenu(InputEvent inputEvent) {
    boolean isExpress = isReadOnlyMode();

    UDerivedMeasureDO dataObject = (UDerivedMeasureDO)getDataObject();
    WorkspaceDO wsDO = dataObject.getWorkspaceDO();
    
    JPopupMenu p = new JPopupMenu();
    JMenuItem menuItem;
    menuItem = p.add( new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.IMPORT_FROM_TABLE", DataObjectUtils.getObjectTypeDisplayName(UDerivedMeasureDO.class))));
    menuItem.setActionCommand("action_import_from_table");
    menuItem.addActionListener(this);
    menuItem.setEnabled( !isExpress );
    
    // Unlike import, export is not disabled in read-only mode; its label also carries this
    // measure's name.
    menuItem = p.add( new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.EXPORT_TO_TABLE", DataObjectUtils.getObjectTypeDisplayName(UDerivedMeasureDO.class), getDataObject().getName())));
    menuItem.setActionCommand("action_export_to_table");
    menuItem.addActionListener(this);
    
    p.addSeparator();
    // With more than one workspace language the viewer becomes a submenu with one item per
    // language code; otherwise a single item with the bare command is added, which actionPerformed
    // treats as an empty language.
    if(wsDO.getULanguages().size() > 1) 
    {
      JMenu displayLanguage = new JMenu(ResourceUtils.getString("NAVIGATOR.MODELER.MEASURE.DATA.VIEWER", 
          dataObject.getName()));
      p.add(displayLanguage);
      
      Lookup langs = wsDO.getAllLanguagesLookup();
      for( String langCode : wsDO.getULanguages() ) 
      {
        // The label shows the language's display name from the lookup, while the action command
        // carries the raw code.
        menuItem = displayLanguage.add( new JMenuItem(ResourceUtils.getString(
            "NAVIGATOR.MODELER.MEASURE.DATA.VIEWER.LANGUAGE", dataObject.getName(), 
            langs.getValue(langCode))));
        menuItem.setActionCommand(ACTION_DATA_VIEWER + "." + langCode);
        menuItem.addActionListener(this);
      }
    } else 
    {
      menuItem = p.add(new JMenuItem(ResourceUtils.getString(
          "NAVIGATOR.MODELER.MEASURE.DATA.VIEWER", dataObject.getName())));
      menuItem.setActionCommand(ACTION_DATA_VIEWER);
      menuItem.addActionListener(this);
    }
    
    
    return p;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    super.actionPerformed(e);
    UDerivedMeasureDO dataObject = (UDerivedMeasureDO) getDataObject();
    // Matches both the bare and the per-language command, e.g. "data_viewer.FR" yields lang "FR";
    // plain "data_viewer" has no dot, so only one token is counted and lang stays empty.
    if(e.getActionCommand().startsWith(ACTION_DATA_VIEWER)) 
    {
      StringTokenizer acStk = new StringTokenizer(e.getActionCommand(),".");
      String lang = "";
      if(acStk.countTokens() > 1) 
      {
        // Drops the prefix token; only the second token is used as the language.
        acStk.nextToken();
        lang = acStk.nextToken();
      }
      new UBiBeanUtil(dataObject.getWorkspaceDO()).showData(dataObject, lang);
    } 
    // Export is matched by prefix and import exactly; both go to template processing and differ
    // only in mode, passing the owner cube's name rather than this measure's.
    if(e.getActionCommand().startsWith("action_export_to_table") ||
       e.getActionCommand().equals("action_import_from_table")) 
    {
      CubeCatalogDialog.Mode mode 
        = CubeCatalogDialog.Mode.EXPORT;
      if(e.getActionCommand().equals("action_import_from_table")) 
      {
        mode = CubeCatalogDialog.Mode.IMPORT;
      }
      TemplateFactory.doTemplateProcessing(mode, getDataObject(), 
                                           dataObject.getWorkspaceDO(), 
                                           dataObject.getOwnerCubeDO().getName(), 
                                           ObjectType.DERIVED_MEASURE);

    }
  }  

  /**
   * Returns true if this derived measure is calculated by a DML program.
   */
  public boolean hasProgramCalc() throws SQLException, IOException {
    UDerivedMeasureDO udmdo = (UDerivedMeasureDO)getDataObject();
    if(udmdo.isProgramCalc()) return true;
    return false;
  }
  
  /**
   * This method gives the Delete verification window Message if the user selected a 
   * calculated measure for deletion. If the measure is referenced by other calculated 
   * measure a special message will be displayed to the user mentioning the same.
   *
   * @return Message depending on the dependency of passed Calculated Measure
   */
  protected JComponent getDependencyMessage()
  {
    // Checks run in priority order: a reference from another derived measure, then use in a
    // consistent solve, then a program calculation; the first match decides the message.
    UDerivedMeasureDO udmdo = (UDerivedMeasureDO) getDataObject();
    JComponent message = null;

    try {
      if( udmdo.isMeasureReferencedInDerivedMeasure() ) {
        message = new JLabel("<html>" + ResourceUtils.getString("NAVIGATOR.CANNOT_DELETE_CALCULATED_MEASURE_DEPENDENCY_MSG",udmdo.getName()) + "</html>");
      }
      else if( udmdo.isReferencedInConsistentSolve() ) {
        message = new JLabel("<html>" + ResourceUtils.getString("NAVIGATOR.CANNOT_DELETE_CALCULATED_MEASURE_CUBE_DEPENDENCY_MSG",udmdo.getName()) + "</html>");
      }
      else if( udmdo.isProgramCalc() ) {
        String programName = udmdo.getProgramName();
        Connection conn = udmdo.getConnection();
        WorkspaceDO workspace = udmdo.getWorkspaceDO();
        String awName = workspace.getQualifiedName();
        List cubeGroup = workspace.getCubeDOs();
        
        String text = new DMLProgramDeleteMenuPlugin().getDerivedMeasureConfirmationText(conn, awName, programName, workspace, cubeGroup, udmdo.getName());
        // Only the text up to the first newline, the program names, goes into the message; if the
        // text has no newline, substring throws and the catch below leaves message null.
        String msg = ResourceUtils.getString("PROPERTY_VIEWER.DERIVED.MEASURE.PROGRAM.DELETE", text.substring(0, text.indexOf("\n")));
        // A checkbox instead of a label lets the user opt in to deleting the programs;
        // showDeleteConfirmMsg reads its state.
        message = new JCheckBox(msg);
      }
    } catch( Exception err ) {}
    // Any failure in the checks above also ends here, so the base class message is used.
    if (message == null) {
      message = super.getDependencyMessage();
    }
    return message;
  }
  
  
  /**
   * Asks the program delete plugin for this measure's confirmation text, checked against every
   * cube in the workspace; callers read the first line as a comma-separated list of program names
   * and the rest as a message template.
   */
  private String generateConfirmationText() throws Exception {
    UDerivedMeasureDO udmdo = (UDerivedMeasureDO) getDataObject();
    String programName = udmdo.getProgramName();
    Connection conn = udmdo.getConnection();
    WorkspaceDO workspace = udmdo.getWorkspaceDO();
    String awName = workspace.getQualifiedName();
    List cubeGroup = workspace.getCubeDOs();
    
    return new DMLProgramDeleteMenuPlugin().getDerivedMeasureConfirmationText(conn, awName, programName, workspace, cubeGroup, udmdo.getName());
  }
  
  public void doDeleteDependencies() throws Exception {
    UDerivedMeasureDO udmdo = (UDerivedMeasureDO) getDataObject();
    List<UDerivedMeasureDO> derivedMeasureList = udmdo.getOwnerCubeDO().getDerivedMeasureDOs();
    // The connection and qualified workspace name are read once and reused for each program
    // deletion below.
    Connection con = udmdo.getConnection();
    String awName = udmdo.getWorkspaceDO().getQualifiedName();
    
    String text = generateConfirmationText();
    // E.g. a first line "P1, P2" gives {"P1", "P2"}; the split expects a comma followed by exactly
    // one space.
    String programNames[] = text.substring(0, text.indexOf("\n")).split(", ");
    
    for(int i=0; i<programNames.length; i++) {
      boolean deleted = false;
      // A program that belongs to a derived measure of the same cube is removed through that
      // measure's data object, and the search stops at the first match.
      for(UDerivedMeasureDO udmdo2 : derivedMeasureList) {
        String programName = udmdo2.getProgramName();
        if(programNames[i].equals(programName)) {
          udmdo2.deleteProgram();
          deleted = true;
          break;
        }  
      }
    
      // A program owned by no measure of the cube is deleted with one joined DML string: attach
      // the workspace first, delete the program, then update and commit.
      if(!deleted) {
        List<String> commands = new ArrayList<String>();
        String command = "aw attach " + awName + " first;";
        commands.add(command);
        command = "delete " + programNames[i] + ";";
        commands.add(command);
        command = "update " + awName + ";commit;";
        commands.add(command);
        
        String finalCommand = "";
        for(String command1 : commands) {
          finalCommand += command1;
        }
        
        try {
          DatabaseUtils.ExecuteSPL(con, finalCommand);
        } catch(Exception e) {
          // On failure the workspace is detached and reattached read-write, any error from that is
          // ignored, and the first exception is rethrown, which stops the programs still left.
          Logger.logError("DMLProgramDeleteMenuPlugin.handle_2", e);
          
          commands.clear();
          command = "aw detach " + awName + ";";
          commands.add(command);
          command = "aw attach " + awName + " rw first";
          commands.add(command);
          
          finalCommand = "";
          for(String command1 : commands) {
            finalCommand += command1;
          }
          
          try {
            DatabaseUtils.ExecuteSPL(con, finalCommand);
          } catch(Exception e2) {}
          
          throw e;
        }
      }
    }
  }
  
  
  /**
   * @return true if user allowed to delete the node
   */
  public boolean showDeleteConfirmMsg()
  {
    // Only program-calculated measures get the custom panel: a message label, a spacer one font
    // size tall, the checkbox from getDependencyMessage, and the rest of the confirmation text
    // with the program name filled in.
    UDerivedMeasureDO udmdo = (UDerivedMeasureDO) getDataObject();
    try {
      if(udmdo.isProgramCalc()) {
        String programName = udmdo.getProgramName();
        
        String text = generateConfirmationText();
        
        JLabel label1 = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.DERIVED.MEASURE.DELETE.MSG", udmdo.getName()));
        // The cast expects the checkbox; if an earlier reference check produced a label, the
        // ClassCastException is caught below and the plain base confirmation is shown.
        JCheckBox label2 = (JCheckBox) getDependencyMessage();
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
        panel.add(label1);
        panel.add(Box.createVerticalStrut(label1.getFont().getSize()));
        panel.add(label2, BorderLayout.CENTER);
        // Keeps the leading newline and everything after it; MessageFormat then fills any {0}
        // placeholder with the program name.
        text = text.substring(text.indexOf("\n"));
        text = MessageFormat.format(text, programName);
        panel.add(new JLabel(text));
        
        boolean doDelete = super.showDeleteConfirmMsg(panel);
        // Dependencies are removed only if the user confirmed and ticked the box; errors are
        // logged and shown, the tree is refreshed either way, and the confirmation result is still
        // returned.
        if(doDelete && label2.isSelected()) {
          try {
            doDeleteDependencies();
          } catch(Exception e) {
            Logger.logError("UDerivedMeasureNode.showDeleteConfirmMsg", e);
            MiscUtils.showError(e);
          } finally {
            AwmFrame.getInstance().getNavigator().refreshTree();
          }
        }
        
        return doDelete;
      }
    } catch (Exception e) {}
    
    // Measures not computed by a program, and any failure while building the panel, fall back to
    // the base confirmation.
    return super.showDeleteConfirmMsg();
  }
  
  public String getPluginType() {  return "CUBE_DERIVED_MEASURE"; }

  /**
   * Refuses deletion with a message in three cases, checked in order: another derived measure
   * references this one, a consistent solve uses it, or some measure of the cube names it in an
   * ObjectExpression classification or in its expression; only otherwise does the base delete run.
   */
  public void doDeleteAction() {
    UDerivedMeasureDO udmdo = (UDerivedMeasureDO) getDataObject();
    MdmDerivedMeasure measure = udmdo.getDerivedMeasure();

    //calculated measure is referenced in an another calculated measure, cannot be deleted.
    if( udmdo.isMeasureReferencedInDerivedMeasure() ) {
      MiscUtils.showMessage(ResourceUtils.getString("NAVIGATOR_NODE_OLAPI_CALCULATED_MEASURE_CANNOT_DELETE_DEPENDENCY_MSG"),
            ResourceUtils.getString("NAVIGATOR_NODE_OLAPI_CALCULATED_MEASURE_CANNOT_DELETE_DEPENDENCY_TITLE"));
      return;
    }
    if(udmdo.isReferencedInConsistentSolve()) {
      MiscUtils.showMessage(ResourceUtils.getString("NAVIGATOR_NODE_OLAPI_CALCULATED_MEASURE_CANNOT_DELETE_IN_CUBE_AGG_RULE_MSG"),
                            ResourceUtils.getString("NAVIGATOR_NODE_OLAPI_CALCULATED_MEASURE_CANNOT_DELETE_DEPENDENCY_TITLE"));
      return;
    }
    List<MdmMeasure> measureList = udmdo.getCubeMeasures();
    StringBuffer measureNames = new StringBuffer();
    for(MdmMeasure ms:measureList)
    {
      List classifications = ms.getObjectClassifications();
      CalcReferences ref = CalcReferences.getInstance();
      for(int index=0;index<classifications.size();index++)
      {   
        String string = (String)classifications.get(index);
        //checks if the measure name is present in the ObjectExpression
        if(string.startsWith("ObjectExpression="))
        {
          // The name is the text after the last dot, without any closing parenthesis, e.g.
          // "ObjectExpression=CUBE.SALES)" gives "SALES"; it is compared with this measure's name
          // ignoring case.
          String classifyName ="";     
          if(string.endsWith(")"))
            classifyName = string.substring(string.lastIndexOf(".")+1,string.length()-1);                      
          else
            classifyName = string.substring(string.lastIndexOf(".")+1,string.length());
          if(measure.getName().equalsIgnoreCase(classifyName))
            measureNames.append(ms.getName()+", ");
        }
      }
      // Derived measures are also checked through CalcReferences for a reference to this measure
      // inside their measure expression.
      if((ms instanceof MdmDerivedMeasure))
      {
        MdmDerivedMeasure tempMeasure = (MdmDerivedMeasure)ms;
        if(ref.isMeasureReferenced(measure.getCube(),tempMeasure.getMeasureExpression(),measure))
          measureNames.append(ms.getName()+", ");   
      }       
    }   
    if(measureNames.length()>0)
    {
      // Removes only the last comma and leaves the trailing space, e.g. "A, B, " becomes "A, B ".
      measureNames.deleteCharAt(measureNames.lastIndexOf(","));
      MiscUtils.showMessage(ResourceUtils.getString("NAVIGATOR_NODE_OLAPI_CALCULATED_MEASURE_CANNOT_DELETE_DEPENDENCY_MSG_MEASURES",measureNames.toString()),ResourceUtils.getString("NAVIGATOR_NODE_OLAPI_CALCULATED_MEASURE_CANNOT_DELETE_DEPENDENCY_TITLE"));
      return;
    }
    super.doDeleteAction();
  }

  public boolean acceptReferences() {
    return true;
  }
  
  /**
   * Works like the no-argument version, except that the data objects of the given nodes are passed
   * to the derived-measure reference check; the fallback still uses the base message with no
   * argument.
   */
  protected JComponent getDependencyMessage(List<BaseNode> targetNodeList) {
    UDerivedMeasureDO udmdo = (UDerivedMeasureDO) getDataObject();
    JComponent message = null;
    
    try {
      List<DataObject> targetList = new ArrayList();
      for(BaseNode node : targetNodeList) {
        targetList.add(node.getDataObject());
      }
      
      if( udmdo.isMeasureReferencedInDerivedMeasure(targetList) ) {
        message = new JLabel("<html>" + ResourceUtils.getString("NAVIGATOR.CANNOT_DELETE_CALCULATED_MEASURE_DEPENDENCY_MSG",udmdo.getName()) + "</html>");
      }
      else if( udmdo.isReferencedInConsistentSolve() ) {
        message = new JLabel("<html>" + ResourceUtils.getString("NAVIGATOR.CANNOT_DELETE_CALCULATED_MEASURE_CUBE_DEPENDENCY_MSG",udmdo.getName()) + "</html>");
      }
      else if(udmdo.isProgramCalc()) {
        String programName = udmdo.getProgramName();
        Connection conn = udmdo.getConnection();
        WorkspaceDO workspace = udmdo.getWorkspaceDO();
        String awName = workspace.getQualifiedName();
        List cubeGroup = workspace.getCubeDOs();
        
        String text = new DMLProgramDeleteMenuPlugin().getDerivedMeasureConfirmationText(conn, awName, programName, workspace, cubeGroup, udmdo.getName());  
        String msg = ResourceUtils.getString("PROPERTY_VIEWER.DERIVED.MEASURE.PROGRAM.DELETE", text.substring(0, text.indexOf("\n")));   
        message = new JCheckBox(msg);
      }
    } catch( Exception err ) {}
    if (message == null) {
      message = super.getDependencyMessage();
    }
    
    return message;
  }

  @Override
  protected AccessibleContext accessAccessibleContext() {
    return super.accessAccessibleContext();
  }

  /**
   * Exports the measure's own data object.
   */
  @Override
  public DataObject getExportObject() {
    return getDataObject();
  }
}

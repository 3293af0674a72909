/*
 * Navigator folder node that lists a cube's derived measures and offers an import menu. Its data
 * object must be a UCubeDO. getChildren wraps each of the cube's derived measure data objects in a
 * UDerivedMeasureNode and sorts them. getNewDataObject creates a new one owned by the same cube.
 * The popup's single item routes back through actionPerformed to template import processing.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

public class UDerivedMeasureFolderNode extends BaseNode
{
  /**
   * Registers the folder with UDerivedMeasureNode as its only child node kind; no data object
   * class is bound to the folder itself.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(UDerivedMeasureFolderNode.class, null, new NodeInfo[] {UDerivedMeasureNode.NODE_INFO});
  private static final String ICON_FILENAME = "derivedMeasureFolder.gif";
  private static final String ACTION_READ_XML = "action_read_xml";
  
  public UDerivedMeasureFolderNode(DataObject dataObject) {
    super("", true);
    setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CALC_MEASURES"));
    setIconFile(ICON_FILENAME);
    setDataObject(dataObject);
  }

  public boolean addSeparator() {
    return false;
  }

  public boolean canPaste() {
    return true;
  }

  /**
   * Builds a new sorted list on every call instead of caching, so the children match the cube's
   * current derived measures; the cast fails if the data object is not a UCubeDO.
   */
  public Vector getChildren() {
    Vector children = new Vector();
    for (UDerivedMeasureDO udmdo : ((UCubeDO) getDataObject()).getDerivedMeasureDOs())
      children.add( new UDerivedMeasureNode(udmdo) );
    Collections.sort(children, new AwmComparator());
    return children;
  }

  public Class[] getCreateDataObjectTypes() { return new Class[] { UDerivedMeasureDO.class }; }

  public DataObject getNewDataObject( String type) throws Exception
  {
    UCubeDO cd = (UCubeDO) getDataObject();
    // The new measure is bound to the cube's workspace and has the cube as its owner; the type
    // argument is not consulted.
    return new UDerivedMeasureDO( cd.getWorkspaceDO(), cd, null);
  }

  public void actionPerformed(ActionEvent e)
  {
    // The base handler runs first; only the import command is handled here, passing the cube and
    // its name with the derived-measure object type.
    super.actionPerformed(e);
    UCubeDO cube = (UCubeDO) getDataObject();
    
    if (e.getActionCommand().equals("action_import_from_table")) {
      TemplateFactory.doTemplateProcessing(CubeCatalogDialog.Mode.IMPORT, getDataObject(), cube.getWorkspaceDO(), cube.getName(), ObjectType.DERIVED_MEASURE);
    }
  }
  public JPopupMenu getPopupMenu(InputEvent inputEvent) {
    boolean isExpress = isReadOnlyMode();


    JPopupMenu p = new JPopupMenu();
    JMenuItem menuItem;
    menuItem = p.add( new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.IMPORT_FROM_TABLE", DataObjectUtils.getObjectTypeDisplayName(UDerivedMeasureDO.class))));
    menuItem.setActionCommand("action_import_from_table");
    menuItem.addActionListener(this);
    // In read-only mode the import item is still shown but disabled.
    menuItem.setEnabled( !isExpress );
    
    return p;
  }

  

  public String getPluginType() {  return "CUBE_DERIVED_MEASURE_FOLDER"; }

}

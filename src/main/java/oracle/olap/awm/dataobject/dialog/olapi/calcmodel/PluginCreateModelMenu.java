/*
 * Adds a create-model entry to the navigator popup for calculation model folders and items. handle
 * resolves the selected dimension from the provider and bind map in the properties, finds its AW
 * through the dimension's organization, and shows a modal NewModelDialog. When the dialog returns
 * a name, handle sets m_refreshTree, and refreshTree reports that flag so the navigator can
 * reload.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Component;
import java.awt.Frame;
import java.sql.Connection;
import java.util.Map;

import oracle.AWXML.AW;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class PluginCreateModelMenu
  implements AWMPlugin
{
  Connection m_connection;
  boolean m_refreshTree = false;
  private static final String NEW_MENU_NAME = "1,"+ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE.LABEL", 
                ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCALCMODELDO"));
  
  private static final String PLUGIN_TYPE_MODEL_FOLDER = "CALCULATION_MODEL_FOLDER";
  private static final String PLUGIN_TYPE_MODEL_ITEM = "CALCULATION_MODEL_ITEM";
  
  /**
   * Returns true only when the TYPE property, compared ignoring case, names a model folder or a
   * model item. A missing TYPE gives false.
   */
  public boolean isSupported(Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
        Object typeObject = properties.get("TYPE");
        String type = null;
       if (typeObject != null) 
       {
        type = properties.get("TYPE").toString();
        }
        
        if ((type != null) && ((type.equalsIgnoreCase(PLUGIN_TYPE_MODEL_FOLDER)) || 
          (type.equalsIgnoreCase(PLUGIN_TYPE_MODEL_ITEM))))
      {
          return true;
      }
          return false;
  }

  public void handle(Frame parent, Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
    MdmMetadataProvider mdmp = (MdmMetadataProvider)properties.get("DATAPROVIDER");

    Map bindMap = (Map)properties.get("BIND_MAP");
    // The bind map must carry dimension_name and schema, which are joined as schema.name to look
    // up the dimension. A missing key fails on toString.
    String dName = bindMap.get("dimension_name").toString();
    String schema = bindMap.get("schema").toString();

    MdmPrimaryDimension dimension = (MdmPrimaryDimension)mdmp.getMetadataObject(schema + "." + dName);

    // The cast assumes that the dimension is organized in an AW.
    AWPrimaryDimensionOrganization org = (AWPrimaryDimensionOrganization)dimension.getOrganization();
    oracle.olapi.metadata.deployment.AW olapiAW = org.getAW();

    showNewModelDialog(parent, con, mdmp, olapiAW, dimension);
  }

  public String getMenu(Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
    Object typeObject = properties.get("TYPE");
    // For a model item the label gets a trailing newline; for a folder it is returned as is.
    if ((typeObject != null) && 
      (properties.get("TYPE").toString().equalsIgnoreCase(PLUGIN_TYPE_MODEL_ITEM))) {
      return NEW_MENU_NAME+"\n";
   }
    return NEW_MENU_NAME;
  }

  public boolean refreshTree(Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
    return m_refreshTree;
  }
  
  private void showNewModelDialog(Frame parent, java.sql.Connection con, MdmMetadataProvider mdmp, oracle.olapi.metadata.deployment.AW aw, MdmPrimaryDimension dim)
  {
    DimensionModel dimModel = null;
    String modelName = null;
    Component[] comps = null;

 	NewModelDialog mdlDialog = new NewModelDialog(parent, con, mdmp, aw, dim);
    mdlDialog.setLocationRelativeTo(parent);
    // Making the dialog modal before showing it makes setVisible block until the dialog hides
    // itself, so the name is read only after the user finishes.
    mdlDialog.setModal(true);
    mdlDialog.setVisible(true);
    modelName = mdlDialog.getModelName();

    // clean up
    mdlDialog.dispose();

    // A non-null name means the model was created, so the tree should be refreshed.
    if (modelName != null)
      m_refreshTree = true;
  }
  
}

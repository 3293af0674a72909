/*
 * Adds a delete entry for a calculation model item to the navigator popup. handle first asks for
 * confirmation, then resolves the dimension from the bind map and looks up the model by the
 * selected node's text. It deletes the model through a DimensionModel. m_refreshTree is cleared at
 * the start of each handle and set once the user confirms, and refreshTree reports it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Frame;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Map;

import javax.swing.JOptionPane;

import oracle.AWXML.AW;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class PluginDeleteModelMenu
  implements AWMPlugin
{
  Connection m_connection;
  boolean m_refreshTree = false;
  private static final String PLUGIN_TYPE_MODEL = "CALCULATION_MODEL_ITEM";
  
  /**
   * Returns true only when the TYPE property, compared ignoring case, is a calculation model item.
   * A missing TYPE gives false.
   */
  public boolean isSupported(Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
        Object typeObject = properties.get("TYPE");
        String type = null;
       if (typeObject != null) 
       {
        type = properties.get("TYPE").toString();
        }
        
        if ((type != null) &&  (type.equalsIgnoreCase(PLUGIN_TYPE_MODEL)))
      {
          return true;
      }
        return false;
  }

  public void handle(Frame parent, Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
    // Clearing the flag first means a declined confirmation leaves the navigator tree unrefreshed.
    m_refreshTree = false;
    Object source = null;
    String name = selectedObject.toString();
    String primaryDimName = null;
    // The message is filled with the model display type, the node's name and an empty third
    // argument.
    String message = MessageFormat.format(
      ResourceUtils.getString("NAVIGATOR.DELETE_CONFIRMATION.TEXT"), 
      new Object[] { ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCALCMODELDO"), 
      name, "" });

    // The result is YES_OPTION only for Yes.
    int select = JOptionPane.showConfirmDialog(
      AwmFrame.getInstance(), 
      MiscUtils.getMessagePanel(message), 
      ResourceUtils.getString("NAVIGATOR.DELETE_CONFIRMATION.TITLE"), JOptionPane.YES_NO_OPTION,
      JOptionPane.WARNING_MESSAGE);

    // Closing the confirmation returns CLOSED_OPTION, which is handled like No.
    boolean answer = select == JOptionPane.YES_OPTION;
    if (!answer)
    {
      return;
    }
    
    MdmMetadataProvider mmp = (MdmMetadataProvider)properties.get("DATAPROVIDER");
    Map bindMap = (Map)properties.get("BIND_MAP");
    // The bind map must provide dimension_name and schema, and a missing key fails on toString.
    String dName = bindMap.get("dimension_name").toString();
    String schema = bindMap.get("schema").toString();

    MdmPrimaryDimension dimension = (MdmPrimaryDimension)mmp.getMetadataObject(schema + "." + dName);

    // The selected node's text is used as the model name for the lookup.
    MdmDimensionCalculationModel removedModel = dimension.findOrCreateDimCalcModel(name);

    AWPrimaryDimensionOrganization org = (AWPrimaryDimensionOrganization )dimension.getOrganization();
    oracle.olapi.metadata.deployment.AW olapiAW = org.getAW();
    try {
      DimensionModel dimModel = new DimensionModel(con, mmp, olapiAW, dimension, removedModel);
      dimModel.deleteModel(removedModel);
    } catch (Exception e) {
      // A failed delete is shown to the user, and execution continues past the try block.
      MiscUtils.showError(e);
    }

    // Set after any confirmed attempt, including one whose delete reported an error.
    m_refreshTree = true;
  }

  public String getMenu(Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
    String name = selectedObject.toString();

    // The label carries the model's name and always ends with a newline.
    return "2," + ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_CALC_MODEL.LABEL", name)+ "\n";
  }

  public boolean refreshTree(Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
    return m_refreshTree;
  }
}

/*
 * Adds a view-XML entry for calculation model items. handle resolves the dimension from the bind
 * map, looks up the model named by the selected node, and wraps it in a DimensionModel. It then
 * shows that model's XML in a modal ModelXMLDialog. m_refreshTree is never set, so refreshTree
 * always returns false. getXML exports one metadata object to XML through the provider.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Dimension;
import java.awt.Frame;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.AWXML.AW;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class PluginViewXMLMenu
  implements AWMPlugin
{
  Connection m_connection;
  boolean m_refreshTree = false;
  private static final String VIEWXML_MENU_NAME = "3," + 
                 ResourceUtils.getString("NAVIGATOR.POPUP_MENU.VIEW_XML_CALC_MODEL.LABEL");
  private static final String PLUGIN_TYPE_MODEL = "CALCULATION_MODEL_ITEM";
  
  /**
   * Returns true only when the TYPE property, compared ignoring case, is a calculation model item.
   */
  public boolean isSupported(Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
        Object typeObject = properties.get("TYPE");
        String type = null;
       if (typeObject != null) 
       {
        type = properties.get("TYPE").toString();
        }
        
        if ((type != null) && (properties.get("TYPE").toString().equalsIgnoreCase(PLUGIN_TYPE_MODEL)))
       {
        return true;
       }
        return false;
 	}

  public void handle(Frame parent, Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
    Object source = null;
    String name = selectedObject.toString();


    MdmMetadataProvider mdmp = (MdmMetadataProvider)properties.get("DATAPROVIDER");

    Map bindMap = (Map)properties.get("BIND_MAP");
    // The bind map must carry dimension_name and schema, which are joined as schema.name to find
    // the dimension.
    String dName = bindMap.get("dimension_name").toString();
    String schema = bindMap.get("schema").toString();

    MdmPrimaryDimension dimension = (MdmPrimaryDimension)mdmp.getMetadataObject(schema + "." + dName);

    AWPrimaryDimensionOrganization org = (AWPrimaryDimensionOrganization)dimension.getOrganization();
    oracle.olapi.metadata.deployment.AW olapiAW = org.getAW();

    // The selected node's text is used as the model name.
    MdmDimensionCalculationModel mdmCalcModel = dimension.findOrCreateDimCalcModel(name);

    DimensionModel dimModel = null;
    try {
      dimModel = new DimensionModel(con, mdmp, olapiAW, dimension, mdmCalcModel);
      _showModelXMLDialog( parent, dimModel);
    } catch (Exception e) {
      MiscUtils.showError(e);
     }
   }

  /**
   * Wraps the object in a one-element list and exports it with an empty map and false. On failure
   * it shows the error, prints the stack trace and returns null.
   */
  public String getXML( BaseMetadataObject cmo, MdmMetadataProvider prov)
  {
    String xmlToReturn = null;
    try {
      ArrayList<BaseMetadataObject> mdList = new ArrayList();
      mdList.add(cmo);
      xmlToReturn = prov.exportFullXML(mdList, new HashMap(), false);
    }
    catch (Exception e) {
      MiscUtils.showError(e);
      e.printStackTrace();
    }
    return xmlToReturn;
  }

  private void _showModelXMLDialog(Frame owner, DimensionModel dimModel)
  {
    ModelXMLDialog dlg = new ModelXMLDialog(owner, dimModel);

    // This minimum is what ModelXMLDialog's resize handler enforces, and the dialog opens at that
    // same size.
    dlg.setMinimumSize(new Dimension(550, 400));
    dlg.setSize(550, 400);
    dlg.setLocationRelativeTo(owner);

    // Because the dialog is modal, setVisible blocks until its close button hides it.
    dlg.setModal(true);

    dlg.setVisible(true);
  }

  public String getMenu(Connection con, String connectionName, Object selectedObject, AW aw, Map properties)
  {
    // Every supported selection gets the same label.
    return VIEWXML_MENU_NAME;
  }

  public boolean refreshTree(Connection con, String connectionName, Object selectedObject, AW aw, Map properties) {
    return m_refreshTree;
  }
}

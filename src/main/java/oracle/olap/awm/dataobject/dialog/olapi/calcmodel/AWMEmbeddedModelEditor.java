package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Component;
import java.sql.Connection;
import java.util.Map;

import javax.swing.JPanel;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.plugin.EditorPlugin;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.Logger;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/**
 * This class impelemnts the necessary interfaces/methods to work as a plugin plug-in object inside AWM.
 *
 */
public class AWMEmbeddedModelEditor implements EditorPlugin
{
  ModelEditor m_modelEditor;
  PanelChanged m_panelChanged;
  /**
   * Set by save and cleared by the next cleanup. While it is true, getPanel returns the existing
   * panel and cleanup leaves the model editor alone, so the editor built before the save stays in
   * use.
   */
  boolean m_applyingModel = false;
  JPanel m_modelPanel;

  private MdmDimensionCalculationModel m_currentModel;

  public AWMEmbeddedModelEditor()
  {
  }


  public boolean validate(Connection conn, Component previousVisibleRuntimePanel, String dialogname, Map options) throws Exception
  {
    return true;
  }

  public boolean save(Connection conn, Component previousVisibleComponent, String dialogName, Map options) throws Exception
  {
    Logger.logDebug("AWMEmbeddedModelEditor.save", "Saving..." );
    // This must be set before saving, so that the getPanel and cleanup calls following a save
    // reuse the current editor instead of rebuilding it or cleaning it up.
    m_applyingModel = true;
    boolean saveSuccess = m_modelEditor.saveModel();
    Logger.logDebug("AWMEmbeddedModelEditor.save", "-- Save successful = " + saveSuccess);
    return saveSuccess;
  }

  public void revert(Connection conn, Component previousVisibleComponent, String dialogName, Map options) throws Exception
  {
    m_modelEditor.revert();
  }

  public void showHelp(Connection conn, Component panelParent, String dialogName, Map options) throws Exception
  {
  }

  public void setValueChanged( Connection conn, String dialogName, Map options, PanelChanged pc )
  {
    m_panelChanged = pc;
  }

  /**
   * creates a JPanel containing the calculation plugin ui object
   * @param conn database connection.
   * @param dialogName name of the reference dialog
   * @param options parameter map. Ours should contain object name.
   *
   * @return JComponent that is the top component in the calculation plugin ui's container hierarchy.
   */
  public JPanel getPanel(Connection conn, String dialogName, Map options) throws Exception
  {
    // While a save is being applied, the existing panel is reused
    if( m_applyingModel )
      return m_modelPanel;

    MdmMetadataProvider dp = getMetadataProvider(options);
    MdmPrimaryDimension dimension = getDimension(options);
    // Get the AW from the dimension
    AW aw = ((AWPrimaryDimensionOrganization)dimension.getOrganization()).getAW();

    // Both names are upper-cased here. getDimension looks the dimension up with the name exactly
    // as given. A missing option key throws NullPointerException.
    String modelName = options.get( "calculation_model_folder" ).toString().toUpperCase();
    String dimensionName = options.get( "dimension_name" ).toString().toUpperCase();

    // This method create the calculation model is it does not exists
    m_currentModel = dimension.findOrCreateDimCalcModel(modelName);

    // Outside a save, every call builds a new ModelEditor and replaces the previous editor and
    // panel. This plugin is passed in so the editor can report changes back through it.
    m_modelEditor = new ModelEditor( AwmFrame.getInstance(), conn,dp, aw, dimensionName,  m_currentModel, this );
    m_modelPanel = m_modelEditor.getModelPanel();

    return m_modelPanel;
  }

  /**
   * Informs listener (the dialog runtime) that something may have changed in the model editor.
   */
  public void setModelChanged()
  {
    m_panelChanged.changed();
  }

  /**
   * Informs listener (the dialog runtime) that something may have changed in the model editor.
   */
  public void changed()
  {
    // Changes reported before setValueChanged has supplied a listener are dropped.
    if( m_panelChanged != null )
      m_panelChanged.changed();
  }

  /**
   * Gets the MDP (metadataprovider) out of the options parameter map.
   * @param options parameter map expected to contain a member holding a reference to the active metadataprovider for this session.
   * @return the active MDP
   */
  private MdmMetadataProvider getMetadataProvider(Map options)
  {
    Object tmp = options.get( "DATAPROVIDER" );
    // Returns null when the entry is missing or holds something other than an MdmMetadataProvider.
    if( tmp instanceof MdmMetadataProvider )
    {
      return (MdmMetadataProvider)tmp;
    }
    return null;
  }

  /**
   * Gets the MetadataProvider out of the parameter options map and then find the MdmDimension object based on the dimension_name entry in the options parameter.
   * @param options paramter map that also houses the active metadata provider.
   * @return MDM dimension object found in the parameter map.
   */
  private MdmPrimaryDimension getDimension(Map options)
  {
    String dimName = options.get( "dimension_name" ).toString();
    String schemaName = options.get( "schema" ).toString();
    MdmMetadataProvider dp = getMetadataProvider(options);
    // The lookup key is schema and dimension joined by a dot, e.g. schema "S" and dimension "D"
    // give "S.D". An object that is not an MdmPrimaryDimension throws ClassCastException on the
    // cast.
    return (MdmPrimaryDimension) dp.getMetadataObject( schemaName + "." + dimName );
  }

  /* (non-Javadoc)
   * @see oracle.olap.awm.plugin.EditorPlugin#cleanup(java.lang.String)
   */
  public void cleanup( String dialogName )
  {
    // The first cleanup after a save only clears the flag; a later cleanup calls the model
    // editor's cleanup.
    if( m_applyingModel )
    {
      Logger.logDebug("AWMEmbeddedModelEditor.cleanup", "Clean-up: not calling model cleanup" );
      m_applyingModel = false;
    }
    else
    {
      Logger.logDebug("AWMEmbeddedModelEditor.cleanup", "Clean-up: CALLING model cleanup"  );
      m_modelEditor.cleanup();
    }
  }

	/**
	 * Accepts every type.
	 */
	public boolean isViewerForType(Connection conn, String type) throws Exception
	{
		return true;
	}
}

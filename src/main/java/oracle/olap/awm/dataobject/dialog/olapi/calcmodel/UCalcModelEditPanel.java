package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.BorderLayout;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.olapi.UCalcModelDO;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/**
 * The Calculations tab of a calculation model's property viewer: the model editor on the model,
 * with the members of its dimension and the equation of each. A change in the editor marks the
 * dialog changed, and the edits are saved into the model when the dialog is applied.
 */
public class UCalcModelEditPanel extends PropertyPanel
{
  public UCalcModelEditPanel(PropertyViewer viewer)
  {
    super(viewer);
    setLayout(new BorderLayout());
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    // The cache table of the earlier editor is dropped before the panel is rebuilt.
    if (m_editor != null)
      m_editor.cleanup();
    removeAll();
    // Freshly loaded data starts with no edits.
    m_changed = false;
    UCalcModelDO modelDO = (UCalcModelDO)dataObject;
    // A data object without a model leaves the tab empty.
    if (modelDO.getCalcModel() == null)
      return;
    try
    {
      MdmPrimaryDimension dimension = modelDO.getDimensionDO().getDimension();
      AWMEmbeddedModelEditor plugin = new AWMEmbeddedModelEditor();
      plugin.setValueChanged(modelDO.getConnection(), null, null, new PanelChanged()
      {
        public void changed()
        {
          // The flag is set before the dialog is told, so an apply started by the notice saves the
          // edits.
          m_changed = true;
          fieldValueChanged();
        }
      });
      m_editor = new ModelEditor(AwmFrame.getInstance(), modelDO.getConnection(),
                                 modelDO.getDatabaseDO().getMetadataProvider(),
                                 ((AWPrimaryDimensionOrganization)dimension.getOrganization()).getAW(),
                                 dimension.getName(), modelDO.getCalcModel(), plugin);
      add(m_editor.getModelPanel(), BorderLayout.CENTER);
    }
    catch (Exception e)
    {
      MiscUtils.showError(e);
    }
    revalidate();
  }

  /** Saves the equations edited in the editor into the model. */
  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);
    // The model is saved only after an edit. The flag stays set when saving fails, so the next
    // apply tries again.
    if (m_editor != null && m_changed && m_editor.saveModel())
      m_changed = false;
  }

  private ModelEditor m_editor;
  private boolean m_changed;
}

package oracle.olap.awm.dataobject.dialog.olapi.sparsity;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The property dialog of the sparsity object of an OLAP API cube: the present order and
 * sparsity of the cube's dimensions.
 */
public class USparsityPropertyViewer extends UModelPropertyViewer
{
  private ExistingSparsityPanel m_existingPanel;

  public USparsityPropertyViewer(int mode)
  {
    // There is only one tab, so the help ID is set once for both the panel and the dialog, and no
    // change listener is needed.
    super(mode, "awmmod_cs_prop_cube_storage_tab");
    m_existingPanel = new ExistingSparsityPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.CUBE.STORAGE.TAB"), m_existingPanel);
    AwmHelp.getInstance().setHelpID(m_existingPanel, "awmmod_cs_prop_cube_storage_tab");
    setHelpID("awmmod_cs_prop_cube_storage_tab");
  }

  public ExistingSparsityPanel getExistingSparsityPanel()
  {
    return m_existingPanel;
  }
}

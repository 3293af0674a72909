package oracle.olap.awm.dataobject.dialog.modelview.sparsity;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The dialog that shows the sparsity advisor's advice for a cube of the model; accepting it
 * (creating the SparsityDO) applies the advice to the cube.
 */
public class SparsityPropertyViewer extends ModelPropertyViewer
{
  private SparsityAdvicePanel m_advicePanel;

  public SparsityPropertyViewer(int mode)
  {
    super(mode, "awmmod_cs_prop_cube_storage_tab");
    m_advicePanel = new SparsityAdvicePanel(this);
    // The advice panel is the only tab this dialog adds, and it has the same help topic as the
    // dialog.
    addPanel(ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE.TAB"), m_advicePanel);
    AwmHelp.getInstance().setHelpID(m_advicePanel, "awmmod_cs_prop_cube_storage_tab");
    setHelpID("awmmod_cs_prop_cube_storage_tab");
  }
}

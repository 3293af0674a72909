package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.Frame;
import java.util.List;

import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.wizard.awbuild.SimpleTreeNode;
import oracle.olapi.metadata.mdm.MdmMeasure;

/**
 * Dialog that lets the user pick one measure from the given measures, shown by cube in a
 * UMeasureSelectionDialogPanel.
 */
public class UMeasureSelectionDialog extends ThreadedDialog
{
  private UMeasureSelectionDialogPanel m_panel;

  public UMeasureSelectionDialog(Frame owner, String title, List<MdmMeasure> measures, MdmMeasure defaultSelection)
  {
    super(owner, title, 7);
    setResizable(true);
    setPreferredSize(400, 400);
    m_panel = new UMeasureSelectionDialogPanel(this, title, measures, defaultSelection);
    setContent(m_panel);
  }

  /**
   * The ID of the first selected measure; null when no measure is selected.
   */
  public String getSelectedMeasureID()
  {
    // Only the first selected item is read. A null first item, or a node holding anything but a
    // UModelDO, gives null.
    SimpleTreeNode node = (SimpleTreeNode) m_panel.getDTree().getSelection().getFirstItem();
    if (node != null && node.getObject() instanceof UModelDO)
      return ((UModelDO) node.getObject()).getID();
    return null;
  }
}

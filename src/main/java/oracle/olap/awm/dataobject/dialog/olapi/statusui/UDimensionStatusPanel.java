package oracle.olap.awm.dataobject.dialog.olapi.statusui;

import java.awt.BorderLayout;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.olapi.UIDimensionStatusDO;

/**
 * The scope tab of a solve step: the members of the dimensions of its cube (or of its one
 * dimension) that the step works on, chosen in a status panel and kept as the step's dimension
 * conditions.
 */
public class UDimensionStatusPanel extends PropertyPanel
{
  public UDimensionStatusPanel(PropertyViewer viewer)
  {
    super(viewer);
    setLayout(new BorderLayout());
  }

  /**
   * Shows the status panel for the step's cube, or its dimension, on its conditions.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    UIDimensionStatusDO step = (UIDimensionStatusDO) dataObject;
    // The previous status panel is cleaned up before it is replaced, so each initialisation lets
    // go of the old one.
    cleanup();
    // A step with a dimension works on that dimension; otherwise it works on the cube's
    // dimensions.
    m_statusUI = step.getDimDO() != null
      ? new UStatusUIPanel(step.getDimDO(), step.getDimensionConditions())
      : new UStatusUIPanel(step.getCubeDO(), step.getDimensionConditions());
    // A hide requested before this initialisation still applies to the new panel.
    m_statusUI.setVisible(!m_hidden);
    removeAll();
    add(m_statusUI, BorderLayout.CENTER);
    revalidate();
  }

  /**
   * Gives the step the conditions chosen in the status panel.
   */
  public void populateDataObject(DataObject dataObject)
  {
    // Before initialisation or while hidden, the step's conditions are left as they were.
    if (m_statusUI != null && !m_hidden)
      ((UIDimensionStatusDO) dataObject).setDimensionConditions(m_statusUI.getSymmetricCondition());
  }

  /**
   * Hides the status panel, as for a step of a compressed cube, which works on all members; the
   * step then keeps its conditions.
   */
  public void hideStatusUI(boolean hide)
  {
    // The flag is kept so that a later initialisation and populateDataObject follow it.
    m_hidden = hide;
    if (m_statusUI != null)
      m_statusUI.setVisible(!hide);
  }

  /** Lets go of what the status panel holds. */
  public void cleanup()
  {
    if (m_statusUI != null)
      m_statusUI.cleanup();
  }

  private UStatusUIPanel m_statusUI;
  private boolean m_hidden;
}

package oracle.sysman.sdo.sdoa;

import java.awt.event.ActionEvent;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWContainer;

/**
 * A query whose geometry is a geometry of a layer: the one that meets the condition written
 * below the query's alias and colour.
 */
public class SdoaGeometryQueryDialog extends SdoaQueryDialog implements SdoaGeometryChangedListener
{
  /**
   * No initializer: it is set from the superclass constructor, and an initializer would run
   * afterwards and reset it to null.
   */
  private SdoaSelectGeometryContainer m_select;

  public SdoaGeometryQueryDialog(BufferedFrame frame, String title, SdoaDisplay display,
                                 SdoaDrawingCanvas canvas, boolean warn)
  {
    super(frame, title, display, canvas, warn, "SdoaQueryGeometry");
  }

  /** Built during the query dialog's construction, below its alias and colour. */
  protected LWContainer getAdditionalPanel()
  {
    m_select = new SdoaSelectGeometryContainer(m_display, this);
    // The query uses an existing layer, so adding a layer is not offered.
    m_select.getAddLayerButton().setVisible(false);
    return m_select;
  }

  protected boolean canEnableOK()
  {
    // Null until getAdditionalPanel has run during the superclass construction.
    return m_select != null && m_select.canEnableOK();
  }

  public void attributeChanged()
  {
    setOKButtonSensitivity();
  }

  public void actionPerformed(ActionEvent e)
  {
    super.actionPerformed(e);
  }

  protected boolean performQuery()
  {
    // The geometry is set on the query before the superclass runs it.
    m_queryInfo.setGeometry(m_select.getSelectedLayerInfo(), m_select.getWhereCondition());
    return super.performQuery();
  }
}

package oracle.olap.awm.copydfn;

import java.awt.Frame;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Asks for the name of a new object defined like the source object.
 */
public class CopyDFNDialog extends ThreadedDialog
{
  public CopyDFNDialog(Frame owner, String sourceObjectName)
  {
    super(owner, ResourceUtils.getString("COPY_DFN_DIALOG.TITLE"),
          JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    // This is set before the panel is made, because the panel is given this dialog and can read
    // getSourceObjectName while it is built.
    m_sourceObjectName = sourceObjectName;
    m_panel = new CopyDFNDialogPanel(this);
    setContent(m_panel);
  }

  public String getSourceObjectName()
  {
    return m_sourceObjectName;
  }

  /**
   * The name typed for the new object.
   */
  public String getDestName()
  {
    // This is read from the panel on each call, so it is whatever is typed at that moment.
    return m_panel.getDestName();
  }

  private final String m_sourceObjectName;
  private final CopyDFNDialogPanel m_panel;
}

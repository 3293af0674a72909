package oracle.olap.awm.dataobject.dialog.aw;

import java.awt.Dimension;
import java.awt.Frame;

import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Dialog for advising the user of errors during the compilation of a body.
 */
public class CompilableBodyErrorDialog extends ThreadedDialog
{
  /**
   * Constructor.
   * 
   * @param owner
   *          The frame that is to own the dialog (typically the frame that
   *          launches the dialog).
   * @param errorText
   *          the error text.
   */
  public CompilableBodyErrorDialog(
    Frame owner,
    String errorText)
  {
    super(owner, ResourceUtils.getString(
        "PROPERTY_VIEWER.AW.COMPILABLEBODY.ERROR_DIALOG.NAME"), 1);

    // The scroll pane in the panel has weight in both directions, so enlarging the dialog shows
    // more of the error text.
    setResizable(true);

    m_panel = new CompilableBodyErrorDialogPanel(this);
    setContent(m_panel);
    m_panel.setErrorText(errorText);

    // A fixed preferred size of 400 by 250 is used instead of a size worked out from the error
    // text.
    m_panel.setPreferredSize(new Dimension(400, 250));
  }

  // panel displaying the error text
  private CompilableBodyErrorDialogPanel m_panel = null;

}

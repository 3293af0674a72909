package oracle.olap.awm.desc;

import java.awt.Frame;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.ui.dialog.ThreadedDialog;

/**
 * Shows the description of an object, as the OLAP engine gives it, read only.
 */
public class DescDialog extends ThreadedDialog
{
  public DescDialog(Frame owner, String title, String text)
  {
    // Only an OK button, as the text is read only.
    super(owner, title, JEWTDialog.BUTTON_OK);
    setContent(new DescDialogPanel(this, text));
  }
}

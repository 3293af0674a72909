/*
 * Shows a calculation step's formula in a dialog. Callers set the builder context and the calc
 * step, then call showCustomExpression. That method lets the embedded CustomExpressionPanel build
 * its text while the parent shows a wait cursor. If the panel cannot initialize, the dialog is
 * never shown and false is returned; otherwise the panel becomes the content, and the dialog is
 * sized, centered over the parent and shown.
 */
package oracle.dss.calculation.client.calcBuilder;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;

import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.selection.calcStep.CalcStep;

public class CustomExpressionDialog extends StandardDialog {

  public CustomExpressionDialog(Dialog d, String title, boolean modal) {
    super(d, title, modal , null);

    initDialog(title, modal);
  }

  public CustomExpressionDialog(Frame f, String title, boolean modal) {
    super(f, title, modal, null);

    initDialog(title, modal);
  }

  public void setBuilderContext(CalcBuilderContext ctx) {
    m_customExpressionPanel.setBuilderContext(ctx);
  }

  public void setCalcStep(CalcStep calcStep) {
    m_customExpressionPanel.setCalcStep(calcStep);
  }

  /**
   * Returns false without showing anything when the panel fails to initialize, for example when
   * the context or step was never set; otherwise it shows the dialog and returns true.
   */
  public boolean showCustomExpression(Component parent) {
    boolean success = false;
    boolean changedCursor = false;

    Cursor defaultCursor = Cursor.getDefaultCursor();
    Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    if(parent != null) {
      // Only a cursor that this method changed is restored afterwards, so a wait cursor already
      // set by the caller is left in place.
      if(parent.getCursor() != waitCursor) {
        parent.setCursor(waitCursor);
        changedCursor = true;
      }
    }

    success = m_customExpressionPanel.initialize();

    // restore the cursor before the dialog is shown
    if(parent != null) {
      if(changedCursor) {
          parent.setCursor(defaultCursor);
      }
    }

    if(!success) {
      return success;
    }

    setContent(m_customExpressionPanel);
    setSize(new Dimension(FORMULADIALOG_WIDTH, FORMULADIALOG_HEIGHT));

    Utils.centerComponent(this, parent);
    show();

    return true;
  }

  /**
   * A null or empty title falls back to the localized default. The panel is created here, so
   * setBuilderContext and setCalcStep can be called right after construction.
   */
  private void initDialog(String title, boolean modal) {
    if((null == title) || (0 == title.length())) {
      setTitle(CalcBuilder.getIntlString("formulaDlgTitle"));
    }

    m_customExpressionPanel = new CustomExpressionPanel();
  }

  private static final int FORMULADIALOG_WIDTH  = 410;
  private static final int FORMULADIALOG_HEIGHT = 190;

  private CustomExpressionPanel m_customExpressionPanel = null;
}

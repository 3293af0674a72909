package oracle.olap.awm.sqlviewer;

import java.awt.Frame;
import java.sql.Connection;

import oracle.olap.awm.ui.dialog.ThreadedDialog;

/**
 * Shows the rows a SQL SELECT statement returns, in a table.
 */
public class SqlSelectDialog extends ThreadedDialog
{
  public SqlSelectDialog(Frame owner, String title, Connection conn, String selectStmt)
  {
    super(owner, title);
    setResizable(true);
    // The panel is set before pack, so the dialog is sized to the table.
    setContent(new SqlSelectDialogPanel(this, conn, selectStmt));
    pack();
  }

  /**
   * OK only closes the dialog.
   */
  protected boolean useActionThread()
  {
    return false;
  }
}

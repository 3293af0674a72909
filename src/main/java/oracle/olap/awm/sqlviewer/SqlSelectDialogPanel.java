package oracle.olap.awm.sqlviewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;

/**
 * Displays a dialog with a table which lists the results of a SQL SELECT
 * statement.  Only the first 10 rows of the result set will be displayed.
 *
 **/

public class SqlSelectDialogPanel extends ThreadedDialogPanel
{
  /**
   * Constructor.  Initialized the member variables and calls a method to create the components.
   *
   * @param owner                Owner dialog
   * @param conn                 Database connection
   * @param selectStmt           SQL SELECT statement to be executed
   **/
  public SqlSelectDialogPanel(SqlSelectDialog owner, Connection conn, String selectStmt)
  {
    super(owner);

    m_conn = conn;
    m_selectStmt = selectStmt;

    // jbInit reads m_conn and m_selectStmt, so both must be assigned before it runs.
    jbInit();
  }

  /**
   * This method creates the components of the dialog.
   **/

  private void jbInit()
  {
    // If building the viewer throws, none of the later steps run, and the label and scroll pane
    // are never added.
    try
    {
      // Get a viewer for the SQL SELECT statement results
      SqlSelectViewer m_selectViewer = new SqlSelectViewer(m_conn, m_selectStmt);

      eWTScrollPane1.getViewport().add(m_selectViewer.getTable());

      setLayout(new GridBagLayout());

      setPreferredSize(new Dimension(400, 100));

      GridBagConstraints gbc = new GridBagConstraints();

      // gridx 0 with a relative gridy stacks the components in one column in the order they are
      // added: label on top, table below.
      gbc.gridx = 0;
      gbc.gridy = GridBagConstraints.RELATIVE;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      // With weighty 0 the label keeps its natural height. The scroll pane later gets all spare
      // vertical space and a 10-pixel gap above it.
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;

      add(multiLineLabel1, gbc);

      gbc.gridheight = 1;
      gbc.weighty = 1.0;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets = new Insets(10,0,0,0);
      add(eWTScrollPane1,gbc);
    }
    catch(Exception e)
    {
      // Show the error in the panel so the dialog is not left empty
      jTextArea1.setText(e.toString());
      jTextArea1.setEditable(false);
      add(jTextArea1);
    }
  } // end of jbInit

  // Declarations
  Connection m_conn = null;
  String m_selectStmt = null;

  MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  JTextArea jTextArea1 = new JTextArea();
}

/*
 * Collects a table name from the user and copies the member, description and equation columns of a
 * dimension model's base table into a new table of that name in the same owner's schema. Typing
 * into the name field toggles the OK button through the document listener methods. OK, or Enter in
 * the field, runs a CREATE TABLE AS SELECT over the model's connection and hides the dialog only
 * when it succeeds, while Cancel just hides it. The dialog is hidden, not disposed, so the caller
 * decides when to release it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class ExportToTableDialog extends JDialog implements ActionListener, DocumentListener {

  private MultiLineTextArea lblDesc = null;
  private JLabel lblTableName = new JLabel();
  private JTextField txtName = new JTextField();
  private JButton btnOK = MiscUtils.NewJButton("OK.BUTTON");
  private JButton btnCancel = MiscUtils.NewJButton("CANCEL.BUTTON");
  /**
   * Supplies the owner, base table, column names and JDBC connection used by the export; it is
   * stored once in initDialog before any component is built.
   */
  private DimensionModel m_dimensionModel;

  public ExportToTableDialog(Frame parent,DimensionModel dimensionModel){
    super(parent);
    initDialog(dimensionModel);
  }

  public ExportToTableDialog(JDialog parent,DimensionModel dimensionModel){
    super(parent);
    initDialog(dimensionModel);
  }

  /**
   * Both constructors end here, so the model is stored before renderDialog wires up the listeners
   * that later read it.
   */
  private void initDialog(DimensionModel dimensionModel){
    m_dimensionModel = dimensionModel;
    renderDialog();
  }
  
  /**
   * Enforce minimum size for ExportToTableDialog.  This method overrides
   * Component.processComponentEvent(ComponentEvent).
   * @param ce
   */
  @Override
  protected void processComponentEvent(ComponentEvent ce) {
    super.processComponentEvent(ce);
    // The superclass call comes first so that registered component listeners still receive every
    // event; only resize events are handled after that.
    if (ce.getID() != ComponentEvent.COMPONENT_RESIZED) {
      // Ignore other component events
      return;
    }

    // If the dialog was made smaller than its minimum size, grow it back
    // to the minimum size.
    int newWidth;
    int newHeight;
    int curWidth = getWidth();
    int curHeight = getHeight();
    Dimension dim = getMinimumSize();
    // For example, with a minimum of 300x200 and a drag to 250x400, newWidth becomes 300 and
    // newHeight stays 400, so setSize(300, 400) snaps only the width back.
    newWidth = Math.max(dim.width, curWidth);
    newHeight = Math.max(dim.height, curHeight);
    if ((curWidth != newWidth) || (curHeight != newHeight)) {
      setSize(newWidth, newHeight);
    }
  }
  
  private void renderDialog(){
    JPanel dialogPanel = new JPanel(
      new GridBagLayout());
    add(dialogPanel);

    setTitle(ResourceUtils.getString("CALCMODEL_PLUGIN_EXPORT_TO_TABLE_DIALOG.TITLE"));

    // The description is a read-only, non-focusable wrapped text area that uses a label's font and
    // the panel background, so it reads as a multi-line label.
    lblDesc = new MultiLineTextArea(ResourceUtils.getString("CALCMODEL_PLUGIN_EXPORT_TO_TABLE_DIALOG.DESCRIPTION_LABEL"));
    lblDesc.setWrapStyleWord(true);
    lblDesc.setLineWrap(true);
    lblDesc.setFont(new JLabel().getFont());
    lblDesc.setBackground(dialogPanel.getBackground());
    lblDesc.setEditable(false);
    lblDesc.setFocusable(false);

    lblTableName.setText(ResourceUtils.getString("CALCMODEL_PLUGIN_EXPORT_TO_TABLE_DIALOG.TABLE_NAME_LABEL"));
    // Enter in the field issues the same OK command as the button, even while the button is
    // disabled, so an empty name still reaches exportToTable and is rejected there by
    // checkTableName.
    txtName.setActionCommand("OK");
    txtName.addActionListener(this);
    txtName.getDocument().addDocumentListener(this);
    txtName.requestFocus();

    btnOK.setActionCommand("OK");
    btnOK.addActionListener(this);
    // OK starts disabled because the field starts empty; processUpdate enables it once any text
    // exists.
    btnOK.setEnabled(false);

    btnCancel.setActionCommand("CANCEL");
    btnCancel.addActionListener(this);

    getRootPane().setDefaultButton(btnOK);

    GridBagConstraints gbc = new GridBagConstraints();

    // Row 0 holds the description across both columns. Row 1 holds the label and the field, and
    // only the field takes extra width. Row 2 holds the button panel, pinned to the lower right
    // without stretching.
    gbc.insets = new Insets(10, 10, 10, 10);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weighty = 0.1;
    gbc.weightx = 1.0;
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    dialogPanel.add(lblDesc, gbc);

    gbc.insets = new Insets(10, 10, 4, 10);
    gbc.gridx = 0;
    gbc.gridy++;
    gbc.gridwidth = 1;
    gbc.weightx = 0.0;
    dialogPanel.add(lblTableName, gbc);

    gbc.gridx++;
    gbc.weightx = 1.0;
    dialogPanel.add(txtName, gbc);

    JPanel buttonPanel = getButtonPanel();
    gbc.gridx = 0;
    gbc.gridy++;
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.SOUTHEAST;
    dialogPanel.add(buttonPanel, gbc);
    
  }

  private JPanel getButtonPanel() {
    JPanel result = new JPanel(
      new GridBagLayout());

    final GridBagConstraints gbc = new GridBagConstraints();

    // Layout components
    gbc.insets = new Insets(2, 2, 2, 0);
    gbc.weighty = 0.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.NONE;
    result.add(btnOK, gbc);
    gbc.gridx = 1;
    result.add(btnCancel, gbc);

    return result;
  }

  /**
   * Builds the DDL from the trimmed field text and the model. For owner SALES, name EQ_COPY, base
   * table DIM_T and columns M, D and E, the result is CREATE TABLE SALES.EQ_COPY AS SELECT M, D, E
   * FROM SALES.DIM_T, spread over three lines.
   */
  private String getTableDDL(){
    
    String tableName = checkTableName(txtName.getText().trim());
    String owner = m_dimensionModel.getOwner();
    String baseTableName = m_dimensionModel.getTableName();

    String dimCol = m_dimensionModel.getMemberColumn();
    String dimDescCol = m_dimensionModel.getDescriptionColumn();
    String equationCol = m_dimensionModel.getEquationColumn();

    StringBuilder ddlSQL = new StringBuilder();
    ddlSQL.append("CREATE TABLE "+owner+"."+tableName+" AS \n");
    ddlSQL.append("SELECT "+dimCol+", "+dimDescCol+", "+equationCol+" \n");
    ddlSQL.append("FROM "+owner+"."+baseTableName);
    return ddlSQL.toString();
  }

  /**
   * Accepts two forms of name. The first is an unquoted name that starts with a letter and
   * continues with letters, digits, _, $ or #. The second is a double-quoted name with at least
   * one character and no quote or NUL inside. Anything else, including the empty string, throws
   * IllegalArgumentException naming the rejected text.
   */
  private static String checkTableName(String name){
    if (name.matches("[A-Za-z][A-Za-z0-9_$#]*") || name.matches("\"[^\"\\x00]+\"")){
      return name;
    }
    throw new IllegalArgumentException("Invalid table name: " + name);
  }

  /**
   * Returns true only when the DDL ran and the success message was shown. Any exception, such as a
   * rejected name or a SQLException, is shown in an error dialog with its message and yields
   * false.
   */
  private boolean exportToTable(){

    Logger.logDebug("ExportToTableDialog.exportToTable", "-- Attempting create and export to table "+txtName.getText());
    
    Statement stmt = null;
    Connection conn = m_dimensionModel.getConnection();
    try{
      String sql = getTableDDL();
      Logger.logDebug("ExportToTableDialog.exportToTable", "-- Create table DDL");
      Logger.logDebug("ExportToTableDialog.exportToTable", sql);

      stmt = conn.createStatement();
      stmt.executeUpdate(sql);
      stmt.close();

      JOptionPane.showMessageDialog(null, 
        ResourceUtils.getString("CALCMODEL_PLUGIN_EXPORT_TO_TABLE_DIALOG.EXPORT_EQUATIONS_MSG",
          m_dimensionModel.getOwner().toUpperCase(), 
          txtName.getText().trim().toUpperCase()),
        ResourceUtils.getString("CALCMODEL_PLUGIN_EXPORT_TO_TABLE_DIALOG.EXPORT_EQUATIONS_TITLE"), JOptionPane.INFORMATION_MESSAGE);
      
      return true;
    }
    catch(Exception ex){
       JOptionPane.showMessageDialog(null, 
         ex.getMessage(),
         ResourceUtils.getString("CALCMODEL_PLUGIN_EXPORT_TO_TABLE_DIALOG.EXPORT_EQUATIONS_ERROR_TITLE"), JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    String action = e.getActionCommand();
    boolean closeDialog = true;

    // Any command other than OK, which here means only CANCEL, skips the export and hides the
    // dialog at once.
    if (action.equalsIgnoreCase("OK")){
      // Keep the dialog open if the export failed
      closeDialog = exportToTable();
    }

    if (closeDialog){
      setVisible(false);
    }
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    processUpdate(e);
  }
  
  @Override
  public void removeUpdate(DocumentEvent e) {
    processUpdate(e);
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    processUpdate(e);
  }

  /**
   * All three document callbacks end here, and only the document's total length is used. Text of
   * spaces alone therefore enables OK, although the trimmed name is then empty and checkTableName
   * rejects it.
   */
  public void processUpdate(DocumentEvent e){
    int length = e.getLength();
    int offset = e.getOffset();
    int docLength = e.getDocument().getLength();
    if (e.getDocument().getLength() > 0){
      btnOK.setEnabled(true);
    }else{
      btnOK.setEnabled(false);
    }
  }
}

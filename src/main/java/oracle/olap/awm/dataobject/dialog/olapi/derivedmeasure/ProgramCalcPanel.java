package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.button.ButtonBar;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.olap.app.Resources;
import oracle.olap.app.UISettings;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.codeeditor.CodeEditor;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.aw.CompilableBodyErrorDialog;
import oracle.olap.awm.dataobject.dialog.olapi.UDataTypeUI;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.DMLObject;

/**
 * Panel for a calculated measure computed by an OLAP DML program of the analytic workspace: the
 * program's name, its return data type and its body. create writes the program into the workspace
 * (replacing it when the measure is edited) and keeps it; the compile button only tries the body
 * and rolls the workspace back. Every edit is reported through changed().
 */
public class ProgramCalcPanel extends JPanel implements TextListener, DocumentListener
{
  private CodeEditor m_body;
  private JTextField m_nameField;
  private JButton m_compileButton;
  private ActionListener m_compileListener;
  private UDataTypeUI m_dataTypeUI;
  private PanelChanged panelChanged;
  private Resources resources;
  private Connection m_connection;
  private Component parentComponent;
  private String awOwner;
  private String awName;
  private boolean isEdit;
  private boolean m_bodyUnread;

  /**
   * The UI is built right away; as for OLAPDMLCalcPanel, the data type list needs panelChanged to
   * be the PropertyPanel that holds this panel.
   */
  public ProgramCalcPanel(PanelChanged panelChanged, Resources resources)
  {
    this.panelChanged = panelChanged;
    this.resources = resources;
    addUI();
  }

  public void setPanelChanged(PanelChanged panelChanged)
  {
    this.panelChanged = panelChanged;
  }

  private void changed()
  {
    // panelChanged is null after cleanup and may be null before setPanelChanged.
    if (panelChanged != null)
      panelChanged.changed();
  }

  public void textValueChanged(TextEvent e)
  {
    changed();
  }

  public void insertUpdate(DocumentEvent e)
  {
    changed();
  }

  public void removeUpdate(DocumentEvent e)
  {
    changed();
  }

  public void changedUpdate(DocumentEvent e)
  {
    changed();
  }

  /**
   * Shows the program of the measure (its body read from the workspace) when programName is set,
   * else an empty one. The name is fixed once the measure exists. A null data type is NUMBER.
   */
  public void init(Connection conn, Component parentComponent, String awOwner, String awName,
                   String programName, String dataTypeSQLStr, boolean isEdit)
  {
    m_connection = conn;
    this.parentComponent = parentComponent;
    this.awOwner = awOwner;
    this.awName = awName;
    this.isEdit = isEdit;
    if (dataTypeSQLStr == null)
      m_dataTypeUI.setDataType("NUMBER");
    else
      m_dataTypeUI.setDataTypeSizeScale(dataTypeSQLStr);

    String body = "";
    // The flag is reset on every init, so it reflects only the program loaded last.
    m_bodyUnread = false;
    m_nameField.setText(programName == null ? "" : programName);
    // The name is fixed when editing because create replaces the program of that name.
    m_nameField.setEditable(!isEdit);
    if (programName != null && programName.length() > 0)
    {
      try
      {
        DMLObject program = new DMLObject(conn, getWorkspace(), programName);
        if (program.isExists())
          body = ProgramDO.fromDescribeOutput(program.fetchDefinition()).getBody();
      }
      catch (Exception e)
      {
        Logger.logError("ProgramCalcPanel.init", e);
        showError(e.toString());
        // Marking the body unread lets create refuse to write the empty body shown over the real
        // program.
        m_bodyUnread = true;
      }
    }
    m_body.setText(body);
    try
    {
      m_body.setLanguage(conn);
    }
    catch (Exception e)
    {
      Logger.logError("ProgramCalcPanel.init", e);
    }
    m_body.setInitialText(body, programName == null ? "" : programName);
  }

  /** The program's name, upper case as the workspace holds it. */
  public String getProgramName()
  {
    // For example, " myProg " gives MYPROG. Both the duplicate check and the definition use this
    // form.
    return m_nameField.getText().trim().toUpperCase();
  }

  public String getDataType()
  {
    return m_dataTypeUI.getSQLDataType();
  }

  /**
   * The name must be given and valid; a new measure's program must not exist yet. Each failure is
   * shown to the user.
   */
  public boolean validateInput()
  {
    String name = getProgramName();
    if (name.length() == 0 || !AwDataObject.isNameValid(name))
    {
      showError(getResource("PROGRAM.CALC.SPECIFY.FUNCTION.NAME"));
      return false;
    }
    // Only a new measure is checked for a duplicate name. If the lookup fails, the error is logged
    // and the name is accepted.
    if (!isEdit && m_connection != null)
    {
      try
      {
        if (new DMLObject(m_connection, getWorkspace(), name).isExists())
        {
          showError(ResourceUtils.getString("PROGRAM.CALC.SPECIFY.FUNCTION.DUPLICATE_NAME", name));
          return false;
        }
      }
      catch (Exception e)
      {
        Logger.logError("ProgramCalcPanel.validateInput", e);
      }
    }
    return true;
  }

  /**
   * Writes the program into the workspace, replacing an earlier one of the name, compiles it and
   * keeps it (update and commit). Compile errors are shown and give false, as do database errors.
   */
  public boolean create()
  {
    // A program whose body could not be read is not replaced by the empty body shown.
    if (m_bodyUnread && m_body.getText().trim().length() == 0)
      return false;
    String workspace = getWorkspace();
    try
    {
      // The workspace is attached read-write and first, so the program can be written into it.
      DatabaseUtils.ExecuteSPL(m_connection, "aw attach " + workspace + " rw first");
      DMLObject program = new DMLObject(m_connection, workspace, getProgramName(), getDefinition());
      // Dropping first lets create replace a program of the same name.
      if (program.isExists())
        program.drop();
      program.create();
      String errors = program.compile();
      if (errors != null && errors.trim().length() > 0)
      {
        showCompileErrors(errors);
        // Detaching, reattaching and rolling back discards the drop and create, because no update
        // was done.
        DatabaseUtils.ExecuteSPL(m_connection, "aw detach " + workspace);
        DatabaseUtils.ExecuteSPL(m_connection, "aw attach " + workspace + " rw first");
        m_connection.rollback();
        return false;
      }
      // Only the update followed by commit makes the new program persistent.
      DatabaseUtils.ExecuteSPL(m_connection, "update " + workspace + ";commit;");
      return true;
    }
    catch (SQLException e)
    {
      MiscUtils.showError(ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR"), e);
    }
    catch (IOException e)
    {
      MiscUtils.showError(ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR"), e);
    }
    // After a database error has been shown, create reports failure.
    return false;
  }

  /**
   * The definition of the program: for program P, workspace O.A, data type NUMBER and body B,
   * "define O.A!P program NUMBER\nprogram\nB\nend".
   */
  String getDefinition()
  {
    return "define " + getWorkspace() + "!" + getProgramName() + " program "
           + WorkspaceDO.convertDataTypeSQL2OLAP(m_dataTypeUI.getDataType())
           + "\nprogram\n" + m_body.getText() + "\nend";
  }

  private String getWorkspace()
  {
    return awOwner + "." + awName;
  }

  /**
   * Removes listeners and drops references; the panel is unusable afterwards.
   */
  public void cleanup()
  {
    // Every reference is checked for null and then cleared, so a second cleanup does nothing.
    if (m_body != null)
    {
      m_body.removeTextListener(this);
      m_body.removeAll();
      m_body.removeAllKeywordSets();
      m_body = null;
    }
    if (m_nameField != null)
    {
      m_nameField.getDocument().removeDocumentListener(this);
      m_nameField = null;
    }
    if (m_compileButton != null)
    {
      m_compileButton.removeActionListener(m_compileListener);
      m_compileButton = null;
    }
    m_compileListener = null;
    m_connection = null;
    parentComponent = null;
    panelChanged = null;
    resources = null;
  }

  private void showError(String message)
  {
    JOptionPane.showMessageDialog(parentComponent, message,
                                  getResource("PROGRAM.CALC.FUNCTION.NAME.TITLE"),
                                  JOptionPane.ERROR_MESSAGE);
  }

  private void showCompileErrors(String errors)
  {
    CompilableBodyErrorDialog dialog = new CompilableBodyErrorDialog(AwmFrame.getInstance(), errors);
    dialog.runDialog();
    dialog.dispose();
  }

  /**
   * Compiles the body as the program would be, then detaches and reattaches the workspace and
   * rolls back, so nothing is kept.
   */
  private void compile()
  {
    // An invalid or duplicate name stops the compile before anything is written.
    if (!validateInput())
      return;
    String workspace = getWorkspace();
    try
    {
      DMLObject program = new DMLObject(m_connection, workspace, getProgramName(), getDefinition());
      if (program.isExists())
        program.drop();
      program.create();
      String errors = program.compile();
      if (errors != null && errors.trim().length() > 0)
        showCompileErrors(errors);
      else
        MiscUtils.showMessage(getResource("PROGRAM.CALC.COMPILE.NO.ERROR"),
                              getResource("PROGRAM.CALC.COMPILE.RESULTS"));
    }
    catch (SQLException e)
    {
      MiscUtils.showError(ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR"), e);
    }
    catch (IOException e)
    {
      MiscUtils.showError(ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR"), e);
    }
    finally
    {
      // This runs in finally, so the trial drop and create are discarded even after a compile or
      // database error.
      try
      {
        DatabaseUtils.ExecuteSPL(m_connection, "aw detach " + workspace);
        DatabaseUtils.ExecuteSPL(m_connection, "aw attach " + workspace + " rw first");
        m_connection.rollback();
        if (isEdit)
          changed();
      }
      catch (Exception e)
      {
        Logger.logError("ProgramCalcPanel.compile", e);
      }
    }
  }

  private void addUI()
  {
    // The cast needs panelChanged to be a PropertyPanel, or null. Any other PanelChanged throws
    // here.
    m_dataTypeUI = new UDataTypeUI((PropertyPanel)panelChanged);
    // DATETIME is removed from the data types offered for a program.
    m_dataTypeUI.removeDataTypel("DATETIME");
    m_nameField = new JTextField();
    m_nameField.getDocument().addDocumentListener(this);
    JLabel nameLabel = new JLabel(getResource("PROGRAM.CALC.FUNCTION.NAME"));
    nameLabel.setLabelFor(m_nameField);
    m_body = new CodeEditor();
    m_body.addTextListener(this);
    m_compileButton = new JButton(getResource("PROGRAM.CALC.FUNCTION.COMPILE"));
    ButtonBar buttonBar = new ButtonBar();
    buttonBar.add(m_compileButton);

    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = 0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.WEST;
    addRow(c, nameLabel, m_nameField);
    addRow(c, m_dataTypeUI.getDataTypeLabel(), m_dataTypeUI.getDataTypeComboBox());
    addRow(c, m_dataTypeUI.getDataTypeSizeLabel(), m_dataTypeUI.getDataTypeSizeTextField());
    addRow(c, m_dataTypeUI.getDataTypeScaleLabel(), m_dataTypeUI.getDataTypeScaleTextField());

    // The body's label, the body and the buttons span both columns. Only the body row has vertical
    // weight, so it takes any extra height.
    c.gridx = 0;
    c.gridwidth = 2;
    c.weightx = 1.0;
    c.insets = UISettings.getLabelInsets();
    add(new JLabel(getResource("PROGRAM.CALC.FUNCTION.BODY")), c);
    c.gridy++;
    c.weighty = 1.0;
    add(new ScrollBox(m_body), c);
    c.gridy++;
    c.weighty = 0.0;
    add(buttonBar, c);

    DocumentListener sizeListener = new DocumentListener()
    {
      public void changedUpdate(DocumentEvent e) { m_dataTypeUI.fieldValueChanged(); }
      public void insertUpdate(DocumentEvent e) { m_dataTypeUI.fieldValueChanged(); }
      public void removeUpdate(DocumentEvent e) { m_dataTypeUI.fieldValueChanged(); }
    };
    // Edits of size and scale are passed to the data type UI as field changes.
    m_dataTypeUI.getDataTypeSizeTextField().getDocument().addDocumentListener(sizeListener);
    m_dataTypeUI.getDataTypeScaleTextField().getDocument().addDocumentListener(sizeListener);

    m_compileListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        compile();
      }
    };
    m_compileButton.addActionListener(m_compileListener);
  }

  private void addRow(GridBagConstraints c, Component label, Component field)
  {
    c.gridx = 0;
    c.gridwidth = 1;
    c.weightx = UISettings.getLabelWeightX();
    c.insets = UISettings.getLabelInsets();
    add(label, c);
    c.gridx = 1;
    c.weightx = UISettings.getTextFieldWeightX();
    c.insets = UISettings.getTextFieldInsets();
    add(field, c);
    // Each row moves the constraints down one row, so the next row lands below.
    c.gridy++;
  }

  /** The text of the key from the plugin's resources, else from the workspace manager's. */
  private String getResource(String key)
  {
    if (resources != null)
      return resources.getString(key);
    return ResourceUtils.getString(key);
  }
}

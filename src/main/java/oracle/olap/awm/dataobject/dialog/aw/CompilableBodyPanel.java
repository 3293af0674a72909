package oracle.olap.awm.dataobject.dialog.aw;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;

import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.codeeditor.CodeEditor;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.ICompilableDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel used to enter and compile the body of a compilable data object.
 */
public class CompilableBodyPanel extends PropertyPanel implements
  ActionListener
{
  /**
   * Constructor.
   * 
   * @param viewer
   *          the PropertyViewer associated with this panel.
   */
  public CompilableBodyPanel(PropertyViewer viewer)
  {
    super(viewer, "prop_dialog_program_program_tab");
    jbInit();
    if (!isCreate())
    {

    }
  }

  /**
   * Initialise any fields that rely on access to the connection.
   */
  public void initialiseFieldsSlow(
    Connection connection,
    DataObject dataObject) throws SQLException
  {
    // Setting the language needs the connection, which is why it is done in the slow
    // initialisation.
    codeEditor.setLanguage(connection);
  }

  /**
   * Returns if the initialiseFieldSlow method should be called.
   */
  public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject)
  {
    // This checks CodeEditor's class, not this panel's editor. Once the language is loaded, the
    // slow step is skipped.
    return !CodeEditor.isLanguageLoaded();
  }

  /**
   * Initialise the fields in the panel, with the values from the specified data
   * object.
   */
  public void initialiseFieldsFast(final DataObject dataObject)
  {
    // dataObject must implement ICompilableDO and also be an AwDataObject; otherwise a
    // ClassCastException is thrown here or below.
    ICompilableDO compilableDO = (ICompilableDO) dataObject;
    codeEditor.setInitialText(compilableDO.getBody(), dataObject.getName());
    // This object is kept for the compile button. customButtonPressed instead compiles the object
    // it is given.
    m_awDataObject = (AwDataObject) dataObject;

    // the compile button is only shown for an existing data object
    m_compileButton.setVisible(!isCreate());
  }

  /**
   * Populate the data object with the values contained within the fields in the
   * panel.
   */
  public void populateDataObject(DataObject dataObject)
  {
    ((ICompilableDO) dataObject).setBody(codeEditor.getText());
  }

  /**
   * Register listeners with the fields, to detect when a field's value has been
   * modified.
   */
  public void registerFieldListeners()
  {
    /*
     * Detect modifications to the text contained within the code editor.
     */
    codeEditor.addTextListener(this);
  }

  /**
   * The button used to compile the body of the object has been pressed.
   */
  public void actionPerformed(ActionEvent evt)
  {
    // This compiles the object last passed to initialiseFieldsFast, so that method must have run
    // first.
    getViewer().doApplyActionInThread(new CompileRunnable(m_awDataObject));
  }

  /**
   * Called to compile the body, when the compile button is pressed in the
   * property viewer pane.
   */
  protected void customButtonPressed(
    DataObject dataObject,
    String buttonID)
  {
    // compile the code, in a separate thread
    getViewer().doApplyActionInThread(new CompileRunnable((AwDataObject)dataObject));
  }

  /**
   * Runnable that compiles the body of a DataObject, displaying the results in
   * a dialog.
   */
  private class CompileRunnable implements Runnable
  {
    /**
     * Constructor.
     * 
     * @param awDataObject
     *          The data object whose body is to be compiled.
     */
    public CompileRunnable(AwDataObject awDataObject)
    {
      m_awDataObject = awDataObject;
    }

    @Override
    public void run()
    {
      CompilableBodyErrorDialog errorDialog = null;
      try
      {
        // attach the workspace before trying to compile the object
        Connection connection = m_awDataObject.getWorkspaceDO().getConnection();
        AwAttachmentManager.getInstance().attach(connection,
            m_awDataObject.getWorkspaceDO(),
            m_awDataObject.getWorkspaceDO().getQualifiedName(),
            1);

        // The command is the name appended after a space; an object named X gives "compile X". Any
        // non-empty output counts as a failure.
        String err = AwUtils.executeDMLGetOutput(connection, COMPILE_COMMAND
            + " " + m_awDataObject.getName());
        if (err.length() > 0)
        {
          errorDialog = new CompilableBodyErrorDialog(
              AwmFrame.getInstance(), err);
          errorDialog.runDialog();
          errorDialog.dispose();
        }
        else
        {
          String title = ResourceUtils.getString(
              "PROPERTY_VIEWER.AW.COMPILABLEBODY.SUCCCESS_DIALOG.TITLE");
          String msg = ResourceUtils.getString(
              "PROPERTY_VIEWER.AW.COMPILABLEBODY.SUCCCESS_DIALOG.LABEL");
          // The commit happens only when the output is empty. When there is output, nothing is
          // committed here.
          connection.commit();
          MiscUtils.showMessage(msg, title);
        }
      }
      catch (SQLException e)
      {
        // Only SQLException from attaching, compiling or committing is reported here. Other
        // exceptions propagate out of run.
        MiscUtils.showError(ResourceUtils.getString(
            "PROPERTY_VIEWER.ERROR.COMPILE_ERROR"), e);
      }
    }

    // data object whose body is to be compiled
    private AwDataObject m_awDataObject = null;
  }

  /**
   * This is followed by a space and the object name to form the compile command.
   */
  private static final String COMPILE_COMMAND = "compile";

  // component for showing the source code of the body
  private CodeEditor codeEditor = new CodeEditor();

  // JButton for compiling the object's body
  private JButton m_compileButton = new JButton();

  // data object whose body is being displayed/modified.
  private AwDataObject m_awDataObject = null;

  /**
   * Initialise the components.
   */
  private void jbInit()
  {
    setLayout(new GridBagLayout());
    // scroll box containing the code editor
    ScrollBox scrollBox = new ScrollBox(codeEditor);

    // text to be shown in the compile button
    m_compileButton.setText(ResourceUtils.getString(
        "PROPERTY_VIEWER.AW.COMPILABLEBODY.COMPILE.LABEL"));

    // add the code editor to the panel
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0d;
    constraints.weighty = 1.0d;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.insets = new Insets(5, 5, 5, 5);
    add(scrollBox, constraints);

    // add the compile button to the panel, below the code editor
    constraints.gridy++;
    // A weighty of 0 keeps the button at its natural height and leaves the extra space to the code
    // editor. The 5-pixel insets carry over from the editor.
    constraints.weighty = 0.0d;
    constraints.fill = GridBagConstraints.NONE;
    // With fill NONE the button is not stretched, and EAST aligns it to the right.
    constraints.anchor = GridBagConstraints.EAST;
    add(m_compileButton, constraints);

    // This panel handles its own button; actionPerformed runs the compile through the viewer's
    // apply thread.
    m_compileButton.addActionListener(this);
  }
}

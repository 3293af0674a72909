package oracle.olap.awm.dataobject.dialog.olapi.mvcubeadvice;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import oracle.bali.ewt.button.ButtonBar;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The UI Panel for displaying materialized view cube advice and saving it as a script file
 */
public class UMVCubeAdvicePanel extends ThreadedDialogPanel {
  /**
   * The constructor
   * @param parent The parent dialog
   * @param connection The connection (not kept)
   * @param dataInfo The header information string
   * @param validationAdvice The constraint advice
   * @param buildAdvice The drop advice
   * @param cubeObject The current cube object
   */
  public UMVCubeAdvicePanel(UMVCubeAdvice parent, Connection connection, String dataInfo, String validationAdvice, String buildAdvice, UModelDO cubeObject) {
    // The connection is not stored. The fields below hold only what the panel displays and saves.
    super(parent);

    // save the advice
    m_headerInfo = dataInfo;
    m_constraintAdvice = validationAdvice;
    m_dropAdvice = buildAdvice;

    // save the cube object reference to retrieve default filename
    m_cubeObject = cubeObject;

    jbinit();
  }

  /**
   * Initialize the UI
   */
  private void jbinit() {
    // set the layout for this panel
    this.setLayout(new GridBagLayout());

    // create the content panel
    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new GridBagLayout());

    // constraints used to add components to dialog
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5, 5, 5, 5);

    this.add(contentPanel, gbc);

    // description label
    gbc.insets = new Insets(1, 5, 1, 5);
    // gbc is reused for contentPanel's children, and gridy continues from the value 0 used above.
    // The label therefore sits at row 1 of contentPanel, and the empty row 0 takes no space.
    gbc.gridy++;
    gbc.weighty = 0.0;

    JLabel labelControl = new JLabel(ResourceUtils.getString("MV_CUBE_CONSTRAINT_DIALOG_ADVICE_SUMMARY_LABEL"));
    contentPanel.add(labelControl, gbc);

    // create the textArea "TextArea"
    final JTextArea joinInfoArea = new JTextArea();
    // Thirty rows set the preferred height. The minimum size keeps the advice readable when the
    // dialog is shrunk.
    joinInfoArea.setRows(30);
    joinInfoArea.setLineWrap(true);
    joinInfoArea.setWrapStyleWord(true);
    joinInfoArea.setEditable(false);
    JScrollPane scrollPane = new JScrollPane();
    scrollPane.getViewport().add(joinInfoArea);
    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setMinimumSize(new Dimension(400, 350));
    gbc.gridy++;
    gbc.weighty = 1.0;
    gbc.insets = new Insets(1, 5, 1, 5);
    gbc.fill = GridBagConstraints.BOTH;
    contentPanel.add(scrollPane, gbc);

    gbc.gridy++;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    JButton saveButton = new JButton(ResourceUtils.getString("MV_CUBE_CONSTRAINT_DIALOG_SAVE_BUTTON_LABEL"));
    ButtonBar buttonBar = new ButtonBar();
    buttonBar.add(saveButton);
    gbc.gridx = 0;
    gbc.gridwidth = 2;
    gbc.insets = new Insets(8, 0, 8, 12);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0;
    gbc.weighty = 0;
    contentPanel.add(buttonBar, gbc);

    // The save button writes this same concatenation, so the file matches the displayed text.
    joinInfoArea.setText(m_headerInfo + m_constraintAdvice);

    // save button action handling
    saveButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent actionevent) {
        // get the filename
        String defaultFileName = ((UCubeDO)m_cubeObject).getName() + ResourceUtils.getString("MV_CUBE_CONSTRAINT_DIALOG_SCRIPT_FILE_EXTENSION");

        String finalFileName = MiscUtils.getSaveFileUsingFileChooser(
            AwmFrame.getInstance(),
            ResourceUtils.getString("MV_CUBE_CONSTRAINT_DIALOG_SAVE_SCRIPTFILE_TITLE"),
            defaultFileName,
            ResourceUtils.getString("MV_CUBE_CONSTRAINT_DIALOG_SAVE_FILETYPE"),
            ResourceUtils.getString("MV_CUBE_CONSTRAINT_DIALOG_SAVE_FILEEXT"));
        Logger.logDebug("ActionPerformed", finalFileName);
        // Nothing is written when the chooser returns null or an empty name.
        if(finalFileName != null && finalFileName.length() > 0)
          generateScriptFile(finalFileName, m_headerInfo + m_constraintAdvice);
      }
    });
  }

  /**
   * Generate Advice Script File
   */
  public void generateScriptFile(String fileName, String contents) {
    FileOutputStream fos = null;
    OutputStreamWriter osw = null;
    BufferedWriter out = null;
    try {
      // FileOutputStream replaces any existing file with this name.
      fos = new FileOutputStream(fileName);
      // make sure this output is UTF-8
      osw = new OutputStreamWriter(fos, "UTF-8");
      out = new BufferedWriter(osw);
      out.write(contents);
      // Closing the outermost writer first flushes buffered text through osw into fos. Closing fos
      // first could lose that text.
      out.close();
      osw.close();
      fos.close();
    } catch (IOException e) {
      // Errors are both logged and shown to the user. The catch below does the same for unchecked
      // exceptions.
      Logger.logError("generateScriptFile", e);
      e.fillInStackTrace();
      MiscUtils.showError(e);
    } catch (Exception e) {
      Logger.logError("generateScriptFile", e);
      MiscUtils.showError(e);
    } finally {
      // After a successful write the streams are already closed, and closing these java.io streams
      // again has no effect.
      if (fos != null) {
        try {
          fos.close();
        } catch (Exception e) {
          MiscUtils.showError(e);
        }
      }
      if (osw != null) {
        try {
          osw.close();
        } catch (Exception e) {
          MiscUtils.showError(e);
        }
      }

      if (out != null) {
        try {
          out.close();
        } catch (Exception e) {
          MiscUtils.showError(e);
        }
      }
    }
  }


  // dialog
  private UMVCubeAdvice m_parentDialog;
  // connection
  private Connection m_conn;
  // target object
  private UModelDO m_cubeObject;

  // data information + advice
  private String m_headerInfo, m_constraintAdvice, m_dropAdvice;
}

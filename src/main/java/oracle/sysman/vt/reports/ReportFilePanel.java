package oracle.sysman.vt.reports;

import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import oracle.ewt.alert.Alert;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vtx.VtxGBPanel;

/**
 * The part of a report dialog that names the report file and its format (HTML, text or CSV). A
 * file name without an extension gets the format's one; a change of format is told to the
 * listener, since only HTML can be viewed.
 */
public class ReportFilePanel implements ActionListener, ItemListener
{
  private final BufferedFrame m_frame;
  private final VtxGBPanel m_panel;
  private final ReportFormatTypeChangeListener m_listener;
  /**
   * Not final, since setFileNameDefault may replace it before or after the field is built.
   */
  private String m_fileNameDefault;
  /**
   * Null until setDialog; the overwrite question is then asked over the frame.
   */
  private Dialog m_dialog;

  private LWTextField m_fileField;
  private PushButton m_browseButton;
  /**
   * One group, so exactly one of the three formats is chosen at a time.
   */
  private final LWCheckboxGroup m_formatGroup = new LWCheckboxGroup();
  private LWCheckbox m_htmlOption;
  private LWCheckbox m_textOption;
  private LWCheckbox m_csvOption;

  public ReportFilePanel(BufferedFrame frame, VtxGBPanel panel, String fileNameDefault,
                         ReportFormatTypeChangeListener listener)
  {
    m_frame = frame;
    m_panel = panel;
    m_fileNameDefault = fileNameDefault;
    m_listener = listener;
  }

  /** The dialog that asks before a file is overwritten. */
  public void setDialog(Dialog dialog)
  {
    m_dialog = dialog;
  }

  /** Adds the file name field, the Browse button and the format choice to the panel. */
  public void initializePanel()
  {
    // Until this runs the format getters and getFileName throw NullPointerException, as their
    // fields are still null.
    m_fileField = new LWTextField(m_fileNameDefault, 25);
    m_browseButton = new PushButton("&Browse...");
    m_browseButton.addActionListener(this);
    // HTML is chosen at first, so an unnamed extension defaults to ".html".
    m_htmlOption = new LWCheckbox("&HTML", m_formatGroup, true);
    m_textOption = new LWCheckbox("&Text", m_formatGroup, false);
    m_csvOption = new LWCheckbox("&CSV", m_formatGroup, false);
    m_htmlOption.addItemListener(this);
    m_textOption.addItemListener(this);
    m_csvOption.addItemListener(this);

    LWLabel fileLabel = new LWLabel("&File:");
    // As in GridBagConstraints, column 0 starts a row, -1 (RELATIVE) follows the previous cell and
    // width 0 (REMAINDER) ends the row: file row first, format row under it.
    m_panel.add(fileLabel, 0, -1, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST, 0.0, 0.0, 10, 10, 0, 0);
    // The only cell with horizontal weight, so the file field takes the spare width.
    m_panel.add(m_fileField, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST, 1.0, 0.0, 10, 5, 0, 0);
    m_panel.add(m_browseButton, -1, -1, 0, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST, 0.0, 0.0, 10, 5, 0, 10);
    m_panel.add(m_htmlOption, 0, -1, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST, 0.0, 0.0, 5, 10, 0, 0);
    m_panel.add(m_textOption, -1, -1, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST, 0.0, 0.0, 5, 5, 0, 0);
    m_panel.add(m_csvOption, -1, -1, 0, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST, 0.0, 0.0, 5, 5, 0, 0);
    // Run last, after every labelled component is on the panel.
    MnemonicUtils.processMnemonic(m_panel);
  }

  public void setFileNameDefault(String fileNameDefault)
  {
    m_fileNameDefault = fileNameDefault;
    // Before initializePanel there is no field; the stored default is used when it is built.
    if (m_fileField != null)
      m_fileField.setText(fileNameDefault);
  }

  public boolean formatHTMLOption()
  {
    return m_htmlOption.getState();
  }

  public boolean formatTextOption()
  {
    return m_textOption.getState();
  }

  public boolean formatCSVOption()
  {
    return m_csvOption.getState();
  }

  /** The file named, with the format's extension when it has none; null when none is named. */
  public String getFileName()
  {
    // Only the last path part is checked for a dot: "/tmp/my.dir/report" with CSV gives
    // "/tmp/my.dir/report.csv", while "report." stays as typed.
    String name = m_fileField.getText();
    if (name == null || name.trim().length() == 0)
      return null;
    name = name.trim();
    if (new File(name).getName().indexOf('.') < 0)
      name += formatCSVOption() ? ".csv" : formatTextOption() ? ".txt" : ".html";
    return name;
  }

  /** True unless the file exists and the user does not want it replaced. */
  public boolean confirmFileOverwrite()
  {
    String name = getFileName();
    // No name, or no such file: there is nothing to ask about.
    if (name == null || !new File(name).exists())
      return true;
    String message = name + " already exists. Replace it?";
    // Over the dialog when there is one, so the alert sits above the modal dialog rather than
    // behind it.
    AppAlert alert = (m_dialog != null)
      ? new AppAlert(m_dialog, message, 1, Alert.BUTTON_YES | Alert.BUTTON_NO)
      : new AppAlert(m_frame, message, 1, Alert.BUTTON_YES | Alert.BUTTON_NO);
    // Any answer but Yes keeps the existing file.
    return alert.runAlert() == Alert.BUTTON_YES;
  }

  /** Browse picks the file in a file dialog. */
  public void actionPerformed(ActionEvent e)
  {
    // SAVE mode, with the current text as the suggested file.
    FileDialog chooser = new FileDialog(m_frame, "", FileDialog.SAVE);
    chooser.setFile(m_fileField.getText());
    chooser.setVisible(true);
    // getFile is null when the user cancels; the field then keeps its text.
    if (chooser.getFile() != null)
      m_fileField.setText(new File(chooser.getDirectory(), chooser.getFile()).getPath());
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Any of the three boxes may fire; the listener always gets the HTML state, whichever one
    // changed.
    if (m_listener != null)
      m_listener.setViewable(formatHTMLOption());
  }
}

/*
 * Runs one modal export or import of cube templates. The constructor picks the accessory panel for
 * the mode, and jbInit lays out the controls and wires their listeners. OK hands over to doExport
 * or doImport, which report whether the dialog may close. The file and table radio buttons drive
 * updateTableControls, which lists the schemas the first time table mode is chosen. Choosing a
 * schema then fills the template list through openSchema. All template reads and writes go through
 * one ExportImportHandler, and the caller reads isNeedsRefresh after the dialog closes.
 */
package oracle.olap.cubetemplate;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Preferences;
import oracle.olap.app.Resources;

/**
 * The template catalog dialog, which exports objects to templates and imports templates.
 * The template selector and the details panel take their behaviour from its mode.
 * <p>
 * A template goes to or comes from either an XML file or the template table of a schema. In
 * table mode the dialog lists the schema's templates (TemplateSelector) and, on export, takes the
 * new template's name, description and comments (DetailsPanel). The accessory panel beside the
 * list previews the objects and holds the options: SaveTemplAccessoryPanel on export,
 * ReadTemplAccessoryPanel on import.
 */
public class CubeCatalogDialog extends JDialog {

  /** Whether the dialog exports the chosen objects or imports templates. */
  public enum Mode {
    IMPORT,
    EXPORT
  }

  /** The preference that keeps the last folder a template file was read from or written to. */
  static final String TEMPLATE_DIRECTORY_PREFERENCE = "TemplateDirectory";

  /**
   * These are the help topics the Help button shows, one for each mode.
   */
  private static final String EXPORT_HELP_ID = "awmmod_cs_dlg_save_to_template";
  private static final String IMPORT_HELP_ID = "awmmod_cs_dlg_create_from_template";

  private final Resources resources;
  private final Preferences preferences;
  private final ErrorDisplay errorDisplay;
  private final HelpProvider helpProvider;
  private final Connection connection;
  private final Mode mode;
  /**
   * Stored as the parent of a template saved to a table; also given to the import accessory.
   */
  private final String cubeRef;
  private final ExportImportHandler handler;

  private final JRadioButton fileButton;
  private final JRadioButton tableButton;
  /**
   * Stays empty until table mode is first chosen. updateTableControls uses its item count to tell
   * whether the schemas were already loaded.
   */
  private final JComboBox schemaCombo = new JComboBox();
  private final JTextField filterField = new JTextField(20);
  private final TemplateSelector selector;
  private final DetailsPanel details;
  /**
   * Only the accessory for the mode is created and the other stays null, so code that uses one
   * must run only in that mode.
   */
  private final SaveTemplAccessoryPanel saveAccessory;
  private final ReadTemplAccessoryPanel readAccessory;

  /** Set once templates were imported, so that the caller refreshes its view of the objects. */
  private boolean needsRefresh = false;

  public CubeCatalogDialog(Frame owner, Resources resources, Preferences preferences,
      ErrorDisplay errorDisplay, HelpProvider helpProvider, CubeTemplateManager manager,
      TreeModelHelper treeModelHelper, Connection connection, Mode mode, List<Object> exportObjects,
      String objectName, String description, String workspace,
      boolean isWorkspaceImportFileSupported, String databaseVersion, String olapSchema,
      String cubeRef, ObjectType objectType, boolean isOlapi11g) {
    // The dialog is modal, so showing it blocks the caller until it is disposed.
    super(owner, true);
    this.resources = resources;
    this.preferences = preferences;
    this.errorDisplay = errorDisplay;
    this.helpProvider = helpProvider;
    this.connection = connection;
    this.mode = mode;
    this.cubeRef = cubeRef;
    // One handler serves every table and file operation of the dialog, in either mode.
    handler = new ExportImportHandler(connection, manager, this, exportObjects, workspace,
                                      olapSchema, errorDisplay, resources);

    boolean export = mode == Mode.EXPORT;
    setTitle(export ? resources.getString("EXPORT_TO_TABLE.DIALOG.TITLE.EXPORT", objectType.getDisplayName(), objectName)
                    : resources.getString("EXPORT_TO_TABLE.DIALOG.TITLE.IMPORT", objectType.getDisplayName()));

    fileButton = new JRadioButton(StringUtils.stripMnemonic(resources.getString(export ? "EXPORT_TO_TABLE.DIALOG.RADIO.TO_FILE"
                                                             : "EXPORT_TO_TABLE.DIALOG.RADIO.FROM_FILE")));
    tableButton = new JRadioButton(StringUtils.stripMnemonic(resources.getString(export ? "EXPORT_TO_TABLE.DIALOG.RADIO.TO_TABLE"
                                                              : "EXPORT_TO_TABLE.DIALOG.RADIO.FROM_TABLE")));
    ButtonGroup group = new ButtonGroup();
    group.add(fileButton);
    group.add(tableButton);
    // The dialog starts in file mode, so the table controls begin disabled and no schema query
    // runs until table mode is picked.
    fileButton.setSelected(true);

    selector = new TemplateSelector(connection, objectType, mode, this, resources, errorDisplay);
    details = new DetailsPanel(mode, selector, objectName, description, objectType, resources);
    if (export) {
      saveAccessory = new SaveTemplAccessoryPanel(isWorkspaceImportFileSupported, olapSchema,
                                                  databaseVersion, treeModelHelper, resources);
      readAccessory = null;
    } else {
      saveAccessory = null;
      readAccessory = new ReadTemplAccessoryPanel(objectType, workspace, cubeRef, resources);
    }
    // Order matters here. jbInit adds the accessory before its options are enabled, and
    // updateTableControls needs the built controls. It also hides the details in file mode, so
    // pack then sizes the dialog without them.
    jbInit();
    setOptionsEnabled(isOlapi11g);
    updateTableControls();
    pack();
    setLocationRelativeTo(owner);
  }

  private void jbInit() {
    JPanel main = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(5, 10, 5, 10);
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.gridx = 0;
    gbc.gridy = 0;
    // The radio row and the schema and filter row span both columns.
    gbc.gridwidth = 2;
    JPanel radios = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    radios.add(fileButton);
    radios.add(tableButton);
    main.add(radios, gbc);

    JPanel tableTop = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 0));
    JLabel label = new JLabel(StringUtils.stripMnemonic(resources.getString("EXPORT_TO_TABLE.DIALOG.SCHEMAS.LABEL")));
    label.setLabelFor(schemaCombo);
    tableTop.add(label);
    tableTop.add(schemaCombo);
    label = new JLabel(StringUtils.stripMnemonic(resources.getString("EXPORT_TO_TABLE.DIALOG.FILTER.LABEL")));
    label.setLabelFor(filterField);
    tableTop.add(label);
    tableTop.add(filterField);
    gbc.gridy++;
    main.add(tableTop, gbc);

    gbc.gridy++;
    gbc.gridwidth = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    main.add(selector, gbc);
    gbc.gridx = 1;
    gbc.weightx = 0.5;
    // The cast picks whichever accessory exists for the mode; both are JPanels, which gives the
    // conditional a common type.
    main.add(mode == Mode.EXPORT ? (JPanel)saveAccessory : (JPanel)readAccessory, gbc);

    gbc.gridx = 0;
    gbc.gridy++;
    gbc.gridwidth = 2;
    // The details row keeps its height, so only the list row grows when the dialog is resized.
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    main.add(details, gbc);

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    // Every ampersand is removed from the menu label before it is used on the button.
    JButton help = new JButton(resources.getString("APP.MENU.HELP.NAME").replace("&", ""));
    JButton ok = new JButton(StringUtils.stripMnemonic(resources.getString("EXPORT_TO_TABLE.DIALOG.FORM.OK")));
    JButton cancel = new JButton(StringUtils.stripMnemonic(resources.getString("EXPORT_TO_TABLE.DIALOG.FORM.CANCEL")));
    buttons.add(help);
    buttons.add(ok);
    buttons.add(cancel);
    // Pressing Enter in the dialog triggers OK.
    getRootPane().setDefaultButton(ok);

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(main, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);

    // Both radio buttons share one listener, since a click on either changes which mode is
    // selected.
    ActionListener modeListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateTableControls();
      }
    };
    fileButton.addActionListener(modeListener);
    tableButton.addActionListener(modeListener);
    // Each action on the combo, such as choosing a schema, reloads the template list for the
    // selected schema.
    schemaCombo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        openSchema();
      }
    });
    // The filter applies when Enter is pressed in the field, and it refreshes the list already
    // shown.
    filterField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selector.setFilter(filterField.getText());
        selector.refresh();
      }
    });
    // Popup triggers come on press on some platforms and on release on others, so both events are
    // checked. The menu appears only while a row is selected.
    selector.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger() && selector.isRowSelected())
          showDeletePopup(e);
      }

      public void mousePressed(MouseEvent e) {
        mouseReleased(e);
      }
    });
    // On export, picking a listed template copies its name and description into the details.
    // Saving under that name then takes doExport's overwrite path.
    if (mode == Mode.EXPORT) {
      selector.addSelectionListener(new javax.swing.event.ListSelectionListener() {
        public void valueChanged(javax.swing.event.ListSelectionEvent e) {
          if (!e.getValueIsAdjusting() && selector.isRowSelected()) {
            details.setTemplateName(selector.getString(SelectorModel.TEMPLATE_NAME));
            details.setDescription(selector.getString(SelectorModel.DESCRIPTION));
          }
        }
      });
    }
    help.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpProvider.showHelp(mode == Mode.EXPORT ? EXPORT_HELP_ID : IMPORT_HELP_ID);
      }
    });
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // A false result keeps the dialog open for another try. It comes from a cancelled chooser,
        // a declined overwrite or an invalid entry.
        if (mode == Mode.EXPORT ? doExport() : doImport())
          dispose();
      }
    });
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Cancel closes without setting needsRefresh, so the caller does not refresh.
        dispose();
      }
    });
  }

  /**
   * Enables the accessory panel's options. Without OLAP 11g objects only the previews stay
   * usable.
   */
  public void setOptionsEnabled(boolean enabled) {
    // Only one accessory exists, so each is checked for null.
    if (saveAccessory != null)
      saveAccessory.setEnabled(enabled);
    if (readAccessory != null)
      readAccessory.setEnabled(enabled);
  }

  /** True once the dialog has imported templates, so the caller must refresh its objects. */
  public boolean isNeedsRefresh() {
    return needsRefresh;
  }

  /**
   * The template list, its schema and filter and the details are used only in table mode. The
   * schemas are listed when table mode is first chosen.
   */
  private void updateTableControls() {
    boolean table = tableButton.isSelected();
    schemaCombo.setEnabled(table);
    filterField.setEnabled(table);
    selector.setEnabled(table);
    details.setVisible(table && mode == Mode.EXPORT);
    // The item count doubles as a loaded flag, so switching between modes queries the schemas only
    // once. A query that fails before adding any item leaves the combo empty, so it is retried on
    // the next switch to table mode.
    if (table && schemaCombo.getItemCount() == 0)
      loadSchemas();
  }

  /** Lists the database's schemas and selects the connected user's own. */
  private void loadSchemas() {
    try {
      // The connected user's name is the schema selected by default.
      String user = connection.getMetaData().getUserName();
      ResultSet rs = connection.getMetaData().getSchemas();
      try {
        // Column 1 of the JDBC getSchemas result is the schema name.
        while (rs.next())
          schemaCombo.addItem(rs.getString(1));
      } finally {
        // The result set is closed in finally, so it is released even when reading a row fails.
        rs.close();
      }
      // When the database lists no schemas, the user's own is offered, so a successful query never
      // leaves the combo empty.
      if (schemaCombo.getItemCount() == 0)
        schemaCombo.addItem(user);
      schemaCombo.setSelectedItem(user);
    } catch (SQLException e) {
      // On failure the error is shown, and the combo keeps any items added before it.
      errorDisplay.show(e, resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.FETCH_SCHEMAS"), this);
    }
  }

  /** Loads the template list of the chosen schema, creating its template table on export. */
  private void openSchema() {
    String schema = (String)schemaCombo.getSelectedItem();
    // The selection is null while the combo has no selection, for example while it is still empty.
    if (schema == null)
      return;
    // The handler is asked to create the schema's template table before the list reads from it.
    handler.createTableifNotExists(schema);
    selector.refresh(schema);
  }

  private void showDeletePopup(MouseEvent e) {
    JPopupMenu popup = new JPopupMenu();
    JMenuItem delete = new JMenuItem(resources.getString("EXPORT_TO_TABLE_DIALOG.DELETE.POPUP"));
    delete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        deleteSelected();
      }
    });
    popup.add(delete);
    // The menu opens at the pointer, on the component that was clicked.
    popup.show(e.getComponent(), e.getX(), e.getY());
  }

  private void deleteSelected() {
    // The row to delete is the selected one, identified by its name together with its modified
    // time stamp.
    String name = selector.getString(SelectorModel.TEMPLATE_NAME);
    int answer = JOptionPane.showConfirmDialog(this,
        resources.getString("EXPORT_TO_TABLE.DIALOG.DELETE.MESSAGE", name),
        resources.getString("EXPORT_TO_TABLE.DIALOG.DELETE.TITLE"), JOptionPane.YES_NO_OPTION);
    if (answer != JOptionPane.YES_OPTION)
      return;
    CubeTemplate template = new CubeTemplate();
    template.setTemplateName(name);
    template.setModified((Timestamp)selector.getValue(SelectorModel.MODIFIED));
    // The list reloads only when the handler reports success; after a No answer or a failure it
    // stays as it was.
    if (handler.deleteSelected(template))
      selector.refresh();
  }

  private boolean confirmOverwrite(String name) {
    // Only a Yes answer confirms; No or closing the message declines.
    return JOptionPane.showConfirmDialog(this,
        resources.getString("EXPORT_TO_TABLE.DIALOG.OVERWRITE.MESSAGE", name),
        resources.getString("EXPORT_TO_TABLE.DIALOG.OVERWRITE.TITLE"),
        JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }

  private JFileChooser createFileChooser() {
    // Without preferences, dir is null and the chooser opens in its default directory.
    String dir = preferences == null ? null : preferences.get(TEMPLATE_DIRECTORY_PREFERENCE);
    JFileChooser chooser = new JFileChooser(dir);
    // The filter shows folders and .xml files, but the user can still type another name.
    chooser.setFileFilter(new FileNameExtensionFilter("XML", "xml"));
    return chooser;
  }

  private void rememberDirectory(File file) {
    // A bare file name has no parent, so nothing is remembered for it.
    if (preferences != null && file.getParentFile() != null)
      preferences.set(TEMPLATE_DIRECTORY_PREFERENCE, file.getParentFile().getPath());
  }

  /**
   * Writes the objects to a file or to a template row of the chosen schema.
   * @return true when the dialog may close
   */
  private boolean doExport() {
    if (fileButton.isSelected()) {
      JFileChooser chooser = createFileChooser();
      // Cancelling the chooser keeps the dialog open.
      if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
        return false;
      File file = chooser.getSelectedFile();
      // The test ignores case, so SALES.XML is kept as it is, while cube1 becomes cube1.xml.
      if (!file.getName().toLowerCase().endsWith(".xml"))
        file = new File(file.getPath() + ".xml");
      // The existence check runs after .xml is added, so it tests the file that will actually be
      // written.
      if (file.exists() && !confirmOverwrite(file.getName()))
        return false;
      // The folder is remembered before writing, so the next chooser opens there.
      rememberDirectory(file);
      // The three accessory options go into the file, just as they go into a table template below.
      handler.persistXML(file, saveAccessory.includeSchemaNameInMappedObjects(),
                         saveAccessory.getFileFormatVersion(),
                         saveAccessory.includeSchemaNameInOLAPObjects());
      return true;
    }
    // Table export needs valid details and a chosen schema; otherwise OK does nothing and the
    // dialog stays open.
    if (!details.isSelectionValid() || schemaCombo.getSelectedItem() == null)
      return false;
    String name = details.getTemplateName();
    CubeTemplate template = new CubeTemplate();
    template.setTemplateName(name);
    // A typed name equal to the selected row's name means an overwrite: with SALES_T selected and
    // SALES_T typed, the user is asked to confirm. Any other name leaves the previous name and
    // time stamp unset.
    if (name.equals(selector.getString(SelectorModel.TEMPLATE_NAME))) {
      if (!confirmOverwrite(name))
        return false;
      // The catalog updates the selected row in place, found by its old name and time stamp.
      template.setPreviousName(name);
      template.setModified((Timestamp)selector.getValue(SelectorModel.MODIFIED));
    }
    template.setDescription(details.getDescription());
    template.setComments(details.getComments());
    // The cube reference given to the dialog becomes the template's parent.
    template.setParent(cubeRef);
    template.setInSchemaMapping(saveAccessory.includeSchemaNameInMappedObjects());
    template.setVersion(saveAccessory.getFileFormatVersion());
    template.setIncludeOlapObjectSchema(saveAccessory.includeSchemaNameInOLAPObjects());
    // The dialog closes once the template is handed to the handler.
    handler.persistXML(template);
    return true;
  }

  /**
   * Reads the chosen files or table templates and creates their objects.
   * @return true when the dialog may close
   */
  private boolean doImport() {
    // The source stays null on table import; only file import gives a path.
    String source = null;
    boolean loaded;
    if (fileButton.isSelected()) {
      JFileChooser chooser = createFileChooser();
      // Several files can be chosen and imported together.
      chooser.setMultiSelectionEnabled(true);
      if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
        return false;
      File[] files = chooser.getSelectedFiles();
      if (files.length == 0)
        return false;
      // Only the first file's folder is remembered and only its path is passed on as the source,
      // though every chosen file is loaded.
      rememberDirectory(files[0]);
      source = files[0].getPath();
      loaded = readAccessory.loadXML(files);
    } else {
      // The two arrays run in parallel over the selected rows, so names[i] and modified[i]
      // describe the same template.
      Object[] names = selector.getValues(SelectorModel.TEMPLATE_NAME);
      Object[] modified = selector.getValues(SelectorModel.MODIFIED);
      if (names.length == 0)
        return false;
      String[] xml = new String[names.length];
      for (int i = 0; i < names.length; i++)
        xml[i] = handler.fetchXML((Timestamp)modified[i], String.valueOf(names[i]));
      loaded = readAccessory.loadXml(xml);
    }
    // A failed load keeps the dialog open, and nothing is processed.
    if (!loaded)
      return false;
    // The notice is shown before processing starts.
    if (readAccessory.isMeasuresInserted()) {
      JOptionPane.showMessageDialog(this,
          resources.getString("EXPORT_TO_TABLE.DIALOG.MEASURE_INSERT.MESSAGE"),
          resources.getString("EXPORT_TO_TABLE.DIALOG.MEASURE_INSERT.TITLE"),
          JOptionPane.INFORMATION_MESSAGE);
    }
    // The preprocessor and the two options from the import accessory go to the handler with the
    // source.
    handler.processTemplate(source, readAccessory.getPreprocessor(),
                            readAccessory.includeOLAPDML(), readAccessory.modifyIfExists());
    // Set only after processing, so the caller refreshes its objects once the dialog closes.
    needsRefresh = true;
    return true;
  }
}

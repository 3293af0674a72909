/*
 * Provides a Swing look-and-feel delegate for JFileChooser that builds its own dialog layout:
 * directory and filter combos, navigation and view buttons, a file list that can be swapped for a
 * lazily built details table, a name field, a preview pane for the accessory, and approve, cancel
 * and help buttons. The list and the table share one ListSelectionModel over a locale-collated
 * directory model, so a selection in either view reaches the one listener that pushes files into
 * the chooser. Chooser property changes come back through propertyChange, which rewrites the name
 * field and calls setFileSelected to realign the selection. Both views rename in place through
 * __lastIndex, cancelEdit and _renameFile.
 */
package oracle.bali.ewt.olaf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EventObject;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.AbstractCellEditor;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicDirectoryModel;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.graphics.IconStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.share.nls.StringUtils;

/**
 * <code>OracleFileChooserUI</code> implementation for handling file selection
 *
 * @see JFileChooser
 */
public class OracleFileChooserUI extends BasicFileChooserUI
  implements PropertyChangeListener
{
  /**
   * Returns a new instance of OracleFileChooserUI for the given file chooser.
   * @param c the JFileChooser
   */
  public static ComponentUI createUI(JComponent c)
  {
    // The cast throws ClassCastException for any component that is not a JFileChooser; each call
    // makes a fresh delegate because the class keeps per-chooser widget state in instance fields.
    return new OracleFileChooserUI((JFileChooser)c);
  }

 /**
  * Installs components for the File Chooser 
  *
  * @param fc The FileChooser; must not be null.
  */
  @Override
  public void installComponents(JFileChooser fc)
  {


    // panelLeft receives the toolbar rows at North and the file view with the name field at
    // Center; panelCenter then sets it beside the preview panel, and the pair is wrapped in a
    // GrayPane.
    JPanel panelLeft = new JPanel();
    panelLeft.setLayout(new BorderLayout());
    panelLeft.setBorder(new EmptyBorder(6, 6, 6, 6));

    // [todo] this initialization should be moved to a UI defaults initializer
    UIDefaults uidefaults = OracleUIUtils.getUIDefaults(fc);
    // The chooser background is read under the key FileChooser.background from the UI defaults
    // resolved for this particular chooser.
    Color background = uidefaults.getColor("FileChooser.background");
    fc.setBackground(background);
    // The fixed preferred size gives the East slot _PREVIEW_WIDTH by _PREVIEW_HEIGHT pixels
    // regardless of the accessory's own preferred size.
    _previewPanel = new JPanel(new BorderLayout(3, 3));
    _previewPanel.setBorder(new EmptyBorder(6, 0, 6, 6));
    _previewPanel.setPreferredSize(new Dimension(_PREVIEW_WIDTH, 
                                                 _PREVIEW_HEIGHT));

    JPanel panelCenter = new JPanel(new BorderLayout(0, 0));
    panelCenter.add("Center", panelLeft);
    panelCenter.add("East", _previewPanel);

    fc.setLayout(new BorderLayout(6, 6));
    fc.setBorder(new EmptyBorder(6, 6, 6, 6));
    fc.add("Center", new GrayPane(panelCenter));

    _lookInLabel = new JLabel();
    _fileTypesLabel = new JLabel();
    // Picking an entry runs _directoryComboBoxAction, which makes it the chooser's current
    // directory; the resulting DIRECTORY_CHANGED event then rebuilds this model's path through
    // addItem.
    JComboBox dirComboBox = new NonNullSelComboBox();
    _lookInLabel.setLabelFor(dirComboBox);
    _directoryComboBoxModel = new DirectoryComboBoxModel();
    dirComboBox.setModel(_directoryComboBoxModel);
    dirComboBox.addActionListener(_directoryComboBoxAction);
    dirComboBox.setRenderer(new DirectoryComboBoxRenderer());
    dirComboBox.setAlignmentX(0.0f);
    dirComboBox.setAlignmentY(0.5f);

    // The filter model is registered on the chooser so it refreshes when the filter list changes
    // and can follow the chooser's window to stop the dialog shrinking; uninstallUI removes it
    // again.
    _filterComboBoxModel = new FilterComboBoxModel();
    fc.addPropertyChangeListener(_filterComboBoxModel);
    JComboBox filterComboBox = new NonNullSelComboBox();
    filterComboBox.setModel(_filterComboBoxModel);
    _fileTypesLabel.setLabelFor(filterComboBox);
    filterComboBox.setRenderer(new FilterComboBoxRenderer());

    _fileNameLabel = new JLabel();
    _filesLabel = new JLabel();
    _filesLabel.setAlignmentY(1.0f);  // make detached label line up with dropdowns
    // The icons are the ones inherited from BasicFileChooserUI and the actions come from the base
    // class getters, except New Folder, whose getter is overridden below to return
    // NewFolderAction.
    _up = _createButton(upFolderIcon, getChangeToParentDirectoryAction());
    _home = _createButton(homeFolderIcon, getGoHomeAction());
    _newFolder = _createButton(newFolderIcon, getNewFolderAction());
    _newFolder.setAlignmentY(0.5f);  //  align it to dropdowns
    _newFolder.setMargin(_emptyMargin);

    // One ViewSwitch serves both toggles; with the ButtonGroup each click deselects one toggle and
    // selects the other, and ViewSwitch reacts only to the SELECTED half.
    ViewSwitch viewsw = new ViewSwitch();
    _listView =
      new JToggleButton(listViewIcon);
    // List view is selected before the item listener is attached, so no view switch fires during
    // setup and the list panel added further down is the starting view.
    _listView.setSelected(true);
    _listView.setAlignmentY(0.5f);
    _listView.setMargin(_emptyMargin);
    _listView.addItemListener(viewsw);
    _detailsView =
      new JToggleButton(detailsViewIcon);
    _detailsView.setAlignmentY(0.5f);
    _detailsView.setMargin(_emptyMargin);
    _detailsView.addItemListener(viewsw);

    ButtonGroup group = new ButtonGroup();
    group.add(_listView);
    group.add(_detailsView);

    JPanel panel1 = new JPanel();
    panel1.setLayout(new BorderLayout(6, 6));

    JPanel panel1_1 = new JPanel(new BorderLayout(6, 6));
    panel1_1.add("North", _lookInLabel); // don't use Constants.BorderLayout.North
    panel1_1.add("Center", _fileTypesLabel); // don't use Constants.BorderLayout.Center
    panel1_1.add("South", _filesLabel); // don't use Constants.BorderLayout.South
    panel1.add("West", panel1_1);

    JPanel panel1_2 = new JPanel(new BorderLayout(6, 6));
    panel1_2.add("North", dirComboBox); // don't use Constants.BorderLayout.North
    JPanel temp = new JPanel(new BorderLayout());
    temp.add("North", filterComboBox); // don't use Constants.BorderLayout.North
    panel1_2.add("Center", temp); // don't use Constants.BorderLayout.Center
    panel1.add("Center", panel1_2);

    JPanel panel2 = new JPanel();
    // The three by three grid fills row by row: up, home and glue; three glue cells; then new
    // folder and the two view toggles.
    panel2.setLayout(new GridLayout(3, 3, 2, 0));

    panel2.add(_up);
    panel2.add(_home);
    panel2.add(Box.createHorizontalGlue());
    panel2.add(Box.createHorizontalGlue());
    panel2.add(Box.createHorizontalGlue());
    panel2.add(Box.createHorizontalGlue());
    panel2.add(_newFolder);
    panel2.add(_listView);
    panel2.add(_detailsView);

    JPanel panel = new JPanel(new BorderLayout(3, 3));
    panel.add("Center", panel1);
    temp = new JPanel(new BorderLayout());
    temp.add("North", panel2); // don't use Constants.BorderLayout.North
    panel.add("East", temp); //don't use Constants.BorderLayout.East

    panelLeft.add("North", panel); // don't use Constants.BorderLayout.North

    panel = new JPanel();
    panel.setBorder(new EmptyBorder(2, 0, 0, 0));
    panel.setLayout(new BorderLayout());

    // The check box starts checked to match the visible preview panel; ShowPreviewAction flips the
    // panel's visibility on each click instead of reading the box state.
    JCheckBox pb = new JCheckBox();
    pb.addActionListener(_getShowPreviewAction());
    pb.setSelected(true);                                      
    _previewButton = pb;

    JPanel accessory = getAccessoryPanel();
    accessory.setOpaque(true);
    accessory.setBackground(Color.white);    // colors for preview frame
    accessory.setBorder(UIBorderFactory.getRaisedBevelBorder());
    JComponent cc = fc.getAccessory();
    // Both the preview panel and its check box are shown only when the chooser already has an
    // accessory; propertyChange repeats this test whenever the accessory changes later.
    boolean usePreview = (cc != null);
    _previewButton.setVisible(usePreview);

    File[] roots = fc.getFileSystemView().getRoots();

    if (_sShellFolderAvailable)
    {
      // Use shell folders only when the file system view has a single root
      // that matches the first shell root.
      if (roots != null && roots.length == 1)
      {
        File[] cbFolders = ShellUtils.getRoots();
        // The roots are compared by identity with ==, not equals, so shell folders are used only
        // when both sources hand back the very same root object.
        if (cbFolders != null && cbFolders.length > 0 && roots[0] == cbFolders[0])
          useShellFolder = true;
      }
    }

    // The key handler has to exist before _createList runs, because that method attaches it to the
    // list.
    _keyHandler = new KeyEventHandler();

    // _createList also assigns _list and _selectionModel, which the label binding below, the
    // details table and every selection helper rely on.
    _listPanel = _createList(fc);
    _listPanel.setMinimumSize(new Dimension(_LIST_MIN_WIDTH, _LIST_MIN_HEIGHT));
    _filesLabel.setLabelFor(_list);

    _viewPanel = new JPanel(new BorderLayout());
    _viewPanel.add("Center", _listPanel); // don't use Constants.BorderLayout.Center
    panel.add("Center", _viewPanel); // don't use Constants.BorderLayout.Center

    _filenameTextField = new JTextField();
    _fileNameLabel.setLabelFor(_filenameTextField);
    // Enter in the name field runs the same approve action as the approve button.
    _filenameTextField.addActionListener(getApproveSelectionAction());

    _filenameTextField.addKeyListener(_keyHandler);

    // on save we want listed the selected file name
    // on open we want listed multiple selected file names
    String fileName = null;
    if (_isMultiSelectionEnabled())
    {
      // The names come from all selected files, quoted when there are several; when none are
      // selected, the single selected file is used below instead.
      File[] files = fc.getSelectedFiles();
      if (files != null && files.length > 0)
      {
        fileName = _getFileNameString(files);
      }
    }
    
    if (fileName == null)
    {
      fileName = _getFileNameString(fc.getSelectedFile());
    }

    setFileName(fileName);

    JPanel fileAndFilter = new JPanel();
    fileAndFilter.setBorder(new EmptyBorder(6, 0, 0, 0));
    fileAndFilter.setLayout(new BorderLayout(3, 3));
    fileAndFilter.add("West", _fileNameLabel); // don't use Constants.BorderLayout.West
    fileAndFilter.add("Center", _filenameTextField); // don't use Constants.BorderLayout.Center

    JPanel bottomPanel = new JPanel(new BorderLayout(6, 6));
    bottomPanel.add("North", fileAndFilter); // don't use Constants.BorderLayout.North
    JPanel bottomRight = new JPanel(new BorderLayout());

    bottomRight.add("West", _previewButton);
    bottomPanel.add("Center", bottomRight); // don't use Constants.BorderLayout.Center
    panel.add("South", bottomPanel); // don't use Constants.BorderLayout.South
    panelLeft.add("Center", panel); // don't use Constants.BorderLayout.Center

    // show approve/cancel/help buttons; add to fc at end
    JPanel buttons = new JPanel();
    buttons.setLayout(new BorderLayout());
    // Button texts and mnemonics are not set here; _installStrings fills them in once the chooser
    // gets an ancestor, using the chooser's locale.
    DialogButtonBar bb = new DialogButtonBar();
    _approveButton = new JButton();
    _approveButton.addActionListener(getApproveSelectionAction());
    bb.add(_approveButton, DialogButtonBar.CONSTRAINT_YES);
    _cancelButton = new JButton();
    _cancelButton.addActionListener(getCancelSelectionAction());
    bb.add(_cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);

    _previewLabel = new JLabel();
    _previewPanel.add("North", _previewLabel); // don't use Constants.BorderLayout.North
    // The white bevelled accessory panel fills the preview panel below the preview label, and the
    // chooser's accessory is placed inside it only when one exists.
    _previewPanel.add(accessory,"Center"); 
    _previewPanel.setVisible(usePreview);

    if (cc != null)
    {
      accessory.add(cc);
    }
    _helpButton = new JButton();
    // The help button is added to the bar but hidden, and nothing in this class makes it visible.
    _helpButton.setVisible(false);
    bb.add(_helpButton, DialogButtonBar.CONSTRAINT_HELP);
    buttons.add("South", bb); // don't use Constants.BorderLayout.South
    buttons.setBorder(new EmptyBorder(0, 10, 0, 10));
    fc.add("South", buttons);
  }

  /**
   * Detaches the details table's model from the directory model.
   *
   * @param fc The FileChooser; must not be null.
   */
  public void uninstallComponents(JFileChooser fc)
  {
    // The table model registered itself on the directory model in its constructor; the table
    // exists only after the details view was first shown, hence the null test.
    if (_table != null)
    {
      TableListener tl = (TableListener)(_table.getModel());
      getModel().removeListDataListener(tl);
    }
  }

  /**
   * Paints the component by filling its background.
   *
   * @param g the graphics context
   * @param c the component
   */
  public void paint(Graphics g, JComponent c)
  {
    OracleUIUtils.fillBackground(g, c);
  }

  /**
   * Makes sure that the group of files represented by <code>f</code> are
   * visible. <code>f</code> must be an absolute path name to a file or
   * directory.
   *
   * @param fc The FileChooser; must not be null.
   * @param f  must be an absolute path name to a file or
   *           directory
   */
  public void ensureFileIsVisible(JFileChooser fc, File f)
  {    
    // Files not in the current model are ignored; otherwise the list and, when built, the details
    // table scroll to the file's row.
    if (getModel().contains(f))
    {
      int index = getModel().indexOf(f);
      _ensureIndexIsVisible(index);
    }
  }

  /**
   * Reloads the file list of the current directory.
   * 
   * @param fc The FileChooser; must not be null.
   */
  public void rescanCurrentDirectory(JFileChooser fc)
  {
    // Invalidating first drops the cached listing, and validateFileCache then reloads it; the
    // model's data events update the list, the table model and DelayedSelectionListener.
    getModel().invalidateFileCache();
    getModel().validateFileCache();
  }

  /**
   * Returns fileName as entered by user. Could be full path or just file name.
   * If only the file name is entered, include full path.
   *
   * @return full path if the file name only contained the file name; the full path was not present.
   */
  public String getFileName()
  {
    // The name field is created in installComponents, so before that the result is null.
    if (_filenameTextField == null)
    {
      return null;
    }

    String fn = _filenameTextField.getText();

    if (fn != null)
    {
      fn = fn.trim();
    }

    // Blank input counts as no name: for example "   " trims to "" and returns null.
    if (fn == null || "".equals(fn))
    {
      return null;
    }
    else
    {
      if (_isMultiSelectionEnabled() && fn.startsWith("\""))
      {
        return fn; // quoted list of several files is returned unchanged
      }

      JFileChooser fc = getFileChooser();

      // _curentDirectory holds the entry picked by a single list click and is cleared when the
      // user types in the field. With none, the field text is returned as is; when it is a file
      // system root, its path is returned and the text ignored; otherwise the text is resolved
      // against that entry's parent, so with /data/a.txt picked and b.txt typed the result is
      // /data/b.txt.
      if (_curentDirectory == null)
      {
        return fn;
      }
      else if (_isFileSystemRoot(fc, _curentDirectory))
      {
        return _curentDirectory.getPath();
      }
      else
      {
        File parent = _curentDirectory.getParentFile();
        if (parent != null)
        {
          return fc.getFileSystemView().createFileObject(parent, fn).getPath();
        }
        else // curentDirectory has no parent
        {
          return fn;
        }
      }
    }
  }

  /**
   * Sets the FileName to display
   *
   * @param filename The FileName to display; may be null.
   */
  public void setFileName(String filename)
  {
    if (_filenameTextField != null)
    {
      _filenameTextField.setText(filename);
    }
  }

  /**
   * Returns the directory name.
   * 
   * @return always null
   */  
  public String getDirectoryName()
  {
    // Always null; no directory name is kept apart from the name field.
    return null;
  }
  
  /**
   * Does nothing.
   * @param dirname
   */
  public void setDirectoryName(String dirname)
  {
   
  }

/**
  * Called when the UI is being removed from the interface of a
  * JComponent.
  *
  * @param c the JComponent
  */
  public void uninstallUI(JComponent c)
  {

    // These removals mirror the listeners added in installComponents and _createTable; the action
    // removals match only if the getters return the same action objects that were added.
    c.removePropertyChangeListener(_filterComboBoxModel); // to _filterComboBoxModel
    _cancelButton.removeActionListener(getCancelSelectionAction());
    _approveButton.removeActionListener(getApproveSelectionAction());
    _filenameTextField.removeActionListener(getApproveSelectionAction());
    _filenameTextField.removeKeyListener(_keyHandler);
    _list.removeKeyListener(_keyHandler);
    if (_table != null)
    {
      _table.removeKeyListener(_keyHandler);
    }
    
    super.uninstallUI(c);
  }

  /**
   * Creates the instance of PropertyChangeListener
   *
   * @param fc The FileChooser; must not be null.
   * @return An instance of PropertyChangeListener
   */
  public PropertyChangeListener createPropertyChangeListener(JFileChooser fc)
  {
    // Returning this makes the base installListeners register this delegate on the chooser, so
    // every chooser property change arrives in propertyChange below.
    return this;
  }

  /**
   * This method is called when the value of any bound property changes.
   * Handles the various changes in the JFileChooser.
   *
   * @param e The PropertyChangeEvent
   */
  public void propertyChange(PropertyChangeEvent e)
  {
    String propertyName = e.getPropertyName();
    if (propertyName.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY))
    {
      // Any in-place rename in the list or table is dropped before the displayed selection
      // changes.
      cancelEdit();

      File f = (File) e.getNewValue();
      JFileChooser fc = getFileChooser();

      if (f != null)
      {
        // A name is shown only when the file's kind fits the selection mode: a directory selected
        // in FILES_ONLY mode, or a plain file in DIRECTORIES_ONLY mode, empties the field.
        boolean fileSelectable = false;
        if (fc.isFileSelectionEnabled() && !f.isDirectory())
        {
          fileSelectable = true;
        }
        else if (fc.isDirectorySelectionEnabled() && f.isDirectory())
        {
          fileSelectable = true;
        }
        
        if (fileSelectable)
        {
          setFileName(_getFileNameString(f));
        }
        else
        {
          setFileName(null);
        }
      }
      else
      {
        setFileName(null);
      }
      // setFileSelected then moves the list selection onto the new file, or clears it.
      setFileSelected();
    }
    else if (JFileChooser.SELECTED_FILES_CHANGED_PROPERTY.equals(propertyName))
    {
      cancelEdit();
      
      File[] files = (File[])e.getNewValue();
      JFileChooser fc = getFileChooser();
      
      // Names are rewritten only in multi-selection mode; in single mode the SELECTED_FILE_CHANGED
      // branch keeps the field.
      if (_isMultiSelectionEnabled())
      {
        setFileName(_getFileNameString(files));      
        setFileSelected();
      }
    }
    else if (propertyName.equals(JFileChooser.DIRECTORY_CHANGED_PROPERTY))
    {
      // A new directory invalidates any edit, the remembered click row, cached icons and the
      // selection; the combo then gets the new path, Up is disabled at a root and New Folder is
      // enabled only where the directory is writable.
      cancelEdit();
      resetEditIndex();
      clearIconCache();
      _clearSelection();
      File currentDirectory = getFileChooser().getCurrentDirectory();
      if (currentDirectory != null)
      {
        _directoryComboBoxModel.addItem(currentDirectory);
        _up.setEnabled(!getFileChooser().getFileSystemView().isRoot(currentDirectory));
        getNewFolderAction().setEnabled(currentDirectory.canWrite());
      }

    }
    else if (propertyName.equals(JFileChooser.FILE_FILTER_CHANGED_PROPERTY) ||
             propertyName.equals(JFileChooser.FILE_SELECTION_MODE_CHANGED_PROPERTY))
    {
      // A new filter or selection mode changes which entries are listed or selectable, so the same
      // edit, icon and selection state is reset without touching the directory combo.
      cancelEdit();
      resetEditIndex();
      clearIconCache();
      _clearSelection();
    }
    else if (propertyName.equals(JFileChooser.ACCESSORY_CHANGED_PROPERTY))
    {
      // The old accessory is removed and the new one added; preview panel and check box visibility
      // then follow whether a new accessory is present.
      if (getAccessoryPanel() != null)
      {
        if (e.getOldValue() != null)
        {
          getAccessoryPanel().remove((JComponent) e.getOldValue());
        }

        JComponent cc = (JComponent) e.getNewValue();
        if (cc != null)
        {
          getAccessoryPanel().add(cc, "Center"); //don't use Constants.BorderLayout.Center
        }
        
        boolean usePreview = cc != null;
        _previewButton.setVisible(usePreview);
        _previewPanel.setVisible(usePreview);
        
      }      
    }
    else if (
      propertyName.equals(JFileChooser.APPROVE_BUTTON_TEXT_CHANGED_PROPERTY) ||
      propertyName.equals(JFileChooser.DIALOG_TYPE_CHANGED_PROPERTY))
    {
      
      // Text, tooltip and mnemonic come from the base class getters, which read the chooser's
      // settings and dialog type.
      JFileChooser fc = getFileChooser();
      _approveButton.setText(getApproveButtonText(fc));
      _approveButton.setToolTipText(getApproveButtonToolTipText(fc));
      _approveButton.setMnemonic(getApproveButtonMnemonic(fc));      
    }
    else if (propertyName.equals(JFileChooser.APPROVE_BUTTON_MNEMONIC_CHANGED_PROPERTY))
    {
      _approveButton.setMnemonic(getApproveButtonMnemonic(getFileChooser()));
    }
    else if (propertyName.equals("ancestor"))
    {
      // ancestor fires when the chooser is added to or removed from a container; on addition the
      // strings are loaded for the chooser's current locale, and the approve button becomes the
      // root pane's default only if no default was set.
      if (e.getNewValue() != null)
      {
        _installStrings();
        JRootPane root = getFileChooser().getRootPane();
        if (root != null && root.getDefaultButton() == null)
        {
          root.setDefaultButton(_approveButton);
        }
      }
    }
    else if (JFileChooser.MULTI_SELECTION_ENABLED_CHANGED_PROPERTY.equals(propertyName))
    {
      // The shared selection model follows the chooser's new multi-selection setting.
      _setSelectionMode();
    }
  }

  /**
   * Returns the "New Folder" action. The action is used to create a new folder.
   *
   * @return The "New Folder" action; will not be null.
   */
  public Action getNewFolderAction()
  {
    // Overrides the base getter so the New Folder button and the enable toggling in propertyChange
    // both use this class's NewFolderAction.
    return _newFolderAction;
  }  

  /**
   * Create the data model for the list of files in the JFileChooser
   */
  protected void createModel()
  {
    // The base model is built first and then replaced; since getModel is overridden to return
    // _model, all code calling getModel sees the collator model. The list, combo and table code
    // read getModel, so this must run before installComponents.
    super.createModel();
    _model = new OracleDirectoryModel(getFileChooser());
  }
  
  /**
   * Get the current directory model
   *
   * @return An instance of the BasicDirectoryModel 
   */
  public BasicDirectoryModel getModel()
  {
    return _model;
  }

  /**
   * Installs the listeners, including the directory model.
   * @param fc
   */
  protected void installListeners (JFileChooser  fc )
  {    
    super.installListeners(fc);
    // The directory model also listens to the chooser so it can reload when the directory or
    // filter changes; uninstallListeners removes it again.
    fc.addPropertyChangeListener(_model);
  }

  /**
   * Removes the listeners, including the directory model.
   *
   * @param fc The JFileChooser
   */
  protected void uninstallListeners(JFileChooser fc)
  {
    super.uninstallListeners(fc);
    fc.removePropertyChangeListener(_model);
  }

  private static boolean _sJDK14orHigher;

  static
  {
    // The flag is false only when java.version is missing or starts with 1.3: for example 1.3.1
    // gives false and 1.4 gives true.
    String version = System.getProperty("java.version");
    _sJDK14orHigher = version == null ? false : !version.startsWith("1.3");
  }
  
  /**
   * Returns whether multiple selection is enabled; always false before JDK 1.4.
   */
  private boolean _isMultiSelectionEnabled()
  {
    // Before 1.4 the chooser is treated as single-selection whatever its setting, so every
    // multi-selection path in this class is skipped.
    if (_sJDK14orHigher)
    {
      JFileChooser fc = getFileChooser();
      return fc.isMultiSelectionEnabled();
    }
   
    return false;
  }

  /**
   * Applies the chooser's multi-selection setting to the selection model.
   */
  private void _setSelectionMode()
  {
    // In single mode only the chooser's one selected file survives: it is read first because
    // setSelectedFiles(null) also clears the chooser's selected file, then the list and chooser
    // selections are cleared and the file is selected again.
    if (_isMultiSelectionEnabled())
    {
      _selectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    else
    {
      _selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      JFileChooser fc = getFileChooser();
      File f = fc.getSelectedFile();
      //clear selections in list
      _clearSelection();
      //clear selections in file chooser
      fc.setSelectedFiles(null);
      if (f != null)
      {
        fc.setSelectedFile(f);
      }
    }
  }

  //
  // Instantiating Icon Strip
  //
  public static Object instantiate(UIDefaults defaults, Object c, String Title)
  {
    // The strip image is loaded on the first call and kept in a static field for every later call.
    if (_sFileIconStrip == null)
    {
        Image fileStrip =
          ImageUtils.getImageResource(OracleFileChooserUI.class, "icons/fileStrip.gif");
        _sFileIconStrip = new IconStrip(fileStrip, 15);
      }

      int index = 0;

      // c must be a String holding a decimal index into the strip: "3" yields the strip's icon 3,
      // while "x" or any non-String value yields null.
      if (c instanceof String)
      {
        try
        {
          index = Integer.parseInt((String) c);
          return(_sFileIconStrip.getIcon(index));
        }
        catch (NumberFormatException e)
        {
          return(null);
        }
      }
      else
      {
        return(null);
      }
    }

  /**
   * Returns approve button
   */
  protected JButton getApproveButton(JFileChooser fc)
  {
    // Returns the button built in installComponents, whatever chooser is passed.
    return _approveButton;
  }

  /**
   * These four accessors back the base class hooks with local fields: the selection listener
   * records a clicked directory that cannot itself be chosen, and setFileSelected uses it to keep
   * that row selected.
   */
  protected void setDirectorySelected(boolean select)
  {
    _directorySelected = select;
  }

  protected boolean isDirectorySelected()
  {
    return _directorySelected;
  }

  protected void setDirectory(File f)
  {
    _directory = f;
  }

  protected File getDirectory()
  {
    return _directory;
  }

  //
  // Private helper methods.
  //

  /**
   * Returns the name shown in the file name field for a file.
   */
  private String _getFileNameString(File file)
  {
    // Real file system entries other than roots show their plain name, for example a.txt for
    // /tmp/a.txt; roots, virtual entries and everything before 1.4, where _isFileSystem is false,
    // use the chooser's display name. Null gives null.
    JFileChooser fc = getFileChooser();
    
    return file == null ? null 
                        : _isFileSystem(fc, file) && !_isFileSystemRoot(fc, file) ? file.getName()
                                                                                  : fc.getName(file);
  }

  /**
   * Returns the names of several files, each quoted when more than one.
   */
  private String _getFileNameString(File[] files)
  {
    // Several files are quoted and space separated, for example "a.txt" "b.txt"; a single file
    // stays unquoted as a.txt, and a null or empty array gives the empty string.
    StringBuffer buf = new StringBuffer();
    
    for (int i = 0; files != null && i < files.length; i++)
    {
      if (i > 0)
        buf.append(" ");
        
      if (files.length > 1)  
        buf.append("\"");

      buf.append(_getFileNameString(files[i]));
        
      if (files.length > 1) 
        buf.append("\"");
    }
    
    return buf.toString();
  }

  //
  // Static private members and methods to support JDK 1.4 Method invocation.
  //
  
  private static Method _sIsFileSystemMethod;
  
  /**
   * Calls FileSystemView.isFileSystem by reflection.
   * @param fc
   * @param file
   * @return
   */
  private static boolean _isFileSystem(JFileChooser fc, File file)
  {
    // Reflection avoids a compile-time link to a method that versions before 1.4 lack; the Method
    // is looked up once and cached in the static field, and any lookup or call failure counts as
    // false.
    FileSystemView fs = fc.getFileSystemView();
    
    if (_sJDK14orHigher)
    {
      try
      {
        if (_sIsFileSystemMethod == null)
        {
          _sIsFileSystemMethod = FileSystemView.class.getMethod("isFileSystem", new Class[]{File.class});
        }

        Object result = _sIsFileSystemMethod.invoke(fs, new Object[]{file});
        return Boolean.TRUE.equals(result);
      }
      catch (Exception e)
      {
        return false;
      }
    }
    
    return false;  
  }


  /**
   * Cached Method for FileSystemView.isFileSystemRoot, filled on first use by _isFileSystemRoot.
   */
  private static Method _sIsFileSystemRootMethod;
  
  /**
   * Remembers the selected entry used to build the file name.
   */
  private void _setCurrentDirectory(File file)
  {
    // Despite the field name, this records the list entry picked by a single click, file or
    // directory; getFileName resolves typed names against its parent, and null means the field
    // text is taken as typed.
    _curentDirectory = file;
  }
  
  /**
   * Calls FileSystemView.isFileSystemRoot by reflection; falls back to isRoot.
   * @param fc
   * @param file
   * @return
   */
  private static boolean _isFileSystemRoot(JFileChooser fc, File file)
  {
    // On 1.4 and later a failed reflective call returns false without trying isRoot; isRoot is
    // used only on older versions.
    FileSystemView fs = fc.getFileSystemView();

    if (_sJDK14orHigher)
    {
      try
      {
        if (_sIsFileSystemRootMethod == null)
        {
          _sIsFileSystemRootMethod = FileSystemView.class.getMethod("isFileSystemRoot", new Class[]{File.class});
        }

        Object result = _sIsFileSystemRootMethod.invoke(fs, new Object[]{file});
        return Boolean.TRUE.equals(result);
      }
      catch (Exception e)
      {
        return false;
      }
    }
    
    return fs.isRoot(file);
  }
  
  /**
   * @param index  
   */
  private void _ensureIndexIsVisible(int index)
  {
    // An index of -1, meaning no lead row, is ignored. The list scrolls even while the details
    // view is shown, and the table, once built, scrolls to column 0 of the row including cell
    // spacing.
    if (index >= 0)
    {
      _list.ensureIndexIsVisible(index);
      if (_table != null)
      {
        _table.scrollRectToVisible(_table.getCellRect(index, 0, true)); //scroll to visible, TABLE VIEW
      }
    }
  }
  
  /**
   * Clears the row selection and the table's column selection.
   */
  private void _clearSelection()
  {
    // Row selection is one model shared by list and table, so one call clears both; the table's
    // column selection lives in its column model and is cleared separately.
    _selectionModel.clearSelection();
    if (_table != null)
      _table.getColumnModel().getSelectionModel().clearSelection();
  }

  /**
   * Create a list pane
   * @return The JPanel containing the scrollable list of files in a vertical, single column list.
   */
  private JPanel _createList(JFileChooser fc)
  {
    // The list's own selection model becomes the shared _selectionModel, captured before
    // _setSelectionMode sets its mode and later handed to the table.
    JPanel ctrlPanel = new JPanel(new BorderLayout());
    _list = new JList();
    _list.setCellRenderer(new FileRenderer());
    _list.setModel(getModel());
    _selectionModel = _list.getSelectionModel();
    _setSelectionMode();
    // Selection changes go to the chooser, double clicks use the base class handler,
    // SingleClickListener drives in-place renaming, and the last key listener provides type-ahead
    // over file names.
    _list.addListSelectionListener(createListSelectionListener(fc));
    _list.addMouseListener(createDoubleClickListener(fc, _list));
    _list.addMouseListener(new SingleClickListener(_list));
    _list.addKeyListener(_keyHandler);
    _list.addKeyListener(_createTASListenerForList());
    // Reloads of the directory model trigger a deferred reselection of the chooser's file once the
    // list holds the new entries.
    getModel().addListDataListener(new DelayedSelectionListener());
    
    // Escape cancels in-place renaming
    KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    String action = "cancelListEdit";
    // Bound in the ancestor map so Escape also works while focus is inside the rename field, which
    // is a child of the list.
    _list.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key,action);
    _list.getActionMap().put(action,new ListEditCancel());

    JScrollPane listscrollpane = new JScrollPane(_list);
    ctrlPanel.add(listscrollpane, "Center"); // don't use Constants.BorderLayout.Center
    return ctrlPanel;
  }

  /**
   * Create a table pane
   * @return The JPanel containing the scrollable table of file details.
   */
  private JComponent _createTable(JFileChooser fc)
  {
    // Columns are created with model indices 0 to 4, matching the switch in
    // TableListener.getValueAt; header texts come from the resource bundle for the chooser's
    // locale.
    ResourceBundle bundle =
       ResourceBundle.getBundle("oracle.bali.ewt.olaf.resource.OLAFBundle", fc.getLocale());
    DefaultTableColumnModel tcm;
    tcm = new DefaultTableColumnModel();

    tcm.setSelectionModel(new ColumnSelection());
    TableColumn column;

    column = new TableColumn(_COLUMN_FILENAME);
    column.setHeaderValue(bundle.getString(_KEY_NAME));

    // The name column renders an icon with text and edits through NameEditor, which takes this
    // renderer for its font and icon-text gap.
    DefaultTableCellRenderer nameRenderer = new NameRenderer();
    column.setCellRenderer(nameRenderer);

    NameEditor editor = new NameEditor(nameRenderer);

    column.setCellEditor(editor);
    column.setIdentifier("name");
    column.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILENAME]);
    tcm.addColumn(column);

    // Size text is right aligned; type, date and attribute columns use the table's default
    // renderer.
    DefaultTableCellRenderer rightx = new DefaultTableCellRenderer();
    rightx.setHorizontalAlignment(SwingConstants.RIGHT);
    column = new TableColumn(_COLUMN_FILESIZE);
    column.setHeaderValue(bundle.getString(_KEY_SIZE));
    column.setCellRenderer(rightx);
    column.setIdentifier("size");
    column.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILESIZE]);
    tcm.addColumn(column);

    column = new TableColumn(_COLUMN_FILETYPE);
    column.setHeaderValue(bundle.getString(_KEY_TYPE));
    column.setIdentifier("type");
    column.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILETYPE]);
    tcm.addColumn(column);

    column = new TableColumn(_COLUMN_FILEDATE);
    column.setHeaderValue(bundle.getString(_KEY_DATE));
    column.setIdentifier("date");
    column.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILEDATE]);
    tcm.addColumn(column);

    column = new TableColumn(_COLUMN_FILEATTR);
    column.setHeaderValue(bundle.getString(_KEY_ATTR));
    column.setIdentifier("attribute");
    column.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILEATTR]);
    tcm.addColumn(column);
    
    // TableListener is the table model and mirrors the directory model row for row; handing the
    // table the list's selection model keeps both views on the same selected rows.
    TableListener dataModel = new TableListener();
    _table = new JTable(dataModel, tcm);
    _table.setSelectionModel(_selectionModel);
    
    // The Tab, Shift+Tab and Shift+Enter keyboard actions are unregistered, and plain Enter is
    // mapped to the name None, replacing the table's own Enter binding in that input map.
    KeyStroke focusForwards = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
    _table.unregisterKeyboardAction(focusForwards);
    KeyStroke focusBackwards = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK);
    _table.unregisterKeyboardAction(focusBackwards);
    KeyStroke kEnter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_MASK);
    _table.unregisterKeyboardAction(kEnter);
    kEnter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    _table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(kEnter,"None");

    _table.addKeyListener(_keyHandler);
    // With auto-resize off, columns keep their widths and the table scrolls sideways; _resizeTable
    // widens only the last column to fill any gap.
    _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    _table.setShowGrid(false);
    // setCellSelectionEnabled(true) turns row and column selection back on, so the end state
    // allows both; TypeAheadSelectionTableData depends on column selection being allowed.
    _table.setColumnSelectionAllowed(false);
    _table.setRowSelectionAllowed(false);
    _table.setCellSelectionEnabled(true);
    JTableHeader th = _table.getTableHeader();
    th.setReorderingAllowed(false);
    _table.addKeyListener(_createTASListenerForTable());
    Font font = fc.getFont();
    // Rows are 4 pixels taller than the line height of the chooser's font.
    _table.setRowHeight(fc.getFontMetrics(font).getHeight() + 4);

    _tableScrollPane = new JScrollPane(_table);
    // TableListener also watches the scroll pane, so resizing or showing it re-stretches the last
    // column.
    _tableScrollPane.addComponentListener(dataModel);

    JPanel ctrlPanel = new JPanel(new BorderLayout());
    ctrlPanel.add("Center", _tableScrollPane); // don't use Constants.BorderLayout.Center

    return ctrlPanel;
  }

  /**
   * Remembers the row clicked last, for in-place renaming.
   */
  private void setEditIndex(int row)
  {
    // __lastIndex is shared by the list's SingleClickListener and the table's NameEditor: a second
    // single click on the row stored here starts a rename.
    __lastIndex = row;
  }

  /**
   * Forgets the row clicked last.
   */
  private void resetEditIndex()
  {
    // -1 means no row is remembered, so the next single click only records its row.
    __lastIndex = -1;
  }

  /**
   * Sets the localized texts, mnemonics and tooltips.
   */
  private void _installStrings()
  {
    JFileChooser fc = getFileChooser();
    ResourceBundle bundle =
       ResourceBundle.getBundle("oracle.bali.ewt.olaf.resource.OLAFBundle", fc.getLocale());

    // A custom approve text from the chooser is used with the chooser's mnemonic; otherwise the
    // bundle's Open or Save text is used for those dialog types, with the mnemonic taken from its
    // marker.
    int dialogType = fc.getDialogType();
    String buttonText = fc.getApproveButtonText();
    int mnemonic = fc.getApproveButtonMnemonic();

    if (buttonText == null)
    {
      if (dialogType == JFileChooser.OPEN_DIALOG)
      {
        buttonText = bundle.getString(_KEY_OPEN);
      }
      else if (dialogType == JFileChooser.SAVE_DIALOG)
      {
        buttonText = bundle.getString(_KEY_SAVE);
      }

      _setButtonText(_approveButton, buttonText);
    }
    else
    {
      _setButtonText(_approveButton, buttonText, mnemonic);
    }

    buttonText = fc.getApproveButtonToolTipText();
    _approveButton.setToolTipText(buttonText);
    
    _setButtonText(_cancelButton, bundle.getString(_KEY_CANCEL));
    _setButtonText(_helpButton, bundle.getString(_KEY_HELP));
    // Labels take their mnemonic from the bundle text and show it with the marker stripped; the
    // setLabelFor calls in installComponents decide which control each mnemonic focuses.
    _setLabelText(_lookInLabel, bundle.getString(_KEY_LOOKIN));
    _setLabelText(_fileNameLabel, bundle.getString(_KEY_FILENAME));
    _setLabelText(_fileTypesLabel, bundle.getString(_KEY_FILETYPES));
    _setLabelText(_filesLabel, bundle.getString(_KEY_FILES));
    _setLabelText(_previewLabel, bundle.getString(_KEY_PREVIEW_LABEL));

    // The icon-only buttons get the text as tooltip and accessible name, since they show no label.
    buttonText = bundle.getString(_KEY_UP);
    _up.setToolTipText(buttonText);
    _setAccessibleName(_up, buttonText);

    buttonText = bundle.getString(_KEY_HOME);
    _home.setToolTipText(buttonText);
    _setAccessibleName(_home, buttonText);

    buttonText = bundle.getString(_KEY_FOLDER);
    _newFolder.setToolTipText(buttonText);
    _setAccessibleName(_newFolder, buttonText);

    buttonText = bundle.getString(_KEY_LIST);
    _listView.setToolTipText(buttonText);
    _setAccessibleName(_listView, buttonText);

    buttonText = bundle.getString(_KEY_DETAILS);
    _detailsView.setToolTipText(buttonText);
    _setAccessibleName(_detailsView, buttonText);

    _setButtonText(_previewButton, bundle.getString(_KEY_PREVIEW));
  }
  
  /**
   * Instantiate FileChooser UI
   * @param filechooser The JFileChooser
   */
  private OracleFileChooserUI(JFileChooser filechooser)
  {
    // Private, so createUI is the only way to make a delegate.
    super(filechooser);
  }

  /**
   * Return the show preview action
   * @return The ShowPreviewAction
   */
  private ActionListener _getShowPreviewAction()
  {
    return new ShowPreviewAction();
  }

  /**
   * Switch to a list pane display from a table pane
   */
  private void _switchToListView()
  {
    // The table panel is kept after removal so switching back reuses it; the Files label mnemonic
    // is pointed at the visible control.
    if (_detailsPanel != null)
    {
      _viewPanel.remove(_detailsPanel);
    }

    _viewPanel.add("Center", _listPanel); // don't use Constants.BorderLayout.Center
    getFileChooser().revalidate();
    getFileChooser().repaint();
    _filesLabel.setLabelFor(_list);
  }

  /**
   * Switch to a table pane display from a list pane
   */
  private void _switchToDetailsView()
  {
    // The table is built on the first switch only and then reused; the explicit resize runs only
    // that first time, while later size changes reach _resizeTable through the scroll pane's
    // component listener.
    boolean resize = false;

    if (_detailsPanel == null)
    {
      _detailsPanel = _createTable(getFileChooser());
      _detailsPanel.setMinimumSize(new Dimension(_LIST_MIN_WIDTH, _LIST_MIN_HEIGHT));
      resize = true;
    }
    
    _viewPanel.remove(_listPanel);
    _viewPanel.add("Center", _detailsPanel); // don't use Constants.BorderLayout.Center

    if (resize)
    {
      _resizeTable(_table, true);
    }

    _filesLabel.setLabelFor(_table);
    getFileChooser().revalidate();
    getFileChooser().repaint();    
  }

  /**
   * Rename a file
   * @param f The file to be renamed
   * @param newFileName The new file name
   */
  private void _renameFile(File f, String newFileName)
  {
    // Null counts as empty and surrounding spaces are dropped, so " b.txt " becomes b.txt. Nothing
    // happens when the name equals the chooser's display name; otherwise the target is made in the
    // chooser's current directory, and on success the directory is rescanned and the renamed file
    // selected. A failed rename changes nothing.
    if (newFileName == null)
    {
      newFileName = "";
    }

    newFileName = newFileName.trim();

    if (!newFileName.equals(getFileChooser().getName(f)))
    {
      // as getDirectory() will be pointing to a file while
      // descending into a deeper directory, the renamed
      // directories will be created in the wrong place
      File f2 =
        getFileChooser().getFileSystemView().createFileObject(getFileChooser().getCurrentDirectory(),
                                                              newFileName);
      
      if (f.renameTo(f2))
      {
        rescanCurrentDirectory(getFileChooser());
        getFileChooser().setSelectedFile(f2);
      }
    }
  }

  /**
   * Create type ahead selection listener; this is a unique instance for the list pane
   * @return The Keyhandler
   */
  private KeyListener _createTASListenerForList()
  {
    // Each view gets its own adapter, so type-ahead reads names from the list model here and from
    // the table's name column in the details view.
    TypeAheadSelectionData tasData = new TypeAheadSelectionListData();
    return new TypeAheadSelectionListener(tasData);
  }

  /**
   * Create type ahead selection listener; this is a unique instance for the details pane
   * @return The Keyhandler
   */
  private KeyListener _createTASListenerForTable()
  {
    TypeAheadSelectionData tasData = new TypeAheadSelectionTableData();
    return new TypeAheadSelectionListener(tasData);
  }

  /**
   * Get the preferred size of the component.
   *
   * @param c the component whose size we are to get
   * @return A Dimension object specifying the component's preferred size
   */
  public Dimension getPreferredSize(JComponent c)
  {
    // After the dialog has been hidden once, FilterComboBoxModel has stored its last content size
    // and that is reused, so a reopened dialog keeps the user's size. Otherwise the layout's size
    // plus the window insets is capped by the WindowUtils maximum: with insets summing to 8 across
    // and a maximum width M, any wider layout is cut to M - 8.
    Dimension d;
    if (_lastWidth != -1)
    {
      d = new Dimension(_lastWidth, _lastHeight);
    }
    else
    {
      LayoutManager lm = c.getLayout();
      
      if (lm == null)
      {
        // Without a layout manager no size is proposed.
        return null;
      }
      
      d = lm.preferredLayoutSize(c);

      Window w = SwingUtilities.getWindowAncestor(c);
      Insets  i = (w == null) ? new Insets(0, 0, 0, 0 ) : w.getInsets();
      int ih = i.left + i.right;
      int iv = i.top + i.bottom;
      int dh = d.width + ih;
      int dv = d.height + iv;
      
      if (dh > WindowUtils.DIALOG_MAXIMUM_WIDTH)
      {
        d.width = WindowUtils.DIALOG_MAXIMUM_WIDTH - ih;
      }
      
      if (dv > WindowUtils.DIALOG_MAXIMUM_HEIGHT)
      {
        d.height = WindowUtils.DIALOG_MAXIMUM_HEIGHT - iv;
      }
    }
    
    return d;
  }
  
  /**
   * Resize a Table; the last column takes up any remaining width.
   *
   * @param  table the table in question
   * @param  allColumns not used
   */
  private static void _resizeTable(JTable table, boolean allColumns)
  {
    // The visible width is the parent viewport's when the table sits in a scroll pane. Only the
    // last column grows, by the gap between the summed widths and that view: widths summing to 525
    // in a 600 wide view, with 40 for the last column, make it 115. Nothing shrinks here.
    int viewWidth = (table.getParent() == null)? table.getWidth() : table.getParent().getWidth();

    int columnTotal = 0;
    TableColumnModel tcm = table.getColumnModel();    
    for (int i = 0; i < _COLUMN_COLCOUNT; i++)
    {
      TableColumn tc = tcm.getColumn(i);
      columnTotal += tc.getWidth();

      if (i == (_COLUMN_COLCOUNT - 1) && columnTotal < viewWidth)
      {
        TableColumn ax = table.getColumnModel().getColumn(i); 
        int currentColumnWidth = viewWidth - columnTotal + ax.getWidth();
        ax.setWidth(currentColumnWidth);
        ax.setPreferredWidth(currentColumnWidth);  
      }
    }
  }
  
  /**
   * Set the label text
   * @param lbl The label for which the text will be set.
   * @param text The text
   */
  private static void _setLabelText(JLabel lbl, String text)
  {
	  // The mnemonic key code is read from the marked text before the marker is stripped for
	  // display.
	  lbl.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text)); 
	  lbl.setText(StringUtils.stripMnemonic(text));
	}

  /**
   * Set the button text; extract mnemonic from the text string itself
   * @param btn The button for which the text will be set.
   * @param text The text
   */
  private static void _setButtonText(AbstractButton btn, String text)
  {
    // The mnemonic is read from the raw text, and the text is then stored without its marker.
    _setButtonText(btn,
	  StringUtils.stripMnemonic(text),
	  StringUtils.getMnemonicKeyCode(text));
  }
  
  /**
   * Set the button text
   * @param btn The button for which the text will be set.
   * @param text The text
   * @param mnemonic The mnemonic key
   */
  private static void _setButtonText(AbstractButton btn, String text, int mnemonic)
  {
    btn.setText(text);
    btn.setMnemonic(mnemonic);
  }

  /**
   * Set the accessible name
   * @param comp The component for which the accessible name will be set.
   * @param name The name
   */
  private static void _setAccessibleName(JComponent comp, String name)
  {
    comp.getAccessibleContext().setAccessibleName(name);
  }

  /**
   * Create a button
   * @param icon The icon presented on the button
   * @param action The action associated with the button
   * @return The button
   */
  private static JButton _createButton(Icon icon, Action action)
  {
    PushButton button = new PushButton(icon);
    button.addActionListener(action);
    button.setLeftmost(false);
    button.setRightmost(false);

    return button;
  }
  /** 
   * Creates the listener that passes the list selection on to the file chooser.
   * 
   * @param fc the file chooser
   * @return the list selection listener
   */
  public ListSelectionListener createListSelectionListener(JFileChooser fc) 
  {
    // Adjusting events are skipped, so a drag or the batched updates in setFileSelected push a
    // selection to the chooser only once, when adjusting ends.
    return new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e)
      {
	      if (!e.getValueIsAdjusting()) 
        {
	        JFileChooser chooser = getFileChooser();
	        JList list = (JList)e.getSource();

          if (_isMultiSelectionEnabled())
          {
            // Multi-selection: a lone directory that cannot itself be chosen is only remembered
            // through setDirectory, not sent to the chooser, and the base for typed names is
            // cleared.
            Object [] objects = list.getSelectedValues();

            if (objects != null)
            {
              Vector files = new Vector(objects.length);

              if (objects.length == 1 &&
                ((File)objects[0]).isDirectory() &&
                !chooser.isDirectorySelectionEnabled())
              {
                setDirectorySelected(true);
                setDirectory((File)objects[0]);
                _setCurrentDirectory(null);
              }
              else
              {
                boolean isDirPresent = false;

                // Otherwise only entries whose kind fits the mode are kept: in FILES_ONLY mode a
                // selection of dir1 and a.txt passes just a.txt.
                for (int i = 0; i < objects.length; i++)
                {
                  File f = (File)objects[i];
                  boolean isDir = f.isDirectory();
                  
                  if (isDir)
                    isDirPresent = true;
                  
                  if ((isDir && chooser.isDirectorySelectionEnabled()) ||
                    (!isDir && chooser.isFileSelectionEnabled()))
                  {
                    files.addElement(f);
                  }
                }

                int size = files.size();

                // When several entries yield nothing selectable and directories are among them,
                // the lead row's entry is remembered as the directory so setFileSelected can keep
                // it selected.
                if ((size == 0) &&
                    (objects.length > 1) &&
                    (!chooser.isDirectorySelectionEnabled() && isDirPresent))
                {
                  setDirectorySelected(true);
                  setDirectory((File)getModel().getElementAt(_selectionModel.getLeadSelectionIndex()));
                  _setCurrentDirectory(null);
                }
                else
                {
                  setDirectorySelected(false);

                  // Only a single selected entry becomes the base for typed names.
                  if (objects.length == 1)
                  {
                    _setCurrentDirectory((File)objects[0]);
                  }
                }

                // An empty result is not sent, so the chooser keeps its previous selected files.
                if (size != 0)
                  chooser.setSelectedFiles((File[])files.toArray(new File[0]));
              }
            }
          }
          else
          {
            // Single mode: a directory outside directory-selection mode is remembered for
            // navigation; otherwise the entry becomes the base for typed names and the chooser
            // gets it, or null when its kind does not fit the mode.
            File file = (File)list.getSelectedValue();

            if (file != null)
            {
              boolean isDir = file.isDirectory();
              if (isDir && !chooser.isDirectorySelectionEnabled())
              {
                setDirectorySelected(true);
                setDirectory(file);
                _setCurrentDirectory(null);
              }
              else
              {
                setDirectorySelected(false);
                _setCurrentDirectory(file);

                if ((isDir && chooser.isDirectorySelectionEnabled()) ||
                  (!isDir && chooser.isFileSelectionEnabled()))
                {
                  chooser.setSelectedFile(file);
                }
                else
                {
                  chooser.setSelectedFile(null);
                }
              }
            }
            else
            {
              // No selection only clears the directory flag; the chooser's selected file is left
              // as it was.
              setDirectorySelected(false);
            }
          }

          // The lead row is scrolled into view in both views after every settled change.
          _ensureIndexIsVisible(_selectionModel.getLeadSelectionIndex());
        }
      }
    };
  }

  /**
   * Directory data model;
   *     Override default route to include file collator - seems to yield
   *     better alphabetical ordering with all the various locale conventions
   *     than conventional string comparison.
   */
  private class OracleDirectoryModel
    extends BasicDirectoryModel 
  {
    /**
     * Compares names at PRIMARY strength, where case and accent differences do not count, so Apple
     * and apple compare equal.
     */
    private Collator _compare;

    public OracleDirectoryModel(JFileChooser filechooser) 
    {
      super(filechooser);

      Locale locale = LocaleUtils.getDefaultableLocale(filechooser);
      _compare = Collator.getInstance(locale);
      _compare.setStrength(Collator.PRIMARY);
    }

    /**
     * True when the first file's name sorts strictly before the second's under the collator; only
     * the last name element is compared, never the full path.
     */
    protected boolean lt(File first, File second) 
    {
      String first_name = first.getName();
      String second_name = second.getName();
      
      return _compare.compare(first_name, second_name) < 0;
    }
  }

  /**
   * Toggle button selection listener: provides for the middle panel to present the list
   * or details view.
   */
  private class ViewSwitch
    implements ItemListener 
  {
    public void itemStateChanged(ItemEvent e) 
    {
      // Only the SELECTED event acts; the paired DESELECTED event from the other toggle is
      // ignored, so each click switches once and then scrolls the lead row into the new view.
      if (e.getStateChange() == ItemEvent.SELECTED) 
      {
        if (e.getSource() == _listView)
        {
          _switchToListView();
        }
        else if (e.getSource() == _detailsView)
        {
          _switchToDetailsView();
        }

        _ensureIndexIsVisible(_selectionModel.getLeadSelectionIndex());
      }
    }
  }

  /**
   * Listener to make sure each row in the table has an associated data element
   */
  private class TableListener
    extends AbstractTableModel
    implements ListDataListener, ComponentListener
  {
    /**
     * _store caches one row of computed cell values per directory entry; the ListDataListener
     * methods below keep its rows aligned with the directory model, and cells are filled on first
     * read.
     */
    private DefaultTableModel _store;
    private NumberFormat      _format;
    private DateFormat        _df;

    public TableListener() 
    {
      // Registers on the directory model here; uninstallComponents later removes it by reading the
      // table's model.
      getModel().addListDataListener(this);

      _format = NumberFormat.getNumberInstance(getFileChooser().getLocale());
      // The cache starts with one empty row per current entry and one column per table column.
      _store = new DefaultTableModel(getModel().getSize(), _COLUMN_COLCOUNT);

      _df =
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,
                                       getFileChooser().getLocale());
    }

    public int getColumnCount()
    {
      return _COLUMN_COLCOUNT;
    }

    public int getRowCount() 
    {
      return _store.getRowCount();
    }

    public Object getValueAt(int row, int column) 
    {
      Object r = null;

      // Rows past the model's current size return null rather than reading beyond it.
      if (row >= getModel().getSize()) 
      {
        return null;
      }

      // values are computed on first access and cached in _store
      r = _store.getValueAt(row, column);

      // A cached null looks like an unfilled cell, so directories, whose size is null, are
      // recomputed on each read.
      if (r == null) 
      {
        Object e = getModel().getElementAt(row);
        File file = (File) e;
          switch (column)
          {
          case _COLUMN_FILENAME:
  
            // IconAndString carries the icon for NameRenderer and returns the display name from
            // toString for editing and type-ahead.
            r = new IconAndString(getFileChooser().getIcon(file), getFileChooser().getName(file));
            break;
  
          case _COLUMN_FILESIZE:
  
            if (file.isDirectory()) 
            {
              r = null;
            }
            else 
            {
              long fs = file.length();
              // Sizes step by 1024: 500 gives 500 bytes, 2048 gives 2 KB, and 3145728 gives 3.00
              // MB in the chooser's number format.
              if (fs < KB) 
                {
                r = String.valueOf(fs) + " bytes";
              }
              else if (fs < MB)
                {
                double f_kb = fs / (double) KB;
                // _format is shared: lowering the maximum to 0 also lowers a minimum of 2 left by
                // an earlier MB value, so KB values show no decimals.
                _format.setMaximumFractionDigits(0);
                r = _format.format(f_kb) + " KB";
              }
              else
              {
                double f_mb = fs / (double) MB;
                _format.setMinimumFractionDigits(2);
                _format.setMaximumFractionDigits(2);
                r = _format.format(f_mb) + " MB";
              }
            }
            break;
  
          case _COLUMN_FILETYPE:
  
            r = getFileChooser().getTypeDescription(file);
            break;
  
          case _COLUMN_FILEDATE:
  
            // Short date and short time in the chooser's locale.
            r = _df.format(new Date(file.lastModified()));
            break;
  
          case _COLUMN_FILEATTR:
  
          {
            r = "";
            // Read-only means not writable; a file that is both read-only and hidden gets the
            // combined text, and one that is neither gets an empty string.
            boolean isReadOnly = !file.canWrite();
            boolean isHidden = file.isHidden();
            if (isReadOnly && isHidden) 
            {
              r = _READONLY_AND_HIDDEN;
            }
            else if (isReadOnly) 
            {
              r = _READONLY;
            }
            else if (isHidden) 
            {
              r = _HIDDEN;
            }
          }
            break;
          }

        _store.setValueAt(r, row, column);
      
      }

      return r;
    }

    public void setValueAt(Object r, int row, int column)
    {
      // Called when a name edit commits; the value is the editor text, and the entry at that row
      // is renamed.
      String newName = (r == null) ? null : r.toString();

      File f = (File)getModel().getElementAt(row);
      _renameFile(f, newName);
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) 
    {
      // Only the name column can edit; NameEditor.isCellEditable then decides which mouse presses
      // start it.
      return columnIndex == _COLUMN_FILENAME;
    }

    public void intervalAdded(ListDataEvent e)
    {
     
      // Empty rows are inserted in ascending order at the reported positions, so the cache lines
      // up with the model before table listeners are told.
      for (int i = e.getIndex0(); i <= e.getIndex1(); i++)
      {
         _store.insertRow(i, (Object[])null);
      }

      fireTableRowsInserted(e.getIndex0(), e.getIndex1());
    }

    public void intervalRemoved(ListDataEvent e)
    {

      // Rows are removed from the highest index down so the positions still to remove do not
      // shift.
      for (int i = e.getIndex1(); i >= e.getIndex0(); i--)
      {
        _store.removeRow(i);
      }

      fireTableRowsDeleted(e.getIndex0(), e.getIndex1());
    }

    /**
     * A general change drops every cached value: rows are emptied and recreated to the new count,
     * the count difference is announced, then all rows are marked updated. For example 10 rows
     * becoming 7 reports rows 7 to 9 deleted and 0 to 6 updated.
     */
    public void contentsChanged(ListDataEvent e)
    {
      int newCount = getModel().getSize();
      int oldCount = _store.getRowCount();
      int diff = newCount - oldCount;
      
      if (oldCount != 0)
        _store.setNumRows(0);

      if (newCount != 0)
        _store.setNumRows(newCount);
      
      if (diff > 0)
        fireTableRowsInserted(oldCount, newCount - 1);
      else if (diff < 0)
        fireTableRowsDeleted(newCount, oldCount - 1);
      
      if (newCount != 0)
        fireTableRowsUpdated(0, newCount - 1);      
    }

    public void componentResized(ComponentEvent e)
    {
      // Fired for the scroll pane, so the last column follows the viewport width.
      OracleFileChooserUI._resizeTable(_table, false);
    }
    
    public void componentMoved(ComponentEvent e) 
    {
    }
  
    public void componentShown(ComponentEvent e) 
    {
      OracleFileChooserUI._resizeTable(_table, false);
    }
  
    public void componentHidden(ComponentEvent e) 
    {
    }
        
    /**
     * Field initializers run before the constructor body, so these attribute texts are loaded in
     * the chooser's locale as the model is created.
     */
    private ResourceBundle _bundle =
      ResourceBundle.getBundle("oracle.bali.ewt.olaf.resource.OLAFBundle",
                               getFileChooser().getLocale());
    private final String _READONLY = _bundle.getString(_KEY_READONLY);
    private final String _HIDDEN = _bundle.getString(_KEY_HIDDEN);
    private final String _READONLY_AND_HIDDEN = _bundle.getString(_KEY_READONLY_AND_HIDDEN);
  }

  /**
   * Details view basic component set
   */
  private class IconAndString
  {
    public final Icon   icon;
    public final String string;

    public IconAndString(Icon icon, String string) 
    {
      this.icon = icon;
      this.string = string;
    }

    public String toString()
    {
      return string;
    }
  }

  /**
   * Filename column renderer
   */
  private class NameRenderer
    extends DefaultTableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column) 
    {
      // Selection colours apply only to the name column; the view index equals the model index
      // because header reordering is disabled.
      if (column == _COLUMN_FILENAME && isSelected) 
      {
        setBackground(table.getSelectionBackground());
        setForeground(table.getSelectionForeground());
      }
      else 
      {
        setBackground(table.getBackground());
        setForeground(table.getForeground());
      }

      // The focused cell gets the look and feel's focus border, other cells the renderer's empty
      // border.
      setBorder(hasFocus
              ? UIManager.getBorder("Table.focusCellHighlightBorder")
              : noFocusBorder);

      setFont(table.getFont());

      setValue(value);
      return this;
    }

    protected void setValue(Object value)
    {
      // Values other than IconAndString, such as null, fall back to plain text rendering.
      if (value instanceof IconAndString)
      {
        IconAndString is = (IconAndString) value;
        setText(is.string);
        setIcon(is.icon);
      }
      else
      {
        super.setValue(value);
      }
    }
  }

  /**
   * Cell editor that displays icon
   */
  private class NameEditor
    extends AbstractCellEditor
    implements TableCellEditor, FocusListener, ActionListener
  {
    private DefaultTableCellRenderer _renderer;
    private JComponent               _editingContainer;
    private JTextField               _editingComponent = new JTextField();
    /**
     * _offset is the icon width plus the renderer's icon-text gap, the x position where the text
     * field starts inside the container.
     */
    private int                      _offset;
    private Icon                     _editingIcon;

    public NameEditor(DefaultTableCellRenderer renderer) 
    {
      _renderer = renderer;
      _editingContainer = new EditorContainer();
      _editingContainer.add(_editingComponent);

      _editingComponent.addFocusListener(this);
      _editingComponent.addActionListener(this);
    }

    public Object getCellEditorValue()
    {
      // The committed value is the field text, which TableListener.setValueAt passes to
      // _renameFile.
      return _editingComponent.getText();
    }

    // 
    // Focus listener
    //
    public void focusLost(FocusEvent e) 
    {
      // Permanent focus loss commits like Enter does; temporary losses keep the edit open.
      if (!e.isTemporary()) 
      {
        stopCellEditing();
      }
    }

    public void focusGained(FocusEvent e) 
    {
    }

    // 
    // Action Listener
    //
    public void actionPerformed(ActionEvent e)
    {
      stopCellEditing();
    }

    public boolean isCellEditable(EventObject anEvent) 
    {
      // Only mouse presses can start editing, so keyboard events never open the editor.
      if (!(anEvent instanceof MouseEvent)) 
      {
        return false;
      }

      MouseEvent e = (MouseEvent) anEvent;
      if (e.getID() != MouseEvent.MOUSE_PRESSED) 
      {
        return false;
      }

      Point p = new Point(e.getX(), e.getY());
      int row = _table.rowAtPoint(p);

       // The first single press on a row records it; a second single press on the same row while
       // not editing starts the rename and consumes the press. Pressing row 3 records 3, pressing
       // 3 again edits, pressing 5 instead records 5.
       if (e.getClickCount() == 1)
      {
        if (__lastIndex == row && !_table.isEditing()) 
        {
          e.consume();
          resetEditIndex();
          return true;
        }
        setEditIndex(row);
      }
      else if (e.getClickCount() == 2)
      {
        // A double press enters a traversable entry as the new current directory, or approves the
        // selection otherwise; presses with more clicks only forget the row.
        resetEditIndex();
        File f = (File)getModel().getElementAt(row);
        if (getFileChooser().isTraversable(f)) 
        {
          getFileChooser().setCurrentDirectory(f);
        }
        else 
        {
          getFileChooser().approveSelection();
        }

        e.consume();
      }
      else
      {
        resetEditIndex();
      }

      return false;
    }

    public boolean shouldSelectCell(EventObject anEvent) 
    {
      return true;
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected, int row,
                                                 int column) 
    {
      // The value is the name column's IconAndString; its icon and the renderer's gap fix where
      // the text field begins.
      _determineOffset(value);
      _editingComponent.setText((value != null) ? value.toString() : "");
      Font fx = _renderer.getFont();

      if (fx == null) 
      {
        fx = _table.getFont();
      }

      _editingContainer.setFont(fx);
      // Focus traversal from the field leads back to the table.
      _editingComponent.setNextFocusableComponent(_table);

      return _editingContainer;
    }

    private void _determineOffset(Object value)
    {
      IconAndString ias = (IconAndString) value;
      _editingIcon = ias.icon;

      if (_editingIcon != null) 
      {
        _offset = _renderer.getIconTextGap() + _editingIcon.getIconWidth();
      }
    }

    //
    // Pane container
    //
    private class EditorContainer
      extends JComponent
    {
      /**
       * With no layout manager, the overriding doLayout below is what positions the field.
       */
      public EditorContainer()
      {
        setLayout(null);
      }

      public void paint(Graphics g)
      {
        Dimension size = getSize();

        if (_editingIcon != null) 
        {
          // The icon is centred vertically and clamped at the top; the strip behind the icon and
          // gap is filled with the selection colour, then the icon and finally the child field are
          // painted.
          int iconY = Math.max(0, (size.height - _editingIcon.getIconHeight())/2);

          g.setColor( _table.getSelectionBackground() );
          g.fillRect(0, iconY, _editingIcon.getIconWidth() + _offset, _editingIcon.getIconHeight());
          _editingIcon.paintIcon(this, g, 0, iconY);
        }

        super.paint(g);
      }

      public void doLayout() 
      {
        Dimension archaicSize = getSize();
        Dimension size;
        size = _editingComponent.getPreferredSize();

        // The field takes the full height and all the width to the right of _offset.
        _editingComponent.setBounds(_offset, 0, archaicSize.width - _offset, archaicSize.height);        
      }
    }
  }
  
  private class ListEditCancel
    extends AbstractAction 
  {
    /**
     * Enabled only while the list's rename field is showing; Swing does not run a disabled action,
     * so otherwise Escape is left unconsumed for other bindings.
     */
    public boolean isEnabled() 
    {
      return __editCell == null ? false : __editCell.isShowing();
    }

    public void actionPerformed(ActionEvent e) 
    {
      // Cancels without renaming, forgets the clicked row and returns focus to the list.
      cancelEdit();
      resetEditIndex();
      _list.requestFocus();
      _list.repaint();
    }
  }
  
  /**
   * Key handler for the file name field, the list and the table; Ctrl+Enter
   * on a directory enters it when directories can be selected.
   */
  private class KeyEventHandler extends KeyAdapter
  {  
    public void keyTyped(KeyEvent ke)
    {
      // Once the user types in the file name field, the name is no longer
      // taken relative to the selected list entry.
      if (ke.getSource() == _filenameTextField && _curentDirectory != null)
      {
        _setCurrentDirectory(null);
      }                    
    }
    
    public void keyPressed(KeyEvent ke)
    {
      Object eventSource = ke.getSource();
      // Only Enter with Ctrl and no other modifier is handled, since getModifiers must equal
      // CTRL_MASK exactly; any other Enter returns without consuming the event.
      if (eventSource == _list || eventSource == _table)
      {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER)
        {
          if (ke.getModifiers() != KeyEvent.CTRL_MASK)
          {
            return;
          }

          JFileChooser fc = getFileChooser();
          
          // Reading _list also serves the table, because both views share one selection model; the
          // event is consumed only when a directory is entered.
          if (fc.isDirectorySelectionEnabled())
          {
            File df = (File)_list.getSelectedValue();
            
            if (df != null && df.isDirectory())
            {
              fc.setCurrentDirectory(df);
              ke.consume();
            }                  
          }
        }
      }
    }
  }  

  /**
   * Combo box directory model
   */
  private class DirectoryComboBoxModel extends AbstractListModel
    implements ComboBoxModel 
  {
    public DirectoryComboBoxModel()
    {
      // Seeded with the current directory; the field initializers below run before this body, so
      // _directories and _fsv are ready when addItem runs.
      File dir = getFileChooser().getCurrentDirectory();
      if (dir != null)
      {
        addItem(dir);
      }
    }

    private void addItem(File directory)
    {
      if (directory == null)
      {
        return;
      }

      // Each call rebuilds the list from scratch, starting with the roots: from ShellUtils in
      // shell mode, otherwise from the file system view.
      _directories.clear();

      File[] baseFolders = null;
      if (useShellFolder)
      {
        baseFolders = ShellUtils.getRoots();
      }
      else
      {
      	baseFolders = _fsv.getRoots();
      }
      _directories.addAll(Arrays.asList(baseFolders));

      // Get the canonical (full) path. This has the side 
      // benefit of removing extraneous chars from the path, 
      // for example /foo/bar/ becomes /foo/bar
      File canonical = null;
      try 
      {
        canonical = directory.getCanonicalFile();
      }
      catch (IOException e) 
      {
        // Maybe drive is not ready. Can't abort here.
        canonical = directory;
      }

      File sf = null;
      if (useShellFolder)
      {
        sf = ShellUtils.getShellFolder(canonical);
      }
      else 
      {
        try 
        {
          sf = _fsv.createFileObject(directory.getCanonicalPath());
        }
        catch (IOException e )
        {
        	// ignored; no entry is selected
        }
      }
      
      // path runs from the chosen directory up to its top, for example /home/u, /home, /.
      File f = sf;
      Vector path = new Vector(10);

      // create File instances of each directory leading up to the top
      while (f != null) 
      {
        path.addElement(f);
        f = f.getParentFile();
      }

      // Walking from the deepest entry, the first one already listed is the anchor, and the
      // entries below it are inserted under it top-down. With roots [/] and /home/u: i=2 finds /
      // at index 0, then /home goes to index 1 and /home/u to 2. If no path entry is listed, only
      // the roots appear.
      int pathCount = path.size();
      // Insert chain at appropriate place in vector
      for (int i = 0; i < pathCount; i++) 
      {
        f = (File)path.get(i);
        if (_directories.contains(f)) 
        {
          int topIndex = _directories.indexOf(f);
          for (int j = i - 1; j >= 0; j--) 
          {
            _directories.insertElementAt(path.get(j), topIndex + i - j);
          }
          break;
        }
      }
      // Depths are recomputed for the rebuilt list and the directory becomes the selected item.
      calculateDepths();
      setSelectedItem(sf);
    }

    private void calculateDepths() 
    {
      // An entry's depth is one more than that of the nearest earlier entry equal to its parent,
      // and 0 when there is none: the list /, /home, /home/u gives 0, 1, 2.
      _depths = new int[_directories.size()];
      for (int i = 0; i < _depths.length; i++)
      {
        File dir = (File)_directories.get(i);
        File parent = dir.getParentFile();
        _depths[i] = 0;
        if (parent != null) 
        {
          for (int j = i - 1; j >= 0; j--) 
          {
            if (parent.equals((File)_directories.get(j))) 
            {
              _depths[i] = _depths[j] + 1;
              break;
            }
          }
        }
      }
    }

    public int getDepth(int i)
    {
      // Out-of-range indexes, including the -1 used when painting the closed combo, get depth 0,
      // so the closed combo shows no indent.
      return (_depths != null && i >= 0 && i < _depths.length) ? _depths[i] : 0;
    }

    //
    // private data
    //
    private Vector _directories = new Vector();
    private int[] _depths = null;
    private File _selectedDirectory = null;
    private FileSystemView _fsv =  getFileChooser().getFileSystemView();

    // 
    // ComboBoxModel
    // 
    public void setSelectedItem(Object _selectedDirectory)
    {
      // Only records the selection and notifies the combo; changing the chooser's directory is
      // left to DirectoryComboBoxAction.
      this._selectedDirectory = (File)_selectedDirectory;
      fireContentsChanged(this, -1, -1);
    }

    public Object getSelectedItem()
    {
      return _selectedDirectory;
    }

    // 
    // ListModel
    // 
    public int getSize()
    {
      return _directories.size();
    }

    public Object getElementAt(int index)
    {
      return _directories.elementAt(index);
    }
  }
  
  // ComboBox renderering for the directory selection
  private class DirectoryComboBoxRenderer
    extends DefaultListCellRenderer
    implements Icon
  {
    /**
     * The renderer is also the icon it sets, wrapping the directory icon with a left indent of
     * depth times _INDENT_SPACE: depth 2 paints the icon 20 pixels in and reports a width 20
     * larger.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) 
    {
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

      File directory = (File)value;
      if (directory == null) 
      {
        // A null entry gets empty text; the base renderer has already cleared the icon for a value
        // that is not an Icon.
        setText("");
        return this;
      }

      String directoryName = getFileChooser().getName(directory);
      setText(directoryName);
      _icon = getFileChooser().getIcon(directory);

      _depth = _directoryComboBoxModel.getDepth(index);

      setIcon(this);

      return this;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      _icon.paintIcon(c, g, x + _depth * OracleFileChooserUI._INDENT_SPACE, y);
    }

    public int getIconWidth()
    {
      return _icon.getIconWidth() + _depth * OracleFileChooserUI._INDENT_SPACE;
    }

    public int getIconHeight() 
    {
      return _icon.getIconHeight();
    }
    
    protected String paramString()
    {
      return "";
    }

    private Icon _icon;
    private int  _depth;
  }

  /**
   * Combo box file filters model; watches for changes in filters and keeps
   * the dialog from shrinking below its initial size
   */
  private class FilterComboBoxModel
    extends AbstractListModel
    implements ComboBoxModel, PropertyChangeListener, ComponentListener
  {
    /**
     * _filters mirrors the chooser's choosable filters and is replaced when the chooser reports a
     * new list.
     */
    private FileFilter[] _filters;

    public FilterComboBoxModel()
    {
      super();
      _filters = getFileChooser().getChoosableFileFilters();
    } 

    // 
    // PropertyChangeListener
    //
    public void propertyChange(PropertyChangeEvent e)
    {
      String property = e.getPropertyName();
      
      // A new filter list replaces _filters; a new current filter only refreshes the display,
      // since getSelectedItem reads it from the chooser.
      if (property == JFileChooser.CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY)
      {
        _filters = (FileFilter[])e.getNewValue();
        fireContentsChanged(this, -1, -1);
      }
      else if (property == JFileChooser.FILE_FILTER_CHANGED_PROPERTY)
      {
        fireContentsChanged(this, -1, -1);
      }
	  else if ("ancestor".equals(property))
      {
        // On each ancestor change the listener leaves the old window; once the chooser is in a
        // window again the model follows that window, and the start size is reset so nothing is
        // clamped until it is shown.
        if (_parent != null)
        {
          _parent.removeComponentListener(this);
        }
      
        _parent = null;
        _startWidth = -1;
        _startHeight = -1;
      
        if (e.getNewValue() != null)
        {
          _parent = WindowUtils.getWindow((Component)e.getSource());
          
          if (_parent != null)
          {
            _parent.addComponentListener(this);
          }
        }
      }
    }

    public void componentResized(ComponentEvent e)
    {
      // Before the window is first shown there is no minimum. Afterwards each dimension is raised
      // to its shown size: shown at 600x400 and dragged to 500x450, the window is set back to
      // 600x450.
      if (_startWidth == -1)
        return;

      Component comp = e.getComponent();
    
      int cw = comp.getWidth();
      int ch = comp.getHeight();
    
      if (cw < _startWidth || ch < _startHeight)
      {
        if (cw < _startWidth)
        {
          cw = _startWidth;
        }

        if (ch < _startHeight)
        {
          ch = _startHeight;
        }
    
        comp.setSize(cw, ch);        
      }
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
      Component comp = e.getComponent();
      // The size at showing becomes the minimum for later resizes.
      _startWidth = comp.getWidth();
      _startHeight = comp.getHeight();
    }

    public void componentHidden(ComponentEvent e)
    { 
      Container comp = (Container)e.getComponent();
      Insets insets = comp.getInsets();
      
      // remember the last size to reuse it as the preferred size
      _lastWidth = comp.getWidth();
      _lastHeight = comp.getHeight();

      // Subtracting the window insets leaves the size inside the frame, which is what
      // getPreferredSize hands back on the next showing.
      if (insets != null)
      {
        _lastWidth -= (insets.left + insets.right);
        _lastHeight -= (insets.top + insets.bottom);
      }
    }
        
    // 
    // ComboBoxModel
    //
    public void setSelectedItem(Object filter)
    {
      // Null is ignored; setting the chooser's filter also fires FILE_FILTER_CHANGED, which
      // refreshes this model again.
      if (filter != null)
      {
        getFileChooser().setFileFilter((FileFilter)filter);
        fireContentsChanged(this, -1, -1);
      }
    }

    public Object getSelectedItem()
    {
      // Ensure that the current filter is in the list.
      // NOTE: we shouldnt' have to do this, since JFileChooser adds
      // the filter to the choosable filters list when the filter
      // is set. Lets be paranoid just in case someone overrides
      // setFileFilter in JFileChooser.                                                          
      FileFilter currentFilter = getFileChooser().getFileFilter();
      boolean found = false;
      
      if (currentFilter != null)
      {
        for (int i = 0; i < _filters.length; i++)
        {
          if (_filters[i] == currentFilter)
          {
            found = true;
          }
        }
        
        if (found == false)
        {
          getFileChooser().addChoosableFileFilter(currentFilter);
        }
        
      }

      return getFileChooser().getFileFilter();
    }

    // 
    // ListModel
    //
    public int getSize()
    {
      // A null filter list counts as empty.
      if (_filters != null)
      {
        return _filters.length;
      }
      else
      {
        return 0;
      }
    }

    public Object getElementAt(int index)
    {
      if (index > getSize() - 1)
      { 
        // This shouldn't happen. Try to recover gracefully.
        return getFileChooser().getFileFilter();
      }

      if (_filters != null)
      {
        return _filters[index];
      }
      else
      {
        return null;
      }
    }
  }

  /**
   * Combo box file filter renderer
   */
  private class FilterComboBoxRenderer
    extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList list,
                                                  Object value, int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus)
    {
      super.getListCellRendererComponent(list, value, index, isSelected,
                                         cellHasFocus);
      // A null filter keeps the base renderer's text.
      FileFilter filter = (FileFilter)value;

      if (filter != null)
      {
        setText(filter.getDescription());
      }

      return this;
    }
  }

  /**
   * Action responsible for visibility of preview panel.
   */
  private class ShowPreviewAction extends AbstractAction 
  {
    protected ShowPreviewAction() 
    {
      super("ShowPreviewAction");
    }

    public void actionPerformed(ActionEvent e) 
    {    
      _previewPanel.setVisible(!_previewPanel.isVisible());
    }
  }

  /**
   * Action responsible for changing current folder (Directory) in the 
   * combo box
   */
  private class DirectoryComboBoxAction extends AbstractAction
  {
    protected DirectoryComboBoxAction()
    {
      super("DirectoryComboBoxAction");
    }

    public void actionPerformed(ActionEvent e) 
    {
      // A null selection passes null, which JFileChooser treats as a request for the user's
      // default directory.
      getFileChooser().setCurrentDirectory((File)((JComboBox)e.getSource()).getSelectedItem());
    }
  }

  /**
   * This class is used to render the named cells in the list view
   */
  private class FileRenderer
    extends DefaultListCellRenderer 
  {
    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) 
    {
      super.getListCellRendererComponent(list, value,
                                         index, isSelected, cellHasFocus);

      File file = (File)value;

      // Text and icon come from the chooser, so its file view decides what each list row shows.
      String fileName = getFileChooser().getName(file);
      setText(fileName);
      Icon icon = getFileChooser().getIcon(file);
      setIcon(icon);

      // For selected rows the icon width plus 4 is kept in __editX, where the rename field starts:
      // a 16 pixel icon gives 20.
      if (isSelected) 
      {
        __editX = icon.getIconWidth() + 4;
      }

      return this;
    }
  }

  /**
   * Listener for in-place file renaming
   */
  private class SingleClickListener
    extends MouseAdapter 
    implements ActionListener, FocusListener, Runnable
  {
    private JList _list;

    public SingleClickListener(JList l) 
    {
      _list = l;
      // The rename field is created here and stored in __editCell; Enter in it commits at once,
      // and permanent focus loss commits later through run.
      __editCell = new KeyHandlerEditor();
      __editCell.addActionListener(this);
      __editCell.addFocusListener(this);
      __editCell.setNextFocusableComponent(l);
    }

    public void mouseClicked(MouseEvent e)
    {
      if (e.getClickCount() == 1) 
      {
        int index =  _list.locationToIndex(e.getPoint());
        JFileChooser fc = getFileChooser(); // more than one file selected, no rename
        // A rename starts only on a single click on the row clicked last, while not already
        // editing and with at most one file selected; any other single click records its row, or
        // forgets it when no row is found, and drops any edit.
        if ((_isMultiSelectionEnabled() && fc.getSelectedFiles().length > 1) ||
            index < 0 || __lastIndex != index || __editing)
        {
          if (index >= 0) 
          {
            setEditIndex(index);
          }
          else 
          {
            resetEditIndex();
          }
          cancelEdit();
        }
        else
        {
          File f = (File)_list.getSelectedValue();
          if (f != null) 
          {
            __editing = true;
            // The field is laid over the clicked cell, shifted right by __editX to leave the icon
            // visible, then focused with its whole text selected.
            Rectangle r = _list.getCellBounds(index, index);
            _list.add(__editCell);
            __editCell.setText(fc.getName(f));
            __editCell.setFont(_list.getFont());
            __editCell.setBounds(__editX + r.x, r.y, r.width - __editX, r.height);
            __editCell.requestFocus();
            __editCell.selectAll();
          }
        }
      }
      else 
      {
        // Double and further clicks forget the row and drop any edit.
        resetEditIndex();
        cancelEdit();
      }

      _list.repaint();
    }
    
    public void actionPerformed(ActionEvent e) 
    {
      // The selected entry is renamed to the field text. The row is forgotten before cancelEdit
      // removes the field, so a focus loss that follows finds __lastIndex at -1 and run does not
      // rename a second time.
      JTextField tf = (JTextField)e.getSource();
      File f = (File)_list.getSelectedValue();      
      String newFileName = tf.getText();
      _renameFile(f, newFileName);
      resetEditIndex();
      cancelEdit();      
      _list.requestFocus();
      _list.repaint();
    }

    public void focusLost(FocusEvent e) 
    {
      if (!e.isTemporary()) 
      {
        // The commit is deferred until pending events have been handled; temporary focus losses
        // keep the edit open.
        SwingUtilities.invokeLater(this);
       }
    }

    public void focusGained(FocusEvent e) 
    {
    }

    public void run()
    {
      // Renames the entry at the remembered row only when one is still set.
      if (__lastIndex != -1) 
      {
        _renameFile((File)_list.getModel().getElementAt(__lastIndex), __editCell.getText());
      }
      resetEditIndex();
      cancelEdit();
      _list.repaint();
    }
  }
  
  void cancelEdit()
  {
    // Drops both kinds of edit without renaming: the list field is removed from the list, and an
    // active table edit is cancelled, discarding its text.
    __editing = false;
    
    if (__editCell != null) 
    {
      _list.remove(__editCell);
    }
    
    if (_table != null && _table.isEditing()) 
    {
      _table.getCellEditor().cancelCellEditing();
    }

  }

  // Re-applies the selection after the file list changes
  private class DelayedSelectionListener
    implements ListDataListener, Runnable 
  {
    /**
     * Deferred so the selection is set after the list has processed the same change; removals need
     * no reselection.
     */
    public void contentsChanged(ListDataEvent e) 
    {
      SwingUtilities.invokeLater(this);
    }

    public void intervalAdded(ListDataEvent e) 
    {
      SwingUtilities.invokeLater(this);
    }

    public void intervalRemoved(ListDataEvent e) 
    {
    }

    public void run ()
    {
      setFileSelected();
    }
  }

  
  /**
   * Makes the list selection match the file chooser's selected file(s).
   */
  void setFileSelected() 
  {
    // Multi-selection: the chooser's files and the list's selected values are both sorted and
    // merged, adding missing rows and removing extra ones; the selection is marked adjusting
    // meanwhile, so the selection listener acts once at the end. Chooser {a, c} against list {b,
    // c} adds a and removes b.
    JFileChooser fc = getFileChooser();
    File[] files = null;
    BasicDirectoryModel model = getModel();
    if (_isMultiSelectionEnabled() && !isDirectorySelected())
    {
      files = fc.getSelectedFiles();
    }
    
    if (files != null && files.length > 0) 
    {
      Object[] selectedObjects = _list.getSelectedValues();
      _selectionModel.setValueIsAdjusting(true);
      try 
      {
        Arrays.sort(files);
        Arrays.sort(selectedObjects);
        int shouldIndex = 0;
        int actuallyIndex = 0;
        while (shouldIndex < files.length && actuallyIndex < selectedObjects.length)
        {
          int comparison = files[shouldIndex].compareTo((File)selectedObjects[actuallyIndex]);
          if (comparison < 0)
          {
            int index = model.indexOf(files[shouldIndex]);
            if (index >= 0) 
            {
              _selectionModel.addSelectionInterval(index, index);
            }
            shouldIndex++;
          }
          else if (comparison > 0)
          {
            int index = model.indexOf(selectedObjects[actuallyIndex]);
            if (index >= 0) 
            {
              _selectionModel.removeSelectionInterval(index, index);
            }
            actuallyIndex++;
          }
          else 
          {
            shouldIndex++;
            actuallyIndex++;
          }
        }

        while (shouldIndex < files.length)
        {
          int index = model.indexOf(files[shouldIndex]);
          if (index >= 0) 
          {
            _selectionModel.addSelectionInterval(index, index);
          }
          shouldIndex++;
        }

        while (actuallyIndex < selectedObjects.length) 
        {
          int index = model.indexOf(selectedObjects[actuallyIndex]);
          if (index >= 0) 
          {
            _selectionModel.removeSelectionInterval(index, index);
          }
          actuallyIndex++;
        }
      }
      finally 
      {
        _selectionModel.setValueIsAdjusting(false);
      }
    }
    else 
    {  
      // Single mode, or a remembered directory: the chooser's file, or failing that the remembered
      // directory, becomes the only selected row; anything not in the list clears the selection.
      File f = fc.getSelectedFile();
      if (f == null && isDirectorySelected()) 
      {
        f = getDirectory();
      }
      
      if (f != null && getModel().contains(f)) 
      {
        int index = getModel().indexOf(f);
        _selectionModel.setSelectionInterval(index, index);
      }
      else
      {
        _clearSelection();
      }
    }
  }
  
  /**
   * Action responsible for creating a new folder
   */
  private class NewFolderAction extends AbstractAction {
    protected NewFolderAction() {
      super("New Folder");
    }

    public void actionPerformed(ActionEvent e) {
      JFileChooser fc = getFileChooser();
      File currentDirectory = fc.getCurrentDirectory();
      File newFolder = null;
      try {
        // The new folder is made in the current directory and selected before the rescan, so
        // DelayedSelectionListener can select its row once the reload lists it. On IOException an
        // error dialog with the UIManager texts is shown and no rescan happens.
        newFolder = fc.getFileSystemView().createNewFolder(currentDirectory);
        if (_isMultiSelectionEnabled()) {
          fc.setSelectedFiles(new File[] { newFolder });
        }
        else {
          fc.setSelectedFile(newFolder);
        }
      }
      catch(IOException exc) {
        JOptionPane.showMessageDialog(fc,
                                      _newFolderErrorText + _newFolderErrorSeparator + exc,
                                      _newFolderErrorText,
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      fc.rescanCurrentDirectory();
    }
  }
  
  /**
   * Editor component
   */
  private class KeyHandlerEditor extends JTextField {
    /**
     * Swallows up and down arrow keys while editing.
     */
    public void processComponentKeyEvent(KeyEvent e) {
      // Consuming Up and Down here stops the key bindings of the field and of the list around it,
      // so the list selection cannot move while a name is being edited.
      if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)
        e.consume();
    }
  }
  
  private class TypeAheadSelectionTableData implements TypeAheadSelectionData {
    public boolean isSelectionAllowed(Object source) {
      JTable src = (JTable)source;
      // Table type-ahead needs rows, column selection allowed, which _createTable leaves on, and
      // no cell being edited.
      return src.getRowCount() > 0 && src.getColumnSelectionAllowed() && !src.isEditing();
    }

    public int getSize(Object source) {
      JTable src = (JTable)source;
      return src.getRowCount();
    }

    public void setSelectedIndex(int index, Object source) {
      JTable src = (JTable)source;
      // Selecting a table row also selects that row in the list, since the selection model is
      // shared.
      src.setRowSelectionInterval(index, index);
      _ensureIndexIsVisible(index);
    }

    public int getSelectedIndex(Object source) {
      JTable src = (JTable)source;
      return src.getSelectedRow();
    }

    public String getElementAt(int index, Object source) {
      JTable src = (JTable)source;
      // Column 0 holds an IconAndString, whose text is the display name.
      Object o = src.getValueAt(index, 0);
      if (o != null) {
        return o.toString();
      }
      return null;
    }
  }

  private class TypeAheadSelectionListData implements TypeAheadSelectionData {
    public boolean isSelectionAllowed(Object source) {
      // List type-ahead only needs a non-empty list.
      return getSize(source) > 0;
    }

    public int getSize(Object source) {
      JList src = (JList)source;
      ListModel model = src.getModel();
      return model.getSize();
    }


    public void setSelectedIndex(int index, Object source) {
      JList src = (JList)source;
      src.setSelectedIndex(index);
      _ensureIndexIsVisible(index);
    }

    public int getSelectedIndex(Object source) {
      JList src = (JList)source;
      return src.getSelectedIndex();
    }

    public String getElementAt(int index, Object source) {
      JList src = (JList)source;
      ListModel model = src.getModel();
      Object o = model.getElementAt(index);
      if (o != null) {
        if (o instanceof File) {
          // List entries match on File.getName, while the table matches the chooser's display
          // name.
          return ((File)o).getName();
        }
        return o.toString();
      }
      return null;
    }
  }

  //
  // Constant static members
  //
  private static final Dimension _vstrut6 = new Dimension(1, 6);
  /**
   * Zero insets so the icon buttons and view toggles sit tight around their icons.
   */
  private static final Insets    _emptyMargin = new Insets(0, 0, 0, 0);
  private static final int       _ICON_BORDER = 3;
  private static final int       _LIST_MIN_WIDTH = 300;
  private static final int       _LIST_MIN_HEIGHT = 50;
  private static final int       _PREVIEW_HEIGHT = 128;
  private static final int       _PREVIEW_WIDTH = 128;
  /**
   * Pixels of indent per depth level in the directory combo.
   */
  static final int        _INDENT_SPACE = 10;
  /**
   * Model column indices shared by _createTable, TableListener and _COLUMN_WIDTHS;
   * _COLUMN_COLCOUNT must equal their number.
   */
  private static final int       _COLUMN_FILENAME = 0;
  private static final int       _COLUMN_FILESIZE = 1;
  private static final int       _COLUMN_FILETYPE = 2;
  private static final int       _COLUMN_FILEDATE = 3;
  private static final int       _COLUMN_FILEATTR = 4;
  private static final int       _COLUMN_COLCOUNT = 5;
  
  // Default column widths
  private int[] _COLUMN_WIDTHS = new int[]{150, 75, 130, 130, 40};

  //
  // Filesize constants
  //
  private static final long      KB = 1024L;
  /**
   * 1048576 bytes.
   */
  private static final long      MB = KB * KB;

  //
  // Resource bundle lookup key
  //
  private static final String _KEY_NAME = "FILECHOOSER.NAME";
  private static final String _KEY_SIZE = "FILECHOOSER.SIZE";
  private static final String _KEY_TYPE = "FILECHOOSER.TYPE";
  private static final String _KEY_DATE = "FILECHOOSER.DATE";
  private static final String _KEY_ATTR = "FILECHOOSER.ATTR";
  private static final String _KEY_OPEN = "FILECHOOSER.OPEN";
  private static final String _KEY_SAVE = "FILECHOOSER.SAVE";
  private static final String _KEY_HELP = "COMMON.HELP";
  private static final String _KEY_CANCEL = "COMMON.CANCEL";
  private static final String _KEY_LOOKIN = "FILECHOOSER.LOOKIN";
  private static final String _KEY_FILETYPES = "FILECHOOSER.FILETYPES";
  private static final String _KEY_UP = "FILECHOOSER.UP";
  private static final String _KEY_HOME = "FILECHOOSER.HOME";
  private static final String _KEY_FOLDER = "FILECHOOSER.FOLDER";
  private static final String _KEY_PREVIEW = "FILECHOOSER.PREVIEW";
  private static final String _KEY_LIST = "FILECHOOSER.LIST";
  private static final String _KEY_DETAILS = "FILECHOOSER.DETAILS";
  private static final String _KEY_FILENAME = "FILECHOOSER.FILENAME";
  private static final String _KEY_FILES = "FILECHOOSER.FILES";
  private static final String _KEY_PREVIEW_LABEL = "FILECHOOSER.PREVIEW_LABEL";
  private static final String _KEY_READONLY = "FILECHOOSER.READONLY";
  private static final String _KEY_HIDDEN = "FILECHOOSER.HIDDEN";
  private static final String _KEY_READONLY_AND_HIDDEN = "FILECHOOSER.READONLY_AND_HIDDEN";

  /**
   * File icon strip
   */
  private static IconStrip _sFileIconStrip;

  //
  // Overall instance members
  //
  /**
   * Mouse click support for in place renaming
   */
  int             __lastIndex = -1;
  /**
   * __editing is true while the list's rename field is open; __editX is its left offset, updated
   * by FileRenderer; __editCell is created by SingleClickListener.
   */
  boolean         __editing = false;
  int             __editX = 20;
  JTextField      __editCell;
  
  //
  // Central viewing area components
  //
  /**
   * List file lists
   */
  JList _list;
  private DirectoryComboBoxModel _directoryComboBoxModel;
  private Action _directoryComboBoxAction = new DirectoryComboBoxAction();
  private Action _newFolderAction = new NewFolderAction();
  private FilterComboBoxModel _filterComboBoxModel;
  private JTextField _filenameTextField;
  private JButton _approveButton;
  private JButton _cancelButton;
  private JButton _helpButton;
  private JLabel _lookInLabel;
  private JLabel _fileNameLabel;
  private JLabel _fileTypesLabel;
  private JLabel _filesLabel;
  private JLabel _previewLabel;
  private JButton _up;
  private JButton _home;
  private JButton _newFolder;
  private JToggleButton _listView;
  private JToggleButton _detailsView;
  private JPanel _previewPanel;
  private JCheckBox _previewButton;
  private JPanel _viewPanel;
  private JPanel _listPanel;
  private JComponent _detailsPanel;
  private JTable _table;
  private JScrollPane _tableScrollPane;
  /**
   * The collator model returned by getModel.
   */
  private OracleDirectoryModel _model;
  /**
   * Window followed by FilterComboBoxModel, and its size when shown; -1 means not shown yet, so no
   * clamping.
   */
  private Window _parent = null;
  private int _startWidth = -1;
  private int _startHeight = -1;
  /**
   * Content size at the last hide; -1 until then, which makes getPreferredSize fall back to the
   * layout.
   */
  private int _lastWidth = -1;
  private int _lastHeight = -1;
  
  //
  // Class members
  //
  private KeyListener  _keyHandler;
  
  /**
   * Availability of native Shell Folder
   */
  private static boolean _sShellFolderAvailable = ShellUtils.isShellFolderAvailable();
  /**
   * Set in installComponents; selects shell roots over file system view roots in the directory
   * combo.
   */
  boolean useShellFolder = false;
  
  /**
   * Texts for the New Folder error dialog, read from UIManager when the delegate is created.
   */
  private String _newFolderErrorText = UIManager.getString("FileChooser.newFolderErrorText");
  private String _newFolderErrorSeparator = UIManager.getString("FileChooser.newFolderErrorSeparator");
  
  /**
   * List selection model, shared with the details table.
   */
  private ListSelectionModel _selectionModel;
  /**
   * Directory remembered by the selection listener when it cannot be chosen itself;
   * _directorySelected is its flag.
   */
  private File _directory;
  private boolean _directorySelected;
  private File _curentDirectory;
}

/*
 * Builds the general tab of an OLAP API object's property dialog and moves the names between its
 * fields and a UModelDO. The constructor lays out a description line and five label/field rows
 * inside m_namePanel, using one shared GridBagConstraints c that subclasses reuse to add or remove
 * rows. initialiseFieldsFast fills the fields when editing, validateFields checks the object's
 * name, and populateDataObject writes the fields back. While creating, listeners copy each change
 * of the name into the short, long and plural names. A name field stops being copied into once the
 * user edits it, and the flag m_echoBusy keeps the panel's own copies from counting as user edits.
 */
package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General property panel of the OLAP API objects: a description line, then the name, id, short,
 * long and plural names of a UModelDO. Subclasses add their own rows below (or remove these) with
 * the shared constraints c, and return true from getUIAdded when they fill the space below.
 */
public class UGeneralPanel extends PropertyPanel
{
  public UGeneralPanel(PropertyViewer viewer)
  {
    super(viewer);
    // jbInit runs inside this constructor, so a subclass's getUIAdded override is called before
    // the subclass's own fields are set.
    jbInit();
  }

  /**
   * Sets the names from the data object; the id row shows only for an existing object.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    UModelDO modelDO = (UModelDO) dataObject;
    setTopDescriptionText(m_descLabel);

    // Creating clears the three dirty flags, so the short, long and plural names start out
    // following the name again.
    if (isCreate())
    {
      m_idLabel.setVisible(false);
      m_idNameLabel.setVisible(false);
      m_shortDirty = false;
      m_longDirty = false;
      m_pluralDirty = false;
    }
    if (isEdit())
    {
      m_nameTextField.setText(modelDO.getName());
      m_nameLabel.setText(modelDO.getName());
      // Putting the caret at 0 shows the start of a name that is longer than the field.
      m_nameTextField.setCaretPosition(0);
      m_shortNameTextField.setText(modelDO.getShortName());
      m_longNameTextField.setText(modelDO.getLongName());
      m_pluralNameTextField.setText(modelDO.getPluralName());
      m_idNameLabel.setText(modelDO.getID());
      m_idLabel.setVisible(true);
      m_idNameLabel.setVisible(true);
    }
  }

  /**
   * Checks the name: not empty, valid, and when creating not the name of another object.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    UModelDO modelDO = (UModelDO) dataObject;
    String errMsg = null;
    String name = modelDO.getName();
    // The check reads the object's name, not the text field, so populateDataObject must run first
    // for a typed name to be checked. An empty or invalid name fails before the duplicate test,
    // and duplicates are tested only when creating.
    if (name == null || name.length() == 0 || !AwDataObject.isNameValid(name))
      errMsg = "PROPERTY_VIEWER.AW.BASIC.ERROR.INVALID_NAME";
    else if (isCreate() && modelDO.isDuplicate())
      errMsg = "MODELER.ERROR.DUPLICATE.NAME";

    if (errMsg == null)
      return null;
    // The error carries the name field, which ties the message to that component.
    return new ValidationError(errMsg, null, this, m_nameTextField, null);
  }

  /**
   * Writes the name fields into the data object.
   */
  public void populateDataObject(DataObject dataObject)
  {
    UModelDO modelDO = (UModelDO) dataObject;
    // The name is set only when the text differs from the object's name, while the short, long and
    // plural names are always written.
    if (!m_nameTextField.getText().equals(modelDO.getName()))
      modelDO.setName(m_nameTextField.getText());
    modelDO.setShortName(m_shortNameTextField.getText());
    modelDO.setLongName(m_longNameTextField.getText());
    modelDO.setPluralName(m_pluralNameTextField.getText());
  }

  /**
   * Listens to the name fields: every key marks the panel changed, and while creating the name is
   * echoed into the short, long and plural names until one of them is edited.
   */
  public void registerFieldListeners()
  {
    m_nameTextField.addKeyListener(this);
    m_shortNameTextField.addKeyListener(this);
    m_longNameTextField.addKeyListener(this);
    m_pluralNameTextField.addKeyListener(this);

    m_nameTextField.getDocument().addDocumentListener(new DocumentListener()
    {
      private void common()
      {
        if (!isCreate())
          return;
        String name = m_nameTextField.getText();
        // setText on the other fields fires their DirtyListeners, which return early while this
        // flag is set; finally clears the flag even if a setText throws.
        m_echoBusy = true;
        try
        {
          // A field is overwritten when the user has not edited it, or has emptied it. For
          // example, typing "SALES" updates all three fields on each key. If the long name was
          // changed to "Revenue", it keeps that text until it is cleared, and then it follows the
          // name again.
          if (!m_shortDirty || m_shortNameTextField.getText().length() == 0)
          {
            m_shortNameTextField.setText(name);
            // Clearing the flag again after copying lets an emptied field go back to following the
            // name.
            m_shortDirty = false;
          }
          if (!m_longDirty || m_longNameTextField.getText().length() == 0)
          {
            m_longNameTextField.setText(name);
            m_longDirty = false;
          }
          if (!m_pluralDirty || m_pluralNameTextField.getText().length() == 0)
          {
            m_pluralNameTextField.setText(name);
            m_pluralDirty = false;
          }
        }
        finally
        {
          m_echoBusy = false;
        }
      }
      public void changedUpdate(DocumentEvent e) { common(); }
      public void insertUpdate(DocumentEvent e) { common(); }
      public void removeUpdate(DocumentEvent e) { common(); }
    });
    // The numbers 0, 1 and 2 select the short, long and plural dirty flags in DirtyListener.dirty.
    m_shortNameTextField.getDocument().addDocumentListener(new DirtyListener(0));
    m_longNameTextField.getDocument().addDocumentListener(new DirtyListener(1));
    m_pluralNameTextField.getDocument().addDocumentListener(new DirtyListener(2));

    m_nameTextField.addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        // Once this flag is set, setFocus stops moving the focus.
        m_nameFieldGotFocusOnce = true;
      }
    });
  }

  /**
   * A space or period typed into the name while creating is refused; any other key marks the panel
   * changed.
   */
  public void keyTyped(KeyEvent e)
  {
    // Only a space or period typed into the name while creating is refused. Consuming the event
    // keeps the character out of the field, and that key does not mark the panel changed.
    if (isCreate() && e.getSource() == m_nameTextField
        && (e.getKeyChar() == ' ' || e.getKeyChar() == '.'))
    {
      Toolkit.getDefaultToolkit().beep();
      e.consume();
    }
    else
      fieldValueChanged();
  }

  /**
   * Moves the focus to the name field, until it has had the focus once.
   */
  public void setFocus()
  {
    // Moving the focus stops after the name field first gains it, so later calls leave the user's
    // focus where it is.
    if (!m_nameFieldGotFocusOnce && m_nameTextField.isEnabled())
      m_nameTextField.requestFocus();
  }

  /**
   * Whether the subclass adds UI below the name panel; if not, a filler takes the space below.
   */
  protected boolean getUIAdded()
  {
    // When this returns false, jbInit adds an empty panel with weighty 1 below the name panel,
    // which pushes the rows to the top.
    return false;
  }

  protected void setTopDescriptionText(JLabel label)
  {
    // The description takes the display name of the class of the viewer's data object as its
    // argument.
    label.setText(ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.TOP.DESC",
        DataObjectUtils.getObjectTypeDisplayName(getViewer().getDataObject().getClass())));
  }

  /** The shared insets must not be changed: clone them first. */
  public static Insets getPanelInsets()
  {
    // This returns the shared static instance, which is why jbInit clones the label insets before
    // it changes their bottom value.
    return s_panelInsets;
  }

  public static Insets getLabelInsets()
  {
    return s_labelInsets;
  }

  public static Insets getTextFieldInsets()
  {
    return s_textFieldInsets;
  }

  public static int getLabelWeightX()
  {
    return 0;
  }

  public static int getTextFieldWeightX()
  {
    return 1;
  }

  private void jbInit()
  {
    setLayout(new GridBagLayout());

    m_nameLabel1 = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.NAME");
    m_idLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.ID");
    m_shortNameLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.SHORT_NAME");
    m_longNameLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.LONG_NAME");
    m_pluralNameLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.PLURAL_NAME");

    m_nameTextField.setColumns(15);
    m_nameTextField.setFilterMode(1);
    // The name is limited to 30 characters.
    m_nameTextField.setMaximumLength(30);
    m_shortNameTextField = new RestrictedTextField();
    m_longNameTextField = new RestrictedTextField();
    m_pluralNameTextField = new RestrictedTextField();
    m_idNameLabel = new JLabel();

    m_nameLabel1.setLabelFor(m_nameTextField);
    m_idLabel.setLabelFor(m_idNameLabel);
    m_shortNameLabel.setLabelFor(m_shortNameTextField);
    m_longNameLabel.setLabelFor(m_longNameTextField);
    m_pluralNameLabel.setLabelFor(m_pluralNameTextField);

    // A single constraints object is reused for every add; GridBagLayout copies the constraints on
    // each add, so later changes do not affect components already added.
    c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.BOTH;
    c.insets = getPanelInsets();
    add(m_namePanel, c);
    // The filler row gets weighty 1.0 so it takes all the spare height.
    if (!getUIAdded())
    {
      c.weighty = 1.0;
      add(new JPanel(), c);
    }

    m_namePanel.setLayout(new GridBagLayout());
    // The constraints now lay out the inside of m_namePanel. The description spans both columns in
    // row 0, with a cloned inset that has a bottom of 15.
    c.gridx = GridBagConstraints.RELATIVE;
    c.gridy = 0;
    c.gridwidth = 2;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    Insets descInsets = (Insets) getLabelInsets().clone();
    descInsets.bottom = 15;
    c.insets = descInsets;
    m_namePanel.add(m_descLabel, c);

    // Each addRow call moves one row down, giving rows 1 to 5 for the name, id, short, long and
    // plural rows. Because gridx is RELATIVE, the field is placed just right of its label. After
    // this, c.gridy stays at 5.
    c.gridwidth = 1;
    addRow(m_nameLabel1, m_nameTextField);
    addRow(m_idLabel, m_idNameLabel);
    addRow(m_shortNameLabel, m_shortNameTextField);
    addRow(m_longNameLabel, m_longNameTextField);
    addRow(m_pluralNameLabel, m_pluralNameTextField);
  }

  private void addRow(JLabel label, java.awt.Component field)
  {
    c.gridy += 1;
    // A label weight of 0 and a field weight of 1 give all the extra width to the field.
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(label, c);
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(field, c);
  }

  /** Marks one of the short (0), long (1) and plural (2) names edited by the user. */
  private class DirtyListener implements DocumentListener
  {
    DirtyListener(int which)
    {
      m_which = which;
    }
    private void dirty()
    {
      // Changes made by the name echo are skipped, so only the user's own edits set a dirty flag.
      if (m_echoBusy)
        return;
      if (m_which == 0)
        m_shortDirty = true;
      else if (m_which == 1)
        m_longDirty = true;
      else
        m_pluralDirty = true;
    }
    public void changedUpdate(DocumentEvent e) { dirty(); }
    public void insertUpdate(DocumentEvent e) { dirty(); }
    public void removeUpdate(DocumentEvent e) { dirty(); }
    private final int m_which;
  }

  /**
   * The name panel and these fields are protected so subclasses can remove rows or add their own.
   */
  protected JPanel m_namePanel = new JPanel();
  protected RestrictedTextField m_nameTextField = new RestrictedTextField();
  protected JLabel m_nameLabel = new JLabel();
  protected RestrictedTextField m_shortNameTextField;
  protected RestrictedTextField m_longNameTextField;
  protected RestrictedTextField m_pluralNameTextField;
  protected JLabel m_nameLabel1;
  protected JLabel m_idLabel;
  protected JLabel m_idNameLabel;
  protected JLabel m_shortNameLabel;
  protected JLabel m_longNameLabel;
  protected JLabel m_pluralNameLabel;
  protected JLabel m_descLabel = new JLabel();
  protected GridBagConstraints c;

  /**
   * A flag is true while the user's own text in that field blocks the copy from the name.
   */
  private boolean m_shortDirty;
  private boolean m_longDirty;
  private boolean m_pluralDirty;
  private boolean m_echoBusy;
  private boolean m_nameFieldGotFocusOnce;

  /**
   * The right inset of 12 on labels separates each label from its field.
   */
  private static final Insets s_labelInsets = new Insets(5, 0, 5, 12);
  private static final Insets s_textFieldInsets = new Insets(5, 0, 0, 0);
  private static final Insets s_panelInsets = new Insets(10, 10, 10, 10);
}

package oracle.olap.awm.dataobject.dialog.aw.model;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.ModelDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * BasicPanel is the <b>Basic</b> tab on the model property viewer.  
 *
 * @see oracle.olap.awm.dataobject.dialog.aw.model.ModelPropertyViewer
 */
public class BasicPanel extends PropertyPanel
{
  private final static String ICON_FILENAME = "modelLarge.gif";
  
  /**
   * Constructs the Basic panel.
   * @param viewer The model property viewer that this panel will be added to.
   */  
  public BasicPanel(PropertyViewer viewer)
  {
    // The help id is the same one the viewer sets when tab 0 is selected.
    super(viewer, "prop_dialog_model_basic_tab");
    // The layout is built once, here, so the edit-mode check inside jbInit fixes the name field's
    // enabled state for the life of the panel.
    jbInit();
  }

  /**
   * Initialises the name and LD display fields with the corresponding
   * values from the supplied model data object.
   *
   * @param object The model data object to retrieve the information from.
   */
  public void initialiseFieldsFast(DataObject object)
  {
    // Any object other than a ModelDO fails here with a ClassCastException.
    ModelDO mdo = (ModelDO)object;

    nameTextField.setText(mdo.getName());
    // Moving the caret to 0 shows a long value from its start instead of scrolled to its end.
    nameTextField.setCaretPosition(0);

    ldTextField.setText(mdo.getLd());
    ldTextField.setCaretPosition(0);
  }

  /**
   * Determines whether the panel contains valid values. The model data object
   * name must not be blank and must be a valid name.
   *
   * @param object The model data object whose name is checked.
   *
   * @return A validation error object describing the problem, or null if there
   * are no errors.
   */
  public ValidationError validateFields(DataObject object)
  {
    ModelDO mdo = (ModelDO)object;

    String errorKey = null;
    RestrictedTextField field = null;
    
    // The blank check runs first so that an empty name gets the NO_NAME message rather than
    // INVALID_NAME. A null name would throw here.
    if (mdo.getName().length() == 0)
    {
      errorKey = "PROPERTY_VIEWER.AW.MODEL.BASIC.ERROR.NO_NAME";
      field = nameTextField;
    }

    // Only runs when no error was found yet, so at most one error is reported, and it is always
    // against the name field.
    if ((errorKey == null) && (!AwDataObject.isNameValid(mdo.getName())))
    {
      errorKey = "PROPERTY_VIEWER.AW.MODEL.BASIC.ERROR.INVALID_NAME";
      field = nameTextField;
    }

    ValidationError error = null;
    
    if (errorKey != null)
    {            
      // Stays null when both checks pass, which tells the caller the panel is valid.
      error = new ValidationError(errorKey, null, this, field, null);
    }
    
    return error;
  }

  /**
   * Populates the supplied data object with the values from the panel.
   *
   * @param object The data object to populate.
   */
  public void populateDataObject(DataObject object)
  {
    ModelDO mdo = (ModelDO)object;

    // The text is stored exactly as typed, without trimming, so validateFields sees the same
    // string.
    mdo.setName(nameTextField.getText());
    mdo.setLd(ldTextField.getText());
  }

  /**
   * Registers this panel as a key listener on each of the fields in the
   * panel.
   */
  public void registerFieldListeners()
  {
    nameTextField.addKeyListener(this);
    ldTextField.addKeyListener(this);
  }

  /**
   * A panel that contains the objects name and logical display name fields.
   */
  private JPanel namePanel = new JPanel();

  /**
   * Label for the objects name field.
   */
  private JLabel nameLabel = new JLabel();

  /**
   * The objects name field.
   */
  private RestrictedTextField nameTextField = new RestrictedTextField();

  /**
   * Label for the objects logical display name field.
   */
  private JLabel ldLabel = new JLabel();

  /**
   * The objects logical display name field.
   */
  private RestrictedTextField ldTextField = new RestrictedTextField();

  /**
   * Initialises the panels GUI components and lays out the panel.
   */
  private void jbInit()
  {
    this.setLayout(new GridBagLayout());

    String nameLabelText =
      ResourceUtils.getString("PROPERTY_VIEWER.AW.MODEL.BASIC.NAME.LABEL");

    nameLabel.setText(StringUtils.stripMnemonic(nameLabelText));

    int nameMnemonicIndex = StringUtils.getMnemonicIndex(nameLabelText);
    nameLabel.setDisplayedMnemonicIndex(nameMnemonicIndex);
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameLabelText));
    nameLabel.setLabelFor(nameTextField);

    String ldLabelText =
      ResourceUtils.getString("PROPERTY_VIEWER.AW.MODEL.BASIC.LD.LABEL");

    ldLabel.setText(StringUtils.stripMnemonic(ldLabelText));

    int ldMnemonicIndex = StringUtils.getMnemonicIndex(ldLabelText);
    ldLabel.setDisplayedMnemonicIndex(ldMnemonicIndex);
    ldLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(ldLabelText));
    ldLabel.setLabelFor(ldTextField);

    // In edit mode the name cannot be changed. It can only be set while creating.
    if (this.isEdit())
    {
      nameTextField.setEnabled(false);
    }

    // The column count only sets the preferred width. The 64-character limit is what caps the
    // typed name.
    nameTextField.setColumns(15);
    nameTextField.setFilterMode(1);
    nameTextField.setMaximumLength(64);

    ldTextField.setColumns(15);

    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx       = 0;
    // With RELATIVE rows, namePanel and the filler below it stack down column 0 in the order they
    // are added.
    constraints.gridy       = GridBagConstraints.RELATIVE;
    constraints.gridwidth   = 1;
    constraints.gridheight  = 1;
    constraints.weightx     = 1.0;
    constraints.weighty     = 0.0;
    constraints.fill        = GridBagConstraints.BOTH;
    constraints.insets      = new Insets(5, 5, 5, 5);

    this.add(namePanel, constraints);

    // The filler takes all the spare height, so namePanel stays at the top when the dialog grows.
    constraints.weighty = 1.0;
    this.add(new JPanel(), constraints);

    namePanel.setLayout(new GridBagLayout());

    // The constraints object is reused, so every field that differs from the outer layout must be
    // reset before the inner panel uses it.
    constraints.gridx       = GridBagConstraints.RELATIVE;
    constraints.gridy       = 0;
    constraints.gridwidth   = 1;
    constraints.gridheight  = 1;
    constraints.weightx     = 0.0;
    constraints.weighty     = 0.0;
    constraints.fill        = GridBagConstraints.HORIZONTAL;
    constraints.anchor      = GridBagConstraints.WEST;
    constraints.insets      = new Insets(5, 5, 5, 5);

    namePanel.add(nameLabel, constraints);

    // The label keeps its natural width and the field takes all extra width. The wider left inset
    // of 10 separates the field from its label.
    constraints.weightx     = 1.0;
    constraints.insets      = new Insets(5, 10, 5, 5);
    namePanel.add(nameTextField, constraints);

    constraints.gridx       = GridBagConstraints.RELATIVE;
    // The row moves from 0 to 1. Because row 1 is empty, the RELATIVE column restarts at column 0.
    constraints.gridy       = constraints.gridy + 1;
    constraints.weightx     = 0.0;
    constraints.insets      = new Insets(5, 5, 5, 5);
    namePanel.add(ldLabel, constraints);

    constraints.weightx     = 1.0;
    constraints.gridwidth   = 1;
    constraints.insets      = new Insets(5, 10, 5, 5);
    namePanel.add(ldTextField, constraints);
    
    // The icon sits in column 2 and spans both rows (gridheight 2). Fill NONE keeps it at its
    // natural size.
    constraints.gridx       = 2;
    constraints.gridy       = 0;
    constraints.gridwidth   = 1;
    constraints.gridheight  = 2;
    constraints.weightx     = 0.0;
    constraints.weighty     = 0.0;
    constraints.fill        = GridBagConstraints.NONE;
    constraints.anchor      = GridBagConstraints.WEST;
    constraints.insets      = new Insets(0, 5, 0, 0);
    
    JLabel label = new JLabel();
    label.setIcon(MiscUtils.getIcon(ICON_FILENAME));
  
    namePanel.add(label, constraints);    
  }
}

/*
 * Lets the user define a new calculation model for one dimension through an embedded ModelEditor
 * panel, and reports the created name back to the caller. The constructor takes the AW's
 * dimensions without the primary one, builds a ModelEditor for that dimension, and lays its panel
 * out above a button bar. When the user creates, actionPerformed asks the editor to build the
 * model. Only on success does it store the upper-cased name, clean up the editor and hide the
 * dialog. Cancel cleans up and hides without storing a name, so a null getModelName after the
 * modal dialog returns means nothing was created.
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
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class NewModelDialog
  extends JDialog
  implements ActionListener
{
  private JButton btnOK = MiscUtils.NewJButton("PROPERTY_VIEWER.CREATE_DIALOG.LABEL.CREATE_BUTTON");
  private JButton btnCancel = MiscUtils.NewJButton("CANCEL.BUTTON");
  private JButton helpButton = MiscUtils.NewJButton("APP.MENU.HELP.NAME");

  /**
   * Stays null unless a create succeeds, and is the only result the caller reads.
   */
  private String m_modelName = null; 
  private MdmPrimaryDimension m_dimension;
  private MdmPrimaryDimension m_referencedDimension;
  private static final String VALID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_";
  public static final String NONE = ResourceUtils.getString("DATATYPE.NONE");
  /**
   * Holds the list returned by aw.getDimensions(), with the primary dimension removed in the
   * constructor.
   */
  private List<MdmPrimaryDimension> m_dimensions;
  private MdmMetadataProvider m_metadataProvider;
  private oracle.olapi.metadata.deployment.AW m_aw;
  private java.sql.Connection m_connection;

  private JPanel m_modelPanel;
  private ModelEditor m_modelEditor;

  public NewModelDialog( Frame parent, java.sql.Connection con, MdmMetadataProvider mmp, oracle.olapi.metadata.deployment.AW aw, MdmPrimaryDimension dim )
  {
    super( parent );
    m_metadataProvider = mmp;
    m_dimension = dim;

    m_dimensions = aw.getDimensions();
    m_aw = aw;
    m_connection = con;

    // remove the primary dimension from the referenced dimensions list 
    m_dimensions.remove(m_dimension);
    // The editor is given the connection, provider and AW, plus the primary dimension's name.
    m_modelEditor = new ModelEditor(this, con, m_metadataProvider, aw, dim.getName());
    m_modelPanel = m_modelEditor.getModelPanel();
    renderDialog();
  }

  public String getModelName()
  {
    return m_modelName;
  }

  public MdmPrimaryDimension getReferencedDimension() {
    return m_referencedDimension;
  }

  /**
   * Rejects the name in order if it duplicates an existing model, is longer than 30 characters, or
   * has a character outside VALID_CHARS. Each rejection shows an error and returns false. A name
   * that passes is created upper-cased, gets the referenced dimension if one is set, and is saved
   * through a DimensionModel.
   */
  private boolean createModel(String modelName)
  {
    String newModelName = modelName.toUpperCase();

    boolean fileExist = false;
    List<MdmDimensionCalculationModel> models = m_dimension.getModels();
    for (MdmDimensionCalculationModel model : models) {
      // The comparison ignores case, so typing "Sales" collides with an existing "SALES".
      if (model.getName().equalsIgnoreCase(modelName)) {
        fileExist = true;
        break;
      }
    }

       if (fileExist)
    {
      JOptionPane.showMessageDialog(this, ResourceUtils.getString(
        "CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.EXISTS_ERROR_MSG", modelName), ResourceUtils.getString("CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.ERROR_TITLE"), JOptionPane.ERROR_MESSAGE); return false; }


    // The check runs on the upper-cased name; 30 characters pass and 31 are rejected.
    if (newModelName.length() > 30) {
      JOptionPane.showMessageDialog(this, ResourceUtils.getString("CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.TOOLONG_ERROR_MSG"), ResourceUtils.getString("CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.ERROR_TITLE"), JOptionPane.ERROR_MESSAGE);

      return false;
    }
    for (int i = 0; i < newModelName.length(); i++)
    {
      // Each character must appear in the allowed set. For example, "sales-1" becomes "SALES-1",
      // and '-' fails the check.
      if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_".indexOf(newModelName.substring(i, i + 1)) == -1) {
        JOptionPane.showMessageDialog(this, 
          ResourceUtils.getString("CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.INVALIDCHARS_ERROR_MSG"), 
          ResourceUtils.getString("CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.ERROR_TITLE"), JOptionPane.ERROR_MESSAGE);

        return false;
      }
    }
    MdmDimensionCalculationModel model = null;
    try {
      model = m_dimension.findOrCreateDimCalcModel(newModelName);
      if (m_referencedDimension != null) {
        model.addExplicitDimension(m_referencedDimension);
      }
      DimensionModel dimModel = new DimensionModel(m_connection,
        m_metadataProvider, m_aw, m_dimension, model);
      dimModel.saveModel(model);
      return true;
    } catch (Exception e) {
      MiscUtils.showError(ResourceUtils.getString("CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.CREATE_ERROR_MSG"), e);
      return false;
    } catch (Throwable e) {
      MiscUtils.showError(ResourceUtils.getString("CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.CREATE_ERROR_MSG"), e);
    }

    return false;
  }

  protected void processComponentEvent(ComponentEvent e)
  {
    super.processComponentEvent(e);

    // Only resizes are clamped to the minimum size.
    if (e.getID() != ComponentEvent.COMPONENT_RESIZED) {
      return;
    }

    int currentWidth = getWidth();
    int currentHeight = getHeight();
    // The minimum used here is the 400x300 set in renderDialog.
    Dimension minSize = getMinimumSize();

    int newWidth = Math.max(minSize.width, currentWidth);
    int newHeight = Math.max(minSize.height, currentHeight);
    if ((currentWidth != newWidth) || (currentHeight != newHeight))
      setSize(newWidth, newHeight);
  }

  private void renderDialog()
  {
    JPanel contentPanel = new JPanel(new GridBagLayout());
    DialogButtonBar bar = new DialogButtonBar();

    add(contentPanel);

    setTitle(ResourceUtils.getString("CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.TITLE"));

    this.btnOK.setActionCommand("OK");
    this.btnOK.addActionListener(this);
    this.btnOK.setEnabled(true);

    this.btnCancel.setActionCommand("CANCEL");
    this.btnCancel.addActionListener(this);

    // Pressing Enter triggers the create button, which runs the same creation path as a click.
    getRootPane().setDefaultButton(this.btnOK);

    // The dialog opens at 800x600, and the resize handler never lets it go below 400x300.
    setMinimumSize(new Dimension(400, 300));

    setSize(new Dimension(800, 600));

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(0, 0, 0, 0);
    // With these, the model panel fills the dialog and takes all extra space.
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.gridx = 0;
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.weighty = 1.0;
    gbc.weightx = 1.0;
    gbc.gridwidth = 1;
    // The panel spans ten rows and takes all of the vertical weight, so only the model panel grows
    // when the dialog is enlarged.
    gbc.gridheight = 10;
    gbc.fill = GridBagConstraints.BOTH;



    contentPanel.add(this.m_modelPanel, gbc);

    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weighty = 0.0;
    // gridy stays RELATIVE, so the bar goes below the model panel. weighty 0 keeps it at its own
    // height.
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.SOUTH;
    gbc.insets = new Insets(5, 15, 10, 15);
    contentPanel.add(bar, gbc);

    // DialogButtonBar places each button by its role constraint, not by the order in which it is
    // added.
    bar.add(this.helpButton, DialogButtonBar.CONSTRAINT_HELP);
    bar.add(this.btnOK, DialogButtonBar.CONSTRAINT_APPLY);
    bar.add(this.btnCancel, DialogButtonBar.CONSTRAINT_CANCEL);
  }

  /**
   * Lays out the create and cancel buttons side by side in one row, both anchored to the top left.
   */
  private JPanel getButtonPanel()
  {
    JPanel p = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(2, 2, 2, 0);
    gbc.weighty = 0.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.NONE;
    p.add(this.btnOK, gbc);
    gbc.gridx = 1;
    p.add(this.btnCancel, gbc);

    return p;
  }

  /**
   * Any command other than CANCEL, compared ignoring case, attempts creation. If the editor's
   * createModel returns false, the dialog stays open so the user can correct the input. The help
   * button has no listener, so it never reaches this method.
   */
  public void actionPerformed(ActionEvent e)
  {
    String command = e.getActionCommand();
    // The name is read and upper-cased before either branch, but it is stored only after a
    // successful create.
    String modelName = this.m_modelEditor.getModelName().toUpperCase();
    
    if (command.equalsIgnoreCase("CANCEL"))
    {
      m_modelEditor.cleanup();
      
      setVisible(false);
    }
    else if (m_modelEditor.createModel()) {
        this.m_modelName = modelName;
        m_modelEditor.cleanup();
        setVisible(false);
      
    }
  }
}

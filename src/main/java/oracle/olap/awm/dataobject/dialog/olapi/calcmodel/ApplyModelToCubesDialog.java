/*
 * Builds a dialog that lists the cubes of an analytic workspace that a dimension calculation model
 * could be applied to, and lets the user tick which ones should get it. The constructor calls
 * initDialog, then renderDialog, then getCubesPanel, which calls getPotentialTargetCubes to sort
 * each cube into a state and fill m_cubes. Each checkbox writes its changes back into its
 * CubeModelState through itemStateChanged, and the OK and Cancel buttons record their command and
 * hide the dialog. Afterwards the caller reads getCloseAction and getCubes. When the model is the
 * dimension's default model, the checkboxes are disabled and any toggle is reverted.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import oracle.olap.app.ui.CheckBoxList;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.AggregationCommand;
import oracle.olapi.syntax.ConsistentSolveCommand;
import oracle.olapi.syntax.ModelCommand;

public class ApplyModelToCubesDialog extends JDialog implements ActionListener, ItemListener
{
  AW m_aw;
  MdmDimensionCalculationModel m_model;
  MdmDimension m_dimension;
  /**
   * Stays false when the dimension or its default calculation model is null; otherwise it is set
   * in initDialog by comparing the default model with the edited model.
   */
  private boolean isDefaultModel = false;

  List<MdmPrimaryDimension> m_referenceDims = new ArrayList<MdmPrimaryDimension>();
  JButton btnOK;
  JButton btnCancel;
  MultiLineTextArea txtDesc;
  MultiLineTextArea txtWarning;
  /**
   * Filled by getPotentialTargetCubes and shared with the checkboxes, so each state object here
   * reflects the user's latest selection.
   */
  List<CubeModelState> m_cubes = new ArrayList<CubeModelState>();

  public final static String DIALOG_CANCEL = "Cancel";
  public final static String DIALOG_OK = "OK";

  /**
   * Only actionPerformed changes this, so closing the window without pressing a button leaves it
   * as DIALOG_CANCEL.
   */
  String m_closeAction = DIALOG_CANCEL;

  private static final String DESCRIPTION = ResourceUtils.getString("CALCMODEL_PLUGIN_APPLY_TO_CUBES_DIALOG.DESCRIPTION");
  private static final String WARNING = ResourceUtils.getString("CALCMODEL_PLUGIN_APPLY_TO_CUBES_DIALOG.WARNING_MSG");

  public ApplyModelToCubesDialog(Frame  owner,  AW aw,  MdmPrimaryDimension dim, MdmDimensionCalculationModel model, List<MdmPrimaryDimension> referenceDims)
  {
     super(owner);
     initDialog(aw, dim, model, referenceDims);
  }

  public ApplyModelToCubesDialog(JDialog  owner,  AW aw,  MdmPrimaryDimension dim, MdmDimensionCalculationModel model, List<MdmPrimaryDimension> referenceDims)
  {
     super(owner);
     initDialog(aw, dim, model, referenceDims);
  }

  private void initDialog(AW aw, MdmPrimaryDimension dim, MdmDimensionCalculationModel model, List<MdmPrimaryDimension> referenceDims)
  {
    m_aw = aw;
    m_model = model;
    m_dimension = dim;
    m_referenceDims = referenceDims;
    // Check if this model is the default model
    if (dim != null && dim.getDefaultCalcModel() != null)
    {
      isDefaultModel = dim.getDefaultCalcModel().equals( model);
    }
    renderDialog();
  }
  /**
   * Matches the exact state text that getPotentialTargetCubes assigns, ignoring case, so both
   * places must use the same string. It gives a meaningful answer only after m_cubes has been
   * filled.
   */
  private boolean showWarning()
  {
    boolean showWarn = false;
    for (CubeModelState cs : m_cubes)
    {
      if (cs.getState().equalsIgnoreCase("Different model in this cube"))
      {
        showWarn = true;
        break;
      }
    }
    return showWarn;
  }

  /**
   * Keeps the dialog from shrinking below its minimum size. For example, with a minimum of
   * 300x200, a resize to 250x400 is corrected to 300x400.
   */
  protected void processComponentEvent( ComponentEvent e )
  {
    super.processComponentEvent( e );
    if( e.getID() != ComponentEvent.COMPONENT_RESIZED )
      return;

    int initW = getWidth();
    int w = initW;
    int initH = getHeight();
    int h = initH;

    Dimension minSize = getMinimumSize();
    w = Math.max( minSize.width, w );
    h = Math.max( minSize.height, h );

    // setSize is called only when a dimension was actually clamped, so a resize that is already
    // within bounds does not trigger another resize.
    if( initW != w || initH != h )
      setSize( w, h );
  }

  private void renderDialog()
  {
    JPanel contentPane = new JPanel( new GridBagLayout() );
    setContentPane( contentPane );
    setTitle(ResourceUtils.getString("CALCMODEL_PLUGIN_APPLY_TO_CUBES_DIALOG.TITLE") );
    Font font = new JLabel().getFont();
    txtDesc = new MultiLineTextArea(DESCRIPTION);
    txtDesc.setWrapStyleWord(true);
    txtDesc.setLineWrap(true);
    txtDesc.setFont(font);
    txtDesc.setFocusable(false);
    txtDesc.setEditable(false);
    txtDesc.setBackground(contentPane.getBackground());

    // This call must come before showWarning on the warning line, because it is what fills
    // m_cubes.
    CheckBoxList list = getCubesPanel();
    list.setFocusable(true);

    txtWarning = new MultiLineTextArea(WARNING);
    txtWarning.setWrapStyleWord(true);
    txtWarning.setLineWrap(true);
    txtWarning.setFont(font);
    txtWarning.setFocusable(false);
    txtWarning.setEditable(false);
    txtWarning.setBackground(contentPane.getBackground());
    txtWarning.setVisible(showWarning());

    btnOK = MiscUtils.NewJButton( "OK.BUTTON");
    btnOK.setActionCommand( DIALOG_OK );
    btnOK.addActionListener( this );

    btnCancel = MiscUtils.NewJButton("CANCEL.BUTTON");
    btnCancel.setActionCommand( DIALOG_CANCEL );
    btnCancel.addActionListener( this );

    JPanel btnPanel = getButtonPanel();

    // GridBagLayout keeps its own copy of the constraints on each add, so this single object can
    // be changed and reused row by row.
    GridBagConstraints c = new GridBagConstraints();

    // description
    c.gridx = 0; c.gridy = 0;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets( 10, 4, 4, 4);
    contentPane.add( txtDesc, c);

    // list of cubes
    c.gridy++;
    // Only the cube list has vertical weight, so it takes up all the extra height when the dialog
    // grows.
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    contentPane.add( list, c);

    // warning
    c.gridy++;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    contentPane.add(txtWarning,c);

    // button panel
    c.gridy++;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    contentPane.add(btnPanel,c);

    // Adding the same panel a second time moves it to this new row, so the buttons end up on the
    // last row, anchored to the bottom-right.
    c.gridy++;
    c.weighty = 0.0;
    c.weightx = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.SOUTHEAST;
    contentPane.add(btnPanel,c);
  }

  /**
   * Lists the cubes that have the right dimensions.
   * @return The list component holding the cubes
   */
  CheckBoxList getCubesPanel()
  {
    // Create a set of cube states
    m_cubes = getPotentialTargetCubes();


    CheckBoxList list = new CheckBoxList();

    list.setBorder(new BevelBorder(BevelBorder.LOWERED));

    DefaultComboBoxModel listModel = new DefaultComboBoxModel();
    for (CubeModelState cs : m_cubes )
    {

      String cmt = cs.getCubeName();
      // The asterisk marks cubes that already hold a different model for the same dimension, which
      // ties each marked cube to the warning text shown below the list.
      if (cs.getState().equalsIgnoreCase("Different model in this cube"))
        cmt += "*";
      CubeCheckBox cb = new CubeCheckBox();
      cb.setText( cmt);
      cb.setCubeModelState(cs);
      cb.setSelected(cs.isSelected());

      // A default model cannot be removed from a cube, so its checkboxes are shown but cannot be
      // changed.
      if (isDefaultModel)
        cb.setEnabled(false);

      // The listener is attached after setSelected, so setting the initial check state does not
      // run itemStateChanged.
      cb.addItemListener(this);

      listModel.addElement(cb);
    }
    list.setModel( listModel);
    return list;
  }

  /**
   * Looks at all the cubes in the AW to find out if the model should or can be start to a specific cube
   * @return a List of CubeModelState items
   */
  private List getPotentialTargetCubes()
  {
    // We walk all the AW cubes
    List<MdmCube> cubes = m_aw.getCubes();
    for (MdmCube cube : cubes)
    {
      boolean isTarget = false;   // does this cube include the dimension my model is associated to
      boolean cube_has_model = false;

      Object o = null;
      cube.findOrCreateAWCubeOrganization(m_aw);

      // A cube qualifies only if it contains every reference dimension; with an empty reference
      // list, every cube passes this check.
      boolean dim_match = true;
      for (MdmPrimaryDimension dim : m_referenceDims)
      {
        if ( (!cube.getDimensions().contains(dim)))
          dim_match = false;
      }

      if (dim_match)
      {
        if ( cube.getDimensions().contains(m_dimension))
        {
          // This is a valid target cube to start my model to
          CubeModelState cs = new CubeModelState(cube);
          // The solve commands are scanned in order. aggregation_encountered becomes true at the
          // first AggregationCommand, so for a later ModelCommand, precedeAgg means an aggregation
          // came before it.
          ConsistentSolveCommand[] csc = cube.getConsistentSolveSpecification().getCommands();

          boolean no_model = false;
          boolean aggregation_encountered = false;
          for (ConsistentSolveCommand c : csc)
          {
            // If the aggregation command is first (before model), then this cube is not a target cube for me
            if (c instanceof AggregationCommand)
            { aggregation_encountered = true;}

            if(c instanceof ModelCommand)
            {
              boolean precedeAgg = aggregation_encountered;
              MdmDimensionCalculationModel m = ((ModelCommand)c).getModel();
              MdmPrimaryDimension mdim = m.getMdmDimension();

              // If the edited model runs before any aggregation, the cube is left out of the list
              // entirely: no_model stops the scan and blocks the fallback below.
              if (m.equals(m_model) && !precedeAgg)
              {
                // Current model is referenced by current cube placed before AGG, it wont be changed
                no_model = true;
                break;
              }

              // For example, commands [Aggregation, Model(edited)] give "Model in this cube",
              // selected, while [Aggregation, Model(another model on the same dimension)] give
              // "Different model in this cube", unselected. Model commands for other dimensions
              // are ignored.
              if (m.equals(m_model) && precedeAgg)
              {
                // Same Model is included in the current cube, after AGG
                cs.setOriginalModel(m);
                cs.setState("Model in this cube");
                cs.setSelected(true);
                m_cubes.add(cs);
                cube_has_model = true;
              }
              else if (!m.equals(m_model) && (mdim.equals(m_model.getMdmDimension())) && precedeAgg)       // Model is included in the current cube, after AGG & and dimension is same
              {
                // Different model is included in the current cube
                cs.setOriginalModel(m);
                cs.setState("Different model in this cube");
                cs.setSelected(false);
                m_cubes.add(cs);
                cube_has_model = true;
              }
            }
          }
          // This is reached when no matching model follows an aggregation, for example when a cube
          // has only [Aggregation]. Such a cube is marked as holding the model and selected if the
          // model is the default, and otherwise marked "No models in this cube" and unselected.
          if (cube_has_model==false && !no_model)
          {
            // Cube does not have a model for the dimension
            if (isDefaultModel)
            {
              cs.setState("Model in this cube");
              cs.setSelected(true);
            }
            else
            {
              cs.setState("No models in this cube");
              cs.setSelected(false);
            }
            m_cubes.add(cs);
          }
        }
      }
    }
    return m_cubes;
  }

  // the actual list with the state of their models
  public List<CubeModelState> getCubes()
  {
    // Returns the same list the checkboxes update, so after the dialog closes it holds the user's
    // final selections.
    return m_cubes;
  }

  /**
   * Builds the panel holding the OK and Cancel buttons
   * @return the panel
   */
  private JPanel getButtonPanel()
  {
    JPanel buttonPanel = new JPanel( new GridBagLayout() );
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets( 2, 2, 2, 0 );
    c.weighty = 0.0;
    c.anchor = GridBagConstraints.NORTHWEST;

    c.gridx = 0;
    c.gridy = 0;
    c.fill = GridBagConstraints.NONE;
    buttonPanel.add( btnOK, c );

    c.gridx++;
    buttonPanel.add( btnCancel, c );

    return buttonPanel;
  }

  public String getCloseAction()
  {
    return m_closeAction;
  }

  // handle button clicks
  public void actionPerformed( ActionEvent e )
  {
    // The command is DIALOG_OK or DIALOG_CANCEL, set on the two buttons in renderDialog.
    m_closeAction = e.getActionCommand();
    setVisible(false);
  }

  public void itemStateChanged( ItemEvent ie )
  {
    // The cast holds because this listener is only registered on CubeCheckBox instances in
    // getCubesPanel.
    CubeCheckBox cb = (CubeCheckBox)ie.getSource();
    CubeModelState cs = cb.getCubeModelState();
    boolean newState = ie.getStateChange() == ItemEvent.SELECTED;
    if (!isDefaultModel)
    {
      cs.setSelected(newState);
    }
    else
    {
      MiscUtils.showMessage(ResourceUtils.getString("CALCMODEL_PLUGIN_APPLY_TO_CUBES_DIALOG.WARNING_MSG2"),ResourceUtils.getString("CALCMODEL_PLUGIN_APPLY_TO_CUBES_DIALOG.TITLE"));
      // I cannot UNSET a default model.
      cb.removeItemListener(this);
      cb.setSelected( !newState);
      cb.addItemListener(this);
    }
  }

  /**
   * Pairs each checkbox with its CubeModelState so that itemStateChanged can find the state it
   * needs to update.
   */
  private class CubeCheckBox extends JCheckBox
  {
    CubeModelState m_cubeModelState;

    public void setCubeModelState(CubeModelState ms)
    {
      m_cubeModelState = ms;
    }

    public CubeModelState getCubeModelState()
    {
      return m_cubeModelState;
    }
  }
}

package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderException;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.calculation.client.calcBuilder.MultiMeasureDialog;
import oracle.dss.calculation.client.calcBuilder.TemplatePanel;
import oracle.dss.calculation.client.calcBuilder.ValidateHint;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.StandardButton;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.accessible.AccessibleUtils;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipShareStep;

/*  This class is used for display a Relationship-Share step in the calculation builder.  This step
    calculates the percentage that a member contributes to parent or the member's total
    contribution to its dimension.
    <br>
    Note that this step view has different layouts and features, depending on whether the 
    m_bIsMeasureDimension flag is true or false.  This flag indicates whether the current 
    dimension is the measure dimension.
 */
public class RelationshipShareStepView extends DefaultCalcStepView implements StepView
{
  private static final boolean DISABLED_BIBEANS_2_3 = false;

  /////////////////////////////////////////////////////////////////////////////////
  // FIELDS
  /////////////////////////////////////////////////////////////////////////////////
  
  protected BuilderCombo m_cboMeasure = null;
  protected BuilderCombo m_cboDimension = null;
  protected BuilderCombo m_cboDimensionMember = null;
  protected BuilderCombo m_cboHierarchy = null;
  protected BuilderCombo m_cboMemberLevel = null;

  protected BuilderCombo m_cboMemberDimMember = null;

  protected ComboListener m_cboListener = null;

  protected JRadioButton m_btnMemberDimMember= null;
  protected JRadioButton m_btnMemberLevel = null;
  protected JRadioButton m_btnMemberParent = null;
  protected JRadioButton m_btnMemberTotal = null;
  
  protected JLabel m_lblMeasure = null;
  protected JLabel m_lblDimension = null;
  protected JLabel m_lblDimensionMember = null;
  protected JLabel m_lblHierarchy = null;
  protected JLabel m_lblRelativeTo = null;

  protected RelativeToButtonListener m_relativeToButtonListener = null;
 
  protected StandardButton m_btnMultiMeasure = null;

  /**
   * This flag is set in initStepView. It decides which combos exist and whether the dimension
   * comes from the dimension combo or from the step.
   */
  private boolean m_bIsMeasureDimension = false;

  /**
   * The listeners must exist before initStepViewMembers, which attaches them as each combo is
   * created.
   */
  public RelationshipShareStepView()
  {
    m_cboListener = new ComboListener();
    m_relativeToButtonListener = new RelativeToButtonListener();
  }

  /////////////////////////////////////////////////////////////////////////////////
  // LINK FIELDS TO CONTENTS
  /////////////////////////////////////////////////////////////////////////////////
  
  /** 
   * This method is called during initialization.  It links the content
   * created for this step to the UI.
   * @return The success of initializing the UI.
   */
  public boolean initStepView()
  {
    boolean bReturn = false;
    CalcBuilderContext context = null;
    CalcStep step = null;

    if ((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return false;
    }
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return false;
      }

    // The flag is recomputed on every call and must be set before initStepViewMembers, because it
    // decides which combos are created.
    m_bIsMeasureDimension = false;

    // Is the selected dimension a measure dimension?
    String strDimension = step.getDimension();
    if ((strDimension != null) && (strDimension.length() > 0))
    {
      // Only a non-empty dimension is tested; null or empty keeps the dimension-member layout.
      if (DataUtils.isMeasureDimension(null,
                                       context.getMetadataManager(),
                                       strDimension)
          == true)
      {
        m_bIsMeasureDimension = true;
      }
    }
    
    // Set the step view members
    bReturn = initStepViewMembers();
    if (bReturn == false)
    {
      // The UI errors need to be cleared.
      removeAll(); 
      return bReturn;
    }

    // Drop the combos that are not used by this layout.
    if (m_bIsMeasureDimension == false)
    {
      // Combos are only created while null, so clearing those of the other layout also keeps a
      // later initStepView from reusing them. In the member layout, operands 2 and 3 then have no
      // combo, and in the measure layout operand 5 has none.
      m_cboMeasure = null;
      m_cboDimension = null;
    }
    else
    {
      m_cboDimensionMember = null;
    }

    // Set the step view UI
    removeAll(); 
    // initStepViewUI adds its panels to this view, so the removeAll just above prevents doubled
    // panels when init runs again.
    bReturn = initStepViewUI();
    if (bReturn == false)
    {
      // The UI errors need to be cleared.
      removeAll(); 
      return bReturn;
    }

    // Set the step view data.
    bReturn = initStepViewData();
    if (bReturn == false)
    {
      // The UI errors need to be cleared.
      removeAll(); 
      return bReturn;
    }

    return true;
  }

  /** 
   * This method is called to compare the state of the UI and update the content.
   * @param firePropChanged true to load the UI from the step and fire the dependent updates.
   * @return The success of the update.
   */
  public boolean updateData(boolean firePropChanged)
  {
    boolean bReturn = false;

    // Order matters. The measure is loaded first and its cascade reloads the dimension list before
    // the dimension is loaded. The dimension's cascade then reloads the hierarchy, level and
    // member lists. Hierarchy and dimension member are loaded but not fired. The relative-to
    // selection comes last because it selects items in the level and member combos filled by the
    // cascades above.
    try
    {
      // Ordinary operands
      bReturn = updateOperand(2, firePropChanged);
      if (bReturn == false)
        return false;
      else if (firePropChanged == true)
        fireOperandUpdate(2);

      bReturn = updateOperand(3, firePropChanged);
      if (bReturn == false)
        return false;
      else if (firePropChanged == true)
        fireOperandUpdate(3);

      bReturn = updateOperand(5, firePropChanged);
      if (bReturn == false)
        return false;

      bReturn = updateOperand(7, firePropChanged);
      if (bReturn == false)
        return false;

      bReturn = updateMemberOperand(firePropChanged);
      if (bReturn == false)
        return false;
    }
    catch (Exception except)
    {
      // Any failure is reported and the result is whatever bReturn held before the exception.
      processException(new CalcBuilderException("BIB-15013",
                                                except));
    }
    return bReturn;
  }

  
  /** 
   * This method is called before transitioning out of the current step.
   * It allows any errors in the UI for the current step to be found
   * @param param A hint about how in-depth to perform validation.  
   * @return The validation state.
   */
  public boolean validateContents(Object param)
  {
    boolean validState = true;
    CalcBuilderContext context = null;
    CalcStep step = null;

    context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (context != null)
    {
      step = CalcBuilderUtils.toCalcStep(getPanelContent());
    }

    // A missing context or step, or a step of another type, is invalid and disables Next/Finish.
    if ((context == null) || (step == null) || (!(step instanceof RelationshipShareStep)))
    {
      validState = false;
    }
    else if (((ValidateHint)param).getWizardState() == 2001)
    {
      // Nothing to do.
    }
    else
    {

      CalcValue shareMeasure = ((RelationshipShareStep)step).getShareMeasure();
      CalcValue shareDimension = ((RelationshipShareStep)step).getShareDimension();
      CalcValue hierarchy = ((RelationshipShareStep)step).getShareHierarchy();
      CalcValue memberType = ((RelationshipShareStep)step).getShareMemberType();

      // The measure, dimension, hierarchy and member type must all be set.
      validState = ((shareMeasure != null)     && (shareDimension != null) &&
                    (hierarchy != null)        && (memberType != null));

      // Verify member specifications
      if ((validState == true) && (memberType != null))
      {
        String strMemberType = (String)memberType.getValue();
        if (strMemberType != null)
        {
          // DimMember requires a share dimension member, and every other type requires a share
          // member. For Total and Parent that member is the type value itself.
          if (strMemberType.equals("DimMember"))
          {
            CalcValue shareDimMember = ((RelationshipShareStep)step).getShareDimensionMember();
            validState = (shareDimMember != null);
          }
          else
          {
            // Level, Parent or Total
            CalcValue shareMember = ((RelationshipShareStep)step).getShareMember();
            validState = (shareMember != null);
          }
        }
        else
        {
          // A member type whose value holds no string is invalid.
          validState = false;
        }
      }
    }
      
    // Next/Finish always follows the result, including the early invalid cases.
    TemplatePanel panTemplate = getTemplatePanel();
    if(panTemplate != null){
      panTemplate.enableNextFinishButtons(validState);
    }

    return validState;
  }

   /////////////////////////////////////////////////////////////////////////////////
   // BIDataUtil: methods
   /////////////////////////////////////////////////////////////////////////////////

  /** 
   * A convenience method to fire a build of the indicated operand type,
   * @param nOperandType The operand indicating which field to update.
   * @return true if operand was successfully fired.
   * @exception DataUtilException if metadata exception with metadata definitions.
   */
  protected boolean fireOperandUpdate(int nOperandType)
        throws DataUtilException
  {
    boolean bReturn = false;

    Component panel = null;
    BuilderDialog dialog = null;

    CalcBuilderContext context = null;
    // Without a context there is no cascade and the relative-to combos are not touched.
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return false;
    }

    // The top level window needs to be set to WAIT_CURSOR
    dialog = CalcBuilderUtils.toBuilderDialog(context);
    if (dialog != null)
    {
      panel = dialog.getComponent();
    }
    else
    {
      panel = null;
    }

      // Switch to the "wait" cursor, the next operation takes an undetermined
      // period of time.  This will be reverted to the normal cursor upon
      // completion of the call
      if (panel != null)
      {
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }

      // Only measure, dimension and hierarchy changes cascade into dependent combos. Any other
      // operand (dimension member, level, relative-to member) reports success without reloading.
      switch(nOperandType)
      {
      case 2:
        bReturn = fireMeasureUpdate();
        break;

      case 3:
        bReturn = fireDimensionUpdate();
        break;

      case 7:
        bReturn = fireHierarchyUpdate();
        break;

      default:
        {
          bReturn = true;
        }
      }

      // This runs for every operand, so the enabled state of the level and member combos follows
      // the lists just reloaded.
      updateRelativeToElements();

      // completion of the call
      if (panel != null)
      {
        // Switch back to the original cursor, the operation is finished.
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }

      return bReturn;
  }

  /////////////////////////////////////////////////////////////////////////////////
  // CONVENIENCE METHODS
  /////////////////////////////////////////////////////////////////////////////////

  /**
   * This method returns the default selected index for a given operand type.
   * @param iOperandType The operand indicating which field to update.
   * @return int indicating index of selected operand.
   */
  protected int getDefaultSelectedIndex(int iOperandType)
  {
    // Every operand defaults to the first item; the measure branch returns the same value as the
    // rest.
    if (iOperandType == 2)
    {
      return 0;
    }

    return 0;  // List item in combo. 
  }

  /////////////////////////////////////////////////////////////////////////////////
  // PANEL CREATION
  /////////////////////////////////////////////////////////////////////////////////
  
  /**
   * Gets the panel that displays the dimension field of a relationship step.
   * Called by getDimensionHierarchyPanel().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getDimensionPanel()
  {
    JPanel panReturn = null;
    CalcBuilderContext context = null;
    CalcStep step = null;
    Dimension dimPanel = null;
    
    // Get the builder context
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
      {
        return null;
      }

    // Get the panel size
    dimPanel = context.getSize();
    // Without a context size, the view's preferred size stands in.
    if(dimPanel == null)
      {
        dimPanel = getPreferredSize();
      }

    // Get the panel content
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return null;
      }

    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PanelDimension_Panel");


    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));

    // The combo
    m_lblDimension = DataUtils.getLabel(CalcBuilder.getIntlString("shareDimension"), 
                                        SwingConstants.LEFT);
    if(dimPanel != null)
    {
      // The combo width is fixed at a quarter of the panel width, for example 200 pixels for an
      // 800-pixel panel. Equal minimum and maximum sizes stop BoxLayout from stretching or
      // shrinking it.
      m_cboDimension.setPreferredSize(new Dimension(dimPanel.width/4, 
                                                    m_cboDimension.getPreferredSize().height));
      m_cboDimension.setMinimumSize(m_cboDimension.getPreferredSize());
      m_cboDimension.setMaximumSize(m_cboDimension.getPreferredSize());
    }


    panReturn.add(m_lblDimension);
    panReturn.add(Box.createRigidArea(new Dimension(4,0)));
    panReturn.add(m_cboDimension);

    DataUtils.setLabelFor(m_lblDimension, m_cboDimension);
    return panReturn;
  }

  /**
   * Gets the panel that displays the dimension and hierarchy fields of a step.
   * Called by initStepViewUI().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getDimensionHierarchyPanel()
  {
    JPanel panReturn = null;
    JPanel panDimension = null;
    JPanel panHierarchy = null;
    
    // Get the Dimension panel
    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PanelDimensionHierarchy_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));
    panDimension = getDimensionPanel();
    // A null sub-panel makes the whole row null, which initStepViewUI treats as failure.
    if (panDimension == null)
      {
        return null;
      }

    
    // Get the Hierarchy panel
    panHierarchy = getHierarchyPanel();
    if (panHierarchy == null)
      {
        return null;
      }

    
    panReturn.add(panDimension);
    panReturn.add(Box.createRigidArea(new Dimension(8,0)));
    panReturn.add(panHierarchy);

    return panReturn;
  }

  /**
   * Gets the panel that displays a dimension member field of a step.  
   * Called by getDimensionMemberHierarchyPanel().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getDimensionMemberPanel()
  {
    JPanel panReturn = null;
    CalcBuilderContext context = null;
    CalcStep step = null;
    Dimension dimPanel = null;
    
    // Get the builder context
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
      {
        return null;
      }

    // Get the panel size
    dimPanel = context.getSize();
    if(dimPanel == null)
      {
        dimPanel = getPreferredSize();
      }

    // Get the panel content
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return null;
      }
  
    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PanelDimensionMember_Panel");


    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));

    // The combo
    m_lblDimensionMember = DataUtils.getLabel(CalcBuilder.
                                              getIntlString("shareDimensionMember"),
                                              SwingConstants.LEFT);

    if(dimPanel != null)
    {
      m_cboDimensionMember.setPreferredSize(new Dimension(dimPanel.width/4, 
                                                          m_cboDimensionMember.getPreferredSize().height));
      m_cboDimensionMember.setMinimumSize(m_cboDimensionMember.getPreferredSize());
      m_cboDimensionMember.setMaximumSize(m_cboDimensionMember.getPreferredSize());
    }


    panReturn.add(m_lblDimensionMember);
    panReturn.add(Box.createRigidArea(new Dimension(4,0)));
    panReturn.add(m_cboDimensionMember);

    DataUtils.setLabelFor(m_lblDimensionMember, m_cboDimensionMember);
    return panReturn;
  }

  /**
   * Gets the panel that displays a dimension member and hierarchy fields of a 
   * step.
   * Called by initStepViewUI().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getDimensionMemberHierarchyPanel()
  {
    JPanel panReturn = null;
    JPanel panDimMember = null;
    JPanel panHierarchy = null;
    
    // Get the Dimension panel
    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PanelDimensionMemberHierarchy_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));
    panDimMember = getDimensionMemberPanel();
    if (panDimMember == null)
      {
        return null;
      }

    
    // Get the Hierarchy panel
    panHierarchy = getHierarchyPanel();
    if (panHierarchy == null)
      {
        return null;
      }

    
    panReturn.add(panDimMember);
    panReturn.add(Box.createRigidArea(new Dimension(8,0)));
    panReturn.add(panHierarchy);

    return panReturn;
  }

  /**
   * Gets the panel that displays the hierarchy field of a step.
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getHierarchyPanel()
  {
    JPanel panReturn = null;
    CalcBuilderContext context = null;
    CalcStep step = null;
    Dimension dimPanel = null;
    
    // Get the builder context
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
      {
        return null;
      }

    // Get the panel size
    dimPanel = context.getSize();
    if(dimPanel == null)
      {
        dimPanel = getPreferredSize();
      }

    // Get the panel content
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return null;
      }
  
    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PanelHierarchy_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));

    // The combo
    m_lblHierarchy = DataUtils.getLabel(CalcBuilder.getIntlString("shareHierarchy"),
                                        SwingConstants.LEFT);

    if(dimPanel != null)
    {
      m_cboHierarchy.setPreferredSize(new Dimension(dimPanel.width/4, 
                                                    m_cboHierarchy.getPreferredSize().height));
      m_cboHierarchy.setMinimumSize(m_cboHierarchy.getPreferredSize());
      m_cboHierarchy.setMaximumSize(m_cboHierarchy.getPreferredSize());
    }


    panReturn.add(m_lblHierarchy);
    panReturn.add(Box.createRigidArea(new Dimension(4,0)));
    panReturn.add(m_cboHierarchy);
    // The glue takes up the remaining width so the fixed-width combos stay at the left.
    panReturn.add(Box.createHorizontalGlue());

    DataUtils.setLabelFor(m_lblHierarchy, m_cboHierarchy);
    return panReturn;
  }
  
  /**
   * Gets the panel that displays the level option of a relationship step.
   * Called by getRelativeToElementsPanel().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getMemberLevelPanel()
  {
    JPanel panReturn = null;
    CalcBuilderContext context = null;
    Dimension dimPanel = null;
    
    // Get the builder context
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
      {
        return null;
      }

    // Get the panel size
    dimPanel = context.getSize();
    if(dimPanel == null)
      {
        dimPanel = getPreferredSize();
      }

    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PanelLevelMember_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));

    // The Button
    m_btnMemberLevel = DataUtils.getRadioButton(CalcBuilder.getIntlString("shareLevel"),
                                                Component.CENTER_ALIGNMENT);
    // The shared listener re-evaluates which relative-to combo is enabled whenever a radio button
    // is clicked.
    m_btnMemberLevel.addActionListener(m_relativeToButtonListener);

    // The Combo next to it
    m_cboMemberLevel.setAlignmentY(Component.CENTER_ALIGNMENT);

    if(dimPanel != null)
    {
      m_cboMemberLevel.setPreferredSize(new Dimension(dimPanel.width/4, 
                                                      m_cboMemberLevel.getPreferredSize().height));
      m_cboMemberLevel.setMinimumSize(m_cboMemberLevel.getPreferredSize());
      m_cboMemberLevel.setMaximumSize(m_cboMemberLevel.getPreferredSize());
    }

    panReturn.add(m_btnMemberLevel);
    panReturn.add(Box.createRigidArea(new Dimension(2,0)));
    panReturn.add(m_cboMemberLevel);

    return panReturn;
  }


  /**
   * Gets the panel that displays a measure field of a relationship step. This
   * panel is only displayed if the dimension is the measure dimension.
   * Called by initStepViewUI().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getMeasurePanel()
  {
    JPanel panReturn = null;
    CalcBuilderContext context = null;
    Dimension dimPanel = null;
    
    // Get the builder context
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return null;
    }

    // Get the panel size
    dimPanel = context.getSize();

    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PanelMeasure_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));

    // The Combo
    m_lblMeasure = DataUtils.getLabel(CalcBuilder.getIntlString("shareMeasName"),
                                      SwingConstants.LEFT);
    // Unlike the other panels there is no fallback to the preferred size, so with a null context
    // size the combo and button keep their own sizes.
    if(dimPanel != null)
    {
      m_cboMeasure.setPreferredSize(new Dimension(dimPanel.width/4, 
                                                  m_cboMeasure.getPreferredSize().height));
      m_cboMeasure.setMinimumSize(m_cboMeasure.getPreferredSize());
      m_cboMeasure.setMaximumSize(m_cboMeasure.getPreferredSize());
    }

    // The multi-measure button gets the same quarter width as the combo when present.
    if (m_btnMultiMeasure != null)
    {
      m_btnMultiMeasure.setAlignmentY(Component.CENTER_ALIGNMENT);
      if(dimPanel != null)
      {
        m_btnMultiMeasure.setPreferredSize(new Dimension(dimPanel.width/4, 
                                                         m_btnMultiMeasure.getPreferredSize().height));
        m_btnMultiMeasure.setMinimumSize(m_btnMultiMeasure.getPreferredSize());
        m_btnMultiMeasure.setMaximumSize(m_btnMultiMeasure.getPreferredSize());
      }
    }

    panReturn.add(m_lblMeasure);
    panReturn.add(Box.createRigidArea(new Dimension(4,0)));
    panReturn.add(m_cboMeasure);
    if (m_btnMultiMeasure != null)
    {
      panReturn.add(Box.createRigidArea(new Dimension(24,0)));
      panReturn.add(m_btnMultiMeasure);
    }

    DataUtils.setLabelFor(m_lblMeasure, m_cboMeasure);

    return panReturn;
  }


  /**
   * Gets the panel that displays the member option of a relationship step.
   * Called by getRelativeToElementsPanel().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getMemberDimensionMemberPanel()
  {
    JPanel panReturn = null;
    CalcBuilderContext context = null;
    Dimension dimPanel = null;
    
    // Get the builder context
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return null;
    }

    // Get the panel size
    dimPanel = context.getSize();
    if(dimPanel == null)
    {
      dimPanel = getPreferredSize();
    }


    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PaneMemberDimMember_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));

    // The Button
    m_btnMemberDimMember = DataUtils.getRadioButton(CalcBuilder.getIntlString("shareMember"),
                                                    Component.CENTER_ALIGNMENT);
    m_btnMemberDimMember.addActionListener(m_relativeToButtonListener);

    if(dimPanel != null)
    {
      m_cboMemberDimMember.setPreferredSize(new Dimension(dimPanel.width/4, 
                                                          m_cboMemberDimMember.getPreferredSize().height));
      m_cboMemberDimMember.setMinimumSize(m_cboMemberDimMember.getPreferredSize());
      m_cboMemberDimMember.setMaximumSize(m_cboMemberDimMember.getPreferredSize());
    }

    // The Combo next to it
    m_cboMemberDimMember.setAlignmentY(Component.CENTER_ALIGNMENT);

    panReturn.add(m_btnMemberDimMember);
    panReturn.add(Box.createRigidArea(new Dimension(2,0)));
    panReturn.add(m_cboMemberDimMember);

    return panReturn;
  }

  /**
   * Gets the panel that displays the parent option of a relationship step.
   * Called by getRelativeToElementsPanel().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getMemberParentPanel()
  {
    JPanel panReturn = null;
    
    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PaneMemberParent_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));

    // The Button
    m_btnMemberParent = DataUtils.getRadioButton(CalcBuilder.getIntlString("shareParent"),
                                                 Component.CENTER_ALIGNMENT);
    m_btnMemberParent.addActionListener(m_relativeToButtonListener);

    panReturn.add(m_btnMemberParent);

    return panReturn;
  }

  /**
   * Gets the panel that displays the total option of a relationship step.
   * Called by getRelativeToElementsPanel().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getMemberTotalPanel()
  {
    JPanel panReturn = null;
    
    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PaneMemberTotal_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));

    // The Button
    m_btnMemberTotal = DataUtils.getRadioButton(CalcBuilder.getIntlString("shareTotal"),
                                                Component.CENTER_ALIGNMENT);
    m_btnMemberTotal.addActionListener(m_relativeToButtonListener);

    panReturn.add(m_btnMemberTotal);
    // m_lblRelativeTo must already exist here; getRelativeToPanel creates it before building these
    // buttons.
    AccessibleUtils.setLabelFor(m_lblRelativeTo, m_btnMemberTotal, false);

    return panReturn;
  }


  /**
   * Gets the panel that displays the relative to options of a relationship step.
   * Called by getRelativeToPanel().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getRelativeToElementsPanel()
  {
    JPanel panReturn = null;
    JPanel panMemberTotal = null;
    JPanel panMemberParent = null;
    JPanel panMemberLevel = null;
    JPanel panMemberDimMember = null;
    
    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PaneRelativeToElements_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.Y_AXIS));

    // The Total panel
    panMemberTotal = getMemberTotalPanel();
    if (panMemberTotal == null)
      {
        return null;
      }
    // Alignment 0 left-aligns each option row in the vertical box.
    panMemberTotal.setAlignmentX(0.0f);
    
    // The Parent panel
    panMemberParent = getMemberParentPanel();
    if (panMemberParent == null)
    {
      return null;
    }
    panMemberParent.setAlignmentX(0.0f);

    // The Level panel
    panMemberLevel = getMemberLevelPanel();
    if (panMemberLevel == null)
      {
        return null;
      }
    panMemberLevel.setAlignmentX(0.0f);

    // The Member panel.
    panMemberDimMember = getMemberDimensionMemberPanel();
    if (panMemberDimMember == null)
      {
        return null;
      }
    panMemberDimMember.setAlignmentX(0.0f);

    // Make the buttons the same width.
    Vector vButtons = new Vector();
    vButtons.addElement(m_btnMemberTotal);
    vButtons.addElement(m_btnMemberParent);
    if (m_btnMemberLevel != null)
    {
      vButtons.addElement(m_btnMemberLevel);
    }
    vButtons.addElement(m_btnMemberDimMember);
    // Equal button widths make the level and member combos start at the same x.
    updateComponentWidth(vButtons);

    // The group makes Total, Parent, Level and Member mutually exclusive.
    // enableHierarchyMemberButtons and updateMemberOperand pick one of them.
    ButtonGroup bgGroup = new ButtonGroup();
    bgGroup.add(m_btnMemberTotal);
    bgGroup.add(m_btnMemberParent);
    if (m_btnMemberLevel != null)
      {
        bgGroup.add(m_btnMemberLevel);
      }
    bgGroup.add(m_btnMemberDimMember);

    panReturn.add(panMemberTotal);
    panReturn.add(Box.createRigidArea(new Dimension(0,4)));
    panReturn.add(panMemberParent);
    panReturn.add(Box.createRigidArea(new Dimension(0,4)));
    if (panMemberLevel != null)
    {
      panReturn.add(panMemberLevel);
      panReturn.add(Box.createRigidArea(new Dimension(0,4)));
    }
    panReturn.add(panMemberDimMember);
    
    
    return panReturn;
  }

  
  /**
   * Gets the panel that displays the relative to area of a relationship step.
   * Called by initStepViewUI().
   * @return JPanel The JPanel that displays the description of the step.
   */
  protected JPanel getRelativeToPanel()
  {
    JPanel panReturn = null;
    JPanel panLeftSide = null;
    JPanel panRightSide = null;
    
    panReturn = new JPanel();
    panReturn.setName("CalcBuilder_RelationshipShareStepView_PaneRelativeTo_Panel");
    panReturn.setLayout(new BoxLayout(panReturn, BoxLayout.X_AXIS));

    // The left side
    panLeftSide = new JPanel();
    panLeftSide.setLayout(new BoxLayout(panLeftSide, BoxLayout.Y_AXIS));
    // Top alignment on both sides keeps the label level with the first option rather than centred.
    panLeftSide.setAlignmentY(0.0f);

    // The label is created before getRelativeToElementsPanel so the Total button can be linked to
    // it for accessibility.
    m_lblRelativeTo = new JLabel(CalcBuilder.getIntlString("shareRelativeTo"),
                                 SwingConstants.LEFT);
    m_lblRelativeTo.setAlignmentX(0.0f);
    panLeftSide.add(Box.createRigidArea(new Dimension(0,2)));
    panLeftSide.add(m_lblRelativeTo);

    // The Right side
    panRightSide = getRelativeToElementsPanel();
    if (panRightSide == null)
      {
        return null;
      }
    panRightSide.setAlignmentY(0.0f);

    panReturn.add(panLeftSide);
    panReturn.add(Box.createRigidArea(new Dimension(3,0)));
    panReturn.add(panRightSide);
    
    
    return panReturn;
  }
  
  
  
  /////////////////////////////////////////////////////////////////////////////////
  // CALCSTEPVIEW METHODS
  /////////////////////////////////////////////////////////////////////////////////


  /**
   * This method does the steps necessary to set up the UI
   * @return The success of initializing the data.
   */
  protected boolean initStepViewData()
  {
    boolean bReturn = false;
    CalcStep step = null;

    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return false;
      }
    if (!(step instanceof RelationshipShareStep))
      {
        return false;
      }

    try
      {
        // Only the first combo of the layout is filled here: the measure list in the measure
        // layout and the dimension members otherwise. The remaining combos are filled by the
        // cascades in fireOperandUpdate.
        if (m_bIsMeasureDimension == true)
          {
            bReturn = initOperand(2);
          }
        else
          {
            bReturn = initOperand(5);
          }
      }
    catch (Exception except)
      {
        // Errors are reported and false is returned, so initStepView clears the view.
        processException(new CalcBuilderException(null,
                                                  except));
      }

    return bReturn;
  }

  /**
   * This method does the steps necessary to initialize the members.
   * @return The success of initializing the operands.  true if init was successful.
   */
  protected boolean initStepViewMembers()
  {
    CalcBuilderContext context = null;
    CalcStep step = null;
    boolean bReturn = false;

    // Get the builder dialog context
    if ((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return false;
    }
    // Get the step
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
    {
      return false;
    }

    // Verify if all the fields are fully initialized.
    bReturn = super.initStepViewMembers();
    if (bReturn == false)
    {
      return bReturn;
    }

    // The measure combo is filled with the available measures, the dimension
    // combo with the dimensions of the selected measure.
    if (m_bIsMeasureDimension == true)
    {
      // Combos survive repeated init, so each is created and wired to the combo listener only
      // once.
      if (m_cboMeasure == null)
      {
        m_cboMeasure = new BuilderCombo();
        m_cboMeasure.setName("CalcBuilder_RelationshipShareStepView_CboMeasure_ComboBox");
        m_cboMeasure.setLocale(context.getLocale());
        m_cboMeasure.setEnabled(true);
        m_cboMeasure.setEditable(false);
        // initOperandData() uses this count.
        m_cboMeasure.setNonStickyItemCount(context.getPopupItemCount());
        m_cboMeasure.addUserListener(m_cboListener);
      }

      if ((m_cboDimension == null) && (m_bIsMeasureDimension == true))
      {
        m_cboDimension = new BuilderCombo();
        m_cboDimension.setName("CalcBuilder_RelationshipShareStepView_CboDimension_ComboBox");
        m_cboDimension.setLocale(context.getLocale());
        m_cboDimension.setEnabled(true);
        m_cboDimension.setEditable(false);
        // -1 lists every dimension with no cut-off.
        m_cboDimension.setNonStickyItemCount(-1);
        m_cboDimension.addUserListener(m_cboListener);
      }

    }
    else
    {
      if (m_cboDimensionMember == null)
      {
        m_cboDimensionMember = new BuilderCombo();
        m_cboDimensionMember.setName("CalcBuilder_RelationshipShareStepView_CboDimensionMember_ComboBox");
        m_cboDimensionMember.setLocale(context.getLocale());
        m_cboDimensionMember.setEnabled(true);
        m_cboDimensionMember.setEditable(false);
        // initOperandData() uses this count.
        m_cboDimensionMember.setNonStickyItemCount(context.getPopupItemCount());
        m_cboDimensionMember.addUserListener(m_cboListener);
      }
    }

    // The hierarchy should be filled with hierarchies from the selected dimension,
    // if present.
    if (m_cboHierarchy == null)
      {
        m_cboHierarchy = new BuilderCombo();
        m_cboHierarchy.setName("CalcBuilder_RelationshipShareStepView_CboHierarchy_ComboBox");
        m_cboHierarchy.setLocale(context.getLocale());
        m_cboHierarchy.setEnabled(true);
        m_cboHierarchy.setEditable(false);
        // Show all items.
        m_cboHierarchy.setNonStickyItemCount(-1);
        m_cboHierarchy.addUserListener(m_cboListener);
      }

    // The member level should be filled with level from the selected hierarchy.
    if (m_cboMemberLevel == null)
      {
        m_cboMemberLevel = new BuilderCombo();
        m_cboMemberLevel.setName("CalcBuilder_RelationshipShareStepView_CboMemberLevel_ComboBox");
        m_cboMemberLevel.setLocale(context.getLocale());
        m_cboMemberLevel.setEnabled(true);
        m_cboMemberLevel.setEditable(false);
        // Show all items.
        m_cboMemberLevel.setNonStickyItemCount(-1);
        m_cboMemberLevel.addUserListener(m_cboListener);
      }

    // The member dim member should be filled with dim members from the selected hierarchy.
    if (m_cboMemberDimMember == null)
      {
        m_cboMemberDimMember = new BuilderCombo();
        m_cboMemberDimMember.setName("CalcBuilder_RelationshipShareStepView_CboMemberDimMember_ComboBox");
        m_cboMemberDimMember.setLocale(context.getLocale());
        m_cboMemberDimMember.setEnabled(true);
        m_cboMemberDimMember.setEditable(false);
        // initOperandData() uses this count.
        m_cboMemberDimMember.setNonStickyItemCount(context.getPopupItemCount());
        m_cboMemberDimMember.addUserListener(m_cboListener);
      }

    // Insert the multi measure button, if applicable
    if ((m_btnMultiMeasure == null) && 
        context.getMultiMeasureVisible())
      {
        // The button is created once, and only when the context shows multi-measure.
        // getMeasurePanel places it only in the measure layout.
        m_btnMultiMeasure = new StandardButton(CalcBuilder.getIntlString("btnMultiMeas"));
        m_btnMultiMeasure.setName("CalcBuilder_RelationshipShareStepView_BtnMultiMeasure_Button");
        m_btnMultiMeasure.addActionListener(
          new ActionListener()
        {
        public void actionPerformed(ActionEvent e)
        {
          selectMultiMeasure();
        }
        });

      }


    return true;
  }

  /**
   * This method does the steps necessary to set up the members.
   * @return The success of initializing the UI elements.  true if init was successful.
   */
  protected boolean initStepViewUI()
  {
    CalcStep step = null;
    boolean bReturn = false;

    // Verify if all the fields are fully initialized.
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return false;
      }
    bReturn = super.initStepViewUI();
    if (bReturn == false)
      {
        return bReturn;
      }

    this.setAlignmentX(0.0f); // preference of being left justified
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    JPanel panMeasure = null;
    JPanel panDimHierarchy = null;   // Only used if measure dimension
    JPanel panDimMemberHierarchy = null;
    JPanel panRelativeTo = null;

    // Get the dimension and/or measure panel
    if (m_bIsMeasureDimension == true)
    {
      panMeasure = getMeasurePanel();
      if (panMeasure == null)
      {
        return false;
      }
      // Empty 5-pixel top and bottom borders space the rows, and alignment 0 keeps each row flush
      // left in the vertical box.
      panMeasure.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));
      panMeasure.setAlignmentX(0.0f);

      panDimHierarchy = getDimensionHierarchyPanel();
      if (panDimHierarchy == null)
      {
        return false;
      }
      panDimHierarchy.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));
      panDimHierarchy.setAlignmentX(0.0f);
    }
    else
    {
      // Get the dimension member + hierarchy panel
      panDimMemberHierarchy = getDimensionMemberHierarchyPanel();
      if (panDimMemberHierarchy == null)
      {
        return false;
      }
      panDimMemberHierarchy.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));
      panDimMemberHierarchy.setAlignmentX(0.0f);
    }


    // Get the relative to panel
    panRelativeTo = getRelativeToPanel();
    if (panRelativeTo == null)
    {
      return false;
    }
    panRelativeTo.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));
    panRelativeTo.setAlignmentX(0.0f);

    // Add them to the panel

    if (panMeasure != null)
    {
      add(panMeasure);
    }
    if (panDimHierarchy != null)
    {
      add(panDimHierarchy);
    }
    if (panDimMemberHierarchy != null)
    {
      add(panDimMemberHierarchy);
    }
    add(panRelativeTo);

    // Make the labels the same width
    Vector vLabels = new Vector();
    if (m_bIsMeasureDimension == true)
    {
      vLabels.addElement(m_lblMeasure);
      vLabels.addElement(m_lblDimension);
    }
    else
    {
      vLabels.addElement(m_lblDimensionMember);
    }
    vLabels.addElement(m_lblRelativeTo);
    updateComponentWidth(vLabels);

    return true;
  }

  /////////////////////////////////////////////////////////////////////////////////
  // LISTINER METHODS
  /////////////////////////////////////////////////////////////////////////////////

  
  /**
   * This private class is used for specialized combo listeners.
   */
  private class ComboListener implements ActionListener
  {
    /**
     * This method is called whenever a combo is selected.
     * @param actionEvent the action event
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
      try
      {
        // Failures are reported through processException instead of escaping the event handler.
        processComboEvent(actionEvent);        
      }
      catch (Exception exception)
      {
        processException(new CalcBuilderException(null,
                                                  exception));
      }
    }
  }

 /**
  * This private class listens to the relative to radio buttons.
  */
  private class RelativeToButtonListener implements ActionListener
  {
    /**
     * This method is called whenever one of the relative to radio
     * buttons are selected.
     * @param actionEvent the action event
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
      // Only the combos' enabled state changes here; the step is written by updateMemberOperand.
      updateRelativeToElements();
    }
  }
 /**
  * This method is used to process a change in the panel.
  * @param evtAction the action event that has been fired from the combos.
  * @exception MetadataManagerException if metadata exception while processing the event.
  * @exception DataUtilException if metadata exception in fire operand.
  */
  protected void processComboEvent(ActionEvent evtAction)
        throws MetadataManagerException,
               DataUtilException
  {
    // Get the step.
    CalcStep step = null;

    // If the combo need not be initialized, there's
    // nothing that this method needs to do.
    if (isInitializing())
    {
      return;
    }

    CalcBuilderContext context = null;
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return;
    }

    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
    {
      return;
    }

    // -1 means the event came from a component that maps to no operand.
    int nOperand = getOperandType(evtAction.getSource());
    if (nOperand == -1)
    {
      return;
    }

    BuilderCombo cboCombo = getOperandCombo(nOperand);
    if (cboCombo == null)
    {
      return;
    }

    String strDimension = null;

    // In the measure layout the dimension comes from the dimension combo; otherwise it comes from
    // the step. For the measure combo it is replaced below by the measure dimension itself.
    if (m_bIsMeasureDimension == true)
      {
        strDimension = getSelectedItemID(3);
      }
    else
      {
        strDimension = step.getDimension();
      }

    if (nOperand == 2)
    {
      // A measure is chosen from the measure dimension.
      DimensionMember dimMember = DataUtils.
        getMeasureDimension(null,
                            context.getMetadataManager(),
                            context.getDisplayLabelType());

      if (dimMember != null)
      {
        strDimension = dimMember.getDimMemberID();
      }
    }
    
    // Without a dimension nothing happens: no dialog, no cascade, and Next/Finish is left as it
    // was.
    if (strDimension == null)
    {
      return;
    }

    // If "more..." is selected, then launch the dialog and add the
    // selected item to the non sticky part.
    String strID = cboCombo.isValidDefaultItem(cboCombo.getSelectedItem());
    // The comparison with "more" ignores case.
    if ((strID != null) && (strID.equalsIgnoreCase("more")))
    {
      DimensionMember dimSelectedItem = null;
      // select dim member to add to combo
      if ((nOperand == 2)        ||
          (nOperand == 5)
          ||
          (nOperand == 11))
      {
        // Get the hierarchy ID
        String strHierarchy = (nOperand == 2) ? null : getSelectedItemID(7);

        // With no hierarchy chosen, the dimension's default hierarchy scopes the member list.
        if (strHierarchy == null)
        {
          strHierarchy = DataUtils.getDefaultHierarchy(context.getMetadataManager(),
                                                       strDimension);
        }


        Vector vecDimMembers = null;

        // Filter the member list dialog by the measures of the query.
        BICompositeFilter filter = MeasureFilter.getBICompositeFilter(
          DEFAULT_DATA_TYPES, true,
          new MeasureFilter(context.getQueryFilter()));
        String strKeyMember  = null;
        // Use the previously selected dim member as the key member.
        Object objDimMember = cboCombo.getPreviouslySelectedItem();
        if ((objDimMember != null) &&                       
            (objDimMember instanceof DimensionMember))      
        {                                                   
          strKeyMember = ((DimensionMember)objDimMember).   
            getDimMemberID();        
        }               
        // The dialog's owner follows the container type: a Dialog, a Frame, or no owner at all.
        // The same split applies to the dimension, hierarchy and level choosers below.
        if (context.getContainer() instanceof Dialog)
        {
          dimSelectedItem = Utils.showMemberListDialog((Dialog)context.getContainer(),
                                                       context,
                                                       strDimension,
                                                       strHierarchy,
                                                       vecDimMembers,
                                                       null, // newSelection
                                                       context.getDisplayLabelType(),
                                                       null, // String strOKString,
                                                       null, // String strHelpID,
                                                       this, 
                                                       filter,
                                                       strKeyMember);
        }
        else if (context.getContainer() instanceof Frame)
        {
          dimSelectedItem = Utils.showMemberListDialog((Frame)context.getContainer(),
                                                       context,
                                                       strDimension,
                                                       strHierarchy,
                                                       vecDimMembers,
                                                       null, // newSelection
                                                       context.getDisplayLabelType(),
                                                       null, // String strOKString,
                                                       null, // String strHelpID,
                                                       this,
                                                       filter,
                                                       strKeyMember);
        }
        else
        {
          dimSelectedItem = Utils.showMemberListDialog(context,
                                                       strDimension,
                                                       strHierarchy,
                                                       vecDimMembers,
                                                       null, // newSelection
                                                       context.getDisplayLabelType(),
                                                       null, // String strOKString,
                                                       null, // String strHelpID,
                                                       this,
                                                       filter,
                                                       strKeyMember);
        }
      }
      else if (nOperand == 3)
      {
        if (context.getContainer() instanceof Dialog)
        {
          dimSelectedItem = CalcBuilderUtils.showDimensions(context.getMetadataManager(),
                                                            context.getDisplayLabelType(),
                                                            this,
                                                            (Dialog)context.getContainer(),
                                                            CalcBuilder.getIntlString("titleChooseDim"),
                                                            null,  // description
                                                            null   // helpID
                                                            );
        }
        else if (context.getContainer() instanceof Frame)
        {
          dimSelectedItem = CalcBuilderUtils.showDimensions(context.getMetadataManager(),
                                                            context.getDisplayLabelType(),
                                                            this,
                                                            (Frame)context.getContainer(),
                                                            CalcBuilder.getIntlString("titleChooseDim"),
                                                            null,  // description
                                                            null   // helpID
                                                            );
        }
        else
        {
          dimSelectedItem =  CalcBuilderUtils.showDimensions(context.getMetadataManager(),
                                                             context.getDisplayLabelType(),
                                                             this,
                                                             CalcBuilder.getIntlString("titleChooseDim"),
                                                             null,  // description
                                                             null   // helpID
                                                             );
        }
      }
      else if (nOperand == 7)
      {
        if (context.getContainer() instanceof Dialog)
        {
          dimSelectedItem = CalcBuilderUtils.showHierarchies(context.getMetadataManager(),
                                                             strDimension,
                                                             context.getDisplayLabelType(),
                                                             this,
                                                             (Dialog)context.getContainer(),
                                                             CalcBuilder.getIntlString("titleChooseHierarchy"),
                                                             CalcBuilder.getIntlString("descriptionChooseHierarchy"),
                                                             null  // helpID
                                                             );
        }
        else if (context.getContainer() instanceof Frame)
        {
          dimSelectedItem = CalcBuilderUtils.showHierarchies(context.getMetadataManager(),
                                                             strDimension,
                                                             context.getDisplayLabelType(),
                                                             this,
                                                             (Frame)context.getContainer(),
                                                             CalcBuilder.getIntlString("titleChooseHierarchy"),
                                                             CalcBuilder.getIntlString("descriptionChooseHierarchy"),
                                                             null  // helpID
                                                             );
        }
        else
        {
          dimSelectedItem = CalcBuilderUtils.showHierarchies(context.getMetadataManager(),
                                                             strDimension,
                                                             context.getDisplayLabelType(),
                                                             this,
                                                             CalcBuilder.getIntlString("titleChooseHierarchy"),
                                                             CalcBuilder.getIntlString("descriptionChooseHierarchy"),
                                                             null  // helpID
                                                             );
        }
      }
      else if (nOperand == 10)
      {
        if (context.getContainer() instanceof Dialog)
        {
          dimSelectedItem = CalcBuilderUtils.showLevels(context.getMetadataManager(),
                                                        strDimension,
                                                        getSelectedItemID(7),

                                                        context.getDisplayLabelType(),
                                                        this,
                                                        (Dialog)context.getContainer(),
                                                        CalcBuilder.getIntlString("titleChooseLevel"),
                                                        CalcBuilder.getIntlString("descriptionChooseLevel"),
                                                        null  // helpID
                                                        );
        }
        else if (context.getContainer() instanceof Frame)
        {
          dimSelectedItem = CalcBuilderUtils.showLevels(context.getMetadataManager(),
                                                        strDimension,
                                                        getSelectedItemID(7),

                                                        context.getDisplayLabelType(),
                                                        this,
                                                        (Frame)context.getContainer(),
                                                        CalcBuilder.getIntlString("titleChooseLevel"),
                                                        CalcBuilder.getIntlString("descriptionChooseLevel"),
                                                        null  // helpID
                                                        );
        }
        else
        {
          dimSelectedItem = CalcBuilderUtils.showLevels(context.getMetadataManager(),
                                                        strDimension,
                                                        getSelectedItemID(7),
                                                        context.getDisplayLabelType(),
                                                        this,
                                                        CalcBuilder.getIntlString("titleChooseLevel"),
                                                        CalcBuilder.getIntlString("descriptionChooseLevel"),
                                                        null  // helpID
                                                        );
        }
      }

      // The operation has been canceled, so just choose the first item.
      if (dimSelectedItem == null)
      {
        // Cancelling falls back to the first item. The flag keeps this selection change from
        // re-entering processComboEvent, which returns at once while initializing.
        setInitializing(true);
        cboCombo.setSelectedIndex(0);
        setInitializing(false);
      }
      else
      {
        // If the selected item exists in the combo, then the selected
        // item is that item.  Otherwise it is added to the non sticky part.
        int index = Utils.getSelectedIndex(cboCombo.getListUserObjects(2),
                                           dimSelectedItem.getDimMemberID());
        if (index < 0)
        {
          cboCombo.replaceNonStickyItem(dimSelectedItem,
                                        null);
        }
        else
        {
          setInitializing(true);
          cboCombo.setSelectedIndex(index);
          setInitializing(false);
        }
      }
    }

    // When the initializing is set to true, the updates in fireOperand are
    // disabled.  This cannot be done, until the "more..." button has been
    // processed
    setInitializing(true);
    // Every init helper reached from here also sets and clears the initializing flag itself. Combo
    // changes made by the cascade reach processComboEvent only as early returns while the flag is
    // set.
    fireOperandUpdate(nOperand);

    // When something changes, the Next/Finish button should be enabled. 
    TemplatePanel panTemplate = getTemplatePanel();
    // Any handled combo change enables Next/Finish without validating. validateContents decides
    // again before the step is left.
    if (panTemplate != null)
      {
        panTemplate.enableNextFinishButtons(true);
      }

    setInitializing(false);

    return;
  }

  /////////////////////////////////////////////////////////////////////////////////
  // HELPER METHODS 
  /////////////////////////////////////////////////////////////////////////////////

  /**
   * This method updates the combos in the relative to area
   */
  protected void updateRelativeToElements()
  {
    boolean bEnableLevelStuff = false;
    boolean bEnableMemberStuff = false;

    // The level combo is enabled only if its button is selected and
    // it has items.
    if ((m_btnMemberLevel != null) && (m_cboMemberLevel != null))
    {
      if ((m_btnMemberLevel.isSelected()) &&
          (m_cboMemberLevel.getItemCount() > 0))
        {
          bEnableLevelStuff = true;
        }
      m_cboMemberLevel.setEnabled(bEnableLevelStuff);
    }

    // The member combo is enabled only if its button is selected and
    // it has items.
    if (m_btnMemberDimMember.isSelected() &&
        (m_cboMemberDimMember.getItemCount() > 0))
      {
        bEnableMemberStuff = true;
      }
    m_cboMemberDimMember.setEnabled(bEnableMemberStuff);

    return;
  }

  /////////////////////////////////////////////////////////////////////////////////
  // UPDATE/INIT HELPER FUNCTION METHODS
  /////////////////////////////////////////////////////////////////////////////////

  
  /**
   * This method builds a CalcValue for the specified operand.
   * @param operandType    The operand field that should be  used to build a value from
   * @param id    the string id that the measure, dimension, hierarchy, member or member
   *              type is being built from.
   * @param dim       The dimension identification.
   * @param hier      The hierarchy identification used for a dimension member.
   * @param level     The level identification used for a dimension member.
   * @return A coded value for the operand in the string.
   */
  private CalcValue buildOperandValue(int operandType, String id, String dim,
                                      String hier, String level)
  {
    CalcValue value = null;
    OlapQDR qdr = null;
    CalcBuilderContext context = null;

    if ((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return null;
    }

    // A null ID or dimension yields null. setOperandValue stores that null, which clears the step
    // field; updateOperand relies on this when a combo has no selection.
    if ((id == null) || (dim == null) || (context.getMetadataManager() == null))
    {
      return null;
    }

    switch (operandType)
      {
      case 2:
        {
          // A measure is stored as a QDR on the measure dimension holding the measure ID, and
          // getOperandValue reads the ID back from it. If no measure dimension is found the value
          // is null.
          DimensionMember dimMember = DataUtils. getMeasureDimension("",
                                                                     context.getMetadataManager(),
                                                                     "dimName");
          if (dimMember==null)
          {
            return null;
          }
          String strDim = dimMember.getDimMemberID();
          qdr = new OlapQDR(strDim);
          qdr.addDimMemberPair(strDim, id);
          value = new CalcValue(qdr,OlapQDR.class);
          break;
        }

      // Dimension, hierarchy, share member and member type are stored as plain strings.
      case 3:
      case 4:
      case 7:
      case 8:
      case 9:
        {
          value = new CalcValue(new String(id),String.class);
          break;
        }

      // A dimension member keeps its hierarchy and level IDs in its pair.
      case 5:
        {
          qdr = new OlapQDR();
          qdr.addDimMemberPair(dim, id, hier, level);
          value = new CalcValue(qdr,OlapQDR.class);
          break;
        }

      // Levels and relative-to members (10, 11) yield null here.
      default:
        {
          break;
        }
      }

    return value;
  }


  /**
   * This method reloads the hierarchy, level and member combos after
   * the dimension changes.
   * @return true if request was successful.
   * @exception DataUtilException if exception in Utils.getDimensionMembers.
   */
  private boolean fireDimensionUpdate()
    throws DataUtilException
  {
    // The hierarchy must be reloaded first, because levels and members read the selected
    // hierarchy. The first failure stops the cascade.
    if (initOperand(7) == false)
    {
      return false;
    }

    if (initOperand(10) == false)
    {
      return false;
    }

    if (initOperand(11) == false)
    {
      return false;
    }

    return true;
  }

  /**
   * This method reloads the level and member combos after the
   * hierarchy changes.
   * @return true if request was successful.
   * @exception DataUtilException if metadata exception in fetching levels and/or level members.
   */
  private boolean fireHierarchyUpdate()
    throws DataUtilException
  {
    if (initOperand(10) == false)
    {
      return false;
    }

    if (initOperand(11) == false)
    {
      return false;
    }

    return true;
  }

  /**
   * This method reloads the dimension, hierarchy, level and member combos
   * after the measure changes.
   * @return true if request was successful.
   * @exception DataUtilException if metadata exception in fire operand.
   */
  private boolean fireMeasureUpdate()
    throws DataUtilException
  {
    // Resetting the contents of the measure
    // involves firing the change for the operands below it.
    if (initOperand(3) == false)
    {
      return false;
    }
    
    if (initOperand(7) == false)
    {
      return false;
    }

    if (initOperand(10) == false)
    {
      return false;
    }

    // The member list result is returned, but the measure is written to the step either way.
    boolean bReturn = initOperand(11);

    // Update the measure, so its not null.
    updateOperand(2,false);
    
    return bReturn;
  }


  /**
   * This method returns the combo of a particular operand.
   * @param iOperand The operand type
   * @return Combo box of that operand.
   */
  private BuilderCombo getOperandCombo(int iOperand)
  {
    BuilderCombo cboReturn = null;

    // These are the operand numbers used throughout: 2 measure, 3 dimension, 5 dimension member, 7
    // hierarchy, 10 level, 11 relative-to member. Operands 8 and 9 (share member and member type)
    // have no combo and yield null here, as does any combo dropped by initStepView.
    switch(iOperand)
    {
      case 2:
      {
        cboReturn = m_cboMeasure;
        break;
      }
      case 3:
      {
        cboReturn = m_cboDimension;
        break;
      }
      case 5:
      {
        cboReturn = m_cboDimensionMember;
        break;
      }
      case 7:
      {
        cboReturn = m_cboHierarchy;
        break;
      }

      case 10:
      {
        cboReturn = m_cboMemberLevel;
        break;
      }
      case 11:
      {
        cboReturn = m_cboMemberDimMember;
        break;
      }
    }
    return cboReturn;
  }

  /**
   * This method gets a dimension member given its ID.
   * @param nOperand The operand to get the selected item from
   * @param measureValue  The id of the item to obtain
   * @param dimValue  The type of the id
   * @return the selected dimension member.
   */
  private  DimensionMember getOperandItem(int nOperand,
                                          String measureValue,
                                          String dimValue)
  {
    DimensionMember dimMember = null;
    String strDim = null;
    CalcBuilderContext context = null;
    CalcStep step = null;
    
    if ((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
      {
        return null;
      }
    // Get the step
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return null;
      }

    // The hierarchy, level and member lookups need the dimension, taken per layout as elsewhere.
    if (m_bIsMeasureDimension == true)
      {
        strDim = getSelectedItemID(3);
      }
    else
      {
        strDim = step.getDimension();
      }
    

    switch(nOperand)
    {
    // For every operand, measureValue carries the item ID and dimValue the label type of that ID.
    case 2:
    {
      dimMember = DataUtils.getMeasureLabel(context.getMetadataManager(),
                                            dimValue,
                                            context.getDisplayLabelType(),
                                            measureValue);
      break;
    }

    case 3:
    {
      dimMember = DataUtils.getDimensionLabel(context.getMetadataManager(),
                                              dimValue,
                                              context.getDisplayLabelType(),
                                              measureValue);
      break;
    }

    case 7:
    {
      dimMember = DataUtils.getHierarchyLabel(context.getMetadataManager(),
                                              dimValue,
                                              context.getDisplayLabelType(),
                                              strDim,
                                              measureValue);
      break;
    }

    case 10:
    {
      dimMember = DataUtils.getLevelLabel(context.getMetadataManager(),
                                          dimValue,
                                          context.getDisplayLabelType(),
                                          strDim,
                                          measureValue);
      break;
    }
    // Dimension member and relative-to member are both resolved through the query context with no
    // hierarchy. Operands 8 and 9 yield null.
    case 5:
    case 11:
    {
      dimMember = DataUtils.getDimensionMemberLabel(context.getQueryContext(),
                                                    dimValue,
                                                    context.getDisplayLabelType(),
                                                    strDim,
                                                    null,
                                                    measureValue);
      break;
    }
    }
    return dimMember;
  }

  /**
   * This method returns the operand type of a particular combo.
   * @param source The combo the source is being looked through
   * @return an operand type or -1 if not found.
   */
  private int getOperandType(Object source)
  {
    // This is the inverse of getOperandCombo. A combo dropped to null is never matched, since an
    // event source cannot be null.
    if (source == m_cboMeasure)
    {
      return 2;
    }
    else if (source == m_cboDimension)
    {
      return 3;
    }
    else if (source == m_cboDimensionMember)
    {
      return 5;
    }
    else if (source == m_cboHierarchy)
    {
      return 7;
    }
    else if (source == m_cboMemberLevel)
    {
      return 10;
    }
    else if (source == m_cboMemberDimMember)
    {
      return 11;
    }

    // Special case
    return -1;
  }

    /**
   * This method returns the value of an operand of the step.
   * @param step The binding for the step.
   * @param operand The operand indicating which field to get.
   * @return the operand value, or null if there is none.
   */
  private CalcValue getOperandValue(CalcStep step,
                                    int operand)
  {
    // This returns null for other step types and for operands with no field (10, 11).
    if ((step == null) || (!(step instanceof RelationshipShareStep)))
      {
        return null;
      }

    switch(operand)
    {
    case 2:
      return ((RelationshipShareStep)step).getShareMeasure();

    case 3:
      return ((RelationshipShareStep)step).getShareDimension();

    case 5:
      return ((RelationshipShareStep)step).getShareDimensionMember();

    case 7:
      return ((RelationshipShareStep)step).getShareHierarchy();

    case 8:
      return ((RelationshipShareStep)step).getShareMember();

    case 9:
      return ((RelationshipShareStep)step).getShareMemberType();
    }

    return null;
  }

  /**
   * This method returns the id stored in a calc value.
   * OlapQDR values hold the id as a dimmember pair.
   * @param value A calc calue for a field
   * @return the field in the format expected by the details panel.
   */
  private String getOperandValue(CalcValue value)
  {
    if (value == null)
    {
      return null;
    }

    String strDim = null;

    // For a QDR, the measure dimension wins; otherwise only a single-dimension QDR names a
    // dimension. A QDR with several dimensions and no measure dimension gives null.
    if (value.getType() == OlapQDR.class)
    {
      String strMeasDim = null;
      OlapQDR qdr = (OlapQDR) (value.getValue());
      strMeasDim = qdr.getMeasureDim();
      if ((strMeasDim != null) && (strMeasDim.equals("") == false))
      {
        strDim = strMeasDim;
      }
      else if (qdr.size()==1)
      {
        Enumeration eDims = qdr.getDimensions();
        strDim = (String)(eDims.nextElement());
      }
      if ((strDim == null) || (strDim.equals("") == true))
      {
        return null;
      }
      
      Object objDimMember = qdr.getDimMember(strDim); // get the first dimmember
      // get the label
      String strDimMember = objDimMember.toString();
      if ((strDimMember != null) && (strDimMember.length() != 0))
      {
        // Truncate any label information, if it exists
        int nIndex = strDimMember.indexOf(" | ");
        if (nIndex != -1)
        {
          strDimMember = strDimMember.substring(0,nIndex);
        }

        return new String(strDimMember);
      }
    }
    else if (value.getType() == String.class)
    {
      // Strings are returned as a new copy, and any other value type gives null.
      return new String((String)value.getValue());
    }
    return null;
  }

  /**
   * This method returns the selected dimension member for a given combo.
   * @param nOperand The operand to get the selected item from
   * @return the selected dimension member.
   */
  private DimensionMember getSelectedItem(int nOperand)
  {
    DimensionMember dimMember = null;

    BuilderCombo cboCombo = getOperandCombo(nOperand);
    if (cboCombo == null)
    {
      return null; 
    }

    // This is null when the operand has no combo or the combo has no selection.
    dimMember = (DimensionMember)cboCombo.getSelectedItem();
    return dimMember;
  }

  /**
   * This method returns the selected ID for a given combo.
   * @param nOperand The operand to get the selected item from.
   * @return the selected dimension member.
   */
  private String getSelectedItemID(int nOperand)
  {
    // Get the selected operand item, and its ID
    DimensionMember dimMember = getSelectedItem(nOperand);
    if (dimMember == null)
    {
      return null; 
    }

    return dimMember.getDimMemberID();
  }

  /**
   * This method fills the dimension combo with the dimensions of the
   * selected measure.
   * @return true if the dimension combo was set up.
   */
  private boolean initDimensionData()
  {
    MDDimension[] mdDimensions = null;
    Vector vecDimensionList = null;

    CalcBuilderContext context = null;
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return false;
    }
    if (CalcBuilderUtils.toCalcStep(getPanelContent()) == null)
      {
        return false;
      }

    // The dimension combo only exists for the measure dimension
    BuilderCombo cboDimension = getOperandCombo(3);
    if (cboDimension == null)
    {
      return false;
    }

    // Get the measure first
    String strMeasure = getSelectedItemID(2);

    if ((strMeasure == null) || (strMeasure.length() == 0))
    {
      return false;
    }

    // Get the metadatamanager.
    if (context.getMetadataManager() == null)
    {
      return false;
    }

    // populate the vector with dimensions
    vecDimensionList = new Vector();
    try
    {
      // The measure is looked up by unique ID, and its dimensions fill the combo.
      MDMeasure mdMeasure = context.getMetadataManager().getMeasure("Unique ID",
                                                                    strMeasure);
      if (mdMeasure == null)
      {
        return false;
      }
      mdDimensions = mdMeasure.getDimensions();
      if (mdDimensions == null)
      {
        return false;
      }
    }
    catch (MetadataManagerException except)
    {
      processException(new CalcBuilderException("BIB-15014",
                                                except));
    }

    String dnName = null;
    String dLabel = null;
    MDDimension mdDimension = null;
    for (int x = 0; x < mdDimensions.length; x++)
    {
      mdDimension = mdDimensions[x];
      if (mdDimension == null)
      {
        continue;
      }

      dnName = new String(DataUtils.getMdObjectDesc(mdDimension, "dimName"));
      dLabel = DataUtils.getMdObjectDesc(mdDimension, context.getDisplayLabelType());

      // Dimensions lacking a name or a label are left out.
      if ((dnName.length() != 0) && (dLabel != null) && (dLabel.length() != 0))
      {
        vecDimensionList.addElement(new DimensionMember(dnName, dLabel));
      }
    }

    // Insert items into the dropdowns
    if (vecDimensionList.size() == 0)
    {
      // No dimensions leaves the combo empty and disabled but still reports success, so
      // fireMeasureUpdate goes on with hierarchy, level and member.
      setInitializing(true);
      cboDimension.flushContents();
      cboDimension.setEnabled(false);
      setInitializing(false);
      return true;
    }

    setInitializing(true);
    cboDimension.setEnabled(true);
    // false means "more" only appears if canAddItemToCombo allows it. With a count of -1, every
    // dimension is listed anyway.
    initOperandData(vecDimensionList,
                    3,
                    false);
    setInitializing(false);
    updateRelativeToElements();

    return true;
  }

  /**
   * This method fills the dimension member combo.
   * @return true if dimension members were found.
   */
  private boolean initDimensionMemberData()
        throws DataUtilException
  {
    CalcBuilderContext context = null;
    Vector vecDimMemberList = null;

    boolean bReturn = false;
    CalcStep step = null;

    // Get the builder context
    if ((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
      {
        return false;
      }

    // Get the panel content
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return false;
      }

    // The dimension combo
    BuilderCombo cboDimensionMember = getOperandCombo(5);
    if (cboDimensionMember == null)
      {
        return false;
      }

    // The members come from the step's dimension.
    String strDimension = step.getDimension();

    // Get the dimension members, assuming that the dimension was set.
    bReturn = false;
    if ((strDimension != null) && (strDimension.length() > 0))
      {
        vecDimMemberList = new Vector();
        bReturn =
          DataUtils.getDimensionMembers(context.getQueryContext(),
                                        strDimension,
                                        null,
                                        null,
                                        context.getDisplayLabelType(),
                                        vecDimMemberList);
      }

    // Was it really true?
    if (bReturn == false)
      {
        // Failure or an empty list flushes and disables the combo and returns false, which fails
        // initStepViewData in the member layout.
        setInitializing(true);
        cboDimensionMember.flushContents();
        cboDimensionMember.setEnabled(false);
        setInitializing(false);

        return false;
      }

    if (vecDimMemberList.size() == 0)
      {
        setInitializing(true);
        cboDimensionMember.flushContents();
        cboDimensionMember.setEnabled(false);
        setInitializing(false);
        return false;
      }

    setInitializing(true);
    cboDimensionMember.setEnabled(true);

    bReturn = initOperandData(vecDimMemberList,
                              5,
                              false);
    setInitializing(false);
    updateRelativeToElements();

    return bReturn;
  }

  /**
   * This method enables and disables the member buttons based on a variety
   * of factors.
   * @param bHierarchyEnabled The Hint about hierarchy enabledness
   * @param bLevelsAvailable A hint if levels are available or not.
   * @return true if request was successful.
   */
  private boolean enableHierarchyMemberButtons(boolean bHierarchyEnabled,
                                               boolean bLevelsAvailable)
  {
    // Set up member total
    if (m_btnMemberTotal != null)
      {
        // Total and Level need a hierarchy with levels, while Parent needs only a hierarchy. The
        // Member button is never disabled here.
        m_btnMemberTotal.setEnabled(bHierarchyEnabled && bLevelsAvailable);
      }

    // Set up member parent
    if (m_btnMemberParent != null)
      {
        m_btnMemberParent.setEnabled(bHierarchyEnabled);
      }
    // Set up member level
    if (m_btnMemberLevel != null)
      {
        m_btnMemberLevel.setEnabled(bHierarchyEnabled && bLevelsAvailable);
      }

    // Enabled as the hierarchy is.
    if (m_cboMemberLevel != null)
      {
        // Here the level combo follows the hierarchy. updateRelativeToElements later narrows this
        // to when Level is selected and has items.
        m_cboMemberLevel.setEnabled(bHierarchyEnabled);
      }

    // Select buttons if available
    if (bHierarchyEnabled == false)
      {
        // The default choice is Member when there is no hierarchy, Parent when there are no
        // levels, and Total otherwise. This overrides any earlier choice, so a stored selection
        // must be restored by updateMemberOperand after the cascades have run.
        if (m_btnMemberDimMember != null)
          {
            m_btnMemberDimMember.setSelected(true);
          }
      }
    else if (bLevelsAvailable == false)
      {
        if (m_btnMemberParent != null)
          {
            m_btnMemberParent.setSelected(true);
          }
      }
    else
      {
        if (m_btnMemberTotal != null)
          {
            m_btnMemberTotal.setSelected(true);
          }
      }
    // The result reflects only the hierarchy state, and initOperand ignores it.
    return bHierarchyEnabled;
  }

    /**
   * This method sets up the binding for the hierarchy combo.
   * @return false if the context, combo or step is missing, otherwise true.
   */
  private boolean initHierarchyData()
  {
    Vector vecHierarchyList = null;
    boolean bReturn = false;
    CalcBuilderContext context = null;
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return false;
    }

    // Get the hierarchy combo
    BuilderCombo cboHierarchy = getOperandCombo(7);
    if (cboHierarchy == null)
    {
      return false;
    }

    String strDimension = null;

    if (m_bIsMeasureDimension == true)
      {
        strDimension = getSelectedItemID(3);
      }
    else
      {
        CalcStep step = null;
        if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
          {
            return false;
          }
        strDimension = step.getDimension();
      }

    // Get the hierarchy name from the property
    // Which will be followed by a search of the metadata manager
    if ((strDimension != null) && (strDimension.length() > 0))
    {
      try
      {
        // If hierarchy was set, get the hierarchy from the property
        vecHierarchyList = new Vector();
        String strHierarchyName = DataUtils.getHierarchy(context,
                                                         strDimension);
        // A hierarchy fixed in the context for this dimension becomes the only entry. Otherwise
        // every hierarchy of the dimension is listed.
        if (strHierarchyName != null)
        {
          DimensionMember dimHierarchy = DataUtils.
                                         getHierarchy(context.getMetadataManager(),
                                                      strHierarchyName,
                                                      context.getDisplayLabelType());
          if (dimHierarchy != null)
          {
            vecHierarchyList.addElement(dimHierarchy);
            bReturn = true;
          }
        }
        else
        {
          // If hierarchy wasn't set, get it from the metadata

          bReturn = DataUtils.getHierarchies(context.getMetadataManager(),
                                             strDimension,
                                             context.getDisplayLabelType(),
                                             vecHierarchyList);
        }
      }
      catch (MetadataManagerException except)
      {
        // A metadata error is treated like an empty list.
        bReturn = false;
      }
    }
    // Was it really true?
    if ((bReturn == false) || (vecHierarchyList == null) ||
        (vecHierarchyList.size() == 0))
    {
      // An empty list disables the combo but returns true, so the level and member reload still
      // runs.
      setInitializing(true);
      cboHierarchy.flushContents();
      cboHierarchy.setEnabled(false);
      setInitializing(false);
      return true;
    }

    setInitializing(true);
    cboHierarchy.setEnabled(true);
    bReturn = initOperandData(vecHierarchyList,
                              7,
                              false);
    setInitializing(false);
    updateRelativeToElements();

    return bReturn;
  }

  /**
   * This method is used to init the measure operand.
   * @return true upon success.
   */
  private boolean initMeasureData()
  {
    CalcBuilderContext context = null;
    Vector vecMeasures = null;
    boolean bReturn = false;

    // Get the calc builder context
    if ((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
      {
        return false;
      }

    // Get the measures and their labels
    vecMeasures = new Vector();
    Vector vecSelectedMeasures = DataUtils.getMeasures(context);
    if ((vecSelectedMeasures != null) && (vecSelectedMeasures.size() > 0))
    {
      bReturn = DataUtils.getMeasuresLabel(context.getMetadataManager(),
                                           "dimName",
                                           context.getDisplayLabelType(),
                                           vecSelectedMeasures,
                                           vecMeasures);
    }

    // Was it really true?
    if ((bReturn == false) || (vecMeasures == null) || (vecMeasures.size() == 0))
    {
      // No measures is reported as an error and fails initStepViewData, so initStepView clears the
      // view.
      processException(new CalcBuilderException("BIB-15023",
                                                null));
      return false;
    }

    setInitializing(true);
    // The measure combo always gets a "more" entry.
    bReturn = initOperandData(vecMeasures,
                              2,
                              true);

    setInitializing(false);
    updateRelativeToElements();

    return bReturn;
  }

  /**
   * This method sets up the binding for the dimension member combo.
   * @return false if the context, combo or step is missing, otherwise true.
   */
  private boolean initMemberDimMemberData()
        throws DataUtilException
  {
    CalcBuilderContext context = null;
    Vector vecMemberList = null;
    boolean bReturn = false;
    CalcStep step = null;

    // Get the builder context
    if ((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
      {
        return false;
      }


    // Get the dimension member combo
    BuilderCombo cboMemberDimMember = getOperandCombo(11);
    if (cboMemberDimMember == null)
    {
      return false;
    }

    // Grab the Dimension
    String strDimension = null;    

    // grab the selected dimension for this member combo.
    if (m_bIsMeasureDimension == true)
      {
        strDimension = getSelectedItemID(3);
      }
    else
      {
        // Get the panel content
        if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
          {
            return false;
          }
        strDimension = step.getDimension();
      }
    
    // grab the selected hier' for the member combo.
    String strCalcHierarchy = getSelectedItemID(7);

    // Get the dimension members, assuming that the dimension was set.
    Vector vecAdjustedLevels = null;

    bReturn = false;
    int iLevelCount = 0;
    if ((strDimension != null) && (strDimension.length() > 0))
    {
      vecMemberList = new Vector();
      // Members are restricted to the adjusted levels of the selected hierarchy, and the count of
      // those levels is compared below.
      vecAdjustedLevels = new Utils().getAdjustedLevels(context.getMetadataManager(),
                                                        strCalcHierarchy);
      if (vecAdjustedLevels != null)
      {
        iLevelCount = vecAdjustedLevels.size();
      }
      bReturn =
        DataUtils.getDimensionMembers(context.getQueryContext(),
                                      strDimension,
                                      strCalcHierarchy,
                                      vecAdjustedLevels,
                                      context.getDisplayLabelType(),
                                      vecMemberList);
    }

    // Was it really true?
    if ((bReturn == false) || (vecMemberList == null) || (vecMemberList.size() == 0))
    {
      // An empty result disables the combo but returns true, so the cascade does not stop.
      setInitializing(true);
      cboMemberDimMember.flushContents();
      cboMemberDimMember.setEnabled(false);
      setInitializing(false);
      return true;
    }

    setInitializing(true);
    cboMemberDimMember.setEnabled(true);

    // The level comparison decides "more". For example, 2 adjusted levels of a 4-level hierarchy
    // always adds it; using all 4 levels leaves the choice to canAddItemToCombo.
    int iAllLevelCount = new Utils().getLevelCount(context.getMetadataManager(),
                                                   strCalcHierarchy);
    // The more item is always added when not all levels were used.
    bReturn = initOperandData(vecMemberList,
                              11,
                              (iLevelCount < iAllLevelCount));
    setInitializing(false);
    updateRelativeToElements();
    return bReturn;
  }

  /**
   * This method sets up the binding for the level combo.
   * @param vecLevels receives the levels that were found
   * @return false if the context, combo or step is missing, otherwise true.
   */
  private boolean initMemberLevelData(Vector vecLevels)
  {
    CalcBuilderContext context = null;
    boolean bReturn = false;

    // Get the builder context
    if ((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
      {
        return false;
      }

    // Get the level combo
    BuilderCombo cboMemberLevel = getOperandCombo(10);
    if (cboMemberLevel == null)
      {
        return false;
      }

    // Grab the Dimension
    String strDimension = null;    

    // grab the selected dimension for this level combo.
    if (m_bIsMeasureDimension == true)
      {
        strDimension = getSelectedItemID(3);
      }
    else
      {
        // Get the panel content
        CalcStep step = null;
        if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
          {
            return false;
          }
        strDimension = step.getDimension();
      }

    // grab the selected hier' for the level combo.
    String strHierarchy = getSelectedItemID(7);

    // Get the levels, if the dimension and hierarchy are set.
    bReturn = false;
    // Levels need both a dimension and a selected hierarchy.
    if ((strDimension != null) && (strDimension.length() > 0) &&
        (strHierarchy != null) && (strHierarchy.length() > 0))
    {
      // The caller's vector is filled in place so initOperand can count the levels. A null
      // argument gets a local vector the caller never sees.
      if (vecLevels == null)
      {
        vecLevels = new Vector();
      }
      bReturn =
        DataUtils.getLevels(context.getMetadataManager(),
                            strDimension,
                            strHierarchy,
                            context.getDisplayLabelType(),
                            vecLevels);
    }

    // Was it really true?
    if ((bReturn == false) || (vecLevels == null) || (vecLevels.size() == 0))
    {
      setInitializing(true);
      if (cboMemberLevel != null)
      {
        cboMemberLevel.flushContents();
        cboMemberLevel.setEnabled(false);
        // The Level button is disabled together with the empty level combo.
        m_btnMemberLevel.setEnabled(false);
      }
      setInitializing(false);
      return true;
    }

    m_btnMemberLevel.setEnabled(true);
    setInitializing(true);
    if (cboMemberLevel != null)
    {
      cboMemberLevel.setEnabled(true);
    }
    bReturn = initOperandData(vecLevels,
                              10,
                              false);
    setInitializing(false);
    updateRelativeToElements();
    return bReturn;
  }


  /**
   * This method does the inital loading of the data.
   * @param nOperand The operand indicating which field to update.
   * @return boolean TRUE if successful
   */
  private boolean initOperand(int nOperand)
        throws DataUtilException
  {
    boolean bReturn = true;

      switch(nOperand)
      {
      case 2:
      {
        bReturn = initMeasureData();
        break;
      }
      case 3:
      {
        bReturn = initDimensionData();
        break;
      }

      case 5:
      {
        bReturn = initDimensionMemberData();
        break;
      }

      case 7:
      {
        bReturn = initHierarchyData();
        // Levels are assumed available here. The level reload in case 10 recounts them and sets
        // the buttons again.
        enableHierarchyMemberButtons((m_cboHierarchy != null)?(m_cboHierarchy.isEnabled()):(false),
                                     true);
        break;
      }

      case 10:
      {
        Vector vec = new Vector();
        bReturn = initMemberLevelData(vec);
        // The number of levels found decides whether Total and Level are enabled.
        enableHierarchyMemberButtons((m_cboHierarchy != null)?(m_cboHierarchy.isEnabled()):(false),
                                     (vec != null)?(vec.size() != 0):(false));
        break;
      }
      case 11:
      {
        bReturn = initMemberDimMemberData();
        break;
      }

      default:
      {
        break;
      }
      }

    return bReturn;
  }

  /**
   * This method is used to fill a combo with the given items.
   * The existing contents of the combo are flushed first.
   * @param vecListUserObjects The list of dimension members.
   * @param nOperand The relationship step operand.
   * @param bMemberCombo true to always add the more item.
   * @return boolean TRUE if the combo is initialized.
   */
  private boolean initOperandData(Vector vecListUserObjects,
                                  int nOperand,
                                  boolean bMemberCombo)
  {
    // An empty list leaves the combo untouched and returns false, so callers flush and disable
    // empty combos themselves.
    if ((vecListUserObjects == null) || (vecListUserObjects.size() == 0))
    {
      return false;
    }

    BuilderCombo cboBuilderCombo = getOperandCombo(nOperand);
    if (cboBuilderCombo == null)
    {
      return false;
    }

    // Insert items into the dropdowns
    cboBuilderCombo.flushContents();

    int iNonSticky = cboBuilderCombo.getNonStickyItemCount();
    
    // If this had a fixed size and we have filled it, discontinue filling
    if (iNonSticky != -1)
    {
      // The non-sticky count caps how many items are listed. With a count of 10 and 25 members,
      // only the first 10 are added; with -1 all 25 are added.
      iNonSticky = (iNonSticky > vecListUserObjects.size())?(vecListUserObjects.size()):(iNonSticky);
    }
    else
    {
      iNonSticky = vecListUserObjects.size();
    }

    for (int iIndex = 0; iIndex < iNonSticky; iIndex++)
    {
      // Type 2 marks list entries, and getListUserObjects(2) searches only these.
      cboBuilderCombo.addItem(vecListUserObjects.elementAt(iIndex),
                              2,
                              null);
    }

    // When bMemberCombo is set, the more item is always added.
    boolean bAddMore = false;
    if (bMemberCombo)
    {
      bAddMore = true;
    }
    else
    {
      // Otherwise canAddItemToCombo decides from the full list whether "more" is needed.
      bAddMore = cboBuilderCombo.canAddItemToCombo(vecListUserObjects,
                                                   "more");
    }

    // "more" is added as type 1, so it is left out of the type-2 searches.
    if (bAddMore == true)
    {
      // add the more list to the combo
      cboBuilderCombo.addItem("more",
                              1,
                              null);
    }

    cboBuilderCombo.initializeContents();
    return true; // Because it worked.
  }

  /**
   * This method sets the operands to the step. 
   * @param step The binding for the step.
   * @param nOperand The operand indicating which field to update.
   * @param value The actual value to ship to the step
   * @return true if the operand was set, otherwise false.
   */
  private boolean setOperandValue(CalcStep step,
                                  int nOperand,
                                  CalcValue value)
  {
    if ((step == null) || (!(step instanceof RelationshipShareStep)))
      {
        return false;
      }

    switch(nOperand)
    {
    case 2:
      ((RelationshipShareStep)step).setShareMeasure(value);
      return true;

    case 3:
      ((RelationshipShareStep)step).setShareDimension(value);
      return true;

    case 5:
      {
        ((RelationshipShareStep)step).setShareDimensionMember(value);
        // Also store the level of the selected member.
        String strLevel = null;
        if (value != null)
          {
            // The level is read from the relative-to member combo (operand 11), the same combo
            // updateMemberOperand takes the member for operand 5 from. A null value clears the
            // level.
            DimensionMember member = getSelectedItem(11);
            if (member != null)
              {
                strLevel = member.getLevelID();
              }
          }
        step.setOperandLevel(strLevel);
        return true;
      }

    case 7:
      {
        ((RelationshipShareStep)step).setShareHierarchy(value);
        return true;
      }

    case 8:
      ((RelationshipShareStep)step).setShareMember(value);
      return true;

    case 9:
      ((RelationshipShareStep)step).setShareMemberType(value);
      return true;
    }

    // Levels and relative-to members (10, 11) have no step field and return false.
    return false;
  }

  /**
   * This method is used to set the selected item for the indicate operand.
   * @param nOperand The operand indicating which field to update.
   * @param newSelection the id of the item to select.
   * @return false if the step or combo is missing, otherwise true.
   */
  private boolean setSelectedItem(int nOperand,
                                  String newSelection)
  {
    int index = -1;
    int newIndex = -1;

    CalcStep step = null;
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
    {
      return false;
    }
    if (!(step instanceof RelationshipShareStep))
      {
        return false;
      }

    // Get the operand from the list
    BuilderCombo cboCombo = getOperandCombo(nOperand);
    if (cboCombo == null)
    {
      return false;
    }

    if ((newSelection == null) || (newSelection.length() == 0))
    {
      // Select the default item, if the combo has items.
      newIndex = getDefaultSelectedIndex(nOperand);
      if (cboCombo.getItemCount() > 0)
      {
        cboCombo.setSelectedIndex(newIndex);
      }
    }
    else
    {
      // Find the Dimension member.
      index = Utils.getSelectedIndex(cboCombo.getListUserObjects(2),
                                     newSelection);

      // An ID not in the list is looked up by ID and placed in the non-sticky part. If no item is
      // found, processOperandException reports the ID.
      if (index < 0)
      {
        DimensionMember newItem = getOperandItem(nOperand,
                                                 newSelection,
                                                 "dimName");

        if (newItem != null)
        {
          cboCombo.replaceNonStickyItem(newItem, null);
        }
        else
        {
          processOperandException(newSelection);
        }
      }
      else
      {
        cboCombo.setSelectedIndex(index);
      }
    }

    // True is returned even when the ID could not be resolved.
    return true;
  }

  /**
   * This method is used to set the operands from the step to the
   * Calc Builder, or vice versa.
   * @param nOperand The operand indicating which field to update.
   * @param load true if the fields are to be loaded from the step.
   * @return false if there is no relationship share step, otherwise true.
   */
  protected boolean updateOperand(int nOperand,
                                  boolean load)
  {
    BuilderCombo cboCombo = null;

    CalcStep step = null;
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return false;
      }

    if (!(step instanceof RelationshipShareStep))
      {
        return false;
      }

    cboCombo = getOperandCombo(nOperand);
    if (load == true)
      {
        // With no combo for the operand, loading is skipped and the step is left unchanged.
        if (cboCombo == null)
          {
            return true;
          }


        // The stored item is selected under the initializing flag so processComboEvent ignores the
        // change.
        setInitializing(true);
        String newSelection = null;
        CalcValue value = getOperandValue(step, nOperand);

        if (value != null)
          {
            newSelection = getOperandValue(value);
          }
        setSelectedItem(nOperand, newSelection);
        setInitializing(false);
      }

    String strCalcDim = null;
    String strCalcHier = null;

    if (m_bIsMeasureDimension == true)
      {
        strCalcDim = getSelectedItemID(3);
      }
    else
      {
        strCalcDim = step.getDimension();
        strCalcHier = step.getHierarchy();
      }

    // The selected item maybe null, which is ok.
    DimensionMember selectItem = getSelectedItem(nOperand);
    // Set the id of that operand object to the step operand.
    CalcValue value = null;
    // With no selection the value is null and the step field is cleared. After a load, this writes
    // back whatever ended up selected.
    if (selectItem != null)
      {
        value = buildOperandValue(nOperand,
                                  selectItem.getDimMemberID(),
                                  strCalcDim,
                                  selectItem.getHierarchyID(),
                                  selectItem.getLevelID());
      }
    else
      {
        value = buildOperandValue(nOperand,
                                  null,
                                  strCalcDim,
                                  null,
                                  null);
      }

    setOperandValue(step,
                    nOperand,
                    value);

    // NOTE: this is the last call that this method makes.
    super.updateOperand(nOperand,load);

    return true;
  }

  /**
   * This method transfers the relative to selection between the step
   * and the radio buttons.
   * @param load true if the selection is to be loaded from the step.
   * @return true if the selection was transferred.
   */
  protected boolean updateMemberOperand(boolean load)
  {
    CalcStep step = null;
    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return false;
      }

    if (!(step instanceof RelationshipShareStep))
      {
        return false;
      }

    if (load == true)
      {
        // Has there been a pre-existing selection.
        CalcValue cvMemberType = getOperandValue(step,
                                                 9);
        String strMemberType = getOperandValue(cvMemberType);
        BuilderCombo cboLevelCombo = getOperandCombo(10);
        
        // Both relative-to combos must exist before a stored selection can be restored.
        if (cboLevelCombo == null)
          {
            return false;
          }

        BuilderCombo cboDimMemberCombo = getOperandCombo(11);

        if (cboDimMemberCombo == null)
          {
            return false;
          }

        // Reset if something was selected
        if (strMemberType != null)
          {
            // Stored type names are matched here without regard to case.
            if (strMemberType.equalsIgnoreCase("Total") == true)
              {
                m_btnMemberTotal.setSelected(true);
              }
            else if (strMemberType.equalsIgnoreCase("Parent") == true)
              {
                m_btnMemberParent.setSelected(true);
              }
            else if (strMemberType.equalsIgnoreCase("Level") == true)
              {
                // The level ID stored as the share member (operand 8) selects the level combo
                // item.
                if (m_btnMemberLevel != null)
                  {
                    m_btnMemberLevel.setSelected(true);
                    CalcValue cvLevel = getOperandValue(step,
                                                        8);
                    String strLevel = getOperandValue(cvLevel);
                    setSelectedItem(10,
                                    strLevel);
                  }
              }
            else if (strMemberType.equalsIgnoreCase("DimMember"))
              {
                CalcValue cvMember = getOperandValue(step,
                                                    5);
                String strMember = getOperandValue(cvMember);
                m_btnMemberDimMember.setSelected(true);
                setSelectedItem(11,
                                strMember);
              }
          }
        // Only the combo of the restored button ends up enabled.
        updateRelativeToElements();
        return true;
      }

    // Determine whats what
    String strCalcDim = null;
    String strCalcHier = null;

    if (m_bIsMeasureDimension == true)
      {
        strCalcDim = getSelectedItemID(3);
      }
    else
      {
        strCalcDim = step.getDimension();
        strCalcHier = step.getHierarchy();
      }

    // Without a dimension nothing is written and false is returned.
    if ((strCalcDim == null) || (strCalcDim.length() == 0))
      {
        return false;
      }

    // Determine which radio button is selected and set that value.
    CalcValue value = null;
    // With no button selected nothing is written and true is returned.
    if (m_btnMemberTotal.isSelected())
      {
        value = buildOperandValue(9,
                                  "Total",
                                  strCalcDim,
                                  null,
                                  null);

        // Total and Parent store the same member type value as the share member too.
        // validateContents requires a share member for every type except DimMember, so this keeps
        // those two types valid.
        setOperandValue(step,
                        8,
                        value);

        setOperandValue(step,
                        9,
                        value);
      }
    else if (m_btnMemberParent.isSelected())
      {
        value = buildOperandValue(9,
                                  "Parent",
                                  strCalcDim,
                                  null,
                                  null);

        setOperandValue(step,
                        8,
                        value);

        setOperandValue(step,
                        9,
                        value);
      }
    else if ((m_btnMemberLevel != null) && (m_btnMemberLevel.isSelected()))
      {
          value = buildOperandValue(9,
                                    "Level",
                                    strCalcDim,
                                    null,
                                    null);

          setOperandValue(step,
                          9,
                          value);


          // Level stores the type "Level" and the selected level ID as the share member. With no
          // level selected, the share member becomes null.
          value = buildOperandValue(8,
                                    getSelectedItemID(10),
                                    strCalcDim,
                                    null,
                                    null);


          setOperandValue(step,
                          8,
                          value);
      }
    else if (m_btnMemberDimMember.isSelected())
      {
        value = buildOperandValue(9,
                                  "DimMember",
                                  strCalcDim,
                                  null,
                                  null);

        setOperandValue(step,
                        9,
                        value);

        // The member for operand 5 comes from the relative-to member combo, not the dimension
        // member combo.
        DimensionMember dimMember = getSelectedItem(11);

        // setOperandValue() also sets the operand level from the selected member.
        value = buildOperandValue(5,
                                  (dimMember != null) ? dimMember.getDimMemberID() : null,
                                  strCalcDim,
                                  (dimMember != null) ? dimMember.getHierarchyID() : null,
                                  (dimMember != null) ? dimMember.getLevelID() : null);


        setOperandValue(step,
                        5,
                        value);
      }

    return true;
  }

  /////////////////////////////////////////////////////////////////////////////////
  // OTHER HELPER METHODS
  ///////////////////////////////////////////////////////////////////////////////// 
  /**
   * This command allows the user to select multiple measures and stores them
   * in the step.  If none were selected, the step's measures are cleared.
   */
  private void selectMultiMeasure()
  {
    CalcStep step = null;

    CalcBuilderContext context = null;
    if((context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext())) == null)
    {
      return;
    }

    if ((step = CalcBuilderUtils.toCalcStep(getPanelContent())) == null)
      {
        return;
      }

    MultiMeasureDialog dlgMeas = null;

    if (context.getContainer() instanceof Dialog)
      {
        dlgMeas = new MultiMeasureDialog((Dialog)context.getContainer());
      }
    else if (context.getContainer() instanceof Frame)
      {
        dlgMeas = new MultiMeasureDialog((Frame)context.getContainer());
      }
    else    // no dialog or frame owner
      {
        // With no Dialog or Frame container, the dialog is created without an owner.
        dlgMeas = new MultiMeasureDialog((Frame)null);
      }

    dlgMeas.setMetadataManager(context.getMetadataManager());
    dlgMeas.setDisplayLabelType(context.getDisplayLabelType());
    dlgMeas.setName("CalcBuilder_RelationshipShareStepView_MultiMeasDlg_Dialog");

    Vector vecMeasures = null;
    
    // Measures are taken only when the dialog reports success and was not cancelled. Otherwise the
    // step's measures are cleared below.
    if (dlgMeas.selectMultiMeasure(this,
                                   DataUtils.getMeasures(context)) &&
        (!dlgMeas.isCancelled()))
    {
      vecMeasures = dlgMeas.getSelectedMeasures();
    }

    // Insert them into the list if not null
    if ((vecMeasures == null) || (vecMeasures.size() == 0))
    {
      step.setMeasures(null);
      return;
    }

    // Insert the measures into the list object.
    String strMeasure = null;
    Vector vecMeasuresLeft = new Vector();

    for (int nIndex = 0; nIndex < vecMeasures.size(); nIndex++)
    {
      strMeasure = (String)vecMeasures.elementAt(nIndex);
      // Null entries are skipped, so a result holding only nulls stores an empty vector rather
      // than null.
      if (strMeasure != null)
      {
        vecMeasuresLeft.addElement(new String(strMeasure));
      }
    }

    step.setMeasures(vecMeasuresLeft);
    return;
  }
}

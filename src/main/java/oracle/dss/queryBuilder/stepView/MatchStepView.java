package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.HyperLinkField;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * Edit dialog for Match step.
*/

public class MatchStepView extends ConditionStepView
{
  // Field keys
  public static final String MATCH_TYPE = "CONTAINS";
  /**
   * Both keys are compared with equals in getFieldDesc, so the two values must stay distinct.
   */
  public static final String MATCH_TEXT = "ABC";

  // Max columns for text field.
  private static final int MAX_COLUMNS = 10;
  
  // Option controls on stepEditDlg
  private static String[] m_strLabelTypes;
  /**
   * Static, so every instance shows the strings loaded by the last updateResources call.
   */
  private static String m_strUse;
  private static String m_strMatchCase;

  private JLabel m_lblUse;
  private HyperLinkCombo m_hllLabelTypes;
  private JCheckBox m_chkMatchCase;

  // Match type editor. Also the hyperlink combo
  // that gets added to the test area of the step edit dlg.
  // Using an instance of HyperLinkCombo to act as a hyperlink type editor.
  private HyperLinkCombo m_matchTypeEditor;

  // Text field used as the editor of the match text hyperlink.
  private JTextField m_txtMatchText;

  // Match text editor. Also the hyperlink field that gets
  // added to the test area of the dialog.
  // Using an instance of HyperLinkField to act as a hyperlink text editor.
  private HyperLinkField m_matchTextEditor;

  /**
   * Shared by the match type editor and the label type combo.
   */
  private ComboListener m_comboListener;

  private static String[] m_MatchOpList;
  private static String m_strMatchText;

  // Cached resources to support NLS.
  private static Locale m_locale = null;
  protected static String m_titleOptions = null;
  private static String m_strMatchOrder = null;
   
  /*
  ** Base class method overlays.
  */

  public MatchStepView(QueryBuilder queryBuilder)
  {
    super(queryBuilder);

    // Check to see if the resources need to be updated.
    if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strMatchOrder))
    {
      // These resources are static and shared by every instance, so one refresh serves all views.
      // The locale is stored afterwards so the next view with the same locale skips the reload.
      updateResources();
      m_locale = m_queryBuilder.getLocale();
    }

    registerField (MATCH_TYPE);
    registerField (MATCH_TEXT);
  }

  public static void updateResources()
  {
    // Retrieve a localized description for the step
    m_strMatchOrder = QueryBuilder.getIntlString("orderMatch");

    // Retrieve localized string for match type.
    String strMatchOp0 = QueryBuilder.getIntlString("matchOp0");
    String strMatchOp1 = QueryBuilder.getIntlString("matchOp1");
    String strMatchOp2 = QueryBuilder.getIntlString("matchOp2");
    String strMatchOp3 = QueryBuilder.getIntlString("matchOp3");
    // Same rule for match types: index 0 to 3 here is the value passed to setMatchType and read
    // back from getMatchType.
    m_MatchOpList = new String[]{strMatchOp0,strMatchOp1,strMatchOp2,strMatchOp3};
    m_strMatchText = QueryBuilder.getIntlString("matchText");

    // Retrieve localized string for titleOptions frame border title.
    m_titleOptions = QueryBuilder.getIntlString("titleOptions");

    // Retrieve localized strings for label types.
    String strAny = QueryBuilder.getIntlString("strAny");
    String strValue = QueryBuilder.getIntlString("strValue");
    String strLong = QueryBuilder.getIntlString("strLongLabels");
    String strMedium = QueryBuilder.getIntlString("strMediumLabels");
    String strShort = QueryBuilder.getIntlString("strShortLabels");
    // The position of each string is the label type number: ComboListener stores the selected
    // index with setLabelType, and updateOptions reads getLabelType back as an index into this
    // array. Reordering changes which label type a step means.
    m_strLabelTypes = new String[]{strAny, strValue, strLong, strMedium, strShort};

    // Retrieve localized text for matchCase option.
    m_strUse = QueryBuilder.getIntlString("strUse");
    m_strMatchCase = QueryBuilder.getIntlString("strMatchCase");
  }

  protected boolean validate ()
  {
    // Base class validation first.
    boolean isValid = super.validate();

    // Starts empty so that when base validation fails, no extra message is shown here and the base
    // result stands.
    String valError = "";

    if (isValid)
    {
      // Make sure some text has been entered in the text field.
      valError = validateText();
    }

    if (valError.length() > 0)
    {
      BIJOptionPane.showMessageDialog (m_stepEditDlg,
                                          valError,
                                          m_queryBuilder.getTitle(),
                                          JOptionPane.WARNING_MESSAGE);
      // Focus goes back to the text editor so the empty text can be filled in at once.
      m_matchTextEditor.getEditor().requestFocus();
      isValid = false;
    }

    return isValid;
  }

  /*
  ** Special purpose methods
  */

  // Override base class method.
  // After adding controls, adds controls for specifying
  // which label type to use and whether to match case.
  protected void addConditionControlsToDlg()
  {
    super.addConditionControlsToDlg();

    // The options go after the base condition controls, below a separator.
    m_stepEditDlg.addOptionsSeparator();
    m_stepEditDlg.addControls (m_lblUse, m_hllLabelTypes, null);
    m_stepEditDlg.addControls (m_chkMatchCase, null, null);
  }

  // Initialize objects/properties associated with Options controls.
  private void createOptionsPnl()
  {
    // Create an option listener to pass to the components.
    OptionListener optionListener = new OptionListener();

    m_lblUse = new JLabel(StringUtils.stripMnemonic(m_strUse));
    m_lblUse.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_strUse));
    m_hllLabelTypes = new HyperLinkCombo (m_strLabelTypes);
    m_hllLabelTypes.setName("QueryBuilder_MatchStepView_LabelTypes_ComboBox");
    m_hllLabelTypes.setHyperLink(false);
    m_hllLabelTypes.addItemListener(m_comboListener);
    m_lblUse.setLabelFor(m_hllLabelTypes);

    // setup check box for matchCase option
    m_chkMatchCase = new JCheckBox(StringUtils.stripMnemonic(m_strMatchCase));
    m_chkMatchCase.setName("QueryBuilder_MatchStepView_MatchCase_CheckBox");
    m_chkMatchCase.setMnemonic(StringUtils.getMnemonicKeyCode(m_strMatchCase));
    m_chkMatchCase.setBorder(new EmptyBorder(0,0,0,0));
    m_chkMatchCase.addItemListener(optionListener);
  }

  // The match step has no separate options panel.
  public JPanel getOptionsPnl()
  {
    // The options controls are placed by addConditionControlsToDlg instead of a separate panel.
    return null;
  }

  // Override base class method.
  // Create the combos that the hyperLinks will invoke.
  protected void initConditionControls()
  {
    super.initConditionControls();

    // Create the combo box for the match type. This will be the hyperlink
    // control on the dialog's test area.
    m_matchTypeEditor = new HyperLinkCombo(m_MatchOpList);
    m_matchTypeEditor.setName("QueryBuilder_MatchStepView_MatchTypes_ComboBox");

    // Create the text field for the value. This will be the hyperlink control on
    // the dialog's test area.
    m_txtMatchText = new JTextField (m_strMatchText, MAX_COLUMNS);
    m_txtMatchText.setName("QueryBuilder_MatchStepView_MatchText_TextField");
    m_txtMatchText.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent ke) {
        // Enter is only checked while the field acts as a hyperlink editor.
        if (m_matchTextEditor.isHyperLink()) {
          int kc = ke.getKeyCode();
          if (kc == KeyEvent.VK_ENTER) {
            String valError = validateText();
            if (valError.length() > 0) {
              // With no Component container the warning has no owner window.
              Component parent = null;
              if (m_queryBuilder.getContainer() instanceof Component) {
                // Use the container as a owner for the error dialog.
                parent = (Component)m_queryBuilder.getContainer();
              }
              BIJOptionPane.showMessageDialog(parent,
                                           valError,
                                           m_queryBuilder.getTitle(),
                                           JOptionPane.WARNING_MESSAGE);
              // Consuming the Enter press keeps it from being processed further while the text is
              // empty.
              ke.consume();
            }
          }
        }
      }
    });

    // Create the hyperlink text field editor controller. This will be the hyperlink control on the
    // dialog's test area.
    m_matchTextEditor = new HyperLinkField(m_txtMatchText) {
      // The field's own check uses the same empty-text rule as validate and focusLost.
      protected boolean validateField() {
        String errStr = validateText();
        return (errStr.length() == 0);
      }
    };
    m_matchTextEditor.setName("QueryBuilder_MatchStepView_MatchTextEditor_TextField");

    // The field editor uses the query builder's locale, the same one the cached resources were
    // loaded for.
    m_matchTextEditor.setLocale(m_queryBuilder.getLocale());

    // Must be created before createOptionsPnl runs below, because that method adds this same
    // listener to the label type combo, and a null listener would be added there otherwise.
    m_comboListener = new ComboListener();

    // Register listener for editor controls
    m_matchTypeEditor.addItemListener(m_comboListener);
    m_matchTextEditor.addFieldFocusListener(new FieldListener());

    // register the controls
    registerControl (MATCH_TYPE, m_matchTypeEditor);
    registerControl (MATCH_TEXT, m_matchTextEditor);

    // Create the options controls.
    createOptionsPnl();
  }

  // Override base class
  // Setup values of fields based on values in step.
  protected void updateControls()
  {
    super.updateControls();

    // set descriptions based on the step
    MatchStep step = (MatchStep) m_step;
    String value = getFieldDesc(MATCH_TYPE, step);
    m_matchTypeEditor.setSelectedItemSilently(value);
    // Update the hyperlink.
    updateFieldDesc(MATCH_TYPE, value);

    value = getFieldDesc(MATCH_TEXT, step);
    // Text comes from the step's match text, so the field shows the stored value rather than the
    // default.
    m_matchTextEditor.setText(value);
    updateFieldDesc(MATCH_TEXT, value);

    // Update options UI.
    updateOptions();

    // Enable the "more" option only when there are levels.
    m_hierLevelComp.setMoreEnabled(hasLevels());
  }

  // Updates the options for label type and matchCase
  // with values in the step.
  private void updateOptions()
  {
    MatchStep step = (MatchStep) m_step;
    int labelType = step.getLabelType();
    boolean matchCase = step.getMatchCase();

    // Set the label type combo.
    if (labelType < m_strLabelTypes.length)
    {
      String typeDesc = m_strLabelTypes[labelType];
      m_hllLabelTypes.setSelectedItem(typeDesc);
    }

    m_chkMatchCase.setSelected(matchCase);

    // Updating enabled state
    m_hllLabelTypes.setEnabled(m_blnEnabled);
    m_chkMatchCase.setEnabled(m_blnEnabled);

  }

  // Supplies a localized description word for this type of step.
  protected String getConditionOrder()
  {
    return m_strMatchOrder;
  }

  // get an explicit field description
  protected String getFieldDesc (String field, Step step)
  {
    String desc = null;

    MatchStep matchStep = (MatchStep) step;

    if (field.equals(MATCH_TYPE))
    {
      // Match type.
      int op = matchStep.getMatchType();
      // A match type outside the list leaves the description null.
      if (op < m_MatchOpList.length)
      {
        desc = m_MatchOpList[op];
      }
    }
    else if (field.equals(MATCH_TEXT))
    {
      // Match text
      desc = matchStep.getMatchText();
    }
    else
    {
      // Any other field is processed by the base class.
      desc = super.getFieldDesc(field, step);
    }

    return desc;
  }

  /*
  ** Implementation
  */

  // Generate an intro description for the dialog.
  protected String getStepDescription()
  {
    return QueryBuilder.getIntlString("introMatchDlg");
  }


  // only accept comboboxes
  private class ComboListener implements ItemListener
  {
    ComboListener()
    {
    }

    // record the selection in the step and generate a new description
    public void itemStateChanged(ItemEvent comboEvent)
    {
      // only interested in selections
      if (comboEvent.getStateChange() == ItemEvent.SELECTED)
      {
        // get the selected index.
        HyperLinkCombo combo = (HyperLinkCombo) comboEvent.getSource();
        // The selected item is the localized string, used directly as the hyperlink text.
        String sComboEventSource = (String)comboEvent.getItem();
        int iIndex = combo.getSelectedIndex();

        // One listener serves both the match type combo and the label type combo, so the source
        // decides which step property changes.
        if (combo.equals(m_matchTypeEditor))
        {
          // A rejected index is reported through the error handler, but the hyperlink text is
          // still updated below to the chosen item.
          try
          {
            ((MatchStep) m_step).setMatchType (iIndex);
          }
          catch (InvalidStepArgException ex)
          {
            // Send the error to the error handler. The error handler will
            // handle popping up the message.
            m_queryBuilder.getErrorHandler().error(ex,
                                                   getClass().getName(),
                                                   "itemStateChanged");
          }
          // Update the hyperlink.
          updateFieldDesc(MATCH_TYPE, sComboEventSource);
          // Only generate the description if the link is acting as a hyperlink.
          if (combo.isHyperLink()) {
            // The description is regenerated only while the combo is acting as a hyperlink.
            generateDesc();
          }
        }
        else if (combo.equals(m_hllLabelTypes))
        {
          ((MatchStep) m_step).setLabelType (iIndex);
          // A label type change always regenerates the description.
          generateDesc();
        }
      }
    }
  }

  // using an inner class rather than simply implementing
  // FocusListener in order to avoid having to override all
  // the focus methods
  private class FieldListener extends FocusAdapter
  {
    FieldListener()
    {
    }

    // Make sure the text is valid then update the step and description.
    public void focusLost(FocusEvent fe)
    {
      // Invalid text leaves the step and description unchanged when focus leaves the field.
      String valError = validateText();
      if (valError.length() == 0)
      {
        JTextField jtf = (JTextField) fe.getSource();
        // The text is read from m_txtMatchText, which is the field wrapped by m_matchTextEditor.
        String fieldText = m_txtMatchText.getText();
        if (fieldText != null && fieldText.length() > 0)
        {
          // Update the Match Text field.
          ((MatchStep)m_step).setMatchText(fieldText);
          updateFieldDesc(MATCH_TEXT, fieldText);
          generateDesc();
        }
      }
    }
  }

  // OptionListener handles stateChange events from the options controls.
  private class OptionListener implements ItemListener
  {
    OptionListener()
    {
    }

    /**
     * Only the match case check box is handled; events from other sources change nothing.
     */
    public void itemStateChanged(ItemEvent ie)
    {
      // item that we need to retrieve selection state for.
      ItemSelectable is = ie.getItemSelectable();

      // retrieve step to store option change.
      MatchStep step = (MatchStep) m_step;

      // MatchCase option.
      if(is == m_chkMatchCase)
         step.setMatchCase(m_chkMatchCase.isSelected());
    }
  }

  private String validateText()
  {
    // Make sure some text has been entered. Returns the error
    // message, or an empty string if the text is valid.
    String valErr = "";
    
    Component textField = m_matchTextEditor.getEditor();
    
    // If the editor is not a JTextField, no check is made and the text counts as valid.
    if (textField instanceof JTextField)
    {
      // Check if any text was specified.
      String textData = ((JTextField) textField).getText();
      // Only an empty string fails; text of spaces alone passes.
      if (textData == null || textData.length() == 0)
        {
          valErr = QueryBuilder.getIntlString ("ENTER_TEXT");
        }
    }
    return valErr;
  }
  }

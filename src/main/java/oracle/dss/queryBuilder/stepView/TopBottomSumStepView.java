/*
 * Provides the editor controls for a top/bottom sum measure condition step: a combo choosing one
 * of two localized type labels, and a percentage field capped at 100. The static labels and field
 * order pattern are reloaded by the constructor only when the query builder's locale differs from
 * m_locale. The listeners write edits into the TopBottomSumStep held in m_step and refresh the
 * field descriptions and the generated description. updateControls copies the step back into the
 * controls. validateRank is the shared check used on Enter, on focus loss, by the field's own
 * validation and by validate.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JOptionPane;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.HyperLinkField;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * This class provides <i>user interface</i> for <i>condition</i> step
 */
public class TopBottomSumStepView extends MeasConditionStepView
{
  /**
   * Field keys used by registerField, registerControl and getFieldDesc. TYPE holds the same string
   * as in the top/bottom view.
   */
  static public final String TYPE = "TOP"; // Top/Bottom type field
  static public final String PERCENTAGE = "12"; // Percentage field

  private HyperLinkCombo m_typeEditor;
  private HyperLinkField m_perEditor;
  private NumberFormat m_numberFormat;

  /**
   * Locale the static resources were loaded for, shared by every instance of this view.
   */
  private static Locale m_locale;

  public TopBottomSumStepView(QueryBuilder qb)
  {
    super(qb);
    if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strTopBotSumOrder))
    {
      updateResources();
      m_locale = m_queryBuilder.getLocale();
    }
    registerField(TYPE);
    registerField(PERCENTAGE);
    // Formatter for the percentage. With grouping off and no fraction cap, 12.5 shows as 12.5 and
    // 1000 shows as 1000 in a US locale.
    m_numberFormat = NumberFormat.getInstance(m_queryBuilder.getLocale());
    // We do not want to display ',' used to split thousands.
    m_numberFormat.setGroupingUsed(false);
    // Allows to use more than 3 digits in position field
    m_numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
  }

  /**
   * Reloads the labels and the order pattern. Unlike the top/bottom view, the introduction text is
   * not cached here; getStepDescription fetches it on each call.
   */
  static public void updateResources()
  {
    m_strTopBotSumOrder = QueryBuilder.getIntlString("orderTopBotSum");
    m_typeItem0 = QueryBuilder.getIntlString("topBotSumType0");
    m_typeItem1 = QueryBuilder.getIntlString("topBotSumType1");
    m_typeItems = new String[]{ m_typeItem0, m_typeItem1 };
  }

  /**
   * Inherited checks run first. A failing percentage shows a warning over the step edit dialog,
   * returns focus to the percentage text field and yields false.
   */
  protected boolean validate()
  {
    // Let parent class validate first
    if (super.validate() == false)
      return false;

    String strErrMessage = validateRank();
    if (strErrMessage.length() > 0)
    {
      BIJOptionPane.showMessageDialog(m_stepEditDlg, strErrMessage, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
      m_perEditor.getEditor().requestFocus();
      return false;
    }

    return true;
  }

  /**
   * Initializes the part of step editor used for show step condition specificity.
   */
  protected void initConditionControls()
  {
    // Initialize super class controls.
    super.initConditionControls();

    // Initialize controls that descende from step.
    m_typeEditor = new HyperLinkCombo(m_typeItems);
    m_typeEditor.setName("QueryBuilder_TopBottomSumStepView_Types_ComboBox");
    m_typeEditor.addItemListener(new ComboListener());
    NumberTextField field = new NumberTextField(5);
    field.setLocale(m_queryBuilder.getLocale());
    // The percentage is always treated as fractional and unsigned, whatever the step's state.
    field.setDataType(Double.class);
    field.setSigned(false);
    // Enter pressed in hyperlink state validates the value. On error the warning is shown over the
    // query builder container if it is a Component, and the key event is consumed.
    field.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent ke)
      {
        // Update condition field only in hyperlink state
        if (m_perEditor.isHyperLink() && ke.getKeyCode() == KeyEvent.VK_ENTER)
        {
          String strErrMessage = validateRank();
          if (strErrMessage.length() > 0)
          {
            Component comp = null;
            if (m_queryBuilder.getContainer() instanceof Component)
              comp = (Component)m_queryBuilder.getContainer();
            
            BIJOptionPane.showMessageDialog(comp, strErrMessage, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
            ke.consume();
          }
        }
      }
    }
    );
    m_perEditor = new HyperLinkField(field)
    {
      // Accepts the value only when validateRank returns an empty message.
      protected boolean validateField()
      {
        return validateRank().length() == 0;
      }
    };
    m_perEditor.setName("QueryBuilder_TopBottomSumStepView_Percentage_TextField");
    m_perEditor.addFieldFocusListener(new FieldListener());
    m_perEditor.setLocale(m_queryBuilder.getLocale());

    // Register controls with the order manager.
    registerControl(TYPE, m_typeEditor);
    registerControl(PERCENTAGE, m_perEditor);

    // Hides all parts of the inherited hierarchy level component.
    m_hierLevelComp.setAllVisible(false);
  }

  /**
   * Update the step condition specific controls.
   */
  protected void updateControls()
  {
    // The cast happens before the superclass update, so a step of another type fails before any
    // control changes.
    TopBottomSumStep step = (TopBottomSumStep)m_step;
    // Allow super class update shared controls.
    super.updateControls();

    // Update local controls using current step.
    // Type
    String fieldDesc = getFieldDesc(TYPE, step);
    // Update editor
    m_typeEditor.setSelectedItemSilently(fieldDesc);
    // Update FieldDesc
    updateFieldDesc(TYPE, fieldDesc);

    // Percentage
    fieldDesc = getFieldDesc(PERCENTAGE, step);
    // Update editor
    m_perEditor.setText(fieldDesc);
    // Update FieldDesc
    updateFieldDesc(PERCENTAGE, fieldDesc);
  }

  protected String getConditionOrder()
  {
    return m_strTopBotSumOrder;
  }

  protected String getFieldDesc(String fieldName, Step step)
  {
    String content = null;
    TopBottomSumStep localStep = (TopBottomSumStep)step;

    if (fieldName.equals(TYPE))
    {
      // Get top/bottom sum type
      int index = localStep.getTopBottomType();
      // An out-of-range type index leaves content null.
      if (index < m_typeItems.length)
        content = m_typeItems[index];
    }
    else if (fieldName.equals(PERCENTAGE))
    {
      Number perc = localStep.getPercentage();
      // Example: a stored percentage of 25.0 formats as 25. Unlike the position in the top/bottom
      // view, no percent sign is appended.
      content = m_numberFormat.format(perc.doubleValue());
    }
    else
    {
      content = super.getFieldDesc(fieldName, step);
    }
    return content;
  }

  /**
   * @return "true" if measType is numeric, otherwise false.
   */
  protected boolean isSupportedMeasureType(String measType)
  {
    // Support only numeric for condition
    return QueryBuilderUtils.isNumeric(measType);
  }

  protected String getStepDescription()
  {
    // Looked up on each call rather than read from a static field.
    return QueryBuilder.getIntlString("introTopBottomSumDlg");
  }

  ////////////////////////////////////////////////////////////////////////////
  // All private listeners initialized here
  ////////////////////////////////////////////////////////////////////////////
  private class ComboListener implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      // Handles only SELECTED events. The index is stored as the sum type in m_step, and an
      // InvalidStepArgException goes to the error handler. Both the field description and the full
      // description are refreshed only when the combo is in hyperlink state.
      if (ie.getStateChange() == ItemEvent.SELECTED)
      {
        HyperLinkCombo comp = (HyperLinkCombo)ie.getSource();
        String content = (String)ie.getItem();
        int index = comp.getSelectedIndex();
        try
        {
          ((TopBottomSumStep)m_step).setTopBottomType(index);
        }
        catch (InvalidStepArgException dsex)
        {
          m_queryBuilder.getErrorHandler().error(
            dsex,
            this.getClass().getName(),
            "itemStateChanged");
        }
        // Update FieldDesc
        if (comp.isHyperLink())
        {
          updateFieldDesc(TYPE, content);
          generateDesc();
        }
      }
    }
  }

  private class FieldListener extends FocusAdapter
  {
    public void focusLost(FocusEvent fe)
    {
      // Do it only for valid range of rank value
      if (validateRank().length() == 0)
      {
        // After a passing check, the number is stored as a Double percentage and the field
        // description is set from the formatted number. The full description is rebuilt only when
        // the event came from the percentage text field.
        NumberTextField comp = (NumberTextField)fe.getSource();
        Number num = comp.getNumber();
        if (num != null)
        {
          ((TopBottomSumStep)m_step).setPercentage(new Double(num.doubleValue()));
        }

        // Update FieldDesc
        updateFieldDesc(PERCENTAGE, m_numberFormat.format(num.doubleValue()));
        // Update description
        if (comp.equals(m_perEditor.getEditor()))
          generateDesc();
      }
    }
  }
  // Validate that a percentage value is given and does not exceed 100
  private String validateRank()
  {
    // An empty result means valid. A missing value, or one whose truncated integer part exceeds
    // 100, produces a message with the percent hint. For example, 100.7 passes and 101 fails.
    String strErrMessage = "";

    Component comp = m_perEditor.getEditor();
    if (comp instanceof NumberTextField)
    {
      Number num = ((NumberTextField)comp).getNumber();
      String[] params = new String[1];
      if (num == null)
      {
        params[0] = QueryBuilder.getIntlString("RANK");
        strErrMessage = MessageFormat.format(QueryBuilder.getIntlString("NO_VALUE"), params);
        strErrMessage += ' ' + QueryBuilder.getIntlString("RANK_PERCENT_ENTER_VALUE");
      }
      else if (num.intValue() > 100)
      {
        params[0] = QueryBuilder.getIntlString("RANK");
        strErrMessage = MessageFormat.format(QueryBuilder.getIntlString("INVALID_VALUE"), params);
        strErrMessage += ' ' + QueryBuilder.getIntlString("RANK_PERCENT_ENTER_VALUE");
      }
    }

    return strErrMessage;
  }

  /** Localized labels of the top/bottom sum types. */
  private static String m_typeItem0;
  private static String m_typeItem1;
  /**
   * Labels in combo order. Indexes into this array match the values passed to setTopBottomType.
   */
  private static String[] m_typeItems;
  /**
   * Field order pattern returned by getConditionOrder.
   */
  private static String m_strTopBotSumOrder;
}

/*
 * Provides the editor controls for a top/bottom measure condition step: a combo choosing one of
 * three localized type labels, and a numeric position field that may be marked as a percentage.
 * Localized labels, the introduction text and the field order pattern live in static fields, which
 * the constructor reloads only when the query builder's locale differs from the one recorded in
 * m_locale. Edits flow from the listeners into the TopBottomStep held in m_step, then through
 * getFieldDesc and updateFieldDesc, and generateDesc rebuilds the text. updateControls runs the
 * other way, copying the step into the controls. validateRank is the one check used on Enter, on
 * focus loss, by the field's own validation and by validate.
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
import oracle.dss.selection.step.TopBottomStep;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * This class provides <i>user interface</i> for <i>condition</i> step
 */
public class TopBottomStepView extends MeasConditionStepView
{
  /**
   * Keys under which the type and position fields and their controls are registered; getFieldDesc
   * compares fieldName against them.
   */
  static public final String TYPE = "TOP"; // Top/Bottom type field
  static public final String POSITION = "10"; // Position field

  private HyperLinkCombo m_typeEditor;
  private HyperLinkField m_posEditor;

  private NumberFormat m_numberFormat;

  /**
   * Locale the static resources were last loaded for. Because it is static, every instance shares
   * it, and a new view reloads the strings only when its query builder's locale has changed.
   */
  private static Locale m_locale;

  /**
   * Constructor.
   * @param qb query builder
   */
  public TopBottomStepView(QueryBuilder qb)
  {
    super(qb);
    if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strTopBotOrder))
    {
      updateResources();
      m_locale = m_queryBuilder.getLocale();
    }
    registerField(TYPE);
    registerField(POSITION);
    // Locale-specific formatter for the position. With grouping off and no fraction limit, a
    // position of 1234.5 shows as 1234.5 in a US locale rather than 1,234.5, and 10.0 shows as 10.
    m_numberFormat = NumberFormat.getInstance(m_queryBuilder.getLocale());
    // We do not want to display ',' used to split thousands.
    m_numberFormat.setGroupingUsed(false);
    // Allows to use more than 3 digits in position field
    m_numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
  }

  /**
   * Reloads every static localized string for the current locale. m_typeItems is rebuilt here
   * because it holds the label strings themselves, not their keys.
   */
  static public void updateResources()
  {
    m_strTopBotOrder = QueryBuilder.getIntlString("orderTopBot");
    m_typeItem0 = QueryBuilder.getIntlString("topBotType0");
    m_typeItem1 = QueryBuilder.getIntlString("topBotType1");
    m_typeItem2 = QueryBuilder.getIntlString("topBotType2");
    m_typeItems = new String[]{ m_typeItem0, m_typeItem1, m_typeItem2 };
    m_strTopBotDesc = QueryBuilder.getIntlString("introTopBottomDlg");
  }

  /**
   * Runs the inherited checks first, then the rank check. On failure the warning is parented to
   * the step edit dialog, focus goes back to the position text field and false is returned.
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
      m_posEditor.getEditor().requestFocus();
      return false;
    }

    return true;
  }

  /**
   * Initializes the part of step editor used for show step condition specificity.
   */
  protected void initConditionControls()
  {
    // Initialise super class controls with necessary step condition UI components.
    super.initConditionControls();

    // Initialize controls that descende from step.
    ComboListener comboListener = new ComboListener();
    FieldListener fieldListener = new FieldListener();

    m_typeEditor = new HyperLinkCombo(m_typeItems);
    m_typeEditor.setName("QueryBuilder_TopBottomStepView_Types_ComboBox");
    m_typeEditor.addItemListener(comboListener);
    NumberTextField field = new NumberTextField(5);
    field.setLocale(m_queryBuilder.getLocale());
    field.setSigned(false);
    // Enter pressed while the position field is in hyperlink state validates the rank. On error a
    // warning is shown, parented to the query builder container when that is a Component and to no
    // owner otherwise, and the key event is consumed.
    field.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent ke)
      {
        // Update condition field only in hyperlink state
        if (m_posEditor.isHyperLink() && ke.getKeyCode() == KeyEvent.VK_ENTER)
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
    m_posEditor = new HyperLinkField(field)
    {
      // The field accepts its value only when validateRank reports no error, so the same rules
      // apply here as on Enter and in validate.
      protected boolean validateField()
      {
        return validateRank().length() == 0;
      }
    };
    m_posEditor.setName("QueryBuilder_TopBottomStepView_PositionEditor_TextField");
    m_posEditor.addFieldFocusListener(fieldListener);
    m_posEditor.setLocale(m_queryBuilder.getLocale());
    m_posEditor.setPercentVisible(true);
    // Register controls with the order manager.
    registerControl(TYPE, m_typeEditor);
    registerControl(POSITION, m_posEditor);
    // Hides all parts of the inherited hierarchy level component for this step type.
    m_hierLevelComp.setAllVisible(false);
  }

  protected String getConditionOrder()
  {
    return m_strTopBotOrder;
  }

  protected String getFieldDesc(String fieldName, Step step)
  {
    String content = null;

    TopBottomStep localStep = (TopBottomStep)step;
    if (fieldName.equals(TYPE))
    {
      int index = localStep.getTopBottomType();
      // A type index past the end of m_typeItems leaves content null instead of throwing.
      if (index < m_typeItems.length)
      {
        content = m_typeItems[index];
      }
    }
    else if (fieldName.equals(POSITION))
    {
      Number pos = localStep.getPosition();
      if (pos != null)
      {
        // Example: a position of 10 with the percent flag set formats as 10 followed by the
        // localized percent string. A null position yields null.
        content = m_numberFormat.format(pos.doubleValue());
        if (localStep.isPercent())
          content += m_strPercent;
      }
    }
    else
    {
      content = super.getFieldDesc(fieldName, step);
    }
    return content;
  }

  protected void updateControls()
  {
    // Refresh controls of the super class.
    super.updateControls();

    // Update all local controls using current step.
    TopBottomStep step = (TopBottomStep)m_step;
    // Update TOP
    String fieldDesc = getFieldDesc(TYPE, step);
    // Update editor
    m_typeEditor.setSelectedItemSilently(fieldDesc);
    // Update FieldDesc
    updateFieldDesc(TYPE, fieldDesc);

    // Update POSITION
    NumberTextField field = (NumberTextField)m_posEditor.getEditor();
    // Percent positions accept fractions through the Double data type; plain positions use
    // Integer.
    if (step.isPercent())
    {
      field.setDataType(Double.class);
    }
    else
    {
      field.setDataType(Integer.class);
    }
    Number pos = step.getPosition();
    // When the step has no position, the editor text is left as it was.
    if (pos != null)
      m_posEditor.setText(m_numberFormat.format(pos.doubleValue()));
    m_posEditor.setPercent(step.isPercent());
    // Update FieldDesc
    updateFieldDesc(POSITION, getFieldDesc(POSITION, step));
  }

  /**
   * @return "true" if measType is numeric, otherwise false.
   */
  protected boolean isSupportedMeasureType(String measType)
  {
    return QueryBuilderUtils.isNumeric(measType);
  }

  protected String getStepDescription()
  {
    return m_strTopBotDesc;
  }

  ////////////////////////////////////////////////////////////////////////////
  // All private listeners initialized here
  ////////////////////////////////////////////////////////////////////////////

  // Listener for update fields only at the "blur" event
  private class FieldListener extends FocusAdapter
  {
    // Update condition field only on "blur" event
    public void focusLost(FocusEvent fe)
    {
      // Do it only for valid range of rank value
      if (validateRank().length() == 0)
      {
        // Runs only when validateRank found no error. The position is written before the percent
        // flag, both taken from the position editor. The descriptions are regenerated only when
        // the event came from that editor's text field.
        NumberTextField comp = (NumberTextField)fe.getSource();
        Number num = comp.getNumber();
        if (num != null)
        {
          ((TopBottomStep)m_step).setPosition(num);
          ((TopBottomStep)m_step).setPercent(m_posEditor.isPercent());
          // Update description
          if (comp.equals(m_posEditor.getEditor()))
          {
            // Update FieldDesc
            updateFieldDesc(POSITION, getFieldDesc(POSITION, m_step));
            generateDesc();
          }
        }
      }
    }
  }
  // Listener for update fields immediately at the event
  private class ComboListener implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      // Only SELECTED is handled, because a combo change also fires DESELECTED for the old item.
      // The selected index is stored as the step's type, in the same order as m_typeItems. If the
      // step rejects it, the error handler is told, yet the field description is still updated.
      // The full description is rebuilt only in hyperlink state.
      if (ie.getStateChange() == ItemEvent.SELECTED)
      {
        HyperLinkCombo comp = (HyperLinkCombo)ie.getSource();
        String content = (String)ie.getItem();
        int index = comp.getSelectedIndex();
        try
        {
          ((TopBottomStep)m_step).setTopBottomType(index);
        }
        catch (InvalidStepArgException dsex)
        {
          m_queryBuilder.getErrorHandler().error(
            dsex,
            this.getClass().getName(),
            "itemStateChanged");
        }
        // Update FieldDesc
        updateFieldDesc(TYPE, content);
        if (comp.isHyperLink())
          generateDesc();
      }
    }
  }
  // Validate rank for 0..100 for %
  private String validateRank()
  {
    // An empty string means valid. Example: with percent on, 100.9 passes because intValue
    // truncates it to 100, while 101 fails. Without percent, any non-null number passes. An editor
    // that is not a NumberTextField is never checked.
    String strErrMessage = "";

    Component comp = m_posEditor.getEditor();
    if (comp instanceof NumberTextField)
    {
      Number num = ((NumberTextField)comp).getNumber();
      String[] params = new String[1];
      if (num == null)
      {
        params[0] = QueryBuilder.getIntlString("RANK");
        strErrMessage = MessageFormat.format(QueryBuilder.getIntlString("NO_VALUE"), params);
        // The follow-up hint depends on mode: the percent variant when the editor is in percent
        // mode, the generic one otherwise.
        if (m_posEditor.isPercent())
        {
          strErrMessage += ' ' + QueryBuilder.getIntlString("RANK_PERCENT_ENTER_VALUE");
        }
        else
        {
          strErrMessage += ' ' + QueryBuilder.getIntlString("ENTER_VALUE");
        }
      }
      else if (m_posEditor.isPercent() && num.intValue() > 100)
      {
        params[0] = QueryBuilder.getIntlString("RANK");
        strErrMessage = MessageFormat.format(QueryBuilder.getIntlString("INVALID_VALUE"), params);
        strErrMessage += ' ' + QueryBuilder.getIntlString("RANK_PERCENT_ENTER_VALUE");
      }
    }

    return strErrMessage;
  }

  /** Localized labels of the top/bottom types. */
  private static String m_typeItem0;
  private static String m_typeItem1;
  private static String m_typeItem2;
  /**
   * Labels in combo order. The index into this array is the same number passed to setTopBottomType
   * and read back by getFieldDesc.
   */
  private static String[] m_typeItems;
  /**
   * Step introduction text returned by getStepDescription.
   */
  private static String m_strTopBotDesc;

  /** Field order pattern of the condition. */
  private static String m_strTopBotOrder;
}

package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.text.NumberTextField;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.HyperLinkField;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.gui.BIJOptionPane;

public class MeasValRangeStepView extends MeasConditionStepView
{

  // Private instance variables
  private HyperLinkCombo m_opEditor;
  private HyperLinkField m_rangeStartEditor;
  private HyperLinkField m_rangeEndEditor;
  private NumberTextField m_numberStartEditor;
  private NumberTextField m_numberEndEditor;
  private JTextField m_textStartEditor;
  private JTextField m_textEndEditor;
  private DateEditor m_dateStartEditor;
  private DateEditor m_dateEndEditor;
  private DateFormat m_dateFormat;
  private NumberFormat m_numberFormat;

  // Some String literals of the components
  public static final String OPERATOR = "BETWEEN";
  /**
   * These strings are field identifiers for registerField, registerControl and updateFieldDesc.
   * Their numeric-looking text is not used as a value in this class.
   */
  public static final String START_VAL = "100.0";
  public static final String END_VAL = "200.0";

  private static Locale m_locale;
  private static String m_strMeasValRangeOrder;
  private static String[] m_opItems;

  // Some start and end sample value
  private static String m_sampleStartText;
  private static String m_sampleEndText;
  private Double m_sampleStartDouble;
  private Double m_sampleEndDouble;
  private static Date m_sampleStartDate;
  private static Date m_sampleEndDate;

  public MeasValRangeStepView(QueryBuilder qb)
  {
    super(qb);

    // Operator names, the order string and the text and date samples are static and shared by
    // every view. They are reloaded only when the cached locale or order string is out of date,
    // and the locale is recorded after the reload.
    if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strMeasValRangeOrder))
    {
        updateResources();
        m_locale = m_queryBuilder.getLocale();
    }

    // Register the window components
    registerField(OPERATOR);
    registerField(START_VAL);
    registerField(END_VAL);

    // Initialize the date components
    m_dateFormat = QueryBuilderUtils.getDateFormat(m_locale);
    m_dateStartEditor = new DateEditor();
    m_dateStartEditor.setName("QueryBuilder_MeasValRangeStepView_StartDate_DateEditor");
    m_dateStartEditor.setLocale(m_locale);
    // DateFormat.getCalendar returns the format's own Calendar object, so both editors share one
    // calendar with m_dateFormat.
    m_dateStartEditor.setCalendar(m_dateFormat.getCalendar());
    m_dateStartEditor.setDateFormat(QueryBuilderUtils.getDateFormat(m_locale));
    m_dateEndEditor = new DateEditor();
    m_dateEndEditor.setName("QueryBuilder_MeasValRangeStepView_EndDate_DateEditor");
    m_dateEndEditor.setLocale(m_locale);
    m_dateEndEditor.setCalendar(m_dateFormat.getCalendar());
    m_dateEndEditor.setDateFormat(m_dateStartEditor.getDateFormat());

    m_numberFormat = NumberFormat.getInstance(m_queryBuilder.getLocale());
    // Without this, 1234.5678 would be formatted as "1,234.568" in an English locale. With
    // grouping off and no fraction limit it stays "1234.5678", so the shown text keeps every
    // digit.
    m_numberFormat.setGroupingUsed(false); // We never want the number format to do digit separating.
    m_numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);

  }

  public static void updateResources()
  {
    m_strMeasValRangeOrder = QueryBuilder.getIntlString("orderMeasValRange");
    // order of operators is significant, so cannot have just 1 key
    String op[] = new String[2];
    op[0] = QueryBuilder.getIntlString("measValRangeOp0");
    op[1] = QueryBuilder.getIntlString("measValRangeOp1");
    m_opItems = op;

    m_sampleStartText = (String)getDefaultStartValue("String");
    m_sampleEndText = (String)getDefaultEndValue("String");

    m_sampleStartDate = (Date)getDefaultStartValue("Date");
    m_sampleEndDate   = (Date)getDefaultEndValue("Date");
  }

  // Validate the specified values of this step
  protected boolean validate()
  {
    // Validate the measure choice first
    if (!super.validate())
      return false;

    String strMessage = "";

    // Validate the start value
    strMessage = validateStartValue();
    if (strMessage.length() > 0)
    {
      BIJOptionPane.showMessageDialog(
        m_stepEditDlg, strMessage, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
      m_rangeStartEditor.getEditor().requestFocus();
      return false;
    }

    // Validate the end value
    strMessage = validateEndValue();
    if (strMessage.length() > 0)
    {
      BIJOptionPane.showMessageDialog(
        m_stepEditDlg, strMessage, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
      m_rangeEndEditor.getEditor().requestFocus();
      return false;
    }

    // Everything is fine
    return true;
  }

  // Initialize the Measure value condition component
  protected void initConditionControls()
  {
    // Initialize the measure selection component first
    super.initConditionControls();


    // Create all the listener instances needed by the components
    ComboListener opListener = new ComboListener();
    FieldListener fieldListener = new FieldListener();

    // Create all the controls
    m_opEditor = new HyperLinkCombo(m_opItems);
    m_opEditor.setName("QueryBuilder_MeasValRangeStepView_Operators_ComboBox");
    m_opEditor.addItemListener(opListener);

    // The field's own validation reuses the emptiness check, so an empty start is rejected just as
    // in validate().
    m_rangeStartEditor = new HyperLinkField()
    {
        protected boolean validateField()
        {
          // Check if the fields are valid
          return (validateStartValue().length() == 0);
        }
    };

    m_rangeStartEditor.addFieldFocusListener(fieldListener);
    m_rangeStartEditor.setLocale(m_queryBuilder.getLocale());

    m_rangeEndEditor = new HyperLinkField()
    {
      protected boolean validateField()
      {
        // Check if the fields are valid
        return (validateEndValue().length() == 0);
      }
    };

    m_rangeEndEditor.addFieldFocusListener(fieldListener);
    m_rangeEndEditor.setLocale(m_queryBuilder.getLocale());

    m_numberStartEditor = new NumberTextField(5);
    m_numberStartEditor.setLocale(m_queryBuilder.getLocale());
    m_numberStartEditor.addKeyListener(new StartKeyListener());

    m_numberStartEditor.setDataType(Double.class);

    m_numberEndEditor = new NumberTextField(5);
    m_numberEndEditor.setLocale(m_queryBuilder.getLocale());
    m_numberEndEditor.addKeyListener(new EndKeyListener());
    m_numberEndEditor.setDataType(Double.class);

    m_textStartEditor = new JTextField(10);
    m_textStartEditor.addKeyListener(new StartKeyListener());
    m_textEndEditor = new JTextField(10);
    m_textEndEditor.addKeyListener(new EndKeyListener());

    // This replaces the static sample dates loaded by updateResources with the current time.
    // Because they are static, every instance sees the change.
    m_sampleStartDate = new java.util.Date();
    m_sampleEndDate = new java.util.Date();

    // The numeric samples are per instance and are read when the controls are built.
    m_sampleStartDouble = (Double)getDefaultStartValue("Double");
    m_sampleEndDouble = (Double)getDefaultEndValue("Double");

    registerControl(OPERATOR, m_opEditor);
    registerControl(START_VAL, m_rangeStartEditor);
    registerControl(END_VAL, m_rangeEndEditor);

  }

  // Update the controls shared by all the condition step views
  protected void updateControls()
  {
    // Update the measure controls first
    super.updateControls();

    // Update the operator control next
    String strValue = getFieldDesc(OPERATOR, m_step);
    m_opEditor.setSelectedItemSilently(strValue);
    updateFieldDesc(OPERATOR, strValue);

    // Enable/disable the more button
    m_hierLevelComp.setMoreEnabled(hasLevels());
  }

  // Get the order (gender) of the string description
  protected String getConditionOrder()
  {
    return m_strMeasValRangeOrder;
  }

  // Get the description of the specified component
  protected String getFieldDesc(String strID, Step refStep)
  {
    String strValue = null;
    MeasValRangeStep mvaStep = (MeasValRangeStep)refStep;

    if (strID.equals(OPERATOR))
    {
      // Operator
      int op = mvaStep.getCmpOperator();
      // An operator code outside the item array leaves the description null.
      if (op < m_opItems.length)
        strValue = m_opItems[op];
    }
    else if (strID.equals(START_VAL))
    {
      // Start value
      Object value = mvaStep.getRangeStartValue();

      // Descriptions use the same date and number formats as the editors, so the hyperlink text
      // matches what the user typed.
      if (value instanceof Date)
      {
        strValue = m_dateFormat.format(value);
      }
      else if (value instanceof Number)
      {
         strValue = m_numberFormat.format(((Number)value).doubleValue());
      }
      else
      {
        strValue = value.toString();
      }
    }
    else if (strID.equals(END_VAL))
    {
      // End value
      Object value = mvaStep.getRangeEndValue();

      if (value instanceof Date)
      {
        strValue = m_dateFormat.format(value);
      }
      else if (value instanceof Number)
      {
         strValue = m_numberFormat.format(((Number)value).doubleValue());
      }
      else
      {
        strValue = value.toString();
      }
    }
    else
      strValue = super.getFieldDesc(strID, refStep);

    return strValue;
  }

  // Check if the specified measure type is supported by this step view
  protected boolean isSupportedMeasureType(String dataType)
  {
    // Boolean measures cannot form a range. Every other type is accepted here, including ones
    // measureTypeChanged does not handle.
    if (dataType.equals("Boolean"))
      return false;

    return true;
  }

  // When measure type changed, change of the measure type.
  // Reflect the change in the corresponding range start/end components
  protected void measureTypeChanged()
  {
    // For default step, pick suitable values.
    // Else pick up previously set values.

    MeasValRangeStep mvalStep = (MeasValRangeStep)m_step ;
    Object rangeStart = mvalStep.getRangeStartValue();
    Object rangeEnd = mvalStep.getRangeEndValue();


    // Based on the new measure type, apply the range component
    String dataType = (m_curMeasure == null) ? null : m_curMeasure.getDataType();
    // The String branch swaps in the plain text editors. Any stored bound that is not a String is
    // overwritten in the step with the text sample, so changing the measure type discards the
    // previous range.
    if ((dataType != null) && (dataType == "String"))
    {
      // String

      // Set the range components to the text editor
      m_rangeStartEditor.setEditor(m_textStartEditor);
      associateComponentForLabel(m_rangeStartEditor);
      m_rangeEndEditor.setEditor(m_textEndEditor);
      associateComponentForLabel(m_rangeEndEditor);


      // For default step pick selectable values.
      // For existing steps pick previously set values.

      if (!(rangeStart instanceof String))
      {
        rangeStart = m_sampleStartText;
        mvalStep.setRangeStartValue(m_sampleStartText);
      }

      if (!(rangeEnd instanceof String))
      {
        rangeEnd = m_sampleEndText;
        mvalStep.setRangeEndValue(m_sampleEndText);
      }

      // Update text fields
      m_rangeStartEditor.setText(rangeStart.toString());
      m_rangeEndEditor.setText(rangeEnd.toString());

      // update hyperlink desc to a value that has some look.
      updateFieldDesc(START_VAL ,rangeStart.toString());
      updateFieldDesc(END_VAL ,rangeEnd.toString());
    }
    else if ((dataType !=null) && (dataType == "Date"))
    {

      // Date
      // Set the range components to the date editor
      m_rangeStartEditor.setEditor(m_dateStartEditor);
      m_rangeEndEditor.setEditor(m_dateEndEditor);

      // For default step pick selectable values.
      // For existing steps pick previously set values.

      if (!(rangeStart instanceof Date))
      {
        rangeStart = m_sampleStartDate;
        mvalStep.setRangeStartValue(m_sampleStartDate);
      }

      if (!(rangeEnd instanceof Date))
      {
        rangeEnd = m_sampleEndDate;
        mvalStep.setRangeEndValue(m_sampleEndDate);
      }

      String strStart = m_dateFormat.format((Date)rangeStart);
      String strEnd = m_dateFormat.format((Date)rangeEnd);

      // Update date fields
      m_rangeStartEditor.setText(strStart);
      m_rangeEndEditor.setText(strEnd);

      // update hyperlink desc to a value that has some look.
      updateFieldDesc(START_VAL ,strStart);
      updateFieldDesc(END_VAL ,strEnd);

    }
    else if (dataType==null || QueryBuilderUtils.isNumeric(dataType))
    {
      // Numeric types
      // Set the range components to the number editor
      m_rangeStartEditor.setEditor(m_numberStartEditor);
      associateComponentForLabel(m_rangeStartEditor);
      m_rangeEndEditor.setEditor(m_numberEndEditor);
      associateComponentForLabel(m_rangeEndEditor);

      // For default step pick selectable values.
      // For existing steps pick previously set values.
     if (!(rangeStart instanceof Number))
      {
        rangeStart = m_sampleStartDouble;
        mvalStep.setRangeStartValue(m_sampleStartDouble);
      }

      if (!(rangeEnd instanceof Number))
      {
        rangeEnd = m_sampleEndDouble;
        mvalStep.setRangeEndValue(m_sampleEndDouble);
      }

      String strStart = m_numberFormat.format(((Number)rangeStart).doubleValue());
      String strEnd   = m_numberFormat.format(((Number)rangeEnd).doubleValue());

      // Update number fields
      m_rangeStartEditor.setText(strStart);
      m_rangeEndEditor.setText(strEnd);

      // update hyperlink desc to a value that has some look.
      updateFieldDesc(START_VAL ,strStart);
      updateFieldDesc(END_VAL ,strEnd);
    }
  }

  // Get String descripiton of this step
  protected String getStepDescription()
  {
    return QueryBuilder.getIntlString("introMeasValRangeDlg");
  }

  // Item listener for the operator comboboxes
  private class ComboListener implements ItemListener
  {
    // Item state changed....
    public void itemStateChanged(ItemEvent e)
    {
      // Only process newly selected item event
      if (e.getStateChange() != ItemEvent.SELECTED)
        return;

      HyperLinkCombo combo = (HyperLinkCombo)e.getSource();
      String op = (String)e.getItem();
      int iIndex = combo.getSelectedIndex();

      try
      {
        ((MeasValRangeStep)m_step).setCmpOperator(iIndex);
      }
      catch (InvalidStepArgException ise)
      {
        // Failed to set the value!
        m_queryBuilder.getErrorHandler().error(ise,
          getClass().getName(), "itemStateChanged");
      }

      updateFieldDesc(OPERATOR, op);

      // The full step description is regenerated only when the combo is in hyperlink mode.
      if (combo.isHyperLink())
        generateDesc();
    }
  };

  // Focus listener for the start / end value components
  private class FieldListener extends FocusAdapter
  {
    // Focus lost... validate the value and update the description accordingly
    public void focusLost(FocusEvent e)
    {
      // Check if both fields valid
      if ((validateStartValue().length() > 0) || (validateEndValue().length() > 0))
        return;

      Object fieldValue = null;
      Object src = e.getSource();
      fieldValue = getEditorValue(e.getSource());

      if (fieldValue != null)
      {
        // Get the editor
        if (src.equals(m_rangeStartEditor.getEditor()))
        {
          // Set the field value
          ((MeasValRangeStep)m_step).setRangeStartValue(fieldValue);

          if (fieldValue instanceof Date)
          {
            String value = m_dateFormat.format(fieldValue);
            updateFieldDesc(START_VAL, value);
          }
          else if (fieldValue instanceof Number)
          {
            String value = m_numberFormat.format(((Number)fieldValue).doubleValue());
            updateFieldDesc(START_VAL, value);
          }
          else
          {
            updateFieldDesc(START_VAL, fieldValue.toString());
          }

          generateDesc();
        }
        else if (src.equals(m_rangeEndEditor.getEditor()))
        {
          // Set the field value
          ((MeasValRangeStep)m_step).setRangeEndValue(fieldValue);

          if (fieldValue instanceof java.util.Date)
          {
            String value = m_dateFormat.format(fieldValue);
            updateFieldDesc(END_VAL, value);
          }
          else if (fieldValue instanceof Number)
          {
            String value = m_numberFormat.format(((Number)fieldValue).doubleValue());
            updateFieldDesc(END_VAL, value);
          }
          else
          {
            updateFieldDesc(END_VAL, fieldValue.toString());
          }

          generateDesc();
        }
      }
    }
  };

  // The listener processing the keystrokes in the hyper link
  // The receiver for the value changes
  private class StartKeyListener extends KeyAdapter
  {
    public void keyPressed(KeyEvent e)
    {
      // Enter is checked only in hyperlink mode. An invalid value consumes the key, so the entry
      // is not accepted. Valid input passes through untouched.
      if (m_rangeStartEditor.isHyperLink())
      {
        // Key-in only allowed for hyperlink
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
          String strMessage = validateStartValue();
          if (strMessage.length() > 0)
          {
            Component parent = null;
            // If the container is not a Component, the dialog gets a null parent.
            if (m_queryBuilder.getContainer() instanceof Component)
              parent = (Component)m_queryBuilder.getContainer();

            BIJOptionPane.showMessageDialog(
              parent, strMessage, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
            e.consume();
          }
        }
      }
    }
  }
  private class EndKeyListener extends KeyAdapter
  {
    public void keyPressed(KeyEvent e)
    {
      if (m_rangeEndEditor.isHyperLink())
      {
        // Key-in only allowed for hyperlink
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
          String strMessage = validateEndValue();
          if (strMessage.length() > 0)
          {
            Component parent = null;
            if (m_queryBuilder.getContainer() instanceof Component)
              parent = (Component)m_queryBuilder.getContainer();

            BIJOptionPane.showMessageDialog(
              parent, strMessage, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
            e.consume();
          }
        }
      }
    }
  }


  /**
   * An empty result means valid. Only a null value or an empty String fails. Any non-null Number
   * or Date passes, and start is never compared with end.
   */
  private String validateStartValue()
  {
    String strMessage = "";
    Object value = getEditorValue(m_rangeStartEditor.getEditor());
    if (value == null ||
        ((value instanceof String)&&
        ((String)value).equals("")))
    {
      String args[] = {QueryBuilder.getIntlString("VALUE_1")};
      strMessage = MessageFormat.format(QueryBuilder.getIntlString("NO_VALUE"), args);
      // The message is the formatted NO_VALUE text for VALUE_1, followed by a space and
      // ENTER_VALUE.
      strMessage += " " + QueryBuilder.getIntlString("ENTER_VALUE");
    }
    return strMessage;
  }

  private String validateEndValue()
  {
    String strMessage = "";

    Object value = getEditorValue(m_rangeEndEditor.getEditor());
    if (value == null ||
        ((value instanceof String)
        &&((String)value).equals("")))
    {
      // Same check as for the start value, but it names VALUE_2 in the message.
      String args[] = {QueryBuilder.getIntlString("VALUE_2")};
      strMessage = MessageFormat.format(QueryBuilder.getIntlString("NO_VALUE"), args);
      strMessage += " " + QueryBuilder.getIntlString("ENTER_VALUE");
    }
    return strMessage;
  }

}

package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.text.NumberTextField;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.OperatorDisplay;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.HyperLinkField;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * Allows users to edit MeasValStep objects.
 **/
public class MeasValStepView extends MeasConditionStepView {

  /**
   * Used as a field key for registerField, registerControl and getFieldDesc, so changing this text
   * changes the key everywhere.
   */
  public static final String OPERATOR = ">"; // NON-NLS
  /**
   * Used as a field key like OPERATOR, not as a number; getFieldDesc and updateFieldDesc look
   * fields up by this exact text.
   */
  public static final String VALUE = "10000.0"; // NON-NLS

  private HyperLinkCombo m_opEditor;
  private HyperLinkCombo m_boolEditor;
  private HyperLinkField m_valEditor;
  private NumberTextField m_numberEditor;
  private JTextField m_textEditor;
  private DateEditor m_dateEditor;
  private DateFormat m_dateFormat;
  private NumberFormat m_numberFormat;
  private JPanel m_valPnl;
  private KeyListener m_keyListener;

  /**
   * Indexes into m_boolEditItems, so index 0 means true; processItemStateChanged treats every
   * other index as false.
   */
  private final static int BOOL_TRUE= 0;
  private final static int BOOL_FALSE= 1;

  /**
   * This is static, so it is shared by every view. It holds the locale the static operator tables
   * were last loaded for.
   */
  private static Locale m_locale;

  // Lookup table the editors will use to list operators appropriate for a given data type.
  private static OperatorDisplay[] m_textOpItems;
  private static OperatorDisplay[] m_numberOpItems;
  private static OperatorDisplay[] m_boolOpItems;
  private static OperatorDisplay[] m_dateOpItems;
  private static String[] m_boolEditItems;

  private static String m_strMeasValOrder;
  private static String m_sampleText;
  private Double m_sampleDouble;
  private Date m_sampleDate;
  private Boolean m_sampleBoolean;

  private static String m_opSymbol0;
  private static String m_opSymbol1;
  private static String m_opSymbol2;
  private static String m_opSymbol3;
  private static String m_opSymbol4;
  private static String m_opSymbol5;
  private static String m_opSymbol6;
  private static String m_opSymbol7;
  private static String m_opSymbol8;

  private static String m_opSymbolAndDesc0;
  private static String m_opSymbolAndDesc1;
  private static String m_opSymbolAndDesc2;
  private static String m_opSymbolAndDesc3;
  private static String m_opSymbolAndDesc4;
  private static String m_opSymbolAndDesc5;
  private static String m_opSymbolAndDesc6;
  private static String m_opSymbolAndDesc7;
  private static String m_opSymbolAndDesc8;
  private static String m_opSymbolAndDesc9;
  private static String m_opSymbolAndDesc10;
  private static String m_opSymbolAndDesc11;

  /**
   * Create a <code>MeasValStepView</code> for the given <code>QueryBuilder</code>.
   *
   * @param qb The <code>QueryBuilder</code> to use.
   **/
  public MeasValStepView(QueryBuilder qb) {
    super(qb);

    // The static tables are reloaded only when areResourcesUpdated reports they don't match.
    // m_locale is set afterwards, so the next view for the same locale skips the reload.
    if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strMeasValOrder)) {
      updateResources();
    m_locale= m_queryBuilder.getLocale();
  }

  registerField(OPERATOR);
  registerField(VALUE);

  m_dateEditor= new DateEditor();
  m_dateEditor.setName("QueryBuilder_MeasValStepView_Date_DateEditor");
  m_dateEditor.setLocale(m_locale);
  m_dateFormat= QueryBuilderUtils.getDateFormat(m_locale);
  // Gives the editor the format's own calendar, so parsing and display follow the same calendar
  // rules.
  m_dateEditor.setCalendar(m_dateFormat.getCalendar());
  m_dateEditor.setDateFormat(m_dateFormat);
  m_numberFormat= NumberFormat.getInstance(m_queryBuilder.getLocale());
  // Grouping is off so 12345 shows as "12345" and not "12,345".
  m_numberFormat.setGroupingUsed(false);
  // NumberFormat keeps at most 3 fraction digits by default, so 1.23456 would show as "1.235".
  // This setting keeps every digit.
  m_numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
  }

  /**
   * Called whenever the <code>Locale</code> changes. Reloads the localized
   * operator symbols, descriptions and boolean items.
   **/
  public static void updateResources() {
    m_strMeasValOrder= QueryBuilder.getIntlString("orderMeasVal"); // NON-NLS

    m_opSymbol0= QueryBuilder.getIntlString("measValOpSymbol0");
    m_opSymbol1= QueryBuilder.getIntlString("measValOpSymbol1");
    m_opSymbol2= QueryBuilder.getIntlString("measValOpSymbol2");
    m_opSymbol3= QueryBuilder.getIntlString("measValOpSymbol3");
    m_opSymbol4= QueryBuilder.getIntlString("measValOpSymbol4");
    m_opSymbol5= QueryBuilder.getIntlString("measValOpSymbol5");
    // Symbols 6 to 8 are the text match operators and map to IDs 6 to 8 in getOpSymbol and
    // getOpIndex.
    m_opSymbol6= QueryBuilder.getIntlString("matchOp0");
    m_opSymbol7= QueryBuilder.getIntlString("matchOp1");
    m_opSymbol8= QueryBuilder.getIntlString("matchOp2");

    m_opSymbolAndDesc0= QueryBuilder.getIntlString("measValOpSymbolAndDesc0");
    m_opSymbolAndDesc1= QueryBuilder.getIntlString("measValOpSymbolAndDesc1");
    m_opSymbolAndDesc2= QueryBuilder.getIntlString("measValOpSymbolAndDesc2");
    m_opSymbolAndDesc3= QueryBuilder.getIntlString("measValOpSymbolAndDesc3");
    m_opSymbolAndDesc4= QueryBuilder.getIntlString("measValOpSymbolAndDesc4");
    m_opSymbolAndDesc5= QueryBuilder.getIntlString("measValOpSymbolAndDesc5");

    m_opSymbolAndDesc6= QueryBuilder.getIntlString("measValOpSymbolAndDesc6");
    m_opSymbolAndDesc7= QueryBuilder.getIntlString("measValOpSymbolAndDesc7");
    m_opSymbolAndDesc8= QueryBuilder.getIntlString("measValOpSymbolAndDesc8");
    m_opSymbolAndDesc9= QueryBuilder.getIntlString("measValOpSymbolAndDesc9");
    // These two strings are later used as symbols for IDs 4 and 5 on String measures, not only as
    // descriptions.
    m_opSymbolAndDesc10= QueryBuilder.getIntlString("matchOp3");
    m_opSymbolAndDesc11= QueryBuilder.getIntlString("matchOp4");

    OperatorDisplay op0= new OperatorDisplay(m_opSymbol0, m_opSymbolAndDesc0);
    OperatorDisplay op1= new OperatorDisplay(m_opSymbol1, m_opSymbolAndDesc1);
    OperatorDisplay op2= new OperatorDisplay(m_opSymbol2, m_opSymbolAndDesc2);
    OperatorDisplay op3= new OperatorDisplay(m_opSymbol3, m_opSymbolAndDesc3);
    OperatorDisplay op4= new OperatorDisplay(m_opSymbol4, m_opSymbolAndDesc4);
    OperatorDisplay op5= new OperatorDisplay(m_opSymbol5, m_opSymbolAndDesc5);
    // The symbol doubles as the description for the match operators.
    OperatorDisplay op6= new OperatorDisplay(m_opSymbol6, m_opSymbol6);
    OperatorDisplay op7= new OperatorDisplay(m_opSymbol7, m_opSymbol7);
    OperatorDisplay op8= new OperatorDisplay(m_opSymbol8, m_opSymbol8);

    // The date operators reuse symbols 0 to 3, so a lookup by symbol gives the same IDs with date
    // wording.
    OperatorDisplay op9= new OperatorDisplay(m_opSymbol0, m_opSymbolAndDesc6);
    OperatorDisplay op10= new OperatorDisplay(m_opSymbol1, m_opSymbolAndDesc7);
    OperatorDisplay op11= new OperatorDisplay(m_opSymbol2, m_opSymbolAndDesc8);
    OperatorDisplay op12= new OperatorDisplay(m_opSymbol3, m_opSymbolAndDesc9);

    // The symbol is the description text itself. getOpIndex maps these back to IDs 4 and 5.
    OperatorDisplay op13= new OperatorDisplay(m_opSymbolAndDesc10, m_opSymbolAndDesc10);
    OperatorDisplay op14= new OperatorDisplay(m_opSymbolAndDesc11, m_opSymbolAndDesc11);

    // Array order is the order shown in the combo. getOperatorDisplay takes the first display
    // whose symbol matches, so each symbol should appear once per array.
    m_textOpItems= new OperatorDisplay[] {op6, op7, op8, op13, op14, op0, op1, op2, op3};
    m_numberOpItems= new OperatorDisplay[] {op0, op1, op2, op3, op4, op5};
    m_boolOpItems= new OperatorDisplay[] {op4};
    m_dateOpItems= new OperatorDisplay[] {op9, op10, op11, op12, op4, op5};

    String b0= QueryBuilder.getIntlString("measValBoolItem0");
    String b1= QueryBuilder.getIntlString("measValBoolItem1");
    m_boolEditItems= new String[] {b0, b1};

    // Unlike the other sample values, the text sample is static and refreshed with the resources.
    m_sampleText= (String)getDefaultValue("String");
  }

  /**
   * Validates the step, including the value entered in the value editor.
   **/
  protected boolean validate() {

    boolean isValid= super.validate();
    if (!isValid) {
      return false;
    }

    // An empty message means the value is acceptable.
    String str= validateValue();
    if (str.length() > 0) {
      BIJOptionPane.showMessageDialog(m_stepEditDlg, str, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
      // Returns focus to the value editor so the user can correct the value before the dialog
      // closes.
      m_valEditor.getEditor().requestFocus();
      return false;
    }

    return true;
  }

  /**
   * Initializes the measure condition controls: the operator combo and the value editors.
   **/
  protected void initConditionControls() {

    super.initConditionControls();

    // Per-instance defaults. The date default is loaded lazily in measureTypeChanged.
    m_sampleDouble= (Double)getDefaultValue("Double");
    m_sampleBoolean= (Boolean)getDefaultValue("Boolean");

    // Operator combo listeners.
    ComboListener comboListener= new ComboListener();

    // Listens to changes made to all value editors.
    FieldListener fieldListener= new FieldListener();

    // Operator controls.
    m_opEditor= new HyperLinkCombo();
    m_opEditor.setName("QueryBuilder_MeasValStepView_Operators_ComboBox");
    m_opEditor.addItemListener(comboListener);

    m_valEditor= new HyperLinkField() {
      // The field is valid exactly when validateValue returns no message.
      protected boolean validateField() {
        return validateValue().length() == 0;
      }
    };
    m_valEditor.setName("QueryBuilder_MeasValStepView_Values_TextField");

      m_valEditor.addFieldFocusListener(fieldListener);
    m_valEditor.setLocale(m_queryBuilder.getLocale());

    m_numberEditor= new NumberTextField(5);
    m_numberEditor.setName("QueryBuilder_MeasValStepView_Number_NumberEditor");
    m_numberEditor.setLocale(m_queryBuilder.getLocale());
    m_numberEditor.setDataType(Double.class);

    m_textEditor= new JTextField(10);
    m_textEditor.setName("QueryBuilder_MeasValStepView_Text_TextField");

    m_boolEditor= new HyperLinkCombo(m_boolEditItems);
    // Shares the operator listener; processItemStateChanged tells the two combos apart by source.
    m_boolEditor.addItemListener(comboListener);

    m_valPnl= new JPanel();
    m_valPnl.setLayout(new BoxLayout(m_valPnl, BoxLayout.X_AXIS));

    // Register control with actions.
    registerControl(OPERATOR, m_opEditor);
    registerControl(VALUE, m_valPnl);
  }

  /**
   * Updates the controls based on current selections.
   **/
  protected void updateControls() {
    super.updateControls();

    m_hierLevelComp.setMoreEnabled(hasLevels());
  }

  /**
   * Returns the order of the condition fields.
   **/
  protected String getConditionOrder() {
    return m_strMeasValOrder;
  }

  /**
   * Returns the <code>OperatorDisplay</code> array that corresponds to the measure's data type.
   *
   * @param mvs A <code>MeasValStep</code>.
   * @return A <code>OperatorDisplay</code> array.
   **/
  private OperatorDisplay[] getOperatorDisplays(MeasValStep mvs) {
    String dataType= getDataType(mvs);

    // Returns null when the measure is not found or its type is none of these.
    if ("Boolean".equals(dataType)) {
      return m_boolOpItems;
    } else if ("String".equals(dataType)) {
      return m_textOpItems;
    } else if ("Date".equals(dataType)) {
      return m_dateOpItems;
    } else if (QueryBuilderUtils.isNumeric(dataType)) {
      return m_numberOpItems;
    } else {
      return null;
    }
  }

  /**
   * Returns the measure data type.
   *
   * @param mvs A MeasValStep.
   * @return The data type of the measure in the given step or null if the measure could not be found.
   **/
  private String getDataType(MeasValStep mvs) {
    if (mvs != null) {
      try {
        MDMeasure mdmeas= m_metadataManager.getMeasureByUniqueID(mvs.getMeasure());
        if (mdmeas == null) {
          return null;
        }
        return mdmeas.getDataType();
      } catch (MetadataManagerException ex) {
        m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "getDataType"); // NON-NLS
        return null;
      }
    }
    return null;
  }

  /**
   * Returns the <code>OperatorDisplay</code> used by the given <code>MeasValStep</code>
   * for the given data type.
   *
   * @param op An operator ID.
   * @param mvs A MeasValStep.
   * @return An OperatorDisplay.
   **/
  private OperatorDisplay getOperatorDisplay(int op, MeasValStep mvs) {

    // The symbol depends on the data type because IDs 4 and 5 map to match text for String
    // measures.
    String opSym= getOpSymbol(op, getDataType(mvs));

    if (opSym != null) {
      OperatorDisplay[] opDisps= getOperatorDisplays(mvs);
      if (opDisps == null) {
        // An unresolved measure uses the numeric operators, like a measure with no data type.
        opDisps= m_numberOpItems;
      }

      for (int i= 0; i < opDisps.length; i++) {
        OperatorDisplay opDisp= opDisps[i];
        if (opDisp == null) {
          continue;
        }
        if (opSym.equals(opDisp.getSymbol())) {
          return opDisp;
        }
      }
    }
    return null;
  }

  /**
   * Returns the description for a given field and step.
   **/
  protected String getFieldDesc(String field, Step s) {
    String tmp= null;

    MeasValStep step= (MeasValStep)s;
    if (field.equals(OPERATOR)) {
      tmp= getOpSymbol(step.getCmpOperator(), getDataType(step));
    } else if (field.equals(VALUE)) {
      Object o= step.getCmpValue();
      if (o instanceof Date) {
        tmp= m_dateFormat.format(o);
      } else if (o instanceof Number) {
        Number n= (Number)o;
      // Formatting goes through a double so every Number type shares the plain format, for example
      // 5 shows as "5".
      tmp= m_numberFormat.format(n.doubleValue());
      } else {
        tmp= o.toString();
      }
    } else {
      tmp= super.getFieldDesc(field, s);
    }

    return tmp;
  }

  /**
   * Accepts measures of every data type.
   **/
  protected boolean isSupportedMeasureType(String measureType) {
    return true;
  }

  /**
   * Sets the default operator for the given editor.
   *
   * @param editor The HyperLinkCombo for the operator.
   * @param op An operator ID.
   * @param mvs A MeasValStep.
   **/
  private void setOpEditorDefault(HyperLinkCombo editor, int op, MeasValStep mvs) {
    if (editor != null) {
      editor.setSelectedItem(getOperatorDisplay(op, mvs));
      // Called directly so the step and field description are updated even if setting the same
      // item fires no selection event.
      processItemStateChanged(editor, getOperatorDisplay(op, mvs));
    }
  }

  /**
   * Called when the current measure is changed. Updates the operator and value controls to accept values based on the
   * new measure's type. Also makes sure the value view is either a hyperlink or a control.
   **/
  protected void measureTypeChanged() {

    if (m_step == null) {
      return;
    }

    MeasValStep mvs= (MeasValStep)m_step;

    int curOp= mvs.getCmpOperator();
    Object curValue= mvs.getCmpValue();
    // A null data type, meaning no current measure, falls through to the numeric branch below.
    String dataType= (m_curMeasure == null ? null : m_curMeasure.getDataType());
    // The operator is adjusted to one allowed for the new type, so it may differ from curOp.
    int op= QueryBuilderUtils.validateOperator(curOp, dataType, false);

    if ("Boolean".equals(dataType)) {
      // Set the operator items.
      m_opEditor.setItems(m_boolOpItems);
      setOpEditorDefault(m_opEditor, op, mvs);

      // Set the editor to a combo and select the value in the editor.
      m_valEditor.setEditor(m_boolEditor);

      // A value of the wrong type is replaced with the sample and written back, so the step and
      // the editor agree.
      if (!(curValue instanceof Boolean)) {
      curValue= m_sampleBoolean;
      mvs.setCmpValue(m_sampleBoolean);
      }
      m_boolEditor.setSelectedItem(m_boolEditItems[((Boolean)curValue).booleanValue() ? BOOL_TRUE : BOOL_FALSE]);

      // Set the panel to host the boolean combo.
      m_valPnl.removeAll();
      // The value control follows the operator combo's hyperlink mode.
      m_boolEditor.setHyperLink(m_opEditor.isHyperLink());
      m_valPnl.add(m_boolEditor);
      m_valPnl.revalidate();
    } else {
      if ("String".equals(dataType)) {
        // Set the operator items.
        m_opEditor.setItems(m_textOpItems);
      setOpEditorDefault(m_opEditor, op, mvs);

        m_textEditor.removeKeyListener(getKeyListener());
        m_textEditor.addKeyListener(getKeyListener());
        m_valEditor.setEditor(m_textEditor);

      if (!(curValue instanceof String)) {
      // The sample is also stored in the step, so the step never keeps a value of the old type.
      curValue= m_sampleText;
      mvs.setCmpValue(curValue);
      }
        String text= curValue.toString();
      m_valEditor.setText(text);
      } else if ("Date".equals(dataType)) {
        // Set the operator items.
        m_opEditor.setItems(m_dateOpItems);
      setOpEditorDefault(m_opEditor, op, mvs);

        m_dateEditor.removeKeyListener(getKeyListener());
        m_dateEditor.addKeyListener(getKeyListener());
        m_valEditor.setEditor(m_dateEditor);

      if (!(curValue instanceof Date)) {
      // The date default is fetched once per view and reused afterwards.
      if (m_sampleDate == null) {
          m_sampleDate= (Date)getDefaultValue("Date");
      }
      curValue= m_sampleDate;
      mvs.setCmpValue(m_sampleDate);
      }
        String text= m_dateFormat.format(curValue);
      m_valEditor.setText(text);
    } else if (dataType == null || QueryBuilderUtils.isNumeric(dataType)) {
        // Set the operator items.
        m_opEditor.setItems(m_numberOpItems);
        setOpEditorDefault(m_opEditor, op, mvs);

        m_numberEditor.removeKeyListener(getKeyListener());
        m_numberEditor.addKeyListener(getKeyListener());
        m_valEditor.setEditor(m_numberEditor);

        if (!(curValue instanceof Number)) {
      curValue= m_sampleDouble;
      mvs.setCmpValue(curValue);
      }
        String text= m_numberFormat.format(((Number)curValue).doubleValue());
      m_valEditor.setText(text);
    }

    // Set the panel to host the data editor.
    m_valPnl.removeAll();

    m_valEditor.setHyperLink(m_opEditor.isHyperLink());
    m_valPnl.add(m_valEditor);

    m_valPnl.revalidate();
  }

  updateFieldDesc(VALUE, getFieldDesc(VALUE, m_step));
  updateFieldDesc(OPERATOR, getFieldDesc(OPERATOR, m_step));
  }

  /**
   * Gets the step description.
   *
   * @return The step description.
   **/
  protected String getStepDescription() {
    return QueryBuilder.getIntlString("introMeasValDlg");
  }

  /**
   * Returns the single key listener shared by the value editors.
   **/
  private KeyListener getKeyListener() {
    if (m_keyListener == null) {
      m_keyListener= new KeyListener();
    }
    return m_keyListener;
  }

  /**
   * Gets the operator symbol from a given operator ID and data type.
   *
   * @param op An operator ID.
   * @param dataType A measure data type.
   * @return The symbol for the operator.
   **/
  private String getOpSymbol(int op, String dataType) {

    // IDs 4 and 5 give match text for String measures and comparison symbols otherwise.
    if (op == 0) {
      return m_opSymbol0;
    } else if (op == 1) {
      return m_opSymbol1;
    } else if (op == 2) {
      return m_opSymbol2;
    } else if (op == 3) {
      return m_opSymbol3;
    } else if (op == 4) {
      if ("String".equals(dataType)) {
        return m_opSymbolAndDesc10;
      }
      return m_opSymbol4;
    } else if (op == 5) {
      if ("String".equals(dataType)) {
        return m_opSymbolAndDesc11;
      }
      return m_opSymbol5;
    } else if (op == 6) {
      return m_opSymbol6;
    } else if (op == 7) {
      return m_opSymbol7;
    } else if (op == 8) {
      return m_opSymbol8;
    }
    return null;
  }

  /**
   * Gets the operator ID from a given operator symbol.
   *
   * @param sym An operator symbol.
   * @return The ID for the operator, or -1 if the symbol is unknown.
   **/

  private int getOpIndex(String sym) {
    if (sym != null) {
      if (sym.equals(m_opSymbol0)) {
        return 0;
      } else if (sym.equals(m_opSymbol1)) {
        return 1;
      } else if (sym.equals(m_opSymbol2)) {
        return 2;
      } else if (sym.equals(m_opSymbol3)) {
        return 3;
      } else if (sym.equals(m_opSymbol4) || sym.equals(m_opSymbolAndDesc10)) {
        return 4;
      } else if (sym.equals(m_opSymbol5) || sym.equals(m_opSymbolAndDesc11)) {
        return 5;
      } else if (sym.equals(m_opSymbol6)) {
        return 6;
      } else if (sym.equals(m_opSymbol7)) {
        return 7;
      } else if (sym.equals(m_opSymbol8)) {
        return 8;
      }
    }
    return -1;
  }

  /**
  * Responds to changes in the hyperlinks created for both the operator and the value.
  *
  * @param editor The editor that fired the event.
  * @param obj The item that the editor was set to.
  **/
  private void processItemStateChanged(HyperLinkCombo editor, Object obj) {

    Object forStr;
    if (obj instanceof String) {
      forStr = (String)obj;
    } else{
      OperatorDisplay od= null;
      try{
        od = (OperatorDisplay)obj;
      }catch(ClassCastException ioe){
      System.err.println("Operator had a selection that is neither a string nor an OperatorDisplay."); // NON-NLS
    }

      forStr = od.getSymbol();
    }

    if (editor.equals(m_opEditor)) {
      // The step stores the operator ID, not the displayed symbol.
      int op= getOpIndex((String)forStr);
      try {
        ((MeasValStep)m_step).setCmpOperator(op);
      } catch (InvalidStepArgException ex) {
        m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "itemStateChanged"); // NON-NLS
      }
      updateFieldDesc(OPERATOR, (String)forStr);
      // The description is regenerated right away only in hyperlink mode.
      if (editor.isHyperLink()) {
        generateDesc();
      }
    } else if (editor.equals(m_boolEditor)) {

      int index = editor.getSelectedIndex();
      // Any index other than BOOL_TRUE stores false.
      Boolean bl = new Boolean(index == BOOL_TRUE);
    ((MeasValStep)m_step).setCmpValue(bl);
      updateFieldDesc(VALUE, bl.toString());
      if (editor.isHyperLink()) {
        generateDesc();
      }
    }
  }

  /**
   * Combo listener for changes made to editors.
   **/
  private class ComboListener implements ItemListener{
    /**
    * Called when a user chooses a hyperlink and changes values.
    *
    * @param event An ItemEvent sent by an HyperLinkCombo.
    **/
    public void itemStateChanged(ItemEvent event) {
      // Deselection events are ignored, so each change is handled once.
      if (event.getStateChange() == ItemEvent.SELECTED) {
        processItemStateChanged((HyperLinkCombo)event.getSource(), event.getItem());
      }
    }
  }

  /**
   * Focus listener for changes made to the value editor.
   **/
  private class FieldListener extends FocusAdapter{
    /**
    * Called when focus is lost from the value editor.
    *
    * @param event A FocusEvent sent by the value editor.
    **/
    public void focusLost(FocusEvent event) {
      // An invalid value leaves the step and description unchanged.
      String str = validateValue();
      if (str.length() == 0) {
      // Update the item in the step and the desc. Then refresh the GUI.
      Object o = getEditorValue(event.getSource());
      // A null editor value leaves the step unchanged.
      if (o != null) {
          ((MeasValStep)m_step).setCmpValue(o);
        if (o instanceof Date) {
          updateFieldDesc(VALUE, m_dateFormat.format(o));
        } else if (o instanceof Number) {
        Number n= (Number)o;
        updateFieldDesc(VALUE, m_numberFormat.format(n.doubleValue()));
      } else {
          updateFieldDesc(VALUE, o.toString());
        }
        generateDesc();
        }
      }
    }
  }

  /**
   * Key listener for changes made to text field editor.
   **/
  private class KeyListener extends KeyAdapter{

  /**
   * Called when a key is pressed in the editor. On Enter it validates the value.
   *
   * @param event KeyEvent to be validated.
   **/
    public void keyPressed(KeyEvent event) {
      // Checks only in hyperlink mode and only when Enter is pressed.
      if (m_valEditor.isHyperLink() && event.getKeyCode() == KeyEvent.VK_ENTER) {
        String str = validateValue();
        if (str.length() > 0) {
          Component c = null;
          // The dialog gets no parent unless the container is an AWT Component.
          if (m_queryBuilder.getContainer() instanceof Component) {
            c = (Component)m_queryBuilder.getContainer();
          }
          BIJOptionPane.showMessageDialog(c, str, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
          // Consumed so the editor does not act on the Enter while the value is invalid.
          event.consume();
      }
      }
    }
  }

  /**
   * Returns a <code>String</code> containing the error message
   * if the value is invalid; otherwise returns an empty <code>String</code>.
   */
  private String validateValue() {
    String err = "";
    Object obj = getEditorValue(m_valEditor.getEditor());
    // Null and "" are rejected, but whitespace such as " " counts as a value.
    if (obj == null || (obj instanceof String && ((String)obj).equals(""))) {
      err = QueryBuilder.getIntlString("ENTER_VALUE");
    }
    return err;
  }
}

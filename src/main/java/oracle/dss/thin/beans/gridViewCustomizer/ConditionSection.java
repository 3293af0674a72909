/*
 * Edits the value condition of a conditional format: one table row with three controls that pick a
 * measure, a comparison operator and a threshold value. init loads the controls from a UIFormat's
 * value condition. createTable builds the row from three columns, and the measure and operator
 * choices read their selection from a one-row dictionary. handleApplyEvent writes a
 * ConditionElement back to the UIFormat, but the value it stores is the parsed data that only
 * Value.isValid records. A changed measure selection is also pushed into the shared condition list
 * through updateMeasure, and propertyChange keeps that selection in step with "measures" events.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Vector;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.DimensionMetadata;
import oracle.dss.gridView.FormatModel;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabFormatUtils;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.thin.beans.wrapper.ThinTextInput;
import oracle.dss.util.Utility;

public class ConditionSection extends BaseFormatSection
  implements PropertyChangeListener
{
  /**
   * Created on the first getContentUINode call and reused on later renders.
   */
  protected UINode	m_UINode = null;

  /**
   * Each child control registers itself through section.addChild in its own constructor, so the
   * children are added in the order measure, operator, value.
   */
  public ConditionSection()
  {
    setThinBeanName("cond");
    m_measureObj = new Measure(this);
    m_operatorObj = new Operator(this);
    m_valueObj = new Value(this);
  }

  public void setUIFormat(UIFormat format)
  {
    if (format != null)
      init(format);
  }

  /**
   * A null format leaves the controls untouched. When the format has no value condition, the
   * operator is set to index -1 and the value text to empty.
   */
  protected void init(UIFormat format)
  {
    if (format == null)
      return;

    ThinGridView grid = getGridView();
    FormatModel fm = grid.getFormatModel();

    ConditionElement ce = format.getValueCondition();
    m_measureObj.init(grid, getFormatCustomizerContext()
      .getConditionList(), ce);
    m_operatorObj.init((ce == null) ? null : ce.getOperator());
    m_valueObj.init(fm, (ce == null) ? null : ce.getValue1());
  }

  protected void populateComponentMessageData(RenderingContext arContext, BIMessageData messageData)
  {
    super.populateComponentMessageData(arContext, messageData);
    if (m_valueObj != null)
      m_valueObj.populateComponentMessageData(arContext, messageData);
  }

  public boolean isValid()
  {
    return m_valueObj.isValid();
  }

  /**
   * There are three outcomes. If the operator is at index 0, the condition is cleared to null. If
   * the operator is editable but the text is empty, the existing condition, possibly null, is
   * stored back unchanged. Otherwise the existing or a new element is set to type 3, marked
   * selected and filled by all three controls.
   */
  public int handleApplyEvent(QueryParameterProvider pProvider)
    throws ThinException
  {
    UIFormat uiFormat = getFormatCustomizerContext().getUIFormat();

    ConditionElement ce = null;

    if (isConditionEditable())
    {
      ce = uiFormat.getValueCondition();
      if (m_valueObj.getText().length() > 0)
      {
        if (ce == null)
          ce = new ConditionElement(new Vector());
        ce.setType(3);
        ce.setSelected(true);
        m_measureObj.apply(ce);
        m_operatorObj.apply(ce);
        m_valueObj.apply(ce);
      }
    }
    uiFormat.setValueCondition(ce);

    return super.handleApplyEvent(pProvider);
  }

  /**
   * Any property whose name starts with "measures" is handled, and its new value must be a
   * non-null String, because setMeasureIndex calls equals on it.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    if (evt.getPropertyName().startsWith("measures"))
      m_measureObj.setMeasureIndex((String)evt.getNewValue());
  }

  public UINode getContentUINode(RenderingContext arc)
  {
    if (m_UINode == null) {
      m_UINode = new ConditionSectionBean(this);
    }
    return m_UINode;
  }

  /**
   * The choice's selection is bound to the "meask" entry of the table row. When measure metadata
   * exists and the parent is an ExceptionSection, a change also updates the page element named by
   * that section's measure parameter.
   */
  public ColumnBean createMeasureColumn(RenderingContext arc, String pGName)
  {
    ColumnBean mdrowScs = new ColumnBean();
    mdrowScs.setColumnFormat(TableStyle.getTextFormat());
    mdrowScs.setColumnHeader(new TextNode(getResourceString("fm_Measure")));

    getMeasureObj().setVisible(true);
    ChoiceBean mdRowCbn = (ChoiceBean)getMeasureObj()
      .getContentUINode(arc);

    mdRowCbn.setShortDesc(getResourceString("fm_Measure"));
    mdRowCbn.setSelectedValueBinding(new DataBoundValue("meask"));

    mdrowScs.addIndexedChild(mdRowCbn);
    int mi = getMeasureIndex();
    if (mi != -1)
    {
      String mid = null;

      ChildThinBeanUI tb = getParentThinBean();
      if ((tb instanceof ExceptionSection))
        mid = ((ExceptionSection)tb)
          .getMeasureParameterName(mi);
      // For index 0, the "any" entry, the script shows the option's value, which Measure.init sets
      // to the member label list. For other indexes it shows the option text.
      mdRowCbn.setOnChange("document.getElementById('" + mid + "').innerHTML=(this.selectedIndex == 0) ? this.value : this.options[this.selectedIndex].text;");
    }

    return mdrowScs;
  }

  public ColumnBean createOperatorColumn(RenderingContext arc)
  {
    ColumnBean opScs = new ColumnBean();
    opScs.setColumnFormat(TableStyle.getTextFormat());
    opScs.setColumnHeader(new TextNode(getResourceString("fm_Operator")));

    getOperatorObj().setVisible(true);
    ChoiceBean opCb = (ChoiceBean)getOperatorObj().getContentUINode(arc);

    opCb.setShortDesc(getResourceString("fm_Operator"));
    opCb.setSelectedValueBinding(new DataBoundValue("operk"));

    opScs.addIndexedChild(opCb);

    // The handler returns the result of the client script, given the event origins of both the
    // operator and the value controls.
    opCb.setOnChange("return biResetConditionSection2('" + 
      getOperatorObj().getEventOrigin() + "','" + 
      getValueObj().getEventOrigin() + "');");

    return opScs;
  }

  public ColumnBean createValueColumn(RenderingContext arc, URLEncoder pEncoder)
  {
    ColumnBean vaScs = new ColumnBean();
    vaScs.setColumnFormat(TableStyle.getTextFormat());
    vaScs.setColumnHeader(new TextNode(getResourceString("fm_Value")));

    getValueObj().setVisible(true);
    TextInputBean vatib = (TextInputBean)getValueObj().getContentUINode(arc);

    vatib.setShortDesc(getResourceString("fm_Value"));

    // The input is wrapped in an InlineMessageBean, kept in m_messageBean, so a validation error
    // can appear beside it.
    vatib.setStyleClass("OraFieldNumber");
    vatib.setColumns(16);

    this.m_messageBean = new InlineMessageBean(null, vatib);
    vaScs.addIndexedChild(this.m_messageBean);

    return vaScs;
  }

  /**
   * The table name is the URL-encoded event origin, and setNameTransformed(false) keeps that name
   * unchanged. The one-row data set feeds the "meask" and "operk" bindings. The value column has
   * no binding and shows the control's own text.
   */
  public TableBean createTable(RenderingContext arc, String pGName)
  {
    String evId = getEventOrigin();
    URLEncoder encoder = CaboUtils.getURLEncoder(arc);

    this.m_table = new TableBean();
    this.m_table.setSummary(getResourceString("fm_ConditionSummary"));
    this.m_table.setName(encoder.encodeParameter(evId));
    this.m_table.setNameTransformed(false);

    this.m_table.addIndexedChild(createMeasureColumn(arc, pGName));
    this.m_table.addIndexedChild(createOperatorColumn(arc));
    this.m_table.addIndexedChild(createValueColumn(arc, encoder));

    ArrayDataSet dSet = new ArrayDataSet(createDictionary(arc, pGName));
    this.m_table.setTableData(dSet);

    return this.m_table;
  }

  /**
   * Builds a single row holding only the measure and operator selections.
   */
  private DictionaryData[] createDictionary(RenderingContext arc, String pGName)
  {
    DictionaryData dd = new DictionaryData();

    dd.put("meask", getMeasureObj().getSelectedValue());
    dd.put("operk", getOperatorObj().getSelectedValue());
    DictionaryData[] dda = { dd };

    return dda;
  }

  /**
   * Returns false only when the operator is at index 0, the "any" entry with an empty operator.
   * Index -1 counts as editable.
   */
  public boolean isConditionEditable()
  {
    return getOperatorObj().isConditionEditable();
  }

  /**
   * Returns -1 when the format model has no measure metadata.
   */
  private int getMeasureIndex()
  {
    int dimIndex = -1;
    DimensionMetadata dm = getGridView().getFormatModel()
      .getMeasureMetadata();
    if (dm != null)
      dimIndex = dm.getDimIndex();
    return dimIndex;
  }

  /**
   * Updates only the first condition whose metadata is a measure, setting type 0 and data pNew,
   * where null means the "any" entry. Every condition checked must have metadata, since isMeasure
   * is called on it.
   */
  protected void updateMeasure(String pNew)
  {
    List condList = getFormatCustomizerContext()
      .getConditionList();
    for (int i = 0; i < condList.size(); i++)
    {
      ConditionElement ce = (ConditionElement)condList.get(i);
      DimensionMetadata dm = ce.getMetadata();

      if (dm.isMeasure())
      {
        ce.setType(0);
        ce.setData(pNew);
        break;
      }
    }
  }

  public ThinChoice getMeasureObj()
  {
    return this.m_measureObj;
  }

  public Operator getOperatorObj()
  {
    return this.m_operatorObj;
  }

  public ThinTextInput getValueObj()
  {
    return this.m_valueObj;
  }

  protected TableBean m_table = null;
  protected Measure m_measureObj = null;

  protected Operator m_operatorObj = null;

  protected Value m_valueObj = null;
  protected InlineMessageBean m_messageBean = null;
  protected boolean isEditable = true;

  /**
   * opList and operatorList are parallel: index i pairs a label key with an operator value. Index
   * 0 pairs "" with the equal-to-any label, and isConditionEditable treats that pair as no
   * condition. Operator.init relies on this order to map an operator to an index.
   */
  private static final String[] opList = { "", ">", "<", 
    ">=", "<=", "=" };

  private static final String[] operatorList = { "fm_EqualToAny", 
    "fm_Greater Than", 
    "fm_Less Than", 
    "fm_Greater Than or Equal To", 
    "fm_Less Than or Equal To", 
    "fm_Equal To" };

  private static final String MEASURE_KEY = "meask";
  private static final String OPERATOR_KEY = "operk";
  private static final String VALUE_KEY = "valuek";
  private static final String ID_KEY = "csValID";
  public static final String ANY_MEASURE = "";

  /**
   * A text input for the threshold. m_data holds the value parsed by isValid. m_errorMessage holds
   * the last validation error until populateComponentMessageData reports and clears it.
   */
  private class Value extends ThinTextInput
  {
    private String m_errorMessage = null;
    private Object m_data = null;

    Value(ConditionSection section)
    {
      super("val");
      section.addChild(this);
    }

    /**
     * A null value gives empty text. Otherwise the value is formatted by the format model for
     * display. The parsed data and the error are reset.
     */
    void init(FormatModel fm, Object pValue)
    {
      super.init();

      this.m_data = null;
      this.m_errorMessage = null;
      setModified(false);

      setText((pValue == null) ? "" : fm.formatData(pValue));
    }

    /**
     * Empty text is an error only when the operator is editable, and m_data then stays null.
     * Non-empty text is checked against the measure datatypes. A null result passes without
     * storing data. The result {parsed, null} stores the parsed data and rewrites the text in
     * display form. Any other result takes objs[1] as the error message.
     */
    boolean isValid()
    {
      this.m_data = null;
      this.m_errorMessage = null;
      String text = getText();

      if ((text == null) || (text.length() == 0))
      {
        if (ConditionSection.this.getOperatorObj()
          .isConditionEditable())
          this.m_errorMessage = getResourceString("fm_ValueLinkDesc");
      }
      else
      {
        FormatModel fm = ConditionSection.this.getGridView()
          .getFormatModel();
        List condList = ConditionSection.this
          .getFormatCustomizerContext()
          .getConditionList();
        String[] dts = CrosstabFormatUtils.getMeasureDatatypes(fm, 
          condList);

        Object[] objs = fm.validateValue(dts, text);
        if (objs == null)
        {
          return true;
        }
        if ((objs[0] != null) && (objs[1] == null))
        {
          this.m_data = objs[0];
          setText(fm.formatData(this.m_data));
          this.m_errorMessage = null;
        } else {
          this.m_errorMessage = ((String)objs[1]);
        }
      }
      return this.m_errorMessage == null;
    }

    /**
     * The error targets this input's event origin and is cleared afterwards, so each validation
     * failure is reported once.
     */
    protected void populateComponentMessageData(RenderingContext context, BIMessageData messageData)
    {
      if (this.m_errorMessage != null)
      {
        BIMessage message = new BIMessage();
        message.setError(getEventOrigin(), this.m_errorMessage, null, 
          getResourceString("fm_ValueLinkText"), null);

        messageData.addMessage(message);
      }
      this.m_errorMessage = null;
    }

    /**
     * Writes the data stored by isValid. It is null if isValid has not run since init or took the
     * null-result branch.
     */
    void apply(ConditionElement ce) {
      if (ce != null)
        ce.setValue1(this.m_data);
    }
  }

  /**
   * Offers each operator label, with its opList entry as the option value.
   */
  public class Operator extends ThinChoice
  {
    Operator(ConditionSection section)
    {
      super("op", section);

      for (int i = 0; i < ConditionSection.operatorList.length; i++)
      {
        addOption(ConditionSection.operatorList[i], 
          ConditionSection.opList[i]);
      }
      section.addChild(this);
    }

    /**
     * "BT" disables the choice and leaves index -1. A null or unknown operator also gives -1,
     * while ">=" matches index 3.
     */
    void init(String pOP)
    {
      super.init();
      setModified(false);

      int index = -1;

      if (pOP != null)
      {
        if (pOP.equals("BT"))
          setDisabled(true);
        else
        {
          for (int i = 0; i < ConditionSection.opList.length; i++)
          {
            if (ConditionSection.opList[i].equals(pOP))
            {
              index = i;
              break;
            }
          }
        }
      }
      setSelectedIndex(index);
    }

    boolean isConditionEditable()
    {
      return getSelectedIndex() != 0;
    }

    void apply(ConditionElement ce)
    {
      if (ce != null)
        ce.setOperator(getSelectedValue());
    }
  }

  /**
   * Option 0 is the "any" entry, and the measure members follow it.
   */
  private class Measure extends ThinChoice
  {
    /**
     * With one fixed entry, member j sits at option index j + 1.
     */
    private final String[] fixedList = { "fm_Any" };

    Measure(ConditionSection section)
    {
      super("meas", section);
      addOption(this.fixedList[0], "");
      section.addChild(this);
    }

    /**
     * An empty string selects option 0. Any other value selects the last option whose value
     * matches, and no match leaves the selection as it was.
     */
    void setMeasureIndex(String ind)
    {
      if (ind.equals(""))
      {
        setSelectedIndex(0);
        return;
      }
      for (int i = 0; i < getOptionCount(); i++)
        if (Utility.compareObj(ind, getOption(i).getValue()))
          setSelectedIndex(i);
    }

    /**
     * Without a grid, the method returns before clearing, so the old options stay. Otherwise all
     * options, including "any", are rebuilt. The label to select comes from the condition's
     * measure or, with no condition, from the measure entry in the condition list when exactly one
     * member is selected. For members A, B, C and label "B", sel = 1 + 1 = 2. No match selects 0.
     */
    void init(ThinGridView grid, List condList, ConditionElement ce)
    {
      super.init();
      setModified(false);
      if (grid == null)
      {
        return;
      }
      for (int i = getOptionCount() - 1; i >= 0; i--) {
        removeOption(i);
      }
      int sel = 0;

      FormatModel fm = grid.getFormatModel();
      DimensionMetadata dm = fm.getMeasureMetadata();
      if (dm == null)
      {
        addOption(this.fixedList[0], "");
        sel = 0;
      }
      else
      {
        String mesLbl = "";
        if (ce == null)
        {
          ConditionElement condElt = (ConditionElement)condList.get(dm
            .getDimIndex());

          List meLbl = condElt.getSelectedMemberLabelList();
          int n = meLbl.size();
          if (n == 1)
            mesLbl = (String)meLbl.get(0);
        }
        else {
          mesLbl = dm.getMemberLabel(ce.getMeasure());
        }
        ConditionElement condElt = new ConditionElement();
        condElt.setMetadata(dm);
        String aName = condElt.getMemberLabels(grid);

        for (int i = 0; i < this.fixedList.length; i++)
        {
          addOption(this.fixedList[i], aName);
        }
        for (int j = 0; j < dm.getMemberCount(); j++)
        {
          String lbl = dm.getMemberLabel(j);
          if (Utility.compareObj(mesLbl, lbl))
          {
            sel = j + this.fixedList.length;
          }
          addRawOption(lbl, dm.getMemberID(j));
        }
      }
      setSelectedIndex(sel);
    }

    /**
     * Only a change of index reaches updateMeasure, which receives null when the "any" entry is
     * chosen.
     */
    protected void processComponentInput(QueryParameterProvider pProvider)
      throws ThinException
    {
      int oldIndex = getSelectedIndex();

      super.processComponentInput(pProvider);

      int newIndex = getSelectedIndex();
      if (oldIndex != newIndex) {
        ConditionSection.this.updateMeasure(
          newIndex == 0 ? null : getSelectedValue());
      }
    }
    /**
     * The "any" entry stores "" as the measure, not the option's member label value.
     */
    void apply(ConditionElement ce) {
      if (ce != null)
        if (getSelectedIndex() == 0)
          ce.setMeasure("");
        else
          ce.setMeasure(getSelectedValue());
    }

    /**
     * Index -1 also counts as a selected measure.
     */
    public boolean isMeasureSelected()
    {
      return getSelectedIndex() != 0;
    }
  }
}

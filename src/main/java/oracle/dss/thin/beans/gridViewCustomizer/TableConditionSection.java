/*
 * Builds a format-customizer section in which the user picks a condition item (the fixed "Any"
 * entry or an entry from the context's condition list), a comparison operator and a value. These
 * are rendered as a one-row table, and the item and operator choices carry client-side change
 * handlers. setUIFormat loads the three inner controls from the format's value condition. isValid
 * parses the typed text through the format model. handleApplyEvent then writes item, operator and
 * parsed value into a ConditionElement, or clears the condition when no value applies. isValid has
 * to run before handleApplyEvent, because the value control applies only the data object produced
 * by the last validation.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.text.MessageFormat;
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
import oracle.dss.gridView.FormatModel;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabFormatUtils;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

public class TableConditionSection extends BaseFormatSection
{
  public TableConditionSection()
  {
    setThinBeanName("tcond");
    // Each inner control adds itself as a child of this section in its own constructor, so all
    // three exist before setUIFormat or rendering uses them.
    m_itemObj =     new Item(this);
    m_operatorObj = new Operator(this);
    m_valueObj =    new Value(this);
  }

  public String getTitle()
  {
    if(super.getTitle()== null)
    {
      return getResourceString("fm_TableSelectionsTitle");
    }
    return super.getTitle();
  }

  public String getDescription()
  {
    if(super.getDescription()== null)
    {
      return getResourceString("fm_TableConditionalSelectionsDescription");
    }
    return super.getDescription();
  }

  public void setUIFormat(UIFormat uiFormat)
  {
    // A null format leaves the controls as they were last initialised.
    if (uiFormat == null)
       return;
    ThinGridView gv = getGridView();
    FormatModel model = gv.getFormatModel();
    // ce may be null; then Item falls back to the list's selected entry or Any, Operator selects
    // nothing, and Value shows empty text.
    ConditionElement ce = uiFormat.getValueCondition();

    //Init the Item object.
    m_itemObj.init(gv, getFormatCustomizerContext().getConditionList(), ce);

    //Init the Operator object.
    m_operatorObj.init( ce == null ? null : ce.getOperator());

    //Init the Value object.
    m_valueObj.init(model, ce == null ? null : ce.getValue1());
  }

  protected void initEdit()
  {
  }

  protected void populateComponentMessageData(RenderingContext arc, BIMessageData msgData)
  {
    super.populateComponentMessageData(arc, msgData);
    if (m_valueObj!= null)
      m_valueObj.populateComponentMessageData(arc, msgData);
  }

  /**
   * Only the value field is checked; the check also stores the parsed data and error message that
   * apply and populateComponentMessageData use later.
   */
  public boolean isValid()
  {
    boolean valid = true;

    if (!m_valueObj.isValid())
      valid = false;
    return valid;
  }

  public int handleApplyEvent(QueryParameterProvider qpb) throws ThinException
  {
    UIFormat uiFormat = getFormatCustomizerContext().getUIFormat();
    ConditionElement ce = null;

    //if a value is entered then save the ConditionElement, otherwise remove it.
    if(isValueEnabled() && getValueObj().getText().length() > 0)
    {
      // Reached only when the operator is not the first entry and text was typed; an existing
      // condition is reused, otherwise a new one with an empty vector is made.
      ce = uiFormat.getValueCondition();
      if (ce == null)
      {
        ce = new ConditionElement(new Vector());
      }
      ce.setType(3);
      ce.setSelected(true);
      m_itemObj.apply(getFormatCustomizerContext().getConditionList(), ce);
      m_operatorObj.apply(ce);
      m_valueObj.apply(ce);
    }
    else
    {
      // ce is null here, only the selection of the condition list is updated
      m_itemObj.apply(getFormatCustomizerContext().getConditionList(), ce);
    }
    // A null ce here removes the value condition from the format.
    uiFormat.setValueCondition(ce);
    return super.handleApplyEvent(qpb);
  }

  public UINode getContentUINode(RenderingContext arc)
  {
    // Created once and reused across renders; the bean carries this section as its attribute.
    if (m_UINode == null)
    {
      m_UINode = new TableConditionSectionBean(this);
    }
    return m_UINode;
  }

  // Unique ID for the message box
  private String getMessageBoxID()
  {
    // The event source is appended so each section instance gets its own message box ID.
    return "bi_messageBox" + getEventSource();
  }

  /**
  *  Returns the name of the table area
  */
  public String getConditionTableName()
  {
    return getEventOrigin() + "selcols";
  }

  /**
  *  Returns an array of ids used for partial page rendering
  *  @return array of ids
  */
  public String[] getPartialTargets(RenderingContext arc)
  {
    // The table name is encoded here the same way as in createTable so the partial target matches
    // the rendered table name.
    URLEncoder ue = CaboUtils.getURLEncoder(arc);
    String[] ptargets = null;

    // Returns null when the agent cannot do partial page rendering or the context has it turned
    // off; the message box ID is added only when the message box is being refreshed.
    if (CaboUtils.supportsPartialPage(arc) && 
        getFormatCustomizerContext().isPartialRenderEnabled())
    {
      if (CaboUtils.isMessageBoxRefreshed(arc))
        ptargets = new String[] {getMessageBoxID(), ue.encodeParameter(getConditionTableName())};
      else
        ptargets = new String[] {ue.encodeParameter(getConditionTableName())};
    }
    return ptargets;
  }

  public ColumnBean createItemColumn(RenderingContext arc, String eventOrigin )
  {
    ColumnBean column = new ColumnBean();
    column.setColumnFormat(TableStyle.getTextFormat());
    column.setColumnHeader(new TextNode(getResourceString("fm_Measure")));

    // SHOW the measure Choice
    getItemObj().setVisible(true);
    ChoiceBean item =  (ChoiceBean)getItemObj().getContentUINode(arc);
    item.setShortDesc(getResourceString("fm_Measure"));
    // The selection is read from ITEM_KEY in the single dictionary row built by createDictionary.
    item.setSelectedValueBinding(new DataBoundValue(ITEM_KEY));
    column.addIndexedChild(item);

    // the choice's change event calls the javascript function
    // biItemOnChangeHandler(itemVar, itemName, operatorName, valueName)
    StringBuffer strBuff = new StringBuffer();
    // For example this yields return biItemOnChangeHandler(x_var,'x','y','z'); where the first
    // argument is unquoted so it names the script array written by getVarDeclaration.
    strBuff.append("return ").append("biItemOnChangeHandler");
    strBuff.append("(").append(getItemObj().getItemVarName(arc));
    strBuff.append(",'").append(getItemObj().getName(arc));
    strBuff.append("','").append(getOperatorObj().getName(arc));
    strBuff.append("','").append(getValueObj().getName(arc));
    strBuff.append("');");
    item.setOnChange(strBuff.toString());

    return column;
  }

  public ColumnBean createOperatorColumn(RenderingContext arc)
  {
    ColumnBean column = new ColumnBean();
    column.setColumnFormat(TableStyle.getTextFormat());
    column.setColumnHeader(new TextNode(getResourceString("fm_Operator")));

    // SHOW the operator choice
    getOperatorObj().setVisible(true);
    ChoiceBean operator = (ChoiceBean)getOperatorObj().getContentUINode(arc);
    operator.setShortDesc(getResourceString("fm_Operator"));
    // Bound to OPERATOR_KEY in the same row; its onChange passes the quoted operator and value
    // control names to the client handler.
    operator.setSelectedValueBinding(new DataBoundValue(OPERATOR_KEY));
    column.addIndexedChild(operator);

    // the value field updates its state depending on the operator
    operator.setOnChange("return " + "biOperatorOnChangeHandler" + 
                         "('" + getOperatorObj().getName(arc) + "'," + 
                         "'" + getValueObj().getName(arc) + "');");
    return column;
  }

  public ColumnBean createValueColumn(RenderingContext arc, URLEncoder ue )
  {

    ColumnBean column = new ColumnBean();
    column.setColumnFormat(TableStyle.getTextFormat());
    column.setColumnHeader(new TextNode(getResourceString("fm_Value")));

    // SHOW the value field
    getValueObj().setVisible(true);
    TextInputBean value = (TextInputBean)getValueObj().getContentUINode(arc);
    value.setShortDesc(getResourceString("fm_Value"));
    value.setStyleClass("OraFieldNumber");
    // The field is 16 characters wide and styled as a number field.
    value.setColumns(16);

    // Create the inline Message Box
    m_messageBean = new InlineMessageBean(null, value);
    // The message bean wraps the text input, so the column shows the field together with any
    // inline error; the bean is kept in m_messageBean.
    column.addIndexedChild(m_messageBean);
    return column;
  }

  public TableBean createTable(RenderingContext arc, String eventOrigin)
  {
    getEventOrigin();
    URLEncoder ue = CaboUtils.getURLEncoder(arc);
    m_table = new TableBean();
    m_table.setSummary(getResourceString("fm_ConditionSummary"));
    m_table.setName(ue.encodeParameter(getConditionTableName()));
    // the table name is already encoded above.
    m_table.setNameTransformed(false);
    // Columns are added in the order item, operator, value.
    m_table.addIndexedChild(createItemColumn(arc, eventOrigin));
    m_table.addIndexedChild(createOperatorColumn(arc));
    m_table.addIndexedChild(createValueColumn(arc, ue));

    /*
     * populate the dictionary for the table with the selected values
     * for the Item and Operator Fields **/
    m_table.setTableData(new ArrayDataSet(createDictionary(arc, eventOrigin)));
    return m_table;
  }

  /**
   * One dictionary gives exactly one table row; only item and operator are bound, the value field
   * keeps its own text.
   */
  private DictionaryData[] createDictionary(RenderingContext arc, String eventOrigin)
  {
    DictionaryData data = new DictionaryData();
    data.put(ITEM_KEY, getItemObj().getSelectedValue());
    data.put(OPERATOR_KEY, getOperatorObj().getSelectedValue());
    return new DictionaryData[] {data};
  }

  /**
   * True only when the selected item is flagged as a measure in Item.m_isConditionEnabled.
   */
  public boolean isOperatorEnabled()
  {
    return getItemObj().isConditionEnabled();
  }

  /**
   * True unless the operator's selected index is 0, so no selection (index -1) also counts as
   * enabled.
   */
  public boolean isValueEnabled()
  {
    return getOperatorObj().isValueEnabled();
  }

  /**
   * Needs Item.init to have run past its null grid view check, since the flag array is built
   * there.
   */
  public String getVarDeclaration(RenderingContext arc)
  {
    return getItemObj().getVarDeclaration(arc);
  }

  public Item getItemObj()
  {
    return m_itemObj;
  }

  public class Item extends ThinChoice
  {
    Item(TableConditionSection section)
    {
      // The fixed list is already set here because instance field initialisers run right after the
      // super call.
      super("meas", section);

      // first is always Any
      addOption(fixedList[0], ANY_ITEM);
      section.addChild(this);
    }

    /**
     * Puts the dimensions of the condition list in the choice and
     * selects the current one.
     * @param gv
     */
    void init(ThinGridView gv, List conditionList, ConditionElement ce)
    {
      // Selection rule: for each non-null entry, being selected or matching ce's dimension sets
      // the index, and later entries override earlier ones. Example with one fixed item and three
      // entries where entry 1 is selected and entry 2 matches ce: index becomes 2, then 3.
      super.init();
      setModified(false);
      if (gv == null)
          return;

      int numFixItems = fixedList.length;
      int selectedIndex = 0;

      // Remove the dimensions from the choice,
      // only keep the fixed items.
      for (int i = getOptionCount()-1; i >= numFixItems; i--)
      {
        // Removing from the end down keeps the indices of the options still to be removed
        // unchanged.
        removeOption(i);
      }

      // the first one is always false (Any)
      m_isConditionEnabled = new boolean[numFixItems + conditionList.size()];
      for (int i=0; i < numFixItems; i++)
        m_isConditionEnabled[i] = false;

      for (int i=0; i < conditionList.size(); i++)
      {
        ConditionElement myCE = (ConditionElement)conditionList.get(i);
        if(myCE != null)
        {
          if(myCE.isSelected())
          {
            selectedIndex = i + numFixItems;
          }
          // set the selected item if we have a ce and it is on the list
          if(ce != null && myCE.getDimension().equals(ce.getDimension()))
          {
            // set the "selected" item
            selectedIndex = i + numFixItems;
          }
          // do the list of items
          m_isConditionEnabled[i + numFixItems] =  (myCE.getMetadata().isMeasure());
          addRawOption(myCE.getDimensionLabel(), myCE.getDimension());
        }
      }

      // Set the selected item
      setSelectedIndex(selectedIndex);
    }

    String getItemVarName(RenderingContext arc)
    {
      return getName(arc) + "_var";
    }

    String getVarDeclaration(RenderingContext arc)
    {
      // For flags false, true, false this gives var <name>_var = new Array(0,1,0); where <name> is
      // the control's name.
      int length = m_isConditionEnabled.length;
      StringBuffer strBuff = new StringBuffer();

      for(int i=0; i<length; i++)
      {
        if(i >0)
          strBuff.append(',');
        strBuff.append((m_isConditionEnabled[i] == true) ? 1 : 0);
      }
      return MessageFormat.format(VAR_DECLARATION, 
                                  new String[] {getItemVarName(arc), strBuff.toString()});
    }

    boolean isConditionEnabled()
    {
      boolean isEnabled = false;

      // A selected index of -1 or past the array gives false.
      if( getSelectedIndex() >= 0 &&  getSelectedIndex() < m_isConditionEnabled.length)
        isEnabled = m_isConditionEnabled[getSelectedIndex()];
      return isEnabled;
    }

    void apply(List conditionList, ConditionElement ce)
    {
      // Every list entry is deselected except those whose dimension equals the chosen value; with
      // Any chosen, the value is the empty string.
      for (int i=0; i < conditionList.size(); i++)
      {
        ConditionElement myCE = (ConditionElement)conditionList.get(i);
        // select only the element matching the chosen item
        myCE.setSelected(myCE.getDimension().equals(getSelectedValue()));
      }

      // The chosen dimension is stored as the condition's measure.
      if(ce != null)
        ce.setMeasure(getSelectedValue());
    }

    public boolean isItemSelected()
    {
      boolean anySelected = false;

      // Index 0 is Any; no selection (-1) also counts as selected.
      if(getSelectedIndex() != 0)
        anySelected = true;

      return anySelected;
    }

    /**
     * Resource keys of the leading fixed options; the array length is the offset at which
     * condition list entries start.
     */
    private final String[] fixedList = new String[]
    {
      "fm_Any"
    };
    // for each option, whether the operator choice is enabled
    boolean[]   m_isConditionEnabled = null;
  }

  public Operator getOperatorObj()
  {
    return m_operatorObj;
  }

  public class Operator extends ThinChoice
  {

    Operator(TableConditionSection section)
    {
      super("op", section);
      // Labels and values are paired by index, so operatorList and opList must keep the same
      // length and order.
      for (int i = 0; i < operatorList.length; i ++)
      {
        addOption(operatorList[i], opList[i]);
      }
      section.addChild(this);
    }

    void init(String operator)
    {
      super.init();
      setModified(false);
      int pos = -1;
      if(operator != null)
      {
        // The range operator is not in opList; it disables the choice and leaves nothing selected.
        if(operator.equals(RANGE_OP))
        {
          setDisabled(true);
          pos = -1;
        }
        else
        {
          for (int i=0; i < opList.length; i++)
          {
            if(opList[i].equals(operator))
            {
              pos = i;
              break;
            }
          }
        }
      }
      // A null or unknown operator selects index -1.
      setSelectedIndex(pos);
    }

    boolean isValueEnabled()
    {
      return getSelectedIndex() != 0;
    }

    void apply(ConditionElement ce)
    {
      if(ce !=null) ce.setOperator(getSelectedValue());
    }
  }

  // Supported Operators for table conditional selections
  private final static String[] opList =
  {
    "",
    TableConditionSection.GT_OP,
    TableConditionSection.LT_OP,
    TableConditionSection.GTE_OP,
    TableConditionSection.LTE_OP,
    TableConditionSection.EQ_OP
  };

  /**
   * Resource keys for the operator labels, index-aligned with opList; the first entry pairs with
   * the empty operator, for which no value is entered.
   */
  private final static String[] operatorList =
  {
    "fm_TableEqualToAny",
    "fm_Greater Than",
    "fm_Less Than",
    "fm_Greater Than or Equal To",
    "fm_Less Than or Equal To",
    "fm_Equal To"
  };

  public ThinTextInput getValueObj()
  {
    return m_valueObj;
  }

  private class Value extends ThinTextInput
  {
    Value(TableConditionSection section)
    {
      super("val");
      section.addChild(this);
    }

    void init(FormatModel formatModel, Object valueData)
    {
      super.init();
      m_data = null;
      m_errorMessage = null;
      setModified(false);
      // A stored value is shown in the format model's display form; no value gives empty text.
      setText(valueData == null ? "" : formatModel.formatData(valueData));
    }

    boolean isValid()
    {
      m_data = null;
      m_errorMessage = null;
      String text = getText();

      // Empty text is an error only when the operator needs a value; m_data stays null either way.
      if(text == null || text.length() == 0)
      {
        if(getOperatorObj().isValueEnabled())
        {
          m_errorMessage = getResourceString("fm_ValueLinkDesc");
        }
      }
      else
      {
        ThinGridView gv = TableConditionSection.this.getGridView();
        FormatModel formatModel = gv.getFormatModel();
        // The text is validated against the datatypes of the condition list's measures. The result
        // holds the parsed data at index 0 and an error message at index 1, and a null result is
        // accepted with m_data left null.
        String[] datatypes = CrosstabFormatUtils.getMeasureDatatypes(formatModel,
          getFormatCustomizerContext().getConditionList());
        Object result [] = formatModel.validateValue(datatypes, text);

        if (result == null)
          return true;

        if ((result[0] != null) && (result[1] == null))
        {
          m_data = result[0];
          // On success the text is rewritten in the model's display form of the parsed data.
          setText(formatModel.formatData(m_data));
          m_errorMessage = null;
        }
        else
        {
          m_errorMessage = (String)result[1];
        }
      }
      return (m_errorMessage == null);
    }

    protected void populateComponentMessageData(RenderingContext arc, BIMessageData msgData)
    {
      // The error is reported once and then cleared, so a later render does not repeat it.
      if (m_errorMessage != null)
      {
        BIMessage ebi = new BIMessage();
        ebi.setError(getEventOrigin(), m_errorMessage, null, getResourceString("fm_ValueLinkText"), null);
        msgData.addMessage(ebi);
      }
      m_errorMessage = null;
    }

    void apply(ConditionElement ce)
    {
      // Uses the data from the last isValid call, null if validation found nothing to parse.
      if(ce!=null) ce.setValue1(m_data);
    }

    private String m_errorMessage = null;
    private Object m_data = null;
  }

  protected UINode m_UINode = null;
  protected TableBean m_table = null;
  protected Item m_itemObj = null;
  protected Operator m_operatorObj = null;
  protected Value m_valueObj = null;
  // InlineMessageBean renders a single inline error when the value is
  // invalid
  protected InlineMessageBean m_messageBean = null;


  /**
   * Keys into the table's row dictionary, matched by the column bindings.
   */
  private static final String ITEM_KEY  = "meask";
  private static final String OPERATOR_KEY = "operk";
  private static final String VALUE_KEY = "valuek";
  private static final String ID_KEY = "csValID";

  // operators
  private static final String GT_OP  = ">";
  private static final String LT_OP  = "<";
  private static final String GTE_OP = ">=";
  private static final String LTE_OP = "<=";
  private static final String EQ_OP  = "=";
  private static final String RANGE_OP = "BT";

  /**
   * Value of the Any option, which Item.apply compares against each entry's dimension.
   */
  public static final String ANY_ITEM = "";
  /**
   * MessageFormat pattern in which {0} is the script variable name and {1} is the comma-separated
   * list of 1/0 flags.
   */
  private static final String VAR_DECLARATION = "var {0} = new Array({1});";
}

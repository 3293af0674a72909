/*
 * Builds and renders the HTML form for a calculation that groups dimension members, using the
 * GroupTemplate on the node and the SimpleMathCalcStep held in its customizer context. render
 * reads the step's operands and looks up their display labels from the calc model in one call. It
 * reuses that label array twice: as joined text in a one-row members table with an edit icon, and
 * as per-member rows in a paged add/subtract table. The aggregation section pairs two radio
 * buttons that share one parameter name with a choice of aggregate operators, and the choices call
 * script tied to a radio index. Links and icons submit the parent form with source, bi_cPath and
 * event values taken from the template. The template's validation data is cleared just before the
 * finished bean tree is rendered.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.GroupTemplate;
import oracle.dss.thin.beans.calcBuilder.template.GroupTemplateBean;
import oracle.dss.thin.beans.queryBuilder.BaseQueryPage;
import oracle.dss.thin.beans.util.IconBean;
import oracle.dss.util.DataException;

/**
 * Renderer for group calculation templates; all output is built as UI beans and handed to one
 * StackLayoutBean, which renders it at the end of render.
 */
public class GroupTemplateRenderer extends BaseCalcTemplateRenderer
  implements Renderer
{
  protected static final String MEMBER_ID = "id";
  protected static final String DISABLED_KEY = "disabled";
  /**
   * Width and height in pixels of the edit icon; createMembersTable passes the same value 24 and
   * the same image path as literals.
   */
  protected static final int IMAGE_SIZE = 24;
  protected static final String EDIT_IMAGE = "bi/edit_step.gif";

  /**
   * Builds the bean tree in this order: the formula header, the members table, the aggregation
   * section, an optional number-format header and a hidden field. It throws ThinRuntimeException
   * if member labels cannot be fetched, and in that case nothing is rendered.
   */
  public void render(RenderingContext context, UINode node)
    throws IOException
  {
    GroupTemplate template = (GroupTemplate)node.getAttributeValue(context, GroupTemplateBean.GROUP_CALCTEMPLATE_ATTR);

    // With no template attribute, a default GroupTemplate is created with the request locale so
    // its resource strings still resolve. A message naming the template and bean classes is
    // logged, and rendering goes on with the default.
    if (template == null) {
      template = new GroupTemplate();

      template.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(template.getResourceString("19051"), new String[] { "GroupTemplate", "GroupTemplateBean" }));
    }

    CalcCustomizerContext calcContext = template.getCalcCustomizerContext();
    URLEncoder encoder = context.getURLEncoder();
    String formName = CaboUtils.getParentFormName(context, node);
    String eventSource = template.getEventSource();
    String eventOrigin = template.getEventOrigin();

    // The cast requires the context's step to be a SimpleMathCalcStep; any other step type fails
    // here with ClassCastException.
    SimpleMathCalcStep calcStep = (SimpleMathCalcStep)calcContext.getCalcStep();

    StackLayoutBean mainStack = new StackLayoutBean();

    HeaderBean formulaHeader = new HeaderBean(template.getResourceString("calcTmp_TemplateFormula"));

    StackLayoutBean formulaStack = new StackLayoutBean();

    FlowLayoutBean formulaFlow = new FlowLayoutBean();
    StyledTextBean styledText = new StyledTextBean(template.getResourceString("GroupLongFormulaName"), "OraHeaderSubSub");

    formulaFlow.addIndexedChild(styledText);

    // The resource pattern's {0} is filled with the dimension's singular label.
    String formula = MessageFormat.format(template.getResourceString("GroupLongFormula"), new String[] { calcContext.getDimensionLabel() });

    styledText = new StyledTextBean(formula, "OraInstructionText");
    formulaFlow.addIndexedChild(styledText);

    formulaStack.addIndexedChild(formulaFlow);

    // Stays null when the step has no operand list or the list is empty; getMembersText then shows
    // the no-members text instead of joined labels.
    String[] memberLabels = null;

    if (calcStep.getOperands() != null) {
      List operands = calcStep.getOperands().getValueList();
      if (operands.size() > 0) {
        String dimension = calcContext.getDimension();
        String[] memberIds = new String[operands.size()];
        String[] levels = new String[operands.size()];
        String[] hierarchies = new String[operands.size()];

        // Each operand's CalcValue is turned into a QDR and its member on the step's dimension is
        // taken. Id, hierarchy and level are stored at the same index, so the three arrays line up
        // for the single batched label lookup.
        for (int i = 0; i < operands.size(); i++) {
          OlapQDRMember member = CalcUtils.getOlapQDRMember(dimension, CalcUtils.getOlapQDRFromCalcValue((CalcValue)operands.get(i)));

          memberIds[i] = CalcUtils.getOlapQDRMemberID(member);
          hierarchies[i] = ((String)member.getHierarchy());
          levels[i] = ((String)member.getLevel());
        }

        try
        {
          // The returned labels are indexed like the operands, and getAggMethodTableData relies on
          // this when it reads labels[row].
          memberLabels = template.getCalcModel().getDimMemberLabels(calcContext.getDimension(), hierarchies, levels, memberIds);
        }
        catch (MetadataManagerException metadataException)
        {
          // Metadata and data failures are handled the same way: they are reported to the
          // template's error handler with the method name, then rethrown unchecked with the
          // original cause.
          template.getErrorHandler().error(metadataException, getClass().getName(), "render()");
          throw new ThinRuntimeException(metadataException.getMessage(), metadataException);
        }
        catch (DataException dataException) {
          template.getErrorHandler().error(dataException, getClass().getName(), "render()");
          throw new ThinRuntimeException(dataException.getMessage(), dataException);
        }

      }

    }

    HeaderBean membersHeader = new HeaderBean(template.getResourceString("GroupMembersHeader"));

    TableLayoutBean membersLayout = new TableLayoutBean();
    membersLayout.setCellSpacing(5);

    membersLayout.setWidth("75%");

    RowLayoutBean row = new RowLayoutBean();

    CellFormatBean cell = new CellFormatBean();

    String membersDesc = MessageFormat.format(template.getResourceString("GroupMembersDesc"), new String[] { calcContext.getDimensionPluralLabel() });

    StyledTextBean descText = new StyledTextBean(membersDesc, "OraInstructionText");
    cell.addIndexedChild(descText);
    row.addIndexedChild(cell);
    membersLayout.addIndexedChild(row);

    row = new RowLayoutBean();
    cell = new CellFormatBean();

    // Clicking the edit icon submits the parent form with this template's source and origin and
    // the event bi_editStep.
    String editScript = CaboUtils.getOnClickSubmitFormScript(context, formName, null, null, new String[][] { { "source", eventSource }, { "bi_cPath", eventOrigin }, { "event", "bi_editStep" } });

    TableBean membersTable = createMembersTable(context, calcContext, template, eventSource, getMembersText(template, memberLabels), editScript);

    cell.addIndexedChild(membersTable);
    row.addIndexedChild(cell);
    membersLayout.addIndexedChild(row);
    membersHeader.addIndexedChild(membersLayout);

    formulaStack.addIndexedChild(membersHeader);

    HeaderBean aggHeader = new HeaderBean(template.getResourceString("GroupAggMethod"));

    StackLayoutBean aggStack = new StackLayoutBean();

    String aggDesc = MessageFormat.format(template.getResourceString("GroupAggMethodDesc"), new String[] { calcContext.getDimensionPluralLabel() });

    aggStack.addIndexedChild(new StyledTextBean(aggDesc, "OraInstructionText"));

    // Only the first operand operator is examined. It decides which radio is checked and which
    // aggregate option is preselected.
    List operators = null;
    if (calcStep.getOperandOperators() != null) {
      operators = calcStep.getOperandOperators().getValueList();
    }

    String operator = null;
    if ((operators != null) && (operators.size() > 0)) {
      operator = ((CalcValue)operators.get(0)).getValueString();
    }

    // Defaults to true, so a step with no operators opens with the Calculate radio checked and no
    // aggregate option marked selected.
    boolean isAgg = true;

    if (operator != null) {
      isAgg = template.isAggOperator(operator);
    }

    RowLayoutBean aggRow = new RowLayoutBean();

    // Suffixing eventOrigin gives this template its own parameter name; the encoded form is what
    // the browser submits.
    String radioName = "bi_grIsAgg" + eventOrigin;
    String encodedRadioName = encoder.encodeParameter(radioName);

    RadioButtonBean calculateRadio = new RadioButtonBean(encodedRadioName, template.getResourceString("GroupAggMethodCalculate"), isAgg);

    // Both radios share the encoded name, so only one is submitted; bi_1 means aggregate, and bi_0
    // means add/subtract.
    calculateRadio.setValue("bi_1");
    calculateRadio.setID("_" + radioName);
    aggRow.addIndexedChild(calculateRadio);
    aggRow.addIndexedChild(new SpacerBean(10, 1));

    String choiceName = "bi_grAgg" + eventOrigin;
    String encodedChoiceName = encoder.encodeParameter(choiceName);

    ChoiceBean aggChoice = new ChoiceBean(encodedChoiceName);
    aggChoice.setShortDesc(template.getResourceString("GroupAggMethodDesc"));
    aggChoice.setID("_" + choiceName);

    // Index 0 is the Calculate radio, the first of the two radios with this name. The sign choices
    // below pass 1, the Add/Subtract radio.
    String aggOnChangeName = encoder.encodeParameter(radioName);

    aggChoice.setOnChange(getSelectRadioJS(formName, aggOnChangeName, 0));

    populateAggOperator(template, aggChoice, operator);
    aggRow.addIndexedChild(aggChoice);
    aggStack.addIndexedChild(aggRow);

    radioName = "bi_grIsAgg" + eventOrigin;
    encodedRadioName = encoder.encodeParameter(radioName);

    // It is checked exactly when isAgg is false, so the two radios always start in opposite
    // states.
    RadioButtonBean addSubRadio = new RadioButtonBean(encodedRadioName, template.getResourceString("GroupAggMethodAddSub"), !isAgg);

    addSubRadio.setValue("bi_0");
    addSubRadio.setID("_" + radioName + "1");
    aggStack.addIndexedChild(addSubRadio);

    FlowLayoutBean toggleFlow = new FlowLayoutBean();

    LinkBean iconLink = null; String linkText = null; String linkDesc = null; String toggleEvent = null;
    // With members hidden, the undisclosed icon and the show text are used, and the event is
    // bi_sMem. Otherwise the disclosed icon and hide text are used, and the event is bi_hMem.
    if (template.isMembersHidden()) {
      IconBean iconBean = IconBean.getIconBean(context, "http://xmlns.oracle.com/uix/ui", "hideShowUndisclosed");

      iconLink = new LinkBean();
      iconLink.addIndexedChild(iconBean);

      linkText = template.getResourceString("GroupAggMethodShowMembers");
      linkDesc = template.getResourceString("GroupAggMethodShowMembers_shortDesc");

      toggleEvent = "bi_sMem";
    }
    else {
      IconBean iconBean = IconBean.getIconBean(context, "http://xmlns.oracle.com/uix/ui", "hideShowDisclosed");

      iconLink = new LinkBean();
      iconLink.addIndexedChild(iconBean);

      linkText = template.getResourceString("GroupAggMethodHideMembers");
      linkDesc = template.getResourceString("GroupAggMethodHideMembers_shortDesc");

      toggleEvent = "bi_hMem";
    }
    iconLink.setShortDesc(linkDesc);

    // The icon link and the text link share this script, so clicking either sends the same toggle
    // event.
    String toggleScript = CaboUtils.getOnClickSubmitFormScript(context, formName, null, null, new String[][] { { "source", eventSource }, { "bi_cPath", eventOrigin }, { "event", toggleEvent } });

    iconLink.setOnClick(toggleScript);
    iconLink.setShortDesc(linkDesc);

    toggleFlow.addIndexedChild(iconLink);

    LinkBean textLink = new LinkBean();
    textLink.setText(linkText);
    textLink.setOnClick(toggleScript);
    textLink.setShortDesc(linkDesc);
    toggleFlow.addIndexedChild(textLink);

    aggStack.addIndexedChild(toggleFlow);

    // The per-member sign table is built only while members are shown; while hidden, the toggle
    // link is the last item in this section.
    if (!template.isMembersHidden()) {
      FlowLayoutBean membersFlow = new FlowLayoutBean();
      membersFlow.addIndexedChild(new SpacerBean(20, 1));
      TableBean aggTable = new TableBean();
      aggTable.setNameTransformed(false);

      // The suffix 0 keeps this table's name and id apart from the members table, which uses
      // eventSource plus 1.
      aggTable.setAttributeValue(UIConstants.NAME_ATTR, eventSource + "0");
      aggTable.setAttributeValue(UIConstants.ID_ATTR, eventSource + "0");

      aggTable.setWidth("75%");

      aggTable.setSummary(template.getResourceString("GroupAggMethodTableSummary"));

      aggTable.setAlternateText(MessageFormat.format(template.getResourceString("GroupAggMethodTableNoItems"), new String[] { calcContext.getDimensionPluralLabel() }));

      // A stamp repeated on every row: its name comes from each row's NAME_ATTR, and its selected
      // index comes from the row's selected key. Option order ADD then SUBTRACT matches indexes 0
      // and 1 in getAggMethodTableData.
      ChoiceBean signChoice = new ChoiceBean();

      String signOnChangeName = encoder.encodeParameter(radioName);

      signChoice.setOnChange(getSelectRadioJS(formName, signOnChangeName, 1));

      signChoice.addOption(new OptionBean(template.getResourceString("GroupAggMethodPlusSymbol"), "ADD"));
      signChoice.addOption(new OptionBean(template.getResourceString("GroupAggMethodMinusSymbol"), "SUBTRACT"));
      signChoice.setNameBinding(UIConstants.NAME_ATTR);

      signChoice.setSelectedIndexBinding("selected");
      signChoice.setShortDesc(template.getResourceString("GroupAggMethodPlusMinus"));

      aggTable.addIndexedChild(signChoice);
      StyledTextBean fieldText = new StyledTextBean("OraFieldText");
      fieldText.setTextBinding("text");

      aggTable.addIndexedChild(fieldText);

      String[] columnHeaders = { template.getResourceString("GroupAggMethodPlusMinus"), calcContext.getDimensionLabel() };

      aggTable.setColumnHeaderData(new ArrayDataSet(columnHeaders, "text"));

      // The sign column is kept narrow at 5% with no wrapping, and the label column does not wrap.
      // One dataset serves as both header and column formats.
      DictionaryData signFormat = new DictionaryData("cellNoWrapFormat", Boolean.TRUE);
      signFormat.put("width", "5%");
      signFormat.put("columnDataFormat", "iconButtonFormat");
      DictionaryData labelFormat = new DictionaryData("cellNoWrapFormat", Boolean.TRUE);

      DataObject[] formatObjects = { signFormat, labelFormat };

      ArrayDataSet formats = new ArrayDataSet(formatObjects);
      aggTable.setColumnHeaderFormats(formats);
      aggTable.setColumnFormats(formats);

      aggTable.setColumnHeaderStamp(new DataTextNode(new DataBoundValue("text")));

      if (calcStep.getOperands() != null) {
        List operands = calcStep.getOperands().getValueList();
        // With no operator list, an empty list is passed, so every row starts with ADD selected.
        List operatorValues = (calcStep.getOperandOperators() != null) ? calcStep.getOperandOperators().getValueList() : new ArrayList();

        int size = operands.size();

        // A start row past the last operand falls back to 0: with 15 operands and a stored start
        // of 20, the first page is shown. With no operands, any start from 0 up is reset to 0.
        int startRow = template.getMembersStartRow();

        if (startRow > size - 1) {
          startRow = 0;
        }

        // More than 20 members are shown in pages of 20 rows
        if (size > 20) {
          // value is the first row of the current block and maxValue the total row count. The
          // navigation controls then work in blocks of 20 and submit the form.
          aggTable.setBlockSize(20);
          aggTable.setValue(startRow);
          aggTable.setMaxValue(size);
          aggTable.setFormSubmitted(true);
        }

        // endRow is exclusive. With 45 operands, a start of 20 gives rows 20 to 39, and a start of
        // 40 gives rows 40 to 44. With 0 operands, endRow is 0 and the table data is empty.
        int endRow = 0;
        if ((size > 0) && (size - startRow > 20))
          endRow = startRow + 20;
        else {
          endRow = size;
        }

        ArrayDataSet tableData = getAggMethodTableData(calcContext, encoder, eventOrigin, memberLabels, operatorValues, startRow, endRow);

        aggTable.setTableData(tableData);
      }

      membersFlow.addIndexedChild(aggTable);

      aggStack.addIndexedChild(membersFlow);
    }

    aggHeader.addIndexedChild(aggStack);
    formulaStack.addIndexedChild(aggHeader);

    formulaHeader.addIndexedChild(formulaStack);

    mainStack.addIndexedChild(formulaHeader);

    // The number-format header is appended only when the customizer context asks for it.
    if (calcContext.isNumberFormatDisplayed()) {
      mainStack.addIndexedChild(getFormatHeader(context, template, calcStep, encoder, formName));
    }

    // A hidden field named bi_pi plus eventOrigin, with value y, is posted with the form.
    mainStack.addIndexedChild(new FormValueBean("bi_pi" + eventOrigin, "y"));

    // Cleared only after every bean has been built from the template, just before output is
    // written.
    template.clearValidationData();
    mainStack.render(context);
  }

  /**
   * Joins the labels with the localized separator. Labels East and West with separator ", " give
   * "East, West", and one label yields itself. A null array gives the no-members text, and an
   * empty array gives an empty string.
   */
  protected String getMembersText(GroupTemplate template, String[] labels)
  {
    String text = "";
    if (labels != null) {
      String separator = template.getResourceString("GroupMembersTableSeparator");
      for (int i = 0; i < labels.length; i++) {
        if (i > 0) {
          text = text + separator;
        }
        text = text + labels[i];
      }
    }
    else
    {
      text = template.getResourceString("GroupMembersTableNoMembers");
    }

    return text;
  }

  /**
   * Builds a one-row, two-column table. The first cell shows the joined member text, bound through
   * the row's text key, and the second holds the edit icon that runs editScript. Name and id are
   * eventSource plus 1.
   */
  protected TableBean createMembersTable(RenderingContext context, CalcCustomizerContext calcContext, GroupTemplate template, String eventSource, String membersText, String editScript)
  {
    TableBean table = new TableBean();
    table.setNameTransformed(false);

    table.setAttributeValue(UIConstants.NAME_ATTR, eventSource + "1");

    table.setAttributeValue(UIConstants.ID_ATTR, eventSource + "1");

    table.setWidth("100%");

    table.setSummary(template.getResourceString("GroupMembersTableSummary"));

    DictionaryData rowData = new DictionaryData();
    rowData.put("text", membersText);
    DictionaryData[] rows = { rowData };
    table.setTableData(new ArrayDataSet(rows));

    String membersColumn = MessageFormat.format(template.getResourceString("GroupMembersTableMembersColumn"), new String[] { calcContext.getDimensionPluralLabel() });

    String[] columnHeaders = { membersColumn, template.getResourceString("GroupMembersTableEditColumn") };

    table.setColumnHeaderData(new ArrayDataSet(columnHeaders, "text"));

    // Wrapping is allowed in the text column because the joined member list can be long; the icon
    // column is held to 5%.
    DictionaryData textFormat = new DictionaryData("cellNoWrapFormat", Boolean.FALSE);
    DictionaryData iconFormat = new DictionaryData("columnDataFormat", "iconButtonFormat");
    iconFormat.put("width", "5%");

    DataObject[] headerFormatObjects = { textFormat, iconFormat };

    // Header and column formats come from separate datasets built from the same two format
    // objects.
    ArrayDataSet headerFormats = new ArrayDataSet(headerFormatObjects);
    DataObject[] columnFormatObjects = { textFormat, iconFormat };
    ArrayDataSet columnFormats = new ArrayDataSet(columnFormatObjects);
    table.setColumnHeaderFormats(headerFormats);
    table.setColumnFormats(columnFormats);

    StyledTextBean textBean = new StyledTextBean("OraFieldText");
    textBean.setText(membersText);
    textBean.setTextBinding("text");
    table.addIndexedChild(textBean);

    ImageBean editImage = new ImageBean(FileUtils.getImageBaseURI(context) + "bi/edit_step.gif");

    editImage.setShortDesc(template.getResourceString("GroupMembersTableEditIconDesc"));

    editImage.setWidth(24);
    editImage.setHeight(24);
    editImage.setOnClick(editScript);
    table.addIndexedChild(editImage);

    // Each column header shows the text key of its entry in the column header data.
    table.setColumnHeaderStamp(new DataTextNode(new DataBoundValue("text")));

    return table;
  }

  /**
   * Builds rows for the half-open range startRow to endRow, stored from index 0. labels needs at
   * least endRow entries; a row beyond the end of operators defaults to ADD. Each parameter name
   * uses the absolute row, so with origin x, row 3 is named bi_grAggx3 before encoding on every
   * page.
   */
  protected ArrayDataSet getAggMethodTableData(CalcCustomizerContext calcContext, URLEncoder encoder, String eventOrigin, String[] labels, List operators, int startRow, int endRow)
  {
    DictionaryData[] rows = new DictionaryData[endRow - startRow];
    for (int row = startRow; row < endRow; row++) {
      // Index 0 selects "ADD", index 1 selects "SUBTRACT"
      int selected = 0;
      // Only an exact SUBTRACT selects index 1. With operators ADD, SUBTRACT, row 0 gets 0 and row
      // 1 gets 1.
      if (row < operators.size() && ((CalcValue)operators.get(row)).getValueString().equals("SUBTRACT")) {
        selected = 1;
      }
      DictionaryData rowData = new DictionaryData();
      rowData.put("selected", new Integer(selected));
      rowData.put(UIConstants.NAME_ATTR, encoder.encodeParameter("bi_grAgg" + eventOrigin + row));
      rowData.put("text", labels[row]);
      rows[row - startRow] = rowData;
    }
    return new ArrayDataSet(rows);
  }

  /**
   * Adds the seven aggregate options in a fixed order: sum, average, count, first, last, max, min.
   * Only the option whose value equals operator is marked selected; a null or non-aggregate
   * operator marks none.
   */
  protected void populateAggOperator(BaseCalcTemplate template, ChoiceBean choice, String operator)
  {
    OptionBean sumOption = new OptionBean(template.getResourceString("GroupAggMethodSum"), "AGG_SUM");
    if ("AGG_SUM".equals(operator)) {
      sumOption.setSelected(true);
    }
    choice.addOption(sumOption);
    OptionBean avgOption = new OptionBean(template.getResourceString("GroupAggMethodAvg"), "AGG_AVG");
    if ("AGG_AVG".equals(operator)) {
      avgOption.setSelected(true);
    }
    choice.addOption(avgOption);
    OptionBean countOption = new OptionBean(template.getResourceString("GroupAggMethodCount"), "AGG_COUNT");
    if ("AGG_COUNT".equals(operator)) {
      countOption.setSelected(true);
    }
    choice.addOption(countOption);
    OptionBean firstOption = new OptionBean(template.getResourceString("GroupAggMethodFirst"), "AGG_FIRST");
    if ("AGG_FIRST".equals(operator)) {
      firstOption.setSelected(true);
    }
    choice.addOption(firstOption);
    OptionBean lastOption = new OptionBean(template.getResourceString("GroupAggMethodLast"), "AGG_LAST");
    if ("AGG_LAST".equals(operator)) {
      lastOption.setSelected(true);
    }
    choice.addOption(lastOption);
    OptionBean maxOption = new OptionBean(template.getResourceString("GroupAggMethodMax"), "AGG_MAX");
    if ("AGG_MAX".equals(operator)) {
      maxOption.setSelected(true);
    }
    choice.addOption(maxOption);
    OptionBean minOption = new OptionBean(template.getResourceString("GroupAggMethodMin"), "AGG_MIN");
    if ("AGG_MIN".equals(operator)) {
      minOption.setSelected(true);
    }
    choice.addOption(minOption);
  }

  /**
   * Inner query page wrapping a calc template. Its event source and origin come from the template,
   * and its content node is null, so it draws nothing itself.
   */
  public class FakeQueryPage extends BaseQueryPage { BaseCalcTemplate m_template;

    /**
     * Builds the page's query customizer context from the template's calc context and the given
     * selection.
     */
    public FakeQueryPage(BaseCalcTemplate template, Selection selection)
    {
      this.m_template = template;
      CalcCustomizerContext calcContext = template.getCalcCustomizerContext();

      // Any exception while creating the context is reported to the template's error handler and
      // rethrown as ThinRuntimeException, so construction fails.
      try {
        setQueryCustomizerContext(template.createQueryCustomizerContext(calcContext, selection));
      }
      catch(Exception exception)
      {
        template.getErrorHandler().error(exception, getClass().getName(), "FakeQueryPage()");

        throw new ThinRuntimeException(exception.getMessage(),exception);
      }
    }

    public String getEventSource() {
      return m_template.getEventSource();
    }

    public String getEventOrigin() {
      return m_template.getEventOrigin();
    }

    public UINode getContentUINode(RenderingContext context) {
      return null;
    }
  }
}

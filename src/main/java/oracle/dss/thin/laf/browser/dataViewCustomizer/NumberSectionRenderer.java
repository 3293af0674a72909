/*
 * Builds and renders the number-format editing section: a category list in one cell and, beside
 * it, an inner table of rows for negatives, decimal places, currency, scale, scale mark, thousands
 * separator and custom format. Each row is guarded by a SelectiveDisplayUtil startSection call
 * whose boolean result decides whether the row is built, and initSection ties each built row to
 * its section. When the utility reports script mode, list changes run client-side handlers.
 * Otherwise they submit the parent form with a bi_Redraw event. The process-input field is
 * rendered just before the assembled body.
 */
package oracle.dss.thin.laf.browser.dataViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataViewCustomizer.NumberSection;
import oracle.dss.thin.beans.dataViewCustomizer.NumberSectionBean;
import oracle.dss.thin.beans.util.NoMacChoiceBean;

public class NumberSectionRenderer implements Renderer
{


  public void render(RenderingContext rc, UINode node)
      throws IOException
  {

    NumberSection d;

    // getting info
    d = (NumberSection)node.getAttributeValue(rc,
        NumberSectionBean.NUMBER_SECTION_ATTR);

    // As in the dialog renderer, a missing model falls back to a default section in the request
    // locale, and the fallback is logged rather than thrown.
    if (d == null)
    {

      d = new NumberSection();
      d.setLocale( rc.getLocaleContext().getLocale());
      rc.getErrorLog().logMessage(MessageFormat.format(d.getResourceString("19051"),new String[]{"NumberSection","NumberSectionBean"}));
    }


    String parentform = CaboUtils.getParentFormName(rc, node);
    // When renderParentFormNull returns true the method stops before building anything; the submit
    // scripts and the Go button's onclick below all embed parentform.
    if (CaboUtils.renderParentFormNull(rc, node, parentform, d))
      return;


    d.getViewFormat();

    CaboUtils.getURLEncoder(rc);
    // The event origin is sent back as bi_cPath when a list change submits the form.
    String currentFormatType = d.getEventOrigin();

    boolean divMode = false;
    int formatType = d.getFormatType();
    String formatId = d.getFormatTypeObj().getName(rc);
    // The utility is keyed by the category list's name and the current format type. The last
    // argument is the display value block when CaboUtils.isIE is true and table-row otherwise, the
    // same choice the scale script makes below.
    SelectiveDisplayUtil sdu =
      new SelectiveDisplayUtil(rc, formatId, formatType,
                               (CaboUtils.isIE(rc)) ? "block" : "table-row");
    // divMode picks, for the category, currency and scale lists, between a client-side handler and
    // a form submit.
    divMode = sdu.getUseJavascript();

    MutableUINode _body;
    // With the header shown, the body is a header holding instruction text and a 5-pixel bottom
    // spacer; otherwise a plain stack layout holds the table.
    if (d.isHeaderDisplayed())
    {
      HeaderBean header = new HeaderBean(d.getResourceString("vf_Number"));
      RowLayoutBean headerDescLayout = new RowLayoutBean();

      headerDescLayout.addIndexedChild(new StyledTextBean(
          d.getResourceString("vf_NumberDesc"), "OraInstructionText"));
      header.addIndexedChild(headerDescLayout);
      header.addIndexedChild(new SpacerBean(1, 5)); // bottom margin
      _body = header;
    }
    else
    {
      _body = new StackLayoutBean();
    }

    // The outer table has a single row of three cells: category prompt, category list, and a cell
    // holding the inner table of option rows.
    MutableUINode _bodyLayout = new TableLayoutBean();
    ((TableLayoutBean)_bodyLayout).setCellSpacing(3);
    ((TableLayoutBean)_bodyLayout).setCellPadding(3);

    RowLayoutBean body1Row = new RowLayoutBean();

    StyledTextBean categoryPrompt = null;

    // event handling array
    String[][] eventOnSelect = new String[][] {
        {"bi_cPath", currentFormatType},
        {"source", d.getEventSource()},
        {"event", "bi_Redraw"},
    };

    // category prompt
    ListBean choiceBox = (ListBean)d.getFormatTypeObj().getContentUINode(rc);
    categoryPrompt = new StyledTextBean("OraPromptText");
    NodeUtils.setTextAndAccessKey(categoryPrompt, d.getResourceString(
        "NumberCategories"));
    // Linking the prompt to the list's ID labels the list, and the list's short description reuses
    // the prompt text set by setTextAndAccessKey.
    categoryPrompt.setLabeledNodeID(choiceBox.getID());
    choiceBox.setShortDesc(categoryPrompt.getText());
    CellFormatBean promptCol1 = new CellFormatBean();
    promptCol1.setHAlign("right");
    promptCol1.setVAlign("top");
    promptCol1.setWrappingDisabled(true);
    promptCol1.addIndexedChild(categoryPrompt);
    body1Row.addIndexedChild(promptCol1);

    // Adding javascript handling code select boxes
    if (!divMode)
      choiceBox.setOnChange( CaboUtils.getOnClickSubmitFormScript(rc, parentform,
          null, null, eventOnSelect));
    else
      choiceBox.setOnChange(
          "handleSelectiveDisplayChange.call(this, this.selectedIndex); return false;");

    CellFormatBean fieldCol1 = new CellFormatBean();
    fieldCol1.setHAlign("left");
    fieldCol1.setVAlign("top");
    fieldCol1.setWrappingDisabled(true);
    fieldCol1.addIndexedChild(choiceBox);
    body1Row.addIndexedChild(fieldCol1);

    MutableUINode _body2Layout = new TableLayoutBean();
    ((TableLayoutBean)_body2Layout).setCellSpacing(3);
    ((TableLayoutBean)_body2Layout).setCellPadding(3);

    boolean displayThis = false;

    // not specified
    displayThis = sdu.startSection(1);
    if (displayThis)
    {

      RowLayoutBean row = new RowLayoutBean();
      sdu.initSection(row);
      CellFormatBean promptCol = new CellFormatBean();
      promptCol.setColumnSpan(2);
      StyledTextBean desc = null;
      // The description depends on whether a UI format is present: NumberNotSpecifiedDesc if it
      // is, NumberNotSpecifiedDesc_noCrosstab if not.
      if (d.getUIFormat() != null)
        desc = new StyledTextBean(d.getResourceString(
          "NumberNotSpecifiedDesc"), "OraPromptText");
      else
        desc = new StyledTextBean(d.getResourceString(
            "NumberNotSpecifiedDesc_noCrosstab"), "OraPromptText");
      promptCol.addIndexedChild(desc);
      row.addIndexedChild(promptCol);

      ((TableLayoutBean)_body2Layout).addIndexedChild(row);
    }

    // none
    displayThis = sdu.startSection(2);
    if (displayThis)
    {
      RowLayoutBean row = new RowLayoutBean();
      sdu.initSection(row);
      CellFormatBean promptCol = new CellFormatBean();
      promptCol.setColumnSpan(2);
      StyledTextBean desc = new StyledTextBean(d.getResourceString(
          "NumberNoneDescription"), "OraPromptText");
      promptCol.addIndexedChild(desc);
      row.addIndexedChild(promptCol);

      ((TableLayoutBean)_body2Layout).addIndexedChild(row);
    }

    // negatives
    displayThis = sdu.startSection(4);
    if (displayThis)
    {
      RowLayoutBean row = new RowLayoutBean();
      sdu.initSection(row);
      // The list node comes from the model's negative-number object; only its ID and short
      // description are set here.
      ChoiceBean field = (ChoiceBean)d.getNegNumberObj().getContentUINode(rc);
      StyledTextBean prompt = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(prompt, d.getResourceString(
          "Negative"));
      prompt.setLabeledNodeID(field.getID());
      field.setShortDesc(prompt.getText());
      CellFormatBean promptCol = new CellFormatBean();
      promptCol.setHAlign("right");
      promptCol.setWrappingDisabled(true);
      promptCol.addIndexedChild(prompt);
      row.addIndexedChild(promptCol);
      row.addIndexedChild(field);

      ((TableLayoutBean)_body2Layout).addIndexedChild(row);
    }

    // negatives for currency
    displayThis = sdu.startSection(8);
    if (displayThis)
    {
      RowLayoutBean currencySymbol = new RowLayoutBean();
      sdu.initSection(currencySymbol);
      ChoiceBean field = (ChoiceBean)d.getNegCurrencyObj().getContentUINode(rc);
      StyledTextBean prompt = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(prompt, d.getResourceString(
          "Negative"));
      prompt.setLabeledNodeID(field.getID());
      field.setShortDesc(prompt.getText());
      CellFormatBean promptCol = new CellFormatBean();
      promptCol.setHAlign("right");
      promptCol.setWrappingDisabled(true);
      promptCol.addIndexedChild(prompt);
      currencySymbol.addIndexedChild(promptCol);
      currencySymbol.addIndexedChild(field);

      ((TableLayoutBean)_body2Layout).addIndexedChild(currencySymbol);
    }

    // decimal places
    displayThis = sdu.startSection(28);
    if (displayThis)
    {
      RowLayoutBean decimalPlaces = new RowLayoutBean();
      sdu.initSection(decimalPlaces);
      ChoiceBean field = (ChoiceBean)d.getDecimalObj().getContentUINode(rc);
      StyledTextBean prompt = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(prompt, d.getResourceString(
          "Decimal Places:"));
      prompt.setLabeledNodeID(field.getID());
      field.setShortDesc(prompt.getText());
      CellFormatBean promptCol = new CellFormatBean();
      promptCol.setHAlign("right");
      promptCol.setWrappingDisabled(true);
      promptCol.addIndexedChild(prompt);
      decimalPlaces.addIndexedChild(promptCol);
      decimalPlaces.addIndexedChild(field);

      ((TableLayoutBean)_body2Layout).addIndexedChild(decimalPlaces);
    }

    // Currency row
    displayThis = sdu.startSection(8);
    if (displayThis)
    {

      // Currency symbol field
      RowLayoutBean currencySymbol = new RowLayoutBean();
      sdu.initSection(currencySymbol);
      ChoiceBean field = (ChoiceBean)d.getCurrencyObj().getContentUINode(rc);
      StyledTextBean prompt = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(prompt, d.getResourceString(
          "vf_CurrencySymbol"));
      prompt.setLabeledNodeID(field.getID());
      field.setShortDesc(prompt.getText());
      CellFormatBean promptCol = new CellFormatBean();
      promptCol.setHAlign("right");
      promptCol.setWrappingDisabled(true);
      promptCol.addIndexedChild(prompt);
      currencySymbol.addIndexedChild(promptCol);

      // adding code to detect currency changes
      if (divMode)
      {
        StringBuffer js = new StringBuffer(500);
        String handler = d.getCurrencyObj().getName(rc) + "_change";
        js.append("function " + handler + "(c) {\n");

        // Storing currency symbols
        js.append("var cs = ['");
        // Elements are joined with "', '" inside the brackets, so two options give ['a', 'b'];
        // with zero options the array is [''].
        for (int i = 0; i < d.getCurrencyObj().getOptionCount(); i++)
        {
          if (i > 0)
            js.append("', '");
          js.append(CaboUtils.createStringLiteral(d.getCurrencySymbol(i)));
        }
        js.append("'];\n");

        // Storing new format template for negative currencies
        js.append("var ncf = ['");
        for (int i = 0; i < d.getNegCurrencyObj().getOptionCount(); i++)
        {
          if (i > 0)
            js.append("', '");
          js.append(CaboUtils.createStringLiteral(d.getNegCurrencyFormat(i)));
        }
        js.append("'];\n");

        js.append("var i;\n");
        // The loop bound is fixed at render time to the negative-currency option count, so it must
        // match ncf's length.
        js.append("for (i=0;i<" + d.getNegCurrencyObj().getOptionCount() +
                  ";i++){\n");
        js.append("c.form." + d.getNegCurrencyObj().getName(rc));
        js.append(".options[i].text = ncf[i].replace('{0}', cs[c.selectedIndex]);\n}\n}");

        ScriptBean script = new ScriptBean();
        script.setText(js.toString());
        ((TableLayoutBean)_body2Layout).addIndexedChild(script);
        // The list passes itself as c, and returning false stops any further default handling.
        field.setOnChange(handler + "(this); return false;");
      }
      else
        field.setOnChange(CaboUtils.getOnClickSubmitFormScript(rc, parentform,
            null, null, eventOnSelect));

      currencySymbol.addIndexedChild(field);
      ((TableLayoutBean)_body2Layout).addIndexedChild(currencySymbol);
    }

    // testing if scaling
    displayThis = sdu.startSection(12);
    if (displayThis)
    {

      // Scale row
      RowLayoutBean scale = new RowLayoutBean();
      sdu.initSection(scale);
      ChoiceBean field = (ChoiceBean)d.getScaleObj().getContentUINode(rc);
      StyledTextBean prompt = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(prompt, d.getResourceString(
          "vf_Scale"));
      prompt.setLabeledNodeID(field.getID());
      field.setShortDesc(prompt.getText());
      CellFormatBean promptCol = new CellFormatBean();
      promptCol.setHAlign("right");
      promptCol.setWrappingDisabled(true);
      promptCol.addIndexedChild(prompt);
      scale.addIndexedChild(promptCol);

      // The scale handler fills sm with one mark label per scale option. It shows the scale mark
      // row (the element whose ID is formatId plus the section count) when selectedIndex > 0 and
      // hides it otherwise. It then moves from the scale mark input to its next sibling, steps
      // into a label element, skips non-element nodes and sets that node's innerHTML to the label
      // for the chosen scale.
      if (divMode)
      {
        // register mark label
        StringBuffer js = new StringBuffer(500);
        d.getScaleMarkObj().getName(rc);
        String handler = d.getScaleObj().getName(rc) + "_change";
        js.append("function " + handler + "(s) {\n");

        //Storing scale options labels
        js.append("var sm = ['");
        for (int i = 0; i < d.getScaleObj().getOptionCount(); i++)
        {
          if (i > 0)
            js.append("', '");
          js.append(CaboUtils.createStringLiteral(d.getScaleMarkLabel(i)));
        }
        js.append("'];\n");

        //Show or hide scale mark
        js.append("document.getElementById('");
        js.append(formatId + sdu.getSectionCount());
        js.append("').style.display = (s.selectedIndex > 0 ? '");
        // The shown-row display value matches the one given to SelectiveDisplayUtil, so rows shown
        // by either script get the same value.
        if (CaboUtils.isIE(rc))
          js.append("block");
        else
          js.append("table-row");
        js.append("' : 'none');\n");

        //Change text of scale mark label
        js.append("var n=s.form.");
        js.append(d.getScaleMarkObj().getName(rc));
        js.append(".nextSibling;\n");
        js.append("if (n && n.tagName.toLowerCase() == 'label') n = n.firstChild;\n");
        js.append("while (n && n.nodeType != 1) n = n.nextSibling;\n");
        js.append("if (n) n.innerHTML = sm[s.selectedIndex];\n}\n");

        ScriptBean script = new ScriptBean();
        script.setText(js.toString());
        ((TableLayoutBean)_body2Layout).addIndexedChild(script);

        field.setOnChange(handler + "(this); return false;");
      }
      else
        field.setOnChange(CaboUtils.getOnClickSubmitFormScript(rc, parentform,
            null, null, eventOnSelect));

      scale.addIndexedChild(field);
      ((TableLayoutBean)_body2Layout).addIndexedChild(scale);

    }

    // Scale mark row, shown only when a scale is selected
    displayThis = sdu.startSection(12,
                                   d.getScaleObj().getSelectedIndex() > 0);
    if (displayThis)
    {
      RowLayoutBean scaleMark = new RowLayoutBean();
      sdu.initSection(scaleMark);
      sdu.addSectionTest(
          "this.form." + d.getScaleObj().getName(rc) + ".selectedIndex > 0");

      scaleMark.addIndexedChild(new SpacerBean(1, 1));
      CheckBoxBean field = (CheckBoxBean)d.getScaleMarkObj().getContentUINode(
          rc);
      // Null or empty checkbox text becomes '.', so the checkbox has label text that the scale
      // handler's label lookup can overwrite.
      if (field.getText() == null || field.getText().length() == 0)
        field.setText(".");
      scaleMark.addIndexedChild(field);
      ((TableLayoutBean)_body2Layout).addIndexedChild(scaleMark);
    }

    // 1000s seperator row
    displayThis = sdu.startSection(4);
    if (displayThis)
    {
      RowLayoutBean thousands = new RowLayoutBean();
      sdu.initSection(thousands);
      thousands.addIndexedChild(new SpacerBean(1, 1));
      thousands.addIndexedChild(d.getThousandObj().getContentUINode(rc));
      ((TableLayoutBean)_body2Layout).addIndexedChild(thousands);
    }

    // insertion row
    // macros
    displayThis = sdu.startSection(32);
    if (displayThis)
    {
      RowLayoutBean macrosRow = new RowLayoutBean();
      sdu.initSection(macrosRow);
      macrosRow.addIndexedChild(new SpacerBean(1, 1));

      // The insert list's name and ID are the custom field's name plus _i. The Go button script
      // addresses the list by this name, and the prompt is labeled to it by this ID.
      String formId = d.getCustomObj().getName(rc) + "_i";
      StyledTextBean prompt = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(prompt, d.getResourceString(
          "Insert"));
      prompt.setLabeledNodeID(formId);

      macrosRow.addIndexedChild(prompt);
      ChoiceBean choices = new NoMacChoiceBean();
      choices.setName(formId);
      choices.setID(formId);
      choices.setShortDesc(prompt.getText());

      // A comma option comes first. Each token in customList follows, labeled by the resource
      // string whose key is the token itself.
      choices.addOption(d.getResourceString("ns_comma"), ",");
      for (int i = 0; i < customList.length; i++)
        choices.addOption(d.getResourceString(customList[i]),
                          customList[i]);

      macrosRow.addIndexedChild(choices);

      ButtonBean macrosButton = new ButtonBean();
      NodeUtils.setTextAndAccessKey(macrosButton, d.getResourceString("go"));
      CaboUtils.setAccessKeyShortDesc(rc, macrosButton, d.getResourceString(
            "accessFormat"), d.getResourceString("go"), d.getResourceString("formatDesc"));
      // Go appends the chosen token to the custom format field. For example, a field value 99 and
      // selection D give 99D. Returning false keeps the button from doing anything further.
      macrosButton.setOnClick("javascript:document." + parentform + "." +
                              d.getCustomObj().getName(rc) + ".value += " +
                              "document." + parentform + "." + formId +
                              ".value; return false");
      macrosRow.addIndexedChild(macrosButton);

      ((TableLayoutBean)_body2Layout).addIndexedChild(macrosRow);
    }

    displayThis = sdu.startSection(32);
    if (displayThis)
    {
      RowLayoutBean customRow = new RowLayoutBean();
      sdu.initSection(customRow);

      TextInputBean input = (TextInputBean)d.getCustomObj().
                            getContentUINode(rc);
      StyledTextBean inputPrompt = new StyledTextBean("OraPromptText");

      NodeUtils.setTextAndAccessKey(inputPrompt, d.getResourceString(
          "vf_EditCustomFormat"));
      input.setShortDesc(inputPrompt.getText());
      inputPrompt.setLabeledNodeID(input.getID());
      customRow.addIndexedChild(inputPrompt);
      // Spanning three columns keeps the input under the macros row's spacer, list and button
      // cells, and 45 columns gives room for long format masks.
      input.setColumns(45);
      CellFormatBean customFormat = new CellFormatBean();
      customFormat.setColumnSpan(3);
      customFormat.addIndexedChild(input);
      customRow.addIndexedChild(customFormat);
      ((TableLayoutBean)_body2Layout).addIndexedChild(customRow);
    }

    // adding main table
    CellFormatBean body2Layout = new CellFormatBean();
    body2Layout.setHAlign("left");
    body2Layout.setVAlign("top");
    body2Layout.setWrappingDisabled(true);
    body2Layout.addIndexedChild(_body2Layout);
    body1Row.addIndexedChild(body2Layout);

    ((TableLayoutBean)_bodyLayout).addIndexedChild(body1Row);
    _body.addIndexedChild(_bodyLayout);

    // These scripts sit after the layout so the elements they look up already exist. sb1 adds the
    // utility's selective-display code. sb2 then syncs the initial state: it calls the scale
    // handler when a scale element is found, then applies the category list's current index.
    if (divMode)
    {
      // Adding code to handle on change event and selective display.
      ScriptBean sb1 = new ScriptBean();
      sb1.setText(sdu.getJavascript());
      _body.addIndexedChild(sb1);

      // process mark label
      String handler = d.getScaleObj().getName(rc) + "_change";

      //Set mark according to scale selection
      StringBuffer code = new StringBuffer();
      code.append("var scale=document.getElementById('");
      code.append(d.getScaleObj().getContentUINode(rc).getID());
      code.append("');");
      code.append("if(scale)" + handler + "(scale);");
      code.append("var cat=document.getElementById('");
      code.append(d.getFormatTypeObj().getContentUINode(rc).getID());
      code.append("');");
      code.append(
          "handleSelectiveDisplayChange.call(cat, cat.selectedIndex);");

      ScriptBean sb2 = new ScriptBean();
      sb2.setText(code.toString());
      _body.addIndexedChild(sb2);
    }

    // The process-input field renders before the section body.
    d.getProcessInputField().render(rc);

    // now rendering the numberformat
    _body.render(rc);

  }

  private void setRowDisplay(RowLayoutBean row, boolean show)
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("display", show ? "inline" : "none");
    row.setInlineStyle(style);
  }

  /**
   * Tokens offered by the Insert list for building a custom format. Each string is also the
   * resource key for its own label.
   */
  private static final String[] customList =
  {
      ".", "$", "0", "9", "D", "S", "G", "C", "L", "U"
  };

  private final static String _ONCHANGE_RENDERED =
      "bi_selectiveDisplayChange";
  private final static String _ONCHANGE_JS =
      "\n" +
      "function handleSelectiveDisplayChange(selection) {\n" +
      "  for (var i = 0; i < this.sectionMatrix.length; i++) {\n" +
      "    var d = (this.sectionMatrix[i] & (1 << selection));\n" +
      "    var e = document.getElementById(this.id + i);\n" +
      "    if (e) {\n" +
      "      if (d && e.displayTest) {\n" +
      "        d = e.displayTest.call(this);\n" +
      "      }\n" +
      "      e.style.display = (d ? 'inline' : 'none');\n" +
      "    }\n" +
      "  }\n" +
      "}\n";

}

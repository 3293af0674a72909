/*
 * Renders the graph customizer's titles section: a header holding one table with an "insert into"
 * control row followed by a prompt, text box and check box row for each title the current graph
 * type can show. render resolves the section and its graph, then addTitles runs
 * determineVisibility before building any rows, because both the insert-target choice and the
 * per-title rows are filtered on each entry's visibility. The Go button, the inline biInsertText
 * script and every text box's key handler share one rule: a title's check box is checked exactly
 * when its text box is non-empty.
 */
package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.graph.GraphUtils;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataViewCustomizer.TitleEntry;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.graphCustomizer.TitleList;
import oracle.dss.thin.beans.graphCustomizer.TitlesSection;
import oracle.dss.thin.beans.graphCustomizer.TitlesSectionBean;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

public class TitlesSectionRenderer
  implements Renderer
{
  /**
   * Browser script: target is "textboxPath;checkboxPath", each part evaluated to a form element;
   * insertString is appended to the text box, the check box follows whether the box is now
   * non-empty, and false is returned so the click does nothing further.
   */
  private static final String INSERT_TEXT_JAVASCRIPT = "function biInsertText(target, insertString){var a=target.split(';'); var txtName=a[0]; var ckbName=a[1]; var txtbox=eval(txtName); if (txtbox!=null){ txtbox.value+=insertString; var ckb=eval(ckbName); if (ckb!=null) ckb.checked=(txtbox.value!=''); } return false;}";

  public void render(RenderingContext context, UINode node)
    throws IOException
  {
    TitlesSection section = (TitlesSection)node.getAttributeValue(context, TitlesSectionBean.TITLES_SECTION_ATTR);
    // Without the bean attribute a default section is built so rendering can go on, and a
    // localized message naming both classes is logged.
    if (section == null)
    {
      section = new TitlesSection();
      section.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(section.getResourceString("19051"), new String[] { "TitlesSection", "TitlesSectionBean" }));
    }
    // The returned graph is discarded here; addTitles later reads it through the no-argument
    // getGraph, so this call must come first.
    section.getGraph(context);
    HeaderBean headerBean = new HeaderBean(section.getTitle());
    addTitles(context, headerBean, section, CaboUtils.getParentFormName(context, node));
    // The section's process input field is written to the output ahead of the header and its
    // contents.
    section.getProcessInputField().render(context);
    headerBean.render(context);
  }

  private void addTitles(RenderingContext context, BaseWebBean parentBean, TitlesSection section, String formName)
  {
    URLEncoder urlEncoder = CaboUtils.getURLEncoder(context);
    ThinGraph graph = section.getGraph();
    String eventOrigin = section.getEventOrigin();
    TitleList titleList = section.getTitleList();
    // Must run before addInsertText and the rows below, which all test isVisible on the entries it
    // updates.
    determineVisibility(graph, titleList);
    TableLayoutBean tableLayout = new TableLayoutBean();
    tableLayout.setCellPadding(3);
    parentBean.addIndexedChild(tableLayout);
    addInsertText(context, tableLayout, eventOrigin, urlEncoder, section, titleList, formName);
    // Rows are added in a fixed order: title, subtitle, footnote, X axis, Y1 axis, Y2 axis; hidden
    // entries get no row.
    if (titleList.getTitle().isVisible())
      addShowTitle(context, tableLayout, section, titleList.getTitle());
    if (titleList.getSubtitle().isVisible())
      addShowTitle(context, tableLayout, section, titleList.getSubtitle());
    if (titleList.getFootnote().isVisible())
      addShowTitle(context, tableLayout, section, titleList.getFootnote());
    if (titleList.getXAxisTitle().isVisible())
      addShowTitle(context, tableLayout, section, titleList.getXAxisTitle());
    if (titleList.getY1AxisTitle().isVisible())
      addShowTitle(context, tableLayout, section, titleList.getY1AxisTitle());
    if (titleList.getY2AxisTitle().isVisible())
      addShowTitle(context, tableLayout, section, titleList.getY2AxisTitle());
  }

  private void addInsertText(RenderingContext context, BaseWebBean parentBean, String eventOrigin, URLEncoder urlEncoder, TitlesSection section, TitleList titleList, String formName)
  {
    // The same spacer instances are added as children several times to pad the controls.
    SpacerBean smallSpacer = new SpacerBean(5, 1);
    SpacerBean largeSpacer = new SpacerBean(10, 1);
    // This row is added to the table last, after the script, and its last cell spans two columns
    // to hold the choices and Go button.
    RowLayoutBean spacerRow = new RowLayoutBean();
    spacerRow.addIndexedChild(smallSpacer);
    spacerRow.addIndexedChild(largeSpacer);
    CellFormatBean cellFormat = new CellFormatBean();
    cellFormat.setColumnSpan(2);
    spacerRow.addIndexedChild(cellFormat);
    RowLayoutBean choiceRow = new RowLayoutBean();
    cellFormat.addIndexedChild(choiceRow);
    // Element IDs carry eventOrigin so that several sections on one page get distinct names; the
    // Go button's script refers to these elements by those bare IDs.
    String insertInName = "insertIn" + eventOrigin;
    StyledTextBean label = new StyledTextBean(section.getResourceString("gc_For"), "OraPromptText");
    label.setLabeledNodeID(insertInName);
    choiceRow.addIndexedChild(label);
    choiceRow.addIndexedChild(smallSpacer);
    ChoiceBean choice = new NoMacChoiceBean(urlEncoder.encodeParameter(insertInName));
    choice.setShortDesc(label.getText());
    choice.setID(insertInName);
    choice.setSelectedIndex(0);
    choiceRow.addIndexedChild(choice);
    choiceRow.addIndexedChild(smallSpacer);
    int count = titleList.getCount();
    // For a form named "f1", each option value becomes
    // "document.f1.<textbox>;document.f1.<checkbox>", the pair biInsertText splits on ';'.
    String formPrefix = "document." + formName + ".";
    // Only visible entries become targets, so a title hidden by determineVisibility cannot be
    // inserted into.
    for (int i = 0; i < count; i++)
    {
      TitleEntry entry = titleList.getEntry(i);
      if (!entry.isVisible())
        continue;
      // option value holds "textbox;checkbox" element paths for biInsertText
      choice.addOption(new OptionBean(section.getResourceString(entry.getInsertInLabel()), formPrefix + entry.getTitleTextBox().getName(context) + ";" + formPrefix + entry.getTitleCheckBox().getName(context)));
    }
    String insertName = "insert" + eventOrigin;
    label = new StyledTextBean(section.getResourceString("gc_Insert"), "OraPromptText");
    label.setLabeledNodeID(insertName);
    choiceRow.addIndexedChild(label);
    choiceRow.addIndexedChild(smallSpacer);
    choice = new NoMacChoiceBean(urlEncoder.encodeParameter(insertName));
    choice.setShortDesc(label.getText());
    choice.setID(insertName);
    choice.setSelectedIndex(0);
    choiceRow.addIndexedChild(choice);
    choiceRow.addIndexedChild(smallSpacer);
    // Each row gives the option's display text at index 0 and the text to insert at index 1.
    String[][] insertList = section.getInsertList();
    for (int i = 0; i < insertList.length; i++)
      choice.addOption(new OptionBean(insertList[i][0], insertList[i][1]));
    ButtonBean goButton = new ButtonBean();
    NodeUtils.setTextAndAccessKey(goButton, section.getResourceString("go"));
    CaboUtils.setAccessKeyShortDesc(context, goButton, section.getResourceString("accessFormat"), section.getResourceString("go"), section.getResourceString("insertDesc"));
    // Passes the selected values of both choices; the script's false return stops the button from
    // going further.
    goButton.setOnClick("return biInsertText(" + insertInName + ".options[" + insertInName + ".selectedIndex].value," + insertName + ".options[" + insertName + ".selectedIndex].value);");
    choiceRow.addIndexedChild(goButton);
    ScriptBean script = new ScriptBean();
    // The script is a child of the table, so it is emitted once per render of this section.
    script.setText("function biInsertText(target, insertString){var a=target.split(';'); var txtName=a[0]; var ckbName=a[1]; var txtbox=eval(txtName); if (txtbox!=null){ txtbox.value+=insertString; var ckb=eval(ckbName); if (ckb!=null) ckb.checked=(txtbox.value!=''); } return false;}");
    parentBean.addIndexedChild(script);
    parentBean.addIndexedChild(spacerRow);
  }

  private void addShowTitle(RenderingContext context, BaseWebBean parentBean, TitlesSection section, TitleEntry entry)
  {
    SpacerBean spacer = new SpacerBean(10, 1);
    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(spacer);
    parentBean.addIndexedChild(row);
    // The localized label serves as the prompt text, the field's short description and the
    // labelled node's caption.
    String titleLabel = section.getResourceString(entry.getTitleLabel());
    ThinTextInput textInput = entry.getTitleTextBox();
    // The wrapped text box and check box are marked visible before their UI nodes are fetched and
    // placed in this row.
    textInput.setVisible(true);
    TextInputBean textInputBean = (TextInputBean)textInput.getContentUINode(context);
    textInputBean.setShortDesc(titleLabel);
    textInputBean.setColumns(50);
    textInputBean.setMaximumLength(256);
    StyledTextBean promptText = new StyledTextBean(titleLabel, "OraPromptText");
    promptText.setLabeledNodeID(textInputBean.getID());
    int readingDirection = context.getLocaleContext().getReadingDirection();
    // Reading direction 2 is the case the code treats as right-to-left; the prompt cell then
    // aligns left instead of right, so it stays against the text box.
    boolean rightToLeft = readingDirection == 2;
    CellFormatBean cellFormat = new CellFormatBean();
    if (rightToLeft)
      cellFormat.setHAlign("left");
    else
      cellFormat.setHAlign("right");
    cellFormat.addIndexedChild(promptText);
    row.addIndexedChild(cellFormat);
    row.addIndexedChild(textInputBean);
    ThinCheckBox checkBox = entry.getTitleCheckBox();
    checkBox.setVisible(true);
    CheckBoxBean checkBoxBean = (CheckBoxBean)checkBox.getContentUINode(context);
    checkBoxBean.setShortDesc(checkBoxBean.getText());
    row.addIndexedChild(checkBoxBean);
    // Typing keeps the check box in step with the box: any text checks it, clearing the box
    // unchecks it.
    textInputBean.setOnKeyUp(checkBoxBean.getID() + ".checked=(" + textInputBean.getID() + ".value != '');");
  }

  private void determineVisibility(ThinGraph graph, TitleList titleList)
  {
    // Title, subtitle and footnote visibility is never changed here; only the axis titles depend
    // on the graph.
    int graphType = graph.getGraphType();
    if (GraphUtils.isPieGraph(graphType))
    {
      titleList.getXAxisTitle().setVisible(false);
      // Pie types from 55 to 60 inclusive also hide the Y1 title; other pie types show it.
      if ((graphType >= 55) && (graphType <= 60))
        titleList.getY1AxisTitle().setVisible(false);
      else
        titleList.getY1AxisTitle().setVisible(true);
    }
    else if ((GraphUtils.isPolarGraph(graphType)) || (GraphUtils.isRadarGraph(graphType)))
    {
      // Polar and radar graphs hide the X title but leave the Y1 title at whatever visibility it
      // already had.
      titleList.getXAxisTitle().setVisible(false);
    }
    else
    {
      titleList.getXAxisTitle().setVisible(true);
      titleList.getY1AxisTitle().setVisible(true);
    }
    // The Y2 title is shown only for dual-Y graphs, whatever the graph type.
    titleList.getY2AxisTitle().setVisible(graph.isDualY());
  }
}

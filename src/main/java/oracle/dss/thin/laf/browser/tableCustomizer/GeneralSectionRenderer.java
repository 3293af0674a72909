/*
 * Renders the general settings section of a table customizer as a titled header that holds a
 * two-row layout table. The render method takes the GeneralSection from the node's attribute, or
 * builds a default one and logs a message if the attribute holds no such object. It renders
 * nothing when the section is not visible. addGeneral builds both rows: each has a prompt cell
 * from createText, a numeric text box from createTextBox, a spacer, and a check box taken from the
 * section. The section's process-input field is rendered straight to the context before the header
 * itself.
 */
package oracle.dss.thin.laf.browser.tableCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessagePromptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.tableCustomizer.GeneralSection;
import oracle.dss.thin.beans.tableCustomizer.GeneralSectionBean;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

public class GeneralSectionRenderer implements Renderer
{

  public void render(RenderingContext renderingcontext, UINode uinode) throws IOException
  {
    GeneralSection gsect = null;
    // Any attribute value that is not a GeneralSection, null included, leaves gsect null and falls
    // through to the default below.
    Object gs = uinode.getAttributeValue(renderingcontext, GeneralSectionBean.TABLE_GENERAL_SECTION_ATTR);

    if (gs instanceof GeneralSection)
    {
      gsect = (GeneralSection)gs;
    }

    if (gsect == null)
    {
      gsect =
          new GeneralSection();
      // The locale is set before getResourceString is called, so the logged message is looked up
      // in the page's locale.
      gsect.setLocale(renderingcontext.getLocaleContext().getLocale());

      // The message pattern is filled with the class and bean names, and rendering then goes on
      // with the default section.
      renderingcontext.getErrorLog().logMessage(MessageFormat.format(gsect.getResourceString("19051"), new String[] {
              "GeneralSection", "GeneralSectionBean"
      }));
    }

    if (gsect.isVisible())
    {
      String formName = CaboUtils.getParentFormName(renderingcontext, uinode);

      HeaderBean headerBean = new HeaderBean(gsect.getTitle());

      // A spacer 0 wide and 5 high is the header's first child, so it sits above the layout table
      // that addGeneral appends next.
      SpacerBean spacerBean = new SpacerBean(0,5);
      headerBean.addIndexedChild(spacerBean);

      addGeneral(renderingcontext, headerBean, gsect, formName);

      // This renders directly to the context, so its output comes before the header markup that is
      // rendered on the next line.
      gsect.getProcessInputField().render(renderingcontext);

      headerBean.render(renderingcontext);
    }
  }

  private void addGeneral(RenderingContext renderingcontext, BaseWebBean basewebbean, GeneralSection gsect, String formName)
  {
    CaboUtils.getURLEncoder(renderingcontext);
    gsect.getEventOrigin();

    TableLayoutBean table = new TableLayoutBean();
    table.setCellPadding(3);
    // One spacer instance is added to both rows and separates each text box from the check box
    // beside it.
    SpacerBean spacer = new SpacerBean(5, 1);

    RowLayoutBean row1 = new RowLayoutBean();
    String rowsDisplayed = gsect.getResourceString("gv_numberRowsDisplayed");
    TextInputBean tb = createTextBox(renderingcontext, gsect.getRowSizeObj());
    tb.setShortDesc(rowsDisplayed);
    // The text box is created first so that its ID can link the prompt to it, and its short
    // description repeats the prompt text.
    row1.addIndexedChild(createText(renderingcontext, gsect, rowsDisplayed, tb.getID()));
    row1.addIndexedChild(tb);
    row1.addIndexedChild(spacer);
    ThinCheckBox checkBox1 = gsect.getBandingObj();
    checkBox1.setVisible(true);
    // The wrapper is made visible before its content node is taken, and that node is cast to
    // CheckBoxBean so its label can be reused as the short description.
    CheckBoxBean checkBoxBean = (CheckBoxBean)checkBox1.getContentUINode(renderingcontext);
    checkBoxBean.setShortDesc(checkBoxBean.getText());
    row1.addIndexedChild(checkBoxBean);
    table.addIndexedChild(row1);

    RowLayoutBean row2 = new RowLayoutBean();
    String colsDisplayed = gsect.getResourceString("gv_numberColumnsDisplayed");
    tb = createTextBox(renderingcontext, gsect.getColumnSizeObj());
    tb.setShortDesc(colsDisplayed);
    row2.addIndexedChild(createText(renderingcontext, gsect, colsDisplayed, tb.getID()));
    row2.addIndexedChild(tb);
    row2.addIndexedChild(spacer);
    ThinCheckBox checkBox2 = gsect.getGridlineObj();
    checkBox2.setVisible(true);
    CheckBoxBean checkBoxBean2 = (CheckBoxBean)checkBox2.getContentUINode(renderingcontext);
    checkBoxBean2.setShortDesc(checkBoxBean2.getText());
    row2.addIndexedChild(checkBoxBean2);
    table.addIndexedChild(row2);

    basewebbean.addIndexedChild(table);
  }

  private TextInputBean createTextBox(RenderingContext rc, ThinTextInput tn)
  {
    // A null wrapper gives null rather than a bean.
    if (tn == null)
      return null;
    tn.setVisible(true);

    TextInputBean tb = (TextInputBean)tn.getContentUINode(rc);

    // The field is five columns wide and accepts at most eight characters.
    tb.setColumns(5);
    tb.setMaximumLength(8);
    tb.setStyleClass("OraFieldNumber");

    return tb;
  }

  private CellFormatBean createText(RenderingContext rc, GeneralSection gsect, String text, String nodeid)
  {
    int dir = rc.getLocaleContext().getReadingDirection();
    /* RTL is a right to left language */
    boolean bRtl = false;
    if (dir == 2)
      bRtl = true;

    CellFormatBean xBean = new CellFormatBean();
    // The prompt cell comes before the input in each row, so it aligns right in a left-to-right
    // page and left when the reading direction is 2, which keeps the label against its field.
    if (bRtl)
      xBean.setHAlign("left");
    else
      xBean.setHAlign("right");

    // Without a node ID the text becomes plain prompt-styled text. With an ID it becomes a message
    // prompt that is marked required and labels that node.
    if (nodeid == null)
    {
      StyledTextBean stb = new StyledTextBean(text, "OraPromptText");
      xBean.addIndexedChild(stb);
    }
    else
    {
      MessagePromptBean mpb = new MessagePromptBean();
      mpb.setPrompt(text);
      mpb.setRequired("yes");
      mpb.setLabeledNodeID(nodeid);

      xBean.addIndexedChild(mpb);
    }

    return xBean;
  }
}

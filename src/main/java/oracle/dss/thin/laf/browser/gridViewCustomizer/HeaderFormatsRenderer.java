/*
 * Builds the header formats panel from the HeaderFormats object stored on the node; if that
 * attribute is absent, it creates a new object with the context's locale and logs a formatted
 * error message. Inside a titled header it stacks a spacer, a button cell, a second spacer and the
 * object's table, each in its own row. Clicking the button submits the parent form with a
 * new-header-format event. The hidden process input field is written to the output before the
 * header.
 */
package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.HeaderFormats;
import oracle.dss.thin.beans.gridViewCustomizer.HeaderFormatsBean;

/**
<P>A class which contains a <CODE>render</CODE> method to render the <CODE>HeaderFormats</CODE> bean.
</P>
@see HeaderFormatsBean
*/
public class HeaderFormatsRenderer implements Renderer
{

  /**
   * Public constructor
   */
  public HeaderFormatsRenderer()
  {
  }

  /**
   * Renders a HeaderFormatsBean
   */
  public void render(RenderingContext cxt, UINode uiNode) throws IOException
  {
    // Stays null and is passed as the third argument of the submit-script call below.
    String localString = null;
    HeaderFormats hf = (HeaderFormats)uiNode.getAttributeValue(cxt,
      HeaderFormatsBean.HEADER_FORMATS_ATTR);
    // Without this default object, every later call on hf would fail. The locale is set first so
    // that the logged message comes from the right resource bundle.
    if (hf == null)
    {
      hf = new HeaderFormats();
      hf.setLocale(cxt.getLocaleContext().getLocale());
      // check for invalid attribute
      cxt.getErrorLog().logMessage(
        java.text.MessageFormat.format(hf.getResourceString
          ("19051"),
          new String[]{"HeaderFormats", "HeaderFormatsBean"}));
    }
    //get the parent form
    String parentForm = CaboUtils.getParentFormName(cxt, uiNode);
    // The table bean is built against the parent form so that its controls post back through that
    // form.
    HeaderBean header = new HeaderBean(hf.getTitle());
    TableBean tableBean = hf.getTableBean(cxt, parentForm);

    TableLayoutBean table = new TableLayoutBean();
    table.setWidth("100%");

    // determine if RTL locale is specified (reading direction 2)
    boolean readingDirectionRTL =
      (cxt.getLocaleContext().getReadingDirection() == 2);

    // set alignment for button
    CellFormatBean cell = new CellFormatBean();
    // The button goes to the trailing edge of the row, which is left in right-to-left layouts and
    // right otherwise.
    if (readingDirectionRTL)
    {
      cell.setHAlign("left");
    }
    else
    {
      cell.setHAlign("right");
    }

    // create new button
    ButtonBean button = new ButtonBean();
    // The button is placed inside the aligned cell, so only the cell needs to be added to the
    // layout.
    cell.addIndexedChild(button);
    NodeUtils.setTextAndAccessKey(button,
      hf.getResourceString("fm_NewHeaderFormat"));
    CaboUtils.setAccessKeyShortDesc(cxt, button,
      hf.getResourceString("accessFormat"),
      hf.getResourceString("fm_NewHeaderFormat"),
      hf.getResourceString("fm_NewHeaderFormatDesc"));
    // These name/value pairs are sent with the submit; bi_cPath and source carry the bean's event
    // origin and source, and bi_newHeaderFm names the event.
    String [][] newHeaderFormatParams = {
        {"bi_cPath", hf.getEventOrigin()},
        {"source", hf.getEventSource()},
        {"event", "bi_newHeaderFm"},
      };
    button.setOnClick(CaboUtils.getOnClickSubmitFormScript(cxt,
                               parentForm, localString, null, newHeaderFormatParams));

    // add spacer
    RowLayoutBean row3 = new RowLayoutBean();
    row3.addIndexedChild(new SpacerBean(1,3));
    // Rows are added in display order: spacer, button cell, spacer, table.
    table.addIndexedChild(row3);

    RowLayoutBean row4 = new RowLayoutBean();
    row4.addIndexedChild(cell);
    table.addIndexedChild(row4);

    RowLayoutBean row5 = new RowLayoutBean();
    row5.addIndexedChild(new SpacerBean(1,4));
    table.addIndexedChild(row5);

    RowLayoutBean row6 = new RowLayoutBean();
    row6.addIndexedChild(tableBean);
    table.addIndexedChild(row6);

    // add table to layout
    header.addIndexedChild(table);

    // Rendered straight to the output, so this field comes before the header markup and not inside
    // it.
    hf.getProcessInputField().render(cxt);

    // Nothing is written for the header until this call, so all children must be added before it.
    header.render(cxt);
  }

}

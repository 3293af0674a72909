/*
 * Renders a table customizer's sort page as one vertical stack whose scripts and controls are
 * emitted in a fixed order. The stack holds the form-submit script, the script built from the
 * view's layer data types, a spacer row, the sort selection table, a reset script and the
 * process-input field. The string returned by getJavaScriptFunction is passed into the reset
 * script, so that call has to run before the reset script is built.
 */
package oracle.dss.thin.laf.browser.tableCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.tableCustomizer.SortPage;
import oracle.dss.thin.beans.tableCustomizer.SortPageBean;

public class SortPageRenderer implements Renderer
{
  public void render(RenderingContext renderingcontext, UINode uinode) throws IOException
  {
    // The attribute is cast directly to SortPage, and a null value is replaced by a default page
    // with the locale set, and a message is logged.
    SortPage sp = (SortPage)uinode.getAttributeValue(renderingcontext, SortPageBean.SORT_PAGE_ATTR);

    if (sp == null)
    {
      sp = new SortPage();
      sp.setLocale(renderingcontext.getLocaleContext().getLocale());

      renderingcontext.getErrorLog().logMessage(MessageFormat.format(sp.getResourceString("19051"), new String[] {
              "SortPage", "SortPageBean"
      }));
    }

    String formName = CaboUtils.getParentFormName(renderingcontext, uinode);

    // The shared core script is rendered before the stack when one is available, ahead of the
    // scripts that follow.
    ScriptBean sb = CaboUtils.getBICoreScriptBean(renderingcontext);
    if (sb != null)
      sb.render(renderingcontext);

    StackLayoutBean o = new StackLayoutBean();
    ScriptBean s = new ScriptBean();
    String jfunc = sp.getSubmitFormFunction(renderingcontext, formName);
    s.setText(jfunc);
    o.addIndexedChild(s);

    int dataTypes[] = SortPage.getLayerDatatypes(sp.getView(), true);
    // The stack is passed in together with the layer data types, and the returned function text is
    // kept for the reset script.
    jfunc = SortPage.getJavaScriptFunction(renderingcontext, o, sp, dataTypes);

    //Create the table with the selection
    RowLayoutBean row = new RowLayoutBean();
    // A spacer 1 wide and 10 high separates the scripts from the selection table.
    SpacerBean sb2 = new SpacerBean(1, 10);
    row.addIndexedChild(sb2);
    o.addIndexedChild(row);
    o.addIndexedChild(sp.createTable(renderingcontext, formName));

    //and finally get the reset java script
    s = new ScriptBean();
    s.setText(sp.getResetJavaScript(renderingcontext, jfunc));
    o.addIndexedChild(s);

    o.addIndexedChild(sp.getProcessInputField());

    o.render(renderingcontext);
  }


}

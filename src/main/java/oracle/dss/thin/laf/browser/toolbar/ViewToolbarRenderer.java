/*
 * Renders a view toolbar as a full-width table. Its first row has a hide/show control on the left
 * and, beside it, a stack that starts with a row of tool names. Each enabled tool adds a label to
 * that row. A visible tool also adds its own content row to the stack, and a hidden tool's label
 * becomes a link that submits a show event for that tool. The hide/show control submits a hide
 * event when some tool is visible and otherwise a show event for the last visible or first tool.
 * getPartialTargets supplies the partial-page targets used by every submit script, and a five-high
 * spacer row follows the toolbar.
 */
package oracle.dss.thin.laf.browser.toolbar;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HideShowBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SeparatorBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.toolbar.ViewToolbar;
import oracle.dss.thin.beans.toolbar.ViewToolbarBean;
import oracle.dss.thin.beans.tools.ViewTool;

public class ViewToolbarRenderer implements Renderer
{
  public void render(RenderingContext renderingcontext, UINode uinode) throws IOException
  {
    ViewToolbar vt = null;
    Object tbobj = uinode.getAttributeValue(renderingcontext, ViewToolbarBean.VIEW_TOOLBAR_ATTR);
    if (tbobj instanceof ViewToolbar)
    {
      vt = (ViewToolbar)tbobj;
    }

    if (vt == null)
    {
      vt = new ViewToolbar();
      vt.setLocale(renderingcontext.getLocaleContext().getLocale());

      renderingcontext.getErrorLog().logMessage(MessageFormat.format(vt.getResourceString("19051"), new String[] {
              "ViewToolbar", "ViewToolbarBean"
      }));
    }

    String formName = CaboUtils.getParentFormName(renderingcontext, uinode);
    // When this call reports that it handled the case of no parent form, nothing more is rendered.
    if (CaboUtils.renderParentFormNull(renderingcontext, uinode, formName, vt))
      return;

    // The partial targets are computed once and shared by the hide/show script and every per-tool
    // show script.
    String[] partialTargets = getPartialTargets(renderingcontext, vt);
    Vector viewToolVec = vt.getViewTools();

    TableLayoutBean tb = new TableLayoutBean();
    tb.setID(vt.getThinBeanName());
    tb.setWidth("100%");

    CellFormatBean cfb = new CellFormatBean();
    // This single 10-wide cell is appended after every label in the tools row, so it acts as the
    // gap between names.
    cfb.setWidth("10");

    RowLayoutBean rl = new RowLayoutBean();
    HideShowBean hsb = new HideShowBean();
    String onclick = null;

    if (CaboUtils.isEditableFacet(renderingcontext))
    {
      // In an editable facet the control gets an empty destination.
      hsb.setAttributeValue(UIConstants.DESTINATION_ATTR, "");
    }

    if (vt.getVisibleTool() != null)
    {
      // When a tool is currently visible, clicking the disclosed control submits the hide event.
      onclick =
          CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(renderingcontext, false, true, true, formName, vt.getEventSource(), vt
                  .getEventOrigin(), vt.getEventOrigin(), "bi_hideTools", (String[][])null, vt
                  .getEventTarget("bi_hideTools"), partialTargets);
      hsb.setDisclosedText("");
      hsb.setDisclosed(true);
    }
    else
    {
      // With no last visible tool recorded, the first tool in the list is used, so the show event
      // still names a tool. It stays null only when the list is null or empty.
      String lastvt = vt.getLastVisibleTool();
      if (lastvt == null && (viewToolVec != null) && (viewToolVec.size() > 0))
      {
        ViewTool vtool = (ViewTool)viewToolVec.elementAt(0);
        lastvt = vtool.getThinBeanName();
      }

      // The chosen tool name is passed under the alias bi_tool with the show event.
      String[][] aliasList = {{ "bi_tool", lastvt }};

      onclick =
          CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(renderingcontext, false, true, true, formName, vt.getEventSource(), vt
                  .getEventOrigin(), vt.getEventOrigin(), "bi_showTool", aliasList, vt
                  .getEventTarget("bi_showTool"), partialTargets);
      hsb.setUndisclosedText("");
      hsb.setDisclosed(false);
    }
    hsb.setOnClick(onclick);

    CellFormatBean rc2 = new CellFormatBean();
    rc2.setWidth("10");
    rc2.setVAlign("top");
    rc2.addIndexedChild(hsb);
    rl.addIndexedChild(rc2);

    // Create the stack layout bean for tools
    StackLayoutBean toolStackLayoutBean = new StackLayoutBean();
    toolStackLayoutBean.setSeparator(SeparatorBean.sharedInstance());
    RowLayoutBean toolsRow = new RowLayoutBean();

    // now create the row in the toolbar with the text "Tools"
    rc2 = new CellFormatBean();
    rc2.setWrappingDisabled(true);
    StyledTextBean stb = new StyledTextBean(vt.getResourceString("tools"), "OraPageStampLabel");
    rc2.addIndexedChild(stb);
    toolsRow.addIndexedChild(rc2);
    toolsRow.addIndexedChild(cfb);

    //Add to the stack layout bean
    toolStackLayoutBean.addIndexedChild(toolsRow);

    String tn = "";
    int toolsDisplayed = 0;
    String sc = null;
    String destination = null;
    if (viewToolVec != null)
    {
      for (Enumeration e1 = viewToolVec.elements(); e1.hasMoreElements();)
      {
        ViewTool vtool = (ViewTool)e1.nextElement();
        // Disabled tools get no label and no content row.
        if (vtool.isEnabled())
        {
          stb = new StyledTextBean();
          stb.setText(vtool.getDisplayName());

          rc2 = new CellFormatBean();
          rc2.setWrappingDisabled(true);

          destination = vtool.getDestination();
          // A tool's own destination is used when it has one. Otherwise a show-event script naming
          // this tool is built, with different flag values from the hide/show control's script.
          if (destination == null)
          {
            tn = vtool.getThinBeanName();
            String[][] aliasList = {{ "bi_tool", tn }};
            destination =
                CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(renderingcontext, true, false, true, formName, vt.getEventSource(), vt
                        .getEventOrigin(), vt.getEventOrigin(), "bi_showTool", aliasList, vt
                        .getEventTarget("bi_showTool"), partialTargets);
          }

          // A visible tool's label uses the stamp-label style and its content gets its own row in
          // the stack. A hidden tool's label uses the button-text style and carries the
          // destination as a link.
          if (vtool.isVisible())
          {
            sc = "OraPageStampLabel";
            toolsDisplayed++;

            //Now add the UI for this bean so that it shows and works in the Toolbar
            RowLayoutBean toolRow = new RowLayoutBean();
            toolRow.addIndexedChild(vtool.getContentUINode());
            toolStackLayoutBean.addIndexedChild(toolRow);
          }
          else
          {
            sc = "OraGlobalButtonText";
            //set the destination
            stb.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
          }

          stb.setStyleClass(sc);
          rc2.setWrappingDisabled(true);
          rc2.addIndexedChild(stb);
          toolsRow.addIndexedChild(rc2);
          toolsRow.addIndexedChild(cfb);
        }
      }
    }

    CellFormatBean tableCellBean = new CellFormatBean();
    tableCellBean.setWidth("100%");
    tableCellBean.addIndexedChild(toolStackLayoutBean);

    rl.addIndexedChild(tableCellBean);
    tb.addIndexedChild(rl);

    // spacing row below the toolbar
    rl = new RowLayoutBean();
    rc2 = new CellFormatBean();
    rc2.setHeight("5");
    rl.addIndexedChild(rc2);

    tb.addIndexedChild(rl);

    if (CaboUtils.isEditableFacet(renderingcontext))
    {
      // In an editable facet, the node's ID replaces the bean-name ID set earlier.
      tb.setID(uinode.getID());
    }
    tb.render(renderingcontext);
  }


  /**
   * Returns null unless the context supports partial page rendering and the toolbar has it
   * enabled. Otherwise it copies the toolbar's own targets and appends the toolbar's bean name, so
   * the targets {"a","b"} become {"a","b",name}, and no targets become {name}.
   */
  protected String[] getPartialTargets(RenderingContext renderingcontext, ViewToolbar vt)
  {
    String[] aTargets = null;
    if (CaboUtils.supportsPartialPage(renderingcontext) && vt.isPartialRenderEnabled())
    {
      String[] aPreTargets = vt.getPartialTargets();
      if (aPreTargets == null)
      {
        aTargets = new String[1];
        aTargets[0] = vt.getThinBeanName();
      }
      else
      {
        aTargets = new String[aPreTargets.length + 1];
        for (int i = 0; i < aPreTargets.length; i++)
        {
          aTargets[i] = aPreTargets[i];
        }
        aTargets[aTargets.length - 1] = vt.getThinBeanName();
      }
    }

    return aTargets;
  }


}

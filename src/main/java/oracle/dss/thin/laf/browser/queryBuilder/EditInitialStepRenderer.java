/*
 * Renders the dialog for editing an initial step. An active child dialog with content replaces the
 * whole page. Otherwise the page shows either a hierarchy error message, or a header with
 * instructions followed by the members shuttle's content. In both of those cases it then adds
 * submit scripts for cancel and apply-edit, plus a hidden form value keyed by the event origin.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.queryBuilder.EditInitialStep;

public class EditInitialStepRenderer implements Renderer {
    public void render(RenderingContext context, UINode node) throws IOException {
        // When the attribute bean is missing, a default bean with the context locale is created
        // and the problem is logged, so rendering continues.
        EditInitialStep bean = (EditInitialStep)node.getAttributeValue(context, BIConstants.EDIT_INITIAL_STEP_ATTR);
        if (bean == null) {
            bean = new EditInitialStep();
            bean.setLocale(context.getLocaleContext().getLocale());
            String msg = MessageFormat.format(bean.getResourceString("19051"), (Object[])new String[]{"EditInitialStep", "EditInitialStepBean"});
            context.getErrorLog().logMessage(msg);
        }
        // A child dialog takes over only when it returns content. If its content node is null, the
        // normal page renders.
        if (bean.getActiveChildDialog() != null) {
            UINode childContent = bean.getActiveChildDialog().getContentUINode(context);
            if (childContent != null) {
                childContent.render(context);
                return;
            }
        }
        String parentFormName = CaboUtils.getParentFormName(context, node);
        // When the parent form is missing, the helper has already produced the output, so this
        // renderer stops.
        if (CaboUtils.renderParentFormNull(context, node, parentFormName, bean)) {
            return;
        }
        int viewState = CaboUtils.supportsPartialPage(context) && bean.getQueryCustomizerContext() != null && bean.getQueryCustomizerContext().isPartialRenderEnabled() ? 1 : 0;
        CaboUtils.getURLEncoder(context);
        StackLayoutBean contentStack = new StackLayoutBean();
        // The error branch shows only a line break and the message; the shuttle is not built in
        // this case.
        if (bean.isHierarchyError()) {
            HTMLWebBean linebreak = new HTMLWebBean("br");
            contentStack.addIndexedChild((UINode)linebreak);
            StyledTextBean hierError = new StyledTextBean(bean.getResourceString("editInitialStepError"), "OraInstructionText");
            contentStack.addIndexedChild((UINode)hierError);
        } else {
            StackLayoutBean memberSelectionStack = new StackLayoutBean();
            RowLayoutBean dimHierarchyRow = new RowLayoutBean();
            CellFormatBean contentSpacer = new CellFormatBean();
            contentSpacer.setWidth("10");
            String attValue = null;
            HeaderBean sectionHeader1 = new HeaderBean(bean.getResourceString("selectItems"));
            contentStack.addIndexedChild((UINode)sectionHeader1);
            String instructions = MessageFormat.format(bean.getResourceString("editInitialStepDescription"), attValue);
            StyledTextBean instructionLabel = new StyledTextBean(instructions, "OraInstructionText");
            sectionHeader1.addIndexedChild((UINode)instructionLabel);
            sectionHeader1.addIndexedChild((UINode)new SpacerBean(1, 10));
            // The shuttle's content node is rendered inside the header, after the instructions and
            // a spacer.
            UINode shuttleUINode = bean.getMembersShuttle().getContentUINode(context);
            sectionHeader1.addIndexedChild(shuttleUINode);
        }
        ScriptBean script = new ScriptBean();
        // Cancel and apply-edit submit scripts are generated with the same arguments apart from
        // the event name and target, and are concatenated into one script element.
        String scriptText = CaboUtils.getSubmitValidateFormScript(context, false, parentFormName, bean.getEventSource(), bean.getEventOrigin(), bean.getEventOrigin(), "bi_cancel", (String[][])null, bean.getEventTarget("bi_cancel"), false);
        scriptText = scriptText + CaboUtils.getSubmitValidateFormScript(context, false, parentFormName, bean.getEventSource(), bean.getEventOrigin(), bean.getEventOrigin(), "bi_applyEditStep", (String[][])null, bean.getEventTarget("bi_applyEditStep"), false);
        script.setText(scriptText);
        contentStack.addIndexedChild((UINode)script);
        // Hidden field named "bi_pi" plus the event origin, always set to "y", so it is posted
        // with the form.
        contentStack.addIndexedChild((UINode)new FormValueBean("bi_pi" + bean.getEventOrigin(), "y"));
        contentStack.render(context);
    }

    /**
     * Wraps any control in a table cell styled OraFieldText and returns that cell; the caller
     * places it in a row.
     */
    protected CellFormatBean cellWrapControl(UINode control) {
        CellFormatBean cellFormat = new CellFormatBean();
        cellFormat.setStyleClass("OraFieldText");
        cellFormat.addIndexedChild(control);
        return cellFormat;
    }
}

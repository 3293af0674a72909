/*
 * Renders the stoplight tool as a single row of controls with a tip and the tool's process input
 * field stacked below it. The row holds a choice, a bad threshold field and color, a warning label
 * and color, a good threshold field and color, a Go button, and, when enabled, a separator and an
 * exception-formats link. render takes the tool from the node attribute, or builds a default one
 * and logs a message. It returns early when CaboUtils.renderParentFormNull returns true or the
 * tool reports no grid view. The three color values come from the ThinGridView, and every cell
 * goes through addToRow, which top-aligns cells when either threshold has an error.
 */
package oracle.dss.thin.laf.browser.tools;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.tools.BaseViewTool;
import oracle.dss.thin.beans.tools.StoplightTool;
import oracle.dss.thin.beans.tools.StoplightToolBean;
import oracle.dss.thin.beans.wrapper.ThinChoice;

public class StoplightToolRenderer implements Renderer {

    private static final int NUM_COLUMNS = 8;

    /* reference to the separator image */
    private static final String SEPARATOR_IMAGE = "bi/toolbar_separator.gif";


    /**
     * Builds every bean fresh on each call and renders them through one StackLayoutBean at the
     * end, so nothing is written before both early-return checks have passed.
     */
    public void render(final RenderingContext context, final UINode node)
        throws IOException {
        StoplightTool stoplightTool = (StoplightTool)node.getAttributeValue(context,
                                                                            StoplightToolBean.STOPLIGHT_TOOL_ATTR);
        // A missing tool attribute does not stop rendering: a default tool is made in the request
        // locale so resource 19051 is localized, the message is filled with the bean name as {0}
        // and the class name as {1}, and rendering goes on with that default tool.
        if (stoplightTool == null) {
            stoplightTool = new StoplightTool();
            stoplightTool.setLocale(context.getLocaleContext().getLocale());
            String msg = stoplightTool.getResourceString("19051");
            String beanName = "StoplightTool";
            String className = "StoplightToolBean";
            msg = MessageFormat.format(msg, new String[]{beanName, className });
            context.getErrorLog().logMessage(msg);
        }

        // disable the color fields when the biDisableColorFld property is set
        boolean disableColor = false;
        Object value =
                context.getProperty("http://xmlns.oracle.com/bibeans", "biDisableColorFld");
        // Only a Boolean value is honored; null or any other type leaves the color fields enabled.
        if (value instanceof Boolean) {
            disableColor = ((Boolean)value).booleanValue();
        }

        String eventOrigin = stoplightTool.getEventOrigin();
        String eventSource = stoplightTool.getEventSource();

        String formToSubmit = null;
        String viewID = null;

        // The ID chosen here becomes the ID of the outer stack: the node's own ID inside an
        // editable facet, otherwise the tool's event origin.
        if (CaboUtils.isEditableFacet(context)) {
            viewID = node.getID();
        } else {
            viewID = eventOrigin;
        }
        // The form name is needed by every submit script built below, so a null form has to be
        // handled before any of them are made.
        formToSubmit = CaboUtils.getParentFormName(context, node);
        if (CaboUtils.renderParentFormNull(context, node, formToSubmit,
                                           stoplightTool)) {
            return;
        }

        // The grid view check must come before getView, because the view is cast to ThinGridView
        // for its color values.
        if (!stoplightTool.isGridView(context, node, viewID)) {
            return;
        }

        // Get the view holding the stoplight colors
        ThinGridView vObj =
            (ThinGridView)stoplightTool.getView();

        URLEncoder urlEncoder = CaboUtils.getURLEncoder(context);

        String[] partialTargets =
            BaseViewTool.getPartialTargets(context, stoplightTool);

        // rowSpacer1 stays null unless colors are disabled, so the three color cells get no
        // trailing spacer when enabled and a 3 by 1 spacer when disabled; the same spacer instance
        // is added to the row many times.
        SpacerBean rowSpacer = new SpacerBean(3, 1);
        SpacerBean rowSpacer1 = null;
        if (disableColor)
            rowSpacer1 = rowSpacer;

        RowLayoutBean row = new RowLayoutBean();

        // Both messages are copied into locals here because clearErrorMessages runs later in this
        // method, before the good color cell is built.
        String badErr = stoplightTool.getBadMessage();
        String goodErr = stoplightTool.getGoodMessage();
        // The flag is passed to every addToRow call, so either message top-aligns all cells in the
        // row, not just the field that has the error.
        boolean error = ((badErr != null) || (goodErr != null));

        // Stoplight Bounds Fields
        StyledTextBean titleBean =
            new StyledTextBean(stoplightTool.getResourceString("fm_stoplightChoice"),
                               "OraPromptText");
        addToRow(error, row, titleBean, rowSpacer); // Column 1
        ThinChoice myChoice = stoplightTool.getChoiceObj();
        myChoice.setVisible(true);
        ChoiceBean uiChoice =
            (ChoiceBean)myChoice.getContentUINode(context);
        // The choice reuses the prompt text as its short description, so the label and the control
        // carry the same wording.
        uiChoice.setShortDesc(titleBean.getText());
        addToRow(error, row, uiChoice, rowSpacer); // Column 2 


        // The separator bean built from this URI is added again as the first extra cell when the
        // advanced link is shown.
        String sepStr =
        FileUtils.getImageBaseURI(context) + SEPARATOR_IMAGE;

        ImageBean sepBean = new ImageBean(sepStr);
        addToRow(error, row, sepBean, new SpacerBean(3,1)); // Column 3

        String errIDStr = stoplightTool.getBadParameterName();
        String errStr = stoplightTool.getResourceString("fm_BadThreshold");
        // The input's name is the URL-encoded parameter name, while its ID below is the raw name.
        TextInputBean errorTxt =
            new TextInputBean(urlEncoder.encodeParameter(errIDStr),
                              stoplightTool.getBadValue(), 8,
                              1);
        errorTxt.setShortDesc(errStr);
        errorTxt.setID(errIDStr);
        errorTxt.setStyleClass("OraFieldNumber");
        InlineMessageBean errorObj =
            new InlineMessageBean(errStr, errorTxt);
        // Only the bad threshold message goes on this field; the good threshold message is
        // attached to the second field further down.
        if (badErr != null) {
            errorObj.setMessage(badErr);
            errorObj.setMessageType("error");
        }
        
        addToRow(error, row, errorObj, rowSpacer); // Column 4

        // Each color control shows the view's current color, is disabled by the property read
        // above, and on change posts a partial page submit whose event target string
        // ("bi_badColor" here) is also used to fetch the tool's EventTarget.
        BaseWebBean colorBean = stoplightTool.getBadColorObj();
        colorBean.setAttributeValue(UIConstants.VALUE_ATTR, vObj.getBadColor());
        colorBean.setAttributeValue(UIConstants.DISABLED_ATTR, new Boolean(disableColor));
        String eventTarget = "bi_badColor";
        colorBean.setAttributeValue(UIConstants.ON_CHANGE_ATTR,
                                    CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context, false,
                                                                                            true, true, formToSubmit,
                                                                                            eventSource, eventOrigin,
                                                                                            null,
                                                                                            eventTarget, null, 
                                                                                            stoplightTool.getEventTarget(eventTarget), partialTargets));
        colorBean.setShortDesc(stoplightTool.getResourceString("fm_BadDesc"));

        addToRow(error, row, colorBean, rowSpacer1); // Column 5

        // This dash bean is added twice, as column 6 and column 9, as one shared node instance.
        StyledTextBean dashBean = new StyledTextBean("- ",
                                                     "OraPromptText");
        addToRow(error, row, dashBean, rowSpacer); // Column 6

        titleBean =
                new StyledTextBean(stoplightTool.getResourceString("fm_WarningThreshold"),
                                   "OraPromptText");
        addToRow(error, row, titleBean, rowSpacer); // Column 7

        colorBean = stoplightTool.getWarningColorObj();
        colorBean.setAttributeValue(UIConstants.VALUE_ATTR, vObj.getWarningColor());
        colorBean.setAttributeValue(UIConstants.DISABLED_ATTR, new Boolean(disableColor));
        eventTarget = "bi_warnColor";
        colorBean.setAttributeValue(UIConstants.ON_CHANGE_ATTR,
                                    CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context, false,
                                                                                            true, true, formToSubmit,
                                                                                            eventSource, eventOrigin,
                                                                                            null,
                                                                                            eventTarget, null, 
                                                                                            stoplightTool.getEventTarget(eventTarget), partialTargets));
        colorBean.setShortDesc(stoplightTool.getResourceString("fm_WarningDesc"));

        addToRow(error, row, colorBean, rowSpacer1); // Column 8

        addToRow(error, row, dashBean, rowSpacer); // Column 9

        // Mirrors the bad threshold field above, using the good parameter name, value and resource
        // strings.
        errIDStr = stoplightTool.getGoodParameterName();
        errStr = stoplightTool.getResourceString("fm_GoodThreshold");
        errorTxt =
                new TextInputBean(urlEncoder.encodeParameter(errIDStr),
                                  stoplightTool.getGoodValue(), 8,
                                  1);
        errorTxt.setShortDesc(errStr);
        errorTxt.setID(errIDStr);
        errorTxt.setStyleClass("OraFieldNumber");
        errorObj = new InlineMessageBean(errStr, errorTxt);
        if (goodErr != null) {
            errorObj.setMessage(goodErr);
            errorObj.setMessageType("error");
        }
        
        addToRow(error, row, errorObj, rowSpacer); // Column 10
        // Runs after both messages were copied into badErr and goodErr, so the locals keep this
        // render's messages after the tool's are cleared.
        stoplightTool.clearErrorMessages();
        // Same pattern as the bad color control, with "bi_goodColor" as the event target.
        colorBean = stoplightTool.getGoodColorObj();
        colorBean.setAttributeValue(UIConstants.VALUE_ATTR, vObj.getGoodColor());
        colorBean.setAttributeValue(UIConstants.DISABLED_ATTR, new Boolean(disableColor));
        eventTarget = "bi_goodColor";
        colorBean.setAttributeValue(UIConstants.ON_CHANGE_ATTR,
                                    CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context, false,
                                                                                            true, true, formToSubmit,
                                                                                            eventSource, eventOrigin,
                                                                                            null,
                                                                                            eventTarget, null, 
                                                                                            stoplightTool.getEventTarget(eventTarget), partialTargets));
        colorBean.setShortDesc(stoplightTool.getResourceString("fm_GoodDesc"));
        
        addToRow(error, row, colorBean, rowSpacer1); // Column 11


        // The Go button posts a partial page submit with "bi_goFormat" and the same partial
        // targets as the color controls.
        ButtonBean button = new ButtonBean();
        NodeUtils.setTextAndAccessKey(button,stoplightTool.getResourceString("go"));
        CaboUtils.setAccessKeyShortDesc(context, button, stoplightTool.getResourceString("accessFormat"), 
                                    stoplightTool.getResourceString("go"), stoplightTool.getResourceString("formatDesc"));
        eventTarget = "bi_goFormat";
        EventTarget evtT = stoplightTool.getEventTarget(eventTarget);
        button.setOnClick(CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context, false, true, true,
                                                                    formToSubmit, eventSource, eventOrigin, null,
                                                                    eventTarget, null, evtT, partialTargets));
        addToRow(error, row, button, rowSpacer);


        // Unlike the other controls, the exception link uses a full form submit script rather than
        // a partial page submit.
        if (stoplightTool.isAdvancedLinksDisplayed()) {
            addToRow(error, row, sepBean, rowSpacer);
            eventTarget = "bi_ExceptionFm";
            evtT = stoplightTool.getEventTarget(eventTarget);
            String exceptionJS =
                CaboUtils.getSubmitFormScriptWithEventTarget(context, false,
                                                             true, true, formToSubmit,
                                                             eventSource, eventOrigin,
                                                             null,
                                                             eventTarget, null,
                                                             evtT);
            LinkBean linkBean = new LinkBean();
            linkBean.setText(stoplightTool.getResourceString("fm_ExceptionFormats"));
            linkBean.setID(stoplightTool.getExceptionParameterName());
            linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, exceptionJS);
            addToRow(error, row, linkBean, rowSpacer);
        }

        // The stack puts the row, a tip line and the tool's process input field one below another,
        // and takes viewID as its ID.
        StackLayoutBean stackBean = new StackLayoutBean();
        stackBean.addIndexedChild(row);
        stackBean.addIndexedChild(new TipBean(stoplightTool.getResourceString("fm_stoplightTips")));
        stackBean.addIndexedChild(stoplightTool.getProcessInputField());
        stackBean.setID(viewID);
        stackBean.render(context);
        return;
    }


    /**
     * Adds the node to the row inside a cell, followed by the spacer if one
     * is given.
     *
     * @param error whether the cell is aligned to the top
     * @param row is the row to add to
     * @param node is the node placed in the cell
     * @param spacer is the spacer added after the cell, or null
     */
    private void addToRow(boolean error, RowLayoutBean row, UINode node, SpacerBean spacer)
    {
        CellFormatBean cell = new CellFormatBean();
        if (error) {
            cell.setVAlign("top");
        }
        cell.addIndexedChild(node);

        row.addIndexedChild(cell);

        // A null spacer adds nothing, so the next cell directly follows this one.
        if (spacer != null) {
            row.addIndexedChild(spacer);
        }
    }

}

/*
 * Renders a message that lists the dimensions whose selections are empty. It shows an opening
 * sentence, one label per dimension, and a closing sentence, then adds scripts that submit the
 * fill-empty-selections and cancel events. When exactly one dimension is listed it uses singular
 * resource keys; otherwise it uses plural keys.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.queryBuilder.EmptySelectionsError;

public class EmptySelectionsErrorRenderer implements Renderer {
    public void render(RenderingContext context, UINode node) throws IOException {
        // A missing attribute bean is replaced with a default one using the context locale, and
        // the problem is logged.
        EmptySelectionsError bean = (EmptySelectionsError)node.getAttributeValue(context, BIConstants.EMPTY_SELECTIONS_ERROR_ATTR);
        if (bean == null) {
            bean = new EmptySelectionsError();
            bean.setLocale(context.getLocaleContext().getLocale());
            String msg = MessageFormat.format(bean.getResourceString("19051"), (Object[])new String[]{"EmptySelectionsError", "EmptySelectionsErrorBean"});
            context.getErrorLog().logMessage(msg);
        }
        String parentFormName = CaboUtils.getParentFormName(context, node);
        // When there is no parent form, the helper handles the output and rendering ends.
        if (CaboUtils.renderParentFormNull(context, node, parentFormName, bean)) {
            return;
        }
        FileUtils.getImageBaseURI(context);
        StackLayoutBean stack = new StackLayoutBean();
        String[] dims = bean.getDimensions();
        // Null is treated as an empty list, which then selects the plural keys, because the length
        // 0 is not 1.
        if (dims == null) {
            dims = new String[0];
        }
        HTMLWebBean linebreak = new HTMLWebBean("br");
        stack.addIndexedChild((UINode)linebreak);
        // For example, 1 dimension selects emptySelectionError1, while 0 or 3 dimensions select
        // emptySelectionsError1.
        String key = dims.length == 1 ? "emptySelectionError1" : "emptySelectionsError1";
        StyledTextBean text = new StyledTextBean(bean.getResourceString(key), "OraInstructionText");
        stack.addIndexedChild((UINode)text);
        linebreak = new HTMLWebBean("br");
        stack.addIndexedChild((UINode)linebreak);
        for (int j = 0; j < dims.length; ++j) {
            try {
                // Each entry is a unique ID resolved through the metadata manager. A failed lookup
                // is reported to the handler and only that dimension's label is skipped; the loop
                // goes on.
                MDDimension dimension = bean.getQueryCustomizerContext().getMetadataManager().getDimensionByUniqueID(dims[j]);
                // The label uses the display label type configured in the query customizer
                // context.
                StyledTextBean dimLabel = new StyledTextBean(dimension.toString(bean.getQueryCustomizerContext().getDisplayLabelType()), "OraInstructionText");
                stack.addIndexedChild((UINode)dimLabel);
            }
            catch (MetadataManagerException mdme) {
                bean.getErrorHandler().error((Throwable)mdme, this.getClass().getName(), "render");
            }
        }
        String key2 = dims.length == 1 ? "emptySelectionError2" : "emptySelectionsError2";
        linebreak = new HTMLWebBean("br");
        stack.addIndexedChild((UINode)linebreak);
        StyledTextBean text2 = new StyledTextBean(bean.getResourceString(key2), "OraInstructionText");
        stack.addIndexedChild((UINode)text2);
        ScriptBean script = new ScriptBean();
        // The fill-empty-selections and cancel scripts are joined into one script element at the
        // end of the stack.
        String viewToolSubmitFormScript = CaboUtils.getViewToolSubmitFormScript(context, parentFormName, bean.getEventSource(), bean.getEventOrigin(), null, "bi_fillEmptySelections", (String[][])null, bean.getEventTarget("bi_fillEmptySelections"));
        viewToolSubmitFormScript = viewToolSubmitFormScript + CaboUtils.getViewToolSubmitFormScript(context, parentFormName, bean.getEventSource(), bean.getEventOrigin(), null, "bi_cancel", (String[][])null, bean.getEventTarget("bi_cancel"));
        script.setText(viewToolSubmitFormScript);
        stack.addIndexedChild((UINode)script);
        stack.render(context);
    }
}

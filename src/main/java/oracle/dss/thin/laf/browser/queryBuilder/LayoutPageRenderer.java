/*
 * Renders the layout page by delegating to the content node of the bean's AdvancedRotate. When the
 * bean has none, nothing is written.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.dataViewCustomizer.AdvancedRotate;
import oracle.dss.thin.beans.queryBuilder.LayoutPage;

public class LayoutPageRenderer implements Renderer {
    @Override
    public void render(RenderingContext context, UINode node) throws IOException {
        // Without the attribute bean, a default one with the context locale is used and the
        // problem is logged.
        LayoutPage bean = (LayoutPage)node.getAttributeValue(context, BIConstants.LAYOUT_PAGE_ATTR);
        if (bean == null) {
            bean = new LayoutPage();
            bean.setLocale(context.getLocaleContext().getLocale());
            String msg = MessageFormat.format(bean.getResourceString("19051"), (Object[])new String[]{"LayoutPage", "LayoutPageBean"});
            context.getErrorLog().logMessage(msg);
        }
        AdvancedRotate advancedRotate = bean.getAdvancedRotate();
        // Without an AdvancedRotate there is nothing to show, so no output is produced.
        if (advancedRotate != null) {
            UINode contentNode = advancedRotate.getContentUINode();
            contentNode.render(context);
        }
    }
}

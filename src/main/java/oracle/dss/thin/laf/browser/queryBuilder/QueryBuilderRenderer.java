package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.queryBuilder.QueryBuilder;
import oracle.dss.thin.laf.browser.wizard.WizardRenderer;

/**
 * QueryBuilderRenderer renders a QueryBuilder within cabo from
 * the server side.
 * The renderer creates a QueryBuilder if the value has not been
 * set, and then calls renderWizard.
 */
public class QueryBuilderRenderer extends WizardRenderer {

    public QueryBuilderRenderer() {}

    /**
     * An attribute of any other type is treated as missing: a default builder is created, a
     * message is logged, and the wizard is still rendered.
     */
    public void render(RenderingContext rc, UINode node) throws IOException {
        Object attr = node.getAttributeValue(rc, BIConstants.QUERY_BUILDER_ATTR);
        QueryBuilder builder = null;
        if (attr instanceof QueryBuilder)
            builder = (QueryBuilder) attr;
        if (builder == null) {
            builder = new QueryBuilder(); builder.setLocale(rc.getLocaleContext().getLocale());
            rc.getErrorLog().logMessage(MessageFormat.format(builder.getResourceString("19051"), new String[] {"QueryBuilder", "QueryBuilderBean"}));
        }

        renderWizard(rc, node, builder);
    }
}

/*
 * Renders the search results view around an ExplorerSearch read from the node's attribute, or
 * around a fresh ExplorerSearch with the context locale when the attribute is missing, in which
 * case message "19051" is logged with the class names. After the parent-form check, it nests a
 * stack inside a header titled by the "searchResults" resource. The stack holds a search header
 * wrapping an ExplorerQuickSearchBean, then a table header with breadcrumbs and the results table
 * from the inherited createTable.
 */
package oracle.dss.thin.laf.browser.persistence;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.persistence.ExplorerQuickSearchBean;
import oracle.dss.thin.beans.persistence.ExplorerSearch;
import oracle.dss.thin.beans.persistence.ExplorerSearchBean;

public class ExplorerSearchRenderer extends ExplorerDetailRenderer
{
	public void render(RenderingContext context, UINode node)
		throws IOException
	{
		Object attributeValue = node.getAttributeValue(context, ExplorerSearchBean.EXPLORER_SEARCH_ATTR);
        ExplorerSearch search = null;
        if(attributeValue instanceof ExplorerSearch)
            search = (ExplorerSearch)attributeValue;
        // The fallback object lets rendering go on with defaults instead of failing; the logged
        // message is only a warning.
        if(search == null)
        {
            search = new ExplorerSearch();
            search.setLocale(context.getLocaleContext().getLocale());
            String messageArgs[] = {
                "ExplorerSearch", "ExplorerSearchBean"
            };
            MessageFormat messageFormat = new MessageFormat(search.getResourceString("19051"));
            context.getErrorLog().logMessage(messageFormat.format(((Object) (messageArgs))));
        }
        String parentFormName = CaboUtils.getParentFormName(context, node);
        // When this helper returns true, nothing of this view is rendered.
        if(CaboUtils.renderParentFormNull(context, node, parentFormName, search))
            return;
        boolean rightToLeft = context.getLocaleContext().getReadingDirection() == 2;
        StackLayoutBean stack = new StackLayoutBean();
        // The 1x10 spacer is placed between the two stacked headers.
        stack.setSeparator(new SpacerBean(1, 10));
        HeaderBean resultsHeader = new HeaderBean(search.getResourceString("searchResults"));
        HeaderBean searchHeader = new HeaderBean(search.getResourceString("search"));
        searchHeader.addIndexedChild(new ExplorerQuickSearchBean(search));
        stack.addIndexedChild(searchHeader);
        HeaderBean tableHeader = new HeaderBean(getTitle(search));
        createBreadCrumbs(context, tableHeader, search, parentFormName);
        // Any failure while building the table goes to the search's error handler and is rethrown
        // unchecked with code "19352", so no partial output is rendered.
        try
        {
            tableHeader.addIndexedChild(createTable(context, search, parentFormName, search.getResourceString("expSearchTableDesc"), rightToLeft, null));
        }
        catch(Exception e)
        {
            search.getErrorHandler().error(e, getClass().getName(), "render()");
            throw new ThinRuntimeException("19352", search.getResourceString("19352"), e);
        }
        stack.addIndexedChild(tableHeader);
        // The stack is attached only after both child headers are in it, so the search header
        // renders above the table header inside the results header.
        resultsHeader.addIndexedChild(stack);
        resultsHeader.render(context);
	}


}

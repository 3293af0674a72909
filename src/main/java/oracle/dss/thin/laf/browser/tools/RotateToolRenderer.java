package oracle.dss.thin.laf.browser.tools;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;
import oracle.dss.graph.UIGraph;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.tools.RotateTool;
import oracle.dss.thin.beans.tools.RotateToolBean;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;

/**
 * The rotate toolbar renderer.
 */
public class RotateToolRenderer extends BaseRotateRenderer implements Renderer
{
	/**
	* Renders a rotate toolbar.
	* @param context The rendering context.
	* @param node The rotate toolbar node.
	*/
	public void render(RenderingContext context, UINode node)
		throws IOException
	{
		Object o = node.getAttributeValue(context, RotateToolBean.ROTATE_TOOL_ATTR);
		RotateTool tool = null;

		// An attribute value that is missing or not a RotateTool falls through to a default tool
		// that logs a warning.
		if(o instanceof RotateTool)
			tool = (RotateTool) o;

		if(tool == null)
		{
			tool = new RotateTool();
			tool.setLocale(context.getLocaleContext().getLocale());

			// Issue warning.
			context.getErrorLog().logMessage(
				MessageFormat.format(tool.getResourceString("19051"),              // NOI18N
									 new String[] {"RotateTool","RotateToolBean"}));  // NOI18N
		}

		// Get the parent form name. If no parent form then no rendering.
		String parentFormName = CaboUtils.getParentFormName(context, node);

		if(CaboUtils.renderParentFormNull(context, node, parentFormName, tool))
			return;

		ThinDataviewCommon view = tool.getView();
		// With no view, an empty ThinCrosstab stands in so the calls below have a view to work on.
		if (view == null)
		    view = new ThinCrosstab();

		UIGraph       graph  = null;
		LayoutAccess  layout = null;

		// A layout access is built only for graphs whose data source is a LayoutContext. Otherwise
		// null is passed on.
		if(view instanceof ThinGraph)
		{
			graph               = (UIGraph)view;
			DataSource dataSource = view.getDataSource();
			if (dataSource instanceof LayoutContext)
			    layout = ((LayoutContext)dataSource).createCubeLayoutAccess();
		}

		DataAccess 			dataAccess          = view.getModel().getDataAccess();
		DataDirector 		dataDirector        = view.getModel().getDataDirector();

		// Start row and column of a grid view.
		int					startRow = 0;
		// Non-grid views keep a start row and column of 0.
		int					startColumn = 0;
		if(view instanceof ThinGridView)
		{
			startRow = ((ThinGridView) view).getStartRow();
			startColumn = ((ThinGridView) view).getStartColumn();
		}

		// This is the span id for partial rendering.
		String id = null;

		if(CaboUtils.isEditableFacet(context))
			id = node.getID();
		else
			id = tool.getEventOrigin();

		// The span carries the id so a partial page update can replace just this toolbar.
		RawTextBean rawText = new RawTextBean("<span id=\""+id+"\">");  // NOI18N
		rawText.render(context);

		// Determine whether to render invisible crosstab items.
		boolean showInvisibleItems = view.isPagingControlVisible();

		// Use the pivot tool bean attribute.
		if(!showInvisibleItems)
			showInvisibleItems = tool.isInvisiblePageItemsRotatable();

		PartialPageContext ppContext    = PartialPageUtils.getPartialPageContext(context);
		// The push here and the pop at the end both test isPPTarget, so they stay paired.
		boolean            isPPTarget   = CaboUtils.isPartialTarget(ppContext, id);

		// Push this target on the rendered target stack.
		if (isPPTarget)
			ppContext.pushRenderedPartialTarget(context, id);

		// Render the options menu and rotate button.
		renderRotateControls(context, tool,
							 parentFormName,
							 layout, dataAccess, dataDirector, view,
							 tool.isViewRelational(), showInvisibleItems,
							 startRow, startColumn);

		// Close the span.
		rawText.setText("</span>");                           // NOI18N
		// The same raw text bean closes the span opened above.
		rawText.render(context);

		// Pop this target off the rendered target stack.
		if (isPPTarget)
			ppContext.popRenderedPartialTarget(context);
	}
}

package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;

/**
 * Access the interface to manage a sort dialog UI.
 */
public interface SortToolAccess {
    /**
     * Set container for this sort tool.
     *
     * @param container
     */
    public void setContainer(BaseSortTool container);

    /**
     * Set view that is referenced by this tool.
     *
     * @param view
     */
    public void setView(ThinDataviewCommon view);

    /**
     * Get view for this tool
     *
     * @return View
     */
    public ThinDataviewCommon getView();

    /**
     * Process the input from the HTTP request.
     *
     * @param provider
     * @throws ThinException
     */
    public void processInput(QueryParameterProvider provider) throws ThinException;

    /**
     * Handle event that comes from client side.
     *
     * @param provider
     * @return 0 if event is handled, 1 otherwise.
     * @throws ThinException
     */
    public int handleComponentEvent(QueryParameterProvider provider) throws ThinException;

    /**
     * Get sort tool UINode.
     *
     * @return UINode representing this tool that can be inserted into the page.
     */
    public UINode getContentUINode();

    /**
     * Check if the tool is enabled.
     *
     * @return boolean Check if the tool is enabled.
     */
    public boolean isEnabled();
}

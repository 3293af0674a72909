package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataViewCustomizer.BaseDataviewPage;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.graph.ThinGraph;

/**
 * Abstract base class for pages in the graph customizer wizard.
 * 
 */
public abstract class BaseGraphPage extends BaseDataviewPage {
  
/**
 * @param dataviewPageContext
 */
  public void setDataviewPageContext(DataviewPageContext dataviewPageContext) {
    // Reset first so a non-graph context leaves no graph from a previous context.
    m_graph = null;
    if (dataviewPageContext instanceof GraphCustomizerContext) {
      m_graph = (ThinGraph) ((GraphCustomizerContext) dataviewPageContext).getView();
      if (m_graph == null) {
        // when the customizer is running, the view should exist, this "if"
        // statement should never be entered, if the wizard has been started regularly
        // by the customizer.
        m_graph = new ThinGraph();
        ((GraphCustomizerContext) dataviewPageContext).setView(m_graph);
      }
    } 
    super.setDataviewPageContext(dataviewPageContext);
  }
  public void setGraphCustomizerContext(GraphCustomizerContext ctx) {
    setDataviewPageContext(ctx);
  }
  /**
   * Returns the graph customizer context associated with this page.
   * 
   * @return A GraphCustomizerContext.
   */
  public GraphCustomizerContext getGraphCustomizerContext() {
	// Throws ClassCastException if a context other than GraphCustomizerContext was set.
	return (GraphCustomizerContext) getDataviewPageContext();
  }


  /**
   * Get the thin graph associated with this page.
   * 
   * @return the ThinGraph associated with this page
   */
  public ThinGraph getGraph() {
    // Lookup Graph in the wizard context is done on the first call only.
	if (m_graph == null) {
  	DataviewPageContext context = getDataviewPageContext();
      if (context instanceof GraphCustomizerContext) {
		// If the context is not a graph context, m_graph stays null and the lookup is retried on
		// the next call.
		m_graph = (ThinGraph) context.getView();
  	  }
	}
  	return m_graph;
  }
  
  /**
     * Get the graph element for use on this page
     * 
     * @param context
     * @return the ThinGraph associated with this page
     */
  public ThinGraph getGraph(RenderingContext context) {
      // Called for its side effect of caching the graph from the context.
      getGraph();
      
      // Don't create a ThinGraph if this is readonly
      if(m_graph == null && CaboUtils.isEditableFacet(context)) {
          // Unlike setDataviewPageContext, the new graph is not stored in the context.
          m_graph = new ThinGraph();
      }
      return m_graph;
  }

  private ThinGraph m_graph = null;
}

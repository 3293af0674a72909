package oracle.dss.thin.beans.graphCustomizer;

import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewCustomizer;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewLayoutPage;

/**
 * Four-page wizard whose page 0 is the graph type page. Both the constructor and reset start
 * there.
 */
public class GraphWizard extends DataviewCustomizer {

   public GraphWizard() {
      // set the name of the bean
      setThinBeanName("gw");

      // add the main page and training pages
      addChild(new GraphTypePage());
      addChild(new DataviewLayoutPage());
      addChild(new GraphStylePage());
      addChild(new GraphOptionPage());

      // set the start up page
      setCurrentPageIndex(0);
   }

   public void setGraphCustomizerContext(GraphCustomizerContext context) {
      // set the context
      setDataviewPageContext(context);
   }  
   
   public GraphCustomizerContext getGraphCustomizerContext() {
      return (GraphCustomizerContext)getDataviewPageContext();
   }

   /**
    * After the superclass handles finish, each layout page stores its current input. Their
    * validation results are ignored, and the superclass return code is kept.
    */
   protected int handleFinishEvent(QueryParameterProvider queryData) throws ThinException {
      // process the event first
      int ret = super.handleFinishEvent(queryData);

      // for each data layout pages
      for (int a = 0; a < getChildCount(); a++) {
         if (getChild(a) instanceof DataviewLayoutPage) {
            ((DataviewLayoutPage)getChild(a)).validateNext(queryData);
         }
      }

      return ret;
   }

   /**
    * The context is applied only when one has been set.
    */
   public void finished() {
      // process the superclass
      super.finished();

      // get the context
      if (m_DataviewPageContext != null)
         getGraphCustomizerContext().apply();
   }

   public void reset() {
      // set the current page to the first page
      setCurrentPageIndex(0);

      // redo the training pages
      setGraphCustomizerContext(getGraphCustomizerContext());
   }
   
   protected String getDefaultEditModeTitle() {
      // edit the graph under edit mode
      return getResourceString("editGraph");
   }
   
}

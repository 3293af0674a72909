package oracle.dss.thin.beans.dataViewCustomizer;

/**
 * This interface defines access for pages wishing to establish dependencies
 * on shared context of multiple pages
 * @see oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext
 */
public interface DataviewPageContextAccess
 {
  /**
   * Lets several customizer pages be bound to one shared context.
   */
  public void setDataviewPageContext(DataviewPageContext ctx);
  public DataviewPageContext  getDataviewPageContext();
}

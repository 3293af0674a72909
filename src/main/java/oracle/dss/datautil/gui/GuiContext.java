/*
 * Declares setter and getter pairs for three pieces of shared GUI context: a metadata manager, a
 * parent AWT frame and a query context.
 */
package oracle.dss.datautil.gui;

import java.awt.Frame;

import oracle.dss.datautil.QueryContext;
import oracle.dss.metadataManager.client.MetadataManager;

public interface GuiContext 
{ 
  /*
   *  The MetadataManager
   */
  public void setMetadataManager(MetadataManager mgr);
  public MetadataManager getMetadataManager();
  /*
   *  The ParentFrame
   */
  public void setParentFrame(Frame parent);
  public Frame getParentFrame();
  /*
   * The QueryContext
   */
  public QueryContext getQueryContext();
  public void setQueryContext(QueryContext ctx);    
}

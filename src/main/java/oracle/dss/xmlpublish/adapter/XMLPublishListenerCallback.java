package oracle.dss.xmlpublish.adapter;

/**
 * The <code>XMLPublishListenerCallback</code> interface defines the 
 * operations necessary to register  XMLPublishListener instances with 
 * and object that can later communicate with them.
 * You should implement the <code>XMLPublishListenerCallback</code> 
 * interface to extract data.
 */

public interface XMLPublishListenerCallback
{
  /**
   * Add a {@link oracle.dss.xmlpublish.adapter.XMLPublishListener <code>XMLPublishListener</code>}
   * as an interceptor to extract XML data from the 
   * {@link oracle.dss.dataView.DataviewCommon <code>DataviewCommon</code>} instance
   * so that the user can process the generated MHML on the client side.
   * This data is used to satisfy client requests to load data.
   * @param listener The generated MHML data is sent to the listener. The listener
   * can process this MHML data later.
   * @see oracle.dss.xmlpublish.adapter.XMLPublishListener for further details.
   */
  public void addXMLPublishListener(XMLPublishListener listener);

  /**
   * Get the current XMLPublishListener for this XMLPublish UX
   * @return The XMLPublishListener that receives the processes the MHML data
   * on the client. This data is used to satisfy client requests to load data.
   * @see oracle.dss.xmlpublish.adapter.XMLPublishListener for further details.
   */
  public XMLPublishListener getXMLPublishListener();

  /**
   * Removes the current XMLPublishListener from the registry.
   */
  public void removeXMLPublishListener();
}

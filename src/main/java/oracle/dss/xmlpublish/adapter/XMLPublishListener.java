package oracle.dss.xmlpublish.adapter;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.xmlpublish.common.ApplicationContext;

/**
 * The <code>XMLPublishListener</code> java interface allows you to
 * control how data is extracted from a Dataview by implementing a 
 * custom <code>loadData</code> method.
 * <p>
 * Typically, you create a class that extends the
 * <code>XMLPublishAdapter</code> class and implements the listener methods.
 * </p>
 * <p>
 * To use a custom listener, you must:
 * <ul>
 * <li>Register a <code>XMLPublishListener</code> instance to an object 
 * that can later communicate with that instance.</li>
 * <li>Implement the <code>XMLPublishListener</code> interface to
 * handle the requests: <code>setLogicalPage</code> and <code>loadData</code>.</li>
 * </ul>
 * </p>
 */
public interface XMLPublishListener
{
  /**
   * Specifies the logical pageset of data to be generated for the given Dataview.
   * @param context The <code>ApplicationContext</code>  instance passed in to the
   * <code>XMLPublishListener</code> class.
   * @param logicalPage The logical page index. If it is non-positive, return whatever
   *   is needed for the viewer; otherwise return whatever is needed for the
   *   logical page specified by <code>logicalPage</code>.
   * @param dataview the Dataview instance submitted for data extraction.
   * @return <code>true</code> if the data has been loaded, or <code>false</code> if the data has not.
   */
    boolean setLogicalPage(ApplicationContext context, int[] logicalPage, DataviewCommon dataview);
    
  /**
   * Feeds custom data generated from the specified Dataview submitted for data extraction.
   * @param context The ApplicationContext instance passed in to the XMLPublishListener.
   * @param dataview The Dataview instance submitted for data extraction. 
   * @return <code>true</code> if the data has been loaded, or <code>false</code> if the data has not.
   */
  boolean loadData(ApplicationContext context,DataviewCommon dataview);
}

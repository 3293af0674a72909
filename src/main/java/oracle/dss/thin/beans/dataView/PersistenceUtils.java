package oracle.dss.thin.beans.dataView;

import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * This utility interface is to be implemented by developers who 
 * plan on using the customizations portion of Business Intelligence Beans.
 * You need to implement the method <i>handleSaveEvent(QueryParameterProvider, ThinDataviewCommon)</i> to
 * conform to your save mechanism.
 */
public interface PersistenceUtils
{
  /**
   * Handles the request from the autowired "Save"
   * event from a customizations dialog.
   * It saves the current dataview thin
   * bean state to the selected layer, which is     
   * identified by the the value of <code>QueryParameterProvider.getQueryParameter("value")</code>
   * <p>
   * Expected values for the layer include "<em>workspace</em>", "<em>user</em>", or "<em>role</em>".
   * The absence of the "value" parameter is interpreted as "workspace".
   * @param qpp a query parameter object. The parameter "value" is <code>QueryParameterProvider.getQueryParameter()</code>
   * specifies the layer to save to.
   * @param view the target ThinDataviewCommon to save State on.
   * @returns status on how this event was handled.
   */
   public int handleSaveEvent(QueryParameterProvider qpp, ThinDataviewCommon view) throws ThinException;
}

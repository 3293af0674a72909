/*
 * A list-of-values form of the shuttle page. The three-argument constructor binds a query
 * customizer context and one dimension's selection in attribute mode. The page then renders
 * through its own bean and uses "bi_aLOV" in place of the parent's apply event. That event and
 * cancel are given inline client-side click scripts. The title and status text say "values" or
 * "members" depending on whether the available list holds an attribute or only a dimension.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;

public class SelectItemsShuttleLOV extends SelectItemsShuttle
{

  public SelectItemsShuttleLOV()
  {
  }
  public SelectItemsShuttleLOV(QueryCustomizerContext context, String dimID, QueryAccess qa)
  {
    // The context is set first so that both item lists already hold it when setQueryAccess
    // configures their dimension, hierarchy and attribute.
    setQueryCustomizerContext(context);
    // Passing true copies the selection's hierarchy into both lists and stops the user from
    // changing the hierarchy on the available list.
    setQueryAccess(dimID, qa, true);
  }

  public UINode getContentUINode(RenderingContext context)
  {
    // Unlike the parent, which caches its node, this builds a new bean on every call.
    return new SelectItemsShuttleLOVBean(this);
  }

  public String getPageButtonEventOnClick(String eventID)
  {

    // Each script returns false at once while _bi_blockInput is undefined or true, so clicks are
    // ignored while input is blocked. Otherwise it runs its callbacks and still returns false,
    // which suppresses the button's default action.
    if (eventID.equals("bi_cancel"))
      return "if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;_LovInputCBF();return false;";
    if (eventID.equals("bi_aLOV"))
      return "if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;_bi_applyLOV();_LovInputSBF();return false;";

    // Any other event gets no click script.
    return null;
  }
  public String[] getPageButtonEvents()
  {
    return new String[]{"bi_cancel", "bi_aLOV"};
  }
  public String getPageButtonEventLabel(String event)
  {
    if (event == null)
      return null;

    if (event.equals("bi_cancel"))
      return getResourceString("thinCancel");
    if (event.equals("bi_aLOV"))
      return getResourceString("thinApply");
    return null;
  }
  public String getPageButtonEventShortDesc(String event)
  {
    if (event == null)
      return null;

    if (event.equals("bi_cancel"))
      return getResourceString("thinCancelDesc");
    if (event.equals("bi_aLOV"))
      return getResourceString("thinApplyDesc");
    return null;
  }

  protected String getComponentPageTitle(RenderingContext context)
  {
    if (m_availableItems != null)
    {
      // The attribute check comes first, so when both an attribute and a dimension are set the
      // title is "selectValues".
      if (m_availableItems.getAttribute() != null)
        return getResourceString("selectValues");
      else if (m_availableItems.getDimension() != null)
        return getResourceString("selectMembers"); 
    }
    return super.getComponentPageTitle(context);
  }
  protected String getPageStatusText()
  {
    if (m_availableItems != null)
    {
      try
      {
        if (m_availableItems.getAttribute() != null)
        {
          MessageFormat fmt = new MessageFormat(getResourceString("selectValuesStatus"));
          // The unique ID held by the available list is looked up in the metadata manager. The
          // object's label, in the context's display label type, fills the message pattern. A null
          // lookup falls through to the parent's status text.
          MDAttribute attr = m_queryCustomizerContext.getMetadataManager().getAttributeByUniqueID(m_availableItems.getAttribute());
          if( attr != null )
            return fmt.format(new String[] { attr.toString(m_queryCustomizerContext.getDisplayLabelType()) });
        }
        else if (m_availableItems.getDimension() != null)
        {
          MessageFormat fmt = new MessageFormat(getResourceString("selectMembersStatus"));
          MDDimension mdDim = m_queryCustomizerContext.getMetadataManager().getDimensionByUniqueID(m_availableItems.getDimension()); 
          if( mdDim != null )
            return fmt.format(new String[] { mdDim.toString(m_queryCustomizerContext.getDisplayLabelType()) });
        }
      }
      catch(MetadataManagerException e)
      {
        // If a metadata lookup fails, the error is reported and the parent's description is shown
        // instead.
        getErrorHandler().error(e, getClass().getName(), "getPageStatusText");
      }
    }
    return super.getPageStatusText();
  }
}

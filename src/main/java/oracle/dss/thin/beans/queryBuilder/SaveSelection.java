package oracle.dss.thin.beans.queryBuilder;

import javax.naming.NamingException;
import javax.naming.directory.BasicAttributes;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.selection.Selection;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.persistence.Save;
import oracle.dss.util.persistence.Persistable;

/**
 * The SaveSelection bean allows the Selection to be stored for later use.
 */
public class SaveSelection extends Save
{

  /**
   * Reads the save type keyed by this bean's event origin. A missing or unrecognized value leaves
   * m_saveSteps as it was.
   */
  protected void processComponentInput(QueryParameterProvider inputParameters)
  {
    super.processComponentInput(inputParameters);   

    // get the selection type
    String type = inputParameters.getQueryParameter("bi_saveSelectionType" + getEventOrigin());
    if (type != null )
    {
      if (type.equals("bi_saveSteps"))
      {
        m_saveSteps = true;
      }
      else if (type.equals("bi_saveMembers"))
      {
        m_saveSteps = false;
      }
    }
  }

  /**
   * Rendering method that is passed a RenderingContext and
   * should return an XML representation of the object. This
   * implementation returns SaveSelectionBean defined in the
   * DSSBeans library.
   */
  public UINode getContentUINode(RenderingContext rc)
  {
      // The bean is built on first render and reused afterwards.
      if (m_UINode == null)
      {
        m_UINode = new SaveSelectionBean(this);
      }
      return (m_UINode);  
  }

  public void reset()
  {
    super.reset();
    // Restores the default of saving steps, matching the field initializer.
    m_saveSteps = true; 
  }
  
  public boolean isSaveSteps()
  {
    return m_saveSteps;
  }

  /**
   * Objects that are not Selections go straight to the base save. In members mode, the selection
   * is converted to explicit members before saving, and only the value returned by
   * convertToMembers is stored. That path needs setQueryCustomizerContext to have been called with
   * a non-null context.
   */
  protected void _save(String id, Persistable obj, BasicAttributes attributes, boolean withContent) throws BINameAlreadyBoundException, BINameNotFoundException, NamingException
  {    
    if (!(obj instanceof Selection))
    {
      super._save(id,obj,attributes,withContent);
      return;
    }
    Selection selection = (Selection) obj;
    if (!m_saveSteps)
    {
      selection = QueryBuilderUtils.convertToMembers(selection,m_queryCustomizerContext.getQueryContext(),getErrorHandler());
    }
    super._save(id,selection,attributes,withContent);
  }  

  public void setQueryCustomizerContext(QueryCustomizerContext context)
  {
    m_queryCustomizerContext = context;
    // A null context, or one without a metadata manager, clears the query context but leaves the
    // current BI context unchanged.
    if ((context != null) && (context.getMetadataManager() != null))
    {
      setBIContext(context.getMetadataManager().getMDRoot());
    }
  }
  
  /**
  * Get the localized Component parent process name for this component.
  * @param rc RenderingContext
  * @return Component parent process name.
  */
  public String getComponentParentProcessName(RenderingContext rc)
  {
    return getResourceString("saveSelectionProcessName");
  }

  private boolean m_saveSteps = true;
  private QueryCustomizerContext m_queryCustomizerContext;
}

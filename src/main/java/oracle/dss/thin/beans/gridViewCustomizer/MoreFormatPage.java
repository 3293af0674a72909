package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.gridView.FormatModel;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Base class to be extended by a PageThinBeanUI implementation that provides services to
 * edit Format Section components.
 */
public abstract class MoreFormatPage extends BaseFormatPage
{
  /**
   * Applies the page-specific changes; called from applyFormat.
   */
  protected abstract int apply();
  
  /**
   * Overriden method that would determine to display error messages when 
   * Apply event happends
   */
  public int handleComponentEvent(QueryParameterProvider provider) throws ThinException
  {
    String eventID = provider.getQueryParameter("event");
    // Errors are shown only for the request that raised the apply event.
    m_displayError = eventID.equals("bi_applyFormat");
    return super.handleComponentEvent(provider);
  }
  
  public int handleApplyEvent(QueryParameterProvider provider) throws ThinException
  {
    applyFormat(provider, false);
    return super.handleApplyEvent(provider);
  }
  
  /**
   * Order matters. Visible sections write into the UIFormat first, then the page's own apply runs,
   * then the discriminator is set, then the format model is updated. In edit mode the format at
   * m_index in m_list is replaced and edit mode ends; otherwise bReplace chooses applyFormat over
   * addFormat. The context cache is cleared last, so later reads see the updated model.
   */
  protected int applyFormat(QueryParameterProvider provider, boolean bReplace) throws ThinException
  {
    // Apply the changes made to UIFormat object
    for(int i = 0; i < getChildCount(); i++)
    {
      ChildThinBeanUI child = getChild(i);
      // Hidden sections are skipped, so their input never reaches the format.
      if (child instanceof FormatSection && ((FormatSection)child).isVisible())
        ((FormatSection)child).handleApplyEvent(provider);
    }    

    // Call the apply method of the concrete implementation
    apply();
    
    FormatCustomizerContext ctx = getFormatCustomizerContext();
    ThinGridView gridView = ctx.getGridView();
    FormatModel formatModel = gridView.getFormatModel();
    UIFormat uiFormat = ctx.getUIFormat();
    // Table formats are tied to the current measure ID. Other grid views use the no-argument
    // discriminator.
    if (gridView instanceof ThinTable)
      uiFormat.setUIDiscriminator(formatModel.getMeasureID());
    else
      uiFormat.setUIDiscriminator();
    
    if (isEditMode())
    {
      formatModel.setFormat(m_list, m_index, uiFormat);
      resetEditMode();
    }
    else
    {
      if (bReplace)
        formatModel.applyFormat(uiFormat);
      else
        formatModel.addFormat(uiFormat);
    }

    ctx.clearCache();
    
    return 0;
  }

  public int handleCancelEvent(QueryParameterProvider provider) throws ThinException
  {
    // Cancel leaves edit mode and clears the context cache before the base handling.
    resetEditMode();
    getFormatCustomizerContext().clearCache();
    return super.handleCancelEvent(provider);
  }

  /**
   * Overrides the default implementation provided in <CODE>BaseFormatPage</CODE>
   * Allows validity signaling for the composite nodes  
   * @return boolean 
   */
  public boolean isValid()
  {
    // if either of them are invalid, then signal invalidity
    return (m_name.isValid() && m_selections.isValid());
  }

  /**
   * Populates the message data of this page and its children only when an
   * apply event requested error messages to be displayed.
   */
 protected void populateComponentMessageData( RenderingContext rc,BIMessageData messageData) 
  {
    // Messages are gathered only when an apply requested them, and the flag is cleared after one
    // display.
    if (m_displayError)
    {
      super.populateComponentMessageData(rc, messageData);
      if (m_name != null)
        m_name.populateComponentMessageData(rc, messageData);
      if ((m_selections != null) && (m_selections.isVisible()))
        m_selections.populateComponentMessageData(rc, messageData);
      
      m_displayError = false;
    }
  }


  public String getEditTitle()
  {
    return m_editTitle;
  }
  
  public void setEditTitle(String title)
  {
    m_editTitle = title;
  }

  public String getEditDescription()
  {
    return m_editDescription;
  }
  
  public void setEditDescription(String desc)
  {
    m_editDescription = desc;
  }
  
  /**
   * Resets first, because resetComponent also clears m_list and m_index.
   */
  protected void initEdit(List l, int index)
  {
    resetComponent();
    m_list = l;
    m_index = index;
  }
  
  /**
   * Lets a derived-class to inherit the resetting functionality paving the way for
   * additional behaviour subsequently.
   */
  public void resetComponent()
  {
    super.resetComponent();
    resetEditMode();
  }
  
  protected boolean isEditMode()
  {
     // Any index of 0 or more is edit mode. -1 means a new format is being added.
     return (m_index >= 0);
  }
  
  private void resetEditMode()
  {
    m_list = null;
    m_index = -1;
    m_displayError = false;
  }  
  
  //////////////////////////////////////////////////////////////////////////////
  // BEGIN: Methods and constants to implement ThinBeanState interface
  //////////////////////////////////////////////////////////////////////////////

  /**
   * This method stores the state of this MoreFormatPage as the base state.
   */
   public void establishBaseState() throws ThinException
   {
     super.establishBaseState();
     m_baseIndex = m_index;
   }


  /**
   * This method stores the state of this MoreFormatPage as the checkpoint state.
   */
   public void establishCheckpointState() throws ThinException
   {
     super.establishCheckpointState();
     m_checkpointIndex = m_index;
   }

   
   /**
    * This method sets the state of this MoreFormatPage given the values in
    * the ObjectNode object.
    *
    * @param thinBeanNode An ObjectNode. If null or invalid then this bean
    * should be restored to its base state or checkpoint state, based on
    * the second parameter.
    *
    * @param restoreCheckpoint If true then the checkpoint state should
    * be restored if state values are missing from the ObjectNode. If
    * false then the base state should be restored if state values are
    * missing from the ObjectNode.
    */
   public void setStateAsObjectNode(ObjectNode thinBeanNode, boolean restoreCheckpoint)  throws ThinException
   {
     super.setStateAsObjectNode(thinBeanNode, restoreCheckpoint);


     PropertyNode p = null;

     // Index and child-dialog state are restored only for a dialog page. A present "cd" property
     // sets this page as the parent's child dialog, and its absence clears it.
     if (isDialogFlag())
     {
       if (thinBeanNode != null)
         p = thinBeanNode.getProperty(S_FORMAT_INDEX);
       if (p != null)
         m_index = p.getValueAsInteger();
       else
         m_index = (restoreCheckpoint) ? m_checkpointIndex : m_baseIndex;
       
       p = (thinBeanNode == null) ? null : thinBeanNode.getProperty(S_CHILD_DIALOG);

       if (getParentThinBean() != null)
       {
         if (p != null)
         {
           ((PageThinBeanUI)getParentThinBean()).setChildDialog(this);
         }
         else
         {
           ((PageThinBeanUI)getParentThinBean()).setChildDialog(null);
         }
       }
     }
   }


  /**
   * This method returns an ObjectNode with the state of this MoreFormatPage.
   *
   * This method is an implementation of the ThinBeanState interface.
   *
   * @param name The value to use for the name attribute of the ObjectNode
   * that will be returned. This value may be null.
   *
   * @param onlyIfModified If true then the state is compared against the
   * checkpoint state, otherwise against the base state.
   *
   * @return The ObjectNode with the state of this MoreFormatPage.
   * If no ObjectNode is returned then null should be returned from this method.
   */
   public ObjectNode getStateAsObjectNode(String name, boolean onlyIfModified)  throws ThinException
   {
     ObjectNode node = super.getStateAsObjectNode(name, onlyIfModified);
     boolean processNode = (node != null);
     // Only attempt to store the dialog if the dialog is actually displayed
     if (isDialogFlag() && isDialogBeingRendered())
     {
       processNode = true;
       if (node == null)
         node = new ObjectNode(name);
       node.addProperty(S_CHILD_DIALOG, Utility.getBooleanAsChar(true));

       {
         int refIndex = (onlyIfModified) ? m_checkpointIndex : m_baseIndex;
         if (refIndex != m_index)
         {
           processNode = true;
           node.addProperty(S_FORMAT_INDEX, Integer.toString(m_index));
         }
       }
       
     }
     return (processNode) ? node : null;                
   }     

  protected FormatName m_name = null;
  protected BaseFormatSection m_selections = null;
  protected String m_editTitle = null;
  protected String m_editDescription = null;
  protected List  m_list = null;
  protected int   m_index = -1;
  protected boolean m_displayError = false;

  protected static final String S_FORMAT_INDEX = "fi";
  protected static final String S_CHILD_DIALOG = "cd";
  
  protected int m_baseIndex;
  protected int m_checkpointIndex;
}

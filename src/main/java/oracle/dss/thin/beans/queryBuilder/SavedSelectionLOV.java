package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.bicontext.BIContext;
import oracle.dss.thin.beans.ThinBeanDialog;

/**
* Interface for the modal dialog SavedSelectionLOV.
*/
public class SavedSelectionLOV extends ThinBeanDialog
{

  protected SavedSelectionExplorerDetail m_explorerDetail;  
  
  /**
  * Constructs a new SavedSelectionLOV instance.
  */
  public SavedSelectionLOV()
  {
    super();
    // Set the Thin Bean name
    setThinBeanName(m_defaultName);
    // The explorer is proxied and added as a child so it is part of this dialog.
    m_explorerDetail = new SavedSelectionExplorerDetail();
    m_explorerDetail.setProxied(true);
    addChild(m_explorerDetail);
  }
  
   /**
   * SavedSelectionLOV constructor
   * @param biContext BIContext for the explorer
   * @param dimension dimension whose saved selections are listed
   */
  public SavedSelectionLOV(BIContext biContext, String dimension)
  {
    // Calls the default constructor first so the explorer exists. setDimension refreshes the model
    // immediately, so the BI context is set before it.
    this();
    
    m_explorerDetail.setBIContext(biContext);
    m_explorerDetail.setDimension(dimension);
  }

  /**
  * Rendering method that is passed a RenderingContext and
  * should return an XML representation of the object. Returns
  * a SavedSelectionLOVBean implemented in the DSSBeans library.
  */
  public UINode getContentUINode(RenderingContext rc)
  {
    // A new bean is made on every render. Unlike SaveSelection, it is not cached.
    return new SavedSelectionLOVBean(this);
  }
  
  /**
   * Returns the associated javascript for the get button event OnClick.
   */
  public String getPageButtonEventOnClick(String eventName)
  {
      // eventName must not be null here, unlike in the label methods. Both scripts do nothing
      // while input is blocked or the flag is undefined. Cancel closes without applying, while
      // apply runs _bi_applyLOV before closing.
      if (eventName.equals("bi_cancel"))
      {
         return ("if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;" +
                 "_LovInputCBF();" + "return false;");  // Just Close (no set function)
      }
      else if (eventName.equals("bi_aLOV"))
      {
         return ("if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;" +
                 "_bi_applyLOV();" + "_LovInputSBF();" + "return false;");  // Set and Close Function (apply this LOV)
      }
      // Events other than these two get no script.
      return null;
  }
    
  public String[] getPageButtonEvents()
  {
     // Each event listed here must also be handled by the OnClick, label and description methods.
     return new String[] {"bi_cancel", "bi_aLOV"};
  }
    
   /**
   * Returns a localized button label for the given event.
   * This implementation returns the resource strings "thinCancel" and "thinApply"
   * defined in the resource bundle for this class.
   * @return String button label
   */
   public String getPageButtonEventLabel(String eventName)
   {
     if (eventName != null)
     {
       if (eventName.equals("bi_cancel"))
       {
          return getResourceString("thinCancel");
       }
       else if (eventName.equals("bi_aLOV"))
       {
          return getResourceString("thinApply");
       }
     }
     // Null and unknown events get no label.
     return null;
   }
   
   public String getPageButtonEventShortDesc(String eventName)
   {
     if (eventName != null)
     {
       if (eventName.equals("bi_cancel"))
       {
          return getResourceString("thinCancelDesc");
       }
      else if (eventName.equals("bi_aLOV"))
      {
         return getResourceString("thinApplyDesc");        
      }
     }
     return null;
   }

  /**
   * Returns a localized component page title for this component.
   * This implementation returns the resource string "addSavedSelection" defined in the
   * resource bundle for this class. This is an optional method.
   * @return String page title
   */
  protected String getComponentPageTitle(RenderingContext rc)
  {
    return getResourceString("addSavedSelection");
  }
  
  /**
   * Returns a localized status text for the component.
   * This implementation returns the resource string "addSavedSelectionDesc" defined in the
   * resource bundle for this class. This is an optional method.
   * @return String dialog description.
   */
  protected String getPageStatusText()
  {
    return getResourceString("addSavedSelectionDesc");
  }
  
  public SavedSelectionExplorerDetail getExplorerDetail()
  {
    return m_explorerDetail;
  }

  /**
   * Assigned as the thin bean name in the constructor.
   */
  private final String m_defaultName = "biSavedSelection";
}

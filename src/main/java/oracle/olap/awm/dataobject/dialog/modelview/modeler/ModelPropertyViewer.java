/*
 * Tabbed property viewer for model objects that becomes read-only when the owning workspace's
 * attachment mode is 0, and that shows or hides a translations tab depending on the workspace
 * version. initialise runs the base setup, recomputes the read-only flag, then moves the
 * translations panel into or out of tab position 1 so it sits right after the first tab.
 * getSelectedIndex shifts indices so callers see the same numbering whether that tab is shown or
 * not. The read-only flag is shared with setDirty and enableApplyAndRevertButtons, which force
 * their arguments to false while it is set. The translations tab only exists if addLanguagePanel
 * has been called.
 */
package oracle.olap.awm.dataobject.dialog.modelview.modeler;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.util.ResourceUtils;

public class ModelPropertyViewer extends AwPropertyViewer
{
  
  public ModelPropertyViewer(int mode)
  {
    super(mode);
  }

  public ModelPropertyViewer(int mode, String helpID) {
    super(mode, helpID);
  }

  
  public void initialise(DataObject model)
  {      
    super.initialise(model);    
    
    // Reset on every initialise so a viewer reused for a writable workspace does not keep the
    // read-only state from an earlier object.
    roFlag = false;
    if(model instanceof ModelDO) 
    {
      ModelDO mdo = (ModelDO)model;
      WorkspaceDO wo = ((ModelDO)model).getWorkspaceDO();
      
      // attachment mode 0 makes the viewer read-only
      if(wo != null && AwAttachmentManager.getInstance().getAttachmentMode(wo) == 0) {
        roFlag = true;
      }
      
      // Without a language panel or a workspace, the tab layout is left as the base class built
      // it.
      if(m_langPanel != null && wo != null)
      {
        // Pre-10.2 workspaces get no translations tab, which is expected at index 1, the same
        // place isLangPanelDispalyed checks.
        if(wo.isVersionPre10_2()) 
        {
          if(isLangPanelDispalyed())
          {
            removeTabAt(1);
          }          
        }
        else 
        {
          String tpTitle = ResourceUtils.getString("MODELER.LEVEL.TYPE.TRANSLATONS_PANEL.LABEL");
          // To put the translations tab at index 1, every tab after the first is removed, the
          // translations panel is added, then the saved tabs are re-added in their old order; for
          // example General, Attributes, Mappings becomes General, Translations, Attributes,
          // Mappings.
          if(!isLangPanelDispalyed()) 
          {            
            Vector oldPanels = new Vector();
            Vector oldTitles = new Vector();
            for(int i=1;i<getTabCount();i++)
            {
              // Each tab component is cast to JPanel and only its first child is saved, and that
              // child is re-added below directly through addTab rather than addPanel.
              oldPanels.add(((JPanel)getTab().getComponentAt(i)).getComponent(0));
              oldTitles.add(getTab().getTitleAt(i));
            }          
            while(this.getTabCount() > 1)
            {
              this.removeTabAt(1);
            }          
            addPanel(tpTitle,m_langPanel);
            
            Iterator pIt = oldPanels.iterator();
            Iterator titleIt = oldTitles.iterator();
            while(pIt.hasNext()) 
            {            
              Component p = 
                (Component)pIt.next();
              String title = (String)titleIt.next();
              this.getTab().addTab(title,p);
            }
          }          
        }
      }      
      mdo.printXMLToLog();
    }    
    
    setNameFocus();                             
  }
  
  public ValidationError doCreateAction()
  {
    ValidationError e = super.doCreateAction();
    if(e != null) {
      WorkspaceDO wo = ((ModelDO)getDataObject()).getWorkspaceDO();            
    }

    return e;
  }  
  
  public void doApplyActionInThread(Runnable work) {
    super.doApplyActionInThread(work);    
    WorkspaceDO wo = ((ModelDO)getDataObject()).getWorkspaceDO();        
  }
  
  /**
   * Maps the visible tab index to a logical index that counts the translations tab even when it is
   * hidden: with the panel created but not shown, visible index 1 becomes 2, while index 0,
   * negative indices and the case with no language panel are returned unchanged.
   */
  public int getSelectedIndex()
  {
    int id = super.getSelectedIndex();
    if(m_langPanel != null)
    {
      if(!isLangPanelDispalyed() && id > 0) {
        id += 1;
      }      
    }    
    return id;
  }
    
  public void addLanguagePanel(String helpID) {
    m_langPanel = new LangPanel(this);
    addPanel(ResourceUtils.getString("MODELER.LEVEL.TYPE.TRANSLATONS_PANEL.LABEL"),m_langPanel);
    m_langPanel.setHelpID(helpID);
  }
  
  public LangPanel getLanguagePanel() {
    return m_langPanel;
  }
  
  /**
   * Detects the translations tab only by its title at index 1 matching the localized label, and
   * returns false when there is one tab or none.
   */
  public boolean isLangPanelDispalyed()
  {    
    String title = "";
    String tpTitle = ResourceUtils.getString("MODELER.LEVEL.TYPE.TRANSLATONS_PANEL.LABEL");
    if(getTabCount() > 1) {
      title = getTab().getTitleAt(1);
    }
    if(getTabCount() > 1 && title.equals(tpTitle)) 
    {
      return true;
    }  
    return false;
  }
  
  /**
   * Returns null here, so the focus listener does nothing unless a subclass overrides this to
   * return its general panel.
   */
  public GeneralPanel getGeneralPanel() {
    return null;
  }
  
  private void setNameFocus()
  {
    // When the tab pane gains focus while the first tab is selected, focus is handed to the
    // general panel if one is returned.
    getTab().addFocusListener(new FocusListener() {
       public void focusGained(FocusEvent e) {        
          if(getTab().getSelectedIndex()==0)
          {                                                                    
            if(getGeneralPanel() != null)
            {
              getGeneralPanel().setFocus();
            }
          }       
       } 
       public void focusLost(FocusEvent e) {        
       }      
    });
  }
  
  /**
   * While read-only, the base class is always told to disable Apply, whatever the caller asks.
   */
  public void enableApplyAndRevertButtons(boolean isApplyEnabled)
  {
    if(roFlag) 
    {
      isApplyEnabled = false;
    }
    super.enableApplyAndRevertButtons(isApplyEnabled);
  }
    
  /**
   * Read-only viewers always pass false to the base setDirty.
   */
  public void setDirty(boolean dirty) {
    if(roFlag) 
    {
      dirty = false;
    }
    super.setDirty(dirty);
  }
  
  private LangPanel m_langPanel;    
  private boolean roFlag = false;
}

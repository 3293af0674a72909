/*
 * Hosts ULanguageSelectPanel as the single general page of a property viewer and holds the
 * language data that page works with. initialise loads a ULanguageDO's languages and the schema's
 * NLS language, then initialises the page and the base viewer. Two lists, for languages to add and
 * languages to remove, are filled by copying their inputs and are returned uncopied to callers.
 */
package oracle.olap.awm.dataobject.dialog.olapi.language;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.ULanguageDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class ULanguagePropertyViewer extends UModelPropertyViewer implements ChangeListener{

  /**
   * Index of the one page the constructor adds.
   */
  private static final int GENERAL_PAGE = 0;

  public ULanguagePropertyViewer( int actionCode){
    super(actionCode,
          "awmmod_cs_prop_lang_gen_tab");

      m_languagePanel = new ULanguageSelectPanel(this);      
      addPanel(ResourceUtils.getString("MODELER.HIERARCHY.TYPE.GENERAL_PANEL.LABEL"),
               m_languagePanel);
    
    AwmHelp.getInstance().setHelpID(m_languagePanel,
                                    "awmmod_cs_prop_lang_gen_tab");
    setHelpID("awmmod_cs_prop_lang_gen_tab");
    addChangeListener(this);
    
    }
  
  /**
   * Sets the general help ID again whenever the tab at GENERAL_PAGE becomes selected.
   */
  public void stateChanged(ChangeEvent e){
    int selectedPage = getSelectedIndex( );
    if ( GENERAL_PAGE == selectedPage )
      setHelpID("awmmod_cs_prop_lang_gen_tab");
  }
    
   public void initialise(DataObject dataObj) {
      ULanguageDO obj = (ULanguageDO)dataObj;
      // A failure while loading is shown to the user, and the page and base viewer are still
      // initialised with whatever values were set before the failure.
      try{
         obj.initLang();
         setNewLanguageList(obj.getLanguages());
         m_nlsLangValueLabel = SchemaBO.getNLSLanguage(obj.getConnection());
      }
      catch(Exception e){
          MiscUtils.showError(e);
      }
    m_languagePanel.initialiseFieldsFast(dataObj);
    super.initialise(dataObj);
  }

  /**
   * Replaces rather than merges: the list is cleared, then gets each name from the argument.
   */
  public void setNewLanguageList(List<String> languages){
      newLangList.clear();
      for(Iterator i = languages.iterator();i.hasNext();){
          String newLangValue = (String)i.next();
          newLangList.add(newLangValue);
      }
  }

  public void clearNewLanguagesList(){
      newLangList.clear();
  }

  /**
   * Returns the live list, so later set or clear calls change what the caller holds.
   */
  public List getNewLanguageList(){
      return newLangList;
  }

  public String getDefaultLanguage(){
      return m_nlsLangValueLabel;
  }
  /* for un-install of langs */
  public void setRemoveLanguageList(List<String> removeLangs){
      removeLangList.clear();
      for(Iterator i = removeLangs.iterator();i.hasNext();){
          String removeLang = (String)i.next();
          removeLangList.add(removeLang);
      }
  }

  public void clearRemoveLanguagesList(){
      removeLangList.clear();
  }

  public List getRemoveLanguageList(){
      return removeLangList;
  }

  private ULanguageSelectPanel m_languagePanel = null;
  private List<String> removeLangList = new ArrayList<String>();
  private List<String> newLangList = new ArrayList<String>();  
  private String m_nlsLangValueLabel;
  
}

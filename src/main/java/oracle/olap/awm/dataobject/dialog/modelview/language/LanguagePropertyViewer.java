/*
 * Builds a one-tab property viewer that shows a LanguageSelectPanel under the general-panel label.
 * After the superclass call, the constructor sets the languages help ID on both the panel and the
 * viewer. It then registers itself as a change listener, so stateChanged sets that ID again
 * whenever tab index 0 is selected.
 */
package oracle.olap.awm.dataobject.dialog.modelview.language;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 PropertyViewer for the LanguageDO object
 Has a single panel for language definition
 */ 
public class LanguagePropertyViewer extends ModelPropertyViewer implements ChangeListener
{
  public LanguagePropertyViewer(int mode)
  {
    super(mode, "awmmod_cs_prop_hierarchy_gen_tab");

    m_languagePanel = new LanguageSelectPanel(this);

    addPanel(ResourceUtils.getString("MODELER.HIERARCHY.TYPE.GENERAL_PANEL.LABEL"), m_languagePanel);
    
    AwmHelp.getInstance().setHelpID(m_languagePanel, "awmmod_cs_prop_languages_gen_tab");
    setHelpID("awmmod_cs_prop_languages_gen_tab");


    addChangeListener(this);
  }

  public void stateChanged(ChangeEvent e)
  {
    // Any index other than the general page falls through, and the help ID keeps its previous
    // value.
    switch (getSelectedIndex())
    {
      case GENERAL_PAGE:
        setHelpID("awmmod_cs_prop_languages_gen_tab");
      break;


    }
  }
  private LanguageSelectPanel m_languagePanel = null;
  /**
   * Index of the language panel, the only tab added in the constructor.
   */
  private static final int GENERAL_PAGE = 0;

}

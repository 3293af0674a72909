package oracle.olap.awm.dataobject.dialog.olapi.language;

import java.awt.Frame;
import java.util.List;

import oracle.olap.awm.ui.dialog.ThreadedDialog;

/**
 * Dialog for choosing the languages to add to, or remove from, a workspace; its content is a
 * ULanguageModifyPanel started on the workspace's current languages.
 */
public class ULanguageAddDialog extends ThreadedDialog
{
  public ULanguageAddDialog(Frame parent, String title, List<String> languages)
  {
    super(parent, title, 7);
    setResizable(true);
    m_panel = new ULanguageModifyPanel(this, "awmmod_cs_prop_lang_gen_tab", languages);
    setContent(m_panel);
  }

  /** The languages as the user left them (the live list of the panel). */
  public List<String> getNewLanguages()
  {
    return m_panel.getNewLanguages();
  }

  public String getSelectedLanguage()
  {
    return m_panel.getSelectedLanguage();
  }

  protected boolean useActionThread()
  {
    return false;
  }

  /**
   * Nothing is applied here, and the caller reads the choice through getNewLanguages.
   */
  protected boolean doAction()
  {
    return true;
  }

  private final ULanguageModifyPanel m_panel;
}

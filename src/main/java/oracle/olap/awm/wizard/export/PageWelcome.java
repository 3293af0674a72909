/*
 * Builds the export wizard's opening page by wrapping a new PageWelcomePanel with its image and
 * resource title; the page adds no enter or leave behaviour.
 */
package oracle.olap.awm.wizard.export;

import oracle.olap.awm.util.ResourceUtils;

/** The first page of the <code>ExportWizard</code>
  */
public class PageWelcome extends WizardPage
{
  public PageWelcome()
  {
    m_panel = new PageWelcomePanel();

    // Initialise the PageWelcome
    initialise(m_panel,
               IMAGE,
               ResourceUtils.getString("EXPORT_WIZARD.PAGE.WELCOME.TITLE"));

  }

  private PageWelcomePanel m_panel = null;

  private static final String IMAGE = "awImport.gif";
}

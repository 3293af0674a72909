package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

import javax.swing.JPanel;

import oracle.ewt.layout.NamelessCardLayout;

/**
 * A wizard that leads the user through its pages in order: Next is the
 * default button while a later page is there, Finish on the last.
 * The pages' contents are held in the page container, which shows the
 * selected page's content alone.
 */
public class Wizard extends BaseWizard
{
  public Wizard()
  {
    super(true);
    _pageContainer = new JPanel(NamelessCardLayout.getLayoutManager());
    // Not opaque, so the wizard's content background shows through behind every page.
    _pageContainer.setOpaque(false);
    add(_pageContainer, PAGE_CONTAINER);
  }

  public synchronized WizardPage addPage(WizardPage page,
                                         WizardPage beforePage)
  {
    Component cmp = page.getContent();
    // Hidden when added; only the selected page's content is flipped to, so the others stay out of
    // sight.
    cmp.setVisible(false);
    _pageContainer.add(cmp);
    return super.addPage(page, beforePage);
  }

  public synchronized void removePage(WizardPage page)
  {
    _pageContainer.remove(page.getContent());
    super.removePage(page);
  }

  public synchronized void removeAllPages()
  {
    _pageContainer.removeAll();
    super.removeAllPages();
  }

  protected void setSelectedPage(WizardPage page)
  {
    super.setSelectedPage(page);
    // _pageContainer is null until this constructor has assigned it, so a call made before then
    // skips the container.
    if (page != null && _pageContainer != null)
      NamelessCardLayout.flipToComponent(page.getContent());
    if (_pageContainer != null)
      _pageContainer.repaint();
  }

  /**
   * A page's new content takes the place of its old one in the page container.
   */
  protected void pagePropertyChange(WizardPage page, PropertyChangeEvent e)
  {
    if ("content".equals(e.getPropertyName()))
    {
      // The old value is null when the page had no content before.
      if (e.getOldValue() != null)
        _pageContainer.remove((Component) e.getOldValue());
      Component cmp = page.getContent();
      cmp.setVisible(false);
      // The new content goes in hidden, as in addPage.
      _pageContainer.add(cmp);
      // Flipped to only while the page is selected; otherwise it stays hidden until selection.
      if (page == getSelectedPage())
        NamelessCardLayout.flipToComponent(cmp);
    }
    // The base class sees the event only after the container already holds the new content.
    super.pagePropertyChange(page, e);
  }

  private JPanel _pageContainer;
}

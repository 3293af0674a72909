package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.EwtComponent;
import oracle.ewt.layout.NamelessCardLayout;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.SeparatorBorderPainter;

/**
 * The Wizard class is a simple implementation of the abstract
 * BaseWizard class.<p>
 *
 * The Wizard class extends BaseWizard to add some simple
 * behaviors.<p>
 *
 * <table border=1 width="90%" align="center"><tr><td>
 * <font size="-1">
 *
 * <b>Note: </b> If a wizard is disabled (via setEnabled), the
 * buttons are disabled and the wizard pane is grayed out;
 * if an individual page is disabled via
 * WizardPage.setEnabled, that page simply won't be selectable.<p>
 *
 * If a WizardPage is made invisible, and it was the selected page,
 * the next page (in sequence) will become selected.
 *
 * </font>
 * </td></tr></table>
 *
 */

public class Wizard extends BaseWizard
{
    /**
     * Create a new Wizard.
     *
     */
    public Wizard()
    {
        // to hold the wizard pages
        _pageContainer = new EwtComponent();
        // A card layout shows exactly one page's content at a time.
        _pageContainer.setLayout(
            NamelessCardLayout.getLayoutManager());
        // Separator border with a fixed _BUTTON_CONTENT_DISTANCE (10 pixel) inset on one side of
        // the page area.
        _pageContainer.setBorderPainter(
            _sButtonContentBorder);
        add(_pageContainer, BorderLayout.CENTER);

        // Wizard defaults to forcing focus. ReentrantWizard always answers false.
        _mustFinish = true;
    }

    /**
     * Set whether wizard pages will request focus on their
     * "least-advancing" button when everything is valid.
     *
     * @param finish Whether finish is required.
     */
    public void setMustFinish(boolean finish)
    {
        _mustFinish = finish;
        // Refresh the buttons so the new focus rule applies at once.
        enableButtons();
    }

    /**
     * Returns whether wizard pages will request focus on their
     * "least advancing" button when everything is valid.<p>
     *
     * What the "least-advancing" button is depends on the page
     * count. On the last page in a set of wizard pages, it's
     * the Finish button; elsewhere, it's the Cancel button.<p>
     *
     * The focus will be forced upon the appropriate button
     * by using requestFocus, rather than merely "active
     * focus".
     */
    public boolean getMustFinish()
    {
        return _mustFinish;
    }

    /**
     * Add a new page to the wizard at the specified index.
     * @param page The page to add.
     * @param beforePage The WizardPage before the page to be added.
     * If this page is already present, page will be added at
     * this page's index; otherwise the page will be added to
     * the end of the wizard.
     * @see WizardPage#getIndex()
     */
    public synchronized WizardPage addPage(WizardPage page,
        WizardPage beforePage)
    {
        Component cmp = page.getContent();
        // Content must be non-null, or this throws NullPointerException. It starts hidden so
        // nothing shows until the card layout flips to it.
        cmp.setVisible(false);
        _pageContainer.add(cmp);

        return super.addPage(page, beforePage);
    }

    /**
     * Remove the indicated page from the wizard.<p>
     *
     * Once the page has been removed, its index becomes
     * <code>WizardPage.NOT_ADDED_INDEX</code>.
     * @param page The page to remove.
     * @see WizardPage#getIndex()
     */
    public synchronized void removePage(WizardPage page)
    {
        _pageContainer.remove(page.getContent());
        super.removePage(page);
    }

    /**
     * Remove all the pages from the wizard.
     */
    public synchronized void removeAllPages()
    {
        // All contents are dropped in one call before the base class clears its page list.
        _pageContainer.removeAll();
        super.removeAllPages();
    }

    /**
     * Select the page and show its content. Doesn't check
     * initial focus.
     * @param op The page to select, or null.
     */
    protected void setSelectedPage(WizardPage op)
    {
        super.setSelectedPage(op);

        // A null selection leaves the last shown card in place, but the container is still
        // repainted.
        if (op != null)
            NamelessCardLayout.flipToComponent(
                op.getContent());

        _pageContainer.repaint();
    }

    private EwtComponent  _pageContainer;
    private boolean _mustFinish;

    private static final int _BUTTON_CONTENT_DISTANCE = 10;

    private static final BorderPainter _sButtonContentBorder =
        new SeparatorBorderPainter(
            new FixedBorderPainter(
                0, 0, _BUTTON_CONTENT_DISTANCE, 0),
            2, true, 1);

}

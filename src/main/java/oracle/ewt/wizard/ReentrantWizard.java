package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.ewt.event.Cancelable;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;

// ewtdoc: hidden
/**
 * Hidden; for internal use only.<p>
 * 
 * A "re-entrant" form of Wizard, this allows users to go
 * back to a previously completed page.
 */
public class ReentrantWizard extends BaseWizard
{

	/**
	 * Create a new ReentrantWizard.
	 */
	public ReentrantWizard()
	{
		// The TPLstn listener sends tab clicks through pageSelectionChanging and page validation
		// before the tab panel switches pages.
		_tabPanel = new TabPanel();
		_tabPanel.addTabPanelListener(new TPLstn());

		setCanApply(true);
		add(_tabPanel, BorderLayout.CENTER);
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
	public synchronized WizardPage addPage(WizardPage page, WizardPage beforePage)
	{
		TabPanelPage beforeTab = getTabPanelPage(beforePage);

		super.addPage(page, beforePage);

		// Tab pages mirror wizard pages one-to-one by index. The new tab goes before the tab
		// matching beforePage, or is appended when that lookup gives null.
		_tabPanel.addPage(new RWTPPage(page),
			beforeTab);

		return page;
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
		// Look up the tab before super.removePage, which makes the page's index NOT_ADDED_INDEX so
		// it no longer maps to a tab.
		TabPanelPage tpPage = getTabPanelPage(page);
		((RWTPPage) tpPage).detach(page);

		// Removing the tab can change the tab panel's selection. The flag stops TPLstn from
		// validating or reselecting while that happens.
		_dontValidate = true;
		_tabPanel.removePage(tpPage);
		tpPage.setContent(null);
		_dontValidate = false;

		super.removePage(page);
	}

	/**
	 * Remove all the pages from the wizard.
	 */
	public synchronized void removeAllPages()
	{
		// Remove from the last page down, so the indices of the pages still to be removed do not
		// shift mid-loop.
		int ii = getPageCount();

		while(--ii >= 0)
		{
			removePage(getPageAt(ii));
		}
	}



	/**
	 * Move to the previous page, if available.
	 */
	protected void doPrevious()
	{
		WizardPage page = getPreviousPage(getSelectedPage());
		if (page != null)
		{
			selectPage(page);
		}
	}

	/**
	 * Move to the next page, if available.
	 */
	protected void doNext()
	{
		WizardPage page = getNextPage(getSelectedPage());
		if (page != null)
		{
			selectPage(page);
		}
	}



	/**
	 * Get the TabPanelPage corresponding to the WizardPage.
	 * @param page The WizardPage to find the corresponding
	 * TabPanelPage for.
	 */
	protected TabPanelPage getTabPanelPage(WizardPage page)
	{
		if (page == null)
			return null;

		// A wizard page whose index is not below the tab count has no tab yet, for example inside
		// addPage before its tab is inserted.
		if (page.getIndex() < _tabPanel.getPageCount())
			return _tabPanel.getPage(page.getIndex());
		else
			return null;
	}

	/**
	 * Get the WizardPage corresponding to the TabPanelPage.
	 * @param page The TabPanelPage to get the corresponding
	 * WizardPage for.
	 */
	protected WizardPage getWizardPage(TabPanelPage page)
	{
		if (page == null)
			return null;

		// Relies on the tab index equalling the wizard page index.
		return getPageAt(page.getIndex());
	}



	/**
	 * Returns false. The ReentrantWizard never sets focus
	 * on the Finish button programmatically.
	 */
    protected boolean getMustFinish()
	{
		return false;
	}



	/**
	 * Select the indicated page, with an optional check for
	 * further decisions based on the results of the page
	 * validation.<p>
	 * 
	 * Note that both the validation and the actual page-
	 * selection routines are partially overridden to do
	 * nothing when we've been notified by the TabPanel
	 * of a change that was a "result" of our own selecting
	 * a page, not the other way around.
	 * @param op The page to select.
	 * @param validate If true, this operation will be cancelled if
	 * pageSelectionChanging disallows it.
	 */
	protected void selectPage(WizardPage op, boolean validate)
	{
		WizardPage oldPage = getSelectedPage();

		// Validation runs before the flag is raised. On refusal, neither the wizard nor the tab
		// panel selection changes.
		if (validate && !pageSelectionChanging(op))
			return;

		// Selecting the tab below fires TPLstn. The flag stops it from treating that change as a
		// user click, which would validate again and re-enter selectPage.
		_dontValidate = true;

		super.selectPage(op, validate);

		TabPanelPage tpPage = getTabPanelPage(getSelectedPage());

		// Only touch the tab when it differs, so no redundant selection event is fired.
		if (tpPage != null && tpPage != _tabPanel.getSelectedPage())
			tpPage.setSelected(true);

		_dontValidate = false;
	}



	/**
	 * Convenience routine; you should override to check if
	 * the selected page should change.<p>
	 * 
	 * This default routine always returns true.
	 * @param op1 The page about to be selected.
	 */
	protected boolean pageSelectionChanging(WizardPage op1)
	{
		return true;
	}



	/**
	 * Enables the TabPanel, if applicable. A disabled
	 * ReentrantWizard won't have pages selectable via the
	 * TabPanel.
	 */
	protected void enableButtons()
	{
		super.enableButtons();
		// The tabs follow the wizard's enabled state after the buttons are refreshed.
		_tabPanel.setEnabled(isEnabled());
	}


	/**
	 * Keeps one tab in step with a WizardPage's enabled, visible, content and label properties.
	 * detach must be called when the page is removed, or the page keeps notifying a dead tab.
	 */
	protected class RWTPPage extends TabPanelPage
		implements PropertyChangeListener
	{
		public RWTPPage(WizardPage page)
		{
			super(page.getContent(), page.getLabel());

			if (!page.isEnabled())
				setEnabled(false);
			if (!page.isVisible())
				setVisible(false);
			page.addPropertyChangeListener(this);
		}

		public void detach(WizardPage page)
		{
			page.removePropertyChangeListener(this);
		}


		public void propertyChange(PropertyChangeEvent ev)
		{
			String   name = ev .getPropertyName();
			Object obj = ev .getNewValue();

			// These names match the events fired by the WizardPage setters. Any other property is
			// ignored.
			if (name .equals("enabled"))
				setEnabled(((Boolean) obj)
					.booleanValue());
			else if (name .equals("visible"))
				setVisible(((Boolean) obj)
					.booleanValue());
			else if (name .equals("content"))
				setContent((Component) obj);
			else if (name .equals("label"))
				setLabel((String) obj);
		}
	}

	private class TPLstn
		implements TabPanelListener
	{
		public void tabPanelSelectionChanging(TabPanelEvent ev)
		{
			// Changes started by selectPage or removePage are not validated again here.
			if (_dontValidate)
				return;

			// Because of ||, validateSelectedPage runs only when pageSelectionChanging agrees.
			// Either refusal cancels the tab switch.
			if (!pageSelectionChanging(
				getWizardPage(ev .getPage()))
					|| !validateSelectedPage())
			{
				((Cancelable) ev) .cancel();
			}
		}

		public void tabPanelSelectionChanged(TabPanelEvent ev)
		{
			// Validation already ran in tabPanelSelectionChanging, so the page is selected without
			// checking again.
			if (!_dontValidate)
				selectPage(getWizardPage(ev .getPage()),
					false);
		}
	}



	private TabPanel _tabPanel;
	private boolean _dontValidate;
}

package oracle.dss.datautil.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener2;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.datautil.gui.panel.WelcomePanel;
import oracle.dss.datautil.gui.panel.event.PanelEventListener;

/**
 * The dialog a builder shows its panels in: a CustomWizard with one page a panel, in the order
 * of the builder's panel list. In "wizard" mode the user goes through the pages with Back and
 * Next; in "tabbed" mode every page can be chosen from the roadmap at any time and Finish is
 * always enabled. A panel is built the first time its page shows (and again when it is dirty),
 * and the panel being left may veto the page change (validatePageChangingEvent). Apply and
 * Finish have the panels shown so far write their data, validate them and tell the builder (doApply,
 * doOK); Cancel tells it doCancel. A builder's dialog extends it for the builder's own rules.
 */
public class DefaultBuilderDialog extends JDialog implements BuilderDialog, PanelEventListener
{
    /** The wizard state while no page change, apply or finish is under way. */
    public static final int WIZARD_STATE_NONE = WizardEvent.WIZARD_CLOSED;

    protected BuilderContext m_builderContext = null;
    protected CustomWizard m_wizard = null;

    /**
     * Parallel to m_pages: the panel at index i is shown by the page at index i, so both vectors
     * must always be filled and cleared together.
     */
    private final Vector m_panels = new Vector();
    private final Vector m_pages = new Vector();
    /**
     * The panels activated so far. Only these are updated and validated. initialize and refresh
     * never clear it, so a panel built once stays built across a rebuild of the pages.
     */
    private final Vector m_builtPanels = new Vector();
    /**
     * Set only for the length of a listener call and reset in its finally block, so validate
     * methods can read it through getWizardState.
     */
    private int m_wizardState = WIZARD_STATE_NONE;
    private boolean m_welcomePageIncluded = true;
    private boolean m_finished = false;
    /**
     * True while the dialog itself adds or selects pages. The page-change and selection listeners
     * then do nothing, so no panel is asked to validate or is activated halfway through setup.
     */
    private boolean m_building = false;
    private StandardPanel m_activePanel = null;

    public DefaultBuilderDialog(BuilderContext builderContext, Dialog parent, String title)
    {
        // Modal, so run blocks in setVisible until finish or cancel hides the dialog.
        super(parent, true);
        init(builderContext, title);
    }

    public DefaultBuilderDialog(BuilderContext builderContext, Frame parent, String title)
    {
        super(parent, true);
        init(builderContext, title);
    }

    private void init(BuilderContext builderContext, String title)
    {
        m_builderContext = builderContext;
        setTitle((title != null) ? title : getDefaultTitle());
        // The window's close box does nothing by itself and goes through cancelDialog, so the
        // builder always hears doCancel.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                cancelDialog();
            }
        });
    }

    /**
     * The title the dialog shows when the builder gives none.
     */
    public String getDefaultTitle()
    {
        return "";
    }

    public BuilderContext getBuilderContext()
    {
        return m_builderContext;
    }

    public CustomWizard getWizard()
    {
        return m_wizard;
    }

    public Component getComponent()
    {
        return this;
    }

    /**
     * Builds the wizard and its pages from the builder's panels, sizes the dialog and shows the
     * builder's default panel (else the first).
     */
    public boolean initialize()
    {
        if (m_builderContext == null)
            return false;

        // A second initialize drops the old wizard, so the content pane never holds two.
        if (m_wizard != null)
        {
            getContentPane().remove(m_wizard);
            m_wizard = null;
        }
        m_panels.removeAllElements();
        m_pages.removeAllElements();
        m_activePanel = null;

        m_building = true;
        try
        {
            // A subclass's createWizard may return true without setting m_wizard, hence both
            // checks.
            if (!createWizard() || m_wizard == null)
                return false;
        }
        finally
        {
            m_building = false;
        }

        if ("tabbed".equalsIgnoreCase(m_builderContext.getMode()))
            m_wizard.setAllLinksEnabled(true);

        HelpProvider help = m_builderContext.getHelpProvider();
        m_wizard.setHelpAvailable(help != null);
        if (help != null)
            HelpUtils.setHelpProvider(getRootPane(), help);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_wizard, BorderLayout.CENTER);

        Dimension size = m_builderContext.getSize();
        // pack comes first, so a size given by the builder overrides the preferred size; with no
        // size the packed size stays.
        pack();
        if (size != null)
            setSize(size);

        String first = null;
        if (m_builderContext instanceof DefaultBuilderContext)
            first = ((DefaultBuilderContext)m_builderContext).getDefaultPanelId();
        // A null or unknown id, or the id of a hidden page, falls back to the first visible page.
        showPanel(first);
        return true;
    }

    /**
     * Selects the page of the panel of the id (else the first page shown) without asking the
     * panel being left, and activates its panel.
     */
    private void showPanel(String id)
    {
        WizardPage page = (id != null) ? getWizardPage(id) : null;
        if (page == null || !page.isVisible())
            page = firstVisiblePage();
        // The page is selected without firing the listeners, so the panel being left is not asked
        // to validate. That is why the new panel is activated by hand just below.
        m_building = true;
        try
        {
            if (page != null)
                m_wizard.selectPage(page);
        }
        finally
        {
            m_building = false;
        }
        StandardPanel current = getCurrentPanel();
        if (current != m_activePanel)
            activatePanel(current);
    }

    /**
     * Creates the wizard, hears it, and adds the pages.
     */
    protected boolean createWizard()
    {
        m_wizard = new CustomWizard();
        m_wizard.addWizardListener(new BuilderWizardAdapter());
        return initWizardPages();
    }

    /**
     * Adds one page a panel of the builder's panel list, hidden where the builder hides it.
     */
    protected boolean initWizardPages()
    {
        if (m_wizard == null || m_builderContext == null)
            return false;

        m_wizard.removeAllPages();
        m_panels.removeAllElements();
        m_pages.removeAllElements();

        Vector list = m_builderContext.getPanelList();
        if (list == null)
            return false;

        for (int i = 0; i < list.size(); i++)
        {
            // Entries that are not StandardPanels get no page, so an index here can differ from
            // the same entry's index in the builder's panel list.
            if (!(list.elementAt(i) instanceof StandardPanel))
                continue;
            StandardPanel panel = (StandardPanel)list.elementAt(i);
            if (panel.getBuilderContext() == null)
                panel.setBuilderContext(m_builderContext);
            // Removed first so that refresh, which runs this again, never registers the dialog
            // twice with a panel.
            panel.removePanelEventListener(this);
            panel.addPanelEventListener(this);

            WizardPage page = new WizardPage(panel.getComponent(), panel.getTitle());
            page.setVisible(isPanelShown(panel));
            m_panels.addElement(panel);
            m_pages.addElement(page);
            m_wizard.addPage(page);
        }
        // False when the list holds no StandardPanel, which makes initialize fail.
        return m_pages.size() > 0;
    }

    /**
     * Builds the pages again from the builder's panel list, staying on the same panel.
     */
    public void refresh()
    {
        if (m_wizard == null)
            return;

        StandardPanel current = getCurrentPanel();
        String id = (current != null) ? current.getId() : null;
        m_building = true;
        try
        {
            initWizardPages();
        }
        finally
        {
            m_building = false;
        }
        // Cleared so showPanel activates the panel again even when it is the same one, for the
        // rebuilt page.
        m_activePanel = null;
        showPanel(id);
        validate();
        repaint();
    }

    /**
     * Shows the dialog; a modal one returns when it is finished or cancelled.
     *
     * @return for a modal dialog, whether it was finished; else whether it showed
     */
    public boolean run()
    {
        if (m_wizard == null && !initialize())
            return false;

        // Only wizardFinished sets it true; a cancel or close leaves it false.
        m_finished = false;
        setLocationRelativeTo(getParent());
        setVisible(true);
        // A non-modal setVisible returns at once, before any finish, so only "shown" can be
        // reported.
        return isModal() ? m_finished : true;
    }

    /**
     * Shows or hides the page of the panel of the id.
     *
     * @return whether there is such a page
     */
    public boolean setPanelVisible(String id, boolean visible)
    {
        WizardPage page = getWizardPage(id);
        if (page == null)
            return false;
        page.setVisible(visible);
        return true;
    }

    /**
     * Whether the builder's welcome page is shown.
     */
    public void setWelcomePageIncluded(boolean include)
    {
        m_welcomePageIncluded = include;
        for (int i = 0; i < m_panels.size(); i++)
        {
            if (m_panels.elementAt(i) instanceof WelcomePanel)
                ((WizardPage)m_pages.elementAt(i)).setVisible(include);
        }
    }

    public boolean isWelcomePageIncluded()
    {
        return m_welcomePageIncluded;
    }

    /**
     * The page of the panel of the id, or null.
     */
    public WizardPage getWizardPage(String id)
    {
        int index = getPanelIndex(id);
        return (index < 0) ? null : (WizardPage)m_pages.elementAt(index);
    }

    /**
     * The panel of the id, or null.
     */
    public StandardPanel getPanel(String id)
    {
        int index = getPanelIndex(id);
        return (index < 0) ? null : (StandardPanel)m_panels.elementAt(index);
    }

    /**
     * The index of the page of the panel of the id, or -1.
     */
    public int getPanelIndex(String id)
    {
        if (id == null)
            return -1;
        for (int i = 0; i < m_panels.size(); i++)
        {
            // With duplicate ids the first panel in page order wins.
            if (id.equals(((StandardPanel)m_panels.elementAt(i)).getId()))
                return i;
        }
        return -1;
    }

    /**
     * The id of the panel of the page at the index, or null.
     */
    public String getPanelId(int index)
    {
        StandardPanel panel = getPanelAt(index);
        return (panel != null) ? panel.getId() : null;
    }

    /**
     * The panel of the selected page, or null.
     */
    public StandardPanel getCurrentPanel()
    {
        if (m_wizard == null || m_wizard.getSelectedPage() == null)
            return null;
        // The page index is read as a position in m_panels; both were filled in the order the
        // pages were added.
        return getPanelAt(m_wizard.getSelectedPage().getIndex());
    }

    /**
     * What the wizard is doing: CustomWizard.WIZARD_NEXT or WIZARD_PREVIOUS while the page
     * changes, WizardEvent.WIZARD_APPLY_STATE or WIZARD_FINISHED while it applies or finishes,
     * else WIZARD_STATE_NONE.
     */
    public int getWizardState()
    {
        return m_wizardState;
    }

    /**
     * The hint a panel's validateContents gets; a builder's dialog gives one.
     */
    protected Object getValidateContentsHint(String id)
    {
        return null;
    }

    /**
     * An event of one of the panels; a builder's dialog acts on the ones it knows.
     *
     * @return whether the event was processed
     */
    protected boolean processPanelEvent(EventObject event)
    {
        return event != null;
    }

    public void panelActionPerformed(EventObject event)
    {
        processPanelEvent(event);
    }

    /**
     * Sets whether Finish is enabled while the panel of the id shows; here it always is.
     */
    protected void setFinishButtonState(String id)
    {
        setFinishButtonState(true);
    }

    /**
     * Enables Finish on every page (true), or only on the last one (false).
     */
    protected void setFinishButtonState(boolean enable)
    {
        if (m_wizard != null)
            m_wizard.setMustFinish(!enable);
    }

    /**
     * The page is about to change: the panel being left must take its contents, hold valid ones,
     * and agree to be left; else the change is cancelled.
     *
     * @return whether the page may change
     */
    protected boolean validatePageChangingEvent(WizardEvent evt) throws DataUtilException
    {
        StandardPanel panel = getCurrentPanel();
        // A panel never activated has no contents to take or check, so leaving it is always
        // allowed.
        if (panel == null || !m_builtPanels.contains(panel))
            return true;

        // The panel takes its contents first: they are what is checked (the name typed).
        if (!panel.updateData(false) || !panel.validateContents(getValidateContentsHint(panel.getId())) ||
            !panel.setActive(false))
        {
            // Reached also when the panel refuses to be left. setActive(false) is asked only after
            // updateData and validateContents pass, so a panel that fails a check stays active.
            cancel(evt);
            return false;
        }
        return true;
    }

    /**
     * Apply or Finish was pressed: every panel shown so far must hold valid contents; the first
     * that does not is shown and the event cancelled.
     *
     * @return whether the builder may apply or finish
     */
    protected boolean validateApplyFinishEvent(WizardEvent evt) throws DataUtilException
    {
        for (int i = 0; i < m_panels.size(); i++)
        {
            StandardPanel panel = (StandardPanel)m_panels.elementAt(i);
            // Hidden pages are skipped even if their panels were built, so their contents never
            // block Apply or Finish.
            if (!m_builtPanels.contains(panel) || !((WizardPage)m_pages.elementAt(i)).isVisible())
                continue;
            if (!panel.validateContents(getValidateContentsHint(panel.getId())))
            {
                cancel(evt);
                return false;
            }
        }
        return true;
    }

    private void cancel(WizardEvent evt)
    {
        // An event that is not Cancelable cannot be vetoed; the callers still stop at the false
        // result.
        if (evt instanceof Cancelable)
            ((Cancelable)evt).cancel();
    }

    /**
     * Writes the data of every panel shown so far (false: into the content; true: the content into
     * the panel).
     */
    private boolean updatePanels(boolean fromContent)
    {
        for (int i = 0; i < m_panels.size(); i++)
        {
            StandardPanel panel = (StandardPanel)m_panels.elementAt(i);
            // Stops at the first panel that fails; panels before it have already written their
            // data.
            if (m_builtPanels.contains(panel) && !panel.updateData(fromContent))
                return false;
        }
        return true;
    }

    /**
     * Builds the panel when it has not been or is dirty, activates it and sets Finish.
     */
    private void activatePanel(StandardPanel panel)
    {
        m_activePanel = panel;
        if (panel == null)
            return;
        try
        {
            boolean build = !m_builtPanels.contains(panel) || panel.isDirty();
            // The panel builds its content itself when it is activated (again once it is dirty).
            if (panel.setActive(true) && build)
            {
                // A panel joins m_builtPanels only if setActive(true) succeeds. One that refuses
                // stays unbuilt and is skipped by validation and updates.
                if (!m_builtPanels.contains(panel))
                    m_builtPanels.addElement(panel);
                // The help id is the built panel's.
                Component content = panel.getComponent();
                if (content instanceof JComponent && panel.getHelpContextID() != null)
                    HelpUtils.setHelpID(content, panel.getHelpContextID());
            }
            // The page shows the content as the pages before it left it.
            panel.updateData(true);
        }
        catch (DataUtilException e)
        {
            error(e, "activatePanel");
        }
        // Runs even after an error, so Finish always matches the page now shown.
        setFinishButtonState(panel.getId());
    }

    private void cancelDialog()
    {
        // The builder hears doCancel before the dialog hides and run returns false.
        if (m_builderContext instanceof DefaultBuilderContext)
            ((DefaultBuilderContext)m_builderContext).doCancel();
        m_finished = false;
        setVisible(false);
    }

    private void error(Exception e, String method)
    {
        // With no error handler the exception is dropped silently.
        if (m_builderContext instanceof DefaultBuilderContext &&
            ((DefaultBuilderContext)m_builderContext).getErrorHandler() != null)
            ((DefaultBuilderContext)m_builderContext).getErrorHandler().error(e,
                getClass().getName(), method);
    }

    private boolean isPanelShown(StandardPanel panel)
    {
        if (panel instanceof WelcomePanel && !m_welcomePageIncluded)
            return false;
        if (m_builderContext instanceof DefaultBuilderContext)
            return ((DefaultBuilderContext)m_builderContext).isPanelVisible(panel.getId());
        return true;
    }

    private StandardPanel getPanelAt(int index)
    {
        return (index >= 0 && index < m_panels.size()) ? (StandardPanel)m_panels.elementAt(index)
                                                        : null;
    }

    private WizardPage firstVisiblePage()
    {
        for (int i = 0; i < m_pages.size(); i++)
        {
            WizardPage page = (WizardPage)m_pages.elementAt(i);
            // A visible but disabled page is not taken as the first page.
            if (page.isVisible() && page.isEnabled())
                return page;
        }
        return null;
    }

    /**
     * Hears the dialog's wizard: lets the panel being left veto a page change, activates the
     * panel of the new page, and applies, finishes or cancels the builder.
     */
    public class BuilderWizardAdapter extends WizardAdapter implements WizardListener2
    {
        public BuilderWizardAdapter()
        {
        }

        /**
         * The page is about to change; cancelling the event keeps it.
         */
        public void wizardPageChanging(WizardEvent e)
        {
            if (m_building)
                return;
            // The event's id, WIZARD_NEXT or WIZARD_PREVIOUS, is what getWizardState reports
            // during validation.
            m_wizardState = e.getID();
            try
            {
                validatePageChangingEvent(e);
            }
            catch (DataUtilException ex)
            {
                error(ex, "validatePageChangingEvent");
                // An exception while validating counts as a veto: the page stays.
                cancel(e);
            }
            finally
            {
                m_wizardState = WIZARD_STATE_NONE;
            }
        }

        public void wizardSelectionChanged(WizardEvent e)
        {
            if (!m_building && e.getPage() != null)
                activatePanel(getPanelAt(e.getPage().getIndex()));
        }

        public void wizardApplyState(WizardEvent e)
        {
            m_wizardState = e.getID();
            try
            {
                // Panels write their data before they are validated, so the checks see what was
                // typed. doApply runs only if every step passes, and the dialog stays open either
                // way.
                if (!isCancelled(e) && updatePanels(false) && validateApplyFinishEvent(e) &&
                    m_builderContext instanceof DefaultBuilderContext)
                    ((DefaultBuilderContext)m_builderContext).doApply();
            }
            catch (DataUtilException ex)
            {
                error(ex, "wizardApplyState");
            }
            finally
            {
                m_wizardState = WIZARD_STATE_NONE;
            }
        }

        public void wizardFinished(WizardEvent e)
        {
            m_wizardState = e.getID();
            try
            {
                // On a cancelled event or a failed update or check, the dialog stays open and
                // m_finished stays false.
                if (isCancelled(e) || !updatePanels(false) || !validateApplyFinishEvent(e))
                    return;
                // The builder may still refuse in doOK, which also keeps the dialog open.
                if (m_builderContext instanceof DefaultBuilderContext &&
                    !((DefaultBuilderContext)m_builderContext).doOK())
                    return;
                // Set before hiding: the modal run reads it as soon as setVisible(false) releases
                // it.
                m_finished = true;
                setVisible(false);
            }
            catch (DataUtilException ex)
            {
                // An exception leaves the dialog open and unfinished.
                error(ex, "wizardFinished");
            }
            finally
            {
                m_wizardState = WIZARD_STATE_NONE;
            }
        }

        public void wizardCanceled(WizardEvent e)
        {
            cancelDialog();
        }

        public void wizardSaveState(WizardEvent e)
        {
        }

        public void wizardClosed(WizardEvent e)
        {
            cancelDialog();
        }

        private boolean isCancelled(WizardEvent e)
        {
            return (e instanceof Cancelable) && ((Cancelable)e).isCancelled();
        }
    }
}

package oracle.dss.datautil.gui;

import java.util.Vector;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;

/**
 * The wizard of the builders' dialogs. Its page changes, applies and finishes are cancelable
 * events: before the selected page changes, its builder listeners hear wizardPageChanging and may
 * cancel the change; an apply or finish event that a listener cancels leaves the wizard where it
 * is. Whether Finish waits for the last page is set by setMustFinish.
 */
public class CustomWizard extends Wizard
{
    /** The id of the event of a change to a later page. */
    public static final int WIZARD_NEXT = 2000;
    /** The id of the event of a change to an earlier page. */
    public static final int WIZARD_PREVIOUS = 2001;

    private boolean m_mustFinish = true;
    private final Vector m_listeners = new Vector();

    public CustomWizard()
    {
        super();
    }

    /**
     * Whether Finish is enabled only on the last page.
     */
    public boolean getMustFinish()
    {
        return m_mustFinish;
    }

    public void setMustFinish(boolean mustFinish)
    {
        m_mustFinish = mustFinish;
        // The buttons are updated at once, so Finish follows the new setting without waiting for a
        // page change.
        enableButtons();
    }

    public synchronized void addWizardListener(WizardListener listener)
    {
        super.addWizardListener(listener);
        // The listener is also kept in this list so firePageChanging can reach it. Duplicates are
        // skipped here but are still passed to the superclass.
        if (listener != null && !m_listeners.contains(listener))
            m_listeners.addElement(listener);
    }

    public synchronized void removeWizardListener(WizardListener listener)
    {
        super.removeWizardListener(listener);
        m_listeners.removeElement(listener);
    }

    /**
     * Asks the builder listeners before the page changes; a listener that cancels keeps the
     * current page. A page that is hidden or disabled while selected is left without asking.
     */
    protected void selectPage(WizardPage page, boolean postEvent)
    {
        WizardPage current = getSelectedPage();
        // No event is sent for a null page, the same page, or a current page that is hidden or
        // disabled.
        if (page != null && current != null && page != current &&
            current.isVisible() && current.isEnabled())
        {
            // The direction comes from comparing page indices, whichever button was pressed.
            int id = (page.getIndex() > current.getIndex()) ? WIZARD_NEXT : WIZARD_PREVIOUS;
            CancelableWizardEvent event = new CancelableWizardEvent(this, id, current);
            firePageChanging(event);
            // A cancelled change never reaches the superclass, so the current page stays selected.
            if (event.isCancelled())
                return;
        }
        super.selectPage(page, postEvent);
    }

    protected void doApply()
    {
        // A page that fails validation sends no event, so nothing is applied.
        if (validateSelectedPage())
            processEvent(new CancelableWizardEvent(this, WizardEvent.WIZARD_APPLY_STATE,
                                                   getSelectedPage()));
    }

    protected void doFinish()
    {
        if (validateSelectedPage())
            processEvent(new CancelableWizardEvent(this, WizardEvent.WIZARD_FINISHED,
                                                   getSelectedPage()));
    }

    private void firePageChanging(CancelableWizardEvent event)
    {
        // Firing over a snapshot lets listeners be removed during the loop. The loop stops at the
        // first cancel.
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length && !event.isCancelled(); i++)
        {
            // Only BuilderWizardAdapter listeners are asked. Other wizard listeners hear only the
            // events of the superclass.
            if (listeners[i] instanceof DefaultBuilderDialog.BuilderWizardAdapter)
                ((DefaultBuilderDialog.BuilderWizardAdapter)listeners[i]).wizardPageChanging(event);
        }
    }

    /**
     * A wizard event that a listener can cancel.
     */
    public static class CancelableWizardEvent extends WizardEvent implements Cancelable
    {
        private boolean m_cancelled = false;

        public CancelableWizardEvent(CustomWizard source, int id, WizardPage page)
        {
            super(source, id, page);
        }

        public void cancel()
        {
            m_cancelled = true;
        }

        public boolean isCancelled()
        {
            return m_cancelled;
        }
    }
}

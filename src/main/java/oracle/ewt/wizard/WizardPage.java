package oracle.ewt.wizard;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;

import oracle.ewt.event.HelpEvent;
import oracle.ewt.event.HelpListener;
import oracle.ewt.event.ListenerManager;

/**
 * A WizardPage provides a container for the pages managed
 * by a Wizard. It allows encapsulated control of page label,
 * page content, and miscellaneous presentation attributes,
 * as well as the page's visibility and accessibility.<p>
 *
 * A WizardPage can be disabled. If the WizardPage in question
 * was selected when it is disabled, then the next page is
 * selected, or no page if there is no next page.<p>
 *
 * Finally, the WizardPage has the concepts of "visible" and
 * "can advance"; a page can be invisible, in which case you
 * can temporarily eliminate a page from your navigation
 * sequence, like when reading a low-quality old "choose your
 * own adventures"-style game.<p>
 *
 * An invisible page, when in TabPanelPage semantics, is not
 * in the "page loop", but is instead simply "hidden".<p>
 *
 * canAdvance is used to handle the availability of the Next
 * and Finish buttons. In standard terms, the Back button
 * will always be enabled when a non-first page is being
 * worked on, and the page's canAdvance setting will control
 * whether the Next button is available; the Finish button
 * will only be enabled on the last page, and only if
 * canAdvance is enabled for that page as well.<p>
 *
 * Pages can also declare an accessible description.<p>
 *
 */

public class WizardPage
{
    /**
     * Create a new WizardPage.
     * @param content The (possible) content for this page.
     */
    public WizardPage(Component content)
    {
        this(content, null);
    }

    /**
     * Create a new WizardPage.
     * @param content The (possible) content for this page.
     * @param label The (possible) text label for this page.
     */
    public WizardPage(Component content, String label)
    {
        // New pages are enabled, visible and able to advance, with no initial focus component.
        _enabled = true;
        _visible = true;
        _label = label;
        _content = content;
        _canAdvance = true;
        _initialFocus = null;
    }




    /**
     * Set whether the page is visible.
     */
    public void setVisible(boolean visible)
    {
        // Setting the current value does nothing and fires no event.
        if (visible == _visible)
            return;

        _visible = visible;

        // The event is fired before the wizard reacts, so listeners such as the tab mirror are
        // updated before selection moves.
        firePropertyChange("visible", new Boolean(!visible),
            new Boolean(visible));

        BaseWizard parent = getParent();
        if (parent == null)
            return;

        // Hiding the selected page moves the selection to the next page, or to none. Showing a
        // page only refreshes the buttons.
        if (!visible)
            _moveIfSelected();
        else
            parent.enableButtons();
    }

    /**
     * Query whether the page is visible.
     */
    public boolean isVisible()
    {
        return _visible;
    }


    /**
     * Set the (possible) content for this page.
     * @param content The object to set.
     */

    public void setContent(Component content)
    {
        Component old = _content;

        // Compared by identity, so an equal but distinct component still replaces the old one and
        // fires "content".
        if (old != content)
        {
            _content = content;
            firePropertyChange("content", old, content);
        }
    }

    /**
     * Query the (possible) content for this page.
     */
    public Component getContent()
    {
        return _content;
    }

    /**
     * Set the (possible) label for this page.
     * @param label The label. If (null), remove the label.
     */
    public void setLabel(String label)
    {
        String old = _label;

        // Compared by reference, so an equal but distinct String still fires "label".
        if (old != label)
        {
            _label = label;
            firePropertyChange("label", old, label);
        }
    }

    /**
     * Query the (possible) label for this page.
     */
    public String getLabel()
    {
        return _label;
    }




    /**
     * Set whether the page can be selected.
     */
    public void setEnabled(boolean enabled)
    {
        if (_enabled == enabled)
            return;

        _enabled = enabled;

        // Listeners hear the change before the wizard moves the selection away from a disabled
        // page.
        firePropertyChange("enabled", new Boolean(!enabled),
            new Boolean(enabled));

        BaseWizard parent = getParent();
        if (parent == null)
            return;

        if (!enabled)
            _moveIfSelected();
        else
            parent.enableButtons();
    }

    /**
     * Query whether we can select the page.
     */
    public boolean isEnabled()
    {
        return _enabled;
    }

    /**
     * Set whether we should allow advancement from this page.
     * @param advance If (true), this page will make the
     * Next (and Finish, aka "Done") operations supported
     * when selected if and only if they're available in the
     * dialog's typical navigation algorithm.
     * @see WizardPage
     */
    public void setCanAdvance(boolean advance)
    {
        // No property change event is fired for canAdvance.
        if (advance == getCanAdvance())
            return;

        // isSelected is false for a page without a parent, so the getParent call below never runs
        // without one.
        _canAdvance = advance;

        // only the selected page affects the buttons
        if (isSelected())
            getParent() .enableButtons();
    }

    /**
     * Query whether we can advance from this page.
     */
    public boolean getCanAdvance()
    {
        return _canAdvance;
    }



    /**
     * Query whether this page is currently selected.
     * @return If (true), this page is the currently-selected
     * page in the parent wizard.
     */
    public boolean isSelected()
    {
        BaseWizard parent = getParent();

        if (parent == null)
            return false;
        else
            return parent.getSelectedPage() == this;
    }

    /**
     * Query the index of this page. Returns NOT_ADDED_INDEX
     * if the Page hasn't been added to a Wizard.
     */
    public int getIndex()
    {
        // Pages not attached to a wizard report NOT_ADDED_INDEX (-1).
        BaseWizard parent = getParent();

        if (parent == null)
            return NOT_ADDED_INDEX;
        else
            return parent.getPageIndex(this);
    }

    /**
     * Return the parent wizard of this page.
     */
    public BaseWizard getParent()
    {
        return _parent;
    }


	/**
	 * On selection, will request the focus on this
	 * component. You can use this to "make sure the
	 * first field of the wizard page has focus", for
	 * example.
	 */
    public Component getInitialFocus()
	{
		return _initialFocus;
	}

	/**
	 * On selection, will request the focus on this
	 * component.
	 */
    public void setInitialFocus(Component v)
	{
		_initialFocus = v;
	}

    /**
     * Query the accessible description for this component.
     * Accessible components are encouraged to override
     * this method.
     */
    public String getAccessibleDescription()
    {
        return _accessibleDescription;
    }

    /**
     * Set the accessible description for this component.
     */
    public void setAccessibleDescription(String description)
    {
        _accessibleDescription = description;
    }


    /**
     * Validate this page.<p>
     *
     * The base class searches for a WizardValidateListener, and
     * returns (true) if no WizardValidateListener cancels the page.
     * You can override to add non-EWT semantics.
     * @return (true) if the page is valid and/or can be left,
     * and usually (true) if it contains no components that
     * can be validated.
     */
    protected boolean validatePage()
    {
        // The page is both the source and the subject of the event.
        WizardValidateEvent ev =
            new WizardValidateEvent(this, 2000,
                this);

        processWizardValidateEvent(ev);

        // With no listeners nothing cancels, so a page with no validators always validates.
        return !ev .isCancelled();
    }


    /**
     * Add a WizardValidateListener.
     */
    public synchronized void addWizardValidateListener(
        WizardValidateListener listen)
    {
        // Listener managers are created on first add. Removing before any add therefore throws
        // NullPointerException.
        if (_wizardValidateListeners == null)
            _wizardValidateListeners= new ListenerManager();

        _wizardValidateListeners.addListener(listen);
    }

    /**
     * @exception NullPointerException Thrown if no listener
     * has been added.
     */
    public synchronized void removeWizardValidateListener(
        WizardValidateListener listen)
    {
        _wizardValidateListeners.removeListener(listen);
    }

    /**
     * Add a HelpListener to the listener ListenerManager.
     */
    public synchronized void addHelpListener(HelpListener listen)
    {
        if (_helpListeners == null)
            _helpListeners = new ListenerManager();

        _helpListeners.addListener(listen);
    }
    /**
     * @exception NullPointerException Thrown if no listener
     * has been added.
     * @see #addHelpListener
     */
    public synchronized void removeHelpListener(HelpListener listen)
    {
        _helpListeners.removeListener(listen);
    }


    /**
     * Route a help event to listening dudes.
     * @param ev The help event.
     */
    protected void processHelpEvent(HelpEvent ev)
    {
        int index = ev .getID();

        ListenerManager mgr = _helpListeners;
        if (mgr == null)
            return;

        Enumeration lstnrs = mgr.getListeners();

        if (lstnrs == null)
            return;

        while (lstnrs .hasMoreElements())
            ((HelpListener) lstnrs .nextElement())
                .helpRequested(ev);
    }


    /**
     * Route an internal wizard validate message to listening dudes.
     * @param ev The wizard page validation event.
     */
    protected void processWizardValidateEvent(
        WizardValidateEvent ev)
    {
        int index = ev .getID();

        ListenerManager mgr = _wizardValidateListeners;
        if (mgr == null)
            return;

        Enumeration lstnrs = mgr.getListeners();

        if (lstnrs == null)
            return;

        // Every listener is called, even after an earlier one has cancelled. validatePage fails if
        // any of them cancelled.
        while (lstnrs .hasMoreElements())
            ((WizardValidateListener)
                lstnrs .nextElement())
                    .wizardValidatePage(ev);
    }

    /**
     * Returns page name, page label, and
     * condition information.
     * This format is not guaranteed and may
     * change in the future.
     */
    public String toString()
    {
        // For example "oracle.ewt.wizard.WizardPage Step 1,disabled,selected"; a null label prints
        // as "null".
        String val = getClass().getName()
            + " " + getLabel();

        if (!isEnabled())
            val += ",disabled";
        if (!isVisible())
            val += ",hidden";
        if (isSelected())
            val += ",selected";
        return val;
    }




    /**
     * Add the property change listener.
     * @param listener The listener.
     */
    public synchronized void addPropertyChangeListener
        (PropertyChangeListener listener)
    {
        // Created on first listener, so firePropertyChange is a no-op until then.
        if (_propertySupport == null)
            _propertySupport = new PropertyChangeSupport(this);
        _propertySupport.addPropertyChangeListener(listener);
    }

    /**
     * Remove the desired property change listener.
     * @param listener The listener.
     * @exception NullPointerException Thrown if no listener
     * has been added.
     */
    public synchronized void removePropertyChangeListener
        (PropertyChangeListener listener)
    {
        _propertySupport.removePropertyChangeListener(listener);
    }

    protected void firePropertyChange(String s, Object oldval,
        Object newval)
    {
        PropertyChangeSupport sup = _propertySupport;
        // No support object means no listeners, so nothing is fired.
        if (sup != null)
            sup.firePropertyChange(s, oldval, newval);
    }




    /**
     * Set the page's parent wizard.
     */
    void setParent(BaseWizard par)
    {
        // Package-private; only wizard code in this package attaches or detaches pages.
        _parent = par;
    }

    /**
     * Callers invoke this only when a parent is set. A selected page hands selection to the next
     * page, or to none; otherwise only the buttons are refreshed.
     */
    private void _moveIfSelected()
    {
        BaseWizard parent = getParent();

        if (isSelected())
        {
            if (parent != null)
            {
                WizardPage newPage =
                    parent.getNextPage(this);

                if (newPage != null)
                    parent.selectPage(newPage, false);
                else
                    parent.setSelectedPage(null);
            }
        }
        else
            parent.enableButtons();
    }



    private PropertyChangeSupport _propertySupport;

    private ListenerManager _wizardValidateListeners;
    private ListenerManager _helpListeners;
    private BaseWizard _parent;

    /**
     * Value of getIndex() for pages that aren't fully added.
     */
    public static final int NOT_ADDED_INDEX = -1;

    private String _label;
    private Component   _content;
    private boolean _enabled, _visible;
    private Component _initialFocus;
    private boolean _canAdvance;
    private String _accessibleDescription =
        "";
}

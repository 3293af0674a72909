package oracle.dss.datautil.gui.panel;

import java.awt.Component;
import java.awt.Image;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.dss.datautil.ExceptionListener;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.ExceptionListenerGui;
import oracle.dss.datautil.gui.panel.event.PanelEventListener;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * The panel the builders' pages extend: it keeps the builder it is in, its content, whether its
 * components are built (m_bIsUIInited) or must be built again (dirty), and its panel event
 * listeners. Its components are built by initUIContent the first time the panel is activated.
 * Exceptions go to the builder's exception listener.
 */
public class DefaultStandardPanel extends JPanel implements StandardPanel
{
    protected transient BuilderContext m_builderContext = null;
    protected boolean m_bIsUIInited = false;
    protected String m_helpContextId = null;

    private transient Object m_panelContent = null;
    private boolean m_dirty = false;
    private boolean m_initializing = false;
    private transient Vector m_panelEventListeners = new Vector();

    public DefaultStandardPanel()
    {
        super();
    }

    public String getId()
    {
        return getName();
    }

    public String getTitle()
    {
        return null;
    }

    public Image getImage()
    {
        return null;
    }

    /**
     * The help topic id set, else the class name.
     */
    public String getHelpContextID()
    {
        // Without a set id, every instance of a class shares one help topic.
        return (m_helpContextId != null) ? m_helpContextId : getClass().getName();
    }

    public void setHelpContextID(String id)
    {
        m_helpContextId = id;
    }

    public Component getComponent()
    {
        return this;
    }

    public void setBuilderContext(BuilderContext context)
    {
        m_builderContext = context;
    }

    public BuilderContext getBuilderContext()
    {
        return m_builderContext;
    }

    /**
     * The dialog of the builder as a component, or null.
     */
    public Component getContainer()
    {
        BuilderDialog dialog = (m_builderContext == null) ? null : m_builderContext.getContainer();
        return (dialog == null) ? null : dialog.getComponent();
    }

    /**
     * Whether the builder shows its pages in the mode ("wizard" or "tabbed").
     */
    public boolean isBuilderMode(String mode)
    {
        return m_builderContext != null && mode != null && mode.equals(m_builderContext.getMode());
    }

    /**
     * The content set on the panel, else the builder's.
     */
    public Object getPanelContent()
    {
        // A content set on the panel takes precedence; only while it is null does the builder's
        // content show through.
        if (m_panelContent == null && m_builderContext != null)
            return m_builderContext.getBuilderContent();
        return m_panelContent;
    }

    /**
     * The pages of a wizard share the builder's content (the step they build in turn).
     */
    public void setPanelContent(Object content)
    {
        // In wizard mode m_panelContent is left as it was, so getPanelContent returns the shared
        // content only while m_panelContent is null.
        if (isBuilderMode("wizard"))
            m_builderContext.setBuilderContent(content);
        else
            m_panelContent = content;
    }

    public boolean initUIContent() throws DataUtilException
    {
        return true;
    }

    /**
     * Builds the components the first time the panel is activated.
     */
    public boolean setActive(boolean active) throws DataUtilException
    {
        // Components are built only once. If initUIContent returns false, m_bIsUIInited stays
        // false, this activation is refused, and the next activation tries again. Deactivation is
        // always allowed, and dirty is not checked here.
        if (active && !m_bIsUIInited)
        {
            m_bIsUIInited = initUIContent();
            return m_bIsUIInited;
        }
        return true;
    }

    public boolean updateData(boolean bFinish)
    {
        return true;
    }

    public boolean validateContents(Object hint)
    {
        return true;
    }

    public void setDirty(boolean dirty)
    {
        m_dirty = dirty;
    }

    public boolean isDirty()
    {
        return m_dirty;
    }

    /**
     * Set while the panel fills its components, so that its listeners let the changes pass.
     */
    public void setInitializing(boolean initializing)
    {
        m_initializing = initializing;
    }

    public boolean isInitializing()
    {
        return m_initializing;
    }

    public synchronized void addPanelEventListener(PanelEventListener listener)
    {
        // Null and duplicate listeners are ignored, so each listener hears an event once.
        if (listener != null && !m_panelEventListeners.contains(listener))
            m_panelEventListeners.addElement(listener);
    }

    public synchronized void removePanelEventListener(PanelEventListener listener)
    {
        m_panelEventListeners.removeElement(listener);
    }

    /**
     * Tells the panel event listeners, such as the builder's dialog, of the event.
     */
    public void firePanelEvent(EventObject event)
    {
        Vector listeners;
        synchronized (this)
        {
            // Listeners are called on a copy and outside the lock, so a listener that adds or
            // removes listeners while it handles the event changes neither this round nor blocks
            // other threads.
            listeners = (Vector)m_panelEventListeners.clone();
        }
        for (int i = 0; i < listeners.size(); i++)
            ((PanelEventListener)listeners.elementAt(i)).panelActionPerformed(event);
    }

    /**
     * The builder's error handler, or a default one.
     */
    public ErrorHandler getErrorHandler()
    {
        if (m_builderContext instanceof DefaultBuilderContext)
        {
            ErrorHandler handler = ((DefaultBuilderContext)m_builderContext).getErrorHandler();
            if (handler != null)
                return handler;
        }
        // When the builder has no handler, each call gets a new default handler.
        return new DefaultErrorHandler();
    }

    /**
     * Hands e to the builder's exception listener, and returns the option it chose; without one
     * the error handler gets e, and the answer is ExceptionListenerGui.CANCEL_OPTION.
     */
    public int processException(Exception e)
    {
        ExceptionListener listener = (m_builderContext instanceof DefaultBuilderContext)
                                     ? ((DefaultBuilderContext)m_builderContext).getExceptionListener() : null;
        if (listener != null)
            return listener.processException(e, getClass().getName(), e.getMessage());
        getErrorHandler().error(e, getClass().getName(), "processException");
        // The caller gets CANCEL_OPTION whenever no listener chooses an option.
        return ExceptionListenerGui.CANCEL_OPTION;
    }

    public void cleanup()
    {
        // The builder context and m_bIsUIInited are kept; only the listeners and the panel's own
        // content are dropped.
        m_panelEventListeners.removeAllElements();
        m_panelContent = null;
    }

    /**
     * Selects the entry of the combo at the index, as code does: the panel is initializing
     * meanwhile, so its selection handlers can tell.
     */
    protected void setCombo(oracle.dss.datautil.gui.BuilderCombo combo, int index)
    {
        if (combo == null)
            return;
        // The combo's selection handlers run inside setSelectedIndex, so they see isInitializing()
        // as true. An index of -1 clears the selection.
        setInitializing(true);
        combo.setSelectedIndex(index);
        setInitializing(false);
    }
}

package oracle.dss.datautil.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.Locale;
import java.util.Vector;

import javax.naming.directory.SearchControls;

import oracle.bali.ewt.help.HelpProvider;
import oracle.dss.datautil.ExceptionListener;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.StepFilter;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * What every builder (the calculation builders, the query builder) holds for its panels: the
 * metadata manager and query, the dialog it shows in and its parent, title, size, mode ("wizard"
 * or "tabbed") and locale, how members are labelled, the content being built, the folders its
 * save dialogs open in, and the handlers of its errors and exceptions. A builder extends it and
 * adds its panels and run().
 */
public class DefaultBuilderContext implements BuilderContext, ErrorHandlerCallback
{
    protected transient MetadataManager m_metadataManager = null;
    protected transient QueryContext m_queryContext = null;
    /**
     * Starts with a DefaultErrorHandler. removeErrorHandler puts a new one back.
     */
    protected transient ErrorHandler m_errorHandler = new DefaultErrorHandler();
    protected Locale m_locale = null;
    /**
     * This is the label type of dimensions. Members use m_displayMemberLabelType, which defaults
     * to "shortName".
     */
    protected String m_strDisplayLabelType = "dimShortName";

    private transient ExceptionListener m_exceptionListener = null;
    private transient BuilderDialog m_container = null;
    private transient Component m_parent = null;
    private transient Frame m_parentFrame = null;
    private transient HelpProvider m_helpProvider = null;
    private transient StepFilter m_stepFilter = null;
    private transient Object m_builderContent = null;
    private String m_title = null;
    private Dimension m_size = null;
    /**
     * Builders open as wizards unless setMode says "tabbed".
     */
    private String m_mode = "wizard";
    private String m_lookAndFeel = null;
    private String m_defaultPanelId = null;
    private String m_displayMemberLabelType = "shortName";
    /**
     * By default a combo shows 10 data items before its "more" item.
     */
    private int m_popupItemCount = 10;
    private Vector m_dimensionContext = null;
    private Vector m_measureContext = null;
    private String m_homeDirectoryPath = null;
    private String m_currentDirectoryPath = null;
    private SearchControls m_saveDialogSearchControls = null;
    /**
     * By default "/" is the only character a name may not hold.
     */
    private String m_invalidCharsName = "/";
    private boolean m_invalidCharsBeep = true;
    private boolean m_timeValueHierarchiesAllowed = false;

    public DefaultBuilderContext()
    {
    }

    /**
     * A builder whose dialog is parented to the dialog.
     */
    public DefaultBuilderContext(java.awt.Dialog parent)
    {
        setParent(parent);
    }

    /**
     * A builder whose dialog is parented to the frame.
     */
    public DefaultBuilderContext(Frame parent)
    {
        setParent(parent);
    }

    public MetadataManager getMetadataManager()
    {
        return m_metadataManager;
    }

    public void setMetadataManager(MetadataManager mgr)
    {
        m_metadataManager = mgr;
    }

    public QueryContext getQueryContext()
    {
        return m_queryContext;
    }

    public void setQueryContext(QueryContext ctx)
    {
        m_queryContext = ctx;
    }

    public Frame getParentFrame()
    {
        return m_parentFrame;
    }

    public void setParentFrame(Frame parent)
    {
        m_parentFrame = parent;
    }

    /**
     * The component the builder's dialog is parented to.
     */
    public Component getParent()
    {
        return m_parent;
    }

    public void setParent(Component parent)
    {
        m_parent = parent;
        // A Frame parent also becomes the parent frame. Any other parent leaves the parent frame
        // as it was.
        if (parent instanceof Frame)
            m_parentFrame = (Frame)parent;
    }

    public BuilderDialog getContainer()
    {
        return m_container;
    }

    public void setContainer(BuilderDialog container)
    {
        m_container = container;
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setTitle(String title)
    {
        m_title = title;
    }

    public Dimension getSize()
    {
        return m_size;
    }

    public void setSize(Dimension size)
    {
        m_size = size;
    }

    public String getMode()
    {
        return m_mode;
    }

    /**
     * "wizard" or "tabbed".
     */
    public void setMode(String mode)
    {
        m_mode = mode;
    }

    /**
     * The locale set, else the parent's, else the default.
     */
    public Locale getLocale()
    {
        if (m_locale != null)
            return m_locale;
        if (m_parent != null)
        {
            try
            {
                // A component with no locale of its own and no parent throws here. The catch then
                // falls back to the default locale.
                return m_parent.getLocale();
            }
            catch (java.awt.IllegalComponentStateException e)
            {
            }
        }
        return Locale.getDefault();
    }

    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    public String getLookAndFeel()
    {
        return m_lookAndFeel;
    }

    public void setLookAndFeel(String lookAndFeel)
    {
        m_lookAndFeel = lookAndFeel;
    }

    /**
     * The id of the panel the builder opens on.
     */
    public String getDefaultPanelId()
    {
        return m_defaultPanelId;
    }

    public void setDefaultPanelId(String id)
    {
        m_defaultPanelId = id;
    }

    /**
     * The label type the dimensions are shown by (such as "dimShortName").
     */
    public String getDisplayLabelType()
    {
        return m_strDisplayLabelType;
    }

    public void setDisplayLabelType(String labelType)
    {
        m_strDisplayLabelType = labelType;
    }

    /**
     * The label type the members are shown by (such as "shortName").
     */
    public String getDisplayMemberLabelType()
    {
        return m_displayMemberLabelType;
    }

    public void setDisplayMemberLabelType(String labelType)
    {
        m_displayMemberLabelType = labelType;
    }

    public int getPopupItemCount()
    {
        return m_popupItemCount;
    }

    public void setPopupItemCount(int count)
    {
        m_popupItemCount = count;
    }

    public Vector getDimensionContext()
    {
        return m_dimensionContext;
    }

    public void setDimensionContext(Vector dimensions)
    {
        m_dimensionContext = dimensions;
    }

    public Vector getMeasureContext()
    {
        return m_measureContext;
    }

    public void setMeasureContext(Vector measures)
    {
        m_measureContext = measures;
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    public void setHelpProvider(HelpProvider helpProvider)
    {
        m_helpProvider = helpProvider;
    }

    public Object getBuilderContent()
    {
        return m_builderContent;
    }

    public void setBuilderContent(Object content)
    {
        m_builderContent = content;
    }

    /**
     * Shows or hides the panel of the id in the builder's dialog.
     *
     * @return whether the dialog has such a panel
     */
    public boolean setPanelVisible(String id, boolean visible)
    {
        // Without a dialog there is no panel to show, so the result is false.
        return (m_container != null) && m_container.setPanelVisible(id, visible);
    }

    /**
     * Whether the panel of the id shows in the builder's dialog; a builder that hides panels
     * tells.
     */
    public boolean isPanelVisible(String id)
    {
        // Always true here.
        return true;
    }

    /**
     * The dialog's Apply was pressed and its panels took their data; a builder applies it.
     *
     * @return whether it was applied
     */
    public boolean doApply() throws oracle.dss.datautil.client.DataUtilException
    {
        // Nothing is applied here, and true lets the dialog go on.
        return true;
    }

    /**
     * The dialog was finished and its panels took their data; a builder takes the result.
     *
     * @return whether it was taken
     */
    public boolean doOK() throws oracle.dss.datautil.client.DataUtilException
    {
        return true;
    }

    /**
     * The dialog was cancelled; a builder lets go of what it holds.
     */
    public boolean doCancel()
    {
        return true;
    }

    /**
     * The builder's panels; a builder that has panels lists them.
     */
    public Vector getPanelList()
    {
        // Returns a new empty Vector on each call.
        return new Vector();
    }

    /**
     * The filter of the steps (calculation types) the builder offers, or null for all.
     */
    public StepFilter getStepFilter()
    {
        return m_stepFilter;
    }

    public void setStepFilter(StepFilter filter)
    {
        m_stepFilter = filter;
    }

    public String getHomeDirectoryPath()
    {
        return m_homeDirectoryPath;
    }

    public void setHomeDirectoryPath(String path)
    {
        m_homeDirectoryPath = path;
    }

    /**
     * The folder the save dialog opens in; the home folder until one is chosen.
     */
    public String getCurrentDirectoryPath()
    {
        // Falls back to the home folder until a current folder is set. Setting null returns to the
        // home folder.
        return (m_currentDirectoryPath != null) ? m_currentDirectoryPath : m_homeDirectoryPath;
    }

    public void setCurrentDirectoryPath(String path)
    {
        m_currentDirectoryPath = path;
    }

    /**
     * The search controls of the save dialog, or null.
     */
    public SearchControls getSaveDialogSearchControls()
    {
        return m_saveDialogSearchControls;
    }

    public void setSaveDialogSearchControls(SearchControls controls)
    {
        m_saveDialogSearchControls = controls;
    }

    /**
     * The characters a name may not hold.
     */
    public String getInvalidCharsName()
    {
        return m_invalidCharsName;
    }

    public void setInvalidCharsName(String chars)
    {
        m_invalidCharsName = chars;
    }

    public void setInvalidCharsName(char[] chars)
    {
        // Each character of the array becomes one character a name may not hold.
        setInvalidCharsName(new String(chars));
    }

    /**
     * Whether typing a character a name may not hold beeps.
     */
    public boolean isInvalidCharsBeep()
    {
        return m_invalidCharsBeep;
    }

    public void setInvalidCharsBeep(boolean beep)
    {
        m_invalidCharsBeep = beep;
    }

    /**
     * Whether only the value hierarchies of the time dimensions are offered for time calculations.
     */
    public boolean isTimeValueHierarchiesAllowed()
    {
        return m_timeValueHierarchiesAllowed;
    }

    public void setTimeValueHierarchiesAllowed(boolean allowed)
    {
        m_timeValueHierarchiesAllowed = allowed;
    }

    public ErrorHandler getErrorHandler()
    {
        return m_errorHandler;
    }

    public void addErrorHandler(ErrorHandler errorHandler)
    {
        // This replaces the handler rather than adding one. A listener already present gets the
        // new handler as well.
        m_errorHandler = errorHandler;
        if (m_exceptionListener != null)
            m_exceptionListener.addErrorHandler(errorHandler);
    }

    public void removeErrorHandler()
    {
        // Removing never leaves the builder without a handler. A new DefaultErrorHandler takes its
        // place.
        addErrorHandler(new DefaultErrorHandler());
    }

    /**
     * The listener that handles the exceptions of the builder, or null; it gets the builder's
     * error handler.
     */
    public ExceptionListener getExceptionListener()
    {
        return m_exceptionListener;
    }

    public void addExceptionListener(ExceptionListener listener)
    {
        // This replaces any earlier listener. The new one gets the current error handler, so both
        // report errors the same way.
        m_exceptionListener = listener;
        if (listener != null && m_errorHandler != null)
            listener.addErrorHandler(m_errorHandler);
    }

    public void removeExceptionListener()
    {
        // Only drops the listener. The error handler stays as it is.
        m_exceptionListener = null;
    }
}

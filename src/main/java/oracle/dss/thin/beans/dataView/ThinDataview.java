package oracle.dss.thin.beans.dataView;

import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.event.EventListenerList;

import oracle.dss.dataView.DataListener;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.DataviewDefaultValues;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.dataView.FontList;
import oracle.dss.dataView.Model;
import oracle.dss.dataView.ModelListener;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.TokenSubstitutionAdapter;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.Utility;
import oracle.dss.util.WaitData;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * Abstract base for thin dataview beans. It owns a title, subtitle and footnote created in the
 * constructor, and forwards data calls to a Model it listens to. It keeps member and layer label
 * types for edges 0 to 2 and serializes subcomponent state to escaped XML strings. Subclasses
 * supply the view XML, object node, view type and XML readers. They must set pagingControl before
 * any paging, state or reset call.
 */
public abstract class ThinDataview implements ThinDataviewCommon, ModelListener, ErrorHandlerCallback, ComponentTypeConverter, Persistable, DataviewAttributes
{
    private boolean _styleModified = false;

    private boolean _userOverrideMode = true;

    private boolean _styleOverrideMode = true;

    private static final boolean DEBUG = false;

    /**
	 * Constant values used by readXML and setXML
	 */
    protected static final String m_method_readXML = "readXML(InputStream stream, int reset)";

    protected static final String m_method_setXML = "setXML(String xmlString, int reset)";

    /**
	 * Wait data for all rows in the grid.
	 */
    protected WaitData[] m_waitDataForRows = null;

    /**
	 * FontList object.
	 * Note: the Dataview has a FontList object while its individual dataview element such 
	 * as Title, Subtitle, Footnote does not.  The Dataview passes its FontList to 
	 * the individual dataview element as needed.
	 */
    protected FontList fontList = new FontList();

    /**
	 * Name of this component.
	 */
    protected String name = DataviewDefaultValues.getName();

    /**
	 * Locale-specific name of this component.
	 */
    protected String localName = DataviewDefaultValues.getLocalName();

    /**
	 * Description of this component.
	 */
    protected String description = DataviewDefaultValues.getDescription();

    /**
	 * The list of registered listeners to receive events.
	 */
    protected EventListenerList listenerList = new EventListenerList();

    /**
	 * The model that backs up this view.
	 */
    private Model model = null;

    /**
	 * The controller of this view.
	 */
    private Controller controller = null;

    /**
	 * The subcomponent objects of this component.
	 */
    protected Vector subcomponent = new Vector();

    /**
     * Subclasses set this field. Many methods here use it without a null check.
     */
    protected PagingControl pagingControl = null;

    /**
	 * Token Substitution object.
	 */
    protected TokenSubstitution m_tokenSubstitution;

    /**
	 * An ErrorHandler object that handles all errors.
	 */
    protected transient ErrorHandler m_eh = null;

    /**
	 * Flag for unformatted data support of the component.
	 */
    protected boolean m_dataUnformattedSupported = false;

    /**
	 * Flag for metadata long label support of the component.
	 */
    protected boolean m_metaLonglabelSupported = false;

    /**
	 * Flag for metadata medium label support of the component.
	 */
    protected boolean m_metaMediumlabelSupported = false;

    /**
	 * Flag for metadata short label support of the component.
	 */
    protected boolean m_metaShortlabelSupported = false;

    /**
	 * Flag for Layer metadata short label support of the component.
	 */
    protected boolean m_layermetaShortlabelSupported = false;

    /**
	 * Flag for Layer metadata medium label support of the component.
	 */
    protected boolean m_layermetaMediumlabelSupported = false;

    /**
	 * Flag for Layer metadata long label support of the component.
	 */
    protected boolean m_layermetaLonglabelSupported = false;

    /**
	 * Flag for Layer metadata view style support of the component.
	 */
    protected boolean m_layermetaViewStyleSupported = false;

    /**
	 * Flag for metadata view style support of the component.
	 */
    protected boolean m_metaViewStyleSupported = false;

    /**
	 * Flag for data view format support of the component.
	 */
    protected boolean m_dataViewFormatSupported = false;

    /**
	 * Flag for XML validation.
	 */
    protected boolean m_validate = false;

    /**
	 * An array of each edge's own kind of metadata label type.
	 */
    protected String[] m_memberMetadataLabelTypes = null;

    /**
	 * An array of each edge's layer metadata label type.
	 */
    protected String[] m_layerMetadataLabelTypes = null;

    /**
	 * Resource string object for distribution requirement 
	 * - resource strings specific to Dataview
	 */
    ResourceBundle m_dvStrings = null;

    /**
	 * Resource string object for distribution requirement 
	 * - resource strings specific to thin beans
	 */
    ResourceBundle m_thinStrings = null;

    /**
	 * The locale for this dataview.
	 */
    protected Locale m_locale = null;

    /**
	 * The enabled value for this dataview.
	 */
    protected boolean m_enabled = true;

    /**
	 * The position for this pagingControl.
	 */
    protected int pagingControlPosition = DataviewDefaultValues.getPagingControlPosition();

    /**
	 * Inline message and message type.
	 */
    protected String m_inlineMessage = null;

    protected int m_inlineMessageType = 2;

    /**
	 * General thin bean handleEvent fields.
	 */
    protected String m_thinBeanName = new String("ThinBean");

    /**
     * Maps event names to targets; getEventTarget returns null for unregistered names.
     */
    protected Hashtable m_eventTargets = new Hashtable();

    /**
	 * Specifies the export encoding setting.
	 */
    protected String m_exportEncoding = null;

    /**
	 * Title sub-compnent of Dataview.
	 */
    protected Title m_dataviewTitle = null;

    /**
	 * Subtitle sub-compnent of Dataview.
	 */
    protected Subtitle m_dataviewSubtitle = null;

    /**
	 * Footnote sub-compnent of Dataview.
	 */
    protected Footnote m_dataviewFootnote = null;

    /**
	 * Flag for the visibility of external title.
	 */
    protected boolean m_externalTitleVisible = false;

    /**
	 * Flag for the visibility of external subtitle.
	 */
    protected boolean m_externalSubtitleVisible = false;

    /**
	 * Flag for the visibility of external footnote.
	 */
    protected boolean m_externalFootnoteVisible = false;

    /**
	 * Constant values used by resetToDefault
	 */
    protected static final String m_method_resetToDefault = "resetToDefault(int reset)";

    /**
	 * Constant values used by setPagingControlPosition
	 */
    protected static final String m_method_setpagingcontrolposition = "setPagingControlPosition (int loc)";

    /**
	 * Constants values used by setMemberMetadataLabelType and getMemberMetadataLabelType.
	 */
    private static final String m_method_setMemberMetadataLabelType = "public void setMemberMetadataLabelType(int edge, String type)";

    private static final String m_method_getMemberMetadataLabelType = "public String getMemberMetadataLabelType(int edge)";

    private static final String m_method_setMemberMetadataLabelType_all = "public void setMemberMetadataLabelType(String type)";

    private static final String m_method_setLayerMetadataLabelType = "public void setLayerMetadataLabelType(int edge, String type)";

    private static final String m_method_getLayerMetadataLabelType = "public String getLayerMetadataLabelType(int edge)";

    private static final String m_method_setLayerMetadataLabelType_all = "public void setLayerMetadataLabelType(String type)";

    /**
	 * Flags/Values for Ajax related features
	 */
    protected boolean m_partialRenderedEnabled = false;

    protected String[] m_partialTargets = null;

    /**
     * These keys name each subcomponent's child node inside the state ObjectNode.
     * getStateAsObjectNode writes them and setStateAsObjectNode reads them back, so they must
     * match on both sides and in any saved state string.
     */
    private static String s_title = "ti";

    private static String s_subtitle = "su";

    private static String s_footnote = "fo";

    private static String s_pagingControl = "pc";

    /**
	 * Vector for escaping token used in stateString.
	 */
    protected static final char ESCAPE_CHAR = '-';

    /**
     * ESCAPE_CHARS and REPLACE_CHARS are paired by index and must keep the same length and order.
     * Changing either one changes how previously saved state strings unescape.
     */
    protected static final char[] ESCAPE_CHARS = { 'x', 'y', 'z', 'w', 'j', 'k' };

    protected static final char[] REPLACE_CHARS = { '<', '>', '=', '"', '/', '?' };

    protected int m_suppressFontName = 1;

    /**
	 * Standard constructor.
	 */
    public ThinDataview()
    {
        // An error handler must be installed first because updateResourceBundle logs through
        // getErrorHandler() when a bundle is missing, and m_eh starts out null.
        this.addErrorHandler(new NullErrorHandler());
        // m_locale is still null here, so the bundles load for the default locale until setLocale
        // is called.
        this.updateResourceBundle();
        this.m_dataviewTitle = new Title(this);
        this.m_dataviewSubtitle = new Subtitle(this);
        this.m_dataviewFootnote = new Footnote(this);
        // Subcomponents are stored in this order, and getSubcomponent returns the first match in
        // that order.
        this.addSubcomponent(this.m_dataviewTitle);
        this.addSubcomponent(this.m_dataviewSubtitle);
        this.addSubcomponent(this.m_dataviewFootnote);
        // There are three slots, one per edge 0 to 2. Every edge-indexed method here assumes this
        // length, and _isEdgeValid keeps indices within it.
        this.m_memberMetadataLabelTypes = new String[3];
        this.m_layerMetadataLabelTypes = new String[3];
        int i = 0;
        while(i < 3)
        {
            this.m_memberMetadataLabelTypes[i] = DataviewDefaultValues.getMemberMetadataLabelType(i);
            this.m_layerMetadataLabelTypes[i] = DataviewDefaultValues.getLayerMetadataLabelType(i);
            i++;
        }
    }

    /**
	 *  This method should not be used outside of infrastructure.  ThinViewBeans
	 *  instance variables should be used when available.
	 */
    public void setThinBeanName(String name)
    {
        this.m_thinBeanName = name;
    }

    public String getThinBeanName()
    {
        return this.m_thinBeanName;
    }

    public int handleEvent(QueryParameterProvider params) throws ThinException
    {
        String qp_targetID = params.getQueryParameter("source");
        // Only requests whose "source" parameter equals this bean's name reach the controller,
        // which must be set by then.
        if ((qp_targetID != null) && this.getThinBeanName().equals(qp_targetID))
        {
            return this.controller.handleEvent(params);
        }
        // Requests for other beans, or without a source parameter, return 1 without touching the
        // controller.
        return 1;
    }

    public void setEventTarget(String event, EventTarget target)
    {
        this.m_eventTargets.put(event, target);
    }

    public EventTarget getEventTarget(String event)
    {
        if (this.m_eventTargets.containsKey(event))
        {
            return (EventTarget) this.m_eventTargets.get(event);
        }

        return null;
    }

    public abstract int getViewType();

    public void fireSaveConfirmationRequestedEvent(SaveEvent e)
    {
        Object[] listeners = this.listenerList.getListenerList();
        // EventListenerList stores alternating class/listener pairs, so the walk steps by 2 from
        // the end and notifies the most recently added listener first. With two listeners the
        // array has length 4, and i takes 2 then 0.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ThinViewListener.class)
            {
                ((ThinViewListener) listeners[i + 1]).saveConfirmationRequested(e);
            }
        }
    }

    public void fireSavedEvent(SaveEvent e)
    {
        Object[] listeners = this.listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ThinViewListener.class)
            {
                ((ThinViewListener) listeners[i + 1]).saved(e);
            }
        }
    }

    public void fireSavingEvent(SaveEvent e)
    {
        Object[] listeners = this.listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ThinViewListener.class)
            {
                ((ThinViewListener) listeners[i + 1]).saving(e);
            }
        }
    }

    public void fireExportingEvent(ExportEvent e)
    {
        Object[] listeners = this.listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ThinViewListener.class)
            {
                ((ThinViewListener) listeners[i + 1]).viewExporting(e);
            }
        }
    }

    public void fireExportedEvent(ExportEvent e)
    {
        Object[] listeners = this.listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ThinViewListener.class)
            {
                ((ThinViewListener) listeners[i + 1]).viewExported(e);
            }
        }
    }

    public void addThinViewListener(ThinViewListener l)
    {
        this.listenerList.add(ThinViewListener.class, l);
    }

    public void removeThinViewListener(ThinViewListener l)
    {
        this.listenerList.remove(ThinViewListener.class, l);
    }

    /**
	 *  Set the position for pagingControl. Valid positions are 0 and 1.
	 */
    public void setPagingControlPosition(int loc)
    {
        // Any other value is logged and ignored, keeping the previous position.
        if ((loc == 0) || (loc == 1))
        {
            this.pagingControlPosition = loc;
        }
        else
        {
            this.getErrorHandler().log("incorrect paging control position", this.getClass().getName(), ThinDataview.m_method_setpagingcontrolposition);
        }
    }

    /**
	 * Returns the position of pagingControl.
	 */
    public int getPagingControlPosition()
    {
        return this.pagingControlPosition;
    }

    public void setInlineMessageType(int type)
    {
        this.m_inlineMessageType = type;
    }

    public int getInlineMessageType()
    {
        return this.m_inlineMessageType;
    }

    public void setInlineMessage(String msg)
    {
        this.m_inlineMessage = msg;
    }

    public String getInlineMessage()
    {
        return this.m_inlineMessage;
    }

    /**
	 * Sets the token substitution object. 
	 * The getter creates a default one if none is set. 
	 */
    public void setTokenSubstitution(TokenSubstitution newVal)
    {
        this.m_tokenSubstitution = newVal;
    }

    public TokenSubstitution getTokenSubstitution()
    {
        // The substitution object is created lazily, so after setTokenSubstitution(null) the next
        // call builds a fresh adapter.
        if (this.m_tokenSubstitution == null)
        {
            this.m_tokenSubstitution = new TokenSubstitutionAdapter(this);
        }
        return this.m_tokenSubstitution;
    }

    /**
	 * Sets the data source for this view.
	 */
    public void setDataSource(DataSource newVal)
    {
        // Without a model, the data source, director and data listener calls do nothing, and their
        // getters return null.
        if (this.model != null)
        {
            this.model.setDataSource(newVal);
        }
    }

    public DataSource getDataSource()
    {
        if (this.model != null)
        {
            return this.model.getDataSource();
        }
        else
        {
            return null;
        }
    }

    public void setDataDirector(DataDirector newval)
    {
        if (this.model != null)
        {
            this.model.setDataDirector(newval);
        }
    }

    public DataDirector getDataDirector()
    {
        if (this.model != null)
        {
            return this.model.getDataDirector();
        }
        else
        {
            return null;
        }
    }

    /**
	 * This method will add a specified listener for receiving events.
	 * @param l - The listener to receive events
	 */
    public void addDataListener(DataListener l)
    {
        if (this.model != null)
        {
            this.model.addDataListener(l);
        }
    }

    /**
	 * This method will remove a previously registered listener.
	 * @param l - The listener to remove
	 */
    public void removeDataListener(DataListener l)
    {
        if (this.model != null)
        {
            this.model.removeDataListener(l);
        }
    }

    /**
     * Registers an ErrorHandler with the Dataview.
     * 
     * @param neweh - The ErrorHandler object to use for handling all errors
     */
    public void addErrorHandler(ErrorHandler neweh)
    {
        if (neweh != null)
        {
            // A null handler is ignored, so this method never sets m_eh to null. The handler is
            // also pushed into the current model, if there is one.
            this.m_eh = neweh;
            if (this.getModel() != null)
            {
                this.getModel().setErrorHandler(neweh);
            }
        }
    }

    public void removeErrorHandler()
    {
        // Removing installs a fresh NullErrorHandler instead of clearing the field, so
        // getErrorHandler() stays usable for logging.
        this.addErrorHandler(new NullErrorHandler());
    }

    /**
	 * Retrieves the ErrorHandler of this Dataview.
	 * 
	 * @return The ErrorHandler of the component.
	 */
    public ErrorHandler getErrorHandler()
    {
        return this.m_eh;
    }

    /**
	 * Retrieves the Title of this DataView.
	 * 
	 * @return The Title of the DataView.
	 */
    public DataviewTitles getDataviewTitle()
    {
        return this.m_dataviewTitle;
    }

    /**
	 * Retrieves the Subtitle of this DataView.
	 * 
	 * @return The Subtitle of the DataView.
	 */
    public DataviewTitles getDataviewSubtitle()
    {
        return this.m_dataviewSubtitle;
    }

    /**
	 * Retrieves the Footnote of this DataView.
	 * 
	 * @return The Footnote of the DataView.
	 */
    public DataviewTitles getDataviewFootnote()
    {
        return this.m_dataviewFootnote;
    }

    /**
	 * Retrieves the XML version of this DataView.
	 * 
	 * @return The current version of the DataView XML.
	 */
    public abstract String getVersion();

    /**
	 * Update the view based on information in the specified InputStream object that 
	 * must contain valid XML.  The dataview or dataviewContainer tag must be present.
	 *
	 * @param stream - The InputStream containing valid XML
	 * @param reset - the view state to reset to:
	 *		  <UL>
	 *		  <LI> RESET_NONE - Update the existing view based on the XML provided. Properties not
	 *				specified in the XML will remain unchanged.
	 *		  <LI> RESET_SHALLOW - Update all properties, except ErrorHandler(includes
	 *				the default NullErrorHandler), Locale, TokenSubstitution object, and ThinViewListeners,
   *                                         and ones set by User.
	 *		  <LI> RESET_STRUCTURE - Update all properties including ErrorHandler(includes
	 *				the default NullErrorHandler), Locale, TokenSubstitution object, and ThinViewListeners,
   *                                           and Thin specific ones not set by User.
	 *		  <LI> RESET_DEEP - Same as RESET_STRUCTURE
   *                                   <LI>RESET_INTERNAL  - update properties which initialized by dataview XML.
	 *		  </UL>
	 * @return true if the call succeeds. Otherwise, false.
	 */
    public abstract boolean readXML(InputStream stream, int reset) throws BIIOException, BISAXException, BIParseException;

    /**
	 * Update the view based on information in a string that must contain valid XML.  
	 * The dataview or dataviewContainer tag must be present.
	 * 
	 * @param stateString - The string to use to update the DataView
	 * @param reset - the view state to reset to:
	 *		  <UL>
	 *		  <LI> RESET_NONE - Update the existing view based on the string provided. Properties not
	 *				specified in the XML will remain unchanged.
	 *		  <LI> RESET_SHALLOW - Update all properties, except ErrorHandler(includes
	 *				the default NullErrorHandler), Locale, TokenSubstitution object, and ThinViewListeners,
   *                                         and ones set by user.
	 *		  <LI> RESET_STRUCTURE - Update all properties including ErrorHandler(includes
	 *				the default NullErrorHandler), Locale, TokenSubstitution object, and ThinViewListeners,
   *                                           and some Thin specific ones not set by user.
	 *		  <LI> RESET_DEEP - Same as RESET_STRUCTURE
       *                                   <LI>RESET_INTERNAL  - update properties which initialized by dataview XML.
	 *		  </UL>
	 * @return true if the call succeeds. Otherwise, false.
	 */
    public abstract boolean setXML(String stateString, int reset) throws BIIOException, BISAXException, BIParseException;

    /**
     * This method should be used to update the view's style based on information in the specified object.  It
     * does not reset the style of the view before updating it.
     *
     * @param node The ObjectNode containing the layout.
     */
    protected void setStyleXML(ObjectNode node)
    {
        this.getViewXML().setStyleXML(node);
    }

    public void setXMLValidated(boolean flag)
    {
        this.m_validate = flag;
    }

    public boolean isXMLValidated()
    {
        return this.m_validate;
    }

    /**
	 * Sets the name of this component, which is a programmatic name (not internationalized).
	 * Note: this attribute is useful when this component is used as a subcomponent of another 
	 * component. <br>
	 * Note: this property is not used by Dataview. Dataview API users may use 
	 * this method to store the name information.
	 *
	 * @param arg0 - a programmatic name
	 */
    public final void setName(String arg0)
    {
        this.name = arg0;
    }

    /**
	 * Gets the name of this component, which is a programmatic name (not internationalized).
	 * Note: this attribute is useful when this component is used as a subcomponent of another 
	 * component. <br>
	 * Note: this property is not used by Dataview. Dataview API users retrieve 
	 * the name information set via the Dataview API.
	 *
	 * @return The name of this component.
	 */
    public final String getName()
    {
        return this.name;
    }

    /**
	 * Sets the locale-specific name of this component.
	 * Note: this attribute is useful when this component is used as a subcomponent of another 
	 * component. <br>
	 * Note: this property is not used by Dataview. Dataview API users may use 
	 * this method to store the localized name information.
	 *
	 * @param arg0 - the locale-specific name
	 */
    public final void setLocalName(String arg0)
    {
        this.localName = arg0;
    }

    /**
	 * Gets the localized name of this component, which is intended for GUI.
	 * Note: this attribute is useful when this component is used as a subcomponent of another 
	 * component. <br>
	 * Note: this property is not used by Dataview. Dataview API users retrieve 
	 * the name information set via the Dataview API.
	 *
	 * @return The locale-specific name of this component.
	 */
    public final String getLocalName()
    {
        return this.localName;
    }

    /**
	 * Sets the description of this component.
	 * Note: this attribute is useful when this component is used as a subcomponent of another 
	 * component. <br>
	 * Note: this property is not used by Dataview. Dataview API users may use 
	 * this method to store the description information.
	 *
	 * @param arg0 - the description of this component
	 */
    public final void setDescription(String arg0)
    {
        this.description = arg0;
    }

    /**
	 * Gets the description of this component.
	 * Note: this attribute is useful when this component is used as a subcomponent of another 
	 * component. <br>
	 * Note: this property is not used by Dataview. Dataview API users retrieve 
	 * the description information set via the Dataview API.
	 *
	 * @return The description of this component.
	 */
    public final String getDescription()
    {
        return this.description;
    }

    /**
	 * This method sets drillingEnabled attribute for this view. When this view
	 * is set to have drilldown enabled, the drill events will get processed by
	 * the view even when listeners are registered (the model does not enforce
	 * this functionality). When a view has drilldown disabled, all drill events
	 * will be perculated to registered listeners (the model does not enforce
	 * this functionality).
	 * 
	 * @param enable -  true if this view should process drill events or false if all drilling is to be ignored.
	 * 
	 */
    public final void setDrillingEnabled(boolean enable)
    {
        if (this.model != null)
        {
            this.model.setDrillingEnabled(enable);
        }
    }

    /**
	 * Get the value indicating whether this view will process drill events.
	 *  
	 * @return drillingEnabled property setting
	 */
    public final boolean isDrillingEnabled()
    {
        if (this.model != null)
        {
            return this.model.isDrillingEnabled();
        }
        else
        {
            // With no model, drilling reports as enabled.
            return true;
        }
    }

    /**
	 * This method sets the writing system for export() calls. Setting to null uses the system settings.
	 */
    public void setExportCharacterEncoding(String charEncoding)
    {
        this.m_exportEncoding = charEncoding;
    }

    public String getExportCharacterEncoding()
    {
        return this.m_exportEncoding;
    }

    /**
	 * Sets whether Title should be visible externally.
	 *
	 * @param visible visibility of external title
	 */
    public void setExternalTitleVisible(boolean visible)
    {
        this.m_externalTitleVisible = visible;
    }

    /**
	 * Get whether the title is visible externally.
	 * @return whether the title is visible externally
	 */
    public boolean isExternalTitleVisible()
    {
        return this.m_externalTitleVisible;
    }

    /**
	 * Sets whether the Subtitle should be visible externally.
	 *
	 * @param visible visibility of external Subtitle
	 */
    public void setExternalSubtitleVisible(boolean visible)
    {
        this.m_externalSubtitleVisible = visible;
    }

    /**
	 * Get whether the Subtitle is visible externally.
	 * @return whether the Subtitle is visible externally
	 */
    public boolean isExternalSubtitleVisible()
    {
        return this.m_externalSubtitleVisible;
    }

    /**
	 * Sets whether the Footnote should be visible externally.
	 *
	 * @param visible visibility of external Footnote
	 */
    public void setExternalFootnoteVisible(boolean visible)
    {
        this.m_externalFootnoteVisible = visible;
    }

    /**
	 * Get whether the Footnote is visible externally.
	 * @return whether the Footnote is visible externally
	 */
    public boolean isExternalFootnoteVisible()
    {
        return this.m_externalFootnoteVisible;
    }

    protected abstract void refreshData(DataAvailableEvent dae);

    protected abstract void refreshData(DataChangedEvent dce);

    public void repaint()
    {
    }

    /**
     * Callback indicating that the metadata style has changed.
     */
    public void metadataStyleChanged()
    {
    }

    /**
     * Callback indicating that the data style has changed.
     */
    public void dataStyleChanged()
    {
    }

    /**
     * Callback indicating that the data format has changed.
     */
    public void dataFormatChanged()
    {
    }

    /**
     * Set the WaitData object that describes the wait condition for a 
     * specified row of data in the grid. 
     *
     * @param ndx - The zero based row number of the row to set WaitData for.
     * @param wd - WaitData object describing the wait condition for the row.
     */
    public void setWaitDataForRow(int ndx, WaitData wd)
    {
        try
        {
            if (this.m_waitDataForRows == null)
            {
                // The array is sized once, from the row extent (edge 1) of the data access current
                // at the first call, and never resized afterwards. For example, with 50 rows,
                // indices 0 to 49 are accepted. This requires a model with a data access.
                // clearWaitDataForAllRows drops the array so the next call sizes it again.
                this.m_waitDataForRows = new WaitData[this.model.getDataAccess().getEdgeExtent(1)];
            }
        }
        catch (EdgeOutOfRangeException eoe)
        {
            this.getErrorHandler().log("edge out of range", this.getClass().getName(), "setWaitDataForRow");
            // With a zero-length array every index is out of range, so the call only logs. The
            // empty array stays until clearWaitDataForAllRows runs.
            this.m_waitDataForRows = new WaitData[0];
        }
        if ((ndx >= 0) && (ndx < this.m_waitDataForRows.length))
        {
            this.m_waitDataForRows[ndx] = wd;
        }
        else
        {
            this.getErrorHandler().log("row index out of range", this.getClass().getName(), "setWaitDataForRow");
        }
    }

    /**
     * Get the WaitData object that describes the wait condition for a 
     * specified row of data in the grid.
     *
     * @param ndx - The zero based row number of the row to get WaitData for.
     * @return the WaitData for the specified row, if the specified row is not in  
     * the valid range, the method will return null, and log an error.
     */
    public WaitData getWaitDataForRow(int ndx)
    {
        WaitData wd = null;
        if (this.m_waitDataForRows != null)
        {
            if ((ndx >= 0) && (ndx < this.m_waitDataForRows.length))
            {
                wd = this.m_waitDataForRows[ndx];
            }
            else
            {
                this.getErrorHandler().log("row index out of range", this.getClass().getName(), "getWaitDataForRow");
            }
        }
        return wd;
    }

    /**
     * Clear the WaitData object for all row cells in the grid. 
     * This method should be called to clear the data wait condition for all rows, 
     * if wait to retrieve data for the rows is set.
     * <p>
     * This method should be called when the underlying model's DataAccess object has changed.
     */
    public void clearWaitDataForAllRows()
    {
        if (this.m_waitDataForRows != null)
        {
            for (int i = 0; i < this.m_waitDataForRows.length; i++)
            {
                this.m_waitDataForRows[i] = null;
            }
            // With the array gone, getWaitDataForRow returns null for every index without logging.
            // The next setWaitDataForRow rebuilds the array from the current row extent.
            this.m_waitDataForRows = null;
        }
    }

    /**
	 * This method receives the <code>DataChangedEvent</code> event from the 
	 * DataSource object via Model and sets the appropriate properties and calls refreshData().
	 *
	 * @param e The <code>DataChangedEvent</code> event.
	 */
    public void modelDataChanged(DataChangedEvent e)
    {
        // set the dataView data access to the one returned by the event.
        this.model.setDataAccess(e.getDataAccess());
        // For event types 0, 1 and 4, the start row and column are kept as long as they still fit.
        // Any other type resets a dirty edge's start index to 0 outright. Throughout this class,
        // rows are edge 1 and columns are edge 0.
        if ((e.getType() != 0) && (e.getType() != 1) && (e.getType() != 4))
        {
            // the data change is a replacement of the existing dataaccess set the indices to 0
            if (e.isRowDirty())
            {
                this.setStartRow(0);
            }
            if (e.isColumnDirty())
            {
                this.setStartColumn(0);
            }
        }
        else
        {
            // the number of cells has not changed, only the values. adjust the data
            // start indices to insure they still work correctly. Which will only matter
            // if the extends changes.
            if (e.isRowDirty())
            {
                try
                {
                    // The index is reset only when the start row exceeds the new row extent. For
                    // example, start row 120 with an extent of 100 resets to 0, while start row 40
                    // is kept.
                    if (this.getStartRow() > e.getDataAccess().getEdgeExtent(1))
                    {
                        this.setStartRow(0);
                    }
                }
                catch (DataException de)
                {
                    // If the extent cannot be read, the start index falls back to 0 rather than
                    // keeping a value that may be out of range.
                    this.setStartRow(0);
                }
            }
            if (e.isColumnDirty())
            {
                try
                {
                    if (this.getStartColumn() > e.getDataAccess().getEdgeExtent(0))
                    {
                        this.setStartColumn(0);
                    }
                }
                catch (DataException de)
                {
                    this.setStartColumn(0);
                }
            }

        }

        // refreshData runs only after the data access and start indices have been updated, so it
        // sees the new values.
        this.refreshData(e);
    }

    /**
	 * This method receives the <code>DataAvailableEvent</code> event from the 
	 * DataSource object via Model and sets the appropriate properties and calls refreshData().
	 *
	 * @param e The <code>DataAvailableEvent</code> event.
	 */
    public void modelDataAvailable(DataAvailableEvent e)
    {
        // Available events of type 1 are ignored entirely: the data access is not replaced,
        // nothing refreshes, and the start indices stay as they are.
        if (e.getType() == 1)
        {
            return;
        }
        // set the dataView data access to the one returned by the event.
        this.model.setDataAccess(e.getDataAccess());
        // The refresh runs before the start row and column are reset to 0, so refreshData still
        // sees the previous start indices. The reset that follows does not trigger a second
        // refresh here.
        this.refreshData(e);

        // Reset the start index of row and column.
        this.setStartRow(0);
        this.setStartColumn(0);
    }

    /**
     * This method receives the DataWaitAvaialbleEvent from the DataSource via Model 
     * to clear any existing wait data the view might have.
     *
     * @param e The DataWaitAvaialbleEvent object.
     */
    public void modelWaitDataAvailable(WaitDataAvailableEvent e)
    {
        this.clearWaitDataForAllRows();
    }

    /**
	 * Returns a FontList containing the list of fonts  
	 * available for use with this component.
	 * @return FontList
	 */
    public FontList getFontList()
    {
        return this.fontList;
    }

    /**
     * Returns the localizable String specified by key parameter for the locale of this Dataview.
     *
     * @param key The key that identifies the specific resource you want.
     *
     * @return The resource specified by the key.
     */
    public String getResourceString(String key)
    {
        // Thin bean strings come from m_thinStrings; getIntlString(String) reads the dataview
        // bundle instead.
        return this.getIntlString(key, this.m_thinStrings);
    }

    /**
     * Returns the localizable String specified by key parameter for the locale of this Dataview.
     *
     * @param key The key that identifies the specific resource you want.
     *
     * @return The resource specified by the key.
     */
    public String getIntlString(String key)
    {
        return this.getIntlString(key, this.m_dvStrings);
    }

    /**
	 * Returns the resource string specified by the key. If it can not find
	 * the resource for the specified key, it returns that key as the result.
	 * 
	 * @param key - the key for which you want to get the resource string.
	 * @param rBundle - the resource bundle where the resource string is located.
	 * @return result - the resource string.
	 */
    public String getIntlString(String key, ResourceBundle rBundle)
    {
        // With no bundle loaded, the key itself is returned without logging.
        if (rBundle == null)
        {
            return key;
        }
        String result = null;
        try
        {
            result = rBundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            this.getErrorHandler().log("missing resource " + "\"" + key + "\"" + " in " + rBundle.getClass().getName(), this.getClass().getName(), "getIntlString(String key, ResourceBundle rBundle)");
            // A missing key is logged and the key itself is returned, so callers get a displayable
            // string instead of an exception.
            result = key;
        }
        return result;
    }

    /**
	 * The model that backs up this view.
	 */
    public void setModel(Model newModel)
    {
        // remove the listener on the current model if any first.
        if (this.model != null)
        {
            // The old model is unhooked before the swap so it stops delivering model events to
            // this view.
            this.model.removeModelListener(this);
        }

        this.model = newModel;
        // newModel must not be null. It receives this view's current error handler, and later
        // addErrorHandler calls keep the two in step.
        this.model.setErrorHandler(this.getErrorHandler());

        // add self as the listener to the model.
        this.model.addModelListener(this);
    }

    public Model getModel()
    {
        return this.model;
    }

    public void setController(Controller newController)
    {
        this.controller = newController;
    }

    public Controller getController()
    {
        return this.controller;
    }

    /**
	 * This is a helper method specifically used for setLocale(), but is used anywhere. 
	 * It updates the locale-specific resources based on the new locale.
	 */
    private void updateResourceBundle()
    {
        try
        {
            // A null locale loads the bundles for the JVM default locale.
            if (this.getLocale() != null)
            {
                this.m_dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle", this.getLocale());
                this.m_thinStrings = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle", this.getLocale());
            }
            else
            {
                this.m_dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle");
                this.m_thinStrings = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle");
            }
        }
        catch (MissingResourceException exp)
        {
            // On failure m_dvStrings becomes null, and getIntlString(String) then returns keys
            // unchanged.
            this.getErrorHandler().log("missing resource bundle oracle.dss.dataView.resource.DataviewBundle", this.getClass().getName(), "updateResourceBundle()");
            this.m_dvStrings = null;
        }
    }

    /**
	 * Set the new locale for this dataview and reload the locale-specific resources.
	 *
	 * @param newLocale The new locale for this dataview.
	 */
    public void setLocale(Locale newLocale)
    {
        this.m_locale = newLocale;

        this.updateResourceBundle();

        // update the tokenSubstitution object
        if (this.m_tokenSubstitution != null)
        {
            // Only a token substitution that already exists is told about the new locale.
            this.m_tokenSubstitution.setLocale(newLocale);
        }
    }

    /**
	 * Return the locale for this dataview.
	 *
	 * @return Locale
	 */
    public Locale getLocale()
    {
        return this.m_locale;
    }

    /**
	 * Returns this View converted to an XML representation based on the level 
	 * of detail as indicated by the arguments. 
	 * @param allProperties whether all properties
	 *                      For set operation, setting it to true or false has the same effect.
	 *                      For get operation, if it's false, only properties that are different
	 *                      from the default settings will be written out. if it's true,
	 *                      then all properties will be written out.
	 * @return the string containing this View converted to an XML representation based on the level
	 */
    public String getXML(boolean allProperties)
    {
        XMLObjectWriter xmlWriter = new XMLObjectWriter();
        try
        {
            // Indent mode 1 is set before writing. On a writer failure the error is logged and
            // null is returned.
            xmlWriter.setIndentMode(1);
            xmlWriter.writeObjectNode(this.getObjectNode(allProperties));
            return xmlWriter.toString();
        }
        catch (oracle.dss.util.xml.BIIOException ioex)
        {
            this.getErrorHandler().log("oracle.dss.util.xml.BIIOException occured", this.getClass().getName(), "getXML(boolean allProperties)");
        }
        return null;
    }

    /**
     * This method should be used to retrieve the view's style as an ObjectNode.
     * This method returns the ObjectNode containing the style of the view.
     *
     * @param allProperties Boolean indicating whether to get a diff object node or a full
     *        heirachy.  If true the full heirachy is returned.
     * @param n The ObjectNode used to put the layout into.
     *
     * @return Boolean indicating the success of the call.
     */
    protected boolean getStyleXML(boolean allProperties, ObjectNode n)
    {
        return this.getViewXML().getStyleXML(allProperties, n);
    }

    /**
	 * The view is converted to an XML representation based on the level
	 * of detail as indicated by the arguments.
	 * @param stream the stream to write the XML to
	 * @param allProperties whether all properties are included.  If the boolean value is false, only those properties that
	 * are different from the default property values will be included in the stream.  If the boolean value is true, all
	 * property values of this view will be included in the stream.
	 */
    public void writeXML(OutputStream stream, boolean allProperties)
    {
        XMLObjectWriter xmlWriter = new XMLObjectWriter(stream);
        try
        {
            xmlWriter.setIndentMode(1);
            xmlWriter.writeObjectNode(this.getObjectNode(allProperties));
        }
        catch (oracle.dss.util.xml.BIIOException ioex)
        {
            this.getErrorHandler().log("oracle.dss.util.xml.BIIOException occured", this.getClass().getName(), "writeXML(OutputStream stream, boolean allProperties)");
        }
    }

    /**
	 * This internal method adds a sub component of this view to the vector 
	 * which holds all the sub components. Their orders will be kept.
	 */
    protected void addSubcomponent(Object comp)
    {
        this.subcomponent.addElement(comp);
    }

    /**
	 * This internal method returns an int based sub component 
	 * of this view based on the passed ID.
	 */
    protected ViewComponent getSubcomponent(int id)
    {
        Enumeration enumeration = this.subcomponent.elements();

        while (enumeration.hasMoreElements())
        {
            ViewComponent temp = (ViewComponent) enumeration.nextElement();
            // Every stored subcomponent must be a ViewComponent. The first match in insertion
            // order wins, and no match gives null.
            if (id == temp.getID())
            {
                return temp;
            }
        }
        return null;
    }

    /**
	 * This internal method returns a String based sub component 
	 * of this view based on the passed name.
	 */
    protected ViewComponent getSubcomponent(String name)
    {
        Enumeration enumeration = this.subcomponent.elements();

        while (enumeration.hasMoreElements())
        {
            ViewComponent temp = (ViewComponent) enumeration.nextElement();
            // name must not be null; matching is exact and case-sensitive.
            if (name.equals(temp.getComponentName()))
            {
                return temp;
            }
        }
        return null;
    }

    public PagingControl getPagingControl()
    {
        return this.pagingControl;
    }

    /**
	 * Sets pagingControl visibility.
	 */
    public void setPagingControlVisible(boolean newValue)
    {
        // These paging-control accessors require the subclass to have set pagingControl.
        // setEnabled is the only method here that checks it for null.
        getPagingControl().setVisible(newValue);
    }

    public boolean isPagingControlVisible()
    {
        return getPagingControl().isVisible();
    }

    /**
	 * Sets the setting of paging control autosubmit attribute.
	 * 
	 * @param autoSubmitLastChanged boolean
	 */
    public void setHTMLPagingControlAutosubmit(boolean autoSubmitLastChanged)
    {
        this.getPagingControl().setAutosubmit(autoSubmitLastChanged);
    }

    /**
	 * Gets the setting of paging control autosubmit attribute.
	 * 
	 * @return boolean
	 */
    public boolean isHTMLPagingControlAutosubmit()
    {
        return this.getPagingControl().isAutosubmit();
    }

    /**
	 * Sets the paging control width in pixels
	 * 
	 * @param width in pixels
	 */
    public void setHTMLPagingControlWidth(int width)
    {
        this.getPagingControl().setWidth(width);
    }

    public int getHTMLPagingControlWidth()
    {
        return this.getPagingControl().getWidth();
    }

    public java.awt.Font scaleFont(java.awt.Font f, int zoom)
    {
        // return the font as is if we are not zooming
        if (zoom == Dataview.DEFAULT_ZOOM_FACTOR)
        {
            // At the default zoom the same Font instance is returned. Otherwise the size is scaled
            // and the font is taken from the shared fontList with the same name and style.
            return f;
        }

        // Get the font size and scale it
        int sourceFontSize = f.getSize();
        int targetFontSize = DataviewUtils.scaleByZoom(sourceFontSize, zoom);

        // return the new font
        return this.fontList.getFont(f.getName(), f.getStyle(), targetFontSize);
    }

    public int getZoomFactor()
    {
        return Dataview.DEFAULT_ZOOM_FACTOR;
    }

    public boolean isEnabled()
    {
        return this.m_enabled;
    }

    public void setEnabled(boolean bool)
    {
        this.m_enabled = bool;
        if (this.pagingControl != null)
        {
            this.pagingControl.setEnabled(bool);
        }
    }

    /**
	 * internal use only
	 */
    public Object getComponentFromID(int id)
    {
        switch (id)
        {
        // IDs 3, 4 and 5 all resolve to the single paging control; unknown IDs return null.
        case 3:
        case 4:
        case 5:
            return this.getPagingControl();
        case 6:
            return this.getDataviewTitle();
        case 7:
            return this.getDataviewSubtitle();
        case 8:
            return this.getDataviewFootnote();
        default:
            return null;
        }
    }

    /**
	 * Returns the Symbolic Name associated with int ID.
	 * internal use only
	 */
    protected String getNameFromID(int id)
    {
        switch (id)
        {
        // ID 5 has no symbolic name here and returns null.
        case 3:
            return "PageHeader";
        case 4:
            return "PageItem";
        case 6:
            return "DataviewTitle";
        case 7:
            return "DataviewSubtitle";
        case 8:
            return "DataviewFootnote";
        default:
            return null;
        }
    }

    /**
	 * This method converts the string representing a component to the corresponding integer value.
	 *
	 * @param type Symbolic Name of the component, e.g. "PAGE_HEADER"
	 *
	 * @return The int value defined by DataView implementation, or -1.
	 *
	 * @see oracle.dss.rules.ComponentTypeConverter
	 */
    public int convertComponentTypeToInteger(String type)
    {
        int id = -1;
        // Only "PAGE_HEADER" converts, to 3; every other string gives -1. type must not be null.
        // convertComponentTypeToString maps 3 back.
        if (type.equals("PAGE_HEADER"))
        {
            id = 3;
        }
        return id;
    }

    /**
	 * This method converts the integer value representing a component to the corresponding string value.
	 *
	 * @param id int value defined by Dataview implementation
	 *
	 * @return The Symbolic Name of the component, or null
	 *
	 * @see oracle.dss.rules.ComponentTypeConverter
	 */
    public String convertComponentTypeToString(int id)
    {
        String type = null;
        if (id == 3)
        {
            type = "PAGE_HEADER";
        }
        return type;
    }

    /**
     * Reset the view's properties to default, initialized values.  Note: this operation does not reset the 
     * style of the view.
     *
     * @param reset int Reset property
     */
    public void resetToDefault(int reset)
    {
        // check validity
        if ((reset < 0) || (reset > 4))
        {
            // Negative values and values above 4 are logged and ignored. A value of 0 is also
            // logged and ignored, since it requests no reset.
            this.getErrorHandler().log("invalid reset argument", this.getClass().getName(), ThinDataview.m_method_resetToDefault);
            return;
        }
        else if (reset == 0)
        {
            this.getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", this.getClass().getName(), ThinDataview.m_method_resetToDefault);
            return;
        }

        // these resets also drop the token substitution, error handler, listeners and event targets.
	if( (reset == 4) || (reset == 2) )
	{
	    this.setTokenSubstitution( null );
	    this.removeErrorHandler();
            this.listenerList = new EventListenerList();
	    this.m_eventTargets = new Hashtable();
	}

        // Reset other properties here.
        this.getViewXML().resetDataviewXML();

        // resetToDefaults for the sub components.
        this.m_dataviewTitle.resetToDefault(reset);
        this.m_dataviewSubtitle.resetToDefault(reset);
        this.m_dataviewFootnote.resetToDefault(reset);

        // Each subcomponent is reset with the same reset value after the view XML. pagingControl
        // must be non-null.
        this.getPagingControl().resetToDefault(reset);
    }

    /**
     * Update the view properties based on information in the specified xml.
     *
     * @param n The ObjectNode containing XML for state to set.
     */
    protected void setXML(ObjectNode n)
    {
        this.getViewXML().setXML(n);
    }

    public void cleanUp()
    {
    }

    /** 
     * This method is called after Persistable Object generates instance of the 
     * Persistable This method initializes Persistable Object with a set of properties set in hashtable
     */
    public void initialize(Hashtable props)
    {
        if (props != null)
        {
            if (props.containsKey("persistence_errorhandler"))
            {
                // The error handler is applied before the locale so that any log raised while
                // reloading bundles goes to the supplied handler. The values must be an
                // ErrorHandler and a Locale or the casts fail. A null table does nothing.
                this.addErrorHandler((ErrorHandler) props.get("persistence_errorhandler"));
            }

            if (props.containsKey("persistence_locale"))
            {
                this.setLocale((Locale) props.get("persistence_locale"));
            }
        }
    }

    /**
     *  This method returns persistable attributes for the Persistable Object.
     */
    public abstract PersistableAttributes getPersistableAttributes(PersistableAttributes oldAttrs);

    public void setPersistableAttributes(PersistableAttributes attrs)
    {
        this.m_attrs = attrs;
    }

    protected transient PersistableAttributes m_attrs = null;

    /**
     *  This method sets the properties on the Persistable.
     *
     *  @param setString the string loaded from persistence -can be BIXML or other text or
     *  binary content holding state information
     */
    public abstract boolean setXMLAsString(String setString) throws BIPersistenceException;

    /**
     *  Return an array of AggregateInfo objects that reference the Persistable
     *  Objects aggregated by the Persisable Object. 
     *  
     */
    public AggregateInfo[] getPersistableComponents()
    {
        AggregateInfo[] result = null;
        DataSource ds = this.getDataSource();
        // Returns null when there is no data source or it is not Persistable. Otherwise it returns
        // a single entry, which setPersistableComponents expects to find as a DataSource.
        if ((ds != null) && (ds instanceof Persistable))
        {
            result = new AggregateInfo[1];
            result[0] = new AggregateInfo((Persistable) ds, 0);
        }
        return result;
    }

    /**
     *  Restore the state of the Persisable Object by restoring each of
     *  of the specified AggregateInfo objects passed as the parameter. 
     *  The AggregateInfo objects are typically previously returned from
     *  a call to the getPersistableComponents method. 
     *
     *  @param info AggregateInfo[]
     */
    public void setPersistableComponents(AggregateInfo[] info)
    {
        if ((info != null) && (info.length > 0))
        {
            // The start indices are captured before the data source is replaced so they can be
            // restored against the new data.
            int oldStartRow = this.getStartRow();
            int oldStartColumn = this.getStartColumn();
            for (int i = 0; i < info.length; i++)
            {
                Persistable p = info[i].getPersistable();
                if (p instanceof DataSource)
                {
                    this.setDataSource((DataSource) p);
                    // Only the first DataSource among the aggregates is used; any later ones are
                    // ignored.
                    break;
                }

            }
            try
            {
                // An old index is restored only while it is still below the new extent. For
                // example, an old start row of 40 against 30 rows is not restored. The model and
                // its data access must exist here.
                if (oldStartRow < this.getModel().getDataAccess().getEdgeExtent(1))
                {
                    this.setStartRow(oldStartRow);
                }
                if (oldStartColumn < this.getModel().getDataAccess().getEdgeExtent(0))
                {
                    this.setStartColumn(oldStartColumn);
                }
            }
            catch (DataException e)
            {
                this.getErrorHandler().log("invalid row/column index", this.getClass().getName(), "setPersistableComponents");
            }
        }
    }

    /**
     *  Returns the properties of this Persistable Object as a String that 
     *  can be used for saving the state of the Persisable Object. 
     *
     *  @return String
     */
    public String getXMLAsString()
    {
        // Persistence saves only the properties that differ from their defaults.
        return this.getXML(false);
    }

    /**
     * This method should be used to retrieve the view's properties including style as an ObjectNode.  This version is the same as 
     * getObjectNode() version, except this version has a parameter, ObjectNode, which will be used to contain the view's properties for serialization.
     * 'all' indicates that all properties of the dataview will be written out. Else, only those different 
     * from default values will be written out.
     *
     * @param allProperties true if all or the whole entity is returned.
     * @param n The ObjectNode used to contain this view's properties in an XML format.
     *
     * @return ObjectNode containing the ObjectNode that represents this view.
     */
    protected ObjectNode getObjectNode(ObjectNode n, boolean allProperties)
    {
        return this.getViewXML().getObjectNode(n, allProperties);
    }

    /** 
     * This method should be used to retrieve the view's properties including style as an ObjectNode.
     * 'all' indicates that all properties of the dataview will be written out. Else, only those different 
     * from default values will be written out.
     *
     * @param allProperties true if all or the whole entity is returned.
     *
     * @return ObjectNode containing the ObjectNode that represents this view.
     */
    protected abstract ObjectNode getObjectNode(boolean allProperties);

    /**
     * Return the XML management class for implemented graphs.
     *
     * @return DataviewXML
     */
    protected abstract DataviewXML getViewXML();

    /**
	 * Sets the value of Unformatted Data Support flag for the Dataview element.
	 */
    protected void setDataUnformattedSupported(boolean value)
    {
        this.m_dataUnformattedSupported = value;
    }

    /**
     * Get if Unformatted Data is supported.
     *
     * @return whether Unformatted Data Support is supported or not.
     */
    public boolean isDataUnformattedSupported()
    {
        return this.m_dataUnformattedSupported;
    }

    /**
     * Get if DataView Format is supported.
     *
     * @return whether DataView Format Support is supported or not.
     */
    public boolean isDataViewFormatSupported()
    {
        return this.m_dataViewFormatSupported;
    }

    /**
	 * Sets the value of Metadata Long Label Support flag for the Dataview element.
	 */
    protected void setMetadataLongLabelSupported(boolean value)
    {
        this.m_metaLonglabelSupported = value;
    }

    /**
     * Get if Metadata Long Label is supported.
     *
     * @return whether Metadata Long Label is supported or not.
     */
    public boolean isMetadataLongLabelSupported()
    {
        return this.m_metaLonglabelSupported;
    }

    /**
	 * Sets the value of Metadata Medium Label Support flag for the Dataview element.
	 */
    protected void setMetadataMediumLabelSupported(boolean value)
    {
        this.m_metaMediumlabelSupported = value;
    }

    /**
     * Get if Metadata Medium Label is supported.
     *
     * @return whether Metadata Medium Label is supported or not.
     */
    public boolean isMetadataMediumLabelSupported()
    {
        return this.m_metaMediumlabelSupported;
    }

    /**
	 * Sets the value of Metadata Short Label Support flag for the Dataview element.
	 */
    protected void setMetadataShortLabelSupported(boolean value)
    {
        this.m_metaShortlabelSupported = value;
    }

    /**
     * Get if Metadata Short Label is supported.
     *
     * @return whether Metadata Short Label is supported or not.
     */
    public boolean isMetadataShortLabelSupported()
    {
        return this.m_metaShortlabelSupported;
    }

    /**
     * Get if Metadata View Style is supported.
     *
     * @return whether Metadata View Style is supported or not.
     */
    public boolean isMetadataViewStyleSupported()
    {
        return this.m_metaViewStyleSupported;
    }

    /**
     * Get if Metadata value is supported.
     *
     * @return whether Metadata value is supported or not.
     */
    public boolean isMetadataValueSupported()
    {
        return true;
    }

    /**
	 * Sets the value of Layer Meta Long Label Support flag for the Dataview element.
	 */
    protected void setLayerMetaLongLabelSupported(boolean value)
    {
        this.m_layermetaLonglabelSupported = value;
    }

    /**
     * Get if Layer Meta Long Label is supported.
     *
     * @return whether Layer Meta Long Label is supported or not.
     */
    public boolean isLayerMetaLongLabelSupported()
    {
        return this.m_layermetaLonglabelSupported;
    }

    /**
	 * Sets the value of Layer Meta Medium Label Support flag for the Dataview element.
	 */
    protected void setLayerMetaMediumLabelSupported(boolean value)
    {
        this.m_layermetaMediumlabelSupported = value;
    }

    /**
     * Get if Layer Meta Medium Label is supported.
     *
     * @return whether Layer Meta Medium Label is supported or not.
     */
    public boolean isLayerMetaMediumLabelSupported()
    {
        return this.m_layermetaMediumlabelSupported;
    }

    /**
	 * Sets the value of Layer Meta Short Label Support flag for the Dataview element.
	 */
    protected void setLayerMetaShortLabelSupported(boolean value)
    {
        this.m_layermetaShortlabelSupported = value;
    }

    /**
     * Get if Layer Meta Short Label is supported.
     *
     * @return whether Layer Meta Short Label is supported or not.
     */
    public boolean isLayerMetaShortLabelSupported()
    {
        return this.m_layermetaShortlabelSupported;
    }

    /**
     * Get if Layer Meta Name is supported.
     *
     * @return whether Layer Meta Name is supported or not.
     */
    public boolean isLayerMetaNameSupported()
    {
        return true;
    }

    /**
     * Sets the value of Layer Meta ViewStyle Support flag for the Dataview element.
     */
    public void setLayerMetaViewStyleSupported(boolean value)
    {
        this.m_layermetaViewStyleSupported = value;
    }

    /**
     * Get if Layer Meta View Style is supported.
     *
     * @return whether Layer Meta View Style is supported or not.
     */
    public boolean isLayerMetaViewStyleSupported()
    {
        return this.m_layermetaViewStyleSupported;
    }

    /**
     * This method returns whether a member metadata label type is supported.
     * The returned value depends on specific subclass' implementation.  
     * 
     * @param type, the member metadata label type to be checked
     * @return whether the member metadata label type is supported.
     */
    public boolean isMemberMetadataLabelTypeSupported(String type)
    {
        // A type that fails validation is unsupported regardless of the subclass flags. "value" is
        // always supported unless a subclass overrides isMetadataValueSupported.
        if (!this._isMemberMetadataLabelTypeValid(type))
        {
            return false;
        }

        boolean value = true;
        if (type.equals("shortName"))
        {
            value = this.isMetadataShortLabelSupported();
        }
        else if (type.equals("mediumName"))
        {
            value = this.isMetadataMediumLabelSupported();
        }
        else if (type.equals("longName"))
        {
            value = this.isMetadataLongLabelSupported();
        }
        else if (type.equals("value"))
        {
            value = this.isMetadataValueSupported();
        }
        else
        {
            value = false;
        }

        return value;
    }

    /**
     * This method returns whether a layer metadata label type is supported.
     * The returned value depends on specific subclass' implementation.  
     * 
     * @param type, the layer metadata label type to be checked
     * @return whether the layer metadata label type is supported.
     */
    public boolean isLayerMetadataLabelTypeSupported(String type)
    {
        // Same rule for layer types: "dimName" is always supported unless isLayerMetaNameSupported
        // is overridden.
        if (!this._isLayerMetadataLabelTypeValid(type))
        {
            return false;
        }

        boolean value = true;
        if (type.equals("dimShortName"))
        {
            value = this.isLayerMetaShortLabelSupported();
        }
        else if (type.equals("dimMediumName"))
        {
            value = this.isLayerMetaMediumLabelSupported();
        }
        else if (type.equals("dimLongName"))
        {
            value = this.isLayerMetaLongLabelSupported();
        }
        else if (type.equals("dimName"))
        {
            value = this.isLayerMetaNameSupported();
        }
        else
        {
            value = false;
        }

        return value;
    }

    /**
	 * Sets the member metadata label type for the specified edge.
	 * 
	 *
	 * @param edge int representing one of the edges of data displayed by the dataView.
	 * @param type String representing the type of metadata label to show on the specified edge.
	 */
    public void setMemberMetadataLabelType(int edge, String type)
    {
        // edge validation check
        if (!this._isEdgeValid(edge))
        {
            this.getErrorHandler().log("invalid edge", this.getClass().getName(), m_method_setMemberMetadataLabelType);
            return;
        }

        // type validation check for supported type list.
        if (!this._isMemberMetadataLabelTypeValid(type))
        {
            this.getErrorHandler().log("invalid member metadata label type", this.getClass().getName(), m_method_setMemberMetadataLabelType);
            return;
        }

        // Only edges 0 to 2 combined with one of the four member label types reach this point.
        // Anything else is logged and leaves the array unchanged.
        this.m_memberMetadataLabelTypes[edge] = type;
    }

    /**
	 * Returns the member metadata label type for the specified edge.  Edge 3 is treated
	 * as edge 2.
	 *
	 * @param edge Integer representing the edge to retrieve the metadata label type.
	 *
	 * @return the String representing the metadata label for the specified edge.
	 */
    public String getMemberMetadataLabelType(int edge)
    {
        // Edge 3 shares edge 2's label type on reads. The setters reject 3, so the shared value
        // can only be changed through edge 2.
        if (edge == 3)
        {
            edge = 2;
        }

        if (!this._isEdgeValid(edge))
        {
            this.getErrorHandler().log("invalid edge", this.getClass().getName(), m_method_getMemberMetadataLabelType);
            return null;
        }

        return this.m_memberMetadataLabelTypes[edge];
    }

    /**
	 * Sets the layer metadata label type for the specified edge.
	 * 
	 *
	 * @param edge int representing one of the edges of data displayed by the dataView.
	 * @param type String representing the type of metadata label to show on the specified edge.
	 */
    public void setLayerMetadataLabelType(int edge, String type)
    {
        // edge validation check
        if (!this._isEdgeValid(edge))
        {
            this.getErrorHandler().log("invalid edge", this.getClass().getName(), m_method_setLayerMetadataLabelType);
            return;
        }

        // type validation check for supported type list.
        if (!this._isLayerMetadataLabelTypeValid(type))
        {
            this.getErrorHandler().log("invalid layer metadata label type", this.getClass().getName(), m_method_setLayerMetadataLabelType);
            return;
        }

        this.m_layerMetadataLabelTypes[edge] = type;
    }

    /**
	 * Returns the layer metadata label type for the specified edge.  Edge 3 is treated
	 * as edge 2.
	 *
	 * @param edge Integer representing the edge to retrieve the layer metadata label type.
	 *
	 * @return the String representing the metadata label for the specified edge.
	 */
    public String getLayerMetadataLabelType(int edge)
    {
        if (edge == 3)
        {
            edge = 2;
        }

        if (!this._isEdgeValid(edge))
        {
            this.getErrorHandler().log("invalid edge", this.getClass().getName(), m_method_getLayerMetadataLabelType);
            return null;
        }

        return this.m_layerMetadataLabelTypes[edge];
    }

    /**
     * Sets the member metadata label type for all three edges (Columns, Rows, and Layers).
     *
     * @param type String representing the type of metadata label to show on the specified edge.
     */
    public void setMemberMetadataLabelType(String type)
    {
        // type validation check for supported type list.
        if (!this._isMemberMetadataLabelTypeValid(type))
        {
            this.getErrorHandler().log("invalid member metadata label type", this.getClass().getName(), m_method_setMemberMetadataLabelType_all);
            return;
        }

        // Applies to all three edges at once. An invalid type leaves every edge unchanged.
        for (int i = 0; i < this.m_memberMetadataLabelTypes.length; i++)
        {
            this.m_memberMetadataLabelTypes[i] = type;
        }
    }

    /**
     * Returns the member metadata label type for all three edges.  If values for all three edges (Columns, Rows, and Layers)
     * are not the same, this method returns null.
     *
     * @return the common metadata label type for all three edges, null otherwise.
     */
    public String getMemberMetadataLabelType()
    {
        // Slot 0 must be non-null for this comparison. For example, "shortName", "shortName",
        // "longName" returns null.
        String firstEdgeType = this.m_memberMetadataLabelTypes[0];
        for (int i = 1; i < this.m_memberMetadataLabelTypes.length; i++)
        {
            if (!firstEdgeType.equals(this.m_memberMetadataLabelTypes[i]))
            {
                return null;
            }
        }
        return firstEdgeType;
    }

    /**
     * Sets the layer metadata label type for all three edges (Columns, Rows, and Layers).
     *
     * @param type String representing the type of metadata label to show on the specified edge.
     */
    public void setLayerMetadataLabelType(String type)
    {
        // type validation check for supported type list.
        if (!this._isLayerMetadataLabelTypeValid(type))
        {
            this.getErrorHandler().log("invalid layer metadata label type", this.getClass().getName(), m_method_setLayerMetadataLabelType_all);
            return;
        }

        for (int i = 0; i < this.m_layerMetadataLabelTypes.length; i++)
        {
            this.m_layerMetadataLabelTypes[i] = type;
        }
    }

    /**
     * Returns the layer metadata label type for all three edges.  If values for all three edges (Columns, Rows, and Layers)
     * are not the same, this method returns null.
     *
     * @return the common layer metadata label type for all three edges, null otherwise.
     */
    public String getLayerMetadataLabelType()
    {
        String firstEdgeType = this.m_layerMetadataLabelTypes[0];
        for (int i = 1; i < this.m_layerMetadataLabelTypes.length; i++)
        {
            if (!firstEdgeType.equals(this.m_layerMetadataLabelTypes[i]))
            {
                return null;
            }
        }
        return firstEdgeType;
    }

    public boolean isPartialRenderEnabled()

    {
        return this.m_partialRenderedEnabled;
    }

    public void setPartialRenderEnabled(boolean enable)
    {
        this.m_partialRenderedEnabled = enable;
    }

    public String[] getPartialTargets()
    {
        return this.m_partialTargets;
    }

    public void setPartialTargets(String[] targets)
    {
        this.m_partialTargets = targets;
    }

    /**
     * Turns the checked ThinException from establishCheckpointState into an unchecked
     * ThinRuntimeException. It is final, so subclasses extend establishCheckpointState instead.
     * setBaseState, getState, setState and getCheckpointState follow the same pattern, each with
     * its own resource key.
     */
    public final void checkpointState()

    {
        try
        {
            this.establishCheckpointState();
        }
        catch (ThinException te)
        {
            // The bean name is supplied twice so the message template can use it as either
            // argument.
            String[] args = { this.getThinBeanName(), this.getThinBeanName() };
            String msgTemplate = this.getResourceString("19556");
            String msg = MessageFormat.format(msgTemplate, args);
            throw new ThinRuntimeException("19556", msg, te);
        }
    }

    /**
     * Establishes "checkpoint state" of the ViewBean (at phase execute (before render)).
     */
    public void establishCheckpointState() throws ThinException

    {
        this.m_dataviewTitle.establishCheckpointState();
        this.m_dataviewSubtitle.establishCheckpointState();
        this.m_dataviewFootnote.establishCheckpointState();

        // Subcomponents checkpoint in a fixed order with the paging control last; pagingControl
        // must be non-null by now.
        this.pagingControl.establishCheckpointState();
    }

    // --------- base state -------------------

    public final void setBaseState()

    {
        try
        {
            this.establishBaseState();
        }
        catch (ThinException te)
        {
            String[] args = { this.getThinBeanName(), this.getThinBeanName() };
            String msgTemplate = this.getResourceString("19553");
            String msg = MessageFormat.format(msgTemplate, args);
            throw new ThinRuntimeException("19553", msg, te);
        }
    }

    /**
     * Conditionally establishes "base state" of ViewBean (end phase apply request values).
     */
    public void establishBaseState() throws ThinException

    {
        this.m_dataviewTitle.establishBaseState();
        this.m_dataviewSubtitle.establishBaseState();
        this.m_dataviewFootnote.establishBaseState();

        // Base state follows the same fixed order as the checkpoint, again requiring pagingControl
        // to be set.
        this.pagingControl.establishBaseState();
    }

    // ---------- current state ---------------

    public String getState()

    {
        try
        {
            return this.getStateString();
        }
        catch (ThinException te)
        {
            String[] args = { this.getThinBeanName(), this.getThinBeanName() };
            String msgTemplate = this.getResourceString("19552");
            String msg = MessageFormat.format(msgTemplate, args);
            throw new ThinRuntimeException("19552", msg, te);
        }
    }

    public String getStateString() throws ThinException

    {
        return this.getState(false);
    }

    public void setState(String val)

    {
        try
        {
            this.setStateString(val);
        }
        catch (ThinException te)
        {
            String[] args = { this.getThinBeanName(), this.getThinBeanName() };
            String msgTemplate = this.getResourceString("19551");
            String msg = MessageFormat.format(msgTemplate, args);
            throw new ThinRuntimeException("19551", msg, te);
        }
    }

    /**
     * Null, empty and whitespace-only strings all clear the current state through
     * setStateAsObjectNode(null, false) without parsing. Anything else goes through
     * setState(String, boolean), which skips a string equal to the current state.
     */
    public void setStateString(String val) throws ThinException

    {
        if ((val != null) && (val.trim().length() > 0))
        {
            this.setState(val, false);
        }
        else
        {
            this.setStateAsObjectNode(null, false);
        }
    }

    public String getCheckpointState()

    {
        try
        {
            return this.getCheckpointStateString();
        }
        catch (ThinException te)
        {
            String[] args = { this.getThinBeanName(), this.getThinBeanName() };
            String msgTemplate = this.getResourceString("19555");
            String msg = MessageFormat.format(msgTemplate, args);
            throw new ThinRuntimeException("19555", msg, te);
        }
    }

    public String getCheckpointStateString() throws ThinException

    {
        return this.getState(true);
    }

    public void setCheckpointState(String val) throws ThinException

    {
        this.setCheckpointStateString(val);
    }

    public void setCheckpointStateString(String val) throws ThinException

    {
        // Same rule as setStateString, applied to checkpoint state: blank input clears it, and
        // other input is parsed unless it equals the current checkpoint state.
        if ((val != null) && (val.trim().length() > 0))
        {
            this.setState(val, true);

        }
        else
        {
            this.setStateAsObjectNode(null, true);
        }
    }

    /**
     * A null node is passed down as null to every subcomponent, which is how blank input clears
     * state. Subcomponents are always visited as title, subtitle, footnote, then paging control.
     * pagingControl must already be set by the subclass.
     */
    public void setStateAsObjectNode(ObjectNode on, boolean checkpoint) throws ThinException

    {
        ObjectNode elem;

        elem = (on == null) ? null : on.getPropertyValueAsObjectNode(ThinDataview.s_title, true);
        this.m_dataviewTitle.setStateAsObjectNode(elem, checkpoint);

        elem = (on == null) ? null : on.getPropertyValueAsObjectNode(ThinDataview.s_subtitle, true);
        this.m_dataviewSubtitle.setStateAsObjectNode(elem, checkpoint);

        elem = (on == null) ? null : on.getPropertyValueAsObjectNode(ThinDataview.s_footnote, true);
        this.m_dataviewFootnote.setStateAsObjectNode(elem, checkpoint);

        elem = (on == null) ? null : on.getPropertyValueAsObjectNode(ThinDataview.s_pagingControl, true);
        this.pagingControl.setStateAsObjectNode(elem, checkpoint);

    }

    /**
     * Builds a node with the given name and one child per subcomponent that reported state. If
     * none did, it returns null instead of an empty node, and getState turns that into an empty
     * string.
     */
    public ObjectNode getStateAsObjectNode(String name, boolean checkpoint) throws ThinException

    {
        boolean doCreate = false;

        ObjectNode on = new ObjectNode(name);

        ObjectNode elem;

        elem = this.m_dataviewTitle.getStateAsObjectNode(ThinDataview.s_title, checkpoint);
        if (elem != null)
        {
            doCreate = true;
            on.addProperty(elem);
        }

        elem = this.m_dataviewSubtitle.getStateAsObjectNode(ThinDataview.s_subtitle, checkpoint);
        if (elem != null)
        {
            doCreate = true;
            on.addProperty(elem);
        }

        elem = this.m_dataviewFootnote.getStateAsObjectNode(ThinDataview.s_footnote, checkpoint);
        if (elem != null)
        {
            doCreate = true;
            on.addProperty(elem);
        }

        elem = this.pagingControl.getStateAsObjectNode(ThinDataview.s_pagingControl, checkpoint);
        if (elem != null)
        {
            doCreate = true;
            on.addProperty(elem);
        }

        return doCreate ? on : null;
    }

    /**
     * Parses a serialized state string and applies it as either current or checkpoint state to the
     * title, subtitle, footnote and paging control. The string must be in the escaped form that
     * getState(boolean) produces. A blank string that differs from the current state is not
     * applied here; setStateString instead clears all subcomponent state for blank input.
     */
    protected void setState(String val, boolean checkpoint) throws ThinException

    {
        // The incoming string is compared with a freshly serialized copy of the same kind of
        // state. When they match, nothing is parsed and no subcomponent is touched. Both sides are
        // in escaped form, so the comparison needs no unescaping. If serializing the current state
        // fails, it surfaces here as a ThinRuntimeException from getState()/getCheckpointState(),
        // not as a ThinException.
        if (!Utility.compareObj(val, checkpoint ? this.getCheckpointState() : this.getState()))
        {
            ObjectNode node = null;
            if ((val != null) && (val.trim().length() > 0))
            {
                // Unescaping goes through the same three overridable getters that getState uses
                // for escaping, so a subclass that changes the scheme stays consistent in both
                // directions.
                val = Utility.unescapeStateString(val, this.getEscapeChars(), this.getReplaceChars(), this.getEscapeChar());

                XMLObjectReader reader = new XMLObjectReader(val);

                try
                {
                    node = reader.readObjectNode();
                }
                catch (oracle.dss.util.xml.BIIOException ioexp)
                {
                    // Every reader failure, whether I/O, parse or SAX, is reported under the same
                    // resource key. The bean name fills both message arguments and the original
                    // exception is kept as the cause.
                    String[] args = { this.getThinBeanName(), this.getThinBeanName() };
                    String msgTemplate = this.getResourceString("19551");
                    String msg = MessageFormat.format(msgTemplate, args);
                    throw new ThinException("19551", msg, ioexp);
                }
                catch (BIParseException pe)
                {
                    String[] args = { this.getThinBeanName(), this.getThinBeanName() };
                    String msgTemplate = this.getResourceString("19551");
                    String msg = MessageFormat.format(msgTemplate, args);
                    throw new ThinException("19551", msg, pe);
                }
                catch (BISAXException se)
                {
                    String[] args = { this.getThinBeanName(), this.getThinBeanName() };
                    String msgTemplate = this.getResourceString("19551");
                    String msg = MessageFormat.format(msgTemplate, args);
                    throw new ThinException("19551", msg, se);
                }

                this.setStateAsObjectNode(node, checkpoint);
            }
        }
    }

    /**
     * Serializes subcomponent state into an escaped XML string. When no subcomponent reports any
     * state, the result is the empty string, not null. Passing that empty string back to
     * setStateString clears state rather than parsing it.
     */
    public String getState(boolean checkpoint) throws ThinException

    {
        String serState = "";

        // convert this view control to object node, then to xml
        // and save as property of this view

        ObjectNode node = this.getStateAsObjectNode(this.getThinBeanName(), checkpoint);
        if (node != null)
        {
            XMLObjectWriter writer = new XMLObjectWriter();

            try
            {
                writer.writeObjectNode(node);
            }
            catch (oracle.dss.util.xml.BIIOException bie)
            {
                // A writer failure leaves this method as a ThinRuntimeException even though it
                // declares ThinException, so callers catching only ThinException will not see it.
                throw new ThinRuntimeException(bie.getMessage(), bie);
            }
            serState = writer.toString();
            // Escaping is driven by getEscapeChars, getReplaceChars and getEscapeChar.
            // setState(String, boolean) reverses it with the same getters, so any change to them
            // must keep both directions in step.
            serState = Utility.escapeStateString(serState, this.getEscapeChars(), this.getReplaceChars(), this.getEscapeChar());
        }
        return serState;
    }

    public void setSuppressFontName(int value)
    {
        this.m_suppressFontName = value;
    }

    public int getSuppressFontName()
    {
        return this.m_suppressFontName;
    }

    protected char getEscapeChar()
    {
        return ThinDataview.ESCAPE_CHAR;
    }

    protected char[] getEscapeChars()
    {
        return ThinDataview.ESCAPE_CHARS;
    }

    protected char[] getReplaceChars()
    {
        return ThinDataview.REPLACE_CHARS;
    }

    // ----------------------------------------
    // private helper methods.
    // ----------------------------------------
    // check whether the edge is valid
    private boolean _isEdgeValid(int edge)
    {
        // Only edges 0, 1 and 2 pass. The getters map edge 3 to 2 before calling this.
        return (edge == 0) || (edge == 1) || (edge == 2) ? true : false;
    }

    /**
     * Helper method to validate the passed value is a valid representation of a supported member metadata label type.
     *
     * @param type The member metadata label type to check.
     *
     * @return Boolean indicating whether label type is valid or not.
     */
    private boolean _isMemberMetadataLabelTypeValid(String type)
    {
        if (type == null)
        {
            return false;
        }

        // Exactly these four member label types are accepted. Matching is case-sensitive, and null
        // is rejected first.
        return type.equals("longName") || type.equals("mediumName") || type.equals("value") || type.equals("shortName") ? true : false;
    }

    /**
     * Helper method to validate the passed value is a valid representation of a supported Layer Metadata Label Type.
     *
     * @param type The Layer Metadata Label Type to check.
     *
     * @return Boolean indicating whether Layer Metadata Label Type is valid or not.
     */
    private boolean _isLayerMetadataLabelTypeValid(String type)
    {
        if (type == null)
        {
            return false;
        }

        // Exactly these four layer label types are accepted, case-sensitive, with null rejected
        // first.
        return type.equals("dimLongName") || type.equals("dimMediumName") || type.equals("dimName") || type.equals("dimShortName") ? true : false;
    }

    /**
	 * This method returns a metadata label for the SliceView from the specified edge, layer and slice.
         *
         * @param accessor DataAccess
         * @param edge int
         * @param layer int
         * @param slice int
	 * @exception EdgeOutOfRangeException
	 * @exception LayerOutOfRangeException
	 * @exception SliceOutOfRangeException
	 */
    public String getMemberLabel(DataAccess accessor, int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
       return _getMemberLabel(this, accessor, edge, layer, slice);
    }

    /**
         * This method returns a metadata label for the SliceView from the specified edge, hPos, hIndex and slice.
         *
         * @param da DataAccess
         * @param edge int
         * @param hPos int[]
         * @param hIndex int
         * @param slice int
         * @exception EdgeOutOfRangeException
         * @exception LayerOutOfRangeException
         * @exception SliceOutOfRangeException
         */
        public String getMemberLabel(DataAccess da, int edge, int[] hPos, int hIndex, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
	return _getMemberLabel(this, da, edge, hPos, hIndex, slice);
	}
    
    /**
         * This method returns a layer metadata label for the SliceView from the specified edge, layer.
	 *
         * @param accessor DataAccess
         * @param edge int
         * @param layer int
         * @exception EdgeOutOfRangeException
         * @exception LayerOutOfRangeException
         */
    public String getLayerLabel(DataAccess accessor, int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
       return _getLayerLabel(this, accessor, edge, layer);
    }
    
    /**
     * Being static and typed on ThinDataviewCommon, this works for any implementation, not only
     * this class. The result is never null: an unsupported label type and null metadata both
     * become an empty string, each logged through cmnObj's error handler.
     */
    public static String _getMemberLabel(ThinDataviewCommon cmnObj, DataAccess accessor, int edge, int layer, int slice) throws EdgeOutOfRangeException,
            LayerOutOfRangeException, SliceOutOfRangeException    
    {
       
	
	    String _memberMetadataLabelType;
	    int edge_metadata = edge;
	    // Edge 3 uses edge 2's label type, but the metadata is still fetched for the original
	    // edge.
	    if (edge == 3)
	    {
		edge_metadata = 2;
	    }

	    _memberMetadataLabelType = cmnObj.getMemberMetadataLabelType(edge_metadata);
	    Object label = null;

	    if (cmnObj.isMemberMetadataLabelTypeSupported(_memberMetadataLabelType))
	    {
		label = accessor.getMemberMetadata(edge, layer, slice, _memberMetadataLabelType);
	    }
	    else
	    {
		label = new String("");
		cmnObj.getErrorHandler().log("invalid member metadata label type", ThinDataview.class.getName(), "getMemberLabel(DataAccess da, int edge, int layer, int slice)");
	    }

	    if (label == null)
	    {
		label = new String("");

		cmnObj.getErrorHandler().log("Member metadata is null. Defaulting value to an empty string. ", ThinDataview.class.getName(), "getMemberLabel(DataAccess da, int edge, int layer, int slice)");
	    }

	    if (label != null)
	    {
		return label.toString();
	    }

	    return null;
    }

    /**
     * Same rules as the layer/slice form, for a hierarchical position given by hPos and hIndex.
     */
    public static String _getMemberLabel(ThinDataviewCommon cmnObj, DataAccess da, int edge, int[] hPos, int hIndex, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
	    String _memberMetadataLabelType;
	    int edge_metadata = edge;
	    if (edge == 3)
	    {
		edge_metadata = 2;
	    }

	    _memberMetadataLabelType = cmnObj.getMemberMetadataLabelType(edge_metadata);
	    Object label = null;

	    if (cmnObj.isMemberMetadataLabelTypeSupported(_memberMetadataLabelType))
	    {
		label = da.getMemberMetadata(edge, hPos, hIndex,slice, _memberMetadataLabelType);
	    }
	    else
	    {
		label = new String("");
		cmnObj.getErrorHandler().log("invalid member metadata label type", ThinDataview.class.getName(), "getMemberLabel(DataAccess da, int edge, int[] hPos, int hIndex)");
	    }

	    if (label == null)
	    {
		label = new String("");

		cmnObj.getErrorHandler().log("Member metadata is null. Defaulting value to an empty string. ", ThinDataview.class.getName(), "getMemberLabel(DataAccess da, int edge, int[] hPos, int hIndex)");
	    }

	    if (label != null)
	    {
		return label.toString();
	    }

	    return null;
	}

    /**
     * Same rules for layer labels. Edge 3 uses edge 2's layer label type, and an unsupported type
     * or null metadata yields a logged empty string, never null.
     */
    public static String _getLayerLabel(ThinDataviewCommon cmnObj, DataAccess accessor, int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
            String label;

	    int edge_metadata = edge;
	    if (edge == 3)
	    {
		edge_metadata = 2;
	    }

	    String _layerMetadataLabelType = cmnObj.getLayerMetadataLabelType(edge_metadata);
	    Object obj = null;
	    if (cmnObj.isLayerMetadataLabelTypeSupported(_layerMetadataLabelType))
	    {
		obj = accessor.getLayerMetadata(edge, layer, _layerMetadataLabelType);
	    }
	    else
	    {
		obj = new String("");
		cmnObj.getErrorHandler().log("Invalid layer metadata label type.  Defaulting label to an emtpy string", ThinDataview.class.getName(), "getLayerLabel(DataAccess da, int edge, int layer)");
	    }
	    if (obj == null)
	    {
		obj = new String("");
		cmnObj.getErrorHandler().log("Layer metadata is null. Defaulting label to an empty string. ", ThinDataview.class.getName(), "getLayerLabel(DataAccess da, int edge, int layer)");
	    }
	    if (obj != null)
	    {
		label = obj.toString();
		return label;
	    }
	    return null;
    }
    
    //propertyOverride
    public java.util.BitSet createPropertyOverrideFlags (int nBits)
    {
	// The returned set reports a size() rounded up to a multiple of 64, which is the bound the
	// flag methods check against.
	return new java.util.BitSet(nBits);
    }
    
    /**
     * Marks the property at the given offset as overridden, in the user flags and/or
     * the style flags depending on the current override modes.
     *
     * @param bitOffset the property's bit offset
     * @param userOverrideFlags the user override flags
     * @param styleOverrideFlags the style override flags
     */
    public void setPropertyOverrideFlags(int bitOffset, java.util.BitSet userOverrideFlags, java.util.BitSet styleOverrideFlags)
    {
	// A null user flag set makes the whole call a no-op, including the style flags and the
	// modified marker.
	if (userOverrideFlags == null)
	{
	    return;
	}

	// BitSet.size() is the allocated capacity, a multiple of 64 bits, not the nBits the set was
	// created with. For example, createPropertyOverrideFlags(10) gives size() 64, so offset 40
	// passes this check. Negative offsets or offsets at least size() are ignored and leave the
	// modified marker unchanged.
	if ((bitOffset >=0) && (bitOffset < userOverrideFlags.size()))
	{
	    if (isUserOverrideMode())
	    {
		userOverrideFlags.set(bitOffset);
	    }
	    
	    // styleOverrideFlags is only dereferenced when style override mode is on, so it may be
	    // null only while that mode is off.
	    if (isStyleOverrideMode())
	    {
		styleOverrideFlags.set(bitOffset);
	    }
	    // The modified marker is set for any in-range offset, even when both override modes are
	    // off and no bit changed. Only clearStyleModified sets it back to false.
	    _styleModified = true;
	}
    }
    
    /**
     * Returns whether the property at the given offset is flagged.
     *
     * @param bitOffset the property's bit offset
     * @param flags the flags to check
     * @return true if the bit is set and within range
     */
    public boolean isPropertyOverrideFlag(int bitOffset, java.util.BitSet flags)
    {
	boolean ret = false;
	
	// Same range rule as setPropertyOverrideFlags: an offset at or beyond flags.size() reads as
	// false rather than throwing. flags must not be null.
	if ((bitOffset >= 0)&& (bitOffset < flags.size()))
	{
	    ret = flags.get(bitOffset);
	}
	return ret;
    }
    
    /**
     * Clears the flag of the property at the given offset.
     *
     * @param bitOffset the property's bit offset
     * @param flags the flags to clear the bit in
     */
    public static void clearPropertyOverrideFlag(int bitOffset, java.util.BitSet flags)
    {
	// Out-of-range offsets are ignored without logging; flags must not be null.
	if ((bitOffset >= 0) && (bitOffset < flags.size()))
	{
	    flags.clear(bitOffset);
	}
    }
    
    protected void setStyleOverrideMode(boolean bNewValue)
    {
	_styleOverrideMode = bNewValue;
    }
    protected boolean isStyleOverrideMode()
    {
	return _styleOverrideMode ;
    }
    protected void setUserOverrideMode(boolean bNewValue)
    {
	_userOverrideMode = bNewValue;
    }
    protected boolean isUserOverrideMode()
    {
	return _userOverrideMode;
    }
    protected boolean isStyleModified()
    {
	return _styleModified;
    }
    protected void clearStyleModified()
    {
	_styleModified = false;
    }
     /**
     * Internal class that is used as a default error handler
     * if the component's associated ErrorHandler is null.
     *
     * Developers should register a ErrorHandler with the component.
     */
    class NullErrorHandler implements ErrorHandler
    {
        public NullErrorHandler()
        {
        }

        /**
         * Callback on detail errors
         */
        public void error(Throwable t, String message, String src)
        {
            // t must not be null. The message goes to standard output and the stack trace to
            // standard error.
            System.out.println("Error : " + message + " : " + src);
            t.printStackTrace();
        }

        /**
         * Callback on detail logging
         */
        public void log(String message, String src, String method)
        {
            System.out.println("Log : " + message + " : " + src + " : " + method);
        }

        /**
         * Callback on detail trace information
         */
        public void trace(String message, String src, String method)
        {
            System.out.println("Trace : " + message + " : " + src + " : " + method);
        }
    }

}

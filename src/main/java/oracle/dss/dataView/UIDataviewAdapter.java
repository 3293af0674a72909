package oracle.dss.dataView;

import java.awt.Color;
import java.awt.Font;
import java.util.BitSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.event.EventListenerList;

import oracle.dss.util.DataSource;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.PagingControlAttributesAdapter;
import oracle.dss.util.WaitData;

/**
 * This class is an adapter class for the UIDataview interface.
 *
 * This class can be used as the base class for subclassing.
 * It provides default implementations of the UIDataview interface.
 * It is used by the class that implements Dataview to wrap it
 * so that user changes to a Dataview are not made directly
 * to the Dataview but instead are only reflected when the
 * applyToDataview method is called.
 */
public abstract class UIDataviewAdapter extends PagingControlAttributesAdapter implements UIDataview, DataviewCommon {
 	/**
	 * Constructs a UIDataviewAdapter that extends PagingControlAttributesAdapter and implements UIDataview.
	 */
	public UIDataviewAdapter()
	{
		super();

		// Set the defaults.
		m_errorHandler = new DefaultErrorHandler();

		// Each of the three fields holds an inner adapter class that records which attributes were
		// set. applyTitleAttributes and initTitleAttributes cast these fields back to those
		// classes, so a subclass that stores any other DataviewTitles here will get a
		// ClassCastException there. All three start from the same base title text.
		m_dataViewTitle = new TitleAdapter(DataviewDefaultValues.getBaseTitleText(), null);
		m_dataViewSubtitle = new SubtitleAdapter(DataviewDefaultValues.getBaseTitleText(), null);
		m_dataViewFootnote = new FootnoteAdapter(DataviewDefaultValues.getBaseTitleText(), null);
	}

	/**
	 * Constructs a UIDataviewAdapter that extends PagingControlAttributesAdapter and implements UIDataview.
	 *
	 * @param view UIDataview used to initialize property settings in the constructed UIDataviewAdapter.
	 */
	public UIDataviewAdapter(UIDataview view)
	{
		this();
		initFromDataview(view);

	}

	/**
	 * Sets property values in the UIDataviewAdapter from a UIDataview.
	 *
	 * @param view UIDataview used to initialize property settings in the UIDataviewAdapter.
	 */
	public void initFromDataview( UIDataview view )
	{
		// Locale and selected object are copied in here, but applyToDataview writes back only
		// paging attributes, titles and the custom colors flag. Changes to those two values stay
		// in the adapter.
		super.initFromPagingControlAttributes(view);
		m_locale = view.getLocale();
		// The value goes through the setter rather than the field, so a subclass override of
		// setCustomColorsEnabled also runs during initialization.
		this.setCustomColorsEnabled(view.isCustomColorsEnabled());
		m_selectedObject = view.getSelectedObject();

		// Title attributes are copied last. Their changed flags are cleared, so a later
		// applyToDataview pushes only edits made after this call, plus the text.
		initTitleAttributes(view);
	}

	/**
	 * Applies property values from the UIDataviewAdapter to a UIDataview.
	 *
	 * @param view UIDataview used to store property values.
	 */
	public void applyToDataview( UIDataview view )
	{
		super.applyToPagingControlAttributes(view);
		// Titles are written after the paging attributes and before the custom colors flag.
		applyTitleAttributes(view);
		view.setCustomColorsEnabled(this.isCustomColorsEnabled());
	}

	/**
	 * Returns the current locale for this adapter.
	 * @return Returns the locale.
	 */
	public Locale getLocale()
	{
		if( m_locale == null )
		{
			// The default is cached on first read, so a later change to the JVM default locale
			// does not reach this adapter. Calling setLocale(null) makes the next read fall back
			// to the current default again.
			m_locale = Locale.getDefault();
		}
		return m_locale;
	}

	/**
	 * Sets the current locale for this adapter.
	 * @param locale The locale to set.
	 */
	public void setLocale(Locale locale)
	{
		m_locale = locale;
	}

	/**
	 * Returns the object that is currently selected.
	 * This may be a ComponentHandle for a Member, a data cell,
	 * metadata cell or one of the axes.
	 * @return Returns the selectedObject.
	 */
	public ComponentHandle getSelectedObject()
	{
		return m_selectedObject;
	}

	/**
	 * Returns the DataviewTitles object that represents the title for this adapter.
	 *
	 * @return the DataviewTitles object that represents the title for this adapter.
	 */
	public DataviewTitles getDataviewTitle()
	{
		return m_dataViewTitle;
	}

	/**
	 * Returns the DataviewTitles object that represents the subtitle for this adapter.
	 *
	 * @return the DataviewTitles object that represents the subtitle for this adapter.
	 */
	public DataviewTitles getDataviewSubtitle()
	{
		return m_dataViewSubtitle;
	}

	/**
	 * Returns the DataviewTitles object that represents the footnote for this adapter.
	 *
	 * @return the DataviewTitles object that represents the footnote for this adapter.
	 */
	public DataviewTitles getDataviewFootnote()
	{
		return m_dataViewFootnote;
	}


	/**
	 * This method selects the specified object in the dataview.
	 * First, it will notify all objects registered via
	 * addControllerListener that the object is being selected.
	 * If there are no objects registered or none of the registered
	 * objects consume the selection then the specified object
	 * will be set as the selectedObject of the dataview.
	 * If one of the registered objects consumes the selection then
	 * selection will be rejected and no object will be selected in
	 * the dataview.
	 * @param object The handle that is to be selected
	 * @return boolean Returns true if the state of the dataview changed,
	 *         returns false if the state did not change.
	 */
	public boolean selectObject(ComponentHandle object)
	{
		boolean resp = false;

		// Every listener is asked first. If any of them consumes the event, the selection is
		// rejected and nothing changes.
		if( fireComponentSelecting( this, object ) )
		{
			// The field is updated before componentSelected fires, so listeners calling
			// getSelectedObject see the new handle. Selecting the handle that is already selected
			// still fires both events and returns true.
			m_selectedObject = object;
			fireComponentSelected( this, object );
			resp = true;
		}
		return resp;
	}

	/**
	 * Registers the specified object as a select change listener.
	 * This listener will be notified each time any object in the
	 * dataview is selected.  Once the selection happens the target
	 * can choose to accept or reject the selection.
	 * @see ControllerListener
	 */
	public void addControllerListener(ControllerListener listener)
	{
		// The list is created lazily, so it is null until the first listener is added and again
		// after cleanUp. Both fire methods treat null as having no listeners.
		if( m_listenerList == null )
			m_listenerList = new EventListenerList();
		m_listenerList.add(ControllerListener.class, listener);
	}

	/**
	 * Removes the specified object from the select listener list.
	 */
	public void removeControllerListener(ControllerListener listener)
	{
		if( m_listenerList != null )
			m_listenerList.remove(ControllerListener.class, listener);

	}

	/**
	 * Returns the view type for the UIDataview.
	 * @return Returns the UIDataview view type.
	 */
	public abstract int getViewType();

	/**
	 * Sets the token substitution. This will be the
	 * same object used by the Dataview.
	 * @param token The token to set.
	 */
	public void setTokenSubstitution(TokenSubstitution token)
	{
		m_token = token;
	}

	/**
	 * Returns the TokenSubstitution object used
	 * by this UIDataviewAdapter.
	 * @return Returns the TokenSubstitution object.
	 * @see DataviewCommon#getTokenSubstitution
	 */
	public TokenSubstitution getTokenSubstitution()
	{
		if( m_token == null )
		{	m_token = new TokenSubstitutionAdapter(this);
		}
		return m_token;
	}
	/**
	 * Returns the ErrorHandler object for this UIDataviewAdapter.
	 * @return ErrorHandler The ErrorHandler for this UIDataviewAdapter.
	 */
	public ErrorHandler getErrorHandler()
	{
		return m_errorHandler;
	}

	/**
	 * Returns the font list for the dataview.
	 * This implementation returns null.
	 */
	public FontList getFontList()
	{
		return null;
	}
	/**
	 * Returns the current zoom factor.
	 * This implementation returns 0.
	 */
	public int getZoomFactor()
	{
		// Callers get 0 and scaleFont returns null unless a subclass overrides both. The result of
		// scaleFont must be checked for null.
		return 0;
	}

	/**
	 * Scales the passed in font by the given zoom factor.
	 * This implementation returns null.
	 */
	public Font scaleFont(Font font, int zoomFactor)
	{
		return null;
	}

	/**
	 * This method returns the string that corresponds to the passed in key from
	 * the intl properties file as set in the view.
	 * This implementation returns null.
	 * @param key The resource assessor key.
	 * @see UIDataview#getIntlString
	 */
	public String getIntlString( String key )
	{
		return null;
	}

	/**
	 * This method returns the string that corresponds to the passed in key from
	 * the specified resource bundle. The key itself is returned if the bundle
	 * is null or does not contain the key.
	 */
	public String getIntlString( String key, ResourceBundle rBundle )
	{

		String ret = null;
		// A null bundle returns the key without logging. A null key reaches
		// ResourceBundle.getString, which throws NullPointerException, and that exception is not
		// caught here.
		if( rBundle == null )
			return key;

		try
		{
		    ret = rBundle.getString( key );
		}catch( MissingResourceException e )
		{

		// This call needs a non-null error handler, so it fails with NullPointerException after
		// cleanUp has cleared the handler. A missing key is logged, and the key itself is then
		// returned as the text.
		getErrorHandler().log( "missing resource \"" + key +
		    "\" in " +
	        rBundle.getClass().getName(), this.getClass().getName(),
	        "getIntlString(String key, ResourceBundle rBundle)" );

	    ret = key;

		}
		return ret;
	}

	/**
	 * Returns true if the LayerMetaViewStyle property indicating that the LayerMetaLabel property can be set to a short or long version of the label, is supported.
	 */
	public boolean isLayerMetaShortLabelSupported()
	{
		return true;
	}

	/**
	 * Returns true if Layer metadata styles are supported for this view.
	 * If false is returned <code>LayerMetaViewStyle</code> will be ignored.
	 */
	public boolean isLayerMetaViewStyleSupported()
	{
		return true;
	}
	/**
	 * Returns true if metadata styles are supported for this view.
	 * If false is returned <code>MetaViewStyle</code> will be ignored.
	 */
	public boolean isMetadataViewStyleSupported()
	{
		return true;
	}

	/**
	 * Returns true if the MetadataShortLabel property indicating that
	 * the MetadataLabel property can be set to a short or long version of the label,
	 * is supported.
	 *
	 * @return Returns true if the MetadataShortLabel property indicating that
	 * the MetadataLabel property can be set to a short or long version of the label,
	 * is supported.  Returns false otherwise.
	 */
	public boolean isMetadataShortLabelSupported()
	{
		return true;
	}

	/**
	 * Returns true if the data unformatted style is supported; false otherwise.
	 * If false is returned, <code>DataViewFormat</code> will be ignored.
	 */
 	public boolean isDataUnformattedSupported()
 	{
 		return true;
 	}

	/**
	 * Returns true if the data format is supported; false otherwise.
	 * If false is returned, <code>DataViewFormat</code> will be ignored.
	 */
	public boolean isDataViewFormatSupported()
	{
		return true;
	}

	/**
	 * Returns true if the specified metadata labels is supported.
	 */
	public boolean isMemberMetadataLabelTypeSupported(String type)
	{
		return true;
	}

	/**
	 * Returns true if the specified metadata labels is supported.
	 */
	public boolean isLayerMetadataLabelTypeSupported(String type)
	{
		return true;
	}

	/**
	 * Returns the layer metadata label indexed by the specified number.
	 */
	public String getLayerMetadataLabelType(int type)
	{
		return DataviewDefaultValues.getLayerMetadataLabelType(type);
	}

	/**
	 * Returns the metadata label indexed by the specified number.
	 */
	public String getMemberMetadataLabelType(int type)
	{
		return DataviewDefaultValues.getMemberMetadataLabelType(type);
	}

	/**
	 * This method redraws the data view.
	 * To be overridden by dataviews.
	 */
	public void repaint()
	{
	}

	/**
	 * This method is invoked when the style for the metadata changes.
	 * This is invoked only for UIDataviews instances wrapped around
	 * object that implement the Dataview interface.
	 * To be overridden by dataviews.
	 */
	public void metadataStyleChanged()
	{
	}

	/**
	 * This method is invoked when the style for the data area changes.
	 * This is invoked only for UIDataviews instances wrapped around
	 * object that implement the Dataview interface.
	 */
	public void dataStyleChanged()
	{
	}

	/**
	 * This method is invoked when the data format changes.
	 * This is invoked only for UIDataviews instances wrapped around
	 * object that implement the Dataview interface.
	 */
	public  void dataFormatChanged()
	{
	}

	/**
    * This method retrieves a WaitData object to be used for reporting
    * wait state information for the specified metadata row.
    * The Dataview implementation should use the information in the
    * WaitData object to provide feedback to the user indicating
    * that the application is waiting for some operation to complete.
    * The Dataview implementation should update the WaitData object
    * with wait state information as the operation proceeds.
    * @param rowIndex The 0-based index of the metadata row
    * @return WaitData object to be used for reporting wait state info.
    */
	public WaitData getWaitDataForRow(int rowIndex)
	{
		// To be overridden by dataviews
		return null;
	}

	 public void setWaitDataForRow( int rowIndex, WaitData value )
	 {
	 	// to be overridden by dataviews
	 }
	/**
    * This method returns the model object that this Dataview uses
    * as its datasource.
    * This implementation returns null.
    * @return Model object the that Dataview is bound to or null.
    */
	public Model getModel()
	{
		// to be overridden by dataviews
		return null;
	}
	/**
	 * Returns the Integer representation for the specified componentType string.
	 * This implementation returns 0.
	 */
	public int convertComponentTypeToInteger(String componentType)
	{
		// to be overridden by dataviews
		return 0;
	}
	/**
	 * Returns the String representation for the specified componentType Integer.
	 * This implementation returns null.
	 */
	public String convertComponentTypeToString(int componentType)
	{
		// to be overridden by dataviews
		return null;
	}
	/**
	 * Sets whether the autoSubmit feature should be enabled on a paging html view.
	 * When this property is true, dataview code will generate the necessary javascript  so that the paging control will auto submit the page after a valid selection is made.
	 */
	public void setHTMLPagingControlAutosubmit(boolean autoSubmit)
	{
	}

	/**
	 * Returns whether the autoSubmit feature should be enabled on a paging html view.
	 * When this property is true, dataview code will generate the necessary javascript  so that the paging control will auto submit the page after a valid selection is made.
	 * @see #setHTMLPagingControlAutosubmit
	 */
	public boolean isHTMLPagingControlAutosubmit()
	{
		// The setter ignores its argument, so autosubmit always reads as enabled here.
		return true;
	}

	/**
	 * Sets the width in pixels for the paging control of an html dataview.
	 * If width is less than or equal to zero, dataview code will generate the width accordingly.
	 * @param width The width in pixels of the picking list being generated.
	 * @see #getHTMLPagingControlWidth()
	 * @see #setHTMLPagingControlAutosubmit
	 */
	public void setHTMLPagingControlWidth(int width)
	{

	}
	/**
	 * Returns the width in pixels for the paging control of an html dataview.
	 * If the returned value is less than or equal to zero, the width will be set by the dataview code.
	 * @see #setHTMLPagingControlWidth(int)
	 * @see #setHTMLPagingControlAutosubmit
	 * @see #isHTMLPagingControlAutosubmit
	 */
	public int getHTMLPagingControlWidth()
	{
		// The setter ignores its argument, so this always reports a value of zero or less. That
		// tells the dataview code to compute the width itself.
		return -1;
	}






	/**
	 * This method applies title attributes from this adapter to the passed in dataview.
	 * The text is always applied; the other attributes only if they were changed.
	 * @param  dataview the dataview that title attributes are being applied to
	 * @see #initTitleAttributes
	 */
	protected void applyTitleAttributes( UIDataview dataview )
	{
		// for title, text, visible, bg, fg, alignment, font and underline

		// text
		dataview.getDataviewTitle().setText( getDataviewTitle().getUnParseText() );
		// Text has no changed flag. Title, subtitle and footnote text are always written to the
		// target, including the constructor default if the adapter's text was never set.
		dataview.getDataviewSubtitle().setText( getDataviewSubtitle().getUnParseText() );
		dataview.getDataviewFootnote().setText( getDataviewFootnote().getUnParseText() );

    // visible
    if(((TitleAdapter)getDataviewTitle()).isVisibleChanged())
    {
      // The flags start false and are cleared by initTitleAttributes. Only attributes set through
      // the adapter since then are copied. An untouched attribute leaves the target's own value in
      // place, even if the two values differ.
      dataview.getDataviewTitle().setVisible( getDataviewTitle().isVisible() );
    }
    if(((SubtitleAdapter)getDataviewSubtitle()).isVisibleChanged())
    {
      dataview.getDataviewSubtitle().setVisible( getDataviewSubtitle().isVisible() );
    }
    if(((FootnoteAdapter)getDataviewFootnote()).isVisibleChanged())
    {
      dataview.getDataviewFootnote().setVisible( getDataviewFootnote().isVisible() );
    }

    // foreground
    if(((TitleAdapter)getDataviewTitle()).isForegroundChanged())
    {
      dataview.getDataviewTitle().setForeground( getDataviewTitle().getForeground() );
    }
    if(((SubtitleAdapter)getDataviewSubtitle()).isForegroundChanged())
    {
      dataview.getDataviewSubtitle().setForeground( getDataviewSubtitle().getForeground() );
    }
    if(((FootnoteAdapter)getDataviewFootnote()).isForegroundChanged())
    {
      dataview.getDataviewFootnote().setForeground( getDataviewFootnote().getForeground() );
    }

    // background
    if(((TitleAdapter)getDataviewTitle()).isBackgroundChanged())
    {
      dataview.getDataviewTitle().setBackground( getDataviewTitle().getBackground() );
    }
    if(((SubtitleAdapter)getDataviewSubtitle()).isBackgroundChanged())
    {
      dataview.getDataviewSubtitle().setBackground( getDataviewSubtitle().getBackground() );
    }
    if(((FootnoteAdapter)getDataviewFootnote()).isBackgroundChanged())
    {
      dataview.getDataviewFootnote().setBackground( getDataviewFootnote().getBackground() );
    }

    // alignment
    if(((TitleAdapter)getDataviewTitle()).isHorizontalAlignmentChanged())
    {
      dataview.getDataviewTitle().setHorizontalAlignment( getDataviewTitle().getHorizontalAlignment() );
    }
    if(((SubtitleAdapter)getDataviewSubtitle()).isHorizontalAlignmentChanged())
    {
      dataview.getDataviewSubtitle().setHorizontalAlignment( getDataviewSubtitle().getHorizontalAlignment() );
    }
    if(((FootnoteAdapter)getDataviewFootnote()).isHorizontalAlignmentChanged())
    {
      dataview.getDataviewFootnote().setHorizontalAlignment( getDataviewFootnote().getHorizontalAlignment() );
    }

    // font
    if(((TitleAdapter)getDataviewTitle()).isFontChanged())
    {
      dataview.getDataviewTitle().setFont( getDataviewTitle().getFont() );
    }
    if(((SubtitleAdapter)getDataviewSubtitle()).isFontChanged())
    {
      dataview.getDataviewSubtitle().setFont( getDataviewSubtitle().getFont() );
    }
    if(((FootnoteAdapter)getDataviewFootnote()).isFontChanged())
    {
      dataview.getDataviewFootnote().setFont( getDataviewFootnote().getFont() );
    }

    // underline
    if(((TitleAdapter)getDataviewTitle()).isUnderlineChanged())
    {
      dataview.getDataviewTitle().setUnderline( getDataviewTitle().isUnderline() );
    }
    if(((SubtitleAdapter)getDataviewSubtitle()).isUnderlineChanged())
    {
      dataview.getDataviewSubtitle().setUnderline( getDataviewSubtitle().isUnderline() );
    }
    if(((FootnoteAdapter)getDataviewFootnote()).isUnderlineChanged())
    {
      dataview.getDataviewFootnote().setUnderline( getDataviewFootnote().isUnderline() );
    }
	}

	/**
	 * This method does initialization of title attributes for this adapter from a passed in dataview
	 * @param  dataview the dataview that title attributes are being initialized from
	 * @see #applyTitleAttributes
	 */
	protected void initTitleAttributes( UIDataview dataview )
	{
		// for title, text, visible, bg, fg, alignment, font and underline

      	// text
		getDataviewTitle().setText( dataview.getDataviewTitle().getUnParseText() );
		// Text is copied without flag handling, because applyTitleAttributes writes text
		// unconditionally.
		getDataviewSubtitle().setText( dataview.getDataviewSubtitle().getUnParseText() );
		getDataviewFootnote().setText( dataview.getDataviewFootnote().getUnParseText() );

      	// visible
    	getDataviewTitle().setVisible( dataview.getDataviewTitle().isVisible() );
    	((TitleAdapter)getDataviewTitle()).setVisibleChanged( false );
       	// Each setter marks its attribute as changed, so the clear must come after the set.
       	// Swapping the two lines would leave every attribute flagged, and apply would then push
       	// all of them back.
       	getDataviewSubtitle().setVisible( dataview.getDataviewSubtitle().isVisible() );
       	((SubtitleAdapter)getDataviewSubtitle()).setVisibleChanged( false );
       	getDataviewFootnote().setVisible( dataview.getDataviewFootnote().isVisible() );
       	((FootnoteAdapter)getDataviewFootnote()).setVisibleChanged( false );

      	// foreground
    	getDataviewTitle().setForeground( dataview.getDataviewTitle().getForeground() );
    	((TitleAdapter)getDataviewTitle()).setForegroundChanged( false );
       	getDataviewSubtitle().setForeground( dataview.getDataviewSubtitle().getForeground() );
       	((SubtitleAdapter)getDataviewSubtitle()).setForegroundChanged( false );
       	getDataviewFootnote().setForeground( dataview.getDataviewFootnote().getForeground() );
       	((FootnoteAdapter)getDataviewFootnote()).setForegroundChanged( false );

      	// background
    	getDataviewTitle().setBackground( dataview.getDataviewTitle().getBackground() );
    	((TitleAdapter)getDataviewTitle()).setBackgroundChanged( false );
       	getDataviewSubtitle().setBackground( dataview.getDataviewSubtitle().getBackground() );
       	((SubtitleAdapter)getDataviewSubtitle()).setBackgroundChanged( false );
       	getDataviewFootnote().setBackground( dataview.getDataviewFootnote().getBackground() );
       	((FootnoteAdapter)getDataviewFootnote()).setBackgroundChanged( false );

      	// alignment
    	getDataviewTitle().setHorizontalAlignment( dataview.getDataviewTitle().getHorizontalAlignment() );
    	((TitleAdapter)getDataviewTitle()).setHorizontalAlignmentChanged( false );
       	getDataviewSubtitle().setHorizontalAlignment( dataview.getDataviewSubtitle().getHorizontalAlignment() );
       	((SubtitleAdapter)getDataviewSubtitle()).setHorizontalAlignmentChanged( false );
       	getDataviewFootnote().setHorizontalAlignment( dataview.getDataviewFootnote().getHorizontalAlignment() );
       	((FootnoteAdapter)getDataviewFootnote()).setHorizontalAlignmentChanged( false );

      	// font
    	getDataviewTitle().setFont( dataview.getDataviewTitle().getFont() );
    	((TitleAdapter)getDataviewTitle()).setFontChanged( false );
       	getDataviewSubtitle().setFont( dataview.getDataviewSubtitle().getFont() );
       	((SubtitleAdapter)getDataviewSubtitle()).setFontChanged( false );
       	getDataviewFootnote().setFont( dataview.getDataviewFootnote().getFont() );
       	((FootnoteAdapter)getDataviewFootnote()).setFontChanged( false );

      	// underline
    	getDataviewTitle().setUnderline( dataview.getDataviewTitle().isUnderline() );
    	((TitleAdapter)getDataviewTitle()).setUnderlineChanged( false );
       	getDataviewSubtitle().setUnderline( dataview.getDataviewSubtitle().isUnderline() );
       	((SubtitleAdapter)getDataviewSubtitle()).setUnderlineChanged( false );
       	getDataviewFootnote().setUnderline( dataview.getDataviewFootnote().isUnderline() );
	   	((FootnoteAdapter)getDataviewFootnote()).setUnderlineChanged( false );
	}

 	/**
 	 * This method fires the componentSelecting() event for the specified component.
 	 * Returns false if any listener consumed the event.
 	 */
    protected boolean fireComponentSelecting( Object source, ComponentHandle handle)
    {
    	// This stays false once any listener consumes the event. Later listeners are still called
    	// with the same event object.
    	boolean accepted = true;
		if( m_listenerList != null )
		{
			// A single event instance is shared by all listeners, so one listener's consumption is
			// visible to the listeners notified after it.
			SelectEvent evt = new SelectEvent(source, 0, handle);
			Object[] listeners = m_listenerList.getListenerList();
			// The EventListenerList array holds class and listener pairs: even slots are classes
			// and odd slots are listeners. Walking back from length-2 in steps of 2 visits the
			// most recently added listener first. For two listeners, the array has length 4, and
			// the loop visits index 2 and then index 0.
			for (int i = listeners.length-2; i>=0; i-=2)
			{
				if ( listeners[i]==ControllerListener.class )
				{
					((ControllerListener)listeners[i+1]).componentSelecting(evt);
					if( evt.isConsumed() )
					{
						accepted = false;
					}
				}
   			}
		}
		return accepted;
    }

  	/**
 	 * This method fires the componentSelected() event for the specified component.
 	 */
	protected void fireComponentSelected( Object source, ComponentHandle handle)
	{
		if( m_listenerList != null )
		{
			SelectEvent evt = new SelectEvent(source, 1, handle);
			Object[] listeners = m_listenerList.getListenerList();
			// This uses the same reverse pair walk as fireComponentSelecting. No consumption check
			// is made, because the selection has already been applied.
			for (int i = listeners.length-2; i>=0; i-=2)
			{
				if ( listeners[i]==ControllerListener.class )
				{
					((ControllerListener)listeners[i+1]).componentSelected(evt);
				}
			}
		}
	}

    /**
     * Sets the Datasource to be used for data by the view.
     *
     * @param dataSource The DataSource to use.
     * @see DataSource
     */
    public void setDataSource( DataSource dataSource )
    {
    	//apps should override
    }

    /**
     * This method retrieves the DataSource that is being used for
     * data by the view.  This method may return null if the view
     * is no longer bound to a data source.
     *
     * @return DataSource The data source being used by the view
     * @see DataSource
     */
    public DataSource getDataSource()
    {
    	//apps should override
    	return null;
    }

   	/**
     * Removes all references to user data from this object.
     */
    protected void cleanUp()
    {
        // After this call, the title getters return null. initFromDataview, applyToDataview and
        // the title methods then throw NullPointerException, so the adapter should not be reused
        // for them.
        m_dataViewTitle = null;
        m_dataViewSubtitle = null;
        m_dataViewFootnote = null;
        m_locale = null;
        m_selectedObject = null;
        m_token = null;
    	m_errorHandler = null;
    	// make sure to clear out all listeners.
		if( m_listenerList != null )
		{
			// EventListenerList.getListenerList returns its internal array, so nulling the slots
			// also releases the listeners for anyone still holding the old list.
			Object[] listeners = m_listenerList.getListenerList();
			for (int i = 0; i < listeners.length; i++)
			{
				listeners[i] = null;
			}
		}
		// A later addControllerListener creates a new, empty list.
		m_listenerList = null;
    }

    /**
     * Creates a BitSet to be used for Property Override flags.
     *
     * @see #setPropertyOverrideFlags
     * @see #isPropertyOverrideFlag
     * @see #clearPropertyOverrideFlag
     */
    public BitSet createPropertyOverrideFlags(int size)
    {
        // BitSet sizes round up to whole 64-bit words. new BitSet(10).size() is 64, so the range
        // checks below accept indexes 10 through 63 as well.
        return new BitSet(size);
    }

	/**
	 * This method is used to set a Property Override flag.
	 *
	 * @param index the Property Override flag index
	 * @param userOverrides the BitSet to update for user overrides mode
	 * @param styleOverrides the BitSet to update for override style mode
	 * @see #isPropertyOverrideFlag
	 * @see #clearPropertyOverrideFlag
	 * @see #isUserOverrideMode
	 * @see #isStyleOverrideMode
	 */
	public void setPropertyOverrideFlags(int index, BitSet userOverrides, BitSet styleOverrides)
	{
		// Only userOverrides is checked for null and range. When style override mode is on,
		// styleOverrides must be non-null. Its index is bounded by the size of userOverrides, and
		// BitSet.set grows it if needed. With both modes off, this does nothing. With both on,
		// both sets are marked.
		if ((userOverrides != null ) && (index >= 0) && (index < userOverrides.size() ))
		{
			if( isUserOverrideMode() )
			{
				userOverrides.set(index);
			}
			if( isStyleOverrideMode() )
			{
				styleOverrides.set(index);
			}
		}
	}

	/**
	 * This method is used to check if a Property Override flag is set.
	 *
	 * @param index the Property Override flag index
	 * @param flags the BitSet to check
	 * @return true if the flag is set; false otherwise
	 * @see #setPropertyOverrideFlags
	 * @see #clearPropertyOverrideFlag
	 */
	public boolean isPropertyOverrideFlag(int index, BitSet flags)
	{
		boolean bFlagSet = false;
		// flags must not be null. An index that is negative or at or past size() returns false
		// instead of throwing.
		if ((index >= 0) && (index < flags.size() ))
		{
			bFlagSet = flags.get(index);
		}
		return bFlagSet;
	}

	/**
	 * This method is used to clear a Property Override flag from the specified bitset.
	 *
	 * @param index the Property Override flag index
	 * @param flags the BitSet to update
	 * @see #setPropertyOverrideFlags
	 * @see #isPropertyOverrideFlag
	 */
	public static void clearPropertyOverrideFlag(int index, BitSet flags)
	{
		// flags must not be null. Out-of-range indexes are ignored silently.
		if ((index >= 0) && (index < flags.size() ))
		{
			flags.clear(index);
		}
	}
 	 /**
	  * Implementation of setCustomColorsEnabled.
	  *
	  * @param flag true if custom colors are enabled.
	  */
	 public void setCustomColorsEnabled(boolean flag)
	 {
        m_customColorsEnabled = flag;
	 }
 	 /**
	  * Implementation of isCustomColorsEnabled.
	  *
	  * @return true if custom colors are enabled, false otherwise.
	  */
	 public boolean isCustomColorsEnabled()
	 {
        return m_customColorsEnabled;
	 }
	 
	 /**
	   * Enables or disables the style override mode.
	   */
	 protected void setStyleOverrideMode(boolean bEnabled)
	 {
	    _styleOverrideMode = bEnabled;
	 }
      
	 /**
	   * Indicates whether style override mode is enabled.
	   */
	protected boolean isStyleOverrideMode()
	{
	  return _styleOverrideMode;
	}
		 
	/**
	 * Enables or disables the user override mode.
	 */
	 protected void setUserOverrideMode(boolean bEnabled)
	 {
	    _userOverrideMode = bEnabled;
	 }
	      
	 /**
	  * Indicates whether user override mode is enabled.
	   */
	 protected boolean isUserOverrideMode()
	 {
	    return _userOverrideMode;
	 }


    /*
    **
    ** This class tracks which attributes of the dataview Title were changed.
    **
    */
    private class TitleAdapter extends Title
    {
        public TitleAdapter( String text, Dataview dataview )
        {
            super( text, dataview );
        }

        public int getID()
        {
            return Dataview.DATAVIEW_TITLE;
        }

        public String getComponentName()
        {
            return "DataviewTitle";
        }

        public void setVisible( boolean visible )
        {
            // The flag is set even when the new value equals the current one. Any call to this
            // setter makes apply push the attribute, and the same holds for every setter in the
            // three inner classes.
            super.setVisible( visible );
            setVisibleChanged( true );
        }

        public void setVisibleChanged( boolean changed )
        {
            // This is called with false by initTitleAttributes right after it copies the value, so
            // copying from a dataview does not count as a user change.
            m_bVisibleChanged = changed;
        }

        public boolean isVisibleChanged()
        {
            return m_bVisibleChanged;
        }

        public void setBackground( Color bg )
        {
            super.setBackground( bg );
            setBackgroundChanged( true );
        }

        public void setBackgroundChanged( boolean changed )
        {
            m_bBackgroundChanged = changed;
        }

        public boolean isBackgroundChanged()
        {
            return m_bBackgroundChanged;
        }

        public void setForeground( Color fg )
        {
            super.setForeground( fg );
            setForegroundChanged( true );
        }

        public void setForegroundChanged( boolean changed )
        {
            m_bForegroundChanged = changed;
        }

        public boolean isForegroundChanged()
        {
            return m_bForegroundChanged;
        }

        public void setFont( Font font )
        {
            super.setFont( font );
            setFontChanged( true );
        }

        public void setFontChanged( boolean changed )
        {
            m_bFontChanged = changed;
        }

        public boolean isFontChanged()
        {
            return m_bFontChanged;
        }

        public void setHorizontalAlignment( int alignment )
        {
            super.setHorizontalAlignment( alignment );
            setHorizontalAlignmentChanged( true );
        }

        public void setHorizontalAlignmentChanged( boolean changed )
        {
            m_bHorizontalAlignmentChanged = changed;
        }

        public boolean isHorizontalAlignmentChanged()
        {
            return m_bHorizontalAlignmentChanged;
        }

        public void setUnderline( boolean underline )
        {
            super.setUnderline( underline );
            setUnderlineChanged( true );
        }

        public void setUnderlineChanged( boolean changed )
        {
            m_bUnderlineChanged = changed;
        }

        public boolean isUnderlineChanged()
        {
            return m_bUnderlineChanged;
        }

        /**
         * These fields have no initializer, so each attribute counts as unchanged until its setter
         * runs.
         */
        private boolean m_bBackgroundChanged;
        private boolean m_bForegroundChanged;
        private boolean m_bVisibleChanged;
        private boolean m_bUnderlineChanged;
        private boolean m_bFontChanged;
        private boolean m_bHorizontalAlignmentChanged;
    }

    /*
    **
    ** This class tracks which attributes of the dataview Subtitle were changed.
    **
    */
    private class SubtitleAdapter extends Subtitle
    {
        public SubtitleAdapter( String text, Dataview dataview )
        {
            super( text, dataview );
        }

        public int getID()
        {
            return Dataview.DATAVIEW_SUBTITLE;
        }

        public String getComponentName()
        {
            return "DataviewSubtitle";
        }

        public void setVisible( boolean visible )
        {
            // Same pattern as TitleAdapter: the superclass setter runs first, then the attribute
            // is marked as changed for applyTitleAttributes.
            super.setVisible( visible );
            setVisibleChanged( true );
        }

        public void setVisibleChanged( boolean changed )
        {
            m_bVisibleChanged = changed;
        }

        public boolean isVisibleChanged()
        {
            return m_bVisibleChanged;
        }

        public void setBackground( Color bg )
        {
            super.setBackground( bg );
            setBackgroundChanged( true );
        }

        public void setBackgroundChanged( boolean changed )
        {
            m_bBackgroundChanged = changed;
        }

        public boolean isBackgroundChanged()
        {
            return m_bBackgroundChanged;
        }

        public void setForeground( Color fg )
        {
            super.setForeground( fg );
            setForegroundChanged( true );
        }

        public void setForegroundChanged( boolean changed )
        {
            m_bForegroundChanged = changed;
        }

        public boolean isForegroundChanged()
        {
            return m_bForegroundChanged;
        }

        public void setFont( Font font )
        {
            super.setFont( font );
            setFontChanged( true );
        }

        public void setFontChanged( boolean changed )
        {
            m_bFontChanged = changed;
        }

        public boolean isFontChanged()
        {
            return m_bFontChanged;
        }

        public void setHorizontalAlignment( int alignment )
        {
            super.setHorizontalAlignment( alignment );
            setHorizontalAlignmentChanged( true );
        }

        public void setHorizontalAlignmentChanged( boolean changed )
        {
            m_bHorizontalAlignmentChanged = changed;
        }

        public boolean isHorizontalAlignmentChanged()
        {
            return m_bHorizontalAlignmentChanged;
        }

        public void setUnderline( boolean underline )
        {
            super.setUnderline( underline );
            setUnderlineChanged( true );
        }

        public void setUnderlineChanged( boolean changed )
        {
            m_bUnderlineChanged = changed;
        }

        public boolean isUnderlineChanged()
        {
            return m_bUnderlineChanged;
        }

        private boolean m_bBackgroundChanged;
        private boolean m_bForegroundChanged;
        private boolean m_bVisibleChanged;
        private boolean m_bUnderlineChanged;
        private boolean m_bFontChanged;
        private boolean m_bHorizontalAlignmentChanged;
    }

    /*
    **
    ** This class tracks which attributes of the dataview Footnote were changed.
    **
    */
    private class FootnoteAdapter extends Footnote
    {
        public FootnoteAdapter( String text, Dataview dataview )
        {
            super( text, dataview );
        }

        public int getID()
        {
            return Dataview.DATAVIEW_FOOTNOTE;
        }

        public String getComponentName()
        {
            return "DataviewFootnote";
        }

        public void setVisible( boolean visible )
        {
            // Same pattern as TitleAdapter: the superclass setter runs first, then the attribute
            // is marked as changed for applyTitleAttributes.
            super.setVisible( visible );
            setVisibleChanged( true );
        }

        public void setVisibleChanged( boolean changed )
        {
            m_bVisibleChanged = changed;
        }

        public boolean isVisibleChanged()
        {
            return m_bVisibleChanged;
        }

        public void setBackground( Color bg )
        {
            super.setBackground( bg );
            setBackgroundChanged( true );
        }

        public void setBackgroundChanged( boolean changed )
        {
            m_bBackgroundChanged = changed;
        }

        public boolean isBackgroundChanged()
        {
            return m_bBackgroundChanged;
        }

        public void setForeground( Color fg )
        {
            super.setForeground( fg );
            setForegroundChanged( true );
        }

        public void setForegroundChanged( boolean changed )
        {
            m_bForegroundChanged = changed;
        }

        public boolean isForegroundChanged()
        {
            return m_bForegroundChanged;
        }

        public void setFont( Font font )
        {
            super.setFont( font );
            setFontChanged( true );
        }

        public void setFontChanged( boolean changed )
        {
            m_bFontChanged = changed;
        }

        public boolean isFontChanged()
        {
            return m_bFontChanged;
        }

        public void setHorizontalAlignment( int alignment )
        {
            super.setHorizontalAlignment( alignment );
            setHorizontalAlignmentChanged( true );
        }

        public void setHorizontalAlignmentChanged( boolean changed )
        {
            m_bHorizontalAlignmentChanged = changed;
        }

        public boolean isHorizontalAlignmentChanged()
        {
            return m_bHorizontalAlignmentChanged;
        }

        public void setUnderline( boolean underline )
        {
            super.setUnderline( underline );
            setUnderlineChanged( true );
        }

        public void setUnderlineChanged( boolean changed )
        {
            m_bUnderlineChanged = changed;
        }

        public boolean isUnderlineChanged()
        {
            return m_bUnderlineChanged;
        }

        private boolean m_bBackgroundChanged;
        private boolean m_bForegroundChanged;
        private boolean m_bVisibleChanged;
        private boolean m_bUnderlineChanged;
        private boolean m_bFontChanged;
        private boolean m_bHorizontalAlignmentChanged;
    }

   	/**
   	 * Both modes start off, so setPropertyOverrideFlags changes nothing until a subclass enables
   	 * one of them.
   	 */
   	private boolean _userOverrideMode = false;
   	private boolean _styleOverrideMode	= false;

    /** This represents the DataviewTitles object that represents the title for this view. */
    protected DataviewTitles m_dataViewTitle;
    /** This represents the DataviewTitles object that represents the subtitle for this view. */
    protected DataviewTitles m_dataViewSubtitle;
    /** This represents the DataviewTitles object that represents the footnote for this view. */
    protected DataviewTitles m_dataViewFootnote;

	/** The m_selectedObject property.  This property contains the ComponentHandle of the object that is selected. */
	protected ComponentHandle m_selectedObject = null;
	/** The select listener list.  This list contains anyone that is listening for select events. */
    protected EventListenerList m_listenerList = null;
    /** The token substitution to be used with this component */
    protected TokenSubstitution m_token = null;
	/** the type of ErrorHandler to be used for this component */
	protected ErrorHandler m_errorHandler = null;
	/** determines if the dataview will specify custom colors or use ones set by the LAFScheme. */
	protected boolean m_customColorsEnabled = false;
    /** The m_locale property. This property contains the locale used by this view. */
	protected Locale m_locale = null;
}

package oracle.dss.thin.beans.persistence;

/**
 * Describes one command button of the explorer toolbar; m_event is the string handed back to
 * listeners when the command runs.
 */
public class ExplorerEventObject 
{
	protected String m_event;
	protected String m_title;
    protected String m_titleKey;
    protected String m_shortDescFormat;
    protected String m_shortDescFormatKey;
	protected String m_shortDescDisabledFormat;
	protected String m_shortDescDisabledFormatKey;
	protected String m_imagePath;
    protected String m_disabledImagePath;
	
    public ExplorerEventObject( String event, String title )
	{
    	// All optional values are null here, including the required operations, so this command
    	// skips the required operations check.
    	this( event, title, null, null, null, null, null, null, null, null );
	}
    
    /*
     *  Constructor
     *  Init the object with these information:
     *   @param event : event returned to the listeners
     *   @param title : title of the button in the explorer toolbar
     *   @param titleKey : registry key for getting the localized title
     *   @param shortDescFormat : format of the tooltip of the active command button
     *   @param shortDescFormatKey : registry key for getting the localized format for active button
     *   @param shortDescDisabledFormat : format of the tooltip for disabled button
     *   @param shortDescDisabledFormatKey : registry key for getting the localized format for disabled button
     *   @param imagePath : path of the icon to display
     *   @param disabledImagePath : path of the icon to display when command is disabled
     *   @param requiredOperations: required operations for this command. Null if you don't want to check required operations
     */
	public ExplorerEventObject( String event, String title, String titleKey,  String shortDescFormat, String shortDescFormatKey, String shortDescDisabledFormat, String shortDescDisabledFormatKey, String imagePath, String disabledImagePath, int[] requiredOperations )
	{
		m_event = event;
		m_title = title;
        m_titleKey =titleKey;
        m_shortDescFormat =shortDescFormat;
        m_shortDescFormatKey =shortDescFormatKey;
        m_shortDescDisabledFormat =shortDescDisabledFormat;
        m_shortDescDisabledFormatKey =shortDescDisabledFormatKey;
		m_imagePath = imagePath;
        m_disabledImagePath = disabledImagePath;
        // The array is kept by reference, not copied, so later changes by the caller show up
        // through getRequiredOperations().
        m_requiredOperations = requiredOperations;		
	}
	
	/*
     *  Returns the event
     *  @return event
     */
	public String getEvent()
	{ return m_event; }
	
    /*
     *  Returns the title
     *  @return title
     */
	public String getTitle()
	{ return m_title; }
    
    /*
     *  Returns the resource string key
     *  @return title key
     */
    public String getTitleKey()
    { return m_titleKey; }
	
    /*
     *  Returns the format for active short description
     *  @return format for active short description
     */
	public String getShortDescFormat()
	{ return m_shortDescFormat; }
    
    /*
     *  Returns the format for disabled short description
     *  @return format for disabled short description
     */
	public String getShortDescDisabledFormat()
	{ return m_shortDescDisabledFormat; }
    
    /*
     *  Returns the resource string key   for active short description
     *  @return key
     */
    public String getShortDescFormatKey()
    { return m_shortDescFormatKey; }
    
    /*
     *  Returns the resource string key for disabled short description
     *  @return key
     */
    public String getShortDescDisabledFormatKey()
    { return m_shortDescDisabledFormatKey; }
	
    /*
     *  Returns the icon path
     *  @return icon path
     */
	public String getImagePath()
	{ return m_imagePath; }
    
    /*
     *  Returns the 'enabled' status
     *  @return the command enabled status
     */
    public boolean isEnabled()
    { return m_bEnabled; }
    
    /*
     *  Update the 'enabled' status
     *  @param bValue the new enabled status
     */
    public void   setEnabled(boolean bValue)
    { m_bEnabled = bValue ; } 
    
    /*
     *  Returns the disabled icon path
     *  @return disabled icon path
     */
    public String getDisabledImagePath()
    { return m_disabledImagePath; }
    
    /*
     *  Returns the required operations for this command 
     *  @return requireOperations
     */
    public int[] getRequiredOperations()
    { return m_requiredOperations; }

    /*
     *  Returns unsupported object types for this command 
     *  @return unsupported object types
     */
    public String[] getUnsupportedObjectTypes() 
    { return m_unsupportedObjectTypes; }

    /*
     *  Set unsupported object types for this command 
     *  @param  types unsupported object types
     */
    public void setUnsupportedObjectTypes(String[] types) 
    { m_unsupportedObjectTypes = types; }


    /**
     * No constructor sets this, so every command starts enabled until setEnabled(false) is called.
     */
    protected boolean m_bEnabled = true;
    protected int[] m_requiredOperations = null;
    /**
     * Stays null until setUnsupportedObjectTypes is called; the given array is stored by
     * reference, like the required operations.
     */
    protected String[] m_unsupportedObjectTypes = null;
}

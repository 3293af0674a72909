package oracle.olap.awm.util;

import javax.swing.Icon;

import oracle.olap.app.util.FetchIcon;

/**
 * Concrete implementation of FetchIcon for AWM. Uses MiscUtils
 * to load icons.
 * 
 */
public class AwmFetchIcon implements FetchIcon
{

    /**
     * Private constructor for singleton.
     */
    private AwmFetchIcon()
    {
        super();
    }

    /**
     * Stays null until getInstance() is first called; the private constructor leaves that method
     * as the only way to create one.
     */
    private static AwmFetchIcon _instance = null;
    
    /**
     * Returns the static instance of AwmFetchIcon.
     * 
     * @return the AwmFetchIcon instance.
     */
    public static AwmFetchIcon getInstance()
    {
        // Created lazily on the first call; every later call returns this same instance.
        if ( _instance == null )
        {
            _instance = new AwmFetchIcon();
        }
        return _instance;
    }
    
    /*
     * value = icon filename
     * 
     * @see oracle.olap.app.util.FetchIcon#getIcon(java.lang.String)
     */
    public Icon getIcon(String value)
    {
        return MiscUtils.getIcon(value);
    }

}

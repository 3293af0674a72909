/*
 * Names the string keys and fixed values shared by the security layer: hashtable keys such as
 * user_name and password, and the driver type letters and invocation levels that the configuration
 * reader accepts in a line's first two fields.
 */
package oracle.dss.security;

public interface BISecurityConstants
{
    public static final String BIUSER = "user"; 
    public static final String USERNAME = "user_name";
    public static final String PASSWORD = "password";
	public static final String DRIVERTYPE = "driver_type";
	public static final String INVOCATIONLEVEL = "invocation_level";
	public static final String REQUIRED = "required";	
	public static final String DRIVERCLASS = "driver_class_name";
	public static final String DRIVERARGS = "driver_args";
	public static final String CONNECTION = "connection";
	public static final String BICATALOG = "bicatalog";
	public static final String OLAP = "olap";
	public static final String DISCOVERER = "discoverer";
	public static final String SESSION = "session";
	/**
	 * Single-letter driver types, matched against the first field of each configuration line.
	 */
	public static final String CONNECTION_DRIVER = "c";
	public static final String AUTHENTICATION_DRIVER = "a";
    public static final String USERCOMMUNITY_DRIVER = "u"; // user community
	public static final String CONFIG_ENTRIES = "entries";
	public static final String CONFIGFILENAME = "cfg_file_name";
	public static final String DAD = "dad";
	public static final String DADFILENAME = "dad_file_name";
	    
}

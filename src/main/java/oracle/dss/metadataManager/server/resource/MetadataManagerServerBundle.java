package oracle.dss.metadataManager.server.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) resource bundle of the Metadata Manager's server side: the messages of
 * the drivers it loads by class name.
 */
public class MetadataManagerServerBundle extends ListResourceBundle {

	public static final String EXC_DRIVER_INSTANTIATION = "10500";
	public static final String EXC_DRIVER_ACCESS = "10501";
	public static final String EXC_DRIVER_NOT_FOUND = "10502";

	protected Object[][] getContents() {
		return sMessageStrings;
	}

	/**
	 * The rows use the EXC_ constants as keys, so changing a code above also changes the key its
	 * message is found under.
	 */
	private final static Object sMessageStrings[][] = {
		{EXC_DRIVER_INSTANTIATION, "The metadata driver cannot be created."},
		{EXC_DRIVER_ACCESS, "The metadata driver cannot be accessed."},
		{EXC_DRIVER_NOT_FOUND, "The metadata driver class was not found."},
	};
}

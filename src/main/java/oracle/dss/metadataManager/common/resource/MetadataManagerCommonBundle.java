/*
 * Maps each Metadata Manager error code to its English message text. MetadataManagerException
 * loads this bundle by class name for the thrower's locale, looks up the error code, and fills the
 * {0} placeholders with its parameters through MessageFormat.
 */
package oracle.dss.metadataManager.common.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) resource bundle for the Metadata Manager. The locale bundles beside it hold
 * the same keys; a key they lack falls back to this table.
 */
public class MetadataManagerCommonBundle extends ListResourceBundle {

	/**
	 * The keys are numeric strings that getLocalizedMessage prefixes with "BIB-". For example,
	 * NameClashException with name "Sales" gives "BIB-10305 An object with the name Sales already
	 * exists."
	 */
	public static final String EXC_BIND_CONTEXT = "10300";
	public static final String EXC_INVALID_ATTRS = "10301";
	public static final String EXC_INVALID_NAME = "10302";
	public static final String EXC_INVALID_OBJ = "10303";
	public static final String EXC_INVALID_SEARCH_CONTROL = "10304";
	public static final String EXC_NAME_ALREADY_BOUND = "10305";
	public static final String EXC_NAME_NOT_FOUND = "10306";
	public static final String EXC_NO_PERMISSION = "10307";
	public static final String EXC_NOT_CONTEXT = "10308";
	/**
	 * UnsupportedOperationException passes no parameters, so this text skips MessageFormat and is
	 * used exactly as written.
	 */
	public static final String EXC_OP_NO_SUPPORT = "10309";
	public static final String EXC_UNKNOWN = "10310";
	public static final String EXC_ATTR_MOD = "10311";
	public static final String EXC_NOT_AW_OBJ = "10312";
	public static final String EXC_CIRCULAR_REF = "10313";
	public static final String EXC_OLAP_NAME_ALREADY_BOUND = "10314";
	public static final String EXC_INVALID_FOLDER = "10315";

	/**
	 * ListResourceBundle reads this array to build its key lookup, so each code must appear only
	 * once.
	 */
	protected Object[][] getContents() {
		return sMessageStrings;
	}

	/**
	 * When parameters are given, a text goes through MessageFormat, so a literal single quote in
	 * it would have to be written twice.
	 */
	private final static Object sMessageStrings[][] = {
		{EXC_BIND_CONTEXT, "Cannot bind a context."},
		{EXC_INVALID_ATTRS, "The specified attribute is not valid."},
		{EXC_INVALID_NAME, "The name {0} is not valid. The name cannot be an empty string."},
		{EXC_INVALID_OBJ, "The specified object is not valid."},
		{EXC_INVALID_SEARCH_CONTROL, "The specified search control is not valid."},
		{EXC_NAME_ALREADY_BOUND, "An object with the name {0} already exists."},
		{EXC_NAME_NOT_FOUND, "The object with the name {0} was not found."},
		{EXC_NO_PERMISSION, "The user does not have sufficient privileges to perform the operation."},
		{EXC_NOT_CONTEXT, "The object is not a valid context."},
		{EXC_OP_NO_SUPPORT, "This operation is not currently supported."},
		{EXC_UNKNOWN, "An unknown exception occurred."},
		{EXC_ATTR_MOD, "An error occurred while adding, removing or modifying attributes."},
		{EXC_NOT_AW_OBJ, "The analytic workspace object name cannot be retrieved because the object does not represent an analytic workspace object."},
		{EXC_CIRCULAR_REF, "A circular reference was detected."},
		{EXC_OLAP_NAME_ALREADY_BOUND, "An OLAP object with the name {0} already exists."},
		{EXC_INVALID_FOLDER, "The specified folder is not valid."},
	};
}

/*
 * Supplies the Romanian message text for the metadata manager client as a ListResourceBundle that
 * maps numeric string codes to localized messages. The standard ResourceBundle lookup calls
 * getContents and builds its key table from the pairs returned, so a caller that asks for code
 * "10105" gets the Romanian entry for that code.
 */
package oracle.dss.metadataManager.client.resource;

import java.util.ListResourceBundle;

/**
 * Romanian resource bundle for the metadata manager client.
 */
public class MetadataManagerClientBundle_ro extends ListResourceBundle 
{
	/**
	 * Each key is a numeric string from 10100 to 10110, and the sibling locale bundles use the
	 * same codes, so one code picks the matching message in whichever locale is loaded.
	 */
	public final static String EXC_SET_CONNECTION_FAILURE  = "10100"; //NOI18N
	public final static String EXC_HANDLER_FAILURE = "10101";//NOI18N
	public final static String EXC_INSTANTIATION = "10102";//NOI18N
	public final static String EXC_ILLEAGAL_ACCESS = "10103";//NOI18N
	public final static String EXC_HANDLER_NOT_FOUND = "10104";//NOI18N
	public final static String EXC_NO_BISESSION = "10105";//NOI18N
	public final static String EXC_APPMODULE = "10106";//NOI18N
	public final static String EXC_ILLEGAL_PROPERTY = "10107";//NOI18N
	public final static String EXC_CANNOT_DISCONNECT = "10108";//NOI18N
	public final static String EXC_CANNOT_FREE_CONNECTION = "10109";//NOI18N
	public final static String EXC_NO_JDBC_CONNECTION = "10110";//NOI18N
  /**
   * Each row pairs one key with its text, and keys must be distinct and non-null. A {0} inside a
   * message marks where a single argument goes when the text is formatted.
   */
  static final Object[][] sMessages = {
	{EXC_SET_CONNECTION_FAILURE, "Nu s-a reu\u015fit conectarea la BD. (Motiv: Vezi eroarea {0})"}, //NOI18N
	{EXC_HANDLER_FAILURE, "Rutina nu a reu\u015fit s\u0103 trateze UserObject."},//NOI18N
	{EXC_INSTANTIATION, "Rutina de tratare a persisten\u0163elor nu a putut fi instan\u0163iat\u0103."},//NOI18N
	{EXC_ILLEAGAL_ACCESS, "Accesul la rutina de tratare a persisten\u0163elor nu este permis."},//NOI18N
	{EXC_HANDLER_NOT_FOUND, "Rutina de tratare a persisten\u0163elor nu a fost g\u0103sit\u0103."},//NOI18N
	{EXC_NO_BISESSION, "BISession nu a fost specificat\u0103."},//NOI18N
	{EXC_APPMODULE, "Modulul de aplica\u0163ii sau middle-tier nu au fost ini\u0163ializate sau nu au fost preluate informa\u0163iile proxy."},//NOI18N
	{EXC_ILLEGAL_PROPERTY, "Utilizatorul nu a reu\u015fit s\u0103 seteze proprietatea specificat\u0103: {0}."},//NOI18N
	{EXC_CANNOT_DISCONNECT, "Gestionarul de metadate nu a putut \u00eentrerupe conexiunea."},//NOI18N
	{EXC_CANNOT_FREE_CONNECTION, "Gestionarul de metadate nu a putut elibera conexiunea."},//NOI18N
	{EXC_NO_JDBC_CONNECTION, "MetadataManager nu a putut prelua OracleConnection."},//NOI18N
  };//NOI18N

  /**
   * Overrides <code>ListResourceBundle.getContents()</code>. 
   * @return an array of key/value pairs
   */
  @Override
  protected Object[][] getContents() {
    // Returns the static array itself, so every instance of this bundle hands out the same table.
    return sMessages;
  }
}

/*
 * Supplies the Slovak message text for the metadata manager client as a ListResourceBundle that
 * maps the shared numeric error codes to localized messages. ResourceBundle lookup reads
 * getContents once and builds its key table from it. A request for a code such as "10108" then
 * returns the Slovak text stored under that code.
 */
package oracle.dss.metadataManager.client.resource;

import java.util.ListResourceBundle;

/**
 * Slovak resource bundle for the metadata manager client.
 */
public class MetadataManagerClientBundle_sk extends ListResourceBundle 
{
	/**
	 * A key must match the code used for the same message in the other locale bundles. If it does
	 * not, a lookup by that code misses this bundle and falls back to a parent bundle instead of
	 * returning the Slovak text.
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
   * Only the EXC_SET_CONNECTION_FAILURE and EXC_ILLEGAL_PROPERTY entries contain a {0}
   * placeholder, so only those two expect an argument when formatted.
   */
  static final Object[][] sMessages = {
	{EXC_SET_CONNECTION_FAILURE, "Nie je mo\u017en\u00e9 pripoji\u0165 sa k datab\u00e1ze. (D\u00f4vod: Pozrite chybu {0})"}, //NOI18N
	{EXC_HANDLER_FAILURE, "Obslu\u017en\u00fd program zlyhal pri manipul\u00e1cii s objektom UserObject."},//NOI18N
	{EXC_INSTANTIATION, "Obslu\u017en\u00fd program perzistencie nebolo mo\u017en\u00e9 in\u0161tancova\u0165."},//NOI18N
	{EXC_ILLEAGAL_ACCESS, "Nepr\u00edpustn\u00fd pr\u00edstup k obslu\u017en\u00e9mu programu perzistencie."},//NOI18N
	{EXC_HANDLER_NOT_FOUND, "Obslu\u017en\u00fd program perzistencie sa nena\u0161iel."},//NOI18N
	{EXC_NO_BISESSION, "Nebola zadan\u00e1 BISession."},//NOI18N
	{EXC_APPMODULE, "Nebolo mo\u017en\u00e9 iniciova\u0165 aplika\u010dn\u00fd modul alebo stredn\u00fa vrstvu, alebo nebolo mo\u017en\u00e9 z\u00edska\u0165 proxy."},//NOI18N
	{EXC_ILLEGAL_PROPERTY, "Pou\u017e\u00edvate\u013e nemohol nastavi\u0165 zadan\u00fa vlastnos\u0165: {0}."},//NOI18N
	{EXC_CANNOT_DISCONNECT, "MetadataManager nemohol odpoji\u0165 pripojenie."},//NOI18N
	{EXC_CANNOT_FREE_CONNECTION, "MetadataManager nemohol uvo\u013eni\u0165 pripojenie."},//NOI18N
	{EXC_NO_JDBC_CONNECTION, "Spr\u00e1vcovi metad\u00e1t sa nepodarilo vyh\u013eada\u0165 triedu OracleConnection."},//NOI18N
  };//NOI18N

  /**
   * Overrides <code>ListResourceBundle.getContents()</code>. 
   * @return an array of key/value pairs
   */
  @Override
  protected Object[][] getContents() {
    // ListResourceBundle reads this array lazily and caches the lookup it builds, so later edits
    // to the array are not guaranteed to show up.
    return sMessages;
  }
}

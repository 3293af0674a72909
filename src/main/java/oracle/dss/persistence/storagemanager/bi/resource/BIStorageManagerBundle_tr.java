/*
 * Supplies Turkish text for the storage manager's messages as a ListResourceBundle whose keys are
 * the numeric strings declared here. The ResourceBundle machinery reads the pairs returned by
 * getContents and looks text up by key. The static getResourceString overloads work on a bundle
 * passed in by the caller. They take the text for a key, optionally substitute arguments into its
 * {n} slots, and then wrap it with the product code and key using the pattern from
 * getFormatString. The key values match those of the Swedish bundle, so one constant selects the
 * equivalent message in either locale.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource bundle for Persistence Layer Core component.
 */
public class BIStorageManagerBundle_tr extends ListResourceBundle
{
    //
    // Exceptions
    //

    // Constructors
    public static final String EXC_EMPTY_NAME                         = "14550";
    /**
     * Keys are plain strings, and getString matches on the value, not the field name. Renaming a
     * field is harmless, but changing a value breaks callers and other locale bundles that still
     * use the old string.
     */
    public static final String EXC_NO_PARENTFOLDER                    = "14551";
    // Stateless Commands
    public static final String CNSTR_NO_ACTIVE_ADAPTER                = "14552";
    public static final String CNSTR_NO_FOLDERID                      = "14553";
    /**
     * Constants are grouped by the operation that reports them. Each value is unique within the
     * file, so no two messages share a lookup key.
     */
    public static final String EXC_NO_NEW_FOLDERID                    = "14554";
    // Load
    public static final String EXC_FOLDER_NOT_FOUND                   = "14555";
    public static final String EXC_NAME_NOT_BOUND_TO_FOLDER           = "14556";
    public static final String EXC_OBJECT_NOT_STATEAGENT              = "14557";
    public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID      = "14558";
    /**
     * A message with no {n} slot, like this group's, can go through either overload. Only the
     * argument overload applies MessageFormat's quote handling to the text.
     */
    public static final String EXC_NO_OBJECT_TYPE_SPECIFIED           = "14559";
    // Save
    public static final String EXC_NO_UPDATEATTRIBUTES                = "14560";
    public static final String EXC_ERROR_BUILDING_FULL_PATHNAME       = "14561";
    public static final String LOG_EMPTY_STATEAGENT                   = "14562";
    /**
     * LOG_ATTR_IGNORED fills {0} with the attribute key. It must be formatted with an argument
     * array, or the literal "{0}" stays in the output.
     */
    public static final String LOG_ATTR_IGNORED                       = "14563";
    public static final String EXC_OBJECT_NAME_TO_LONG                = "14564";
    public static final String LOG_ATTR_IGNORED_NO_VALUE              = "14565";
    /**
     * LOG_ATTR_IGNORED_WRONG_DATATYPE uses three slots: {0} attribute key, {1} received type, {2}
     * expected type. With arg {"size", "String", "Integer"} all three are filled. Missing elements
     * leave their slots as literal "{n}" text.
     */
    public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE        = "14566";
    // Remove
    public static final String EXC_NULL_NAME                          = "14567";
    public static final String EXC_OBJECT_ID_NULL                     = "14568";
    /**
     * The Turkish text for EXC_NULL_NAME is the same as that for EXC_EMPTY_NAME. In formatted
     * output the two differ only through the key that getResourceString puts in the prefix, for
     * example "BIB-14550" versus "BIB-14567".
     */
    public static final String EXC_NOT_FOUND_EXCEPTION                = "14569";
    // Rename
    public static final String EXC_PATHNAME_NOT_THE_SAME              = "14570";
    public static final String EXC_NEW_NAME_IS_THE_SAME               = "14571";
    public static final String LOG_OPERATION_IGNORED                  = "14572";
    public static final String LOG_ATTRIBUTE_READONLY_IGNORED         = "14573";
    /**
     * LOG_OPERATION_IGNORED and LOG_ATTRIBUTE_READONLY_IGNORED each take the attribute key as {0}.
     * EXC_NOT_ALLOWED_ON_ROOT takes no arguments.
     */
    public static final String EXC_NOT_ALLOWED_ON_ROOT                = "14574";
    // Traverse
    public static final String EXC_DIRECTORY_NOT_FOUND                = "14575";
    
    //AccessControl
    public static final String EXC_ENTRIES_NOT_NULL                   = "14576";
    /**
     * LOG_ENTRY_IGNORED and LOG_CANNOT_CHANGE_OWN_ENTRY place the entry in {0}. MessageFormat
     * renders non-String, non-number, non-date objects with toString.
     */
    public static final String LOG_ENTRY_IGNORED                      = "14577";
    public static final String LOG_CANNOT_CHANGE_OWN_ENTRY            = "14578";
    public static final String EXC_EMPTY_USER                         = "14579";
    public static final String EXC_EMPTY_PRIVILEGE                    = "14580";
    /**
     * EXC_TARGET_EMPTY_NOT_FOLDER covers both a null target and a target of the wrong type with
     * one text, so the output does not tell the two cases apart.
     */
    public static final String EXC_TARGET_EMPTY_NOT_FOLDER            = "14581";
    // copy
    public static final String EXC_UNSUPPORTED_COPY_MODE              = "14582";
    
    // State Agent
    public static final String LOG_NO_CHILD_STATEAGENT               = "14583";
    public static final String EXC_CIRCULAR_REFERENCE                 = "14584";
    /**
     * LOG_NO_CHILD_STATEAGENT's {0} is filled with the aggregate number. A Number argument is
     * formatted with locale grouping, so 1234 may print with a separator.
     */
    public static final String EXC_INVALID_ASSOC_ID                   = "14585";
    
    // Connect
    public static final String EXC_NO_ROOT_FOLDER                    = "14586";

	public static final String EXC_INVALID_NAME                       = "14587";

	/**
	 * EXC_INVALID_NAME, declared above, needs the disallowed characters as its first argument.
	 * EXC_INVALID_SCOPE and EXC_INVALID_PATH take none.
	 */
	public static final String EXC_INVALID_SCOPE                      = "14588";
	
	/**
	 * The text for EXC_INVALID_PATH contains '/' in single quotes. When formatted through the
	 * argument overload, MessageFormat consumes the quotes and only the slash is printed.
	 */
	public static final String EXC_INVALID_PATH                       = "14589";
	
	
	
    //
    // Initialize the contents
    //
    public Object[][] getContents()
    {
        // Hands out the static array itself rather than a copy. ListResourceBundle copies its
        // pairs into a lookup map on first use, and a null key or text there causes a
        // NullPointerException.
        return sMessageStrings;
    }

    /**
     * Holds one {key constant, text} row for each constant above, each key exactly once. Were a
     * key repeated, the later row would replace the earlier one in the lookup map.
     */
    private static final Object[][] sMessageStrings =
    {
        {EXC_EMPTY_NAME,	"Ad ba\u011f\u0131ms\u0131z de\u011fi\u015fkeni bo\u015f; klas\u00f6r veya nesne ad\u0131 verilmedi."},
        {EXC_NO_PARENTFOLDER, "\u0130\u00e7inde yeni klas\u00f6r\u00fcn yarat\u0131laca\u011f\u0131 \u00fcst klas\u00f6r bulunamad\u0131."},
 
        // Stateless Commands
        {CNSTR_NO_ACTIVE_ADAPTER, "BIDepo\u0130darecisiUygulamas\u0131 i\u00e7in etkin adapt\u00f6r yok."},
        {CNSTR_NO_FOLDERID, "BIDepo\u0130darecisiUygulamas\u0131 i\u00e7in klas\u00f6r belirleyicisi yok."},
        {EXC_NO_NEW_FOLDERID, "Klas\u00f6r belirleyicisi d\u00f6nd\u00fcr\u00fclmedi."},

        // Load
        {EXC_FOLDER_NOT_FOUND, "Klas\u00f6r bulunamad\u0131."},
        {EXC_NAME_NOT_BOUND_TO_FOLDER, "Ad, klas\u00f6re ba\u011fl\u0131 de\u011fil."},
        {EXC_OBJECT_NOT_STATEAGENT, "Nesne, DurumArac\u0131s\u0131 de\u011fil."},
        {EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "DurumArac\u0131s\u0131 k\u00fcmesi nesnelerinden biri adland\u0131r\u0131lan nesne, ancak nesne belirleyicisi yok."},
        {EXC_NO_OBJECT_TYPE_SPECIFIED, "DurumArac\u0131s\u0131n\u0131n veya DurumArac\u0131s\u0131 k\u00fcmesi nesnelerinden birinin belirlenen OBJECT_TYPE nesne t\u00fcr\u00fc yok."},
        {EXC_NO_UPDATEATTRIBUTES, "Depo\u0130darecisi \u00f6zellikleri g\u00fcncelle\u015ftirilmedi."},
        {EXC_ERROR_BUILDING_FULL_PATHNAME, "Klas\u00f6r dizin yolu ad\u0131 olu\u015fturulurken hata olu\u015ftu."},
        {LOG_EMPTY_STATEAGENT, "DurumArac\u0131s\u0131 bo\u015f oldu\u011fundan \u00f6zellikler birle\u015ftirilemedi."},
        {LOG_ATTR_IGNORED, "\u00d6zellik anahtar\u0131 ge\u00e7ersiz oldu\u011fundan, {0} anahtar\u0131na sahip olan \u00f6zellik yoksay\u0131ld\u0131."},
        {EXC_OBJECT_NAME_TO_LONG,"Nesne ad\u0131 \u00e7ok uzun."},
        {LOG_ATTR_IGNORED_NO_VALUE, "\u00d6zellik de\u011feri i\u00e7ermedi\u011finden, {0} anahtarl\u0131 \u00f6zellik yoksay\u0131ld\u0131."},
        {LOG_ATTR_IGNORED_WRONG_DATATYPE, "{0} anahtarl\u0131 \u00f6zellik yoksay\u0131ld\u0131; bunun nedeni belirlenen \u00f6zellik de\u011ferinin veri t\u00fcr\u00fc yanl\u0131\u015f: al\u0131nan veri t\u00fcr\u00fc {1}, ancak beklenen veri t\u00fcr\u00fc {2}."},

        // Remove
        {EXC_NULL_NAME, "Ad ba\u011f\u0131ms\u0131z de\u011fi\u015fkeni bo\u015f; klas\u00f6r veya nesne ad\u0131 verilmedi."},
        {EXC_OBJECT_ID_NULL, "Nesne belirleyicisi ba\u011f\u0131ms\u0131z de\u011fi\u015fkeni bo\u015f."},
        {EXC_NOT_FOUND_EXCEPTION, "Nesne bulunamad\u0131: eri\u015fim olmayabilir veya nesne art\u0131k mevcut de\u011fil."},

        // Rename
        {EXC_PATHNAME_NOT_THE_SAME, "\u00d6nceki ve yeni adlar\u0131n orta dizin yolu adlar\u0131 e\u015fle\u015fmiyor."},
        {EXC_NEW_NAME_IS_THE_SAME, "Yeni ad, \u00f6nceki adla ayn\u0131."},
        {LOG_OPERATION_IGNORED, "\u0130\u015flem desteklenmedi\u011finden, {0} anahtar\u0131yla \u00f6zellik de\u011fi\u015ftirme i\u015flemi yoksay\u0131ld\u0131."},
        {LOG_ATTRIBUTE_READONLY_IGNORED, "Salt okunur \u00f6zellik oldu\u011fundan, {0} anahtarl\u0131 \u00f6zellik yoksay\u0131ld\u0131."},
        {EXC_NOT_ALLOWED_ON_ROOT, "\u0130\u015fleme, k\u00f6k klas\u00f6rde izin verilmiyor."},

        // Traverse
        {EXC_DIRECTORY_NOT_FOUND, "Araman\u0131n i\u00e7inde yap\u0131laca\u011f\u0131 klas\u00f6r bulunamad\u0131."},

        //AccessControl
        {EXC_ENTRIES_NOT_NULL, "Giri\u015f verilmedi, bo\u015f olmamal\u0131."},
        {LOG_ENTRY_IGNORED, "{0} giri\u015fi yoksay\u0131ld\u0131: AclEntry uygulam\u0131yor veya kullan\u0131c\u0131 ya da yetki belirlenmemi\u015f."},
        {LOG_CANNOT_CHANGE_OWN_ENTRY, "{0} giri\u015fi yoksay\u0131ld\u0131; kullan\u0131c\u0131lar kendi yetkilerini de\u011fi\u015ftiremez."},
        {EXC_EMPTY_USER, "Kullan\u0131c\u0131 ba\u011f\u0131ms\u0131z de\u011fi\u015fkeni bo\u015f olamaz."},       
        {EXC_EMPTY_PRIVILEGE, "Yetki ba\u011f\u0131ms\u0131z de\u011fi\u015fkeni bo\u015f olamaz."},
        {EXC_TARGET_EMPTY_NOT_FOLDER, "Hedef bo\u015f veya BIDepo\u0130darecisiUygulamas\u0131 de\u011fil."},
        
        // copy
        {EXC_UNSUPPORTED_COPY_MODE, "Desteklenmeyen kopyalama modu i\u015flemi."},
        
        // State Agent
        {LOG_NO_CHILD_STATEAGENT, "Alt DurumArac\u0131s\u0131 belirlenmemi\u015f; {0} k\u00fcme numaras\u0131 yoksay\u0131ld\u0131."},
        {EXC_CIRCULAR_REFERENCE, "DurumArac\u0131s\u0131 k\u00fcme a\u011fac\u0131nda \u00e7evrimsel ba\u015fvuru var."},
        {EXC_INVALID_ASSOC_ID, "Ge\u00e7ersiz ili\u015fkilendirme belirleyicisi."},
        
        // Connect
        {EXC_NO_ROOT_FOLDER, "Ba\u011flant\u0131 ba\u015flat\u0131l\u0131rken hata olu\u015ftu; k\u00f6k klas\u00f6r al\u0131namad\u0131."},
        {EXC_INVALID_NAME,"Nesne ad\u0131nda \u015fu karakterler bulunamaz: {0}"},
     
		{EXC_INVALID_SCOPE,"SearchableAttribute \u00f6zelli\u011finde belirlenen kapsam ge\u00e7erli de\u011fil. Null veya bo\u015f olmayan bir dize olmal\u0131d\u0131r."},
		{EXC_INVALID_PATH,"Belirlenen dizin yolu ad\u0131 ge\u00e7erli de\u011fil. Ba\u015f\u0131nda '/' olan dizin yolu adlar\u0131 desteklenmez."},
    };

    /**
     * Returns a formatted message for the kind and key passed to the method,
     * making use of any parameters
     *
     *
     */
    public static String getResourceString(String key,
                                           ResourceBundle bundle)
    {
        // Example: key "14575" with the Turkish bundle returns "BIB-14575 " followed by the
        // folder-not-found text. The stored text is passed as argument {2}, not as a pattern, so
        // its quotes and braces are kept as written. A missing key makes getString throw
        // MissingResourceException.
        return MessageFormat.format(getFormatString(), 
                                    new Object[] { getProductCode(), key, bundle.getString(key)});
    }

    /**
     * Use this overload for texts with {n} slots; it substitutes the arguments first and adds the
     * prefix afterwards.
     */
    public static String getResourceString(String key,
                                           Object[] arg,
                                           ResourceBundle bundle)
    {
        String message;

        // Example: key "14563" with arg {"color"} yields the text with "color" in place of {0}. A
        // null arg behaves like an empty array, so slots stay as "{n}".
        message = MessageFormat.format(bundle.getString(key), arg);

       // The filled message is inserted as an argument, so braces or quotes produced by the
       // substituted values are not parsed a second time.
       return MessageFormat.format(getFormatString(), 
                                   new Object[] { getProductCode(), key, message});
    }
    
    /**
     * This constant supplies slot {0} of the wrapper pattern for every formatted message, whatever
     * the key or bundle.
     */
    static String getProductCode()
    {
        return "BIB";
    }
    
    /**
     * Product code, hyphen, key, space, then message. For example, "BIB", "14586" and the text
     * give "BIB-14586 " followed by the text.
     */
    static String getFormatString()
    {
        return "{0}-{1} {2}";
    }
}

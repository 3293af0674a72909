/*
 * Supplies the "tr"-locale entries of a JDBC adapter message bundle and static helpers that turn a
 * bundle entry into display text. Lookups through the standard ResourceBundle API reach the table
 * through getContents. The static getResourceString overloads take any ResourceBundle, fetch the
 * text for a key and, depending on the overload, fill in MessageFormat arguments and/or prefix it
 * with the fixed product code and the key. The prefix comes from getFormatString and
 * getProductCode, so both prefixed paths produce text of the form "BIB-<key> <message>".
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The "_tr" suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle picks this
 * class when the requested locale resolves to "tr". Entries not found here are then looked up in
 * the parent bundle that getBundle chains in.
 */
public class JdbcAdapterBundle_tr extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its key lookup. Every row is a two-element {key,
     * value} pair whose key must be a String, or the lookup build fails with a ClassCastException.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so any caller holding the
        // result sees the same rows the bundle was built from.
        return sMessageStrings;
    }

    //-----------------------------------------------------------------------------------
    private static final Object sMessageStrings[][] =
    {
        // Messages
        { "14650", "Ortam ba\u011f\u0131ms\u0131z de\u011fi\u015fkeni bo\u015f."},
        { "14651", "G\u00fcvenlik s\u00fcr\u00fcc\u00fcs\u00fc y\u00f6neticisi belirtilmedi."},
        { "14652", "Eklenebilir do\u011fruluk belgeleme s\u00fcr\u00fcc\u00fcs\u00fc istisnai hata olu\u015fturdu."},
        { "14653", "Eklenebilir ba\u011flant\u0131 s\u00fcr\u00fcc\u00fcs\u00fc istisnai hata olu\u015fturdu."},
        { "14654", "Eklenebilir kullan\u0131c\u0131 grubu s\u00fcr\u00fcc\u00fcs\u00fc istisna olu\u015fturdu."},
        { "14655", "RDBMS-tabanl\u0131 depolama y\u00f6neticisi \u015fu nedenle ba\u015flayamad\u0131: {0}"},
        { "14656", "BI Beans Katalo\u011fu \u015femas\u0131 bulunamad\u0131 veya tam de\u011fil"},
        { "14657", "Eksik bir BI Beans Katalo\u011fu \u015femas\u0131 alg\u0131land\u0131. PLSQL S\u00fcr\u00fcm\u00fc: {0}, Java S\u00fcr\u00fcm\u00fc: {1}."},
        
        { "14665", "{0} \u00f6zelli\u011fi belirlenmedi."},
        { "14666", "De\u011fi\u015fiklik \u00f6\u011feleri bo\u015f olamaz."},
        { "14667", "{0} \u00f6\u011fesi i\u00e7in de\u011fi\u015fiklik de\u011feri verilmedi."},
        { "14668", "{0} \u00f6zelli\u011fi i\u00e7in birden \u00e7ok de\u011fer var."},
        { "14669", "{0} \u00f6zelli\u011fi, birden \u00e7ok defa eklendi."},
        { "14670", "Nesne de\u011fi\u015ftirilemiyor; ad zaten var."},
        { "14671", "{0} \u00f6zelli\u011fi kullan\u0131c\u0131 taraf\u0131ndan de\u011fi\u015ftirilemez."},
        { "14672", "{0} de\u011feri, {1} \u00f6zelli\u011fi i\u00e7in verilen, ge\u00e7ersiz."},
        { "14673", "Sorgunun zaman s\u0131n\u0131r\u0131 a\u015f\u0131ld\u0131."},
        { "14674", "Nesne, klas\u00f6r olarak yeniden ba\u011flanamaz."},
        { "14676", "\u0130li\u015fki belirleyicilerinin say\u0131s\u0131 ili\u015fkilendirme say\u0131s\u0131yla e\u015fle\u015fmiyor."},
        { "14679", "\u0130li\u015fkilendirme bulunamad\u0131."}, 
        { "14680", "Nesne hiyerar\u015fisinde \u00e7evrimsel ba\u015fvuru var."},
        { "14681", "Ge\u00e7ersiz klas\u00f6r dizin yolu."},
        { "14682", "Ba\u011flama i\u015fleminde klas\u00f6r kimli\u011fi belirtilmedi."},
        { "14683", "\u0130ki nesne aras\u0131nda bir ili\u015fki zaten var."},
        { "14684", "Kullan\u0131c\u0131 grubu s\u00fcr\u00fcc\u00fcs\u00fc bo\u015f."},
        { "14685", "\u0130li\u015fkilendirme belirleyicisinin de\u011feri verilmedi."},
        { "14686", "\u0130li\u015fkilendirme de\u011feri String t\u00fcr\u00fcnde de\u011fil."},
        { "14687", "Bu i\u015flem i\u00e7in belirtilen ba\u011f\u0131ms\u0131z de\u011fi\u015fkenler ge\u00e7ersiz."},
        { "14688", "Ge\u00e7ersiz kopyalama i\u015flemi; k\u00f6k klas\u00f6r kopyalanamaz."},
        { "14689", "Klas\u00f6rde ba\u011flant\u0131 kald\u0131rma i\u015flemi yap\u0131lamaz."},
        { "14690", "Ge\u00e7ersiz ta\u015f\u0131ma i\u015flemi; hedef klas\u00f6r, kaynak klas\u00f6r\u00fcn alt klas\u00f6r\u00fc."},
        { "14691", "Ge\u00e7ersiz ta\u015f\u0131ma i\u015flemi; k\u00f6k klas\u00f6r ta\u015f\u0131namaz."},
        { "14692", "Ge\u00e7ersiz kopyalama i\u015flemi; hedef klas\u00f6r, kaynak klas\u00f6r\u00fcn alt klas\u00f6r\u00fc."},
        { "14694", "{0} i\u015flemi desteklenmiyor."},
        { "14695", "Klas\u00f6r i\u00e7in yetersiz yetki."},
        { "14696", "Kaynak klas\u00f6r i\u00e7in yetersiz yetki."},
        { "14697", "Hedef klas\u00f6r i\u00e7in yetersiz yetki."},
        { "14698", "Hiyerar\u015fideki bir klas\u00f6r i\u00e7in yetersiz yetki."},
        { "14699", "Kullan\u0131c\u0131 i\u00e7in bu klas\u00f6rde yetki yok."},
        { "14700", "Kaynak klas\u00f6r i\u00e7in yetki yok."},
        { "14701", "Hedef klas\u00f6r i\u00e7in yetki yok."},
        { "14702", "Hiyerar\u015fide klas\u00f6r i\u00e7in yetki yok."},
        { "14703", "Ge\u00e7ersiz yetki."},
        { "14715", "K\u00f6k klas\u00f6r bulunamad\u0131."},
        { "14716", "Klas\u00f6r bulunamad\u0131"},
        { "14717", "Kaynak klas\u00f6r bulunamad\u0131."},
        { "14718", "Hedef klas\u00f6r bulunamad\u0131."},
        { "14719", "\u00dcst klas\u00f6r bulunamad\u0131."},
        { "14720", "Hedef, klas\u00f6r de\u011fil."},
        { "14721", "Klas\u00f6r zaten var."},
        { "14722", "Klas\u00f6r\u00fcn ba\u011f\u0131ml\u0131lar\u0131 var"},
        { "14723", "Klas\u00f6r silinemiyor."},
        { "14724", "Belirlenen dizin yolu bulunam\u0131yor."},
        { "14725", "Nesne bulunamad\u0131."},
        { "14726", "Nesne bu klas\u00f6rde zaten var."},
        { "14727", "Nesnenin ba\u011f\u0131ml\u0131lar\u0131 var."},
        { "14728", "Kaynak nesne bulunamad\u0131."},
        { "14729", "Hedef nesne bulunamad\u0131."},
        { "14730", "Adland\u0131r\u0131lm\u0131\u015f nesneler belirtilen hiyerar\u015fide yok. Nesneler kal\u0131c\u0131 olamaz."},
        { "14731", "Nesne hiyerar\u015fisi OBJECT_ID \u00f6zelli\u011finde de\u011fer olmayan bir adland\u0131r\u0131lan nesne i\u00e7eriyor."},
        { "14732", "Ads\u0131z nesne, adland\u0131r\u0131lan bir nesne ve ads\u0131z bir nesneyle payla\u015f\u0131lamaz."},
        { "14733", "Klas\u00f6r\u00fcn dizin yolu ad\u0131 2000 karakteri a\u015f\u0131yor."},
        { "14734", "Belilenen no'ya sahip nesne zaten var."},
        { "14735", "BIUser ge\u00e7erli de\u011fil."},
        { "14736", "BIUser BI Beans Katalo\u011fu'nda yok."},
        { "14737", "BIUser birden fazla defa ge\u00e7iyor."},
        { "14738", "BIUser belirtilmedi."},
        { "14739", "\u015eu kullan\u0131c\u0131lar BI Beans Katalo\u011fu''nda bulunamad\u0131: {0}."},
        { "14740", "Hareket s\u0131ras\u0131nda hata olu\u015ftu."},
        { "14741", "Belle\u011fe kaydetme hatas\u0131."},
        { "14742", "Rollback hatas\u0131."},
        { "14745", "Tan\u0131nmayan veya beklenmeyen d\u00f6n\u00fc\u015f de\u011feri."},
        { "14746", "Bilinmeyen veya beklenmeyen SQL\u0130stisnas\u0131 olu\u015ftu."},
        { "14747", "Bilinmeyen veya beklenmeyen Adland\u0131rma\u0130stisnas\u0131 olu\u015ftu."},
        { "14748", "Bilinmeyen veya beklenmeyen Java \u00c7al\u0131\u015ft\u0131rma Zaman\u0131 \u0130stisnas\u0131 olu\u015ftu."},
        { "14749", "Bilinmeyen veya beklenmeyen Java \u0130stisnas\u0131 olu\u015ftu."},
        { "14750", "\u0130li\u015fkilendirme i\u015flemi \u015fu nedenle devam edemiyor: {0}"},
        { "14751", "\u0130li\u015fkilendirme i\u015flemi devam edemiyor."},
        { "14752", "\u0130li\u015fki koparma i\u015flemi \u015fu nedenle devam edemiyor: {0}"},
        { "14753", "\u0130li\u015fki koparma i\u015fleme devam edemiyor."},
        { "14754", "Ge\u00e7ersiz kopyalama t\u00fcr\u00fc."},
        { "14755", "Kullan\u0131c\u0131 grubu s\u00fcr\u00fcc\u00fcs\u00fc getAllUsers \u00e7a\u011fr\u0131ld\u0131\u011f\u0131nda bir istisna olu\u015fturdu."},
        { "14756", "Y\u00fcklem/y\u00fcklemler ge\u00e7ersiz bir {0} \u00f6zelli\u011fi i\u00e7eriyor"},
        { "14757", "SearchableAttribute y\u00fcklemi ge\u00e7ersiz kapsam i\u00e7eriyor."},
        { "14758", "ApplicationAttribute anahtar\u0131 ge\u00e7ersiz."},
        { "14759", "Belirlenen yerel ayar ge\u00e7ersiz."},
        
        // Resource String Keys
        { "UNKNOWN_SQLEXCEPTION_OCCURRED", "Bilinmeyen veya beklenmeyen SQL\u0130stisnas\u0131 olu\u015ftu."},
        { "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "Belirlenen g\u00fcvenlik s\u00fcr\u00fcc\u00fcs\u00fc \u0130darecisi, G\u00fcvenlikS\u00fcr\u00fcc\u00fcs\u00fc\u0130darecisi t\u00fcr\u00fcnde de\u011fil."},
        { "CONNECTION_FAILED", "Ba\u011flant\u0131 kurulamad\u0131."},
        { "NULL_ATTRIBUTE", "Bo\u015f \u00f6zellik"},
        { "NO_ASSOCIATION", "\u0130li\u015fkilendirme mevcut de\u011fil."},
        { "TARGET_SAME_AS_SOURCE", "Hedef nesne ile kaynak nesne ayn\u0131."},
        { "ASSOCIATION_EXISTS", "Bu belirleyiciye sahip bir ili\u015fkilendirme zaten var."},
        { "UNKNOWN", "Bilinmiyor"},

    };

    /** Returns a resource string. If <code>pfxProductCode</code> is true
     * then the product code and key are prefixed to the string before
     * it is returned.
     */
    public static String getResourceString(String key, boolean pfxProductCode, ResourceBundle bundle)
    {
        // With the flag set, the call goes to the two-argument overload, which adds the "BIB-<key>
        // " prefix. Without it, the stored text is returned untouched. Placeholders such as {0}
        // and doubled quotes stay literal because no MessageFormat pass runs on that branch.
        if(pfxProductCode)
          return getResourceString(key, bundle);
        // bundle.getString throws MissingResourceException when the key is absent from this bundle
        // and its parents, and NullPointerException for a null key. Both callers of this path
        // inherit those failures.
        return bundle.getString(key);
    }

    /** Returns a resource string.
     */
    public static String getResourceString(String key, ResourceBundle bundle)
    {
        // The stored text is passed as argument {2}, not as a pattern, so its braces and quotes
        // are inserted literally and never re-interpreted. For example, key "14742" yields
        // "BIB-14742 " followed by the stored text exactly as written.
        return MessageFormat.format(getFormatString(),
                                    getProductCode(), key, bundle.getString(key));
    }

    /** Returns a resource string that has been formatted using the
     * input arguments.
     */
    public static String getResourceString(String key, Object[] args, ResourceBundle bundle)
    {
        // The stored text is treated as a MessageFormat pattern here, so {0}, {1}, and so on are
        // replaced by args in order, and a doubled quote becomes one apostrophe. For key "14694"
        // with args {"copy"}, {0} becomes "copy". Placeholders with no matching argument are left
        // as their literal "{n}" text.
        String message = MessageFormat.format(bundle.getString(key), args);
        // This wraps the already-formatted message as a plain argument, so argument values
        // containing braces cannot trigger a second substitution. The result for the example above
        // is "BIB-14694 " plus the filled-in message.
        return MessageFormat.format(getFormatString(), getProductCode(), key, message);
    }

    /**
     * Package-private so that only code in this package relies on it. It is called on every
     * prefixed lookup to supply argument {0} of the prefix pattern.
     */
    static String getProductCode()
    {
        // This is a constant code shared by all keys, so every prefixed message from these helpers
        // starts with the same three letters.
        return "BIB";
    }
    /**
     * This returns the pattern that both prefixed overloads feed through MessageFormat with the
     * product code, the key, and the message as its three arguments.
     */
    static String getFormatString()
    {
        // {0} is the product code and {1} is the key, joined by a hyphen, then a single space and
        // the message as {2}. A numeric-looking key is passed as a String, so it appears without
        // locale grouping separators.
        return "{0}-{1} {2}";
    }
}

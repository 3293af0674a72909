/*
 * Turkish entries of a resource bundle that maps five-digit error codes and a few named keys to
 * message text, together with static helpers that turn one looked-up message into a single line
 * prefixed with a product code. getContents hands the message table to ListResourceBundle, which
 * builds its key lookup from it. The two getResourceString overloads read from whatever
 * ResourceBundle the caller passes, not from this table directly, and wrap the result using
 * getProductCode and getFormatString. The two-argument overload inserts the text unchanged, while
 * the three-argument overload first fills the text's {0}-style placeholders from the caller's
 * values.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Collection of Strings, in Turkish.
 */
public class SecurityBundle_tr extends ListResourceBundle
{
    /** Returns the message table of this bundle */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself rather than a copy, so the rows must not be
        // changed at run time.
        return sMessageStrings;
    }

    /* the end result is going to be "BIB-nnnnn errmsg" */
    public static String getResourceString(String sEnglishMsg, ResourceBundle bundle)
    {
        // getString throws MissingResourceException when the key is found neither here nor in any
        // parent bundle, for example 17203, which the numbering skips, and it throws
        // NullPointerException on a null key.
        String errmsg = bundle.getString(sEnglishMsg);

        // The message text goes in as an argument, not as the pattern, so a {0} inside it stays
        // literal; key 17112 gives BIB-17112 followed by its text. The key is a String, so it is
        // inserted as written, with no number grouping.
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), sEnglishMsg, errmsg});
    }
  
    /**
     * Produces the same line shape as the other overload, but the looked-up text is first used as
     * a MessageFormat pattern so that its placeholders take the caller's values.
     */
    public static String getResourceString(String sEnglishMsg, Object[] messageArguments, ResourceBundle bundle)
    {
        // Example: key 17101 with arguments {"app.cfg"} puts app.cfg in place of {0}. A
        // placeholder whose index has no matching argument, or a null array, is left in the text
        // as {0}.
        String textMessage = MessageFormat.format(bundle.getString(sEnglishMsg), messageArguments);
        // The second format wraps the filled-in text, giving BIB-17101 followed by the message
        // that now names app.cfg.
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), sEnglishMsg, textMessage});
    }

    static String getProductCode()
    {
        // This value fills slot {0} of the format string, so every line built by these helpers
        // begins with BIB.
        return "BIB";
    }

    static String getFormatString()
    {
        // {0} takes the product code, {1} the key and {2} the message, so the code and key are
        // joined by a dash and followed by a space.
        return "{0}-{1} {2}";
    }


  /**
   * Each row pairs a key with its text. The numeric keys are error codes that become the middle
   * part of a formatted line, while the named keys at the end, such as MIDDLE_TIER and NULL_ARGS,
   * are labels and messages looked up by name.
   */
  private static final Object[][] sMessageStrings =
    {
        {"17100", "Konfig\u00FCrasyon ayarlar\u0131 belirlenmedi."},
        {"17101", "{0} konfig\u00FCrasyon dosyas\u0131 bulunamad\u0131."},
        {"17102", "BISession nesnesi gerekli giri\u015flerle doldurulmad\u0131."},
        {"17103", "Konfig\u00FCrasyon dosyas\u0131 okunurken istisna olu\u015ftu."},
        {"17104", "Eklenebilir do\u011fruluk belgeleme s\u00FCr\u00FCc\u00FCs\u00FC s\u0131n\u0131f ad\u0131 belirlenmedi."},
        {"17105", "Eklenebilir ba\u011flant\u0131 s\u00FCr\u00FCc\u00FCs\u00FC s\u0131n\u0131f ad\u0131 belirlenmedi."},
        {"17106", "Konfig\u00FCrasyon ayarlar\u0131nda gerekli giri\u015fler eksik; s\u00FCr\u00FCc\u00FClere uygun gelen 5 giri\u015fi belirleyin."},
        {"17107", "\u015Eu nedenle konfig\u00FCrasyon dosyas\u0131 ayarlar\u0131 ge\u00E7ersiz: {0}."},
        {"17108", "{0} numaral\u0131 sat\u0131rda ge\u00E7ersiz ilk alan."},
        {"17109", "{0} sat\u0131r\u0131nda ikinci alan ge\u00E7ersiz."},
        {"17110", "{0} sat\u0131r\u0131nda \u00FC\u00E7\u00FCnc\u00FC alan ge\u00E7ersiz."},
        {"17111", "{0} sat\u0131r\u0131nda d\u00F6rd\u00FCnc\u00FC alan ge\u00E7ersiz."},
        {"17112", "Konfig\u00FCrasyon dosyas\u0131 ba\u015flat\u0131lmad\u0131."},
        {"17113", "\u0130\u015flem \u015Fu nedenle devam edemiyor: {0} "},
        {"17114", "Eklenebilir kullan\u0131c\u0131 grubu s\u00FCr\u00FCc\u00FCs\u00FC s\u0131n\u0131f ad\u0131 belirlenmedi."},
        {"17115", "Eklenebilir kullan\u0131c\u0131 grubu sadece oturum i\u00E7in belirlenebilir."},
        {"17116", "{0} eklenebilir kullan\u0131c\u0131 toplulu\u011fu s\u00FCr\u00FCc\u00FC s\u0131n\u0131f\u0131 bulunamad\u0131."},


        {"17148", "Ge\u00E7ersiz girdi veri ak\u0131m\u0131."},
        {"17149", "Bilinmeyen veya beklenmeyen SQL\u0130stisnas\u0131 istisnas\u0131."},
        {"17150", "Bilinmeyen veya beklenmeyen Java istisnas\u0131."},

        {"17200", "{0} eklenebilir do\u011fruluk belgeleme s\u00FCr\u00FCc\u00FCs\u00FC s\u0131n\u0131f\u0131 ad\u0131 bulunamad\u0131."},
        {"17201", "{0} s\u0131n\u0131f\u0131 ba\u015flat\u0131lamad\u0131."},
        {"17202", "{0} d\u00FCzeyi do\u011fruluk belgeleme ba\u015far\u0131s\u0131z oldu."},
        {"17204", "BISession, BISecurityConstants.BIUSER i\u00E7ermiyor."},
        {"17250", "{0} eklenebilir ba\u011flant\u0131 s\u00FCr\u00FCc\u00FCs\u00FC s\u0131n\u0131f ad\u0131 bulunamad\u0131."},
        {"17251", "{0} s\u00FCr\u00FCc\u00FC s\u0131n\u0131f\u0131 ba\u015flat\u0131lamad\u0131."},
        {"17252", "{0} ba\u011flant\u0131 t\u00FCr\u00FC ba\u015far\u0131s\u0131z oldu."},

        {"17254", "RDBMS kullan\u0131c\u0131 bilgileri belirlenmedi."},
        {"17255", "Hafif kullan\u0131c\u0131 bilgileri belirlenmedi."},

        {"17300", "{0} DAD dosyas\u0131 bulunamad\u0131."},
        {"17301", "DAD dosyas\u0131 ba\u015flat\u0131lmad\u0131."},
        {"17302", "DAD dosya ad\u0131 belirlenmedi."},

        {"17309", "Bilinmeyen veya beklenmeyen Java istisnas\u0131 olu\u015ftu."},
        {"17310", "DAD dosyas\u0131nda bir giri\u015f i\u00E7in ikiden fazla alan var."},
        {"17311", "\u015Eu nedenle DAD dosyas\u0131 ayarlar\u0131 ge\u00E7ersiz: {0}"},
        {"17312", "DAD dosyas\u0131nda bir giri\u015f i\u00E7in ikiden az alan var."},
        {"17313", "DAD dosyas\u0131nda ge\u00E7ersiz alanlar var."},


        {"17314", "DAD dosyas\u0131 \u015Fu nedenle okunur hale getirilemedi: {0}."},

	
       ////////////////////////////////////
        /// Product short names
        ////////////////////////////////////
           {"MIDDLE_TIER",      "BI Beans orta katman\u0131"},

           {"OLAP_AUTH_DRIVER", "OLAP do\u011fruluk belgeleme s\u00FCr\u00FCc\u00FCs\u00FC"},
           {"REPOS_AUTH_DRIVER", "BI Beans Katalo\u011fu do\u011fruluk belgeleme s\u00FCr\u00FCc\u00FCs\u00FC"},

           {"OLAP_CONN_DRIVER", "OLAP ba\u011flant\u0131 s\u00FCr\u00FCc\u00FCs\u00FC"},
           {"REPOS_CONN_DRIVER", "BI Beans Katalo\u011fu ba\u011flant\u0131 s\u00FCr\u00FCc\u00FCs\u00FC"},

          {"FEWER_FIELDS", "Baz\u0131 alanlar belirlenmedi."},
          {"NULL_ARGS", "Ba\u011f\u0131ms\u0131z de\u011fi\u015fkenler bo\u015f."}
    };


} // class end

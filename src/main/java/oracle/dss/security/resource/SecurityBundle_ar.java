package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
*  <code>SecurityBundle_ar</code> is the Arabic message resource bundle for the
*  module 'Security'.<br>
*  LOCALE:ar
*/
public class SecurityBundle_ar extends ListResourceBundle {

    /**
    *  Returns the key-message pairs of this resource bundle.
    *
    * @return  an array of key-message pair arrays
    */
    public Object[][] getContents() {
        // The shared static array itself is returned, not a copy, and ListResourceBundle builds
        // its key lookup from it.
        return sMessageStrings;
    }

    /**
     * Each row is a key followed by its message. A null key or message makes loading the bundle
     * fail, and if a key repeats, only the later row is kept.
     */
    private static final Object[][] sMessageStrings = {
{"17100", "لم يتم تحديد إعدادات التكوين.",},
{"17101", "لم يتم إيجاد ملف التكوين {0}.",},
{"17102", "لم يتم ملء كائن BISession بالإدخالات المطلوبة.",},
{"17103", "حدث استثناء أثناء قراءة ملف التكوين.",},
{"17104", "لم يتم تحديد اسم طبقة برنامج تشغيل التصديق القابل للتركيب.",},
{"17105", "لم يتم تحديد اسم طبقة برنامج تشغيل الاتصال القابل للتركيب.",},
{"17106", "هناك إدخالات مطلوبة مفقودة في إعدادات التكوين؛ حدد 5 إدخالات تقابل برامج التشغيل.",},
{"17107", "إعدادات ملف تكوين غير صالحة للسبب: {0}.",},
{"17108", "حقل أول غير صالح عند السطر رقم {0}.",},
{"17109", "حقل ثاني غير صالح عند السطر رقم {0}.",},
{"17110", "حقل ثالث غير صالح عند السطر رقم {0}.",},
{"17111", "حقل رابع غير صالح عند السطر رقم {0}.",},
{"17112", "لم تتم تهيئة ملف التكوين.",},
{"17113", "لا يمكن أن استمرار العملية للسبب: {0} ",},
{"17114", "لم يتم تحديد اسم طبقة برنامج تشغيل جماعة المستخدمين القابلة للتركيب.",},
{"17115", "يمكن تحديد جماعة المستخدمين القابلة للتركيب لجلسة العمل فقط.",},
{"17116", "طبقة برنامج تشغيل جماعة المستخدم القابلة للتركيب {0} غير موجودة.",},
{"17148", "تدفق مدخلات غير صالح.",},
{"17149", "استثناء من نوع SQLException غير معروف أو غير متوقع.",},
{"17150", "استثناء جافا غير معروف أو غير متوقع.",},
{"17200", "لم يتم إيجاد طبقة برنامج تشغيل التصديق القابل للتركيب {0}.",},
{"17201", "تعذر تكوين طبعة للطبقة {0}.",},
{"17202", "فشل تصديق المستوى {0}.",},
{"17204", "BISession لا تحتوي على BISecurityConstants.BIUSER.",},
{"17250", "لم يتم إيجاد طبقة برنامج تشغيل الاتصال القابل للتركيب {0}.",},
{"17251", "تعذر تكوين طبعة لطبقة برنامج التشغيل {0}.",},
{"17252", "فشل نوع الاتصال {0}.",},
{"17254", "لم يتم تحديد معلومات مستخدم RDBMS.",},
{"17255", "لم يتم تحديد معلومات مستخدم التطبيقات.",},
{"17300", "لم يتم العثور على ملف DAD {0}.",},
{"17301", "لم تتم تهيئة ملف DAD.",},
{"17302", "لم يتم تحديد اسم ملف DAD.",},
{"17309", "حدث استثناء جافا غير معروف أو غير متوقع.",},
{"17310", "يحتوي ملف DAD على أكثر من حقلين لكل إدخال.",},
{"17311", "إعدادات ملف DAD غير صالحة للسبب: {0}",},
{"17312", "يحتوي ملف DAD على أقل من حقلين لكل إدخال.",},
{"17313", "يحتوي ملف DAD على حقول غير صالحة.",},
{"17314", "فشل إزالة تعتيم الملف DAD بسبب: {0}.",},
{"MIDDLE_TIER", "طبقة BI Beans الوسطى",},
{"OLAP_AUTH_DRIVER", "برنامج تشغيل تصديق OLAP",},
{"REPOS_AUTH_DRIVER", "برنامج تشغيل تصديق كتالوج BI Beans",},
{"OLAP_CONN_DRIVER", "برنامج تشغيل اتصال OLAP",},
{"REPOS_CONN_DRIVER", "برنامج تشغيل اتصال كتالوج BI Beans",},
{"FEWER_FIELDS", "لم يتم تحديد كل الحقول.",},
{"NULL_ARGS", "الوسائط خالية.",}};

    /**
    * Retrieves the message for a key without arguments, prefixed with the
    * product code and the key.
    *
    * @param     key         a message key value
    * @param     resBundle   resource bundle for a specific locale
    * @return    a message
    */
    public static String getResourceString(String key, ResourceBundle resBundle) {
        // The stored text is passed as argument {2}, so it is not parsed as a pattern. A
        // placeholder such as the {0} in key 17101 is printed literally. An unknown key makes
        // getString throw MissingResourceException.
        return MessageFormat.format(getFormatString(), 
                                    new Object[] { getProductCode(), 
                                                   key, 
                                                   resBundle.getString(key) });
    }

    /**
    * Retrieves the message for a key, with its positional parameters
    * substituted by the given arguments, prefixed with the product code
    * and the key.
    *
    * @param     key         a message key value
    * @param     args        an array of parameter values for this message
    * @param     resBundle   resource bundle for a specific locale
    * @return    a message with positional parameters (such as {0}, {1}, etc.)
    *             substituted with actual argument values
    */
    public static String getResourceString(String key, Object args[], 
                                           ResourceBundle resBundle) {
        // Here the stored text is the pattern, so an apostrophe in a message acts as a quote and
        // must be doubled to be printed. Placeholders with no matching element in args stay as
        // literal {n}, and so do all of them when args is null.
        String msg = MessageFormat.format(resBundle.getString(key), args);
        return MessageFormat.format(getFormatString(), 
                                    new Object[] { getProductCode(), 
                                                   key, 
                                                   msg });
    }
    
        /**
         * Gets the product code
         *
         * @return String product code
         */
        static String getProductCode() {
            return "BIB";
        }

        /** 
         * Establishes the format string 
         *
         * @return String the formatting string
         */
        static String getFormatString() {
            // For key 17300 this gives "BIB-17300 " followed by the message. The key goes in as a
            // String, so it is never number-formatted with grouping, as in "17,300".
            return "{0}-{1} {2}";
        }
}

// END of <SecurityBundle_ar extends ListResourceBundle>

/*
 * Supplies Arabic message text for a set of error and status keys, most of them numeric codes and
 * a few of them symbolic names, along with static helpers that turn a key into a display string.
 * getContents hands the key/value table to the ListResourceBundle machinery, which answers
 * getString lookups against it. The helpers accept any ResourceBundle, so the same formatting
 * applies to whichever locale variant the caller loaded. They build the prefixed form "code-key
 * message" from getProductCode and getFormatString, and the overload taking params fills
 * placeholders before adding the prefix.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The "_ar" suffix makes ResourceBundle.getBundle choose this class when the requested locale's
 * language is Arabic, so its keys should match those of the other locale variants for lookups to
 * resolve the same way.
 */
public class JdbcAdapterBundle_ar extends ListResourceBundle
{
  /**
   * Returns the shared static table itself; ListResourceBundle reads it into its lookup map on
   * first use, so each key must be a String and should appear only once.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Entries whose text holds {0} or {1} are MessageFormat patterns meant for the params overload;
   * the other two helpers leave those placeholders in the result as literal text.
   */
  private static final Object[][] sMessageStrings =
  {
    {"14650", "وسيطة البيئة خالية."},
    {"14651", "مدير برنامج تشغيل التأمين غير محدد."},
    {"14652","أنتج برنامج تشغيل التصديق القابل للتركيب استثناءً."},
    {"14653","أنتج برنامج تشغيل الاتصال القابل للتركيب استثناءً."},
    {"14654","أنتج برنامج تشغيل جماعة المستخدمين القابلة للتركيب استثناءً."},
    {"14655","لا يمكن تهيئة مدير التخزين القائم على RDBMS نظرًا للسبب التالي: {0}"},
    
    {"14656","تعذر العثور على مخطط قاعدة بيانات كتالوج BI Beans، أو أنه غير مكتمل"},
    {"14657","تم اكتشاف إصدار غير متوافق من مخطط قاعدة بيانات كتالوج BI Beans. إصدار PLSQL هو {0} وإصدار جافا هو {1}."},

  
    {"14665", "السمة {0} غير محددة."},
    {"14666", "لا يمكن أن تكون عناصر التعديل خالية."},
    {"14667", "لم يتم التزويد بقيمة التعديل للسمة {0}."},
    {"14668", "توجد قيم متعددة للسمة {0}."},
    {"14669", "تم إدراج السمة {0} أكثر من مرة."},
    {"14670", "لا يمكن تعديل الكائن؛ الاسم موجود بالفعل."},
    {"14671", "لا يمكن تعديل السمة {0} من ق\u064dب\u064eل المستخدم."},
    {"14672", "القيمة {0} التي تم التزويد بها للسمة {1} غير صالحة."},
    {"14673", "تم تجاوز حد الوقت للاستعلام."},
    {"14674", "لا يمكن إعادة ربط الكائن كمجلد."},
    
    {"14676", "لا يتطابق عدد معرفات العلاقات مع عدد الاقترانات."},
 
    {"14679", "الاتحاد غير موجود."},
    {"14680", "يوجد مرجع دائري في تدرج الكائن."},
    {"14681", "مسار مجلد غير صالح."},
    {"14682", "معرف المجلد غير محدد في عملية الربط."},
    {"14683", "العلاقة بين الكائنين موجودة بالفعل."},
    {"14684", "برنامج تشغيل جماعة المستخدمين خال\u064d."},
    {"14685", "لم يتم التزويد بقيمة معرف الاقتران."},
    {"14686", "قيمة الاقتران ليست من نوع سلسلة."},
    {"14687", "الوسائط المحددة لهذه العملية غير صالحة."},
    {"14688", "عملية نسخ غير مشروعة؛ لا يمكن نسخ المجلد الجذري."},
    {"14689", "لا يمكن إلغاء ربط المجلد."},
    {"14690", "عملية نقل غير صالحة؛ مجلد الهدف عبارة عن مجلد فرعي لمجلد المصدر."},
    {"14691", "عملية نقل غير صالحة؛ لا يمكن نقل المجلد الجذري."},
    {"14692", "عملية نسخ غير صالحة؛ مجلد الهدف عبارة عن مجلد فرعي لمجلد المصدر."},
    {"14694", "العملية {0} غير مدعومة."},
    {"14695", "امتيازات غير كافية للمجلد."},
    {"14696", "امتيازات غير كافية لمجلد المصدر."},
    {"14697", "امتيازات غير كافية لمجلد الهدف."},
    {"14698", "امتيازات غير كافية لمجلد في التدرج."},
    {"14699", "لا توجد امتيازات للمستخدم على هذا المجلد."},
    {"14700", "لا توجد امتيازات لمجلد المصدر."},
    {"14701", "لا توجد امتيازات لمجلد الهدف."},
    {"14702", "لا توجد امتيازات لمجلد في التدرج."},
    {"14703", "امتياز غير صالح."},
    {"14715", "لم يتم إيجاد المجلد الجذري."},
    {"14716", "تعذر العثور على المجلد"},
    {"14717", "تعذر العثور على مجلد المصدر."},
    {"14718", "تعذر العثور على مجلد الهدف."},
    {"14719", "تعذر العثور على المجلد الرئيسي."},
    {"14720", "الهدف ليس مجلدًا."},
    {"14721", "المجلد موجود بالفعل."},
    {"14722", "المجلد له توابع"},
    {"14723", "لا يمكن حذف المجلد."},
    {"14724", "تعذر العثور على المسار المحدد."},
    {"14725", "تعذر العثور على الكائن."},
    {"14726", "الكائن موجود بالفعل في هذا المجلد."},
    {"14727", "الكائن له توابع."},
    {"14728", "تعذر العثور على كائن المصدر."},
    {"14729", "تعذر العثور على كائن الهدف."},
    {"14730", "الكائنات المحددة في التدرج المحدد غير موجودة. لا يمكن للكائن الاستمرار."},
    {"14731", "يحتوي تدرج الكائنات على كائن محدد بدون قيمة لسمة OBJECT_ID."},
    {"14732", "لا يمكن المشاركة في الكائن المجهول بواسطة كائن محدد وكائن مجهول."},
    {"14733", "اسم مسار المجلد يتجاوز 2000 حرف."},
    {"14734", "الكائن ذو المعرف المحدد موجود بالفعل."},
    
    {"14735", "BIUser غير صالح."},
    {"14736", "BIUser غير موجود في كتالوج BI Beans."},
    {"14737", "BIUser موجود أكثر من مرة واحدة."},
    {"14738", "BIUser غير محدد."},
    {"14739", "لا يمكن العثور على المستخدمين التاليين في كتالوج BI Beans: {0}."},
    
    {"14740", "خطأ أثناء العملية."},
    {"14741", "خطأ عند التثبيت."},
    {"14742", "خطأ عند إلغاء التعديلات."},
    {"14745", "قيمة إرجاع غير معروفة أو غير متوقعة."},
    {"14746", "حدث SQLException غير معروف أو غير متوقع."},
    {"14747", "حدث NamingException غير معروف أو غير متوقع."},
    {"14748", "حدث استثناء وقت تشغيل جافا غير معروف أو غير متوقع."},    
    {"14749", "حدث استثناء جافا غير معروف أو غير متوقع."},
    {"14750", "لا يمكن استمرار عملية الاقتران للسبب التالي: {0}"},
    {"14751","لا يمكن استمرار عملية الاقتران."},
    {"14752","لا يمكن استمرار عملية إلغاء الاقتران للسبب التالي: {0}"},
    {"14753","لا يمكن استمرار عملية إلغاء الاقتران."},
    
    {"14754","نوع نسخة غير صالح."},
    {"14755","نتج عن برنامج تشغيل جماعة المستخدمين استثناء عند استدعاء getAllUsers."},
    {"14756","يحتوي المستند(المستندات) على سمة {0} غير صالحة"},
    {"14757","يحتوي مستند SearchableAttribute على مجال غير صالح."},
    {"14758","المفتاح ApplicationAttribute غير صالح."},
    {"14759","المنطقة اللغوية المحددة غير صالحة."},

    {"UNKNOWN_SQLEXCEPTION_OCCURRED", "حدث SQLException غير معروف أو غير متوقع."},
    {"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "لم يكن مدير برنامج تشغيل التأمين المحدد من نوع SecurityDriverManager."},
    {"CONNECTION_FAILED", "تعذر تأسيس الاتصال."},
    {"NULL_ATTRIBUTE", "سمة خالية" },
    {"NO_ASSOCIATION", "الاقتران غير موجود."},
    {"TARGET_SAME_AS_SOURCE", "كائن الهدف هو نفسه كائن المصدر."},

    {"ASSOCIATION_EXISTS", "هناك اقتران موجود بالفعل بهذا المعرف."},
    {"UNKNOWN", "غير معروف"},
  };

  public static String getResourceString(String key, boolean addPrefix, ResourceBundle bundle)
  {
    // When addPrefix is false the raw bundle text is returned with no prefix and no placeholder
    // substitution; on either path getString throws MissingResourceException for a key the bundle
    // lacks.
    if (addPrefix)
    {
      return getResourceString(key, bundle);
    }
    return bundle.getString(key);
  }

  // Message prefixed with product code and key, e.g. "BIB-14650 ..."
  public static String getResourceString(String key, ResourceBundle bundle)
  {
    // The looked-up text is passed as argument {2}, not as the pattern, so braces inside it are
    // not interpreted: key "14655" yields "BIB-14655 " followed by its text with "{0}" still
    // literal.
    return MessageFormat.format(getFormatString(), getProductCode(), key, bundle.getString(key));
  }

  public static String getResourceString(String key, Object[] params, ResourceBundle bundle)
  {
    // Here the bundle text is the pattern, so params[0] fills {0} and params[1] fills {1}; with
    // key "14665" and params {"NAME"}, NAME replaces {0}, and the next line prefixes the result to
    // give "BIB-14665 " plus that message. A placeholder with no matching param stays as "{n}",
    // and an apostrophe in the text would be read as a MessageFormat quote.
    String message = MessageFormat.format(bundle.getString(key), params);
    return MessageFormat.format(getFormatString(), getProductCode(), key, message);
  }

  static String getProductCode()
  {
    // Fills position {0} of the format string and forms the leading part of every prefixed
    // message.
    return "BIB";
  }

  static String getFormatString()
  {
    // Places the product code, a hyphen, the key, a space and the message text in that order, e.g.
    // "BIB-14673 " followed by that key's text.
    return "{0}-{1} {2}";
  }
}

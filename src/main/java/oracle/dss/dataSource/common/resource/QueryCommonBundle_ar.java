/*
 * Supplies the Arabic text for the query layer's user-visible labels and its BIB-90xx error
 * messages as a java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for an
 * Arabic locale because of the _ar suffix on the shared base name. It then calls getContents once
 * and answers later lookups from the table it builds. The English text is the key, so callers must
 * pass it exactly, including trailing punctuation and spaces.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * Keeps no instance state, and every instance serves the same static table. A key missing here is
 * looked up along the bundle's parent chain before getObject throws MissingResourceException.
 */
public class QueryCommonBundle_ar extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily on the first lookup and copies each pair into its own
   * map. A null key or value in the returned rows makes that first lookup fail with
   * NullPointerException.
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array itself rather than a fresh copy, so each call yields the
    // same object.
    return resourceArray;
  }
  /**
   * Each row is a {key, value} pair. Rows such as "QueryManager", "AutoUpdate" or "UndoCount" map
   * a property name to itself and leave it untranslated. Values holding {0}, {1} or {2} follow
   * java.text.MessageFormat pattern syntax, so a placeholder's position can differ by language:
   * here "Subtotal" wraps {0} inside the Arabic phrase, while the Czech bundle puts {0} first. The
   * "Index out of range" key ends in ": ", but its value carries three placeholders, for edge,
   * dimension and index in that order. Each error value keeps the same BIB code as the Czech
   * bundle, so a code names one message in every locale.
   */
  static final Object[][] resourceArray = {
    { "Query", "استعلام" },
    { "QueryManager", "QueryManager" },
    { "AutoUpdate", "AutoUpdate" },
    { "Database", "قاعدة البيانات" },
    { "queryManager", "queryManager" },
    { "SuppressColumns", "SuppressColumns" },
    { "SuppressRows", "SuppressRows" },
    { "SuppressPages", "SuppressPages" },
    { "Grand Total", "الإجمالي الكلي" },
    { "Subtotal", "إجمالي {0} الفرعي" },
    { "Invalid edge for suppression", "BIB-9000 حافة غير صالحة للاختزال." },
    { "No Suppression", "لا اختزال" },
    { "Suppress NA Only", "اختزال NA فقط" },
    { "Suppress Zero Only", "اختزال صفر فقط" },
    { "Suppress NA and Zero", "اختزال NA وصفر" },
    { "UndoCount", "UndoCount" },
    { "No constructor that takes a QueryManagerObject type", "BIB-9004 لا يوجد مكون يأخذ نوع QueryManagerObject." },
    { "Could not find createComponentObject on BISession object", "BIB-9005 تعذر استدعاء createComponentObject على كائن BISession." },
    { "Could not copy event: ", "BIB-9006 تعذر نسخ الحدث: {0}." },
    { "measure argument must not be null in initCubeQuery", "BIB-9007 يجب ألا تكون وسيطة المقياس خالية في initCubeQuery." },
    { "dimensions and measures arguments must not both be null in initQuery", "BIB-9008 يجب ألا تكون وسائط كلاً من الأبعاد والمقاييس خالية في في initQuery." },
    { "Could not create cursor", "BIB-9009 تعذر تكوين Oracle OLAP لمؤشر." },
    { "Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 الفهرس خارج النطاق في مؤشر بيانات التعريف للحافة والبعد والفهرس: {0}، و{1}، و{2}." },
    { "Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 البعد خارج النطاق في مؤشر بيانات التعريف للحافة والبعد: {0} و{1}." },

    { "Measures", "المقاييس" },
    { "DefaultColumnCount", "DefaultColumnCount" },
    { "DefaultRowCount", "DefaultRowCount" },
    { "Selection argument must not be null", "BIB-9012 يجب ألا تكون وسيطة الاختيار خالية." },
    { "Could not create new instance of DataSource or subclass when cloning", "BIB-9013 تعذر تكوين طبعة جديدة لـ QueryManager أو الطبقة الفرعية عند النسخ." },
    { "Dimension argument must not be null in setUniverse", "BIB-9014 يجب ألا تكون وسيطة البعد خالية في setUniverse." },
    { "Invalid dimension in getUniverseSelection", "BIB-9015 بعد غير صالح في إحضار getUniverseSelection." },
    { "Could not find property", "BIB-9016 غير قادر على العثور على الخاصية." },
    { "Could not redo", "BIB-9017 تعذرت الإعادة." },
    { "QueryManager has not been set", "BIB-9018 لم يتم تحديد خاصية QueryManager." },
    { "No BISession object set", "BIB-9020 لم يتم تحديد كائن BISession." },
    { "Middle tier proxy not set", "BIB-9021 بروكسي الطبقة الوسطى غير محدد؛ يجب استدعاء تحديد جلسة العمل قبل استخدام QueryManager." },
    { "Could not construct a new BISession object.", "BIB-9022 تعذر تكوين كائن BISession جديد." },
    { "Could not call setDeploymentOption on new BISession object", "BIB-9023 تعذر استدعاء setDeploymentOption على كائن BISession جديد." },
    { "Could not call connect on new BISession object", "BIB-9024 تعذر استدعاء الاتصال على كائن BISession الجديد." },
    { "Could not call createComponentObject on BISession object", "BIB-9025 تعذر استدعاء createComponentObject على كائن BISession." },
    { "Could not find getApplicationModule in BISession class", "BIB-9026 تعذر إيجاد getApplicationModule في طبقة BISession." },
    { "Call to createComponentObject on BISession object failed.", "BIB-9029 فشل استدعاء createComponentObject على كائن BISession." },
    { "Cloning not supported in design time.", "BIB-9030 النسخ غير مدعوم أثناء التصميم." },
    { "Could not initialize application module, middle tier, or get proxy", "BIB-9031 تعذرت تهيئة وحدة التطبيق النمطية أو الطبقة الوسطى أو تعذر إحضار البروكسي." },
    { "Invalid measure specified", "BIB-9032 تم تحديد مقاييس غير صالحة: {0}." },
    { "Invalid hierarchy specified", "BIB-9033 تم تحديد تدرج غير صالح: {0}." },
    { "Invalid metadata specified", "BIB-9034 تم تحديد بيانات تعريف غير صالحة." },
    { "Could not undo", "BIB-9036 لا يمكن التراجع." },
    { "Dimension argument must not be null in setTotal", "BIB-9037 يجب ألا تكون وسيطة البعد خالية في setTotal." },
    { "Invalid dimension in getTotal", "BIB-9038 بعد غير صالح في getTotal." },
    { "Bad edge argument", "BIB-9039 وسيطة حافة غير صالحة أو ربما لا يكون هناك نسق متاح." },
    { "Bad layer argument", "BIB-9040 وسيطة طبقة غير صالحة." },
    { "Cannot total the measure dimension", "BIB-9041 لا يمكن حساب إجمالي بعد المقياس." },
    { "Metadata Manager cannot return the measure dimension", "BIB-9042 لا يمكن لمدير بيانات التعريف إرجاع بعد المقياس MetadataManager." },
    { "Illegal property value", "BIB-9043 قيمة خاصية غير مشروعة." }
  };
}

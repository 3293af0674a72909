/*
 * Supplies the Czech text for the query layer's error messages through the standard ResourceBundle
 * mechanism. Each row of the static resources table pairs an English lookup key with a Czech
 * message that starts with a BIB error code. getContents hands the table to ListResourceBundle,
 * which reads it when the bundle is first used and then answers getString calls from it. Several
 * messages carry {0} or {1} placeholders in java.text.MessageFormat pattern style, so a caller
 * that formats them that way gets its arguments placed inside the Czech sentence.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class for an Arabic locale by the _ar suffix on its name, so
 * renaming it or moving it out of this package stops the lookup from finding it. Its keys must
 * match the keys used by the other language bundles. A key missing here is sought up the parent
 * bundle chain, and getString throws MissingResourceException only when no bundle in that chain
 * has it.
 */
public class QueryBundle_ar extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle calls this once, when
   * it builds its internal lookup map. Every key must therefore be a String, and no key or value
   * may be null, or that first lookup throws. The keys are matched exactly and are not displayed:
   * "No dimension source found for " keeps its trailing space, while the Arabic value carries the
   * {0} placeholder.
   */
  protected Object[][] getContents() {  
    // The final modifier on resources fixes only the array reference, not its rows. A row changed
    // in place after this bundle has loaded does not reach its lookup map, which already holds the
    // earlier values.
    return resources;
  }  

  /* ****************************************************************
   * Exception strings begin here.
   */
  
  static final Object[][] resources = {
      {
        "Could not invoke evaluator", "BIB-9505 تعذر استدعاء المُقَيم: {0}."
      },
      {
        "MetadataManager not set", "BIB-9506 لم يتم تحديد مدير بيانات التعريف."
      },
      {
        "No dimension source found for ", "BIB-9507 لم يتم إيجاد مصدر بعد لـ {0}."
      },
      {
        "OLAP service could not read cursor", "BIB-9508 Oracle OLAP لم يتمكن من قراءة المؤشر."
      },
      {
        "OLAP service did not create cursor", "BIB-9509 Oracle OLAP لم يقم بإنشاء المؤشر."
      },
      {
        "OLAP source definition is not valid", "تعريف مصدر BIB-9510 OLAPغير صالح"
      },
      {
        "Illegal pivot operation", "BIB-9511 عملية محورية غير مشروعة."
      },
      {
        "Illegal swap operation", "BIB-9512 عملية تبديل غير مشروعة."
      },
      {
        "Illegal swapEdges operation", "BIB-9513 عملية تبديل حواف غير مشروعة."
      },
      {
        "Invalid dimension in findSelection", "BIB-9514 بعد غير صالح في إيجاد الاختيار."
      },
      {
        "No query defined", "BIB-9515 لم يتم تعريف استعلام."
      },
      {
        "Invalid measure specified", "BIB-9516 تم تحديد مقاييس غير صالحة: {0}."
      },
      {
        "Could not undo: can't go back to null query", "BIB-9517 لا يمكن التراجع: لا يمكن الرجوع إلى استعلام خالي."
      },
      {
        "Could not set state: can't go back to null query", "BIB-9518 لا يمكن تحديد الحالة: لا يمكن العودة إلى استعلام خالي."
      },
      {
        "Could not redo: can't go back to null query", "BIB-9519 لا يمكن الإعادة: لا يمكن الرجوع إلى استعلام خالي."
      },
      {
        "Invalid saved DataSource state", "BIB-9520 حالة مصدر بيانات محفوظ غير صالحة."
      },
      {
        "Could not commit OLAPI transaction", "BIB-9522 تعذر تثبيت عملية OLAP."
      },
      {
        "Could not find property", "BIB-9523 تعذر العثور على الخاصية."
      },
      {
        "No measures found in database", "BIB-9524 لم يتم العثور على مقاييس في قاعدة البيانات."
      },
      {
        "submit failed: ", "BIB-9525 فشل التقديم: {0}."
      },
      {
        "Invalid datatype", "BIB-9550 نوع بيانات غير صالح"
      },
      {
        "commit failed: ", "BIB-9526 فشل التثبيت: {0}."
      },
      {
        "Could not prepare OLAPI transaction", "BIB-9527 تعذر تجهيز عملية OLAP."
      },
      {
        "Could not commit OLAPI transaction", "BIB-9528 تعذر تثبيت عملية OLAP."
      },
      {
        "The OLAPI transaction is inactive", "BIB-9529 عملية OLAP غير نشطة."
      },
      {
        "The OLAPI transaction was not prepared", "BIB-9530 لم يتم تجهيز عملية OLAP."
      },
      {
        "Invalid hierarchy specified", "BIB-9531 تم تحديد تدرج غير صالح: {0}."
      },
      {
        "Invalid dimension specified", "BIB-9532 تم تحديد بعد غير صالح: {0}."
      },
      {
        "Invalid level specified", "BIB-9533 تم تحديد مستوى غير صالح: {0}."
      },
      {
        "Invalid member specified", "BIB-9534 تم تحديد عضو غير صالح: {0}."
      },
      {
        "Invalid metadata specified", "BIB-9535 تم تحديد بيانات تعريف غير صالحة."
      },
      {
        "Illegal layout", "BIB-9536 تم تحديد نسق غير مشروع"
      },      
      {
        "MetadataManager could not load persistable object", "BIB-9537 تعذر على مدير بيانات التعريف تحميل الكائن الدائم."
      },      
      {
        "OLAP service interrupted", "BIB-9538 تمت مقاطعة استدعاء قاعدة البيانات."
      },
      {
        "Illegal asymmetric selection applied", "BIB-9539 تم تطبيق تحديد غير متماثل لم يكن متناسقًا مع النسق."
      },
      {
        "Cannot aggregate non-numeric measure.", "BIB-9542 لا يمكن تجميع المقياس غير الرقمي."
      },
      {
        "Feature not supported in this version of Oracle OLAP.", "BIB-9543 السمة غير مدعومة في هذا الإصدار من Oracle OLAP."
      },
      {
        "A time dimension is missing end date attribute information.", "BIB-9544 معلومات سمة تاريخ الانتهاء مفقودة من البعد الزمني."
      },
      {
        "A time dimension is missing time span attribute information.", "BIB-9545 معلومات سمة الامتداد الزمني مفقودة من البعد الزمني."
      },
      {
        "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 قد يكون هناك بعد مفقود في الاختيار غير المتوازن في QDR دون نوع العضو VARIES."
      },
      {
        "A Selection step could not be processed because it may be missing level information.", "BIB-9547 تعذر القيام بخطوة الاختيار لأنها قد تفتقد بعض معلومات المستوى: {0}، {1}"
      },
      {
        "The Query could not be loaded because it may be missing level information.", "BIB-9548 تعذر تنفيذ الاستعلام لأنه قد يفتقد معلومات المستوى."
      },
      {
        "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 تم إدراج معلومات المستوى المفقودة في الاستعلام. قد ترغب في إعادة حفظ هذا الاستعلام وكذلك العمليات الحسابية والاختيارات المقترنة به: {0}"
      },
  };
}

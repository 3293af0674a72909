/*
 * Supplies the Arabic text for the directory dialog under the same fourteen keys as the root
 * bundle. Lookups for an Arabic locale therefore resolve here before they reach the root.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle_ar extends ListResourceBundle {

  /**
   * Keys stay in English and must match the root bundle exactly, since only the values are
   * translated. The ampersand in the DRIVES and DIRECTORY values is placed inside the Arabic word.
   */
  final static Object[][] contents = {
    {"ERROR_TITLE", "خطأ" },
    {"FILE_EXISTS", "الملف \"{0}\" موجود بالفعل، ولكنه ليس دليلاً. الرجاء اختيار دليل صالح."},
    {"OK", "موافق" },
    {"NO_DIRECTORY", "الدليل \"{0}\" غير موجود. الرجاء اختيار دليل صالح."},
    {"WRITE_FAILED", "تعذر تكوين الدليل \"{0}\". تم رفض إعطاء إذن الكتابة."},
    {"MESSAGE", "اختيار دليل: "},
    {"TITLE", "استعراض الدليل" },
    {"DRIVES", "محر&كات الأقراص: "},
    {"TITLE_NO_DIRECTORY", "لم يتم العثور على الدليل"},
    {"CREATE_FAILED", "تعذر تكوين الدليل \"{0}\". الرجاء محاولة استخدام اسم آخر."},
    {"CANCEL", "إلغاء"},
    {"TRY_CREATE", "الدليل \"{0}\" غير موجود. هل تريد محاولة تكوينه؟"},
    {"QUERY_TITLE", "لم يتم العثور على الدليل"},
    {"DIRECTORY", "الدل&يل: "}
  };

  /**
   * Returns the shared static table that ListResourceBundle reads to answer key lookups.
   */
  public Object[][] getContents() {
      return contents;
  }

}

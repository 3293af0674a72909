/*
 * Supplies Arabic message text for storage-manager errors and log entries as a ListResourceBundle
 * whose keys are five-digit numeric strings, and formats looked-up text into a coded line. The
 * public key constants pair each code with an entry in the static table that getContents returns,
 * and the ResourceBundle machinery reads that table to resolve getString calls. Callers pass a key
 * and a bundle to either getResourceString overload, which puts the product code and the key in
 * front of the text through the shared format pattern.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class BIStorageManagerBundle_ar extends ListResourceBundle
{
  
  /**
   * Supplies the first argument of the format pattern, so every formatted message begins with this
   * code.
   */
  static String getProductCode()
  {
    return "BIB";
  }
    
  /**
   * Pattern with three slots: product code, a hyphen, the message key, a space, then the message
   * text; for key 14555 the result reads BIB-14555 followed by the text.
   */
  static String getFormatString()
  {
    return "{0}-{1} {2}";
  }
  
  
  /**
   * Keys run consecutively from 14550 to 14589, and each one has a row in sMessageStrings; a key
   * without a row makes getString throw MissingResourceException.
   */
  public static final String EXC_EMPTY_NAME                         = "14550";  

  public static final String EXC_NO_PARENTFOLDER                         = "14551";
  
  public static final String CNSTR_NO_ACTIVE_ADAPTER                    = "14552";
  
  public static final String CNSTR_NO_FOLDERID                         =  "14553";
  
  public static final String EXC_NO_NEW_FOLDERID                        = "14554"; 

  public static final String EXC_FOLDER_NOT_FOUND                = "14555";
  
  public static final String EXC_NAME_NOT_BOUND_TO_FOLDER        = "14556";
  
  public static final String EXC_OBJECT_NOT_STATEAGENT              = "14557";
  
  public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID        = "14558";
  
  public static final String EXC_NO_OBJECT_TYPE_SPECIFIED        = "14559";
 
  public static final String EXC_NO_UPDATEATTRIBUTES        = "14560";
  
  public static final String EXC_ERROR_BUILDING_FULL_PATHNAME   = "14561";
   
  public static final String LOG_EMPTY_STATEAGENT        = "14562";
   
  /**
   * Its text has one {0} slot for the ignored attribute key; the overload that takes arguments
   * fills it, while the one-argument overload leaves the braces as written.
   */
  public static final String LOG_ATTR_IGNORED        = "14563";
  
  public static final String EXC_OBJECT_NAME_TO_LONG        = "14564";
  
  public static final String LOG_ATTR_IGNORED_NO_VALUE        = "14565";
 
  /**
   * Its text holds three slots, {0} to {2}, so msgArgs needs three elements to fill them all.
   */
  public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE        = "14566"; 
  
  public static final String EXC_NULL_NAME                           = "14567";  
  
  public static final String EXC_OBJECT_ID_NULL              = "14568";  
  
  public static final String EXC_NOT_FOUND_EXCEPTION          = "14569";
  
  public static final String EXC_PATHNAME_NOT_THE_SAME          = "14570";
  
  public static final String EXC_NEW_NAME_IS_THE_SAME          = "14571";
  
  public static final String LOG_OPERATION_IGNORED            = "14572";
  
  public static final String LOG_ATTRIBUTE_READONLY_IGNORED    = "14573";
  
  public static final String EXC_NOT_ALLOWED_ON_ROOT    = "14574";
  
  public static final String EXC_DIRECTORY_NOT_FOUND    = "14575";
  
  
  public static final String EXC_ENTRIES_NOT_NULL    = "14576";
  
  
  public static final String LOG_ENTRY_IGNORED    = "14577";
  
  
  
  
  public static final String LOG_CANNOT_CHANGE_OWN_ENTRY   = "14578";
   
  public static final String EXC_EMPTY_USER    = "14579";
   
  public static final String EXC_EMPTY_PRIVILEGE    = "14580";
  
  public static final String EXC_TARGET_EMPTY_NOT_FOLDER    = "14581";
  
  public static final String EXC_UNSUPPORTED_COPY_MODE    = "14582";
  
  public static final String LOG_NO_CHILD_STATEAGENT     = "14583";
  
  public static final String EXC_CIRCULAR_REFERENCE      = "14584";
  
  public static final String EXC_INVALID_ASSOC_ID        = "14585";
  
  public static final String EXC_NO_ROOT_FOLDER        = "14586";
  
  /**
   * Its text ends in a {0} slot that takes the list of characters not allowed in object names.
   */
  public static final String EXC_INVALID_NAME          = "14587";
  
  public static final String EXC_INVALID_SCOPE          = "14588";

  /**
   * Its text contains '/' in single quotes: the one-argument overload keeps the quotes, while the
   * args overload parses the text as a pattern and drops them, leaving a bare slash.
   */
  public static final String EXC_INVALID_PATH         = "14589";
  
	            
  /**
   * Looks up the text in the given bundle, which need not be this one, and inserts it as argument
   * {2}, so braces or quotes in it stay literal; a missing key throws MissingResourceException
   * from getString.
   */
  public static String getResourceString(String msgKey, ResourceBundle resBundle) 
  { 
    return MessageFormat.format(getFormatString(), getProductCode(), msgKey, resBundle.getString(msgKey));
  } 
             
  /**
   * Works in two formatting passes: first the bundle text is used as a pattern and filled from
   * msgArgs, then the result goes into the shared pattern. With key 14563 and args {"color"}, the
   * {0} slot in that text becomes color before the BIB-14563 prefix is added.
   */
  public static String getResourceString(String msgKey, Object[] msgArgs, ResourceBundle resBundle) 
  { 
    String translatedArgs = MessageFormat.format(resBundle.getString(msgKey), msgArgs); 
    return MessageFormat.format(getFormatString(), getProductCode(), msgKey, translatedArgs);
  } 

  /**
   * Hands back the static table itself rather than a copy; ListResourceBundle reads it to build
   * its key lookup.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }
  
	            
   /**
    * Each row pairs a key constant with its Arabic text; a null key or value in any row makes
    * ListResourceBundle throw NullPointerException when it loads the table.
    */
   private static final Object[][] sMessageStrings = {	
	            		  
	              {EXC_EMPTY_NAME, "كانت وسيطة الاسم خالية أو فارغة؛ لم يتم التزويد باسم مجلد أو كائن."},
	              {EXC_NO_PARENTFOLDER, "لا يمكن العثور على المجلد الرئيسي والذي سيتم تكوين المجلد الجديد فيه."},
	              {CNSTR_NO_ACTIVE_ADAPTER,  "BIStoragemanagerImpl لا يحتوي على موفق نشط."},
	              {CNSTR_NO_FOLDERID, "BIStoragemanagerImpl ليس له معرف مجلد."},
	              {EXC_NO_NEW_FOLDERID, "لم يتم إرجاع معرف مجلد."}, 
	              {EXC_FOLDER_NOT_FOUND, "تعذر العثور على المجلد."},
	              {EXC_NAME_NOT_BOUND_TO_FOLDER, "الاسم غير مرتبط بالمجلد."},
	              {EXC_OBJECT_NOT_STATEAGENT, "لم يكن الكائن StateAgent."},
	              {EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "أحد كائنات StateAgent التجميعية كان كائنًا محددًا ولكن ليس له معرف كائن."},
	              {EXC_NO_OBJECT_TYPE_SPECIFIED, "StateAgent أو أحد كائنات StateAgent التجميعية الخاصة به ليس لها OBJECT_TYPE المحدد."},
	              {EXC_NO_UPDATEATTRIBUTES, "لم يتم تحديث أي سمة من سمات StorageManager."},
	              {EXC_ERROR_BUILDING_FULL_PATHNAME, "خطأ في بناء اسم المسار الكامل لمجلد\u064d ما."},
	              {LOG_EMPTY_STATEAGENT, "تعذر إدماج السمات لأن StateAgent كان خاليًا."},
	              {LOG_ATTR_IGNORED, "تم تجاهل السمة ذات المفتاح {0}، لأن مفتاح السمة كان غير صالح."},
	              {EXC_OBJECT_NAME_TO_LONG, "كان اسم الكائن طويل للغاية."},
	              {LOG_ATTR_IGNORED_NO_VALUE, "تم تجاهل السمة ذات المفتاح {0}، لأنها لا تحتوي على قيمة سمة."},
	              {LOG_ATTR_IGNORED_WRONG_DATATYPE, "تم تجاهل القيمة ذات المفتاح {0}، لأن قيمة السمة المحددة تحتوي على نوع بيانات غير صحيح: نوع البيانات الذي تم استقباله {1} في حين كان نوع البيانات المتوقع {2}."},
	              {EXC_NULL_NAME, "وسيطة الاسم كانت خالية؛ لم يتم التزويد باسم مجلد أو كائن."},
	              {EXC_OBJECT_ID_NULL, "كانت وسيطة معرف الكائنات خالية."},
	              {EXC_NOT_FOUND_EXCEPTION, "تعذر العثور عل الكائن: ربما لم يعد هناك إمكانية أو أن الكائن لم يعد موجودًا."},
	              {EXC_PATHNAME_NOT_THE_SAME, "أسماء المسارات المتوسطة الخاصة بالأسماء السابقة والجديدة غير متطابقة."},
	              {EXC_NEW_NAME_IS_THE_SAME, "الاسم الجديد هو نفسه الاسم السابق."},
	              {LOG_OPERATION_IGNORED, "تم تجاهل عملية تعديل السمة ذات المفتاح {0}، لأن العملية لم تكن مدعومة."},
	              {LOG_ATTRIBUTE_READONLY_IGNORED, "تم تجاهل السمة ذات المفتاح {0}، لأنها كانت سمة قراءة فقط."},
	              {EXC_NOT_ALLOWED_ON_ROOT, "غير مسموح بالعملية على المجلد الجذري."},
	              {EXC_DIRECTORY_NOT_FOUND, "المجلد الذي سيتم تنفيذ البحث فيه غير موجود."},
	              {EXC_ENTRIES_NOT_NULL, "لم يتم التزويد بإدخالات، لا يجب أن يكون الإدخال خاليًا."},
	              {LOG_ENTRY_IGNORED, "تم تجاهل الإدخال {0}: لا ينفذ هذا الإدخال AclEntry أو أنه لم يتم تحديد مستخدم أو امتياز."},
	              {LOG_CANNOT_CHANGE_OWN_ENTRY, "تم تجاهل الإدخال {0}؛ لا يمكن للمستخدمين تغيير امتيازاتهم."},
	              {EXC_EMPTY_USER,  "لا يمكن أن تكون وسيطة المستخدم خالية\u064b."},
	              {EXC_EMPTY_PRIVILEGE, "لا يمكن أن تكون وسيطة الامتياز خالية\u064b."},
	              {EXC_TARGET_EMPTY_NOT_FOLDER, "الهدف خالٍ أو ليس BIStorageManagerImpl."},
	              {EXC_UNSUPPORTED_COPY_MODE, "عملية طور نسخة غير مدعومة."},
	              {LOG_NO_CHILD_STATEAGENT, "لم يتم تحديد StateAgent فرعي؛ تم تجاهل الرقم التجميعي {0}."},
	              {EXC_CIRCULAR_REFERENCE, "هناك مرجع دائري في الشجرة التجميعية الخاصة StateAgent."},
	              {EXC_INVALID_ASSOC_ID, "معرف اقتران غير صالح."},
	              {EXC_NO_ROOT_FOLDER, "خطأ في تهيئة الاتصال؛ تعذر استرجاع المجلد الجذري."},
	              {EXC_INVALID_NAME, "لا يمكن أن يحتوي اسم الكائن على أي من الأحرف التالية: {0}"},
	              {EXC_INVALID_SCOPE, "المجال الذي تم تحديده في SearchableAttribute ليس صالحًا. يجب أن يكون ذلك المجال سلسلة غير خالية وغير فارغة."},
	              {EXC_INVALID_PATH, "اسم المسار المحدد غير صالح. لا يتم دعم استخدام اسم المسار مسبوقًا بالعلامة '/'."}

	   };
}

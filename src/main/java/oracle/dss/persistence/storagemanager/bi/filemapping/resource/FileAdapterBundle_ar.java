package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
  *   EN_US BEGIN
  *   <b>FileAdapterBundle</b> 
  *   <p><u>Description:</u><br>
  *   Generic persisted messages for Oracle OLAP. 
  *   EN_US END
**/

public class FileAdapterBundle_ar extends ListResourceBundle
{
		/** Exception message number for illegal operation
          * <p><hr>
          */

        public static final String EXC_OP_NOT_SUPPORTED	 =	

						 "14800";

        	/**
          	 * Exception message number - general file bind exception.
          	 * <p><hr>
          	 */  
        public static final String EXC_BIND_ERR				= 

						 "14801";

        /**
         * Exception message number - rebind dir name exist.
         * <p><hr>
         */

        public static final String EXC_DIR_EXISTS_IN_REBIND		= 

						 "14802";
	/**
         * Exception message number - general lookup exception.
         * <p><hr>
         */

        public static final String EXC_LOOKUP_ERR			= 

						 "14803";

        /**
         * Exception message number - unbind a directory.
         * <p><hr>
         */

        public static final String EXC_UNBIND_DIR			= 
						 "14804";

        /**
         * Exception message number - failed to delete file
         * <p><hr>
         */

        public static final String EXC_DELETE_FAILED			= 

						 "14805";

        /**
         * Exception message number - failed to rename file 
         * <p><hr>
         */

        public static final String EXC_RENAME_FAILED			= 

						 "14806";

        /**
         * Exception message number - failed to create folder
         * <p><hr>
         */

        public static final String EXC_CREATE_DIR_FAILED		= 

						 "14807";

		 /**
         * Exception message number - failed to delete folder
         * <p><hr>
         */

        public static final String EXC_DELETE_DIR_FAILED		= 

						 "14808";

        /**
         * Exception message number - failed to getObject from a File node.
         * <p><hr>
         */

        public static final String EXC_GETOBJ_ERR			= 

						 "14809";

        /**
         * Exception message number - failed to getAttribute from a File node.
         * <p><hr>
         */

        public static final String EXC_GET_ATTRS_ERR			= 

						 "14810";

        /**
         * Exception message number - failed to modifyAttribute from a File node.
         * <p><hr>
         */

        public static final String EXC_MOD_ATTRS_ERR			= 

						 "14811";

        /**
         * Exception message number - cannot copy/move a folder to its own subfolder
         * <p><hr>
         */

        public static final String EXC_COPY_TO_SUBDIR			= 

						 "14812";
        /**
         * Exception message number - failed to copy/move a folder node.
         * <p><hr>
         */

        public static final String EXC_COPY_MOVE_ERR			= 

						 "14813";
        /**
         * Exception message number - failed to close active file
         * <p><hr>
         */

        public static final String EXC_CLOSE		= 

						 "14814";

        /**
         * Exception message number - failed to store the anonymous objects shared by named objects
         * <p><hr>
         */

        public static final String EXC_ANONYMOUS_SHARED_BY_NAMED	= 

						 "14815";
        /**
         * Exception message number -  the NamedFile from file system has been removed 
         * <p><hr>
         */

        public static final String EXC_NAMED_REF_NOT_EXISTS			= 

						 "14816";
        /**
         * Exception message number - no root path specified
         * <p><hr>
         */

        public static final String EXC_NO_ROOT_PATH			= 

						 "14817";
        /**
         * Exception message number - no zip/jar path specified
         * <p><hr>
         */

        public static final String EXC_NO_ZIP_FILE			= 

						 "14818";
        /**
         * Exception message number - io exception during reading zip or jar file
         * <p><hr>
         */

        public static final String EXC_ZIP_IO_ERR			= 

						 "14819";
        /**
         * Exception message number - root path not exists
         * <p><hr>
         */

        public static final String EXC_ROOT_PATH_NOT_EXISTS			= 

						 "14820";
        /**
         * Exception message number - root path specified is not a directory
         * <p><hr>
         */

        public static final String EXC_ROOT_PATH_NOT_DIRECTORY			= 

						 "14821";

				/**
         * Exception message number - if error occurs when parsing 
         * <p><hr>
         */

				public static final String EXC_XML_PARSE			= 

							 "14822";

        /**
         * Exception message number - general search exception.
         * <p><hr>
         */

        public static final String EXC_SEARCH_ERR			= 

						 "14823";

        /**
         * Exception message number - invalid folder path.
         * <p><hr>
         */

        public static final String EXC_INVALID_FOLDER			= 

						 "14824";

        /**
         * Exception message number - circular reference
         * <p><hr>
         */
        public static final String EXC_CIRCULAR_REFERENCE		= 

						 "14825";

                 
      	/**
	* EN_US BEGIN
	* Get contents (the array of message string values).
	* EN_US END
	**/

	public  Object[][] getContents()
	{
            // This is the Arabic variant of FileAdapterBundle. ResourceBundle picks it by the _ar
            // name suffix when the requested locale's language is Arabic. Its constants repeat the
            // base codes and must keep exactly the same string values, because a message is found
            // only by key. A key that is missing from this table falls back to the base bundle,
            // which returns the English text, so a new code added to the base bundle still
            // resolves here until it is translated. The order of rows does not affect lookup, but
            // keeping the base order makes the two tables easy to compare line by line. The method
            // name inside the code tags is left untranslated because it names the method itself.
            // As in the base bundle, the same static array is returned on every call, and callers
            // must not change it.
            return sMessageStrings;
	}
  
	/**
	* EN_US BEGIN
	* Message key to message array.
	* EN_US END
	**/

	private static final Object[][] sMessageStrings =
	{
      {EXC_OP_NOT_SUPPORTED, "هذه العملية غير مدعومة حاليًا."}

    ,  	{EXC_BIND_ERR, "حدث خطأ مدخلات/مخرجات أثناء الربط."}            

	,  	{EXC_DIR_EXISTS_IN_REBIND, "لا يمكن الربط ملف باسم مرتبطًا بالفعل كدليل."}            

	,  	{EXC_LOOKUP_ERR, "حدث خطأ مدخلات/مخرجات أثناء البحث."}            

	,  	{EXC_UNBIND_DIR, "لا يمكن حذف دليل باستخدام أسلوب <code>unbind</code>."}            

	,  	{EXC_DELETE_FAILED, "فشلت محاولة حذف الملف المحدد من نظام الملفات."}            

	,  	{EXC_RENAME_FAILED, "فشلت محاولة إعادة تسمية الملف المحدد على نظام الملفات."}            

	,  	{EXC_CREATE_DIR_FAILED, "فشلت محاولة تكوين الدليل المحدد على نظام الملفات."}            

	,  	{EXC_DELETE_DIR_FAILED, "فشلت محاولة حذف الدليل المحدد من نظام الملفات."}            

	,  	{EXC_GETOBJ_ERR, "حدث خطأ مدخلات/مخرجات أثناء الحصول على كائن."}            

	,  	{EXC_GET_ATTRS_ERR, "حدث خطأ مدخلات/مخرجات أثناء الحصول على سمة."}            

	,  	{EXC_MOD_ATTRS_ERR, "حدث خطأ مدخلات/مخرجات أثناء تعديل سمة."}            

	,  	{EXC_COPY_TO_SUBDIR, "لا يمكن نسخ أو نقل دليل إلى عناصره الفرعية التي تنتمي إليه."}

	,  {EXC_COPY_MOVE_ERR, "حدث خطأ مدخلات/مخرجات أثناء النسخ أو النقل."}            

	,  {EXC_CLOSE, "غير قادر على إغلاق الملف النشط."}            

	,  {EXC_ANONYMOUS_SHARED_BY_NAMED, "لا يمكن المشاركة في الكائن المجهول بواسطة كائن محدد وكائن مجهول."}            

	,  {EXC_NAMED_REF_NOT_EXISTS, "تمت إزالة كائن تجميعي محدد."}            

	,  {EXC_NO_ROOT_PATH, "لم يتم تحديد المسار الجذري."}            

	,  {EXC_NO_ZIP_FILE, "لم يتم تحديد ملف zip أو jar."}            

	,  {EXC_ZIP_IO_ERR, "حدث خطأ مدخلات/مخرجات أثناء قراءة ملف zip أو jar."}            

	,  {EXC_ROOT_PATH_NOT_EXISTS, "المسار الأولي غير موجود."}            

	,  {EXC_ROOT_PATH_NOT_DIRECTORY, "المسار الأولي المحدد ليس دليلاً"}            

	,  {EXC_XML_PARSE, "حدث خطأ أثناء تحليل ملف XML لغويًا"}            

	,  {EXC_SEARCH_ERR, "حدث خطأ مدخلات / مخرجات أثناء البحث."}            

	,  {EXC_INVALID_FOLDER, "مسار المجلد غير صالح."}

	,  {EXC_CIRCULAR_REFERENCE, "تم اكتشاف مرجع دائري في تدرج الكائن."}

	};  // end of list 
}

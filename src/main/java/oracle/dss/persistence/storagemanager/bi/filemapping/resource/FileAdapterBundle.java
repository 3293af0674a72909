package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
  *   EN_US BEGIN
  *   <b>FileAdapterBundle</b> 
  *   <p><u>Description:</u><br>
  *   Generic persisted messages for the  File Adapter. 
  *   EN_US END
**/

public class FileAdapterBundle extends ListResourceBundle
{
		
        /** Exception message number for illegal operation.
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
            // Each row pairs a message key with its text. The key is the numeric code string held
            // in the constants above, and callers look messages up through those constants, so a
            // code and its row must be added, renamed or removed together. The codes run from
            // 14800 to 14825 without a gap, so a new message takes the next number and gets both a
            // constant and a row. ListResourceBundle reads this table when a key is first looked
            // up and builds its own map from it. Keys and messages must not be null. If a key
            // appears twice, the later row wins. The same static array is returned on every call,
            // so callers must not change its contents; a change would reach every later reader of
            // the table. Some texts carry markup such as code tags. That markup is stored and
            // returned as written, and the bundle itself never interprets it.
            return sMessageStrings;
	}
  
	/**
	* EN_US BEGIN
	* Message key to message array.
	* EN_US END
	**/

	private static final Object[][] sMessageStrings =
	{
              	{EXC_OP_NOT_SUPPORTED, "This operation is currently not supported."}

        ,  	{EXC_BIND_ERR, "An input/output error occurred during bind."}            

	,  	{EXC_DIR_EXISTS_IN_REBIND, "Cannot bind a file with a name already bound as a directory."}            

	,  	{EXC_LOOKUP_ERR, "An input/output error occurred during lookup."}            

	,  	{EXC_UNBIND_DIR, "Cannot delete a directory using the <code>unbind</code> method."}            

	,  	{EXC_DELETE_FAILED, "An attempt to delete the specified file from the file system failed."}            

	,  	{EXC_RENAME_FAILED, "An attempt to rename the specified file on the file system failed."}            

	,  	{EXC_CREATE_DIR_FAILED, "An attempt to create the specified directory on the file system failed."}            

	,  	{EXC_DELETE_DIR_FAILED, "An attempt to delete the specified directory from the file system failed."}            

	,  	{EXC_GETOBJ_ERR, "An input/output error occurred during getObject."}            

	,  	{EXC_GET_ATTRS_ERR, "An input/output error occurred during getAttribute."}            

	,  	{EXC_MOD_ATTRS_ERR, "An input/output error occurred during modifyAttribute."}            

	,  	{EXC_COPY_TO_SUBDIR, "Cannot copy or move a directory to its children."}            

	,  	{EXC_COPY_MOVE_ERR, "An input/output error occurred during copy or move."}            

	,  	{EXC_CLOSE, "Unable to close the active file."}            

	,  	{EXC_ANONYMOUS_SHARED_BY_NAMED, "Anonymous object cannot be shared by a named object and an anonymous object."}            

	,  	{EXC_NAMED_REF_NOT_EXISTS, "A named aggregate object has been removed."}            

	,  	{EXC_NO_ROOT_PATH, "The root path was not specified."}            

	,  	{EXC_NO_ZIP_FILE, "The zip or jar file was not specified."}            

	,  	{EXC_ZIP_IO_ERR, "An input/output error occurred while reading the zip or jar file."}            

	,  	{EXC_ROOT_PATH_NOT_EXISTS, "The root path does not exists."}            

	,  	{EXC_ROOT_PATH_NOT_DIRECTORY, "The root path specified is not a directory"}            

	,  	{EXC_XML_PARSE, "An error occurred while parsing the XML file"}            

	,  	{EXC_SEARCH_ERR, "An input/output error occurred during search."}            

	,  	{EXC_INVALID_FOLDER, "Invalid folder path."}

	,  	{EXC_CIRCULAR_REFERENCE, "A circular reference has been detected in the object hierarchy."}

	};  // end of list 
}

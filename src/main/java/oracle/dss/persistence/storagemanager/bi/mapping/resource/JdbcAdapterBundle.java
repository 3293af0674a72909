/*
 * Holds the storage manager's error message table and helpers that turn a message key into display
 * text. Each helper takes the ResourceBundle to read from as an argument, so it can format text
 * from any bundle, not just this one. Formatted output follows the pattern from getFormatString:
 * product code, then key, then message text. Unformatted output is the bare bundle text. The
 * parameterised overload first fills the message's own {n} placeholders and only then adds the
 * prefix.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * This class defines the message strings that are used by the RDBMS-based
 * implementation that RepositoryManager package.  The messages in
 * this file represent exceptions that may occur during normal operation of the BI
 * RepositoryManagerImpl package and are thrown to the RepositoryManager.
 *
 */
public class JdbcAdapterBundle extends ListResourceBundle {
	
	/**
	 * Each row pairs a key, either a numeric code or a symbolic name, with message text. Entries
	 * containing {0} or {1} expect arguments through the Object[] overload of getResourceString.
	 * The two kinds of key can map to the same text, as "14746" and UNKNOWN_SQLEXCEPTION_OCCURRED
	 * do.
	 */
	private static final Object[][] sMessageStrings = {
        {"14650", "The environment argument is null."},
        {"14651", "The security driver manager is not specified."},
        {"14652", "Pluggable authentication driver threw an exception."},
        {"14653", "Pluggable connection driver threw an exception."},
        {"14654", "Pluggable user community driver threw an exception."},
        {"14655", "The RDBMS-based storage manager cannot initialize for reason: {0}"},
        {"14656", "BI Beans Catalog schema not found or incomplete"},
        {"14657", "An incompatible version of the BI Beans Catalog schema detected. PLSQL Version is {0} and Java Version is {1}."},
        {"14665", "Attribute {0} not specified."},
        {"14666", "Modification items cannot be null."},
        {"14667", "Modification value not supplied for attribute {0}."},
        {"14668", "Multiple values exist for attribute {0}."},
        {"14669", "Attribute {0} is inserted more than once."},
        {"14670", "Cannot modify object; name already exists."},
        {"14671", "Attribute {0} cannot be modified by user."},
        {"14672", "Value {0} supplied for attribute {1} is invalid."},
        {"14673", "Time limit exceeded for the query."},
        {"14674", "Object cannot be rebound as a folder."},
        {"14676", "Number of relationship identifiers does not match the number of associations."},
        {"14679", "Association not found."},
        {"14680", "Circular reference exists in the object hierarchy."},
        {"14681", "Invalid folder path."},
        {"14682", "Folder ID is not specified in bind operation."},
        {"14683", "The relationship between two objects already exists."},
        {"14684", "User community driver is null."},
        {"14685", "Value for association identifier not supplied."},
        {"14686", "The association value is not of type String."},
        {"14687", "The specified arguments for this operation are invalid."},
        {"14688", "Illegal copy operation; cannot copy root folder."},
        {"14689", "Cannot unbind folder."},
        {"14690", "Invalid move operation; target folder is subfolder of source folder."},
        {"14691", "Illegal move operation; cannot move root folder."},
        {"14692", "Invalid copy operation; target folder is subfolder of source folder."},
        {"14694", "Operation {0} not supported."},
        {"14695", "Insufficient privileges for folder."},
        {"14696", "Insufficient privileges for source folder."},
        {"14697", "Insufficient privileges for target folder."},
        {"14698", "Insufficient privileges for a folder in the hierarchy."},
        {"14699", "No privileges for user on this folder."},
        {"14700", "No privileges for source folder."},
        {"14701", "No privileges for target folder."},
        {"14702", "No privileges for a folder in the hierarchy."},
        {"14703", "Invalid privilege."},
        {"14715", "Root folder not found."},
        {"14716", "Folder not found"},
        {"14717", "Source folder not found."},
        {"14718", "Target folder not found."},
        {"14719", "Parent folder not found."},
        {"14720", "Target is not a folder."},
        {"14721", "Folder already exists."},
        {"14722", "Folder has dependents"},
        {"14723", "Cannot delete folder."},
        {"14724", "Specified path not found."},
        {"14725", "Object not found."},
        {"14726", "Object already exists in this folder."},
        {"14727", "Object has dependents."},
        {"14728", "Source object not found."},
        {"14729", "Target object not found."},
        {"14730", "Named objects in the specified hierarchy do not exist. Object cannot be persisted."},
        {"14731", "Object hierarchy contains a named object with no value for OBJECT_ID attribute."},
        {"14732", "Anonymous object cannot be shared by a named object and an anonymous object."},
        {"14733", "Folder path name exceeds 2000 characters."},
        {"14734", "Object with specified ID already exists."},
        {"14735", "BIUser is not valid."},
        {"14736", "BIUser does not exist in the BI Beans Catalog."},
        {"14737", "BIUser exists more than once."},
        {"14738", "BIUser is not specified."},
        {"14739", "Cannot find the following users in the BI Beans Catalog: {0}."},
        {"14740", "Error during transaction."},
        {"14741", "Error on commit."},
        {"14742", "Error on rollback."},
        {"14745", "Unrecognized or unexpected return value."},
        {"14746", "Unknown or unexpected SQLException occurred."},
        {"14747", "Unknown or unexpected NamingException occurred."},
        {"14748", "Unknown or unexpected Java Runtime Exception occurred."},
        {"14749", "Unknown or unexpected Java Exception occurred."},
        {"14750", "Associate operation cannot proceed for reason : {0}"},
        {"14751", "Associate operation cannot proceed."},
        {"14752", "Dissociate operation cannot proceed for reason : {0}"},
        {"14753", "Dissociate operation cannot proceed."},
        {"14754", "Invalid copy type."},
        {"14755", "User community driver threw exception when getAllUsers was invoked."},
        {"14756", "The predicate(s) contain an invalid attribute {0}"},
        {"14757", "The SearchableAttribute predicate contains invalid scope."},
        {"14758", "The ApplicationAttribute key is invalid."},
        {"14759", "The locale specified is invalid."},
        {"UNKNOWN_SQLEXCEPTION_OCCURRED", "Unknown or unexpected SQLException occurred."},
        {"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "The specified security driver manager was not of type SecurityDriverManager."},
        {"CONNECTION_FAILED", "Connection could not be established."},
        {"NULL_ATTRIBUTE", "Null attribute"},
        {"NO_ASSOCIATION", "Association does not exist."},
        {"TARGET_SAME_AS_SOURCE", "Target object is same as source object."},
        {"ASSOCIATION_EXISTS", "An association already exists with that identifier."},
        {"UNKNOWN", "Not known"}
	};

    /**
     * This method returns the string that corresponds to a resource bundle key.
     */ 
    public static String getResourceString( String resName, boolean formatted, ResourceBundle resBundle )
    {
        // The flag only chooses whether the product/key prefix is added; neither branch fills
        // message placeholders.
        if (formatted)
        {
            return getResourceString( resName, resBundle);
        }
        else
        {
            // Returns the bundle text unchanged, so "14665" yields "Attribute {0} not specified."
            // with the placeholder still in it. ResourceBundle.getString throws
            // MissingResourceException for an unknown key.
            return resBundle.getString( resName );
        }
    }

    public static String getResourceString( String resName, ResourceBundle resBundle )
    {
        // The message text is passed as an argument, not as a pattern, so its braces are not
        // interpreted. Example: "14656" gives "BIB-14656 BI Beans Catalog schema not found or
        // incomplete", and "14665" keeps its literal "{0}".
        return MessageFormat.format(getFormatString(), getProductCode(), resName, resBundle.getString( resName ) );	
    }
    
    public static String getResourceString( String resName, Object[] parms, ResourceBundle resBundle )
    {
        // First pass: the bundle text is the pattern and parms fill its placeholders. Example:
        // "14665" with {"NAME"} gives "Attribute NAME not specified." Number arguments are
        // formatted for the default locale, so an Integer 1234 can appear as "1,234".
        String formattedString = MessageFormat.format( resBundle.getString(resName), parms );
        // Second pass adds the prefix, giving "BIB-14665 Attribute NAME not specified." for the
        // example above.
        return MessageFormat.format(getFormatString(), getProductCode(), resName, formattedString );
    }

    /**
     * Supplies argument {0} of the format pattern, the code that opens every formatted message.
     */
    static String getProductCode()
        { return "BIB"; }

    /**
     * In this pattern {0} is the product code, {1} the resource key and {2} the message text. The
     * prefix is joined to the key by a hyphen and to the text by a space.
     */
    static String getFormatString()
        {  return "{0}-{1} {2}";  } 

    /**
     * ListResourceBundle builds its key lookup from this array. Every call returns the same static
     * array, not a copy, so changes made through the returned reference are seen by all callers.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }

}

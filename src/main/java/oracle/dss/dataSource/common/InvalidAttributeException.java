package oracle.dss.dataSource.common;

/**
 * Exception raised if an attribute is invalid.
 */
public class InvalidAttributeException extends InvalidMetadataException
{
    /**
     * Construct an InvalidAttributeException object from a message string, a object name, and a throwable.
     * @param message exception message
     * @param objectName attribute name
     * @param cause the cause of the exception
     */
    public InvalidAttributeException(String message, String objectName,
                                     Throwable cause)
    {
        // Single-name form; the name and cause go to the superclass unchanged.
        super(message, objectName, cause);
    }

    /**
     * Construct an InvalidAttributeException object from a message string.
     * @param message exception message
     * @param objectList list of objectList
     * @param cause the cause of the exception
     */
    public InvalidAttributeException(String message, String [] objectList,
                                     Throwable cause)
    {
        // List form, for an exception that concerns several attributes at once.
        super(message, objectList, cause);
    }

    /**
     * Construct an InvalidAttributeException object from a message
     * string, a object name, a hierarchy name, a dimension name, and a throwable.
     * The exception is related to a Selection operation.
     * @param message exception message
     * @param attrName attribute name
     * @param objectName dimension name
     * @param oper Selection operation
     * @param hierarchyName hierarchy name
     * @param ex where the exception occurred
     */
    public InvalidAttributeException(String message, String attrName,
                                     String objectName, oracle.dss.selection.step.Step oper,
                                     String hierarchyName, Throwable ex)
    {
        // The superclass gets the attribute, dimension, step and hierarchy in that order. The
        // parameter list puts the step before the hierarchy name, so keep both orders matched when
        // editing either.
        super(message, attrName, objectName, oper, hierarchyName, ex);
    }
}

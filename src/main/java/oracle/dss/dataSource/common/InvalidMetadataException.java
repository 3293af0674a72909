package oracle.dss.dataSource.common;

import oracle.dss.selection.step.Step;

/**
 * A metadata object (dimension, hierarchy, level, measure, attribute) that a query names and that
 * could not be found. The detailed form also records a second object name, the step that used the
 * name and a further value, as the subclasses pass them.
 */
public class InvalidMetadataException extends QueryException
{
    protected String [] m_objects = null;
    protected String m_secondary = null;
    protected Step m_step = null;
    protected String m_value = null;

    public InvalidMetadataException(String message, String obj, Throwable cause)
    {
        // A single name is wrapped so that getObjects returns a one-element array, for which
        // isMultipleObjects is false.
        this(message, new String[] {obj}, cause);
    }

    public InvalidMetadataException(String message, String [] objList, Throwable cause)
    {
        super(message, cause);
        m_objects = objList;
    }

    public InvalidMetadataException(String message, String obj, String secondary, Step oper,
                                    String value, Throwable cause)
    {
        this(message, new String[] {obj}, secondary, oper, value, cause);
    }

    public InvalidMetadataException(String message, String [] objList, String secondary, Step oper,
                                    String value, Throwable cause)
    {
        // This goes through the list form so the message, cause and names are set in one place
        // before the detail fields.
        this(message, objList, cause);
        m_secondary = secondary;
        m_step = oper;
        m_value = value;
    }

    public String [] getObjects() {return m_objects;}

    /**
     * This is false for a null list and for a single name.
     */
    public boolean isMultipleObjects() {return (m_objects != null && m_objects.length > 1);}
}

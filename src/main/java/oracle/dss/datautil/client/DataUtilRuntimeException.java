package oracle.dss.datautil.client;

import java.util.ResourceBundle;

import oracle.dss.util.BIBaseRuntimeException;

/**
 * A runtime exception that is triggered if there's an error in the data utility
 * component.
 * 
 * @see oracle.dss.util.BIBaseRuntimeException
 */
public class DataUtilRuntimeException extends BIBaseRuntimeException
{
    /*
     * A handler to the encapsulated
     * ResourceBundle that contains localized error messages.
     */
    private ResourceBundle m_bundle;

    /**
     * Constructs a new exception with the specified error message. The original exception trace is also given.
     *
     * @param s A text description of the error message.
     *
     * @param e The original exception.
     */
    public DataUtilRuntimeException(String s, Throwable e)
    {
        super(s, e);
        // The bundle is loaded with the default locale each time an instance is built, not when
        // the message is read.
        m_bundle = ResourceBundle.getBundle("oracle.dss.datautil.client.resource.DataUtilClientBundle");
    }

     /**
     * Returns a descriptive message.
	 * @return String a message that describes this exception.
     */
    public String getMessage()
    {
        String s = super.getMessage();

        if (s != null && m_bundle != null)
        {
            // The superclass message doubles as a bundle key; the result is the key, one space,
            // then the bundle text.
            String s1 = m_bundle.containsKey(s) ? m_bundle.getString(s) : null;

            if (s1 != null)
            {
                s = new StringBuffer(s).append(" ").append(s1).toString();
            }
        }

        return s;
    }
}

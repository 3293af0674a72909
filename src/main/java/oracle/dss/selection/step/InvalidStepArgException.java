package oracle.dss.selection.step;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.util.BIBaseException;

/**
 * The InvalidStepArgException is thrown by a step object when an invalid 
 * argument is passed to its property. The exception provides an error message
 * containing the invalid argument, the name of the method that was called
 * and the class of the step, and keeps a reference to the step object.
 */
public class InvalidStepArgException extends BIBaseException
{
    protected Step m_step    = null;

    public InvalidStepArgException()
    {
        // Message key "11000" in SelectionBundle for the default locale. m_step stays null with
        // this constructor.
        super(ResourceBundle.getBundle("oracle.dss.selection.resource.SelectionBundle", Locale.getDefault()).getString("11000"), null);
    }

    public InvalidStepArgException(String strErrArg, String strMethodName, Step step)
    {
        // Key "11001" is filled with the bad argument, the method name and the step's class name,
        // in that order. For example, setFirstLastType(5) gives "5", "setFirstLastType" and
        // "oracle.dss.selection.step.FirstLastStep". step must be non-null.
        super( MessageFormat.format( ResourceBundle.getBundle("oracle.dss.selection.resource.SelectionBundle", Locale.getDefault()).getString("11001"),
										                                                                        strErrArg, 
																									            strMethodName,
                                                                                                                step.getClass().getName() ), null);
        m_step = step;
    }

    /**
     * Returns the step object causing the exception to be thrown.
     *
     * @return step that causes this exception
     */
    public Step getStep()
    {
        // Null when the no-argument constructor was used.
        return m_step;
    }
}

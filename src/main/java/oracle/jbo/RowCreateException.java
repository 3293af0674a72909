package oracle.jbo;

/**
 * Exception thrown when there are problems when creating a new row. 
 */
public class RowCreateException extends JboException
{
 /**
  * Picks one of two message ids from isNew and keeps the row definition name as the message
  * parameter.
  */
 static final long serialVersionUID = 1780968471527457781L;
    /**
     * @param isNew selects the message used for this exception
     * @param e the actual exception that occured
     */
    public RowCreateException(boolean isNew, String rowDefName, Exception e)
     {
        super (CSMessageBundle.class,
                                        isNew? "25017": "25018",
                                        new Object[]{rowDefName});
        // The cause is always added as a detail.
        addToDetails(e);
    }

    public RowCreateException(Class msgBundle, String msgId, Object[] params)
    {
        super(msgBundle, msgId, params);
    }
}

package oracle.jbo;

/**
 * Exception thrown on issuing a DML against a Row.
 */
public class RowDMLException extends DMLException
{
 static final long serialVersionUID = -238433387161265704L;
    /** @param oper the operation for which this exception is thrown.
     * @param e the underlying exception
     */
    public RowDMLException(int oper, String finderName, Exception e, Row er,
                           String rowDefFullName)
     {
        super (CSMessageBundle.class,
               "26040", null, e);

        mOperation = oper;
        String operString = DMLException.getOperationString(mOperation);
        this.setErrorParameters(new Object[] {operString, er.getKey(),
                                finderName});
        // The cause is added as a detail here and also passed to the superclass constructor.
        addToDetails(e);
        mRowDefFullName = rowDefFullName;
        super.setEntityRow(er);
    }

    /**
     * Used by entity code to set the exception instance with the details as
     * available at runtime from the current entity instance.
     */
    public void setEntityRow(Row er, String rowDefFullName)
    {
        Object[] errorParms = getErrorParameters();    
        errorParms[1] = er.getKey();
        setErrorParameters(errorParms);
        mRowDefFullName = rowDefFullName;
        super.setEntityRow(er);
    }
    
    /**
     * Always throws, with this exception as the detail. Callers must use the two-argument form so
     * the row definition name is also set.
     */
    public void setEntityRow(Row er)
    {
        try
        {
            throw new JboException(Class.forName("oracle.jbo.CSMessageBundle"), "25221",
              new Object[] {"RowDMLException.setEntityRow(Row row)"}, new JboException[] {this});
        }
        catch (ClassNotFoundException e)
        {
            // rethrow lets the checked ClassNotFoundException pass out without a throws clause.
            throw RowDMLException.<RuntimeException>rethrow(e);
        }
    }
    
    public void doEntityToVOMapping(ApplicationModule am, ViewObject[] vos)
    {
        // Parameters are transformed only when a full row definition name is known. They are
        // transformed before the superclass does its own mapping.
        if (needsEntityToVOMapping() && mRowDefFullName != null)
        {
            setErrorParameters(am.transformExceptionParams(vos, 
                mRowDefFullName,"oracle.jbo.RowDMLException", 
                getErrorParameters()));
        }
        super.doEntityToVOMapping(am, vos);
    }

    public Key getRowKey()
    {
        Object[] errorParms = getErrorParameters();
        // Returns null when the parameter array is too short to hold a key.
        if (errorParms.length > 1)
            return (Key)errorParms[1];
        else
            return null;
    }
    
    public String getRowDefName()
    {
        return mRowDefFullName;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Because of type erasure the cast is unchecked, so the original checked exception is
        // thrown unchanged.
        throw (T) thrown;
    }
    
    protected String mRowDefFullName = "";
}

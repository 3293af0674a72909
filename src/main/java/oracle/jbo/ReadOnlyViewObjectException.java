package oracle.jbo;

public class ReadOnlyViewObjectException extends JboException
{
 static final long serialVersionUID = 5882572451580067672L;
    /**
     * The view object name is the only message parameter.
     */
    public ReadOnlyViewObjectException(String voName)
        throws ClassNotFoundException
    {
        super(Class.forName("oracle.jbo.CSMessageBundle"), "25016", 
              new Object[] {voName});
    }
}

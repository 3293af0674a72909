package oracle.jbo.common;

import oracle.jbo.JboException;

/**
 * Class used to wrap JboException messages with the class name 
 * where the exception occurred.
 */
public class JboExMsgCarrier extends JboException
{
    static final long serialVersionUID = -9176907450512126474L;
    String mClassName = null;
    
    public JboExMsgCarrier(String exceptionName, String className)
    {
      // The message reads className + ": " + exceptionName, for example "Foo: timeout".
      super(className + ": " + exceptionName, null, null );
      mClassName = className;
    }
    
    public String getClassName()
    {
      return mClassName;
    }
}

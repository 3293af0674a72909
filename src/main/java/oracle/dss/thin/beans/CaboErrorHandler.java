package oracle.dss.thin.beans;

import oracle.cabo.share.error.ErrorLog;
import oracle.dss.util.BIException;
import oracle.dss.util.ErrorHandler;

/**
 * Implementation of the Error Handler that passes messages and exceptions on
 * to an ErrorLog.
 * 
 */
public class CaboErrorHandler implements ErrorHandler
{
  /**
   * Creates a new instance of CaboErrorHandler
   */
  public CaboErrorHandler( ErrorLog theLog )
  {
    super();
    m_log = theLog;
  }
   
  /**
   * Property setter for the backing  ErrorLog object.
   * 
   * @param theLog an object of type ErrorLog to store for the implementer purposes
   */
  public void setErrorLog(ErrorLog theLog)
  {
    m_log = theLog;
  } 
  
  /**
   * Property getter for the backing  ErrorLog object. 
   *  
   * @return an object of type ErrorLog that may have been set beforehand to the implementer
   */
  public ErrorLog getErrorLog()
  {
    return m_log;
  }  
  
  
  /**
   * Simple setter to establish the masking of messages that are to be passed
   * through to the log. Bit 2 enables errors, bit 4 problems and bit 8
   * traces; 255 passes all messages and 0 none. By default the mode is 255.
   * Other values are ignored.
   * 
   */
  public void setDebugMode( int mode )
  {    
    // A mode is accepted only if bit 2, 4 or 8 is set, or if it is 0 or 255. For example, 6 passes
    // errors and problems, while 1 or 16 is ignored and the previous mode stays.
    if ( ( ( mode & 4 ) > 0 ) || ( (mode & 8) > 0  ) || ( (mode & 2) > 0 ) || 
         ( mode == 0 ) || ( mode == 255 ) )
    {
      m_mode = mode;
    } 
  }
 
  /**
   * Simple getter to get the current message mode of the Log
   * @return  the current mode. 0 means no messages
   * pass through the receiver ockets
   */ 
  public int getDebugMode()
  {
    return m_mode;
  }  
 
  /**
   * error the method used by clients of an <code>ErrorHandler</code> to signal thrown exceptions to the
   * system. CaboErrorHandler will log exceptions depending on what mode it is set
   * to.
   * 
   * @param theThrow  <code>Throwable</code>  the throwable to log, or <code> null</code>
   * @param theClass the class name of the object to which the error is to be logged , or <code> null</code>
   * @param theMethod  the method name of the object to which the error is to be logged
   */
  public void error( Throwable theThrow, String theClass, String theMethod )
  {    
    // 255 has bits 2, 4 and 8 set, so it passes all three levels.
    if ( ( (m_mode & 2 ) > 0 ) || ( m_mode == 255 ) )
    {
      String errorMsg = "ERROR : In " + theClass + "::" + theMethod;
      Throwable other = null;
      if ( theThrow instanceof BIException )
      {
        BIException bi = (BIException)theThrow;
        // The BIException text is appended straight after the method name, with no separator.
        errorMsg  = errorMsg + bi.toString();
        other = bi.getBIRootCause();
      }
      else
      {        
        other = theThrow;
      }
      // The full throwable is logged at level 0, whatever its root cause.
      m_log.log(errorMsg, theThrow, 0);      
    }    
  }
 
  /**
   * the method used by clients of an <code>ErrorHandler</code> to signal an object state to the
   * system. CaboErrorHandler will log messages depending on what mode it is set
   * to.
   * 
   * @param theMessage  <code>String</code>  the message to log , or <code> null</code>
   * @param theClass  the class name of the object to which the error is to be logged, or <code> null</code>
   * @param theMethod   the method name of the object to which the error is to be logged
   */  
  public void log( String theMessage, String theClass, String theMethod )
  {
    // m_log must be set before any message passes the mask, because the constructor accepts null.
    if ( ( (m_mode & 4 ) > 0 ) || ( m_mode == 255 ) )
    {
      StringBuffer strBuf = new StringBuffer();
      strBuf.append( "PROBLEM: In ");
      strBuf.append(theClass);
      strBuf.append("::");
      strBuf.append(theMethod);
      strBuf.append(" - ");
      strBuf.append(theMessage);            
      m_log.logMessage(strBuf.toString());
    }   
  }
 
  /**
   * trace the method used by clients of an <code>ErrorHander</code> to signal an object's state to the
   * system. CaboErrorHandler will log traces depending on what mode it is set
   * to.
   * 
   * @param theMessage  <code>String</code>  the message to trace , or <code> null</code>
   * @param theClass the class name of the object to which the trace is to be logged, or <code> null</code>
   * @param theMethod   the method name of the object to which the trace is to be logged
   */
  public void trace( String theMessage, String theClass, String theMethod )
  {
    // Same format as log with a TRACE prefix, gated by bit 8.
    if ( ( (m_mode & 8 ) > 0 ) || ( m_mode == 255 ) )
    {
      StringBuffer strBuf = new StringBuffer();
      strBuf.append( "TRACE: In ");
      strBuf.append(theClass);
      strBuf.append("::");
      strBuf.append(theMethod);
      strBuf.append(" - ");
      strBuf.append(theMessage);            
      m_log.logMessage(strBuf.toString());
    }   
  }  
  
  /**
   * Log mode passes all messages by default
   */
  private int m_mode = 255;
  ErrorLog m_log;
}

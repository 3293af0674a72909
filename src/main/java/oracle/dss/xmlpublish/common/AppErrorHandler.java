package oracle.dss.xmlpublish.common;

import java.util.ArrayList;

import oracle.dss.util.BIException;
import oracle.dss.util.ErrorHandler;

/**
 * An ErrorHandler implementation for this UX component.
 */
public class AppErrorHandler implements ErrorHandler
{
  /**
   * Log level NONE
   */
  public static final int NONE = 0;

  /**
   * Log level WARNING
   */
  public static final int WARNING = 1;

  /**
   * Log level INFORMATION
   */
  public static final int INFORMATION = 2;

  /**
   * Log level TRACE
   */
  public static final int TRACE = 3;

  private static final String s_bundleClass =
    "oracle.dss.xmlpublish.common.resource.CommonBundle";

  /**
   * Comparison types for the second column; they are compared with equals, so any Integer of the
   * same value selects the same mode.
   */
  protected static final Integer AND = new Integer(0);
  protected static final Integer OR = new Integer(1);

  /**
   * Column indexes into each m_msgTable row; _haveMatch reads the row through these, so reordering
   * a row's columns requires changing these values too.
   */
  protected static final int ERRORCODE = 0;
  protected static final int COMPARISON = 1;
  protected static final int CLASSNAME = 2;
  protected static final int ROUTINE = 3;
  protected static final int MESSAGE = 4;

  protected ApplicationContext m_context = null;
  protected ArrayList m_warnings;
  protected int m_level = NONE;

  // Each entry: keywords, comparison type, class name, routine, message key
  protected Object [][] m_msgTable = 
  {
    {
      "BIB-1008",
      AND,
      null,
      null,
      "25000"
    },
    {
      new String[] {"BIB-14122", "ORA-01017"},
      AND,
      null,
      null,
      "25001"
    },
    {
      new String[] {"BIB-14122", "ORA-17002"},
      AND,
      null,
      null,
      "25002"
    },
    {
      new String[] {"BIB-10100", "BIB-16612", "BIB-16601"},
      AND,
      null,
      null,
      "25001"
    },
    {
      new String[] {"BIB-10100", "BIB-16613", "BIB-16601"},
      AND,
      null,
      null,
      "25002"
    },
    {
      new String[] {"BIB-10100", "BIB-16626"},
      AND,
      null,
      null,
      "25003"
    },
    {
      new String[] {"BIB-10100", "BIB-16633"},
      AND,
      null,
      null,
      "25004"
    },
    {
      new String[] {"BIB-10100", "BIB-16632"},
      AND,
      null,
      null,
      "25005"
    },
    {
      new String[] {"BIB-9539"},
      AND,
      null,
      null,
      "25006"
    },
    {
      new String[] {"BIB-9509"},
      AND,
      null,
      null,
      "25007"
    },
    {
      new String[] {"BIB-14816", "BIB-14067"},
      OR,
      null,
      null,
      "25008"
    },
    {
      new String[] {"BIB-14122", "BIB-14657"}, 
      AND,
      null,
      null,
      "25015"
    }
  };
  
  /**
   * Constructor.
   * @param context the ApplicationContext instance.
   */
  public AppErrorHandler(ApplicationContext context)
  {
    m_context = context;
    m_warnings = new ArrayList();
  }

  /**
   * Set the level of logging for this error handler.
   *
   * @param level the level of logging.
   */
  public void setLogLevel(int level)
  {
    m_level = level;
  }

  /**
   * Get any warnings that this error handler collected.
   *
   * @return An ArrayList containing any warnings from this error handler.
   */
  public ArrayList getWarnings()
  {
    return m_warnings;
  }

  /**
   * Flush any warnings that this error handler collected.
   */
  public void flushWarning()
  {
    m_warnings.clear();
  }

  /**
   * Send an error/exception to the error handler to process.
   */
  public void error(Throwable t, String className, String routine)
  {
    // Send to the application logger
    m_context.getLogger().log(t);

    // Logging to the application logger and printing the stack trace happen at every level, even
    // NONE; only the location line depends on the level.
    if(m_level != NONE)
    {
      System.err.println("In " + className + "::" + routine);
    }

    // For a BIException the root cause's trace is printed instead of the wrapper's own trace.
    if(t instanceof BIException)
    {
      (((BIException)t).getBIRootCause()).printStackTrace();
    }
    else
    {
      t.printStackTrace();
    }
  }

  /**
   * Send a custom log message to this error handler.
   */
  public void log(String msg, String className, String routine)
  {
    // Only the three named levels print; NONE or any other value prints nothing.
    switch(m_level)
    {
      case TRACE:
      case WARNING:      
      case INFORMATION:
        System.err.println(
          "LOG: " + msg + ", in " + className + "::" + routine);
        break;
    }
  }

  /**
   * Log a custom trace message to this error handler.
   */
  public void trace(String msg, String className, String routine)
  {
    if(m_level == TRACE)
    {
      System.err.println("TRACE: In " + className + "::" + 
                          routine + ": " + msg);
    }
  }

  /**
   * Get the user-level message code. 
   */
  public XMLPublishException getUserErrorMessage(Exception e, String className, String routine)
  {
    XMLPublishException xe;

    try
    {
      // The lookup text includes every message in a BIException chain, so a code from a nested
      // exception can select a user message.
      String fullError = _getFullErrorText(e);

      UserMessage msg = getUserMessage(fullError, className, routine);

      if(msg != null)
      {
        // The bundle class is loaded by name; if it is absent, the catch below falls back to the
        // raw exception message, which may be null there.
        xe = new XMLPublishException(Class.forName(s_bundleClass),
                                  msg.getMessage(),
                                  msg.getParams(),
                                  m_context.getLocale(),
                                  e);
      }
      else
      {
        // no matching user message, use the exception text
        xe = new XMLPublishException(null,// no message to look up in bundle
                                  ((e.getMessage() != null) ?
                                   e.getMessage() : e.getClass().getName()),
                                  null, // no params
                                  m_context.getLocale(),
                                  e);
      }
    }
    catch(ClassNotFoundException cnfe)
    {
      // log the missing bundle class
      log(cnfe.getMessage(), 
          AppErrorHandler.class.getName(), 
          "getUserErrorMessage");

      // Just get the basic user exception
      xe = new XMLPublishException(null,
                                e.getMessage(),
                                null,
                                m_context.getLocale(),
                                e);
    }

    return xe;
  }

  /**
   * Process the error/exception text, as provided by the adapter, and return
   * an appropriate User Message object.
   *
   * @param fullError The text from the attached exception.
   * @return The associated UserMessage object
   */
  protected UserMessage getUserMessage(String fullError, 
                                       String className, 
                                       String routine)
  {
    int i;
    int len = m_msgTable.length; 

    // Rows are tried in table order and the first match wins, so row order sets the priority
    // between entries.
    for(i = 0; i < len; i ++)
    {
      String msgTag = _haveMatch(m_msgTable[i], 
           fullError, className, routine);
      if(msgTag != null)
      {
        // The table's message key is returned with no parameters.
        return new UserMessage(msgTag, null);
      }
    }

    return null;
  }

  /**
   * Get the full error text from the exception. Handle BIExceptions first,
   * where each line in the chain could contain some intersting info.
  */
  private String _getFullErrorText(Exception e)
  {
    // Messages along the chain of BIExceptions are joined with newlines. The walk stops at the
    // first previous exception that is not a BIException, after appending its message. Example: a
    // "BIB-10100 ..." exception with a previous "BIB-16626 ..." gives "BIB-10100 ...\nBIB-16626
    // ...", which matches the row for 25003.
    if(e instanceof BIException)
    {
      String errString = null;
      BIException curE = (BIException)e;

      do
      {
        // Leading null messages are skipped. A null message after the first non-null one is
        // appended as the text "null".
        if(errString == null)
        {
          errString = ((Exception)curE).getMessage();
        }
        else
        {
          errString += ("\n" + ((Exception)curE).getMessage());
        }

        if(curE.getPreviousException() != null)
        {
          if(curE.getPreviousException() instanceof BIException)
          {
            curE = (BIException)(curE.getPreviousException());
          }
          else
          {
            if(errString == null)
            {
              errString = curE.getPreviousException().getMessage();
            }
            else
            {
              errString +=
                ("\n" + curE.getPreviousException().getMessage());
            }
            curE = null;
          }
        }
        else
        {
          curE = null;
        }
      } while(curE != null);

      if(errString == null)
      {
        errString = e.getMessage();
      }

      return errString;
    }
    else
    {
      return e.getMessage();
    }
  }

  private String _haveMatch(Object [] entry, 
                            String error, 
                            String className, 
                            String routine)
  {
    // first, do simple checks
    if(entry == null || error == null)
    {
       return null;
    }

    String [] keywords = null;
    Integer type = AND;
    String entryClass = null;
    String entryRoutine = null;
    String errCode = null;

    // A shorter row keeps the defaults for its missing columns: AND, no class, no routine and no
    // message key. A first column that is neither a String nor a String[] never matches.
    if(entry.length > ERRORCODE)
    {
      if(entry[ERRORCODE] instanceof String[])
      {
        keywords = (String [])entry[ERRORCODE];
      }
      else if(entry[ERRORCODE] instanceof String)
      {
        keywords = new String[] {(String)entry[ERRORCODE]};
      }
      else
      {
        // no valid keywords
        return null;
      }
    }

    if(entry.length > COMPARISON)
    {
      if(entry[COMPARISON] instanceof Integer)
      {
        type = (Integer)entry[1];
      }
    }

    if(entry.length > CLASSNAME)
    {
      if(entry[CLASSNAME] instanceof String)
      {
        entryClass = (String)entry[CLASSNAME];
      }
    }

    if(entry.length > ROUTINE)
    {
      if(entry[ROUTINE] instanceof String)
      {
        entryRoutine = (String)entry[ROUTINE];
      }
    }

    if(entry.length > MESSAGE)
    {
      if(entry[MESSAGE] instanceof String)
      {
        errCode = (String)entry[MESSAGE];
      }
    }

    // check for merits: if given class doesn't match current class, fail
    if(entryClass != null && ! entryClass.equals(className))
    {
      return null;
    }

    // if given routine doesn't match current routine, fail
    if(entryRoutine != null && ! entryRoutine.equals(routine))
    {
      return null;
    }

    // An empty keyword array never matches. AND needs every keyword present, and OR returns on the
    // first keyword found. Matching is a case-insensitive substring test, so "ora-01017" in the
    // text satisfies "ORA-01017".
    boolean match = (keywords.length > 0) ? true : false;
    for(int i = 0; i < keywords.length; i++)
    {
      if(error.toUpperCase().indexOf(keywords[i].toUpperCase()) > -1)
      {
        // keyword found
        if(type.equals(OR))
        {
          return errCode;
        }
        else // type is AND, so continue
        {
          continue;
        }
      }
      else
      {
        match = false;
        continue;
      }
    }

    if(match)
    {
      return errCode;
    }
    else
    {
      return null;
    }
  } 
  /**
   * Holds a bundle key and its optional format parameters.
   */
  protected class UserMessage
  {
    protected String m_message = null;
    protected Object [] m_params = null;

    public UserMessage(String m, Object [] ps)
    {
      m_message = m;
      m_params = ps;
    }

    public String getMessage()
    {
      return m_message;
    }

    public Object [] getParams()
    {
      return m_params;
    }
  }
}

package oracle.dss.thin.state;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.server.UID;

import javax.naming.NamingException;

import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.state.StateManager;
import oracle.dss.bicontext.BIContext;
import oracle.dss.util.BIException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * This class implements the Servlet package StateManager and adds methods
 * needed to persist states in a BIContext.
 */
public class BIStateManager implements StateManager, ErrorHandlerCallback
{

  /**
   * Constructs a BIStateManager.
   */
  public BIStateManager()
  {
    // The default queue holds 20 states.
    this(null, 20);
  }

  /**
   * Constructs a BI state manager with a BIContext.
   */
  public BIStateManager(BIContext context)
  {
    this(context, 20);
  }

  /**
   * Constructs a BI state manager with a BIContext.
   */
  public BIStateManager(BIContext context, int size)
  {
    // size must be at least 1: a negative size throws here, and 0 makes __addState index past the
    // end.
    _queue = new State[size];
    _nextState = 0;
    setBIContext(context);
  }

  /**
   * Sets the BIContext.
   * @param context BIContext
   */
  public void setBIContext(BIContext context)
  {
    m_context = context;
  }

  /**
   * Returns the BIContext.
   * @return BIContext
   */
  public BIContext getBIContext()
  {
    return m_context;
  }

/**
 * Stores the error handler.
 * @param eh
 */
public void addErrorHandler(ErrorHandler eh)
{
    m_eh = eh;
}

/**
 * Removes the error handler.
 */
public void removeErrorHandler()
{
    m_eh = null;
}

  /**
   * Returns the state associated with the given id, or null if there is none.
   * This will first look in our queue of States, and then in our BIContext
   * for a persisted state.
   *
   * @param id State id
   * @return The State associated with the id.
   */
  public synchronized State getState(String id)
  {
    State ret;
    ret = _getQueueState(id);
    // Queue first, then context; a state found in the context is added to the queue, which may
    // expire the state in the slot it takes.
    if (ret == null) ret = _getURLState(id);
    return ret;
  }

  private State _getQueueState(String id)
  {
    int q_length = _queue.length;
    State st = null;
    for (int i=0; i<q_length; i++)
    {
      st = _queue[i];
      if (st == null) continue;
      // Expired states are skipped, so their id falls through to the context lookup.
      if (id.equals(st.getID()) && (!st.isExpired())) return st;
    }
    return null;
  }

  private State _getURLState(String id)
  {
    URLState st = null;
    // look up a persisted state in the BIContext and add it to the queue
    if (m_context != null)
    {
      try
      {
        // The bound object must be a URLState. On a NamingException st stays null and null is
        // returned.
        st = (URLState) m_context.lookup(id);
        st.setManager(this);
      }
      catch (NamingException e)
      {
        e.printStackTrace();
        Throwable rc = ((BIException)e).getBIRootCause();
        if (rc != null)
        {
          rc.printStackTrace();
        }
      }
      if (st != null) { __addState(st); }
    }
    return st;
  }

  /**
   * Save the given State object using this BIContext.
   */
  public void saveState(State state) throws NamingException
  {
    // Without a context nothing is saved.
    if (m_context != null)  m_context.bind(state.getID(), state);
  }

  /**
   * Create a new unique ID.
   * @return String serial ID
   */
  protected String getGUID()
  {
    // Characters outside names are replaced by their decimal codes, e.g. "a:b" becomes "a58b"; the
    // local host address in hex is then appended.
    UID id = new UID();
    String strid = id.toString();
    char c;
    int i=0;
    int len = strid.length();
    StringBuffer strbuf = new StringBuffer(64);
    // replace characters not allowed in names by their decimal codes
    while (i < len)
    {
      c = strid.charAt(i);
      switch (c)
      {
        case ':':
          {
            strbuf.append("58");
            break;
          }
        case '|':
          {
            strbuf.append("124");
            break;
          }
        case '\\':
          {
            strbuf.append("92");
            break;
          }
        case '/':
          {
            strbuf.append("47");
            break;
          }
        case '"':
          {
            strbuf.append("34");
            break;
          }
        case '?':
          {
            strbuf.append("63");
            break;
          }
        case '<':
          {
            strbuf.append("60");
            break;
          }
        case '>':
          {
            strbuf.append("62");
            break;
          }
        case '*':
          {
            strbuf.append("42");
            break;
          }
        default:
          {
            strbuf.append(c);
          }
      }
      i++;
    }
    strbuf.append(getInetAddress());
    return strbuf.toString();
  }

  private String getInetAddress()
  {
    // Computed once and cached; the constant below is used when the local host can't be resolved.
    if (m_ipHexString == null)
    {
      try
      {
        byte[] addrStr = InetAddress.getLocalHost().getAddress();
        StringBuffer hexBuf = new StringBuffer();
        for (int i = 0; i < addrStr.length; i++)
        {
          // The 0xFF mask turns a signed byte into 0..255; single digits are padded, e.g. 10 gives
          // "0a", so 4 bytes give 8 hex characters.
          String hexNum = Integer.toHexString(0xFF & addrStr[i]);
          if (hexNum.length() == 1) hexBuf.append("0");
          hexBuf.append(hexNum);
        }
        m_ipHexString = hexBuf.toString();
      }
      catch (UnknownHostException e) { m_ipHexString = "7F000001"; }
    }
    return m_ipHexString;
  }

  /**
   * Expires this manager and all queued states.
   */
  public synchronized void expire()
  {
    // Expiring twice is a no-op. Every slot is cleared, so later lookups go only to the context.
    if (isExpired()) return;
    _expired = true;

    // remove all the states
    int q_length = _queue.length;
    State st = null;
    for (int i=0; i<q_length; i++)
    {
      st = _queue[i]; 
      if (st != null) st.expire();
      _queue[i] = null;
    }
  }

  /**
   * Returns true if this manager has been expired.
   * @see #expire
   */
  public synchronized boolean isExpired()
  {
    return _expired;
  }

  /**
   * Creates a new state instance and binds it to a unique ID.
   * @see oracle.cabo.servlet.state.MutableState
   */
  public synchronized MutableState getNewState()
  {
    // No new states once expired.
    if (isExpired())
    {
      throw new IllegalStateException("BIStateManager is expired");
    }

    URLState state = new URLState();
    state.setManager(this);
    state.setID(this.getGUID());
    __addState(state);
    return state;
  }

  /**
   * Add the given state at the next queue slot, expiring the state it replaces.
   * @param state The given state
   */
  private synchronized void __addState(URLState state)
  {
    // add to end of queue
    int q_length = _queue.length;

    int index = _nextState;
    // The queue wraps: with size 20, slot 19 is followed by slot 0. The state a slot held is
    // expired when reused, so at most size states are live through the queue.
    if (index + 1 == q_length) _nextState = 0;
    else _nextState = (_nextState + 1);

    State old = _queue[index];

    // invalidate prev object
    if (old != null && (!old.isExpired()))
    {
      old.expire();
    }
    _queue[index] = state;

  }

  /**
   * Read state from the ObjectInputStream.
   * @param in ObjectInputStream to read from.
   */
  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
  {
    in.defaultReadObject();
  }

  private State[] _queue;         // queue of states, bounded to max number of states
  private int _nextState;         // state object to insert into next
  private boolean _expired;

  // the underlying ip address.
  private transient String m_ipHexString;
  /**
   * Transient fields are not restored by defaultReadObject: the context and handler are null after
   * deserialization and the address is recomputed.
   */
  private transient ErrorHandler m_eh;

  // BIContext
  private transient BIContext m_context;

  // we must restrict the size of the identifier to not go too big
  private static final int MAX_PERSISTABLE_NAME_LENGTH = 64;
}

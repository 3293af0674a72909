package oracle.olap.ExpressWorksheet;

import java.util.Vector;

/**
 * A handler of worksheet commands. Each handler registers itself when made; a command goes to the
 * handlers newest first, and the first whose doHandle returns true has handled it. The handler
 * made first (the one that sends any command to the server) thus answers what no later handler
 * claims.
 */
public abstract class BaseCommandHandler
{
  private static final Vector s_handlers = new Vector();
  private static FrontEnd s_frontEnd;

  public BaseCommandHandler()
  {
    synchronized (s_handlers)
    {
      // A handler registers in its constructor, so handle can reach it before a subclass
      // constructor has finished.
      s_handlers.addElement(this);
    }
  }

  /** The worksheet whose commands the handlers run. */
  public static void setFrontEnd(FrontEnd frontEnd)
  {
    s_frontEnd = frontEnd;
  }

  public static FrontEnd getFrontEnd()
  {
    return s_frontEnd;
  }

  /**
   * Called once after a handler is loaded by class name; a handler that needs more setup than its
   * constructor gives overrides it.
   */
  public void initialize()
  {
  }

  /**
   * Runs the command if this handler takes it.
   * @return true when the command was handled
   */
  public abstract boolean doHandle(CommandString cs);

  /**
   * Hands the command to the handlers, newest first.
   * @return true when one of them handled it
   */
  public static boolean handle(CommandString cs)
  {
    BaseCommandHandler[] handlers;
    synchronized (s_handlers)
    {
      // The list is copied under the lock, so doHandle runs unlocked, and handlers made or
      // disposed meanwhile do not affect this pass.
      handlers = new BaseCommandHandler[s_handlers.size()];
      s_handlers.copyInto(handlers);
    }
    // Walking down from the end gives newest first; the first handler registered is asked last.
    for (int i = handlers.length - 1; i >= 0; i--)
    {
      if (handlers[i].doHandle(cs))
        return true;
    }
    return false;
  }

  /** Drops every handler, for instance when the worksheet closes. */
  public static void dispose()
  {
    synchronized (s_handlers)
    {
      s_handlers.removeAllElements();
    }
  }
}

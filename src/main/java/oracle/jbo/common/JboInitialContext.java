package oracle.jbo.common;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import oracle.jbo.JboContext;

/**
 * The JNDI context in which the homes of application modules are looked up by definition name:
 * a platform's subclass creates each home, and the context keeps it for later lookups. The
 * context holds no other bindings.
 */
public abstract class JboInitialContext implements JboContext
{
  private final Hashtable mEnvironment;
  private final Hashtable mHomes = new Hashtable();

  protected JboInitialContext(Hashtable environment)
  {
    // The environment is cloned, so later changes to the caller's table do not reach this context.
    // A null environment gives an empty one.
    mEnvironment = (environment == null) ? new Hashtable() : (Hashtable)environment.clone();
  }

  /**
   * Creates the home of the application module definition named name.
   */
  protected abstract JboHome createJboHome(String name) throws NamingException;

  public Object lookup(String name) throws NamingException
  {
    // Lookup and creation happen under one lock, so concurrent lookups of one name create a single
    // home and all get it.
    synchronized (mHomes)
    {
      JboHome home = (JboHome)mHomes.get(name);
      if (home == null)
      {
        // If createJboHome throws, nothing is stored and the next lookup tries again. It must not
        // return null, because Hashtable.put rejects null values with NullPointerException.
        home = createJboHome(name);
        mHomes.put(name, home);
      }
      return home;
    }
  }

  public Object lookup(Name name) throws NamingException
  {
    // A Name is looked up by its string form; for example, a CompositeName with parts a and b
    // becomes "a/b".
    return lookup(name.toString());
  }

  /**
   * The context holds no links, so following links is a plain lookup.
   */
  public Object lookupLink(String name) throws NamingException
  {
    return lookup(name);
  }

  public Object lookupLink(Name name) throws NamingException
  {
    return lookup(name);
  }

  public Hashtable getEnvironment() throws NamingException
  {
    // A copy is returned; changing it leaves this context's environment unchanged.
    return (Hashtable)mEnvironment.clone();
  }

  public Object addToEnvironment(String propName, Object propVal) throws NamingException
  {
    // Returns the property's previous value, or null if it had none.
    return mEnvironment.put(propName, propVal);
  }

  public Object removeFromEnvironment(String propName) throws NamingException
  {
    return mEnvironment.remove(propName);
  }

  public void close() throws NamingException
  {
    // Closing only forgets the homes. The context stays usable, and a later lookup creates them
    // again.
    mHomes.clear();
  }

  public String getNameInNamespace() throws NamingException
  {
    // The context is its own root, so its full name is empty.
    return "";
  }

  public String composeName(String name, String prefix) throws NamingException
  {
    // For example, name "AM1" with prefix "pkg" gives "pkg/AM1"; with an empty or null prefix the
    // name is returned as is.
    return (prefix == null || prefix.length() == 0) ? name : prefix + "/" + name;
  }

  public Name composeName(Name name, Name prefix) throws NamingException
  {
    // The prefix is cloned so that composing leaves the caller's Name unchanged.
    return ((Name)prefix.clone()).addAll(name);
  }

  public NameParser getNameParser(String name) throws NamingException
  {
    return new NameParser()
    {
      public Name parse(String n) throws NamingException
      {
        return new CompositeName(n);
      }
    };
  }

  public NameParser getNameParser(Name name) throws NamingException
  {
    return getNameParser(name.toString());
  }

  /**
   * Bindings arise only when lookup creates homes, so binding from outside is refused.
   */
  public void bind(String name, Object obj) throws NamingException
  {
    throw new OperationNotSupportedException("bind");
  }

  public void bind(Name name, Object obj) throws NamingException
  {
    throw new OperationNotSupportedException("bind");
  }

  public void rebind(String name, Object obj) throws NamingException
  {
    throw new OperationNotSupportedException("rebind");
  }

  public void rebind(Name name, Object obj) throws NamingException
  {
    throw new OperationNotSupportedException("rebind");
  }

  public void unbind(String name) throws NamingException
  {
    // Unbinding drops a cached home, so the next lookup of that name creates a new one.
    mHomes.remove(name);
  }

  public void unbind(Name name) throws NamingException
  {
    unbind(name.toString());
  }

  public void rename(String oldName, String newName) throws NamingException
  {
    throw new OperationNotSupportedException("rename");
  }

  public void rename(Name oldName, Name newName) throws NamingException
  {
    throw new OperationNotSupportedException("rename");
  }

  public NamingEnumeration list(String name) throws NamingException
  {
    throw new OperationNotSupportedException("list");
  }

  public NamingEnumeration list(Name name) throws NamingException
  {
    throw new OperationNotSupportedException("list");
  }

  public NamingEnumeration listBindings(String name) throws NamingException
  {
    throw new OperationNotSupportedException("listBindings");
  }

  public NamingEnumeration listBindings(Name name) throws NamingException
  {
    throw new OperationNotSupportedException("listBindings");
  }

  public void destroySubcontext(String name) throws NamingException
  {
    throw new OperationNotSupportedException("destroySubcontext");
  }

  public void destroySubcontext(Name name) throws NamingException
  {
    throw new OperationNotSupportedException("destroySubcontext");
  }

  public Context createSubcontext(String name) throws NamingException
  {
    throw new OperationNotSupportedException("createSubcontext");
  }

  public Context createSubcontext(Name name) throws NamingException
  {
    throw new OperationNotSupportedException("createSubcontext");
  }
}

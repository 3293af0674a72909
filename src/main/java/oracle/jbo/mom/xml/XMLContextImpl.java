package oracle.jbo.mom.xml;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.InputStream;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import oracle.jbo.common.JBOClass;

/**
 * A Naming context JNDI tree which can read the config
 * data from resources.
 */
public class XMLContextImpl implements XMLContext
{
  // expected size of the 'names' hash map
  private static final int NAMES_SIZE = 10;

  // expected size of the 'mEnv' hash table
  private static final int ENV_SIZE = 10;

    /**
     *  Hashtable for the environment.
     */
    Hashtable mEnv = null;

    /** names map -- the root of the context **/
    HashMap mNames;

    /**
     * Creates a new instance of <code>XMLContextImpl</code> with the
     * specified hashtable.
     *
     * @see javax.naming.Context
     */
    public XMLContextImpl(Hashtable env)
    {
      // Flat map from full name string to bound object. There is no tree, so subcontexts are not
      // stored.
      mNames = new HashMap(NAMES_SIZE);

      if (env != null)
      {
         // The caller's table is cloned, so later changes to it do not reach this context. With a
         // null env, mEnv stays null until addToEnvironment creates it.
         mEnv = (Hashtable) (env).clone();
      }
    }

    /**
     * Maps a dotted name to a resource path and opens that resource.
    */
    public Object lookup(String name) throws NamingException
    {
       if ((name == null) || (name.length() == 0))
           throw new InvalidNameException("Empty name.");

       Object obj = null;

       // for search/mapping lookup
       String lookupName;

       // Lookup never consults mNames. Bound objects are seen only through list and listBindings.
       // For example, "pkg.Model.jpx" maps to "/pkg/Model.jpx" and "pkg.dept" maps to
       // "/pkg/dept.xml". Only the final recognised suffix keeps its dot.
       if(name.endsWith(".jpx"))
       {
         // trim off the .jpx
         String nameNoExt = name.substring(0, name.lastIndexOf(".jpx"));
         lookupName = "/" + nameNoExt.replace('.', '/') + ".jpx";
       }
       else if(name.endsWith(".cpx"))
       {
         // trim off the .cpx
         String nameNoExt = name.substring(0, name.lastIndexOf(".cpx"));
         lookupName = "/" + nameNoExt.replace('.', '/') + ".cpx";
       }
       else if(name.endsWith(".ccx"))
       {
         // trim off the .ccx
         String nameNoExt = name.substring(0, name.lastIndexOf(".ccx"));
         lookupName = "/" + nameNoExt.replace('.', '/') + ".ccx";
       }
       else if(name.endsWith(".xml"))
       {
         // trim off the .xml
         String nameNoExt = name.substring(0, name.lastIndexOf(".xml"));
         lookupName = "/" + nameNoExt.replace('.', '/') + ".xml";
       }
       else
       {
         lookupName = "/" + name.replace('.', '/') + ".xml";
       }
       // The stream is returned as is. No NameNotFoundException is raised here for a missing
       // resource.
       obj = getMetaDataStream( lookupName );
       return obj;
    }

    public Object lookup(Name _name) throws NamingException
    {
        if (_name == null)
            throw new InvalidNameException("Empty name.");

       return lookup(_name.toString());
    }

    public void bind(String name, Object obj) throws NamingException
    {
        if ((name == null) || (name.equals("")))
            throw new InvalidNameException("Empty name.");

        // Because the test is get() != null, a name bound to null counts as free and can be bound
        // again.
        if (mNames.get(name) != null)
            throw new NameAlreadyBoundException(name + " already bound.");

        mNames.put(name,obj);
    }

    public void bind(Name name, Object obj) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        bind(name.toString(), obj);
    }

    public void rebind(String name, Object obj) throws NamingException
    {
        if ((name == null) || (name.equals("")))
            throw new InvalidNameException("Empty name.");

        // Unlike bind, an existing binding is replaced without complaint.
        mNames.put(name, obj);
    }

    public void rebind(Name name, Object obj) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        rebind(name.toString(), obj);
    }

    public void unbind(String name) throws NamingException
    {
        if ((name == null) || (name.equals("")))
            throw new InvalidNameException("Empty name.");

        // Unbinding a name that is not bound does nothing.
        mNames.remove(name);
    }

    public void unbind(Name name) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        unbind(name.toString());
    }

    public void rename(String oldname, String newname) throws NamingException
    {
        if ((oldname == null) || (oldname.equals("")) ||
            (newname == null) || (newname.equals("")))
            throw new InvalidNameException("Empty name.");

        // throw an exception if no instance exists
        Object obj = null;

        // Both names are checked before the map is changed, so a failed rename leaves the bindings
        // untouched.
        if ((obj = mNames.get(oldname)) == null)
            throw new NameNotFoundException(oldname + " not bound.");

        if ((mNames.get(newname)) != null)
            throw new NameAlreadyBoundException(newname + " already bound.");

        mNames.remove(oldname);
        mNames.put(newname, obj);
    }

    public void rename(Name oldname, Name newname) throws NamingException
    {
        if ((oldname == null) ||
            (newname == null))
            throw new InvalidNameException("Empty name.");

        rename(oldname.toString(), newname.toString());
    }

    /**
     * list(String name) lists all the elements bound to 'name' 
     *  
     * To get an enumeration of all the elements bound to the top level,
     *  call with ""
     *
     * @see NamingEnumeration
     *
     */
    public NamingEnumeration list(String name) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        // if entry contains all entries
        if (name.equals(""))
        {
            // Enumerates every key in mNames. The bound values are read only when each element is
            // taken.
            return (NamingEnumeration) new NameList(mNames.keySet().iterator(),true);
        }
        else
        {
            // A non-empty name is matched exactly, not as a prefix. The result therefore has one
            // entry or none.
            return (NamingEnumeration) new NameList(name, true);
        }


    }

    public NamingEnumeration list(Name name) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        return list(name.toString());
    }


    /**
     * listBindings(String name) is similar to list above, but it returns
     * an enumeration of Binding objects; a binding has the name of the object
     * and the object itself.
     *
     * @see NamingEnumeration
     *
     */
    public NamingEnumeration listBindings(String name) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        // if entry contains all entries
        if (name.equals(""))
        {
            return (NamingEnumeration)new NameList(mNames.keySet().iterator(),false);
        }
        else
        {
            return (NamingEnumeration)new NameList(name,false);
        }
    }

    /**
     * listBindings(Name name) - at this moment this has no support for
     * composite names
     *
     */
    public NamingEnumeration listBindings(Name name) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        return listBindings(name.toString());
    }

    public void destroySubcontext(String name) throws NamingException
    {
       //Because this context is flat (not a tree), sub context is not supported
       unbind(name);
    }

    public void destroySubcontext(Name name) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        destroySubcontext(name.toString());
    }

    public Context createSubcontext(String name) throws NamingException
    {
        throw new OperationNotSupportedException("Subcontext not supported.");
    }

    public Context createSubcontext(Name name) throws NamingException
    {
       if (name == null)
          throw new InvalidNameException("Empty name.");

       return createSubcontext(name.toString());
    }

    /**
     * lookupLink(String)
     * NOTE : This is the same as lookup.
     */
    public Object lookupLink(String str) throws NamingException
    {
        return lookup(str);
    }

    /**
     * lookupLink(Name)
     * NOTE : This is the same as lookup
     */
    public Object lookupLink(Name name) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        return lookupLink(name.toString());
    }

    /**
     *  getNameParser(String) is NOT supported
     */
    public NameParser getNameParser(String str) throws NamingException
    {
        // Does not support a name parser
        throw new OperationNotSupportedException("getNameParser not supported.");
    }

    /**
     *  NOT supported
     */
    public NameParser getNameParser(Name name) throws NamingException
    {
        if (name == null)
            throw new InvalidNameException("Empty name.");

        return getNameParser(name.toString());
    }

    public Name composeName(Name _name, Name prefix) throws NamingException
    {
        // The prefix is cloned so the caller's Name is not changed. For example, prefix "a" and
        // name "b" give "a/b".
        Name result = (Name)(prefix.clone());
        result.addAll(_name);
        return result;
    }

    public String composeName(String name, String prefix) throws NamingException
    {
        Name result = composeName(new CompositeName(name), new CompositeName(prefix));
        return result.toString();
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException
    {
       if ((propName == null) || (propName.equals("")))
          throw new InvalidNameException("Empty name.");

      // The table is created on demand, so properties can be added to a context built with a null
      // env. The previous value, or null, is returned.
      if (mEnv == null)
         mEnv = new Hashtable(ENV_SIZE);

      return(mEnv.put(propName, propVal));
    }

    public Object removeFromEnvironment(String propName) throws NamingException
    {
      if ((propName == null) || (propName.equals("")))
          throw new InvalidNameException("Empty name.");

      if (mEnv == null)
         return null;

      return(mEnv.remove(propName));
    }


    public Hashtable getEnvironment() throws NamingException
    {
       // Throws rather than returning an empty table when no environment was given and nothing has
       // been added.
       if (mEnv == null)
           throw new NamingException("Null Environment");
       else
           return mEnv;
    }

    public void close() throws NamingException
    {
        // After close, lookup and getMetaDataStream still work because they never touch mNames.
        // addToEnvironment also works because it recreates the table.
        mEnv = null;
        mNames = null;
    }

    // we use the classloader to get it
    public InputStream getMetaDataStream(String nameInCtx)
    {
     return JBOClass.getResourceAsStream(nameInCtx);
    }

    public String getNameInNamespace() throws NamingException
    {
      return null;  // not processed by this service
    }

    /**
     * Helper class for returning the binding, and objects.
     * NameList implements both NamingEnumeration and Enumeration
     * 
     */
    class NameList implements NamingEnumeration
    {
        Iterator names;
        boolean isNameClassPair;

        /**
         * Yields the name only when it is bound to a non-null object, so the list holds at most
         * one element.
         */
        NameList(String name_, boolean isNameClassPair_)
        {
            ArrayList nameList = new ArrayList(1);
            if (mNames.get(name_) != null)
            {
                nameList.add(name_);
            }
            names = nameList.iterator();
            isNameClassPair = isNameClassPair_;
        }

        NameList(Iterator iter_, boolean isNameClassPair_)
        {
            names = iter_;
            isNameClassPair = isNameClassPair_;
        }

        public boolean hasMoreElements()
        {
            return names.hasNext();
        }

        public boolean hasMore() throws NamingException
        {
            return hasMoreElements();
        }

       public Object nextElement()
       {
           // In the all-names case the keys come from mNames, whose keys are the strings given to
           // bind.
           String key = (String) names.next();
           if (isNameClassPair)
           {
               return new NameClassPair(key,
                                        mNames.get(key).getClass().getName());
           }
           else
           {
               return new Binding(key, mNames.get(key));
           }
       }

       public Object next() throws NamingException
       {
           return nextElement();
       }

       public void close() throws NamingException
       {
           names = null;
       }
    }
}

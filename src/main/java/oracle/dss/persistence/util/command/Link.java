/*
 * Implements the shell's link command (synonym ln). It reads a link name and a target name, plus
 * an optional -a key:value attribute, and builds a JNDI LinkRef that points at the target. It then
 * rebinds that LinkRef under the link name in the context found at the current name. A failed
 * argument parse returns -1; errors during the work are printed, and the method still returns 0.
 */
package oracle.dss.persistence.util.command;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.directory.BasicAttributes;

import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.util.EvaluateArguments;

public class Link extends SessionCommandImpl {
  /**
   * execute command
   *
   * @param context Active persistence manager context
   * @param currentName Current name in the persistence tree
   * @param parameters command line parameters from shell command
   * @param out print stream to present result
   * @param environment User environment, for example User Home values
   */
  public int execute(PersistenceManager context, Name currentName, final String[] parameters, final PrintStream out, Hashtable environment) {
      // -a is the only declared option, and getDescription() supplies the usage text that the
      // parser is given.
      EvaluateArguments ea = new EvaluateArguments(parameters,new String[] {"a"},new boolean[] {false},new boolean[] {false},-2,getDescription());
      if(!ea.evaluate()) {
          System.out.println(ea.getErrorText());
          return -1;
      }

      try  {
          String [] arguments         = ea.getArguments();
          Hashtable option            = ea.getOptions();
          javax.naming.directory.Attributes attr = new javax.naming.directory.BasicAttributes();

          Object a                    = null;
          // Two positional arguments are read here. With fewer, the array access throws, the catch
          // block below prints it, and nothing is bound.
          String linkName = arguments[0];
          String targetName = arguments[1];
          BasicAttributes xprops = null;

          if(option.containsKey("a")) {
            String key = null;
            String val = null;
            //extensible property name:value
            StringTokenizer st = new StringTokenizer((String) option.get("a"),":");
            // StringTokenizer skips empty tokens. So '-a owner:sales' gives key owner and value
            // sales, '-a owner' gives a null value, ':sales' gives key sales with no value, and
            // anything after a second colon is dropped.
            if(st.countTokens() > 0) key = st.nextToken();
            if(st.countTokens() > 0) val = st.nextToken();
            // Without -a, or when the text holds no token, xprops stays null and rebind receives
            // null attributes.
            if(key != null) xprops = new BasicAttributes(key,val);
          }

          LinkRef lr = new LinkRef(targetName);
          // The object at currentName is cast to PersistenceManager. The link is bound relative to
          // that context, not to context itself.
          PersistenceManager theRoot = (PersistenceManager) context.lookup(currentName);

          theRoot.rebind(linkName,lr,xprops);
      } catch (Exception nx) {
        // Errors are reported twice, first as a full stack trace and then in printException's
        // one-line form.
        nx.printStackTrace();
        printException(nx);
      }
      return 0;
  }

  public String getName() {return "link";}

  public String [] getSynonyms() {
      return new String[] {"ln"};
  }

  public String getShortDescription() {
    return "Create / Query a shortcut/link to an object";
  }

  public String getDescription() {
    return "Usage\n" +
           "link linkName targetName [-a attrKey:attrValue]";
  }

  public String [] getSeeAlso() {
       return new String[] {
      };
  }

  public String[] getUsedPersistenceManagerMethods() {
    return new String [] {"bind, lookuplink"};
  }

  public String [] getUsedPersistenceObjects() {
      return new String [] {"LinkRef","Attribute","BasicAttribute"};
  }
}

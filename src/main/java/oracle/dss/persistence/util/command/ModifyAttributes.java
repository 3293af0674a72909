/*
 * Implements the modx command (mx), which adds, replaces or deletes one extensible attribute on an
 * object. The modification type comes from whichever of -a, -r or -d is present. That option's
 * key:value text is split, wrapped as an ApplicationAttribute in a BasicAttributes set, and passed
 * to modifyAttributes. The target object is the current name extended by the given object name.
 * Failures print a stack trace and a one-line message, and the method still returns 0.
 */
package oracle.dss.persistence.util.command;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.Name;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.util.EvaluateArguments;

public class ModifyAttributes extends SessionCommandImpl {
  /**
   * execute command
   *
   * @param context Active persistence manager context
   * @param currentName Current name in DAV tree
   * @param parameters command line parameters from shell command
   * @param out print stream to present result
   * @param environment User environment, for example User Home values
   */
  public int execute(PersistenceManager context, Name currentName, final String[] parameters, final PrintStream out, Hashtable environment) {
      EvaluateArguments ea = new EvaluateArguments(parameters,new String[] {"a","r","d"},new boolean[] {false, false,false},new boolean[] {false, false,false},-1,getDescription());
      if(!ea.evaluate()) {
          System.out.println(ea.getErrorText());
          return -1;
      }

      try  {
          String [] arguments         = ea.getArguments();
          Hashtable option            = ea.getOptions();
          javax.naming.directory.Attributes attr = new javax.naming.directory.BasicAttributes();

          Object a                    = null;
          // Only the first positional argument is used. With none, this access throws and the
          // catch block reports it.
          String objectName           = arguments[0];

          int modType                 = -1;
          Attributes aa = null;
          String key=null;
          String val;
          String optionKey = null;
          //Determine Type of Attribute modification: 1 add, 2 replace, 3 delete
          if(option.containsKey("a")) {
              modType = 1;
              optionKey = "a";
          } else if(option.containsKey("r")) {
              modType = 2;
              optionKey = "r";
          } else if(option.containsKey("d")) {
              modType = 3;
              optionKey = "d";
          }

          //get definition of extensible attribute
          key = null;
          val = null;
          //extensible property name:value
          StringTokenizer st = new StringTokenizer((String) option.get(optionKey),":");
          // If none of the three options was given, optionKey is null and Hashtable.get(null)
          // throws NullPointerException, so modifyAttributes is never reached. Otherwise '-r
          // owner:sales' gives key owner and value sales, and '-d owner' gives a null value.
          if(st.countTokens() > 0) key = st.nextToken();
          if(st.countTokens() > 0) val = st.nextToken();

          // Without a key, aa stays null, and modifyAttributes is still called with the chosen
          // modType.
          if(key != null) {
              //create extensible attribute
              aa = new BasicAttributes();
              aa.put(new ApplicationAttribute(key,val));
          }

          // currentName is cloned first because Name.add changes the name it is called on; this
          // keeps the caller's current position unchanged. For example, components a, b plus
          // object c address a, b, c.
          context.modifyAttributes(((Name)currentName.clone()).add(objectName), modType, aa);
      } catch (Exception nx) {
          nx.printStackTrace();
          printException(nx);
      }

      return 0;
  }


  public String getName() {return "modx";}

  public String [] getSynonyms() {
      return new String[] {"mx"};
  }

  public String getShortDescription() {
      return "Add / Replace / Delete an extensible attribute of an object";
  }

  public String getDescription() {
      return "Usage\n" +
              "modx name -[a|r|d] attrKey:attrValue";
  }

  public String [] getSeeAlso() {
       return new String [] {
      };
  }

  public String[] getUsedPersistenceManagerMethods() {
    return new String [] {"modifyAttributes"};
  }

  public String [] getUsedPersistenceObjects() {
      return new String [] {"BasicAttribute"};
  }
}

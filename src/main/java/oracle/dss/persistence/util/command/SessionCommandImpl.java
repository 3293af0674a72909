/*
 * Base class for the shell commands. Subclasses must supply execute, getName and
 * getShortDescription. Synonyms, see-also entries, used methods and used objects default to a
 * single "-" entry, and the description defaults to a generic note.
 */
package oracle.dss.persistence.util.command;

import java.io.PrintStream;
import java.util.Hashtable;

import javax.naming.Name;

import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.util.SessionCommand;

/**
 * Abstract default implementation to get defaults for SessionCommandImpl
 *
 */
public abstract class SessionCommandImpl implements SessionCommand {
  public abstract int execute(PersistenceManager context, Name currentName, String[] parameters, PrintStream out, Hashtable environment);
  public abstract String getName();
  public String [] getSynonyms() {
      return new String[] {"-"};
  }
  public abstract String getShortDescription();
  public String getDescription() {return "The documentation needs to be updated";}
  public String [] getSeeAlso() {
       return new String [] {"-"};
  }
  public String[] getUsedPersistenceManagerMethods() {
    return new String [] {"-"};
  }
  public String[] getUsedPersistenceObjects() {
    return new String [] {"-"};
  }

  /**
   * Shared stderr error format for the commands. A null message prints as 'null', for example
   * 'java.lang.NullPointerException:null', followed by a blank line.
   */
  protected void printException(Exception ex) {
      System.err.println(ex.getClass().getName() + ":" + ex.getMessage());
      System.err.println();
  }
}

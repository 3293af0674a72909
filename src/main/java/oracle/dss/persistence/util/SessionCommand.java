package oracle.dss.persistence.util;

import java.io.PrintStream;
import java.util.Hashtable;

import javax.naming.Name;

import oracle.dss.persistence.persistencemanager.common.PersistenceManager;

/*
 * This interface holds all the information pertaining to a SessionCommand
 */
public interface SessionCommand {

   /* Execute the command with the sessionManager, user,
    * arguments supplied touched by the command
    * and the options supplied.  Do whatever the command is doing and
    * print whatever needs to be printed.
    */
   int execute(PersistenceManager mgr,
                Name             user,
                String[]         cmdArgs,
                PrintStream      outPrintStream,
                Hashtable        options);

   /* Return the complete name of the command */
   String       getName();

   /* Return a collection of synonyms used to invoked the command */
   String[]      getSynonyms();

   /* Return the short description of the command */
   String       getShortDescription();

   /* Return the complete information of the command
    *
    * This description will be printed if command help is requested
    * with the command as an argument. 
    */
   String       getDescription();

   /* Return the collection of commands which can be executed. */
   String[]     getSeeAlso();

   /* Return an array of PersistenceManager methods used by this command */
   String[]    getUsedPersistenceManagerMethods();

   /* Return an array of Persistence objects used by the command:
    *
    *      - [class-name]
    *        e.g. Acl, CommandNames[], Object[] args ...
    *      - [class-name "[]"]
    *        e.g. Acl[] aclsToAdd, CommandNames[] ...
    *
    * It is not necessary to print out that the particular object
    * also might use other objects, i.e. an Acl[] property used by a
    * CommandName does must not be listed. 
    */
   String[]    getUsedPersistenceObjects();
}

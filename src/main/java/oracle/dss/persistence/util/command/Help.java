/*
 * Implements the help shell command, reading the command table stored under the COMMANDS key of
 * the session variables. With a command name, it prints that command's short description, usage
 * text and synonyms. Without one, it lists every table entry with its short description, then a
 * fixed list of further command names.
 */
package oracle.dss.persistence.util.command;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Name;

import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.util.EvaluateArguments;
import oracle.dss.persistence.util.SessionCommand;

public class Help extends SessionCommandImpl {

	public int execute(
			PersistenceManager manager, 
			Name name, 
			String[] args, 
			PrintStream outputStream, 
			Hashtable variables) {

		EvaluateArguments ea = new EvaluateArguments(
				args, 
				new String[] {}, 
				new boolean   []{},
				new boolean[] {},
				-1,
				getDescription());

		if (!ea.evaluate()) {
			System.out.println(ea.getErrorText());
			return -1;
		}
		try {
			String[] newArgs = ea.getArguments();
			// The table maps names to SessionCommand objects. If it is missing, the null
			// dereference below is reported by the catch.
			Hashtable commands = (Hashtable)variables.get("COMMANDS");
			if (newArgs.length > 0) {
				String cmdName = newArgs[0];
				// Lookup is by exact key, so a name matches only if the table stores it in that
				// spelling.
				SessionCommand c = (SessionCommand) commands.get(cmdName);
				if( c != null) {
					System.out.println(cmdName + "  -  " + c.getShortDescription());
					System.out.println();
					System.out.println(c.getDescription());
					System.out.println();
					System.out.println("Synonyms");
					// The synonym line starts with the command's own name, followed by each
					// synonym after a comma. For this command it prints "help, man".
					System.out.print(c.getName());
					String[] synonyms = c.getSynonyms();
					for(int i = 0; i < synonyms.length; i++) {
						System.out.print(", " + synonyms[i]);
					}
					System.out.println();
				}
				else {
					System.out.println("Command or Help info not found");
					System.out.println("Try typing the command with the -? flag");
				}
			}
			else {
				//show a list of all commands and their short descriptions
				Enumeration keys = commands.keys();
				// Hashtable enumeration order is unspecified, so the listing order can vary. A
				// command stored under several keys appears once per key.
				while(keys.hasMoreElements()) {
					String cmdName = (String)keys.nextElement();
					SessionCommand c = (SessionCommand) commands.get(cmdName);
					System.out.println(cmdName + "  -  " + c.getShortDescription());
				}
				// These names are printed as given and are not checked against the command table.
				String[] undocumented = new String[] {"dir","dir/w","ls", "cd", "edit", "ed", "rm", "new", 
						"desc", "exp", "export", "imp", "import", "ld", "load", "save", "attr", 
						"attribute", "dep", "dependents", "rmdir", "mkdir", "cp", "mv",
						"rename", "setacl", "users", "getacl", "debug", "exit"};
				System.out.println("Some undocumented commands ie, type cmd -? for usage");
				for (int i=0; i < undocumented.length; i++)
					System.out.println(undocumented[i]);
			}
		} catch ( Exception error ) {
			printException(error);
		}
		return 0;
	}

    public String getName() {
		return "help";
	}
    public String[] getSynonyms(){
    	return new String[]{"man"};
    }
    public String getShortDescription(){
    	return "Provides a list of available commands";
    } 
    public String getDescription(){
    	return "Usage\n" + 
    	"help [command]";
    }
    public String[] getSeeAlso(){
    	return new String[]{};
    }
    public String[] getUsedPersistenceManagerMethods(){
    	return new String[]{""};
    }
    public String[] getUsedPersistenceObjects(){
    	return new String[]{""};
    }
}

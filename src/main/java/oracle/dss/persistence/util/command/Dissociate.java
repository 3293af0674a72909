/*
 * Implements the dissociate shell command. It takes one object name and an optional -a key:value
 * spec, looks up the current context, and calls dissociate on it for that object and attribute.
 * Parsing follows the same spec rules and error handling as the associate command.
 */
package oracle.dss.persistence.util.command;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.Name;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.server.PersistenceManagerImpl;
import oracle.dss.persistence.util.EvaluateArguments;

public class Dissociate extends SessionCommandImpl {

	public int execute(
			PersistenceManager manager, 
			Name name, 
			String[] args, 
			PrintStream outputStream, 
			Hashtable variables) {

		EvaluateArguments ea = new EvaluateArguments(
				args, 
				new String[] {"a"}, 
				new boolean   []{false},
				new boolean[] {true},
				1,
				getDescription());

		// Only an argument-validation failure returns -1, and its text goes to System.out.
		if (!ea.evaluate()) {
			System.out.println(ea.getErrorText());
			return -1;
		}
		try {
			String[] newArgs = ea.getArguments();
			Hashtable newOptions = ea.getOptions();
			//Create attributes
				Attributes attrs = new BasicAttributes();
				String source = null;
				// The index is not checked. With no positional argument the exception lands in the
				// catch, and the result is still 0.
				source = newArgs[0];
				Attribute a = null;
				if (newOptions.containsKey("a")) {
					String k = null, v = null;
					// Only the first two ':' parts count. For example, "slot:main" gives key slot
					// and value main, while a spec without ':' yields a null value.
					StringTokenizer st = new StringTokenizer((String) newOptions.get("a"), ":");
					if (st.countTokens() > 0)
						k = st.nextToken();
					if (st.countTokens() > 0)
						v = st.nextToken();
					// An empty spec leaves a as null, so dissociate gets an array whose one
					// element is null.
					if (k != null) {
						a = new BasicAttribute(k,v);
					}
				}
			//Lookup object
				PersistenceManager c = (PersistenceManager) manager.lookup(name);
			((PersistenceManagerImpl)c).dissociate(source, new Attribute[]{a});
		} catch ( Exception error ) {
			printException(error);
		}
		return 0;
	}

   public String getName() {
		return "dissociate";
	}
    public String[] getSynonyms(){
    	return new String[]{"dissoc"};
    }
    public String getShortDescription(){
    	return "disassiates associated objects";	
    } 
    public String getDescription(){
    	return "Usage\n" + 
    	"disassociate -a attribute objectName";
    }
    public String[] getSeeAlso(){
    	return new String[]{"associate","listAssociates"};
    }
    public String[] getUsedPersistenceManagerMethods(){
    	return new String[]{"lookup","dissociate"};
    }
    public String[] getUsedPersistenceObjects(){
    	return new String[]{"javax.naming.directory.Attribute"};
    }
}

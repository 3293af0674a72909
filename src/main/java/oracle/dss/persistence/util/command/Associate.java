/*
 * Implements the associate shell command. It reads a source name, a target name and an optional -a
 * key:value spec, looks up the current context through the given manager, and asks that context to
 * link the source to the target under the attribute. The other methods only supply the name,
 * synonyms, help and see-also text that the shell shows.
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

public class Associate extends SessionCommandImpl {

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
				2,
				getDescription());

		// Validation errors are printed to System.out, not outputStream. This is the only path
		// that returns -1.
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
				String target = null;
				// Both indices are read without a length check. A shorter array throws here, and
				// the catch below only reports it.
				source = newArgs[0];
				target = newArgs[1];
				Attribute a = null;
				if (newOptions.containsKey("a")) {
					String k = null, v = null;
					// Splitting on ':' turns "role:primary" into key role and value primary, and
					// "role" into key role with a null value. Parts after the second are ignored,
					// so "a:b:c" gives value b.
					StringTokenizer st = new StringTokenizer((String) newOptions.get("a"), ":");
					if (st.countTokens() > 0)
						k = st.nextToken();
					if (st.countTokens() > 0)
						v = st.nextToken();
					// An empty spec yields no tokens, so a stays null and associate receives a
					// one-element array holding null.
					if (k != null) {
						a = new BasicAttribute(k,v);
					}
				}
			//Lookup object
				PersistenceManager c = (PersistenceManager) manager.lookup(name);
			((PersistenceManagerImpl)c).associate(source, new String[]{target}, new Attribute[]{a});
		} catch ( Exception error ) {
			// Failures in lookup, in the cast to PersistenceManagerImpl or in associate are
			// printed here, and the method still returns 0.
			printException(error);
		}
		return 0;
	}

    public String getName() {
		return "associate";
	}
    public String[] getSynonyms(){
    	return new String[]{"assoc"};
    }
    public String getShortDescription(){
    	return "Associate objects and folders";
    } 
    public String getDescription(){
    	return "Usage\n" + 
    	"associate sourceName targetName [-a attrKey:attrValue]";
    }
    public String[] getSeeAlso(){
    	return new String[]{"dissociate","listAssociates"};
    }
    public String[] getUsedPersistenceManagerMethods(){
    	return new String[]{"associate"};
    }

    public String[] getUsedPersistenceObjects(){
    	return new String[]{"Attribute","BasicAttribute"};
    }
}

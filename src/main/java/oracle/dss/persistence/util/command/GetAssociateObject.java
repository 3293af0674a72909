/*
 * Implements the getAssociateObject shell command. Given an object name and an optional -a
 * key:value spec, it looks up the current context, asks it for the object associated with that
 * name under the attribute, and prints a short description of the result. A StateAgent result
 * prints its name, type and aggregate count, and a PersistenceManagerImpl result is reported as a
 * folder.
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
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.util.EvaluateArguments;

public class GetAssociateObject extends SessionCommandImpl {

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

		// Validation failures print to System.out and return -1; every later path returns 0.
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
				source = newArgs[0];
				Attribute a = null;
				if (newOptions.containsKey("a")) {
					String k = null, v = null;
					// "link:report" gives the attribute link=report, and "link" alone gives a null
					// value. With no tokens, a stays null and is passed on as null.
					StringTokenizer st = new StringTokenizer((String) newOptions.get("a"), ":");
					if (st.countTokens() > 0)
						k = st.nextToken();
					if (st.countTokens() > 0)
						v = st.nextToken();
					if (k != null) {
						a = new BasicAttribute(k,v);
					}
				}
			//Lookup object
				PersistenceManager c = (PersistenceManager) manager.lookup(name);
				// The result is inspected by type below. A null result, or any class other than
				// the two checked, prints nothing.
				Object o = ((PersistenceManagerImpl)c).getAssociateObject(source, a);
				//Check type of returning object
				// It can be a folder
				if (o instanceof StateAgent) {
					StateAgent sa = (StateAgent) o;
					// The first line is objectName:objectType. The second is the length of the
					// array returned by getAggregates, printed as a bare number.
					System.out.println(sa.getPersistableAttributes().getObjectName() + ":" + sa.getPersistableAttributes().getObjectType());
					System.out.println(sa.getAggregates().length);
				}
				else if (o instanceof PersistenceManagerImpl) {
					PersistenceManagerImpl pmi = (PersistenceManagerImpl) o;
					System.out.println("Is a folder");
				}
		} catch ( Exception error ) {
			// Errors from lookup, the cast or the call are reported here without changing the 0
			// result.
			printException(error);
		}
		return 0;
	}

    public String getName() {
		return "getAssociateObject";
	}
    public String[] getSynonyms(){
    	return new String[]{"getAssoc"};
    }
    public String getShortDescription(){
    	return "Return the name of the assiociated object for name and is specified by the attribute";
    } 
    public String getDescription(){
    	return "Usage\n" + 
    	"getAssociateObject -a attribute objectName";
    }
    public String[] getSeeAlso(){
    	return new String[]{"associate","listAssociates", "dissociate"};
    }
    public String[] getUsedPersistenceManagerMethods(){
    	return new String[]{"lookup","getAssociateObject"};
    }
    public String[] getUsedPersistenceObjects(){
    	return new String[]{"javax.naming.directory.Attribute"};
    }
}

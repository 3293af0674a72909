/*
 * Implements the attrx shell command, which fetches one extensible-attribute group for an object
 * and prints it. The chosen option sets the group name sent to getAttributes, and the same name
 * selects the display method that unpacks the result. Each group is stored as nested Attributes:
 * the value of the outer attribute is itself an Attributes set. The display methods therefore call
 * get() to unwrap each level before printing key and value pairs.
 */
package oracle.dss.persistence.util.command;

import java.io.PrintStream;
import java.util.Hashtable;

import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.util.EvaluateArguments;

public class GetAttributes extends SessionCommandImpl {

	public int execute(
			PersistenceManager manager, 
			Name name, 
			String[] args, 
			PrintStream outputStream, 
			Hashtable variables) {

		EvaluateArguments ea = new EvaluateArguments(
				args, 
				new String[] {"a","c","p"},
				new boolean[]{false,false,false},
				new boolean[]{false,false,false},
				-1,
				getDescription());

		if (!ea.evaluate()) {
			System.out.println(ea.getErrorText());
			return -1;
		}
		try {
			String[] newArgs = ea.getArguments();
			Hashtable newOptions = ea.getOptions();
			// The object name comes from the first positional argument. Without one, the index
			// throws and the catch reports it.
			String aName = newArgs[0];
			
			String type = "extensible_attributes";
			// Flags are tested in the order a, c, p, so when several are given the first one wins.
			// No flag means all extensible attributes.
			if (newOptions.containsKey("a")) {
				type = "extensible_attributes";
			}
			else if (newOptions.containsKey("c")) {
				type = "extensible_component_attributes";
			}
			else if (newOptions.containsKey("p")) {
				type = "extensible_this_application_attributes";
			}
			
			// Name.add changes the Name it is called on, so the current name is cloned first and
			// stays untouched. The query then targets aName as a child of the current name.
			Attributes retAttrs = manager.getAttributes(((Name)name.clone()).add(aName), new String[]{type});
			if (type.equals("extensible_attributes")) {
				displayAllExtensibleAttributes(retAttrs);
			}
			else if (type.equals("extensible_component_attributes")) {
				displayExtensibleComponentAttributes(retAttrs);
			}
			else if (type.equals("extensible_this_application_attributes")) {
				displayExtensibleApplicationAttributes(retAttrs);
			}
		} catch ( Exception error ) {
			// Any failure prints both a stack trace and the printException message.
			error.printStackTrace();
			printException(error);
		}
		return 0;
	}

	private void displayAllExtensibleAttributes(Attributes attrs) throws NamingException {
		// The all-attributes group wraps the component and application groups in one more level,
		// which is unwrapped here. If that group is absent, get returns null and this line throws.
		Attributes all = (Attributes) attrs.get("extensible_attributes").get();
		System.out.println("Component Extensible Attributes");
		System.out.println("===============================");
		displayExtensibleComponentAttributes(all);
		System.out.println();
		System.out.println("Application Extensible Attributes");
		System.out.println("=================================");
		displayExtensibleApplicationAttributes(all);
		
	}
	
	private void displayExtensibleComponentAttributes(Attributes attrs) throws NamingException {
		// A missing component group prints nothing instead of failing.
		if (attrs.get("extensible_component_attributes") == null)
			return;

		Attributes ca = (Attributes)attrs.get("extensible_component_attributes").get();
		NamingEnumeration keys = ca.getIDs();
		while(keys.hasMoreElements()) {
			String k = (String)keys.nextElement();
			Attribute a = ca.get(k);
			// Only the first value of each attribute is shown.
			Object o = a.get();
			System.out.println("key: " + k);
			System.out.println("value: " + o);
			System.out.println();
		}
	}
	
	private void displayExtensibleApplicationAttributes(Attributes attrs) throws NamingException {
		// Per-application data takes precedence. When extensible_all_applications_attributes
		// exists, the this-application group is not printed even if it is present. Each
		// application name maps to its own nested Attributes, whose pairs are indented beneath it.
		if (attrs.get("extensible_all_applications_attributes") != null) {
			Attributes all = (Attributes)attrs.get("extensible_all_applications_attributes").get();
			NamingEnumeration allKeys = all.getIDs();
			while(allKeys.hasMoreElements()) {
				String appName = (String)allKeys.nextElement();
				System.out.println("Application name: " + appName);
				Attributes appAttrs =  (Attributes)all.get(appName).get();
				NamingEnumeration keys = appAttrs.getIDs();
				while(keys.hasMoreElements()) {
					String k = (String)keys.nextElement();
					Attribute a = appAttrs.get(k);
					Object o = a.get();
					System.out.println("    key: " + k);
					System.out.println("    value: " + o);
					System.out.println();
				}
				System.out.println();
			}
		}
		else if (attrs.get("extensible_this_application_attributes") != null) {
			Attributes ca = (Attributes)attrs.get("extensible_this_application_attributes").get();
			NamingEnumeration keys = ca.getIDs();
			while(keys.hasMoreElements()) {
				String k = (String)keys.nextElement();
				Attribute a = ca.get(k);
				Object o = a.get();
				System.out.println("key: " + k);
				System.out.println("value: " + o);
				System.out.println();
			}
		}
	}
	
  	public String getName() {
		return "attrx";
	}
	public String[] getSynonyms(){
		return new String[]{"ax"};
	}
	public String getShortDescription(){
		return "Display the extensible attributes of an object";
	}
	public String getDescription(){
		return "Usage\n" + 
		"attrx name -[all|comp|app]";
	}
	public String[] getSeeAlso(){
		return new String[]{};
	}
	public String[] getUsedPersistenceManagerMethods(){
		return new String[]{"getAttributes"};
	}
	public String[] getUsedPersistenceObjects(){
		return new String[]{"BasicAttribute"};
	}
	
}

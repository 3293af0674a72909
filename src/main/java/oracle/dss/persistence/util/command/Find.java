/*
 * Implements the find shell command. It turns command-line options into a set of matching
 * attributes and a BISearchControls, searches the context looked up from the current name, and
 * prints one line per hit followed by a total. An optional positional argument becomes an
 * object_name match, and -a adds attribute filters. -s picks the scope, -r and -o list the
 * returned and sorting attributes, -n caps the count, and -i, -t and -d switch flags on the
 * controls. With -v, each hit's attributes are printed after its name and type.
 */
package oracle.dss.persistence.util.command;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchResult;

import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResultsComparator;
import oracle.dss.persistence.SearchableAttribute;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.util.EvaluateArguments;

public class Find extends SessionCommandImpl {

	public int execute(
			PersistenceManager manager, 
			Name name, 
			String[] args, 
			java.io.PrintStream outputStream, 
			Hashtable variables) {

		EvaluateArguments ea = new EvaluateArguments(
				args, 
				new String[] {"s","a","n","r","v","i","o","t","d"}, 
				new boolean   []{false,  false, false, false, true , true, false ,   true,    true},
				new boolean[] {    false,     false, false, false, false , false, false ,  false,      false},
				-1,
				getDescription());

		if (!ea.evaluate()) {
			System.out.println(ea.getErrorText());
			return -1;
		}
		try {
			String[] newArgs = ea.getArguments();
			Hashtable newOptions = ea.getOptions();
			Attributes attrs = new BasicAttributes();
			String[] returningAtts = null;
			String[] sortingAtts = null;
			// Only the first positional argument is used; any further ones are ignored.
			if (newArgs.length != 0)
				attrs.put("object_name", newArgs[0]);
		
			// numeric search scope codes passed to BISearchControls
			int searchScope = 1;
			// Unknown scope names keep the default of 1, the same as omitting -s. For example, -s
			// SUBTREE_SCOPE sets 2.
			if (newOptions.containsKey("s")) {
				String stuff = (String) newOptions.get("s");
				if (stuff.equals("ONELEVEL_SCOPE")) 
					searchScope = 1;
				else if (stuff.equals("ONELEVEL_SCOPE_WITH_FOLDERS")) 
					searchScope = 101;
				else if (stuff.equals("SUBTREE_SCOPE")) 
					searchScope = 2;
				else if (stuff.equals("SELECTIVE_ONELEVEL_SCOPE")) 
					searchScope = 100;
			}
			if (newOptions.containsKey("a")) {
				
				// -a holds comma-separated specs of the form key:value[:more values][;type].
				// "owner:bob:alice" gives a BasicAttribute owner=bob with alice added as a second
				// value. "name:Sales;c" gives a SearchableAttribute in
				// extensible_component_attributes, ";a" selects
				// extensible_this_application_attributes, and any other type string is passed
				// through unchanged.
				StringTokenizer st = new StringTokenizer((String) newOptions.get("a"), ",");
				while (st.hasMoreTokens()) {
					StringTokenizer st2 = new StringTokenizer(st.nextToken(), ";");
					String s = st2.nextToken();
					String type = null;
					if (st2.hasMoreTokens())
						type = st2.nextToken();
						StringTokenizer st3= new StringTokenizer(s, ":");
						Attribute a = null;
						// Each spec needs at least a key and a value. A token without ':' makes
						// the second nextToken throw, which ends the whole command in the catch
						// block.
						if (type == null)
							a = new BasicAttribute(st3.nextToken(), st3.nextToken());
						else if ("c".equals(type.toLowerCase()))
							a = new SearchableAttribute(st3.nextToken(), st3.nextToken(), "extensible_component_attributes");
						else if ("a".equals(type.toLowerCase()))
							a = new SearchableAttribute(st3.nextToken(), st3.nextToken(), "extensible_this_application_attributes");
						else 
							a = new SearchableAttribute(st3.nextToken(), st3.nextToken(), type);
						while (st3.hasMoreTokens()) {
							a.add(st3.nextToken());
						}
						attrs.put(a);
				}
			}
			
			if (newOptions.containsKey("r")) {
				String stuff = (String) newOptions.get("r");
				StringTokenizer st = new StringTokenizer(stuff, ",");
				// The array is sized from countTokens before any token is consumed, so it holds
				// exactly the non-empty names. For example, "a,,b" gives length 2.
				returningAtts = new String[st.countTokens()];
				int counter = 0;
				while (st.hasMoreTokens())
					returningAtts[counter++] = st.nextToken();
			}
			if (newOptions.containsKey("o")) {
				String stuff = (String) newOptions.get("o");
				StringTokenizer st = new StringTokenizer(stuff, ",");
				sortingAtts = new String[st.countTokens()];
				int counter = 0;
				while (st.hasMoreTokens())
					sortingAtts[counter++] = st.nextToken();
			}

			int type = 0;
			if (newOptions.containsKey("v")) {
				type = 1;
			}
			BISearchControls c = new BISearchControls();
			c.setSearchScope(searchScope);
			if (newOptions.containsKey("n"))
				c.setCountLimit(Integer.parseInt((String)newOptions.get("n")));
			if (returningAtts != null)
				c.setReturningAttributes(returningAtts);
			if (sortingAtts != null) {
				c.setSortingComparator(new BISearchResultsComparator(sortingAtts, false));
				c.setSortingOn(true);
			}
			// With neither an object name nor -a filters, null is passed as the matching
			// attributes instead of an empty set.
			if (attrs.size() == 0)
				attrs = null;
			
			if (newOptions.containsKey("i"))
				c.setCaseSensitive(false);
			if (newOptions.containsKey("t"))
				c.setIncludeShortcutTarget(true);
			if (newOptions.containsKey("d"))
				c.setIncludeUnnamedObjects(true);
			
			PersistenceManager c1 = (PersistenceManager) manager.lookup(name);
			// The empty name searches the looked-up context itself.
			Enumeration e1 = c1.search("", attrs, c);
			int fileCount = 0;
			while (e1.hasMoreElements()) {
				fileCount++;
				// Each element is cast to PersistenceSearchResultImpl, and for -v also to
				// SearchResult. A result of another class would throw and stop the listing.
				PersistenceSearchResultImpl obj = (PersistenceSearchResultImpl) (NameClassPair) e1.nextElement();
				System.out.print(obj.getName() + ":" + obj.getObjectType());
					if (type == 1) {
						Attributes a = ((SearchResult)obj).getAttributes();
						if (a!= null && a.size() != 0 ) {
							Enumeration stuff = a.getIDs();
							while (stuff.hasMoreElements()) {
								String stuff1 = (String) stuff.nextElement();
								Attribute a1 = a.get(stuff1);
								// Only the first value of each attribute is printed, as id:value
								// on the same line as the hit.
								System.out.print(" " + stuff1 + ":" + a1.get());
							}
						}
					}
					System.out.println("");
			}
			
			// The total counts every enumerated hit, whether or not -v printed attributes for it.
			System.out.println("          Total File(s): " + fileCount);
		} catch ( Exception error ) {
			printException(error);
		}
		return 0;
	}

  public String getName() {
		return "find";
	}
	public String[] getSynonyms(){
		return new String[]{"f", "search"};
	}
	public String getShortDescription(){
		return "Find objects in the namespace";
	} 
	public String getDescription(){
		return "Usage\n" + 
		"find [-s scope] [-a matchingAttributes] [-r returnAttributes] [-n max resultset] [objectName]";
	}
	public String[] getSeeAlso(){
		return new String[]{"attr"};
	}
  
	public String[] getUsedPersistenceManagerMethods(){
		return new String[]{"search","lookup", "SearchResult", ""};
	}

	public String[] getUsedPersistenceObjects(){
		return new String[]{"oracle.dss.bicontext.BINameClassPair",
				"oracle.dss.bicontext.BISearchResult",
				"javax.naming.directory.Attribute",
		"oracle.dss.bicontext.BISearchControl"};
	}
	
}

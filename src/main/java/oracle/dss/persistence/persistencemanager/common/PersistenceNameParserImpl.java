package oracle.dss.persistence.persistencemanager.common;

import java.io.Serializable;
import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
    This class is used to parse a name and break it down into pieces.
    The name is parsed as a compound name read left to right, with
    <code>/</code> as the separator between atoms.

    @see Name
*/

public class PersistenceNameParserImpl implements NameParser, Serializable {
	public Name parse(String name) throws NamingException {
		return parseName(name);
	}

	/**
	 * A null name yields null rather than an exception. For example, "a/b/c" becomes a
	 * three-component name with "a" as the first component.
	 */
	public static Name parseName(String name) throws NamingException {
		if (name == null)
			return null;
		Properties env = new Properties();
		env.put("jndi.syntax.direction", "left_to_right");
		env.put("jndi.syntax.separator", "/");
		return new CompoundName(name, env);
	}

}

/*
 * Command-line tool that loads each listed class by name and prints the version properties of its
 * package using the getProperty and getProperties helpers of VersionInfo. With no arguments it
 * prints one line per class: the package name padded with dots to 65 characters, then its
 * ComponentBuildVersion or "N/A". With any argument it prints a heading for each package followed
 * by every version property it has. A class that cannot be loaded is reported by name and the loop
 * moves on to the next one.
 */
package oracle.dss.persistence.util;

import java.util.Enumeration;
import java.util.Properties;

import oracle.dss.util.VersionInfo;

/**
 * This class is used to determine the component version information
 * in the persistence jars
 */

public class PersistenceVersionInfo extends VersionInfo {

	/**
	 * java class names to use to get version information
	 */
	private static final String[] classes = {
		"oracle.dss.persistence.PSRConstants",
		"oracle.dss.persistence.administration.AdminConstants",
		"oracle.dss.persistence.gui.PersistenceUI",
		"oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager",
		"oracle.dss.persistence.persistencemanager.common.PersistenceManager",
		"oracle.dss.persistence.persistencemanager.server.PersistenceManagerImpl",
		"oracle.dss.persistence.persistencemanager.common.PersistenceManager",
		"oracle.dss.persistence.resource.PersistenceServerBundle",
		"oracle.dss.persistence.security.common.AclObject",
		"oracle.dss.persistence.security.server.AclImpl",
		"oracle.dss.persistence.state.StateAgent",
		"oracle.dss.persistence.storagemanager.StorageManager",
		"oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl",
		"oracle.dss.persistence.storagemanager.bi.filemapping.AbstractFileAdapter",
		"oracle.dss.persistence.storagemanager.bi.filemapping.resource.FileAdapterBundle",
		"oracle.dss.persistence.storagemanager.bi.mapping.JdbcAdapter",
		"oracle.dss.persistence.storagemanager.bi.mapping.resource.JdbcAdapterBundle",
		"oracle.dss.persistence.storagemanager.bi.scripts.InstallPersistence",
		"oracle.dss.persistence.util.SessionUtil",
		"oracle.dss.persistence.util.command.Find"
	};

	/**
	 * Main class that will use the Oracle BI java assembly version information
	 * utility classes to determine the component version for each jar.
	 */
	public static void main(String args[]) throws Exception {
		PersistenceVersionInfo vInfo = new PersistenceVersionInfo();

		// Width that package names are padded to, so the version values line up in one column.
		int columnSize = 65;
		boolean verbose = false;

		// Any argument switches to verbose output; the argument values themselves are never read.
		if (args.length > 0) {
			verbose = true;
		}
		String prop = null;
		for (int i=0; i<classes.length; i++) {
			Class cls = null;
			try {
				// A ClassNotFoundException thrown here is caught below and reported by class name
				// instead of stopping the loop.
				cls = Class.forName(classes[i]);
				if (!verbose) {
					try {
						prop = getProperty(cls, "ComponentBuildVersion");
						System.out.println(vInfo.printColumn(cls.getPackage().getName(),columnSize,'.') + ":" + prop);
					} catch (Exception e) {
						// A missing ComponentBuildVersion, or any other failure reading it, prints
						// "N/A" in the version column.
						System.out.println(vInfo.printColumn(cls.getPackage().getName(),columnSize,'.') + ":" + "N/A");
					}
				} else {
					System.out.println(cls.getPackage().getName()+":");
					System.out.println("===============================================================");
					try {
						Properties props = getProperties(cls);
						// Keys come out in the table's internal order, not sorted, and each is
						// padded to 22 characters.
						Enumeration pEnum = props.keys();
						while (pEnum.hasMoreElements()) {
							Object key = pEnum.nextElement();
							System.out.println(vInfo.printColumn((String)key,22,' ')+": "+props.get(key));
						}
					} catch (Exception e) {
						System.out.println("Version info not available");
					}
					System.out.println("");
				}
			} catch (java.lang.ClassNotFoundException ex) {
				System.out.println("Class "+classes[i]+" not found.");
			} catch (Exception e) {
				// print components which fail
				System.out.println(vInfo.printColumn(cls.getPackage().getName(),columnSize,'.') + ":" + "N/A");
			}
		}
	}

	/**
	 * Method used to format output
	 */
	public String printColumn(String str, int len, char c) {
		// Pads str on the right with c up to len characters; e.g. "abc", 6, '.' gives "abc...",
		// and a string already len or longer is returned unchanged, not cut.
		StringBuffer buf = new StringBuffer();
		buf.append(str);
		for (int i=str.length(); i<len; i++) {
			buf.append(c);
		}
		return buf.toString();
	}

}

/*
 * Implements the version command (ver), which prints build information for BI Beans packages by
 * querying VersionInfo. Given a package name argument, it shows only that package; otherwise it
 * prints every entry of s_packages in array order. The -v option switches from a one-line build
 * version per package to a full listing of the package's version properties.
 */
package oracle.dss.persistence.util.command;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Name;

import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.util.EvaluateArguments;
import oracle.dss.util.VersionInfo;

public class Version extends SessionCommandImpl {

    /**
     * Default package list used when no argument is given; its 25 names are printed in this order.
     */
    public static String [] s_packages = {
        "oracle.dss.addins",
        "oracle.dss.appmodule",
        "oracle.dss.beanInfo",
        "oracle.dss.bicontext",
        "oracle.dss.calculation",
        "oracle.dss.connection",
        "oracle.dss.crosstab",
        "oracle.dss.customPane",
        "oracle.dss.dataSource",
        "oracle.dss.datautil",
        "oracle.dss.dataView",
        "oracle.dss.export",
        "oracle.dss.graph",
        "oracle.dss.gridView",
        "oracle.dss.metadataManager",
        "oracle.dss.metadataUtil",
        "oracle.dss.persistence",
        "oracle.dss.queryBuilder",
        "oracle.dss.resource",
        "oracle.dss.rules",
        "oracle.dss.security",
        "oracle.dss.selection",
        "oracle.dss.table",
        "oracle.dss.thin",
        "oracle.dss.util"
    };

    /**
     * execute command
     *
     * @param context Active persistence manager context
     * @param parameters command line parameters from shell command
     * @param out print stream to present result
     * @param environment User environment, for example User Home values
     */
    public int execute(PersistenceManager context, Name currentName, final String[] parameters, final PrintStream out, Hashtable environment) {
        // -v is the only declared option, and it is read from the options table for each printInfo
        // call.
        EvaluateArguments ea = new EvaluateArguments(parameters,new String[] {"v"},new boolean[] {true},new boolean[] {false},-1,getDescription());
        if(!ea.evaluate()) {
            System.out.println(ea.getErrorText());
            return -1;
        }

        try  {
            String [] arguments         = ea.getArguments();
            Hashtable option            = ea.getOptions();
            // Only the first argument is used; any further arguments are ignored.
            if(arguments.length > 0) {
                printInfo(arguments[0],option.containsKey("v"));
            } else {
                // Each package is handled independently, so one with no version data still prints
                // its own line and the loop goes on.
                for(int i=0;i<s_packages.length;++i) {
                    printInfo(s_packages[i],option.containsKey("v"));
                }
            }

        } catch (Exception nx) {
            printException(nx);
        }
        return 0;
    }

    /**
     * Writes one package's entry, in either short or verbose form depending on the flag.
     */
    private void printInfo(String packageName,boolean verbose) {
        System.out.print(packageName);

        if(!verbose) {
            // The short form prints the package name, a colon and the ComponentBuildVersion
            // property on one line. For example, 'oracle.dss.graph: n/a' appears when VersionInfo
            // has no such value.
            String sVersion = VersionInfo.getProperty(packageName,"ComponentBuildVersion");
            if(sVersion == null) sVersion = "n/a";
            System.out.println(": " + sVersion);
        } else {
            // The verbose form puts the package name on its own line, then a separator, then one
            // 'name: value' line per property, then a blank line. When VersionInfo returns no
            // properties, only the header and the blank line appear.
            System.out.println();
            System.out.println("===========================================================");
            Properties props = VersionInfo.getProperties(packageName);
            if(props != null) {
                // Names come from the Properties enumeration, so their order is not sorted.
                for(Enumeration names = props.propertyNames();names.hasMoreElements();) {
                String sName = (String) names.nextElement();
                System.out.println(sName + ": " + props.get(sName));
                }
            }
            System.out.println();
        }
    }

    public String getName() {return "version";}

    public String [] getSynonyms() {
        return new String [] {"ver"};
    }

    public String getShortDescription() {
        return "print BIBeans package version information";
    }

    public String getDescription() {
        return "Usage\n" +
                "version [-v] [packageName]";
    }

    public String [] getSeeAlso() {
        return new String [] {};
    }

    public String[] getUsedPersistenceManagerMethods() {
      return new String [] {""};
    }

    public String[] getUsedPersistenceObjects() {
      return new String [] {"oracle.dss.util.VersionInfo"};
    }

}

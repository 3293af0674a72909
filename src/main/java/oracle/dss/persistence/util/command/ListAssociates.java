/*
 * Implements the listAssociates command (la, listAssoc), which prints the associations of one
 * object. With -r it prints the associations that refer to that object instead. An optional -a
 * key[:value] attribute is passed on as search criteria. Each output line shows the name and
 * object type, then the associate ID when present, then every annotation attribute when -v is
 * given; a total count comes last. Errors go through printException, and the method returns 0 for
 * them.
 */
package oracle.dss.persistence.util.command;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BIAssociation;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.server.PersistenceManagerImpl;
import oracle.dss.persistence.util.EvaluateArguments;

public class ListAssociates extends SessionCommandImpl {

    /**
     * execute command
     *
     * @param context Active persistence manager context
     * @param currentName Current name in the persistence tree
     * @param parameters command line parameters from shell command
     * @param out print stream to present result
     * @param environment User environment, for example User Home values
     */
    public int execute(PersistenceManager context, Name currentName, final String[] parameters, final PrintStream out, Hashtable environment) {
        // -a, -v and -r are the declared options. The object name is read from arguments[0] below;
        // a missing argument throws there and is caught.
        EvaluateArguments ea = new EvaluateArguments(parameters,new String[] {"a","v","r"},new boolean[] {false, true, true},new boolean[] {false,false,false},1,getDescription());

        if(!ea.evaluate()) {
            System.out.println(ea.getErrorText());
            return -1;
        }
        try  {
            String [] arguments         = ea.getArguments();
            Hashtable option            = ea.getOptions();
            BasicAttributes attr        = new BasicAttributes();
            Attribute a                 = null;
            String objectName           = arguments[0];

            Attribute criteria = null;
            //define extended attribute
            if(option.containsKey("a")) {
                String key = null;
                String val = null;
                //extensible property name:value
                StringTokenizer st = new StringTokenizer((String) option.get("a"),":");
                // '-a status:open' yields a criteria attribute status with value open. '-a status'
                // yields status with a null value. Without -a, criteria stays null.
                if(st.countTokens() > 0) key = st.nextToken();
                if(st.countTokens() > 0) val = st.nextToken();
                if(key != null) criteria = new BasicAttribute(key,val);
            }

            boolean verbose = false;
            if(option.containsKey("v")) verbose = true;
            // The cast requires the context at currentName to be a PersistenceManagerImpl, because
            // both listing methods are called on that class. Any other type throws
            // ClassCastException, which the catch block reports.
            PersistenceManagerImpl theRoot = (PersistenceManagerImpl)context.lookup(currentName);

            Vector vAssoc = null;

            // -r switches to listReferringAssociates; otherwise listAssociates runs. Both get null
            // as the second argument and the possibly null criteria.
            if(option.containsKey("r")) { //Referring Associate
                vAssoc = theRoot.listReferringAssociates(objectName,null,criteria);
            } else {
                vAssoc = theRoot.listAssociates(objectName,null,criteria);
            }

            int cnt = 0;
            // cnt is incremented in the loop's update clause, so it ends equal to the number of
            // associations printed. An empty vector prints only 'Total Object(s): 0'.
            for(Enumeration e = vAssoc.elements();e.hasMoreElements();++cnt) {
                BIAssociation assoc = (BIAssociation) e.nextElement();
                System.out.print(assoc.getName() + ":" + assoc.getObjectType());
                Attribute aid = null;
                // Only the first value of the associate ID is shown. For example, an association
                // Sales of type Report with ID attribute uid holding 42 prints
                // 'Sales:Report:uid:42'.
                if((aid = assoc.getAssociateID()) != null) System.out.print(":" + aid.getID() + ":" + aid.get());
                if(verbose) {
                    Attributes annotation = assoc.getAttributes();
                    // Verbose mode appends ' id:value' for each annotation attribute, using that
                    // attribute's first value. Null or empty annotations add nothing to the line.
                    if(annotation != null && annotation.size() != 0) {
                        for(Enumeration ids = annotation.getIDs();ids.hasMoreElements();) {
                            String id = (String) ids.nextElement();
                            Attribute aaa = annotation.get(id);
                            System.out.print(" " + id + ":" + aaa.get());
                        }
                    }
                }
                System.out.println("");
            }
            System.out.println("          Total Object(s): " + cnt);

        } catch (Exception nx) {
            printException(nx);
        }
        return 0;
    }

    public String getName() {return "listAssociates";}

    public String [] getSynonyms() {
        return new String [] {"la","listAssoc"};
    }

    public String getShortDescription() {
        return "List associated objects";
    }

    public String getDescription() {
        return "Usage\n" +
                "listAssociates [-a key[:value]] [-v verbose] [objectName]";
    }

    public String [] getSeeAlso() {
        return new String [] {"associate","dissociate"};
    }

    public String[] getUsedPersistenceManagerMethods() {
      return new String [] {"lookup","listAssociate"};
    }

    public String[] getUsedPersistenceObjects() {
      return new String [] {"oracle.dss.bicontext.BISearchResult","javax.naming.directory.Attribute"};
    }

}

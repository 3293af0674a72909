/*
 * Answers the OLAP API's callbacks while metadata XML is parsed. It prints plain errors to
 * standard output, records syntax-identifier errors with a localized message, renames imported
 * objects through an optional ConflictRenameMap, and drops the ETAttrPrefix attribute. The
 * constructor reads the database compatible mode once through the provider's connection; that
 * version decides whether a recorded syntax error returns 3 or 2. After parsing, hasErrors and
 * getErrorMessage report the recorded messages.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.olap.app.Version;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.ConflictRenameMap;
import oracle.olapi.metadata.XML11_2_ParserCallback;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

public class UXMLParserCallback implements XML11_2_ParserCallback
{
    public UXMLParserCallback(MdmMetadataProvider mdp)
    {
        errorMessages = new ArrayList<String>();
        this.mdp = mdp;
        OracleConnection conn =
            mdp.getDataProvider().getConnection();
        String compMode = null;
        // A SQLException while reading the mode is swallowed and leaves the version null, so later
        // syntax errors return 2, as for a mode below 11.2.
        try
        {
            compMode = SchemaBO.getDatabaseCompatibleMode(conn);
        }
        catch (SQLException e)
        { }
        if (compMode != null)
        {
            dbdbCompatibleModeVersion = new Version(compMode);
        }
    }


    public int processError(String objectID, String attributeName,
                            String attributeValue) {
        // Only printed, not added to errorMessages, so hasErrors does not count these.
        System.out.println("processError objectID=" + objectID + ",attribute=" +
                           attributeName + ",value=" + attributeValue);
        return 2;
    }

    public int processSyntaxIdentifiersError(String objectID,
                                             String attributeName,
                                             String attributeValue,
                                             String[] failedOldSyntaxIdentifiers) {

        // The message starts from the generic key; Query, Expression and JoinCondition attributes
        // switch to the table key, which is given only the object ID and value.
        String msg = ResourceUtils.getString("IMPORT.MAPPING.INVALID.XML", objectID,attributeName, attributeValue);

        if (attributeName.equals("Query")) {
            msg = ResourceUtils.getString("IMPORT.MAPPING.INVALID.TABLE",objectID,attributeValue);
        }
        if (attributeName.equals("Expression") || attributeName.equals("JoinCondition")) {
            msg =
                    ResourceUtils.getString("IMPORT.MAPPING.INVALID.TABLE",
                                            objectID, attributeValue);
        }
        // The attribute value is appended once more after the formatted text.
        msg += attributeValue;
        errorMessages.add(msg);
        // Example: a compatible mode of 11.2 or later gives 3, while a lower mode, or none read,
        // gives 2.
        Version version = new Version("11.2");
        if (dbdbCompatibleModeVersion != null &&
            dbdbCompatibleModeVersion.compareTo(version) >= 0)
        {
            return 3;
        }

        return 2;
    }

    public int processSyntaxIdentifiersError(String javaAttributeName,
                                             String[] failedIdentifiers) {
        // Prints each failed identifier followed by a comma and records nothing.
        System.out.print("processSyntaxIdentifiersError value=" +
                         javaAttributeName + ",identifiers=");
        if (failedIdentifiers != null) {
            for (int i = 0; i < failedIdentifiers.length; i++) {
                System.out.print(failedIdentifiers[i] + ",");
            }
        }
        System.out.println();
        return 2;
    }

    public boolean hasErrors() {
        if (errorMessages != null && errorMessages.size() > 0)
            return true;
        return false;
    }

    public String getErrorMessage() {
        // Each message is followed by a newline; with no messages the result is an empty string.
        StringBuffer sb = new StringBuffer();
        for (String s : errorMessages)
            sb.append(s + "\n");
        return sb.toString();
    }

     public void setConflictRenameMap(ConflictRenameMap m)  {
        m_conflictRenameMap=m;
    }

    public String renameObject(String classname, String originalObjectName, Class mdmMetaDataClass) {

        String  newObjectName=null;
        // Class names are matched case-insensitively against the full names; with no map set, or
        // for any other class, the original name is returned.
        if ( (m_conflictRenameMap != null) &&(mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmDerivedMeasure") ||
             mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmBaseMeasure") || mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmStandardDimension") || mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmTimeDimension") ||
             mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmCube") || mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmOrganizationalSchema") || mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.deployment.AW")))
        {


            if (mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.deployment.AW"))
            {

                // Workspaces are looked up under the name prefixed with AW$, so SALES is looked up
                // as AW$SALES, but a miss returns the bare name.
                newObjectName=m_conflictRenameMap.getRenameEntry(3,"AW$"+originalObjectName);
                if (newObjectName == null)
                {
                     newObjectName=originalObjectName;
                }

            }
            else if (mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmStandardDimension"))
            {
                // Standard and time dimensions share lookup category 1; cubes use 2, schemas 4,
                // base measures 5 and derived measures 6, and each branch falls back to the
                // original name when the map has no entry.
                newObjectName=m_conflictRenameMap.getRenameEntry(1,originalObjectName);

                if (newObjectName == null)
                {
                     newObjectName=originalObjectName;
                }
            }
            else  if (mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmTimeDimension"))
            {
                newObjectName=m_conflictRenameMap.getRenameEntry(1,originalObjectName);
                if (newObjectName == null)
                {
                     newObjectName=originalObjectName;
                }
            }
            else  if (mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmCube"))
            {
                newObjectName=m_conflictRenameMap.getRenameEntry(2,originalObjectName);
                if (newObjectName == null)
                {
                     newObjectName=originalObjectName;
                }
            }
            else  if (mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmOrganizationalSchema"))
            {
                newObjectName=m_conflictRenameMap.getRenameEntry(4,originalObjectName);
                if (newObjectName==null){
                     newObjectName=originalObjectName;
                }
            }
            else  if (mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmBaseMeasure"))
            {
                newObjectName=m_conflictRenameMap.getRenameEntry(5,originalObjectName);
                if (newObjectName==null){
                     newObjectName=originalObjectName;
                }
            }
            else  if (mdmMetaDataClass.getName().equalsIgnoreCase("oracle.olapi.metadata.mdm.MdmDerivedMeasure"))
            {
                newObjectName=m_conflictRenameMap.getRenameEntry(6,originalObjectName);
                if (newObjectName==null){
                     newObjectName=originalObjectName;
                }
            }
            else
            {
                newObjectName=originalObjectName;
            }
        }
        else{
        newObjectName=originalObjectName;
        }
        return newObjectName;
    }

    public boolean suppressXMLAttribute(String elementName, Class mdmMetaDataClass, String attributeName, String attributeValue)
    {
        // Case-sensitive match; every other attribute is kept.
        if (attributeName.equals("ETAttrPrefix"))
            return true;
        return false;
    }
    private List<String> errorMessages;
    private MdmMetadataProvider mdp;
    /**
     * Stays null until setConflictRenameMap is called, which turns off all renaming.
     */
    private ConflictRenameMap  m_conflictRenameMap= null;
    private Version dbdbCompatibleModeVersion = null;
}

package oracle.olapi.metadata.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import oracle.jdbc.OracleConnection;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmObject;

/**
 * <p>        
 * Export metadata as XML. You can specify the AW, dimension, cube, organizational
 * schema, or build process by using command-line arguments in the form <b>-propname value</b>. 
 * Multiple objects of the same type are allowed. The command-line
 * arguments are:
 * </p>
 * <ul style="list-style-type:none">
 *   <li><b>-url</b>       JDBC URL to connect to                                   <b>[Required]</b> </li>
 *   <li><b>-user</b>      User name to log in as                                   <b>[Required]</b> </li>
 *   <li><b>-password</b>  User's password                                          <b>[Required]</b> </li>
 *   <li><b>-aw</b>        An AW to export                                          [optional]        </li>
 *   <li><b>-dimension</b> A dimension to export                                    [optional]        </li>
 *   <li><b>-cube</b>      A cube to export                                         [optional]        </li>
 *   <li><b>-orgSchema</b> An organizational schema to export                       [optional]        </li>
 *   <li><b>-buildProcess</b> A build process to export                             [optional]        </li>
 * </ul>
 * <p>
 * For the object to export:
 * </p>
 * <ul>
 *   <li>If no objects are specified to be exported, the schema will be exported.</li>
 *   <li>To export more than one object, use the same command line tag more than once.</li>
 * </ul>
 * 
 * For example, this code exports a dimension and a cube: 
 * <pre>
 *    Call -dimension TIME -cube PRODUCT
 * </pre>
 * that is, call oracle.olapi.metadata.util.ExportXML -dimension TIME -cube PRODUCT
 * 
 */

public final class ExportXML extends UtilityBase {

    public static final String AW_NAME_PROPERTY = "aw";
    public static final String DIMENSION_NAME_PROPERTY = "dimension";
    public static final String CUBE_NAME_PROPERTY = "cube";
    public static final String ORG_SCHEMA_NAME_PROPERTY = "orgSchema";
    public static final String BUILD_PROCESS_NAME_PROPERTY = "buildProcess";
    public static final String VERSION = "version";
    public static final String INCLUDE_OWNER = "include_owner";

    /**
     * Hides the UtilityBase parser, and main calls this one. It pairs "-name value" arguments the
     * same way, but repeated object options get numbered keys. For example, "-cube A -cube B"
     * gives cube1=A and cube2=B. Any other repeated option keeps only its last value. No
     * MetadataReaderMode entry is added here.
     */
    protected static Properties parseCommandLineProperties(String[] args)
    {
        int awCount = 0;
        int dimCount = 0;
        int cubeCount = 0;
        int orgSchemaCount =0;
        int buildProcessCount =0;
    	Properties commandLineArgs = new Properties();
        for (int i = 0; i < args.length; i += 2) {
            // An option with no value after it, meaning an odd count of arguments, is rejected
            // here.
            if (i + 1 == args.length) throw new
                IllegalArgumentException(
                    "Command-line arguments must be specified in the form " +

                    "-<PropertyName> <PropertyValue>, with name and value separated " +
                    "by whitespace."
                );
            // Drops the first character without checking that it is '-'. An empty argument throws
            // StringIndexOutOfBoundsException.
            String propName = args[i].substring(1);
            String propValue = args[i + 1];
            // The option name is matched ignoring case, but the key keeps the typed spelling. So
            // "-CUBE X" is stored as "CUBE1", while main reads "cube1".
            if (propName.equalsIgnoreCase(AW_NAME_PROPERTY)) {
            	propName = propName + (++awCount);
            	} else if (propName.equalsIgnoreCase(DIMENSION_NAME_PROPERTY)) {
            	propName = propName + (++dimCount);
            	} else if (propName.equalsIgnoreCase(CUBE_NAME_PROPERTY)) {
            	propName = propName + (++cubeCount);
            	} else if (propName.equalsIgnoreCase(ORG_SCHEMA_NAME_PROPERTY)) {
            	propName = propName + (++orgSchemaCount);
            	} else if (propName.equalsIgnoreCase(BUILD_PROCESS_NAME_PROPERTY)) {
            	propName = propName + (++buildProcessCount);
            }
            
            commandLineArgs.put(propName, propValue);
        }
        
        return commandLineArgs;
                
    }

    


    /**
     * Returns the first object in theList whose name equals objName ignoring case, or null when
     * none does. Entries must be AW or MdmObject, or the cast throws.
     */
    private static BaseMetadataObject getObject(MdmDatabaseSchema dbSchema, 
    		                  				String objName, 
    		                  				List theList) {
 
    	for(Iterator it = theList.iterator(); it.hasNext();) {
    		
    		String curName =null;
    		BaseMetadataObject curObj = (BaseMetadataObject) it.next();
    		
    		if (curObj instanceof AW) {
    			curName = ((AW)curObj).getName();
    		}else {
    		            curName = ((MdmObject) curObj).getName();
    		}
    		
    		if (curName.equalsIgnoreCase(objName)) return curObj;
    	}
    	
    	return null;
    }

    private static void exportXML(
        MdmMetadataProvider mdmMetadataProvider,
        List objects,
        Properties commandLineArgs
    ) {

    	String version = null;
    	
    	// Only "YES", in any case, turns owner output on; a missing or different value means
    	// false. A missing version is passed on as null.
    	String includeOwner = (String) commandLineArgs.get(INCLUDE_OWNER);
    	
    	version = (String) commandLineArgs.get(VERSION);
    	
    	String xml = null;
		// An IOException from the export is rethrown unchecked, so callers need not declare it.
		try { 
			
			xml = mdmMetadataProvider.exportFullXML(objects, 
							null, "YES".equalsIgnoreCase(includeOwner), 
    													null,
    													null,version);
    	
		} catch (IOException e) { throw new RuntimeException(e); }
		
        // The whole document goes to standard output, after the "Connected" and session lines
        // printed earlier.
        System.out.println(xml);
    }

    public static void main (String [] args) {
        try {
            Properties commandLineArgs = parseCommandLineProperties(args);
            OracleConnection connection = connect(commandLineArgs);
            DataProvider dataProvider = createDataProvider(connection, commandLineArgs);
            
    
            
            MdmMetadataProvider mdmMetadataProvider = dataProvider.getMdmMetadataProvider();

            MdmDatabaseSchema dbSchema = 
                getDatabaseSchema(mdmMetadataProvider, commandLineArgs);

            List theObject = new ArrayList();
            
            BaseMetadataObject theObj = null;
    	
    		String theVal = null;

    		// Each loop reads name1, name2, and so on, and stops at the first missing number. The
    		// parser numbers from 1 with no gaps, so every given name is read. Names with no match
    		// are dropped silently. The list order is AWs, dimensions, cubes, organizational
    		// schemas, then build processes, each in command-line order.
    		String curPropname = AW_NAME_PROPERTY;
    		for(int i =1; (theVal=(String)commandLineArgs.get(curPropname +i))!=null;i++)
    		{
    		 theObj = getObject(dbSchema,theVal,dbSchema.getAWs());	
    		 
    		 if ( null != theObj )
      			 theObject.add(theObj);
    		}
    		
    		
    		 curPropname = DIMENSION_NAME_PROPERTY;		
    	   	for(int i =1; (theVal=(String)commandLineArgs.get(curPropname + i))!=null;i++)
    	   	{
    		 theObj = getObject(dbSchema,theVal,dbSchema.getDimensions());	
    		 
    		 if ( null != theObj )
       			 theObject.add(theObj);
    	   	}
    		  	
     	   	
    	   	
   	  		curPropname = CUBE_NAME_PROPERTY;		
    	   	for(int i =1; (theVal=(String)commandLineArgs.get(curPropname +i ))!=null;i++)
    	   	{
    		theObj = getObject(dbSchema,theVal,dbSchema.getCubes());	
    		 
    		if ( null != theObj )
       			 theObject.add(theObj);
    	   	}
    
    		
    	    curPropname = ORG_SCHEMA_NAME_PROPERTY;		
      	   	for(int i =1; (theVal=(String)commandLineArgs.get( curPropname+i))!=null;i++)
      	   	{
      		 theObj = getObject(dbSchema,theVal,dbSchema.getOrganizationalSchemas());	
      		 
    		if ( null != theObj )
    			theObject.add(theObj);
        	   	}
       
      	    curPropname = BUILD_PROCESS_NAME_PROPERTY;		
      	   	for(int i =1; (theVal=(String)commandLineArgs.get( curPropname+i))!=null;i++)
      	   	{
      		 theObj = getObject(dbSchema,theVal,dbSchema.getNamedBuildProcesses());	
      		 
    		if ( null != theObj )
    			theObject.add(theObj);
        	   	}
    		
    		
           
    		// Falls back to the whole schema both when no object options were given and when none
    		// of the given names matched.
    		if (theObject.size()==0) {
    				theObject.add(dbSchema);	
    		}
            	exportXML(mdmMetadataProvider, theObject, commandLineArgs);
            // Both closes run only on success; an exception skips them.
            dataProvider.close();
            connection.close();
        } catch (Exception e) {
            // The trace is printed here because the rethrown exception carries only the original's
            // toString text, not the cause.
            e.printStackTrace();
            throw new RuntimeException(e.toString());
        }
    } 
}

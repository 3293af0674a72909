/*
 * Command-line tool that adds or removes a BC4J target through the emSDK TargetInstaller. main
 * takes an installation home and an instance name and appends _BC4J to form the target name. A
 * third argument of -deinstall deletes that target; otherwise two XML descriptor files under the
 * home are installed. Failures print a stack trace or message and end the JVM with status 1, and
 * success exits with 0.
 */
package oracle.jbo.server.emd;

import oracle.ias.repository.schema.SchemaException;
import oracle.sysman.emSDK.conf.TargetAdditionException;
import oracle.sysman.emSDK.conf.TargetInstaller;

public class ConfigOEM {
   /**
    * Same type literal that ConsoleConfig registers its URL generator under.
    */
   private String BC4J_TYPE = "oracle_bc4j";

   public ConfigOEM ()
   {
   }
   
   /**
    * oracleHome is not used here; only the type and target name select what is deleted.
    */
   public boolean deleteTargetsXml(String oracleHome, String targetName)
   {
       try
       {
           TargetInstaller.deleteTarget(BC4J_TYPE, targetName);
       }
       catch(Exception e)
       {            
           e.printStackTrace();
           System.exit(1);
       }
      return true;
   }

   /**
    * targetName is not used here; what gets added is defined by the two descriptor files.
    */
   public boolean appendToTargetsXml(String oracleHome, String targetName) throws SchemaException
   {
     String targetAddPath = (new StringBuilder()).append(oracleHome).append("/BC4J/oem/bc4j_target_add.xml").toString();
     String consoleAddPath = (new StringBuilder()).append(oracleHome).append("/BC4J/oem/bc4j_console_add.xml").toString();

     // Paths are built with forward slashes and then converted, so on Windows
     // /home/BC4J/oem/bc4j_target_add.xml becomes \home\BC4J\oem\bc4j_target_add.xml.
     String targetAddFile = targetAddPath.replace('/',System.getProperty("file.separator").charAt(0));
     String consoleAddFile = consoleAddPath.replace('/',System.getProperty("file.separator").charAt(0));

      try
      {
          // The target descriptor goes in before the console descriptor; if the first call throws,
          // the second never runs.
          TargetInstaller.addTargetFromFile(targetAddFile);    
          TargetInstaller.addToConsoleConfigWebapp(consoleAddFile);
          return true;
      }
      catch(TargetAdditionException e)
      {
              System.out.println(e.getExceptionReason());
              // The numeric reason is printed first; reason 4 then gets the duplicate-instance
              // message, and any other reason prints the stack trace.
              if (e.getExceptionReason() == 4)
                 System.out.println("Please removed duplicated BC4J instance in the Targets.xml");
              else
              e.printStackTrace();
              System.exit(1);
      }
      catch(Exception e)
      {
          e.printStackTrace();
          System.exit(1);
      }
       return false;
   }
   
   public static void main(String[] args) {
     // Fewer than two arguments prints usage and exits with status 1.
     if (args.length < 2)
     {
         System.err.println("Usage:java ConfigOEM <oracle home> <iAS_name> [-deinstall]");
         System.err.println("Example : java ConfigOEM /private/oracle IAS-1 [-deinstall]");
         System.exit(1);
     }
     
     String home = "";
     String name = "";
     ConfigOEM oem = new ConfigOEM();
     if (args.length > 2)
     {
       // Compared case-insensitively; any other third argument takes the install path, the same as
       // giving only two arguments.
       if ( args[2].equalsIgnoreCase("-deinstall") )
       {
         String oracleHome = args[0];
         // For example, instance IAS-1 becomes target IAS-1_BC4J.
         String targetName = (new StringBuilder()).append(args[1]).append("_BC4J").toString();
     
         try 
         {
           oem.deleteTargetsXml(oracleHome, targetName);        
           System.exit(0);
         }
         catch (Exception e) 
         {
           System.exit(1);
         }
           
       }
       else
       {
         String oracleHome = args[0];
         String targetName = (new StringBuilder()).append(args[1]).append("_BC4J").toString();
  
         try 
         {
           oem.appendToTargetsXml(oracleHome, targetName);       
           System.exit(0);
         }
         catch (Exception e) 
         {
           System.exit(1);
         }
       }
     }
     else
     {
       String oracleHome = args[0];
       String targetName = (new StringBuilder()).append(args[1]).append("_BC4J").toString();
    
       try 
       {
         oem.appendToTargetsXml(oracleHome, targetName);       
         System.exit(0);
       }
       catch (Exception e) 
       {
         System.exit(1);
       }
     }
   }
   
}

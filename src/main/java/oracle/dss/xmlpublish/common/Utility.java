package oracle.dss.xmlpublish.common;

/**
 * Utility class to help with handling of common
 * chores of bit pumping.
 */
public class Utility 
{
    public static String getXMLFileName(ApplicationContext context, Template template)
    {
        String strXMLFile = "cache.xml";
        String strRootPath = context.getLocalRoot();
        String strTemplateFilePath = template.getLocalPathName();

        // Only paths under the local root ending in lowercase ".rtf" are translated. For example,
        // "/r/a.rtf" becomes "/r/a.xml". Any other path gets the bare name "cache.xml". A null
        // path or root throws NullPointerException.
        if (strTemplateFilePath.startsWith(strRootPath) && strTemplateFilePath.endsWith(".rtf"))
        {
            // replace the ".rtf" extension of the template file with ".xml"
            strXMLFile = strTemplateFilePath.substring(0, strTemplateFilePath.length()-4);
            strXMLFile = strXMLFile.concat(".xml");

            context.getLogger().log("translated xml file name: " + strXMLFile);
        }
        else
        {
            context.getLogger().log("Cannot translate template file name: " + strTemplateFilePath);
        }

        return strXMLFile;
    }
}

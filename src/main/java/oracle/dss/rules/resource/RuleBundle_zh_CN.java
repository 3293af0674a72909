package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 *
 * This class is used to retrieve  localized messages and other
 * displayable strings from a resource.
 *
 */
public class RuleBundle_zh_CN extends ListResourceBundle
{
    //    ........................................................................
    //    --------------------------------------------------------------------------
    //    PUBLIC AND PRIVATE CLASS CONSTANTS
    //    --------------------------------------------------------------------------
    //    Description: The static resources array contains the localized
    //    values for the keys used by the Rule Set resource handling mechanism.
    static final Object [][] resources =
    {
      
        //LOCALIZE THIS
        {"No Mergeable provided",
                "BIB-3000 未提供可合并对象"},
  	{"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
                "BIB-3001 试图在不兼容的 Mergeable 类上调用 merge(Mergeable)。"}

    };
    //    ........................................................................
    //    END OF MATERIAL TO LOCALIZE
    //    --------------------------------------------------------------------------
    //    PUBLIC INSTANCE METHODS
    //    --------------------------------------------------------------------------
    public RuleBundle_zh_CN()
    {
        // ResourceBundle.getBundle finds this class from the zh_CN locale suffix and creates it by
        // name, so it needs a public constructor that takes no arguments.
        super();
    }
    //    ----------------------------------------------------
    protected Object [][] getContents()
    {
      
       // Keys must match the base bundle's English keys exactly, or the lookup falls back to a
       // parent bundle. The values keep their BIB-3000 and BIB-3001 prefixes. The shared array is
       // returned as is.
       return (resources);
      
    }
    // method getContents

}
// class RuleBundle_zh_CN

package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 * This class is the format for storing name/value pairs for resource bundles.
 * 
 */
public class RuleBundle_ko extends ListResourceBundle
{
   static final Object[][] resources = {
      {"No Mergeable provided",
       "BIB-3000 \uBCD1\uD569\uD560 \uC218 \uC5C6\uC74C"},
      {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
       "BIB-3001 \uD638\uD658\uB418\uC9C0 \uC54A\uB294 \uBCD1"
       + "\uD569 \uAC00\uB2A5\uD55C \uD074\uB798\uC2A4\uC5D0 "
       + "\uB300\uD55C \uBCD1\uD569 \uD638\uCD9C\uC744 "
       + "\uC2DC\uB3C4\uD569\uB2C8\uB2E4."}
   };
	
	/* (non-Javadoc)
	* @see java.util.ListResourceBundle#getContents()
	*/
	protected Object[][] getContents()
	{
	    return resources;
	}
}

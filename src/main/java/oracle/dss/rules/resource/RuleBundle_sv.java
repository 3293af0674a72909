package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

/**
 *
 * This class is used to retrieve  localized messages and other
 * displayable strings from a resource.
 *
 *
 **/
public class RuleBundle_sv extends ListResourceBundle
{

  //---------------------------------------------------------------------------
  //  PUBLIC AND PRIVATE CLASS CONSTANTS
  //---------------------------------------------------------------------------
  // Description: The static resources array contains the localized
  // values for the keys used by the Rule Set resource handling mechanism.

  static final Object[][] resources =
  {
      //LOCALIZE THIS
      {"No Mergeable provided",
              "BIB-3000 Inget sammanslagningsbart objekt har angetts"},
	  {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.",
              "BIB-3001 Försök att anropa call merge(Mergeable) för en inkompatibel Mergeable-klass."}

  };


  // END OF MATERIAL TO LOCALIZE

  //---------------------------------------------------------------------------
  //  PUBLIC INSTANCE METHODS
  //---------------------------------------------------------------------------

    public RuleBundle_sv()
    {
        // ResourceBundle.getBundle creates this class by name, so it needs a public constructor
        // that takes no arguments.
        super();
    }

  //----------------------------------------------------
  protected Object[][] getContents()
  {
     // Each row pairs an English key with its localized text. Keys must match the base bundle's
     // keys exactly, or the lookup falls back to a parent bundle. The shared static array is
     // returned as is.
     return (resources);
  }   // method getContents

}   // class RuleBundle_sv

/*
 * Supplies Korean-locale text for the query layer's messages as a ListResourceBundle, in which
 * each row pairs an English lookup key with the string shown for it. ResourceBundle.getBundle
 * picks this class when the requested language is Korean and links the base bundle of the same
 * family as its parent, so a key missing here is looked up there instead. The ListResourceBundle
 * machinery calls getContents once to build its lookup table. Callers then use getString or
 * getObject with the exact key text, and format any placeholders themselves.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * The locale suffix in the class name is what getBundle matches, so renaming the class or moving
 * it out of this package stops it from being found by base name. getBundle creates it through the
 * public no-argument constructor that Java supplies here.
 */
public class QueryCommonBundle_ko extends ListResourceBundle
{
  /**
   * Rows are {key, value} pairs, and a key must match the lookup string character for character,
   * including trailing punctuation: the copy-event key ends in a colon and a space, while its
   * value carries a {0} placeholder instead. Values holding {0}, {1} or {2} are MessageFormat
   * patterns whose arguments are filled in order. The index-out-of-range entry takes three
   * arguments, for the edge, dimension and index named in its key. Several values repeat their key
   * unchanged, such as the property names. The comma after the last row is legal array syntax.
   */
  static final Object[][] resourceArray =
  {
    {"Query", "\uc9c8\uc758"},
    {"QueryManager", "QueryManager"},
    {"AutoUpdate", "AutoUpdate"},
    {"Database", "\ub370\uc774\ud130\ubca0\uc774\uc2a4"},
    {"queryManager", "queryManager"},
    {"SuppressColumns", "SuppressColumns"},
    {"SuppressRows", "SuppressRows"},
    {"SuppressPages", "SuppressPages"},
    {"Grand Total", "\ucd1d\uacc4"},
    {"Subtotal", "{0} \uc18c\uacc4"},
    {"Invalid edge for suppression", "BIB-9000 \ud45c\uc2dc \uc548\ud568\uc5d0 \ub300\ud55c \ubd80\uc801\ud569\ud55c \ubaa8\uc11c\ub9ac\uc785\ub2c8\ub2e4."},
    {"No Suppression", "\ud45c\uc2dc \uc548\ud568 \uc5c6\uc74c"},
    {"Suppress NA Only", "NA\ub9cc \ud45c\uc2dc \uc548\ud568"},
    {"Suppress Zero Only", "0\ub9cc \ud45c\uc2dc \uc548\ud568"},
    {"Suppress NA and Zero", "NA \ubc0f 0 \ud45c\uc2dc \uc548\ud568"},
    {"UndoCount", "UndoCount"},
    {"No constructor that takes a QueryManagerObject type", "BIB-9004 QueryManagerObject \uc720\ud615\uc744 \uac00\uc9c4 \uc0dd\uc131\uc790\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Could not find createComponentObject on BISession object", "BIB-9005 BISession \uac1d\uccb4\uc5d0\uc11c createComponentObject\ub97c \ud638\ucd9c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Could not copy event: ", "BIB-9006 \ub2e4\uc74c \uc774\ubca4\ud2b8 \ubcf5\uc0ac \ubd88\uac00: {0}."},
    {"measure argument must not be null in initCubeQuery", "BIB-9007 \uce21\uc815 \ub2e8\uc704 \uc778\uc218\ub294 initCubeQuery\uc5d0\uc11c \ub110\uc774\uba74 \uc548\ub429\ub2c8\ub2e4."},
    {"dimensions and measures arguments must not both be null in initQuery", "BIB-9008 \ucc28\uc6d0 \ubc0f \uce21\uc815 \ub2e8\uc704 \uc778\uc218\ub294 \ubaa8\ub450 initQuery\uc5d0\uc11c \ub110\uc774\uba74 \uc548\ub429\ub2c8\ub2e4."},
    {"Could not create cursor", "BIB-9009 Oracle OLAP\uc740 \ucee4\uc11c\ub97c \uc0dd\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 \ub2e4\uc74c \ubaa8\uc11c\ub9ac, \ucc28\uc6d0 \ubc0f \uc778\ub371\uc2a4\uc5d0 \ub300\ud574 \uba54\ud0c0 \ub370\uc774\ud130 \ucee4\uc11c\uc758 \ubc94\uc704\ub97c \ubc97\uc5b4\ub09c \uc778\ub371\uc2a4: {0}, {1} \ubc0f {2}."},
    {"Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 \ub2e4\uc74c \ubaa8\uc11c\ub9ac\uc640 \ucc28\uc6d0\uc5d0 \ub300\ud574 \uba54\ud0c0 \ub370\uc774\ud130 \ucee4\uc11c\uc758 \ubc94\uc704\ub97c \ubc97\uc5b4\ub09c \ucc28\uc6d0: {0} \ubc0f {1}."},
    {"Measures", "\uce21\uc815 \ub2e8\uc704"}, 
    {"DefaultColumnCount", "DefaultColumnCount"},
    {"DefaultRowCount", "DefaultRowCount"},
    {"Selection argument must not be null", "BIB-9012 \uc120\ud0dd \uc0ac\ud56d \uc778\uc218\ub294 \ub110\uc774\uba74 \uc548\ub429\ub2c8\ub2e4."},
    {"Could not create new instance of DataSource or subclass when cloning", "BIB-9013 \ubcf5\uc81c \uc2dc QueryManager \ub610\ub294 \ud558\uc704 \ud074\ub798\uc2a4\uc758 \uc0c8 \uc778\uc2a4\ud134\uc2a4\ub97c \uc0dd\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Dimension argument must not be null in setUniverse", "BIB-9014 \ucc28\uc6d0 \uc778\uc218\ub294 setUniverse\uc5d0\uc11c \ub110\uc774\uba74 \uc548\ub429\ub2c8\ub2e4."},
    {"Invalid dimension in getUniverseSelection", "BIB-9015 getUniverseSelection\uc5d0 \ubd80\uc801\ud569\ud55c \ucc28\uc6d0\uc774 \uc788\uc2b5\ub2c8\ub2e4."},
    {"Could not find property", "BIB-9016 \uc18d\uc131\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Could not redo", "BIB-9017 \uc7ac\uc2e4\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, 
    {"QueryManager has not been set", "BIB-9018 QueryManager \uc18d\uc131\uc774 \uc124\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
    {"No BISession object set", "BIB-9020 \uc124\uc815\ub41c BISession \uac1d\uccb4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Middle tier proxy not set", "BIB-9021 \uc911\uac04 \uacc4\uce35 \ud504\ub85d\uc2dc\uac00 \uc124\uc815\ub418\uc9c0 \uc54a\uc74c. QueryManager\ub97c \uc0ac\uc6a9\ud558\uae30 \uc804\uc5d0 setSession\uc744 \ud638\ucd9c\ud574\uc57c \ud569\ub2c8\ub2e4."},
    {"Could not construct a new BISession object.", "BIB-9022 \uc0c8 BISession \uac1d\uccb4\ub97c \uc0dd\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Could not call setDeploymentOption on new BISession object", "BIB-9023 \uc0c8 BISession \uac1d\uccb4\uc5d0\uc11c setDeploymentOption\uc744 \ud638\ucd9c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Could not call connect on new BISession object", "BIB-9024 \uc0c8 BISession \uac1d\uccb4\uc5d0\uc11c \uc811\uc18d\uc744 \ud638\ucd9c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Could not call createComponentObject on BISession object", "BIB-9025 BISession \uac1d\uccb4\uc5d0\uc11c createComponentObject\ub97c \ud638\ucd9c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Could not find getApplicationModule in BISession class", "BIB-9026 BISession \ud074\ub798\uc2a4\uc5d0\uc11c getApplicationModule\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Call to createComponentObject on BISession object failed.", "BIB-9029 BISession \uac1d\uccb4\uc5d0\uc11c createComponentObject\uc5d0 \ub300\ud55c \ud638\ucd9c\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
    {"Cloning not supported in design time.", "BIB-9030 \ubcf5\uc81c\ub294 \uc124\uacc4 \uc2dc \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
    {"Could not initialize application module, middle tier, or get proxy", "BIB-9031 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \ubaa8\ub4c8 \ub610\ub294 \uc911\uac04 \uacc4\uce35\uc744 \ucd08\uae30\ud654\ud558\uac70\ub098 \ud504\ub85d\uc2dc\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Invalid measure specified", "BIB-9032 \ubd80\uc801\ud569\ud55c \uce21\uc815 \ub2e8\uc704\uac00 \uc9c0\uc815\ub428: {0}."},
    {"Invalid hierarchy specified", "BIB-9033 \ubd80\uc801\ud569\ud55c \uacc4\uce35\uc774 \uc9c0\uc815\ub428: {0}."},
    {"Invalid metadata specified", "BIB-9034 \ubd80\uc801\ud569\ud55c \uba54\ud0c0 \ub370\uc774\ud130\uac00 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
    {"Could not undo", "BIB-9036 \uc2e4\ud589\uc744 \ucde8\uc18c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."} ,
    {"Dimension argument must not be null in setTotal", "BIB-9037 \ucc28\uc6d0 \uc778\uc218\ub294 setTotal\uc5d0\uc11c \ub110\uc774\uba74 \uc548\ub429\ub2c8\ub2e4."},
    {"Invalid dimension in getTotal", "BIB-9038 getTotal\uc5d0 \ubd80\uc801\ud569\ud55c \ucc28\uc6d0\uc774 \uc788\uc2b5\ub2c8\ub2e4."},
    {"Bad edge argument", "BIB-9039 \ubaa8\uc11c\ub9ac \uc778\uc218\uac00 \ubd80\uc801\ud569\ud558\uac70\ub098 \uc0ac\uc6a9 \uac00\ub2a5\ud55c \ub808\uc774\uc544\uc6c3\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Bad layer argument", "BIB-9040 \ubd80\uc801\ud569\ud55c \uce35 \uc778\uc218\uc785\ub2c8\ub2e4."},
    {"Cannot total the measure dimension", "BIB-9041 \uce21\uc815 \ub2e8\uc704 \ucc28\uc6d0\uc758 \ud569\uacc4\ub97c \uacc4\uc0b0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Metadata Manager cannot return the measure dimension", "BIB-9042 MetadataManager\ub294 \uce21\uc815 \ub2e8\uc704 \ucc28\uc6d0\uc744 \ubc18\ud658\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"Illegal property value", "BIB-9043 \uc18d\uc131\uac12\uc774 \uc798\ubabb\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
  };

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it on the first
   * lookup, throws NullPointerException if any key or value is null, and keeps its own map from
   * then on. If a key appeared twice, only the later row would take effect in that map.
   */
  protected Object[][] getContents()
  {
    // Every instance returns this same array, which is built once when the class is initialized. A
    // change to the array after a bundle has loaded does not reach that bundle's map.
    return resourceArray;
  }
}

/*
 * Describes one server-side element to a remote client by a type code, two names, numeric ids,
 * optional int, string and boolean arrays, piggyback bytes and a signature. Each array field
 * starts as a one-element default, and the constructors and setPiggyback replace it only with a
 * non-null, non-empty array. mSignature is package-private behind its own accessors and stays zero
 * until setSignature is called.
 */
package oracle.jbo.common.remote;

public final class ObjectHandle implements Handle {
   static final long serialVersionUID = 409309295124787456L;

   //Identifies which type of element corresponds to this handle;
   //100 marks a compound handle.
   public static final int TYP_NULL = 0;
   public static final int TYP_VIEW_OBJECT = 1;
   public static final int TYP_VIEW_LINK = 2;
   public static final int TYP_ROW_SET = 3;
   public static final int TYP_ROW_SET_ITERATOR = 4;
   public static final int TYP_COMPONENT_OBJECT = 5;
   public static final int TYP_LOB_DOMAIN = 6;
   public static final int TYP_APPMODULE = 7;
   public static final int TYP_COMPOUND_HANDLE = 100;
   public static final int TYP_OTHER = -1;

   public static final int TYP_NO_ELEM = -2;

   /**
    * Handles built with the no-argument constructor keep TYP_OTHER as their type.
    */
   public int typ = TYP_OTHER;
   public String name = "";
   public String fullName = "";
   public int id = -1;
   public int cliId = -1;
   public byte[] piggyback = {0};
   public int[] intArray = {-1};
   public String[] strArray = {""};
   public boolean[] boolArray = {false};
   long mSignature;

   public ObjectHandle() {
      super();
   }

   public ObjectHandle(int typ) {
      super();
      this.typ = typ;
   }

   public ObjectHandle(int typ, String name, String fullName, int id) {
      super();
      this.typ = typ;
      // name and fullName are stored as given, so a null here replaces the "" default, unlike the
      // arrays, which keep their defaults on null.
      this.name = name;
      this.fullName = fullName;
      this.id = id;
   }

   /**
    *  Construct an ObjectHandle with just the strArray filled.
    */
   public ObjectHandle(int typ, String name, String fullName, int id, String[] strArray) {
      // Passing null for the int and boolean arrays makes the full constructor keep their defaults
      // {-1} and {false}.
      this(typ, name, fullName, id, null, strArray, null);
   }

   public ObjectHandle(int typ, String name, String fullName, int id, int[] intArray, String[] strArray,
                       boolean[] boolArray) {
      super();
      this.typ = typ;
      this.name = name;
      this.fullName = fullName;
      this.id = id;
      if (intArray != null && intArray.length > 0)
         this.intArray = intArray;
      if (strArray != null && strArray.length > 0)
         this.strArray = strArray;
      if (boolArray != null && boolArray.length > 0)
         this.boolArray = boolArray;
   }


   public void setPiggyback(byte[] data) {
      if (data != null && data.length > 0)
         piggyback = data;
   }

   public void setSignature(long signature) {
      mSignature = signature;
   }

   public long getSignature() {
      return mSignature;
   }

}

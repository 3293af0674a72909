/*
 * Serializable record of one attribute's metadata, either left at Java defaults by the no-argument
 * constructor or filled in once by the full one. The full constructor turns null name, columnName,
 * columnNameForQuery and elemClassName into empty strings but stores type exactly as given, so
 * type is the only string field that can still be null after it. The numeric and flag fields are
 * copied without any checking or range limits.
 */
package oracle.jbo.common.remote;

import java.io.Serializable;

/**
 * This class is used to describe the structure of a tableObject's attribute, that is:
 * its name , column, type, sqlType, kind, queriable, updateable, primaryKey, and mandatory.
 */
public final class rAttributeDescription implements Serializable {
   static final long serialVersionUID = 8411559511898114805L;
   public String name;
   public String columnName;
   public String columnNameForQuery;
   public String type;
   public int sqlType;
   public byte kind;
   public boolean isQueriable;
   public boolean isFromReference;
   public byte updateable;
   public boolean primarykey;
   public boolean mandatory;
   public int precision;
   public int  scale;
   public String elemClassName;

   public rAttributeDescription() {
      super();
   }

   public rAttributeDescription(String name, String columnName, String columnNameForQuery,
                               String type, int sqlType, byte kind, boolean isQueriable, boolean isFromReference,
                               byte updateable, boolean primarykey, boolean mandatory, int precision, int scale, String
                               elemClassName) {
      super();
      this.name = name == null ? "" : name;
      this.columnName = columnName != null ? columnName : "";
      this.columnNameForQuery = columnNameForQuery != null ? columnNameForQuery : "";
      // type is not defaulted to an empty string, so code reading it must allow null.
      this.type = type;
      this.sqlType = sqlType;
      this.kind = kind;
      this.isQueriable = isQueriable;
      this.isFromReference = isFromReference;
      this.updateable = updateable;
      this.primarykey = primarykey;
      this.mandatory = mandatory;
      this.precision = precision;
      this.scale = scale;
      // elemClassName becomes "" when null, so an empty value here means no element class was
      // given.
      this.elemClassName = elemClassName != null ? elemClassName : "";
   }
}

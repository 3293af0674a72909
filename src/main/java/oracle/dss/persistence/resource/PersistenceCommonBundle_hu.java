/*
 * Provides the Hungarian wording for the persistence error messages as a ListResourceBundle keyed
 * by numeric code strings. Public constants name the codes, and the private table binds each code
 * to its text. ResourceBundle pulls the table through getContents on first use, after which
 * getString(code) returns the matching text.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * With the _hu suffix, ResourceBundle.getBundle chooses this class for Hungarian locales when
 * loading the PersistenceCommonBundle base name from this package.
 */
public class PersistenceCommonBundle_hu extends ListResourceBundle
{
      /**
       * Keys are Strings as ResourceBundle requires. The values repeat unchanged in the other
       * locale bundles here, so callers use one code for every language.
       */
      public static final String EXC_INVALID_NAME = "14050";
      public static final String EXC_NO_CONTEXT = "14052";
      public static final String EXC_NO_INITIAL_CONTEXT = "14053";
      public static final String EXC_BIND_ERR = "14060";
      public static final String EXC_BIND_CONTEXT = "14061";
      public static final String EXC_INVALID_OBJ = "14062";
      public static final String EXC_LOOKUP_ERR = "14065";
      /**
       * This text and the one for the next code expect three arguments: {0} the method, {1} the
       * component class and {2} the exception. Formatting with "bind", "Foo" and "IOException"
       * places those words at the three positions.
       */
      public static final String EXC_BIND_PERSISTABLE_ERR = "14066";
      public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";
      public static final String EXC_COPY_ERR = "14070";
      public static final String EXC_INVALID_COPY_MODE = "14071";
      public static final String EXC_MOVE_ERR = "14072";
      public static final String EXC_NOT_CONTEXT = "14073";
      public static final String EXC_INVALID_TARGET = "14074";
      public static final String EXC_INVALID_IDENTIFIER = "14075";
      public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
      /**
       * This code and the next two cover search results that were cut short, a size limit that was
       * exceeded, and a missing element, going by their texts.
       */
      public static final String EXC_PARTIAL_RESULT = "14080";
      public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
      public static final String EXC_NO_SUCH_ELEMENT = "14082";
      public static final String EXC_ATTR_MOD = "14085";
      public static final String EXC_INVALID_TARGET_NAME = "14086";
      public static final String EXC_OP_NO_SUPPORT = "14098";
      public static final String EXC_UNKNOWN = "14099";

      /**
       * Returns the static table as is. ListResourceBundle calls this once to fill its lookup and
       * fails with NullPointerException on a null key or value.
       */
      public Object[][] getContents()
      {
                return sMessageStrings;
      }

      /**
       * Rows are {code, text}, with one row per constant above. The trailing comma after the last
       * row is legal Java and adds no empty entry.
       */
      private static final Object[][] sMessageStrings = {
           {EXC_INVALID_NAME,"A név érvénytelen; a név nem lehet üres karakterlánc."},
           {EXC_NO_CONTEXT,"Lehet, hogy a mappa be lett zárva."},
           {EXC_NO_INITIAL_CONTEXT,"A kezdő környezet nem hozható létre."},
           {EXC_BIND_ERR,"Hiba történt a hozzárendelés során."},
           {EXC_BIND_CONTEXT,"A környezet hozzárendelése sikertelen volt."},
           {EXC_INVALID_OBJ,"Perzisztenssé tehető objektumot kell hozzárendelni."},
           {EXC_LOOKUP_ERR,"Hiba történt a keresés során."},
           {EXC_BIND_PERSISTABLE_ERR,"A perzisztenssé tehető objektum kivételt jelzett a(z) {0} metódushoz történő hozzárendelés közben; összetevőosztály {1}; kivétel {2}."},
           {EXC_LOOKUP_PERSISTABLE_ERR,"A perzisztenssé tehető objektum kivételt jelzett a(z) {0} metódus keresése közben; összetevőosztály {1}; kivétel {2}."},
           {EXC_COPY_ERR,"Hiba történt a másolási művelet során."},
           {EXC_INVALID_COPY_MODE,"Érvénytelen másolási mód"},
           {EXC_MOVE_ERR,"Hiba történt az áthelyezési művelet során."},
           {EXC_NOT_CONTEXT,"A feloldott elérési út nem mappa."},
           {EXC_INVALID_TARGET,"A megadott célobjektumok érvénytelenek."},
           {EXC_INVALID_IDENTIFIER,"A megadott azonosítók érvénytelenek."},
           {EXC_TARGET_IDENTIFIER_MISMATCH,"Az azonosítók száma nem egyezik meg a célobjektumok számával."},
           {EXC_PARTIAL_RESULT,"Nem jelent meg az összes keresési eredmény."},
           {EXC_SIZE_LIMIT_EXCEED,"A program elérte a maximális mérethatárt."},
           {EXC_NO_SUCH_ELEMENT,"Nincs ilyen elem."},
           {EXC_ATTR_MOD,"Hiba történt az attribútumok hozzáadása, eltávolítása vagy módosítása közben."},
           {EXC_INVALID_TARGET_NAME, "A célnév érvénytelen volt. A név nem lehet üres karakterlánc."},
           {EXC_OP_NO_SUPPORT,"Ez a művelet jelenleg nem támogatott."},
           {EXC_UNKNOWN,"Ismeretlen az elnevezési kivétel."},

      };
}

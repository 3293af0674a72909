/*
 * Supplies the Finnish texts for the persistence layer's error messages as a ListResourceBundle.
 * Each public constant is a numeric message code that serves as a lookup key, and the private
 * table pairs each code with its translated text. ResourceBundle reads the table through
 * getContents the first time the bundle is queried, so callers get a message with getString(code).
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * The _fi suffix lets ResourceBundle.getBundle pick this class for a Finnish locale under the base
 * name oracle.dss.persistence.resource.PersistenceCommonBundle.
 */
public class PersistenceCommonBundle_fi extends ListResourceBundle
{
      /**
       * Codes are Strings because ResourceBundle keys must be Strings. The same code values recur
       * in each locale bundle here, so one key reaches the matching text in each language.
       */
      public static final String EXC_INVALID_NAME = "14050";
      public static final String EXC_NO_CONTEXT = "14052";
      public static final String EXC_NO_INITIAL_CONTEXT = "14053";
      public static final String EXC_BIND_ERR = "14060";
      public static final String EXC_BIND_CONTEXT = "14061";
      public static final String EXC_INVALID_OBJ = "14062";
      public static final String EXC_LOOKUP_ERR = "14065";
      /**
       * This text and the one for the next code carry placeholders: {0} for the method, {1} for
       * the component class and {2} for the exception. For example, MessageFormat.format(text,
       * "bind", "Foo", "IOException") fills all three.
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
      public static final String EXC_PARTIAL_RESULT = "14080";
      public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
      public static final String EXC_NO_SUCH_ELEMENT = "14082";
      public static final String EXC_ATTR_MOD = "14085";
      public static final String EXC_INVALID_TARGET_NAME = "14086";
      public static final String EXC_OP_NO_SUPPORT = "14098";
      public static final String EXC_UNKNOWN = "14099";

      /**
       * Returns the static table itself. ListResourceBundle calls this when it loads its lookup
       * and throws NullPointerException if any key or value in it is null.
       */
      public Object[][] getContents()
      {
                return sMessageStrings;
      }

      /**
       * Each row is {code, text}. Every constant above has exactly one row, and the trailing comma
       * after the last row adds no empty entry.
       */
      private static final Object[][] sMessageStrings = {
           {EXC_INVALID_NAME,"Nimi oli virheellinen. Nimi ei saa olla tyhjä merkkijono."},
           {EXC_NO_CONTEXT,"Kansio on ehkä suljettu."},
           {EXC_NO_INITIAL_CONTEXT,"Ensimmäistä kontekstia ei voi luoda."},
           {EXC_BIND_ERR,"Sidontavirhe."},
           {EXC_BIND_CONTEXT,"Kontekstia ei voi sitoa"},
           {EXC_INVALID_OBJ,"Persistable-objekti on sidottava."},
           {EXC_LOOKUP_ERR,"Valintavirhe."},
           {EXC_BIND_PERSISTABLE_ERR,"Persistable-objekti aiheutti poikkeuksen sidonnan aikana -  metodi {0}; komponenttiluokka {1}; poikkeus {2}."},
           {EXC_LOOKUP_PERSISTABLE_ERR,"Persistable-objekti aiheutti poikkeuksen valinnan aikana -  metodi {0}; komponenttiluokka {1}; poikkeus {2}."},
           {EXC_COPY_ERR,"Kopiointivirhe."},
           {EXC_INVALID_COPY_MODE,"Virheellinen kopiointitila."},
           {EXC_MOVE_ERR,"Siirtovirhe."},
           {EXC_NOT_CONTEXT,"Selvitetty polku ei ole kansio."},
           {EXC_INVALID_TARGET,"Määritetty virheellisiä kohdeobjekteja."},
           {EXC_INVALID_IDENTIFIER,"Määritetty virheellisiä tunnuksia."},
           {EXC_TARGET_IDENTIFIER_MISMATCH,"Tunnusten määrä ei vastaa kohdeobjektien määrää."},
           {EXC_PARTIAL_RESULT,"Kaikkia hakutuloksia ei palautettu."},
           {EXC_SIZE_LIMIT_EXCEED,"Koon enimmäisraja on ylitetty."},
           {EXC_NO_SUCH_ELEMENT,"Tällaisia elementtejä ei ole."},
           {EXC_ATTR_MOD,"Virhe lisättäessä, poistettaessa tai muokattaessa määritteitä."},
           {EXC_INVALID_TARGET_NAME,"Kohteen nimi oli virheellinen. Nimi ei saa olla tyhjä merkkijono."},
           {EXC_OP_NO_SUPPORT,"Tätä toimintoa ei tueta tällä hetkellä."},
           {EXC_UNKNOWN,"Tuntematon nimityspoikkeus."},

      };
}

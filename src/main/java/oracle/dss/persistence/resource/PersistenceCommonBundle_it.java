/*
 * Carries the Italian texts for the persistence error messages as a ListResourceBundle. The public
 * constants are numeric code strings used as keys, and the private table gives each key its
 * translated text. ResourceBundle fetches the table through getContents at first lookup, so
 * getString(code) then returns the Italian wording. Entries with {n} placeholders are shaped for
 * message formatting, including their escaped apostrophes.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * The _it suffix makes ResourceBundle.getBundle pick this class for Italian locales under the
 * PersistenceCommonBundle base name in this package.
 */
public class PersistenceCommonBundle_it extends ListResourceBundle
{
      /**
       * ResourceBundle keys must be Strings, hence the quoted numbers. The same values appear in
       * each sibling locale bundle so one code maps to one message across languages.
       */
      public static final String EXC_INVALID_NAME = "14050";
      public static final String EXC_NO_CONTEXT = "14052";
      public static final String EXC_NO_INITIAL_CONTEXT = "14053";
      public static final String EXC_BIND_ERR = "14060";
      public static final String EXC_BIND_CONTEXT = "14061";
      public static final String EXC_INVALID_OBJ = "14062";
      public static final String EXC_LOOKUP_ERR = "14065";
      /**
       * This text and the next take {0} as the method, {1} as the component class and {2} as the
       * exception. The doubled apostrophes in un''eccezione and dall''oggetto are MessageFormat
       * escapes that format to single apostrophes. Texts without placeholders, such as the
       * EXC_BIND_ERR one, use plain apostrophes.
       */
      public static final String EXC_BIND_PERSISTABLE_ERR = "14066";
      public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";
      public static final String EXC_COPY_ERR = "14070";
      public static final String EXC_INVALID_COPY_MODE = "14071";
      public static final String EXC_MOVE_ERR = "14072";
      public static final String EXC_NOT_CONTEXT = "14073";
      public static final String EXC_INVALID_TARGET = "14074";
      public static final String EXC_INVALID_IDENTIFIER = "14075";
      /**
       * This message states that the number of identifiers differs from the number of target
       * objects, for example two identifiers given for three targets.
       */
      public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
      public static final String EXC_PARTIAL_RESULT = "14080";
      public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
      public static final String EXC_NO_SUCH_ELEMENT = "14082";
      public static final String EXC_ATTR_MOD = "14085";
      public static final String EXC_INVALID_TARGET_NAME = "14086";
      public static final String EXC_OP_NO_SUPPORT = "14098";
      public static final String EXC_UNKNOWN = "14099";

      /**
       * Gives back the shared static table. ListResourceBundle calls this while building its
       * lookup and throws NullPointerException on any null key or value.
       */
      public Object[][] getContents()
      {
                return sMessageStrings;
      }

      /**
       * Each row is {code, text}, and each constant above has one row. The trailing comma after
       * the last row creates no extra element.
       */
      private static final Object[][] sMessageStrings = {
           {EXC_INVALID_NAME,"Nome non valido; il nome non deve essere una stringa vuota."},
           {EXC_NO_CONTEXT,"La cartella potrebbe essere stata chiusa."},
           {EXC_NO_INITIAL_CONTEXT,"Impossibile creare il contesto iniziale."},
           {EXC_BIND_ERR,"Si è verificato un errore durante l'associazione."},
           {EXC_BIND_CONTEXT,"Impossibile associare il contesto"},
           {EXC_INVALID_OBJ,"È necessario associare l'oggetto di persistenza."},
           {EXC_LOOKUP_ERR,"Si è verificato un errore durante la ricerca."},
           {EXC_BIND_PERSISTABLE_ERR,"È stata restituita un''eccezione dall''oggetto di persistenza durante l''associazione sul metodo {0}; classe componente {1}; eccezione {2}."},
           {EXC_LOOKUP_PERSISTABLE_ERR,"È stata restituita un''eccezione dall''oggetto di persistenza durante la ricerca sul metodo {0}; classe componente {1}; eccezione {2}."},
           {EXC_COPY_ERR,"Si è verificato un errore durante l'operazione di copia."},
           {EXC_INVALID_COPY_MODE,"Modalità copia non valida."},
           {EXC_MOVE_ERR,"Si è verificato un errore durante l'operazione di spostamento."},
           {EXC_NOT_CONTEXT,"Il percorso risolto non è una cartella."},
           {EXC_INVALID_TARGET,"Oggetti di destinazione specificati non validi."},
           {EXC_INVALID_IDENTIFIER,"Identificativi specificati non validi."},
           {EXC_TARGET_IDENTIFIER_MISMATCH,"Il numero di identificativi non corrisponde al numero degli oggetti di destinazione."},
           {EXC_PARTIAL_RESULT,"Non tutti i risultati della ricerca sono stati restituiti."},
           {EXC_SIZE_LIMIT_EXCEED,"Limite massimo della dimensione superato."},
           {EXC_NO_SUCH_ELEMENT,"Nessun elemento di questo tipo esistente."},
           {EXC_ATTR_MOD,"Si è verificato un errore durante l'aggiunta, la rimozione o la modifica degli attributi."},
           {EXC_INVALID_TARGET_NAME,"Nome della destinazione non valido: il nome non deve essere una stringa vuota."},
           {EXC_OP_NO_SUPPORT,"Questa operazione non è attualmente supportata."},
           {EXC_UNKNOWN,"Eccezione di denominazione sconosciuta."},

      };
}

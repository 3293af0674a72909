/*
 * Carries the Portuguese error messages of the persistence driver as a ListResourceBundle, matched
 * by ResourceBundle.getBundle to a Portuguese locale through the _pt suffix. Callers look up text
 * with the shared key constants. getContents returns the sMessages table of key and message pairs,
 * which ListResourceBundle turns into its lookup map.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * For a Brazilian Portuguese locale, getBundle places this class in the parent chain of the pt_BR
 * bundle, so its messages also answer any key the pt_BR table lacks.
 */
public class PersistenceMetadataDriverBundle_pt extends ListResourceBundle 
{
	// Constantes utilizadas como IDs de referências.
  	public final static String EXC_NO_USR_OBJ 			= "10800";
   public final static String EXC_SETMDOBJ_ERR 			= "10801";
  	public final static String EXC_REMOVEMDOBJ_ERR 		= "10802";
  	public final static String EXC_GETMDOBJ_ERR			= "10803";
  	public final static String EXC_NOT_FOLDER		 		= "10804";
   public final static String EXC_COPY_ERR 				= "10805"; 
   public final static String EXC_MOVE_ERR 				= "10806"; 
   public final static String EXC_ADDENTRIES_ERR		= "10807"; 
   public final static String EXC_REMOVEENTRIES_ERR	= "10808"; 
   public final static String EXC_ENTRIES_ERR			= "10809";
   public final static String EXC_GETUSERS_ERR			= "10810";
   public final static String EXC_FOLDER_NOT_FOUND_ERR	= "10811";
  	public final static String EXC_ROOT_NOT_FOLDER_ERR	= "10812";
  	public final static String EXC_GETPRIV_ERR			= "10813";
   public final static String EXC_GETATTR_ERR			= "10814";
   public final static String EXC_GETUSROBJ_ERR  		= "10815";
   /**
    * Key values are plain strings, not numbers, so a caller must pass the same characters; an
    * integer 10816 or a padded string would not match.
    */
   public final static String EXC_REFRESH_ERR  			= "10816";

   // Mensagens. 
   static final Object sMessages[][] = 
   {
		{ EXC_NO_USR_OBJ,				"Não foi encontrado nenhum UserObject ou o UserObject estava vazio." },
		{ EXC_SETMDOBJ_ERR, 			"Ocorrência de erro na gravação do MDObject." }, 
		{ EXC_REMOVEMDOBJ_ERR,		"Ocorrência de erro na remoção do MDObject." }, 
		{ EXC_GETMDOBJ_ERR,			"Ocorrência de erro na obtenção do MDObject." }, 
		{ EXC_NOT_FOLDER,  			"Não foi possível efectuar a operação no objecto não pasta." },
		{ EXC_COPY_ERR,   			"Ocorrência de erro na cópia do MDObject para outra pasta." },
		{ EXC_MOVE_ERR,   			"Ocorrência de erro na deslocação do MDObject para outra pasta." },
      	{ EXC_ADDENTRIES_ERR,		"Ocorrência de erro na adição de entradas de ACL." },
      	{ EXC_REMOVEENTRIES_ERR, 	"Ocorrência de erro na remoção de entradas de ACL." },
     	{ EXC_ENTRIES_ERR		,	"Ocorrência de erro na obtenção de entradas de ACL." },
      	{ EXC_GETUSERS_ERR		, 	"Ocorrência de erro na obtenção de todos os utilizadores." },
     	{ EXC_FOLDER_NOT_FOUND_ERR,	"Ocorrência de erro na obtenção do contexto." },
      	{ EXC_ROOT_NOT_FOLDER_ERR, 	"O nome da raiz não foi associado a um objecto pasta." },
      	{ EXC_GETPRIV_ERR			, "Ocorrência de erro na obtenção do privilégio do utilizador." },
      	{ EXC_GETATTR_ERR		  	, "Ocorrência de erro na obtenção dos atributos do objecto." },
      	{ EXC_GETUSROBJ_ERR		  	, "Ocorrência de erro no carregamento do objecto Persistable." },
		{ EXC_REFRESH_ERR			, "Ocorrência de erro na operação de renovação." }
	};

    /**
     * This override is the only content the bundle supplies; handleGetObject and getKeys in
     * ListResourceBundle both work from the table returned here.
     */
    @Override
    protected Object[][] getContents() 
    {
        return sMessages;
    }
}

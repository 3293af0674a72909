/*
 * Supplies the Brazilian Portuguese error messages of the persistence driver. For a pt_BR locale,
 * ResourceBundle.getBundle tries this class first, then the pt bundle, then the base name, linking
 * each bundle it finds as parent of the one before. The key constants and sMessages follow the
 * same pairing as the other locale bundles, and getContents hands the table to ListResourceBundle.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Because this bundle defines every one of the seventeen keys, each lookup is answered here and
 * the parent pt bundle's wording is never reached for these keys.
 */
public class PersistenceMetadataDriverBundle_pt_BR extends ListResourceBundle 
{
	// Constantes usadas como ids de referência.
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
    * EXC_REFRESH_ERR is the last key. A new message needs a new constant and a row in sMessages
    * here, plus the same key in each other locale bundle, for the text to be available in every
    * language.
    */
   public final static String EXC_REFRESH_ERR  			= "10816";

   // Mensagens. 
   static final Object sMessages[][] = 
   {
		{ EXC_NO_USR_OBJ,				"Nenhum UserObject foi encontrado ou o UserObject está vazio." },
		{ EXC_SETMDOBJ_ERR, 			"Ocorreu um erro durante o salvamento de um MDObject." }, 
		{ EXC_REMOVEMDOBJ_ERR,		"Ocorreu um erro durante a remoção de um MDObject." }, 
		{ EXC_GETMDOBJ_ERR,			"Ocorreu um erro durante a recuperação de um MDObject." }, 
		{ EXC_NOT_FOLDER,  			"Não foi possível executar a operação em um objeto que não é uma pasta." },
		{ EXC_COPY_ERR,   			"Ocorreu um erro durante a cópia de um MDObject para outra pasta." },
		{ EXC_MOVE_ERR,   			"Ocorreu um erro durante a movimentação de um MDObject para outra pasta." },
      	{ EXC_ADDENTRIES_ERR,		"Ocorreu um erro durante a adição de entradas ACL." },
      	{ EXC_REMOVEENTRIES_ERR, 	"Ocorreu um erro durante a remoção de entradas ACL." },
     	{ EXC_ENTRIES_ERR		,	"Ocorreu um erro durante a recuperação de entradas ACL." },
      	{ EXC_GETUSERS_ERR		, 	"Ocorreu um erro durante a recuperação de todos os usuários." },
     	{ EXC_FOLDER_NOT_FOUND_ERR,	"Ocorreu um erro durante a recuperação do contexto." },
      	{ EXC_ROOT_NOT_FOLDER_ERR, 	"O nome da raiz não está ligado a um objeto que é uma pasta." },
      	{ EXC_GETPRIV_ERR			, "Ocorreu um erro durante a recuperação do privilégio de um usuário." },
      	{ EXC_GETATTR_ERR		  	, "Ocorreu um erro durante a recuperação dos atributos de um objeto." },
      	{ EXC_GETUSROBJ_ERR		  	, "Ocorreu um erro durante a carga de um objeto Persistente." },
		{ EXC_REFRESH_ERR			, "Ocorreu um erro durante a operação de renovação." }
	};

    @Override
    protected Object[][] getContents() 
    {
        // getKeys on this bundle returns these seventeen keys together with any keys of its parent
        // bundles.
        return sMessages;
    }
}

/*
 * Supplies Brazilian Portuguese text for the storage manager's fatal, warning, error and help
 * messages, plus static helpers that turn a message key into display text. The Java ResourceBundle
 * lookup picks this class by its _pt_BR suffix and reads the table through getContents. The
 * helpers never read this class's table directly: each looks the key up in whatever ResourceBundle
 * the caller passes and can prefix the result with the product code and key. Parameterised
 * messages are filled in first and wrapped second.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extending ListResourceBundle means instances normally come from ResourceBundle.getBundle, which
 * may attach a parent bundle that answers keys not found here.
 */
public class JdbcAdapterBundle_pt_BR extends ListResourceBundle
{
    /**
     * Hands back the static table itself, so every instance shares one array; ListResourceBundle
     * reads it to build its key-to-message map the first time a key is requested.
     */
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }

    /**
     * Each row pairs a string key, mostly numeric codes with a few symbolic names at the end, with
     * its message; values holding {0} or {1} are MessageFormat patterns, e.g. 14657 and 14672 take
     * two arguments. Lookups need the exact key, and getString throws MissingResourceException
     * when neither this table nor a parent has it.
     */
    private static final Object[][] sMessageStrings = {
        
    // 
    // FATAL ERROR MESSAGES
    // 
    { "14650" ,"O argumento de ambiente é nulo." },
    { "14651" ,"O gerenciador de driver de segurança não foi especificado." },
    { "14652" ,"O driver de autenticação plugável lançou uma exceção." },
    { "14653" ,"O driver de conexão plugável lançou uma exceção." },
    { "14654" ,"O driver de comunidade de usuários plugável lançou uma exceção." },
	{ "14655" ,"O gerenciador de armazenamento baseado em RDBMS não pode ser inicializado pelo motivo: {0}" },

    // 
    // WARNING ERROR MESSAGES
    // 
    { "14656" ,"Esquema do BI Beans Catalog não encontrado ou incompleto" },
    { "14657" ,"Versão incompatível do esquema do BI Beans Catalog detectada. A Versão para PLSQL é {0} e a Versão para Java é {1}." },

    // 
    // ERROR MESSAGES
    // 
    { "14665" ,"O atributo {0} não foi especificado." },
    { "14666" ,"Os itens de modificação não podem ser nulos." },
    { "14667" ,"O valor de modificação não foi fornecido para o atributo {0}." },
    { "14668" ,"Existem vários valores para o atributo {0}." },
    { "14669" ,"O atributo {0} é inserido mais de uma vez." },
    { "14670" ,"Não é possível modificar o objeto; o nome já existe." },
    { "14671" ,"O atributo {0} não pode ser modificado pelo usuário." },
    { "14672" ,"O valor {0} fornecido para o atributo {1} é inválido." },
	{ "14673" ,"O limite de tempo da consulta foi ultrapassado." },

	{ "14674" ,"O objeto não pode ser religado como uma pasta." },

    { "14676" ,"O número de identificadores de relacionamento não corresponde ao número de associações." },

    { "14679" ,"Associação não encontrada." },

    { "14680" ,"Existe referência circular na hierarquia de objetos." },

    { "14681" ,"Caminho de pasta inválido." },

    { "14682" ,"O ID da pasta não foi especificado em operação de ligação." },

    { "14683" ,"O relacionamento entre dois objetos já existe." },

    { "14684" ,"O driver de comunidade de usuários é nulo." },

    { "14685" , "Valor para identificador de associação não fornecido."},

    { "14686" , "O valor de associação não é do tipo String."},

    { "14687" , "Os argumentos especificados para esta operação são inválidos."},

    { "14688" , "Operação de cópia inválida; não é possível copiar a pasta-raiz."},
    { "14689" , "Não é possível cancelar ligação da pasta."},

    { "14690" , "Operação de movimentação inválida; a pasta de destino é uma subpasta da pasta de origem."},

    { "14691" , "Operação de movimentação inválida; não é possível mover a pasta-raiz."},

    { "14692" , "Operação de cópia inválida; a pasta de destino é uma subpasta da pasta de origem."},
    { "14694" ,"A operação {0} não é suportada." },
       
	//
	//Errorfile message: Insufficent privileges
	//
    { "14695" , "Privilégios insuficientes para a pasta."},
 
	//
	//Errorfile message:Insufficent privileges on Source Folder
	//
    { "14696" , "Privilégios insuficientes para a pasta de origem."},
		
    //
	//Errorfile message:Insufficent privileges on Destination Folder
	// 
    { "14697" , "Privilégios insuficientes para a pasta de destino."},
    //
	//Errorfile message:Insufficent privileges on a Folder in the hierarchy
	// 
    { "14698" , "Privilégios insuficientes para uma pasta na hierarquia."},
    
	//
	//Errorfile message:No privilege on this Folder
	//
    { "14699" , "Nenhum privilégio para usuário nesta pasta."},
      
	//
	//Errorfile message:No privilege on the Source Folder
	//
    { "14700" , "Nenhum privilégio para a pasta de origem."},
    //
	//Errorfile message:No privilege on the Destination Folder
	//
    { "14701" , "Nenhum privilégio para a pasta de destino."},
   
	//
	//Errorfile message:No privilege on a Folder in the hierarchy
	//
    { "14702" , "Nenhum privilégio para uma pasta na hierarquia."},

	//Errorfile message:Invalid Privilege
    { "14703" , "Privilégio inválido."},
    { "14715" ,"A pasta-raiz não foi encontrada." },
    { "14716" ,"A pasta não foi encontrada" },
    { "14717" ,"A pasta de origem não foi encontrada." },
    { "14718" ,"A pasta de destino não foi encontrada." },
    { "14719" ,"A pasta mãe não foi encontrada." },
    { "14720" ,"O destino não é uma pasta." },
    { "14721" ,"A pasta já existe." },
    { "14722" ,"A pasta tem dependentes" },
    { "14723" ,"Não é possível deletar a pasta." },
    { "14724" ,"O caminho especificado não foi encontrado." },
    { "14725" ,"Objeto não localizado." },
    { "14726" ,"O objeto já existe nesta pasta." },
    { "14727" ,"O objeto tem dependentes." },
    { "14728" ,"O objeto de origem não foi encontrado." },
    { "14729" ,"O objeto de destino não foi encontrado." },
    { "14730" ,"Os objetos indicados na hierarquia especificada não existem. O objeto não pode persistir." },
    { "14731" ,"A hierarquia de objetos contém um objeto nomeado em que não há valor para o atributo OBJECT_ID." },
    { "14732" ,"O objeto anônimo não pode ser compartilhado por um objeto nomeado e um objeto anônimo." },
    { "14733" ,"O nome do caminho da pasta excede 2.000 caracteres." },
        
    { "14734" ,"Já existe um objeto com o ID especificado." },

//
// BI Beans Catalog User Community messages : BIUser
//

    { "14735" ,"O BIUser não é válido." },
    { "14736" ,"BIUser não existe no BI Beans Catalog." },
    { "14737" ,"O BIUser aparece mais de uma vez." },
    { "14738" ,"O BIUser não foi especificado." },

    { "14739" ,"Não é possível localizar os seguintes usuários no BI Beans Catalog: {0}." },

	{ "14740" , "Erro durante a transação."},

	{ "14741" , "Erro durante o commit."},

	{ "14742" , "Erro durante o rollback."},

    //
	// Help Strings
	//

    { "14745" ,"Valor de retorno não reconhecido ou não esperado." },
    { "14746" ,"Ocorreu SQLException desconhecida ou não esperada." },
    { "14747" ,"Ocorreu NamingException desconhecida ou não esperada." },
    { "14748" ,"Ocorreu Exceção de Runtime Java desconhecida ou não esperada." },
    { "14749" ,"Ocorreu Exceção Java desconhecida ou não esperada." },

    { "14750" ,"A operação associada não pode prosseguir pelo motivo: {0}" },
    { "14751" ,"A operação associada não pode prosseguir." },

    { "14752" ,"A operação dissociada não pode prosseguir pelo motivo: {0}" },
    { "14753" ,"A operação dissociada não pode prosseguir." },

    { "14754" ,"Tipo de cópia inválido." },

    { "14755" ,"O driver de comunidade de usuários lançou exceção quando o getAllUsers foi chamado." },
    { "14756" ,"O(s) predicado(s) contém(êm) um atributo inválido {0}" },

    { "14757" ,"O predicado SearchableAttribute contém um escopo inválido." },

    { "14758" ,"A chave ApplicationAttribute é inválida." },

    { "14759" ,"A localidade especificada é inválida." },



    //
    // HELP MESSAGES
    //
    { "UNKNOWN_SQLEXCEPTION_OCCURRED" ,"Ocorreu SQLException desconhecida ou não esperada." },
    { "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE" ,"O gerenciador de driver de segurança especificado não é do tipo SecurityDriverManager." },
    { "CONNECTION_FAILED" ,"Não foi possível estabelecer a conexão." },
    { "NULL_ATTRIBUTE" ,"Atributo nulo" },
    
    //
    // Help string for association operations
    //
    { "NO_ASSOCIATION" ,"A associação não existe." },
    { "TARGET_SAME_AS_SOURCE" ,"O objeto de destino é igual ao de origem." },
    { "ASSOCIATION_EXISTS" ,"Já existe uma associação com este identificador." },

    { "UNKNOWN" ,"Desconhecido" },

   
 
    };

    /**
     * With messageFormated true it delegates to the prefixing overload, giving "BIB-14716 A pasta
     * não foi encontrada"; otherwise it returns the bundle's text unchanged, "A pasta não foi
     * encontrada". Neither branch substitutes parameters.
     */
    public static String getResourceString( String key, boolean messageFormated, ResourceBundle theResourceBundle ) {
        if ( messageFormated == true )
            return( getResourceString( key, theResourceBundle ));
        else
            return( theResourceBundle.getString( key ));
    }

    /**
     * The looked-up text goes in as an argument, not a pattern, so its placeholders stay literal:
     * key 14655 yields "BIB-14655 O gerenciador de armazenamento baseado em RDBMS não pode ser
     * inicializado pelo motivo: {0}".
     */
    public static String getResourceString( String key, ResourceBundle theResourceBundle ) {
        return( MessageFormat.format( getFormatString(), new Object[] { getProductCode(),
                                                                        key,
                                                                        theResourceBundle.getString( key ) } ));
    }

    /**
     * Formats in two passes: the bundle entry is parsed as a pattern and filled from param, then
     * the finished text is wrapped with product code and key. For 14672 with param {"x", "NAME"}
     * the result is "BIB-14672 O valor x fornecido para o atributo NAME é inválido." If param has
     * fewer elements than the pattern needs, the unfilled placeholder such as {1} appears
     * literally, and because the entry is parsed here an apostrophe in it would act as
     * MessageFormat quoting.
     */
    public static String getResourceString( String key, Object[] param, ResourceBundle theResourceBundle ) {
        String theString = MessageFormat.format( theResourceBundle.getString(key), param);

        return( MessageFormat.format( getFormatString(), new Object[] { getProductCode(),
                                                                        key,
                                                                        theString } ));
    }


    /**
     * Fixed prefix placed in slot {0} of the layout; package-private, so only this package can
     * call it.
     */
    static String getProductCode()
    {
        return "BIB";
    }

    /**
     * Layout used by both prefixing overloads: product code, hyphen, key, space, message. Changing
     * it changes every prefixed message these helpers produce.
     */
    static String getFormatString() {
        return ( "{0}-{1} {2}" );
    }
}

/*
 * Supplies Portuguese message texts for the JDBC storage layer as a ListResourceBundle whose keys
 * are numeric error codes plus a handful of symbolic names. Static helpers beside the table build
 * display strings from any ResourceBundle the caller supplies, reading entries only through
 * getString. In the prefixed form the product code and key lead the text, so "14725" becomes
 * "BIB-14725 " followed by its message. The variant that takes an args array fills the entry's own
 * placeholders before adding that prefix. The only state is the constant table, which
 * ResourceBundle reaches through getContents.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Portuguese locale requests because of the _pt
 * suffix on the matching base name; the class name therefore has to keep that suffix.
 */
public class JdbcAdapterBundle_pt extends ListResourceBundle
{
   /**
    * Kept public and argument-free so ResourceBundle.getBundle can instantiate the class by
    * reflection.
    */
   public JdbcAdapterBundle_pt()
   {
      super();
   }

   public Object[][] getContents()
   {
      // Returns the same static array on every call without copying it; ListResourceBundle builds
      // its lookup from these pairs, each of which is a String key followed by its message.
      return sMessageStrings;
   }

   /**
    * No key appears twice, yet the codes skip values (14675, 14677 and 14678, 14743 and 14744 are
    * among those absent), so looking up an unlisted code throws MissingResourceException from
    * getString. Messages such as "14672" hold two placeholders, {0} for the value and {1} for the
    * attribute, and are only filled by the three-argument getResourceString. "14746" and
    * "UNKNOWN_SQLEXCEPTION_OCCURRED" map to identical text.
    */
   private static final Object[][] sMessageStrings =
   {
      { "14650", "O argumento de ambiente \u00e9 nulo."},
      { "14651", "O gestor de drivers de permiss\u00e3o de acesso n\u00e3o foi especificado."},
      { "14652", "O driver de autentica\u00e7\u00e3o associ\u00e1vel devolveu uma excep\u00e7\u00e3o."},
      { "14653", "O driver de liga\u00e7\u00e3o associ\u00e1vel devolveu uma excep\u00e7\u00e3o."},
      { "14654", "O driver da comunidade de utilizadores associ\u00e1vel devolveu uma excep\u00e7\u00e3o."},
      { "14655", "N\u00e3o \u00e9 poss\u00edvel inicializar o gestor de armazenamento baseado em RDBMS pelo seguinte motivo: {0}"},
      { "14656", "O schema do Cat\u00e1logo do BI Beans n\u00e3o foi encontrado ou est\u00e1 incompleto"},
      { "14657", "Foi detectada uma vers\u00e3o incompat\u00edvel do schema do Cat\u00e1logo do BI Beans. A Vers\u00e3o de PL/SQL \u00e9 {0} e a Vers\u00e3o de Java \u00e9 {1}."},
      { "14665", "O atributo {0} n\u00e3o foi especificado."},
      { "14666", "N\u00e3o \u00e9 poss\u00edvel que os itens de modifica\u00e7\u00e3o sejam nulos."},
      { "14667", "O valor de modifica\u00e7\u00e3o do atributo {0} n\u00e3o foi fornecido."},
      { "14668", "Existem v\u00e1rios valores do atributo {0}."},
      { "14669", "O atributo {0} foi inserido mais do que uma vez."},
      { "14670", "N\u00e3o \u00e9 poss\u00edvel modificar o objecto; o nome j\u00e1 existe."},
      { "14671", "N\u00e3o \u00e9 poss\u00edvel que o atributo {0} seja modificado pelo utilizador."},
      { "14672", "O valor {0} fornecido para o atributo {1} \u00e9 inv\u00e1lido."},
      { "14673", "O limite de tempo da consulta foi excedido."},
      { "14674", "N\u00e3o \u00e9 poss\u00edvel reassociar o objecto como pasta."},
      { "14676",
        "O n\u00famero de identificadores de rela\u00e7\u00f5es n\u00e3o corresponde ao " +
        "n\u00famero de associa\u00e7\u00f5es." },
      { "14679", "A associa\u00e7\u00e3o n\u00e3o foi encontrada."},
      { "14680", "Existe uma refer\u00eancia circular na hierarquia de objectos."},
      { "14681", "O percurso da pasta \u00e9 inv\u00e1lido."},
      { "14682", "A ID da pasta n\u00e3o foi especificada na opera\u00e7\u00e3o de associa\u00e7\u00e3o."},
      { "14683", "A rela\u00e7\u00e3o entre dois objectos j\u00e1 existe."},
      { "14684", "O driver da comunidade de utilizadores \u00e9 nulo."},
      { "14685", "O valor do identificador da associa\u00e7\u00e3o n\u00e3o foi fornecido."},
      { "14686", "O valor da associa\u00e7\u00e3o n\u00e3o \u00e9 do tipo Cadeia de Caracteres."},
      { "14687", "Os argumentos especificados para esta opera\u00e7\u00e3o s\u00e3o inv\u00e1lidos."},
      { "14688", "Opera\u00e7\u00e3o de c\u00f3pia ilegal; n\u00e3o \u00e9 poss\u00edvel copiar a pasta raiz."},
      { "14689", "N\u00e3o \u00e9 poss\u00edvel anular a associa\u00e7\u00e3o da pasta."},
      { "14690", "Opera\u00e7\u00e3o de desloca\u00e7\u00e3o inv\u00e1lida; a pasta de destino \u00e9 uma subpasta da pasta de origem."},
      { "14691", "Opera\u00e7\u00e3o de desloca\u00e7\u00e3o ilegal; n\u00e3o \u00e9 poss\u00edvel deslocar a pasta raiz."},
      { "14692", "Opera\u00e7\u00e3o de c\u00f3pia inv\u00e1lida; a pasta de destino \u00e9 uma subpasta da pasta de origem."},
      { "14694", "A opera\u00e7\u00e3o {0} n\u00e3o \u00e9 suportada."},
      { "14695", "Privil\u00e9gios insuficientes para a pasta."},
      { "14696", "Privil\u00e9gios insuficientes para a pasta de origem."},
      { "14697", "Privil\u00e9gios insuficientes para a pasta de destino."},
      { "14698", "Privil\u00e9gios insuficientes para a pasta da hierarquia."},
      { "14699", "O utilizador n\u00e3o tem privil\u00e9gios sobre esta pasta."},
      { "14700", "Sem privil\u00e9gios para a pasta de origem."},
      { "14701", "Sem privil\u00e9gios para a pasta de destino."},
      { "14702", "Sem privil\u00e9gios para a pasta da hierarquia."},
      { "14703", "Privil\u00e9gio inv\u00e1lido."},
      { "14715", "A pasta raiz n\u00e3o foi encontrada."},
      { "14716", "A pasta n\u00e3o foi encontrada"},
      { "14717", "A pasta de origem n\u00e3o foi encontrada."},
      { "14718", "A pasta de destino n\u00e3o foi encontrada."},
      { "14719", "A pasta pai n\u00e3o foi encontrada."},
      { "14720", "O destino n\u00e3o \u00e9 uma pasta."},
      { "14721", "A pasta j\u00e1 existe."},
      { "14722", "A pasta tem dependentes"},
      { "14723", "N\u00e3o \u00e9 poss\u00edvel apagar a pasta."},
      { "14724", "O percurso especificado n\u00e3o foi encontrado."},
      { "14725", "O objecto n\u00e3o foi encontrado."},
      { "14726", "O objecto j\u00e1 existe nesta pasta."},
      { "14727", "O objecto tem dependentes."},
      { "14728", "O objecto de origem n\u00e3o foi encontrado."},
      { "14729", "O objecto de destino n\u00e3o foi encontrado."},
      { "14730",
        "Os objectos nomeados na hierarquia especificada n\u00e3o existem. " +
        "N\u00e3o \u00e9 poss\u00edvel tornar o objecto persistente." },
      { "14731",
        "A hierarquia de objectos cont\u00e9m um objecto nomeado sem valor " +
        "no atributo OBJECT_ID." },
      { "14732",
        "N\u00e3o \u00e9 poss\u00edvel que um objecto an\u00f3nimo seja partilhado por " +
        "um objecto nomeado e por um objecto an\u00f3nimo." },
      { "14733", "O nome do percurso da pasta excede 2000 caracteres."},
      { "14734", "O objecto com a ID especificada j\u00e1 existe."},
      { "14735", "BIUser n\u00e3o \u00e9 v\u00e1lido."},
      { "14736", "BIUser n\u00e3o existe no Cat\u00e1logo do BI Beans."},
      { "14737", "BIUser existe mais do que uma vez."},
      { "14738", "BIUser n\u00e3o foi especificado."},
      { "14739", "N\u00e3o \u00e9 poss\u00edvel encontrar os seguintes utilizadores no Cat\u00e1logo do BI Beans: {0}."},
      { "14740", "Erro durante a transac\u00e7\u00e3o."},
      { "14741", "Erro na confirma\u00e7\u00e3o."},
      { "14742", "Erro na anula\u00e7\u00e3o."},
        { "14745", "Valor de retorno n\u00e3o reconhecido ou inesperado."},
        { "14746", "Ocorr\u00eancia de Excep\u00e7\u00e3o de SQL desconhecida ou inesperada."},
        { "14747", "Ocorr\u00eancia de Excep\u00e7\u00e3o de Nomea\u00e7\u00e3o desconhecida ou inesperada."},
        { "14748", "Ocorr\u00eancia de Excep\u00e7\u00e3o de Java Runtime desconhecida ou inesperada."},
        { "14749", "Ocorr\u00eancia de Excep\u00e7\u00e3o de Java desconhecida ou inesperada."},
        { "14750", "N\u00e3o \u00e9 poss\u00edvel continuar a opera\u00e7\u00e3o de associa\u00e7\u00e3o pelo seguinte motivo: {0}"},
        { "14751", "N\u00e3o \u00e9 poss\u00edvel continuar a opera\u00e7\u00e3o de associa\u00e7\u00e3o."},
        { "14752", "N\u00e3o \u00e9 poss\u00edvel continuar a opera\u00e7\u00e3o de dissocia\u00e7\u00e3o pelo seguinte motivo: {0}"},
        { "14753", "N\u00e3o \u00e9 poss\u00edvel continuar a opera\u00e7\u00e3o de dissocia\u00e7\u00e3o."},
        { "14754", "Tipo de c\u00f3pia inv\u00e1lido."},
        { "14755", "O driver da comunidade de utilizadores devolveu uma excep\u00e7\u00e3o quando getAllUsers foi invocado."},
        { "14756", "O(s) predicado(s) cont\u00e9m(\u00eam) o atributo inv\u00e1lido {0}"},
        { "14757", "O predicado SearchableAttribute cont\u00e9m um \u00e2mbito inv\u00e1lido."},
        { "14758", "A chave ApplicationAttribute \u00e9 inv\u00e1lida."},
        { "14759", "As defini\u00e7\u00f5es locais especificadas s\u00e3o inv\u00e1lidas."},
      { "UNKNOWN_SQLEXCEPTION_OCCURRED", "Ocorr\u00eancia de Excep\u00e7\u00e3o de SQL desconhecida ou inesperada." },
      { "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "O gestor de drivers de permiss\u00e3o de acesso n\u00e3o era do tipo SecurityDriverManager." },
      { "CONNECTION_FAILED", "N\u00e3o foi poss\u00edvel estabelecer a liga\u00e7\u00e3o." },
      { "NULL_ATTRIBUTE", "Atributo nulo" },
      { "NO_ASSOCIATION", "A associa\u00e7\u00e3o n\u00e3o existe." },
      { "TARGET_SAME_AS_SOURCE", "O objecto de destino \u00e9 igual ao objecto de origem." },
      { "ASSOCIATION_EXISTS", "J\u00e1 existe uma associa\u00e7\u00e3o com esse identificador." },
      { "UNKNOWN", "Desconhecido" }
   };

   // Returns the string whose key is 'key'.  'formatted' indicates whether the string
   // is to be formatted with the product-specific detail.  If not formatted, it is
   // just the string from the bundle.
   public static String getResourceString(String key, boolean formatted, ResourceBundle bundle)
   {
      // True yields the prefixed message and false the bare entry; neither path fills
      // placeholders, so "14694" keeps its {0} either way.
      if (formatted)
      {
        // Same result as calling the two-argument overload directly, for example "BIB-14725 " plus
        // the object-not-found text.
        return (getResourceString(key, bundle));
      }
      else
      {
        // Returns the entry exactly as stored; an unknown key raises MissingResourceException
        // instead of yielding null.
        return bundle.getString(key);
      }
   }

   // Returns the formatted string whose key is 'key' from the bundle 'bundle'.
   public static String getResourceString(String key, ResourceBundle bundle)
   {
        // Passing the entry as argument {2} keeps MessageFormat from interpreting it, so a message
        // like "14665" shows its {0} literally; only the constant pattern from getFormatString is
        // parsed.
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), key, bundle.getString(key)});
   }

   // Returns the formatted string whose key is 'key' from the bundle 'bundle',
   // using the message format arguments pointed to by 'args'.
   public static String getResourceString(String key, Object[] args, ResourceBundle bundle)
   {
        // The entry is used as the pattern this time: with key "14672" and args {"abc", "NAME"}
        // the text names "abc" as the value and "NAME" as the attribute. Placeholders beyond the
        // array length stay as {n}, and single quotes in an entry would be treated as
        // MessageFormat quoting.
        String baseMsg = MessageFormat.format(bundle.getString(key), args);
        // The filled message is inserted as plain argument text, so braces produced by the
        // arguments are not expanded again; the output begins "BIB-14672 ".
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), key, baseMsg});
   }

   /**
    * Product code shared by both prefixed overloads and placed ahead of the hyphen.
    */
   static String getProductCode() { return "BIB"; }
   /**
    * Prefix layout: product code, hyphen, key, space, message. The key is a String, so "14672"
    * appears exactly as written rather than with the grouping separators a numeric argument would
    * receive.
    */
   static String getFormatString() { return "{0}-{1} {2}"; }
}

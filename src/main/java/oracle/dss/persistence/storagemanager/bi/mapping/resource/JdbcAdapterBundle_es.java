package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

    /**
     * Spanish messages of the JdbcAdapterBundle family. ResourceBundle.getBundle selects this
     * class by its _es suffix for Spanish locales. Keys are numeric message IDs written as
     * strings, plus a few symbolic keys. A key missing here is looked up in whatever parent bundle
     * getBundle chains in.
     */
    public class JdbcAdapterBundle_es extends ListResourceBundle
    {
        /**
         * Gets the contents of this resource bundle.
         *
         * @return Returns the contents Object[][] of message keys and values.
         */
        @Override public Object[][] getContents()
            {
              // Returns the shared static array itself, not a copy. ListResourceBundle reads it
              // once into its lookup table. Each row must be a {String key, String text} pair,
              // because getString casts the value to String.
              return(sMessageStrings);
            }

        /**
         * The message strings. These strings can contain substitution parameters
         * (e.g., {0}) for information available only at run time.
         */
        private final static Object[][] sMessageStrings =
        {
            {"14650",
                "El argumento de entorno es nulo."},

            {"14651",
                "No se ha especificado el gestor de controladores de seguridad."},

            {"14652",
                "El controlador de autenticación de conexión ha devuelto una excepción."},

          {"14653", "El controlador de conexión ha devuelto una excepción."},

            {"14654",
                "El controlador de la comunidad de usuarios de conexión ha devuelto una excepción."},

            {"14655", 
                "No se puede inicializar el gestor de almacenamiento basado en RDBMS por el motivo: {0}"},

            {"14656", "No se ha encontrado el esquema del Catálogo de BI Beans o no está completo"},
            
      {"14657", "Se ha detectado una versión incompatible del esquema del Catálogo de BI Beans. La versión de PLSQL es {0} y la versión de Java es {1}."},

            {"14665",
                "No se ha especificado el atributo {0}."},

            {"14666", "Los elementos de modificación no pueden ser nulos."},

            {"14667", "No se ha proporcionado el valor de modificación para el atributo {0}."},

            {"14668", "Existen varios valores para el atributo {0}."},

            {"14669", "El atributo {0} se ha insertado más de una vez."},

      {"14670", "No se puede modificar el objeto. El nombre ya existe."},

            {"14671",
                "El usuario no puede modificar el atributo {0}."},

        {"14672", "El valor {0} proporcionado para el atributo {1} no es válido."},

            {"14673", "Se ha excedido el límite de tiempo para la consulta."},

            {"14674", "No se puede volver a enlazar el objeto como carpeta."},

        {"14676", "El número de identificadores de relaciones no coincide con el número de asociaciones."},

            {"14679", "No se ha encontrado la asociación."},

          {"14680", "Existe una referencia circular en la jerarquía de objetos."},

        {"14681", "Ruta de acceso de la carpeta no válida."},

        {"14682", "No se ha especificado el identificador de carpeta en la operación de enlace."},

        {"14683", "Ya existe la relación entre dos objetos."},

        {"14684", "El controlador de la comunidad de usuarios es nulo."},

        {"14685", "No se ha proporcionado el valor para el identificador de asociación."},

        {"14686", "El valor de asociación no es de tipo cadena."},

        {"14687", "Los argumentos especificados para esta operación no son válidos."},

        {"14688", "Operación de copia no válida. No se puede copiar la carpeta raíz."},

        {"14689", "No se puede anular el enlace de la carpeta."},

        {"14690", "Operación de movimiento no válida. La carpeta de destino es una subcarpeta de la carpeta de origen."},

        {"14691", "Operación de movimiento no válida. No se puede mover la carpeta de origen."},

        {"14692", "Operación de copia no válida. La carpeta de destino es una subcarpeta de la carpeta de origen."},
            
            {"14694", "La operación {0} no está soportada."},
            
            {"14695",
                "Privilegios insuficientes para la carpeta."},
                
              {"14696",
                "Privilegios insuficientes para la carpeta de origen."},
                
            {"14697",
                "Privilegios insuficientes para la carpeta de destino."},
            
            {"14698","Privilegios insuficientes para una carpeta en la jerarquía."},
  
            {"14699",
                "No hay privilegios para el usuario en esta carpeta."},
                
            {"14700",
                "No hay privilegios para la carpeta de origen."},
                
            {"14701",
                "No hay privilegios para carpeta de destino."},
            
          {"14702", "No hay privilegios para una carpeta de la jerarquía."},

            {"14703", "Privilegio no válido."},

            {"14715", "No se ha encontrado la carpeta raíz."},

            {"14716", "No se ha encontrado la carpeta"},

            {"14717", "No se ha encontrado la carpeta de origen."},

            {"14718", "No se ha encontrado la carpeta de destino."},

            {"14719", "No se ha encontrado la carpeta principal."},

            {"14720", "El destino no es una carpeta."},

            {"14721", "La carpeta ya existe."},

            {"14722", "La carpeta tiene dependientes"},

            {"14723", "No se puede suprimir la carpeta."},

            {"14724",
                "No se ha encontrado la ruta especificada."},

            {"14725", "No se ha encontrado el objeto."},

            {"14726", "El objeto ya existe en esta carpeta."},

            {"14727", "El objeto tiene dependientes."},

            {"14728", "No se ha encontrado el objeto de origen."},

            {"14729", "No se ha encontrado el objeto de destino."},

            {"14730",
                "Los objetos con nombre de la jerarquía especificada no existen. El objeto no puede ser persistente."},

            {"14731",
                "La jerarquía de objetos contiene un objeto con nombre sin valor para el atributo OBJECT_ID."},

          {"14732", "Un objeto con nombre y un objeto anónimo no pueden compartir un objeto anónimo."},
            
          {"14733",
                "El nombre de la ruta de acceso de la carpeta excede los 2000 caracteres."},

       {"14734", "El objeto con el identificador especificado ya existe."},
     
       {"14735", "BIUser no válido."},
       {"14736", "BIUser no existe en el Catálogo de BI Beans."},
       {"14737", "BIUser existe más de una vez."},
       {"14738", "BIUser no se ha especificado."},
       {"14739", "No se han encontrado los siguientes usuarios en el Catálogo de BI Beans: {0}."},

       {"14740", "Error durante la transacción."},
       {"14741", "Error al confirmar."},
       {"14742", "Error al realizar rollback."},
             
             {"14745", "Valor devuelto no reconocido o inesperado."},

       {"14746", "Se ha producido una excepción SQL desconocida o inesperada."},

            {"14747", "Se ha producido una excepción de nomenclatura desconocida o inesperada."},

            {"14748",
                "Se ha producido una excepción de Java Runtime desconocida o inesperada."},

        {"14749", "Se ha producido una excepción Java desconocida o inesperada."},
             
            {"14750",
                "La operación de asociación no puede continuar por el motivo: {0}"},

            {"14751",
                "La operación de asociación no puede continuar."},

            {"14752",
                "La operación de disociación no puede continuar por el motivo: {0}"},

            {"14753",
                "La operación de disociación no puede continuar."},

            {"14754", "Tipo de copia no válido."},

        {"14755", "El controlador de la comunidad de usuarios ha devuelto una excepción al llamar a getAllUsers."},

      {"14756", "Los predicados contienen el atributo no válido {0}"},
      {"14757", "El predicado SearchableAttribute contiene un ámbito no válido."},
      {"14758", "La clave ApplicationAttribute no es válida."},
      {"14759", "La configuración regional especificada no es válida."},

      {"UNKNOWN_SQLEXCEPTION_OCCURRED", "Se ha producido una excepción SQL desconocida o inesperada."},
      {"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "El gestor de controladores de seguridad especificado no era del tipo SecurityDriverManager."},
      {"CONNECTION_FAILED", "No se ha podido establecer la conexión."},
      {"NULL_ATTRIBUTE", "Atributo nulo"},
      {"NO_ASSOCIATION", "La asociación no existe."},
      {"TARGET_SAME_AS_SOURCE", "El objeto de destino es el mismo que el objeto de origen."},
      {"ASSOCIATION_EXISTS", "Ya existe una asociación con ese identificador."},
      {"UNKNOWN", "Desconocido"},

        };

        /** 
         * Obtiene la cadena de resourceBundle para el messageID especificado.
         * Si formatea el mensaje con información adicional.
         * @param messageID ID del mensaje para obtener en resourceBundle. 
         * @param isPrefixRequired Indica si son necesarias las cadenas de prefijo.
         * @param resourceBundle Conjunto del cual extraer la cadena.
         * @return Devuelve la cadena de mensaje de resourceBundle especificada.
         */
        public static String getResourceString(String messageID,
                                           boolean isPrefixRequired,
                                           ResourceBundle resourceBundle) {
          // Both paths throw MissingResourceException when messageID has no entry in
          // resourceBundle or its parents. Both throw NullPointerException when messageID is null.
          // The lookup uses the bundle passed in, not this class's own table.
          if (isPrefixRequired) {
            return getResourceString(messageID, resourceBundle);
          }
          else {
            // The raw text is returned with no prefix and no substitution. A message such as "El
            // atributo {0} se ha insertado más de una vez." keeps its "{0}".
            return resourceBundle.getString(messageID);
          }
        }

        /** 
         * Obtiene la cadena de resourceBundle para el messageID especificado y
         * le antepone el identificador de este producto al mensaje. 
         * @param messageID Message ID del mensaje para obtener en resourceBundle.
         * @param resourceBundle Conjunto del cual extraer la cadena.
         * @return Devuelve la cadena de mensaje de resourceBundle especificada.
         */
        public static String getResourceString(String messageID, ResourceBundle resourceBundle) {
          // The result has the shape "<code>-<id> <text>", for example "BIB-14673 Se ha excedido
          // el límite de tiempo para la consulta.". The text goes in as argument {2}, not as a
          // pattern. Its own placeholders, such as "por el motivo: {0}", are therefore left
          // unfilled. Messages with parameters need the overload that takes messageArguments.
          return MessageFormat.format(getFormatString(),
                                getProductCode(),
                                messageID,
                                resourceBundle.getString(messageID));
        }
        
        /** 
         * Obtiene la cadena de resourceBundle para el messageID especificado, sustituye los 
         * parámetros por los argumentos especificados y agrega la información necesaria del prefijo.
         * @param messageID Message ID del mensaje para obtener en resourceBundle. 
         * @param messageArguments Se utiliza para sustituir los parámetros en el mensaje.
         * @param resourceBundle Conjunto del cual extraer la cadena.
         * @return Devuelve la cadena de mensaje de resourceBundle especificada.
         */
        public static String getResourceString(String messageID, Object[] messageArguments, ResourceBundle resourceBundle) {
          // The bundle text is parsed as a MessageFormat pattern. An unpaired apostrophe starts a
          // quoted section and swallows the placeholders after it, so literal apostrophes in these
          // texts must be written twice. Placeholders without a matching argument remain as "{n}",
          // also when messageArguments is null. Numeric arguments use the default locale's
          // formatting.
          String msgString = MessageFormat.format(resourceBundle.getString(messageID),
                                messageArguments);
          // This pass only prepends the prefix. The substituted text is inserted literally, so
          // braces inside argument values are not parsed again. Example: ID "14750" with argument
          // "Timeout" gives "BIB-14750 La operación de asociación no puede continuar por el
          // motivo: Timeout".
          return MessageFormat.format(getFormatString(),
                                getProductCode(),
                                messageID,
                                msgString);
        }

        /**
         * Obtiene la parte del código de producto del prefijo del mensaje.     
         * @return Devuelve el código de producto del prefijo.
         */
        static String getProductCode()
        {
          // The product code is constant and not translated, so message prefixes match across
          // languages.
          return("BIB");
        }


        /**
         * Obtiene el formato del prefijo para este producto.
         * @return Devuelve el formato del prefijo.
         */
        static String getFormatString()
        {
          // {0} is the product code, {1} the message ID and {2} the text. The ID is passed as a
          // String, so "14650" is inserted without any number grouping.
          return("{0}-{1} {2}");
        }
    }

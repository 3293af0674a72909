/*
 * Provides the Spanish message table for security errors and driver labels as a
 * ListResourceBundle, plus two static helpers that build prefixed message lines.
 * ListResourceBundle calls getContents and indexes the returned pairs by key the first time it is
 * asked for one. The helpers fetch a text from the bundle the caller supplies, optionally fill its
 * placeholders, and wrap the result using getFormatString and getProductCode. The helpers and the
 * table never refer to each other, so a caller must pass a bundle, typically one obtained with
 * getBundle.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Picked by ResourceBundle.getBundle for Spanish locales through the _es suffix. Unknown keys are
 * resolved through the parent bundle chain before getString gives up with
 * MissingResourceException.
 */
public class SecurityBundle_es extends ListResourceBundle
{
    /**
     * No copy is made; all instances return the same static array.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }

    private static final Object[][] sMessageStrings =
    {
        /* 17100 */ {"17100", "No se han especificado los valores de configuración."},
        /* 17101 */ {"17101", "No se ha encontrado el archivo de configuración {0}."},
        /* 17102 */ {"17102", "No se ha rellenado el objeto de BISession con las entradas necesarias."},   
        /* 17103 */ {"17103", "Se ha producido una excepción al leer el archivo de configuración."},
        /* 17104 */ {"17104", "No se ha especificado el nombre de clase de controlador de autenticación de conexión."},
        /* 17105 */ {"17105", "No se ha especificado el nombre de clase de controlador de conexión."},
        /* 17106 */ {"17106", "Faltan las entradas necesarias en los valores de configuración; especifique 5 entradas que correspondan con los controladores."},   
        /* 17107 */ {"17107", "Valores del archivo de configuración no válidos por el motivo: {0}."}, 
        /* 17108 */ {"17108", "Primer campo de la línea número {0} no válido."},
        /* 17109 */ {"17109", "Segundo campo de la línea número {0} no válido."},                         
        /* 17110 */ {"17110", "Tercer campo de la línea número {0} no válido."},                         
        /* 17111 */ {"17111", "Cuarto campo de la línea número {0} no válido."},                         
        /* 17112 */ {"17112", "No se ha inicializado el archivo de configuración."},                         
        /* 17113 */ {"17113", "La operación no puede continuar por el motivo: {0} "},
        /* 17114 */ {"17114", "No se ha especificado el nombre de clase de controlador de la comunidad de usuarios de conexión."},                         
        /* 17115 */ {"17115", "La comunidad de usuarios de conexión sólo se puede especificar para la sesión."},  
        /* 17116 */ {"17116", "No se ha encontrado la clase de controlador de la comunidad de usuarios de conexión {0}."},                         

        /* 17148 */ {"17148", "Flujo de entrada no válido."},
        /* 17149 */ {"17149", "Excepción SQLException desconocida o inesperada."},
        /* 17150 */ {"17150", "Excepción Java desconocida o inesperada."},                      

        /* 17200 */ {"17200", "No se ha encontrado la clase de controlador de autenticación de conexión {0}."},   
        /* 17201 */ {"17201", "No se ha podido instanciar la clase {0}."},                         
        /* 17202 */ {"17202", "Fallo de autenticación del nivel {0}."},                    
        /* 17204 */ {"17204", "BISession no contiene BISecurityConstants.BIUSER."},   
        
        /* 17250 */ {"17250", "No se ha encontrado la clase de controlador de conexión {0}."},   
        /* 17251 */ {"17251", "No se ha podido instanciar la clase de controlador {0}."},                         
        /* 17252 */ {"17252", "Fallo del tipo de conexión {0}."},                    
        /* 17254 */ {"17254", "No se ha especificado la información de usuario de RDBMS."},   
        /* 17255 */ {"17255", "No se ha especificado la información de usuario de Lightweight."},   
        
        /* 17300 */ {"17300", "No se ha encontrado el archivo DAD {0}."},   
        /* 17301 */ {"17301", "No se ha inicializado el archivo DAD."},                         
        /* 17302 */ {"17302", "No se ha especificado el nombre de archivo DAD."},                    

        /* 17309 */ {"17309", "Se ha producido una excepción Java desconocida o inesperada."},   
        /* 17310 */ {"17310", "El archivo DAD contiene más de dos campos por entrada."},  
        /* 17311 */ {"17311", "Los valores del archivo DAD no son válidos por el motivo: {0}"},                  
        /* 17312 */ {"17312", "El archivo DAD contiene menos de dos campos por entrada."},  
        /* 17313 */ {"17313", "El archivo DAD contiene campos no válidos."},  
        /* 17314 */ {"17314", "Se producido un fallo en la anulación de ocultación del archivo DAD por el motivo: {0}."},  
        
        /* MIDDLE TIER */ {"MIDDLE_TIER", "Capa media de BI Beans"},  
        /* OLAP AUTHENTICATION */ {"OLAP_AUTH_DRIVER", "Controlador de autenticación de OLAP"},  
        /* REPOSITORY AUTHENTICATION */ {"REPOS_AUTH_DRIVER", "Controlador de autenticación del Catálogo de BI Beans"},  
        /* OLAP CONNECTION */ {"OLAP_CONN_DRIVER", "Controlador de conexión de OLAP"},  
        /* REPOSITORY CONNECTION */ {"REPOS_CONN_DRIVER", "Controlador de conexión del Catálogo de BI Beans"},  
        
        /* FEWER FIELDS */ {"FEWER_FIELDS", "No se han especificado todos los campos."},           
        /* NULL ARGUMENTS */ {"NULL_ARGS", "Los argumentos son nulos."},                   
    };

    /**
     * The looked-up text fills slot {2} verbatim, so this overload suits texts without
     * placeholders. Key 17148 gives BIB-17148 Flujo de entrada no válido.
     */
    public static String getResourceString(String aKey, ResourceBundle aBundle)
    {
        return MessageFormat.format(getFormatString(),
                        getProductCode(), aKey, aBundle.getString(aKey));
    }

    /**
     * Two-stage formatting: the localized pattern is filled with aArgs, then the finished text is
     * placed into the prefix pattern.
     */
    public static String getResourceString(String aKey, Object[] aArgs, ResourceBundle aBundle)
    {
        // Missing or null arguments leave markers such as {0} in the text, and extra ones are
        // dropped.
        String tempMessage = MessageFormat.format(aBundle.getString(aKey), aArgs);
        // For key 17300 with the argument x.dad this yields BIB-17300 No se ha encontrado el
        // archivo DAD x.dad.
        return MessageFormat.format(getFormatString(),
                        getProductCode(), aKey, tempMessage);
    }

    /**
     * Package-private constant that both helpers place before the hyphen.
     */
    static String getProductCode()
    {
        return "BIB";
    }

    /**
     * Pattern slots: {0} product code, {1} key, {2} message.
     */
    static String getFormatString()
    {
        return "{0}-{1} {2}";
    }
}

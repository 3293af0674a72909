/*
 * Dutch-language text for server administration screens, served through the standard Java resource
 * bundle lookup. ResourceBundle.getBundle loads this class by name when the requested locale's
 * language is "nl", then calls getContents once to build a key-to-text map. getString or getObject
 * then answer from that map. Keys absent here fall back to the parent bundle in the usual
 * base-name chain. Callers depend only on the keys, so the key strings must match the other locale
 * bundles exactly; only the second element of each row is translated.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, which turns the key/value rows into its lookup table on first
 * access. Keys are case-sensitive, so "CANCEL" and "Cancel" would be separate entries. The class
 * must keep a public no-argument constructor and its exact name, because getBundle creates it by
 * reflection from the base name plus the "_nl" suffix.
 */
public class BC4JServerResourceBundle_nl extends ListResourceBundle
{
    /**
     * Each row is a two-element array: a String key, then its display text. ListResourceBundle
     * throws NullPointerException on a null key or value. If a key appears twice, the later row
     * replaces the earlier one in the lookup table. Texts such as FULL_TARGET ("{0}:{1}"),
     * REFRESH_TIME and DEPLOY_MANAGER_BEAN hold java.text.MessageFormat placeholders. The bundle
     * returns the raw pattern, and the caller fills in the arguments by index. For example,
     * formatting FULL_TARGET with "host" and "app" gives "host:app". Placeholders should stay in
     * every translation, or the caller's arguments are dropped silently. The trailing comma after
     * the last row is legal Java and adds no entry.
     */
    static final Object[][] contents = 
    {
        { "CANCEL","Annuleren"},
        { "GROUP","BC4J-eigenschappengroep" },
        { "GROUP_DESC","Beschrijving eigenschappengroep" },
        { "GROUP_TOTAL_NUMBER","Totaal aantal eigenschappen"},
        { "NO_DATA", "Geen gegevens beschikbaar" },
        { "OC4J_INST_NAME","Naam OC4J-instance"},
        { "INVALID_MAX_POOL_INACTIVE_AGE","Ongeldige maximum inactieve tijd van gegroepeerde resource" },
        { "INVALID_POOL_MONITOR_SLEEP_INTERVAL","Ongeldig opvraaginterval van groep" },
        { "BC4JON","BC4J ingeschakeld" },
        { "STATUS","Status"},
        { "NAME","Naam"},
        { "PARAMETER_VALUE","Waarde"},
        { "PARAMETER_NAME","Parameternaam"},
        { "PARAMETER_DESC","Beschrijving"},
        { "PARAMETER_INVALID","is een ongeldige waarde. Wijzig de waarde." },
        { "STOP_SERVER","Server stoppen"},
        { "RESTART_SERVER","Server opnieuw starten" },
        { "PERFORMANCE","Prestaties" },
        { "PROPERTY_NAME","Naam eigenschap"},
        { "SERVER_CONFIGURATION","Serverconfiguratie" },
        { "UP","Omhoog" },
        {"DOWN","Omlaag"},
        {"UNKNOWN","Niet beschikbaar" },
        {"BC4J_INST_LIST","BC4J-instances" },
        {"EM","Oracle Enterprise Manager" },
        {"BC4J_RT_PARAS","BC4J runtime-parameters" },
        {"BC4J_RT_DEF_PARAS","Standaardparameters" },
        {"TOTAL_JVM_MEM","Totaal JVM-geheugen (MB)" },
        {"FREE_JVM_MEM","Vrij JVM-geheugen (MB)" },
        {"TOTAL_AM_NUMBER","Applicatiemodules" },
        {"ADMINISTRATION","Beheer" },
        {"APP_MOD_DETAIL_NAME","Groepsinfo"},
        {"FULL_TARGET","{0}:{1}"},
        {"APP_MOD_STATISTICS","Statistieken applicatiemodule"},         
        {"APP_MOD_TITLE","Groepsgegevens" }, 
        {"INIT_POOL_SIZE_LABEL","Begingrootte van groep" },
        {"MIN_AVAIL_POOL_SIZE_LABEL","Minimale beschikbare grootte" },
        {"MAX_AVAIL_POOL_SIZE_LABEL","Maximale beschikbare grootte" },
        {"REF_POOL_SIZE_LABEL","Verwezen groepsgrootte" },
        {"MAX_POOL_SIZE_LABEL","Maximum groepsgrootte" },
        {"MAX_POOL_INACTIVE_AGE_LABEL","Timeout(s) inactieve instance" },
        {"POOL_MONITOR_SLEEP_INTERVAL_LABEL","Aanvraaginterval(len) groep" },
        {"POOL_ADMIN","Groeps- en schaalbaarheidsconfiguratie" },  
        {"POOL_DO_AM_POOLING_LABEL","Applicatiegroepen inschakelen" }, 
        {"POOL_RESET_NON_TXN_LABEL","Niet-transactiestatus van onbeheerde vrijgave opnieuw instellen" }, 
        {"POOL_DYNAMIC_JDBC_LABEL","Ondersteuning van dynamische JDBC-validatiegegevens" }, 
        {"POOL_DO_CONN_POOLING_LABEL","Verbinding van applicatiemodule bij vrijgave verbreken" }, 
        {"POOL_DO_FAILOVER_LABEL","Status van failovertransactie bij beheerde vrijgave" }, 
        
        { "OK","OK"},
        { "PROP_ADMIN","Eigenschappenbeheer" },
        { "BC4J_INFO","BC4J-informatie" },
        { "PROP_ADMIN_SETTINGS_CONFIRM_OK","BC4J-eigenschappen zijn bijgewerkt." },
        { "PROP_ADMIN_SETTINGS_CONFIRM_FAILED","Bijwerken van de BC4J-eigenschappen is mislukt." },
        { "CONFIG_FILE","Configuratiebestand" },
        { "POOL_PARAMETER","Groepsparameters" },
        { "POOL_ADMIN_SETTINGS_CONFIRM_FAILED","Bijwerken van de groepsparameters is mislukt." },
        { "POOL_ADMIN_SETTINGS_CONFIRM_OK","Groepsparameters zijn bijgewerkt." },
        { "PARAMETER_SET_FAILED","Instellen van de parameters van de applicatiemodulegroep is mislukt." },
        { "REFRESH_TIME","Vernieuwd om {0}" },
        { "REFRESH_DATA_TEXT","Gegevens vernieuwen" },
        { "CURRENT_STATUS","Huidige status" },
        { "LISTENING_PORT","Poort voor luisterproces" },
        { "DEPLOY_MANAGER_BEAN","Maken van verbinding met BC4J Enterprise Manger Bean op de OC4J instance {0} is mislukt. Implementeer de BC4J Enterprise Manger bean naar {1}! " },        
        { "LOG_ADMIN_ENABLE_CONFIRM_OK","BC4J-logbestand is geactiveerd."},
        { "LOG_ADMIN_DISABLE_CONFIRM_OK","BC4J-logbestand is gedeactiveerd."},
        { "LOG_ADMIN_SETTINGS_CONFIRM_FAILED","Bijwerken van het BC4J-logbestand is mislukt." },
        { "LOG_ADMIN","Logging" },
        { "LOG_READER","Logboek bekijken" },
        { "LOG_ENABLE","Logging ingeschakeld" },
        { "LOG","Logboek" },  
        { "SESSION_STATISTICS","Sessiestatistieken" },
        { "POOL_SESSION","Sessiestatistieken" },
        { "POOL_STATISTICS","Statistieken applicatiemodule" },
        { "POOL_NUMBER","Aantal groepen" },
        { "STATE_MANAGEMENT","Statistieken statusbeheer" },
        { "APP_MOD_INST_TITLE","Applicatiemodule-instances" },
        { "OVERVIEW","Overzicht" },  
        { "GENERAL","Algemeen" },
        { "TABLE_INDEX","Nee" },
        { "SINCE","Sinds (begintijd)" },
        { "MEMORY_USAGE","Geheugengebruik" },
        { "CPU_USAGE","CPU-gebruik (%)" },
        { "RESPONSE_AND_LOAD","Respons en laden" }, 
        { "EM_TITLE","Oracle Enterprise Manager - {0}" },
        
        { "APP_MOD_VO_NUMBER","Viewobjecten" },
        { "VO_NAME","Naam viewobject" },
        { "VO_LIST","Lijst viewobjecten" },
        { "VO_EXECUTABLE","Uitgevoerd" }, 
        { "VO_READ_ONLY","Alleen-lezen" }, 
        { "VO_FORWARD_ONLY","Alleen doorsturen" },
        { "VO_ORDER_CLAUSE","Order By-clausule" },
        { "VO_SQL_CLAUSE","SQL-zoekvraag" }, 
        { "VO_WHERE_CLAUSE","Where-clausule" }, 
        { "VO_RANGE_SIZE","Grootte bereik" }, 
        { "VO_FETCH_SIZE","Grootte bereik" }, 
        { "VO_MAX_FETCH_SIZE","Maximale grootte van ophalen" }, 
        { "VO_ROWS_FETCH","Opgehaalde rijen" }, 
        { "VO_ATTR","Attributen" }, 
        { "VO_ATTR_TYPE","Java-type" }, 
        { "VO_ATTR_INDEX","Attribuutindex" },
        { "VO_ATTR_KIND","Attribuutsoort" }, 
        { "VO_ATTR_PREC","Precisie" }, 
        { "VO_ATTR_SCALE","Schaal" }, 
        { "VO_ATTR_NAME","Attribuutnaam" }, 
        { "VO_ATTR_COLNAME","Kolomnaam" }, 
        { "OC4J_ADMIN_PARAMETER","OC4J RMI/EJB beheer" },
        { "OC4J_USERNAME","Gebruikersnaam OC4J-beheerder:" },
        { "OC4J_PASSWORD","Wachtwoord OC4J-beheerder:" },
        { "JAVA_RT_PARAS","Java runtime-parameters" },
        { "LOAD_METRICS","Cijfers laden" }, 
        { "APP_MOD_LIST","Applicatiemodulegroepen" },
        { "APP_MOD_POOL", "Applicatiemodulegroep: {0}" },
        { "APP_MOD_INSTANCE", "Instance" },
        { "APP_MOD_INSTANCE_NO", "Instance-index" },
        { "APP_MOD_NAME","Naam applicatiemodule" },
        { "APP_MOD_NESTED","Geneste applicatiemodules" },
        { "APP_MOD_AVAILABLE","Beschikbaar" },
        { "APP_MOD_POOL_CREATED_TIME","Aangemaakt" },
        { "APP_MOD_POOL_NAME","Naam" },
        { "APP_MOD_CREATE_TIME","Tijd voor aanmaken (ms)" },
        { "APP_MOD_LAST_CREATE_TIME","Tijd voor aanmaken van laatste applicatiemodule (ms)" },
        { "APP_MOD_SESSION_NAME","Sessie-info" },
        { "APP_MOD_USER_DATA","Gebruikersgegevens" },
        { "APP_MOD_LIFE","Statistieken levensduur applicatiemodule" },
        { "APP_MOD_AGE","Statistieken leeftijd applicatiemodule" },
        { "APP_MOD_VL_NUMBER","Viewkoppelingen" },
        { "APP_POOL_USE","Statistieken gebruik applicatiegroep" },
        { "APP_MOD_POOL_STATISTICS","Statistieken applicatiemodulegroep" },
        { "AM_POOL_INSTRUCTION","Een applicatiemodulegroep is een resourcemanager die meerdere applicatiemodule-instances bevat die door clients worden gedeeld en die de prestaties en de schaalbaarheid verbeteren."},
        { "VIEWOBJECTS_NAME","Viewobjecten"},
        { "VO_INSTRUCTION","Een viewobject verzamelt gegevens voor toegang door een client en gebruikt daarbij doorgaans een SQL-zoekvraag om gegevens uit de database op te halen."},
        { "CONNECT_ERROR","Maken van verbinding met de OC4J instance {0} is mislukt."},
        
        { "TIME_NORMALIZED_RATE_METRIC","Time-Normalized Rate Metric" },
        { "REQUESTS_PER_SEC","Verzoeken/sec" },
        { "SIMPLE_METRIC","Eenvoudig cijfer" },
        { "LOAD_METRICS_INTRO", "Dit is de pagina 'Cijfers laden'. 'Cijfers laden' wordt weergegeven..." }, 
        { "SESSION_TITLE","Sessiegegevens"}, 
        { "SESSION_AGE","Statistieken leeftijd sessie"},         
        { "MORE_METRICS","Meer cijfers"}, 
    };
    /**
     * Called by ListResourceBundle, not normally by application code. Its result is read once,
     * when the bundle first needs its lookup table.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. The table is built only once, so
        // changing the array after the first lookup would not change what getString returns.
        return contents;
    }
}

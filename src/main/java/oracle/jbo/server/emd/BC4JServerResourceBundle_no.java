/*
 * Norwegian-language text for server administration screens, served through the standard Java
 * resource bundle lookup. ResourceBundle.getBundle loads this class by name when the requested
 * locale's language is "no". On current Java runtimes, a request for "nb" also lists "no" among
 * its candidate bundles, so this class can serve that locale too. The lookup map comes from
 * getContents, and missing keys fall back to the parent bundle. The keys must stay identical to
 * those in the other locale bundles so that a single caller works in every language.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, which builds its lookup table from the rows on first access. The
 * class name ending in "_no" and a public no-argument constructor are what let getBundle find it
 * and create it by reflection.
 */
public class BC4JServerResourceBundle_no extends ListResourceBundle
{
    /**
     * Rows are {key, text} pairs. Keys are case-sensitive identifiers shared with the other locale
     * bundles, and only the text is localized. A null in either position makes the first lookup
     * throw NullPointerException. A repeated key keeps the later row's text. Entries such as
     * FULL_TARGET, APP_MOD_POOL, EM_TITLE and CONNECT_ERROR contain {0} or {1} MessageFormat
     * placeholders. The caller formats them after retrieval. For example, APP_MOD_POOL formatted
     * with "Pool1" yields "Applikasjonsmodulgruppe : Pool1". Dropping or renumbering a placeholder
     * in the translation changes which argument appears, or hides it. The final trailing comma is
     * valid array-initializer syntax and creates no extra row.
     */
    static final Object[][] contents = 
    {
        { "CANCEL","Avbryt"},
        { "GROUP","BC4J-egenskapsgruppen" },
        { "GROUP_DESC","Beskrivelse av egenskapsgruppen" },
        { "GROUP_TOTAL_NUMBER","Totalt antall egenskaper"},
        { "NO_DATA", "Ingen data er tilgjengelig" },
        { "OC4J_INST_NAME","Navn på OC4J-forekomst"},
        { "INVALID_MAX_POOL_INACTIVE_AGE","Ugyldig maksimal uvirksom tid for grupperessursen" },
        { "INVALID_POOL_MONITOR_SLEEP_INTERVAL","Ugyldig spørringsintervall for gruppen" },
        { "BC4JON","BC4J på" },
        { "STATUS","Status"},
        { "NAME","Navn"},
        { "PARAMETER_VALUE","Verdi"},
        { "PARAMETER_NAME","Parameternavn"},
        { "PARAMETER_DESC","Beskrivelse"},
        { "PARAMETER_INVALID","er en ugyldig verdi, du må endre den." },
        { "STOP_SERVER","Stopp server"},
        { "RESTART_SERVER","Start server på nytt" },
        { "PERFORMANCE","Ytelse" },
        { "PROPERTY_NAME","Egenskapsnavn"},
        { "SERVER_CONFIGURATION","Serverkonfigurasjon" },
        { "UP","Opp" },
        {"DOWN","Ned"},
        {"UNKNOWN","Utilgjengelig" },
        {"BC4J_INST_LIST","BC4J-forekomster" },
        {"EM","Oracle Enterprise Manager" },
        {"BC4J_RT_PARAS","BC4J-kjøretidsparametere" },
        {"BC4J_RT_DEF_PARAS","Standardparametre" },
        {"TOTAL_JVM_MEM","Totalt JVM-minne (MB)" },
        {"FREE_JVM_MEM","Ledig JVM-minne (MB)" },
        {"TOTAL_AM_NUMBER","Applikasjonsmoduler" },
        {"ADMINISTRATION","Administrasjon" },
        {"APP_MOD_DETAIL_NAME","Gruppeinformasjon"},
        {"FULL_TARGET","{0}:{1}"},
        {"APP_MOD_STATISTICS","Applikasjonsmodulens statistikk"},
        {"APP_MOD_TITLE","Gruppeinformasjon" },
        {"INIT_POOL_SIZE_LABEL","Opprinnelig gruppestørrelse" },
        {"MIN_AVAIL_POOL_SIZE_LABEL","Minste tilgjengelige størrelse" },
        {"MAX_AVAIL_POOL_SIZE_LABEL","Største tilgjengelige størrelse" },
        {"REF_POOL_SIZE_LABEL","Referert gruppestørrelse" },
        {"MAX_POOL_SIZE_LABEL","Maksimal gruppestørrelse" },
        {"MAX_POOL_INACTIVE_AGE_LABEL","Tidsavbrudd for uvirksom forekomst (s)" },
        {"POOL_MONITOR_SLEEP_INTERVAL_LABEL","Gruppespørringsintervall (s)" },
        {"POOL_ADMIN","Gruppe- og skaleringskonfigurasjon" },
        {"POOL_DO_AM_POOLING_LABEL","Aktiver applikasjonsgrupper" },
        {"POOL_RESET_NON_TXN_LABEL","Tilbakestill ikke-transaksjonstilstand for uadministrert frigivning" },
        {"POOL_DYNAMIC_JDBC_LABEL","Støtte for dynamiske JDBC-akkrediteringer" },
        {"POOL_DO_CONN_POOLING_LABEL","Frakoble applikasjonsmodulen ved frigivning" },
        {"POOL_DO_FAILOVER_LABEL","Transaksjonstilstanden Failover ved administrert frigivning" },
        
        { "OK","OK"},
        { "PROP_ADMIN","Egenskapsadministrasjon" },
        { "BC4J_INFO","BC4J-informasjon" },
        { "PROP_ADMIN_SETTINGS_CONFIRM_OK","BC4J-egenskapene er oppdatert." },
        { "PROP_ADMIN_SETTINGS_CONFIRM_FAILED","Kunne ikke oppdatere BC4J-egenskapene." },
        { "CONFIG_FILE","Konfigurasjonsfil" },
        { "POOL_PARAMETER","Gruppeparametere" },
        { "POOL_ADMIN_SETTINGS_CONFIRM_FAILED","Kunne ikke oppdatere gruppeparametrene." },
        { "POOL_ADMIN_SETTINGS_CONFIRM_OK","Gruppeparametrene er oppdatert." },
        { "PARAMETER_SET_FAILED","Kunne ikke definere applikasjonsmodulens gruppeparametere." },
        { "REFRESH_TIME","Oppdatert {0}" },
        { "REFRESH_DATA_TEXT","Oppdater data" },
        { "CURRENT_STATUS","Gjeldende status" },
        { "LISTENING_PORT","Lyttende port" },
        { "DEPLOY_MANAGER_BEAN","Kunne ikke koble til BC4J Enterprise Manger Bean på OC4J-forekomsten {0}. Utplasser BC4J Enterprise Manger Bean til {1}. " },
        { "LOG_ADMIN_ENABLE_CONFIRM_OK","BC4J-loggen er aktivert."},
        { "LOG_ADMIN_DISABLE_CONFIRM_OK","BC4J-loggen er deaktivert."},
        { "LOG_ADMIN_SETTINGS_CONFIRM_FAILED","Kunne ikke oppdatere BC4J-loggen." },
        { "LOG_ADMIN","Logging" },
        { "LOG_READER","Vis logg" },
        { "LOG_ENABLE","Logging aktivert" },
        { "LOG","Logg" },
        { "SESSION_STATISTICS","Sesjonsstatistikk" },
        { "POOL_SESSION","Sesjonsstatistikk" },
        { "POOL_STATISTICS","Applikasjonsmodulens statistikk" },
        { "POOL_NUMBER","Antall grupper" },
        { "STATE_MANAGEMENT","Statistikk over tilstandssstyring" },
        { "APP_MOD_INST_TITLE","Applikasjonsmodulforekomster" },
        { "OVERVIEW","Oversikt" },
        { "GENERAL","Generelt" },
        { "TABLE_INDEX","Nei" },
        { "SINCE","Siden (starttid)" },
        { "MEMORY_USAGE","Minnebruk" },
        { "CPU_USAGE","CPU-bruk (%)" },
        { "RESPONSE_AND_LOAD","Svar og last inn" },
        { "EM_TITLE","Oracle Enterprise Manager - {0}" },
        
        { "APP_MOD_VO_NUMBER","Visningsobjekter" },
        { "VO_NAME","Vis objektnavn" },
        { "VO_LIST","Vis objektliste" },
        { "VO_EXECUTABLE","Utført" },
        { "VO_READ_ONLY","Skrivebeskyttet" },
        { "VO_FORWARD_ONLY","Bare videresend" },
        { "VO_ORDER_CLAUSE","Order By-ledd" },
        { "VO_SQL_CLAUSE","SQL-spørring" },
        { "VO_WHERE_CLAUSE","Where-ledd" },
        { "VO_RANGE_SIZE","Intervallstørrelse" },
        { "VO_FETCH_SIZE","Intervallstørrelse" },
        { "VO_MAX_FETCH_SIZE","Maks. hentestørrelse" },
        { "VO_ROWS_FETCH","Hentede rader" },
        { "VO_ATTR","Attributter" },
        { "VO_ATTR_TYPE","Java-type" },
        { "VO_ATTR_INDEX","Attributtindeks" },
        { "VO_ATTR_KIND","Attributtype" },
        { "VO_ATTR_PREC","Presisjon" },
        { "VO_ATTR_SCALE","Skala" },
        { "VO_ATTR_NAME","Attributtnavn" },
        { "VO_ATTR_COLNAME","Kolonnenavn" },
        { "OC4J_ADMIN_PARAMETER","OC4J RMI/EJB-administation" },
        { "OC4J_USERNAME","OC4J-administratorens brukernavn:" },
        { "OC4J_PASSWORD","OC4J-administratorens passord:" },
        { "JAVA_RT_PARAS","Java-kjøretidsparametere" },
        { "LOAD_METRICS","Last inn størrelser" },
        { "APP_MOD_LIST","Applikasjonsmodulgrupper" },
        { "APP_MOD_POOL", "Applikasjonsmodulgruppe : {0}" },
        { "APP_MOD_INSTANCE", "Forekomst" },
        { "APP_MOD_INSTANCE_NO", "Forekomstregister" },
        { "APP_MOD_NAME","Applikasjonsmodulens navn" },
        { "APP_MOD_NESTED","Nestede applikasjonsmoduler" },
        { "APP_MOD_AVAILABLE","Tilgjengelig" },
        { "APP_MOD_POOL_CREATED_TIME","Opprettet" },
        { "APP_MOD_POOL_NAME","Navn" },
        { "APP_MOD_CREATE_TIME","Tid til oppretting (ms)" },
        { "APP_MOD_LAST_CREATE_TIME","Tid for oppretting av siste applikasjonsmodul (ms)" },
        { "APP_MOD_SESSION_NAME","Sesjonsinformasjon" },
        { "APP_MOD_USER_DATA","Brukerdata" },
        { "APP_MOD_LIFE","Applikasjonsmodulens levetidsstatistikk" },
        { "APP_MOD_AGE","Applikasjonsmodulens aldersstatistikk" },
        { "APP_MOD_VL_NUMBER","Visningskoblinger" },
        { "APP_POOL_USE","Applikasjonsgruppens brukerstatistikk" },
        { "APP_MOD_POOL_STATISTICS","Applikasjonsmodulens gruppestatistikk" },
        { "AM_POOL_INSTRUCTION","En applikasjonsmodulgruppe er en ressursstyrer som inneholder flere applikasjonsmodulforekomster som klienter kan dele, noe som forbedrer ytelsen og skalerbarheten."},
        { "VIEWOBJECTS_NAME","Visningsobjekter"},
        { "VO_INSTRUCTION","Et visningsobjekt samler data for en klients tilgang, vanligvis ved hjelp av en SQL-spørring for å hente data fra databasen."},
        { "CONNECT_ERROR","Kunne ikke koble til OC4J-forekomsten {0}."},
        
        { "TIME_NORMALIZED_RATE_METRIC","Tidsnormalisert ratestørrelse" },
        { "REQUESTS_PER_SEC","Forespørsler/sek" },
        { "SIMPLE_METRIC","Enkel størrelse" },
        { "LOAD_METRICS_INTRO", "Dette er siden Last inn størrelser. Last inn størrelser vil vise..." }, 
        { "SESSION_TITLE","Sesjonsinformasjon"},
        { "SESSION_AGE","Sesjonsaldersstatistikk"},         
        { "MORE_METRICS","Flere størrelser"},
    };
    /**
     * Supplies the table to ListResourceBundle. The framework calls it once, when it first builds
     * its lookup map.
     */
    public Object[][] getContents()
    {
        // Hands back the same static array on every call. Since the lookup map is cached after
        // first use, later edits to the array do not reach getString.
        return contents;
    }
}

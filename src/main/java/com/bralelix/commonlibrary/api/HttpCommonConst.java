/*
 * Holds the client credentials and base URLs for the file, core, identity and legacy services,
 * each picked between a debug and a release address by isDebug. That flag is copied from
 * HttpRetrofitFactory.isDebug once, when this class is first loaded, and the credentials are read
 * from manifest meta-data at that same moment. Later changes to the factory flag therefore do not
 * switch hosts or credentials. A static block can then replace every host with one base URL taken
 * from a system property.
 */
package com.bralelix.commonlibrary.api;

import com.bralelix.commonlibrary.utils.AppMetaUtils;

public class HttpCommonConst {

    public static String NEW_FILE_HOST = "file_host";
    public static String NEW_INTERFACE_HOST = "interface_host";
    public static String NEW_IDENTITY_HOST = "interface_id_host";
    public static String OLD_INTERFACE_HOST = "old_interface_host";
    public static String OLD_FILE_HOST = "old_file_host";
    public static String OLD_OSS_FILE = "old_oss_file";

    /**
     * Snapshot taken at class load; reassigning HttpRetrofitFactory.isDebug afterwards leaves this
     * and every value below unchanged.
     */
    public static Boolean isDebug =HttpRetrofitFactory.isDebug;


    /**
     * Debug selects the _DEBUG meta-data keys; a key missing from the manifest yields an empty
     * string.
     */
    public static String CLIENT_ID =AppMetaUtils.getClientId(isDebug);
    public static String CLIENT_SECRET = AppMetaUtils.getClientSecret(isDebug);
    public static String CLIENTROLE =AppMetaUtils.getClientRole();
    public static String CLIENTTYPE = AppMetaUtils.getClientType();


    public static String HOST_URL_NEW_FILE =
            isDebug
                    ? "http://dev-fs.service.example/"
                    : "https://fs.service.example/"  ;
    public static String HOST_URL_NEW_INTERFACE =
            isDebug
                    ? "http://dev-core.service.example/"
                    : "https://api.service.example/" ;
    public static String HOST_URL_NEW_IDENTITY =
            isDebug
                    ? "http://dev-identity.service.example/"
                    : "https://identity.service.example/";
    public static String HOST_URL_OLD_FILE =
            isDebug ? "http://dev-ofs.service.example/" : "https://ofs.service.example/";
    public static String HOST_URL_OLD_INTERFACE =
            isDebug
                    ? "http://dev-oapi.service.example/api/"
                    : "https://oapi.service.example/api/" ;

    public static String file_url =
            isDebug
                    ? "http://dev-ofs.service.example/api/"
                    : "https://ofs.service.example/api/" ;

    /**
     * Setting for a stand-in backend: the system property "mellevel.backend" (a base URL ending in
     * "/") points every host above at one server. Unset, the hosts stay as named.
     */
    static {
        // Runs after the field initializers above, so a non-empty property overrides the debug or
        // release choice, while null or an empty value keeps it.
        String backend = System.getProperty("mellevel.backend");
        if (backend != null && backend.length() > 0) {
            HOST_URL_NEW_FILE = HOST_URL_NEW_INTERFACE = HOST_URL_NEW_IDENTITY = HOST_URL_OLD_FILE = backend;
            // The two legacy API roots add the api/ suffix, so a property of base/ gives base/api/
            // for both.
            HOST_URL_OLD_INTERFACE = file_url = backend + "api/";
        }
    }

}

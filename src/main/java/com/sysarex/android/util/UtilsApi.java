/*
 * Holds the base addresses of three remote endpoints and hands out an ApiClient for each by
 * passing the matching base to ApiService. Nothing is stored here; each getter call goes back to
 * ApiService.
 */
package com.sysarex.android.util;

import com.sysarex.android.connection.ApiClient;
import com.sysarex.android.connection.ApiService;

public class UtilsApi {

        // News API
        public static final String BASE_URL = "https://www.news-site.example/mobil/yenimobil/v1/";

       // Notification API
       public static final String BASE_URL_NOT = "https://bildirim.media-group.example";

       // Log
        public static final String BASE_URL_LOG = "https://log.media-group.example/";


       public static ApiClient getAPIService() {
               return ApiService.getClient(BASE_URL).create(ApiClient.class);
       }

       public static ApiClient getAPINotification() {
               return ApiService.getClient(BASE_URL_NOT).create(ApiClient.class);
       }

       public static ApiClient getAPILog() {
               // The log client is built through ApiService.sendLog instead of getClient, so any
               // difference in how it is set up lies in ApiService.
               return ApiService.sendLog(BASE_URL_LOG).create(ApiClient.class);
       }

}

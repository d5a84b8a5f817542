/*
 * Declares no endpoints and only supplies the base URL constant for its Retrofit client.
 */
package com.common.library.data.service

interface CyveVoApiService {
    companion object{
        const val BASE_URL = "https://webservicetest.media.example/newstv/"
    }
}

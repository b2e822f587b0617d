/*
 * Builds one process-wide Retrofit ApiService for the server API. getInstance creates the single
 * ApiClient lazily under the companion's lock. init must then run with an ApiConfig: it builds
 * Gson with custom Boolean, Int and Double adapters, an OkHttp client with timeouts and body
 * logging, and the Retrofit instance that creates the service. Until init has run, the companion's
 * apiService is null, and each later init replaces the service.
 */
package com.dream.magic.callvideo.server.api.client

import android.content.Context
import android.util.Log
import com.dream.magic.callvideo.server.api.ApiConfig
import com.dream.magic.callvideo.server.api.ApiService
import com.google.gson.GsonBuilder
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient {
    private var apiService: ApiService? = null

    fun init(config: ApiConfig, context: Context) {
        val auth = config.auth
        Log.d(TAG, "init: $auth")

        // Each adapter is registered for both the primitive and the boxed form of its type, so a
        // field parses the same way whether it is declared Boolean or Boolean?, Int or Int?,
        // Double or Double?.
        val booleanAsIntAdapter = BooleanAdapter()
        val booleanTypeAdapter = IntegerAdapter()
        val asConverterFactory = DoubleAdapter()
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(
        java.lang.Boolean.TYPE, booleanAsIntAdapter
            )
            .registerTypeAdapter(
        Boolean::class.javaObjectType, booleanAsIntAdapter
            )
            .registerTypeAdapter(
        Int::class.javaPrimitiveType, booleanTypeAdapter
            )
            .registerTypeAdapter(
        Int::class.javaObjectType, booleanTypeAdapter
            )
            .registerTypeAdapter(
        java.lang.Double.TYPE, asConverterFactory
            )
            .registerTypeAdapter(
        Double::class.javaObjectType, asConverterFactory
            )
        // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names or
        // single-quoted strings.
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()

        val okHttpClient = OkHttpClient().newBuilder()
        // With timeoutMillis at 20000, connecting, reading and writing each give up after 20
        // seconds.
        okHttpClient.connectTimeout(
            timeoutMillis, TimeUnit.MILLISECONDS)
        okHttpClient.readTimeout(
            timeoutMillis, TimeUnit.MILLISECONDS)
        okHttpClient.writeTimeout(
            timeoutMillis, TimeUnit.MILLISECONDS
        )


        val logging = HttpLoggingInterceptor()
        // BODY level logs the headers and full bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        okHttpClient.interceptors().add(logging)

        // Retrofit rejects a baseUrl whose path does not end in a slash. The RxJava2 adapter lets
        // ApiService methods return Rx types.
        val retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        apiService =  retrofit.create(ApiService::class.java)



    }

    companion object {
        private var instance: ApiClient? = null
        private var timeoutMillis: Long = 20000

        /**
         * The lock stops two threads from each creating their own instance.
         */
        @Synchronized
        fun getInstance(): ApiClient {
            if (instance == null) {
                instance = ApiClient()
            }
            return instance as ApiClient
        }

        /**
         * This goes through getInstance, so it stays null until init has been called on that
         * instance.
         */
        val apiService: ApiService?
            @Synchronized get() = getInstance().apiService

        private val TAG = ApiClient::class.java.simpleName
    }
}

package com.dream.magic.callvideo.server.api.client

import android.content.Context
import android.util.Log
import com.dream.magic.callvideo.server.api.ApiConfig
import com.dream.magic.callvideo.server.api.ApiService
import com.google.gson.GsonBuilder
import f.x
import i.n
import i.q.a.h_2
import i.r.a.a_2
import java.util.concurrent.TimeUnit

class ApiClient {
    private var apiService: ApiService? = null

    /**
     * Must run before apiService is read, or the companion getter returns null.
     */
    fun init(config: ApiConfig, context: Context) {
        val auth = config.auth
        // This writes the auth value from the config to the debug log.
        Log.d(TAG, "init: $auth")

        // Boolean, int and double fields each get their own adapter, registered for both the
        // primitive and boxed types so either field declaration is covered.
        val booleanAsIntAdapter = BooleanAdapter()
        val booleanTypeAdapter = IntegerAdapter()
        val asConverterFactory = DoubleAdapter()
        val gsonBuilder = GsonBuilder()
            .a(
        java.lang.Boolean.TYPE, booleanAsIntAdapter
            )
            .a(
        Boolean::class.javaPrimitiveType, booleanAsIntAdapter
            )
            .a(
        Int::class.javaPrimitiveType, booleanTypeAdapter
            )
            .a(
        Int::class.java, booleanTypeAdapter
            )
            .a(
        java.lang.Double.TYPE, asConverterFactory
            )
            .a(
        Double::class.java, asConverterFactory
            )
        gsonBuilder.b()
        val gson = gsonBuilder.a()

        // The same timeoutMillis value is applied to all three client timeouts, 20000 ms by
        // default.
        val okHttpClient = x().v()
        okHttpClient.a(
            timeoutMillis, TimeUnit.MILLISECONDS)
        okHttpClient.b(
            timeoutMillis, TimeUnit.MILLISECONDS)
        okHttpClient.c(
            timeoutMillis, TimeUnit.MILLISECONDS
        )


        val logging = f.i0.a_2()
        // BODY level logs full request and response bodies.
        logging.a(f.i0.a_2.a_3.BODY)
        okHttpClient.b().add(logging)

        val retrofit = n.b_2()
            .a(config.baseUrl)
            .a(h_2.a())
            .a(okHttpClient.a())
            .a(a_2.a(gson))
            .a()
        // Replaced on every init call, so a later call switches all callers to the new base URL.
        apiService =  retrofit.a(ApiService::class.java)


    }

    companion object {
        /**
         * Lazily created; getInstance is synchronized so two threads cannot each build an
         * instance.
         */
        private var instance: ApiClient? = null
        private var timeoutMillis: Long = 20000

        @Synchronized
        fun getInstance(): ApiClient {
            if (instance == null) {
                instance = ApiClient()
            }
            return instance as ApiClient
        }

        val apiService: ApiService?
            @Synchronized get() = getInstance().apiService

        private val TAG = ApiClient::class.java.simpleName
    }
}

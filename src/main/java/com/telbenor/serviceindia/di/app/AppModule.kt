/*
 * Supplies Hilt with app-wide singletons for images, JSON, networking and session storage. The
 * providers feed each other: the disk Cache goes into the OkHttpClient, which joins the Gson
 * converter in a Retrofit builder. SharedPreferences yields a single Editor, which with the
 * preferences and the Application builds the SessionManager. Because all are installed in
 * SingletonComponent and scoped @Singleton, each provider runs at most once per component.
 */
package com.telbenor.serviceindia.di.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.SessionManager
import app.common.AppConstants
import app.common.ResponseCallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

    @JvmStatic
    @Singleton
    @Provides
    fun provideContext(application: Application): Context {
        // Returns the application-level context, which lives as long as the process.
        return application.applicationContext
    }

    @JvmStatic
    @Singleton
    @Provides
    fun provideGlideInstance(application: Application, requestOptions: RequestOptions): RequestManager {
        // Every load through this RequestManager inherits the placeholder and error image unless a
        // request overrides them.
        return Glide.with(application).applyDefaultRequestOptions(requestOptions)
    }

    @JvmStatic
    @Singleton
    @Provides
    fun provideRequestOptions(): RequestOptions {
        // The same drawable is shown while loading and when a load fails.
        return RequestOptions
            .placeholderOf(R.drawable.default_image)
            .error(R.drawable.default_image)
    }

    @Singleton
    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Singleton
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs request and response lines, headers and full bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }


    @Singleton
    @Provides
    fun provideRetrofit(gsonConverterFactory: GsonConverterFactory, okHttpClient: OkHttpClient): Retrofit.Builder {
        // Returned unbuilt, so build() must still be called on it, and since the builder is a
        // singleton, any change made to it is seen by every later holder.
        return Retrofit.Builder()
            .baseUrl(AppConstants.baseUrl)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .client(okHttpClient)
    }

    @Singleton
    @Provides
    fun provideSessionManager(
        editor: SharedPreferences.Editor,
        sharedPreferences: SharedPreferences,
        context: Application
    ): SessionManager {
        return SessionManager(editor, sharedPreferences, context)
    }

    @Singleton
    @Provides
    fun provideSharedPreferences(application: Application): SharedPreferences {
        // MODE_PRIVATE limits the file to this app, and every injection reads the same named file.
        return application.getSharedPreferences("Lg_preferences", Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun provideSharedPrefsEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor {
        // One editor for the whole app: puts from any holder stay pending until some holder calls
        // commit or apply, which then writes them all.
        return sharedPreferences.edit()
    }

    @Singleton
    @Provides
    fun providesGson(): Gson {
        return GsonBuilder()
            .setLenient()
            .create()
    }

    @Singleton
    @Provides
    fun providesOkHttpClient(cache: Cache, loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    fun providesOkhttpCache(context: Application): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, stored under the app cache directory.
        val cacheSize = 10 * 1024 * 1024
        return Cache(context.cacheDir, cacheSize.toLong())
    }

}

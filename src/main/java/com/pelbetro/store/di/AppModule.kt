/*
 * Dagger module built around one Application. It provides app-wide singletons: the application
 * context, the default SharedPreferences, the Application itself and a Moshi instance.
 */
package com.pelbetro.store.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(val mApplication: Application) {

    @Provides
    @Singleton
    fun provideContext(): Context {
        return mApplication.applicationContext
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(mApplication)
    }

    @Provides
    @Singleton
    fun providesApplication(): Application {
        return mApplication
    }

    /**
     * KotlinJsonAdapterFactory adapts Kotlin classes by reflection when no other adapter handles
     * them.
     */
    @Provides
    @Singleton
    fun providesMoshi(): Moshi {
        return Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
    }
}

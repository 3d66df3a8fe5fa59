/*
 * Hilt application entry point that initializes the Audience Network SDK at startup and registers
 * itself for activity lifecycle callbacks.
 */
package com.selrador.tree.n.back.training.application

import com.facebook.ads.AudienceNetworkAds
import dagger.hilt.android.HiltAndroidApp
import wing.tree.core.ad.TopActivityProvider
import android.app.Activity

@HiltAndroidApp
class MainApplication : Hilt_MainApplication(), TopActivityProvider {
    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException.
     */
    override lateinit var topActivity: Activity

    override fun onCreate() {
        super.onCreate()
        AudienceNetworkAds.initialize(this)
        registerActivityLifecycleCallbacks(this)
    }
}

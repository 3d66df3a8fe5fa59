/*
 * Lifecycle callbacks that record the most recently started activity in topActivity; implementers
 * supply the property's storage, and every other callback does nothing.
 */
package wing.tree.core.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle

import wing.tree.core.composable.noOperations

interface TopActivityProvider : Application.ActivityLifecycleCallbacks {
	var topActivity: Activity

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		noOperations()
	}

	override fun onActivityStarted(activity: Activity) {
		// Each start overwrites the previous value, so after moving between activities this holds
		// the last one started.
		topActivity = activity
	}

	override fun onActivityResumed(activity: Activity) {
		noOperations()
	}

	override fun onActivityPaused(activity: Activity) {
		noOperations()
	}

	override fun onActivityStopped(activity: Activity) {
		noOperations()
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		noOperations()
	}

	override fun onActivityDestroyed(activity: Activity) {
		noOperations()
	}
}

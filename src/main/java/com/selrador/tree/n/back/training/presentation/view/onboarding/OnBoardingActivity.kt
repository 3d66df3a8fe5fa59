/*
 * Hosts the onboarding screen in Compose. On creation it sets content that exposes the activity
 * and its window width size class through composition locals, then renders OnBoardingContent
 * inside them, so any composable below can read both without taking them as parameters.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import com.selrador.tree.n.back.training.presentation.base.view.BaseComponentActivity
import wing.tree.core.composable.LocalActivity
import wing.tree.core.composable.LocalWindowWidthSizeClass

class OnBoardingActivity : BaseComponentActivity() {
    companion object {
        const val ITEM_COUNT = 4
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // calculateWindowSizeClass is composable, so the provided width class updates when the
            // window size changes.
            CompositionLocalProvider(
                LocalActivity provides this,
                LocalWindowWidthSizeClass provides calculateWindowSizeClass(activity = this).widthSizeClass,
            ) {
                OnBoardingContent(activity = this)
            }
        }
    }
}

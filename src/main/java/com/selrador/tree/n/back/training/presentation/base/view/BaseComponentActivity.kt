package com.selrador.tree.n.back.training.presentation.base.view

import androidx.activity.ComponentActivity

/**
 * Base of the app's plain, non-injected Compose activities.
 */
abstract class BaseComponentActivity : ComponentActivity()

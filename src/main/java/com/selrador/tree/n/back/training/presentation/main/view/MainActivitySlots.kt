/*
 * Holds fixed composable lambdas for MainActivity's scaffold slots: the drawer body, the menu icon
 * and an empty row. Each is a @JvmField val, so callers read the field directly instead of through
 * a getter.
 */
package com.selrador.tree.n.back.training.presentation.main.view

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrador.tree.n.back.training.presentation.main.composable.DrawerContent
import wing.tree.core.extension.empty

/**
 * None of these lambdas captures state, so one shared instance serves every composition.
 */
internal object MainActivitySlots {
  /**
   * The drawer is sized to its content's minimum intrinsic width instead of the full screen.
   */
  @JvmField
  val drawerContent: @Composable () -> Unit = { DrawerContent(modifier = Modifier.width(IntrinsicSize.Min)) }

  /**
   * Shown at the default Icon size and tint, since no modifier or tint is passed.
   */
  @JvmField
  val menuIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Menu, contentDescription = String.empty) }

  /**
   * An empty row that adds no content.
   */
  @JvmField
  val emptyRowContent: @Composable RowScope.() -> Unit = {}
}

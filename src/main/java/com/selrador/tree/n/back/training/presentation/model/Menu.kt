/*
 * Models menu entries as a closed set of variants: a divider, a clickable icon item, plain text,
 * or a two-label switch.
 */
package com.selrador.tree.n.back.training.presentation.model

sealed class Menu {
    /**
     * Divider is a singleton with no data.
     */
    object Divider : Menu()
    data class Icon(
        val id: Int,
        val title: String,
        val subtext: String = "",
        val onClick: () -> Unit
    ) : Menu()
    data class Text(val text: String): Menu()
    data class Switch(
        val checked: Boolean,
        val textOff: String,
        val textOn: String,
        val onCheckedChanged: (Boolean) -> Unit
    ) : Menu()
}

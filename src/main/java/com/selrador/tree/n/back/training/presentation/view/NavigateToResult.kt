/*
 * Turns a NavController into a record callback that navigates to the result route built from that
 * record.
 */
package com.selrador.tree.n.back.training.presentation.view

import androidx.navigation.NavController

import com.selrador.tree.n.back.training.presentation.model.Record

class NavigateToResult(private val navController: NavController) : (Record) -> Unit {
    override fun invoke(record: Record) {
        navController.navigate(RecordActivity.Route.Result(record))
    }
}

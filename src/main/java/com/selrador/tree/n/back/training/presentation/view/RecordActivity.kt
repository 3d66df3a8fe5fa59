/*
 * Hosts a two-screen record browser in one Compose navigation graph, starting on the list and also
 * registering a result destination whose Record argument travels inside its route. Dialog
 * visibility and sort order are remembered state created in setContent and handed to the list
 * screen together with the activity-scoped view model and the nav controller.
 */
package com.selrador.tree.n.back.training.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.selrador.tree.n.back.training.domain.model.SortBy
import com.selrador.tree.n.back.training.presentation.model.Record
import com.selrador.tree.n.back.training.presentation.ui.theme.Theme
import com.selrador.tree.n.back.training.presentation.viewmodel.RecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

@AndroidEntryPoint
class RecordActivity : Hilt_RecordActivity() {
    private val viewModel: RecordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val navController = rememberNavController()
            val showDialog = remember { mutableStateOf(false) }
            // Seeded from viewModel.sortBy only on first composition, because remember keeps this
            // state across recompositions.
            val sortBy: MutableState<SortBy> = remember { mutableStateOf(viewModel.sortBy) }

            Theme {
                Scaffold { innerPadding ->
                    NavHost(
                        navController = navController,
                        startDestination = Route.RecordList,
                        modifier = Modifier.padding(innerPadding)
                    ) {
                        composable<Route.RecordList> {
                            RecordList(
                                viewModel = viewModel,
                                showDialog = showDialog,
                                sortBy = sortBy,
                                navController = navController
                            )
                        }

                        // Record is a custom argument type, so the typeMap supplies Record.navType
                        // to encode and decode it within the route.
                        composable<Route.Result>(
                            typeMap = mapOf(typeOf<Record>() to Record.navType)
                        ) { navBackStackEntry ->
                            val record = navBackStackEntry.toRoute<Route.Result>().record

                            Result(record) {
                                // Goes through the activity's back dispatcher, so leaving the
                                // result acts like a system back press.
                                onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes are serializable so NavHost can build destinations from these types; Result carries
     * its whole Record.
     */
    @Serializable
    sealed interface Route {
        @Serializable
        data object RecordList: Route

        @Serializable
        data class Result(val record: Record): Route
    }
}

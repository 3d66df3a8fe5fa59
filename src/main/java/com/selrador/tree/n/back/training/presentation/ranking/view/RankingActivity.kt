/*
 * Shows rankings across PAGE_COUNT pager pages. onCreate starts the fetch, with an error callback
 * that logs and shows a toast, then sets content that collects rankingList: a spinner while it is
 * null, and the pager after it arrives. The pager state and the bottom bar's RankingPagerControls
 * share one remembered state and scope, so the controls drive the same pager the pages use.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ranking.view.model.RankingViewModel
import com.selrador.tree.n.back.training.presentation.ranking.view.model.RankingViewModel.Companion.ITEMS_PER_PAGE
import com.selrador.tree.n.back.training.presentation.ranking.view.model.RankingViewModel.Companion.RANKING_LIST_COUNT
import com.selrador.tree.n.back.training.presentation.ui.theme.Theme
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import wing.tree.core.composable.Crossfade

@AndroidEntryPoint
class RankingActivity : Hilt_RankingActivity() {
    /**
     * viewModels() builds it lazily through getDefaultViewModelProviderFactory, so the first
     * access in onCreate creates it with Hilt's factory.
     */
    private val viewModel: RankingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate comes first, so injection and the saved state holder are set up before
        // the view model is touched.
        super.onCreate(savedInstanceState)

        // Called on every onCreate, including after a configuration change.
        viewModel.getRankings { exception ->
            Timber.e(exception)

            // Called off the main thread, so the toast is posted to it.
            runOnUiThread {
                Toast.makeText(this, exception.message, Toast.LENGTH_LONG).show()
            }
        }

        setContent {
            val rankingList by viewModel.rankingList.collectAsState()
            val scope = rememberCoroutineScope()
            // The page count is fixed rather than taken from the loaded list, so the pager has
            // PAGE_COUNT pages even before data arrives.
            val pagerState = rememberPagerState { PAGE_COUNT }
            // Rebuilt only when scope or pagerState changes, so the bottom bar keeps one controls
            // instance across recompositions.
            val pagerControls = remember(scope, pagerState) { RankingPagerControls(scope, pagerState) }

            Theme {
                // The back arrow finishes the activity, and the bottom bar invokes the controls
                // object as a composable.
                Scaffold(
                    topBar = {
                        TopAppbar(
                            title = stringResource(R.string.ranking),
                            modifier = Modifier.fillMaxWidth(),
                            navigationIcon = { BackArrowIcon() },
                            navigationOnClick = ::finish
                        )
                    },
                    bottomBar = { pagerControls() }
                ) { innerPadding ->
                    // Null until the first result arrives; each page then shows its share of the
                    // list, or the empty state.
                    Crossfade(
                        targetState = rankingList,
                        modifier = Modifier.padding(innerPadding)
                    ) { targetState ->
                        if (targetState == null) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        } else {
                            // The whole list and the page index go to RankingPageContent, which is
                            // invoked with this pager scope.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxSize()
                            ) { page ->
                                RankingPageContent(targetState)(this, page)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Total entries over entries per page; for example, 100 and 10 give 10 pages.
         */
        internal const val PAGE_COUNT = (RANKING_LIST_COUNT / ITEMS_PER_PAGE).toInt()
    }
}

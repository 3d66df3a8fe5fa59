/*
 * Builds the navigation drawer's contents: a fixed list of menu entries, each either a divider or
 * an icon row, drawn in order inside a modal drawer sheet. DrawerContent reads the current
 * activity from LocalActivity and uses it both to resolve entry titles and to run each entry's
 * action: opening the onboarding, ranking, record or billing screens, starting the review flow, or
 * sharing the app. Each icon entry is passed to the private Menu composable, which draws a clipped
 * clickable row with a tinted icon, a bold title and, when present, a right-aligned subtext. The
 * version entry shows the version name as subtext and has an empty click action.
 */
package com.selrador.tree.n.back.training.presentation.main.composable

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrador.tree.n.back.training.domain.util.notNull
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.model.Menu
import com.selrador.tree.n.back.training.presentation.ranking.view.RankingActivity
import com.selrador.tree.n.back.training.presentation.ui.theme.horizontalPadding
import com.selrador.tree.n.back.training.presentation.util.Review
import com.selrador.tree.n.back.training.presentation.util.shareApplication
import com.selrador.tree.n.back.training.presentation.util.getVersionName
import com.selrador.tree.n.back.training.presentation.view.RecordActivity
import com.selrador.tree.n.back.training.presentation.view.billing.BillingActivity
import com.selrador.tree.n.back.training.presentation.view.onboarding.OnBoardingActivity
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import wing.tree.core.composable.LocalActivity

@Composable
internal fun DrawerContent(
    modifier: Modifier = Modifier,
) {
    // The activity serves as the Context for string lookup, intents and the review and share
    // helpers.
    val activity = LocalActivity.current

    // With no keys, the list is built once when the composable enters composition, so titles and
    // the version name are read a single time and reused on every recomposition.
    val menus = remember {
        // The list order is the display order; the divider separates the three in-app screens from
        // billing, review, share and version.
        listOf(
            Menu.Icon(
                id = R.drawable.ic_driving_guidelines_96px,
                title = activity.getString(R.string.how_to_play),
                onClick = {
                    activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
                },
            ),
            Menu.Icon(
                id = R.drawable.ic_round_military_tech_24,
                title = activity.getString(R.string.ranking),
                onClick = {
                    activity.startActivity(Intent(activity, RankingActivity::class.java))
                },
            ),
            Menu.Icon(
                id = R.drawable.ic_round_history_24,
                title = activity.getString(R.string.record),
                onClick = {
                    activity.startActivity(Intent(activity, RecordActivity::class.java))
                }
            ),
            Menu.Divider,
            Menu.Icon(
                id = R.drawable.ic_round_payment_24,
                title = activity.getString(R.string.in_app_billing),
                onClick = {
                    activity.startActivity(Intent(activity, BillingActivity::class.java))
                }
            ),
            Menu.Icon(
                id = R.drawable.ic_round_rate_review_24,
                title = activity.getString(R.string.write_review),
                onClick = {
                    Review.launchReviewFlow(activity)
                }
            ),
            Menu.Icon(
                id = R.drawable.ic_round_share_24,
                title = activity.getString(R.string.share_the_app),
                onClick = {
                    activity.shareApplication()
                }
            ),
            Menu.Icon(
                id = R.drawable.ic_round_info_24,
                title = activity.getString(R.string.version),
                subtext = activity.getVersionName(),
                onClick = {},
            )
        )
    }

    // The caller's modifier styles the drawer surface itself, not the individual rows.
    ModalDrawerSheet(
        modifier = modifier
    ) {
        // Leaves 12dp of space above the first entry.
        Spacer(Modifier.height(12.dp))

        menus.forEach {
            // Any Menu type other than Divider or Icon draws nothing.
            when (it) {
                is Menu.Divider -> {
                    // The 16dp horizontal padding keeps the divider clear of the sheet edges,
                    // matching the 16dp leading inset of the icon rows.
                    HorizontalDivider(
                        modifier = Modifier.horizontalPadding(16.dp)
                    )
                }
                is Menu.Icon -> {
                    Menu(icon = it)
                }
                else -> Unit
            }
        }
    }
}

@Composable
private fun Menu(
    modifier: Modifier = Modifier,
    icon: Menu.Icon,
) {
    // The row accepts clicks only when notNull holds for the entry's onClick.
    val enabled = icon.onClick.notNull
    // Keyed on icon, so the wrapper lambda passed to clickable is recreated only when a different
    // entry is supplied.
    val onClick = remember(icon) {
        { icon.onClick() }
    }

    // The clip comes before clickable, so the press ripple is confined to the pill-shaped
    // 56dp-high row; the caller's modifier goes to the inner Row instead.
    Box(
        modifier = Modifier
            .height(56.dp)
            .clip(CircleShape)
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp inset, 24dp icon and 12dp gap place the title 52dp from the row's left
            // edge.
            Spacer(Modifier.width(16.dp))

            // No content description is set, since the title beside the icon names the entry; the
            // tint recolours any drawable to the theme's primary colour.
            Image(
                painter = painterResource(id = icon.id),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )

            Spacer(modifier = Modifier.width(12.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SebangText(
                    text = icon.title,
                    fontWeight = FontWeight.Bold
                )

                // A blank or whitespace-only subtext is skipped, so only the version entry shows
                // one.
                if (icon.subtext.isNotBlank()) {
                    // Filling the remaining width with End arrangement pushes the subtext to the
                    // right, followed by a 24dp trailing gap.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SebangText(
                            text = icon.subtext,
                            fontWeight = FontWeight.Bold
                        )

                        Spacer(modifier = Modifier.width(24.dp))
                    }
                }
            }
        }
    }
}

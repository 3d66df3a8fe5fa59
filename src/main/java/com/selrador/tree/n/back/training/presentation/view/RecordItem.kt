/*
 * Renders a Record as a clickable elevated card: a large n-back label, then the result text above
 * the formatted date. The date string is cached per timestamp. The card and the click clip use the
 * same rounded shape.
 */
package com.selrador.tree.n.back.training.presentation.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrador.tree.n.back.training.presentation.model.Record
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

import java.text.DateFormat
import java.util.Date

/**
 * One stored record: its n, date and result. A tap calls onClick, a long press onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecordItem(
    modifier: Modifier,
    record: Record,
    onClick: (Record) -> Unit,
    onLongClick: (Record) -> Unit,
) {
    // Formatting runs again only when the timestamp changes, not on every recomposition.
    val date = remember(record.timestamp) {
        // A MEDIUM date and a SHORT time in the default locale and time zone; Date takes the
        // timestamp as epoch milliseconds.
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(record.timestamp))
    }

    ElevatedCard(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // The clip uses the card's 12 dp corners, so the ripple from combinedClickable stays
        // inside them. Padding comes after clickable, so the whole padded area responds to touch.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .combinedClickable(
                    onClick = { onClick(record) },
                    onLongClick = { onLongClick(record) }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For n 3 this reads 3-back.
            SebangText(
                text = "${record.n}-back",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )

            // weight(1f) gives the text column the remaining width beside the label.
            Column(modifier = Modifier.weight(1f)) {
                SebangText(
                    text = record.getResult(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                SebangText(
                    text = date,
                    color = ApplicationColor.gray,
                    fontSize = 14.sp
                )
            }
        }
    }
}

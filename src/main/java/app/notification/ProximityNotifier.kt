package app.notification

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.welbemex.beacon.R
import com.welbemex.beacon.common.campaign.CampaignMessageSplit
import com.welbemex.beacon.common.repository.MessageRepository
import notifications.NotificationHelper

/**
 * Declares abstract view, typeface, display-mode and path members for subclasses, while the
 * companion holds static helpers that use no instance state.
 */
abstract class ProximityNotifier {

    abstract fun isReady(): Boolean
    abstract fun applyTypeface(typeface: Typeface?, bold: Boolean)
    abstract fun setDisplayMode(mode: Int)
    abstract fun findViewAt(index: Int): View

    abstract fun buildPath(startX: Float, startY: Float, endX: Float, endY: Float): Path

    companion object {
        /**
         * Splits the repository's messages into ended, active and upcoming groups
         * relative to [cutoff].
         */
        @JvmStatic
        suspend fun fetchMessagesSince(
            messageRepository: MessageRepository,
            cutoff: Long,
        ): CampaignMessageSplit {
            // Loads every message once, then the three filters below each walk the whole list in
            // memory and keep repository order.
            val messages = messageRepository.loadAll()
            // A window ending exactly at the cutoff is ended, as it is not active: with cutoff
            // 100, end 100 and end 99 are both ended.
            val ended = messages.filter { message ->
                val end = message.window.end
                // A null end means the window never closes, so such a message is never ended.
                end != null && end <= cutoff
            }
            // Active needs both bounds satisfied, with a null bound treated as open: with cutoff
            // 100, start 50 and end 150 is active, and so is a message with both bounds null.
            val active = messages.filter { message ->
                val start = message.window.start
                val end = message.window.end
                (start == null || start <= cutoff) && (end == null || end > cutoff)
            }
            val upcoming = messages.filter { message ->
                val start = message.window.start
                // Start must be strictly after the cutoff: with cutoff 100, start 100 and end null
                // is active, not upcoming.
                start != null && start > cutoff
            }
            return CampaignMessageSplit(
                ended = ended,
                active = active,
                upcoming = upcoming,
            )
        }

        /**
         * The lint check is suppressed, so the caller must ensure notification permission is
         * granted before calling.
         */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun showProximityNotification(
            context: Context,
            intent: Intent,
            intentRequestCode: Int,
            notificationId: Int,
            notificationTitle: String,
            notificationBody: String,
            tickerText: String,
            largeIcon: Bitmap?,
        ) {
            val channelId = context.getString(R.string.proximity_notification_channel_id)
            val channelName = context.getString(R.string.proximity_notification_channel_name)

            // Notification channels exist only from API 26, and on older devices IMPORTANCE_NONE
            // is what gets passed to the helper.
            val channelImportance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager.IMPORTANCE_HIGH
            } else {
                NotificationManager.IMPORTANCE_NONE
            }

            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // Pending intents with the same request code and an equal intent are shared, and
            // FLAG_UPDATE_CURRENT makes the latest call's extras win.
            val pendingIntent = PendingIntent.getActivity(
                context,
                intentRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val builder = NotificationHelper.createBuilder(
                context,
                channelId,
                channelName,
                channelImportance,
                true,
            )

            builder.setContentIntent(pendingIntent)
            builder.setTicker(tickerText)
            builder.setContentTitle(notificationTitle)
            builder.setContentText(notificationBody)
            // Runs after title, text, ticker and content intent are set, so the helper receives a
            // builder already carrying them.
            NotificationHelper.applyStyle(
                context,
                builder,
                notificationBody,
                notificationTitle,
                largeIcon,
            )

            // Reusing a notificationId replaces the notification already shown under that id
            // instead of adding another.
            val notification = builder.build()
            // Posts directly, or through the side channel when the notification asks for it.
            notificationManagerCompat.notify(notificationId, notification)
        }
    }
}

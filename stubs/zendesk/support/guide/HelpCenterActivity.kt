// Stands in for the Zendesk help center screen (com.zendesk:support, vendor repository, not served here): a plain
// screen naming the help-center address, since the vendor's articles can't be had, with the SDK's contact-us
// button (id contact_us_button, shown as the builder asks), which the app's lifecycle callbacks may take over.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.valnezo.pnp.R
import zendesk.core.Zendesk

class HelpCenterActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contactUs = Button(this).apply {
            id = R.id.contact_us_button
            text = "Contact us"
            visibility = if (intent.getBooleanExtra(EXTRA_CONTACT_US, true)) View.VISIBLE else View.GONE
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Help center\n${Zendesk.INSTANCE.url.orEmpty()}" })
            addView(contactUs)
        })
    }

    class Builder {
        private var contactUsButtonVisible = true
        private var conversationsMenuButton = true

        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }

        fun withShowConversationsMenuButton(show: Boolean) = apply { conversationsMenuButton = show }

        fun show(context: Context) {
            context.startActivity(
                Intent(context, HelpCenterActivity::class.java)
                    .putExtra(EXTRA_CONTACT_US, contactUsButtonVisible)
                    .putExtra(EXTRA_CONVERSATIONS, conversationsMenuButton)
                    .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
    }

    companion object {
        private const val EXTRA_CONTACT_US = "contact_us_button_visible"
        private const val EXTRA_CONVERSATIONS = "show_conversations_menu_button"

        @JvmStatic
        fun builder() = Builder()
    }
}

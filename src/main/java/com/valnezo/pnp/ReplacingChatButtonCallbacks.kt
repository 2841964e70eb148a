/*
 * Hides the contact_us_button on started activities whose class is in the zendesk.support package.
 * It shows the button again, wired to open ChatbotWebViewActivity, once chat ids are emitted. Of
 * the lifecycle callbacks, only onActivityStarted does any work. The button work runs in the
 * activity's lifecycleScope, so it stops when that activity is destroyed.
 */
package com.valnezo.pnp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.valnezo.pnp.data.configuration.ObserveChatIds
import com.valnezo.pnp.data.profile.ContactInfoDto
import com.valnezo.pnp.data.profile.ReadContactInfo
import com.valnezo.pnp.ui.ChatbotWebViewActivity

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Replaces the "Live Chat" button in the zendesk action Bar by a custom one based on our chatbot
 */
class ReplacingChatButtonCallbacks(
    private val context: Context,
    val readContactInfo: ReadContactInfo,
    val observeChatIds: ObserveChatIds,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    private fun getLanguageId(ids: Map<String, Int>): Int? {
        return ids[context.getString(R.string.language_code)]
    }

    /**
     * Matching is by qualified-name prefix, so subpackages of zendesk.support also count. The !!
     * throws for classes without a qualified name, such as anonymous ones.
     */
    private fun isZendeskActivity(activity: Activity) =
        activity::class.qualifiedName!!.startsWith("zendesk.support")

    override fun onActivityStarted(activity: Activity) {
        if (!isZendeskActivity(activity)) return

        // lifecycleScope requires a LifecycleOwner. Without one, an error is logged and the button
        // is left as it is.
        if (activity !is LifecycleOwner) {
            if (Timber.isLoggable(Log.ERROR, null)) {
                Timber.rawLog(Log.ERROR, null, null, "Zendesk Activity is not a LifecycleOwner.")
            }
            return
        }

        // If the layout has no contact_us_button, the activity is left untouched.
        val button = activity.findViewById<View?>(R.id.contact_us_button) ?: return
        button.isGone = true

        // keep button hidden until we resolved the id

        activity.lifecycleScope.launch {
            // Contact info is read once per start, before any ids arrive, and every click listener
            // set below captures it.
            val contactInfoDto = readContactInfo()

            // Each emission makes the button visible and replaces its click listener, so the
            // latest ids win. collect keeps running until the scope is cancelled.
            observeChatIds().collect { ids ->
                button.isVisible = true
                button.setOnClickListener {
                    openLiveChat(activity, contactInfoDto, ids)
                }
            }
        }
    }

    private fun openLiveChat(
        activity: Activity,
        dto: ContactInfoDto,
        map: Map<String, Int>
    ) {
        // The intent is built from the stored context but started from the activity, so no
        // FLAG_ACTIVITY_NEW_TASK is needed.
        val intent = Intent(context, ChatbotWebViewActivity::class.java)
        activity.startActivity(intent)
    }
}

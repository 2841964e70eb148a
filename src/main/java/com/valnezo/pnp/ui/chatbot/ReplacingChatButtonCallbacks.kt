/*
 * Hides the contact-us button of each activity whose class lies under the zendesk.support package
 * when that activity starts. Only onActivityStarted acts, and every other lifecycle callback is
 * empty. A matching activity that is not a LifecycleOwner is logged as an error and left
 * unchanged.
 */
package com.valnezo.pnp.ui.chatbot

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.valnezo.pnp.R
import timber.log.Timber

class ReplacingChatButtonCallbacks(private val context: Context) : Application.ActivityLifecycleCallbacks {

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    // Empty
  }

  override fun onActivityStarted(activity: Activity) {
    // The match is a prefix test on the qualified class name, so classes in subpackages qualify
    // too.
    if (!isZendeskActivity(activity)) return

    if (activity !is LifecycleOwner) {
      Timber.e { "Zendesk Activity is not a LifecycleOwner." }
      return
    }

    // If the activity's views hold no view with this id, the activity is left as it is.
    val button = activity.findViewById<View>(R.id.contact_us_button) ?: return
    button.visibility = View.GONE
  }

  override fun onActivityResumed(activity: Activity) {
    // Empty
  }

  override fun onActivityPaused(activity: Activity) {
    // Empty
  }

  override fun onActivityStopped(activity: Activity) {
    // Empty
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    // Empty
  }

  override fun onActivityDestroyed(activity: Activity) {
    // Empty
  }

  private fun isZendeskActivity(activity: Activity): Boolean {
    return activity::class.qualifiedName!!.startsWith("zendesk.support")
  }

  private fun getLanguageId(map: Map<String, Int>): Int? {
    val language = context.getString(R.string.language_code)

    return map[language]
  }


}

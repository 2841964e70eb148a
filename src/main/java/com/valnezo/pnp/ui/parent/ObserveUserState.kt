/*
 * Posts an app_open in-app event to Pushwoosh as the login state flow emits. Logged-out emissions
 * tag the user as a dated visitor; logged-in emissions first fetch the user's tags and report a
 * buyer or user type.
 */
package com.valnezo.pnp.ui.parent

import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.ui.getTagNameWithDate
import kotlinx.coroutines.flow.collect

suspend fun MainParentFragment.observeUserState(
    observeIsUserLoggedIn: Lazy<ObserveIsUserLoggedIn>,
    getUserTags: Lazy<GetUserTags>,
) {
    observeIsUserLoggedIn.value.invoke().collect { isLoggedIn ->
        if (!isLoggedIn) {
            InAppManager.getInstance().postEvent(
                "app_open",
                TagsBundle.Builder()
                    .putString("userType", getTagNameWithDate("isVisitor"))
                    .putString("platform", "google")
                    .build()
            )
        } else {
            // Tags are fetched again on every logged-in emission, not cached between them.
            val result = getUserTags.value.invoke()
            // A failed tag fetch posts no event for that emission.
            if (result is Success) {
                val tags = result.value
                InAppManager.getInstance().postEvent(
                    "app_open",
                    TagsBundle.Builder()
                        .putString(
                            "user_type",
                            when {
                                // Here isLoggedIn is already true, so the presence of the dated
                                // isBuyer tag decides the type: if tags contain it, that tag name
                                // is sent, otherwise the dated isUser name.
                                isLoggedIn && tags.contains(getTagNameWithDate("isBuyer")) -> getTagNameWithDate("isBuyer")
                                isLoggedIn && tags.contains(getTagNameWithDate("isBuyer")).not() -> getTagNameWithDate("isUser")
                                else -> "error"
                            }
                        )
                        .putString("platform", "google")
                        .build()
                )
            }
        }
    }
}

// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), a service that has been shut down
// and whose KTX artifact is not served. No server resolves links any more: a long dynamic link
// (https://<domain>/?link=<deep link>&...) gives its deep link, as the SDK read it offline; any other intent has none.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent?.data?.getQueryParameter("link")?.let { PendingDynamicLinkData(Uri.parse(it)) })

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = FirebaseDynamicLinks()
    }
}

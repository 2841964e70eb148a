// Stand-in for firebase-dynamic-links-ktx's `Firebase.dynamicLinks` (see ../FirebaseDynamicLinks.kt).
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/**
 * Each read here builds a new instance, unlike Firebase's, which returns one shared instance.
 */
val Firebase.dynamicLinks: FirebaseDynamicLinks get() = FirebaseDynamicLinks.getInstance()

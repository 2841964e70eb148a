/*
 * Exposes login state and a user info pair to the UI through two EventBus fields, each filled by a
 * coroutine on the base class scope that collects a flow and posts every value it emits. It also
 * forwards a code to RedeemCode and reports no result back.
 */
package com.valnezo.pnp.ui.menu.refer5Friends

import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.profile.GetUserId
import com.valnezo.pnp.data.profile.ObserveUserInfoHeader
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Refer5FriendsViewModel(
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val getUserId: GetUserId,
    private val observeUserInfoHeader: ObserveUserInfoHeader,
    private val redeemCode: RedeemCode,
    private val localeManager: LocaleManager,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {

    val isUserLoggedIn = EventBus<Boolean>()

    val userInfo = EventBus<Pair<String, String>>()

    val localLanguage: String
        get() = localeManager.language

    fun observeIsUserLoggedIn() {
        scope.launch {
            observeIsUserLoggedIn.invoke()
                .collect {
                    isUserLoggedIn.postEvent(it)
                }
        }
    }

    fun getUserInfo() {
        scope.launch {
            // The id is read once, before collection starts, so every header emission is paired
            // with this same id string.
            val userId = "${getUserId().value}"
            observeUserInfoHeader().collect { userInfoHeader ->
                userInfo.postEvent(userInfoHeader.first to userId)
            }
        }
    }

    fun redeemCode(code: String) {
        scope.launch {
            redeemCode.invoke(code)
        }
    }
}

/*
 * Handles a help-center tap: logged-in users open the help center directly, while others see a
 * modal that offers signing in or continuing to the help center anyway.
 */
package com.valnezo.pnp.ui.parent

import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.ui.showHelpCenter
import com.valnezo.pnp.ui.showModal

suspend fun MainParentFragment.helpCenterClick(isUserLoggedIn: Lazy<IsUserLoggedIn>) {

    // The login check runs once per tap, resolving the lazy dependency on first use.
    val isLoggedIn = isUserLoggedIn.value.invoke()
    if (isLoggedIn) {
        showHelpCenter()
    } else {
        showModal {
            title(text = "***")
            message(R.string.help_center_dialog_not_logged_in)

            positiveButton(R.string.login_log_in_lbl) {
                // The trailing block emits helpCenterClickLater to the main parent rather than
                // opening the help center here.
                startWithSlideTransition(action = { signInId }) {
                    emitMainParent(MainParentEvent.helpCenterClickLater, popUp = { inclusive = false })
                }
            }
            negativeButton(R.string.help_center_dialog_continue_to_help_center_lbl) {
                showHelpCenter()
            }
        }
    }
}

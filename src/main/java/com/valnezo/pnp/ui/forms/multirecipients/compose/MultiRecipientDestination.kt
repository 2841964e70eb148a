/*
 * Registers the "multiRecipientCompose" dialog destination. It reads the arguments that
 * MultiRecipientNavigation puts in the entry's bundle, falls back to defaults when they are
 * missing, and passes them to MultiRecipientScreenWrapper along with a set of navigation
 * callbacks. Add results are written to the previous entry's savedStateHandle under
 * "MULTI_RECIPIENT_RESULT" and also posted to the main activity view model, while an edit result
 * is only written under "EDIT_MULTI_RECIPIENT_RESULT". Each of the three dismiss callbacks then
 * pops the dialog with navigateUp. The pronunciation callback opens ChoosePronunciationDialog and
 * marks it as a kid flow when the screen below is "kinderLandingPageFragment".
 */
package com.valnezo.pnp.ui.forms.multirecipients.compose

import android.os.Build
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.perso.form.PageDto
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialog
import java.util.HashMap

fun NavGraphBuilder.multiRecipientDestination(
    scope: AppNavGraphScope,
) {
    dialog("multiRecipientCompose") { backStackEntry ->
        val defaultPageDto: PageDto? = backStackEntry.getNavBundle()
            ?.let {
                // The typed getSerializable overload only exists from API 33, so older devices use
                // the untyped call and a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("page_dto", PageDto::class.java)
                } else {
                    // A safe cast yields null instead of throwing when the stored value is not a
                    // PageDto.
                    it.getSerializable("page_dto") as? PageDto
                }
            }

        // The fallback covers a missing bundle; for example, an add flow started by navigate()
        // sets no position and no edit flag, so these read 0 and false.
        val numberRecipient = backStackEntry.getNavBundle()
            ?.getInt("number_recipient") ?: 0

        val editRecipient = backStackEntry.getNavBundle()
            ?.getBoolean("edit_recipient") ?: false

        val positionRecipient = backStackEntry.getNavBundle()
            ?.getInt("position") ?: 0

        val dataToFill: HashMap<String, String>? = backStackEntry.getNavBundle()
            ?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed call can only check the raw HashMap class, so the String key and
                    // value types are assumed, not verified.
                    @Suppress("UNCHECKED_CAST")
                    it.getSerializable("data_for_fill", HashMap::class.java) as HashMap<String, String>?
                } else {
                    @Suppress("UNCHECKED_CAST")
                    it.getSerializable("data_for_fill") as? HashMap<String, String>
                }
            }

        val recipientId: RecipientId? = backStackEntry.getNavBundle()
            ?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("recipient_id_edit", RecipientId::class.java)
                } else {
                    it.getSerializable("recipient_id_edit") as? RecipientId
                }
            }

        // If the bundle or the key is missing, the form language defaults to "en".
        val formLanguage = backStackEntry.getNavBundle()
            ?.getString("language_form") ?: "en"

        // The callbacks are wrapped in remember(scope), so each lambda keeps its identity across
        // recompositions and is rebuilt only when scope changes.
        MultiRecipientScreenWrapper(
            defaultPageDto = defaultPageDto,
            dataToFill = dataToFill,
            recipientId = recipientId,
            numberRecipients = numberRecipient,
            editRecipient = editRecipient,
            positionRecipient = positionRecipient,
            formLanguage = formLanguage,
            navigationCallbacks = MultiRecipientNavigationCallbacks(
                onDismissWithEmptyResult = remember(scope) {
                    {
                        // The result is stored before navigateUp so the screen underneath can read
                        // it when it resumes; if there is no previous entry, the write is skipped.
                        scope.navController.previousBackStackEntry?.savedStateHandle?.set(
                            "MULTI_RECIPIENT_RESULT",
                            arrayListOf<MergingDto>(),
                        )
                        // Dismissing without a result still delivers an empty list, so listeners
                        // always get a completion event.
                        scope.mainActivityViewModel.onMultiRecipientsCompleted.postEvent(mutableListOf())
                        scope.navController.navigateUp()
                    }
                },
                onDismissWithResult = remember(scope) {
                    { mergingDtos: List<MergingDto> ->
                        scope.navController.previousBackStackEntry?.savedStateHandle?.set(
                            "MULTI_RECIPIENT_RESULT",
                            mergingDtos,
                        )
                        scope.mainActivityViewModel.onMultiRecipientsCompleted.postEvent(mergingDtos.toMutableList())
                        scope.navController.navigateUp()
                    }
                },
                onDismissWithEditResult = remember(scope) {
                    { mergingDto: MergingDto, position: Int ->
                        mergingDto.position = position
                        // The position is written onto the passed MergingDto itself, and unlike
                        // the add path, nothing is posted to the view model.
                        scope.navController.previousBackStackEntry?.savedStateHandle?.set(
                            "EDIT_MULTI_RECIPIENT_RESULT",
                            mergingDto,
                        )
                        scope.navController.navigateUp()
                    }
                },
                onNavigateToPronunciation = remember(scope) {
                    { name: String, formLanguage: String, callbackManagerIdentifier: CallbackManager.Identifier ->
                        ChoosePronunciationDialog.navigate(
                            scope.navController,
                            pronunciationName = name,
                            formLanguage = formLanguage,
                            callbackManagerIdentifier = callbackManagerIdentifier,
                            isKidFlow = scope.navController.previousBackStackEntry?.destination?.route == "kinderLandingPageFragment",
                        )
                    }
                },
                onNavigateUp = remember(scope) {
                    {
                        // Leaves without writing any result, so the previous entry's
                        // savedStateHandle is unchanged.
                        scope.navController.navigateUp()
                    }
                },
            ),
        )
    }
}

package com.valnezo.pnp.koinmodules

import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ui.pronunciation.record.AndroidAudioRecorder
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RecordPronunciationViewModelDefinition :
    Function2<Scope, DefinitionParameters, RecordPronunciationViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecordPronunciationViewModel {
        // The handle is expected first and the recipient name second.
        val savedStateHandle: SavedStateHandle = parameters.component1()
        val recipientName: RecipientName = parameters.component2()
        // The recorder is created here rather than resolved, so each view model gets its own
        // instance on Koin's Android context.
        return RecordPronunciationViewModel(
            savedStateHandle,
            scope.get(),
            recipientName,
            scope.get(),
            audioRecorder = AndroidAudioRecorder(scope.androidContext())
        )
    }
}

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
        // The handle comes from the owner (Koin builds it for that type), the recipient name and
        // the optional locale from the caller.
        val savedStateHandle: SavedStateHandle = parameters.component1()
        val recipientName: RecipientName = parameters.get()
        // The recorder is created here rather than resolved, so each view model gets its own
        // instance on Koin's Android context.
        return RecordPronunciationViewModel(
            savedStateHandle,
            scope.get(),
            recipientName,
            scope.get(),
            recorder = AndroidAudioRecorder(scope.androidContext()),
            locale = parameters.getOrNull<String>(),
        )
    }
}

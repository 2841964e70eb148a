/*
 * Connects one named form input to a view, working with either a CreatePersoFormStateOwner or, in
 * every other case, a MultiRecipientFormStateOwner. Observer methods pick the owner's flow for
 * inputName, then collect it in the lifecycle scope and pass each emission to the caller's
 * callback. The value getter and onValueChanged read and write the same input at once, while the
 * multi-recipient list methods go only to the create-perso owner.
 */
package com.valnezo.pnp.ui.forms

import androidx.lifecycle.LifecycleCoroutineScope
import com.valnezo.pnp.FormStateOwner
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientFormStateOwner

class QuestionViewStateBinder<T>(
    private val inputName: InputName,
    private val stateOwner: FormStateOwner,
    private val scope: LifecycleCoroutineScope
) {


    fun doOnError(action: (ErrorMessage)   -> Unit){
        val flow = if(stateOwner is CreatePersoFormStateOwner) {
            stateOwner.errorMessageOf(inputName)
        }else{
            (stateOwner as MultiRecipientFormStateOwner).errorMessageOf(inputName)
        }

        // Collection is suspended while the lifecycle is below STARTED and ends when the scope is
        // cancelled; each call starts another collector, so registering twice runs the callback
        // twice.
        scope.launchWhenStarted {
            flow.collect{ errorMessage ->
            action(errorMessage)
            }
        }
    }

    fun doOnValue(action: (T) -> Unit){
        val flow = if(stateOwner is CreatePersoFormStateOwner) {
            stateOwner.valueOf<T>(inputName)
        }else{
            (stateOwner as MultiRecipientFormStateOwner).valueOf<T>(inputName)
        }
        scope.launchWhenStarted {
            flow.collect{ value ->
                action(value)
            }
        }
    }

    /**
     * The cast to T is unchecked, so a mismatched type surfaces only where the caller uses the
     * value.
     */
    val value: T get() {

        return if(stateOwner is CreatePersoFormStateOwner) {
            stateOwner.currentValueOf(inputName) as T
        }else{
            (stateOwner as MultiRecipientFormStateOwner).currentValueOf(inputName) as T
        }
    }

    fun observeVisibility( action: (Boolean)->Unit){
        val flow = if(stateOwner is CreatePersoFormStateOwner) {
            stateOwner.visibilityOf(inputName)
        }else{
            (stateOwner as MultiRecipientFormStateOwner).visibilityOf(inputName)
        }
        scope.launchWhenStarted{
            flow.collect{ visible ->
                action(visible)
            }
        }
    }

    fun observeIsEnabled(action: (Boolean)->Unit){
        // Only the create-perso form exposes an enabled state
        val flow = if(stateOwner is CreatePersoFormStateOwner) {
            stateOwner.isEnabled
        }else{
            // Returning here means the callback is never called for other owners.
            return
        }
        scope.launchWhenStarted{
            flow.collect{ isEnabled ->
                action(isEnabled)
            }
        }
    }

    /**
     * Requires a CreatePersoFormStateOwner; with any other owner the cast throws
     * ClassCastException, and the same holds for the edit and remove methods below.
     */
    fun addMultiRecipientData(list : List<MergingDto>){
        (stateOwner as CreatePersoFormStateOwner).addMultiRecipientData(list)
    }

    fun editMultiRecipientData(data : MergingDto, listIndex: Int){
        (stateOwner as CreatePersoFormStateOwner).editMultiRecipientData(data, listIndex)
    }

    fun getMultiRecipientsList() : MutableList<MergingDto>{
        // Other owners get a fresh empty list, so changes to it reach no state owner.
        return  when (stateOwner) {
            is CreatePersoFormStateOwner -> stateOwner.getMultiRecipientsList()
            else -> mutableListOf()
        }
    }

    fun removeMultiRecipient(){
        (stateOwner as CreatePersoFormStateOwner).removeMultiRecipientData()
    }

    fun onValueChanged(value: T){
        if(stateOwner is CreatePersoFormStateOwner) {
            stateOwner.onInputValueChanged(inputName, InputValue(value))
        }else{

            (stateOwner as MultiRecipientFormStateOwner).onInputValueChanged(inputName, InputValue(value))
        }
    }

}

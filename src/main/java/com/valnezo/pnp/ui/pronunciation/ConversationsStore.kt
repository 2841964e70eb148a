/*
 * A fragment tracked under the analytics screen name "conversations" whose only action is a start
 * button that opens the "talkToSanta" route.
 */
package com.valnezo.pnp.ui.pronunciation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentConversationTestBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe

class ConversationsStore : BaseTrackableFragment(R.layout.fragment_conversation_test) {

    override val analyticScreenName: String
        get() = "conversations"


    private val binding: FragmentConversationTestBinding by binding(FragmentConversationTestBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap navigates to the "talkToSanta" route through navigateSafe, the same route
        // helper the pronunciation screens use.
        binding.startConversation.setOnClickListener {
            findNavController().navigateSafe("talkToSanta")
        }
    }
}

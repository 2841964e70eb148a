/*
 * Gates an action behind an arithmetic question built from three random numbers. Save succeeds
 * only when the typed answer equals first + second × third. Save and cancel both write their
 * result into the previous back stack entry's saved state under "QUESTION_DIALOG_RESULTS" and
 * navigate up.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogParentalQuestionBinding
import com.valnezo.pnp.ui.binding

class ParentalQuestionDialog : DialogFragment() {

    /**
     * Each number is drawn once per instance from 0 to 10 inclusive, so answers range from 0 to
     * 110. A recreated instance draws new numbers.
     */
    private val firstNumber = (0..10).random()
    private val secondNumber = (0..10).random()
    private val thirdNumber = (0..10).random()
    /**
     * Stays 0 until createQuestion runs.
     */
    private var correctAnswer: Int = 0

    private val binding: DialogParentalQuestionBinding by binding(DialogParentalQuestionBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_parental_question, container, false)
    }

    override fun onStart() {
        super.onStart()
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Must run before the listeners can fire, so that correctAnswer holds the real sum.
        createQuestion()
        binding.toolbar.title = getString(R.string.parent_code_tle)
        binding.cancel.setOnClickListener {
            goBackWithResults(QuestionDialogResults.CANCEL)
        }

        binding.save.setOnClickListener {
            if (checkIsValid()) {
                goBackWithResults(QuestionDialogResults.SAVE)
            }
        }
    }

    private fun createQuestion() {
        binding.question.text = getString(
            R.string.parental_recover_equation,
            firstNumber,
            secondNumber,
            thirdNumber
        )
        // For example, 3, 4 and 5 give 3 + 4 × 5 = 23.
        correctAnswer = firstNumber + (secondNumber * thirdNumber)
    }

    private fun goBackWithResults(results: QuestionDialogResults) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("QUESTION_DIALOG_RESULTS", results)
        findNavController().navigateUp()
    }

    private fun checkIsValid(): Boolean {
        // Empty or non-numeric text gives null, which never equals an Int, so it counts as wrong.
        val answer = binding.answer.text.toString().toIntOrNull()

        if (answer != correctAnswer) {
            binding.answerLayout.error = getString(R.string.parentalcode_recoverwronganswer_lbl)
            return false
        }

        return true

    }

    companion object {
        enum class QuestionDialogResults {
            SAVE,
            CANCEL
        }
    }

}

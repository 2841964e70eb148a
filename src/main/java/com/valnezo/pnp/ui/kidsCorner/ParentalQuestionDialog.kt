/*
 * Guards a parental action behind a small arithmetic question and reports SAVE or CANCEL to the
 * previous screen. Three numbers from 0 to 10 are drawn when the fragment instance is created.
 * onViewCreated formats them into the question and stores the expected answer. Save returns SAVE
 * only when the typed answer parses to that integer. Results are written to the previous back
 * stack entry's saved state under QUESTION_DIALOG_RESULTS, and then the dialog navigates up.
 */
package com.valnezo.pnp.ui.kidsCorner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogParentalQuestionBinding
import com.valnezo.pnp.ui.binding

class ParentalQuestionDialog : DialogFragment() {
    companion object {
        enum class QuestionDialogResults {
            SAVE, CANCEL
        }
    }

    private val binding: DialogParentalQuestionBinding by binding(DialogParentalQuestionBinding::bind)
    private var correctAnswer: Int = 0

    /**
     * Both ends of the range are included, and each operand is drawn once per fragment instance.
     */
    private val firstNumber = (0..10).random()
    private val secondNumber = (0..10).random()
    private val thirdNumber = (0..10).random()

    override fun onStart() {
        super.onStart()
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_parental_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)

        // This must run before save can succeed; until it does, correctAnswer stays 0.
        createQuestion()

        binding.toolbar.title = getString(R.string.parent_code_tle)

        binding.cancel.setOnClickListener {
            goBackWithResults(QuestionDialogResults.CANCEL)
        }

        binding.save.setOnClickListener {
            if (checkIsValid()) goBackWithResults(
                QuestionDialogResults.SAVE
            )
        }
    }

    private fun goBackWithResults(result: QuestionDialogResults) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "QUESTION_DIALOG_RESULTS",
            result
        )
        findNavController().navigateUp()
    }

    private fun createQuestion() {
        binding.question.text = getString(
            R.string.parental_recover_equation, firstNumber, secondNumber, thirdNumber
        )

        // Multiplication binds first, so with 2, 3 and 4 the answer is 2 + 3 * 4 = 14, not 20.
        // Possible answers range from 0 to 110.
        correctAnswer = firstNumber + secondNumber * thirdNumber
    }

    private fun checkIsValid(): Boolean {
        // Empty or non-numeric input such as "abc" parses to null and is treated as a wrong
        // answer.
        val answerToQuestion = binding.answer.text.toString().toIntOrNull()
        if (answerToQuestion == null || answerToQuestion != correctAnswer) {
            binding.answerLayout.error = getString(R.string.parentalcode_recoverwronganswer_lbl)
            return false
        }
        return true
    }
}

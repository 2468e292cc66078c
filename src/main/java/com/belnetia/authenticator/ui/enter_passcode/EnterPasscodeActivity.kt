/*
 * Shows a passcode keypad whose digit cards pass each digit to EnterPasscodeViewModel through
 * keyClicked, while the activity holds no input state of its own. It reacts to two LiveData
 * streams from the view model: enteredPasscode fills in four indicator cards as digits arrive, and
 * isPasswordCorrect either opens MainActivity or shows an error snackbar. onCreate must inflate
 * binding before calling setupViews and defineObservers, because both read it.
 */
package com.belnetia.authenticator.ui.enter_passcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belnetia.authenticator.R
import com.belnetia.authenticator.databinding.ActivityEnterPasscodeBinding
import com.belnetia.authenticator.ui.main.MainActivity
import com.belnetia.authenticator.utils.SnackbarType
import com.belnetia.authenticator.utils.SnackbarUtils

class EnterPasscodeActivity : AppCompatActivity() {
    /**
     * viewModels() scopes the view model to this activity, so digits already entered survive
     * configuration changes such as rotation.
     */
    private val viewModel: EnterPasscodeViewModel by viewModels()
    /**
     * Assigned in onCreate. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityEnterPasscodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEnterPasscodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mainView = findViewById<View>(R.id.main)
        // The same inset padding as the other screens, applied to the view with id main, which is
        // also the snackbar anchor below.
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupViews()
        defineObservers()
    }

    /**
     * Each card sends its digit as a one-character string. Appending the digit and checking the
     * passcode happen inside keyClicked, not here.
     */
    private fun setupViews() {
        binding.cardViewKey0.setOnClickListener { viewModel.keyClicked("0") }
        binding.cardViewKey1.setOnClickListener { viewModel.keyClicked("1") }
        binding.cardViewKey2.setOnClickListener { viewModel.keyClicked("2") }
        binding.cardViewKey3.setOnClickListener { viewModel.keyClicked("3") }
        binding.cardViewKey4.setOnClickListener { viewModel.keyClicked("4") }
        binding.cardViewKey5.setOnClickListener { viewModel.keyClicked("5") }
        binding.cardViewKey6.setOnClickListener { viewModel.keyClicked("6") }
        binding.cardViewKey7.setOnClickListener { viewModel.keyClicked("7") }
        binding.cardViewKey8.setOnClickListener { viewModel.keyClicked("8") }
        binding.cardViewKey9.setOnClickListener { viewModel.keyClicked("9") }
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they fire only while it is started
     * and are dropped when it is destroyed.
     */
    private fun defineObservers() {
        // On false the user stays on this screen, and the indicators show whatever enteredPasscode
        // emits next.
        viewModel.isPasswordCorrect.observe(this) { isPasscodeCorrect ->
            if (isPasscodeCorrect) {
                navigateToMainActivity()
            } else {
                SnackbarUtils.showSnackbar(
                    this, binding.main,
                    "Passcode is Incorrect, please try again.", SnackbarType.ERROR
                )
            }
        }
        viewModel.enteredPasscode.observe(this) { enteredPasscode ->
            val primaryColor = ContextCompat.getColor(this, R.color.color_clear_blue)
            val secondaryColor = ContextCompat.getColor(this, R.color.color_light_grey)
            // The length sets how many indicators, from left to right, take the primary color. For
            // example, length 2 colors cards 1 and 2 blue and leaves cards 3 and 4 grey. A length
            // above four matches no branch, so the cards keep their previous colors.
            when (enteredPasscode.length) {
                0 -> {
                    binding.cardViewPasscode1.setCardBackgroundColor(secondaryColor)
                    binding.cardViewPasscode2.setCardBackgroundColor(secondaryColor)
                    binding.cardViewPasscode3.setCardBackgroundColor(secondaryColor)
                    binding.cardViewPasscode4.setCardBackgroundColor(secondaryColor)
                }

                1 -> {
                    binding.cardViewPasscode1.setCardBackgroundColor(primaryColor)
                    binding.cardViewPasscode2.setCardBackgroundColor(secondaryColor)
                    binding.cardViewPasscode3.setCardBackgroundColor(secondaryColor)
                    binding.cardViewPasscode4.setCardBackgroundColor(secondaryColor)
                }

                2 -> {
                    binding.cardViewPasscode1.setCardBackgroundColor(primaryColor)
                    binding.cardViewPasscode2.setCardBackgroundColor(primaryColor)
                    binding.cardViewPasscode3.setCardBackgroundColor(secondaryColor)
                    binding.cardViewPasscode4.setCardBackgroundColor(secondaryColor)
                }

                3 -> {
                    binding.cardViewPasscode1.setCardBackgroundColor(primaryColor)
                    binding.cardViewPasscode2.setCardBackgroundColor(primaryColor)
                    binding.cardViewPasscode3.setCardBackgroundColor(primaryColor)
                    binding.cardViewPasscode4.setCardBackgroundColor(secondaryColor)
                }

                4 -> {
                    binding.cardViewPasscode1.setCardBackgroundColor(primaryColor)
                    binding.cardViewPasscode2.setCardBackgroundColor(primaryColor)
                    binding.cardViewPasscode3.setCardBackgroundColor(primaryColor)
                    binding.cardViewPasscode4.setCardBackgroundColor(primaryColor)
                }
            }
        }
    }

    private fun navigateToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Marks the launch as coming from this screen, so MainActivity can tell it apart from
        // other launches.
        intent.putExtra("from_passcode", true)
        // With CLEAR_TOP, an existing MainActivity in the task has the activities above it removed
        // instead of a second copy being stacked. finish() then removes this screen, so Back does
        // not return to the passcode prompt.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }
}

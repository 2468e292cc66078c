/*
 * Runs a passcode setup screen with four dots. Digit taps go to PinSetupViewModel, and the
 * activity changes the screen only when the view model's LiveData emits. Two strings are observed:
 * passcode for the first entry and confirmedPasscode for the repeat entry. For each, the string's
 * length decides how many of the four dots turn blue. isPasscodeSet switches the title to the
 * confirmation prompt, and both it and isConfirmedPasscodeSet schedule a delayed grey-out of the
 * dots that nextEntryStarted can cancel. isPasswordsMatch ends the flow: a match hands the
 * confirmed passcode to SharedPreferencesUtils.setPasscode and closes the screen, and a mismatch
 * shows an error snackbar and restores the setup title.
 */
package com.belnetia.authenticator.ui.setup_passcode

import android.os.Bundle
import android.os.Handler
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belnetia.authenticator.R
import com.belnetia.authenticator.databinding.ActivityPinBinding
import com.belnetia.authenticator.utils.SharedPreferencesUtils
import com.belnetia.authenticator.utils.SnackbarType
import com.belnetia.authenticator.utils.SnackbarUtils
import timber.log.Timber

class PinActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any observer is registered, because the observers and the
     * delayed resets all read it and a lateinit property throws if it is read before assignment.
     */
    private lateinit var binding: ActivityPinBinding
    /**
     * The viewModels() delegate scopes the view model to this activity, so the entered digits and
     * flags survive a configuration change while the views are rebuilt.
     */
    private val viewModel: PinSetupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw behind the system bars, so the root view is padded by
        // the bar insets to keep the keypad and dots out from under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        // Observers are registered before the key listeners. LiveData delivers only while the
        // activity is at least started, so a value the view model already holds is drawn once the
        // screen becomes visible.
        defineObservers()
        setupViews()
    }

    /**
     * Each key sends its digit as a one-character string. Taps never color the dots directly; the
     * dots change only when passcode or confirmedPasscode emits and the observers below redraw
     * them.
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
     * Because && binds tighter than ||, this is true if any confirmation digit exists, or if the
     * first entry is not yet set and has at least one digit. For example, confirmedPasscode "7"
     * gives true at once. Empty confirmedPasscode with isPasscodeSet true gives false whatever
     * passcode holds, so the delayed reset may grey the dots.
     */
    private fun nextEntryStarted() = viewModel.confirmedPasscode.value!!.isNotEmpty() ||
        viewModel.isPasscodeSet.value != true && viewModel.passcode.value!!.isNotEmpty()

    private fun defineObservers() {
        // A null value is ignored, so only an explicit true or false acts.
        viewModel.isPasswordsMatch.observe(this) {
            it?.let {
                if (it) {
                    // The passcode is stored only when confirmedPasscode holds a value. finish()
                    // runs on a match either way, so the screen closes even if nothing was stored.
                    viewModel.confirmedPasscode.value?.let { it ->
                        SharedPreferencesUtils.setPasscode(this, it)
                    }
                    finish()
                } else {
                    SnackbarUtils.showSnackbar(
                        this,
                        binding.main,
                        "The passcodes do not match. Please try again.",
                        SnackbarType.ERROR
                    )
                    // Only the title is reset here. Greying the dots is left to the passcode
                    // observers and the delayed resets.
                    binding.txtSetPasscode.text = "Setup Passcode"
                }
            }
        }

        // The emitted value is not read, so any emission schedules the reset. The 500 ms delay
        // keeps all four dots filled long enough to see before they turn grey again; it is skipped
        // once a digit of the next entry is in, as that entry's observer already drew the dots.
        viewModel.isConfirmedPasscodeSet.observe(this) {

            // Clear the passcode dots shortly after the entry is complete
            Handler().postDelayed({
                if (nextEntryStarted()) return@postDelayed
                binding.cardViewPasscode1.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.color_light_grey
                    )
                )
                binding.cardViewPasscode2.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.color_light_grey
                    )
                )
                binding.cardViewPasscode3.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.color_light_grey
                    )
                )
                binding.cardViewPasscode4.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.color_light_grey
                    )
                )
            }, 500)
        }

        // Once the first entry is set, the title changes at once, but the dots are cleared only
        // after 500 ms. This lets the fourth filled dot from the first entry stay visible briefly.
        viewModel.isPasscodeSet.observe(this) {
            // A false value leaves the title unchanged, but it still schedules the delayed reset
            // below.
            if (it) binding.txtSetPasscode.text = "Confirm Passcode"

            // Clear the passcode dots before the confirmation entry, unless it has begun
            Handler().postDelayed({
                // The check runs when the delay ends, not when the flag emitted, so it sees the
                // latest digits. For example, the first entry reaches four digits, isPasscodeSet
                // emits true, and the user taps a key 300 ms later. confirmedPasscode then has
                // length 1, the check returns true, and the confirmation observer's one blue dot
                // stays on screen.
                if (nextEntryStarted()) return@postDelayed
                binding.cardViewPasscode1.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.color_light_grey
                    )
                )
                binding.cardViewPasscode2.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.color_light_grey
                    )
                )
                binding.cardViewPasscode3.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.color_light_grey
                    )
                )
                binding.cardViewPasscode4.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.color_light_grey
                    )
                )
            }, 500)
        }

        // The passcode observer below paints the same four cards, so whichever of the two strings
        // emitted last decides what the dots show.
        viewModel.confirmedPasscode.observe(this) {
            // Only the length is logged, so the digits never reach the log.
            Timber.tag("PinPasscode").i("confimedPasscode length: ${it.length}")
            // A length n from 1 to 4 turns the first n dots blue and the rest grey, and 0 greys
            // all four. For example, length 2 gives blue, blue, grey, grey. The when has no else
            // branch, so any other length leaves the dots as they were.
            when (it.length) {
                3 -> {

                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    // At three digits the fourth dot is set grey explicitly. This also resets it
                    // when a four-digit string shrinks to three.
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                }

                4 -> {

                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                }

                2 -> {

                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                }

                1 -> {

                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                }

                // Emptying the confirmation string greys every dot at once, without waiting for a
                // delayed reset.
                0 -> {
                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                }
            }
        }

        // Same length-to-dots mapping as the confirmation observer, applied to the first entry. If
        // both strings change, the later emission overwrites what the earlier one drew.
        viewModel.passcode.observe(this) {
            Timber.tag("PinPasscode").i("passcode length: ${it.length}")
            // Lengths above 4 match no branch and leave the dots unchanged. An empty passcode
            // greys all four immediately.
            when (it.length) {
                3 -> {
                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                }

                4 -> {

                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                }

                2 -> {

                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                }

                1 -> {

                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_clear_blue
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                }

                0 -> {
                    binding.cardViewPasscode1.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode2.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode3.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                    binding.cardViewPasscode4.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_light_grey
                        )
                    )
                }
            }
        }
    }
}

/*
 * Collects an account name and secret key from two text fields, checks that neither is blank, and
 * hands a new AuthToken to AddAccountViewModel for storage. Results come back through two LiveData
 * observers. A successful insert sets RESULT_OK and closes the screen. Any error message, whether
 * from local validation or from the database coroutine, is shown as an error snackbar. onCreate
 * must inflate the binding before setupViews and defineObservers run, since both read it.
 */
package com.belnetia.authenticator.ui.add_account

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.viewModels
import com.belnetia.authenticator.R
import com.belnetia.authenticator.data.local.entity.AuthToken
import com.belnetia.authenticator.databinding.ActivityAddAccountBinding
import com.belnetia.authenticator.utils.SnackbarType
import com.belnetia.authenticator.utils.SnackbarUtils

class AddAccountActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddAccountBinding
    private val viewModel: AddAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // view is padded by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupViews()
        defineObservers()
    }

    private fun setupViews() {
        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnAdd.setOnClickListener {
            val accountName = binding.editTextAccountName.text.toString()
            val secretKey = binding.editTextSecretKey.text.toString()
            // The checks run in order, so when both fields are blank only the account-name error
            // is shown.
            when{
                accountName.isBlank() -> viewModel.setError("Account Name Can't be empty")
                secretKey.isBlank() -> viewModel.setError("Secret Key Can't be empty")
                else -> viewModel.addAuthTokenToDatabase(AuthToken(null, accountName, "", secretKey, ""))
            }
        }
    }

    private fun defineObservers() {
        // Any emitted value closes the screen; the Boolean itself is never read.
        viewModel.accountAddedToDatabase.observe(this) {
            val resultIntent = Intent()
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        viewModel.error.observe(this) {
            SnackbarUtils.showSnackbar(
                this,
                binding.main,
                it.toString(),
                SnackbarType.ERROR
            )
        }
    }
}

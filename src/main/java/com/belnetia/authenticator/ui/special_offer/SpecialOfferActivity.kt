/*
 * Hosts the special-offer screen: it inflates its view binding and draws edge to edge, padding the
 * root view so content clears the system bars.
 */
package com.belnetia.authenticator.ui.special_offer

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belnetia.authenticator.R
import com.belnetia.authenticator.databinding.ActivitySpecialOfferBinding

class SpecialOfferActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySpecialOfferBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The binding must be inflated before setContentView so that its root becomes the content
        // view.
        binding = ActivitySpecialOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the R.id.main view by the status and navigation bar insets. Returning insets
        // unchanged leaves them for child views too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

    }

}

/*
 * Shows the edit-account screen edge to edge and pads its root view by the system bar insets, so
 * the layout's content stays clear of the status and navigation bars.
 */
package com.belnetia.authenticator.ui.edit_account

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belnetia.authenticator.R

class EditAccountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_edit_account)
        val mainView = findViewById<View>(R.id.main)
        // Returning the insets unconsumed lets the child views of main still receive them after
        // the root has applied them as padding.
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

}

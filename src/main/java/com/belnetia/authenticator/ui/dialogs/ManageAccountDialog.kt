/*
 * Shows a dialog with an editable account name and a rename button, filled from the arguments set
 * by newInstance. A name that isn't blank is sent to the parent fragment manager as the
 * "rename_account" fragment result, together with the token id, and then the dialog closes. A
 * blank name only shows a toast. A registered dismiss listener is told each time the dialog
 * closes, whatever the reason.
 */
package com.belnetia.authenticator.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.setMargins
import androidx.fragment.app.DialogFragment
import com.belnetia.authenticator.R
import com.google.android.material.textfield.TextInputEditText

class ManageAccountDialog : DialogFragment() {
    private lateinit var btnRename: AppCompatButton
    private lateinit var editTextAccountName: TextInputEditText

    private var cardViewUsageAccepted: CardView? = null
    private var cardViewDrawOverOthersAccepted: CardView? = null
    private var coordinatorAllowUsage: CoordinatorLayout? = null
    private var coordinatorAllowDrawOverOthers: CoordinatorLayout? = null
    private var dialogListener: LocksAppPermissionDialogListener? = null
    private var dialogDismissListener: DialogDismissListener? = null


    interface DialogDismissListener {
        fun onDialogDismissed()
    }

    companion object {
        private const val ARG_ACCOUNT_NAME = "account_name"
        private const val ARG_AUTH_TOKEN_ID = "auth_token_id"

        /**
         * The name and id are stored in the arguments Bundle, so they come back with the fragment
         * when it is recreated.
         */
        fun newInstance(accountName: String, authTokenId: Int): ManageAccountDialog {
            val fragment = ManageAccountDialog()
            val args = Bundle()
            args.putString(ARG_ACCOUNT_NAME, accountName)
            args.putInt(ARG_AUTH_TOKEN_ID, authTokenId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Calls super first, then notifies the listener. This happens after a rename as well as on any
     * other dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogDismissListener?.onDialogDismissed()
    }

    /**
     * The listener is kept in a plain field, not in the arguments, so after the fragment is
     * recreated it is null until it is set again.
     */
    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }

    interface LocksAppPermissionDialogListener {
        fun onAllowUsageAccessClicked()
        fun onAllowDrawOverOtherAppsClicked()
    }

    fun setLocksAppPermissionDialogListener(listener: LocksAppPermissionDialogListener) {
        this.dialogListener = listener
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate so that it is in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.CustomDialogStyle)
    }

    /**
     * Wraps the custom layout in an AlertDialog. Views are looked up here because there is no
     * onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_manage_account, null)
        // Create a LayoutParams object with desired width and height
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(5000)
        // Set the layoutParams to your inflated view
        dialogView.layoutParams = layoutParams


        builder.setView(dialogView)

        // These lateinit fields are assigned here, before the click listener can read them.
        btnRename = dialogView.findViewById(R.id.btnRename)
        editTextAccountName = dialogView.findViewById(R.id.editTextAccountName)


        // Set any initial data
        arguments?.let {
            // Fills in the current name. If there are no arguments, the field stays empty.
            editTextAccountName.setText(it.getString(ARG_ACCOUNT_NAME))
        }


        btnRename.setOnClickListener {
            // Get the new account name and perform rename logic
            val newAccountName = editTextAccountName.text.toString()
            // isNotBlank rejects "" and names made only of spaces such as "   ". A name like "
            // Work " passes and keeps its spaces.
            if (newAccountName.isNotBlank()) {
                // The bundle's "auth_token_id" comes from the arguments. It is null if there are
                // no arguments, and 0 if the arguments lack that key.
                parentFragmentManager.setFragmentResult(
                    "rename_account",
                    bundleOf(
                        "new_account_name" to newAccountName,
                        "auth_token_id" to arguments?.getInt(ARG_AUTH_TOKEN_ID)
                    )
                )
                dismiss()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Account Name Can't be empty",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // A transparent window background means only the layout's own background is visible.
        val dialog = builder.create()
        // Customize the dialog window to remove background
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog

    }



}

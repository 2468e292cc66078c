package com.belnetia.authenticator.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belnetia.authenticator.databinding.AlternativeMethodsBottomsheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AlternativeMethodsBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Tag to pass when showing this sheet, so it can later be found in the fragment manager.
         */
        const val TAG = "ModalBottomSheetDialog"
    }

    private lateinit var binding: AlternativeMethodsBottomsheetBinding
    /**
     * Nullable: with no listener set, tapping an option card only dismisses the sheet.
     */
    private var listener: AlternativeMethodsListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding the layout using ViewBinding
        binding = AlternativeMethodsBottomsheetBinding.inflate(inflater, container, false)

        // Set click listeners for the close button and the option cards
        binding.imgClose.setOnClickListener {
            // Close the bottom sheet when the close ImageView is clicked
            dismiss()
        }

        // The listener is notified before dismiss, so it runs while the fragment is still
        // attached.
        binding.cardViewEnterKeyManually.setOnClickListener {
            // Notify the listener that the "Enter Key Manually" card is clicked
            listener?.onEnterKeyManuallyClicked()
            dismiss()
        }

        binding.cardViewImportKeyFromPhotos.setOnClickListener {
            // Notify the listener that the "Import Key From Photos" card is clicked
            listener?.onImportKeyFromPhotosClicked()
            dismiss()
        }


        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet view only exists once the dialog is shown, so the expanded state is set
        // here. This opens the sheet fully rather than at its peek height.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the design_bottom_sheet view is not found, the sheet keeps its default state.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Interface to handle events in the AlternativeMethodsBottomSheetDialog
     */
    interface AlternativeMethodsListener {
        /**
         * Called when the user clicks on the "Enter Key Manually" option
         */
        fun onEnterKeyManuallyClicked()

        /**
         * Called when the user clicks on the "Import Key From Photos" option
         */
        fun onImportKeyFromPhotosClicked()
    }

    /**
     * Set the interface implementation for handling events in this bottom sheet dialog
     */
    fun setAlternativeMethodsListener(listener: AlternativeMethodsListener) {
        this.listener = listener
    }
}

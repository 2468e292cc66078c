/*
 * Shows a list of auth tokens; each row displays the account name, the issuer and a six-digit
 * time-based code that is regenerated every 30 seconds with a countdown. Pressing the code asks
 * the listener to copy it and briefly shows a "copied" label in its place. Tapping the account
 * info opens a popup whose rename and delete actions go to the listener. Each holder keeps one
 * CountDownTimer, which is cancelled on recycle and before rebinding. clearItems, addItems and
 * updateItem change the list and notify the RecyclerView.
 */
package com.belnetia.authenticator.ui.main

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.belnetia.authenticator.R
import com.belnetia.authenticator.data.local.entity.AuthToken
import com.belnetia.authenticator.databinding.AuthTokenItemBinding
import com.belnetia.authenticator.utils.TOTPGenerator

class AuthTokensAdapter(
    private val context: Context,
    private val authTokens: MutableList<AuthToken>,
    private val authTokensListener: AuthTokensListener
) : RecyclerView.Adapter<AuthTokensAdapter.ViewHolder>() {

    interface AuthTokensListener {
        fun updateAuthToken(authToken: AuthToken)
        fun onDeleteAccountClicked(authToken: AuthToken)
        fun onRenameAccountClicked(authToken: AuthToken)
        fun onCopyCodeClicked(label: String, code: String)
    }

    inner class ViewHolder(val binding: AuthTokenItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the timer for this row's current code period and is null until the first bind;
         * startTimer replaces it every cycle.
         */
        var countDownTimer: CountDownTimer? = null
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Cancelling here keeps a timer from writing codes into a view that is reused for another
        // token.
        holder.countDownTimer?.cancel()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AuthTokenItemBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val authToken: AuthToken = authTokens[position]
        holder.binding.txtAccountName.text = authToken.accountName
        holder.binding.txtIssuer.text = authToken.issuer


        holder.binding.linearAccountInfo.setOnClickListener {
            showPopup(it, authToken)
        }

        // The copied text is read from txtCode at press time, so it is whatever code the timer
        // last displayed. Returning true consumes the DOWN, so the later UP or CANCEL of the same
        // gesture also comes here and restores the code view.
        holder.binding.txtCode.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    holder.binding.txtCopied.visibility = View.VISIBLE
                    holder.binding.txtCode.visibility = View.GONE
                    authTokensListener.onCopyCodeClicked("Auth Code", holder.binding.txtCode.text.toString())
                    true // Consume the event
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    holder.binding.txtCopied.visibility = View.GONE
                    holder.binding.txtCode.visibility = View.VISIBLE
                    true // Consume the event
                }
                else -> false
            }
        }

        // Without this cancel, a rebound holder would have two timers updating the same views.
        holder.countDownTimer?.cancel()
        startTimer(authToken, this, holder)

    }






    /**
     * Generates the code for the current Unix second (6 digits, 30-second step), stores it on the
     * token and shows it. The timer's onFinish calls this method again, so the refresh loop runs
     * until the holder's timer is cancelled.
     */
    private fun startTimer(authToken: AuthToken, adapter: AuthTokensAdapter, holder: ViewHolder) {
        authToken.generatedTOTP = TOTPGenerator.generateTOTP(
            adapter.context,
            authToken,
            authToken.secretKey,
            System.currentTimeMillis() / 1000,
            6,
            30
        )

        holder.binding.txtCode.text = authToken.generatedTOTP
        // Counts down to the end of the current 30-second period, ticking once a second; the
        // label and bar show whole seconds left, e.g. 29999 ms shows 29.
        holder.countDownTimer = object : CountDownTimer(30 * 1000L - System.currentTimeMillis() % (30 * 1000L), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                holder.binding.txtTimer.text = (millisUntilFinished / 1000).toString()
                holder.binding.circularProgressBar.progress = (millisUntilFinished / 1000).toFloat()
            }

            override fun onFinish() {
                holder.binding.txtTimer.text = "Finished!"
                holder.binding.circularProgressBar.progress = 0f
                startTimer(authToken, adapter, holder)
            }
        }.start()

    }




    private fun showPopup(view: View, authToken: AuthToken) {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_manage_account, null)

        val width: Int = context.resources.getDimensionPixelSize(R.dimen.popup_width)
        val height = WindowManager.LayoutParams.WRAP_CONTENT

        val focusable: Boolean = true

        val popupWindow = PopupWindow(popupView, width, height, focusable)
        val linearRename = popupView.findViewById<LinearLayout>(R.id.linearRename)
        val linearDelete = popupView.findViewById<LinearLayout>(R.id.linearDelete)

        // Both actions pass the token to the listener and then close the popup.
        linearRename.setOnClickListener {
            authTokensListener.onRenameAccountClicked(authToken)
            popupWindow.dismiss()

        }


        linearDelete.setOnClickListener {
            authTokensListener.onDeleteAccountClicked(authToken)
            popupWindow.dismiss()
        }



        // Show the popup window
        popupWindow.showAsDropDown(view, 0, 0)
    }

    override fun getItemCount() = authTokens.size

    /**
     * Every row uses the same layout, so a single constant view type is returned.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which restarts its timer.
     */
    fun clearItems() {
        authTokens.clear()
        notifyDataSetChanged()
    }

    fun addItems(authTokens: List<AuthToken>) {
        this.authTokens.addAll(authTokens)
        notifyDataSetChanged()
    }

    fun updateItem(authToken: AuthToken) {
        // Rows are matched by id; if no row has that id, nothing changes.
        val itemIndex = authTokens.indexOfFirst { it.id == authToken.id }
        if (itemIndex != -1) {
            // The row at the same position gets a copy of the given token, and only that row is
            // rebound.
            authTokens[itemIndex] = authToken.copy(accountName = authToken.accountName)
            notifyItemChanged(itemIndex)
        }
    }

}

/*
 * Shows the settings screen as a bottom sheet that opens fully expanded and cannot be dragged. Its
 * buttons close the sheet, share the app, open its store page, send feedback by email and show
 * more apps. onCreateView inflates and binds the view, and onViewCreated, which runs after it,
 * sets up the sheet and every click listener, so binding is set before any listener uses it. The
 * share, rate, feedback and more-apps buttons each start an external activity through an Intent.
 */
package com.norridor.aiphotogenerator.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener
import databinding.FragmentSettingsBinding

class SettingsFragment : BottomSheetDialogFragment() {
    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * Set in onCreateView; reading it earlier throws, because it is lateinit.
     */
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        binding = FragmentSettingsBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.skipCollapsed = true
            it.isDraggable = false
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The parent is the container the dialog wraps around this view; clearing its tint and
        // background lets only the layout's own background show.
        val parentView = view.parent as View
        parentView.backgroundTintMode = PorterDuff.Mode.CLEAR
        parentView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parentView.setBackgroundColor(Color.TRANSPARENT)

        // Consume clicks on the sheet itself so they do nothing
        binding.root.setDebouncedClickListener {

        }

        binding.btnClose.setDebouncedClickListener {
            dismiss()
        }

        binding.btnShare.setDebouncedClickListener {
            // ACTION_SEND with text/plain lets any app that accepts shared text receive the app
            // name and its store link, and the chooser makes the user pick a target each time.
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.app_name) + ": " + "https://play.google.com/store/apps/details?id=com.norridor.aiphotogenerator"
            )
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, getString(R.string.txt_share_to)))
        }

        binding.btnRate.setDebouncedClickListener {
            try {
                // If no app can view the link, startActivity throws ActivityNotFoundException and
                // a toast is shown instead.
                val rateIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)
                )
                startActivity(rateIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    "You don't have any app that can open this link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.btnFeedback.setDebouncedClickListener {
            val recipientEmail = "feedback@mail.example"

            val subject = getString(R.string.app_name)
            val message = ""
            // The extras carry the recipient, subject and an empty body. The mailto selector set
            // below means only apps that handle email addresses match, so the chooser lists email
            // clients.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, message)
            }
            // Uri.encode escapes the subject for the mailto query, so a space becomes %20.
            val uriText = "mailto:$recipientEmail" +
                    "?subject=" + Uri.encode(subject) +
                    "&body=" + Uri.encode(message)
            val uri = Uri.parse(uriText)
            val sendIntent = Intent(Intent.ACTION_SENDTO)
            sendIntent.data = uri

            emailIntent.selector = sendIntent
            startActivity(Intent.createChooser(emailIntent, "Send email"))
        }

        binding.btnMoreApp.setDebouncedClickListener {
            try {
                // If nothing can open the link, the failure is only logged and the user sees no
                // message.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}

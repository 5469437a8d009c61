package app.dialog.listener

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

class DialogClickListener(private val owner: PrivacyDialogFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        when (kind) {
            // Kind 0 dismisses the dialog and every other kind opens the policy page.
            0 -> owner.let { ref ->
                if (owner.viewModelDelegate.value.storage.isVibrationEnabled()) owner.requireContext()
                    .getSystemService(Context.VIBRATOR_SERVICE)
                    .apply {
                        (this as Vibrator).vibrate(
                            VibrationEffect.createOneShot(
                                1,
                                VibrationEffect.DEFAULT_AMPLITUDE,
                            ),
                        )
                    }
                // Both flags are passed as false to dismissInternal, the call kind 0 makes after the
                // optional vibration.
                ref.dismissInternal(false, false)
            }

            else -> owner.let { ref ->
                if (owner.viewModelDelegate.value.storage.isVibrationEnabled()) owner.requireContext()
                    .getSystemService(Context.VIBRATOR_SERVICE)
                    .apply {
                        (this as Vibrator).vibrate(
                            VibrationEffect.createOneShot(
                                1,
                                VibrationEffect.DEFAULT_AMPLITUDE,
                            ),
                        )
                    }
                // The ACTION_VIEW intent for the policy URL is handed to startActivity, so the page opens in
                // whatever app handles that link.
                ref.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy-host.example/privacy"),
                    ),
                )
            }
        }
    }
}

/*
 * Handles taps on the settings screen: kind 0 opens the privacy dialog and every other kind
 * navigates back. Each path first gives a 1 ms vibration when the stored setting allows it.
 */
package app.settings.listener

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

import app.dialog.listener.PrivacyDialogFragment
import com.norbeno.privacylock.ui.settings.SettingFragment

import androidx.navigation.fragment.NavHostFragment

class SettingClickListener(private val fragment: SettingFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        when (kind) {
            0 -> fragment.apply {
                if (viewModel.settingStorage.isVibrationEnabled()) requireContext().getSystemService(Context.VIBRATOR_SERVICE).apply {
                    (this as Vibrator).vibrate(
                        VibrationEffect.createOneShot(1, VibrationEffect.DEFAULT_AMPLITUDE),
                    )
                }
                // The dialog is shown through the activity's fragment manager, not the fragment's
                // child manager, under a fixed tag.
                PrivacyDialogFragment().show(
                    requireActivity().supportFragmentManager, "paranoidDialog",
                )
            }

            else ->
                with(fragment) {
                    if (viewModel.settingStorage.isVibrationEnabled()) requireContext().getSystemService(
                        Context.VIBRATOR_SERVICE,
                    )
                        .apply {
                            (this as Vibrator).vibrate(
                                VibrationEffect.createOneShot(1, VibrationEffect.DEFAULT_AMPLITUDE),
                            )
                        }
                    // Any kind other than 0 ends here; popBackStack leaves the settings
                    // destination only if the back stack has an entry to pop.
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
        }
    }
}

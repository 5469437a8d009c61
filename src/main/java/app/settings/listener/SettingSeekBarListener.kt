/*
 * Reacts to seek bar movement on the settings screen by storing the new shake level and announcing
 * it in a broadcast, with a 1 ms vibration per step when vibration is enabled.
 */
package app.settings.listener

import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.SeekBar

import com.norbeno.privacylock.ui.settings.SettingFragment

class SettingSeekBarListener(private val fragment: SettingFragment) : SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is not checked, so progress changes made in code also vibrate, update shakeLevel
     * and broadcast.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        with(fragment) {
            if (viewModel.settingStorage.isVibrationEnabled()) requireContext().getSystemService(Context.VIBRATOR_SERVICE).apply {
                (this as Vibrator).vibrate(
                    VibrationEffect.createOneShot(
                        1,
                        VibrationEffect.DEFAULT_AMPLITUDE,
                    ),
                )
            }
            viewModel.shakeLevel.setValue(progress)
            requireContext().sendBroadcast(Intent("com.norbeno.privacylock.PRIVACYLOCK_SEEKBAR_CHANGE").putExtra("progress", progress))
        }
    }

    /**
     * Touch start and stop need no handling; all work happens per progress change.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}

/*
 * Handles the settings switches, with kind picking the behaviour: kind 0 toggles vibration, kind 1
 * toggles shake detection and any other kind relays the event to a Chip. For kinds 0 and 1 the
 * owner must be a non-null SettingFragment, and each writes the new state both to a view model
 * value and to shared preferences. Kind 1 also starts or stops ShakeService and shows or hides the
 * shake level controls to match.
 */
package app.settings.listener

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.norbeno.privacylock.services.ShakeService
import com.norbeno.privacylock.ui.settings.SettingFragment

/**
 * owner is Any? because its type depends on kind: SettingFragment for 0 and 1, Chip otherwise; a
 * mismatched owner fails the cast at the first event.
 */
class SettingSwitchListener(private val kind: Int, owner: Any?) :
    CompoundButton.OnCheckedChangeListener {
    private val owner: Any? = owner
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 ->
                with((owner as SettingFragment?)!!) {
                    // feedback only when vibration was off before this toggle
                    if (!viewModel.settingStorage.isVibrationEnabled()) (requireContext().getSystemService(
                        Context.VIBRATOR_SERVICE,
                    ) as Vibrator)
                        .apply {
                            // createPredefined and EFFECT_CLICK exist only from API 29 (Q), so
                            // older devices get a 20 ms one-shot instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) vibrate(
                                VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK),
                            ) else vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                        }
                    viewModel.apply {
                        vibrationEnabled.setValue(isChecked)
                        // apply() queues the disk write without blocking the UI thread.
                        settingStorage.preferences.edit().putBoolean("iav", isChecked).apply()
                    }
                }

            1 ->
                with((owner as SettingFragment?)!!) {
                    // Unlike kind 0, this feedback fires only when vibration is already enabled.
                    if (viewModel.settingStorage.isVibrationEnabled()) (requireContext().getSystemService(
                        Context.VIBRATOR_SERVICE,
                    ) as Vibrator)
                        .apply {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) vibrate(
                                VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK),
                            ) else vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                        }
                    viewModel.apply {
                        shakeEnabled.setValue(isChecked)
                        settingStorage.preferences.edit().putBoolean("ias", isChecked).apply()
                    }

                    // Service state and control visibility follow isChecked; binding!! on both
                    // branches requires the fragment's binding to be non-null when the switch
                    // changes.
                    when (isChecked) {
                        true -> {
                            requireContext().applicationContext.apply {
                                // The application context starts the service, and ContextCompat
                                // uses startForegroundService on API 26 and later, else
                                // startService.
                                ContextCompat.startForegroundService(
                                    this,
                                    Intent(this, ShakeService::class.java),
                                )
                            }
                            //show seekbar.
                            binding!!.let {
                                (it.flShakeMeasurer as FrameLayout).visibility = View.VISIBLE
                                (it.seekBar as SeekBar).visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            //stop service when not needed.
                            requireContext().applicationContext.apply { stopService(Intent(this, ShakeService::class.java)) }

                            //hide seekbar.
                            binding!!.let {
                                (it.flShakeMeasurer as FrameLayout).visibility = View.GONE
                                (it.seekBar as SeekBar).visibility = View.GONE
                            }
                        }
                    }
                }

            // forwards to the chip's own checked-change listener
            else -> (owner as Chip).onCheckedChangeListenerInternal?.onCheckedChanged(compoundButton, isChecked)
        }
    }
}

/*
 * Handles taps on dashboard views, with the mode chosen at construction deciding the action: mode
 * 0 opens the settings screen, and any other mode toggles the view model's stopped flag or shows a
 * hint. Both branches first give haptic feedback, but only when the view model's setting storage
 * reports vibration enabled. The toggle branch reads selectedId, which RadioButtonClickListener
 * writes, so a radio pick must come before a tap can start or stop anything.
 */
package dashboard.click

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.VibrationEffect.DEFAULT_AMPLITUDE
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.norbeno.privacylock.R
import com.norbeno.privacylock.ui.dashboard.DashboardFragment

class DashboardClickListener(val fragment: DashboardFragment,val mode:Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(mode){
            0->{
                with(fragment) {
                    if (getViewModel().settingStorage.isVibrationEnabled()) {
                        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // A 1 ms one-shot at default amplitude gives the lightest possible tick
                        // before navigating.
                        vibrator.vibrate(VibrationEffect.createOneShot(1, DEFAULT_AMPLITUDE))
                    }
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_dashboardFragment_to_settingFragment)
                }
            }
            else->{
                with(fragment) {
                    if (getViewModel().settingStorage.isVibrationEnabled()) {
                        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // On API 29 (Q) and later the system click effect is used, and older
                        // versions fall back to a 20 ms one-shot.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                        else
                            vibrator.vibrate(VibrationEffect.createOneShot(20, DEFAULT_AMPLITUDE))
                    }
                    with(getViewModel()) {
                        // Null, -1 and 0 all count as no selection, and any other id lets the tap
                        // flip stopped.
                        if (selectedId.value != -1 && selectedId.value != null && selectedId.value != 0)
                            // A null stopped value stays null, since the safe call skips the
                            // negation.
                            stopped.value = stopped.value?.not()
                        else
                        {
                            // With pollIntervalMillis 2000 and lastTimestamp 10000, a tap at 11500
                            // gives 1500, which is not greater than 2000, so no toast, while a tap
                            // at 12500 gives 2500 and shows one.
                            val current=System.currentTimeMillis()
                            // Throttles the hint toast: repeated taps within pollIntervalMillis
                            // milliseconds show nothing, and the timestamp only moves when a toast
                            // is shown.
                            if(current-lastTimestamp>pollIntervalMillis) {
                                Toast.makeText(requireContext(),R.string.text_before_start, Toast.LENGTH_SHORT).show()
                                lastTimestamp=current
                            }
                        }
                    }
                }
            }
        }
    }
}
